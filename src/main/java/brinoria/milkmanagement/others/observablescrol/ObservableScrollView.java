/*
 * Reports a ScrollView's vertical offset to at most one callback on every scroll change, with
 * flags telling whether it is the first change since the finger went down and whether a finger is
 * still down. At finger up or cancel it compares the latest offset with the one saved at finger
 * down to report UP, DOWN or STOP.
 */
package brinoria.milkmanagement.others.observablescrol;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/** A ScrollView that tells its callbacks where it scrolled and which way a gesture went. */
public class ObservableScrollView extends ScrollView {

    private ObservableScrollViewCallbacks callbacks;
    private int prevScrollY;
    private int downScrollY;
    private boolean firstScroll;
    private boolean dragging;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces any earlier callback; null stops all reporting and touch tracking.
     */
    public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
        callbacks = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            callbacks.onScrollChanged(t, firstScroll, dragging);
            firstScroll = false;
        }
        // Kept even with no callback, so the offset saved at the next finger down is current.
        prevScrollY = t;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (callbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    firstScroll = dragging = true;
                    downScrollY = prevScrollY;
                    callbacks.onDownMotionEvent();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    // Worked case: finger down at offset 500 and up at 200 gives DOWN; no movement
                    // gives STOP.
                    callbacks.onUpOrCancelMotionEvent(prevScrollY > downScrollY ? ScrollState.UP
                            : prevScrollY < downScrollY ? ScrollState.DOWN : ScrollState.STOP);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
