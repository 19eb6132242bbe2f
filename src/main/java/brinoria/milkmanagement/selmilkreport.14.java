package brinoria.milkmanagement;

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

/**
 * This fragment reads the static cursors and milkdb, which must be set before get_valuesall1 runs.
 * c2_s and c3_s carry the totals in column 0. c4_s carries one record per row with columns cid,
 * date, session, milktype, quantity, amount and remarks.
 */
public class selmilkreport extends Fragment {
    public static Cursor c2_s;
    public static Cursor c3_s;
    public static Cursor c4_s;
    public static DecimalFormat format;
    public static SQLiteDatabase milkdb;
    public static String tot_amt_s;
    String curencytab;
    String currency;
    String str_day;
    String str_month;
    String str_year;
    TableLayout tab;
    TableLayout tablelayout1;
    String tot_quan;
    /**
     * This suffix is appended to both the quantity header and the quantity total, so both carry
     * the same unit mark. The per-row quantities do not.
     */
    String Litter = " (\u2113)";

    /*
     * Builds the sales report: the header row goes into tablelayout1, one row per record
     * and the closing total row go into tab. Each column gets the widest of its header,
     * data and total widths so that both tables line up.
     */
    public void get_valuesall1() {
        // Both tables are cleared first so that calling this again rebuilds the report instead of
        // appending a second copy.
        tablelayout1.removeAllViews();
        tab.removeAllViews();

        TableRow rowhead = new TableRow(getActivity());
        TableRow rowlast = new TableRow(getActivity());
        TextView snoh = new TextView(getActivity());
        TextView nameh = new TextView(getActivity());
        TextView dateh = new TextView(getActivity());
        TextView sesh = new TextView(getActivity());
        TextView quanh = new TextView(getActivity());
        TextView milkh = new TextView(getActivity());
        TextView amounth = new TextView(getActivity());
        TextView remarkh = new TextView(getActivity());

        TextView snov = new TextView(getActivity());
        TextView namev = new TextView(getActivity());
        TextView datev = new TextView(getActivity());
        TextView sesv = new TextView(getActivity());
        TextView totalv = new TextView(getActivity());
        TextView quanv = new TextView(getActivity());
        TextView amountv = new TextView(getActivity());
        TextView remarkv = new TextView(getActivity());

        snoh.setPadding(5, 5, 5, 5);
        nameh.setPadding(10, 10, 10, 10);
        dateh.setPadding(10, 10, 10, 10);
        sesh.setPadding(10, 10, 10, 10);
        milkh.setPadding(10, 10, 10, 10);
        quanh.setPadding(10, 10, 10, 10);
        amounth.setPadding(10, 10, 10, 10);
        remarkh.setPadding(10, 10, 10, 10);
        snov.setPadding(10, 10, 10, 10);
        namev.setPadding(10, 10, 10, 10);
        datev.setPadding(10, 10, 10, 10);
        sesv.setPadding(10, 10, 10, 10);
        totalv.setPadding(10, 10, 10, 10);
        quanv.setPadding(10, 10, 10, 10);
        amountv.setPadding(10, 10, 10, 10);
        remarkv.setPadding(10, 10, 10, 10);

        quanv.setGravity(Gravity.RIGHT);
        amountv.setGravity(Gravity.RIGHT);
        remarkv.setGravity(Gravity.RIGHT);
        quanh.setGravity(Gravity.RIGHT);
        amounth.setGravity(Gravity.RIGHT);

//-------------------------for header row
        snoh.setText("\u0bb5.\u0b8e\u0ba3\u0bcd ");
        nameh.setText("\u0baa\u0baf\u0ba9\u0bbe\u0bb3\u0bb0\u0bcd \u0baa\u0bc6\u0baf\u0bb0\u0bcd");
        dateh.setText("\u0ba4\u0bc7\u0ba4\u0bbf");
        sesh.setText("\u0ba8\u0bc7\u0bb0\u0bae\u0bcd");
        milkh.setText("\u0baa\u0bbe\u0bb2\u0bcd \u0bb5\u0b95\u0bc8");
        quanh.setText("\u0b85\u0bb3\u0bb5\u0bc1" + Litter);
        // The header gets the curencytab suffix and the total gets the currency prefix. The
        // per-row amount cells carry no currency text.
        amounth.setText("\u0ba4\u0bc6\u0bbe\u0b95\u0bc8" + curencytab);
        remarkh.setText("\u0b95\u0bc1\u0bb1\u0bbf\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bcd");

        // Only the first row's column 0 is read. If c2_s is empty, tot_quan keeps whatever it held
        // before, which is null on the first call.
        if (c2_s.getCount() != 0) {
            c2_s.moveToFirst();
            tot_quan = format.format(c2_s.getDouble(0));
        }
        // tot_amt_s is static, so an empty c3_s leaves the amount from an earlier report, or from
        // any other user of this field, in the total row.
        if (c3_s.getCount() != 0) {
            c3_s.moveToFirst();
            tot_amt_s = format.format(c3_s.getDouble(0));
        }

        snov.setText("");
        namev.setText("");
        datev.setText("");
        sesv.setText("");
        totalv.setText("\u0bae\u0bca\u0ba4\u0bcd\u0ba4\u0bae\u0bcd :");
        quanv.setText(tot_quan + Litter);
        amountv.setText(currency + tot_amt_s);

        snoh.setTextColor(Color.parseColor("#ffffff"));
        nameh.setTextColor(Color.parseColor("#ffffff"));
        dateh.setTextColor(Color.parseColor("#ffffff"));
        sesh.setTextColor(Color.parseColor("#ffffff"));
        milkh.setTextColor(Color.parseColor("#ffffff"));
        quanh.setTextColor(Color.parseColor("#ffffff"));
        amounth.setTextColor(Color.parseColor("#ffffff"));
        remarkh.setTextColor(Color.parseColor("#ffffff"));
        totalv.setTextColor(Color.parseColor("#004d38"));
        quanv.setTextColor(Color.parseColor("#ff0080"));
        amountv.setTextColor(Color.parseColor("#000080"));

        snoh.setTypeface(null, Typeface.BOLD);
        nameh.setTypeface(null, Typeface.BOLD);
        dateh.setTypeface(null, Typeface.BOLD);
        sesh.setTypeface(null, Typeface.BOLD);
        milkh.setTypeface(null, Typeface.BOLD);
        quanh.setTypeface(null, Typeface.BOLD);
        amounth.setTypeface(null, Typeface.BOLD);
        remarkh.setTypeface(null, Typeface.BOLD);

        totalv.setTypeface(null, Typeface.BOLD);
        totalv.setTextSize(16);

        quanv.setTypeface(null, Typeface.BOLD);
        quanv.setTextSize(16);

        amountv.setTypeface(null, Typeface.BOLD);
        amountv.setTextSize(16);

        rowhead.addView(snoh);
        rowhead.addView(nameh);
        rowhead.addView(dateh);
        rowhead.addView(sesh);
        rowhead.addView(milkh);
        rowhead.addView(quanh);
        rowhead.addView(amounth);
        rowhead.addView(remarkh);

        rowhead.setBackgroundColor(Color.parseColor("#f2752d"));

        rowlast.addView(snov);
        rowlast.addView(namev);
        rowlast.addView(datev);
        rowlast.addView(sesv);
        rowlast.addView(totalv);
        rowlast.addView(quanv);
        rowlast.addView(amountv);
        rowlast.addView(remarkv);

        tablelayout1.addView(rowhead);

        //view to get the max width of the last row
        snov.measure(0, 0);
        namev.measure(0, 0);
        datev.measure(0, 0);
        sesv.measure(0, 0);
        totalv.measure(0, 0);
        quanv.measure(0, 0);
        amountv.measure(0, 0);
        // These are the total-row widths used to size the data cells during the loop.
        int sno_widthv = snov.getMeasuredWidth();
        int name_widthv = namev.getMeasuredWidth();
        int date_widthv = datev.getMeasuredWidth();
        int ses_widthv = sesv.getMeasuredWidth();
        int total_widthv = totalv.getMeasuredWidth();
        int quan_widthv = quanv.getMeasuredWidth();
        int amount_widthv = amountv.getMeasuredWidth();

        // With no records, neither the data rows nor the total row are added and no widths are
        // set, so only the header row in tablelayout1 is shown.
        if (c4_s.getCount() != 0) {
            int milk_widthmax = 0;
            int date_widthmax = 0;
            int i = 0;
            int ses_widthmax = 0;
            int name_widthmax = 0;
            int amount_widthmax = 0;
            int remark_widthmax = 0;
            int quan_widthmax = 0;
            int sno_widthmax = 0;

            // Rows are visited by absolute position, so the cursor's current position before the
            // call does not matter.
            while (i < c4_s.getCount()) {

                c4_s.moveToPosition(i);
                TableRow row1 = new TableRow(getActivity());
                TextView sno_text = new TextView(getActivity());
                TextView name_text = new TextView(getActivity());
                TextView date_text = new TextView(getActivity());
                TextView ses_text = new TextView(getActivity());
                TextView milk_text = new TextView(getActivity());
                TextView quan_text = new TextView(getActivity());
                TextView amount_text = new TextView(getActivity());
                TextView remark_text = new TextView(getActivity());

/* It is used for alternate Row Color in Table Layout*/
                if (i % 2 == 0) {
                    row1.setBackgroundColor(Color.parseColor("#ececec"));
                } else {
                    row1.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                sno_text.setPadding(5, 5, 5, 5);
                name_text.setPadding(10, 10, 10, 10);
                date_text.setPadding(10, 10, 10, 10);
                ses_text.setPadding(10, 10, 10, 10);
                milk_text.setPadding(10, 10, 10, 10);
                quan_text.setPadding(10, 10, 10, 10);
                amount_text.setPadding(10, 10, 10, 10);
                remark_text.setPadding(10, 10, 10, 10);

                quan_text.setGravity(Gravity.RIGHT);
                amount_text.setGravity(Gravity.RIGHT);

                sno_text.setTextColor(Color.parseColor("#FF0000"));
                name_text.setTextColor(Color.parseColor("#116212"));
                date_text.setTextColor(Color.parseColor("#F204C6"));
                ses_text.setTextColor(Color.parseColor("#740995"));
                milk_text.setTextColor(Color.parseColor("#004d38"));
                quan_text.setTextColor(Color.parseColor("#ff0080"));
                amount_text.setTextColor(Color.parseColor("#000080"));
                remark_text.setTextColor(Color.parseColor("#F9760A"));

                // The counter is bumped before the serial number is set, so serial numbers run
                // 1..count, while the colour test above still sees the zero-based position. The
                // first row is therefore grey.
                i++;
                sno_text.setText("" + i);

                //find name of client
                String cus_id = c4_s.getString(c4_s.getColumnIndex("cid"));
                // This runs one lookup per record. If no client row matches cid, the name cell
                // stays empty but the row is still added.
                Cursor select = milkdb.rawQuery("select name from sel_client where id=?", new String[]{cus_id});
                if (select.getCount() != 0) {
                    select.moveToFirst();
                    name_text.setText(select.getString(select.getColumnIndex("name")));
                }

                String datefor = c4_s.getString(c4_s.getColumnIndex("date"));
                // The stored date must be year-month-day split by '-'. It is shown as
                // day-month-year. A value with fewer than three parts throws
                // ArrayIndexOutOfBoundsException.
                String[] date = datefor.split("\\-");
                str_day = date[2];
                str_month = date[1];
                str_year = date[0];
                date_text.setText(str_day + "-" + str_month + "-" + str_year);

                ses_text.setText(c4_s.getString(c4_s.getColumnIndex("session")));

                milk_text.setText(c4_s.getString(c4_s.getColumnIndex("milktype")));

                // Row values and totals go through the same shared format, so their widths compare
                // on equal terms.
                quan_text.setText(format.format(c4_s.getDouble(c4_s.getColumnIndex("quantity"))));
                amount_text.setText(format.format(c4_s.getDouble(c4_s.getColumnIndex("amount"))));
                remark_text.setText(c4_s.getString(c4_s.getColumnIndex("remarks")));

                row1.addView(sno_text);
                row1.addView(name_text);
                row1.addView(date_text);
                row1.addView(ses_text);
                row1.addView(milk_text);
                row1.addView(quan_text);
                row1.addView(amount_text);
                row1.addView(remark_text);

                sno_text.measure(0, 0);
                name_text.measure(0, 0);
                date_text.measure(0, 0);
                ses_text.measure(0, 0);
                milk_text.measure(0, 0);
                quan_text.measure(0, 0);
                amount_text.measure(0, 0);
                remark_text.measure(0, 0);

                int sno_width = sno_text.getMeasuredWidth();
                int name_width = name_text.getMeasuredWidth();
                int date_width = date_text.getMeasuredWidth();
                int ses_width = ses_text.getMeasuredWidth();
                int milk_width = milk_text.getMeasuredWidth();
                int quan_width = quan_text.getMeasuredWidth();
                int amount_width = amount_text.getMeasuredWidth();
                int remark_width = remark_text.getMeasuredWidth();

                // These are running maxima over the rows built so far, so a row's width is set
                // from the widest cell up to and including that row, not from the whole report.
                if (sno_width > sno_widthmax) {
                    sno_widthmax = sno_width;
                }
                if (name_width > name_widthmax) {
                    name_widthmax = name_width;
                }
                if (date_width > date_widthmax) {
                    date_widthmax = date_width;
                }
                if (ses_width > ses_widthmax) {
                    ses_widthmax = ses_width;
                }
                if (milk_width > milk_widthmax) {
                    milk_widthmax = milk_width;
                }
                if (quan_width > quan_widthmax) {
                    quan_widthmax = quan_width;
                }
                if (amount_width > amount_widthmax) {
                    amount_widthmax = amount_width;
                }
                if (remark_width > remark_widthmax) {
                    remark_widthmax = remark_width;
                }

                //for header row width
                snoh.measure(0, 0);
                nameh.measure(0, 0);
                dateh.measure(0, 0);
                sesh.measure(0, 0);
                milkh.measure(0, 0);
                quanh.measure(0, 0);
                amounth.measure(0, 0);
                remarkh.measure(0, 0);

                int sno_widthh = snoh.getMeasuredWidth();
                int name_widthh = nameh.getMeasuredWidth();
                int date_widthh = dateh.getMeasuredWidth();
                int ses_widthh = sesh.getMeasuredWidth();
                int milk_widthh = milkh.getMeasuredWidth();
                int quan_widthh = quanh.getMeasuredWidth();
                int amount_widthh = amounth.getMeasuredWidth();
                int remark_widthh = remarkh.getMeasuredWidth();

                //check the condition for header row
                if (sno_widthmax > sno_widthh && sno_widthmax > sno_widthv) {
                    sno_text.setWidth(sno_widthmax);
                } else if (sno_widthh > sno_widthmax && sno_widthh > sno_widthv) {
                    sno_text.setWidth(sno_widthh);
                } else if (sno_widthv > sno_widthmax && sno_widthv > sno_widthh) {
                    sno_text.setWidth(sno_widthv);
                }
                //check the condition for header row
                if (name_widthmax > name_widthh && name_widthmax > name_widthv) {
                    name_text.setWidth(name_widthmax);
                } else if (name_widthh > name_widthmax && name_widthh > name_widthv) {
                    name_text.setWidth(name_widthh);
                } else if (name_widthv > name_widthmax && name_widthv > name_widthh) {
                    name_text.setWidth(name_widthv);
                }
                //check the condition for header row
                if (date_widthmax > date_widthh && date_widthmax > date_widthv) {
                    date_text.setWidth(date_widthmax);
                } else if (date_widthh > date_widthmax && date_widthh > date_widthv) {
                    date_text.setWidth(date_widthh);
                } else if (date_widthv > date_widthmax && date_widthv > date_widthh) {
                    date_text.setWidth(date_widthv);
                }
                //check the condition for header row
                if (ses_widthmax > ses_widthh && ses_widthmax > ses_widthv) {
                    ses_text.setWidth(ses_widthmax);
                } else if (ses_widthh > ses_widthmax && ses_widthh > ses_widthv) {
                    ses_text.setWidth(ses_widthh);
                } else if (ses_widthv > ses_widthmax && ses_widthv > ses_widthh) {
                    ses_text.setWidth(ses_widthv);
                }
                //check the condition for header row
                if (milk_widthmax > milk_widthh && milk_widthmax > total_widthv) {
                    milk_text.setWidth(milk_widthmax);
                } else if (milk_widthh > milk_widthmax && milk_widthh > total_widthv) {
                    milk_text.setWidth(milk_widthh);
                } else if (total_widthv > milk_widthmax && total_widthv > milk_widthh) {
                    milk_text.setWidth(total_widthv);
                }
                //check the condition for header row
                if (quan_widthmax > quan_widthh && quan_widthmax > quan_widthv) {
                    quan_text.setWidth(quan_widthmax);
                } else if (quan_widthh > quan_widthmax && quan_widthh > quan_widthv) {
                    quan_text.setWidth(quan_widthh);
                } else if (quan_widthv > quan_widthmax && quan_widthv > quan_widthh) {
                    quan_text.setWidth(quan_widthv);
                }
                //check the condition for header row
                if (amount_widthmax > amount_widthh && amount_widthmax > amount_widthv) {
                    amount_text.setWidth(amount_widthmax);
                } else if (amount_widthh > amount_widthmax && amount_widthh > amount_widthv) {
                    amount_text.setWidth(amount_widthh);
                } else if (amount_widthv > amount_widthmax && amount_widthv > amount_widthh) {
                    amount_text.setWidth(amount_widthv);
                }
                //check the condition for header row
                if (remark_widthmax > remark_widthh) {
                    remark_text.setWidth(remark_widthmax);
                } else {
                    remark_text.setWidth(remark_widthh);
                }

                tab.addView(row1);
            }

            // The total row is appended after every data row so it stays last in tab and shares
            // its column layout.
            tab.addView(rowlast);

            //for header
            snoh.measure(0, 0);
            nameh.measure(0, 0);
            dateh.measure(0, 0);
            sesh.measure(0, 0);
            milkh.measure(0, 0);
            quanh.measure(0, 0);
            amounth.measure(0, 0);
            remarkh.measure(0, 0);
            int sno_widthh = snoh.getMeasuredWidth();
            int name_widthh = nameh.getMeasuredWidth();
            int date_widthh = dateh.getMeasuredWidth();
            int ses_widthh = sesh.getMeasuredWidth();
            int milk_widthh = milkh.getMeasuredWidth();
            int quan_widthh = quanh.getMeasuredWidth();
            int amount_widthh = amounth.getMeasuredWidth();
            int remark_widthh = remarkh.getMeasuredWidth();

            snov.measure(0, 0);
            namev.measure(0, 0);
            datev.measure(0, 0);
            sesv.measure(0, 0);
            totalv.measure(0, 0);
            quanv.measure(0, 0);
            amountv.measure(0, 0);
            int sno_widthlast = snov.getMeasuredWidth();
            int name_widthlast = namev.getMeasuredWidth();
            int date_widthlast = datev.getMeasuredWidth();
            int ses_widthlast = sesv.getMeasuredWidth();
            int total_widthlast = totalv.getMeasuredWidth();
            int quan_widthlast = quanv.getMeasuredWidth();
            int amount_widthlast = amountv.getMeasuredWidth();

            //check the condition for last tot row
            if (sno_widthmax > sno_widthh && sno_widthmax > sno_widthlast) {
                snoh.setWidth(sno_widthmax);
                snov.setWidth(sno_widthmax);
            } else if (sno_widthh > sno_widthmax && sno_widthh > sno_widthlast) {
                snoh.setWidth(sno_widthh);
                snov.setWidth(sno_widthh);
            } else if (sno_widthlast > sno_widthmax && sno_widthlast > sno_widthh) {
                snoh.setWidth(sno_widthlast);
                snov.setWidth(sno_widthlast);
            }
            //check the condition for last tot row
            if (name_widthmax > name_widthh && name_widthmax > name_widthlast) {
                nameh.setWidth(name_widthmax);
                namev.setWidth(name_widthmax);
            } else if (name_widthh > name_widthmax && name_widthh > name_widthlast) {
                nameh.setWidth(name_widthh);
                namev.setWidth(name_widthh);
            } else if (name_widthlast > name_widthmax && name_widthlast > name_widthh) {
                nameh.setWidth(name_widthlast);
                namev.setWidth(name_widthlast);
            }
            //check the condition for last tot row
            if (date_widthmax > date_widthh && date_widthmax > date_widthlast) {
                dateh.setWidth(date_widthmax);
                datev.setWidth(date_widthmax);
            } else if (date_widthh > date_widthmax && date_widthh > date_widthlast) {
                dateh.setWidth(date_widthh);
                datev.setWidth(date_widthh);
            } else if (date_widthlast > date_widthmax && date_widthlast > date_widthh) {
                dateh.setWidth(date_widthlast);
                datev.setWidth(date_widthlast);
            }
            //check the condition for last tot row
            if (ses_widthmax > ses_widthh && ses_widthmax > ses_widthlast) {
                sesh.setWidth(ses_widthmax);
                sesv.setWidth(ses_widthmax);
            } else if (ses_widthh > ses_widthmax && ses_widthh > ses_widthlast) {
                sesh.setWidth(ses_widthh);
                sesv.setWidth(ses_widthh);
            } else if (ses_widthlast > ses_widthmax && ses_widthlast > ses_widthh) {
                sesh.setWidth(ses_widthlast);
                sesv.setWidth(ses_widthlast);
            }
            //check the condition for last tot row
            if (milk_widthmax > milk_widthh && milk_widthmax > total_widthlast) {
                milkh.setWidth(milk_widthmax);
                totalv.setWidth(milk_widthmax);
            } else if (milk_widthh > milk_widthmax && milk_widthh > total_widthlast) {
                milkh.setWidth(milk_widthh);
                totalv.setWidth(milk_widthh);
            } else if (total_widthlast > milk_widthmax && total_widthlast > milk_widthh) {
                milkh.setWidth(total_widthlast);
                totalv.setWidth(total_widthlast);
            }
            //check the condition for last tot row
            if (quan_widthmax > quan_widthh && quan_widthmax > quan_widthlast) {
                quanh.setWidth(quan_widthmax);
                quanv.setWidth(quan_widthmax);
            } else if (quan_widthh > quan_widthmax && quan_widthh > quan_widthlast) {
                quanh.setWidth(quan_widthh);
                quanv.setWidth(quan_widthh);
            } else if (quan_widthlast > quan_widthmax && quan_widthlast > quan_widthh) {
                quanh.setWidth(quan_widthlast);
                quanv.setWidth(quan_widthlast);
            }
            //check the condition for last tot row
            if (amount_widthmax > amount_widthh && amount_widthmax > amount_widthlast) {
                amounth.setWidth(amount_widthmax);
                amountv.setWidth(amount_widthmax);
            } else if (amount_widthh > amount_widthmax && amount_widthh > amount_widthlast) {
                amounth.setWidth(amount_widthh);
                amountv.setWidth(amount_widthh);
            } else if (amount_widthlast > amount_widthmax && amount_widthlast > amount_widthh) {
                amounth.setWidth(amount_widthlast);
                amountv.setWidth(amount_widthlast);
            }
            //check the condition for last tot row
            if (remark_widthmax > remark_widthh) {
                remarkh.setWidth(remark_widthmax);
            } else {
                remarkh.setWidth(remark_widthh);
            }
        }
    }
}
