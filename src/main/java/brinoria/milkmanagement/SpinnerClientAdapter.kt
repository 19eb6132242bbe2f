/*
 * Array adapter that shows a list of strings in a spinner. Both the closed view and the dropdown
 * rows use the standard dropdown-item layout and recolour its text1 label.
 */
package brinoria.milkmanagement

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

internal class SpinnerClientAdapter(
    selviewpaymentnew: Selviewpaymentnew,
    list: ArrayList<String>
) : ArrayAdapter<String>(selviewpaymentnew, android.R.layout.simple_spinner_dropdown_item, list) {

    override fun getDropDownView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        // Builds the row with ArrayAdapter's getView rather than this class's override, so the row
        // is not first turned blue.
        val view: View = super.getView(position, convertView, parent)
        val textView = view.findViewById<TextView>(android.R.id.text1)

        // Colour dropdown rows by position: multiples of 3, other even positions, the rest
        if (position % 3 == 0) {
            // This test runs first, so position 6 gets this colour even though it is also even.
            // Positions 0, 3 and 6 get this colour, 2, 4 and 8 the next, and 1, 5 and 7 the last.
            textView.setTextColor(Color.parseColor("#116212"))
        } else if (position % 2 == 0) {
            textView.setTextColor(Color.parseColor("#F204C6"))
        } else {
            textView.setTextColor(Color.parseColor("#F9760A"))
        }
        return view
    }

    override fun getView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {

        val v: View = super.getView(position, convertView, parent)
        val textView = v.findViewById<TextView>(android.R.id.text1)
        // The closed spinner shows whichever item is selected in blue, whatever its position.
        textView.setTextColor(Color.BLUE)

        return v
    }
}
