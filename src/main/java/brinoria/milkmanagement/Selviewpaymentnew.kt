/*
 * Lists, adds, edits and deletes milk payments stored in the local SQLite table sel_payment,
 * either for one client or for all clients together, and shows the amount still due against the
 * milk amounts in sel_addmilk. onCreate opens the database and binds the views. It then decides
 * from the count of distinct client ids whether to show one client directly or fill the spinner.
 * The stored viewmode value selects a table built by get_values or get_valuesall, or a list built
 * by setlist through the inner ViewpayListAdapter, and the stored sort code orders every query.
 * The companion object holds the database, formatter, totals, row lists and checkbox flags shared
 * by the activity and the adapter. A photo follows CropImage, onActivityResult, savefile and
 * imageCompress, and bitmaptoblop leaves its bytes in edts_byteArray for the next save to write
 * into inimage.
 */
package brinoria.milkmanagement

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.SharedPreferences
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import java.io.File
import java.text.DateFormat
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import brinoria.milkmanagement.crop_image.ImageLoadingUtils
import brinoria.milkmanagement.others.observablescrol.ObservableListView
import brinoria.milkmanagement.others.observablescrol.ObservableScrollView
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import brinoria.milkmanagement.others.IconizedMenu
import brinoria.milkmanagement.others.observablescrol.ObservableScrollViewCallbacks
import brinoria.milkmanagement.others.observablescrol.ScrollState
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.graphics.drawable.ColorDrawable
import android.view.Window
import brinoria.milkmanagement.crop_image.CropImage
import brinoria.milkmanagement.crop_image.CropImageView
import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.widget.TableRow
import java.util.Objects
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import java.io.ByteArrayOutputStream
import android.annotation.SuppressLint
import java.io.ByteArrayInputStream
import java.io.InputStream
import android.animation.Animator
import android.app.Activity
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import android.os.StrictMode
import brinoria.milkmanagement.activites.TouchImageView

/**
 * Registered in initilize as the click handler for the back arrow, the add button and the
 * view-mode icon.
 */
class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {

    /**
     * Cid of the only client when the milk table, or failing that the payment table, holds exactly
     * one distinct cid. onCreate copies it into selectedclientid.
     */
    private var singleclientid = 0
    private var singleclientname: String? = null
    /**
     * Display dates (day-month-year) of the rows setlist loads, index-aligned with alst_id,
     * alst_paidamt and alst_blob. The adapter receives these same list objects, so its refreshlist
     * clears and refills them too.
     */
    private var alst_date: ArrayList<String>? = null
    /**
     * Paid amounts already run through format, so a stored 250.0 appears as "250" and 12.5 as
     * "12.5".
     */
    private var alst_paidamt: ArrayList<String>? = null
    private lateinit var spin_client: SearchableSpinner
    private var rel_duepay: RelativeLayout? = null
    private var btn_ok: Button? = null
    /**
     * Payment ids ticked in table mode. The row checkbox listeners fill and empty it, and every
     * get_values or get_valuesall rebuild clears it, so a rebuild drops any selection.
     */
    private var c_id: ArrayList<Int> = ArrayList<Int>()
    private var btn_cancel: Button? = null
    private lateinit var btn_add: FloatingActionButton
    private lateinit var img_backarrow: ImageView
    private var img_del: ImageView? = null
    private var lin_spin: LinearLayout? = null
    private var dialog: Dialog? = null
    private var calendar: Calendar? = null
    private var edtx_dt: EditText? = null
    private var edtx_amtpay: EditText? = null
    private var sumamt: Double? = null
    private lateinit var txt_totprice: TextView
    private lateinit var card_view1: CardView
    private var lin_client: LinearLayout? = null
    private var lin_singleclient: LinearLayout? = null
    private var img_sort: ImageView? = null
    /**
     * Cid used by every per-client query and by settotal. Zero blocks adding: btn_add shows a
     * toast, and addpayment would leave cid out of the insert.
     */
    private var selectedclientid = 0
    private lateinit var sp2: SharedPreferences
    private var editor: SharedPreferences.Editor? = null
    private var txt_singleclient: TextView? = null
    private lateinit var img_viewmode: ImageView
    private lateinit var tablelayout1: TableLayout
    private var txt_clientname: TextView? = null
    /**
     * Label of the current spinner choice, or the single client's name. It is compared with the
     * two fixed labels to choose between per-client, all-clients and nothing-selected behaviour.
     */
    private var strclient: String? = null
    /**
     * Select-all box of list mode. Its listener in onCreate and the adapter's row listeners keep
     * it, checkBoxState and alst_checkid in step.
     */
    var cb_all: CheckBox? = null
    private var day = 0
    private var month = 0
    private var year = 0
    private var str_day: String? = null
    private var str_month: String? = null
    private var str_year: String? = null
    /**
     * Zero-padded day, month and year from the last datepic choice. addpayment builds the stored
     * year-month-day date from these rather than from the text field.
     */
    private var pystr_day: String? = null
    private var pystr_month: String? = null
    private var pystr_year: String? = null
    private var mday = 0
    private var mmonth = 0
    private var myear = 0
    private var datePickerDialog: DatePickerDialog? = null
    private var sumamt2: Double? = null
    private lateinit var tab: TableLayout
    private var utils: ImageLoadingUtils? = null
    private var attach: ImageView? = null
    private var Litre = " (\u2113)"
    private var emptyArray: ByteArray? = null
    private var edt_bm: Bitmap? = null
    /**
     * Currency in brackets for the amount column header. A stored ctype of "Rs" gives "(Rs) ";
     * with none stored it is two spaces.
     */
    private var curencytab: String? = null
    private var uri: Uri? = null
    private var fil: File? = null
    /**
     * Unlike sp2, which is only set in onCreate, sp is created with each activity instance.
     */
    private var sp = SharedPreference()
    private var REQUEST_CAMERA = 0
    /**
     * Image bytes for the dialog being filled in. An edit dialog loads them from the row's
     * inimage, bitmaptoblop replaces them after a crop, and btn_add and reselectimg's remove
     * option set them to null. The save paths write this value to inimage.
     */
    private var edts_byteArray: ByteArray? = null

    private var checkbox1: CheckBox? = null
    private var checkbox2: CheckBox? = null

    private val PIC_CROP = 3


    private val SELECT_FILE = 1


    private var update: ImageView? = null

    /**
     * Raw inimage bytes per loaded list row; an entry is null where the column holds NULL.
     */
    private var alst_blob: ArrayList<ByteArray?>? = null

    /**
     * Spinner labels. The label at index i names the client whose id is cid[i], which is how the
     * spinner listener turns a position into a cid.
     */
    private var ctype: ArrayList<String> = ArrayList<String>()

    private var id_2 = 0
    /**
     * Set to 1 when an edit dialog is opened from a table row, and to 0 by btn_add, by reselectimg
     * and by the edit dialogs when the row has no image.
     */
    private var flip = 0

    private var cid: ArrayList<Int> = ArrayList<Int>()

    private var sv: ObservableScrollView? = null
    private var listview_viewpay: ObservableListView? = null
    private lateinit var titles: TextView
    /**
     * Base64 text of the last processed crop, set by the imageCompress handler and reset to empty
     * each time a dialog's photo view is tapped.
     */
    private var strImg1 = ""
    /**
     * Name of the current cropped image file. onActivityResult sets it before savefile,
     * getFilename and the imageCompress handler build their paths from it.
     */
    private var file_name = ""
    private var cadapter: ArrayAdapter<String>? = null
    private var viewmpaylistadapter: ViewpayListAdapter? = null
    /**
     * Payment id of the row get_values is building, copied into the tags of that row's checkbox,
     * icons and row.
     */
    private var rowId: Int = 0
    var id = 0

