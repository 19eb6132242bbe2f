/*
 * Shows a pageable set of cow-type articles read from the local database, picked by the "val"
 * extra, with each page rendered as HTML in a WebView inside a ViewPager that opens at the
 * "position" extra. onCreate loads two parallel lists, content and titles, which share one index
 * per page, and then wires the toolbar. Share and copy send the current page's text. Setting opens
 * a popup for night mode, font size and line spacing; these are stored in SharedPreference and
 * applied by building a new pager adapter. A banner, and sometimes an exit interstitial, are set
 * up only when a network is available. When that ad is ready, back shows a confirm dialog;
 * otherwise it finishes.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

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
import android.os.CountDownTimer;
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
 * Activity state lives in plain fields that the anonymous listeners set in onCreate read and write
 * later, so the order in which onCreate fills them matters.
 */
public class Cow_vakaigal_content extends AppCompatActivity {
    /**
     * Replaced by a fresh adapter each time a display setting changes, because pages read their
     * colours and sizes only when they are created.
     */
    ViewpagerAdapter adapter;
    ViewPager viewpager;
    ImageView rightbut, leftbut, img_back, share, copy, setting;
    private static CountDownTimer countDownTimer;
    /**
     * Raw HTML body of each page, in query order; index i is page i and matches index i of the
     * title list.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<String>();
    public SharedPreference sp = new SharedPreference();
    ArrayList<String> cow_things_result_title = new ArrayList<String>();
    String val;
    /**
     * val_position tracks the page last scrolled to, so the pager can return to it after a new
     * adapter is set; back_flag_popup is 1 while the settings popup is open.
     */
    int val_position, back_flag_popup = 0;
    Cursor c;
    DataBaseHelper dbHandler_class;
    TextView counttxt1, textview;
    PopupWindow popupWindow;
    ProgressDialog progressDialog;
    RelativeLayout fontsize, linespace, night_mode;
    TextView space, size, texthead;
    /**
     * Toggle for the setting icon: 0 means the next tap opens the popup, 1 means it closes it.
     */
    int menuclick = 0;
    PackageManager pManager;
    public List<ResolveInfo> listApp;
    RelativeLayout layout_ad;
    LinearLayout layout_banner;
    int counter = 10;
    /**
     * Stays null unless exitInterstitialAd decided to load an ad; the back handling tests it
     * together with isReady.
     */
    MaxInterstitialAd interstitialAd = null;

