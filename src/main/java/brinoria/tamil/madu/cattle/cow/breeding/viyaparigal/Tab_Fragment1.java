/*
 * Shows a paged, filterable list of listing entries fetched from a server, with ad placeholder
 * rows mixed in, and opens a detail screen for a tapped entry. get_list posts the paging cursor
 * eid and the product and district filters from a background task. On the main thread it then
 * appends rows to fifteen index-aligned lists that TeamAdapter reads directly. get_district and
 * get_product fill the two filter spinners. Choosing in either spinner, pulling to refresh or
 * closing the filter panel resets the cursor to "0" and reloads the first page, while scrolling to
 * the end loads the next page.
 */
package brinoria.tamil.madu.cattle.cow.breeding.viyaparigal;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.HttpHandler1;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all list, paging and filter state in instance fields shared by the UI listeners and the
 * AsyncTask callbacks. These fields change on the main thread, except the spinner lists and
 * markers that get_district and get_product fill from their background threads.
 */
public class Tab_Fragment1 extends Fragment {
    Context context;
    ListView list_l;
    TextView no_data;
    TeamAdapter teamAdapter;
    /**
     * Paging cursor sent as lastid. "0" asks for the first page and also tells onPostExecute to
     * clear the lists first; after a page is read it holds the id of that page's last row.
     */
    String eid = "0";
    /**
     * Gate for end-of-list paging: the scroll listener loads more only while this is 0. It starts
     * at 1 and is set to 1 when the scroll listener starts a request, after an empty later page
     * and on a failed load; onPostExecute sets it back to 0 after rows are shown.
     */
    int visible_last_check = 1;
    private RelativeLayout adView;
    static LinearLayout layoutNative;
    public static LinearLayout add;
    static Context contextNative;
    /**
     * Outcome marker for the current list response, set in onPostExecute: "NoData" for an empty
     * first page, "nodata_1" for an empty later page, "" otherwise. It is reset to "" once acted
     * on.
     */
    String data = "";
    /**
     * Same kind of marker for get_district and get_product. It is written on the background thread
     * and read and reset in onPostExecute; "NoData" skips building that spinner.
     */
    String data_d = "";
    String data_p = "";
    /**
     * Last positions reported by the two spinners. show_spiner and show_spiner_produce put the
     * sentinel at index 0 of both the label and the id list, so a position indexes the id list
     * directly.
     */
    int dis_id = 0;
    int product_id = 0;
    /**
     * 1 while a swipe-refresh load runs, so get_list skips its progress dialog; the latest load
     * sets it back to 0 when it finishes.
     */
    int swipe_process = 0;
    /**
     * Incremented by every get_list call; only the latest call's response is applied.
     */
    int list_request = 0;
  TextView back;
    Spinner district,product;
    RelativeLayout spinner_lay;
    SwipeRefreshLayout swipeRefreshLayout;
    SharedPreference sp = new SharedPreference();
    static SharedPreference sharedPreference;
    /**
     * Fifteen index-aligned lists: position i across all of them describes one row, so every add,
     * insert or clear must touch all fifteen. TeamAdapter holds these same list objects.
     * Placeholder rows carry "Ads" in name_n and filler strings in the others.
     */
    ArrayList<String>  eid_n = new ArrayList<>();
    ArrayList<String>  name_n = new ArrayList<>();
    ArrayList<String>  market_name_n = new ArrayList<>();
    ArrayList<String>  pname_n = new ArrayList<>();
    ArrayList<String>  ex_rate_n = new ArrayList<>();
    ArrayList<String>  quality_n = new ArrayList<>();
    ArrayList<String>  description_n = new ArrayList<>();
    ArrayList<String>  userid_n = new ArrayList<>();
    ArrayList<String>  product_n = new ArrayList<>();
    ArrayList<String>  phone_n = new ArrayList<>();
    ArrayList<String>  district_n = new ArrayList<>();
    ArrayList<String>  taluk_n = new ArrayList<>();
    ArrayList<String>  address_n = new ArrayList<>();
    ArrayList<String>  date_n = new ArrayList<>();
    ArrayList<String>  phone_n2 = new ArrayList<>();
    /**
     * 0 means the next result builds a new TeamAdapter. It is set to 1 once that has happened,
     * after which results only notify the existing adapter.
     */
    int  first_time_execute = 0;
    FloatingActionButton fab;
    /**
     * District labels and their ids, index-aligned. After show_spiner both start with the sentinel
     * label, which also stands in as the id at index 0.
     */
    ArrayList<String> district_ary = new ArrayList<>();
    ArrayList<String> district_ary_id = new ArrayList<>();
    /**
     * Product labels and their pro_id values, kept aligned the same way by show_spiner_produce.
     */
    ArrayList<String> product_ary = new ArrayList<>();
    ArrayList<String> product_ary_id = new ArrayList<>();
    /**
     * Current filter ids sent with every list request; an empty string means no filter.
     */
    String dist = "";
    String prod = "";
    /**
     * 1 while the filter spinners are shown; the fab toggles it.
     */
    int filtter_flag = 0;
    /**
     * Ad insertion state kept across pages. first_add turns 1 once the first placeholder is placed
     * at index 2, and count holds the next index that gets a placeholder. Both are reset to 0 by
     * refresh, by either spinner and by closing the filter panel.
     */
    int first_add = 0;
    int count = 0;

