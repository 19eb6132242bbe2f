/*
 * Shows a paged list of YouTube videos, optionally narrowed to a category picked in a spinner,
 * with pull-to-refresh and load-more on scroll. onCreate wires the views, then starts load(),
 * which fetches the category list on a plain thread and fills the spinner. GetContacts tasks fetch
 * video pages keyed by the lastid cursor into four parallel lists. The int flags paging_blocked,
 * adapter_attached, dialog_shown, end and bottom are shared by the scroll listener, the spinner
 * listener and GetContacts, and decide whether a result builds a new adapter, updates the current
 * one or stops paging. Customs_Adapter renders from its own copies of those lists, taken under the
 * same lock on id_2 that the background parse holds.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Kanoli_Activity extends AppCompatActivity {
    Toolbar toolbar;
    ImageView backarrow,search;
    TextView head_title;
    LinearLayout ads_lay;

    Typeface typeface;
    String color_name = "";
    SwipeRefreshLayout swipeRefreshLayout;
    ListView listview;
    View mProgressBarFooter;
    Customs_Adapter adapter;
    DataBaseHelper dbhelper;
    /**
     * Parallel row lists written by GetContacts while it holds the lock on id_2; index i in title,
     * id_2, description and youtube_id describes the same video.
     */
    ArrayList<String> title = new ArrayList<String>();
    ArrayList<Integer> id_2 = new ArrayList<>();
    ArrayList<String> description = new ArrayList<String>();
    ArrayList<String> youtube_id = new ArrayList<String>();

    ArrayList<String> category_list = new ArrayList<>();
    ArrayList<Integer> category_list_id = new ArrayList<>();
    ArrayAdapter category_adapter;

    /**
     * paging_blocked 0 lets a scroll to the bottom request the next page, and 1 blocks it.
     * adapter_attached 0 makes the next result build a fresh adapter, and 1 makes it notify the
     * existing one. dialog_shown 0 shows the progress dialog on the next fetch, and 1 skips it.
     */
    int paging_blocked = 1,adapter_attached = 0,dialog_shown = 0;
    /**
     * type is sent with every page request; category stays empty until the user picks a real
     * spinner entry.
     */
    String type="kanoli",category="";

    private String TAG = "Main_Activitys";
    private static String url = "https://cattle.example/vivasayam/cow_post/cow_youtupe.php";

    /**
     * Paging cursor sent to the server: "0" asks for the first page, any other value is the id of
     * the last row already held.
     */
    String lastid="0";
    /**
     * end becomes 1 when a later page comes back empty, and onPostExecute then stops paging;
     * bottom is set to 1 by a scroll-triggered fetch and cleared when the last page is reached.
     */
    int end=0,bottom=0,ad_posi=0,ad_posi_first=0;
    AppCompatSpinner spinner_distict;
    /**
     * Stays 0 until the spinner reports its first selection, so that one report is ignored.
     */
    int spinner_first = 0;
private AlertDialog pDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kanoli);

        // The launching intent must carry extras with a "color" string in a form Color.parseColor
        // accepts, such as "#RRGGBB"; an unparsable value throws when the toolbar is coloured
        // below.
        color_name = getIntent().getExtras().getString("color");
        {
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        }
        typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "baamini.ttf");
        toolbar = findViewById(R.id.toolbar);

        toolbar.setBackgroundColor(Color.parseColor(color_name));
        setSupportActionBar(toolbar);
        getOnBackPressedDispatcher().addCallback(this, callback);
        head_title = toolbar.findViewById(R.id.subtitle);
        backarrow = toolbar.findViewById(R.id.backarrow);
        search = toolbar.findViewById(R.id.searchbutton);
        search.setVisibility(View.INVISIBLE);
        head_title.setText("வலைதள காணொளி");
        dbhelper = new DataBaseHelper(this);

        spinner_distict = findViewById(R.id.spinner_distict);

        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.toolbar_color);
        listview = findViewById(R.id.news_list);
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated once and reused, so onPostExecute removes it before adding it back to keep a
        // single footer.
        mProgressBarFooter = inflater.inflate(R.layout.progress_bar_footer, null, false);
        listview.setOnScrollListener(new scrollListener());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {


                // Only the cursor is reset; adapter_attached and dialog_shown keep their values,
                // so a refresh after the first load shows no dialog and updates the existing
                // adapter.
                lastid="0";
                new GetContacts().execute();

            }
        });

        spinner_distict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // the first call comes from the initial selection, not from the user
                if (spinner_first == 1) {
                    // A new category starts from an empty state: cursor back to "0" and every flag
                    // reset, so the next result shows the dialog once and builds a fresh adapter.
                    lastid = "0";
                    id_2.clear();
                    title.clear();
                    description.clear();

                    end = 0;
                    ad_posi = 0;
                    ad_posi_first = 0;
                    bottom = 0;
                    paging_blocked = 1;
                    adapter_attached = 0;
                    dialog_shown = 0;
                    // Index 0 is the prompt entry added in load(), so it maps to an empty
                    // category.
                    if (i==0) {
                        category = "";
                    }else{
                        category=category_list.get(i);
                    }



                    // Attaching an adapter built from the cleared lists empties the screen while
                    // the new fetch runs.
                    adapter = new Customs_Adapter();
                    listview.setAdapter(adapter);
                    new GetContacts().execute();
                } else
                    spinner_first = 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        // This fetch does not wait for the categories; load() starts another GetContacts once the
        // spinner has been filled.
        load();
        new GetContacts().execute();

    }


    /**
     * Both the system back action and the toolbar arrow, which goes through the dispatcher, end
     * here and close the activity.
     */
    OnBackPressedCallback callback=new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

