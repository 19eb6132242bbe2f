/*
 * Shows a pageable list of posts fetched from a remote endpoint, with native ad rows mixed in, and
 * opens a detail screen for a tapped post. load fetches the first page on a background thread,
 * then a Handler hands the result to the UI thread, which swaps movieList, builds a fresh adapter
 * and installs a scroll listener that calls load_more when the last row becomes visible. Both
 * fetchers share preLast, Last and preLast_id to page by the last post uid, and ad_posi and
 * ad_posi_first to decide where "advertisement" placeholder rows go. A native ad is requested once
 * the ad SDK finishes initializing and is kept in NativeClass static fields, and each parsed post
 * is also reported to app indexing.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class old_noti extends AppCompatActivity {

    /**
     * Backing list for the adapter: background threads fill a separate pageList, and only the UI
     * steps of load and load_more write it into movieList.
     */
    private List<Movie> movieList = new ArrayList<Movie>();
    private ListView listView;
    private CustomListAdapter adapter;
    private GoogleApiClient mClient;
    private static final Uri BASE_URL = Uri.parse("http://app-index.example/content/");
    ProgressDialog pDialog;
    /**
     * preLast counts posts received since the last refresh; Last holds the preLast value at which
     * load_more was last started, so paging fires once per new batch; preLast_id is the uid of the
     * last parsed post and is sent as the uid request field.
     */
    int preLast, Last, preLast_id;
    SwipeRefreshLayout swipeContainer;
    ImageView iv;
    ProgressBar load;
    /**
     * Index where load_more places its next ad row; ad_posi_first becomes 1 once load has placed
     * the first ad.
     */
    int ad_posi = 0;
    int ad_posi_first = 0;
    SharedPreference sharedPreference;
    String color_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oldnoti);
        getIntent().getExtras();
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        // callback is an instance field, so it is already built when onCreate runs and can be
        // registered here.
        getOnBackPressedDispatcher().addCallback(this, callback);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        /*Pull down to refresh*/
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        sharedPreference = new SharedPreference();
        listView = (ListView) findViewById(R.id.list);
        final TextView tit = (TextView) findViewById(R.id.tit);
        ImageView backButton = (ImageView) findViewById(R.id.iv);

        mClient = new GoogleApiClient.Builder(getApplicationContext()).addApi(AppIndex.API).build();
        swipeContainer.setColorSchemeResources(android.R.color.holo_green_light,
                android.R.color.holo_blue_dark,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);


        pDialog = new ProgressDialog(this);
        pDialog.setMessage("தகவல்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");

        // The dialog cannot be dismissed by the user and stays up until load's UI step dismisses
        // it.
        pDialog.setCancelable(false);
        pDialog.show();
        load();

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Resetting these makes the next load request from uid 0 and place its first ad at
                // index 2 again, as on first open.
                preLast = 0;
                Last = 0;
                preLast_id = 0;
                ad_posi = 0;
                ad_posi_first = 0;
                load();

            }
        });

        load = new ProgressBar(this);
        // position indexes movieList directly, so it must match the adapter's row order; ad
        // placeholder rows are recognized by the thumbnail string "advertisement" and ignored.
        listView.setOnItemClickListener((parent, view, position, rowId) -> {

            Movie movie = movieList.get(position);

            TextView title_view = (TextView) view.findViewById(R.id.title);

            if (Utils.isNetworkAvailable(old_noti.this)) {

                if (!movie.getThumbnailUrl().equals("advertisement")) {

                    Intent startNewActivityOpen = new Intent(old_noti.this, notiview_Activity.class);
                    // The id passed on is read from the tag on the row's title view, not from
                    // movie.getId().
                    startNewActivityOpen.putExtra("idd", title_view.getTag().toString());
                    startNewActivityOpen.putExtra("title", "" + title_view.getText().toString());
                    startNewActivityOpen.putExtra("image_url", movie.getThumbnailUrl());
                    startActivity(startNewActivityOpen);
                }

            } else {
                Utils.toast_center(old_noti.this, "இணையதள சேவையை சரிபார்க்கவும் ");
            }

        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow always opens Jothidam_Activity, unlike the system back
                // callback below.
                Intent z = new Intent(old_noti.this, Jothidam_Activity.class);
                startActivity(z);
                finish();

            }
        });

        // The ad SDKs are initialized only when a network is available at creation, and the native
        // ad is requested only from the init callback.
        if (Utils.isNetworkAvailable(this)) {
            try {
                AudienceNetworkAds.initialize(this);
                AppLovinSdk.getInstance(this).setMediationProvider("max");
                AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
                    @Override
                    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                        loadNativeFullAd(old_noti.this);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // A stored Main_Daily_Click value of 0 just closes this screen; any other value opens
            // Main_Activitys first.
            if (sharedPreference.getInt(old_noti.this, "Main_Daily_Click") == 0) {
                finish();
            } else {
                Intent ii = new Intent(old_noti.this, Main_Activitys.class);
                startActivity(ii);
                finish();
            }

        }
    };

    /**
     * Requests one native ad for the Native_Banner unit; failures and clicks are only logged.
     */
    private void loadNativeFullAd(Activity activity) {
        MaxNativeAdLoader nativeFullAdLoader = new MaxNativeAdLoader(activity.getResources().getString(R.string.Native_Banner), activity);
        nativeFullAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, MaxAd ad) {
                System.out.println("---NativeAd onNativeAdLoaded :");
                // Destroying the previous ad before overwriting the static fields keeps at most
                // one loaded ad held by NativeClass.
                if (NativeClass.nativeAd != null) {
                    nativeFullAdLoader.destroy(NativeClass.nativeAd);
                }
                NativeClass.nativeAd = ad;
                NativeClass.nativeAdView = nativeAdView;
                // adapter stays null until load's first UI step runs, so an ad that arrives
                // earlier is only stored.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Native ad load failed
                Log.e("NativeAd", "Failed to load native ad. AdUnitId: " + adUnitId + ", Error: " + error.getCode() + ", Message: " + error.getMessage());

                System.out.println("---NativeAd onNativeAdLoadFailed : adUnitId : " + adUnitId);
                System.out.println("---NativeAd onNativeAdLoadFailed : " + error.getCode());
                System.out.println("---NativeAd onNativeAdLoadFailed : " + error.getMessage());


            }


            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
                System.out.println("---NativeAd onNativeAdClicked :");
            }
        });

        try {
            nativeFullAdLoader.loadAd(createNativeAdView());
        } catch (Exception e) {
            Log.e("NativeAd", "Error loading native ad: " + e.getMessage());
            e.printStackTrace();
        }


    }

    private MaxNativeAdView createNativeAdView() {
        // Maps each ad asset (title, body, advertiser, icon, media, options, call to action) to a
        // view id in native_banner_custom_ad_view; the view built from it is handed to loadAd.
        final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.native_banner_custom_ad_view).setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view).setAdvertiserTextViewId(R.id.advertiser_textView).setIconImageViewId(R.id.icon_image_view).setMediaContentViewGroupId(R.id.media_view_container).setOptionsContentViewGroupId(R.id.ad_options_view).setCallToActionButtonId(R.id.cta_button).build();

        return new MaxNativeAdView(binder, this);
    }

    /**
     * Fetches the first page. pageList is local to each call, so a refresh replaces the list
     * wholly instead of appending. Both callers run on the UI thread, so the handler uses that
     * looper, and it still posts through runOnUiThread before touching views.
     */
    public void load() {

        final List<Movie> pageList = new ArrayList<Movie>();

        Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable uiRunnable = new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("onPostExecute");

                        // A new adapter is created on every load, paired with the refilled
                        // movieList.
                        movieList.clear();
                        movieList.addAll(pageList);
                        adapter = new CustomListAdapter(old_noti.this, movieList);
                        listView.setAdapter(adapter);
                        swipeContainer.setRefreshing(false);

                        // The listener is set again after every load, replacing the previous one.
                        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                            public void onScrollStateChanged(AbsListView view, int scrollState) {
                            }

                            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                                // Paging needs at least one post received, a batch newer than the
                                // one last paged from, and no refresh running. Example: a first
                                // page of 20 gives preLast 20 and Last 0; reaching the bottom sets
                                // Last to 20 and calls load_more; if that returns 15, preLast
                                // becomes 35 and the next bottom reach pages again, but an empty
                                // reply leaves preLast at 20 and paging stops.
                                if (preLast != 0 && (preLast > Last) && !swipeContainer.isRefreshing()) {

                                    int lastVisibleItem = firstVisibleItem + visibleItemCount;

                                    // The end is reached when first visible index plus visible
                                    // count equals the row count, e.g. 12 + 8 == 20.
                                    if (lastVisibleItem == totalItemCount) {

                                        Last = preLast;
                                        // The footer spinner is shown while load_more runs; its UI
                                        // step removes it again.
                                        listView.addFooterView(load);
                                        // Pull-to-refresh is off until load_more's UI step turns
                                        // it back on, so the swipe gesture cannot start a refresh
                                        // while a page is in flight.
                                        swipeContainer.setEnabled(false);
                                        load_more();
                                    }
                                }
                            }
                        });

                        pDialog.dismiss();

                    }
                };
                old_noti.this.runOnUiThread(uiRunnable);
            }

        };

        new Thread() {
            @Override
            public void run() {

                try {
                    String response = "";

                    System.out.println("feedback_update_thread starts");

                    HttpHandler1 sh = new HttpHandler1();

                    JSONObject json_post = new JSONObject();

                    try {
                        // Sends the uid of the last parsed post, 0 on first open or after a
                        // refresh; load_more sends the same field after each page.
                        json_post.put("uid", "" + preLast_id);
                        System.out.println("answer==" + preLast_id);
                        json_post.put("app", "mv");
                    } catch (JSONException e1) {
                        e1.printStackTrace();

                        System.out.println("postparam == :https://posts.example/oldpost/getpost.php");
                        System.out.println("postparamdata == :" + json_post);
                    }

                    // The blocking network call runs on this worker thread because Android forbids
                    // network I/O on the main thread.
                    response = sh.makeServiceCall("https://posts.example/oldpost/getpost.php", json_post);

                    System.out.println("response : " + response);

                    try {
                        // Getting JSON Array node
                        JSONArray posts = new JSONArray(response);
                        System.out.println("Update===" + response);

                        // preLast grows by the whole batch size before parsing, so it counts every
                        // item in the reply even if a later item fails to parse.
                        preLast = preLast + posts.length();

                        // looping through all posts
                        for (int i = 0; i < posts.length(); i++) {
                            JSONObject c = posts.getJSONObject(i);

                            Movie movie = new Movie();

                            String title = "";
                            try {
                                title = URLDecoder.decode(c.getString("title"), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            movie.setTitle(title);
                            movie.setThumbnailUrl(c.getString("imgurl"));
                            movie.setId(c.getInt("uid"));
                            // After the loop preLast_id holds the uid of the last array item,
                            // which the next request sends.
                            preLast_id = c.getInt("uid");

                            // adding movie to the list
                            pageList.add(movie);
                            // Every post is indexed with its title as both name and description,
                            // under the same fixed path.
                            appIndexingTask(title + "", title + "", BASE_URL.buildUpon()
                                    .appendPath("0-" + "main").build());
                        }
                    } catch (JSONException | RuntimeException e) {
                        System.out.println("notiexceptionlidt : " + e.getMessage());
                        runOnUiThread(() -> Utils.toast_center(old_noti.this, "இணையதள சேவையை சரிபார்க்கவும் "));
                    }


                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                    System.out.println("notiexception : " + e.getMessage());
                }

                // Ad rows are inserted only when a network is available at this point.
                if (Utils.isNetworkAvailable(old_noti.this)) {

                    System.out.println("===movieList " + movieList.size());
                    for (int movie_i = 0; movie_i < pageList.size(); movie_i++) {
                        // Only the first load places an ad, at index 2, and then moves ad_posi to
                        // 10. Paging skips this, since ad_posi_first stays 1 until a refresh.
                        if (ad_posi_first == 0) {
                            // With fewer than three posts index 2 is never reached, so no ad is
                            // placed and ad_posi_first stays 0; load_more then adds no ads either
                            // until a later load places one.
                            if (movie_i == 2) {
                                ad_posi = ad_posi + 10;
                                ad_posi_first = 1;
                                Movie movie_ad = new Movie();
                                movie_ad.setThumbnailUrl("advertisement");
                                pageList.add(movie_i, movie_ad);
                            }
                        }
                    }
                    System.out.println("===movieList count " + ad_posi);
                }

                // The message is sent after a failed fetch too, so the dialog is dismissed and the
                // refresh spinner stopped.
                handler.sendEmptyMessage(0);
            }
        }.start();


    }

    /**
     * Fetches the next page and appends it. pageList starts as a copy of movieList taken on the UI
     * thread, ad rows included, so new posts go after all existing rows.
     */
    public void load_more() {

        final List<Movie> pageList = new ArrayList<Movie>(movieList);

        Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable uiRunnable = new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("onPostExecute");


                        // Refills movieList and notifies the adapter made by load instead of
                        // creating a new one.
                        movieList.clear();
                        movieList.addAll(pageList);
                        // Re-enabling the swipe and removing the footer undo what the scroll
                        // listener set before calling load_more.
                        swipeContainer.setEnabled(true);
                        try {
                            listView.removeFooterView(load);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            System.out.println("postExecute : " + e);
                        }
                    }
                };
                old_noti.this.runOnUiThread(uiRunnable);
            }

        };

        new Thread() {
            @Override
            public void run() {

                try {

                    String response = "";

                    System.out.println("feedback_update_thread starts");

                    HttpHandler1 sh = new HttpHandler1();

                    JSONObject json_post = new JSONObject();

                    try {
                        json_post.put("uid", "" + preLast_id);
                        json_post.put("app", "mv");
                    } catch (JSONException e1) {
                        e1.printStackTrace();

                        System.out.println("postparam == :https://posts.example/oldpost/getpost.php");
                        System.out.println("postparamdata == :" + json_post);
                    }

                    response = sh.makeServiceCall("https://posts.example/oldpost/getpost.php", json_post);

                    System.out.println("response : " + response);

                    try {
                        // Getting JSON Array node
                        JSONArray posts = new JSONArray(response);
                        System.out.println("Update===" + response);

                        preLast = preLast + posts.length();

                        // looping through all posts
                        for (int i = 0; i < posts.length(); i++) {
                            JSONObject c = posts.getJSONObject(i);

                            Movie movie = new Movie();
                            String title = "";
                            try {
                                title = URLDecoder.decode(c.getString("title"), "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            movie.setTitle(title);
                            movie.setThumbnailUrl(c.getString("imgurl"));
                            movie.setId(c.getInt("uid"));
                            preLast_id = c.getInt("uid");

                            // adding movie to the list
                            pageList.add(movie);
                            appIndexingTask(title + "", title + "", BASE_URL.buildUpon()
                                    .appendPath("0-" + "main").build());
                        }
                    } catch (JSONException e) {
                        System.out.println("notiexceptionlidt : " + e.getMessage());
                    }

                    System.out.println("feedback_update_thread ends");
                    if (Utils.isNetworkAvailable(old_noti.this)) {

                        System.out.println("===movieList " + movieList.size());
                        // Ads go in at each index equal to ad_posi across the whole combined list,
                        // with ad_posi advancing by 9 per ad. Example: after a first page of 20
                        // (21 rows, ad_posi 10) plus 15 new posts the list has 36 rows; ads go in
                        // at 10, 19, 28 and 37, ending with 40 rows and ad_posi 46. Index 10 lies
                        // among rows already shown, so those after it shift down.
                        for (int movie_i = 0; movie_i < pageList.size(); movie_i++) {
                            if (ad_posi_first == 1) {
                                if (movie_i == ad_posi) {
                                    ad_posi = ad_posi + 9;
                                    Movie movie_ad = new Movie();
                                    movie_ad.setThumbnailUrl("advertisement");
                                    pageList.add(movie_i, movie_ad);
                                }
                            }

                        }
                        System.out.println("===movieList count " + ad_posi);
                    }
                } catch (Exception e) {
                }

                // Sent even when the fetch failed, so the footer is always removed and the swipe
                // re-enabled.
                handler.sendEmptyMessage(0);

            }
        }.start();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects the indexing client built in onCreate.
        mClient.disconnect();
    }


    /**
     * Connects the shared client inside an AsyncTask if needed, blocking that task, then starts
     * and at once ends a view action for the given title and URL; any failure, including a failed
     * connect, is swallowed.
     */
    private void appIndexingTask(final String mTitle1, final String mDescription1, final Uri mUrl1) {

        new AsyncTask<Object, Object, Void>() {

            @Override
            protected Void doInBackground(Object... params) {
                try {

                    if (!mClient.isConnected()) {
                        mClient.blockingConnect();

                    }

                    if (mClient != null && mClient.isConnected()) {

                        HashMap<Uri, Action> hashMap = new HashMap<Uri, Action>();
                        Action action = null;
                        action = getAction(mTitle1, mDescription1, mUrl1);
                        AppIndex.AppIndexApi.start(mClient, action);
                        hashMap.put(mUrl1,action);

                        // The map holds only the one action just started, so this loop ends
                        // exactly that action.
                        for ( Action a : hashMap.values())
                        {
                            AppIndex.AppIndexApi.end(mClient, a);
                        }


                    }

                } catch (Exception e) {

                }
                return null;
            }
        }.execute();
    }

    /**
     * creating new action
     */
    public Action getAction(String mTitle, String mDescription, Uri mUrl) {
        // Wraps a Thing carrying the given name, description and URL in a view action marked
        // completed.
        Thing object = new Thing.Builder().setName(mTitle).setDescription(mDescription).setUrl(mUrl).build();
        return new Action.Builder(Action.TYPE_VIEW).setObject(object).setActionStatus(Action.STATUS_TYPE_COMPLETED).build();
    }
}
