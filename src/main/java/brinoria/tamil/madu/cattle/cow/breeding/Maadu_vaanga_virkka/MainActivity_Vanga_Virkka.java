/*
 * Runs a phone-number login screen that checks the account, sends an OTP, verifies it and then
 * opens the screen the caller asked for. Tapping submit on a 10-digit number starts
 * GetContacts_user_status, which queries url1 for the account state. On an active or new number it
 * starts GetContacts_register, which posts to url and either opens Activity_Login or shows an OTP
 * dialog with a two-minute MyCountDownTimer. The background tasks write shared fields (status,
 * otp, profile strings) that their onPostExecute and the OTP submit handler later read. The intent
 * extra click_type decides where back navigation and a verified OTP lead, and type 5 first passes
 * through GetContacts_post_count.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer.All_story_fragment;
import brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer.Forum_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer.Profile_Activity;
import brinoria.tamil.madu.cattle.cow.breeding.R;
import brinoria.tamil.madu.cattle.cow.breeding.viyaparigal.MainActivity_Viyapari;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose tasks share mutable fields, so each AsyncTask's doInBackground fills fields that
 * the same task's onPostExecute then reads on the UI thread.
 */
public class MainActivity_Vanga_Virkka extends AppCompatActivity {
    /**
     * Registration endpoint, called by GetContacts_register with phone_number and the current type
     * string as the mode argument.
     */
    private static String url="https://cattle-market.example/vivasayam/cow_post/cow_registration.php";
    /**
     * Account-state endpoint, queried first with the mode "active_check" before any registration
     * call is made.
     */
    private static String url1="https://cattle-market.example/vivasayam/cow_post/active_inactive.php";

