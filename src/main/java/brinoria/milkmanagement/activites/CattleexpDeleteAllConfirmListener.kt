/*
 * Deletes every id collected in the static alst_checkid from cattleexpense_table and shows a
 * toast. It then rebuilds the checkbox state to match the remaining rows, unchecks select-all,
 * hides the delete button and clears the collected ids. All of the shared state lives in static
 * fields on Viewcattlexpense.
 */
package brinoria.milkmanagement.activites

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.Toast

/** Positive "ஆம்" for delete-all */
internal class CattleexpDeleteAllConfirmListener(
    private val viewcattlexpense: Viewcattlexpense,
    private val adapter: Viewcattlexpense.CattleexpListAdapter
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // One delete statement runs per checked id. An empty list deletes nothing, and the reset
        // below still runs.
        for (i in Viewcattlexpense.alst_checkid!!.indices) {
            Viewcattlexpense.milkdb!!.execSQL("delete from cattleexpense_table where id='" + Viewcattlexpense.alst_checkid!![i] + "'")
        }
        val toast = Toast.makeText(
            viewcattlexpense,
            "\u0b95\u0bbe\u0bb2\u0bcd\u0ba8\u0b9f\u0bc8 \u0b9a\u0bc6\u0bb2\u0bb5\u0bbf\u0ba9\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba8\u0bc0\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1",
            Toast.LENGTH_SHORT
        )
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        // Remaining rows are counted so the checkbox array matches the new list length; for
        // example, 5 rows with 2 deleted gives an array of 3.
        val cursor = Viewcattlexpense.milkdb!!.rawQuery("select * from cattleexpense_table", null)
        if (cursor.count != 0) {
            Viewcattlexpense.checkBoxState = BooleanArray(cursor.count)
            for (i in 0 until cursor.count) Viewcattlexpense.checkBoxState[i] = false
            // The flag is set just before select-all is unchecked, marking that change as made in
            // code.
            Viewcattlexpense.uncheckedByCode = 1
            viewcattlexpense.cb_all!!.isChecked = false
            adapter.refreshlist()
        }
        // When no rows remain, the list is only refreshed, and checkBoxState and cb_all are left
        // as they were.
        if (cursor.count == 0) adapter.refreshlist()
        cursor.close()
        viewcattlexpense.btn_delete!!.visibility = View.GONE
        // The checked ids are cleared last, so the next selection starts from an empty list.
        Viewcattlexpense.alst_checkid!!.clear()
    }
}
