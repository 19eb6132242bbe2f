package brinoria.milkmanagement

import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import java.text.DecimalFormat
import java.util.ArrayList
import brinoria.milkmanagement.others.observablescrol.ObservableListView
import brinoria.milkmanagement.others.observablescrol.ObservableScrollView

class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {
    private lateinit var card_view1: CardView
    private lateinit var txt_totprice: TextView
    private var listview_viewpay: ObservableListView? = null
    private lateinit var btn_add: FloatingActionButton
    private lateinit var img_backarrow: ImageView
    private lateinit var titles: TextView
    private lateinit var tablelayout1: TableLayout
    private lateinit var tab: TableLayout
    private lateinit var img_viewmode: ImageView
    private var cb_all: CheckBox? = null
    private var img_sort: ImageView? = null
    private var flip = 0
    private var alst_date: ArrayList<String>? = null
    private var alst_blob: ArrayList<ByteArray?>? = null
    private var alst_paidamt: ArrayList<String>? = null
    private var edts_byteArray: ByteArray? = null
    private lateinit var spin_client: SearchableSpinner
    private var strclient: String? = null
    private var selectedclientid = 0
    private var cadapter: ArrayAdapter<String>? = null
    private var rel_duepay: RelativeLayout? = null
    private var lin_client: LinearLayout? = null
    private var lin_singleclient: LinearLayout? = null
    private var txt_singleclient: TextView? = null
    private var sv: ObservableScrollView? = null
    private lateinit var sp2: SharedPreferences
    private var curencytab: String? = null
    /**
     * Reads the "ctype" preference into two forms: currency is the symbol plus two spaces (for
     * example "Rs" gives "Rs  "), and curencytab wraps it in parentheses ("(Rs) "). Without a
     * stored symbol, both become two spaces so the labels keep their spacing.
     */
    override fun onResume() {
        super.onResume()
        Main_milk.load_addFromMain(this, add)
        currency = sp2.getString("ctype", "")

        if (currency == "") {
            currency = "  "
            curencytab = "  "
        } else {
            val currencyType = sp2.getString("ctype", "")
            currency = currencyType + "  "
            curencytab = "(" + currencyType + ") "
        }
    }

    /**
     * Client ids in the same order as the spinner entries in ctype. The first two entries are not
     * clients and hold id 0.
     */
    private val cid = ArrayList<Int>()

    fun initilize() {
        add = findViewById<View>(R.id.ads) as LinearLayout
        img_backarrow = findViewById<View>(R.id.img_backarrow) as ImageView
        btn_add = findViewById<View>(R.id.btn_add) as FloatingActionButton
        lin = findViewById<View>(R.id.lin) as LinearLayout
        card_view1 = findViewById<View>(R.id.card_view1) as CardView
        txt_totprice = findViewById<View>(R.id.txt_totprice) as TextView
        titles = findViewById<View>(R.id.titles) as TextView
        listview_viewpay = findViewById<View>(R.id.listview_viewpay) as ObservableListView
        tablelayout1 = findViewById<View>(R.id.table_layout1) as TableLayout
        tab = findViewById<View>(R.id.tab) as TableLayout
        lintab = findViewById<View>(R.id.lintab) as LinearLayout
        btn_delete = findViewById<View>(R.id.btn_delete) as Button
        sv = findViewById<View>(R.id.sv) as ObservableScrollView
        img_viewmode = findViewById<View>(R.id.img_viewmode) as ImageView
        cb_all = findViewById<View>(R.id.cb_all) as CheckBox
        img_sort = findViewById<View>(R.id.img_sort) as ImageView
        lin_client = findViewById<View>(R.id.lin_client) as LinearLayout
        lin_singleclient = findViewById<View>(R.id.lin_singleclient) as LinearLayout
        txt_singleclient = findViewById<View>(R.id.txt_singleclient) as TextView
        rel_duepay = findViewById<View>(R.id.rel_duepay) as RelativeLayout
        spin_client = findViewById<View>(R.id.spin_client) as SearchableSpinner
        alst_id = ArrayList()
        alst_date = ArrayList()
        alst_paidamt = ArrayList()
        alst_checkid = ArrayList()
        alst_blob = ArrayList()
        img_backarrow.setOnClickListener(this)
        btn_add.setOnClickListener(this)
        img_viewmode.setOnClickListener(this)
        titles.setText("பால் வரவு தொகை")
    }

