/*
 * Loads every row of cow_machines once into two parallel lists, content and title, where index i
 * is page i of both the ViewPager and the counter. Each page is a WebView whose colors, font size
 * and line height are read from prefs when the page is instantiated, so the settings menu and seek
 * dialogs write prefs and then install a fresh adapter, restoring the page through val. Copy and
 * share both use share_text for the page on screen. Back presses go through one callback, which
 * asks for confirmation only when an exit interstitial has loaded, and the ad's listener then
 * finishes the screen.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Main_class_activity;

import android.app.Dialog;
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
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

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
 * The pages of the machines (table cow_machines), one WebView page a row, opened by Cow_karuvigal
 * at the tapped row (int extra "val"). Like the other article pages: arrows and a page counter,
 * share, copy, and a menu for night mode, text size and line height kept in prefs.
 */
public class Cow_karuvigal_content extends AppCompatActivity {

    public static SharedPreference sp = new SharedPreference();
    static final String APP_LINK = "http://download.example/app";
    static final String FIRST_LINE = "வானவில் உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.";

    DataBaseHelper dbHandler_class;
    ViewPager viewpager;
    /**
     * Index of the page on screen. It is seeded from the intent, kept current by onPageSelected
     * and used by reload_pages to return to the same page.
     */
    int val;
    /**
     * An index in this list and the same index in the title list always refer to the same database
     * row, since both lists are filled in one pass over the cursor.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<>();
    ArrayList<String> cow_things_result_title = new ArrayList<>();
    TextView textview, counttxt1;
    ImageView setting, copy, share, leftbut, rightbut, img_back;
    RelativeLayout layout_ad;
    LinearLayout layout_banner;
    PopupWindow popupWindow;
    MaxInterstitialAd interstitialAd = null;
    /**
     * Refilled each time the share dialog opens. ShareAppAdapter and the item click both read it
     * by list position.
     */
    List<ResolveInfo> listApp;

    /**
     * With a loaded interstitial the user is asked to confirm first, since confirming shows the
     * ad. Otherwise the screen closes at once.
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
        viewpager = findViewById(R.id.viewpager);

        // Without network neither the banner nor the interstitial is set up, so interstitialAd
        // stays null and back always finishes directly.
        if (Utils.isNetworkAvailable(this)) {
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this, layout_banner, getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            layout_ad.setVisibility(View.GONE);
        }

        // A stored 0 means the setting was never made. This works because seek_dialog only ever
        // stores base plus progress, which is at least 15 for size and 26 for line height.
        if (sp.getInt(this, "textsizewebview") == 0) {
            sp.putInt(this, "textsizewebview", 15);
            sp.putInt(this, "seekprogresssize", 0);
        }
        if (sp.getInt(this, "linesizewebview") == 0) {
            sp.putInt(this, "linesizewebview", 26);
            sp.putInt(this, "seekprogressline", 0);
        }

        dbHandler_class = new DataBaseHelper(this);
        // Defaults to page 0 when the extra is absent. The value must be below the row count,
        // because it is used directly as a list index.
        val = getIntent().getIntExtra("val", 0);
        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));
        // Rows are taken in the order the query returns them, and the caller's val is matched
        // against that order.
        Cursor c = dbHandler_class.getQry("select * from cow_machines");
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_result_wv_value.add(c.getString(c.getColumnIndexOrThrow("content")));
            cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("title")));
        }
        c.close();
        textview.setText(cow_things_result_title.get(val));

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same text that sharing sends, for the page on screen at the moment of
                // the tap.
                clipboard.setPrimaryClip(ClipData.newPlainText("text label", share_text()));
                brinoria.milkmanagement.Utils.toast_center(Cow_karuvigal_content.this, "தகவல் நகலெடுக்கப்பட்டது");
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String msg = share_text();
                final Dialog dia = new Dialog(Cow_karuvigal_content.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dia.setContentView(R.layout.share_dialog);
                ListView share_list = dia.findViewById(R.id.share_list);
                listApp = showAllShareApp();
                share_list.setAdapter(new ShareAppAdapter());
                share_list.setOnItemClickListener((parent, view, i, l) -> {
                    share(listApp.get(i), msg);
                    dia.dismiss();
                });
                dia.show();
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button toggles the menu: a second tap closes the popup that is showing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    show_settings();
                }
            }
        });

        // Goes through the dispatcher so the on-screen back arrow follows the same ad and exit
        // rules as the system back.
        img_back.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // show_arrows hides the arrows at the ends, and ViewPager also clamps an index past either
        // end.
        leftbut.setOnClickListener(v -> viewpager.setCurrentItem(viewpager.getCurrentItem() - 1));
        rightbut.setOnClickListener(v -> viewpager.setCurrentItem(viewpager.getCurrentItem() + 1));

        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                val = position;
                textview.setText(cow_things_result_title.get(position));
                // Stores the page 1-based under sharePos; for example, the third page writes 3.
                sp.putInt(getApplicationContext(), "sharePos", position + 1);
                show_arrows(position);
            }
        });

        // The adapter must be set before setCurrentItem, or there is no page to move to.
        // show_arrows is then called directly so the counter is right for the starting page
        // without waiting for a page-change callback.
        viewpager.setAdapter(new ViewpagerAdapter());
        viewpager.setCurrentItem(val);
        show_arrows(val);
    }

    /** The page counter, and the arrows hidden at either end. */
    void show_arrows(int position) {
        // With 5 pages, position 0 shows 1/5 with the left arrow hidden and position 4 shows 5/5
        // with the right arrow hidden. A single page hides both arrows.
        int count = cow_things_result_wv_value.size();
        counttxt1.setText((position + 1) + "/" + count);
        leftbut.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        rightbut.setVisibility(position == count - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /** The current page as plain text, between the app's share lines. */
    String share_text() {
        String page = cow_things_result_wv_value.get(viewpager.getCurrentItem());
        String downloadLine = "\n\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!" + "\n\n" + APP_LINK + " \n\n";
        // Html.fromHtml turns the stored HTML into plain text and collapses the leading newlines
        // as whitespace, so the visible gap before the page comes from downloadLine. The closing
        // line and link follow directly after the page.
        return FIRST_LINE + downloadLine + Html.fromHtml("\n\n" + page) + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய வானவில் உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோட் செய்யுங்கள்!" + "\n\n" + APP_LINK + "\n";
    }

    /** Rebuilds the pages with the stored settings and stays on the page being read. */
    void reload_pages() {
        // A new adapter is needed because each page reads its prefs only when instantiated.
        // Setting it sends the pager back to page 0, so val puts the reader back on their page.
        viewpager.setAdapter(new ViewpagerAdapter());
        viewpager.setCurrentItem(val);
    }

    /** The menu under the settings button: night mode, text size, line height. */
    void show_settings() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popupmenu, null);
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setOutsideTouchable(true);
        // Placed at the top right and offset down by the settings button's bottom edge, so it
        // opens below that button's row.
        popupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.RIGHT, 0, setting.getBottom());

