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
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import java.util.ArrayList;
import java.util.Calendar;
import brinoria.milkmanagement.others.observablescrol.ObservableListView;
import brinoria.milkmanagement.others.observablescrol.ObservableScrollView;

// Part of the Selviewmilk_1 activity: sets up the views, handles clicks, chooses the list mode
// and fills the month and year spinners from the milk database.
// Members used here but declared elsewhere in the class:
//   public void setlist(String s, String s1)
//   public void get_values(String s, String s1)
//   public void get_valuesall(String s, String s1)
//   public void viewmodes(View view)
//   public void dialog2()
public class Selviewmilk_1 extends AppCompatActivity implements View.OnClickListener {

    Dialog d1;
    ImageView img_backarrow, img_viewmode, img_sort;
    LinearLayout lin_client, lin_singleclient;
    String tag, strclient;
    int selectedclientid;
    FloatingActionButton btn_add;
    public static Spinner spin_month, spin_year;
    public static ArrayAdapter<String> month_adapter, year_adapter;
    public static LinearLayout lin, add;
    public static LinearLayout lin_main;
    /**
     * These lists back month_adapter and year_adapter directly, so clearing and refilling them
     * changes what the spinners show. Being static, they are shared by every instance of this
     * activity.
     */
    public static ArrayList<String> month = new ArrayList<>();
    public static ArrayList<String> m_change = new ArrayList<>();
    public static ArrayList<String> year = new ArrayList<>();

    public static TextView txt_deinfo, txt_qun;
    public static CardView card_view1;
    public static SQLiteDatabase milkdb;
    ArrayList<String> alst_date, alst_session, alst_milktype, alst_quat, alst_amt, alst_rmk;
    public static String str_m, str_y;
    ObservableListView listview_viewmilk;
    public static LinearLayout lintab;
    public static ArrayList<Integer> alst_id, alst_checkid;
    TableLayout tablelayout1, tab;
    ObservableScrollView sv;
    public static CheckBox cb_all;
    public static Button btn_delete;
    TextView title;
    SharedPreference sp = new SharedPreference();
    LinearLayout lin_spin;
    SearchableSpinner spin_client;
    TextView txt_singleclient;
    RelativeLayout rel_totquan;

