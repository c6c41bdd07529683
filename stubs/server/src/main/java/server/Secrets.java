/*
 * Part of the stand-in for the platform's API server (stubs/server): reads what the app sends in
 * protected form: AES-wrapped JSON (AES/ECB/PKCS5Padding, Base64, the key's UTF-8 bytes padded
 * with zeros or cut to 16 bytes) and MD5 digests of passwords.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Secrets {
    private Secrets() {
    }

    /** The text that the app wrapped with AES, or null when it can't be read. */
    public static String aesDecrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = Arrays.copyOf(ApiServer.AES_KEY.getBytes(StandardCharsets.UTF_8), 16);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A field of the AES-wrapped JSON object the app sent (e.g. "pwd"), or null. */
    @SuppressWarnings("unchecked")
    public static String aesField(String base64, String field) {
        String json = aesDecrypt(base64);
        if (json == null) {
            return null;
        }
        try {
            Object value = ((Map<String, Object>) Json.parse(json)).get(field);
            return value == null ? null : value.toString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** MD5 of the text as lower-case hex. */
    public static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
