/*
 * Greetings screen with two tabs; the ViewPager gets its pages from ContentPagerAdapter, and the
 * TabLayout is bound to that pager so that tapping a tab and swiping between pages stay in step.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Grattings;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import brinoria.tamil.madu.cattle.cow.breeding.R;

/**
 * The greetings screen, opened by the home tile "valthugal": two tabs, TEXT (Text_ViewTab) and
 * IMAGES (Image_ViewTab), given by ContentPagerAdapter.
 */
public class content_viewer extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    ImageView img_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_viewer);
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the back dispatcher, so the arrow acts exactly like the system back
                // button.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new ContentPagerAdapter(this, getSupportFragmentManager()));
        tabLayout = findViewById(R.id.tabs);
        // The tab labels come from the adapter's page titles, so the adapter must be on the pager
        // before this call.
        tabLayout.setupWithViewPager(viewPager);
    }
}
