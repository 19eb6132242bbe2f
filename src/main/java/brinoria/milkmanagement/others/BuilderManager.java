package brinoria.milkmanagement.others;

import android.graphics.Color;

import com.nightonke.boommenu.BoomButtons.HamButton;

import brinoria.milkmanagement.R;

/**
 * The items of the module's boom menus. Each menu's builder is asked once per item, in order; the
 * n-th call gives the n-th item (title, icon, colour) and wraps around for the next menu built.
 */
public class BuilderManager {

    private static final int[] COLORS = {
            Color.parseColor("#E91E63"), Color.parseColor("#FF9800"), Color.parseColor("#9C27B0"),
            Color.parseColor("#4CAF50"), Color.parseColor("#3F51B5"), Color.parseColor("#795548")};

    /** Buy side: price, add milk, view milk, payments, report. */
    private static final int[][] BUYER = {
            {R.string.price, R.drawable.milkprice}, {R.string.addmilk, R.drawable.addmilk},
            {R.string.Viewedit, R.drawable.viewmode}, {R.string.Payissue, R.drawable.addpayment},
            {R.string.report, R.drawable.report}};
    /** Sell side: clients, price, add milk, view milk, payments, report. */
    private static final int[][] SELLER = {
            {R.string.addclient, R.drawable.addclient}, {R.string.price, R.drawable.milkprice},
            {R.string.addmilk, R.drawable.addmilk}, {R.string.Viewedit, R.drawable.viewmode},
            {R.string.Payrecipt, R.drawable.addpayment}, {R.string.report, R.drawable.report}};
    /** Cattle book: expense types, add expense, view expenses, report. */
    private static final int[][] CATTLE = {
            {R.string.addcattleextype, R.drawable.expensetype}, {R.string.addexpense, R.drawable.budget},
            {R.string.viewexpense, R.drawable.viewmode}, {R.string.expensereport, R.drawable.report}};

    private static int buyerIndex;
    private static int sellerIndex;
    private static int cattleIndex;

    private static HamButton.Builder build(int[][] items, int index) {
        int[] item = items[index % items.length];
        int color = COLORS[index % items.length % COLORS.length];
        return new HamButton.Builder()
                .normalTextRes(item[0])
                .normalImageRes(item[1])
                .normalColor(color)
                .pieceColor(color);
    }

    public static HamButton.Builder getHamButtonBuilderWithDifferentPieceColor() {
        return build(BUYER, buyerIndex++ % BUYER.length);
    }

    public static HamButton.Builder getHamButtonBuilderWithDifferentPieceColor2() {
        return build(SELLER, sellerIndex++ % SELLER.length);
    }

    public static HamButton.Builder getHamButtonBuilderWithDifferentPieceColor3() {
        return build(CATTLE, cattleIndex++ % CATTLE.length);
    }
}
