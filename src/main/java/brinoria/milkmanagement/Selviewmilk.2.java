package brinoria.milkmanagement;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Screen that lists recorded milk entries by month and year, either for one client or for all
 * clients, as a table or a list.
 */
public class Selviewmilk extends AppCompatActivity implements View.OnClickListener {
    TextView title;
    public static LinearLayout lintab;
    SharedPreference sp = new SharedPreference();
    public static Spinner spin_month, spin_year;
    public static Button btn_delete;
    RelativeLayout rel_totquan;
    Dialog d1;
    public static ArrayList<String> month = new ArrayList<>();
    public static ArrayList<String> m_change = new ArrayList<>();
    public static ArrayList<String> year = new ArrayList<>();
    public static String str_m, str_y;
    public static SQLiteDatabase milkdb;
    public static ArrayAdapter<String> month_adapter, year_adapter;
    public static LinearLayout lin, add, lin_main;
    public static CardView card_view1;
    String tag, strclient;
    int selectedclientid;


    /**
     * Back returns to the previous screen. Add opens the entry screen only when clients, prices
     * and an active client all exist.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.img_backarrow) {
            finish();
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);

        }
        else if (id == R.id.btn_add) {


            // These counts are checked in a fixed order, so the first missing item is the one
            // reported: clients, then prices, then active clients.
            Cursor c = milkdb.rawQuery("select * from sel_client",null);
            Cursor c1 = milkdb.rawQuery("select * from sel_setmilkprice",null);
            Cursor c2 = milkdb.rawQuery("select * from sel_client where actinact='1'",null);

            // tag is set before dialog2() runs, and title and d1 are used only after it.
            if(c.getCount()==0){
                tag="client";
                dialog2();
                title.setText("முதலில் பயனாளரை சேர்க்க");
                d1.show();
            }else if(c1.getCount()==0){
                tag="price";
                dialog2();
                title.setText("ஒவ்வொரு பயனாளருக்கும் பால் தொகையை சேர்க்க");
                d1.show();
            }else if (c2.getCount()==0){
                tag="client";
                dialog2();
                title.setText("செயலில் பயனாளர்கள் இல்லை");
                d1.show();
            }else{
                Intent i = new Intent(Selviewmilk.this, selleraddmilk.class);
                // This screen is finished before the entry screen starts, so it is not left on the
                // back stack.
                finish();
                startActivity(i);
                overridePendingTransition(R.anim.dslide, R.anim.dslide1);
            }
        }
        else if (id == R.id.img_viewmode) {

            viewmodes(v);

        }

    }



    /**
     * Rebuilds the visible section from strclient and the stored "viewmode" flag. btn_delete is
     * hidden on every pass.
     */
    public void sortcondition() {
        btn_delete.setVisibility(View.GONE);

        // This placeholder means no client is chosen, so only card_view1 is shown and no query
        // runs.
        if (strclient.equals("பயனாளரை தேர்வு செய்க")) {

            lin.setVisibility(View.GONE);
            rel_totquan.setVisibility(View.GONE);
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);


        } else {
            // This option uses the all-clients queries (get_valuesall). Any other value uses the
            // per-client get_values.
            if(strclient.equals("அனைத்தும்")){


                // viewmode 0 shows the table (lintab). Any other value shows the list (lin) with
                // the total row (rel_totquan).
                if (sp.getInt(Selviewmilk.this, "viewmode") == 0) {
                    lintab.setVisibility(View.VISIBLE);
                    lin.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);
                    rel_totquan.setVisibility(View.GONE);
                    get_valuesall(str_m, str_y);

                } else {
                    lin.setVisibility(View.VISIBLE);
                    rel_totquan.setVisibility(View.VISIBLE);
                    lintab.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);
                    setlist(str_m, str_y);
                }

            }else {

                if (sp.getInt(Selviewmilk.this, "viewmode") == 0) {
                    lintab.setVisibility(View.VISIBLE);
                    lin.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);
                    rel_totquan.setVisibility(View.GONE);
                    get_values(str_m, str_y);

                } else {
                    lin.setVisibility(View.VISIBLE);
                    rel_totquan.setVisibility(View.VISIBLE);
                    lintab.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);
                    setlist(str_m, str_y);
                }
            }


        }
    }


    /**
     * Fills the month spinner for the selected client. The dropdown lists every month that has
     * entries in any year, but the preselected month is taken from the year currently shown in
     * spin_year.
     */
    public void get_month() {
        month.clear();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based (March gives 2). It is raised by one and zero-padded
        // further down.
        int cur_month = cal.get(cal.MONTH);
        Cursor c1 = null;

        c1 = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk where cid='"+selectedclientid+"' order by month asc", null);

        if (c1.getCount() != 0) {

            for (int i = 0; i < c1.getCount(); i++) {
                c1.moveToPosition(i);
                month.add(c1.getString(0));
            }
            c1.close();

            month_adapter = new ArrayAdapter<String>(Selviewmilk.this, android.R.layout.simple_spinner_dropdown_item, month);
            month_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_month.setAdapter(month_adapter);
            cur_month = cur_month + 1;
            // two-digit month, as STRFTIME('%m') returns it
            String str_currmonth;
            if (cur_month < 10) {
                str_currmonth = "0" + cur_month;
            } else {
                str_currmonth = cur_month + "";
            }
            // Relies on spin_year already having its adapter and selection, so get_year must run
            // before this method.
            String temp_str = spin_year.getSelectedItem() + "";

            // Matches dates that start with the selected four-digit year. Both this and STRFTIME
            // expect dates stored as text in year-month-day form.
            c1 = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk where cid='"+selectedclientid+"' and date like  '" + temp_str + "%' order by month asc", null);
            m_change.clear();

            if (c1.getCount() != 0) {
                for (int i = 0; i < c1.getCount(); i++) {
                    c1.moveToPosition(i);
                    m_change.add(c1.getString(0));
                }
            }
            // Prefers the current month when the selected year has entries in it. Otherwise it
            // takes the last element, which is the latest month because of the ascending order.
            if (m_change.contains(str_currmonth)) {
                spin_month.setSelection(month_adapter.getPosition(str_currmonth));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(str_currmonth)) + "";

            } else {
                spin_month.setSelection(month_adapter.getPosition(m_change.get(m_change.size() - 1)));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(m_change.get(m_change.size() - 1))) + "";
            }
            // Spinner also reports its first selection once the screen is laid out, so this runs
            // once without user action.
            spin_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((CheckedTextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                    // The first child is the closed spinner's view, a CheckedTextView in the
                    // platform dropdown layout. Its text is turned white before the month is read.
                    str_m = parent.getItemAtPosition(position).toString();




                    if (sp.getInt(Selviewmilk.this, "viewmode") == 0) {

                        lintab.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        rel_totquan.setVisibility(View.GONE);
                        get_values(str_m, str_y);


                    } else {


                        lin.setVisibility(View.VISIBLE);
                        lintab.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        rel_totquan.setVisibility(View.VISIBLE);

                        setlist(str_m, str_y);


                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            // With no entries for this client, the empty card is shown and the activity is
            // restarted.
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);

            Intent refresh = new Intent(Selviewmilk.this, Selviewmilk.class);
            finish();
            startActivity(refresh);

        }
    }

    /**
     * Fills the year spinner for the selected client, preferring the current year and otherwise
     * taking the latest year with entries.
     */
    public void get_year() {
        year.clear();
        Calendar cal = Calendar.getInstance();
        int cur_year = cal.get(cal.YEAR);
        Cursor c1 = null;

        // Years come back ascending, so the last element is the most recent year.
        c1 = milkdb.rawQuery("select distinct STRFTIME('%Y',date) as year from sel_addmilk where cid='"+selectedclientid+"' order by year asc", null);

        if (c1.getCount() != 0) {

            for (int i = 0; i < c1.getCount(); i++) {
                c1.moveToPosition(i);
                year.add(c1.getString(0));
            }
            c1.close();

            year_adapter = new ArrayAdapter<String>(Selviewmilk.this, android.R.layout.simple_spinner_dropdown_item, year);
            year_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_year.setAdapter(year_adapter);
            if (year.contains(cur_year + "")) {
                spin_year.setSelection(year_adapter.getPosition(cur_year + ""));
                str_y = spin_year.getItemAtPosition(year_adapter.getPosition(cur_year + "")) + "";

            } else {
                spin_year.setSelection(year_adapter.getPosition(year.get(year.size() - 1)));
                str_y = spin_year.getItemAtPosition(year_adapter.getPosition(year.get(year.size() - 1))) + "";
            }
            // A year change keeps the current str_m, and the month list is not reloaded here. A
            // month that has no entries in the new year gives an empty result.
            spin_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // str_y is set before the view is recoloured because the query below reads
                    // both str_m and str_y.
                    str_y = parent.getItemAtPosition(position).toString();
                    ((CheckedTextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));




                    if (sp.getInt(Selviewmilk.this, "viewmode") == 0) {


                        lintab.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        rel_totquan.setVisibility(View.GONE);
                        get_values(str_m, str_y);

                    } else {

                        lin.setVisibility(View.VISIBLE);
                        rel_totquan.setVisibility(View.VISIBLE);
                        lintab.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        setlist(str_m, str_y);

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same as get_month, but across all clients, with no cid filter on either query.
     */
    public void get_monthall() {
        month.clear();
        Calendar cal = Calendar.getInstance();
        int cur_month = cal.get(cal.MONTH);
        Cursor c1 = null;


        c1 = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk order by month asc", null);

        if (c1.getCount() != 0) {

            for (int i = 0; i < c1.getCount(); i++) {
                c1.moveToPosition(i);
                month.add(c1.getString(0));
            }
            c1.close();

            month_adapter = new ArrayAdapter<String>(Selviewmilk.this, android.R.layout.simple_spinner_dropdown_item, month);
            month_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_month.setAdapter(month_adapter);
            cur_month = cur_month + 1;
            // two-digit month, as STRFTIME('%m') returns it
            String str_currmonth;
            if (cur_month < 10) {
                str_currmonth = "0" + cur_month;
            } else {
                str_currmonth = cur_month + "";
            }
            String temp_str = spin_year.getSelectedItem() + "";

            // The preselected month is limited to the year shown in spin_year, so get_yearall must
            // run first.
            c1 = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk where date like  '" + temp_str + "%' order by month asc", null);
            m_change.clear();

            if (c1.getCount() != 0) {
                for (int i = 0; i < c1.getCount(); i++) {
                    c1.moveToPosition(i);
                    m_change.add(c1.getString(0));
                }
            }
            if (m_change.contains(str_currmonth)) {
                spin_month.setSelection(month_adapter.getPosition(str_currmonth));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(str_currmonth)) + "";

            } else {
                spin_month.setSelection(month_adapter.getPosition(m_change.get(m_change.size() - 1)));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(m_change.get(m_change.size() - 1))) + "";
            }
            spin_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((CheckedTextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                    str_m = parent.getItemAtPosition(position).toString();




                    if (sp.getInt(Selviewmilk.this, "viewmode") == 0) {

                        lintab.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        rel_totquan.setVisibility(View.GONE);
                        // The all-clients table query is used here instead of get_values.
                        get_valuesall(str_m, str_y);


                    } else {


                        lin.setVisibility(View.VISIBLE);
                        lintab.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        rel_totquan.setVisibility(View.VISIBLE);
                        setlist(str_m, str_y);


                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);

            Intent refresh = new Intent(Selviewmilk.this, Selviewmilk.class);
            finish();
            startActivity(refresh);

        }
    }

    /**
     * Same as get_year, but across all clients. The year listener refreshes with get_valuesall in
     * table mode.
     */
    public void get_yearall() {
        year.clear();
        Calendar cal = Calendar.getInstance();
        int cur_year = cal.get(cal.YEAR);
        Cursor c1 = null;

        c1 = milkdb.rawQuery("select distinct STRFTIME('%Y',date) as year from sel_addmilk order by year asc", null);

        if (c1.getCount() != 0) {

            for (int i = 0; i < c1.getCount(); i++) {
                c1.moveToPosition(i);
                year.add(c1.getString(0));
            }
            c1.close();

            year_adapter = new ArrayAdapter<String>(Selviewmilk.this, android.R.layout.simple_spinner_dropdown_item, year);
            year_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_year.setAdapter(year_adapter);
            if (year.contains(cur_year + "")) {
                spin_year.setSelection(year_adapter.getPosition(cur_year + ""));
                str_y = spin_year.getItemAtPosition(year_adapter.getPosition(cur_year + "")) + "";

            } else {
                spin_year.setSelection(year_adapter.getPosition(year.get(year.size() - 1)));
                str_y = spin_year.getItemAtPosition(year_adapter.getPosition(year.get(year.size() - 1))) + "";
            }
            spin_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    str_y = parent.getItemAtPosition(position).toString();
                    ((CheckedTextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));




                    if (sp.getInt(Selviewmilk.this, "viewmode") == 0) {


                        lintab.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        rel_totquan.setVisibility(View.GONE);
                        // The month stays as it was, so the table shows that month in the newly
                        // chosen year.
                        get_valuesall(str_m, str_y);

                    } else {

                        lin.setVisibility(View.VISIBLE);
                        rel_totquan.setVisibility(View.VISIBLE);
                        lintab.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        setlist(str_m, str_y);

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }




}
