package brinoria.milkmanagement.activites

import android.content.DialogInterface
import android.view.View

/** Negative "இல்லை" for delete-all: dismiss and hide the delete button */
internal class CattleexpDeleteCancelListener(private val viewcattlexpense: Viewcattlexpense) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // The delete button is hidden, but the ids in alst_checkid are kept.
        viewcattlexpense.btn_delete!!.visibility = View.GONE
    }
}
