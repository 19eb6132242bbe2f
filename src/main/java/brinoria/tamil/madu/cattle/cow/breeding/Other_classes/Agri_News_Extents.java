/*
 * Shows one article whose title, body, image link, color and id arrive as intent extras. The body
 * is loaded into a WebView either directly as a URL or wrapped in minimal HTML, and the optional
 * header image is loaded with Glide. A share button lists every app that accepts plain-text sends
 * and hands off the body as plain text plus a deep link. AppLovin MAX banner and interstitial ads
 * are set up only when the network is available, and a stored counter decides when the
 * interstitial loads. The back callback chooses between an exit confirmation backed by that ad and
 * a return to the news list, and onDestroy clears the stored deeplink value.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import brinoria.milkmanagement.R;

/**
 * Activity state is filled in onCreate from the launching intent; title, message and id_2 later
 * feed the share text, and interstitialAd stays null unless exitInterstitialAd created one in this
 * instance.
 */
public class Agri_News_Extents extends AppCompatActivity {

    WebView content_view;
    CollapsingToolbarLayout collapsing_toolbar;
    NestedScrollView scrool;
    ImageView btn_close;
    SharedPreference sharedPreference;
    RelativeLayout sticky_lay;
    FloatingActionButton card_semi;
    /**
     * HTML copy of the message without the leading line break; share converts it to plain text for
     * outgoing messages.
     */
    String summary1;

    /*Ads*/
    LinearLayout ads_lay;
    RelativeLayout ads_layview;
    public static LinearLayout add;
    private List<ResolveInfo> listApp;

    String message;
    String title;
    String imgurl = "";
    String color_name = "";
    int id_2;
    /**
     * Null until exitInterstitialAd creates it; back handling tests both non-null and isReady, so
     * an ad that is still loading or failed to load is ignored.
     */
    MaxInterstitialAd interstitialAd = null;
    /**
     * Static, so every instance of this activity shares it; it holds the interstitial counter and
     * the Noti_add flag, while the instance sharedPreference holds the deeplink keys.
     */
    static SharedPreference sp = new SharedPreference();
    int share_val = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        setContentView(brinoria.tamil.madu.cattle.cow.breeding.R.layout.agri_news_extends);
        sharedPreference = new SharedPreference();

        // Registering with this activity as owner ties the callback to its lifecycle; both the
        // system back and the close button end up in callback.handleOnBackPressed.
        getOnBackPressedDispatcher().addCallback(Agri_News_Extents.this, callback);

