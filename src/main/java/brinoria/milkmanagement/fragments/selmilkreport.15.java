package brinoria.milkmanagement.fragments;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.text.DecimalFormat;

import brinoria.milkmanagement.R;

/**
 * Fragment that builds a sales report as three pieces: a header row in tablelayout1, then the data
 * rows and a totals row in tab, with widths matched across them.
 */
public class selmilkreport extends Fragment {

    String str_day;
    String str_month;
    String str_year;
    String tot_quan;

    TableLayout tablelayout1, tab;
    /**
     * Shared by every instance of the fragment, so it must be open before get_valuesall1 runs.
     */
    public static SQLiteDatabase milkdb;
    /**
     * Used for every quantity and amount shown, both per row and in the totals, so it must be set
     * before get_valuesall1 runs.
     */
    public static DecimalFormat format;

    /**
     * Must be set before get_valuesall1. The totals are read from column 0 of the first row of c22
     * (quantity) and c33 (amount). c44 holds one row per sale, with columns cid, date, session,
     * milktype, quantity, amount and remarks.
     */
    Cursor c44, c22, c33;

    /**
     * Static, so its value is shared by every instance of the fragment.
     */
    public static String tot_amt;

    String Litter = " (லி)";

    String currency = "ரூ ";

    String curencytab = "(ரூ) ";

