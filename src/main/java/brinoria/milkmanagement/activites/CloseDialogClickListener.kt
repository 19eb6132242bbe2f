/*
 * Dismisses the given dialog when the attached view is clicked.
 */
package brinoria.milkmanagement.activites

import android.app.Dialog
import android.view.View

class CloseDialogClickListener(private val dia: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dia.dismiss()
    }
}
