/*
 * Declares the two popup operations the module's view layer exposes: opening a web-view popup and
 * configuring a PopupWindow.
 */
package com.rd.zdbao.jsdfour.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow对应的View层接口类
 */
public interface JinShangDai_4_PopupWindow_View_Interface {

    void commonWebviewPopup(int parentLayout, Context C, String type);

    PopupWindow setPopupWindow(Context C, View v, PopupWindow popWindow);
}
