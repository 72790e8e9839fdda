/*
 * Reads and writes boolean settings in one private preferences file named by PREFS_NAME.
 */
package com.sollelia.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean settings kept in the app's shared preferences.
 */
public class Prefs {
    private static final String PREFS_NAME = "quote_maker_prefs";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns defValue when the key has never been written.
     */
    public static boolean getPreferanceBoolean(Context context, String key, boolean defValue) {
        return get(context).getBoolean(key, defValue);
    }

    /**
     * apply() saves to disk in the background, but later reads in this process see the new value
     * at once.
     */
    public static void setPreferanceboolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }
}
