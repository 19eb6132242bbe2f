/*
 * Shows a paged list of emergency notices fetched from a web endpoint, with pull-to-refresh and
 * load-more on scroll. load() fetches a page on a worker thread, then on the UI thread replaces
 * arrayList, installs a fresh CustomListAdapter and attaches the paging scroll listener.
 * load_more() fetches the next page the same way and appends it to that same arrayList. Both send
 * the id of the last row received (preLast_id) as the lastid cursor, and both update the preLast
 * and Last counters that decide when another page may be requested. Tapping a row opens
 * Agri_News_Extents_new with that row's fields.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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

public class Avasara_Arivipugal_Activity_dub extends AppCompatActivity {
    ListView listView;
    private CustomListAdapter adapter;
    /**
     * Backing list shared by both fetch paths and read directly by CustomListAdapter; it is only
     * changed inside the runnables posted to the UI thread.
     */
    ArrayList<Movie> arrayList = new ArrayList<>();
    TextView textview_title;
    /**
     * preLast is the running count of rows received since the last reset, Last is the value
     * preLast had when load_more was last triggered, and preLast_id is the id of the last row
     * parsed. Example: a first page of 10 rows gives preLast 10 and Last 0, so reaching the bottom
     * sets Last to 10 and calls load_more. If that returns 10 more rows, preLast becomes 20 and
     * another trigger is possible; if it returns no data, preLast stays 10 and paging stops.
     */
    int preLast, Last,preLast_id;
    /**
     * Set by the worker threads: "yes" when the last response carried rows, "no" when it did not
     * or, in load, failed to parse. The UI hides the no-record view on "yes" and allows paging
     * only then; the initial empty string matches neither branch.
     */
    String nodata = "";
    /**
     * Footer shown while a next page loads; onScroll adds it and load_more's result runnable
     * removes it.
     */
    ProgressBar load;
    AlertDialog pDialog;
    /**
     * Taken from the launching intent's "color" extra and may be null, in which case the row image
     * keeps its layout background.
     */
    String color_name;
    SwipeRefreshLayout swipeContainer;
    ImageView backarrow;
    LinearLayout ads_lay;
    TextView nodatafound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tadampathithavargal_list);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));

        color_name = getIntent().getStringExtra("color");
        Toolbar toolbar = findViewById(R.id.toolbar_android);

        getOnBackPressedDispatcher().addCallback(this, callback);

        textview_title = toolbar.findViewById(R.id.textview_title);
        nodatafound=findViewById(R.id.no_record);
        textview_title.setText("அவசர அறிவிப்புகள்");
        listView = findViewById(R.id.listView);
        backarrow = findViewById(R.id.backarrow);
        ads_lay = findViewById(R.id.ads_lay);

        swipeContainer = findViewById(R.id.swipe_refresh_layout);

        swipeContainer.setColorSchemeResources(android.R.color.holo_green_light, android.R.color.holo_blue_dark, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The blocking, non-cancelable progress dialog is shown before the first fetch and
        // dismissed only in load()'s result runnable, which runs whether or not the fetch
        // succeeded.
        final View progressView = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Avasara_Arivipugal_Activity_dub.this);
        builder.setView(progressView);
        builder.setCancelable(false);
        pDialog = builder.create();
        pDialog.show();
        load();

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the cursor and both counters, so the request starts again from
                // lastid 0 and the paging check starts over; load() then replaces the rows instead
                // of appending them.
                preLast_id=0;
                preLast = 0;
                Last = 0;
                load();
            }
        });

        // Created after load() starts, but it is only used by the scroll listener, which is
        // installed from a handler message that the main thread cannot process until onCreate has
        // returned.
        load = new ProgressBar(this);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through the dispatcher makes the toolbar arrow and the system back button
                // share the same callback.
                getOnBackPressedDispatcher().onBackPressed();

            }
        });
    }

    /**
     * Back handling simply finishes the activity, with no confirmation step.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    /**
     * Fetches a page on a background thread and posts the rows to a handler whose runnable swaps
     * them into arrayList, builds a new adapter, stops the refresh spinner, dismisses pDialog and
     * sets the no-record view from nodata.
     */
    public void load() {

        // The handler binds to the calling thread's looper; load is called from onCreate and the
        // refresh listener, both on the main thread, so handleMessage and the runOnUiThread call
        // below both run there.
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                final ArrayList<Movie> rows = (ArrayList<Movie>) msg.obj;

                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {

                        System.out.println("onPostExecute");
                        // Clearing first makes a refresh replace the old rows; if the fetch
                        // failed, rows is empty and the list ends up empty.
                        arrayList.clear();
                        arrayList.addAll(rows);
                        adapter = new CustomListAdapter();
                        listView.setAdapter(adapter);

                        swipeContainer.setRefreshing(false);
                        pDialog.dismiss();

                        if (nodata.equals("yes")) {
                            nodatafound.setVisibility(View.GONE);

                        } else if (nodata.equals("no")) {
                            nodatafound.setVisibility(View.VISIBLE);
                        }


                        // Each load sets a new listener, which replaces the previous one, so only
                        // one paging listener is active.
                        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                            @Override
                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                                // Load the next page once the last row is fully visible
                                if (Avasara_Arivipugal_Activity_dub.this.nodata.equals("yes")) {
                                    // preLast != 0 requires at least one row received, and preLast
                                    // > Last requires new rows since the previous trigger, so each
                                    // page can trigger load_more at most once.
                                    if (preLast != 0) {
                                        if (preLast > Last) {
                                            // True only when the last adapter position is visible
                                            // and the bottom child ends within the list's height,
                                            // meaning the list is scrolled fully to its end.
                                            if (listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1 && listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight()) {
                                                // Setting Last before calling load_more blocks
                                                // repeated triggers from the many onScroll calls
                                                // that follow, until new rows raise preLast again.
                                                Last = preLast;
                                                listView.addFooterView(load);
                                                load_more();
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                            }
                        });

                    }
                };

                runOnUiThread(runnable);

            }
        };

        final Thread loader = new Thread() {
            @Override
            public void run() {
                final ArrayList<Movie> rows = new ArrayList<>();
                try {
                    System.out.println("feedback_update_thread starts");
                    // Rows are collected here and swapped into the list on the UI thread, so a
                    // refreshed first page replaces the old rows.

                    HttpHandler1 sh = new HttpHandler1();
                    JSONObject postparam = new JSONObject();

                    try {
                        // Sent as a string: 0 on the first load or after a reset, otherwise the id
                        // of the last row received.
                        postparam.put("lastid", ""+preLast_id);
                        postparam.put("action", "get_emergency_posts");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("postparam == :https://api.example/vivasayam/cow_post/emergency_posts.php");
                        System.out.println("postparamdata == :" + postparam);
                    }
                    String response = sh.makeServiceCall("https://api.example/vivasayam/cow_post/emergency_posts.php", postparam);


                    System.out.println("response : " + response);



                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        System.out.println("Update===null");
                        // The first element's NoData field decides the case: "YesData" means every
                        // element is parsed as a row, and anything else is treated as no data. An
                        // empty array makes getJSONObject(0) throw, which the catch below turns
                        // into nodata "no".
                        if (jsonArray.getJSONObject(0).getString("NoData").equals("YesData")) {

                            nodata = "yes";


                            // preLast is increased by the whole array length before any row is
                            // parsed.
                            preLast += jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Movie movie = new Movie();

                                String titleString="";
                                try {
                                    // Titles arrive URL-encoded; decoding turns "+" into a space
                                    // and %XX sequences into UTF-8 characters, and on failure the
                                    // title stays empty.
                                    titleString= URLDecoder.decode(jsonObject.getString("title"), "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                                movie.setTitle(titleString);
                                movie.setThumbnailUrl(jsonObject.getString("imgeurl"));
                                movie.setId(jsonObject.getInt("id"));
                                movie.setDiscription(jsonObject.getString("detaisl"));
                                // Overwritten on each row, so after the loop it holds the id of
                                // the last element in the array, and that id becomes the next
                                // lastid.
                                preLast_id=jsonObject.getInt("id");
                                rows.add(movie);
                            }
                        } else {
                            nodata = "no";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        nodata = "no";
                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    // Any other exception, such as one thrown inside makeServiceCall, is only
                    // printed, and rows may be empty or partly filled.
                    System.out.println("exception e : " + e);
                }

                // The message is sent in every case, so the UI always gets a result and the dialog
                // and refresh spinner are cleared.
                handler.sendMessage(handler.obtainMessage(0, rows));
            }
        };
        loader.start();
    }


    /**
     * Fetches the page after preLast_id and appends it; unlike load, it keeps the existing
     * adapter, removes the footer and notifies the adapter, so the scroll position is kept.
     */
    public void load_more() {
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                final ArrayList<Movie> rows = (ArrayList<Movie>) msg.obj;

                Runnable runnable = new Runnable() {

                    @Override
                    public void run() {

                        System.out.println("onPostExecute");
                        try {
                            // Appending before notifyDataSetChanged lets the adapter, which reads
                            // arrayList directly, see the new rows; failures here are only
                            // printed.
                            arrayList.addAll(rows);
                            listView.removeFooterView(load);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            System.out.println("postExecute : " + e);
                        }
                    }
                };

                runOnUiThread(runnable);

            }
        };

        final Thread loader = new Thread() {
            @Override
            public void run() {
                final ArrayList<Movie> rows = new ArrayList<>();
                try {
                    System.out.println("feedback_update_thread starts");


                    HttpHandler1 sh = new HttpHandler1();
                    JSONObject postparam = new JSONObject();

                    try {
                        postparam.put("lastid", ""+preLast_id);
                        postparam.put("action", "get_emergency_posts");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("postparam == :https://api.example/vivasayam/cow_post/emergency_posts.php");
                        System.out.println("postparamdata == :" + postparam);
                    }
                    String response = sh.makeServiceCall("https://api.example/vivasayam/cow_post/emergency_posts.php", postparam);

                    System.out.println("response : " + response);


                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        System.out.println("Update===null");
                        if (jsonArray.getJSONObject(0).getString("NoData").equals("YesData")) {

                            nodata = "yes";


                            preLast += jsonArray.length();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Movie movie = new Movie();

                                String titleString="";
                                try {
                                    titleString= URLDecoder.decode(jsonObject.getString("title"), "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                                movie.setTitle(titleString);
                                movie.setThumbnailUrl(jsonObject.getString("imgeurl"));
                                movie.setId(jsonObject.getInt("id"));
                                movie.setDiscription(jsonObject.getString("detaisl"));
                                preLast_id=jsonObject.getInt("id");
                                rows.add(movie);
                            }
                        } else {
                            nodata = "no";
                        }
                    } catch (JSONException e) {
                    }
                    // A JSON parse failure on this path is ignored, so nodata keeps whatever value
                    // it had before.
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    System.out.println("exception e : " + e);
                }

                handler.sendMessage(handler.obtainMessage(0, rows));
            }
        };
        loader.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the activity's arrayList directly; getItemId returns the list position, not the row's
     * server id.
     */
    public class CustomListAdapter extends BaseAdapter {

        private LayoutInflater inflater;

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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call and convertView is not reused, so no state
            // from an earlier row carries over.
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.tadam_list_details, null);

            ImageView imageview = (ImageView) convertView.findViewById(R.id.imageview);
            TextView header = (TextView) convertView.findViewById(R.id.header);
            TextView sub_header = (TextView) convertView.findViewById(R.id.sub_header);
            RelativeLayout rel_lay = convertView.findViewById(R.id.rel_lay);

            // Color.parseColor throws IllegalArgumentException for strings it cannot read, so a
            // non-null extra must be a form such as "#RRGGBB" or a named color.
            if (color_name != null) {
                imageview.setBackgroundColor(Color.parseColor(color_name));
            }
            // Getting movie data for the row
            final Movie movie = arrayList.get(position);

            // thumbnail image
            Glide.with(Avasara_Arivipugal_Activity_dub.this)
                    .load(movie.getThumbnailUrl())
                    .placeholder(R.drawable.madu_icon)
                    .error(R.drawable.madu_icon)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageview);

            header.setText(movie.getTitle());
            // The tag holds the row's server id as text.
            header.setTag("" + movie.getId());
            // Concatenating the Spanned from Html.fromHtml with a String keeps only its text, so
            // tags are stripped and the row shows plain text after five leading spaces.
            sub_header.setText("     " + Html.fromHtml(movie.getDiscription()));

            rel_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The raw description, still in HTML, is passed along with the title, image
                    // URL and id; "color" becomes the text "null" when no color was given, because
                    // it is concatenated to an empty string.
                    Intent go = new Intent(Avasara_Arivipugal_Activity_dub.this, Agri_News_Extents_new.class);
                    go.putExtra("description", movie.getDiscription());
                    go.putExtra("title", movie.getTitle());
                    go.putExtra("imgurl", movie.getThumbnailUrl());
                    go.putExtra("color", "" + color_name);
                    go.putExtra("id", movie.getId());
                    go.putExtra("type", "tadam");
                    startActivity(go);

                }
            });

            return convertView;
        }

    }


}
