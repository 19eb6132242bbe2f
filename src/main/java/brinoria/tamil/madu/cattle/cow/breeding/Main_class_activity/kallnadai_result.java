/*
 * Shows the rows of the kadan table as a swipeable series of HTML pages, starting at the row index
 * passed in the launching intent's "val" extra. onCreate copies every title and content column
 * into two parallel lists, closes the cursor, and hands the content list to ViewpagerAdapter. That
 * adapter renders each page in a WebView styled from stored preferences for text size, line height
 * and night mode. The settings popup, its seek-bar dialogs and the night toggle write those
 * preferences and then rebuild the adapter so pages pick them up, while val follows the visible
 * page so the rebuild lands back on it. Copy and share turn the visible page into plain text, and
 * back navigation can pass through an exit interstitial ad.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.AdUtils;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Main_Activitys;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.Utils;
import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * Activity whose whole state lives in fields shared by the anonymous listeners below, so the order
 * in onCreate matters: the lists must be filled and val read before the title is set and the
 * adapter is attached.
 */
public class kallnadai_result extends AppCompatActivity {

    /**
     * Query result for the kadan table; it is closed as soon as its rows are copied, so nothing
     * reads it afterwards.
     */
    Cursor c;
    /**
     * Index of the page being read: it is first taken from the intent, then overwritten by
     * onPageScrolled, and used to restore the position whenever the adapter is rebuilt.
     */
    int val;
    ViewPager viewpager;

    /**
     * Static preference helper shared by every listener here; every setting read by
     * ViewpagerAdapter goes through it.
     */
    public static SharedPreference sp = new SharedPreference();
    /**
     * Parallel lists filled row by row from the same cursor, so index i in both refers to the same
     * table row; the content list also sets the page count.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<>();
    ArrayList<String> cow_things_result_title = new ArrayList<>();

    ImageView rightbut, leftbut, img_back;
    TextView counttxt1, texthead;
    DataBaseHelper dbHandler_class;
    PopupWindow popupWindow;
    ImageView setting, share, copy;
    RelativeLayout fontsize, linespace, night_mode;
    /**
     * menuclick is 1 while the settings popup is open and decides whether the setting icon opens
     * or closes it; back_flag_popup is set alongside it.
     */
    int back_flag_popup = 0, menuclick = 0;
    TextView size, space;
    TextView textview;

    /**
     * Replaced by a new instance each time a display setting changes, because pages read
     * preferences only when they are instantiated.
     */
    ViewpagerAdapter adapter;

