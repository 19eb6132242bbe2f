/*
 * Shows one list of entries as swipeable pages, each rendering one HTML entry from the static
 * lists on Thivana_urpathi in a WebView, with the title bar and an n/total counter following the
 * pager. Reading settings (text size, line height, night mode) live in SharedPreference, and every
 * change replaces the pager adapter so pages re-render with the new CSS before returning to
 * val_position. Copy and share strip the current entry's HTML to plain text between fixed header
 * and footer lines; share lists the device's text-sending activities and starts the one picked.
 * When a network is available, a banner is shown and a stored counter decides whether an
 * interstitial is loaded; back then asks for confirmation and shows that ad before the activity
 * finishes.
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
import android.content.pm.ActivityInfo;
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
 * Relies on Thivana_urpathi having filled cow_things_result_title and cow_things_result_wv_value
 * with matching indexes before this activity starts, since the title bar, counter and pager all
 * read them by page position.
 */
public class Thivana_urpathi_content extends AppCompatActivity {

    TextView textview, counttxt1;
    ViewpagerAdapter adapter;
    /**
     * Static, so one SharedPreference helper is shared by every instance; every setting below is
     * read and written through it with a Context passed on each call.
     */
    public static SharedPreference sp = new SharedPreference();
    DataBaseHelper dbHandler_class;
    Cursor c;
    /**
     * val_position follows the page the pager shows so adapter rebuilds can return to it;
     * menuclick is 1 while the settings popup is open and decides whether the settings icon opens
     * or closes it.
     */
    int val_position, back_flag_popup = 0, menuclick = 0;
    ViewPager viewpager;
    ImageView rightbut, leftbut, img_back, copy, share, setting;
    RelativeLayout fontsize, linespace, night_mode;
    PopupWindow popupWindow;
    String val;
    TextView texthead;
    TextView size, space;
    PackageManager pManager;
    ProgressDialog progressDialog;
    List<ResolveInfo> listApp;
    LinearLayout layout_banner;
    RelativeLayout layout_ad;
    /**
     * Stays null unless exitInterstitialAd chose to load an ad on this opening; the back callback,
     * exitAlertfun and onDestroy all test it for null first.
     */
    MaxInterstitialAd interstitialAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_result);

        // The callback field is built by a field initializer, which runs before onCreate, so it is
        // already non-null when registered here; it takes over back handling for this activity.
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
        layout_banner = findViewById(R.id.ads_lay);

        // Ads are set up only when a network is reported; offline the ad container is hidden and
        // exitInterstitialAd is not called, so the interstitial counter does not move on those
        // openings.
        boolean check = Utils.isNetworkAvailable(this);

        if (check) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this, layout_banner, getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }

        // A stored 0 is treated as unset and replaced by the defaults, 15 px text and 26 px line
        // height, with seek offsets of 0; the seek dialogs later depend on size = offset + 15 and
        // line = offset + 26.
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
                // Reads the pager's current page at click time, so the copied text matches what is
                // on screen rather than the page the activity opened on.
                int pos = viewpager.getCurrentItem();
                // Html.fromHtml removes the entry's markup so the clipboard gets plain text; the
                // entry sits between fixed header and footer lines that the share text repeats.
                String s = "பசுமை பண்ணை அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n" +
                        "\n" +
                        "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n" +
                        "\n" + "http://app-link.example/get \n\n" +
                        Html.fromHtml(("\n\n" + Thivana_urpathi.cow_things_result_wv_value.get(pos))).toString() +
                        "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய பசுமை பண்ணை செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!\n" +
                        "\n" +
                        "http://app-link.example/get\n";

                // Places the text on the system clipboard as a plain-text clip; the label is only
                // a description attached to the clip.
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text label", s);
                clipboard.setPrimaryClip(clip);

                brinoria.milkmanagement.Utils.toast_center(Thivana_urpathi_content.this, "தகவல் நகலெடுக்கப்பட்டது");
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewpager.getCurrentItem();

                // Same text as copy, built again here and held in a final local so the list item
                // listener can pass it to share after the dialog is shown.
                final String finalResult = "பசுமை பண்ணை அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n" +
                        "\n" +
                        "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n" +
                        "\n" + "http://app-link.example/get \n\n" +
                        Html.fromHtml(("\n\n" + Thivana_urpathi.cow_things_result_wv_value.get(pos))).toString() +
                        "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய பசுமை பண்ணை செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!\n" +
                        "\n" +
                        " http://app-link.example/get";

                final Dialog dialog = new Dialog(Thivana_urpathi_content.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                dialog.setContentView(R.layout.share_dialog);
                ListView listView = (ListView) dialog.findViewById(R.id.share_list);
                // Stores the queried activities in the listApp field because myAdapter and the
                // item click both read that field by position.
                listApp = showAllShareApp();
                if (listApp != null) {
                    listView.setAdapter(new myAdapter(Thivana_urpathi_content.this, pManager, listApp));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // position indexes the same listApp list the adapter drew, so the
                            // clicked row maps to its activity; the dialog closes once that app
                            // has been started.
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
                // menuclick 0 means no popup is showing, so one is built and shown; otherwise the
                // else branch closes the open one, making the icon a toggle.
                if (menuclick == 0) {
                    LayoutInflater layoutInflater
                            = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    final View popupview = layoutInflater.inflate(R.layout.popupmenu, null);
                    back_flag_popup = 1;
                    popupWindow = new PopupWindow(popupview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int bottom = setting.getBottom();
                    // The empty background drawable together with setOutsideTouchable lets a tap
                    // outside the popup dismiss it.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    popupWindow.setOutsideTouchable(true);
                    // Anchored to the window's top right and pushed down by the settings icon's
                    // bottom coordinate within its parent, so it opens just under that icon's row.
                    popupWindow.showAtLocation(popupview, Gravity.TOP | Gravity.RIGHT, 0, bottom);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The flags are cleared 100 ms later instead of at once, so a tap on
                            // the settings icon that also dismissed the popup as an outside touch
                            // can still see menuclick == 1 and close instead of reopening.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    back_flag_popup = 0;
                                    menuclick = 0;
                                }
                            }, 100);

                        }
                    });
                    fontsize = (RelativeLayout) popupview.findViewById(R.id.textsize);
                    linespace = (RelativeLayout) popupview.findViewById(R.id.linespace);
                    night_mode = (RelativeLayout) popupview.findViewById(R.id.night_mode);
                    final ImageView image = (ImageView) popupview.findViewById(R.id.img3);
                    final Switch night_switch = (Switch) popupview.findViewById(R.id.night);
                    size = popupview.findViewById(R.id.size);
                    space = popupview.findViewById(R.id.space);

                    // Popup controls start from the stored night_mode value: 1 shows the night
                    // icon and a checked switch, anything else the day state.
                    if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                        image.setImageResource(R.drawable.night_mode);
                        night_switch.setChecked(true);
                    } else {
                        image.setImageResource(R.drawable.daymode);
                        night_switch.setChecked(false);
                    }

                    // Switch changes and taps on the night-mode row both store the new value and
                    // install a fresh ViewpagerAdapter; a new adapter makes the pager recreate
                    // every page, so pages already kept offscreen also get the new colours, and
                    // setCurrentItem(val_position) keeps the reader on the same entry.
                    night_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            if (b) {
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
                    night_mode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Toggles from the stored value rather than from the switch, then
                            // moves the switch with setChecked so the popup keeps showing the
                            // stored state.
                            if (sp.getInt(getApplicationContext(), "night_mode") == 0) {
                                image.setImageResource(R.drawable.night_mode);
                                sp.putInt(getApplicationContext(), "night_mode", 1);
                                night_switch.setChecked(true);
                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val_position);
                            } else {
                                image.setImageResource(R.drawable.daymode);
                                sp.putInt(getApplicationContext(), "night_mode", 0);
                                night_switch.setChecked(false);
                                adapter = new ViewpagerAdapter();
                                viewpager.setAdapter(adapter);
                                viewpager.setCurrentItem(val_position);
                            }
                        }
                    });


                    // The two menu rows show the pixel values themselves, not the seek offsets.
                    size.setText(sp.getInt(getApplicationContext(), "textsizewebview") + "");
                    space.setText(sp.getInt(getApplicationContext(), "linesizewebview") + "");

                    fontsize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each settings dialog closes the popup first and clears the toggle
                            // flags straight away, so the next settings tap opens a new popup.
                            final Dialog dialog = new Dialog(Thivana_urpathi_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);

                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView textView = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            final int savedProgress = sp.getInt(Thivana_urpathi_content.this, "seekprogresssize");
                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");
                            // Progress is an offset from 15 within 0..10, so sizes run from 15 to
                            // 25 px; a saved offset of 4, for example, shows 19.
                            seekBar.setProgress(savedProgress);
                            seekBar.setMax(10);
                            textView.setText((savedProgress + 15) + "");

                            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                    // Every move writes both keys and rebuilds the pager so the
                                    // text resizes live; with i = 4 the label reads 19,
                                    // textsizewebview becomes 19 and seekprogresssize becomes 19 -
                                    // 15 = 4.
                                    textView.setText((i + 15) + "");
                                    sp.putInt(Thivana_urpathi_content.this, "textsizewebview", Integer.parseInt(textView.getText().toString()));
                                    sp.putInt(Thivana_urpathi_content.this, "seekprogresssize", Integer.parseInt(textView.getText().toString()) - 15);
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
                    linespace.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(Thivana_urpathi_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);

                            popupWindow.dismiss();
                            back_flag_popup = 0;

                            menuclick = 0;
                            SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView textView = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            // Reuses the text-size dialog layout with a different heading; here
                            // the offset is added to 26, giving 26 to 36 px of line height.
                            texthead.setText("எழுத்துரு இடைவெளி");
                            final int savedProgress = sp.getInt(Thivana_urpathi_content.this, "seekprogressline");
                            seekBar.setProgress(savedProgress);
                            seekBar.setMax(10);
                            textView.setText((savedProgress + 26) + "");

                            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                    // With i = 3 the label reads 29, linesizewebview stores 29 and
                                    // seekprogressline stores 29 - 26 = 3; the rebuilt adapter
                                    // applies it through the LINE-HEIGHT rule.
                                    textView.setText((i + 26) + "");
                                    sp.putInt(Thivana_urpathi_content.this, "linesizewebview", Integer.parseInt(textView.getText().toString()));
                                    sp.putInt(Thivana_urpathi_content.this, "seekprogressline", Integer.parseInt(textView.getText().toString()) - 26);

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
                    // Marks the popup as open only after all its listeners are in place.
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
                // Routes the tap through the dispatcher so the arrow follows the same path as the
                // system back key, including the interstitial check in callback.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        dbHandler_class = new DataBaseHelper(this);

        // First page to show, taken from the caller's intent extra and defaulting to 0; only the
        // title lookup below checks it against the list size.
        val_position = getIntent().getIntExtra("position", 0);

        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));

        overridePendingTransition(R.anim.slide_in_left,
                R.anim.slide_out_left);

        // An out-of-range position shows the fallback title instead of throwing; the pager still
        // receives the value, and ViewPager keeps setCurrentItem within its page range.
        if (val_position >= 0 && val_position < Thivana_urpathi.cow_things_result_title.size()) {

            textview.setText(Thivana_urpathi.cow_things_result_title.get(val_position));
        } else {
            textview.setText("Invalid position");
        }

        //back - left*
        leftbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager keeps the requested index within its page range, so a press on page 0
                // leaves the page unchanged; the arrow is hidden there in any case.
                viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });

        //next - rightbut*
        rightbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        });
        //swipe +print count*
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on each scroll step; the counter is 1-based, so position 4 of 5 entries
                // shows 5/5.
                counttxt1.setText((position + 1) + "/" + Thivana_urpathi.cow_things_result_wv_value.size());
                val_position = position;
                // Persists the page as a 0-based value under color and a 1-based value under
                // sharePos.
                sp.putInt(getApplicationContext(), "color", position);
                System.out.println("-------------------- dialog_txt" + sp.getInt(getApplicationContext(), "color"));
                sp.putInt(getApplicationContext(), "sharePos", position + 1);

                // A single entry hides both arrows; otherwise the first page hides left, the last
                // page hides right, and middle pages show both. With 5 entries, position 4 equals
                // size - 1, so only the left arrow stays.
                if (Thivana_urpathi.cow_things_result_wv_value.size() == 1) {
                    leftbut.setVisibility(View.INVISIBLE);
                    rightbut.setVisibility(View.INVISIBLE);
                } else {
                    if (viewpager.getCurrentItem() == 0) {
                        rightbut.setVisibility(View.VISIBLE);
                        leftbut.setVisibility(View.INVISIBLE);
                    } else if ((Thivana_urpathi.cow_things_result_wv_value.size() - 1) == position) {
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

                // onPageSelected fires once per newly selected page, so the title changes per page
                // rather than on every scroll step.
                textview.setText(Thivana_urpathi.cow_things_result_title.get(i));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The adapter is attached last, after every view and listener above exists; setCurrentItem
        // then jumps to the requested entry.
        viewpager.setAdapter(new ViewpagerAdapter());
        viewpager.setCurrentItem(val_position);
    }

    /**
     * Counts content openings in the CONTENT_INTERSTITIAL_AD preference: any value other than 4 is
     * incremented, and at 4 it resets to 0 and loads an ad. Starting from 0, openings one to four
     * raise it to 4 and the fifth loads, so an ad is prepared on every fifth online opening.
     */
    void exitInterstitialAd() {
        if (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD" + sp.getInt(this, "CONTENT_INTERSTITIAL_AD"));

            // Loading only prepares the ad; it is shown later from exitAlertfun once the user
            // confirms leaving.
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), this);

            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // Closes the loading dialog that exitAlertfun opened just before calling
                    // showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    // Closing the ad ends the activity; when Noti_add is 1, Main_Activitys is
                    // started as well.
                    if (sp.getInt(Thivana_urpathi_content.this, "Noti_add") == 1) {
                        Intent main = new Intent(Thivana_urpathi_content.this, Main_Activitys.class);
                        finish();
                        startActivity(main);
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
                    // A failed load is only logged; isReady then stays false, so back finishes
                    // directly without the confirmation dialog.
                    System.out.println("---InterstitialAd onError : " + error.getCode());
                    System.out.println("---InterstitialAd onError : " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    AdUtils.Companion.loadingDialogdismiss();
                    // If the ad cannot be shown, the loading dialog is closed and the activity
                    // still finishes, so leaving does not wait on the ad.
                    finish();
                }
            });

            interstitialAd.loadAd();
        } else {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", sp.getInt(this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }


    /**
     * Back with a ready ad goes through the confirmation dialog; with no ad, or one not yet
     * loaded, the activity finishes at once.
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
     * Confirmation before leaving. Yes checks readiness again because the ad state can change
     * while the dialog is open; if ready, a loading dialog appears and the ad's hidden or
     * display-failed callback finishes the activity, otherwise it finishes here. No only closes
     * the dialog and stays.
     */
    void exitAlertfun() {
        final Dialog ratedia = new Dialog(Thivana_urpathi_content.this,
                android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);

        ratedia.setContentView(R.layout.rate);
        TextView txt = (TextView) ratedia.findViewById(R.id.textView1);
        txt.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button yes = (Button) ratedia.findViewById(R.id.button2);
        Button no = (Button) ratedia.findViewById(R.id.button1);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();
                if (interstitialAd != null && interstitialAd.isReady()) {
                    AdUtils.Companion.loadingDialog(Thivana_urpathi_content.this);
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
     * Builds one WebView page per entry of cow_things_result_wv_value and reads the display
     * settings each time a page is instantiated, which is why the activity installs a new adapter
     * after any settings change.
     */
    public class ViewpagerAdapter extends PagerAdapter {


        /**
         * Refers to the WebView of the page instantiated most recently, which need not be the
         * visible one.
         */
        WebView webView;

        @Override
        public int getCount() {
            return Thivana_urpathi.cow_things_result_wv_value.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the inflated page view itself as the key object, so an
            // identity check is enough.
            return view == o;
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public Object instantiateItem(@androidx.annotation.NonNull ViewGroup container, int position) {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.activity_view, container, false);
            webView = (WebView) itemView.findViewById(R.id.cow_result_wv);
            RelativeLayout relativeLayouts = (RelativeLayout) itemView.findViewById(R.id.layout);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // Consuming long clicks keeps a long press on the page from starting text selection.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setBackgroundColor(Color.parseColor("#ffffff"));

            relativeLayouts.setBackgroundColor(Color.parseColor("#ffffff"));
            String bg = "ffffff";

            // Night mode (stored 1) turns the WebView and its container black with white text; any
            // other value leaves white with black text.
            if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                bg = "000000";
                webView.setBackgroundColor(Color.parseColor("#000000"));
                relativeLayouts.setBackgroundColor(Color.parseColor("#000000"));
            }
            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            String css = "<style> body{color:#" + textColor + "; font-size:" + sp.getInt(Thivana_urpathi_content.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(Thivana_urpathi_content.this, "linesizewebview") + "px } </style>";

            // Wraps the entry in a justified div inside a full HTML page so the style block and
            // background colour apply to it.
            String wv_value = "<!DOCTYPE html><head>"
                    + css +
                    " </head><body bgcolor=#" + bg + "><meta charset=UTF-8> <div align=justify>" + Thivana_urpathi.cow_things_result_wv_value.get(position) + "</div></body></html>";

            // The client set here is the one in effect when the page loads; a load error shows its
            // description in a toast.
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
                    Toast.makeText(Thivana_urpathi_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();
                }
            });
            // The asset base URL lets relative links and images in the entry resolve to files
            // under the app's assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", "" + wv_value, "text/html", "UTF-8", null);
            // The page must be added to the container here; destroyItem removes it again when the
            // pager drops that position.
            container.addView(itemView);
            return itemView;


        }

        @Override
        public void destroyItem(@androidx.annotation.NonNull ViewGroup container, int position, @androidx.annotation.NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Asks the package manager for every activity that accepts ACTION_SEND with text/plain; the
     * extra text plays no part in matching, and the result fills the share dialog.
     */
    private List<ResolveInfo> showAllShareApp() {
        Intent share = new Intent(Intent.ACTION_SEND, null);
        share.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        share.setType("text/plain");

        return getPackageManager().queryIntentActivities(share, 0);
    }

    /**
     * List adapter for the share dialog; rows come from the activity's listApp field, and icons
     * and labels are loaded through this adapter's own PackageManager.
     */
    class myAdapter extends BaseAdapter {
        PackageManager pm = Thivana_urpathi_content.this.getPackageManager();

        public myAdapter(Thivana_urpathi_content thivana_urpathi_content, PackageManager pManager, List<ResolveInfo> listApp) {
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

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // Reuses row views: a new row inflates layout_share_app and stores its views in a
            // Cow_vakaigal_content.ViewHolder tag, and a recycled row reads that holder back, so
            // the lookups run once per row view.
            Cow_vakaigal_content.ViewHolder viewHolder = null;
            if (view == null) {
                viewHolder = new Cow_vakaigal_content.ViewHolder();
                view = LayoutInflater.from(getApplicationContext()).inflate(
                        R.layout.layout_share_app, parent, false);

                viewHolder.ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
                viewHolder.tvAppName = (TextView) view
                        .findViewById(R.id.tv_app_name);
                viewHolder.tvPackageName = (TextView) view
                        .findViewById(R.id.tv_app_package_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (Cow_vakaigal_content.ViewHolder) view.getTag();
            }
            ResolveInfo launchable = listApp.get(position);
            ActivityInfo activity = launchable.activityInfo;
            // Icon and label come from the resolved activity, while the second line shows the
            // package that owns it.
            viewHolder.ivLogo.setImageDrawable(launchable.loadIcon(pm));
            viewHolder.tvAppName.setText(launchable.loadLabel(pm));
            viewHolder.tvPackageName.setText(activity.packageName);

            return view;
        }
    }

    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

    /**
     * Starts the app chosen in the share dialog with the prepared text. One hard-coded package is
     * opened through a send URI that carries the text, and every other choice gets an explicit
     * ACTION_SEND aimed at the exact activity listed.
     */
    private void share(ResolveInfo launchable, String finalResult) {
        ActivityInfo activity = launchable.activityInfo;
        if (activity.packageName.equals("com.whatsapp")) {

            Intent i1 = new Intent();
            i1.setAction(Intent.ACTION_SEND);
            i1.setType("text/*");
            i1.putExtra(Intent.EXTRA_SUBJECT, "பசுமை பண்ணை");

            // Uri.encode escapes spaces, newlines and Tamil letters so the whole text travels as
            // one query value.
            i1.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(finalResult)));
            i1.setPackage("com.whatsapp");
            // This later setAction replaces ACTION_SEND, so the intent goes out as ACTION_VIEW on
            // the send URI.
            i1.setAction(Intent.ACTION_VIEW);
            startActivity(i1);
        } else {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(android.content.Intent.EXTRA_SUBJECT, "பசுமை பண்ணை");
            i.putExtra(Intent.EXTRA_TEXT, finalResult);
            // Naming both the package and the activity targets the exact row the user picked, not
            // just any activity of that app.
            ComponentName comp = new ComponentName(activity.packageName,
                    activity.name);
            i.setComponent(comp);
            i.setType("text/*");
            startActivity(i);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial only if this opening created one.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
