/*
 * Shows the current user's own seller posts as a paged list loaded from a remote JSON endpoint,
 * with delete, repost, history and image viewing for each row. GetContacts_seller fetches one page
 * per run, using lastid as the cursor. Its onPostExecute merges the rows into
 * array_seller_details, which Customs_Adapter renders. A set of shared int flags (end, bottom,
 * paging_blocked, adapter_attached, dialog_shown) decides whether a page replaces or extends the
 * list, whether the footer and blocking dialog appear, and whether scrolling may start the next
 * request. A delete goes through load_delete, and a repost goes through GetContacts_post_count and
 * then load; each reloads the first page when it finishes.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import brinoria.milkmanagement.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.GlideApp;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Seller_fragment extends Fragment {


    /**
     * Endpoint for both GetContacts_seller and GetContacts_post_count; load and load_delete post
     * to the same address through their own local string.
     */
    private static String url = "https://api.example/vivasayam/cow_post/cow_seller_buyer.php";
    /**
     * Replaced by a fresh instance whenever a first-page result arrives (adapter_attached == 0),
     * so code that keeps a reference may hold a detached adapter.
     */
    Customs_Adapter custome_adapter;
    ListView listview;
    /**
     * Inflated once with no parent and reused across pages; the code removes it before adding it
     * again so it is never attached twice.
     */
    View mProgressBarFooter;
    /**
     * Opened in onCreateView and closed in onDestroyView, so its lifetime matches the fragment's
     * view.
     */
    SQLiteDatabase myDB;
    /**
     * Shared by the page loader, the repost flow and load/load_delete: whichever code last
     * assigned it is the dialog the next dismiss() closes.
     */
    private AlertDialog pDialog;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView text_no_data;
    /**
     * Set by a row's repost click just before GetContacts_post_count starts, and read in that
     * task's onPostExecute to pass to load.
     */
    String repost_id;
    /**
     * Sent with every page request, next to lastid, to select which list the server returns.
     */
    String type = "seller_items";
    private String TAG = "Main_Activitys";
    /**
     * Paging cursor: "0" means the first page. Each parsed row overwrites it with that row's sid,
     * so rows with sid 41, 42, 43 leave it at "43" and the next request continues from there.
     */
    String lastid = "0";
    /**
     * Set to 1 only when a later page (lastid not "0") gets the NoData marker; onPostExecute then
     * drops the footer and leaves paging blocked.
     */
    int end = 0;
    int bottom = 0;
    /**
     * 1 blocks scroll-triggered loads, and 0 allows one. It starts at 1, so scrolling cannot
     * request a page before the first result has arrived.
     */
    int paging_blocked = 1;
    /**
     * 0 tells onPostExecute to build and set a new adapter (first page); 1 tells it to just notify
     * the existing one (later pages).
     */
    int adapter_attached = 0;
    /**
     * 0 makes the next GetContacts_seller show the blocking dialog and then set it to 1. Only the
     * first load, load and load_delete put it back to 0.
     */
    int dialog_shown = 0;
    /**
     * Used only to read the stored "user_id" for the repost-allowance request.
     */
    SharedPreference sp = new SharedPreference();
    /**
     * Backing list for Customs_Adapter. It is only changed on the UI thread (onRefresh, the
     * load_delete handler and onPostExecute); the background thread fills its own loaded_items
     * instead.
     */
    ArrayList<Seller_items> array_seller_details = new ArrayList<Seller_items>();
    int ads_position = 0;
    int int_selection = 0;
    String color_name = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments!=null){
            color_name = arguments.getString("color");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (myDB != null) {
            myDB.close();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_seller, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout)v.findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.toolbar_color);
        mProgressBarFooter = ((LayoutInflater) getActivity().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.progress_bar_footer, null, false);
        myDB = getActivity().openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // A refresh resets only the cursor and the list. adapter_attached is reset later, by
        // doInBackground, when the first-page response arrives, so a new adapter is then built and
        // set.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                if (Utils.isNetworkAvailable(getActivity())) {
                    // Removing the footer before clearing means the empty list shows no spinner
                    // row while the request runs.
                    listview.removeFooterView(mProgressBarFooter);
                    lastid = "0";
                    ads_position = 0;
                    array_seller_details.clear();
                    custome_adapter.notifyDataSetChanged();
                    // dialog_shown is not reset here, so a swipe refresh shows only the swipe
                    // spinner and no blocking dialog.
                    new GetContacts_seller().execute();
                } else {
                    // With no network, no request is made; the spinner is stopped here because no
                    // onPostExecute will stop it.
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        text_no_data = (TextView)v.findViewById(R.id.text_no_data);
        listview = (ListView)v.findViewById(R.id.list_seller);
        listview.setOnScrollListener(new scrollListener());
        custome_adapter = new Customs_Adapter();
        listview.setAdapter(custome_adapter);
        new GetContacts_seller().execute();
        return v;
    }

    /**
     * Asks the server to repost post sid on a worker thread, then reloads the first page on the UI
     * thread. The caller must already have shown pDialog, because the handler dismisses it.
     */
    public void load(final String sid) {
        // A one-element array so the anonymous thread can write the outcome and the handler can
        // read it later.
        final int success[] = {0};
        // Bound to the calling thread's looper; the only shown caller is
        // GetContacts_post_count.onPostExecute, which runs on the main thread.
        Handler mHandler = new Handler(Looper.myLooper()) {

            @Override
            public void handleMessage(Message msg) {

                getActivity().runOnUiThread(new Runnable() {

                    public void run() {

                        System.out.println("onPostExecute");
                        pDialog.dismiss();
                        // The success toast appears only when the server's status was "success".
                        // The reload below runs either way, so a failed repost still refreshes the
                        // list.
                        if (success[0] == 1) {

                            Toast.makeText(getActivity(), "தங்கள் பதிவு மறுபதிவு செய்யப்பட்டுவிட்டது", Toast.LENGTH_SHORT).show();

                        }
                        // Back to the first page, with dialog_shown = 0 so the blocking dialog
                        // shows. The list is not cleared here; a first-page load clears it in
                        // onPostExecute before refilling.
                        lastid = "0";
                        end = 0;
                        bottom = 0;
                        paging_blocked = 1;
                        adapter_attached = 0;
                        dialog_shown = 0;
                        new GetContacts_seller().execute();
                    }
                });

            }
        };
        Thread repost = new Thread() {

            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpHandler1 sh = new HttpHandler1();
                    // Making a request to url and getting response
                    JSONObject object;

                    // Request body sent as JSON to the single-argument-plus-object overload of
                    // makeServiceCall, with mode, action and the post id.
                    object = new JSONObject();
                    String serverURL = "https://api.example/vivasayam/cow_post/cow_seller_buyer.php";
                    try {

                        object.put("mode", "rebuyer");
                        object.put("action", "repost");
                        object.put("sellerid", sid);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("postparam == :" + serverURL);
                        System.out.println("postparamdata == :" + object);
                    }

                    String response_server = sh.makeServiceCall(serverURL, object);
                    System.out.println("response : " + response_server);
                    JSONObject jObj = null;
                    // A missing "status" key or a body that is not JSON throws JSONException,
                    // which is swallowed, leaving success[0] at 0.
                    try {
                        jObj = new JSONObject(response_server);
                        System.out.println("Update===null");
                        if (jObj.getString("status").equals("success")) {
                            success[0] = 1;
                        }
                    } catch (JSONException e) {
                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {

                }
                // Sent outside the try blocks, so the handler runs and the dialog is dismissed
                // even when the request throws.
                mHandler.sendEmptyMessage(0);
            }
        };
        repost.start();
    }


    /**
     * Same worker-thread and handler pattern as load, but it sends a delete request, and on
     * completion it clears the list and removes the footer before reloading the first page.
     */
    public void load_delete(final String sid) {
        final int success[] = {0};
        Handler mHandler = new Handler(Looper.myLooper()) {

            @Override
            public void handleMessage(Message msg) {

                getActivity().runOnUiThread(new Runnable() {

                    public void run() {

                        System.out.println("onPostExecute");
                        pDialog.dismiss();
                        if (success[0] == 1) {

                            Toast.makeText(getActivity(), "தங்கள் பதிவு நீக்கப்பட்டுவிட்டது", Toast.LENGTH_SHORT).show();

                        }
                        lastid = "0";
                        end = 0;
                        bottom = 0;
                        paging_blocked = 1;
                        adapter_attached = 0;
                        dialog_shown = 0;
                        // The list is cleared before the reload, so the deleted row disappears at
                        // once instead of waiting for the server's first page.
                        listview.removeFooterView(mProgressBarFooter);
                        array_seller_details.clear();
                        custome_adapter.notifyDataSetChanged();
                        new GetContacts_seller().execute();
                    }
                });

            }
        };
        Thread delete = new Thread() {

            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");
                    HttpHandler1 sh = new HttpHandler1();
                    // Making a request to url and getting response
                    JSONObject object;

                    object = new JSONObject();
                    String serverURL = "https://api.example/vivasayam/cow_post/cow_seller_buyer.php";
                    try {
                        object.put("mode", "D_Seller");
                        object.put("action", "Delete");
                        // The post id goes under "dsid" here, whereas load sends it as "sellerid".
                        object.put("dsid", sid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("postparam == :" + serverURL);
                        System.out.println("postparamdata == :" + object);
                    }

                    String response_server = sh.makeServiceCall(serverURL, object);
                    System.out.println("response : " + response_server);
                    JSONObject jObj = null;
                    try {
                        jObj = new JSONObject(response_server);
                        System.out.println("Update===null");
                        if (jObj.getString("status").equals("success")) {
                            // Only an exact "success" status sets the flag; anything else leaves
                            // 0, and the toast is skipped.
                            success[0] = 1;
                        }
                    } catch (JSONException e) {
                    }
                    System.out.println("feedback_update_thread ends");
                } catch (Exception e) {

                }
                mHandler.sendEmptyMessage(0);
            }
        };
        delete.start();
    }

    /**
     * Starts the next page when the user reaches the bottom of the list, guarded by
     * paging_blocked.
     */
    public class scrollListener implements AbsListView.OnScrollListener {

        public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

        /**
         * totalItemCount counts the footer too. With 20 rows plus the footer, total is 21, so with
         * 6 visible the condition holds when the first visible index is 15, meaning the last row
         * is on screen. A list shorter than the screen meets the condition at index 0.
         */
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Load the next page once the end of the list is reached
            if (firstVisibleItem == (totalItemCount - visibleItemCount) && paging_blocked == 0) {
                // Set before execute because onScroll fires repeatedly while the bottom stays
                // visible; without it each call would start another request for the same cursor.
                paging_blocked = 1;
                bottom = 1;
                new GetContacts_seller().execute();
            }
        }
    }
    /**
     * Pager for the full-screen image dialog, with one page per URL in the array it is given.
     */
    public class ViewpagerAdapter extends PagerAdapter {

        String imageurl[];

        public ViewpagerAdapter(String imageurl[]) {
            this.imageurl = imageurl;
        }

        @Override
        public int getCount() {
            return imageurl.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater li = (LayoutInflater) getActivity().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            View itemView = li.inflate(R.layout.image_list_seller, null);
            TouchImageView imageView = (TouchImageView) itemView.findViewById(R.id.image_list);
            GlideApp.with(getActivity())
                    .load(imageurl[position])
                    .placeholder(R.drawable.madu_icon).error(R.drawable.madu_icon)
                    .into(imageView);
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view releases the page when the pager drops it from its offscreen
            // window.
            container.removeView((View) object);
        }
    }

    /**
     * Row 0 is a header, and rows 1 to n are images, so the count is length + 1 and row p shows
     * imageurl[p - 1]; with 3 URLs there are 4 rows, and row 2 shows imageurl[1].
     */
    public class Image_list_adapter extends BaseAdapter {

        LayoutInflater li;
        String imageurl[];

        public Image_list_adapter(String imageurl[]) {
            this.imageurl = imageurl;
        }

        @Override
        public int getCount() {
            return imageurl.length + 1;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // No view reuse: every call inflates a new row, so a header and an image row never
            // share a recycled view.
            li = (LayoutInflater) getActivity().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            View itemView;
            if (position == 0) {
                itemView = li.inflate(R.layout.img_header, null);
                RelativeLayout color_tool = (RelativeLayout) itemView.findViewById(R.id.color_tool);
                color_tool.setVisibility(View.VISIBLE);
            } else {
                itemView = li.inflate(R.layout.image_list_seller, null);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.image_list);

                Display display = getActivity().getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                int heightPixels = metrics.heightPixels;
                // Each image row is as tall as the whole screen, taken from the default display's
                // metrics.
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPixels));
                // The position is stored on the view so the click handler can find the URL at
                // click time.
                itemView.setTag(position);
                GlideApp.with(getActivity())
                        .load(imageurl[position - 1])
                        .placeholder(R.drawable.madu_icon).error(R.drawable.madu_icon)
                        .into(imageView);
                itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                        dialog.setContentView(R.layout.image_list_seller);
                        ImageView imageView = (ImageView) dialog.findViewById(R.id.image_list);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        // The tag holds the list position (1-based for images), so the URL index
                        // is row - 1, matching the row's own image.
                        int row = (int) v.getTag();
                        GlideApp.with(getActivity())
                                .load(imageurl[row - 1])
                                .placeholder(R.drawable.madu_icon).error(R.drawable.madu_icon)
                                .into(imageView);
                        dialog.show();
                    }
                });
            }
            return itemView;
        }
    }

    /**
     * Loads one page on a background thread; results go into loaded_items and replace_items and
     * are applied to the shared list only in onPostExecute on the UI thread.
     */
    private class GetContacts_seller extends AsyncTask<Void, Void, Void> {

        ArrayList<Seller_items> loaded_items = new ArrayList<Seller_items>();
        boolean replace_items = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The blocking dialog appears only after a reset of dialog_shown, that is on the
            // first load and after load or load_delete.
            if (dialog_shown == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getLayoutInflater();
                View customView = inflater.inflate(R.layout.progress_dialog_layout, null);
                TextView messageTextView = customView.findViewById(R.id.messageTextView);
                messageTextView.setText("பொருள்களின் விவரம் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
                builder.setView(customView);
                builder.setCancelable(false);
                pDialog = builder.create();
                pDialog.show();
                dialog_shown = 1;

            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Sends lastid and type; the first run sends "0" and so receives the first page.
            HttpHandler1 sh = new HttpHandler1(getActivity());
            // Making a request to url and getting response
            String jsonStr;
            try {
                jsonStr = sh.makeServiceCall(url, lastid, type);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            Log.e(TAG, "Response from url: " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    // An empty array changes no flags and adds no rows; onPostExecute then treats
                    // it as an empty page under the current adapter state.
                    if (jsonArray.length() > 0) {
                        JSONObject first = jsonArray.getJSONObject(0);
                        // Every response's first object must carry a "NoData" key. For a normal
                        // page it holds some other value; if the key is missing, getString throws,
                        // and the catch below drops the whole page.
                        if (first.getString("NoData").equals("NoData")) {
                            end = 1;
                            // NoData on the first page means the user has no posts: the list is
                            // replaced (cleared), and end is put back to 0 so onPostExecute
                            // reaches the branch that shows text_no_data.
                            if (lastid.equals("0")) {
                                replace_items = true;
                                end = 0;
                                adapter_attached = 0;
                            }
                        } else {
                            // First page: the list is replaced and the adapter will be rebuilt
                            // (adapter_attached = 0).
                            if (lastid.equals("0")) {
                                replace_items = true;
                                adapter_attached = 0;
                                end = 0;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject s_obj = jsonArray.getJSONObject(i);
                                    Seller_items items = new Seller_items();
                                    // Overwritten per row, so after the loop it holds the last
                                    // row's sid. If parsing fails partway through, it already
                                    // points at the last row that parsed, and the rows before it
                                    // are still kept.
                                    lastid = s_obj.getString("sid");
                                    items.setId(s_obj.getString("sid"));
                                    items.setUsername(s_obj.getString("name"));
                                    items.setCatgory(s_obj.getString("catgory"));
                                    items.setProduct(s_obj.getString("product"));
                                    items.setQnt(s_obj.getString("qnt"));
                                    items.setRate(s_obj.getString("rate"));
                                    items.setDiscount(s_obj.getString("discount"));
                                    items.setImageurl(s_obj.getString("imageurl"));
                                    System.out.println("imageUrl==" + s_obj.getString("imageurl"));
                                    items.setDistrict(s_obj.getString("district"));
                                    items.setTaluka(s_obj.getString("taluk"));
                                    items.setDetails(s_obj.getString("details"));
                                    items.setMobile(s_obj.getString("mobile"));
                                    items.setPlace(s_obj.getString("place"));
                                    items.setInam_name(s_obj.getString("cow_category"));
                                    items.setColor(s_obj.getString("colors"));
                                    items.setAge(s_obj.getString("age"));
                                    items.setLog_details(s_obj.getString("log"));
                                    // Days since the post; Customs_Adapter subtracts it from 15 to
                                    // get the days left before a repost is offered.
                                    items.setDatediffer(s_obj.getInt("Datediff"));

                                    // "adddate" is expected as "yyyy-MM-dd HH:mm..." with a single
                                    // space. It is shown as "dd-MM-yyyy hh:mm am/pm".
                                    String input = s_obj.getString("adddate");
                                    // Both substrings below need two-digit "HH:mm" at the start of
                                    // out[1]; a value without a space or with a shorter time
                                    // throws an exception that the JSONException catch does not
                                    // cover.
                                    String out[] = input.split(" ");
                                    SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date = null;
                                    try {
                                        date = inputDateFormat.parse(out[0]);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    String outputDateStr = outputDateFormat.format(date);
                                    String time = out[1];
                                    String hour = time.substring(0, 2);
                                    String minute = time.substring(3, 5);
                                    int hourOfDay = Integer.parseInt(hour);
                                    // Hour 0 shows as "12", and hours 1 to 12 keep the server's
                                    // two-digit text; only hours above 12 are rebuilt below with a
                                    // leading zero.
                                    String shownHour = hourOfDay == 0 ? "12" : hour;
                                    String ampm = "am";
                                    // Examples: "15:07" gives "03:07 pm", "12:30" gives "12:30
                                    // pm", "09:05" gives "09:05 am", "00:10" gives "12:10 am".
                                    if (hourOfDay >= 12) {
                                        ampm = "pm";
                                    }
                                    if (hourOfDay > 12) {
                                        hourOfDay = hourOfDay - 12;
                                        shownHour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                                    }
                                    items.setAdd_date(outputDateStr + " " + shownHour + ":" + minute + " " + ampm);
                                    loaded_items.add(items);
                                }
                            } else {
                                // Later pages use the same field and date mapping but leave
                                // replace_items false, so their rows are appended after the
                                // existing ones.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject s_obj = jsonArray.getJSONObject(i);
                                    Seller_items items = new Seller_items();
                                    lastid = s_obj.getString("sid");
                                    items.setId(s_obj.getString("sid"));
                                    items.setUsername(s_obj.getString("name"));
                                    items.setCatgory(s_obj.getString("catgory"));
                                    items.setProduct(s_obj.getString("product"));
                                    items.setQnt(s_obj.getString("qnt"));
                                    items.setRate(s_obj.getString("rate"));
                                    items.setDiscount(s_obj.getString("discount"));
                                    items.setImageurl(s_obj.getString("imageurl"));
                                    items.setDistrict(s_obj.getString("district"));
                                    items.setTaluka(s_obj.getString("taluk"));
                                    items.setDetails(s_obj.getString("details"));
                                    items.setMobile(s_obj.getString("mobile"));
                                    items.setPlace(s_obj.getString("place"));
                                    items.setInam_name(s_obj.getString("cow_category"));
                                    items.setLog_details(s_obj.getString("log"));
                                    items.setDatediffer(s_obj.getInt("Datediff"));
                                    items.setColor(s_obj.getString("colors"));
                                    items.setAge(s_obj.getString("age"));
                                    String input = s_obj.getString("adddate");
                                    String out[] = input.split(" ");
                                    SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date = null;
                                    try {
                                        date = inputDateFormat.parse(out[0]);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    String outputDateStr = outputDateFormat.format(date);
                                    String time = out[1];
                                    String hour = time.substring(0, 2);
                                    String minute = time.substring(3, 5);
                                    int hourOfDay = Integer.parseInt(hour);
                                    String shownHour = hourOfDay == 0 ? "12" : hour;
                                    String ampm = "am";
                                    if (hourOfDay >= 12) {
                                        ampm = "pm";
                                    }
                                    if (hourOfDay > 12) {
                                        hourOfDay = hourOfDay - 12;
                                        shownHour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                                    }
                                    items.setAdd_date(outputDateStr + " " + shownHour + ":" + minute + " " + ampm);
                                    loaded_items.add(items);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Rows parsed before the error stay in loaded_items and are still added in
                    // onPostExecute.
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
            if (replace_items) {
                array_seller_details.clear();
            }
            array_seller_details.addAll(loaded_items);
            // After the first load dialog_shown stays 1, so this also runs for later pages and for
            // refreshes, closing whatever pDialog currently refers to.
            if (dialog_shown == 1) {
                pDialog.dismiss();
            }
            if (end == 0) {
                paging_blocked = 0;
                if (adapter_attached == 0) {
                    // A new adapter is built over the same shared list; BaseAdapter.isEmpty is
                    // getCount() == 0, so this tests whether any rows arrived.
                    custome_adapter = new Customs_Adapter();
                    if (!custome_adapter.isEmpty()) {
                        text_no_data.setVisibility(View.GONE);
                        listview.setAdapter(custome_adapter);
                        swipeRefreshLayout.setRefreshing(false);
                        adapter_attached = 1;
                        // Paging is reopened (paging_blocked = 0) and the footer added only when
                        // rows exist, so the footer's spinner shows while more pages may come.
                        listview.addFooterView(mProgressBarFooter);
                    } else {
                        // paging_blocked stays 1 so an empty list never triggers a scroll load.
                        paging_blocked = 1;
                        custome_adapter = new Customs_Adapter();
                        listview.setAdapter(custome_adapter);
                        swipeRefreshLayout.setRefreshing(false);
                        text_no_data.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Removing and re-adding keeps exactly one footer at the very bottom after the
                    // appended rows.
                    listview.removeFooterView(mProgressBarFooter);
                    custome_adapter.notifyDataSetChanged();
                    listview.addFooterView(mProgressBarFooter);
                    swipeRefreshLayout.setRefreshing(false);
                }
            } else {
                // The end was reached: the footer goes away and paging_blocked stays 1, so no more
                // pages load until a refresh, repost or delete.
                listview.removeFooterView(mProgressBarFooter);
                swipeRefreshLayout.setRefreshing(false);
                // The scroll trigger set bottom to 1; it is cleared here once the final page has
                // been reached.
                if (bottom == 1) {
                    bottom = 0;
                }
            }
        }

    }

    /**
     * Renders each post from array_seller_details. getItem returns the position, not the item.
     * Each control stores its position as a tag, so click handlers look up the row from the list
     * at click time.
     */
    public class Customs_Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return array_seller_details.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater li = (LayoutInflater) getActivity().getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call and convertView is ignored, so each row's
            // listeners and visibility start fresh and nothing carries over between rows.
            View itemView = li.inflate(R.layout.seller_list_item, null);
            TextView selller_head = (TextView) itemView.findViewById(R.id.selller_head);
            TextView unit = (TextView) itemView.findViewById(R.id.unit);
            TextView rate = (TextView) itemView.findViewById(R.id.rate);
            TextView detail = (TextView) itemView.findViewById(R.id.detail);
            TextView date_bottom = (TextView) itemView.findViewById(R.id.date_bottom);
            TextView image_count = (TextView) itemView.findViewById(R.id.image_count);
            TextView datediff = (TextView) itemView.findViewById(R.id.datediff);
            ImageView seller_image1 = (ImageView) itemView.findViewById(R.id.seller_image1);
            ImageView image_resend = (ImageView) itemView.findViewById(R.id.image_resend);
            ImageView history = (ImageView) itemView.findViewById(R.id.history);
            ImageView delete = (ImageView) itemView.findViewById(R.id.delete);
            RelativeLayout full_layout = (RelativeLayout) itemView.findViewById(R.id.full_layout);
            RelativeLayout datediff1 = (RelativeLayout) itemView.findViewById(R.id.datediff1);
            RelativeLayout top = (RelativeLayout) itemView.findViewById(R.id.top);
            FrameLayout fram_ads = (FrameLayout) itemView.findViewById(R.id.fram_ads);
            full_layout.setTag(position);
            selller_head.setText(array_seller_details.get(position).getProduct());
            unit.setText("அளவு : " + array_seller_details.get(position).getQnt());
            rate.setText("விலை : " + array_seller_details.get(position).getRate());
            detail.setText("விபரம் : " + array_seller_details.get(position).getDetails());
            date_bottom.setText("" + array_seller_details.get(position).getAdd_date());
            datediff.setVisibility(View.VISIBLE);
            datediff1.setTag(position);

            history.setVisibility(View.VISIBLE);
            history.setTag(position);

            delete.setVisibility(View.VISIBLE);
            delete.setTag(position);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete needs confirmation; only the positive button calls load_delete,
                    // and the negative button just closes the dialog.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setMessage("தாங்கள் இந்த பதிவை நீக்க விரும்புகிறீர்களா?");
                    dialog.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    dialog.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // v is the delete icon captured from the outer click, so its tag still
                            // gives the row position when the user confirms.
                            int row = (int) (v.getTag());
                            load_delete(array_seller_details.get(row).getId() + "");
                            dialogInterface.dismiss();
                        }
                    });
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
                }
            });
            history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    int row = (int) (v.getTag());
                    // Shows the post's "log" text as read from the server, with no formatting.
                    dialog.setMessage(array_seller_details.get(row).getLog_details());
                    dialog.setPositiveButton("சரி", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    AlertDialog alertDialog = dialog.create();
                    alertDialog.show();
                }
            });
            // Days left before a repost is allowed: Datediff 10 gives 5 and shows the countdown.
            // Datediff 15 or more gives 0 or less, which shows the repost label, the resend icon
            // and the click handler.
            int resend = 15 - array_seller_details.get(position).getDatediffer();
            if (resend > 0) {
                datediff.setText("" + resend + " நாட்கள் உள்ளது");
            } else {
                datediff.setText("மறுபதிவு செய்க");
                image_resend.setVisibility(View.VISIBLE);
                // Only rows whose countdown has run out get a listener, so tapping the date area
                // on other rows does nothing.
                datediff1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int row = (int) (view.getTag());
                        repost_id = array_seller_details.get(row).getId();
                        // Stores the id in the shared field and checks the user's allowance first;
                        // the actual repost happens in GetContacts_post_count.onPostExecute.
                        new GetContacts_post_count().execute();
                    }
                });
            }
            String imageurl = array_seller_details.get(position).getImageurl();
            // The image field is a comma-separated URL list. The first URL is the thumbnail, and
            // the badge shows how many more there are: "a.jpg,b.jpg,c.jpg" gives "+2".
            final String imgurl[] = imageurl.split(",");
            GlideApp.with(getActivity())
                    .load(imgurl[0])
                    .centerCrop().placeholder(R.drawable.madu_icon).error(R.drawable.madu_icon)
                    .into(seller_image1);
            if (imgurl.length > 1) {
                image_count.setText("+" + (imgurl.length - 1));
            } else {
                image_count.setVisibility(View.GONE);
            }
            // Opens a full-screen dialog with a pager over every URL of this row; the back arrow
            // or a touch outside closes it.
            seller_image1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    dialog.setContentView(R.layout.image_view_seller);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    ImageView backarrow = (ImageView) dialog.findViewById(R.id.backarrow);

                    ViewPager pager = (ViewPager) dialog.findViewById(R.id.list_imageview);
                    ViewpagerAdapter pagerAdapter = new ViewpagerAdapter(imgurl);
                    pager.setAdapter(pagerAdapter);
                    dialog.show();
                    backarrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
            });

            full_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row's fields to view_activity as string extras, reading the
                    // position from the tapped layout's tag.
                    Intent intent = new Intent(getActivity(), view_activity.class);
                    intent.putExtra("product", array_seller_details.get((int) view.getTag()).getProduct());
                    intent.putExtra("place", array_seller_details.get((int) view.getTag()).getPlace());
                    intent.putExtra("taluka", array_seller_details.get((int) view.getTag()).getTaluka());
                    intent.putExtra("district", array_seller_details.get((int) view.getTag()).getDistrict());
                    intent.putExtra("mobiles", array_seller_details.get((int) view.getTag()).getMobile());
                    intent.putExtra("rates", array_seller_details.get((int) view.getTag()).getRate());
                    intent.putExtra("qnt", array_seller_details.get((int) view.getTag()).getQnt());
                    intent.putExtra("details", array_seller_details.get((int) view.getTag()).getDetails());
                    intent.putExtra("discount", array_seller_details.get((int) view.getTag()).getDiscount());
                    intent.putExtra("color", array_seller_details.get((int) view.getTag()).getColor());
                    intent.putExtra("age", array_seller_details.get((int) view.getTag()).getAge());
                    intent.putExtra("username", array_seller_details.get((int) view.getTag()).getUsername());
                    intent.putExtra("inam_name", array_seller_details.get((int) view.getTag()).getInam_name());
                    intent.putExtra("imageurl", array_seller_details.get((int) view.getTag()).getImageurl());
                    startActivity(intent);
                }
            });

            return itemView;
        }
    }

    /**
     * Asks the server whether the current user may repost. "allow_user" starts load(repost_id);
     * "not_allow" shows the contact dialog; any other status does nothing.
     */
    public class GetContacts_post_count extends AsyncTask<Void, Void, Void> {

        /**
         * Starts as "", so a failed or unparsable response matches neither branch in onPostExecute
         * and nothing happens.
         */
        String post_allow = "";
        int allow_count = 0;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler1 sh = new HttpHandler1(getActivity());
            // Making a request to url and getting response
            String jsonStr;
            try {
                // Reuses the three-argument request with the stored user_id in the slot that page
                // loads use for lastid, and "seller_count" as the type.
                jsonStr = sh.makeServiceCall(url, sp.getString(getActivity(), "user_id"), "seller_count");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            Log.e(TAG, "Response from url: " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    if (jsonArray.length() > 0) {
                        JSONObject first = jsonArray.getJSONObject(0);
                        // Only the first object is read; a missing "Status" or "count" key throws,
                        // and the catch leaves the defaults.
                        post_allow = first.getString("Status");
                        allow_count = first.getInt("count");
                    }
                } catch (JSONException e) {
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
            // No dialog is shown by this task, so this closes whatever pDialog last referred to
            // before the repost dialog below replaces it.
            pDialog.dismiss();
            if (post_allow.equals("allow_user")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                LayoutInflater inflater = getLayoutInflater();
                View customView = inflater.inflate(R.layout.progress_dialog_layout, null);
                TextView messageTextView = customView.findViewById(R.id.messageTextView);
                messageTextView.setText("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                builder.setView(customView);
                builder.setCancelable(false);
                // Reassigned so that load's handler dismisses this new dialog when the repost
                // request finishes.
                pDialog = builder.create();
                pDialog.show();
                load(repost_id);
            } else if (post_allow.equals("not_allow")) {

                Dialog d = new Dialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                d.setContentView(R.layout.payment_dialog);
                TextView payment_text = (TextView) d.findViewById(R.id.payment_text);
                TextView payment_call = (TextView) d.findViewById(R.id.payment_call);
                // A count of 0 and a positive count get different wording; a negative count leaves
                // the layout's own text in place.
                if (allow_count == 0) {
                    payment_text.setText("தங்களின் இலவச பதிவு வரம்பை எட்டிவிட்டீர்கள். மேலும் பதிவிட தங்களது  கதிர் பண்ணை நிறுவனத்தை தொடர்புகொள்ளவும். \n\nஅலைபேசி எண் ");
                } else if (allow_count > 0) {
                    payment_text.setText("தங்களின் இலவச பதிவு வரம்பு " + allow_count + "-ஐ எட்டிவிட்டீர்கள். மேலும் பதிவிட தங்களது  கதிர் பண்ணை நிறுவனத்தை தொடர்புகொள்ளவும். \n\nஅலைபேசி எண் ");
                }
                payment_call.setText("5550100123");
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                payment_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri number = Uri.parse("tel:+915550100123");
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(number);
                        startActivity(callIntent);
                    }
                });
                d.show();
            }
        }
    }

}
