/*
 * Shows a paged list of emergency posts fetched from a remote service, with pull-to-refresh and
 * loading of further pages as the user scrolls to the end. onCreate builds the screen, shows a
 * blocking progress dialog and calls load. load posts the request with the last seen id on a
 * worker thread, parses rows into a local list, then hands back to the UI thread to replace the
 * shown rows and adapter. load_more repeats the request with the updated id and appends its rows.
 * The counters preLast, Last and preLast_id are written by the worker threads and read by the
 * scroll listener, and they decide when another page is requested.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Avasara_Arivipugal_Activity extends AppCompatActivity {
    int val = 0;
    TextView thagaval_ellai;
    TextView no_data;
    SwipeRefreshLayout swipeContainer;
    ListView listView;
    /**
     * Rows backing the adapter; changed only on the UI thread, replaced by load and appended to by
     * load_more.
     */
    ArrayList<Movie> arrayList = new ArrayList<>();
    ImageView backarrow;
    private CustomListAdapter adapter;
    TextView textview_title;
    AlertDialog pDialog;
    LinearLayout ads_lay;

    /**
     * preLast is the running count of rows received since the last reset; preLast_id is the id of
     * the last row received and is sent as lastid on the next request.
     */
    int preLast, preLast_id;
    /**
     * Holds the value of preLast when the last page load was triggered, so preLast > Last means
     * the previous reply brought rows and another page may be requested.
     */
    int Last;

    /**
     * Footer spinner shown under the list while load_more runs.
     */
    ProgressBar load;

    String color_name;
    RelativeLayout txtNoNotification;

    /**
     * Finishes this activity directly; the toolbar arrow goes through the same dispatcher, so both
     * back paths end here.
     */
    OnBackPressedCallback callback=new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Avasara_Arivipugal_Activity.this.finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tadampathithavargal_list);

        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        getIntent().getExtras();
        Toolbar mToolbar = findViewById(R.id.toolbar_android);
        getOnBackPressedDispatcher().addCallback(this,callback);
        textview_title = (TextView) mToolbar.findViewById(R.id.textview_title);
        textview_title.setText("அவசர அறிவிப்புகள்");
        listView = findViewById(R.id.listView);
        backarrow = (ImageView) findViewById(R.id.backarrow);
        thagaval_ellai = (TextView) findViewById(R.id.thagaval_ellai);
        no_data = (TextView) findViewById(R.id.no_data);
        ads_lay = (LinearLayout) findViewById(R.id.ads_lay);

        txtNoNotification = findViewById(R.id.txtNoNotification);
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        listView.setVisibility(View.GONE);
        thagaval_ellai.setVisibility(View.VISIBLE);

        swipeContainer.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_dark, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Non-cancellable dialog covers the first load and is dismissed in load's UI step whether
        // or not rows arrived.
        View dialogView = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(Avasara_Arivipugal_Activity.this);
        builder.setView(dialogView);
        builder.setCancelable(false);
        pDialog = builder.create();
        pDialog.show();
        load();
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting all three counters restarts the request from lastid 0 and keeps the
                // scroll check idle until the new first page has been counted.
                preLast_id = 0;
                preLast = 0;
                Last = 0;
                load();
            }
        });
        // Assigned after load() starts, but the scroll listener that uses it is installed only in
        // load's UI step, which runs after onCreate returns, so the field is set by then.
        load = new ProgressBar(Avasara_Arivipugal_Activity.this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {

            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

    }

    public void load() {
        final ArrayList<Movie> fetched = new ArrayList<>();
        // Tied to the looper of the calling thread, the UI thread for both onCreate and onRefresh;
        // the worker's empty message brings the result back through it.
        final Handler postActivity = new Handler(Looper.myLooper()) {
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("onPostExecute");
                        // Clearing then copying fetched drops the previous rows, so a refresh with
                        // a failed or empty reply leaves the list empty and shows the empty-state
                        // text.
                        arrayList.clear();
                        arrayList.addAll(fetched);
                        adapter = new CustomListAdapter();
                        listView.setAdapter(adapter);
                        if (arrayList.isEmpty()) {
                            thagaval_ellai.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                        } else {
                            thagaval_ellai.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                        }
                        swipeContainer.setRefreshing(false);
                        pDialog.dismiss();
                        // Setting the listener on each load replaces the previous one rather than
                        // adding another.
                        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {

                            }

                            @Override
                            public void onScroll(AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                                                 final int totalItemCount) {

                                // load the next page once the last row is fully visible
                                if (preLast != 0) {
                                    // Example: the first page returns 10 rows, so preLast is 10
                                    // and Last is 0; reaching the bottom sets Last to 10 and
                                    // starts load_more. If that brings 10 more, preLast becomes 20
                                    // and the next bottom reach triggers again. If it brings none,
                                    // preLast stays equal to Last and no further page is requested
                                    // until a refresh.
                                    if (preLast > Last) {
                                        int lastVisiblePosition = listView.getLastVisiblePosition();
                                        if (lastVisiblePosition == listView.getAdapter().getCount() - 1 &&
                                                listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight()) {
                                            Last = preLast;

                                            // Added before the request so the spinner shows while
                                            // it runs; load_more's UI step removes it.
                                            listView.addFooterView(load);
                                            load_more();
                                        }
                                    }
                                }
                            }
                        });
                    }
                };
                runOnUiThread(myRunnable);
            }
        };
        Thread feedback_update_thread = new Thread() {
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");

                    // Rows are collected into a separate list on the worker thread. The shown
                    // list and the adapter are replaced only in the UI callback.
                    HttpHandler1 sh = new HttpHandler1();
                    String
                            url =
                            "https://madu-app.example/vivasayam/cow_post/emergency_posts.php";
                    JSONObject param = new JSONObject();

                    try {
                        // Built from preLast_id, which is 0 on the first load and after a refresh.
                        param.put("lastid", "" + preLast_id);
                        param.put("action", "get_emergency_posts");


                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("postparam == :" + url);
                        System.out.println("postparamdata == :" + param);
                    }
                    String jsonStr = sh.makeServiceCall(url, param);
                    System.out.println("response : " + jsonStr);
                    try {
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        System.out.println("Update===" + jsonStr);
                        // Only the first object's NoData field is checked; any other value means
                        // no rows are read. An empty array makes getJSONObject(0) throw, which the
                        // catch below absorbs, also leaving no rows.
                        if (jsonArray.getJSONObject(0).getString("NoData").equals("YesData")) {

                            // preLast grows by the whole array length before the rows are parsed,
                            // so a row that fails to parse part way through still counts.
                            preLast = preLast + jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject c = jsonArray.getJSONObject(i);
                                Movie item = new Movie();
                                String titleString = "";
                                try {
                                    // If UTF-8 is reported unsupported, the title stays empty
                                    // instead of failing the row.
                                    titleString = URLDecoder.decode(c.getString("title"), "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                item.setTitle(titleString);
                                item.setThumbnailUrl(c.getString("imgeurl"));
                                item.setId(c.getInt("id"));
                                item.setDiscription(c.getString("detaisl"));
                                // Overwritten for each row, so after the loop it holds the id of
                                // the array's last row, which the next page request starts from.
                                preLast_id = c.getInt("id");

                                fetched.add(item);
                            }

                        }
                    } catch (JSONException e) {


                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                }
                // Sent after both try blocks, so the UI step runs even when the request or parsing
                // throws, and the dialog and refresh spinner are still cleared.
                postActivity.sendEmptyMessage(0);
            }
        };
        feedback_update_thread.start();
    }

    /**
     * Fetches the next page using the preLast_id left by the previous reply and appends its rows,
     * keeping the existing rows and adapter, unlike load.
     */
    public void load_more() {
        final ArrayList<Movie> fetched = new ArrayList<>();
        final Handler postActivity = new Handler(Looper.myLooper()) {
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("onPostExecute");
                        // Appends rather than replaces; an empty reply adds nothing and leaves
                        // preLast equal to Last.
                        arrayList.addAll(fetched);
                        try {
                            // Footer removal and the notify share one try block, so an exception
                            // from either is printed instead of propagating on the UI thread.
                            listView.removeFooterView(load);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            System.out.println("postExecute : " + e);
                        }
                    }
                };
                runOnUiThread(myRunnable);
            }
        };
        Thread feedback_update_thread = new Thread() {
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpHandler1 sh = new HttpHandler1();
                    String
                            url =
                            "https://madu-app.example/vivasayam/cow_post/emergency_posts.php";
                    JSONObject param = new JSONObject();

                    try {
                        param.put("lastid", "" + preLast_id);
                        param.put("action", "get_emergency_posts");


                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("postparam == :" + url);
                        System.out.println("postparamdata == :" + param);
                    }
                    String jsonStr = sh.makeServiceCall(url, param);
                    System.out.println("response : " + jsonStr);
                    try {
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        System.out.println("Update===" + jsonStr);
                        if (jsonArray.getJSONObject(0).getString("NoData").equals("YesData")) {

                            preLast = preLast + jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject c = jsonArray.getJSONObject(i);
                                Movie item = new Movie();
                                String titleString = "";
                                try {
                                    titleString = URLDecoder.decode(c.getString("title"), "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                item.setTitle(titleString);
                                item.setThumbnailUrl(c.getString("imgeurl"));
                                item.setId(c.getInt("id"));
                                item.setDiscription(c.getString("detaisl"));

                                preLast_id = c.getInt("id");

                                fetched.add(item);
                            }

                        }
                    } catch (JSONException e) {


                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                }
                postActivity.sendEmptyMessage(0);
            }
        };
        feedback_update_thread.start();
    }

    /**
     * Reads straight from the activity's arrayList, so getCount follows its current size after
     * each clear or append.
     */
    public class CustomListAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public CustomListAdapter() {

        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int location) {
            return arrayList.get(location);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position, not the post id; the post id is stored as the header's
            // tag instead.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call; the passed convertView is overwritten, not
            // reused.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.tadam_list_details, null);

            ImageView imageview = (ImageView) convertView.findViewById(R.id.imageview);
            TextView header = (TextView) convertView.findViewById(R.id.header);
            TextView sub_header = (TextView) convertView.findViewById(R.id.sub_header);
            final RelativeLayout rel_lay = (RelativeLayout) convertView.findViewById(R.id.rel_lay);

            final Movie m = arrayList.get(position);

            // Memory cache is skipped and disk caching is off, so each bind loads the thumbnail
            // from its URL again; the app icon shows while loading and on error.
            Glide.with(Avasara_Arivipugal_Activity.this)
                    .load(m.getThumbnailUrl())
                    .placeholder(R.drawable.madu_icon) // need placeholder to avoid empty image
                    .error(R.drawable.madu_icon)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageview);


            header.setText(m.getTitle());
            header.setTag("" + m.getId());
            // The description is rendered from HTML, and leading spaces are added as indentation.
            sub_header.setText("     " + Html.fromHtml(m.getDiscription()));

            // Opens Agri_News_Extents_new with the post's description, title, image URL and id,
            // color_name turned into a string, and type set to tadam.
            rel_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Avasara_Arivipugal_Activity.this, Agri_News_Extents_new.class);
                    intent.putExtra("description", m.getDiscription());
                    intent.putExtra("title", m.getTitle());
                    intent.putExtra("imgurl", m.getThumbnailUrl());
                    intent.putExtra("color", "" + color_name);
                    intent.putExtra("id", m.getId());
                    intent.putExtra("type", "tadam");
                    startActivity(intent);
                }
            });
            return convertView;
        }

    }

    /**
     * Only calls through to the superclass; loading happens once in onCreate and again on each
     * refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}
