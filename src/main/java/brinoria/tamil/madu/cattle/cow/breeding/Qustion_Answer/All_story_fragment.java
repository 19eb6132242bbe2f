/*
 * Loads forum questions page by page from a web service and shows them in a ListView, keeping the
 * rows in the static list array_qus_details that Customs_Adapter reads directly. onCreateView
 * opens a local SQLite table of liked question ids, starts the first GetContacts_fourm fetch when
 * the network is up, and wires swipe-to-refresh and row taps. GetContacts_fourm sends lastid to
 * the service in the background, skips the current user's own questions, reformats dates and
 * collects rows; onPostExecute then merges them into the shared list and attaches the adapter,
 * footer and scrollListener. scrollListener starts the next page when the list end shows. The
 * integer flags end, paging_blocked, adapter_attached, bottom and dialog_shown are shared by these
 * steps. Each kept question is also reported to app indexing through appIndexingTask and
 * getAction.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.HttpHandler1;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.GlideApp;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All_story_fragment extends Fragment {

    /**
     * Static, so every instance of this fragment shares it. It is replaced by a fresh adapter on
     * refresh and when the first page attaches.
     */
    public static Customs_Adapter custome_adapter;
    ListView listview;
    /**
     * Every getView call assigns this and like_image1, so they refer to the views of the row built
     * most recently, not to any fixed position.
     */
    public static TextView like_count1;
    public static ImageView like_image1;
    SwipeRefreshLayout swipeRefreshLayout;
    static Context contextNative;
    static LinearLayout layoutNative;

    public static LinearLayout add;
    SQLiteDatabase myDB;
    /**
     * Static and shared. The adapter reads it by position. It is cleared on refresh and again in
     * onPostExecute when a first page arrives, and appended to on later pages.
     */
    public static ArrayList<Fourm_class> array_qus_details = new ArrayList<>();
    private AlertDialog pDialog;
    /**
     * Sent with lastid and type to HttpHandler1.makeServiceCall on every fetch.
     */
    private static String url = "https://api.example/vivasayam/cow_post/cow_view_question.php";
    String type = "fourm_qustion";
    private String TAG = "Main_Activitys";
    /**
     * "0" requests the first page. After each kept row it becomes that row's QuestionId, so the
     * next request continues after the last kept question. Rows skipped as the user's own do not
     * move it.
     */
    String lastid = "0";
    /**
     * Set to 1 when the service replies NoData, and reset to 0 only when a first page arrives.
     */
    int end = 0;
    /**
     * Set to 1 when scrolling starts a fetch, and cleared in onPostExecute once the end is
     * reached.
     */
    int bottom = 0;
    /**
     * 0 lets the scroll listener start a fetch. It starts at 1, so no paging begins before the
     * first page has been handled.
     */
    int paging_blocked = 1;
    /**
     * 1 once an adapter with at least one row is attached to the list. Later pages then only
     * notify it.
     */
    int adapter_attached = 0;
    /**
     * Starts at 0 and becomes 1 after the first progress dialog, which makes that dialog one-time
     * for the fragment's life.
     */
    int dialog_shown = 0;
    SharedPreference sp = new SharedPreference();
    /**
     * Inflated once in onCreateView and added to or removed from the list as paging state changes.
     */
    View mProgressBarFooter;
    /**
     * Base for indexing URLs. A path segment such as 42-question is appended for the question with
     * id 42.
     */
    private static final Uri BASE_URL = Uri.parse("http://app.example/forum/");
    /**
     * Built in onCreateView without connecting. appIndexingTask connects it on a background thread
     * when needed.
     */
    private GoogleApiClient mClient;

    int ads_position = 0;
    /**
     * Filled from the "color" argument and passed on unchanged to Answer_Acvtivity.
     */
    String color_name = "";
    int first_add = 0;
    int count = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, but color_name is read only when a row is tapped, so by
        // then it holds the argument value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            color_name = arguments.getString("color");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_story, container, false);
        // Only builds the client with the app indexing API. The connection happens later in
        // appIndexingTask.
        mClient = new GoogleApiClient.Builder(getActivity()).addApi(AppIndex.API).build();
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.toolbar_color);
        // The private database keeps qus_like_table, a set of liked question ids. The table is
        // created if missing so that the lookup in getView always finds it.
        myDB = getActivity().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        myDB.execSQL("CREATE TABLE IF NOT EXISTS qus_like_table(q_id INTEGER PRIMARY KEY)");
        listview = (ListView) rootView.findViewById(R.id.all_story_list);
        // Without network no fetch starts and the list stays empty until a later refresh succeeds.
        if (Utils.isNetworkAvailable(getActivity())) {
            new GetContacts_fourm().execute();
        } else {
            Toast.makeText(getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
        }
        LayoutInflater inflater1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated once and reused, so removeFooterView and addFooterView always act on the same
        // view.
        mProgressBarFooter = inflater1.inflate(R.layout.progress_bar_footer, null, false);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Utils.isNetworkAvailable(getActivity())) {
                    // Resetting lastid to "0" makes the next fetch a first page, which in turn
                    // resets end and adapter_attached inside doInBackground.
                    lastid = "0";
                    ads_position = 0;
                    first_add = 0;
                    count = 0;
                    listview.removeFooterView(mProgressBarFooter);
                    // The list is cleared and an empty adapter is set at once, so old rows
                    // disappear while the new first page loads.
                    array_qus_details.clear();
                    custome_adapter = new Customs_Adapter();
                    listview.setAdapter(custome_adapter);
                    new GetContacts_fourm().execute();
                } else {
                    // No fetch is started here, so the refresh indicator is stopped directly.
                    swipeRefreshLayout.setRefreshing(false);
                    listview.removeFooterView(mProgressBarFooter);
                    Toast.makeText(getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }

            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The footer row sits at position size(), so a tap on it, or any position past the
                // data, is ignored.
                if (position >= array_qus_details.size()) return;
                System.out.println("++++++check" + array_qus_details.get(position).getQus_head());
                // Rows whose heading is "Ads" do not open the answer screen.
                if (!array_qus_details.get(position).getQus_head().equals("Ads")) {
                    Intent i = new Intent(getActivity(), Answer_Acvtivity.class);
                    i.putExtra("qus_id", array_qus_details.get(position).getQus_id());
                    i.putExtra("question", array_qus_details.get(position).getQus_head());
                    i.putExtra("date", array_qus_details.get(position).getUserdate_qus());
                    i.putExtra("name", array_qus_details.get(position).getUsername_qus());
                    i.putExtra("likecount", array_qus_details.get(position).getLike_count());
                    i.putExtra("imgurl", array_qus_details.get(position).getImageurl());
                    i.putExtra("color", color_name);
                    // The "id" extra carries the list position, not the question id, which goes in
                    // "qus_id".
                    i.putExtra("id", position);
                    startActivity(i);
                }
            }
        });
        return rootView;

    }

    /**
     * One instance is created per fetch, since an AsyncTask can run only once. The network call
     * and parsing run in the background, and list and view changes happen in onPostExecute.
     */
    private class GetContacts_fourm extends AsyncTask<Void, Void, Void> {
        // Rows and the first page's reset are kept here and applied to the list on the UI thread.
        private final ArrayList<Fourm_class> more_rows = new ArrayList<>();
        /**
         * Set only in doInBackground when the request was made with lastid "0" and the reply held
         * data.
         */
        private boolean first_page;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The blocking progress dialog is shown only on the first fetch of this fragment.
            // dialog_shown is never reset, so later pages and refreshes rely on the footer and
            // the swipe indicator.
            if (dialog_shown == 0) {
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.progress_dialog_layout, null);
                TextView messageTextView = dialogLayout.findViewById(R.id.messageTextView);
                messageTextView.setText("வினாக்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setView(dialogLayout);
                builder.setCancelable(false);
                 // The dialog cannot be cancelled by the user. It is dismissed in onPostExecute.
                 pDialog = builder.create();
                pDialog.show();
                dialog_shown=1;
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Stays 0 when no user_id is stored. Rows whose userid equals this value are left out
            // of the list.
            int userid = 0;
            if (!sp.getString(getActivity(), "user_id").equals("")) {
                userid = Integer.parseInt(sp.getString(getActivity(), "user_id"));
            }
            HttpHandler1 sh = new HttpHandler1(getActivity());
            String jsonStr = null;
            try {
                // A JSONException from the call is rethrown unchecked, so it fails the task
                // instead of being logged like the parsing errors below.
                jsonStr = sh.makeServiceCall(url, lastid, type);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            Log.e(TAG, "Response from url: " + jsonStr);
            // A null reply adds nothing. onPostExecute still runs, with more_rows empty and
            // first_page false.
            if (jsonStr != null) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    if (jsonArray.length() > 0) {
                        // The first element must carry a NoData string even on a data page. If the
                        // key is missing, getString throws, the catch below logs it, and the whole
                        // page is dropped.
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String noData = jsonObject.getString("NoData");
                        if (noData.equals("NoData")) {
                            // Setting end stops paging: onPostExecute removes the footer and
                            // leaves paging_blocked at 1, so the scroll listener never starts
                            // another fetch until a refresh brings back a page.
                            end = 1;
                        } else {
                            // A lastid of "0" marks the first page, used both on first load and
                            // after a refresh. onPostExecute then clears the shared list, and end
                            // and adapter_attached are reset so it builds and attaches a fresh adapter.
                            if (lastid.equals("0")) {
                                first_page = true;
                                end = 0;
                                adapter_attached = 0;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    try {
                                        // The user's own questions are skipped without advancing
                                        // lastid.
                                        if (jsonObject1.getInt("userid") == userid) {

                                        } else {
                                            Fourm_class q_a_class = new Fourm_class();
                                            // lastid moves before the other fields are read. If a
                                            // later field throws, the row is dropped but the next
                                            // page still starts after it.
                                            lastid = jsonObject1.getString("QuestionId");
                                            q_a_class.setQus_id(jsonObject1.getInt("QuestionId"));
                                            q_a_class.setQus_head(jsonObject1.getString("question"));
                                            q_a_class.setUsername_qus(jsonObject1.getString("Name"));
                                            q_a_class.setAnswer_count(jsonObject1.getString("TotalAnswer"));
                                            int check_like = Integer.parseInt(jsonObject1.getString("like"));
                                            q_a_class.setImageurl(jsonObject1.getString("imag_url"));
                                            // A negative like count from the server is shown as
                                            // "0".
                                            if (check_like < 0) {
                                                q_a_class.setLike_count("0");
                                            } else {
                                                q_a_class.setLike_count(jsonObject1.getString("like"));
                                            }
                                            // PublisherDate is expected as a date and a time
                                            // separated by one space. The date part is reordered
                                            // from yyyy-MM-dd to dd-MM-yyyy, and the hour becomes
                                            // 12-hour with am or pm: "14:07:33" gives "02:07 pm",
                                            // "12:15" gives "12:15 pm", "09:30" gives "09:30 am"
                                            // and "00:05" gives "12:05 am".
                                            String[] date_and_time = jsonObject1.getString("PublisherDate").split(" ");
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                            Date date = null;
                                            try {
                                                // A parse failure is only printed, and processing
                                                // goes on with date still null.
                                                date = format.parse(date_and_time[0]);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
                                            String formattedString = format1.format(date);
                                            // This assumes the time part starts with two hour
                                            // digits, a separator and two minute digits. A shorter
                                            // part throws, and the catch below drops just this
                                            // row.
                                            String hour_text = date_and_time[1].substring(0, 2);
                                            String minutes = date_and_time[1].substring(3, 5);
                                            String timeval = "";
                                            int time = Integer.parseInt(hour_text);
                                            String am_pm = "am";
                                            timeval = time == 0 ? "12" : hour_text;
                                            if (time >= 12) {
                                                am_pm = "pm";
                                            }
                                            if (time > 12) {
                                                time -= 12;
                                                if (time < 10) {
                                                    timeval = "0" + time;
                                                } else {
                                                    timeval = "" + time;
                                                }
                                            }
                                            formattedString = formattedString + " " + timeval + ":" + minutes + " " + am_pm;
                                            System.out.println("time :" + timeval);
                                            q_a_class.setUserdate_qus(formattedString);
                                            // Rows go into more_rows, not the shared list, because
                                            // this runs off the UI thread while the adapter may be
                                            // reading array_qus_details.
                                            more_rows.add(q_a_class);
                                            String question = jsonObject1.getString("question");
                                            // Each kept question is indexed with its text as both
                                            // title and description, under a URL built from its
                                            // id.
                                            appIndexingTask(question, question,
                                                    BASE_URL.buildUpon().appendPath(lastid + "-question").build());

                                        }
                                    } catch (Exception e) {
                                        // Any failure in one row drops only that row. The loop
                                        // continues with the next element.
                                        System.out.println("error : " + e);
                                    }
                                }
                            } else {
                                // Later pages handle rows the same way, but first_page stays false
                                // and end and adapter_attached are untouched, so onPostExecute
                                // appends to the existing list.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    try {
                                        if (jsonObject1.getInt("userid") == userid) {
                                        } else {
                                            Fourm_class q_a_class = new Fourm_class();
                                            lastid = jsonObject1.getString("QuestionId");
                                            q_a_class.setQus_id(jsonObject1.getInt("QuestionId"));
                                            q_a_class.setQus_head(jsonObject1.getString("question"));
                                            q_a_class.setUsername_qus(jsonObject1.getString("Name"));
                                            q_a_class.setAnswer_count(jsonObject1.getString("TotalAnswer"));

                                            int check_like = Integer.parseInt(jsonObject1.getString("like"));
                                            q_a_class.setImageurl(jsonObject1.getString("imag_url"));
                                            if (check_like < 0) {
                                                q_a_class.setLike_count("0");
                                            } else {
                                                q_a_class.setLike_count(jsonObject1.getString("like"));
                                            }

                                            String[] date_and_time = jsonObject1.getString("PublisherDate").split(" ");
                                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                            Date date = null;
                                            try {
                                                date = format.parse(date_and_time[0]);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yyyy");
                                            String formattedString = format1.format(date);
                                            String timeval = "";
                                            String hour_text = date_and_time[1].substring(0, 2);
                                            String minutes = date_and_time[1].substring(3, 5);
                                            int time = Integer.parseInt(hour_text);
                                            String am_pm = "am";
                                            timeval = time == 0 ? "12" : hour_text;
                                            if (time >= 12) {
                                                am_pm = "pm";
                                            }
                                            if (time > 12) {
                                                time -= 12;
                                                if (time < 10) {
                                                    timeval = "0" + time;
                                                } else {
                                                    timeval = "" + time;
                                                }
                                            }
                                            formattedString = formattedString + " " + timeval + ":" + minutes + " " + am_pm;
                                            System.out.println("time :" + timeval);
                                            q_a_class.setUserdate_qus(formattedString);
                                            more_rows.add(q_a_class);

                                            String question = jsonObject1.getString("question");
                                            appIndexingTask(question, question,
                                                    BASE_URL.buildUpon().appendPath(lastid + "-question").build());
                                        }
                                    } catch (Exception e) {
                                        System.out.println("error : " + e);
                                    }
                                }
                            }
                        }
                    }
                } catch (final JSONException e) {
                    // A malformed reply or element stops the page at that point. Rows collected
                    // before the error are still added.
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                }
            } else {
                Log.e(TAG, "Couldn't get json from server.");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The clear happens here, on the UI thread, together with the append, so the adapter
            // never sees a half-replaced list.
            if (first_page) {
                array_qus_details.clear();
            }
            array_qus_details.addAll(more_rows);
            // Because dialog_shown stays 1, dismiss is called after every later fetch as well.
            if (dialog_shown == 1) pDialog.dismiss();
            if (end == 0) {
                paging_blocked = 0;
                // adapter_attached is 0 while no adapter is attached for the current list. The
                // adapter, scroll listener and footer are attached only if at least one row was
                // kept.
                if (adapter_attached == 0) {
                    custome_adapter = new Customs_Adapter();
                    // isEmpty reflects the shared list size. If no row was kept, nothing is
                    // attached and adapter_attached stays 0, so the next successful fetch tries
                    // again.
                    if (!custome_adapter.isEmpty()) {
                        listview.setAdapter(custome_adapter);
                        listview.setOnScrollListener(new scrollListener());
                        swipeRefreshLayout.setRefreshing(false);
                        adapter_attached = 1;
                        // The footer is added after setAdapter and sits below the rows as a
                        // loading indicator for the next page.
                        listview.addFooterView(mProgressBarFooter);
                    }
                } else {
                    // Removing the footer before adding it again keeps a single footer entry,
                    // since the same view would otherwise be registered twice.
                    listview.removeFooterView(mProgressBarFooter);
                    custome_adapter.notifyDataSetChanged();
                    listview.addFooterView(mProgressBarFooter);
                    swipeRefreshLayout.setRefreshing(false);
                }
            } else {
                // At the end of the data the footer is removed and paging_blocked stays 1, so
                // scrolling starts no more requests.
                listview.removeFooterView(mProgressBarFooter);
                swipeRefreshLayout.setRefreshing(false);
                if (bottom == 1) {
                    bottom = 0;
                }
            }
        }
    }

    /**
     * Set on the list when the first adapter is attached. It drives paging and the visibility of
     * Forum_Activity.new_qus.
     */
    public class scrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Reaching the top row makes Forum_Activity.new_qus visible. It is never hidden here.
            if (firstVisibleItem == 0) {
                Forum_Activity.new_qus.setVisibility(View.VISIBLE);
            }

            // Load the next page once the end of the list is reached
            if (firstVisibleItem == (totalItemCount - visibleItemCount) && paging_blocked == 0) {
                // paging_blocked is raised before the fetch starts, so the many onScroll calls made
                // while the last row stays in view start only one request. onPostExecute lowers it
                // again only when more pages may follow.
                paging_blocked = 1;
                bottom = 1;
                // totalItemCount includes the footer, so with 20 rows plus the footer and 7 items
                // visible, this fires when firstVisibleItem reaches 14, meaning the footer is in
                // view.
                new GetContacts_fourm().execute();
            }
        }
    }


    /**
     * Reads array_qus_details directly at each call, so changes to that list show after
     * notifyDataSetChanged or a new setAdapter.
     */
    public class Customs_Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return array_qus_details.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the row object. Callers use array_qus_details for
            // the data.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Each call inflates a new row and ignores convertView, so no state carries over from
            // recycled rows.
            LayoutInflater layoutinflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutinflater.inflate(R.layout.all_story_list_style, null);
            TextView qus_head = (TextView) view.findViewById(R.id.qus_head);
            TextView user_name_qus = (TextView) view.findViewById(R.id.user_name_qus);
            TextView user_date_qus = (TextView) view.findViewById(R.id.user_date_qus);
            TextView answer_count = (TextView) view.findViewById(R.id.answer_count);
            like_count1 = (TextView) view.findViewById(R.id.like_count);
            like_image1 = (ImageView) view.findViewById(R.id.like_image);
            ImageView imageurl = (ImageView) view.findViewById(R.id.imageurl);

            // The thumbnail is loaded only for a non-empty image URL, with the app icon used as
            // placeholder and on error.
            if (!array_qus_details.get(position).getImageurl().equals("")) {
                imageurl.setVisibility(View.VISIBLE);


                GlideApp.with(getActivity()).load(array_qus_details.get(position).getImageurl()).placeholder(R.drawable.madu_icon).error(R.drawable.madu_icon).into(imageurl);
            }

            // Tapping the thumbnail opens a full-screen translucent dialog with the same image. It
            // closes on back or on an outside touch.
            imageurl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog settingsDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    settingsDialog.setContentView(R.layout.image_preview);
                    settingsDialog.setCanceledOnTouchOutside(true);
                    settingsDialog.setCancelable(true);
                    ImageView im = (ImageView) settingsDialog.findViewById(R.id.imageview);
                    Glide.with(getActivity()).load(array_qus_details.get(position).getImageurl()).placeholder(R.drawable.madu_icon).error(R.drawable.madu_icon).into(im);
                    settingsDialog.show();
                }
            });


            boolean query_status = false;
            // The id is built into the query text. Any matching row in qus_like_table counts as
            // liked.
            String query = "select * from qus_like_table where q_id='" + array_qus_details.get(position).getQus_id() + "'";
            Cursor like_cursor = myDB.rawQuery(query, null);
            if (like_cursor.getCount() > 0) {
                query_status = true;
            }
            like_cursor.close();

            // The filled thumb shows only when the question is liked and its count is above 0. For
            // example, a liked question with count "0" still shows the outline.
            if (query_status) {
                int like_count = Integer.parseInt(array_qus_details.get(position).getLike_count());
                if (like_count <= 0) {
                    like_image1.setImageResource(R.drawable.thumb_up_outline);
                } else {
                    like_image1.setImageResource(R.drawable.thumb_up);
                }
            } else {
                like_image1.setImageResource(R.drawable.thumb_up_outline);
            }

            String str = array_qus_details.get(position).getQus_head();
            // A heading of 160 characters or more is cut to its first 150 and given a colored
            // continuation suffix, while a 159-character heading is shown whole.
            if (str.length() >= 160) {
                str = str.substring(0, 150);
                str = str + "...<font color=#0335CE> மேலும் தொடர...</font>";
            } else {
                str = array_qus_details.get(position).getQus_head();
            }

            // fromHtml renders the suffix color and also any markup inside the question text.
            qus_head.setText(Html.fromHtml(str));
            user_name_qus.setText(array_qus_details.get(position).getUsername_qus());
            user_date_qus.setText(array_qus_details.get(position).getUserdate_qus());
            answer_count.setText("பதில்கள் : " + array_qus_details.get(position).getAnswer_count());
            like_count1.setText((array_qus_details.get(position).getLike_count()));

            return view;
        }
    }

    /**
     * Runs one indexing report on its own AsyncTask, so blockingConnect never runs on the UI
     * thread. Any exception is swallowed and the report is silently lost.
     */
    private void appIndexingTask(final String mTitle1, final String mDescription, final Uri mUrl) {

        new AsyncTask() {

            @Override
            protected Object doInBackground(Object[] params) {
                // Start and end an app indexing view action for the given URL.

                try {
                    // Connects only when not already connected, so later calls reuse the
                    // connection made by the first.
                    if (!mClient.isConnected())
                        mClient.blockingConnect();
                    if (mClient != null && mClient.isConnected()) {
                        // The map holds only this call's action, so the loop ends exactly the
                        // action just started. Each report is a start immediately followed by an
                        // end.
                        HashMap<Uri, Action> Indexing = new HashMap<Uri, Action>();

                        Action indexAction = getAction(mTitle1, mDescription, mUrl);
                        AppIndex.AppIndexApi.start(mClient, indexAction);
                        Indexing.put(mUrl, indexAction);
                        for (Action action : Indexing.values()) {
                            AppIndex.AppIndexApi.end(mClient, action);
                        }
                    }
                } catch (Exception e) {

                }

                return null;
            }
        }.execute();

    }

    /**
     * Builds a completed view action whose object carries the given name, description and URL.
     * appIndexingTask passes the question text as both name and description.
     */
    public Action getAction(String mTitle1, String mDescription, Uri mUrl) {
        Thing object = new Thing.Builder()
                .setName(mTitle1)
                .setDescription(mDescription)
                .setUrl(mUrl)
                .build();

        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

}
