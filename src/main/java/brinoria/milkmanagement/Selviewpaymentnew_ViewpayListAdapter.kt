// A repeat: piece 2's Selviewpaymentnew.ViewpayListAdapter, another class under the same name that nothing
// builds. The adapter that the screen builds stands in Selviewpaymentnew.kt; this one is kept out of the
// compile (pom.xml's exclusion list) as it stood in the piece.

    /**
     * When ends is true, the list is capped at five rows. For example, size 8 gives 5 and size 3
     * gives 3. When ends is false, every row is shown.
     */
    inner class ViewpayListAdapter internal constructor(private val ends: Boolean) : BaseAdapter() {

        internal var date_milk: String? = null
        internal var id = 0
        internal var cid = 0
        internal var pdate = 0
        internal var ptime = 0
        internal var amount = 0
        internal var type = 0
        internal var timeordate: String? = null;

        override fun getCount(): Int {
            return if (ends && size < 5) {
                size
            } else if (ends && size > 5) {
                5
            } else {
                size
            }
        }

        /**
         * Rows are looked up through alst_id[position], so getItem and getItemId are never relied
         * on for data.
         */
        override fun getItem(i: Int): Any? {
            return null
        }

        override fun getItemId(i: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

            val holder: ViewHolder
            val vi: View?

            if (convertView == null) {
                val inflater = layoutInflater
                vi = inflater.inflate(R.layout.viewpayment_listitem, null)
                holder = ViewHolder()
                holder.default_txt = vi!!.findViewById(R.id.viewpayment_itemtxt)
                holder.txt_slno = vi.findViewById(R.id.viewpayment_itemslno)
                holder.txtdate = vi.findViewById(R.id.viewpayment_itemdate)
                holder.txtamount = vi.findViewById(R.id.viewpayment_itemquantity)
                holder.txtname = vi.findViewById(R.id.viewpayment_itemcode)
                holder.txttype = vi.findViewById(R.id.viewpayment_itemtype)
                holder.cb = vi.findViewById(R.id.viewmilk_itemcheck)
                vi.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
                vi = convertView
            }

            // The row is re-read from sel_payment at click time instead of reusing the adapter
            // fields, because id, cid, type, pdate, ptime and amount are shared by every row and
            // are overwritten each time getView binds a row.
            vi!!.setOnClickListener {
                val c = milkdb!!.rawQuery("select * from sel_payment where id='" + alst_id!![position] + "'", null)
                c.moveToFirst()

                id = c.getInt(c.getColumnIndexOrThrow("id"))
                cid = c.getInt(c.getColumnIndexOrThrow("cid"))
                type = c.getInt(c.getColumnIndexOrThrow("type"))
                pdate = c.getInt(c.getColumnIndexOrThrow("pdate"))
                ptime = c.getInt(c.getColumnIndexOrThrow("ptime"))
                amount = c.getInt(c.getColumnIndexOrThrow("paid_amt"))
                c.close()

                val n = Intent(applicationContext, Addpaymentnew::class.java)
                n.putExtra("op", 3)
                n.putExtra("id", id)
                n.putExtra("ccode", cid)
                n.putExtra("type", type)
                // The serial number sent to the edit screen is 1-based, so it matches the number
                // shown in txt_slno for the same row.
                n.putExtra("slno", position + 1)
                n.putExtra("editamt", amount)
                n.putExtra("editdate", pdate)
                n.putExtra("edittime", ptime)
                n.putExtra("recctype", 0)
                startActivity(n)
            }

            holder.txt_slno!!.typeface = sp.getFonttype(applicationContext)

            holder.txt_slno!!.text = (position + 1).toString()

            // Each bind runs one query on sel_payment and one on sel_client for the row being
            // drawn.
            val cursor =

                    milkdb!!.rawQuery("select * from sel_payment where id = '" + alst_id!![position] + "'", null)
            cursor.moveToFirst()
            val id = cursor.getInt(cursor.getColumnIndexOrThrow("cid"))
            type = cursor.getInt(cursor.getColumnIndexOrThrow("type"))
            pdate = cursor.getInt(cursor.getColumnIndexOrThrow("pdate"))
            ptime = cursor.getInt(cursor.getColumnIndexOrThrow("ptime"))
            amount = cursor.getInt(cursor.getColumnIndexOrThrow("paid_amt"))
            cursor.close()
            val clientNameCursor = milkdb!!.rawQuery("select * from sel_client where id='$id'", null)
            clientNameCursor.moveToFirst()
            var Name = clientNameCursor.getString(clientNameCursor.getColumnIndexOrThrow("name"))
            clientNameCursor.close()

            // Names of 15 characters or more are cut to their first 14. For example, a
            // 20-character name shows 14 characters.
            if (Name.length >= 15) {
                Name = Name.substring(0, 14)
            }

            holder.txtname!!.typeface = sp.getFonttype(applicationContext)
            holder.txtname!!.text = Name
            holder.txttype!!.typeface = sp.getFonttype(applicationContext)

            // Only payment types 0, 1 and 2 have a label. Any other value leaves whatever text the
            // recycled view already held.
            when (type) {
                0 -> holder.txttype!!.text = "ரொக்கம்"
                1 -> holder.txttype!!.text = "காசோலை"
                2 -> holder.txttype!!.text = "ஆன்லைன்"
            }

            val txtdateformat = sp.getString(applicationContext, "date")
            holder.txtdate!!.typeface = sp.getFonttype(applicationContext)
            // dateormonth 0 shows the full date in the user's "date" format. Any other value shows
            // only month and year.
            if (sp.getInt(applicationContext, "dateormonth") == 0) {
                holder.txtdate!!.text = sp.convert_date(pdate, txtdateformat)
                timeordate = sp.convert_date(pdate, txtdateformat)
            } else {
                holder.txtdate!!.text = sp.convert_monthyear(pdate)
                timeordate = sp.convert_monthyear(pdate)
            }

            holder.txtamount!!.typeface = sp.getFonttype(applicationContext)
            // The amount is printed without grouping, and the currency suffix is appended, so 2500
            // with suffix "₹  " shows as "2500₹  ".
            holder.txtamount!!.text = format!!.format(amount.toLong()) + currency!!

            // The label depends only on localpaymentCalc, so every row shows the same one.
            if (localpaymentCalc == 0) {
                holder.default_txt!!.text = "நி"
            } else {
                holder.default_txt!!.text = "செ"
            }
            holder.default_txt!!.typeface = sp.getFonttype(applicationContext)

            holder.cb!!.typeface = sp.getFonttype(applicationContext)

            // The delete button and the select-all box appear only while at least one row is
            // checked. When select-all is already checked, the delete button is left to it.
            if (alst_checkid!!.size != 0) {
                cb_all!!.visibility = View.VISIBLE
                if (!cb_all!!.isChecked)
                    btn_delete!!.visibility = View.VISIBLE
            }
            if (alst_checkid!!.size == 0) {
                btn_delete!!.visibility = View.GONE
                cb_all!!.visibility = View.GONE
            }
            // checkBoxState is indexed by list position, so it must be assigned and at least as
            // long as alst_id before the first bind.
            holder.cb!!.setOnCheckedChangeListener(null)
            holder.cb!!.isChecked = checkBoxState[position]

            holder.cb!!.setOnCheckedChangeListener { buttonView, isChecked ->
                if (alst_checkid!!.size != 0) {
                    cb_all!!.visibility = View.VISIBLE
                    if (!cb_all!!.isChecked)
                        btn_delete!!.visibility = View.VISIBLE
                }
                if (alst_checkid!!.size == 0) {
                    btn_delete!!.visibility = View.GONE
                    cb_all!!.visibility = View.GONE
                }
                if (holder.cb!!.isChecked) {
                    utils!!.playOnClick()
                    // The contains check keeps each id in alst_checkid at most once, however often
                    // the box is toggled.
                    if (!alst_checkid!!.contains(alst_id!![position])) {
                        alst_checkid!!.add(alst_id!![position])
                        list_checkid()
                    }
                } else {
                    alst_checkid!!.remove(alst_id!![position])
                    list_checkid()
                }
                // The state is saved per position, so a recycled view shows the right tick when
                // this row is bound again.
                checkBoxState[position] = holder.cb!!.isChecked
            }


            // systemtheme "0" selects the light row background, and any other value selects the
            // dark one.
            if (sp.getString(applicationContext, "systemtheme") == "0") {

                vi.setBackgroundResource(R.drawable.rectanglebordercurve)

            } else {
                vi.setBackgroundResource(R.drawable.rectanglebordercurve_dark)
            }

            return vi
        }

    }
