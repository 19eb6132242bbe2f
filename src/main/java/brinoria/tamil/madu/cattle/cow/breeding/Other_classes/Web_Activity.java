package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * Opens one web page in the app: the URL comes in the "title" extra (a link tapped in
 * Jothidam_Activity's search results). Links on the page open in the same view; the bar on top
 * shows the loading progress.
 */
public class Web_Activity extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_lay1);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        String url = getIntent().getStringExtra("title");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
