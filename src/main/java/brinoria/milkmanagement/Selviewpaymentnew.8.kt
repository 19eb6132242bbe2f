package brinoria.milkmanagement

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.DialogInterface
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import brinoria.milkmanagement.crop_image.CropImage
import brinoria.milkmanagement.crop_image.CropImageView

class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {

    private var btn_cancel: Button? = null
    private var btn_ok: Button? = null
    private var edt_bm: Bitmap? = null
    private var edts_byteArray: ByteArray? = null
    private var edtx_amtpay: EditText? = null
    private var edtx_dt: EditText? = null
    private var flip = 0
    private var txt_clientname: TextView? = null
    private var strImg1: String? = null

    /**
     * Opens the edit dialog for the sel_payment row whose id is ps, fills it from that row and
     * saves changes back to the same id.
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
                // Cleared before the crop screen opens, so a new pick starts from an empty value.
                strImg1 = ""
                CropImage.activity(null)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this@Selviewpaymentnew)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                println("====crop error " + e.message)
            }
        }

        // Clears the inputs and their errors but leaves the dialog open.
        btn_cancel!!.setOnClickListener {
            edtx_dt!!.setText("")
            edtx_amtpay!!.setText("")
            edtx_dt!!.error = null
            edtx_amtpay!!.error = null
        }

        edtx_dt!!.setOnClickListener { datepic()
        edtx_dt!!.setError(null)}

        // Only the first matching row is read; with no match the fields stay empty and the
        // placeholder image is not set.
        c2 = milkdb!!.rawQuery("select * from sel_payment where id ='" + ps + "'", null)
        if (c2!!.count != 0) {
            c2!!.moveToFirst()
            val cid = c2!!.getString(c2!!.getColumnIndexOrThrow("cid"))

            val c3 = milkdb!!.rawQuery("select name from sel_client where id='$cid'", null)
            if (c3.count != 0) {
                c3.moveToFirst()
                txtClientname.text = c3.getString(c3.getColumnIndexOrThrow("name"))
            }

            c2!!.getString(c2!!.getColumnIndexOrThrow("date"))
            val diary_dt1 = c2!!.getString(c2!!.getColumnIndexOrThrow("date"))
            // The stored date is split on '-' and its three parts reversed for display; a value
            // with fewer than three parts throws here.
            val MdateStrings = diary_dt1.split("\\-".toRegex(), limit = 0).dropLastWhile { it.isEmpty() }
            val cdiarydt = MdateStrings[2] + "-" + MdateStrings[1] + "-" + MdateStrings[0]
            edtx_dt!!.setText(cdiarydt)

            val payamt = c2!!.getDouble(c2!!.getColumnIndexOrThrow("paidamt"))
            edtx_amtpay!!.setText(format!!.format(payamt))

            edts_byteArray = c2!!.getBlob(c2!!.getColumnIndexOrThrow("inimage"))
            // Both a null and an empty blob fall back to the placeholder image.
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


            if (date.length > 0) {
                val edt = edtx_amtpay!!.text.toString().trim { it <= ' ' }
                // Only the exact text "0" is rejected; "0.0" or "00" pass on to the save step.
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
                                // Writes the blob read from the row back as it was, so saving
                                // keeps the stored image.
                                byteArray = edts_byteArray
                            }
                            val cv = ContentValues()
                            cv.put("date", date1)
                            cv.put("paidamt", amt)
                            // disamt is stored as the negative of the paid amount, e.g. "150"
                            // gives -150.0. Text that is not a number throws here.
                            cv.put("disamt", 0 - amt.toDouble() + 0)
                            cv.put("inimage", byteArray)


                            // The toast shows the number of rows the update changed.
                            Toast.makeText(this@Selviewpaymentnew, milkdb!!.update("sel_payment", cv, "id='" + id + "'", null).toString() + "", Toast.LENGTH_SHORT).show()
                            dailog.dismiss()
                            dialog.dismiss()

                        }
                        // Declining closes both the confirmation and the edit dialog without
                        // saving.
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
        // Set after show, but it still fires on every dismissal (close icon, Yes, No), so the list
        // is reloaded each time.
        dialog.setOnDismissListener { get_valuesall() }
    }

    companion object {
        /**
         * Shared by all instances. milkdb and format are used with !!, so they must be assigned
         * before editaddpaydiaall runs.
         */
        private var c2: Cursor? = null
        private var btn_delete: Button? = null
        private var milkdb: SQLiteDatabase? = null
        private var img_Photo: ImageView? = null
        private var format: DecimalFormat? = null

        /**
         * The view's tag holds the sel_payment id to delete. Totals are recomputed after the
         * delete so they no longer count that row, then the list is reloaded.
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
