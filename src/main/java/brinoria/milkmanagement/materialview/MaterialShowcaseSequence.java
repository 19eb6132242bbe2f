package brinoria.milkmanagement.materialview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-run tour: each item points at a view with a line of text and a dismiss button; the
 * items are shown one after another. A sequence is shown once per id: when its last item is
 * dismissed the id is stored and later starts show nothing.
 */
public class MaterialShowcaseSequence {

    private static final String PREFS = "material_showcaseview_prefs";

    private final Activity activity;
    private final String id;
    private final List<Object[]> items = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();
    private int index;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.id = sequenceId;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(View target, String content, String dismissText) {
        items.add(new Object[]{target, content, dismissText});
        return this;
    }

    public boolean hasFired() {
        return prefs().getBoolean(id, false);
    }

    public void start() {
        if (hasFired() || items.isEmpty()) {
            return;
        }
        index = 0;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showItem();
            }
        }, config.getDelay());
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void showItem() {
        if (activity.isFinishing()) {
            return;
        }
        Object[] item = items.get(index);
        View target = (View) item[0];
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setBackgroundColor(Color.argb(220, 0, 0, 0));
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setText((String) item[1]);
        box.addView(text);
        Button dismiss = new Button(activity);
        dismiss.setText((String) item[2]);
        box.addView(dismiss);
        dialog.setContentView(box, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The text is placed just below the view it explains.
            int[] loc = new int[2];
            target.getLocationOnScreen(loc);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP;
            lp.y = loc[1] + target.getHeight();
            window.setAttributes(lp);
        }
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                index++;
                if (index < items.size()) {
                    showItem();
                } else {
                    prefs().edit().putBoolean(id, true).apply();
                }
            }
        });
        dialog.show();
    }
}
