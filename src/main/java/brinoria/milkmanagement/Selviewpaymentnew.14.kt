package brinoria.milkmanagement

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import java.io.ByteArrayOutputStream
import java.text.DecimalFormat
import brinoria.milkmanagement.crop_image.CropImage
import brinoria.milkmanagement.crop_image.CropImageView

class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {
    var txt_clientname: TextView? = null
    var edts_byteArray: ByteArray? = null
    private var alst_date = ArrayList<String>()
    private var alst_paidamt = ArrayList<String>()
    private var alst_blob = ArrayList<ByteArray>()
    var btn_cancel: Button? = null
    var btn_ok: Button? = null
    var edtx_dt: EditText? = null
    var edtx_amtpay: EditText? = null
    var card_view1: CardView? = null

    companion object {
        private var milkdb: SQLiteDatabase? = null
        var c2: Cursor? = null
        private var alst_id = ArrayList<Int>()
        private var format: DecimalFormat? = null
        var lin: LinearLayout? = null
        var lin_main: LinearLayout? = null
        var add: LinearLayout? = null
    }

    inner class ViewpayListAdapter : BaseAdapter() {
        var c2: Cursor? = null
        private var format: DecimalFormat? = null
        private var milkdb: SQLiteDatabase? = null
        private var alst_id=ArrayList<Int>()
        private var alst_date=ArrayList<String>()
        private var alst_paidamt=ArrayList<String>()
        private var alst_blob=ArrayList<ByteArray>()
        private var context: Context
        private var _count = 0

        fun refreshlist() {
            // Each reload hides the delete button, since the checkbox selection is rebuilt below.
            btn_delete!!.visibility=View.GONE
            alst_id.clear()
            alst_date.clear()
            alst_paidamt.clear()
            alst_blob.clear()
            val sort: String? = sp.getString(this@Selviewpaymentnew, "sort")
            val cursor: Cursor
              // This selection lists rows of every client with no cid filter and uses the
              // all-clients total.
              if (strclient=="அனைத்தும்"){
                  settotalall()
                  // A sort value of "0" to "3" picks the order; a missing or other value falls
                  // back to newest date first.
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
                // Rows past the tenth are never put in the lists, so the adapter shows at most
                // ten.
                for (i in 0 until _count) {
                    cursor.moveToPosition(i)
                    alst_id.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")))
                    cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                    cursor.getString(cursor.getColumnIndexOrThrow("date"))
                    // The stored date parts are shown in reverse order
                    val date = cursor.getString(cursor.getColumnIndexOrThrow("date")).split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Needs at least three dash-separated parts or indexing throws.
                    alst_date.add(date[2] + "-" + date[1] + "-" + date[0])
                    alst_paidamt.add(format!!.format(cursor.getDouble(cursor.getColumnIndexOrThrow("paidamt"))))
                    alst_blob.add(cursor.getBlob(cursor.getColumnIndexOrThrow("inimage")))

                }
            } else {
                // With no payments, a non-empty sel_addmilk hides only lin and still refreshes
                // totals; otherwise the whole lin_main is hidden.
                if (milkdb!!.rawQuery("select * from sel_addmilk", null).count != 0) {
                    lin!!.visibility = View.GONE
                    card_view1!!.visibility = View.VISIBLE

                    if (strclient=="அனைத்தும்"){
                    settotalall()
                    }else{
                    settotal()
                    }
                } else {
                   lin_main!!.visibility = View.GONE
                    card_view1!!.visibility = View.VISIBLE
                }
            }

            // Checkbox state is rebuilt to the loaded row count so indexes match adapter
            // positions; earlier selections are dropped.
            checkBoxState = BooleanArray(alst_id.size)
            notifyDataSetChanged()
        }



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
                     // The crop is started against the activity, so its result comes back to the
                     // activity, not this dialog. If no activity can handle it, the tap only logs.
                     strImg1 = ""
                     CropImage.activity(null).setGuidelines(CropImageView.Guidelines.ON).start(this@Selviewpaymentnew)
                 } catch (e: ActivityNotFoundException) {
                     e.printStackTrace()
                     println("====crop error " + e.message)
                 }
             }


             // Cancel clears the fields and their errors but keeps the dialog open.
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
             // ps is a position within the loaded rows, so it indexes alst_id directly.
             val content = "select * from sel_payment where id ='" + alst_id[ps] + "'"
             c2 = milkdb!!.rawQuery(content, null)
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

                 // An empty blob is treated like null and shows the placeholder image.
                 if (edts_byteArray != null && edts_byteArray!!.size != 0) {
                     edt_bm = BitmapFactory.decodeByteArray(edts_byteArray, 0, edts_byteArray!!.size)
                     img_Photo!!.setImageBitmap(edt_bm)
                 }else{
                     img_Photo!!.setImageResource(R.drawable.picimage)
                 }
             }

             btn_ok!!.setOnClickListener {
                 // The date is checked first, and only the first empty field gets an error.
                 if (edtx_dt!!.text.toString() == "") {
                     edtx_dt!!.error = "தேதியை தேர்வு செய்யவும்"

                 } else {
                     if (edtx_amtpay!!.text.toString() == "") {
                         edtx_amtpay!!.error = "தங்களின் மொத்த தொகையை உள்ளிடவும்"
                         edtx_amtpay!!.requestFocus()

                     } else {
                         edtx_amtpay!!.error = null
                         // The update goes through its own handle on milkmanagement.db;
                         // refreshlist then rereads through milkdb and sees the change.
                         val milkdb2 = this@Selviewpaymentnew.openOrCreateDatabase("milkmanagement.db", MODE_PRIVATE, null)
                         val contentValues = ContentValues()
                         // Reverses the shown parts back into stored order, so an unedited date
                         // round-trips: stored a-b-c shows as c-b-a and saves as a-b-c again. The
                         // input must have three dash-separated parts or indexing throws.
                         val selectedDate = edtx_dt!!.text.toString().split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                         contentValues.put("date", selectedDate[2] + "-" + selectedDate[1] + "-" + selectedDate[0])
                         contentValues.put("paidamt", edtx_amtpay!!.text.toString())
                         contentValues.put("cid", selectedclientid)
                         contentValues.put("paytype", 0)

                         // With no bitmap the column is written as null rather than left alone.
                         // PNG is lossless, so the 100 quality value has no effect.
                         var values: ByteArray? = null
                         if (edt_bm != null) {

                             val stream: ByteArrayOutputStream = ByteArrayOutputStream()
                             edt_bm!!.compress(Bitmap.CompressFormat.PNG, 100, stream);
                             values = stream.toByteArray()

                         } else {

                             values = null;
                         }

                         contentValues.put("inimage", values)
                         milkdb2.update("sel_payment", contentValues, "id ='" + alst_id[ps] + "'", null)
                         customToast("திருத்தப்பட்டது",1)

                         dia!!.dismiss()
                     }
                 }
             }
             dia.show()
             // Every dismissal, by close, by save or otherwise, reloads the list and totals.
             dia.setOnDismissListener {
                 refreshlist()
             }

         }

    }
}
