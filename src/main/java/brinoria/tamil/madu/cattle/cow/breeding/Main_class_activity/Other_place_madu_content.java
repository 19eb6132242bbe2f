/*
 * Shows each row of the other_place_madu table as a swipeable HTML page, starting at the index
 * passed in the "val" intent extra. onCreate copies every row's content and title into two
 * parallel lists, which the pager adapter, the page listener and the copy and share buttons all
 * read by page position. Reading settings (text size, line height, night mode) live in the shared
 * SharedPreference and take effect by replacing the pager adapter, because pages read them only
 * when built. When a network is available, a banner loads and a visit counter decides whether to
 * load an exit interstitial, which the back callback shows after a confirmation dialog.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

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

public class Other_place_madu_content extends AppCompatActivity {
    ViewPager viewpager;
    DataBaseHelper dbHandler_class;
    TextView counttxt1, textview, size, space, texthead;
    ImageView leftbut, rightbut, img_back, copy, share, setting;
    /**
     * Parallel lists filled once in onCreate: index i of each holds the same row's content and
     * title, and index i is also ViewPager page i.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<>();
    ArrayList<String> cow_things_result_title = new ArrayList<>();
    /**
     * Static, so every instance shares one preference helper; the keys this screen uses are
     * textsizewebview, linesizewebview, seekprogresssize, seekprogressline, night_mode, color,
     * sharePos, Noti_add and CONTENT_INTERSTITIAL_AD.
     */
    public static SharedPreference sp = new SharedPreference();
    Cursor c;
    RelativeLayout fontsize, linespace, night_mode, layout_ad;
    ViewpagerAdapter adapter;
    /**
     * val is the page last scrolled to, and each adapter rebuild returns there; menuclick is 1
     * while the settings popup is open, so the next tap on the settings icon closes it instead of
     * opening a second one.
     */
    int val, back_flag_popup = 0, menuclick = 0;
    ProgressDialog progressDialog;
    PopupWindow pwindow;
    /**
     * Stays null unless exitInterstitialAd created an ad on this visit; the back callback,
     * exitAlertfun and onDestroy all test for null before using it.
     */
    MaxInterstitialAd interstitialAd = null;
    LinearLayout layout_banner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_result);

        // Registered first so that every back press, including the toolbar arrow that forwards to
        // this dispatcher, reaches the ad-aware callback.
        getOnBackPressedDispatcher().addCallback(this, callback);
        textview = (TextView) findViewById(R.id.textview);
        img_back = (ImageView) findViewById(R.id.img_back);
        counttxt1 = (TextView) findViewById(R.id.counttxt1);
        rightbut = (ImageView) findViewById(R.id.rightbut);
        leftbut = (ImageView) findViewById(R.id.leftbut);
        copy = (ImageView) findViewById(R.id.copy);
        share = (ImageView) findViewById(R.id.share);
        setting = findViewById(R.id.setting);
        layout_ad = findViewById(R.id.ads_layview);
        layout_banner = findViewById(R.id.ads_lay);

        // The banner and the interstitial counter are touched only when a network is available;
        // offline, the ad container is hidden and the visit is not counted toward the next
        // interstitial.
        if(Utils.isNetworkAvailable(this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);

            AdUtils.adInitialize(this, layout_banner,getString(R.string.Content_Banner));
            exitInterstitialAd();
        }else{
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }

        // A stored 0 is treated as unset, so the first run writes the defaults of 15 px text and
        // 26 px line height together with seek progress 0, keeping each size key in step with its
        // progress key.
        if (sp.getInt(Other_place_madu_content.this, "textsizewebview") == 0) {
            sp.putInt(Other_place_madu_content.this, "textsizewebview", 15);
            sp.putInt(Other_place_madu_content.this, "seekprogresssize", 0);
        }
        if (sp.getInt(Other_place_madu_content.this, "linesizewebview") == 0) {
            sp.putInt(Other_place_madu_content.this, "linesizewebview", 26);
            sp.putInt(Other_place_madu_content.this, "seekprogressline", 0);
        }

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page's HTML is converted to plain text and framed by fixed header and footer
                // lines before copying; pos indexes the content list directly, so this depends on
                // page index matching list index.
                int pos = viewpager.getCurrentItem();
                String textVal = "பசுமை பண்ணை அப்ளிகேஷன் வழியாக பகிரப்பட்டது." + "\n\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!" + "\n\n" + "http://app.example/download \n\n" +
                        Html.fromHtml("\n\n" + cow_things_result_wv_value.get(pos)).toString() + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய பசுமை பண்ணை செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!" + "\n\n" + "http://app.example/download\n";

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", textVal);
                clipboard.setPrimaryClip(clip);
                brinoria.milkmanagement.Utils.toast_center(Other_place_madu_content.this, "தகவல் நகலெடுக்கப்பட்டது");
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewpager.getCurrentItem();
                String textVal = "பசுமை பண்ணை அப்ளிகேஷன் வழியாக பகிரப்பட்டது." + "\n\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!" + "\n\n" + "http://app.example/download \n\n" +
                        Html.fromHtml("\n\n" + cow_things_result_wv_value.get(pos)).toString() + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய பசுமை பண்ணை செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!" + "\n\n" + " http://app.example/download";

                // The dialog lists every activity that accepts plain-text ACTION_SEND; tapping one
                // passes the same framed text to share and closes the dialog. listApp is kept in a
                // field because myAdapter reads it directly rather than through its constructor.
                final Dialog dialog = new Dialog(Other_place_madu_content.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);

                ListView shareList = (ListView) dialog.findViewById(R.id.share_list);
                listApp = showAllShareApp();
                if (listApp != null) {
                    shareList.setAdapter(new myAdapter(Other_place_madu_content.this ,pManager,listApp));
                    shareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            share(listApp.get(position), textVal);
                            dialog.dismiss();
                        }
                    });
                }

                dialog.show();
            }
        });
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // menuclick acts as a toggle: 0 builds and shows a new popup, any other value
                // dismisses the one already open.
                if (menuclick == 0) {
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.popupmenu, null);
                    back_flag_popup = 1;
                    pwindow = new PopupWindow(popupView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The popup is pinned to the window's top-right corner and pushed down by the
                    // settings icon's bottom edge, so it opens just below the toolbar.
                    int popuplocation = setting.getBottom();
                    // Giving the popup a background drawable together with setOutsideTouchable
                    // lets a tap outside it close the popup.
                    pwindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    pwindow.setOutsideTouchable(true);
                    pwindow.showAtLocation(popupView, Gravity.TOP | Gravity.RIGHT, 0, popuplocation);

                    pwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        public void onDismiss() {
                            // The flags are cleared 100 ms after dismissal, not at once; a tap on
                            // the settings icon that closes the popup by touching outside it would
                            // otherwise find menuclick already 0 and reopen the popup straight
                            // away.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    back_flag_popup = 0;
                                    menuclick = 0;
                                }
                            }, 100);
                        }
                    });
                    final ImageView image;
                    final Switch night;
                    fontsize = (RelativeLayout) popupView.findViewById(R.id.textsize);
                    linespace = (RelativeLayout) popupView.findViewById(R.id.linespace);
                    night_mode = (RelativeLayout) popupView.findViewById(R.id.night_mode);
                    image = (ImageView) popupView.findViewById(R.id.img3);
                    night = (Switch) popupView.findViewById(R.id.night);
                    size = (TextView) popupView.findViewById(R.id.size);
                    space = (TextView) popupView.findViewById(R.id.space);
                    // The switch and icon are set from the stored mode before the change listener
                    // is attached, so this setChecked cannot trigger an adapter rebuild.
                    if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                        image.setImageResource(R.drawable.night_mode);
                        night.setChecked(true);
                    } else {
                        image.setImageResource(R.drawable.daymode);
                        night.setChecked(false);
                    }

                    // Each change stores night_mode and installs a fresh adapter, because pages
                    // pick up colours only in instantiateItem; setCurrentItem(val) brings the
                    // reader back to the same page.
                    night.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked == true) {
                                image.setImageResource(R.drawable.night_mode);
                                sp.putInt(getApplicationContext(), "night_mode", 1);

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

                    // Tapping the row flips the stored mode and then calls setChecked with the new
                    // state, which also fires the switch listener above; that listener stores the
                    // same value and rebuilds the adapter once more.
                    night_mode.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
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

                    // Shows the stored pixel values, 15 and 26 on first use.
                    size.setText("" + sp.getInt(getApplicationContext(), "textsizewebview"));
                    space.setText("" + sp.getInt(getApplicationContext(), "linesizewebview"));

                    fontsize.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {

                            // The popup is closed and its flags cleared right away; the delayed
                            // reset from the dismiss listener then writes the same zeros again.
                            final Dialog dialog = new Dialog(Other_place_madu_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);

                            pwindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;

                            final SeekBar sb = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seektext = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            final int get_prog = sp.getInt(Other_place_madu_content.this, "seekprogresssize");
                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");
                            // Progress 0 to 10 maps to 15 to 25 px; for example progress 4 shows
                            // 19 and stores 19 as the size and 4 as the progress.
                            sb.setProgress(get_prog);
                            sb.setMax(10);

                            seektext.setText("" + (get_prog + 15));

                            sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    seektext.setText("" + (progress + 15));
                                    // The size is parsed back from the label and the progress
                                    // recomputed as size minus 15, so both keys always agree; each
                                    // step rebuilds the adapter so the new size shows while the
                                    // thumb moves.
                                    sp.putInt(Other_place_madu_content.this, "textsizewebview", Integer.parseInt(seektext.getText().toString()));
                                    sp.putInt(Other_place_madu_content.this, "seekprogresssize", Integer.parseInt(seektext.getText().toString()) - 15);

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
                        public void onClick(View arg0) {

                            final Dialog dialog = new Dialog(Other_place_madu_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            pwindow.dismiss();

                            back_flag_popup = 0;
                            menuclick = 0;

                            final SeekBar sb = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seektext = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு இடைவெளி");

                            // Same scheme as the font size dialog but with base 26: progress 0 to
                            // 10 gives line heights of 26 to 36 px, so progress 3 stores 29.
                            final int get_prog = sp.getInt(Other_place_madu_content.this, "seekprogressline");
                            sb.setProgress(get_prog);
                            sb.setMax(10);

                            seektext.setText("" + (get_prog + 26));

                            sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {
                                }

                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    seektext.setText("" + (progress + 26));
                                    // Line height is stored as label value and progress as that
                                    // value minus 26, then the pager is rebuilt on the current
                                    // page so the spacing changes live.
                                    sp.putInt(Other_place_madu_content.this, "linesizewebview", Integer.parseInt(seektext.getText().toString()));
                                    sp.putInt(Other_place_madu_content.this, "seekprogressline", Integer.parseInt(seektext.getText().toString()) - 26);

                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val);
                                }
                            });

                            dialog.show();
                        }
                    });

                    // Marked open only after every listener on the popup is wired; the else branch
                    // below closes it on the next icon tap.
                    menuclick = 1;
                } else {
                    menuclick = 0;
                    pwindow.dismiss();
                    back_flag_popup = 0;
                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the toolbar arrow through the dispatcher so it behaves exactly like the
                // system back button, including the exit dialog.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        dbHandler_class = new DataBaseHelper(Other_place_madu_content.this);
        // Index of the first page to show, 0 when the extra is missing; it also picks the initial
        // title below, so it must be less than the row count.
        val = getIntent().getIntExtra("val", 0);
        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));

        // Every row is copied into memory and the cursor closed at once, so the adapter and the
        // listeners never touch the database.
        c = dbHandler_class.getQry("select * from other_place_madu");

        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_result_wv_value.add(c.getString(c.getColumnIndexOrThrow("content")));
            cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("title")));
            System.out.println("---------url :" + c.getString(c.getColumnIndexOrThrow("content")));
        }
        c.close();

        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_left);

        textview.setText(cow_things_result_title.get(val));

        leftbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // ViewPager clamps the index to its valid range, so a tap at either end leaves the
                // page unchanged; the scroll listener also hides the arrow at that end.
                viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_left);
            }
        });
        rightbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_left);
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Only the title follows the selected page here; the counter, stored position and
                // arrows are refreshed in onPageScrolled, which fires repeatedly during any
                // scroll.
                textview.setText(cow_things_result_title.get(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

                // The counter is 1-based: position 0 of 12 pages reads 1/12, position 11 reads
                // 12/12.
                counttxt1.setText((position + 1) + "/"
                        + cow_things_result_wv_value.size());
                // val and the color key both keep the 0-based position; val is where each adapter
                // rebuild returns.
                val = position;
                sp.putInt(getApplicationContext(), "color", position);
                System.out.println("-------------------- dialog_txt"+sp.getInt(getApplicationContext(), "color"));

                // sharePos holds the 1-based position. For example, page index 2 stores sharePos 3.
                sp.putInt(getApplicationContext(), "sharePos", position + 1);

                // hide the arrows that would lead past the first or last page
                if (cow_things_result_wv_value.size() == 1) {
                    leftbut.setVisibility(View.INVISIBLE);
                    rightbut.setVisibility(View.INVISIBLE);
                } else if (viewpager.getCurrentItem() == 0) {
                    rightbut.setVisibility(View.VISIBLE);
                    leftbut.setVisibility(View.INVISIBLE);
                } else {

                    // At the last index only the left arrow stays visible; with 5 pages that
                    // happens at position 4.
                    if (cow_things_result_wv_value.size() - 1 == position) {
                        rightbut.setVisibility(View.INVISIBLE);
                        leftbut.setVisibility(View.VISIBLE);

                    } else {
                        rightbut.setVisibility(View.VISIBLE);
                        leftbut.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // The adapter is attached only after the lists are filled, because getCount reads their
        // size, and then the pager jumps to the requested start page.
        viewpager.setAdapter(new ViewpagerAdapter());
        viewpager.setCurrentItem(val);
    }

    /**
     * Uses CONTENT_INTERSTITIAL_AD as a visit counter: any value other than 4 is increased by one,
     * and at 4 it resets to 0 and an interstitial is created and loaded. Starting from 0, the
     * first four online visits raise it to 1, 2, 3 and 4, and the fifth loads the ad. Loading only
     * prepares the ad; it is shown later from exitAlertfun when the user confirms leaving.
     */
    void exitInterstitialAd() {
        // the exit interstitial is loaded only on every fifth visit
        if (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") == 4) {

            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD" + sp.getInt(this, "CONTENT_INTERSTITIAL_AD"));

            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), this);
            // The listener owns the exit path once the ad is shown: hiding the ad finishes this
            // screen, and when Noti_add is 1 it starts Main_Activitys as well.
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
                    if (sp.getInt(Other_place_madu_content.this, "Noti_add") == 1) {
                        Intent intent = new Intent(Other_place_madu_content.this, Main_Activitys.class);
                        finish();
                        startActivity(intent);
                    } else
                        finish();
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdClicked :");
                }

                @Override
                public void onAdLoadFailed(String ad, MaxError error) {
                    // A failed load only logs; interstitialAd stays non-null but is never ready,
                    // so the back callback finishes without the dialog.
                    System.out.println("---InterstitialAd onError : " + error.getCode());
                    System.out.println("---InterstitialAd onError : " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    // A failed display still finishes, so the exit the user confirmed goes through
                    // without the ad.
                    finish();
                }
            });
            interstitialAd.loadAd();

        } else {
            int count = sp.getInt(this, "CONTENT_INTERSTITIAL_AD");
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", ++count);
        }
    }

    /**
     * Enabled from the start; a ready ad leads to the confirmation dialog, and any other case
     * finishes directly, so offline visits and visits without a loaded ad close on one back press.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {

            if(interstitialAd != null && interstitialAd.isReady()) {
                exitAlertfun();
            } else {
                finish();
            }
        }
    };

    /**
     * Asks for confirmation in a dialog built on the rate layout, where button2 is yes and button1
     * is no. Yes checks readiness again, shows a loading dialog and then the ad, leaving the
     * finish to the ad listener; if the ad is no longer ready it finishes at once. No only closes
     * the dialog and keeps the reader on the page.
     */
    void exitAlertfun() {

        final Dialog ratedia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(R.layout.rate);

        final TextView text = (TextView) ratedia.findViewById(R.id.textView1);
        text.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        final Button BtnYes = (Button) ratedia.findViewById(R.id.button2);
        final Button BtnNo = (Button) ratedia.findViewById(R.id.button1);

        BtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ratedia.dismiss();

                if(interstitialAd != null && interstitialAd.isReady()){
                    AdUtils.Companion.loadingDialog(Other_place_madu_content.this);
                    interstitialAd.showAd();
                } else {
                    finish();
                }
            }
        });
        BtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ratedia.dismiss();
            }
        });
        ratedia.show();
    }

    /**
     * Builds each page as a WebView from the content list, reading colours and sizes from
     * preferences at build time, which is why every settings change installs a new adapter. The
     * webView field refers only to the page built most recently.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        WebView webView;

        @Override
        public int getCount() {
            return cow_things_result_wv_value.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page view itself as the key, so an identity
            // check is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = layoutInflater.inflate(R.layout.activity_view, container, false);

            webView = (WebView) view.findViewById(R.id.cow_result_wv);
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            // consume long presses so the text can't be selected
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            // The cache is bypassed, so each page is rendered fresh from the HTML string built
            // below.
            WebSettings webSetting = webView.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            layout.setBackgroundColor(Color.parseColor("#ffffff"));

            // Night mode gives a black page and layout with white text, day mode a white
            // background with black text; color feeds the body bgcolor and textColor the CSS rule.
            String color = "ffffff";
            if(sp.getInt(getApplicationContext(), "night_mode") == 1){
                webView.setBackgroundColor(Color.parseColor("#000000"));
                layout.setBackgroundColor(Color.parseColor("#000000"));
                color = "000000";
            }

            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            // Font size and line height are inserted as pixels straight from preferences; the
            // defaults give font-size:15px and LINE-HEIGHT:26px.
            String css = "<style> body{color:#" + textColor + "; font-size:" + sp.getInt(Other_place_madu_content.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(Other_place_madu_content.this, "linesizewebview") + "px } </style>";
            // The stored row HTML is wrapped in a justified div inside a full document, so rows
            // need only body markup.
            String data = "<!DOCTYPE html><head>" + css + " </head><body bgcolor=#" + color + "><meta charset=UTF-8> <div align=justify>" + cow_things_result_wv_value.get(position) + "</div></body></html>";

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
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Load errors appear as a short toast holding the WebView's description of the
                    // failure.
                    Toast.makeText(Other_place_madu_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });

            // An assets base URL lets relative paths in the stored HTML resolve to files bundled
            // with the app.
            webView.loadDataWithBaseURL("file:///android_asset/", "" + data, "text/html", "UTF-8", null);
            container.addView(view);
            return view;
        }
    }

    List<ResolveInfo> listApp;
    PackageManager pManager;

    /**
     * Queries the package manager for every activity that handles ACTION_SEND with type
     * text/plain; intent matching uses the action and type, not the extra text. The returned list
     * feeds the share dialog.
     */
    private List<ResolveInfo> showAllShareApp() {
        List<ResolveInfo> activities = new ArrayList<ResolveInfo>();
        Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        shareIntent.setType("text/plain");
        activities = getPackageManager().queryIntentActivities(shareIntent, 0);
        return activities;
    }

    /**
     * Supplies share-dialog rows from the listApp field, each showing icon, label and package
     * name, using the ViewHolder type declared in Cow_vakaigal_content. Labels and icons are
     * loaded through this activity's package manager.
     */
    class myAdapter extends BaseAdapter {
        public myAdapter(Other_place_madu_content otherPlaceMaduContent, PackageManager packageManager, List<ResolveInfo> activities) {
        }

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
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Cow_vakaigal_content.ViewHolder holder = null;
            // A row is inflated and its views cached in a holder only when the list has no
            // recycled view to reuse; otherwise the holder comes back from the tag.
            if (convertView == null) {
                holder = new Cow_vakaigal_content.ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.layout_share_app, parent, false);
                holder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
                holder.tvAppName = (TextView) convertView.findViewById(R.id.tv_app_name);
                holder.tvPackageName = (TextView) convertView.findViewById(R.id.tv_app_package_name);
                convertView.setTag(holder);
            } else {
                holder = (Cow_vakaigal_content.ViewHolder) convertView.getTag();
            }

            ResolveInfo info = listApp.get(position);
            holder.ivLogo.setImageDrawable(info.loadIcon(pm));
            holder.tvAppName.setText(info.loadLabel(pm));
            holder.tvPackageName.setText(info.activityInfo.packageName);

            return convertView;
        }
    }

    /**
     * For the package matched by name, the text goes URL-encoded into a send URI and the intent is
     * launched with ACTION_VIEW; for example a space in the text becomes %20. Every other app is
     * targeted by its exact component with the text in EXTRA_TEXT, so the chosen activity opens
     * without a system chooser.
     */
    private void share(ResolveInfo appInfo, String shareText) {
        if (appInfo.activityInfo.packageName.equals("com.whatsapp")) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/*");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "பசுமை பண்ணை");
            sharingIntent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(shareText)));
            sharingIntent.setPackage("com.whatsapp");
            sharingIntent.setAction(Intent.ACTION_VIEW);
            startActivity(sharingIntent);
        } else {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "பசுமை பண்ணை");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sharingIntent.setComponent(new ComponentName(appInfo.activityInfo.packageName, appInfo.activityInfo.name));
            sharingIntent.setType("text/*");
            startActivity(sharingIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

    @Override
    protected void onDestroy() {
        // interstitialAd is null on visits where no ad was created, so destroy runs only for an ad
        // made by exitInterstitialAd.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();

    }
}
