/*
 * Shows a paged list of listings fetched as JSON from a remote endpoint, with pull-to-refresh and
 * load-on-scroll. onCreate builds the toolbar, blocking progress dialog, swipe refresh and scroll
 * paging, then calls load for the first page; reaching the list bottom calls load_more for the
 * next one. Both fetch on a background thread and post the parsed rows through a Handler to the UI
 * thread, where addPage appends them to movieList and advances the shared cursors preLast,
 * preLast_id and Last. A refresh must raise loadGeneration and reset those cursors before calling
 * load, so late results from older fetches are dropped.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import brinoria.milkmanagement.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.GlideApp;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Vanga extends AppCompatActivity {

    LinearLayout ads_lay,addview;
    ProgressBar load,progressBar;
    /**
     * preLast counts the rows received since the last refresh; Last holds the preLast value at
     * which load_more was last started, so paging fires only while preLast is greater than Last.
     */
    int preLast, Last;
    SharedPreference sharedPreference;
    TextView head_title;
    Toolbar toolbar;
    ImageView backarrow, search;
    /**
     * Enabled from creation, so every back press, including the toolbar arrow, just finishes this
     * activity.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };
    AlertDialog pDialog;
    SwipeRefreshLayout swipeContainer;
    /**
     * The single list behind the adapter; background threads never touch it, only addPage on the
     * UI thread appends to it.
     */
    private List<Movie> movieList = new ArrayList<Movie>();
    private ListView listView;
    private CustomListAdapter adapter;
    /**
     * Paging cursor sent as "buyerid": the product_id of the last row received, or 0 to ask for
     * the first page.
     */
    int preLast_id = 0;
    /** Raised on each refresh so rows from fetches started before it are dropped. */
    int loadGeneration;
    /** Set when a next-page fetch fails, so the next touch scroll re-arms paging. */
    boolean pageFailed;
    SharedPreference sp = new SharedPreference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vanga);

        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));

        getOnBackPressedDispatcher().addCallback(this, callback);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        head_title = (TextView) toolbar.findViewById((R.id.subtitle));
        backarrow = (ImageView) toolbar.findViewById((R.id.backarrow));
        search = (ImageView) toolbar.findViewById(R.id.searchbutton);
        search.setVisibility(View.INVISIBLE);
        head_title.setText("வாங்குமிடம்");

        // click on back button
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the toolbar arrow through the dispatcher so it reaches the same callback
                // as the system back button.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        sharedPreference = new SharedPreference();

        listView = (ListView) findViewById(R.id.list);
        // The adapter is given movieList itself, so adding to or clearing that list and then
        // calling notifyDataSetChanged is enough to update the rows.
        adapter = new CustomListAdapter(this, movieList);
        listView.setAdapter(adapter);

        //----  the Swipe Container // ----//
        swipeContainer.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_dark,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        //======dailog=======//

        LayoutInflater inflater=getLayoutInflater();
        View dialogView=inflater.inflate(R.layout.progress_dialog_layout,null);
        TextView messageTextView =dialogView.findViewById(R.id.messageTextView);
        messageTextView.setText("தகவல்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(false);
        pDialog = builder.create();
        // Shown once before the first load; the load result handler dismisses it, whether the
        // fetch succeeded or failed.
        pDialog.show();


        load();

        // refresh for res position
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Raising the generation first makes addPage ignore any load or load_more still in
                // flight; the counters and cursor go back to 0 so the new load asks for the first
                // page and paging starts over.
                loadGeneration++;
                preLast_id = 0;
                preLast = 0;
                Last = 0;
                movieList.clear();
                adapter.notifyDataSetChanged();
                load();

            }
        });
        final RelativeLayout new_qus = (RelativeLayout) findViewById(R.id.new_qus);
        new_qus.setVisibility(View.GONE);

        // Spinner used as a list footer while a next page loads; load_more's handler removes it
        // again.
        load = new ProgressBar(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

                // Paging waits until some rows have arrived. It fires when rows arrived after the
                // last trigger and the final row is fully on screen. Example: first page of 10
                // gives preLast 10 and Last 0; at the bottom Last becomes 10 and load_more runs;
                // 10 more rows make preLast 20, allowing the next trigger. An empty page leaves
                // preLast equal to Last, so paging stops.
                if (preLast != 0) {
                    if ((preLast > Last) && (listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1)
                            && (listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight())) {
                        // Setting Last here blocks further triggers from repeated onScroll calls
                        // until load_more raises preLast again.
                        Last = preLast;
                        //Adding a new footer view
                        listView.addFooterView(load);
                        load_more();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // After a failed next page, preLast still equals Last, so the bottom check would
                // never fire again; clearing Last on the next finger scroll lets the same bottom
                // position retry load_more.
                if (pageFailed && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    pageFailed = false;
                    Last = 0;
                }
            }
        });

        // click for scroll postion item view
        // ----------------------------------

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                final TextView title = (TextView) view.findViewById(R.id.title);
                final ImageView thumbnail = (ImageView) view.findViewById(R.id.thumbnail);

                // Shows a centred toast when no network is reported.
                if (Utils.isNetworkAvailable(Activity_Vanga.this)) {

                } else {
                    Utils.toast_center(Activity_Vanga.this, "இணைய சேவையை சரிபார்க்கவும்...");
                }

            }
        });
    }

    /**
     * Fetches the first page (or the page after preLast_id) on a new thread and hands the result
     * to addPage on the UI thread, then refreshes the list, stops the refresh spinner and
     * dismisses the progress dialog.
     */
    public void load() {

        // The generation at call time travels with this fetch, so addPage can tell whether a
        // refresh has happened since.
        final int gen = loadGeneration;
        /**
         * Updating parsed JSON data into ListView
         * */
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message layout set by the worker: what is 0 on success and 1 on failure, arg1 is
                // the JSON array length, arg2 the last product_id, obj the parsed rows.
                final boolean failed = msg.what != 0;
                final int count = msg.arg1;
                final int lastId = msg.arg2;
                @SuppressWarnings("unchecked")
                final List<Movie> rows = (List<Movie>) msg.obj;
                Runnable showPage = new Runnable() {
                    public void run() {
                        System.out.println("onPostExecute");
                        addPage(gen, count, lastId, rows, failed);
                        adapter.notifyDataSetChanged();
                        swipeContainer.setRefreshing(false);
                        pDialog.dismiss();
                    }
                };
                runOnUiThread(showPage);
            }
        };

        Thread t = new Thread() {
            public void run() {
                List<Movie> rows = new ArrayList<Movie>();
                int count = 0;
                int lastId = 0;
                boolean failed = false;
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpHandler1 sh = new HttpHandler1();
                    String url = "https://server.example/vivasayam/cow_post/cow_seller_buyer.php";
                    JSONObject pairs = new JSONObject();

                    try {
                        // The cursor is read when the thread runs, so it is whatever value addPage
                        // last stored.
                        pairs.put("buyerid", "" + preLast_id);
                        pairs.put("buyer", "");

                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("postparam == :" + url);
                        System.out.println("postparamdata == :" + pairs);
                    }

                    String reply = sh.makeServiceCall(url, pairs);
                    System.out.println("response : " + reply);
                    try {

                        JSONArray jsonarray = new JSONArray(reply);
                        System.out.println("Update===" + jsonarray);

                        // The first element's "NoData" value decides whether there are rows; if it
                        // equals "NoData" the page is empty, with count 0 and no rows. org.json's
                        // getString throws JSONException when the key is absent, which lands in
                        // the catch below and marks the fetch failed.
                        JSONObject jobj = jsonarray.getJSONObject(0);
                        String error = jobj.getString("NoData");
                        if (error.equals("NoData")) {
                        } else {
                            // count is the full array length, set before any row is parsed, so it
                            // is what addPage adds to preLast even if parsing stops part-way.
                            count = jsonarray.length();
                            for (int i = 0; i < jsonarray.length(); i++) {

                                JSONObject obj = jsonarray.getJSONObject(i);
                                String title = "";
                                Movie item = new Movie();
                                try {
                                    // Titles arrive URL-encoded; if decoding throws, the title
                                    // stays empty and the row is still added.
                                    title = URLDecoder.decode(obj.getString("title"),"UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                                item.setTitle(title);
                                item.setThumbnailUrl(obj.getString("imageurl"));
                                item.setId(obj.getInt("product_id"));
                                item.setDiscription(obj.getString("description"));
                                item.setDiscount(obj.getString("discount"));

                                // Keeps the last row's id, which becomes the cursor, so the next
                                // request continues after this page.
                                lastId = obj.getInt("product_id");
                                rows.add(item);

                            }
                        }
                    } catch (JSONException e) {
                        // Rows parsed before the exception are kept in rows and still posted along
                        // with the failure flag.
                        failed = true;
                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    failed = true;
                }
                // Exactly one message is sent per fetch, success or not, so the UI side always
                // runs and the dialog or footer is cleared.
                handler.obtainMessage(failed ? 1 : 0, count, lastId, rows).sendToTarget();
            }
        };
        t.start();
    }

    /**
     * Adds a finished fetch's rows and moves the paging cursor, unless a refresh has started a
     * newer load since; a failed fetch is told. Returns whether the rows were taken.
     */
    private boolean addPage(int gen, int count, int lastId, List<Movie> rows, boolean failed) {
        // A fetch started before the latest refresh is stale; its rows are dropped and the cursors
        // are left alone.
        if (gen != loadGeneration) {
            return false;
        }
        preLast += count;
        // An empty page leaves the cursor at the last real row, so a later retry asks for the same
        // next page instead of restarting at 0.
        if (!rows.isEmpty()) {
            preLast_id = lastId;
        }
        movieList.addAll(rows);
        // Rows and count from a failed fetch are still applied above; the toast only reports the
        // failure.
        if (failed) {
            Utils.toast_center(Activity_Vanga.this, "இணைய சேவையை சரிபார்க்கவும்...");
        }
        return true;
    }

    /**
     * Same request and parsing as load, but the UI step removes the footer spinner instead of
     * touching the dialog or refresh indicator, and records a failure so paging can be retried.
     */
    public void load_more() {

        final int gen = loadGeneration;
        /**
         * Updating parsed JSON data into ListView
         * */
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                final boolean failed = msg.what != 0;
                final int count = msg.arg1;
                final int lastId = msg.arg2;
                @SuppressWarnings("unchecked")
                final List<Movie> rows = (List<Movie>) msg.obj;
                Runnable showPage = new Runnable() {
                    public void run() {
                        System.out.println("onPostExecute");
                        // Only a failure from the current generation sets pageFailed; a stale one
                        // must not re-arm paging for the fresh list.
                        if (addPage(gen, count, lastId, rows, failed) && failed) {
                            pageFailed = true;
                        }
                        try {

                            // Any exception here, including one from removing the footer, is
                            // swallowed, so the row refresh is skipped when it occurs.
                            listView.removeFooterView(load);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    }
                };
                runOnUiThread(showPage);
            }
        };

        Thread t = new Thread() {
            public void run() {
                List<Movie> rows = new ArrayList<Movie>();
                int count = 0;
                int lastId = 0;
                boolean failed = false;
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpHandler1 sh = new HttpHandler1();
                    String url = "https://server.example/vivasayam/cow_post/cow_seller_buyer.php";
                    JSONObject pairs = new JSONObject();

                    try {
                        pairs.put("buyerid", "" + preLast_id);
                        pairs.put("buyer", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("eroorms == " + e.getMessage());
                    }

                    System.out.println("postparam == :" + url);
                    System.out.println("postparamdata == :" + pairs);
                    String reply = sh.makeServiceCall(url, pairs);
                    System.out.println("response : " + reply);
                    try {

                        JSONArray jsonarray = new JSONArray(reply);
                        System.out.println("Update===" + jsonarray);

                        JSONObject jobj = jsonarray.getJSONObject(0);
                        String error = jobj.getString("NoData");
                        if (error.equals("NoData")) {
                        } else {
                            count = jsonarray.length();
                            for (int i = 0; i < jsonarray.length(); i++) {

                                JSONObject obj = jsonarray.getJSONObject(i);
                                String title = "";
                                Movie item = new Movie();
                                try {
                                    title = URLDecoder.decode(obj.getString("title"),"UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                                item.setTitle(title);
                                item.setThumbnailUrl(obj.getString("imageurl"));
                                item.setId(obj.getInt("product_id"));
                                item.setDiscription(obj.getString("description"));
                                item.setDiscount(obj.getString("discount"));

                                lastId = obj.getInt("product_id");
                                rows.add(item);
                            }
                        }
                    } catch (JSONException e) {
                        failed = true;
                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    failed = true;
                }
                handler.obtainMessage(failed ? 1 : 0, count, lastId, rows).sendToTarget();
            }
        };
        t.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Renders movieList rows. getView reads the outer movieList directly, which is the same list
     * object held in movieItems.
     */
    public class CustomListAdapter extends BaseAdapter {

        private Activity activity;
        private LayoutInflater inflater;
        private List<Movie> movieItems;
        private int lastPosition = -1;

        public CustomListAdapter(Activity activity, List<Movie> movieItems) {
            this.activity = activity;
            this.movieItems = movieItems;
        }

        @Override
        public int getCount() {
            return movieItems.size();
        }

        @Override
        public Object getItem(int location) {
            return movieItems.get(location);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position; the product id is carried in the title view's tag
            // instead.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            if (inflater == null)
                inflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Recycled rows are reused as they come, so every field below is set on each call to
            // overwrite the previous row's values.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_row, null);
            }

            ImageView thumbnail = (ImageView) convertView
                    .findViewById(R.id.thumbnail);

            TextView title = (TextView) convertView.findViewById(R.id.title);

            TextView discount = (TextView) convertView.findViewById(R.id.discount);

            // Glide loads the thumbnail into the recycled ImageView, showing the app icon while it
            // loads and if the load fails.
            GlideApp.with(activity.getApplicationContext()).load(movieList.get(position).getThumbnailUrl()).centerCrop()
                    .placeholder(R.drawable.madu_icon)
                    .error(R.drawable.madu_icon)
                    .into(thumbnail);

            title.setText(movieList.get(position).getTitle());
            // The title view's tag carries the product_id as a string.
            title.setTag("" + movieList.get(position).getId());

            discount.setText(movieList.get(position).getDiscount());
            discount.setVisibility(View.VISIBLE);
            lastPosition = position;

            return convertView;
        }


    }


}
