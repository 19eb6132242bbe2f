package brinoria.milkmanagement

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import java.text.DecimalFormat
import brinoria.milkmanagement.crop_image.CropImage
import brinoria.milkmanagement.crop_image.CropImageView

class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {

    companion object {
        private var c2: Cursor? = null
        private var milkdb: SQLiteDatabase? = null
        private var img_Photo : ImageView?=null
        private var format: DecimalFormat? = null
    }

    private var btn_cancel: Button? = null
    private var btn_ok: Button? = null
    private  var edt_bm: Bitmap? = null
    private var edts_byteArray: ByteArray? = null
    private var edtx_dt: EditText? = null
    private var edtx_amtpay: EditText? = null
    private var emptyArray: ByteArray? = null
    private var update: ImageView? = null
    private var flip: Int=0
    private var strImg1: String? = null

    /**
     * Opens an edit dialog for the sel_payment row whose id is ps. milkdb and format are shared
     * companion fields and must be set first, or the !! calls throw.
     */
    @SuppressLint("WrongConstant")
    fun editaddpaydia(ps: Int){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(1)
        dialog.setContentView(R.layout.dia_addpaymentnew)
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))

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

        // This only clears the inputs and their errors. The dialog stays open.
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
        // When no row matches, the fields stay empty, and OK then writes only the image column.
        if (c2!!.count != 0) {
            c2!!.moveToFirst()
            c2!!.getString(c2!!.getColumnIndexOrThrow("date"))
            var date = c2!!.getString(c2!!.getColumnIndexOrThrow("date"))
            // The stored date is split on "-" and its three parts are shown in reverse order, so
            // "a-b-c" appears as "c-b-a". A value with fewer than three parts throws here.
            var monthd = date!!.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var yearr = monthd[2]
            var monthh = monthd[1]
            var dayy = monthd[0]
            this.edtx_dt!!.setText(yearr+"-"+monthh+"-"+dayy)
            this.edtx_amtpay!!.setText(format!!.format(c2!!.getDouble(c2!!.getColumnIndexOrThrow("paidamt"))))

            edts_byteArray = c2!!.getBlob(c2!!.getColumnIndexOrThrow("inimage"))
            // A null or zero-length blob shows the placeholder image instead of trying to decode
            // it.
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

            val `val` = ContentValues()
            // When the amount is blank, its key is left out of the values, so that column is not
            // changed.
            if (this.edtx_amtpay!!.text.toString().trim { it <= ' ' } != ("") ) {
                `val`.put(" paidamt", this.edtx_amtpay!!.text.toString().trim { it <= ' ' })
            }

            if (this.edtx_dt!!.text.toString().trim { it <= ' ' } != ("") ) {
                var date = this.edtx_dt!!.text.toString().trim { it <= ' ' }
                // The same reversal is applied on save, so a date that is opened and saved
                // unchanged goes back to the database in its stored order.
                var monthd = date.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var yearr = monthd[2]
                var monthh = monthd[1]
                var dayy = monthd[0]
                `val`.put("date", yearr+"-"+monthh+"-"+dayy)
            }

            // inimage is written on every save. The bytes loaded for this row go back when
            // present, so the stored photo is kept.
            if (null != edts_byteArray) {
                `val`.put("inimage", edts_byteArray)
            }else{
                `val`.put("inimage", emptyArray)
            }

            milkdb!!.update("sel_payment", `val`, "id='$ps'", null)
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

        // The OK handler already calls get_values before it dismisses the dialog, so this listener
        // runs it a second time.
        dialog.setOnDismissListener {
            get_values()
        }

    }

}
