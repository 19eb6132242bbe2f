/*
 * Lists the signed-in seller's own posted items from a remote service, lets the seller delete one,
 * and controls access to the add-item screen. On creation, if a mobile number and a non-zero
 * marketer flag are stored, it runs GetContacts_user_status, or shows dialog_tc first when the
 * terms flag is 0. The status result leads to get_list when clickstatus is 0, or to alert_dialog
 * when it is 1 (set by the floating button). get_list fills fifteen parallel lists that
 * TeamAdapter reads by reference, so every index must line up across all of them. Users whose
 * marketer flag is 0 get a registration dialog, and GetContacts_register_details stores the
 * returned profile in preferences before checking the status again.
 */
package brinoria.tamil.madu.cattle.cow.breeding.viyaparigal;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.Activity_Login;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.HttpHandler1;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.MainActivity_Vanga_Virkka;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab_Fragment2 extends Fragment {
    /**
     * Created in get_list on the first load and afterwards only notified; it holds the same list
     * objects as the fragment, so clearing or adding to the lists here changes what it shows.
     */
    TeamAdapter teamAdapter;
    private RelativeLayout adView;
    public static LinearLayout add;
    static LinearLayout layoutNative;
    static Context contextNative;
    ListView list_l;
    TextView no_data;
    /**
     * A result flag shared by the background tasks of get_list and data_delete ("NoData",
     * "YesData" or "Nodata"). It is set in doInBackground, read in onPostExecute and reset to ""
     * after each read so a later task starts clean.
     */
    String data = "";
    private String TAG = "Main_Activitys";
    AlertDialog pDialog;
    /**
     * Set by GetContacts_user_status to "active" or "inactive". It starts as "", and if a response
     * can't be parsed it keeps whatever an earlier check left in it.
     */
    String active_status = "";
    private static String url1 = "https://api.example/vivasayam/cow_post/active_inactive.php";
    FloatingActionButton feb;
    /**
     * 0 means the status check should load the list; 1 means it was started from the floating
     * button and should go on to alert_dialog. GetContacts_user_status resets it to 0 when it
     * takes that path.
     */
    int clickstatus = 0;
    Context context;
    /**
     * Fifteen parallel lists, one per item field. Position i in each list belongs to the same
     * item, so they are always cleared together and appended together in a fixed order.
     */
    ArrayList<String> eid_n = new ArrayList<>();
    ArrayList<String> name_n = new ArrayList<>();
    ArrayList<String> market_name_n = new ArrayList<>();
    ArrayList<String> pname_n = new ArrayList<>();
    ArrayList<String> ex_rate_n = new ArrayList<>();
    ArrayList<String> quality_n = new ArrayList<>();
    ArrayList<String> description_n = new ArrayList<>();
    ArrayList<String> userid_n = new ArrayList<>();
    ArrayList<String> product_n = new ArrayList<>();
    ArrayList<String> phone_n = new ArrayList<>();
    ArrayList<String> district_n = new ArrayList<>();
    ArrayList<String> taluk_n = new ArrayList<>();
    ArrayList<String> address_n = new ArrayList<>();
    ArrayList<String> date_n = new ArrayList<>();
    ArrayList<String> phone_n2 = new ArrayList<>();
    /**
     * first_time_execute is 0 until get_list has built the adapter, and data_delete sets it back
     * to 0. length_list holds the row count of the last parsed response, which alert_dialog
     * compares with the limit of 5.
     */
    int first_time_execute = 0, visible_last_check = 1,length_list=0;
    String pr_name = "";
    int product_edit = 0;
    String edit_id = "";
    SharedPreference sp = new SharedPreference();
    /**
     * type is set to "register" by the registration submit and checked in
     * GetContacts_register_details. user_id and status are filled from the registration response.
     */
    String type = "", status = "", user_id = "";
    /**
     * The code value returned by the registration response; it is written to preferences under
     * "otp" on success.
     */
    String otp_original = "";
    int is_marketer = 0;
    /**
     * Read from the fragment arguments. A value of 1 makes the next completed get_list call
     * alert_dialog once and then resets it to 0.
     */
    int tab_lay=0;
    /**
     * Kept as a field so GetContacts_register_details can close the registration dialog after a
     * successful response.
     */
    Dialog dialog1;
    int first_add = 0;
    int count = 0;

    /**
     * Inflates the view, reads tab_lay, wires the floating button and starts the first status
     * check when the stored state allows it. If no mobile number is stored, or the stored marketer
     * flag is 0, no request is made here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab__fragment2_viyapari, container, false);
        if (getArguments() != null) {
            tab_lay = getArguments().getInt("tab_lay");
        }
        feb = (FloatingActionButton) rootView.findViewById(R.id.fab);
        list_l = (ListView) rootView.findViewById(R.id.list_l);
        no_data = (TextView) rootView.findViewById(R.id.no_data);
        // A marketer flag of 0 means this user has no items to list, so the placeholder text is
        // shown and no request is sent.
        if (sp.getInt(getActivity(), "ismarketer") == 0) {
            no_data.setVisibility(View.VISIBLE);
            list_l.setVisibility(View.INVISIBLE);
        }

        // The floating button has three outcomes depending on stored state. With no mobile number
        // it opens MainActivity_Vanga_Virkka with click_type 6 and finishes the host activity.
        // With marketer flag 0 it opens the registration dialog. Otherwise it runs a status check
        // that ends in alert_dialog.
        feb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is set before the branch, so it also stays 1 on the registration path.
                // After a successful registration the follow-up status check therefore sees 1 and
                // calls alert_dialog instead of loading the list.
                clickstatus = 1;

                if (!sp.getString(getActivity(), "mobile_no").equals("")) {
                    if (sp.getInt(getActivity(), "ismarketer") != 0) {
                        if (Utils.isNetworkAvailable(getActivity())) {
                            new GetContacts_user_status().execute();
                        }else {
                            Toast.makeText(getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        dialog_login_viyapari();
                    }
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity_Vanga_Virkka.class);
                    intent.putExtra("click_type", 6);
                    intent.putExtra("color", "#006647");
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });

        System.out.println("user_id sout : " + sp.getString(getActivity(), "user_id"));
        if (!sp.getString(getActivity(), "mobile_no").equals("")) {
            if (sp.getInt(getActivity(), "ismarketer") != 0) {
                if (Utils.isNetworkAvailable(getActivity())) {
                    // On the first visit the terms flag is 0, so dialog_tc is shown. Its dismiss
                    // listener sets the flag and starts the same status check, which means the
                    // check runs in both branches, only later in the first one.
                    if (sp.getInt(getActivity(), "forum_t_c_viayapari") == 0) {
                        dialog_tc();
                    } else {
                        new GetContacts_user_status().execute();
                    }
                } else {
                    Toast.makeText(getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
            }
        }

        return rootView;
    }

    /**
     * Shows a non-cancelable progress dialog, empties all fifteen lists, then posts action
     * "single_user" with the given user id. Parsed rows are collected on the worker thread and
     * appended on the UI thread. The adapter is built, attached or notified depending on
     * first_time_execute.
     */
    public void get_list(final String userId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("RestrictedApi") View dialogLayout = inflater.inflate(R.layout.progress_dialog_layout, null);
        TextView message = (TextView) dialogLayout.findViewById(R.id.messageTextView);
        message.setText("தகவல்கள் பதிவிறக்கமாகிறது காத்திருக்கவும்...");
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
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
        // Because the adapter reads these same list objects, notifying it right after clearing
        // lets the list view redraw as empty instead of keeping positions that no longer exist.
        if (teamAdapter != null) {
            teamAdapter.notifyDataSetChanged();
        }
        new AsyncTask<Void, Void, Void>() {
            // Rows parsed on the worker thread, copied into the shared lists in onPostExecute.
            final ArrayList<String[]> rows = new ArrayList<>();
            // Becomes true only when a JSONException escapes parsing. A null response is turned
            // into one on purpose, so it also ends here.
            boolean load_failed = false;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... arg0) {
                HttpHandler1 sh = new HttpHandler1();

                JSONObject params = new JSONObject();
                try {
                    params.put("action", "single_user");
                    params.put("user_id", userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("postparam == :" + "https://api.example/vivasayam/cow_post/cow_marketeer.php");
                    System.out.println("postparamdata == :" + params);
                }

                // This overload takes the endpoint and a JSON body; the status and registration
                // tasks call a different overload with a mobile number and an action string.
                String jsonStr = sh.makeServiceCall("https://api.example/vivasayam/cow_post/cow_marketeer.php", params);
                System.out.println("response : " + jsonStr);
                try {
                    // A null response is thrown as a JSONException so it follows the same failure
                    // path as malformed JSON and produces the failure toast.
                    if (jsonStr == null) {
                        throw new JSONException("No response");
                    }
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    System.err.println("Update===" + jsonStr);
                    System.out.println("===  " + jsonArray.length());
                    if (jsonArray.length() > 0) {
                        JSONObject jobj = jsonArray.getJSONObject(0);
                        // org.json's getString throws when the key is absent. Rows are therefore
                        // parsed only when the first object carries a "NoData" key with some other
                        // value; without that key the reply counts as a load failure.
                        if (jobj.getString("NoData").equals("NoData")) {
                            data = "NoData";
                        } else {
                            // For a user id of "0" the lists are cleared again here before
                            // parsing. For every other id, only the clear at the start of get_list
                            // applies.
                            if(userId.equals("0")) {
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
                            // Every object must carry all fifteen keys. If, for example, the third
                            // object lacks "date", the exception stops the loop. The two rows
                            // already in rows are still shown in onPostExecute, together with the
                            // failure toast.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                String eids = obj.getString("id");
                                String name = obj.getString("name");
                                String market_name = obj.getString("market_name");
                                String pname = obj.getString("pname");
                                String ex_rate = obj.getString("ex_rate");
                                String quality = obj.getString("quality");
                                String description = obj.getString("description");
                                String userid = obj.getString("userid");
                                String prod_type = obj.getString("product");
                                String phone = obj.getString("phone");
                                String district = obj.getString("district");
                                String taluk = obj.getString("taluk");
                                String address = obj.getString("alt_address");
                                String date = obj.getString("date");
                                String phone2 = obj.getString("alt_phone");
                                // This is the whole array length, not the loop index, so it equals
                                // the item count once any row's fields parse. On a NoData reply,
                                // or a failure before this line, it keeps its previous value.
                                length_list =  jsonArray.length();
                                System.out.println("==================id" + eids);
                                System.out.println("==================length_list" + length_list);
                                System.out.println("==================description" + description);
                                System.out.println("==================phone" + phone);
                                System.out.println("==================address" + address);


                                // The element order in this array is the contract with
                                // onPostExecute, which reads index 0 as the id through index 14 as
                                // the second phone.
                                rows.add(new String[]{eids, name, market_name, pname, ex_rate, quality, description, userid, prod_type, phone, district, taluk, address, date, phone2});
                            }
                        }
                    }
                } catch (JSONException e) {
                    load_failed = true;
                } catch (ParseException e) {
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                // Rows are appended in one pass on the UI thread, so all fifteen lists grow
                // together and keep matching indexes.
                for (String[] r : rows) {
                    eid_n.add(r[0]);
                    name_n.add(r[1]);
                    market_name_n.add(r[2]);
                    pname_n.add(r[3]);
                    ex_rate_n.add(r[4]);
                    quality_n.add(r[5]);
                    description_n.add(r[6]);
                    userid_n.add(r[7]);
                    product_n.add(r[8]);
                    phone_n.add(r[9]);
                    district_n.add(r[10]);
                    taluk_n.add(r[11]);
                    address_n.add(r[12]);
                    date_n.add(r[13]);
                    phone_n2.add(r[14]);
                }
                // A failure still lets any rows parsed before it be displayed; the toast only
                // reports that the load was incomplete.
                if (load_failed) {
                    Toast.makeText(getActivity(), "தகவல்களை பெற முடியவில்லை மீண்டும் முயற்சிக்கவும்", Toast.LENGTH_SHORT).show();
                }
                // An explicit empty reply clears every list, swaps the list view for the
                // placeholder, and resets data so the next task starts from "".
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
                } else {

                    // The adapter is built only on the first load, because it keeps references to
                    // the lists. Later loads notify it, attaching it to the current list view if needed. data_delete resets
                    // first_time_execute so a fresh adapter is made after a delete.
                    if (first_time_execute == 0) {
                        System.out.println("========================adapter calling");
                        no_data.setVisibility(View.INVISIBLE);
                        list_l.setVisibility(View.VISIBLE);
                        teamAdapter = new Tab_Fragment2.TeamAdapter(context, eid_n, name_n, market_name_n, pname_n, ex_rate_n, quality_n, description_n, userid_n, product_n, phone_n, district_n, taluk_n, address_n, date_n, phone_n2);
                        // If the first load produced no rows, the adapter is created but not
                        // attached, while first_time_execute still becomes 1. The next load
                        // attaches it through the getAdapter comparison in the else branch.
                        if (!teamAdapter.isEmpty()) {
                            list_l.setAdapter(teamAdapter);
                            visible_last_check = 0;
                        }
                        first_time_execute = 1;
                    } else {
                        no_data.setVisibility(View.INVISIBLE);
                        list_l.setVisibility(View.VISIBLE);
                        if (list_l.getAdapter() != teamAdapter) {
                            list_l.setAdapter(teamAdapter);
                        }
                        teamAdapter.notifyDataSetChanged();
                        visible_last_check = 0;
                    }
                    data = "";
                }
                // The tab_lay request is consumed once: it is cleared before alert_dialog so later
                // reloads of this fragment don't reopen the add screen.
                if(tab_lay ==1){
                    tab_lay =0;
                    alert_dialog();
                }
            }
        }.execute();
    }

    /**
     * Shows a progress dialog and posts action "delete_marketer" with del_id set to the item id.
     * Success requires the first response object's "delete" value to equal "sucess". In that case
     * the flags are reset and get_list reloads, which builds a fresh adapter.
     */
    public void data_delete(final String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("RestrictedApi") View dialogLayout = inflater.inflate(R.layout.progress_dialog_layout, null);
        TextView message = (TextView) dialogLayout.findViewById(R.id.messageTextView);
        message.setText("தகவல்கள் பதிவிறக்கமாகிறது காத்திருக்கவும்...");
        builder.setView(dialogLayout);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... arg0) {
                HttpHandler1 sh = new HttpHandler1();

                JSONObject params = new JSONObject();
                try {
                    params.put("action", "delete_marketer");
                    params.put("del_id", id);
                } catch (JSONException e) {
                    e.printStackTrace();
                    System.out.println("postparam == :" + "https://api.example/vivasayam/cow_post/cow_marketeer.php");
                    System.out.println("postparamdata == :" + params);
                }

                String jsonStr = sh.makeServiceCall("https://api.example/vivasayam/cow_post/cow_marketeer.php", params);
                System.out.println("response : " + jsonStr);
                try {
                    if (jsonStr == null) {
                        throw new JSONException("No response");
                    }
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    System.err.println("Update===" + jsonStr);
                    System.out.println("===  " + jsonArray.length());
                    if (jsonArray.length() > 0) {
                        JSONObject jobj = jsonArray.getJSONObject(0);
                        // The comparison uses the exact spelling "sucess". Any other value, a
                        // missing key or a null response leaves data different from "YesData", so
                        // the failure toast is shown.
                        String state = jobj.getString("delete");
                        if (state.equals("sucess")) {
                            data = "YesData";
                        } else {
                            data = "Nodata";
                        }

                    }
                } catch (JSONException e) {
                } catch (ParseException e) {
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                if (data.equals("YesData")) {
                    Toast.makeText(getActivity(), "கால்நடைகள் சார்ந்த பொருட்கள்  நீக்கப்பட்டுவிட்டது.", Toast.LENGTH_SHORT).show();
                    // Resetting first_time_execute makes the reload build a new adapter instead of
                    // notifying the old one.
                    first_time_execute = 0;
                    visible_last_check = 1;
                    get_list(sp.getString(getActivity(), "user_id"));
                } else {
                    Toast.makeText(getActivity(), "கால்நடைகள் சார்ந்த பொருட்கள் நீக்கப்படவில்லை மீண்டும் முய்றசிக்கவும்.", Toast.LENGTH_SHORT).show();
                }
                data = "";
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }.execute();
    }

    /**
     * Enforces a limit of five items using the count from the last load. For example, a
     * length_list of 4 clears the edit state, opens Add_Viyapari_Product_Activity and finishes the
     * host activity. A count of 5 or more shows the limit message with a single dismiss button.
     */
    public  void alert_dialog(){
        System.out.println("**************length_list"+length_list);
            if (length_list < 5) {
                product_edit = 0;
                edit_id = "";
                startActivity(new Intent(getActivity(), Add_Viyapari_Product_Activity.class));
                getActivity().finish();
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("பதிவு செய்வதற்கான மொத்த வரம்பை அடைந்து விட்டீர்கள்\n" +
                        "மீண்டும் பதிவிட பழைய தகவல்களை நீக்கவும்.  ");
                builder.setPositiveButton("சரி", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
    }

    /**
     * Shows the terms page from the app assets, with the checkbox row hidden, as a plain notice.
     * Whatever way the dialog is dismissed, the listener records the terms flag as 1 and starts
     * the status check. That listener is this fragment's first-visit route into loading the list.
     */
    public  void dialog_tc(){
        final Dialog dialog_terms = new Dialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog_terms.setContentView(R.layout.terms_con_layout);
        RelativeLayout check_terms = dialog_terms.findViewById(R.id.check_final_relay);
        TextView agree = dialog_terms.findViewById(R.id.agree);
        final WebView term_con = dialog_terms.findViewById(R.id.terms_condition);
        check_terms.setVisibility(View.GONE);
        term_con.loadUrl("file:///android_asset/terms_condition5.html");
        term_con.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView does not start text
                // selection on the terms page.
                return true;
            }
        });
        term_con.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // The dialog is also shown right after setup. This call runs when the page finishes
            // loading, and calling show on an already showing dialog keeps it on screen.
            public void onPageFinished(WebView view, String url) {
                dialog_terms.show();
            }

            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_terms.dismiss();

            }
        });

        dialog_terms.show();
        // A Dialog is cancelable by default, so the back key also reaches this listener and counts
        // as accepting the terms.
        dialog_terms.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sp.putInt(getActivity(), "forum_t_c_viayapari", 1);
                new GetContacts_user_status().execute();
            }
        });
    }

    /**
     * Opens the full-screen registration dialog, stored in dialog1. A tappable terms row opens a
     * second dialog whose checkbox writes "check_terms_viyapari" as "yes" or "no" into
     * preferences. The outer checkbox only mirrors that stored value, and the submit handler
     * checks the stored value rather than the checkbox.
     */
    public void dialog_login_viyapari() {
        dialog1 = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog1.setContentView(R.layout.viaparigal_layout);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.setCancelable(true);
        ImageView backarrow = (ImageView) dialog1.findViewById(R.id.backarrow);
        final EditText shop_name = (EditText) dialog1.findViewById(R.id.name_edit);
        final EditText shop_address = (EditText) dialog1.findViewById(R.id.address_edit);
        final EditText shop_mobileno = (EditText) dialog1.findViewById(R.id.mobile_edit);
        TextView submit_text = (TextView) dialog1.findViewById(R.id.submit_text);
        RelativeLayout check_terms = dialog1.findViewById(R.id.check_relay);
        final CheckBox check_terms_box = (CheckBox) dialog1.findViewById(R.id.check_box);
        backarrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(dialog1.getCurrentFocus().getWindowToken(), 0);
                dialog1.dismiss();
            }
        });
        dialog1.show();
        // The filter caps input at 15 characters; the submit check then requires at least 10. For
        // example, 9 characters are rejected and 12 are accepted.
        shop_mobileno.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        if (sp.getString(getActivity(), "check_terms_viyapari").equals("yes")) {
            check_terms_box.setChecked(true);
        } else {
            check_terms_box.setChecked(false);
        }
        check_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog_terms = new Dialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                dialog_terms.setContentView(R.layout.terms_con_layout);
                final CheckBox check_terms_box_final = (CheckBox) dialog_terms.findViewById(R.id.check_final);
                TextView agree = dialog_terms.findViewById(R.id.agree);
                final WebView term_con = dialog_terms.findViewById(R.id.terms_condition);
                term_con.loadUrl("file:///android_asset/terms_condition5.html");
                term_con.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                term_con.setWebViewClient(new WebViewClient() {
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    public void onPageFinished(WebView view, String url) {
                        dialog_terms.show();
                    }

                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                    }

                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    }
                });
                // The inner checkbox starts from the stored answer, so reopening the terms dialog
                // shows the earlier choice.
                if (sp.getString(getActivity(), "check_terms_viyapari").equals("yes")) {
                    check_terms_box_final.setChecked(true);
                } else {
                    check_terms_box_final.setChecked(false);
                }
                // Each toggle is saved at once, so the stored answer changes even if the user
                // closes the terms dialog without tapping agree.
                check_terms_box_final.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            sp.putString(getActivity(), "check_terms_viyapari", "yes");
                        } else {
                            sp.putString(getActivity(), "check_terms_viyapari", "no");
                        }
                    }
                });
                agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Agree closes the dialog only when the stored answer is "yes", and then
                        // also sets the same terms flag that dialog_tc sets.
                        if (sp.getString(getActivity(), "check_terms_viyapari").equals("yes")) {
                            sp.putInt(getActivity(), "forum_t_c_viayapari", 1);
                            dialog_terms.dismiss();
                        } else {
                            Toast.makeText(getActivity(), "விதிமுறைகள் மற்றும் நிபந்தனைகள் பகுதியை முழுதும் படித்து ஏற்றுக்கொள்ளவும்", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog_terms.show();
                // After the terms dialog closes, the outer checkbox is set from preferences, so
                // both checkboxes agree with the stored answer.
                dialog_terms.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (sp.getString(getActivity(), "check_terms_viyapari").equals("yes")) {
                            check_terms_box.setChecked(true);
                        } else {
                            check_terms_box.setChecked(false);
                        }
                    }
                });
            }
        });
        submit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in order and the first failure stops the submit with a focus
                // and an error message. Name and address are trimmed before their empty check; the
                // mobile number is checked by raw length.
                if (Utils.isNetworkAvailable(getActivity())) {
                    type = "register";
                    if (shop_name.getText().toString().trim().length() == 0) {
                        shop_name.requestFocus();
                        shop_name.setError("பெயரை பதிவு செய்யவும்");
                    } else if (shop_address.getText().toString().trim().length() == 0) {
                        shop_address.requestFocus();
                        shop_address.setError("முகவரியை சரிபார்க்கவும்");
                    } else if (shop_mobileno.getText().toString().length() > 15 || shop_mobileno.getText().toString().length() == 0 || shop_mobileno.getText().toString().length() < 10) {
                        shop_mobileno.requestFocus();
                        shop_mobileno.setError("தங்களின் தொலைபேசி எண்ணை உள்ளிடவும்/சரிபார்க்கவும்");
                    } else if (!sp.getString(getActivity(), "check_terms_viyapari").equals("yes")) {
                        Toast.makeText(getActivity(), "விதிமுறைகள் மற்றும் நிபந்தனைகள் பகுதியை முழுதும் படித்து ஏற்றுக்கொள்ளவும்", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // The shared static list is emptied and given exactly one Information
                            // before the task starts. Stored profile values and the entered shop
                            // fields are URL-encoded as UTF-8, the stored otp is passed as is, and
                            // the marketer flag is set to 1.
                            Activity_Login.informations.clear();
                            Information information = new Information();
                            information.setName(URLEncoder.encode(sp.getString(getActivity(), "user_name"), "UTF-8"));
                            information.setPhone(URLEncoder.encode(sp.getString(getActivity(), "mobile_no"), "UTF-8"));
                            information.setEmail(URLEncoder.encode(sp.getString(getActivity(), "email"), "UTF-8"));
                            information.setDistrict(URLEncoder.encode(sp.getString(getActivity(), "district"), "UTF-8"));
                            information.setTaluk(URLEncoder.encode(sp.getString(getActivity(), "taluk"), "UTF-8"));
                            information.setAddress(URLEncoder.encode(sp.getString(getActivity(), "address"), "UTF-8"));
                            information.setOtp(sp.getString(getActivity(), "otp"));
                            information.setShop_name(URLEncoder.encode(shop_name.getText().toString(),"UTF-8"));
                            information.setShop_address(URLEncoder.encode(shop_address.getText().toString(), "UTF-8"));
                            information.setShop_mobileno(URLEncoder.encode(shop_mobileno.getText().toString(), "UTF-8"));
                            information.setIsmarketer(1);
                            Activity_Login.informations.add(information);
                            new GetContacts_register_details().execute();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    Toast.makeText(getActivity(), "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * Shows a progress dialog and posts the stored mobile number with action "active_check" to
     * url1. The first response object's "state" decides active_status: "active" stays active and
     * any other value counts as inactive. onPostExecute then loads the list, opens alert_dialog,
     * or shows the disabled-account toast.
     */
    public class GetContacts_user_status extends AsyncTask<Void, Void, Void> {
        AlertDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("RestrictedApi") View dialogLayout = inflater.inflate(R.layout.progress_dialog_layout, null);
            TextView message = (TextView) dialogLayout.findViewById(R.id.messageTextView);
            message.setText("தங்களின் கணக்கை சரிபார்க்கிறது காத்திருக்கவும்..");
            builder.setView(dialogLayout);
            builder.setCancelable(false);
            pDialog = builder.create();
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler1 sh = new HttpHandler1(getActivity());

            // Making a request to url and getting response
            String jsonStr = null;
            try {
                // A JSONException from this call is rethrown unchecked on the worker thread,
                // unlike parse errors below, which are only logged.
                jsonStr = sh.makeServiceCall(url1, sp.getString(getActivity(), "mobile_no"), "active_check");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            Log.e(TAG, "Response from url: " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    if (jsonArray.length() > 0) {
                        JSONObject jobj = jsonArray.getJSONObject(0);
                        String state = jobj.getString("state");
                        if (state.equals("active")) {
                            active_status = "active";
                        } else {
                            active_status = "inactive";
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
            pDialog.dismiss();
            // If the response could not be parsed on the very first check, active_status is still
            // "", neither branch matches, and only the progress dialog is closed.
            if (active_status.equals("active")) {
                if (clickstatus == 0) {
                    get_list(sp.getString(getActivity(), "user_id"));
                }
                else {
                    // The flag is reset before alert_dialog, so the next status check, for example
                    // after a delete-and-return, loads the list again.
                    clickstatus = 0;
                    alert_dialog();

                    }

            } else if (active_status.equals("inactive")) {
                Toast.makeText(getActivity(), "தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The adapter reads the fragment's fifteen lists through its fields. The constructor assigns
     * the same list objects rather than copies, so it needs only notifyDataSetChanged after the
     * fragment changes them.
     */
    public class TeamAdapter extends BaseAdapter {
        Context context;
        ArrayList<String> eid_a = new ArrayList<>();
        ArrayList<String> name_a = new ArrayList<>();
        ArrayList<String> market_name_a = new ArrayList<>();
        ArrayList<String> pname_a = new ArrayList<>();
        ArrayList<String> ex_rate_a = new ArrayList<>();
        ArrayList<String> quality_a = new ArrayList<>();
        ArrayList<String> description_a = new ArrayList<>();
        ArrayList<String> userid_a = new ArrayList<>();
        ArrayList<String> product_a = new ArrayList<>();
        ArrayList<String> phone_a = new ArrayList<>();
        ArrayList<String> district_a = new ArrayList<>();
        ArrayList<String> taluk_a = new ArrayList<>();
        ArrayList<String> address_a = new ArrayList<>();
        ArrayList<String> date_a = new ArrayList<>();
        ArrayList<String> phone_a2;

        public TeamAdapter(Context context, ArrayList<String> eid_n, ArrayList<String> name_n, ArrayList<String> market_name_n, ArrayList<String> pname_n, ArrayList<String> ex_rate_n, ArrayList<String> quality_n, ArrayList<String> description_n, ArrayList<String> userid_n, ArrayList<String> product_n, ArrayList<String> phone_n, ArrayList<String> district_n, ArrayList<String> taluk_n, ArrayList<String> address_n, ArrayList<String> date_n, ArrayList<String> phone_n2) {
            ArrayList<String> arrayOfWords = new ArrayList<String>();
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
            // The count comes from the name list. All lists are appended together in get_list, so
            // any one of them would give the same size.
            return name_a.size();
        }

        @Override
        public Object getItem(int i) {
            // No item objects or ids are exposed; rows are bound by position only.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View v = view;
            @SuppressLint("ViewHolder") LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A new row view is inflated on every call and the recycled view argument is not
            // reused, so each row's listeners capture the current position i.
            v = vi.inflate(R.layout.user_list_viyapari, null);

            TextView delete = (TextView) v.findViewById(R.id.delete);
            TextView name = (TextView) v.findViewById(R.id.name);
            TextView prd = (TextView) v.findViewById(R.id.prd);
            TextView ph_no = (TextView) v.findViewById(R.id.ph_no);
            TextView date = (TextView) v.findViewById(R.id.date);
            LinearLayout joblay = (LinearLayout) v.findViewById(R.id.joblay);

            name.setText(name_a.get(i));
            prd.setText(pname_a.get(i));
            ph_no.setText(phone_a.get(i));


            String answer = date_a.get(i);
            System.out.println("answerrrr" + answer);


            // server date is yyyy-MM-dd, shown as dd-MM-yyyy
            String[] date_ans = answer.split("-");

            // A value with fewer than three dash-separated parts leaves the date view with its
            // layout text, and parts after the third are ignored.
            if (date_ans.length >= 3) {
                String day = date_ans[2];
                String month = date_ans[1];
                String year = date_ans[0];

                date.setText(day + "-" + month + "-" + year);
            }
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("கால்நடை / பொருளை நீக்க வேண்டுமா ?");
                    builder.setPositiveButton("ஆம்", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The id is read at click time, using the position this row was bound
                            // with, and is passed to data_delete after the user confirms.
                            data_delete(eid_a.get(i));
                            dialog.dismiss();

                        }
                    });
                    builder.setNegativeButton("இல்லை", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }

            });
            joblay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with every field of row i, read straight from the
                    // fragment's lists, which are the same objects as the adapter's. The second
                    // phone is sent under the key "phone_nt".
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
                    intent.putExtra("phone_nt", phone_n2.get(i));

                    startActivity(intent);


                }
            });
            return v;
        }

    }

    /**
     * Posts the stored mobile number with the current type to the registration endpoint. Each
     * object in the returned array replaces the shared Information entry, so the last object's
     * values remain. A successful "register" response writes the profile to preferences, closes
     * dialog1 and runs the status check again.
     */
    private class GetContacts_register_details extends AsyncTask<Void, Void, Void> {
        boolean registered = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("RestrictedApi") View dialogLayout = inflater.inflate(R.layout.progress_dialog_layout, null);
            TextView message = (TextView) dialogLayout.findViewById(R.id.messageTextView);
            message.setText("தகவல்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
            builder.setView(dialogLayout);
            builder.setCancelable(false);
            // Unlike GetContacts_user_status, this task stores its progress dialog in the
            // fragment's pDialog field rather than its own.
            pDialog = builder.create();
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler1 sh = new HttpHandler1();
            // Making a request to url and getting response
            String jsonStr = null;
            try {
                jsonStr = sh.makeServiceCall("https://api.example/vivasayam/cow_post/cow_registration.php", sp.getString(getActivity(), "mobile_no"), type);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // the response carries the OTP, so its body is not logged
            Log.e(TAG, "ppppppppp=====" + "Response from url received: " + (jsonStr != null));

            if (jsonStr != null) {
                try {
                    JSONObject jsonobject = null;
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    if (jsonArray.length() > 0) {
                        jsonobject = jsonArray.getJSONObject(0);
                        // Each iteration overwrites status, user_id, otp_original and is_marketer,
                        // and clears the shared list first. After a reply of two objects, only the
                        // second one's values are kept.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jobj = jsonArray.getJSONObject(i);
                            status = jobj.getString("status");
                            user_id = jobj.getString("id");
                            otp_original = jobj.getString("otp");
                            is_marketer = jobj.getInt("is_market");
                            Activity_Login.informations.clear();
                            Information information = new Information();
                            information.setName(jobj.getString("name"));
                            information.setPhone(jobj.getString("phone"));
                            information.setEmail(jobj.getString("email"));
                            information.setDistrict(jobj.getString("district"));
                            information.setTaluk(jobj.getString("taluk"));
                            information.setAddress(jobj.getString("address"));
                            information.setShop_name(jobj.getString("market_name"));
                            information.setShop_address(jobj.getString("market_address"));
                            information.setShop_mobileno(jobj.getString("alt_mobile"));
                            information.setIsmarketer(jobj.getInt("is_market"));
                            Activity_Login.informations.add(information);
                        }
                        // Reached only after every object parsed; a missing key, or an is_market
                        // value that isn't an integer, throws first and leaves registered false.
                        registered = true;

                    }
                } catch (final JSONException e) {
                    Log.e(TAG, "ppppppppp=====" + "Json parsing error: " + e.getMessage());
                }
            } else {
                Log.e(TAG, "Couldn't get json from server.");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // Only successful "register" requests persist the profile. The toast below reports the
            // result in every case.
            if (type.equals("register") && registered) {
                // The values written here come from the server reply, because the loop replaced
                // the form-built Information entry. The stored mobile number and user id are used
                // by later list loads and status checks.
                sp.putString(getActivity(), "mobile_no", Activity_Login.informations.get(0).getPhone());
                sp.putString(getActivity(), "user_name", Activity_Login.informations.get(0).getName());
                sp.putString(getActivity(), "user_id", user_id);
                sp.putString(getActivity(), "email", Activity_Login.informations.get(0).getEmail());
                sp.putString(getActivity(), "taluk", Activity_Login.informations.get(0).getTaluk());
                sp.putString(getActivity(), "address", Activity_Login.informations.get(0).getAddress());
                sp.putString(getActivity(), "otp", otp_original);
                sp.putString(getActivity(), "district", Activity_Login.informations.get(0).getDistrict());
                // Storing the returned marketer flag is what lets onCreateView and the floating
                // button treat this user as a seller on later visits.
                sp.putInt(getActivity(), "ismarketer", is_marketer);


                sp.putString(getActivity(), "shop_name", Activity_Login.informations.get(0).getShop_name());
                sp.putString(getActivity(), "shop_address", Activity_Login.informations.get(0).getShop_address());
                sp.putString(getActivity(), "shop_mobileno", Activity_Login.informations.get(0).getShop_mobileno());
                Activity_Login.informations.clear();
                // dialog1 is dismissed only on success, so after a failure the form stays open for
                // another attempt.
                dialog1.dismiss();
                // The follow-up status check runs with clickstatus still 1 from the floating
                // button, so a successful registration ends in alert_dialog.
                new GetContacts_user_status().execute();
            }
            Toast.makeText(getActivity(), registered ? "தங்கள் விவரம் பதிவு செய்யப்பட்டுவிட்டது" : "பதிவு செய்ய முடியவில்லை மீண்டும் முயற்சிக்கவும்", Toast.LENGTH_SHORT).show();
        }
    }
}
