/*
 * Reuses the whole expense screen and changes only its row actions: newAdapter returns this
 * class's adapter, whose listener factories each return a different listener class from the base
 * adapter's.
 */
package brinoria.milkmanagement.activites;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.daasuu.bl.BubbleLayout;

/** The expense list of Viewcattlexpense with its second set of row actions (the *Listener classes). */
public class Viewcattlexpense_1 extends Viewcattlexpense {

    /**
     * The base onCreate calls this, so the list, the delete button and every row get the listeners
     * below without repeating any setup.
     */
    @Override
    protected Viewcattlexpense.CattleexpListAdapter newAdapter() {
        return new CattleexpListAdapter(this);
    }

    /**
     * Shares its name with the base adapter, so the base type is written out in newAdapter's
     * return type; the lists, refreshlist and the edit dialog are inherited unchanged.
     */
    public class CattleexpListAdapter extends Viewcattlexpense.CattleexpListAdapter {

        public CattleexpListAdapter(Context context) {
            super(context);
        }

        @Override
        View.OnClickListener typeListener() {
            return new ExpenseTypeToastListener(this);
        }

        @Override
        View.OnClickListener amountListener() {
            // Unlike the base adapter, which sets no listener here, this adapter gives the amount
            // text a click action.
            return new AmountToastListener(this);
        }

        @Override
        View.OnClickListener remarkListener(TextView txt_rmk, BubbleLayout bubble, PopupWindow popup) {
            return new RemarkPopupListener(txt_rmk, this, bubble, popup);
        }

        @Override
        View.OnClickListener imageListener() {
            // The listeners receive Viewcattlexpense_1.this, which is still a Viewcattlexpense, so
            // the activity's fields and dialogs stay reachable.
            return new ImageViewClickListener(Viewcattlexpense_1.this);
        }

        @Override
        View.OnClickListener editListener() {
            return new EditClickListener(Viewcattlexpense_1.this, this);
        }

        @Override
        View.OnClickListener deleteOneListener() {
            return new SingleDeleteClickListener(this, Viewcattlexpense_1.this);
        }

        @Override
        View.OnClickListener deleteCheckedListener() {
            return new BulkDeleteClickListener(this, Viewcattlexpense_1.this);
        }

        @Override
        DialogInterface.OnClickListener saveListener(int rowId, Dialog dialog) {
            return new SaveExpenseListener(Viewcattlexpense_1.this, rowId, dialog);
        }

        @Override
        View.OnClickListener closeListener(Dialog dialog) {
            return new CloseDialogClickListener(dialog);
        }
    }
}
