/*
 * Shows a short fixed-text toast, centered on screen, in the adapter's context whenever the
 * attached view is clicked.
 */
package brinoria.milkmanagement.activites

import android.view.Gravity
import android.view.View
import android.widget.Toast

class AmountToastListener(private val adapter: Viewcattlexpense_1.CattleexpListAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        val toast = Toast.makeText(adapter.context, "தொகை", Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
