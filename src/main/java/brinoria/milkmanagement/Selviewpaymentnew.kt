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

/**
 * The activity implements View.OnClickListener itself, so it can be passed directly as the click
 * listener for its own views.
 */
class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {

    private var singleclientid = 0
    private var singleclientname: String? = null
    private var alst_date: ArrayList<String>? = null
    private var alst_paidamt: ArrayList<String>? = null
    /**
     * lateinit means reading spin_client before it is assigned throws
     * UninitializedPropertyAccessException instead of yielding null.
     */
    private lateinit var spin_client: SearchableSpinner
    private var rel_duepay: RelativeLayout? = null
    private var btn_ok: Button? = null
    private var c_id: ArrayList<Int> = ArrayList<Int>()
    private var btn_cancel: Button? = null
    private var btn_add: FloatingActionButton? = null
    private var img_backarrow: ImageView? = null
    private var img_del: ImageView? = null
    private var lin_spin: LinearLayout? = null
    private var dialog: Dialog? = null
    private var calendar: Calendar? = null
    private var edtx_dt: EditText? = null
    private var edtx_amtpay: EditText? = null
    /**
     * Both sums start as null rather than 0.0, so they must be null-checked before any arithmetic.
     */
    private var sumamt: Double? = null
    private var txt_totprice: TextView? = null
    private var card_view1: CardView? = null
    private var lin_client: LinearLayout? = null
    private var lin_singleclient: LinearLayout? = null
    private var img_sort: ImageView? = null
    private var selectedclientid = 0
    private var sp2: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var txt_singleclient: TextView? = null
    private var img_viewmode: ImageView? = null
    private var tablelayout1: TableLayout? = null
    private var txt_clientname: TextView? = null
    private var strclient: String? = null
    private var cb_all: CheckBox? = null
    private var day = 0
    private var month = 0
    private var year = 0
    private var str_day: String? = null
    private var str_month: String? = null
    private var str_year: String? = null
    private var pystr_day: String? = null
    private var pystr_month: String? = null
    private var pystr_year: String? = null
    private var mday = 0
    private var mmonth = 0
    private var myear = 0
    private var datePickerDialog: DatePickerDialog? = null
    private var sumamt2: Double? = null
    private var tab: TableLayout? = null
    private var utils: ImageLoadingUtils? = null
    private var attach: ImageView? = null
    /**
     * The escape is the script small l character, and the leading space keeps a gap before the
     * bracket when this is appended to other text.
     */
    private var Litter = " (\u2113)"
    private var emptyArray: ByteArray? = null
    private var edt_bm: Bitmap? = null
    private var curencytab: String? = null
    private var uri: Uri? = null
    private var fil: File? = null
    /**
     * Unlike sp2, which stays null until assigned, sp is created with each activity instance.
     */
    private var sp = SharedPreference()
    /**
     * REQUEST_CAMERA, SELECT_FILE and PIC_CROP hold 0, 1 and 3, so they can be told apart.
     * REQUEST_CAMERA is a var, and setting it to 1 or 3 would make it match one of the others.
     */
    private var REQUEST_CAMERA = 0
    private var edts_byteArray: ByteArray? = null

    private var checkbox1: CheckBox? = null
    private var checkbox2: CheckBox? = null

    private val PIC_CROP = 3


    private val SELECT_FILE = 1


    private var update: ImageView? = null

    private var alst_blob: ArrayList<ByteArray>? = null

    private var ctype: ArrayList<String> = ArrayList<String>()

    private var id_2 = 0
    private var flip = 0

    private var cid: ArrayList<Int> = ArrayList<Int>()

    private var sv: ObservableScrollView? = null
    private var listview_viewpay: ObservableListView? = null
    private var titles: TextView? = null
    private var strImg1 = ""
    private var file_name = ""
    private var cadapter: ArrayAdapter<String>? = null
    private var viewmpaylistadapter: ViewpayListAdapter? = null

    /**
     * Companion members have one copy per process. They are shared by every instance of this
     * activity and keep their values when a new instance is created.
     */
    companion object {
        @JvmField
        var checkBoxState: BooleanArray? = null

        private var img_Photo: ImageView? = null

        private var lin_main: LinearLayout? = null

        private var lin: LinearLayout? = null

        private var add: LinearLayout? = null

        private var lintab: LinearLayout? = null

        private var date: String? = null
        private var btn_delete: Button? = null
        private var c2: Cursor? = null
        private var c3: Cursor? = null
        private var c4: Cursor? = null
        private var c5: Cursor? = null
        private var c6: Cursor? = null
        private var milkdb: SQLiteDatabase? = null
        private var alst_id: ArrayList<Int>? = null
        private var alst_checkid: ArrayList<Int>? = null
        private var str_m: String? = null
        private var str_y: String? = null
        private var format: DecimalFormat? = null
        private var Total: String? = null
        private var Total2: String? = null
        private var currency: String? = null
        private var dateFormat: DateFormat? = null
        private var cal: Calendar? = null
        private var cal1: Calendar? = null
        private var u = 0
    }
}
