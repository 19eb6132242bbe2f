/*
 * Sets flip to 1 on the activity, then asks the adapter to open the edit dialog for the row whose
 * position is in the tapped view's tag.
 */
package brinoria.milkmanagement.activites

import android.view.View

/** Edit button click */
internal class CattleexpEditClickListener(private val viewcattlexpense: Viewcattlexpense, private val adapter: Viewcattlexpense.CattleexpListAdapter) :
    View.OnClickListener {
    override fun onClick(v: View) {
        viewcattlexpense.flip = 1
        val position = v.tag as Int
        adapter.editcattleexpdia(position)
    }
}
