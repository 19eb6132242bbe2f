/*
 * Shows the rows of the karavai_maadu table as swipeable pages, one HTML article per page,
 * starting at the index passed in the "val" extra. onCreate reads every row's content and title
 * into two parallel lists. ViewpagerAdapter turns each content string into a styled WebView page
 * whose font size, line height and colors come from SharedPreference values. The settings popup
 * edits those values, and each edit rebuilds the adapter and returns to the page held in val. Copy
 * and share wrap the current page's text between fixed header and footer lines, sending it to the
 * clipboard or to an app picked from the ACTION_SEND handlers. When online, a banner is set up and
 * an exit interstitial is loaded once a stored open counter reaches 4; back presses then ask for
 * confirmation and show that ad before the activity finishes.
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

/**
 * Holds the page data, the current index in val, and the popup and ad state for one screen; the
 * listeners set up in onCreate read and write these fields on the main thread.
 */
public class Karavai_maadu_content extends AppCompatActivity {

    TextView textview, counttxt1, size, space, texthead;
    ImageView img_back, rightbut, leftbut;
    /**
     * Page HTML bodies, one per table row in cursor order; index i here matches index i of
     * cow_things_result_title and pager position i.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<>();
    ArrayList<String> cow_things_result_title = new ArrayList<>();
    DataBaseHelper dbHandler_class;

    Cursor c;
    ImageView copy;
    ImageView share, setting;
    RelativeLayout fontsize, linespace, night_mode;
    PopupWindow popupWindow;

    /**
     * menuclick is 1 while the settings popup is open, so the next settings click closes it
     * instead of opening another; back_flag_popup is set and cleared alongside it.
     */
    int back_flag_popup = 0, menuclick = 0;
    PackageManager pManager;
    List<ResolveInfo> listApp;

    ViewPager viewpager;
    /**
     * Static, so any code reading Karavai_maadu_content.sp shares this instance; every stored
     * setting below (sizes, night mode, ad counter) goes through it.
     */
    public static SharedPreference sp = new SharedPreference();
    ViewpagerAdapter adapter;
    /**
     * Index of the page in view, first from the "val" extra and then from each onPageScrolled
     * call; adapter rebuilds return the pager to it.
     */
    int val;

