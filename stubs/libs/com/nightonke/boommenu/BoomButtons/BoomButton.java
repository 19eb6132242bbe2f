// Stand-in for com.nightonke.boommenu.BoomButtons.BoomButton (the BoomMenu library), which no
// registry serves. One item of a BoomMenuButton's menu, as a view.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BoomButton extends FrameLayout {

    protected BoomButton(Context context) {
        super(context);
    }
}
