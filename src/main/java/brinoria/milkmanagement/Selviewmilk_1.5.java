package brinoria.milkmanagement;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Lists one month's rows from sel_addmilk as a table with row checkboxes, per-row edit and delete,
 * bulk delete, and a totals row. The header sits in tablelayout1, while the rows and the totals
 * row sit in tab. Because these are two separate tables, column widths are set by hand so the
 * columns line up.
 */
public class Selviewmilk_1 extends AppCompatActivity implements View.OnClickListener
{

    SharedPreference sp = new SharedPreference();
    TableLayout tablelayout1;
    TableLayout tab;
    public static LinearLayout add, lintab;
    RelativeLayout rel_totquan;
    static String currency;
    static String Litter = " (\u2113)";
    public static Button btn_delete;
    /**
     * sel_addmilk ids of the rows whose checkbox is currently checked. The bulk delete removes
     * exactly these ids.
     */
    ArrayList<Integer> c_id = new ArrayList<>();
    /**
     * Total is the amount total and Total1 is the quantity total, both shown in the totals row.
     */
    public static String Total, Total1;
    // 1 while the "select all" box is being unchecked because a single row was unchecked
    public static int u;
    public static String str_y, str_m;
    public static SQLiteDatabase milkdb;
    int id_2;
    TextView img_del;
    public static DecimalFormat format;
    String str_day, str_month, str_year;
   public static CardView card_view1;
    /**
     * LIKE pattern for the month being shown, built in get_valuesall and reused by the select-all
     * listener.
     */
    public static String date ;
    String curencytab;
    TextView update;
    CheckBox checkbox2,checkbox1;