    /**
     * Rebuilds the whole report from c44, c22 and c33. Cell widths are copied between the separate
     * tables so their columns line up.
     */
    public void get_valuesall1() {

        // Clearing first lets this run again without piling up rows from an earlier call.
        tablelayout1.removeAllViews();
        tab.removeAllViews();


        TableRow SNO = new TableRow(getActivity());
        TableRow SNO_t = new TableRow(getActivity());

        TextView textv = new TextView(getActivity());
        TextView textviewpurchaser = new TextView(getActivity());
        TextView textviewdate = new TextView(getActivity());
        TextView textviewsession = new TextView(getActivity());
        TextView textviewQuantity = new TextView(getActivity());
        TextView textviewmilktype = new TextView(getActivity());
        TextView textviewtotal = new TextView(getActivity());
        TextView textviewremarks = new TextView(getActivity());


        TextView textv_t = new TextView(getActivity());
        TextView textviewpurchaser_t = new TextView(getActivity());
        TextView textviewdate_t = new TextView(getActivity());
        TextView textviewsession_t = new TextView(getActivity());
        TextView textviewQuantity_t = new TextView(getActivity());
        TextView textviewmilktype_t = new TextView(getActivity());
        TextView textviewtotal_t = new TextView(getActivity());
        TextView textviewremarks_t = new TextView(getActivity());

        textv.setPadding(5, 5, 5, 5);
        textviewpurchaser.setPadding(10, 10, 10, 10);
        textviewdate.setPadding(10, 10, 10, 10);
        textviewsession.setPadding(10, 10, 10, 10);
        textviewmilktype.setPadding(10, 10, 10, 10);
        textviewQuantity.setPadding(10, 10, 10, 10);
        textviewtotal.setPadding(10, 10, 10, 10);
        textviewremarks.setPadding(10, 10, 10, 10);

        textv_t.setPadding(10, 10, 10, 10);
        textviewpurchaser_t.setPadding(10, 10, 10, 10);
        textviewdate_t.setPadding(10, 10, 10, 10);
        textviewsession_t.setPadding(10, 10, 10, 10);
        textviewQuantity_t.setPadding(10, 10, 10, 10);
        textviewmilktype_t.setPadding(10, 10, 10, 10);
        textviewtotal_t.setPadding(10, 10, 10, 10);
        textviewremarks_t.setPadding(10, 10, 10, 10);

        textviewQuantity_t.setGravity(Gravity.RIGHT);
        textviewtotal_t.setGravity(Gravity.RIGHT);
        textviewremarks_t.setGravity(Gravity.RIGHT);
        textviewQuantity.setGravity(Gravity.RIGHT);
        textviewtotal.setGravity(Gravity.RIGHT);

        textv.setText("வ.எண்.");
        textviewpurchaser.setText("பயனாளர் பெயர்");
        textviewdate.setText("தேதி");
        textviewsession.setText("நேரம்");
        textviewmilktype.setText("பாலின் வகை");

        textviewQuantity.setText("அளவு" + Litter);
        textviewtotal.setText("தொகை" + curencytab);
        textviewremarks.setText("கருத்துக்கள்");

        // If c22 or c33 has no rows, tot_quan or tot_amt keeps whatever it held before this call.
        if (c22.getCount() != 0) {
            c22.moveToFirst();
            tot_quan = format.format(c22.getDouble(0));
        }
        if (c33.getCount() != 0) {
            c33.moveToFirst();
            tot_amt = format.format(c33.getDouble(0));
        }

        // Empty cells keep the totals row at the same eight columns as the header, so the label
        // and sums sit under the milk type, quantity and amount headings.
        textv_t.setText("");
        textviewpurchaser_t.setText("");
        textviewdate_t.setText("");
        textviewsession_t.setText("");

        textviewmilktype_t.setText("மொத்தம் :");
        textviewQuantity_t.setText(tot_quan + Litter);
        textviewtotal_t.setText(currency + tot_amt);

        textv.setTextColor(Color.parseColor("#FF0000"));
        textviewpurchaser.setTextColor(Color.parseColor("#116212"));
        textviewdate.setTextColor(Color.parseColor("#F204C6"));
        textviewsession.setTextColor(Color.parseColor("#740995"));
        textviewmilktype.setTextColor(Color.parseColor("#004d38"));
        textviewQuantity.setTextColor(Color.parseColor("#ff0080"));
        textviewtotal.setTextColor(Color.parseColor("#000080"));
        textviewremarks.setTextColor(Color.parseColor("#F9760A"));

        textviewmilktype_t.setTextColor(Color.parseColor("#004d38"));
        textviewQuantity_t.setTextColor(Color.parseColor("#ff0080"));
        textviewtotal_t.setTextColor(Color.parseColor("#000080"));

        textv.setTypeface(null, Typeface.BOLD);
        textviewpurchaser.setTypeface(null, Typeface.BOLD);
        textviewdate.setTypeface(null, Typeface.BOLD);
        textviewsession.setTypeface(null, Typeface.BOLD);
        textviewmilktype.setTypeface(null, Typeface.BOLD);
        textviewQuantity.setTypeface(null, Typeface.BOLD);
        textviewtotal.setTypeface(null, Typeface.BOLD);
        textviewremarks.setTypeface(null, Typeface.BOLD);

        textviewmilktype_t.setTypeface(null, Typeface.BOLD);
        textviewmilktype_t.setTextSize(16);
        textviewQuantity_t.setTypeface(null, Typeface.BOLD);
        textviewQuantity_t.setTextSize(16);
        textviewtotal_t.setTypeface(null, Typeface.BOLD);
        textviewtotal_t.setTextSize(16);

        SNO.addView(textv);
        SNO.addView(textviewpurchaser);
        SNO.addView(textviewdate);
        SNO.addView(textviewsession);
        SNO.addView(textviewmilktype);
        SNO.addView(textviewQuantity);
        SNO.addView(textviewtotal);
        SNO.addView(textviewremarks);
        SNO.setBackgroundResource(R.drawable.tab_line);
        SNO_t.addView(textv_t);
        SNO_t.addView(textviewpurchaser_t);
        SNO_t.addView(textviewdate_t);
        SNO_t.addView(textviewsession_t);
        SNO_t.addView(textviewmilktype_t);
        SNO_t.addView(textviewQuantity_t);
        SNO_t.addView(textviewtotal_t);
        SNO_t.addView(textviewremarks_t);

        tablelayout1.addView(SNO);

        // measure(0, 0) passes an UNSPECIFIED spec, so getMeasuredWidth gives each cell's natural
        // text width. These are the totals cells' widths before any setWidth.
        textv_t.measure(0, 0);
        textviewpurchaser_t.measure(0, 0);
        textviewdate_t.measure(0, 0);
        textviewsession_t.measure(0, 0);
        textviewmilktype_t.measure(0, 0);
        textviewQuantity_t.measure(0, 0);
        textviewtotal_t.measure(0, 0);


        int w = textv_t.getMeasuredWidth();
        int mp = textviewpurchaser_t.getMeasuredWidth();
        int df = textviewdate_t.getMeasuredWidth();
        int ms = textviewsession_t.getMeasuredWidth();
        int sc = textviewmilktype_t.getMeasuredWidth();
        int k = textviewQuantity_t.getMeasuredWidth();
        int b = textviewtotal_t.getMeasuredWidth();

        // With no sale rows only the header is added. The totals row is not shown and no widths
        // are adjusted.
        if (c44.getCount() != 0) {

            int num = 0;

            int last_mp = 0;
            int last_ms = 0;
            int last_sc = 0;
            int last_k = 0;
            int last_b = 0;
            int last_r = 0, last_df = 0, last_w = 0;

            for (int i = 0; i < c44.getCount(); i++) {


                c44.moveToPosition(i);
                final TableRow Tr = new TableRow(getActivity());

                final TextView textview = new TextView(getActivity());
                final TextView textviewpurchaser_r = new TextView(getActivity());
                final TextView textviewdate_r = new TextView(getActivity());
                final TextView textviewsession_r = new TextView(getActivity());
                final TextView textviewmilktype_r = new TextView(getActivity());
                final TextView textviewquantity = new TextView(getActivity());
                final TextView textviewtotal_r = new TextView(getActivity());
                final TextView textviewremarks_r = new TextView(getActivity());


                // Rows alternate between two background colours by even and odd index.
                if (i % 2 == 0) {
                    Tr.setBackgroundColor(Color.parseColor("#AAF4F7"));
                } else {
                    Tr.setBackgroundColor(Color.parseColor("#D7D8F4"));
                }
                textview.setPadding(5, 5, 5, 5);
                textviewpurchaser_r.setPadding(10, 10, 10, 10);
                textviewdate_r.setPadding(10, 10, 10, 10);
                textviewsession_r.setPadding(10, 10, 10, 10);
                textviewmilktype_r.setPadding(10, 10, 10, 10);
                textviewquantity.setPadding(10, 10, 10, 10);
                textviewtotal_r.setPadding(10, 10, 10, 10);
                textviewremarks_r.setPadding(10, 10, 10, 10);

                textviewquantity.setGravity(Gravity.RIGHT);
                textviewtotal_r.setGravity(Gravity.RIGHT);
                textview.setTextColor(Color.parseColor("#FF0000"));
                textviewpurchaser_r.setTextColor(Color.parseColor("#116212"));
                textviewdate_r.setTextColor(Color.parseColor("#F204C6"));
                textviewsession_r.setTextColor(Color.parseColor("#740995"));
                textviewmilktype_r.setTextColor(Color.parseColor("#004d38"));
                textviewquantity.setTextColor(Color.parseColor("#ff0080"));
                textviewtotal_r.setTextColor(Color.parseColor("#000080"));
                textviewremarks_r.setTextColor(Color.parseColor("#F9760A"));

                // Serial numbers start at 1 and always equal i + 1.
                num++;
                textview.setText(num + "");

                // Only the client id is stored on the sale. The name comes from sel_client, and if
                // no client matches, the purchaser cell stays blank.
                String temp = c44.getString(c44.getColumnIndex("cid"));

                Cursor purchsercursor = milkdb.rawQuery("select name from sel_client where id=?", new String[]{String.valueOf(temp)});

                if (purchsercursor.getCount() != 0) {
                    purchsercursor.moveToFirst();

                    textviewpurchaser_r.setText(purchsercursor.getString(purchsercursor.getColumnIndex("name")));

                }
                // The stored date is split on '-' as year-month-day and shown as day-month-year,
                // e.g. "YYYY-MM-DD" becomes "DD-MM-YYYY". It needs at least three parts, or the
                // index access throws.
                String[] separatedtime = c44.getString(c44.getColumnIndex("date")).split("\\-");
                str_day = separatedtime[2];
                str_month = separatedtime[1];
                str_year = separatedtime[0];
                textviewdate_r.setText(str_day + "-" + str_month + "-" + str_year);

                textviewsession_r.setText(c44.getString(c44.getColumnIndex("session")));


                textviewmilktype_r.setText(c44.getString(c44.getColumnIndex("milktype")));
                textviewquantity.setText(format.format(c44.getDouble(c44.getColumnIndex("quantity"))));
                textviewtotal_r.setText(format.format(c44.getDouble(c44.getColumnIndex("amount"))));
                textviewremarks_r.setText(c44.getString(c44.getColumnIndex("remarks")));

                Tr.addView(textview);
                Tr.addView(textviewpurchaser_r);
                Tr.addView(textviewdate_r);
                Tr.addView(textviewsession_r);
                Tr.addView(textviewmilktype_r);
                Tr.addView(textviewquantity);
                Tr.addView(textviewtotal_r);
                Tr.addView(textviewremarks_r);

                // Measured after the text is set, so the widths reflect this row's content.
                textview.measure(0, 0);
                textviewpurchaser_r.measure(0, 0);
                textviewdate_r.measure(0, 0);
                textviewsession_r.measure(0, 0);
                textviewmilktype_r.measure(0, 0);
                textviewquantity.measure(0, 0);
                textviewtotal_r.measure(0, 0);
                textviewremarks_r.measure(0, 0);

                int m_w = textview.getMeasuredWidth();
                int m_mp = textviewpurchaser_r.getMeasuredWidth();
                int m_df = textviewdate_r.getMeasuredWidth();
                int m_ms = textviewsession_r.getMeasuredWidth();
                int m_sc = textviewmilktype_r.getMeasuredWidth();
                int m_k = textviewquantity.getMeasuredWidth();
                int m_b = textviewtotal_r.getMeasuredWidth();
                int m_r = textviewremarks_r.getMeasuredWidth();

                // widest cell seen so far in each column
                if (m_w > last_w) {
                    last_w = m_w;
                }
                if (m_mp > last_mp) {
                    last_mp = m_mp;
                }
                if (m_df > last_df) {
                    last_df = m_df;
                }
                if (m_ms > last_ms) {
                    last_ms = m_ms;
                }
                if (m_sc > last_sc) {
                    last_sc = m_sc;
                }
                if (m_k > last_k) {
                    last_k = m_k;
                }
                if (m_b > last_b) {
                    last_b = m_b;
                }
                if (m_r > last_r) {
                    last_r = m_r;
                }

                textv.measure(0, 0);
                textviewpurchaser.measure(0, 0);
                textviewdate.measure(0, 0);
                textviewsession.measure(0, 0);
                textviewQuantity.measure(0, 0);
                textviewtotal.measure(0, 0);
                textviewremarks.measure(0, 0);

                int s_w = textv.getMeasuredWidth();
                int s_mp = textviewpurchaser.getMeasuredWidth();
                int s_df = textviewdate.getMeasuredWidth();
                int s_ms = textviewsession.getMeasuredWidth();
                int s_sc = textviewmilktype.getMeasuredWidth();
                int s_k = textviewQuantity.getMeasuredWidth();
                int s_b = textviewtotal.getMeasuredWidth();
                int s_r = textviewremarks.getMeasuredWidth();

                // header, rows and totals sit in separate tables, so each cell gets the widest width
                if (last_w > s_w && last_w > w) {
                    textview.setWidth(last_w);

                } else if (s_w > last_w && s_w > w) {
                    textview.setWidth(s_w);

                } else if (w > last_w && w > s_w) {
                    textview.setWidth(w);
                }
                if (last_mp > s_mp && last_mp > mp) {
                    textviewpurchaser_r.setWidth(last_mp);

                } else if (s_mp > last_mp && s_mp > mp) {
                    textviewpurchaser_r.setWidth(s_mp);

                } else if (mp > last_mp && mp > s_mp) {
                    textviewpurchaser_r.setWidth(mp);
                }
                if (last_df > s_df && last_df > df) {
                    textviewdate_r.setWidth(last_df);

                } else if (s_df > last_df && s_df > df) {
                    textviewdate_r.setWidth(s_df);

                } else if (df > last_df && df > s_df) {
                    textviewdate_r.setWidth(df);
                }
                if (last_ms > s_ms && last_ms > ms) {
                    textviewsession_r.setWidth(last_ms);

                } else if (s_ms > last_ms && s_ms > ms) {
                    textviewsession_r.setWidth(s_ms);

                } else if (ms > last_ms && ms > s_ms) {
                    textviewsession_r.setWidth(ms);
                }
                if (last_sc > s_sc && last_sc > sc) {
                    textviewmilktype_r.setWidth(last_sc);

                } else if (s_sc > last_sc && s_sc > sc) {
                    textviewmilktype_r.setWidth(s_sc);

                } else if (sc > last_sc && sc > s_sc) {
                    textviewmilktype_r.setWidth(sc);
                }
                if (last_k > s_k && last_k > k) {
                    textviewquantity.setWidth(last_k);

                } else if (s_k > last_k && s_k > k) {
                    textviewquantity.setWidth(s_k);

                } else if (k > last_k && k > s_k) {
                    textviewquantity.setWidth(k);
                }
                if (last_b > s_b && last_b > b) {
                    textviewtotal_r.setWidth(last_b);

                } else if (s_b > last_b && s_b > b) {
                    textviewtotal_r.setWidth(s_b);

                } else if (b > last_b && b > s_b) {
                    textviewtotal_r.setWidth(b);
                }
                // The remarks column is compared only with the header, because the totals remarks
                // cell is never measured. This is a two-way choice with an else, so a width is
                // always set.
                if (last_r > s_r) {
                    textviewremarks_r.setWidth(last_r);

                } else {
                    textviewremarks_r.setWidth(s_r);
                }

                // Rows are added in cursor order, so the report order is whatever order the query
                // for c44 used.
                tab.addView(Tr);

            }

            // Added after the loop so the totals row comes last, below every sale row in the same
            // table.
            tab.addView(SNO_t);

            // The header is measured again here because widths applied to it earlier are kept.
            // last_* now holds the widest data cell in each column over all rows.
            textv.measure(0, 0);
            textviewpurchaser.measure(0, 0);
            textviewdate.measure(0, 0);
            textviewsession.measure(0, 0);
            textviewmilktype.measure(0, 0);
            textviewQuantity.measure(0, 0);
            textviewtotal.measure(0, 0);
            textviewremarks.measure(0, 0);

            int m_w = textv.getMeasuredWidth();
            int m_mp = textviewpurchaser.getMeasuredWidth();
            int m_df = textviewdate.getMeasuredWidth();
            int m_ms = textviewsession.getMeasuredWidth();
            int m_sc = textviewmilktype.getMeasuredWidth();
            int m_k = textviewQuantity.getMeasuredWidth();
            int m_b = textviewtotal.getMeasuredWidth();
            int m_r = textviewremarks.getMeasuredWidth();

            textv_t.measure(0, 0);
            textviewpurchaser_t.measure(0, 0);
            textviewdate_t.measure(0, 0);
            textviewsession_t.measure(0, 0);
            textviewmilktype_t.measure(0, 0);
            textviewQuantity_t.measure(0, 0);
            textviewtotal_t.measure(0, 0);

            int s1_w = textv_t.getMeasuredWidth();
            int s1_mp = textviewpurchaser_t.getMeasuredWidth();
            int s1_df = textviewdate_t.getMeasuredWidth();
            int s1_ms = textviewsession_t.getMeasuredWidth();
            int s1_sc = textviewmilktype_t.getMeasuredWidth();
            int s1_k = textviewQuantity_t.getMeasuredWidth();
            int s1_b = textviewtotal_t.getMeasuredWidth();

            // Header and totals cells get the same width, the largest of the header, totals and
            // widest data cell. The strict comparisons mean a tie leaves both cells at their
            // current widths.
            if (last_w > m_w && last_w > s1_w) {
                textv.setWidth(last_w);
                textv_t.setWidth(last_w);

            } else if (m_w > last_w && m_w > s1_w) {
                textv.setWidth(m_w);
                textv_t.setWidth(m_w);

            } else if (s1_w > last_w && s1_w > m_w) {
                textv.setWidth(s1_w);
                textv_t.setWidth(s1_w);
            }
            if (last_mp > m_mp && last_mp > s1_mp) {
                textviewpurchaser.setWidth(last_mp);
                textviewpurchaser_t.setWidth(last_mp);

            } else if (m_mp > last_mp && m_mp > s1_mp) {
                textviewpurchaser.setWidth(m_mp);
                textviewpurchaser_t.setWidth(m_mp);

            } else if (s1_mp > last_mp && s1_mp > m_mp) {
                textviewpurchaser.setWidth(s1_mp);
                textviewpurchaser_t.setWidth(s1_mp);
            }
            if (last_df > m_df && last_df > s1_df) {
                textviewdate.setWidth(last_df);
                textviewdate_t.setWidth(last_df);

            } else if (m_df > last_df && m_df > s1_df) {
                textviewdate.setWidth(m_df);
                textviewdate_t.setWidth(m_df);

            } else if (s1_df > last_df && s1_df > m_df) {
                textviewdate.setWidth(s1_df);
                textviewdate_t.setWidth(s1_df);
            }
            if (last_ms > m_ms && last_ms > s1_ms) {
                textviewsession.setWidth(last_ms);
                textviewsession_t.setWidth(last_ms);

            } else if (m_ms > last_ms && m_ms > s1_ms) {
                textviewsession.setWidth(m_ms);
                textviewsession_t.setWidth(m_ms);

            } else if (s1_ms > last_ms && s1_ms > m_ms) {
                textviewsession.setWidth(s1_ms);
                textviewsession_t.setWidth(s1_ms);
            }
            if (last_sc > m_sc && last_sc > s1_sc) {
                textviewmilktype.setWidth(last_sc);
                textviewmilktype_t.setWidth(last_sc);

            } else if (m_sc > last_sc && m_sc > s1_sc) {
                textviewmilktype.setWidth(m_sc);
                textviewmilktype_t.setWidth(m_sc);

            } else if (s1_sc > last_sc && s1_sc > m_sc) {
                textviewmilktype.setWidth(s1_sc);
                textviewmilktype_t.setWidth(s1_sc);
            }
            if (last_k > m_k && last_k > s1_k) {
                textviewQuantity.setWidth(last_k);
                textviewQuantity_t.setWidth(last_k);

            } else if (m_k > last_k && m_k > s1_k) {
                textviewQuantity.setWidth(m_k);
                textviewQuantity_t.setWidth(m_k);

            } else if (s1_k > last_k && s1_k > m_k) {
                textviewQuantity.setWidth(s1_k);
                textviewQuantity_t.setWidth(s1_k);
            }
            if (last_b > m_b && last_b > s1_b) {
                textviewtotal.setWidth(last_b);
                textviewtotal_t.setWidth(last_b);

            } else if (m_b > last_b && m_b > s1_b) {
                textviewtotal.setWidth(m_b);
                textviewtotal_t.setWidth(m_b);

            } else if (s1_b > last_b && s1_b > m_b) {
                textviewtotal.setWidth(s1_b);
                textviewtotal_t.setWidth(s1_b);
            }
            // No totals counterpart is set here. The remarks header takes the larger of its own
            // width and the widest remark, and on equal widths the else keeps m_r.
            if (last_r > m_r) {
                textviewremarks.setWidth(last_r);

            } else {
                textviewremarks.setWidth(m_r);

            }

        }

    }


}
