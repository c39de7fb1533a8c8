package com.norneTec.ksdjutil;

/**
 * Click throttle: returns true (go ahead) when the given time has passed since the last allowed
 * click, false while it has not.
 */
public class BtnClickUtils {
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(1000);
    }

    public static synchronized boolean isFastDoubleClick(long spaceMillis) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < spaceMillis) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
