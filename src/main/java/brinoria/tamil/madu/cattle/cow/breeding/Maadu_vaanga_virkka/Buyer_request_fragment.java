/*
 * A fragment that loads posts of type "wanted_items" from a server page by page into a ListView
 * and places an ad placeholder row after every five posts. onCreateView starts the first
 * GetContacts_buyer task. Its background step builds a copy of the current rows, adds the parsed
 * posts and the ad rows, and onPostExecute makes that copy the list that Customs_Adapter reads.
 * The task and the listeners share int flags: scrolling to the bottom asks for the next page with
 * the last received id, and a swipe refresh resets paging to the first page. Tapping a post opens
 * buyer_virka with the post's fields as intent extras.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.GlideApp;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Buyer_request_fragment extends Fragment {
    /**
     * Endpoint given to HttpHandler1.makeServiceCall together with lastid and type on every page
     * request.
     */
    private static String url= "https://api.example/vivasayam/cow_post/cow_seller_buyer.php";
    SwipeRefreshLayout swipeRefreshLayout;
    ListView listview;
    Customs_Adapter custome_adapter;
    /**
     * type is sent with every request to pick the kind of post. color_name is filled from the
     * fragment arguments but is not used in the request shown here.
     */
    String type="wanted_items",color_name="";
    private AlertDialog pDialog;
    private String TAG = "Main_Activitys";
    /**
     * "0" marks a first-page request. After each parsed page it holds the "bid" of the last post
     * in the response, which becomes the cursor for the next page.
     */
    String lastid="0";
    /**
     * paging_blocked starts at 1 so scrolling cannot start a page load before the first result
     * arrives. count is the index of the next ad row: 5, then 11, 17, and so on.
     */
    int end=0,bottom=0,ads_position=0,paging_blocked=1,adapter_attached=0,dialog_shown=0,first_add = 0,count = 5;
    SharedPreference sp = new SharedPreference();
    public static LinearLayout add;
    /**
     * The list the adapter reads on every call. onPostExecute replaces the whole reference with
     * the task's rows, so adapters read the new list without being rebuilt.
     */
    ArrayList<Seller_items> array_seller_details = new ArrayList<>();
    /**
     * Footer row with a progress bar, inflated once and added or removed as more pages become
     * available or run out.
     */
    View mProgressBarFooter;

    /**
     * Pages through a post's image URLs, one inflated image view per URL, with Glide loading each
     * image and the app icon used while it loads or when it fails.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        String[] imageurl;

        public ViewpagerAdapter(String[] image) {
            imageurl = image;
        }

        @Override
        public int getCount() {
            return imageurl.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // The page view is inflated without a parent and then added to the container, which is
            // the view that destroyItem later removes by identity.
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.image_list_seller, null);
            ImageView mViewPagerImage = (ImageView) view.findViewById(R.id.image_list);
            GlideApp.with(getActivity()).load(imageurl[position]).placeholder(R.drawable.madu_icon).error(R.drawable.madu_icon).into(mViewPagerImage);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View v, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so a plain identity check
            // is enough here.
            return (v == object);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
          color_name= bundle.getString("color");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_seller, container, false);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent,R.color.toolbar_color);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated here, before any list exists, so the same footer instance can be added and
        // removed across all later loads.
        mProgressBarFooter = layoutInflater.inflate(R.layout.progress_bar_footer, null, false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


                // A refresh with no network only stops the spinner and shows a toast, and it
                // leaves the current list and paging state as they are.
                if (Utils.isNetworkAvailable(getActivity())) {

                    listview.removeFooterView(mProgressBarFooter);
                    // Setting lastid to "0" makes the next task take the first-page branch, which
                    // resets adapter_attached and end. count goes back to 5 so ad slots start
                    // again from the top.
                    lastid = "0";
                    ads_position = 0;
                    first_add = 0;
                    count = 5;
                    // The list is emptied and redrawn right away, so old rows disappear while the
                    // first page loads.
                    array_seller_details.clear();
                    custome_adapter.notifyDataSetChanged();
                    listview.removeFooterView(mProgressBarFooter);
                    new GetContacts_buyer().execute();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    listview.removeFooterView(mProgressBarFooter);
                    Toast.makeText(getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // An empty adapter is attached at once so the list has an adapter before the first page
        // arrives. onPostExecute replaces it when the first page loads.
        listview = (ListView) view.findViewById(R.id.list_seller);
        custome_adapter = new Customs_Adapter();
        listview.setAdapter(custome_adapter);
        // The first load starts here. Because dialog_shown is 0, this is the only request that
        // shows the progress dialog.
        new GetContacts_buyer().execute();
        return view;
    }

    /**
     * Serves array_seller_details directly: the count is its size, and each row is either an ad
     * slot or a post, chosen by the category field.
     */
    public class Customs_Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return array_seller_details.size();
        }
        @Override
        public Object getItem(int position) {
            // Returns the position instead of the row object, so callers look rows up in
            // array_seller_details themselves.
            return position;
        }
        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            View listViewItem;

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Rows whose category is "Ads" are the placeholders inserted by the task. They get the
            // native_banner layout and none of the post fields are shown.
            if (array_seller_details.get(position).getCatgory().equals("Ads")) {
                listViewItem = inflater.inflate(R.layout.native_banner, null);
                LinearLayout line = (LinearLayout) listViewItem.findViewById(R.id.line);
                System.out.println("------ads"+array_seller_details.get(position).getCatgory().equals("Ads"));

            }
            else {
                System.out.println("------ads false");
                listViewItem = inflater.inflate(R.layout.seller_list_item, null);
                TextView header = (TextView) listViewItem.findViewById(R.id.selller_head);
                TextView unit = (TextView) listViewItem.findViewById(R.id.unit);
                TextView rate = (TextView) listViewItem.findViewById(R.id.rate);
                TextView detail = (TextView) listViewItem.findViewById(R.id.detail);
                TextView date_bottom = (TextView) listViewItem.findViewById(R.id.date_bottom);
                TextView img_count = (TextView) listViewItem.findViewById(R.id.image_count);
                ImageView image_view = (ImageView) listViewItem.findViewById(R.id.seller_image1);
                RelativeLayout full_layout = (RelativeLayout) listViewItem.findViewById(R.id.full_layout);
                RelativeLayout seller_image = (RelativeLayout) listViewItem.findViewById(R.id.seller_image);
                RelativeLayout top = (RelativeLayout) listViewItem.findViewById(R.id.top);
                FrameLayout fram_ads = (FrameLayout) listViewItem.findViewById(R.id.fram_ads);
                // The position is kept in the tag so the click handler can find the row when it is
                // tapped, not when it is bound.
                full_layout.setTag(position);
                img_count.setVisibility(View.GONE);
                header.setText(array_seller_details.get(position).getProduct());
                unit.setText("அளவு : " + array_seller_details.get(position).getQnt());
                rate.setText("விலை : " + array_seller_details.get(position).getRate());
                detail.setText("விபரம் : " + array_seller_details.get(position).getDetails());
                date_bottom.setText("" + array_seller_details.get(position).getAdd_date());
                // imageurl is a comma-separated list, and only the first URL is used for the
                // thumbnail. A value with no comma is used whole.
                String[] gallerySet = array_seller_details.get(position).getImageurl().split(",");
                GlideApp.with(getActivity()).load(gallerySet[0]).placeholder(R.drawable.madu_icon).error(R.drawable.madu_icon).into(image_view);
                full_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),buyer_virka.class);
                        // Each extra is read from array_seller_details when the row is tapped,
                        // using the position stored in the tag.
                        intent.putExtra("inam_name",array_seller_details.get((Integer)v.getTag()).getInam_name());
                        intent.putExtra("product_name",array_seller_details.get((Integer)v.getTag()).getProduct());
                        intent.putExtra("user_name", array_seller_details.get((Integer)v.getTag()).getUsername());
                        intent.putExtra("taluka_name", array_seller_details.get((Integer)v.getTag()).getTaluka());
                        intent.putExtra("district_name", array_seller_details.get((Integer)v.getTag()).getDistrict());
                        intent.putExtra("mobile_name", array_seller_details.get((Integer)v.getTag()).getMobile());
                        intent.putExtra("rate_name", array_seller_details.get((Integer)v.getTag()).getRate());
                        intent.putExtra("qnt_name", array_seller_details.get((Integer)v.getTag()).getQnt());
                        intent.putExtra("details_name", array_seller_details.get((Integer)v.getTag()).getDetails());
                        intent.putExtra("colors_name", array_seller_details.get((Integer)v.getTag()).getColor());
                        intent.putExtra("age_name", array_seller_details.get((Integer)v.getTag()).getAge());
                        intent.putExtra("details_name", array_seller_details.get((Integer)v.getTag()).getDetails());
                        intent.putExtra("imageurl", array_seller_details.get((Integer)v.getTag()).getImageurl());
                        startActivity(intent);
                    }
                });
            }

            return listViewItem;
        }
    }

    /**
     * Fetches one page, merges it into a copy of the current rows off the main thread, and
     * publishes the copy in onPostExecute. The same class serves the first load, refreshes and
     * scroll paging, and lastid picks between them.
     */
    private class GetContacts_buyer extends AsyncTask<Void, Void, Void> {
        /**
         * The task's private working list. Only onPostExecute hands it to the fragment, so the
         * adapter never sees it half-built.
         */
        ArrayList<Seller_items> rows;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Copied on the main thread before the background step starts, so later pages add to
            // what is already shown, ads included.
            rows = new ArrayList<>(array_seller_details);

            // The dialog is built only once. dialog_shown is never set back to 0, so later
            // refresh and scroll loads run without it.
            if (dialog_shown == 0) {
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.progress_dialog_layout, null);
                TextView messageTextView = (TextView) dialogView.findViewById(R.id.messageTextView);
                messageTextView.setText("பொருள்களின் விவரம் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setView(dialogView);
                builder.setCancelable(false);

                pDialog = builder.create();
                pDialog.show();

                dialog_shown = 1;
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler1 sh = new HttpHandler1(getActivity());
            String jsonStr = null;
            try {
                // A JSONException from the call is rethrown as an unchecked exception, which ends
                // the background step instead of reaching the null check below.
                jsonStr = sh.makeServiceCall(url, lastid, type);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            Log.e(TAG, "Response from url: " + jsonStr);

            if (jsonStr != null) {
                try {
                    // The response must be a JSON array. An empty array changes nothing, and the
                    // ad loop below then runs over the rows kept from before.
                    JSONArray jsonarry = new JSONArray(jsonStr);
                    if (jsonarry.length() > 0) {
                        JSONObject first = jsonarry.getJSONObject(0);
                        // Each non-empty response must carry a "NoData" key on its first object.
                        // Without it getString throws, the catch below logs it, and rows stays as
                        // it was. Any value other than "NoData" means the array holds posts.
                        String nodata = first.getString("NoData");
                        if (!nodata.equals("NoData")) {
                            // A first-page response replaces the list and clears adapter_attached
                            // and end, so onPostExecute attaches a new adapter.
                            if (lastid.equals("0")) {
                                rows.clear();
                                adapter_attached = 0;
                                end = 0;
                                for (int i = 0; i < jsonarry.length(); i++) {

                                    JSONObject c = jsonarry.getJSONObject(i);
                                    Seller_items item = new Seller_items();
                                    // lastid is overwritten for every post, so after the loop it
                                    // holds the "bid" of the last post in the array.
                                    lastid = c.getString("bid");
                                    item.setId(c.getString("bid"));
                                    item.setUsername(c.getString("username"));
                                    item.setCatgory(c.getString("catgory"));
                                    item.setProduct(c.getString("product"));
                                    item.setQnt(c.getString("qnt"));
                                    item.setRate(c.getString("quality"));
                                    item.setImageurl(c.getString("imageurl"));
                                    item.setDistrict(c.getString("district"));
                                    item.setTaluka(c.getString("taluk"));
                                    item.setDetails(c.getString("other"));
                                    item.setMobile(c.getString("mobile"));
                                    item.setColor(c.getString("colors"));
                                    item.setAge(c.getString("age"));
                                    item.setInam_name(c.getString("cow_category"));
                                    String date = c.getString("adddate");
                                    // adddate must be "date time" split by a space. The date part
                                    // is parsed as yyyy-MM-dd and shown as dd-MM-yyyy, and the
                                    // time part must start with HH:mm.
                                    String[] split = date.split(" ");
                                    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date1 = null;
                                    try {
                                        date1 = dateformat.parse(split[0]);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM-yyyy");
                                    String formattedate = simpleDateFormat2.format(date1);
                                    // Convert the 24-hour time to a 12-hour display with am/pm
                                    String hour = split[1].substring(0, 2);
                                    String min = split[1].substring(3, 5);
                                    int intHour = Integer.parseInt(hour);
                                    // Worked values: "14:05" gives intHour 14, pm, then 2, shown
                                    // as "02:05 pm". "00:30" gives "12:30 am". "12:40" keeps "12"
                                    // and becomes pm. "09:15" stays "09:15 am".
                                    String format = intHour == 0 ? "12" : hour;
                                    String time = "am";
                                    if (intHour >= 12) time = "pm";
                                    if (intHour > 12) {
                                        intHour = intHour - 12;
                                        if (intHour < 10)
                                            format = "0" + intHour;
                                        else
                                            format = "" + intHour;
                                    }
                                    // The final display string is the reformatted date, then the
                                    // 12-hour time and am/pm, stored as the row's add date.
                                    format = formattedate + " " + format + ":" + min + " " + time;
                                    item.setAdd_date(format);
                                    rows.add(item);
                                }
                            } else {
                                // A later page appends to the copied rows with the same field and
                                // time mapping. adapter_attached and end are left alone, so
                                // onPostExecute only redraws the existing list.
                                for (int i = 0; i < jsonarry.length(); i++) {

                                    JSONObject c = jsonarry.getJSONObject(i);
                                    Seller_items item = new Seller_items();
                                    lastid = c.getString("bid");
                                    item.setId(c.getString("bid"));
                                    item.setUsername(c.getString("username"));
                                    item.setCatgory(c.getString("catgory"));
                                    item.setProduct(c.getString("product"));
                                    item.setQnt(c.getString("qnt"));
                                    item.setRate(c.getString("quality"));
                                    item.setImageurl(c.getString("imageurl"));
                                    item.setDistrict(c.getString("district"));
                                    item.setTaluka(c.getString("taluk"));
                                    item.setDetails(c.getString("other"));
                                    item.setMobile(c.getString("mobile"));
                                    item.setColor(c.getString("colors"));
                                    item.setAge(c.getString("age"));
                                    item.setInam_name(c.getString("cow_category"));
                                    String date = c.getString("adddate");
                                    // Same date handling as the first-page branch: the part before
                                    // the space is the date and the part after it must begin with
                                    // HH:mm.
                                    String[] split = date.split(" ");
                                    SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                                    Date date1 = null;
                                    try {
                                        date1 = dateformat.parse(split[0]);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM-yyyy");
                                    String formattedate = simpleDateFormat2.format(date1);
                                    // Convert the 24-hour time to a 12-hour display with am/pm
                                    String hour = split[1].substring(0, 2);
                                    String min = split[1].substring(3, 5);
                                    int intHour = Integer.parseInt(hour);
                                    // Same 12-hour mapping as above, for example "23:59" becomes
                                    // "11:59 pm".
                                    String format = intHour == 0 ? "12" : hour;
                                    String time = "am";
                                    if (intHour >= 12) time = "pm";
                                    if (intHour > 12) {
                                        intHour = intHour - 12;
                                        if (intHour < 10)
                                            format = "0" + intHour;
                                        else
                                            format = "" + intHour;
                                    }
                                    format = formattedate + " " + format + ":" + min + " " + time;
                                    item.setAdd_date(format);
                                    rows.add(item);
                                }
                            }
                        } else {
                            // end 1 stops further page loads: onPostExecute leaves paging_blocked
                            // at 1 and removes the footer.
                            end = 1;
                        }
                    }
                } catch (JSONException e) {
                    // On a parse error the posts parsed so far stay in rows and lastid keeps the
                    // last id reached, so the next page starts after them.
                    Log.e(TAG, "Json parsing error: " + e.getMessage());
                }

                // Insert an ad placeholder row at every ad slot position
                for (int i = 0; i<rows.size();i++){

                    // Example with 20 posts and count 5: an ad goes in at index 5 and count
                    // becomes 11, then at 11 (count 17), then at 17 (count 23). The list then has
                    // 23 rows and the loop stops, so each ad follows five posts.
                    if (i ==count){
                        count=count +6;
                        Seller_items item = new Seller_items();
                        item.setCatgory("Ads");
                        item.setUsername("username");
                        item.setProduct("qnt");
                        item.setQnt("qnt");
                        item.setRate("quality");
                        item.setImageurl("imageurl");
                        item.setDistrict("district");
                        item.setTaluka("taluk");
                        item.setDetails("other");
                        item.setMobile("mobile");
                        item.setColor("colors");
                        item.setAge("age");
                        item.setInam_name("cow_category");
                        // Inserting at i moves the post at i to i+1. Since count has already moved
                        // six ahead, the loop skips that post and the next ad lands after five
                        // more posts.
                        rows.add(i,item);
                    }

                }
            } else {
                // A null response leaves rows unchanged, so onPostExecute republishes the same
                // items.
                Log.e(TAG, "Couldn't get json from server.");
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The task's copy becomes the shown list. Existing adapters pick it up because they
            // read the field on every call.
            array_seller_details = rows;
            // pDialog is always set whenever dialog_shown is 1, because both are set together in
            // onPreExecute.
            if (dialog_shown == 1) {
                pDialog.dismiss();
            }
            // end 0 means more pages may exist, so scrolling is allowed again here. The branches
            // below differ only in whether an adapter must be attached.
            if (end == 0) {
                paging_blocked = 0;
                // adapter_attached 0 means a first page was just loaded, so a new adapter and scroll
                // listener are attached.
                if(adapter_attached == 0) {
                    custome_adapter = new Customs_Adapter();
                    // The new adapter is empty only when the first-page request brought back no
                    // rows, for example after a null response or a parse error.
                    if(!custome_adapter.isEmpty()) {
                        listview.setAdapter(custome_adapter);
                        listview.setOnScrollListener(new scrollListener());
                        swipeRefreshLayout.setRefreshing(false);
                        adapter_attached = 1;
                        listview.addFooterView(mProgressBarFooter);
                    } else {
                        // With no rows, paging stays blocked and no footer is added.
                        // adapter_attached stays 0, so the next successful first page attaches an
                        // adapter again.
                        paging_blocked = 1;
                        custome_adapter = new Customs_Adapter();
                        listview.setAdapter(custome_adapter);

                        listview.setOnScrollListener(new scrollListener());
                        swipeRefreshLayout.setRefreshing(false);

                    }
                    } else {
                        // A later page: the footer is taken off, the list is redrawn with the
                        // grown data, and the footer is put back for the next page.
                        listview.removeFooterView(mProgressBarFooter);
                        custome_adapter.notifyDataSetChanged();
                        listview.addFooterView(mProgressBarFooter);
                    swipeRefreshLayout.setRefreshing(false);
                }

            }else {
                // No more data: the footer is removed and paging_blocked stays at the 1 that the
                // scroll listener set, so no more page loads start until a refresh.
                listview.removeFooterView(mProgressBarFooter);
                swipeRefreshLayout.setRefreshing(false);

                // bottom marks a load started by scrolling, and it is cleared once the end of the
                // data is reached.
                if(bottom == 1) bottom = 0;

            }
        }

    }

    /**
     * Starts the next page load when the list is scrolled to its last row. It is attached again
     * each time a first page is loaded.
     */
    public class scrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // This is true when the last item, which may be the footer, is visible. An empty list
            // also matches (0 == 0 - 0), but paging_blocked blocks that case.
            if (firstVisibleItem == (totalItemCount - visibleItemCount)) {
                if (paging_blocked == 0) {
                    // Blocking before the task starts stops the many onScroll callbacks at the
                    // bottom from starting duplicate loads. onPostExecute clears it when more
                    // pages may follow.
                    paging_blocked = 1;
                    bottom = 1;
                    new GetContacts_buyer().execute();
                }

            }
        }
    }
}
