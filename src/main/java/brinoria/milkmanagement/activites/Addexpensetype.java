/*
 * Lets the user list, add, enable or disable, and rename the expense types kept in etypes_table of
 * the app's "cow management" SQLite database. onCreate binds the views and then either fills the
 * list through setlist or shows the empty-state card. setlist reads ids and names, newest first,
 * into two parallel lists that the inner adapter renders and holds by reference. Each row's toggle
 * writes the enabledis flag, and its edit icon opens a rename dialog that also rewrites matching
 * rows of cattleexpense_table before refreshlist reloads the same lists. The floating add button
 * opens a dialog that inserts a new upper-cased name; the button slides away while the list
 * scrolls up and returns when scrolling goes down or stops.
 */
package brinoria.milkmanagement.activites;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zcw.togglebutton.ToggleButton;

import java.text.DecimalFormat;
import java.util.ArrayList;

import brinoria.milkmanagement.Main_milk;
import brinoria.milkmanagement.R;
import brinoria.milkmanagement.others.observablescrol.ObservableListView;
import brinoria.milkmanagement.others.observablescrol.ObservableScrollViewCallbacks;
import brinoria.milkmanagement.others.observablescrol.ScrollState;

/**
 * Acts as its own click listener for the back arrow and the add button; the add dialog, the scroll
 * callbacks and the inner adapter all work on view fields held here.
 */
public class Addexpensetype extends AppCompatActivity implements View.OnClickListener {

