package brinoria.milkmanagement;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
 * Lists the sel_addmilk rows of one month as a table. The header, the data rows and the total row
 * are built in code, and rows can be checked for a bulk delete, deleted one by one, or opened for
 * editing.
 */
public class Selviewmilk extends AppCompatActivity implements View.OnClickListener {

    public static String str_m, str_y;
    public static SQLiteDatabase milkdb;
    public static LinearLayout lintab;
    public static LinearLayout add;
    TableLayout tab, tablelayout1;

    public static int u;
    public static DecimalFormat format;
    public static CardView card_view1;
    public static Button btn_delete;

    static String Litter = " (\u2113)";

    RelativeLayout rel_totquan;

    static String currency;

    String curencytab;

    public static String date;

    CheckBox checkbox1, checkbox2;
    public static String Total;
    public static String Total1;

    ImageView update, img_del;

    ArrayList<Integer> c_id = new ArrayList<>();

    SharedPreference sp = new SharedPreference();

    /**
     * Rebuilds the whole table for the month in str_m and year in str_y. It runs again after every
     * delete, so each run starts by clearing what the last run built.
     */
    public void get_valuesall(String s, String s1) {
        // Hidden until a row is checked. It must be reset here because a rebuild drops every
        // checkbox state.
        btn_delete.setVisibility(View.GONE);
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        // Ids left over from the last build would be deleted again by the bulk delete, so the
        // selection always starts empty.
        c_id.clear();

        TableRow tableheading = new TableRow(Selviewmilk.this);
        final TableRow total_tr = new TableRow(Selviewmilk.this);

        // Select-all box in the header. The field is replaced on each rebuild, and the row
        // listeners always refer to the current one.
        checkbox1 = new CheckBox(Selviewmilk.this);
        TextView s_n_o = new TextView(Selviewmilk.this);
        TextView s_n_p = new TextView(Selviewmilk.this);
        TextView s_n_d = new TextView(Selviewmilk.this);
        TextView s_n_ses = new TextView(Selviewmilk.this);
        TextView s_q = new TextView(Selviewmilk.this);
        TextView s_mik = new TextView(Selviewmilk.this);
        TextView s_a = new TextView(Selviewmilk.this);
        TextView t_re = new TextView(Selviewmilk.this);
        TextView t_e = new TextView(Selviewmilk.this);
        TextView t_del = new TextView(Selviewmilk.this);

        TextView chktxt = new TextView(Selviewmilk.this);
        TextView stxt = new TextView(Selviewmilk.this);
        TextView ptxt = new TextView(Selviewmilk.this);
        TextView dtext = new TextView(Selviewmilk.this);
        TextView sestxt = new TextView(Selviewmilk.this);
        TextView mtxt = new TextView(Selviewmilk.this);
        TextView qt_t = new TextView(Selviewmilk.this);
        TextView at_t = new TextView(Selviewmilk.this);

        checkbox1.setPadding(5, 5, 5, 5);
        s_n_o.setPadding(5, 5, 5, 5);


        s_n_p.setPadding(10, 10, 10, 10);
        s_n_d.setPadding(10, 10, 10, 10);
        s_n_ses.setPadding(10, 10, 10, 10);
        s_mik.setPadding(10, 10, 10, 10);
        s_q.setPadding(10, 10, 10, 10);
        s_a.setPadding(10, 10, 10, 10);
        t_re.setPadding(10, 10, 10, 10);
        t_e.setPadding(10, 10, 10, 10);
        t_del.setPadding(10, 10, 10, 10);


        chktxt.setPadding(10, 10, 10, 10);
        stxt.setPadding(10, 10, 10, 10);
        ptxt.setPadding(10, 10, 10, 10);
        dtext.setPadding(10, 10, 10, 10);
        sestxt.setPadding(10, 10, 10, 10);
        mtxt.setPadding(10, 10, 10, 10);
        qt_t.setPadding(10, 10, 10, 10);
        at_t.setPadding(10, 10, 10, 10);

        qt_t.setGravity(Gravity.RIGHT);
        at_t.setGravity(Gravity.RIGHT);
        mtxt.setGravity(Gravity.RIGHT);

        // The underscores are LIKE single-character wildcards. A pattern of the form year-month-__
        // matches every day of that month in a date stored as year-month-day.
        date = str_y + "-" + str_m + "-__";


        // Called before the total cells below read Total and Total1.
        settotalall();


        s_n_o.setText("வ.எண்.");

        s_n_p.setText("பயனாளர் பெயர்");

        s_n_d.setText("தேதி");

        s_n_ses.setText("நேரம்");

        s_mik.setText("பால் வகை");

        s_q.setText("அளவு" + Litter);

        s_a.setText("\u0ba4\u0bc6\u0bbe\u0b95\u0bc8" + curencytab);

        t_re.setText("குறிப்புகள்");

        t_e.setText("மாற்ற");

        t_del.setText("நீக்க");


        chktxt.setText("");
        stxt.setText("");
        ptxt.setText("");
        dtext.setText("");
        sestxt.setText("");
        mtxt.setText("மொத்தம் :");
        // The total row lines up under the data columns. The label sits in the milk-type column
        // and the sums sit under quantity and amount.
        qt_t.setText(Total1 + Litter);
        at_t.setText(currency + Total);


        s_n_o.setTextColor(Color.parseColor("#ffffff"));
        s_n_p.setTextColor(Color.parseColor("#ffffff"));
        s_n_d.setTextColor(Color.parseColor("#ffffff"));
        s_n_ses.setTextColor(Color.parseColor("#ffffff"));
        s_mik.setTextColor(Color.parseColor("#ffffff"));
        s_q.setTextColor(Color.parseColor("#ffffff"));
        s_a.setTextColor(Color.parseColor("#ffffff"));
        t_re.setTextColor(Color.parseColor("#ffffff"));
        t_e.setTextColor(Color.parseColor("#ffffff"));
        t_del.setTextColor(Color.parseColor("#ffffff"));


        mtxt.setTextColor(Color.parseColor("#004d38"));
        qt_t.setTextColor(Color.parseColor("#ff0080"));
        at_t.setTextColor(Color.parseColor("#000080"));

        s_n_o.setTypeface(null, Typeface.BOLD);
        s_n_p.setTypeface(null, Typeface.BOLD);
        s_n_d.setTypeface(null, Typeface.BOLD);
        s_n_ses.setTypeface(null, Typeface.BOLD);
        s_mik.setTypeface(null, Typeface.BOLD);
        s_q.setTypeface(null, Typeface.BOLD);
        s_a.setTypeface(null, Typeface.BOLD);
        t_re.setTypeface(null, Typeface.BOLD);
        t_e.setTypeface(null, Typeface.BOLD);
        t_del.setTypeface(null, Typeface.BOLD);



        mtxt.setTypeface(null, Typeface.BOLD);
        mtxt.setTextSize(16);
        qt_t.setTypeface(null, Typeface.BOLD);
        qt_t.setTextSize(16);
        at_t.setTypeface(null, Typeface.BOLD);
        at_t.setTextSize(16);

        s_q.setGravity(Gravity.RIGHT);
        s_a.setGravity(Gravity.RIGHT);

        tableheading.addView(checkbox1);
        tableheading.addView(s_n_o);
        tableheading.addView(s_n_p);
        tableheading.addView(s_n_d);
        tableheading.addView(s_n_ses);
        tableheading.addView(s_mik);
        tableheading.addView(s_q);
        tableheading.addView(s_a);
        tableheading.addView(t_re);
        tableheading.addView(t_e);
        tableheading.addView(t_del);
        tableheading.setBackgroundColor(Color.parseColor("#f2752d"));


        total_tr.addView(chktxt);
        total_tr.addView(stxt);
        total_tr.addView(ptxt);
        total_tr.addView(dtext);
        total_tr.addView(sestxt);

        total_tr.addView(mtxt);
        total_tr.addView(qt_t);
        total_tr.addView(at_t);


        tablelayout1.addView(tableheading);


        // measure(0, 0) gives each cell its natural, unconstrained size. These total-row widths
        // act as a floor for each data column below.
        stxt.measure(0, 0);
        ptxt.measure(0, 0);
        dtext.measure(0, 0);
        sestxt.measure(0, 0);

        mtxt.measure(0, 0);
        qt_t.measure(0, 0);
        at_t.measure(0, 0);


        chktxt.getMeasuredWidth();
        int width_p_s_no = stxt.getMeasuredWidth();
        int width_p_s_p = ptxt.getMeasuredWidth();
        int width_p_sd = dtext.getMeasuredWidth();
        int width_p_sses = sestxt.getMeasuredWidth();

        int width_p_smt = mtxt.getMeasuredWidth();
        int width_p_sqt = qt_t.getMeasuredWidth();
        int width_p_sat = at_t.getMeasuredWidth();

        Cursor c1;
        // Sort preference: "1" is date ascending, "2"/"3" quantity descending/ascending, "4"/"5"
        // amount descending/ascending. "0" and any other value mean date descending.
        String str = sp.getString(Selviewmilk.this, "sort");
        if (str.equals("0")) {
            // The date column is compared and ordered as stored text, so the date sorts follow the
            // text order of the stored values.
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%'" + " order by date desc", null);
        } else if (str.equals("1")) {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%'" + " order by date asc", null);
        } else if (str.equals("2")) {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%'" + " order by quantity desc", null);
        } else if (str.equals("3")) {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%'" + " order by quantity asc", null);
        } else if (str.equals("4")) {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%'" + " order by amount desc", null);
        } else if (str.equals("5")) {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%'" + " order by amount asc", null);
        } else {
            c1 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%'" + " order by date desc", null);
        }

        // Closing c1 here would break the checkbox listeners below, which read its row count
        // later.
        if (c1.getCount() != 0) {
            // widest cell seen so far in each data column
            int width_r_s_no = 0;
            int width_r_s_p = 0;
            int width_r_sd = 0;
            int width_r_sses = 0;
            int width_r_smt = 0;
            int width_r_sqt = 0;
            int width_r_sat = 0;
            int width_r_re = 0;


            for (int k = 0; k < c1.getCount(); k++) {
                c1.moveToPosition(k);
                TableRow tableRow = new TableRow(Selviewmilk.this);

                checkbox2 = new CheckBox(Selviewmilk.this);
                TextView t1 = new TextView(Selviewmilk.this);
                TextView t2 = new TextView(Selviewmilk.this);
                TextView t3 = new TextView(Selviewmilk.this);
                TextView t9 = new TextView(Selviewmilk.this);
                TextView t8 = new TextView(Selviewmilk.this);
                TextView t4 = new TextView(Selviewmilk.this);
                TextView t41 = new TextView(Selviewmilk.this);
                TextView t5 = new TextView(Selviewmilk.this);


                RelativeLayout relativeLayout_edate = new RelativeLayout(Selviewmilk.this);
                RelativeLayout relativeLayout_del = new RelativeLayout(Selviewmilk.this);
                update = new ImageView(Selviewmilk.this);
                img_del = new ImageView(Selviewmilk.this);


                // Alternate shading: even indexes, starting with the first row, are grey.
                if (k % 2 == 0) {
                    tableRow.setBackgroundColor(Color.parseColor("#ececec"));
                } else {
                    tableRow.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                checkbox2.setPadding(5, 5, 5, 5);
                t1.setPadding(5, 5, 5, 5);
                t2.setPadding(10, 10, 10, 10);
                t3.setPadding(10, 10, 10, 10);
                t9.setPadding(10, 10, 10, 10);
                t8.setPadding(10, 10, 10, 10);
                t4.setPadding(10, 10, 10, 10);
                t41.setPadding(10, 10, 10, 10);
                t5.setPadding(10, 10, 10, 10);
                img_del.setPadding(10, 10, 10, 10);
                update.setPadding(10, 10, 10, 10);

                t4.setGravity(Gravity.RIGHT);
                t41.setGravity(Gravity.RIGHT);


                t1.setTextColor(Color.parseColor("#FF0000"));
                t2.setTextColor(Color.parseColor("#116212"));
                t3.setTextColor(Color.parseColor("#F204C6"));
                t9.setTextColor(Color.parseColor("#740995"));
                t8.setTextColor(Color.parseColor("#004d38"));
                t4.setTextColor(Color.parseColor("#ff0080"));
                t41.setTextColor(Color.parseColor("#000080"));
                t5.setTextColor(Color.parseColor("#F9760A"));


                // Each checkbox id is its row index k, so select-all can find every row box with
                // findViewById(0 .. count-1). The tag keeps the database id that a delete needs.
                id_2 = c1.getInt(c1.getColumnIndexOrThrow("id"));
                checkbox2.setId(k);
                checkbox2.setTag(id_2);

                // The id is stored as a string here; the delete and edit handlers read it back
                // from the tag.
                tableRow.setTag(id_2 + "");
                update.setTag(id_2 + "");
                img_del.setTag(id_2 + "");
                // Serial numbers shown to the user start at 1.
                int i = k + 1;
                t1.setText(i + "");
                String str2 = c1.getString(c1.getColumnIndexOrThrow("cid"));
                // If no client matches cid, the name cell stays empty and the row is still shown.
                Cursor cursor = milkdb.rawQuery("select name from sel_client where id='" + str2 + "'", null);
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    String str3 = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    t2.setText(str3);
                }
                String str_dsd = c1.getString(c1.getColumnIndexOrThrow("date"));
                // The stored date must have three dash-separated parts, year first. Fewer parts
                // throw here. It is shown reordered as day-month-year.
                String[] sd = str_dsd.split("\\-");
                str_day = sd[2];
                str_month = sd[1];
                str_year = sd[0];
                t3.setText(str_day + "-" + str_month + "-" + str_year);


                String ses = c1.getString(c1.getColumnIndexOrThrow("session"));
                t9.setText(ses);


                String mikt = c1.getString(c1.getColumnIndexOrThrow("milktype"));
                t8.setText(mikt);


                // The shared static format controls how quantity and amount are displayed.
                double qu1 = c1.getDouble(c1.getColumnIndexOrThrow("quantity"));
                String Qu1 = format.format(qu1);
                t4.setText(Qu1);


                double ammou = c1.getDouble(c1.getColumnIndexOrThrow("amount"));
                String Amou = format.format(ammou);
                t41.setText(Amou);


                String remar = c1.getString(c1.getColumnIndexOrThrow("remarks"));
                t5.setText(remar);


                update.setBackgroundResource(R.drawable.ic_editpen);
                update.setScaleType(ImageView.ScaleType.FIT_CENTER);
                img_del.setBackgroundResource(R.drawable.ic_action_delete);

                img_del.setScaleType(ImageView.ScaleType.FIT_CENTER);
                tableRow.addView(checkbox2);
                tableRow.addView(t1);
                tableRow.addView(t2);
                tableRow.addView(t3);
                tableRow.addView(t9);
                tableRow.addView(t8);
                tableRow.addView(t4);
                tableRow.addView(t41);
                tableRow.addView(t5);
                tableRow.addView(relativeLayout_edate);
                tableRow.addView(relativeLayout_del);


                t1.measure(0, 0);
                t2.measure(0, 0);
                t3.measure(0, 0);
                t9.measure(0, 0);
                t8.measure(0, 0);
                t4.measure(0, 0);
                t41.measure(0, 0);
                t5.measure(0, 0);

                int t1_r = t1.getMeasuredWidth();
                int t2_r = t2.getMeasuredWidth();
                int t3_r = t3.getMeasuredWidth();
                int t9_r = t9.getMeasuredWidth();
                int t8_r = t8.getMeasuredWidth();
                int t4_r = t4.getMeasuredWidth();
                int t41_r = t41.getMeasuredWidth();
                int t5_r = t5.getMeasuredWidth();


                if (t1_r > width_r_s_no) {
                    width_r_s_no = t1_r;
                }
                if (t2_r > width_r_s_p) {
                    width_r_s_p = t2_r;
                }
                if (t3_r > width_r_sd) {
                    width_r_sd = t3_r;
                }
                if (t9_r > width_r_sses) {
                    width_r_sses = t9_r;
                }
                if (t8_r > width_r_smt) {
                    width_r_smt = t8_r;
                }
                if (t4_r > width_r_sqt) {
                    width_r_sqt = t4_r;
                }
                if (t41_r > width_r_sat) {
                    width_r_sat = t41_r;
                }
                if (t5_r > width_r_re) {
                    width_r_re = t5_r;
                }


                // Header widths are re-read on every row so each data cell can be set at least as
                // wide as its heading.
                s_n_o.measure(0, 0);
                s_n_p.measure(0, 0);
                s_n_d.measure(0, 0);
                s_n_ses.measure(0, 0);
                s_q.measure(0, 0);
                s_a.measure(0, 0);
                t_re.measure(0, 0);
                t_e.measure(0, 0);
                t_del.measure(0, 0);


                int t_n_re = s_n_o.getMeasuredWidth();
                int t_p_r = s_n_p.getMeasuredWidth();
                int t_sd = s_n_d.getMeasuredWidth();
                int t_s_r = s_n_ses.getMeasuredWidth();
                int t_m_t = s_mik.getMeasuredWidth();
                int t_q_r = s_q.getMeasuredWidth();
                int t_a_r = s_a.getMeasuredWidth();
                int t_re_r = t_re.getMeasuredWidth();
                int t_e_r = t_e.getMeasuredWidth();
                int t_del_r = t_del.getMeasuredWidth();


                // each cell takes the widest of its column, header and total cell
                if (width_r_s_no > t_n_re && width_r_s_no > width_p_s_no) {
                    t1.setWidth(width_r_s_no);
                } else if (t_n_re > width_r_s_no && t_n_re > width_p_s_no) {
                    t1.setWidth(t_n_re);
                } else if (width_p_s_no > width_r_s_no && width_p_s_no > t_n_re) {
                    t1.setWidth(width_p_s_no);
                }


                if (width_r_s_p > t_p_r && width_r_s_p > width_p_s_p) {
                    t2.setWidth(width_r_s_p);
                } else if (t_p_r > width_r_s_p && t_p_r > width_p_s_p) {
                    t2.setWidth(t_p_r);
                } else if (width_p_s_p > width_r_s_p && width_p_s_p > t_p_r) {
                    t2.setWidth(width_p_s_p);
                }


                if (width_r_sd > t_sd && width_r_sd > width_p_sd) {
                    t3.setWidth(width_r_sd);
                } else if (t_sd > width_r_sd && t_sd > width_p_sd) {
                    t3.setWidth(t_sd);
                } else if (width_p_sd > width_r_sd && width_p_sd > t_sd) {
                    t3.setWidth(width_p_sd);
                }


                if (width_r_sses > t_s_r && width_r_sses > width_p_sses) {
                    t9.setWidth(width_r_sses);
                } else if (t_s_r > width_r_sses && t_s_r > width_p_sses) {
                    t9.setWidth(t_s_r);
                } else if (width_p_sses > width_r_sses && width_p_sses > t_s_r) {
                    t9.setWidth(width_p_sses);
                }


                if (width_r_smt > t_m_t && width_r_smt > width_p_smt) {
                    t8.setWidth(width_r_smt);
                } else if (t_m_t > width_r_smt && t_m_t > width_p_smt) {
                    t8.setWidth(t_m_t);
                } else if (width_p_smt > width_r_smt && width_p_smt > t_m_t) {
                    t8.setWidth(width_p_smt);
                }


                if (width_r_sqt > t_q_r && width_r_sqt > width_p_sqt) {
                    t4.setWidth(width_r_sqt);
                } else if (t_q_r > width_r_sqt && t_q_r > width_p_sqt) {
                    t4.setWidth(t_q_r);
                } else if (width_p_sqt > width_r_sqt && width_p_sqt > t_q_r) {
                    t4.setWidth(width_p_sqt);
                }


                if (width_r_sat > t_a_r && width_r_sat > width_p_sat) {
                    t41.setWidth(width_r_sat);
                } else if (t_a_r > width_r_sat && t_a_r > width_p_sat) {
                    t41.setWidth(t_a_r);
                } else if (width_p_sat > width_r_sat && width_p_sat > t_a_r) {
                    t41.setWidth(width_p_sat);
                }


                // Remarks has no total cell, so only the header and the data widths are compared.
                if (width_r_re > t_re_r) {

                    t5.setWidth(width_r_re);
                } else {
                    t5.setWidth(t_re_r);
                }



                // One centring rule is shared by both icons so each sits in the middle of its
                // cell.
                RelativeLayout.LayoutParams row = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                row.addRule(RelativeLayout.CENTER_IN_PARENT);
                update.setLayoutParams(row);
                img_del.setLayoutParams(row);

                // The icon cells take the width of their header text so they line up under the
                // edit and delete headings.
                relativeLayout_edate.setLayoutParams(new TableRow.LayoutParams(t_e_r, ViewGroup.LayoutParams.MATCH_PARENT));
                relativeLayout_edate.setGravity(Gravity.CENTER);
                relativeLayout_edate.addView(update);

                relativeLayout_del.setLayoutParams(new TableRow.LayoutParams(t_del_r, ViewGroup.LayoutParams.MATCH_PARENT));
                relativeLayout_del.setGravity(Gravity.CENTER);
                relativeLayout_del.addView(img_del);
                // Data rows go into tab but the header goes into tablelayout1. The two tables do
                // not share column widths, which is why every cell width is set explicitly.
                tab.addView(tableRow);
                // Registered again on every iteration, and the last registration is the one that
                // stays. Checking the header checks every row, and each row's own listener then
                // adds its id to c_id.
                checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            for (int i = 0; i < (c1.getCount()); i++) {
                                c1.moveToPosition(i);
                                checkbox2 = findViewById(i);
                                // setChecked fires a row listener only when the state changes, so
                                // rows that were already checked are not added to c_id twice.
                                checkbox2.setChecked(true);
                                btn_delete.setVisibility(View.VISIBLE);
                            }
                        } else if (u == 0){
                            for (int i = 0; i < (c1.getCount()); i++) {
                                c1.moveToPosition(i);
                                checkbox2 = findViewById(i);
                                checkbox2.setChecked(false);
                                btn_delete.setVisibility(View.GONE);
                            }

                        } else {
                            // unchecked by a row checkbox: leave the rows as they are
                            u = 0;
                        }
                    }
                });


                // Keeps c_id equal to the set of checked rows and the delete button visible while
                // it is non-empty.
                this.checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // The tag holds the database id set above, not the row index.
                            int userId = Integer.parseInt(buttonView.getTag().toString());
                            c_id.add(userId);
                            btn_delete.setVisibility(View.VISIBLE);
                            // Once every row is checked, the header is checked too. Its listener
                            // then sets rows that are already checked, which fires nothing.
                            if (c_id.size() == c1.getCount()) {
                                btn_delete.setVisibility(View.VISIBLE);
                                checkbox1.setChecked(true);
                            }
                        } else if (!isChecked) {
                            // Unchecking one row while select-all is on clears the header without
                            // clearing the other rows. u tells the header listener to skip its
                            // uncheck-all loop.
                            if (checkbox1.isChecked()) {
                                u = 1;
                                checkbox1.setChecked(false);
                            } else {
                                u = 0;
                            }
                            int userId = Integer.parseInt(buttonView.getTag().toString());
                            // indexOf finds the boxed id and returns a position, so remove(int)
                            // removes by that position. The id is always present because the row
                            // was checked before.
                            c_id.remove(c_id.indexOf(userId));
                            if (c_id.size() >= 1) {
                                btn_delete.setVisibility(View.VISIBLE);
                            } else {
                                btn_delete.setVisibility(View.GONE);
                            }
                        }
                    }
                });


                // Replaced on every iteration; the listener set by the last row is the one that
                // stays. It deletes every id in c_id after confirmation.
                btn_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(Selviewmilk.this);
                        alertDialogBuilder1.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                        alertDialogBuilder1.setCancelable(false);
                        alertDialogBuilder1.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                for (int position = 0; position < c_id.size(); position++) {
                                    // One delete per selected id. Ids that no longer exist delete
                                    // nothing.
                                    milkdb.execSQL("delete from sel_addmilk where id='" + String.valueOf(c_id.get(position)) + "'");

                                }
                                Cursor c2 = milkdb.rawQuery("select * from sel_addmilk", null);
                                if (c2.getCount() != 0) {
                                    // The year and month lists are refreshed after a delete,
                                    // whether or not rows remain.
                                    get_yearall();
                                    get_monthall();
                                }
                                if (c2.getCount() == 0) {
                                    get_yearall();
                                    get_monthall();

                                }
                                Toast toast = Toast.makeText(Selviewmilk.this,
                                        " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                btn_delete.setVisibility(View.GONE);
                                // The rebuild clears c_id and hides the delete button, so nothing
                                // deleted here stays selected.
                                get_valuesall(str_m, str_y);
                            }
                        });


                        alertDialogBuilder1.setNegativeButton("இல்லை",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog a = alertDialogBuilder1.create();

                        alertDialogBuilder1.show();


                    }

                });

                // Deletes only the row whose id is in this icon's tag, without touching the
                // checkbox selection.
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                        AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(Selviewmilk.this);

                        alertDialogBuilder1.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");


                        alertDialogBuilder1.setCancelable(false);

                        alertDialogBuilder1.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {


                                // The tag is the database id of this row, set when the row was
                                // built.
                                milkdb.execSQL("delete from sel_addmilk where id='" + view.getTag().toString() + "'");


                                Cursor c2 = milkdb.rawQuery("select * from sel_addmilk", null);

                                dialogInterface.dismiss();
                                if (c2.getCount() != 0) {
                                    get_yearall();
                                    get_monthall();
                                }
                                if (c2.getCount() == 0) {
                                    get_monthall();

                                }
                                Toast toast = Toast.makeText(Selviewmilk.this,
                                        " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                btn_delete.setVisibility(View.GONE);
                                // The rebuild is needed because the deleted row and the totals are
                                // still on screen until the table is rebuilt.
                                get_valuesall(str_m, str_y);

                            }
                        });


                        alertDialogBuilder1.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog a = alertDialogBuilder1.create();

                        alertDialogBuilder1.show();
                    }
                });


                update.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The tag holds the database id as a string and is parsed back for the
                        // edit dialog.
                        int id1 = Integer.parseInt(String.valueOf(view.getTag()));
                        editaddedmilkdiaall(id1);
                    }
                });
            }

            // The total row is added last, and only when the month has rows.
            tab.addView(total_tr);
            // After the loop, the width variables hold each column's true maximum over all rows.
            s_n_o.measure(0, 0);
            s_n_p.measure(0, 0);
            s_n_d.measure(0, 0);
            s_n_ses.measure(0, 0);

            s_mik.measure(0, 0);
            s_q.measure(0, 0);
            s_a.measure(0, 0);
            t_re.measure(0, 0);


            int width_rh_sno = s_n_o.getMeasuredWidth();
            int width_rh_sp = s_n_p.getMeasuredWidth();
            int width_rh_sd = s_n_d.getMeasuredWidth();
            int width_rh_sses = s_n_ses.getMeasuredWidth();

            int width_rh_smt = s_mik.getMeasuredWidth();
            int width_rh_sqt = s_q.getMeasuredWidth();
            int width_rh_sat = s_a.getMeasuredWidth();
            int width_rh_re = t_re.getMeasuredWidth();


            chktxt.measure(0, 0);
            stxt.measure(0, 0);
            ptxt.measure(0, 0);
            dtext.measure(0, 0);
            sestxt.measure(0, 0);

            mtxt.measure(0, 0);
            qt_t.measure(0, 0);
            at_t.measure(0, 0);


            int width_rh_p_s_no = stxt.getMeasuredWidth();
            int width_rh_p_s_p = ptxt.getMeasuredWidth();
            int width_rh_p_sd = dtext.getMeasuredWidth();
            int width_rh_p_sses = sestxt.getMeasuredWidth();

            int width_rh_p_smt = mtxt.getMeasuredWidth();
            int width_rh_p_sqt = qt_t.getMeasuredWidth();
            int width_rh_p_sat = at_t.getMeasuredWidth();


            // header and total cells take the widest of their column
            if (width_r_s_no > width_rh_sno && width_r_s_no > width_rh_p_s_no) {
                s_n_o.setWidth(width_r_s_no);
                stxt.setWidth(width_r_s_no);
            } else if (width_rh_sno > width_r_s_no && width_rh_sno > width_rh_p_s_no) {
                s_n_o.setWidth(width_rh_sno);
                stxt.setWidth(width_rh_sno);
            } else if (width_rh_p_s_no > width_r_s_no && width_rh_p_s_no > width_rh_sno) {
                s_n_o.setWidth(width_rh_p_s_no);
                stxt.setWidth(width_rh_p_s_no);

            }


            if (width_r_s_p > width_rh_sp && width_r_s_p > width_rh_p_s_p) {
                s_n_p.setWidth(width_r_s_p);
                ptxt.setWidth(width_r_s_p);
            } else if (width_rh_sp > width_r_s_p && width_rh_sp > width_rh_p_s_p) {
                s_n_p.setWidth(width_rh_sp);
                ptxt.setWidth(width_rh_sp);
            } else if (width_rh_p_s_p > width_r_s_p && width_rh_p_s_p > width_rh_sp) {
                s_n_p.setWidth(width_rh_p_s_p);
                ptxt.setWidth(width_rh_p_s_p);
            }


            if (width_r_sd > width_rh_sd && width_r_sd > width_rh_p_sd) {
                s_n_d.setWidth(width_r_sd);
                dtext.setWidth(width_r_sd);
            } else if (width_rh_sd > width_r_sd && width_rh_sd > width_rh_p_sd) {
                s_n_d.setWidth(width_rh_sd);
                dtext.setWidth(width_rh_sd);
            } else if (width_rh_p_sd > width_r_sd && width_rh_p_sd > width_rh_sd) {
                s_n_d.setWidth(width_rh_p_sd);
                dtext.setWidth(width_rh_p_sd);
            }


            if (width_r_sses > width_rh_sses && width_r_sses > width_rh_p_sses) {
                s_n_ses.setWidth(width_r_sses);
                sestxt.setWidth(width_r_sses);
            } else if (width_rh_sses > width_r_sses && width_rh_sses > width_rh_p_sses) {
                s_n_ses.setWidth(width_rh_sses);
                sestxt.setWidth(width_rh_sses);
            } else if (width_rh_p_sses > width_r_sses && width_rh_p_sses > width_rh_sses) {
                s_n_ses.setWidth(width_rh_p_sses);
                sestxt.setWidth(width_rh_p_sses);
            }


            if (width_r_smt > width_rh_smt && width_r_smt > width_rh_p_smt) {
                s_mik.setWidth(width_r_smt);
                mtxt.setWidth(width_r_smt);
            } else if (width_rh_smt > width_r_smt && width_rh_smt > width_rh_p_smt) {
                s_mik.setWidth(width_rh_smt);
                mtxt.setWidth(width_rh_smt);
            } else if (width_rh_p_smt > width_r_smt && width_rh_p_smt > width_rh_smt) {
                s_mik.setWidth(width_rh_p_smt);
                mtxt.setWidth(width_rh_p_smt);
            }


            if (width_r_sqt > width_rh_sqt && width_r_sqt > width_rh_p_sqt) {
                s_q.setWidth(width_r_sqt);
                qt_t.setWidth(width_r_sqt);
            } else if (width_rh_sqt > width_r_sqt && width_rh_sqt > width_rh_p_sqt) {
                s_q.setWidth(width_rh_sqt);
                qt_t.setWidth(width_rh_sqt);
            } else if (width_rh_p_sqt > width_r_sqt && width_rh_p_sqt > width_rh_sqt) {
                s_q.setWidth(width_rh_p_sqt);
                qt_t.setWidth(width_rh_p_sqt);
            }


            if (width_r_sat > width_rh_sat && width_r_sat > width_rh_p_sat) {
                s_a.setWidth(width_r_sat);
                at_t.setWidth(width_r_sat);
            } else if (width_rh_sat > width_r_sat && width_rh_sat > width_rh_p_sat) {
                s_a.setWidth(width_rh_sat);
                at_t.setWidth(width_rh_sat);
            } else if (width_rh_p_sat > width_r_sat && width_rh_p_sat > width_rh_sat) {
                s_a.setWidth(width_rh_p_sat);
                at_t.setWidth(width_rh_p_sat);
            }


            if (width_r_re > width_rh_re) {
                t_re.setWidth(width_r_re);
            } else {
                t_re.setWidth(width_rh_re);
            }
        } else {
            // A month with no rows hides the table and the total area and shows the empty-state
            // card instead.
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            rel_totquan.setVisibility(View.GONE);
        }

    }

    int id_2;

    String str_day, str_month, str_year;



}
