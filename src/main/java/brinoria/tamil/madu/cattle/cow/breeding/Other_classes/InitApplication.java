/*
 * Application subclass that keeps a static handle to itself and a night-mode flag; onCreate reads
 * the flag from the package-named private SharedPreferences under NIGHT_MODE, with false as the
 * default.
 */
package brinoria.tamil.madu.cattle.cow.breeding.Other_classes;

import android.app.Application;
import android.content.Context;

public class InitApplication extends Application {

    private static InitApplication singleton;
    static Context context;
    private boolean isNightModeEnabled = false;
    public static final String NIGHT_MODE = "NIGHT_MODE";
    SharedPreference sp = new SharedPreference();

    /**
     * Overwrites the static context on every call, and makes an instance only when onCreate has
     * not yet set singleton.
     */
    public static InitApplication getInstance(Context context1) {
        context = context1;
        if (singleton == null) {
            singleton = new InitApplication();
        }
        return singleton;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        singleton = this;
        context = this;
        isNightModeEnabled = context.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getBoolean(NIGHT_MODE, false);
    }

    /**
     * Sets the in-memory flag first, then persists it through SharedPreference under NIGHT_MODE.
     */
    public void setIsNightModeEnabled(boolean isNightModeEnabled) {
        this.isNightModeEnabled = isNightModeEnabled;

        sp.putBoolean(context, NIGHT_MODE, isNightModeEnabled);
    }

    public boolean isNightModeEnabled() {
        return isNightModeEnabled;
    }
}
