package com.rd.zdbao.privateequity.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 *  类描述：提供公共PopupWindow View的接口
 *  适应现在各层之间不能调用的情况
 */
public interface PrivateEquity_PopupWindow_View_Interface {

    /**
     * The caller's current window goes in as mPopView, and callers hold the returned window.
     */
    PopupWindow setPopupWindow(Context context, View contentView,PopupWindow mPopView);


    /**
     * 通用的WebView类型的PopupWindow
     *  @param type 窗口类型
     * @param context  上下文
     * @param url 链接
     */
    void commonWebviewPopup(int type, final Context context, String url);
}
