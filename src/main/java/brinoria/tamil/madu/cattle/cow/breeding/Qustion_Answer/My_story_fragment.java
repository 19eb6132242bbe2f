/*
 * Shows the signed-in user's own questions, fetched from the server one page at a time, with
 * pull-to-refresh, paging as the list nears its end, an image preview, a like icon taken from a
 * local table, and deletion after a confirm dialog. GetContacts_fourm requests the page after
 * lastid in the background, builds rows into its own list, and merges them into array_qus_details
 * on the UI thread, where Customs_Adapter reads them. The fields lastid, end, paging_blocked,
 * adapter_attached and dialog_shown are shared by the loader, the scroll listener, the refresh
 * listener and load(), and each reset path sets them back before starting a new first-page load.
 * onCreateView must run before any load, because it creates the views, the local database and the
 * footer that the other methods use.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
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
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class My_story_fragment extends Fragment
{
    /**
     * Rebuilt or set to null on refresh and delete; the new instance is attached in onPostExecute
     * once the first page has arrived.
     */
    Customs_Adapter custome_adapter;
    /**
     * Base for the per-question URLs passed to app indexing; each question appends one path
     * segment to it.
     */
    private static final Uri BASE_URL = Uri.parse("http://app-web.example/vivasayam/");
    /**
     * Built in onCreateView and connected lazily, on a background thread, inside appIndexingTask.
     */
    private GoogleApiClient mClient;
    /**
     * Its spinner is stopped in each onPostExecute branch and in the refresh listener when there
     * is no network.
     */
    SwipeRefreshLayout swipeRefreshLayout;

    ListView listview;
    TextView no_msg;
    /**
     * Local database opened in onCreateView; the adapter reads qus_like_table from it to choose
     * the like icon.
     */
    SQLiteDatabase myDB;
    /**
     * The rows shown by the list, which may include "Ads" placeholder rows; the click listener
     * skips those.
     */
    ArrayList<Fourm_class> array_qus_details = new ArrayList<>();
    /**
     * Endpoint that returns one page of questions for the paging cursor lastid and the listing
     * type below.
     */
    private static String url = "https://app-backend.example/vivasayam/cow_post/cow_view_qus_by_uid.php";
    /**
     * Sent with every page request, next to lastid, to select the user's own questions.
     */
    String type="my_questions";
    /**
     * Created once, on the first load, and dismissed after each completed load and after a delete.
     */
    private AlertDialog pDialog;
    private String TAG = "Main_Activitys";
    /**
     * Paging cursor: "0" asks for the first page, and after each parsed page it holds the
     * QuestionId of the last row received.
     */
    String lastid="0";
    /**
     * Set to 1 when a later page reports no more rows, which makes onPostExecute drop the footer
     * instead of re-arming paging.
     */
    int end=0;
    /**
     * Set to 1 when a scroll-triggered load starts and cleared once the end of the data is
     * reached.
     */
    int bottom=0;
    /**
     * Guard for scroll paging: 0 lets the scroll listener start one load, which sets it back to 1
     * until onPostExecute re-arms it.
     */
    int paging_blocked=1;
    /**
     * 0 means the first page was just parsed and a new adapter must be attached; 1 means later
     * pages only append rows.
     */
    int adapter_attached=0;
    /**
     * Makes the blocking progress dialog appear only on the first load of this fragment.
     */
    int dialog_shown=0;
    /**
     * Loading row added under the list while more pages may follow, and removed when paging stops
     * or the list resets.
     */
    View mProgressBarFooter;
    public static LinearLayout add;
    static Context contextNative;
    static LinearLayout layoutNative;

    /**
     * Id of the question picked for deletion, written by the row's delete click and read by the
     * thread in load().
     */
    String del_qus_id="";
    int ads_position=0;
    int first_add=0;
    /**
     * Next list index at which the ad placeholder loop inserts an "Ads" row; it advances by 6
     * after each insert and resets to 0 on refresh.
     */
    int count=0;
    /**
     * Colour name from the fragment arguments, passed on to the answer screen when a question is
     * opened.
     */
    String color_name="";
    public My_story_fragment()
    {
    }

    /**
     * Reads the "color" argument, if one was given; it is only read later, when a row is clicked.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null)
        {
            color_name = args.getString("color");
        }
    }
    /**
     * Inflates the layout, wires the refresh, paging and click handlers, and starts the first page
     * load only when the network is up; offline, it shows a toast and loads nothing.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_all_story, container, false);
        // Adds the app indexing API only; the client is not connected here.
        mClient = new GoogleApiClient.Builder(getActivity()).addApi(AppIndex.API).build();
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary, R.color.colorAccent, R.color.toolbar_color);
        // Creates the like table if needed so the adapter's query on q_id always has a table to
        // read.
        myDB = getActivity().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        myDB.execSQL("CREATE TABLE IF NOT EXISTS qus_like_table(q_id INTEGER PRIMARY KEY)");
        listview=(ListView) rootView.findViewById(R.id.all_story_list);
        no_msg=(TextView) rootView.findViewById(R.id.no_msg);

        //----------set Adapter------------------
        custome_adapter = new Customs_Adapter();
        // Attached while the list is still empty, so nothing shows until onPostExecute attaches a
        // fresh adapter with the first page.
        listview.setAdapter(custome_adapter);
        //------------------load the online data----------------------------

        if (Utils.isNetworkAvailable(getActivity()))
        {
            // With lastid at "0", this first request clears and fills the list.
            new GetContacts_fourm().execute();
        }
        else
        {

            Toast.makeText(getActivity(),"இணைய சேவையை சரிபார்க்கவும்...",Toast.LENGTH_SHORT).show();
        }

        //----------------Bottom bar---------------------------------
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated once here and reused, so the add and remove calls elsewhere always act on the
        // same footer view.
        mProgressBarFooter = layoutInflater.inflate(R.layout.progress_bar_footer, null, false);


        // Pull-to-refresh restarts paging from the first page; offline, it only stops the spinner
        // and drops the footer.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh()
                    {
                        if (Utils.isNetworkAvailable(getActivity()))
                        {
                            // Resetting the cursor to "0" sends the loader down the first-page
                            // branch, which sets first_page and adapter_attached back to 0.
                            lastid="0";
                            ads_position=0;
                            first_add=0;
                            count=0;
                            // Detaching the adapter and removing the footer empties the visible
                            // list until the new first page arrives.
                            custome_adapter=null;
                            listview.setAdapter(custome_adapter);
                            listview.removeFooterView(mProgressBarFooter);


                            new GetContacts_fourm().execute();
                        }
                        else
                        {

                            swipeRefreshLayout.setRefreshing(false);
                            listview.removeFooterView(mProgressBarFooter);


                            Toast.makeText(getActivity(),"இணைய சேவையை சரிபார்க்கவும்...",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
        // A tap opens the answer screen, carrying the row's question, author, date, like count and
        // image URL.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Footer taps come in with position equal to the list size, and placeholder rows
                // have the head "Ads"; neither opens a screen.
                if (position < array_qus_details.size() && !array_qus_details.get(position).getQus_head().equals("Ads"))
                {

                    Intent qa = new Intent(getActivity(), Answer_Acvtivity.class);
                    qa.putExtra("qus_id", array_qus_details.get(position).getQus_id());
                    qa.putExtra("question", array_qus_details.get(position).getQus_head());
                    qa.putExtra("date", array_qus_details.get(position).getUserdate_qus());
                    qa.putExtra("name", array_qus_details.get(position).getUsername_qus());
                    qa.putExtra("likecount", array_qus_details.get(position).getLike_count());
                    qa.putExtra("imgurl", array_qus_details.get(position).getImageurl());

                    qa.putExtra("color", color_name);
                    startActivity(qa);
                }
            }
        });
        return rootView;
    }
    /**
     * Sends a delete request for del_qus_id on a worker thread, then, back on the UI thread,
     * reloads from the first page, dismisses the dialog and shows a toast only when the server
     * said success.
     */
    public void load()
    {
        // A one-element array, so that both the worker thread and the UI runnable can write and
        // read the flag from inside anonymous classes.
        final int del_status[] = {0};
        // Bound to the looper of the calling thread; load() runs from a dialog click, so messages
        // arrive on the main thread.
        final Handler handler = new Handler(Looper.myLooper())
        {
            @Override
            public void handleMessage(Message message)
            {
                // Resets paging exactly as pull-to-refresh does, so the list is rebuilt without
                // the deleted question.
                Runnable myRunnable1 = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        System.out.println("onPostExecute");
                        lastid="0";
                        ads_position=0;
                        first_add=0;
                        count=0;
                        custome_adapter=null;
                        listview.setAdapter(custome_adapter);
                        listview.removeFooterView(mProgressBarFooter);


                        // Starts before the dialog is dismissed; because dialog_shown is already
                        // 1, the loader shows no new progress dialog.
                        new GetContacts_fourm().execute();
                        pDialog.dismiss();
                        // del_status[0] is 1 only if the worker parsed a first object whose status
                        // was "success".
                        if (del_status[0]==1)
                        {
                            Toast.makeText(getActivity(),"பதிவு நீக்கப்பட்டது...",Toast.LENGTH_SHORT).show();
                        }

                    }
                };
                // Posted again to the UI thread, since the views and the adapter may only be
                // touched there.
                getActivity().runOnUiThread(myRunnable1);
            }
        };
        // The network call runs off the UI thread; the outer catch swallows any error so that the
        // handler message is always sent.
        Thread mThread = new Thread() {
            @Override
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");

                    HttpHandler1 sh = new HttpHandler1();
                    String jsonStr = null;

                    JSONObject postparam = new JSONObject();
                    try {
                        // The id is sent as a string under the question_id key.
                        postparam.put("question_id","" + del_qus_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("postparam == :" + "https://app-backend.example/vivasayam/cow_post/cow_insert_question.php");
                        System.out.println("postparamdata == :" + postparam);

                    }
                    // Making a request to url and getting response
                    jsonStr = sh.makeServiceCall("https://app-backend.example/vivasayam/cow_post/cow_insert_question.php", postparam);
                    System.out.println("response : " + jsonStr);

                    // A response that is not a JSON array, or has no status field, leaves
                    // del_status at 0, so the reload still runs but shows no toast.
                    try {
                        JSONArray r = new JSONArray(jsonStr);
                        System.out.println("Update===null");
                        if (r.getJSONObject(0).getString("status").equals("success"))
                        {
                            del_status[0] =1;
                        }
                    } catch (JSONException e) {

                    }
                    System.out.println("feedback_update_thread ends");


                } catch (Exception e) {
                }
                // Sent whether the request succeeded, failed or threw, so the UI reload always
                // follows.
                handler.sendEmptyMessage(0);
            }
        };
        mThread.start();
    }

    /**
     * Registers one question with app indexing on a background AsyncTask, connecting the client
     * first if needed; any error is swallowed.
     */
    private void appIndexingTask(final String mTitle1, final String mDescription1,
                                 final Uri mUrl1)
    {
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                try {
                    // blockingConnect waits on this background thread, which is why the work
                    // cannot run on the UI thread.
                    if (!mClient.isConnected()) {
                        mClient.blockingConnect();
                    }

                    // Nothing is indexed if the connect attempt did not succeed.
                    if (null != mClient && mClient.isConnected()) {
                        // Setting up the action
                        HashMap<Uri, Action> hashMap = new HashMap<>();
                        // Built from the question text (used as both title and description) and
                        // its per-question URL.
                        Action action = getAction(mTitle1, mDescription1, mUrl1);
                        AppIndex.AppIndexApi.start(mClient, action);

                        // Set action for Apps Indexing
                        hashMap.put(mUrl1, action);
                        // The map holds just this one action, so the start is followed at once by
                        // a single matching end.
                        for (Action value : hashMap.values()) {
                            AppIndex.AppIndexApi.end(mClient, value);
                        }
                    }
                } catch (Exception ex) {
                    // Crash prevented!
                }


                return null;
            }
        }.execute();
    }

    /**
     * Wraps the title, description and URL in a Thing and returns a completed view action for it,
     * using schema.org type strings.
     */
    public Action getAction(String mTitle, String mDescription, Uri mUrl) {
        Thing thing = new Thing.Builder()
                .setName(mTitle)
                .setDescription(mDescription)
                .setUrl(mUrl)
                .build();

        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(thing)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    // this class is used to get the Last visible row of the list view

    public class scrollListener implements AbsListView.OnScrollListener {
        /**
         * Only scroll position matters here; changes of scroll state are ignored.
         */
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
            // At the top of the list, the new-question control on the hosting activity is shown
            // again.
            if (firstVisibleItem == 0)
            {
                Forum_Activity.new_qus.setVisibility(View.VISIBLE);
            }
            // True once the last row, which may be the footer, is on screen; for example, 11 items
            // with 5 visible match when the first visible index is 6.
            if (firstVisibleItem == totalItemCount-visibleItemCount) {
                // this check that if list view is scroled to last and also check is there any network data is loaded before this data
                if (paging_blocked==0)
                {
                    // Blocking before the task starts keeps later scroll callbacks from starting a
                    // second load of the same page.
                    paging_blocked = 1;
                    bottom=1;
                    new GetContacts_fourm().execute();
                }
            }
        }
    }
    /**
     * Fetches the page after lastid, parses it into rows in the background, and merges those rows
     * into the list on the UI thread, where it also sets paging and footer state.
     */
    private class GetContacts_fourm extends AsyncTask<Void, Void, Void> {
        // Rows and the first page's reset are kept here and applied to the list on the UI thread.
        private final ArrayList<Fourm_class> more_rows = new ArrayList<>();
        private boolean first_page;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The progress dialog appears only on the first load. dialog_shown stays at 1
            // afterwards, so refreshes and page loads show only the swipe spinner or the footer.
            if (dialog_shown==0) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                View v = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);

                ((TextView)v.findViewById(R.id.messageTextView)).setText("வினாக்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");

                dialog.setView(v);
                dialog.setCancelable(false);
                pDialog = dialog.create();
                pDialog.show();
                dialog_shown=1;
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Built with the activity context, unlike the no-argument handler used for deletes.
            HttpHandler1 sh = new HttpHandler1(getActivity());

            String jsonStr = null;
            try
            {
                jsonStr = sh.makeServiceCall(url,lastid,type);
            }
            catch (JSONException e) {
                // A JSON error inside the request is rethrown unchecked, ending this background
                // call without a result.
                throw new RuntimeException(e);
            }

            Log.e(TAG, "Response from url1: " + jsonStr);



            // A null response skips parsing and the ad loop; onPostExecute still runs with no new
            // rows.
            if (jsonStr != null)
            {
                try {

                    // The response must be a JSON array; an empty array changes nothing, and
                    // onPostExecute then follows the current value of end.
                    JSONArray r = new JSONArray(jsonStr);
                    if (r.length()>0)
                    {
                        // get the limit is start with 0 that it will clear the array list and reset and get the value from the server
                        if (r.getJSONObject(0).getString("NoData").equals("NoData")) {
                            // A NoData reply on the first page still sets first_page, so the old
                            // list is cleared and the empty message shows.
                            if (lastid.equals("0")) {

                                first_page = true;
                                end = 0;
                            } else {
                                end = 1;
                            }


                        } else if (lastid.equals("0")) {
                            // A first page with data replaces the whole list, and adapter_attached
                            // at 0 makes onPostExecute attach a new adapter.
                            first_page = true;
                            adapter_attached = 0;
                            //this value is used to store the top row of the listview data is scrolled
                            // get the value from the server and store the result to array list and it can be refer in the adapter


                            end = 0;

                            // Each row moves lastid forward, so after the loop it holds the last
                            // QuestionId, which becomes the cursor for the next page.
                            for (int i = 0; i < r.length(); i++) {
                                JSONObject c = r.getJSONObject(i);
                                Fourm_class qus = new Fourm_class();
                                lastid = c.getString("QuestionId");
                                qus.setQus_id(c.getInt("QuestionId"));
                                qus.setQus_head(c.getString("question"));
                                qus.setUsername_qus(c.getString("Name"));
                                qus.setAnswer_count(c.getString("TotalAnswer"));
                                qus.setImageurl(c.getString("imag_url"));


                                // Negative like counts are shown as "0"; any other value is kept
                                // as the server's string.
                                if (Integer.parseInt(c.getString("like"))<0)
                                {

                                    qus.setLike_count("0");
                                }
                                else
                                {
                                    qus.setLike_count(c.getString("like"));
                                }
                                // PublisherDate is split on the space into a date part and a time
                                // part, with the hour at characters 0 to 1 and the minutes at 3 to
                                // 4.
                                String date_time= c.getString("PublisherDate");
                                String[] separated1 = date_time.split(" ");

                                Date date=null;
                                // The first page reorders the date part from year-month-day to
                                // day-month-year.
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    date = formatter.parse(separated1[0]);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
                                String formatted_date = dateFormatter.format( date);

                                String hour_text=separated1[1].substring(0, 2);
                                String minutes=separated1[1].substring(3, 5);

                                int timehr=Integer.parseInt(hour_text);
                                String time_am_pm=null;
                                // Hour 0 becomes "12"; other hours keep their two-digit text until
                                // the adjustment below.
                                String  time_fr=timehr==0?"12":hour_text;
                                if(timehr>=12)
                                {
                                    time_am_pm="pm";
                                }
                                else
                                {
                                    time_am_pm="am";
                                }
                                // This converts to a 12-hour clock. A time of 14:05 gives hour 14,
                                // which becomes "02:05 pm". Hour 12 stays "12" with "pm", and
                                // hours below 12 keep their two digits with "am"; hour 0 shows as "12".
                                if(timehr>12) {

                                    time_fr = String.valueOf(timehr-12);
                                    if(Integer.parseInt(time_fr)<10)
                                    {
                                        time_fr="0"+(timehr-12);
                                    }
                                    else
                                    {
                                        time_fr=""+(timehr-12);
                                    }
                                }

                                // Gives, for example, a day-month-year date followed by "02:05
                                // pm".
                                String userdate=formatted_date+" "+time_fr +":"+minutes+" "+time_am_pm;
                                System.out.println("time :"+time_fr);


                                qus.setUserdate_qus(userdate);
                                // Collected here and added to the shared list only in
                                // onPostExecute.
                                more_rows.add(qus);
                                String desc= c.getString("question");

                                // Each question is indexed as the segment "<id>-question", so id
                                // 42 gives "42-question".
                                appIndexingTask(desc, desc,
                                        BASE_URL.buildUpon().appendPath(lastid+"-question").build()
                                );

                            }
                        } else {
                            // Later pages append rows after the existing ones; first_page stays
                            // false, so nothing is cleared.
                            for (int i = 0; i < r.length(); i++) {
                                JSONObject c = r.getJSONObject(i);
                                Fourm_class qus = new Fourm_class();
                                lastid = c.getString("QuestionId");
                                qus.setQus_id(c.getInt("QuestionId"));
                                qus.setQus_head(c.getString("question"));
                                qus.setUsername_qus(c.getString("Name"));
                                qus.setAnswer_count(c.getString("TotalAnswer"));
                                qus.setImageurl(c.getString("imag_url"));

                                if (Integer.parseInt(c.getString("like"))<0)
                                {

                                    qus.setLike_count("0");
                                }
                                else
                                {
                                    qus.setLike_count(c.getString("like"));
                                }
                                // Unlike the first-page branch, the date part is used as the
                                // server sent it, without reordering.
                                String date_time= c.getString("PublisherDate");
                                String[] separated1 = date_time.split(" ");
                                String hour_text=separated1[1].substring(0, 2);
                                String minutes=separated1[1].substring(3, 5);

                                int timehr=Integer.parseInt(hour_text);
                                String time_am_pm=null;
                                String  time_fr=timehr==0?"12":hour_text;
                                if(timehr>=12)
                                {
                                    time_am_pm="pm";
                                }
                                else
                                {
                                    time_am_pm="am";
                                }
                                // Same 12-hour conversion as the first page: hour 23 gives "11",
                                // and hour 13 gives "01" with a leading zero.
                                if(timehr>12) {

                                    time_fr = String.valueOf(timehr-12);
                                    if(Integer.parseInt(time_fr)<10)
                                    {
                                        time_fr="0"+(timehr-12);
                                    }
                                    else
                                    {
                                        time_fr=""+(timehr-12);
                                    }
                                }

                                String userdate=separated1[0]+" "+time_fr +":"+minutes+" "+time_am_pm;
                                System.out.println("time :"+time_fr);


                                qus.setUserdate_qus(userdate);
                                more_rows.add(qus);
                                String desc= c.getString("question");

                                appIndexingTask(desc, desc,
                                        BASE_URL.buildUpon().appendPath(lastid+"-question").build()
                                );



                            }
                        }
                    }
                } catch (final JSONException e) {
                    // A parse error keeps the rows built before it, and they are still merged in
                    // onPostExecute.
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                }


                int i;
                // The loop reads the size on each pass, so rows inserted during it are counted as
                // well.
                for (i=0;i<array_qus_details.size();i++)
                {
                    // Placeholders are inserted only while first_add is nonzero; refresh and
                    // delete set it back to 0.
                    if(first_add!=0)
                    {
                        // With count starting at 0, placeholders land at indices 0, 6, 12 and so
                        // on, each insert shifting later rows down by one.
                        if (i==count)
                        {
                            count=count+6;

                            Fourm_class qus = new Fourm_class();
                            qus.setQus_id(0);
                            qus.setQus_head("Ads");
                            qus.setUsername_qus("Name");
                            qus.setAnswer_count("TotalAnswer");
                            qus.setImageurl("imag_url");
                            array_qus_details.add(i, qus);


                        }
                    }
                }




            } else {
                Log.e(TAG, "Couldn't get json from server.");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // The clear and the append run on the UI thread, so the adapter never sees a list only
            // partly rebuilt.
            if (first_page) {
                array_qus_details.clear();
            }
            array_qus_details.addAll(more_rows);
            // Once dialog_shown is 1, every later completion calls dismiss on the same dialog
            // instance.
            if (dialog_shown==1) {
                pDialog.dismiss();
            }
            // The empty-list message shows only when, after merging, no rows remain at all.
            if (array_qus_details.size()!=0)
            {
                no_msg.setVisibility(View.GONE);
            }
            else if (array_qus_details.size()==0)
            {
                no_msg.setVisibility(View.VISIBLE);
            }

            // end is 0 when more pages may follow; that is the only case in which paging is
            // re-armed.
            if (end==0)
            {
                // adapter_attached == 0 means the list was just rebuilt from the first page, so a
                // new adapter is attached.
                if (adapter_attached==0)
                {
                    // isEmpty on a BaseAdapter checks getCount, which here is the size of the
                    // shared list.
                    custome_adapter = new Customs_Adapter();
                    if(!custome_adapter.isEmpty())
                    {
                        // A non-empty first page arms paging: it attaches the scroll listener,
                        // sets paging_blocked to 0 and shows the loading footer.
                        listview.setAdapter(custome_adapter);
                        // The scroll listener is attached only once the first page has rows, so an
                        // empty list never tries to page.
                        listview.setOnScrollListener(new scrollListener());
                        swipeRefreshLayout.setRefreshing(false);
                        paging_blocked=0;
                        //this value is used to store the top row of the listview data is scrolled
                        adapter_attached=1;
                        listview.addFooterView(mProgressBarFooter);
                    }
                    else
                    {
                        listview.setAdapter(custome_adapter);
                        swipeRefreshLayout.setRefreshing(false);
                        listview.removeFooterView(mProgressBarFooter);
                        paging_blocked=1;
                    }
                }
                else
                {
                    // Removing before adding keeps a single footer at the bottom after each
                    // appended page.
                    listview.removeFooterView(mProgressBarFooter);
                    listview.addFooterView(mProgressBarFooter);
                    swipeRefreshLayout.setRefreshing(false);
                    paging_blocked=0;

                }


            }
            else
            {
                // At the end of the data the footer goes and paging_blocked stays 1, so scrolling
                // starts no further loads until a refresh.
                listview.removeFooterView(mProgressBarFooter);
                swipeRefreshLayout.setRefreshing(false);

                // Clears the flag that was set by the scroll-triggered load.
                if (bottom==1)
                {
                    bottom=0;
                }

            }

        }

    }
    /**
     * Binds each entry of array_qus_details to a row with the question text, author, date, answer
     * and like counts, an optional image and a delete control.
     */
    public class Customs_Adapter extends BaseAdapter
    {
        @Override
        public int getCount() {
            // Counts every entry, placeholder rows included; the footer is added by the ListView
            // and is not counted here.
            return array_qus_details.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the row data, and the id below is the
            // position as well.
            return position;
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {

            // A fresh row is inflated for each call; convertView is not used.
            View rowView = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE)).inflate(R.layout.all_story_list_style, null);

            TextView qus_head=(TextView) rowView.findViewById(R.id.qus_head);
            TextView user_name_qus=(TextView) rowView.findViewById(R.id.user_name_qus);
            TextView user_date_qus=(TextView) rowView.findViewById(R.id.user_date_qus);
            TextView answer_count=(TextView) rowView.findViewById(R.id.answer_count);
            TextView like_count=(TextView) rowView.findViewById(R.id.like_count);
            ImageView like_image=(ImageView) rowView.findViewById(R.id.like_image);
            ImageView imageurl=(ImageView) rowView.findViewById(R.id.imageurl);
            RelativeLayout del_layout=(RelativeLayout) rowView.findViewById(R.id.del_layout);

            // Every row shows the delete control, since this list holds only the user's own
            // questions.
            del_layout.setVisibility(View.VISIBLE);

            // An empty URL skips the load, and the image view keeps its layout visibility.
            if (!array_qus_details.get(position).getImageurl().equals(""))
            {
                imageurl.setVisibility(View.VISIBLE);
                // Both Glide caches are skipped, so the image is fetched again each time the row
                // is bound.
                Glide.with(getActivity())
                        .load(array_qus_details.get(position).getImageurl())
                        .placeholder(R.drawable.madu_icon) // can also be a drawble
                        .error(R.drawable.madu_icon)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageurl);

            }
            // Tapping the image opens a full-screen, cancelable dialog that loads the same URL
            // into a zoomable view.
            imageurl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    dialog.setContentView(R.layout.image_preview);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    TouchImageView imageView = (TouchImageView) dialog.findViewById(R.id.imageview);

                    GlideApp.with(getActivity())
                            .load(array_qus_details.get(position).getImageurl())
                            .placeholder(R.drawable.madu_icon)
                            .error(R.drawable.madu_icon)
                            .into(imageView);

                    dialog.show();
                }
            });

            // A row in qus_like_table for this q_id means the user has liked this question.
            Cursor c_like_now = myDB.rawQuery("select * from qus_like_table where q_id='" + array_qus_details.get(position).getQus_id() +"'", null);
            // The filled thumb needs both a local like and a like count above 0; any other case
            // shows the outline.
            if(c_like_now.getCount()>0)
            {
                if (Integer.parseInt(array_qus_details.get(position).getLike_count())<=0)
                {
                    like_image.setImageResource(R.drawable.thumb_up_outline);
                }
                else
                {
                    like_image.setImageResource(R.drawable.thumb_up);
                }
            }
            else
            {
                like_image.setImageResource(R.drawable.thumb_up_outline);
            }
            c_like_now.close();

            // Text of 160 characters or more shows its first 150 characters and a blue read-more
            // label, so 200 characters show 150 and 155 show in full.
            if(array_qus_details.get(position).getQus_head().length()>=160) {
                // The text is parsed as HTML, so markup from the server renders and does not
                // appear as plain text.
                qus_head.setText(Html.fromHtml(array_qus_details.get(position).getQus_head().substring(0, 150) +
                        "...<font color=#0335CE> மேலும் தொடர..." + "</font>"));
            }
            else
            {
                qus_head.setText(Html.fromHtml(array_qus_details.get(position).getQus_head()));
            }
            user_name_qus.setText(array_qus_details.get(position).getUsername_qus());
            user_date_qus.setText(array_qus_details.get(position).getUserdate_qus());
            answer_count.setText("பதில்கள் : "+array_qus_details.get(position).getAnswer_count());

            like_count.setText(array_qus_details.get(position).getLike_count());
            // Delete asks for confirmation first; only the positive button calls load().
            del_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored in the shared field because load() reads it from its worker thread.
                    del_qus_id= String.valueOf(array_qus_details.get(position).getQus_id());
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("பதிவை நீக்க வேண்டுமா?");
                    builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // load() reloads the list after the server replies, whatever the reply
                            // was.
                            load();
                            dialog.dismiss();

                        }
                    });

                    builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog ad = builder.create();
                    ad.show();



                }
            });

            return rowView;
        }
    }
}
