package brinoria.milkmanagement

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import java.text.DateFormat
import java.text.DecimalFormat
import java.util.Calendar

class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {
    private var calendar: Calendar? = null
    private var alst_date: ArrayList<String>? = null
    private var alst_paidamt: ArrayList<String>? = null
    private var alst_blob: ArrayList<ByteArray>? = null
    private var update: ImageView? = null
    private var sumamt: Double? = null

    /**
     * Adapter over parallel lists; index i in each list must describe the same payment row.
     */
    inner class ViewpayListAdapter(
        var context: Context,
        var alst_id: ArrayList<Int>,
        var alst_date: ArrayList<String>,
        var alst_paidamt: ArrayList<String>,
        var alst_blob: ArrayList<ByteArray>
    ) : BaseAdapter() {
        /**
         * This property shadows the companion's milkdb, so it must be assigned before
         * editPaymentConfirm runs or the !! throws.
         */
        var milkdb: SQLiteDatabase? = null
        var c2: Cursor? = null
        var c3: Cursor? = null
        var c4: Cursor? = null
        var inflater: LayoutInflater? = null
        var cb_single: CheckBox? = null
        var pos: Int = 0
        var edit_array: ByteArray? = null
        var _count = 0
        var sumamt: Double? = null
        var format: DecimalFormat? = null

        /**
         * No item objects are exposed; callers read the parallel lists directly.
         */
        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        // Saves the edited amount, date and photo of the payment at index i
        private fun editPaymentConfirm(i: Int, dia_edtpayment: Dialog) {
            val v = ContentValues()

            // A blank amount leaves paidamt unchanged in the row.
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

                // Needs exactly three dash-separated parts; fewer throws an index exception.
                val d = pieces[0]
                val m = pieces[1]
                val y = pieces[2]
                val dformat_str = y + "-" + m + "-" + d
                v.put("date", dformat_str)

            }


            // With no new photo, the emptyArray value is written, replacing any stored image.
            if (edts_byteArray != null) {
                v.put("inimage", edts_byteArray)
            } else {
                v.put("inimage", emptyArray)
            }

            // The row is chosen by the id at position i of alst_id, so that list must stay in list
            // order.
            milkdb!!.update("sel_payment", v, "id='" + alst_id.get(i).toInt() + "'", null)
            val toast = Toast.makeText(this@Selviewpaymentnew,
                "பால் தொகை திருத்தப்பட்டது", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
            // Fields are cleared before refreshlist reloads the rows, so the next edit starts
            // empty.
            edtx_dt!!.setText("")
            edtx_amtpay!!.setText("")
            refreshlist()
            // To close the edit view dialog
            dia_edtpayment.dismiss()
        }

    }

    /**
     * These fields are static, shared by every instance and kept across launches.
     */
    companion object {

        var format: DecimalFormat? = null
        var alst_id: ArrayList<Int>? = null
        var add: LinearLayout? = null
        var lintab: LinearLayout? = null
        var lin_main: LinearLayout? = null
        var lin: LinearLayout? = null
        var alst_checkid: ArrayList<Int>? = null
        var Total: String? = null
        var btn_delete: Button? = null
        var Total2: String? = null
        var currency: String? = null
        var str_m: String? = null
        var str_y: String? = null
        var cal: Calendar? = null
        var cal1: Calendar? = null
        var dateFormat: DateFormat? = null
        var date: String? = null
        var milkdb: SQLiteDatabase? = null
        var c2: Cursor? = null
        var c3: Cursor? = null
        var c4: Cursor? = null
        var c5: Cursor? = null
        var c6: Cursor? = null
        var u = 0

        var img_Photo: ImageView? = null
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var checkBoxState: BooleanArray
    }

}
