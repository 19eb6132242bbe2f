// Stand-in for com.nightonke.boommenu.Piece.PiecePlaceEnum (the BoomMenu library), which no
// registry serves. How many pieces (menu items) a BoomMenuButton shows; the project uses HAM_4..6.
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum {
    HAM_4(4),
    HAM_5(5),
    HAM_6(6);

    private final int pieceNumber;

    PiecePlaceEnum(int pieceNumber) {
        this.pieceNumber = pieceNumber;
    }

    public int pieceNumber() {
        return pieceNumber;
    }
}
