/*
 * Screen that takes a search term typed on a custom keyboard and shows the matching results page
 * in a WebView. The search button checks connectivity, hides the keyboard and calls load_title,
 * which encodes the term into a query URL and loads it. Links tapped inside the page open in
 * Web_Activity instead of the WebView. A Utils progress dialog shows from each page start until
 * that page finishes. Back closes the custom keyboard first, and ends the activity only once the
 * keyboard is hidden.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import brinoria.milkmanagement.R;

public class Jothidam_Activity extends Activity {

    /**
     * Static so that the static load_title can reach it; load_title works only after onCreate has
     * assigned it.
     */
    static WebView webView;

    CustomKeyboard mCustomKeyboard;
    AppCompatEditText txt_search;
    ProgressBar progress;
    SharedPreference sharedPreference;
    ImageView search_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        setContentView(brinoria.tamil.madu.cattle.cow.breeding.R.layout.activity_qa_jothidam);

        sharedPreference = new SharedPreference();

        // mCustomKeyboard must be set here, because onKeyDown calls it on every back press.
        mCustomKeyboard = new CustomKeyboard(this, brinoria.tamil.madu.cattle.cow.breeding.R.id.keyboardview,
                brinoria.tamil.madu.cattle.cow.breeding.R.xml.hexkbd);
        mCustomKeyboard.registerEditText(brinoria.tamil.madu.cattle.cow.breeding.R.id.txt_search);

        txt_search = (AppCompatEditText) findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.txt_search);
        progress = (ProgressBar) findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.progress);
        webView = (WebView) findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.rv_items);
        search_button = (ImageView) findViewById(brinoria.tamil.madu.cattle.cow.breeding.R.id.search_button);

        progress.setVisibility(View.GONE);

        search_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network is checked here and again in load_title; without a connection the
                // keyboard stays open and only a toast is shown.
                if (Utils.isNetworkAvailable(Jothidam_Activity.this)) {
                    mCustomKeyboard.hideCustomKeyboard();
                    load_title(Jothidam_Activity.this, txt_search.getText().toString());
                } else {
                    Utils.toast_center(Jothidam_Activity.this, "இணையதள சேவையை சரிபார்க்கவும் ");
                }
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            // Every link tapped in the page goes to Web_Activity as the title extra, and returning
            // true stops this WebView from loading the link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                Intent intent =new Intent(Jothidam_Activity.this, Web_Activity.class);
                intent.putExtra("title",url);
                startActivity(intent);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap icon) {
                // Any exception from creating or showing the dialog is swallowed, so the page load
                // carries on.
                try {
                    Utils.mProgress(Jothidam_Activity.this, "ஏற்றுகிறது. காத்திருக்கவும் ", true).show();
                } catch (Exception e) {
                }
                super.onPageStarted(view, url, icon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismisses the dialog held in Utils.mProgress; the catch covers the case where it
                // cannot be dismissed.
                try {
                    Utils.mProgress.dismiss();
                } catch (Exception e) {

                }
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Appends the term after Uri.encode, so a term such as "a b" becomes "a%20b", and passes the
     * full URL through HttpHandler1.resolve before loading it.
     */
    public static void load_title(Context mContext, String search) {

        if (Utils.isNetworkAvailable(mContext)) {

            webView.loadUrl(HttpHandler1.resolve("https://search.example/vivasayam/search/cow_search.php?str=" + Uri.encode(search)));

        } else {
            Utils.toast_center(mContext, "இணையதள சேவையை சரிபார்க்கவும் ");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed in both branches, so the default back handling never runs.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mCustomKeyboard.isCustomKeyboardVisible()) mCustomKeyboard.hideCustomKeyboard();
                else this.finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

}
