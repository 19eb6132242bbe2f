package brinoria.milkmanagement

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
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
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import java.io.File
import java.util.ArrayList
import java.util.Calendar

import brinoria.milkmanagement.activites.TouchImageView
import brinoria.milkmanagement.others.observablescrol.ObservableListView
import brinoria.milkmanagement.others.observablescrol.ObservableScrollView

class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {

    // Request codes; their values are assigned in the class's initializer.
    val PIC_CROP: Int
    private val SELECT_FILE: Int
    private var REQUEST_CAMERA: Int
    var id = 0
    var lin_singleclient: LinearLayout? = null
    var txt_singleclient: TextView? = null
    var singleclientid = 0
    var singleclientname: String? = null
    var titles: TextView? = null
    var txt_totprice: TextView? = null
    var txt_clientname: TextView? = null
    var img_viewmode: ImageView? = null
    var img_del: ImageView? = null
    var lin_client: LinearLayout? = null
    var spin_client: SearchableSpinner? = null
    var update: ImageView? = null
    var selectedclientid = 0
    var attach: ImageView? = null
    var img_backarrow: ImageView? = null
    var img_sort: ImageView? = null
    var sp2: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var lin_spin: LinearLayout? = null
    var strclient: String? = null
    var rel_duepay: RelativeLayout? = null
    var btn_ok: Button? = null
    var btn_cancel: Button? = null
    var btn_add: FloatingActionButton? = null
    var dialog: Dialog? = null
    var datePickerDialog: DatePickerDialog? = null
    var calendar: Calendar? = null
    var year = 0
    var month = 0
    var day = 0
    var mday = 0
    var mmonth = 0
    var myear = 0
    var flip = 0

    var str_day: String? = null
    var str_month: String? = null
    var str_year: String? = null
    var pystr_day: String? = null
    var pystr_month: String? = null
    var pystr_year: String? = null
    var edtx_dt: EditText? = null
    var edtx_amtpay: EditText? = null
    var Litter = " (\u2113)"

    var sp = SharedPreference()
    var tablelayout1: TableLayout? = null
    var tab: TableLayout? = null
    var curencytab: String? = null

    var ctype = ArrayList<String>()
    var cid = ArrayList<Int>()
    var c_id = ArrayList<Int>()
    var cadapter: ArrayAdapter<String>? = null

    var alst_blob: ArrayList<ByteArray>? = null
    var alst_date: ArrayList<String>? = null
    var alst_paidamt: ArrayList<String>? = null
    var card_view1: CardView? = null
    var cb_all: CheckBox? = null
    var checkbox1: CheckBox? = null
    var checkbox2: CheckBox? = null
    var edt_bm: Bitmap? = null
    var edts_byteArray: ByteArray? = null
    var emptyArray: ByteArray? = null
    var fil: File? = null
    var file_name: String
    var strImg1: String
    var listview_viewpay: ObservableListView? = null
    var sumamt: Double? = null
    var sumamt2: Double? = null
    var sv: ObservableScrollView? = null
    var uri: Uri? = null

    var viewmpaylistadapter: ViewpayListAdapter? = null

    fun imgviewdia() {
        // A full-screen, title-less dialog is used so the zoomable image gets the whole display.
        val idialog = Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen)
        idialog.setContentView(R.layout.viewimagenew)
        val ln_card = idialog.findViewById<View>(R.id.ads_d) as LinearLayout
        Main_milk.load_addFromMain(this, ln_card)
        val img_vimg = idialog.findViewById<View>(R.id.img_zview) as TouchImageView
        val img_vimgback = idialog.findViewById<View>(R.id.img_vimgback) as ImageView
        img_vimgback.setOnClickListener { idialog.dismiss() }

        img_vimg.setImageBitmap(edt_bm)
        // When the viewer closes, the ad is loaded back into the activity's own container, after
        // having been loaded into the dialog's ads_d slot on opening.
        idialog.setOnDismissListener { Main_milk.load_addFromMain(this, add) }
        idialog.show()
    }

    private fun selectImage() {
        val items = arrayOf<CharSequence>("புகைப்படத்தை எடுக்கவும்", "கேலரியில் இருந்து தேர்வு செய்யவும்")
        val dialog = Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth)
        dialog.setContentView(R.layout.alert_dialog_recipt)

        val ln = dialog.findViewById<View>(R.id.linear_lay) as LinearLayout
        // One row per entry of items, so this bound must match the size of items.
        for (i in 0..1) {
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val rowView = inflater.inflate(R.layout.layout_view, null)
            val item = rowView!!.findViewById<View>(R.id.textview) as TextView
            item.text = items[i]
            // The row index is kept as the tag so one listener can tell the rows apart: 0 starts
            // the camera path and 1 the gallery path.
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

    private fun galleryIntent() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // The picked image comes back to onActivityResult under the SELECT_FILE request code.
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
            // With EXTRA_OUTPUT the camera app writes the full-size photo to this file rather than
            // returning only a thumbnail. The path is fixed, so each capture overwrites the
            // previous one.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            // The result comes back under REQUEST_CAMERA. The image is then read from uri, not
            // from the returned intent.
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

    companion object {
        /**
         * Held in the companion object, so every instance of this activity shares this one
         * container.
         */
        private var add: LinearLayout? = null
    }

}
