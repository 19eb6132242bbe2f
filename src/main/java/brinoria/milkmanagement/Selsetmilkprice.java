/*
 * Keeps one pair of milk prices (c_milkprice and b_milkprice) per client in the sel_setmilkprice
 * table of the local SQLite database, and lists, searches, adds, edits and deletes those rows.
 * onCreate opens the database and binds views through initilize. It then either fills the list
 * with setlist or, when the table has no rows, shows the empty card and opens the add dialog from
 * setmilkprice. The add dialog's spinner is filled by retrieve with active clients that have no
 * price row yet, and a successful insert rebuilds the list through setlist. Typing in the toolbar
 * SearchView calls setlistsearch, which filters by name prefix or falls back to setlist when the
 * text is empty. The inner adapter draws each row from five parallel lists owned by the activity;
 * its edit and delete actions write to the database and then call refreshlist, which refills those
 * same lists in place.
 */
package brinoria.milkmanagement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;

import brinoria.milkmanagement.others.observablescrol.ObservableListView;
import brinoria.milkmanagement.others.observablescrol.ObservableScrollViewCallbacks;
import brinoria.milkmanagement.others.observablescrol.ScrollState;

/**
 * Holds state shared by the list, the add dialog and the inner adapter. Several widget fields are
 * reassigned whenever a dialog is built, so at any moment they point at the most recently built
 * dialog.
 */
public class Selsetmilkprice extends AppCompatActivity implements View.OnClickListener, SearchView.OnQueryTextListener {
    /**
     * Its scroll gestures drive the add button's slide-in and slide-out animations.
     */
    ObservableListView listview_viewclient;
    /**
     * c2 holds the cursor behind the current list. setlist and setlistsearch close any previous
     * one before reopening it, and the newest one stays open until the next such call.
     */
    public static Cursor c2, c3, c4, c5, c6;
    /**
     * alst_pid, alst_cid, alst_name, alst_cmprice and alst_bmprice are parallel lists. Index i of
     * each describes the same sel_setmilkprice row, and all five are cleared and refilled
     * together, so they always have equal length.
     */
    ArrayList<String> alst_name;
    ArrayList<Integer> alst_cid, alst_pid;
    /**
     * Replaced by a new instance on every setlist and setlistsearch call; refreshlist instead
     * refills the lists that this adapter already references.
     */
    public static Selsetpricelistadapter selsetpriceadapter;
    SQLiteDatabase milkdb;
    FloatingActionButton btn_add;
    /**
     * Text placed before each price in a row; it is static so the inner adapter can read it
     * through the class name, and onResume recomputes it.
     */
    static String currency;
    Dialog d1;
    TextView txt_balout;

    /**
     * lin_main (the list area) and card_view1 (the empty-state card) are toggled as a pair, so
     * after any list load exactly one of them is visible.
     */
    public static LinearLayout lin;
    public static LinearLayout lin_main;
    public static CardView card_view1;

    ArrayList<String> alst_cmprice, alst_bmprice;

    /**
     * A whole-number pattern widened to at most two fraction digits, so 3.0 formats as "3" and
     * 12.5 as "12.5".
     */
    public static DecimalFormat format;
    /**
     * Container passed to Main_milk.load_addFromMain on every resume.
     */
    public static LinearLayout add;

    private SearchView mSearchView;

    SharedPreferences sp2;
    SharedPreferences.Editor editor;

    /**
     * alst_client (spinner labels), alst_name1 (names) and alst_id (client ids) are parallel to
     * the spinner's positions, so a selected position indexes all three directly.
     */
    ArrayList<String> alst_client = new ArrayList<>();
    ArrayList<String> alst_name1 = new ArrayList<>();
    ArrayList<Integer> alst_id = new ArrayList<>();

    /**
     * Shared by the add dialog and the adapter's edit dialog. editselprice assigns these same
     * fields, so a handler always reads the widgets of whichever dialog was built last.
     */
    EditText edtx_cprice, edtx_bprice, edtx_dt, edtx_amtpay;

    SearchableSpinner spin_client;

