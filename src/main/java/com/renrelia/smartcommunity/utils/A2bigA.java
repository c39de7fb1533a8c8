/*
 * Makes a text field display lowercase Latin letters as capitals, while the stored text keeps what
 * was typed.
 */
package com.renrelia.smartcommunity.utils;

import android.text.method.ReplacementTransformationMethod;

/** Shows a-z as A-Z (car plate input). */
public class A2bigA extends ReplacementTransformationMethod {
    /**
     * Matched by index against UPPER, so both arrays must keep the same length and order.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
