/*
 * Shows the database rows whose title matches the "val" intent extra as swipeable pages, one HTML
 * page per row in a WebView. onCreate loads the rows into two parallel lists: the page content and
 * a title for each page. It then sets a ViewpagerAdapter that builds each page from those lists
 * and from the stored text size, line height and night-mode settings. The settings popup writes
 * those values through SharedPreference and then installs a new adapter so every page is rebuilt.
 * Back presses go through callback, which either finishes or asks for confirmation when the exit
 * interstitial loaded by exitInterstitialAd is ready.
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
 * Screen state lives in fields shared by the anonymous listeners: the two content lists, the
 * current page index, the popup toggle flags and the interstitial.
 */
public class Mattu_pannai_content extends AppCompatActivity {

    ImageView img_back, share, copy, leftbut, setting, rightbut;
    /**
     * One static preference helper serves every listener. All display settings, the page counters
     * and the ad counter are read and written through it.
     */
    public static SharedPreference sp = new SharedPreference();
    DataBaseHelper dbHandler_class;
    Cursor c;
    TextView texthead, counttxt1;
    String val;
    PopupWindow popupWindow;
    /**
     * Apps that can receive plain-text shares, refreshed each time the share dialog opens.
     * myAdapter and the row click both index into this same list.
     */
    public List<ResolveInfo> listApp;
    /**
     * Holds the HTML content of each page in cursor order. cow_things_result_title below holds the
     * matching title at the same index, so both lists always have the same length.
     */
    ArrayList<String> cow_things_result_wv_value = new ArrayList<String>();
    ArrayList<String> cow_things_result_title = new ArrayList<String>();
    ViewPager viewpager;
    TextView textview;
    ProgressDialog progressDialog;
    String title_from = "";
    /**
     * val_position tracks the page on screen, so the adapter can be rebuilt without losing the
     * reader's place. menuclick is 1 while the settings popup is showing and 0 otherwise.
     */
    int val_position, back_flag_popup = 0, menuclick = 0;
    LinearLayout layout_banner;
    PackageManager pManager;
    RelativeLayout fontsize, linespace, night_mode, layout_ad;
    TextView size, space;

    /**
     * Stays null unless exitInterstitialAd decided to load an ad on this opening. The back
     * handling treats null the same as not ready.
     */
    MaxInterstitialAd interstitialAd = null;

