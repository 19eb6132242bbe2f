package brinoria.tamil.madu.cattle.cow.breeding.Grattings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The image pager of ImageMsg_View. While the page's TouchImageView is zoomed in, a sideways
 * drag moves the picture instead of turning the page; at zoom 1 it turns the page.
 */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchImageView) {
            return ((TouchImageView) v).getCurrentZoom() > 1f;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
