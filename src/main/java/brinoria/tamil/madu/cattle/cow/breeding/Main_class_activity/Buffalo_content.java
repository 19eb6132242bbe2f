/*
 * Shows every row of the buffalo table as a swipeable page of HTML, one WebView per page, with the
 * row's title above the pager and a position counter below it. onCreate reads each row's content
 * and title into two parallel lists; ViewpagerAdapter then renders a page from the content list,
 * styled with CSS built from the stored text size, line height and night mode. The settings popup
 * changes those stored values and replaces the adapter, returning to the index held in val. Copy
 * and share place the current page's plain text between fixed header and footer strings. When a
 * network is available, a banner and possibly an exit interstitial are loaded, and the back path
 * uses that interstitial to choose between an exit dialog and finishing at once.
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

public class Buffalo_content extends AppCompatActivity {

    LinearLayout layout_banner;
    ImageView img_back;
    TextView textview, counttxt1;
    ImageView copy, share;
    /**
     * Static, so it is shared by every instance. It stores all persisted ints used here: text
     * size, line height and their seek progress, night mode, the interstitial visit counter and
     * the page position keys.
     */
    public static SharedPreference sp = new SharedPreference();
    Cursor c;
    DataBaseHelper dbHandler_class;
    ViewPager viewpager;
    /**
     * Index of the page in view. It starts from the intent extra, is updated on every scroll
     * callback and is used to return to the same page after the adapter is replaced.
     */
    int val;
    ViewpagerAdapter adapter;
    /**
     * Filled together from the same cursor rows, so index i of this list and of the title list
     * belong to the same row, and both lists have the same size.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<String>();
    ArrayList<String> cow_things_result_title = new ArrayList<String>();
    ImageView rightbut, leftbut;
    ImageView setting;
    TextView size, space;
    PopupWindow popupWindow;
    /**
     * menuclick is 1 while the settings popup is open, so the next tap on the setting icon closes
     * the popup instead of opening it. Both flags return to 0 when the popup is dismissed.
     */
    int back_flag_popup = 0, menuclick = 0;
    RelativeLayout fontsize, linespace, night_mode;
    TextView texthead;
    RelativeLayout layout_ad;
    /**
     * Share targets from the latest query. Both the share list adapter and the item click handler
     * index into it, so they always agree on positions.
     */
    List<ResolveInfo> listApp;
    PackageManager pManager;

    /**
     * Stays null unless this visit is the one that loads the exit ad. The back callback, the exit
     * dialog and onDestroy all check for null first.
     */
    MaxInterstitialAd interstitialAd = null;

    /**
     * Back shows the exit confirmation only when an exit interstitial is loaded and ready to show;
     * otherwise the activity finishes at once. The ad path ends in onAdHidden or onAdDisplayFailed,
     * which finish the activity themselves.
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

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cow_result);

        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifetime. Every back press, including the toolbar arrow below, reaches
        // handleOnBackPressed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        textview = (TextView) findViewById(R.id.textview);
        img_back = (ImageView) findViewById(R.id.img_back);
        copy = (ImageView) findViewById(R.id.copy);
        share = (ImageView) findViewById(R.id.share);
        setting = (ImageView) findViewById(R.id.setting);
        layout_ad = (RelativeLayout) findViewById(R.id.ads_layview);
        layout_banner = (LinearLayout) findViewById(R.id.ads_lay);

        // Without a network the ad container is hidden and exitInterstitialAd is never called, so
        // interstitialAd stays null and back finishes at once.
        if (Utils.isNetworkAvailable(Buffalo_content.this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this, layout_banner, getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }

        // A stored 0 is treated as unset, because the seek dialogs can never store less than 15 or
        // 26. The defaults pair size 15 with progress 0 and line height 26 with progress 0, which
        // matches the offsets those dialogs use.
        if (sp.getInt(Buffalo_content.this, "textsizewebview") == 0) {
            sp.putInt(Buffalo_content.this, "textsizewebview", 15);
            sp.putInt(Buffalo_content.this, "seekprogresssize", 0);
        }
        if (sp.getInt(Buffalo_content.this, "linesizewebview") == 0) {
            sp.putInt(Buffalo_content.this, "linesizewebview", 26);
            sp.putInt(Buffalo_content.this, "seekprogressline", 0);
        }

        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pager's current item selects the entry. Html.fromHtml turns the stored HTML
                // into styled text, and string concatenation drops the tags, so only plain text
                // reaches the clipboard.
                int pos = viewpager.getCurrentItem();
                String getText = "சோலை உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது." +
                        "\n\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!" +
                        "\n\n" + "http://bit.ly/2JwvsVz" +
                        " \n\n" + Html.fromHtml("\n\n" + cow_things_result_wv_value.get(pos)) + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய சோலை உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோட் செய்யுங்கள்!" + "\n\n" + "http://bit.ly/2JwvsVz" + "\n";
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text label", getText);
                manager.setPrimaryClip(clipData);
                brinoria.milkmanagement.Utils.toast_center(Buffalo_content.this, "தகவல் நகலெடுக்கப்பட்டது");
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int pos = viewpager.getCurrentItem();
                // The text matches the copy text except for the ending. It is final so the item
                // click listener inside the dialog can capture it.
                String finalResult = "சோலை உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது." +
                        "\n\n" + "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!" +
                        "\n\n" + "http://bit.ly/2JwvsVz" +
                        " \n\n" + Html.fromHtml("\n\n" + cow_things_result_wv_value.get(pos)) + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய சோலை உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்லோட் செய்யுங்கள்!" + "\n\n" + " http://bit.ly/2JwvsVz";

                // The dialog lists every activity that accepts a plain-text send. Picking a row
                // sends the prepared text to that app and closes the dialog. If the query returns
                // null, the dialog opens with an empty list.
                final Dialog shareDialog = new Dialog(Buffalo_content.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                shareDialog.setContentView(R.layout.share_dialog);

                ListView lv_ShareApp_list = (ListView) shareDialog.findViewById(R.id.share_list);
                listApp = showAllShareApp();
                if (listApp != null) {
                    lv_ShareApp_list.setAdapter(new myAdapter(Buffalo_content.this, pManager, listApp));
                    lv_ShareApp_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            share(listApp.get(position), finalResult);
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
                // menuclick works as a toggle: 0 builds and opens a new popup, and 1 dismisses the
                // open one.
                if (menuclick == 0) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.popupmenu, null);
                    back_flag_popup = 1;
                    // The icon's bottom edge is used as the y offset, so the popup appears just
                    // below the toolbar at the top right of the window.
                    int bottom = setting.getBottom();
                    popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A non-null background drawable is set so that outside touches can dismiss
                    // the popup together with setOutsideTouchable.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    popupWindow.setOutsideTouchable(true);

                    popupWindow.showAtLocation(layout, Gravity.TOP | Gravity.RIGHT, 0, bottom);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The reset waits 100 ms. A tap on the setting icon that also
                            // dismisses the popup then still sees menuclick as 1, and that click
                            // closes the popup rather than opening it again.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    back_flag_popup = 0;
                                    menuclick = 0;
                                }

                            }, 100);

                        }
                    });


                    fontsize = (RelativeLayout) layout.findViewById(R.id.textsize);
                    linespace = (RelativeLayout) layout.findViewById(R.id.linespace);
                    night_mode = (RelativeLayout) layout.findViewById(R.id.night_mode);
                    ImageView image = (ImageView) layout.findViewById(R.id.img3);
                    Switch night_switch = (Switch) layout.findViewById(R.id.night);
                    size = (TextView) layout.findViewById(R.id.size);
                    space = (TextView) layout.findViewById(R.id.space);


                    // The icon and the switch start from the stored night mode, so the popup shows
                    // the state the pages were drawn with.
                    if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                        image.setImageResource(R.drawable.night_mode);
                        night_switch.setChecked(true);
                    } else {
                        image.setImageResource(R.drawable.daymode);
                        night_switch.setChecked(false);
                    }

                    // Pages read night_mode only when they are instantiated. Storing the new value
                    // and attaching a fresh adapter redraws them, and setCurrentItem(val) brings
                    // back the page the user was on, because a new adapter starts at page 0.
                    night_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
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

                    // Tapping the row flips the stored value itself. setChecked on the switch then
                    // also fires the switch listener above, which stores the same value.
                    night_mode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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

                    // Shows the current stored pixel values next to the two menu rows.
                    size.setText("" + sp.getInt(getApplicationContext(), "textsizewebview"));
                    space.setText("" + sp.getInt(getApplicationContext(), "linesizewebview"));

                    fontsize.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Opening either dialog closes the popup and clears both flags at
                            // once. The delayed reset from the dismiss listener later writes the
                            // same zeros.
                            final Dialog dialog = new Dialog(Buffalo_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;

                            final SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seek_text = (TextView) dialog.findViewById(R.id.ts_seek_text);

                            // The seek progress is the size minus 15, so the bar's 0 to 10 range
                            // covers sizes 15 to 25. For example, stored progress 3 shows 18.
                            int progresssize = sp.getInt(Buffalo_content.this, "seekprogresssize");
                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");
                            seekbar.setProgress(progresssize);
                            seekbar.setMax(10);
                            seek_text.setText("" + (progresssize + 15));

                            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    // Each step stores the size and the progress and then replaces
                                    // the adapter, so the page restyles while the user drags. For
                                    // example, progress 4 shows "19", which stores size 19 and
                                    // progress 19 - 15 = 4.
                                    seek_text.setText("" + (progress + 15));
                                    sp.putInt(Buffalo_content.this, "textsizewebview", Integer.parseInt(seek_text.getText().toString()));
                                    sp.putInt(Buffalo_content.this, "seekprogresssize", (Integer.parseInt(seek_text.getText().toString()) - 15));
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
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(Buffalo_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            final SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seek_text = (TextView) dialog.findViewById(R.id.ts_seek_text);

                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு இடைவெளி");
                            // Uses the same scheme with an offset of 26, so the range 0 to 10
                            // covers line heights 26 to 36. For example, progress 10 shows and
                            // stores 36.
                            int progresssize = sp.getInt(Buffalo_content.this, "seekprogressline");
                            seekbar.setProgress(progresssize);
                            seekbar.setMax(10);
                            seek_text.setText("" + (progresssize + 26));


                            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    // For example, progress 2 shows "28", which stores line height
                                    // 28 and progress 2, and the pages are rebuilt with the new
                                    // spacing.
                                    seek_text.setText("" + (progress + 26));
                                    sp.putInt(Buffalo_content.this, "linesizewebview", Integer.parseInt(seek_text.getText().toString()));
                                    sp.putInt(Buffalo_content.this, "seekprogressline", (Integer.parseInt(seek_text.getText().toString()) - 26));
                                    adapter = new ViewpagerAdapter();
                                    viewpager.setAdapter(adapter);
                                    viewpager.setCurrentItem(val);

                                }
                            });
                            dialog.show();
                        }
                    });

                    // Set once the popup and all its listeners are ready, so the next tap on the
                    // setting icon takes the dismiss branch.
                    menuclick = 1;
                } else {
                    // Closing through the icon clears the flags here right away; the dismiss
                    // listener clears them again after its delay.
                    menuclick = 0;
                    popupWindow.dismiss();
                    back_flag_popup = 0;
                }
            }
        });


        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the toolbar arrow through the dispatcher, so it follows the same exit
                // dialog or finish rule as the system back button.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        viewpager = (ViewPager) findViewById(R.id.viewpager);
        counttxt1 = (TextView) findViewById(R.id.counttxt1);
        rightbut = (ImageView) findViewById(R.id.rightbut);
        leftbut = (ImageView) findViewById(R.id.leftbut);

        dbHandler_class = new DataBaseHelper(this);

        Intent i = getIntent();
        // The starting index defaults to 0. It must be below the number of table rows, or the
        // title lookup below throws.
        val = i.getIntExtra("val", 0);

        textview.setTextSize(18);

        textview.setTextColor(getResources().getColor(R.color.colorWhite));

        // Reads the whole table in cursor order. Closing the cursor afterwards leaves the two
        // lists as the only copy of the data for the rest of the activity.
        c = dbHandler_class.getQry("select * from buffalo");
        for (int s = 0; s < c.getCount(); s++) {
            c.moveToPosition(s);
            cow_things_result_wv_value.add(c.getString(c.getColumnIndexOrThrow("content")));
            cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("title")));
            System.out.println("---------url :" + c.getString(c.getColumnIndexOrThrow("content")));

        }
        c.close();

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        // The title for the starting page is set here directly, and onPageSelected keeps it in
        // step after that.
        textview.setText(cow_things_result_title.get(val));

        leftbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager limits the requested index to the valid range, so pressing at the
                // first page does not move. The arrow buttons are also hidden at the ends.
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

                // Runs repeatedly during a swipe. The counter is 1-based; for example, position 2
                // of 7 entries shows "3/7".
                counttxt1.setText((position + 1) + "/" + cow_things_result_wv_value.size());

                // Keeps val in step with the pager, so an adapter rebuild from the settings
                // returns to this page. The same position is also written under two preference
                // keys on every callback.
                val = position;
                sp.putInt(getApplicationContext(), "color", position);
                System.out.println("-------------------- dialog_txt" + sp.getInt(getApplicationContext(), "color"));
                sp.putInt(getApplicationContext(), "sharePos", position + 1);
                // With one entry both arrows are hidden. Otherwise the first page hides only the
                // left arrow, the last page hides only the right arrow, and middle pages show
                // both.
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

                // Fires once per page change, so the title follows the selected entry, not the
                // partial positions seen while scrolling.
                textview.setText(cow_things_result_title.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The listener is added before the adapter is attached, so the counter and arrows update
        // for the first page as well.
        viewpager.setAdapter(new ViewpagerAdapter());
        viewpager.setCurrentItem(val);
    }

    // The exit interstitial is only loaded on every fifth visit; otherwise the counter is advanced.
    void exitInterstitialAd() {
        // Starting from 0, four visits raise the counter to 1, 2, 3 and 4. The next visit reads 4,
        // resets it to 0 and loads an ad. Any other value is simply increased by one.
        if (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD" + sp.getInt(this, "CONTENT_INTERSTITIAL_AD"));
            interstitialAd = new MaxInterstitialAd(getString(R.string.Cat_Exit_Int), Buffalo_content.this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // Closes the loading dialog that the exit dialog's Yes button opened before
                    // calling showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    // After the ad closes, a stored Noti_add of 1 opens Main_Activitys as this
                    // activity finishes; any other value only finishes.
                    if (sp.getInt(Buffalo_content.this, "Noti_add") == 1) {
                        Intent showAdd = new Intent(Buffalo_content.this, Main_Activitys.class);
                        finish();
                        startActivity(showAdd);
                    } else {
                        finish();
                    }
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdClicked :");
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError e) {

                    // A load failure is only logged. isReady then stays false, so back and Yes
                    // both finish without showing an ad.
                    System.out.println("---InterstitialAd onError : " + e.getCode());
                    System.out.println("---InterstitialAd onError : " + e.getMessage());

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError e) {
                    System.out.println("---InterstitialAd onAdDisplayFailed :");
                    // A display failure also closes the loading dialog and finishes, so the exit
                    // that the user confirmed still takes place.
                    AdUtils.Companion.loadingDialogdismiss();
                    finish();
                }
            });
            interstitialAd.loadAd();
        } else {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") + 1));
        }

    }

    void exitAlertfun() {
        // Builds the exit confirmation from the rate layout, with button2 as Yes and button1 as
        // No. It is only reached when the ad was ready at the time back was pressed.
        final Dialog ratedia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(R.layout.rate);

        TextView rtxt = (TextView) ratedia.findViewById(R.id.textView1);
        rtxt.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button yes = (Button) ratedia.findViewById(R.id.button2);
        Button no = (Button) ratedia.findViewById(R.id.button1);

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No only closes the dialog and leaves the user on the current page with the ad
                // still loaded.
                ratedia.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                ratedia.dismiss();
                // Readiness is checked again because the dialog can stay open a long time. If the
                // ad is not ready, Yes closes the dialog and the activity finishes.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    AdUtils.Companion.loadingDialog(Buffalo_content.this);
                    interstitialAd.showAd();
                } else {
                    finish();
                }
            }
        });
        ratedia.show();
    }

    private List<ResolveInfo> showAllShareApp() {
        // Asks the package manager for every activity that handles ACTION_SEND with text/plain.
        // Matching uses the action and type, not the extra, and the result may be an empty list.
        List<ResolveInfo> activityList = new ArrayList<ResolveInfo>();
        final Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(intent, 0);
        return resInfos;
    }

    private void share(ResolveInfo resolve, String finalResult) {
        // The one package named in the check gets an ACTION_VIEW intent. The second setAction
        // overrides the first, and the URI carries the text, restricted to that package. Every
        // other target gets an explicit ACTION_SEND to the chosen activity's component, with the
        // text in EXTRA_TEXT.
        if (resolve.activityInfo.packageName.equals("com.whatsapp")) {
            Intent intentShare = new Intent();
            intentShare.setAction(Intent.ACTION_SEND);
            intentShare.setType("text/*");
            intentShare.putExtra(Intent.EXTRA_SUBJECT, "சோலை உழவன் மாடு");
            // Uri.encode percent-encodes the text, so newlines, spaces and Tamil characters
            // survive inside the query parameter.
            intentShare.setData(Uri.parse("whatsapp://send?text=" + Uri.encode(finalResult)));
            intentShare.setPackage("com.whatsapp");
            intentShare.setAction(Intent.ACTION_VIEW);
            startActivity(intentShare);
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "சோலை உழவன் மாடு");
            intent.putExtra(Intent.EXTRA_TEXT, finalResult);
            intent.setComponent(new ComponentName(resolve.activityInfo.packageName, resolve.activityInfo.name));
            intent.setType("text/*");
            startActivity(intent);
        }
    }

    /**
     * Supplies the share dialog's rows from the activity's listApp, showing the icon, label and
     * package name that the package manager gives for each ResolveInfo.
     */
    class myAdapter extends BaseAdapter {
        private PackageManager pm = null;
        Cow_vakaigal_content.ViewHolder viewHolder = null;

        public myAdapter(Buffalo_content capturing_form, PackageManager pm, List<ResolveInfo> list) {
            // Labels and icons are loaded through the activity's own package manager.
            this.pm = Buffalo_content.this.getPackageManager();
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
            // Every row reports id 0. The item click listener uses only the position, so the id is
            // never needed there.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated only when no recycled view is offered. Its holder is
            // stored as the tag, so recycled rows skip the findViewById lookups.
            if (convertView == null) {
                viewHolder = new Cow_vakaigal_content.ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_share_app, parent, false);
                viewHolder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
                viewHolder.tvAppName = (TextView) convertView.findViewById(R.id.tv_app_name);
                viewHolder.tvPackageName = (TextView) convertView.findViewById(R.id.tv_app_package_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (Cow_vakaigal_content.ViewHolder) convertView.getTag();
            }
            ResolveInfo info = listApp.get(position);
            // Icon and label are loaded for every bind, because a recycled row may have shown a
            // different app.
            viewHolder.ivLogo.setImageDrawable(info.loadIcon(pm));
            viewHolder.tvAppName.setText(info.loadLabel(pm));
            viewHolder.tvPackageName.setText(info.activityInfo.packageName);
            return convertView;
        }
    }

    /**
     * Creates one WebView page per content entry. Preferences are read on each instantiateItem,
     * which is why the settings replace the adapter after every change. The webView field holds
     * only the most recently created page's view.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        WebView webView;

        @Override
        public int getCount() {
            return cow_things_result_wv_value.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.activity_view, container, false);


            webView = (WebView) v.findViewById(R.id.cow_result_wv);
            RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.layout);

            webView.setWebViewClient(new WebViewClient() {
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            // Consuming long clicks stops the WebView's text selection and its context actions on
            // these pages.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            WebSettings websetting = webView.getSettings();
            websetting.setJavaScriptEnabled(true);
            // Content comes from a string and not from the network, and caching is turned off for
            // each page load.
            websetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
            // color is the body and view background in hex, white by default and black in night
            // mode. textColor is always the opposite, so the text stays readable.
            String color = "ffffff";
            if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                webView.setBackgroundColor(Color.parseColor("#000000"));
                layout.setBackgroundColor(Color.parseColor("#000000"));
                color = "000000";

            }
            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            // For example, size 18 and line height 30 in day mode give "body{color:#000000;
            // font-size:18px; LINE-HEIGHT:30px }".
            String css_file = "<style> body{color:#" + textColor + "; font-size:" + sp.getInt(Buffalo_content.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(Buffalo_content.this, "linesizewebview") + "px } </style>";
            // The stored content is inserted as raw HTML inside a justified div, so any markup it
            // contains is rendered by the WebView.
            String text = "<!DOCTYPE html><head>" + css_file + " </head><body bgcolor=#" + color + "><meta charset=UTF-8> <div align=justify>"
                    + cow_things_result_wv_value.get(position) + "</div></body></html>";

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                }

                @Override
                public void onLoadResource(WebView view, String url) {
                    super.onLoadResource(view, url);

                }

                // Uses the older four-argument error callback and shows the platform's error
                // description in a short toast.
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Toast.makeText(Buffalo_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                }
            });
            // Uses the app's asset folder as the base URL, so relative references in the content
            // resolve to bundled assets.
            webView.loadDataWithBaseURL("file:///android_asset/", "" + text, "text/html", "UTF-8", null);

            // The inflated view itself is returned as the page key, which is what the identity
            // check in isViewFromObject and the removal in destroyItem rely on.
            container.addView(v);
            return v;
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The interstitial exists only on visits where it was loaded, so it is released only when
        // it is not null.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
