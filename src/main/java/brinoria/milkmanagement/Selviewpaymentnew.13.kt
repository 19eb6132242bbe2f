package brinoria.milkmanagement

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.text.DecimalFormat

/**
 * Activity that lists sel_payment rows. Check state, selected ids and the shared delete button
 * live in the companion object, so all instances and adapters share them.
 */
class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {
    private var alst_blob: ArrayList<ByteArray>? = null
    private var alst_date: ArrayList<String>? = null
    private var alst_paidamt: ArrayList<String>? = null
    var cb_all: CheckBox? = null
    private var txt_clientname: TextView? = null
    var viewmpaylistadapter: ViewpayListAdapter? = null
    var year: Int = 0

    // Row adapter for the payment list: builds each row and wires its edit, delete, paid and attachment actions.
    inner class ViewpayListAdapter(

        private var context: Context,
        private var alst_id: ArrayList<Int>,
        private var alst_date: ArrayList<String>,
        private var alst_paidamt: ArrayList<String>,
        private var alst_blob: ArrayList<ByteArray>
    ) :
        BaseAdapter() {

        private var c4: Cursor? = null
        private var _count: Int = 0
        private var inflater: LayoutInflater? = null
        private var milkdb: SQLiteDatabase? = null
        private var sumamt: Double? = null
        private var format: DecimalFormat? = null
        private var c3: Cursor? = null
        private var c2: Cursor? = null
        private var edit_array: ByteArray? = null

        private var pos = 0

        private var cb_single: CheckBox? = null


        init {
            // One check flag per row, indexed by row position. A new adapter replaces the shared
            // array, so earlier check states are lost and the size matches the new list.
            checkBoxState = BooleanArray(this.alst_id.size)
        }

        /**
         * The row count comes from alst_id. alst_date, alst_paidamt and alst_blob are read at the
         * same position, so each must be at least as long as alst_id.
         */
        override fun getCount(): Int {
            return alst_id.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A fresh row is inflated on every call and convertView is ignored, so every listener
         * below is attached again each time a row is built.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val customView = inflater!!.inflate(R.layout.viewpayadapternew, null)
            format = DecimalFormat("##########")
            format!!.setMaximumFractionDigits(2)
            val name = "cow management"
            milkdb = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null)
            val txt_no = customView.findViewById<View>(R.id.txt_no) as TextView
            val txt_date = customView.findViewById<View>(R.id.txt_date) as TextView
            val txt_paid = customView.findViewById<View>(R.id.txt_paid) as TextView
            cb_single = customView.findViewById<View>(R.id.cb_single) as CheckBox
            val txt_clientname = customView.findViewById<TextView>(R.id.txt_clientname)
            val lin_clientname = customView.findViewById<LinearLayout>(R.id.lin_clientname)
            val img_edit = customView.findViewById<View>(R.id.img_edit) as ImageView
            val img_delete = customView.findViewById<View>(R.id.img_delete) as ImageView
            val img_paid = customView.findViewById<View>(R.id.img_paid) as ImageView
            val attacht_icon = customView.findViewById<View>(R.id.attacht_icon) as ImageView
            // When strclient equals this value, each row shows its own client name, looked up
            // through sel_payment.cid and then sel_client.name. If either query finds nothing, the
            // name stays blank.
            if (strclient.equals("அனைத்தும்")) {
                lin_clientname.setVisibility(View.VISIBLE)
                val c101 = milkdb!!.rawQuery("select cid from sel_payment where id='" + alst_id[position] + "'", null)
                if (c101.getCount() != 0) {
                    c101.moveToFirst()
                    val cid: Int = c101.getInt(c101.getColumnIndexOrThrow("cid"))
                    val c102 = milkdb!!.rawQuery("select name from sel_client where id='" + cid + "'", null)
                    if (c102.getCount() != 0) {
                        c102.moveToFirst()
                        var name = c102.getString(c102.getColumnIndexOrThrow("name"))
                        txt_clientname.setText(name)
                    }
                }
            } else {
                lin_clientname.setVisibility(View.GONE)
            }
            // Each view is tagged with its row position so click handlers can look up alst_id when
            // they run.
            img_delete.setTag(position)
            img_edit.setTag(position)
            img_paid.setTag(position)
            attacht_icon.setTag(position)
            cb_single!!.tag = position
            edit_array = alst_blob[position]
            run {
                val message = "image upload : " + alst_blob[position].toString()
                System.out.println(message)
                // An empty blob means there is no attachment, and the row shows the qiznone
                // placeholder instead.
                if (alst_blob[position].isNotEmpty()) {
                    var bm: Bitmap? = BitmapFactory.decodeFile(
                        File(this@Selviewpaymentnew.getFilesDir().toString() + "/Brinoria/Maadu/" + alst_blob[position].toString()).getPath()
                    )
                    attacht_icon.setVisibility(View.VISIBLE)
                    attacht_icon.setImageBitmap(bm)
                } else {
                    attacht_icon.setImageResource(R.drawable.qiznone)
                }
            }
            pos = position
            // Row labels are 1-based: position 0 shows number 1.
            val no = "எண். " + (position + 1)
            txt_no.setText(no)
            txt_date.setText(alst_date.get(position))
            txt_paid.setText(currency + alst_paidamt.get(position))
            img_paid.setOnClickListener {
                val toast: Toast = Toast.makeText(
                    context,
                    "\u0b9a\u0bc6\u0bb2\u0bc1\u0ba4\u0bcd\u0ba4\u0bbf\u0baf \u0ba4\u0bc6\u0bbe\u0b95\u0bc8",
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
            // The saved state is restored before the listener is attached, so restoring it here
            // does not add the id to alst_checkid a second time.
            cb_single!!.isChecked = checkBoxState[cb_single!!.tag as Int]
            cb_single!!.setOnCheckedChangeListener { buttonView, isChecked ->
                val getPosition: Int = buttonView.tag.toString().toInt()
                if (isChecked) {
                    checkBoxState[getPosition] = true
                    alst_checkid!!.add(alst_id[getPosition])
                    btn_delete!!.visibility = View.VISIBLE
                    // When the count of checked ids reaches the row count, for example 3 of 3, the
                    // select-all box is ticked too.
                    if (this.alst_id.size == alst_checkid!!.size) {
                        cb_all!!.isChecked = true
                    }
                } else {
                    // u is set to 1 just before cb_all is cleared from code, and to 0 when cb_all
                    // was already clear.
                    if (cb_all!!.isChecked) {
                        u = 1
                        cb_all!!.isChecked = false
                    } else {
                        u = 0
                    }
                    checkBoxState[getPosition] = false
                    alst_checkid!!.remove(alst_id[getPosition])
                    // The bulk delete button stays visible while at least one id remains selected.
                    if (alst_checkid!!.size >= 1) {
                        btn_delete!!.visibility = View.VISIBLE
                    } else {
                        btn_delete!!.visibility = View.GONE
                    }
                }
            }
            // Deletes every checked payment after confirmation.
            btn_delete!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?")
                    builder.setCancelable(false)
                    builder.setPositiveButton(
                        "ஆம்"
                    ) { dialog, id ->
                        for (checkid in alst_checkid!!) {
                            // Each selected id is deleted one by one. The selection is then
                            // cleared and the list reloaded, so no stale ids survive.
                            milkdb!!.execSQL("delete from sel_payment where id='" + checkid + "'")
                        }
                        alst_checkid!!.clear()
                        btn_delete!!.visibility = View.GONE
                        u = 1
                        cb_all!!.isChecked = false
                        refreshlist()
                        dialog.dismiss()
                    }
                    builder.setNegativeButton(
                        "இல்லை"
                    ) { dialog, id -> dialog.dismiss() }
                    builder.show()
                }
            })