    /**
     * Pattern without grouping that prints up to two fraction digits, so 1234567 prints as 1234567
     * and 12.5 as 12.5; it is static, so every instance shares the one built last in onCreate.
     */
    public static DecimalFormat format;
    SQLiteDatabase milkdb;
    /**
     * c2 holds the cursor of the latest setlist query and stays open until the next setlist call
     * closes it.
     */
    public static Cursor c2,c3,c4,c5,c6;
    Button btn_ok,btn_cancel;
    ImageView img_backarrow;
    /**
     * Names of the expense types, index-aligned with alst_cid: position i of both lists describes
     * the same etypes_table row.
     */
    ArrayList<String> alst_etype;
    /**
     * alst_cid holds the row ids in the same order as alst_etype; typetab_up collects
     * cattleexpense_table ids to rename during an edit and is cleared before each use.
     */
    ArrayList<Integer> alst_cid, typetab_up= new ArrayList<>();
    /**
     * edtx_exptype points at the input of whichever add or edit dialog was opened most recently,
     * since both reassign it.
     */
    EditText edtx_exptype,edtx_dt,edtx_amtpay;
    LinearLayout lin,lin_main;
    FloatingActionButton btn_add;
    ViewexptypeListAdapter viewexptypelistadapter;
    ObservableListView listview_viewexptype;
    TextView txt_balout;
    CardView card_view1;
    private SearchView mSearchView;
    /**
     * Static container bound to R.id.ads in initilize and handed to Main_milk in onResume.
     */
    public static LinearLayout add;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addexpensetype);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        format = new DecimalFormat("##########");
        format.setMaximumFractionDigits(2);
        // Opens the same database file that the adapter later opens again by name, so both work on
        // the same tables.
        milkdb = openOrCreateDatabase("cow management", MODE_PRIVATE, null);

        // Views must be bound before the row count decides which of lin_main and card_view1 to
        // show.
        initilize();
        // Counts every expense type only to choose between the list and the empty card; setlist
        // makes the same choice again on its own.
        Cursor cur_count = milkdb.rawQuery("select * from etypes_table", null);
        int type_count = cur_count.getCount();
        cur_count.close();
        if(type_count != 0)
        {
            setlist();
        }
        else
        {
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }

        // Hides the add button on an upward gesture and brings it back on downward or stopped
        // scrolling; scroll-change and touch-down events are ignored.
        listview_viewexptype.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {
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
                                                    }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, handing the view bound to R.id.ads to Main_milk.
        Main_milk.load_addFromMain(this, add);
    }

    /**
     * Binds views and creates the two parallel lists; it must run before setlist, which clears and
     * fills those lists.
     */
    public void initilize()
    {
        add = findViewById(R.id.ads);
        img_backarrow=(ImageView)findViewById(R.id.img_backarrow);
        btn_add=(FloatingActionButton)findViewById(R.id.btn_add);
        lin=(LinearLayout)findViewById(R.id.lin);
        lin_main=(LinearLayout)findViewById(R.id.lin_main);
        card_view1=(CardView)findViewById(R.id.card_view1);
        txt_balout=(TextView)findViewById(R.id.txt_balout);
        listview_viewexptype=(ObservableListView)findViewById(R.id.listview_viewexptype);
        alst_cid=new ArrayList<Integer>();
        alst_etype=new ArrayList<String>();

        img_backarrow.setOnClickListener(this);
        btn_add.setOnClickListener(this);
    }

    /**
     * Rebuilds both lists from etypes_table ordered by id descending, so the newest type is at the
     * top, and installs a new adapter holding the same list objects; on an empty table it shows
     * the empty card instead.
     */
    public void setlist() 
    {
        alst_cid.clear();
        alst_etype.clear();
        // Closes the cursor from the previous call before replacing it.
        if (c2 != null) c2.close();
        c2= milkdb.rawQuery("select * from etypes_table order by id desc", null);
        if (c2.getCount() != 0) 
        {
            lin_main.setVisibility(View.VISIBLE);
            card_view1.setVisibility(View.GONE);

            // Reads row by row: with ids 5, 3 and 1 in the table, alst_cid becomes [5, 3, 1] and
            // alst_etype the matching names in the same order.
            for (int i = 0; i < c2.getCount(); i++) 
            {
                c2.moveToPosition(i);
                int id_value = c2.getInt(c2.getColumnIndexOrThrow("id"));
                alst_cid.add(id_value);

                String etype_value = c2.getString(c2.getColumnIndexOrThrow("Type"));
                alst_etype.add(etype_value);
            }

            // The adapter keeps references to these lists, so later refreshlist calls change the
            // activity's lists too.
            viewexptypelistadapter =new ViewexptypeListAdapter(Addexpensetype.this,alst_cid,alst_etype);
            listview_viewexptype.setAdapter(viewexptypelistadapter);
        } 
        else
        {
            lin_main.setVisibility(View.GONE);
            card_view1.setVisibility(View.VISIBLE);
        }

        listview_viewexptype.setOnItemClickListener(new AdapterView.OnItemClickListener() 
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

            }
        });
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // The back arrow finishes the screen with a custom slide transition; the add button opens
        // the add dialog.
        if (id == R.id.img_backarrow)
        {
            finish();
            // Called right after finish so the exit uses these slide animations in place of the
            // default transition.
            overridePendingTransition(R.anim.dslide, R.anim.dslide1);
        }
        else if (id == R.id.btn_add)
        {
            sel_addexptype();
        }
    }
    /**
     * Builds a fresh untitled dialog on each tap, with a transparent window background so the
     * layout's own shape shows.
     */
    public void sel_addexptype()
    {
        final  Dialog dia_addexptype = new Dialog(Addexpensetype.this);
        dia_addexptype.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dia_addexptype.setContentView(R.layout.sel_addexptype);
        Window window = dia_addexptype.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogAnimation;
        dia_addexptype.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView img_close=(ImageView)dia_addexptype.findViewById(R.id.img_close);
        btn_ok=(Button)dia_addexptype.findViewById(R.id.btn_ok);
        edtx_exptype =(EditText)dia_addexptype.findViewById(R.id.edtx_exptype);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia_addexptype.dismiss();
            }
        });
         btn_ok.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Validation runs in this order: blank after trimming, then more than 25
                 // characters, then an existing row with the same stored name; each failure sets
                 // an error on the field and keeps the dialog open.
                 if(edtx_exptype.getText().toString().trim().length() !=0)
                 {
                     // Length is counted before trimming, so a 24-letter name with a leading and a
                     // trailing space (26 characters) is rejected.
                     if(edtx_exptype.getText().toString().length() <= 25)
                     {
                         // Looks up the name exactly as it would be stored, upper-cased and
                         // trimmed, so " milk " and "MILK" count as the same type.
                         Cursor type_cur= milkdb.rawQuery("select * from etypes_table where Type=?",new String[]{edtx_exptype.getText().toString().toUpperCase().trim()});
                         type_cur.moveToFirst();
                         int type_cnt = type_cur.getCount();
                         type_cur.close();
                         if((type_cnt == 0))
                         {
                             // New types start with enabledis '1', so their row toggle shows as
                             // on.
                             milkdb.execSQL("insert into etypes_table (Type,enabledis) values (?,'1')",new Object[]{edtx_exptype.getText().toString().toUpperCase().trim()});
                             Toast t=Toast.makeText(Addexpensetype.this,"புதிய செலவு வகை சேர்க்கப்பட்டுள்ளது",Toast.LENGTH_SHORT);
                             t.setGravity(Gravity.CENTER, 0, 0);
                             t.show();

                             InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                             inputManager.hideSoftInputFromWindow(edtx_exptype.getWindowToken(), 0);
                             // Reloads the list before closing so the new type appears at the top.
                             setlist();
                             dia_addexptype.dismiss();
                         }
                         else {
                             edtx_exptype.setError("இந்த செலவு வகை ஏற்கனவே உள்ளது");
                             edtx_exptype.requestFocus();
                         }
                     }
                     else {
                         edtx_exptype.setError("25 க்கும் அதிகமான எழுத்துக்கள் இருக்கக்கூடாது..!!!"); edtx_exptype.requestFocus();
                     }

                 }
                 else {
                     edtx_exptype.setError("செலவு வகையை உள்ளிடுக");
                     edtx_exptype.requestFocus();
                 }
             }
        });
        dia_addexptype.show();
    }
    /**
     * Animates the button back to its resting place over 200 ms, but only when it sits exactly at
     * the slid-out offset; a button that is mid-animation or already shown is left alone.
     */
    public void slideInFab(FloatingActionButton mFab) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFab.getLayoutParams();
        int fabBottomMargin = layoutParams.bottomMargin;
        // Offset equal to the button height plus its bottom margin, e.g. 168 + 48 = 216 px, which
        // moves it fully below its resting place.
        float mContentViewY = (mFab.getHeight() + fabBottomMargin);

        if (mFab.getTranslationY() != mContentViewY) {
            return;
        } else {

            // Made visible before moving, because slideOutFab leaves it invisible.
            mFab.setVisibility(View.VISIBLE);
            mFab.animate()
                    .setStartDelay(0)
                    .setDuration(200)
                    .setInterpolator(new FastOutLinearInInterpolator())
                    .translationY(0)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    })
                    .start();

        }

    }

    /**
     * Counterpart of slideInFab: starts only when the button rests at translation 0, slides it
     * down by its height plus bottom margin, and hides it when the animation ends.
     */
    public void slideOutFab(final FloatingActionButton mFab) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mFab.getLayoutParams();
        int fabBottomMargin = layoutParams.bottomMargin;
        float mContentViewY = (mFab.getHeight() + fabBottomMargin);
        if (mFab.getTranslationY() != 0) {
            return;
        } else {

            mFab.animate()
                    .setStartDelay(0)
                    .setDuration(200)
                    .setInterpolator(new FastOutLinearInInterpolator())
                    .translationY(mContentViewY)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // This hidden state is what slideInFab undoes before running its own
                            // animation.
                            mFab.setVisibility(View.INVISIBLE);
                        }
                    })
                    .start();
        }


    }
    /**
     * Renders one row per entry of the shared lists, with a position number, the type name, an
     * enable toggle and an edit icon; it opens its own database handle lazily in getView.
     */
    public class ViewexptypeListAdapter extends BaseAdapter
    {
        Context context;
        LayoutInflater inflater;
        ArrayList<String> alst_etype;
        ArrayList<Integer> alst_cid;
        SQLiteDatabase milkdb;
        TextView txt_exptypetit;
        Button btn_ok,btn_cancel;
        DecimalFormat format;
        /**
         * c2 is the cursor of the latest refreshlist query and stays open until the next
         * refreshlist call closes it; c3 is used briefly while opening the edit dialog.
         */
        Cursor c2,c3,c4;
        /**
         * pos holds the position of the row currently being built in getView.
         */
        int pos, count;

        public ViewexptypeListAdapter(Context applicationContext, ArrayList<Integer> alst_cid, ArrayList<String> alst_etype)
        {
            this.context=applicationContext;
            this.alst_cid=alst_cid;
            this.alst_etype=alst_etype;
        }

        @Override
        public int getCount() {
            // Row count follows alst_cid, the same list object the activity fills.
            return alst_cid.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i)
        {
            return 0;
        }

        @Override
        public View getView(final int posi, View view, ViewGroup parent)
        {
            // Inflates a new row view on every call rather than reusing the recycled one.
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.exptypelistadapter, null);
            format = new DecimalFormat("##########");
            format.setMaximumFractionDigits(2);
            // The adapter's own handle is opened on the first getView; refreshlist and the edit
            // dialog rely on it being set by then, since they are only reachable from a built row.
            if (milkdb == null)
                milkdb = context.openOrCreateDatabase("cow management", MODE_PRIVATE, null);
            final TextView txt_id=(TextView)view.findViewById(R.id.txt_id);
            TextView txt_etype=(TextView)view.findViewById(R.id.txt_etype);
            final ImageView img_edit=(ImageView)view.findViewById(R.id.img_edit);
            final ToggleButton tog_actinact= view.findViewById(R.id.tog_actinact);

            // The toggle is tagged with the row id, which is used for SQL and name lookups, while
            // the edit icon is tagged with the list position.
            tog_actinact.setTag(alst_cid.get(posi));
            img_edit.setTag(posi);
            pos =posi;
            // Shows a one-based number, e.g. position 0 displays 1.
            txt_id.setText(pos + 1 + "");
            txt_etype.setText(alst_etype.get(posi));


            // Picks a badge drawable by the first divisor that fits, tested in the order 5, 4, 3,
            // 2: positions 0 and 5 get the first, 4 and 8 the second, 3 and 6 the third, 2 the
            // fourth, and 1, 7 and 11 the last.
            if(pos%5==0)
                txt_id.setBackgroundResource(R.drawable.circlebackmerun);
            else if(pos%4==0)
                txt_id.setBackgroundResource(R.drawable.circlebackorange);
            else if(pos%3==0)
                txt_id.setBackgroundResource(R.drawable.circlebackviolet);
            else if(pos%2==0)
                txt_id.setBackgroundResource(R.drawable.circlebackrose);
            else
                txt_id.setBackgroundResource(R.drawable.circlebackgreen);



            // switch the toggle on when this row's type is enabled
            Cursor  cur_adbinm = milkdb.rawQuery("select * from etypes_table where enabledis='1'",null);
            // Compares the tag's text with each enabled id read as text, so row id 7 matches an id
            // column read as "7"; a match turns the toggle on.
            for(int i=0; i<cur_adbinm.getCount(); i++)
            {

                cur_adbinm.moveToPosition(i);
                String id= cur_adbinm.getString(cur_adbinm.getColumnIndexOrThrow("id"));

                if(tog_actinact.getTag().toString().equals(id))
                {
                    tog_actinact.setToggleOn();
                }
            }
            cur_adbinm.close();
            // Attached only after the initial state is set, so that setup step is not written back
            // by this listener.
            tog_actinact.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(boolean on)
                {
                    if (on)
                    {
                        // Stores the flag for this row's id and names the type in the toast;
                        // indexOf finds the name because the tag holds the same Integer value kept
                        // in alst_cid.
                        String itag= tog_actinact.getTag().toString();
                        milkdb.execSQL("update etypes_table set enabledis='1' where id='" + itag + "'");
                        Toast t = Toast.makeText(Addexpensetype.this, alst_etype.get(alst_cid.indexOf(tog_actinact.getTag())) + " நடப்பில் சேர்க்கப்பட்டது", Toast.LENGTH_SHORT);
                        t.setGravity(Gravity.CENTER, 0, 0);
                        t.show();
                    }
                    else
                    {
                        String itag= tog_actinact.getTag().toString();
                        // Turning the toggle off stores '0' for the same id; the row stays in the
                        // list and only its flag changes.
                        milkdb.execSQL("update etypes_table set enabledis='0' where id='"+itag+"'");
                        Toast t=Toast.makeText(Addexpensetype.this,alst_etype.get(alst_cid.indexOf(tog_actinact.getTag()))+" நடப்பிலிருந்து நீக்கப்பட்டது",Toast.LENGTH_SHORT);
                        t.setGravity(Gravity.CENTER, 0, 0);
                        t.show();
                    }
                }
            });
            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the icon's tag, which was set to this row's index
                    // when the row was built.
                    int pos=(int) v.getTag();
                    editexptypedia(pos);
                }
            });

            return view;
        }
        /**
         * Same load as setlist but through the adapter's database handle; it refills the shared
         * lists in place and calls notifyDataSetChanged instead of installing a new adapter, and
         * switches to the empty card when no rows remain.
         */
        public void refreshlist()
        {
            alst_cid.clear();
            alst_etype.clear();
            if (c2 != null) c2.close();
            c2= milkdb.rawQuery("select * from etypes_table order by id desc", null);
            if (c2.getCount() !=0)
            {
                lin_main.setVisibility(View.VISIBLE);
                card_view1.setVisibility(View.GONE);

                for (int i = 0; i < c2.getCount(); i++)
                {
                    c2.moveToPosition(i);
                    int id_value = c2.getInt(c2.getColumnIndexOrThrow("id"));
                    alst_cid.add(id_value);

                    String etype_value = c2.getString(c2.getColumnIndexOrThrow("Type"));
                    alst_etype.add(etype_value);
                }
            }
            else
            {
                lin_main.setVisibility(View.GONE);
                card_view1.setVisibility(View.VISIBLE);
            }
            notifyDataSetChanged();

        }
        /**
         * Opens the add layout retitled for renaming the type at list position index; it writes
         * into the activity's edtx_exptype field, so that field points at this dialog's input
         * until another dialog opens.
         */
        public void editexptypedia(final int index)
        {
            final  Dialog dia_editexptype = new Dialog(context);
            dia_editexptype.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dia_editexptype.setContentView(R.layout.sel_addexptype);
            Window window = dia_editexptype.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation;
            dia_editexptype.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView img_close=(ImageView)dia_editexptype.findViewById(R.id.img_close);
            btn_ok=(Button)dia_editexptype.findViewById(R.id.btn_ok);
            edtx_exptype =(EditText)dia_editexptype.findViewById(R.id.edtx_exptype);
            txt_exptypetit=(TextView)dia_editexptype.findViewById(R.id.txt_exptypetit);

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the keyboard before dismissing so it does not stay up over the list.
                    InputMethodManager inputManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(edtx_exptype.getWindowToken(), 0);
                    dia_editexptype.dismiss();
                }
            });
            txt_exptypetit.setText("செலவு வகையை மாற்ற");
            // Pre-fills the field with the stored name for this row's id and places the cursor
            // after its last character.
            c3=milkdb.rawQuery("select * from etypes_table where id='"+String.valueOf(alst_cid.get(index))+"'",null);
            if((c3.getCount() !=0))
            {
                c3.moveToFirst();
                final String type=c3.getString(c3.getColumnIndexOrThrow("Type"));

                edtx_exptype.setText(type);edtx_exptype.setSelection(type.length());
            }
            c3.close();
            // The old name and id are captured when the dialog opens; the rename below matches
            // both etypes_table rows and expense entries by this old name.
            final String oldType= alst_etype.get(index);
            final String sid= String.valueOf(alst_cid.get(index));
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A non-blank name first goes through a confirmation that cannot be dismissed
                    // by tapping outside it; the checks run again once the user agrees.
                    if(edtx_exptype.getText().toString().trim().length() !=0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("இந்த தகவலை மாற்ற விரும்புகிறீர்களா...?")
                                .setCancelable(false)
                                .setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        if(edtx_exptype.getText().toString().trim().length() !=0) {
                                            if(edtx_exptype.getText().toString().length() <= 25) {
                                                // Looks for a different row, with any id other than
                                                // this one, that already holds the new stored name.
                                                Cursor sameName=milkdb.rawQuery("select * from etypes_table where Type=? and not id=?",new String[]{edtx_exptype.getText().toString().toUpperCase().trim(), sid});
                                                sameName.moveToFirst();

                                                // expense rows that carry the old type name and must be renamed with it
                                                typetab_up.clear();
                                                // Collects the ids of expense entries recorded under
                                                // the old name before anything is renamed, e.g.
                                                // entries 3 and 9 filed under FEED.
                                                Cursor exp_cur=milkdb.rawQuery("select id from cattleexpense_table where Type=?",new String[]{oldType});
                                                if(exp_cur.getCount()!=0)
                                                {
                                                    for(int i=0; i<exp_cur.getCount();i++)
                                                    {
                                                        exp_cur.moveToPosition(i);
                                                        int ctid=exp_cur.getInt(0);
                                                        typetab_up.add(ctid);
                                                    }
                                                }
                                                exp_cur.close();

                                                boolean type_found = sameName.getCount() != 0;
                                                sameName.close();
                                                // A name held by another row is rejected unless the
                                                // typed text equals the old name exactly.
                                                if((type_found) && (!edtx_exptype.getText().toString().equals(oldType))) {
                                                    edtx_exptype.setError("இந்த செலவு வகை ஏற்கனவே உள்ளது");
                                                    edtx_exptype.requestFocus();
                                                } else {
                                                    String newType =edtx_exptype.getText().toString().toUpperCase().trim();
                                                    // Renames the type, then each collected entry:
                                                    // renaming FEED to CATTLE FEED moves entries 3 and 9
                                                    // to CATTLE FEED so they stay linked to their type.
                                                    milkdb.execSQL("update etypes_table set Type=? where Type=?",new Object[]{newType, oldType});
                                                    for(int i=0; i<typetab_up.size(); i++)
                                                    {
                                                        Integer rowid=typetab_up.get(i);
                                                        // SQLite matches column names without regard to
                                                        // case, so type here is the same column as the Type
                                                        // queried above.
                                                        milkdb.execSQL("update cattleexpense_table set type=? where id='"+rowid+"'",new Object[]{newType});
                                                    }

                                                    Toast t = Toast.makeText(Addexpensetype.this, "வெற்றிகரமாக மாற்றப்பட்டுவிட்டது", Toast.LENGTH_SHORT);
                                                    t.setGravity(Gravity.CENTER, 0, 0);
                                                    t.show();
                                                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                    inputManager.hideSoftInputFromWindow(edtx_exptype.getWindowToken(), 0);
                                                    // Reloads the shared lists so the row shows the new
                                                    // name before the dialog closes.
                                                    refreshlist();
                                                    dia_editexptype.dismiss();
                                                }
                                            } else {
                                                edtx_exptype.setError("25 க்கும் அதிகமான எழுத்துக்கள் இருக்கக்கூடாது..!!!");
                                                edtx_exptype.requestFocus();
                                            }
                                        }

                                        else {
                                            edtx_exptype.setError("செலவு வகையை உள்ளிடுக");
                                            edtx_exptype.requestFocus();
                                        }
                                    }
                                })
                                .setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                                    // Declining closes both the confirmation and the edit dialog,
                                    // discarding the typed name.
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        inputManager.hideSoftInputFromWindow(edtx_exptype.getWindowToken(), 0);
                                        dia_editexptype.dismiss();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    else {
                        edtx_exptype.setError("செலவு வகையை உள்ளிடுக");
                        edtx_exptype.requestFocus();
                    }

                }
            });
            dia_editexptype.show();
        }

    }
}
