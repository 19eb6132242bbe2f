/*
 * A dialog button handler that only dismisses the dialog and leaves the row untouched.
 */
package brinoria.milkmanagement.activites

import android.content.DialogInterface

class SingleDeleteCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
