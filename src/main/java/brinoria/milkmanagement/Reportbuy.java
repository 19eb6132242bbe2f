/*
 * Shows the buyer report as two swipeable tabs, reportmilk and reportpayment, hosted in a
 * ViewPager2. Tapping a tab moves the pager, and swiping the pager selects the tab, so the two
 * stay in step whichever one the user touches. An ad is loaded into the ads layout on create and
 * again on each resume.
 */
package brinoria.milkmanagement;

import android.content.Context;
import android.os.Bundle;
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

import brinoria.milkmanagement.fragments.reportmilk;
import brinoria.milkmanagement.fragments.reportpayment;

public class Reportbuy extends AppCompatActivity {
    TabLayout mTabLayout;

    /**
     * Static, so it is one slot shared by every instance; each onCreate overwrites it with its own
     * pager.
     */
    public static ViewPager2 mPager;
    TabPagerAdapter mAdapter;
    ImageView img_backarrow;
    public static FileOutputStream fileOut;
    public static ImageView img_share;
    String outFilePath;
    int flg;
    TextView titles;
    LinearLayout ads_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportbuy);
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        img_backarrow = (ImageView) findViewById(R.id.img_backarrow);
        titles = (TextView) findViewById(R.id.titles);
        // Finishes without overriding the exit animation.
        img_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ads_lay=findViewById( R.id.ads );
        Main_milk.load_addFromMain(getApplicationContext(),ads_lay);

        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mAdapter = new TabPagerAdapter(this);
        mPager = (ViewPager2) findViewById(R.id.view_pager);
        mPager.setAdapter(mAdapter);
        // Tabs are added in the same order as adapter positions 0 and 1, which lets the listeners
        // below use tab and page positions interchangeably.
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
                        // Moving the pager fires onPageSelected, which selects this same tab
                        // again; TabLayout reports that as a reselect rather than a new selection,
                        // so onTabSelected does not run again and the sync does not loop.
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
        // With only two pages, this keeps both fragments alive while the other one is shown.
        mPager.setOffscreenPageLimit(2);
    }

    /**
     * Inflated with no parent, so the layout params of the root are not applied; TabLayout places
     * the returned view inside the tab.
     */
    private static View createTabView(Context context, String tabName) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.tab_customnew, null, false);
        TextView tv = (TextView) tabView.findViewById(R.id.tabTitleTextnew);
        tv.setText(tabName);

        return tabView;
    }

    /**
     * Builds a new fragment on every call, as FragmentStateAdapter expects: position 0 gives
     * reportmilk and 1 gives reportpayment. The item count of 2 keeps ViewPager2 from asking for
     * any other position, which is the only case that would return null.
     */
    class TabPagerAdapter extends FragmentStateAdapter {

        public TabPagerAdapter(Reportbuy reportbuy) {
            super( reportbuy );
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new reportmilk();
                    break;
                case 1:
                    fragment = new reportpayment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the ad each time the screen comes back into view.
        Main_milk.load_addFromMain(getApplicationContext(),ads_lay);
    }

}
