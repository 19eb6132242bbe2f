package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Network check, toasts and the one loading dialog that screens show and later dismiss through
 * the static field mProgress.
 */
public class Utils {

    public static Dialog mProgress;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void toast_center(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void toast_normal(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the loading dialog and keeps it in mProgress, so the screen can dismiss it when the
     * work is done. The caller shows it.
     */
    public static Dialog mProgress(Context context, String message, boolean cancelable) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        mProgress = dialog;
        return dialog;
    }

    /** A 24-hour clock time in 12-hour form, e.g. (13, 5) gives "01:05 PM" and (0, 30) "12:30 AM". */
    public static String am_pm1(int hour, int minute) {
        int h = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(java.util.Locale.ROOT, "%02d:%02d %s", h, minute, hour < 12 ? "AM" : "PM");
    }
}
