package com.renrelia.smartcommunity.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class UtilWx {
    /** PNG bytes of the bitmap (the WeChat share thumbnail), recycling it when asked. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
