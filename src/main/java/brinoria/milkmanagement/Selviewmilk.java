/*
 * Shows the milk entries stored in sel_addmilk for one client or for all clients, for the year and
 * month picked in two spinners. With viewmode 0 they appear as a hand-built table; with any other
 * viewmode they appear as a list driven by ViewmilkListAdapter. onCreate counts the distinct
 * clients that have entries and from that decides whether a client spinner is needed. Choosing a
 * client runs get_year and then get_month, whose spinner listeners redraw through get_values,
 * get_valuesall or setlist using str_m and str_y. Rows can be edited in full-screen dialogs or
 * deleted singly or as a checked set, and the spinners and view are then rebuilt. Much state is
 * static and shared by the activity and the adapter: the database handle, the month pattern, the
 * totals, the checked-id lists and the uncheckedByCode flag.
 */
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
import android.content.Intent;
import android.widget.CheckedTextView;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.widget.TableRow;
import android.view.ViewGroup;
import android.content.ContentValues;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import android.widget.PopupWindow;
import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import java.util.Random;

public class Selviewmilk extends AppCompatActivity implements View.OnClickListener {

    /**
     * Formatted sum of amount for the month now shown. settotalall or seltotal writes it, and it
     * is read by the totals text and by the total row of either table.
     */
    public static String Total;
    /**
     * Formatted sum of quantity for the same month and client filter, written next to Total by the
     * same two methods.
     */
    public static String Total1;
    /**
     * Layout of this screen passed to Main_milk.load_addFromMain in onResume and again whenever an
     * edit dialog closes.
     */
    public static LinearLayout add;
    /**
     * Layout taken from inside the current edit dialog and passed to Main_milk.load_addFromMain;
     * each new dialog reassigns it.
     */
    public static LinearLayout adde;
    /**
     * Entry ids checked in list mode. The row boxes in getView and the select-all box cb_all fill
     * it, and the list-mode delete action deletes every id it holds.
     */
    public static ArrayList<Integer> alst_checkid;
    /**
     * Entry ids of the rows now in the list, in display order. Position i of the adapter shows the
     * entry whose id is alst_id.get(i), and the other alst_ lists share that index.
     */
    public static ArrayList<Integer> alst_id;
    /**
     * Delete button shared by both view modes. Its click listener is replaced by whichever of
     * get_values, get_valuesall or the adapter's getView ran last, so what it deletes follows the
     * view drawn most recently.
     */
    public static Button btn_delete;
    public static Calendar calendar;
    public static CardView card_view1;
    /**
     * Select-all box of list mode; its listener in onCreate fills or empties alst_checkid and
     * checkBoxState together.
     */
    public static CheckBox cb_all;
    /**
     * Checked flag per list position, indexed like alst_id. It is reallocated whenever the list is
     * rebuilt, so it has to be sized before getView reads it for a position.
     */
    public static boolean[] checkBoxState;
    /**
     * Currency text followed by two spaces, set in onResume and put in front of every amount
     * shown; it is just two spaces when no currency is stored.
     */
    static String currency;
    /**
     * LIKE pattern for the month being shown, built as str_y-str_m-__ from the selected spinner
     * values. The row queries and both total methods read it, so it has to be rebuilt before they
     * run.
     */
    public static String date;
    /**
     * Format for quantities and amounts: no grouping, no forced decimals and at most two fraction
     * digits. Example: 3.0 becomes 3, 2.5 stays 2.5 and 1500.0 becomes 1500.
     */
    public static DecimalFormat format;
    public static LinearLayout lin;
    public static LinearLayout lin_main;
    public static LinearLayout lintab;
    /**
     * Database handle opened in onCreate. The adapter copies it from this static field in getView.
     */
    public static SQLiteDatabase milkdb;
    public static ArrayAdapter<String> month_adapter;
    public static Spinner spin_month;
    public static Spinner spin_year;
    /**
     * Two-digit month now selected in spin_month, as STRFTIME('%m') returns it; read by every
     * redraw together with str_y.
     */
    public static String str_m;
    /**
     * Four-digit year now selected in spin_year; get_year sets it first so that get_month can read
     * the selected year.
     */
    public static String str_y;
    /**
     * Shows the amount total in list mode; settotalall and seltotal write it.
     */
    public static TextView txt_deinfo;
    /**
     * Shows the quantity total in list mode, written next to txt_deinfo.
     */
    public static TextView txt_qun;
    // when non-zero, the next unchecking of cb_all leaves the item selection alone
    public static int uncheckedByCode;
    public static ArrayAdapter<String> year_adapter;
    /**
     * Every month that has entries for the current client filter in any year, in ascending order;
     * month_adapter is built on it.
     */
    public static ArrayList<String> month = new ArrayList<String>();
    /**
     * Months that have entries in the year now selected in spin_year. It is used only to pick
     * which month to preselect and never backs a spinner.
     */
    public static ArrayList<String> m_change = new ArrayList<String>();
    /**
     * Years with entries for the current filter, in ascending order, so the last element is the
     * latest year.
     */
    public static ArrayList<String> year = new ArrayList<String>();
    /**
     * Suffix added to every quantity shown and to the quantity column header.
     */
    static String Litre = " (\u2113)";
    /**
     * Milk type of the entry being edited. It comes from the row and then from the radio group,
     * and the price methods compare it with the two milk type labels to pick c_milkprice or
     * b_milkprice.
     */
    String Str;
    /**
     * Session of the entry being edited, taken from the row and replaced on save by the label of
     * the checked session button.
     */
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
    /**
     * Cursor field reused by onCreate, the spinner listener, Spinadap_client and setlist. Each
     * assignment replaces the cursor held before.
     */
    Cursor c2;
    Double c_price;
    ArrayAdapter<String> cadapter;
    CheckBox checkbox1;
    CheckBox checkbox2;
    /**
     * Currency in brackets plus a trailing space, for the amount column header of both tables; two
     * spaces when no currency is stored.
     */
    String curencytab;
    /**
     * Alert built by dialog1 or dialog2. title points into it, so a caller must run one of those
     * methods before setting title and showing d1.
     */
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
    /**
     * Day of the entry being edited as two digits. It is filled when a row is loaded and
     * overwritten by datepic, and the save joins it back as yyyy-MM-dd with estr_month and
     * estr_year.
     */
    String estr_day;
    String estr_month;
    String estr_year;
    /**
     * Non-null when the intent carried the addmilk extra. singleclientid is then the client to
     * show first, and the client spinner's listener clears this after its first callback so that
     * it acts only once.
     */
    String frmaddmilk;
    /**
     * Id of the last table row drawn; each row overwrites it.
     */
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
    //client id
    int selectedclientid;
    /**
     * Client id from the intent extra clientid, or the only client that has entries when onCreate
     * finds just one.
     */
    int singleclientid;
    String singleclientname;
    SharedPreferences sp2;
    /**
     * Client picker whose positions run parallel to ctype and cid.
     */
    SearchableSpinner spin_client;
    String str_day;
    String str_month;
    String str_year;
    String strclient;
    ObservableScrollView sv;
    TableLayout tab;
    TableLayout tablelayout1;
    /**
     * Chooses the screen opened by the alert's OK button in dialog2: client opens the add-client
     * screen and price opens the milk price screen.
     */
    String tag;
    TextView title;
    TextView titles;
    EditText txt_amt;
    TextView txt_singleclient;
    ImageView update;
    /**
     * Adapter of list mode. setlist creates a new one for each rebuild, and cb_all's listener asks
     * it to redraw.
     */
    ViewmilkListAdapter viewmilklistadapter;
    int year_edt;
    /**
     * Entry ids checked in table mode. Each table build clears it, so a rebuilt table starts with
     * nothing checked.
     */
    ArrayList<Integer> c_id = new ArrayList<>();
    SharedPreference sp = new SharedPreference();
    /**
     * Client names shown in spin_client. Positions 0 and 1 hold the two fixed entries that
     * Spinadap_client adds before any name.
     */
    ArrayList<String> ctype = new ArrayList<>();
    /**
     * Client ids parallel to ctype, so cid.get(position) gives the client behind a spinner
     * position; positions 0 and 1 hold 0.
     */
    ArrayList<Integer> cid = new ArrayList<>();


    /**
     * Back handling: plays the slide-down transition and closes this screen. Registered with the
     * dispatcher in onCreate.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);
            Selviewmilk.this.finish();
        }
    };

    /**
     * Opens the database, binds the views and picks the first layout from the intent extras and
     * from how many distinct clients have entries. It then wires the client spinner, cb_all, the
     * scroll callbacks that move the add button, and the sort menu.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selviewmilk);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));

        // Registering with this activity as owner ties the back callback to this screen's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Created before any query or row build, because setlist and both table builders format
        // every quantity and amount with it.
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);

        // Opened before initilize and before the client lookups below, all of which query it.
        milkdb = openOrCreateDatabase("cow management", MODE_PRIVATE, null);
        sp2 = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = sp2.edit();
        // initilize has to run before the rest of onCreate, which reads the views and lists it
        // creates.
        initilize();

        // Extras are optional. Without them frmaddmilk stays null and only the data decides which
        // branch runs below.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            frmaddmilk = b.getString("addmilk");
            singleclientid = b.getInt("clientid");
        }

        // The number of distinct clients with entries sets the layout. One client needs no
        // spinner, several need the client spinner, and with none the empty card is shown.
        final Cursor c1 = milkdb.rawQuery("select distinct cid from sel_addmilk", null);
        if (frmaddmilk != null) {
            // Opened from the add screen while only one client has entries: that client's name is
            // shown instead of the spinner, and its years and months load at once.
            if (c1.getCount() == 1) {
                // The client's name is looked up by the id passed in, and added to ctype so it can
                // be found later by name.
                c2 = milkdb.rawQuery("select * from sel_client where id='" + singleclientid + "'", null);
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
                // get_year runs first because get_month reads the year now selected in spin_year.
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
            // Not from the add screen and only one client has entries: its id is read from the
            // single distinct cid row, so the screen opens on that client without the spinner.
            if (c1.getCount() == 1) {
                cid.clear();
                ctype.clear();
                // The loop body runs exactly once here, because the count is one.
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
        // Only the count was needed, so the cursor is closed before the listeners are attached.
        c1.close();
        // Spinner listener. It also receives the selection made when Spinadap_client sets the
        // adapter, and that first callback handles the client passed from the add screen.
        spin_client.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // A checked set from another client no longer applies, so the delete button is
                // hidden on every change.
                btn_delete.setVisibility(View.GONE);
                strclient = parent.getItemAtPosition(position).toString();
                ((TextView) parent.getChildAt(0))
                        .setTextColor(Color.parseColor("#136ae4"));

                // First callback after opening from the add screen. The flag is cleared so this
                // branch runs only once, and the spinner moves to the passed client; the callback
                // for that new position then loads its data through the branch below.
                if (frmaddmilk != null) {
                    frmaddmilk = null;
                    c2 = milkdb.rawQuery("select * from sel_client where id='" + singleclientid + "'", null);
                    if (c2.getCount() != 0) {
                        c2.moveToFirst();
                        singleclientname = c2.getString(c2.getColumnIndexOrThrow("name"));
                    }
                    strclient = singleclientname;
                    // ctype.indexOf turns the client name back into its spinner position.
                    spin_client.setSelection(ctype.indexOf(singleclientname));
                } else {
                    // The first fixed entry of ctype, added at index 0 by Spinadap_client, selects
                    // no client, so nothing is loaded for it.
                    if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {
                        // The second fixed entry covers every client, so years and months come
                        // from the whole table through get_yearall and get_monthall.
                        if (strclient.equals("அனைத்தும்")) {
                            // This local cursor hides the field c2 and serves only the check for
                            // whether any entry exists.
                            final Cursor c2 = milkdb.rawQuery("select * from sel_addmilk", null);
                            if (c2.getCount() != 0) {
                                get_yearall();
                                get_monthall();
                                lin_spin.setVisibility(View.VISIBLE);
                            }else {
                                // No entries: the container of the current view mode is hidden and
                                // the empty card shown.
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
                            // Any other position is a real client. cid.get(position) gives its id,
                            // because cid was filled in step with ctype.
                            final Cursor c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + String.valueOf(cid.get(position)) + "' ", null);
                            if (c2.getCount() != 0) {
                                // selectedclientid is set before get_year and get_month, because
                                // both filter by it.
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

        // Select-all for list mode. Checking rebuilds alst_checkid from scratch with every id, so
        // ids already checked one at a time are not held twice.
        cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cb_all.isChecked()) {
                    alst_checkid.clear();
                    // A new array sized to the current list; each flag is set true and applied to
                    // the list, and getView reads these flags when rows are redrawn.
                    checkBoxState = new boolean[alst_id.size()];
                    for (int i = 0; i < alst_id.size(); i++) {
                        checkBoxState[i] = true;
                        listview_viewmilk.setItemChecked(i, checkBoxState[i]);
                        alst_checkid.add(alst_id.get(i));
                        viewmilklistadapter.notifyDataSetChanged();
                        btn_delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Setting uncheckedByCode to non-zero makes the next uncheck skip clearing the rows.
                    // Resetting it here means only one uncheck is skipped.
                    if (uncheckedByCode == 0) {
                        // Unchecked by the user: every flag is cleared and each listed id removed
                        // from alst_checkid. alst_id.get(i) is an Integer, so remove treats it as
                        // a value, not an index.
                        checkBoxState = new boolean[alst_id.size()];
                        for (int i = 0; i < alst_id.size(); i++) {
                            checkBoxState[i] = false;
                            listview_viewmilk.setItemChecked(i, checkBoxState[i]);
                            alst_checkid.remove(alst_id.get(i));
                            viewmilklistadapter.notifyDataSetChanged();
                            btn_delete.setVisibility(View.GONE);
                        }
                    } else {
                        uncheckedByCode = 0;
                    }
                }
            }
        });

        // Hides the add button while the list is scrolled up, and shows it again on a scroll down
        // or when scrolling stops.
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

        // Same add button behaviour for the scroll view that holds the table mode.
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

        // Sort menu. It opens only when some entries exist and a real client or the all-clients
        // entry is selected; otherwise a toast is shown.
        img_sort.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the count of clients with entries is needed, so the cursor is closed at
                // once.
                final Cursor cid = milkdb.rawQuery("select distinct cid from sel_addmilk", null);
                final int cidCount = cid.getCount();
                cid.close();
                if (cidCount != 0) {
                    if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {

                        final IconizedMenu popup = new IconizedMenu(Selviewmilk.this, v);
                        //Inflating the Popup using xml file
                        Menu menu = popup.getMenu();
                        getMenuInflater().inflate(R.menu.nwsortmenu, menu);

                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                int itemId = item.getItemId();
                                // Each item stores a sort code that every row query reads: 0
                                // newest date first, 1 oldest first, 2 and 3 quantity descending
                                // and ascending, 4 and 5 amount descending and ascending.
                                // sortcondition then redraws with it.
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

    /**
     * Runs each time the screen comes to the front, so a currency changed elsewhere shows after
     * returning here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Main_milk.load_addFromMain(Selviewmilk.this, add);
        // Reads the currency stored under ctype. Example: a stored currency X makes amounts read X
        // followed by two spaces and the value, and the amount header end in (X) and a space.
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
     * Binds the views of activity_selviewmilk, creates the empty row lists and makes the activity
     * the click handler for back, add and view mode. The lists must exist before setlist, the
     * adapter or cb_all's listener use them.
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

    /**
     * Handles back, add and view-mode clicks, the three views initilize registered.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        // The transition call comes after finish, so the slide-down animation plays for this
        // close.
        if (id == R.id.img_backarrow) {
            finish();
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);

        }
        else if (id == R.id.btn_add) {


            // Three checks in order: any client, any milk price row, any active client with
            // actinact 1. The first that fails opens a dialog2 alert whose OK leads to the screen
            // that can supply the missing data.
            Cursor c = milkdb.rawQuery("select * from sel_client",null);
            Cursor c1 = milkdb.rawQuery("select * from sel_setmilkprice",null);
            Cursor c2 = milkdb.rawQuery("select * from sel_client where actinact='1'",null);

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
                // All checks passed: this screen finishes and the add screen opens in its place.
                Intent i = new Intent(Selviewmilk.this, selleraddmilk.class);
                finish();
                startActivity(i);
                overridePendingTransition(R.anim.dslide, R.anim.dslide1);
            }
            // Closed after the whole branch chain, so every path closes all three cursors.
            c.close();
            c1.close();
            c2.close();
        }
        else if (id == R.id.img_viewmode) {

            // Opens the table or list menu next to the tapped icon.
            viewmodes(v);

        }

    }

    /**
     * Redraws the current month after the sort code changed. viewmode picks the table builder or
     * setlist, and strclient picks the all-clients or single-client table.
     */
    public void sortcondition() {
        btn_delete.setVisibility(View.GONE);

        // With no client selected, every data container is hidden and the empty card shown.
        if (strclient.equals("பயனாளரை தேர்வு செய்க")) {

            lin.setVisibility(View.GONE);
            rel_totquan.setVisibility(View.GONE);
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);


        } else {
            if(strclient.equals("அனைத்தும்")){


                if (sp.getInt(Selviewmilk.this, "viewmode") == 0) {
                    lintab.setVisibility(View.VISIBLE);
                    lin.setVisibility(View.GONE);
                    card_view1.setVisibility(View.GONE);
                    rel_totquan.setVisibility(View.GONE);
                    // Table of every client for str_m and str_y, in the new order.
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
                    // Table of selectedclientid for str_m and str_y, in the new order.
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
     * Fills spin_month with the months that have entries for selectedclientid in any year,
     * preselects one and attaches the listener that redraws on each change. spin_year must already
     * hold a year, so get_year has to run before this method.
     */
    public void get_month() {
        month.clear();
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added below before the comparison.
        int cur_month = cal.get(cal.MONTH);
        Cursor c1 = null;

        // STRFTIME('%m') yields two-digit month text, and the ascending order lists the spinner in
        // calendar order.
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
            // Example: Calendar.MONTH 3 becomes 4 here and 04 below, the same form the query
            // returns.
            cur_month = cur_month + 1;
            // two-digit month, as STRFTIME('%m') returns it
            String str_currmonth;
            if (cur_month < 10) {
                str_currmonth = "0" + cur_month;
            } else {
                str_currmonth = cur_month + "";
            }
            // Reads the year that get_year has just selected.
            String sp_year = spin_year.getSelectedItem() + "";

            // Months of the selected year only; the pattern year% matches every date that starts
            // with that year.
            c1 = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk where cid='"+selectedclientid+"' and date like  '" + sp_year + "%' order by month asc", null);
            m_change.clear();

            if (c1.getCount() != 0) {
                for (int i = 0; i < c1.getCount(); i++) {
                    c1.moveToPosition(i);
                    m_change.add(c1.getString(0));
                }
            }
            // The current month is preselected if the selected year has entries in it; otherwise
            // the latest month of that year is. month_adapter covers all years, so the position is
            // looked up by value.
            if (m_change.contains(str_currmonth)) {
                spin_month.setSelection(month_adapter.getPosition(str_currmonth));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(str_currmonth)) + "";

            } else {
                spin_month.setSelection(month_adapter.getPosition(m_change.get(m_change.size() - 1)));
                str_m = spin_month.getItemAtPosition(month_adapter.getPosition(m_change.get(m_change.size() - 1))) + "";
            }
            // Any later month choice redraws the view of the current mode for the new month and
            // the year in str_y.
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
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);

            Intent refresh = new Intent(Selviewmilk.this, Selviewmilk.class);
            finish();
            startActivity(refresh);

        }
    }

