/*
 * Asks for confirmation before deleting one row. The row index from the clicked view's tag goes to
 * SingleDeleteYesListener, and the negative button only dismisses the dialog.
 */
package brinoria.milkmanagement.activites

import android.app.AlertDialog
import android.view.View

class SingleDeleteClickListener(private val adapter: Viewcattlexpense_1.CattleexpListAdapter, private val activity: Viewcattlexpense_1) : View.OnClickListener {
    override fun onClick(view: View) {
        // Read before the dialog is built so the yes handler keeps this index.
        val position = view.tag as Int
        val builder = AlertDialog.Builder(adapter.context)
        builder.setMessage("இந்த தகவலை நீக்க விரும்புகிறீர்களா...?")
        builder.setCancelable(false)
        builder.setPositiveButton("ஆம்", SingleDeleteYesListener(position, activity, adapter))
        builder.setNegativeButton("இல்லை", SingleDeleteCancelListener())
        builder.create()
        builder.show()
    }
}
