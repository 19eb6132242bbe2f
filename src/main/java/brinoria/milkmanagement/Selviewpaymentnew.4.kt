package brinoria.milkmanagement

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import java.text.DecimalFormat
import brinoria.milkmanagement.crop_image.CropImage
import brinoria.milkmanagement.crop_image.CropImageView

class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {
    private var selectedclientid = 0
    private var pystr_year: String? = null
    private var pystr_month: String? = null
    private var pystr_day: String? = null
    private var btn_ok: Button? = null
    private var btn_cancel: Button? = null
    private var edtx_dt: EditText? = null
    private var edtx_amtpay: EditText? = null
    private var txt_clientname: TextView? = null
    private var txt_totprice: TextView? = null
    private var strImg1: String? = null
    private var strclient: String? = null
    private var rel_duepay: RelativeLayout? = null
    private var card_view1: CardView? = null
    private var sp = SharedPreference()

    private var emptyArray: ByteArray? = null
    private var edts_byteArray: ByteArray? = null

    fun settotalall() {

        c5 = milkdb!!.rawQuery("select sum(amount) from sel_addmilk", null)

        c6 = milkdb!!.rawQuery("select sum(paidamt) from sel_payment", null)

        // The sums come from aggregate queries, so each cursor's row count decides which branch
        // runs. Total is the amount still due, and Total2 is the amount already paid.
        if (c5!!.count == 0 || c6!!.count == 0){
            if (c5!!.count != 0){
                c5!!.moveToFirst()
                Total = format!!.format(c5!!.getDouble(0))
                Total2 = "0"
            }else if (c6!!.count != 0){
                // With no milk total, the balance is shown as the negative of the paid sum.
                Total = format!!.format(c6!!.getDouble(0))
                Total = "-$Total"
                Total2 = format!!.format(c6!!.getDouble(0))
            }
        }else{
            c5!!.moveToFirst()
            c6!!.moveToFirst()
            val a=  c5!!.getDouble(0)
            val b1= c6!!.getDouble(0)

            // This is the due amount. For example, 500 of milk minus 200 paid gives 300 before
            // formatting.
            Total = format!!.format(a-b1)
            Total2 = format!!.format(b1)
        }


        txt_totprice!!.text = "செலுத்த வேண்டிய பணம் : $currency$Total"
    }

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

        img_Photo!!.setOnClickListener {
            try {
                // strImg1 is cleared before the cropper starts.
                strImg1=""
                CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).start(this@Selviewpaymentnew)

            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                println("====crop error " + e.message)
            }

        }



        txt_clientname!!.text = "" + strclient
        img_close.setOnClickListener { dialog.dismiss() }
        // Cancel only clears the inputs and their errors; it leaves the dialog open.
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
            // Here trim strips spaces and any character at or below ' ', including control
            // characters, so whitespace-only input counts as empty.
            if (edtx_dt!!.text.toString().trim { it <= ' ' }.length != 0) {
                // Only the exact text "0" is rejected here, and the empty check comes after it.
                if ("" + edtx_amtpay!!.text.toString().trim { it <= ' ' } != "0") {
                    if (edtx_amtpay!!.text.toString().trim { it <= ' ' }.length != 0) {
                        val values = ContentValues()
                        // The cid column is left out of the row when no client is selected, so it
                        // is stored only for a nonzero id.
                        if (selectedclientid != 0) {
                            values.put("cid", selectedclientid)
                        }

                        if ("" + edtx_amtpay!!.text.toString().trim { it <= ' ' } != "") values.put(" paidamt", edtx_amtpay!!.text.toString().trim { it <= ' ' })

                        // The stored date comes from the pystr fields. The text in edtx_dt is only
                        // checked for being non-empty.
                        values.put("date", "$pystr_year-$pystr_month-$pystr_day")



                        // inimage always gets a value: the picked image bytes if any, otherwise
                        // emptyArray.
                        if (edts_byteArray!=null){
                            values.put("inimage",edts_byteArray)
                        }else{
                            values.put("inimage",emptyArray)

                        }

                        milkdb!!.insert("sel_payment", null, values)
                        val toast = Toast.makeText(this@Selviewpaymentnew, "பால் தொகை வெற்றிகரமாக சேர்க்கப்பட்டது", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        // Inputs are cleared after the insert, before the views are refreshed.
                        edtx_dt!!.setText("")
                        edtx_amtpay!!.setText("")
                        // The "viewmode" preference picks the layout: 0 refreshes the table view
                        // (lintab), and any other value refreshes the list view (lin). Either way
                        // the due-payment panel is shown and card_view1 is hidden.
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

    /**
     * These fields live in the companion, so every instance of this activity shares them,
     * including the database handle and the open cursors.
     */
    companion object {
        private var Total: String? = null
        private var Total2: String? = null
        private var c5: Cursor? = null
        private var c6: Cursor? = null
        private var currency: String? = null
        private var format: DecimalFormat? = null
        private var img_Photo: ImageView? = null
        private var lin: LinearLayout? = null
        private var lintab: LinearLayout? = null
        private var milkdb: SQLiteDatabase? = null
    }
}
