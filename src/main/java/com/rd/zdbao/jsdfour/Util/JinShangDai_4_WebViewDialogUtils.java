/*
 * Holds a context and the default display, which is taken from the window manager at construction,
 * plus a callback that a caller sets through the setter to receive requested data.
 */
package com.rd.zdbao.jsdfour.Util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class JinShangDai_4_WebViewDialogUtils {
    private OnRequestDataListener listener;

    public void setOnRequestDataListener(OnRequestDataListener listener) {
        this.listener = listener;
    }

    public interface OnRequestDataListener {
        void requestData(Object data);
    }

    private Context context;
    private Display display;

    public JinShangDai_4_WebViewDialogUtils(Context context) {
        this.context = context;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
    }


}
