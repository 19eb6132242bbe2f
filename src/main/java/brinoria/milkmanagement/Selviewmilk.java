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
import androidx.core.content.ContextCompat;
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

public class Selviewmilk extends AppCompatActivity implements View.OnClickListener {

    public static String Total;
    public static String Total1;
    public static LinearLayout add;
    public static LinearLayout adde;
    public static ArrayList<Integer> alst_checkid;
    public static ArrayList<Integer> alst_id;
    public static Button btn_delete;
    public static Calendar calendar;
    public static CardView card_view1;
    public static CheckBox cb_all;
    public static boolean[] checkBoxState;
    static String currency;
    public static String date;
    public static DecimalFormat format;
    public static LinearLayout lin;
    public static LinearLayout lin_main;
    public static LinearLayout lintab;
    public static SQLiteDatabase milkdb;
    public static ArrayAdapter<String> month_adapter;
    public static Spinner spin_month;
    public static Spinner spin_year;
    public static String str_m;
    public static String str_y;
    public static TextView txt_deinfo;
    public static TextView txt_qun;
    // when non-zero, the next unchecking of cb_all leaves the item selection alone
    public static int u;
    public static ArrayAdapter<String> year_adapter;
    public static ArrayList<String> month = new ArrayList<String>();
    public static ArrayList<String> m_change = new ArrayList<String>();
    public static ArrayList<String> year = new ArrayList<String>();
    /**
     * A litre symbol in parentheses, with a leading space, for appending to quantity labels.
     */
    static String Litter = " (\u2113)";
    String Str;
    String Str1;
    ArrayList<String> alst_amt;
    ArrayList<String> alst_date;
    ArrayList<String> alst_milktype;
    ArrayList<String> alst_quat;
    ArrayList<String> alst_rmk;
    ArrayList<String> alst_session;
    Double b_price;
    FloatingActionButton btn_add;
    Button btn_clear;
    Button btn_ok;
    Button btn_save;
    Cursor c2;
    Double c_price;
    ArrayAdapter<String> cadapter;
    CheckBox checkbox1;
    CheckBox checkbox2;
    String curencytab;
    Dialog d1;
    DatePickerDialog datePickerDialog;
    int day_edt;
    Dialog dialog;
    String ed_amt;
    String ed_quan;
    String ed_rmk;
    SharedPreferences.Editor editor;
    EditText edtx_date;
    EditText edtx_qunan;
    EditText edtx_remarks;
    String estr_day;
    String estr_month;
    String estr_year;
    String frmaddmilk;
    int id_2;
    ImageView img_backarrow;
    ImageView img_del;
    ImageView img_sort;
    ImageView img_viewmode;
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
    RadioButton rb_buffalo;
    RadioButton rb_cow;
    RadioButton rb_eve;
    RadioButton rb_mor;
    RelativeLayout rel_totquan;
    RadioGroup rg_milktype;
    RadioGroup rg_session;
    int selectedclientid;
    int singleclientid;
    String singleclientname;
    SharedPreferences sp2;
    SearchableSpinner spin_client;
    String str_day;
    String str_month;
    String str_year;
    String strclient;
    ObservableScrollView sv;
    TableLayout tab;
    TableLayout tablelayout1;
    String tag;
    TextView title;
    TextView titles;
    EditText txt_amt;
    TextView txt_singleclient;
    ImageView update;
    ViewmilkListAdapter viewmilklistadapter;
    int year_edt;
    ArrayList<Integer> c_id = new ArrayList<>();
    SharedPreference sp = new SharedPreference();
    ArrayList<String> ctype = new ArrayList<>();
    ArrayList<Integer> cid = new ArrayList<>();


