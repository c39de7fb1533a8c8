/*
 * Exposes the app's custom JPUSH_MESSAGE permission name as a constant string.
 */
package com.renrelia.smartcommunity.mobile;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.renrelia.smartcommunity.mobile.permission.JPUSH_MESSAGE";
    }
}
