/*
 * An Android screen that pages through the rows of the local inaperugam table. Each row is shown
 * as HTML in a WebView inside a ViewPager, and a title, a counter and arrow buttons follow the
 * current page. Reader settings (text size, line height, night mode) live in shared preferences,
 * and each page reads them when it is built, so the settings popup replaces the pager adapter to
 * apply a change. Copy and share turn the current page's HTML into plain text between two fixed
 * messages, and share lists the activities that accept a plain-text send intent. When the device
 * is online, a banner is set up and a counter decides whether to load an interstitial ad. On back
 * press, a ready ad is shown after an exit confirmation, and the screen then finishes.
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
 * The listeners set up in onCreate and both inner adapters work directly on the fields below: the
 * two lists loaded from the database, the current page index val, and the settings popup flags.
 */
public class Cow_inaperugam_content extends AppCompatActivity {
    TextView texthead;
    TextView textview;
    TextView space;
    ViewPager viewpager;
    DataBaseHelper dbHandler_class;
    Cursor c;
    PackageManager pManager;
    List<ResolveInfo> listApp;
    TextView size;
    TextView counttxt1;
    ImageView img_back, rightbut, leftbut, copy, share, setting;
    /**
     * Page bodies as HTML strings in table order. Index i here matches index i of the title list
     * and page i of the pager, and copy, share and the pager adapter all index this list by pager
     * position.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<>();
    /**
     * Titles kept in step with the content list. The header shows the entry for the selected page.
     */
    ArrayList<String> cow_things_result_title = new ArrayList<>();
    ViewpagerAdapter adapter;
    RelativeLayout fontsize, linespace, night_mode, layout_ad;
    PopupWindow popupWindow;
    /**
     * back_flag_popup is raised while the settings popup is open. menuclick is 1 while it is open,
     * so the next tap on the settings icon closes it. val is the page to show: it comes from the
     * intent and then follows scrolling, so adapter rebuilds return to the same page.
     */
    int back_flag_popup = 0, menuclick = 0, val;
    /**
     * Shared-preference helper. Every reader setting in this screen is read from it at the moment
     * of use rather than held in a field.
     */
    public static SharedPreference sp = new SharedPreference();
    ProgressDialog progressDialog;
    /**
     * Stays null unless exitInterstitialAd reaches its loading branch, which is why the back
     * handler and onDestroy both check for null first.
     */
    MaxInterstitialAd interstitialAd;
    LinearLayout layout_banner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_result);
        // With this activity as lifecycle owner, system back presses, and the back icon below, go
        // through handleOnBackPressed.
        getOnBackPressedDispatcher().addCallback(this, callback);
        interstitialAd = null;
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

        // The banner and the interstitial counter run only when a network is available. Offline,
        // the ad area is set to GONE so it takes no space, and the counter is left unchanged.
        if (Utils.isNetworkAvailable(Cow_inaperugam_content.this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);

            AdUtils.adInitialize(this,layout_banner,getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }

        // Seeds the default when the stored text size reads 0: 15 px with seek progress 0. This
        // matches the dialog's rule size = progress + 15.
        if (sp.getInt(Cow_inaperugam_content.this, "textsizewebview") == 0) {
            sp.putInt(Cow_inaperugam_content.this, "textsizewebview", 15);
            sp.putInt(Cow_inaperugam_content.this, "seekprogresssize", 0);

        }
        // Same seeding for line height: 26 px with progress 0, matching line height = progress +
        // 26.
        if (sp.getInt(Cow_inaperugam_content.this, "linesizewebview") == 0) {
            sp.putInt(Cow_inaperugam_content.this, "linesizewebview", 26);
            sp.putInt(Cow_inaperugam_content.this, "seekprogressline", 0);

        }

        // Copy the current content to the clipboard
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pager's current item picks the body to copy. Html.fromHtml strips its tags,
                // so the clipboard gets plain text between the two fixed messages.
                int currentdata = viewpager.getCurrentItem();

                String share_text = "\u0b85\u0b95\u0bb0\u0bae\u0bcd \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b85\u0baa\u0bcd\u0bb3\u0bbf\u0b95\u0bc7\u0bb7\u0ba9\u0bcd \u0bb5\u0bb4\u0bbf\u0baf\u0bbe\u0b95 \u0baa\u0b95\u0bbf\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1.\n\n\u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bcd \u0b90 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd!\n\nhttp://share.example/app \n\n"
                        + Html.fromHtml("\n\n" + cow_things_result_wv_value.get(currentdata)).toString()
                        + "\u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0baa\u0bb2 \u0b9a\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bc1\u0ba4\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8 \u0b89\u0bb3\u0bcd\u0bb3\u0b9f\u0b95\u0bcd\u0b95\u0bbf\u0baf \u0b85\u0b95\u0bb0\u0bae\u0bcd \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bc7\u0bbe\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd!\n\nhttp://share.example/app\n";

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", share_text);
                clipboard.setPrimaryClip(clip);
                brinoria.milkmanagement.Utils.toast_center(Cow_inaperugam_content.this, "தகவல் நகலெடுக்கப்பட்டது");
            }
        });

        // Share the current content through an app chosen from the list
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Built once per tap and kept final so the item listener below can send it after
                // the user picks an app.
                final int currentdata = viewpager.getCurrentItem();

                final String share_text = "\u0b85\u0b95\u0bb0\u0bae\u0bcd \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b85\u0baa\u0bcd\u0bb3\u0bbf\u0b95\u0bc7\u0bb7\u0ba9\u0bcd \u0bb5\u0bb4\u0bbf\u0baf\u0bbe\u0b95 \u0baa\u0b95\u0bbf\u0bb0\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1.\n\n\u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bcd \u0b90 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd!\n\nhttp://share.example/app \n\n"
                        + Html.fromHtml("\n\n" + cow_things_result_wv_value.get(currentdata)).toString()
                        + "\u0bae\u0bc7\u0bb2\u0bc1\u0bae\u0bcd \u0b87\u0ba4\u0bc1 \u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0baa\u0bb2 \u0b9a\u0bbf\u0bb1\u0baa\u0bcd\u0baa\u0bc1\u0ba4\u0bcd \u0ba4\u0b95\u0bb5\u0bb2\u0bcd\u0b95\u0bb3\u0bc8 \u0b89\u0bb3\u0bcd\u0bb3\u0b9f\u0b95\u0bcd\u0b95\u0bbf\u0baf \u0b85\u0b95\u0bb0\u0bae\u0bcd \u0b89\u0bb4\u0bb5\u0ba9\u0bcd \u0bae\u0bbe\u0b9f\u0bc1 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0b95\u0bc0\u0bb4\u0bcd\u0b95\u0bcd\u0b95\u0ba3\u0bcd\u0b9f \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bc1 \u0b87\u0bb2\u0bb5\u0b9a\u0bae\u0bbe\u0b95 \u0b9f\u0bb5\u0bc1\u0ba9\u0bcd\u0bb2\u0bc7\u0bbe\u0b9f\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd!\n\n http://share.example/app";

                final Dialog dialog = new Dialog(Cow_inaperugam_content.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);
                ListView listView = (ListView) dialog.findViewById(R.id.share_list);

                // myAdapter draws its rows from this listApp field, not from its constructor
                // arguments, so the field must be assigned before the adapter is attached.
                listApp = showAllShareApp();

                if (listApp != null) {
                    listView.setAdapter(new myAdapter(Cow_inaperugam_content.this, pManager, listApp));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> arg0, View arg1,
                                                int pos, long arg3) {
                            // The tapped row and listApp share the same index, because myAdapter
                            // draws its rows from listApp in order.
                            share(listApp.get(pos), share_text);
                            dialog.dismiss();
                        }
                    });
                }
                dialog.show();

            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // menuclick 0 means no popup is open, so this branch builds and shows one. Any
                // other value takes the else branch, which closes it.
                if (menuclick == 0) {
                    LayoutInflater layoutInflater
                            = (LayoutInflater) Cow_inaperugam_content.this
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.popupmenu, null);
                    back_flag_popup = 1;
                    popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The popup sits at the top-right of the window, pushed down by the settings
                    // icon's bottom edge, so it opens just below the icon.
                    int y = setting.getBottom();
                    // Setting a background drawable together with outside-touchable lets a touch
                    // outside the popup dismiss it.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(Cow_inaperugam_content.this.getResources(), (Bitmap) null));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.RIGHT, 0, y);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The flag reset waits 100 ms. A tap on the settings icon that first
                            // dismisses the popup as an outside touch then still sees menuclick as
                            // 1, so it takes the closing branch instead of reopening the menu at
                            // once.
                            new Handler().postDelayed(new Runnable() {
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

                    Switch night_switch = (Switch) popupView.findViewById(R.id.night);

                    size = (TextView) popupView.findViewById(R.id.size);
                    space = (TextView) popupView.findViewById(R.id.space);

                    // The icon and switch start from the stored night_mode flag: 1 means night,
                    // and any other value means day.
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
                            // Stores the new flag and swaps in a new adapter, since each page
                            // reads night_mode only when it is built. setAdapter starts the pager
                            // over at its first page, so setCurrentItem(val) puts the reader back
                            // where they were.
                            if (b) {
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
                        public void onClick(View view) {

                            // A tap anywhere on the row flips the stored flag, moves the switch to
                            // match, and rebuilds the pages the same way.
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
                    // Shows the stored text size and line height next to their menu rows, for
                    // example 15 and 26 on first use.
                    size.setText("" + sp.getInt(getApplicationContext(), "textsizewebview"));
                    space.setText("" + sp.getInt(getApplicationContext(), "linesizewebview"));
                    fontsize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            final Dialog dialog = new Dialog(Cow_inaperugam_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            // Closing the popup and clearing both flags at once means the next tap
                            // on the settings icon, after this dialog, opens a new popup.
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            final SeekBar ind_seekBar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seekText = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            // The saved progress, not the size, places the thumb. The number shown
                            // is progress + 15.
                            int savedProgress = sp.getInt(Cow_inaperugam_content.this, "seekprogresssize");
                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");
                            ind_seekBar.setProgress(savedProgress);
                            // With max 10, the text size runs from 15 to 25 px.
                            ind_seekBar.setMax(10);
                            seekText.setText(savedProgress + 15 + "");
                            ind_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    // Saves the size and its progress; for example, progress 2
                                    // stores size 17 and progress 2. It then rebuilds the adapter
                                    // so every page is drawn at the new size, and this happens on
                                    // each change while the thumb is dragged.
                                    seekText.setText((progress + 15) + "");
                                    sp.putInt(Cow_inaperugam_content.this, "textsizewebview", Integer.parseInt(seekText.getText().toString()));
                                    sp.putInt(Cow_inaperugam_content.this, "seekprogresssize", Integer.parseInt(seekText.getText().toString()) - 15);
                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val);
                                }

                                public void onStartTrackingTouch(SeekBar seekBar) {
                                }

                                public void onStopTrackingTouch(SeekBar seekBar) {
                                }
                            });

                            dialog.show();
                        }
                    });
                    linespace.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final Dialog dialog = new Dialog(Cow_inaperugam_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            final SeekBar ind_seekBar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seekText = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு இடைவெளி");
                            // Line height uses the same scheme with base 26.
                            int savedProgress = sp.getInt(Cow_inaperugam_content.this, "seekprogressline");
                            ind_seekBar.setProgress(savedProgress);
                            // Progress 0 to 10 gives a line height of 26 to 36 px.
                            ind_seekBar.setMax(10);
                            seekText.setText(savedProgress + 26 + "");
                            ind_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    // For example, progress 3 stores line height 29 and progress
                                    // 3, then rebuilds the pages and returns to page val.
                                    seekText.setText((progress + 26) + "");
                                    sp.putInt(Cow_inaperugam_content.this, "linesizewebview", Integer.parseInt(seekText.getText().toString()));
                                    sp.putInt(Cow_inaperugam_content.this, "seekprogressline", Integer.parseInt(seekText.getText().toString()) - 26);
                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val);
                                }

                                public void onStartTrackingTouch(SeekBar seekBar) {
                                }

                                public void onStopTrackingTouch(SeekBar seekBar) {
                                }
                            });

                            dialog.show();
                        }
                    });
                    // Marks the popup as open, so the next tap on the settings icon closes it.
                    menuclick = 1;
                } else {
                    // Second tap while the popup is open: close it and clear both flags.
                    menuclick = 0;
                    popupWindow.dismiss();
                    back_flag_popup = 0;
                }
            }

        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the dispatcher instead of calling finish, so the icon gets the same
                // ad-aware handling as the system back button.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        dbHandler_class = new DataBaseHelper(this);
        // Index of the first page to show, defaulting to 0. It must be below the row count,
        // because the title lookup below uses it as is.
        val = getIntent().getIntExtra("val", 0);
        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));
        // Loads every row of the inaperugam table. getColumnIndexOrThrow throws if the content or
        // title column is missing.
        c = dbHandler_class.getQry("select * from inaperugam");

        // Both lists are filled in the same loop step, which keeps them the same length and in the
        // same order.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_result_wv_value.add(c.getString(c.getColumnIndexOrThrow("content")));
            cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("title")));
            System.out.println("---------url :" + c.getString(c.getColumnIndexOrThrow("content")));
        }
        // The cursor is closed once its strings are copied into the lists; nothing reads it
        // afterwards.
        c.close();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // Header for the starting page; onPageSelected updates it from here on. An empty table or
        // an out-of-range val makes this get throw.
        textview.setText(cow_things_result_title.get(val));

        leftbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each arrow moves one page. ViewPager clamps the index, so a step before the
                // first page or past the last changes nothing.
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

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int pos, float v, int i1) {
                // Called again and again during a scroll, with the leftmost visible page. It
                // refreshes the counter (position 2 of 10 shows "3/10"), stores pos in val, and
                // saves it under two keys: zero-based under color and one-based under sharePos.
                counttxt1.setText((pos + 1) + "/" + cow_things_result_wv_value.size());
                val = pos;
                sp.putInt(getApplicationContext(), "color", pos);
                System.out.println("-------------------- dialog_txt" + sp.getInt(getApplicationContext(), "color"));

                sp.putInt(getApplicationContext(), "sharePos", pos + 1);

                // Arrow visibility: one page hides both arrows, the first page hides the left
                // arrow, the last page hides the right one, and any page in between shows both.
                // With 5 pages, position 4 leaves only the left arrow.
                if (cow_things_result_wv_value.size() == 1) {
                    leftbut.setVisibility(View.INVISIBLE);
                    rightbut.setVisibility(View.INVISIBLE);
                } else {
                    if (viewpager.getCurrentItem() == 0) {
                        rightbut.setVisibility(View.VISIBLE);
                        leftbut.setVisibility(View.INVISIBLE);
                    } else if ((cow_things_result_wv_value.size() - 1) == pos) {
                        rightbut.setVisibility(View.INVISIBLE);
                        leftbut.setVisibility(View.VISIBLE);
                    } else {
                        rightbut.setVisibility(View.VISIBLE);
                        leftbut.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
                // The header changes only when a page becomes selected, unlike the counter, which
                // follows scrolling.
                textview.setText(cow_things_result_title.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter must be set before setCurrentItem, since the pager has no pages to move to
        // until an adapter supplies the count.
        viewpager.setAdapter(new ViewpagerAdapter());
        viewpager.setCurrentItem(val);
    }

    /**
     * Counts online openings of this screen in the CONTENT_INTERSTITIAL_AD preference. Starting
     * from 0, four openings raise it to 4, and the fifth resets it to 0 and loads an interstitial.
     * The ad is only loaded here; the exit dialog shows it, and its listener decides where the
     * user goes once it closes.
     */
    void exitInterstitialAd() {

        if (sp.getInt(Cow_inaperugam_content.this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(Cow_inaperugam_content.this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD"+sp.getInt(Cow_inaperugam_content.this, "CONTENT_INTERSTITIAL_AD"));

            // A new MaxInterstitialAd is made for each qualifying visit. Its listener only logs,
            // except on display, hide and display failure.
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), Cow_inaperugam_content.this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");

                    // Removes the loading dialog that the exit dialog's confirm button puts up
                    // before showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");

                    // When Noti_add is 1, the screen finishes and opens Main_Activitys. Any other
                    // value only finishes this screen.
                    if(sp.getInt(Cow_inaperugam_content.this,"Noti_add")==1){
                        Intent intent=new Intent(Cow_inaperugam_content.this, Main_Activitys.class);
                        finish();
                        startActivity(intent);
                    }else {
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
                    // A failed display is treated like the ad closing, so the user still leaves
                    // the screen the same way as after a shown ad.
                    onAdHidden(ad);
                }
            });
            interstitialAd.loadAd();
        } else {
            // Below the threshold, the count only goes up by one, and nothing is loaded on this
            // visit.
            sp.putInt(Cow_inaperugam_content.this, "CONTENT_INTERSTITIAL_AD", sp.getInt(Cow_inaperugam_content.this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }
    /**
     * Enabled from the start, so it handles every back press. With a ready ad, the exit dialog
     * asks first. Otherwise, the screen finishes at once, including while the ad is still loading
     * or after it failed to load.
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

    /**
     * Builds the exit confirmation from the rate layout with a fixed Tamil question. Nothing
     * happens until a button is tapped, and each button dismisses the dialog before acting.
     */
    void exitAlertfun() {

        final Dialog ratedia = new Dialog(Cow_inaperugam_content.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(R.layout.rate);
        TextView raadtxt = (TextView) ratedia.findViewById(R.id.textView1);
        raadtxt.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button yes = (Button) ratedia.findViewById(R.id.button2);
        Button no = (Button) ratedia.findViewById(R.id.button1);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();

                // Button2 closes the dialog and shows the ad. The activity then finishes from
                // onAdHidden, or here when no ad is ready. Button1 only closes the dialog and stays on the page.
                if (interstitialAd != null && interstitialAd.isReady()) {

                    // The loading dialog shown here is dismissed in onAdDisplayed, or in
                    // onAdDisplayFailed.
                    AdUtils.Companion.loadingDialog(Cow_inaperugam_content.this);
                    interstitialAd.showAd();

                } else {
                    // The ad may no longer be ready when this button is tapped, so the screen then
                    // finishes without it.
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
     * Builds one page per stored body as the pager asks for it. Each page reads the size, line
     * height and night-mode settings when it is built, so pages already built keep their old look
     * until the adapter is replaced.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        /**
         * Holds the WebView of the page built most recently; each instantiateItem call overwrites
         * it.
         */
        WebView webView;

        @Override
        public int getCount() {
            // The page count follows the content list, which is fully loaded before any adapter is
            // set.
            return cow_things_result_wv_value.size();
        }

        @Override
        public boolean isViewFromObject(View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check
            // matches a view to its key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.activity_view, container, false);

            webView = (WebView) view.findViewById(R.id.cow_result_wv);
            RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            // Returning true consumes long presses, so the WebView's own long-press handling, such
            // as text selection, does not start.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Day colors are set first and replaced only when night_mode is 1, so any other stored
            // value gives a white page.
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            layout.setBackgroundColor(Color.parseColor("#ffffff"));

            String bg_color = "ffffff";

            if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                webView.setBackgroundColor(Color.parseColor("#000000"));
                layout.setBackgroundColor(Color.parseColor("#000000"));
                bg_color = "000000";
            }
            // For example, by day with size 17 and line height 28 this yields "body{color:#000000;
            // font-size:17px; LINE-HEIGHT:28px }".
            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            String st = "<style> body{color:#" + textColor + "; font-size:" + sp.getInt(Cow_inaperugam_content.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(Cow_inaperugam_content.this, "linesizewebview") + "px } </style>";

            final String mimeType = "text/html";
            final String encoding = "UTF-8";
            // Wraps the stored body in a minimal page with the style block, a background matching
            // the view, and justified text. The body string goes in unescaped, so any markup it
            // holds is rendered.
            String html = "<!DOCTYPE html><head>" + st + " </head><body bgcolor=#" + bg_color + "><meta charset=UTF-8> <div align=justify>" + cow_things_result_wv_value.get(position) + "</div></body></html>";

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
                    // Load errors show as a short toast with the WebView's error description.
                    Toast.makeText(Cow_inaperugam_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });
            // The asset base URL lets relative links or images in the body resolve against the
            // app's assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", "" + html, mimeType, encoding, null);

            // Pages are added to the container here and removed in destroyItem as the pager
            // creates and discards them while the user moves between pages.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * Asks the package manager for the activities that handle ACTION_SEND with type text/plain.
     * The extra text only fills the query intent and is not the text that gets shared.
     */
    private List<ResolveInfo> showAllShareApp() {
        List<ResolveInfo> applist = new ArrayList<>();
        Intent myIntent = new Intent(Intent.ACTION_SEND, null);
        myIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        myIntent.setType("text/plain");
        return getPackageManager().queryIntentActivities(myIntent, 0);
    }

    /**
     * Sends the text to the chosen app. For the one package checked by name, it opens a send URI
     * with the text URL-encoded into its query, limited to that package; setAction is called
     * twice, and the later ACTION_VIEW is the one sent. Any other app is addressed by its exact
     * package and activity name, with the text and a fixed Tamil subject as extras.
     */
    private void share(ResolveInfo appInfo, String text) {
        if (appInfo.activityInfo.packageName.equals("com.whatsapp")) {
            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.setType("text/*");
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, "அகரம் உழவன் மாடு");
            whatsappIntent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(text)));
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setAction(Intent.ACTION_VIEW);
            startActivity(whatsappIntent);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "அகரம் உழவன் மாடு");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            intent.setComponent(new ComponentName(appInfo.activityInfo.packageName, appInfo.activityInfo.name));
            intent.setType("text/*");
            startActivity(intent);
        }
    }

    /**
     * Adapter for the share list. It reads rows from the activity's listApp field and loads icons
     * and labels through its own PackageManager field.
     */
    class myAdapter extends BaseAdapter {

        public myAdapter(Cow_inaperugam_content context, PackageManager pm,
                         List<ResolveInfo> apps) {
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

        PackageManager pm = Cow_inaperugam_content.this.getPackageManager();

        @SuppressLint("ViewHolder")
        public View getView(int position, View convertView, ViewGroup parent) {

            Cow_vakaigal_content.ViewHolder holder;

            // Rows are reused: a new row is inflated and its views are cached in a holder stored
            // as the tag, while a reused row gets its holder back from the tag.
            if (convertView == null) {
                holder = new Cow_vakaigal_content.ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(
                        R.layout.layout_share_app, parent, false);
                holder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
                holder.tvAppName = (TextView) convertView
                        .findViewById(R.id.tv_app_name);
                holder.tvPackageName = (TextView) convertView
                        .findViewById(R.id.tv_app_package_name);
                convertView.setTag(holder);
            } else {
                holder = (Cow_vakaigal_content.ViewHolder) convertView.getTag();
            }

            ResolveInfo ri = listApp.get(position);
            // Icon and label are loaded on each bind, and the package name is shown under the
            // label.
            holder.ivLogo.setImageDrawable(ri.loadIcon(pm));
            holder.tvAppName.setText(ri.loadLabel(pm));
            holder.tvPackageName.setText(ri.activityInfo.packageName);
            return convertView;
        }
    }

    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        // Releases the interstitial if one was made; visits that never reached the loading branch
        // leave it null.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();

    }
}
