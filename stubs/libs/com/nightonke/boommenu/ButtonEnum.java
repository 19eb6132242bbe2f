// Stand-in for com.nightonke.boommenu.ButtonEnum (the BoomMenu library), which no registry serves.
// The kind of boom buttons a BoomMenuButton shows; the project uses Ham (text rows) only.
package com.nightonke.boommenu;

public enum ButtonEnum {
    Ham
}
