/*
 * Shows a paged list of seller posts fetched from a remote endpoint, with filters by district,
 * taluk and product, six sort orders, and an entry point for adding a post. onCreate wires the
 * toolbar and the reusable filter dialog; load_filtter then fetches the first page on a worker
 * thread and swaps it into array_seller_details on the UI thread, and scrollListener calls
 * load_filtter_below to append later pages and ad placeholder rows. Every handler shares the
 * paging state (preLast, Last, preLast_id, count, end, end1), sort_value and the selection flags
 * in the StateVO lists, and each filter, sort, refresh or back action resets them before asking
 * for a fresh first page. filtter_dialog downloads districts and taluks into one local database
 * and categories and products into another, and only after both downloads makes the picker fields
 * respond. The add buttons check the stored mobile number and the account status before opening
 * the posting screen.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import brinoria.milkmanagement.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Vanga_New extends AppCompatActivity {
    /**
     * Used only by the district and taluk pickers, through getQry; the product picker queries myDB
     * directly.
     */
    DataBaseHelper dbHandlerClass;
    /**
     * myDB is the private "myDB" file holding the category and product tables created in onCreate.
     * myDB1 is "Cow.db", where the filter download rewrites district_list_table and
     * taluk_list_table. Either can stay null when opening throws SQLiteDatabaseLockedException.
     */
    SQLiteDatabase myDB, myDB1;
    /**
     * district, taluk, category and product are TextViews inside dialog2 that hold the picked
     * titles as comma-joined text. The district and taluk text goes to the server as is, so
     * clearing a field drops that filter from the next request.
     */
    TextView category, product, district, taluk,new_qus_img;
    RelativeLayout new_qus;
    TextView submit12;
    LinearLayout addview,ads_lay,addddds;
    /**
     * Built once in onCreate and reused for every filter session; filtter_dialog shows it and
     * replaces its submit listener.
     */
    Dialog dialog2;
    public static LinearLayout add;
    /**
     * Assigned only by load_addFromMainNativeFull. Because they are static, all instances of this
     * activity share them.
     */
    static LinearLayout layoutNative;
    static Context contextNative;
    TextView head_title;
    ImageView backarrow, filtter, search, sort;
    /**
     * Reads array_seller_details directly, so every change to that list must be followed by
     * notifyDataSetChanged on the UI thread.
     */
    Customs_Adapter custome_adapter;
    Toolbar toolbar;
    /**
     * end1 belongs to the first-page load and end to the append load. Each is set to 1 when the
     * server answers NoData and to 0 when it returns rows, and the progress footer is re-added
     * only while the matching flag is 0.
     */
    int end = 0, end1 = 0;
    /**
     * 1 while the filter icon shows filter_remove and a filter session is active, 0 otherwise.
     * go_back_fun and the filter button branch on it.
     */
    int filtter_integer = 0;
    /**
     * Sent as "lastid" with every get_sellers request, and reset to 0 before any fresh first page.
     * After a page loads it holds a count of items, not a sid; see the two load methods.
     */
    int preLast_id = 0;
    /**
     * Inflated once and shared. Callers always remove it before re-adding it, so the list never
     * shows it twice.
     */
    View mProgressBarFooter;
    /**
     * Passed verbatim as the "sort" parameter. The six sort choices set it to a column plus asc or
     * desc, and every reset restores newest-first by cdate.
     */
    String sort_value = "st.cdate desc";
    ListView listview;
    /**
     * Shared preference wrapper. This screen reads "mobile_no" and "user_id", and reads and writes
     * "dialog_count".
     */
    SharedPreference sp = new SharedPreference();
    String type = "all_seller_items";
    /**
     * Backing list for the main ListView. It holds real rows plus, once a second page has loaded,
     * ad placeholder rows with category "Ads". The clear, addAll and add calls on it are all made
     * on the UI thread.
     */
    ArrayList<Seller_items> array_seller_details = new ArrayList<>();
    /**
     * Holds the picker adapter that is currently shown. Customs_Adapter_list notifies through this
     * field, so each picker assigns it before showing its list.
     */
    Customs_Adapter_list adapter;
    /**
     * Each picker list, when built, puts an "all" row with id 0 at index 0. Every join of selected
     * ids or titles skips index 0.
     */
    ArrayList<StateVO> district_array = new ArrayList<>();
    ArrayList<StateVO> taluk_array = new ArrayList<>();
    ArrayList<StateVO> category_array = new ArrayList<>();
    ArrayList<StateVO> product_array = new ArrayList<>();
    /**
     * Filled from the "category" and "porul" extras. category_need is sent as the category on
     * every request, and porul_need is used as the product only while from_need is 1.
     */
    String category_need = "", porul_need = "";
    /**
     * 1 when the screen opened with a product in porul_need; scroll loads then reuse porul_need
     * and ignore the filter fields. Refresh and the filter button set it back to 0.
     */
    int from_need = 0;
    int ads_position=0;


    /**
     * Progress dialog shared by the activity. Several places replace it with a new instance, and
     * both load methods dismiss whichever instance the field holds when their page arrives.
     */
    private ProgressDialog pDialog;
    /**
     * Recreated on every tap of the sort icon. Each option dismisses it before reloading.
     */
    PopupWindow popupWindow;
    /**
     * One-element array so the anonymous listeners can write it. 0 means dismissing dialog2 clears
     * the filters and reloads. The filter submit sets 1 first, so its own dismiss keeps the
     * filtered result.
     */
    int[] isdismiss={0};

    /**
     * Builds the toolbar, dialogs and list, opens the local databases and starts the first page
     * load, which dismisses the progress dialog shown here when it finishes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vanga);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        Bundle extras = getIntent().getExtras();
        // The callback field is initialised when the activity object is constructed, before
        // onCreate runs, so it is non-null here. Tying it to this activity's lifecycle stops it
        // once the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
        // Kept so it can be forwarded as the "color" extra to MainActivity_Vanga_Virkka and
        // Add_wanted_product. It is read again from the extras further down.
        color_name=extras.getString("color");
        toolbar = findViewById(R.id.toolbar);
        head_title = toolbar.findViewById(R.id.subtitle);
        backarrow = toolbar.findViewById(R.id.backarrow);
        search = toolbar.findViewById(R.id.searchbutton);
        filtter = toolbar.findViewById(R.id.information_button);
        sort = toolbar.findViewById(R.id.new_articals_icon);
        // The search slot shows an add icon and behaves exactly like the floating add button
        // below.
        search.setImageResource(R.drawable.ic_add_circle_outline_black_24dp);
        filtter.setVisibility(View.VISIBLE);
        filtter.setImageResource(R.drawable.filter);
        sort.setVisibility(View.VISIBLE);
        sort.setImageResource(R.drawable.sort_white);
        dbHandlerClass = new DataBaseHelper(Activity_Vanga_New.this);
        try {
            // The category and product tables are created here when absent, so the product picker
            // can query them even before any download has filled them.
            myDB = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
            myDB.execSQL("CREATE TABLE IF NOT EXISTS sale_buy_category_table (id INTEGER, category TEXT)");
            myDB.execSQL("CREATE TABLE IF NOT EXISTS sale_buy_product_table (id INTEGER, product TEXT, cid TEXT, imgurl TEXT)");
            myDB1 = openOrCreateDatabase("Cow.db", MODE_PRIVATE, null);
        } catch (SQLiteDatabaseLockedException e) {
            e.printStackTrace();
        }



        // The title is set in code because the toolbar layout is shared with other screens.
        head_title.setText("வாங்குமிடம்");
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              go_back_fun();
            }
        });
        // Floating add button.
        new_qus = (RelativeLayout) findViewById(R.id.new_qus);
        new_qus_img = (TextView) findViewById(R.id.new_qus_img);
        ads_lay=(LinearLayout)findViewById(R.id.ads_lay);

        // Obtaining the Background of your view
        GradientDrawable bgShape = (GradientDrawable) new_qus
                .getBackground().getCurrent();

        new_qus_img.setBackgroundResource(brinoria.milkmanagement.R.drawable.pluswhite);
        new_qus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored mobile number marks a registered user. With a network connection,
                // GetContacts_user_status checks the account before the posting screen opens.
                if (!sp.getString(getApplicationContext(), "mobile_no").equals("")) {
                    if (Utils.isNetworkAvailable(Activity_Vanga_New.this)) {
                        new GetContacts_user_status().execute();
                    } else {
                        Toast.makeText(Activity_Vanga_New.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Without a stored mobile number the user is sent to MainActivity_Vanga_Virkka
                    // with click_type 3, and this screen finishes.
                    Intent intent = new Intent(Activity_Vanga_New.this, MainActivity_Vanga_Virkka.class);
                    intent.putExtra("click_type",3);
                    intent.putExtra("color",color_name);
                    startActivity(intent);
                    finish();
                }

            }
        });
        // Same flow as the floating add button: account check when a mobile number is stored,
        // otherwise the registration screen.
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.getString(getApplicationContext(), "mobile_no").equals("")) {
                    if (Utils.isNetworkAvailable(Activity_Vanga_New.this)) {
                        new GetContacts_user_status().execute();
                    } else {
                        Toast.makeText(Activity_Vanga_New.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Intent intent = new Intent(Activity_Vanga_New.this, MainActivity_Vanga_Virkka.class);
                    intent.putExtra("click_type",3);
                    intent.putExtra("color",color_name);
                    startActivity(intent);
                    finish();
                }


            }
        });


        // Full-screen translucent dialog holding the filter fields. It can be cancelled by back or
        // an outside touch, and either way its dismiss listener runs.
        dialog2 = new Dialog(Activity_Vanga_New.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog2.setContentView(R.layout.filtter_layout);
        dialog2.setCanceledOnTouchOutside(true);
        dialog2.setCancelable(true);
        district = (TextView) dialog2.findViewById(R.id.district_spinner);
        taluk = (TextView) dialog2.findViewById(R.id.taluk_spinner);
        category = (TextView) dialog2.findViewById(R.id.category_spinner);
        product = (TextView) dialog2.findViewById(R.id.product_spinner);
        submit12 = (TextView) dialog2.findViewById(R.id.submit);

        // Placeholder listener. filtter_dialog replaces it once both downloads finish, so tapping
        // submit earlier only closes the dialog.
        submit12.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog2.dismiss();


            }
        });


        // Pull-to-refresh. The spinner is stopped by the first-page handler in load_filtter.
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.toolbar_color);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent so it can be added as a ListView footer later.
        mProgressBarFooter = layoutInflater.inflate(R.layout.progress_bar_footer, null, false);

        // Refresh drops every filter and sort and all paging state, including count so ad slots
        // restart at position 5, then reloads the first page using only category_need. from_need
        // becomes 0, so later scroll loads use the now empty filter fields.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ads_position=0;
                preLast_id = 0;
                preLast = 0;
                Last = 0;
                count=5;
              sort_value = "st.cdate desc";
                filtter_integer = 0;
                filtter.setImageResource(R.drawable.filter);
                district.setText("");
                taluk.setText("");
                category.setText("");
                product.setText("");
                from_need = 0;
                // Clearing every selection flag makes the later id joins produce empty strings, so
                // no product filter is sent.
                for (int i = 0; i < category_array.size(); i++) {

                    if (category_array.get(i).isSelected()) {
                        category_array.get(i).setSelected(false);
                    }

                }
                for (int i = 0; i < product_array.size(); i++) {

                    if (product_array.get(i).isSelected()) {
                        product_array.get(i).setSelected(false);
                    }

                }
                // The list is cleared and the footer removed before the reload, so the screen
                // stays empty until the first page replaces the list.
                array_seller_details.clear();
                listview.removeFooterView(mProgressBarFooter);
                custome_adapter.notifyDataSetChanged();

                load_filtter("", "", "" + category_need, "", sort_value);


            }
        });

        // The adapter reads the shared list field directly and needs no items passed in.
        listview = (ListView) findViewById(R.id.list);
        custome_adapter = new Customs_Adapter();
        listview.setAdapter(custome_adapter);

        // Stays up until the first page arrives; the load_filtter handler dismisses it.
        pDialog = new ProgressDialog(Activity_Vanga_New.this);
        pDialog.setMessage("வாங்கும் பொருள்களின் விவரம் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
        pDialog.setCancelable(false);
        pDialog.show();
        Bundle extras1 = getIntent().getExtras();
        // The extras are optional here. Each value is prefixed with "" so later string comparisons
        // and concatenations work on a String.
        if (extras1 != null) {
            category_need = "" + extras1.getString("category");
            porul_need = "" + extras1.getString("porul");
            color_name=""+extras1.getString("color");



            // A product passed in starts the list already filtered to it. from_need is set so
            // later scroll pages keep that product.
            if (porul_need.length() > 0) {
                from_need = 1;
                System.out.println("porul_need : " + porul_need + "  " + category_need);
                load_filtter("", "", "" + category_need, "" + porul_need, "" + sort_value);
            } else {

                load_filtter("", "", "" + category_need, "", sort_value);
            }


        }
        // Toggles filter mode. Turning it on resets paging and selections and opens the filter
        // dialog while the current list stays visible; turning it off clears everything and
        // reloads the unfiltered first page.
        filtter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Filter mode on: state is reset first so the dialog opens with empty fields and
                // newest-first sorting.
                if (filtter_integer == 0) {
                    filtter_integer = 1;
                    filtter.setImageResource(R.drawable.filter_remove);

                    preLast_id = 0;
                    preLast = 0;
                    Last = 0;
                    count=5;
                    district.setText("");
                    taluk.setText("");
                    category.setText("");
                    product.setText("");
                    from_need = 0;
                    for (int i = 0; i < category_array.size(); i++) {

                        if (category_array.get(i).isSelected()) {
                            category_array.get(i).setSelected(false);
                        }

                    }
                    for (int i = 0; i < product_array.size(); i++) {

                        if (product_array.get(i).isSelected()) {
                            product_array.get(i).setSelected(false);
                        }

                    }
                    sort_value = "st.cdate desc";

                    // The filter list reloads only when the dialog is submitted. Dismissing it any
                    // other way goes through the dismiss listener, which resets and reloads.
                    filtter_dialog();

                } else {

                    // Filter mode off: resets the same state as refresh, except that from_need is
                    // left unchanged.
                    filtter_integer = 0;
                    filtter.setImageResource(R.drawable.filter);

                    preLast_id = 0;
                    preLast = 0;
                    Last = 0;
                    count=5;
                    sort_value = "st.cdate desc";
                    district.setText("");
                    taluk.setText("");
                    category.setText("");
                    product.setText("");

                    for (int i = 0; i < category_array.size(); i++) {

                        if (category_array.get(i).isSelected()) {
                            category_array.get(i).setSelected(false);
                        }

                    }
                    for (int i = 0; i < product_array.size(); i++) {

                        if (product_array.get(i).isSelected()) {
                            product_array.get(i).setSelected(false);
                        }

                    }
                    array_seller_details.clear();
                    listview.removeFooterView(mProgressBarFooter);
                    custome_adapter.notifyDataSetChanged();

                    // Only category_need remains as a filter for the fresh first page.
                    load_filtter("", "", "" + category_need, "", sort_value);

                }
            }
        });
        // Opens a popup with six sort choices. Each choice sets sort_value, resets paging, and
        // reloads the first page with the current district and taluk text and the selected product
        // ids.
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater layoutInflater
                        = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.popup_sort, null);
                popupWindow = new PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // A background drawable is what lets setOutsideTouchable close the popup when the
                // user touches outside it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setOutsideTouchable(true);

                popupWindow.showAsDropDown(sort);

                RelativeLayout date_asc = popupView.findViewById(R.id.textsize);
                RelativeLayout date_desc = popupView.findViewById(R.id.textsize1);

                RelativeLayout rate_asc = popupView.findViewById(R.id.textsize3);
                RelativeLayout rate_desc = popupView.findViewById(R.id.textsize4);
                RelativeLayout qun_asc = popupView.findViewById(R.id.qun_asc);
                RelativeLayout qun_desc = popupView.findViewById(R.id.qun_desc);


                // Quantity ascending. The list is not cleared here; the load_filtter handler
                // replaces it when the new first page parses.
                qun_asc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        sort_value = "st.qnti asc";
                        popupWindow.dismiss();
                        preLast_id = 0;
                        preLast = 0;
                        Last = 0;
                        count=5;
                        String category1 = "";
                        for (int i = 0; i < category_array.size(); i++) {
                            if (i != 0) {
                                if (category_array.get(i).isSelected()) {
                                    if (category1.equals("")) {
                                        category1 = String.valueOf(category_array.get(i).getId());
                                    } else {
                                        category1 = category1 + "," + category_array.get(i).getId();
                                    }

                                }

                            }
                        }
                        String product1 = "";
                        // The selected product ids are joined with commas, skipping the "all" row.
                        // For example, all unchecked, id 7 checked and id 9 checked gives "7,9",
                        // and nothing checked gives "".
                        for (int i = 0; i < product_array.size(); i++) {
                            if (i != 0) {
                                if (product_array.get(i).isSelected()) {
                                    if (product1.equals("")) {
                                        product1 = String.valueOf(product_array.get(i).getId());
                                    } else {
                                        product1 = product1 + "," + product_array.get(i).getId();
                                    }

                                }

                            }
                        }
                        // The district and taluk titles come from the dialog fields, so a sort
                        // keeps whatever filter was last submitted.
                        load_filtter(district.getText().toString(), taluk.getText().toString(), category_need, product1, sort_value);
                    }
                });

                // Quantity descending, with the same reset and reload as the other sort choices.
                qun_desc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        sort_value = "st.qnti desc";

                        popupWindow.dismiss();
                        preLast_id = 0;
                        preLast = 0;
                        Last = 0;
                        count=5;
                        String category1 = "";
                        for (int i = 0; i < category_array.size(); i++) {
                            if (i != 0) {
                                if (category_array.get(i).isSelected()) {
                                    if (category1.equals("")) {
                                        category1 = String.valueOf(category_array.get(i).getId());
                                    } else {
                                        category1 = category1 + "," + category_array.get(i).getId();
                                    }

                                }

                            }
                        }
                        String product1 = "";
                        for (int i = 0; i < product_array.size(); i++) {
                            if (i != 0) {
                                if (product_array.get(i).isSelected()) {
                                    if (product1.equals("")) {
                                        product1 = String.valueOf(product_array.get(i).getId());
                                    } else {
                                        product1 = product1 + "," + product_array.get(i).getId();
                                    }

                                }

                            }
                        }
                        load_filtter(district.getText().toString(), taluk.getText().toString(), category_need, product1, sort_value);
                    }
                });
                // Oldest posts first by cdate.
                date_asc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        sort_value = "st.cdate asc";
                        popupWindow.dismiss();
                        preLast_id = 0;
                        preLast = 0;
                        Last = 0;
                        count=5;
                        String category1 = "";
                        for (int i = 0; i < category_array.size(); i++) {
                            if (i != 0) {
                                if (category_array.get(i).isSelected()) {
                                    if (category1.equals("")) {
                                        category1 = String.valueOf(category_array.get(i).getId());
                                    } else {
                                        category1 = category1 + "," + category_array.get(i).getId();
                                    }

                                }

                            }
                        }
                        String product1 = "";
                        for (int i = 0; i < product_array.size(); i++) {
                            if (i != 0) {
                                if (product_array.get(i).isSelected()) {
                                    if (product1.equals("")) {
                                        product1 = String.valueOf(product_array.get(i).getId());
                                    } else {
                                        product1 = product1 + "," + product_array.get(i).getId();
                                    }

                                }

                            }
                        }
                        load_filtter(district.getText().toString(), taluk.getText().toString(), category_need, product1, sort_value);
                    }
                });
                // Newest posts first, which is also the default every reset restores.
                date_desc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        sort_value = "st.cdate desc";
                        popupWindow.dismiss();
                        preLast_id = 0;
                        preLast = 0;
                        Last = 0;
                        count=5;
                        String category1 = "";
                        for (int i = 0; i < category_array.size(); i++) {
                            if (i != 0) {
                                if (category_array.get(i).isSelected()) {
                                    if (category1.equals("")) {
                                        category1 = String.valueOf(category_array.get(i).getId());
                                    } else {
                                        category1 = category1 + "," + category_array.get(i).getId();
                                    }

                                }

                            }
                        }
                        String product1 = "";
                        for (int i = 0; i < product_array.size(); i++) {
                            if (i != 0) {
                                if (product_array.get(i).isSelected()) {
                                    if (product1.equals("")) {
                                        product1 = String.valueOf(product_array.get(i).getId());
                                    } else {
                                        product1 = product1 + "," + product_array.get(i).getId();
                                    }

                                }

                            }
                        }
                        load_filtter(district.getText().toString(), taluk.getText().toString(), category_need, product1, sort_value);
                    }
                });
                // Lowest rate first.
                rate_asc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        sort_value = "st.rate asc";
                        popupWindow.dismiss();
                        preLast_id = 0;
                        preLast = 0;
                        Last = 0;
                        count=5;
                        String category1 = "";
                        for (int i = 0; i < category_array.size(); i++) {
                            if (i != 0) {
                                if (category_array.get(i).isSelected()) {
                                    if (category1.equals("")) {
                                        category1 = String.valueOf(category_array.get(i).getId());
                                    } else {
                                        category1 = category1 + "," + category_array.get(i).getId();
                                    }

                                }

                            }
                        }
                        String product1 = "";
                        for (int i = 0; i < product_array.size(); i++) {
                            if (i != 0) {
                                if (product_array.get(i).isSelected()) {
                                    if (product1.equals("")) {
                                        product1 = String.valueOf(product_array.get(i).getId());
                                    } else {
                                        product1 = product1 + "," + product_array.get(i).getId();
                                    }

                                }

                            }
                        }
                        load_filtter(district.getText().toString(), taluk.getText().toString(), category_need, product1, sort_value);
                    }
                });
                // Highest rate first.
                rate_desc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        sort_value = "st.rate desc";
                        popupWindow.dismiss();
                        preLast_id = 0;
                        preLast = 0;
                        Last = 0;
                        count=5;
                        String category1 = "";
                        for (int i = 0; i < category_array.size(); i++) {
                            if (i != 0) {
                                if (category_array.get(i).isSelected()) {
                                    if (category1.equals("")) {
                                        category1 = String.valueOf(category_array.get(i).getId());
                                    } else {
                                        category1 = category1 + "," + category_array.get(i).getId();
                                    }

                                }

                            }
                        }
                        String product1 = "";
                        for (int i = 0; i < product_array.size(); i++) {
                            if (i != 0) {
                                if (product_array.get(i).isSelected()) {
                                    if (product1.equals("")) {
                                        product1 = String.valueOf(product_array.get(i).getId());
                                    } else {
                                        product1 = product1 + "," + product_array.get(i).getId();
                                    }

                                }

                            }
                        }
                        load_filtter(district.getText().toString(), taluk.getText().toString(), category_need, product1, sort_value);
                    }
                });


            }
        });

    }


    /**
     * Shows the filter dialog, then chains two downloads on worker threads: districts and taluks
     * first, then categories and products. Only after both have ended, successfully or not, does
     * it attach the submit and picker listeners and close the progress dialog. Each download ends
     * by posting a message to a Handler created here on the UI thread, which is how the chain
     * returns to the UI.
     */
    public void filtter_dialog() {
        // A new session starts in reset-on-dismiss mode; only a successful submit switches this
        // off.
        isdismiss[0]=0;
        dialog2.show();
        addddds=(LinearLayout)dialog2.findViewById(R.id.ads_lay);

        // Blocks the screen until the picker listeners are attached at the end of the download
        // chain.
        pDialog = new ProgressDialog(Activity_Vanga_New.this);
        pDialog.setMessage("காத்திருக்கவும்...");
        pDialog.setCancelable(false);
        pDialog.show();
        ImageView backarrow5 = (ImageView) dialog2.findViewById(R.id.backarrow);

        // The back arrow dismisses the dialog, which triggers the reset-and-reload path unless a
        // submit has just set isdismiss.
        backarrow5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog2.dismiss();

            }
        });
        // Cancelling the dialog with back, an outside touch or the arrow clears filter mode, the
        // sort and the selections, and reloads the plain first page.
        dialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(isdismiss[0]==0) {

                    filtter_integer = 0;
                    filtter.setImageResource(R.drawable.filter);

                    preLast_id = 0;
                    preLast = 0;
                    Last = 0;
                    count=5;
                    sort_value = "st.cdate desc";
                    district.setText("");
                    taluk.setText("");
                    category.setText("");
                    product.setText("");

                    for (int i = 0; i < category_array.size(); i++) {

                        if (category_array.get(i).isSelected()) {
                            category_array.get(i).setSelected(false);
                        }

                    }
                    for (int i = 0; i < product_array.size(); i++) {

                        if (product_array.get(i).isSelected()) {
                            product_array.get(i).setSelected(false);
                        }

                    }
                    array_seller_details.clear();
                    listview.removeFooterView(mProgressBarFooter);
                    custome_adapter.notifyDataSetChanged();

                    load_filtter("", "", "" + category_need, "", sort_value);
                }
            }
        });

        // Created on the UI thread, so its messages run there. Its runnable installs the submit
        // and picker listeners after the category download has ended.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("onPostExecute");

                        // Submit requires a network connection. It marks the dismiss as
                        // intentional, clears the list, shows a progress dialog and starts a
                        // first-page load with the chosen district and taluk titles and product
                        // ids.
                        submit12.setOnClickListener(new View.OnClickListener() {


                            @Override
                            public void onClick(View v) {
                                if (Utils.isNetworkAvailable(Activity_Vanga_New.this)) {
                                    // Must be set before dialog2.dismiss below; otherwise the
                                    // dismiss listener would reset the filters and start a second,
                                    // unfiltered load.
                                    isdismiss[0]=1;
                                    System.out.println("district_name: " + district.getText().toString());
                                    System.out.println("taluk : " + taluk.getText().toString());
                                    System.out.println("category : " + category.getText().toString());
                                    System.out.println("product : " + product.getText().toString());
                                    String product1 = "";
                                    for (int i = 0; i < product_array.size(); i++) {
                                        if (i != 0) {
                                            if (product_array.get(i).isSelected()) {
                                                if (product1.equals("")) {
                                                    product1 = String.valueOf(product_array.get(i).getId());
                                                } else {
                                                    product1 = product1 + "," + product_array.get(i).getId();
                                                }

                                            }

                                        }
                                    }


                                    // The progress dialog is replaced before the load so the
                                    // load's handler dismisses this instance.
                                    pDialog = new ProgressDialog(Activity_Vanga_New.this);
                                    pDialog.setMessage("வடிகட்டுகிறது காத்திருக்கவும்...");
                                    pDialog.setCancelable(false);
                                    pDialog.show();
                                    array_seller_details.clear();
                                    listview.removeFooterView(mProgressBarFooter);
                                    custome_adapter.notifyDataSetChanged();

                                    load_filtter(district.getText().toString(), taluk.getText().toString(), category_need, product1, sort_value);


                                    dialog2.dismiss();
                                } else {
                                    Toast.makeText(Activity_Vanga_New.this, "Check your intenet connection...", Toast.LENGTH_SHORT).show();
                                }


                            }
                        });

                        // Rebuilds district_array from the local district table each time it is
                        // opened, so earlier ticks are lost. It also clears the field and opens a
                        // checklist.
                        district.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                district.setText("");
                                district_array.clear();
                                Cursor cr = dbHandlerClass.getQry("select * from district_list_table");
                                // The "all" row is added only when the table has rows, so an empty
                                // table gives an empty checklist.
                                if (cr.getCount() != 0) {
                                    StateVO stateVO = new StateVO();
                                    stateVO.setTitle("அனைத்தும்");
                                    stateVO.setId(0);
                                    stateVO.setSelected(false);
                                    district_array.add(stateVO);
                                    for (int i = 0; i < cr.getCount(); i++) {
                                        cr.moveToPosition(i);
                                        StateVO stateVO1 = new StateVO();
                                        stateVO1.setTitle(cr.getString(cr.getColumnIndexOrThrow("district_name")));
                                        stateVO1.setId(cr.getInt(cr.getColumnIndexOrThrow("id")));

                                        stateVO1.setSelected(false);
                                        district_array.add(stateVO1);
                                    }
                                }
                                cr.close();
                                // Each picker opens a new full-screen list dialog. Its submit
                                // writes the joined titles back into the field.
                                final Dialog dialog_list = new Dialog(Activity_Vanga_New.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                dialog_list.setContentView(R.layout.list_item);
                                dialog_list.setCanceledOnTouchOutside(true);
                                dialog_list.setCancelable(true);

                                dialog_list.show();
                                ListView listview1 = (ListView) dialog_list.findViewById(R.id.list);
                                TextView submit = (TextView) dialog_list.findViewById(R.id.submit);
                                LinearLayout list_ads_lay = (LinearLayout) dialog_list.findViewById(R.id.ads_lay);

                                dialog_list.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {

                                    }
                                });

                                // The field is assigned before the list is shown so the adapter's
                                // notify calls reach this list.
                                adapter = new Customs_Adapter_list(district_array);
                                listview1.setAdapter(adapter);

                                // Titles of the ticked rows are joined with commas, skipping
                                // "all". Ticking "all" ticks every row, so the text then holds
                                // every district name.
                                submit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog_list.dismiss();
                                        String titles = "";
                                        for (int i = 0; i < district_array.size(); i++) {
                                            if (i != 0) {
                                                if (district_array.get(i).isSelected()) {
                                                    if (titles.equals("")) {
                                                        titles = district_array.get(i).getTitle();
                                                    } else {
                                                        titles = titles + "," + district_array.get(i).getTitle();
                                                    }

                                                }

                                            }
                                        }
                                        district.setText(titles);
                                        // Taluk choices depend on the districts, so any new
                                        // district pick clears the taluk text.
                                        taluk.setText("");
                                    }
                                });


                            }
                        });
                        // Lists every taluk when no district is picked. Otherwise it lists only
                        // the taluks of each ticked district, queried one district at a time and
                        // appended in district order.
                        taluk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                taluk.setText("");
                                taluk_array.clear();
                                // The district text, not district_array, decides this branch. An
                                // empty text covers both "nothing picked" and a picker closed with
                                // nothing ticked.
                                if (district.getText().toString().equals("")) {
                                    Cursor cr = dbHandlerClass.getQry("select * from taluk_list_table");
                                    if (cr.getCount() != 0) {
                                        StateVO stateVO = new StateVO();
                                        stateVO.setTitle("அனைத்தும்");
                                        stateVO.setId(0);
                                        stateVO.setSelected(false);
                                        taluk_array.add(stateVO);

                                        for (int i = 0; i < cr.getCount(); i++) {
                                            cr.moveToPosition(i);
                                            StateVO stateVO1 = new StateVO();
                                            stateVO1.setTitle(cr.getString(cr.getColumnIndexOrThrow("taluk_name")));
                                            stateVO1.setId(cr.getInt(cr.getColumnIndexOrThrow("id")));

                                            stateVO1.setSelected(false);
                                            taluk_array.add(stateVO1);
                                        }
                                    }
                                    cr.close();
                                } else {
                                    // In this branch the "all" row is always added, even if no
                                    // taluk matches.
                                    StateVO stateVO = new StateVO();
                                    stateVO.setTitle("அனைத்தும்");
                                    stateVO.setId(0);
                                    stateVO.setSelected(false);
                                    taluk_array.add(stateVO);
                                    for (int i = 0; i < district_array.size(); i++) {

                                        if (i != 0) {
                                            if (district_array.get(i).isSelected()) {
                                                // The id in district_array is the int read from the
                                                // district table, so the query matches rows whose
                                                // district_id equals that id.
                                                Cursor cr1 = dbHandlerClass.getQry("select * from taluk_list_table where district_id='" + district_array.get(i).getId() + "' ");
                                                for (int j = 0; j < cr1.getCount(); j++) {
                                                    cr1.moveToPosition(j);
                                                    StateVO stateVO1 = new StateVO();
                                                    stateVO1.setTitle(cr1.getString(cr1.getColumnIndexOrThrow("taluk_name")));
                                                    stateVO1.setId(cr1.getInt(cr1.getColumnIndexOrThrow("id")));

                                                    stateVO1.setSelected(false);
                                                    taluk_array.add(stateVO1);
                                                }
                                                cr1.close();
                                            }
                                        }
                                    }
                                }


                                final Dialog dialog_list = new Dialog(Activity_Vanga_New.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                dialog_list.setContentView(R.layout.list_item);
                                dialog_list.setCanceledOnTouchOutside(true);
                                dialog_list.setCancelable(true);

                                dialog_list.show();
                                ListView listview1 = (ListView) dialog_list.findViewById(R.id.list);
                                TextView submit = (TextView) dialog_list.findViewById(R.id.submit);
                                LinearLayout list_ads_lay = (LinearLayout) dialog_list.findViewById(R.id.ads_lay);

                                dialog_list.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {

                                    }
                                });

                                adapter = new Customs_Adapter_list(taluk_array);
                                listview1.setAdapter(adapter);

                                submit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog_list.dismiss();
                                        String titles = "";
                                        for (int i = 0; i < taluk_array.size(); i++) {
                                            if (i != 0) {
                                                if (taluk_array.get(i).isSelected()) {
                                                    if (titles.equals("")) {
                                                        titles = taluk_array.get(i).getTitle();
                                                    } else {
                                                        titles = titles + "," + taluk_array.get(i).getTitle();
                                                    }

                                                }

                                            }
                                        }
                                        taluk.setText(titles);
                                    }
                                });

                            }
                        });
                        // Lists the products from the local product table whose cid equals
                        // category_need, with "all" first. The binding parameter keeps the
                        // category text out of the SQL string.
                        product.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                product.setText("");
                                product_array.clear();
                                StateVO stateVO = new StateVO();
                                stateVO.setTitle("அனைத்தும்");
                                stateVO.setId(0);
                                stateVO.setSelected(false);
                                product_array.add(stateVO);
                                Cursor cr = myDB.rawQuery("select * from sale_buy_product_table where cid=?", new String[]{category_need});
                                for (int i = 0; i < cr.getCount(); i++) {
                                    cr.moveToPosition(i);
                                    StateVO stateVO1 = new StateVO();
                                    stateVO1.setTitle(cr.getString(cr.getColumnIndexOrThrow("product")));
                                    stateVO1.setId(cr.getInt(cr.getColumnIndexOrThrow("id")));

                                    stateVO1.setSelected(false);
                                    product_array.add(stateVO1);
                                }
                                cr.close();


                                final Dialog dialog_list = new Dialog(Activity_Vanga_New.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                dialog_list.setContentView(R.layout.list_item);
                                dialog_list.setCanceledOnTouchOutside(true);
                                dialog_list.setCancelable(true);

                                dialog_list.show();
                                ListView listview1 = (ListView) dialog_list.findViewById(R.id.list);
                                TextView submit = (TextView) dialog_list.findViewById(R.id.submit);
                                LinearLayout list_ads_lay = (LinearLayout) dialog_list.findViewById(R.id.ads_lay);

                                dialog_list.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {

                                    }
                                });

                                adapter = new Customs_Adapter_list(product_array);
                                listview1.setAdapter(adapter);

                                submit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog_list.dismiss();
                                        String titles = "";
                                        for (int i = 0; i < product_array.size(); i++) {
                                            if (i != 0) {
                                                if (product_array.get(i).isSelected()) {
                                                    if (titles.equals("")) {
                                                        titles = product_array.get(i).getTitle();
                                                    } else {
                                                        titles = titles + "," + product_array.get(i).getTitle();
                                                    }

                                                }

                                            }
                                        }
                                        // The product field shows titles, but submit and the sort
                                        // choices send the ticked ids from product_array instead.
                                        product.setText(titles);
                                    }
                                });


                            }
                        });
                        // Closes the progress dialog opened at the start, now that every picker is
                        // clickable.
                        pDialog.dismiss();

                    }
                };
                runOnUiThread(myRunnable);

            }
        };
        // Second download: fetches categories and products and rewrites the two tables in myDB.
        // Whatever happens, it then posts to handler so the dialog becomes usable.
        Thread downloadCategories = new Thread() {

            public void run() {

                try {
                    System.out.println("feedback_update_thread starts");

                    HttpHandler1 httphandler = new HttpHandler1();
                    String php_url = "https://backend.example/vivasayam/cow_post/cow_seller_buyer.php";
                    JSONObject postparam = new JSONObject();
                    try {
                        // The request asks for the category and product lists in a single call.
                        postparam.put("mode", "category");
                        postparam.put("action", "search");

                    } catch (JSONException e3) {
                        e3.printStackTrace();
                        System.out.println("postparam == :" + php_url);
                        System.out.println("postparamdata == :" + postparam);
                    }
                    String responce = httphandler.makeServiceCall(php_url, postparam);
                    System.out.println("response : " + responce);
                    try {

                        JSONArray obarray = new JSONArray(responce);

                        System.out.println("Update===" + responce);
                        System.out.println("Update===1 " + obarray.length());
                        for (int i = 0; i < obarray.length(); i++) {
                            JSONObject job = obarray.getJSONObject(i);
                            // The first array element carries the "category" array, and every
                            // later element carries a "product" array.
                            if (i == 0) {
                                JSONArray jr = job.getJSONArray("category");

                                // The old rows are deleted only when the new array is non-empty,
                                // so an empty answer keeps the cached categories.
                                if (jr.length() > 0) {

                                    myDB.execSQL("DELETE from sale_buy_category_table");
                                    for (int j = 0; j < jr.length(); j++) {
                                        JSONObject jo1 = jr.getJSONObject(j);
                                        ContentValues cv = new ContentValues();
                                        cv.put("id", jo1.getString("id"));
                                        cv.put("category", jo1.getString("cname"));
                                        myDB.insert("sale_buy_category_table", null, cv);
                                        System.out.println("Update===2 " + jr.length());

                                    }

                                }
                            } else {
                                JSONArray jr = job.getJSONArray("product");

                                // As with categories, the product table is emptied only when rows
                                // arrived, and rows keep the cid used by the product picker query.
                                if (jr.length() > 0) {

                                    myDB.execSQL("DELETE from sale_buy_product_table");
                                    for (int j = 0; j < jr.length(); j++) {
                                        JSONObject jo1 = jr.getJSONObject(j);
                                        ContentValues cv = new ContentValues();
                                        cv.put("id", jo1.getString("id"));
                                        cv.put("product", jo1.getString("pname"));
                                        cv.put("cid", jo1.getString("cid"));
                                        cv.put("imgurl", jo1.getString("imgurl"));
                                        myDB.insert("sale_buy_product_table", null, cv);
                                        System.out.println("Update===3 "+jr.length());

                                    }

                                }
                            }

                        }


                    } catch (JSONException e) {

                    }

                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {

                }
                // Sent outside both try blocks, so it runs even when the request or parsing failed
                // and the dialog is never left waiting.
                handler.sendEmptyMessage(0);
            }
        };
        // Created on the UI thread. Its only job is to start the category download once the
        // district download has ended, which keeps the two downloads in sequence.
        Handler handler1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("onPostExecute");


                        // The progress dialog stays open here and is closed once the category
                        // download has finished.

                        downloadCategories.start();


                    }
                };
                runOnUiThread(myRunnable);

            }
        };
        // First download: fetches the district and taluk lists and rewrites both tables in Cow.db.
        Thread downloadDistricts = new Thread() {

            public void run() {

                try {
                    System.out.println("feedback_update_thread starts");

                    HttpHandler1 httphandler = new HttpHandler1();
                    String php_url = "https://backend.example/vivasayam/cow_post/cow_seller_buyer.php";
                    JSONObject postparam = new JSONObject();
                    try {
                        postparam.put("action", "get_districts");

                    } catch (JSONException e3) {
                        e3.printStackTrace();
                        System.out.println("postparam == :" + php_url);
                        System.out.println("postparamdata == :" + postparam);
                    }
                    String responce = httphandler.makeServiceCall(php_url, postparam);
                    System.out.println("response : " + responce);
                    try {

                        // The answer is one JSON object with "District" and "Taluk" entries. Each
                        // entry is read with getString and parsed again as an array, which works
                        // whether the server sends an array or array text.
                        JSONObject jsonObject1 = new JSONObject(responce);

                        System.out.println("Update===" + responce);
                        // Both tables are emptied as soon as the answer parses as an object,
                        // before either array is read.
                        myDB1.execSQL("DELETE from district_list_table");
                        myDB1.execSQL("DELETE from taluk_list_table");

                        JSONArray jr = new JSONArray(jsonObject1.getString("District"));
                        for (int i = 0; i <jr.length(); i++) {
                            JSONObject jo1 = jr.getJSONObject(i);
                            ContentValues cv = new ContentValues();
                            cv.put("id", jo1.getString("id"));
                            cv.put("district_name", jo1.getString("district"));
                            myDB1.insert("district_list_table",null,cv);

                        }
                        // Each taluk stores its parent id from "did" as district_id, which the
                        // taluk picker filters on.
                        JSONArray ja1 = new JSONArray(jsonObject1.getString("Taluk"));
                        for (int i = 0; i <ja1.length(); i++) {
                            JSONObject jo1 = ja1.getJSONObject(i);
                            ContentValues cv = new ContentValues();
                            cv.put("id", jo1.getString("id"));
                            cv.put("district_id", jo1.getString("did"));
                            cv.put("taluk_name", jo1.getString("taluk"));
                            myDB1.insert("taluk_list_table", null, cv);

                        }

                    }  catch (JSONException e) {

                    }

                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                }

                        // Always posted, whether or not the download succeeded, so the category
                        // download still starts.
                        handler1.sendEmptyMessage(0);



            }
        };
        // Starts the chain: districts, then categories, then listener setup.
        downloadDistricts.start();
    }
    /**
     * preLast totals the server rows received since the last reset, ad rows excluded. Last is the
     * preLast value at the most recent scroll-triggered load. The listener loads again only once
     * preLast has grown past Last.
     */
    int preLast = 0, Last = 0;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Index of the next ad slot. It starts at 5 and moves by 6 with each placeholder inserted, and
     * every reset sets it back to 5.
     */
    int count=5;

    /**
     * Fetches one page of seller rows on a worker thread and, on the UI thread, replaces the whole
     * list with it, then installs the scroll listener for later pages. Callers must reset
     * preLast_id, preLast and Last first, since the request sends preLast_id as lastid.
     */
    public void load_filtter(String district_name, String taluk, String category_id, String product_id, String sort_value) {

        // Rows are collected here off the UI thread. The shared list is touched only in the
        // handler below.
        final ArrayList<Seller_items> loaded = new ArrayList<>();
        // One-element array so the worker thread can tell the UI runnable whether to swap the
        // list.
        final boolean[] replace = {false};
        // Created on the calling thread, which for every caller is the UI thread, so handleMessage
        // and the runnable both run there.
        Handler handler2 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("onPostExecute");

                        // Dismisses whichever progress dialog the field holds at that moment, the
                        // one shown by onCreate or by the filter submit.
                        pDialog.dismiss();
                        // The list is replaced only when the answer parsed as an array. On a parse
                        // failure the list is left as it was, and callers that cleared it
                        // beforehand show an empty list.
                        if (replace[0]) {
                            array_seller_details.clear();
                            array_seller_details.addAll(loaded);
                        }
                        // The footer is removed before deciding whether to re-add it, so it is
                        // never added twice.
                        listview.removeFooterView(mProgressBarFooter);
                        swipeRefreshLayout.setRefreshing(false);
                        custome_adapter.notifyDataSetChanged();
                        // Installed after every first page. The listener keeps no state of its
                        // own, so replacing it loses nothing.
                        listview.setOnScrollListener(new scrollListener());
                        // The footer returns only when the last answer was not NoData. An empty
                        // array leaves end1 unchanged.
                        if (end1 == 0) {

                            listview.addFooterView(mProgressBarFooter);
                        }


                    }
                };

                runOnUiThread(myRunnable);
            }
        };
        // The request carries the category id, the product ids, the URL-encoded district and taluk
        // names, the paging offset and the sort clause.
        Thread loadPage = new Thread() {
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");

                    HttpHandler1 httphandler = new HttpHandler1();
                    String php_url = "https://backend.example/vivasayam/cow_post/cow_seller_buyer.php";
                    JSONObject postparam = new JSONObject();
                    try {

                        postparam.put("action", "get_sellers");
                        postparam.put("category", category_id);
                        postparam.put("product", product_id);
                        // The one-argument URLEncoder.encode uses the platform default charset.
                        // Spaces become "+" and non-ASCII names become percent escapes.
                        postparam.put("district", URLEncoder.encode(district_name));
                        postparam.put("taluk", URLEncoder.encode(taluk));
                        postparam.put("lastid", "" + preLast_id);
                        postparam.put("sort", sort_value);

                    } catch (JSONException e3) {
                        e3.printStackTrace();
                        System.out.println("postparam == :" + php_url);
                        System.out.println("postparamdata == :" + postparam);
                    }
                    // The request is made on this worker thread so the UI thread is not blocked.
                    String responce = httphandler.makeServiceCall(php_url, postparam);
                    System.out.println("response : " + responce);
                    try {

                        // Setting replace after this parse means an unparseable answer never
                        // clears the list. An empty array still replaces it with nothing.
                        JSONArray obarray = new JSONArray(responce);


                        System.out.println("Update===" + responce);
                        System.out.println("Update===1 " + obarray.length());

                        // A first-page load gathers its rows here and replaces the list on the UI
                        // thread. load_filtter_below appends to it instead.
                        replace[0] = true;
                        if (obarray.length() > 0) {
                            // An empty result is marked by a first element whose status is NoData.
                            // end1 is then set so no footer is shown, and preLast does not grow,
                            // so scrolling starts no further load.
                            if (obarray.getJSONObject(0).getString("status").equals("NoData")) {

                                end1 = 1;


                                Activity_Vanga_New.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(Activity_Vanga_New.this, "தாங்கள் தேடிய பொருட்கள் பட்டியலில் இல்லை...", Toast.LENGTH_SHORT).show();
                                    }
                                });


                            } else {
                                // preLast grows by the page size; after a 10-row first page it is
                                // 10 while Last is still 0, which allows the first scroll load.
                                end1 = 0;

                                preLast = preLast + obarray.length();

                                for (int i = 0; i < obarray.length(); i++) {

                                    JSONObject job1 = obarray.getJSONObject(i);
                                    Seller_items details_seller = new Seller_items();

                                    // Each row stores its sid here, but the assignment after the
                                    // row is built overwrites it.
                                    preLast_id = job1.getInt("sid");

                                    details_seller.setId(job1.getString("sid"));
                                    details_seller.setCatgory(job1.getString("catgory"));
                                    details_seller.setProduct(job1.getString("product"));

                                    details_seller.setQnt(job1.getString("qnt"));
                                    details_seller.setRate(job1.getString("rate"));
                                    details_seller.setDiscount(job1.getString("discount"));
                                    details_seller.setImageurl(job1.getString("imageurl"));
                                    details_seller.setDistrict(job1.getString("district"));
                                    details_seller.setTaluka(job1.getString("taluk"));
                                    details_seller.setDetails(job1.getString("details"));
                                    details_seller.setMobile(job1.getString("mobile"));

                                    details_seller.setPlace(job1.getString("place"));

                                    details_seller.setUsername(job1.getString("username"));
                                    details_seller.setUserId(job1.getString("userid"));
                                    details_seller.setInam_name(job1.getString("cow_category"));
                                    details_seller.setColor(job1.getString("colors"));
                                    details_seller.setAge(job1.getString("age"));
                                    // adddate is split on a space. The first part is the date and
                                    // the second the time, so the value needs both parts.
                                    String split_date=job1.getString("adddate");

                                    String[] parts = split_date.split(" ");
                                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date = null;
                                    try {
                                        // Only the date part is parsed; yyyy-MM-dd text is
                                        // rewritten day first, so the year moves to the end.
                                        date = inputFormat.parse(parts[0]);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

                                    String output = outputFormat.format(date);

                                    // Characters 0-1 of the time part are the hour and 3-4 the
                                    // minutes, so the time must start as HH:mm; any seconds after
                                    // that are dropped.
                                    String hour = parts[1].substring(0, 2);
                                    String minute = parts[1].substring(3,5);

                                    // Morning hours keep their two digits: 09:05 shows as "09:05
                                    // am". Hours 13-23 are shifted and padded: 14:05 becomes
                                    // "02:05 pm". Hour 12 stays "12 pm" and hour 00 shows as "12
                                    // am".
                                    int hr = Integer.parseInt(hour);

                                    String hr1 = hr == 0 ? "12" : hour;
                                    String ampm = "am";
                                    if (hr >= 12) {
                                        ampm = "pm";
                                    }

                                    if (hr > 12) {
                                        hr -= 12;

                                        if (hr < 10)
                                            hr1 = "0" + hr;
                                        else hr1 = hr+"";
                                    }
                                    // The stored text is the day-first date, the 12-hour time and
                                    // am or pm. The adapter shows it as is.
                                    details_seller.setAdd_date(output + " " +hr1+ ":"+minute+" "+ampm);
                                    details_seller.setAds_name("");
                                    loaded.add(details_seller);
                                    // After the loop, lastid equals the number of rows in this
                                    // page, for example 10, because each row overwrites the sid
                                    // stored above.
                                    preLast_id = loaded.size();


                                }

                            }
                        }


                    } catch (JSONException e) {
                        // Shown when the answer is not a JSON array or a row lacks an expected
                        // key. The handler still runs afterwards and closes the progress dialog.
                        Activity_Vanga_New.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Activity_Vanga_New.this, "தகவல்களை பெற முடியவில்லை, மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {

                }
                // Posted even after a failure, so the progress dialog and the refresh spinner are
                // always cleared.
                handler2.sendEmptyMessage(0);
            }
        };
        // Runs in parallel with any load still in flight. Each load has its own result list and
        // handler.
        loadPage.start();
    }

    /**
     * Fetches the next page with the same parameters and appends it to the list on the UI thread.
     * It then rescans the whole list and inserts an ad placeholder at every sixth slot from index
     * 5. Only scrollListener calls it, after raising Last so the same position does not trigger
     * twice.
     */
    public void load_filtter_below(String district_name, String taluk, String category_id, String product_id, String sort_value) {

        // Collected off the UI thread and appended in one step by the handler.
        final ArrayList<Seller_items> loaded = new ArrayList<>();
        Handler handler2 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("onPostExecute");

                        // Also dismisses the progress dialog, which by this time is usually
                        // already closed.
                        pDialog.dismiss();
                        // The page's rows and the ad placeholders are added here, on the UI
                        // thread, so the list sees them together.
                        array_seller_details.addAll(loaded);
                        // Insert an ad placeholder item at every ad slot position
                        for (int i=0;i<array_seller_details.size();i++){

                            // Because the loop bound grows with each insertion, the new slots are
                            // reached in the same scan. With 20 rows after a 10-row first page and
                            // a 10-row second page, ads go in at 5, 11 and 17, count ends at 23,
                            // and the list holds 23 items.
                            if(i==count){

                                // count moves past the slot before the insertion, so later pages
                                // resume where this scan stopped instead of revisiting earlier
                                // slots.
                                count=count+6;

                                Seller_items details_seller = new Seller_items();


                                // Placeholder rows carry fixed text and never get an add date. The
                                // adapter hides the card of a row whose add date is null.
                                details_seller.setCatgory("Ads");
                                details_seller.setProduct("product");
                                details_seller.setQnt("qnt");
                                details_seller.setRate("rate");
                                details_seller.setDiscount("discount");
                                details_seller.setImageurl("imageurl");
                                details_seller.setDistrict("district");
                                details_seller.setTaluka("taluk");
                                details_seller.setDetails("details");
                                details_seller.setMobile("mobile");

                                details_seller.setPlace("place");

                                details_seller.setUsername("username");
                                details_seller.setUserId("userid");
                                details_seller.setInam_name("cow_category");
                                details_seller.setColor("colors");
                                details_seller.setAge("age");

                                // Inserting at i shifts the real row that was there to i + 1, so
                                // no row is lost.
                                array_seller_details.add(i, details_seller);

                            }

                        }
                        // The footer is re-added below only while more pages may exist.
                        listview.removeFooterView(mProgressBarFooter);
                        custome_adapter.notifyDataSetChanged();

                        // end is 1 after a NoData answer; the footer then stays off, and since
                        // preLast did not grow, scrolling does not load again.
                        if (end == 0) {

                            listview.addFooterView(mProgressBarFooter);
                        }


                    }
                };

                runOnUiThread(myRunnable);
            }
        };
        Thread loadPage = new Thread() {
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");

                    HttpHandler1 httphandler = new HttpHandler1();
                    String php_url = "https://backend.example/vivasayam/cow_post/cow_seller_buyer.php";
                    JSONObject postparam = new JSONObject();
                    try {

                        postparam.put("action", "get_sellers");
                        postparam.put("category", category_id);
                        postparam.put("product", product_id);
                        postparam.put("district", URLEncoder.encode(district_name));
                        postparam.put("taluk", URLEncoder.encode(taluk));
                        postparam.put("lastid", "" + preLast_id);
                        postparam.put("sort", sort_value);

                    } catch (JSONException e3) {
                        e3.printStackTrace();
                        System.out.println("postparam == :" + php_url);
                        System.out.println("postparamdata == :" + postparam);
                    }
                    String responce = httphandler.makeServiceCall(php_url, postparam);
                    System.out.println("response : " + responce);
                    try {

                        JSONArray obarray = new JSONArray(responce);


                        System.out.println("Update===2" + responce);
                        System.out.println("Update===3 " + obarray.length());


                        if (obarray.length() > 0) {
                            // The server marks the end of the results with NoData in the first
                            // element.
                            if (obarray.getJSONObject(0).getString("status").equals("NoData")) {

                                end = 1;


                            } else {
                                end = 0;

                                // The page size is added to preLast only when rows arrive.
                                // Example: preLast 10 and Last 10 become preLast 20, which lets
                                // the next scroll to the bottom load again.
                                preLast = preLast + obarray.length();

                                for (int i = 0; i < obarray.length(); i++) {

                                    JSONObject job1 = obarray.getJSONObject(i);
                                    Seller_items details_seller = new Seller_items();

                                    preLast_id = job1.getInt("sid");

                                    details_seller.setId(job1.getString("sid"));
                                    details_seller.setCatgory(job1.getString("catgory"));
                                    details_seller.setProduct(job1.getString("product"));

                                    details_seller.setQnt(job1.getString("qnt"));
                                    details_seller.setRate(job1.getString("rate"));
                                    details_seller.setDiscount(job1.getString("discount"));
                                    details_seller.setImageurl(job1.getString("imageurl"));
                                    details_seller.setDistrict(job1.getString("district"));
                                    details_seller.setTaluka(job1.getString("taluk"));
                                    details_seller.setDetails(job1.getString("details"));
                                    details_seller.setMobile(job1.getString("mobile"));

                                    details_seller.setPlace(job1.getString("place"));

                                    details_seller.setUsername(job1.getString("username"));
                                    details_seller.setUserId(job1.getString("userid"));
                                    details_seller.setInam_name(job1.getString("cow_category"));
                                    details_seller.setColor(job1.getString("colors"));
                                    details_seller.setAge(job1.getString("age"));
                                    String split_date=job1.getString("adddate");

                                    String[] parts = split_date.split(" ");
                                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date = null;
                                    try {
                                        date = inputFormat.parse(parts[0]);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");

                                    String output = outputFormat.format(date);

                                    String hour = parts[1].substring(0, 2);
                                    String minute = parts[1].substring(3,5);

                                    // Morning hours keep their leading zero here, matching
                                    // load_filtter.
                                    int hr = Integer.parseInt(hour);

                                    String hr1 = hr == 0 ? "12" : hour;
                                    String ampm = "am";
                                    if (hr >= 12) {
                                        ampm = "pm";
                                    }

                                    if (hr > 12) {
                                        hr -= 12;

                                        if (hr < 10)
                                            hr1 = "0" + hr;
                                        else hr1 = hr+"";
                                    }
                                    details_seller.setAdd_date(output + " " +hr1+ ":"+minute+" "+ampm);

                                    details_seller.setAds_name("");

                                    loaded.add(details_seller);
                                    // Here the next lastid is the current list size, ad
                                    // placeholders included, plus the rows gathered so far; 23
                                    // list items and 10 new rows give 33.
                                    preLast_id = array_seller_details.size() + loaded.size();


                                }

                            }
                        }


                    } catch (JSONException e) {
                        Activity_Vanga_New.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(Activity_Vanga_New.this, "தகவல்களை பெற முடியவில்லை, மீண்டும் முயற்சிக்கவும்...", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {

                }
                // Posted unconditionally, so the footer state is settled even when the request
                // failed.
                handler2.sendEmptyMessage(0);
            }
        };
        loadPage.start();
    }


    /**
     * Starts the next page when the user reaches the bottom and a load has added rows since the
     * last trigger.
     */
    public class scrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // firstVisibleItem == totalItemCount - visibleItemCount holds when the last item,
            // which may be the footer, is on screen. preLast > Last blocks repeat triggers while
            // onScroll keeps firing. preLast != 0 blocks loads before any rows have arrived.
            if (preLast != 0 && (preLast > Last && firstVisibleItem == totalItemCount - visibleItemCount)) {
                // Last is raised before the request starts, so scroll events during the load do
                // not start another one.
                Last = preLast;
                // A list opened for a specific product keeps paging with that product and no
                // district or taluk.
                if (from_need == 1) {

                    load_filtter_below("", "", "" + category_need, "" + porul_need, "" + sort_value);

                } else {
                    String category1 = "";
                    for (int i = 0; i < category_array.size(); i++) {
                        if (i != 0) {
                            if (category_array.get(i).isSelected()) {
                                if (category1.equals("")) {
                                    category1 = String.valueOf(category_array.get(i).getId());
                                } else {
                                    category1 = category1 + "," + category_array.get(i).getId();
                                }

                            }

                        }
                    }
                    String product1 = "";
                    for (int i = 0; i < product_array.size(); i++) {
                        if (i != 0) {
                            if (product_array.get(i).isSelected()) {
                                if (product1.equals("")) {
                                    product1 = String.valueOf(product_array.get(i).getId());
                                } else {
                                    product1 = product1 + "," + product_array.get(i).getId();
                                }

                            }

                        }
                    }

                    // Otherwise the next page uses the dialog fields and the ticked products, so
                    // it matches the filter of the first page.
                    load_filtter_below(district.getText().toString(), taluk.getText().toString(), category_need, product1, sort_value);
                }
            }


        }
    }


    /**
     * Checklist adapter for the pickers. It works on the caller's list object, so ticks change the
     * StateVO flags that the picker's submit reads. Index 0 is the "all" row and drives the
     * select-all behaviour.
     */
    public class Customs_Adapter_list extends BaseAdapter {
        ArrayList<StateVO> arraylist = new ArrayList<>();

        public Customs_Adapter_list(ArrayList<StateVO> vos) {
            this.arraylist = vos;
        }

        @Override
        public int getCount() {
            return arraylist.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position rather than the StateVO; callers read arraylist directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(int position, View vw, ViewGroup viewGroup) {
            // Inflates a new row every time, so there is never an old listener to clear.
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Activity_Vanga_New.this.getApplicationContext().LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.spinner_item, null);
            CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox);
            checkBox.setText(arraylist.get(position).getTitle());
            // The checked state is set before the listener is attached, so restoring the flag does
            // not trigger select-all logic.
            checkBox.setChecked(arraylist.get(position).isSelected());
            // The position is stored on the checkbox so the listener reads the row it belongs to.
            checkBox.setTag(position);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        // Ticking "all" marks every row and refreshes the list so all boxes show
                        // ticked.
                        if ((int) buttonView.getTag() == 0) {

                            for (int i = 0; i < arraylist.size(); i++) {
                                arraylist.get(i).setSelected(true);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            arraylist.get((int) buttonView.getTag()).setSelected(true);
                            int count = 0;
                            // Counts ticked rows from index 1 and stops at the first unticked one.
                            // With rows all, a, b, c where a and b are ticked, ticking c gives
                            // count 3 == size - 1, so "all" is ticked too.
                            for (int j = 1; j < arraylist.size(); j++) {
                                if (arraylist.get(j).isSelected()) {
                                    count++;
                                } else {
                                    break;
                                }
                            }
                            if (count == arraylist.size() - 1) {
                                arraylist.get(0).setSelected(true);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {

                        // Unticking "all" clears every row.
                        if ((int) buttonView.getTag() == 0) {
                            for (int i = 0; i < arraylist.size(); i++) {
                                arraylist.get(i).setSelected(false);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // Unticking any single row also unticks "all", so "all" is ticked only
                            // while every row is.
                            arraylist.get((int) buttonView.getTag()).setSelected(false);
                            arraylist.get(0).setSelected(false);
                            adapter.notifyDataSetChanged();
                        }
                    }

                }
            });
            return v;
        }
    }

    /**
     * Adapter for the main list. Each row shows the product, quantity, rate, details, date and the
     * first image, and a tap opens the full post in view_activity.
     */
    public class Customs_Adapter extends BaseAdapter {


        public Customs_Adapter() {
        }

        @Override
        public int getCount() {
            return array_seller_details.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(int position, View vw, ViewGroup viewGroup) {
            // Every row is inflated fresh, so no view state carries over between positions.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            final String[] imgurl;

            final View vi2;
                System.out.println("------ads false");
                vi2 = inflater.inflate(R.layout.seller_list_item, null);
                RelativeLayout top = (RelativeLayout) vi2.findViewById(R.id.top);
                FrameLayout fram_ads = (FrameLayout) vi2.findViewById(R.id.fram_ads);


                TextView selller_head = (TextView) vi2.findViewById(R.id.selller_head);
                TextView unit = (TextView) vi2.findViewById(R.id.unit);
                TextView rate = (TextView) vi2.findViewById(R.id.rate);
                TextView detail = (TextView) vi2.findViewById(R.id.detail);
                TextView date_bottom = (TextView) vi2.findViewById(R.id.date_bottom);
                TextView image_count = (TextView) vi2.findViewById(R.id.image_count);
                TextView user_post = (TextView) vi2.findViewById(R.id.user_post);

                ImageView seller_image1 = (ImageView) vi2.findViewById(R.id.seller_image1);
                RelativeLayout full_layout = (RelativeLayout) vi2.findViewById(R.id.full_layout);
                RelativeLayout card = (RelativeLayout) vi2.findViewById(R.id.card);
                // The position is kept on the row so its click handler finds the matching item.
                full_layout.setTag(position);

                // A marker is shown on posts whose userId matches the stored user_id.
                if (sp.getString(Activity_Vanga_New.this, "user_id").equals(array_seller_details.get(position).getUserId())) {
                    user_post.setVisibility(View.VISIBLE);
                }


                selller_head.setText(array_seller_details.get(position).getProduct());
                unit.setText("எண்ணிக்கை : " + array_seller_details.get(position).getQnt());

                rate.setText("விலை : " + array_seller_details.get(position).getRate());
                detail.setText("விபரம் : " + array_seller_details.get(position).getDetails());
                date_bottom.setText("" + array_seller_details.get(position).getAdd_date());
                // Ad placeholders never get an add date, so their card is hidden.
                if (array_seller_details.get(position).getAdd_date()==null){
                    System.out.println("answer=="+array_seller_details.get(position).getAdd_date());
                    card.setVisibility(View.GONE);
                }else {
                    card.setVisibility(View.VISIBLE);

                }
                // imageurl holds comma-separated URLs; the first is the thumbnail. Three URLs give
                // "+2", and a single URL hides the counter.
                imgurl = array_seller_details.get(position).getImageurl().split(",");

                Glide.with(Activity_Vanga_New.this)
                        .load(imgurl[0])
                        .centerCrop()
                        .placeholder(R.drawable.madu_icon)
                        .error(R.drawable.madu_icon)
                        .into(seller_image1);
                if (imgurl.length > 1) {
                    image_count.setText("+" + (imgurl.length - 1));
                } else {
                    image_count.setVisibility(View.GONE);
                }
                // A tap on the thumbnail opens a full-screen pager over every URL of this row.
                seller_image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Dialog dialog = new Dialog(Activity_Vanga_New.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        dialog.setContentView(R.layout.image_view_seller);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        TextView head_title = dialog.findViewById(R.id.subtitle);
                        head_title.setText("வாங்குமிடம்");
                        ImageView backarrow = dialog.findViewById(R.id.backarrow);

                        ViewPager list_imageview = (ViewPager) dialog.findViewById(R.id.list_imageview);

                        // The pager gets this row's own URL array, captured when the row was
                        // bound.
                        ViewpagerAdapter mViewPagerAdapter = new ViewpagerAdapter(imgurl);
                        list_imageview.setAdapter(mViewPagerAdapter);
                        dialog.show();
                        backarrow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });

                    }
                });


                // Passes the row's fields as extras to view_activity, reading them from the list
                // at the stored position when tapped.
                full_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Activity_Vanga_New.this, view_activity.class);
                        intent.putExtra("product",array_seller_details.get(((int)v.getTag())).getProduct());
                        intent.putExtra("place",array_seller_details.get(((int)v.getTag())).getPlace());
                        intent.putExtra("taluka",array_seller_details.get(((int)v.getTag())).getTaluka());
                        intent.putExtra("district",array_seller_details.get(((int)v.getTag())).getDistrict());
                        intent.putExtra("mobiles",array_seller_details.get(((int)v.getTag())).getMobile());
                        intent.putExtra("rates",array_seller_details.get(((int)v.getTag())).getRate());
                        intent.putExtra("qnt",array_seller_details.get(((int)v.getTag())).getQnt());
                        intent.putExtra("details",array_seller_details.get(((int)v.getTag())).getDetails());
                        intent.putExtra("discount",array_seller_details.get(((int)v.getTag())).getDiscount());
                        intent.putExtra("color",array_seller_details.get(((int)v.getTag())).getColor());
                        intent.putExtra("age",array_seller_details.get(((int)v.getTag())).getAge());
                        intent.putExtra("username",array_seller_details.get(((int)v.getTag())).getUsername());
                        intent.putExtra("inam_name",array_seller_details.get(((int)v.getTag())).getInam_name());

                        intent.putExtra("imageurl", array_seller_details.get(((int) v.getTag())).getImageurl());
                        startActivity(intent);


                    }
                });


            return vi2;
        }
    }

    /**
     * Pager over one post's images, one page per URL.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        String[] imageurl;

        public ViewpagerAdapter(String[] imageurl) {
            this.imageurl = imageurl;
        }

        @Override
        public int getCount() {
            return imageurl.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so the key compares views directly.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Activity_Vanga_New.LAYOUT_INFLATER_SERVICE);
            View imageLayout = inflater.inflate(R.layout.image_list_seller, null);

            TouchImageView image_list = imageLayout.findViewById(R.id.image_list);

            Glide.with(Activity_Vanga_New.this)
                    .load(imageurl[position])
                    .placeholder(R.drawable.madu_icon)
                    .error(R.drawable.madu_icon)
                    .into(image_list);
            // The page is added to the container here and removed in destroyItem, so only pages
            // the pager keeps stay attached.
            container.addView(imageLayout);

            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    String color_name="";
    /**
     * Tag used in the Log calls of the account check.
     */
    private String TAG = "Main_Activitys";
    /**
     * Endpoint for the account status check.
     */
    private static String url1 = "https://backend.example/vivasayam/cow_post/active_inactive.php";
    /**
     * Written by doInBackground and read by onPostExecute. It keeps its last value, initially "",
     * when a check fails.
     */
    String active_status = "";

    /**
     * Checks whether the stored mobile number belongs to an active account, and on success sends
     * the user to the terms dialog or straight to Add_wanted_product.
     */
    public class GetContacts_user_status extends AsyncTask<Void, Void, Void> {
        /**
         * Its own progress dialog, separate from the activity's pDialog field.
         */
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(Activity_Vanga_New.this);
            pDialog.setMessage("தங்களின் கணக்கை சரிபார்க்கிறது காத்திருக்கவும்...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // doInBackground runs on a worker thread, so the network call does not block the UI.
            HttpHandler1 sh = new HttpHandler1(getApplicationContext());

            // Making a request to url and getting response
            String jsonStr = null;
            try {
                jsonStr = sh.makeServiceCall(url1,
                        sp.getString(getApplicationContext(), "mobile_no"),
                        "active_check");
            } catch (JSONException e) {
                // A JSONException from the request is rethrown unchecked and is not handled here.
                throw new RuntimeException(e);
            }

            Log.e(TAG, "Response from url: " + jsonStr);

            // A null response or a parse failure only logs, and active_status keeps its previous
            // value.
            if (jsonStr != null) {
                try {
                    JSONArray jsonarray = new JSONArray(jsonStr);
                    if (jsonarray.length() > 0) {
                        // Only the first element's "state" is read; any value other than "active"
                        // counts as inactive.
                        if (jsonarray.getJSONObject(0).getString("state").equals("active")) {
                            active_status = "active";

                        } else {
                            active_status = "inactive";
                        }
                    }
                } catch (final JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());

                }
            } else {
                Log.e(TAG, "Couldn't get json from server.");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            pDialog.dismiss();
            // An empty status, from a check that never got an answer, falls through both branches
            // and nothing happens.
            if (active_status.equals("active")) {
                // The terms dialog is shown until dialog_count reaches 5, then skipped.
                if (sp.getInt(Activity_Vanga_New.this, "dialog_count") < 5) {
                    dialog_term_condition();
                } else {
                    // Opens the posting screen with the colour and category, and finishes this
                    // screen.
                    Intent intent = new Intent(Activity_Vanga_New.this, Add_wanted_product.class);
                    intent.putExtra("color",color_name);
                    intent.putExtra("category",category_need);
                    startActivity(intent);
                    finish();
                }


            } else if (active_status.equals("inactive")) {
                Toast.makeText(Activity_Vanga_New.this, "தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Shows the terms page from an asset in a non-cancellable dialog. Closing it counts one
     * showing, or jumps the count to 5 when "don't show again" is ticked, and always continues to
     * Add_wanted_product.
     */
    public void dialog_term_condition() {
        final Dialog dialog = new Dialog(Activity_Vanga_New.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.terms_con_layout);

        CheckBox check_final = (CheckBox) dialog.findViewById(R.id.check_final);
        TextView agree = (TextView) dialog.findViewById(R.id.agree);
        TextView agree_text = (TextView) dialog.findViewById(R.id.agree_text);

        WebView webview = dialog.findViewById(R.id.terms_condition);
        RelativeLayout check_final_relay = (RelativeLayout) dialog.findViewById(R.id.check_final_relay);
        agree_text.setText("மறுமுறை காட்ட வேண்டாம்");
        agree.setText("சரி");
        // The dialog is shown only in onPageFinished, so it appears with the page already loaded.
        webview.loadUrl("file:///android_asset/dialog_button.html");
        // Long presses are consumed, so the page text cannot be selected.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.show();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

        });
        // Back and outside touches are ignored, so the agree button is the only way out.
        dialog.setCancelable(false);

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // All follow-up work happens on dismiss, so agreeing always updates the count and opens
        // the posting screen.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                // A ticked box sets the count to 5, the threshold checked in onPostExecute, so the
                // dialog is not shown again.
                if (check_final.isChecked()) {
                    sp.putInt(Activity_Vanga_New.this, "dialog_count", 5);

                } else {
                    // Each unticked close adds 1; after five showings the count reaches 5 and the
                    // dialog stops appearing.
                    sp.putInt(Activity_Vanga_New.this, "dialog_count", (sp.getInt(Activity_Vanga_New.this, "dialog_count") + 1));
                }

                Intent intent = new Intent(Activity_Vanga_New.this, Add_wanted_product.class);
                intent.putExtra("color",color_name);
                intent.putExtra("category",category_need);
                startActivity(intent);
                finish();


            }
        });


    }
    /**
     * Shared by the toolbar arrow and the system back button. In filter mode it clears the filter
     * and reloads the first page instead of leaving; otherwise it finishes the activity.
     */
    public void go_back_fun(){
        // Only filter mode intercepts back. A list sorted without the filter dialog closes on
        // back.
        if (filtter_integer==1){
            filtter_integer=0;
            filtter.setImageResource(R.drawable.filter);

            preLast_id = 0;
            preLast = 0;
            Last = 0;
            count=5;
            sort_value = "st.cdate desc";
            district.setText("");
            taluk.setText("");
            category.setText("");
            product.setText("");

            for (int i = 0; i < category_array.size(); i++) {

                if (category_array.get(i).isSelected()) {
                    category_array.get(i).setSelected(false);
                }

            }
            for (int i = 0; i < product_array.size(); i++) {

                if (product_array.get(i).isSelected()) {
                    product_array.get(i).setSelected(false);
                }

            }
            array_seller_details.clear();
            listview.removeFooterView(mProgressBarFooter);
            custome_adapter.notifyDataSetChanged();

            load_filtter("", "", "" + category_need, "", sort_value);

        }else {
            // Outside filter mode, back closes the screen.
            finish();

        }
    }
    /**
     * Routes system back presses to go_back_fun. It is created enabled and registered in onCreate.
     */
    OnBackPressedCallback callback= new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {

            go_back_fun();
        }
    };
    /**
     * Only assigns the two static fields; it does no other work.
     */
    public static void load_addFromMainNativeFull(Context context, LinearLayout layouts) {

        layoutNative = layouts;
        contextNative = context;

    }


}
