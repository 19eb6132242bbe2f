/*
 * Supplies a fixed two-page fragment pager. Position 0 builds a new Text_ViewTab titled "TEXT",
 * and position 1 builds a new Image_ViewTab titled "IMAGES".
 */
package brinoria.tamil.madu.cattle.cow.breeding.Grattings;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.Locale;

import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.DataBaseHelper;
import brinoria.tamil.madu.cattle.cow.breeding.Other_classes.SharedPreference;

public class ContentPagerAdapter extends FragmentPagerAdapter {
    Context context;
    SharedPreference sp;
    DataBaseHelper db2;

    public ContentPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context=context;
    }

    @Override
    public Fragment getItem(int i) {
        sp =new SharedPreference();
        db2 = new DataBaseHelper(context);
        // Only 0 and 1 produce a fragment, and any other index falls through to null. getCount
        // returning 2 keeps the pager from asking for other indexes.
        switch (i) {
            case 0:
                return new Text_ViewTab();
            case 1:
                return new Image_ViewTab();
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Locale.getDefault();
        // These titles must use the same positions as getItem, so tab labels match their
        // fragments.
        switch (position) {
            case 0:
                return "TEXT";
            case 1:
                return "IMAGES";
        }
        return null;
    }


    @Override
    public int getCount() {
        // Changing this count requires matching cases in both getItem and getPageTitle; otherwise
        // the pager receives null.
        return 2;
    }
}
