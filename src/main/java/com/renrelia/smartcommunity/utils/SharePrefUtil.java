package com.renrelia.smartcommunity.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's session store (file "COMM_SHARE_PREF"): current house, account name, login flags.
 * Kept apart from SharedPrefsStrListUtil's file, because clear() runs at logout and must not drop
 * the token or the saved credentials.
 */
public class SharePrefUtil {
    private static final String NAME = "COMM_SHARE_PREF";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).commit();
    }

    public static void clear(Context context) {
        sp(context).edit().clear().commit();
    }
}