    LinearLayout layout_banner;
    RelativeLayout layout_ad;
    /**
     * Stays null unless exitInterstitialAd reached its load branch in this instance; the back
     * handler and onDestroy both check for null.
     */
    MaxInterstitialAd interstitialAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_result);
        // Back presses, including the header back icon that forwards to the dispatcher, all end up
        // in callback, which may show the exit dialog instead of finishing.
        getOnBackPressedDispatcher().addCallback(this, callback);

        textview = findViewById(R.id.textview);
        img_back = findViewById(R.id.img_back);
        copy = findViewById(R.id.copy);
        share = findViewById(R.id.share);
        setting = findViewById(R.id.setting);

        layout_ad = findViewById(R.id.ads_layview);
        layout_banner = findViewById(R.id.ads_lay);

        // Ads are set up only when a network is available, so the interstitial counter also
        // advances only on those launches.
        if (Utils.isNetworkAvailable(this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this, layout_banner, getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }

        // A stored size reading as 0 is treated as unset: the default 15 is stored with seek
        // progress 0, which matches the rule size = progress + 15 used by the font dialog.
        if (sp.getInt(kallnadai_result.this, "textsizewebview") == 0) {
            sp.putInt(kallnadai_result.this, "textsizewebview", 15);
            sp.putInt(kallnadai_result.this, "seekprogresssize", 0);
        }

        // Same pattern for line height: default 26 with seek progress 0, matching size = progress
        // + 26 in the spacing dialog.
        if (sp.getInt(kallnadai_result.this, "linesizewebview") == 0) {
            sp.putInt(kallnadai_result.this, "linesizewebview", 26);
            sp.putInt(kallnadai_result.this, "seekprogressline", 0);
        }

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current page's HTML content is turned into plain text by Html.fromHtml and
                // placed between fixed promotional lines; the page index comes from the pager, not
                // from val.
                String msg = "நிலா உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\n" +
                        "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\n" +
                        "http://link.example/app \n\n" + Html.fromHtml("\n\n" + cow_things_result_wv_value.get(viewpager.getCurrentItem())).toString() + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய நிலா உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோட் செய்யுங்கள்!\n\n" +
                        "http://link.example/app\n";

                // Puts the built text on the system clipboard as plain text and confirms with a
                // centered toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", msg);
                clipboard.setPrimaryClip(clip);
                brinoria.milkmanagement.Utils.toast_center(kallnadai_result.this, "தகவல் நகலெடுக்கப்பட்டது");
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the position once so the text shared matches the page shown when the
                // button was tapped.
                int currentpos = viewpager.getCurrentItem();
                final String shareText = "நிலா உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\n" +
                        "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\n" +
                        "http://link.example/app \n\n" + Html.fromHtml("\n\n" + cow_things_result_wv_value.get(currentpos)).toString() + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய நிலா உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோட் செய்யுங்கள்!\n\n" + " http://link.example/app";

                // The dialog lists every activity that accepts plain-text sends; choosing one
                // hands the prepared text to share() and closes the dialog.
                final Dialog pd = new Dialog(kallnadai_result.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                pd.setContentView(R.layout.share_dialog);

                final ListView lv = pd.findViewById(R.id.share_list);
                // Stored in the listApp field because myAdapter and the item click listener both
                // read that field, not a local copy.
                listApp = showAllShareApp();
                if (listApp != null) {
                    lv.setAdapter(new myAdapter(kallnadai_result.this, pManager, listApp));
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {
                            // position indexes listApp in the same order the adapter displays it.
                            share(listApp.get(position), shareText);
                            pd.dismiss();
                        }
                    });
                }
                pd.show();
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With menuclick at 0 the popup is built and shown; with 1 the else branch closes
                // it, so the icon acts as a toggle.
                if (menuclick == 0) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(
                            LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.popupmenu, null);
                    back_flag_popup = 1;
                    // A new popup and a new set of listeners are created on every opening; nothing
                    // from an earlier popup is reused.
                    popupWindow = new PopupWindow(
                            layout,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    int bottom = setting.getBottom();
                    // A background drawable is set so that, together with setOutsideTouchable, a
                    // touch outside the window dismisses the popup.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    popupWindow.setOutsideTouchable(true);
                    // Anchored to the top-right of the window and pushed down by the setting
                    // icon's bottom edge, so it opens just below the header.
                    popupWindow.showAtLocation(setting, Gravity.RIGHT | Gravity.TOP, 0, bottom);

                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The flags are reset 100 ms after dismissal, so a tap on the setting
                            // icon that also dismissed the popup by touching outside still finds
                            // menuclick at 1, takes the else branch, and does not reopen the menu
                            // at once.
                            Handler h1 = new Handler();
                            h1.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    back_flag_popup = 0;
                                    menuclick = 0;
                                }
                            }, 100);
                        }
                    });

                    fontsize = layout.findViewById(R.id.textsize);
                    linespace = layout.findViewById(R.id.linespace);
                    night_mode = layout.findViewById(R.id.night_mode);

                    final ImageView image = layout.findViewById(R.id.img3);
                    final Switch night = layout.findViewById(R.id.night);

                    size = layout.findViewById(R.id.size);
                    space = layout.findViewById(R.id.space);

                    // Initialises the switch and icon from the stored night flag, where 1 means
                    // night and any other value is shown as day.
                    if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                        image.setImageResource(R.drawable.night_mode);
                        night.setChecked(true);
                    } else {
                        image.setImageResource(R.drawable.daymode);
                        night.setChecked(false);
                    }

                    night
                            .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                @SuppressLint("ResourceType")
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView,
                                                             boolean isChecked) {

                                    // Writes the new flag and rebuilds the adapter, because
                                    // existing pages keep the colours they were built with until
                                    // they are instantiated again.
                                    if (isChecked) {
                                        image.setImageResource(R.drawable.night_mode);
                                        sp.putInt(getApplicationContext(), "night_mode", 1);

                                        // setAdapter starts the pager again, so
                                        // setCurrentItem(val) brings the reader back to the page
                                        // they were on.
                                        adapter = new ViewpagerAdapter();
                                        viewpager.setAdapter(adapter);
                                        viewpager.setCurrentItem(val);

                                    } else {
                                        image.setImageResource(R.drawable.daymode);
                                        sp.putInt(getApplicationContext(), "night_mode", 0);

                                        adapter = new ViewpagerAdapter();
                                        viewpager.setAdapter(adapter);
                                        viewpager.setCurrentItem(val);
                                    }
                                }
                            });

                    // Tapping the whole row toggles the stored flag directly. setChecked then
                    // fires the switch listener when the state changes, which writes the same
                    // value and rebuilds once more.
                    night_mode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (sp.getInt(getApplicationContext(), "night_mode") == 0) {
                                image.setImageResource(R.drawable.night_mode);
                                sp.putInt(getApplicationContext(), "night_mode", 1);
                                night.setChecked(true);

                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val);

                            } else {
                                image.setImageResource(R.drawable.daymode);
                                sp.putInt(getApplicationContext(), "night_mode", 0);
                                night.setChecked(false);

                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val);
                            }
                        }
                    });

                    // Shows the current stored values in the popup, for example 15 and 26 after
                    // the defaults above.
                    size.setText(sp.getInt(getApplicationContext(), "textsizewebview") + "");
                    space.setText(sp.getInt(getApplicationContext(), "linesizewebview") + "");

                    fontsize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(kallnadai_result.this,
                                    android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            // The popup is closed before the dialog appears and both flags are
                            // cleared at once, so the next tap on the setting icon opens a fresh
                            // menu.
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;

                            SeekBar ts_seek = dialog
                                    .findViewById(R.id.ts_seek);
                            final TextView ts_seek_text = dialog
                                    .findViewById(R.id.ts_seek_text);

                            // The dialog starts from the stored progress, not from the stored
                            // size, and both are kept in step as size = progress + 15.
                            int seekprogress = sp.getInt(kallnadai_result.this, "seekprogresssize");

                            texthead = dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");

                            // Progress is set while the bar still has its default maximum and is
                            // then capped at 10, so sizes range from 15 to 25.
                            ts_seek.setProgress(seekprogress);
                            ts_seek.setMax(10);
                            ts_seek_text.setText((seekprogress + 15) + "");

                            ts_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onProgressChanged(SeekBar seekBar,
                                                              int progress, boolean fromUser) {

                                    ts_seek_text.setText("" + (progress + 15));

                                    // Both values are parsed back from the label just written. For
                                    // example, progress 3 shows 18, stores textsizewebview 18 and
                                    // seekprogresssize 3.
                                    sp.putInt(kallnadai_result.this,
                                            "textsizewebview",
                                            Integer.parseInt(ts_seek_text
                                                    .getText().toString()));
                                    sp.putInt(kallnadai_result.this,
                                            "seekprogresssize",
                                            Integer.parseInt(ts_seek_text
                                                    .getText().toString()) - 15);

                                    // Every step of the bar rebuilds the adapter, so the change
                                    // shows live behind the dialog.
                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val);

                                }
                            });
                            dialog.show();

                        }
                    });

                    linespace.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            final Dialog dialog = new Dialog(kallnadai_result.this,
                                    android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);

                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;

                            SeekBar ts_seek = dialog
                                    .findViewById(R.id.ts_seek);
                            final TextView ts_seek_text = dialog
                                    .findViewById(R.id.ts_seek_text);

                            texthead = dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு இடைவெளி");

                            // Same scheme as the font dialog, with offset 26: progress 0 to 10
                            // gives line heights 26 to 36.
                            int seekprogress = sp.getInt(kallnadai_result.this, "seekprogressline");

                            ts_seek.setProgress(seekprogress);
                            ts_seek.setMax(10);

                            ts_seek_text.setText((seekprogress + 26) + "");

                            ts_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onProgressChanged(SeekBar seekBar,
                                                              int progress, boolean fromUser) {
                                    // For example, progress 4 shows 30, stores linesizewebview 30
                                    // and seekprogressline 4 before the rebuild below.
                                    ts_seek_text.setText("" + (progress + 26));

                                    sp.putInt(kallnadai_result.this,
                                            "linesizewebview",
                                            Integer.parseInt(ts_seek_text
                                                    .getText().toString()));
                                    sp.putInt(kallnadai_result.this,
                                            "seekprogressline",
                                            Integer.parseInt(ts_seek_text
                                                    .getText().toString()) - 26);

                                    // Rebuilds and restores the page exactly as the font-size
                                    // dialog does, so the new line height applies at once.
                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val);

                                }
                            });
                            dialog.show();
                        }
                    });

                    // Marks the popup as open only after everything is wired, so the next tap on
                    // the icon closes it.
                    menuclick = 1;
                } else {
                    // Closing path: clears the toggle and dismisses the popup, whose dismiss
                    // listener also clears the flags after its delay.
                    menuclick = 0;
                    popupWindow.dismiss();
                    back_flag_popup = 0;
                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        viewpager = findViewById(R.id.viewpager);
        counttxt1 = findViewById(R.id.counttxt1);
        rightbut = findViewById(R.id.rightbut);
        leftbut = findViewById(R.id.leftbut);

        dbHandler_class = new DataBaseHelper(this);

        Intent ii = getIntent();
        // The extra must be a valid row index: with it missing the first row is shown, and an
        // index outside the table (or an empty table) makes the title lookup below throw.
        val = ii.getIntExtra("val", 0);

        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));

        // Every row of kadan is read; getColumnIndexOrThrow throws if the content or title column
        // is missing, so both are required.
        c = dbHandler_class
                .getQry("select * from kadan");

        // Copies each row into the two lists in cursor order, which becomes the page order of the
        // pager.
        for (int cuts = 0; cuts < c.getCount(); cuts++) {
            c.moveToPosition(cuts);
            cow_things_result_wv_value.add(c.getString(c.getColumnIndexOrThrow("content")));
            cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("title")));

            System.out.println("---------url :" + c.getString(c.getColumnIndexOrThrow("content")));
        }
        // Closed right after copying; from here on only the lists hold the data.
        c.close();
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_left);

        // Sets the header before the pager is attached, because onPageSelected only updates it on
        // later page changes.
        textview.setText(cow_things_result_title.get(val));

        leftbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager limits the index to its valid range, so taps beyond the first or last
                // page do not move it.
                viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_left);
            }
        });
        rightbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_left);
            }
        });

        // Registered before the adapter is attached so it is already in place when the first page
        // is laid out and scrolled to.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int position) {

                textview.setText(cow_things_result_title.get(position));
            }

            public void onPageScrolled(int position, float arg1, int arg2) {
                // Shows a 1-based counter; on a 12-page table, position 11 reads "12/12".
                counttxt1.setText(position + 1 + "/" + cow_things_result_wv_value.size());
                // Kept here rather than in onPageSelected, so val follows every scroll callback,
                // including the one for the opening page.
                val = position;

                // The raw position is stored under "color" and position + 1 under "sharePos", so
                // both keys describe the visible page for whatever reads these preferences.
                sp.putInt(getApplicationContext(), "color", position);

                System.out.println("-------------------- dialog_txt" + sp.getInt(getApplicationContext(), "color"));

                sp.putInt(getApplicationContext(), "sharePos", position + 1);

                // With a single page both arrows are hidden; otherwise they follow the position,
                // so on 12 pages position 0 hides left, 11 hides right and the rest show both.
                if (cow_things_result_wv_value.size() == 1) {
                    leftbut.setVisibility(View.INVISIBLE);
                    rightbut.setVisibility(View.INVISIBLE);
                } else {
                    if (viewpager.getCurrentItem() == 0) {
                        rightbut.setVisibility(View.VISIBLE);
                        leftbut.setVisibility(View.INVISIBLE);
                    } else if (cow_things_result_wv_value.size() - 1 == position) {
                        rightbut.setVisibility(View.INVISIBLE);
                        leftbut.setVisibility(View.VISIBLE);
                    } else {
                        rightbut.setVisibility(View.VISIBLE);
                        leftbut.setVisibility(View.VISIBLE);
                    }
                }

            }

            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // The pager is attached last, after the lists are full, because getCount reads the content
        // list.
        viewpager.setAdapter(new ViewpagerAdapter());
        // Jumps to the page chosen by the caller. Its scroll callbacks then set the counter, the
        // arrows and val.
        viewpager.setCurrentItem(val);

    }

    /**
     * Enabled from construction, so it handles every back press for this activity.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {

            // The confirmation dialog appears only when an ad is loaded; otherwise back closes the
            // activity at once without asking.
            if (interstitialAd != null && interstitialAd.isReady()) {
                exitAlertfun();
            } else {
                finish();
            }
        }
    };

    // The exit interstitial is loaded only on every fifth call; other calls just advance the counter.
    void exitInterstitialAd() {
        // Stored counter trace: 0 becomes 1, 2, 3 and then 4 on four launches; the fifth sees 4,
        // resets it to 0 and loads an ad.
        if (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD"+sp.getInt(this, "CONTENT_INTERSTITIAL_AD"));
            // The ad is only loaded here; it is shown later, from the exit dialog, once isReady
            // reports true.
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // Closes the loading dialog that exitAlertfun opens just before showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");

                    // When the stored "Noti_add" flag is 1, closing the ad also opens
                    // Main_Activitys; otherwise the activity just finishes.
                    if (sp.getInt(kallnadai_result.this, "Noti_add") == 1) {
                        Intent i = new Intent(kallnadai_result.this, Main_Activitys.class);
                        finish();
                        startActivity(i);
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
                    // A failed display follows the same path as a closed ad, so the loading dialog
                    // goes away and the activity still exits.
                    AdUtils.Companion.loadingDialogdismiss();
                    onAdHidden(ad);

                }
            });
            interstitialAd.loadAd();
        } else {
            // Any non-4 value, including the first read, is incremented and no ad is created, so
            // interstitialAd stays null for this launch.
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", sp.getInt(this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }

    /**
     * Exit confirmation, reached only when an ad is ready; "yes" shows the ad, whose hidden or
     * display-failed callback then finishes the activity.
     */
    void exitAlertfun() {

        final Dialog ratedia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

        ratedia.setContentView(R.layout.rate);

        TextView Rate_Txt = ratedia.findViewById(R.id.textView1);

        Rate_Txt.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");

        Button yes = ratedia.findViewById(R.id.button2);
        Button no = ratedia.findViewById(R.id.button1);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();
                // Readiness is checked again because time passes while the dialog is open; if the
                // ad is no longer ready the activity finishes straight away.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    AdUtils.Companion.loadingDialog(kallnadai_result.this);
                    interstitialAd.showAd();
                } else {
                    finish();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "No" only closes the dialog and leaves the reader on the current page.
                ratedia.dismiss();
            }
        });

        ratedia.show();
    }

    /**
     * Filled by showAllShareApp when the share dialog opens and read by myAdapter; pManager is
     * passed to the adapter's constructor.
     */
    List<ResolveInfo> listApp;
    PackageManager pManager;

    /**
     * Finds activities that accept an ACTION_SEND with text/plain; the sample extra text does not
     * affect which activities match.
     */
    private List<ResolveInfo> showAllShareApp() {

        List<ResolveInfo> list = new ArrayList<>();
        Intent it = new Intent(Intent.ACTION_SEND, null);
        it.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        it.setType("text/plain");
        PackageManager pm = getPackageManager();
        list = pm.queryIntentActivities(it, 0);
        return list;
    }

    /**
     * Sends the prepared text to the chosen activity. One package matched by name gets a view
     * intent carrying the text in a send URI; every other app gets an explicit ACTION_SEND aimed
     * at its component.
     */
    private void share(ResolveInfo resolveInfo, String share) {
        if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "நிலா உழவன் மாடு");
            // The text is URI-encoded so spaces, line breaks and non-ASCII characters survive
            // inside the query parameter.
            intent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(share)));
            intent.setPackage("com.whatsapp");
            // This call replaces the ACTION_SEND set above, so the intent that starts is a view of
            // the send URI limited to that package.
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "நிலா உழவன் மாடு");
            intent.putExtra(Intent.EXTRA_TEXT, share);
            // Naming the component sends the intent straight to the app picked in the list, with
            // no system chooser.
            intent.setComponent(new ComponentName(
                    resolveInfo.activityInfo.packageName,
                    resolveInfo.activityInfo.name));
            intent.setType("text/*");
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Releases the interstitial before the activity goes away; nothing was created when the load
     * branch was skipped.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * List adapter for the share dialog. It reads the activity's listApp field rather than its
     * constructor argument, so listApp must be set before the list is shown.
     */
    class myAdapter extends BaseAdapter {
        PackageManager pm;

        public myAdapter(kallnadai_result activity,
                         PackageManager packageManager, List<ResolveInfo> listApp) {
            // Keeps the activity's own package manager, which getView uses to load each app's icon
            // and label.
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
            return 0;
        }

        @Override
        @SuppressLint("InflateParams")
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows reuse the ViewHolder type from Cow_vakaigal_content; a new holder is only
            // created when the list has no recycled row to give.
            Cow_vakaigal_content.ViewHolder holder;
            if (convertView == null) {
                holder = new Cow_vakaigal_content.ViewHolder();
                LayoutInflater inflater = LayoutInflater
                        .from(getApplicationContext());
                convertView = inflater.inflate(R.layout.layout_share_app, parent,
                        false);
                holder.ivLogo = convertView.findViewById(R.id.iv_logo);
                holder.tvAppName = convertView
                        .findViewById(R.id.tv_app_name);
                holder.tvPackageName = convertView
                        .findViewById(R.id.tv_app_package_name);
                convertView.setTag(holder);
            } else {
                // Recycled rows already carry their holder as a tag, so the three views are not
                // looked up again.
                holder = (Cow_vakaigal_content.ViewHolder) convertView.getTag();
            }
            // Fills the row with the app's icon, label and package name for this position.
            ResolveInfo info = listApp.get(position);
            holder.ivLogo.setImageDrawable(info.loadIcon(pm));
            holder.tvAppName.setText(info.loadLabel(pm));
            holder.tvPackageName.setText(info.activityInfo.packageName);
            return convertView;
        }
    }

    /**
     * Row holder with slots for one share-list row's icon, app name and package name.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

    /**
     * Builds one WebView page per content row. Because pages read the size, line-height and night
     * preferences only in instantiateItem, changing a setting means creating a new adapter.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        /**
         * Overwritten on each instantiateItem, so it refers only to the most recently built page.
         */
        WebView webView;

        @Override
        public void destroyItem(ViewGroup viewgroup, int i, Object obj) {
            viewgroup.removeView((View) obj);
        }

        @Override
        public int getCount() {
            return cow_things_result_wv_value.size();
        }

        /**
         * Inflates a page, wraps the row's HTML in a styled document and adds the view to the
         * container; the view itself is returned as the page key.
         */
        @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View v1 = inflater.inflate(R.layout.activity_view, container, false);

            webView = v1.findViewById(R.id.cow_result_wv);

            RelativeLayout relativeLayout = v1.findViewById(R.id.layout);

            // This client is replaced by the one set further down before any content loads.
            webView.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view,
                                                        String url) {

                    view.loadUrl(url);
                    return true;
                }
            });
            // Returning true consumes the long press, so the WebView's own long-press handling
            // does not run on the page text.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    return true;
                }
            });

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            String colorValue = "ffffff";

            // With LOAD_NO_CACHE, resources the page content refers to are fetched again instead
            // of being taken from the cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            relativeLayout.setBackgroundColor(Color.parseColor("#ffffff"));

            // Night mode swaps the page and WebView background to black; the text colour is
            // flipped to match just below.
            if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                colorValue = "000000";
                webView.setBackgroundColor(Color.parseColor("#" + colorValue));
                relativeLayout.setBackgroundColor(Color.parseColor("#" + colorValue));
            }

            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            // With the defaults this gives color #000000, font-size 15px and line height 26px;
            // night mode with size 18 gives color #ffffff and font-size 18px.
            String css = "<style> body{color:#" + textColor + "; font-size:" + sp.getInt(kallnadai_result.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(kallnadai_result.this, "linesizewebview")
                    + "px } </style>";

            final String mimeType = "text/html";
            final String encoding = "UTF-8";

            // The row's HTML is inserted unchanged inside a justified div, so its own markup and
            // inline styles apply on top of this stylesheet.
            String html = "<!DOCTYPE html><head>" + css + " </head>" +
                    "<body bgcolor=#" + colorValue + "><meta charset=UTF-8> " +
                    "<div align=justify>" + cow_things_result_wv_value.get(position) + "</div></body></html>";

            // The only client that stays in effect; its error callback reports the failure
            // description in a short toast.
            webView.setWebViewClient(new WebViewClient() {
                public void onPageStarted(WebView view, String url,
                                          Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                public void onPageFinished(WebView view, String url) {

                }

                public void onReceivedError(WebView view, int errorCode,
                                            String description,
                                            String failingUrl) {
                    Toast.makeText(
                            kallnadai_result.this,
                            "Error:" + description,
                            Toast.LENGTH_SHORT).show();
                }
            });

            // The asset folder is used as base URL, so relative references in the content resolve
            // against the app's bundled assets.
            webView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    "" + html, mimeType,
                    encoding, null);

            // The page must be added to the container here; destroyItem later removes the same
            // view.
            container.addView(v1);
            return v1;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // Works because instantiateItem returns the page view itself as its key.
            return v == obj;
        }

    }

}
