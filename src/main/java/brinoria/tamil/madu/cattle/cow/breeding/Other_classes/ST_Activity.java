/*
 * Shows one stored notification full screen. onCreate takes the title and message from the
 * launching intent, or, when no title arrives, from the noti_cal row picked by the "idd" extra or
 * the "Noti_id" preference. It then renders the message in a WebView, loading it as a URL when it
 * begins with "http" and otherwise wrapping it in an HTML page. The fields title, message,
 * str_title and show_ads are set once in onCreate and read later by the save toggle, the share and
 * copy buttons, link_data_get and the back callback. Saving toggles a row in save_noti. Sharing
 * and copying reduce the HTML to plain text, pass it through CodetoTamilUtil, and send it to a
 * chosen app or the clipboard.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.annotation.SuppressLint;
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
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import brinoria.milkmanagement.R;
import brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka.CodetoTamilUtil;

public class ST_Activity extends AppCompatActivity {
    /**
     * Copied from title once loading is done; shown in the sticky header and put before the text
     * that is copied or shared from a fetched link.
     */
    String str_title = "";
    ImageView btn_close;
    SQLiteDatabase myDB;
    /**
     * Inbox table name, used in the CREATE statement and in the id-based update and select calls.
     */
    String tablenew = "noti_cal";
    String title = "";
    /**
     * Row id in the inbox table. It comes from the "idd" extra, or from the "Noti_id" preference
     * when that extra is 0 or missing.
     */
    int show_id;
    String message = "";
    String msgType;
    String date, time;
    FloatingActionButton card_semi;
    WebView content_view;
    RelativeLayout layout_ad;
    LinearLayout layout_banner;
    /**
     * Copy of the "Noti_add" extra. When it is 1, the leave and back paths open Main_Activitys
     * before finishing; any other value just finishes.
     */
    int show_ads;
    SharedPreference sharedPreference;
    /**
     * Share targets from showAllShareApp. Item clicks index this field by list position, so it has
     * to be the same list that was handed to the adapter.
     */
    private List<ResolveInfo> listApp;
    /**
     * Hex colour parsed by Color.parseColor for the sticky header and its container.
     */
    String color_name = "#035b76";
    PackageManager pManager;
    String summary1;

    /**
     * Stays null unless exitInterstitialAd decides to load an ad. The back callback treats null
     * and not-ready alike and exits directly.
     */
    MaxInterstitialAd interstitialAd = null;

    // Returns every substring found between an open and a close marker, or null if there is none.
    public static String[] substringsBetween(String str, String open, String close) {
        if (str == null || TextUtils.isEmpty(open) || TextUtils.isEmpty(close)) {
            return null;
        }
        // A zero-length string returns an empty array here. Input with no complete marker pair
        // falls through to the null return below.
        int strLen = str.length();
        if (strLen == 0) {
            return new String[]{};
        }
        int closeLen = close.length();
        int openLen = open.length();
        List<String> list = new ArrayList<String>();
        int pos = 0;
        // Each pass resumes just after the last close marker, and the loop stops once fewer than
        // closeLen + 1 characters remain. Example: "a<tt>x</tt>b<tt>y</tt>" with "<tt>" and
        // "</tt>" gives {"x", "y"}. An open marker with no close marker after it ends the scan and
        // keeps what was already found.
        while (pos < strLen - closeLen) {
            int start = str.indexOf(open, pos);
            if (start < 0) {
                break;
            }
            start += openLen;
            int end = str.indexOf(close, start);
            if (end < 0) {
                break;
            }
            list.add(str.substring(start, end));
            pos = end + closeLen;
        }
        if (list.isEmpty()) {
            return null;
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Draws the text in bold onto a bitmap cut to fit it. The width is the measured advance, the
     * height is ascent plus descent, and the baseline sits at -ascent, so the tops of the glyphs
     * touch y = 0. The floating buttons use this to show word labels as icons. The text must not
     * be empty, because a zero width is rejected by Bitmap.createBitmap.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(Typeface.create(paint.getTypeface(), Typeface.BOLD));
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0f);
        int height = (int) (baseline + paint.descent() + 0f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * The order of steps matters. Tables are created before any query, and title, message and
     * show_id are settled before the save label is checked and before the WebView loads. If no
     * inbox row exists for show_id, the method leaves early through the back dispatcher.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        setContentView(brinoria.tamil.madu.cattle.cow.breeding.R.layout.st_lay);

        sharedPreference = new SharedPreference();
        // The callback field is set when the instance is built, so it already exists here.
        // Registering it with this activity as owner ties it to the activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, callback);

        layout_ad = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.ads_layview);
        layout_banner = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.ads_lay);
        // Banner and exit interstitial are set up only when a network is available. Offline,
        // interstitialAd stays null, so back always exits straight away.
        if (Utils.isNetworkAvailable(this)) {
            System.out.println("the values should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this, layout_banner, getString(brinoria.tamil.madu.cattle.cow.breeding.R.string.Noti_Banner));
            exitInterstitialAd();

        } else {
            System.out.println("the values should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }

        pManager = this.getPackageManager();

        // Runs once. While "show_dia_one" is still 0, it sets the "Noti_add" preference, which
        // onAdHidden reads later, and then sets "show_dia_one" to 1.
        if (sharedPreference.getInt(getApplicationContext(), "show_dia_one") == 0) {
            sharedPreference.putInt(getApplicationContext(), "Noti_add", 1);
            sharedPreference.putInt(getApplicationContext(), "show_dia_one", 1);
        }

        // The info dialog appears while the "show_dia" counter is at most 4. The counter is
        // increased before showing, so starting from 0 the dialog shows on five opens and never
        // again.
        if (sharedPreference.getInt(getApplicationContext(), "show_dia") <= 4) {
            sharedPreference.putInt(getApplicationContext(), "show_dia", sharedPreference.getInt(getApplicationContext(), "show_dia") + 1);
            final Dialog no_datefun = new Dialog(ST_Activity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            no_datefun.setContentView(brinoria.tamil.madu.cattle.cow.breeding.R.layout.nodate_dia_one);
            no_datefun.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            Button btnSet = no_datefun.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.btnSet);
            Button btnok = no_datefun.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.btnok);
            TextView head_txt = no_datefun.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.head_txt);
            TextView editText1 = no_datefun.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.editText1);
            // Only one button is used in this dialog, so the second button is hidden.
            btnSet.setVisibility(View.GONE);
            btnok.setText("சரி");
            head_txt.setText("குறிப்பு");
            editText1.setText("அன்பான பயனாளர்களே!\n" +
                    " அறிவிப்புகள் பகுதியில் வரும் தகவல்களில் உங்களுக்கு பயனுள்ள தகவலை நீங்கள் விரும்பினால் சேமித்துவைத்துக் கொள்ளலாம். தாங்கள் சேமிக்க தவறிய தகவல்களை முதல் 150 மட்டுமே அறிவிப்புகள் பகுதியில் பார்க்க இயலும். எனவே நீங்கள் சேமிக்க விரும்பும் தகவல்களை அறிவிப்பு பகுதியில் உள்ள சேமி என்ற Button-ஐ கிளிக் செய்து சேமித்துவைத்துக் கொள்ளவும். இவ்வாறு சேமித்த தகவல்களை மீண்டும் பார்க்க முகப்பு பகுதியில் உள்ள 'சேமித்த அறிவிப்புகள்' Button-ஐ கிளிக் செய்யவும்.\n" +
                    "\nNotification வாயிலாக கிடைத்த அல்லது கிடைக்கப்பெறாத தகவல்கள் அனைத்தும் முகப்பு பக்கத்தில் உள்ள முந்தைய பதிவுகள் பகுதியில் பார்த்துக்கொள்ளலாம்.");
            btnok.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    no_datefun.dismiss();
                }
            });
            no_datefun.show();
        }
        card_semi = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.btn_book);
        card_semi.setVisibility(View.VISIBLE);
        // The handle is kept in myDB for the save listener and closed in onDestroy.
        myDB = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // Each table is created if missing, so the later select, insert and delete calls never hit
        // an absent table. save_noti rows are matched by title and message only; share_noti and
        // notify_mark are only created here.
        myDB.execSQL("CREATE TABLE IF NOT EXISTS "
                + tablenew
                + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");

        myDB.execSQL("CREATE TABLE IF NOT EXISTS share_noti (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,sahre_msg VARCHAR,date VARCHAR,time VARCHAR);");

        myDB.execSQL("CREATE TABLE IF NOT EXISTS  save_noti (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,type VARCHAR,bm VARCHAR,ntype VARCHAR);");

        myDB.execSQL("CREATE TABLE IF NOT EXISTS notify_mark (uid integer NOT NULL PRIMARY KEY AUTOINCREMENT,id integer);");
        content_view = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.web);
        content_view.setLayerType(View.LAYER_TYPE_HARDWARE, null);


        showAdWithDelay();


        // Bundle.getInt gives 0 for a missing key, so an absent "idd" falls back to the stored
        // "Noti_id" preference.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            int idd = b.getInt("idd");
            int Noti_add = b.getInt("Noti_add");

            if (idd != 0) {
                show_id = idd;

            } else {
                show_id = sharedPreference.getInt(getApplicationContext(), "Noti_id");
            }
            show_ads = Noti_add;
            // A missing string extra comes back as null and does not throw; the null title is
            // handled below by reading the row instead.
            try {
                title = b.getString("title");
                message = b.getString("message");


            } catch (Exception e) {
                title = "";
                message = "";
            }
            // With "Noti_add" equal to 1, the row is marked closed (isclose = 1) before anything
            // is shown.
            if (Noti_add == 1) {
                myDB.execSQL("update "
                        + tablenew
                        + " set isclose='1' where id='" + show_id + "'");

            }
        }

        // When no title came with the intent, the row is marked closed and read by id. The title
        // is taken from column bm, not from the title column.
        if (title == null || title.equals("")) {

            myDB.execSQL("update " + tablenew + " set isclose='1' where id='" + +show_id + "'");

            Cursor crs = myDB.rawQuery("select * from " + tablenew + " where id =" + show_id + " ", null);
            if (crs.getCount() > 0) {
                crs.moveToFirst();

                title = crs.getString(crs.getColumnIndexOrThrow("bm"));
                message = crs.getString(crs.getColumnIndexOrThrow("message"));
                msgType = crs.getString(crs.getColumnIndexOrThrow("type"));
                date = crs.getString(crs.getColumnIndexOrThrow("date"));
                time = crs.getString(crs.getColumnIndexOrThrow("time"));
                crs.getString(crs.getColumnIndexOrThrow("url"));
                crs.close();

            } else {
                crs.close();
                getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
        str_title = title;
        // Saved state means a save_noti row with the same title and message. String.valueOf turns
        // a null field into the text "null", so a null message matches a row whose message is
        // "null".
        Cursor crs = myDB.rawQuery("select * from save_noti where title =? and message=?",
                new String[]{String.valueOf(title), String.valueOf(message)});
        crs.moveToFirst();
        if (crs.getCount() == 0) {
            card_semi.setImageBitmap(textAsBitmap("சேமி", getResources().getDimension(brinoria.tamil.madu.cattle.cow.breeding.R.dimen.txt_25), Color.WHITE));
        } else {
            card_semi.setImageBitmap(textAsBitmap("நீக்கு", getResources().getDimension(brinoria.tamil.madu.cattle.cow.breeding.R.dimen.txt_25), Color.WHITE));

        }
        System.out.println("ddddd" + crs.getCount());
        crs.close();
        card_semi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click queries the table again rather than trusting the icon, so the toggle
                // follows what is stored.
                Cursor crs = myDB.rawQuery("select * from save_noti where title =? and message=?",
                        new String[]{String.valueOf(title), String.valueOf(message)});
                crs.moveToFirst();
                boolean notSaved = crs.getCount() == 0;
                crs.close();
                if (notSaved) {
                    card_semi.setImageBitmap(textAsBitmap("நீக்கு", getResources().getDimension(brinoria.tamil.madu.cattle.cow.breeding.R.dimen.txt_25), Color.WHITE));
                    // Only title and message are inserted; the other save_noti columns stay null.
                    myDB.execSQL("INSERT INTO save_noti(title,message) values (?,?);", new Object[]{String.valueOf(title), String.valueOf(message)});
                    final Dialog no_datefun = new Dialog(ST_Activity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    no_datefun.setContentView(brinoria.tamil.madu.cattle.cow.breeding.R.layout.nodate_dia);
                    no_datefun.getWindow().setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT);

                    Button btnSet = no_datefun.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.btnSet);
                    Button btnok = no_datefun.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.btnok);
                    TextView head_txt = no_datefun.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.head_txt);
                    TextView editText1 = no_datefun.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.editText1);

                    btnSet.setText("வெளியேற");
                    btnok.setText("தொடர");
                    head_txt.setText("குறிப்பு");
                    editText1.setText("இந்த தகவல் சேமிக்கப்பட்டது. சேமித்த தகவல்களை பார்க்க முகப்பு பகுதியில் உள்ள 'சேமித்த அறிவிப்புகள்' Button-ஐ கிளிக் செய்யவும்");

                    // The leave button opens Main_Activitys first when show_ads is 1, then
                    // finishes; otherwise it only finishes.
                    btnSet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (show_ads == 1) {
                                Intent intent = new Intent(ST_Activity.this, Main_Activitys.class);
                                startActivity(intent);
                                finish();
                            } else {
                                finish();
                            }
                        }
                    });

                    btnok.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            no_datefun.dismiss();

                        }
                    });

                    no_datefun.show();


                } else {
                    // The icon goes back to the label for the unsaved state.
                    card_semi.setImageBitmap(textAsBitmap("சேமி", getResources().getDimension(brinoria.tamil.madu.cattle.cow.breeding.R.dimen.txt_25), Color.WHITE));


                    // Deletes every row with this title and message, so duplicates are removed
                    // together.
                    myDB.execSQL("delete from save_noti where title=? and message=?", new Object[]{String.valueOf(title), String.valueOf(message)});
                    Toast toast = Toast.makeText(ST_Activity.this, "தகவல் நீக்கப்பட்டது", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

            }
        });
        // Returning true consumes the long press, so the WebView does not start its default
        // long-press handling.
        content_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        TextView sticky_text = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.sticky);
        RelativeLayout stickylayout = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.sticky_lay);
        sticky_text.setText(str_title);
        sticky_text.setBackgroundColor(Color.parseColor(color_name));
        stickylayout.setBackgroundColor(Color.parseColor(color_name));
        WebSettings mWebSettings = content_view.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.getLoadWithOverviewMode();

        // The message is placed into the page as is, styled at 20px and with a font-face loaded
        // from the baamini.ttf asset. The page is loaded with an empty base URL.
        String summary = "<!DOCTYPE html> <html><head><style> body { font-size:20px; }" +
                " table { font-size:20px; <font face='bamini' > }" +
                "</style><style> @font-face { font-family:'bamini'; " +
                "src: url('file:///android_asset/baamini.ttf') } </style>" +
                " </head> <body ><br>" + message + "</body></html>";
        summary1 = "<!DOCTYPE html> <html><head> </head> <body ><br>"
                + message + "</body></html>";

        String messagePrefix = message == null ? "" : message.substring(0, Math.min(4, message.length()));

        if (messagePrefix.equals("http")) {
            content_view.loadUrl(message);
        } else {
            content_view.loadDataWithBaseURL("",
                    summary, "text/html", "utf-8", null);
        }

        FloatingActionButton fab_share = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.fab_share);

        fab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				
				if(message == null){
					return;
				}
                // A message that starts with "http" is fetched and shared through link_data_get
                // with type 0. Any other message is shared from its local HTML through a list of
                // share apps.
                String messagePrefix = message.substring(0, Math.min(4, message.length()));
                System.out.println("stringshare == :" + messagePrefix);
                if (messagePrefix.equals("http")) {
                    link_data_get(message, 0);
				}
                 else {
                    Html.fromHtml(message).toString();


                    final Dialog sh_dia = new Dialog(ST_Activity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                    sh_dia.setContentView(brinoria.tamil.madu.cattle.cow.breeding.R.layout.share_dialog);
                    ListView list = (ListView) sh_dia.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.share_list);
                    // Lists the activities that accept a plain-text ACTION_SEND; row pos in the
                    // dialog maps to listApp.get(pos).
                    listApp = showAllShareApp();

                    if (listApp != null) {

                        MyAdapter adapter = new MyAdapter(ST_Activity.this, pManager, listApp);
                        list.setAdapter(adapter);

                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {

                                String str_data = message;
                                // Example: "A<tt>B</tt>" gives {"B"}. The text becomes
                                // "A<tt>((?))0((?))</tt>", fromHtml reduces it to "A((?))0((?))",
                                // the conversion runs, and the placeholder is swapped back for
                                // "B". Every occurrence of a segment's text is replaced, not only
                                // the one inside <tt>, and restoring works only if the conversion
                                // leaves the placeholder unchanged.
                                String[] mag_list = substringsBetween(str_data, "<tt>", "</tt>");
                                if (mag_list != null) {
                                    Log.e("strrr", mag_list.length + "");
                                    // Protect <tt> parts with numbered placeholders so they skip the Tamil conversion
                                    for (int i = 0; i < mag_list.length; i++) {
                                        str_data = str_data.replace(mag_list[i], "((?))" + i + "((?))");
                                        Log.e("strrrr1", str_data);
                                    }
                                    str_data = CodetoTamilUtil.convertToTamil(0, Html.fromHtml(str_data).toString());
                                    for (int i = 0; i < mag_list.length; i++) {
                                        str_data = str_data.replace("((?))" + i + "((?))", Html.fromHtml(mag_list[i]).toString());
                                        Log.e("strrrr2", str_data);
                                    }

                                    String dollor = "&#36;";
                                    String quot456 = "&#8242;";
                                    String quot39 = "&#39;";
                                    String sri = "$";
                                    String sri1 = "\u2032";
                                    String sri2 = "\u2032";

                                    // Entity text that survives fromHtml is turned back into
                                    // characters. &#36; becomes "$", and both &#8242; and &#39;
                                    // become the prime sign U+2032.
                                    str_data = str_data.replace(dollor, sri);
                                    str_data = str_data.replace(quot456, sri1);
                                    str_data = str_data.replace(quot39, sri2);

                                    // &, + and # become %26, %2B and %23. For the com.whatsapp
                                    // target the data is put into a URI query, where these
                                    // characters would otherwise split, decode as a space or start
                                    // a fragment. Other targets get the same escaped string as
                                    // EXTRA_TEXT.
                                    share(listApp.get(pos), str_data.replaceAll("&", "%26").replaceAll("\\+", "%2B").replaceAll("#", "%23"), "பசுமை பண்ணை");

                                } else {
                                    // With no <tt> parts, the whole message is stripped to text
                                    // and converted in one step.
                                    String text = Html.fromHtml(message).toString();
                                    text = CodetoTamilUtil.convertToTamil(0, text);
                                    String dollor = "&#36;";
                                    String quot456 = "&#8242;";
                                    String quot39 = "&#39;";
                                    String sri = "$";
                                    String sri1 = "\u2032";
                                    String sri2 = "\u2032";
                                    text = text.replace(dollor, sri);
                                    text = text.replace(quot456, sri1);
                                    text = text.replace(quot39, sri2);

                                    share(listApp.get(pos), text.replaceAll("&", "%26").replaceAll("\\+", "%2B").replaceAll("#", "%23"), "பசுமை பண்ணை");
                                }


                                // The dialog closes after share has started the chosen activity.
                                sh_dia.dismiss();
                            }
                        });
                    }
                    // Shown even when no target list was built, in which case the list is empty.
                    sh_dia.show();


                }
            }
        });
        content_view.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse(url));
                startActivity(i);
                return true;
            }
        });
        // Any link tapped in the page opens in an outside app through a browsable ACTION_VIEW.
        // Returning true stops the WebView from navigating itself, and an
        // ActivityNotFoundException is swallowed, so a link with no handler does nothing.
        content_view.setWebViewClient(new WebViewClient() {

            @Override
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
                try {
                    // Shows the shared Utils.mProgress dialog while a page loads. This also fires
                    // for the local HTML page, and onPageFinished dismisses the same static
                    // dialog.
                    Utils.mProgress(ST_Activity.this, "ஏற்றுகிறது. காத்திருக்கவும் ", true).show();
                } catch (Exception ignore) {
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    Utils.mProgress.dismiss();
                } catch (Exception ignore) {
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }
        });

        // Copy button; its label is drawn to a bitmap the same way as the save toggle.
        FloatingActionButton btn_close1 = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.btn_close1);
        btn_close1.setImageBitmap(textAsBitmap("நகல்", getResources().getDimension(brinoria.tamil.madu.cattle.cow.breeding.R.dimen.txt_25), Color.WHITE));


        fab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				
				if(message == null){
					return;
				}
                // Same split as the other share listener: the first four characters choose between
                // fetching the link and sharing the local HTML.
                String messagePrefix = message.substring(0, Math.min(4, message.length()));
                System.out.println("stringshare == :" + messagePrefix);
                if (messagePrefix.equals("http")) {
                    link_data_get(message, 0);
				}
                 else {
                    Html.fromHtml(message).toString();


                    final Dialog sh_dia = new Dialog(ST_Activity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                    sh_dia.setContentView(brinoria.tamil.madu.cattle.cow.breeding.R.layout.share_dialog);
                    ListView list = (ListView) sh_dia.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.share_list);
                    listApp = showAllShareApp();

                    if (listApp != null) {

                        MyAdapter adapter = new MyAdapter(ST_Activity.this, pManager, listApp);
                        list.setAdapter(adapter);

                        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> av, View v, int pos, long id) {

                                String str_data = message;
                                String[] mag_list = substringsBetween(str_data, "<tt>", "</tt>");
                                if (mag_list != null) {
                                    Log.e("strrr", mag_list.length + "");
                                    // Protect <tt> parts with numbered placeholders so they skip the Tamil conversion
                                    for (int i = 0; i < mag_list.length; i++) {
                                        // Placeholders are numbered by segment index, so segment i
                                        // is restored only at the "((?))" + i + "((?))" marker it
                                        // was given.
                                        str_data = str_data.replace(mag_list[i], "((?))" + i + "((?))");
                                        Log.e("strrrr1", str_data);
                                    }
                                    str_data = CodetoTamilUtil.convertToTamil(0, Html.fromHtml(str_data).toString());
                                    for (int i = 0; i < mag_list.length; i++) {
                                        str_data = str_data.replace("((?))" + i + "((?))", Html.fromHtml(mag_list[i]).toString());
                                        Log.e("strrrr2", str_data);
                                    }

                                    String dollor = "&#36;";
                                    String quot456 = "&#8242;";
                                    String quot39 = "&#39;";
                                    String sri = "$";
                                    String sri1 = "\u2032";
                                    String sri2 = "\u2032";

                                    str_data = str_data.replace(dollor, sri);
                                    str_data = str_data.replace(quot456, sri1);
                                    str_data = str_data.replace(quot39, sri2);

                                    share(listApp.get(pos), str_data.replaceAll("&", "%26").replaceAll("\\+", "%2B").replaceAll("#", "%23"), "பசுமை பண்ணை");

                                } else {
                                    String text = Html.fromHtml(message).toString();
                                    text = CodetoTamilUtil.convertToTamil(0, text);
                                    String dollor = "&#36;";
                                    String quot456 = "&#8242;";
                                    String quot39 = "&#39;";
                                    String sri = "$";
                                    String sri1 = "\u2032";
                                    String sri2 = "\u2032";
                                    text = text.replace(dollor, sri);
                                    text = text.replace(quot456, sri1);
                                    text = text.replace(quot39, sri2);

                                    // The subject passed here goes to share as EXTRA_SUBJECT; the
                                    // text always carries the app header and footer added there.
                                    share(listApp.get(pos), text.replaceAll("&", "%26").replaceAll("\\+", "%2B").replaceAll("#", "%23"), "பசுமை பண்ணை");
                                }


                                sh_dia.dismiss();
                            }
                        });
                    }
                    sh_dia.show();


                }
            }
        });

        // Copy follows the same split as share. A link is fetched with type 1; local text is
        // stripped, converted, headed by str_title and wrapped in fixed header and footer lines
        // with the app link. Unlike share, it skips <tt> protection and % escaping, because the
        // clipboard takes the text unchanged.
        btn_close1.setOnClickListener(view -> {

            if (message == null) return;
            String prefix = message.substring(0, Math.min(4, message.length()));
            System.out.println("stringshare == :" + prefix);
            if (prefix.startsWith("http")) {
                link_data_get(message, 1);
            } else {
                String text = Html.fromHtml("" + message).toString();
                text = CodetoTamilUtil.convertToTamil(0, text);
                text = str_title + "\n" + text;
                String sharedata = "பசுமை பண்ணை அப்ளிகேஷன் வழியாக பகிரப்பட்டது..!\n" +
                        "\n" +
                        "http://app.example/get\n" +
                        "\n" +
                        text + "\n" +
                        "\n" +
                        "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n" +
                        "\n" +
                        "http://app.example/get";
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", "" + sharedata);
                clipboard.setPrimaryClip(clip);
                Utils.toast_center(ST_Activity.this, "தகவல் நகலெடுக்கப்பட்டது");

            }
        });
        btn_close = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.btn_close);


        // Close goes through the back dispatcher, so the callback alone decides between the exit
        // dialog and leaving.
        btn_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

    }


    /**
     * Counts opens in the "NOTI_CONTENT_INTERSTITIAL_AD" preference. Counting up from 0 (0, 1, 2),
     * an ad is loaded only when the count reaches 2, and the count is then reset, so one load
     * happens per three opens that had a network. Loading here only prepares the ad; it is shown
     * after the user confirms leaving in exitAlertfun.
     */
    void exitInterstitialAd() {

        if (sharedPreference.getInt(ST_Activity.this, "NOTI_CONTENT_INTERSTITIAL_AD") == 2){
            sharedPreference.putInt(ST_Activity.this, "NOTI_CONTENT_INTERSTITIAL_AD", 0);

            System.out.println("NOTI_CONTENT_INTERSTITIAL_AD"+sharedPreference.getInt(ST_Activity.this, "NOTI_CONTENT_INTERSTITIAL_AD"));

            interstitialAd = new MaxInterstitialAd(getString(brinoria.tamil.madu.cattle.cow.breeding.R.string.Noti_Exit_Int), ST_Activity.this);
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

                // Leaving after the ad depends on the "Noti_add" preference, not on show_ads: 1
                // opens Main_Activitys, anything else only finishes.
                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");


                    if (sharedPreference.getInt(ST_Activity.this, "Noti_add") == 1) {
                        Intent intent = new Intent(ST_Activity.this, Main_Activitys.class);
                        // finish only schedules the close, so the startActivity call after it
                        // still launches Main_Activitys.
                        finish();
                        startActivity(intent);
                    } else {
                        finish();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdClicked :");

                }

                // A failed load only logs. interstitialAd stays non-null but never ready, so back
                // exits without the dialog.
                @Override
                public void onAdLoadFailed(String adUnitId, MaxError maxError) {

                    System.out.println("---InterstitialAd onError : " + maxError.getCode());
                    System.out.println("---InterstitialAd onError : " + maxError.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    // A failed display is handled like a closed ad, so the activity still leaves.
                    onAdHidden(ad);
                }
            });
            interstitialAd.loadAd();


        }else {
            int fig = sharedPreference.getInt(ST_Activity.this, "NOTI_CONTENT_INTERSTITIAL_AD");
            sharedPreference.putInt(ST_Activity.this, "NOTI_CONTENT_INTERSTITIAL_AD", fig + 1);
        }

    }

    /**
     * With a ready ad, back opens the leave-confirmation dialog. Otherwise it resets "Noti_add" to
     * 0 and finishes, opening Main_Activitys first when show_ads is 1.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (interstitialAd != null && interstitialAd.isReady()) {
                exitAlertfun();
            } else {
                if (show_ads == 1) {
                    sharedPreference.putInt(getApplicationContext(), "Noti_add", 0);
                    Intent intent = new Intent(ST_Activity.this, Main_Activitys.class);
                    finish();
                    startActivity(intent);
                } else {
                    sharedPreference.putInt(getApplicationContext(), "Noti_add", 0);
                    finish();
                }
            }
        }
    };

    /**
     * The exit button shows a loading dialog and then the ad; the actual finish happens later in
     * onAdHidden or onAdDisplayFailed. If the ad is no longer ready by the time of the click, the
     * dialog just closes and the activity stays. Cancel only closes the dialog.
     */
    void exitAlertfun() {

        final Dialog ratedia = new Dialog(ST_Activity.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(brinoria.tamil.madu.cattle.cow.breeding.R.layout.rate);

        TextView tx2 = ratedia.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.textView1);
        tx2.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button exit = ratedia.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.button2);
        Button cancel = ratedia.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.button1);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();
                if (interstitialAd != null && interstitialAd.isReady()) {
                    AdUtils.Companion.loadingDialog(ST_Activity.this);
                    interstitialAd.showAd();
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();
            }
        });

        ratedia.show();
    }

    /**
     * Downloads url_str on a worker thread and passes the text back through a Handler on the
     * calling thread's Looper, which runs the result on the UI thread. Type 1 copies the text to
     * the clipboard; any other value offers the share list. The caller's thread must have a
     * Looper, or requireNonNull throws. The progress dialog opened here is closed by either the
     * success or the IOException path.
     */
    public void link_data_get(String url_str, int type) {
        // A one-element array gives the worker thread and the handler a shared, writable slot,
        // since anonymous classes can only capture effectively final locals.
        String[] fi_result = {""};
        Utils.mProgress(ST_Activity.this, "loading...", false).show();
        Handler mHandler = new Handler(Objects.requireNonNull(Looper.myLooper())) {
            @Override
            public void handleMessage(Message msg) {
                Runnable myRunnable = new Runnable() {

                    @Override
                    public void run() {

                        Utils.mProgress.dismiss();

                        try {
                            System.out.println("linkkkk : " + fi_result[0]);


                            // "<a href=tel:" is rewritten first so that the general "<a href="
                            // replacement after it cannot reach it. Then CSS body { ... } blocks
                            // are removed by regex before the HTML is reduced to text.
                            fi_result[0] = fi_result[0].replace("<a href=tel:", "<a tel:");
                            fi_result[0] = fi_result[0].replace("<a href=", " ");
                            fi_result[0] = fi_result[0].replaceAll("body\\s*\\{[^}]+\\}", "");
                            System.out.println("linkkkkxyz : " + fi_result[0]);


                            if (fi_result[0] != null) {

                                if (type == 1) {
                                    String text = Html.fromHtml(fi_result[0]).toString();
                                    // Strips ">" characters left in the plain text, for example
                                    // from anchors that were turned into bare text above.
                                    text = text.replace(">", "");
                                    text = text.replace("/>", "");
                                    // The title goes first, followed by a blank line, so the
                                    // copied or shared text starts with the notification title.
                                    text = str_title + "\n" + "\n" + text;

                                    String sharedata = "பசுமை பண்ணை அப்ளிகேஷன் வழியாக பகிரப்பட்டது..!\n" +
                                            "\n" +
                                            "http://app.example/get\n" +
                                            "\n" +
                                            text + "\n" +
                                            "\n" +
                                            "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n" +
                                            "\n" +
                                            "http://app.example/get";
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("text label", sharedata);
                                    clipboard.setPrimaryClip(clip);
                                    Utils.toast_center(ST_Activity.this, "தகவல் நகலெடுக்கப்பட்டது");

                                } else {
                                    try {
                                        String text = Html.fromHtml(fi_result[0]).toString();
                                        text = text.replace(">", "");
                                        text = text.replace("/>", "");
                                        text = str_title + "\n" + "\n" + text;

                                        String sharedata = text;

                                        final Dialog sh_dia = new Dialog(ST_Activity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                                        sh_dia.setContentView(brinoria.tamil.madu.cattle.cow.breeding.R.layout.share_dialog);
                                        ListView list = (ListView) sh_dia.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.share_list);
                                        listApp = showAllShareApp();

                                        if (listApp != null) {

                                            MyAdapter adapter = new MyAdapter(ST_Activity.this, ST_Activity.this.getPackageManager(), listApp);
                                            list.setAdapter(adapter);

                                            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                                @Override
                                                public void onItemClick(AdapterView<?> av, View v, int pos, long id) {

                                                    // The text is escaped the same way as for a local
                                                    // share, because share may put it into a URI.
                                                    share(listApp.get(pos), sharedata.replaceAll("&", "%26").replaceAll("\\+", "%2B").replaceAll("#", "%23"), "வண்ண தோட்டம்");

                                                    sh_dia.dismiss();
                                                }
                                            });
                                        }
                                        sh_dia.show();


                                    } catch (ActivityNotFoundException e) {
                                        Log.e("error on", String.valueOf(e));
                                    }
                                }

                            }


                        } catch (Exception e) {
                            // Any other failure while handling the result shows a retry toast
                            // instead of crashing.
                            System.out.println("linkkkk : " + e);

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.toast_center(ST_Activity.this, "Try again...");
                                }
                            });
                        }
                    }
                };

                runOnUiThread(myRunnable);
            }
        };
        // The download runs off the main thread because the platform does not allow network I/O
        // there. A malformed URL raises MalformedURLException, an IOException, so it takes the
        // same retry path.
        Thread myThread = new Thread() {
            @Override
            public void run() {
                // Non-blank lines are joined with no separator, so line breaks in the source are
                // lost. On an IOException, nothing is passed on; the progress dialog closes and a
                // retry message is shown.
                StringBuffer text = new StringBuffer("");
                try {
                    URL url = new URL(url_str);

                    // Try-with-resources closes the reader and the stream. With no charset given,
                    // bytes are decoded with the platform default, which is UTF-8 on Android.
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(url.openStream()))) {

                    String line = null;
                    while ((line = reader.readLine()) != null) {

                        if (line.trim().length() != 0)
                            text.append(line);
                        System.out.println("linkkkk : " + text.toString());
                    }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    System.out.println("linkkkk : " + e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.mProgress.dismiss();
                            Utils.toast_center(ST_Activity.this, "Try again...");
                        }
                    });
                    return;
                }
                // The result is stored before the message is sent, and the handler reads it only
                // after the message arrives.
                fi_result[0] = text.toString();
                System.out.println("linkkk=== " + Html.fromHtml(fi_result[0]));
                System.out.println("linkkk123=== " + fi_result[0]);
                mHandler.sendEmptyMessage(0);
            }
        };
        myThread.start();
    }

    /**
     * Moves the "content_intertial_show" counter through 0, 1, 2 and resets it at 2; no ad is
     * shown from here.
     */
    private void showAdWithDelay() {
        System.out.println("======bbb showAdWithDelay " + sharedPreference.getInt(this, "noti_intertial_show"));
        if (sharedPreference.getInt(this, "content_intertial_show") == 2) {
            sharedPreference.putInt(this, "content_intertial_show", 0);
            System.out.println("======content showAdWithDelay -call ");

        } else {
            int fig = sharedPreference.getInt(this, "content_intertial_show");
            sharedPreference.putInt(this, "content_intertial_show", fig + 1);

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closes the handle opened in onCreate and used by the save toggle.
        if (myDB != null) {
            myDB.close();
        }
        super.onDestroy();
    }


    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

    /**
     * Calendar.MONTH counts from 0, so 1 is added before printing; no part is zero-padded. Day 5
     * of month index 2 prints as "5/3/" followed by the year.
     */
    public String get_curday() {
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        return cal.get(Calendar.DAY_OF_MONTH) + "/" + (month + 1) + "/" + year;
    }

    private void share(ResolveInfo res, String data, String subject) {
        if (res.activityInfo.packageName.equals("com.whatsapp")) {
            Intent msg = new Intent();

            msg.setAction(Intent.ACTION_SEND);
            msg.setType("text/*");
            msg.putExtra(Intent.EXTRA_SUBJECT, subject);
            Uri uri = Uri.parse("whatsapp://send?text=பசுமை பண்ணை அப்ளிகேசன் வாயிலாக பகிரப்பட்டது.\n\nசெயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்! \n\n http://app.example/get \n\n" + data + "\n\nஇது போன்று மேலும் பல தகவல்களை அறிந்துகொள்ள கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n" +
                    "\n" +
                    "http://app.example/more\n" + "\n");
            msg.setAction(Intent.ACTION_VIEW);
            msg.setData(uri);
            msg.setPackage("com.whatsapp");
            startActivity(msg);

        } else {
            Intent msg = new Intent();

            msg.setAction(Intent.ACTION_SEND);
            msg.putExtra(Intent.EXTRA_SUBJECT, subject);

            msg.putExtra(Intent.EXTRA_TEXT, "பசுமை பண்ணை அப்ளிகேசன் வாயிலாக பகிரப்பட்டது.\n\nசெயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்! \n\n http://app.example/get \n\n" + data + "\n\nஇது போன்று மேலும் பல தகவல்களை அறிந்துகொள்ள கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n" +
                    "\n" +
                    " http://app.example/more \n" + "\n");

            msg.setPackage("com.whatsapp");
            msg.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            msg.setType("text/*");
            startActivity(msg);

        }
    }

    /**
     * Finds activities that accept a plain-text ACTION_SEND and also refreshes pManager. The
     * EXTRA_TEXT added here plays no part in matching.
     */
    private List<ResolveInfo> showAllShareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                "This is my text to send.");
        shareIntent.setType("text/plain");

        pManager = getPackageManager();
        return pManager.queryIntentActivities(
                shareIntent, 0);
    }

    /**
     * Binds each share target to a row showing its icon, label and package name. The list it is
     * given must stay in step with listApp, because clicks index listApp by the same position.
     */
    public class MyAdapter extends BaseAdapter {
        PackageManager pm;
        List<ResolveInfo> listApp;
        Context context;

        public MyAdapter(Context context, PackageManager pm, List<ResolveInfo> listApp) {
            this.pm = pm;
            this.listApp = listApp;
            this.context = context;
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is given; a recycled row reuses the
            // holder stored in its tag and skips the findViewById lookups.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(brinoria.tamil.madu.cattle.cow.breeding.R.layout.layout_share_app, parent, false);
                holder.ivLogo = convertView.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.iv_logo);
                holder.tvAppName = convertView.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.tv_app_name);
                holder.tvPackageName = convertView.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.tv_app_package_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ResolveInfo resolveInfo = listApp.get(position);
            // The icon and label are loaded from the PackageManager each time a row is bound, on
            // the UI thread.
            holder.ivLogo.setImageDrawable(resolveInfo.loadIcon(pm));
            holder.tvAppName.setText(resolveInfo.loadLabel(pm));
            holder.tvPackageName.setText(resolveInfo.activityInfo.packageName);
            return convertView;
        }

        class ViewHolder {
            ImageView ivLogo;
            TextView tvAppName;
            TextView tvPackageName;
        }

    }
}