/**
 * Runs the category request off the main thread and hands back to the main thread to fill the
 * spinner and start a page fetch.
 */
public void load(){

    // Bound to the looper of the thread that calls load(), which is the main thread when called
    // from onCreate.
    final Handler handler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            Runnable myRunnable = new Runnable() {

                public void run() {
                    System.out.println("onPostExecute");
                    // The adapter wraps category_list itself, which the worker filled before
                    // sending the message.
                    category_adapter=new ArrayAdapter(getApplicationContext(), R.layout.spinner, category_list);

                    // Setting an adapter makes the spinner report its initial selection, which the
                    // listener in onCreate absorbs by switching spinner_first to 1.
                    spinner_distict.setAdapter(category_adapter);
                    new GetContacts().execute();

                }
            };
            runOnUiThread(myRunnable);
        }
    };
  new Thread() {
        public void run() {

            try {

                System.out.println("feedback_update_thread starts");

                brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.HttpHandler1 httpHandler1 = new brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.HttpHandler1();
                JSONObject postdata = new JSONObject();

                try {
                    // The request body carries only this action field.
                    postdata.put("action", "get_youtubecate");

                } catch (JSONException e) {
                    e.printStackTrace();
                    String postparam = "https://cattle.example/apps/appfeedback.php";
                    System.out.println("postparam == :" + postparam);
                    System.out.println("postparamdata == :" + postdata);

                }
                String url = "https://cattle.example/apps/appfeedback.php";
                // Posts the JSON body and returns the raw response text, which is expected to be a
                // JSON array of objects with category and id fields.
                String jsonStr = httpHandler1.makeServiceCall(url, postdata);

                System.out.println("response : " + jsonStr);
                JSONArray response;

                try {
                    response = new JSONArray(jsonStr);
                    System.out.println("Update===null");
                    System.out.println("Update===1 " + response.length());

                    // Both lists are cleared only once the response has parsed as an array; if
                    // parsing fails here they keep their earlier contents.
                    category_list_id.clear();
                    category_list.clear();

                    // Prompt entry at index 0 with id 0; real categories start at index 1, so
                    // category_list and category_list_id stay index-aligned.
                    category_list.add("வகையை தேர்வு செய்க");
                    category_list_id.add(0);

                    for (int i = 0; i < response.length(); i++) {
                        JSONObject jsonobject1 = response.getJSONObject(i);


                        category_list.add(jsonobject1.getString("category"));
                        category_list_id.add(jsonobject1.getInt("id"));

                    }


                } catch (JSONException e) {
                }

                System.out.println("feedback_update_thread ends");

            } catch (Exception e) {

            }

            // Sent whether or not the request succeeded, since both catches swallow errors; the
            // spinner is then filled with whatever category_list holds at that moment.
            handler.sendEmptyMessage(0);

        }
    }.start();
}
    public class scrollListener implements AbsListView.OnScrollListener {

        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // load the next page once the end of the list is reached
            if (firstVisibleItem == (totalItemCount - visibleItemCount)) {
                if (paging_blocked == 0) {

                    // onScroll keeps firing while the bottom stays visible, so paging is blocked
                    // at once; onPostExecute unblocks it only after a page has been added.
                    paging_blocked = 1;

                    bottom = 1;
                    new GetContacts().execute();
                }
            }


        }
    }


    /**
     * Fetches one page for the current category and cursor, merges it into the row lists in the
     * background, then updates the list, footer and paging flags on the main thread.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            // dialog_shown goes back to 0 only on a category change, so the dialog appears on the
            // first fetch and again on the first fetch after each change.
            if(dialog_shown==0){

                View dialogView = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
                TextView messageTextView = dialogView.findViewById(R.id.messageTextView);
                messageTextView.setText("காணொளி தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");

                AlertDialog.Builder builder = new AlertDialog.Builder(Kanoli_Activity.this);
                builder.setView(dialogView);
                builder.setCancelable(false);

                pDialog = builder.create();
                pDialog.show();

                dialog_shown=1;
            }

        }


        @Override
        protected Void doInBackground(Void... arg0) {

            brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.HttpHandler1 sh = new brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.HttpHandler1(Kanoli_Activity.this, category);

            String jsonStr = null;
            try {
                // A JSONException from the request is rethrown unchecked and escapes
                // doInBackground.
                jsonStr = sh.makeServiceCall(url, lastid, type);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            Log.e(TAG, "Response from url: " + jsonStr);

            if (jsonStr != null) {

                // Held for the whole merge so that Customs_Adapter.copyRows, which locks the same
                // list, never copies a page that is half written.
                synchronized (id_2) {
                try {
                    JSONArray response = new JSONArray(jsonStr);

                    if (response.length() > 0) {
                        JSONObject check = response.getJSONObject(0);
                        // A first object whose NoData field equals "NoData" marks an empty result;
                        // any other value of that field means the array holds rows.
                        if (check.getString("NoData").equals("NoData")) {
                            // An empty first page clears every row and keeps end at 0, so
                            // onPostExecute attaches an empty adapter and blocks paging; an empty
                            // later page sets end to 1 instead.
                            if (lastid.equals("0")) {
                                title.clear();
                                description.clear();
                                youtube_id.clear();
                                id_2.clear();

                                end = 0;
                            } else {
                                end = 1;
                            }

                        } else {
                            if (lastid.equals("0")) {
                                if(id_2.size()>0) {

                                    // reload only when the newest item has changed
                                    JSONObject jsonobject1 = response.getJSONObject(0);
                                    if (id_2.get(0) != jsonobject1.getInt("id")) {

                                        title.clear();
                                        description.clear();
                                        youtube_id.clear();
                                        id_2.clear();

                                        end = 0;

                                        for (int i = 0; i < response.length(); i++) {
                                            JSONObject jsonobject = response.getJSONObject(i);

                                            // Overwritten on each row, so lastid ends as the id of
                                            // the page's final row; for ids 12, 9, 7 the next
                                            // request sends "7".
                                            lastid = jsonobject.getString("id");
                                            id_2.add(jsonobject.getInt("id"));
                                            title.add(jsonobject.getString("title"));
                                            description.add(jsonobject.getString("discription"));
                                            youtube_id.add(jsonobject.getString("youtube_id"));

                                        }
                                    } else {
                                        // The newest row is unchanged, so the held rows stay and
                                        // the cursor moves back to the last stored id; with stored
                                        // ids 50 down to 31, lastid becomes "31" and the next
                                        // scroll continues after them instead of repeating the
                                        // first page.
                                        lastid = String.valueOf(id_2.get(id_2.size() - 1));
                                    }
                                }else{
                                    title.clear();
                                    description.clear();
                                    youtube_id.clear();
                                    id_2.clear();


                                    for (int i = 0; i < response.length(); i++) {
                                        JSONObject jsonobject = response.getJSONObject(i);

                                        lastid = jsonobject.getString("id");
                                        id_2.add(jsonobject.getInt("id"));
                                        title.add(jsonobject.getString("title"));
                                        description.add(jsonobject.getString("discription"));
                                        youtube_id.add(jsonobject.getString("youtube_id"));

                                    }
                                }
                            } else {

                                // A later page is appended to the rows already held, and lastid
                                // advances with it.
                                for (int i = 0; i < response.length(); i++) {
                                    JSONObject jsonobject = response.getJSONObject(i);

                                    lastid = jsonobject.getString("id");
                                    id_2.add(jsonobject.getInt("id"));
                                    title.add(jsonobject.getString("title"));
                                    description.add(jsonobject.getString("discription"));
                                    youtube_id.add(jsonobject.getString("youtube_id"));

                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                }
                }

            } else {
                Log.e(TAG, "Couldn't get json from server.");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // dialog_shown stays 1 after the first show, so this dismiss also runs after fetches
            // that showed no dialog.
            if(dialog_shown==1) {
                pDialog.dismiss();
            }

            if (end == 0) {
                if (adapter_attached == 0) {
                    adapter = new Customs_Adapter();

                    // isEmpty reflects the rows the new adapter just copied.
                    if (!adapter.isEmpty()) {
                        paging_blocked = 0;
                        listview.setAdapter(adapter);
                        swipeRefreshLayout.setRefreshing(false);
                        adapter_attached = 1;

                        // Removed first so repeated results never add the footer twice.
                        listview.removeFooterView(mProgressBarFooter);
                        listview.addFooterView(mProgressBarFooter);
                    } else {
                        // An empty result still replaces the adapter so the list is cleared, but
                        // it gets no footer and paging stays blocked.
                        listview.setAdapter(adapter);
                        swipeRefreshLayout.setRefreshing(false);
                        listview.removeFooterView(mProgressBarFooter);
                        paging_blocked = 1;
                    }

                } else {
                    // The footer is taken off and put back around the update so it stays after the
                    // newest rows.
                    listview.removeFooterView(mProgressBarFooter);
                    adapter.notifyDataSetChanged();
                    listview.addFooterView(mProgressBarFooter);
                    swipeRefreshLayout.setRefreshing(false);
                    paging_blocked = 0;
                }
            } else {
                // paging_blocked stays 1 here, as the scroll listener left it, so no more pages
                // are requested; end stays 1 until a first page that is empty or has a new newest
                // row, or a category change, resets it.
                listview.removeFooterView(mProgressBarFooter);
                swipeRefreshLayout.setRefreshing(false);
                if (bottom == 1) {
                    bottom = 0;
                }

            }


        }

    }

    /**
     * Adapter over snapshot copies of the row lists, so background writes to title, description
     * and youtube_id do not change what the list shows until the adapter is built or notified
     * again.
     */
    public class Customs_Adapter extends BaseAdapter {

        // Copies of the rows, taken on the main thread when the adapter is built or notified.
        private final ArrayList<String> rows_title = new ArrayList<>(), rows_description = new ArrayList<>(), rows_youtube_id = new ArrayList<>();

        public Customs_Adapter() {
            copyRows();
        }

        /**
         * Every notify refreshes the copies first, so the row count and the rows shown change
         * together.
         */
        @Override
        public void notifyDataSetChanged() {
            copyRows();
            super.notifyDataSetChanged();
        }

        private void copyRows() {
            // Same lock as the merge in GetContacts.doInBackground, so the three copies come from
            // one consistent state.
            synchronized (id_2) {
                rows_title.clear();
                rows_title.addAll(title);
                rows_description.clear();
                rows_description.addAll(description);
                rows_youtube_id.clear();
                rows_youtube_id.addAll(youtube_id);
            }
        }

        public int getCount() {

            // Row count follows the copy of title. title, description, youtube_id and id_2 are
            // appended together, so the same position indexes all four.
            return rows_title.size();
        }

        /**
         * The position itself serves as both item and id.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }





        /**
         * A fresh row is inflated on each call and the passed convertView is not reused; the
         * Viewholder only gathers that row's child views.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            Viewholder holder;

                convertView = ((LayoutInflater) getApplicationContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.konli_list_design, null);
                holder = new Viewholder(convertView);
                holder.title.setText(rows_title.get(position));
                holder.description.setText(rows_description.get(position));



            // youtube_id holds YouTube video ids; the thumbnail is that video's hqdefault image.
            Glide.with(Kanoli_Activity.this)
                    .load("http://img.youtube.com/vi/" + rows_youtube_id.get(position) + "/hqdefault.jpg")
                    .placeholder(R.color.tollbar_clr)
                    .into(holder.videoview);

                holder.videoview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured per row, so a tap opens the watch page of that
                        // row's video id with ACTION_VIEW, which the system hands to an app able
                        // to show it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + rows_youtube_id.get(position))));

                    }
                });

            return convertView;
        }

        /**
         * Finds the title, description, thumbnail and play-button views by id in the inflated row
         * layout.
         */
        public class Viewholder {
            TextView title, description;
            ImageView videoview, PlayButton;

            public Viewholder(View v) {

                title = v.findViewById(R.id.text_title);
                description = v.findViewById(R.id.text_news3);
                videoview = v.findViewById(R.id.news_image2);
                PlayButton = v.findViewById(R.id.play_button);

            }
        }
    }


}
