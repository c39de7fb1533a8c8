/*
 * Reports whether any of a set of runtime permissions is still denied, checking each one with
 * ContextCompat against the application context.
 */
package com.example.tailinlibrary.pojo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class Checker {

    private final Context mContext;

    public Checker(Context context) {
        // Keeps the application context instead of the caller's context, so the checker does not
        // hold on to a shorter-lived component.
        mContext = context.getApplicationContext();
    }

    /**
     * Returns true at the first denied permission; an empty argument list returns false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (lacksPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean lacksPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED;
    }

}
