package brinoria.milkmanagement;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import brinoria.milkmanagement.others.observablescrol.ObservableListView;

public class Selviewmilk_1 extends AppCompatActivity implements View.OnClickListener {
public static CardView card_view1;
public static Button btn_delete;
SharedPreference sp = new SharedPreference();
public static String str_m;
public static String str_y;
public static CheckBox cb_all;
public static Spinner spin_year;
public static boolean[] checkBoxState;
public static ArrayList<Integer> alst_id;
public static String date;
ArrayList<String> alst_date, alst_session, alst_milktype, alst_quat, alst_amt, alst_rmk;
public static SQLiteDatabase milkdb;
ViewmilkListAdapter viewmilklistadapter;
public static ArrayList<String> year = new ArrayList<>();
public static ArrayAdapter<String> year_adapter;
ObservableListView listview_viewmilk;
public static LinearLayout add, lin, lin_main, lintab;
String strclient;
public static DecimalFormat format;
int selectedclientid;
RelativeLayout rel_totquan;

Cursor c2;


public void get_yearall() {


    year.clear();
    Calendar cal = Calendar.getInstance();
    int currentyear = cal.get(Calendar.YEAR);


    // STRFTIME returns each year as text, distinct and ascending, so the last entry of year is the
    // latest year with entries.
    Cursor c10 = milkdb.rawQuery("select distinct STRFTIME('%Y',date) as year from sel_addmilk order by year asc", null);

    if (c10.getCount() != 0) {
        for (int i = 0; i < c10.getCount(); i++) {
            c10.moveToPosition(i);
            year.add(c10.getString(0));

        }
        c10.close();


        year_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, year);
        year_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_year.setAdapter(year_adapter);
        // The year list holds strings, so the current year is compared as text, e.g. 2024 becomes
        // "2024".
        if (year.contains(currentyear + "")) {

            spin_year.setSelection(year_adapter.getPosition(currentyear + ""));
            str_y = spin_year.getItemAtPosition(year_adapter.getPosition(currentyear + "")).toString();

        } else {
            // Current year has no entries: fall back to the latest stored year
            spin_year.setSelection(year_adapter.getPosition(year.get(year.size() - 1)));
            str_y = spin_year.getItemAtPosition(year_adapter.getPosition(year.get(year.size() - 1))).toString();

        }

        spin_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_y = parent.getItemAtPosition(position).toString();
                ((CheckedTextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));

                // A viewmode of 0 shows the tab layout filled by get_valuesall. Any other value
                // shows the list filled by setlist.
                if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {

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
 * Reads str_m and str_y rather than its parameters. All lists and the select-all box are reset
 * first, so no ids from an earlier month stay selectable.
 */
public void setlist(String selectedMonth, String selectedYear) {

    alst_id.clear();
    alst_date.clear();
    alst_session.clear();
    alst_milktype.clear();
    alst_quat.clear();
    alst_amt.clear();
    alst_rmk.clear();
    cb_all.setChecked(false);
    btn_delete.setVisibility(View.GONE);

    // LIKE pattern matching any day of the selected month
    date = str_y + "-" + str_m + "-__";


    // For this client label, totals and rows cover every client. Otherwise they are filtered by
    // selectedclientid.
    if (strclient.equals("அனைத்தும்")) {

        settotalall();

    } else {
        seltotal();
    }
    // Sort codes: 0/1 sort by date desc/asc, 2/3 by quantity desc/asc and 4/5 by amount desc/asc.
    // Any other value falls back to date desc.
    String strsort = sp.getString(Selviewmilk_1.this, "sort");
    if (strclient.equals("அனைத்தும்")) {

        if (strsort.equals("0"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);
        else if (strsort.equals("1"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date asc", null);
        else if (strsort.equals("2"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity desc", null);
        else if (strsort.equals("3"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity asc", null);
        else if (strsort.equals("4"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount desc", null);
        else if (strsort.equals("5"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount asc", null);
        else
            c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);

    } else {
        if (strsort.equals("0"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date desc", null);
        else if (strsort.equals("1"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date asc", null);
        else if (strsort.equals("2"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by quantity desc", null);
        else if (strsort.equals("3"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by quantity asc", null);
        else if (strsort.equals("4"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by amount desc", null);
        else if (strsort.equals("5"))
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by amount asc", null);
        else
            c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date desc", null);

    }

    // The adapter and list are replaced only when the month has rows.
    if (c2.getCount() != 0) {
        for (int i = 0; i < c2.getCount(); i++) {
            c2.moveToPosition(i);

            alst_id.add(c2.getInt(c2.getColumnIndexOrThrow("id")));


            c2.getInt(c2.getColumnIndexOrThrow("id"));
            String ymd = c2.getString(c2.getColumnIndexOrThrow("date"));
            // Stored dates must be yyyy-MM-dd, or the index reads below throw. For example,
            // "2024-03-07" is shown as "07-03-2024".
            String[] separated = ymd.split("\\-");
            String year = separated[0];
            String month = separated[1];
            String day = separated[2];
            String date1 = day + "-" + month + "-" + year;

            alst_date.add(date1);
            alst_session.add(c2.getString(c2.getColumnIndexOrThrow("session")));
            alst_milktype.add(c2.getString(c2.getColumnIndexOrThrow("milktype")));

            // Quantity and amount are kept as text already formatted by format.
            String str3 = format.format(c2.getDouble(c2.getColumnIndexOrThrow("quantity")));


            alst_quat.add(str3);

            String str4 = format.format(c2.getDouble(c2.getColumnIndexOrThrow("amount")));


            alst_amt.add(str4);
            alst_rmk.add(c2.getString(c2.getColumnIndexOrThrow("remarks")));


        }

        // One check flag per row, indexed like alst_id. It is reallocated on every load, so all
        // rows start unchecked.
        checkBoxState = new boolean[alst_id.size()];
        viewmilklistadapter = new ViewmilkListAdapter(Selviewmilk_1.this, alst_id, alst_date, alst_session, alst_milktype, alst_quat, alst_amt, alst_rmk);
        listview_viewmilk.setAdapter(viewmilklistadapter);
        lin_main.setVisibility(View.VISIBLE);
        card_view1.setVisibility(View.GONE);
        rel_totquan.setVisibility(View.VISIBLE);
    } else {

        lin.setVisibility(View.GONE);
        card_view1.setVisibility(View.VISIBLE);
        rel_totquan.setVisibility(View.GONE);

    }


    listview_viewmilk.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        }
    });
}

}
