/*
 * Dismisses the given edit dialog when clicked, without saving anything.
 */
package brinoria.milkmanagement.activites

import android.app.Dialog
import android.view.View

/** Closes the edit dialog */
internal class EditCattleexpCloseListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