    /**
     * Every back press comes here, including the on-screen back icon, which forwards to the
     * dispatcher; the exit dialog appears only when an ad is loaded and ready to show.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (interstitialAd != null && interstitialAd.isReady()) {
                exitAlertfun();
            } else {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_result);
        // Registering with the activity as lifecycle owner ties the callback to this screen's
        // lifecycle.
        getOnBackPressedDispatcher().addCallback(this, callback);

        textview = (TextView) findViewById(R.id.textview);
        img_back = (ImageView) findViewById(R.id.img_back);
        share = (ImageView) findViewById(R.id.share);
        copy = (ImageView) findViewById(R.id.copy);
        setting = (ImageView) findViewById(R.id.setting);
        layout_ad = (RelativeLayout) findViewById(R.id.ads_layview);
        layout_banner = (LinearLayout) findViewById(R.id.ads_lay);
        // exitInterstitialAd is called only in this branch, so when offline interstitialAd stays
        // null and back simply finishes.
        if (Utils.isNetworkAvailable(Cow_vakaigal_content.this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this, layout_banner, getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }

        // A stored 0 is taken as "never set" and seeds 15 px. The seek dialog keeps size equal to
        // progress + 15, so progress 0 is stored to match.
        if (sp.getInt(this, "textsizewebview") == 0) {
            sp.putInt(this, "textsizewebview", 15);
            sp.putInt(this, "seekprogresssize", 0);
        }
        // The same seeding for line height: 26 px with progress 0, following the rule height =
        // progress + 26 used by the spacing dialog.
        if (sp.getInt(this, "linesizewebview") == 0) {
            sp.putInt(this, "linesizewebview", 26);
            sp.putInt(this, "seekprogressline", 0);
        }

        // Builds the shared text from the current page's HTML, turned into plain text by
        // Html.fromHtml, placed between fixed prefix and suffix strings, then offers the chosen
        // app from a list dialog.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    System.out.println("======bbb time");
                }

                // The pager index is also the index into the content list, because the adapter
                // builds page i from entry i.
                int webvalue_position = viewpager.getCurrentItem();

                final String s_share = "\u0b9a\u0bcb\u0bb2\u0bc8 \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b85\u0baa\u0bcd\u0bb3\u0bbf\u0b95\u0bc7\u0bb7\u0ba9\u0bcd \u0bb5\u0bb4\u0bbf\u0baf\u0bbe\u0b95 \u0baa\u0b95\u0bbf\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1." + "\n\n" + "\u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bcd \u0b90 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd!\n\nhttp://share.example/app \n\n" + Html.fromHtml("\n\n" + cow_things_result_wv_value.get(webvalue_position)).toString() + "\u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0baa\u0bb2 \u0b9a\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bc1\u0ba4\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8 \u0b89\u0bb3\u0bcd\u0bb3\u0b9f\u0b95\u0bcd\u0b95\u0bbf\u0baf \u0b9a\u0bcb\u0bb2\u0bc8 \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bc7\u0bbe\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd!\n\n http://share.example/app";

                Dialog dialog = new Dialog(Cow_vakaigal_content.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);

                ListView lv = dialog.findViewById(R.id.share_list);

                // The result is stored in the listApp field because myAdapter and the item click
                // below both read that field, so it must be set before the adapter is built.
                listApp = showAllShareApp();
                if (listApp != null) {
                    myAdapter adp = new myAdapter(Cow_vakaigal_content.this, pManager, listApp);
                    lv.setAdapter(adp);
                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Row i of the list is listApp entry i, since getView reads the same
                            // list in the same order, so the tapped row maps to the app shown.
                            share(listApp.get(i), s_share);
                            dialog.dismiss();
                        }
                    });
                }
                dialog.show();
            }
        });


        // Puts on the clipboard the same composed text that share sends, built from the current
        // page, differing only in the trailing newlines.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int webvalue_position = viewpager.getCurrentItem();

                String s_share = "\u0b9a\u0bcb\u0bb2\u0bc8 \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b85\u0baa\u0bcd\u0bb3\u0bbf\u0b95\u0bc7\u0bb7\u0ba9\u0bcd \u0bb5\u0bb4\u0bbf\u0baf\u0bbe\u0b95 \u0baa\u0b95\u0bbf\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1." + "\n\n" + "\u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bcd \u0b90 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd!\n\nhttp://share.example/app \n\n" + Html.fromHtml("\n\n" + cow_things_result_wv_value.get(webvalue_position)).toString() + "\u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0baa\u0bb2 \u0b9a\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bc1\u0ba4\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8 \u0b89\u0bb3\u0bcd\u0bb3\u0b9f\u0b95\u0bcd\u0b95\u0bbf\u0baf \u0b9a\u0bcb\u0bb2\u0bc8 \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bc7\u0bbe\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd!\n" + "\nhttp://share.example/app\n";

                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The label is only a description attached to the clip; paste uses the text.
                ClipData clip = ClipData.newPlainText("text label", s_share);
                clipboard.setPrimaryClip(clip);

                // Confirms the copy with a centred toast.
                brinoria.milkmanagement.Utils.toast_center(Cow_vakaigal_content.this, "தகவல் நகலெடுக்கப்பட்டது");
            }
        });

        // The first tap inflates and shows the settings popup and sets menuclick to 1; a tap while
        // it is open takes the else branch and closes it.
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuclick == 0) {

                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.popupmenu, null);
                    back_flag_popup = 1;
                    // A new popup is built on each open, so its listeners always capture the views
                    // of this inflation.
                    popupWindow = new PopupWindow(popupView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                    int bottom = setting.getBottom();
                    // A background drawable is set together with outside-touchable so that a touch
                    // outside the popup can dismiss it.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    popupWindow.setOutsideTouchable(true);
                    // Anchored to the top-right corner of the window and pushed down by the
                    // setting icon's bottom edge so it appears below the toolbar.
                    popupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.RIGHT, 0, bottom);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The reset is delayed by 100 ms. A tap on the setting icon while the
                            // popup is open first dismisses it as an outside touch and then
                            // delivers the click. Because menuclick is still 1, that click closes
                            // the popup instead of reopening it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    back_flag_popup = 0;
                                    menuclick = 0;
                                }
                            }, 100);
                        }
                    });

                    fontsize = (RelativeLayout) popupView.findViewById(R.id.textsize);
                    linespace = (RelativeLayout) popupView.findViewById(R.id.linespace);
                    night_mode = (RelativeLayout) popupView.findViewById(R.id.night_mode);
                    ImageView image = (ImageView) popupView.findViewById(R.id.img3);
                    Switch night = (Switch) popupView.findViewById(R.id.night);
                    size = (TextView) popupView.findViewById(R.id.size);
                    space = (TextView) popupView.findViewById(R.id.space);

                    // Sets the switch and icon from the stored mode before the listener is
                    // attached, so this initial setChecked does not write or rebuild anything.
                    if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                        image.setImageResource(R.drawable.night_mode);
                        night.setChecked(true);
                    } else {
                        image.setImageResource(R.drawable.daymode);
                        night.setChecked(false);
                    }

                    // Stores the mode and sets a new adapter, because instantiateItem reads
                    // night_mode only when it builds a page. setAdapter resets the pager, so
                    // val_position restores the page being read.
                    night.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                image.setImageResource(R.drawable.night_mode);
                                sp.putInt(getApplicationContext(), "night_mode", 1);

                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val_position);
                            } else {
                                image.setImageResource(R.drawable.daymode);
                                sp.putInt(getApplicationContext(), "night_mode", 0);

                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val_position);
                            }
                        }
                    });

                    // A tap on the whole row flips the stored mode; the setChecked call also fires
                    // the switch listener above when the state changes, and that listener stores
                    // the same value.
                    night_mode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (sp.getInt(getApplicationContext(), "night_mode") == 0) {
                                image.setImageResource(R.drawable.night_mode);
                                sp.putInt(getApplicationContext(), "night_mode", 1);
                                night.setChecked(true);

                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val_position);
                            } else {
                                image.setImageResource(R.drawable.daymode);
                                sp.putInt(getApplicationContext(), "night_mode", 0);
                                night.setChecked(false);

                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val_position);
                            }
                        }
                    });

                    // Shows the current stored pixel values next to their menu rows.
                    size.setText("" + (sp.getInt(getApplicationContext(), "textsizewebview")));
                    space.setText("" + (sp.getInt(getApplicationContext(), "linesizewebview")));

                    // Closes the popup and resets both flags directly before opening the size
                    // dialog, so the next tap on the setting icon opens a new popup.
                    fontsize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(Cow_vakaigal_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);

                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;

                            SeekBar seek = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seektext = (TextView) dialog.findViewById(R.id.ts_seek_text);

                            // The saved progress restores the slider where the user left it.
                            // Progress 0 to 10 maps to 15 to 25 px.
                            int seekprg = sp.getInt(Cow_vakaigal_content.this, "seekprogresssize");

                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");

                            seek.setProgress(seekprg);
                            seek.setMax(10);
                            seektext.setText("" + (seekprg + 15));

                            seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    // Example: progress 4 shows "19", stores textsizewebview 19,
                                    // and stores seekprogresssize 19 - 15 = 4. The size is parsed
                                    // back from the label, so label and stored value always match.
                                    seektext.setText("" + (progress + 15));
                                    sp.putInt(Cow_vakaigal_content.this, "textsizewebview", Integer.parseInt(seektext.getText().toString()));
                                    sp.putInt(Cow_vakaigal_content.this, "seekprogresssize", Integer.parseInt(seektext.getText().toString()) - 15);

                                    // Each slider step rebuilds the pages, so the new size shows
                                    // while dragging.
                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val_position);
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

                    // The same flow as the size dialog, for line height, using offset 26 instead
                    // of 15.
                    linespace.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(Cow_vakaigal_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);

                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;

                            SeekBar seek = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seektext = (TextView) dialog.findViewById(R.id.ts_seek_text);

                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு இடைவெளி");

                            int seekprgline = sp.getInt(Cow_vakaigal_content.this, "seekprogressline");

                            seek.setProgress(seekprgline);
                            seek.setMax(10);
                            // Progress 0 to 10 maps to 26 to 36 px; for example, progress 3 shows
                            // and stores 29, with seekprogressline 3.
                            seektext.setText("" + (seekprgline + 26));

                            seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    seektext.setText("" + (progress + 26));
                                    sp.putInt(Cow_vakaigal_content.this, "linesizewebview", Integer.parseInt(seektext.getText().toString()));
                                    sp.putInt(Cow_vakaigal_content.this, "seekprogressline", Integer.parseInt(seektext.getText().toString()) - 26);

                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val_position);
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
                    // Set only after the popup and all its listeners are in place, marking it open
                    // for the next tap.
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
            public void onClick(View v) {
                // Going through the dispatcher lets the registered callback decide between the
                // exit dialog and finish.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });


        viewpager = (ViewPager) findViewById(R.id.viewpager);
        counttxt1 = (TextView) findViewById(R.id.counttxt1);

        rightbut = (ImageView) findViewById(R.id.rightbut);
        leftbut = (ImageView) findViewById(R.id.leftbut);

        dbHandler_class = new DataBaseHelper(this);

        Intent intent = getIntent();
        // val selects the rows to show; position is the index of the page to open first and
        // defaults to 0.
        val = intent.getStringExtra("val");
        val_position = intent.getIntExtra("position", 0);

        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));

        {
            // single quotes are doubled so the value stays inside the SQL literal
            c = dbHandler_class.getQry("select * from Cow_types where titletwo='" + String.valueOf(val).replace("'", "''") + "'");
            {
                for (int i = 0; i < c.getCount(); i++) {
                    c.moveToPosition(i);
                    cow_things_result_wv_value.add(c.getString(c.getColumnIndexOrThrow("content")));
                    cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("titlethree")));
                    System.out.println("---------url :" + c.getString(c.getColumnIndexOrThrow("content")));

                }
                // The cursor is closed once both lists hold copies of its strings; the lists are
                // the only data source afterwards.
                c.close();
            }
        }

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // val_position must be below the row count. With an empty result or a larger position,
        // this get throws.
        textview.setText(cow_things_result_title.get(val_position));

        leftbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps out-of-range indexes, so a tap past either end leaves the page
                // unchanged.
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

        // onPageScrolled also runs while settling on a page, so it keeps the counter, val_position
        // and the arrow buttons in step with what is visible.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter is 1-based; for example, position 2 of 5 pages shows "3/5".
                counttxt1.setText((position + 1) + "/" + cow_things_result_wv_value.size());
                val_position = position;
                sp.putInt(getApplicationContext(), "color", position);

                System.out.println("-------------------- dialog_txt" + sp.getInt(getApplicationContext(), "color"));
                // sharePos is stored 1-based, one more than the "color" value saved just above.
                sp.putInt(getApplicationContext(), "sharePos", position + 1);

                // One page hides both arrows, the first page hides only the left one, and the last
                // page hides only the right one. For example, with 5 pages at position 4, only the
                // left arrow shows.
                if (cow_things_result_wv_value.size() == 1) {
                    leftbut.setVisibility(View.INVISIBLE);
                    rightbut.setVisibility(View.INVISIBLE);
                } else if (viewpager.getCurrentItem() == 0) {
                    rightbut.setVisibility(View.VISIBLE);
                    leftbut.setVisibility(View.INVISIBLE);
                } else {
                    if ((cow_things_result_wv_value.size() - 1) == position) {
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
                // The toolbar title follows the selected page, using the title at the same index
                // as its content.
                textview.setText(cow_things_result_title.get(position));
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A fresh adapter is set only after the lists are filled, since getCount reads the content
        // list size.
        viewpager.setAdapter(new ViewpagerAdapter());
        viewpager.setCurrentItem(val_position);
        System.out.println("======bbb showAdWithDelay " + sp.getInt(this, "noti_intertial_show"));

    } // ·······················  OnCreate()

    /**
     * Loads the exit ad on one call in five, counted in a stored value. Starting from 0, calls see
     * 0, 1, 2 and 3 and only increment; the call that sees 4 resets to 0 and loads.
     */
    void exitInterstitialAd() {
        if (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(Cow_vakaigal_content.this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD" + sp.getInt(Cow_vakaigal_content.this, "CONTENT_INTERSTITIAL_AD"));
            // The ad unit id comes from a string resource; the ad is only loaded here and shown
            // later from exitAlertfun.
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    System.out.println("---InterstitialAd onAdLoaded :");

                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // Closes the loading dialog that exitAlertfun opened just before showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    // After the ad closes, the screen always finishes. When "Noti_add" is 1 it
                    // also starts Main_Activitys, so the user lands on the main screen instead of
                    // the previous one.
                    if(sp.getInt(Cow_vakaigal_content.this,"Noti_add")==1){
                        Intent i = new Intent(Cow_vakaigal_content.this, Main_Activitys.class);
                        finish();
                        startActivity(i);
                    }else{
                        finish();
                    }
                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    System.out.println("---InterstitialAd onAdClicked :");
                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                    // A failed load is only logged. isReady stays false, so back finishes without
                    // the dialog.
                    System.out.println("---InterstitialAd onError : " + maxError.getCode());
                    System.out.println("---InterstitialAd onError : " + maxError.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                    // When display fails, the loading dialog is closed and the screen finishes, so
                    // the exit the user confirmed still happens.
                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    finish();
                }
            });
            interstitialAd.loadAd();
        } else {
            sp.putInt(Cow_vakaigal_content.this, "CONTENT_INTERSTITIAL_AD", sp.getInt(Cow_vakaigal_content.this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }

    /**
     * Asks the user to confirm leaving. "Yes" either shows the ad, whose listener then finishes
     * the screen, or finishes at once; "No" only closes the dialog and stays.
     */
    void exitAlertfun() {
        Dialog ratedia = new Dialog(Cow_vakaigal_content.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(R.layout.rate);
        TextView text = (TextView) ratedia.findViewById(R.id.textView1);
        text.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");

        Button yes = (Button) ratedia.findViewById(R.id.button2);
        Button no = (Button) ratedia.findViewById(R.id.button1);
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ratedia.dismiss();
                // Readiness is checked again because it can change between opening the dialog and
                // the tap. If the ad is no longer ready, the screen closes without it.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    // The loading dialog covers the gap until the ad appears; onAdDisplayed or
                    // onAdDisplayFailed dismisses it.
                    AdUtils.Companion.loadingDialog(Cow_vakaigal_content.this);
                    interstitialAd.showAd();
                } else {
                    finish();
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
     * Lists the activities that accept a plain-text ACTION_SEND. Matching depends on action and
     * type; the extra text plays no part in which apps are returned.
     */
    private List<ResolveInfo> showAllShareApp() {
        List<ResolveInfo> launchables = new ArrayList<ResolveInfo>();

        Intent i = new Intent(Intent.ACTION_SEND, null);
        i.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        i.setType("text/plain");
        return getPackageManager().queryIntentActivities(i, 0);
    }

    /**
     * Rows of the share dialog. Each row shows the icon, label and package name of one entry in
     * listApp, which it reads directly from the activity field.
     */
    class myAdapter extends BaseAdapter {
        PackageManager pm;

        public myAdapter(Cow_vakaigal_content context, PackageManager pManager,
                         List<ResolveInfo> apps) {
            // pm is the activity's PackageManager, used to load each app's icon and label.
            this.pm = getPackageManager();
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
            return 0;
        }

        /**
         * Reuses a recycled row through the holder stored in its tag, so findViewById runs only
         * when a row is first inflated.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_share_app, viewGroup, false);
                holder.ivLogo = view.findViewById(R.id.iv_logo);
                holder.tvAppName = view.findViewById(R.id.tv_app_name);
                holder.tvPackageName = view.findViewById(R.id.tv_app_package_name);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            ResolveInfo appInfo = listApp.get(i);
            // Icon and label are loaded from the package manager each time a row is bound.
            holder.ivLogo.setImageDrawable(appInfo.loadIcon(pm));
            holder.tvAppName.setText(appInfo.loadLabel(pm));
            holder.tvPackageName.setText(appInfo.activityInfo.packageName);

            return view;
        }
    }

    /**
     * Caches the three views of a share row so recycled rows can be rebound without new lookups.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

    /**
     * Sends the message to the chosen app. For the one package named in the check, it opens a send
     * URI that carries the URL-encoded text. For every other app, it sends an explicit ACTION_SEND
     * to that app's activity.
     */
    private void share(ResolveInfo appInfo, String message) {
        if (appInfo.activityInfo.packageName.equals("com.whatsapp")) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/*");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "சோலை உழவன் மாடு");
            sendIntent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(message)));
            sendIntent.setPackage("com.whatsapp");
            // This later setAction replaces ACTION_SEND, so the intent started is ACTION_VIEW on
            // the send URI, limited to that package.
            sendIntent.setAction(Intent.ACTION_VIEW);
            startActivity(sendIntent);
        } else {
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "சோலை உழவன் மாடு");
            intent.putExtra(Intent.EXTRA_TEXT, message);

            // The component comes from the tapped entry, so only that activity receives the text.
            intent.setComponent(new ComponentName(
                    appInfo.activityInfo.packageName, appInfo.activityInfo.name));
            intent.setType("text/*");
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Builds one page per content entry. Each page's colours and sizes are read from preferences
     * when it is created, so changing a setting needs a new adapter to take effect.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        /**
         * Holds the WebView of the page instantiated most recently, whichever page that is.
         */
        WebView webView;

        @Override
        public int getCount() {
            return cow_things_result_wv_value.size();
        }

        @SuppressWarnings("deprecated")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.activity_view, container, false);
            String html;

            webView = (WebView) view.findViewById(R.id.cow_result_wv);
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout);
            // Links tapped inside a page load in the same WebView instead of leaving the app.
            webView.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            // Consuming the long press stops the WebView's default long-press handling, such as
            // starting text selection.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Pages start with a white background and black text; night mode below switches to a
            // black background and white text, on the WebView and its layout alike.
            String bg_color = "ffffff";
            webView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            layout.setBackgroundColor(Color.parseColor("#FFFFFF"));

            if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                bg_color = "000000";
                webView.setBackgroundColor(Color.parseColor("#000000"));
                layout.setBackgroundColor(Color.parseColor("#000000"));
            }

            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            // Example: stored values 17 and 28 give "font-size:17px; LINE-HEIGHT:28px" with the
            // mode's text colour.
            String text = "<style> body{color:#" + textColor + "; font-size:" + sp.getInt(Cow_vakaigal_content.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(Cow_vakaigal_content.this, "linesizewebview") + "px } </style>";
            // The content string is inserted as raw HTML inside a justified div, so its own markup
            // renders as written.
            html = "<!DOCTYPE html>" + "<head>" + text + " </head>" + "<body bgcolor=#" + bg_color + ">" + "<meta charset=UTF-8> <div align=justify>" + cow_things_result_wv_value.get(position) + "</div>" + "</body>" + "</html>";

            webView.setWebViewClient(new WebViewClient() {

                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Toast.makeText(Cow_vakaigal_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();
                }

                public void onPageFinished(WebView view, String url) {

                }
            });

            // The asset base URL lets relative paths in the content resolve to files under the
            // app's assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", "" + html, "text/html", "UTF-8", null);
            container.addView(view);
            // The page view itself is the key object, which is why isViewFromObject compares it by
            // identity.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page the pager no longer keeps; the next visit to it calls
            // instantiateItem again.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    } // ·······························  viewpager Adapter ^ ^ ^


    @Override
    protected void onDestroy() {
        // The ad exists only if exitInterstitialAd loaded one, so it is destroyed only when
        // non-null, before the activity itself is torn down.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