    /**
     * Stays null when offline or when the open counter has not reached its limit, and the back and
     * exit paths then finish without an ad.
     */
    MaxInterstitialAd interstitialAd = null;
    RelativeLayout layout_ad;
    LinearLayout layout_banner;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_result);

        // Registering the callback here routes both the system back gesture and img_back, which
        // calls the dispatcher, through handleOnBackPressed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        textview = (TextView) findViewById(R.id.textview);
        img_back = (ImageView) findViewById(R.id.img_back);
        counttxt1 = (TextView) findViewById(R.id.counttxt1);
        rightbut = (ImageView) findViewById(R.id.rightbut);
        leftbut = (ImageView) findViewById(R.id.leftbut);
        copy = (ImageView) findViewById(R.id.copy);
        share = (ImageView) findViewById(R.id.share);
        setting = (ImageView) findViewById(R.id.setting);
        layout_ad = (RelativeLayout) findViewById(R.id.ads_layview);
        layout_banner = (LinearLayout) findViewById(R.id.ads_lay);

        // Ads are only set up with a connection; exitInterstitialAd runs here, so the open counter
        // advances only on online opens.
        if (Utils.isNetworkAvailable(this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(Karavai_maadu_content.this, layout_banner, getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }


        // A stored 0 counts as unset: the size defaults to 15 px with seek offset 0, matching the
        // 15 + progress mapping in the font size dialog.
        if (sp.getInt(this, "textsizewebview") == 0) {
            sp.putInt(this, "textsizewebview", 15);
            sp.putInt(this, "seekprogresssize", 0);
        }

        // Same default rule for line height: 26 px with offset 0, matching the 26 + progress
        // mapping in the spacing dialog.
        if (sp.getInt(this, "linesizewebview") == 0) {
            sp.putInt(this, "linesizewebview", 26);
            sp.putInt(this, "seekprogressline", 0);
        }

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the pager's current item rather than val, so the copied text comes from the
                // page actually shown.
                int pos = viewpager.getCurrentItem();
                // Html.fromHtml turns the page's stored HTML into plain text, which is placed
                // between the fixed Tamil header and footer; the share handler builds the same
                // layout again.
                String data = "பசுமை பண்ணை அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\n" +
                        "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\n" +
                        "http://app.example/download \n\n" +
                        Html.fromHtml("\n\n" + cow_things_result_wv_value.get(pos)).toString() +
                        "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய பசுமை பண்ணை செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோட் செய்யுங்கள்!\n\n" +
                        "http://app.example/download\n";
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", data);
                clipboard.setPrimaryClip(clip);
                // Fully qualified because the imported Utils is a different class; shows a
                // centered confirmation toast.
                brinoria.milkmanagement.Utils.toast_center(Karavai_maadu_content.this, "தகவல் நகலெடுக்கப்பட்டது");
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewpager.getCurrentItem();
                final String data_forall = "பசுமை பண்ணை அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\n" +
                        "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\n" +
                        "http://app.example/download \n\n" +
                        Html.fromHtml("\n\n" + cow_things_result_wv_value.get(pos)).toString() +
                        "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய பசுமை பண்ணை செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோட் செய்யுங்கள்!\n\n" +
                        " http://app.example/download";
                // The text is captured as final so the item click listener inside the dialog can
                // pass it to share.
                final Dialog dialog = new Dialog(Karavai_maadu_content.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);

                ListView shareList = (ListView) dialog.findViewById(R.id.share_list);
                // Stored in the listApp field, which myAdapter reads directly for its count, items
                // and rows.
                listApp = showAllShareApp();
                if (listApp != null) {
                    shareList.setAdapter(new myAdapter(Karavai_maadu_content.this, pManager, listApp));
                    shareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // position indexes listApp, the same list the adapter draws, so the
                            // clicked row maps to the matching app.
                            share(listApp.get(position), data_forall);
                            dialog.dismiss();
                        }
                    });
                }
                // The dialog is shown even when no app list was returned, leaving the list empty.
                dialog.show();
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // menuclick 0 means no popup is open, so this branch builds a fresh popup each
                // time; the else branch closes the open one.
                if (menuclick == 0) {

                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                    View popupView = inflater.inflate(R.layout.popupmenu, null);

                    back_flag_popup = 1;

                    popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // The popup is placed at the top right of the window, pushed down by the
                    // settings icon's bottom edge within its parent.
                    int yOffset = setting.getBottom();

                    // An empty BitmapDrawable gives the popup a background, which PopupWindow
                    // needs before outside touches dismiss it on older platform versions.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.RIGHT, 0, yOffset);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Flags are cleared only after 100 ms, so a settings click arriving
                            // right after an outside-touch dismissal still sees menuclick as 1,
                            // takes the closing branch and does not reopen the menu.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    back_flag_popup = 0;
                                    menuclick = 0;
                                }
                            }, 100L);
                        }
                    });

                    fontsize = (RelativeLayout) popupView.findViewById(R.id.textsize);
                    linespace = (RelativeLayout) popupView.findViewById(R.id.linespace);
                    night_mode = (RelativeLayout) popupView.findViewById(R.id.night_mode);
                    ImageView image = (ImageView) popupView.findViewById(R.id.img3);
                    Switch night_switch = (Switch) popupView.findViewById(R.id.night);
                    size = (TextView) popupView.findViewById(R.id.size);
                    space = (TextView) popupView.findViewById(R.id.space);

                    // The icon and switch start from the stored night_mode flag: 1 means night,
                    // any other value means day.
                    if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                        image.setImageResource(R.drawable.night_mode);
                        night_switch.setChecked(true);
                    } else {
                        image.setImageResource(R.drawable.daymode);
                        night_switch.setChecked(false);
                    }

                    night_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Pages bake their colors into HTML when instantiated, so a new
                            // adapter is set to redraw them, then the pager returns to val because
                            // a fresh adapter starts at page 0.
                            if (isChecked) {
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
                    night_mode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the row flips the stored flag; setChecked also fires the
                            // switch listener above when the state changes, which stores the same
                            // value and rebuilds the pages again.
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
                    // Shows the current pixel values saved by the dialogs, such as 18 and 29 after
                    // size and spacing progress of 3.
                    size.setText("" + sp.getInt(getApplicationContext(), "textsizewebview"));
                    space.setText("" + sp.getInt(getApplicationContext(), "linesizewebview"));

                    fontsize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(Karavai_maadu_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);

                            // The popup closes before the dialog opens, and the flags are reset at
                            // once instead of waiting for the delayed dismiss handler.
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;

                            final SeekBar bar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seektext = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            // Stored progress is the offset from 15 on a 0 to 10 bar, so sizes
                            // range from 15 to 25 px.
                            int seekprogresssize = sp.getInt(Karavai_maadu_content.this, "seekprogresssize");
                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");
                            bar.setProgress(seekprogresssize);
                            bar.setMax(10);
                            seektext.setText(seekprogresssize + 15 + "");


                            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {

                                    // Each step saves both values: progress 4 writes
                                    // textsizewebview 19 and seekprogresssize 4, then rebuilds the
                                    // pages so the new size shows live while dragging.
                                    seektext.setText((progress + 15) + "");
                                    sp.putInt(Karavai_maadu_content.this, "textsizewebview", Integer.parseInt(seektext.getText().toString()));
                                    sp.putInt(Karavai_maadu_content.this, "seekprogresssize", Integer.parseInt(seektext.getText().toString()) - 15);
                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val);

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar p1) {

                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar p1) {

                                }
                            });
                            dialog.show();

                        }

                    });
                    linespace.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(Karavai_maadu_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);

                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;

                            final SeekBar bar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seektext = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு இடைவெளி");
                            // Line spacing reuses the same dialog layout with an offset from 26,
                            // so the 0 to 10 bar covers 26 to 36 px.
                            int seekprogressline = sp.getInt(Karavai_maadu_content.this, "seekprogressline");
                            bar.setProgress(seekprogressline);
                            bar.setMax(10);
                            seektext.setText(seekprogressline + 26 + "");


                            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {

                                    // Progress 2 saves linesizewebview 28 and seekprogressline 2
                                    // before the pages are rebuilt at val.
                                    seektext.setText((progress + 26) + "");
                                    sp.putInt(Karavai_maadu_content.this, "linesizewebview", Integer.parseInt(seektext.getText().toString()));
                                    sp.putInt(Karavai_maadu_content.this, "seekprogressline", Integer.parseInt(seektext.getText().toString()) - 26);
                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val);

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar p1) {

                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar p1) {

                                }
                            });
                            dialog.show();

                        }

                    });

                    // Set last, after every listener is attached, so the next settings click takes
                    // the closing branch.
                    menuclick = 1;
                } else {
                    // Closing by the button clears the flags immediately; the dismiss handler
                    // clears them again after its delay.
                    menuclick = 0;
                    popupWindow.dismiss();
                    back_flag_popup = 0;
                }

            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the dispatcher so the arrow gets the same ad-confirmation logic as
                // the system back.
                Karavai_maadu_content.this.getOnBackPressedDispatcher().onBackPressed();
            }
        });
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        dbHandler_class = new DataBaseHelper(this);


        // val must index an existing row: an empty table or an out-of-range extra makes the title
        // lookup below throw IndexOutOfBoundsException.
        val = getIntent().getIntExtra("val", 0);
        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));

        // Rows are read in the order the query returns them, and that order fixes the page
        // positions that val and the counter refer to.
        c = dbHandler_class.getQry("select * from karavai_maadu");

        // Each row adds its content and its title, keeping both lists the same length.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_result_wv_value.add(c.getString(c.getColumnIndexOrThrow("content")));
            cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("title")));
            System.out.println("---------url :" + c.getString(c.getColumnIndexOrThrow("content")));
        }
        // The cursor is closed once both lists are filled; nothing later reads it.
        c.close();

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        // The first title is set here directly instead of through onPageSelected.
        textview.setText(cow_things_result_title.get(val));

        leftbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the index to its page range, so pressing left on page 0 leaves
                // it there; the arrow is also hidden at that end.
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
                // Runs on every scroll step, keeping the 1-based counter, val and the stored
                // position keys in step with the page; sharePos holds position + 1.
                counttxt1.setText((position + 1) + "/" + cow_things_result_wv_value.size());
                val = position;
                sp.putInt(getApplicationContext(), "color", position);
                System.out.println("-------------------- dialog_txt" + sp.getInt(getApplicationContext(), "color"));
                sp.putInt(getApplicationContext(), "sharePos", position + 1);
                // A single page hides both arrows; otherwise the first page hides left and the
                // last hides right. With 5 pages, position 4 shows "5/5" with only the left arrow.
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

            @Override
            public void onPageSelected(int position) {

                // Titles come from the parallel list, so the heading matches the page's content
                // row.
                textview.setText(cow_things_result_title.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter must be set before setCurrentItem, since the pager ignores a target index
        // while it has no pages.
        viewpager.setAdapter(new ViewpagerAdapter());
        viewpager.setCurrentItem(val);

    }

    /**
     * Counts online opens in the stored CONTENT_INTERSTITIAL_AD value and loads an exit
     * interstitial only when it equals 4. From 0, four opens raise it to 4, and the fifth resets
     * it to 0 and loads the ad; loading only prepares it, and showing waits for the back
     * confirmation.
     */
    void exitInterstitialAd() {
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
                    // Closes the loading dialog that exitAlertfun opened just before showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    // Once the ad closes the page always finishes; when the Noti_add flag is 1,
                    // Main_Activitys is started as well.
                    if (sp.getInt(Karavai_maadu_content.this, "Noti_add") == 1) {
                        Intent intent = new Intent(Karavai_maadu_content.this, Main_Activitys.class);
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
                    // A failed load leaves the ad not ready, so back presses finish directly
                    // without the dialog.
                    System.out.println("---InterstitialAd onError : " + error.getCode());
                    System.out.println("---InterstitialAd onError : " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    // Reuses onAdHidden so a failed display still closes the page as if the ad had
                    // been seen.
                    onAdHidden(ad);
                }
            });
            interstitialAd.loadAd();

        } else {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", sp.getInt(this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }

    /**
     * Confirmation shown on back only when an ad is ready; yes shows the ad and lets onAdHidden
     * finish the page, while no keeps it open.
     */
    void exitAlertfun() {
        final Dialog ratedia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(R.layout.rate);

        TextView head = (TextView) ratedia.findViewById(R.id.textView1);
        head.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");


        Button yes = (Button) ratedia.findViewById(R.id.button2);
        // The yes button is button2 and the no button is button1 in the shared rate layout.
        Button no = (Button) ratedia.findViewById(R.id.button1);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratedia.dismiss();

                // isReady is checked again because the dialog may stay open while the ad state
                // changes; without a ready ad the page closes directly.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    AdUtils.Companion.loadingDialog(Karavai_maadu_content.this);
                    interstitialAd.showAd();
                } else {
                    finish();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ratedia.dismiss();
            }
        });

        ratedia.show();
    }

    /**
     * Enabled from the start, so every back press comes here; with no ready ad the activity
     * finishes without asking.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
        @Override
        public void handleOnBackPressed() {
            // Handle the back button event
            if (interstitialAd != null && interstitialAd.isReady()) {
                exitAlertfun();
            } else
                finish();
        }
    };

    /**
     * Lists every activity that accepts plain-text ACTION_SEND; the sample extra text does not
     * affect which apps match.
     */
    private List<ResolveInfo> showAllShareApp() {
        Intent it = new Intent(Intent.ACTION_SEND, null);
        it.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        it.setType("text/plain");

        return getPackageManager().queryIntentActivities(it, 0);
    }

    /**
     * One hard-coded package gets a view intent with the text encoded into its send URI; every
     * other app gets an explicit ACTION_SEND aimed at the chosen activity with the text in
     * EXTRA_TEXT.
     */
    private void share(ResolveInfo info, String data_forall) {
        if (info.activityInfo.packageName.equals("com.whatsapp")) {
            Intent waIntent = new Intent();
            waIntent.setAction(Intent.ACTION_SEND);
            waIntent.setType("text/*");
            waIntent.putExtra(Intent.EXTRA_SUBJECT, "பசுமை பண்ணை");
            // Uri.encode escapes the line breaks and spaces so the whole text survives inside the
            // URI query.
            waIntent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(data_forall)));
            waIntent.setPackage("com.whatsapp");
            // The action is set to ACTION_VIEW after setPackage, so the intent finally views the
            // URI rather than sending.
            waIntent.setAction(Intent.ACTION_VIEW);
            startActivity(waIntent);
        } else {
            Intent it = new Intent();
            it.setAction(Intent.ACTION_SEND);
            it.putExtra(Intent.EXTRA_SUBJECT, "பசுமை பண்ணை");
            it.putExtra(Intent.EXTRA_TEXT, data_forall);
            // The component pins the intent to the picked activity, so no system chooser appears.
            it.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            it.setType("text/*");
            startActivity(it);
        }
    }

    /**
     * Draws one row per entry in the outer listApp field, with icon, label and package name loaded
     * through its own PackageManager.
     */
    class myAdapter extends BaseAdapter {

        PackageManager pm;

        public myAdapter(Karavai_maadu_content karavai_maadu_content, PackageManager pManager, List<ResolveInfo> listApp) {
            // pm comes from the activity's getPackageManager and is used for loading icons and
            // labels.
            pm = getPackageManager();
        }

        @Override
        public int getCount() {

            // The count follows listApp as it stands when the list asks, the field set just before
            // the dialog opened.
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
            ViewHolder viewHolder = null;

            // Inflates and caches the row's views only for a new row; a recycled row reuses the
            // holder stored in its tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater mInflater = LayoutInflater.from(getApplicationContext());
                convertView = mInflater.inflate(R.layout.layout_share_app, parent, false);

                viewHolder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
                viewHolder.tvAppName = (TextView) convertView.findViewById(R.id.tv_app_name);
                viewHolder.tvPackageName = (TextView) convertView.findViewById(R.id.tv_app_package_name);

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ResolveInfo info = listApp.get(position);

            // Icon and label are loaded on every bind, since a recycled row may now show a
            // different app.
            viewHolder.ivLogo.setImageDrawable(info.loadIcon(pm));
            viewHolder.tvAppName.setText(info.loadLabel(pm));
            viewHolder.tvPackageName.setText(info.activityInfo.packageName);
            return convertView;
        }

        class ViewHolder {
            ImageView ivLogo;
            TextView tvAppName;
            TextView tvPackageName;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial if one was created; it stays null when none was loaded.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds each page when the pager asks for it, reading the display settings at that moment;
     * this is why the settings handlers set a new adapter after every change.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        /**
         * Refers to the most recently instantiated page's WebView, which may be a neighbouring
         * page rather than the one shown.
         */
        WebView webView;

        public ViewpagerAdapter() {

        }

        @Override
        public int getCount() {
            return cow_things_result_wv_value.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.activity_view, container, false);

            webView = (WebView) layout.findViewById(R.id.cow_result_wv);
            RelativeLayout rlayout = (RelativeLayout) layout.findViewById(R.id.layout);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // Consuming long clicks keeps the WebView from starting text selection on the page.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    return true;
                }
            });


            WebSettings webSettings = webView.getSettings();
            // JavaScript and the no-cache mode are applied to each page's WebView separately.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            String bc1 = "ffffff";
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            rlayout.setBackgroundColor(Color.parseColor("#ffffff"));
            // Both the WebView and its container switch to black in night mode, so the area around
            // the HTML body matches the page.
            if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                bc1 = "000000";
                webView.setBackgroundColor(Color.parseColor("#000000"));
                rlayout.setBackgroundColor(Color.parseColor("#000000"));

            }

            // With night mode on, text is white on black; otherwise black on white. For size 18
            // and spacing 29 the style reads font-size:18px and LINE-HEIGHT:29px.
            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            String text = "<!DOCTYPE html>" +
                    "<head>" +
                    "<style>" +
                    " body{" +
                    "color:#" + textColor + "; " +
                    "font-size:" + sp.getInt(Karavai_maadu_content.this, "textsizewebview") + "px;" +
                    " LINE-HEIGHT:" + sp.getInt(Karavai_maadu_content.this, "linesizewebview") + "px } " +
                    "</style>" +
                    " </head>" +
                    "<body bgcolor=#" + bc1 + ">" +
                    "<meta charset=UTF-8>" +
                    " <div align=justify>" + cow_things_result_wv_value.get(position) +
                    "</div></body></html>";
            // Reports load errors as a short toast with the WebView's description.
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
                    Toast.makeText(Karavai_maadu_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                }

            });

            // The asset base URL lets relative links in the stored HTML resolve against the app's
            // assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", text + "", "text/html", "UTF-8", null);


            // The page must be added to the container here; the returned layout is also the key
            // that isViewFromObject compares.
            container.addView(layout);

            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes a page the pager no longer keeps, using the layout returned from
            // instantiateItem as the key.
            container.removeView((View) object);

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return (view == object);
        }


    }


}