    /**
     * Binds views and listeners, starts the district and product fetches and starts an unfiltered
     * first-page load. Several first-page loads can be in flight at once, from this method, the
     * spinner listeners and refresh; list_request lets only the last-started one apply.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View viewHome = inflater.inflate(R.layout.fragment_blank_viyapari, container, false);
        sp = new SharedPreference();
        list_l = (ListView) viewHome.findViewById(R.id.list_l);
        no_data = (TextView) viewHome.findViewById(R.id.no_data);
        district = (Spinner) viewHome.findViewById(R.id.district);
        product = (Spinner) viewHome.findViewById(R.id.product);
        fab = (FloatingActionButton) viewHome.findViewById(R.id.fab);
        spinner_lay = (RelativeLayout) viewHome.findViewById(R.id.spinner_lay);
        swipeRefreshLayout = viewHome.findViewById(R.id.swipe_refresh);
        // Set the colors used in the progress animation
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.toolbar_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets all paging state so the response counts as a fresh first page.
                // eid "0" makes onPostExecute clear the lists, first_time_execute 0 builds a new
                // adapter, and first_add and count restart ad placement. The filters in prod and
                // dist are kept, and swipe_process 1 hides the progress dialog behind the refresh
                // indicator.
                if (Utils.isNetworkAvailable(getActivity())) {
                    first_time_execute = 0;
                    visible_last_check = 0;
                    swipe_process = 1;
                    eid = "0";
                    first_add = 0;
                    count = 0;
                    data = "";
                    get_list(eid,prod,dist);
                } else {
                    // Without a network no load runs that could stop the refresh indicator, so it
                    // is stopped here.
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        list_l.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        list_l.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // The end is reached when the first visible index equals the total minus the visible
            // count; for example, 20 rows with 7 visible triggers at first_item 13. The parameter
            // count shadows the field used for ad placement. An empty list gives 0 == 0, but the
            // gate is still 1 before the first page is shown.
            @Override
            public void onScroll(AbsListView view, int first_item, int count, int total) {

                // Load the next page once the end of the list is reached
                if (first_item == (total - count) && visible_last_check == 0) {
                    // Closing the gate before the request stops repeated scroll callbacks from
                    // starting more loads for the same cursor; onPostExecute reopens it.
                    visible_last_check = 1;
                    System.out.println("idddd" + eid);
                    get_list(eid,prod,dist);
                }

            }
        });
        // Both fetches are asynchronous, so for a while the spinners have no adapter. That is why
        // each spinner listener checks the other spinner's selection for null.
        get_district();
        get_product();

        // Any district choice rebuilds both filter values from the current selections and restarts
        // the list from the first page.
        district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                dis_id = position;

                // The sentinel label that show_spiner inserts at index 0 means no district filter;
                // any other position maps straight into district_ary_id.
                if (district.getSelectedItem().toString().equals("அனைத்தும்")) {
                    dist = "";
                } else {
                    dist =  district_ary_id.get(dis_id);
                }
                // The product spinner may not have an adapter yet, so a null selection counts as
                // no filter. product_id is the last position the product listener reported.
                if (product.getSelectedItem() == null || product.getSelectedItem().toString().equals("அனைத்தும்")) {
                    prod = "";
                } else {
                    prod = product_ary_id.get(product_id);
                }
                // Resetting eid, first_time_execute, first_add, count and data makes the next
                // response replace the lists, build a new adapter and restart ad placement at
                // index 2.
                eid = "0";
                first_time_execute = 0;
                first_add = 0;
                count = 0;
                data = "";
                if (Utils.isNetworkAvailable(getActivity())) {

                    get_list(eid,prod, dist);

                } else {
                    Toast.makeText(getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Mirror of the district listener, with the null check on the district spinner instead;
        // dis_id is the last position the district listener reported.
        product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                product_id = position;

                if (district.getSelectedItem() == null || district.getSelectedItem().toString().equals("அனைத்தும்")) {
                    dist = "";
                } else {
                    dist =  district_ary_id.get(dis_id);
                }
                if (product.getSelectedItem().toString().equals("அனைத்தும்")) {
                    prod = "";
                } else {
                    prod =  product_ary_id.get(product_id);
                }
                eid = "0";

                first_time_execute = 0;
                first_add = 0;
                count = 0;
                data = "";
                if (Utils.isNetworkAvailable(getActivity())) {

                    get_list(eid,prod, dist);

                } else {
                    Toast.makeText(getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }

            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

            // Initial load with no filters; eid is still "0" at this point.
            get_list(eid,"","");

        // Toggles the filter panel. It acts only once both spinner lists are non-empty, which
        // happens after both fetches finish without a NoData reply, because the sentinel is added
        // even after a failed fetch.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(getActivity())) {
                    if (product_ary.size() != 0 && district_ary.size() != 0) {
                        if(filtter_flag == 0){
                            filtter_flag = 1;
                            spinner_lay.setVisibility(View.VISIBLE);
                            fab.setImageResource(R.drawable.filter_remove_vi);
                        } else {
                            // Closing the panel drops both filters and reloads from the first
                            // page. The spinners keep their last selections, and
                            // first_time_execute is left as is, so an existing adapter is only
                            // notified.
                            filtter_flag = 0;
                            first_add = 0;
                            count = 0;
                            spinner_lay.setVisibility(View.GONE);

                            eid = "0";
                            prod = "";
                            dist = "";
                            get_list(eid,prod, dist);
                            fab.setImageResource(R.drawable.filter_viyapari);
                        }
                    } else {
                        Toast.makeText(getActivity(), "தகவல்கள் ஏதும் இல்லை", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return viewHome;
    }
    /**
     * Starts one list request. lastId, product_id and district are sent as given and shadow the
     * fields of the same names. The eid read later inside the task is the field, which
     * onPostExecute also advances.
     */
    public void get_list(final String lastId, final String product_id, final String district) {
        System.out.println("====================******eid"+eid+"========product_id"+product_id+"========district"+district);
        // Each call creates its own dialog. It stays hidden during a swipe refresh, whose own
        // indicator shows progress.
        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("தகவல்கள் பதிவிறக்கமாகிறது காத்திருக்கவும்...");

        if (swipe_process == 0) {
            pDialog.show();
        }
        // Captures this call's sequence number; onPostExecute compares it with list_request to
        // drop responses that a later call has superseded.
        final int request = ++list_request;
        new AsyncTask<Void, Void, String>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(Void... voids) {

                // The network call runs on this background thread; its String result, possibly
                // null, is handed to onPostExecute.
                final HttpHandler1 sh = new HttpHandler1();
                JSONObject postparam = new JSONObject();

                try {
                    // The body carries action get_marketeer, the stored user_id, the lastid cursor
                    // and the two filters. Each value is concatenated with "", so a null becomes
                    // the text null.
                    postparam.put("action", "get_marketeer");
                    postparam.put("user_id", sp.getString(getActivity(), "user_id")+"");
                    postparam.put("lastid", lastId+"");
                    postparam.put("product_id",product_id+"");
                    postparam.put("district",district+"");
                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("postparam == :https://market.example/vivasayam/cow_post/cow_marketeer.php");
                    System.out.println("postparamdata == :" + postparam);
                }
                String url = "https://market.example/vivasayam/cow_post/cow_marketeer.php";
                // Making a request to url and getting response
                String jsonStr = sh.makeServiceCall(url, postparam);
              System.out.println("response : " + jsonStr);
                return jsonStr;
            }

            // Runs on the main thread, and every list and view change of a load happens here in
            // order: stale check, parse and append, ad insertion, then the marker-driven view
            // update.
            @Override
            protected void onPostExecute(String jsonStr) {
                super.onPostExecute(jsonStr);
                // The dialog is closed before the stale check so a superseded call does not leave
                // its dialog open.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                // A newer get_list call has taken over, so this response is dropped.
                if (request != list_request) {
                    return;
                }

              try {
                    // A null response is turned into a JSONException so it takes the same error
                    // path as unreadable JSON.
                    if (jsonStr == null) {
                        throw new JSONException("No response");
                    }
                    JSONArray jArray = new JSONArray(jsonStr);
                  System.err.println("Update===" + jsonStr);
                    System.out.println("===  " + jArray.length());

                    if (jArray.length() > 0) {
                        // An empty result is a first element whose NoData field equals "NoData".
                        // org.json getString throws JSONException when that key is missing, which
                        // sends the response to the catch block.
                        if (jArray.getJSONObject(0).getString("NoData").equals("NoData")) {

                            // Older responses are dropped, so eid here still equals the cursor
                            // that was sent. "0" therefore marks an empty first page and any other
                            // value an exhausted later page.
                            if(eid.equals("0")){
                                data = "NoData";
                            } else {
                                data = "nodata_1";
                            }


                        } else {

                            // A first-page result replaces the lists, so all fifteen are cleared
                            // before rows are appended.
                            if(eid.equals("0")){
                                eid_n.clear();
                                name_n.clear();
                                market_name_n.clear();
                                pname_n.clear();
                                ex_rate_n.clear();
                                quality_n.clear();
                                description_n.clear();
                                userid_n.clear();
                                product_n.clear();
                                phone_n.clear();
                                district_n.clear();
                                taluk_n.clear();
                                address_n.clear();
                                date_n.clear();
                                phone_n2.clear();

                            }




                            for (int j = 0; j < jArray.length(); j++) {


                                JSONObject json = jArray.getJSONObject(j);


                                // eid advances with every row read, so after the loop it holds the
                                // last row's id, which becomes the next cursor. If a later row
                                // throws, eid and the rows already appended stay.
                                eid = json.getString("id");
                                String id = json.getString("id");
                                String name = json.getString("name");
                                String market_name = json.getString("market_name");
                                String pname = json.getString("pname");
                                String ex_rate = json.getString("ex_rate");
                                String quality = json.getString("quality");
                                String description = json.getString("description");
                                String userid = json.getString("userid");
                                String product = json.getString("product");
                                String phone = json.getString("phone");
                                String district = json.getString("district");
                                String taluk = json.getString("taluk");
                                String address = json.getString("alt_address");
                                String date = json.getString("date");
                                String phone2 = json.getString("alt_phone");



                                System.out.println("==================id"+id);
                                System.out.println("==================description"+description);
                                System.out.println("==================phone"+phone);
                                System.out.println("==================address"+address);


                                // Each row is appended to all fifteen lists at the same index; the
                                // JSON keys alt_address and alt_phone feed address_n and phone_n2.
                                eid_n.add(id);
                                name_n.add(name);
                                market_name_n.add(market_name);
                                pname_n.add(pname);
                                ex_rate_n.add(ex_rate);
                                quality_n.add(quality);
                                description_n.add(description);
                                userid_n.add(userid);
                                product_n.add(product);
                                phone_n.add(phone);
                                district_n.add(district);
                                taluk_n.add(taluk);
                                address_n.add(address);
                                date_n.add(date);
                                phone_n2.add(phone2);

                            }
                        }
                    }


                } catch (final JSONException | ParseException e) {
                    // A failed or unreadable response stops here and keeps paging closed; the
                    // adapter still sees any rows read before the failure.
                    if (teamAdapter != null) {
                        teamAdapter.notifyDataSetChanged();
                    }
                    visible_last_check = 1;
                    swipeRefreshLayout.setRefreshing(false);
                    swipe_process = 0;
                    return;
                }

                // Insert an ad placeholder row at index 2 and then every 6 rows
                for (int i = 0; i < name_n.size(); i++) {

                    // While first_add is 0, count tallies the rows before index 2 and the
                    // placeholder goes in at 2; after that one goes in wherever i equals count,
                    // and count moves on by 6. For a first page of 10 rows, i 0 and 1 raise count
                    // to 2 and i 2 inserts and sets it to 8. Then i 8 inserts and sets 14, giving
                    // 12 entries. A next page of 10 makes 22, and the loop inserts at 14 and 20.
                    if (first_add == 0) {
                        if (i == 2) {

                            count = count + 6;
                            first_add = 1;

                            name_n.add(i, "Ads");
                            eid_n.add(i, "id");
                            market_name_n.add(i, "market_name");
                            pname_n.add(i, "pname");
                            ex_rate_n.add(i, "ex_rate");
                            quality_n.add(i, "quality");
                            description_n.add(i, "description");
                            userid_n.add(i, "userid");
                            product_n.add(i, "product");
                            phone_n.add(i, "phone");
                            district_n.add(i, "district");
                            taluk_n.add(i, "taluk");
                            address_n.add(i, "alt_address");
                            date_n.add(i, "date");
                            phone_n2.add(i, "alt_phone");

                        } else {
                            count = count + 1;
                        }
                    } else {
                        // Earlier placeholders are not inserted again on a later page because
                        // count already points past them. The bound reads name_n.size() on each
                        // pass, so inserted rows are included.
                        if (i == count) {

                            count = count + 6;

                            name_n.add(i, "Ads");
                            eid_n.add(i, "id");
                            market_name_n.add(i, "market_name");
                            pname_n.add(i, "pname");
                            ex_rate_n.add(i, "ex_rate");
                            quality_n.add(i, "quality");
                            description_n.add(i, "description");
                            userid_n.add(i, "userid");
                            product_n.add(i, "product");
                            phone_n.add(i, "phone");
                            district_n.add(i, "district");
                            taluk_n.add(i, "taluk");
                            address_n.add(i, "alt_address");
                            date_n.add(i, "date");
                            phone_n2.add(i, "alt_phone");

                        }

                    }
                }


                // An empty first page empties all fifteen lists here, since the clearing step
                // above was skipped for it, and swaps the list view for the no-data text.
                if (data.equals("NoData")) {
                    System.out.println("========================adapter not calling");
                    eid_n.clear();
                    name_n.clear();
                    market_name_n.clear();
                    pname_n.clear();
                    ex_rate_n.clear();
                    quality_n.clear();
                    description_n.clear();
                    userid_n.clear();
                    product_n.clear();
                    phone_n.clear();
                    district_n.clear();
                    taluk_n.clear();
                    address_n.clear();
                    date_n.clear();
                    phone_n2.clear();


                    no_data.setVisibility(View.VISIBLE);
                    list_l.setVisibility(View.INVISIBLE);
                    data = "";


                } else if (data.equals("nodata_1")) {
                    // An empty later page closes the paging gate, so reaching the end again does
                    // not keep requesting the same cursor.
                    visible_last_check = 1;
                    data = "";
                } else {
                    // The first result after a reset builds a new adapter over the shared lists.
                    // It is attached, and paging opened, only if it has rows, placeholders
                    // included; first_time_execute becomes 1 either way.
                    if (first_time_execute == 0) {
                        System.out.println("========================adapter calling");
                        // The list is made visible again because an earlier empty first page may
                        // have hidden it.
                        no_data.setVisibility(View.INVISIBLE);
                        list_l.setVisibility(View.VISIBLE);
                        teamAdapter = new TeamAdapter(context, eid_n, name_n, market_name_n, pname_n, ex_rate_n, quality_n, description_n, userid_n, product_n, phone_n, district_n, taluk_n, address_n, date_n, phone_n2);
                        if (!teamAdapter.isEmpty()) {
                            list_l.setAdapter(teamAdapter);
                            visible_last_check = 0;
                        }
                        first_time_execute = 1;
                    } else {
                        // Later results were appended to the same list objects the adapter reads,
                        // so notifying is enough to show them; paging then reopens for the next
                        // page.
                        teamAdapter.notifyDataSetChanged();
                        visible_last_check = 0;
                    }
                    data = "";
                }
                // Every path of the latest load stops a swipe refresh, here or in the error path,
                // so the next load shows the dialog again.
                swipeRefreshLayout.setRefreshing(false);
                swipe_process = 0;



            }
        }.execute();
    }
    /**
     * Fetches the district options on a background task and builds the district spinner when it
     * ends. The lists are cleared on the main thread and filled from the background thread. Any
     * failure is swallowed here, leaving the lists empty or partly filled.
     */
    public void get_district() {
        district_ary.clear();
        district_ary_id.clear();
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {

                final HttpHandler1 sh = new HttpHandler1();
                JSONObject postparam = new JSONObject();

                try {
                    postparam.put("action", "get_district");
                    postparam.put("user_id", sp.getString(getActivity(), "user_id")+"");

                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("postparam == :https://market.example/vivasayam/cow_post/cow_marketeer.php");
                    System.out.println("postparamdata == :" + postparam);
                }
                String url = "https://market.example/vivasayam/cow_post/cow_marketeer.php";
                // Making a request to url and getting response
                String jsonStr = sh.makeServiceCall(url, postparam);
                JSONArray jArray = null;
                System.out.println("response : " + jsonStr);


                try {
                    if (jsonStr == null) {
                        throw new JSONException("No response");
                    }
                    jArray = new JSONArray(jsonStr);
                    System.err.println("Update****===" + jsonStr);
                    System.out.println("===  " + jArray.length());

                    if (jArray.length() > 0) {
                        // Same NoData convention as get_list; each district row must have district
                        // and id keys or the rest is skipped.
                        if (jArray.getJSONObject(0).getString("NoData").equals("NoData")) {
                            data_d = "NoData";
                        } else {



                            System.out.println("**=================jArray.length()"+jArray.length());

                            for (int i = 0; i < jArray.length(); i++) {

                                JSONObject row = jArray.getJSONObject(i);

                                String district = row.getString("district");
                                String dis_id = row.getString("id");

                                district_ary.add(district);
                                district_ary_id.add(dis_id);

                                System.out.println("**=================district_ary"+district);


                            }

                        }
                    }



                } catch (JSONException e) {
                } catch (ParseException pe) {
                }


                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                // On NoData no adapter is set, so district_ary stays empty and the filter button
                // refuses to open. Otherwise show_spiner runs, even after a failure, giving at
                // least the sentinel entry.
                if (data_d.equals("NoData")) {
                    data_d = "";


                } else {
                    show_spiner();
                    data_d = "";
                }
            }
        }.execute();
    }
    /**
     * Product counterpart of get_district, using action get_products and row keys product and
     * pro_id. A null response skips parsing without an exception, and parse errors are printed
     * rather than dropped silently.
     */
    public void get_product() {
        product_ary.clear();
        product_ary_id.clear();
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {

                final HttpHandler1 sh = new HttpHandler1();
                JSONObject postparam = new JSONObject();

                try {
                    postparam.put("action", "get_products");
                    postparam.put("user_id", sp.getString(getActivity(), "user_id")+"");

                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("postparam == :https://market.example/vivasayam/cow_post/cow_marketeer.php");
                    System.out.println("postparamdata == :" + postparam);
                }
                String url = "https://market.example/vivasayam/cow_post/cow_marketeer.php";
                JSONArray jArray = null;



                try {
                    // Making a request to url and getting response
                    String jsonStr = sh.makeServiceCall(url, postparam);
                    if (jsonStr != null) {
                        jArray = new JSONArray(jsonStr);
                        System.err.println("Update****===" + jsonStr);
                        System.out.println("===  " + jArray.length());

                        if (jArray.length() > 0) {
                            if (jArray.getJSONObject(0).getString("NoData").equals("NoData")) {
                                data_p = "NoData";
                            } else {



                                System.out.println("**=================jArray.length()" + jArray.length());

                                for (int i = 0; i < jArray.length(); i++) {

                                    JSONObject row = jArray.getJSONObject(i);

                                    String product = row.getString("product");
                                    String pro_id = row.getString("pro_id");

                                    product_ary.add(product);
                                    product_ary_id.add(pro_id);

                                    System.out.println("**=================product_ary" + product);


                                }

                            }
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }


                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);

                // Same outcome rule as get_district: NoData leaves the product spinner without an
                // adapter, and anything else adds the sentinel through show_spiner_produce.
                if (data_p.equals("NoData")) {
                    data_p = "";


                } else {
                    show_spiner_produce();
                    data_p = "";
                }
            }
        }.execute();
    }



    /**
     * Renders the fragment's index-aligned lists as rows, one per position, showing placeholder
     * rows with a banner layout.
     */
    public class TeamAdapter extends BaseAdapter {

        ArrayList<String>  eid_a = new ArrayList<>();
        ArrayList<String>  name_a = new ArrayList<>();
        ArrayList<String>  market_name_a = new ArrayList<>();
        ArrayList<String>  pname_a = new ArrayList<>();
        ArrayList<String>  ex_rate_a = new ArrayList<>();
        ArrayList<String>  quality_a = new ArrayList<>();
        ArrayList<String>  description_a = new ArrayList<>();
        ArrayList<String>  userid_a = new ArrayList<>();
        ArrayList<String>  product_a = new ArrayList<>();
        ArrayList<String>  phone_a = new ArrayList<>();
        ArrayList<String>  district_a = new ArrayList<>();
        ArrayList<String>  taluk_a = new ArrayList<>();
        ArrayList<String>  address_a = new ArrayList<>();
        ArrayList<String>  date_a = new ArrayList<>();
        ArrayList<String>  phone_a2 = new ArrayList<>();


        Context context;


        /**
         * Stores references to the lists passed in, not copies, so rows that get_list appends or
         * clears show after notifyDataSetChanged. The context argument is stored, but inflation in
         * getView uses getActivity().
         */
        public TeamAdapter(Context context, ArrayList<String> eid_n, ArrayList<String> name_n, ArrayList<String> market_name_n, ArrayList<String> pname_n, ArrayList<String> ex_rate_n, ArrayList<String> quality_n, ArrayList<String> description_n, ArrayList<String> userid_n, ArrayList<String> product_n, ArrayList<String> phone_n, ArrayList<String> district_n, ArrayList<String> taluk_n, ArrayList<String> address_n, ArrayList<String> date_n, ArrayList<String> phone_n2) {
            this.context = context;
            this.eid_a = eid_n;
            this.name_a = name_n;
            this.market_name_a = market_name_n;
            this.pname_a = pname_n;
            this.ex_rate_a = ex_rate_n;
            this.quality_a = quality_n;
            this.description_a = description_n;
            this.userid_a = userid_n;
            this.product_a = product_n;
            this.phone_a = phone_n;
            this.district_a = district_n;
            this.taluk_a = taluk_n;
            this.address_a = address_n;
            this.date_a = date_n;
            this.phone_a2 = phone_n2;


        }

        @Override
        public int getCount() {
            // The row count follows name_a, which get_list keeps the same length as the other
            // fourteen lists.
            return name_a.size();
        }

        /**
         * getItem and getItemId return fixed values, because getView reads rows by position
         * straight from the lists.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Inflates a new view on every call rather than reusing business_view. Some reads use the
         * adapter's references and some use the fragment's fields, such as name_n and district_n;
         * the fragment never reassigns those fields, so both point at the same lists.
         */
        @Override
        public View getView(final int i, View business_view, ViewGroup viewGroup) {
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LayoutInflater vi_1 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


            // Any row whose name is exactly "Ads" renders as the banner layout with nothing bound,
            // a server row with that name included.
            if (name_n.get(i).equals("Ads")) {
                business_view = vi_1.inflate(R.layout.native_banner, null);
                System.out.println("------ads"+name_n.get(i).equals("Ads"));
            } else {
                business_view = vi.inflate(R.layout.newslist_viyapari, null);

                TextView _name = (TextView) business_view.findViewById(R.id.name);
                TextView _product = (TextView) business_view.findViewById(R.id.prd);
                TextView _phone = (TextView) business_view.findViewById(R.id.ph_no);
                TextView _date = (TextView) business_view.findViewById(R.id.date);
                TextView _district = (TextView) business_view.findViewById(R.id.district_txt);
                LinearLayout _joblay = (LinearLayout) business_view.findViewById(R.id.joblay);




                String date_parts[] = null;

                _name.setText(name_a.get(i));

                _product.setText(pname_a.get(i));
                _phone.setText(phone_a.get(i));

                _district.setText(district_n.get(i));

                // Show the date as dd-MM-yyyy
                date_parts = date_a.get(i).split("-");
                // The value is split at every dash and parts 2, 1 and 0 are joined. Fewer than
                // three parts makes date_parts[2] throw ArrayIndexOutOfBoundsException, and any
                // parts past the third are dropped.
                _date.setText(date_parts[2]+"-"+date_parts[1]+"-"+date_parts[0]);


                // Opens Product_detail with the tapped row's values from the lists. i is the
                // adapter position, so it indexes the same row in every list, with placeholders
                // counted in the numbering.
                _joblay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        Intent intent = new Intent(getContext(), Product_detail.class);
                        intent.putExtra("eid_n", eid_n.get(i));
                        intent.putExtra("name_n", name_n.get(i));
                        intent.putExtra("market_name_n", market_name_n.get(i));
                        intent.putExtra("pname_n", pname_n.get(i));
                        intent.putExtra("ex_rate_n", ex_rate_n.get(i));
                        intent.putExtra("quality_n", quality_n.get(i));
                        intent.putExtra("description_n", description_n.get(i));
                        intent.putExtra("userid_n", userid_n.get(i));
                        intent.putExtra("product_n", product_n.get(i));
                        intent.putExtra("phone_n", phone_n.get(i));
                        intent.putExtra("district_n", district_n.get(i));
                        intent.putExtra("taluk_n", taluk_n.get(i));
                        intent.putExtra("address_n", address_n.get(i));
                        intent.putExtra("date_n", date_n.get(i));
                        // The alternate phone travels under the key phone_nt, while the other keys
                        // match their list names.
                        intent.putExtra("phone_nt", phone_a2.get(i));
                        startActivity(intent);
                    }
                });


            }


            return business_view;
        }


    }
    /**
     * Adds the sentinel label at index 0 of both district lists, keeping label and id positions
     * aligned, then sets the spinner adapter. The district listener reads that label as no filter.
     * get_district clears both lists first, so repeated calls do not stack sentinels.
     */
    public void show_spiner() {
        district_ary_id.add(0, "அனைத்தும்");
        district_ary.add(0, "அனைத்தும்");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),R.layout.spinner_item_viyapari, district_ary);
        // Drop down layout style
        adapter.setDropDownViewResource(R.layout.spinner_list_viyapari);
        // attaching data adapter to spinner
        district.setAdapter(adapter);
    }
    /**
     * Product counterpart of show_spiner, with its own drop-down row layout; the product listener
     * reads the index-0 label as no filter.
     */
    public void show_spiner_produce(){
        product_ary_id.add(0, "அனைத்தும்");
        product_ary.add(0,"அனைத்தும்");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_viyapari, product_ary);
       adapter.setDropDownViewResource(R.layout.spinner_list_product_viyapari);
       product.setAdapter(adapter);
    }

}