        final ImageView image = popupView.findViewById(R.id.img3);
        final Switch night_switch = popupView.findViewById(R.id.night);
        TextView size = popupView.findViewById(R.id.size);
        TextView space = popupView.findViewById(R.id.space);
        // Night mode is stored as 1 for on and 0 for off, and any other value reads as off.
        boolean night = sp.getInt(getApplicationContext(), "night_mode") == 1;
        image.setImageResource(night ? R.drawable.night_mode : R.drawable.daymode);
        night_switch.setChecked(night);
        night_switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            image.setImageResource(isChecked ? R.drawable.night_mode : R.drawable.daymode);
            sp.putInt(getApplicationContext(), "night_mode", isChecked ? 1 : 0);
            reload_pages();
        });
        // Tapping the whole row toggles the switch, which runs the listener above, so it also
        // saves and reloads.
        popupView.findViewById(R.id.night_mode).setOnClickListener(v -> night_switch.toggle());
        size.setText(sp.getInt(getApplicationContext(), "textsizewebview") + "");
        space.setText(sp.getInt(getApplicationContext(), "linesizewebview") + "");
        // The bases 15 and 26 must match the defaults written in onCreate, or the slider and the
        // stored px value disagree.
        popupView.findViewById(R.id.textsize).setOnClickListener(v -> seek_dialog("எழுத்துரு அளவு", "textsizewebview", "seekprogresssize", 15));
        popupView.findViewById(R.id.linespace).setOnClickListener(v -> seek_dialog("எழுத்துரு இடைவெளி", "linesizewebview", "seekprogressline", 26));
    }

    /** A seek bar of 0 to 10 over base px; the px value and the progress are stored. */
    void seek_dialog(String head, final String key, final String progress_key, final int base) {
        // The popup is closed first. It is non-null here because this dialog is only opened from
        // it.
        popupWindow.dismiss();
        Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.textsize);
        SeekBar seekBar = dialog.findViewById(R.id.ts_seek);
        final TextView seekTV = dialog.findViewById(R.id.ts_seek_text);
        TextView texthead = dialog.findViewById(R.id.texthead);
        texthead.setText(head);
        // Progress runs 0 to 10 and the stored value is base plus progress. For example, text size
        // with progress 3 stores 15 + 3 = 18 px in textsizewebview and 3 in seekprogresssize.
        int progress = sp.getInt(this, progress_key);
        seekBar.setMax(10);
        seekBar.setProgress(progress);
        seekTV.setText("" + (base + progress));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                seekTV.setText("" + (base + i));
                // Every step is saved and the pages are rebuilt at once, so the text changes live
                // while the thumb is dragged.
                sp.putInt(Cow_karuvigal_content.this, key, base + i);
                sp.putInt(Cow_karuvigal_content.this, progress_key, i);
                reload_pages();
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

    /** Loads the exit interstitial on one visit in five. */
    void exitInterstitialAd() {
        // A counter kept in prefs decides when to load. Starting from 0, the first four network
        // visits store 1, 2, 3 and 4, and the fifth finds 4, resets it to 0 and loads an ad.
        // Visits without network never reach here, so they do not advance it.
        if (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", 0);
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    // Closes the loading dialog opened in exitAlertfun just before showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // After the ad closes, the screen always finishes. When the Noti_add pref is
                    // 1, the main screen is started as well.
                    if (sp.getInt(Cow_karuvigal_content.this, "Noti_add") == 1) {
                        Intent intent = new Intent(Cow_karuvigal_content.this, Main_Activitys.class);
                        finish();
                        startActivity(intent);
                    } else {
                        finish();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // Failure is only logged. isReady stays false, so later back presses finish
                    // without the dialog.
                    System.out.println("---InterstitialAd onError : " + error.getCode() + " " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // If the ad cannot show, the loading dialog is closed and the screen still
                    // finishes, so the user is not left waiting.
                    AdUtils.Companion.loadingDialogdismiss();
                    finish();
                }
            });
            interstitialAd.loadAd();
        } else {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", sp.getInt(this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }

    void exitAlertfun() {
        final Dialog ratedia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(R.layout.rate);
        TextView titletv = ratedia.findViewById(R.id.textView1);
        titletv.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button yesbut = ratedia.findViewById(R.id.button2);
        Button nobut = ratedia.findViewById(R.id.button1);
        yesbut.setOnClickListener(v -> {
            ratedia.dismiss();
            // isReady is checked again because the ad's state can change while the dialog is open.
            // Finishing after a shown ad is left to onAdHidden.
            if (interstitialAd != null && interstitialAd.isReady()) {
                AdUtils.Companion.loadingDialog(Cow_karuvigal_content.this);
                interstitialAd.showAd();
            } else {
                finish();
            }
        });
        nobut.setOnClickListener(v -> ratedia.dismiss());
        ratedia.show();
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial when the screen goes away. It is null when no ad was set up on
        // this visit.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    private List<ResolveInfo> showAllShareApp() {
        // Lists every installed activity that accepts a plain-text ACTION_SEND, in the order the
        // package manager returns them.
        Intent mainIntent = new Intent(Intent.ACTION_SEND, null);
        mainIntent.setType("text/plain");
        return getPackageManager().queryIntentActivities(mainIntent, 0);
    }

    private void share(ResolveInfo app, String msg) {
        // One package is special-cased: it gets the text URL-encoded into a send URI through
        // ACTION_VIEW rather than as EXTRA_TEXT.
        if (app.activityInfo.packageName.equals("com.whatsapp")) {
            Intent shareIntent = new Intent(Intent.ACTION_VIEW);
            shareIntent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(msg)));
            shareIntent.setPackage("com.whatsapp");
            startActivity(shareIntent);
        } else {
            Intent share1 = new Intent(Intent.ACTION_SEND);
            share1.putExtra(Intent.EXTRA_SUBJECT, "வானவில் உழவன் மாடு");
            share1.putExtra(Intent.EXTRA_TEXT, msg);
            // An explicit component opens the chosen app directly, skipping the system chooser.
            share1.setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
            share1.setType("text/*");
            startActivity(share1);
        }
    }

    class ShareAppAdapter extends BaseAdapter {
        final PackageManager pm = getPackageManager();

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
            if (convertView == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_share_app, parent, false);
            }
            ResolveInfo app = listApp.get(position);
            ((ImageView) convertView.findViewById(R.id.iv_logo)).setImageDrawable(app.loadIcon(pm));
            ((TextView) convertView.findViewById(R.id.tv_app_name)).setText(app.loadLabel(pm));
            ((TextView) convertView.findViewById(R.id.tv_app_package_name)).setText(app.activityInfo.packageName);
            return convertView;
        }
    }

    public class ViewpagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return cow_things_result_wv_value.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(Cow_karuvigal_content.this).inflate(R.layout.activity_view, container, false);
            WebView webView = view.findViewById(R.id.cow_result_wv);
            RelativeLayout layout = view.findViewById(R.id.layout);
            // Consuming the long click stops the WebView's text selection on these pages.
            webView.setOnLongClickListener(v -> true);
            webView.getSettings().setJavaScriptEnabled(true);
            // Night mode gives a black page with white text, otherwise the page is white with
            // black text. The same color goes on the container layout so no edge shows.
            String color = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "000000" : "ffffff";
            webView.setBackgroundColor(Color.parseColor("#" + color));
            layout.setBackgroundColor(Color.parseColor("#" + color));
            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            // For example, size 18 and line height 26 give body{color:#000000; font-size:18px;
            // LINE-HEIGHT:26px} in day mode.
            String scale = "<style> body{color:#" + textColor + "; font-size:" + sp.getInt(Cow_karuvigal_content.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(Cow_karuvigal_content.this, "linesizewebview") + "px } </style>";
            String mainDoc = "<!DOCTYPE html><head>" + scale + " </head><body bgcolor=#" + color + "><meta charset=UTF-8> <div align=justify>" + cow_things_result_wv_value.get(position) + "</div></body></html>";
            // The asset base URL lets relative references in the stored content resolve against
            // the app's assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", mainDoc, "text/html", "UTF-8", null);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