    /**
     * dialog2 also reassigns btn_ok to its alert's button. Listeners already attached to earlier
     * buttons stay on those view objects, so the reassignment does not detach them.
     */
    Button btn_ok, btn_cancel;
    /**
     * Filled by dialog2; callers set its text before showing d1.
     */
    TextView title;
    String c_milkprice, b_milkprice;

    static DateFormat dateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selsetmilkprice);




        // Colours the status bar to match the toolbar theme resource.
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("பால் விலை நிர்ணயிக்கவும்");

        // Preferences file that onResume reads for the "ctype" currency string.
        sp2 = getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = sp2.edit();


        // The up arrow finishes the activity and plays the dslide/dslide1 exit animation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.dslide,R.anim.dslide1);
            }
        });

        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);


        // Opens the app database, creating it if absent; it must be open before the row count
        // below and before any list load.
        milkdb = openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);
        // Views must be bound before the visibility toggles and list fill that follow.
        initilize();

        // Counts every price row, including rows of inactive clients. A non-zero count can
        // therefore still end with the empty card if setlist's filter leaves nothing.
        Cursor cnt = milkdb.rawQuery("select * from sel_setmilkprice", null);
        int count = cnt.getCount();
        cnt.close();
        if (count != 0) {
            setlist();
        } else {
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            // Opens the add dialog straight away. Unlike the add button, this path does not check
            // for eligible clients first, so the spinner may hold only its placeholder.
            setmilkprice();
        }

        // Only the release event is used. A finger lifted after scrolling up hides the add button,
        // and one lifted after scrolling down or stopping shows it again.
        listview_viewclient.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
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


    }


    /**
     * Runs after onCreate and on every return to the foreground, so a currency changed elsewhere
     * takes effect here when the screen is next resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Passes this activity and the add container to Main_milk.load_addFromMain.
        Main_milk.load_addFromMain(Selsetmilkprice.this ,add);

        // For example, a stored ctype of "Rs" gives "Rs  ", and an absent or empty value gives
        // just two spaces, so prices keep the same indent either way.
        currency = sp2.getString("ctype","");

        if(currency.equals("")){
            currency = "  ";
        }
        else {
            currency = sp2.getString("ctype","")+"  ";
        }
    }

    /**
     * The five list objects created here are the same instances later handed to every
     * Selsetpricelistadapter, so refilling them in place is visible through the adapter. btn_add
     * is routed to this activity's onClick.
     */
    public void initilize() {
        add = findViewById(R.id.ads);
        btn_add = findViewById(R.id.btn_add);
        lin =  findViewById(R.id.lin);
        lin_main =  findViewById(R.id.lin_main);
        card_view1 =  findViewById(R.id.card_view1);
        txt_balout =  findViewById(R.id.txt_balout);
        listview_viewclient = findViewById(R.id.listview_viewclient);
        alst_pid = new ArrayList<>();
        alst_cid = new ArrayList<>();
        alst_name = new ArrayList<>();
        alst_cmprice = new ArrayList<>();
        alst_bmprice = new ArrayList<>();
        btn_add.setOnClickListener(this);
    }

    /**
     * Rebuilds the full, unfiltered list: clears the parallel lists, queries, refills them row by
     * row and attaches a fresh adapter.
     */
    public void setlist() {
        alst_pid.clear();
        alst_cid.clear();
        alst_name.clear();
        alst_cmprice.clear();
        alst_bmprice.clear();

        // Closes the previous list cursor before reassigning it, so only one list cursor is held
        // at a time.
        if (c2 != null) c2.close();
        // Excludes rows whose client is marked actinact='0'. A row whose cid has no sel_client
        // entry at all is still shown, because it is not in the subquery. Rows come newest id
        // first.
        c2 = milkdb.rawQuery("select * from sel_setmilkprice where cid not in (select id from sel_client where actinact='0') order by id desc", null);
        if (c2.getCount() != 0) {
            lin_main.setVisibility(View.VISIBLE);
            card_view1.setVisibility(View.GONE);
            // Each row adds exactly one entry to every list, which keeps the lists aligned by
            // index.
            for (int i = 0; i < c2.getCount(); i++) {
                c2.moveToPosition(i);
                alst_pid.add(c2.getInt(c2.getColumnIndex("id")));
                alst_cid.add(c2.getInt(c2.getColumnIndex("cid")));


                int cid = c2.getInt(c2.getColumnIndex("cid"));
                String name = c2.getString(c2.getColumnIndex("name"));
                alst_name.add(name);
                String cmprice = c2.getString(c2.getColumnIndex("c_milkprice"));

                alst_cmprice.add(cmprice);
                String bmprice = c2.getString(c2.getColumnIndex("b_milkprice"));

                alst_bmprice.add(bmprice);

            }
        } else {
            // With no visible rows, the empty card replaces the list area.
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);

        }


        // A new adapter is attached even when the lists are empty, so stale rows from an earlier
        // search never remain.
        selsetpriceadapter = new Selsetpricelistadapter(Selsetmilkprice.this, alst_pid, alst_cid, alst_name, alst_cmprice, alst_bmprice);
        listview_viewclient.setAdapter(selsetpriceadapter);
        // Row taps do nothing; rows act only through their icons.
        listview_viewclient.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

            }
        });


    }

    /**
     * Builds a new add dialog from setprice_dialog on each call and stores its widgets in the
     * activity's shared fields. The OK handler validates the input, inserts one row and rebuilds
     * the list.
     */
    public void setmilkprice() {

        overridePendingTransition(R.anim.slide, R.anim.slide1);
        final Dialog dia_setprice = new Dialog(this);
        dia_setprice.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dia_setprice.setContentView(R.layout.setprice_dialog);

        dia_setprice.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // A colour of 0 is fully transparent, so only the layout's own background shows around the
        // dialog content.
        dia_setprice.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        btn_cancel = (Button) dia_setprice.findViewById(R.id.btn_cancel);
        btn_ok = (Button) dia_setprice.findViewById(R.id.btn_ok);
        edtx_cprice = (EditText) dia_setprice.findViewById(R.id.edtx_cprice);
        edtx_bprice = (EditText) dia_setprice.findViewById(R.id.edtx_bprice);
        spin_client = (SearchableSpinner) dia_setprice.findViewById(R.id.spin_client);
        // retrieve must run first, because it installs the spinner's adapter; selecting position 0
        // then shows the placeholder.
        retrieve();
        spin_client.setSelection(0);
        // Recolours the selected item's text, which is the spinner's first child view, each time a
        // choice is made.
        spin_client.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#1860AA"));


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        edtx_cprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (edtx_cprice.getText().toString().length() == 0) {
                    edtx_cprice.setText("");
                }


            }
        });


        edtx_bprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (edtx_bprice.getText().toString().length() == 0) {
                    edtx_bprice.setText("");
                }


            }
        });


        // Closes the dialog without writing anything.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia_setprice.dismiss();


            }
        });


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in order: placeholder selected, then both prices blank, then both
                // exactly "0". For example, a client chosen with c price "" and b price "45"
                // passes all three and is saved as "0" and "45".
                if (spin_client.getSelectedItemPosition() == 0) {
                    dialog2();
                    title.setText("பயனாளரை தேர்வு செய்க");
                    d1.show();
                } else if ((edtx_cprice.getText().toString().trim().length() == 0) && (edtx_bprice.getText().toString().trim().length() == 0)) {
                    dialog2();
                    title.setText("பால் விலையை உள்ளிடவும்");
                    d1.show();
                } else if (edtx_cprice.getText().toString().trim().equals("0") && edtx_bprice.getText().toString().trim().equals("0")) {
                    dialog2();
                    title.setText("பால் விலையை உள்ளிடவும்");
                    d1.show();
                } else {


                    // The cid and name are taken from the same spinner position, which is valid
                    // because retrieve builds alst_id and alst_name1 in the same order as the
                    // labels.
                    ContentValues cv = new ContentValues();
                    cv.put(" cid", alst_id.get(spin_client.getSelectedItemPosition()));
                    cv.put(" name", alst_name1.get(spin_client.getSelectedItemPosition()));
                    // A blank field is stored as the string "0", which is the value editselprice
                    // later shows as an empty field.
                    if (edtx_cprice.getText().toString().trim().length() == 0) {
                        cv.put(" c_milkprice", "0");
                    } else {
                        cv.put(" c_milkprice", edtx_cprice.getText().toString().trim());
                    }


                    if (edtx_bprice.getText().toString().trim().length() == 0) {
                        cv.put(" b_milkprice", "0");
                    } else {
                        cv.put(" b_milkprice", edtx_bprice.getText().toString().trim());
                    }
                    // Adds a new row; the client then drops out of retrieve's query, so the
                    // spinner never offers it again.
                    milkdb.insert("sel_setmilkprice", null, cv);

                    Toast toast = Toast.makeText(Selsetmilkprice.this, "பால் விலை உள்ளிடப்பட்டது", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();


                    // The fields are reset and the list is rebuilt with setlist before the dialog
                    // is dismissed, so the new row is already listed when the dialog closes.
                    edtx_cprice.setText("");
                    edtx_bprice.setText("");
                    spin_client.setSelection(0);

                    setlist();
                    dia_setprice.dismiss();
                }

            }
        });

        dia_setprice.show();


    }


    /**
     * Fills the spinner with active clients (actinact='1') that have no price row yet, after a
     * placeholder at index 0.
     */
    public void retrieve() {
        alst_client.clear();
        alst_name1.clear();
        alst_id.clear();
        // The placeholder goes into all three lists, with id 0, so that spinner position and list
        // index stay equal for every real client.
        alst_client.add("பயனாளரை தேர்வு செய்க");
        alst_name1.add(" ");
        alst_id.add(0);
        // This is the same eligibility query that onClick uses to decide whether the add dialog
        // may open at all.
        Cursor c = milkdb.rawQuery("select * from sel_client where id not in (select cid from sel_setmilkprice) and actinact='1'", null);

        if (c.getCount() != 0) {
            for (int i = 0; i < c.getCount(); i++) {
                c.moveToPosition(i);



                alst_id.add(c.getInt(c.getColumnIndex("id")));
                String name = c.getString(c.getColumnIndex("name"));

                int id = c.getInt(c.getColumnIndex("id"));

                alst_name1.add(c.getString(c.getColumnIndex("name")));

                alst_client.add(c.getString(c.getColumnIndex("name")));
            }
        }
        // The rows are copied into the lists, so the cursor can be closed before the adapter is
        // built.
        c.close();

        // Dropdown rows are built with super.getView and coloured by position. Multiples of 3 get
        // the first colour, other even positions the second, and the rest the third; for example
        // 0, 3 and 6 get the first, 2, 4 and 8 the second, and 1, 5 and 7 the third.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Selsetmilkprice.this, android.R.layout.simple_spinner_dropdown_item, alst_client) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view.findViewById(android.R.id.text1);


                if (position % 3 == 0) {
                    tv.setTextColor(Color.parseColor("#116212"));
                } else if (position % 2 == 0) {
                    tv.setTextColor(Color.parseColor("#F204C6"));
                } else {

                    tv.setTextColor(Color.parseColor("#F9760A"));
                }

                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The closed spinner shows its current choice in white.
                View view = super.getView(position, convertView, parent);

                TextView tv = (TextView) view.findViewById(android.R.id.text1);
                tv.setTextColor(Color.WHITE);
                return view;
            }
        };

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Replacing the adapter resets the spinner's contents to the lists just built.
        spin_client.setAdapter(adapter);

    }


    /**
     * Only btn_add is routed here.
     */
    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.btn_add:
                // Counts active clients without a price row. With none, a toast is shown instead
                // of an add dialog whose spinner would hold only the placeholder.
                Cursor cnt = milkdb.rawQuery("select * from sel_client where id not in (select cid from sel_setmilkprice) and actinact='1'", null);
                int count = cnt.getCount();
                cnt.close();
                if (count != 0) {
                    setmilkprice();
                } else {
                    Toast toast = Toast.makeText(this, "பயனாளர்கள் இல்லை", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;

        }
    }

    /**
     * Inflates the search menu, configures its SearchView as the query listener and styles the
     * text field; the menu shows the SearchView as an action view.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.search1, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) item.getActionView();
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setupSearchView();

        // The inner text field is looked up by the appcompat id so its IME action and colour can
        // be set directly.
        AutoCompleteTextView search_text =  mSearchView.findViewById(androidx.appcompat.R.id.search_src_text);
        search_text.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // If the private field cannot be found or set, the exception is caught and the field keeps
        // its default cursor.
        try {
            // Sets the search field's cursor drawable via reflection
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(search_text, R.drawable.search_white);

        } catch (Exception e) {

        }

        // White text to match the toolbar.
        search_text.setTextColor(getResources().getColor(R.color.white));


        return true;


    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The search item is consumed here, and the SearchView itself handles expanding.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts collapsed to an icon and sends query changes to onQueryTextChange; there is no submit
     * button because filtering happens as the user types.
     */
    private void setupSearchView() {
        mSearchView.setIconifiedByDefault(true);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setQueryHint("இங்கே தேடவும்");
    }

    /**
     * Refilters on every keystroke, including when the text is cleared.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        setlistsearch(newText);
        return false;
    }

    /**
     * Submitting adds nothing, since the list already matches the text; returning false leaves the
     * default handling in place.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
    /**
     * Filters the list by name prefix, keeping setlist's inactive-client filter and order. Empty
     * text falls back to the full list.
     */
    public void setlistsearch(String newText) {

        if (newText.length() != 0) {

            alst_pid.clear();
            alst_cid.clear();
            alst_name.clear();
            alst_cmprice.clear();
            alst_bmprice.clear();

            if (c2 != null) c2.close();
            // The text is bound as a parameter with "%" appended, so typing "Ra" matches names
            // that start with "Ra"; SQLite's LIKE ignores case for ASCII letters.
            c2 = milkdb.rawQuery("select distinct * from sel_setmilkprice where cid not in (select id from sel_client where actinact='0') and name like ? order by id desc", new String[]{newText + "%"});


            if (c2.getCount() != 0) {
                lin_main.setVisibility(View.VISIBLE);
                card_view1.setVisibility(View.GONE);
                for (int i = 0; i < c2.getCount(); i++) {
                    c2.moveToPosition(i);
                    alst_pid.add(c2.getInt(c2.getColumnIndex("id")));
                    alst_cid.add(c2.getInt(c2.getColumnIndex("cid")));


                    int cid = c2.getInt(c2.getColumnIndex("cid"));
                    String name = c2.getString(c2.getColumnIndex("name"));
                    alst_name.add(name);
                    String cmprice = c2.getString(c2.getColumnIndex("c_milkprice"));

                    alst_cmprice.add(cmprice);
                    String bmprice = c2.getString(c2.getColumnIndex("b_milkprice"));

                    alst_bmprice.add(bmprice);


                }
            } else {
                // With no match, the empty card shows a search-specific message in txt_balout.
                lin_main.setVisibility(View.GONE);
                txt_balout.setText("நீங்கள் தேடியது இல்லை...!!!");
                card_view1.setVisibility(View.VISIBLE);

            }


            // As in setlist, a fresh adapter replaces the old one even when nothing matched.
            selsetpriceadapter = new Selsetpricelistadapter(Selsetmilkprice.this, alst_pid, alst_cid, alst_name, alst_cmprice, alst_bmprice);
            listview_viewclient.setAdapter(selsetpriceadapter);


        } else {
            // Clearing the search restores the unfiltered list.
            setlist();
        }


    }

    /**
     * The hidden offset is height plus bottom margin. The method only animates from exactly that
     * offset, so a button already visible or mid-animation is left alone. For example, with a
     * height of 56 px and a margin of 16 px, a translation of 72 slides back to 0 in 200 ms.
     */
    public void slideInFab(final FloatingActionButton fab) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
        float fb = fab.getHeight() + params.bottomMargin;
        if (fab.getTranslationY() != fb)
            return;
        // The button is made visible before it moves, so the slide itself can be seen.
        fab.setVisibility(View.VISIBLE);
        fab.animate().setStartDelay(0).setDuration(200).setInterpolator(new FastOutLinearInInterpolator()).translationY(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        }).start();

    }


    /**
     * The counterpart of slideInFab: it acts only when the button sits at translation 0 and moves
     * it down by height plus bottom margin, to the exact offset slideInFab checks for.
     */
    public void slideOutFab(final FloatingActionButton fab) {

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fab.getLayoutParams();
        if (fab.getTranslationY() != 0)
            return;
        fab.animate().setStartDelay(0).setDuration(200).setInterpolator(new FastOutLinearInInterpolator()).translationY(fab.getHeight() + params.bottomMargin).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The button is hidden once it is off screen, and slideInFab makes it visible
                // again.
                fab.setVisibility(View.INVISIBLE);
            }
        }).start();

    }


    /**
     * Builds a new full-screen, translucent alert on each call and stores it in d1 and title; it
     * does not show it, so callers set the title text and then call d1.show().
     */
    public void dialog2() {

        d1 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        d1.setContentView(R.layout.entry_alert);
        title = d1.findViewById(R.id.title);
        btn_ok = d1.findViewById(R.id.btn_ok);
        // Back presses cannot close it, so only its own button dismisses it.
        d1.setCancelable(false);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                d1.dismiss();

            }
        });
    }


    /**
     * Non-static inner adapter: it reads the activity's database, SearchView and visibility views,
     * and its edit dialog writes the activity's shared edit fields. It keeps references to the
     * activity's five parallel lists.
     */
    public class Selsetpricelistadapter extends BaseAdapter{
        Context context;
        LayoutInflater inflater;
        ArrayList<Integer> alst_pid;
        ArrayList<Integer> alst_cid;
        ArrayList<String> alst_name, alst_cmprice, alst_bmprice;
        /**
         * refreshlist uses this c2 field, not the activity's static c2, and closes it once the
         * lists are filled.
         */
        Cursor c2, c3, c4;
        int count, pos;
        SQLiteDatabase milkdb;

        DecimalFormat format;
        Button btn_ok,btn_cancel;
        EditText edtx_fname,edtx_phno,edtx_area;
        TextView intimate_text;

        /**
         * Stores the given list references as they are, so later changes to those lists are what
         * getView reads.
         */
        public Selsetpricelistadapter(Context context, ArrayList<Integer> alst_pid, ArrayList<Integer> alst_cid, ArrayList<String> alst_name, ArrayList<String> alst_cmprice, ArrayList<String> alst_bmprice) {
            super();
            this.context = context;
            this.alst_pid = alst_pid;
            this.alst_cid = alst_cid;
            this.alst_name = alst_name;
            this.alst_cmprice = alst_cmprice;
            this.alst_bmprice = alst_bmprice;
        }

        @Override
        public int getCount() {
            // All five lists have the same length, so the id list alone gives the row count.
            return alst_pid.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are reached by position through view tags, so no item object or id is provided.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row view on every call, ignoring convertView, and copies the
            // activity's database handle into this adapter for the click handlers.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View vi = inflater.inflate(R.layout.selviewmilkpriceadapter, null);
            format = new DecimalFormat("##########");
            format.setMaximumFractionDigits(2);

            milkdb = Selsetmilkprice.this.milkdb;
            final TextView txt_id = vi.findViewById(R.id.txt_id);

            final TextView txt_name = vi.findViewById(R.id.txt_name);
            final TextView txt_phno = vi.findViewById(R.id.txt_phno);
            final TextView txt_area = vi.findViewById(R.id.txt_area);
            final ImageView img_edit = vi.findViewById(R.id.img_edit);
            final ImageView img_delete = vi.findViewById(R.id.img_delete);
            final ImageView img_name=vi.findViewById(R.id.img_name);
            final ImageView img_cprice=vi.findViewById(R.id.img_cprice);
            final ImageView img_bprice=vi.findViewById(R.id.img_bprice);



            // Each clickable icon carries its row position as a tag, so the handlers read the
            // position from the clicked view rather than from a variable that later calls
            // overwrite.
            img_delete.setTag(position);
            img_edit.setTag(position);
            img_name.setTag(position);
            img_cprice.setTag(position);
            img_bprice.setTag(position);

            pos = position;
            // The client number comes from alst_cid, not from the row's own id.
            txt_id.setText("பயனாளர் எண் : " + String.valueOf(alst_cid.get(position)));

            txt_name.setText((alst_name.get(position)));
            // txt_phno shows c_milkprice and txt_area shows b_milkprice, each after the currency
            // prefix.
            txt_phno.setText(Selsetmilkprice.currency +(alst_cmprice.get(position)));
            txt_area.setText(Selsetmilkprice.currency +(alst_bmprice.get(position)));


            // The name, c price and b price icons only show a short label toast and change
            // nothing.
            img_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Toast toast = Toast.makeText(context,"பயனாளர் பெயர்",Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();



                }
            });



            img_cprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Toast toast = Toast.makeText(context,"பசு மாட்டு பாலின் விலை",Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();



                }
            });



            img_bprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Toast toast = Toast.makeText(context,"எருமை மாட்டு பாலின் விலை",Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();



                }
            });


            // Asks for confirmation in a dialog that cannot be cancelled by tapping outside; only
            // the positive answer deletes.
            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    final int position = (Integer) v.getTag();
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setMessage("இந்த தகவல்களை நீக்க வேண்டுமா...?");
                    alert.setCancelable(false);
                    alert.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes by client id, so every price row with that cid goes, not
                            // just the one shown.
                            milkdb.execSQL("delete from sel_setmilkprice where cid='" + String.valueOf(alst_cid.get(position)) + "'");


                            Toast toast = Toast.makeText(context, " பயனாளர் தகவல் நீக்கப்பட்டது", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            dialog.dismiss();
                            // Refills the lists in place so the row disappears while any search
                            // filter stays applied.
                            refreshlist();


                        }
                    });
                    alert.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                        }
                    });

                    alert.create();
                    alert.show();


                }
            });
            // Opens the edit dialog for the tapped row's client.
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = (Integer) v.getTag();
                    editselprice(position);


                }
            });
            return vi;
        }



        /**
         * Repeats the query and filter of setlist(), or of setlistsearch() while search text is
         * shown, while keeping this adapter. It must stay in step with both so the views match.
         */
        public void refreshlist() {

            // The lists are the activity's own instances, so clearing them here also clears what
            // setlist and setlistsearch filled.
            alst_pid.clear();
            alst_cid.clear();
            alst_name.clear();
            alst_cmprice.clear();
            alst_bmprice.clear();

            // Before the options menu has been created mSearchView is null, and the unfiltered
            // query is used.
            String query = mSearchView != null ? mSearchView.getQuery().toString() : "";
            if (query.length() != 0) {
                c2 = milkdb.rawQuery("select distinct * from sel_setmilkprice where cid not in (select id from sel_client where actinact='0') and name like ? order by id desc", new String[]{query + "%"});
            } else {
                c2 = milkdb.rawQuery("select * from sel_setmilkprice where cid not in (select id from sel_client where actinact='0') order by id desc", null);
            }
            if (c2.getCount() != 0) {
                lin_main.setVisibility(View.VISIBLE);
                card_view1.setVisibility(View.GONE);
                for (int i = 0; i < c2.getCount(); i++) {
                    c2.moveToPosition(i);
                    alst_pid.add(c2.getInt(c2.getColumnIndex("id")));
                    alst_cid.add(c2.getInt(c2.getColumnIndex("cid")));


                    int cid = c2.getInt(c2.getColumnIndex("cid"));
                    String name = c2.getString(c2.getColumnIndex("name"));
                    alst_name.add(name);
                    String cmprice = c2.getString(c2.getColumnIndex("c_milkprice"));

                    alst_cmprice.add(cmprice);
                    String bmprice = c2.getString(c2.getColumnIndex("b_milkprice"));

                    alst_bmprice.add(bmprice);

                }
            } else {
                lin_main.setVisibility(View.GONE);
                card_view1.setVisibility(View.VISIBLE);

            }

            // The rows have already been copied into the lists, so the cursor is no longer needed.
            c2.close();
            // The adapter is kept and only notified, because the lists were changed in place
            // rather than replaced.
            notifyDataSetChanged();

        }

        /**
         * Reuses the add dialog's layout with the client spinner hidden, preloads the client's
         * current prices, and after validation and a confirmation dialog updates that client's
         * row.
         */
        public void editselprice(int position) {
            final Dialog dia_edtprice=new Dialog(context);
            dia_edtprice.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dia_edtprice.setContentView(R.layout.setprice_dialog);
            dia_edtprice.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dia_edtprice.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            btn_cancel=dia_edtprice.findViewById(R.id.btn_cancel);
            btn_ok=dia_edtprice.findViewById(R.id.btn_ok);
            edtx_cprice=dia_edtprice.findViewById(R.id.edtx_cprice);
            edtx_bprice=dia_edtprice.findViewById(R.id.edtx_bprice);
            intimate_text=dia_edtprice.findViewById(R.id.intimate_text);
            spin_client=dia_edtprice.findViewById(R.id.spin_client);
            // The client is fixed by the row's position, so no selection is needed.
            spin_client.setVisibility(View.GONE);
            intimate_text.setText("பால் விலையை மாற்ற");
            // Looks the row up by client id; only the first matching row supplies the values
            // shown.
            c3=milkdb.rawQuery("select * from sel_setmilkprice where cid='"+String.valueOf(alst_cid.get(position))+"'",null);
            if(c3.getCount()!=0){
                c3.moveToFirst();

                String  cprice = c3.getString(c3.getColumnIndex("c_milkprice"));

                // A stored "0" is shown as an empty field, the reverse of how a blank field is
                // saved.
                if(cprice.equals("0")){
                    edtx_cprice.setText("");
                }

                else {
                    edtx_cprice.setText(cprice);
                    // The cursor is placed after the existing text, so typing continues the value.
                    edtx_cprice.setSelection(cprice.length());
                }






                String bprice = c3.getString(c3.getColumnIndex("b_milkprice"));

                if(bprice.equals("0")){
                    edtx_bprice.setText("");}

                else {
                    edtx_bprice.setText(bprice);
                    edtx_bprice.setSelection(bprice.length());
                }

            }
            c3.close();
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dia_edtprice.dismiss();
                }
            });

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same two price checks as the add dialog: both blank, or both exactly
                    // "0", are refused with an alert.
                    if((edtx_cprice.getText().toString().trim().length()==0)&&edtx_bprice.getText().toString().trim().length()==0){
                        dialog2();
                        title.setText("பாலின் விலையை உள்ளிடவும்");
                        d1.show();}
                    else if(edtx_cprice.getText().toString().trim().equals("0")&&edtx_bprice.getText().toString().trim().equals("0")){
                        dialog2();
                        title.setText("பாலின் விலையை உள்ளிடவும்");
                        d1.show();}
                    else{
                        // Changes are written only after this second confirmation.
                        final AlertDialog.Builder alert=new AlertDialog.Builder(context);
                        alert.setMessage("இந்த தகவல்களை மாற்ற வேண்டுமா...?");
                        alert.setCancelable(false);
                        alert.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ContentValues cv=new ContentValues();

                                // As on insert, a blank field is saved as "0"; for example c blank
                                // and b "50" are stored as "0" and "50".
                                if(edtx_cprice.getText().toString().trim().length()==0){
                                    cv.put(" c_milkprice","0");
                                }else {
                                    cv.put(" c_milkprice",edtx_cprice.getText().toString().trim());
                                }


                                if(edtx_bprice.getText().toString().trim().length()==0){
                                    cv.put(" b_milkprice","0");
                                }else {
                                    cv.put(" b_milkprice",edtx_bprice.getText().toString().trim());
                                }

                                // Updates every row with this client's id.
                                milkdb.update("sel_setmilkprice",cv,"cid='"+String.valueOf(alst_cid.get(position))+"'",null);
                                Toast toast=Toast.makeText(context,"பாலின் விலை மாற்றப்பட்டது",Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER,0,0);
                                toast.show();

                                edtx_cprice.setText("");
                                edtx_bprice.setText("");

                                spin_client.setSelection(0);



                                refreshlist();

                                dia_edtprice.dismiss();
                                refreshlist();

                            }
                        });
                        // Declining closes both the confirmation and the edit dialog, discarding
                        // the typed prices.
                        alert.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                dia_edtprice.dismiss();

                            }
                        });
                        alert.create();
                        alert.show();

                    }

                }
            });

            dia_edtprice.show();
        }

    }

}
