/*
 * Shows one farming news item passed in the launching intent's extras: a title, an optional header
 * image, and a body that is loaded into a WebView either as a web address or as HTML text. A share
 * button lists every activity that accepts plain-text sends and forwards the body, converted to
 * plain text, to the chosen app. Back handling is registered as a dispatcher callback. It goes by
 * a "deeplink" preference, which onDestroy clears. Outside the deep-link case it advances a
 * "five_in_one" counter before finishing.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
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
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import brinoria.milkmanagement.R;

public class Agri_News_Extents_new extends AppCompatActivity {

    ImageView   btn_close;
    FloatingActionButton card_semi;
    CollapsingToolbarLayout collapsing_toolbar;
    RelativeLayout sticky_lay;
    String imgurl = "", color_name = "", title, message;
    Bitmap bitmap;
    WebView content_view;
    int share_val = 0, id_2;
    String date, time;
    public LinearLayout add;
    DataBaseHelper db;
    SharedPreference sp = new SharedPreference();
    /**
     * Filled by showAllShareApp each time the share button is pressed. MyAdapter and the item
     * click listener both index into this same list, so it must be set before the adapter is
     * attached.
     */
    private List<ResolveInfo> listApp;
    LinearLayout ads_lay;
    String summary1;
    SharedPreference sharedPreference;
    NestedScrollView scrool;
    /**
     * Enabled from creation, so it replaces the default back behaviour; the close icon also
     * reaches it through the dispatcher.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // A "deep_news" value means the screen was opened from a deep link. Back then starts
            // the news list as a fresh task, clearing the old one, and sets "deeplink_via" to 1
            // for that screen.
            if (sharedPreference.getString(Agri_News_Extents_new.this, "deeplink").equals("deep_news")) {
                sharedPreference.putInt(Agri_News_Extents_new.this, "deeplink_via", 1);
                Intent intent = new Intent(Agri_News_Extents_new.this, Agri_News_Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("color", "#C0963D");
                startActivity(intent);
                finish();
            } else {
                // Outside the deep-link case, back cycles "five_in_one" through 0 to 4. For
                // example, a stored 2 becomes 3, and a stored 4 wraps to 0.
                if (sharedPreference.getInt(getApplicationContext(), "five_in_one") == 4) {
                    sharedPreference.putInt(getApplicationContext(), "five_in_one", 0);
                } else {
                    sharedPreference.putInt(getApplicationContext(), "five_in_one", sharedPreference.getInt(getApplicationContext(), "five_in_one") + 1);
                }
                finish();
            }
        }
    };


    @SuppressLint({"SetJavaScriptEnabled", "WrongViewCast"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));

        setContentView(brinoria.tamil.madu.cattle.cow.breeding.R.layout.agri_news_extends);
        sharedPreference = new SharedPreference();
        // Registered with this activity as owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        card_semi = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.btn_book);
        card_semi.setVisibility(View.GONE);
        final ImageView img = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.image_news);
        collapsing_toolbar = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.collapsing_toolbar);
        sticky_lay = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.sticky_lay);
        content_view = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.web);
        scrool = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.scrool);
        ads_lay = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.ads_lay);

        // Use extras data here
        final Bundle extras = getIntent().getExtras();
        // All five values come from the launching intent; a missing key leaves the string fields
        // null.
        title = extras.getString("title");
        message = extras.getString("description");
        imgurl = extras.getString("imgurl");
        color_name = extras.getString("color");
        id_2 = extras.getInt("id");

        // Returning true consumes every long press, so the WebView shows no selection or context
        // menu of its own.
        content_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        ((TextView) findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.sticky)).setText(title);
        content_view.getSettings().setJavaScriptEnabled(true);

        // The shown page gets a leading line break, while summary1 leaves it out because it is
        // only turned into plain text for sharing.
        final String summary = "<!DOCTYPE html> <html><head></head> <body ><br>" + message + "</body></html>";
        summary1 = "<!DOCTYPE html> <html><head> </head> <body >" + message + "</body></html>";

        if (message.startsWith("http")) {
            content_view.loadUrl(message);
        } else {
            content_view.loadDataWithBaseURL("", summary, "text/html", "utf-8", null);
        }

        FloatingActionButton fab = findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.fab_share);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog shareDialog = new Dialog(Agri_News_Extents_new.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
                shareDialog.setContentView(brinoria.tamil.madu.cattle.cow.breeding.R.layout.share_dialog);
                ListView shareList = shareDialog.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.share_list);
                // The list is queried again on every press, so apps installed since the last press
                // also appear.
                listApp = showAllShareApp();

                if (listApp != null) {
                    shareList.setAdapter(new MyAdapter());
                    shareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The tapped row position i indexes the same listApp the adapter drew,
                            // so row and target match.
                            share(listApp.get(i));
                            shareDialog.dismiss();
                        }
                    });

                }
                shareDialog.show();
            }
        });

        content_view.setWebViewClient(new WebViewClient() {
            // Called from Android 7 on: a server redirect of the loaded page stays in the view,
            // and only other links go to shouldOverrideUrlLoading(WebView, String) below.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return !request.isRedirect() && super.shouldOverrideUrlLoading(view, request);
            }

            // Every link passed here is handed to an external app as a browsable VIEW intent and
            // never loads in this view. If no app can open it, the exception is ignored and the
            // tap does nothing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse(url));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    // Shows a progress dialog from Utils with a Tamil waiting message at each page
                    // start; any exception from creating or showing it is swallowed.
                    Utils.mProgress(Agri_News_Extents_new.this, "ஏற்றுகிறது. காத்திருக்கவும் ", true).show();
                } catch (Exception e) {
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // Dismisses the dialog held in Utils.mProgress when the page finishes,
                    // ignoring any exception.
                    Utils.mProgress.dismiss();
                } catch (Exception e) {
                }
                super.onPageFinished(view, url);
            }

            // Load errors take no action here; the view keeps whatever it had shown.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        FloatingActionButton btn_close1 = (FloatingActionButton) findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.btn_close1);
        btn_close1.setVisibility(View.GONE);

        // The image view is only made visible and filled when a non-empty image address was
        // passed. cat_img8 shows both while loading and if loading fails.
        if (!imgurl.equals("")) {
            img.setVisibility(View.VISIBLE);
            GlideApp.with(Agri_News_Extents_new.this).load(imgurl).
                    placeholder(brinoria.tamil.madu.cattle.cow.breeding.R.drawable.cat_img8).
                    error(brinoria.tamil.madu.cattle.cow.breeding.R.drawable.cat_img8).
                    into(img);
        }

        btn_close = (ImageView) findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close icon through the same back callback, so it gets the deep-link
                // and counter handling too.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting "deeplink" here means a later normal open of this screen does not repeat the
        // deep-link back path.
        sharedPreference.putString(this, "deeplink", "");
    }

    private void share(ResolveInfo appInfo) {

        // Html.fromHtml drops the markup from summary1, so apps receive the body as plain text.
        String summary1str = Html.fromHtml(summary1).toString();

        // For this one package the intent is rebuilt as ACTION_VIEW with a send URI that carries
        // the whole text. It is limited to that package, so the final action is VIEW, not the SEND
        // set first.
        if (appInfo.activityInfo.packageName.equals("com.whatsapp")) {
            Intent waIntent = new Intent();
            waIntent.setAction(Intent.ACTION_SEND);
            waIntent.setType("text/*");
            waIntent.putExtra(Intent.EXTRA_SUBJECT, "மாதிரி உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது.\n\n");
            Uri data = Uri.parse("whatsapp://send?text=" + "மாதிரி உழவன் மாடு அப்ளிகேஷன் வழியாக பகிரப்பட்டது.\n\n" +
                    "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்! \n\n" +
                    " http://app.example/download \n\n" + summary1str + "\n\nமேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய மாதிரி உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!\n\n http://app.example/download");

            waIntent.setAction(Intent.ACTION_VIEW);
            waIntent.setData(data);
            waIntent.setPackage("com.whatsapp");
            startActivity(waIntent);
        } else {
            // Other apps get an explicit SEND aimed at the exact activity the user picked, with
            // the title in the subject and the fixed Tamil text wrapped around the body.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "மாதிரி உழவன் மாடு(" + title + ")");
            intent.putExtra(Intent.EXTRA_TEXT, "மாதிரி உழவன் மாடு அப்ளிகேசன் வாயிலாக பகிரப்பட்டது.\n\n" +
                    "செயலியை தரவிறக்கம் செய்ய கீழ்கண்ட லிங்க் ஐ கிளிக் செய்யவும்! \n\n" +
                    " http://app.example/download \n\n" + summary1str + "\n\nமேலும் இது போன்ற பல சிறப்புத் தகவல்களை உள்ளடக்கிய மாதிரி உழவன் மாடு செயலியை கீழ்க்கண்ட லிங்கை கிளிக் செய்து இலவசமாக டவுன்ல\u0bc7\u0bbeட் செய்யுங்கள்!\n\n" +
                    "http://app.example/download");
            intent.setComponent(new ComponentName(appInfo.activityInfo.packageName, appInfo.activityInfo.name));
            intent.setType("text/*");
            startActivity(intent);
        }

    }

    private List<ResolveInfo> showAllShareApp() {
        // Only the action and the "text/plain" type decide which activities match; the sample
        // extra text is never sent anywhere.
        Intent intent = new Intent(Intent.ACTION_SEND, null);

        intent.putExtra(Intent.EXTRA_TEXT, "This is my text to send.");
        intent.setType("text/plain");

        return getPackageManager().queryIntentActivities(intent, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    class MyAdapter extends BaseAdapter {

        /**
         * Fetched once per adapter and reused to load every row's icon and label.
         */
        PackageManager pm;

        public MyAdapter() {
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
            // Every row reports id 0; clicks are resolved by position, not by id.
            return 0;
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder holder;
            // Rows are recycled. A new view stores its child lookups in a ViewHolder tag, and a
            // reused view reads them back instead of searching again.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(getApplicationContext()).inflate(brinoria.tamil.madu.cattle.cow.breeding.R.layout.layout_share_app, viewGroup, false);
                holder.ivLogo = (ImageView) view.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.iv_logo);
                holder.tvAppName = (TextView) view.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.tv_app_name);
                holder.tvPackageName = (TextView) view.findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.tv_app_package_name);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            ResolveInfo info = listApp.get(i);
            // Each row shows the app's icon and label plus the package name, taken from the
            // ResolveInfo at that position.
            holder.ivLogo.setImageDrawable(info.loadIcon(pm));
            holder.tvAppName.setText(info.loadLabel(pm));
            holder.tvPackageName.setText(info.activityInfo.packageName);

            return view;
        }


    }

    static class ViewHolder {
        ImageView ivLogo;
        TextView tvAppName, tvPackageName;
    }

    /**
     * Only keeps the given layout in the public add field; the context argument is not used.
     */
    public void load_addFromMain(Context context, LinearLayout layout) {
        add = layout;
    }

}
