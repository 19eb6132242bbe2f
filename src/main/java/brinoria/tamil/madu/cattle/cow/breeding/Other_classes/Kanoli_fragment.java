/*
 * Shows a pull-to-refresh, endlessly scrolling list of "kanoli" videos fetched from one backend
 * URL, with a spinner that filters the list by category. onCreateView wires the views and
 * listeners, then calls load(). load() fetches the categories on a plain thread, then on the UI
 * thread fills the spinner and starts the first GetContacts page fetch. GetContacts pages with the
 * lastid cursor: it works on copies of the four parallel row lists in the background and copies
 * them back in onPostExecute, where the adapter, footer and paging flags are updated. Swipe
 * refresh, a category change and scrolling to the end each start a new GetContacts.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.HttpHandler1;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Kanoli_fragment extends Fragment {
    SwipeRefreshLayout swipeRefreshLayout;
    public static LinearLayout add;
    static SharedPreference sharedPreference;
    static LinearLayout layoutNative;
    static Context contextNative;
    ListView listview;
    AppCompatSpinner spinner_distict;
    ArrayAdapter category_adapter = null;
    Customs_Adapter adapter = null;
    /**
     * title, id_2, description and youtube_id are parallel lists: index i of each describes the
     * same row, and Customs_Adapter reads all four by position.
     */
    ArrayList<String> title = new ArrayList<>();
    ArrayList<Integer> id_2 = new ArrayList<>();
    ArrayList<String> description = new ArrayList<>();
    ArrayList<String> youtube_id = new ArrayList<>();
    /**
     * Parallel to category_list_id: the spinner shows these names, and the id at the same index
     * becomes the category filter.
     */
    ArrayList<String> category_list = new ArrayList<>();
    ArrayList<Integer> category_list_id = new ArrayList<>();
    View mProgressBarFooter;
    DataBaseHelper dbhelper;
    /**
     * The scroll listener requests a page only while this is 0. It starts at 1, so nothing pages
     * before the first non-empty result is shown, and it is set back to 1 whenever a request
     * starts or paging should stop.
     */
    int paging_blocked = 1;
    /**
     * 0 until a non-empty first page has been set on the list; after that, new results only call
     * notifyDataSetChanged on the existing adapter.
     */
    int adapter_attached = 0;
    /**
     * Set to 1 once the loading dialog has been shown, so later fetches do not show it again; a
     * category change resets it to 0.
     */
    int dialog_shown = 0;
    Toolbar toolbar;
    /**
     * The same endpoint answers both the category request in load() and the page requests in
     * GetContacts.
     */
    private static String url = "https://backend.example/vivasayam/cow_post/cow_youtupe.php";
    String type = "kanoli";
    /**
     * Empty means no category filter; otherwise it holds a category id as text and is passed to
     * HttpHandler1 with each page request.
     */
    String category = "";
    private String TAG = "Main_Activitys";
    /**
     * Paging cursor: "0" asks for the first page, and after a page loads it holds the id of the
     * last row received.
     */
    String lastid = "0";
    /**
     * Set to 1 when a later page comes back as NoData, which stops paging in onPostExecute.
     */
    int end = 0;
    int bottom = 0;
    int ad_posi = 0;
    int ad_posi_first = 0;
    String color_name = "";
    LinearLayout ads_lay;
    int spinner_first = 0;

    private RelativeLayout adView;
    int first_add = 0;
    int count = 0;
    private AlertDialog pDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



            View view=inflater.inflate(R.layout.activity_kanoli,container,false);
            dbhelper = new DataBaseHelper(getActivity());

            spinner_distict = view.findViewById(R.id.spinner_distict);





            swipeRefreshLayout =  view.findViewById(R.id.swiperefresh);

            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.toolbar_color);
            listview = view.findViewById(R.id.news_list);

            final TextView no_internet = view.findViewById(R.id.no_internet);

            // The network check only switches between the list and the no-internet text; nothing
            // is fetched when offline.
            if (Utils.isNetworkAvailable(getActivity())) {
                listview.setVisibility(View.VISIBLE);
                no_internet.setVisibility(View.GONE);
            } else {
                listview.setVisibility(View.GONE);
                no_internet.setVisibility(View.VISIBLE);

            }


            LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // One footer view is inflated here and reused; it is removed before each add so the
            // list holds at most one copy.
            mProgressBarFooter = inflater1.inflate(R.layout.progress_bar_footer, null, false);
            listview.setOnScrollListener(new Kanoli_fragment.scrollListener());

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    if (Utils.isNetworkAvailable(getActivity())) {
                        listview.setVisibility(View.VISIBLE);
                        no_internet.setVisibility(View.GONE);
                        // A null category_adapter means the categories never loaded, so the whole
                        // load() is repeated; otherwise only the first page is fetched again with
                        // the current category.
                        if(category_adapter==null){
                            lastid = "0";
                            load();
                        }else {
                            // With lastid back at "0", GetContacts treats the reply as a first
                            // page and compares it with the rows already shown.
                            lastid = "0";

                            listview.removeFooterView(mProgressBarFooter);

                            GetContacts getContacts = new Kanoli_fragment.GetContacts();
                            getContacts.execute();
                        }

                    } else {
                        listview.setVisibility(View.GONE);
                        no_internet.setVisibility(View.VISIBLE);
                        // Offline, no task will run to stop the spinner, so it is stopped here.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                }
            });


            spinner_distict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (Utils.isNetworkAvailable(getActivity())) {
                        listview.setVisibility(View.VISIBLE);
                        no_internet.setVisibility(View.GONE);
                        // The first call comes from setting the adapter, not from the user
                        if (spinner_first == 1) {
                            lastid = "0";
                            // All row lists and paging flags are reset so the next result is
                            // handled like a fresh first load: the dialog shows again and the
                            // adapter is attached again.
                            id_2.clear();
                            title.clear();
                            description.clear();
                            youtube_id.clear();
                            first_add = 0;
                            count = 0;
                            end = 0;
                            ad_posi = 0;
                            ad_posi_first = 0;
                            bottom = 0;
                            paging_blocked = 1;
                            adapter_attached = 0;
                            dialog_shown = 0;
                            // Position 0 is the "all" entry added by load(), sent as an empty
                            // category. Other positions map to ids through the parallel
                            // category_list_id list.
                            if (position == 0) {
                                category = "";
                            } else {
                                category = category_list_id.get(position) + "";
                            }


                            // An empty adapter is attached at once, so the old category's rows
                            // disappear before the new page arrives.
                            adapter = new Kanoli_fragment.Customs_Adapter();
                            listview.setAdapter(adapter);
                            listview.removeFooterView(mProgressBarFooter);

                            Kanoli_fragment.GetContacts getContacts = new Kanoli_fragment.GetContacts();
                            getContacts.execute();
                        } else {
                            spinner_first = 1;
                        }
                    } else {
                        listview.setVisibility(View.GONE);
                        no_internet.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The first load runs only when online; offline, the user must swipe to refresh.
            if (Utils.isNetworkAvailable(getActivity())) {

                load();
            }

        return view;
    }

    public void load() {
        // The handler is built on the calling thread's looper and receives exactly one message
        // from the worker thread below. It forwards the work to the UI thread.
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("onPostExecute");

                        // If the category fetch failed, category_list stays empty and no adapter
                        // is set, so category_adapter stays null and a later swipe refresh retries
                        // load().
                        if (!category_list.isEmpty()) {
                            category_adapter = new ArrayAdapter(getActivity(), R.layout.spinner, category_list);
                            // Setting the adapter makes the spinner report position 0 once. That
                            // callback only flips spinner_first, so the GetContacts started below
                            // is not duplicated.
                            spinner_distict.setAdapter(category_adapter);
                        }

                        Kanoli_fragment.GetContacts getContacts = new Kanoli_fragment.GetContacts();
                        getContacts.execute();
                    }
                };
                // The fragment may have been detached while the request ran; in that case nothing
                // is updated.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(myRunnable);
            }
        };

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");

                    HttpHandler1 sh = new HttpHandler1();
                    // The request body is a JSON object whose action field asks the backend for
                    // the category list.
                    JSONObject datas = new JSONObject();
                    {
                        try {
                            datas.put("action", "get_youtubecate");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            System.out.println("postparam == :" + url);
                            System.out.println("postparamdata == :" + datas);
                        }
                    }

                    String jsonStr = sh.makeServiceCall(url, datas);

                    System.out.println("response : " + jsonStr);
                    try {
                        // The reply is expected to be a JSON array of objects, each with
                        // "category" and "id".
                        JSONArray feedsResultArray = new JSONArray(jsonStr);
                        System.out.println("Update===" + jsonStr);
                        System.out.println("Update===1 " + feedsResultArray.length());

                        category_list_id.clear();
                        category_list.clear();

                        // Index 0 is the "all" entry with id 0. Every later index lines up with
                        // category_list_id.
                        category_list.add("அனைத்தும்");
                        category_list_id.add(0);


                        for (int l = 0; l < feedsResultArray.length(); l++) {
                            JSONObject feedsObj = feedsResultArray.getJSONObject(l);

                            category_list.add(feedsObj.getString("category"));
                            category_list_id.add(feedsObj.getInt("id"));

                        }
                    } catch (JSONException e) {
                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {
                }
                // Sent even when the request or parsing failed. The first video page is fetched
                // either way; the spinner is set only once categories have loaded.
                handler.sendEmptyMessage(0);
            }
        };
        thread.start();


    }


    // Loads the next page once the list is scrolled to its end
    public class scrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // This holds when the last item, footer included, is visible. For example, with 20
            // rows plus the footer, totalItemCount is 21; with 6 items visible, it fires once
            // firstVisibleItem reaches 15.
            if (firstVisibleItem == (totalItemCount - visibleItemCount) && paging_blocked == 0) {

                // Blocking paging before execute stops the repeated onScroll calls from starting
                // more tasks; onPostExecute unblocks it only if more pages may follow.
                paging_blocked = 1;
                bottom = 1;
                Kanoli_fragment.GetContacts getContacts = new Kanoli_fragment.GetContacts();
                getContacts.execute();
            }
        }
    }

    private class GetContacts extends AsyncTask<Void, Void, Void> {
        // Working copies filled in the background and copied back on the UI thread.
        ArrayList<String> title = new ArrayList<>(Kanoli_fragment.this.title);
        ArrayList<Integer> id_2 = new ArrayList<>(Kanoli_fragment.this.id_2);
        ArrayList<String> description = new ArrayList<>(Kanoli_fragment.this.description);
        ArrayList<String> youtube_id = new ArrayList<>(Kanoli_fragment.this.youtube_id);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Because of this check, the dialog appears only on the first fetch after creation or
            // after a category change, not on refreshes or later pages.
            if (dialog_shown == 0) {

                LayoutInflater inflater = getLayoutInflater();

                View dialogView = inflater.inflate(R.layout.progress_dialog_layout, null);

                TextView typeview = dialogView.findViewById(R.id.messageTextView);

                typeview.setText("காணொளி தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");

                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());


                alert.setView(dialogView);

                alert.setCancelable(false);

                pDialog = alert.create();

                pDialog.show();


                dialog_shown = 1;
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // The category goes to the constructor, while the cursor and type go with the call
            // itself.
            HttpHandler1 sh = new HttpHandler1(getActivity(), category);

            String jsonStr = null;
            try {
                jsonStr = sh.makeServiceCall(url, lastid, type);
            } catch (JSONException e) {
                // A JSONException from building the request is rethrown unchecked rather than
                // logged like the parsing errors below.
                throw new RuntimeException(e);
            }

            Log.e(TAG, "Response from url: " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONArray rows = new JSONArray(jsonStr);

                    if (rows.length() > 0) {
                        JSONObject c = rows.getJSONObject(0);
                        // The server reports an empty result as a first object whose NoData field
                        // is "NoData". On a first page this empties the list; on a later page it
                        // sets end.
                        if (c.getString("NoData").equals("NoData")) {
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

                                // On a refresh with rows already shown, only the newest id is
                                // compared. If it changed, the rows are replaced by this page. If
                                // it did not, the current rows are kept, and lastid goes back to
                                // their last id so paging resumes after them. For example, rows
                                // 50..31 shown and a reply starting at 50 leave lastid at "31".
                                if (id_2.size() > 0) {
                                    JSONObject newest = rows.getJSONObject(0);
                                    if (id_2.get(0) != newest.getInt("id")) {
                                        title.clear();
                                        description.clear();
                                        youtube_id.clear();
                                        id_2.clear();
                                        end = 0;

                                        for (int i = 0; i < rows.length(); i++) {

                                            JSONObject jon = rows.getJSONObject(i);
                                            // Overwritten on each row, so lastid ends as the last
                                            // row's id, the cursor for the next request.
                                            lastid = jon.getString("id");
                                            id_2.add(jon.getInt("id"));

                                            title.add(jon.getString("title"));
                                            description.add(jon.getString("discription"));
                                            youtube_id.add(jon.getString("youtube_id"));
                                        }
                                    } else {
                                        lastid = String.valueOf(id_2.get(id_2.size() - 1));
                                    }
                                } else {
                                    title.clear();
                                    description.clear();
                                    youtube_id.clear();
                                    id_2.clear();
                                    for (int i = 0; i < rows.length(); i++) {

                                        JSONObject jon = rows.getJSONObject(i);
                                        lastid = jon.getString("id");
                                        id_2.add(jon.getInt("id"));

                                        title.add(jon.getString("title"));
                                        description.add(jon.getString("discription"));
                                        youtube_id.add(jon.getString("youtube_id"));
                                    }
                                }

                            } else {
                                // For a later page, the rows are appended after those already
                                // loaded.
                                for (int i = 0; i < rows.length(); i++) {

                                    JSONObject jon = rows.getJSONObject(i);
                                    lastid = jon.getString("id");
                                    id_2.add(jon.getInt("id"));
                                    title.add(jon.getString("title"));
                                    description.add(jon.getString("discription"));
                                    youtube_id.add(jon.getString("youtube_id"));
                                }
                            }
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

            // dialog_shown stays 1 after the first show, so dismiss is called on every
            // completion.
            if (dialog_shown == 1) {
                pDialog.dismiss();
            }

            // The lists are copied back on the UI thread, so the adapter never reads them while
            // the background work is changing them.
            Kanoli_fragment.this.title.clear();
            Kanoli_fragment.this.title.addAll(title);
            Kanoli_fragment.this.id_2.clear();
            Kanoli_fragment.this.id_2.addAll(id_2);
            Kanoli_fragment.this.description.clear();
            Kanoli_fragment.this.description.addAll(description);
            Kanoli_fragment.this.youtube_id.clear();
            Kanoli_fragment.this.youtube_id.addAll(youtube_id);

            if (end == 0) {
                if (adapter_attached == 0) {
                    adapter = new Kanoli_fragment.Customs_Adapter();
                    // A non-empty first page turns paging on and adds the footer. An empty one
                    // leaves paging blocked and shows no footer.
                    if (!adapter.isEmpty()) {
                        paging_blocked = 0;
                        listview.setAdapter(adapter);
                        swipeRefreshLayout.setRefreshing(false);
                        adapter_attached = 1;
                        listview.addFooterView(mProgressBarFooter);
                    } else {
                        listview.setAdapter(adapter);
                        swipeRefreshLayout.setRefreshing(false);
                        listview.removeFooterView(mProgressBarFooter);
                        paging_blocked = 1;
                    }
                } else {
                    // The footer is removed and added again so that a single footer stays after
                    // the new rows.
                    listview.removeFooterView(mProgressBarFooter);
                    adapter.notifyDataSetChanged();
                    listview.addFooterView(mProgressBarFooter);
                    swipeRefreshLayout.setRefreshing(false);
                    paging_blocked = 0;
                }
            } else {
                // No footer and paging_blocked left at 1, so scrolling no longer requests pages.
                listview.removeFooterView(mProgressBarFooter);
                swipeRefreshLayout.setRefreshing(false);
                // bottom is set by the scroll listener when it triggers a page and is cleared here
                // when paging ends.
                if (bottom == 1) {
                    bottom = 0;
                }
            }


        }
    }

    /**
     * Builds rows from the parallel lists; the row count follows title, so the other three lists
     * must be at least as long.
     */
    public class Customs_Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return title.size();
        }

        @Override
        public Object getItem(int position) {
            // Both the item and its id are just the position; callers look rows up in the lists by
            // that index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final View rowView;
            // A new row view is inflated on every call, and convertView is not used.
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.konli_list_design, null);
            final TextView text_title = rowView.findViewById(R.id.text_title);
            TextView text_news3 = rowView.findViewById(R.id.text_news3);
            ImageView news_image = rowView.findViewById(R.id.news_image2);
            ImageView play_button = rowView.findViewById(R.id.play_button);

            text_title.setText(title.get(position));
            text_news3.setText(description.get(position));
            // youtube_id holds a YouTube video id. It is used for both the thumbnail and the watch
            // link.
            Glide.with(getActivity()).load(HttpHandler1.resolve("http://img.youtube.com/vi/" + youtube_id.get(position) + "/hqdefault.jpg")).placeholder(R.color.tollbar_clr).into(news_image);
            // A tap on the thumbnail opens the video's watch URL with ACTION_VIEW, handled by
            // whatever app the system resolves for it.
            news_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.youtube.com/watch?v=" + youtube_id.get(position))));
                }
            });

            return rowView;
        }
    }
}
