package brinoria.milkmanagement

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import java.text.DecimalFormat
import brinoria.milkmanagement.others.observablescrol.ObservableListView

/**
 * Declared at file level, so these hold one shared copy for every instance of the activity in this
 * file.
 */
private var btn_delete: Button? = null
private var c2: Cursor? = null
private var format: DecimalFormat? = null
private var lin: LinearLayout? = null
private var milkdb: SQLiteDatabase? = null
private var alst_checkid: ArrayList<Int>? = null
private var alst_id: ArrayList<Int>? = null
private var add: LinearLayout? = null

/**
 * Screen that lists sel_payment rows, either for every client or for the one in selectedclientid.
 */
class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {

    private var card_view1: CardView? = null

    private var cb_all: CheckBox? = null

    private var alst_blob: ArrayList<ByteArray>? = null

    private var alst_date: ArrayList<String>? = null

    private var alst_paidamt: ArrayList<String>? = null


    private var listview_viewpay: ObservableListView? = null

    private var selectedclientid: Int = 0

    private var strclient: String? = null

    private var viewmpaylistadapter: ViewpayListAdapter? = null

    private val sp = SharedPreference()


    // Clears the lists, queries payments in the saved sort order and shows the first 10 rows
    fun setlist() {
        // Everything is cleared first so repeated calls do not append to the rows from an earlier
        // load.
        btn_delete!!.visibility = View.GONE
        alst_checkid!!.clear()
        alst_id!!.clear()
        alst_date!!.clear()
        alst_paidamt!!.clear()
        alst_blob!!.clear()
        cb_all!!.isChecked = false
        var sort = sp.getString(this, "sort");

        // Only this exact literal lists every client's payments with settotalall(); any other
        // value filters on cid and uses settotal().
        if (strclient.equals("அனைத்தும்")) {
            c2 = when (sort) {
                "0" -> {
                    milkdb!!.rawQuery("select * from sel_payment order by date desc", null)
                }
                "1" -> {
                    milkdb!!.rawQuery("select * from sel_payment order by date asc", null)
                }
                "2" -> {
                    milkdb!!.rawQuery("select * from sel_payment order by paidamt desc", null)
                }
                "3" -> {
                    milkdb!!.rawQuery("select * from sel_payment order by paidamt asc", null)
                }
                else -> {
                    milkdb!!.rawQuery("select * from sel_payment order by date desc", null)
                }
            }
            settotalall()
        } else {
            c2 = when (sort) {
                "0" -> {
                    milkdb!!.rawQuery("select * from sel_payment where cid = '" + selectedclientid + "' order by date desc", null)
                }
                "1" -> {
                    milkdb!!.rawQuery("select * from sel_payment where cid = '" + selectedclientid + "' order by date asc", null)
                }
                "2" -> {
                    milkdb!!.rawQuery("select * from sel_payment where cid = '" + selectedclientid + "' order by paidamt desc", null)
                }
                "3" -> {
                    milkdb!!.rawQuery("select * from sel_payment where cid = '" + selectedclientid + "' order by paidamt asc", null)
                }
                else -> {
                    milkdb!!.rawQuery("select * from sel_payment where cid = '" + selectedclientid + "' order by date desc", null)
                }
            }
            settotal()
        }
        if (c2!!.count != 0) {
            // At most 10 rows are copied from the cursor; with 25 matches, only positions 0 to 9
            // are loaded.
            var i = 10
            if (c2!!.count > 10) {
                i = 10
            } else {
                i = c2!!.count
            }
            for (j in 0 until i) {

                c2!!.moveToPosition(j)
                alst_id!!.add(c2!!.getInt(c2!!.getColumnIndexOrThrow("id")))
                c2!!.getInt(c2!!.getColumnIndexOrThrow("id"))


                c2?.getString(c2!!.getColumnIndexOrThrow("date"));
                var date = c2?.getString(c2!!.getColumnIndexOrThrow("date"))

                val part = date?.split("-");
                // Trailing empty parts are dropped, and fewer than three remaining parts makes
                // part1[2] throw.
                val part1 = part!!.take(part.indexOfLast { it != "" }+1).toTypedArray()

                // Reverse the order of the three date parts
                val swappedParts = arrayOf(
                    part1[2],
                    part1[1],
                    part1[0]
                )

                // Join the swapped parts with '-'
                val swappedDate = swappedParts.joinToString("-")

                alst_date!!.add(swappedDate);



                val value = c2!!.getDouble(c2!!.getColumnIndexOrThrow("paidamt"));

                val formattedValue = format!!.format(value)

                alst_paidamt!!.add(formattedValue);

                alst_blob!!.add(c2!!.getBlob(c2!!.getColumnIndexOrThrow("inimage")))
            }
            // Checkbox states are rebuilt with one unchecked entry per loaded row.
            setCheckBoxState(BooleanArray(alst_id!!.size ))
            viewmpaylistadapter = ViewpayListAdapter(this, alst_id!!, alst_date!!, alst_paidamt!!, alst_blob!!)
            listview_viewpay!!.adapter = viewmpaylistadapter
            lin!!.visibility = View.VISIBLE
        } else {
            // With no matching rows the list is hidden and card_view1 is shown instead.
            lin!!.visibility = View.GONE
            card_view1!!.visibility = View.VISIBLE
        }

        listview_viewpay!!.setOnItemClickListener { adapterView, view, i, l -> }
    }
}
