/*
 * Part of the stand-in for me.stefan.pickturelib (the picture picker library is not served):
 * shows a picture file in an ImageView, through universal-image-loader when it has been set up,
 * else decoded here, scaled down to about the given size.
 */
package me.stefan.pickturelib.widget;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class LocalImage {

    private LocalImage() {
    }

    public static void display(String path, ImageView imageView, int targetSize) {
        if (path == null) {
            imageView.setImageDrawable(null);
            return;
        }
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(path.contains("://") ? path : "file://" + path, imageView);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (targetSize > 0) {
            while (options.outWidth / (sample * 2) >= targetSize && options.outHeight / (sample * 2) >= targetSize) {
                sample *= 2;
            }
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }
}
