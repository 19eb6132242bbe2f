/*
 * Shows a swipeable series of HTML articles read from the kanru_kutty table, one WebView page
 * each, with the page title in the header and a "current/total" counter. onCreate loads every row
 * into two parallel lists, content and title, and all later work indexes them by pager position.
 * That includes the pages, the copy and share text, the title and the arrow buttons. Text size,
 * line spacing and night mode live in SharedPreference and are read only when a page is built, so
 * each change installs a fresh adapter and then jumps back to the page held in val. When the
 * network is up, a banner is set up and every fifth opening loads an AppLovin MAX interstitial.
 * The back press then asks for confirmation and shows that ad before the activity closes.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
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
import androidx.annotation.NonNull;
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
 * Holds the pager state in fields shared by onCreate's listeners and the two inner adapters, so
 * those adapters read the lists and listApp straight from the activity.
 */
public class Kanru_kutty_content extends AppCompatActivity {
    /**
     * Replaced by a new ViewpagerAdapter each time a display setting changes, because pages only
     * read the settings when they are created.
     */
    ViewpagerAdapter adapter;
    LinearLayout layout_banner;
    RelativeLayout layout_ad;
    public static SharedPreference sp = new SharedPreference();
    Cursor c;
    DataBaseHelper dbHandler_class;
    TextView textview;
    /**
     * Index of the page being read. It starts from the "val" intent extra and is overwritten by
     * onPageScrolled as the user swipes, and it is used to return to the same page after each
     * adapter swap.
     */
    int val;
    ImageView img_back;
    TextView counttxt1;
    /**
     * Article HTML per row, kept in cursor order. It is index-aligned with
     * cow_things_result_title, so position i in either list refers to the same row.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<>();
    ArrayList<String> cow_things_result_title = new ArrayList<>();
    ImageView rightbut, leftbut, copy, share, setting;
    RelativeLayout fontsize,night_mode;
    RelativeLayout linespace;

    /**
     * Share targets found by showAllShareApp. Both the share dialog's click handler and myAdapter
     * read this field, so it must be set before the list adapter is attached.
     */
    List<ResolveInfo> listApp;
    PackageManager pManager;
    ViewPager viewpager;

    ProgressDialog progressDialog;
    /**
     * Set to 1 while the settings popup is open and cleared when it closes. Within this class it
     * is only written, never read.
     */
    int back_flag_popup = 0;
    PopupWindow popupWindow;
    /**
     * Toggle for the settings button: 0 means the next click opens the popup, and 1 means the next
     * click dismisses it.
     */
    int menuclick = 0;
    TextView texthead, size, space;

    /**
     * Stays null unless exitInterstitialAd took its loading branch during this activity's life, so
     * every use checks for null before isReady.
     */
    MaxInterstitialAd interstitialAd=null;

    /**
     * Keeps a persisted counter so the exit ad is only loaded on some visits. Starting from 0, the
     * first four calls raise it to 1, 2, 3 and 4, and the fifth call sees 4, resets it to 0 and
     * loads the ad. The ad only loads here; it is shown later from the exit dialog.
     */
    void exitInterstitialAd() {
        if (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") ==4) {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD"+sp.getInt(this, "CONTENT_INTERSTITIAL_AD"));
            // The ad unit id comes from a string resource, and this activity is passed in as the
            // host the ad is shown over.
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(@NonNull MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");
                }

                @Override
                public void onAdDisplayed(@NonNull MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    AdUtils.Companion.loadingDialogdismiss();
                }

                // Runs once the shown ad is closed, and is also called directly from
                // onAdDisplayFailed, so both routes end up closing the activity.
                @Override
                public void onAdHidden(@NonNull MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    // When the Noti_add flag is 1, the main activity is started before this one
                    // finishes, so the user does not simply fall back to the previous screen.
                    if (sp.getInt(Kanru_kutty_content.this, "Noti_add") == 1) {
                        Intent i1 = new Intent(Kanru_kutty_content.this, Main_Activitys.class);
                        finish();
                        startActivity(i1);
                    } else {
                        finish();
                    }


                }

                @Override
                public void onAdClicked(@NonNull MaxAd ad) {
                    System.out.println("---InterstitialAd onAdClicked :");
                }

                @Override
                public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
                    System.out.println("---InterstitialAd onError : " + error.getCode());
                    System.out.println("---InterstitialAd onError : " + error.getMessage());
                }

