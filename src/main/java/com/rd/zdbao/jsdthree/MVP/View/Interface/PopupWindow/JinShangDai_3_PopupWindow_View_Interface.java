/*
 * Declares the two popup operations this module uses: a web-content popup chosen by type, and
 * setup of a PopupWindow around a view.
 */
package com.rd.zdbao.jsdthree.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public interface JinShangDai_3_PopupWindow_View_Interface {

    /**
     * 常规web webviewpopup
     */
    void commonWebviewPopup(int type, Context context, String txt);

    PopupWindow setPopupWindow(Context activity, View popupwindowView, PopupWindow popupWindow);

}
