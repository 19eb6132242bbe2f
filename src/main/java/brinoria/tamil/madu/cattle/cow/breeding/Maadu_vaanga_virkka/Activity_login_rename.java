/*
 * Lets a signed-in user edit the account details kept in SharedPreference and send them to the
 * registration service. onCreate fills the form from the stored values, shows a wait dialog and
 * calls load_cities. load_cities fills the district spinner from district_list_table and the taluk
 * spinner from taluk_list_table for the stored district, then preselects both. The spinner
 * listeners keep distict_selected and taluk_selected in step with the lists. Submit validates the
 * form, puts a URL-encoded Information record into the shared Activity_Login.informations list and
 * starts GetContacts_register_details. That task calls HttpHandler1.makeServiceCall off the main
 * thread, parses the JSON reply into status and account fields, and on success writes them back
 * into preferences and closes the screen.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_login_rename extends AppCompatActivity {
    android.widget.TextView head_title;
    android.widget.ImageView backarrow, search;
    Toolbar toolbar;
    SharedPreference sp = new SharedPreference();
    RelativeLayout lay, viyapari_relay;
    AppCompatSpinner spinner_distict, spinner_taluk;
    EditText name_edit, mobile_edit, address_edit, email_edit, otp, mobile_edit_vi, name_edit_vi, address_edit_vi;
    TextView submit, resend, id_2, terms_condition;
    RelativeLayout re_id, re8, check_tc, check_relay_web;
    LinearLayout ads_lay;
    CheckBox check_terms;
    ArrayAdapter district_adapter, taluk_adapter;
    /**
     * District names and their table ids are kept as parallel lists. Index 0 is the placeholder
     * prompt with id 0, and index i of the name list matches index i of the id list, so one
     * spinner position indexes both.
     */
    ArrayList<String> district_list = new ArrayList<String>();
    ArrayList<Integer> district_list_id = new ArrayList<Integer>();
    /**
     * Same parallel layout for taluks. Here the placeholder with id 0 is added only when the
     * chosen district has at least one taluk row; otherwise both lists stay empty.
     */
    ArrayList<String> taluk_list = new ArrayList<String>();
    ArrayList<Integer> taluk_list_id = new ArrayList<Integer>();
    /**
     * Spinner positions chosen by the user or restored from preferences. They index the parallel
     * lists above, and 0 means the placeholder.
     */
    int taluk_selected = 0;
    int distict_selected = 0;
    /**
     * Flags that swallow the first selection callback of each spinner. A spinner reports a
     * selection after an adapter is set or setSelection is called, so without them the first
     * district callback after load_cities would clear the restored taluk list.
     */
    int veryfirst = 0;
    int veryfirst_2 = 0;
    /**
     * otp_original is filled from the reply's otp field and saved to preferences on success.
     */
    String otp_original = "", color_name = "";
    SQLiteDatabase myDB1;
    Cursor districtCursor;
    DataBaseHelper dbHandlerClass;
    private String TAG = "Main_Activitys";
    /**
     * Request kind passed to makeServiceCall and checked in onPostExecute. Submit sets it to
     * register before each run.
     */
    String type = "register";
    /**
     * Outcome of the last request: empty when nothing usable came back, otp_wrong or otp_sent for
     * those reply states, otherwise the server's own status text.
     */
    String status = "";
    /**
     * Read from preferences in onCreate and passed to makeServiceCall as the phone number. The
     * form's mobile field is filled from the same key and cannot be edited.
     */
    String mobile_number = "0";
    String user_id = "0";
    String name = "";
    String phone = "";
    String email = "";
    String district = "";
    String taluk = "";
    String address = "";
    String shop_name = "";
    String shop_address = "";
    String shop_mobileno = "";
    int is_marketer = 0;
    /**
     * Shared by the initial load dialog and the task's dialog. onPreExecute replaces it, so each
     * dismiss closes the dialog most recently created.
     */
    AlertDialog pDialog;

    private static String url = "https://cattle-app.example/vivasayam/cow_post/cow_registration.php";


    /**
     * Back, whether from the system or from the toolbar arrow, closes the screen without saving
     * anything.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        getOnBackPressedDispatcher().addCallback(this, callback);

        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));

        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        color_name = getIntent().getExtras().getString("color");

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        head_title = toolbar.findViewById(R.id.subtitle);
        backarrow = toolbar.findViewById(R.id.backarrow);
        search = toolbar.findViewById(R.id.searchbutton);
        search.setVisibility(View.INVISIBLE);

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        head_title.setText("கணக்கை மாற்ற");

        ads_lay = findViewById(R.id.ads_lay);
        name_edit = findViewById(R.id.name_edit);
        mobile_edit = findViewById(R.id.mobile_edit);
        email_edit = findViewById(R.id.email_edit);
        address_edit = findViewById(R.id.address_edit);
        submit = findViewById(R.id.submit_text);
        id_2 = findViewById(R.id.id_edit);
        resend = findViewById(R.id.resend);
        otp = findViewById(R.id.otp_edit);
        terms_condition = findViewById(R.id.terms_condition);
        check_terms = findViewById(R.id.check_box);
        re_id = findViewById(R.id.re1);
        re8 = findViewById(R.id.re8);
        check_tc = findViewById(R.id.check_relay);
        check_relay_web = findViewById(R.id.check_relay_web);
        check_relay_web.setVisibility(View.GONE);

        lay = findViewById(R.id.lay);


        RelativeLayout re1 = findViewById(R.id.re1);
        RelativeLayout re2 = findViewById(R.id.re2);
        RelativeLayout re3 = findViewById(R.id.re3);
        RelativeLayout re4 = findViewById(R.id.re4);
        RelativeLayout re5 = findViewById(R.id.re5);
        RelativeLayout re6 = findViewById(R.id.re6);
        RelativeLayout re7 = findViewById(R.id.re7);

        // The OTP entry, resend and terms rows are hidden because this screen edits an existing
        // account; only the id row stays visible.
        resend.setVisibility(View.GONE);
        otp.setVisibility(View.GONE);

        re_id.setVisibility(View.VISIBLE);
        id_2.setVisibility(View.VISIBLE);
        re8.setVisibility(View.GONE);
        check_tc.setVisibility(View.GONE);


        spinner_distict = findViewById(R.id.distict_spinner);

        spinner_taluk = findViewById(R.id.taluk_spinner);
        myDB1 = this.openOrCreateDatabase("Cow.db", MODE_PRIVATE, null);
        dbHandlerClass = new DataBaseHelper(this);
        Activity_Login.informations.clear();


        // The form is prefilled from preferences, and the cursor is placed at the end of the
        // stored name.
        mobile_number = sp.getString(getApplicationContext(), "mobile_no");
        id_2.setText(sp.getString(getApplicationContext(), "user_id"));
        name_edit.setText(sp.getString(getApplicationContext(), "user_name"));
        name_edit.setSelection(sp.getString(getApplicationContext(), "user_name").length());
        mobile_edit.setText(sp.getString(getApplicationContext(), "mobile_no"));
        // The mobile number is shown but cannot be changed here.
        mobile_edit.setFocusable(false);
        mobile_edit.setClickable(false);
        email_edit.setText(sp.getString(getApplicationContext(), "email"));
        address_edit.setText(sp.getString(getApplicationContext(), "address"));

        sp.getInt(getApplicationContext(), "ismarketer");


        // A non-cancellable wait dialog is shown before load_cities runs; the load_cities runnable
        // dismisses it once the spinners are filled.
        View view = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
        TextView message = (TextView) view.findViewById(R.id.messageTextView);
        message.setText("காத்திருக்கவும்...");
        AlertDialog.Builder builder22 = new AlertDialog.Builder(this);
        builder22.setView(view);
        builder22.setCancelable(false);
        pDialog = builder22.create();
        pDialog.show();


        load_cities();
        spinner_distict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The first callback comes from the restored selection and is skipped, so the
                // taluk list built by load_cities survives.
                if (veryfirst == 1) {
                    distict_selected = i;
                    // A real district change resets the taluk choice to the placeholder and
                    // rebuilds the taluk list. veryfirst_2 is cleared so the callback caused by
                    // the new taluk adapter is also skipped.
                    taluk_selected = 0;
                    taluk_list.clear();
                    taluk_list_id.clear();
                    veryfirst_2 = 0;

                    if (distict_selected != 0) {
                        // Loads the taluks whose district_id equals the id at the chosen position.
                        // For example, position 3 queries with district_list_id.get(3).
                        Cursor cursor = dbHandlerClass.getQry("select * from taluk_list_table where district_id='" + district_list_id.get(i) + "' ");
                        if (cursor.getCount() > 0) {
                            taluk_list.add("வட்டத்தை தேர்வு செய்க...");
                            taluk_list_id.add(0);
                            for (int p = 0; p < cursor.getCount(); p++) {
                                cursor.moveToPosition(p);
                                taluk_list.add(cursor.getString(cursor.getColumnIndexOrThrow("taluk_name")));
                                taluk_list_id.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                            }
                        }
                        cursor.close();
                        taluk_adapter = new ArrayAdapter(Activity_login_rename.this, R.layout.spinner, taluk_list);
                        spinner_taluk.setAdapter(taluk_adapter);
                    } else {
                        taluk_adapter = new ArrayAdapter(Activity_login_rename.this, R.layout.spinner, taluk_list);
                        spinner_taluk.setAdapter(taluk_adapter);
                    }

                } else {
                    veryfirst = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_taluk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Same first-callback skip as the district spinner; after that each pick is kept
                // as taluk_selected.
                if (veryfirst_2 == 1) {
                    taluk_selected = i;
                } else {
                    veryfirst_2 = 1;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs only when a network is available. Fields are checked in order,
                // and only the first failure is reported.
                if (Utils.isNetworkAvailable(Activity_login_rename.this)) {

                    type = "register";

                    if (!(name_edit.getText().toString().trim().length() != 0)) {
                        name_edit.requestFocus();
                        name_edit.setError("பெயரை பதிவு செய்யவும்");
                    } else if (!(mobile_edit.getText().toString().length() == 10)) {
                        mobile_edit.requestFocus();
                        mobile_edit.setError("அலைபேசி எண்ணை உள்ளிடவும்/சரிபார்க்கவும்");
                    } else if (!(address_edit.getText().toString().trim().length() != 0)) {
                        address_edit.requestFocus();
                        address_edit.setError("முகவரியை சரிபார்க்கவும்");
                    } else if (!(district_list_id.get(distict_selected) != 0)) {
                        Toast.makeText(Activity_login_rename.this, "மாவட்டத்தை தேர்வு செய்க", Toast.LENGTH_SHORT).show();
                    } else if (!(taluk_list_id.get(taluk_selected) != 0)) {
                        Toast.makeText(Activity_login_rename.this, "வட்டத்தை தேர்வு செய்க", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            // The record is rebuilt on each submit. Form values are URL-encoded as
                            // UTF-8 before being stored, while the OTP and marketer flag come from
                            // preferences unchanged.
                            Activity_Login.informations.clear();
                            Information data = new Information();
                            data.setName(URLEncoder.encode(name_edit.getText().toString(), "UTF-8"));
                            data.setPhone(URLEncoder.encode(mobile_edit.getText().toString(), "UTF-8"));
                            data.setEmail(URLEncoder.encode(email_edit.getText().toString(), "UTF-8"));
                            data.setDistrict(URLEncoder.encode(district_list.get(distict_selected), "UTF-8"));
                            data.setTaluk(URLEncoder.encode(taluk_list.get(taluk_selected), "UTF-8"));
                            data.setAddress(URLEncoder.encode(address_edit.getText().toString(), "UTF-8"));
                            data.setIsmarketer(sp.getInt(getApplicationContext(), "ismarketer"));
                            data.setOtp(sp.getString(getApplicationContext(), "otp"));
                            Activity_Login.informations.add(data);
                            new GetContacts_register_details().execute();


                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    Toast.makeText(Activity_login_rename.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();

                }
            }
        });


    }

    /**
     * Returns the position of the last item equal to myString, or 0 (the placeholder) when nothing
     * matches. For example, a stored district that is absent from the table selects the prompt.
     * Items are compared with equals against the adapter's String entries.
     */
    private int getIndex(AppCompatSpinner spinner, String myString) {

        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(myString)) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Closes the database handle opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (myDB1 != null) myDB1.close();
        super.onDestroy();
    }

    /**
     * Builds both spinners from the local tables. A bare thread only sends an empty message. The
     * handler, bound to the calling thread's looper (the main thread when called from onCreate),
     * receives it, and the list building then runs through runOnUiThread, so all database and view
     * work happens on the UI thread.
     */
    public void load_cities() {

        Handler mHandler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("onPostExecute");

                        // Closes the wait dialog shown in onCreate before the tables are read.
                        pDialog.dismiss();
                        districtCursor = dbHandlerClass.getQry("select * from district_list_table");

                        // The placeholder goes in first, so real districts start at position 1.
                        district_list.add("மாவட்டத்தை தேர்வு செய்க");
                        district_list_id.add(0);

                        for (int i = 0; i < districtCursor.getCount(); i++) {
                            districtCursor.moveToPosition(i);
                            district_list.add(districtCursor.getString(districtCursor.getColumnIndexOrThrow("district_name")));
                            district_list_id.add(districtCursor.getInt(districtCursor.getColumnIndexOrThrow("id")));
                        }
                        districtCursor.close();

                        district_adapter = new ArrayAdapter(getApplicationContext(), R.layout.spinner, district_list);
                        spinner_distict.setAdapter(district_adapter);

                        // Restores the saved district by name; if the name is not found, the
                        // placeholder at 0 is selected.
                        distict_selected = getIndex(spinner_distict, sp.getString(getApplicationContext(), "district"));
                        spinner_distict.setSelection(distict_selected);


                        // Taluks for the restored district are loaded here directly, because the
                        // first district callback is skipped. With no name match, index 0 yields
                        // district id 0, and the query uses that value as is.
                        Cursor cursor = dbHandlerClass.getQry("select * from taluk_list_table where district_id='" + district_list_id.get(getIndex(spinner_distict, sp.getString(getApplicationContext(), "district"))) + "' ");

                        if (cursor.getCount() > 0) {
                            taluk_list.add("வட்டத்தை தேர்வு செய்க...");
                            taluk_list_id.add(0);
                            for (int p = 0; p < cursor.getCount(); p++) {
                                cursor.moveToPosition(p);
                                taluk_list.add(cursor.getString(cursor.getColumnIndexOrThrow("taluk_name")));
                                taluk_list_id.add(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                            }
                        }
                        cursor.close();

                        taluk_adapter = new ArrayAdapter(Activity_login_rename.this, R.layout.spinner, taluk_list);
                        spinner_taluk.setAdapter(taluk_adapter);

                        // Restores the saved taluk by name in the same way, falling back to
                        // position 0.
                        taluk_selected = getIndex(spinner_taluk, sp.getString(getApplicationContext(), "taluk"));
                        spinner_taluk.setSelection(taluk_selected);

                    }
                };

                runOnUiThread(myRunnable);


            }
        };
        Thread loader = new Thread() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        };
        loader.start();
    }

    /**
     * Sends the request for one valid submit and applies the reply, showing a blocking dialog
     * while it runs.
     */
    private class GetContacts_register_details extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a non-cancellable dialog stored in pDialog for the duration of the request.
            View view = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
            TextView message = (TextView) view.findViewById(R.id.messageTextView);
            message.setText("தகவல்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");
            AlertDialog.Builder builder22 = new AlertDialog.Builder(Activity_login_rename.this);
            builder22.setView(view);
            builder22.setCancelable(false);
            pDialog = builder22.create();
            pDialog.show();
        }


        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler1 sh = new HttpHandler1();
            // Making a request to url and getting response
            String jsonStr = null;
            // status is reset first so that a result from an earlier run cannot trigger the save
            // in onPostExecute.
            status = "";
            try {
                jsonStr = sh.makeServiceCall(url, mobile_number, type);
            } catch (JSONException e) {
                // A JSONException raised while making the request is rethrown unchecked instead of
                // being handled here.
                throw new RuntimeException(e);
            }
            // The response carries the OTP, so its body is not logged
            Log.e(TAG, "ppppppppp=====Response from url received: " + (jsonStr != null));
            if (jsonStr != null) {
                try {

                    // The reply must be a JSON array, and only the first element's status decides
                    // the OTP cases. An empty array leaves status empty, so nothing is saved.
                    JSONArray rows = new JSONArray(jsonStr);
                    if (rows.length() > 0) {
                        JSONObject first = rows.getJSONObject(0);
                        if (first.getString("status").equals("OTP WRONG")) {
                            status = "otp_wrong";

                        } else if (first.getString("status").equals("OTP SENT")) {
                            status = "otp_sent";

                        } else {
                            // Otherwise each row is read in turn, overwriting the fields and
                            // replacing the shared list. With several rows, the last row wins.
                            for (int p = 0; p < rows.length(); p++) {
                                JSONObject row = rows.getJSONObject(p);

                                status = row.getString("status");
                                user_id = row.getString("id");
                                otp_original = row.getString("otp");
                                is_marketer = row.getInt("is_market");

                                Activity_Login.informations.clear();
                                Information data = new Information();
                                data.setName(row.getString("name"));
                                data.setPhone(row.getString("phone"));
                                data.setEmail(row.getString("email"));
                                data.setDistrict(row.getString("district"));
                                data.setTaluk(row.getString("taluk"));
                                data.setAddress(row.getString("address"));
                                data.setIsmarketer(row.getInt("is_market"));

                                Activity_Login.informations.add(data);
                            }
                        }
                    }

                } catch (JSONException e) {

                    // On a parse error status is cleared; the other fields keep whatever values
                    // were set before the failure.
                    status = "";
                    Log.e(TAG, "ppppppppp=====Json parsing error: " + e.getMessage());
                }
            } else {
                Log.e(TAG, "Couldn't get json from server.");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismisses this task's dialog whatever the outcome.
            pDialog.dismiss();

            // type is always "register" when the task is started from submit. The preferences
            // are rewritten from the form only when the server returned the account record.
            if (type.equals("register") && !status.isEmpty() && !status.equals("otp_wrong") && !status.equals("otp_sent")) {


                // Name, contact details, district, taluk and address are saved from the form as
                // typed, not URL-encoded. The id, OTP and marketer flag come from the reply.
                sp.putString(getApplicationContext(), "mobile_no", mobile_edit.getText().toString());
                sp.putString(getApplicationContext(), "user_name", name_edit.getText().toString());
                sp.putString(getApplicationContext(), "user_id", user_id);
                sp.putString(getApplicationContext(), "email", email_edit.getText().toString());
                sp.putString(getApplicationContext(), "district", district_list.get(distict_selected));
                sp.putString(getApplicationContext(), "taluk", taluk_list.get(taluk_selected));
                sp.putString(getApplicationContext(), "address", address_edit.getText().toString());
                sp.putString(getApplicationContext(), "otp", otp_original);
                sp.putInt(getApplicationContext(), "ismarketer", is_marketer);

                // The shared list is emptied and the screen closes, then the success toast is
                // shown.
                Activity_Login.informations.clear();
                finish();
                Toast.makeText(Activity_login_rename.this, "தங்கள் விவரம் மாற்றப்பட்டுவிட்டது", Toast.LENGTH_SHORT).show();
            }

        }

    }


}
