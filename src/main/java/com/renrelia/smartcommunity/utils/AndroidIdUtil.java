package com.renrelia.smartcommunity.utils;

import android.content.Context;
import android.provider.Settings;

/** The device's ANDROID_ID, sent to the backend as "si"; "" when the system has none. */
public class AndroidIdUtil {
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
