/*
 * Shows the seller report as two swipeable tabs, selmilkreport and selpayreport, in a ViewPager2,
 * keeping tab taps and page swipes in step. It stores the share icon and ads layout in static
 * fields and, on destroy, clears them only if they still belong to this instance. The ad is loaded
 * on each resume.
 */
package brinoria.milkmanagement;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;

public class Reportseller extends AppCompatActivity {
    TabLayout mTabLayout;

    ViewPager2 mPager;
    TabPagerAdapter mAdapter;
    ImageView img_backarrow;
    public static FileOutputStream fileOut;
    public static ImageView img_share;
    String outFilePath;
    int flg;
    TextView titles;
    /**
     * Static like img_share; it is set in onCreate, read by onResume and cleared by onDestroy.
     */
    public static LinearLayout add;
    String type = "";
    SharedPreference sp = new SharedPreference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportseller);
        // This second call replaces the first layout, so every findViewById below resolves against
        // activity_reportbuy.
        setContentView(R.layout.activity_reportbuy);
        // Installs a VM policy built with no detections or penalties, replacing any VM policy set
        // before for the whole process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_backarrow = (ImageView) findViewById(R.id.img_backarrow);
        titles = (TextView) findViewById(R.id.titles);
        add = findViewById(R.id.ads);
        img_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        add = findViewById(R.id.ads);

        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mAdapter = new TabPagerAdapter(this);
        mPager = findViewById(R.id.view_pager);
        mPager.setAdapter(mAdapter);
        // Stored in the static field; onDestroy clears it only if no newer instance has replaced
        // it.
        img_share = (ImageView) findViewById(R.id.img_share);
        // Tabs are added in the order of adapter positions 0 and 1, so the listeners can treat tab
        // and page positions as the same number.
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(createTabView(this, "பால்")));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(createTabView(this, "தொகை")));

        mTabLayout.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        int tabNum = tab.getPosition();
                        int clickCount = mPager.getCurrentItem();

                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // The resulting onPageSelected selects this tab again, which TabLayout
                        // reports as a reselect, so the sync between tab and page does not loop.
                        mPager.setCurrentItem(tab.getPosition());

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }
                });

        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mTabLayout.selectTab(mTabLayout.getTabAt(position));
            }
        });
        // With two pages, this keeps both fragments alive while either one is shown.
        mPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes the activity as the context, where Reportbuy passes the application context.
        Main_milk.load_addFromMain(Reportseller.this, add);
    }

    @Override
    protected void onDestroy() {
        // Clear the static view fields only if a newer instance has not overwritten them.
        if (img_share == findViewById(R.id.img_share)) {
            img_share = null;
        }
        if (add == findViewById(R.id.ads)) {
            add = null;
        }
        super.onDestroy();
    }

    /**
     * Inflated with no parent, so the layout params of the root are not applied; only the title
     * text is set.
     */
    private static View createTabView(Context context, String tabName) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_customnew, null, false);
        TextView tv = (TextView) tabView.findViewById(R.id.tabTitleTextnew);
        tv.setText(tabName);

        return tabView;
    }

    /**
     * Builds a new fragment on every call: position 0 gives selmilkreport and 1 gives
     * selpayreport, and the item count of 2 keeps any other position, the only one that returns
     * null, from being requested.
     */
    class TabPagerAdapter extends FragmentStateAdapter {

        public TabPagerAdapter(Reportseller reportsel) {
            super(reportsel);
        }


        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new selmilkreport();
                    break;
                case 1:
                    fragment = new selpayreport();
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
