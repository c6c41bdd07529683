/*
 * Presenter for the interactive WebView page that supplies risk notice images. getRiskBitMap
 * delegates to the static loadRiskBitMap. That method checks a shared in-memory cache first,
 * downloads http and https addresses only when called off the main thread, and decodes any other
 * string as image text. Results are cached by the exact path string, so a background call made
 * ahead of time lets a later main-thread call return the image at once.
 */
package com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.TextUtils;

import com.rd.zdbao.commonmodule.MVP.Contract.Activity.Common_Act_WebView_Contract;
import com.utlis.lib.BitmapUtils;
import com.utlis.lib.L;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 交互式WebView页面的Presenter
 */
public class Common_Act_WebView_Presenter extends Common_Act_WebView_Contract.Presenter {

    private static final int TIMEOUT = 15000;

    /**
     * 已取到的风险提示图片（地址 -> 图片）
     */
    private static final Map<String, Bitmap> riskBitmapCache = new HashMap<>();

    /**
     * 风险提示图片：网络地址在子线程中下载（下载后缓存），主线程中只返回已缓存的图片；
     * 其他内容按Base64图片解析
     */
    @Override
    public Bitmap getRiskBitMap(String path) {
        return loadRiskBitMap(path);
    }

    /**
     * 取风险提示图片并缓存，js接口在子线程中预先调用，页面显示时即可直接取到
     */
    public static Bitmap loadRiskBitMap(String path) {
        // Null or empty paths return null before the cache is touched.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // The cache is a plain HashMap shared across threads, so each access locks on it. The lock
        // is not held during the download, so other lookups are not blocked.
        synchronized (riskBitmapCache) {
            if (riskBitmapCache.containsKey(path)) {
                return riskBitmapCache.get(path);
            }
        }
        Bitmap bitmap;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            // Android does not allow network access on the main thread, so a URL that is not yet
            // cached yields null there instead of blocking.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return null;
            }
            bitmap = download(path);
        } else {
            bitmap = BitmapUtils.stringtoBitmap(path);
        }
        // Failed loads are not cached, so the next call for the same path tries again.
        if (bitmap != null) {
            synchronized (riskBitmapCache) {
                riskBitmapCache.put(path, bitmap);
            }
        }
        return bitmap;
    }

    private static Bitmap download(String path) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            InputStream in = connection.getInputStream();
            // Returns null if the stream is not a decodable image, and that null then skips
            // caching.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            L.e("getRiskBitMap", path + " " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
