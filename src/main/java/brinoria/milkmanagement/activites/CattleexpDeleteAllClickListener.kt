/*
 * Shows a confirmation dialog when the multi-delete button is tapped. The dialog cannot be
 * cancelled, so it closes only through its two buttons. The positive button hands off to
 * CattleexpDeleteAllConfirmListener, which deletes the checked rows. The negative button goes to
 * CattleexpDeleteCancelListener, which hides the delete button.
 */
package brinoria.milkmanagement.activites

import android.app.AlertDialog
import android.view.View

/** Delete-multiple button → confirm dialog */
internal class CattleexpDeleteAllClickListener(
    private val adapter: Viewcattlexpense.CattleexpListAdapter,
    private val viewcattlexpense: Viewcattlexpense
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dialog is built on the adapter's context, while the activity is only passed on to
        // the button listeners.
        val adb = AlertDialog.Builder(adapter.context)
        adb.setMessage("\u0b87\u0ba8\u0bcd\u0ba4 \u0ba4\u0b95\u0bb5\u0bb2\u0bc8 \u0ba8\u0bc0\u0b95\u0bcd\u0b95 \u0bb5\u0bbf\u0bb0\u0bc1\u0bae\u0bcd\u0baa\u0bc1\u0b95\u0bbf\u0bb1\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bbe...?")
        // Back presses and outside touches cannot close the dialog, so the user must pick one of
        // the two buttons.
        adb.setCancelable(false)
        adb.setPositiveButton(
            "\u0b86\u0bae\u0bcd", CattleexpDeleteAllConfirmListener(viewcattlexpense, adapter)
        )
        adb.setNegativeButton(
            "\u0b87\u0bb2\u0bcd\u0bb2\u0bc8", CattleexpDeleteCancelListener(viewcattlexpense)
        )
        adb.create()
        adb.show()
    }
}
