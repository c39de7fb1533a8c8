/*
 * Converts between dp and pixels and derives screen sizes from the Context's DisplayMetrics.
 * getScreenDimension supplies the pixel size. getScreenPixelRate compares that size with 854 by
 * 480, and getScaleNormalSize fits a height-to-width ratio into the screen. Values are logged
 * through MyLogger.
 */
package com.norneTec.ksdjutil;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

public class DensityUtil {
    private static Map<String, Integer> vScaleBig = null;
    private static Map<String, Integer> vScaleSmall = null;
    private static MyLogger log = new MyLogger("gui-dut");

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Get screen pixel ratio
     */
    public static double getScreenPixelRate(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int dem[] = getScreenDimension(context);
        double wRate = ((double) dem[0]) / (854);
        double hRate = ((double) dem[1]) / (480);
        log.info("------> Screen width = " + dem[0]);
        log.info("------> Screen height = " + dem[1]);
        log.info("------> Screen Density = " + density);
        log.info("------> Screen distance wRate = " + wRate);
        log.info("------> Screen distance hRate = " + hRate);
        // The smaller ratio keeps content scaled from 854 by 480 inside both dimensions: 1920 by
        // 1080 gives 2.248 and 2.25, so 2.248.
        return wRate <= hRate ? wRate : hRate;
    }

    /**
     * Get suitable size
     */
    public static Map<String, Integer> getScaleNormalSize(Context context, boolean isLand, double scale) {
        // One map is created once and reused, so each call overwrites and returns the same object
        // earlier callers still hold.
        if (vScaleBig == null)
            vScaleBig = new HashMap<String, Integer>();
        final int[] dem = getScreenDimension(context);
        int nvWidth = dem[0];
        int nvHeight = dem[1];

        if (!isLand) {
            // vertical screen
            if (scale != 0) {
                // In portrait a non-zero scale sets height to width times scale; with scale 0, or
                // in landscape, the screen size is returned unchanged.
                nvHeight = (int) (dem[0] * scale);
            }
            //Take precedence height of the screen
            if (nvHeight > dem[1]) {
                log.info("nvHeight " + nvHeight);
                nvHeight = dem[1];
                nvWidth = (int) (nvHeight / scale);
            }
        }
        log.info("getScaleNormalSize W:" + nvWidth + "H:" + nvHeight);
        vScaleBig.put("width", nvWidth);
        vScaleBig.put("height", nvHeight);
        return vScaleBig;
    }

    public static int[] getScreenDimension(Context context) {
        int vctWidth = context.getResources().getDisplayMetrics().widthPixels;
        int vctHeight = context.getResources().getDisplayMetrics().heightPixels;
        int[] dem = {vctWidth, vctHeight};
        log.info("Screen W:" + vctWidth + "H:" + vctHeight);
        return dem;
    }

    public static int getScreenDPI(Context mContext) {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics(); //Get screen resolution
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        int dpi = dm.densityDpi;
        log.info("screen size：width = " + w_screen + "height = " + h_screen + "density = " + dpi);
        return dpi;
    }
}
