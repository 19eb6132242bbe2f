/*
 * Shows a two-page report screen: a ViewPager2 holds a cattle-expense fragment and a profit/loss
 * fragment, and a TabLayout with custom tab views switches between them. The pager and tab strip
 * are kept in step by two listeners, one for each direction. A result of permission request 153 is
 * recorded as a number in SharedPreference under the key "permission", and each time the screen
 * resumes an ad is loaded into the "ads" layout.
 */
package brinoria.milkmanagement.activites;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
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
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;

import brinoria.milkmanagement.Main_milk;
import brinoria.milkmanagement.R;
import brinoria.milkmanagement.SharedPreference;

public class Cattlereport extends AppCompatActivity {
    String type = "";
    public static ImageView img_share;
       ImageView img_backarrow;
       TextView titles;
    LinearLayout add;
    public static FileOutputStream fileOut;
    String outFilePath;
    int flg;
    SharedPreference sp = new SharedPreference();
    TabLayout mTabLayout;
    public static ViewPager2 mPager;
    TabPagerAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cattlereport);
        // A default VmPolicy.Builder has no detections or penalties, so this replaces any VM
        // policy already in effect with an empty one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.statusBarColor));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        img_backarrow = findViewById(R.id.img_backarrow);
        titles = findViewById(R.id.titles);
        add = findViewById(R.id.ads);
        setSupportActionBar(toolbar);
        img_backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        img_share = findViewById(R.id.img_share);

        // This repeats the earlier lookup of the same view, so add still points at the ads
        // container.
        add = findViewById(R.id.ads);
        mTabLayout = findViewById(R.id.tabs);
        mAdapter = new TabPagerAdapter(this);
        mPager = findViewById(R.id.view_pager);
        mPager.setAdapter(mAdapter);
        // Both tabs are added before the tab listener is registered, so the automatic selection of
        // the first tab does not call setCurrentItem.
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(createTabView(Cattlereport.this, "கால்நடை\n செலவுகள்")));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(createTabView(Cattlereport.this, "இலாபம் /\nநஷ்டம்")));

        // When a swipe changes the page, the matching tab is selected. If that tab is already
        // selected, onTabReselected fires instead of onTabSelected, so the two listeners do not
        // keep calling each other.
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mTabLayout.selectTab(mTabLayout.getTabAt(position));
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive while the other page is
        // shown.
        mPager.setOffscreenPageLimit(2);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 153 are handled. An empty grantResults, as when the
        // request is interrupted, stores nothing.
        if (requestCode == 153) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sp.putInt(this, "permission", 1);
            } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // The rationale check comes back false after a denial with "don't ask again", so 2
                // marks a permanent denial and 1 marks a grant.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    sp.putInt(this, "permission", 2);
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
                    sp.putInt(this, "permission", 0);
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad is reloaded on every resume, not only once when the screen is created.
        Main_milk.load_addFromMain(this, add);
    }

    public class TabPagerAdapter extends FragmentStateAdapter {
        public TabPagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new reportcattleexp();
                case 1:
                    return new reportconsoledate();

                default:
                    break;
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }


    /**
     * Inflates tabcustom with no parent, so the tab label can hold line breaks such as the "\n" in
     * both titles.
     */
    private static View createTabView(final Context context, final String tabName) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.tabcustom, null, false);
        TextView tv = (TextView) tabView.findViewById(R.id.tabTitleTextnew);
        tv.setText(tabName);
        return tabView;
    }

}
