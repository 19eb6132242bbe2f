package brinoria.milkmanagement.fragments;
import android.annotation.SuppressLint;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.text.DecimalFormat;

import brinoria.milkmanagement.R;

/**
 * Fragment that lays out a milk report in three parts: a header row in tablelayout1, one row per
 * entry in tab, and a totals row added to tab after the entries.
 */
public class selmilkreport extends Fragment {

    /**
     * Must hold an open query before get_values1 runs. Only column 0 of the first row is read, as
     * the total quantity; c33 is read the same way for the total amount.
     */
    Cursor c22;
    Cursor c33;

    /**
     * Rows must have the columns date, session, milktype, quantity, amount and remarks. One table
     * row is built per cursor row, in cursor order.
     */
    Cursor c44;
    String str_year, str_month, str_day;

    public static String tot_amt;
    /**
     * Static and never assigned in this class, so it must be set before get_values1, which formats
     * every quantity and amount with it.
     */
    public static DecimalFormat format;
    String tot_quan;
    String Litter = " (லி)";
    String currency = "ரூ ";
    String curencytab = "(ரூ) ";

    // ===== Milk Report =====
    TableLayout tab, tablelayout1;

    /**
     * getColumnIndex returns -1 for a missing column, which the Range lint check flags. The
     * annotation silences it, so a missing column is not caught at build time.
     */
    @SuppressLint("Range")
    public void get_values1() {
        // Both tables are cleared first, so calling this again rebuilds the report instead of
        // stacking a second copy.
        tablelayout1.removeAllViews(); // remove previous rows
        tab.removeAllViews();

        TableRow newRow = new TableRow(getActivity());
        TableRow newRow1 = new TableRow(getActivity());

        // ===== Milk Report =====

        TextView c = new TextView(getActivity());
        TextView d1 = new TextView(getActivity());
        TextView d2 = new TextView(getActivity());
        TextView d3 = new TextView(getActivity());
        TextView e1 = new TextView(getActivity());
        TextView e2 = new TextView(getActivity());
        TextView e3 = new TextView(getActivity());

        c.setPadding(5, 5, 5, 5);
        d1.setPadding(10, 10, 10, 10);
        d2.setPadding(10, 10, 10, 10);
        d3.setPadding(10, 10, 10, 10);
        e2.setPadding(10, 10, 10, 10);
        e1.setPadding(10, 10, 10, 10);
        e3.setPadding(10, 10, 10, 10);

        TextView fineRow = new TextView(getActivity());
        TextView fineRow1 = new TextView(getActivity());
        TextView fineRow2 = new TextView(getActivity());
        TextView fineRow3 = new TextView(getActivity());

        TextView fineRow4 = new TextView(getActivity());
        TextView fineRow5 = new TextView(getActivity());
        TextView fineRow6 = new TextView(getActivity());


        fineRow.setPadding(10, 10, 10, 10);
        fineRow1.setPadding(10, 10, 10, 10);
        fineRow2.setPadding(10, 10, 10, 10);
        fineRow3.setPadding(10, 10, 10, 10);
        fineRow5.setPadding(10, 10, 10, 10);
        fineRow6.setPadding(10, 10, 10, 10);

        // Gravity value 5 is RIGHT, so the quantity and amount cells line up at their right edge.
        fineRow6.setGravity(5);
        fineRow5.setGravity(5);
        e1.setGravity(5);
        e3.setGravity(5);

        // We will now set the values.
        if (c22.getCount() != 0) {
            // A cursor starts before its first row and must be moved there before getDouble(0).
            // When the cursor is empty, tot_quan keeps its previous value.
            c22.moveToFirst();


            tot_quan = format.format(c22.getDouble(0));

        }
        if (c33.getCount() != 0) {
            c33.moveToFirst();


            tot_amt = format.format(c33.getDouble(0));

        }

        c.setText("வ.எண்.");
        d1.setText("தேதி");
        d2.setText("நேரம்");
        d3.setText("பாலின் வகை");
        e1.setText("அளவு" + Litter);

        e3.setText("தொகை" + curencytab);
        e2.setText("கருத்துக்கள்");

        fineRow.setText("");
        fineRow1.setText("");
        fineRow2.setText("");
        fineRow3.setText("மொத்தம் :");
        fineRow5.setText(tot_quan + Litter);
        fineRow6.setText(currency + tot_amt);

        c.setTextColor(Color.parseColor("#FF0000"));
        d1.setTextColor(Color.parseColor("#116212"));
        d2.setTextColor(Color.parseColor("#F204C6"));
        d3.setTextColor(Color.parseColor("#740995"));
        e1.setTextColor(Color.parseColor("#004d38"));
        e3.setTextColor(Color.parseColor("#ff0080"));
        e2.setTextColor(Color.parseColor("#F9760A"));

        fineRow3.setTextColor(Color.parseColor("#740995"));
        fineRow5.setTextColor(Color.parseColor("#004d38"));
        fineRow6.setTextColor(Color.parseColor("#ff0080"));

        c.setTypeface(null, Typeface.BOLD);
        d1.setTypeface(null, Typeface.BOLD);
        d2.setTypeface(null, Typeface.BOLD);
        d3.setTypeface(null, Typeface.BOLD);
        e3.setTypeface(null, Typeface.BOLD);
        e1.setTypeface(null, Typeface.BOLD);
        e2.setTypeface(null, Typeface.BOLD);
        fineRow3.setTypeface(null, Typeface.BOLD);
        fineRow3.setTextSize(16);

        fineRow5.setTypeface(null, Typeface.BOLD);
        fineRow5.setTextSize(16);
        fineRow6.setTypeface(null, Typeface.BOLD);
        fineRow6.setTextSize(16);

        newRow.addView(c);
        newRow.addView(d1);
        newRow.addView(d2);
        newRow.addView(d3);
        newRow.addView(e1);
        newRow.addView(e3);
        newRow.addView(e2);

        newRow.setBackgroundResource(R.drawable.tab_line);

        // Totals cells follow the header's column order. The label sits under milk type, the
        // totals sit under quantity and amount, and fineRow4 is the empty seventh cell under
        // remarks.
        newRow1.addView(fineRow);
        newRow1.addView(fineRow1);
        newRow1.addView(fineRow2);
        newRow1.addView(fineRow3);
        newRow1.addView(fineRow5);
        newRow1.addView(fineRow6);
        newRow1.addView(fineRow4);

        // The header is in a separate TableLayout from the data, so column widths are not shared.
        // The measure and setWidth code below keeps the columns aligned by hand.
        tablelayout1.addView(newRow);

        // measure(0, 0) passes an UNSPECIFIED spec, so each view reports its natural width of text
        // plus padding.
        fineRow.measure(0, 0);
        fineRow1.measure(0, 0);
        fineRow2.measure(0, 0);
        fineRow3.measure(0, 0);
        fineRow5.measure(0, 0);
        fineRow6.measure(0, 0);
        fineRow4.measure(0, 0);

        fineRow.getMeasuredWidth();
        fineRow1.getMeasuredWidth();
        fineRow2.getMeasuredWidth();
        // Taken before the loop so the first data row can already be as wide as the totals label
        // and values.
        int fine3 = fineRow3.getMeasuredWidth();

        int fine4 = fineRow5.getMeasuredWidth();
        int fine5 = fineRow6.getMeasuredWidth();
        fineRow4.getMeasuredWidth();


        // From here it is table
        if (c44.getCount() != 0) {
            int tLen = c44.getCount();
            int id = 0;

            int maxWidth1 = 0;
            int maxWidth2 = 0;
            int maxWidth3 = 0;
            int maxWidth4 = 0;
            int maxWidth5 = 0;
            int maxWidth6 = 0;
            int maxWidth7 = 0;

            // Before the increment, id is the cursor position. After it, id is the 1-based serial
            // number shown in the first column.
            while (id < tLen) {
                c44.moveToPosition(id);
                Cursor cursor = c44;
                // For each entry, we are creating row
                TableRow newRow22 = new TableRow(getActivity());

                // Create a textview to add inside a column
                TextView A = new TextView(getActivity());
                TextView c1 = new TextView(getActivity());
                TextView d = new TextView(getActivity());
                TextView e = new TextView(getActivity());
                TextView f = new TextView(getActivity());
                TextView g = new TextView(getActivity());
                TextView h = new TextView(getActivity());

                // Rows alternate between two background colours, starting with the first colour on
                // the first row.
                if (id % 2 == 0) {
                    newRow22.setBackgroundColor(Color.parseColor("#AAF4F7"));
                } else {
                    newRow22.setBackgroundColor(Color.parseColor("#D7D8F4"));
                }
                A.setPadding(5, 5, 5, 5);
                c1.setPadding(10, 10, 10, 10);
                d.setPadding(10, 10, 10, 10);
                e.setPadding(10, 10, 10, 10);
                f.setPadding(10, 10, 10, 10);
                g.setPadding(10, 10, 10, 10);
                h.setPadding(10, 10, 10, 10);

                f.setGravity(5);
                g.setGravity(5);


                //=============Setting the valuses =================================
                A.setTextColor(Color.parseColor("#FF0000"));
                c1.setTextColor(Color.parseColor("#116212"));
                d.setTextColor(Color.parseColor("#F204C6"));
                e.setTextColor(Color.parseColor("#740995"));
                f.setTextColor(Color.parseColor("#004d38"));
                g.setTextColor(Color.parseColor("#ff0080"));
                h.setTextColor(Color.parseColor("#F9760A"));
                id++;
                A.setText("" + id);
                String format_date = cursor.getString(cursor.getColumnIndex("date"));
                // The stored date is split on '-' and shown in reverse order, e.g. "a-b-c" becomes
                // "c-b-a". A value with fewer than two dashes throws
                // ArrayIndexOutOfBoundsException at parts[2].
                String[] parts = format_date.split("\\-");
                str_day = parts[2];
                str_month = parts[1];
                str_year = parts[0];
                c1.setText(str_day + "-" + str_month + "-" + str_year);
                d.setText(cursor.getString(cursor.getColumnIndex("session")));
                e.setText(cursor.getString(cursor.getColumnIndex("milktype")));
                f.setText(format.format(cursor.getDouble(cursor.getColumnIndex("quantity"))));
                g.setText(format.format(cursor.getDouble(cursor.getColumnIndex("amount"))));
                h.setText(cursor.getString(cursor.getColumnIndex("remarks")));
                //======================================================================

                newRow22.addView(A);
                newRow22.addView(c1);
                newRow22.addView(d);
                newRow22.addView(e);
                newRow22.addView(f);
                newRow22.addView(g);
                newRow22.addView(h);

                A.measure(0, 0);
                c1.measure(0, 0);
                d.measure(0, 0);
                e.measure(0, 0);
                f.measure(0, 0);
                g.measure(0, 0);
                h.measure(0, 0);
                int width1 = A.getMeasuredWidth();
                int width2 = c1.getMeasuredWidth();
                int width3 = d.getMeasuredWidth();
                int width4 = e.getMeasuredWidth();
                int width5 = f.getMeasuredWidth();
                int width6 = g.getMeasuredWidth();
                int width7 = h.getMeasuredWidth();

                // Each maxWidth value is a running maximum over the rows placed so far, not over
                // the whole cursor.
                if (width1 > maxWidth1) {
                    maxWidth1 = width1;
                }

                if (width2 > maxWidth2) {
                    maxWidth2 = width2;
                }

                if (width3 > maxWidth3) {
                    maxWidth3 = width3;
                }

                if (width4 > maxWidth4) {
                    maxWidth4 = width4;
                }
                if (width5 > maxWidth5) {
                    maxWidth5 = width5;
                }
                if (width6 > maxWidth6) {
                    maxWidth6 = width6;
                }
                if (width7 > maxWidth7) {
                    maxWidth7 = width7;
                }

                // Header widths, used to widen the cells of the new row
                c.measure(0, 0);
                d1.measure(0, 0);
                d2.measure(0, 0);
                d3.measure(0, 0);
                e3.measure(0, 0);
                e2.measure(0, 0);

                int total1 = c.getMeasuredWidth();
                int total2 = d1.getMeasuredWidth();
                int total3 = d2.getMeasuredWidth();
                int total4 = d3.getMeasuredWidth();
                int total5 = e1.getMeasuredWidth();
                int total6 = e3.getMeasuredWidth();
                int total7 = e2.getMeasuredWidth();

                // Each cell takes the larger of its column's running maximum and the header width,
                // so a cell is never narrower than its header.
                if (maxWidth1 > total1) {
                    A.setWidth(maxWidth1);
                } else {
                    A.setWidth(total1);
                }

                if (maxWidth2 > total2) {
                    c1.setWidth(maxWidth2);
                } else {
                    c1.setWidth(total2);
                }

                if (maxWidth3 > total3) {
                    d.setWidth(maxWidth3);
                } else {
                    d.setWidth(total3);
                }


                // The milk type, quantity and amount columns also hold totals cells, so those
                // widths are compared against the totals widths as well.
                if (maxWidth4 > total4 && maxWidth4 > fine3) {
                    e.setWidth(maxWidth4);
                } else if (total4 > maxWidth4 && total4 > fine3) {
                    e.setWidth(total4);
                } else if (fine3 > maxWidth4 && fine3 > total4) {
                    e.setWidth(fine3);
                }

                if (maxWidth5 > total5 && maxWidth5 > fine4) {
                    f.setWidth(maxWidth5);
                } else if (total5 > maxWidth5 && total5 > fine4) {
                    f.setWidth(total5);
                } else if (fine4 > maxWidth5 && fine4 > total5) {
                    f.setWidth(fine4);
                }

                if (maxWidth6 > total6 && maxWidth6 > fine5) {
                    g.setWidth(maxWidth6);
                } else if (total6 > maxWidth6 && total6 > fine5) {
                    g.setWidth(total6);
                } else if (fine5 > maxWidth6 && fine5 > total6) {
                    g.setWidth(fine5);
                }

                if (maxWidth7 > total7) {
                    h.setWidth(maxWidth7);
                } else {
                    h.setWidth(total7);
                }

                tab.addView(newRow22);

                // Widen the header and total cells to the column widths
                c.measure(0, 0);
                d1.measure(0, 0);
                d2.measure(0, 0);
                d3.measure(0, 0);
                e1.measure(0, 0);
                e3.measure(0, 0);

                total1 = c.getMeasuredWidth();
                total2 = d1.getMeasuredWidth();
                total3 = d2.getMeasuredWidth();
                total4 = d3.getMeasuredWidth();
                total5 = e1.getMeasuredWidth();
                total6 = e3.getMeasuredWidth();
                total7 = e2.getMeasuredWidth();

                fineRow.measure(0, 0);
                fineRow1.measure(0, 0);
                fineRow2.measure(0, 0);
                fineRow3.measure(0, 0);
                fineRow5.measure(0, 0);
                fineRow6.measure(0, 0);
                fineRow4.measure(0, 0);

                fineRow1.getMeasuredWidth();
                fineRow1.getMeasuredWidth();
                fineRow2.getMeasuredWidth();
                fine3 = fineRow3.getMeasuredWidth();

                fine4 = fineRow5.getMeasuredWidth();
                fine5 = fineRow6.getMeasuredWidth();

                if (maxWidth1 > total1) {
                    c.setWidth(maxWidth1);
                } else {
                    c.setWidth(total1);
                }

                if (maxWidth2 > total2) {
                    d1.setWidth(maxWidth2);
                } else {
                    d1.setWidth(total2);
                }

                if (maxWidth3 > total3) {
                    d2.setWidth(maxWidth3);
                } else {
                    d2.setWidth(total3);
                }

                // The totals cell gets the same width as its header cell, so the totals row in tab
                // lines up with the header table.
                if (maxWidth4 > total4 && maxWidth4 > fine3) {
                    d3.setWidth(maxWidth4);
                    fineRow3.setWidth(maxWidth4);
                } else if (total4 > maxWidth4 && total4 > fine3) {
                    d3.setWidth(total4);
                    fineRow3.setWidth(total4);
                } else if (fine3 > maxWidth6 && fine3 > total4) {
                    d3.setWidth(fine3);
                    fineRow3.setWidth(fine3);
                }


                if (maxWidth5 > total5 && maxWidth5 > fine4) {
                    e1.setWidth(maxWidth5);
                    fineRow5.setWidth(maxWidth5);
                } else if (total5 > maxWidth5 && total5 > fine4) {
                    e1.setWidth(total5);
                    fineRow5.setWidth(total5);
                } else if (fine4 > maxWidth5 && fine4 > total5) {
                    e1.setWidth(fine4);
                    fineRow5.setWidth(fine4);
                }


                if (maxWidth6 > total6 && maxWidth6 > fine5) {
                    e3.setWidth(maxWidth6);
                    fineRow6.setWidth(maxWidth6);
                } else if (total6 > maxWidth6 && total6 > fine5) {
                    e3.setWidth(total6);
                    fineRow6.setWidth(total6);
                } else if (fine5 > maxWidth6 && fine5 > total6) {
                    e3.setWidth(fine5);
                    fineRow6.setWidth(fine5);
                }

                if (maxWidth7 > total7) {
                    e2.setWidth(maxWidth7);
                } else {
                    e2.setWidth(total7);
                }
            }

            // Added once, after every data row, and only when c44 has rows. With an empty c44 the
            // report shows only the header.
            tab.addView(newRow1);

        }

    }

}
