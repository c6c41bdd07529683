/*
 * Stand-in for com.utlis.lib's AES (the maker's library is not served): AES/ECB/PKCS5Padding
 * encryption with javax.crypto. The key is the key string's UTF-8 bytes, padded with zeros or cut
 * to 16 bytes (AES-128); the cipher text is returned as Base64 without line breaks.
 */
package com.utlis.lib;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static SecretKeySpec keySpec(String key) throws Exception {
        byte[] raw = key.getBytes("UTF-8");
        byte[] keyBytes = new byte[16];
        System.arraycopy(raw, 0, keyBytes, 0, Math.min(raw.length, keyBytes.length));
        return new SecretKeySpec(keyBytes, "AES");
    }

    /** Encrypts the UTF-8 bytes of data with key and returns the Base64 text of the result. */
    public static String encryptToBase64(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
        byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
