/*
 * Opens a confirmation dialog that cannot be cancelled, for deleting a single expense row. The
 * row's position is read from the tapped view's tag and captured in
 * CattleexpDeleteOneConfirmListener. The negative button only dismisses the dialog.
 */
package brinoria.milkmanagement.activites

import android.app.AlertDialog
import android.view.View

/** Single-delete button → confirm dialog */
internal class CattleexpDeleteOneClickListener(
    private val adapter: Viewcattlexpense.CattleexpListAdapter,
    private val viewcattlexpense: Viewcattlexpense
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The tag must hold the Int position set on the view, otherwise this cast throws. The
        // value is fixed here, at click time.
        val position = v.tag as Int
        val adb = AlertDialog.Builder(adapter.context)
        adb.setMessage("\u0b87\u0ba8\u0bcd\u0ba4 \u0ba4\u0b95\u0bb5\u0bb2\u0bc8 \u0ba8\u0bc0\u0b95\u0bcd\u0b95 \u0bb5\u0bbf\u0bb0\u0bc1\u0bae\u0bcd\u0baa\u0bc1\u0b95\u0bbf\u0bb1\u0bc0\u0bb0\u0bcd\u0b95\u0bb3\u0bbe...?")
        adb.setCancelable(false)
        adb.setPositiveButton(
            "\u0b86\u0bae\u0bcd", CattleexpDeleteOneConfirmListener(position, viewcattlexpense, adapter)
        )
        adb.setNegativeButton(
            "\u0b87\u0bb2\u0bcd\u0bb2\u0bc8", CattleexpDeleteDismissListener()
        )
        adb.create()
        adb.show()
    }
}
