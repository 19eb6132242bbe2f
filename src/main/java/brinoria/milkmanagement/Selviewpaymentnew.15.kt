package brinoria.milkmanagement

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.view.Gravity
import android.view.View
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {
    var edtx_amtpay: EditText? = null
    private var update: ImageView? = null

    companion object {
        private var alst_id: ArrayList<Int>? = null
        private var milkdb: SQLiteDatabase? = null
    }

    inner class ViewpayListAdapter(private val alst_id: ArrayList<Int>) : BaseAdapter() {
        private var milkdb: SQLiteDatabase? = null

        // Validates the edited payment fields and, once confirmed, saves them to sel_payment.
        private fun editbuypaydiaallLambda23(
            activity: Selviewpaymentnew,
            adapter: ViewpayListAdapter,
            position: Int,
            diaEdtpayment: Dialog,
        ) {
            // The date is checked first, so a missing date is flagged even when the amount is also
            // empty.
            if (activity.edtx_dt!!.text.toString().trim { it <= ' ' }.isNotEmpty()) {
                // Only the exact text "0" is rejected here; any other non-empty amount goes on to
                // the confirmation dialog.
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
                            // The entered date's dash-separated parts are stored in reverse order,
                            // so "a-b-c" becomes "c-b-a". Fewer than three parts makes dts[2]
                            // throw.
                            val dts = dta10.split("\\-".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            updatebuypay.put("date", dts[2] + "-" + dts[1] + "-" + dts[0])
                        }
                        // The image column is always written. With no picked image it gets
                        // emptyArray, replacing whatever was stored.
                        updatebuypay.put(
                            "inimage",
                            if (activity.edts_byteArray != null) activity.edts_byteArray else activity.emptyArray
                        )
                        // The row is chosen by the id at this list position, using the adapter's
                        // own milkdb rather than the companion's.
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
                        // Declining closes the edit dialog too, so the edits are dropped and the
                        // fields keep their text.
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
    }
}
