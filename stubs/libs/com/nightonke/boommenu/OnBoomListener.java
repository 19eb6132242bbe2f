// Stand-in for com.nightonke.boommenu.OnBoomListener (the BoomMenu library), which no registry
// serves. Told by a BoomMenuButton which item was chosen and when its menu shows and hides.
package com.nightonke.boommenu;

import com.nightonke.boommenu.BoomButtons.BoomButton;

public interface OnBoomListener {

    void onClicked(int index, BoomButton boomButton);

    void onBackgroundClick();

    void onBoomWillHide();

    void onBoomDidHide();

    void onBoomWillShow();

    void onBoomDidShow();
}
