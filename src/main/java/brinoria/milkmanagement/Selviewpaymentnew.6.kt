package brinoria.milkmanagement

import android.app.AlertDialog
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import java.text.DecimalFormat
import java.util.Objects

class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {

    /**
     * Companion fields are shared by every instance of this screen, including the skipUncheckAll
     * flag.
     */
    companion object {
        var milkdb: SQLiteDatabase? = null
        private var lintab: LinearLayout? = null
        var btn_delete: Button? = null
        private var skipUncheckAll = 0
        private var add: LinearLayout? = null
        private var currency: String? = null
        private var Total2: String? = null
        private var format: DecimalFormat? = null
    }

    private var sp: SharedPreference = SharedPreference()
    private var checkbox1: CheckBox? = null
    private var checkbox2: CheckBox? = null
    private var tab: TableLayout? = null
    private var attach: ImageView? = null
    private var selectedclientid: Int = 0
    private var card_view1: CardView? = null
    private var c_id: ArrayList<Int> = ArrayList()
    private var tablelayout1: TableLayout? = null
    private var flip: Int = 0
    private var curencytab: String? = null
    private var rowId: Int = 0
    private var edt_bm: Bitmap? = null
    private var img_del: ImageView? = null
    private var update: ImageView? = null

    /**
     * Rebuilds the whole payment table for selectedclientid from sel_payment. It clears both
     * tables and the selection first, so it can be called again after any delete.
     */
    fun get_values() {
        btn_delete!!.setVisibility(View.GONE)
        tablelayout1!!.removeAllViews()
        tab!!.removeAllViews()
        c_id.clear()
        var na: Cursor
        val headerRow = TableRow(this@Selviewpaymentnew)
        val footerRow = TableRow(this@Selviewpaymentnew)

        checkbox1 = CheckBox(this@Selviewpaymentnew)
        val v_no1 = TextView(this@Selviewpaymentnew)
        val date1 = TextView(this@Selviewpaymentnew)
        val amt1 = TextView(this@Selviewpaymentnew)
        val editIcon1 = TextView(this@Selviewpaymentnew)
        val deleteIcon1 = TextView(this@Selviewpaymentnew)
        val image1 = TextView(this@Selviewpaymentnew)
        val emptyText1 = TextView(this@Selviewpaymentnew)
        val emptyText2 = TextView(this@Selviewpaymentnew)
        val totalText = TextView(this@Selviewpaymentnew)
        val totalAmount = TextView(this@Selviewpaymentnew)
        checkbox1!!.setPadding(5, 5, 5, 5)
        v_no1.setPadding(5, 5, 5, 5)
        date1.setPadding(10, 10, 10, 10)
        amt1.setPadding(10, 10, 10, 10)
        editIcon1.setPadding(10, 10, 10, 10)
        deleteIcon1.setPadding(10, 10, 10, 10)
        image1.setPadding(10, 10, 10, 10)
        emptyText1.setPadding(10, 10, 10, 10)
        emptyText2.setPadding(10, 10, 10, 10)
        totalText.setPadding(10, 10, 10, 10)
        totalAmount.setPadding(10, 10, 10, 10)
        totalText.gravity = Gravity.RIGHT
        totalAmount.gravity = Gravity.RIGHT
        amt1.gravity = Gravity.RIGHT

        // settotal() runs before currency and Total2 are read into the footer text.
        settotal()
        v_no1.text = "வ.எண்."
        date1.text = "தேதி"
        amt1.text = "பணம் $curencytab"
        image1.text = "இணைப்புகள்"
        editIcon1.text = "மாற்ற"
        deleteIcon1.text = "நீக்க"
        emptyText1.text = " "
        emptyText2.text = " "
        totalText.text = "மொத்தம் :"
        totalAmount.text = currency + Total2
        v_no1.setTextColor(Color.parseColor("#ffffff"))
        date1.setTextColor(Color.parseColor("#ffffff"))
        amt1.setTextColor(Color.parseColor("#ffffff"))
        editIcon1.setTextColor(Color.parseColor("#ffffff"))
        deleteIcon1.setTextColor(Color.parseColor("#ffffff"))
        image1.setTextColor(Color.parseColor("#ffffff"))
        totalText.setTextColor(Color.parseColor("#116212"))
        totalAmount.setTextColor(Color.parseColor("#F204C6"))
        v_no1.setTypeface(null, Typeface.BOLD)
        date1.setTypeface(null, Typeface.BOLD)
        amt1.setTypeface(null, Typeface.BOLD)
        editIcon1.setTypeface(null, Typeface.BOLD)
        deleteIcon1.setTypeface(null, Typeface.BOLD)
        image1.setTypeface(null, Typeface.BOLD)
        totalText.setTypeface(null, Typeface.BOLD)
        totalText.setTextSize(16f)
        totalAmount.setTypeface(null, Typeface.BOLD)
        totalAmount.setTextSize(16f)
        headerRow.addView(checkbox1)
        headerRow.addView(v_no1)
        headerRow.addView(date1)
        headerRow.addView(amt1)
        headerRow.addView(image1)
        headerRow.addView(editIcon1)
        headerRow.addView(deleteIcon1)
        headerRow.setBackgroundColor(Color.parseColor("#f2752d"))
        footerRow.addView(emptyText1)
        footerRow.addView(emptyText2)
        footerRow.addView(totalText)
        footerRow.addView(totalAmount)
        // The header lives in tablelayout1 and the data and footer rows live in tab. Because they
        // are two separate tables, column widths are not shared and are copied by hand from the
        // measured text widths.
        tablelayout1!!.addView(headerRow)
        // measure(0, 0) passes an UNSPECIFIED spec, so measuredWidth is the natural width of the
        // text plus padding.
        emptyText2.measure(0, 0)
        totalText.measure(0, 0)
        totalAmount.measure(0, 0)
        val textcount1 = emptyText2.measuredWidth
        val textcount2 = totalText.measuredWidth
        val textcount3 = totalAmount.measuredWidth
        val sort = sp.getString(this@Selviewpaymentnew, "sort")

        // sort is a stored preference with values "0" to "3" for date or paid amount in descending
        // or ascending order. Any other value, including a missing one, falls back to newest date
        // first.
        if (sort == "0") {
            na = milkdb!!.rawQuery(
                "select * from sel_payment where cid ='" + this.selectedclientid + "' order by date desc",
                null
            )
        } else if (sort == "1") {
            na = milkdb!!.rawQuery(
                "select * from sel_payment where cid ='" + this.selectedclientid + "' order by date asc",
                null
            )
        } else if (sort == "2") {
            na = milkdb!!.rawQuery(
                "select * from sel_payment where cid = '" + this.selectedclientid + "' order by paidamt desc",
                null
            )
        } else if (sort == "3") {
            na = milkdb!!.rawQuery(
                "select * from sel_payment where cid = '" + this.selectedclientid + "' order by paidamt asc",
                null
            )
        } else {
            na = milkdb!!.rawQuery(
                "select * from sel_payment where cid ='" + this.selectedclientid + "' order by date desc",
                null
            )
        }
        // With no payments for this client the table container is hidden and card_view1 is shown
        // in its place.
        if (na.count != 0) {
            var v_nolen2 = 0
            var datelen2 = 0
            var advlen2 = 0
            for (i in 0 until na.count) {
                na.moveToPosition(i)
                val table_row = TableRow(this@Selviewpaymentnew)

                checkbox2 = CheckBox(this@Selviewpaymentnew)
                val v_no = TextView(this@Selviewpaymentnew)
                val date = TextView(this@Selviewpaymentnew)
                val amt = TextView(this@Selviewpaymentnew)
                val update_del = RelativeLayout(this@Selviewpaymentnew)
                val update_del1 = RelativeLayout(this@Selviewpaymentnew)
                val image = RelativeLayout(this@Selviewpaymentnew)
                update = ImageView(this@Selviewpaymentnew)
                img_del = ImageView(this@Selviewpaymentnew)
                attach = ImageView(this@Selviewpaymentnew)

                // Alternating row shading by position.
                if (i % 2 == 0)
                    table_row.setBackgroundColor(Color.parseColor("#ececec"))
                else
                    table_row.setBackgroundColor(Color.parseColor("#ffffff"))

                checkbox2!!.setPadding(5, 5, 5, 5)
                v_no.setPadding(5, 5, 5, 5)
                date.setPadding(10, 10, 10, 10)
                amt.setPadding(10, 10, 10, 10)
                update_del.setPadding(0, 0, 0, 0)
                update_del1.setPadding(0, 0, 0, 0)
                image.setPadding(0, 0, 0, 0)
                attach!!.setPadding(0, 5, 0, 5)
                amt.gravity = Gravity.RIGHT
                v_no.setTextColor(Color.parseColor("#FF0000"))
                date.setTextColor(Color.parseColor("#116212"))
                amt.setTextColor(Color.parseColor("#F204C6"))
                rowId = na.getInt(na.getColumnIndexOrThrow("id"))

                // Each row checkbox takes its position as its view id so that the header listener
                // can find the rows again with findViewById(0 until count). The database id of the
                // payment lives in the tag, and c_id collects those tags.
                checkbox2!!.id = i
                checkbox2!!.tag = rowId
                table_row.tag = "" + rowId
                update!!.tag = "" + rowId
                img_del!!.tag = "" + rowId
                attach!!.tag = "" + rowId

                v_no.text = "" + (i + 1)
                na.getString(na.getColumnIndexOrThrow("date"))
                val vcg = na.getString(na.getColumnIndexOrThrow("date"))
                // The stored date is split on '-' and shown in reverse order, so year-month-day
                // becomes day-month-year. The value must have at least three parts, or arr4[2]
                // throws.
                val arr4 = vcg.split("\\-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val finalString1 = arr4[2] + "-" + arr4[1] + "-" + arr4[0]
                date.text = finalString1
                amt.text =
                    format!!.format(na.getDouble(na.getColumnIndexOrThrow("paidamt")))


                update!!.setBackgroundResource(R.drawable.ic_editpen)
                update!!.scaleType = ImageView.ScaleType.FIT_CENTER

                img_del!!.setBackgroundResource(R.drawable.ic_action_delete)
                img_del!!.scaleType = ImageView.ScaleType.FIT_CENTER

                val imgbyte = na.getBlob(na.getColumnIndexOrThrow("inimage"))
                // A null or zero-length blob means there is no attachment, and the placeholder
                // icon is shown instead.
                if (imgbyte != null) {
                    if (imgbyte.size != 0) {
                        val bitmap = BitmapFactory.decodeByteArray(imgbyte, 0, imgbyte.size)
                        attach!!.setImageBitmap(bitmap)
                    } else {
                        attach!!.setImageResource(R.drawable.qiznone)
                    }
                } else {
                    attach!!.setImageResource(R.drawable.qiznone)
                }
                attach!!.scaleType = ImageView.ScaleType.FIT_CENTER

                table_row.addView(checkbox2)
                table_row.addView(v_no)
                table_row.addView(date)
                table_row.addView(amt)
                table_row.addView(image)
                table_row.addView(update_del)
                table_row.addView(update_del1)


                v_no.measure(0, 0)
                date.measure(0, 0)
                amt.measure(0, 0)

                val textcount = v_no.measuredWidth
                val textcount4 = date.measuredWidth
                val textcount5 = amt.measuredWidth

                // v_nolen2, datelen2 and advlen2 hold the largest width seen over the rows built
                // so far. Row i is therefore sized from rows 0..i only, and the header gets the
                // final maximum after the loop.
                if (textcount > v_nolen2)
                    v_nolen2 = textcount
                if (textcount4 > datelen2)
                    datelen2 = textcount4
                if (textcount5 > advlen2)
                    advlen2 = textcount5

                v_no1.measure(0, 0)
                date1.measure(0, 0)
                amt1.measure(0, 0)
                image1.measure(0, 0)
                editIcon1.measure(0, 0)
                deleteIcon1.measure(0, 0)

                val textcount6 = v_no1.measuredWidth
                val textcount7 = date1.measuredWidth
                val textcount8 = amt1.measuredWidth
                val textcount9 = image1.measuredWidth
                val textcount10 = editIcon1.measuredWidth
                val textcount11 = deleteIcon1.measuredWidth

                // The column takes the widest of the data cell (running maximum so far), the
                // header label and the footer cell below it. The comparisons are strict, so when
                // two of them are equal no branch runs and the cell keeps its own width.
                if (v_nolen2 > textcount6 && v_nolen2 > textcount1)
                    v_no.width = v_nolen2
                else if (textcount6 > v_nolen2 && textcount6 > textcount1)
                    v_no.width = textcount6
                else if (textcount1 > v_nolen2 && textcount1 > textcount6)
                    v_no.width = textcount1

                if (datelen2 > textcount7 && datelen2 > textcount2)
                    date.width = datelen2
                else if (textcount7 > datelen2 && textcount7 > textcount2)
                    date.width = textcount7
                else if (textcount2 > datelen2 && textcount2 > textcount7)
                    date.width = textcount2

                if (advlen2 > textcount8 && advlen2 > textcount3)
                    amt.width = advlen2
                else if (textcount8 > advlen2 && textcount8 > textcount3)
                    amt.width = textcount8
                else if (textcount3 > advlen2 && textcount3 > textcount8)
                    amt.width = textcount3


                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.CENTER_IN_PARENT)

                update!!.layoutParams = params
                img_del!!.layoutParams = params

                val params2 = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.CENTER_IN_PARENT)

                attach!!.layoutParams = params2

                // The edit, delete and attachment cells take the width of their header labels so
                // that the icons sit under those labels.
                update_del.layoutParams = TableRow.LayoutParams(textcount10, TableRow.LayoutParams.MATCH_PARENT)
                update_del.gravity = Gravity.CENTER
                update_del.addView(update)

                update_del1.layoutParams =
                    TableRow.LayoutParams(textcount11, TableRow.LayoutParams.MATCH_PARENT)
                update_del1.gravity = Gravity.CENTER
                update_del1.addView(img_del)

                image.layoutParams =
                    TableRow.LayoutParams(textcount9, TableRow.LayoutParams.MATCH_PARENT)
                image.gravity = Gravity.CENTER
                image.addView(attach)

                tab!!.addView(table_row)

                // These listeners are set again on every pass of the loop. Only the last
                // assignment stays on checkbox1 and btn_delete, and it reads the cursor na when it
                // fires.
                checkbox1!!.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        for (i in 0 until na.count) {
                            na.moveToPosition(i)
                            // Calling setChecked(true) on a box that is already checked does not
                            // fire its listener. Because of that, rows the user had already ticked
                            // are not added to c_id a second time.
                            checkbox2 = findViewById<View>(i) as CheckBox
                            checkbox2!!.isChecked = true
                            btn_delete!!.visibility = View.VISIBLE
                        }
                    } else {
                        // With the flag at 0 the user unchecked the header, so all rows are
                        // cleared. With the flag at 1 the change came from a single row, and only
                        // the flag is reset.
                        if (skipUncheckAll == 0) {
                            for (i in 0 until na.count) {
                                na.moveToPosition(i)
                                checkbox2 = findViewById<View>(i) as CheckBox
                                checkbox2!!.isChecked = false
                                btn_delete!!.visibility = View.GONE
                            }
                        } else {
                            skipUncheckAll = 0
                        }
                    }
                }

