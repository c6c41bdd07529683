/*
 * Plain stand-in for the maker's Umeng share wrapper (the wrapper and the Umeng SDK are not
 * rebuilt): no share board is shown and nothing is shared. openShare always answers the
 * listener's onCancel (with no platform chosen) on the main thread, after the call returns.
 */
package mvpdemo.com.unmeng_share_librarys;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.UMShareListener;

public class UmengShare {

    public void openShare(Context context, String title, String content, String link, String img, final UMShareListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(null);
            }
        });
    }
}
