/*
 * Part of the stand-ins for com.wang.recycledemo's banners (the banner library is not served):
 * loads a page image through universal-image-loader when no ConfigItemListener does it and the
 * loader has been set up.
 */
package com.wang.recycledemo;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class BannerImages {

    private BannerImages() {
    }

    static void display(String url, ImageView imageView) {
        if (url != null && ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().displayImage(url, imageView);
        }
    }
}
