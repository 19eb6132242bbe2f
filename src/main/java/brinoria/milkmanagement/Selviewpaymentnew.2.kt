package brinoria.milkmanagement

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import java.text.DecimalFormat
import java.util.ArrayList
import brinoria.milkmanagement.crop_image.ImageLoadingUtils
import brinoria.milkmanagement.others.IconizedMenu
import brinoria.milkmanagement.others.observablescrol.ObservableListView
import brinoria.milkmanagement.others.observablescrol.ObservableScrollView
import brinoria.milkmanagement.others.observablescrol.ObservableScrollViewCallbacks
import brinoria.milkmanagement.others.observablescrol.ScrollState

class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {

    var sp = SharedPreference()
    private var sp2: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var curencytab: String? = null
    private var ctype = ArrayList<String>()
    var cid = ArrayList<Int>()
    private var singleclientid: Int = 0
    private var singleclientname: String? = null
    var strclient: String? = null
    var selectedclientid: Int = 0
    private var utils: ImageLoadingUtils? = null
    var card_view1: CardView? = null
    private var cb_all: CheckBox? = null
    private var img_sort: ImageView? = null
    private var lin_client: LinearLayout? = null
    private var lin_singleclient: LinearLayout? = null
    private var listview_viewpay: ObservableListView? = null
    var rel_duepay: RelativeLayout? = null
    private var spin_client: SearchableSpinner? = null
    private var sv: ObservableScrollView? = null
    private var txt_singleclient: TextView? = null
    private var viewmpaylistadapter: ViewpayListAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selviewpaymentnew)

        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.statusBarColor)
        utils = ImageLoadingUtils(this@Selviewpaymentnew)

        // The pattern has no grouping separator, and at most two fraction digits are kept, so
        // 1234567 prints as 1234567 and 12.345 as 12.35.
        format = DecimalFormat("##########")
        format!!.maximumFractionDigits = 2

        milkdb = this.openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null)

        sp2 = getSharedPreferences("MyPref", MODE_PRIVATE)
        editor = sp2!!.edit()

        // An empty currency leaves two spaces as padding. A value such as "₹" gives currency "₹  "
        // and curencytab "(₹) ".
        currency = sp2!!.getString("ctype", "")
        if (currency == "") {
            currency = "  "
            curencytab = "  "
        } else {
            val ctypeValue = sp2!!.getString("ctype", "")
            currency = ctypeValue + "  "
            curencytab = "(" + ctypeValue + ") "
        }
        initilize()
        // Exactly one client with milk records gets a fixed name header with no spinner, more than
        // one gets the spinner, and none falls back to the clients found in sel_payment.
        val cursor = milkdb!!.rawQuery("select distinct cid from sel_addmilk", null)
        if (cursor.count == 1) {
            cid.clear()
            ctype.clear()
            for (i in 0 until cursor.count) {
                cursor.moveToPosition(i)
                singleclientid = cursor.getInt(cursor.getColumnIndexOrThrow("cid"))
                cid.add(singleclientid)
                val id = cursor.getInt(cursor.getColumnIndexOrThrow("cid"))
                clientCursor = milkdb!!.rawQuery("select * from sel_client where id='$id'", null)
                if (clientCursor!!.count != 0) {
                    clientCursor!!.moveToFirst()
                    val name = clientCursor!!.getString(clientCursor!!.getColumnIndexOrThrow("name"))
                    singleclientname = name
                    ctype.add(name)
                }
            }
            strclient = singleclientname
            selectedclientid = singleclientid
            txt_singleclient!!.text = " $strclient"
            lin_singleclient!!.visibility = View.VISIBLE
            lin_client!!.visibility = View.GONE
            settotal()
            rel_duepay!!.visibility = View.VISIBLE

            // viewmode 0 shows the table layout filled by get_values, and any other value shows
            // the list filled by setlist. When the client has no payments, both are hidden.
            val c = milkdb!!.rawQuery("select * from sel_payment where cid='$selectedclientid'", null)
            if (c.count != 0) {
                if (sp.getInt(this@Selviewpaymentnew, "viewmode") == 0) {
                    get_values()
                    lintab!!.visibility = View.VISIBLE
                    lin!!.visibility = View.GONE
                    card_view1!!.visibility = View.GONE
                } else {
                    setlist()
                    lin!!.visibility = View.VISIBLE
                    lintab!!.visibility = View.GONE
                    card_view1!!.visibility = View.GONE
                }
            } else {
                lin!!.visibility = View.GONE
                lintab!!.visibility = View.GONE
                card_view1!!.visibility = View.GONE
            }
        } else if (cursor.count > 1) {
            // This id is only a starting value. The spinner's selection callback replaces it with
            // cid[position] once a real client is chosen.
            selectedclientid = 1
            Spinadap_client()
            lin_client!!.visibility = View.VISIBLE
            lin_singleclient!!.visibility = View.GONE
        } else {
            val paymentCursor = milkdb!!.rawQuery("select distinct cid from sel_payment", null)
            if (paymentCursor.count == 1) {
                cid.clear()
                ctype.clear()
                for (i in 0 until paymentCursor.count) {
                    paymentCursor.moveToPosition(i)
                    singleclientid = paymentCursor.getInt(paymentCursor.getColumnIndexOrThrow("cid"))
                    cid.add(singleclientid)
                    val id = paymentCursor.getInt(paymentCursor.getColumnIndexOrThrow("cid"))
                    clientCursor = milkdb!!.rawQuery("select * from sel_client where id='$id'", null)
                    if (clientCursor!!.count != 0) {
                        clientCursor!!.moveToFirst()
                        val name = clientCursor!!.getString(clientCursor!!.getColumnIndexOrThrow("name"))
                        singleclientname = name
                        ctype.add(name)
                    }
                }
                strclient = singleclientname
                selectedclientid = singleclientid
                txt_singleclient!!.text = " $strclient"
                lin_singleclient!!.visibility = View.VISIBLE
                lin_client!!.visibility = View.GONE
                settotal()
                rel_duepay!!.visibility = View.VISIBLE

                val c = milkdb!!.rawQuery("select * from sel_payment where cid='$selectedclientid'", null)
                if (c.count != 0) {
                    if (sp.getInt(this@Selviewpaymentnew, "viewmode") == 0) {
                        get_values()
                        lintab!!.visibility = View.VISIBLE
                        lin!!.visibility = View.GONE
                        card_view1!!.visibility = View.GONE
                    } else {
                        setlist()
                        lin!!.visibility = View.VISIBLE
                        lintab!!.visibility = View.GONE
                        card_view1!!.visibility = View.GONE
                    }
                } else {
                    lin!!.visibility = View.GONE
                    lintab!!.visibility = View.GONE
                    // Unlike the milk-records branch above, a client with no payments here shows
                    // card_view1 instead of leaving the screen blank.
                    card_view1!!.visibility = View.VISIBLE
                }
            } else if (paymentCursor.count > 1) {
                Spinadap_client()
                lin_client!!.visibility = View.VISIBLE
                lin_singleclient!!.visibility = View.GONE
            } else {
                card_view1!!.visibility = View.VISIBLE
                // With no client in either table, the id is 0 and only card_view1 is shown.
                selectedclientid = 0
            }
        }

        spin_client!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                strclient = parent.getItemAtPosition(position).toString()
                (parent.getChildAt(0) as TextView).setTextColor(Color.parseColor("#136ae4"))
                // Any new spinner choice hides the delete button, because a selection made under
                // the previous client no longer applies.
                btn_delete!!.visibility = View.GONE

                // The prompt entry hides the totals and both layouts and shows card_view1, so no
                // client-specific data stays on screen.
                if (strclient == "பயனாளரை தேர்வு செய்க") {
                    lin!!.visibility = View.GONE
                    rel_duepay!!.visibility = View.GONE
                    lintab!!.visibility = View.GONE
                    card_view1!!.visibility = View.VISIBLE
                } else {
                    // This entry works on every client: totals come from settotalall and the count
                    // covers the whole sel_payment table.
                    if (strclient == "அனைத்தும்") {
                        settotalall()
                        rel_duepay!!.visibility = View.VISIBLE
                        val c = milkdb!!.rawQuery("select * from sel_payment", null)
                        if (c.count == 0) {
                            lin!!.visibility = View.GONE
                            lintab!!.visibility = View.GONE
                            card_view1!!.visibility = View.GONE
                        } else {
                            if (sp.getInt(this@Selviewpaymentnew, "viewmode") == 0) {
                                lintab!!.visibility = View.VISIBLE
                                lin!!.visibility = View.GONE
                                card_view1!!.visibility = View.GONE
                                get_valuesall()
                            } else {
                                lin!!.visibility = View.VISIBLE
                                lintab!!.visibility = View.GONE
                                card_view1!!.visibility = View.GONE
                                setlist()
                            }
                        }
                    } else {
                        // The spinner position maps straight into cid, so cid must hold one entry
                        // per spinner item in the same order.
                        selectedclientid = cid[position]
                        settotal()
                        rel_duepay!!.visibility = View.VISIBLE
                        val c = milkdb!!.rawQuery("select * from sel_payment where cid='" + cid[position] + "' ", null)
                        if (c.count == 0) {
                            lin!!.visibility = View.GONE
                            lintab!!.visibility = View.GONE
                            card_view1!!.visibility = View.GONE
                        } else {
                            if (sp.getInt(this@Selviewpaymentnew, "viewmode") == 0) {
                                lintab!!.visibility = View.VISIBLE
                                lin!!.visibility = View.GONE
                                card_view1!!.visibility = View.GONE
                                get_values()
                            } else {
                                lin!!.visibility = View.VISIBLE
                                lintab!!.visibility = View.GONE
                                card_view1!!.visibility = View.GONE
                                setlist()
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        cb_all!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (cb_all!!.isChecked) {
                // The list is emptied before all ids are re-added, so selecting all twice never
                // leaves duplicate ids in alst_checkid.
                alst_checkid!!.clear()
                // The array is rebuilt at the current list length, so select-all still covers
                // every row after rows were added or removed since the last bind.
                checkBoxState = BooleanArray(alst_id!!.size)
                for (i in alst_id!!.indices) {

                    checkBoxState[i] = true
                    listview_viewpay!!.setItemChecked(i, checkBoxState[i])
                    alst_checkid!!.add(alst_id!![i])
                    viewmpaylistadapter!!.notifyDataSetChanged()
                    btn_delete!!.visibility = View.VISIBLE
                }

            } else {

                // A single row being unchecked clears the select-all box without unchecking every row
                if (skipUncheckAll == 0) {
                    checkBoxState = BooleanArray(alst_id!!.size)
                    for (i in alst_id!!.indices) {
                        checkBoxState[i] = false
                        listview_viewpay!!.setItemChecked(i, checkBoxState[i])
                        alst_checkid!!.remove(alst_id!![i])
                        viewmpaylistadapter!!.notifyDataSetChanged()
                        btn_delete!!.visibility = View.GONE
                    }

                } else
                    skipUncheckAll = 0
            }
        }

        // Sorting needs at least one payment and a chosen client. The quantity items are hidden
        // because payments carry no quantity.
        img_sort!!.setOnClickListener { view ->

            val sortCursor = milkdb!!.rawQuery("select distinct cid from sel_payment", null)
            if (sortCursor.count != 0) {
                if (strclient != "பயனாளரை தேர்வு செய்க") {
                    val popup = IconizedMenu(this@Selviewpaymentnew, view)

                    val menu = popup.menu
                    menuInflater.inflate(R.menu.nwsortmenu, menu)
                    menu.findItem(R.id.asort_quan).isVisible = false
                    menu.findItem(R.id.dsort_quan).isVisible = false

                    popup.setOnMenuItemClickListener { item ->
                        when (item.itemId) {
                            R.id.dsort_date -> {
                                // Sort codes are "0" for newest date first, "1" for oldest date
                                // first, "2" for highest price first and "3" for lowest price
                                // first. sortcondition reads the stored code.
                                sp.putString(this@Selviewpaymentnew, "sort", "0")
                                sortcondition()
                            }
                            R.id.asort_date -> {
                                sp.putString(this@Selviewpaymentnew, "sort", "1")
                                sortcondition()
                            }
                            R.id.dsort_price -> {
                                sp.putString(this@Selviewpaymentnew, "sort", "2")
                                sortcondition()
                            }
                            R.id.asort_price -> {
                                sp.putString(this@Selviewpaymentnew, "sort", "3")
                                sortcondition()
                            }

                        }
                        false
                    }

                    popup.show()
                } else {
                    val tt = Toast.makeText(this@Selviewpaymentnew, "பயனாளரை தேர்வு செய்க", Toast.LENGTH_SHORT)
                    tt.setGravity(Gravity.CENTER, 0, 0)
                    tt.show()
                }

            } else {
                val tt = Toast.makeText(this@Selviewpaymentnew, "வரிசைப்படுத்த எந்த பதிவுகளும் இல்லை", Toast.LENGTH_SHORT)
                tt.setGravity(Gravity.CENTER, 0, 0)
                tt.show()
            }

        }

        listview_viewpay!!.addScrollViewCallbacks(object : ObservableScrollViewCallbacks {
            override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
            }

            override fun onDownMotionEvent() {

            }

            // Scrolling up hides the add button, and scrolling down or stopping shows it. The list
            // and the scroll view use the same rule, so both view modes behave alike.
            override fun onUpOrCancelMotionEvent(scrollState: ScrollState) {
                if (scrollState == ScrollState.UP) {
                    slideOutFab(btn_add)
                } else if (scrollState == ScrollState.DOWN) {
                    slideInFab(btn_add)
                } else if (scrollState == ScrollState.STOP) {
                    slideInFab(btn_add)
                }
            }
        })

        sv!!.setScrollViewCallbacks(object : ObservableScrollViewCallbacks {

            override fun onUpOrCancelMotionEvent(scrollState: ScrollState) {
                if (scrollState == ScrollState.UP) {
                    slideOutFab(btn_add)
                } else if (scrollState == ScrollState.DOWN) {
                    slideInFab(btn_add)
                } else if (scrollState == ScrollState.STOP) {
                    slideInFab(btn_add)
                }
            }

            override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
            }

            override fun onDownMotionEvent() {
            }
        })
    }

    /**
     * When ends is true, the list is capped at five rows. For example, size 8 gives 5 and size 3
     * gives 3. When ends is false, every row is shown.
     */
    inner class ViewpayListAdapter internal constructor(private val ends: Boolean) : BaseAdapter() {

        internal var date_milk: String? = null
        internal var id = 0
        internal var cid = 0
        internal var pdate = 0
        internal var ptime = 0
        internal var amount = 0
        internal var type = 0
        internal var timeordate: String? = null;

        override fun getCount(): Int {
            return if (ends && size < 5) {
                size
            } else if (ends && size > 5) {
                5
            } else {
                size
            }
        }

        /**
         * Rows are looked up through alst_id[position], so getItem and getItemId are never relied
         * on for data.
         */
        override fun getItem(i: Int): Any? {
            return null
        }

        override fun getItemId(i: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

            val holder: ViewHolder
            val vi: View?

            if (convertView == null) {
                val inflater = layoutInflater
                vi = inflater.inflate(R.layout.viewpayment_listitem, null)
                holder = ViewHolder()
                holder.default_txt = vi!!.findViewById(R.id.viewpayment_itemtxt)
                holder.txt_slno = vi.findViewById(R.id.viewpayment_itemslno)
                holder.txtdate = vi.findViewById(R.id.viewpayment_itemdate)
                holder.txtamount = vi.findViewById(R.id.viewpayment_itemquantity)
                holder.txtname = vi.findViewById(R.id.viewpayment_itemcode)
                holder.txttype = vi.findViewById(R.id.viewpayment_itemtype)
                holder.cb = vi.findViewById(R.id.viewmilk_itemcheck)
                vi.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
                vi = convertView
            }

            // The row is re-read from sel_payment at click time instead of reusing the adapter
            // fields, because id, cid, type, pdate, ptime and amount are shared by every row and
            // are overwritten each time getView binds a row.
            vi!!.setOnClickListener {
                val c = milkdb!!.rawQuery("select * from sel_payment where id='" + alst_id!![position] + "'", null)
                c.moveToFirst()

                id = c.getInt(c.getColumnIndexOrThrow("id"))
                cid = c.getInt(c.getColumnIndexOrThrow("cid"))
                type = c.getInt(c.getColumnIndexOrThrow("type"))
                pdate = c.getInt(c.getColumnIndexOrThrow("pdate"))
                ptime = c.getInt(c.getColumnIndexOrThrow("ptime"))
                amount = c.getInt(c.getColumnIndexOrThrow("paid_amt"))

                val n = Intent(applicationContext, Addpaymentnew::class.java)
                n.putExtra("op", 3)
                n.putExtra("id", id)
                n.putExtra("ccode", cid)
                n.putExtra("type", type)
                // The serial number sent to the edit screen is 1-based, so it matches the number
                // shown in txt_slno for the same row.
                n.putExtra("slno", position + 1)
                n.putExtra("editamt", amount)
                n.putExtra("editdate", pdate)
                n.putExtra("edittime", ptime)
                n.putExtra("recctype", 0)
                startActivity(n)
            }

            holder.txt_slno!!.typeface = sp.getFonttype(applicationContext)

            holder.txt_slno!!.text = (position + 1).toString()

            // Each bind runs one query on sel_payment and one on sel_client for the row being
            // drawn.
            val cursor =

                    milkdb!!.rawQuery("select * from sel_payment where id = '" + alst_id!![position] + "'", null)
            cursor.moveToFirst()
            val id = cursor.getInt(cursor.getColumnIndexOrThrow("cid"))
            type = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
            pdate = cursor.getInt(cursor.getColumnIndexOrThrow("pdate"))
            ptime = cursor.getInt(cursor.getColumnIndexOrThrow("ptime"))
            amount = cursor.getInt(cursor.getColumnIndexOrThrow("paid_amt"))
            val clientNameCursor = milkdb!!.rawQuery("select * from sel_client where id='$id'", null)
            clientNameCursor.moveToFirst()
            var Name = clientNameCursor.getString(clientNameCursor.getColumnIndexOrThrow("name"))

            // Names of 15 characters or more are cut to their first 14. For example, a
            // 20-character name shows 14 characters.
            if (Name.length >= 15) {
                Name = Name.substring(0, 14)
            }

            holder.txtname!!.typeface = sp.getFonttype(applicationContext)
            holder.txtname!!.text = Name
            holder.txttype!!.typeface = sp.getFonttype(applicationContext)

            // Only payment types 0, 1 and 2 have a label. Any other value leaves whatever text the
            // recycled view already held.
            when (type) {
                0 -> holder.txttype!!.text = "ரொக்கம்"
                1 -> holder.txttype!!.text = "காசோலை"
                2 -> holder.txttype!!.text = "ஆன்லைன்"
            }

            val txtdateformat = sp.getString(applicationContext, "date")
            holder.txtdate!!.typeface = sp.getFonttype(applicationContext)
            // dateormonth 0 shows the full date in the user's "date" format. Any other value shows
            // only month and year.
            if (sp.getInt(applicationContext, "dateormonth") == 0) {
                holder.txtdate!!.text = sp.convert_date(pdate, txtdateformat)
                timeordate = sp.convert_date(pdate, txtdateformat)
            } else {
                holder.txtdate!!.text = sp.convert_monthyear(pdate)
                timeordate = sp.convert_monthyear(pdate)
            }

            holder.txtamount!!.typeface = sp.getFonttype(applicationContext)
            // The amount is printed without grouping, and the currency suffix is appended, so 2500
            // with suffix "₹  " shows as "2500₹  ".
            holder.txtamount!!.text = format!!.format(amount.toLong()) + currency!!

            // The label depends only on localpaymentCalc, so every row shows the same one.
            if (localpaymentCalc == 0) {
                holder.default_txt!!.text = "நி"
            } else {
                holder.default_txt!!.text = "செ"
            }
            holder.default_txt!!.typeface = sp.getFonttype(applicationContext)

            holder.cb!!.typeface = sp.getFonttype(applicationContext)

            // The delete button and the select-all box appear only while at least one row is
            // checked. When select-all is already checked, the delete button is left to it.
            if (alst_checkid!!.size != 0) {
                cb_all!!.visibility = View.VISIBLE
                if (!cb_all!!.isChecked)
                    btn_delete!!.visibility = View.VISIBLE
            }
            if (alst_checkid!!.size == 0) {
                btn_delete!!.visibility = View.GONE
                cb_all!!.visibility = View.GONE
            }
            // checkBoxState is indexed by list position, so it must be assigned and at least as
            // long as alst_id before the first bind.
            holder.cb!!.isChecked = checkBoxState[position]

            holder.cb!!.setOnCheckedChangeListener { buttonView, isChecked ->
                if (alst_checkid!!.size != 0) {
                    cb_all!!.visibility = View.VISIBLE
                    if (!cb_all!!.isChecked)
                        btn_delete!!.visibility = View.VISIBLE
                }
                if (alst_checkid!!.size == 0) {
                    btn_delete!!.visibility = View.GONE
                    cb_all!!.visibility = View.GONE
                }
                if (holder.cb!!.isChecked) {
                    utils!!.playOnClick()
                    // The contains check keeps each id in alst_checkid at most once, however often
                    // the box is toggled.
                    if (!alst_checkid!!.contains(alst_id!![position])) {
                        alst_checkid!!.add(alst_id!![position])
                        list_checkid()
                    }
                } else {
                    alst_checkid!!.remove(alst_id!![position])
                    list_checkid()
                }
                // The state is saved per position, so a recycled view shows the right tick when
                // this row is bound again.
                checkBoxState[position] = holder.cb!!.isChecked
            }


            // systemtheme "0" selects the light row background, and any other value selects the
            // dark one.
            if (sp.getString(applicationContext, "systemtheme") == "0") {

                vi.setBackgroundResource(R.drawable.rectanglebordercurve)

            } else {
                vi.setBackgroundResource(R.drawable.rectanglebordercurve_dark)
            }

            return vi
        }

    }

    /**
     * These fields are shared by every instance of this activity and outlive any one of them, so
     * values such as checkBoxState and skipUncheckAll persist between visits.
     */
    companion object {
        var milkdb: SQLiteDatabase? = null
        private var clientCursor: Cursor? = null
        var lin: LinearLayout? = null
        var lintab: LinearLayout? = null
        private var add: LinearLayout? = null
        private var alst_id: ArrayList<Int>? = null
        private var alst_checkid: ArrayList<Int>? = null
        lateinit var checkBoxState: BooleanArray
        private var currency: String? = null
        private var format: DecimalFormat? = null
        var btn_delete: Button? = null
        /**
         * A non-zero value tells the select-all listener to uncheck only itself and leave every
         * row's selection as it is.
         */
        private var skipUncheckAll = 0
    }

}
