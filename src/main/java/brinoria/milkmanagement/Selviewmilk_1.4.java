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

public class Selviewmilk_1  extends AppCompatActivity implements View.OnClickListener {
    static String Litter = " (\u2113)", currency;
    public static CardView card_view1;
    public static LinearLayout add, lintab;
    public static SQLiteDatabase  milkdb;
    public static Button btn_delete;
    /**
     * Handshake flag between a row checkbox and the header checkbox, 0 or 1, described at its use.
     */
    public static int u;
    public static String Total, Total1;
    public static String str_m, str_y,date;
    public static DecimalFormat format;
    /**
     * Holds the database ids of the ticked row checkboxes. The delete button is visible while this
     * list is non-empty.
     */
    ArrayList<Integer> c_id = new ArrayList<Integer>();
    CheckBox checkbox2;
    CheckBox checkbox1;
    String str_day, str_year, str_month,curencytab;
    int selectedclientid,id_2;
    TableLayout tab,tablelayout1;
    SharedPreference sp = new SharedPreference();
    TextView update,img_del;
    RelativeLayout rel_totquan;



    /**
     * Builds the month table for selectedclientid. It uses the static str_y and str_m to build the
     * filter, so set them before calling. The header, one row per record and a total row are laid
     * out with matching column widths.
     */
    public void get_values(String m, String y) {

        // Both tables are cleared first so this method can run again after a delete without
        // stacking duplicate rows. The delete button starts hidden because no row is ticked yet.
        btn_delete.setVisibility(View.INVISIBLE);
        tablelayout1.removeAllViews();
        tab.removeAllViews();

        TableRow row1r,h;
        TextView tr1,tr2,tr3,tr4,tr5,tr6,tr7,tr8,tr9;
        TextView a1,a2,a3,a4,a5,a6,a7;
        // widest cell seen so far in each data column
        int w_serial = 0, w_date = 0, w_session = 0, w_type = 0, w_quantity = 0, w_amount = 0, w_remark = 0, w_edit = 0, w_delete = 0;
        h = new TableRow(this);
        row1r = new TableRow(this);
        checkbox1 = new CheckBox(this);
        tr1 = new TextView(this);
        tr2 = new TextView(this);
        tr3 = new TextView(this);
        tr4 = new TextView(this);
        tr5 = new TextView(this);
        tr6 = new TextView(this);
        tr7 = new TextView(this);
        tr8 = new TextView(this);
        tr9 = new TextView(this);
        a1 = new TextView(this);
        a2 = new TextView(this);
        a3 = new TextView(this);
        a4 = new TextView(this);
        a5 = new TextView(this);
        a6 = new TextView(this);
        a7 = new TextView(this);

        checkbox1.setPadding(5, 5, 5, 5);
        tr1.setPadding(5, 5, 5, 5);
        tr2.setPadding(10, 10, 10, 10);
        tr3.setPadding(10, 10, 10, 10);
        tr4.setPadding(10, 10, 10, 10);
        tr6.setPadding(10, 10, 10, 10);
        tr5.setPadding(10, 10, 10, 10);
        tr7.setPadding(10, 10, 10, 10);
        tr8.setPadding(10, 10, 10, 10);
        tr9.setPadding(10, 10, 10, 10);
        a1.setPadding(10, 10, 10, 10);
        a2.setPadding(10, 10, 10, 10);
        a3.setPadding(10, 10, 10, 10);
        a4.setPadding(10, 10, 10, 10);
        a5.setPadding(10, 10, 10, 10);
        a6.setPadding(10, 10, 10, 10);
        a7.setPadding(10, 10, 10, 10);

        // The totals are right-aligned so they line up with the right-aligned quantity and amount
        // cells above them.
        a6.setGravity(Gravity.RIGHT);
        a7.setGravity(Gravity.RIGHT);
        // In SQL LIKE each '_' matches exactly one character, so with year Y and month M the
        // pattern Y-M-__ matches any two-character day of that month. The queries also wrap it in
        // '%'. It stays static because the header checkbox listener reads it.
        date=str_y+"-"+str_m+"-"+"__";

        Cursor c;
        // This is called before a6 and a7 take the static Total1 and Total below.
        seltotal();

        tr1.setText(" \u0bb5.\u0b8e\u0ba3\u0bcd.");
        tr2.setText("\u0ba4\u0bc7\u0ba4\u0bbf");
        tr3.setText("\u0ba8\u0bc7\u0bb0\u0bae\u0bcd");
        tr4.setText("\u0baa\u0bbe\u0bb2\u0bcd \u0bb5\u0b95\u0bc8");
        tr6.setText("\u0b85\u0bb3\u0bb5\u0bc1"+Litter);
        tr5.setText("\u0ba4\u0bc6\u0bbe\u0b95\u0bc8"+curencytab);
        tr7.setText("\u0b95\u0bc1\u0bb1\u0bbf\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bcd");
        tr8.setText("\u0bae\u0bbe\u0bb1\u0bcd\u0bb1");
        tr9.setText("\u0ba8\u0bc0\u0b95\u0bcd\u0b95");
        a1.setText(" ");
        a2.setText(" ");
        a3.setText("");
        a4.setText("");
        a5.setText("\u0bae\u0bca\u0ba4\u0bcd\u0ba4\u0bae\u0bcd :");
        a6.setText(Total1+Litter);
        a7.setText(currency+Total);

        tr1.setTextColor(Color.parseColor("#ffffff"));
        tr2.setTextColor(Color.parseColor("#ffffff"));
        tr3.setTextColor(Color.parseColor("#ffffff"));
        tr4.setTextColor(Color.parseColor("#ffffff"));
        tr6.setTextColor(Color.parseColor("#ffffff"));
        tr5.setTextColor(Color.parseColor("#ffffff"));
        tr7.setTextColor(Color.parseColor("#ffffff"));
        tr8.setTextColor(Color.parseColor("#ffffff"));
        tr9.setTextColor(Color.parseColor("#ffffff"));
        a5.setTextColor(Color.parseColor("#740995"));
        a6.setTextColor(Color.parseColor("#004d38"));
        a7.setTextColor(Color.parseColor("#ff0080"));

        tr1.setTypeface(null, Typeface.BOLD);
        tr2.setTypeface(null,Typeface.BOLD);
        tr3.setTypeface(null,Typeface.BOLD);
        tr4.setTypeface(null,Typeface.BOLD);
        tr5.setTypeface(null,Typeface.BOLD);
        tr6.setTypeface(null,Typeface.BOLD);
        tr7.setTypeface(null,Typeface.BOLD);
        tr8.setTypeface(null,Typeface.BOLD);
        tr9.setTypeface(null,Typeface.BOLD);
        a5.setTypeface(null, Typeface.BOLD);
        a5.setTextSize(16);
        a6.setTypeface(null, Typeface.BOLD);
        a6.setTextSize(16);
        a7.setTypeface(null, Typeface.BOLD);
        a7.setTextSize(16);
        tr5.setGravity(Gravity.RIGHT);
        tr6.setGravity(Gravity.RIGHT);

        h.addView(checkbox1);
        h.addView(tr1);
        h.addView(tr2);
        h.addView(tr3);
        h.addView(tr4);
        // tr6 is added before tr5, so the quantity heading sits over the 'total' cells and the
        // amount heading over the 'remark' cells. That is also why the width checks pair tr6 with
        // w_quantity and tr5 with w_amount.
        h.addView(tr6);
        h.addView(tr5);
        h.addView(tr7);
        h.addView(tr8);
        h.addView(tr9);
        h.setBackgroundColor(Color.parseColor("#f2752d"));
        // The total row has seven cells. a5 holds the label under the milk type column, a6 and a7
        // fall under quantity and amount, and the last three columns stay empty.
        row1r.addView(a1);
        row1r.addView(a2);
        row1r.addView(a3);
        row1r.addView(a4);
        row1r.addView(a5);
        row1r.addView(a6);
        row1r.addView(a7);
        // The header goes in tablelayout1 and data plus total rows go in tab. The two tables do
        // not share column widths, so every width is measured and set by hand to line them up.
        tablelayout1.addView(h);

        // A spec of 0 is UNSPECIFIED with size 0. The view reports its natural width, padding
        // included, and nothing constrains it.
        a2.measure(0, 0);
        a3.measure(0, 0);
        a4.measure(0, 0);
        a5.measure(0,0);
        a6.measure(0,0);
        a7.measure(0, 0);
        int w_a2 = a2.getMeasuredWidth();
        int w_a3 = a3.getMeasuredWidth();
        int w_a4 = a4.getMeasuredWidth();
        int w_a5 = a5.getMeasuredWidth();
        int w_a6 = a6.getMeasuredWidth();
        int w_a7 =a7.getMeasuredWidth();

            String sort=sp.getString(this,"sort");

            // Sort codes "0" to "5" are date, quantity and amount, each descending then ascending.
            // Any other stored value falls back to date descending.
            if(sort.equals("0")){
                c = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date+ "%' order by date desc", null);

            }
            else if(sort.equals("1")){
                c = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date+ "%' order by date asc", null);

            }
            else if(sort.equals("2")){
                c = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date+ "%' order by quantity desc", null);

            }
            else if(sort.equals("3")){
                c = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date+ "%' order by quantity asc", null);

            }
            else if(sort.equals("4")){
                c = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date+ "%' order by amount desc", null);

            }
            else if(sort.equals("5")){
                c = milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + date+ "%' order by amount asc", null);

            }else {
                c = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date desc", null);

            }

            // For a month with no rows for this client, the table is hidden and card_view1 is
            // shown. No listeners are attached and no total row is added.
            if (c.getCount() != 0) {

            for (int i = 0; i < c.getCount(); i++) {

                c.moveToPosition(i);
                TableRow row = new TableRow(this);
                checkbox2 = new CheckBox(this);
                TextView quantity = new TextView(this);
                TextView date = new TextView(this);
                TextView Customer = new TextView(this);
                TextView rate = new TextView(this);
                TextView total = new TextView(this);
                TextView remark = new TextView(this);
                TextView remarksView = new TextView(this);
                update = new TextView(this);
                img_del = new TextView(this);

                // Even positions are grey and odd positions white, counted from the current sort
                // order.
                if (i % 2 == 0)
                    row.setBackgroundColor(Color.parseColor("#ececec"));
                else
                    row.setBackgroundColor(Color.parseColor("#ffffff"));
                checkbox2.setPadding(5, 5, 5, 5);
                quantity.setPadding(5, 5, 5, 5);
                date.setPadding(10, 10, 10, 10);
                Customer.setPadding(10, 10, 10, 10);
                rate.setPadding(10, 10, 10, 10);
                total.setPadding(10, 10, 10, 10);
                remark.setPadding(10, 10, 10, 10);
                remarksView.setPadding(10, 10, 10, 10);
                update.setPadding(10,10,10,10);
                img_del.setPadding(10,10,10,10);
                total.setGravity(Gravity.RIGHT);
                remark.setGravity(Gravity.RIGHT);

                quantity.setTextColor(Color.parseColor("#FF0000"));
                date.setTextColor(Color.parseColor("#116212"));
                Customer.setTextColor(Color.parseColor("#F204C6"));
                rate.setTextColor(Color.parseColor("#740995"));
                total.setTextColor(Color.parseColor("#004d38"));
                remark.setTextColor(Color.parseColor("#ff0080"));
                remarksView.setTextColor(Color.parseColor("#F9760A"));

                id_2 = c.getInt(c.getColumnIndexOrThrow("id"));

                // The checkbox id is its position, 0 to count-1. The header listener finds row
                // boxes with findViewById(i), so ids must keep matching the loop index. The tag
                // holds the database id as an Integer, while row, update and img_del hold it as a
                // String.
                checkbox2.setId(i);
                checkbox2.setTag(id_2);
                row.setTag(id_2 + "");
                update.setTag(id_2 + "");
                img_del.setTag(id_2 + "");

                // The view named quantity shows the serial number. Customer shows session, rate
                // shows milktype, total shows quantity and remark shows amount. The column widths
                // follow these contents, not the variable names.
                quantity.setText((i + 1) + "");

                String currentPosition = c.getString(c.getColumnIndexOrThrow("date"));
                // Stored dates are year-month-day split on '-', and the display reverses them to
                // day-month-year. A stored date with fewer than two '-' throws
                // ArrayIndexOutOfBoundsException here.
                String[] pieces = currentPosition.split("\\-");
                str_day = pieces[2];
                str_month = pieces[1];
                str_year = pieces[0];
                date.setText(str_day + "-" + str_month + "-" + str_year);
                Customer.setText(c.getString(c.getColumnIndexOrThrow("session")));
                rate.setText(c.getString(c.getColumnIndexOrThrow("milktype")));
                total.setText(format.format(c.getDouble(c.getColumnIndexOrThrow("quantity"))));
                remark.setText(format.format(c.getDouble(c.getColumnIndexOrThrow("amount"))));
                remarksView.setText(c.getString(c.getColumnIndexOrThrow("remarks")));

                update.setBackgroundResource(R.drawable.ic_editpen);
                img_del.setBackgroundResource(R.drawable.ic_action_delete);

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                float wi = (float) width / dm.xdpi;
                float hi = (float) height / dm.ydpi;
                double screenInches = Math.sqrt(wi * wi + hi * hi);
                float density = dm.density;
                float dpMin = Math.min(width / density, height / density);

                if (screenInches <= 4.9 && dpMin == 320) {
                    TableRow.LayoutParams width20 = new TableRow.LayoutParams(35, 45);
                    width20.setMargins(10, 0, 0, 0);
                    TableRow.LayoutParams width21 = new TableRow.LayoutParams(25, 35);
                    width21.setMargins(30, 0, 0, 0);

                } else if (screenInches >= 4.9 && dpMin == 360) {
                    TableRow.LayoutParams width20 = new TableRow.LayoutParams(50, 60);
                    width20.setMargins(10, 0, 0, 0);
                    TableRow.LayoutParams width21 = new TableRow.LayoutParams(50, 60);
                    width21.setMargins(36, 0, 0, 0);

                } else if (screenInches >= 4.7 && dpMin > 360) {

                    TableRow.LayoutParams width20 = new TableRow.LayoutParams(80, 110);
                    width20.setMargins(20, 0, 0, 0);
                    TableRow.LayoutParams width21 = new TableRow.LayoutParams(80, 110);
                    width21.setMargins(60, 0, 0, 0);
                    TableRow.LayoutParams width22 = new TableRow.LayoutParams(128, 110);
                    width22.setMargins(84, 0, 80, 0);

                } else if (screenInches >= 4.6 && dpMin == 360) {

                    TableRow.LayoutParams width20 = new TableRow.LayoutParams(50, 60);
                    width20.setMargins(32, 0, 0, 0);
                    TableRow.LayoutParams width21 = new TableRow.LayoutParams(50, 60);
                    width21.setMargins(40, 0, 0, 0);
                    TableRow.LayoutParams width22 = new TableRow.LayoutParams(80, 60);
                    width22.setMargins(46, 0, 30, 0);

                }else if(screenInches>= 9.1 && dpMin > 359){

                    TableRow.LayoutParams width20 = new TableRow.LayoutParams(50, 60);
                    width20.setMargins(5, 0, 0, 0);
                    TableRow.LayoutParams width21 = new TableRow.LayoutParams(50, 60);
                    width21.setMargins(25, 0, 0, 0);
                    TableRow.LayoutParams width22 = new TableRow.LayoutParams(80, 60);
                    width22.setMargins(50, 0, 50, 0);

                } else {
                    TableRow.LayoutParams width20 = new TableRow.LayoutParams(50, 60);
                    width20.setMargins(5, 0, 0, 0);
                    TableRow.LayoutParams width21 = new TableRow.LayoutParams(50, 60);
                    width21.setMargins(25, 0, 0, 0);
                    TableRow.LayoutParams width22 = new TableRow.LayoutParams(80, 60);
                    width22.setMargins(35, 0, 30, 0);

                }

                row.addView(checkbox2);
                row.addView(quantity);
                row.addView(date);
                row.addView(Customer);
                row.addView(rate);
                row.addView(total);
                row.addView(remark);
                row.addView(remarksView);
                row.addView(update);
                row.addView(img_del);

                quantity.measure(0, 0);
                date.measure(0, 0);
                Customer.measure(0, 0);
                rate.measure(0, 0);
                total.measure(0, 0);
                remark.measure(0, 0);
                remarksView.measure(0, 0);
                update.measure(0,0);
                img_del.measure(0,0);
                int w16=quantity.getMeasuredWidth();
                int w17=date.getMeasuredWidth();
                int w18=Customer.getMeasuredWidth();
                int w19=rate.getMeasuredWidth();
                int w20=total.getMeasuredWidth();
                int w21=remark.getMeasuredWidth();
                int w22=remarksView.getMeasuredWidth();
                int w23=update.getMeasuredWidth();
                int w24=img_del.getMeasuredWidth();

                // These are running maxima. Each row is sized against the widest cell from the
                // first row up to itself, and the final values size the header and total row after
                // the loop.
                if(w23 > w_edit){
                    w_edit = w23;
                }
                if(w24 > w_delete){
                    w_delete = w24;
                }
                if(w16 > w_serial){
                    w_serial = w16;
                }
                if(w17 > w_date){
                    w_date = w17;
                }
                if(w18 > w_session){
                    w_session = w18;
                }
                if(w19 > w_type){
                    w_type = w19;
                }
                if(w20 > w_quantity){
                    w_quantity = w20;
                }
                if(w21 > w_amount){
                    w_amount = w21;
                }
                if(w22 > w_remark){
                    w_remark = w22;
                }
                tr1.measure(0, 0);
                tr2.measure(0, 0);
                tr3.measure(0, 0);
                tr4.measure(0, 0);
                tr5.measure(0, 0);
                tr7.measure(0, 0);
                tr8.measure(0, 0);
                tr9.measure(0, 0);
                int w_tr1 = tr1.getMeasuredWidth();
                int w_tr2 = tr2.getMeasuredWidth();
                int w_tr3 = tr3.getMeasuredWidth();
                int w_tr4 = tr4.getMeasuredWidth();
                int w_tr6 = tr6.getMeasuredWidth();
                int w_tr5 = tr5.getMeasuredWidth();
                int w_tr7 = tr7.getMeasuredWidth();
                int w_tr8 = tr8.getMeasuredWidth();
                int w_tr9 = tr9.getMeasuredWidth();

                // The edit and delete columns have no total cell, so only the header width
                // competes.
                if(w_edit > w_tr8){
                    update.setWidth(w_edit);
                }else {
                    update.setWidth(w_tr8);
                }
                if(w_delete > w_tr9){
                    img_del.setWidth(w_delete);
                }else {
                    img_del.setWidth(w_tr9);
                }
                // The serial column takes the widest of the cell, the header tr1 and the total
                // cell a2.
                if (w_serial > w_tr1 && w_serial > w_a2) {
                    quantity.setWidth(w_serial);
                } else if (w_tr1 > w_serial && w_tr1 > w_a2) {
                    quantity.setWidth(w_tr1);
                } else if (w_a2 > w_serial && w_a2 > w_tr1) {
                    quantity.setWidth(w_a2);
                }
                if (w_date > w_tr2 && w_date > w_a3) {
                    date.setWidth(w_date);
                } else if (w_tr2 > w_date && w_tr2 > w_a3) {
                    date.setWidth(w_tr2);
                } else if (w_a3 > w_date && w_a3 > w_tr2) {
                    date.setWidth(w_a3);
                }
                if (w_session > w_tr3 && w_session > w_a4) {
                    Customer.setWidth(w_session);
                } else if (w_tr3 > w_session && w_tr3 > w_a4) {
                    Customer.setWidth(w_tr3);
                } else if (w_a4 > w_session && w_a4 > w_tr3) {
                    Customer.setWidth(w_a4);
                }
                if(w_type > w_tr4 && w_type > w_a5){
                    rate.setWidth(w_type);
                }else if (w_tr4 > w_type && w_tr4 > w_a5) {
                    rate.setWidth(w_tr4);
                } else if (w_a5 > w_type && w_a5 > w_tr4) {
                    rate.setWidth(w_a5);
                }
                if(w_quantity > w_tr6 && w_quantity > w_a6){
                    total.setWidth(w_quantity);
                }else if (w_tr6 > w_quantity && w_tr6 > w_a6) {
                    total.setWidth(w_tr5);
                } else if (w_a6 > w_quantity && w_a6 > w_tr6) {
                    total.setWidth(w_a6);
                }
                if (w_amount > w_tr5 && w_amount > w_a7) {
                    remark.setWidth(w_amount);
                } else if (w_tr5 > w_amount && w_tr5 > w_a7) {
                    remark.setWidth(w_tr5);
                } else if (w_a7 > w_amount && w_a7 > w_tr5) {
                    remark.setWidth(w_a7);
                }
                if(w_remark > w_tr7){
                    remarksView.setWidth(w_remark);
                }else {
                    remarksView.setWidth(w_tr7);
                }

                tab.addView(row);
                checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (isChecked) {
                            Cursor cursor;
                            // This must be qualified because the loop declares a TextView named
                            // date that hides the static field. Only the count is used. The filter
                            // matches the table query, so the count equals the number of rows
                            // built.
                            cursor=milkdb.rawQuery("select * from sel_addmilk where cid='"+selectedclientid+"' and date  like '%" + Selviewmilk_1.date+ "%' order by id desc", null);
                            cursor.getCount();

                            for (int i = 0; i < cursor.getCount(); i++) {

                                cursor.moveToPosition(i);
                                    // setChecked notifies only when the state changes. Boxes
                                    // already ticked are not added to c_id again, and each newly
                                    // ticked box adds its id through the row listener.
                                    checkbox2 = (CheckBox) findViewById(i);
                                    checkbox2.setChecked(true);
                                    btn_delete.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // u is 1 only when a single row was just unchecked while the header
                            // box was ticked. In that case the header is cleared without
                            // unchecking every other row, and u is reset here. When u is 0 the
                            // user cleared the header, so every row is cleared.
                            if (u == 0) {

                                for (int i = 0; i < c.getCount(); i++) {

                                    c.moveToPosition(i);
                                    checkbox2 = (CheckBox) findViewById(i);
                                    checkbox2.setChecked(false);
                                    btn_delete.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                u = 0;
                            }
                        }
                    }
                });

                checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            // The checkbox tag was stored as an Integer. It is read back through
                            // toString so the same parse also works for the string tags.
                            int tagid = Integer.parseInt(buttonView.getTag().toString());
                            c_id.add(tagid);
                            btn_delete.setVisibility(View.VISIBLE);
                        } else {
                            if (checkbox1.isChecked()) {
                                // Set u before unchecking checkbox1. That call fires the header
                                // listener at once, and the listener reads u to decide whether to
                                // clear all rows.
                                u = 1;
                                checkbox1.setChecked(false);
                            } else {
                                u = 0;
                            }
                            int tagid = Integer.parseInt(buttonView.getTag().toString());
                            // indexOf returns an int, so this calls remove(int index) and drops
                            // the entry at that position rather than looking up an Integer value.
                            // The id has to be in c_id already, which it is whenever this box was
                            // checked before.
                            c_id.remove(c_id.indexOf(tagid));
                            if (c_id.size() >= 1) {
                                btn_delete.setVisibility(View.VISIBLE);
                            } else {
                                btn_delete.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });

                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(
                                Selviewmilk_1.this);
                        alertdialogbuilder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                        // With this set, the dialog closes only through its two buttons.
                        alertdialogbuilder.setCancelable(false);
                        alertdialogbuilder
                                .setPositiveButton("ஆம்",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int arg1) {
                                                for (int s = 0; s < c_id.size(); s++) {
                                                    String str = String.valueOf(c_id.get(s));
                                                    milkdb.execSQL("delete from sel_addmilk where id='" + str + "'");
                                                }
                                                Cursor c;
                                                c = milkdb.rawQuery("select * from sel_addmilk", null);
                                                if (c.getCount() != 0) {
                                                    get_year();
                                                    get_month();
                                                }
                                                if (c.getCount()==0) {
                                                    get_year();
                                                    get_month();
                                                }
                                                Toast toast = Toast.makeText(Selviewmilk_1.this, " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                                                // 17 is Gravity.CENTER, which is CENTER_VERTICAL
                                                // (16) combined with CENTER_HORIZONTAL (1).
                                                toast.setGravity(17, 0, 0);
                                                toast.show();
                                                btn_delete.setVisibility(View.GONE);

                                                // Rebuilding the month reads the tables from the
                                                // database again. This relies on the clearing at the
                                                // top of get_values.
                                                get_values(str_m, str_y);

                                            }
                                        });
                        alertdialogbuilder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertdialogbuilder.create();
                        alertdialogbuilder.show();
                    }

                });
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                                final AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(
                                        Selviewmilk_1.this);
                                alertdialogbuilder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                                alertdialogbuilder.setCancelable(false);
                                alertdialogbuilder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // v is the clicked img_del, and its tag is the row's
                                        // database id as a string.
                                        milkdb.execSQL("delete from sel_addmilk where id='" + v.getTag().toString() + "'");
                                        Cursor cursor;
                                        cursor = milkdb.rawQuery("select * from sel_addmilk where cid = '"+selectedclientid+"'", null);
                                        dialog.dismiss();
                                        if (cursor.getCount() != 0) {
                                            get_year();
                                            get_month();
                                        }
                                        if (cursor.getCount()==0) {
                                            get_month();
                                        }
                                        Toast toast = Toast.makeText(Selviewmilk_1.this, " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                                        toast.setGravity(17, 0, 0);
                                        toast.show();
                                        btn_delete.setVisibility(View.GONE);
                                        get_values(str_m, str_y);
                                    }
                                });
                                alertdialogbuilder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alertdialogbuilder.create();
                                alertdialogbuilder.show();
                            }
                });

                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The update tag holds the row's database id, which is passed on for
                        // editing.
                        int editb = Integer.parseInt(String.valueOf(v.getTag()));
                        editaddedmilkdia(editb);
                    }
                });


            }

            // The total row always goes last, below every data row, and only when the month has
            // rows.
            tab.addView(row1r);

            tr1.measure(0, 0);
            tr2.measure(0, 0);
            tr3.measure(0, 0);
            tr4.measure(0, 0);
            tr6.measure(0, 0);
            tr5.measure(0, 0);
            tr7.measure(0, 0);
            tr8.measure(0, 0);
            tr9.measure(0, 0);
            int w_tr1 = tr1.getMeasuredWidth();
            int w_tr2 = tr2.getMeasuredWidth();
            int w_tr3 = tr3.getMeasuredWidth();
            int w_tr4 = tr4.getMeasuredWidth();
            int w_tr6 = tr6.getMeasuredWidth();
            int w_tr5 = tr5.getMeasuredWidth();
            int w_tr7 = tr7.getMeasuredWidth();
            int w_tr8 = tr8.getMeasuredWidth();
            int w_tr9 = tr9.getMeasuredWidth();

            a1.measure(0, 0);
            a2.measure(0, 0);
            a3.measure(0, 0);
            a4.measure(0, 0);
            a5.measure(0, 0);
            a6.measure(0, 0);
            a7.measure(0, 0);
            // The total cells are measured again before widths are copied between the header and
            // total row.
            w_a3 = a3.getMeasuredWidth();
            w_a4 = a4.getMeasuredWidth();
            w_a5 = a5.getMeasuredWidth();
            w_a6 = a6.getMeasuredWidth();
            w_a7 = a7.getMeasuredWidth();

            // header and total row take the widest width of their column
            if (w_edit > w_tr8) {
                tr8.setWidth(w_edit);
            } else {
                tr8.setWidth(w_tr8);
            }
            if (w_delete > w_tr9) {
                tr9.setWidth(w_delete);
            } else {
                tr9.setWidth(w_tr9);
            }
            // a2 under the serial column always gets the same width as tr1.
            if (w_serial > w_tr1) {
                tr1.setWidth(w_serial);
                a2.setWidth(w_serial);
            } else {
                tr1.setWidth(w_tr1);
                a2.setWidth(w_tr1);
            }
            if (w_date > w_tr2 && w_date > w_a3) {
                tr2.setWidth(w_date);
                a3.setWidth(w_date);
            } else if (w_tr2 > w_date && w_tr2 > w_a3) {
                tr2.setWidth(w_tr2);
                a3.setWidth(w_tr2);
            } else if (w_a3 > w_date && w_a3> w_tr2) {
                tr2.setWidth(w_a3);
                a3.setWidth(w_a3);
            }
            if (w_session > w_tr3 && w_session > w_a4) {
                tr3.setWidth(w_session);
                a4.setWidth(w_session);
            } else if (w_tr3 > w_session && w_tr3 > w_a4) {
                tr3.setWidth(w_tr3);
                a4.setWidth(w_tr3);
            } else if (w_a4 > w_session && w_a4> w_tr3) {
                tr3.setWidth(w_a4);
                a4.setWidth(w_a4);
            }
            if(w_type > w_tr4 && w_type > w_a5){
                tr4.setWidth(w_type);
                a5.setWidth(w_type);
            }else if (w_tr4 > w_type && w_tr4 > w_a5) {
                tr4.setWidth(w_tr4);
                a5.setWidth(w_tr4);
            } else if (w_a5 > w_amount && w_a5 > w_tr4) {
                tr4.setWidth(w_a5);
                a5.setWidth(w_a5);
            }
            if(w_quantity > w_tr6 && w_quantity > w_a6){
                tr6.setWidth(w_quantity);
                a6.setWidth(w_quantity);
            }else if (w_tr6 > w_quantity && w_tr6 > w_a6) {
                tr6.setWidth(w_tr6);
                a6.setWidth(w_tr6);
            } else if (w_a6 > w_quantity && w_a6> w_tr6) {
                tr6.setWidth(w_a6);
                a6.setWidth(w_a6);
            }
            if (w_amount > w_tr5 && w_amount > w_a7) {
                tr5.setWidth(w_amount);
                a7.setWidth(w_amount);
            } else if (w_tr5 > w_amount && w_tr5 > w_a7) {
                tr5.setWidth(w_tr5);
                a7.setWidth(w_tr5);
            } else if (w_a7 > w_amount && w_a7 > w_tr5) {
                tr5.setWidth(w_a7);
                a7.setWidth(w_a7);
            }
            // The remarks column has no total cell, so tr7 only competes with the widest remark.
            if(w_remark > w_tr7){
                tr7.setWidth(w_remark);
            }else {

                tr7.setWidth(w_tr7);
            }

            } else {
                lintab.setVisibility(View.GONE);
                card_view1.setVisibility(View.VISIBLE);
                rel_totquan.setVisibility(View.GONE);
            }

    }

}
