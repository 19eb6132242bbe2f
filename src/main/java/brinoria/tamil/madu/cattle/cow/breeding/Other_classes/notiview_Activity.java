/*
 * Shows one notification post fetched by id from a server in a WebView. The user can save it to or
 * remove it from a local SQLite table, copy it to the clipboard, or share it through an app picked
 * from a dialog. When the network is up, onCreate sets up a banner through AdUtils and advances a
 * counter that decides whether an exit interstitial is loaded. It then opens the database and
 * calls load_data with the id from the launching intent. load_data fetches the post on a
 * background thread into the shared message field, then renders it on the UI thread and only then
 * attaches the save toggle. Back presses go through an exit prompt and the interstitial when one
 * is ready; otherwise the activity finishes directly.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.CodetoTamilUtil;
import brinoria.tamil.madu.cattle.cow.breeding.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class notiview_Activity extends AppCompatActivity {
    WebView content_view;
    ImageView btn_close;
    /**
     * idd and str_title come from the launching intent. summary1 is built from the fetched post
     * and is the source text for share1, so it stays null until a fetch succeeds.
     */
    String summary1, bodyFont, img_url, str_title, idd;
    SharedPreference sharedPreference;
    FloatingActionButton card_semi, share;
    CollapsingToolbarLayout collapsing_toolbar;
    Bitmap bitmap;
    SQLiteDatabase myDB;
    /**
     * Refilled on each share-button click and read directly by MyAdapter, so the adapter always
     * shows the latest query result.
     */
    private List<ResolveInfo> listApp;
    RelativeLayout sticky_lay;
    int share_val = 0;
    LinearLayout layout_banner;
    RelativeLayout layout_ad;
    String color_name = "";
    /**
     * Stays null unless exitInterstitialAd reached its display turn. The back callback and the
     * exit prompt both treat null or not-ready as having no ad.
     */
    MaxInterstitialAd interstitialAd = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_lay);
        sharedPreference = new SharedPreference();
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        // callback is a field initializer, so it already exists when onCreate registers it.
        // Passing this activity as owner ties the callback to the activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, callback);
        Bundle b = getIntent().getExtras();
        color_name = b.getString("color");
        btn_close = findViewById(R.id.btn_close);
        layout_ad = findViewById(R.id.ads_layview);
        layout_banner = findViewById(R.id.ads_lay);

        // The banner and the exit-ad counter are touched only when the network is available, so
        // offline visits neither show ads nor advance the counter.
        if (Utils.isNetworkAvailable(notiview_Activity.this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this, layout_banner, getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }
        content_view = findViewById(R.id.web);
        share = findViewById(R.id.fab_share);
        collapsing_toolbar = findViewById(R.id.collapsing_toolbar);
        sticky_lay = findViewById(R.id.sticky_lay);
        TextView sticky = findViewById(R.id.sticky);
        card_semi = findViewById(R.id.btn_book);
        card_semi.setVisibility(View.VISIBLE);
        // This one handle is used by the render step and the save toggle, and onDestroy closes it.
        myDB = openOrCreateDatabase("myDB", MODE_PRIVATE, null);

        // This screen writes only title and message. id is assigned by SQLite, and the remaining
        // columns stay null.
        myDB.execSQL("CREATE TABLE IF NOT EXISTS  save_noti (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,type VARCHAR,bm VARCHAR," +
                "ntype VARCHAR);");

        Bundle extras = getIntent().getExtras();
        // Without extras no fetch starts and message stays null. The copy button then returns
        // early, and the save button never gets a listener.
        if (extras != null) {
            idd = extras.getString("idd");
            str_title = extras.getString("title");
            img_url = extras.getString("image_url");
            sticky.setText(str_title);
            // load_data returns as soon as its thread starts; the page is rendered later from the
            // handler.
            load_data(idd);
        }

        content_view.getSettings().setJavaScriptEnabled(true);
        // Assigned after load_data is called, but still in time: the render runnable runs on the
        // main thread, which cannot handle the fetch thread's message until onCreate has returned.
        // Sets body and table text to 20px and declares a font face loaded from a bundled asset
        // file.
        bodyFont = "<style> body { font-size:20px; } table { font-size:20px; <font face='bamini' > }</style>" + "<style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style>";

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the shared Noti_add flag. The ad-hidden handler and the save dialog read
                // this flag to decide whether to open Main_Activitys before finishing.
                sharedPreference.putInt(getApplicationContext(), "Noti_add", 0);
                finish();
            }
        });

        content_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press here, so it never reaches the WebView's
                // own long-press handling.
                return true;
            }
        });

        content_view.setWebViewClient(new WebViewClient() {
            // Every link the page tries to open is handed to an external ACTION_VIEW browsable
            // intent. Returning true keeps the WebView on the post. When no app can handle the
            // URL, the exception is dropped and the tap does nothing.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built fresh on each click, so the list of share targets is re-queried every
                // time.
                final Dialog dialog = new Dialog(notiview_Activity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);
                ListView share_list = dialog.findViewById(R.id.share_list);

                listApp = showAllShareApp();
                // If the query gives null, no adapter is set and the dialog still opens, just with
                // an empty list.
                if (listApp != null) {
                    MyAdapter myAdapter = new MyAdapter();
                    share_list.setAdapter(myAdapter);
                    share_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The clicked position indexes listApp, the same list the adapter is
                            // drawing.
                            share1(listApp.get(i));
                            dialog.dismiss();
                        }
                    });
                }
                dialog.show();
            }
        });

        FloatingActionButton share_copy = findViewById(R.id.btn_close1);
        // The button icon is its label text drawn into a bitmap by textAsBitmap, at the txt_25
        // dimension, in white.
        share_copy.setImageBitmap(textAsBitmap("நகல்", getResources().getDimension(R.dimen.txt_25), Color.WHITE));

        share_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // message is null until a fetch has set it, so tapping copy before the page loads
                // does nothing.
                if (message == null) return;
                // The post HTML becomes plain text and goes through CodetoTamilUtil.convertToTamil
                // with 0 as the first argument. It is then prefixed with the title and wrapped in
                // fixed promotional text before being put on the clipboard.
                String s = Html.fromHtml(message).toString();
                String ms = str_title + "\n" + CodetoTamilUtil.convertToTamil(0, s);
                String s1 = "\n\nநித்ரா உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\n http://bit.ly/2sBlkkI \n\n" + ms + "\n\n " +
                        "மேலும் பல சிறப்புத் தகவல்களை உள்ளடக்கிய நித்ரா உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோட் செய்யுங்கள்!" + "\n\n" + "http://bit.ly/2JwvsVz" + "\n";
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", s1);
                clipboard.setPrimaryClip(clip);

                Utils.toast_center(notiview_Activity.this, "தகவல் நகலெடுக்கப்பட்டது");
            }
        });
    }

    /**
     * Enabled from the start, so it handles every back press on this screen.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        public void handleOnBackPressed() {
            // Only a loaded ad leads to the exit prompt; without one the activity just finishes.
            if (interstitialAd != null && interstitialAd.isReady()) {
                exitAlertfun();
            } else {
                finish();
            }
        }
    };

    void exitInterstitialAd() {
        // The shared counter gates the exit ad. Assuming it starts at 0, four visits raise it
        // 0→1→2→3→4, each without creating an ad object. The fifth visit finds 4, resets it to 0
        // and loads an ad, so the cycle repeats every fifth online visit.
        if (sharedPreference.getInt(notiview_Activity.this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sharedPreference.putInt(notiview_Activity.this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD"+sharedPreference.getInt(notiview_Activity.this, "CONTENT_INTERSTITIAL_AD"));
            // Loading starts on entry so the ad has time to become ready before the user presses
            // back.
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    // When Noti_add is 1, closing the ad opens Main_Activitys before finishing;
                    // any other value just finishes. This handler does not reset the flag.
                    if (sharedPreference.getInt(notiview_Activity.this, "Noti_add") == 1) {
                        Intent intent = new Intent(notiview_Activity.this, Main_Activitys.class);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }

                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdClicked :");

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    System.out.println("---InterstitialAd onError : " + error.getCode());
                    System.out.println("---InterstitialAd onError : " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    // A display failure is routed into onAdHidden, so the user still leaves the
                    // screen the same way a closed ad would let them.
                    onAdHidden(ad);
                }
            });
            interstitialAd.loadAd();
        } else {
            // Below the threshold the counter only advances, for example from 2 to 3.
            // interstitialAd then stays null, so back finishes directly on this visit.
            sharedPreference.putInt(notiview_Activity.this, "CONTENT_INTERSTITIAL_AD", sharedPreference.getInt(notiview_Activity.this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }

    /**
     * Builds the exit prompt from the rate layout and replaces its text. Yes shows the
     * interstitial, whose hidden or failed callback then finishes the activity. No only closes the
     * prompt and keeps the user on the post.
     */
    void exitAlertfun() {
        final Dialog ratedia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(R.layout.rate);
        TextView textView = ratedia.findViewById(R.id.textView1);
        textView.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");


        Button yes_free = ratedia.findViewById(R.id.button2);
        Button no = ratedia.findViewById(R.id.button1);

        yes_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();
                // If the ad is no longer ready when yes is tapped, the prompt closes and the
                // activity stays open.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    // The loading dialog opened here is closed by onAdDisplayed or
                    // onAdDisplayFailed.
                    AdUtils.Companion.loadingDialog(notiview_Activity.this);
                    interstitialAd.showAd();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();
            }
        });

        ratedia.show();
    }

    /**
     * Written by the fetch thread in load_data and read on the UI thread. It holds the post body
     * HTML taken from the last des value in the response.
     */
    String message;

    /**
     * Shows a progress dialog, fetches the post for idd on a worker thread into message, then
     * signals a handler. The handler renders the page, sets the save icon from the table and wires
     * the save/remove toggle. Other code that needs the post text runs only after this chain
     * completes.
     */
    public void load_data(String idd) {
        LayoutInflater in = getLayoutInflater();
        View alertLayout = in.inflate(R.layout.progress_dialog_layout, null);
        final TextView alertMessage = alertLayout.findViewById(R.id.messageTextView);
        alertMessage.setText("ஏற்றுகிறது. காத்திருக்கவும் ...");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(alertLayout);
        // The dialog cannot be cancelled, so it stays up until the fetch thread signals
        // completion.
        builder.setCancelable(false);
        final AlertDialog pDialog = builder.create();
        pDialog.show();
        // Created on the calling thread's looper, which is the main looper when load_data is
        // called from onCreate. runOnUiThread then runs the runnable straight away, because it is
        // already on the UI thread.
        Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {

                Runnable myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("onPostExecute");

                        try {
                            // Any exception from dismissing is swallowed so that the render step
                            // below still runs.
                            pDialog.dismiss();
                        } catch (Exception e) {

                        }

                        // Nothing is rendered if the fetch left message null. Nothing is rendered
                        // either if onDestroy has already closed the database because the fetch
                        // finished after the activity was gone.
                        if (message != null && myDB.isOpen()) {

                            String mimeType = "text/html";
                            String encoding = "utf-8";

                            // The displayed page gets the bodyFont styles and trailing breaks.
                            // summary1 below keeps only the body, for share1 to turn into plain
                            // text.
                            String text2 = "<!DOCTYPE html> <html><head>" + bodyFont + " </head> <body ><br>" + message + "<br><br><br></body></html>";
                            // Uses an empty base URL and no history URL. Any link in the content
                            // is caught by the WebViewClient set in onCreate.
                            content_view.loadDataWithBaseURL("", text2, mimeType, encoding, null);

                            summary1 = "<!DOCTYPE html> <html><head> </head> <body ><br>" + message + "</body></html>";

                            // A row whose title and message both match marks the post as saved.
                            // Zero matches gives the first label; one or more gives the second.
                            Cursor c = myDB.rawQuery("select * from save_noti where title =? and message=?", new String[]{String.valueOf(str_title), message});
                            c.moveToFirst();

                            if (c.getCount() == 0) {
                                card_semi.setImageBitmap(textAsBitmap("சேமி", getResources().getDimension(R.dimen.txt_25), Color.WHITE));

                            } else {
                                card_semi.setImageBitmap(textAsBitmap("நீக்கு", getResources().getDimension(R.dimen.txt_25), Color.WHITE));

                            }

                            System.out.println("ddddd" + c.getCount());
                            c.close();

                            // The toggle gets its listener only here, after a successful render,
                            // so it cannot act on a null message.
                            card_semi.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // Each click re-reads the saved state from the table rather
                                    // than from the icon, so the next action always matches what
                                    // is stored.
                                    Cursor c = myDB.rawQuery("select * from save_noti where title =? and message=?", new String[]{String.valueOf(str_title), message});
                                    c.moveToFirst();
                                    int count = c.getCount();
                                    c.close();

                                    if (count == 0) {
                                        card_semi.setImageBitmap(textAsBitmap("நீக்கு", getResources().getDimension(R.dimen.txt_25), Color.WHITE));
                                        // The icon is switched before the insert. String.valueOf
                                        // turns a null title into the text "null", which is stored
                                        // and matched as such.
                                        myDB.execSQL("INSERT INTO save_noti(title,message) values (?,?);", new Object[]{String.valueOf(str_title), message});

                                        final Dialog no_datefun;
                                        no_datefun = new Dialog(notiview_Activity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                        no_datefun.setContentView(R.layout.nodate_dia);
                                        no_datefun.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                                        Button btnset = no_datefun.findViewById(R.id.btnSet);
                                        Button btnok = no_datefun.findViewById(R.id.btnok);
                                        TextView head_txt = no_datefun.findViewById(R.id.head_txt);
                                        TextView edit = no_datefun.findViewById(R.id.editText1);

                                        btnset.setText("வெளியேற");
                                        btnok.setText("தொடர");
                                        head_txt.setText("குறிப்பு");
                                        edit.setText("இந்த தகவல் சேமிக்கப்பட்டது. சேமித்த தகவல்களை பார்க்க முகப்பு பகுதியில் உள்ள 'சேமித்த அறிவிப்புகள்' Button-ஐ கிளிக் செய்யவும்");

                                        btnset.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {


                                                // The exit button in the saved dialog mirrors the
                                                // ad-hidden path: a flag of 1 opens Main_Activitys
                                                // first. Both branches reset the flag to 0.
                                                if (sharedPreference.getInt(notiview_Activity.this, "Noti_add") == 1) {

                                                    sharedPreference.putInt(getApplicationContext(), "Noti_add", 0);
                                                    Intent intent = new Intent(notiview_Activity.this, Main_Activitys.class);
                                                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                                    startActivity(intent);
                                                    finish();

                                                } else {
                                                    sharedPreference.putInt(getApplicationContext(), "Noti_add", 0);
                                                    finish();
                                                }
                                            }
                                        });

                                        btnok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // Continue only closes the dialog, leaving the post
                                                // open with the icon already switched.
                                                no_datefun.dismiss();

                                            }
                                        });

                                        no_datefun.show();
                                    } else {
                                        card_semi.setImageBitmap(textAsBitmap("சேமி", getResources().getDimension(R.dimen.txt_25), Color.WHITE));
                                        // Deletes every row with the same title and message, so
                                        // duplicate rows are removed together.
                                        myDB.execSQL("delete from save_noti where title=? and message=?", new Object[]{String.valueOf(str_title), message});
                                        Toast.makeText(notiview_Activity.this, "தகவல் நீக்கப்பட்டது", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });

                        }
                    }
                };
                notiview_Activity.this.runOnUiThread(myRunnable);

            }
        };
        // Fetch the post body in the background, then update the UI through the handler
        Thread td = new Thread() {
            // Any exception in the fetch or parse is swallowed so the handler below is still
            // signalled.
            public void run() {
                try {
                    System.out.println("feedback_update_thread starts");

                    HttpHandler1 sh = new HttpHandler1();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The body sent is a single uid field holding idd as text; a null idd is
                        // sent as "null".
                        jsonObject.put("uid", "" + idd);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        System.out.println("postparam == :" + "https://www.app-server.example/oldpost/" + "getsinglepost.php");
                        System.out.println("postparamdata == :" + jsonObject);
                    }

                    // Passes the endpoint and the JSON body to sh.makeServiceCall and keeps its
                    // string result.
                    String jsonStr = sh.makeServiceCall("https://www.app-server.example/oldpost/" + "getsinglepost.php", jsonObject);

                    System.out.println("response : " + jsonStr);
                    System.out.println("response : null");

                    try {
                        // The response must be a JSON array. Each element's des overwrites
                        // message, so with two elements the second wins. A null or non-array
                        // response throws here, and message keeps its previous value, which is
                        // null on first load.
                        JSONArray jsonArray = new JSONArray(jsonStr);
                        System.out.println("Update===" + jsonStr);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);

                            message = jsonObj.getString("des");

                        }
                    } catch (JSONException e1) {
                    }


                    System.out.println("feedback_update_thread ends");

                } catch (Exception e) {
                }
                // Always reached, even after a failure, so the progress dialog is dismissed in
                // every case.
                handler.sendEmptyMessage(0);
            }
        };

        td.start();
    }


    /**
     * Returns true when the package manager knows the given package name. A NameNotFoundException
     * maps to false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Lists every activity that accepts ACTION_SEND with text/plain. The matching uses the action
     * and type, not the extra text put on the intent.
     */
    private List<ResolveInfo> showAllShareApp() {
        Intent i = new Intent(Intent.ACTION_SEND, null);
        i.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        i.setType("text/plain");
        return getPackageManager().queryIntentActivities(i, 0);
    }

    private void share1(ResolveInfo listInfo) {
        // Same text pipeline as the copy button, but the source is summary1, which holds no title.
        String s = Html.fromHtml(summary1).toString();
        String ms = CodetoTamilUtil.convertToTamil(0, "" + s);

        // The package compared here gets a view intent with the text in its URI instead of an
        // ACTION_SEND.
        if (listInfo.activityInfo.packageName.equals("com.whatsapp")) {

            final Intent shareIntent;

            shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "நித்ரா உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது.\n\n");


            Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode("நித்ரா உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது.\n\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்! \n\n http://bit.ly/2JwvsVz\n" + ms + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய நித்ரா உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோட் செய்யுங்கள்!" + "\n\n " + "http://bit.ly/2JwvsVz" + "\n\n"));

            shareIntent.setAction(Intent.ACTION_VIEW);
            shareIntent.setData(uri);
            shareIntent.setPackage("com.whatsapp");
            startActivity(shareIntent);

        } else {
            final Intent shareIntent;

            shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "நித்ரா உழவன் மாடு(" + str_title + ")");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "நித்ரா உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது.\n\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்! \n\n http://bit.ly/2JwvsVz\n" + ms + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய நித்ரா உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோட் செய்யுங்கள்!" + "\n\n " + "http://bit.ly/2JwvsVz" + "\n\n");

            // The explicit component sends the share straight to the chosen activity without
            // another chooser.
            shareIntent.setComponent(new ComponentName(listInfo.activityInfo.packageName, listInfo.activityInfo.name));
            shareIntent.setType("text/*");
            startActivity(shareIntent);

        }
    }

    /**
     * Draws text in bold on a transparent bitmap just big enough for it. The baseline is minus the
     * ascent, the height is baseline plus descent, and the width is the measured text. For
     * example, an ascent of -28.5 and a descent of 7.5 give a baseline of 28.5 and a height of 36.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        Typeface font = Typeface.create(paint.getTypeface(), Typeface.BOLD);
        paint.setTypeface(font);
        float baseline = -paint.ascent(); // ascent() is negative
        float width = paint.measureText(text) + 0.0f;
        float height = baseline + paint.descent() + 0.0f;
        // The float sizes are truncated to int, so a width of 63.7 becomes 63. Empty text measures
        // 0 wide, and createBitmap rejects a zero width with an IllegalArgumentException.
        Bitmap image = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }


    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

    /**
     * Row adapter for the share dialog. It reads listApp on every call, so it must only be used
     * while listApp is non-null.
     */
    class MyAdapter extends BaseAdapter {
        PackageManager pm;

        public MyAdapter() {
            pm = getPackageManager();
        }

        @Override
        public int getCount() {
            return listApp.size();
        }

        @Override
        public Object getItem(int position) {
            return listApp.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handler uses the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the holder stored in its tag, so findViewById runs only when a
            // new row is inflated.
            ST_Activity.ViewHolder viewHolder;
            View rowView = convertView;
            if (convertView == null) {
                viewHolder = new ST_Activity.ViewHolder();
                rowView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_share_app, parent, false);
                viewHolder.ivLogo = rowView.findViewById(R.id.iv_logo);
                viewHolder.tvAppName = rowView.findViewById(R.id.tv_app_name);
                viewHolder.tvPackageName = rowView.findViewById(R.id.tv_app_package_name);
                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ST_Activity.ViewHolder) convertView.getTag();
            }
            ResolveInfo ri = listApp.get(position);
            // The icon and label are loaded through the package manager each time a row is bound.
            viewHolder.ivLogo.setImageDrawable(ri.loadIcon(pm));
            viewHolder.tvAppName.setText(ri.loadLabel(pm));
            viewHolder.tvPackageName.setText(ri.activityInfo.packageName);
            return rowView;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing here is why the render runnable checks myDB.isOpen() before using the database.
        if (myDB != null) myDB.close();
    }
}
