/*
 * Collects a user's registration details, verifies them with a one-time code over the network,
 * saves the profile the server returns in shared preferences, and then forwards to the screen that
 * opened it. onCreate binds the views and fills in and locks fields from the intent extras. It
 * then calls load_cities, which fills the district spinner from the local database and, when a
 * district was passed in, the taluk spinner as well. Picking a district reloads the taluk list.
 * Submit checks the form and the terms flags, fills the static informations list and runs
 * GetContacts_register_details; resend runs the same task with type "resend". The task's status
 * decides the outcome, while click_type chooses the terms page, the preference flag that is set
 * and where success and back navigation go.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer.Forum_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer.Profile_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.R;
import brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.MainActivity_Viyapari;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Login extends AppCompatActivity {
    /**
     * Holds at most the one entry built by the latest valid submit, because submit clears it
     * before adding. Being static, it outlives this activity instance.
     */
    public static ArrayList<Information> informations = new ArrayList<>();
    /**
     * Endpoint passed to makeServiceCall for both the register request and the resend request.
     */
    private static String url = "https://api.example/vivasayam/cow_post/cow_registration.php";
    SharedPreference sp = new SharedPreference();
    LinearLayout ads_lay;
    AlertDialog pDialog;
    TextView head_title;
    ImageView backarrow, search;
    Toolbar toolbar;
    EditText name_edit, mobile_edit, email_edit, otp, address_edit, address_edit_vi, name_edit_vi, mobile_edit_vi;
    AppCompatSpinner spinner_distict, spinner_taluk;
    ArrayAdapter district_adapter, taluk_adapter;
    TextView terms_condition, condition_timing_text;
    TextView id_2;
    /**
     * district_list and district_list_id are parallel lists, so index i of each describes the same
     * database row. Index 0 is a prompt entry with id 0, and submit treats id 0 as "no district
     * chosen".
     */
    ArrayList<String> district_list = new ArrayList<>();
    ArrayList<Integer> district_list_id = new ArrayList<>();
    RelativeLayout lay;
    /**
     * Parallel taluk name and id lists, laid out like the district lists. They stay empty when no
     * district is chosen or the chosen district has no taluk rows, and submit checks for that
     * before indexing.
     */
    ArrayList<String> taluk_list = new ArrayList<>();
    ArrayList<Integer> taluk_list_id = new ArrayList<>();
    /**
     * distict_selected and taluk_selected index the parallel lists above. veryfirst and
     * veryfirst_2 swallow the first onItemSelected call that follows setting an adapter, so the
     * spinner's automatic initial selection does not reset state.
     */
    int taluk_selected = 0, distict_selected = 0, veryfirst = 0, veryfirst_2 = 0;
    Bundle intentExtras;
    /**
     * Filled by doInBackground from the server response. They are written to preferences only when
     * the status is "2".
     */
    String id_1, phone_1, name = "", phone = "", email = "", district = "", taluk = "", address = "", otp_original = "",
            shop_name = "", shop_address = "", shop_mobileno = "";
    int ismarketer = 0;

    CheckBox check_terms, check_terms_web;
    Handler handler;
    Runnable run;
    TextView resend;

    /**
     * type chooses the request kind: submit sets "register" and resend sets "resend". status is
     * set by the task and read in onPostExecute. mobile_number stays "0" until a resend copies the
     * mobile field into it. user_id comes from the response.
     */
    String type = "register", status = "", mobile_number = "0", user_id = "0";
    RelativeLayout check_relay, check_relay_web;
    private String TAG = "Main_Activitys";
    Cursor districtCursor;
    DataBaseHelper dbHandlerClass;
    RelativeLayout time_relay_call, condition_timing, re_id, viyapari_relay;

    /**
     * Read from the "click_type" extra. Values 1 to 6 pick the terms page, the acceptance flag and
     * the screen to go to. If the extras bundle is present but has no such key, getInt gives 0.
     */
    int click_type;

    TextView submit;

    SQLiteDatabase myDB1;

    /**
     * Counts resend presses and stops at 2: the first press moves it 0 to 1, the second moves it 1
     * to 2 and schedules the help-line reveal, and later presses leave it at 2.
     */
    int count_resend = 0;
    String color_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        // callback is an instance field, so it is already built by the time onCreate runs and
        // registers it here.
        getOnBackPressedDispatcher().addCallback(this, callback);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        head_title = (TextView) toolbar.findViewById(R.id.subtitle);
        backarrow = (ImageView) toolbar.findViewById(R.id.backarrow);
        search = (ImageView) toolbar.findViewById(R.id.searchbutton);
        search.setVisibility(View.INVISIBLE);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the toolbar arrow through the dispatcher, so it takes the same path as a
                // system back press and runs callback.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        head_title.setText("உங்கள் விபரம்");

        ads_lay = (LinearLayout) findViewById(R.id.ads_lay);

        name_edit = (EditText) findViewById(R.id.name_edit);
        mobile_edit = (EditText) findViewById(R.id.mobile_edit);
        email_edit = (EditText) findViewById(R.id.email_edit);
        address_edit = (EditText) findViewById(R.id.address_edit);
        submit = (TextView) findViewById(R.id.submit_text);
        id_2 = (TextView) findViewById(R.id.id_edit);
        resend = (TextView) findViewById(R.id.resend);
        otp = (EditText) findViewById(R.id.otp_edit);
        terms_condition = (TextView) findViewById(R.id.terms_condition);
        condition_timing_text = (TextView) findViewById(R.id.condition_timing_text);
        check_terms = (CheckBox) findViewById(R.id.check_box);
        check_terms_web = (CheckBox) findViewById(R.id.check_box_web);
        re_id = (RelativeLayout) findViewById(R.id.re1);

        check_relay = (RelativeLayout) findViewById(R.id.check_relay);
        check_relay_web = (RelativeLayout) findViewById(R.id.check_relay_web);
        time_relay_call = (RelativeLayout) findViewById(R.id.time_relay_call);
        condition_timing = (RelativeLayout) findViewById(R.id.condition_timing);

        lay = (RelativeLayout) findViewById(R.id.lay);
        RelativeLayout re1 =(RelativeLayout) findViewById(R.id.re1);
        RelativeLayout re2 =(RelativeLayout) findViewById(R.id.re2);
        RelativeLayout re3=(RelativeLayout) findViewById(R.id.re3);
        RelativeLayout re4=(RelativeLayout) findViewById(R.id.re4);
        RelativeLayout re5 =(RelativeLayout) findViewById(R.id.re5);
        RelativeLayout re6=(RelativeLayout) findViewById(R.id.re6);
        RelativeLayout re7 =(RelativeLayout) findViewById(R.id.re7);
        RelativeLayout re8=(RelativeLayout) findViewById(R.id.re8);

        spinner_distict = (AppCompatSpinner) findViewById(R.id.distict_spinner);
        spinner_taluk = (AppCompatSpinner) findViewById(R.id.taluk_spinner);

        myDB1 = openOrCreateDatabase("Cow.db", Context.MODE_PRIVATE, null);
        intentExtras = getIntent().getExtras();
        // When extras are present, the code requires the "id", "name", "email" and "address" keys
        // to hold non-null strings, which may be empty, because it calls equals on each of them.
        if (intentExtras != null) {
            color_name = intentExtras.getString("color");
            click_type = intentExtras.getInt("click_type");
            id_1 = intentExtras.getString("id");
            phone_1 = intentExtras.getString("phone");

            // A non-empty id shows both the id text and its row.
            if (!id_1.equals("")) {
                id_2.setText(id_1);
                id_2.setVisibility(View.VISIBLE);
                re_id.setVisibility(View.VISIBLE);
            }

            // A prefilled field becomes non-focusable and non-clickable, so the user cannot change
            // a value that was passed in.
            if (!intentExtras.getString("name").equals("")) {
                name_edit.setText(intentExtras.getString("name"));
                name_edit.setFocusable(false);
                name_edit.setClickable(false);
            }

            if (!intentExtras.getString("email").equals("")) {
                email_edit.setText(intentExtras.getString("email"));
                email_edit.setFocusable(false);
                email_edit.setClickable(false);
            }

            if (!intentExtras.getString("address").equals("")) {
                address_edit.setText(intentExtras.getString("address"));
                address_edit.setFocusable(false);
                address_edit.setClickable(false);
            }

            // The mobile field is locked whenever extras exist, whatever phone_1 holds.
            mobile_edit.setText(phone_1);
            mobile_edit.setFocusable(false);
            mobile_edit.setClickable(false);
        }

        // The box mirrors the persisted "check_terms" preference. Submit checks that preference,
        // not this box.
        if (sp.getString(getApplicationContext(), "check_terms").equals("yes")) {
            check_terms.setChecked(true);
        } else {
            check_terms.setChecked(false);
        }

        // Opening the privacy page ticks check_terms_web straight away. The tick is not saved, so
        // a new activity instance starts with it unticked, and submit requires it.
        check_relay_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkAvailable(Activity_Login.this)) {
                    Intent intent = new Intent(Activity_Login.this, Main_policy.class);
                    startActivity(intent);

                    check_terms_web.setChecked(true);

                } else {
                    Toast.makeText(Activity_Login.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Builds a fresh terms dialog on each tap. Its checkbox writes "check_terms", and closing
        // the dialog copies that preference back onto check_terms.
        check_relay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(Activity_Login.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.terms_con_layout);

                final CheckBox check_final = (CheckBox) dialog.findViewById(R.id.check_final);
                final TextView agree = (TextView) dialog.findViewById(R.id.agree);
                final WebView terms_condition = (WebView) dialog.findViewById(R.id.terms_condition);

                // click_type picks the HTML asset. Types 3 and 5 share terms_condition2.html, and
                // any other value loads no page.
                if (click_type == 1) {
                    terms_condition.loadUrl("file:///android_asset/terms_condition.html");
                } else if (click_type == 2) {
                    terms_condition.loadUrl("file:///android_asset/terms_condition1.html");
                } else if (click_type == 3) {
                    terms_condition.loadUrl("file:///android_asset/terms_condition2.html");
                } else if (click_type == 4) {
                    terms_condition.loadUrl("file:///android_asset/terms_condition3.html");
                } else if (click_type == 5) {
                    terms_condition.loadUrl("file:///android_asset/terms_condition2.html");
                } else if (click_type == 6) {
                    terms_condition.loadUrl("file:///android_asset/terms_condition5.html");
                }


                // Consuming every long click stops the WebView from starting text selection or
                // showing its long-press menu.
                terms_condition.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });

                // The dialog is also shown when the page finishes loading. Because show is called
                // again after setup, the dialog appears before the page is done.
                terms_condition.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        dialog.show();
                    }

                    @Override
                    public void onLoadResource(WebView view, String url) {
                        super.onLoadResource(view, url);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                    }
                });

                if (sp.getString(getApplicationContext(), "check_terms").equals("yes")) {
                    check_final.setChecked(true);
                } else {
                    check_final.setChecked(false);
                }

                // Each toggle is saved at once, so the accepted state sticks even if the dialog is
                // closed with back instead of the agree button.
                check_final.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            sp.putString(getApplicationContext(), "check_terms", "yes");
                        } else {
                            sp.putString(getApplicationContext(), "check_terms", "no");
                        }
                    }
                });

                agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // Agree closes the dialog only when the preference is "yes". It then
                        // records a flag for the section: types 3 and 5 both set "vanga_t_c", and
                        // type 4 sets no flag.
                        if (sp.getString(getApplicationContext(), "check_terms").equals("yes")) {

                            if (click_type == 1) {
                                sp.putInt(Activity_Login.this, "forum_t_c", 1);
                            } else if (click_type == 2) {
                                sp.putInt(Activity_Login.this, "artical_t_c", 1);
                            } else if (click_type == 3) {
                                sp.putInt(Activity_Login.this, "vanga_t_c", 1);
                            } else if (click_type == 5) {
                                sp.putInt(Activity_Login.this, "vanga_t_c", 1);
                            }else if (click_type == 6) {
                                sp.putInt(Activity_Login.this, "forum_t_c_viayapari", 1);
                            }

                            dialog.dismiss();

                        } else {
                            Toast.makeText(Activity_Login.this, "விதிமுறைகள் மற்றும் நிபந்தனைகள் பகுதியை முழுதும் படித்து ஏற்றுக்கொள்ளவும்", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                dialog.show();

                // Runs on every dismissal, whether from agree or from back, so the screen's
                // checkbox always ends up matching the preference.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        if (sp.getString(getApplicationContext(), "check_terms").equals("yes")) {
                            check_terms.setChecked(true);
                        } else {
                            check_terms.setChecked(false);
                        }
                    }
                });

            }
        });

        // Builds the blocking "please wait" dialog that the load_cities runnable later dismisses.
        // It must be created before load_cities runs.
        LayoutInflater inflater = getLayoutInflater();
        View dialogView1 = inflater.inflate(R.layout.progress_dialog_layout, null);

        TextView messageTextView = dialogView1.findViewById(R.id.messageTextView);
        messageTextView.setText("காத்திருக்கவும்...");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView1);
        builder.setCancelable(false);

        pDialog = builder.create();
        pDialog.show();

        // The actual loading is deferred through a main-thread Handler until after onCreate
        // returns, so dbHandlerClass, assigned on the next line, is set before the runnable uses
        // it.
        load_cities();

        dbHandlerClass = new DataBaseHelper(this);

        // Touching the spinner hides the keyboard. The empty catch covers a null
        // getCurrentFocus(). Returning false lets the spinner still open as usual.
        spinner_distict.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                return false;
            }
        });

        spinner_taluk.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                return false;
            }
        });

        spinner_distict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first call after the adapter is set comes from the spinner's own initial
                // selection and is ignored. When load_cities has just selected the passed-in
                // district, skipping this call keeps the taluk list it built.
                if (veryfirst == 1) {

                    distict_selected = position;
                    // Each change of district resets the taluk index and lists. Clearing
                    // veryfirst_2 makes the taluk spinner ignore the callback that its new adapter
                    // triggers.
                    taluk_selected = 0;

                    taluk_list.clear();
                    taluk_list_id.clear();
                    veryfirst_2 = 0;

                    Cursor talukCursor;
                    // Position 0 is the prompt. For it, the taluk adapter is set on the empty
                    // list, which submit then rejects.
                    if (distict_selected != 0) {
                        // Looks up the district id at the same position in the parallel list. For
                        // example, position 3 queries with district_list_id.get(3).
                        talukCursor = dbHandlerClass.getQry("select * from taluk_list_table where district_id='" + String.valueOf(district_list_id.get(position)) + "' ");
                        // The taluk prompt entry is added only when the district has taluk rows,
                        // so a district with no taluks leaves the list empty.
                        if (talukCursor.getCount() > 0) {
                            taluk_list.add("வட்டத்தை தேர்வு செய்க...");
                            taluk_list_id.add(0);

                            for (int i = 0; i < talukCursor.getCount(); i++) {
                                talukCursor.moveToPosition(i);

                                taluk_list.add(talukCursor.getString(talukCursor.getColumnIndexOrThrow("taluk_name")));
                                taluk_list_id.add(talukCursor.getInt(talukCursor.getColumnIndexOrThrow("id")));
                            }
                        }
                        talukCursor.close();

                        taluk_adapter = new ArrayAdapter<String>(Activity_Login.this, R.layout.spinner, taluk_list);
                        spinner_taluk.setAdapter(taluk_adapter);

                    } else {
                        taluk_adapter = new ArrayAdapter<String>(Activity_Login.this, R.layout.spinner, taluk_list);
                        spinner_taluk.setAdapter(taluk_adapter);
                    }
                } else {
                    veryfirst = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_taluk.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                // The first callback after a new taluk adapter is ignored, so taluk_selected keeps
                // the value it was reset or set to.
                if (veryfirst_2 == 1) {
                    taluk_selected = position;
                } else {
                    veryfirst_2 = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable(Activity_Login.this)) {

                    // The first press only counts. The second press also schedules a runnable, 10
                    // seconds later, that shows the help-line row and its timing note. Every
                    // press, including later ones, still sends a resend request.
                    if (count_resend == 1) {
                        count_resend = 2;

                        handler = new Handler();

                        run = new Runnable() {
                            @Override
                            public void run() {
                                time_relay_call.setVisibility(View.VISIBLE);
                                condition_timing.setVisibility(View.VISIBLE);
                                condition_timing_text.setVisibility(View.VISIBLE);

                                condition_timing_text.setText(Html.fromHtml("* வேலை நாட்கள் மட்டும் " + "<br>" +
                                        " காலை 10.00 முதல் மாலை 5.00 வரை"));

                                time_relay_call.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // and does not place the call itself.
                                        Uri u = Uri.parse("tel:" + "5550100199");
                                        Intent i = new Intent(Intent.ACTION_DIAL, u);
                                        startActivity(i);
                                    }
                                });

                            }
                        };
                        // The Handler was made on the UI thread, so the delayed runnable runs
                        // there and can change views.
                        handler.postDelayed(run, 10000);

                    } else if (count_resend == 2) {
                        count_resend = 2;

                    } else {
                        count_resend = 1;
                    }


                    // The resend request carries whatever the mobile field holds at the moment of
                    // the press.
                    type = "resend";
                    mobile_number = mobile_edit.getText().toString();
                    new GetContacts_register_details().execute();
                } else {
                    Toast.makeText(Activity_Login.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (Utils.isNetworkAvailable(Activity_Login.this)) {
                    type = "register";

                    boolean connect = true;
                    // Checks run in order, and the first failure reports its error and leaves the
                    // rest unchecked. The mobile number must be exactly 10 characters; for
                    // example, 9 digits fail here.
                    if (name_edit.getText().toString().trim().length() == 0) {
                        connect = false;

                        name_edit.requestFocus();
                        name_edit.setError("பெயரை பதிவு செய்யவும்");
                    } else if (mobile_edit.getText().toString().length() != 10) {
                        connect = false;

                        mobile_edit.requestFocus();
                        mobile_edit.setError("தங்களின் அலைபேசி எண்ணை உள்ளிடவும்/சரிபார்க்கவும்");
                    } else if (district_list_id.get(distict_selected) == 0) {
                        connect = false;

                        Toast.makeText(Activity_Login.this, "மாவட்டத்தை தேர்வு செய்க", Toast.LENGTH_SHORT).show();
                    } else if (taluk_list_id.isEmpty() || taluk_list_id.get(taluk_selected) == 0) {
                        connect = false;

                        Toast.makeText(Activity_Login.this, "வட்டத்தை தேர்வு செய்க", Toast.LENGTH_SHORT).show();
                    } else if (address_edit.getText().toString().trim().length() == 0) {
                        connect = false;

                        address_edit.requestFocus();
                        address_edit.setError("முகவரியை சரிபார்க்கவும்");
                    }
                    if (connect) {
                        // The code is checked only after every field passes. Any length of 4 or
                        // more is accepted here.
                        if (otp.length() < 4) {
                            otp.requestFocus();
                            otp.setError("நான்கு இலக்க OTP-ஐ கொடுக்கவும்");
                            return;
                        }

                        // Both the saved terms preference and the unsaved privacy checkbox must be
                        // set.
                        if (!sp.getString(getApplicationContext(), "check_terms").equals("yes")) {
                            Toast.makeText(Activity_Login.this, "விதிமுறைகள் மற்றும் நிபந்தனைகள் பகுதியை முழுதும் படித்து ஏற்றுக்கொள்ளவும்", Toast.LENGTH_SHORT).show();
                        } else if (!check_terms_web.isChecked()) {
                            Toast.makeText(Activity_Login.this, "Privacy Policy(தனியுரிமை கொள்கை) பகுதியை முழுதும் படித்து ஏற்றுக்கொள்ளவும்", Toast.LENGTH_SHORT).show();
                        } else {

                            // handler and run exist only once count_resend reaches 2, so the
                            // pending help-line reveal is cancelled only in that case.
                            if (count_resend == 2) {
                                handler.removeCallbacks(run);
                            }

                            // Form values are URL-encoded as UTF-8, while the code is stored as
                            // typed. UTF-8 support is required on every Java platform, so the
                            // catch below is not expected to run.
                            try {
                                informations.clear();
                                Information info = new Information();
                                info.setName(URLEncoder.encode(name_edit.getText().toString(), "UTF-8"));
                                info.setPhone(URLEncoder.encode(mobile_edit.getText().toString(), "UTF-8"));
                                info.setEmail(URLEncoder.encode(email_edit.getText().toString(), "UTF-8"));
                                info.setDistrict(URLEncoder.encode(district_list.get(distict_selected), "UTF-8"));
                                info.setTaluk(URLEncoder.encode(taluk_list.get(taluk_selected), "UTF-8"));
                                info.setAddress(URLEncoder.encode(address_edit.getText().toString(), "UTF-8"));
                                info.setOtp(otp.getText().toString());

                                // Only the type 6 entry point marks the user as a marketer.
                                if (click_type == 6) {
                                    info.setIsmarketer(1);
                                } else {
                                    info.setIsmarketer(0);
                                }



                                informations.add(info);

                                new GetContacts_register_details().execute();
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                } else {
                    Toast.makeText(Activity_Login.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Scans every item and keeps the last index whose item equals myString, or 0 (the prompt) if
     * none matches. For items [prompt, "A", "B"], "B" gives 2 and "Z" gives 0.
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
     * The worker thread only posts an empty message. handleMessage runs on the looper of the
     * thread that called load_cities, here the main thread, so the database reads and adapter
     * setup below happen on the UI thread after onCreate finishes.
     */
    public void load_cities() {
        @SuppressLint("HandlerLeak") final Handler handler = new Handler(Looper.myLooper()) {
            @SuppressLint("SuspiciousIndentation")
            @Override
            public void handleMessage(Message msgz) {
                Runnable myRunnable = new Runnable() {
                    @SuppressLint("Range")
                    @Override
                    public void run() {
                        System.out.println("onPostExecute");
                        pDialog.dismiss();
                        districtCursor = dbHandlerClass.getQry("select * from district_list_table");

                        // The prompt entry at index 0, with id 0, keeps the name and id lists
                        // aligned with the spinner positions.
                        district_list.add("மாவட்டத்தை தேர்வு செய்க");
                        district_list_id.add(0);
                        for (int i = 0; i < districtCursor.getCount(); i++) {
                            districtCursor.moveToPosition(i);

                            district_list.add(districtCursor.getString(districtCursor.getColumnIndexOrThrow("district_name")));
                            district_list_id.add(districtCursor.getInt(districtCursor.getColumnIndexOrThrow("id")));
                        }
                        districtCursor.close();

                        district_adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner, district_list);
                        spinner_distict.setAdapter(district_adapter);

                        // This requires intentExtras to be non-null and to hold a "district"
                        // string. A name that is not found gives index 0, so the taluk query then
                        // uses the prompt's id 0.
                        if (!intentExtras.getString("district").equals("")) {
                            distict_selected = getIndex(spinner_distict, intentExtras.getString("district"));
                            spinner_distict.setSelection(distict_selected);
                            Cursor talukCursor;

                            // Recomputes the same index as distict_selected to look up the
                            // district id for the taluk query.
                            talukCursor = dbHandlerClass.getQry("select * from taluk_list_table where district_id='" + String.valueOf(district_list_id.get(getIndex(spinner_distict, intentExtras.getString("district")))) + "' ");
                            if (talukCursor.getCount() > 0) {
                                taluk_list.add("வட்டத்தை தேர்வு செய்க...");
                                taluk_list_id.add(0);

                                for (int i = 0; i < talukCursor.getCount(); i++) {
                                    talukCursor.moveToPosition(i);

                                    taluk_list.add(talukCursor.getString(talukCursor.getColumnIndexOrThrow("taluk_name")));
                                    taluk_list_id.add(talukCursor.getInt(talukCursor.getColumnIndexOrThrow("id")));
                                }
                            }
                            talukCursor.close();

                            taluk_adapter = new ArrayAdapter<String>(Activity_Login.this, R.layout.spinner, taluk_list);
                            spinner_taluk.setAdapter(taluk_adapter);

                            // The taluk index comes from the "taluk" extra. Because veryfirst_2 is
                            // still 0, the spinner's first callback is ignored and this index
                            // stands.
                            taluk_selected = getIndex(spinner_taluk, intentExtras.getString("taluk"));
                            spinner_taluk.setSelection(taluk_selected);
                        }
                    }
                };
                runOnUiThread(myRunnable);

            }
        };

        Thread myThread = new Thread() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);

            }
        };
        myThread.start();
    }

    /**
     * Shows a notice after a successful registration for click_type 3 or 5. The dialog cannot be
     * cancelled, and agree simply dismisses it. The dismiss listener then updates the show counter
     * and opens the next screen.
     */
    public void dialog_term_condition() {
        final Dialog dialog = new Dialog(Activity_Login.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.terms_con_layout);

        final CheckBox check_final = (CheckBox) dialog.findViewById(R.id.check_final);
        TextView agree = (TextView) dialog.findViewById(R.id.agree);
        TextView agree_text = (TextView) dialog.findViewById(R.id.agree_text);
        WebView terms_condition = (WebView) dialog.findViewById(R.id.terms_condition);
        RelativeLayout check_final_relay = (RelativeLayout) dialog.findViewById(R.id.check_final_relay);

        agree_text.setText("மறுமுறை காட்ட வேண்டாம்");
        agree.setText("சரி");

        // Only types 3 and 5 have a notice page, which matches the only two callers in
        // onPostExecute.
        if (click_type == 3) {
            terms_condition.loadUrl("file:///android_asset/dialog_button.html");
        } else if (click_type == 5) {
            terms_condition.loadUrl("file:///android_asset/dialog_button_1.html");
        }

        terms_condition.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        terms_condition.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.show();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        dialog.setCancelable(false);

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Ticking "don't show again" jumps the counter to 5; otherwise it goes up by 1.
                // onPostExecute shows this dialog only while the counter is below 5, so starting
                // from 0 it appears at most five times.
                if (click_type == 3) {

                    if (check_final.isChecked()) {
                        sp.putInt(Activity_Login.this, "dialog_count", 5);
                    } else {
                        sp.putInt(Activity_Login.this, "dialog_count", sp.getInt(Activity_Login.this, "dialog_count") + 1);
                    }

                    Intent intent = new Intent(Activity_Login.this, Add_wanted_product.class);
                    intent.putExtra("color", color_name);
                    intent.putExtra("category", sp.getString(Activity_Login.this, "category_main"));
                    startActivity(intent);
                    finish();

                } else if (click_type == 5) {

                    if (check_final.isChecked()) {
                        sp.putInt(Activity_Login.this, "dialog_count_1", 5);
                    } else {
                        sp.putInt(Activity_Login.this, "dialog_count_1", sp.getInt(Activity_Login.this, "dialog_count_1") + 1);
                    }

                    Intent intent = new Intent(Activity_Login.this, Add_selling_product_new.class);
                    intent.putExtra("color", color_name);
                    startActivity(intent);
                    finish();

                }

            }
        });
    }

    /**
     * Sends the request for the current type and mobile_number, parses the JSON reply into status
     * and profile fields, and acts on status back on the UI thread.
     */
    private class GetContacts_register_details extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing status stops the result of an earlier run from driving this run's
            // onPostExecute when the request or the parsing fails.
            status = "";

            LayoutInflater inflater = getLayoutInflater();
            View dialogView1 = inflater.inflate(R.layout.progress_dialog_layout, null);

            TextView messageTextView = dialogView1.findViewById(R.id.messageTextView);
            messageTextView.setText("தகவல்கள் தரவிறக்கம் செய்கிறது காத்திருக்கவும்...");

            AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Login.this);
            builder.setView(dialogView1);
            builder.setCancelable(false);

            // Replaces the pDialog reference, including the load_cities dialog, so onPostExecute
            // dismisses this task's dialog.
            pDialog = builder.create();
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler1 sh = new HttpHandler1();
            // Making a request to url and getting response
            String jsonStr = null;
            try {
                // A JSONException from the call is rethrown as an unchecked exception rather than
                // handled here.
                jsonStr = sh.makeServiceCall(url, mobile_number, type);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // The response carries the OTP, so only its presence is logged
            Log.e(TAG, "ppppppppp=====Response from url received: " + (jsonStr != null));

            if (jsonStr != null) {
                try {
                    // The reply must be a JSON array. The first object's status decides the case:
                    // "OTP WRONG", "OTP SENT", or otherwise a profile. For a profile, every object
                    // is read in order, so the last object's values win. A missing key throws and
                    // is caught below, leaving fields read so far as they are.
                    JSONArray contacts = new JSONArray(jsonStr);

                    if (contacts.length() > 0) {

                        JSONObject c = contacts.getJSONObject(0);
                        if (c.getString("status").equals("OTP WRONG")) {
                            status = "otp_wrong";
                        } else if (c.getString("status").equals("OTP SENT")) {
                            status = "otp_sent";
                        } else {
                            for (int i = 0; i < contacts.length(); i++) {

                                c = contacts.getJSONObject(i);

                                status = c.getString("status");

                                user_id = c.getString("id");
                                name = c.getString("name");
                                phone = c.getString("phone");
                                email = c.getString("email");
                                district = c.getString("district");
                                taluk = c.getString("taluk");
                                address = c.getString("address");
                                otp_original = c.getString("otp");
                                ismarketer = c.getInt("is_market");
                            }
                        }
                    }

                } catch (final JSONException e) {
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

            pDialog.dismiss();

            // Status "2" means success. Any other value, including the empty status left by a
            // failure, only dismisses the progress dialog.
            if (status.equals("otp_wrong")) {
                otp.requestFocus();
                otp.setError("சரியான OTP-ஐ கொடுக்கவும்");
            } else if (status.equals("otp_sent")) {
                Toast.makeText(Activity_Login.this, "மீண்டும் OTP அனுப்பப்பட்டுவிட்டது", Toast.LENGTH_SHORT).show();
            } else if (status.equals("2")) {
                // Name and mobile are saved from the form fields, and every other value comes from
                // the server response.
                sp.putString(getApplicationContext(), "mobile_no", mobile_edit.getText().toString());
                sp.putString(getApplicationContext(), "user_name", name_edit.getText().toString());
                sp.putString(getApplicationContext(), "user_id", user_id);
                sp.putString(getApplicationContext(), "email", email);
                sp.putString(getApplicationContext(), "district", district);
                sp.putString(getApplicationContext(), "taluk", taluk);
                sp.putString(getApplicationContext(), "address", address);
                sp.putString(getApplicationContext(), "otp", otp_original);
                sp.putInt(getApplicationContext(), "ismarketer", ismarketer);

                Toast.makeText(Activity_Login.this, "தங்கள் விவரம் பதிவு செய்யப்பட்டுவிட்டது", Toast.LENGTH_SHORT).show();

                // click_type picks the next screen. Types 3 and 5 go through dialog_term_condition
                // while its counter is below 5, and straight to the product screen once it reaches
                // 5.
                if (click_type == 1) {
                    Intent intent = new Intent(Activity_Login.this, Forum_Activity.class);
                    intent.putExtra("color", color_name);
                    intent.putExtra("registred", 1);
                    startActivity(intent);
                    finish();
                } else if (click_type == 3) {

                    if (sp.getInt(Activity_Login.this, "dialog_count") < 5) {
                        dialog_term_condition();
                    } else {

                        Intent intent = new Intent(Activity_Login.this, Add_wanted_product.class);
                        intent.putExtra("color", color_name);
                        intent.putExtra("category", sp.getString(Activity_Login.this, "category_main"));
                        startActivity(intent);
                        finish();
                    }
                } else if (click_type == 5) {

                    if (sp.getInt(Activity_Login.this, "dialog_count_1") < 5) {
                        dialog_term_condition();
                    } else {

                        Intent intent = new Intent(Activity_Login.this, Add_selling_product_new.class);
                        intent.putExtra("color", color_name);
                        startActivity(intent);
                        finish();
                    }
                }
                else if (click_type == 4) {
                    Intent intent = new Intent(Activity_Login.this, Profile_Activity.class);
                    intent.putExtra("color", color_name);
                    intent.putExtra("action", "");
                    startActivity(intent);
                    finish();
                } else if (click_type == 6) {
                    Intent intent = new Intent(Activity_Login.this, MainActivity_Viyapari.class);
                    intent.putExtra("tap_lay", 1);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * Back goes straight to the entry screen for click_type 1, 3, 4, 5 or 6. The final finish()
     * runs for every value, so for any other click_type back simply closes this screen.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (click_type == 1) {
                Intent intent = new Intent(Activity_Login.this, Forum_Activity.class);
                intent.putExtra("color", color_name);
                intent.putExtra("registred", 0);
                startActivity(intent);
                finish();
            } else if (click_type == 3) {
                Intent intent = new Intent(Activity_Login.this, Activity_Vanga_New.class);
                intent.putExtra("color", color_name);
                intent.putExtra("porul", "");
                intent.putExtra("category", sp.getString(Activity_Login.this, "category_main"));
                startActivity(intent);
                finish();
            } else if (click_type == 5) {
                Intent intent = new Intent(Activity_Login.this, Acticity_Virkka_Main.class);
                intent.putExtra("color", color_name);
                startActivity(intent);
                finish();
            } else if (click_type == 4) {
                Intent intent = new Intent(Activity_Login.this, Profile_Activity.class);
                intent.putExtra("color", color_name);
                intent.putExtra("action", "");
                startActivity(intent);
                finish();
            }  else if (click_type == 6) {
                Intent intent = new Intent(Activity_Login.this, MainActivity_Viyapari.class);
                intent.putExtra("tap_lay", 1);
                startActivity(intent);
                finish();
            }
            finish();
        }
    };
}
