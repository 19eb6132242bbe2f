/*
 * Shows the rows of the cow_paramaripu table as swipeable pages, each an HTML fragment rendered in
 * a WebView, starting at the index passed in the "val" extra. onCreate loads each row's content
 * and title into two parallel lists. The pager adapter, the page-change listener and the copy and
 * share handlers all index those lists by the same position. A settings popup writes text size,
 * line height and night mode to shared preferences, and each change sets a new adapter so pages
 * re-read them, then returns to the saved position. On some visits with network an exit
 * interstitial is loaded, and the back callback shows an exit prompt only when that ad is ready.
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

public class Cow_paramaripu_content extends AppCompatActivity {
    ImageView img_back, leftbut, rightbut, share, copy, setting;
    TextView textview, counttxt1, texthead;
    /**
     * Holds each row's HTML content; index i here matches index i of cow_things_result_title and
     * page i of the pager.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<>();
    ArrayList<String> cow_things_result_title = new ArrayList<>();
    ViewPager viewpager;
    DataBaseHelper dbHandler_class;
    Cursor c;
    /**
     * Static, so every instance shares one preference helper; all settings in this class are read
     * from and written through it.
     */
    public static SharedPreference sp = new SharedPreference();
    /**
     * val is the page to restore after the adapter is replaced and is kept current by the page
     * listener; menuclick is 1 while the settings popup is shown and 0 otherwise.
     */
    int val,back_flag_popup = 0, menuclick = 0;
    ViewpagerAdapter adapter;
    ProgressDialog progressDialog;
    TextView size, space;
    RelativeLayout fontsize, linespace, night_mode, layout_ad;
    PopupWindow popupWindow;
    /**
     * Share targets found by showAllShareApp; myAdapter reads this field for its rows, so it must
     * be assigned before that adapter is built.
     */
    List<ResolveInfo> listApp;
    PackageManager pManager;
    /**
     * Stays null unless exitInterstitialAd reached its load branch during onCreate; the back
     * callback, the exit prompt and onDestroy all test for null first.
     */
    MaxInterstitialAd interstitialAd = null;
    LinearLayout layout_banner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_result);
        // callback is a field initializer, so it already exists when this runs; passing the
        // activity as owner ties the callback to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, callback);

        textview = (TextView) findViewById(R.id.textview);
        img_back = (ImageView) findViewById(R.id.img_back);
        counttxt1 = (TextView) findViewById(R.id.counttxt1);
        rightbut = (ImageView) findViewById(R.id.rightbut);
        leftbut = (ImageView) findViewById(R.id.leftbut);
        share = (ImageView) findViewById(R.id.share);
        copy = (ImageView) findViewById(R.id.copy);
        setting = findViewById(R.id.setting);
        layout_ad = (RelativeLayout) findViewById(R.id.ads_layview);
        layout_banner = (LinearLayout) findViewById(R.id.ads_lay);

        // Banner and interstitial are only set up with network; without it the ad area is hidden
        // and interstitialAd stays null, so back simply finishes.
        if (Utils.isNetworkAvailable(Cow_paramaripu_content.this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(Cow_paramaripu_content.this, layout_banner, getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }

        // A stored 0 is treated as unset and replaced with the defaults of 15 px text and 26 px
        // line height, seek positions 0; the seek dialogs add these same bases back to the
        // position.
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
                // Copies the page currently shown; Html.fromHtml turns that page's HTML into plain
                // text, which sits between the fixed header and footer lines.
                int pos = viewpager.getCurrentItem();
                String shareText = "சோலை உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\n" + "http://app-link.example/cattle \n\n" + Html.fromHtml("\n\n" + cow_things_result_wv_value.get(pos)).toString() + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய சோலை உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோட் செய்யுங்கள்!\n\n" + "http://app-link.example/cattle\n";

                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", shareText);
                clipboard.setPrimaryClip(clip);
                brinoria.milkmanagement.Utils.toast_center(Cow_paramaripu_content.this, "தகவல் நகலெடுக்கப்பட்டது");
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = viewpager.getCurrentItem();
                // Same message as the copy action, built for the current page at tap time; it is
                // effectively final so the item listener below can capture it.
                String shareText = "சோலை உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\n" + "http://app-link.example/cattle \n\n" + Html.fromHtml("\n\n" + cow_things_result_wv_value.get(pos)).toString() + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய சோலை உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோட் செய்யுங்கள்!\n\n" + " http://app-link.example/cattle";

                final Dialog dialog = new Dialog(Cow_paramaripu_content.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);


                ListView shareList = (ListView) dialog.findViewById(R.id.share_list);
                // Lists the activities that accept a plain-text send; the result must be in
                // listApp before myAdapter is created, since the adapter reads that field.
                listApp = showAllShareApp();
                if (listApp != null) {
                    shareList.setAdapter(new myAdapter(Cow_paramaripu_content.this, pManager, listApp));
                    shareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // position indexes listApp in the same order the adapter showed its
                            // rows, so the chosen row maps to its ResolveInfo.
                            share(listApp.get(position), shareText);
                            dialog.dismiss();
                        }
                    });
                }
                dialog.show();
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // menuclick 0 means no popup is open, so this branch builds and shows a new one;
                // the else branch closes the open one.
                if (menuclick == 0) {
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    View customView = layoutInflater.inflate(R.layout.popupmenu, null);
                    back_flag_popup = 1;
                    popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // getBottom is the icon's bottom edge within its parent, used as the vertical
                    // offset so the popup sits just below the toolbar at the right edge.
                    int bottom = setting.getBottom();

                    // A non-null background is given, which PopupWindow needs on older platform
                    // versions for outside touches to dismiss it; together with
                    // setOutsideTouchable a tap outside closes the popup.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

                    popupWindow.setOutsideTouchable(true);

                    popupWindow.showAtLocation(customView, Gravity.TOP | Gravity.RIGHT, 0, bottom);

                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                            // Flags are cleared 100 ms after dismissal rather than at once; a
                            // settings tap handled within that window still sees menuclick as 1,
                            // takes the close branch and does not reopen the popup.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    back_flag_popup = 0;
                                    menuclick = 0;
                                }
                            }, 100);
                        }
                    });

                    fontsize = (RelativeLayout) customView.findViewById(R.id.textsize);
                    linespace = (RelativeLayout) customView.findViewById(R.id.linespace);
                    night_mode = (RelativeLayout) customView.findViewById(R.id.night_mode);
                    ImageView image = (ImageView) customView.findViewById(R.id.img3);
                    Switch night_switch = (Switch) customView.findViewById(R.id.night);
                    size = (TextView) customView.findViewById(R.id.size);
                    space = (TextView) customView.findViewById(R.id.space);

                    // Icon and switch start from the stored night_mode value: 1 means night, any
                    // other value day.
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
                            // Each toggle stores the new mode and sets a fresh adapter, because
                            // pages already built keep their old colours; setCurrentItem(val)
                            // returns to the page being read instead of the first one.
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
                            // Tapping the row flips the stored mode; setChecked then fires the
                            // switch listener above because the state changes, which stores the
                            // same value and replaces the adapter once more.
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
                    // Current values are shown as plain numbers, for example 15 and 26 on first
                    // use.
                    size.setText("" + sp.getInt(getApplicationContext(), "textsizewebview"));
                    space.setText("" + sp.getInt(getApplicationContext(), "linesizewebview"));
                    fontsize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final Dialog dialog = new Dialog(Cow_paramaripu_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);

                            dialog.setContentView(R.layout.textsize);
                            // The popup is closed and its flags reset directly, since the dialog
                            // takes over; the delayed reset in onDismiss later writes the same
                            // zeros.
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seek_Text = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            final int temp = sp.getInt(Cow_paramaripu_content.this, "seekprogresssize");
                            texthead = dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");
                            // Seek position runs 0 to 10 and maps to sizes 15 to 25 px;
                            // setProgress comes before setMax(10), but positions written by this
                            // dialog stay within 0 to 10, inside the default maximum.
                            seekBar.setProgress(temp);
                            seekBar.setMax(10);
                            seek_Text.setText("" + (temp + 15));

                            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                    // Each move saves both size and position, e.g. position 3
                                    // shows 18, stores textsizewebview 18 and seekprogresssize 18
                                    // - 15 = 3, then sets a new adapter so the change shows at
                                    // once.
                                    seek_Text.setText("" + (i + 15));
                                    sp.putInt(Cow_paramaripu_content.this, "textsizewebview", Integer.parseInt(seek_Text.getText().toString()));
                                    sp.putInt(Cow_paramaripu_content.this, "seekprogresssize", Integer.parseInt(seek_Text.getText().toString()) - 15);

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
                        public void onClick(View view) {

                            final Dialog dialog = new Dialog(Cow_paramaripu_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);

                            dialog.setContentView(R.layout.textsize);
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seek_Text = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            texthead = dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு இடைவெளி");
                            // Line spacing uses the same 0 to 10 seek range on a base of 26,
                            // giving 26 to 36 px.
                            final int temp = sp.getInt(Cow_paramaripu_content.this, "seekprogressline");
                            seekBar.setProgress(temp);
                            seekBar.setMax(10);
                            seek_Text.setText("" + (temp + 26));

                            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                                    // Position 4 gives 30, stored as linesizewebview 30 and
                                    // seekprogressline 30 - 26 = 4, before the pager is rebuilt on
                                    // the same page.
                                    seek_Text.setText("" + (i + 26));
                                    sp.putInt(Cow_paramaripu_content.this, "linesizewebview", Integer.parseInt(seek_Text.getText().toString()));
                                    sp.putInt(Cow_paramaripu_content.this, "seekprogressline", Integer.parseInt(seek_Text.getText().toString()) - 26);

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
                    // Marked open only after every listener is attached; the next tap on the
                    // settings icon takes the close branch.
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
                // Goes through the dispatcher so the on-screen back arrow follows the same
                // ad-or-finish path as the system back gesture.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        dbHandler_class = new DataBaseHelper(this);
        // Index of the first page to show; it must name an existing row, since the title lookup
        // below reads that position directly.
        val = getIntent().getIntExtra("val", 0);

        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));

        // Reads every row; content and title are appended in cursor order, so both lists stay the
        // same length and aligned. getColumnIndexOrThrow throws if either column is absent.
        c = dbHandler_class.getQry("select * from cow_paramaripu");
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_result_wv_value.add(c.getString(c.getColumnIndexOrThrow("content")));
            cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("title")));
            System.out.println("---------url :" + c.getString(c.getColumnIndexOrThrow("content")));
        }
        c.close();

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        // Throws when the lists have no entry at val, which includes an empty table.
        textview.setText(cow_things_result_title.get(val));

        leftbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the target into range, so a tap at either end stays on the same
                // page; the page listener also hides the arrow there.
                viewpager.setCurrentItem((viewpager.getCurrentItem()) - 1);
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
            public void onPageScrolled(int i, float v, int i1) {
                // Called repeatedly while swiping with the left-most visible position, so the
                // counter, val and the stored color and sharePos values follow the page in view;
                // e.g. index 2 of 5 pages shows 3/5 and stores sharePos 3.
                counttxt1.setText(i + 1 + "/" + cow_things_result_wv_value.size());
                val = i;
                sp.putInt(getApplicationContext(), "color", i);
                System.out.println("-------------------- dialog_txt" + sp.getInt(getApplicationContext(), "color"));

                sp.putInt(getApplicationContext(), "sharePos", i + 1);
                // With one page both arrows are hidden, on the first page only right shows, on the
                // last only left, otherwise both; for 5 pages, i equal to 4 hides the right arrow.
                if (cow_things_result_wv_value.size() == 1) {
                    leftbut.setVisibility(View.INVISIBLE);
                    rightbut.setVisibility(View.INVISIBLE);
                } else if (viewpager.getCurrentItem() == 0) {
                    rightbut.setVisibility(View.VISIBLE);
                    leftbut.setVisibility(View.INVISIBLE);
                } else if ((cow_things_result_wv_value.size() - 1) == i) {
                    rightbut.setVisibility(View.INVISIBLE);
                    leftbut.setVisibility(View.VISIBLE);
                } else {
                    rightbut.setVisibility(View.VISIBLE);
                    leftbut.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageSelected(int i) {
                // The title changes only once a page is selected, while the counter above updates
                // during the scroll itself.
                textview.setText(cow_things_result_title.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Set last, once both lists are filled, since getCount and instantiateItem read them.
        viewpager.setAdapter(new ViewpagerAdapter());
        viewpager.setCurrentItem(val);

    }

    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // With a loaded ad the user is asked before leaving; otherwise the activity finishes
            // directly with no prompt.
            if (interstitialAd != null && interstitialAd.isReady()) {
                exitAlertfun();
            } else {
                finish();
            }
        }
    };

    /**
     * Counts visits in the CONTENT_INTERSTITIAL_AD preference: below 4 it only increments, at 4 it
     * resets to 0 and loads an ad. Starting from 0, visits move it to 1, 2, 3 and 4, and the fifth
     * visit loads, so one load per five visits with network.
     */
    void exitInterstitialAd() {
        if (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD" + sp.getInt(this, "CONTENT_INTERSTITIAL_AD"));
            // The ad is only loaded here; it is shown from the exit prompt, and until loading
            // completes back finishes without asking.
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // Closes the loading dialog opened just before showAd in exitAlertfun.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    // After the ad closes the activity always finishes; when the Noti_add
                    // preference is 1 it also starts Main_Activitys.
                    if (sp.getInt(Cow_paramaripu_content.this, "Noti_add") == 1) {
                        Intent intent = new Intent(Cow_paramaripu_content.this, Main_Activitys.class);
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
                    // A failed display is handled like a closed ad, so the loading dialog goes
                    // away and the exit still completes.
                    onAdHidden(ad);
                }
            });
            interstitialAd.loadAd();
        } else {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", sp.getInt(this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }

    /**
     * Builds the exit prompt; No only dismisses it and leaves the user on the current page.
     */
    void exitAlertfun() {
        final Dialog ratedia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(R.layout.rate);
        TextView tv = (TextView) ratedia.findViewById(R.id.textView1);
        tv.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");

        Button yes_Bt = (Button) ratedia.findViewById(R.id.button2);
        Button no_Bt = (Button) ratedia.findViewById(R.id.button1);

        yes_Bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();
                // If the ad is not ready at this point, Yes finishes the activity at once. When it
                // is shown, finishing happens in onAdHidden.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    AdUtils.Companion.loadingDialog(Cow_paramaripu_content.this);
                    interstitialAd.showAd();
                } else {
                    finish();
                }
            }
        });

        no_Bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();
            }
        });
        ratedia.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // interstitialAd is null when no ad was loaded on this visit; otherwise it is released
        // before the activity is destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds one page per content row on demand; settings are read inside instantiateItem, so a
     * new instance is needed for changes to reach pages already built.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        /**
         * Holds only the most recently built page's WebView; each instantiateItem call overwrites
         * it.
         */
        WebView webView;

        @Override
        public int getCount() {
            return cow_things_result_wv_value.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) Cow_paramaripu_content.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.activity_view, container, false);
            webView = (WebView) itemView.findViewById(R.id.cow_result_wv);
            RelativeLayout layout = (RelativeLayout) itemView.findViewById(R.id.layout);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            // Returning true consumes the long press, so the WebView does not start its own
            // long-press handling such as text selection.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Day colours are set first and replaced only when night_mode is 1, so any other
            // stored value gives a white background and black text.
            String bgcolr = "ffffff";
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            layout.setBackgroundColor(Color.parseColor("#ffffff"));

            if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                bgcolr = "000000";
                webView.setBackgroundColor(Color.parseColor("#000000"));
                layout.setBackgroundColor(Color.parseColor("#000000"));
            }
            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            // For night mode with default sizes this yields body{color:#ffffff; font-size:15px;
            // LINE-HEIGHT:26px}; values come straight from preferences at build time.
            String css = "<style> body{color:#" + textColor + "; font-size:" + sp.getInt(Cow_paramaripu_content.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(Cow_paramaripu_content.this, "linesizewebview") + "px } </style>";

            // The row's HTML is inserted as stored inside a justified div; the bgcolor attribute
            // repeats the background colour chosen above.
            String text = "<!DOCTYPE html><head>" + css + " </head><body bgcolor=#" + bgcolr + "><meta charset=UTF-8> <div align=justify>" + cow_things_result_wv_value.get(position) + "</div></body></html>";

            webView.setWebViewClient(new WebViewClient() {
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);
                }

                // Load errors are reported as a short toast carrying the WebView's error
                // description.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Toast.makeText(Cow_paramaripu_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();
                }

                public void onPageFinished(WebView view, String url) {

                }
            });
            // The asset base URL lets relative paths in the content resolve to files under the
            // app's assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", "" + text, "text/html", "UTF-8", null);

            // The page must be added here and the same view returned, since isViewFromObject
            // matches them by identity.
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view returned from instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Finds activities that accept a plain-text ACTION_SEND; the extra text plays no part in which
     * activities match.
     */
    private List<ResolveInfo> showAllShareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");
        return getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * For one package matched by name, the message goes into a send URI, percent-encoded by
     * Uri.encode so a space becomes %20, and the later setAction replaces SEND with VIEW. Every
     * other target gets an explicit component and the message as EXTRA_TEXT.
     */
    private void share(ResolveInfo appInfo, String msg) {
        Intent shareIntent;
        if (appInfo.activityInfo.packageName.equals("com.whatsapp")) {
            shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "சோலை உழவன் மாடு");
            shareIntent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(msg)));
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setAction(Intent.ACTION_VIEW);
            startActivity(shareIntent);
        } else {
            shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "சோலை உழவன் மாடு");
            shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
            shareIntent.setComponent(new ComponentName(appInfo.activityInfo.packageName, appInfo.activityInfo.name));
            shareIntent.setType("text/*");
            startActivity(shareIntent);
        }
    }
    /**
     * Rows for the share dialog; counts and items come from the activity's listApp field, and the
     * constructor uses only the activity's own package manager.
     */
    class myAdapter extends BaseAdapter {

        PackageManager pm;

        public myAdapter(Cow_paramaripu_content cow_vakaigal_content, PackageManager packageManager, List<ResolveInfo> listApp) {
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
            // Every row reports id 0; the dialog's click handler relies on the position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycled rows reuse the holder stored in their tag, so the view lookups run only
            // when a row is first inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).
                        inflate(R.layout.layout_share_app, parent, false);
                viewHolder.ivLogo = convertView.findViewById(R.id.iv_logo);
                viewHolder.tvAppName = convertView.findViewById(R.id.tv_app_name);
                viewHolder.tvPackageName = convertView.findViewById(R.id.tv_app_package_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ResolveInfo appInfo = listApp.get(position);
            viewHolder.ivLogo.setImageDrawable(appInfo.loadIcon(pm));
            viewHolder.tvAppName.setText(appInfo.loadLabel(pm));
            viewHolder.tvPackageName.setText(appInfo.activityInfo.packageName);
            return convertView;
        }
    }

    /**
     * Caches one row's icon, app name and package name views for myAdapter.getView.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }
}
