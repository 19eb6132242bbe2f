/*
 * On click, opens a confirmation dialog that cannot be cancelled. Its positive button hands off to
 * DeleteConfirmYesListener to delete the checked rows, and its negative button only dismisses the
 * dialog.
 */
package brinoria.milkmanagement.activites

import android.app.AlertDialog
import android.view.View

class BulkDeleteClickListener(private val adapter: Viewcattlexpense_1.CattleexpListAdapter, private val activity: Viewcattlexpense_1) : View.OnClickListener {
    override fun onClick(view: View) {
        val builder = AlertDialog.Builder(adapter.context)
        builder.setMessage("இந்த தகவலை நீக்க விரும்புகிறீர்களா...?")
        // Back presses and outside taps cannot close it, so one of the two buttons must be chosen.
        builder.setCancelable(false)
        builder.setPositiveButton("ஆம்", DeleteConfirmYesListener(activity, adapter))
        builder.setNegativeButton("இல்லை", DeleteCancelListener())
        builder.create()
        builder.show()
    }
}
