package com.example.tailinlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's string store. Keys starting with "ixdavo_" belong to the door intercom and live in its
 * file "ixdavo_yunduijiang" (read there through SharedPreUtils); all other keys use this class's file.
 */
public class SharedPrefsStrListUtil {
    private static final String FILE = "SharedPrefsStrList";

    @SuppressWarnings("deprecation")
    private static SharedPreferences sp(Context context, String key) {
        return key != null && key.startsWith("ixdavo_")
                ? context.getSharedPreferences("ixdavo_yunduijiang", Context.MODE_MULTI_PROCESS)
                : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return sp(context, key).getString(key, defValue);
    }

    public static void putStringValue(Context context, String key, String value) {
        sp(context, key).edit().putString(key, value).commit();
    }

    public static void remove(Context context, String key) {
        sp(context, key).edit().remove(key).commit();
    }
}
