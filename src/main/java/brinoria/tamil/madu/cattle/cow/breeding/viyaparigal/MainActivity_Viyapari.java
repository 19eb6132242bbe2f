/*
 * Shows the traders section as two tabs, the traders list and "my trade", backed by a ViewPager2
 * whose pages come from PagerAdapter. The tab strip and the pager are linked by listeners in both
 * directions, so swiping moves the tab indicator and tapping a tab moves the page. The int extra
 * "tap_lay" chooses the opening page and is also handed to the adapter, which passes it on to the
 * second tab's fragment. Both the back arrow and the system back gesture go through the back
 * dispatcher to a callback that finishes the screen.
 */
package brinoria.tamil.madu.cattle.cow.breeding.viyaparigal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import brinoria.tamil.madu.cattle.cow.breeding.R;

public class MainActivity_Viyapari extends AppCompatActivity {

    Toolbar toolbar;
    TextView head_title;
    ImageView search, backarrow;
    ViewPager2 viewPager;
    PagerAdapter pagerAdapter;
    int tab_lay = 0;
    /**
     * Static, so it is shared by every instance; when it is 1 at creation time the adapter is
     * given 0 and the flag is reset, so the override applies to one launch only.
     */
    public static int tab_lay_from = 0;

    /**
     * Registered in onCreate; finishing here ends the screen for both the system back action and
     * the toolbar arrow.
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
        setContentView(R.layout.activity_main_viyapari);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        getOnBackPressedDispatcher().addCallback(this, callback);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        head_title = (TextView) toolbar.findViewById(R.id.subtitle);
        backarrow = (ImageView) toolbar.findViewById(R.id.backarrow);
        search = (ImageView) toolbar.findViewById(R.id.searchbutton);

        search.setVisibility(View.GONE);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Routed through the dispatcher rather than calling finish directly, so the
                // registered callback decides what back does.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        head_title.setText("வியாபாரிகள் பகுதி");

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the extra is absent, getInt returns 0 and the first tab is used.
            tab_lay = bundle.getInt("tap_lay");
            System.out.println("tap_lay");
        }
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("வியாபாரிகள்"));
        tabLayout.addTab(tabLayout.newTab().setText("எனது வியாபாரம்"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);

        viewPager = findViewById(R.id.pager);
        // This check only changes the value forwarded to the second fragment; the page shown below
        // still comes from tab_lay.
        if (tab_lay_from == 1) {
            // The tab count passed here is 2, which becomes the adapter's page count.
            pagerAdapter = new PagerAdapter
                    (MainActivity_Viyapari.this, tabLayout.getTabCount(), 0);
            tab_lay_from = 0;
        } else {
            pagerAdapter = new PagerAdapter
                    (MainActivity_Viyapari.this, tabLayout.getTabCount(), tab_lay);
        }

        viewPager.setAdapter(pagerAdapter);
        // Keeps the tab indicator on the page the user swiped to.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });

        // ViewPager2 clamps the index into the adapter's range, so for example a value of 5 opens
        // the last page (index 1).
        viewPager.setCurrentItem(tab_lay);

        // Only onTabSelected acts; tapping the tab that is already selected does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
