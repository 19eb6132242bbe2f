/*
 * Collects a request form (category, product, quantity, unit, rate, district, taluk, details) and
 * posts it to the server with action insert and mode buyer, after first syncing pick lists into
 * local SQLite tables. Start-up is a chain: load fetches categories and products into myDB, its
 * handler runs load_cities, which refills districts and taluks in myDB1, and that handler runs
 * display to fill the spinners and wire their listeners. Picking a category triggers load_units
 * and, for position 1, load_inam and load_niram. Picking a product runs load_filtter to look for
 * matching listings.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import brinoria.milkmanagement.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state lives in package-private fields shared by the spinner listeners, the worker threads
 * and the submit handler; the threads fill lists that handlers on the main looper then read to
 * build adapters.
 */
@SuppressWarnings({"RedundantCast", "Convert2Lambda"})
public class Add_wanted_product extends AppCompatActivity {

    RelativeLayout re71, re8, re91, niram_ralay, age_relay, inam_relay, discount;

    ArrayAdapter district_adapter, taluk_adapter, category_list_adapter, porul_list_adapter, alavu_spinner_adapter;
    TextInputLayout porul_addcategory, offer_edit, input_mobile2, input_place1, price_layout, quantity_layout;
    AppCompatSpinner spinner_distict, spinner_taluk, spinner_category, spinner_porul, alavu_spinner, inam_spinner,
            niram_spinner;
    Cursor c;
    ImageView plusbutton, search, phone_add, info_details;
    EditText porul_spinner_add, input_mobile_adition, input_place, input_subcategory,
            input_category, input_district, input_taluk, input_inam, cow_teeth, input_niram,
            input_detail, input_mobile, input_unit, input_rate;
    TextView per_rate, submit_text, text_image;
    EditText input_discount;

    InputMethodManager imm;

    ImageView upload_Image1;
    LinearLayout upload_Image, ads_lay;
    DataBaseHelper dbHandlerClass;
    // Parallel lists: district_list holds the names shown by spinner_distict and district_list_id
    // the ids at the same indices. display puts a prompt with id 0 at index 0, so a selected
    // position of 0 means nothing was picked.
    ArrayList<String> district_list = new ArrayList<>();
    ArrayList<Integer> district_list_id = new ArrayList<>();
    // Rebuilt by the district listener on each district pick. It stays empty, with no prompt
    // either, when the chosen district has no rows in taluk_list_table.
    ArrayList<String> taluk_list = new ArrayList<>();
    ArrayList<Integer> taluk_list_id = new ArrayList<>();

    // Category names and ids read from sale_buy_category_table. cat_selected is a position into
    // these lists, and the category id sent to the server is category_list_id.get(cat_selected).
    ArrayList<String> category_list = new ArrayList<>();
    ArrayList<Integer> category_list_id = new ArrayList<>();
    // Product names and ids for the current category, rebuilt on every category pick from the
    // sale_buy_product_table rows whose cid matches.
    ArrayList<String> porul_list = new ArrayList<>();
    ArrayList<Integer> porul_list_id = new ArrayList<>();
    // Filled on worker threads by load_inam and load_niram after the category listener clears
    // them; index 0 is a prompt with id 0.
    ArrayList<String> inam_list = new ArrayList<>();
    ArrayList<Integer> inam_list_id = new ArrayList<>();
    ArrayList<String> niram_list = new ArrayList<>();
    ArrayList<Integer> niram_list_id = new ArrayList<>();
    // Measurement names for the current category, with no ids. Index 0 is a prompt, and the chosen
    // name itself is appended to the quantity and rate sent on submit.
    ArrayList<String> unit_list = new ArrayList<>();

    // The district, taluk, category, product and unit selections are spinner positions, while
    // inam_selected and niram_selected hold ids taken from inam_list_id and niram_list_id. Each
    // veryfirst flag starts at 0 and makes its spinner's listener ignore one callback, setting the
    // flag to 1 instead; that first callback comes when the spinner lays out its initial
    // selection, not from the user.
    int taluk_selected = 0, distict_selected = 0, cat_selected = 0, porul_selected = 0, unit_selected = 0, inam_selected = 0, niram_selected = 0,
            veryfirst = 0, veryfirst_2 = 0, veryfirst_cat = 0, veryfirst_pro = 0, veryfirst_alavu = 0;

    // myDB caches the categories and products written by load; myDB1 is the database that
    // load_cities clears and refills with districts and taluks.
    SQLiteDatabase myDB, myDB1;
    String picturePath = "";
    ArrayList<String> picturePath_list = new ArrayList<>();
    // Product names of existing listings returned by load_filtter; its size decides whether the
    // already-listed dialog appears.
    ArrayList<String> array_seller_details = new ArrayList<>();

    // Progress dialog reference reused across steps: each new wait replaces it, and later code
    // dismisses whichever dialog it currently points to.
    private AlertDialog pDialog;
    int serverResponseCode;
    private int RESULT_LOAD_IMAGE = 2000;

    SharedPreference sp = new SharedPreference();
    Toolbar toolbar;
    ImageView backarrow;

    TextView head_title, id_2;

    // Both come from the launching intent and are passed back unchanged to Activity_Vanga_New when
    // the user leaves.
    String color_name = "", category_string = "";

