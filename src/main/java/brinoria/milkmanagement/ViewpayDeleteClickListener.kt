/*
 * Asks for confirmation, then deletes each sel_payment row whose id is in
 * Selviewpaymentnew.alst_checkid and resets the selection. It works through companion state on
 * Selviewpaymentnew (alst_checkid, checkBoxState, uncheckedByCode, btn_delete), that screen's
 * cb_all checkbox and the adapter's milkdb. It then resizes checkBoxState, unchecks cb_all,
 * refreshes the list, hides the delete button and empties the id list.
 */
package brinoria.milkmanagement

import android.app.AlertDialog
import android.database.Cursor
import android.view.Gravity
import android.view.View
import android.widget.Toast

internal class ViewpayDeleteClickListener(
    private val adapter: Selviewpaymentnew.ViewpayListAdapter,
    private val selviewpaymentnew: Selviewpaymentnew
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val builder = AlertDialog.Builder(adapter.context)
        builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?")
        builder.setCancelable(false)
        builder.setPositiveButton("ஆம்") { dialog, id ->
            for (i in 0 until Selviewpaymentnew.alst_checkid!!.size) {
                // Runs one delete per collected id; an id with no matching row deletes nothing.
                adapter.milkdb!!.execSQL("delete from sel_payment where id='" + Selviewpaymentnew.alst_checkid!![i] + "'")
            }
            val centerToast =
                Toast.makeText(adapter.context, "பால் தொகை விவரங்கள் வெற்றிகரமாக நீக்கப்பட்டன",
                    Toast.LENGTH_SHORT)
            centerToast.setGravity(Gravity.CENTER, 0x00, 0x00)
            centerToast.show()
            // Counts the remaining rows so checkBoxState matches the refreshed list; with 2 rows
            // left it becomes two false entries.
            val c: Cursor = adapter.milkdb!!.rawQuery("select * from sel_payment", null)
            if (c.count != 0) {
                Selviewpaymentnew.checkBoxState = BooleanArray(c.count)

                for (i in 0 until c.count) {
                    Selviewpaymentnew.checkBoxState[i] = false
                }
                // Stores 1 when cb_all was checked just before this unchecking in code, and 0
                // otherwise.
                Selviewpaymentnew.uncheckedByCode = if (selviewpaymentnew.cb_all!!.isChecked) 1 else 0
                selviewpaymentnew.cb_all!!.isChecked = false
                adapter.refreshlist()
            }
            // With no rows left, checkBoxState keeps its old array; only the checkbox and the list
            // are reset.
            if (c.count == 0) {
                Selviewpaymentnew.uncheckedByCode = if (selviewpaymentnew.cb_all!!.isChecked) 1 else 0
                selviewpaymentnew.cb_all!!.isChecked = false
                adapter.refreshlist()
            }
            c.close()
            Selviewpaymentnew.btn_delete!!.visibility = View.GONE
            Selviewpaymentnew.alst_checkid!!.clear()
        }
        builder.setNegativeButton("இல்லை") { dialog, id ->
            dialog.dismiss()
        }
        val alert = builder.create()
        alert.show()
    }
}
