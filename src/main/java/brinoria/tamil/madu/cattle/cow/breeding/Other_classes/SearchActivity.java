/*
 * Searches the Cow_types table using text typed into an edit box fed by a custom on-screen
 * keyboard, and lists the matching titleone values. Tapping a row opens Cow_vakaigaltwo with that
 * title as the "val" extra. onCreate wires the keyboard and the clear and back buttons, opens
 * Cow.db, and attaches CustomsAdapter to the titles list. Each text change calls set_ada, which
 * queries, refills titles in place and notifies the adapter. After any edit, at most one of the
 * list and the empty-result label textSearch1 is visible.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity.Cow_vakaigaltwo;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class SearchActivity extends AppCompatActivity {
    /**
     * Static, so all instances share it; set_ada clears it together with the other lists before
     * each refill.
     */
    static ArrayList<Integer> id_2 = new ArrayList<Integer>();
    CustomKeyboard mCustomKeyboard;
    ImageView img_back;
    String type;
    SharedPreference sp = new SharedPreference();
    ListView list;
    ArrayList<String> titles = new ArrayList<String>();
    ArrayList<String> name = new ArrayList<String>();
    ArrayList<String> alphabet = new ArrayList<String>();
    /**
     * Holds the latest text from clearable_edit and is updated on every edit by afterTextChanged.
     */
    String search_str = "";
    AppCompatButton clr_but;
    AppCompatEditText clearable_edit;
    CustomsAdapter listadapter;
    DataBaseHelper dataBaseHelper;
    SQLiteDatabase sql;
    Cursor cursor;
    /**
     * Read once in onCreate from the "textSearch" preference; set_ada runs its query only when
     * this is 0.
     */
    int search;
    TextView textSearch1;
    /**
     * If the custom keyboard is showing, back only hides it, so the user can close the keyboard
     * without leaving the screen. Otherwise back starts Main_Activitys and finishes this activity.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true ) {
        @Override
        public void handleOnBackPressed() {
            if( mCustomKeyboard.isCustomKeyboardVisible() )
                mCustomKeyboard.hideCustomKeyboard();
            else {
                Intent intent = new Intent(SearchActivity.this, Main_Activitys.class);
                startActivity(intent);
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tamil_keyboard);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));

        getOnBackPressedDispatcher().addCallback(SearchActivity.this, callback);
        mCustomKeyboard = new CustomKeyboard(SearchActivity.this, R.id.keyboardview, R.xml.hexkbd );
        mCustomKeyboard.registerEditText(R.id.clearable_edit);

        clearable_edit = (AppCompatEditText) findViewById(R.id.clearable_edit);
        clr_but = (AppCompatButton) findViewById(R.id.clr_but);
        clr_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearable_edit.setText("");
            }
        });
        textSearch1 = (TextView) findViewById(R.id.textSearch1);

        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SearchActivity.this, Main_Activitys.class);
                finish();
            }
        });
        list = (ListView) findViewById(R.id.list);
        // Read only here, so changes to this preference made while the screen is open are not
        // seen.
        search = sp.getInt(getApplicationContext(), "textSearch");

        dataBaseHelper = new DataBaseHelper(this);
        sql = openOrCreateDatabase("Cow.db", MODE_PRIVATE, null);

        // The adapter keeps this same list object. set_ada must clear and refill `titles` in place
        // rather than assign a new list, or the adapter would keep showing stale rows.
        listadapter = new CustomsAdapter(SearchActivity.this, titles);
        list.setAdapter(listadapter);
        type = sp.getString(getApplicationContext(), "allTypeName");
        // The adapter displays this same titles list, so position indexes the tapped row's title
        // directly.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchActivity.this, Cow_vakaigaltwo.class);
                intent.putExtra("val", titles.get(position));
                startActivity(intent);
            }
        });
        textSearch1.setVisibility(View.GONE);
        // This also fires when clr_but sets the text to "". Empty text hides both views instead of
        // querying, so clearing never lists every row. For example, typing "a" calls set_ada("a").
        clearable_edit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                search_str = clearable_edit.getText().toString();

                if ((clearable_edit.getText().toString()).length() >= 1) {

                    set_ada(clearable_edit.getText().toString());

                } else {
                    list.setVisibility(View.GONE);
                    textSearch1.setVisibility(View.GONE);
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

    }

    /**
     * Wraps the text in % so a title matches when it contains the text anywhere. For example, O'ne
     * becomes like '%O''ne%'. When there are hits, it clears the lists, copies every row's
     * titleone into titles and notifies the adapter. When there are none, it hides the list and
     * shows textSearch1. The cursor is closed at the end either way.
     */
    public void set_ada(String query) {
        if (search == 0) {
            // quotes are doubled so the typed text stays inside the string literal
            cursor = sql.rawQuery("select * from Cow_types where titleone like '%" + query.replace("'", "''") + "%'", null);
        }

        // Prints the escaped query to standard output.
        System.out.println("show1:" + query.replace("'", "''"));
        if (cursor.getCount() != 0) {
            id_2.clear();
            titles.clear();
            name.clear();
            alphabet.clear();
            list.setVisibility(View.VISIBLE);
            textSearch1.setVisibility(View.GONE);
            // Rows are read by absolute position, from 0 up to the count minus one, in the order
            // the query returned them.
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                titles.add(cursor.getString(cursor.getColumnIndexOrThrow("titleone")));
            }
            // Needed because the adapter reads `titles` directly and is not otherwise told the list
            // changed.
            listadapter.notifyDataSetChanged();


        } else {
            list.setVisibility(View.GONE);
            textSearch1.setVisibility(View.VISIBLE);
        }
        // Safe to close here because every title has already been copied into titles, and the
        // adapter never reads the cursor.
        cursor.close();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Closes both the raw handle opened with openOrCreateDatabase and the helper. They are
     * separate objects.
     */
    @Override
    protected void onDestroy() {
        if (sql != null) {
            sql.close();
        }
        dataBaseHelper.close();
        super.onDestroy();
    }


    /**
     * Shows each string in items as a fragment_customlist row. getCount follows the size of the
     * list it was given, so changes to titles appear after notifyDataSetChanged.
     */
    public class CustomsAdapter extends BaseAdapter {

        ArrayList<String> items;
        Context context;

        public CustomsAdapter(Activity context, ArrayList<String> items) {

            super();
            this.context = context;
            this.items = items;
        }

        public int getCount() {

            return items.size();
        }

        /**
         * Returns the position itself rather than the string. Callers read titles directly.
         */
        public Object getItem(int i) {

            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a new row on every call and writes the item at position into its txt view.
         */
        public View getView(final int position, View view, ViewGroup viewgroup) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowview = inflater.inflate(R.layout.fragment_customlist, null, true);

            TextView txt = (TextView) rowview.findViewById(R.id.txt);
            RelativeLayout crl = (RelativeLayout) rowview.findViewById(R.id.crl);

            // Concatenating with "" turns the element into a String, so a null title would show as
            // "null".
            txt.setText("" + items.get(position));


            return rowview;
        }

    }
}