    Toolbar toolbar;
    ImageView backarrow;
    ImageView search;
    LinearLayout ads_lay;
    TextView head_title;
    /**
     * Read from the launching intent; 1 leads to the forum, 3 to a wanted-product form, 4 to the
     * profile, 5 to the selling flow and 6 to MainActivity_Viyapari, both after login and on back.
     */
    int click_type;
    EditText mobile_no;
    /**
     * Full-screen translucent dialog that is reused for the OTP form; whether it is already
     * showing tells the status "2" branch to restart the timer instead of building the form again.
     */
    Dialog dialog;
    /**
     * Created only when the OTP dialog is built, and replaced on each resend, so code that cancels
     * it assumes the OTP dialog has been shown.
     */
    MyCountDownTimer myCountDownTimer;
    RelativeLayout condition_timing;
    TextView condition_timing_text;
    ProgressBar progress_bar;
    TextView time_limit;
    /**
     * Wrapper used to read and write persisted values such as the dialog counters and the
     * logged-in profile.
     */
    SharedPreference sp=new SharedPreference();
    RelativeLayout timer_relay_call;
    ProgressDialog pDialog;
    private String TAG = "Main_Activitys";
    /**
     * Mode passed to the registration call; set to "check" before each register run and back to
     * "check" when the OTP dialog is dismissed, and set to "resend" by the resend link.
     */
    String type="check";
    /**
     * Filled by GetContacts_user_status as "active", "inactive" or "newnumber"; any other outcome
     * leaves it empty, which onPostExecute treats as a network failure.
     */
    String active_status="";
    /**
     * Filled from the registration response: "otp_sent" when the server reports it sent an OTP,
     * otherwise the server's own code, where "0", "1" and "2" are handled.
     */
    String status="";
    String user_id="";
    String name="";
    String phone="";
    String email="";
    String district="",shop_name;
    String taluk="";
    String address="";
    /**
     * Code returned in the registration response; the OTP dialog compares the user's four-digit
     * entry against it character for character.
     */
    String otp="";
    String phone_number="";
    String shop_address="";
    String shop_mobileno="";
    int ismarketer=0;
    /**
     * Becomes 1 on the first resend tap, after which each timer expiry also reveals the call row
     * and its timing note.
     */
    int redail_count=0;
    /**
     * Forwarded as the "color" extra to every screen this activity opens.
     */
    String color_name="";
    /**
     * Back handler that reopens the screen matching click_type; types without a branch, such as 4,
     * simply finish this activity.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (click_type==1) {
                // Empties the static question list held by All_story_fragment before
                // Forum_Activity is reopened with registred set to 0.
                All_story_fragment.array_qus_details.clear();
                Intent intent = new Intent(MainActivity_Vanga_Virkka.this, Forum_Activity.class);
                intent.putExtra("color",color_name);
                intent.putExtra("registred",0);
                startActivity(intent);
                finish();
            } else if (click_type==3) {
                Intent intent = new Intent(MainActivity_Vanga_Virkka.this, Activity_Vanga_New.class);
                intent.putExtra("color",color_name);
                intent.putExtra("porul","");
                // Passes on the category that was persisted under "category_main" so the
                // wanted-product list reopens in the same category.
                intent.putExtra("category",sp.getString(MainActivity_Vanga_Virkka.this,"category_main"));
                startActivity(intent);
                finish();
            } else if (click_type==5) {
                Intent intent = new Intent(MainActivity_Vanga_Virkka.this, Acticity_Virkka_Main.class);
                intent.putExtra("color",color_name);
                startActivity(intent);
                finish();
            } else if (click_type==6) {
                Intent intent = new Intent(MainActivity_Vanga_Virkka.this, MainActivity_Viyapari.class);
                intent.putExtra("tap_lay",1);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_vanga_virkka);
        // Registers the callback bound to this activity's lifecycle, so both the system back
        // gesture and the toolbar arrow reach the same routing code.
        getOnBackPressedDispatcher().addCallback(this, callback);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        dialog=new Dialog(MainActivity_Vanga_Virkka.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // getExtras() must be non-null, so every caller has to start this screen with extras; a
        // missing "click_type" key yields 0, which makes back just finish.
        click_type=getIntent().getExtras().getInt("click_type");
        head_title = toolbar.findViewById(R.id.subtitle);
        backarrow = toolbar.findViewById(R.id.backarrow);
        search = toolbar.findViewById(R.id.searchbutton);
        search.setVisibility(View.INVISIBLE);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the toolbar arrow through the dispatcher instead of calling finish, so it
                // follows the same click_type routing as the system back button.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        head_title.setText("உள்நுழைய");
        ads_lay = findViewById(R.id.ads_lay);
        // Wires the inline phone-number form that lives in the activity layout itself, not in the
        // dialog.
        dialogfun();
    }
    /**
     * Sets up the number field and submit button; submit checks connectivity, then length, and
     * only then copies the number into phone_number and starts the status check.
     */
    public void dialogfun() {
        mobile_no = findViewById(R.id.otp_edit);
        TextView text = (TextView) findViewById(R.id.text);
        TextView submit = (TextView) findViewById(R.id.submit);
        TextView only_indian = (TextView) findViewById(R.id.only_indian);
        // Caps typing at 10 characters; the submit handler still demands exactly 10, so a 9-digit
        // entry gets the warning toast instead of a request.
        mobile_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mobile_no.setCursorVisible(true);
        text.setText("தங்களின் அலைபேசி எண்ணை பதிவுசெய்யவும்");
        submit.setVisibility(View.VISIBLE);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkAvailable(MainActivity_Vanga_Virkka.this)) {
                    if (mobile_no.getText().toString().length() == 10){
                      phone_number =mobile_no.getText().toString();
                            // First link of the chain: status check, then registration, then
                            // either Activity_Login or the OTP dialog.
                            new GetContacts_user_status().execute();
                    } else {
                        Toast.makeText(MainActivity_Vanga_Virkka.this, "தங்களின் அலைபேசி எண்ணை உள்ளிடவும்/சரிபார்க்கவும்", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MainActivity_Vanga_Virkka.this,"இணைய சேவையை சரிபார்க்கவும்...",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Looks the ads container up again each time the activity returns to the foreground.
        ads_lay = findViewById(R.id.ads_lay);
    }
    /**
     * Builds a terms dialog that shows itself only after its page loads and, on dismissal, updates
     * a show counter and opens the next screen; the local dialog hides the field of the same name.
     */
    public void dialog_term_condition(){
        Dialog dialog=new Dialog(MainActivity_Vanga_Virkka.this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.terms_con_layout);
        CheckBox check_final=dialog.findViewById(R.id.check_final);
        TextView agree_button=dialog.findViewById(R.id.agree);
        TextView agree_text=dialog.findViewById(R.id.agree_text);
        WebView terms_webview=dialog.findViewById(R.id.terms_condition);
        RelativeLayout check_final_layout=dialog.findViewById(R.id.check_final_relay);
        agree_text.setText("மறுமுறை காட்ட வேண்டாம்");
        agree_button.setText("சரி");
        // Only click_type 3 (from the OTP submit) and 5 (from GetContacts_post_count) call this
        // method, and each picks its own bundled asset page.
        if (click_type==3) {
            terms_webview.loadUrl("file:///android_asset/dialog_button.html");
        } else if (click_type==5) {
            terms_webview.loadUrl("file:///android_asset/dialog_button_1.html");
        }
        // Consuming the long press keeps the WebView from starting its default text-selection
        // behaviour on the terms page.
        terms_webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        terms_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // The dialog is shown from here, so it appears only once the asset page has
                // finished loading inside it.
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
        // Not cancelable, so the agree button is the way out and its dismissal always runs the
        // listener below.
        dialog.setCancelable(false);
        agree_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Checking the box sets the counter straight to 5; otherwise it grows by one, and callers
        // show this dialog only while it is below 5, e.g. at 4 it shows once more, becomes 5 and
        // is then skipped.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (click_type==3) {
                    if (check_final.isChecked()) {
                        sp.putInt(MainActivity_Vanga_Virkka.this, "dialog_count",5);
                    } else {
                        sp.putInt(MainActivity_Vanga_Virkka.this, "dialog_count",sp.getInt(MainActivity_Vanga_Virkka.this,"dialog_count")+1);
                    }
                    // After the counter update the wanted-product form opens with the stored
                    // category and this activity finishes.
                    Intent intent=new Intent(MainActivity_Vanga_Virkka.this,Add_wanted_product.class);
                    intent.putExtra("color",color_name);
                    intent.putExtra("category",sp.getString(MainActivity_Vanga_Virkka.this,"category_main"));
                    startActivity(intent);
                    finish();
                } else if (click_type==5) {
                    if (check_final.isChecked())
                        sp.putInt(MainActivity_Vanga_Virkka.this,"dialog_count_1",5);
                    else
                        sp.putInt(MainActivity_Vanga_Virkka.this,"dialog_count_1",sp.getInt(MainActivity_Vanga_Virkka.this,"dialog_count_1")+1);
                    // Selling flow counterpart, using its own counter key "dialog_count_1" so the
                    // two terms pages are counted separately.
                    Intent intent=new Intent(MainActivity_Vanga_Virkka.this,Add_selling_product_new.class);
                    intent.putExtra("color",color_name);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * First network step: asks url1 whether the typed number is active, inactive or unknown, and
     * decides whether registration may proceed.
     */
    public class GetContacts_user_status extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset before every run so a stale result from a previous tap cannot let a failed
            // request through.
            active_status = "";
            pDialog = new ProgressDialog(MainActivity_Vanga_Virkka.this);
            pDialog.setMessage("அலைபேசி எண் சரிபார்க்கப்படுகிறது காத்திருக்கவும்...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler1 sh = new HttpHandler1(getApplicationContext());
            String jsonStr = null;
            try {
                jsonStr = sh.makeServiceCall(url1,phone_number,"active_check");
            } catch (JSONException e) {
                // A JSONException from building the request is rethrown unchecked and is not
                // caught by the parsing catch further down.
                throw new RuntimeException(e);
            }
            Log.e(TAG, "Response from url: " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    if (jsonArray.length() > 0) {
                        JSONObject obj = jsonArray.getJSONObject(0);
                        // Expects an array whose first object has "NoData" equal to "YesData" plus
                        // a "state", or "NoData" equal to "NoData" for an unregistered number;
                        // other values leave active_status empty.
                        if (obj.getString("NoData").equals("YesData")) {
                            if (obj.getString("state").equals("active")) {
                                active_status = "active";
                            } else if (obj.getString("state").equals("inactive")) {
                                active_status = "inactive";
                            }
                        } else if (obj.getString("NoData").equals("NoData")){
                            active_status = "newnumber";
                        }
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
            pDialog.dismiss();
            // Active and new numbers take the same path: mode "check" with the number re-read from
            // the field, then the registration task.
            if (active_status.equals("active")) {
                type = "check";
                phone_number = mobile_no.getText().toString();
                new GetContacts_register().execute();
            } else if (active_status.equals("newnumber")) {
                type = "check";
                phone_number = mobile_no.getText().toString();
                new GetContacts_register().execute();
            }else if (active_status.equals("inactive")) {
                Toast.makeText(MainActivity_Vanga_Virkka.this,"தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது", Toast.LENGTH_SHORT).show();
                // An inactive account gets a toast and the screen closes without any registration
                // call.
                finish();
            } else {
                // Reached when the response was null, unparsable, empty or carried an unknown
                // state, all of which leave active_status empty.
                Toast.makeText(MainActivity_Vanga_Virkka.this,"இணைய சேவையை சரிபார்க்கவும்...",Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Second network step: posts the number to url with the current mode and stores either the
     * "OTP SENT" flag or the returned profile and OTP.
     */
    private class GetContacts_register extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(MainActivity_Vanga_Virkka.this);
            pDialog.setMessage("அலைபேசி எண் சரிபார்க்கப்படுகிறது காத்திருக்கவும்...");
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler1 sh = new HttpHandler1();
            // Making a request to url and getting response
            String jsonStr = null;
            try {
                jsonStr = sh.makeServiceCall(url,phone_number, type);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // The response carries the OTP, so its body is not logged
            Log.e(TAG, "ppppppppp=====Response from url received: " + (jsonStr != null));
            if (jsonStr != null) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    if (jsonArray.length() > 0) {
                        JSONObject obj = jsonArray.getJSONObject(0);
                        // The flag is read from the first object only; when it is absent every
                        // object is copied into the fields in turn, so with several objects the
                        // last one wins.
                        if (obj.getString("status").equals("OTP SENT")){
                            status = "otp_sent";
                        } else {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject c = jsonArray.getJSONObject(i);
                                status = c.getString("status");
                                user_id = c.getString("id");
                                name = c.getString("name");
                                phone = c.getString("phone");
                                email = c.getString("email");
                                district = c.getString("district");
                                taluk = c.getString("taluk");
                                address = c.getString("address");
                                otp = c.getString("otp");
                                // Read as an int, so a non-numeric "is_market" value raises
                                // JSONException and leaves the fields filled up to that point.
                                ismarketer = c.getInt("is_market");
                                shop_name = c.getString("market_name");
                                shop_address = c.getString("market_address");
                                shop_mobileno = c.getString("alt_mobile");
                            }
                        }
                    }
                } catch (JSONException e) {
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
          // "otp_sent" only acts when the mode is "check"; it opens Activity_Login with the typed
          // number and empty profile extras.
          if (status.equals("otp_sent")) {
                if (type.equals("check")) {
                    Intent intent = new Intent(MainActivity_Vanga_Virkka.this, Activity_Login.class);
                    intent.putExtra("id", "");
                    intent.putExtra("phone", phone_number);
                    intent.putExtra("name", "");
                    intent.putExtra("email", "");
                    intent.putExtra("district", "");
                    intent.putExtra("taluk", "");
                    intent.putExtra("address", "");
                    intent.putExtra("shop_name","");
                    intent.putExtra("shop_address","");
                    intent.putExtra("shop_mobileno","");
                    intent.putExtra("click_type",click_type);
                    intent.putExtra("color",color_name);
                    startActivity(intent);
                    finish();
                }
            } else if (status.equals("0")) {
                Intent intent = new Intent(MainActivity_Vanga_Virkka.this, Activity_Login.class);
                intent.putExtra("id", user_id);
                intent.putExtra("phone", phone);
                intent.putExtra("name", name);
                intent.putExtra("email", email);
                intent.putExtra("district", district);
                intent.putExtra("taluk", taluk);
                intent.putExtra("address", address);
                intent.putExtra("shop_name",shop_name);
                intent.putExtra("shop_address",shop_address);
                intent.putExtra("shop_mobileno",shop_mobileno);
                intent.putExtra("click_type",click_type);
                intent.putExtra("color",color_name);
                startActivity(intent);
                finish();
            } else if (status.equals("1")){
                Intent intent = new Intent(MainActivity_Vanga_Virkka.this, Activity_Login.class);
                intent.putExtra("id", user_id);
                intent.putExtra("phone", phone);
                intent.putExtra("name", name);
                intent.putExtra("email", email);
                intent.putExtra("district", district);
                intent.putExtra("taluk", taluk);
                intent.putExtra("address", address);
                intent.putExtra("shop_name",shop_name);
                intent.putExtra("shop_address",shop_address);
                intent.putExtra("shop_mobileno",shop_mobileno);
                intent.putExtra("click_type",click_type);
                intent.putExtra("color",color_name);
                startActivity(intent);
                finish();
            } else if (status.equals("2")){
                // A showing dialog means this is a resend; the timer restarts at 120000 ms and the
                // resend link is disabled until the new countdown ends.
                if (dialog.isShowing()) {
                    myCountDownTimer.cancel();
                    progress_bar.setProgress(0);
                    progress_bar.setMax(120000);
                    myCountDownTimer = new MyCountDownTimer(120000, 1000);
                    myCountDownTimer.start();
                    time_limit.setOnClickListener(null);
                    Toast.makeText(MainActivity_Vanga_Virkka.this, "மீண்டும் OTP அனுப்பப்பட்டுவிட்டது", Toast.LENGTH_SHORT).show();
                } else {
                    // Looks up the timer views into fields because MyCountDownTimer updates them
                    // from its callbacks.
                    dialog.setContentView(R.layout.otp_layout);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    TextView submit = dialog.findViewById(R.id.submit);
                    EditText opt_text = dialog.findViewById(R.id.otp_edit);
                    ImageView dissmiss_button = dialog.findViewById(R.id.dissmiss_dialog);
                    RelativeLayout time_relay_layout = dialog.findViewById(R.id.time_relay);
                    timer_relay_call = dialog.findViewById(R.id.time_relay_call);
                    condition_timing = dialog.findViewById(R.id.condition_timing);
                    condition_timing_text = dialog.findViewById(R.id.condition_timing_text);
                    progress_bar = dialog.findViewById(R.id.progress_bar);
                    time_limit = dialog.findViewById(R.id.time_limit);
                    time_limit.setOnClickListener(null);
                    TextView progress_text_box = dialog.findViewById(R.id.progress_text_box);
                    Drawable background_drawable = progress_text_box.getBackground();
                    GradientDrawable gradientDrawable_background = (GradientDrawable) background_drawable.getCurrent();
                    time_relay_layout.setVisibility(View.VISIBLE);
                    // The bar's maximum equals the timer length in milliseconds, so onTick can
                    // pass the remaining time straight in; at 60000 ms left the bar is half full.
                    progress_bar.setMax(120000);
                    myCountDownTimer = new MyCountDownTimer(120000, 1000);
                    myCountDownTimer.start();
                    // Closing the form returns the mode to "check" and stops the countdown, so a
                    // later submit starts a fresh dialog build.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            type="check";
                            myCountDownTimer.cancel();
                            progress_bar.setProgress(0);
                        }
                    });
                    dissmiss_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // The OTP field accepts at most four characters, matching the length the
                    // submit handler requires.
                    opt_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            System.out.println("clicked for ===="+click_type);
                            if (Utils.isNetworkAvailable(MainActivity_Vanga_Virkka.this)) {
                                // Only an entry of exactly four characters is compared; an empty
                                // field gets a toast, and one to three characters produce no
                                // response.
                                if (opt_text.getText().toString().length() == 4) {
                                    // On a match the dialog closes, the profile fields from the
                                    // response are persisted under fixed keys and the user is sent
                                    // on according to click_type.
                                    if (otp.equals(opt_text.getText().toString())) {
                                        dialog.dismiss();
                                        sp.putString(getApplicationContext(),"mobile_no",phone);
                                        sp.putString(getApplicationContext(),"user_name",name);
                                        sp.putString(getApplicationContext(),"user_id",user_id);
                                        sp.putString(getApplicationContext(),"email", email);
                                        sp.putString(getApplicationContext(),"district",district);
                                        sp.putString(getApplicationContext(),"taluk",taluk);
                                        sp.putString(getApplicationContext(),"address",address);
                                        sp.putString(getApplicationContext(),"otp",otp);
                                        sp.putInt(getApplicationContext(),"ismarketer",ismarketer);
                                        sp.putString(getApplicationContext(),"shop_name",shop_name);
                                        sp.putString(getApplicationContext(),"shop_address",shop_address);
                                        sp.putString(getApplicationContext(),"shop_mobileno",shop_mobileno);
                                        if (click_type==1) {
                                            Intent intent = new Intent(MainActivity_Vanga_Virkka.this, Forum_Activity.class);
                                            intent.putExtra("color",color_name);
                                            intent.putExtra("registred",1);
                                            startActivity(intent);
                                            finish();
                                        } else if (click_type==3) {
                                            // Shows the terms page while its counter is below 5,
                                            // otherwise goes straight to the wanted-product form.
                                            if (sp.getInt(MainActivity_Vanga_Virkka.this,"dialog_count")<5) {
                                                dialog_term_condition();
                                            } else {
                                                Intent intent=new Intent(MainActivity_Vanga_Virkka.this,Add_wanted_product.class);
                                                intent.putExtra("color",color_name);
                                                intent.putExtra("category",sp.getString(MainActivity_Vanga_Virkka.this,"category_main"));
                                                startActivity(intent);
                                                finish();
                                            }
                                        } else if (click_type==5) {
                                            // Selling needs a server check of the user's posting
                                            // allowance first, so type 5 continues in
                                            // GetContacts_post_count.
                                            new GetContacts_post_count().execute();
                                        } else if (click_type==4) {
                                            Intent intent = new Intent(MainActivity_Vanga_Virkka.this, Profile_Activity.class);
                                            intent.putExtra("color",color_name);
                                            intent.putExtra("action","");
                                            startActivity(intent);
                                            finish();
                                        } else if (click_type==6) {
                                            Intent intent = new Intent(MainActivity_Vanga_Virkka.this, MainActivity_Viyapari.class);
                                            intent.putExtra("tap_lay",1);
                                            startActivity(intent);
                                            finish();
                                        }
                                    } else {
                                        Toast.makeText(MainActivity_Vanga_Virkka.this, "சரியான OTP-ஐ கொடுக்கவும்", Toast.LENGTH_SHORT).show();
                                    }
                                } else if (opt_text.getText().toString().length() == 0) {
                                    Toast.makeText(MainActivity_Vanga_Virkka.this, "நான்கு இலக்க OTP-ஐ கொடுக்கவும்", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else
                            {
                                Toast.makeText(MainActivity_Vanga_Virkka.this,"இணைய சேவையை சரிபார்க்கவும்...",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        }
    }
    /**
     * Countdown for the OTP dialog that drives the progress bar and the mm:ss label each second
     * and turns the label into a resend link at the end.
     */
    public class MyCountDownTimer extends CountDownTimer{
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left split into minutes and seconds; 95000 ms gives 95 s, shown as
            // "01:35".
            long seconds=millisUntilFinished/1000;
            progress_bar.setProgress((int) millisUntilFinished);
            time_limit.setText(String.format("%02d", seconds / 60) + ":" + String.format("%02d", seconds % 60));
        }
        @Override
        public void onFinish() {
            // When time runs out the underlined label becomes the resend link and the bar empties.
            time_limit.setText(Html.fromHtml("<U>OTP மீண்டும் அனுப்ப</U>"));
            progress_bar.setProgress(0);
            // After one resend, an expired countdown also reveals a row that opens the dialer with
            // a fixed number and a note on calling hours.
            if(redail_count==1){
                timer_relay_call.setVisibility(View.VISIBLE);
                condition_timing.setVisibility(View.VISIBLE);
                condition_timing_text.setVisibility(View.VISIBLE);
                condition_timing_text.setText(Html.fromHtml("* வேலை நாட்கள் மட்டும் <br> காலை 10.00 முதல் மாலை 5.00 வரை"));
                timer_relay_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri call=Uri.parse("tel:9000000001");
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(call);
                        startActivity(intent);
                    }
                });
            }
            time_limit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isNetworkAvailable(MainActivity_Vanga_Virkka.this)) {
                        // Marks that a resend happened, sets the mode to "resend" and reruns the
                        // whole chain starting from the status check with the number in the form.
                        redail_count=1;
                        type="resend";
                        phone_number=mobile_no.getText().toString();
                        new GetContacts_user_status().execute();
                    }
                    else {
                        Toast.makeText(MainActivity_Vanga_Virkka.this,"இணைய சேவையை சரிபார்க்கவும்...",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
    /**
     * Asks the seller-count endpoint whether the logged-in user may post another listing, then
     * opens the terms dialog, the selling form or a limit dialog.
     */
    public class GetContacts_post_count extends AsyncTask<Void, Void, Void> {
        /**
         * Server verdict, "allow_user" or "not_allow"; left empty when the request or parsing
         * fails, in which case onPostExecute does nothing.
         */
        String post_allow="";
        int allow_count=0;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler1 sh = new HttpHandler1(getApplicationContext());
            // Making a request to url and getting response
            String jsonStr = null;
            try {
                // Uses the user_id that the OTP submit handler persisted just before starting this
                // task.
                jsonStr = sh.makeServiceCall("https://cattle-market.example/vivasayam/cow_post/cow_seller_buyer.php",sp.getString(getApplicationContext(), "user_id"),"seller_count");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            Log.e(TAG, "Response from url: " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);
                    // Only the first object is read, for its "Status" and "count" fields.
                    if (jsonArray.length()>0){
                        JSONObject object = jsonArray.getJSONObject(0);
                        post_allow = object.getString("Status");
                        allow_count = object.getInt("count");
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
            pDialog.dismiss();
            if(post_allow.equals("allow_user")){
                // Same counter rule as the wanted flow, using "dialog_count_1": below 5 shows the
                // terms, otherwise the selling form opens directly.
                if (sp.getInt(MainActivity_Vanga_Virkka.this,"dialog_count_1")<5) {
                    dialog_term_condition();
                } else {
                    Intent intent=new Intent(MainActivity_Vanga_Virkka.this,Add_selling_product_new.class);
                    intent.putExtra("color",color_name);
                    startActivity(intent);
                    finish();
                }
            }else if(post_allow.equals("not_allow")){
                Dialog dialog=new Dialog(MainActivity_Vanga_Virkka.this,android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.payment_dialog);
                TextView payment_text=dialog.findViewById(R.id.payment_text);
                TextView payment_call=dialog.findViewById(R.id.payment_call);
                if (allow_count==0) {
                    payment_text.setText("தங்களின் இலவச பதிவு வரம்பை எட்டிவிட்டீர்கள். மேலும் பதிவிட தங்களது  ஏபிசி பண்ணை நிறுவனத்தை தொடர்புகொள்ளவும். \n\nஅலைபேசி எண் ");
                } else if(allow_count>0) {
                    payment_text.setText("தங்களின் இலவச பதிவு வரம்பு "+allow_count+"-ஐ எட்டிவிட்டீர்கள். மேலும் பதிவிட தங்களது  ஏபிசி பண்ணை நிறுவனத்தை தொடர்புகொள்ளவும். \n\nஅலைபேசி எண் ");
                }
                payment_call.setText("9000000001");
                // Tapping the number opens the dialer prefilled with it rather than placing the
                // call.
                payment_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri call=Uri.parse("tel:+919000000001");
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(call);
                        startActivity(intent);
                    }
                });
                dialog.show();
                // Dismissing the limit dialog runs the back dispatcher, so with click_type 5 the
                // callback opens Acticity_Virkka_Main and finishes this screen.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getOnBackPressedDispatcher().onBackPressed();
                    }
                });
            }
        }
    }
}
