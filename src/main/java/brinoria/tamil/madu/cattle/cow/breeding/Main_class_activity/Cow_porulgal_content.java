/*
 * Shows the rows of the cow_porulgal table as swipeable pages, one HTML entry per page in a
 * WebView, starting at the index passed in the "val" extra. onCreate reads every title and content
 * row into two parallel lists. ViewpagerAdapter builds each page from those lists plus the stored
 * text size, line spacing and night mode preferences. The settings popup writes those preferences
 * and then swaps in a new adapter, so pages are rebuilt with the new values. The copy and share
 * buttons turn the current page's HTML into plain text wrapped in fixed text. When the device is
 * online a banner is set up and an exit interstitial may be loaded, and the back callback shows
 * that ad after a confirmation dialog only when it is ready.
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

/**
 * The listeners created in onCreate read and write these fields later. Both lists must be filled
 * before the first adapter is attached, because getCount and every page read them by index.
 */
public class Cow_porulgal_content extends AppCompatActivity {

    TextView counttxt1, textview;
    ImageView leftbut, rightbut, copy, share, setting, img_back;
    /**
     * Index of the current page. It starts from the intent extra, is updated while the user
     * swipes, and is used to restore the position each time the adapter is replaced.
     */
    int val;
    PopupWindow popupWindow;
    /**
     * Preference helper that every handler here uses for settings, counters and flags. A stored 0
     * is treated as "not set yet" by the checks below.
     */
    public static SharedPreference sp = new SharedPreference();
    DataBaseHelper dbHandler_class;
    ViewPager viewpager;
    ViewpagerAdapter adapter;
    Cursor c;
    ProgressDialog progressDialog;

