package com.rd.zdbao.commonmodule.Util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

/**
 * 类的用途：图片加载（universal-image-loader），第一次使用时初始化。
 * 地址可以是网络地址，也可以是本地文件路径（如 /sdcard/a.jpg）。
 */
public class ImageLoaderUtils {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile ImageLoaderUtils singleton = null;

    private final ImageLoader imageLoader;
    private final DisplayImageOptions animateOptions;
    private final DisplayImageOptions noAnimateOptions;

    private ImageLoaderUtils(Context context) {
        imageLoader = ImageLoader.getInstance();
        // Leaves a configuration made elsewhere untouched and initialises only when nothing has
        // done so yet.
        if (!imageLoader.isInited()) {
            // The application context is used so the singleton does not hold on to an Activity.
            imageLoader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext()).build());
        }
        animateOptions = getOptionsBuilder().displayer(new FadeInBitmapDisplayer(300)).build();
        noAnimateOptions = getOptionsBuilder().displayer(new SimpleBitmapDisplayer()).build();
    }

    /**
     * 双重加锁
     */
    public static ImageLoaderUtils getInstance(Context context) {
        // The context matters only on the first call, and later calls ignore it.
        if (singleton == null) {
            synchronized (ImageLoaderUtils.class) {
                if (singleton == null) {
                    singleton = new ImageLoaderUtils(context);
                }
            }
        }
        return singleton;
    }

    private static DisplayImageOptions.Builder getOptionsBuilder() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true);
    }

    /**
     * 显示图片（淡入）
     */
    public void displayImage(String url, ImageView imageView) {
        imageLoader.displayImage(getUri(url), imageView, animateOptions);
    }

    /**
     * 显示图片（淡入），加载中和加载失败时显示指定的图片
     *
     * @param loadingRes 加载中的图片资源
     * @param failRes    加载失败（或地址为空）的图片资源
     */
    public void displayImage(String url, ImageView imageView, int loadingRes, int failRes) {
        // Built on each call because the loading and failure images vary by caller; the shared
        // animateOptions is not reused.
        DisplayImageOptions options = getOptionsBuilder()
                .showImageOnLoading(loadingRes)
                .showImageOnFail(failRes)
                .showImageForEmptyUri(failRes)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
        imageLoader.displayImage(getUri(url), imageView, options);
    }

    /**
     * 显示图片（无动画），用于列表中反复刷新的图片
     */
    public void displayNoAnimateImage(String url, ImageView imageView) {
        imageLoader.displayImage(getUri(url), imageView, noAnimateOptions);
    }

    /**
     * 本地文件路径转为 file:// 地址，其余原样返回
     */
    private static String getUri(String url) {
        if (url != null && url.startsWith("/")) {
            return "file://" + url;
        }
        return url;
    }
}
