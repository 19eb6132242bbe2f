package brinoria.milkmanagement

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import brinoria.milkmanagement.others.IconizedMenu
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.Calendar

class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {

    private val sp = SharedPreference()
    private var strclient: String? = null
    private var update: ImageView? = null
    private var edtx_dt: EditText? = null
    private var edtx_amtpay: EditText? = null
    private var edts_byteArray: ByteArray? = null
    private var rel_duepay: RelativeLayout? = null
    private var card_view1: CardView? = null
    private var emptyArray: ByteArray? = null



    /**
     * Opens the menu for switching between table and list views and stores the choice in the
     * viewmode preference.
     */
    @SuppressLint("RestrictedApi")
    fun viewmodes(v: View) {

        // The view-mode menu is offered only when sel_payment has at least one row; otherwise a
        // centred toast is shown.
        if (milkdb!!.rawQuery("select * from sel_payment", null).count != 0) {

            val menu = IconizedMenu(this@Selviewpaymentnew, v)
            val inflater = menuInflater
            inflater.inflate(R.menu.viewmodemenu1, menu.menu)
            // viewmode 0 is the table view and 1 the list view; the tick icon marks the mode
            // currently stored.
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
                        // This strclient value hides both the list and the table and shows
                        // card_view1 instead of loading rows.
                        if (strclient == "பயனாளரை தேர்வு செய்க") {

                            lin!!.visibility = View.GONE
                            rel_duepay!!.visibility = View.GONE
                            lintab!!.visibility = View.GONE
                            card_view1!!.visibility = View.VISIBLE
                        } else {
                            lintab!!.visibility = View.VISIBLE
                            lin!!.visibility = View.GONE
                            card_view1!!.visibility = View.GONE
                            // The table is loaded for all clients or for the selected one,
                            // depending on strclient.
                            if (strclient == "அனைத்தும்") {
                                get_valuesall()
                            } else {
                                get_values()
                            }
                        }


                    }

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
     * Shows the edit dialog for one sel_payment row, prefilled with its date, amount and image,
     * and saves the changes after confirmation.
     */
    @SuppressLint("SetTextI18n")
    fun editaddpaydia(id:Int,paiddate:String,paidamount:String,inimg:ByteArray) {


        var cv_imgview: CardView
        val diaEdtPayment = lancer(this) {}
        diaEdtPayment.setContentView(R.layout.dialog_edtpayment)
        // Any stored language other than "ta" gets the other animation style.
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
        // Identity comparison, not content comparison: only the very array object held in
        // emptyArray hides the image card, and any other array, even one with no bytes, is decoded
        // and shown.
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
            // written as day-month-year.
            val datePickerDialog1 = DatePickerDialog(this@Selviewpaymentnew,
                    { view, year, monthOfYear, dayOfMonth -> edtx_dt!!.setText("$dayOfMonth-" + (monthOfYear + 1) + "-" + year) }, mYear, mMonth, mDay)
            datePickerDialog1.show()
        }

        update!!.setOnClickListener {
            if (edtx_dt!!.text.toString().trim { it <= ' ' }.length != 0) {

                // Only the exact text "0" is rejected here; "00" or "0.0" pass this check.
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
                // The confirmation cannot be dismissed by tapping outside it; "இல்லை" closes both
                // dialogs without saving.
                builder.setCancelable(false)
                builder.setPositiveButton("ஆம்") { dialog, which ->
                    val values = ContentValues()
                    if (edtx_amtpay!!.text.toString().trim { it <= ' ' } != "") {
                        values.put(" paidamt", edtx_amtpay!!.text.toString().trim { it <= ' ' })
                    }
                    if (edtx_dt!!.text.toString().trim { it <= ' ' } != "") {
                        // Expects the day-month-year text written by the date picker; fewer than
                        // three parts makes the index lookups below throw.
                        val dateFormatId = edtx_dt!!.text.toString().trim { it <= ' ' }.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                        // stored as year-month-day from the entered day-month-year
                        val dateid = dateFormatId[2] + "-" + dateFormatId[1] + "-" + dateFormatId[0]
                        values.put("date", dateid)
                    }


                    // With no new image bytes held, inimage is overwritten with emptyArray, so any
                    // stored image is replaced rather than kept.
                    if (edts_byteArray != null) {
                        values.put("inimage", edts_byteArray)
                    } else {
                        values.put("inimage", emptyArray)
                    }

                    // The row is matched on id, which is written into the where clause as a quoted
                    // literal.
                    milkdb!!.update("sel_payment", values, "id='$id'", null)
                    val toast = Toast.makeText(this@Selviewpaymentnew, "பால் தொகை திருத்தப்பட்டது", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    // Both fields are cleared and the table reloaded before the edit dialog
                    // closes.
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
     * These fields are shared by every instance of this activity.
     */
    private companion object {
        var milkdb: SQLiteDatabase? =null
        var lin: LinearLayout? = null
        var lintab: LinearLayout? = null
        var btn_delete: Button? = null
    }

}
