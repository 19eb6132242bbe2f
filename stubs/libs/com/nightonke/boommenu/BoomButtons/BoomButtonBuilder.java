// Stand-in for com.nightonke.boommenu.BoomButtons.BoomButtonBuilder (the BoomMenu library), which
// no registry serves. Describes one menu item; a BoomMenuButton builds the item's view from it.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;

public abstract class BoomButtonBuilder {

    /** Colour of this item's piece on the closed BoomMenuButton. */
    int pieceColor = 0xFFFFFFFF;

    public int getPieceColor() {
        return pieceColor;
    }

    public abstract BoomButton build(Context context);
}