    /**
     * Plays the slide-out animation and then finishes the screen when back is pressed.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);
            Selviewmilk.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selviewmilk);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        // The pattern has no grouping or decimal point, but up to two fraction digits are still
        // allowed. For example, 1234.5 gives "1234.5" and 7.0 gives "7".
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);

        // Opened here and kept in a static field. Every instance shares it, and each onCreate
        // overwrites it.
        milkdb = openOrCreateDatabase("cow management", MODE_PRIVATE, null);
        sp2 = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = sp2.edit();
        // Must run after setContentView, because it looks up the views. It must also run before
        // the intent handling below, which shows and hides those views and needs the lists it
        // creates.
        initilize();

        Bundle b = getIntent().getExtras();
        if (b != null) {
            frmaddmilk = b.getString("addmilk");
            singleclientid = b.getInt("clientid");
        }

        // The number of distinct clients with milk records picks the layout: exactly one shows a
        // fixed label, more than one shows the client spinner, and none shows the empty card.
        final Cursor c1 = milkdb.rawQuery("select distinct cid from sel_addmilk", null);
        // Non-null only when opened from the add-milk screen with an "addmilk" extra. In that case
        // singleclientid came from the "clientid" extra.
        if (frmaddmilk != null) {
            if (c1.getCount() == 1) {
                c2 = milkdb.rawQuery("select * from sel_client where id='" + singleclientid + "'", null);
                if (c2.getCount() != 0) {
                    c2.moveToFirst();
                    singleclientname = c2.getString(c2.getColumnIndexOrThrow("name"));
                    ctype.add(singleclientname);
                }
                // In the single-client path from add-milk, the client from the intent becomes the
                // selected one even if its name lookup finds no row.
                selectedclientid = singleclientid;
                strclient = singleclientname;
                txt_singleclient.setText(" " + strclient);
                lin_singleclient.setVisibility(View.VISIBLE);
                lin_client.setVisibility(View.GONE);
                get_year();
                get_month();
                lin_spin.setVisibility(View.VISIBLE);
            } else {
                selectedclientid = singleclientid;
                Spinadap_client();
                lin_client.setVisibility(View.VISIBLE);
                lin_singleclient.setVisibility(View.GONE);
            }
        } else {
            if (c1.getCount() == 1) {
                cid.clear();
                ctype.clear();
                // Runs once, since the count is 1. It fills cid and ctype at the same index so
                // positions line up.
                for (int i = 0; i < c1.getCount(); i++) {
                    c1.moveToPosition(i);
                    singleclientid = c1.getInt(c1.getColumnIndexOrThrow("cid"));
                    cid.add(singleclientid);
                    int client_id = c1.getInt(c1.getColumnIndexOrThrow("cid"));
                    c2 = milkdb.rawQuery("select * from sel_client where id='" + client_id + "'", null);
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
            } else if (c1.getCount() > 1) {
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
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // Any earlier selection is no longer valid after the client changes, so the delete
                // button is hidden.
                btn_delete.setVisibility(View.GONE);
                strclient = parent.getItemAtPosition(position).toString();
                ((TextView) parent.getChildAt(0))
                        .setTextColor(Color.parseColor("#136ae4"));

                // The first selection after arriving from the add-milk screen. frmaddmilk is
                // cleared before setSelection below, because that call fires this listener again,
                // and the second pass must take the normal branch.
                if (frmaddmilk != null) {
                    frmaddmilk = null;
                    c2 = milkdb.rawQuery("select * from sel_client where id='" + singleclientid + "'", null);
                    if (c2.getCount() != 0) {
                        c2.moveToFirst();
                        singleclientname = c2.getString(c2.getColumnIndexOrThrow("name"));
                    }
                    strclient = singleclientname;
                    spin_client.setSelection(ctype.indexOf(singleclientname));
                } else {
                    // The first fixed entry is the same text as the toast in the sort menu, and no
                    // records are loaded for it. The second fixed entry loads records for every
                    // client (no cid filter) through get_yearall and get_monthall.
                    if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {
                        if (strclient.equals("அனைத்தும்")) {
                            final Cursor c2 = milkdb.rawQuery("select * from sel_addmilk", null);
                            if (c2.getCount() != 0) {
                                get_yearall();
                                get_monthall();
                                lin_spin.setVisibility(View.VISIBLE);
                            }else {
                                // Which container to hide depends on the saved "viewmode": 0 hides
                                // lintab, any other value hides lin. Both paths show the empty
                                // card.
                                if (sp.getInt(Selviewmilk.this, "viewmode") == 0) {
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
                            // cid must hold one entry per spinner position, in the same order as
                            // the adapter items, or the wrong client's records are queried.
                            final Cursor c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + String.valueOf(cid.get(position)) + "' ", null);
                            if (c2.getCount() != 0) {
                                selectedclientid = cid.get(position);
                                get_year();
                                get_month();
                                lin_spin.setVisibility(View.VISIBLE);
                            } else {
                                if (sp.getInt(Selviewmilk.this, "viewmode") == 0) {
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
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_all.isChecked()) {
                    // Cleared first so checking all twice cannot add duplicate ids.
                    alst_checkid.clear();
                    // Rebuilt to the current row count, because the list may have changed size
                    // since the last toggle.
                    checkBoxState = new boolean[alst_id.size()];
                    for (int i = 0; i < alst_id.size(); i++) {
                        checkBoxState[i] = true;
                        listview_viewmilk.setItemChecked(i, checkBoxState[i]);
                        alst_checkid.add(alst_id.get(i));
                        viewmilklistadapter.notifyDataSetChanged();
                        // Set inside the loop, so with no rows the delete button keeps its current
                        // visibility.
                        btn_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Setting u to non-zero makes the next uncheck skip clearing the rows.
                    // Resetting it here means only one uncheck is skipped.
                    if (u == 0) {
                        checkBoxState = new boolean[alst_id.size()];
                        for (int i = 0; i < alst_id.size(); i++) {
                            checkBoxState[i] = false;
                            listview_viewmilk.setItemChecked(i, checkBoxState[i]);
                            // alst_id.get(i) is an Integer, so this is ArrayList.remove(Object)
                            // and drops that id by value; with an int argument it would remove by
                            // position instead.
                            alst_checkid.remove(alst_id.get(i));
                            viewmilklistadapter.notifyDataSetChanged();
                            btn_delete.setVisibility(View.GONE);
                        }
                    } else {
                        u = 0;
                    }
                }
            }
        });

        // The list view and the scroll view each get the same FAB hiding. Scrolling up slides the
        // add button out, and scrolling down or stopping brings it back.
        listview_viewmilk.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {

            @Override
            public void onScrollChanged(int i, boolean b, boolean b1) {

            }

            @Override
            public void onDownMotionEvent() {

            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                if (scrollState == ScrollState.UP) {
                    //hide the FABs with slide out animation
                    slideOutFab(btn_add);
                } else if (scrollState == ScrollState.DOWN) {
                    //show FAB with slide in animation
                    slideInFab(btn_add);
                } else if (scrollState == ScrollState.STOP) {
                    //show FAB with slide in animation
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
                    //hide the FABs with slide out animation
                    slideOutFab(btn_add);
                } else if (scrollState == ScrollState.DOWN) {
                    //show FAB with slide in animation
                    slideInFab(btn_add);
                } else if (scrollState == ScrollState.STOP) {
                    //show FAB with slide in animation
                    slideInFab(btn_add);
                }
            }
        });

        img_sort.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sorting is offered only when some record exists and the first fixed spinner
                // entry is not the current choice.
                final Cursor cid = milkdb.rawQuery("select distinct cid from sel_addmilk", null);
                if (cid.getCount() != 0) {
                    if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {

                        final IconizedMenu popup = new IconizedMenu(Selviewmilk.this, v);
                        //Inflating the Popup using xml file
                        Menu menu = popup.getMenu();
                        getMenuInflater().inflate(R.menu.nwsortmenu, menu);

                        // The chosen order is saved under "sort" as a code from "0" to "5" before
                        // sortcondition() runs, so the new value is already stored when it is
                        // called.
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                int itemId = item.getItemId();
                                if (itemId == R.id.dsort_date) {
                                    sp.putString(Selviewmilk.this, "sort", "0");
                                    sortcondition();
                                } else if (itemId == R.id.asort_date) {
                                    sp.putString(Selviewmilk.this, "sort", "1");
                                    sortcondition();
                                } else if (itemId == R.id.dsort_quan) {
                                    sp.putString(Selviewmilk.this, "sort", "2");
                                    sortcondition();
                                } else if (itemId == R.id.asort_quan) {
                                    sp.putString(Selviewmilk.this, "sort", "3");
                                    sortcondition();
                                } else if (itemId == R.id.dsort_price) {
                                    sp.putString(Selviewmilk.this, "sort", "4");
                                    sortcondition();
                                } else if (itemId == R.id.asort_price) {
                                    sp.putString(Selviewmilk.this, "sort", "5");
                                    sortcondition();
                                }
                                // Returning false leaves the click unconsumed.
                                return false;
                            }
                        });
                        popup.show(); //showing popup menu
                    } else{
                        Toast toast = Toast.makeText(Selviewmilk.this, "பயனாளரை தேர்வு செய்க", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();}
                } else {
                    Toast toast = Toast.makeText(Selviewmilk.this, "வரிசைப்படுத்த எந்த பதிவுகளும் இல்லை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        Main_milk.load_addFromMain(Selviewmilk.this, add);
        // An empty "ctype" becomes two spaces of padding. A value such as "Rs" gives currency "Rs
        // " and curencytab "(Rs) ".
        currency = sp2.getString("ctype", "");
        if (currency.equals("")) {
            currency = "  ";
            curencytab = "  ";
        } else {
            String ctypeValue = sp2.getString("ctype", "");
            currency = ctypeValue + "  ";
            curencytab = "(" + ctypeValue + ") ";
        }
    }

    /**
     * Binds the views and listeners and creates empty record lists. The cb_all listener needs
     * alst_id and alst_checkid to be non-null.
     */
    public void initilize() {
        add = findViewById(R.id.ads);
        img_backarrow = findViewById(R.id.img_backarrow);
        img_viewmode = findViewById(R.id.img_viewmode);
        btn_add = findViewById(R.id.btn_add);
        spin_month = (Spinner) findViewById(R.id.spin_month);
        spin_year = (Spinner) findViewById(R.id.spin_year);
        lin = findViewById(R.id.lin);
        lin_main = findViewById(R.id.lin_main);
        card_view1 = findViewById(R.id.card_view1);
        txt_deinfo = findViewById(R.id.txt_deinfo);
        txt_qun = findViewById(R.id.txt_qun);
        listview_viewmilk = findViewById(R.id.listview_viewmilk);
        tablelayout1 = (TableLayout) findViewById(R.id.table_layout1);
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
        alst_id = new ArrayList<>();
        alst_checkid = new ArrayList<>();

        img_backarrow.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        img_viewmode.setOnClickListener(this);
    }

}
