/*
 * Shows the remark for the tapped row in a bubble popup placed just below the tapped view and to
 * its left.
 */
package brinoria.milkmanagement.activites

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.daasuu.bl.BubbleLayout

/** Remark click → show popup */
internal class CattleexpRemarkPopupListener(
    private val txtRmk: TextView,
    private val adapter: Viewcattlexpense.CattleexpListAdapter,
    private val bubbleLayout: BubbleLayout,
    private val popupWindow: PopupWindow
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = v.tag as Int
        val location = IntArray(2)
        v.getLocationInWindow(location)
        // The text is set before measuring, so the measured width reflects this row's remark.
        txtRmk.text = adapter.alst_rmk[position]
        bubbleLayout.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val measuredWidth = bubbleLayout.measuredWidth
        // The arrow sits 25 px in from the bubble's right edge; for example, a width of 300 puts
        // it at 275.
        bubbleLayout.setArrowPosition((measuredWidth - 25).toFloat())
        // x is the view's left edge minus twice its width, and y is its bottom edge. For example,
        // a view at (400, 600) that is 50×40 shows the popup at (300, 640).
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - v.width * 2, location[1] + v.height)
    }
}
