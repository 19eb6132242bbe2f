package brinoria.milkmanagement.others;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

/** A popup menu anchored to a view that shows its items' icons beside their titles. */
public class IconizedMenu extends PopupMenu {

    public IconizedMenu(Context context, View anchor) {
        super(context, anchor);
    }

    @Override
    public void show() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setForceShowIcon(true);
        }
        super.show();
    }
}