        card_semi = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.btn_book);
        // btn_book and btn_close1 are hidden on this screen, leaving share and btn_close as the
        // active buttons.
        card_semi.setVisibility(View.GONE);
        ImageView image_news = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.image_news);
        collapsing_toolbar = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.collapsing_toolbar);
        sticky_lay = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.sticky_lay);
        content_view = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.web);
        scrool = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.scrool);
        ads_lay = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.ads_lay);
        ads_layview = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.ads_layview);

        //----------------------applovin ads-----------------------------
        if (Utils.isNetworkAvailable(this)) {
            System.out.println("the values should go in the if part");
            ads_layview.setVisibility(View.VISIBLE);
            AdUtils.adInitialize(this,ads_lay,getString(brinoria.tamil.madu.cattle.cow.breeding.R.string.Content_Banner));
            exitInterstitialAd();
        } else {
            System.out.println("the values should go in the else part");
            ads_layview.setVisibility(View.GONE);
        }

        // Callers must supply the description and imgurl extras as non-null strings, since both
        // are dereferenced below.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        message = bundle.getString("description");
        imgurl = bundle.getString("imgurl");
        color_name = bundle.getString("color");
        id_2 = bundle.getInt("id");

        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, does not start.
        content_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        TextView sticky = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.sticky);
        sticky.setText(title);

        content_view.getSettings().setJavaScriptEnabled(true);
        // header puts a line break before the displayed body, while head omits it for the share
        // copy; both wrap the same raw message.
        String header = "<!DOCTYPE html> <html><head></head> <body ><br>";

        String footer = "</body></html>";
        String head = "<!DOCTYPE html> <html><head> </head> <body >";
        String footer1 = "</body></html>";

        String myHtmlString1 = header + message + footer;
        summary1 = head + message + footer1;

        // A message whose first four characters are http is loaded as a link; anything else is
        // rendered as inline HTML with an empty base URL, so a message of <p>text</p> is shown as
        // header plus that markup plus footer.
        if (message.substring(0, 4).equals("http")) {
            content_view.loadUrl(message);
        } else {
            content_view.loadDataWithBaseURL("", myHtmlString1, "text/html", "utf-8", null);
        }

        FloatingActionButton fab_share = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.fab_share);
        fab_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new dialog is built and the app list queried again on each tap, so the list
                // reflects apps installed since the last share.
                final Dialog share_dialog = new Dialog(Agri_News_Extents.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                share_dialog.setContentView(brinoria.tamil.madu.cattle.cow.breeding.R.layout.share_dialog);
                final ListView share_list = share_dialog.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.share_list);
                listApp = showAllShareApp();
                // The adapter and click handler are attached only when the query returned a list;
                // the dialog is shown either way.
                if (listApp != null) {
                    share_list.setAdapter(new Agri_News_Extents.MyAdapter());
                    share_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position i indexes listApp directly, matching the order in which
                            // MyAdapter renders rows.
                            share(listApp.get(i));
                            share_dialog.dismiss();
                        }
                    });
                }
                share_dialog.show();

            }
        });

        content_view.setWebViewClient(new WebViewClient() {

            // Every navigation from the page goes to an outside activity that can browse the URL,
            // and returning true keeps the WebView on its current content; if nothing handles the
            // intent, the exception is dropped and the tap does nothing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }

            // A progress dialog is shown while a page loads and dismissed in onPageFinished via
            // Utils.mProgress; exceptions from either call are caught so loading is not
            // interrupted.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                try {
                    Utils.mProgress(Agri_News_Extents.this, "ஏற்றுகிறது. காத்திருக்கவும் ", true).show();
                } catch (Exception e) {
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    Utils.mProgress.dismiss();

                } catch (Exception e) {
                }

                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(final WebView view, final int errorCode, String description, String failingUrl) {

            }
        });

        FloatingActionButton btn_close1 = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.btn_close1);
        btn_close1.setVisibility(View.GONE);

        // An empty imgurl leaves the image view as laid out; otherwise Glide loads it, showing
        // cat_img8 while loading and on failure.
        if (!imgurl.equals("")) {
            image_news.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(imgurl).placeholder(brinoria.tamil.madu.cattle.cow.breeding.R.drawable.cat_img8).error(brinoria.tamil.madu.cattle.cow.breeding.R.drawable.cat_img8).into(image_news);
        }
        btn_close = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.btn_close);

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the close button through the dispatcher runs the same callback as the
                // system back, so the ad and navigation rules apply to both.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

    }


    /**
     * Three outcomes: a ready interstitial opens the exit confirmation and leaves navigation to
     * the ad's onAdHidden; otherwise the news list is started in a fresh task and this activity
     * finishes, with deeplink_via set to 1 first when the stored deeplink value is deep_news.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (interstitialAd != null && interstitialAd.isReady() ) {
                exitAlertfun();

            } else if (sharedPreference.getString(Agri_News_Extents.this, "deeplink").equals("deep_news")) {
                sharedPreference.putInt(Agri_News_Extents.this, "deeplink_via", 1);
                Intent in = new Intent(Agri_News_Extents.this, Agri_News_Activity.class);
                // NEW_TASK with CLEAR_TASK removes the existing activities in the task, so the
                // list becomes the only screen however this one was opened.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            } else {
                Intent in = new Intent(Agri_News_Extents.this, Agri_News_Activity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            }
        }
    };


    /**
     * The stored count rises by one per call, and the ad is created and loaded only when it reads
     * 4, after which it resets to 0; starting from 0, calls see 0, 1, 2, 3 and 4, so the fifth
     * call loads an ad and the cycle repeats.
     */
    void exitInterstitialAd(){
        if (sp.getInt(this, "CONTENT_INTERSTITIAL_AD") == 4) {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", 0);
            System.out.println("CONTENT_INTERSTITIAL_AD"+sp.getInt(this, "CONTENT_INTERSTITIAL_AD"));

            interstitialAd = new MaxInterstitialAd(getString(brinoria.tamil.madu.cattle.cow.breeding.R.string.Cat_Exit_Int), Agri_News_Extents.this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdLoaded :");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdDisplayed :");
                    // Closes the loading dialog that exitAlertfun opens just before showAd.
                    AdUtils.Companion.loadingDialogdismiss();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    System.out.println("---InterstitialAd onAdHidden :");
                    if (sp.getInt(Agri_News_Extents.this, "Noti_add") == 1) {
                        Intent in = new Intent(Agri_News_Extents.this, Main_Activitys.class);
                        startActivity(in);
                        finish();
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
                    // Treating a display failure as a hidden ad still lets the activity leave
                    // after the user confirmed exiting.
                    onAdHidden(ad);
                }
            });
            interstitialAd.loadAd();
        } else {
            sp.putInt(this, "CONTENT_INTERSTITIAL_AD", sp.getInt(this, "CONTENT_INTERSTITIAL_AD") + 1);
        }
    }

    /**
     * Shown only when the ad is ready; button2 confirms and shows the ad, whose hide callback
     * finishes the activity, while button1 just closes the dialog and stays on the article.
     */
    void exitAlertfun() {
        final Dialog ratedia = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth);
        ratedia.setContentView(brinoria.tamil.madu.cattle.cow.breeding.R.layout.rate);

        TextView settitle = ratedia.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.textView1);
        settitle.setText("நீங்கள் வெளியேற விரும்புகிறீர்களா ?");
        Button dialogButton = ratedia.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.button2);
        Button dialogButton1 = ratedia.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.button1);

        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();
                // Readiness is checked again at tap time; if the ad is no longer ready, the dialog
                // simply closes and the user stays.
                if (interstitialAd != null && interstitialAd.isReady()) {
                    AdUtils.Companion.loadingDialog(Agri_News_Extents.this);
                    interstitialAd.showAd();
                }
            }
        });
        dialogButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratedia.dismiss();

            }
        });

        ratedia.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing deeplink means the deep_news branch of the back callback applies only until
        // this instance is destroyed, not to later openings unless the value is set again.
        sharedPreference.putString(this, "deeplink", "");
    }

    /**
     * Holds a row's views in its tag so recycled rows skip findViewById in MyAdapter.getView.
     */
    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName, tvPackageName;
    }

    private void share(ResolveInfo appInfo) {
        // Html.fromHtml strips the tags from summary1, so the shared body is the message as plain
        // text.
        String stringed = Html.fromHtml(summary1).toString();

        // The one hard-coded package gets a send URI opened with ACTION_VIEW instead of the picked
        // activity component; every other app receives an explicit ACTION_SEND to the activity
        // that was tapped.
        if (appInfo.activityInfo.packageName.equals("com.whatsapp")) {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/*");

            String text = "நிதர்சனம் உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது.\n\n";

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, text);

            // Inside this URI the id separator is written as %26 so that, once decoded, it stays
            // part of the text value instead of starting a new query parameter.
            Uri uri = Uri.parse("whatsapp://send?text=" + "நிதர்சனம் உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\n" +
                    "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்! \n\n" +
                    " http://bit.ly/2JwvsVz \n\n" + stringed + "\n\n" +
                    "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய நிதர்சனம் உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்\u0bb2\u0bc7\u0bbeட் செய்யுங்கள்!\n\n https://cowapp.example/vivasayam/cow_deeplinking.php?type=news%26id=" + id_2 + "");

            shareIntent.setAction(Intent.ACTION_VIEW);
            shareIntent.setData(uri);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setAction(Intent.ACTION_VIEW);
            startActivity(shareIntent);

        } else {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "நிதர்சனம் உழவன் மாடு(" + title + ")");

            shareIntent.putExtra(Intent.EXTRA_TEXT, "நிதர்சனம் உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது.\n\n" +
                    "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்! \n\n" +
                    " http://bit.ly/2JwvsVz \n\n" + stringed + "\n\n" +
                    "மேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய நிதர்சனம் உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்\u0bb2\u0bc7\u0bbeட் செய்யுங்கள்!\n\nhttps://cowapp.example/vivasayam/cow_deeplinking.php?type=news&id=" + id_2 + "");

            // Setting the component from the picked ResolveInfo sends the intent straight to that
            // activity, skipping the system chooser.
            shareIntent.setComponent(new ComponentName(appInfo.activityInfo.packageName, appInfo.activityInfo.name));
            shareIntent.setType("text/*");
            startActivity(shareIntent);
        }
    }

    /**
     * Returns every activity that resolves an ACTION_SEND of text/plain; flags 0 adds no
     * filtering, and the extra text plays no part in matching.
     */
    private List<ResolveInfo> showAllShareApp() {
        Intent mainIntent = new Intent(Intent.ACTION_SEND, null);
        mainIntent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        mainIntent.setType("text/plain");

        return getPackageManager().queryIntentActivities(mainIntent, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the activity's listApp field on each call, so it reflects the latest showAllShareApp
     * result and needs listApp to be non-null.
     */
    class MyAdapter extends BaseAdapter {
        private PackageManager pm;

        public MyAdapter() {
            this.pm = getPackageManager();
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
            // Rows have no stable id, so every position reports 0.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

            ViewHolder holder;
            // Rows are inflated once and reused through the tag; each call then rebinds the icon,
            // label and package name for position i.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(brinoria.tamil.madu.cattle.cow.breeding.R.layout.layout_share_app, viewGroup, false);
                holder.ivLogo = convertView.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.iv_logo);
                holder.tvAppName = convertView.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.tv_app_name);
                holder.tvPackageName = convertView.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.tv_app_package_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ResolveInfo info = listApp.get(i);
            holder.ivLogo.setImageDrawable(info.loadIcon(this.pm));
            holder.tvAppName.setText(info.loadLabel(this.pm));
            holder.tvPackageName.setText(info.activityInfo.packageName);
            return convertView;
        }

    }
}
