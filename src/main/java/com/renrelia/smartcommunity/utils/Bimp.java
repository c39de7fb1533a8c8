/*
 * Fetches an image over HTTP and decodes it into a Bitmap, returning null on any failure.
 */
package com.renrelia.smartcommunity.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Bimp {
    /** Downloads the image at url (blocking, call off the UI thread); null on failure. */
    public static Bitmap returnBitMap(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Waits at most 15 s to connect and 20 s between reads, so a stalled server ends in
            // null instead of blocking forever.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(20000);
            try {
                InputStream in = conn.getInputStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
