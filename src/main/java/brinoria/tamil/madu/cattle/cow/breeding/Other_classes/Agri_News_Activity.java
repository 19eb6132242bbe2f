/*
 * Pages through a server list into a ListView. load() fetches one page on a worker thread, and a
 * main-thread handler appends it and advances lastid. Scrolling to the last row asks for the next
 * page. The loading flag keeps at most one request in flight, and end stops further requests once
 * a page comes back empty without error. Pull-to-refresh clears the list and bumps generation, so
 * a reply that was started before the refresh is dropped. The adapter reads the shared news list
 * directly, so the list is only changed on the main thread.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * The news list of the madu_seithigal tile: news items fetched page by page from cow_news.php
 * (action get_news, "lastid" = id of the last item received, 0 for the first page), newest
 * first, each row a picture, the title and the start of the text; a tap opens the article in
 * Agri_News_Extents with its title, description (HTML, or a link to load), imgurl, color and id.
 * The tile closes the home screen when it opens this one, so back starts the home screen again.
 */
public class Agri_News_Activity extends AppCompatActivity {

    /**
     * Endpoint that load() posts to for every page, including the first.
     */
    private static final String URL = "https://madu-app.example/vivasayam/cow_post/cow_news.php";

    /**
     * Items in the order they were received; adapter rows and tapped positions index straight into
     * this list.
     */
    final ArrayList<Movie> news = new ArrayList<>();
    ListView listView;
    TextView no_record;
    SwipeRefreshLayout swipeRefreshLayout;
    NewsAdapter adapter;
    /**
     * Forwarded unchanged to the article screen; stays "" when the intent carries no "color"
     * extra.
     */
    String color_name = "";
    /** Id of the last item received, sent as lastid; end is set once a page comes back empty. */
    int lastid = 0, generation = 0;
    /**
     * loading is true from the start of load() until its reply is handled on the main thread, so
     * the repeated onScroll calls near the bottom start only one request.
     */
    boolean loading = false, end = false;

    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            startActivity(new Intent(Agri_News_Activity.this, Main_Activitys.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agri_news);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        getOnBackPressedDispatcher().addCallback(this, callback);
        Bundle extras = getIntent().getExtras();
        // Covers both a missing extras bundle and a bundle without "color".
        if (extras != null && extras.getString("color") != null) {
            color_name = extras.getString("color");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.subtitle)).setText(R.string.news_title);
        // Routes through the dispatcher so the arrow runs the same callback as the system back.
        toolbar.findViewById(R.id.backarrow).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        no_record = findViewById(R.id.no_record);
        listView = findViewById(R.id.news_list);
        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        adapter = new NewsAdapter();
        listView.setAdapter(adapter);
        // No header rows are added, so position is the index in news.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Movie m = news.get(position);
            Intent intent = new Intent(Agri_News_Activity.this, Agri_News_Extents.class);
            intent.putExtra("title", m.getTitle());
            intent.putExtra("description", m.getDiscription());
            intent.putExtra("imgurl", m.getThumbnailUrl());
            intent.putExtra("color", color_name);
            intent.putExtra("id", m.getId());
            startActivity(intent);
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires on every scroll event while the last row shows, e.g. 20 items, first
                // visible 14, 6 visible gives 20 == 20; load() turns the repeats into no-ops, and
                // the empty list is left to the load() in onCreate.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
                    load();
                }
            }
        });
        // generation is bumped before loading is cleared, so the reply still in flight is
        // discarded, and clearing loading lets the new first page start at once.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            news.clear();
            lastid = 0;
            end = false;
            generation++;
            loading = false;
            adapter.notifyDataSetChanged();
            load();
        });
        load();
    }

    /** Fetches the page after lastid off the main thread and appends it to the list. */
    void load() {
        if (loading || end) {
            return;
        }
        loading = true;
        // after and gen are captured before the thread starts, so the worker keeps this call's
        // values even if a refresh changes the fields meanwhile.
        final int after = lastid;
        final int gen = generation;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<Movie> page = new ArrayList<>();
            boolean failed = false;
            try {
                JSONObject param = new JSONObject();
                param.put("action", "get_news");
                param.put("lastid", "" + after);
                String json = new HttpHandler1().makeServiceCall(URL, param);
                JSONArray rows = new JSONArray(json);
                // Rows are read only when the first row's "NoData" is "YesData"; any other value
                // or an empty array gives an empty page, which counts as the end of the list.
                if (rows.length() > 0 && rows.getJSONObject(0).getString("NoData").equals("YesData")) {
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject c = rows.getJSONObject(i);
                        Movie m = new Movie();
                        m.setId(c.getInt("id"));
                        // Titles arrive URL-encoded and are decoded here; other fields are stored
                        // as received.
                        m.setTitle(URLDecoder.decode(c.getString("title"), "UTF-8"));
                        m.setThumbnailUrl(c.getString("imgurl"));
                        m.setDiscription(c.getString("description"));
                        page.add(m);
                    }
                }
            } catch (JSONException | UnsupportedEncodingException | RuntimeException e) {
                // Any JSON, decoding or runtime failure during the call or the parse marks this
                // request as failed.
                failed = true;
            }
            final boolean error = failed;
            handler.post(() -> {
                // Reply of a request made before a refresh: ignored, because the refresh already
                // reset loading and the list.
                if (gen != generation) {
                    return;
                }
                loading = false;
                swipeRefreshLayout.setRefreshing(false);
                if (page.isEmpty()) {
                    // An empty page ends paging only when there was no error, so a failed request
                    // can be retried by scrolling again or by refreshing.
                    end = !error;
                } else {
                    news.addAll(page);
                    // The next request continues after the last item of this page, e.g. a page
                    // with ids 50 down to 41 sets lastid to 41 and the next request sends "41".
                    lastid = page.get(page.size() - 1).getId();
                    adapter.notifyDataSetChanged();
                }
                // The message reflects the latest request but is only visible while the list is
                // empty.
                no_record.setText(error ? R.string.news_no_network : R.string.news_no_record);
                no_record.setVisibility(news.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    class NewsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return news.size();
        }

        @Override
        public Object getItem(int position) {
            return news.get(position);
        }

        @Override
        public long getItemId(int position) {
            return news.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(Agri_News_Activity.this).inflate(R.layout.news_list_design, parent, false);
            }
            Movie m = news.get(position);
            ((TextView) convertView.findViewById(R.id.text_news1)).setText(m.getTitle());
            // Descriptions starting with "http" are links and are shown as they are; any other
            // description is HTML, reduced to plain text for the preview line.
            String text = m.getDiscription().startsWith("http") ? m.getDiscription() : Html.fromHtml(m.getDiscription()).toString().trim();
            ((TextView) convertView.findViewById(R.id.text_news2)).setText(text);
            ImageView image = convertView.findViewById(R.id.news_image1);
            // The icon shows while the picture loads and stays if loading fails; every field is
            // set on each bind, so recycled rows never keep old content.
            Glide.with(Agri_News_Activity.this).load(m.getThumbnailUrl())
                    .placeholder(R.drawable.madu_icon)
                    .error(R.drawable.madu_icon)
                    .into(image);
            return convertView;
        }
    }
}
