package brinoria.milkmanagement.activites

import android.content.DialogInterface

/** Negative "இல்லை" (dismiss only) for delete-single */
internal class CattleexpDeleteDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Closes the dialog only; nothing is deleted and no state changes.
        dialog.dismiss()
    }
}
