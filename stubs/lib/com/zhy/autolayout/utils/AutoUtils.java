// Stand-in for AndroidAutoLayout's AutoUtils: scales sizes from a 720x1280 design to the screen.
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoUtils {
    private static final int DESIGN_WIDTH = 720, DESIGN_HEIGHT = 1280;

    public static int getPercentWidthSize(int val) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int) (val * 1f / DESIGN_WIDTH * dm.widthPixels);
    }

    public static int getPercentHeightSize(int val) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int) (val * 1f / DESIGN_HEIGHT * dm.heightPixels);
    }
}
