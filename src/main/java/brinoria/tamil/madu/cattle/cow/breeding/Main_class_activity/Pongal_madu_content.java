/*
 * Shows the rows of the pongal database table as swipeable HTML pages in a ViewPager, one WebView
 * per page, with a title bar, a page counter and arrow buttons. onCreate reads every row's content
 * and title into two parallel lists, and the pager adapter wraps each content string in CSS built
 * from stored preferences for text size, line height and night mode. The settings popup changes
 * those preferences and rebuilds the adapter, returning to the page index held in val. Copy and
 * share wrap the current page's text in fixed Tamil lines, and back navigation may show an
 * AppLovin MAX interstitial that a preference counter decides whether to load.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.view.WindowManager;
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

public class Pongal_madu_content extends AppCompatActivity {
    ImageView rightbut, leftbut, copy, share, img_back, setting;
    TextView counttxt1, textview;
    /**
     * Page bodies as HTML, one per row of the pongal table, in cursor order; index i here matches
     * index i of cow_things_result_title, and the pager's page count is this list's size.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<String>();
    /**
     * Page titles, kept parallel to cow_things_result_wv_value so one pager position picks both
     * the body and the heading shown in textview.
     */
    ArrayList<String> cow_things_result_title = new ArrayList<String>();
    DataBaseHelper dbHandler_class;
    ViewpagerAdapter adapter;
    /**
     * One static preference helper shared by every instance of this activity; all stored settings
     * (text size, line height, night mode, ad counter) go through it.
     */
    public static SharedPreference sp = new SharedPreference();
    ViewPager viewpager;
    PopupWindow popupWindow;
    RelativeLayout night_mode, fontsize, linespace;
    TextView size, space, texthead;
    /**
     * Refilled on each share click by showAllShareApp; myAdapter reads this field directly for its
     * count and rows, so the list shown is whatever was queried last.
     */
    List<ResolveInfo> listApp;
    PackageManager pManager;
    int back_flag_popup = 0;
    /**
     * Current page index: starts from the launching intent's "val" extra, is updated as the pager
     * scrolls, and is used to return to the same page after the adapter is rebuilt.
     */
    int val;
    Cursor c;
    ProgressDialog progressDialog;
    RelativeLayout layout_ad;
    LinearLayout layout_banner;

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_result);
        // Routes both the system back gesture and the on-screen back arrow through the callback
        // below, so the exit interstitial can be offered before finishing.
        this.getOnBackPressedDispatcher().addCallback(this, callback);
        textview = findViewById(R.id.textview);
        img_back = findViewById(R.id.img_back);
        counttxt1 = findViewById(R.id.counttxt1);
        rightbut = findViewById(R.id.rightbut);
        leftbut = findViewById(R.id.leftbut);
        copy = findViewById(R.id.copy);
        share = findViewById(R.id.share);
        setting = findViewById(R.id.setting);
        layout_ad = findViewById(R.id.ads_layview);
        layout_banner = findViewById(R.id.ads_lay);

        // Ads are set up only with a network connection; offline, the ad area is hidden and the
        // interstitial counter is not advanced, so offline openings do not count toward the next
        // ad.
        if (Utils.isNetworkAvailable(Pongal_madu_content.this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(Pongal_madu_content.this, layout_banner, getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }
        // A stored size of 0 is treated as unset and replaced with the defaults: 15 px text with
        // slider progress 0, and 26 px line height with slider progress 0, so both sliders start
        // at their minimum.
        if (sp.getInt(this, "textsizewebview") == 0) {
            sp.putInt(this, "textsizewebview", 15);
            sp.putInt(this, "seekprogresssize", 0);
        }
        if (sp.getInt(this, "linesizewebview") == 0) {
            sp.putInt(this, "linesizewebview", 26);
            sp.putInt(this, "seekprogressline", 0);
        }
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewpager is assigned later in onCreate; the click handler only reads it when
                // tapped, by which point it is set.
                int pos = viewpager.getCurrentItem();
                // Html.fromHtml turns the page's HTML into plain text, which is placed between a
                // fixed Tamil header and footer before being copied to the clipboard.
                String shareBody = "பசுமை பண்ணை அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\n" +
                        "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n" +
                        "\n" +
                        "http://app.example/download \n\n" +
                        Html.fromHtml("\n\n" + cow_things_result_wv_value.get(pos)).toString() +
                        "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய பசுமை பண்ணை செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோடு செய்யுங்கள்!\n\n" +
                        "http://app.example/download\n";

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", shareBody);
                clipboard.setPrimaryClip(clip);
                // Calls toast_center with a fixed Tamil message after the clipboard is set.
                brinoria.milkmanagement.Utils.toast_center(Pongal_madu_content.this, "தகவல் நகலெடுக்கப்பட்டது");
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewpager.getCurrentItem();

                String shareBody = "பசுமை பண்ணை அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\n" +
                        "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n" +
                        "\n" +
                        "http://app.example/download \n\n" +
                        Html.fromHtml("\n\n" + cow_things_result_wv_value.get(pos)).toString() +
                        "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய பசுமை பண்ணை செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோடு செய்யுங்கள்!\n\n" +
                        " http://app.example/download";

                // Offers every app that accepts plain-text sends in a dialog list; picking one
                // passes the prepared text to share and closes the dialog.
                final Dialog shareDialog = new Dialog(Pongal_madu_content.this,
                        android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                shareDialog.setContentView(R.layout.share_dialog);
                final ListView share_list = shareDialog.findViewById(R.id.share_list);
                listApp = showAllShareApp();
                if (listApp != null) {
                    myAdapter adapter = new myAdapter(Pongal_madu_content.this, pManager, listApp);
                    share_list.setAdapter(adapter);
                    share_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int posi, long id) {
                            share(listApp.get(posi), shareBody);
                            shareDialog.dismiss();
                        }
                    });
                }
                shareDialog.show();
            }
        });
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // menuclick toggles the settings popup: 0 builds and shows it and sets menuclick
                // to 1, while any other value dismisses the open popup and clears the flags.
                if (menuclick == 0) {
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("InflateParams") View popupView = layoutInflater.inflate(R.layout.popupmenu, null);
                    back_flag_popup = 1;
                    popupWindow = new PopupWindow(
                            popupView,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT
                    );
                    int bottom = setting.getBottom();
                    // A non-null background drawable, even an empty one, is what lets the
                    // outside-touch setting below dismiss the popup on older platform versions.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    popupWindow.setOutsideTouchable(true);
                    // Anchored to the window's top-right corner, pushed down by the settings
                    // icon's bottom coordinate within its parent so it opens beneath the icon.
                    popupWindow.showAtLocation(
                            popupView,
                            Gravity.TOP | Gravity.RIGHT,
                            0,
                            bottom);

                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The flags are cleared 100 ms after dismissal instead of at once, so
                            // a tap on the settings icon that first closes the popup as an outside
                            // touch still finds menuclick at 1 and does not reopen it straight
                            // away.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    back_flag_popup = 0;
                                    menuclick = 0;
                                }
                            }, 100);
                        }
                    });
                    fontsize = popupView.findViewById(R.id.textsize);
                    linespace = popupView.findViewById(R.id.linespace);
                    night_mode = popupView.findViewById(R.id.night_mode);
                    final ImageView image = popupView.findViewById(R.id.img3);
                    final Switch night_switch = popupView.findViewById(R.id.night);
                    size = popupView.findViewById(R.id.size);
                    space = popupView.findViewById(R.id.space);
                    // The icon and switch start from the stored night-mode value, 1 meaning night
                    // and anything else day.
                    if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                        image.setImageResource(R.drawable.night_mode);
                        night_switch.setChecked(true);
                    } else {
                        image.setImageResource(R.drawable.daymode);
                        night_switch.setChecked(false);
                    }

                    night_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
                                image.setImageResource(R.drawable.night_mode);
                                sp.putInt(getApplicationContext(), "night_mode", 1);
                                // Pages bake their colors into the HTML when instantiated, so a
                                // new adapter is needed for the change to show;
                                // setCurrentItem(val) then returns to the page that was open.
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
                    night_mode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the row flips the stored mode; calling setChecked also runs
                            // the switch listener above whenever the state changes, which writes
                            // the same value and rebuilds the adapter again.
                            if (sp.getInt(getApplicationContext(), "night_mode") == 0) {
                                image.setImageResource(R.drawable.night_mode);
                                sp.putInt(getApplicationContext(), "night_mode", 1);
                                night_switch.setChecked(true);
                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val);
                            } else {
                                image.setImageResource(R.drawable.daymode);
                                sp.putInt(getApplicationContext(), "night_mode", 0);
                                night_switch.setChecked(false);
                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val);
                            }
                        }
                    });
                    size.setText(sp.getInt(getApplicationContext(), "textsizewebview") + "");
                    space.setText(sp.getInt(getApplicationContext(), "linesizewebview") + "");
                    fontsize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both slider dialogs reuse the textsize layout and differ only in
                            // heading, preference keys and base value; the popup is closed and its
                            // flags cleared first.
                            final Dialog dialog = new Dialog(Pongal_madu_content.this,
                                    android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            SeekBar ss = dialog.findViewById(R.id.ts_seek);
                            final TextView seektext = dialog.findViewById(R.id.ts_seek_text);
                            int value1 = sp.getInt(Pongal_madu_content.this, "seekprogresssize");
                            texthead = dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");
                            // Progress is set before the max, while the default max still covers
                            // it; the stored progress never exceeds 10, so it survives setMax(10).
                            ss.setProgress(value1);
                            ss.setMax(10);
                            // Shown size is progress plus 15, giving 15 to 25 px; for example
                            // progress 4 shows 19.
                            seektext.setText((value1 + 15) + "");
                            ss.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    // Each move stores the pixel size and its progress, parsed
                                    // back from the label: progress 4 gives label 19,
                                    // textsizewebview 19 and seekprogresssize 19 - 15 = 4; the
                                    // adapter is rebuilt so the new CSS applies at once.
                                    seektext.setText(progress + 15 + "");
                                    sp.putInt(Pongal_madu_content.this, "textsizewebview", Integer.parseInt(seektext.getText().toString()));
                                    sp.putInt(Pongal_madu_content.this, "seekprogresssize", (Integer.parseInt(seektext.getText().toString())) - 15);
                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val);
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }
                            });

                            dialog.show();
                        }
                    });
                    linespace.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(Pongal_madu_content.this,
                                    android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            SeekBar ss = dialog.findViewById(R.id.ts_seek);
                            final TextView seektext = dialog.findViewById(R.id.ts_seek_text);
                            texthead = dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு இடைவெளி");
                            int value1 = sp.getInt(Pongal_madu_content.this, "seekprogressline");
                            ss.setProgress(value1);
                            ss.setMax(10);
                            // Line height is progress plus 26, giving 26 to 36 px; for example
                            // progress 3 shows 29.
                            seektext.setText((value1 + 26) + "");
                            ss.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    // Stores the line height and its progress the same way as the
                                    // font slider: progress 3 gives 29 and back to 3, then
                                    // rebuilds the pages.
                                    seektext.setText(progress + 26 + "");
                                    sp.putInt(Pongal_madu_content.this, "linesizewebview", Integer.parseInt(seektext.getText().toString()));
                                    sp.putInt(Pongal_madu_content.this, "seekprogressline", (Integer.parseInt(seektext.getText().toString())) - 26);
                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val);

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }
                            });
                            dialog.show();
                        }
                    });
                    menuclick = 1;
                } else {
                    menuclick = 0;
                    popupWindow.dismiss();
                    back_flag_popup = 0;
                }
            }
        });
        // Sends the back arrow through the dispatcher so it takes the same path as the system back
        // action.
        img_back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        viewpager = findViewById(R.id.viewpager);
        dbHandler_class = new DataBaseHelper(this);
        // The starting page comes from the "val" extra, defaulting to 0; it must index an existing
        // row, since the title lookup below calls get(val).
        val = this.getIntent().getIntExtra("val", 0);
        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));
        // Loads every row of the pongal table; getColumnIndexOrThrow throws
        // IllegalArgumentException if the content or title column is absent.
        c = dbHandler_class.getQry("select * from pongal");
        for (int j = 0; j < c.getCount(); j++) {
            c.moveToPosition(j);
            cow_things_result_wv_value.add(c.getString(c.getColumnIndexOrThrow("content")));
            cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("title")));
            System.out.println("---------url :" + c.getString(c.getColumnIndexOrThrow("content")));
        }
        c.close();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        // The title of the starting page is set here from val; later titles come from
        // onPageSelected.
        textview.setText(cow_things_result_title.get(val));
        leftbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the requested index to its valid range, so stepping below 0 or
                // past the last page leaves the page where it is.
                viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        rightbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly during a swipe with the leftmost visible page; the counter
                // shows a 1-based index, e.g. position 2 of 10 pages shows 3/10.
                counttxt1.setText(position + 1 + "/" + cow_things_result_wv_value.size());
                val = position;
                sp.putInt(getApplicationContext(), "color", position);
                System.out.println("-------------------- dialog_txt" + sp.getInt(getApplicationContext(), "color"));
                // The current page is also written to preferences, once as the raw index under
                // "color" and once 1-based under "sharePos".
                sp.putInt(getApplicationContext(), "sharePos", position + 1);
                // Arrow visibility: a single page hides both arrows, the first page hides only the
                // left one, the last page hides only the right one, and pages in between show
                // both.
                if (cow_things_result_wv_value.size() == 1) {
                    leftbut.setVisibility(View.INVISIBLE);
                    rightbut.setVisibility(View.INVISIBLE);
                } else if (viewpager.getCurrentItem() == 0) {
                    rightbut.setVisibility(View.VISIBLE);
                    leftbut.setVisibility(View.INVISIBLE);
                } else if ((cow_things_result_wv_value.size() - 1) == position) {
                    rightbut.setVisibility(View.INVISIBLE);
                    leftbut.setVisibility(View.VISIBLE);
                } else {
                    rightbut.setVisibility(View.VISIBLE);
                    leftbut.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                textview.setText(cow_things_result_title.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is attached only after the lists are filled, since getCount reads the list
        // size.
        viewpager.setAdapter(new ViewpagerAdapter());
        viewpager.setCurrentItem(val);
    }

    /**
     * Set to 1 while the settings popup is open and 0 when it is closed; read by the settings
     * click handler.
     */
    int menuclick = 0;
    /**
     * Stays null unless this opening reached the fifth-visit branch of exitInterstitialAd; the
     * back callback and onDestroy both check for null.
     */
    MaxInterstitialAd interstitialAd = null;

    // Loads the exit interstitial on every fifth opening; otherwise just advances the counter
    void exitInterstitialAd() {
        // The counter climbs by one per opening; starting from 0, openings one to four raise it to
        // 4 and the fifth opening finds 4, resets it to 0 and loads the ad.
        if (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD" + sp.getInt(this, "CONTENT_INTERSTITIAL_AD"));
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // The loading dialog opened before showAd is closed once the ad is on screen.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    // Closing the ad always ends this activity; when the "Noti_add" preference is
                    // 1, Main_Activitys is started as well.
                    if (sp.getInt(Pongal_madu_content.this, "Noti_add") == 1) {
                        Intent intent = new Intent(Pongal_madu_content.this, Main_Activitys.class);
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

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    System.out.println("---InterstitialAd onError : " + error.getCode());
                    System.out.println("---InterstitialAd onError : " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    // A display failure is handled as if the ad were closed, so the user still
                    // leaves the screen after confirming exit.
                    onAdHidden(ad);
                }
            });
            // Loading starts here at creation; showing waits until the user confirms exit.
            interstitialAd.loadAd();
        } else {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", sp.getInt(this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }

    OnBackPressedCallback callback = new OnBackPressedCallback (true) {
        @Override
        public void handleOnBackPressed() {
            // The exit prompt appears only when an interstitial has finished loading; otherwise
            // back simply finishes the activity.
            if (interstitialAd != null && interstitialAd.isReady()) {
                exitAlertfun();
            } else {
                finish();
            }
        }
    };

    void exitAlertfun() {
        final Dialog ratedia = new Dialog(Pongal_madu_content.this,
                android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(R.layout.rate);
        TextView rate_text = ratedia.findViewById(R.id.textView1);
        rate_text.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");

        Button yes = ratedia.findViewById(R.id.button2);
        Button no = ratedia.findViewById(R.id.button1);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();
                // Readiness is checked again on confirm before showing; the activity then finishes
                // from the ad listener rather than here.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    AdUtils.Companion.loadingDialog(Pongal_madu_content.this);
                    interstitialAd.showAd();
                } else {
                    finish();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining only closes the prompt and keeps the activity open.
                ratedia.dismiss();
            }
        });
        ratedia.show();
    }

    /**
     * Queries every activity that can receive a plain-text ACTION_SEND; the placeholder EXTRA_TEXT
     * does not affect which activities match.
     */
    private List<ResolveInfo> showAllShareApp() {
        List<ResolveInfo> mApps = new ArrayList<ResolveInfo>();
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");
        mApps = getPackageManager().queryIntentActivities(intent, 0);
        return mApps;
    }

    /**
     * Starts the chosen app with the prepared text, either through a send URI for one package or
     * through an explicit ACTION_SEND aimed at the exact activity picked.
     */
    private void share(ResolveInfo resInfo, String shareBody) {
        if (resInfo.activityInfo.packageName.equals("com.whatsapp")) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "பசுமை பண்ணை");//Name Of Sharing Application
            // The text is URL-encoded into the URI's query; setData clears the type set just
            // before, and the later setAction replaces ACTION_SEND with ACTION_VIEW, so the intent
            // goes out as a view of that URI restricted to the package.
            shareIntent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(shareBody)));
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setAction(Intent.ACTION_VIEW);
            startActivity(shareIntent);
        } else {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "பசுமை பண்ணை");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            // setComponent targets the activity chosen in the list, so no system chooser is shown.
            shareIntent.setComponent(new ComponentName(resInfo.activityInfo.packageName, resInfo.activityInfo.name));
            shareIntent.setType("text/*");
            startActivity(shareIntent);
        }
    }

    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

    class myAdapter extends BaseAdapter {
        /**
         * Icons and labels are loaded through this activity's own PackageManager.
         */
        PackageManager pm = getPackageManager();

        public myAdapter(Pongal_madu_content shareActivity, PackageManager pManager, List<ResolveInfo> listApp) {

        }

        @Override
        public int getCount() {
            // Reads the activity's listApp field rather than anything passed to the constructor.
            return listApp.size();
        }

        @Override
        public Object getItem(int i) {
            return listApp.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows reuse the holder type from Cow_vakaigal_content; a recycled view keeps its
            // holder as its tag, so the findViewById lookups run only when a row is first
            // inflated.
            Cow_vakaigal_content.ViewHolder holder;
            if (convertView == null) {
                holder = new Cow_vakaigal_content.ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_share_app, parent, false);
                holder.ivLogo = convertView.findViewById(R.id.iv_logo);
                holder.tvAppName = convertView.findViewById(R.id.tv_app_name);
                holder.tvPackageName = convertView.findViewById(R.id.tv_app_package_name);
                convertView.setTag(holder);
            } else {
                holder = (Cow_vakaigal_content.ViewHolder) convertView.getTag();
            }
            ResolveInfo ri = listApp.get(position);
            holder.ivLogo.setImageDrawable(ri.loadIcon(pm));
            holder.tvAppName.setText(ri.loadLabel(pm));
            holder.tvPackageName.setText(ri.activityInfo.packageName);
            return convertView;
        }
    }

    public class ViewpagerAdapter extends PagerAdapter {
        /**
         * Holds only the most recently instantiated page's WebView; the pager also builds
         * neighbouring pages, so this is not necessarily the visible one.
         */
        WebView webView;

        @Override
        public int getCount() {
            return cow_things_result_wv_value.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Called for the visible page and its neighbours; each page gets its own inflated
            // layout and WebView with the current preferences applied.
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View viewLayout = inflater.inflate(R.layout.activity_view, container, false);
            webView = (WebView) viewLayout.findViewById(R.id.cow_result_wv);
            RelativeLayout layout = (RelativeLayout) viewLayout.findViewById(R.id.layout);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // Consuming the long click keeps the WebView's own long-press handling, such as text
            // selection, from starting.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Pages load with the cache mode set to LOAD_NO_CACHE.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
            // Day mode is the default: white background with black text; night mode 1 swaps to a
            // black background with white text.
            String mycolor = "ffffff";
            if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                mycolor = "000000";
                webView.setBackgroundColor(Color.parseColor("#000000"));
                layout.setBackgroundColor(Color.parseColor("#000000"));
            }

            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            // For example, night mode with size 19 and line height 29 yields body color #ffffff,
            // font-size 19px and LINE-HEIGHT 29px, inside a black page.
            String css = "<style> body{" + "color:#" + textColor + "; font-size:" + sp.getInt(Pongal_madu_content.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(Pongal_madu_content.this, "linesizewebview") + "px } </style>";
            String html = "<!DOCTYPE html><head>" + css + " </head><body bgcolor=#" + mycolor + "><meta charset=UTF-8> <div align=justify>" + cow_things_result_wv_value.get(position) + "</div></body></html>";
            webView.setWebViewClient(new WebViewClient() {
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Toast.makeText(Pongal_madu_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();
                }

                public void onPageFinished(WebView view, String url) {


                }

            });
            // The asset folder as base URL lets relative references inside the stored HTML resolve
            // to the app's bundled assets.
            webView.loadDataWithBaseURL("file:///android_asset/", "" + html, "text/html", "UTF-8", null);
            // The page must be added to the container and returned, since isViewFromObject matches
            // by identity.
            container.addView(viewLayout);
            return viewLayout;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object here is the layout returned by instantiateItem, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onDestroy() {
        // Releases the interstitial's resources before the activity is torn down; skipped when no
        // ad was created on this opening.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
