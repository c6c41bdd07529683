/*
 * Computes MD5 digests as 32-character lowercase hex strings.
 */
package com.rd.zdbao.commonmodule.Util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 类的用途：MD5摘要
 */
public class MD5 {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 返回 buffer 的MD5摘要（32位小写十六进制），如 "123" 的字节返回 "202cb962ac59075b964b07152d234b70"
     */
    public static String getMessageDigest(byte[] buffer) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md = digest.digest(buffer);
            char[] str = new char[md.length * 2];
            int k = 0;
            for (byte b : md) {
                // Each byte yields two characters, high nibble first; >>> followed by & 0x0f drops
                // the sign bits, so byte 0xAB becomes "ab".
                str[k++] = HEX_DIGITS[(b >>> 4) & 0x0f];
                str[k++] = HEX_DIGITS[b & 0x0f];
            }
            return new String(str);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on standard Java platforms, so this path is not
            // expected, and it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
