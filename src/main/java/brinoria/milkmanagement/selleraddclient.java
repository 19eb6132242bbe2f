/*
 * Shows the seller's clients from the sel_client table of a local SQLite database, and lets the
 * user add, edit, search, call and switch clients between active and inactive. onCreate opens the
 * database. If the table has rows it fills the list through setlist; if not, it shows the empty
 * card and opens the add dialog at once. setlist and setlistsearch reload four parallel lists (id,
 * name, phone, area) from a query and hand them to a new ViewclientListAdapter. That adapter
 * shares those same list objects, the database handle and the layout views with the activity. Row
 * widgets write edits and the active flag straight back to sel_client. Scrolling slides the add
 * button out of view and back in.
 */
package brinoria.milkmanagement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zcw.togglebutton.ToggleButton;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;

import brinoria.milkmanagement.others.observablescrol.ObservableListView;
import brinoria.milkmanagement.others.observablescrol.ObservableScrollViewCallbacks;
import brinoria.milkmanagement.others.observablescrol.ScrollState;

/**
 * The activity handles the add button's clicks itself and listens to text changes in the toolbar
 * search view.
 */
public class selleraddclient extends AppCompatActivity implements View.OnClickListener, SearchView.OnQueryTextListener {
    /**
     * c2 holds the cursor for the current list query; setlist and setlistsearch close the previous
     * one before assigning a new one.
     */
    public static Cursor c2,c3,c4,c5,c6;
    ObservableListView listview_viewclient;
    /**
     * A new adapter is created on each reload by setlist or setlistsearch rather than being
     * updated in place.
     */
    public static ViewclientListAdapter viewclientlistadapter;
    /**
     * These four lists are parallel: index i of each describes the same client, in the order the
     * last query returned them (descending id).
     */
    ArrayList<Integer> alst_cid;
    ArrayList<String> alst_name;
    ArrayList<String> alst_phno;
    ArrayList<String> alst_area;
    /**
     * lin_main holds the list and card_view1 the empty or no-result card; each reload shows one of
     * them and hides the other.
     */
    public static LinearLayout lin_main, add, lin;
    public static CardView card_view1;
    ImageView img_backarrow;
    public static DecimalFormat format;
    SQLiteDatabase milkdb;
    /**
     * Rebound to a fresh dialog's views each time sel_addclient runs; the adapter's edit dialog
     * also assigns edtx_name.
     */
    EditText edtx_name,edtx_phno,edtx_area,
            edtx_dt,edtx_amtpay;
    Button btn_cancel, btn_ok;
    TextView txt_balout;
    FloatingActionButton btn_add;
    static DateFormat dateFormat;
    private SearchView mSearchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selleraddclient);
        // Status bar colour is read from the app's resources so it matches the theme colour
        // statusBarColor.
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("பயனாளரை சேர்க்க / பார்க்க");
        // The toolbar's up arrow closes this screen and plays the dslide/dslide1 exit animations
        // in place of the default transition.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.dslide, R.anim.dslide1);
            }
        });

        // The pattern has no decimal point, but setMaximumFractionDigits(2) still allows up to two
        // fraction digits, so 7.25 formats as "7.25" and 3.0 as "3".
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);
        // The database opens in private mode; the adapter reuses this same handle through
        // selleraddclient.this.milkdb.
        milkdb = openOrCreateDatabase("cow management", Context.MODE_PRIVATE, null);
        // Must run before setlist or sel_addclient, because both use the views and lists that
        // initilize binds.
        initilize();
        // This local c2 hides the static field of the same name; it is only used to test for rows
        // and is closed at once, so setlist opens its own cursor.
        Cursor c2 = milkdb.rawQuery("select * from sel_client", null);
        boolean hasClients = c2.getCount() != 0;
        c2.close();
        if (hasClients) {
            setlist();
        } else {
            // With no clients yet, the empty card is shown and the add dialog opens immediately,
            // so a first visit goes straight to entering a client.
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
            sel_addclient();
        }

        // Only the end of a touch gesture is acted on: finishing with an upward scroll hides the
        // add button, while a downward scroll or a stop brings it back.
        listview_viewclient.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {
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

    }

    public void initilize() {
        add = findViewById(R.id.ads);
        img_backarrow = findViewById(R.id.img_backarrow);
        btn_add = findViewById(R.id.btn_add);
        lin = findViewById(R.id.lin);
        lin_main = findViewById(R.id.lin_main);
        card_view1 = findViewById(R.id.card_view1);
        txt_balout=findViewById(R.id.txt_balout);
        listview_viewclient = findViewById(R.id.listview_viewclient);
        alst_cid = new ArrayList<>();
        alst_name = new ArrayList<>();
        alst_phno = new ArrayList<>();
        alst_area= new ArrayList<>();

        // The activity is the listener, so clicks arrive in onClick, which dispatches on the view
        // id.
        btn_add.setOnClickListener(this);
    }

    /**
     * Rebuilds the parallel lists from every client, newest id first, and installs a fresh
     * adapter; it runs after an add and when the search text is cleared.
     */
    public void setlist() {
        alst_cid.clear();
        alst_name.clear();
        alst_phno.clear();
        alst_area.clear();
        // Closing the old cursor before the static field is reassigned keeps the previous query
        // from staying open.
        if (c2 != null) c2.close();
        c2=milkdb.rawQuery("select * from sel_client order by id desc",null);
        if (c2.getCount() != 0) {
            lin_main.setVisibility(View.VISIBLE);
            card_view1.setVisibility(View.GONE);
            // Rows are walked by position; getColumnIndexOrThrow throws IllegalArgumentException
            // if a column is missing, instead of returning -1.
            for (int i = 0; i < c2.getCount(); i++) {
                c2.moveToPosition(i);
                alst_cid.add(c2.getInt(c2.getColumnIndexOrThrow("id")));
                String id = String.valueOf(c2.getInt(c2.getColumnIndexOrThrow("id")));
                String cname = c2.getString(c2.getColumnIndexOrThrow("name"));
                alst_name.add(cname);
                String cphno = c2.getString(c2.getColumnIndexOrThrow("phno"));
                alst_phno.add(cphno);
                String sarea = c2.getString(c2.getColumnIndexOrThrow("area"));
                alst_area.add(sarea);
            }
            // The adapter receives these same list objects, not copies, so later clears in setlist
            // or in the adapter's refreshlist change what it shows.
            viewclientlistadapter = new ViewclientListAdapter(this, alst_cid, alst_name, alst_phno, alst_area);
            listview_viewclient.setAdapter(viewclientlistadapter);
        } else {
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }
        listview_viewclient.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, passing this activity and the container bound from R.id.ads to
        // Main_milk.
        Main_milk.load_addFromMain(selleraddclient.this, add);
    }

    @Override
    public void onClick(View v) {
        // Only the add button is registered with this listener, so any other id matches no case
        // and nothing happens.
        switch (v.getId()) {

            case R.id.btn_add:

                sel_addclient();


                break;
        }

    }

    /**
     * Builds a new dialog on each call and rebinds the activity's input fields to its views, so
     * those fields always refer to the latest dialog.
     */
    public void sel_addclient() {
        final Dialog dia_addclient = new Dialog(selleraddclient.this);
        dia_addclient.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dia_addclient.setContentView(R.layout.buy_addclient);
        dia_addclient.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // ColorDrawable(0) is a fully transparent colour, so only the layout's own background is
        // visible around the content.
        dia_addclient.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        btn_cancel = dia_addclient.findViewById(R.id.btn_cancel);
        btn_ok = dia_addclient.findViewById(R.id.btn_ok);
        edtx_name = dia_addclient.findViewById(R.id.edtx_fname);
        edtx_phno = dia_addclient.findViewById(R.id.edtx_phno);
        edtx_area = dia_addclient.findViewById(R.id.edtx_area);

        ImageView img_close = dia_addclient.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia_addclient.dismiss();
            }
        });

        // Cancel only clears the three inputs and leaves the dialog open; the close image is what
        // dismisses it.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtx_name.setText("");
                edtx_phno.setText("");
                edtx_area.setText("");
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and area are required after trimming, while phone is optional. For example,
                // a name of three spaces trims to length 0, so the error is set on the name field
                // and nothing is written.
                if (edtx_name.getText().toString().trim().length() == 0) {
                    edtx_name.setError("பெயரை உள்ளிடவும்");
                    edtx_name.requestFocus();
                } else if (edtx_area.getText().toString().trim().length() == 0) {
                    edtx_area.setError("இடத்தை உள்ளிடவும்");
                    edtx_area.requestFocus();
                } else {
                    // The trimmed name is bound as a query argument; any existing row with exactly
                    // that name blocks the insert.
                    Cursor cusna = milkdb.rawQuery("select * from sel_client where name=?", new String[]{edtx_name.getText().toString().trim()});
                    boolean isNewName = cusna.getCount() == 0;
                    cusna.close();
                    if (isNewName) {
                        ContentValues c_cli = new ContentValues();
                        c_cli.put(" name", edtx_name.getText().toString().trim());
                        // An empty phone is stored as the marker "---"; the adapter tests for that
                        // exact text to hide the row's call area.
                        if (edtx_phno.getText().toString().trim().length() == 0) {
                            c_cli.put(" phno", "---");
                        } else {
                            c_cli.put(" phno", edtx_phno.getText().toString().trim());
                        }
                        c_cli.put(" area", edtx_area.getText().toString().trim());
                        // New clients start active ('1'); the adapter reads that value to switch
                        // the row's toggle on.
                        c_cli.put("actinact", "1");
                        milkdb.insert("sel_client", null, c_cli);
                        Toast toast = Toast.makeText(selleraddclient.this, "பயனாளர் வெற்றிகரமாக சேர்க்கப்பட்டது", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        edtx_name.setText("");
                        edtx_phno.setText("");
                        edtx_area.setText("");
                        // The list is reloaded before the dialog closes, so the new client appears
                        // at the top because it has the highest id.
                        setlist();
                        dia_addclient.dismiss();
                    } else {
                        // On a duplicate name the dialog stays open with an error so the user can
                        // change the name and retry.
                        edtx_name.setError("பயனாளர் பெயர் நடப்பில் உள்ளது");
                        edtx_name.requestFocus();
                    }
                }
            }
        });
        dia_addclient.show();
    }

    /**
     * Checks the whole string against Android's general phone-number pattern.
     */
    private boolean isValidMobile(String phno) {
        return Patterns.PHONE.matcher(phno).matches();

    }

    /**
     * Inflates the search menu and configures its search view; returning true is what makes the
     * menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.search1, menu);
        MenuItem item = menu.findItem(R.id.action_search);

        mSearchView = (SearchView) item.getActionView();
        // The action set here on the search view is then overridden to DONE on the search view's
        // inner text field.
        mSearchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setupSearchView();
        AutoCompleteTextView autoCompleteTextView = mSearchView
                .findViewById(androidx.appcompat.R.id.search_src_text);
        autoCompleteTextView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Reflection reaches a private TextView field to set the cursor drawable; any exception,
        // such as the field not existing, is ignored and the default cursor stays.
        try {
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(autoCompleteTextView, R.drawable.search_white);
        } catch (Exception ignored) {
        }
        autoCompleteTextView.setTextColor(this.getResources().getColor(R.color.white));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // A tap on the search item is consumed here, so nothing else handles it; every other item
        // goes to the superclass.
        if (item.getItemId() == R.id.action_search) {
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void setupSearchView() {
        mSearchView.setIconifiedByDefault(true);
        mSearchView.setOnQueryTextListener(this);
        // No submit button is shown, since filtering already happens on each text change.
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setQueryHint("இங்கே தேடவும்");
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every change of the search text triggers a fresh database query; returning false leaves
        // the default handling to the search view.
        setlistsearch(newText);
        return false;
    }

    /**
     * A non-empty query does a prefix match on the name, and an empty query falls back to the full
     * list through setlist. For example, "Ra" becomes "Ra%", which matches "Ravi" and "Raja" but
     * not "Kumar Ra".
     */
    public void setlistsearch(String query) {
        if (query.length() != 0) {

            alst_cid.clear();
            alst_name.clear();
            alst_phno.clear();
            alst_area.clear();

            if (c2 != null) c2.close();
            // The pattern is bound as an argument, but % or _ typed by the user still act as LIKE
            // wildcards; SQLite's LIKE ignores ASCII letter case by default.
            c2 = milkdb.rawQuery("select distinct * from sel_client where name like ? order by id desc", new String[]{query + "%"});
            if (c2.getCount() != 0) {
                lin_main.setVisibility(View.VISIBLE);
                card_view1.setVisibility(View.GONE);
                for (int i = 0; i < c2.getCount(); i++) {
                    c2.moveToPosition(i);
                    alst_cid.add(c2.getInt(c2.getColumnIndex("id")));
                    String id = String.valueOf(c2.getInt(c2.getColumnIndex("id")));
                    String cname = c2.getString(c2.getColumnIndex("name"));
                    alst_name.add(cname);
                    String cphno = c2.getString(c2.getColumnIndex("phno"));
                    alst_phno.add(cphno);
                    String sarea = c2.getString(c2.getColumnIndex("area"));
                    alst_area.add(sarea);
                    
                }
                viewclientlistadapter = new ViewclientListAdapter(this, alst_cid, alst_name, alst_phno, alst_area);
                listview_viewclient.setAdapter(viewclientlistadapter);
            }else {
                lin_main.setVisibility(View.GONE);
                txt_balout.setText("தேடல் இல்லை...!!!");
                card_view1.setVisibility(View.VISIBLE);
            }
        }else{
            setlist();
        }
    }

    /**
     * Brings the button back only when it sits exactly at its fully hidden offset (height plus
     * bottom margin), so repeated calls while it moves do nothing. For example, with height 168
     * and margin 48 it acts only at translationY 216 and animates to 0 over 200 ms.
     */
    public void slideInFab(FloatingActionButton mFab) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFab.getLayoutParams();
        int bottomMargin = layoutParams.bottomMargin;
        float translationY = mFab.getHeight() + bottomMargin;
        float translationYNew = 0F;
        if (mFab.getTranslationY() != translationY) {
            return;
        }
        // Made visible before animating, because slideOutFab leaves the button INVISIBLE.
        mFab.setVisibility(View.VISIBLE);
        mFab.animate()
                .setStartDelay(0)
                .setDuration(200)
                .setInterpolator(new FastOutLinearInInterpolator())
                .translationY(translationYNew)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                    }
                })
                .start();
    }

    /**
     * Mirror of slideInFab: acts only when the button rests at translation 0, then slides it down
     * by its height plus bottom margin so it clears the bottom edge.
     */
    public void slideOutFab(FloatingActionButton mFab) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFab.getLayoutParams();
        int bottomMargin = layoutParams.bottomMargin;
        float translationY = 0;
        float translationYNew = mFab.getHeight() + bottomMargin;
        if (mFab.getTranslationY() != translationY) {
            return;
        }
        mFab.animate()
                .setStartDelay(0)
                .setDuration(200)
                .setInterpolator(new FastOutLinearInInterpolator())
                .translationY(translationYNew)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Hidden once the slide ends, so the off-screen button stops receiving
                        // clicks.
                        mFab.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
    }

    /**
     * Inner class, so it reaches the activity's database, its layout views and alst_name directly.
     * It turns the parallel lists into rows and writes edits and the active flag to sel_client.
     */
    public class ViewclientListAdapter extends BaseAdapter {

        Context context;
        ArrayList<Integer> alst_cid;
        /**
         * alst_fname is the same list object as the activity's alst_name, because setlist and
         * setlistsearch pass that list to the constructor.
         */
        ArrayList<String> alst_fname, alst_phno,alst_area;
        /**
         * editselclientdia assigns edtx_phno and edtx_area here; the name field it uses is the
         * activity's edtx_name.
         */
        EditText edtx_fname, edtx_phno,edtx_area;
        Cursor c2, c3, c4;
        Button btn_ok, btn_cancel;
        int pos;
        TextView txt_clntit;
        LayoutInflater inflater;

        SQLiteDatabase milkdb;
        DecimalFormat format;
        int count;

        public ViewclientListAdapter(Context context, ArrayList<Integer> al_cid,
                                     ArrayList<String> al_fname, ArrayList<String> al_phno, ArrayList<String> al_area) {
            this.context = context;
            this.alst_cid = al_cid;
            this.alst_fname = al_fname;
            this.alst_phno = al_phno;
            this.alst_area = al_area;
        }

        @Override
        public int getCount() {
            // The row count comes from the id list; the other lists have the same length because
            // they are filled together.
            return alst_cid.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return fixed values; rows identify their client through view
            // tags instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on every call, ignoring convertView, and the database handle
            // is taken from the activity.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.viewclientadapter, null);

            format = new DecimalFormat("##########");
            format.setMaximumFractionDigits(2);
            milkdb = selleraddclient.this.milkdb;

            TextView txt_id = convertView.findViewById(R.id.txt_id);
            TextView txt_name = convertView.findViewById(R.id.txt_name);
            TextView txt_phno = convertView.findViewById(R.id.txt_phno);
            TextView txt_area= convertView.findViewById(R.id.txt_area);
            LinearLayout lin_call = convertView.findViewById(R.id.lin_call);
            ImageView img_edit = convertView.findViewById(R.id.img_edit);
            ImageView img_name = convertView.findViewById(R.id.img_name);
            ImageView img_phno = convertView.findViewById(R.id.img_phno);
            ImageView img_area= convertView.findViewById(R.id.img_area);
            ToggleButton tog_actinact = convertView.findViewById(R.id.tog_actinact);
            // The toggle's tag holds the client id, while the other widgets hold the list
            // position; the listeners read these back from the clicked view.
            tog_actinact.setTag(alst_cid.get(position));
            img_edit.setTag(position);
            img_name.setTag(position);
            img_phno.setTag(position);
            img_area.setTag(position);
            lin_call.setTag(position);
            pos = position;
            txt_id.setText("பயனாளர் எண் : " + String.valueOf(alst_cid.get(position)));
            txt_name.setText(alst_fname.get(position));
            txt_phno.setText(alst_phno.get(position));
            txt_area.setText(alst_area.get(position));

            // The "---" marker written by the add and edit dialogs means no phone was given, so
            // the call area is removed.
            if (alst_phno.get(position).equals("---")) {
                lin_call.setVisibility(View.GONE);
            }
            // Each row queries all active clients and turns its toggle on when its own id is among
            // them. The comparison is on text: the tag Integer 12 becomes "12" and is checked
            // against the id column read as a string.
            Cursor activeClients = milkdb.rawQuery("select * from sel_client where actinact='1'", null);
            for (int i = 0; i < activeClients.getCount(); i++) {
                activeClients.moveToPosition(i);
                String clientId = activeClients.getString(activeClients.getColumnIndex("id"));
                if (tog_actinact.getTag().toString().equals(clientId)) {
                    tog_actinact.setToggleOn();
                }
            }
            activeClients.close();
            // The listener is attached after the initial state is set above, so that setup happens
            // before any update handler exists.
            tog_actinact.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean on) {
                    // Writes '1' or '0' into actinact for the id in the tag. It then finds the
                    // display name by locating that id in alst_cid and reading the same index in
                    // alst_name.
                    if (on) {
                        String clientId = tog_actinact.getTag().toString();
                        milkdb.execSQL("update sel_client set actinact='1' where id='" + clientId + "'");
                        Toast toast = Toast.makeText(selleraddclient.this,
                                alst_name.get(alst_cid.indexOf(Integer.valueOf((int) tog_actinact.getTag()))) + " - வெற்றிகரமாக செயல்படுத்தப்பட்டது", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        String clientId = tog_actinact.getTag().toString();
                        milkdb.execSQL("update sel_client set actinact='0' where id='" + clientId + "'");
                        Toast toast = Toast.makeText(selleraddclient.this,
                                alst_name.get(alst_cid.indexOf(Integer.valueOf((int) tog_actinact.getTag()))) + " - செயலிழக்கச் செய்யப்பட்டது", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            });

            lin_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the view's tag, set in getView, and is passed to
                    // makecall.
                    int position = (int) v.getTag();
                    makecall(position);
                }
            });
            img_name .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast tst = Toast.makeText(context, "பயனாளர் பெயர்", Toast.LENGTH_SHORT);
                    tst.setGravity(Gravity.CENTER, 0, 0);
                    tst.show();
                }
            });
            img_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast tst = Toast.makeText(context, "பயனாளர் இடம்", Toast.LENGTH_SHORT);
                    tst.setGravity(Gravity.CENTER, 0, 0);
                    tst.show();
                }
            });

            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position in the tag selects which client the edit dialog loads.
                    int position = (int) v.getTag();
                    editselclientdia(position);
                }
            });
            return convertView;
        }

        /**
         * Clears and refills the shared lists from every client, newest first, then calls
         * notifyDataSetChanged so this same adapter redraws. Names go into alst_name, which is the
         * same list as alst_fname.
         */
        public void refreshlist() {
            alst_cid.clear();
            alst_fname.clear();
            alst_phno.clear();
            alst_area.clear();
            c2 = milkdb.rawQuery("select * from sel_client order by id desc", null);
            if (c2.getCount() != 0) {
                lin_main.setVisibility(View.VISIBLE);
                card_view1.setVisibility(View.GONE);
                for (int i = 0; i < c2.getCount(); i++) {
                    c2.moveToPosition(i);
                    alst_cid.add(c2.getInt(c2.getColumnIndex("id")));
                    String id = String.valueOf(c2.getInt(c2.getColumnIndex("id")));
                    String cname = c2.getString(c2.getColumnIndex("name"));
                    alst_name.add(cname);
                    String cphno = c2.getString(c2.getColumnIndex("phno"));
                    alst_phno.add(cphno);
                    String sarea = c2.getString(c2.getColumnIndex("area"));
                    alst_area.add(sarea);
                }
            }else {
                lin_main.setVisibility(View.GONE);
                card_view1.setVisibility(View.VISIBLE);
            }
            // The cursor is closed once its rows have been copied into the lists.
            c2.close();
            notifyDataSetChanged();
        }

        /**
         * Reads the current phone from the database by id rather than from alst_phno, then opens
         * the dialer with the number filled in; ACTION_DIAL does not place the call. If no app
         * handles it, the exception is logged and nothing else happens.
         */
        public void makecall(int position) {
            Cursor cursor = milkdb.rawQuery("select phno from sel_client where id='" + String.valueOf(alst_cid.get(position)) + "'", null);
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                String number = cursor.getString(cursor.getColumnIndex("phno"));
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + number));
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Log.e("தொலைபேசி எண்ணை அழைத்தல்", "அழைப்பு தோல்வியடைந்தது", ex);
                }
            }
            cursor.close();

        }

        /**
         * Reuses the add-dialog layout under a different title and fills it from the client's
         * database row, with the cursor placed at the end of each field.
         */
        public void editselclientdia(int position) {
            final Dialog dia_editclient = new Dialog(context);
            dia_editclient.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dia_editclient.setContentView(R.layout.buy_addclient);
            dia_editclient.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dia_editclient.getWindow().setBackgroundDrawable(new ColorDrawable(0));

            btn_cancel = dia_editclient.findViewById(R.id.btn_cancel);
            btn_ok = dia_editclient.findViewById(R.id.btn_ok);
            edtx_name = dia_editclient.findViewById(R.id.edtx_fname);
            edtx_phno = dia_editclient.findViewById(R.id.edtx_phno);
            edtx_area = dia_editclient.findViewById(R.id.edtx_area);

            txt_clntit = dia_editclient.findViewById(R.id.txt_clntit);
            ImageView img_close = dia_editclient.findViewById(R.id.img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dia_editclient.dismiss();
                }
            });

            txt_clntit.setText("பயனாளர் விவரங்களைத் திருத்த");
            // The client id is read from alst_cid at the row position that getView stored in the
            // tag.
            c3 = milkdb.rawQuery("select * from sel_client where id='" + String.valueOf(alst_cid.get(position)) + "'", null);
            if (c3.getCount() != 0) {
                c3.moveToFirst();
                String Cfname = c3.getString(c3.getColumnIndex("name"));
                edtx_name.setText(Cfname);
                edtx_name.setSelection(Cfname.length());
                String Cphno = c3.getString(c3.getColumnIndex("phno"));
                edtx_phno.setText(Cphno);
                edtx_phno.setSelection(Cphno.length());
                String Carea = c3.getString(c3.getColumnIndex("area"));
                edtx_area.setText(Carea);
                edtx_area.setSelection(Carea.length());

            }
            c3.close();

            // As in the add dialog, cancel clears the fields but keeps the dialog open.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtx_name.setText("");
                    edtx_phno.setText("");
                    edtx_area.setText("");
                }
            });
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same validation as adding; when it passes, a confirmation dialog must be
                    // accepted before anything is written.
                    if (edtx_name.getText().toString().trim().length() == 0) {
                        edtx_name.setError("பெயரை உள்ளிடவும்");
                        edtx_name.requestFocus();
                    } else if (edtx_area.getText().toString().trim().length() == 0) {
                        edtx_area.setError("இடத்தை உள்ளிடவும்");
                        edtx_area.requestFocus();

                    } else {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder.setMessage("இதை திருத்த விரும்புகிறீர்களா...?");
                        // Not cancelable, so the user has to choose one of the two buttons.
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // The duplicate check excludes the client's own id, so saving with
                                // an unchanged name passes, while a name that belongs to another
                                // client is rejected.
                                Cursor c = milkdb.rawQuery("select * from sel_client where name=? and not id='" + String.valueOf(alst_cid.get(position)) + "'",
                                        new String[]{edtx_name.getText().toString().trim()});
                                boolean nameFree = c.getCount() == 0;
                                c.close();
                                if (nameFree) {
                                    ContentValues c_cli = new ContentValues();
                                    c_cli.put(" name", edtx_name.getText().toString().trim());
                                    // An empty phone again becomes "---", which keeps the row's
                                    // call area hidden.
                                    if (edtx_phno.getText().toString().trim().length() != 0)
                                        c_cli.put(" phno", edtx_phno.getText().toString().trim());
                                    else
                                        c_cli.put(" phno", "---");
                                    c_cli.put(" area", edtx_area.getText().toString().trim());
                                    // Only name, phone and area are updated; actinact keeps its
                                    // value.
                                    milkdb.update("sel_client", c_cli, "id='" + String.valueOf(alst_cid.get(position)) + "'", null);
                                    // The select list is a constant literal, so the cursor has one
                                    // row per row of sel_setmilkprice and hasPrices is true
                                    // whenever that table has any rows at all.
                                    Cursor cpri = milkdb.rawQuery("select '" + String.valueOf(alst_cid.get(position)) + "' from sel_setmilkprice", null);
                                    boolean hasPrices = cpri.getCount() != 0;
                                    cpri.close();
                                    if (hasPrices) {
                                        // The name copied into the price table is changed only on
                                        // rows whose cid matches this client; the new name is
                                        // bound as an argument.
                                        milkdb.execSQL("UPDATE sel_setmilkprice SET name=? WHERE cid='" +
                                                String.valueOf(alst_cid.get(position)) + "'", new Object[]{edtx_name.getText().toString().trim()});
                                    }


                                    Toast toast = Toast.makeText(context, edtx_name.getText().toString() + " - தகவல் வெற்றிகரமாக திருத்தப்பட்டது", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                    toast.show();
                                    edtx_name.setText("");
                                    edtx_phno.setText("");
                                    edtx_area.setText("");
                                    // The list is reloaded in place through refreshlist so the row
                                    // shows the edited values.
                                    refreshlist();
                                    dia_editclient.dismiss();
                                    refreshlist();
                                } else {
                                    edtx_name.setError("பயனாளர் பெயர் நடப்பில் உள்ளது");
                                    edtx_name.requestFocus();
                                }
                            }
                        });
                        // Answering no closes both the confirmation and the edit dialog,
                        // discarding the typed changes.
                        alertDialogBuilder.setNegativeButton("இல்லை",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int arg1) {
                                        dialog.dismiss();
                                        dia_editclient.dismiss();
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }
                }
            });
            dia_editclient.show();
        }

        private boolean isValidMobile(String phno) {
            return Patterns.PHONE.matcher(phno).matches();

        }
    }

}
