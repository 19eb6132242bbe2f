package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * Shows the bundled urimaithurapu.html asset in a WebView.
 */
public class urimai_thurapu_Activity extends AppCompatActivity {

    WebView poruppu_thurapu;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urimai_thurapu);
        setSupportActionBar(toolbar);
        // The status bar colour comes from the brinoria.milkmanagement R class, not this app's R.
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));

        poruppu_thurapu = findViewById(R.id.poruppu_thurapu);
        poruppu_thurapu.loadUrl("file:///android_asset/urimaithurapu.html");

        // Swallow long presses so the page text cannot be selected
        poruppu_thurapu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });


    }
}
