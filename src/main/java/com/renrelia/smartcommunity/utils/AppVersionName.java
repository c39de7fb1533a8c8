/*
 * Looks up the app's own versionName and falls back to an empty string, so callers can display it
 * without null checks.
 */
package com.renrelia.smartcommunity.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionName {
    /** The installed versionName, "" if unknown. */
    public static String getAppVersionNamee(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
