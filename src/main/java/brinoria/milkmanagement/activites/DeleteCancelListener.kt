/*
 * A dialog button handler that only dismisses the dialog and deletes nothing.
 */
package brinoria.milkmanagement.activites

import android.content.DialogInterface

class DeleteCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
