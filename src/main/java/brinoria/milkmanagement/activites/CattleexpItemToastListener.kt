/*
 * Shows a fixed, centred toast whenever a list item is clicked. The text is the same whichever
 * item was tapped.
 */
package brinoria.milkmanagement.activites

import android.view.Gravity
import android.view.View
import android.widget.Toast

/** List item clicked → expense type toast */
internal class CattleexpItemToastListener(private val adapter: Viewcattlexpense.CattleexpListAdapter) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val toast = Toast.makeText(
            adapter.context,
            "\u0b9a\u0bc6\u0bb2\u0bb5\u0bc1 \u0bb5\u0b95\u0bc8",
            Toast.LENGTH_SHORT
        )
        // Centre gravity with zero offsets places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
