/*
 * Shows every row of the noigal table as a swipeable HTML page, one WebView per page in a
 * ViewPager, and opens at the index passed in the "val" intent extra. Night mode, text size and
 * line height are kept in SharedPreference and read only when a page is built, so every settings
 * change installs a new adapter and jumps back to the remembered position val. Copy and share both
 * take the current page's content, turn its HTML into plain text and wrap it in fixed promotional
 * lines. When the network is available a banner is shown and an exit interstitial may be loaded,
 * and back press asks for confirmation only when that interstitial is ready.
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

public class Cow_noigal_content extends AppCompatActivity {

    /**
     * Static preference store; every display setting, ad counter and page position in this
     * activity is read and written through it.
     */
    public static SharedPreference sp = new SharedPreference();
    DataBaseHelper dbHandler_class;
    ViewPager viewpager;
    Cursor c;
    /**
     * Current page index: starts from the intent extra, follows the pager in onPageScrolled, and
     * is used to restore the page after the adapter is replaced.
     */
    int val;
    /**
     * Parallel to cow_things_result_title: index i of both lists comes from the same database row,
     * so the two lists always have the same length.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<>();
    ArrayList<String> cow_things_result_title = new ArrayList<>();
    TextView texthead, space, size;
    ImageView setting, copy, share;
    TextView textview, counttxt1;
    RelativeLayout linespace, night_mode, fontsize, layout_ad;
    ProgressDialog progressDialog;
    PopupWindow popupWindow;
    ViewpagerAdapter adapter;
    /**
     * Set to 1 while the settings popup is open and back to 0 when it closes; menuclick below
     * decides whether a tap on the settings icon opens or closes the popup.
     */
    int back_flag_popup = 0;
    int menuclick = 0;
    LinearLayout layout_banner;
    ImageView leftbut,rightbut,img_back;

    /**
     * Stays null unless exitInterstitialAd created an ad on this launch, so each use first checks
     * for null.
     */
    MaxInterstitialAd interstitialAd = null;

    PackageManager pManager;
    /**
     * Share targets from the last share tap; both the list adapter and the item click handler
     * index into this same field.
     */
    List<ResolveInfo> listApp;

    /**
     * Enabled from the start, so it handles every back press; without a loaded, ready interstitial
     * the activity finishes at once with no confirmation dialog.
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

       // Registered with this activity as lifecycle owner, so the callback is removed
       // automatically when the activity is destroyed.
       getOnBackPressedDispatcher().addCallback(this,callback);


        textview = findViewById(R.id.textview);
        img_back = findViewById(R.id.img_back);
        counttxt1 = (TextView) findViewById(R.id.counttxt1);
        rightbut = (ImageView) findViewById(R.id.rightbut);
        leftbut = (ImageView) findViewById(R.id.leftbut);
        copy = (ImageView) findViewById(R.id.copy);
        share = (ImageView) findViewById(R.id.share);
        setting = (ImageView) findViewById(R.id.setting);
        layout_ad = (RelativeLayout) findViewById(R.id.ads_layview);
        layout_banner = findViewById(R.id.ads_lay);

        // Offline, the ad area is hidden and exitInterstitialAd never runs, so interstitialAd
        // stays null and back finishes directly.
        if (Utils.isNetworkAvailable(Cow_noigal_content.this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this,layout_banner,getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);

        }

        // A stored 0 means the value was never set; 15 becomes the default and progress 0 keeps
        // the rule textsizewebview = 15 + seekprogresssize. The slider only stores 15 to 25, so
        // this branch runs at most once.
        if (sp.getInt(Cow_noigal_content.this, "textsizewebview") == 0) {
            sp.putInt(Cow_noigal_content.this, "textsizewebview", 15);
            sp.putInt(Cow_noigal_content.this, "seekprogresssize", 0);
        }
        // Same first-run default for line height: 26 px at progress 0, keeping linesizewebview =
        // 26 + seekprogressline.
        if (sp.getInt(Cow_noigal_content.this, "linesizewebview") == 0) {
            sp.putInt(Cow_noigal_content.this, "linesizewebview", 26);
            sp.putInt(Cow_noigal_content.this, "seekprogressline", 0);
        }


        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the page shown by the pager at tap time, not val, so the copied text
                // always matches the visible page.
                int ps = viewpager.getCurrentItem();
                String page = cow_things_result_wv_value.get(ps);
                String firstline = "வானவில் உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.";
                String downloadLine = "\n\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!" + "\n\n" + "http://download.example/app" + " \n\n";
                // Html.fromHtml drops the tags and treats the leading newlines as HTML whitespace.
                // Concatenating the Spanned result into a String keeps only its plain text.
                String msg = firstline + downloadLine + Html.fromHtml("\n\n" + page) + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய வானவில் உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!" + "\n\n" + "http://download.example/app" + "\n";

                // The message is copied as plain text, so the clipboard holds no HTML.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", msg);
                clipboard.setPrimaryClip(clip);
                brinoria.milkmanagement.Utils.toast_center(Cow_noigal_content.this,"தகவல் நகலெடுக்கப்பட்டது");
            }
        });



        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same message as the copy button; only the spacing before the last
                // link and the final newline differ.
                int ps = viewpager.getCurrentItem();
                String page = cow_things_result_wv_value.get(ps);
                final String firstline = "வானவில் உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.";
                String downloadLine = "\n\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!" + "\n\n" + "http://download.example/app" + " \n\n";
                final String msg = firstline + downloadLine + Html.fromHtml("\n\n" + page) + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய வானவில் உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!" + "\n\n " + "http://download.example/app";


                final Dialog dia = new Dialog(Cow_noigal_content.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dia.setContentView(R.layout.share_dialog);
                ListView share_list = dia.findViewById(R.id.share_list);
                // The app list is queried again on each tap, so apps installed or removed
                // meanwhile show up correctly.
                listApp = showAllShareApp();
                if (listApp != null) {
                    share_list.setAdapter(new myAdapter(pManager, listApp));
                    share_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position i indexes the same listApp the adapter shows, so the tapped
                            // row and the chosen app match; the dialog closes after the intent is
                            // sent.
                            share(listApp.get(i), msg);
                            dia.dismiss();
                        }
                    });
                }
                dia.show();
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // menuclick 0 means no popup is open, so the tap opens one; otherwise the else
                // branch closes it.
                if (menuclick == 0) {
                    LayoutInflater layoutInflater
                            = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View popupView = layoutInflater.inflate(R.layout.popupmenu, null);
                    back_flag_popup = 1;

                    popupWindow = new PopupWindow(
                            popupView,
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);

                    // The popup is anchored to the window's top-right corner, with its top edge
                    // moved down to the bottom of the settings icon.
                    int bottom = setting.getBottom();
                    // A non-null background drawable is set so that the outside-touch setting
                    // takes effect and touching outside closes the popup.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.RIGHT, 0, bottom);

                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The flags are reset after 100 ms, not at once. When a tap on the
                            // settings icon itself closes the popup by touching outside, its click
                            // still sees menuclick 1 and takes the close branch instead of
                            // reopening the popup at once.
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
                    ImageView image = popupView.findViewById(R.id.img3);
                    Switch night_switch = popupView.findViewById(R.id.night);
                    size = popupView.findViewById(R.id.size);
                    space = popupView.findViewById(R.id.space);

                    // The icon and switch start from the stored night mode: 1 means night, any
                    // other value means day.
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
                            if (isChecked) {
                                image.setImageResource(R.drawable.night_mode);
                                sp.putInt(getApplicationContext(), "night_mode", 1);
                                // Pages read their colors only in instantiateItem, so a new
                                // adapter is needed to redraw them. setAdapter moves the pager
                                // back to item 0, so setCurrentItem(val) is called to restore the
                                // page.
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

                            // Tapping the row toggles from the stored value and moves the switch
                            // to match, so the row and the switch always agree with the
                            // preference.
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
                    // Shows the current pixel values next to the two menu entries.
                    size.setText(sp.getInt(getApplicationContext(), "textsizewebview") + "");
                    space.setText(sp.getInt(getApplicationContext(), "linesizewebview") + "");
                    fontsize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Dialog dialog = new Dialog(Cow_noigal_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            // The popup is closed and both flags are reset at once here, because
                            // the next settings tap should open a fresh popup.
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            SeekBar seekBar = dialog.findViewById(R.id.ts_seek);
                            final TextView seekTV = dialog.findViewById(R.id.ts_seek_text);
                            int spsize = sp.getInt(Cow_noigal_content.this, "seekprogresssize");
                            texthead = dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");

                            // The slider position is an offset from 15 px; for example, a stored
                            // progress of 3 shows 18. The maximum of 10 keeps the size between 15
                            // and 25.
                            seekBar.setProgress(spsize);
                            seekBar.setMax(10);
                            seekTV.setText("" + (15 + spsize));

                            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                    // The value goes through the label text: at i = 4 the label
                                    // reads 19, textsizewebview becomes 19 and seekprogresssize
                                    // becomes 19 - 15 = 4.
                                    seekTV.setText("" + (15 + i));
                                    sp.putInt(Cow_noigal_content.this, "textsizewebview", Integer.parseInt(seekTV.getText().toString()));
                                    sp.putInt(Cow_noigal_content.this, "seekprogresssize", (Integer.parseInt(seekTV.getText().toString()) - 15));

                                    // Rebuilding on every progress change shows the new size while
                                    // the slider moves, and keeps the same page through val.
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

                    // Line spacing uses the same dialog layout and flow as font size, but with
                    // base 26: progress 10 gives a 36 px line height.
                    linespace.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Dialog dialog = new Dialog(Cow_noigal_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;

                            SeekBar seekBar = dialog.findViewById(R.id.ts_seek);
                            final TextView seekTV = dialog.findViewById(R.id.ts_seek_text);
                            texthead = dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு இடைவெளி");
                            int spsize = sp.getInt(Cow_noigal_content.this, "seekprogressline");
                            seekBar.setProgress(spsize);
                            seekBar.setMax(10);
                            seekTV.setText("" + (26 + spsize));
                            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                    seekTV.setText("" + (26 + i));
                                    sp.putInt(Cow_noigal_content.this, "linesizewebview", Integer.parseInt(seekTV.getText().toString()));
                                    sp.putInt(Cow_noigal_content.this, "seekprogressline", (Integer.parseInt(seekTV.getText().toString()) - 26));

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


                    // Marks the popup as open, so the next tap on the settings icon closes it.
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
                // Goes through the dispatcher, so the on-screen back icon follows the same
                // ad-or-finish logic as the system back key.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        // Set only now; the listeners above use the pager only when tapped, after onCreate has
        // returned.
        viewpager = findViewById(R.id.viewpager);
        dbHandler_class = new DataBaseHelper(this);
        // Defaults to the first page when the extra is missing. It must be smaller than the row
        // count, or the title lookup below throws.
        val = getIntent().getIntExtra("val", 0);
        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));

        // Reads every row with no ORDER BY, so page order, and what index val points to, follow
        // the order in which the database returns the rows.
        c = dbHandler_class.getQry("select * from noigal");
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_result_wv_value.add(c.getString(c.getColumnIndexOrThrow("content")));
            cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("title")));
            // Both columns are looked up by name, so a missing content or title column makes
            // getColumnIndexOrThrow throw.
            System.out.println("---------url :" + c.getString(c.getColumnIndexOrThrow("content")));

        }
        // The cursor is closed once both lists hold copies of the strings; nothing reads it
        // afterwards.
        c.close();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        // The header is set before the adapter exists, because onPageSelected does not fire for
        // the starting page.
        textview.setText(cow_things_result_title.get(val));
        leftbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager clamps the requested item, so on the first page this stays at 0
                // instead of going to -1.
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
                // The counter is 1-based; position 2 of 10 rows shows "3/10".
                counttxt1.setText((position + 1) + "/" + cow_things_result_wv_value.size());
                // Keeps val in step with the pager, so an adapter rebuild from the settings
                // returns to the page being read.
                val=position;
                sp.putInt(getApplicationContext(),"color",position);
                System.out.println("-------------------- dialog_txt"+sp.getInt(getApplicationContext(),"color"));
                // The page number is stored 1-based under sharePos, while color holds the 0-based
                // position.
                sp.putInt(getApplicationContext(),"sharePos",position+1);
                // Arrow rules: a single page hides both arrows, the first page hides only the left
                // one, the last page hides only the right one, and pages in between show both.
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
            public void onPageSelected(int pos) {
                // Only the header changes when a page is selected; the counter and arrows are
                // updated from onPageScrolled.
                textview.setText(cow_things_result_title.get(pos));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener is attached before the adapter is set, so the first scroll callback already
        // fills the counter and arrows.
        viewpager.setAdapter(new ViewpagerAdapter());
        viewpager.setCurrentItem(val);
    }

    /**
     * A stored counter spaces out the ads: if it is 4, it is reset to 0 and an ad is created and
     * loaded; otherwise it goes up by 1. Counting up from 0, the opens go 0→1, 1→2, 2→3, 3→4 with
     * no ad, and the fifth one loads the ad.
     */
    void exitInterstitialAd() {
        if (sp.getInt(Cow_noigal_content.this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(Cow_noigal_content.this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD" + sp.getInt(Cow_noigal_content.this, "CONTENT_INTERSTITIAL_AD"));
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), Cow_noigal_content.this);

            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // Closes the loading dialog that exitAlertfun showed before calling showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    // After the ad closes, the activity always finishes. When Noti_add is 1,
                    // Main_Activitys is started as well.
                    if (sp.getInt(Cow_noigal_content.this, "Noti_add") == 1) {
                        Intent intent = new Intent(Cow_noigal_content.this, Main_Activitys.class);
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
                    // A display failure takes the same path as a closed ad, so the user still
                    // leaves the screen.
                    onAdHidden(ad);
                }
            });

            // Loading runs asynchronously; isReady turns true only after a successful load, so a
            // back press before that finishes without asking.
            interstitialAd.loadAd();
        } else {
            sp.putInt(Cow_noigal_content.this, "CONTENT_INTERSTITIAL_AD", (sp.getInt(Cow_noigal_content.this, "CONTENT_INTERSTITIAL_AD") + 1));
        }
    }

    /**
     * Asks for confirmation before leaving; button2 is Yes and button1 is No, which only closes
     * the dialog.
     */
    void exitAlertfun() {


        final Dialog ratedia = new Dialog(Cow_noigal_content.this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

        ratedia.setContentView(R.layout.rate);

        TextView titletv = ratedia.findViewById(R.id.textView1);
        titletv.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button yesbut = ratedia.findViewById(R.id.button2);
        Button nobut = ratedia.findViewById(R.id.button1);

        yesbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Yes shows the ad, and finishing happens in onAdHidden; without a ready ad it finishes here.
                ratedia.dismiss();
                if (interstitialAd != null && interstitialAd.isReady()) {
                    // The loading dialog stays up until onAdDisplayed or onAdDisplayFailed closes
                    // it.
                    AdUtils.Companion.loadingDialog(Cow_noigal_content.this);
                    interstitialAd.showAd();
                } else {
                    finish();
                }
            }
        });


        nobut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();
            }
        });
        ratedia.show();
    }


    /**
     * Finds every activity that accepts a plain-text ACTION_SEND; the extra text on the probe
     * intent plays no part in the matching.
     */
    private List<ResolveInfo> showAllShareApp() {
        List<ResolveInfo> appList = new ArrayList<ResolveInfo>();
        Intent mainIntent = new Intent(Intent.ACTION_SEND, null);
        mainIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        mainIntent.setType("text/plain");
        PackageManager packageManager = getPackageManager();

        return packageManager.queryIntentActivities(mainIntent, 0);
    }

    private void share(ResolveInfo app, String msg) {
        // For this one package, the message goes into a send URI and the action is switched to
        // ACTION_VIEW before starting; the later setAction call replaces ACTION_SEND.
        if (app.activityInfo.packageName.equals("com.whatsapp")) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "வானவில் உழவன் மாடு");
            // Uri.encode percent-encodes the whole message, so spaces, newlines and Tamil
            // characters survive inside the query parameter.
            shareIntent.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(msg)));
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setAction(Intent.ACTION_VIEW);
            startActivity(shareIntent);
        } else {
            Intent share1 = new Intent();
            share1.setAction(Intent.ACTION_SEND);
            share1.putExtra(Intent.EXTRA_SUBJECT, "வானவில் உழவன் மாடு");
            share1.putExtra(Intent.EXTRA_TEXT, msg);
            // An explicit component opens the chosen activity directly, with no system chooser.
            share1.setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
            share1.setType("text/*");
            startActivity(share1);
        }
    }

    /**
     * Lists the share targets held in listApp, with icon and label loaded through the activity's
     * package manager.
     */
    class myAdapter extends BaseAdapter {

        PackageManager pm;

        public myAdapter(PackageManager pm, List<ResolveInfo> apps) {
            this.pm = getPackageManager();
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
            // Every row has id 0; the click handler uses the position, so ids are never needed.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Cow_vakaigal_content.ViewHolder holder;
            // A new row is inflated only when there is no row to reuse; the holder is stored in
            // the row's tag so reused rows skip the findViewById calls.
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

            ResolveInfo app = listApp.get(position);

            // The icon and label are loaded again from the package manager each time the row is
            // bound.
            holder.ivLogo.setImageDrawable(app.loadIcon(pm));
            holder.tvAppName.setText(app.loadLabel(pm));
            holder.tvPackageName.setText(app.activityInfo.packageName);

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
        // The ad exists only when exitInterstitialAd created one, hence the null check before
        // destroy.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds each page from the current preferences when it is instantiated, which is why settings
     * changes install a new instance instead of refreshing the pages.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        /**
         * Holds the WebView of the page built most recently; each instantiateItem call replaces
         * it.
         */
        WebView webView;

        @Override
        public int getCount() {
            return cow_things_result_wv_value.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            LayoutInflater layoutInflater =
                    (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.activity_view, container, false);
            webView = view.findViewById(R.id.cow_result_wv);
            RelativeLayout layout = view.findViewById(R.id.layout);


            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // Consuming the long press stops text selection and the context menu on the page.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            WebSettings mWebSettings = webView.getSettings();
            // JavaScript is enabled and caching is turned off for the generated document.
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
            int nightmode = sp.getInt(getApplicationContext(), "night_mode");
            String color = "ffffff";
            // Night mode 1 turns the page and its container black and, below, the text white; any
            // other value gives black text on white.
            if (nightmode == 1) {
                webView.setBackgroundColor(Color.parseColor("#000000"));
                layout.setBackgroundColor(Color.parseColor("#000000"));
                color = "000000";

            }

            String textColor = nightmode == 1 ? "ffffff" : "000000";
            // The inline CSS uses the stored pixel values; for example, size 18 and spacing 30
            // give font-size 18px and line-height 30px.
            String scale = "<style> body{color:#" + textColor + "; font-size:" + sp.getInt(Cow_noigal_content.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(Cow_noigal_content.this, "linesizewebview") + "px } </style>";
            // The row's HTML is placed unchanged inside a justified div, with the background also
            // set through the body bgcolor attribute.
            String mainDoc = "<!DOCTYPE html><head>" + scale + " </head><body bgcolor=#" + color + "><meta charset=UTF-8> <div align=justify>" + cow_things_result_wv_value.get(position) + "</div></body></html>";


            // This client only shows a toast for load errors; the other overrides keep the default
            // behavior.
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
                    Toast.makeText(Cow_noigal_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();
                }
            });

            // The assets folder is the base URL, so relative references in the content resolve to
            // files packaged with the app.
            webView.loadDataWithBaseURL("file:///android_asset/", "" + mainDoc, "text/html", "UTF-8", null);
            // The inflated view is both added to the container and returned as the page key, which
            // isViewFromObject compares by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages far from the current one are removed from the container; when they come back,
            // instantiateItem builds them again.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (object);
        }

    }


}