            img_delete.setOnClickListener { v ->
                val posi: Int = v.tag as Int
                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?")
                builder.setCancelable(false)
                builder.setPositiveButton(
                    "ஆம்"
                ) { dialog, id ->
                    milkdb!!.execSQL("delete from sel_payment where id='" + alst_id[posi] + "'")
                    val toast: Toast = Toast.makeText(context, " பால் தொகை விவரங்கள் வெற்றிகரமாக நீக்கப்பட்டன", Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    btn_delete!!.visibility = View.GONE
                    u = 1
                    cb_all!!.isChecked = false
                    refreshlist()
                    dialog.dismiss()
                }
                builder.setNegativeButton(
                    "இல்லை"
                ) { dialog, id -> dialog.dismiss() }
                builder.create()
                builder.show()
            }
            img_edit.setOnClickListener { v ->
                val st: Int = v.tag as Int
                System.out.println("summa print")
                // The same strclient test as above chooses which edit dialog opens for this row.
                if (strclient.equals("அனைத்தும்")) {
                    editbuypaydiaall(st)
                } else {
                    editbuypaydia(st)
                }
            }
            attacht_icon.setOnClickListener { v ->
                v.getTag().toString()
                // The attachment preview reads the inimage blob from the database, not the file
                // used for the row icon. A null or undecodable blob shows a toast, and a missing
                // row does nothing.
                val c4 = milkdb!!.rawQuery("select * from sel_payment where id='" + alst_id[v.getTag() as Int] + "'", null)
                if (c4.getCount() != 0) {
                    c4.moveToFirst()
                    val inimg = c4.getBlob(c4.getColumnIndexOrThrow("inimage"))
                    if (inimg != null) {
                        edt_bm = BitmapFactory.decodeByteArray(inimg, 0, inimg.size)
                        if (edt_bm != null) {
                            imgviewdia()
                        } else {
                            val toast: Toast =
                                Toast.makeText(this@Selviewpaymentnew, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    } else {
                        val toast: Toast =
                            Toast.makeText(this@Selviewpaymentnew, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                }
            }
            return customView
        }
    }


    /**
     * Companion state is static. u and currency are read and written across adapter rows and
     * dialogs.
     */
    companion object {
        private var add: LinearLayout? = null
        var alst_checkid: ArrayList<Int>? = null
        private var alst_id: ArrayList<Int>? = null
        lateinit var checkBoxState: BooleanArray
        private var format: DecimalFormat? = null
        private var milkdb: SQLiteDatabase? = null
        var btn_delete: Button? = null
        var u: Int = 0
        var currency: String? = null
    }
}
