/*
 * Derives a vertical scroll offset for a ListView from its first visible row and passes it, with
 * gesture flags, to every registered callback. The scroll listener set in the constructor computes
 * the offset and reports it only when it changes. onTouchEvent sets the flags at finger down. At
 * finger up or cancel it reports the gesture's direction by comparing the current offset with the
 * one saved at finger down.
 */
package brinoria.milkmanagement.others.observablescrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** A ListView that tells its callbacks how far it scrolled and which way a gesture went. */
public class ObservableListView extends ListView {

    /**
     * Notified in the order added; a callback added twice is notified twice.
     */
    private final List<ObservableScrollViewCallbacks> callbacks = new ArrayList<>();
    /**
     * Last reported offset; starts at 0 and stays unchanged while the list has no child views.
     */
    private int scrollY;
    private int downScrollY;
    /**
     * True from a finger down until the first offset change after it, so a callback can tell the
     * first scroll step of a gesture.
     */
    private boolean firstScroll;
    private boolean dragging;

    public ObservableListView(Context context) {
        this(context, null);
    }

    public ObservableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installed through super so this view owns the list's single scroll listener; a later
        // setOnScrollListener call replaces it and offset reports stop.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View first = getChildAt(0);
                if (first == null) {
                    return;
                }
                // Rows are taken as all of the first row's height.
                int y = firstVisibleItem * first.getHeight() - first.getTop();
                // Worked case: firstVisibleItem 3, first row height 100, top -40 gives 3*100+40 =
                // 340; an unchanged offset is not reported again.
                if (y != scrollY) {
                    scrollY = y;
                    for (ObservableScrollViewCallbacks cb : callbacks) {
                        cb.onScrollChanged(scrollY, firstScroll, dragging);
                    }
                    firstScroll = false;
                }
            }
        });
    }

    public void addScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacks.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                firstScroll = dragging = true;
                downScrollY = scrollY;
                for (ObservableScrollViewCallbacks cb : callbacks) {
                    cb.onDownMotionEvent();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // An offset that grew since finger down, e.g. 120 to 300, gives UP; one that
                // shrank gives DOWN; an equal one gives STOP.
                ScrollState state = scrollY > downScrollY ? ScrollState.UP
                        : scrollY < downScrollY ? ScrollState.DOWN : ScrollState.STOP;
                for (ObservableScrollViewCallbacks cb : callbacks) {
                    cb.onUpOrCancelMotionEvent(state);
                }
                break;
            default:
                break;
        }
        // Scrolling itself is left to ListView, and its result is returned.
        return super.onTouchEvent(ev);
    }
}
