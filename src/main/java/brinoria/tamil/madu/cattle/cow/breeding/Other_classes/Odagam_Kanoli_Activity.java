/*
 * Shows a screen with a toolbar and a single tab whose page is a Kanoli_fragment hosted in a
 * ViewPager2. The tab and the pager are kept in step in both directions by a page-change callback
 * and a tab-selected listener. Both the toolbar back arrow and the hardware Back key finish the
 * activity.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import brinoria.tamil.madu.cattle.cow.breeding.R;

public class Odagam_Kanoli_Activity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    TabLayout tabLayout;
    ViewPager2 viewPager;
    TextView head_title;

    Toolbar toolbar;
    ImageView backarrow, search;
    static SharedPreference sp = new SharedPreference();
    String color_name = "";
    LinearLayout ads_lay;
    RelativeLayout ads_lay_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odagam_kanoli);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), brinoria.milkmanagement.R.color.statusBarColor));
        // The extras are read but not kept, so the screen does not depend on how it was launched.
        getIntent().getExtras();


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //toolbar backarrow
        head_title = (TextView) toolbar.findViewById(R.id.subtitle);
        backarrow = (ImageView) toolbar.findViewById(R.id.backarrow);
        search = (ImageView) toolbar.findViewById(R.id.searchbutton);


        // The search button is hidden rather than removed, so the toolbar layout keeps its
        // spacing.
        search.setVisibility(View.INVISIBLE);
        ads_lay = (LinearLayout) findViewById(R.id.ads_lay);
        ads_lay_rl = (RelativeLayout) findViewById(R.id.ads_lay_rl);
        head_title.setText("காணொளிகள்");

        tabLayout = (TabLayout) findViewById(R.id.tablayout_id);

        // Exactly one tab is added, and the adapter's page count is taken from the tab count, so
        // the pager has one page.
        tabLayout.addTab(tabLayout.newTab().setText("காணொளிகள்"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Selected and unselected text colours are both white, so only the indicator marks the
        // chosen tab.
        tabLayout.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.white));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        viewPager = (ViewPager2) findViewById(R.id.viewpager);

        // color_name is still "" here, so each fragment receives an empty "color" argument.
        Fragment_Pager adapter = new Fragment_Pager(this, tabLayout.getTabCount(), color_name);

        viewPager.setAdapter(adapter);

        // Swiping the pager selects the matching tab. The listener below moves the pager when a
        // tab is tapped, which keeps both views showing the same position.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                tabLayout.selectTab(tabLayout.getTabAt(position));

            }
        });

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
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the activity's own finish rather than the adapter's, closing this screen.
                Odagam_Kanoli_Activity.super.finish();
            }
        });


    }

    /**
     * Inner (non-static) class, so each instance holds a reference to the enclosing activity.
     */
    public class Fragment_Pager extends FragmentStateAdapter {

        int count;
        String color_name;

        public Fragment_Pager(Odagam_Kanoli_Activity fragmentActivity, int count, String color_name) {
            super(fragmentActivity);
            this.count = count;
            this.color_name = color_name;
        }


        @Override
        public Fragment createFragment(int position) {

            // Positions 0 and 1 both produce a Kanoli_fragment carrying the colour argument. Any
            // other position returns null, but with a count of one only position 0 is requested.
            Kanoli_fragment fragment1 = null;
            Bundle bun = null;
            switch (position) {
                case 0:
                case 1:

                    fragment1 = new Kanoli_fragment();
                    bun = new Bundle();
                    bun.putString("color", color_name);
                    fragment1.setArguments(bun);

                    break;
                default:
                    return null;


            }

            return fragment1;
        }

        @Override
        public int getItemCount() {
            // The count fixed at construction (the tab count), so adding tabs later does not add
            // pages.
            return count;
        }
    }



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

    /**
     * Back finishes the activity and returns true to consume the key. Every other key goes to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        finish();
        return true;
    }
}
