/*
 * Supplies the two pages of the traders screen to a ViewPager2, creating each fragment when the
 * pager asks for its position. The second page receives the opening-tab value as a "tab_lay"
 * fragment argument.
 */
package brinoria.tamil.madu.cattle.cow.breeding.viyaparigal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class PagerAdapter extends FragmentStateAdapter {
    /**
     * mNumOfTabs is the page count the pager sees; tab_lay is forwarded only to the second page.
     */
    int mNumOfTabs, tab_lay;

    public PagerAdapter(MainActivity_Viyapari activity, int noOfTabs, int tab_lay) {
        super(activity);
        this.mNumOfTabs = noOfTabs;
        this.tab_lay = tab_lay;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new Tab_Fragment1();
            case 1:
                Tab_Fragment2 tab2 = new Tab_Fragment2();
                Bundle bundle = new Bundle();
                bundle.putInt("tab_lay", tab_lay);
                tab2.setArguments(bundle);
                return tab2;
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return mNumOfTabs;
    }

}
