/*
 * Sets the activity's flip to 1, then opens the edit dialog for the row index held in the clicked
 * view's tag.
 */
package brinoria.milkmanagement.activites

import android.view.View

class EditClickListener(private val activity: Viewcattlexpense_1, private val adapter: Viewcattlexpense_1.CattleexpListAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.flip = 1
        val pos = v.tag as Int
        adapter.editcattleexpdia(pos)
    }
}