    /**
     * Fills spin_year with the years that have entries for selectedclientid in ascending order,
     * selects the current year if it has entries or else the latest, and attaches the listener
     * that redraws on each change.
     */
    public void get_year() {
        year.clear();
        Calendar cal = Calendar.getInstance();
        int cur_year = cal.get(cal.YEAR);
        Cursor c1 = null;

        // STRFTIME('%Y') gives the four-digit year of each stored date.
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
            // The current year is matched as text, because the list holds the query's strings.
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
                    // The month in str_m is kept. A year without entries in that month therefore
                    // finds no rows and shows the empty card.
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
     * Same as get_month but over every client's entries. It backs the all-clients entry, and its
     * listener redraws with get_valuesall or setlist.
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
            String sp_year = spin_year.getSelectedItem() + "";

            // Months in the selected year across all clients, used only to choose the month to
            // preselect.
            c1 = milkdb.rawQuery("select distinct STRFTIME('%m',date) as month from sel_addmilk where date like  '" + sp_year + "%' order by month asc", null);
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

            // No entries remain for anyone: this screen restarts so onCreate shows its empty
            // layout.
            Intent refresh = new Intent(Selviewmilk.this, Selviewmilk.class);
            finish();
            startActivity(refresh);

        }
    }

    /**
     * Same as get_year over every client's entries; its listener redraws with get_valuesall or
     * setlist.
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
	 * Rebuilds list mode for the month in str_y and str_m. It clears the parallel lists, refreshes
	 * the totals, runs the row query in the stored sort order and sets a new ViewmilkListAdapter
	 * on the list. Each list gets one value per row, so index i of every list describes the same
	 * entry.
	 */
	public void setlist(String selectedMonth, final String selectedYear) {
		btn_delete.setVisibility(View.GONE);
		alst_id.clear();
		alst_date.clear();
		alst_session.clear();
		alst_milktype.clear();
		alst_quat.clear();
		alst_amt.clear();
		alst_rmk.clear();
		alst_checkid.clear();
		// alst_id is already empty here, so if this unchecking reaches cb_all's listener its loops
		// do nothing.
		cb_all.setChecked(false);

		// Matches every day of the selected month (yyyy-MM-dd)
		date = str_y + "-" + str_m + "-__";

		// Totals come before the rows and fill txt_deinfo and txt_qun for the same pattern.
		if (strclient.equals("அனைத்தும்")) {
			settotalall();
		} else {
			seltotal();
		}

		// Sort code from the sort menu; any value other than 0 to 5 falls back to newest date
		// first.
		String sortid = sp.getString(Selviewmilk.this, "sort");

		if (strclient.equals("அனைத்தும்")) {
			if (sortid.equals("0")) {
				// The pattern is wrapped in %, and each underscore matches one character. Example:
				// year Y and month 04 give Y-04-__, which matches any day of that month.
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date + "%' order by date desc", null);
			} else if (sortid.equals("1")) {
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date + "%' order by date asc", null);
			} else if (sortid.equals("2")) {
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date
										+ "%' order by quantity desc", null);
			} else if (sortid.equals("3")) {
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date
										+ "%' order by quantity asc", null);
			} else if (sortid.equals("4")) {
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date + "%' order by amount desc", null);
			} else if (sortid.equals("5")) {
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date + "%' order by amount asc", null);
			} else {
				c2 = milkdb
						.rawQuery(
								"select * from sel_addmilk where date  like '%"
										+ date + "%' order by date desc", null);
			}
		} else {
			// Per-client variant: the same six orders, limited to selectedclientid.
			if (sortid.equals("0")) {
				c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"
						+ selectedclientid + "' and date  like '%" + date
						+ "%' order by date desc", null);
			} else if (sortid.equals("1")) {
				c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"
						+ selectedclientid + "' and date  like '%" + date
						+ "%' order by date asc", null);
			} else if (sortid.equals("2")) {
				c2 = milkdb
						.rawQuery("select * from sel_addmilk where cid='"
								+ selectedclientid + "' and date  like '%"
								+ date + "%' order by quantity desc", null);
			} else if (sortid.equals("3")) {
				c2 = milkdb
						.rawQuery("select * from sel_addmilk where cid='"
								+ selectedclientid + "' and date  like '%"
								+ date + "%' order by quantity asc", null);
			} else if (sortid.equals("4")) {
				c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"
						+ selectedclientid + "' and date  like '%" + date
						+ "%' order by amount desc", null);
			} else if (sortid.equals("5")) {
				c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"
						+ selectedclientid + "' and date  like '%" + date
						+ "%' order by amount asc", null);
			} else {
				c2 = milkdb.rawQuery("select * from sel_addmilk where cid='"
						+ selectedclientid + "' and date  like '%" + date
						+ "%' order by date desc", null);
			}
		}

		// With no matching rows the lists stay empty and the old adapter is left on the list view.
		if (c2.getCount() != 0) {

			for (int i = 0; i < c2.getCount(); i++) {
				c2.moveToPosition(i);

				alst_id.add(c2.getInt(c2
						.getColumnIndexOrThrow("id")));
				int item = c2.getInt(c2
						.getColumnIndexOrThrow("id"));
				String strdate = c2.getString(c2
						.getColumnIndexOrThrow("date"));
				// Stored as yyyy-MM-dd, shown as dd-MM-yyyy
				String[] seperated = strdate.split("\\-");
				strdate = seperated[2] + "-" + seperated[1] + "-"
						+ seperated[0];
				alst_date.add(strdate);
				alst_session
						.add(c2.getString(c2
								.getColumnIndexOrThrow("session")));
				alst_milktype.add(c2.getString(c2
						.getColumnIndexOrThrow("milktype")));
				// Example: stored quantity 2.5 is kept as 2.5, and amount 100.0 becomes 100.
				String qty = format.format(c2.getDouble(c2
						.getColumnIndexOrThrow("quantity")));
				alst_quat.add(qty);
				String amt = format.format(c2.getDouble(c2
						.getColumnIndexOrThrow("amount")));
				alst_amt.add(amt);
				alst_rmk.add(c2.getString(c2
						.getColumnIndexOrThrow("remarks")));
			}
			// Flags are sized to the new row count before the adapter reads them in getView.
			checkBoxState = new boolean[alst_id.size()];
			viewmilklistadapter = new ViewmilkListAdapter(Selviewmilk.this,
					alst_id, alst_date, alst_session, alst_milktype, alst_quat,
					alst_amt, alst_rmk);
			listview_viewmilk.setAdapter(viewmilklistadapter);
			lin_main.setVisibility(View.VISIBLE);
			card_view1.setVisibility(View.GONE);
			rel_totquan.setVisibility(View.VISIBLE);
		} else {
			// Nothing for this month: the list container and totals are hidden and the empty card
			// shown.
			lin.setVisibility(View.GONE);
			card_view1.setVisibility(View.VISIBLE);
			rel_totquan.setVisibility(View.GONE);

		}
		listview_viewmilk.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
			        int position, long id) {
				// Row clicks do nothing
			}
		});
	}

    /**
     * Builds the table mode for one client. The header row goes into tablelayout1, and the data
     * rows and total row into tab. These are separate tables that share no column widths, so every
     * cell is measured and given the widest width among its column, its header and its total cell.
     * Each row tags its check box, edit icon and delete icon with the entry id, and each row check
     * box gets the row index as its view id.
     */
    public void get_values(String selectedMonth, String selectedYear) {

        btn_delete.setVisibility(View.GONE);

        // Both tables are emptied and c_id cleared, so a rebuild begins with nothing checked.
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        c_id.clear();
        // Each pair holds the current row's width and the widest width seen so far for one column.
        int max_cq = 0, max_cq2 = 0;
        int max_cd = 0, max_cd2 = 0;
        int max_cm = 0, max_cm2 = 0;
        int max_qty = 0, max_qty2 = 0;
        int max_amt = 0, max_amt2 = 0;
        int max_sess = 0, max_sess2 = 0;
        int max_remarks = 0, max_remarks2 = 0;


        TableRow tableRow1, tableRow2;
        tableRow1 = new TableRow(Selviewmilk.this);
        tableRow2 = new TableRow(Selviewmilk.this);

        checkbox1 = new CheckBox(Selviewmilk.this);
        TextView slnohead = new TextView(Selviewmilk.this);
        TextView datehead = new TextView(Selviewmilk.this);
        TextView sessionhead = new TextView(Selviewmilk.this);
        TextView milktypehead = new TextView(Selviewmilk.this);
        TextView amounthead = new TextView(Selviewmilk.this);
        TextView quanthead = new TextView(Selviewmilk.this);
        TextView remarkshead = new TextView(Selviewmilk.this);
        TextView edithead = new TextView(Selviewmilk.this);
        TextView deletehead = new TextView(Selviewmilk.this);

        TextView blank1 = new TextView(Selviewmilk.this);
        TextView totalhead2 = new TextView(Selviewmilk.this);
        TextView session2 = new TextView(Selviewmilk.this);
        TextView milktypetot = new TextView(Selviewmilk.this);
        TextView totallabel = new TextView(Selviewmilk.this);
        TextView totquan = new TextView(Selviewmilk.this);
        TextView totamt = new TextView(Selviewmilk.this);


        checkbox1.setPadding(5, 5, 5, 5);
        slnohead.setPadding(5, 5, 5, 5);
        datehead.setPadding(10, 10, 10, 10);
        sessionhead.setPadding(10, 10, 10, 10);
        milktypehead.setPadding(10, 10, 10, 10);
        quanthead.setPadding(10, 10, 10, 10);
        amounthead.setPadding(10, 10, 10, 10);
        remarkshead.setPadding(10, 10, 10, 10);
        edithead.setPadding(10, 10, 10, 10);
        deletehead.setPadding(10, 10, 10, 10);

        blank1.setPadding(10, 10, 10, 10);
        totalhead2.setPadding(10, 10, 10, 10);
        session2.setPadding(10, 10, 10, 10);
        milktypetot.setPadding(10, 10, 10, 10);
        totallabel.setPadding(10, 10, 10, 10);
        totquan.setPadding(10, 10, 10, 10);
        totamt.setPadding(10, 10, 10, 10);

        totquan.setGravity(Gravity.RIGHT);
        totamt.setGravity(Gravity.RIGHT);

        // The pattern has to be set before seltotal, which sums over it, and before the row query.
        date = str_y + "-" + str_m + "-__";
        seltotal();
        slnohead.setText( " வ.எண்.");
        datehead.setText("தேதி");
        sessionhead.setText("நேரம்");
        milktypehead.setText("பால் வகை");
        quanthead.setText("அளவு" + Litre);
        amounthead.setText("\u0ba4\u0bc6\u0bbe\u0b95\u0bc8" + curencytab);
        remarkshead.setText("குறிப்புகள்");
        edithead.setText("மாற்ற");
        deletehead.setText("நீக்க");

        blank1.setText(" ");
        totalhead2.setText(" ");
        session2.setText("");
        milktypetot.setText("");

        totallabel.setText("மொத்தம் :");
        // The total row shows the values seltotal has just computed.
        totquan.setText(Total1 + Litre);
        totamt.setText(currency + Total);

        slnohead.setTextColor(Color.parseColor("#ffffff"));
        datehead.setTextColor(Color.parseColor("#ffffff"));
        sessionhead.setTextColor(Color.parseColor("#ffffff"));
        milktypehead.setTextColor(Color.parseColor("#ffffff"));
        quanthead.setTextColor(Color.parseColor("#ffffff"));
        amounthead.setTextColor(Color.parseColor("#ffffff"));
        remarkshead.setTextColor(Color.parseColor("#ffffff"));
        edithead.setTextColor(Color.parseColor("#ffffff"));
        deletehead.setTextColor(Color.parseColor("#ffffff"));

        totallabel.setTextColor(Color.parseColor("#740995"));
        totquan.setTextColor(Color.parseColor("#004d38"));
        totamt.setTextColor(Color.parseColor("#ff0080"));

        slnohead.setTypeface(null, Typeface.BOLD);
        datehead.setTypeface(null, Typeface.BOLD);
        sessionhead.setTypeface(null, Typeface.BOLD);
        milktypehead.setTypeface(null, Typeface.BOLD);
        amounthead.setTypeface(null, Typeface.BOLD);
        quanthead.setTypeface(null, Typeface.BOLD);
        remarkshead.setTypeface(null, Typeface.BOLD);
        edithead.setTypeface(null, Typeface.BOLD);
        deletehead.setTypeface(null, Typeface.BOLD);
        totallabel.setTypeface(null, Typeface.BOLD);
        totallabel.setTextSize(16);
        totquan.setTypeface(null, Typeface.BOLD);
        totquan.setTextSize(16);
        totamt.setTypeface(null, Typeface.BOLD);
        totamt.setTextSize(16);

        amounthead.setGravity(Gravity.RIGHT);
        quanthead.setGravity(Gravity.RIGHT);
        tableRow1.addView(checkbox1);
        tableRow1.addView(slnohead);
        tableRow1.addView(datehead);
        tableRow1.addView(sessionhead);
        tableRow1.addView(milktypehead);
        tableRow1.addView(quanthead);
        tableRow1.addView(amounthead);
        tableRow1.addView(remarkshead);
        tableRow1.addView(edithead);
        tableRow1.addView(deletehead);

        tableRow1.setBackgroundColor(Color.parseColor("#f2752d"));

        tableRow2.addView(blank1);
        tableRow2.addView(totalhead2);
        tableRow2.addView(session2);
        tableRow2.addView(milktypetot);
        tableRow2.addView(totallabel);
        tableRow2.addView(totquan);
        tableRow2.addView(totamt);

        // Only the header goes into tablelayout1; the total row is added to tab after all data
        // rows.
        tablelayout1.addView(tableRow1);

        // measure(0, 0) asks for the natural size with no limit, which gives each cell's own
        // width.
        totalhead2.measure(0, 0);
        session2.measure(0, 0);
        milktypetot.measure(0, 0);
        totallabel.measure(0, 0);
        totquan.measure(0, 0);
        totamt.measure(0, 0);

        // The total row starts with blank1 under the check box column. That pairs fSno with the
        // serial number column, fMilkType (the total label) with milk type, fQuantity with
        // quantity, and fAmount with amount.
        int fSno = totalhead2.getMeasuredWidth();
        int fDate = session2.getMeasuredWidth();
        int fSession = milktypetot.getMeasuredWidth();
        int fMilkType = totallabel.getMeasuredWidth();
        int fQuantity = totquan.getMeasuredWidth();
        int fAmount = totamt.getMeasuredWidth();

        // Same sort codes as the list mode, for this client and month only.
        String sort = sp.getString(Selviewmilk.this, "sort");
        Cursor cur;
        if (sort.equals("0")) {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by date desc", null);
        } else if (sort.equals("1")) {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by date asc", null);
        } else if (sort.equals("2")) {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by quantity desc", null);
        } else if (sort.equals("3")) {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by quantity asc", null);
        } else if (sort.equals("4")) {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by amount desc", null);
        } else if (sort.equals("5")) {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by amount asc", null);
        } else {
            cur = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + (date) + "%' order by date desc", null);
        }


        if (cur.getCount() != 0) {
            // Kept for the select-all listener, which needs the row count when it runs later.
            final Cursor finalCur = cur;
            for (int i = 0; i < cur.getCount(); i++) {
                cur.moveToPosition(i);
                TableRow tableRow;
                tableRow = new TableRow(Selviewmilk.this);

                checkbox2 = new CheckBox(Selviewmilk.this);
                TextView sln = new TextView(Selviewmilk.this);
                TextView dat = new TextView(Selviewmilk.this);
                TextView sess = new TextView(Selviewmilk.this);
                TextView mtype = new TextView(Selviewmilk.this);
                TextView cqty = new TextView(Selviewmilk.this);
                TextView camt = new TextView(Selviewmilk.this);
                TextView rem = new TextView(Selviewmilk.this);
                RelativeLayout editrel = new RelativeLayout(Selviewmilk.this);
                RelativeLayout delrel = new RelativeLayout(Selviewmilk.this);
                update = new ImageView(Selviewmilk.this);
                img_del = new ImageView(Selviewmilk.this);

                // Alternate rows are shaded; even row indexes get the grey background.
                if (i % 2 == 0) {
                    tableRow.setBackgroundColor(Color.parseColor("#ececec"));
                } else {
                    tableRow.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                checkbox2.setPadding(5, 5, 5, 5);
                sln.setPadding(5, 5, 5, 5);
                dat.setPadding(10, 10, 10, 10);
                sess.setPadding(10, 10, 10, 10);
                mtype.setPadding(10, 10, 10, 10);
                cqty.setPadding(10, 10, 10, 10);
                camt.setPadding(10, 10, 10, 10);
                rem.setPadding(10, 10, 10, 10);
                editrel.setPadding(0, 0, 0, 0);
                delrel.setPadding(0, 0, 0, 0);
                cqty.setGravity(Gravity.RIGHT);
                camt.setGravity(Gravity.RIGHT);
                sln.setTextColor(Color.parseColor("#FF0000"));
                dat.setTextColor(Color.parseColor("#116212"));
                sess.setTextColor(Color.parseColor("#F204C6"));
                mtype.setTextColor(Color.parseColor("#740995"));
                cqty.setTextColor(Color.parseColor("#004d38"));
                camt.setTextColor(Color.parseColor("#ff0080"));
                rem.setTextColor(Color.parseColor("#F9760A"));
                int id = cur.getInt(cur.getColumnIndexOrThrow("id"));
                id_2 = id;
                // The row index becomes the view id so the select-all listener can find row i's
                // box with findViewById(i). The entry id goes into the tag, for c_id.
                checkbox2.setId(i);
                checkbox2.setTag(id);
                tableRow.setTag(id + "");
                update.setTag(id + "");
                img_del.setTag(id + "");
                sln.setText((i + 1) + "");
                String date_get = cur.getString(cur.getColumnIndexOrThrow("date"));

                // Stored dates are yyyy-MM-dd and are shown as dd-MM-yyyy.
                String[] separate = date_get.split("\\-");
                str_day = separate[2];
                str_month = separate[1];
                str_year = separate[0];
                dat.setText(str_day + "-" + str_month + "-" + str_year);

                sess.setText(cur.getString(cur.getColumnIndexOrThrow("session")));
                mtype.setText(cur.getString(cur.getColumnIndexOrThrow("milktype")));
                cqty.setText(format.format(cur.getDouble(cur.getColumnIndexOrThrow("quantity"))));
                camt.setText(format.format(cur.getDouble(cur.getColumnIndexOrThrow("amount"))));
                rem.setText(cur.getString(cur.getColumnIndexOrThrow("remarks")));

                update.setBackgroundResource(R.drawable.ic_editpen);
                update.setScaleType(ImageView.ScaleType.FIT_CENTER);
                img_del.setBackgroundResource(R.drawable.ic_action_delete);
                img_del.setScaleType(ImageView.ScaleType.FIT_CENTER);

                tableRow.addView(checkbox2);
                tableRow.addView(sln);
                tableRow.addView(dat);
                tableRow.addView(sess);
                tableRow.addView(mtype);
                tableRow.addView(cqty);
                tableRow.addView(camt);
                tableRow.addView(rem);
                tableRow.addView(editrel);
                tableRow.addView(delrel);

                sln.measure(0, 0);
                dat.measure(0, 0);
                sess.measure(0, 0);
                mtype.measure(0, 0);
                cqty.measure(0, 0);
                camt.measure(0, 0);
                rem.measure(0, 0);

                // Widths of this row's cells, compared below with the widest seen so far.
                max_cq = sln.getMeasuredWidth();
                max_cd = dat.getMeasuredWidth();
                max_sess = sess.getMeasuredWidth();
                max_cm = mtype.getMeasuredWidth();
                max_qty = cqty.getMeasuredWidth();
                max_amt = camt.getMeasuredWidth();
                max_remarks = rem.getMeasuredWidth();

                // keep the widest cell seen so far in each column
                if (max_cq > max_cq2) {
                    max_cq2 = max_cq;
                }
                if (max_cd > max_cd2) {
                    max_cd2 = max_cd;
                }
                if (max_sess > max_sess2) {
                    max_sess2 = max_sess;
                }
                if (max_cm > max_cm2) {
                    max_cm2 = max_cm;
                }
                if (max_qty > max_qty2) {
                    max_qty2 = max_qty;
                }
                if (max_amt > max_amt2) {
                    max_amt2 = max_amt;
                }
                if (max_remarks > max_remarks2) {
                    max_remarks2 = max_remarks;
                }

                // The header is remeasured on every row. Its text does not change, so each pass
                // gives the same widths.
                slnohead.measure(0, 0);
                datehead.measure(0, 0);
                sessionhead.measure(0, 0);
                milktypehead.measure(0, 0);
                amounthead.measure(0, 0);
                remarkshead.measure(0, 0);
                edithead.measure(0, 0);
                deletehead.measure(0, 0);

                int hSno = slnohead.getMeasuredWidth();
                int hDate = datehead.getMeasuredWidth();
                int hSession = sessionhead.getMeasuredWidth();
                int hMilkType = milktypehead.getMeasuredWidth();
                int hQuantity = quanthead.getMeasuredWidth();
                int hAmount = amounthead.getMeasuredWidth();
                int hRemarks = remarkshead.getMeasuredWidth();
                int hEdit = edithead.getMeasuredWidth();
                int hDelete = deletehead.getMeasuredWidth();


                // size each cell to the widest of row cells, header and total row
                if (max_cq2 > hSno && max_cq2 > fSno) {
                    sln.setWidth(max_cq2);
                } else if (hSno > max_cq2 && hSno > fSno) {
                    sln.setWidth(hSno);
                } else if (fSno > max_cq2 && fSno > hSno) {
                    sln.setWidth(fSno);
                }
                // Same three-way choice for the date column. Only a strictly largest width is
                // applied; if two widths tie for largest, no branch runs and the cell keeps its
                // measured width.
                if (max_cd2 > hDate && max_cd2 > fDate) {
                    dat.setWidth(max_cd2);
                } else if (hDate > max_cd2 && hDate > fDate) {
                    dat.setWidth(hDate);
                } else if (fDate > max_cd2 && fDate > hDate) {
                    dat.setWidth(fDate);
                }
                if (max_sess2 > hSession && max_sess2 > fSession) {
                    sess.setWidth(max_sess2);
                } else if (hSession > max_sess2 && hSession > fSession) {
                    sess.setWidth(hSession);
                } else if (fSession > max_sess2 && fSession > hSession) {
                    sess.setWidth(fSession);
                }
                if (max_cm2 > hMilkType && max_cm2 > fMilkType) {
                    mtype.setWidth(max_cm2);
                } else if (hMilkType > max_cm2 && hMilkType > fMilkType) {
                    mtype.setWidth(hMilkType);
                } else if (fMilkType > max_cm2 && fMilkType > hMilkType) {
                    mtype.setWidth(fMilkType);
                }
                if (max_qty2 > hQuantity && max_qty2 > fQuantity) {
                    cqty.setWidth(max_qty2);
                } else if (hQuantity > max_qty2 && hQuantity > fQuantity) {
                    cqty.setWidth(hAmount);
                } else if (fQuantity > max_qty2 && fQuantity > hQuantity) {
                    cqty.setWidth(fQuantity);
                }
                if (max_amt2 > hAmount && max_amt2 > fAmount) {
                    camt.setWidth(max_amt2);
                } else if (hAmount > max_amt2 && hAmount > fAmount) {
                    camt.setWidth(hAmount);
                } else if (fAmount > max_amt2 && fAmount > hAmount) {
                    camt.setWidth(fAmount);
                }

                // The total row has no remarks cell, so only the data and header widths are
                // compared.
                if (max_remarks2 > hRemarks) {
                    rem.setWidth(max_remarks2);
                } else {
                    rem.setWidth(hRemarks);
                }

                // One set of params centres both icons inside their holders.
                RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                buttonLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                update.setLayoutParams(buttonLayoutParams);
                img_del.setLayoutParams(buttonLayoutParams);

                // The edit and delete holders take the header widths, so the icons sit under their
                // headers.
                editrel.setLayoutParams(new TableRow.LayoutParams(hEdit, TableRow.LayoutParams.MATCH_PARENT));
                editrel.setGravity(Gravity.CENTER);
                editrel.addView(update);

                delrel.setLayoutParams(new TableRow.LayoutParams(hDelete, TableRow.LayoutParams.MATCH_PARENT));
                delrel.setGravity(Gravity.CENTER);
                delrel.addView(img_del);

                tab.addView(tableRow);

                // Select-all for table mode, set again on every row. Each setting replaces the
                // previous one and all of them read the same cursor, so the result is the same.
                // Checking ticks row boxes 0 to count-1 by id, and their own listeners fill c_id.
                checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            for (int i = 0; i < finalCur.getCount(); i++) {
                                finalCur.moveToPosition(i);
                                checkbox2 = (CheckBox) findViewById(i);
                                checkbox2.setChecked(true);
                                btn_delete.setVisibility(View.VISIBLE);


                            }
                        } else {
                            // uncheckedByCode is 1 only when a single row box cleared select-all, and then the
                            // other rows keep their state and uncheckedByCode goes back to 0. Otherwise the user
                            // cleared select-all, and every row box is unchecked.
                            if (uncheckedByCode == 0) {
                                for (int i = 0; i < finalCur.getCount(); i++) {
                                    finalCur.moveToPosition(i);
                                    checkbox2 = (CheckBox) findViewById(i);
                                    checkbox2.setChecked(false);
                                    btn_delete.setVisibility(View.GONE);
                                }
                            } else {
                                uncheckedByCode = 0;
                            }
                        }
                    }
                });

                // Adds or removes this entry's id in c_id and shows the delete button while
                // anything stays checked.
                checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            int pos = Integer.parseInt(buttonView.getTag().toString());
                            c_id.add(pos);
                            btn_delete.setVisibility(View.VISIBLE);

                            // Example: with 3 rows, the third tick makes c_id hold 3 ids and
                            // checks the header box. Its listener sets every row box checked
                            // again, and setChecked on a box already checked fires no change, so
                            // c_id keeps 3 ids.
                            if (c_id.size() == finalCur.getCount()) {
                                btn_delete.setVisibility(View.VISIBLE);
                                checkbox1.setChecked(true);
                            }
                        } else {
                            // Unchecking select-all below fires its listener. Setting uncheckedByCode to 1 tells
                            // that listener the change came from one row, so it leaves the other
                            // rows checked and resets uncheckedByCode itself.
                            if (checkbox1.isChecked()) {
                                uncheckedByCode = 1;
                                checkbox1.setChecked(false);
                            } else {
                                uncheckedByCode = 0;
                            }
                            int pos = Integer.parseInt(buttonView.getTag().toString());
                            // indexOf returns a position, so this remove works by index within
                            // c_id.
                            c_id.remove(c_id.indexOf(pos));
                            if (c_id.size() >= 1) {
                                btn_delete.setVisibility(View.VISIBLE);
                            } else {
                                btn_delete.setVisibility(View.GONE);
                            }
                        }
                    }
                });

                // Deletes every id in c_id after confirmation. Both branches of the remaining-row
                // check rebuild the year and month spinners, and the table is then redrawn with
                // str_m and str_y as they now stand.
                btn_delete.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Selviewmilk.this);
                        builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                for (int k = 0; k < c_id.size(); k++) {
                                    milkdb.execSQL("delete from sel_addmilk where id='" + c_id.get(k) + "'");
                                }

                                Cursor remainingRows = milkdb.rawQuery("select * from sel_addmilk", null);
                                if (remainingRows.getCount() != 0) {
                                    get_year();
                                    get_month();
                                }
                                if (remainingRows.getCount() == 0) {
                                    get_year();
                                    get_month();
                                }
                                btn_delete.setVisibility(View.GONE);
                                get_values(str_m, str_y);

                            }
                        });
                        builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        builder.create();
                        builder.show();
                    }
                });

                // Deletes the one entry named by the id in the icon's tag, after confirmation.
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Selviewmilk.this);
                        builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                milkdb.execSQL("delete from sel_addmilk where id='" + view.getTag().toString() + "'");

                                // Checks whether this client still has entries. If none remain,
                                // get_month finds no months and restarts this screen.
                                Cursor clientRowsLeft = milkdb.rawQuery("select * from sel_addmilk where cid = '" + selectedclientid + "'", null);
                                dialog.dismiss();
                                if (clientRowsLeft.getCount() != 0) {
                                    get_year();
                                    get_month();
                                }
                                if (clientRowsLeft.getCount() == 0) {

                                    get_month();
                                }
                                Toast toast = Toast.makeText(Selviewmilk.this, " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது",
                                        Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                btn_delete.setVisibility(View.GONE);
                                get_values(str_m, str_y);

                            }
                        });
                        builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        builder.create();
                        builder.show();
                    }
                });
                // The tag holds the entry id, which the activity's editaddedmilkdia loads.
                update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int del = Integer.parseInt(String.valueOf(view.getTag()));
                        editaddedmilkdia(del);
                    }
                });


            }
            // The total row goes after all data rows in tab, so it lines up with them in that
            // table.
            tab.addView(tableRow2);
            slnohead.measure(0, 0);
            datehead.measure(0, 0);
            sessionhead.measure(0, 0);
            milktypehead.measure(0, 0);
            quanthead.measure(0, 0);
            amounthead.measure(0, 0);
            int hSno = slnohead.getMeasuredWidth();
            int hDate = datehead.getMeasuredWidth();
            int hSession = sessionhead.getMeasuredWidth();
            int hMilkType = milktypehead.getMeasuredWidth();
            int hQuantity = quanthead.getMeasuredWidth();
            int hAmount = amounthead.getMeasuredWidth();
            int hRemarks = remarkshead.getMeasuredWidth();


            blank1.measure(0, 0);
            totalhead2.measure(0, 0);
            session2.measure(0, 0);
            milktypetot.measure(0, 0);
            totallabel.measure(0, 0);
            totquan.measure(0, 0);
            totamt.measure(0, 0);

            int fSnoAfter = totalhead2.getMeasuredWidth();
            int fDateAfter = session2.getMeasuredWidth();
            int fSessionAfter = milktypetot.getMeasuredWidth();
            int fMilkTypeAfter = totallabel.getMeasuredWidth();
            int fQuantityAfter = totquan.getMeasuredWidth();
            int fAmountAfter = totamt.getMeasuredWidth();

            // align header and total row with the widest column content
            if (max_cq2 > hSno) {
                slnohead.setWidth(max_cq2);
                totalhead2.setWidth(max_cq2);
            } else {
                slnohead.setWidth(hSno);
                totalhead2.setWidth(hSno);
            }

            // A column's header cell and its total cell take the same width, so the header table
            // and tab line up over the data.
            if (max_cd2 > hDate && max_cd2 > fDateAfter) {
                datehead.setWidth(max_cd2);
                session2.setWidth(max_cd2);
            } else if (hDate > max_cd2 && hDate > fDateAfter) {
                datehead.setWidth(hDate);
                session2.setWidth(hDate);
            } else if (fDateAfter > max_cd2 && fDateAfter > hDate) {
                datehead.setWidth(fDateAfter);
                session2.setWidth(fDateAfter);
            }

            if (max_sess2 > hSession && max_sess2 > fSessionAfter) {
                sessionhead.setWidth(max_sess2);
                milktypetot.setWidth(max_sess2);
            } else if (hSession > max_sess2 && hSession > fSessionAfter) {
                sessionhead.setWidth(hSession);
                milktypetot.setWidth(hSession);
            } else if (fSessionAfter > max_sess2 && fSessionAfter > hSession) {
                sessionhead.setWidth(fSessionAfter);
                milktypetot.setWidth(fSessionAfter);
            }

            if (max_cm2 > hMilkType && max_cm2 > fMilkTypeAfter) {
                milktypehead.setWidth(max_cm2);
                totallabel.setWidth(max_cm2);
            } else if (hMilkType > max_cm2 && hMilkType > fMilkTypeAfter) {
                milktypehead.setWidth(hMilkType);
                totallabel.setWidth(hMilkType);
            } else if (fMilkTypeAfter > max_cm2 && fMilkTypeAfter > hMilkType) {
                milktypehead.setWidth(fMilkTypeAfter);
                totallabel.setWidth(fMilkTypeAfter);
            }

            if (max_qty2 > hQuantity && max_qty2 > fQuantityAfter) {
                quanthead.setWidth(max_qty2);
                totquan.setWidth(max_qty2);
            } else if (hQuantity > max_qty2 && hQuantity > fQuantityAfter) {
                quanthead.setWidth(hQuantity);
                totquan.setWidth(hQuantity);
            } else if (fQuantityAfter > max_qty2 && fQuantityAfter > hQuantity) {
                quanthead.setWidth(fQuantityAfter);
                totquan.setWidth(fQuantityAfter);
            }

            if (max_amt2 > hAmount && max_amt2 > fAmountAfter) {
                amounthead.setWidth(max_amt2);
                totamt.setWidth(max_amt2);
            } else if (hAmount > max_amt2 && hAmount > fAmountAfter) {
                amounthead.setWidth(hAmount);
                totamt.setWidth(hAmount);
            } else if (fAmountAfter > max_amt2 && fAmountAfter > hAmount) {
                amounthead.setWidth(fAmountAfter);
                totamt.setWidth(fAmountAfter);
            }

            // Remarks have no total cell; only the header is widened to match the data.
            if (max_remarks2 > hRemarks) {
                remarkshead.setWidth(max_remarks2);
            } else {
                remarkshead.setWidth(hRemarks);
            }


        } else {
            // No entries this month: the table is hidden and the empty card shown.
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            rel_totquan.setVisibility(View.GONE);
        }


    }

    /**
     * Table mode for all clients. It is the same build as get_values with a client name column,
     * filled by a name lookup per row, and with totals from settotalall. The total row begins with
     * one spacer per leading column, so the label mtxt falls under milk type and the two sums
     * under quantity and amount.
     */
    public void get_valuesall(String selectedMonth, String selectedYear) {
        btn_delete.setVisibility(View.GONE);
        tablelayout1.removeAllViews();
        tab.removeAllViews();
        // Both tables and c_id are reset, so every rebuild starts unchecked.
        c_id.clear();

        TableRow tableheading = new TableRow(Selviewmilk.this);
        final TableRow total_tr = new TableRow(Selviewmilk.this);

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

        // The pattern is needed by settotalall and by the row query below.
        date = str_y + "-" + str_m + "-__";


        settotalall();


        s_n_o.setText("வ.எண்.");

        s_n_p.setText("பயனாளர் பெயர்");

        s_n_d.setText("தேதி");

        s_n_ses.setText("நேரம்");

        s_mik.setText("பால் வகை");

        s_q.setText("அளவு" + Litre);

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
        qt_t.setText(Total1 + Litre);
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


        stxt.measure(0, 0);
        ptxt.measure(0, 0);
        dtext.measure(0, 0);
        sestxt.measure(0, 0);

        mtxt.measure(0, 0);
        qt_t.measure(0, 0);
        at_t.measure(0, 0);


        chktxt.getMeasuredWidth();
        // Total-row widths, measured once before the rows are drawn and compared with each row's
        // cells.
        int width_p_s_no = stxt.getMeasuredWidth();
        int width_p_s_p = ptxt.getMeasuredWidth();
        int width_p_sd = dtext.getMeasuredWidth();
        int width_p_sses = sestxt.getMeasuredWidth();

        int width_p_smt = mtxt.getMeasuredWidth();
        int width_p_sqt = qt_t.getMeasuredWidth();
        int width_p_sat = at_t.getMeasuredWidth();

        Cursor c1;
        // Same sort codes as everywhere else, over every client's rows for the month.
        String str = sp.getString(Selviewmilk.this, "sort");
        if (str.equals("0")) {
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


                // The entry id goes into the tags; the row index k becomes the check box id, so
                // select-all can find the box.
                id_2 = c1.getInt(c1.getColumnIndexOrThrow("id"));
                checkbox2.setId(k);
                checkbox2.setTag(id_2);

                tableRow.setTag(id_2 + "");
                update.setTag(id_2 + "");
                img_del.setTag(id_2 + "");
                int i = k + 1;
                t1.setText(i + "");
                // The client name comes from the row's cid. If that client row is missing, the
                // name cell stays empty.
                String str2 = c1.getString(c1.getColumnIndexOrThrow("cid"));
                Cursor cursor = milkdb.rawQuery("select name from sel_client where id='" + str2 + "'", null);
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    String str3 = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    t2.setText(str3);
                }
                String str_dsd = c1.getString(c1.getColumnIndexOrThrow("date"));
                // Stored yyyy-MM-dd is split and shown as dd-MM-yyyy.
                String[] sd = str_dsd.split("\\-");
                str_day = sd[2];
                str_month = sd[1];
                str_year = sd[0];
                t3.setText(str_day + "-" + str_month + "-" + str_year);


                String ses = c1.getString(c1.getColumnIndexOrThrow("session"));
                t9.setText(ses);


                String mikt = c1.getString(c1.getColumnIndexOrThrow("milktype"));
                t8.setText(mikt);


                t4.setText(format.format(c1.getDouble(c1.getColumnIndexOrThrow("quantity"))));


                t41.setText(format.format(c1.getDouble(c1.getColumnIndexOrThrow("amount"))));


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


                s_n_o.measure(0, 0);
                s_n_p.measure(0, 0);
                s_n_d.measure(0, 0);
                s_n_ses.measure(0, 0);
                s_mik.measure(0, 0);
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


                // The total row has no remarks cell, so only the row and header widths count.
                if (width_r_re > t_re_r) {

                    t5.setWidth(width_r_re);
                } else {
                    t5.setWidth(t_re_r);
                }



                RelativeLayout.LayoutParams row = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                row.addRule(RelativeLayout.CENTER_IN_PARENT);
                update.setLayoutParams(row);
                img_del.setLayoutParams(row);

                // The holders take the edit and delete header widths, so the icons line up under
                // the headers.
                relativeLayout_edate.setLayoutParams(new TableRow.LayoutParams(t_e_r, ViewGroup.LayoutParams.MATCH_PARENT));
                relativeLayout_edate.setGravity(Gravity.CENTER);
                relativeLayout_edate.addView(update);

                relativeLayout_del.setLayoutParams(new TableRow.LayoutParams(t_del_r, ViewGroup.LayoutParams.MATCH_PARENT));
                relativeLayout_del.setGravity(Gravity.CENTER);
                relativeLayout_del.addView(img_del);
                tab.addView(tableRow);
                // Select-all of the all-clients table, set again on each row with the same effect.
                // It ticks or clears row boxes by id and skips the clearing when a single row box
                // caused the uncheck.
                checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            for (int i = 0; i < (c1.getCount()); i++) {
                                c1.moveToPosition(i);
                                checkbox2 = findViewById(i);
                                checkbox2.setChecked(true);
                                btn_delete.setVisibility(View.VISIBLE);
                            }
                        } else if (uncheckedByCode == 0){
                            for (int i = 0; i < (c1.getCount()); i++) {
                                c1.moveToPosition(i);
                                checkbox2 = findViewById(i);
                                checkbox2.setChecked(false);
                                btn_delete.setVisibility(View.GONE);
                            }

                        } else {
                            // unchecked by a row checkbox: leave the rows as they are
                            uncheckedByCode = 0;
                        }
                    }
                });


                // Adds or removes this entry's id in c_id; once every row is checked, the header
                // box is checked too.
                this.checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            int userId = Integer.parseInt(buttonView.getTag().toString());
                            c_id.add(userId);
                            btn_delete.setVisibility(View.VISIBLE);
                            if (c_id.size() == c1.getCount()) {
                                btn_delete.setVisibility(View.VISIBLE);
                                checkbox1.setChecked(true);
                            }
                        } else if (!isChecked) {
                            // Unchecking one row while select-all is on clears the header without
                            // clearing the other rows. uncheckedByCode tells the header listener to skip its
                            // uncheck-all loop.
                            if (checkbox1.isChecked()) {
                                uncheckedByCode = 1;
                                checkbox1.setChecked(false);
                            } else {
                                uncheckedByCode = 0;
                            }
                            int userId = Integer.parseInt(buttonView.getTag().toString());
                            // indexOf returns a position, so the id is removed by index.
                            c_id.remove(c_id.indexOf(userId));
                            if (c_id.size() >= 1) {
                                btn_delete.setVisibility(View.VISIBLE);
                            } else {
                                btn_delete.setVisibility(View.GONE);
                            }
                        }
                    }
                });


                // Deletes every id in c_id after confirmation, then rebuilds the all-clients year
                // and month spinners in both branches and redraws this table.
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
                                    milkdb.execSQL("delete from sel_addmilk where id='" + String.valueOf(c_id.get(position)) + "'");

                                }
                                Cursor c2 = milkdb.rawQuery("select * from sel_addmilk", null);
                                if (c2.getCount() != 0) {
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

                // Deletes the single entry named by the icon's tag after confirmation.
                img_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {

                        AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(Selviewmilk.this);

                        alertDialogBuilder1.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");


                        alertDialogBuilder1.setCancelable(false);

                        alertDialogBuilder1.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {


                                milkdb.execSQL("delete from sel_addmilk where id='" + view.getTag().toString() + "'");


                                // Counts the whole table. If nothing remains, get_monthall finds
                                // no months and restarts this screen.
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


                // The entry id from the tag goes to the all-clients edit dialog.
                update.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        int id1 = Integer.parseInt(String.valueOf(view.getTag()));
                        editaddedmilkdiaall(id1);
                    }
                });
            }

            // The total row goes after the data rows, so it aligns within tab.
            tab.addView(total_tr);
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


            // The client name column has its own cell in both the header and the total row, so
            // both are widened together.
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
            // No entries this month: the table is hidden and the empty card shown.
            lintab.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            rel_totquan.setVisibility(View.GONE);
        }

    }

    /**
     * Edit dialog used by the all-clients table. It loads the entry by id, shows its client's
     * name, fills the fields and recomputes the amount from that client's prices whenever quantity
     * or milk type changes. A confirmed save updates the row, and closing the dialog in any way
     * rebuilds the all-clients year and month spinners.
     */
    public void editaddedmilkdiaall(final int id) {
        final Dialog edtmilk_dia = new Dialog(Selviewmilk.this,
                android.R.style.Theme_NoTitleBar_Fullscreen);
        // requestWindowFeature must be called before setContentView, or Android refuses it once
        // content exists.
        edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        edtmilk_dia.setContentView(R.layout.activity_selleraddmilk);
        edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // adde is assigned inside the call, so it points at the dialog's layout from here on.
        Main_milk.load_addFromMain(Selviewmilk.this, adde = (LinearLayout) edtmilk_dia.findViewById(R.id.ads));
        edtx_date = (EditText) edtmilk_dia.findViewById(R.id.edtx_date);
        edtx_qunan = (EditText) edtmilk_dia.findViewById(R.id.edtx_qunan);
        edtx_remarks = (EditText) edtmilk_dia.findViewById(R.id.edtx_remarks);
        txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
        // This local hides the field of the same name; only the dialog's copy is made visible.
        LinearLayout lin_singleclient = (LinearLayout) edtmilk_dia.findViewById(R.id.lin_singleclient);
        // From here on the field refers to the dialog's label, no longer to the activity's.
        txt_singleclient = (TextView) edtmilk_dia.findViewById(R.id.txt_singleclient);
        lin_singleclient.setVisibility(LinearLayout.VISIBLE);
        btn_clear = (Button) edtmilk_dia.findViewById(R.id.btn_clear);
        btn_save = (Button) edtmilk_dia.findViewById(R.id.btn_save);
        rg_milktype = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_milktype);
        rg_session = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_session);
        rb_cow = (RadioButton) edtmilk_dia.findViewById(R.id.rb_cow);
        rb_buffalo = (RadioButton) edtmilk_dia.findViewById(R.id.rb_buffalo);
        rb_mor = (RadioButton) edtmilk_dia.findViewById(R.id.rb_mor);
        rb_eve = (RadioButton) edtmilk_dia.findViewById(R.id.rb_eve);
        img_backarrow = (ImageView) edtmilk_dia.findViewById(R.id.img_backarrow);
        titles = (TextView) edtmilk_dia.findViewById(R.id.titles);
        titles.setText("பால் தகவலை மாற்ற");

        img_backarrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                edtmilk_dia.dismiss();
            }
        });

        // The entry is looked up by its database id.
        final String select = "select * from sel_addmilk where id='" + id + "'";
        Cursor c = milkdb.rawQuery(select, null);
        if (c.getCount() != 0) {
            c.moveToFirst();
            // The entry's own client id, captured for the price lookups below.
            final String cid = c.getString(c.getColumnIndexOrThrow("cid"));
            final String select1 = "select * from sel_client where id='" + cid + "'";
            Cursor c1 = milkdb.rawQuery(select1, null);
            if (c1.getCount() != 0) {
                c1.moveToFirst();
                String name = c1.getString(c1.getColumnIndexOrThrow("name"));
                txt_singleclient.setText("" + name);
            }
            String sdate = c.getString(c.getColumnIndexOrThrow("date"));
            String s1[] = sdate.split("\\-");
            estr_day = s1[2];
            estr_month = s1[1];
            estr_year = s1[0];
            String date = estr_day + "-" + estr_month + "-" + estr_year;
            edtx_date.setText(date);
            Str = c.getString(c.getColumnIndexOrThrow("milktype"));
            Str1 = c.getString(c.getColumnIndexOrThrow("session"));
            // Radio buttons follow the stored labels: anything other than the cow label selects
            // buffalo, and anything other than the morning label selects evening.
            if (Str.equals(getResources().getString(R.string.cow))) {
                rb_cow.setChecked(true);
            } else {
                rb_buffalo.setChecked(true);
            }
            if (Str1.equals(getResources().getString(R.string.morning))) {
                rb_mor.setChecked(true);
            } else {
                rb_eve.setChecked(true);
            }
            // Fields are filled before the watcher is attached, so loading them does not recompute
            // the amount.
            ed_quan = format.format(c.getDouble(c.getColumnIndexOrThrow("quantity")));
            edtx_qunan.setText(ed_quan);
            // The cursor is placed after the last character of the loaded text.
            edtx_qunan.setSelection(ed_quan.length());
            ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
            txt_amt.setText(ed_amt);
            txt_amt.setSelection(ed_amt.length());
            ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
            edtx_remarks.setText(ed_rmk);
            edtx_remarks.setSelection(ed_rmk.length());

            // Each change of quantity recomputes the amount from the entry's client's prices.
            edtx_qunan.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    quantityall(cid);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            // The cursor appears only after the field is tapped.
            edtx_qunan.setCursorVisible(false);
            edtx_qunan.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    edtx_qunan.setCursorVisible(true);
                }
            });

            edtx_remarks.setCursorVisible(false);
            edtx_remarks.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    edtx_remarks.setCursorVisible(true);
                }
            });

            // The date field opens datepic, which writes estr_day, estr_month and estr_year for
            // the save.
            edtx_date.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    datepic();
                }
            });

            // Clearing the quantity fires the watcher, which finds it empty and blanks the amount
            // too. Checking cow can fire the milk type listener, which does the same.
            btn_clear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    txt_amt.setText("");
                    edtx_date.setText("");
                    edtx_qunan.setText("");
                    txt_amt.setText("");
                    edtx_qunan.setText("");
                    edtx_remarks.setText("");
                    rb_mor.setChecked(true);
                    rb_cow.setChecked(true);
                }
            });
            // Str is set before quantityall, because quantityall picks the price from it.
            rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup arg0, int arg1) {
                    if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                        Str = getResources().getString(R.string.cow);
                        quantityall(cid);
                    } else {
                        Str = getResources().getString(R.string.bufallow);
                        quantityall(cid);
                    }
                }
            });

            btn_save.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // Checks run in this order and stop at the first failure, each with a dialog1
                    // alert: empty quantity, empty date, quantity exactly 0, amount exactly 0, and
                    // both labels empty. Text such as 0.0 passes the zero check.
                    if (edtx_qunan.getText().toString().trim().length() == 0) {
                        dialog1();
                        title.setText("பால் அளவு சேர்க்கவும்");
                        d1.show();
                    } else if (edtx_date.getText().toString().length() == 0) {
                        dialog1();
                        title.setText("தயவுசெய்து தேதி தேர்வு செய்யவும்");
                        d1.show();
                    } else if (edtx_qunan.getText().toString().trim().equals("0")) {
                        dialog1();
                        title.setText("அளவு பூஜ்யமாக இருக்க முடியாது..!");
                        d1.show();
                    } else if (txt_amt.getText().toString().trim().equals("0")) {
                        dialog1();
                        title.setText("தொகை பூஜ்யமாக இருக்க முடியாது..!");
                        d1.show();
                    } else if (Str.equals("") && Str1.equals("")) {
                        dialog1();
                        title.setText("தயவு செய்து பால் வகை மற்றும் அளவு தேர்வு செய்யவும்!");
                        d1.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Selviewmilk.this);
                        builder.setMessage(
                                "திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Labels are read again from the radio groups, so the saved values
                                // match what is selected.
                                if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                                    Str = getResources().getString(R.string.cow);
                                } else {
                                    Str = getResources().getString(R.string.bufallow);
                                }
                                if (rg_session.getCheckedRadioButtonId() == R.id.rb_mor) {
                                    Str1 = getResources().getString(R.string.morning);
                                } else {
                                    Str1 = getResources().getString(R.string.evening);
                                }
                                ContentValues cv = new ContentValues();
                                if (!Str.equals("")) {
                                    cv.put("milktype", Str);
                                }
                                if (!Str1.equals("")) {
                                    cv.put(" session", Str1);
                                }
                                cv.put("quantity", edtx_qunan.getText().toString().trim());
                                cv.put("amount", txt_amt.getText().toString().trim());
                                // The date is saved back in stored yyyy-MM-dd order, from the
                                // parts set when loading or by datepic.
                                cv.put("date",
                                        estr_year + "-" + estr_month + "-" + estr_day);
                                String remarks = edtx_remarks.getText().toString();
                                // Wrap the remarks after every 25 characters
                                String addNewline = remarks.replaceAll("(.{25})", "$1\n");
                                // Empty remarks are saved as NA. Example of the wrapping: 30
                                // characters become the first 25, a line break, then the last 5.
                                if (addNewline.length() == 0) {
                                    cv.put("remarks", "NA");
                                } else {
                                    cv.put("remarks", addNewline);
                                }
                                // Only the row with this id is updated.
                                milkdb.update("sel_addmilk", cv, "id='" + id + "'", null);

                                Toast toast = Toast.makeText(Selviewmilk.this,
                                        "தங்களின் பால் கணக்கு புதுப்பிக்கப்பட்டது",
                                        Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();

                                txt_amt.setText("");
                                edtx_date.setText("");
                                edtx_remarks.setText("");
                                edtx_qunan.setText("");
                                dialog.dismiss();
                                edtmilk_dia.dismiss();
                            }
                        });
                        builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                edtmilk_dia.dismiss();
                            }
                        });

                        builder.create();
                        builder.show();
                    }
                }
            });
        }
        edtmilk_dia.show();

        // Runs on every close, saved or not. Setting it after show still catches later dismissals.
        edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // get_yearall runs before get_monthall, which reads the selected year.
                get_yearall();
                get_monthall();
                Main_milk.load_addFromMain(Selviewmilk.this, add);
            }
        });

    }

    /**
     * Recomputes the amount field from the quantity and the prices stored for client str, and
     * blanks the amount when the quantity is empty. A lone decimal point counts as 0. Example:
     * c_milkprice 40 and quantity 2.5 with the first milk type label give 100.
     */
    public void quantityall(String str) {
        if (!edtx_qunan.getText().toString().trim().equals("")) {
            if (edtx_qunan.getText().toString().trim().equals(".")) {
                qun = 0.0;
            } else {
                qun = Double.valueOf(edtx_qunan.getText().toString().trim());
            }
            String selp = "select * from sel_setmilkprice where cid='" + str + "'";
            Cursor c1 = milkdb.rawQuery(selp, null);
            // Without a price row for the client, the amount is left as it was.
            if (c1.getCount() != 0) {
                c1.moveToFirst();
                c_price = c1.getDouble(c1.getColumnIndexOrThrow("c_milkprice"));
                b_price = c1.getDouble(c1.getColumnIndexOrThrow("b_milkprice"));
                // Str must equal one of the two literal milk type labels; with any other value the
                // amount is left unchanged.
                if (Str.equals("பசு மாடு")) {
                    milkprice = format.format(c_price * qun);
                    txt_amt.setText("" + milkprice);
                } else if (Str.equals("எருமை மாடு")) {
                    milkprice = format.format(b_price * qun);
                    txt_amt.setText("" + milkprice);
                }
            }
        } else {
            txt_amt.setText("");
        }
    }

    /**
     * Sums amount and quantity over all clients for the month in date and writes them to the
     * totals texts and to Total and Total1. An aggregate query without grouping returns one row,
     * so the branch runs whenever the query succeeds. The pattern has no trailing %, and its last
     * two underscores match the day digits at the end of the date.
     */
    public void settotalall() {
        final String select = "select sum(amount) from sel_addmilk where date like '%" + date + "'";
        final String select1 = "select sum(quantity) from sel_addmilk where date like '%" + date + "'";
        Cursor c1 = milkdb.rawQuery(select, null);
        Cursor c2 = milkdb.rawQuery(select1, null);
        if (c1.getCount() != 0) {
            c1.moveToFirst();
            c2.moveToFirst();
            // This local holds the amount sum and qun1 the quantity sum.
            Double qun = c1.getDouble(0);
            Double qun1 = c2.getDouble(0);
            Total = format.format(qun);
            Total1 = format.format(qun1);
        }
        txt_deinfo.setText("மொத்த தொகை= " + currency + Total);
        txt_qun.setText("மொத்த அளவு= " + Total1 + Litre);
    }

    /**
     * Edit dialog used by the single-client table, with the layout activity_addmilk. Prices come
     * from selectedclientid through quantity(), and closing the dialog rebuilds that client's year
     * and month spinners.
     */
    public void editaddedmilkdia(int ps) {
        Dialog edtmilk_dia = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
        // requestWindowFeature has to come before setContentView.
        edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
        edtmilk_dia.setContentView(R.layout.activity_addmilk);
        edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        adde = edtmilk_dia.findViewById(R.id.ads);
        Main_milk.load_addFromMain(Selviewmilk.this, adde);

        edtx_date = edtmilk_dia.findViewById(R.id.edtx_date);
        edtx_qunan = edtmilk_dia.findViewById(R.id.edtx_qunan);
        edtx_remarks = edtmilk_dia.findViewById(R.id.edtx_remarks);
        txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
        btn_clear = edtmilk_dia.findViewById(R.id.btn_clear);
        btn_save = edtmilk_dia.findViewById(R.id.btn_save);
        rg_milktype = edtmilk_dia.findViewById(R.id.rg_milktype);
        rg_session = edtmilk_dia.findViewById(R.id.rg_session);
        rb_cow = edtmilk_dia.findViewById(R.id.rb_cow);
        rb_buffalo = edtmilk_dia.findViewById(R.id.rb_buffalo);
        rb_mor = edtmilk_dia.findViewById(R.id.rb_mor);
        rb_eve = edtmilk_dia.findViewById(R.id.rb_eve);
        img_backarrow = edtmilk_dia.findViewById(R.id.img_backarrow);
        titles = edtmilk_dia.findViewById(R.id.titles);
        titles.setText("பால் தகவலை மாற்ற");
        img_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtmilk_dia.dismiss();

            }
        });
        // The entry is looked up by the id taken from the row's tag.
        Cursor c = milkdb.rawQuery("select * from sel_addmilk where id='" + ps + "'", null);
        if (c.getCount() != 0) {
            c.moveToFirst();
            String date = c.getString(c.getColumnIndexOrThrow("date"));
            String[] dv = date.split("\\-");
            estr_day = dv[2];
            estr_month = dv[1];
            estr_year = dv[0];

            edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);
            Str = c.getString(c.getColumnIndexOrThrow("milktype"));
            Str1 = c.getString(c.getColumnIndexOrThrow("session"));
            if (Str.equals(getResources().getString(R.string.cow))) {
                rb_cow.setChecked(true);
            } else {
                rb_buffalo.setChecked(true);
            }
            if (Str1.equals(getResources().getString(R.string.morning))) {
                rb_mor.setChecked(true);
            } else {
                rb_eve.setChecked(true);
            }
            // Fields are set before the watcher below is attached, so this load does not recompute
            // the amount.
            ed_quan = format.format((c.getDouble(c.getColumnIndexOrThrow("quantity"))));
            edtx_qunan.setText(ed_quan);
            edtx_qunan.setSelection(ed_quan.length());
            ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
            txt_amt.setText(ed_amt);
            txt_amt.setSelection(ed_amt.length());
            ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
            edtx_remarks.setText(ed_rmk);
            edtx_remarks.setSelection(ed_rmk.length());

            edtx_qunan.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Every quantity edit recomputes the amount from selectedclientid's prices.
                    quantity();

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });
            edtx_qunan.setCursorVisible(false);
            edtx_qunan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    edtx_qunan.setCursorVisible(true);
                }
            });
            edtx_remarks.setCursorVisible(false);
            edtx_remarks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    edtx_remarks.setCursorVisible(true);
                }
            });

            // datepic writes the date parts that the save uses.
            edtx_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    datepic();

                }
            });

            btn_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txt_amt.setText("");
                    edtx_date.setText("");
                    edtx_qunan.setText("");
                    txt_amt.setText("");
                    edtx_qunan.setText("");
                    edtx_remarks.setText("");
                    rb_mor.setChecked(true);
                    rb_cow.setChecked(true);

                }

            });
            rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                        Str = getResources().getString(R.string.cow);
                        quantity();
                    } else {
                        Str = getResources().getString(R.string.bufallow);
                        quantity();
                    }
                }
            });
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same checks as the other edit dialogs, except that the date is checked
                    // first.
                    if (edtx_date.getText().toString().length() == 0) {
                        dialog1();
                        title.setText("தயவுசெய்து தேதி தேர்வு செய்யவும்");
                        d1.show();
                    } else if (edtx_qunan.getText().toString().trim().length() == 0) {
                        dialog1();
                        title.setText("பால் அளவு சேர்க்கவும்");
                        d1.show();
                    } else if (edtx_qunan.getText().toString().trim().equals("0")) {
                        dialog1();
                        title.setText("அளவு பூஜ்யமாக இருக்க முடியாது ..!");
                        d1.show();

                    } else if (txt_amt.getText().toString().trim().equals("0")) {
                        dialog1();
                        title.setText("தொகை பூஜ்யமாக இருக்க முடியாது ..!");
                        d1.show();

                    } else if (Str.equals("") && Str1.equals("")) {
                        dialog1();
                        title.setText("தயவு செய்து பால் வகை மற்றும் அளவு தேர்வு செய்யவும்!");
                        d1.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(Selviewmilk.this);
                        builder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                        builder.setCancelable(false);
                        builder.setPositiveButton("ஆம்",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The saved labels come from the radio groups as they
                                        // stand when Yes is pressed.
                                        if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                                            Str = getResources().getString(R.string.cow);
                                        } else {
                                            Str = getResources().getString(R.string.bufallow);
                                        }
                                        if (rg_session.getCheckedRadioButtonId() == R.id.rb_mor) {
                                            Str1 = getResources().getString(R.string.morning);
                                        } else {
                                            Str1 = getResources().getString(R.string.evening);
                                        }
                                        ContentValues values = new ContentValues();
                                        if (!Str.equals(""))
                                            values.put("milktype", Str);
                                        if (!Str1.equals(""))
                                            values.put(" session", Str1);
                                        values.put("quantity", edtx_qunan.getText().toString().trim());
                                        values.put("amount", txt_amt.getText().toString().trim());
                                        values.put("date", estr_year + "-" + estr_month + "-" + estr_day);

                                        // break the remarks into lines of 25 characters
                                        String wrapedText1 = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                                        if (wrapedText1.length() == 0) {
                                            values.put("remarks", "NA");
                                        } else {
                                            values.put("remarks", wrapedText1);
                                        }
                                        // Only the row with this id changes.
                                        milkdb.update("sel_addmilk", values, "id='" + ps + "'", null);
                                        Toast toast = Toast.makeText(Selviewmilk.this, "பால் விவரங்கள் வெற்றிகரமாக திருத்தப்பட்டன", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                        txt_amt.setText("");
                                        edtx_date.setText("");
                                        edtx_remarks.setText("");
                                        edtx_qunan.setText("");
                                        dialog.dismiss();
                                        edtmilk_dia.dismiss();
                                    }
                                });
                        builder.setNegativeButton("இல்லை",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        dialog.dismiss();
                                        edtmilk_dia.dismiss();

                                    }
                                });

                        builder.create();
                        builder.show();
                    }
                }
            });
        }

        edtmilk_dia.show();

        // Any close rebuilds this client's spinners, and their listeners redraw the view.
        edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                get_year();
                get_month();
                Main_milk.load_addFromMain(Selviewmilk.this, add);

            }
        });
    }

    /**
     * Recomputes the amount for the activity's edit dialogs from the prices of selectedclientid.
     * An empty quantity blanks the amount, and a lone decimal point counts as 0. Example:
     * b_milkprice 50 and quantity 2 with the second milk type label give 100.
     */
    public void quantity() {
        if (!edtx_qunan.getText().toString().trim().equals("")) {

            if (edtx_qunan.getText().toString().trim().equals(".")) {
                qun = 0.00;
            } else {
                qun = Double.valueOf(edtx_qunan.getText().toString().trim());
            }
            Cursor cur = milkdb.rawQuery("select * from sel_setmilkprice where cid ='" + selectedclientid + "'", null);
            if (cur.getCount() != 0) {
                cur.moveToFirst();
                c_price = cur.getDouble(cur.getColumnIndexOrThrow("c_milkprice"));
                b_price = cur.getDouble(cur.getColumnIndexOrThrow("b_milkprice"));

                if (Str.equals("பசு மாடு")) {
                    milkprice = format.format((c_price * qun));
                    txt_amt.setText("" + milkprice);
                } else if (Str.equals("எருமை மாடு")) {
                    milkprice = format.format((b_price * qun));
                    txt_amt.setText("" + milkprice);
                }
            }
            // Closed on both price outcomes, because it sits outside the count check.
            cur.close();
        } else {
            txt_amt.setText("");
        }

    }

    /**
     * Opens a date picker on today and writes the chosen day, month and year into estr_day,
     * estr_month and estr_year and into the date field. The picker stops at the end of today.
     */
    public void datepic() {
        calendar = Calendar.getInstance();
        day_edt = calendar.get(Calendar.DATE);
        month_edt = calendar.get(Calendar.MONTH);
        year_edt = calendar.get(Calendar.YEAR);

        datePickerDialog = new DatePickerDialog(Selviewmilk.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                String day1 = String.valueOf(day);
                // DatePicker months count from zero, so one is added. Example: month index 3 and
                // day 7 give 04 and 07.
                String month1 = String.valueOf(month + 1);

                if (day1.length() == 1) {
                    day1 = "0" + day1;
                }
                if (month1.length() == 1) {
                    month1 = "0" + month1;
                }
                mday = day;
                mmonth = month;
                myear = year;
                estr_day = day1;
                estr_month = month1;
                estr_year = year + "";
                edtx_date.setText(day1 + "-" + month1 + "-" + year);

            }

        }, year_edt, month_edt, day_edt);
        // The latest selectable moment is 23:59:59 today, so no future day can be picked.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Sums amount and quantity for selectedclientid over the month in date, then writes Total,
     * Total1 and the two totals texts.
     */
    public void seltotal() {
        Cursor amount = milkdb.rawQuery("select sum(amount) from sel_addmilk where cid='" + selectedclientid + "' and date like '%" + date + "'", null);
        Cursor quantity = milkdb.rawQuery("select sum(quantity) from sel_addmilk where cid='" + selectedclientid + "' and date like '%" + date + "'", null);
        // An aggregate query without grouping yields one row, so this branch runs whenever the
        // queries succeed.
        if (amount.getCount() != 0) {
            amount.moveToFirst();
            quantity.moveToFirst();
            Double tot = amount.getDouble(0);
            Double tot1 = quantity.getDouble(0);
            Total = format.format(tot);
            Total1 = format.format(tot1);

        }
        amount.close();
        quantity.close();
        txt_deinfo.setText("மொத்த தொகை" + "= " + currency + Total);
        txt_qun.setText("மொத்த அளவு" + "= " + Total1 + Litre);
    }

    /**
     * Builds the client spinner: two fixed entries, then one name per distinct client with
     * entries, with cid filled in step so that a position maps to a client id.
     */
    public void Spinadap_client() {
        ctype.clear();
        this.cid.clear();
        ctype.add("பயனாளரை தேர்வு செய்க");
        ctype.add("அனைத்தும்");
        // Placeholder ids for the two fixed entries keep cid aligned with ctype.
        this.cid.add(0);
        this.cid.add(0);
        this.c2 = milkdb.rawQuery("select distinct cid from sel_addmilk", (String[]) null);
        if (this.c2.getCount() != 0) {
            for (int i = 0; i < this.c2.getCount(); i++) {
                this.c2.moveToPosition(i);
                int clientid = this.c2.getInt(this.c2.getColumnIndexOrThrow("cid"));
                // The id is added before its name is looked up; the name is added only when the
                // client row is found.
                this.cid.add(Integer.valueOf(this.c2.getInt(this.c2.getColumnIndexOrThrow("cid"))));
                Cursor cc = milkdb.rawQuery("select name from sel_client where id='" + clientid + "'", null);
                if (cc.getCount() != 0) {
                    cc.moveToFirst();
                    String name = cc.getString(cc.getColumnIndexOrThrow("name"));
                    this.ctype.add(name);
                }

            }
        }

        cadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                ctype) {

            @Override
            public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
                View mySpinner = super.getView(position, cnvtView, prnt);
                TextView myTextView = (TextView) mySpinner
                        .findViewById(android.R.id.text1);
                // Drop-down rows cycle colours by position: multiples of 3 take the first colour,
                // other even positions the second, and the rest the third. Example: 0, 3 and 6
                // first; 2, 4 and 8 second; 1, 5 and 7 third.
                if (position % 3 == 0) {
                    myTextView.setTextColor(Color.parseColor("#116212"));
                } else if (position % 2 == 0) {
                    myTextView.setTextColor(Color.parseColor("#F204C6"));

                } else {
                    myTextView.setTextColor(Color.parseColor("#F9760A"));


                }
                return mySpinner;
            }

            @Override
            public View getView(int pos, View cnvtView, ViewGroup prnt) {
                View mySpinner = super.getView(pos, cnvtView, prnt);
                ((TextView) mySpinner.findViewById(android.R.id.text1)).setTextColor(Color.BLUE);
                return mySpinner;
            }
        };
        cadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin_client.setAdapter(cadapter);
    }

    /**
     * Prepares the alert used by the edit dialogs' checks. The caller then sets title and shows
     * d1, and OK only closes it.
     */
    public void dialog1() {
        d1 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d1.setContentView(R.layout.entry_alert);
        title = d1.findViewById(R.id.title);
        btn_ok = d1.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                d1.dismiss();
            }
        });
        btn_ok.setText("சரி");
    }

    /**
     * Opens the view mode menu when any entry exists, marking the mode in force. Picking table
     * stores viewmode 0 and builds the table for the current selection; picking list stores 1 and
     * runs setlist.
     */
    public void viewmodes(View view) {
        Cursor c = milkdb.rawQuery("select * from sel_addmilk", null);
        if (c.getCount() != 0) {
            IconizedMenu popupMenu = new IconizedMenu(Selviewmilk.this, view);
            Menu menu = popupMenu.getMenu();
            getMenuInflater().inflate(R.menu.viewmodemenu, menu);

            // The icon of the current mode's item is replaced with its ticked version.
            if (sp.getInt(getApplicationContext(), "viewmode") == 0) {
                menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_ic_ic_action_tableview_tick));
            } else {
                menu.getItem(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_ic_ic_action_listview_tick));
            }

            popupMenu
                    .setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {

                                case R.id.view_tab:
                                    btn_delete.setVisibility(View.GONE);
                                    sp.putInt(getApplicationContext(), "viewmode", 0);
                                    // A real client or the all-clients entry is selected: the
                                    // matching table is built. Otherwise the empty card is shown.
                                    if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {
                                        if (strclient.equals("அனைத்தும்")) {
                                            lintab.setVisibility(View.VISIBLE);
                                            lin.setVisibility(View.GONE);
                                            card_view1.setVisibility(View.GONE);
                                            rel_totquan.setVisibility(View.GONE);
                                            get_valuesall(str_m, str_y);
                                        } else {
                                            lintab.setVisibility(View.VISIBLE);
                                            lin.setVisibility(View.GONE);
                                            card_view1.setVisibility(View.GONE);
                                            rel_totquan.setVisibility(View.GONE);
                                            get_values(str_m, str_y);
                                        }
                                    } else {
                                        lin.setVisibility(View.GONE);
                                        rel_totquan.setVisibility(View.GONE);
                                        lintab.setVisibility(View.GONE);
                                        card_view1.setVisibility(View.VISIBLE);
                                    }

                                    break;
                                case R.id.view_lis:
                                    btn_delete.setVisibility(View.GONE);
                                    sp.putInt(getApplicationContext(), "viewmode", 1);
                                    if (!strclient.equals("பயனாளரை தேர்வு செய்க")) {
                                        // List mode serves both a single client and all clients,
                                        // because setlist reads strclient itself.
                                        lin.setVisibility(View.VISIBLE);
                                        rel_totquan.setVisibility(View.VISIBLE);
                                        lintab.setVisibility(View.GONE);
                                        card_view1.setVisibility(View.GONE);
                                        setlist(str_m, str_y);
                                    } else {
                                        lin.setVisibility(View.GONE);
                                        rel_totquan.setVisibility(View.GONE);
                                        lintab.setVisibility(View.GONE);
                                        card_view1.setVisibility(View.VISIBLE);
                                    }

                                    break;


                            }

                            return false;
                        }
                    });

            popupMenu.show();

        } else {
            Toast toast = Toast.makeText(Selviewmilk.this, "பார்க்க பால் விவரங்கள் இல்லை", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * Slides the add button back up from the offset where slideOutFab leaves it. Example: height
     * 56 and bottom margin 16 give an offset of 72; only a button sitting at exactly 72 is
     * animated, to 0.
     */
    public void slideInFab(final FloatingActionButton mFab) {
        // Get proper y translation
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mFab
                .getLayoutParams();
        int fabBottomMargin = mlp.bottomMargin;
        float yTranslation = mFab.getHeight() + fabBottomMargin;
        if (mFab.getTranslationY() != yTranslation) {
            // Fab is already visible, don't bother animating
            return;
        }
        // The button is shown before animating, because slideOutFab hides it at the end of its
        // slide.
        mFab.show();
        mFab.animate()
                .setStartDelay(0)
                .setDuration(200L)
                .setInterpolator(
                        new FastOutLinearInInterpolator()).translationY(0.0F)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                }).start();


    }

    /**
     * Slides the add button down by its height plus its bottom margin and hides it afterwards. It
     * runs only from rest at 0, so repeated calls while hidden do nothing.
     */
    public void slideOutFab(final FloatingActionButton mFab) {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mFab
                .getLayoutParams();
        if (mFab.getTranslationY() != 0) {
            // Fab is already off the screen, don't bother animating
            return;
        }
        mFab.animate()
                .setStartDelay(0)
                .setDuration(200L)
                .setInterpolator(
                        new FastOutLinearInInterpolator())
                .translationY(
                        mFab.getHeight() + mlp.bottomMargin).setListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Hidden only once the slide has finished.
                        mFab.hide();
                    }
                }).start();
    }

    /**
     * Prepares the blocking alert used by the add button. It cannot be cancelled, so only OK
     * closes it, and OK opens the screen that tag names before dismissing.
     */
    public void dialog2() {
        d1 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d1.setContentView(R.layout.entry_alert);
        d1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        d1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        title = d1.findViewById(R.id.title);
        btn_ok = d1.findViewById(R.id.btn_ok);
        d1.setCancelable(false);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (tag.equals("client")) {
                    Intent intent = new Intent(Selviewmilk.this, selleraddclient.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide, R.anim.slide1);
                } else if (tag.equals("price")) {
                    Intent intent = new Intent(Selviewmilk.this, Selsetmilkprice.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide, R.anim.slide1);
                }


                d1.dismiss();
            }
        });
    }

    /**
     * List adapter over the parallel lists filled by setlist. It holds the same list objects the
     * activity filled, so refreshlist's clearing and refilling also changes the activity's lists.
     * It has its own edit dialogs, date picker, price lookup and alert with their own fields, and
     * calls to those names inside the adapter reach these versions, not the activity's.
     */
    public class ViewmilkListAdapter extends BaseAdapter {

        /*************** Declare Used Variables *********/
        Context context;
        LayoutInflater inflater;
        ArrayList<Integer> alst_id;
        ArrayList<String> alst_date, alst_session, alst_milktype, alst_quat, alst_rmk, alst_amt;
        TextView title, titles;
        String Str, Str1;
        Double b_price, c_price, qun;
        Button btn_clear, btn_ok, btn_save;
        Calendar calendar;
        CheckBox cb_single;
        Dialog d1;
        DatePickerDialog datePickerDialog;
        int day, month, year, mday, mmonth, myear, pos;
        String ed_amt, ed_quan, ed_rmk;
        EditText edtx_date, edtx_qunan, edtx_remarks, txt_amt;
        String estr_day, estr_month, estr_year;
        DecimalFormat format;
        ImageView img_backarrow;
        //database
        SQLiteDatabase milkdb;
        String milkprice;
        RadioButton rb_buffalo, rb_cow, rb_eve, rb_mor;
        RadioGroup rg_milktype, rg_session;
        String str_day, str_day1, str_month, str_month1, str_year, str_year1;

        /*************** CustomAdapter Constructor *****************/
        public ViewmilkListAdapter(Context context, ArrayList<Integer> alst_id, ArrayList<String> alst_date, ArrayList<String> alst_session, ArrayList<String> alst_milktype, ArrayList<String> alst_quat, ArrayList<String> alst_amt, ArrayList<String> alst_rmk) {

            this.context = context;
            this.alst_id = alst_id;
            this.alst_date = alst_date;
            this.alst_session = alst_session;
            this.alst_milktype = alst_milktype;
            this.alst_quat = alst_quat;
            this.alst_amt = alst_amt;
            this.alst_rmk = alst_rmk;
            // The shared flags are reset to the new size, all false.
            checkBoxState = new boolean[alst_id.size()];
        }

        /******** What is the size of Passed Arraylist Size ************/
        @Override
        public int getCount() {

            // One row per entry id.
            return alst_id.size();
        }

        /**
         * Inflates a new row view on every call, without reusing convertView, and wires its icons.
         * Each icon and the check box carry the position as their tag, so handlers read the
         * position back from the clicked view.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.viewmilkadapter, null);
            // format and milkdb are the adapter's own fields and are set here. The edit and price
            // methods use them, and they can only be reached through a row that getView has
            // already built.
            format = new DecimalFormat("##########");  //for double decimal
            format.setMaximumFractionDigits(2);


            milkdb = Selviewmilk.milkdb;

            TextView txt_no = (TextView) convertView.findViewById(R.id.txt_no);
            TextView txt_date = (TextView) convertView.findViewById(R.id.txt_date);
            TextView txt_quant = (TextView) convertView.findViewById(R.id.txt_quant);
            TextView txt_amt = (TextView) convertView.findViewById(R.id.txt_amt);
            ImageView img_session = (ImageView) convertView.findViewById(R.id.img_session);
            ImageView img_mlktype = (ImageView) convertView.findViewById(R.id.img_mlktype);
            ImageView img_edit = (ImageView) convertView.findViewById(R.id.img_edit);
            ImageView img_delete = (ImageView) convertView.findViewById(R.id.img_delete);
            ImageView img_amt = (ImageView) convertView.findViewById(R.id.img_amt);
            ImageView img_quan = (ImageView) convertView.findViewById(R.id.img_quan);
            ImageView img_rmk = (ImageView) convertView.findViewById(R.id.img_rmk);
            cb_single = (CheckBox) convertView.findViewById(R.id.cb_single);
            LinearLayout lin_clname = (LinearLayout) convertView.findViewById(R.id.lin_clname);
            TextView txt_clname = (TextView) convertView.findViewById(R.id.txt_clname);

            img_session.setTag(position);
            img_mlktype.setTag(position);
            img_delete.setTag(position);
            img_edit.setTag(position);
            img_rmk.setTag(position);
            cb_single.setTag(position);
            this.pos = position;

            txt_no.setText(" வ.எண். " + (position + 1));
            txt_date.setText(alst_date.get(position));
            txt_quant.setText(alst_quat.get(position) + Litre);
            txt_amt.setText(currency + alst_amt.get(position));

            // All-clients mode shows the client name, found through the entry's cid in two
            // lookups.
            if (strclient.equals("அனைத்தும்")) {
                lin_clname.setVisibility(View.VISIBLE);
                Cursor c2 = milkdb.rawQuery("select cid from sel_addmilk where id='" + String.valueOf(alst_id.get(position)) + "'", null);
                if (c2.getCount() != 0) {
                    c2.moveToFirst();
                    String cid = c2.getString(c2.getColumnIndexOrThrow("cid"));
                    Cursor cc = milkdb.rawQuery("select name from sel_client where id='" + cid + "'", null);
                    if (cc.getCount() != 0) {
                        cc.moveToFirst();
                        txt_clname.setText("" + cc.getString(cc.getColumnIndexOrThrow("name")));
                    }
                }

            } else {
                lin_clname.setVisibility(View.GONE);
            }

            // Anything other than the morning label shows the evening image.
            if (alst_session.get(position).equals(context.getResources().getString(R.string.morning))) {
                img_session.setImageResource(R.drawable.morning);
                img_session.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                img_session.setImageResource(R.drawable.evening);
                img_session.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            if (alst_milktype.get(position).equals(context.getResources().getString(R.string.bufallow))) {
                img_mlktype.setImageResource(R.drawable.buffalo_real);
                img_mlktype.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                img_mlktype.setImageResource(R.drawable.cow_real);
                img_mlktype.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            // The state is restored before the listener is attached, so restoring fires nothing
            // and adds no id to alst_checkid.
            cb_single.setChecked(checkBoxState[(int) cb_single.getTag()]);

            cb_single.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int getPosition = Integer.parseInt(buttonView.getTag().toString());
                    if (isChecked) {
                        checkBoxState[getPosition] = true;
                        // When this tick completes the set, cb_all is checked, and its listener
                        // rebuilds alst_checkid from all ids, so no id is held twice.
                        alst_checkid.add(alst_id.get(getPosition));
                        btn_delete.setVisibility(View.VISIBLE);
                        if (alst_id.size() == alst_checkid.size()) {
                            cb_all.setChecked(true);
                        }
                    } else {

                        // uncheckedByCode is set before cb_all is changed, so the value is already in place for
                        // anything that reacts to that change.
                        if (cb_all.isChecked()) {
                            uncheckedByCode = 1;
                            cb_all.setChecked(false);
                        } else {
                            uncheckedByCode = 0;
                        }
                        checkBoxState[getPosition] = false;
                        // An Integer argument, so the id is removed by value.
                        alst_checkid.remove(alst_id.get(getPosition));

                        if (alst_checkid.size() >= 1) {
                            btn_delete.setVisibility(View.VISIBLE);
                        } else {
                            btn_delete.setVisibility(View.GONE);
                        }
                    }

                }
            });


            img_amt.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Toast toast = Toast.makeText(context,
                            "பாலின் விலை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });

            img_session.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int k = (Integer) v.getTag();
                    if (alst_session.get(k).equals(context.getResources().getString(R.string.morning))) {
                        Toast toast = Toast.makeText(context,
                                "காலை வேளை", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(context,
                                "மாலை வேளை", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });
            img_mlktype.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int k = (Integer) v.getTag();
                    if (alst_milktype.get(k).equals(context.getResources().getString(R.string.cow))) {
                        Toast toast = Toast.makeText(context,
                                "பசும் பால்", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(context,
                                "எருமை பால்", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });


            img_quan.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Toast toast = Toast.makeText(context,
                            "பால் அளவு", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });


            // A bubble popup is built for each row to show its remarks.
            BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(context).inflate(R.layout.layout_rmktext_popup, null);
            final PopupWindow popupWindow = BubblePopupHelper.create(context, bubbleLayout);
            TextView txt_rmk = (TextView) bubbleLayout.findViewById(R.id.txt_rmk);
            Random random = new Random();

            bubbleLayout.setArrowDirection(ArrowDirection.TOP);
            img_rmk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = (Integer) v.getTag();
                    int location[] = new int[2];

                    // Get the x, y location and store it in the location[] array
                    // location[0] = x, location[1] = y.
                    v.getLocationInWindow(location);
                    txt_rmk.setText(alst_rmk.get(p));
                    bubbleLayout.measure(0, 0);
                    int width = bubbleLayout.getMeasuredWidth();
                    // The arrow sits 25 px from the right edge of the measured bubble.
                    bubbleLayout.setArrowPosition(width - 25);
                    // Example: an icon at x 300 with width 40 opens the popup at x 220, just below
                    // the icon.
                    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] - (v.getWidth() * 2), v.getHeight() + (location[1]));

                }
            });


            // Replaces the delete button's action with deleting every id in alst_checkid after
            // confirmation; the row drawn last sets it.
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("ஆம்",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    for (int i = 0; i < alst_checkid.size(); i++) {
                                        milkdb.execSQL("delete from sel_addmilk where id='" + String.valueOf(alst_checkid.get(i)) + "'");
                                    }
                                    Cursor c2 = milkdb.rawQuery("select * from sel_addmilk", null);
                                    if (c2.getCount() != 0) {
                                        // Flags are reset, sized to the whole table's row count,
                                        // which is at least the list size.
                                        checkBoxState = new boolean[c2.getCount()];
                                        for (int k = 0; k < c2.getCount(); k++) {
                                            checkBoxState[k] = false;
                                        }
                                        // uncheckedByCode becomes 1 only when cb_all will really
                                        // change; its listener then skips the uncheck loop and
                                        // resets the flag. If cb_all was already clear, setChecked
                                        // fires nothing and the flag stays 0.
                                        uncheckedByCode = cb_all.isChecked() ? 1 : 0;
                                        cb_all.setChecked(false);
                                        refreshlist();
                                    }
                                    if (c2.getCount() == 0) {
                                        refreshlist();
                                    }
                                    btn_delete.setVisibility(View.GONE);
                                    // The deleted ids are dropped, so the next check starts empty.
                                    alst_checkid.clear();
                                }
                            });

                    builder.setNegativeButton("இல்லை",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            });


            // Deletes the entry at the tapped position after confirmation, then resets select-all
            // in the same way as the multi-delete and reloads the list.
            img_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final int ps = (Integer) v.getTag();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);

                    builder.setMessage("இதை நீக்க விரும்புகிறீர்களா...?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("ஆம்",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The tag is a list position; alst_id turns it into the entry
                                    // id.
                                    milkdb.execSQL("delete from sel_addmilk where id='" + String.valueOf(alst_id.get(ps)) + "'");
                                    Toast.makeText(context, " தங்களின் பால் கணக்கு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT).show();
                                    btn_delete.setVisibility(View.GONE);
                                    uncheckedByCode = cb_all.isChecked() ? 1 : 0;
                                    cb_all.setChecked(false);
                                    refreshlist();
                                    dialog.dismiss();
                                }
                            });

                    builder.setNegativeButton("இல்லை",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            });


            // Passes the list position. Inside the adapter these names reach its own edit methods,
            // which turn the position into an id through alst_id.
            img_edit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int ps = (Integer) v.getTag();


                    if (strclient.equals("அனைத்தும்")) {
                        editaddedmilkdiaall(ps);
                    } else {
                        editaddedmilkdia(ps);
                    }

                }
            });
            return convertView;
        }

        /**
         * Reloads the list in place after a delete or an edit. It clears the shared lists,
         * refreshes the totals, rebuilds the year and month spinners for the current mode,
         * requeries with the stored sort code and redraws.
         */
        public void refreshlist() {
            btn_delete.setVisibility(View.GONE);
            alst_id.clear();
            alst_date.clear();
            alst_session.clear();
            alst_milktype.clear();
            alst_quat.clear();
            alst_amt.clear();
            alst_rmk.clear();

            // The same strclient test as setlist picks the all-clients or single-client totals and
            // spinners.
            if (strclient.equals("அனைத்தும்")) {
                settotalall();
                get_yearall();
                get_monthall();
            } else {
                seltotal();
                get_year();
                get_month();
            }

            // Only checks whether the table has any entry at all.
            Cursor c = milkdb.rawQuery("select * from sel_addmilk order by id desc", null);
            if (c.getCount() != 0) {
                String sort = sp.getString(Selviewmilk.this, "sort");

                // Same sort codes and month pattern as setlist, so the refreshed list keeps the
                // order the user picked.
                if (strclient.equals("அனைத்தும்")) {
                    if (sort.equals("0")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);

                    } else if (sort.equals("1")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date asc", null);

                    } else if (sort.equals("2")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity desc", null);

                    } else if (sort.equals("3")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by quantity asc", null);

                    } else if (sort.equals("4")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount desc", null);

                    } else if (sort.equals("5")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by amount asc", null);

                    } else {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where date  like '%" + date + "%' order by date desc", null);
                    }
                } else {
                    if (sort.equals("0")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date desc", null);

                    } else if (sort.equals("1")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date asc", null);

                    } else if (sort.equals("2")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by quantity desc", null);

                    } else if (sort.equals("3")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by quantity asc", null);

                    } else if (sort.equals("4")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by amount desc", null);

                    } else if (sort.equals("5")) {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by amount asc", null);

                    } else {
                        c2 = milkdb.rawQuery("select * from sel_addmilk where cid='" + selectedclientid + "' and date  like '%" + date + "%' order by date desc", null);
                    }
                }


                if (c2.getCount() != 0) {
                    for (int i = 0; i < c2.getCount(); i++) {
                        c2.moveToPosition(i);
                        alst_id.add(c2.getInt(c2.getColumnIndexOrThrow("id")));

                        int pos = c2.getInt(c2.getColumnIndexOrThrow("id"));
                        String date = c2.getString(c2.getColumnIndexOrThrow("date"));
                        String sd[] = date.split("\\-");
                        String da = sd[2], mn = sd[1], yr = sd[0];
                        String newDate = da + "-" + mn + "-" + yr;
                        alst_date.add(newDate);
                        alst_session.add(c2.getString(c2.getColumnIndexOrThrow("session")));
                        alst_milktype.add(c2.getString(c2.getColumnIndexOrThrow("milktype")));
                        String quantity = format.format(c2.getDouble(c2.getColumnIndexOrThrow("quantity")));
                        alst_quat.add(quantity);
                        String amount = format.format(c2.getDouble(c2.getColumnIndexOrThrow("amount")));
                        alst_amt.add(amount);
                        alst_rmk.add(c2.getString(c2.getColumnIndexOrThrow("remarks")));

                    }

                } else {
                    lin.setVisibility(View.GONE);
                    card_view1.setVisibility(View.VISIBLE);
                    rel_totquan.setVisibility(View.GONE);
                }
                c2.close();
                // Rows are redrawn from the refilled lists.
                notifyDataSetChanged();
            } else {
                // The table is empty: the main layout is hidden and the empty card shown.
                lin_main.setVisibility(View.GONE);
                card_view1.setVisibility(View.VISIBLE);
            }
            c.close();


        }

        /**
         * List-mode edit for one client. Position ps maps to the entry id through alst_id, prices
         * come from selectedclientid through the adapter's quantity(), and on close the cursor is
         * closed and the list refreshed in place.
         */
        public void editaddedmilkdia(final int ps) {

            final Dialog edtmilk_dia = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
            edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            edtmilk_dia.setContentView(R.layout.activity_addmilk);

            edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            adde = edtmilk_dia.findViewById(R.id.ads);
            Main_milk.load_addFromMain(Selviewmilk.this, adde);

            edtx_date = (EditText) edtmilk_dia.findViewById(R.id.edtx_date);
            edtx_qunan = (EditText) edtmilk_dia.findViewById(R.id.edtx_qunan);
            edtx_remarks = (EditText) edtmilk_dia.findViewById(R.id.edtx_remarks);

            txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
            btn_clear = (Button) edtmilk_dia.findViewById(R.id.btn_clear);
            btn_save = (Button) edtmilk_dia.findViewById(R.id.btn_save);
            rg_milktype = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_milktype);
            rg_session = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_session);
            rb_cow = (RadioButton) edtmilk_dia.findViewById(R.id.rb_cow);
            rb_buffalo = (RadioButton) edtmilk_dia.findViewById(R.id.rb_buffalo);
            rb_mor = (RadioButton) edtmilk_dia.findViewById(R.id.rb_mor);
            rb_eve = (RadioButton) edtmilk_dia.findViewById(R.id.rb_eve);

            img_backarrow =  edtmilk_dia.findViewById(R.id.img_backarrow);
            titles =  edtmilk_dia.findViewById(R.id.titles);
            titles.setText("பாலின் விலையை மாற்ற");

            img_backarrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtmilk_dia.dismiss();
                }
            });

            // The list position is turned into the entry id through alst_id.
            Cursor c = milkdb.rawQuery("select * from sel_addmilk where id='" + alst_id.get(ps) + "'", null);
            if (c.getCount() != 0) {

                c.moveToFirst();

                String date = c.getString(c.getColumnIndexOrThrow("date"));
                String[] dte = date.split("\\-");
                estr_day = dte[2];
                estr_month = dte[1];
                estr_year = dte[0];
                edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);
                Str = c.getString(c.getColumnIndexOrThrow("milktype"));
                Str1 = c.getString(c.getColumnIndexOrThrow("session"));

                if (Str.equals(context.getResources().getString(R.string.cow))) {
                    rb_cow.setChecked(true);
                } else {
                    rb_buffalo.setChecked(true);
                }
                if (Str1.equals(context.getResources().getString(R.string.morning))) {
                    rb_mor.setChecked(true);
                } else {
                    rb_eve.setChecked(true);
                }

                // Fields are filled before the watcher is attached, so the load does not recompute
                // the amount.
                ed_quan = format.format(c.getDouble(c.getColumnIndexOrThrow("quantity")));
                edtx_qunan.setText(ed_quan);
                edtx_qunan.setSelection(ed_quan.length());

                ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
                txt_amt.setText(ed_amt);
                txt_amt.setSelection(ed_amt.length());

                ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
                edtx_remarks.setText(ed_rmk);
                edtx_remarks.setSelection(ed_rmk.length());


                edtx_qunan.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                        // Every quantity edit recomputes the amount with this adapter's
                        // quantity().
                        quantity();

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {


                    }
                });
                edtx_qunan.setCursorVisible(false);
                edtx_qunan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        edtx_qunan.setCursorVisible(true);
                    }
                });
                edtx_remarks.setCursorVisible(false);
                edtx_remarks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        edtx_remarks.setCursorVisible(true);
                    }
                });

                edtx_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter's own datepic writes the adapter's date parts, which this
                        // dialog's save reads.
                        datepic();
                    }
                });

                btn_clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txt_amt.setText("");
                        edtx_date.setText("");
                        edtx_qunan.setText("");
                        txt_amt.setText("");
                        edtx_qunan.setText("");
                        edtx_remarks.setText("");
                        rb_mor.setChecked(true);
                        rb_cow.setChecked(true);
                    }
                });

                rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup arg0, int id) {

                        if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                            Str = context.getResources().getString(R.string.cow);
                            quantity();
                        } else {
                            Str = context.getResources().getString(R.string.bufallow);
                            quantity();
                        }
                    }
                });
                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (edtx_qunan.getText().toString().trim().length() == 0) {
                            // dialog1 here is the adapter's own, which sets the adapter's title
                            // and d1.
                            dialog1();
                            title.setText("பால் அளவு சேர்க்கவும்");
                            d1.show();
                        } else if (edtx_date.getText().toString().length() == 0) {
                            dialog1();
                            title.setText("தேதி தேர்வு செய்யவும்");
                            d1.show();
                        } else if (edtx_qunan.getText().toString().trim().equals("0")) {

                            dialog1();
                            title.setText("அளவு பூஜ்யமாக இருக்க முடியாது..!");
                            d1.show();

                        } else if (txt_amt.getText().toString().trim().equals("0")) {

                            dialog1();
                            title.setText("தொகை பூஜ்யமாக இருக்க முடியாது..!");
                            d1.show();

                        } else if (Str.equals("") && Str1.equals("")) {
                            dialog1();
                            title.setText("பால் வகை மற்றும் அளவு தேர்வு செய்யவும்!");
                            d1.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                            builder.setCancelable(false);
                            builder.setPositiveButton("ஆம்",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {


                                            if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {

                                                Str = context.getResources().getString(R.string.cow);

                                            } else {
                                                Str = context.getResources().getString(R.string.bufallow);

                                            }

                                            if (rg_session.getCheckedRadioButtonId() == R.id.rb_mor) {
                                                Str1 = context.getResources().getString(R.string.morning);
                                            } else {
                                                Str1 = context.getResources().getString(R.string.evening);
                                            }

                                            ContentValues cv = new ContentValues();

                                            if (!Str.equals("")) {
                                                cv.put("milktype", Str);
                                            }
                                            if (!Str1.equals("")) {
                                                cv.put(" session", Str1);
                                            }
                                            cv.put("quantity", edtx_qunan.getText().toString().trim());
                                            cv.put("amount", txt_amt.getText().toString().trim());
                                            // Saved in stored yyyy-MM-dd order from the adapter's
                                            // date parts.
                                            cv.put("date", estr_year + "-" + estr_month + "-" + estr_day);
                                            String rm = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                                            if (rm.length() == 0) {
                                                cv.put("remarks", "NA");
                                            } else {
                                                cv.put("remarks", rm);
                                            }
                                            // The update is keyed by the id at position ps.
                                            milkdb.update("sel_addmilk", cv, "id='" + alst_id.get(ps) + "'", null);

                                            Toast tst1 = Toast.makeText(context, "தங்களின் பால் கணக்கு புதுப்பிக்கப்பட்டது", Toast.LENGTH_SHORT);
                                            tst1.setGravity(Gravity.CENTER, 0, 0);
                                            tst1.show();

                                            txt_amt.setText("");
                                            edtx_date.setText("");
                                            edtx_remarks.setText("");
                                            edtx_qunan.setText("");

                                            dialog.dismiss();
                                            edtmilk_dia.dismiss();
                                        }
                                    }
                            );
                            builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    edtmilk_dia.dismiss();
                                }
                            });
                            builder.create();
                            builder.show();
                        }
                    }
                });
            }

            edtmilk_dia.show();
            // Closing in any way closes the entry cursor and reloads the list.
            edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                    c.close();

                    refreshlist();
                    Main_milk.load_addFromMain(Selviewmilk.this, add);
                }
            });
        }

        /**
         * Recomputes the amount for the adapter's single-client edit dialog from
         * selectedclientid's prices; an empty quantity blanks the amount and a lone decimal point
         * counts as 0.
         */
        public void quantity() {

            if (!edtx_qunan.getText().toString().trim().equals("")) {
                if (edtx_qunan.getText().toString().trim().equals(".")) {
                    qun = 0.0;
                } else {
                    qun = Double.valueOf(edtx_qunan.getText().toString().trim());
                }

                Cursor cp = milkdb.rawQuery("select * from sel_setmilkprice where cid ='" + selectedclientid + "'", null);
                if (cp.getCount() != 0) {
                    cp.moveToFirst();

                    c_price = Double.valueOf(cp.getDouble(cp.getColumnIndexOrThrow("c_milkprice")));
                    b_price = Double.valueOf(cp.getDouble(cp.getColumnIndexOrThrow("b_milkprice")));


                    // Only the two literal milk type labels change the amount; any other Str
                    // leaves it as it is.
                    if (Str.equals("பசு மாடு")) {
                        milkprice = format.format(c_price * qun);
                        txt_amt.setText("" + milkprice);
                    } else if (Str.equals("எருமை மாடு")) {
                        milkprice = format.format(b_price * qun);
                        txt_amt.setText("" + milkprice);
                    }

                }

            } else {
                txt_amt.setText("");
            }
        }

        /**
         * No item object is exposed; rows come from the parallel lists by position.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        /**
         * Every row reports id 0; entry ids live in alst_id.
         */
        @Override
        public long getItemId(int i) {
            return 0;
        }

        // Opens a full-screen dialog to edit the saved milk entry at the given position
        public void editaddedmilkdiaall(final int ps) {
            // ps is a list position and becomes the entry id through alst_id below. Prices come
            // from the entry's own client through quantityall.
            final Dialog  edtmilk_dia = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
            edtmilk_dia.requestWindowFeature(Window.FEATURE_NO_TITLE);
            edtmilk_dia.setContentView(R.layout.activity_selleraddmilk);
            edtmilk_dia.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            edtmilk_dia.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            adde = (LinearLayout) edtmilk_dia.findViewById(R.id.ads);
            Main_milk.load_addFromMain(Selviewmilk.this, adde);
            edtx_date = (EditText) edtmilk_dia.findViewById(R.id.edtx_date);
            edtx_qunan = (EditText) edtmilk_dia.findViewById(R.id.edtx_qunan);
            edtx_remarks = (EditText) edtmilk_dia.findViewById(R.id.edtx_remarks);
            txt_amt = (AutoCompleteTextView) edtmilk_dia.findViewById(R.id.txt_amt);
            LinearLayout layout1 = (LinearLayout) edtmilk_dia.findViewById(R.id.lin_singleclient);
            txt_singleclient = (TextView) edtmilk_dia.findViewById(R.id.txt_singleclient);
            layout1.setVisibility(View.VISIBLE);

            btn_clear = (Button) edtmilk_dia.findViewById(R.id.btn_clear);
            btn_save = (Button) edtmilk_dia.findViewById(R.id.btn_save);
            rg_milktype = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_milktype);
            rg_session = (RadioGroup) edtmilk_dia.findViewById(R.id.rg_session);
            rb_cow = (RadioButton) edtmilk_dia.findViewById(R.id.rb_cow);
            rb_buffalo = (RadioButton) edtmilk_dia.findViewById(R.id.rb_buffalo);
            rb_mor = (RadioButton) edtmilk_dia.findViewById(R.id.rb_mor);
            rb_eve = (RadioButton) edtmilk_dia.findViewById(R.id.rb_eve);

            img_backarrow = (ImageView) edtmilk_dia.findViewById(R.id.img_backarrow);
            titles = (TextView) edtmilk_dia.findViewById(R.id.titles);
            titles.setText("பால் தகவலை மாற்ற");
            img_backarrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edtmilk_dia.dismiss();
                }
            });

            Cursor c = milkdb.rawQuery("select * from sel_addmilk where id='" + String.valueOf(alst_id.get(ps)) + "'", null);
            if (c.getCount() != 0) {
                c.moveToFirst();
                // The entry's own client id, captured for the name lookup and for every price
                // recomputation.
                final String clientid = c.getString(c.getColumnIndexOrThrow("cid"));

                Cursor cursor1 = milkdb.rawQuery("select * from sel_client where id='" + clientid + "'", null);
                if (cursor1.getCount() != 0) {
                    cursor1.moveToFirst();
                    String string2 = cursor1.getString(cursor1.getColumnIndexOrThrow("name"));

                    txt_singleclient.setText("" + string2);
                }


                String date = c.getString(c.getColumnIndexOrThrow("date"));
                final String[] date_arr = date.split("\\-");
                estr_day = date_arr[2];
                estr_month = date_arr[1];
                estr_year = date_arr[0];
                edtx_date.setText(estr_day + "-" + estr_month + "-" + estr_year);
                Str = c.getString(c.getColumnIndexOrThrow("milktype"));
                Str1 = c.getString(c.getColumnIndexOrThrow("session"));
                if (Str.equals(context.getResources().getString(R.string.cow))) {
                    rb_cow.setChecked(true);
                } else {
                    rb_buffalo.setChecked(true);
                }
                if (Str1.equals(context.getResources().getString(R.string.morning))) {
                    rb_mor.setChecked(true);
                } else {
                    rb_eve.setChecked(true);
                }

                ed_quan = format.format(c.getDouble(c.getColumnIndexOrThrow("quantity")));
                edtx_qunan.setText(ed_quan);
                edtx_qunan.setSelection(ed_quan.length());
                ed_amt = format.format(c.getDouble(c.getColumnIndexOrThrow("amount")));
                txt_amt.setText(ed_amt);
                txt_amt.setSelection(ed_amt.length());
                ed_rmk = c.getString(c.getColumnIndexOrThrow("remarks"));
                edtx_remarks.setText(ed_rmk);
                edtx_remarks.setSelection(ed_rmk.length());

                edtx_qunan.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Every quantity edit recomputes the amount from this entry's client's
                        // prices.
                        quantityall(clientid);

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                edtx_qunan.setCursorVisible(false);
                edtx_qunan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        edtx_qunan.setCursorVisible(true);
                    }
                });
                edtx_remarks.setCursorVisible(false);
                edtx_remarks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        edtx_remarks.setCursorVisible(true);

                    }
                });
                edtx_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        datepic();
                    }
                });
                btn_clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        txt_amt.setText("");
                        edtx_date.setText("");
                        edtx_qunan.setText("");
                        txt_amt.setText("");
                        edtx_qunan.setText("");
                        edtx_remarks.setText("");
                        rb_mor.setChecked(true);
                        rb_cow.setChecked(true);

                    }
                });
                rg_milktype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int id) {

                        if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                            Str = context.getResources().getString(R.string.cow);
                            quantityall(clientid);
                        } else {
                            Str = context.getResources().getString(R.string.bufallow);
                            quantityall(clientid);
                        }
                    }
                });


                btn_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Checks run in order and stop at the first failure: empty quantity, empty
                        // date, quantity 0, amount 0, then both labels empty.
                        if (edtx_qunan.getText().toString().trim().length() == 0) {
                            dialog1();
                            title.setText("பால் அளவு சேர்க்கவும்");
                            d1.show();
                        } else if (edtx_date.getText().toString().length() == 0) {
                            dialog1();
                            title.setText(" தேதி தேர்வு செய்யவும்");
                            d1.show();
                        } else if (edtx_qunan.getText().toString().trim().equals("0")) {
                            dialog1();
                            title.setText("அளவு பூஜ்யமாக இருக்க முடியாது ..!");
                            d1.show();
                        } else if (txt_amt.getText().toString().trim().equals("0")) {
                            dialog1();
                            title.setText("தொகை பூஜ்யமாக இருக்க முடியாது ..!");
                            d1.show();
                        } else if (Str.equals("") && Str1.equals("")) {
                            dialog1();
                            title.setText("பால் வகை மற்றும் அளவு தேர்வு செய்யவும்!");
                            d1.show();
                        } else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);

                            builder.setMessage("திருத்தப்பட்ட விவரங்களை சேமிக்க விரும்புகிறீர்களா...?");
                            builder.setCancelable(false);
                            builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (rg_milktype.getCheckedRadioButtonId() == R.id.rb_cow) {
                                        Str = context.getResources().getString(R.string.cow);


                                    } else {
                                        Str = context.getResources().getString(R.string.bufallow);

                                    }

                                    if (rg_session.getCheckedRadioButtonId() == R.id.rb_mor) {
                                        Str1 = context.getResources().getString(R.string.morning);

                                    } else {
                                        Str1 = context.getResources().getString(R.string.evening);

                                    }
                                    ContentValues values = new ContentValues();

                                    if (!Str.equals("")) {
                                        values.put("milktype", Str);
                                    }
                                    if (!Str1.equals("")) {
                                        values.put(" session", Str1);
                                    }
                                    values.put("quantity", edtx_qunan.getText().toString().trim());
                                    values.put("amount", txt_amt.getText().toString().trim());

                                    values.put("date", "" + estr_year + "-" + estr_month + "-" + estr_day);

                                    // Wrap remarks every 25 characters
                                    String remarks = edtx_remarks.getText().toString().replaceAll("(.{25})", "$1\n");
                                    if(remarks.length() == 0){
                                        values.put("remarks", "NA");
                                    }else {
                                        values.put("remarks", remarks);
                                    }
                                    // The update is keyed by the id at position ps.
                                    milkdb.update("sel_addmilk", values, "id='" + String.valueOf(alst_id.get(ps)) + "'", null);
                                    Toast toast = Toast.makeText(context, "பால் விவரங்கள் திருத்தப்பட்டன", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    txt_amt.setText("");
                                    edtx_date.setText("");
                                    edtx_remarks.setText("");
                                    edtx_qunan.setText("");

                                    dialogInterface.dismiss();
                                    edtmilk_dia.dismiss();

                                }
                            });
                            builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                    edtmilk_dia.dismiss();

                                }
                            });
                            builder.create();
                            builder.show();
                        }
                    }
                });


            }
            edtmilk_dia.show();
            // Any close closes the entry cursor and reloads the list in place.
            edtmilk_dia.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    c.close();
                    refreshlist();
                    Main_milk.load_addFromMain(Selviewmilk.this, add);
                }
            });

        }

        /**
         * Recomputes the amount from client s's prices for the adapter's all-clients edit dialog;
         * an empty quantity blanks the amount and a lone decimal point counts as 0.
         */
        public void quantityall(String s) {
            if (!edtx_qunan.getText().toString().trim().equals("")) {
                if (edtx_qunan.getText().toString().trim().equals(".")) {
                    qun = 0.00;
                } else {
                    qun = Double.valueOf(edtx_qunan.getText().toString().trim());
                }

                // Without a price row for client s, the amount is left as it is.
                Cursor cursor = milkdb.rawQuery("select * from sel_setmilkprice where cid ='" + s + "'", null);
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    c_price = cursor.getDouble(cursor.getColumnIndexOrThrow("c_milkprice"));
                    b_price = cursor.getDouble(cursor.getColumnIndexOrThrow("b_milkprice"));
                    if (Str.equals("பசு மாடு")) {
                        milkprice = format.format(c_price * qun);
                        txt_amt.setText("" + milkprice);
                    } else if(Str.equals("எருமை மாடு")){
                        milkprice = format.format(b_price * qun);
                        txt_amt.setText("" + milkprice);

                    }

                }
            } else {
                txt_amt.setText("");
            }

        }

        /**
         * Opens a picker on today and writes the chosen, zero-padded day, month and year into the
         * adapter's own date fields and into the dialog's date field.
         */
        public void datepic() {
            // Get Current Date
            calendar = Calendar.getInstance();
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);

            datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            String str_dayofmonth = String.valueOf(dayOfMonth);
                            // Months count from zero, so one is added. Example: monthOfYear 10
                            // gives 11, and dayOfMonth 5 gives 05.
                            String str_monthofyear = String.valueOf(monthOfYear + 1);
                            if (str_dayofmonth.length() == 1) {
                                str_dayofmonth = "0" + str_dayofmonth;
                            }
                            if (str_monthofyear.length() == 1) {
                                str_monthofyear = "0" + str_monthofyear;
                            }

                            mday = dayOfMonth;
                            mmonth = monthOfYear;
                            myear = year;

                            estr_day = str_dayofmonth;
                            estr_month = str_monthofyear;
                            estr_year = "" + year;
                            edtx_date.setText(str_dayofmonth + "-" + str_monthofyear
                                    + "-" + year);


                        }


                    }, year, month, day);


            // No date after the end of today can be picked
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(Calendar.HOUR_OF_DAY, 23);
            maxDate.set(Calendar.MINUTE, 59);
            maxDate.set(Calendar.SECOND, 59);
            datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
            datePickerDialog.show();

        }

        /**
         * Alert used by the adapter's edit dialogs. Its OK button only closes it, and the caller
         * sets title and then shows d1.
         */
        public void dialog1() {
            d1 = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            d1.setContentView(R.layout.entry_alert);
            title = (TextView) d1.findViewById(R.id.title);
            btn_ok = (Button) d1.findViewById(R.id.btn_ok);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d1.dismiss();
                }
            });

        }


    }

}
