package com.sollelia;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored session flags. Ads are shown until the stored flag is turned off.
 */
public class SessionManager {
    private static final String PREF_NAME = "quote_maker_session";
    private static final String KEY_ADS = "isAds";
    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isAds() {
        return pref.getBoolean(KEY_ADS, true);
    }
}
