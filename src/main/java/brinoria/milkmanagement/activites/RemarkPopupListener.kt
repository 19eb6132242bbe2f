/*
 * Puts the remark at the clicked view's tag position into the popup's text and shows the bubble
 * popup beside the view.
 */
package brinoria.milkmanagement.activites

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.daasuu.bl.BubbleLayout

class RemarkPopupListener(
    private val txtRmk: TextView,
    private val adapter: Viewcattlexpense_1.CattleexpListAdapter,
    private val bubbleLayout: BubbleLayout,
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        val pos = v.tag as Int
        val location = IntArray(2)
        v.getLocationInWindow(location)
        txtRmk.text = adapter.alst_rmk[pos]
        // Measuring with unspecified specs gives the bubble's natural width, so the arrow can sit
        // at that width minus 25.
        bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val measuredWidth = bubbleLayout.measuredWidth
        bubbleLayout.setArrowPosition((measuredWidth - 25).toFloat())
        // The popup is placed just below the view and shifted left by twice the view's width.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - v.width * 2, v.height + location[1])
    }
}
