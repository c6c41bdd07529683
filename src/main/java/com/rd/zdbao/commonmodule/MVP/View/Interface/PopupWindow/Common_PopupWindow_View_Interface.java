/*
 * Declares two popup operations: one takes a context, anchor view and PopupWindow and returns a
 * PopupWindow; the other takes content type, context and title.
 */
package com.rd.zdbao.commonmodule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public interface Common_PopupWindow_View_Interface {
    PopupWindow setPopupWindow(Context context, View anchorView, PopupWindow nPopWindow); //设置popupWindow
    void commonWebviewPopup(int ContentType,Context context, String ItemTitle); //WebView把内容转popupWindow方法
}