    /**
     * Rebuilds both tables for the month in str_y and str_m, using the sort order stored under
     * "sort". If the month has no rows, the table and totals are hidden and card_view1 is shown
     * instead.
     */
    public void get_valuesall(String month1, String year)
    {
        // All views are cleared first so a redraw after a delete replaces the rows instead of
        // appending to them. The delete button stays hidden until a row is checked.
        btn_delete.setVisibility(View.INVISIBLE);
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        TableRow tr4 = new TableRow(this);
        TableRow tr5 = new TableRow(this);

        checkbox1 = new CheckBox(this);

        TextView tv1 = new TextView(this);
        TextView tv2 = new TextView(this);
        TextView tv3 = new TextView(this);
        TextView tv4 = new TextView(this);
        TextView tv5 = new TextView(this);
        TextView tv6 = new TextView(this);
        TextView tv7 = new TextView(this);
        TextView tv8 = new TextView(this);
        TextView tv9 = new TextView(this);
        TextView tv10 = new TextView(this);

        TextView tvBlank1 = new TextView(this);
        TextView tvBlank2 = new TextView(this);
        TextView tvBlank3 = new TextView(this);
        TextView tvBlank4 = new TextView(this);
        TextView tvBlank5 = new TextView(this);
        TextView tvTotal = new TextView(this);
        TextView tvTotalQuantity = new TextView(this);
        TextView tvTotalAmount = new TextView(this);


        checkbox1.setPadding(5, 5, 5, 5);
        tv1.setPadding(5, 5, 5, 5);
        tv2.setPadding(10, 10, 10, 10);
        tv3.setPadding(10, 10, 10, 10);
        tv4.setPadding(10, 10, 10, 10);
        tv6.setPadding(10, 10, 10, 10);
        tv5.setPadding(10, 10, 10, 10);
        tv7.setPadding(10, 10, 10, 10);
        tv8.setPadding(10, 10, 10, 10);
        tv9.setPadding(10, 10, 10, 10);
        tv10.setPadding(10, 10, 10, 10);

        tvBlank1.setPadding(10, 10, 10, 10);
        tvBlank2.setPadding(10, 10, 10, 10);
        tvBlank3.setPadding(10, 10, 10, 10);
        tvBlank4.setPadding(10, 10, 10, 10);
        tvBlank5.setPadding(10, 10, 10, 10);
        tvTotal.setPadding(10, 10, 10, 10);
        tvTotalQuantity.setPadding(10, 10, 10, 10);
        tvTotalAmount.setPadding(10, 10, 10, 10);

        tvTotal.setGravity(Gravity.RIGHT);
        tvTotalQuantity.setGravity(Gravity.RIGHT);
        tvTotalAmount.setGravity(Gravity.RIGHT);
        // In LIKE, each '_' matches exactly one character. With str_y "Y" and str_m "M" the
        // pattern is %Y-M-__%, which matches stored dates of the form year-month-two-digit-day for
        // that month.
        date =   str_y + "-" + str_m + "-__";

        // Runs before Total and Total1 are read into the totals texts below.
        settotalall();

        tv1.setText("வ.எண்.");
        tv2.setText("பயனாளர் பெயர்");
        tv3.setText("தேதி");
        tv4.setText("நேரம்");
        tv6.setText("பால் வகை"); //milk type
        tv5.setText("அளவு" + Litter); //Quantity
        tv7.setText("\u0ba4\u0bc6\u0bbe\u0b95\u0bc8" + curencytab); //amount
        tv8.setText("குறிப்புகள்");
        tv9.setText("மாற்ற");
        tv10.setText("நீக்க");

        tvBlank1.setText("");
        tvBlank2.setText("");
        tvBlank3.setText("");
        tvBlank4.setText("");
        tvBlank5.setText("");
        tvTotal.setText("மொத்தம் :");
        tvTotalQuantity.setText(Total1+Litter); //Quantity Total
        tvTotalAmount.setText(currency+Total); //amount  Total

        tv1.setTextColor(Color.parseColor("#ffffff"));
        tv2.setTextColor(Color.parseColor("#ffffff"));
        tv3.setTextColor(Color.parseColor("#ffffff"));
        tv4.setTextColor(Color.parseColor("#ffffff"));
        tv6.setTextColor(Color.parseColor("#ffffff"));
        tv5.setTextColor(Color.parseColor("#ffffff"));
        tv7.setTextColor(Color.parseColor("#ffffff"));
        tv8.setTextColor(Color.parseColor("#ffffff"));
        tv9.setTextColor(Color.parseColor("#ffffff"));
        tv10.setTextColor(Color.parseColor("#ffffff"));

        tvTotal.setTextColor(Color.parseColor("#004d38"));
        tvTotalQuantity.setTextColor(Color.parseColor("#ff0080"));
        tvTotalAmount.setTextColor(Color.parseColor("#000080"));

        tv1.setTypeface(null, Typeface.BOLD);
        tv2.setTypeface(null, Typeface.BOLD);
        tv3.setTypeface(null, Typeface.BOLD);
        tv4.setTypeface(null, Typeface.BOLD);
        tv6.setTypeface(null, Typeface.BOLD);
        tv5.setTypeface(null, Typeface.BOLD);
        tv7.setTypeface(null, Typeface.BOLD);
        tv8.setTypeface(null, Typeface.BOLD);
        tv9.setTypeface(null, Typeface.BOLD);
        tv10.setTypeface(null, Typeface.BOLD);
        tvTotal.setTypeface(null, Typeface.BOLD);
        tvTotal.setTextSize(16);
        tvTotalQuantity.setTypeface(null, Typeface.BOLD);
        tvTotalQuantity.setTextSize(16);
        tvTotalAmount.setTypeface(null, Typeface.BOLD);
        tvTotalAmount.setTextSize(16);

        tv5.setGravity(Gravity.RIGHT);
        tv7.setGravity(Gravity.RIGHT);

        tr4.addView(checkbox1);
        tr4.addView(tv1);
        tr4.addView(tv2);
        tr4.addView(tv3);
        tr4.addView(tv4);
        tr4.addView(tv6);
        tr4.addView(tv5);
        tr4.addView(tv7);
        tr4.addView(tv8);
        tr4.addView(tv9);
        tr4.addView(tv10);

        tr4.setBackgroundColor(Color.parseColor("#f2752d"));


        tr5.addView(tvBlank1);
        tr5.addView(tvBlank2);
        tr5.addView(tvBlank3);
        tr5.addView(tvBlank4);
        tr5.addView(tvBlank5);
        tr5.addView(tvTotal);
        tr5.addView(tvTotalQuantity);
        tr5.addView(tvTotalAmount);

        tablelayout1.addView(tr4);

        // measure(0, 0) passes UNSPECIFIED for both sides, so each view reports its natural text
        // width plus padding. These totals-row widths are the starting f* values, and they are
        // measured again after the loop.
        tvBlank2.measure(0, 0);
        tvBlank3.measure(0, 0);
        tvBlank4.measure(0, 0);
        tvBlank5.measure(0, 0);
        tvTotal.measure(0, 0);
        tvTotalQuantity.measure(0, 0);
        tvTotalAmount.measure(0, 0);

        tvBlank1.getMeasuredWidth();
        int fSno = tvBlank2.getMeasuredWidth();
        int fName = tvBlank3.getMeasuredWidth();
        int fDate = tvBlank4.getMeasuredWidth();
        int fTime = tvBlank5.getMeasuredWidth();
        int fMilkType = tvTotal.getMeasuredWidth();
        int fQuantity = tvTotalQuantity.getMeasuredWidth();
        int fAmount = tvTotalAmount.getMeasuredWidth();

        String sort    = sp.getString(Selviewmilk_1.this,"sort");

        Cursor c1;
        // "0" and "1" sort by date, "2" and "3" by quantity, and "4" and "5" by amount, descending
        // then ascending. Any other value falls back to date descending.
        if(sort.equals("0"))
        {
             c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);
        }
        else if(sort.equals("1"))
        {
             c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date asc", null);
        }
        else if(sort.equals("2"))
        {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity desc", null);
        }
        else if(sort.equals("3"))
        {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity asc", null);
        }
        else if(sort.equals("4"))
        {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount desc", null);
        }
        else if(sort.equals("5"))
        {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount asc", null);
        }
        else
        {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);
        }


        // The totals row and all width matching happen only when the month has rows.
        if (c1.getCount() != 0)
        {
            // widest cell seen so far in each column
            int maxSno = 0, maxName = 0, maxDate = 0, maxTime = 0, maxMilkType = 0;
            int maxQuantity = 0, maxAmount = 0, maxRemarks = 0, maxUpdate = 0, maxDelete = 0;

            for (int i = 0; i < c1.getCount(); i++)
            {
                c1.moveToPosition(i);
                TableRow tr6 = new TableRow(this);

                checkbox2 = new CheckBox(this);

                TextView tv11 = new TextView(this);
                TextView tv21 = new TextView(this);
                TextView tv31 = new TextView(this);
                TextView tv41 = new TextView(this);
                TextView tv51 = new TextView(this);
                final TextView tv61 = new TextView(this);
                final TextView tv71 = new TextView(this);
                final TextView tv81 = new TextView(this);

                 update = new TextView(this);
                 img_del = new TextView(this);

                // Even rows are grey and odd rows are white.
                if (i % 2 == 0)
                {
                    tr6.setBackgroundColor(Color.parseColor("#ececec"));
                }
                else
                {
                    tr6.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                checkbox2.setPadding(5,5,5,5);
                tv11.setPadding(5, 5, 5, 5);
                tv21.setPadding(10, 10, 10, 10);
                tv31.setPadding(10, 10, 10, 10);
                tv41.setPadding(10, 10, 10, 10);
                tv51.setPadding(10, 10, 10, 10);
                tv61.setPadding(10, 10, 10, 10);
                tv71.setPadding(10, 10, 10, 10);
                tv81.setPadding(10, 10, 10, 10);
                img_del.setPadding(10, 10, 10, 10);
                update.setPadding(10, 10, 10, 10);
                tv61.setGravity(Gravity.RIGHT);
                tv71.setGravity(Gravity.RIGHT);
                tv11.setTextColor(Color.parseColor("#FF0000"));//serial number
                tv21.setTextColor(Color.parseColor("#116212"));//farmer name
                tv31.setTextColor(Color.parseColor("#F204C6"));//date
                tv41.setTextColor(Color.parseColor("#740995"));//times

                tv51.setTextColor(Color.parseColor("#004d38"));//milk type
                tv61.setTextColor(Color.parseColor("#ff0080"));//quantity
                tv71.setTextColor(Color.parseColor("#000080"));//amount
                tv81.setTextColor(Color.parseColor("#F9760A"));//remarks


                // Primary key of this row. It is carried in the tags so the listeners can find the
                // row again.
                id_2 = c1.getInt(c1.getColumnIndexOrThrow("id"));

                // The view id is the row position 0..n-1, which lets the select-all listener reach
                // each row's checkbox with findViewById(i).
                checkbox2.setId(i);
                // The checkbox tag is an Integer, while the row, edit and delete tags below are
                // Strings. The listeners read them through toString(), so both forms parse.
                checkbox2.setTag(id_2);

                // Concatenating with "" turns the int id into a String tag.
                String id = "",id2="";
                tr6.setTag(id+id_2);
                update.setTag(id2+id_2);

                img_del.setTag((id+id_2));
                // The serial number is 1-based.
                tv11.setText(String.valueOf(i + 1));
                String cust_id = c1.getString(c1.getColumnIndexOrThrow("cid"));
                // If no client has this cid, the name cell stays blank.
                Cursor c2 = milkdb.rawQuery("select name from sel_client where id='" + cust_id + "'", null);
                if (c2.getCount() != 0)
                {

                    c2.moveToFirst();
                    tv21.setText(c2.getString(c2.getColumnIndexOrThrow("name")));

                }

                // Expects every stored date to have three dash-separated parts, year first. A date
                // with fewer parts throws here. The "\\-" regex matches a plain dash.
                String[] separated = c1.getString(c1.getColumnIndexOrThrow("date")).split("\\-");
                str_day = separated[2];
                str_month = separated[1];
                str_year = separated[0];

                // Shown as day-month-year, the reverse of the stored order.
                tv31.setText(str_day + "-" + str_month + "-" + str_year); //date
                tv41.setText(c1.getString(c1.getColumnIndexOrThrow("session")));
                tv51.setText(c1.getString(c1.getColumnIndexOrThrow("milktype")));
                // Uses the shared static format, which must already be set before this method
                // runs.
                tv61.setText(Selviewmilk_1.format.format(c1.getDouble(c1.getColumnIndexOrThrow("quantity")))); //quantity
                tv71.setText(Selviewmilk_1.format.format(c1.getDouble(c1.getColumnIndexOrThrow("amount"))));//amount
                tv81.setText(c1.getString(c1.getColumnIndexOrThrow("remarks")));

                update.setBackgroundResource(R.drawable.ic_editpen);
                img_del.setBackgroundResource(R.drawable.ic_action_delete);

                DisplayMetrics displayMetrics = new DisplayMetrics();
                Selviewmilk_1.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                float widthInInches = width / displayMetrics.xdpi;
                float heightInInches = height / displayMetrics.ydpi;
                // Example: 1080x1920 px at 480 dpi is 2.25 by 4.0 inches, a diagonal of about
                // 4.59. At density 3.0 that is 360x640 dp, so smallestWidth is 360 and the last
                // branch is taken.
                double diagonal = Math.sqrt((widthInInches * widthInInches) + (heightInInches * heightInInches));
                float scaleFactor = displayMetrics.density;
                float widthDp = width / scaleFactor;
                float heightDp = height / scaleFactor;
                float smallestWidth = Math.min(widthDp, heightDp);

                // layout params are built per screen size but never applied
                if(diagonal <= 4.9 && smallestWidth == 320)
                {
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(35, 45);
                    lp2.setMargins(10, 0, 0, 0);
                    TableRow.LayoutParams ln = new TableRow.LayoutParams(25, 35);
                    ln.setMargins(30, 0, 0, 0);
                }
                else if(diagonal >= 4.9 && smallestWidth == 360)
                {
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(50, 60);
                    lp2.setMargins(10, 0, 0, 0);
                    TableRow.LayoutParams ln = new TableRow.LayoutParams(50, 60);
                    ln.setMargins(36, 0, 0, 0);
                }
                else if(diagonal >= 4.7 && smallestWidth > 360 )
                {
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(80, 110);
                    lp2.setMargins(20, 0, 0, 0);
                    TableRow.LayoutParams ln = new TableRow.LayoutParams(80, 110);
                    ln.setMargins(60, 0, 0, 0);
                    TableRow.LayoutParams lm = new TableRow.LayoutParams(128, 110);
                    lm.setMargins(84, 0, 80, 0);
                }
                else if(diagonal >= 4.6 && smallestWidth == 360)
                {
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(50, 60);
                    lp2.setMargins(32, 0, 0, 0);
                    TableRow.LayoutParams ln = new TableRow.LayoutParams(50, 60);
                    ln.setMargins(40, 0, 0, 0);
                    TableRow.LayoutParams lm = new TableRow.LayoutParams(80, 60);
                    lm.setMargins(46, 0, 30, 0);
                }
                else if(diagonal >= 9.1 && smallestWidth > 359)
                {
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(50, 60);
                    lp2.setMargins(05, 0, 0, 0);
                    TableRow.LayoutParams ln = new TableRow.LayoutParams(50, 60);
                    ln.setMargins(25, 0, 0, 0);
                    TableRow.LayoutParams lm = new TableRow.LayoutParams(80, 60);
                    lm.setMargins(50, 0, 50, 0);
                }
                else
                {
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(50, 60);
                    lp2.setMargins(05, 0, 0, 0);
                    TableRow.LayoutParams ln = new TableRow.LayoutParams(50, 60);
                    ln.setMargins(25, 0, 0, 0);
                    TableRow.LayoutParams lm = new TableRow.LayoutParams(80, 60);
                    lm.setMargins(35, 0, 30, 0);
                }

                tr6.addView(checkbox2);
                tr6.addView(tv11);
                tr6.addView(tv21);
                tr6.addView(tv31);
                tr6.addView(tv41);
                tr6.addView(tv51);
                tr6.addView(tv61);
                tr6.addView(tv71);
                tr6.addView(tv81);
                tr6.addView(update);
                tr6.addView(img_del);
                // Body cells are measured unconstrained, the same way as the header and totals
                // cells, so all the widths are comparable.
                tv11.measure(0, 0);
                tv21.measure(0, 0);
                tv31.measure(0, 0);
                tv41.measure(0, 0);
                tv51.measure(0, 0);
                tv61.measure(0, 0);
                tv71.measure(0, 0);
                tv81.measure(0, 0);
                update.measure(0, 0);
                img_del.measure(0, 0);

                int widthSno = tv11.getMeasuredWidth();
                int widthName = tv21.getMeasuredWidth();
                int widthDate = tv31.getMeasuredWidth();
                int widthTime = tv41.getMeasuredWidth();
                int widthMilkType = tv51.getMeasuredWidth();
                int widthQuantity = tv61.getMeasuredWidth();
                int widthAmount = tv71.getMeasuredWidth();
                int widthRemarks = tv81.getMeasuredWidth();
                int widthUpdate = update.getMeasuredWidth();
                int widthDelete = img_del.getMeasuredWidth();


                if (widthUpdate > maxUpdate)
                    maxUpdate = widthUpdate;
                if (widthDelete > maxDelete)
                    maxDelete = widthDelete;

                if (widthSno > maxSno)
                    maxSno = widthSno;
                if (widthName > maxName)
                    maxName = widthName;
                if (widthDate > maxDate)
                    maxDate = widthDate;
                if (widthTime > maxTime)
                    maxTime = widthTime;
                if (widthMilkType > maxMilkType)
                    maxMilkType = widthMilkType;
                if (widthQuantity > maxQuantity)
                    maxQuantity = widthQuantity;
                if (widthAmount > maxAmount)
                    maxAmount = widthAmount;
                if (widthRemarks > maxRemarks)
                    maxRemarks = widthRemarks;

                tv1.measure(0, 0);
                tv2.measure(0, 0);
                tv3.measure(0, 0);
                tv4.measure(0, 0);
                tv5.measure(0, 0);
                tv7.measure(0, 0);
                tv8.measure(0, 0);
                tv9.measure(0, 0);
                tv10.measure(0, 0);
                int hSno = tv1.getMeasuredWidth();
                int hName = tv2.getMeasuredWidth();
                int hDate = tv3.getMeasuredWidth();
                int hTime = tv4.getMeasuredWidth();
                int hMilkType = tv6.getMeasuredWidth();
                int hQuantity = tv5.getMeasuredWidth();
                int hAmount = tv7.getMeasuredWidth();
                int hRemarks = tv8.getMeasuredWidth();
                int hUpdate = tv9.getMeasuredWidth();
                int hDelete = tv10.getMeasuredWidth();

                // The edit and delete columns have no totals-row cell, so only the body and header
                // widths compete.
                if (maxUpdate > hUpdate)
                    update.setWidth(maxUpdate);
                else
                    update.setWidth(hUpdate);

                if (maxDelete > hDelete)
                    img_del.setWidth(maxDelete);
                else
                    img_del.setWidth(hDelete);

                // Each column takes the widest of body (max*), header (h*) and totals (f*). A
                // width is set only when one of the three is strictly largest.
                if (maxSno > hSno && maxSno > fSno)
                {
                    tv11.setWidth(maxSno);
                }
                else if (hSno > maxSno && hSno > fSno)
                {
                    tv11.setWidth(hSno);
                }
                else if (fSno > maxSno && fSno > hSno)
                {
                    tv11.setWidth(fSno);
                }
                if (maxName > hName && maxName > fName)
                {
                    tv21.setWidth(maxName);
                }
                else if (hName > maxName && hName > fName)
                {
                    tv21.setWidth(hName);
                }
                else if (fName > maxName && fName > hName)
                {
                    tv21.setWidth(fName);
                }
                if (maxDate > hDate && maxDate > fDate)
                {
                    tv31.setWidth(maxDate);
                }
                else if (hDate > maxDate && hDate > fDate)
                {
                    tv31.setWidth(hDate);
                }
                else if (fDate > maxDate && fDate > hDate)
                {
                    tv31.setWidth(fDate);
                }
                if (maxTime > hTime && maxTime > fTime)
                {
                    tv41.setWidth(maxTime);
                }
                else if (hTime > maxTime && hTime > fTime)
                {
                    tv41.setWidth(hTime);
                }
                else if (fTime > maxTime && fTime > hTime)
                {
                    tv41.setWidth(fTime);
                }
                if (maxMilkType > hMilkType && maxMilkType > fMilkType)
                {
                    tv51.setWidth(maxMilkType);
                }
                else if (hMilkType > maxMilkType && hMilkType > fMilkType)
                {
                    tv51.setWidth(hMilkType);
                }
                else if (fMilkType > maxMilkType && fMilkType > hMilkType)
                {
                    tv51.setWidth(fMilkType);
                }
                if (maxQuantity > hQuantity && maxQuantity > fQuantity)
                {
                    tv61.setWidth(maxQuantity);
                }
                else if (hQuantity > maxQuantity && hQuantity > fQuantity)
                {
                    tv61.setWidth(hQuantity);
                }
                else if (fQuantity > maxQuantity && fQuantity > hQuantity)
                {
                    tv61.setWidth(fQuantity);
                }
                if (maxAmount > hAmount && maxAmount > fAmount)
                {
                    tv71.setWidth(maxAmount);
                }
                else if (hAmount > maxAmount && hAmount > fAmount)
                {
                    tv71.setWidth(hAmount);
                }
                else if (fAmount > maxAmount && fAmount > hAmount)
                {
                    tv71.setWidth(fAmount);
                }
                // Remarks has no totals-row cell, so only the body and header widths compete.
                if(maxRemarks > hRemarks)
                    tv81.setWidth(maxRemarks);
                else
                    tv81.setWidth(hRemarks);


                tab.addView(tr6);


                // Registered again on every pass. The last registration is the one that stays, and
                // every version captures the same c1.
                checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                    {
                        if (isChecked)
                        {
                            // Uses the same date filter as c1, so the count equals the number of
                            // drawn rows and the positions 0..count-1 match the checkbox ids.
                            Cursor cu = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + Selviewmilk_1.date + "%' order by id desc", null);
                            cu.getCount();
                            for (int i = 0; i < cu.getCount(); i++)
                            {
                                cu.moveToPosition(i);
                                checkbox2 = (CheckBox) findViewById(i);
                                // setChecked fires the row listener only when the state actually
                                // changes, so an already checked row does not add its id to c_id a
                                // second time.
                                checkbox2.setChecked(true);
                                btn_delete.setVisibility(View.VISIBLE);
                            }
                        }
                        else
                        {
                            // u is 0 when the user cleared select-all directly, so every row is
                            // cleared. u is 1 when a single row cleared it, so the other rows stay
                            // checked and u is reset.
                            if (u == 0)
                            {
                                for (int i = 0; i < c1.getCount(); i++)
                                {
                                    c1.moveToPosition(i);
                                    checkbox2 = findViewById(i);
                                    checkbox2.setChecked(false);
                                    btn_delete.setVisibility(View.INVISIBLE);
                                }
                            }
                            else
                            {
                                u = 0;
                            }
                        }
                    }
                });

                // Reads the row id from buttonView, not from the checkbox2 field, which by then
                // points at the last created row.
                checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            int id = Integer.parseInt(buttonView.getTag().toString());
                            c_id.add(id);
                            btn_delete.setVisibility(View.VISIBLE);
                        } else {
                            // u is set to 1 before select-all is cleared, because that
                            // setChecked(false) calls the select-all listener synchronously, and
                            // it must then leave the other rows checked.
                            if (checkbox1.isChecked()) {
                                u = 1;
                                checkbox1.setChecked(false);
                            } else {
                                u = 0;
                            }
                            int id = Integer.parseInt(buttonView.getTag().toString());
                            // indexOf returns an int, so this calls remove(int index) and drops
                            // the first occurrence of this id by position, not by value.
                            c_id.remove(c_id.indexOf((id)));
                            // The delete button stays visible while any row is still checked.
                            if (c_id.size() >= 1) {
                                btn_delete.setVisibility(View.VISIBLE);
                            } else {
                                btn_delete.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });

                // Set again on every pass. Only the last listener stays, and it deletes every id
                // in c_id.
                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder ab = new AlertDialog.Builder(Selviewmilk_1.this);
                        ab.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                        ab.setCancelable(false);
                        ab.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // One delete runs per checked id. The ids are compared as quoted
                                // text in the WHERE clause.
                                for (int i =0; i<c_id.size();i++) {
                                    milkdb.execSQL("delete from sel_addmilk where id='"+String.valueOf(c_id.get(i))+"'");
                                }
                                // This query only decides which of the year and month lists to
                                // rebuild after the delete.
                                Cursor cursor = milkdb.rawQuery("select * from sel_addmilk",null);

                                if (cursor.getCount() != 0){
                                    get_yearall();
                                    get_monthall();
                                }

                                if (cursor.getCount() == 0){

                                    get_yearall();
                                    get_monthall();
                                }

                                Toast toast = Toast.makeText(Selviewmilk_1.this,   " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                btn_delete.setVisibility(View.GONE);
                                // Redraws the same month, so the deleted rows disappear and the
                                // totals are recomputed.
                                get_valuesall(str_m,str_y);
                            }
                        });
                        ab.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        });

                        ab.create();
                        ab.show();

                    }
                });

                // The tag of v is the String form of this row's id, as used in the delete below.
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        AlertDialog.Builder ab = new AlertDialog.Builder(Selviewmilk_1.this);
                        ab.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                        ab.setCancelable(false);
                        ab.setPositiveButton("ஆம்", new DialogInterface.OnClickListener()
                        {

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                milkdb.execSQL("delete from sel_addmilk where id='"+v.getTag().toString()+"'");
                                final Cursor cursor = milkdb.rawQuery("select * from sel_addmilk",null);

                                dialog.dismiss();
                                if (cursor.getCount() != 0)
                                {
                                    get_yearall();
                                    get_monthall();
                                }
                                // When the table is left empty, only the month list is refreshed.
                                if (cursor.getCount() == 0)
                                {
                                    get_monthall();
                                }

                                Toast toast = Toast.makeText(Selviewmilk_1.this,   " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                btn_delete.setVisibility(View.GONE);
                                get_valuesall(str_m,str_y);
                            }
                        });
                        ab.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        });

                        ab.create();
                        ab.show();
                    }
                });

                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the row's sel_addmilk id, which is passed on for editing.
                        int id = Integer.parseInt(String.valueOf(v.getTag()));
                        editaddedmilkdiaall(id);
                    }
                });
            }
            // Added after all rows so the totals sit below the last row of tab.
            tab.addView(tr5);

            // After the loop the max* values cover every row. The header and totals cells are then
            // given the final column widths so the separate header table lines up with the body.
            tv1.measure(0, 0);
            tv2.measure(0, 0);
            tv3.measure(0, 0);
            tv4.measure(0, 0);
            tv6.measure(0, 0);
            tv5.measure(0, 0);
            tv7.measure(0, 0);
            tv8.measure(0, 0);
            tv9.measure(0, 0);
            tv10.measure(0, 0);

            int hSno = tv1.getMeasuredWidth();
            int hName = tv2.getMeasuredWidth();
            int hDate = tv3.getMeasuredWidth();
            int hTime = tv4.getMeasuredWidth();
            int hMilkType = tv6.getMeasuredWidth();
            int hQuantity = tv5.getMeasuredWidth();
            int hAmount = tv7.getMeasuredWidth();
            int hRemarks = tv8.getMeasuredWidth();
            int hUpdate = tv9.getMeasuredWidth();
            int hDelete = tv10.getMeasuredWidth();

            tvBlank1.measure(0, 0);
            tvBlank2.measure(0, 0);
            tvBlank3.measure(0, 0);
            tvBlank4.measure(0, 0);
            tvBlank5.measure(0, 0);
            tvTotal.measure(0, 0);
            tvTotalQuantity.measure(0, 0);
            tvTotalAmount.measure(0, 0);

            fSno = tvBlank2.getMeasuredWidth();
            fName = tvBlank3.getMeasuredWidth();
            fDate = tvBlank4.getMeasuredWidth();
            fTime = tvBlank5.getMeasuredWidth();
            fMilkType = tvTotal.getMeasuredWidth();
            fQuantity = tvTotalQuantity.getMeasuredWidth();
            fAmount = tvTotalAmount.getMeasuredWidth();

            if (maxUpdate > hUpdate)
                tv9.setWidth(maxUpdate);
            else
                tv9.setWidth(hUpdate);

            if (maxDelete > hDelete)
                tv10.setWidth(maxDelete);
            else
                tv10.setWidth(hDelete);

            if (maxSno > hSno && maxSno > fSno) {
                tv1.setWidth(maxSno);
                // The totals-row blanks take the same width as the header cell above them, which
                // keeps the "மொத்தம் :", quantity and amount cells under their columns.
                tvBlank2.setWidth(maxSno);
            } else if (hSno > maxSno && hSno > fSno) {
                tv1.setWidth(hSno);
                tvBlank2.setWidth(hSno);
            } else if (fSno > maxSno && fSno > hSno) {
                tv1.setWidth(fSno);
                tvBlank2.setWidth(fSno);
            }
            if (maxName > hName && maxName > fName) {
                tv2.setWidth(maxName);
                tvBlank3.setWidth(maxName);
            } else if (hName > maxName && hName > fName) {
                tv2.setWidth(hName);
                tvBlank3.setWidth(hName);
            } else if (fName > maxName && fName > hName) {
                tv2.setWidth(fName);
                tvBlank3.setWidth(fName);
            }
            if (maxDate > hDate && maxDate > fDate) {
                tv3.setWidth(maxDate);
                tvBlank4.setWidth(maxDate);
            } else if (hDate > maxDate && hDate > fDate) {
                tv3.setWidth(hDate);
                tvBlank4.setWidth(hDate);
            } else if (fDate > maxDate && fDate > hDate) {
                tv3.setWidth(fDate);
                tvBlank4.setWidth(fDate);
            }

            if (maxTime > hTime && maxTime > fTime) {
                tv4.setWidth(maxTime);
                tvBlank5.setWidth(maxTime);
            } else if (hTime > maxTime && hTime > fTime) {
                tv4.setWidth(hTime);
                tvBlank5.setWidth(hTime);
            } else if (fTime > maxTime && fTime > hTime) {
                tv4.setWidth(fTime);
                tvBlank5.setWidth(fTime);
            }
            if (maxMilkType > hMilkType && maxMilkType > fMilkType) {
                tv6.setWidth(maxMilkType);
                tvTotal.setWidth(maxMilkType);
            } else if (hMilkType > maxMilkType && hMilkType > fMilkType) {
                tv6.setWidth(hMilkType);
                tvTotal.setWidth(hMilkType);
            } else if (fMilkType > maxMilkType && fMilkType > hMilkType) {
                tv6.setWidth(fMilkType);
                tvTotal.setWidth(fMilkType);
            }
            if (maxQuantity > hQuantity && maxQuantity > fQuantity) {
                tv5.setWidth(maxQuantity);
                tvTotalQuantity.setWidth(maxQuantity);
            } else if (hQuantity > maxQuantity && hQuantity > fQuantity) {
                tv5.setWidth(hQuantity);
                tvTotalQuantity.setWidth(hQuantity);
            } else if (fQuantity > maxQuantity && fQuantity > hQuantity) {
                tv5.setWidth(fQuantity);
                tvTotalQuantity.setWidth(fQuantity);
            }
            if (maxAmount > hAmount && maxAmount > fAmount) {
                tv7.setWidth(maxAmount);
                tvTotalAmount.setWidth(maxAmount);
            } else if (hAmount > maxAmount && hAmount > fAmount) {
                tv7.setWidth(hAmount);
                tvTotalAmount.setWidth(hAmount);
            } else if (fAmount > maxAmount && fAmount > hAmount) {
                tv7.setWidth(fAmount);
                tvTotalAmount.setWidth(fAmount);
            }
            if (maxRemarks > hRemarks)
                tv8.setWidth(maxRemarks);
            else
                tv8.setWidth(hRemarks);

        }
        else
        {
            // An empty month hides the table and totals and shows card_view1 instead.
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            rel_totquan.setVisibility(View.GONE);
        }
    }
}
