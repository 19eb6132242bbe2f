package brinoria.milkmanagement.activites

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.Toast

/**
 * Deletes the row whose id sits at position in alst_id.
 */
class SingleDeleteYesListener(private val position: Int, private val activity: Viewcattlexpense_1, private val adapter: Viewcattlexpense_1.CattleexpListAdapter) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Viewcattlexpense_1.milkdb!!.execSQL("delete from cattleexpense_table where id='" + Viewcattlexpense_1.alst_id!![position] + "'")
        val toast = Toast.makeText(activity, "கால்நடை செலவினங்கள் நீக்கப்பட்டது", Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        // Hides delete, sets uncheckedByCode and unchecks select-all before the list is rebuilt.
        activity.btn_delete!!.visibility = View.GONE
        Viewcattlexpense_1.uncheckedByCode = 1
        activity.cb_all!!.isChecked = false
        adapter.refreshlist()
        dialog.dismiss()
    }
}
