/*
 * Shows one saved notice from the local save_noti table in a web view, and lets the reader toggle
 * whether it is saved, copy it, or share it to another app. onCreate resolves the row id from the
 * launch extras or shared preferences and reads that row's title and message. It then wires the
 * save toggle, copy, close and share buttons around that pair. The save state is never cached:
 * each check counts the save_noti rows whose title and message equal the shown ones. Leaving goes
 * through one back callback, which either offers the exit interstitial that exitInterstitialAd
 * loaded during creation, or clears the stored launch flag and finishes.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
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
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public class ST_Activity_Bookmark extends AppCompatActivity {
    DataBaseHelper db;
    String title, message, date, time;
    WebView content_view;
    Bitmap bitmap;
    CollapsingToolbarLayout collapsing_toolbar;
    ImageView backdrop;
    LinearLayout layout_banner;
    RelativeLayout layout_ad;
    /**
     * Id of the save_noti row on screen; it stays 0 when the launch carries no extras.
     */
    int show_id;
    /**
     * Launch flag from the Noti_add extra. A nonzero extra is also written to preferences under
     * the same key, and a zero one falls back to the stored value.
     */
    int show_ads;
    String str_title = "";
    SQLiteDatabase myDB;
    String ismark = "";
    SharedPreference sharedPreference;
    FloatingActionButton card_semi;
    String tablenew = "noti_cal";
    String str_msg;
    int isvalided = 0;
    RelativeLayout sticky_lay;
    /**
     * Share targets from the latest showAllShareApp call. MyAdapter and the list click both read
     * this field, so each opened share dialog replaces it.
     */
    List<ResolveInfo> listApp;
    String msgType;
    int share_val = 0;
    /**
     * Renders text as a bold, left-aligned bitmap sized tightly to it and used as a button icon.
     * The width is the measured text width and the height is baseline plus descent. For example,
     * an ascent of -20 and a descent of 5 give a 25 pixel tall image with the text drawn at y=20.
     * Empty text measures to width 0, which Bitmap.createBitmap rejects with an
     * IllegalArgumentException.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(paint.getTypeface(), Typeface.BOLD));
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.0f);
        int height = (int) (baseline + paint.descent() + 0.0f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }
    String color_name = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_lay);

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        // Registering the callback routes both the system back gesture and the in-code
        // onBackPressed calls below through the ad-aware exit logic.
        getOnBackPressedDispatcher().addCallback(this,callback);

        Bundle bundle = getIntent().getExtras();
        color_name = bundle.getString("color");
        collapsing_toolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        sticky_lay = findViewById(R.id.sticky_lay);
        sharedPreference = new SharedPreference();
        card_semi = (FloatingActionButton) findViewById(R.id.btn_book);
        card_semi.setVisibility(View.VISIBLE);
        layout_ad = (RelativeLayout) findViewById(R.id.ads_layview);
        layout_banner = (LinearLayout) findViewById(R.id.ads_lay);
        // Ads are set up only when a network is available. Offline, interstitialAd stays null, so
        // back always finishes directly.
        if (Utils.isNetworkAvailable(this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this,layout_banner,getString(R.string.Noti_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);

        }

        // Both tables are created if absent so that the queries below also work on a fresh
        // install.
        myDB = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        myDB.execSQL("CREATE TABLE IF NOT EXISTS  save_noti (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,type VARCHAR,bm VARCHAR,ntype VARCHAR);");
        myDB.execSQL("CREATE TABLE IF NOT EXISTS share_noti (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,sahre_msg VARCHAR,date VARCHAR,time VARCHAR);");

        content_view = (WebView) findViewById(R.id.web);

        // Consuming long presses and turning off long-click keeps the web view from starting text
        // selection on the content.
        content_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        content_view.setLongClickable(false);

        showAdWithDelay();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent idd or Noti_add extra takes
            // the stored fallback.
            int id = extras.getInt("idd");
            int addd = extras.getInt("Noti_add");
            if (id != 0) {
                show_id = id;
            } else {
                show_id = sharedPreference.getInt(getApplicationContext(),"Noti_id");
            }
            if (addd != 0) {
                show_ads = addd;
                sharedPreference.putInt(getApplicationContext(),"Noti_add",show_ads);
            } else {
                show_ads = sharedPreference.getInt(getApplicationContext(),"Noti_add");
            }
        }

        // This screen shows the title and message of the save_noti row with this id. Without that
        // row (no id, or the row was removed) it leaves through the back handler at once.
        Cursor c = myDB.rawQuery("select * from save_noti where id =" + show_id + " ", null);
        if (!c.moveToFirst()) {
            c.close();
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        System.out.println(show_id + " ddddd " + c.getCount());

        title = c.getString(c.getColumnIndexOrThrow("title"));
        message = c.getString(c.getColumnIndexOrThrow("message"));
        str_title = title;
        c.close();

        // When the row has non-null title and message, it matches itself here, so the count is at
        // least 1 and the button opens showing the second label. String.valueOf turns a null into
        // the text null, which a NULL column never equals.
        Cursor cc = myDB.rawQuery("select * from save_noti where title =? and message=?", new String[]{String.valueOf(title), String.valueOf(message)});
        cc.moveToFirst();
        int savedCount = cc.getCount();
        cc.close();
        if (savedCount == 0) {
            // A count of 0 draws one label and any other count draws the other, so the icon
            // reflects the table at opening.
            card_semi.setImageBitmap(textAsBitmap("சேமி", getResources().getDimension(R.dimen.txt_25), Color.WHITE));
        } else {
            card_semi.setImageBitmap(textAsBitmap("நீக்கு", getResources().getDimension(R.dimen.txt_25), Color.WHITE));
        }
        card_semi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts again on every tap instead of trusting the label, so the toggle always
                // acts on the table's current content.
                Cursor ccc = myDB.rawQuery("select * from save_noti where title =? and message=?", new String[]{String.valueOf(title), String.valueOf(message)});
                ccc.moveToFirst();
                int tapCount = ccc.getCount();
                ccc.close();
                if (tapCount == 0) {
                    card_semi.setImageBitmap(textAsBitmap("நீக்கு", getResources().getDimension(R.dimen.txt_25), Color.WHITE));
                    // Inserts only title and message, leaving the other columns NULL. The new row
                    // gets a fresh id, not the one this screen was opened with.
                    myDB.execSQL("INSERT INTO save_noti(title,message) values (?,?);", new Object[]{String.valueOf(title), String.valueOf(message)});

                    // Full-screen note after saving. One button clears the stored Noti_add flag
                    // and closes the screen without going through the back callback; the other
                    // only dismisses the note.
                    final Dialog no_datefun = new Dialog(ST_Activity_Bookmark.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    no_datefun.setContentView(R.layout.nodate_dia);
                    no_datefun.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    Button btnSet = (Button) no_datefun.findViewById(R.id.btnSet);
                    Button btnok = (Button) no_datefun.findViewById(R.id.btnok);
                    TextView head_txt = (TextView) no_datefun.findViewById(R.id.head_txt);
                    TextView editText1 = (TextView) no_datefun.findViewById(R.id.editText1);

                    btnSet.setText("வெளியேற");
                    btnok.setText("தொடர");
                    head_txt.setText("குறிப்பு");
                    editText1.setText("இந்த தகவல் சேமிக்கப்பட்டது. சேமித்த தகவல்களை பார்க்க முகப்பு பகுதியில் உள்ள 'சேமித்த அறிவிப்புகள்' Button-ஐ கிளிக் செய்யவும்");

                    btnSet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            sharedPreference.putInt(getApplicationContext(),"Noti_add", 0);
                            finish();
                        }
                    });

                    btnok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            no_datefun.dismiss();
                        }
                    });
                    no_datefun.show();
                } else {
                    card_semi.setImageBitmap(textAsBitmap("சேமி", getResources().getDimension(R.dimen.txt_25), Color.WHITE));
                    // Deletes every row with this title and message, including duplicates and the
                    // row opened by id, so a later tap inserts a single new row.
                    myDB.execSQL("delete from save_noti where title=? and message=?", new Object[]{String.valueOf(title), String.valueOf(message)});
                    Toast.makeText(ST_Activity_Bookmark.this, "தகவல் நீக்கப்பட்டது", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Sets the same consuming long-press listener again, replacing the first one with
        // identical behaviour.
        content_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        TextView sticky = (TextView) findViewById(R.id.sticky);
        sticky.setText(str_title);

        content_view.getSettings().setJavaScriptEnabled(true);

        String mimeType = "text/html";
        String encoding = "utf-8";
        String htmlText = message;

        // Wraps a non-URL message in a page that sets a 20px body size and declares the bamini
        // font from the app's asset folder.
        String text = "<!DOCTYPE html> <html><head><style> body { font-size:20px; } table { font-size:20px; <font face='bamini' > }</style><style> @font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') } </style> </head> <body >" + "<br>" + htmlText + "</body></html>";


        // A message beginning with http is treated as an address and loaded directly; anything
        // else is rendered inside the wrapper page above.
        if (message.startsWith("http")) {
            content_view.loadUrl(message);
        } else {
            content_view.loadDataWithBaseURL("", text, mimeType, encoding, null);
        }

        content_view.setWebViewClient(new WebViewClient() {

            // Every link tap or redirect is handed to an external ACTION_VIEW activity. Returning
            // true stops the web view from loading it itself. When no activity can handle the
            // address, the tap does nothing.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    // Utils.mProgress serves both as the call that builds this dialog and as the
                    // shared instance dismissed in onPageFinished. Failures in showing or
                    // dismissing are swallowed so that the page still loads.
                    Utils.mProgress(ST_Activity_Bookmark.this, "பதிவிறக்கம் செய்கிறது காத்திருக்கவும்", true).show();
                } catch (Exception ignored) {
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    Utils.mProgress.dismiss();
                } catch (Exception ignored) {
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        FloatingActionButton btnclose1 = (FloatingActionButton) findViewById(R.id.btn_close1);
        btnclose1.setImageBitmap(textAsBitmap("நகல்", getResources().getDimension(R.dimen.txt_25), Color.WHITE));
        btnclose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strips the markup with Html.fromHtml, converts the plain text with
                // CodetoTamilUtil and puts the title on the line before it. Fixed surrounding text
                // then wraps the result before it goes to the clipboard.
                String mssg = Html.fromHtml(message).toString();
                String Summery = CodetoTamilUtil.convertToTamil(0, mssg);
                String shareBody = str_title + "\n" + Summery;
                String shareBys = "Example உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது.\n\nசெயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்! \n\n http://app.example/download \n\n" + shareBody + "\n\nஇது போன்று மேலும் பல தகவல்களை அறிந்துகொள்ள கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\nhttp://app.example/more\n\n";

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", shareBys);
                clipboard.setPrimaryClip(clip);

                Utils.toast_center(ST_Activity_Bookmark.this, "தகவல் நகலெடுக்கப்பட்டது");
            }
        });

        ImageView btnclose = (ImageView) findViewById(R.id.btn_close);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the back dispatcher rather than calling finish, so the close icon
                // gets the same exit dialog and flag reset as the back gesture.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        FloatingActionButton share = (FloatingActionButton) findViewById(R.id.fab_share);
        share.setVisibility(View.VISIBLE);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain text is computed once for each dialog opening; share converts it again for
                // the chosen app.
                final String finalResult = Html.fromHtml(message).toString();

                final Dialog shareDialog = new Dialog(ST_Activity_Bookmark.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                shareDialog.setContentView(R.layout.share_dialog);
                ListView lv = (ListView) shareDialog.findViewById(R.id.share_list);
                listApp = showAllShareApp();
                // With a non-null list the dialog shows one row per share target. Tapping a row
                // sends the message to that target and closes the dialog.
                if (listApp != null) {
                    lv.setAdapter(new MyAdapter());
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            share(listApp.get(position), finalResult);
                            shareDialog.dismiss();
                        }
                    });
                }
                shareDialog.show();
            }
        });
    }

    /**
     * Enabled from construction, so it intercepts back for the whole life of the screen.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {

            // A ready interstitial means asking first, and the ad itself closes the screen in
            // onAdHidden. Choosing No keeps the user here with the ad still ready for the next
            // back press.
            if (interstitialAd != null && interstitialAd.isReady()) {
                exitAlertfun();
            } else {
                // Without a ready ad, the stored Noti_add flag is reset to 0 before finishing, so
                // a later launch without that extra falls back to 0.
                if (show_ads == 1) {
                    sharedPreference.putInt(getApplicationContext(), "Noti_add", 0);
                    finish();
                } else {
                    sharedPreference.putInt(getApplicationContext(),"Noti_add", 0);
                    finish();
                }
            }
        }
    };
    /**
     * Null unless exitInterstitialAd reached its load branch during onCreate. The back callback
     * and the exit dialog check isReady before using it.
     */
    MaxInterstitialAd interstitialAd = null;

    // Loads the exit interstitial on every third call, otherwise only advances the counter
    void exitInterstitialAd() {
        // Trace from a stored 0: the first call stores 1, the second stores 2, and the third finds
        // 2, resets the counter to 0 and creates and loads the ad.
        if (sharedPreference.getInt(this, "NOTI_CONTENT_INTERSTITIAL_AD")==2){
            sharedPreference.putInt(this, "NOTI_CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("NOTI_CONTENT_INTERSTITIAL_AD" + sharedPreference.getInt(this, "NOTI_CONTENT_INTERSTITIAL_AD"));
            interstitialAd = new MaxInterstitialAd(getString(R.string.Noti_Exit_Int), this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // Closes the loading dialog that the exit dialog's Yes button opened before
                    // calling showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    // A stored Noti_add of 1 starts Main_Activitys as this screen finishes; any
                    // other value only finishes.
                    if (sharedPreference.getInt(ST_Activity_Bookmark.this, "Noti_add") == 1) {
                        Intent i = new Intent(ST_Activity_Bookmark.this, Main_Activitys.class);
                        finish();
                        startActivity(i);
                    } else { finish(); }

                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdClicked :");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // After a load failure the ad is not ready, so back presses finish without the
                    // exit dialog.
                    System.out.println("---InterstitialAd onError : " + error.getCode());
                    System.out.println("---InterstitialAd onError : " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    // A failed display still dismisses the loading dialog and closes the screen,
                    // since the user already chose to leave.
                    finish();
                }
            });
            interstitialAd.loadAd();
        }else {
            sharedPreference.putInt(this,"NOTI_CONTENT_INTERSTITIAL_AD", sharedPreference.getInt(this,"NOTI_CONTENT_INTERSTITIAL_AD")+1);
        }
    }
    /**
     * Asks whether to leave. Yes checks readiness again, then shows a loading dialog and the
     * interstitial, whose hidden or display-failed callback finishes the activity. If the ad
     * stopped being ready in between, Yes only closes the dialog.
     */
    void exitAlertfun() {
        final Dialog ratedia = new Dialog(ST_Activity_Bookmark.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(R.layout.rate);
        TextView text1 = (TextView) ratedia.findViewById(R.id.textView1);
        text1.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button Yes = (Button) ratedia.findViewById(R.id.button2);
        Button No = (Button) ratedia.findViewById(R.id.button1);
        Yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ratedia.dismiss();
                if (interstitialAd != null && interstitialAd.isReady()) {
                    AdUtils.Companion.loadingDialog(ST_Activity_Bookmark.this);
                    interstitialAd.showAd();
                }
            }
        });
        No.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ratedia.dismiss();
            }
        });

        ratedia.show();
    }

    /**
     * Converts the plain message once, then builds one of two intents depending on the package of
     * the chosen target.
     */
    private void share(ResolveInfo resolveInfo, String finalResult) {
        String content = CodetoTamilUtil.convertToTamil(0, finalResult);
        // For this one package, the text travels inside a send URI opened with ACTION_VIEW. The
        // later setAction replaces ACTION_SEND, and setData clears the type set earlier, so only
        // the URI and the package select the target.
        if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/*");
            share.putExtra(Intent.EXTRA_SUBJECT, "Example உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது.\n\n");
            Uri uri = Uri.parse("whatsapp://send?text=Example உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது.\n\nசெயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்! \n\n" + "  http://app.example/download \n\n" + content + "\n\nஇது போன்று மேலும் பல தகவல்களை அறிந்துகொள்ள கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\nhttp://app.example/more\n\n");
            share.setAction(Intent.ACTION_VIEW);
            share.setData(uri);
            share.setPackage("com.whatsapp");
            startActivity(share);
        } else {

            // Other targets get an explicit ACTION_SEND aimed at the exact activity the user
            // picked. The subject is a fixed prefix followed by the title in parentheses. Unlike
            // the copy button, the body does not repeat the title.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_SUBJECT, "Example உழவன் மாடு" + '(' + title + ')');
            i.putExtra(Intent.EXTRA_TEXT, "Example உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது.\n\nசெயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்! \n\n" + "  http://app.example/download \n\n" + content + "\n\nஇது போன்று மேலும் பல தகவல்களை அறிந்துகொள்ள கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\n http://app.example/more \n\n");
            i.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            i.setType("text/*");
            startActivity(i);

        }
    }

    /**
     * Cycles the content_intertial_show counter through 0, 1, 2 and back to 0, one step per screen
     * opening. It shows nothing itself, and noti_intertial_show is read only for the log line.
     */
    private void showAdWithDelay() {
        int val = sharedPreference.getInt(this, "noti_intertial_show");
        System.out.println("======bbb showAdWithDelay " + val);
        if (sharedPreference.getInt(this, "content_intertial_show")==2){
            sharedPreference.putInt(this, "content_intertial_show", 0);
            System.out.println("======content showAdWithDelay -call ");
        }else {
            sharedPreference.putInt(this,"content_intertial_show", sharedPreference.getInt(this,"content_intertial_show")+1);
        }
    }

    private List<ResolveInfo> showAllShareApp() {
        // The sample text and the text/plain type make the query list every activity that accepts
        // a plain-text ACTION_SEND. Flags 0 apply no extra filtering.
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");
        return getPackageManager().queryIntentActivities(intent, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate; the null check covers a destroy that happens
        // before openOrCreateDatabase ran.
        if (myDB != null) myDB.close();
        super.onDestroy();
    }

    /**
     * Adapts the listApp field for the share dialog, drawing each target's icon, label and package
     * name. It reads the field on every call, so it reflects whatever showAllShareApp stored last.
     */
    class MyAdapter extends BaseAdapter {

        PackageManager pm = getPackageManager();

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
            // Every row reports id 0; the click handler uses the position, not the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Inflates only when no recycled row is offered. Recycled rows carry their ViewHolder
            // in the tag, which skips the findViewById lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ST_Activity_Bookmark.this).inflate(R.layout.layout_share_app, parent, false);

                holder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
                holder.tvAppName = (TextView) convertView.findViewById(R.id.tv_app_name);
                holder.tvPackageName = (TextView) convertView.findViewById(R.id.tv_app_package_name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            ResolveInfo resolveInfo = listApp.get(position);
            holder.ivLogo.setImageDrawable(resolveInfo.loadIcon(pm));
            holder.tvAppName.setText(resolveInfo.loadLabel(pm));
            holder.tvPackageName.setText(resolveInfo.activityInfo.packageName);


            return convertView;
        }

    }

    /**
     * Caches the three views of one share row. It is static, so it holds no reference to the
     * activity.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

}
