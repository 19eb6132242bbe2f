/*
 * Deletes every row whose id is in the shared alst_checkid list, then resets the checkbox state
 * and refreshes the list.
 */
package brinoria.milkmanagement.activites

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.Toast

class DeleteConfirmYesListener(private val activity: Viewcattlexpense_1, private val adapter: Viewcattlexpense_1.CattleexpListAdapter) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        for (i in Viewcattlexpense_1.alst_checkid!!.indices) {
            Viewcattlexpense_1.milkdb!!.execSQL("delete from cattleexpense_table where id='" + Viewcattlexpense_1.alst_checkid!![i] + "'")
        }
        val toast = Toast.makeText(activity, "கால்நடை செலவினங்கள் நீக்கப்பட்டது", Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()

        val cursor = Viewcattlexpense_1.milkdb!!.rawQuery("select * from cattleexpense_table", null)
        if (cursor.count != 0) {
            // A new all-false array sized to the remaining row count keeps the checkbox state
            // aligned with the rebuilt list, so 5 rows left gives five unchecked boxes.
            Viewcattlexpense_1.checkBoxState = BooleanArray(cursor.count)
            for (k in 0 until cursor.count) {
                Viewcattlexpense_1.checkBoxState[k] = false
            }
            // The flag is set before cb_all is unchecked, in the same order
            // SingleDeleteYesListener uses.
            Viewcattlexpense_1.uncheckedByCode = 1
            activity.cb_all!!.isChecked = false
            adapter.refreshlist()
        }

        // With no rows left, the checkbox state is not rebuilt and only the list is refreshed.
        if (cursor.count == 0) {
            adapter.refreshlist()
        }
        cursor.close()

        activity.btn_delete!!.visibility = View.GONE
        // Cleared last so the next bulk delete starts from an empty selection.
        Viewcattlexpense_1.alst_checkid!!.clear()
    }
}
