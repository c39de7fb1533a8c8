/*
 * Two Android helpers. One reads the status bar's height from the system dimen resource, returning
 * 0 if it is absent. The other re-encodes a picture as JPEG, lowering quality in steps of 10.
 */
package com.norneTec.ksdjutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class CommonToolUtils {

    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Re-encodes the picture as JPEG, lowering the quality until it fits in 100 KB. */
    public static Bitmap compress(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // For example, if quality 100 and 90 are both over 102400 bytes but 80 fits, the loop
        // stops at 80. It never goes below 10, so the result may still exceed 100 KB.
        while (out.size() > 100 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