    /**
     * Sets up formatting, the database and the currency text, and binds the views. It then picks
     * the opening screen from how many distinct clients have records. Last, it wires the spinner,
     * select-all, sort and scroll listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selviewpaymentnew)

        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.statusBarColor)
        utils = ImageLoadingUtils(this@Selviewpaymentnew)

        // The pattern has no grouping and no fixed decimals, and at most two fraction digits are
        // kept, so 100.0 formats as "100" and 12.5 as "12.5". The companion holds this instance,
        // so every amount in the table, list and totals shares it.
        format = DecimalFormat("##########")
        format!!.maximumFractionDigits = 2

        // The handle is stored in the companion, so the inner adapter and the companion helper use
        // this same connection.
        milkdb = this.openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null)

        sp2 = getSharedPreferences("MyPref", MODE_PRIVATE)
        editor = sp2!!.edit()

        // currency prefixes amounts and curencytab heads the amount column. A ctype of "Rs" gives
        // "Rs  " and "(Rs) "; with no ctype both become two spaces.
        currency = sp2!!.getString("ctype", "")
        if (currency == "") {
            currency = "  "
            curencytab = "  "
        } else {
            val ctypeValue = sp2!!.getString("ctype", "")
            currency = ctypeValue + "  "
            curencytab = "(" + ctypeValue + ") "
        }
        // Must run before the branches below, which use views and lists that initilize assigns.
        // Lateinit views would throw if read first.
        initilize()
        // Exactly one distinct cid in sel_addmilk shows that client directly, with no spinner.
        // More than one fills the spinner. None falls back to the same test on sel_payment.
        val cursor = milkdb!!.rawQuery("select distinct cid from sel_addmilk", null)
        if (cursor.count == 1) {
            cid.clear()
            ctype.clear()
            // Runs once, since the count is 1. If sel_client has no row for that cid,
            // singleclientname keeps its earlier value and ctype stays empty.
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
            // Order matters: settotal reads selectedclientid, so it is assigned first.
            selectedclientid = singleclientid
            txt_singleclient!!.text = " $strclient"
            lin_singleclient!!.visibility = View.VISIBLE
            lin_client!!.visibility = View.GONE
            settotal()
            rel_duepay!!.visibility = View.VISIBLE

            // This cursor only serves the emptiness test. The stored viewmode then picks the table
            // (0) or the list (any other value).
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
                // With milk records but no payments for this client, the due-amount panel stays
                // visible while the list, table and empty card are all hidden.
                lin!!.visibility = View.GONE
                lintab!!.visibility = View.GONE
                card_view1!!.visibility = View.GONE
            }
        } else if (cursor.count > 1) {
            // Any non-zero value gets btn_add past its no-client check. The spinner listener
            // settles which client is meant when a named entry is picked.
            selectedclientid = 1
            Spinadap_client()
            lin_client!!.visibility = View.VISIBLE
            lin_singleclient!!.visibility = View.GONE
        } else {
            // No milk records at all, so the same one-client or several-clients decision is made
            // on the payment table.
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
                    // In this payment-only branch, a single client with no payment rows shows the
                    // empty card, unlike the milk branch above.
                    lin!!.visibility = View.GONE
                    lintab!!.visibility = View.GONE
                    card_view1!!.visibility = View.VISIBLE
                }
            } else if (paymentCursor.count > 1) {
                // selectedclientid keeps its initial 0 here, so btn_add refuses until a named
                // client is chosen and the spinner listener sets a real id.
                Spinadap_client()
                lin_client!!.visibility = View.VISIBLE
                lin_singleclient!!.visibility = View.GONE
            } else {
                // Neither table has rows: only the empty card shows, and selectedclientid 0 makes
                // btn_add show its no-clients toast.
                card_view1!!.visibility = View.VISIBLE
                selectedclientid = 0
            }
        }

        // Positions 0 and 1 are the fixed labels, both paired with cid 0; later positions map to
        // cid[position]. Branches are chosen by comparing the label text, not the position.
        spin_client!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                strclient = parent.getItemAtPosition(position).toString()
                (parent.getChildAt(0) as TextView).setTextColor(Color.parseColor("#136ae4"))
                // Any change of selection hides the delete button. The views rebuilt below start
                // with nothing ticked.
                btn_delete!!.visibility = View.GONE

                // The first fixed label means nothing is selected: the list, table and due panel
                // are hidden and only the empty card shows.
                if (strclient == "பயனாளரை தேர்வு செய்க") {
                    lin!!.visibility = View.GONE
                    rel_duepay!!.visibility = View.GONE
                    lintab!!.visibility = View.GONE
                    card_view1!!.visibility = View.VISIBLE
                } else {
                    // The second fixed label covers every client. Totals come from settotalall and
                    // the table from get_valuesall. List mode calls setlist, which branches on the
                    // same label.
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
                        // cid[position] lines up because Spinadap_client adds ids and labels in
                        // step, after two zero ids for the fixed labels.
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


        // Checking marks every loaded row (at most 10 in list mode) and rebuilds alst_checkid from
        // alst_id. alst_checkid is cleared first so ids added by earlier row taps are not listed
        // twice.
        cb_all!!.setOnCheckedChangeListener { buttonView, isChecked ->
            if (cb_all!!.isChecked) {
                alst_checkid!!.clear()
                checkBoxState = BooleanArray(alst_id!!.size)
                for (i in alst_id!!.indices) {

                    checkBoxState[i] = true
                    // setItemChecked only updates the ListView's own checked state. The row boxes
                    // follow checkBoxState when notifyDataSetChanged makes getView run again.
                    listview_viewpay!!.setItemChecked(i, checkBoxState[i])
                    alst_checkid!!.add(alst_id!![i])
                    viewmpaylistadapter!!.notifyDataSetChanged()
                    btn_delete!!.visibility = View.VISIBLE
                }

            } else {

                // A single row being unchecked clears the select-all box without unchecking every row
                if (uncheckedByCode == 0) {
                    checkBoxState = BooleanArray(alst_id!!.size)
                    for (i in alst_id!!.indices) {
                        checkBoxState[i] = false
                        listview_viewpay!!.setItemChecked(i, checkBoxState[i])
                        alst_checkid!!.remove(alst_id!![i])
                        viewmpaylistadapter!!.notifyDataSetChanged()
                        btn_delete!!.visibility = View.GONE
                    }

                } else
                    uncheckedByCode = 0
            }
        }

        // Offers date and amount orders only; the quantity items of the shared menu are hidden.
        // Each choice saves a code under the sort key, which every query builder reads: 0 newest
        // date first, 1 oldest date first, 2 amount high to low, 3 amount low to high.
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
                        // Returning false reports the click as not consumed by this listener.
                        false
                    }

                    popup.show()
                } else {
                    val tt = Toast.makeText(this@Selviewpaymentnew, "பயனாளரை தேர்வு செய்க", Toast.LENGTH_SHORT)
                    tt.setGravity(Gravity.CENTER, 0, 0)
                    tt.show()
                }

            } else {
                // Reached when sel_payment has no rows at all, so there is nothing to sort.
                val tt = Toast.makeText(this@Selviewpaymentnew, "வரிசைப்படுத்த எந்த பதிவுகளும் இல்லை", Toast.LENGTH_SHORT)
                tt.setGravity(Gravity.CENTER, 0, 0)
                tt.show()
            }

        }

        // Scrolling the list up slides the add button below the screen; scrolling down or stopping
        // brings it back. The table's scroll view gets the same handling below.
        listview_viewpay!!.addScrollViewCallbacks(object : ObservableScrollViewCallbacks {
            override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, dragging: Boolean) {
            }

            override fun onDownMotionEvent() {

            }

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
     * Reading ctype again picks up a changed setting each time the screen returns. Rows already
     * built keep their old text until the next rebuild.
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
     * Binds every view of the main layout and gives all row lists fresh empty instances. It also
     * registers this activity as the click handler for the back arrow, the add button and the
     * view-mode icon.
     */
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
        // alst_id lives in the companion, so a new activity instance replaces the list any older
        // instance was using.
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
     * Rebuilds whichever view is active after the sort code changes. In list mode it leaves lin's
     * visibility to setlist, which shows or hides lin by whether rows exist.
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
                if (strclient == "அனைத்தும்") settotalall() else settotal()
            }
        } else {
            lin.visibility = View.GONE
            rel_duepay!!.visibility = View.GONE
            lintab.visibility = View.GONE
            card_view1.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Closes the screen with the slide-out animation pair.
            R.id.img_backarrow -> {
                finish()
                overridePendingTransition(R.anim.dslide, R.anim.dslide1)
            }
            // A zero id means no client exists or none has been resolved yet, so no payment can be
            // added.
            R.id.btn_add -> if (selectedclientid == 0) {
                val toast = Toast.makeText(this, "பயனாளர்கள் இல்லை", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            } else if (strclient != "பயனாளரை தேர்வு செய்க" && strclient != "அனைத்தும்") {
                flip = 0
                edts_byteArray = null
                addpayment()
            } else {
                val toast1 = Toast.makeText(this, "பயனாளரை தேர்வு செய்க", Toast.LENGTH_SHORT)
                toast1.setGravity(Gravity.CENTER, 0, 0)
                toast1.show()
            }
            // viewmodes anchors its popup on the tapped icon.
            R.id.img_viewmode -> viewmodes(v)
        }
    }

    /**
     * Rebuilds the spinner. The two fixed entries come first, then one entry for each distinct cid
     * in sel_addmilk, or in sel_payment when there are no milk records.
     */
    fun Spinadap_client() {
        ctype.clear()
        cid.clear()
        // Two zero ids go in with the two fixed labels, so every later label sits beside its cid
        // at the same index. For example, the first client found lands at index 2 in both lists.
        ctype.add("பயனாளரை தேர்வு செய்க")
        ctype.add("அனைத்தும்")
        cid.add(0)
        cid.add(0)
        c2 = milkdb.rawQuery("select distinct cid from sel_addmilk", null)
        // Payment-only data still fills the spinner when no milk has been recorded.
        if (c2!!.count == 0) c2 = milkdb.rawQuery("select distinct cid from sel_payment", null)
        if (c2!!.count != 0) {
            val c2count = c2!!.count
            for (i in 0 until c2count) {
                c2!!.moveToPosition(i)
                val clientId = c2!!.getInt(c2!!.getColumnIndexOrThrow("cid"))
                // Looks up the display name for each cid. A cid with no matching sel_client row
                // adds neither a name to ctype nor an id to cid.
                val c = milkdb.rawQuery("select name from sel_client where id='$clientId'", null)
                if (c.count != 0) {
                    c.moveToFirst()
                    cid.add(clientId)
                    ctype.add(c.getString(c.getColumnIndexOrThrow("name")))
                }
            }
        }
        // The closed spinner uses the simple item layout and the open list the dropdown layout;
        // the adapter draws its labels from ctype.
        cadapter = object : ArrayAdapter<String>(this@Selviewpaymentnew, android.R.layout.simple_spinner_item, ctype) {}
        cadapter!!.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spin_client.adapter = cadapter
    }

    // Due amount: total milk amount minus total paid for the selected client
    fun settotal() {
        // An aggregate with no GROUP BY always yields one row. SUM over no matching rows is NULL,
        // which Android's cursor reads as 0.0. Example: milk 1500 and paid 400 give Total "1100"
        // and Total2 "400"; paid 500 against milk 300 gives "-200".
        c5 = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='$selectedclientid'", null)
        c6 = milkdb.rawQuery("select sum(paidamt) from sel_payment where cid='$selectedclientid'", null)
        if (c5.count != 0 && c6.count != 0) {
            c5.moveToFirst()
            c6.moveToFirst()
            // Total is the amount still due, shown in txt_totprice. Total2 is the amount paid,
            // which the table footers show.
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

    fun settotalall() {

        // Same arithmetic as settotal, but over every client: total milk amount minus total paid.
        c5 = milkdb!!.rawQuery("select sum(amount) from sel_addmilk", null)

        c6 = milkdb!!.rawQuery("select sum(paidamt) from sel_payment", null)

        if (c5!!.count == 0 || c6!!.count == 0){
            if (c5!!.count != 0){
                c5!!.moveToFirst()
                Total = format!!.format(c5!!.getDouble(0))
                Total2 = "0"
            }else if (c6!!.count != 0){
                Total = format!!.format(c6!!.getDouble(0))
                Total = "-$Total"
                Total2 = format!!.format(c6!!.getDouble(0))
            }
        }else{
            c5!!.moveToFirst()
            c6!!.moveToFirst()
            val milkTotal = c5!!.getDouble(0)
            val paidTotal = c6!!.getDouble(0)

            // Example: milk 2000 across all clients and 750 paid give Total "1250" and Total2
            // "750".
            Total = format!!.format(milkTotal - paidTotal)
            Total2 = format!!.format(paidTotal)
        }


        txt_totprice!!.text = "செலுத்த வேண்டிய பணம் : $currency$Total"
    }

    /**
     * Add dialog for the current client. The photo view goes into the companion img_Photo, so the
     * crop processed by imageCompress lands in this dialog. The date field is filled only through
     * datepic.
     */
    fun addpayment() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.seladdpaymentnew)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        btn_cancel = dialog.findViewById<View>(R.id.btn_cancel) as Button
        btn_ok = dialog.findViewById<View>(R.id.btn_ok) as Button
        edtx_dt = dialog.findViewById<View>(R.id.edtx_dt) as EditText
        edtx_amtpay = dialog.findViewById<View>(R.id.edtx_amtpay) as EditText
        val img_close = dialog.findViewById<View>(R.id.img_close) as ImageView
        txt_clientname = dialog.findViewById<View>(R.id.txt_clientname) as TextView
        img_Photo = dialog.findViewById<View>(R.id.img_photo) as ImageView

        // Starts the crop library's picker and cropper; the result comes back through
        // onActivityResult.
        img_Photo!!.setOnClickListener {
            try {
                strImg1=""
                CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).start(this@Selviewpaymentnew)

            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                println("====crop error " + e.message)
            }

        }



        txt_clientname!!.text = "" + strclient
        img_close.setOnClickListener { dialog.dismiss() }
        // Cancel empties both fields and their errors but leaves the dialog open.
        btn_cancel!!.setOnClickListener {
            edtx_dt!!.setText("")
            edtx_amtpay!!.setText("")
            edtx_dt!!.error = null
            edtx_amtpay!!.error = null
        }
        edtx_dt!!.setOnClickListener {
            datepic()
            edtx_dt!!.error = null
        }
        btn_ok!!.setOnClickListener {
            // Checks run in this order: a date must be chosen, the amount must not be exactly "0",
            // and it must not be empty. Only the literal text "0" is refused, so "0.0" passes.
            if (edtx_dt!!.text.toString().trim { it <= ' ' }.length != 0) {
                if ("" + edtx_amtpay!!.text.toString().trim { it <= ' ' } != "0") {
                    if (edtx_amtpay!!.text.toString().trim { it <= ' ' }.length != 0) {
                        val values = ContentValues()
                        // With selectedclientid 0 the insert carries no cid column.
                        if (selectedclientid != 0) {
                            values.put("cid", selectedclientid)
                        }

                        if ("" + edtx_amtpay!!.text.toString().trim { it <= ' ' } != "") values.put(" paidamt", edtx_amtpay!!.text.toString().trim { it <= ' ' })

                        // The stored date comes from the pystr fields the picker set, as
                        // year-month-day with zero-padded parts. Text dates in that form sort in
                        // calendar order, which the order-by-date queries rely on.
                        values.put("date", "$pystr_year-$pystr_month-$pystr_day")



                        // inimage gets the picked image bytes if any, otherwise emptyArray,
                        // which is null: a payment without a photo stores NULL.
                        if (edts_byteArray!=null){
                            values.put("inimage",edts_byteArray)
                        }else{
                            values.put("inimage",emptyArray)

                        }

                        // After the insert, the current view is rebuilt and the due amount
                        // recalculated, and then the dialog closes.
                        milkdb!!.insert("sel_payment", null, values)
                        val toast = Toast.makeText(this@Selviewpaymentnew, "பால் தொகை வெற்றிகரமாக சேர்க்கப்பட்டது", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        edtx_dt!!.setText("")
                        edtx_amtpay!!.setText("")
                        if (sp.getInt(this@Selviewpaymentnew, "viewmode") == 0) {
                            get_values()
                            lintab!!.visibility = View.VISIBLE
                            lin!!.visibility = View.GONE
                            settotal()
                            rel_duepay!!.visibility=View.VISIBLE
                            card_view1!!.visibility=View.GONE
                        } else {
                            setlist()
                            lin!!.visibility = View.VISIBLE
                            settotal()
                            rel_duepay!!.visibility=View.VISIBLE
                            lintab!!.visibility = View.GONE
                            card_view1!!.visibility=View.GONE
                        }
                        dialog.dismiss()
                    } else {
                        edtx_amtpay!!.error = "பால் தொகை தேர்ந்தெடுக்கவும்"
                        edtx_amtpay!!.requestFocus()
                    }
                } else {
                    edtx_amtpay!!.error = "பால் தொகை பூஜ்யமாக இருக்க முடியாது..!!!"
                    edtx_amtpay!!.requestFocus()
                }
            } else {
                edtx_dt!!.error = "பால் தொகை தேதி தேர்ந்தெடுக்கவும்"
                edtx_dt!!.requestFocus()
                val toast = Toast.makeText(this@Selviewpaymentnew, "பால் தொகை தேதி தேர்ந்தெடுக்கவும்", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
        dialog.show()
    }

    // Clears the lists, queries payments in the saved sort order and shows the first 10 rows
    fun setlist() {
        btn_delete!!.visibility = View.GONE
        alst_checkid!!.clear()
        alst_id!!.clear()
        alst_date!!.clear()
        alst_paidamt!!.clear()
        alst_blob!!.clear()
        // Setting cb_all false runs its listener while alst_id is already empty, so that listener
        // has no rows to uncheck. If uncheckedByCode was 1, the listener resets it to 0.
        cb_all!!.isChecked = false
        // Sort codes 0 to 3 choose the order as in the sort menu. Any other value, including none
        // stored, falls back to newest date first.
        var sort = sp.getString(this, "sort");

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
            // Example: 25 payments load rows 0 to 9; 4 payments load all 4.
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
                // Trailing empty parts are dropped before the three date parts are reordered.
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



                alst_paidamt!!.add(format.format(c2!!.getDouble(c2!!.getColumnIndexOrThrow("paidamt"))))

                // getBlob returns null for a NULL column, so entries can be null; the adapter
                // treats null and empty alike.
                alst_blob!!.add(c2!!.getBlob(c2!!.getColumnIndexOrThrow("inimage")))
            }
            // checkBoxState must match the loaded row count, since the adapter and cb_all index it
            // by position.
            checkBoxState = BooleanArray(alst_id!!.size )
            // The adapter receives these same list objects, not copies, so its refreshlist updates
            // what the activity holds.
            viewmpaylistadapter = ViewpayListAdapter(this, alst_id!!, alst_date!!, alst_paidamt!!, alst_blob!!)
            listview_viewpay!!.adapter = viewmpaylistadapter
            lin!!.visibility = View.VISIBLE
        } else {
            lin!!.visibility = View.GONE
            card_view1!!.visibility = View.VISIBLE
        }

        // Rows react only through their own icons and checkbox; a tap on the row itself does
        // nothing.
        listview_viewpay!!.setOnItemClickListener { adapterView, view, i, l -> }
    }

    /**
     * Table view for the selected client. tablelayout1 holds the header row, and tab holds the
     * data rows and footer. Header, data and footer cells in each column are given a common widest
     * width so the separate tables line up. It also wires row selection, bulk and single delete,
     * edit and attachment viewing.
     */
    fun get_values() {
        btn_delete!!.setVisibility(View.GONE)
        // Everything from the previous build goes, including the ticked ids, so a rebuild always
        // starts with nothing selected.
        tablelayout1!!.removeAllViews()
        tab!!.removeAllViews()
        c_id.clear()
        var paymentCursor: Cursor
        val headerRow = TableRow(this@Selviewpaymentnew)
        val footerRow = TableRow(this@Selviewpaymentnew)

        checkbox1 = CheckBox(this@Selviewpaymentnew)
        val v_no1 = TextView(this@Selviewpaymentnew)
        val date1 = TextView(this@Selviewpaymentnew)
        val amt1 = TextView(this@Selviewpaymentnew)
        val editIcon1 = TextView(this@Selviewpaymentnew)
        val deleteIcon1 = TextView(this@Selviewpaymentnew)
        val image1 = TextView(this@Selviewpaymentnew)
        val emptyText1 = TextView(this@Selviewpaymentnew)
        val emptyText2 = TextView(this@Selviewpaymentnew)
        val totalText = TextView(this@Selviewpaymentnew)
        val totalAmount = TextView(this@Selviewpaymentnew)
        checkbox1!!.setPadding(5, 5, 5, 5)
        v_no1.setPadding(5, 5, 5, 5)
        date1.setPadding(10, 10, 10, 10)
        amt1.setPadding(10, 10, 10, 10)
        editIcon1.setPadding(10, 10, 10, 10)
        deleteIcon1.setPadding(10, 10, 10, 10)
        image1.setPadding(10, 10, 10, 10)
        emptyText1.setPadding(10, 10, 10, 10)
        emptyText2.setPadding(10, 10, 10, 10)
        totalText.setPadding(10, 10, 10, 10)
        totalAmount.setPadding(10, 10, 10, 10)
        totalText.gravity = Gravity.RIGHT
        totalAmount.gravity = Gravity.RIGHT
        amt1.gravity = Gravity.RIGHT

        // Must run before the footer text is set, because totalAmount shows Total2.
        settotal()
        v_no1.text = "வ.எண்."
        date1.text = "தேதி"
        amt1.text = "பணம் $curencytab"
        image1.text = "இணைப்புகள்"
        editIcon1.text = "மாற்ற"
        deleteIcon1.text = "நீக்க"
        emptyText1.text = " "
        emptyText2.text = " "
        totalText.text = "மொத்தம் :"
        totalAmount.text = currency + Total2
        v_no1.setTextColor(Color.parseColor("#ffffff"))
        date1.setTextColor(Color.parseColor("#ffffff"))
        amt1.setTextColor(Color.parseColor("#ffffff"))
        editIcon1.setTextColor(Color.parseColor("#ffffff"))
        deleteIcon1.setTextColor(Color.parseColor("#ffffff"))
        image1.setTextColor(Color.parseColor("#ffffff"))
        totalText.setTextColor(Color.parseColor("#116212"))
        totalAmount.setTextColor(Color.parseColor("#F204C6"))
        v_no1.setTypeface(null, Typeface.BOLD)
        date1.setTypeface(null, Typeface.BOLD)
        amt1.setTypeface(null, Typeface.BOLD)
        editIcon1.setTypeface(null, Typeface.BOLD)
        deleteIcon1.setTypeface(null, Typeface.BOLD)
        image1.setTypeface(null, Typeface.BOLD)
        totalText.setTypeface(null, Typeface.BOLD)
        totalText.setTextSize(16f)
        totalAmount.setTypeface(null, Typeface.BOLD)
        totalAmount.setTextSize(16f)
        // Column order: checkbox, serial, date, amount, attachment, edit, delete. The footer's
        // four cells sit under the checkbox, serial, date and amount columns.
        headerRow.addView(checkbox1)
        headerRow.addView(v_no1)
        headerRow.addView(date1)
        headerRow.addView(amt1)
        headerRow.addView(image1)
        headerRow.addView(editIcon1)
        headerRow.addView(deleteIcon1)
        headerRow.setBackgroundColor(Color.parseColor("#f2752d"))
        footerRow.addView(emptyText1)
        footerRow.addView(emptyText2)
        footerRow.addView(totalText)
        footerRow.addView(totalAmount)
        tablelayout1!!.addView(headerRow)
        // measure(0, 0) passes an unspecified size, so measuredWidth is the text's natural width.
        emptyText2.measure(0, 0)
        totalText.measure(0, 0)
        totalAmount.measure(0, 0)
        val textcount1 = emptyText2.measuredWidth
        val textcount2 = totalText.measuredWidth
        val textcount3 = totalAmount.measuredWidth
        val sort = sp.getString(this@Selviewpaymentnew, "sort")

        if (sort == "0") {
            paymentCursor = milkdb!!.rawQuery(
                "select * from sel_payment where cid ='" + this.selectedclientid + "' order by date desc",
                null
            )
        } else if (sort == "1") {
            paymentCursor = milkdb!!.rawQuery(
                "select * from sel_payment where cid ='" + this.selectedclientid + "' order by date asc",
                null
            )
        } else if (sort == "2") {
            paymentCursor = milkdb!!.rawQuery(
                "select * from sel_payment where cid = '" + this.selectedclientid + "' order by paidamt desc",
                null
            )
        } else if (sort == "3") {
            paymentCursor = milkdb!!.rawQuery(
                "select * from sel_payment where cid = '" + this.selectedclientid + "' order by paidamt asc",
                null
            )
        } else {
            paymentCursor = milkdb!!.rawQuery(
                "select * from sel_payment where cid ='" + this.selectedclientid + "' order by date desc",
                null
            )
        }
        if (paymentCursor.count != 0) {
            var v_nolen2 = 0
            var datelen2 = 0
            var advlen2 = 0
            for (i in 0 until paymentCursor.count) {
                paymentCursor.moveToPosition(i)
                val table_row = TableRow(this@Selviewpaymentnew)

                checkbox2 = CheckBox(this@Selviewpaymentnew)
                val v_no = TextView(this@Selviewpaymentnew)
                val date = TextView(this@Selviewpaymentnew)
                val amt = TextView(this@Selviewpaymentnew)
                val update_del = RelativeLayout(this@Selviewpaymentnew)
                val update_del1 = RelativeLayout(this@Selviewpaymentnew)
                val image = RelativeLayout(this@Selviewpaymentnew)
                update = ImageView(this@Selviewpaymentnew)
                img_del = ImageView(this@Selviewpaymentnew)
                attach = ImageView(this@Selviewpaymentnew)

                // Even rows are shaded grey and odd rows white.
                if (i % 2 == 0)
                    table_row.setBackgroundColor(Color.parseColor("#ececec"))
                else
                    table_row.setBackgroundColor(Color.parseColor("#ffffff"))

                checkbox2!!.setPadding(5, 5, 5, 5)
                v_no.setPadding(5, 5, 5, 5)
                date.setPadding(10, 10, 10, 10)
                amt.setPadding(10, 10, 10, 10)
                update_del.setPadding(0, 0, 0, 0)
                update_del1.setPadding(0, 0, 0, 0)
                image.setPadding(0, 0, 0, 0)
                attach!!.setPadding(0, 5, 0, 5)
                amt.gravity = Gravity.RIGHT
                v_no.setTextColor(Color.parseColor("#FF0000"))
                date.setTextColor(Color.parseColor("#116212"))
                amt.setTextColor(Color.parseColor("#F204C6"))
                rowId = paymentCursor.getInt(paymentCursor.getColumnIndexOrThrow("id"))

                // The row index doubles as the checkbox view id, so the header box can find each
                // row box with findViewById(i). The payment id goes in the tag.
                checkbox2!!.id = i
                checkbox2!!.tag = rowId
                table_row.tag = "" + rowId
                update!!.tag = "" + rowId
                img_del!!.tag = "" + rowId
                attach!!.tag = "" + rowId

                v_no.text = "" + (i + 1)
                paymentCursor.getString(paymentCursor.getColumnIndexOrThrow("date"))
                val storedDate = paymentCursor.getString(paymentCursor.getColumnIndexOrThrow("date"))
                // The stored date is split on '-' and shown in reverse order, so year-month-day
                // becomes day-month-year. The value must have at least three parts, or dateParts[2]
                // throws.
                val dateParts = storedDate.split("\\-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                date.text = dateParts[2] + "-" + dateParts[1] + "-" + dateParts[0]
                amt.text =
                    format!!.format(paymentCursor.getDouble(paymentCursor.getColumnIndexOrThrow("paidamt")))


                update!!.setBackgroundResource(R.drawable.ic_editpen)
                update!!.scaleType = ImageView.ScaleType.FIT_CENTER

                img_del!!.setBackgroundResource(R.drawable.ic_action_delete)
                img_del!!.scaleType = ImageView.ScaleType.FIT_CENTER

                // A NULL or empty blob shows the placeholder icon; otherwise the bytes are decoded
                // into the thumbnail.
                val imgbyte = paymentCursor.getBlob(paymentCursor.getColumnIndexOrThrow("inimage"))
                if (imgbyte != null) {
                    if (imgbyte.size != 0) {
                        val bitmap = BitmapFactory.decodeByteArray(imgbyte, 0, imgbyte.size)
                        attach!!.setImageBitmap(bitmap)
                    } else {
                        attach!!.setImageResource(R.drawable.qiznone)
                    }
                } else {
                    attach!!.setImageResource(R.drawable.qiznone)
                }
                attach!!.scaleType = ImageView.ScaleType.FIT_CENTER

                table_row.addView(checkbox2)
                table_row.addView(v_no)
                table_row.addView(date)
                table_row.addView(amt)
                table_row.addView(image)
                table_row.addView(update_del)
                table_row.addView(update_del1)


                v_no.measure(0, 0)
                date.measure(0, 0)
                amt.measure(0, 0)

                val textcount = v_no.measuredWidth
                val textcount4 = date.measuredWidth
                val textcount5 = amt.measuredWidth

                // Running maxima of data-cell widths. Each row takes the widest of the data so
                // far, the header and the footer, and the final pass after the loop applies the
                // overall maximum. Example: data 120, header 90 and footer 60 give 120.
                if (textcount > v_nolen2)
                    v_nolen2 = textcount
                if (textcount4 > datelen2)
                    datelen2 = textcount4
                if (textcount5 > advlen2)
                    advlen2 = textcount5

                v_no1.measure(0, 0)
                date1.measure(0, 0)
                amt1.measure(0, 0)
                image1.measure(0, 0)
                editIcon1.measure(0, 0)
                deleteIcon1.measure(0, 0)

                val textcount6 = v_no1.measuredWidth
                val textcount7 = date1.measuredWidth
                val textcount8 = amt1.measuredWidth
                val textcount9 = image1.measuredWidth
                val textcount10 = editIcon1.measuredWidth
                val textcount11 = deleteIcon1.measuredWidth

                if (v_nolen2 > textcount6 && v_nolen2 > textcount1)
                    v_no.width = v_nolen2
                else if (textcount6 > v_nolen2 && textcount6 > textcount1)
                    v_no.width = textcount6
                else if (textcount1 > v_nolen2 && textcount1 > textcount6)
                    v_no.width = textcount1

                if (datelen2 > textcount7 && datelen2 > textcount2)
                    date.width = datelen2
                else if (textcount7 > datelen2 && textcount7 > textcount2)
                    date.width = textcount7
                else if (textcount2 > datelen2 && textcount2 > textcount7)
                    date.width = textcount2

                if (advlen2 > textcount8 && advlen2 > textcount3)
                    amt.width = advlen2
                else if (textcount8 > advlen2 && textcount8 > textcount3)
                    amt.width = textcount8
                else if (textcount3 > advlen2 && textcount3 > textcount8)
                    amt.width = textcount3


                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.CENTER_IN_PARENT)

                update!!.layoutParams = params
                img_del!!.layoutParams = params

                val params2 = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.CENTER_IN_PARENT)

                attach!!.layoutParams = params2

                // Icon cells take the width of their header cells, so the icons sit under the
                // edit, delete and attachment headings.
                update_del.layoutParams = TableRow.LayoutParams(textcount10, TableRow.LayoutParams.MATCH_PARENT)
                update_del.gravity = Gravity.CENTER
                update_del.addView(update)

                update_del1.layoutParams =
                    TableRow.LayoutParams(textcount11, TableRow.LayoutParams.MATCH_PARENT)
                update_del1.gravity = Gravity.CENTER
                update_del1.addView(img_del)

                image.layoutParams =
                    TableRow.LayoutParams(textcount9, TableRow.LayoutParams.MATCH_PARENT)
                image.gravity = Gravity.CENTER
                image.addView(attach)

                tab!!.addView(table_row)

                // These listeners are set again on every pass of the loop. Only the last
                // assignment stays on checkbox1 and btn_delete, and it reads the cursor paymentCursor when it
                // fires.
                checkbox1!!.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        for (i in 0 until paymentCursor.count) {
                            paymentCursor.moveToPosition(i)
                            // findViewById(i) finds each row box by the id set when it was built.
                            // Setting isChecked runs that row's listener, which adds its id to
                            // c_id.
                            checkbox2 = findViewById<View>(i) as CheckBox
                            checkbox2!!.isChecked = true
                            btn_delete!!.visibility = View.VISIBLE
                        }
                    } else {
                        if (skipUncheckAll == 0) {
                            for (i in 0 until paymentCursor.count) {
                                paymentCursor.moveToPosition(i)
                                checkbox2 = findViewById<View>(i) as CheckBox
                                checkbox2!!.isChecked = false
                                btn_delete!!.visibility = View.GONE
                            }
                        } else {
                            skipUncheckAll = 0
                        }
                    }
                }

                // Ticking adds the payment id from the tag to c_id. Unticking a row while the
                // header is checked first sets skipUncheckAll to 1, so clearing the header does
                // not untick every other row.
                checkbox2!!.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        c_id.add((buttonView.tag.toString()).toInt())
                        btn_delete!!.visibility = View.VISIBLE
                        // When the last row is ticked, checking the header runs its listener,
                        // which sets every row true. Rows already ticked do not fire again, so
                        // c_id gains no duplicates.
                        if (c_id.size == paymentCursor.count) {
                            btn_delete!!.visibility = View.VISIBLE
                            checkbox1!!.isChecked = true
                        }
                    } else {
                        if (checkbox1!!.isChecked) {
                            skipUncheckAll = 1
                            checkbox1!!.isChecked = false
                        } else {
                            skipUncheckAll = 0
                        }

                        // indexOf finds the id's place in c_id, then removeAt drops that element,
                        // so the id is never taken as a position.
                        c_id.removeAt(c_id.indexOf((buttonView.tag.toString()).toInt()))
                        if (c_id.size >= 1) {
                            btn_delete!!.visibility = View.VISIBLE
                        } else {
                            btn_delete!!.visibility = View.GONE
                        }
                    }
                }

                // Deletes every id in c_id after confirmation, then rebuilds the table, which also
                // empties c_id and recalculates totals.
                btn_delete!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val activity = this@Selviewpaymentnew
                        val builder = AlertDialog.Builder(activity)
                        builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?")
                        builder.setCancelable(false)
                        builder.setPositiveButton("ஆம்") { dialog, which ->
                            for (i2 in c_id.indices)
                                milkdb!!.execSQL("delete from sel_payment where id='" + c_id[i2] + "'")
                            btn_delete!!.visibility = View.GONE
                            get_values()
                        }

                        builder.setNegativeButton("இல்லை") { dialog, which -> dialog.dismiss() }
                        builder.create()
                        builder.show()
                    }
                })

                /* Image delete*/
                img_del!!.setOnClickListener { v ->
                    val builder = AlertDialog.Builder(this@Selviewpaymentnew)
                    builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?")
                    builder.setCancelable(false)
                    // Deletes the one payment whose id is in the icon's tag. The rebuild that
                    // follows also refreshes the due amount.
                    builder.setPositiveButton("ஆம்") { dialog, which ->
                        milkdb!!.execSQL("delete from sel_payment where id='" + v.tag + "'")
                        dialog.dismiss()
                        settotal()
                        btn_delete!!.visibility = View.GONE
                        get_values()
                    }

                    builder.setNegativeButton("இல்லை") { dialog, which -> dialog.dismiss() }
                    builder.create()
                    builder.show()
                }

                /* Image Edit*/
                update!!.setOnClickListener { v ->
                    flip = 1
                    // The tag carries the payment id, which editaddpaydia uses to load and update
                    // the row.
                    editaddpaydia(v.tag.toString().toInt())
                }

                /* Image View*/
                attach!!.setOnClickListener {
                    Objects.toString(it.tag)

                    // Reads the blob again from the database rather than from the row.
                    // decodeByteArray returns null for bytes that are empty or not an image, and
                    // that case shows the same no-attachment toast as a NULL blob.
                    val imgcursor = milkdb!!.rawQuery(
                        "select * from sel_payment where id='" + it.tag + "'",
                        null
                    )

                    if (imgcursor.count != 0) {
                        imgcursor.moveToFirst()
                        val imgbyte =
                            imgcursor.getBlob(imgcursor.getColumnIndexOrThrow("inimage"))
                        if (imgbyte != null) {
                            edt_bm = BitmapFactory.decodeByteArray(imgbyte, 0, imgbyte.size)
                            if (edt_bm != null) {
                                imgviewdia()
                            } else {
                                val toast = Toast.makeText(this@Selviewpaymentnew, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT)
                                toast.setGravity(Gravity.CENTER, 0, 0)
                                toast.show()
                            }
                        } else {
                            val toast = Toast.makeText(this@Selviewpaymentnew, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    }
                }
            }

            // The footer is added after all rows, so it sits at the bottom of tab.
            tab!!.addView(footerRow)

            v_no1.measure(0, 0)
            date1.measure(0, 0)
            amt1.measure(0, 0)
            editIcon1.measure(0, 0)
            deleteIcon1.measure(0, 0)

            val v2 = v_no1.measuredWidth
            val d2 = date1.measuredWidth
            val a2 = amt1.measuredWidth

            emptyText1.measure(0, 0)
            emptyText2.measure(0, 0)
            totalText.measure(0, 0)
            totalAmount.measure(0, 0)

            val v1 = emptyText2.measuredWidth
            val d1 = totalText.measuredWidth
            val a1 = totalAmount.measuredWidth

            // Header and footer cells of each column get the widest of the data, header and footer
            // widths, so all three line up. The serial column compares only data and header.
            if (v_nolen2 > v2) {
                v_no1.width = v_nolen2
                emptyText2.width = v_nolen2
            } else {
                v_no1.width = v2
                emptyText2.width = v2
            }

            if (datelen2 > d2 && datelen2 > d1) {
                date1.width = datelen2
                totalText.width = datelen2
            } else if (d2 > datelen2 && d2 > d1) {
                date1.width = d2
                totalText.width = d2
            } else if (d1 > datelen2 && d1 > d2) {
                date1.width = d1
                totalText.width = d1
            }

            if (advlen2 > a2 && advlen2 > a1) {
                amt1.width = advlen2
                totalAmount.width = advlen2
            } else if (a2 > advlen2 && a2 > a1) {
                amt1.width = a2
                totalAmount.width = a2
            } else if (a1 > advlen2 && a1 > a2) {
                amt1.width = a1
                totalAmount.width = a1
            }

        } else {
            lintab!!.visibility = View.GONE
            card_view1!!.visibility = View.VISIBLE
        }
    }

    /**
     * All-clients version of get_values: the same layout plus a client-name column, rows from
     * every client, totals from settotalall, and edits through editaddpaydiaall.
     */
    fun get_valuesall() {
        btn_delete!!.visibility = View.GONE
        tablelayout1!!.removeAllViews()
        tab!!.removeAllViews()
        c_id.clear()

        val row = TableRow(this)
        val row2 = TableRow(this)
        checkbox1 = CheckBox(this)
        val tx1 = TextView(this)
        val tx2 = TextView(this)
        val tx3 = TextView(this)
        val tx4 = TextView(this)
        val tx5 = TextView(this)
        val tx6 = TextView(this)
        val tx7 = TextView(this)
        val tx8 = TextView(this)
        val tx9 = TextView(this)
        val tx10 = TextView(this)
        val tx11 = TextView(this)
        val tx12 = TextView(this)
        checkbox1!!.setPadding(5, 5, 5, 5)
        tx1.setPadding(5, 5, 5, 5)
        tx2.setPadding(10, 10, 10, 10)
        tx3.setPadding(10, 10, 10, 10)
        tx4.setPadding(10, 10, 10, 10)
        tx5.setPadding(10, 10, 10, 10)
        tx6.setPadding(10, 10, 10, 10)
        tx7.setPadding(10, 10, 10, 10)
        tx8.setPadding(10, 10, 10, 10)
        tx9.setPadding(10, 10, 10, 10)
        tx10.setPadding(10, 10, 10, 10)
        tx11.setPadding(10, 10, 10, 10)
        tx12.setPadding(10, 10, 10, 10)
        tx11.gravity = Gravity.RIGHT
        tx12.gravity = Gravity.RIGHT
        tx4.gravity = Gravity.RIGHT
        // Must come before the footer text, since tx12 shows Total2.
        settotalall()

        tx1.text = "வ.எண்."
        tx2.text = "பயனாளர் பெயர்"
        tx3.text = "தேதி"
        tx4.text = "பணம் $curencytab"
        tx7.text = "இணைப்புகள்"

        tx5.text = "மாற்ற"
        tx6.text = "நீக்க"

        tx8.text = " "
        tx9.text = " "
        tx10.text = " "
        tx11.text = "மொத்தம் :"
        tx12.text = currency + Total2

        tx1.setTextColor(Color.parseColor("#ffffff"))
        tx2.setTextColor(Color.parseColor("#ffffff"))
        tx3.setTextColor(Color.parseColor("#ffffff"))
        tx4.setTextColor(Color.parseColor("#ffffff"))
        tx5.setTextColor(Color.parseColor("#ffffff"))
        tx6.setTextColor(Color.parseColor("#ffffff"))
        tx7.setTextColor(Color.parseColor("#ffffff"))
        tx11.setTextColor(Color.parseColor("#F204C6"))
        tx12.setTextColor(Color.parseColor("#740995"))
        tx1.setTypeface(null, Typeface.BOLD)
        tx2.setTypeface(null, Typeface.BOLD)
        tx3.setTypeface(null, Typeface.BOLD)
        tx4.setTypeface(null, Typeface.BOLD)
        tx5.setTypeface(null, Typeface.BOLD)
        tx6.setTypeface(null, Typeface.BOLD)
        tx7.setTypeface(null, Typeface.BOLD)
        tx11.setTypeface(null, Typeface.BOLD)
        tx11.textSize = 16f
        tx12.setTypeface(null, Typeface.BOLD)
        tx12.textSize = 16f

        // Header order: checkbox, serial, name, date, amount, attachment, edit, delete.
        row.addView(checkbox1)
        row.addView(tx1)
        row.addView(tx2)
        row.addView(tx3)
        row.addView(tx4)
        row.addView(tx7)
        row.addView(tx5)
        row.addView(tx6)
        row.setBackgroundColor(Color.parseColor("#f2752d"))
        row2.addView(tx8)
        row2.addView(tx9)
        row2.addView(tx10)
        row2.addView(tx11)
        row2.addView(tx12)

        tablelayout1!!.addView(row)

        tx9.measure(0, 0)
        tx10.measure(0, 0)
        tx11.measure(0, 0)
        tx12.measure(0, 0)

        var serial = 0
        var name = 0
        var date = 0
        var amount = 0

        // These are footer cells. Row2 starts with tx8 under the checkbox, so
        // tx9 sits under the serial column, tx10 under name, tx11 under date and tx12 under
        // amount.
        val serialfoot = tx9.measuredWidth
        val namefoot = tx10.measuredWidth
        val datefoot = tx11.measuredWidth
        val amountfoot = tx12.measuredWidth

        val c: Cursor
        // Same sort codes as elsewhere; any other value means newest date first.
        c = when (sp.getString(this@Selviewpaymentnew, "sort")) {
            "0" -> {
                milkdb!!.rawQuery(
                        "select * from sel_payment order by date desc",
                        null
                )
            }
            "1" -> {
                milkdb!!.rawQuery(
                        "select * from sel_payment order by date asc",
                        null
                )
            }
            "2" -> {
                milkdb!!.rawQuery(
                        "select * from sel_payment order by paidamt desc",
                        null
                )
            }
            "3" -> {
                milkdb!!.rawQuery(
                        "select * from sel_payment order by paidamt asc",
                        null
                )
            }
            else -> {
                milkdb!!.rawQuery(
                        "select * from sel_payment order by date desc",
                        null
                )
            }
        }
        if (c.count != 0) {
            for (i in 0 until c.count) {
                c.moveToPosition(i)

                val row1 = TableRow(this@Selviewpaymentnew)
                checkbox2 = CheckBox(this@Selviewpaymentnew)
                val txt1 = TextView(this@Selviewpaymentnew)
                val txt2 = TextView(this@Selviewpaymentnew)
                val txt3 = TextView(this@Selviewpaymentnew)
                val txt4 = TextView(this@Selviewpaymentnew)
                val relative5 = RelativeLayout(this@Selviewpaymentnew)
                val relative6 = RelativeLayout(this@Selviewpaymentnew)
                val relative7 = RelativeLayout(this@Selviewpaymentnew)
                update = ImageView(this@Selviewpaymentnew)
                img_del = ImageView(this@Selviewpaymentnew)
                attach = ImageView(this@Selviewpaymentnew)
                if (i % 2 == 0) {
                    row1.setBackgroundColor(Color.parseColor("#ececec"))
                } else {
                    row1.setBackgroundColor(Color.parseColor("#ffffff"))
                }

                checkbox2!!.setPadding(5, 5, 5, 5)
                txt1.setPadding(5, 5, 5, 5)
                txt2.setPadding(10, 10, 10, 10)
                txt3.setPadding(10, 10, 10, 10)
                txt4.setPadding(10, 10, 10, 10)
                relative5.setPadding(0, 0, 0, 0)
                relative6.setPadding(0, 0, 0, 0)
                relative7.setPadding(0, 0, 0, 0)
                attach!!.setPadding(0, 5, 0, 5)

                txt4.gravity = Gravity.RIGHT
                txt1.setTextColor(Color.parseColor("#FF0000"))
                txt2.setTextColor(Color.parseColor("#116212"))
                txt3.setTextColor(Color.parseColor("#F204C6"))
                txt4.setTextColor(Color.parseColor("#740995"))

                // id_2 is copied into the row, checkbox and icon tags, so each handler knows which
                // payment it acts on.
                id_2 = c.getInt(c.getColumnIndexOrThrow("id"))

                // The row index doubles as the checkbox view id so the select-all box can find it
                checkbox2!!.id = i
                checkbox2!!.tag = id_2

                row1.tag = "" + id_2
                update!!.tag = "" + id_2
                img_del!!.tag = "" + id_2
                attach!!.tag = "" + id_2

                val clientId =
                    c.getString(c.getColumnIndexOrThrow("cid"))
                // One extra query per row fetches the client's name. A cid with no sel_client row
                // leaves the name cell empty. The cursor is closed straight away.
                val nameCursor = milkdb!!.rawQuery(
                        "select name from sel_client where id='" + clientId + "'",
                        null
                )
                if (nameCursor.count != 0) {
                    nameCursor.moveToFirst()
                    txt2.text = nameCursor.getString(nameCursor.getColumnIndexOrThrow("name"))
                }
                nameCursor.close()


                txt1.text = "" + (i + 1)
                c.getString(c.getColumnIndexOrThrow("date"))
                // The stored date is split on '-' and its parts reversed, so yyyy-MM-dd shows as
                // dd-MM-yyyy. The value needs at least three parts or dateParts[2] throws.
                val dateParts =
                    c.getString(c.getColumnIndexOrThrow("date")).split(Regex("\\-")).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                txt3.text = (dateParts[2] + "-" + dateParts[1] + "-" + dateParts[0])


                txt4.text = format!!.format(
                    c.getDouble(
                        c.getColumnIndexOrThrow("paidamt")
                    )
                )

                update!!.setBackgroundResource(R.drawable.ic_editpen)
                update!!.scaleType = ImageView.ScaleType.FIT_CENTER

                img_del!!.setBackgroundResource(R.drawable.ic_action_delete)
                img_del!!.scaleType = ImageView.ScaleType.FIT_CENTER

                val img = c.getBlob(c.getColumnIndexOrThrow("inimage"))
                if (img != null) {
                    if (img.isEmpty()) {
                        attach!!.setImageResource(R.drawable.qiznone)
                    } else {
                        val bmp = BitmapFactory.decodeByteArray(img, 0, img.size)
                        attach!!.setImageBitmap(bmp)
                    }
                } else {
                    attach!!.setImageResource(R.drawable.qiznone)
                }
                attach!!.scaleType = ImageView.ScaleType.FIT_CENTER

                row1.addView(checkbox2)
                row1.addView(txt1)
                row1.addView(txt2)
                row1.addView(txt3)
                row1.addView(txt4)
                row1.addView(relative7)
                row1.addView(relative5)
                row1.addView(relative6)


                txt1.measure(0, 0)
                txt2.measure(0, 0)
                txt3.measure(0, 0)
                txt4.measure(0, 0)


                val len1 = txt1.measuredWidth
                val len2 = txt2.measuredWidth
                val len3 = txt3.measuredWidth
                val len4 = txt4.measuredWidth

                if (len1 > serial) {
                    serial = len1
                }
                if (len2 > name) {
                    name = len2
                }
                if (len3 > date) {
                    date = len3
                }
                if (len4 > amount) {
                    amount = len4
                }

                tx1.measure(0, 0)
                tx2.measure(0, 0)
                tx3.measure(0, 0)
                tx4.measure(0, 0)
                tx7.measure(0, 0)
                tx5.measure(0, 0)
                tx6.measure(0, 0)

                val linlen1 = tx1.measuredWidth
                val linlen2 = tx2.measuredWidth
                val linlen3 = tx3.measuredWidth
                val linlen4 = tx4.measuredWidth
                val linlen7 = tx7.measuredWidth
                val linlen5 = tx5.measuredWidth
                val linlen6 = tx6.measuredWidth

                if (serial > linlen1 && serial > serialfoot) {
                    txt1.width = serial
                } else if (linlen1 > serial && linlen1 > serialfoot) {
                    txt1.width = linlen1
                } else if (serialfoot > serial && serialfoot > linlen1) {
                    txt1.width = serialfoot
                }

                if (name > linlen2 && name > namefoot) {
                    txt2.width = name
                } else if (linlen2 > name && linlen2 > namefoot) {
                    txt2.width = linlen2
                } else if (namefoot > name && namefoot > linlen2) {
                    txt2.width = namefoot
                }

                if (date > linlen3 && date > datefoot) {
                    txt3.width = date
                } else if (linlen3 > date && linlen3 > datefoot) {
                    txt3.width = linlen3
                } else if (datefoot > date && datefoot > linlen3) {
                    txt3.width = datefoot
                }

                if (amount > linlen4 && amount > amountfoot) {
                    txt4.width = amount
                } else if (linlen4 > amount && linlen4 > amountfoot) {
                    txt4.width = linlen4
                } else if (amountfoot > amount && amountfoot > linlen4) {
                    txt4.width = amountfoot
                }

                val relparams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                relparams.addRule(RelativeLayout.CENTER_IN_PARENT)
                update!!.layoutParams = relparams
                img_del!!.layoutParams = relparams

                val relparams4 = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                relparams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                attach!!.layoutParams = relparams4

                relative5.layoutParams =
                    TableRow.LayoutParams(linlen5, TableRow.LayoutParams.MATCH_PARENT)
                relative6.gravity = Gravity.CENTER_HORIZONTAL
                relative5.addView(update)

                relative6.layoutParams =
                    TableRow.LayoutParams(linlen6, TableRow.LayoutParams.MATCH_PARENT)
                relative6.gravity = Gravity.CENTER_HORIZONTAL
                relative6.addView(img_del)

                relative7.layoutParams =
                    TableRow.LayoutParams(linlen7, TableRow.LayoutParams.MATCH_PARENT)
                relative6.gravity = Gravity.CENTER_HORIZONTAL
                relative7.addView(attach)

                tab!!.addView(row1)
                // Checking the header ticks the row boxes with view ids 0 to count-1, the count
                // coming from a fresh query over all payments. Each tick runs the row listener,
                // which adds its id to c_id.
                checkbox1!!.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        val cur = milkdb!!.rawQuery(
                                "select * from sel_payment order by id desc", null
                        )
                        cur.count
                        val cou = cur.count
                        for (ie in 0 until cou) {
                            cur.moveToPosition(ie)
                            checkbox2 = findViewById<View>(ie) as CheckBox
                            checkbox2!!.isChecked = true
                            btn_delete!!.visibility = View.VISIBLE
                        }
                    } else {
                        // uncheckedByCode is 1 only when a single row was just unchecked and that cleared this
                        // box (see the row listener). The other rows stay checked, and uncheckedByCode is reset
                        // for the next time.
                        if (uncheckedByCode == 0) {
                            val cou = c.count
                            for (ie in 0 until cou) {
                                c.moveToPosition(ie)
                                checkbox2 = findViewById<View>(ie) as CheckBox
                                checkbox2!!.isChecked = false
                                btn_delete!!.visibility = View.GONE
                            }
                        } else {
                            uncheckedByCode = 0
                        }
                    }

                }

                // Same selection bookkeeping as in get_values, but with uncheckedByCode, the flag
                // the list view also uses.
                checkbox2!!.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        val id = buttonView.tag.toString().toInt()
                        c_id.add(id)
                        btn_delete!!.visibility = View.VISIBLE
                        if (c_id.size == c.count) {
                            btn_delete!!.visibility = View.VISIBLE
                            checkbox1!!.isChecked = true
                        }
                    } else {
                        if (checkbox1!!.isChecked) {
                            // Unchecking the select-all box here must not uncheck every row
                            uncheckedByCode = 1
                            checkbox1!!.isChecked = false
                        } else {
                            uncheckedByCode = 0
                        }
                        val id = buttonView.tag.toString().toInt()
                        val index: Int = c_id.indexOf(id)
                        c_id.removeAt(index)
                        if (c_id.size >= 1) {
                            btn_delete!!.visibility = View.VISIBLE
                        } else {
                            btn_delete!!.visibility = View.GONE
                        }
                    }
                }

                // Bulk delete of every id in c_id, then a full rebuild that clears c_id.
                btn_delete!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val builder = AlertDialog.Builder(this@Selviewpaymentnew)
                        builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?")
                        builder.setCancelable(false)
                        builder.setPositiveButton(
                                "ஆம்"
                        ) { dialog, which ->
                            for (i in c_id.indices) {
                                milkdb!!.execSQL("delete from sel_payment where id='" + c_id[i] + "'")
                            }
                            btn_delete!!.visibility = View.GONE
                            get_valuesall()
                        }
                        builder.setNegativeButton(
                                "இல்லை"
                        ) { dialog, which -> dialog.dismiss() }
                        builder.create()
                        builder.show()
                    }
                })


                // Single delete by tag with a toast. The rebuild recalculates totals through
                // settotalall.
                img_del!!.setOnClickListener { v ->
                    val builder = AlertDialog.Builder(this@Selviewpaymentnew)
                    builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?")
                    builder.setCancelable(false)
                    builder.setPositiveButton("ஆம்") { dialog, which ->
                        milkdb!!.execSQL("delete from sel_payment where id='" + v.tag + "'")
                        Toast.makeText(
                            this@Selviewpaymentnew,
                            "பதிவு நீக்கப்பட்டது",
                            Toast.LENGTH_SHORT
                        ).show()
                        get_valuesall()
                    }
                    builder.setNegativeButton("இல்லை") { dialog, which -> dialog.dismiss() }
                    builder.create()
                    builder.show()
                }
                // Sets flip to 1 and hands the payment id from the tag to editaddpaydiaall.
                update!!.setOnClickListener { v ->
                    val uid = v.tag.toString().toInt()
                    flip = 1
                    editaddpaydiaall(uid)
                }

                // Opens the full-screen viewer when the stored blob decodes; otherwise it shows
                // the no-attachment toast.
                attach!!.setOnClickListener { v ->
                    Objects.toString(v.tag)
                    val c = milkdb!!.rawQuery(
                            "select * from sel_payment where id='" + v.tag + "'",
                            null
                    )
                    if (c.count != 0) {
                        c.moveToFirst()
                        val img = c.getBlob(c.getColumnIndexOrThrow("inimage"))
                        if (img != null) {
                            edt_bm = BitmapFactory.decodeByteArray(img, 0, img.size)
                            if (edt_bm != null) {
                                imgviewdia()
                            } else {
                                val toast = Toast.makeText(
                                    this@Selviewpaymentnew, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT
                                )
                                toast.setGravity(Gravity.CENTER, 0, 0)
                                toast.show()
                            }
                        } else {
                            val toast = Toast.makeText(
                                this@Selviewpaymentnew, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT
                            )
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    }
                }
            }
            // Footer row last. Below, the header and footer widths are set to the widest in each
            // column.
            tab!!.addView(row2)
            tx1.measure(0, 0)
            tx2.measure(0, 0)
            tx3.measure(0, 0)
            tx4.measure(0, 0)
            tx5.measure(0, 0)


            val linlen1 = tx1.measuredWidth
            val linlen2 = tx2.measuredWidth
            val linlen3 = tx3.measuredWidth
            val linlen4 = tx4.measuredWidth
            tx8.measure(0, 0)
            tx9.measure(0, 0)
            tx10.measure(0, 0)
            tx11.measure(0, 0)
            tx12.measure(0, 0)

            tx9.measuredWidth
            val linlen8 = tx10.measuredWidth
            val linlen9 = tx11.measuredWidth
            val linlentot = tx12.measuredWidth


            if (serial > linlen1) {
                tx1.width = serial
                tx9.width = serial
            } else {
                tx1.width = linlen1
                tx9.width = linlen1
            }

            if (name > linlen2 && name > linlen8) {
                tx2.width = name
                tx10.width = name
            } else if (linlen2 > name && linlen2 > linlen8) {
                tx2.width = linlen2
                tx10.width = linlen2
            } else if (linlen8 > name && linlen8 > linlen2) {
                tx2.width = linlen8
                tx10.width = linlen8
            }

            if (date > linlen3 && date > linlen9) {
                tx3.width = date
                tx11.width = date
            } else if (linlen3 > date && linlen3 > linlen9) {
                tx3.width = linlen3
                tx11.width = linlen3
            } else if (linlen9 > date && linlen9 > linlen3) {
                tx3.width = linlen9
                tx11.width = linlen9
            }

            if (amount > linlen4 && amount > linlentot) {
                tx4.width = amount
                tx12.width = amount
            } else if (linlen4 > amount && linlen4 > linlentot) {
                tx4.width = linlen4
                tx12.width = linlen4
            } else if (linlentot > amount && linlentot > linlen4) {
                tx4.width = linlentot
                tx12.width = linlentot
            }
        } else {
            lintab!!.visibility = View.GONE
            card_view1!!.visibility = View.VISIBLE
        }
    }

    /**
     * Edit dialog for a payment in the all-clients table, prefilled from the row whose id is ps.
     * The date is shown as day-month-year and converted back on save. Closing the dialog in any
     * way rebuilds the all-clients table.
     */
    fun editaddpaydiaall(ps: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.seladdpayment)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        btn_cancel = dialog.findViewById<View>(R.id.btn_cancel) as Button
        btn_ok = dialog.findViewById<View>(R.id.btn_ok) as Button
        edtx_dt = dialog.findViewById<View>(R.id.edtx_dt) as EditText
        edtx_amtpay = dialog.findViewById<View>(R.id.edtx_amtpay) as EditText
        val intimateText = dialog.findViewById<View>(R.id.intimate_text) as TextView
        val imgClose = dialog.findViewById<View>(R.id.img_close) as ImageView
        val txtClientname = dialog.findViewById<View>(R.id.txt_clientname) as TextView
        intimateText.setText("பால் தொகை திருத்த")

        imgClose.setOnClickListener { dialog.dismiss() }

        img_Photo = dialog.findViewById<View>(R.id.img_photo) as ImageView

        img_Photo!!.setOnClickListener {
            try {
                strImg1 = ""
                CropImage.activity(null)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this@Selviewpaymentnew)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                println("====crop error " + e.message)
            }
        }

        btn_cancel!!.setOnClickListener {
            edtx_dt!!.setText("")
            edtx_amtpay!!.setText("")
            edtx_dt!!.error = null
            edtx_amtpay!!.error = null
        }

        edtx_dt!!.setOnClickListener { datepic()
        edtx_dt!!.setError(null)}

        // c2 is the shared companion cursor; here it holds the single payment row being edited.
        c2 = milkdb!!.rawQuery("select * from sel_payment where id ='" + ps + "'", null)
        if (c2!!.count != 0) {
            c2!!.moveToFirst()
            val clientId = c2!!.getString(c2!!.getColumnIndexOrThrow("cid"))

            val nameCursor = milkdb!!.rawQuery("select name from sel_client where id='$clientId'", null)
            if (nameCursor.count != 0) {
                nameCursor.moveToFirst()
                txtClientname.text = nameCursor.getString(nameCursor.getColumnIndexOrThrow("name"))
            }

            c2!!.getString(c2!!.getColumnIndexOrThrow("date"))
            val storedDate = c2!!.getString(c2!!.getColumnIndexOrThrow("date"))
            // dateParts needs three parts. The stored year-month-day goes into the field as
            // day-month-year.
            val dateParts = storedDate.split("\\-".toRegex(), limit = 0).dropLastWhile { it.isEmpty() }
            edtx_dt!!.setText(dateParts[2] + "-" + dateParts[1] + "-" + dateParts[0])

            val payamt = c2!!.getDouble(c2!!.getColumnIndexOrThrow("paidamt"))
            edtx_amtpay!!.setText(format!!.format(payamt))

            // Loading the row's bytes into edts_byteArray means saving without a new crop writes
            // the same image back. A crop replaces them through bitmaptoblop.
            edts_byteArray = c2!!.getBlob(c2!!.getColumnIndexOrThrow("inimage"))
            if (edts_byteArray != null) {
                if (edts_byteArray!!.size != 0) {
                    edt_bm = BitmapFactory.decodeByteArray(edts_byteArray!!, 0, edts_byteArray!!.size)
                    img_Photo!!.setImageBitmap(edt_bm)
                } else {
                    flip = 0
                    img_Photo!!.setImageResource(R.drawable.picimage)
                }
            } else {
                flip = 0
                img_Photo!!.setImageResource(R.drawable.picimage)
            }

        }


        btn_ok!!.setOnClickListener {
            val date = edtx_dt!!.text.toString().trim { it <= ' ' }


            // Checks run in this order: date present, amount not exactly "0", amount not empty.
            // Only then is confirmation asked.
            if (date.length > 0) {
                val edt = edtx_amtpay!!.text.toString().trim { it <= ' ' }
                if (edt == "0") {
                    edtx_amtpay!!.error = "பால் தொகை பூஜ்யமாக இருக்க முடியாது..!!!"
                    edtx_amtpay!!.requestFocus()
                }
                else {

                    val edt1 = edtx_amtpay!!.text.toString().trim { it <= ' ' }

                    if (edt1.isEmpty()) {

                        edtx_amtpay!!.error = "பால் தொகை தேர்ந்தெடுக்கவும்"
                        edtx_amtpay!!.requestFocus()

                    } else {

                        val alertDialogBuilder =
                            AlertDialog.Builder(this)
                        alertDialogBuilder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?")
                        alertDialogBuilder.setCancelable(false)
                        alertDialogBuilder.setPositiveButton("ஆம்") { dailog, which ->
                            //Yes button clicked
                            flip = 0
                            val id = Integer.toString(ps)
                            val date1 = edtx_dt!!.text.toString()

                            val amt = edtx_amtpay!!.text.toString()

                            var byteArray: ByteArray? = null
                            if (flip == 1) {
                                try {
                                    val bitmap1 = (img_Photo!!.drawable as BitmapDrawable).bitmap
                                    val stream1 = ByteArrayOutputStream()
                                    bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, stream1)
                                    byteArray = stream1.toByteArray()
                                    bitmap1.recycle()

                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    println("======error" + e.message)
                                }

                            } else {
                                byteArray = edts_byteArray
                            }
                            val cv = ContentValues()
                            // Shown as day-month-year, stored as year-month-day like every date.
                            val dmy = date1.split("-")
                            cv.put("date", dmy[2] + "-" + dmy[1] + "-" + dmy[0])
                            cv.put("paidamt", amt)
                            cv.put("inimage", byteArray)


                            // update returns the number of rows changed, so the toast shows "1"
                            // for a matched id and "0" otherwise.
                            Toast.makeText(this@Selviewpaymentnew, milkdb!!.update("sel_payment", cv, "id='" + id + "'", null).toString() + "", Toast.LENGTH_SHORT).show()
                            dailog.dismiss()
                            // Dismissing the edit dialog fires its dismiss listener, which
                            // rebuilds the all-clients table.
                            dialog.dismiss()

                        }
                        // No closes both dialogs without saving; the dismiss listener still
                        // rebuilds the table.
                        alertDialogBuilder.setNegativeButton("இல்லை") { di, which ->
                            //No button clicked
                            di.dismiss()
                            dialog.dismiss()
                        }
                        val alertDialog = alertDialogBuilder.create()
                        alertDialog.show()

                    }
                }
            } else {
                edtx_dt!!.error = "பால் தொகை தேதி தேர்ந்தெடுக்கவும்"
                edtx_dt!!.requestFocus()
            }
        }

        dialog.show()
        // Registered after show, but before any user action can dismiss the dialog, so every close
        // path rebuilds.
        dialog.setOnDismissListener { get_valuesall() }
    }

    /**
     * Edit dialog for a payment in the single-client table. OK saves at once, with no confirmation
     * step and no zero check. Dismissing rebuilds the table with get_values.
     */
    @SuppressLint("WrongConstant")
    fun editaddpaydia(ps: Int){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dia_addpaymentnew)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        btn_cancel = dialog.findViewById(R.id.btn_cancel)
        btn_ok = dialog.findViewById(R.id.btn_ok)
        edtx_dt = dialog.findViewById(R.id.edtx_dt)
        edtx_amtpay = dialog.findViewById(R.id.edtx_amtpay)
        val intimatetext = dialog.findViewById<TextView>(R.id.intimate_text)
        val closeimage = dialog.findViewById<ImageView>(R.id.img_close)
        img_Photo = dialog.findViewById<ImageView>(R.id.img_photo)

        intimatetext.text = "பால் தொகை திருத்த"

        closeimage.setOnClickListener{
            dialog.dismiss()
        }

        img_Photo!!.setOnClickListener{
            try {
                strImg1 = ""
                CropImage.activity(null)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this)
            }catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                var errorMessage = "===="+"crop error "+e.message
                println(errorMessage)
            }
        }

        this.btn_cancel!!.setOnClickListener{
            this.edtx_dt!!.setText("")
            this.edtx_amtpay!!.setText("")
            this.edtx_dt!!.setError(null)
            this.edtx_amtpay!!.setError(null)
        }

        this.edtx_dt!!.setOnClickListener{
            datepic()
            this.edtx_dt!!.setError(null)
        }

        c2 = milkdb!!.rawQuery("select * from sel_payment where id ='"+ps+"'", null)
        if (c2!!.count != 0) {
            c2!!.moveToFirst()
            c2!!.getString(c2!!.getColumnIndexOrThrow("date"))
            var date = c2!!.getString(c2!!.getColumnIndexOrThrow("date"))
            // The stored year-month-day parts go into the field as day-month-year.
            var parts = date!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var dayy = parts[2]
            var monthh = parts[1]
            var yearr = parts[0]
            this.edtx_dt!!.setText(dayy+"-"+monthh+"-"+yearr)
            this.edtx_amtpay!!.setText(format!!.format(c2!!.getDouble(c2!!.getColumnIndexOrThrow("paidamt"))))

            edts_byteArray = c2!!.getBlob(c2!!.getColumnIndexOrThrow("inimage"))
            if (null != edts_byteArray) {
                if (edts_byteArray!!.size != 0) {
                    edt_bm = BitmapFactory.decodeByteArray(edts_byteArray!!, 0, edts_byteArray!!.size)
                    img_Photo!!.setImageBitmap(edt_bm)
                }else{
                    flip = 0
                    img_Photo!!.setImageResource(R.drawable.picimage)
                }
            }else{
                flip = 0
                img_Photo!!.setImageResource(R.drawable.picimage)
            }

        }

        this.btn_ok!!.setOnClickListener {

            val values = ContentValues()
            // Each field is written only when non-empty. inimage is always written, with the
            // loaded or newly cropped bytes.
            if (this.edtx_amtpay!!.text.toString().trim { it <= ' ' } != ("") ) {
                values.put(" paidamt", this.edtx_amtpay!!.text.toString().trim { it <= ' ' })
            }

            if (this.edtx_dt!!.text.toString().trim { it <= ' ' } != ("") ) {
                var date = this.edtx_dt!!.text.toString().trim { it <= ' ' }
                // The field holds day-month-year, from the stored value or from datepic, so
                // parts[2] is the year and parts[0] the day.
                var parts = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var yearr = parts[2]
                var monthh = parts[1]
                var dayy = parts[0]
                values.put("date", yearr+"-"+monthh+"-"+dayy)
            }

            if (null != edts_byteArray) {
                values.put("inimage", edts_byteArray)
            }else{
                values.put("inimage", emptyArray)
            }

            milkdb!!.update("sel_payment", values, "id='$ps'", null)
            var toast = Toast.makeText(this,"பால் தொகை திருத்தப்பட்டது",Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
            this.edtx_dt!!.setText("")
            this.edtx_amtpay!!.setText("")
            get_values()
            get_valuesall()
            dialog.dismiss()
        }

        dialog.show()

        dialog.setOnDismissListener {
            get_values()
        }

    }

    /**
     * View-mode popup, offered only when some payment exists. Item 0 is the table and item 1 the
     * list, and the current one gets the tick icon. A choice writes viewmode 0 or 1 and rebuilds
     * for the current spinner choice.
     */
    @SuppressLint("RestrictedApi")
    fun viewmodes(v: View) {

        if (milkdb!!.rawQuery("select * from sel_payment", null).count != 0) {

            val menu = IconizedMenu(this@Selviewpaymentnew, v)
            val inflater = menuInflater
            inflater.inflate(R.menu.viewmodemenu1, menu.menu)
            if (sp.getInt(applicationContext, "viewmode") == 0) {
                menu.menu.getItem(0).setIcon(ContextCompat.getDrawable(this@Selviewpaymentnew, R.drawable.ic_ic_ic_action_tableview_tick))

            } else {
                menu.menu.getItem(1).setIcon(ContextCompat.getDrawable(this@Selviewpaymentnew, R.drawable.ic_ic_ic_action_listview_tick))

            }
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.view_tab -> {
                        btn_delete!!.visibility = View.GONE
                        sp.putInt(applicationContext, "viewmode", 0)
                        if (strclient == "பயனாளரை தேர்வு செய்க") {

                            lin!!.visibility = View.GONE
                            rel_duepay!!.visibility = View.GONE
                            lintab!!.visibility = View.GONE
                            card_view1!!.visibility = View.VISIBLE
                        } else {
                            lintab!!.visibility = View.VISIBLE
                            lin!!.visibility = View.GONE
                            card_view1!!.visibility = View.GONE
                            if (strclient == "அனைத்தும்") {
                                get_valuesall()
                            } else {
                                get_values()
                            }
                        }


                    }

                    // List mode: setlist reloads the rows and totals for the current choice.
                    R.id.view_lis -> {
                        btn_delete!!.visibility = View.GONE
                        sp.putInt(applicationContext, "viewmode", 1)
                        if (strclient == "பயனாளரை தேர்வு செய்க") {



                            lin!!.visibility = View.GONE
                            rel_duepay!!.visibility = View.GONE
                            lintab!!.visibility = View.GONE
                            card_view1!!.visibility = View.VISIBLE
                        } else {
                            lin!!.visibility = View.VISIBLE
                            lintab!!.visibility = View.GONE
                            card_view1!!.visibility = View.GONE
                            setlist()

                        }


                    }

                }
                false
            }
            menu.show()


        } else {
            val toast = Toast.makeText(this@Selviewpaymentnew, "பார்க்க பணம் விவரங்கள் இல்லை", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * Edit dialog fed with values the caller already holds, rather than read from the database.
     * Its window animation depends on whether the languages key holds "ta". Saving asks for
     * confirmation, updates the row with this id, then rebuilds the table.
     */
    @SuppressLint("SetTextI18n")
    fun editaddpaydia(id:Int,paiddate:String,paidamount:String,inimg:ByteArray) {


        var cv_imgview: CardView
        // lancer returns a title-less Dialog; the empty block leaves the content to the lines
        // below.
        val diaEdtPayment = lancer(this) {}
        diaEdtPayment.setContentView(R.layout.dialog_edtpayment)
        if (sp.getString(this@Selviewpaymentnew, "languages") == "ta") {
            diaEdtPayment.window!!.attributes.windowAnimations = R.style.dialog_animationtam
        } else {
            diaEdtPayment.window!!.attributes.windowAnimations = R.style.dialog_animationeng

        }

        edtx_dt = diaEdtPayment.findViewById(R.id.edtx_dt)
        edtx_dt!!.setText(paiddate)
        edtx_amtpay = diaEdtPayment.findViewById(R.id.edtx_amtpay)
        edtx_amtpay?.setText(paidamount)
        cv_imgview = diaEdtPayment.findViewById(R.id.cv_imgview)
        update = diaEdtPayment.findViewById(R.id.update)

        val imageView = diaEdtPayment.findViewById<ImageView>(R.id.dia_imageview)
        // !== compares references: the preview card shows unless inimg is the very object held in
        // emptyArray.
        if (inimg !== emptyArray) {
            cv_imgview.visibility = View.VISIBLE
            val input: InputStream = ByteArrayInputStream(inimg)
            val theImage = BitmapFactory.decodeStream(input)
            imageView.setImageBitmap(theImage)
        } else {
            cv_imgview.visibility = View.GONE
        }


        edtx_dt!!.setOnClickListener {
            val today = Calendar.getInstance()
            val mYear = today.get(Calendar.YEAR)
            val mMonth = today.get(Calendar.MONTH)
            val mDay = today.get(Calendar.DAY_OF_MONTH)
            // Calendar months are zero-based, so the picker's month gets one added before it is
            // written as day-month-year, both zero-padded like the stored dates.
            val datePickerDialog1 = DatePickerDialog(this@Selviewpaymentnew,
                    { view, year, monthOfYear, dayOfMonth -> edtx_dt!!.setText(String.format("%02d-%02d-%d", dayOfMonth, monthOfYear + 1, year)) }, mYear, mMonth, mDay)
            datePickerDialog1.show()
        }

        // Refuses an empty date, an amount of exactly "0" and an empty amount, each with an error
        // on the field, before asking for confirmation.
        update!!.setOnClickListener {
            if (edtx_dt!!.text.toString().trim { it <= ' ' }.length != 0) {

                if (edtx_amtpay!!.text.toString().trim { it <= ' ' } == "0") {
                    edtx_amtpay!!.error = "பால் தொகை பூஜ்யமாக இருக்க முடியாது..!!!"
                    edtx_amtpay!!.requestFocus()
                    return@setOnClickListener
                }
                if (edtx_amtpay!!.text.toString().trim { it <= ' ' }.length == 0) {
                    edtx_amtpay!!.error = "பால் தொகை தொகை தேர்ந்தெடுக்கவும்"
                    edtx_amtpay!!.requestFocus()
                    return@setOnClickListener
                }
                val builder = AlertDialog.Builder(this)
                builder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?")
                builder.setCancelable(false)
                builder.setPositiveButton("ஆம்") { dialog, which ->
                    val values = ContentValues()
                    if (edtx_amtpay!!.text.toString().trim { it <= ' ' } != "") {
                        values.put(" paidamt", edtx_amtpay!!.text.toString().trim { it <= ' ' })
                    }
                    if (edtx_dt!!.text.toString().trim { it <= ' ' } != "") {
                        // Splits the field's day-month-year so it can be stored back as
                        // year-month-day.
                        val dateParts = edtx_dt!!.text.toString().trim { it <= ' ' }.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                        // stored as year-month-day from the entered day-month-year
                        values.put("date", dateParts[2] + "-" + dateParts[1] + "-" + dateParts[0])
                    }


                    if (edts_byteArray != null) {
                        values.put("inimage", edts_byteArray)
                    } else {
                        values.put("inimage", emptyArray)
                    }

                    milkdb!!.update("sel_payment", values, "id='$id'", null)
                    val toast = Toast.makeText(this@Selviewpaymentnew, "பால் தொகை திருத்தப்பட்டது", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    edtx_dt!!.setText("")
                    edtx_amtpay!!.setText("")
                    get_values()
                    diaEdtPayment.dismiss()
                }
                builder.setNegativeButton("இல்லை") { di, which ->
                    di.dismiss()
                    diaEdtPayment.dismiss()
                }

                builder.create()
                builder.show()
            } else {

                edtx_dt!!.error = "பால் தொகை தேதி தேர்ந்தெடுக்கவும்"
                edtx_dt!!.requestFocus()
                val toast = Toast.makeText(this@Selviewpaymentnew, "பால் தொகை தேதி தேர்ந்தெடுக்கவும்", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }

        diaEdtPayment.show()
    }

    /**
     * Opens a date picker on today. The chosen date goes into edtx_dt as day-month-year with
     * zero-padded day and month. The padded parts are kept in pystr_* for addpayment, while mday,
     * mmonth and myear keep the raw values, with the month still zero-based.
     */
    fun datepic() {
        calendar = Calendar.getInstance()
        day = calendar!!.get(Calendar.DAY_OF_MONTH)
        month = calendar!!.get(Calendar.MONTH)
        year = calendar!!.get(Calendar.YEAR)
        datePickerDialog = DatePickerDialog(this@Selviewpaymentnew,
                DatePickerDialog.OnDateSetListener { view, startYear, monthOfYear, dayOfMonth ->
                    var day = dayOfMonth.toString()
                    // DatePicker months are zero-based, so index 2 becomes "3" and then "03"; day
                    // 5 becomes "05".
                    var month = (monthOfYear + 1).toString()
                    if (day.length == 1) {
                        day = "0$day"
                    }
                    if (month.length == 1) {
                        month = "0$month"
                    }
                    mday = dayOfMonth
                    mmonth = monthOfYear
                    myear = startYear
                    pystr_day = day
                    pystr_month = month
                    pystr_year = "" + startYear
                    edtx_dt!!.setText("$day-$month-$startYear")
                }, year, month, day)
        val c = Calendar.getInstance()
        // The maximum date is the last second of today, so today stays selectable and later days
        // are blocked.
        c.set(Calendar.HOUR_OF_DAY, 23)
        c.set(Calendar.MINUTE, 59)
        c.set(Calendar.SECOND, 59)
        datePickerDialog!!.datePicker.maxDate = c.timeInMillis
        datePickerDialog!!.show()
    }

    /**
     * Brings the add button back only when it sits fully hidden, offset by its height plus bottom
     * margin; height 56 and margin 16 give 72. Any other offset, such as one mid-animation, is
     * left alone.
     */
    fun slideInFab(mFab: FloatingActionButton?) {

        val params = mFab!!.layoutParams as ViewGroup.MarginLayoutParams
        val h = (mFab.height + params.bottomMargin).toFloat()

        // Exact float comparison: the button must sit at exactly the offset slideOutFab animates
        // to.
        if (mFab.translationY == h) {
            mFab.show()
            mFab.animate()
                    .setStartDelay(0L)
                    .setDuration(200L)
                    .setInterpolator(FastOutLinearInInterpolator())
                    .translationY(0f)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    .start()
        }
    }

    /**
     * Slides the add button down by its height plus bottom margin and hides it when the animation
     * ends. It acts only from the resting offset 0, so repeated scroll events do not restart it.
     */
    fun slideOutFab(mFab: FloatingActionButton?) {

        val params = mFab!!.layoutParams as ViewGroup.MarginLayoutParams
        val h = (mFab.height + params.bottomMargin).toFloat()

        if (mFab.translationY == 0f) {
            mFab.animate()
                    .setStartDelay(0L)
                    .setDuration(200L)
                    .setInterpolator(FastOutLinearInInterpolator())
                    .translationY(h)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            mFab.hide()
                        }
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                    .start()
        }
    }

    /**
     * Only crop results are handled. A successful crop gets a file name carrying the current time
     * in seconds, such as user_upload_image_<seconds>.jpg. The cropped file is copied into app
     * storage under that name, then shrunk and rotated in place by imageCompress.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                file_name = ""
                file_name = "user_upload_image_" + System.currentTimeMillis() / 1000 + ".jpg"
                // savefile must finish first, because imageCompress reads the file at
                // getFilename(), the path savefile writes.
                savefile(resultUri)
                imageCompress(getFilename())
            }
        }
    }

    /**
     * Copies the file behind sourceuri's path into filesDir/Brinoria/Maadu/file_name in 1024-byte
     * chunks, overwriting any file of that name. IO errors are only printed, leaving whatever was
     * written so far.
     */
    private fun savefile(sourceuri: Uri) {
        var source: BufferedInputStream? = null
        var destination: BufferedOutputStream? = null
        try {
            val filename = sourceuri.path
            val imageDir = File(filesDir.toString() + "/" + "/Brinoria/Maadu/")
            imageDir.mkdirs()
            val destinationPath = File(imageDir, file_name).absolutePath
            source = BufferedInputStream(FileInputStream(filename))
            destination = BufferedOutputStream(FileOutputStream(destinationPath, false))
            val buf = ByteArray(1024)
            // read returns -1 at end of stream, which ends the loop; each pass writes only the len
            // bytes actually read.
            var len = source.read(buf)
            while (len != -1) {
                destination.write(buf, 0, len)
                len = source.read(buf)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                source?.close()
                destination?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }

        }
    }

    /**
     * Shrinks and re-encodes the image at uri on a background thread, then hands control back
     * through handler to show the result and store its bytes. The image is fitted within 612 by
     * 816 with its aspect ratio kept, rotated by its EXIF orientation, and rewritten as JPEG
     * quality 80 to the same path.
     */
    private fun imageCompress(uri: String) {

        // The handler is bound to the looper of the calling thread, the main thread when called
        // from onActivityResult, so handleMessage can touch views. The Runnable runs inline, not
        // posted.
        var handler = object : Handler(Looper.myLooper()!!) {

            override fun handleMessage(msg: Message) {
                Runnable {

                    if (msg.what == 0) {
                            val imgFile = File(filesDir.toString() + "/" + "/Brinoria/Maadu/" + file_name)
                            val myBitmap = BitmapFactory.decodeFile(imgFile.path)
                            img_Photo!!.visibility = View.VISIBLE
                            img_Photo!!.setImageBitmap(myBitmap)
                            // strImg1 gets the Base64 text and edts_byteArray the WEBP bytes,
                            // which the next save writes to inimage.
                            strImg1 = getStringImage(myBitmap)!!
                            bitmaptoblop(myBitmap)
                    }
                }.run()
            }
        }

        Thread(Runnable {
            val filePath1 = getRealPathFromURI(uri)!!
            val options1 = BitmapFactory.Options()
            // With inJustDecodeBounds set, only the dimensions are read into options1; no pixels
            // are decoded, so bmp is null here.
            options1.inJustDecodeBounds = true
            var scaledBitmap: Bitmap? = null
            var imgRatio1: Float? = null
            var bmp = BitmapFactory.decodeFile(filePath1, options1)

            var actualHeight1 = options1.outHeight
            var actualWidth1 = options1.outWidth

            imgRatio1 = actualWidth1.toFloat() / actualHeight1
            val maxRatio1 = 612.0f / 816.0f

            // Example: 4000 wide by 3000 high has ratio 1.33, above 0.75, so height becomes
            // 612/4000*3000 = 459 and width 612. 1000 by 4000 has ratio 0.25, so width becomes
            // 816/4000*1000 = 204 and height 816. 3000 by 4000 matches 0.75 exactly and becomes
            // 612 by 816. Images within both limits keep their size.
            if (actualHeight1 > 816.0f || actualWidth1 > 612.0f) {
                if (imgRatio1 < maxRatio1) {
                    actualWidth1 = (816f / actualHeight1 * actualWidth1).toInt()
                    actualHeight1 = 816
                } else if (imgRatio1 > maxRatio1) {
                    actualHeight1 = (612f / actualWidth1 * actualHeight1).toInt()
                    actualWidth1 = 612
                } else {
                    actualHeight1 = 816
                    actualWidth1 = 612
                }
            }

            // utils computes the sample size from the original bounds and the target size; the
            // real decode follows with inJustDecodeBounds off.
            options1.inSampleSize = utils!!.calculateInSampleSize(options1, actualWidth1, actualHeight1)
            options1.inJustDecodeBounds = false
            options1.inDither = false
            options1.inTempStorage = ByteArray(16 * 1024)

            try {
                bmp = BitmapFactory.decodeFile(filePath1, options1)
            } catch (exception: OutOfMemoryError) {
                exception.printStackTrace()
            }

            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth1, actualHeight1, Bitmap.Config.ARGB_8888)
            } catch (exception: OutOfMemoryError) {
                exception.printStackTrace()
            }

            // After the full decode, options1 holds the decoded bitmap's size, so these factors
            // scale it onto the target size about the target's centre.
            val ratioX1 = actualWidth1 / options1.outWidth.toFloat()
            val ratioY1 = actualHeight1 / options1.outHeight.toFloat()
            val middleX1 = actualWidth1 / 2.0f
            val middleY1 = actualHeight1 / 2.0f

            val scaleMatrix1 = Matrix()
            scaleMatrix1.setScale(ratioX1, ratioY1, middleX1, middleY1)

            val canvas1 = Canvas(scaledBitmap!!)
            canvas1.setMatrix(scaleMatrix1)
            // Drawing at the centre minus half the bitmap's size, under a matrix scaled about that
            // centre, makes the decoded bitmap cover scaledBitmap.
            canvas1.drawBitmap(bmp, middleX1 - bmp.width / 2, middleY1 - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
            var bmp12: Bitmap? = scaledBitmap

            try {
                val exif = ExifInterface(filePath1)
                // EXIF orientations 6, 3 and 8 mean the image must turn 90, 180 and 270 degrees.
                // Any other value leaves the matrix as identity and the copy unrotated.
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                Log.d("EXIF", "Exif: $orientation")

                val matrix = Matrix()
                if (orientation == 6) {
                    matrix.postRotate(90f)
                    Log.d("EXIF", "Exif: $orientation")
                } else if (orientation == 3) {
                    matrix.postRotate(180f)
                    Log.d("EXIF", "Exif: $orientation")
                } else if (orientation == 8) {
                    matrix.postRotate(270f)
                    Log.d("EXIF", "Exif: $orientation")
                }
                // createBitmap with the matrix returns a rotated copy. For 90 or 270 degrees width
                // and height swap, so 612 by 816 becomes 816 by 612.
                bmp12 = Bitmap.createBitmap(scaledBitmap!!, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Writes back to getFilename(), the same file the bitmap was read from.
            val strMyImagePath = getFilename()

            try {
                val out = FileOutputStream(strMyImagePath)
                bmp12!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
                out.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            // Message code 0 is the only one the handler acts on.
            val message = Message()
            message.what = 0
            handler.sendMessage(message)
        }).start()
    }

    /**
     * Encodes bmp as WEBP at quality 100 and returns it as Base64. With the DEFAULT flags the text
     * is wrapped with line breaks.
     */
    fun getStringImage(bmp: Bitmap): String? {
        val baos = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.WEBP, 100, baos)
        val imageBytes = baos.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    /**
     * Creates filesDir/Brinoria/Maadu if needed and returns the full path of file_name inside it,
     * the same folder savefile writes to.
     */
    fun getFilename(): String {
        val file = File(filesDir.path, "Brinoria/Maadu/")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath + "/" + file_name
    }

    /**
     * If the resolver returns no cursor, the Uri's own path is used; otherwise the first row's
     * MediaStore DATA column is read.
     */
    fun getRealPathFromURI(contentURI: String): String? {
        val contentUri = Uri.parse(contentURI)
        val cursor = contentResolver.query(contentUri, null, null, null, null)
        return if (cursor == null) {
            contentUri.path
        } else {
            cursor.moveToFirst()
            val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            cursor.getString(index)
        }
    }

    /**
     * Asks a system crop activity for a scaled crop of picUri, written to a fixed file under
     * external storage, with request code PIC_CROP. If no crop activity exists, a toast is shown
     * instead.
     */
    private fun performCrop1(picUri: Uri) {
        try {

            val cropIntent = Intent("com.android.camera.action.CROP")
            // indicate image type and Uri
            cropIntent.setDataAndType(picUri, "image/*")
            // set crop properties here
            var path = Environment.getExternalStorageDirectory().absolutePath + "/Brinoria/uzhavan madu/cow management/phots/UserPhoto.jpg"
            cropIntent.putExtra("crop", "true")
            cropIntent.putExtra("scale", true)
            cropIntent.putExtra("circleCrop", "")
            cropIntent.putExtra("return-data", false)
            fil = File(path)

            cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(File(fil!!.path)))
            startActivityForResult(cropIntent, PIC_CROP)
        } catch (anfe: ActivityNotFoundException) {
            // display an error message
            val errorMessage = "Whoops - your device doesn't support the crop action!"
            val toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    /**
     * Stores bm in edts_byteArray as WEBP bytes at quality 100. The file on disk is JPEG, but the
     * stored blob is WEBP.
     */
    fun bitmaptoblop(bm :Bitmap?)
    {
        val baos = ByteArrayOutputStream()
        bm!!.compress(Bitmap.CompressFormat.WEBP,100,baos)
         edts_byteArray = baos.toByteArray()
    }

    /**
     * Menu of four image actions, each row tagged with its index: 0 views edt_bm, 1 and 2 call the
     * camera and gallery permission helpers, and 3 removes the image. Removal resets the photo
     * view, flip and edts_byteArray, so the next save stores no image.
     */
    fun reselectimg() {
        val options = arrayOf<CharSequence>("படத்தை பார்க்க", // 0
                "புகைப்படத்தை எடுக்க", // 1
                "புகைப்படத்தை தேர்வு செய்யவும்", // 2
                "புகைப்படத்தை நீக்க")//3

        val dialog = Dialog(this@Selviewpaymentnew, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)

        dialog.setContentView(R.layout.alert_dialog_recipt)

        val ll_view = dialog.findViewById<View>(R.id.linear_lay) as LinearLayout

        for (i in options.indices) {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val mLinearView = inflater.inflate(R.layout.layout_view, null)

            val mText = mLinearView.findViewById<View>(R.id.textview) as TextView

            mText.text = options[i].toString()

            mText.tag = i

            mText.setOnClickListener(View.OnClickListener { v ->


                if (v.tag as Int == 0) {

                    imgviewdia()
                    dialog.dismiss()
                } else if (v.tag as Int == 1) {

                    cameraPermissionFun()
                    dialog.dismiss()
                } else if (v.tag as Int == 2) {

                    GalleryPermissionFun()
                    dialog.dismiss()

                }
                else if (v.tag as Int == 3) {

                    img_Photo!!.setImageResource(R.drawable.picimage)
                    flip = 0
                    edts_byteArray = null
                    dialog.dismiss()

                }



            })
            ll_view.addView(mLinearView)

        }

        dialog.show()
    }

    /**
     * Full-screen viewer for edt_bm, which callers decode just before calling.
     * Main_milk.load_addFromMain runs for the dialog's ads_d layout on open and for add again on
     * dismiss.
     */
    fun imgviewdia() {
        val idialog = Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen)
        idialog.setContentView(R.layout.viewimagenew)
        val ln_card = idialog.findViewById<View>(R.id.ads_d) as LinearLayout
        Main_milk.load_addFromMain(this, ln_card)
        val img_vimg = idialog.findViewById<View>(R.id.img_zview) as TouchImageView
        val img_vimgback = idialog.findViewById<View>(R.id.img_vimgback) as ImageView
        img_vimgback.setOnClickListener { idialog.dismiss() }

        img_vimg.setImageBitmap(edt_bm)
        idialog.setOnDismissListener { Main_milk.load_addFromMain(this, add) }
        idialog.show()
    }

    /**
     * Two-option chooser, with rows tagged 0 and 1, leading to the camera or the gallery
     * permission helper.
     */
    private fun selectImage() {
        val items = arrayOf<CharSequence>("புகைப்படத்தை எடுக்கவும்", "கேலரியில் இருந்து தேர்வு செய்யவும்")
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.alert_dialog_recipt)

        val ln = dialog.findViewById<View>(R.id.linear_lay) as LinearLayout
        for (i in 0..1) {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rowView = inflater.inflate(R.layout.layout_view, null)
            val item = rowView!!.findViewById<View>(R.id.textview) as TextView
            item.text = items[i]
            item.tag = i
            item.setOnClickListener { v ->
                if (v.tag as Int == 0) {
                    cameraPermissionFun()
                    dialog.dismiss()
                } else if (v.tag as Int == 1) {
                    GalleryPermissionFun()
                    dialog.dismiss()
                }
            }
            ln.addView(rowView)
        }
        dialog.show()

    }

    /**
     * Opens the system picker for images in external media storage; the answer comes back with
     * request code SELECT_FILE.
     */
    private fun galleryIntent() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, SELECT_FILE)
    }

    private fun cameraIntent() {
        try {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val root = Environment.getExternalStorageDirectory().absolutePath
            val picturePath = "$root/Brinoria/vivasayam/milkmanagement/phots/UserPhoto1.jpg"
            uri = Uri.fromFile(File(picturePath))
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            startActivityForResult(cameraIntent, REQUEST_CAMERA)
        } catch (anfe: ActivityNotFoundException) {
            val errorMessage = "Whoops - your device doesn't support capturing images!"
            val toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    fun GalleryPermissionFun() {
    }

    fun cameraPermissionFun() {
    }

    /**
     * Builds a dialog with no title bar on the given context and runs block on it, so the caller
     * can set its content and show it.
     */
    private fun lancer(context: Context, block: Dialog.() -> Unit): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.block()
        return dialog
    }

    /**
     * Shows message in a toast centred on the screen, for duration (Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG).
     */
    private fun customToast(message: String, duration: Int) {
        val toast = Toast.makeText(this@Selviewpaymentnew, message, duration)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Adapter over parallel lists; index i in each list must describe the same payment row.
     */
    // Row adapter for the payment list: builds each row and wires its edit, delete, paid and attachment actions.
    inner class ViewpayListAdapter(
        var context: Context,
        var alst_id: ArrayList<Int>,
        var alst_date: ArrayList<String>,
        var alst_paidamt: ArrayList<String>,
        var alst_blob: ArrayList<ByteArray?>
    ) : BaseAdapter() {
        /**
         * The adapter keeps its own reference; getView sets it to the companion database on each
         * call.
         */
        var milkdb: SQLiteDatabase? = null
        var c2: Cursor? = null
        var c3: Cursor? = null
        var c4: Cursor? = null
        var inflater: LayoutInflater? = null
        var cb_single: CheckBox? = null
        /**
         * Position of the row most recently built by getView.
         */
        var pos: Int = 0
        var edit_array: ByteArray? = null
        /**
         * Number of rows refreshlist loaded, at most 10.
         */
        var _count = 0
        var sumamt: Double? = null
        /**
         * refreshlist formats amounts with this adapter field, which getView creates with the same
         * pattern as the activity's.
         */
        var format: DecimalFormat? = null

        /**
         * Resizes the shared checkBoxState to the row count, so every new adapter starts with
         * nothing checked.
         */
        init {
            checkBoxState = BooleanArray(this.alst_id.size)
        }

        override fun getCount(): Int {
            return alst_id.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Inflates a fresh row on each call and ignores convertView, so each row view gets new
         * listeners every time it is drawn. It also re-points the shared btn_delete listener at
         * this adapter's alst_checkid.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val customView = inflater!!.inflate(R.layout.viewpayadapternew, null)
            format = DecimalFormat("##########")
            format!!.setMaximumFractionDigits(2)
            val name = "cow management"
            milkdb = Selviewpaymentnew.milkdb
            val txt_no = customView.findViewById<View>(R.id.txt_no) as TextView
            val txt_date = customView.findViewById<View>(R.id.txt_date) as TextView
            val txt_paid = customView.findViewById<View>(R.id.txt_paid) as TextView
            cb_single = customView.findViewById<View>(R.id.cb_single) as CheckBox
            val txt_clientname = customView.findViewById<TextView>(R.id.txt_clientname)
            val lin_clientname = customView.findViewById<LinearLayout>(R.id.lin_clientname)
            val img_edit = customView.findViewById<View>(R.id.img_edit) as ImageView
            val img_delete = customView.findViewById<View>(R.id.img_delete) as ImageView
            val img_paid = customView.findViewById<View>(R.id.img_paid) as ImageView
            val attacht_icon = customView.findViewById<View>(R.id.attacht_icon) as ImageView
            // In all-clients mode each row shows its client's name, found by going from payment id
            // to cid to sel_client. Per-client rows hide the name.
            if (strclient.equals("அனைத்தும்")) {
                lin_clientname.setVisibility(View.VISIBLE)
                val paymentCursor = milkdb!!.rawQuery("select cid from sel_payment where id='" + alst_id[position] + "'", null)
                if (paymentCursor.getCount() != 0) {
                    paymentCursor.moveToFirst()
                    val clientId: Int = paymentCursor.getInt(paymentCursor.getColumnIndexOrThrow("cid"))
                    val nameCursor = milkdb!!.rawQuery("select name from sel_client where id='" + clientId + "'", null)
                    if (nameCursor.getCount() != 0) {
                        nameCursor.moveToFirst()
                        var name = nameCursor.getString(nameCursor.getColumnIndexOrThrow("name"))
                        txt_clientname.setText(name)
                    }
                }
            } else {
                lin_clientname.setVisibility(View.GONE)
            }
            // Tags hold the list position, not the payment id; handlers map a position back
            // through alst_id.
            img_delete.setTag(position)
            img_edit.setTag(position)
            img_paid.setTag(position)
            attacht_icon.setTag(position)
            cb_single!!.tag = position
            edit_array = alst_blob[position]
            run {
                val message = "image upload : " + alst_blob[position].toString()
                System.out.println(message)
                // A null or empty blob means there is no attachment, and the row shows the
                // qiznone placeholder instead.
                if (alst_blob[position]?.isNotEmpty() == true) {
                    var bm: Bitmap? = BitmapFactory.decodeByteArray(alst_blob[position], 0, alst_blob[position]!!.size)
                    attacht_icon.setVisibility(View.VISIBLE)
                    attacht_icon.setImageBitmap(bm)
                } else {
                    attacht_icon.setImageResource(R.drawable.qiznone)
                }
            }
            pos = position
            txt_no.setText("எண். " + (position + 1))
            txt_date.setText(alst_date.get(position))
            txt_paid.setText(currency + alst_paidamt.get(position))
            // The paid icon only shows a fixed centred toast.
            img_paid.setOnClickListener {
                val toast: Toast = Toast.makeText(
                    context,
                    "\u0b9a\u0bc6\u0bb2\u0bc1\u0ba4\u0bcd\u0ba4\u0bbf\u0baf \u0ba4\u0bc6\u0bbe\u0b95\u0bc8",
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            // The saved state is applied before the listener is attached, so restoring it does not
            // add the id to alst_checkid again.
            cb_single!!.isChecked = checkBoxState[cb_single!!.tag as Int]
            // Ticking records the state and the payment id. When every loaded row is ticked,
            // cb_all is checked, and its listener rebuilds alst_checkid from all ids.
            cb_single!!.setOnCheckedChangeListener { buttonView, isChecked ->
                val rowPosition: Int = buttonView.tag.toString().toInt()
                if (isChecked) {
                    checkBoxState[rowPosition] = true
                    alst_checkid!!.add(alst_id[rowPosition])
                    btn_delete!!.visibility = View.VISIBLE
                    if (this.alst_id.size == alst_checkid!!.size) {
                        cb_all!!.isChecked = true
                    }
                } else {
                    // uncheckedByCode is set to 1 just before cb_all is cleared from code, and to 0 when cb_all
                    // was already clear.
                    if (cb_all!!.isChecked) {
                        uncheckedByCode = 1
                        cb_all!!.isChecked = false
                    } else {
                        uncheckedByCode = 0
                    }
                    checkBoxState[rowPosition] = false
                    alst_checkid!!.remove(alst_id[rowPosition])
                    if (alst_checkid!!.size >= 1) {
                        btn_delete!!.visibility = View.VISIBLE
                    } else {
                        btn_delete!!.visibility = View.GONE
                    }
                }
            }
            // Deletes every checked payment after confirmation.
            btn_delete!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?")
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "ஆம்"
                    ) { dialog, id ->
                        for (checkid in alst_checkid!!) {
                            milkdb!!.execSQL("delete from sel_payment where id='" + checkid + "'")
                        }
                        alst_checkid!!.clear()
                        btn_delete!!.visibility = View.GONE
                        // When cb_all is checked, uncheckedByCode 1 makes its listener skip the
                        // loop and reset the flag as the box is cleared. When cb_all is already
                        // clear, setting it false changes nothing and fires no listener, so 0 is
                        // kept.
                        uncheckedByCode = if (cb_all!!.isChecked) 1 else 0
                        cb_all!!.isChecked = false
                        refreshlist()
                        dialog.dismiss()
                    }
                    builder.setNegativeButton(
                        "இல்லை"
                    ) { dialog, id -> dialog.dismiss() }
                    builder.show()
                }
            })

            // Deletes the single payment alst_id[posi] after confirmation, then reloads the list
            // and totals.
            img_delete.setOnClickListener { v ->
                val posi: Int = v.tag as Int
                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?")
                builder.setCancelable(false)
                builder.setPositiveButton(
                    "ஆம்"
                ) { dialog, id ->
                    milkdb!!.execSQL("delete from sel_payment where id='" + alst_id[posi] + "'")
                    val toast: Toast = Toast.makeText(context, " பால் தொகை விவரங்கள் வெற்றிகரமாக நீக்கப்பட்டன", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    btn_delete!!.visibility = View.GONE
                    uncheckedByCode = if (cb_all!!.isChecked) 1 else 0
                    cb_all!!.isChecked = false
                    refreshlist()
                    dialog.dismiss()
                }
                builder.setNegativeButton(
                    "இல்லை"
                ) { dialog, id -> dialog.dismiss() }
                builder.create()
                builder.show()
            }
            // Chooses the all-clients or single-client edit dialog by the current spinner label;
            // st is the list position.
            img_edit.setOnClickListener { v ->
                val st: Int = v.tag as Int
                System.out.println("summa print")
                if (strclient.equals("அனைத்தும்")) {
                    editbuypaydiaall(st)
                } else {
                    editbuypaydia(st)
                }
            }
            // Reads the stored blob for this row's payment and opens the viewer only when it
            // decodes to a bitmap.
            attacht_icon.setOnClickListener { v ->
                v.getTag().toString()
                val c4 = milkdb!!.rawQuery("select * from sel_payment where id='" + alst_id[v.getTag() as Int] + "'", null)
                if (c4.getCount() != 0) {
                    c4.moveToFirst()
                    val inimg = c4.getBlob(c4.getColumnIndexOrThrow("inimage"))
                    if (inimg != null) {
                        edt_bm = BitmapFactory.decodeByteArray(inimg, 0, inimg.size)
                        if (edt_bm != null) {
                            imgviewdia()
                        } else {
                            val toast: Toast =
                                Toast.makeText(this@Selviewpaymentnew, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    } else {
                        val toast: Toast =
                            Toast.makeText(this@Selviewpaymentnew, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                }
            }
            return customView
        }

        /**
         * Reloads up to 10 payments for the current choice, in the saved sort order, into the
         * adapter's lists. It recomputes the due amount, clears the selection and redraws. Because
         * these lists are the activity's own objects, both stay in step.
         */
        fun refreshlist() {
            btn_delete!!.visibility=View.GONE
            alst_id.clear()
            alst_date.clear()
            alst_paidamt.clear()
            alst_blob.clear()
            val sort: String? = sp.getString(this@Selviewpaymentnew, "sort")
            val cursor: Cursor
              if (strclient=="அனைத்தும்"){
                  settotalall()
                  cursor = when (sort) {
                      "0" -> milkdb!!.rawQuery("select * from sel_payment order by date desc", null)
                      "1" -> milkdb!!.rawQuery("select * from sel_payment order by date asc", null)
                      "2" -> milkdb!!.rawQuery("select * from sel_payment order by paidamt desc", null)
                      "3" -> milkdb!!.rawQuery("select * from sel_payment order by paidamt asc", null)
                      else -> milkdb!!.rawQuery("select * from sel_payment order by date desc", null)
                  }
              }else{
                  settotal()
                  cursor = when (sort) {
                      "0" -> milkdb!!.rawQuery("select * from sel_payment where cid = '" + selectedclientid + "' order by date desc", null)
                      "1" -> milkdb!!.rawQuery("select * from sel_payment where cid = '" + selectedclientid + "' order by date asc", null)
                      "2" -> milkdb!!.rawQuery("select * from sel_payment where cid = '" + selectedclientid + "' order by paidamt desc", null)
                      "3" -> milkdb!!.rawQuery("select * from sel_payment where cid = '" + selectedclientid + "' order by paidamt asc", null)
                      else -> milkdb!!.rawQuery("select * from sel_payment where cid = '" + selectedclientid + "' order by date desc", null)
                  }
              }

            if (cursor.count != 0) {
                // Only the first 10 rows are loaded
                _count = if (cursor.count > 10) 10 else cursor.count
                for (i in 0 until _count) {
                    cursor.moveToPosition(i)
                    alst_id.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")))
                    cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    cursor.getString(cursor.getColumnIndexOrThrow("date"))
                    // The stored date parts are shown in reverse order
                    val date = cursor.getString(cursor.getColumnIndexOrThrow("date")).split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    alst_date.add(date[2] + "-" + date[1] + "-" + date[0])
                    alst_paidamt.add(format!!.format(cursor.getDouble(cursor.getColumnIndexOrThrow("paidamt"))))
                    alst_blob.add(cursor.getBlob(cursor.getColumnIndexOrThrow("inimage")))

                }
            } else {
                // With no payments, a non-empty sel_addmilk hides only lin and still refreshes
                // totals; otherwise lin is hidden without refreshing totals.
                if (milkdb!!.rawQuery("select * from sel_addmilk", null).count != 0) {
                    lin!!.visibility = View.GONE
                    card_view1!!.visibility = View.VISIBLE

                    if (strclient=="அனைத்தும்"){
                    settotalall()
                    }else{
                    settotal()
                    }
                } else {
                   lin.visibility = View.GONE
                    card_view1!!.visibility = View.VISIBLE
                }
            }

            // getView indexes checkBoxState by position, so it is resized to the new row count
            // before the redraw.
            checkBoxState = BooleanArray(alst_id.size)
            alst_checkid!!.clear()
            notifyDataSetChanged()
        }

         /**
          * List-mode edit dialog for any client. ps is the list position, and the payment id is
          * alst_id[ps]. Closing the dialog in any way calls refreshlist.
          */
         fun editbuypaydiaall(ps: Int) {
             val dia = Dialog(context)
             dia.requestWindowFeature(Window.FEATURE_NO_TITLE)
             dia.setContentView(R.layout.seladdpaymentnew)
             dia.window!!.attributes.windowAnimations = R.style.DialogAnimation
             dia.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
             btn_cancel = dia.findViewById<View>(R.id.btn_cancel) as Button
             btn_ok = dia.findViewById<View>(R.id.btn_ok) as Button
             edtx_dt = dia.findViewById<View>(R.id.edtx_dt) as EditText
             edtx_amtpay = dia.findViewById<View>(R.id.edtx_amtpay) as EditText
             val txt=dia.findViewById<TextView>(R.id.intimate_text);
             val img_close=dia.findViewById<ImageView>(R.id.img_close);
             val txt_clientname=dia.findViewById<TextView>(R.id.txt_clientname);
             txt.setText("பால் தொகை திருத்த")
             img_close.setOnClickListener {
                 dia.dismiss()
             }
             img_Photo = dia.findViewById<ImageView>(R.id.img_photo)
             img_Photo!!.setOnClickListener {
                 try {
                     strImg1 = ""
                     CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).start(this@Selviewpaymentnew)
                 } catch (e: ActivityNotFoundException) {
                     e.printStackTrace()
                     println("====crop error " + e.message)
                 }
             }


             btn_cancel!!.setOnClickListener {
                 edtx_dt!!.setText("")
                 edtx_amtpay!!.setText("")
                 edtx_dt!!.error = null
                 edtx_amtpay!!.error = null
             }
             edtx_dt!!.setOnClickListener {
                 datepic()
                 edtx_dt!!.error=null

             }
             // c2 here is the companion cursor, reassigned to the one payment row being edited.
             c2 = milkdb!!.rawQuery("select * from sel_payment where id ='" + alst_id[ps] + "'", null)
             if (c2!!.count != 0) {
                 c2!!.moveToFirst()
                 val cid=c2!!.getInt(c2!!.getColumnIndexOrThrow("cid"));
                 val sql = "select name from sel_client where id='${cid}'"
                 val c=milkdb!!.rawQuery(sql,null);
                 if(c!!.count!=0){
                     c.moveToFirst();
                     val name=c.getString(c.getColumnIndexOrThrow("name"));
                     txt_clientname.text=name;
                 }
                 c2!!.getString(c2!!.getColumnIndexOrThrow("date"))
                 val date = c2!!.getString(c2!!.getColumnIndexOrThrow("date")).split("-".toRegex()).dropLastWhile { it.isEmpty() }
                         .toTypedArray()
                 edtx_dt!!.setText(date[2] + "-" + date[1] + "-" + date[0])
                 edtx_amtpay!!.setText(format!!.format(c2!!.getDouble(c2!!.getColumnIndexOrThrow("paidamt"))))
                 edts_byteArray = c2!!.getBlob(c2!!.getColumnIndexOrThrow("inimage"));

                 if (edts_byteArray != null && edts_byteArray!!.size != 0) {
                     edt_bm = BitmapFactory.decodeByteArray(edts_byteArray, 0, edts_byteArray!!.size)
                     img_Photo!!.setImageBitmap(edt_bm)
                 }else{
                     img_Photo!!.setImageResource(R.drawable.picimage)
                 }
             }

             // Only emptiness is checked here, without trimming and without a zero test, and no
             // confirmation is asked.
             btn_ok!!.setOnClickListener {
                 if (edtx_dt!!.text.toString() == "") {
                     edtx_dt!!.error = "தேதியை தேர்வு செய்யவும்"

                 } else {
                     if (edtx_amtpay!!.text.toString() == "") {
                         edtx_amtpay!!.error = "தங்களின் மொத்த தொகையை உள்ளிடவும்"
                         edtx_amtpay!!.requestFocus()

                     } else {
                         edtx_amtpay!!.error = null
                         val contentValues = ContentValues()
                         // The field text is day-month-year; its parts are reversed into the
                         // stored year-month-day.
                         val selectedDate = edtx_dt!!.text.toString().split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                         contentValues.put("date", selectedDate[2] + "-" + selectedDate[1] + "-" + selectedDate[0])
                         contentValues.put("paidamt", edtx_amtpay!!.text.toString())
                         // cid is copied unchanged from the loaded row, so this edit keeps the
                         // payment with the same client.
                         if (c2!!.moveToFirst()) contentValues.put("cid", c2!!.getInt(c2!!.getColumnIndexOrThrow("cid")))

                         // With no image bytes the column is written as null rather than left alone.
                         var values: ByteArray? = null
                         if (edts_byteArray != null) {

                             values = edts_byteArray

                         } else {

                             values = null;
                         }

                         contentValues.put("inimage", values)
                         milkdb!!.update("sel_payment", contentValues, "id ='" + alst_id[ps] + "'", null)
                         customToast("திருத்தப்பட்டது", Toast.LENGTH_LONG)

                         dia!!.dismiss()
                     }
                 }
             }
             dia.show()
             // refreshlist reloads rows and totals after a save or a cancel.
             dia.setOnDismissListener {
                 refreshlist()
             }

         }

        // Validates the edited payment fields and, once confirmed, saves them to sel_payment.
        private fun confirmPaymentEdit(
            activity: Selviewpaymentnew,
            adapter: ViewpayListAdapter,
            position: Int,
            diaEdtpayment: Dialog,
        ) {
            // Same checks as the other edit dialogs: date present, amount not exactly "0", amount
            // not empty.
            if (activity.edtx_dt!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                if (activity.edtx_amtpay!!.text.toString().trim { it <= ' ' } == "0") {
                    activity.edtx_amtpay!!.error = "பால் தொகை பூஜ்யமாக இருக்க முடியாது..!!!"
                    activity.edtx_amtpay!!.requestFocus()
                } else if (activity.edtx_amtpay!!.text.toString().trim { it <= ' ' }.isEmpty()) {
                    activity.edtx_amtpay!!.error = "பால் தொகை தேர்ந்தெடுக்கவும்"
                    activity.edtx_amtpay!!.requestFocus()
                } else {
                    val bu = AlertDialog.Builder(activity)
                    bu.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?")
                    bu.setCancelable(false)
                    bu.setPositiveButton(
                        "ஆம்"
                    ) { _: DialogInterface?, _: Int ->
                        val updatebuypay = ContentValues()
                        if (activity.edtx_amtpay!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                            updatebuypay.put(" paidamt", activity.edtx_amtpay!!.text.toString().trim { it <= ' ' })
                        }
                        if (activity.edtx_dt!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                            val dta10 = activity.edtx_dt!!.text.toString().trim { it <= ' ' }
                            val dts = dta10.split("\\-".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            updatebuypay.put("date", dts[2] + "-" + dts[1] + "-" + dts[0])
                        }
                        // Writes the loaded or newly cropped bytes, or emptyArray when there are
                        // none.
                        updatebuypay.put(
                            "inimage",
                            if (activity.edts_byteArray != null) activity.edts_byteArray else activity.emptyArray
                        )
                        // The row is addressed through the adapter's alst_id, from list position
                        // to payment id.
                        adapter.milkdb!!.update(
                            "sel_payment",
                            updatebuypay,
                            "id='" + adapter.alst_id[position] + "'",
                            null
                        )
                        val mt = Toast.makeText(activity, "பால் தொகை திருத்தப்பட்டது", Toast.LENGTH_SHORT)
                        mt.setGravity(Gravity.CENTER, 0, 0)
                        mt.show()
                        activity.edtx_dt!!.setText("")
                        activity.edtx_amtpay!!.setText("")
                        adapter.refreshlist()
                        diaEdtpayment.dismiss()
                    }
                    bu.setNegativeButton(
                        "இல்லை"
                    ) { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                        diaEdtpayment.dismiss()
                    }
                    bu.create()
                    bu.show()
                }
            } else {
                activity.edtx_dt!!.error = "பால் தொகை தேதி தேர்ந்தெடுக்கவும்"
                activity.edtx_dt!!.requestFocus()
            }
        }

        /**
         * List-mode edit dialog for the single selected client; ps is a list position mapped
         * through alst_id. A confirmed save writes amount and date in one update and the image in
         * a second. Closing always triggers refreshlist.
         */
        fun editbuypaydia(ps: Int) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dia_addpaymentnew)
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            this@Selviewpaymentnew.btn_cancel = dialog.findViewById<View>(R.id.btn_cancel) as Button
            this@Selviewpaymentnew.btn_ok = dialog.findViewById<View>(R.id.btn_ok) as Button
            this@Selviewpaymentnew.edtx_dt = dialog.findViewById<View>(R.id.edtx_dt) as EditText
            this@Selviewpaymentnew.edtx_amtpay = dialog.findViewById<View>(R.id.edtx_amtpay) as EditText
            val intimateText = dialog.findViewById<View>(R.id.intimate_text) as TextView
            val img_close = dialog.findViewById<View>(R.id.img_close) as ImageView
            intimateText.text = "பால் தொகை திருத்த"

            img_Photo = dialog.findViewById<View>(R.id.img_photo) as ImageView
            img_close.setOnClickListener {
                dialog.dismiss()
            }

            img_Photo!!.setOnClickListener {
                try {
                    strImg1 = ""
                    CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).start(this@Selviewpaymentnew)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    println("====crop error " + e.message)
                }
            }
            btn_cancel!!.setOnClickListener {
                edtx_dt!!.setText("")
                edtx_amtpay!!.setText("")

                edtx_dt!!.error = null
                edtx_amtpay!!.error = null
            }

            edtx_dt!!.setOnClickListener {
                datepic()
                edtx_dt!!.error = null
            }
            // Loads the row to prefill date, amount and photo; edts_byteArray keeps the loaded
            // bytes.
            c2 = milkdb!!.rawQuery("select * from sel_payment where id ='" + alst_id[ps] + "'", null)
            if (c2!!.count != 0) {
                c2!!.moveToFirst()
                c2!!.getString(c2!!.getColumnIndexOrThrow("date"))
                var datevalue = c2!!.getString(c2!!.getColumnIndexOrThrow("date"))
                // The stored date parts are shown in reverse order
                val dates = datevalue.split("\\-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                edtx_dt!!.setText(dates[2] + "-" + dates[1] + "-" + dates[0])
                edtx_amtpay!!.setText(format!!.format(c2!!.getDouble(c2!!.getColumnIndexOrThrow("paidamt"))))

                edts_byteArray = c2!!.getBlob(c2!!.getColumnIndexOrThrow("inimage"))
                if (edts_byteArray != null && edts_byteArray!!.isNotEmpty()) {
                    edt_bm = BitmapFactory.decodeByteArray(edts_byteArray, 0, edts_byteArray!!.size)
                    img_Photo!!.setImageBitmap(edt_bm)
                } else {
                    img_Photo!!.setImageResource(R.drawable.picimage)
                }

            }
            btn_ok!!.setOnClickListener {
                val dt = edtx_dt!!.text.toString().trim { it <= ' ' }
                // Refuses an empty date, an amount of exactly "0" and an empty amount before
                // asking for confirmation.
                if (dt.isNotEmpty()) {
                    val amt = edtx_amtpay!!.text.toString().trim { it <= ' ' }
                    if (amt == "0") {
                        edtx_amtpay!!.error = "பால் தொகை பூஜ்யமாக இருக்க முடியாது..!!!"
                        edtx_amtpay!!.requestFocus()
                    } else if (amt.isEmpty()) {
                        edtx_amtpay!!.error = "பால் தொகை தேர்ந்தெடுக்கவும்"
                        edtx_amtpay!!.requestFocus()
                    } else {
                        val builder = AlertDialog.Builder(this@Selviewpaymentnew)
                        builder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?")
                        builder.setCancelable(false)
                        builder.setPositiveButton("ஆம்") { _, _ ->
                            val payment = ContentValues()
                            payment.put("paidamt", amt)
                            payment.put("date", SqlDate(dt).toString())
                            // id=? with a bound argument matches the payment id without putting it
                            // into the SQL text.
                            milkdb!!.update("sel_payment", payment, "id=?", arrayOf(alst_id[ps].toString()))
                            img_Photo!!.isDrawingCacheEnabled = true
                            img_Photo!!.buildDrawingCache()
                            val baos = ByteArrayOutputStream()
                            // The bytes loaded for this row, or those of a newly cropped photo.
                            val data = edts_byteArray

                            val images = ContentValues()
                            // A null edts_byteArray writes NULL to inimage.
                            images.put("inimage", data)
                            milkdb!!.update("sel_payment", images, "id=" + alst_id[ps] + "", null)
                            dialog.dismiss()
                        }
                        builder.setNegativeButton("இல்லை") { di, _ ->
                            di.dismiss()
                            dialog.dismiss()
                        }
                        builder.create()
                        builder.show()
                    }
                } else {
                    edtx_dt!!.error = "பால் தொகை தேதி தேர்ந்தெடுக்கவும்"
                    edtx_dt!!.requestFocus()
                }
            }
            dialog.show()
            dialog.setOnDismissListener {
                refreshlist()
            }

        }

        // Saves the edited amount, date and photo of the payment at index i
        private fun editPaymentConfirm(i: Int, dia_edtpayment: Dialog) {
            // Builds the update from the shared edit fields: the amount if non-empty, the date if
            // non-empty, and inimage always.
            val v = ContentValues()

            if (edtx_amtpay!!.text.toString().trim { it <= ' ' } != "") {
                v.put(" paidamt", edtx_amtpay!!.text.toString().trim {
                    it <= ' '
                })
            }

            val dt = edtx_dt!!.text.toString().trim { it <= ' ' }

            if (dt != "") {
                val date = dt
                // The dialog shows dd-MM-yyyy, the table stores yyyy-MM-dd
                val pieces = date.split("\\-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                // The field is day-month-year, so piece 0 is the day and piece 2 the year; parts
                // "05", "03", "Y" become "Y-03-05".
                val d = pieces[0]
                val m = pieces[1]
                val y = pieces[2]
                val dformat_str = y + "-" + m + "-" + d
                v.put("date", dformat_str)

            }


            if (edts_byteArray != null) {
                v.put("inimage", edts_byteArray)
            } else {
                v.put("inimage", emptyArray)
            }

            // i is a list position, which alst_id turns into the payment id.
            milkdb!!.update("sel_payment", v, "id='" + alst_id.get(i).toInt() + "'", null)
            val toast = Toast.makeText(this@Selviewpaymentnew,
                "பால் தொகை திருத்தப்பட்டது", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
            edtx_dt!!.setText("")
            edtx_amtpay!!.setText("")
            refreshlist()
            // To close the edit view dialog
            dia_edtpayment.dismiss()
        }
    }

    /**
     * State shared by the activity and its inner adapter. These are statics, so they outlive a
     * single activity instance, and the next onCreate overwrites most of them.
     */
    companion object {
        /**
         * Ticked state per loaded list row, indexed by position; resized whenever the rows are
         * reloaded.
         */
        lateinit var checkBoxState: BooleanArray

        /**
         * Photo view of whichever add or edit dialog opened last; the imageCompress handler draws
         * the processed crop into it.
         */
        private var img_Photo: ImageView? = null

        private var lin_main: LinearLayout? = null

        /**
         * Container of the list view, shown in list mode.
         */
        private lateinit var lin: LinearLayout

        private var add: LinearLayout? = null

        /**
         * Container of the table view, shown in table mode.
         */
        private lateinit var lintab: LinearLayout

        private var date: String? = null
        /**
         * Delete-selected button. Every table build and every adapter getView sets its click
         * listener again, so the most recent one decides which ids are deleted.
         */
        lateinit var btn_delete: Button
        /**
         * Shared cursor, reassigned by Spinadap_client, setlist and the edit dialogs; each use
         * reads whatever query last set it.
         */
        private var c2: Cursor? = null
        private var c3: Cursor? = null
        private var c4: Cursor? = null
        /**
         * Cursors for the milk sum and the paid sum, set by settotal and settotalall.
         */
        private lateinit var c5: Cursor
        private lateinit var c6: Cursor
        private lateinit var milkdb: SQLiteDatabase
        /**
         * Payment ids of the loaded list rows, at most 10; the adapter holds this same list
         * object.
         */
        private var alst_id: ArrayList<Int>? = null
        /**
         * Payment ids ticked in list mode. The cb_all and row checkbox listeners update it, and it
         * is cleared after each delete or reload.
         */
        var alst_checkid: ArrayList<Int>? = null
        private var str_m: String? = null
        private var str_y: String? = null
        private lateinit var format: DecimalFormat
        /**
         * Due amount text from the last total calculation; Total2 holds the paid amount text.
         */
        private var Total: String? = null
        private var Total2: String? = null
        /**
         * Currency prefix for amounts: ctype followed by two spaces.
         */
        private var currency: String? = null
        private var dateFormat: DateFormat? = null
        private var cal: Calendar? = null
        private var cal1: Calendar? = null
        /**
         * Set to 1 just before code clears a select-all box after a row is unticked. The box's
         * listener sees 1, keeps the other rows ticked and resets the flag to 0.
         */
        var uncheckedByCode = 0
        private var clientCursor: Cursor? = null
        /**
         * Table-mode counterpart of uncheckedByCode, used by the header and row checkboxes that
         * get_values builds.
         */
        private var skipUncheckAll = 0

        /**
         * Deletes the payment whose id is in view's tag and closes the dialog. It then
         * recalculates the all-clients totals and rebuilds the all-clients table.
         */
        private fun deleteEntry(view: View, selviewpaymentnew: Selviewpaymentnew, di: DialogInterface, which: Int) {
            milkdb!!.execSQL("delete from sel_payment where id='" + view.tag + "'")
            di.dismiss()
            selviewpaymentnew.settotalall()
            btn_delete!!.visibility = View.GONE
            selviewpaymentnew.get_valuesall()
        }
    }
}
