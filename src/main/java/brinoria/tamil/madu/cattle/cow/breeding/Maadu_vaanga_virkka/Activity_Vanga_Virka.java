/*
 * An Android screen with two animated buttons whose behaviour depends on the "ver_type" string
 * passed in the launching intent. Taps either open another activity or show a full-screen dialog
 * that renders an asset HTML page in a WebView. On first visit a non-cancelable terms dialog is
 * shown, and a stored flag keeps it from showing again. From the content dialog the user can pick
 * any app that accepts plain-text ACTION_SEND; listApp is filled when that picker opens and is
 * then read by both the adapter and the item-click handler. Sharing reads a second asset page,
 * turns it into plain converted text and sends it to the chosen app.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;
import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Activity_Vanga_Virka extends AppCompatActivity {

    TextView vaanga, virka, head_title;
    ImageView search, img_back;
    /**
     * Filled each time the share picker opens; MyAdapter and the picker's click handler both index
     * into this same list by row position.
     */
    private List<ResolveInfo> listApp;
    /**
     * Persists the counters and flags used here, such as "vanga_t_c" and "five_in_one", across
     * launches.
     */
    SharedPreference sp = new SharedPreference();
    Toolbar toolbar1;
    /**
     * Holds the "ver_type" extra, compared against "new" and "old" to decide what each button
     * does.
     */
    String type = "", color_name = "";

    /**
     * Registered as enabled from the start, so system back and the toolbar arrow both end up
     * calling finish() here.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vanga_virka);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(),
                brinoria.milkmanagement.R.color.statusBarColor));
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Precondition: the launching intent must carry extras with a "ver_type" string, or
        // getExtras() or the later equals() calls throw NullPointerException.
        type = getIntent().getExtras().getString("ver_type");
        vaanga = findViewById(R.id.vaanga);
        virka = findViewById(R.id.virka);
        toolbar1 = findViewById(R.id.toolbar1);
        img_back = findViewById(R.id.img_back);


        // Routes the arrow through the dispatcher rather than calling finish() directly, so it
        // takes the same path as a hardware back press.
        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        if (type.equals("new")) {

        } else if (type.equals("old")) {

        }

        sp.getInt(Activity_Vanga_Virka.this, "new_old_count");
        vaanga.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the "new" type reacts; for any other type this tap does nothing.
                if (type.equals("new")) {
                    Intent intent = new Intent(Activity_Vanga_Virka.this, Activity_Vangumidam_Grid.class);
                    intent.putExtra("color", color_name);
                    startActivity(intent);
                }
            }
        });

        virka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "old" shows the in-place content dialog; every other value, including "new",
                // opens the separate activity with the color extra.
                if (type.equals("old")) {
                    dialog_tc();
                } else {
                    Intent intent = new Intent(Activity_Vanga_Virka.this, Acticity_Virkka_Main.class);
                    intent.putExtra("color", color_name);
                    startActivity(intent);
                }
            }
        });

        // A stored value of 0 means the terms have never been dismissed; dialog_term_condition
        // sets it to 1 on dismiss, so this runs once per install.
        if (sp.getInt(Activity_Vanga_Virka.this, "vanga_t_c") == 0) {
            dialog_term_condition();
        }

        // Each button gets its own animation from the brinoria.milkmanagement resources and starts
        // as soon as the screen is created.
        Animation zuumAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                brinoria.milkmanagement.R.anim.button1and3_animation);
        vaanga.startAnimation(zuumAnim);

        Animation zuumAnim1 = AnimationUtils.loadAnimation(getApplicationContext(),
                brinoria.milkmanagement.R.anim.button2_animation);
        virka.startAnimation(zuumAnim1);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Builds the content dialog but does not show it here; it appears only once its WebView
     * reports the page finished loading. Each dismissal advances the "five_in_one" counter, and
     * the share icon opens an app picker.
     */
    public void dialog_tc() {

        // A translucent full-screen theme with no title bar; back presses and touches outside both
        // dismiss it, which also fires the dismiss listener below.
        final Dialog dialog = new Dialog(Activity_Vanga_Virka.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.virkka_content_display);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        final LinearLayout l1 = (LinearLayout) dialog.findViewById(R.id.ads_lay);

        WebView term_condition = dialog.findViewById(R.id.terms_condition);
        ImageView backarrow = dialog.findViewById(R.id.backarrow);
        ImageView share_img = dialog.findViewById(R.id.share_img);

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Cycles the stored counter through 0,1,2,3,4 and back to 0: a value of 2 becomes 3, while
        // 4 wraps to 0.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                if (sp.getInt(getApplicationContext(), "five_in_one") == 4) {
                    sp.putInt(getApplicationContext(), "five_in_one", 0);
                } else {
                    sp.putInt(getApplicationContext(), "five_in_one", sp.getInt(getApplicationContext(), "five_in_one") + 1);
                }
            }
        });

        WebSettings webSettings = term_condition.getSettings();
        // JavaScript is enabled for this page only, and LOAD_NO_CACHE makes the asset load fresh
        // each time the dialog is built.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        term_condition.loadUrl("file:///android_asset/terms_condition2.html");
        /* Disable Long Click event of webView */
        term_condition.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        term_condition.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Showing the dialog here means a page that never finishes loading leaves the dialog
            // hidden.
            public void onPageFinished(WebView view, String url) {
                dialog.show();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }


            // tel: links open the dialer with the number filled in and do not place the call;
            // returning false for any other URL lets the WebView load it itself.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("tel:")) {

                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                return false;
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });


        // Each tap builds a new picker dialog and refreshes listApp, so newly installed share
        // targets appear.
        share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog share_dialog = new Dialog(Activity_Vanga_Virka.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                share_dialog.setContentView(R.layout.share_dialog);
                ListView listView = (ListView) share_dialog.findViewById(R.id.share_list);

                listApp = showAllShareApp();
                if (listApp != null) {
                    listView.setAdapter(new MyAdapter());
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // The row position indexes listApp directly, which works because the
                            // adapter lists the same entries in the same order.
                            share(listApp.get(position));
                            share_dialog.dismiss();

                        }
                    });
                }

                share_dialog.show();
            }
        });
    }


    /**
     * Shows the same asset page as a terms dialog that only the agree button can close. Like
     * dialog_tc, it is shown from onPageFinished rather than directly.
     */
    public void dialog_term_condition() {
        final Dialog dialog = new Dialog(Activity_Vanga_Virka.this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        dialog.setContentView(R.layout.terms_con_layout);
        CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.check_final);


        final TextView agree = (TextView) dialog.findViewById(R.id.agree);
        WebView term_condition = dialog.findViewById(R.id.terms_condition);
        RelativeLayout relay = dialog.findViewById(R.id.check_final_relay);

        agree.setText("சரி");

        // JavaScript is not enabled on this WebView, unlike the one in dialog_tc.
        term_condition.loadUrl("file:///android_asset/terms_condition2.html");
        /* Disable Long Click event of webView */
        term_condition.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        term_condition.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                dialog.show();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        // Non-cancelable, so back presses and outside touches cannot close it; the agree text is
        // the only way out.
        dialog.setCancelable(false);

        // Hides the checkbox row, so agreeing needs no tick.
        relay.setVisibility(View.GONE);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });


        // Marks the terms as seen only when dismissed, so leaving the screen before pressing agree
        // shows them again next time.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (sp.getInt(Activity_Vanga_Virka.this, "vanga_t_c") == 0) {
                    sp.putInt(Activity_Vanga_Virka.this, "vanga_t_c", 1);
                }
            }
        });

    }


    /**
     * Reads a text asset line by line into one string, returning whatever was read before an
     * IOException, or an empty string if opening fails.
     */
    public String ReadFromfile(String fileName, Context context) {
        StringBuilder returnString = new StringBuilder();
        InputStream fIn = null;
        InputStreamReader isr = null;
        BufferedReader input = null;
        try {
            fIn = context.getAssets()
                    .open(fileName);
            isr = new InputStreamReader(fIn);
            input = new BufferedReader(isr);
            String line = "";
            // readLine strips line terminators and nothing is added back, so the lines are joined
            // with no separator: "a\nb" becomes "ab".
            while ((line = input.readLine()) != null) {
                returnString.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes from the outermost wrapper inward; each stream is checked for null because
            // the open or a constructor may have failed first.
            try {
                if (input != null)
                    input.close();
                if (isr != null)
                    isr.close();
                if (fIn != null)
                    fIn.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return returnString.toString();
    }


    /**
     * Builds the message from an asset page and sends it to the chosen app, using a URI deep link
     * for one package and an explicit send intent for the rest.
     */
    private void share(ResolveInfo resolveInfo) {

        String page = ReadFromfile("vivasayam_virkka.html", getApplicationContext());
        // Html.fromHtml drops the tags; String.valueOf then flattens the styled result to plain
        // text.
        String pageText = String.valueOf(Html.fromHtml(page));
        // Removes that exact font rule text if it survives in the plain text; any difference in
        // spacing or quoting would leave it in place.
        String data = pageText.replace("@font-face { font-family:'bamini'; src: url('file:///android_asset/baamini.ttf') }", "");
        // The converted text then has one fixed escaped sequence replaced by a literal word,
        // matched only when preceded by a space.
        String convertedstring = CodetoTamilUtil.convertToTamil(0, "" + data).replace(" \u0bb1\u0bc1h\u0baf\u0bb5\u0bb3\u0baf\u0bbfp", " Whatsapp");

        // The package name comes from the ResolveInfo the user tapped, so this branch runs only
        // for that one chosen package.
        if (resolveInfo.activityInfo.packageName.equals("com.whatsapp")) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, "ஆரோவின் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\n");
            Uri uri = Uri.parse("whatsapp://send?text=ஆரோவின் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\nசெயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்! \n\nhttp://links.example/app\n\n" + convertedstring + "\n\nஇது போன்று மேலும் பல தகவல்களை அறிந்துகொள்ள கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்!\n\nhttp://links.example/more\n\n");
            // This replaces the SEND action set above, and setData clears the MIME type, so the
            // intent resolves by its URI and package alone.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } else {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT, "ஆரோவின் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\n");
            share.putExtra(Intent.EXTRA_TEXT, "ஆரோவின் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\nசெயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்! \n\nhttp://links.example/app\n\n" + convertedstring + "\n\nஇது போன்று மேலும் பல தகவல்களை அறிந்துகொள்ள கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்\n\nhttp://links.example/more\n\n");
            // Naming the chosen component sends the intent straight to that activity with no
            // system chooser.
            share.setComponent(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
            share.setType("text/*");
            startActivity(share);
        }

    }


    /**
     * Asks the package manager for every activity that accepts ACTION_SEND with text/plain; the
     * extra text does not affect which activities match.
     */
    private List<ResolveInfo> showAllShareApp() {

        List<ResolveInfo> listShareApp = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");

        // With flags 0 no match filtering is applied; a device with no matching app yields an
        // empty list and the picker shows no rows.
        return getPackageManager().queryIntentActivities(intent, 0);
    }


    /**
     * Reads the outer listApp field on each call, so it reflects whatever list was last assigned
     * before the picker was shown.
     */
    class MyAdapter extends BaseAdapter {

        PackageManager pm;

        public MyAdapter() {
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

        /**
         * Every row reports id 0; clicks are resolved by position instead.
         */
        @Override
        public long getItemId(int id) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A recycled row carries its ViewHolder as the tag, so findViewById runs only when a
            // row is first inflated.
            ViewHolder viewHolder = null;
            if (view == null) {
                viewHolder = new ViewHolder();
                LayoutInflater layoutInflater = LayoutInflater.from(
                        getApplicationContext());
                view = layoutInflater.inflate(R.layout.layout_share_app, parent, false);
                viewHolder.ivLogo = (ImageView) view.findViewById(R.id.iv_logo);
                viewHolder.tvAppName = (TextView) view.findViewById(R.id.tv_app_name);
                viewHolder.tvPackageName = (TextView) view.findViewById(R.id.tv_app_package_name);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            ResolveInfo resolveInfo = listApp.get(position);
            // Icon and label are loaded through the package manager on every bind, including for
            // recycled rows.
            viewHolder.ivLogo.setImageDrawable(resolveInfo.loadIcon(pm));

            viewHolder.tvAppName.setText(resolveInfo.loadLabel(pm));
            viewHolder.tvPackageName.setText(resolveInfo.activityInfo.packageName);
            return view;
        }
    }

    /**
     * Caches one picker row's icon, app-name and package-name views.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName, tvPackageName;
    }


    /**
     * Returns a new looping pulse animation each call; nothing starts until a view runs it.
     */
    public Animation zoomAnim() {

        // Scales both axes from 0.9 to 0.83 around the view's centre; with REVERSE and 500 ms per
        // pass, one shrink-and-grow cycle takes 1000 ms and repeats forever.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 0.83f, 0.9f, 0.83f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);

        return scaleAnimation;
    }

}
