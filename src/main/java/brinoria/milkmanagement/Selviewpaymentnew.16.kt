package brinoria.milkmanagement

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import brinoria.milkmanagement.crop_image.CropImage
import brinoria.milkmanagement.crop_image.CropImageView

class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {
    var btn_cancel: Button? = null
    var btn_ok: Button? = null
    var edts_byteArray: ByteArray? = null
    var edtx_amtpay: EditText? = null
    var edtx_dt: EditText? = null

    companion object {
        private var alst_id: ArrayList<Int>? = null
        private var c2: Cursor? = null
        private var format: DecimalFormat? = null
        private var milkdb: SQLiteDatabase? = null
    }

    inner class ViewpayListAdapter(private var context: Context, private var alst_id: ArrayList<Int>) : BaseAdapter() {
        private var c2: Cursor? = null
        private var format: DecimalFormat? = null
        private var milkdb: SQLiteDatabase? = null

        fun editbuypaydia(ps: Int) {
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dia_addpaymentnew)
            val window: Window = dialog.window!!
            window.attributes.windowAnimations = R.style.DialogAnimation
            val ww: Window = dialog.window!!
            ww.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Dialog views go into the activity's fields, so opening another dialog replaces these
            // references.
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
                    // The crop result comes back to the activity, not to this dialog.
                    strImg1 = ""
                    CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).start(this@Selviewpaymentnew)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    println("====crop error " + e.message)
                }
            }
            // Cancel only clears the inputs and their errors; the dialog stays open.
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
            // The adapter's own milkdb, format and c2 fields are used here, not the companion
            // ones, so they must be set before this runs or the !! calls throw.
            c2 = milkdb!!.rawQuery("select * from sel_payment where id ='" + alst_id[ps] + "'", null)
            // With no matching row the inputs stay empty and the OK checks still apply.
            if (c2!!.count != 0) {
                c2!!.moveToFirst()
                c2!!.getString(c2!!.getColumnIndexOrThrow("date"))
                var datevalue = c2!!.getString(c2!!.getColumnIndexOrThrow("date"))
                // The stored date parts are shown in reverse order
                val dates = datevalue.split("\\-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                edtx_dt!!.setText(dates[2] + "-" + dates[1] + "-" + dates[0])
                edtx_amtpay!!.setText(format!!.format(c2!!.getDouble(c2!!.getColumnIndexOrThrow("paidamt"))))

                edts_byteArray = c2!!.getBlob(c2!!.getColumnIndexOrThrow("inimage"))
                // A null or empty blob shows the placeholder picture instead.
                if (edts_byteArray != null && edts_byteArray!!.isNotEmpty()) {
                    edt_bm = BitmapFactory.decodeByteArray(edts_byteArray, 0, edts_byteArray!!.size)
                    img_Photo!!.setImageBitmap(edt_bm)
                } else {
                    img_Photo!!.setImageResource(R.drawable.picimage)
                }

            }
            btn_ok!!.setOnClickListener {
                // Trimming drops every character up to and including space, control characters
                // too.
                val dt = edtx_dt!!.text.toString().trim { it <= ' ' }
                if (dt.isNotEmpty()) {
                    val amt = edtx_amtpay!!.text.toString().trim { it <= ' ' }
                    // Only the exact text "0" is refused here; "0.0" or "00" pass this check.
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
                            // The amount is stored as the typed text, not in the DecimalFormat
                            // form shown on load.
                            payment.put("paidamt", amt)
                            payment.put("date", SqlDate(dt).toString())
                            milkdb!!.update("sel_payment", payment, "id=?", arrayOf(alst_id[ps].toString()))
                            img_Photo!!.isDrawingCacheEnabled = true
                            img_Photo!!.buildDrawingCache()
                            val baos = ByteArrayOutputStream()
                            // Needs the ImageView's drawable to be a BitmapDrawable, or the cast
                            // throws.
                            val bitmap = (img_Photo!!.drawable as BitmapDrawable).bitmap
                            // PNG is lossless, so the quality value 100 has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                            val data = baos.toByteArray()

                            val images = ContentValues()
                            images.put("inimage", data)
                            // The picture is written in a second update to the same row, after the
                            // amount and date.
                            milkdb!!.update("sel_payment", images, "id=" + alst_id[ps] + "", null)
                            dialog.dismiss()
                        }
                        // Declining closes both the prompt and the edit dialog, so the edits are
                        // not saved.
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
            // Every way of closing, including saving, cancelling or the close icon, reloads the
            // list.
            dialog.setOnDismissListener {
                refreshlist()
            }

        }
    }

}
