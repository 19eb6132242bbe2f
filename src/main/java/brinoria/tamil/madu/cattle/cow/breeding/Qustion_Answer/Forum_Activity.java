/*
 * Runs a two-tab question-and-answer screen. A ViewPager gets its pages from Forum_adapter and
 * stays in step with a TabLayout in both directions, and the chosen tab is kept in the static
 * tab_position. The new-question and new-articles buttons pass the same gate: a stored mobile
 * number, then the network, then a server account check in GetContacts_user_status. When that
 * check returns 'active', dialogfunction opens madu_ads_lay and closes this screen. The terms
 * dialog from dialog_tc either leads to that same call or, when opened from the information
 * button, only closes. GetContacts_ans_insert posts a question with files as multipart data and
 * rebuilds the pager on success.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Qustion_Answer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.media.Image;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.HttpHandler1;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.MainActivity_Vanga_Virkka;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.MultipartUtility;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Forum_Activity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Static, so other code can reach it without a reference to the activity. onDestroy nulls it
     * only while it still belongs to this instance.
     */
    public static ViewPager viewPager;
    /**
     * Index of the last selected tab. Being static, it outlives this instance until a back press
     * resets it to 0. onCreate reapplies it only when po is true.
     */
    public static int tab_position = 0;
    Toolbar toolbar;
    TextView head_title;
    ImageView backarrow, filter, search,account,information_button,new_articals_icon;
    TabLayout tabLayout;
    LinearLayout ads_lay;
    RelativeLayout viewpager_parent;
    String type1 = "insert_question";

    private AlertDialog pDialog;
    private String TAG = "Main_Activitys";

    /**
     * Set by GetContacts_user_status to 'active' or 'inactive'. It is reset to empty before each
     * request and stays empty when the reply is null, fails to parse or is an empty array.
     */
    String active_status = "";
    private static String url1 = "https://api.cattle-forum.example/vivasayam/cow_post/cow_insert_question.php";
    private static String url2 = "https://api.cattle-forum.example/vivasayam/cow_post/active_inactive.php";
    String lastid = "0";
    public static RelativeLayout new_qus;
    ImageView photo_add;
    /**
     * Set by GetContacts_ans_insert from the server reply to 'success' or 'unsuccess'.
     * onPostExecute compares it with 'success'.
     */
    String status = "";
    String question_string = "";
    /**
     * Dismissed by GetContacts_ans_insert after a successful upload, so it must be assigned before
     * that point.
     */
    Dialog dialog;
    SharedPreference sp = new SharedPreference();
    /**
     * True when the 'registred' extra is 0 or missing, or reading it throws. Only then is the
     * saved tab_position restored.
     */
    boolean po = false;
    /**
     * Only its size is read. When it is non-empty, every file in the .saved_images folder is
     * attached to the upload. Both buttons clear it before the account check.
     */
    private ArrayList<Image> images = new ArrayList<>();
    private int RESULT_LOAD_IMAGE = 2000;

    ArrayList<String> picturePath_list = new ArrayList<>();
    /**
     * From the 'registred' extra. A value of 1 shows the terms dialog at the end of onCreate, and
     * 0 turns on tab restoring.
     */
    int registered = 0;
    /**
     * Replaced after a successful upload and nulled in onDestroy together with viewPager.
     */
    public static Forum_adapter adapter;
    boolean deeplink = false;
    String color_name = "";
    /**
     * Set to 1 when the terms dialog is opened from the information button. The dismiss listener
     * then just resets it to 0 instead of recording acceptance and leaving the screen.
     */
    int dialog_info=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every back press goes to callback, including the toolbar arrow, which forwards to the
        // dispatcher. callback resets tab_position before finishing.
        getOnBackPressedDispatcher().addCallback(this, callback);

        toolbar = (Toolbar) findViewById(R.id.toolbar_1);
        setSupportActionBar(toolbar);
        head_title = (TextView) findViewById(R.id.subtitle);
        backarrow = (ImageView) findViewById(R.id.backarrow);
        account = findViewById(R.id.account_button);
        new_articals_icon =  findViewById(R.id.new_articals_icon);
        information_button = findViewById(R.id.information_button);

        account.setVisibility(View.VISIBLE);
        information_button.setVisibility(View.VISIBLE);
        new_articals_icon.setVisibility(View.VISIBLE);
        Bundle b = getIntent().getExtras();

        // Without extras, registered stays 0 but po stays false, so neither the tab restore nor
        // the terms dialog happens.
        if (b != null) {
            color_name = b.getString("color");
            try {
                // The key is read as 'registred'. Bundle.getInt returns 0 for a missing key, so
                // the check below sets po in that case as well.
                registered = b.getInt("registred");
            }catch (Exception e){
                po = true;
            }
            if(registered == 0){
                po = true;
            }
        }

        account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen opens only when the network is available. It is told it came
                // from the forum and gets the same colour extra.
                if (Utils.isNetworkAvailable(Forum_Activity.this)) {
                    Intent profile_act = new Intent(Forum_Activity.this, Profile_Activity.class);
                    profile_act.putExtra("action", "forum");
                    profile_act.putExtra("color",color_name);
                    startActivity(profile_act);
                } else {
                    Toast.makeText(Forum_Activity.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
            }
        });

        head_title.setText("கேள்வி பதில்கள்");
        tabLayout = (TabLayout) findViewById(R.id.tablayout_id);
        viewpager_parent = (RelativeLayout) findViewById(R.id.viewpager_parent);
        new_qus = (RelativeLayout) findViewById(R.id.new_qus);

        GradientDrawable background = (GradientDrawable) new_qus.getBackground().getCurrent();

        // Tab order must match Forum_adapter.getItem: position 0 is All_story_fragment and
        // position 1 is My_story_fragment.
        tabLayout.addTab(tabLayout.newTab().setText("கேள்விகள்"));
        tabLayout.addTab(tabLayout.newTab().setText("எனது கேள்விகள்"));


        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // The page count comes from the tab count, so adding a tab here also needs a new case in
        // getItem, which returns null for unknown positions.
        Forum_adapter tablayout_adapter = new Forum_adapter(getSupportFragmentManager(), tabLayout.getTabCount());

        information_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_info=1;
                dialog_tc();
            }
        });

        // Two-way link: selecting a tab moves the pager through onTabSelected, and swiping a page
        // moves the tab through TabLayoutOnPageChangeListener.
        tabLayout.addOnTabSelectedListener(this);

        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        viewPager.setAdapter(tablayout_adapter);

        // This runs after setAdapter because the pager has no pages to move to before that.
        if (po) {
            viewPager.setCurrentItem(tab_position);
        }

        new_qus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty stored mobile number sends the user to MainActivity_Vanga_Virkka with
                // click_type 1 and the colour, and this screen finishes.
                if (!sp.getString(getApplicationContext(), "mobile_no").equals("")) {
                    if (Utils.isNetworkAvailable(Forum_Activity.this)) {
                        // Clearing images before the account check means a later upload sends no
                        // files unless images are added again.
                        images.clear();

                        //user active or inactive checking
                        new GetContacts_user_status().execute();
                    } else {
                        Toast.makeText(Forum_Activity.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(
                            Forum_Activity.this,
                            MainActivity_Vanga_Virkka.class);
                    intent.putExtra("click_type", 1);
                    intent.putExtra("color",color_name);
                    startActivity(intent);
                    Forum_Activity.this.finish();
                }

            }
        });

        // Same gate as new_qus: stored mobile number, then network, then account status.
        new_articals_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!sp.getString(getApplicationContext(), "mobile_no").equals("")) {
                    if (Utils.isNetworkAvailable(Forum_Activity.this)) {
                        images.clear();

                        //user active or inactive checking
                        new GetContacts_user_status().execute();
                    } else {
                        Toast.makeText(Forum_Activity.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Intent intent = new Intent(
                            Forum_Activity.this,
                            MainActivity_Vanga_Virkka.class);
                    intent.putExtra("click_type", 1);
                    intent.putExtra("color",color_name);
                    startActivity(intent);
                    Forum_Activity.this.finish();
                }

            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 300);

        // With registered at 1, the terms dialog opens with dialog_info still 0. Dismissing it
        // records acceptance and calls dialogfunction, which leaves this screen.
        if(registered == 1){
            dialog_tc();
        }

    }

    /**
     * Enabled from creation. Resetting tab_position means the next launch that restores tabs opens
     * on the first one.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {

        @Override
        public void handleOnBackPressed() {
            // Handle the back button event
            tab_position = 0;
            finish();
        }
    };


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        // Saving the position lets a later onCreate with po true reopen the same tab.
        tab_position = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have put its own pager in the static fields. The context
        // check clears them only while they still point at this activity.
        if (viewPager != null && viewPager.getContext() == this) {
            viewPager = null;
            adapter = null;
        }
    }

    /**
     * FragmentStatePagerAdapter asks for a fresh fragment for each position it needs. Every
     * fragment gets the activity's color_name in its arguments under 'color'.
     */
    public class Forum_adapter extends FragmentStatePagerAdapter {
        int count;
        String category;

        //constructor of the class
        public Forum_adapter(FragmentManager fm, int count) {
            super(fm);
            //tabcount
            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 return null, so count must not exceed 2.
            switch (position) {
                case 0: // Fragment # 0
                    All_story_fragment one_fragment = new All_story_fragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("color", color_name);
                    one_fragment.setArguments(bundle);
                    return one_fragment;
                case 1:
                    My_story_fragment two_fragment = new My_story_fragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("color", color_name);
                    two_fragment.setArguments(bundle1);
                    return two_fragment;
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return count;
        }
    }

    /**
     * Shows a non-cancelable progress dialog, posts the question in the background, then reports
     * the result on the main thread and, on success, rebuilds the pager.
     */
    private class GetContacts_ans_insert extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.progress_dialog_layout, null);
            TextView message = (TextView) dialogView.findViewById(R.id.messageTextView);
            message.setText("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");

            AlertDialog.Builder builder = new AlertDialog.Builder(Forum_Activity.this);
            builder.setView(dialogView);
            builder.setCancelable(false);
            pDialog = builder.create();
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                String charset = "UTF-8";
                String requestURL = url1;
                String line = null;
                // Attachments come from the .saved_images folder under external storage. mkdirs
                // creates the folder if it is absent before it is listed.
                File folder = new File(Environment.getExternalStorageDirectory().toString() + "/.saved_images");

                folder.mkdirs();

                MultipartUtility multipart = new MultipartUtility(requestURL, charset);

                multipart.addFormField("userid", sp.getString(getApplicationContext(), "user_id"));
                multipart.addFormField("question", question_string);
                // If images is non-empty, every file in the folder is attached under
                // 'uploaded_file[]', whatever the list's size; for example, one image with three
                // files in the folder sends three parts. Otherwise a single empty field with that
                // name is sent.
                if (images.size() > 0) {
                    String files[] = folder.list();
                    for (int j = 0; j < files.length; j++) {
                        multipart.addFilePart("uploaded_file[]", new File(folder, files[j]));
                    }
                } else {
                    multipart.addFormField("uploaded_file[]", "");
                }


                // The reply comes back as a list, and the loop below keeps only its last entry for
                // parsing.
                List<String> response = multipart.finish();

                System.out.println("SERVER REPLIED:" + response);

                for (String line1 : response) {
                    line = line1;
                    System.out.println("==============line" + line1);
                }
                // The last entry must be a JSON array whose first object has 'status'. 'success'
                // maps to success and any other value to 'unsuccess'. An empty array leaves status
                // as it was.
                if (line != null) {
                    JSONArray jsonarray = new JSONArray(line);
                    if (jsonarray.length() > 0) {
                        JSONObject jsonobject = jsonarray.getJSONObject(0);
                        if (jsonobject.getString("status").equals("success")) {
                            status = "success";
                        } else {
                            status = "unsuccess";
                        }
                    }

                    System.out.println("==============line2222" + null);
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("printf : " + e);
                pDialog.dismiss();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // On success the pager gets a new adapter so its fragments are rebuilt, and it moves
            // to position 1, My_story_fragment.
            if (status.equals("success")) {
                dialog.dismiss();
                adapter = new Forum_adapter(getSupportFragmentManager(), tabLayout.getTabCount());
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(1);
                Toast.makeText(Forum_Activity.this, "பதிவேற்றப்பட்டுவிட்டது", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(Forum_Activity.this, "பதிவேற்றவில்லை", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks the server whether the stored mobile number is active before the user may continue. It
     * keeps its own progress dialog in a field that hides the activity's pDialog.
     */
    public class GetContacts_user_status extends AsyncTask<Void, Void, Void> {
        AlertDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.progress_dialog_layout, null);
            TextView message = (TextView) dialogView.findViewById(R.id.messageTextView);
            message.setText("தங்களின் கணக்கை சரிபார்க்கிறது காத்திருக்கவும்...");

            AlertDialog.Builder builder = new AlertDialog.Builder(Forum_Activity.this);
            builder.setView(dialogView);
            builder.setCancelable(false);
            pDialog = builder.create();
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler1 sh = new HttpHandler1(getApplicationContext());

            // Making a request to url and getting response
            String jsonStr=null;
            active_status = "";
            try {
                // Sends the stored mobile number with 'active_check' through
                // HttpHandler1.makeServiceCall. A JSONException from that call is rethrown as a
                // RuntimeException.
                jsonStr = sh.makeServiceCall(url2, sp.getString(getApplicationContext(), "mobile_no"), "active_check");
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            Log.e(TAG, "Response from url: " + jsonStr);

            // A null reply leaves active_status empty, and onPostExecute then shows a message.
            if (jsonStr != null) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonStr);

                    if (jsonArray.length() > 0) {
                        JSONObject j1 = jsonArray.getJSONObject(0);
                        // Only the first object's 'state' counts: exactly 'active' gives active,
                        // and any other value gives inactive.
                        if (j1.getString("state").equals("active")) {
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
            // Three outcomes: 'active' checks the network again and then calls dialogfunction;
            // 'inactive' shows an account message; empty, meaning no reply or bad JSON, shows the
            // same toast as a missing network.
            if (active_status.equals("active")) {
                if (Utils.isNetworkAvailable(Forum_Activity.this)) {
                    dialogfunction();
                } else {
                    Toast.makeText(Forum_Activity.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
                }
            } else if (active_status.equals("inactive")) {
                Toast.makeText(Forum_Activity.this, "தங்களின் கணக்கு தற்காலிகமாக முடக்கப்பட்டுள்ளது", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(Forum_Activity.this, "இணைய சேவையை சரிபார்க்கவும்...", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a non-cancelable dialog holding the bundled terms page in a WebView, hides the
     * checkbox row and lets the agree text close it. The dialog is shown only once the page
     * finishes loading.
     */
    public void dialog_tc() {
        Dialog termsCondition_dialog = new Dialog(Forum_Activity.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        termsCondition_dialog.setContentView(R.layout.terms_con_layout);

        CheckBox check_final = (CheckBox) termsCondition_dialog.findViewById(R.id.check_final);
        TextView agree = (TextView) termsCondition_dialog.findViewById(R.id.agree);
        WebView htmlWebView = (WebView) termsCondition_dialog.findViewById(R.id.terms_condition);
        RelativeLayout check_final_relay = (RelativeLayout) termsCondition_dialog.findViewById(R.id.check_final_relay);

        agree.setText("சரி");
        htmlWebView.loadUrl("file:///android_asset/terms_condition.html");

        // Returning true consumes long presses on the page.
        htmlWebView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return (true);
            }
        });

        htmlWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Showing the dialog here, rather than at the end of dialog_tc, waits for the page to
            // load. A load that never finishes leaves the dialog hidden.
            public void onPageFinished(WebView view, String url) {
                termsCondition_dialog.show();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

        });

        termsCondition_dialog.setCancelable(false);
        check_final_relay.setVisibility(View.GONE);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                termsCondition_dialog.dismiss();
            }
        });
        // Since the dialog is not cancelable, the agree text is its only way to close. With
        // dialog_info at 0, this listener sets forum_t_c to 1 the first time and goes on to
        // dialogfunction. When the dialog came from the information button, it only resets the
        // flag.
        termsCondition_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (dialog_info==0){
                    if (sp.getInt(Forum_Activity.this, "forum_t_c") == 0) {
                        sp.putInt(Forum_Activity.this, "forum_t_c", 1);
                    }
                    dialogfunction();
                }else{
                    dialog_info = 0;
                }

            }
        });

    }
    /**
     * finish removes this activity, so leaving madu_ads_lay does not come back here.
     */
    public void dialogfunction() {
        startActivity(new Intent(Forum_Activity.this, madu_ads_lay.class));
        finish();
    }
}
