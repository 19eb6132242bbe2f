/*
 * Shows the bundled privacy-policy page in a WebView under a toolbar titled in English and Tamil;
 * the toolbar's back arrow closes the screen.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Maadu_vaanga_virkka;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * The privacy policy that the registration form (Activity_Login) opens before its privacy box is
 * ticked: the page privacy_policy.html from the assets.
 */
public class Main_policy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_policy);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView head_title = toolbar.findViewById(R.id.subtitle);
        ImageView backarrow = toolbar.findViewById(R.id.backarrow);
        head_title.setText("Privacy Policy (தனியுரிமை கொள்கை)");
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls finish directly rather than going through the back dispatcher, so any back
                // callback this activity registers is skipped.
                finish();
            }
        });
        WebView policy = findViewById(R.id.terms_condition);
        policy.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
