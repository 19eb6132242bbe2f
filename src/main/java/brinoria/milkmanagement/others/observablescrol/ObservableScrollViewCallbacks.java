package brinoria.milkmanagement.others.observablescrol;

/** Told about the scrolling of an observable list or scroll view. */
public interface ObservableScrollViewCallbacks {

    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
