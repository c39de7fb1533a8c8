/*
 * Turns a string into Base64 AES ciphertext under a fixed key; this is sent in place of the plain
 * password.
 */
package com.renrelia.smartcommunity.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts passwords for the backend: AES/ECB/PKCS5Padding with the app key, Base64 without line breaks. */
public class AES {
    private static final byte[] KEY = "rrsmartcommunity".getBytes(Charset.forName("UTF-8"));

    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // PKCS5 padding rounds up to whole 16-byte blocks, so an 8-byte password gives 16
            // bytes and 24 Base64 characters, and a 16-byte one gives 32 bytes.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
