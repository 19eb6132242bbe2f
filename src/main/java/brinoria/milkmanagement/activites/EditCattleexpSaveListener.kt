/*
 * Collects the edited fields from the activity into ContentValues and updates row rowId in
 * cattleexpense_table. It then shows a toast and closes both the confirmation dialog and the edit
 * dialog. Fields left out of the values keep their stored contents.
 */
package brinoria.milkmanagement.activites

import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.view.Gravity
import android.widget.Toast

/** Positive "ஆம்" on the edit dialog: saves the changes */
internal class EditCattleexpSaveListener(
    private val viewcattlexpense: Viewcattlexpense,
    private val rowId: Int,
    private val dialog: Dialog
) : DialogInterface.OnClickListener {
    override fun onClick(dialog1: DialogInterface, which: Int) {
        val values = ContentValues()
        // The type is written only when one was selected; an empty selection leaves the stored
        // type unchanged.
        if (viewcattlexpense.selectedType != "") {
            values.put("type", viewcattlexpense.selectedType)
        }
        // Trimming drops leading and trailing spaces and control characters. The amount is stored
        // as text without any checks.
        val str_edtamt = viewcattlexpense.edtx_amt!!.text.toString().trim { it <= ' ' }
        values.put("amount", str_edtamt)
        // The date is the three stored parts joined with "-" exactly as they are.
        values.put("date", viewcattlexpense.str_year1 + "-" + viewcattlexpense.str_month1 + "-" + viewcattlexpense.str_day1)
        // Insert a line break after every 25 characters
        val remark = viewcattlexpense.edtx_remarks!!.text.toString()
            .replace(("(.{25})").toRegex(), "$1\n")
        // A 30-character remark is stored as 25 characters, a line break, then 5 characters. An
        // empty remark is stored as "NA".
        if (remark.length == 0) values.put("remarks", "NA") else values.put("remarks", remark)
        // A new image wins, else storedImage is written; if both are null the stored image is kept.
        if (viewcattlexpense.edts_byteArray != null) {
            values.put("inimage", viewcattlexpense.edts_byteArray)
        } else if (viewcattlexpense.storedImage != null) {
            values.put("inimage", viewcattlexpense.storedImage)
        }
        // The id is concatenated into the where clause, and the whereArgs are null.
        Viewcattlexpense.milkdb!!.update("cattleexpense_table", values, "id='" + rowId + "'", null)
        val toast = Toast.makeText(
            viewcattlexpense,
            "\u0b95\u0bbe\u0bb2\u0bcd\u0ba8\u0b9f\u0bc8 \u0b9a\u0bc6\u0bb2\u0bb5\u0bbf\u0ba9\u0bae\u0bcd \u0ba4\u0bbf\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1",
            Toast.LENGTH_SHORT
        )
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        // The confirmation is dismissed first, then the edit dialog behind it.
        dialog1.dismiss()
        dialog.dismiss()
    }
}
