package brinoria.milkmanagement.activites;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.text.DecimalFormat;

/**
 * Fragment that shows a buyer milk report as two separate tables: tablelayout1 holds only the
 * header row, while tab holds the data rows and the total row. Because they are separate tables,
 * their columns do not line up by themselves, so this class measures cells and sets widths by
 * hand.
 */
public class Buyer_milkreport_new extends Fragment {

    String Litter=" (\u2113)";
    String currency, curencytab;
    String tot_quan;
    public static String tot_amt;
    public static DecimalFormat format;
    TableLayout tablelayout1, tab;
    public static SQLiteDatabase milkdb;
    public static Cursor c22, c33, c44;
    String str_day, str_month, str_year;

    /**
     * Rebuilds both tables from c22 (total quantity, column 0), c33 (total amount, column 0) and
     * c44 (one row per entry). milkdb, format, currency, curencytab and all three cursors must be
     * set before this is called.
     */
    public void get_valuesall1()
    {

        // Both tables are cleared first, so calling this again replaces the report instead of
        // appending to it.
        tablelayout1.removeAllViews();
        tab.removeAllViews();

        TableRow totalRow = new TableRow(getActivity());

        TextView title1 = new TextView(getActivity());
        TextView title2 = new TextView(getActivity());
        TextView title3 = new TextView(getActivity());
        TextView title4 = new TextView(getActivity());
        TextView title5 = new TextView(getActivity());
        TextView title6 = new TextView(getActivity());
        TextView title7 = new TextView(getActivity());
        TextView title8 = new TextView(getActivity());

        TextView totalEmpty1 = new TextView(getActivity());
        TextView totalEmpty2 = new TextView(getActivity());
        TextView totalEmpty3 = new TextView(getActivity());
        TextView totalEmpty4 = new TextView(getActivity());
        TextView totalEmpty5 = new TextView(getActivity());
        TextView totalQuantity = new TextView(getActivity());
        TextView totalAmount = new TextView(getActivity());
        TextView totalRemark = new TextView(getActivity());

        title1.setPadding(5, 5, 5, 5);
        title2.setPadding(10, 10, 10, 10);
        title3.setPadding(10, 10, 10, 10);
        title4.setPadding(10, 10, 10, 10);
        title5.setPadding(10, 10, 10, 10);
        title6.setPadding(10, 10, 10, 10);
        title7.setPadding(10, 10, 10, 10);
        title8.setPadding(10, 10, 10, 10);

        totalEmpty1.setPadding(10, 10, 10, 10);
        totalEmpty2.setPadding(10, 10, 10, 10);
        totalEmpty3.setPadding(10, 10, 10, 10);
        totalEmpty4.setPadding(10, 10, 10, 10);
        totalEmpty5.setPadding(10, 10, 10, 10);
        totalQuantity.setPadding(10, 10, 10, 10);
        totalAmount.setPadding(10, 10, 10, 10);
        totalRemark.setPadding(10, 10, 10, 10);

        // 5 is the value of Gravity.RIGHT, so quantity and amount cells are right-aligned.
        totalQuantity.setGravity(5);
        totalAmount.setGravity(5);
        totalRemark.setGravity(5);
        title6.setGravity(5);
        title7.setGravity(5);

        title1.setText("வ.எண்.");
        title2.setText("விற்பனையாளர் பெயர்");
        title3.setText("தேதி");
        title4.setText("நேரம்");
        title5.setText("பால் வகை");
        title6.setText("அளவு"+Litter);
        title7.setText("தொகை"+curencytab);
        title8.setText("கருத்துக்கள்");
        // If c22 has no rows, tot_quan keeps whatever value it held before this call.
        if (c22.getCount() != 0) {

            c22.moveToFirst();
            tot_quan = format.format(c22.getDouble(0));
        }
        // Same for c33: with no rows, the static tot_amt keeps its earlier value.
        if (c33.getCount() != 0) {

            c33.moveToFirst();
            tot_amt = format.format(c33.getDouble(0));
        }

        totalEmpty1.setText("");
        totalEmpty2.setText("");
        totalEmpty3.setText("");
        totalEmpty4.setText("");
        totalEmpty5.setText("மொத்தம் :");
        totalQuantity.setText(tot_quan+Litter);
        totalAmount.setText(currency+tot_amt);

        title1.setTextColor(Color.parseColor("#ffffff"));
        title2.setTextColor(Color.parseColor("#ffffff"));
        title3.setTextColor(Color.parseColor("#ffffff"));
        title4.setTextColor(Color.parseColor("#ffffff"));
        title5.setTextColor(Color.parseColor("#ffffff"));
        title6.setTextColor(Color.parseColor("#ffffff"));
        title7.setTextColor(Color.parseColor("#ffffff"));
        title8.setTextColor(Color.parseColor("#ffffff"));

        totalEmpty5.setTextColor(Color.parseColor("#004d38"));
        totalQuantity.setTextColor(Color.parseColor("#ff0080"));
        totalAmount.setTextColor(Color.parseColor("#000080"));

        title1.setTypeface(null, Typeface.BOLD);
        title2.setTypeface(null, Typeface.BOLD);
        title3.setTypeface(null, Typeface.BOLD);
        title4.setTypeface(null, Typeface.BOLD);
        title5.setTypeface(null, Typeface.BOLD);
        title6.setTypeface(null, Typeface.BOLD);
        title7.setTypeface(null, Typeface.BOLD);
        title8.setTypeface(null, Typeface.BOLD);

        totalEmpty5.setTypeface(null, Typeface.BOLD);
        totalEmpty5.setTextSize(16);
        totalQuantity.setTypeface(null, Typeface.BOLD);
        totalQuantity.setTextSize(16);
        totalAmount.setTypeface(null, Typeface.BOLD);
        totalAmount.setTextSize(16);


        TableRow row1 = new TableRow(getActivity());

        row1.addView(title1);
        row1.addView(title2);
        row1.addView(title3);
        row1.addView(title4);
        row1.addView(title5);
        row1.addView(title6);
        row1.addView(title7);
        row1.addView(title8);

        row1.setBackgroundColor(Color.parseColor("#f2752d"));


        totalRow.addView(totalEmpty1);
        totalRow.addView(totalEmpty2);
        totalRow.addView(totalEmpty3);
        totalRow.addView(totalEmpty4);
        totalRow.addView(totalEmpty5);
        totalRow.addView(totalQuantity);
        totalRow.addView(totalAmount);
        totalRow.addView(totalRemark);


        // The header goes into tablelayout1, not tab, so its widths are aligned to the data
        // columns further down.
        tablelayout1.addView(row1);

        // measure(0, 0) passes an UNSPECIFIED spec, so each view reports the natural width of its
        // text plus padding. These total-row widths are taken before any setWidth call.
        totalEmpty1.measure(0, 0);
        totalEmpty2.measure(0, 0);
        totalEmpty3.measure(0, 0);
        totalEmpty4.measure(0, 0);
        totalEmpty5.measure(0, 0);
        totalQuantity.measure(0, 0);
        totalAmount.measure(0, 0);

        int empty1 = totalEmpty1.getMeasuredWidth();
        int empty2 = totalEmpty2.getMeasuredWidth();
        int empty3 = totalEmpty3.getMeasuredWidth();
        int empty4 = totalEmpty4.getMeasuredWidth();
        int empty5 = totalEmpty5.getMeasuredWidth();
        int empty6 = totalQuantity.getMeasuredWidth();
        int empty7 = totalAmount.getMeasuredWidth();

        // With no data rows, only the header is shown. The total row is not added, and no widths
        // are adjusted.
        if (c44.getCount() != 0) {
            // These hold the widest data cell per column, updated row by row as the loop runs.
            int max1 = 0, max2 = 0, max3 = 0, max4 = 0, max5 = 0, max6 = 0, max7 = 0, max8 = 0;

            for (int j = 0; j < c44.getCount(); j++) {
                int i = j;

                c44.moveToPosition(i);
                TableRow row = new TableRow(getActivity());

                TextView col1 = new TextView(getActivity());
                TextView col2 = new TextView(getActivity());
                TextView col3 = new TextView(getActivity());
                TextView col4 = new TextView(getActivity());
                TextView col5 = new TextView(getActivity());
                TextView col6 = new TextView(getActivity());
                TextView col7 = new TextView(getActivity());
                TextView col8 = new TextView(getActivity());

                // Even-indexed rows get a grey background and odd ones white, giving alternating
                // stripes.
                if (i % 2 == 0)
                    row.setBackgroundColor(Color.parseColor("#ececec"));
                else
                    row.setBackgroundColor(Color.parseColor("#ffffff"));

                col1.setPadding(5, 5, 5, 5);
                col2.setPadding(10, 10, 10, 10);
                col3.setPadding(10, 10, 10, 10);
                col4.setPadding(10, 10, 10, 10);
                col5.setPadding(10, 10, 10, 10);
                col6.setPadding(10, 10, 10, 10);
                col7.setPadding(10, 10, 10, 10);
                col8.setPadding(10, 10, 10, 10);


                col6.setGravity(5);
                col7.setGravity(5);


                col1.setTextColor(Color.parseColor("#FF0000"));
                col2.setTextColor(Color.parseColor("#116212"));
                col3.setTextColor(Color.parseColor("#F204C6"));
                col4.setTextColor(Color.parseColor("#740995"));
                col5.setTextColor(Color.parseColor("#004d38"));
                col6.setTextColor(Color.parseColor("#ff0080"));
                col7.setTextColor(Color.parseColor("#000080"));
                col8.setTextColor(Color.parseColor("#F9760A"));


                // The serial number is 1-based: cursor position 0 shows as 1.
                int i1 = i + 1;
                col1.setText("" + i1);

                String cid = c44.getString(c44.getColumnIndex("cid"));
                // Looks up the buyer name by the row's cid. If no client matches, the name cell
                // stays empty.
                Cursor cu = milkdb.rawQuery("select name from buy_client where id=?", new String[]{cid});
                if (cu.getCount() != 0) {
                    cu.moveToFirst();
                    col2.setText(cu.getString(cu.getColumnIndex("name")));
                }

                String date = c44.getString(c44.getColumnIndex("date"));

                // The stored date must have at least three dash-separated parts, ordered
                // year-month-day. It is shown day-month-year, so yyyy-MM-dd becomes dd-MM-yyyy. A
                // value with fewer than two dashes throws ArrayIndexOutOfBoundsException.
                String[] ds = date.split("\\-");

                str_day = ds[2];
                str_month=ds[1];
                str_year=ds[0];

                col3.setText(str_day + "-" + str_month + "-" + str_year);
                col4.setText(c44.getString(c44.getColumnIndex("session")));
                col5.setText(c44.getString(c44.getColumnIndex("milktype")));
                col6.setText(format.format(c44.getDouble(c44.getColumnIndex("quantity"))));
                col7.setText(format.format(c44.getDouble(c44.getColumnIndex("amount"))));
                col8.setText(c44.getString(c44.getColumnIndex("remarks")));

                row.addView(col1);
                row.addView(col2);
                row.addView(col3);
                row.addView(col4);
                row.addView(col5);
                row.addView(col6);
                row.addView(col7);
                row.addView(col8);

                col1.measure(0, 0);
                col2.measure(0, 0);
                col3.measure(0, 0);
                col4.measure(0, 0);
                col5.measure(0, 0);
                col6.measure(0, 0);
                col7.measure(0, 0);
                col8.measure(0, 0);


                int w1 = col1.getMeasuredWidth();
                int w2 = col2.getMeasuredWidth();
                int w3 = col3.getMeasuredWidth();
                int w4 = col4.getMeasuredWidth();
                int w5 = col5.getMeasuredWidth();
                int w6 = col6.getMeasuredWidth();
                int w7 = col7.getMeasuredWidth();
                int w8 = col8.getMeasuredWidth();

                // The maxima cover only rows 0..j. Each data row is therefore sized from itself
                // and the rows before it, not from rows added later.
                if (w1 > max1) {
                    max1 = w1;

                }
                if (w2 > max2)
                    max2 = w2;

                if (w3 > max3)
                    max3 = w3;
                if (w4 > max4)
                    max4 = w4;
                if (w5 > max5)
                    max5 = w5;
                if (w6 > max6)
                    max6 = w6;
                if (w7 > max7)
                    max7 = w7;
                if (w8 > max8)
                    max8 = w8;
                title1.measure(0, 0);
                title2.measure(0, 0);
                title3.measure(0, 0);
                title4.measure(0, 0);
                title6.measure(0, 0);
                title7.measure(0, 0);
                title8.measure(0, 0);


                // In the width choices below, all comparisons are strict. When two candidates tie
                // for the largest value, no branch runs and the cell keeps its own measured width.
                // For example, max1 = 40, t1 = 40 and empty1 = 20 sets nothing.
                int t1 = title1.getMeasuredWidth();
                int t2 = title2.getMeasuredWidth();
                int t3 = title3.getMeasuredWidth();
                int t4 = title4.getMeasuredWidth();
                int t5 = title5.getMeasuredWidth();
                int t6 = title6.getMeasuredWidth();
                int t7 = title7.getMeasuredWidth();
                int t8 = title8.getMeasuredWidth();



                // Each data cell takes the widest of its column's data, header and total widths
                if (max1 > t1 && max1 > empty1)
                    col1.setWidth(max1);
                else if (t1 > max1 && t1 > empty1)
                    col1.setWidth(t1);
                else if (empty1 > max1 && empty1 > t1)
                    col1.setWidth(empty1);

                if (max2 > t2 && max2 > empty2)
                    col2.setWidth(max2);
                else if (t2 > max2 && t2 > empty2)
                    col2.setWidth(t2);
                else if (empty2 > max2 && empty2 > t2)
                    col2.setWidth(empty2);

                if (max3 > t3 && max3 > empty3)
                    col3.setWidth(max3);
                else if (t3 > max3 && t3 > empty3)
                    col3.setWidth(t3);
                else if (empty3 > max3 && empty3 > t3)
                    col3.setWidth(empty3);


                if (max4 > t4 && max4 > empty4) {
                    col4.setWidth(max4);
                } else if (t4 > max4 && t4 > empty4)
                    col4.setWidth(t4);
                else if (empty4 > max4 && empty4 > t4)
                    col4.setWidth(empty4);


                if (max5 > t5 && max5 > empty5)
                    col5.setWidth(max5);
                else if (t5 > max5 && t5 > empty5)
                    col5.setWidth(t5);
                else if (empty5 > max5 && empty5 > t5)
                    col5.setWidth(empty5);

                if (max6 > t6 && max6 > empty6)
                    col6.setWidth(max6);
                else if (t6 > max6 && t6 > empty6)
                    col6.setWidth(t6);
                else if (empty6 > max6 && empty6 > t6)
                    col6.setWidth(empty6);



                if (max7 > t7 && max7 > empty7)
                    col7.setWidth(max7);
                else if (t7 > max7 && t7 > empty7)
                    col7.setWidth(t7);
                else if (empty7 > max7 && empty7 > t7)
                    col7.setWidth(empty7);


                // The remarks column is compared only against its header. Its total cell,
                // totalRemark, has no text and is never measured.
                if (max8 > t8)
                    col8.setWidth(max8);
                else
                    col8.setWidth(t8);



                // The row is added only after its widths are set, so each row enters tab already
                // sized.
                tab.addView(row);

            }



            // The total row is added after every data row, so it always sits last in tab.
            tab.addView(totalRow);

            // Header and total cells are measured again here, after the loop. At this point
            // max1..max8 hold the widest data cell across all rows.
            title1.measure(0, 0);
            title2.measure(0, 0);
            title3.measure(0, 0);
            title4.measure(0, 0);
            title5.measure(0, 0);
            title6.measure(0, 0);
            title7.measure(0, 0);
            title8.measure(0, 0);

            int t1 = title1.getMeasuredWidth();
            int t2 = title2.getMeasuredWidth();
            int t3 = title3.getMeasuredWidth();
            int t4 = title4.getMeasuredWidth();
            int t5 = title5.getMeasuredWidth();
            int t6 = title6.getMeasuredWidth();
            int t7 = title7.getMeasuredWidth();
            int t8 = title8.getMeasuredWidth();


            totalEmpty1.measure(0, 0);
            totalEmpty2.measure(0, 0);
            totalEmpty3.measure(0, 0);
            totalEmpty4.measure(0, 0);
            totalEmpty5.measure(0, 0);
            totalQuantity.measure(0, 0);
            totalAmount.measure(0, 0);

            int empty1a = totalEmpty1.getMeasuredWidth();
            int empty2a = totalEmpty2.getMeasuredWidth();
            int empty3a = totalEmpty3.getMeasuredWidth();
            int empty4a = totalEmpty4.getMeasuredWidth();
            int empty5a = totalEmpty5.getMeasuredWidth();
            int empty6a = totalQuantity.getMeasuredWidth();
            int empty7a = totalAmount.getMeasuredWidth();

            // The header cell and the total cell in each column get the same chosen width. This
            // keeps the header table in tablelayout1 aligned with the data and total rows in tab.
            if (max1 > t1 && max1 > empty1a) {
                title1.setWidth(max1);
                totalEmpty1.setWidth(max1);
            } else if (t1 > max1 && t1 > empty1a) {
                title1.setWidth(t1);
                totalEmpty1.setWidth(t1);
            } else if (empty1a > max1 && empty1a > t1) {
                title1.setWidth(empty1a);
                totalEmpty1.setWidth(empty1a);
            }

            if (max2 > t2 && max2 > empty2a) {
                title2.setWidth(max2);
                totalEmpty2.setWidth(max2);
            } else if (t2 > max2 && t2 > empty2a) {
                title2.setWidth(t2);
                totalEmpty2.setWidth(t2);
            } else if (empty2a > max2 && empty2a > t2) {
                title2.setWidth(empty2a);
                totalEmpty2.setWidth(empty2a);
            }

            if (max3 > t3 && max3 > empty3a) {
                title3.setWidth(max3);
                totalEmpty3.setWidth(max3);

            } else if (t3 > max3 && t3 > empty3a) {
                title3.setWidth(t3);
                totalEmpty3.setWidth(t3);
            } else if (empty3a > max3 && empty3a > t3) {
                title3.setWidth(empty3a);
                totalEmpty3.setWidth(empty3a);
            }
            if (max4 > t4 && max4 > empty4a) {
                title4.setWidth(max4);
                totalEmpty4.setWidth(max4);

            } else if (t4 > max4 && t4 > empty4a) {
                title4.setWidth(t4);
                totalEmpty4.setWidth(t4);
            } else if (empty4a > max4 && empty4a > t4) {
                title4.setWidth(empty4a);
                totalEmpty4.setWidth(empty4a);
            }
            if (max5 > t5 && max5 > empty5a) {
                title5.setWidth(max5);
                totalEmpty5.setWidth(max5);
            } else if (t5 > max5 && t5 > empty5a) {
                title5.setWidth(t5);
                totalEmpty5.setWidth(t5);
            } else if (empty5a > max5 && empty5a > t5) {
                title5.setWidth(empty5a);
                totalEmpty5.setWidth(empty5a);
            }
            if (max6 > t6 && max6 > empty6a) {
                title6.setWidth(max6);
                totalQuantity.setWidth(max6);
            } else if (t6 > max6 && t6 > empty6a) {
                title6.setWidth(t6);
                totalQuantity.setWidth(t6);
            } else if (empty6a > max6 && empty6a > t6) {
                title6.setWidth(empty6a);
                totalQuantity.setWidth(empty6a);
            }

            if (max7 > t7 && max7 > empty7a) {
                title7.setWidth(max7);
                totalAmount.setWidth(max7);
            } else if (t7 > max7 && t7 > empty7a) {
                title7.setWidth(t7);
                totalAmount.setWidth(t7);
            } else if (empty7a > max7 && empty7a > t7) {
                title7.setWidth(empty7a);
                totalAmount.setWidth(empty7a);
            }
            // The remarks header has no total-row partner to share a width with. It takes the
            // larger of its own width and the widest remark.
            if (max8 > t8) {
                title8.setWidth(max8);
            } else {
                title8.setWidth(t8);
            }

        }

    }

}
