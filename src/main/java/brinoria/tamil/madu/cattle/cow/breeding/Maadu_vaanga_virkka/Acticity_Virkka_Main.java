/*
 * Shows a two-tab pager of seller and buyer fragments and gates the add-post flow behind a chain
 * of checks. Both add buttons read the stored "mobile_no". If it is empty, they send the user to
 * the login screen. Otherwise, when a network is available, they start an account-state task, and
 * on "active" that task starts a post-count task. The post-count task then opens the terms dialog
 * or the add-product screen, or shows a limit dialog. The tasks hand results to their UI-thread
 * callbacks through fields: active_status on the activity and post_allow and allow_count on the
 * inner task. color_name is forwarded to each fragment and screen this activity starts.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import brinoria.milkmanagement.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Acticity_Virkka_Main extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    private static String url1 = "https://cattle.example/vivasayam/cow_post/insert_question.php";
    /**
     * Endpoint for the account-state check. It is sent the stored mobile number with the action
     * "active_check", and the "state" of the reply's first row decides whether posting may go on.
     */
    private static String url2 = "https://cattle.example/vivasayam/cow_post/active_inactive.php";
    Toolbar toolbar;
    TextView head_title;
    ImageView backarrow, account, searchbutton, information_button, new_articals_icon;
    /**
     * The field is static, so it is reachable without an instance. onDestroy sets it to null so
     * the destroyed activity's layout is not kept alive through the class.
     */
    static LinearLayout ads_lay;

    private String TAG = "Main_Activitys";
    /**
     * active_status is written in GetContacts_user_status.doInBackground and read in its
     * onPostExecute. AsyncTask orders those two steps, so no extra locking is used.
     */
    String active_status = "", lastid = "0", status = "";

    TabLayout tabLayout;
    ViewPager2 viewPager;
    RelativeLayout new_qus;
    TextView new_qus_img;
    RelativeLayout viewpager_parent;

    String question_string = "";

    int tab_position = 0;
    /**
     * Preference wrapper that holds the keys read here: "mobile_no" for the login check, "user_id"
     * for the post count, and "dialog_count_1" for how often the terms dialog has been shown.
     */
    SharedPreference sp = new SharedPreference();
    boolean po = false;
    /**
     * Put into the "color" extra of every started screen and the "color" argument of both
     * fragments.
     */
    String color_name = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum1);

        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The callback field is built by a field initializer, so it already exists here. Tying it
        // to this activity's lifecycle removes it automatically on destroy.
        getOnBackPressedDispatcher().addCallback(this, callback);
        Bundle extras = getIntent().getExtras();
        toolbar = findViewById(R.id.toolbar);
        head_title = toolbar.findViewById(R.id.subtitle);
        backarrow = toolbar.findViewById(R.id.backarrow);
        account = toolbar.findViewById(R.id.account_button);
        new_articals_icon = toolbar.findViewById(R.id.new_articals_icon);
        information_button = toolbar.findViewById(R.id.information_button);
        searchbutton = toolbar.findViewById(R.id.searchbutton);

       account.setVisibility(View.VISIBLE);
        searchbutton.setVisibility(View.INVISIBLE);
        information_button.setVisibility(View.INVISIBLE);
        new_articals_icon.setVisibility(View.INVISIBLE);

        account.setImageResource(R.drawable.ic_add_circle_outline_black_24dp);
        ads_lay = findViewById(R.id.ads_lay);






        head_title.setText("விற்குமிடம்");
        tabLayout = findViewById(R.id.tablayout_id);

        new_qus = findViewById(R.id.new_qus);
        new_qus_img = findViewById(R.id.new_qus_img);

        viewpager_parent = findViewById(R.id.viewpager_parent);
        tabLayout.addTab(tabLayout.newTab().setText("விற்கும் கால்நடைகள் மற்றும் பொருட்கள்"));
        tabLayout.addTab(tabLayout.newTab().setText("பயனாளர்களுக்கு தேவையான கால்நடைகள் மற்றும் பொருட்கள்"));
        // GRAVITY_FILL gives each of the two long Tamil tab labels an equal share of the width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.setTabTextColors(getResources().getColor(brinoria.milkmanagement.R.color.white), getResources().getColor(brinoria.milkmanagement.R.color.white));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(brinoria.milkmanagement.R.color.rosed));


        viewPager = findViewById(R.id.viewpager);

        // The page count comes from the tab count, which is 2 at this point, so pager positions 0
        // and 1 line up with the two tabs added above.
        Forum_adapter adapter = new Forum_adapter(this, tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        // Keep the pager in step with the selected tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                int currentItem = viewPager.getCurrentItem();
              
            }
        });
        // This is the reverse direction: swiping selects the matching tab. The two listeners do
        // not loop, because selectTab on the tab that is already selected reports a reselection,
        // not a new selection.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });

           new_qus_img.setBackgroundResource(brinoria.milkmanagement.R.drawable.pluswhite);
        GradientDrawable gg = (GradientDrawable) new_qus.getBackground().getCurrent();

        // An empty stored mobile number counts as not logged in. The login screen is then opened
        // with click_type 5 and this activity finishes. When logged in, the network check runs
        // first so the account task does not start offline.
        new_qus.setOnClickListener(v -> {
            if (!sp.getString(getApplicationContext(),"mobile_no").equals("")){

                if (Utils.isNetworkAvailable(Acticity_Virkka_Main.this)) {
                    new GetContacts_user_status().execute();

                } else {
                    Toast.makeText(Acticity_Virkka_Main.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }

            }else{
                Intent login = new Intent(Acticity_Virkka_Main.this, MainActivity_Vanga_Virkka.class);
                login.putExtra("click_type",5);
                login.putExtra("color",color_name);
                startActivity(login);
                finish();

            }

        });

        // The toolbar button, whose icon is swapped to an add icon above, runs the same
        // login-then-account-check flow as the floating button.
        account.setOnClickListener(v->{
            if (!sp.getString(getApplicationContext(),"mobile_no").equals("")){

                if (Utils.isNetworkAvailable(Acticity_Virkka_Main.this)) {
                    new GetContacts_user_status().execute();

                } else {
                    Toast.makeText(Acticity_Virkka_Main.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }

            }else{
                Intent login = new Intent(Acticity_Virkka_Main.this, MainActivity_Vanga_Virkka.class);
                login.putExtra("click_type",5);
                login.putExtra("color",color_name);
                startActivity(login);
                finish();

            }

        });

        // The back arrow goes through the dispatcher, so it reaches the same callback as the
        // system back gesture and finishes the activity.
        backarrow.setOnClickListener(v -> {
            getOnBackPressedDispatcher().onBackPressed();
        });


    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ads_lay = null;
    }






    /**
     * Enabled from construction, so every back press finishes this activity instead of using the
     * default back handling.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
        @Override
        public void handleOnBackPressed() {

            finish();

        }
    };

    /**
     * Inner, non-static task. It reads the activity's preferences and URL and writes active_status
     * so the UI thread can act on it after the background call.
     */
    public class GetContacts_user_status extends AsyncTask<Void, Void, Void> {

        AlertDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            active_status = "";
            // Creating custom progress dialog
            View dialogView = getLayoutInflater().inflate(R.layout.progress_dialog_layout, null);
            TextView messageTextView = dialogView.findViewById(R.id.messageTextView);
            messageTextView.setText("தங்களின் கணக்கை சரிபார்க்கிறது காத்திருக்கவும்...");

            // Creating an AlertDialog with the custom layout
            AlertDialog.Builder builder = new AlertDialog.Builder(Acticity_Virkka_Main.this);
            builder.setView(dialogView);
            // The dialog cannot be cancelled, so it stays up for the whole request. onPostExecute
            // is the only place it is dismissed.
            builder.setCancelable(false);

            // Showing the progress dialog
            pDialog = builder.create();
            pDialog.show();


        }

        @Override
        protected Void doInBackground(Void... args) {

            HttpHandler1 sh = new HttpHandler1(getApplicationContext());
            // Making a request to url and getting response

            String jsonStr = null;
            try {
                // A JSONException from the request is rethrown unchecked, so it does not fall into
                // the parse-error handling below that leaves active_status empty.
                jsonStr = sh.makeServiceCall(url2,sp.getString(getApplicationContext(),"mobile_no"),"active_check");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            Log.e(TAG, "Response from url: " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONArray rows = new JSONArray(jsonStr);


                    // A null reply, an empty array or a parse error leaves active_status
                    // empty. It is cleared before each run, so an earlier run's value does not
                    // carry over.
                    if (rows.length()>0){

                        JSONObject first = rows.getJSONObject(0);
                        // getString throws when "state" is missing, which lands in the catch and
                        // leaves the status empty. Example: [{"state":"active"}] gives "active",
                        // while [{"state":"blocked"}] gives "inactive", because any other value
                        // counts as inactive.
                        String status_msg = first.getString("state");


                        if (status_msg.equals("active")) {

                            active_status = "active";
                        }else {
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
            // The dialog is closed first, so one of the three outcomes below always follows a
            // closed dialog.
            pDialog.dismiss();

            // A still-empty status shows the network message after the dialog closes. An inactive
            // account gets its own message.
            if (active_status.equals("active")) {
                // The post-count check runs only for an active account, so inactive or unknown
                // accounts never reach the posting screens.
                new GetContacts_post_count().execute();
            } else if (active_status.equals("inactive")) {
                Toast.makeText(Acticity_Virkka_Main.this, "தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(Acticity_Virkka_Main.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onTabSelected(@NonNull TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        tab_position = tab.getPosition();
    }

    @Override
    public void onTabUnselected(@NonNull TabLayout.Tab tab) {

    }

    /**
     * Asks, with the stored "user_id" and the action "seller_count", whether this user may add
     * another selling post. If the reply is null, empty or unparsable, post_allow stays "" and
     * allow_count stays 0. Then neither branch of onPostExecute matches and nothing is shown.
     */
    public class GetContacts_post_count extends AsyncTask<Void, Void, Void> {

        String post_allow ="";
        int allow_count = 0;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... args) {

            HttpHandler1 sh = new HttpHandler1(getApplicationContext());
            String jsonStr = null;
            try {
                jsonStr = sh.makeServiceCall("https://cattle.example/vivasayam/cow_post/cow_seller_buyer.php",sp.getString(getApplicationContext(),"user_id"),"seller_count");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            Log.e(TAG, "Response from url: " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONArray rows = new JSONArray(jsonStr);

                    if (rows.length()>0){

                        JSONObject first = rows.getJSONObject(0);
                        post_allow = first.getString("Status");
                         // "Status" is read before "count". If "count" is missing, post_allow
                         // keeps its value while allow_count stays 0. Example:
                         // [{"Status":"not_allow","count":3}] shows the limit text with 3, but
                         // without "count" it shows the text without a number.
                         allow_count = first.getInt("count");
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
            if (post_allow.equals("allow_user")) {
                // The terms dialog keeps appearing until the stored counter reaches 5. Each
                // dismissal with the box unticked adds 1, and ticking it jumps straight to 5.
                // Example: stored 3, unticked gives 4, so it shows again next time; from 4,
                // unticked gives 5, and the next time the user goes directly to the add-product
                // screen.
                if (sp.getInt(Acticity_Virkka_Main.this,"dialog_count_1") < 5) {
                    dialog_term_condition();
                }else {
                    Intent intent = new Intent(Acticity_Virkka_Main.this, Add_selling_product_new.class);
                    intent.putExtra("color",color_name);
                    startActivity(intent);
                    finish(); // Finish current activity
                }

            } else if (post_allow.equals("not_allow")) {

                Dialog dialog = new Dialog(Acticity_Virkka_Main.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.payment_dialog);

                TextView payment_text = dialog.findViewById(R.id.payment_text);
                TextView payment_call = dialog.findViewById(R.id.payment_call);


                // Zero gives the message without a number, a positive count puts the number into
                // the sentence, and a negative count leaves the layout's own text in place.
                if (allow_count == 0) {
                    payment_text.setText("தங்களின் இலவச பதிவு வரம்பை எட்டிவிட்டீர்கள். மேலும் பதிவிட தங்களது எடுத்துக்காட்டு நிறுவனத்தை தொடர்புகொள்ளவும். \n\nஅலைபேசி எண் ");
                } else if (allow_count > 0) {
                    payment_text.setText("தங்களின் இலவச பதிவு வரம்பு " + allow_count + "-ஐ எட்டிவிட்டீர்கள். மேலும் பதிவிட தங்களது எடுத்துக்காட்டு நிறுவனத்தை தொடர்புகொள்ளவும். \n\nஅலைபேசி எண் ");
                }

                payment_call.setText("9999900000");

                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                payment_call.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Uri number = Uri.parse("tel:" + "+919999900000");
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(number);
                        startActivity(callIntent);

                    }
                });
                dialog.show();
            }
        }
    }




    /**
     * Loads the terms from a bundled HTML asset and shows the dialog once that page has loaded.
     * The dialog cannot be cancelled, so the agree button is its way out. Dismissing it updates
     * the "dialog_count_1" counter and then opens the add-product screen, finishing this activity.
     */
    public void dialog_term_condition() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);

        dialog.setContentView(R.layout.terms_con_layout);


        CheckBox check_final = dialog.findViewById(R.id.check_final);

        TextView agree = dialog.findViewById(R.id.agree);
        TextView agree_text = dialog.findViewById(R.id.agree_text);
        WebView terms_condition = dialog.findViewById(R.id.terms_condition);
        RelativeLayout check_final_relay = dialog.findViewById(R.id.check_final_relay);
        agree_text.setText("மறுமுறை காட்ட வேண்டாம்");
        agree.setText("சரி");

        terms_condition.loadUrl("file:///android_asset/dialog_button_1.html");
        // Returning true consumes the long press, so the WebView offers no text selection or
        // context menu on the terms.
        terms_condition.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        terms_condition.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                // Show the dialog only once the terms page has loaded
                dialog.show();
            }

            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        dialog.setCancelable(false);
        agree.setOnClickListener(v -> dialog.dismiss());

        // The counter is written before the next screen starts, so the value checked in
        // GetContacts_post_count already reflects this showing next time. Ticking the box sets 5
        // outright instead of adding 1.
        dialog.setOnDismissListener(dialog1 -> {
            if (check_final.isChecked()){
                sp.putInt(Acticity_Virkka_Main.this,"dialog_count_1",5);
            }else {
                sp.putInt(Acticity_Virkka_Main.this,"dialog_count_1",sp.getInt(Acticity_Virkka_Main.this,"dialog_count_1")+1);
            }
            Intent intent = new Intent(Acticity_Virkka_Main.this, Add_selling_product_new.class);
            intent.putExtra("color",color_name);
            startActivity(intent);
            finish(); // Finish current activity
        });
    }

    /**
     * FragmentStateAdapter creates each page's fragment when ViewPager2 first needs it and can
     * rebuild it later. The arguments are therefore set here at creation rather than on a kept
     * instance.
     */
    public class Forum_adapter extends FragmentStateAdapter {
        int count;
        String category;

        public Forum_adapter(@NonNull Acticity_Virkka_Main activity, int count) {
            super(activity);

            this.count = count;
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = null; // Initialize fragment variable

            switch (position) {
                case 0:
                    fragment = new Seller_fragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("color", color_name);
                    fragment.setArguments(bundle);
                    return fragment;
                case 1:
                    fragment = new Buyer_request_fragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("color", color_name);
                    fragment.setArguments(bundle2);
                    return fragment;
            }

            return null; // Return null if no fragment matches the position
        }

        @Override
        public int getItemCount() {
            return count;
        }

    }




}