                checkbox2!!.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        c_id.add((buttonView.tag.toString()).toInt())
                        btn_delete!!.visibility = View.VISIBLE
                        // Once every row is selected, the header box is ticked to match. That
                        // fires the header listener, which ticks all rows and so changes nothing.
                        if (c_id.size == na.count) {
                            btn_delete!!.visibility = View.VISIBLE
                            checkbox1!!.isChecked = true
                        }
                    } else {
                        if (checkbox1!!.isChecked) {
                            // A row is being unchecked while "select all" is on. Unchecking the
                            // header fires its listener, and this flag tells that listener not to
                            // clear every other row. The header listener resets the flag to 0.
                            skipUncheckAll = 1
                            checkbox1!!.isChecked = false
                        } else {
                            skipUncheckAll = 0
                        }

                        // A row can only be unchecked after it was checked, so its id is present
                        // in c_id and indexOf does not return -1 here.
                        c_id.removeAt(c_id.indexOf((buttonView.tag.toString()).toInt()))
                        if (c_id.size >= 1) {
                            btn_delete!!.visibility = View.VISIBLE
                        } else {
                            btn_delete!!.visibility = View.GONE
                        }
                    }
                }

                btn_delete!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val activity = this@Selviewpaymentnew
                        val builder = AlertDialog.Builder(activity)
                        builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?")
                        builder.setCancelable(false)
                        // Every selected id is deleted, and the table is then rebuilt. get_values
                        // clears c_id, so no stale selection survives the rebuild.
                        builder.setPositiveButton("ஆம்") { dialog, which ->
                            for (i2 in c_id.indices)
                                milkdb!!.execSQL("delete from sel_payment where id='" + c_id[i2] + "'")
                            btn_delete!!.visibility = View.GONE
                            get_values()
                        }

                        builder.setNegativeButton("இல்லை") { dialog, which -> dialog.dismiss() }
                        builder.create()
                        builder.show()
                    }
                })

                /* Image delete*/
                img_del!!.setOnClickListener { v ->
                    val builder = AlertDialog.Builder(this@Selviewpaymentnew)
                    builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?")
                    builder.setCancelable(false)
                    builder.setPositiveButton("ஆம்") { dialog, which ->
                        milkdb!!.execSQL("delete from sel_payment where id='" + v.tag + "'")
                        dialog.dismiss()
                        settotal()
                        btn_delete!!.visibility = View.GONE
                        get_values()
                    }

                    builder.setNegativeButton("இல்லை") { dialog, which -> dialog.dismiss() }
                    builder.create()
                    builder.show()
                }

                /* Image Edit*/
                update!!.setOnClickListener { v ->
                    flip = 1
                    editaddpaydia(v.tag.toString().toInt())
                }

                /* Image View*/
                attach!!.setOnClickListener {
                    Objects.toString(it.tag)

                    val imgcursor = milkdb!!.rawQuery(
                        "select * from sel_payment where id='" + it.tag + "'",
                        null
                    )

                    if (imgcursor.count != 0) {
                        imgcursor.moveToFirst()
                        val imgbyte =
                            imgcursor.getBlob(imgcursor.getColumnIndexOrThrow("inimage"))
                        // decodeByteArray returns null for empty or undecodable bytes. Both that
                        // case and a null blob show the "no attachment" toast.
                        if (imgbyte != null) {
                            val bmp = BitmapFactory.decodeByteArray(imgbyte, 0, imgbyte.size)
                            edt_bm = bmp
                            if (edt_bm != null) {
                                imgviewdia()
                            } else {
                                val toast = Toast.makeText(this@Selviewpaymentnew, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT)
                                toast.setGravity(Gravity.CENTER, 0, 0)
                                toast.show()
                            }
                        } else {
                            val toast = Toast.makeText(this@Selviewpaymentnew, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    }
                }
            }

            tab!!.addView(footerRow)

            v_no1.measure(0, 0)
            date1.measure(0, 0)
            amt1.measure(0, 0)
            editIcon1.measure(0, 0)
            deleteIcon1.measure(0, 0)

            val v2 = v_no1.measuredWidth
            val d2 = date1.measuredWidth
            val c2 = amt1.measuredWidth

            emptyText1.measure(0, 0)
            emptyText2.measure(0, 0)
            totalText.measure(0, 0)
            totalAmount.measure(0, 0)

            val v1 = emptyText2.measuredWidth
            val d1 = totalText.measuredWidth
            val c1 = totalAmount.measuredWidth

            // Runs after every row is built, so the header and footer cells get the widest width
            // over all rows.
            if (v_nolen2 > v2) {
                v_no1.width = v_nolen2
                emptyText2.width = v_nolen2
            } else {
                v_no1.width = v2
                emptyText2.width = v2
            }

            if (datelen2 > d2 && datelen2 > d1) {
                date1.width = datelen2
                totalText.width = datelen2
            } else if (d2 > datelen2 && d2 > d1) {
                date1.width = d2
                totalText.width = d2
            } else if (d1 > datelen2 && d1 > d2) {
                date1.width = d1
                totalText.width = d1
            }

            if (advlen2 > c2 && advlen2 > c1) {
                amt1.width = advlen2
                totalAmount.width = advlen2
            } else if (c2 > advlen2 && c2 > c1) {
                amt1.width = c2
                totalAmount.width = c2
            } else if (c1 > advlen2 && c1 > c2) {
                amt1.width = c1
                totalAmount.width = c1
            }

        } else {
            lintab!!.visibility = View.GONE
            card_view1!!.visibility = View.VISIBLE
        }
    }

}
