package brinoria.milkmanagement.activites

import android.app.Dialog
import android.content.DialogInterface

/** Negative "இல்லை" on the edit dialog: closes both dialogs */
internal class EditCattleexpCancelListener(private val dialog: Dialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog1: DialogInterface, which: Int) {
        // Closes the confirm dialog and the edit dialog without saving.
        dialog1.dismiss()
        dialog.dismiss()
    }
}
