/*
 * Shows a swipeable set of text messages read from one category of the local content database,
 * with share and copy buttons bound to the message on screen. onCreate loads the rows into
 * Itm_List, gives that list to ViewpagerAdapter, opens at the position stored under TEXTPOS, and
 * swaps the like, unlike and favourite icons when the count tables hold a row for that message. As
 * the user swipes, the page listener rebinds the user name and the share and copy tags and
 * listeners. Sharing raises the stored share count, lists apps that accept plain text through
 * MyAdapter, and sends the decoded message with share(). SharedPreference counters decide when an
 * exit interstitial is loaded, and the back callback goes through a confirm dialog only when that
 * ad is ready.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Grattings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.R;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.AdUtils;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.ColorGenerator;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;

/**
 * Keeps UI, database and ad state in fields that the anonymous listeners and inner adapters read
 * and write directly, so changing a field's meaning affects every inner class that touches it.
 */
public class TextMsg_View extends AppCompatActivity {
    ImageView hide, nxt_btn, srch_btn, spacebut, uptobutt, img_back;
    ImageButton fav, like, unlike, copy, share ,txt_edit ;
    TextView txt_user, tamilmsg, txt_fav, txt_ul, txt_like, txt_shr, titles1;
    Button backspacebut;
    EditText ed1;
    /**
     * Letter labels whose text is set only by uptofun and change_tamil, always from string
     * resources or TamilUtil conversions.
     */
    TextView a, aa, e, ee, o, oo, ye, yea, i, oh, ohh, ow,
            ka, gna, sa, jha, nya,
            ta, nna, nnna, tha, na,
            pa, ma, ya, ra, rra,
            la, va, sha, lla, ha, cha, ak, llla;
    DataBaseHelper db2;
    LoginDataBaseAdapter ladapter;
    LoginDataBaseAdapter dbadapter;
    /**
     * Readable database taken from ladapter. The like, unlike and favourite lookups run on it, and
     * onDestroy closes it.
     */
    SQLiteDatabase db;
    SQLiteDatabase db1;
    SharedPreference sp;
    ClipboardManager myClipboard;
    ClipData myClip;
    ViewpagerAdapter adapter;
    ViewPager pager;
    String text = "";
    String tam_msgs = "";
    String letchange = "";
    /**
     * Holds the decoded text from the latest share or copy tap. The share list's item click reads
     * it later, so each new tap replaces what that list will send.
     */
    String tam_msg = "";
    /**
     * uptofun flips this between 0 and 1 to choose which label set the letter views show.
     */
    int uptoflag = 0;
    int otherflag = 0;
    /**
     * Messages in query order. An index in this list equals a pager position, and the page
     * listener and onResume rely on that.
     */
    ArrayList<Items_GetSet> Itm_List = new ArrayList<Items_GetSet>();
    Items_GetSet item = new Items_GetSet();
    /**
     * pos is the start page read from TEXTPOS. Each use of it in onCreate and onResume first
     * checks it against the list size.
     */
    int cur, pos;
    Toolbar mToolbar;
    Typeface tf1, tf2;
    /**
     * Filled by showAllShareApp on each share tap and read by MyAdapter when it is called, so the
     * adapter always sees the most recent query.
     */
    private List<ResolveInfo> listApp;
    LinearLayout ads_lay;
    RelativeLayout ads_layview;
    /**
     * Stays null unless exitInterstitialAd reaches its reset branch during this launch, which is
     * why the back and dialog checks test null before isReady.
     */
    MaxInterstitialAd interstitialAd = null;