    // Enabled back handling that replaces the default: it opens Activity_Vanga_New with the saved
    // category and color and an empty porul, then finishes this activity. The toolbar arrow and
    // the submit confirmation dialog both reach it through the dispatcher.
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Intent listing = new Intent(Add_wanted_product.this, Activity_Vanga_New.class);
            listing.putExtra("category", category_string);
            listing.putExtra("porul", "");
            listing.putExtra("color", "" + color_name);
            startActivity(listing);
            finish();
        }
    };

    // Binds views, hides the fields this form doesn't use, shows a blocking progress dialog,
    // prepares the local tables and starts the load chain; that dialog stays up until load_cities
    // finishes.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_selling_product_new);
        // Keeps the soft keyboard hidden when the window gains focus, so the form opens without an
        // editor popping up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        getOnBackPressedDispatcher().addCallback(this, callback);

        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));

        // The launching intent must carry extras; getExtras returns null otherwise and the next
        // line would throw.
        Bundle extras = getIntent().getExtras();
        color_name = extras.getString("color");
        category_string = extras.getString("category");

        toolbar = findViewById(R.id.toolbar);
        head_title = toolbar.findViewById(R.id.subtitle);
        backarrow = toolbar.findViewById(R.id.backarrow);
        search = toolbar.findViewById(R.id.searchbutton);
        search.setImageResource(R.drawable.information_outline);
        // Goes through the dispatcher so the arrow behaves the same as the system back button,
        // including the redirect in callback.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        head_title.setText("தேவையான கால்நடைகள் மற்றும் பொருட்கள் விபரம்");


        spinner_distict = findViewById(R.id.distict_spinner);
        spinner_taluk = findViewById(R.id.taluk_spinner);
        spinner_category = findViewById(R.id.porul_category_spinner);
        spinner_porul = findViewById(R.id.porul_spinner);
        alavu_spinner = findViewById(R.id.alavu_spinner);
        inam_spinner = findViewById(R.id.inam_spinner);
        niram_spinner = findViewById(R.id.niram_spinner);

        porul_spinner_add = findViewById(R.id.porul_spinner_add);
        plusbutton = findViewById(R.id.add_porul);
        phone_add = findViewById(R.id.phone_add);
        text_image = findViewById(R.id.text_image);
        input_mobile_adition = findViewById(R.id.input_mobile_adition);

        submit_text = findViewById(R.id.submit_text);
        per_rate = findViewById(R.id.per_rate);

        upload_Image1 = findViewById(R.id.upload_Image1);
        upload_Image = findViewById(R.id.upload_Image);
        input_unit = findViewById(R.id.input_unit);
        input_rate = findViewById(R.id.input_rate);
        input_category = findViewById(R.id.input_category);
        input_detail = findViewById(R.id.input_detail);
        input_mobile = findViewById(R.id.input_mobile);

        input_place = findViewById(R.id.input_place);
        input_subcategory = findViewById(R.id.input_subcategory);
        input_district = findViewById(R.id.input_district);
        input_taluk = findViewById(R.id.input_taluk);
        input_discount = findViewById(R.id.input_offer);

        input_inam = findViewById(R.id.input_inam);
        cow_teeth = findViewById(R.id.cow_teeth);
        input_niram = findViewById(R.id.input_niram);

        niram_ralay = findViewById(R.id.niram_relay);
        age_relay = findViewById(R.id.age_relay);
        porul_addcategory = findViewById(R.id.porul_spinner_add1);
        offer_edit = findViewById(R.id.offer_edit);
        input_mobile2 = findViewById(R.id.input_mobile2);
        input_place1 = findViewById(R.id.input_place1);
        price_layout = findViewById(R.id.input_layout_password1);
        quantity_layout = findViewById(R.id.input_layout_password);
        re91 = findViewById(R.id.re91);
        re71 = findViewById(R.id.re71);
        re8 = findViewById(R.id.re8);
        inam_relay = findViewById(R.id.inam_relay);
        discount = findViewById(R.id.offer_edit1);
        info_details = findViewById(R.id.qus_details);
        ads_lay = findViewById(R.id.ads_lay);

        // The layout's hints are replaced with this form's required-field labels, marked by the
        // leading asterisk.
        price_layout.setHint("*எதிர்பார்க்கும் விலை");
        quantity_layout.setHint("*எண்ணிக்கை");

        // The layout also carries image upload, offer, place and extra-phone controls; they start
        // hidden here.
        re71.setVisibility(View.GONE);
        offer_edit.setVisibility(View.GONE);
        re8.setVisibility(View.GONE);
        input_place1.setVisibility(View.GONE);
        upload_Image.setVisibility(View.GONE);
        phone_add.setVisibility(View.GONE);
        text_image.setVisibility(View.GONE);
        discount.setVisibility(View.GONE);


        // Non-cancelable wait dialog stored in pDialog; the handler in load_cities dismisses it
        // right before display runs.
        View view = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
        TextView messageTextView = view.findViewById(R.id.messageTextView);
        messageTextView.setText("காத்திருக்கவும்...");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        pDialog = builder.create();
        pDialog.show();

        // dbHandlerClass is the reader used by display and the district listener for the district
        // and taluk tables.
        dbHandlerClass = new DataBaseHelper(this);
        myDB = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // Neither table has a key, so load deletes the existing rows before inserting a fresh set;
        // inserting without that delete would duplicate every entry.
        myDB.execSQL("CREATE TABLE IF NOT EXISTS sale_buy_category_table (id INTEGER, category TEXT)");
        myDB.execSQL("CREATE TABLE IF NOT EXISTS sale_buy_product_table (id INTEGER, product TEXT, cid TEXT, imgurl TEXT)");
        // Opened here but written only by load_cities, which deletes and refills
        // district_list_table and taluk_list_table in it.
        myDB1 = openOrCreateDatabase("Cow.db", Context.MODE_PRIVATE, null);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The toolbar's search icon is given an info image; it and info_details open the same
        // WebView dialog with different content keys.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info_dialog("main");
            }
        });

        info_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info_dialog("details");
            }
        });

        // Starts the chain load, then load_cities, then display; the spinners stay empty until the
        // chain completes.
        load();

    }

    // Rebinds the unit spinner to the freshly loaded unit_list; load_units calls it on the main
    // looper once its thread has refilled the list.
    public void spinner_load_units() {
        alavu_spinner_adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner, unit_list);
        alavu_spinner.setAdapter(alavu_spinner_adapter);
        alavu_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // veryfirst_alavu is shared with the identical listener in display and is only
                // ever set to 1, so one callback in the screen's lifetime is skipped and later
                // adapter rebinds reach this branch.
                if (veryfirst_alavu == 1) {
                    input_unit.requestFocus();
                    input_unit.setError(null);
                    unit_selected = position;
                    if (position != 0) {
                        // Builds the suffix shown beside the rate and later sent with it, e.g.
                        // unit name X gives " / 1 X"; the prompt at position 0 clears it.
                        per_rate.setText(" / 1 " + unit_list.get(position));
                        per_rate.setVisibility(View.VISIBLE);
                    } else {
                        per_rate.setText("");
                    }
                } else {
                    veryfirst_alavu = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

    }

    // Runs once the district and taluk sync is done: fills the unit, district and category
    // spinners from local data, pre-fills the mobile number and installs every spinner, touch,
    // plus-button and submit listener.
    @SuppressLint("SetTextI18n")
    public void display() {
        alavu_spinner_adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner, unit_list);
        alavu_spinner.setAdapter(alavu_spinner_adapter);
        // unit_list is usually still empty here; load_units fills it when a category is picked,
        // and spinner_load_units then rebinds with the same listener.
        alavu_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (veryfirst_alavu == 1) {
                    input_unit.requestFocus();
                    input_unit.setError(null);
                    unit_selected = position;
                    if (position != 0) {
                        per_rate.setText(" / 1 " + unit_list.get(position));
                        per_rate.setVisibility(View.VISIBLE);
                    } else {
                        per_rate.setText("");
                    }
                } else {
                    veryfirst_alavu = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Reads the districts load_cities stored; if that sync's reply failed to parse before the
        // delete, the rows the table already held are listed.
        c = dbHandlerClass.getQry("select * from district_list_table");

        // The prompt at index 0 pairs with id 0 so district_list and district_list_id stay
        // aligned.
        district_list.add("மாவட்டத்தை தேர்வு செய்க");
        district_list_id.add(0);
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            district_list.add(c.getString(c.getColumnIndexOrThrow("district_name")));
            district_list_id.add(c.getInt(c.getColumnIndexOrThrow("id")));
        }

        district_adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner, district_list);
        spinner_distict.setAdapter(district_adapter);

        // Shows the stored mobile_no preference; submit sends that stored value, not this field's
        // text.
        input_mobile.setText("" + sp.getString(Add_wanted_product.this, "mobile_no"));
        // Categories come from the table that load just refilled in myDB.
        Cursor c = myDB.rawQuery("select * from sale_buy_category_table", null);
        category_list.add("வகையை தேர்வு செய்க");
        category_list_id.add(0);

        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            category_list.add(c.getString(c.getColumnIndexOrThrow("category")));
            category_list_id.add(c.getInt(c.getColumnIndexOrThrow("id")));
        }
        category_list_adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner, category_list);
        spinner_category.setAdapter(category_list_adapter);
        // The category pick drives the rest of the form: it resets the product choice, reloads
        // units, shows or hides the inam, niram and age rows, and rebuilds the product list for
        // the chosen category id.
        spinner_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Focus moves to the paired EditText before the veryfirst check, so even the
                // skipped initial callback does this.
                input_category.requestFocus();
                input_category.setFocusable(true);

                if (veryfirst_cat == 1) {

                    cat_selected = position;
                    porul_selected = 0;
                    porul_list.clear();
                    porul_list_id.clear();
                    // Reset so the callback fired by the new product adapter is swallowed instead
                    // of running load_filtter with the prompt row.
                    veryfirst_pro = 0;
                    if (cat_selected != 0) {
                        // Units are fetched per category: load_units keeps only entries whose
                        // type_id equals this position, e.g. position 2 keeps type_id "2".
                        load_units();
                        // Position 1, the first real entry after the prompt, is the only category
                        // that gets the inam, niram and age inputs; any other position hides them
                        // and sets inam_selected and niram_selected to 0.
                        if (position == 1) {
                            inam_list_id.clear();
                            inam_list.clear();
                            load_inam();
                        } else {
                            inam_relay.setVisibility(View.GONE);
                            inam_selected = 0;
                            age_relay.setVisibility(View.GONE);
                        }
                        if (position == 1) {
                            niram_list_id.clear();
                            niram_list.clear();
                            load_niram();

                            age_relay.setVisibility(View.VISIBLE);
                        } else {
                            niram_ralay.setVisibility(View.GONE);
                            niram_selected = 0;
                        }

                        input_category.setError(null);
                        input_category.clearFocus();
                        // Matches the cid column, which load stores as text, against the id of the
                        // chosen category rather than its position.
                        Cursor c1 = myDB.rawQuery("select * from sale_buy_product_table where cid='" + String.valueOf(category_list_id.get(cat_selected)) + "'", null);
                        porul_list.add(" கால்நடை / பொருள்  தேர்வு செய்க");
                        porul_list_id.add(0);

                        for (int i = 0; i < c1.getCount(); i++) {
                            c1.moveToPosition(i);
                            porul_list.add(c1.getString(c1.getColumnIndexOrThrow("product")));
                            porul_list_id.add(c1.getInt(c1.getColumnIndexOrThrow("id")));
                        }
                        porul_list_adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner, porul_list);
                        spinner_porul.setAdapter(porul_list_adapter);

                        // With a real category the product field is enabled and holds one space;
                        // the prompt branch below empties and disables it.
                        input_subcategory.setText(" ");
                        input_subcategory.setEnabled(true);

                        // Showing spinner_porul is deferred by 300 ms on the main looper, after
                        // its new adapter has been set.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                spinner_porul.setVisibility(View.VISIBLE);
                            }
                        }, 300);

                    } else {

                        // porul_list was cleared above, so this binds an empty adapter and hides
                        // the product spinner until a real category is chosen.
                        porul_list_adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner, porul_list);
                        spinner_porul.setAdapter(porul_list_adapter);
                        input_subcategory.setText("");
                        input_subcategory.setEnabled(false);
                        spinner_porul.setVisibility(View.GONE);
                    }

                } else {
                    veryfirst_cat = 1;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // A real product pick shows a fresh wait dialog in pDialog and asks load_filtter whether
        // listings already exist for this category and product id.
        spinner_porul.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                input_subcategory.requestFocus();
                // Focus moves to the product field even on the skipped initial callback; only
                // picks after that reach load_filtter.
                if (veryfirst_pro == 1) {

                    input_subcategory.setError(null);
                    porul_selected = position;
                    View view = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
                    TextView messageTextView = view.findViewById(R.id.messageTextView);
                    messageTextView.setText("காத்திருக்கவும்...");
                    AlertDialog.Builder builder = new AlertDialog.Builder(Add_wanted_product.this);
                    builder.setView(view);
                    builder.setCancelable(false);
                    pDialog = builder.create();
                    pDialog.show();

                    // District and taluk are sent empty, and the sort string is passed through as
                    // given.
                    load_filtter("", "", "" + String.valueOf(category_list_id.get(cat_selected)), "" + String.valueOf(porul_list_id.get(porul_selected)), "st.id desc");
                } else {
                    veryfirst_pro = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // The district pick rebuilds taluk_list from the taluk_list_table rows whose district_id
        // matches the chosen district's id.
        spinner_distict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (veryfirst == 1) {
                    distict_selected = position;
                    taluk_selected = 0;
                    taluk_list.clear();
                    taluk_list_id.clear();
                    // Reset so the callback from the new taluk adapter is ignored and
                    // taluk_selected stays 0 until the user picks.
                    veryfirst_2 = 0;
                    if (distict_selected != 0) {

                        input_district.setError(null);
                        input_district.clearFocus();
                        Cursor taluk_cursor = dbHandlerClass.getQry("select * from taluk_list_table where district_id='" + String.valueOf(district_list_id.get(position)) + "' ");

                        // With no taluk rows the list stays empty with no prompt, so
                        // taluk_selected remains 0 and submit stops at the taluk check.
                        if (taluk_cursor.getCount() > 0) {

                            taluk_list.add("வட்டத்தை தேர்வு செய்க...");
                            taluk_list_id.add(0);

                            for (int i = 0; i < taluk_cursor.getCount(); i++) {
                                taluk_cursor.moveToPosition(i);
                                taluk_list.add(taluk_cursor.getString(taluk_cursor.getColumnIndexOrThrow("taluk_name")));
                                taluk_list_id.add(taluk_cursor.getInt(taluk_cursor.getColumnIndexOrThrow("id")));
                            }

                        }

                        taluk_adapter = new ArrayAdapter(Add_wanted_product.this, R.layout.spinner, taluk_list);
                        spinner_taluk.setAdapter(taluk_adapter);

                        input_taluk.setText(" ");
                        input_taluk.setEnabled(true);

                        // The taluk spinner is shown 300 ms later on the main looper, as with the
                        // product spinner.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                spinner_taluk.setVisibility(View.VISIBLE);
                            }
                        }, 300);


                    } else {
                        // Prompt chosen: taluk_list was just cleared, so an empty adapter is bound
                        // and the taluk input is disabled.
                        taluk_adapter = new ArrayAdapter(Add_wanted_product.this, R.layout.spinner, taluk_list);
                        spinner_taluk.setAdapter(taluk_adapter);
                        input_taluk.setText("");
                        input_taluk.setEnabled(false);
                        spinner_taluk.setVisibility(View.GONE);

                    }

                } else {
                    veryfirst = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // As with the other spinners, the first callback only flips veryfirst_2; taluk_selected is
        // a position into taluk_list.
        spinner_taluk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                input_taluk.requestFocus();
                input_taluk.setError(null);
                if (veryfirst_2 == 1) {

                    taluk_selected = position;
                } else {
                    veryfirst_2 = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Toggles a free-text product box. When shown, the product pick is reset to 0 and the
        // adapter rebuilt, so submit validates the typed name instead; when hidden, the text is
        // cleared and the icon swapped back.
        plusbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (porul_addcategory.getVisibility() == View.GONE) {
                    porul_addcategory.setVisibility(View.VISIBLE);
                    porul_selected = 0;
                    porul_list_adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner, porul_list);
                    spinner_porul.setAdapter(porul_list_adapter);
                    plusbutton.setImageResource(R.drawable.ic_remove_black_24dp);

                } else {
                    porul_addcategory.setVisibility(View.GONE);
                    porul_addcategory.setFocusable(false);
                    porul_spinner_add.setText("");
                    plusbutton.setImageResource(brinoria.milkmanagement.R.drawable.pluswhite);
                }
            }
        });

        // Toggles the extra mobile number row; hiding it clears the extra number, so submit sends
        // the stored number followed by a comma and nothing else.
        phone_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (re91.getVisibility() == View.VISIBLE) {
                    re91.setVisibility(View.GONE);
                    input_mobile2.setVisibility(View.GONE);
                    input_mobile_adition.setFocusable(false);
                    input_mobile_adition.setText("");
                } else if (re91.getVisibility() == View.GONE) {
                    re91.setVisibility(View.VISIBLE);
                    input_mobile2.setVisibility(View.VISIBLE);
                    input_mobile_adition.requestFocus();
                    input_mobile_adition.setFocusable(true);

                }
            }
        });
        // Each spinner touch moves focus to its paired EditText and hides the keyboard; returning
        // false leaves the touch to the spinner so it still opens.
        spinner_category.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                input_category.requestFocus();
                imm.hideSoftInputFromWindow(input_category.getWindowToken(), 0);
                return false;
            }
        });

        spinner_porul.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                input_subcategory.requestFocus();
                imm.hideSoftInputFromWindow(input_subcategory.getWindowToken(), 0);
                return false;
            }
        });

        spinner_distict.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                input_district.requestFocus();
                imm.hideSoftInputFromWindow(input_district.getWindowToken(), 0);
                return false;
            }
        });

        spinner_taluk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                input_taluk.requestFocus();
                imm.hideSoftInputFromWindow(input_taluk.getWindowToken(), 0);
                return false;
            }
        });

        alavu_spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                input_unit.requestFocus();
                imm.hideSoftInputFromWindow(input_unit.getWindowToken(), 0);
                return false;
            }
        });

        inam_spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                input_inam.requestFocus();
                imm.hideSoftInputFromWindow(input_inam.getWindowToken(), 0);
                return false;
            }
        });

        niram_spinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                input_niram.requestFocus();
                imm.hideSoftInputFromWindow(input_niram.getWindowToken(), 0);
                return false;
            }
        });

        // Checks the network, validates in a fixed order, and only then shows a wait dialog and
        // starts the upload thread; a failed check sets an error on the first offending field and
        // stops.
        submit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on every click but started only when validation passes; it reads the form
                // and selection fields from this worker thread.
                Thread upload = new Thread() {
                    @Override
                    public void run() {

                        try {

                            String charset = "UTF-8";
                            String requestURL = "https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php";
                            // finish() returns the reply as a list of lines, which the loop below
                            // walks.
                            MultipartUtility multipart = new MultipartUtility(requestURL, charset);

                            // Same endpoint the loaders call; action insert with mode buyer
                            // selects this operation.
                            multipart.addFormField("action", "insert");
                            multipart.addFormField("mode", "buyer");
                            // pname is the typed product name and is empty unless the plus-button
                            // box was used.
                            multipart.addFormField("pname", porul_spinner_add.getText().toString().trim());
                            multipart.addFormField("bname", sp.getString(Add_wanted_product.this, "user_name"));
                            multipart.addFormField("userid", sp.getString(Add_wanted_product.this, "user_id"));
                            // Category and product are sent as ids looked up by position; opening
                            // the free-text box resets porul_selected to 0, so pid is 0 unless a
                            // product is picked afterwards.
                            multipart.addFormField("cid", String.valueOf(category_list_id.get(cat_selected)));
                            multipart.addFormField("pid", String.valueOf(porul_list_id.get(porul_selected)));
                            // Quantity text and unit name joined by one space, e.g. "3" and unit X
                            // gives "3 X".
                            multipart.addFormField("bqnt", input_unit.getText().toString() + " " + unit_list.get(unit_selected));
                            // Rate text plus the per_rate suffix, e.g. "500" and unit X gives "500
                            // / 1 X".
                            multipart.addFormField("quality", input_rate.getText().toString() + per_rate.getText().toString());
                            multipart.addFormField("other", input_detail.getText().toString());
                            // District and taluk are sent as the display names from the lists, not
                            // as ids.
                            multipart.addFormField("district", district_list.get(distict_selected));
                            multipart.addFormField("taluk", taluk_list.get(taluk_selected));
                            // Stored number, a comma, then the extra number; with the extra box
                            // empty this gives e.g. "N," with nothing after the comma.
                            multipart.addFormField("mobile", sp.getString(Add_wanted_product.this, "mobile_no") + "," + input_mobile_adition.getText().toString().trim());
                            // inam and niram go as ids; the category listener sets both to 0 when
                            // a position other than 1 is picked.
                            multipart.addFormField("cow_category", "" + inam_selected);
                            multipart.addFormField("color", "" + niram_selected);
                            // cow_teeth text is sent under the age field.
                            multipart.addFormField("age", cow_teeth.getText().toString());

                            List<String> response = multipart.finish();
                            System.out.println("SERVER REPLIED:" + response);
                            String line = null;
                            // The loop keeps only the final line of the reply, which is then
                            // parsed as one JSON object.
                            for (String line1 : response) {
                                line = line1;
                                System.out.println("==============line" + line);
                            }
                            // A missing status key makes getString throw, which the catch turns
                            // into the failure toast; the status value itself is only logged.
                            if (line != null) {
                                JSONObject jobj = new JSONObject(line);
                                String status = jobj.getString("status");
                                System.out.println("==============line2222" + status);
                                // The confirmation dialog is built on the main thread; its agree
                                // button triggers back handling, which leaves for
                                // Activity_Vanga_New.
                                runOnUiThread(new Runnable() {
                                    public void run() {


                                        info_dialog("submit");


                                    }
                                });
                                pDialog.dismiss();
                            }

                        } catch (Exception e) {
                            // Any failure in building, sending or parsing lands here: the wait
                            // dialog is dismissed and a toast is shown on the main thread.
                            e.printStackTrace();
                            System.out.println("printf : " + e);
                            pDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(Add_wanted_product.this, "தகவல்கள் பதிவேறவில்லை...", Toast.LENGTH_SHORT).show();

                                }
                            });

                        }

                    }
                };

                // Without network only a toast appears and no field is checked.
                if (Utils.isNetworkAvailable(Add_wanted_product.this)) {

                    if (cat_selected == 0) {
                        input_category.requestFocus();
                        input_category.setError("கால்நடை / பொருள் உள்ளிடுக");
                    } else {
                        // Either the typed product name or a product pick is required. Because
                        // these sit in one else-if chain, the position-1 inam, niram and teeth
                        // checks run only when the free-text box is hidden and a product is
                        // picked.
                        if (porul_addcategory.getVisibility() == View.VISIBLE) {
                            if (porul_spinner_add.getText().toString().trim().equals("")) {
                                porul_spinner_add.requestFocus();
                                porul_spinner_add.setError("வகையை உள்ளிடுக");
                                return;
                            }

                        } else if (porul_selected == 0) {
                            input_subcategory.requestFocus();
                            input_subcategory.setError("வகையை தேர்வுசெய்க");
                            return;
                        } else if (cat_selected == 1) {
                            // inam_selected and niram_selected hold ids, so 0 here means the
                            // prompt row is selected.
                            if (inam_selected == 0) {
                                input_inam.requestFocus();
                                input_inam.setError("மாட்டின் இனத்தை தேர்வுசெய்க");
                                return;
                            } else if (niram_selected == 0) {
                                input_niram.requestFocus();
                                input_niram.setError("மாட்டின் நிறத்தை தேர்வுசெய்க");
                                return;
                            } else if (cow_teeth.getText().toString().length() == 0) {
                                cow_teeth.requestFocus();
                                cow_teeth.setError("மாட்டின் பல்லை உள்ளிடுக");
                                return;
                            }

                        }
                        // The remaining checks run in order: quantity, unit, rate, district,
                        // taluk, details; the first empty or zero one gets the error.
                        if (input_unit.getText().toString().trim().equals("")) {
                            input_unit.requestFocus();
                            input_unit.setError("எண்ணிக்கையை உள்ளிடுக");
                        } else if (unit_selected == 0) {
                            input_unit.requestFocus();
                            input_unit.setError("இருப்பை உள்ளிடுக");
                        } else if (input_rate.getText().toString().trim().equals("")) {
                            input_rate.requestFocus();
                            input_rate.setError("விலையை உள்ளிடுக");
                        } else if (distict_selected == 0) {
                            input_district.requestFocus();
                            input_district.setError("மாவட்டத்தை தேர்ந்தெடுக்க");
                        } else if (taluk_selected == 0) {
                            input_taluk.requestFocus();
                            input_taluk.setError("வட்டத்தை தேர்ந்தெடுக்க");
                        } else if (taluk_selected == 0) {
                            input_taluk.requestFocus();
                            input_taluk.setError("வட்டத்தை தேர்ந்தெடுக்க");
                        } else if (input_detail.getText().toString().trim().equals("")) {
                            input_detail.requestFocus();
                            input_detail.setError("மற்ற விவரத்தை உள்ளிடவும்");
                        } else {

                            // A new wait dialog replaces pDialog; the upload thread dismisses it
                            // after a parsed reply or on an exception.
                            View view = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
                            TextView messageTextView = view.findViewById(R.id.messageTextView);
                            messageTextView.setText("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                            AlertDialog.Builder builder = new AlertDialog.Builder(Add_wanted_product.this);
                            builder.setView(view);
                            builder.setCancelable(false);
                            pDialog = builder.create();
                            pDialog.show();


                            upload.start();

                        }
                    }
                } else {
                    Toast.makeText(Add_wanted_product.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // First start-up step: fetches categories and products on a worker thread into myDB, then,
    // whatever the outcome, hands off to load_cities on the main looper.
    public void load() {
        // Bound to the calling thread's looper; load is called from onCreate on the main thread,
        // so handleMessage runs there.
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    public void run() {
                        System.out.println("onPostExecute");
                        load_cities();
                    }
                };
                runOnUiThread(myRunnable);
            }
        };

        // Every exception is swallowed and the message is still sent, so a failed fetch does not
        // stop the chain.
        Thread fetch = new Thread() {
            @SuppressLint("Range")
            @Override
            public void run() {

                try {
                    System.out.println("feedback_update_thread starts");
                    String url = "https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php";
                    HttpHandler1 sh = new HttpHandler1();
                    JSONObject postparam = new JSONObject();
                    try {

                        // mode category with action search requests both lists in one reply.
                        postparam.put("mode", "category");
                        postparam.put("action", "search");

                    } catch (JSONException e) {
                        e.printStackTrace();

                        System.out.println("postparam == :" + url);
                        System.out.println("postparamdata == :" + postparam);

                    }

                    String jsonStr = sh.makeServiceCall(url, postparam);
                    System.out.println("response : " + jsonStr);

                    try {
                        // Expects a JSON array: element 0 carries a category array, and every
                        // later element is read for a product array.
                        JSONArray j = new JSONArray(jsonStr);


                        System.out.println("Update===" + jsonStr);

                        System.out.println("Update===1 " + j.length());
                        for (int i = 0; i < j.length(); i++) {


                            JSONObject obj = j.getJSONObject(i);
                            if (i == 0) {


                                JSONArray j1 = obj.getJSONArray("category");
                                // Old rows are deleted only when the new array is non-empty, so an
                                // empty array keeps the previous cache.
                                if (j1.length() > 0) {
                                    myDB.execSQL("DELETE from sale_buy_category_table");
                                    for (int k = 0; k < j1.length(); k++) {


                                        JSONObject d_list = j1.getJSONObject(k);


                                        ContentValues values = new ContentValues();
                                        // Category ids arrive as strings, and the category column
                                        // is filled from the cname key.
                                        values.put("id", d_list.getString("id"));
                                        values.put("category", d_list.getString("cname"));
                                        myDB.insert("sale_buy_category_table", null, values);


                                        System.out.println("Update===2 " + j1.length());

                                    }
                                }
                            } else {
                                JSONArray j1 = obj.getJSONArray("product");
                                if (j1.length() > 0) {
                                    // Each later element with a non-empty product array deletes
                                    // first, so if several carry products only the last set
                                    // remains.
                                    myDB.execSQL("DELETE from sale_buy_product_table");
                                    for (int k = 0; k < j1.length(); k++) {


                                        JSONObject d_list = j1.getJSONObject(k);


                                        ContentValues values = new ContentValues();
                                        // Product rows keep their category id in cid, which the
                                        // category listener matches against.
                                        values.put("id", d_list.getString("id"));
                                        values.put("product", d_list.getString("pname"));
                                        values.put("cid", d_list.getString("cid"));
                                        values.put("imgurl", d_list.getString("imgurl"));
                                        myDB.insert("sale_buy_product_table", null, values);
                                        System.out.println("Update===3 " + j1.length());

                                    }
                                }
                            }


                        }

                    } catch (final JSONException e) {

                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    //ignore
                }
                // Reached after success or any caught error; triggers load_cities.
                handler.sendEmptyMessage(0);
            }
        };
        fetch.start();
    }


    // Looks up ads_lay again on each resume.
    @Override
    protected void onResume() {
        super.onResume();

        ads_lay = findViewById(R.id.ads_lay);

    }

    // Shows a non-cancelable WebView dialog whose HTML depends on type: main, details or submit.
    // Any other value loads an empty page. For submit, pressing agree also triggers back handling.
    public void info_dialog(String type) {

        Dialog dialog2 = new Dialog(Add_wanted_product.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);

        dialog2.setContentView(R.layout.terms_con_layout);

        CheckBox terms = dialog2.findViewById(R.id.check_final);
        TextView agree = dialog2.findViewById(R.id.agree);
        WebView terms_condition = dialog2.findViewById(R.id.terms_condition);
        RelativeLayout check_final_relay = dialog2.findViewById(R.id.check_final_relay);

        agree.setText("சரி");

        String terms_cont = "";

        // Each branch sets the HTML body; the shared style block draws a rounded double border
        // around the text.
        if (type.equals("main")) {
            terms_cont = "<style>\n" +
                    "#border{\n" +
                    "border-radius: 10px;\n" +
                    "padding-right: 7px;\n" +
                    "padding-left: 7px;\n" +
                    "border: 3px double gray;\n" +
                    " }\n" +
                    "</style>\n" +
                    "<meta charset=\"UTF-8\">\n" +
                    "<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>தேவையான கால்நடைகள் மற்றும் பொருட்களின் விபரம் </font></center><br><br>\n" +
                    "\n" +
                    "<font color=black size=3>&#x1F449; இந்த படிவத்தில் நட்சத்திர குறியீடு (*) காட்டப்பட்டுள்ள பகுதிலுள்ள கட்டங்களில் கண்டிப்பாக விவரங்களை பதிவு செய்ய வேண்டும். <br><br>\n" +
                    "\n" +
                    "&#x1F449; கால்நடைகள் மற்றும் பொருட்கள் கட்டத்தில் உள்ள பட்டியலில் தங்களுக்கு தேவையான கால்நடைகள் மற்றும் பொருட்கள் இல்லையென்றால் அதற்கு அருகில் உள்ள பிளஸ் பட்டனை கிளிக் செய்து தங்களுக்கு தேவையான கால்நடைகள் மற்றும் பொருட்களை பதிவு செய்து கொள்ளலாம்.   <br><br>\n" +
                    "\n" +
                    "&#x1F449; தங்களின் தொலைபேசி எண் எந்த காரணம் கொண்டும் விற்பவர் பகுதியிலோ, அல்லது விற்பவரிடமோ தெரிவிக்கப்படமாட்டாது.<br><br>\n" +
                    "</b><hr><br>";
        } else if (type.equals("details")) {

            terms_cont = "<style>\n" +
                    "#border{\n" +
                    "border-radius: 10px;\n" +
                    "padding-right: 7px;\n" +
                    "padding-left: 7px;\n" +
                    "border: 3px double gray;\n" +
                    " }\n" +
                    "</style>\n" +
                    "<meta charset=\"UTF-8\">\n" +
                    "<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>கால்நடைகள் மற்றும் பொருட்கள் விவரம்</font></center><br><br> \n" +
                    "\n" +
                    "&#x1F449; இதில் தாங்கள் எதிர்பார்க்கும் கால்நடைகள் மற்றும் பொருட்களை பற்றிய தகவல்களை பதிவு செய்யலாம். <br><br>\n" +
                    "\n" +
                    "&#x1F449; தாங்கள் எதிர்பார்க்கும் கால்நடைகள் மற்றும் பொருட்களை பற்றிய பிரத்யேக சிறப்பம்சங்களை தாங்கள் பட்டியலிடலாம்.<br><br>\n" +
                    "\n" +
                    "உதாரணமாக,<br><br>\n" +
                    "\n" +
                    "&#x1F449; தரமான கால்நடைகள் மற்றும் பொருளாக இருக்க வேண்டும்.<br><br>\n" +
                    "&#x1F449; நன்கு விளைந்த பொருளாக இருக்க வேண்டும்.</font></div></b><hr><br>";
        } else if (type.equals("submit")) {

            terms_cont = "<style>\n" +
                    "#border{\n" +
                    "border-radius: 10px;\n" +
                    "padding-right: 7px;\n" +
                    "padding-left: 7px;\n" +
                    "border: 3px double gray;\n" +
                    " }\n" +
                    "</style>\n" +
                    "<meta charset=\"UTF-8\">\n" +
                    "<b><div id=\"border\" align=justify><br><div align=justify><center><font color=deeppink size=4>சமர்பிக்க</font></center><br><br>  \n" +
                    "\n" +
                    "&#x1F449; தாங்கள் சமர்பித்த தகவலானது எங்களது நிர்வாகத்தினரால் பரிசீலனை செய்யப்பட்டு, பின்பு அனுமதி அளிக்கப்படும்.<br><br>\n" +
                    "\n" +
                    "&#x1F449; எங்கள் நிர்வாகத்தினரால் அனுமதி அளிக்கப்பட்ட பின்னர் தங்களுக்கு தேவையான கால்நடைகள் மற்றும் பொருட்கள் பற்றிய தகவல்கள் &#39;விற்க&#39; பகுதியில் உள்ள &#39;தேவையான கால்நடைகள் மற்றும் பொருட்கள்&#39;பகுதியில் காண்பிக்கப்படும்.</font></div></b><hr><br>";
        }


        // The dialog is not shown here; onPageFinished below shows it once this HTML has loaded.
        terms_condition.loadDataWithBaseURL("", terms_cont, "text/html", "utf-8", null);

        // Returning true consumes the long press, which suppresses the WebView's text-selection
        // menu.
        terms_condition.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        terms_condition.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // The dialog appears only after the page finishes loading, so it doesn't open
                // before its content is ready.
                dialog2.show();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {


            }
        });

        // Back and outside taps cannot dismiss it; agree is the only exit, and the checkbox row is
        // hidden.
        dialog2.setCancelable(false);
        check_final_relay.setVisibility(View.GONE);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
                // After a successful submit, agree runs back handling, which opens
                // Activity_Vanga_New and finishes this screen.
                if (type.equals("submit")) {

                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });

    }

    // Asks the server for existing listings matching the given category and product ids, then
    // offers to close this screen if any exist. Called from the product listener after it shows a
    // wait dialog, which this method's handler dismisses.
    public void load_filtter(String district, String taluk, String category, String product, String sort_value) {

        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    public void run() {
                        System.out.println("onPostExecute");
                        pDialog.dismiss();
                        // An empty list means no match or a failed fetch, and the user simply
                        // stays on the form.
                        if (array_seller_details.size() > 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Add_wanted_product.this);
                            builder.setMessage("தாங்கள் தேடிய  கால்நடைகள் மற்றும் பொருட்கள்  பட்டியலில் உள்ளது. அதை பார்க்க விரும்பினால் ஆம் பொத்தானை அழுத்தவும், மேலும் தொடர இல்லை பொத்தானை அழுத்தவும்");
                            builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Yes closes this activity with finish, which skips back
                                    // handling, so Activity_Vanga_New is not started.
                                    finish();
                                }
                            });
                            builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();

                        }

                    }
                };
                runOnUiThread(myRunnable);
            }
        };

        Thread fetch = new Thread() {
            @SuppressLint("Range")
            @Override
            public void run() {

                try {
                    System.out.println("feedback_update_thread starts");
                    String url = "https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php";
                    HttpHandler1 sh = new HttpHandler1();
                    JSONObject postparam = new JSONObject();
                    try {

                        // category and product carry ids as strings; district and taluk are
                        // URL-encoded before going into the JSON body, which leaves empty strings
                        // empty.
                        postparam.put("category", category);
                        postparam.put("product", product);
                        postparam.put("district", URLEncoder.encode(district, StandardCharsets.UTF_8.toString()));
                        postparam.put("taluk", URLEncoder.encode(taluk, StandardCharsets.UTF_8.toString()));
                        postparam.put("lastid", "0");
                        postparam.put("sort", sort_value);
                    } catch (JSONException e) {
                        e.printStackTrace();

                        System.out.println("postparam == :" + url);
                        System.out.println("postparamdata == :" + postparam);

                    }

                    String jsonStr = sh.makeServiceCall(url, postparam);
                    System.out.println("response : " + jsonStr);

                    try {
                        JSONArray j = new JSONArray(jsonStr);


                        System.out.println("Update===" + jsonStr);

                        System.out.println("Update===1 " + j.length());
                        // Cleared before parsing so results from an earlier product pick don't
                        // carry over.
                        array_seller_details.clear();
                        if (j.length() > 0) {
                            JSONObject first = j.getJSONObject(0);

                            // A first element whose NoData value is "NoData" means no matches and
                            // the list stays empty; otherwise each element's product field is
                            // collected.
                            if (first.getString("NoData").equals("NoData")) {
                                runOnUiThread(new Runnable() {
                                    public void run() {


                                    }
                                });
                            } else {

                                for (int i = 0; i < j.length(); i++) {


                                    JSONObject obj2 = j.getJSONObject(i);

                                    array_seller_details.add(obj2.getString("product"));

                                }
                            }
                        }


                    } catch (final JSONException e) {


                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    //ignore
                }
                // Always signals the handler, so the wait dialog is dismissed even after an error.
                handler.sendEmptyMessage(0);
            }
        };
        fetch.start();
    }

    // Second start-up step: replaces the district and taluk tables in myDB1 from the get_districts
    // reply, then dismisses the start-up wait dialog and runs display.
    public void load_cities() {
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    public void run() {
                        System.out.println("onPostExecute");

                        // Dismissal comes before display, which then reads the tables just
                        // written.
                        pDialog.dismiss();
                        display();
                    }
                };
                runOnUiThread(myRunnable);
            }
        };

        Thread fetch = new Thread() {
            @SuppressLint("Range")
            @Override
            public void run() {

                try {
                    System.out.println("feedback_update_thread starts");
                    String url = "https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php";
                    HttpHandler1 sh = new HttpHandler1();
                    JSONObject postparam = new JSONObject();
                    try {

                        postparam.put("action", "get_districts");


                    } catch (JSONException e) {
                        e.printStackTrace();

                        System.out.println("postparam == :" + url);
                        System.out.println("postparamdata == :" + postparam);

                    }

                    String jsonStr = sh.makeServiceCall(url, postparam);
                    System.out.println("response : " + jsonStr);

                    try {
                        // The reply is an object whose District and Taluk values are JSON array
                        // strings, read with getString and parsed with new JSONArray.
                        JSONObject obj2 = new JSONObject(jsonStr);


                        System.out.println("Update===" + jsonStr);

                        // Both tables are cleared as soon as the reply parses as an object, so an
                        // unparsable reply keeps the previous rows.
                        myDB1.execSQL("DELETE from district_list_table");
                        myDB1.execSQL("DELETE from taluk_list_table");

                        JSONArray arr = new JSONArray(obj2.getString("District"));
                        for (int j = 0; j < arr.length(); j++) {
                            JSONObject d_list = arr.getJSONObject(j);
                            ContentValues values = new ContentValues();
                            values.put("id", d_list.getString("id"));
                            values.put("district_name", d_list.getString("district"));
                            myDB1.insert("district_list_table", null, values);
                        }

                        JSONArray arr1 = new JSONArray(obj2.getString("Taluk"));
                        for (int j = 0; j < arr1.length(); j++) {
                            JSONObject d_list = arr1.getJSONObject(j);
                            ContentValues values1 = new ContentValues();
                            values1.put("id", d_list.getString("id"));
                            // Each taluk stores its parent district id from did, which the
                            // district listener filters on.
                            values1.put("district_id", d_list.getString("did"));
                            values1.put("taluk_name", d_list.getString("taluk"));
                            myDB1.insert("taluk_list_table", null, values1);
                        }


                    } catch (final JSONException e) {


                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    //ignore
                }
                // Sent after success or any error, so display always runs and the start-up dialog
                // is dismissed.
                handler.sendEmptyMessage(0);
            }
        };
        fetch.start();
    }


    // Fetches the inam list with action cow_category under its own wait dialog, then binds
    // inam_spinner and shows its row. The caller clears inam_list and inam_list_id first, and this
    // thread appends to them.
    public void load_inam() {

        View view = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
        TextView messageTextView = view.findViewById(R.id.messageTextView);
        messageTextView.setText("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        // A local dialog, separate from pDialog, so the shared reference is untouched while
        // load_niram runs alongside with its own.
        AlertDialog pDialog1 = builder.create();
        pDialog1.show();

        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    public void run() {
                        System.out.println("onPostExecute");
                        pDialog1.dismiss();
                        ArrayAdapter inam_adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner, inam_list);
                        inam_spinner.setAdapter(inam_adapter);
                        inam_relay.setVisibility(View.VISIBLE);
                        inam_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                // Stores the id at that position, so the prompt row gives 0 and
                                // fails submit validation.
                                inam_selected = inam_list_id.get(position);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });
                    }
                };
                runOnUiThread(myRunnable);
            }
        };

        Thread fetch = new Thread() {
            @SuppressLint("Range")
            @Override
            public void run() {

                try {
                    System.out.println("feedback_update_thread starts");
                    String url = "https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php";
                    HttpHandler1 sh = new HttpHandler1();
                    JSONObject postparam = new JSONObject();
                    try {

                        postparam.put("action", "cow_category");


                    } catch (JSONException e) {
                        e.printStackTrace();

                        System.out.println("postparam == :" + url);
                        System.out.println("postparamdata == :" + postparam);

                    }

                    String jsonStr = sh.makeServiceCall(url, postparam);
                    System.out.println("response : " + jsonStr);

                    try {


                        System.out.println("Update===" + jsonStr);
                        JSONArray array = new JSONArray(jsonStr);
                        // The prompt and its id 0 are added only after the reply parses as an
                        // array, so a bad reply leaves both lists empty.
                        inam_list.add("இனத்தை தேர்வு செய்க");
                        inam_list_id.add(0);

                        for (int j = 0; j < array.length(); j++) {
                            JSONObject d_list = array.getJSONObject(j);
                            inam_list.add(d_list.getString("name"));
                            inam_list_id.add(d_list.getInt("id"));
                        }


                    } catch (final JSONException e) {


                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    //ignore
                }
                // Sent after success or failure, so the dialog is dismissed and the spinner bound
                // either way.
                handler.sendEmptyMessage(0);
            }
        };
        fetch.start();

    }

    // Fetches all measurements and keeps those for the current category position, then rebinds the
    // unit spinner on the main looper; no wait dialog is shown.
    public void load_units() {

        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    public void run() {
                        System.out.println("onPostExecute");
                        spinner_load_units();

                    }
                };
                runOnUiThread(myRunnable);
            }
        };

        Thread fetch = new Thread() {
            @SuppressLint("Range")
            @Override
            public void run() {

                try {
                    System.out.println("feedback_update_thread starts");
                    String url = "https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php";
                    HttpHandler1 sh = new HttpHandler1();
                    JSONObject postparam = new JSONObject();
                    try {

                        postparam.put("action", "get_measurement");
                    } catch (JSONException e) {
                        e.printStackTrace();

                        System.out.println("postparam == :" + url);
                        System.out.println("postparamdata == :" + postparam);

                    }

                    String jsonStr = sh.makeServiceCall(url, postparam);
                    System.out.println("response : " + jsonStr);

                    try {

                        JSONArray array = new JSONArray(jsonStr);

                        // Cleared on this thread, so the previous category's units are dropped
                        // only once a reply parses as an array.
                        unit_list.clear();
                        unit_list.add("இருப்பு...");
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject d_list = array.getJSONObject(j);
                            // Compares type_id with cat_selected as text, e.g. cat_selected 3
                            // keeps entries whose type_id is "3"; cat_selected is read here on the
                            // worker thread after the listener set it.
                            if (d_list.getString("type_id").equals("" + cat_selected)) {
                                unit_list.add(d_list.getString("name"));
                            }

                        }


                    } catch (final JSONException e) {


                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    //ignore
                }
                handler.sendEmptyMessage(0);
            }
        };
        fetch.start();

    }

    // Same pattern as load_inam, using action get_cow_colors: its own wait dialog, a worker thread
    // appending a prompt plus the names and ids, then binding niram_spinner and showing its row.
    public void load_niram() {

        View view = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
        TextView messageTextView = view.findViewById(R.id.messageTextView);
        messageTextView.setText("தகவல்கள் பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog pDialog1 = builder.create();
        pDialog1.show();

        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    public void run() {
                        System.out.println("onPostExecute");
                        pDialog1.dismiss();
                        ArrayAdapter niram_adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner, niram_list);
                        niram_spinner.setAdapter(niram_adapter);
                        niram_ralay.setVisibility(View.VISIBLE);
                        niram_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // Guards against a position beyond the id list, leaving
                                // niram_selected unchanged in that case.
                                if (niram_list_id.size() > position) {
                                    niram_selected = niram_list_id.get(position);
                                }
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }

                        });
                    }
                };
                runOnUiThread(myRunnable);
            }
        };

        Thread fetch = new Thread() {
            @SuppressLint("Range")
            @Override
            public void run() {

                try {
                    System.out.println("feedback_update_thread starts");
                    String url = "https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php";
                    HttpHandler1 sh = new HttpHandler1();
                    JSONObject postparam = new JSONObject();
                    try {

                        postparam.put("action", "get_cow_colors");


                    } catch (JSONException e) {
                        e.printStackTrace();

                        System.out.println("postparam == :" + url);
                        System.out.println("postparamdata == :" + postparam);

                    }

                    String jsonStr = sh.makeServiceCall(url, postparam);
                    System.out.println("response : " + jsonStr);

                    try {


                        System.out.println("Update===" + jsonStr);
                        JSONArray array = new JSONArray(jsonStr);
                        // The prompt with id 0 keeps positions aligned between niram_list and
                        // niram_list_id.
                        niram_list.add("நிறத்தை தேர்வு செய்க");
                        niram_list_id.add(0);

                        for (int j = 0; j < array.length(); j++) {
                            JSONObject d_list = array.getJSONObject(j);
                            niram_list.add(d_list.getString("name"));
                            niram_list_id.add(d_list.getInt("id"));
                        }


                    } catch (final JSONException e) {


                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    //ignore
                }
                handler.sendEmptyMessage(0);
            }
        };
        fetch.start();

    }


}
