/*
 * A dialog button handler that writes the edit dialog's fields back to the cattleexpense_table row
 * with id rowId, then closes both dialogs.
 */
package brinoria.milkmanagement.activites

import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.view.Gravity
import android.widget.Toast

class SaveExpenseListener(private val activity: Viewcattlexpense_1, private val rowId: Int, private val dia: Dialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val cv = ContentValues()

        // When selectedType is empty, type is left out, so the stored type stays as it was.
        if (activity.selectedType != "") {
            cv.put("type", activity.selectedType)
        }

        // The trim predicate drops any character at or below a space from both ends, which covers
        // whitespace and control characters.
        val amount = activity.edtx_amt!!.text.toString().trim { it <= ' ' }
        cv.put("amount", amount)
        // No padding is added here, so the stored date uses the three string parts exactly as they
        // stand.
        cv.put("date", activity.str_year1 + "-" + activity.str_month1 + "-" + activity.str_day1)

        // Wrap the remarks after every 25 characters
        var remarks = activity.edtx_remarks!!.text.toString()
        // A newline follows each full run of 25 characters, so a 60-character remark becomes lines
        // of 25, 25 and 10.
        remarks = remarks.replace("(.{25})".toRegex(), "$1\n")

        if (remarks.isEmpty()) {
            cv.put("remarks", "NA")
        } else {
            cv.put("remarks", remarks)
        }

        // A newly picked image takes priority; otherwise storedImage is written.
        if (activity.edts_byteArray != null) {
            cv.put("inimage", activity.edts_byteArray)
        } else {
            cv.put("inimage", activity.storedImage)
        }

        Viewcattlexpense_1.milkdb!!.update("cattleexpense_table", cv, "id='$rowId'", null)

        val toast = Toast.makeText(activity, "கால்நடை செலவினம் திருத்தப்பட்டது", Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        // The dialog owning this button is closed first, then the edit dialog passed in as dia.
        dialog.dismiss()
        dia.dismiss()
    }
}