    /**
     * Intercepts back presses. While an interstitial is loaded and ready it asks for confirmation
     * through exitAlertfun. In every other case, including no network or a load that has not
     * finished, it closes the screen directly.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (interstitialAd != null && interstitialAd.isReady()) exitAlertfun();
            else {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        setContentView(R.layout.activity_text_msg__view);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, so it stays active only while the activity is started.
        getOnBackPressedDispatcher().addCallback(TextMsg_View.this, callback);
        ladapter = new LoginDataBaseAdapter(this.getApplicationContext());
        sp = new SharedPreference();
        // ladapter and dbadapter are two separate instances. The lookups use db from ladapter, and
        // dbadapter is only opened here and closed in onDestroy.
        db = ladapter.getReadableDatabase();
        dbadapter = new LoginDataBaseAdapter(this.getApplicationContext());
        dbadapter.open();
        db2 = new DataBaseHelper(getApplicationContext());
        img_back = (ImageView) findViewById(R.id.img_back);
        titles1 = (TextView) findViewById(R.id.titles1);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending the toolbar arrow through the dispatcher means it follows the same
                // ad-aware path as the system back gesture instead of finishing directly.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        ads_layview = findViewById(R.id.ads_layview);



        // Ads are set up only with a network connection. Without one the ad area is hidden and
        // interstitialAd stays null, so back presses finish at once.
        if (Utils.isNetworkAvailable(this)) {
            System.out.println("the values should go in the if part");

            ads_layview.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this, ads_lay, getString(R.string.Content_Banner));
            // Advances the exit-ad counter once per screen opening. Only every fifth opening
            // actually creates and loads an interstitial.
            exitInterstitialAd();

        }
        else{
            System.out.println("the values should go in the else part");
            ads_layview.setVisibility(View.GONE);
        }


        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This later setStatusBarColor call replaces the resource color applied at the top of
        // onCreate, so the parsed color is the one shown.
        window.setStatusBarColor(Color.parseColor("#303f9f"));

        sp.getString(getApplicationContext(), "SUB_CAT");
        // Advances a second preference counter on each opening, and does it regardless of the
        // network check.
        showAdWithDelay();

        // Selects active text rows of one fixed sub-category, newest UID first. The category value
        // is stored URL-encoded, matching how the TEXT column is decoded elsewhere.
        String selectQuery1 = "SELECT * FROM maintab WHERE SUB_CATEGORY='%E0%AE%AA%E0%AF%8A%E0%AE%99%E0%AF%8D%E0%AE%95%E0%AE%B2%E0%AF%8D+' AND TYPE='txt' AND isactive='0' ORDER BY UID DESC";
        Cursor cursor1 = db2.getQry(selectQuery1);
        Itm_List.clear();
        // Each row becomes one Items_GetSet, so the list order matches the query order. An empty
        // result leaves Itm_List empty and the pager shows no pages.
        if (cursor1.moveToFirst()) {
            do {
                Items_GetSet itemsModel = new Items_GetSet();
                itemsModel.setText(cursor1.getString(cursor1.getColumnIndexOrThrow("TEXT")));
                itemsModel.setUser(cursor1.getString(cursor1.getColumnIndexOrThrow("USERNAME")));
                itemsModel.setShare(cursor1.getString(cursor1.getColumnIndexOrThrow("SHARE")));
                itemsModel.setId(cursor1.getInt(cursor1.getColumnIndexOrThrow("UID")));
                Itm_List.add(itemsModel);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        share = (ImageButton) findViewById(R.id.shares_count);
        copy = (ImageButton) findViewById(R.id.copy_text_pg);
        like = (ImageButton) findViewById(R.id.like);
        unlike = (ImageButton) findViewById(R.id.unlike);
        fav = (ImageButton) findViewById(R.id.fav);
        txt_user = (TextView) findViewById(R.id.user_name);
        pager = (ViewPager) findViewById(R.id.text_pager);
        adapter = new ViewpagerAdapter(getApplicationContext(), Itm_List);
        pager.setAdapter(adapter);
        // A TEXTPOS beyond the list makes ViewPager clamp the page, but the size check below then
        // skips the initial binding.
        pos = sp.getInt(getApplicationContext(), "TEXTPOS");
        pager.setCurrentItem(pos);


        // Binds the first visible message: its user name and its UID as the share and copy tags,
        // which the click handlers later read back to fetch the row.
        if (Itm_List.size() > pos) {
            item = Itm_List.get(pos);

            txt_user.setText("~" + item.getUser());
            share.setTag(item.getId());
            copy.setTag(item.getId());

            Cursor cursor;
            cursor = db.rawQuery("SELECT * FROM " + "LIKE_COUNT" + " WHERE UID='" + Itm_List.get(pos).id + "'", null);
            cursor.moveToFirst();

            // Any matching row for this UID in a count table swaps that button's icon. The loop
            // sets the same image once per row, so one row or many give the same result.
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {

                    like.setImageResource(R.drawable.madu_icon);

                } while (cursor.moveToNext());


            }
            cursor.close();

            cursor = db.rawQuery("SELECT * FROM " + "UNLIKE_COUNT" + " WHERE UID='" + Itm_List.get(pos).id + "'", null);
            cursor.moveToFirst();

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {

                    unlike.setImageResource(R.drawable.madu_icon);
                } while (cursor.moveToNext());


            }
            cursor.close();


            cursor = db.rawQuery("SELECT * FROM " + "FAVS_COUNT" + " WHERE UID='" + Itm_List.get(pos).id + "'", null);
            cursor.moveToFirst();

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {

                    fav.setImageResource(R.drawable.madu_icon);
                } while (cursor.moveToNext());


            }
            cursor.close();
        }
        cur = pager.getCurrentItem() + 9;
        // ViewPager calls onPageScrolled repeatedly during a swipe with the index of the leftmost
        // visible page. Everything below is redone for each call, so the bound message can change
        // partway through a swipe.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Reads through Itm_List.get(position), which assumes the pager's page count still
                // equals the list size.
                txt_user.setText("~" + Itm_List.get(position).getUser());

                Cursor cursor;
                cursor = db.rawQuery("SELECT * FROM " + "LIKE_COUNT" + " WHERE UID='" + Itm_List.get(position).id + "'", null);
                cursor.moveToFirst();

                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                    } while (cursor.moveToNext());


                }
                cursor.close();

                cursor = db.rawQuery("SELECT * FROM " + "UNLIKE_COUNT" + " WHERE UID='" + Itm_List.get(position).id + "'", null);
                cursor.moveToFirst();

                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                    } while (cursor.moveToNext());


                }
                cursor.close();


                cursor = db.rawQuery("SELECT * FROM " + "FAVS_COUNT" + " WHERE UID='" + Itm_List.get(position).id + "'", null);
                cursor.moveToFirst();

                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                    } while (cursor.moveToNext());


                }
                cursor.close();

                // Each call replaces the share listener. The new listener reads the UID from the
                // view's tag at click time, so it always acts on the latest bound page.
                share.setTag(Itm_List.get(position).id);
                share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LayoutInflater inflater = getLayoutInflater();
                        View alertLayout = inflater.inflate(R.layout.progress_dialog_layout, null);
                        TextView tx = alertLayout.findViewById(R.id.messageTextView);
                        tx.setText("பதிவேற்றம் செய்கிறது காத்திருக்கவும்...");
                        AlertDialog.Builder alert = new AlertDialog.Builder(TextMsg_View.this);
                        alert.setView(alertLayout);
                        alert.setCancelable(false);
                        final AlertDialog des = alert.create();
                        // The progress dialog cannot be cancelled and is dismissed only after the
                        // share dialog is shown at the end of this handler.
                        des.show();
                        // The tag holds the boxed int UID set by the scroll handler or onCreate,
                        // so the cast unboxes it directly.
                        int tag = (int) view.getTag();
                        Cursor cursor1 = db2.getQry("SELECT * FROM MAINTAB WHERE UID='" + tag + "'");
                        cursor1.moveToFirst();
                        // Increment the share counter of this message
                        int share_count = cursor1.getInt(cursor1.getColumnIndexOrThrow("SHARE")) + 1;
                        // The count is raised as soon as the button is tapped, before any app is
                        // chosen. For example, SHARE 7 becomes '8' even if the user then closes
                        // the app list.
                        db2.executeSql("UPDATE MAINTAB SET SHARE='" + share_count + "' WHERE UID='" + tag + "'");
                        cursor1.close();
                        Cursor cursor = db2.getQry("SELECT * FROM MAINTAB WHERE UID='" + tag + "'");
                        cursor.moveToFirst();
                        // Re-reads the row after the update because the first cursor was already
                        // closed. Only TEXT is needed from it.
                        String msgText = cursor.getString(cursor.getColumnIndexOrThrow("TEXT"));
                        cursor.close();
                        try {

                            // The stored text is URL-encoded, so decoding turns %XX sequences into
                            // UTF-8 characters and '+' into spaces. If decoding throws, tam_msg
                            // keeps its previous value.
                            tam_msg = URLDecoder.decode(msgText, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        final Dialog shareDia;
                        shareDia = new Dialog(TextMsg_View.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                        shareDia.setContentView(R.layout.share_dialog);
                        ListView shareDia_list = shareDia.findViewById(R.id.share_list);
                        // List of Apps in Mobile to share.
                        listApp = showAllShareApp();
                        if (listApp != null) {
                            // MyAdapter reads the listApp field, so it must be assigned, as just
                            // above, before the adapter is attached.
                            shareDia_list.setAdapter(new MyAdapter());
                            shareDia_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                    // Sends the decoded text saved in tam_msg above and closes the
                                    // app list. The progress dialog was already dismissed when the
                                    // list first appeared.
                                    share(listApp.get(position), tam_msg);
                                    shareDia.dismiss();
                                }
                            });
                        }

                        shareDia.show();
                        des.dismiss();
                    }
                });

                // Same rebinding as for share. The copy listener reads the UID back from copy's
                // tag, converting it through toString and parseInt.
                copy.setTag(Itm_List.get(position).id);
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int tag = Integer.parseInt(copy.getTag().toString());
                        // Builds the clipboard text as fixed prefix plus stored TEXT plus fixed
                        // suffix, then decodes the whole string once.
                        text = "Example உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது. செயலியை தரவிறக்கம் செய்ய:\n http://download.example/app \n\n";
                        Cursor cursor1 = db2.getQry("SELECT * FROM MAINTAB WHERE UID='" + tag + "'");
                        if (cursor1 != null) {
                            cursor1.moveToFirst();
                            text = text + cursor1.getString(cursor1.getColumnIndexOrThrow("TEXT"));

                        }
                        text = text + "\n\nமேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய Example உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்! செயலியை தரவிறக்கம் செய்ய:\n http://download.example/app \n\n";
                        try {
                            // Decoding after concatenation also applies to the fixed prefix and
                            // suffix. They contain no '%' or '+', so only the encoded TEXT part
                            // changes.
                            tam_msg = URLDecoder.decode(text, "UTF-8");

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        myClipboard = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
                        // Copies the decoded text under the label "text", replacing whatever was
                        // on the clipboard before.
                        myClip = ClipData.newPlainText("text", tam_msg);
                        myClipboard.setPrimaryClip(myClip);
                        Toast.makeText(getApplicationContext(), "நகல் எடுக்கப்பட்டது", Toast.LENGTH_SHORT).show();
                        cursor1.close();
                    }
                });
            }

            @Override
            public void onPageSelected(int position) {

                // Page counter, wraps back to 0 after 10 pages
                int show = sp.getInt(getApplicationContext(), "show_add");
                // The value is written and then read back for the check. For example, a stored 9
                // becomes 10, which the check turns into 0, so values stay between 0 and 9.
                sp.putInt(getApplicationContext(), "show_add", show + 1);

                if (sp.getInt(getApplicationContext(), "show_add") == 10) {
                    sp.putInt(getApplicationContext(), "show_add", 0);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Counts screen openings in CONTENT_INTERSTITIAL_AD. Stored values 0 through 3 are only
     * incremented. When the stored value is 4 it is reset to 0 and an interstitial is created and
     * starts loading. Starting from 0, the fifth opening loads an ad. Loading runs in the
     * background, and interstitialAd.isReady() becomes true only after onAdLoaded.
     */
    void exitInterstitialAd() {
        if (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") == 4) {

            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD" + sp.getInt(this, "CONTENT_INTERSTITIAL_AD"));

            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(@NonNull MaxAd maxAd) {
                    System.out.println("---InterstitialAd onAdLoaded :");
                }

                @Override
                public void onAdDisplayed(@NonNull MaxAd maxAd) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // Closes the loading dialog that the exit dialog opened just before calling
                    // showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(@NonNull MaxAd maxAd) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    // After the ad closes the screen always finishes. When Noti_add is 1,
                    // Main_Activitys is started first, so the user lands there rather than on
                    // whatever screen was below.
                    if (sp.getInt(TextMsg_View.this, "Noti_add") == 1) {
                        startActivity(new Intent(TextMsg_View.this, Main_Activitys.class));
                        finish();
                    } else {
                        finish();

                    }

                }

                @Override
                public void onAdClicked(@NonNull MaxAd maxAd) {
                    System.out.println("---InterstitialAd onAdClicked :");
                }

                @Override
                public void onAdLoadFailed(@NonNull String s, @NonNull MaxError maxError) {
                    System.out.println("---InterstitialAd onError : " + maxError.getCode());
                    System.out.println("---InterstitialAd onError : " + maxError.getMessage());
                }

                @Override
                public void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    // A failed display still closes the screen, matching the exit the user already
                    // chose.
                    finish();
                }
            });
            interstitialAd.loadAd();

        } else {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", sp.getInt(this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }
    /**
     * Shows a confirmation dialog built from the rate layout. The handler on button2 dismisses it
     * and, if the ad is still ready, shows a loading dialog and then the interstitial, whose
     * callbacks finish the activity. The handler on button1 only dismisses it and keeps the user
     * on this screen.
     */
    void exitAlertfun() {
        final Dialog ratedia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(R.layout.rate);
        TextView title = (TextView) ratedia.findViewById(R.id.textView1);
        title.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button no = (Button) ratedia.findViewById(R.id.button2);
        Button yes = (Button) ratedia.findViewById(R.id.button1);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratedia.dismiss();
                // Readiness is checked again because time passes between opening the dialog and
                // pressing the button. If the ad is no longer ready, the dialog just closes and
                // the activity stays open.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    AdUtils.Companion.loadingDialog(TextMsg_View.this);
                    interstitialAd.showAd();
                }
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratedia.dismiss();
            }
        });

        ratedia.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database handles opened in onCreate. Any lookup that runs after this would
        // use a closed database.
        db.close();
        dbadapter.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the same three count-table lookups for the saved start position whenever the screen
        // returns to the foreground. It uses pos, not the page the user has swiped to.
        if (Itm_List.size() > pos) {
            item = Itm_List.get(pos);

            copy.setTag(item.getId());
            Cursor cursor;
            cursor = db.rawQuery("SELECT * FROM " + "LIKE_COUNT" + " WHERE UID='" + Itm_List.get(pos).id + "'", null);
            cursor.moveToFirst();

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                } while (cursor.moveToNext());


            }
            cursor.close();

            cursor = db.rawQuery("SELECT * FROM " + "UNLIKE_COUNT" + " WHERE UID='" + Itm_List.get(pos).id + "'", null);
            cursor.moveToFirst();

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                } while (cursor.moveToNext());


            }
            cursor.close();


            cursor = db.rawQuery("SELECT * FROM " + "FAVS_COUNT" + " WHERE UID='" + Itm_List.get(pos).id + "'", null);
            cursor.moveToFirst();

            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                } while (cursor.moveToNext());


            }
            cursor.close();
        }
    }

    /**
     * Each call flips uptoflag first and then sets labels from the new value, so alternate calls
     * swap between the two label sets. Any flag value other than 0 or 1 leaves the flag and the
     * labels unchanged.
     */
    public void uptofun() {

        if (uptoflag == 0) {
            uptoflag = 1;
        } else if (uptoflag == 1) {
            uptoflag = 0;
        }
        if (uptoflag == 0) {
            a.setText(getApplicationContext().getString(R.string.a));
            aa.setText(getApplicationContext().getString(R.string.aa));
            e.setText(getApplicationContext().getString(R.string.e));
            ee.setText(getApplicationContext().getString(R.string.ee));
            o.setText(getApplicationContext().getString(R.string.o));
            oo.setText(getApplicationContext().getString(R.string.oo));
            ye.setText(getApplicationContext().getString(R.string.ye));
            yea.setText(getApplicationContext().getString(R.string.yea));
            i.setText(getApplicationContext().getString(R.string.i));
            oh.setText(getApplicationContext().getString(R.string.oh));
            ohh.setText(getApplicationContext().getString(R.string.ohh));
            ow.setText(getApplicationContext().getString(R.string.ow));


        } else if (uptoflag == 1) {
            a.setText(getApplicationContext().getString(R.string.dot));
            aa.setText(getApplicationContext().getString(R.string.umaa));
            e.setText(getApplicationContext().getString(R.string.ume));
            ee.setText(getApplicationContext().getString(R.string.umee));
            o.setText(getApplicationContext().getString(R.string.umo));
            oo.setText(getApplicationContext().getString(R.string.umoo));
            ye.setText(getApplicationContext().getString(R.string.umye));
            yea.setText(getApplicationContext().getString(R.string.umyea));
            i.setText(getApplicationContext().getString(R.string.umai));
            // These three labels have no single resource of their own, so each is formed by
            // joining two resources.
            oh.setText(getApplicationContext().getString(R.string.umye) + getApplicationContext().getString(R.string.umaa));
            ohh.setText(getApplicationContext().getString(R.string.umyea) + getApplicationContext().getString(R.string.umaa));
            ow.setText(getApplicationContext().getString(R.string.umye) + getApplicationContext().getString(R.string.llla));
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing here does not go through the back callback, so the home item never offers the
        // exit ad. The event is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns every activity that can handle ACTION_SEND with type text/plain. Matching depends on
     * action, type and category, not extras, so the sample EXTRA_TEXT does not affect which apps
     * are found.
     */
    private List<ResolveInfo> showAllShareApp() {
        List<ResolveInfo> listApp = new ArrayList<ResolveInfo>();
        Intent sendIntent = new Intent(Intent.ACTION_SEND, null);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        sendIntent.setType("text/plain");
        PackageManager pm = getPackageManager();
        listApp = pm.queryIntentActivities(sendIntent, 0);
        return listApp;
    }

    private void share(ResolveInfo resolveInfo, String tam_msg) {
        // One package is handled with a ACTION_VIEW intent whose data URI carries the whole
        // message, instead of the ACTION_SEND used for other apps.
        if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/*");
            Uri uri = Uri.parse("whatsapp://send?text=" + "Example உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது. செயலியை தரவிறக்கம் செய்ய: http://download.example/app" + "\n\n" + tam_msg + "\n\nமேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய Example உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!" + "\n\n" + "http://download.example/app\n");
            sendIntent.setAction(Intent.ACTION_VIEW);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Example உழவன் மாடு");
            sendIntent.setData(uri);
            sendIntent.setPackage("com.whatsapp");
            // The action is set three times in this branch. Only the last value, ACTION_VIEW, is
            // in force when the activity starts, together with the URI and the package
            // restriction.
            sendIntent.setAction(Intent.ACTION_VIEW);
            startActivity(sendIntent);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The message is wrapped in the same fixed prefix and suffix as the other branch, with
            // tam_msg in the middle.
            intent.putExtra(Intent.EXTRA_TEXT, "Example உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது. செயலியை தரவிறக்கம் செய்ய: http://download.example/app" + "\n\n" + tam_msg + "\n\nமேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய Example உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!" + "\n\n" + "http://download.example/app\n");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Example உழவன் மாடு");
            // The explicit component sends the intent straight to the activity the user picked,
            // with no system chooser in between.
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            intent.setType("text/*");
            startActivity(intent);
        }
    }

    /*------------Share fun Ended------------------*/

    public void change_tamil(String tag) {

        // Builds each vowel label by appending a fixed suffix to the tag and converting the result
        // through TamilUtil, using BAMINI for the first four labels and TYPED for the rest.
        a.setText(TamilUtil.convertToTamil(TamilUtil.BAMINI, tag + ";"));
        aa.setText(TamilUtil.convertToTamil(TamilUtil.BAMINI, tag + "h"));
        e.setText(TamilUtil.convertToTamil(TamilUtil.BAMINI, tag + "p"));
        ee.setText(TamilUtil.convertToTamil(TamilUtil.BAMINI, tag + "P"));
        ye.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, tag + "n"));
        yea.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, tag + "N"));
        i.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, tag + "i"));
        oh.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, tag + "nh"));
        ohh.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, tag + "Nh"));
        ow.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, tag + "ns"));

        // The o and oo labels use per-consonant input strings instead of tag plus suffix. For a
        // tag not listed here, those two labels keep their previous text.
        switch (tag) {
            case "Q":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "Q{"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "Q{h"));
                break;
            case "a":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "A"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "a+"));
                break;
            case "j":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "J"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "J}"));
                break;
            case "w":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "W"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "W}"));
                break;
            case "y":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "Y"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "Y}"));
                break;
            case "z":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "Z"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "Z}"));
                break;
            case "k":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "K"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "%"));
                break;
            case "[":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "[{"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "[_"));
                break;
            case "]":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "]}"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "]_"));
                break;
            case "\\":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "\\{"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "\\_"));
                break;
            case "`":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "`{"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "`_"));
                break;
            case "o":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "O"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "*"));
                break;
            case "e":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "E"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "E}"));
                break;
            case "d":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "D"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "D}"));
                break;
            case "t":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "T"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "t+"));
                break;
            case "r":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "R"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "#"));
                break;
            case "l":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "L"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "^"));
                break;
            case "g":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "G"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "g+"));
                break;
            case "f":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "F"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "$"));
                break;
            case "u":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "U"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "&"));
                break;
            case "s":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "S"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "s{h"));
                break;
            case "q":
                o.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "q{"));
                oo.setText(TamilUtil.convertToTamil(TamilUtil.TYPED, "q+"));
                break;

        }

    }

    /**
     * Cycles content_intertial_show through the same 0 to 4 pattern as exitInterstitialAd: 4 is
     * reset to 0, any other value is incremented. Apart from logging, it only updates the counter.
     */
    private void showAdWithDelay() {
        int i;

        System.out.println("-------------------- vPager  showAdWithDelay " + sp.getInt(TextMsg_View.this, "content_intertial_show"));
        i = sp.getInt(this, "content_intertial_show");
        if (i == 4) {
            sp.putInt(this, "content_intertial_show", 0);
            System.out.println("======content showAdWithDelay -call ");

        } else {
            sp.putInt(this, "content_intertial_show", sp.getInt(this, "content_intertial_show") + 1);
        }

    }

    /**
     * Page adapter over the list passed in, which is the activity's own Itm_List. Any change to
     * that list must be followed by notifyDataSetChanged, or getCount and the scroll handler can
     * disagree.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        Context context;
        ArrayList<Items_GetSet> textList;
        LayoutInflater inflater;
        String tam_msg;


        public ViewpagerAdapter(Context context, ArrayList<Items_GetSet> textList) {
            this.context = context;
            this.textList = textList;
        }

        @Override
        public int getCount() {
            return textList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflates one message page. It also stores that page's TextView in the activity's
            // tamilmsg field, so afterwards the field points to the most recently created page,
            // not necessarily the visible one.
            inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.text_message, container,
                    false);
            tamilmsg = (TextView) itemView.findViewById(R.id.msgs);
            // Prefixing with an empty string turns a null text into the string "null" instead of
            // passing null to the decoder.
            String tam_msgs = "" + textList.get(position).text;
            try {
                // Decoding as in the share handler. If decoding fails, the adapter's own tam_msg
                // keeps the text of the previously created page.
                tam_msg = URLDecoder.decode(tam_msgs, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            tamilmsg.setText("" + tam_msg);
            // A new random color is picked each time a page is created. ViewPager destroys and
            // recreates pages that move outside its offscreen range, so coming back to a message
            // can show it in a different color.
            int color = ColorGenerator.MATERIAL.getRandomColor();
            tamilmsg.setTextColor(color);

            // The view must be added to the container before it is returned. destroyItem removes
            // the same object later.
            container.addView(itemView);
            return itemView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }


    }

    /**
     * Caches a share row's views on the row through setTag, so recycled rows skip the findViewById
     * lookups.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

    /**
     * Lists share targets for the dialog. It reads the outer listApp on each call, so its size and
     * items follow whatever the latest showAllShareApp returned.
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
        public Object getItem(int i) {
            return listApp.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView;
            ViewHolder viewHolder;
            // A null convertView means a new row must be inflated and its holder attached.
            // Otherwise the recycled row's holder is reused and only its contents are replaced.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                rowView = LayoutInflater.from(TextMsg_View.this).inflate(R.layout.layout_share_app, parent, false);
                viewHolder.ivLogo = rowView.findViewById(R.id.iv_logo);
                viewHolder.tvAppName = rowView.findViewById(R.id.tv_app_name);
                viewHolder.tvPackageName = rowView.findViewById(R.id.tv_app_package_name);
                rowView.setTag(viewHolder);
            } else {
                rowView = convertView;
                viewHolder = (ViewHolder) rowView.getTag();
            }

            ResolveInfo info = listApp.get(position);
            try {
                // A large app icon can run out of memory while loading. In that case the row shows
                // no icon instead of crashing the list.
                viewHolder.ivLogo.setImageDrawable(info.loadIcon(pm));
            } catch (OutOfMemoryError e) {
                viewHolder.ivLogo.setImageDrawable(null);
            }
            // Each row shows the app's label and its package name, both taken from the ResolveInfo
            // at this position.
            viewHolder.tvAppName.setText(info.loadLabel(pm));
            viewHolder.tvPackageName.setText(info.activityInfo.packageName);
            return rowView;
        }
    }
}
