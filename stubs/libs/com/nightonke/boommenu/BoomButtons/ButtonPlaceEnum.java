// Stand-in for com.nightonke.boommenu.BoomButtons.ButtonPlaceEnum (the BoomMenu library), which no
// registry serves. Where the boom buttons are placed; the stand-in always lists them top to bottom.
package com.nightonke.boommenu.BoomButtons;

public enum ButtonPlaceEnum {
    HAM_4,
    HAM_5,
    HAM_6
}