    /**
     * Parallel lists filled from the same cursor rows, so index i in each belongs to the same page
     * i.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<>();
    ArrayList<String> cow_things_result_title = new ArrayList<>();
    /**
     * Filled when the share dialog opens. myAdapter and the item click listener both read this
     * field, so it must hold the list currently shown.
     */
    List<ResolveInfo> listApp;
    PackageManager pManager;
    /**
     * menuclick is 1 while the settings popup is open and decides whether a tap on the settings
     * icon opens or closes it. back_flag_popup follows the same open and closed state.
     */
    int back_flag_popup = 0, menuclick = 0;
    TextView texthead, size, space;
    RelativeLayout fontsize, linespace, night_mode,layout_ad;
    LinearLayout layout_banner;
    /**
     * Stays null unless exitInterstitialAd decided to load an ad on this visit. The back callback
     * and onDestroy test it for null.
     */
    MaxInterstitialAd interstitialAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_result);
        // The callback field is initialised before onCreate runs, so it is already non-null when
        // it is registered here.
        getOnBackPressedDispatcher().addCallback(this, callback);

        textview = (TextView) findViewById(R.id.textview);
        img_back = (ImageView) findViewById(R.id.img_back);
        counttxt1 = (TextView) findViewById(R.id.counttxt1);
        rightbut = (ImageView) findViewById(R.id.rightbut);
        leftbut = (ImageView) findViewById(R.id.leftbut);
        copy = (ImageView) findViewById(R.id.copy);
        share = (ImageView) findViewById(R.id.share);
        setting = (ImageView) findViewById(R.id.setting);
        layout_ad = findViewById(R.id.ads_layview);
        layout_banner = findViewById(R.id.ads_lay);

        boolean connected = Utils.isNetworkAvailable(Cow_porulgal_content.this);
        if (connected) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this,layout_banner,getString(R.string.Content_Banner));
            // Both the banner and the interstitial counter are handled only on the connected path,
            // so offline visits do not advance the counter.
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }

        // On first use the text size is set to 15 with seek progress 0. This matches the rule size
        // = progress + 15 used by the font size dialog.
        if (sp.getInt(Cow_porulgal_content.this, "textsizewebview") == 0) {
            sp.putInt(Cow_porulgal_content.this, "textsizewebview", 15);
            sp.putInt(Cow_porulgal_content.this, "seekprogresssize", 0);
        }
        // Same default for line height: 26 with progress 0, matching height = progress + 26 in the
        // spacing dialog.
        if (sp.getInt(Cow_porulgal_content.this, "linesizewebview") == 0) {
            sp.putInt(Cow_porulgal_content.this, "linesizewebview", 26);
            sp.putInt(Cow_porulgal_content.this, "seekprogressline", 0);
        }

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager's current item indexes directly into the content list, because the
                // adapter builds page i from entry i.
                int i = viewpager.getCurrentItem();
                // Html.fromHtml(...).toString() drops the markup, so only the page's plain text
                // goes between the fixed leading and trailing text.
                String shareBody = "Acme \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b85\u0baa\u0bcd\u0bb3\u0bbf\u0b95\u0bc7\u0bb7\u0ba9\u0bcd \u0bb5\u0bb4\u0bbf\u0baf\u0bbe\u0b95 \u0baa\u0b95\u0bbf\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1." + "\n\n" + "\u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bcd \u0b90 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd!" + "\n\n" + "http://share.example/app" + " \n\n" + Html.fromHtml("\n" + "\n" + cow_things_result_wv_value.get(i)).toString() + "\u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0baa\u0bb2 \u0b9a\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bc1\u0ba4\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8 \u0b89\u0bb3\u0bcd\u0bb3\u0b9f\u0b95\u0bcd\u0b95\u0bbf\u0baf Acme \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bc7\u0bbe\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd!" + "\n\n" + "http://share.example/app" + "\n";
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text label", shareBody);
                // Replaces whatever the clipboard held with this plain-text clip.
                clipboardManager.setPrimaryClip(clipData);
                brinoria.milkmanagement.Utils.toast_center(Cow_porulgal_content.this, "\u0ba4\u0b95\u0bb5\u0bb2\u0bcd \u0ba8\u0b95\u0bb2\u0bc6\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1");
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = viewpager.getCurrentItem();
                // Declared final so that the item click listener created below can capture it.
                final String shareBody = "Acme \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b85\u0baa\u0bcd\u0bb3\u0bbf\u0b95\u0bc7\u0bb7\u0ba9\u0bcd \u0bb5\u0bb4\u0bbf\u0baf\u0bbe\u0b95 \u0baa\u0b95\u0bbf\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1." + "\n\n" + "\u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bcd \u0b90 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd!" + "\n\n" + "http://share.example/app" + " \n\n" + Html.fromHtml("\n" + "\n" + cow_things_result_wv_value.get(i)).toString() + "\u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0baa\u0bb2 \u0b9a\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bc1\u0ba4\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8 \u0b89\u0bb3\u0bcd\u0bb3\u0b9f\u0b95\u0bcd\u0b95\u0bbf\u0baf Acme \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bc7\u0bbe\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd!" + "\n\n" + " http://share.example/app";

                final Dialog shareDialog = new Dialog(Cow_porulgal_content.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                shareDialog.setContentView(R.layout.share_dialog);
                final ListView share_list = (ListView) shareDialog.findViewById(R.id.share_list);

                // Held in the field rather than a local, because myAdapter's getCount, getItem and
                // getView read listApp directly.
                listApp = showAllShareApp();

                if (listApp != null) {

                    // The two arguments after the activity are not stored by the adapter, which
                    // reads the activity's own package manager and listApp field.
                    share_list.setAdapter(new myAdapter(Cow_porulgal_content.this, pManager, listApp));
                    share_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                            // Rows appear in listApp order, so pos picks the same ResolveInfo that
                            // the row shows.
                            share(listApp.get(pos), shareBody);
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
                // menuclick 0 means no popup is open, so this branch builds a new one. Otherwise
                // the else branch closes the open one.
                if (menuclick == 0) {

                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View inflatedView = inflater.inflate(R.layout.popupmenu, null, false);
                    back_flag_popup = 1;

                    popupWindow = new PopupWindow(inflatedView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    // The popup is placed at the bottom edge of the settings icon, anchored
                    // top-right, so it opens just below the toolbar icons.
                    int y = setting.getBottom();
                    // A background drawable, even an empty one, is set so that outside touches can
                    // close the popup together with setOutsideTouchable.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAtLocation(inflatedView, Gravity.TOP | Gravity.RIGHT, 0, y);

                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            // The flags are cleared 100 ms after dismissal. A tap on the settings
                            // icon that also closes the popup by outside touch therefore still
                            // sees menuclick 1 and takes the closing branch instead of reopening
                            // the popup.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    back_flag_popup = 0;
                                    menuclick = 0;
                                }
                            }, 100);
                        }
                    });

                    fontsize = (RelativeLayout) inflatedView.findViewById(R.id.textsize);
                    linespace = (RelativeLayout) inflatedView.findViewById(R.id.linespace);
                    night_mode = (RelativeLayout) inflatedView.findViewById(R.id.night_mode);
                    final ImageView image = inflatedView.findViewById(R.id.img3);
                    final Switch night_switch = (Switch) inflatedView.findViewById(R.id.night);
                    size = inflatedView.findViewById(R.id.size);
                    space = inflatedView.findViewById(R.id.space);

                    // The switch and icon start from the stored night mode value, 1 for night and
                    // anything else for day.
                    if (sp.getInt(Cow_porulgal_content.this.getApplicationContext(), "night_mode") == 1) {
                        image.setImageResource(R.drawable.night_mode);
                        night_switch.setChecked(true);
                    } else {
                        image.setImageResource(R.drawable.daymode);
                        night_switch.setChecked(false);
                    }

                    night_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                image.setImageResource(R.drawable.night_mode);
                                sp.putInt(Cow_porulgal_content.this.getApplicationContext(), "night_mode", 1);
                                // Replacing the adapter makes the pager build its pages again,
                                // which is how the new background and text colours reach the
                                // WebViews. setCurrentItem(val) then returns to the page the user
                                // was on.
                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val);
                            } else {
                                image.setImageResource(R.drawable.daymode);
                                sp.putInt(Cow_porulgal_content.this.getApplicationContext(), "night_mode", 0);
                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val);
                            }
                        }
                    });
                    // Tapping the whole row flips the stored value instead of reading the switch.
                    night_mode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (sp.getInt(Cow_porulgal_content.this.getApplicationContext(), "night_mode") == 0) {
                                image.setImageResource(R.drawable.night_mode);
                                sp.putInt(Cow_porulgal_content.this.getApplicationContext(), "night_mode", 1);
                                // setChecked fires the switch listener above whenever the state
                                // changes, and that listener writes the same value and replaces
                                // the adapter again.
                                night_switch.setChecked(true);
                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val);
                            } else {
                                image.setImageResource(R.drawable.daymode);
                                sp.putInt(Cow_porulgal_content.this.getApplicationContext(), "night_mode", 0);
                                night_switch.setChecked(false);
                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val);
                            }
                        }
                    });
                    // The popup shows the stored size and line height values, not the seek bar
                    // progress.
                    size.setText("" + sp.getInt(Cow_porulgal_content.this.getApplicationContext(), "textsizewebview"));
                    space.setText("" + sp.getInt(Cow_porulgal_content.this.getApplicationContext(), "linesizewebview"));

                    fontsize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(Cow_porulgal_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            // The popup is closed and its flags are reset directly here, so the
                            // dialog opens alone and the next tap on settings opens a fresh popup.
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seektext = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            int progress = sp.getInt(Cow_porulgal_content.this, "seekprogresssize");
                            texthead = dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");
                            // The SeekBar default maximum is 100, so a stored progress of 0 to 10
                            // is kept when setMax(10) follows.
                            seekbar.setProgress(progress);
                            seekbar.setMax(10);
                            // Label shows progress + 15. For example, a stored progress of 3 shows
                            // 18.
                            seektext.setText("" + (progress + 15));
                            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                    // Progress 0 to 10 maps to sizes 15 to 25. At i = 3 the label
                                    // reads 18, and 18 is stored as the size with 18 - 15 = 3
                                    // stored as the progress.
                                    seektext.setText("" + (i + 15));
                                    sp.putInt(Cow_porulgal_content.this, "textsizewebview", Integer.parseInt(seektext.getText().toString()));
                                    sp.putInt(Cow_porulgal_content.this, "seekprogresssize", Integer.parseInt(seektext.getText().toString()) - 15);
                                    // Each progress step, including every step of a drag, replaces
                                    // the adapter so the visible pages pick up the new size at
                                    // once.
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
                            final Dialog dialog = new Dialog(Cow_porulgal_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seektext = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            texthead = dialog.findViewById(R.id.texthead);
                            // Reuses the text size layout. Only the heading and the 26 offset
                            // differ from the font size dialog.
                            texthead.setText("எழுத்துரு இடைவெளி");
                            int progress = sp.getInt(Cow_porulgal_content.this, "seekprogressline");
                            seekbar.setProgress(progress);
                            seekbar.setMax(10);
                            seektext.setText("" + (progress + 26));
                            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                    // Progress 0 to 10 maps to line heights 26 to 36. At i = 4 the
                                    // label reads 30, and 30 and 4 are stored.
                                    seektext.setText("" + (i + 26));
                                    sp.putInt(Cow_porulgal_content.this, "linesizewebview", Integer.parseInt(seektext.getText().toString()));
                                    sp.putInt(Cow_porulgal_content.this, "seekprogressline", Integer.parseInt(seektext.getText().toString()) - 26);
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
                    // Set only after the popup and all its listeners exist, so the next tap on the
                    // settings icon takes the closing branch.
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
                // Going through the dispatcher runs the registered callback, so the icon follows
                // the same ad and finish logic as the system back action.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        dbHandler_class = new DataBaseHelper(this);
        Intent myIntent = getIntent();
        // Without the extra, the first page is used.
        val = myIntent.getIntExtra("val", 0);

        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));

        // Reads every row in cursor order, so page order is the order the query returns.
        c = dbHandler_class.getQry("select * from cow_porulgal");
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_result_wv_value.add(c.getString(c.getColumnIndexOrThrow("content")));
            cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("title")));

            System.out.println("---------url :" + c.getString(c.getColumnIndexOrThrow("content")));
        }
        // The cursor is closed here because all values were copied into the two lists.
        c.close();

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        // val must be a valid row index, or this get throws before the pager is set up.
        textview.setText(cow_things_result_title.get(val));

        leftbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ViewPager limits the requested item to the range 0 to count - 1, so a tap on the
                // first page stays there.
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

        // Keeps the counter, the arrows, val and two preferences in step with the visible page.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // onPageScrolled fires repeatedly while swiping and after layout, where i is the
                // leftmost visible page. With 5 pages and i = 4, the counter reads "5/5".
                counttxt1.setText((i + 1) + "/" + cow_things_result_wv_value.size());
                val = i;
                // "color" stores the 0-based index and "sharePos" the 1-based one, both written on
                // every scroll callback.
                sp.putInt(getApplicationContext(), "color", i);
                System.out.println("-------------------- dialog_txt" + sp.getInt(Cow_porulgal_content.this.getApplicationContext(), "color"));
                sp.putInt(getApplicationContext(), "sharePos", i + 1);
                // A single page hides both arrows. Otherwise the first page hides only the left
                // arrow and the last page only the right arrow. With 5 pages, i = 4 shows only the
                // left arrow.
                if (cow_things_result_wv_value.size() == 1) {
                    leftbut.setVisibility(View.INVISIBLE);
                    rightbut.setVisibility(View.INVISIBLE);
                } else if (viewpager.getCurrentItem() == 0) {
                    rightbut.setVisibility(View.VISIBLE);
                    leftbut.setVisibility(View.INVISIBLE);
                } else if (cow_things_result_wv_value.size() - 1 == i) {
                    rightbut.setVisibility(View.INVISIBLE);
                    leftbut.setVisibility(View.VISIBLE);
                } else {
                    rightbut.setVisibility(View.VISIBLE);
                    leftbut.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onPageSelected(int i) {
                // The title changes only when a page is settled as selected, not on every scroll
                // step.
                textview.setText(cow_things_result_title.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });
        // Attached after both lists are filled and the page listener is registered, so the first
        // layout pass sets the counter and arrows for the starting page.
        viewpager.setAdapter(new ViewpagerAdapter());
        viewpager.setCurrentItem(val);
    }//oncreate close


    // Loads the exit interstitial only when the visit counter reaches 4, otherwise advances the counter
    void exitInterstitialAd() {
        // The counter starts unset at 0, and visits raise it to 1, 2, 3 and 4. The fifth connected
        // visit finds 4, resets it to 0 and loads, so an ad is loaded on every fifth connected
        // visit.
        if (sp.getInt(Cow_porulgal_content.this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(Cow_porulgal_content.this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD" + sp.getInt(Cow_porulgal_content.this, "CONTENT_INTERSTITIAL_AD"));
            // The ad object is created only on loading visits. On all other visits interstitialAd
            // stays null and back finishes directly.
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), Cow_porulgal_content.this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override public void onAdLoaded(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");
                }

                @Override public void onAdDisplayed(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // Closes the loading dialog that exitAlertfun opened just before showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                // Closing the ad always leaves this screen. When the "Noti_add" flag is 1,
                // Main_Activitys is started as well.
                @Override public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    if (sp.getInt(Cow_porulgal_content.this, "Noti_add")==1){
                        Intent intent = new Intent(Cow_porulgal_content.this, Main_Activitys.class);
                        finish();
                        startActivity(intent);
                    }else {
                        finish();
                    }
                }

                @Override public void onAdClicked(MaxAd ad) { System.out.println("---InterstitialAd onAdClicked :"); }

                // After a failed load, interstitialAd is non-null but not ready, so the back
                // callback still finishes without the dialog.
                @Override public void onAdLoadFailed(String adUnitId, MaxError error) {
                    System.out.println("---InterstitialAd onError : " + error.getCode());
                    System.out.println("---InterstitialAd onError : " + error.getMessage());
                }

                @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    // A failed display is treated like a closed ad, so the user still leaves the
                    // screen after choosing to exit.
                    onAdHidden(ad);
                }
            });
            // Loading is asynchronous. Until onAdLoaded, isReady is false and back simply
            // finishes.
            interstitialAd.loadAd();
        }else {
            // Non-loading visits only advance the stored counter by one.
            sp.putInt(Cow_porulgal_content.this, "CONTENT_INTERSTITIAL_AD", sp.getInt(Cow_porulgal_content.this, "CONTENT_INTERSTITIAL_AD")+1);
        }
    }

    /**
     * Created enabled, so it handles every back action for this activity. The exit dialog appears
     * only when an ad is ready to show.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override public void handleOnBackPressed() {
            if (interstitialAd != null && interstitialAd.isReady()) {
                exitAlertfun();
            }else {
                finish();
            }
        }
    };

    /**
     * Shows a yes/no exit dialog. Yes shows the ad, and its listener finishes the activity. No
     * only closes the dialog and leaves the user on the current page.
     */
    void exitAlertfun() {
        final Dialog rate = new Dialog(Cow_porulgal_content.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        rate.setContentView(R.layout.rate);
        TextView text = (TextView) rate.findViewById(R.id.textView1);
        text.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");

        // button2 acts as the yes button and button1 as the no button of the shared rate layout.
        Button yes = (Button) rate.findViewById(R.id.button2);
        Button no = (Button) rate.findViewById(R.id.button1);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate.dismiss();
                // Readiness is checked again because the ad state can change while the dialog is
                // open. If it is no longer ready, the activity finishes at once.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    // The loading dialog stays up until onAdDisplayed or onAdDisplayFailed
                    // dismisses it.
                    AdUtils.Companion.loadingDialog(Cow_porulgal_content.this);
                    interstitialAd.showAd();
                } else {
                    finish();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate.dismiss();
            }
        });
        rate.show();
    }


    //---------------------------------------------------- webview start ---------------------------------------------------//

    public class ViewpagerAdapter extends PagerAdapter {

        /**
         * Refers to the WebView of the page built most recently, since every instantiateItem call
         * overwrites it.
         */
        WebView webView;

        @Override
        public int getCount() {
            // One page per content row loaded in onCreate.
            return cow_things_result_wv_value.size();
        }

        /**
         * Builds page position from its HTML entry and the current preferences. Because
         * preferences are read here, a new adapter is enough to apply changed settings.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.activity_view, container, false);
            webView = view.findViewById(R.id.cow_result_wv);
            RelativeLayout layout = view.findViewById(R.id.layout);
            // Only the last client set on a WebView is used, so this one is replaced by the client
            // set further down before the content loads.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            // Returning true consumes long presses, so the WebView does not start its own
            // long-press handling such as text selection.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
            WebSettings webSettings = webView.getSettings();
            // Scripts in the stored HTML can run, and caching is turned off for loads in this
            // view.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Day background by default. bg is reused in the body tag below so that the page and
            // its container match.
            String bg = "ffffff";

//================================================ night mode concept ================================================//

            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            layout.setBackgroundColor(Color.parseColor("#ffffff"));

            // Night mode 1 turns both the WebView and its container black and switches bg for the
            // HTML body.
            if (sp.getInt(Cow_porulgal_content.this.getApplicationContext(), "night_mode") == 1) {
                webView.setBackgroundColor(Color.parseColor("#000000"));
                layout.setBackgroundColor(Color.parseColor("#000000"));
                bg = "000000";
            }

//================================================ night mode concept ================================================//

            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            // Text colour is white in night mode and black otherwise. Size and line height come
            // from preferences in pixels, so size 18 and line height 30 give "font-size:18px;
            // LINE-HEIGHT:30px".
            String css = "<style> body{color:#" + textColor + "; font-size:" + sp.getInt(Cow_porulgal_content.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(Cow_porulgal_content.this, "linesizewebview") + "px } </style>";
            // The stored content is inserted unescaped inside a justified div, so its own markup
            // is rendered as HTML.
            String html = "<!DOCTYPE html><head>" + css + " </head><body bgcolor=#" + bg + "><meta charset=UTF-8> <div align=justify>" + cow_things_result_wv_value.get(position) + "</div></body></html>";
            // This is the client that stays in effect. Its only added behaviour is a toast with
            // the error description when a load fails.
            webView.setWebViewClient(new WebViewClient() {
                public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                    super.onPageStarted(webView, str, bitmap);
                }

                public void onLoadResource(WebView webView, String str) {
                    super.onLoadResource(webView, str);
                }

                public void onPageFinished(WebView webView, String str) {

                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                    Toast.makeText(Cow_porulgal_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();
                }

            });
            // The asset folder base URL lets relative references in the content resolve against
            // the app's bundled assets.
            webView.loadDataWithBaseURL("file:///android_asset/", "" + html, "text/html", "UTF-8", null);
            // The page view itself is returned as the key object, which is why isViewFromObject
            // compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Pages leaving the pager's kept range are removed and are rebuilt by instantiateItem
            // when needed again.
            container.removeView(view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    //---------------------------------------------------- webview end ---------------------------------------------------//


    class myAdapter extends BaseAdapter {

        /**
         * Used to load each app's icon and label for the share list rows.
         */
        PackageManager pm;

        /**
         * Ignores its list and package manager arguments. The rows come from the activity's
         * listApp field and the activity's own package manager.
         */
        public myAdapter(Cow_porulgal_content cow_result, PackageManager pManager, List<ResolveInfo> listApp) {

            pm = getPackageManager();
        }

        @Override
        public int getCount() {
            // Row count follows listApp, which showAllShareApp filled just before the adapter was
            // created.
            return listApp.size();
        }

        @Override
        public Object getItem(int i) {
            return listApp.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0. The click listener relies on the position, not the id.
            return 0;
        }

        @Override
        public View getView(int pos, View view, ViewGroup viewGroup) {

            // Rows cache their views in a holder of Cow_vakaigal_content's ViewHolder type through
            // setTag, so a recycled row skips the findViewById calls.
            Cow_vakaigal_content.ViewHolder viewHolder = null;
            // A null view means no row is available for recycling, so one is inflated and its
            // holder is attached.
            if (view == null) {

                viewHolder = new Cow_vakaigal_content.ViewHolder();
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_share_app, viewGroup, false);
                viewHolder.ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
                viewHolder.tvAppName = (TextView) view.findViewById(R.id.tv_app_name);
                viewHolder.tvPackageName = (TextView) view.findViewById(R.id.tv_app_package_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (Cow_vakaigal_content.ViewHolder) view.getTag();
            }

            ResolveInfo ri = listApp.get(pos);

            // Icon and label are loaded from the package manager on every bind, recycled rows
            // included.
            viewHolder.ivLogo.setImageDrawable(ri.loadIcon(pm));
            viewHolder.tvAppName.setText(ri.loadLabel(pm));
            viewHolder.tvPackageName.setText(ri.activityInfo.packageName);

            return view;
        }

    }

    /**
     * Holds the icon, app name and package name views of one share row.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

    /**
     * Lists every activity that accepts a plain-text ACTION_SEND. The extra text only shapes the
     * query and never reaches the chosen app.
     */
    private List<ResolveInfo> showAllShareApp() {
        List<ResolveInfo> activities = new ArrayList<ResolveInfo>();
        Intent intent = new Intent(android.content.Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");

        PackageManager packageManager = getPackageManager();
        // Flags 0 asks for all matching activities with no extra filtering. The result's order is
        // the order of the dialog rows.
        activities = packageManager.queryIntentActivities(intent, 0);

        return activities;
    }

    /**
     * Starts the app picked in the share dialog with the built text.
     */
    private void share(ResolveInfo info, String extra_text) {

        // One package, matched by exact name, gets a view intent carrying the text in a URI. Every
        // other app gets an explicit send intent.
        if (info.activityInfo.packageName.equals("com.whatsapp")) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Acme உழவன் மாடு");
            // Uri.encode escapes the text so its spaces, line breaks and Tamil characters survive
            // inside the URI query.
            intent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(extra_text)));
            intent.setPackage("com.whatsapp");
            // The last setAction wins, so this intent goes out as ACTION_VIEW with the URI data,
            // limited to that package by setPackage.
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        } else {
            Intent intentShare = new Intent();
            intentShare.setAction(Intent.ACTION_SEND);
            intentShare.putExtra(Intent.EXTRA_SUBJECT, "Acme உழவன் மாடு");
            intentShare.putExtra(Intent.EXTRA_TEXT, extra_text);
            // The explicit component starts the exact activity chosen from the list, not a system
            // chooser.
            intentShare.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
            intentShare.setType("text/*");
            startActivity(intentShare);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial when one was created. On visits that did not load an ad it is
        // still null and is skipped.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}//main close
