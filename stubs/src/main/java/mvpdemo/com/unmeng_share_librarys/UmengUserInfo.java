/*
 * Plain stand-in for the maker's Umeng sign-in wrapper (the wrapper and the Umeng SDK are not
 * rebuilt): it never signs anyone in. getPlatformInfo always answers the listener's onError for
 * the asked platform, on the main thread, after the call returns.
 */
package mvpdemo.com.unmeng_share_librarys;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UmengUserInfo {

    public void getPlatformInfo(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(platform, new UnsupportedOperationException(
                        "third-party sign-in is not available in this build: " + platform));
            }
        });
    }
}
