/*
 * Rate limiter: isFastDoubleClick returns true only when more than 5 s have passed since the
 * previous call, and every call, accepted or not, resets the time.
 */
package com.norneTec.ksdjutil;

public class ScanBlueUtils {

    private ScanBlueUtils() {
    }

    private static long lastClickTime;
    private final static int SPACE_TIME = 5 * 1000; // 5s

    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean allowed;
        if (currentTime - lastClickTime > SPACE_TIME) {
            allowed = true;
        } else {
            allowed = false;
        }
        lastClickTime = currentTime;
        return allowed;
    }
}
