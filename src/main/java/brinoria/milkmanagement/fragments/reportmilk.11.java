package brinoria.milkmanagement.fragments;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.text.DecimalFormat;
import java.util.ArrayList;

import brinoria.milkmanagement.R;

/**
 * Report screen for milk entries. The header row goes in tablelayout1, and the data rows plus a
 * totals row go in tab. Two TableLayouts do not align their columns with each other, so this class
 * copies measured widths between them by hand.
 */
public class reportmilk extends Fragment {

    ArrayList<String> type = new ArrayList<>();
    ArrayAdapter<String> adapter;
    TableLayout tablelayout1, tab;
    Spinner spin_milk;

    /**
     * c22 and c33 each supply a single total in column 0, and c44 supplies one row per entry. All
     * three must be set and open before get_valuesall1 runs.
     */
    Cursor c22, c33, c44;
    /**
     * Shared formatter for every number shown. It must be assigned before get_valuesall1, which
     * calls it without a null check.
     */
    public static DecimalFormat format;
    public static String tot_amt;
    String tot_quan, str_day, str_month, str_year, Litter = " (லி)";
    String currency = "ரூ ";
    String curencytab = "(ரூ) ";

    /**
     * Rebuilds the whole report from the cursors. Both tables are cleared first, so calling it
     * again replaces the report rather than appending to it.
     */
    public void get_valuesall1() {
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        TableRow row = new TableRow(getActivity());
        TableRow row11 = new TableRow(getActivity());

        TextView tv_sno = new TextView(getActivity());
        TextView tv_date = new TextView(getActivity());
        TextView tv_ftype = new TextView(getActivity());
        TextView tv_name = new TextView(getActivity());
        TextView tv_street = new TextView(getActivity());
        TextView tv_place = new TextView(getActivity());
        TextView tv_taluk = new TextView(getActivity());

        TextView row1_tv1 = new TextView(getActivity());
        TextView row1_tv2 = new TextView(getActivity());
        TextView row1_tv3 = new TextView(getActivity());

        TextView txt_impt = new TextView(getActivity());
        TextView impt_tot = new TextView(getActivity());
        TextView impt_qnty = new TextView(getActivity());
        TextView Bat_Type = new TextView(getActivity());

        tv_sno.setPadding(5, 5, 5, 5);
        tv_date.setPadding(10, 10, 10, 10);
        tv_ftype.setPadding(10, 10, 10, 10);
        tv_name.setPadding(10, 10, 10, 10);
        tv_street.setPadding(10, 10, 10, 10);
        tv_place.setPadding(10, 10, 10, 10);
        tv_taluk.setPadding(10, 10, 10, 10);
        row1_tv1.setPadding(10, 10, 10, 10);
        row1_tv2.setPadding(10, 10, 10, 10);
        row1_tv3.setPadding(10, 10, 10, 10);
        txt_impt.setPadding(10, 10, 10, 10);
        impt_tot.setPadding(10, 10, 10, 10);
        impt_qnty.setPadding(10, 10, 10, 10);
        impt_tot.setGravity(Gravity.RIGHT);
        impt_qnty.setGravity(Gravity.RIGHT);
        tv_street.setGravity(Gravity.RIGHT);
        tv_place.setGravity(Gravity.RIGHT);

        // An empty cursor leaves tot_quan, or tot_amt below, holding whatever value it had before
        // this call.
        if (c22.getCount() != 0) {
            c22.moveToFirst();
            tot_quan = format.format(c22.getDouble(0));
        }
        if (c33.getCount() != 0) {
            c33.moveToFirst();
            tot_amt = format.format(c33.getDouble(0));
        }
        tv_sno.setText("வ.எண்");
        tv_date.setText("தேதி");
        tv_ftype.setText("நேரம்");
        tv_name.setText("பாலின் வகை");
        tv_street.setText("அளவு" +""+ Litter);
        tv_place.setText("தொகை" +""+ curencytab);
        tv_taluk.setText("குறிப்புக்கள்");
        row1_tv1.setText("");
        row1_tv2.setText("");
        row1_tv3.setText("");
        txt_impt.setText("மொத்தம் :");
        // The totals text is set before the measuring below, because a cell's natural width
        // depends on its text.
        impt_qnty.setText(tot_quan+""+ Litter);
        impt_tot.setText(currency+ tot_amt);

        tv_sno.setTextColor(Color.parseColor("#FF0000"));
        tv_date.setTextColor(Color.parseColor("#116212"));
        tv_ftype.setTextColor(Color.parseColor("#F204C6"));
        tv_name.setTextColor(Color.parseColor("#740995"));
        tv_street.setTextColor(Color.parseColor("#004d38"));
        tv_place.setTextColor(Color.parseColor("#ff0080"));
        tv_taluk.setTextColor(Color.parseColor("#F9760A"));
        txt_impt.setTextColor(Color.parseColor("#740995"));
        impt_qnty.setTextColor(Color.parseColor("#004d38"));
        impt_tot.setTextColor(Color.parseColor("#ff0080"));

        tv_sno.setTypeface(null, Typeface.BOLD);
        tv_date.setTypeface(null, Typeface.BOLD);
        tv_ftype.setTypeface(null, Typeface.BOLD);
        tv_name.setTypeface(null, Typeface.BOLD);
        tv_place.setTypeface(null, Typeface.BOLD);
        tv_street.setTypeface(null, Typeface.BOLD);
        tv_taluk.setTypeface(null, Typeface.BOLD);
        txt_impt.setTypeface(null, Typeface.BOLD);
        txt_impt.setTextSize(16);
        impt_qnty.setTypeface(null, Typeface.BOLD);
        impt_qnty.setTextSize(16);
        impt_tot.setTypeface(null, Typeface.BOLD);
        impt_tot.setTextSize(16);

        row.addView(tv_sno);
        row.addView(tv_date);
        row.addView(tv_ftype);
        row.addView(tv_name);
        row.addView(tv_street);
        row.addView(tv_place);
        row.addView(tv_taluk);
        row.setBackgroundResource(R.drawable.tab_line);

        row11.addView(row1_tv1);
        row11.addView(row1_tv2);
        row11.addView(row1_tv3);
        row11.addView(txt_impt);
        row11.addView(impt_qnty);
        row11.addView(impt_tot);
        row11.addView(Bat_Type);

        tablelayout1.addView(row);

        // measure(0, 0) passes an UNSPECIFIED spec, so getMeasuredWidth returns the text's natural
        // width plus padding. These widths seed the first data row's comparisons.
        row1_tv1.measure(0, 0);
        row1_tv2.measure(0, 0);
        row1_tv3.measure(0, 0);
        txt_impt.measure(0, 0);
        impt_qnty.measure(0, 0);
        impt_tot.measure(0, 0);
        Bat_Type.measure(0, 0);

        row1_tv1.getMeasuredWidth();
        row1_tv2.getMeasuredWidth();
        row1_tv3.getMeasuredWidth();
        int txt_impt_width = txt_impt.getMeasuredWidth();
        int impt_qnty_width = impt_qnty.getMeasuredWidth();
        int impt_tot_width = impt_tot.getMeasuredWidth();
        Bat_Type.getMeasuredWidth();

        // Widest cell seen so far in each data column, kept across rows
        int mw11 = 0, mw21 = 0, mw31 = 0, mw41 = 0, mw51 = 0, mw61 = 0, mw71 = 0;

        // With no entries, only the header is shown. The totals row is added only after at least
        // one data row.
        if (c44.getCount() != 0) {

            for (int i = 0; i < c44.getCount(); i++) {
                c44.moveToPosition(i);
                TableRow row1 = new TableRow(getActivity());

                TextView textView_sno = new TextView(getActivity());
                TextView textView_date = new TextView(getActivity());
                TextView textView_res = new TextView(getActivity());
                TextView textView_sell = new TextView(getActivity());
                TextView textView_vpt = new TextView(getActivity());
                TextView textView_spt = new TextView(getActivity());
                TextView textView_icons = new TextView(getActivity());

                // Rows alternate two background colours, with the first row (i = 0) taking the
                // first colour.
                if (i % 2 == 0) {
                    row1.setBackgroundColor(Color.parseColor("#AAF4F7"));
                } else {
                    row1.setBackgroundColor(Color.parseColor("#D7D8F4"));
                }

                textView_sno.setPadding(5, 5, 5, 5);
                textView_date.setPadding(10, 10, 10, 10);
                textView_res.setPadding(10, 10, 10, 10);
                textView_sell.setPadding(10, 10, 10, 10);
                textView_vpt.setPadding(10, 10, 10, 10);
                textView_spt.setPadding(10, 10, 10, 10);
                textView_icons.setPadding(10, 10, 10, 10);
                textView_vpt.setGravity(Gravity.RIGHT);
                textView_spt.setGravity(Gravity.RIGHT);

                textView_sno.setTextColor(Color.parseColor("#FF0000"));
                textView_date.setTextColor(Color.parseColor("#116212"));
                textView_res.setTextColor(Color.parseColor("#F204C6"));
                textView_sell.setTextColor(Color.parseColor("#740995"));
                textView_vpt.setTextColor(Color.parseColor("#004d38"));
                textView_spt.setTextColor(Color.parseColor("#ff0080"));
                textView_icons.setTextColor(Color.parseColor("#F9760A"));

                textView_sno.setText(i + 1 + "");
                // The stored date is split on '-' as year-month-day and shown as day-month-year. A
                // value with fewer than three parts throws ArrayIndexOutOfBoundsException here.
                String[] ssd = c44.getString(c44.getColumnIndex("date")).split("\\-");
                str_day = ssd[2];
                str_month = ssd[1];
                str_year = ssd[0];
                textView_date.setText(str_day + "-" + str_month + "-" + str_year);
                textView_res.setText(c44.getString(c44.getColumnIndex("session")));
                textView_sell.setText(c44.getString(c44.getColumnIndex("milktype")));
                textView_vpt.setText(format.format(c44.getDouble(c44.getColumnIndex("quantity"))));
                textView_spt.setText(format.format(c44.getDouble(c44.getColumnIndex("amount"))));
                textView_icons.setText(c44.getString(c44.getColumnIndex("remarks")));

                row1.addView(textView_sno);
                row1.addView(textView_date);
                row1.addView(textView_res);
                row1.addView(textView_sell);
                row1.addView(textView_vpt);
                row1.addView(textView_spt);
                row1.addView(textView_icons);

                textView_sno.measure(0, 0);
                textView_date.measure(0, 0);
                textView_res.measure(0, 0);
                textView_sell.measure(0, 0);
                textView_vpt.measure(0, 0);
                textView_spt.measure(0, 0);
                textView_icons.measure(0, 0);

                int mwo1 = textView_sno.getMeasuredWidth();
                int mwo2 = textView_date.getMeasuredWidth();
                int mwo3 = textView_res.getMeasuredWidth();
                int mwo4 = textView_sell.getMeasuredWidth();
                int mwo5 = textView_vpt.getMeasuredWidth();
                int mwo6 = textView_spt.getMeasuredWidth();
                int mwo7 = textView_icons.getMeasuredWidth();
                // mw11…mw71 only ever grow, so each holds the widest cell of its column across the
                // rows built so far. Note the name mismatch: the serial-number width goes into
                // mw41.
                if (mwo1 > mw41) {
                    mw41 = mwo1;
                }
                if (mwo2 > mw11) {
                    mw11 = mwo2;
                }
                if (mwo3 > mw21) {
                    mw21 = mwo3;
                }
                if (mwo4 > mw31) {
                    mw31 = mwo4;
                }
                if (mwo5 > mw51) {
                    mw51 = mwo5;
                }
                if (mwo6 > mw61) {
                    mw61 = mwo6;
                }
                if (mwo7 > mw71) {
                    mw71 = mwo7;
                }

                // The header cells are re-measured each pass because the setWidth calls further
                // down change their measured width.
                tv_sno.measure(0, 0);
                tv_date.measure(0, 0);
                tv_ftype.measure(0, 0);
                tv_name.measure(0, 0);
                tv_place.measure(0, 0);
                tv_taluk.measure(0, 0);
                int mw711 = tv_sno.getMeasuredWidth();
                int mw611 = tv_date.getMeasuredWidth();
                int mw511 = tv_ftype.getMeasuredWidth();
                int mw411 = tv_name.getMeasuredWidth();
                int mw111 = tv_street.getMeasuredWidth();
                int mw211 = tv_place.getMeasuredWidth();
                int mw311 = tv_taluk.getMeasuredWidth();

                // Each data cell takes the larger of the running column maximum and the header
                // cell width, so a column is never narrower than its heading.
                if (mw41 > mw711) {
                    textView_sno.setWidth(mw41);
                } else {
                    textView_sno.setWidth(mw711);
                }
                if (mw11 > mw611) {
                    textView_date.setWidth(mw11);
                } else {
                    textView_date.setWidth(mw611);
                }
                if (mw21 > mw511) {
                    textView_res.setWidth(mw21);
                } else {
                    textView_res.setWidth(mw511);
                }

                // The milk-type, quantity and amount columns also share a column with a totals-row
                // cell, so the widest of three values wins. The comparisons are strict, so when
                // the two largest values tie no branch runs and the cell keeps its natural width.
                if (mw31 > mw411 && mw31 > txt_impt_width) {
                    textView_sell.setWidth(mw31);
                } else if (mw411 > mw31 && mw411 > txt_impt_width) {
                    textView_sell.setWidth(mw411);
                } else if (txt_impt_width > mw31 && txt_impt_width > mw411) {
                    textView_sell.setWidth(txt_impt_width);
                }

                if (mw51 > mw111 && mw51 > impt_qnty_width) {
                    textView_vpt.setWidth(mw51);
                } else if (mw111 > mw51 && mw111 > impt_qnty_width) {
                    textView_vpt.setWidth(mw111);
                } else if (impt_qnty_width > mw51 && impt_qnty_width > mw111) {
                    textView_vpt.setWidth(impt_qnty_width);
                }
                if (mw61 > mw211 && mw61 > impt_tot_width) {
                    textView_spt.setWidth(mw61);
                } else if (mw211 > mw61 && mw211 > impt_tot_width) {
                    textView_spt.setWidth(mw211);
                } else if (impt_tot_width > mw61 && impt_tot_width > mw211) {
                    textView_spt.setWidth(impt_tot_width);
                }
                if (mw71 > mw311) {
                    textView_icons.setWidth(mw71);
                } else {
                    textView_icons.setWidth(mw311);
                }
                // Every row is added at the width computed when it was built. Later, wider rows
                // raise the maxima only for the rows and header cells that come after them.
                tab.addView(row1);

                tv_sno.measure(0, 0);
                tv_date.measure(0, 0);
                tv_ftype.measure(0, 0);
                tv_name.measure(0, 0);
                tv_street.measure(0, 0);
                tv_place.measure(0, 0);

                mw711 = tv_sno.getMeasuredWidth();
                mw611 = tv_date.getMeasuredWidth();
                mw511 = tv_ftype.getMeasuredWidth();
                mw411 = tv_name.getMeasuredWidth();
                mw111 = tv_street.getMeasuredWidth();
                mw211 = tv_place.getMeasuredWidth();
                mw311 = tv_taluk.getMeasuredWidth();

                row1_tv1.measure(0, 0);
                row1_tv2.measure(0, 0);
                row1_tv3.measure(0, 0);
                txt_impt.measure(0, 0);
                impt_qnty.measure(0, 0);
                impt_tot.measure(0, 0);
                Bat_Type.measure(0, 0);

                row1_tv2.getMeasuredWidth();
                row1_tv2.getMeasuredWidth();
                row1_tv3.getMeasuredWidth();
                txt_impt_width = txt_impt.getMeasuredWidth();
                impt_qnty_width = impt_qnty.getMeasuredWidth();
                impt_tot_width = impt_tot.getMeasuredWidth();

                // The header cells are widened to the same running maxima so that the header table
                // stays aligned with tab.
                if (mw41 > mw711) {
                    tv_sno.setWidth(mw41);
                } else {
                    tv_sno.setWidth(mw711);
                }
                if (mw11 > mw611) {
                    tv_date.setWidth(mw11);
                } else {
                    tv_date.setWidth(mw611);
                }
                if (mw21 > mw511) {
                    tv_ftype.setWidth(mw21);
                } else {
                    tv_ftype.setWidth(mw511);
                }
                // The header cell and its matching totals cell get the same width, keeping the
                // totals under the milk-type heading. The same three-way tie rule applies as in
                // the data rows.
                if (mw31 > mw411 && mw31 > txt_impt_width) {
                    tv_name.setWidth(mw31);
                    txt_impt.setWidth(mw31);
                } else if (mw411 > mw31 && mw411 > txt_impt_width) {
                    tv_name.setWidth(mw411);
                    txt_impt.setWidth(mw411);
                } else if (txt_impt_width > mw31 && txt_impt_width > mw411) {
                    tv_name.setWidth(txt_impt_width);
                    txt_impt.setWidth(txt_impt_width);
                }
                if (mw51 > mw111 && mw51 > impt_qnty_width) {
                    tv_street.setWidth(mw51);
                    impt_qnty.setWidth(mw51);
                } else if (mw111 > mw51 && mw111 > impt_qnty_width) {
                    tv_street.setWidth(mw111);
                    impt_qnty.setWidth(mw111);
                } else if (impt_qnty_width > mw51 && impt_qnty_width > mw111) {
                    tv_street.setWidth(impt_qnty_width);
                    impt_qnty.setWidth(impt_qnty_width);
                }

                if (mw61 > mw211 && mw61 > impt_tot_width) {
                    tv_place.setWidth(mw61);
                    impt_tot.setWidth(mw61);
                } else if (mw211 > mw61 && mw211 > impt_tot_width) {
                    tv_place.setWidth(mw211);
                    impt_tot.setWidth(mw211);
                } else if (impt_tot_width > mw61 && impt_tot_width > mw211) {
                    tv_place.setWidth(impt_tot_width);
                    impt_tot.setWidth(impt_tot_width);
                }

                if (mw71 > mw311) {
                    tv_taluk.setWidth(mw71);
                } else {
                    tv_taluk.setWidth(mw311);
                }

            }
            // The totals row goes last in tab, after every data row. Its three empty leading cells
            // push the label under the milk-type column, with quantity and amount under their own
            // headings.
            tab.addView(row11);
        }
    }

        /**
         * Fills the filter spinner. The list is cleared first, so repeated calls do not duplicate
         * entries.
         */
        public void retrieve() {
        type.clear();
        // Five entries, in a fixed order. Position 0 is the catch-all choice, and the colour rule
        // in getDropDownView is keyed to these positions.
        type.add("அனைத்தும்");
        type.add("பசு மாடு");
        type.add("எருமை மாடு");
        type.add("காலை வேளை");
        type.add("மாலை வேளை");

        // Dropdown rows are coloured by position, while the closed spinner always shows white
        // text.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, type) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                // Positions 0 and 3 take the first colour, 2 and 4 the second, and 1 falls through
                // to the third.
                if (position % 3 == 0)
                    tv.setTextColor(Color.parseColor("#116212"));
                else if (position % 2 == 0)
                    tv.setTextColor(Color.parseColor("#F204C6"));
                else
                    tv.setTextColor(Color.parseColor("#F9760A"));

                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                // White text assumes the spinner sits on a dark background; on a light one the
                // selected item would be hard to see.
                tv.setTextColor(Color.WHITE);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_milk.setAdapter(adapter);
    }

}
