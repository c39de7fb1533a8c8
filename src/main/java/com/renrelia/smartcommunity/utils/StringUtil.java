/*
 * Draws random values from one shared SecureRandom.
 */
package com.renrelia.smartcommunity.utils;

import java.security.SecureRandom;
import java.util.Random;

/** Random values for the request signature: echostr (16 letters/digits) and nonce (a number). */
public class StringUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new SecureRandom();

    public static String getRandomString() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // Each of the 16 characters is drawn uniformly from the 62 letters and digits in
            // CHARS.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static String getRandomInt() {
        // The result lies between 0 and 2147483646, so it is never negative and has no minus sign.
        return String.valueOf(RANDOM.nextInt(Integer.MAX_VALUE));
    }
}
