package brinoria.milkmanagement;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import brinoria.milkmanagement.others.IconizedMenu;
import brinoria.milkmanagement.others.observablescrol.ObservableListView;
import brinoria.milkmanagement.others.observablescrol.ObservableScrollView;
import brinoria.milkmanagement.others.observablescrol.ObservableScrollViewCallbacks;
import brinoria.milkmanagement.others.observablescrol.ScrollState;

/**
 * Lists milk sale records for a chosen client, filtered by month and year, with bulk selection for
 * deletion and a sort menu. Much of its state is static, so it outlives any single instance of the
 * activity.
 */
public class Selviewmilk_1 extends AppCompatActivity implements View.OnClickListener {
    public static ArrayList<String> month = new ArrayList<>();
    public static ArrayList<String> m_change = new ArrayList<>();
    public static ArrayList<String> year = new ArrayList<>();
    public static ArrayList<Integer> alst_checkid;
    public static ArrayList<Integer> alst_id;
    public static ArrayAdapter<String> month_adapter;
    public static ArrayAdapter<String> year_adapter;
    public static SQLiteDatabase milkdb;
    public static TextView txt_qun;
    public static Button btn_delete;
    public static Spinner spin_month;
    public static Spinner spin_year;
    public static String str_m;
    public static String str_y;
    public static TextView txt_deinfo;
    public static CheckBox cb_all;
    public static boolean[] checkBoxState;
    public static DecimalFormat format;
    public static CardView card_view1;
    public static LinearLayout lin_main;
    public static LinearLayout add, adde;
    public static String Total;
    public static String Total1;
    public static String date;
    public static Calendar calendar;
    public static LinearLayout lintab, lin;
    // when non-zero, the next uncheck of cb_all only resets this flag instead of clearing all rows
    public static int u;
    static String currency;
    static String Litter = " (\u2113)";
    SharedPreference sp = new SharedPreference();
    String Str;
    String Str1;
    ArrayList<String> alst_amt, alst_quat, alst_rmk, alst_date, alst_session, alst_milktype;
    Double b_price, c_price;
    FloatingActionButton btn_add;
    Button btn_clear;
    Button btn_ok;
    Button btn_save;
    Cursor c2;
    ArrayAdapter<String> cadapter;
    CheckBox checkbox1, checkbox2;
    String curencytab;
    Dialog d1;
    DatePickerDialog datePickerDialog;
    int day_edt;
    Dialog dialog;
    String ed_amt, ed_quan, ed_rmk, estr_day, estr_month, estr_year;
    SharedPreferences.Editor editor;
    EditText edtx_date, edtx_qunan, edtx_remarks, txt_amt;
    String frmaddmilk;
    int id_2;
    ImageView img_backarrow, img_sort, img_viewmode;
    TextView img_del;
    LinearLayout lin_client;
    LinearLayout lin_singleclient;
    LinearLayout lin_spin;
    ObservableListView listview_viewmilk;
    int mday;
    String milkprice;
    int mmonth;
    int month_edt;
    int myear;
    Double qun;
    RadioButton rb_buffalo, rb_cow;
    RadioButton rb_eve, rb_mor;
    RelativeLayout rel_totquan;
    RadioGroup rg_milktype, rg_session;
    int selectedclientid;
    int singleclientid;
    String singleclientname;
    SharedPreferences sp2;
    SearchableSpinner spin_client;
    String str_day, str_month, str_year, strclient, tag;
    ObservableScrollView sv;
    TableLayout tab, tablelayout1;
    TextView title, titles, txt_singleclient, update;
    ViewmilkListAdapter viewmilklistadapter;
    int year_edt;
    ArrayList<Integer> c_id = new ArrayList<Integer>();
    ArrayList<String> ctype = new ArrayList<String>();
    ArrayList<Integer> cid = new ArrayList<Integer>();

    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // The slide transition is set before finish() so that it applies to this exit.
            Selviewmilk_1.this.overridePendingTransition(R.anim.dslide, R.anim.dslide1);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selviewmilk);
        // The back callback is registered with this activity as owner, so it is removed
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
        // The pattern has no grouping separator or decimal point. With at most two fraction digits
        // allowed, 1.236 formats as "1.24", 12.5 as "12.5" and 3.0 as "3".
        format = (new DecimalFormat("##########"));
        format.setMaximumFractionDigits(2);
        // Opens the app-private database, creating it if it does not exist yet. Later queries
        // expect the sel_addmilk and sel_client tables to be present.
        milkdb = openOrCreateDatabase("cow management", MODE_PRIVATE, null);
        sp2 = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = sp2.edit();
        initilize();
        // With no extras, frmaddmilk stays null and singleclientid stays 0, so the branch below
        // that lists every client is used.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            frmaddmilk = b.getString("addmilk");
            singleclientid = b.getInt("clientid");
        }
        // The number of distinct clients with records picks the layout: exactly one shows a fixed
        // client label, more than one shows the client spinner, and none shows the empty card.
        Cursor cur = milkdb.rawQuery("select distinct cid from sel_addmilk", null);
        if (frmaddmilk != null) {
            // With a single client, the id passed in from the add-milk screen is used directly
            // rather than the cid read from the cursor.
            if (cur.getCount() == 1) {
                c2 = milkdb.rawQuery("select * from sel_client where id='" + singleclientid + "'", null);
                // If no client row matches, singleclientname keeps whatever value it already had.
                if (c2.getCount() != 0) {
                    c2.moveToFirst();
                    singleclientname = c2.getString(c2.getColumnIndexOrThrow("name"));
                    ctype.add(singleclientname);
                }
                selectedclientid = singleclientid;
                strclient = singleclientname;
                txt_singleclient.setText(" " + strclient);
                lin_singleclient.setVisibility(View.VISIBLE);
                lin_client.setVisibility(View.GONE);
                get_year();
                get_month();
                lin_spin.setVisibility(View.VISIBLE);
            } else {
                // This branch is also taken when there are no records at all, because only a count
                // of exactly 1 is tested above.
                selectedclientid = singleclientid;
                Spinadap_client();
                lin_client.setVisibility(View.VISIBLE);
                lin_singleclient.setVisibility(View.GONE);
            }
        } else {
            if (cur.getCount() == 1) {
                cid.clear();
                ctype.clear();
                for (int i1 = 0; i1 < cur.getCount(); i1++) {
                    cur.moveToPosition(i1);
                    singleclientid = cur.getInt(cur.getColumnIndexOrThrow("cid"));
                    cid.add(cur.getInt(cur.getColumnIndexOrThrow("cid")));
                    int singleclientid = cur.getInt(cur.getColumnIndexOrThrow("cid"));
                    c2 = milkdb.rawQuery("select * from sel_client where id='" + singleclientid + "'", null);
                    if (c2.getCount() != 0) {
                        c2.moveToFirst();
                        singleclientname = c2.getString(c2.getColumnIndexOrThrow("name"));
                        ctype.add(singleclientname);
                    }
                }
                strclient = singleclientname;
                selectedclientid = singleclientid;
                txt_singleclient.setText(" " + strclient);
                lin_singleclient.setVisibility(View.VISIBLE);
                lin_client.setVisibility(View.GONE);
                get_year();
                get_month();
                lin_spin.setVisibility(View.VISIBLE);
            } else if (cur.getCount() > 1) {
                Spinadap_client();
                lin_client.setVisibility(View.VISIBLE);
                lin_singleclient.setVisibility(View.GONE);
            } else {
                lin_main.setVisibility(View.GONE);
                card_view1.setVisibility(View.VISIBLE);
                lin_spin.setVisibility(View.GONE);
            }
        }

        spin_client.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                strclient = parent.getItemAtPosition(position).toString();
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#136ae4"));
                // When opened from the add-milk screen, frmaddmilk is cleared before calling
                // setSelection so the preselection runs only once. setSelection fires this
                // listener again, and that second call goes to one of the other branches.
                if (frmaddmilk != null) {
                    // opened from the add-milk screen: preselect the client that was passed in
                    frmaddmilk = null;
                    c2 = milkdb.rawQuery("select * from sel_client where id='" + singleclientid + "'", null);
                    if (c2.getCount() != 0) {
                        c2.moveToFirst();
                        singleclientname = c2.getString(c2.getColumnIndexOrThrow("name"));
                    }
                    strclient = singleclientname;
                    spin_client.setSelection(ctype.indexOf(singleclientname));
                } else if (strclient.equals("பயனாளரை தேர்வு செய்க")) {
                    lin.setVisibility(View.GONE);
                    rel_totquan.setVisibility(View.GONE);
                    lintab.setVisibility(View.GONE);
                    lin_spin.setVisibility(View.GONE);
                    card_view1.setVisibility(View.VISIBLE);
                } else if (strclient.equals("அனைத்தும்")) {
                    Cursor cursor = milkdb.rawQuery("select * from sel_addmilk", null);
                    if (cursor.getCount() != 0) {
                        get_yearall();
                        get_monthall();
                        lin_spin.setVisibility(View.VISIBLE);
                    } else {
                        // A viewmode of 0 hides the table container. Any other value hides the
                        // list container instead.
                        if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {
                            lintab.setVisibility(View.GONE);
                            card_view1.setVisibility(View.VISIBLE);
                            rel_totquan.setVisibility(View.GONE);
                        } else {
                            lin.setVisibility(View.GONE);
                            rel_totquan.setVisibility(View.GONE);
                            card_view1.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // This assumes cid holds client ids in the same order as the spinner's
                    // entries, so that position maps straight to an id; ctype and cid must be
                    // filled together.
                    Cursor cursor = milkdb.rawQuery("select * from sel_addmilk where cid='" + String.valueOf(cid.get(position)) + "' ", null);
                    if (cursor.getCount() != 0) {
                        selectedclientid = cid.get(position);
                        get_year();
                        get_month();
                        lin_spin.setVisibility(View.VISIBLE);
                    } else {
                        if (sp.getInt(Selviewmilk_1.this, "viewmode") == 0) {
                            lintab.setVisibility(View.GONE);
                            card_view1.setVisibility(View.VISIBLE);
                            rel_totquan.setVisibility(View.GONE);
                        } else {
                            lin.setVisibility(View.GONE);
                            rel_totquan.setVisibility(View.GONE);
                            card_view1.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_all.isChecked()) {
                    alst_checkid.clear();
                    // A fresh array sized to the current row count. alst_checkid is rebuilt from
                    // alst_id, so it ends up holding every row id, each once.
                    checkBoxState = new boolean[alst_id.size()];
                    for (int i = 0; i < alst_id.size(); i++) {
                        checkBoxState[i] = true;

                        listview_viewmilk.setItemChecked(i, checkBoxState[i]);

                        alst_checkid.add(alst_id.get(i));
                        viewmilklistadapter.notifyDataSetChanged();
                        // This only runs inside the loop, so with zero rows the delete button
                        // keeps its current visibility.
                        btn_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A non-zero u means this uncheck should leave the rows as they are. It is
                    // reset to 0, so the next uncheck of cb_all clears every row.
                    if (u == 0) {
                        checkBoxState = new boolean[alst_id.size()];
                        for (int i = 0; i < alst_id.size(); i++) {
                            checkBoxState[i] = false;

                            listview_viewmilk.setItemChecked(i, checkBoxState[i]);

                            alst_checkid.remove(alst_id.get(i));
                            viewmilklistadapter.notifyDataSetChanged();
                            // As with selecting all, an empty list leaves the delete button's
                            // visibility unchanged.
                            btn_delete.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        u = 0;
                    }
                }
            }
        });

        listview_viewmilk.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int i, boolean b, boolean b1) {

            }

            @Override
            public void onDownMotionEvent() {

            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                // Scrolling up hides the add button. Scrolling down or stopping brings it back.
                if (scrollState == ScrollState.UP) {
                    slideOutFab(btn_add);
                } else if (scrollState == ScrollState.DOWN) {
                    slideInFab(btn_add);
                } else if (scrollState == ScrollState.STOP) {
                    slideInFab(btn_add);
                }
            }
        });

        sv.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int i, boolean b, boolean b1) {

            }

            @Override
            public void onDownMotionEvent() {

            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                if (scrollState == ScrollState.UP) {
                    slideOutFab(btn_add);
                } else if (scrollState == ScrollState.DOWN) {
                    slideInFab(btn_add);
                } else if (scrollState == ScrollState.STOP) {
                    slideInFab(btn_add);
                }
            }
        });

        img_sort.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Cursor cur1 = milkdb.rawQuery("select distinct cid from sel_addmilk", null);
                // With no records, a toast is shown instead of the sort menu. The menu also
                // requires that the spinner's first entry is not the current selection.
                if (cur1.getCount() != 0) {
                    if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {
                        IconizedMenu popup = new IconizedMenu(Selviewmilk_1.this, v);
                        Menu menu = popup.getMenu();
                        getMenuInflater().inflate(R.menu.nwsortmenu1, menu);
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                int i = item.getItemId();
                                if (i == R.id.dsort_date) {
                                    // The sort code, a string from "0" to "5", is saved before
                                    // sortcondition() runs, so the chosen order persists in
                                    // preferences across visits.
                                    sp.putString(Selviewmilk_1.this, "sort", "0");
                                    sortcondition();
                                } else if (i == R.id.asort_date) {
                                    sp.putString(Selviewmilk_1.this, "sort", "1");
                                    sortcondition();
                                } else if (i == R.id.dsort_quan) {
                                    sp.putString(Selviewmilk_1.this, "sort", "2");
                                    sortcondition();
                                } else if (i == R.id.asort_quan) {
                                    sp.putString(Selviewmilk_1.this, "sort", "3");
                                    sortcondition();
                                } else if (i == R.id.dsort_price) {
                                    sp.putString(Selviewmilk_1.this, "sort", "4");
                                    sortcondition();
                                } else if (i == R.id.asort_price) {
                                    sp.putString(Selviewmilk_1.this, "sort", "5");
                                    sortcondition();
                                }
                                // Returning false leaves the click unconsumed.
                                return false;
                            }
                        });
                        popup.show();
                    } else {
                        Toast toast = Toast.makeText(Selviewmilk_1.this, "பயனாளரை தேர்வு செய்க", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(Selviewmilk_1.this, "வரிசைப்படுத்த எந்த பதிவுகளும் இல்லை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Main_milk.load_addFromMain(this, add);
        // The currency is re-read on every resume so a changed setting shows without restarting
        // the screen. Empty gives two spaces for both strings; otherwise a value of "X" gives "X
        // " and "(X) ".
        currency = sp2.getString("ctype", "");
        if (currency.equals("")) {
            currency = "  ";
            curencytab = "  ";
        } else {
            String text = sp2.getString("ctype", "");
            currency = text + "  ";
            curencytab = "(" + text + ") ";
        }
    }
}
