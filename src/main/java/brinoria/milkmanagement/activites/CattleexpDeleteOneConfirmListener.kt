/*
 * Deletes one expense row, found by its list position, and shows a toast. It then resets the
 * multi-delete controls and refreshes the list.
 */
package brinoria.milkmanagement.activites

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.Toast

/** Positive "ஆம்" for delete-single */
internal class CattleexpDeleteOneConfirmListener(
    private val position: Int,
    private val viewcattlexpense: Viewcattlexpense,
    private val adapter: Viewcattlexpense.CattleexpListAdapter
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The position indexes alst_id, so position 2 deletes the third listed id. This only holds
        // while alst_id still matches the list as it was when the dialog opened.
        Viewcattlexpense.milkdb!!.execSQL("delete from cattleexpense_table where id='" + Viewcattlexpense.alst_id!![position] + "'")
        val toast = Toast.makeText(
            viewcattlexpense,
            "\u0b95\u0bbe\u0bb2\u0bcd\u0ba8\u0b9f\u0bc8 \u0b9a\u0bc6\u0bb2\u0bb5\u0bbf\u0ba9\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba8\u0bc0\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1",
            Toast.LENGTH_SHORT
        )
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        // After the delete, the multi-delete button is hidden, select-all is unchecked and
        // uncheckedByCode is set to 1 before refreshing.
        viewcattlexpense.btn_delete!!.visibility = View.GONE
        Viewcattlexpense.uncheckedByCode = 1
        viewcattlexpense.cb_all!!.isChecked = false
        // The list is refreshed before the dialog is dismissed.
        adapter.refreshlist()
        dialog.dismiss()
    }
}
