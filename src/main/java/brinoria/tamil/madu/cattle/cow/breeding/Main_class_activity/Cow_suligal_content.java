/*
 * Displays every row of the local suli table as a swipeable page of HTML in a ViewPager, opening
 * at the index passed in the val intent extra and showing each row's title in the toolbar. Reading
 * preferences for font size, line height and night mode are kept in the shared SharedPreference
 * store. Each change to them rebuilds the pager adapter and returns to the page held in val, which
 * the page listener keeps current. The current page can be copied as plain text or sent to an app
 * picked from a dialog of ACTION_SEND handlers. When a network is available, a banner is shown and
 * on some visits an exit interstitial is loaded, which the back callback shows after asking for
 * confirmation.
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

public class Cow_suligal_content extends AppCompatActivity {

    TextView textview, counttxt1;
    ImageView img_back, share, leftbut, rightbut, setting, copy;
    DataBaseHelper dbHandler_class;
    /**
     * Content and titles are appended together from the same cursor row, so index i in one list
     * always matches index i in the other. The pager, counter, toolbar title and copy/share text
     * all index into them by page position.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<String>();
    ArrayList<String> cow_things_result_title = new ArrayList<String>();
    /**
     * Static, so every instance of this activity and its inner adapters read and write through the
     * same preference helper.
     */
    public static SharedPreference sp = new SharedPreference();
    List<ResolveInfo> listApp;
    PackageManager pManager;
    ViewPager viewpager;
    int back_flag_popup = 0;
    Cursor c;
    /**
     * Index of the page to restore. It starts as the intent extra, is overwritten with the
     * position on every onPageScrolled call, and is passed to setCurrentItem after each adapter
     * rebuild.
     */
    int val;
    ViewpagerAdapter adapter;
    TextView texthead, size, space;
    RelativeLayout night_mode, linespace, fontsize;
    LinearLayout layout_banner;
    PopupWindow popupWindow;
    /**
     * 1 while the settings popup is open and 0 otherwise; the settings click handler uses it to
     * choose between building a new popup and dismissing the open one.
     */
    int menuclick = 0;
    ProgressDialog progressDialog;
    RelativeLayout layout_ad;

    
    /**
     * Stays null when offline or on visits where exitInterstitialAd does not create one, so every
     * use checks for null and readiness first.
     */
    MaxInterstitialAd interstitialAd = null;

    // Ask before leaving when an exit interstitial is ready, otherwise close directly
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // isReady stays false until loading has finished, so a back press during loading or
            // after a load failure closes the activity without the confirmation dialog.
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


        // Registered with this activity as lifecycle owner, so it is active only while the
        // activity is started; the toolbar back arrow goes through the same dispatcher.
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

        // Offline, the ad container is hidden and no interstitial is created, so interstitialAd
        // stays null and back presses close the activity directly.
        if (Utils.isNetworkAvailable(this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);

            AdUtils.adInitialize(Cow_suligal_content.this,layout_banner,getString(R.string.Content_Banner));
            // Called once per creation while online, so each online opening advances the
            // interstitial visit counter.
            exitInterstitialAd();

        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }
        // A stored 0 is treated as unset and replaced with a 15 px font at seek position 0. The
        // seek dialog later keeps size = progress + 15, so these two keys stay consistent.
        if (sp.getInt(Cow_suligal_content.this, "textsizewebview") == 0) {
            sp.putInt(Cow_suligal_content.this, "textsizewebview", 15);
            sp.putInt(Cow_suligal_content.this, "seekprogresssize", 0);
        }
        // Same scheme for line height: default 26 px at seek position 0, and line height =
        // progress + 26 afterwards.
        if (sp.getInt(Cow_suligal_content.this, "linesizewebview") == 0) {
            sp.putInt(Cow_suligal_content.this, "linesizewebview", 26);
            sp.putInt(Cow_suligal_content.this, "seekprogressline", 0);
        }

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                int po;

                // The pager's current item selects which row is copied, so the copied text always
                // matches the visible page.
                po = viewpager.getCurrentItem();

                // Html.fromHtml parses the row's HTML and toString drops the markup. The plain
                // text is placed between the fixed Tamil preamble with its download link and the
                // closing invitation.
                String textToBeCopied = "அகரம் உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது."
                        + "\n" + "\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!"
                        + "\n" + "\n" + "http://app.example/download" + " \n" + "\n"
                        + Html.fromHtml("\n"
                        + "\n"
                        + cow_things_result_wv_value
                        .get(po)).toString()
                        + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய அகரம் உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!"
                        + "\n" + "\n" + "http://app.example/download" + "\n";

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(
                        "text label", textToBeCopied);
                // Replaces whatever the clipboard held with a plain-text clip; the label is only
                // descriptive metadata.
                clipboard.setPrimaryClip(clip);

                // Fully qualified because the Utils imported above is a different class, used only
                // for the network check.
                brinoria.milkmanagement.Utils.toast_center(
                        Cow_suligal_content.this,
                        "தகவல் நகலெடுக்கப்பட்டது");
            }
        });
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int po1;

                po1 = viewpager.getCurrentItem();

                // Built the same way as the copied text; it is final so the item-click listener
                // inside the dialog can capture it.
                final String finalResult = "அகரம் உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது."
                        + "\n" + "\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!"
                        + "\n" + "\n" + "http://app.example/download" + " \n" + "\n" + Html.fromHtml("\n"
                        + "\n"
                        + cow_things_result_wv_value.get(po1)).toString()
                        + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய அகரம் உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!" + "\n" + "\n" + " http://app.example/download";

                final Dialog dialog = new Dialog(Cow_suligal_content.this,
                        android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);
                ListView listview = (ListView) dialog.findViewById(R.id.share_list);

                // The package manager is queried on each tap, so share targets installed while the
                // activity is open still appear.
                listApp = showAllShareApp();
                if (listApp != null) {
                    // The adapter reads the activity's listApp field directly, so listApp must
                    // keep pointing at this list while the dialog is open.
                    listview.setAdapter(new myAdapter(Cow_suligal_content.this, pManager, listApp));
                    // after selecting from list show to app
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // List positions map one-to-one to listApp, so the chosen ResolveInfo
                            // names the exact activity to launch. The dialog closes after that
                            // activity has been started.
                            share(listApp.get(position), finalResult);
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
                // Acts as a toggle: 0 builds and shows a new popup with new listeners, and any
                // other value dismisses the open one.
                if (menuclick == 0) {
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.popupmenu, null);

                    back_flag_popup = 1;
                    popupWindow = new PopupWindow(popupView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    int bottom = setting.getBottom();

                    // An empty BitmapDrawable gives the popup a background, which lets the
                    // outside-touch setting below dismiss it.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

                    popupWindow.setOutsideTouchable(true);
                    // Anchored to the window's top-right corner and pushed down by the settings
                    // icon's bottom coordinate within its parent, so the menu opens below the
                    // toolbar icons.
                    popupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.RIGHT,
                            0, bottom);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The reset is deferred by 100 ms. A tap on the settings icon that
                            // dismisses the popup as an outside touch then still sees menuclick as
                            // 1, takes the dismiss branch and does not reopen the menu.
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
                    final ImageView image = (ImageView) popupView.findViewById(R.id.img3);
                    final Switch night_switch = (Switch) popupView.findViewById(R.id.night);
                    size = (TextView) popupView.findViewById(R.id.size);
                    space = (TextView) popupView.findViewById(R.id.space);

                    // The icon and switch are set from the stored night_mode before the listener
                    // is attached, so this setChecked does not trigger a save or a rebuild.
                    if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                        image.setImageResource(R.drawable.night_mode);
                        night_switch.setChecked(true);
                    } else {
                        image.setImageResource(R.drawable.daymode);
                        night_switch.setChecked(false);
                    }
                    night_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                                     boolean isChecked) {
                            // Night mode is read only when each page's HTML is built, so the mode
                            // is stored and the pager rebuilt; setCurrentItem(val) returns to the
                            // page that was showing.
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
                        public void onClick(View arg0) {
                            // Tapping the row flips the stored mode. Its setChecked call also
                            // fires the switch listener above, which stores the same value and
                            // rebuilds the pager a second time.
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

                    // Shows the current pixel values, 15 and 26 with the defaults set in onCreate.
                    size.setText(""
                            + sp.getInt(getApplicationContext(),
                            "textsizewebview"));
                    space.setText(""
                            + sp.getInt(getApplicationContext(),
                            "linesizewebview"));

                    fontsize.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            final Dialog dialog_fontsize = new Dialog(
                                    Cow_suligal_content.this,
                                    android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog_fontsize.setContentView(R.layout.textsize);

                            // The popup is closed and both flags reset before the dialog opens, so
                            // the next settings tap builds a new popup.
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            final SeekBar sb = (SeekBar) dialog_fontsize.findViewById(R.id.ts_seek);
                            final TextView seekressult = (TextView) dialog_fontsize
                                    .findViewById(R.id.ts_seek_text);
                            int seekvalue = sp.getInt(Cow_suligal_content.this,
                                    "seekprogresssize");
                            texthead = (TextView) dialog_fontsize.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");
                            // The saved position is applied before the listener is attached, so
                            // opening the dialog neither rewrites the preferences nor rebuilds the
                            // pager.
                            sb.setProgress(seekvalue);
                            // A range of 0 to 10 gives font sizes of 15 to 25 px.
                            sb.setMax(10);
                            seekressult.setText("" + (seekvalue + 15));

                            sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress,
                                                              boolean fromUser) {
                                    // Example: progress 4 shows 19, stores textsizewebview 19 and
                                    // seekprogresssize 19 - 15 = 4. Both values are parsed back
                                    // from the label, so the label and the stored keys always
                                    // agree.
                                    seekressult.setText("" + (progress + 15));

                                    sp.putInt(Cow_suligal_content.this, "textsizewebview",
                                            Integer.parseInt(seekressult.getText().toString()));
                                    sp.putInt(Cow_suligal_content.this, "seekprogresssize",
                                            Integer.parseInt(seekressult.getText().toString()) - 15);
                                    // Every step of a drag rebuilds the adapter, so each page's
                                    // HTML is regenerated with the new size, and val keeps the
                                    // reader on the same page.
                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val);

                                }
                            });

                            dialog_fontsize.show();

                        }
                    });
                    linespace.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            final Dialog dialog_fontsize = new Dialog(
                                    Cow_suligal_content.this,
                                    android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog_fontsize.setContentView(R.layout.textsize);
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            final SeekBar sb = (SeekBar) dialog_fontsize.findViewById(R.id.ts_seek);
                            final TextView seekressult = (TextView) dialog_fontsize
                                    .findViewById(R.id.ts_seek_text);
                            texthead = (TextView) dialog_fontsize.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு இடைவெளி");
                            int seekvalue = sp.getInt(Cow_suligal_content.this,
                                    "seekprogressline");
                            // As in the font-size dialog, the saved position is applied before the
                            // listener exists, so showing the dialog changes nothing.
                            sb.setProgress(seekvalue);
                            // A range of 0 to 10 gives line heights of 26 to 36 px.
                            sb.setMax(10);
                            seekressult.setText("" + (seekvalue + 26));
                            sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress,
                                                              boolean fromUser) {
                                    // Example: progress 3 shows 29, stores linesizewebview 29 and
                                    // seekprogressline 29 - 26 = 3, then rebuilds the pager on the
                                    // current page.
                                    seekressult.setText("" + (progress + 26));

                                    sp.putInt(Cow_suligal_content.this, "linesizewebview",
                                            Integer.parseInt(seekressult.getText().toString()));
                                    sp.putInt(Cow_suligal_content.this, "seekprogressline",
                                            Integer.parseInt(seekressult.getText().toString()) - 26);
                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val);

                                }
                            });
                            dialog_fontsize.show();

                        }
                    });


                    // Set only after the popup is fully wired, so the next settings tap dismisses
                    // it.
                    menuclick = 1;

                } else {
                    // Second tap on the settings icon while the popup is open closes it and clears
                    // both flags at once.
                    menuclick = 0;

                    popupWindow.dismiss();
                    back_flag_popup = 0;
                }


            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The toolbar arrow follows the same confirm-or-finish logic as the system back
                // gesture.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        dbHandler_class = new DataBaseHelper(Cow_suligal_content.this);

        Intent in = getIntent();
        // Index of the first page to show. It is 0 when the extra is absent and must lie within
        // the number of rows loaded below.
        val = in.getIntExtra("val", 0);
        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));


        // Rows are read in cursor order, and content and title are added in the same iteration so
        // both lists share indices; getColumnIndexOrThrow throws if either column is missing.
        c = dbHandler_class.getQry("select * from suli");

        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);

            cow_things_result_wv_value.add(c.getString(c
                    .getColumnIndexOrThrow("content")));
            cow_things_result_title.add(c.getString(c
                    .getColumnIndexOrThrow("title")));
            System.out.println("---------url :" + c.getString(c.getColumnIndexOrThrow("content")));

        }
        // Everything needed is copied into the lists by now, so the cursor is closed before the
        // pages are built.
        c.close();
        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_left);

        // Shows the starting page's title directly instead of waiting for a page-selection event;
        // with an empty table this get throws.
        textview.setText(cow_things_result_title.get(val));
        leftbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // ViewPager clamps out-of-range items, and the page listener hides the arrow at
                // each end.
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

                // Titles share indices with contents, so the toolbar title follows the selected
                // page.
                textview.setText(cow_things_result_title.get(position));
            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
                // Example: position 2 with 7 pages shows 3/7.
                counttxt1.setText(position + 1 + "/"
                        + cow_things_result_wv_value.size());

                val = position;
                // Stores the zero-based position under color and, below, the one-based position
                // under sharePos.
                sp.putInt(getApplicationContext(), "color", position);
                System.out.println("-------------------- dialog_txt"
                        + sp.getInt(getApplicationContext(), "color"));
                sp.putInt(getApplicationContext(), "sharePos", position + 1);

                // A single page hides both arrows, the first page hides only the left one, the
                // last page hides only the right one, and middle pages show both. Example with 5
                // pages: position 4 hides right and shows left.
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
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        viewpager.setAdapter(new ViewpagerAdapter());
        // Jumps straight to the page chosen by the intent instead of starting at the first one.
        viewpager.setCurrentItem(val);

    }

    // Counts visits and loads the exit interstitial once the counter reaches 4, then restarts the count
    void exitInterstitialAd(){

        // Trace from 0: the first four online openings store 1, 2, 3 and 4. The fifth reads 4,
        // resets to 0 and loads an ad, so one opening in five gets an exit interstitial.
        if (sp.getInt(Cow_suligal_content.this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(Cow_suligal_content.this, "CONTENT_INTERSTITIAL_AD", 0);

            System.out.println("CONTENT_INTERSTITIAL_AD" + sp.getInt(Cow_suligal_content.this, "CONTENT_INTERSTITIAL_AD"));

            // Created and loaded as soon as the activity opens, so it can finish loading before
            // the user leaves.
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                    System.out.println("---InterstitialAd onAdDisplayed :");
                    AdUtils.Companion.loadingDialogdismiss();

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                    System.out.println("---InterstitialAd onAdHidden :");

                    // With Noti_add set to 1, the home activity is started as this one finishes;
                    // otherwise the activity just closes, ending the ad-then-exit flow begun in
                    // exitAlertfun.
                    if(sp.getInt(Cow_suligal_content.this,"Noti_add")==1){
                        Intent in = new Intent(Cow_suligal_content.this, Main_Activitys.class);
                        finish();
                        startActivity(in);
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
                    // Treating a display failure as a hidden ad means the user still leaves the
                    // screen after confirming exit.
                    onAdHidden(ad);
                }
            });

            interstitialAd.loadAd();
        } else {
            // Below 4, the visit is only counted and no ad is created this time.
            sp.putInt(Cow_suligal_content.this, "CONTENT_INTERSTITIAL_AD", (sp.getInt(Cow_suligal_content.this, "CONTENT_INTERSTITIAL_AD") + 1));
        }
    }

    void exitAlertfun() {
        // Confirmation dialog, reached only from the back callback when an ad is ready.
        final Dialog dialog = new Dialog(Cow_suligal_content.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.rate);
        TextView text = (TextView) dialog.findViewById(R.id.textView1);
        text.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button yes = (Button) dialog.findViewById(R.id.button2);
        Button no = (Button) dialog.findViewById(R.id.button1);
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Readiness is checked again because the dialog may stay open a while; if the ad
                // is no longer ready, the activity simply finishes.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    // The loading dialog shown here is closed in onAdDisplayed. If display fails,
                    // onAdDisplayFailed closes it.
                    AdUtils.Companion.loadingDialog(Cow_suligal_content.this);
                    interstitialAd.showAd();
                } else {
                    finish();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes only the dialog; the activity and the loaded ad stay in place for a later
                // back press.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private List<ResolveInfo> showAllShareApp() {
        List<ResolveInfo> list = new ArrayList<ResolveInfo>();
        // Intent resolution ignores extras, so only the action and MIME type decide which apps
        // match; the sample text plays no part.
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");
        PackageManager pm = getPackageManager();
        // Returns one entry per matching activity, so an app with several send targets can appear
        // more than once.
        list = pm.queryIntentActivities(intent, 0);
        return list;

    }

    private void share(ResolveInfo info, String finalResult) {
        // The com.whatsapp package gets a view intent for its send URI with the text in the query.
        // Any other choice gets an explicit ACTION_SEND aimed at the exact activity picked.
        if (info.activityInfo.packageName.equals("com.whatsapp")) {

            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);

            whatsappIntent.setType("text/*");
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT,
                    "அகரம் உழவன் மாடு");

            // Uri.encode escapes the Tamil text, spaces and newlines so the whole message stays
            // inside one query parameter.
            Uri data = Uri.parse("whatsapp://send?text="
                    + Uri.encode(finalResult));
            whatsappIntent.setData(data);
            whatsappIntent.setPackage("com.whatsapp"); // package
            // com.whatsapp
            // is
            // for
            // whatsapp
            // application

            whatsappIntent.setAction(Intent.ACTION_VIEW);
            startActivity(whatsappIntent);

        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT,
                    "அகரம் உழவன் மாடு");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, finalResult);
            // Naming the component skips the system chooser and opens the chosen target directly.
            intent.setComponent(new ComponentName(

                    info.activityInfo.packageName, info.activityInfo.name));
            intent.setType("text/*");
            startActivity(intent);

        }

    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onDestroy() {

        // Releases the interstitial when the activity is destroyed; it is null when none was
        // created on this visit.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();

    }

    /**
     * Each page's HTML is generated when the page is instantiated, using the preferences at that
     * moment. Pages already built change only when a new adapter replaces this one.
     */
    public class ViewpagerAdapter extends PagerAdapter {

        /**
         * Holds only the WebView of the most recently instantiated page.
         */
        WebView webView;

        @Override
        public int getCount() {
            // The page count follows the content list loaded in onCreate.
            return cow_things_result_wv_value.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.activity_view, container,
                    false);
            webView = (WebView) view.findViewById(R.id.cow_result_wv);
            RelativeLayout layout = (RelativeLayout) view
                    .findViewById(R.id.layout);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            //To disable longclickListener

            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the WebView does not start its
                    // own long-press handling such as text selection.
                    return true;
                }
            });

            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes the WebView skip its cache for any resources the content
            // requests.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
            String styleout = "";

            String pg = "ffffff";
            // Night mode turns the page and layout backgrounds black and, below, the text white.
            // Day mode keeps a white background and black text.
            if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                webView.setBackgroundColor(Color.parseColor("#000000"));
                layout.setBackgroundColor(Color.parseColor("#000000"));
                pg = "000000";
            }

            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            // Example in day mode with the defaults: body{color:#000000; font-size:15px;
            // LINE-HEIGHT:26px }.
            styleout = "<style> body{color:#" + textColor + "; font-size:" + sp.getInt(Cow_suligal_content.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(Cow_suligal_content.this, "linesizewebview") + "px } </style>";

            // The row's HTML is inserted unchanged into a justified div inside a full document
            // whose body background matches pg.
            String cow_result1 = "<!DOCTYPE html>"
                    + "<head>"
                    + styleout + " </head><body bgcolor=#" + pg + ">"
                    + "<meta charset=UTF-8> <div align=justify>"
                    + cow_things_result_wv_value.get(position) + "</div>"
                    + "</body>" + "</html>";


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
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    // Load failures are shown to the user as a short toast with the error
                    // description.
                    Toast.makeText(Cow_suligal_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();
                }
            });

            webView.loadDataWithBaseURL("", cow_result1, "text/html", "utf-8",
                    null);
            // instantiateItem must add the page to the container itself. It returns that same view
            // as the page key, which isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view lets ViewPager drop pages that leave its offscreen window.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }
    }

    /**
     * Lists share targets as rows with icon, label and package name, using the activity's package
     * manager to load each icon and label.
     */
    class myAdapter extends BaseAdapter {
        PackageManager pm;

        public myAdapter(Cow_suligal_content cow_result, PackageManager packageManager, List<ResolveInfo> listApp2) {
            pm = getPackageManager();
        }

        @Override
        public int getCount() {
            // Reads the activity's listApp field, so the count follows whatever list that field
            // holds.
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
            ViewHolder holder;
            // Rows are recycled. A new row is inflated only when convertView is null, and its
            // views are cached in a ViewHolder kept in the tag so later binds skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.layout_share_app, parent, false);
                holder.ivLogo = (ImageView) convertView
                        .findViewById(R.id.iv_logo);
                holder.tvAppName = (TextView) convertView
                        .findViewById(R.id.tv_app_name);
                holder.tvPackageName = (TextView) convertView
                        .findViewById(R.id.tv_app_package_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ResolveInfo info = listApp.get(position);
            // loadIcon and loadLabel look up the target's icon and name through the package
            // manager on every bind.
            holder.ivLogo.setImageDrawable(info.loadIcon(pm));
            holder.tvAppName.setText(info.loadLabel(pm));
            holder.tvPackageName.setText(info.activityInfo.packageName);
            return convertView;
        }

    }

    /**
     * Static, so it holds no reference to the activity; it only caches the three views of one
     * share row.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName, tvPackageName;

    }

}
