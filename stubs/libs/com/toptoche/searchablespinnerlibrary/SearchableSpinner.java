// Stand-in for com.toptoche.searchablespinnerlibrary.SearchableSpinner (SearchableSpinner library),
// which no registry serves. The project uses it only as a Spinner (adapter, selection,
// item-selected listener, visibility), so here it is a plain Spinner that layouts can inflate.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