                // The loading dialog opened before showAd has to be closed here too. Otherwise it
                // would stay on screen after a failed display, and the call to onAdHidden makes
                // sure the activity still closes.
                @Override
                public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    onAdHidden(ad);
                }
            });
            interstitialAd.loadAd();
        } else {

            // On counts below 4, nothing is loaded and interstitialAd stays null, so a back press
            // on this visit finishes the activity right away.
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", sp.getInt(this, "CONTENT_INTERSTITIAL_AD") + 1);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Confirmation dialog that appears only when an exit ad is ready. Choosing yes shows the ad
     * behind a loading dialog, and the listener's onAdHidden then finishes the activity; choosing
     * no just closes the dialog and stays on the page.
     */
    void exitAlertfun() {

        final Dialog ratedia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(R.layout.rate);

        TextView txt1 = (TextView) ratedia.findViewById(R.id.textView1);

        txt1.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");

        Button yes = ratedia.findViewById(R.id.button2);
        Button no = ratedia.findViewById(R.id.button1);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();
                // If the ad stopped being ready between the back press and this click, the
                // activity closes without it.
                if (interstitialAd == null || !interstitialAd.isReady()) {
                    finish();
                } else {
                    AdUtils.Companion.loadingDialog(Kanru_kutty_content.this);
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
     * Registered in onCreate to replace the default back behaviour. With no loaded ad it finishes
     * straight away; otherwise the user is asked first.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (interstitialAd == null || !interstitialAd.isReady()) {
                finish();
            } else {
                exitAlertfun();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_result);
        // Passing the activity as the LifecycleOwner ties this callback to the activity's
        // lifecycle, so it is removed automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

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
        // With no network, the ad area is hidden and exitInterstitialAd is skipped, which also
        // leaves the visit counter unchanged on that visit.
        if (Utils.isNetworkAvailable(this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(Kanru_kutty_content.this,layout_banner,getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }

        // A stored 0 is treated as "not yet set": the text size defaults to 15px with slider
        // progress 0. The seek bar handlers keep the rule textsize = progress + 15.
        if (sp.getInt(this, "textsizewebview") == 0) {

            sp.putInt(this, "textsizewebview", 15);
            sp.putInt(this, "seekprogresssize", 0);
        }
        // Same default rule for line height, which is 26px at progress 0, so line height =
        // progress + 26.
        if (sp.getInt(this, "linesizewebview") == 0) {

            sp.putInt(this, "linesizewebview", 26);
            sp.putInt(this, "seekprogressline", 0);
        }

        copy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The clipboard text wraps the current page's content, taken by pager position, in
                // a fixed header and footer.
                int pos = viewpager.getCurrentItem();
                String contentS;
                // Html.fromHtml turns the stored HTML into styled text, and string concatenation
                // then keeps only its plain characters, so tags never reach the clipboard.
                contentS = "கால்நடை கையேடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது." + "\n" + "\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!" + "\n" + "\n" + "http://download.example/app" + " " + "\n" +

                        "\n" + "" + Html.fromHtml("" + "\n" + "\n" + cow_things_result_wv_value.get(pos)) + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய கால்நடை கையேடு செயலியை கீழ்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோடு செய்யுங்கள்!"
                        + "\n" + "\n" + "http://download.example/app" + "\n";
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label",
                        contentS);
                clipboard.setPrimaryClip(clip);

                brinoria.milkmanagement.Utils.toast_center(Kanru_kutty_content.this, "தகவல் நகலெடுக்கப்பட்டது");

            }
        });

        // Builds the same wrapped plain text as copy. It then lists every app that accepts a
        // plain-text send in a dialog, and the chosen row receives the text.
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int pos = viewpager.getCurrentItem();
                final String shareText = "கால்நடை கையேடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது." + "\n" + "\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!" + "\n" + "\n" + "http://download.example/app" + " " + "\n" +

                        "\n" + "" + Html.fromHtml("" + "\n" + "\n" + cow_things_result_wv_value.get(pos)) + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய கால்நடை கையேடு செயலியை கீழ்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோடு செய்யுங்கள்!"
                        + "\n" + "\n" + " http://download.example/app";
                Dialog dialog;
                dialog = new Dialog(Kanru_kutty_content.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);

                dialog.setContentView(R.layout.share_dialog);

                ListView lv = (ListView) dialog.findViewById(R.id.share_list);

                // listApp must be set here, before myAdapter is built, because the adapter reads
                // the field rather than its constructor argument.
                listApp = showAllShareApp();

                if (listApp != null) {
                    lv.setAdapter(new myAdapter(Kanru_kutty_content.this, pManager, listApp));
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {

                            // The row position matches the index in listApp.
                            ResolveInfo launchable = listApp.get(position);

                            share(launchable, shareText);
                            dialog.dismiss();


                        }
                    });
                }
                // The dialog is shown even when listApp is null; in that case the list simply has
                // no adapter.
                dialog.show();
            }
        });


        setting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The settings popup is inflated again on each opening, so its views and listeners
                // are rebuilt every time and the night switch reflects the stored value.
                if (menuclick == 0) {

                    // Inflate the custom layout/view
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View customView = inflater.inflate(R.layout.popupmenu, null);
                    back_flag_popup = 1;

                    // Initialize a new instance of popup window

                    popupWindow = new PopupWindow(
                            customView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    // The popup is anchored at the top-right of the window, offset down by the
                    // settings button's bottom edge. That places it just under the button when the
                    // button sits near the top of the screen.
                    int viewLocation = setting.getBottom();

                    // A background drawable is needed for setOutsideTouchable to dismiss the popup
                    // on outside touches; the empty bitmap keeps the popup's look to its own
                    // layout.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

                    // Make this popup window outside touchable
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAtLocation(customView, Gravity.TOP | Gravity.RIGHT, 0, viewLocation);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {


                            // The flags are reset after a 100 ms delay. If a tap on the settings
                            // button itself dismissed the popup as an outside touch, the click
                            // that follows still finds menuclick at 1 and takes the closing branch
                            // instead of reopening the menu.
                            Handler handler = new Handler();
                            Runnable r = new Runnable() {
                                public void run() {
                                    back_flag_popup = 0;
                                    menuclick = 0;
                                }

                            };
                            handler.postDelayed(r, 100);
                        }
                    });
                    fontsize = (RelativeLayout) customView.findViewById(R.id.textsize);
                    linespace = (RelativeLayout) customView.findViewById(R.id.linespace);
                    night_mode = (RelativeLayout) customView.findViewById(R.id.night_mode);
                    ImageView image = (ImageView) customView.findViewById(R.id.img3);
                    Switch night_switch = (Switch)customView.findViewById(R.id.night);

                    size = (TextView) customView.findViewById(R.id.size);

                    space = (TextView) customView.findViewById(R.id.space);
                    // The icon and switch start from the stored night_mode value: 1 means night,
                    // and anything else means day.
                    if (sp.getInt(getApplicationContext(), "night_mode") == 1) {

                        image.setImageResource(R.drawable.night_mode);
                        night_switch.setChecked(true);

                    } else {
                        image.setImageResource(R.drawable.daymode);
                        night_switch.setChecked(false);
                    }
                    // The switch and the row below write the same preference and rebuild the
                    // pager. The row's setChecked call also fires this listener when the state
                    // changes, so a row tap rebuilds the pager a second time with the same value.
                    night_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if(b){
                                image.setImageResource(R.drawable.night_mode);
                                sp.putInt(getApplicationContext(), "night_mode", 1);
                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val);
                            }else{
                                image.setImageResource(R.drawable.daymode);
                                sp.putInt(getApplicationContext(), "night_mode", 0);
                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val);
                            }
                        }
                    });
                    // Tapping the row flips the stored mode from its current value instead of
                    // reading the switch.
                    night_mode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                    // Displays the stored pixel values, such as 15 and 26 on first use, not the
                    // slider offsets.
                    size.setText(sp.getInt(getApplicationContext(), "textsizewebview") + "");

                    space.setText(sp.getInt(getApplicationContext(), "linesizewebview") + "");
                    fontsize.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(Kanru_kutty_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            // The popup closes as the slider dialog opens, and the flags are reset
                            // right away rather than waiting for the delayed reset.
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;

                            SeekBar seek = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seektext = (TextView) dialog.findViewById(R.id.ts_seek_text);

                            // The stored progress is the offset from 15px. For example, a stored 4
                            // puts the slider at 4 and shows 19.
                            int seekprogresssize = sp.getInt(Kanru_kutty_content.this, "seekprogresssize");


                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");
                            seek.setProgress(seekprogresssize);
                            // The range is 0 to 10, so the text size stays between 15px and 25px.
                            // setProgress runs first while the default maximum of 100 still
                            // applies, which keeps values up to 10 intact.
                            seek.setMax(10);
                            seektext.setText((seekprogresssize + 15) + "");

                            seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {
                                }

                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                    // Both keys are written on every change, including
                                    // programmatic ones. Progress 7 stores textsizewebview 22 and
                                    // seekprogresssize 7, because the size is parsed back from the
                                    // label and reduced by 15.
                                    seektext.setText((progress + 15) + "");
                                    sp.putInt(Kanru_kutty_content.this, "textsizewebview", Integer.parseInt(seektext.getText().toString()));
                                    sp.putInt(Kanru_kutty_content.this, "seekprogresssize", Integer.parseInt(seektext.getText().toString()) - 15);
                                    // A new adapter is needed because only newly created pages
                                    // read the size, and setCurrentItem(val) returns to the page
                                    // that was open.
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
                            final Dialog dialog = new Dialog(Kanru_kutty_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;

                            SeekBar seek = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seektext = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு இடைவெளி");

                            // Offset from 26px for line height, mirroring the font size slider. A
                            // stored 3 shows 29.
                            int seekprogresslineheight = sp.getInt(Kanru_kutty_content.this, "seekprogressline");


                            seek.setProgress(seekprogresslineheight);
                            seek.setMax(10);
                            seektext.setText((seekprogresslineheight + 26) + "");

                            seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {
                                }

                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                                    // Progress 10 stores linesizewebview 36 and seekprogressline
                                    // 10, so line height stays between 26px and 36px.
                                    seektext.setText((progress + 26) + "");
                                    sp.putInt(Kanru_kutty_content.this, "linesizewebview", Integer.parseInt(seektext.getText().toString()));
                                    sp.putInt(Kanru_kutty_content.this, "seekprogressline", Integer.parseInt(seektext.getText().toString()) - 26);
                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val);
                                }
                            });


                            dialog.show();
                        }
                    });
                    // Marks the popup as open so the next click on the settings button takes the
                    // dismiss branch.
                    menuclick = 1;
                } else {
                    menuclick = 0;
                    popupWindow.dismiss();
                    back_flag_popup = 0;
                }

            }

        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the header's back icon through the dispatcher, so it goes through the same
                // ad and confirmation check as the system back press.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        viewpager = findViewById(R.id.viewpager);

        dbHandler_class = new DataBaseHelper(this);
        Intent intent = getIntent();
        // Starting page index; it defaults to 0 when the extra is absent. It must be a valid row
        // index, because it is used directly as a list index below.
        val = intent.getIntExtra("val", 0);

        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));

        // Reads every row of the table. The pager pages follow the cursor's row order, since no
        // ORDER BY is given.
        c = dbHandler_class.getQry("select * from kanru_kutty");

        // Copies content and title into the parallel lists at the same index.
        // getColumnIndexOrThrow throws if either column is missing from the table.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_result_wv_value.add(c.getString(c.getColumnIndexOrThrow("content")));
            cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("title")));
            System.out.println("---------url :" + c.getString(c.getColumnIndexOrThrow("content")));

        }
        // The cursor is closed once copied, because everything afterwards reads the lists.
        c.close();

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        // Throws if the table is empty or val is past the last row; otherwise the header starts on
        // the title of the requested page.
        textview.setText(cow_things_result_title.get(val));


        leftbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrows step one page. ViewPager clamps the index, so stepping below 0 or
                // past the end stays on the edge page.
                viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        rightbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

            }
        });

        // onPageScrolled fires repeatedly during a swipe and once after a page is set, so it
        // carries the counter, val, stored positions and arrow visibility, while onPageSelected
        // only changes the title.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // i is the leftmost visible page, so during a drag the counter and val show the
                // page being left until the swipe settles.
                counttxt1.setText((i + 1) + "/" + cow_things_result_wv_value.size());
                val = i;
                sp.putInt(getApplicationContext(), "color", i);

                System.out.println("-------------------- dialog_txt" + sp.getInt(getApplicationContext(), "color"));
                sp.putInt(getApplicationContext(), "sharePos", i + 1);
                // Arrow visibility with 5 pages: at 0 only right shows; at 4 only left shows; at 1
                // to 3 both show. A single page hides both.
                if (cow_things_result_wv_value.size() == 1) {
                    leftbut.setVisibility(View.INVISIBLE);
                    rightbut.setVisibility(View.INVISIBLE);
                } else if (viewpager.getCurrentItem() == 0) {

                    rightbut.setVisibility(View.VISIBLE);
                    leftbut.setVisibility(View.INVISIBLE);
                } else if ((cow_things_result_wv_value.size() - 1 == i)) {
                    rightbut.setVisibility(View.INVISIBLE);
                    leftbut.setVisibility(View.VISIBLE);
                } else {
                    rightbut.setVisibility(View.VISIBLE);
                    leftbut.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageSelected(int i) {

                textview.setText(cow_things_result_title.get(i));

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Attached only after the lists are filled and the listener is registered, so getCount is
        // correct and the first scroll callback updates the counter.
        viewpager.setAdapter(new ViewpagerAdapter());

        // Opens the requested page. Its scroll callback then sets the counter, val and arrows for
        // that index.
        viewpager.setCurrentItem(val);

    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial only if one was created on this visit.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();

    }

    /**
     * Finds every activity that can receive a plain-text ACTION_SEND, one ResolveInfo per
     * activity. Extras play no part in intent resolution, so only the action and type decide the
     * result.
     */
    private List<ResolveInfo> showAllShareApp() {
        List<ResolveInfo> appList = new ArrayList<ResolveInfo>();

        final Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");

        final List<ResolveInfo> activityList = getPackageManager().queryIntentActivities(intent, 0);

        return activityList;
    }

    /**
     * Sends the text to the chosen app, handling one package by name differently from the rest.
     * All other apps get an explicit ACTION_SEND to the chosen activity.
     */
    private void share(ResolveInfo app, String share) {

        // For this package, the text travels inside a send URI instead of EXTRA_TEXT.
        if ((app.activityInfo.packageName).equals("com.whatsapp")) {
            Intent waShareIntent = new Intent();
            waShareIntent.setAction(Intent.ACTION_SEND);
            waShareIntent.setType("text/*");
            waShareIntent.putExtra(Intent.EXTRA_SUBJECT, "கால்நடை கையேடு");
            // Uri.encode escapes the text so spaces, newlines and Tamil characters survive as one
            // query value. Because setData runs after setType, Intent.setData leaves the intent
            // with the URI and no type.
            waShareIntent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(share)));
            waShareIntent.setPackage("com.whatsapp");
            // The later setAction replaces ACTION_SEND, so this starts an ACTION_VIEW of the URI
            // limited to that package.
            waShareIntent.setAction(Intent.ACTION_VIEW);
            startActivity(waShareIntent);

        } else {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "கால்நடை கையேடு");

            shareIntent.putExtra(Intent.EXTRA_TEXT, share);

            // An explicit component targets exactly the activity picked in the list, not every app
            // that handles the action.
            shareIntent.setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
            shareIntent.setType("text/*");

            startActivity(shareIntent);
        }
    }

    /**
     * Builds one WebView page per content row. Display settings are read from preferences as each
     * page is created, and a new instance must be installed for changed settings to show.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        /**
         * Points to the most recently created page's WebView only; each instantiateItem call
         * overwrites it.
         */
        WebView webView;

        @Override
        public int getCount() {

            // The page count follows the content list, so it matches the number of cursor rows
            // loaded in onCreate.
            return cow_things_result_wv_value.size();
        }


        @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // attachToRoot is false because ViewPager expects the adapter to add the page itself,
            // which addView does below.
            View itemView = inflater.inflate(R.layout.activity_view, container, false);
            webView = itemView.findViewById(R.id.cow_result_wv);
            RelativeLayout rl = itemView.findViewById(R.id.layout);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // Consuming long presses prevents the WebView's text selection and context actions on
            // the article.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            //enable javascript
            webView.getSettings().setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes resources referenced by the HTML load fresh rather than from the
            // WebView cache.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            String bg_color = "ffffff";
            webView.setBackgroundColor(Color.parseColor("#" + bg_color));
            rl.setBackgroundColor(Color.parseColor("#" + bg_color));
            // The WebView and its layout are both painted, so no white edge shows around dark
            // pages. bg_color goes into the body tag as well.
            if (sp.getInt(getApplicationContext(), "night_mode") == 1) {

                webView.setBackgroundColor(Color.parseColor("#" + "000000"));
                rl.setBackgroundColor(Color.parseColor("#" + "000000"));
                bg_color = "000000";

            } else {


                bg_color = "ffffff";

            }
            // The text colour is the inverse of the background: white on black in night mode and
            // black on white otherwise.
            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            // The CSS injects the stored pixel values, for example font-size:15px and
            // LINE-HEIGHT:26px on first use.
            String szvalue = "<style> body{color:#" + textColor + "; font-size:" + sp.getInt(Kanru_kutty_content.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(Kanru_kutty_content.this, "linesizewebview") + "px } </style>";
            // Wraps the row's HTML in a justified div inside a full page, so the stored content
            // needs only body markup.
            String finalPageText = "<!DOCTYPE html>" + "<head>" + szvalue + " </head>" + "<body bgcolor=#" + bg_color + "><meta charset=UTF-8> <div align=justify>" + cow_things_result_wv_value.get(position) + "</div></body>" + "</html>";

            // A WebView holds one client, so this one replaces the client set above and is the one
            // in effect during loading. Load errors appear as a toast with the description.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
                {
                    Toast.makeText(Kanru_kutty_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();
                }
            });
            // With the asset folder as the base URL, relative image or file references in the
            // content resolve against the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", "" + finalPageText, "text/html", "UTF-8", null);
            // The page has to be added to the container here, and the returned view serves as the
            // key that isViewFromObject matches.
            container.addView(itemView);


            return itemView;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            // Pages beyond the pager's offscreen limit are removed. If the user swipes back,
            // instantiateItem rebuilds them with the current settings.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

            // Each page's key is its root view, so identity comparison is enough.
            return view == object;
        }
    }

    /**
     * List adapter for the share dialog. Every row is read from the activity's listApp by
     * position, which must be non-null while the adapter is attached.
     */
    class myAdapter extends BaseAdapter {

        public myAdapter(Kanru_kutty_content kattuthlaivarugal, PackageManager packageManager, List<ResolveInfo> alist) {

        }

        /**
         * Gets the package manager used to load each app's icon and label.
         */
        PackageManager pm = getPackageManager();

        @Override
        public int getCount() {
            // Equal to the number of share targets found, with one row for each activity.
            return listApp.size();
        }

        @Override
        public Object getItem(int position) {
            return listApp.get(position);
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the row's holder when a recycled view arrives, so findViewById runs only once
            // per created row.
            Cow_vakaigal_content.ViewHolder holder = null;
            if (convertView == null) {
                holder = new Cow_vakaigal_content.ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_share_app, parent, false);

                holder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
                holder.tvAppName = (TextView) convertView.findViewById(R.id.tv_app_name);
                holder.tvPackageName = (TextView) convertView.findViewById(R.id.tv_app_package_name);
                convertView.setTag(holder);
            } else {
                holder = (Cow_vakaigal_content.ViewHolder) convertView.getTag();
            }
            // The icon and label are loaded from the ResolveInfo on each bind, and the package
            // name is shown beneath them.
            ResolveInfo ri = listApp.get(position);
            holder.ivLogo.setImageDrawable(ri.loadIcon(pm));
            holder.tvAppName.setText(ri.loadLabel(pm));
            holder.tvPackageName.setText(ri.activityInfo.packageName);

            return convertView;
        }

    }

    /**
     * Caches the three views of a share-list row: app icon, app label and package name.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }
}