    /**
     * Picks what to show for the current spinner choice. Viewmode 0 shows the table and loads
     * either every client or only the selected one. Any other viewmode shows the list and the due
     * total. The first spinner entry hides every result view and shows card_view1 instead.
     */
    fun sortcondition() {
        btn_delete.visibility = View.GONE
        if (strclient != "பயனாளரை தேர்வு செய்க") {
            if (sp.getInt(this, "viewmode") == 0) {
                lintab.visibility = View.VISIBLE
                lin.visibility = View.GONE
                card_view1.visibility = View.GONE
                if (strclient == "அனைத்தும்") get_valuesall() else get_values()
            } else {
                lintab.visibility = View.GONE
                card_view1.visibility = View.GONE
                setlist()
                settotal()
            }
        } else {
            lin.visibility = View.GONE
            rel_duepay!!.visibility = View.GONE
            lintab.visibility = View.GONE
            card_view1.visibility = View.VISIBLE
        }
    }

    private val sp = SharedPreference()
    override fun onClick(v: View) {
        when (v.id) {
            R.id.img_backarrow -> {
                finish()
                overridePendingTransition(R.anim.dslide, R.anim.dslide1)
            }
            // The zero id is checked first, so a missing client is reported before the name is
            // checked against the two non-client entries.
            R.id.btn_add -> if (selectedclientid == 0) {
                val toast = Toast.makeText(this, "பயனாளர்கள் இல்லை", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            } else if (strclient != "பயனாளரை தேர்வு செய்க" && strclient != "அனைத்தும்") {
                // Resets flip and the stored byte array before addpayment runs, so nothing from an
                // earlier entry carries into the new one.
                flip = 0
                edts_byteArray = null
                addpayment()
            } else {
                val toast1 = Toast.makeText(this, "பயனாளரை தேர்வு செய்க", Toast.LENGTH_SHORT)
                toast1.setGravity(Gravity.CENTER, 0, 0)
                toast1.show()
            }
            R.id.img_viewmode -> viewmodes(v)
        }
    }

    private val ctype = ArrayList<String>()

    /**
     * Rebuilds the spinner. The two fixed entries come first, then one entry for each distinct cid
     * in sel_addmilk, so only clients with milk records are listed.
     */
    fun Spinadap_client() {
        ctype.clear()
        cid.clear()
        ctype.add("பயனாளரை தேர்வு செய்க")
        ctype.add("அனைத்தும்")
        cid.add(0)
        cid.add(0)
        c2 = milkdb.rawQuery("select distinct cid from sel_addmilk", null)
        if (c2!!.count != 0) {
            val c2count = c2!!.count
            for (i in 0 until c2count) {
                c2!!.moveToPosition(i)
                val skilid = c2!!.getInt(c2!!.getColumnIndexOrThrow("cid"))
                cid.add(c2!!.getInt(c2!!.getColumnIndexOrThrow("cid")))
                // Looks up the display name for each cid. A cid with no matching sel_client row
                // adds no name to ctype.
                val c = milkdb.rawQuery("select name from sel_client where id='$skilid'", null)
                if (c.count != 0) {
                    c.moveToFirst()
                    ctype.add(c.getString(c.getColumnIndexOrThrow("name")))
                }
            }
        }
        cadapter = object : ArrayAdapter<String>(this@Selviewpaymentnew, android.R.layout.simple_spinner_item, ctype) {}
        cadapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spin_client.adapter = cadapter
    }

    // Due amount: total milk amount minus total paid for the selected client
    fun settotal() {
        c5 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='$selectedclientid'", null)
        c6 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='$selectedclientid'", null)
        // SUM without GROUP BY returns one row even when nothing matches, with a NULL value in
        // that row.
        if (c5.count != 0 && c6.count != 0) {
            c5.moveToFirst()
            c6.moveToFirst()
            Total = format.format(c5.getDouble(0) - c6.getDouble(0))
            Total2 = format.format(c6.getDouble(0))
        } else if (c5.count != 0) {
            c5.moveToFirst()
            Total = format.format(c5.getDouble(0))
            Total2 = "0"
        } else if (c6.count != 0) {
            Total = format.format(c6.getDouble(0))
            Total = "-$Total"
            Total2 = format.format(c6.getDouble(0))
        }
        txt_totprice.text = "செலுத்த வேண்டிய பணம் : $currency$Total"
    }

    /**
     * Everything here is held in the companion, so it is shared by every instance of the activity
     * and overwritten whenever initilize or a query assigns it again.
     */
    companion object {
        private var add: LinearLayout? = null
        private lateinit var milkdb: SQLiteDatabase
        private lateinit var format: DecimalFormat
        private lateinit var c5: Cursor
        private var alst_id: ArrayList<Int>? = null
        private var alst_checkid: ArrayList<Int?>? = null
        private lateinit var btn_delete: Button
        private lateinit var c6: Cursor
        private var c2: Cursor? = null
        private var Total: String? = null
        private var Total2: String? = null
        private lateinit var lintab: LinearLayout
        private lateinit var lin: LinearLayout
        private var currency: String? = ""
    }
}