    @SuppressLint({"MissingInflatedId", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cow_result);
        getOnBackPressedDispatcher().addCallback(this, callback);
        textview = findViewById(R.id.textview);
        img_back = findViewById(R.id.img_back);
        share = findViewById(R.id.share);
        copy = findViewById(R.id.copy);
        setting = findViewById(R.id.setting);
        layout_ad = findViewById(R.id.ads_layview);
        layout_banner = findViewById(R.id.ads_lay);
        // Without a network, the banner area is hidden and no exit ad is requested, so a back
        // press just finishes.
        if (Utils.isNetworkAvailable(Mattu_pannai_content.this)) {
            System.out.println("save should go in the if part");
            layout_ad.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(Mattu_pannai_content.this, layout_banner, getString(R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("save should go in the else part");
            layout_ad.setVisibility(View.GONE);
        }
        // A stored value of 0 counts as unset. The defaults of 15 for size and 0 for slider
        // progress keep the rule size = progress + 15 that the font dialog relies on.
        if (sp.getInt(this, "textsizewebview") == 0) {
            sp.putInt(this, "textsizewebview", 15);
            sp.putInt(this, "seekprogresssize", 0);
        }
        // The line height follows the same scheme with a base of 26: line height = progress + 26.
        if (sp.getInt(this, "linesizewebview") == 0) {
            sp.putInt(this, "linesizewebview", 26);
            sp.putInt(this, "seekprogressline", 0);
        }

        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Only the page currently shown is shared. Html.fromHtml turns its markup into
                // plain text, which is placed between a fixed header and a fixed footer.
                int pos = viewpager.getCurrentItem();
                final String finalResult = "மாதிரி உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n" +
                        "\n" +
                        "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\nhttp://download.example/app \n\n" + Html.fromHtml("\n\n" + cow_things_result_wv_value.get(pos)).toString() + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய மாதிரி உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!\n\n" +
                        " http://download.example/app";

                final Dialog shareDialog = new Dialog(Mattu_pannai_content.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                shareDialog.setContentView(R.layout.share_dialog);
                ListView shareList = (ListView) shareDialog.findViewById(R.id.share_list);

                // The list is fetched again on every tap, so apps installed or removed since the
                // last share are reflected.
                listApp = showAllShareApp();
                if (listApp != null) {
                    shareList.setAdapter(new myAdapter(Mattu_pannai_content.this, pManager, listApp));
                    shareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The tapped row's app receives the text, and the dialog closes so the
                            // reader returns to the page.
                            share(listApp.get(position), finalResult);
                            shareDialog.dismiss();

                        }
                    });
                }
                shareDialog.show();

            }
        });

        copy.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                int pos = viewpager.getCurrentItem();
                final String copyText = "மாதிரி உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n" +
                        "\n" +
                        "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\nhttp://download.example/app \n\n" + Html.fromHtml("\n\n" + cow_things_result_wv_value.get(pos)).toString() + "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய மாதிரி உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!\n\n" +
                        "http://download.example/app \n";

                // Copies the same composed text as the share action to the clipboard, then shows a
                // centred toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clip = ClipData.newPlainText("text label", copyText);

                clipboard.setPrimaryClip(clip);
                brinoria.milkmanagement.Utils.toast_center(Mattu_pannai_content.this, "தகவல் நகலெடுக்கப்பட்டது");
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi,WrongConstant")
            public void onClick(View arg0) {

                // The settings button toggles the popup. With menuclick at 0 it builds and shows a
                // new popup; otherwise it dismisses the open one.
                if (menuclick == 0) {
                    LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                    View popupView = layoutInflater.inflate(R.layout.popupmenu, null);
                    back_flag_popup = 1;

                    popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    int dy = setting.getBottom();
                    // The popup is given a background drawable so that, together with
                    // setOutsideTouchable, a tap outside it dismisses it.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

                    popupWindow.setOutsideTouchable(true);
                    // dy is the settings button's bottom edge within its parent, so the popup
                    // appears at the top-right just below the toolbar row.
                    popupWindow.showAtLocation(popupView, Gravity.TOP | Gravity.RIGHT, 0, dy);

                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            // The flags are reset 100 ms after dismissal rather than at once. A
                            // tap on the settings button that dismissed the popup as an outside
                            // touch then still sees menuclick at 1 and does not reopen it.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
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
                    // The icon and switch are set from the stored night_mode value (1 for night,
                    // anything else for day) before the listeners are attached.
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
                            // Saves the new mode and installs a fresh adapter, because colours are
                            // read only when a page is instantiated. setCurrentItem puts the
                            // reader back on the same page.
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
                    night_mode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the row flips the stored mode. Because setChecked changes
                            // the switch state, the switch listener also runs and repeats the same
                            // store and rebuild.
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
                    // Shows the current stored values next to the menu entries: the font size in
                    // px and the line height in px.
                    size.setText("" + sp.getInt(getApplicationContext(), "textsizewebview"));
                    space.setText("" + sp.getInt(getApplicationContext(), "linesizewebview"));
                    fontsize.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            final Dialog dialog = new Dialog(Mattu_pannai_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            // The popup is closed and both flags cleared directly here, so the
                            // next settings tap opens a fresh popup.
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            SeekBar seekbar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seekbar_text = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            int savedProgress = sp.getInt(Mattu_pannai_content.this, "seekprogresssize");
                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு அளவு");
                            // The slider covers progress 0 to 10, which is shown as size 15 to 25.
                            // For example, a saved progress of 4 opens the dialog at 19.
                            seekbar.setProgress(savedProgress);
                            seekbar.setMax(10);
                            seekbar_text.setText("" + (savedProgress + 15));
                            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    seekbar_text.setText("" + (progress + 15));
                                    // Stores the displayed size and its progress separately.
                                    // Dragging to progress 6 stores size 21 and progress 21 − 15 =
                                    // 6, and the pager is rebuilt at once so the change is visible
                                    // while dragging.
                                    sp.putInt(Mattu_pannai_content.this, "textsizewebview", Integer.parseInt(seekbar_text.getText().toString()));
                                    sp.putInt(Mattu_pannai_content.this, "seekprogresssize", Integer.parseInt(seekbar_text.getText().toString()) - 15);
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
                            final Dialog dialog = new Dialog(Mattu_pannai_content.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
                            dialog.setContentView(R.layout.textsize);
                            popupWindow.dismiss();
                            back_flag_popup = 0;
                            menuclick = 0;
                            final SeekBar seekbar;
                            seekbar = (SeekBar) dialog.findViewById(R.id.ts_seek);
                            final TextView seekbar_text = (TextView) dialog.findViewById(R.id.ts_seek_text);
                            texthead = (TextView) dialog.findViewById(R.id.texthead);
                            texthead.setText("எழுத்துரு இடைவெளி");
                            // Same dialog layout as the font size, but for line height with a base
                            // of 26: progress 0 to 10 maps to 26 to 36.
                            int savedProgress = sp.getInt(Mattu_pannai_content.this, "seekprogressline");
                            seekbar.setProgress(savedProgress);
                            seekbar.setMax(10);
                            seekbar_text.setText("" + (savedProgress + 26));
                            seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                    seekbar_text.setText("" + (progress + 26));
                                    // Progress 3 stores a line height of 29 and a progress of 29 −
                                    // 26 = 3, then rebuilds the pages at the current position.
                                    sp.putInt(Mattu_pannai_content.this, "linesizewebview", Integer.parseInt(seekbar_text.getText().toString()));
                                    sp.putInt(Mattu_pannai_content.this, "seekprogressline", Integer.parseInt(seekbar_text.getText().toString()) - 26);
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
                    menuclick = 1;
                } else {
                    // A second tap on the settings button closes the popup and clears both flags.
                    menuclick = 0;
                    popupWindow.dismiss();
                    back_flag_popup = 0;
                }
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Routes the toolbar back arrow through the dispatcher, so it follows the same
                // ad-aware exit as the system back button.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        viewpager = findViewById(R.id.viewpager);
        counttxt1 = findViewById(R.id.counttxt1);
        rightbut = findViewById(R.id.rightbut);
        leftbut = findViewById(R.id.leftbut);
        dbHandler_class = new DataBaseHelper(Mattu_pannai_content.this);
        // "val" selects the rows, "text" optionally replaces every page's header title, and
        // "position" is the starting page, defaulting to 0.
        val = getIntent().getStringExtra("val");
        title_from = getIntent().getStringExtra("text");
        val_position = getIntent().getIntExtra("position", 0);
        if (title_from == null) {
            title_from = "";
        }
        textview.setTextSize(18);
        textview.setTextColor(getResources().getColor(R.color.colorWhite));

        // Quotes are doubled so the title is kept inside the SQL string literal
        c = dbHandler_class.getQry("select * from mattu_pannainew where title='" + String.valueOf(val).replace("'", "''") + "'");
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        // Each row adds its content and its titleone to the two lists at the same index. The
        // cursor is closed once both lists are filled.
        for (int i = 0; i < c.getCount(); i++) {
            c.moveToPosition(i);
            cow_things_result_wv_value.add(c.getString(c.getColumnIndexOrThrow("content")));
            cow_things_result_title.add(c.getString(c.getColumnIndexOrThrow("titleone")));
            System.out.println("---------url :" + c.getString(c.getColumnIndexOrThrow("content")));
        }
        c.close();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

        // With no title passed in, the header shows the starting row's own title. This expects
        // val_position to be within the loaded rows.
        if (title_from.equals("")) {
            textview.setText(cow_things_result_title.get(val_position));
        } else {
            textview.setText(title_from);
        }

        leftbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the requested index to the valid range, so pressing left on the
                // first page or right on the last has no effect.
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
                // Runs during and after every scroll. It updates the counter (page 3 of 10 reads
                // "3/10"), records the position in val_position and in preferences, and sets the
                // arrow visibility.
                counttxt1.setText((position + 1) + "/" + cow_things_result_wv_value.size());
                val_position = position;
                sp.putInt(getApplicationContext(), "color", position);
                System.out.println("-------------------- dialog_txt" + sp.getInt(getApplicationContext(), "color"));
                sp.putInt(getApplicationContext(), "sharePos", position + 1);
                // A single page hides both arrows. The first page shows only the right arrow, the
                // last page only the left one, and pages in between show both.
                if (cow_things_result_wv_value.size() == 1) {
                    leftbut.setVisibility(View.INVISIBLE);
                    rightbut.setVisibility(View.INVISIBLE);
                } else if (viewpager.getCurrentItem() == 0) {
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

            @Override
            public void onPageSelected(int position) {
                // The header follows the selected page's own title unless a fixed title came in
                // with the intent.
                if (title_from.equals("")) {
                    textview.setText(cow_things_result_title.get(position));
                } else {
                    textview.setText(title_from);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is attached only after the lists are filled, because its getCount reads the
        // content list size.
        viewpager.setAdapter(new ViewpagerAdapter());
        viewpager.setCurrentItem(val_position);
    }

    /**
     * Enabled from creation, so every back press, including the toolbar arrow's, comes here.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // When no interstitial was created or it has not finished loading, back leaves at
            // once. Otherwise the exit confirmation is shown.
            if (interstitialAd == null || !interstitialAd.isReady()) {
                finish();
            } else {
                exitAlertfun();
            }
        }
    };

    /**
     * Uses the stored counter to load an exit ad on every fifth opening that has a network.
     * Starting from 0, the counter goes 1, 2, 3, 4 on four openings, and the fifth sees 4, resets
     * it to 0 and loads the ad.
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
                    // Closes the loading dialog that the confirmation's yes button shows just
                    // before showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    // After the ad closes, the activity always finishes. When "Noti_add" is 1 it
                    // also opens Main_Activitys.
                    if (sp.getInt(Mattu_pannai_content.this, "Noti_add") == 1) {
                        Intent a = new Intent(Mattu_pannai_content.this, Main_Activitys.class);
                        finish();
                        startActivity(a);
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
                    // A display failure is handled like a closed ad, so the reader who chose to
                    // exit still leaves.
                    onAdHidden(ad);
                }
            });
            interstitialAd.loadAd();
        } else {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", sp.getInt(this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }

    /**
     * Asks whether to leave. button2 is yes and button1 is no; no only closes the dialog and keeps
     * the reader on the page.
     */
    void exitAlertfun() {
        final Dialog ratedia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(R.layout.rate);

        TextView text = (TextView) ratedia.findViewById(R.id.textView1);
        text.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button yes = (Button) ratedia.findViewById(R.id.button2);
        Button no = (Button) ratedia.findViewById(R.id.button1);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();
                // Readiness is checked again because it can change while the dialog is open. If
                // the ad is not ready, "yes" closes the activity without it.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    AdUtils.Companion.loadingDialog(Mattu_pannai_content.this);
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
     * Lists every activity that accepts an ACTION_SEND intent of type text/plain. The extra text
     * only shapes the query; the real text is attached later in share.
     */
    private List<ResolveInfo> showAllShareApp() {
        Intent share = new Intent(Intent.ACTION_SEND, null);
        share.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        share.setType("text/plain");

        List<ResolveInfo> resInfos = new ArrayList<ResolveInfo>();
        resInfos = getPackageManager().queryIntentActivities(share, 0);
        return resInfos;
    }


    private void share(ResolveInfo resolveInfo, String finalResult) {

        // The app with package "com.whatsapp" is opened through its send URI with the text
        // URL-encoded; the final action is ACTION_VIEW. Other apps get ACTION_SEND with the text
        // as EXTRA_TEXT.
        String packageName = resolveInfo.activityInfo.packageName;
        if (packageName.equals("com.whatsapp")) {
            {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/*");

                intent.putExtra(Intent.EXTRA_SUBJECT, "மாதிரி உழவன் மாடு");
                Uri uri = Uri.parse("whatsapp://send?text=" + Uri.encode(finalResult));
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                intent.setPackage("com.whatsapp");
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);

            }
        } else {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "மாதிரி உழவன் மாடு");
            intent.putExtra(Intent.EXTRA_TEXT, finalResult);
            intent.setPackage("com.whatsapp");
            // The explicit component taken from the tapped row decides which activity receives the
            // share.
            intent.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            intent.setType("text/*");
            startActivity(intent);
        }
    }

    /**
     * Each row of the share dialog shows an app's icon, label and package name. Rows come from the
     * outer listApp, and pm is always the activity's own package manager.
     */
    class myAdapter extends BaseAdapter {

        PackageManager pm;

        public myAdapter(Mattu_pannai_content mattu_pannai_content, PackageManager pManager, List<ResolveInfo> listApp) {
            pm = getPackageManager();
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

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            Cow_vakaigal_content.ViewHolder holder;

            // Rows are recycled: a fresh view is inflated only when convertView is null, and its
            // holder is kept as the view tag for reuse.
            if (convertView == null) {
                holder = new Cow_vakaigal_content.ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                convertView = inflater.inflate(R.layout.layout_share_app, viewGroup, false);
                holder.ivLogo = (ImageView) convertView.findViewById(R.id.iv_logo);
                holder.tvAppName = (TextView) convertView.findViewById(R.id.tv_app_name);
                holder.tvPackageName = (TextView) convertView.findViewById(R.id.tv_app_package_name);
                convertView.setTag(holder);
            } else {
                holder = (Cow_vakaigal_content.ViewHolder) convertView.getTag();
            }

            ResolveInfo app = listApp.get(i);
            holder.ivLogo.setImageDrawable(app.loadIcon(pm));
            holder.tvAppName.setText(app.loadLabel(pm));
            holder.tvPackageName.setText(app.activityInfo.packageName);

            return convertView;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial, if one was created, when the screen is destroyed.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Holds the adapter most recently installed by a settings change.
     */
    ViewpagerAdapter adapter;

    /**
     * Builds each page fresh from cow_things_result_wv_value and the current preferences.
     * Replacing the adapter is therefore how style changes take effect.
     */
    public class ViewpagerAdapter extends PagerAdapter {
        WebView wv;

        @Override
        public int getCount() {
            return cow_things_result_wv_value.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.activity_view, container, false);
            wv = itemView.findViewById(R.id.cow_result_wv);
            RelativeLayout layout1 = itemView.findViewById(R.id.layout);
            wv.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // Consuming long presses keeps the WebView from starting text selection or a context
            // menu on the page.
            wv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            WebSettings settings = wv.getSettings();
            settings.setJavaScriptEnabled(true);
            // Pages are loaded from an in-memory string, and LOAD_NO_CACHE makes any resources
            // they reference load from their source each time.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            wv.setBackgroundColor(Color.parseColor("#ffffff"));
            layout1.setBackgroundColor(Color.parseColor("#ffffff"));
            // mode is the page background colour: white by default, black when night_mode is 1.
            // The text colour below is its opposite.
            String mode = "ffffff";
            if (sp.getInt(getApplicationContext(), "night_mode") == 1) {
                wv.setBackgroundColor(Color.parseColor("#000000"));
                layout1.setBackgroundColor(Color.parseColor("#000000"));
                mode = "000000";
            }

            final String mimeType = "text/html";
            final String encoding = "UTF-8";

            String textColor = sp.getInt(getApplicationContext(), "night_mode") == 1 ? "ffffff" : "000000";
            // The stored values become CSS pixels. For example, size 17 and line height 28 give
            // "font-size:17px; LINE-HEIGHT:28px".
            String css_tag = "<style> body{color:#" + textColor + "; font-size:" + sp.getInt(Mattu_pannai_content.this, "textsizewebview") + "px; LINE-HEIGHT:" + sp.getInt(Mattu_pannai_content.this, "linesizewebview") + "px } </style>";
            // The row's content is placed unchanged inside a justified div, so its own tags render
            // as HTML.
            final String text = "<!DOCTYPE html><head>" + css_tag + " </head><body bgcolor=#" + mode + "><meta charset=UTF-8> <div align=justify>" + cow_things_result_wv_value.get(position)
                    + "</div></body></html>";
            wv.setWebViewClient(new WebViewClient() {
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                public void onLoadResource(WebView view, String url) {

                    super.onLoadResource(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                    // A failed load shows a short toast with the WebView's error description.
                    Toast.makeText(Mattu_pannai_content.this, "Error:" + description, Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onPageFinished(WebView view, String url) {

                }

            });
            wv.loadDataWithBaseURL("file:///android_asset/", "" + text, mimeType, encoding, null);
            container.addView(itemView);
            return itemView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, since the view itself is the key
            // object.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so the key matches its view only by
            // identity.
            return view == object;
        }
    }

    /**
     * Holds the icon, label and package-name views of a share row.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName;
        TextView tvPackageName;
    }

}
