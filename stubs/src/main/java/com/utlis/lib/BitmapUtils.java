/*
 * Stand-in for com.utlis.lib's BitmapUtils (the maker's library is not served): turns Base64
 * image text into a Bitmap with android.graphics.BitmapFactory.
 */
package com.utlis.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BitmapUtils {

    /** The image whose bytes are Base64-encoded in string; null when it is not Base64 or not an image. */
    public static Bitmap stringtoBitmap(String string) {
        if (string == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