    public void initilize() {
        add = findViewById(R.id.ads);
        img_backarrow = findViewById(R.id.img_backarrow);
        img_viewmode = findViewById(R.id.img_viewmode);
        btn_add = findViewById(R.id.btn_add);
        spin_month = findViewById(R.id.spin_month);
        spin_year = findViewById(R.id.spin_year);
        lin = findViewById(R.id.lin);
        lin_main = findViewById(R.id.lin_main);
        card_view1 = findViewById(R.id.card_view1);
        txt_deinfo = findViewById(R.id.txt_deinfo);
        txt_qun = findViewById(R.id.txt_qun);
        listview_viewmilk = findViewById(R.id.listview_viewmilk);
        tablelayout1 = findViewById(R.id.table_layout1);
        tab = findViewById(R.id.tab);
        lintab = findViewById(R.id.lintab);
        btn_delete = findViewById(R.id.btn_delete);
        sv = findViewById(R.id.sv);
        cb_all = findViewById(R.id.cb_all);
        rel_totquan = findViewById(R.id.rel_totquan);
        img_sort = findViewById(R.id.img_sort);
        lin_client = findViewById(R.id.lin_client);
        lin_singleclient = findViewById(R.id.lin_singleclient);
        lin_spin = findViewById(R.id.lin_spin);
        txt_singleclient = findViewById(R.id.txt_singleclient);
        spin_client = findViewById(R.id.spin_client);

        alst_date = new ArrayList<>();
        alst_session = new ArrayList<>();
        alst_milktype = new ArrayList<>();
        alst_quat = new ArrayList<>();
        alst_amt = new ArrayList<>();
        alst_rmk = new ArrayList<>();
        // alst_id and alst_checkid are static, so each call to initilize() replaces them for every
        // user of the class.
        alst_id = new ArrayList<>();
        alst_checkid = new ArrayList<>();


        // Only these three views are handled by onClick(). Any other view that calls it matches no
        // branch and does nothing.
        img_backarrow.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        img_viewmode.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.img_backarrow) {

            finish();
            // Known: the three cursors are only read for their row counts, checked in order: any
            // client at all, then any milk price, then any client with actinact '1'.
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);

        } else if (v.getId() == R.id.btn_add) {
            Cursor ccc = milkdb.rawQuery("select * from sel_client", null);
            Cursor cc = milkdb.rawQuery("select * from sel_setmilkprice", null);
            Cursor snc = milkdb.rawQuery("select * from sel_client where actinact='1'", null);

            if (ccc.getCount() == 0) {

                tag = "client";
                // d1 and title are used right after dialog2(), so dialog2() must build the dialog
                // and its title view. tag is set first so it is already set when dialog2() runs.
                dialog2();
                title.setText("முதலில் பயனாளரை சேர்க்க");
                d1.show();

            } else if (cc.getCount() == 0) {

                tag = "price";
                dialog2();
                title.setText("ஒவ்வொரு பயனாளருக்கும் பால் தொகையை சேர்க்க");
                d1.show();

            } else if (snc.getCount() == 0) {

                tag = "client";
                dialog2();
                title.setText("செயலில் பயனாளர்கள் இல்லை");
                d1.show();

            } else {

                Intent in = new Intent(this, selleraddmilk.class);
                finish();
                startActivity(in);
                overridePendingTransition(R.anim.dslide, R.anim.dslide1);
            }
        } else if (v.getId() == R.id.img_viewmode) {

            viewmodes(v);

        }
    }

    public void sortcondition(){
        // strclient must be non-null. If it equals the first literal, no data view is loaded and
        // only card_view1 is visible.
        if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {

            // The second literal loads data for all clients through get_valuesall(); any other
            // value loads one client through get_values().
            if (strclient.equals("அனைத்தும்")) {

                if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {

                    lintab.setVisibility(View.VISIBLE);
                    lin.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);
                    rel_totquan.setVisibility(View.GONE);
                    get_valuesall(str_m, str_y);

                } else {

                    // In list mode both branches call setlist() the same way; only table mode
                    // differs between all clients and one client.
                    lin.setVisibility(View.VISIBLE);
                    rel_totquan.setVisibility(View.VISIBLE);
                    lintab.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);
                    setlist(str_m, str_y);
                }

            } else {

                if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {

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

        } else {

            lin.setVisibility(View.GONE);
            rel_totquan.setVisibility(View.GONE);
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    public void get_month() {
        month.clear();
        Calendar cal = Calendar.getInstance();
        int month_current = cal.get(Calendar.MONTH);
        Cursor cu = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk where cid='" + selectedclientid + "' order by month asc", null);
        if (cu.getCount() != 0) {
            for (int i = 0; i < cu.getCount(); i++) {
                cu.moveToPosition(i);
                month.add(cu.getString(0));
            }
            cu.close();
            month_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, month);
            month_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_month.setAdapter(month_adapter);
            month_current = month_current + 1;
            // two-digit month, as STRFTIME('%m') returns it
            String cur_month = month_current < 10 ? "0" + month_current : month_current + "";

            String sp_year = (String) spin_year.getSelectedItem();
            // Both queries assume date is stored as text starting with a four-digit year, so
            // STRFTIME can read it and LIKE 'yyyy%' keeps one year. spin_year must already have a
            // selection, so get_year() runs before this.
            Cursor clcu = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk where cid='" + selectedclientid + "' and date like  '" + sp_year + "%' order by month asc", null);
            m_change.clear();
            if (clcu.getCount() != 0) {

                for (int j = 0; j < clcu.getCount(); j++) {

                    clcu.moveToPosition(j);
                    m_change.add(clcu.getString(0));
                }
            }
            // Picks the current month if the selected year has entries in it, otherwise that
            // year's latest month. For example, if today is month "07" but the year has only "02"
            // and "05", then "05" is chosen. The position is looked up in month_adapter, which
            // lists months from every year. m_change is a subset of it, so the month is always
            // found there.
            if (m_change.contains(cur_month)) {

                spin_month.setSelection(month_adapter.getPosition(cur_month));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(cur_month)).toString();

            } else {

                spin_month.setSelection(month_adapter.getPosition(m_change.get(m_change.size() - 1)));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(m_change.get(m_change.size() - 1))).toString();
            }


            // str_m is set above before the listener is attached, so list loads started from
            // sortcondition() already have a month.
            spin_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ((CheckedTextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                    str_m = adapterView.getItemAtPosition(i).toString();
                    // viewmode 0 shows the table (lintab) with no total row. Any other value shows
                    // the list (lin) with rel_totquan. card_view1 is hidden in both.
                    if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {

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
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } else {
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            // If this client has no milk entries, the activity finishes and starts a new copy of
            // itself.
            Intent i = new Intent(this, Selviewmilk_1.class);
            finish();
            startActivity(i);
        }
    }

    public void get_year() {

        year.clear();
        Calendar cal = Calendar.getInstance();
        int year_current = cal.get(Calendar.YEAR);
        Cursor cu = milkdb.rawQuery("select distinct STRFTIME('%Y',date) as year from sel_addmilk where cid='" + selectedclientid + "' order by year asc", null);
        if (cu.getCount() != 0) {
            for (int i = 0; i < cu.getCount(); i++) {
                cu.moveToPosition(i);
                year.add(cu.getString(0));
            }
            cu.close();
            year_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, year);
            year_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_year.setAdapter(year_adapter);

            // Years come back in ascending order, so the last element is the latest year. It is
            // used when the current year has no entries.
            if (year.contains(year_current + "")) {
                spin_year.setSelection(year_adapter.getPosition(year_current + ""));
                str_y = spin_year.getItemAtPosition(year_adapter.getPosition(year_current + "")).toString();
            } else {
                spin_year.setSelection(year_adapter.getPosition(year.get(year.size() - 1)));
                str_y = spin_year.getItemAtPosition(year_adapter.getPosition(year.get(year.size() - 1))).toString();
            }
            spin_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // str_m is not changed here, so the new year is queried with the month chosen
                    // before.
                    str_y = adapterView.getItemAtPosition(i).toString();
                    ((CheckedTextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                    if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {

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
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } else {
            // No entries for this client: the main area is swapped for card_view1. This branch
            // does not restart the activity.
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
    }

    public void get_monthall() {

        month.clear();
        Calendar cal = Calendar.getInstance();
        int month_current = cal.get(Calendar.MONTH);
        // Same as get_month(), but over every client's entries, and the listener loads through
        // get_valuesall().
        Cursor cu = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk order by month asc", null);
        if (cu.getCount() != 0) {
            for (int i = 0; i < cu.getCount(); i++) {
                cu.moveToPosition(i);
                month.add(cu.getString(0));
            }
            cu.close();
            month_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, month);
            month_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spin_month.setAdapter(month_adapter);
            month_current = month_current + 1;
            // two-digit month, as STRFTIME('%m') returns it
            String cur_month = month_current < 10 ? "0" + month_current : month_current + "";

            String sp_year = (String) spin_year.getSelectedItem();
            // m_change holds only the months of the selected year, while month holds the months of
            // all years.
            Cursor clcu = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk where date like  '" + sp_year + "%' order by month asc", null);
            m_change.clear();
            if (clcu.getCount() != 0) {

                for (int j = 0; j < clcu.getCount(); j++) {

                    clcu.moveToPosition(j);
                    m_change.add(clcu.getString(0));
                }
            }
            if (m_change.contains(cur_month)) {

                spin_month.setSelection(month_adapter.getPosition(cur_month));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(cur_month)).toString();

            } else {

                spin_month.setSelection(month_adapter.getPosition(m_change.get(m_change.size() - 1)));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(m_change.get(m_change.size() - 1))).toString();

            }


            spin_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    ((CheckedTextView) adapterView.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                    str_m = adapterView.getItemAtPosition(i).toString();
                    if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {

                        lintab.setVisibility(View.VISIBLE);
                        lin.setVisibility(View.GONE);
                        card_view1.setVisibility(View.GONE);
                        rel_totquan.setVisibility(View.GONE);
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
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } else {

            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            // With no milk entries at all, the activity finishes and starts a new copy of itself,
            // just as get_month() does.
            Intent i = new Intent(this, Selviewmilk_1.class);
            finish();
            startActivity(i);

        }

    }


}
