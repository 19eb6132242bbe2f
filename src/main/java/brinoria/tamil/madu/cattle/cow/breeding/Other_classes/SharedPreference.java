package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in the preferences file named after the package (the file that
 * InitApplication reads NIGHT_MODE from). A key never written reads as 0 or "".
 */
public class SharedPreference {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public void removeString(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
