package brinoria.milkmanagement

import android.app.AlertDialog
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import java.util.Objects

// This file shows part 7 of the class Selviewpaymentnew. This part builds the payment table,
// resets the checkboxes and delete button, and fills the rows from the sel_payment database.
// Members used here and declared in other parts:
//   fun settotalall()
//   fun editaddpaydiaall(ps: Int)
//   fun imgviewdia()
//   companion object (Companion) with milkdb, btn_delete, lintab, format, currency, Total2 and u
class Selviewpaymentnew : AppCompatActivity(), View.OnClickListener {

    var card_view1: CardView? = null
    var tab: TableLayout? = null
    var checkbox1: CheckBox? = null
    var checkbox2: CheckBox? = null
    var img_del: ImageView? = null
    var update: ImageView? = null
    var attach: ImageView? = null
    var c_id = ArrayList<Int>()
    var id_2: Int = 0
    private var edt_bm: Bitmap? = null
    var sp = SharedPreference()
    private var flip = 0
    var tablelayout1: TableLayout? = null
    var curencytab: String? = null

    fun get_valuesall() {
        // Clear everything first so repeated calls, such as after a delete, rebuild from scratch
        // rather than appending rows or keeping ids of deleted records.
        btn_delete!!.visibility = View.GONE
        tablelayout1!!.removeAllViews()
        tab!!.removeAllViews()
        c_id.clear()

        val row = TableRow(this)
        val row2 = TableRow(this)
        checkbox1 = CheckBox(this)
        val tx1 = TextView(this)
        val tx2 = TextView(this)
        val tx3 = TextView(this)
        val tx4 = TextView(this)
        val tx5 = TextView(this)
        val tx6 = TextView(this)
        val tx7 = TextView(this)
        val tx8 = TextView(this)
        val tx9 = TextView(this)
        val tx10 = TextView(this)
        val tx11 = TextView(this)
        val tx12 = TextView(this)
        checkbox1!!.setPadding(5, 5, 5, 5)
        tx1.setPadding(5, 5, 5, 5)
        tx2.setPadding(10, 10, 10, 10)
        tx3.setPadding(10, 10, 10, 10)
        tx4.setPadding(10, 10, 10, 10)
        tx5.setPadding(10, 10, 10, 10)
        tx6.setPadding(10, 10, 10, 10)
        tx7.setPadding(10, 10, 10, 10)
        tx8.setPadding(10, 10, 10, 10)
        tx9.setPadding(10, 10, 10, 10)
        tx10.setPadding(10, 10, 10, 10)
        tx11.setPadding(10, 10, 10, 10)
        tx12.setPadding(10, 10, 10, 10)
        tx11.gravity = Gravity.RIGHT
        tx12.gravity = Gravity.RIGHT
        tx4.gravity = Gravity.RIGHT
        // Called before Total2 is read into the footer's total cell.
        settotalall()

        tx1.text = "வ.எண்."
        tx2.text = "பயனாளர் பெயர்"
        tx3.text = "தேதி"
        tx4.text = "பணம் $curencytab"
        tx7.text = "இணைப்புகள்"

        tx5.text = "மாற்ற"
        tx6.text = "நீக்க"

        tx8.text = " "
        tx9.text = " "
        tx10.text = " "
        tx11.text = "மொத்தம் :"
        tx12.text = currency + Total2

        tx1.setTextColor(Color.parseColor("#ffffff"))
        tx2.setTextColor(Color.parseColor("#ffffff"))
        tx3.setTextColor(Color.parseColor("#ffffff"))
        tx4.setTextColor(Color.parseColor("#ffffff"))
        tx5.setTextColor(Color.parseColor("#ffffff"))
        tx6.setTextColor(Color.parseColor("#ffffff"))
        tx7.setTextColor(Color.parseColor("#ffffff"))
        tx11.setTextColor(Color.parseColor("#F204C6"))
        tx12.setTextColor(Color.parseColor("#740995"))
        tx1.setTypeface(null, Typeface.BOLD)
        tx2.setTypeface(null, Typeface.BOLD)
        tx3.setTypeface(null, Typeface.BOLD)
        tx4.setTypeface(null, Typeface.BOLD)
        tx5.setTypeface(null, Typeface.BOLD)
        tx6.setTypeface(null, Typeface.BOLD)
        tx7.setTypeface(null, Typeface.BOLD)
        tx11.setTypeface(null, Typeface.BOLD)
        tx11.textSize = 16f
        tx12.setTypeface(null, Typeface.BOLD)
        tx12.textSize = 16f

        row.addView(checkbox1)
        row.addView(tx1)
        row.addView(tx2)
        row.addView(tx3)
        row.addView(tx4)
        row.addView(tx7)
        row.addView(tx5)
        row.addView(tx6)
        row.setBackgroundColor(Color.parseColor("#f2752d"))
        row2.addView(tx8)
        row2.addView(tx9)
        row2.addView(tx10)
        row2.addView(tx11)
        row2.addView(tx12)

        // The header row goes into tablelayout1 while body and footer go into tab. The two tables
        // never share column widths, so every width below is set by hand to keep the columns
        // aligned.
        tablelayout1!!.addView(row)

        // measure(0, 0) passes an UNSPECIFIED spec, so measuredWidth is the text's natural width.
        tx9.measure(0, 0)
        tx10.measure(0, 0)
        tx11.measure(0, 0)
        tx12.measure(0, 0)

        var serial = 0
        var name = 0
        var date = 0
        var amount = 0

        // These are footer cells despite the names. Row2 starts with tx8 under the checkbox, so
        // tx9 sits under the serial column, tx10 under name, tx11 under date and tx12 under
        // amount.
        val namewid = tx9.measuredWidth
        val datewid = tx10.measuredWidth
        val amountwid = tx11.measuredWidth
        val bankwid = tx12.measuredWidth

        val c: Cursor
        // The "sort" preference picks the order. Any value other than "0" to "3" falls back to
        // newest date first.
        c = when (sp.getString(this@Selviewpaymentnew, "sort")) {
            "0" -> {
                milkdb!!.rawQuery(
                        "select * from sel_payment order by date desc",
                        null
                )
            }
            "1" -> {
                milkdb!!.rawQuery(
                        "select * from sel_payment order by date asc",
                        null
                )
            }
            "2" -> {
                milkdb!!.rawQuery(
                        "select * from sel_payment order by paidamt desc",
                        null
                )
            }
            "3" -> {
                milkdb!!.rawQuery(
                        "select * from sel_payment order by paidamt asc",
                        null
                )
            }
            else -> {
                milkdb!!.rawQuery(
                        "select * from sel_payment order by date desc",
                        null
                )
            }
        }
        // With no payments, the table area is hidden and card_view1 is shown instead.
        if (c.count != 0) {
            val con: Int = c.count

            for (i in 0 until con) {
                c.moveToPosition(i)

                val row1 = TableRow(this@Selviewpaymentnew)
                checkbox2 = CheckBox(this@Selviewpaymentnew)
                val txt1 = TextView(this@Selviewpaymentnew)
                val txt2 = TextView(this@Selviewpaymentnew)
                val txt3 = TextView(this@Selviewpaymentnew)
                val txt4 = TextView(this@Selviewpaymentnew)
                val relative5 = RelativeLayout(this@Selviewpaymentnew)
                val relative6 = RelativeLayout(this@Selviewpaymentnew)
                val relative7 = RelativeLayout(this@Selviewpaymentnew)
                update = ImageView(this@Selviewpaymentnew)
                img_del = ImageView(this@Selviewpaymentnew)
                attach = ImageView(this@Selviewpaymentnew)
                // Even rows are grey and odd rows white, counting from the first row shown.
                if (i % 2 == 0) {
                    row1.setBackgroundColor(Color.parseColor("#ececec"))
                } else {
                    row1.setBackgroundColor(Color.parseColor("#ffffff"))
                }

                checkbox2!!.setPadding(5, 5, 5, 5)
                txt1.setPadding(5, 5, 5, 5)
                txt2.setPadding(10, 10, 10, 10)
                txt3.setPadding(10, 10, 10, 10)
                txt4.setPadding(10, 10, 10, 10)
                relative5.setPadding(0, 0, 0, 0)
                relative6.setPadding(0, 0, 0, 0)
                relative7.setPadding(0, 0, 0, 0)
                attach!!.setPadding(0, 5, 0, 5)

                txt4.gravity = Gravity.RIGHT
                txt1.setTextColor(Color.parseColor("#FF0000"))
                txt2.setTextColor(Color.parseColor("#116212"))
                txt3.setTextColor(Color.parseColor("#F204C6"))
                txt4.setTextColor(Color.parseColor("#740995"))

                id_2 = c.getInt(c.getColumnIndexOrThrow("id"))

                // The row index doubles as the checkbox view id so the select-all box can find it
                checkbox2!!.id = i
                checkbox2!!.tag = id_2

                row1.tag = "" + id_2
                update!!.tag = "" + id_2
                img_del!!.tag = "" + id_2
                attach!!.tag = "" + id_2

                val name1 =
                    c.getString(c.getColumnIndexOrThrow("cid"))
                // Looks up the client name for each row. If no client matches cid, the name cell
                // stays empty.
                val c2 = milkdb!!.rawQuery(
                        "select name from sel_client where id='" + name1 + "'",
                        null
                )
                if (c2.count != 0) {
                    c2.moveToFirst()
                    txt2.text = c2.getString(c2.getColumnIndexOrThrow("name"))
                }


                txt1.text = "" + (i + 1)
                c.getString(c.getColumnIndexOrThrow("date"))
                // The stored date is split on '-' and its parts reversed, so yyyy-MM-dd shows as
                // dd-MM-yyyy. The value needs at least three parts or date2[2] throws.
                val date2 =
                    c.getString(c.getColumnIndexOrThrow("date")).split(Regex("\\-")).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                txt3.text = (date2[2] + "-" + date2[1] + "-" + date2[0])


                // format and paidamt are read as a double, so the amount cell shows whatever that
                // formatter produces for it.
                txt4.text = format!!.format(
                    c.getDouble(
                        c.getColumnIndexOrThrow("paidamt")
                    )
                )

                update!!.setBackgroundResource(R.drawable.ic_editpen)
                update!!.scaleType = ImageView.ScaleType.FIT_CENTER

                img_del!!.setBackgroundResource(R.drawable.ic_action_delete)
                img_del!!.scaleType = ImageView.ScaleType.FIT_CENTER

                // A null or empty blob shows the placeholder icon. Otherwise the bytes are
                // decoded, and decodeByteArray returns null for bytes it cannot read.
                val img = c.getBlob(c.getColumnIndexOrThrow("inimage"))
                if (img != null) {
                    if (img.isEmpty()) {
                        attach!!.setImageResource(R.drawable.qiznone)
                    } else {
                        val bmp = BitmapFactory.decodeByteArray(img, 0, img.size)
                        attach!!.setImageBitmap(bmp)
                    }
                } else {
                    attach!!.setImageResource(R.drawable.qiznone)
                }
                attach!!.scaleType = ImageView.ScaleType.FIT_CENTER

                row1.addView(checkbox2)
                row1.addView(txt1)
                row1.addView(txt2)
                row1.addView(txt3)
                row1.addView(txt4)
                row1.addView(relative7)
                row1.addView(relative5)
                row1.addView(relative6)


                txt1.measure(0, 0)
                txt2.measure(0, 0)
                txt3.measure(0, 0)
                txt4.measure(0, 0)


                val len1 = txt1.measuredWidth
                val len2 = txt2.measuredWidth
                val len3 = txt3.measuredWidth
                val len4 = txt4.measuredWidth

                // Running maximum of body widths over the rows read so far, shared by the header
                // and footer sizing after the loop.
                if (len1 > serial) {
                    serial = len1
                }
                if (len2 > name) {
                    name = len2
                }
                if (len3 > date) {
                    date = len3
                }
                if (len4 > amount) {
                    amount = len4
                }

                tx1.measure(0, 0)
                tx2.measure(0, 0)
                tx3.measure(0, 0)
                tx4.measure(0, 0)
                tx7.measure(0, 0)
                tx5.measure(0, 0)
                tx6.measure(0, 0)

                val linlen1 = tx1.measuredWidth
                val linlen2 = tx2.measuredWidth
                val linlen3 = tx3.measuredWidth
                val linlen4 = tx4.measuredWidth
                val linlen7 = tx7.measuredWidth
                val linlen5 = tx5.measuredWidth
                val linlen6 = tx6.measuredWidth

                // Take the widest of body cell, header cell and footer cell for this column. The
                // comparisons are strict, so if the two largest are equal no branch runs and the
                // cell keeps its natural width.
                if (serial > linlen1 && serial > namewid) {
                    txt1.width = serial
                } else if (linlen1 > serial && linlen1 > namewid) {
                    txt1.width = linlen1
                } else if (namewid > serial && namewid > linlen1) {
                    txt1.width = namewid
                }

                if (name > linlen2 && name > datewid) {
                    txt2.width = name
                } else if (linlen2 > name && linlen2 > datewid) {
                    txt2.width = linlen2
                } else if (datewid > name && datewid > linlen2) {
                    txt2.width = datewid
                }

                if (date > linlen3 && date > amountwid) {
                    txt3.width = date
                } else if (linlen3 > date && linlen3 > amountwid) {
                    txt3.width = linlen3
                } else if (amountwid > date && amountwid > linlen3) {
                    txt3.width = amountwid
                }

                if (amount > linlen4 && amount > bankwid) {
                    txt4.width = amount
                } else if (linlen4 > amount && linlen4 > bankwid) {
                    txt4.width = linlen4
                } else if (bankwid > amount && bankwid > linlen4) {
                    txt4.width = bankwid
                }

                val relparams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                relparams.addRule(RelativeLayout.CENTER_IN_PARENT)
                update!!.layoutParams = relparams
                img_del!!.layoutParams = relparams

                val relparams4 = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                relparams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                attach!!.layoutParams = relparams4

                // The edit, delete and attachment cells take the widths of their header cells, so
                // the icons line up under their headings.
                relative5.layoutParams =
                    TableRow.LayoutParams(linlen5, TableRow.LayoutParams.MATCH_PARENT)
                relative6.gravity = Gravity.CENTER_HORIZONTAL
                relative5.addView(update)

                relative6.layoutParams =
                    TableRow.LayoutParams(linlen6, TableRow.LayoutParams.MATCH_PARENT)
                relative6.gravity = Gravity.CENTER_HORIZONTAL
                relative6.addView(img_del)

                relative7.layoutParams =
                    TableRow.LayoutParams(linlen7, TableRow.LayoutParams.MATCH_PARENT)
                relative6.gravity = Gravity.CENTER_HORIZONTAL
                relative7.addView(attach)

                tab!!.addView(row1)
                // This listener is set again on every pass through the loop and each setting
                // replaces the last. Every version captures the same cursor c.
                checkbox1!!.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        val cur = milkdb!!.rawQuery(
                                "select * from sel_payment order by id desc limit 10", null
                        )
                        cur.count
                        val cou = cur.count
                        for (ie in 0 until cou) {
                            cur.moveToPosition(ie)
                            // Row checkboxes are looked up by the row index used as their view id.
                            checkbox2 = findViewById<View>(ie) as CheckBox
                            checkbox2!!.isChecked = true
                            btn_delete!!.visibility = View.VISIBLE
                        }
                    } else {
                        // u is 1 only when a single row was just unchecked and that cleared this
                        // box (see the row listener). The other rows stay checked, and u is reset
                        // for the next time.
                        if (u == 0) {
                            val cou = c.count
                            for (ie in 0 until cou) {
                                c.moveToPosition(ie)
                                checkbox2 = findViewById<View>(ie) as CheckBox
                                checkbox2!!.isChecked = false
                                btn_delete!!.visibility = View.GONE
                            }
                        } else {
                            u = 0
                        }
                    }

                }

                checkbox2!!.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        val id = buttonView.tag.toString().toInt()
                        c_id.add(id)
                        btn_delete!!.visibility = View.VISIBLE
                        // Checking the last unchecked row also checks the select-all box. Its
                        // listener then calls setChecked(true) on rows that are already checked,
                        // and CompoundButton fires no change event when the state does not change.
                        if (c_id.size == c.count) {
                            btn_delete!!.visibility = View.VISIBLE
                            checkbox1!!.isChecked = true
                        }
                    } else {
                        if (checkbox1!!.isChecked) {
                            // Unchecking the select-all box here must not uncheck every row
                            u = 1
                            checkbox1!!.isChecked = false
                        } else {
                            u = 0
                        }
                        val id = buttonView.tag.toString().toInt()
                        // The id is in c_id because it was added when this box was checked. An
                        // absent id would give -1, and removeAt would throw.
                        val index: Int = c_id.indexOf(id)
                        c_id.removeAt(index)
                        if (c_id.size >= 1) {
                            btn_delete!!.visibility = View.VISIBLE
                        } else {
                            btn_delete!!.visibility = View.GONE
                        }
                    }
                }

                // Replaced on every row; on click it reads c_id as it stands then, not when it was
                // set.
                btn_delete!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val search = AlertDialog.Builder(this@Selviewpaymentnew)
                        search.setMessage("இதை நீக்க விரும்புகிறீர்களா...?")
                        search.setCancelable(false)
                        search.setPositiveButton(
                                "ஆம்"
                        ) { dialog, which ->
                            for (i in c_id.indices) {
                                milkdb!!.execSQL("delete from sel_payment where id='" + c_id[i] + "'")
                            }
                            btn_delete!!.visibility = View.GONE
                            get_valuesall()
                        }
                        search.setNegativeButton(
                                "இல்லை"
                        ) { dialog, which -> dialog.dismiss() }
                        search.create()
                        search.show()
                    }
                })


                img_del!!.setOnClickListener { v ->
                    val search = AlertDialog.Builder(this@Selviewpaymentnew)
                    search.setMessage("இதை நீக்க விரும்புகிறீர்களா...?")
                    search.setCancelable(false)
                    search.setPositiveButton("ஆம்") { dialog, which ->
                        milkdb!!.execSQL("delete from sel_payment where id='" + v.tag + "'")
                        Toast.makeText(
                            this@Selviewpaymentnew,
                            "பதிவு நீக்கப்பட்டது",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Rebuilding the table drops the deleted row and reruns the total.
                        get_valuesall()
                    }
                    search.setNegativeButton("இல்லை") { dialog, which -> dialog.dismiss() }
                    search.create()
                    search.show()
                }
                // flip is set to 1 before the edit dialog opens for this record id.
                update!!.setOnClickListener { v ->
                    val uid = v.tag.toString().toInt()
                    flip = 1
                    editaddpaydiaall(uid)
                }

                // Re-reads the image from the database on click. A null blob, or one that decodes
                // to null (an empty blob does), shows a centered toast instead of the viewer.
                attach!!.setOnClickListener { v ->
                    Objects.toString(v.tag)
                    val c = milkdb!!.rawQuery(
                            "select * from sel_payment where id='" + v.tag + "'",
                            null
                    )
                    if (c.count != 0) {
                        c.moveToFirst()
                        val img = c.getBlob(c.getColumnIndexOrThrow("inimage"))
                        if (img != null) {
                            // edt_bm holds the decoded bitmap for imgviewdia to display.
                            edt_bm = BitmapFactory.decodeByteArray(img, 0, img.size)
                            if (edt_bm != null) {
                                imgviewdia()
                            } else {
                                val toast = Toast.makeText(
                                    this@Selviewpaymentnew, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT
                                )
                                toast.setGravity(Gravity.CENTER, 0, 0)
                                toast.show()
                            }
                        } else {
                            val toast = Toast.makeText(
                                this@Selviewpaymentnew, "இணைப்பு எதுவும் இல்லை", Toast.LENGTH_SHORT
                            )
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    }
                }
            }
            // The footer row is added after all body rows, so it always comes last.
            tab!!.addView(row2)
            tx1.measure(0, 0)
            tx2.measure(0, 0)
            tx3.measure(0, 0)
            tx4.measure(0, 0)
            tx5.measure(0, 0)


            val linlen1 = tx1.measuredWidth
            val linlen2 = tx2.measuredWidth
            val linlen3 = tx3.measuredWidth
            val linlen4 = tx4.measuredWidth
            tx8.measure(0, 0)
            tx9.measure(0, 0)
            tx10.measure(0, 0)
            tx11.measure(0, 0)
            tx12.measure(0, 0)

            tx9.measuredWidth
            val linlen8 = tx10.measuredWidth
            val linlen9 = tx11.measuredWidth
            val linlentot = tx12.measuredWidth


            // The serial column compares only body and header widths. Its footer cell tx9 is blank
            // and just takes the same width.
            if (serial > linlen1) {
                tx1.width = serial
                tx9.width = serial
            } else {
                tx1.width = linlen1
                tx9.width = linlen1
            }

            // Header and footer cells of a column get one shared width. For example, header 80,
            // footer 120 and widest name 100 set tx2 and tx10 to 120.
            if (name > linlen2 && name > linlen8) {
                tx2.width = name
                tx10.width = name
            } else if (linlen2 > name && linlen2 > linlen8) {
                tx2.width = linlen2
                tx10.width = linlen2
            } else if (linlen8 > name && linlen8 > linlen2) {
                tx2.width = linlen8
                tx10.width = linlen8
            }

            if (date > linlen3 && date > linlen9) {
                tx3.width = date
                tx11.width = date
            } else if (linlen3 > date && linlen3 > linlen9) {
                tx3.width = linlen3
                tx11.width = linlen3
            } else if (linlen9 > date && linlen9 > linlen3) {
                tx3.width = linlen9
                tx11.width = linlen9
            }

            if (amount > linlen4 && amount > linlentot) {
                tx4.width = amount
                tx12.width = amount
            } else if (linlen4 > amount && linlen4 > linlentot) {
                tx4.width = linlen4
                tx12.width = linlen4
            } else if (linlentot > amount && linlentot > linlen4) {
                tx4.width = linlentot
                tx12.width = linlentot
            }
        } else {
            lintab!!.visibility = View.GONE
            card_view1!!.visibility = View.VISIBLE
        }
    }
}
