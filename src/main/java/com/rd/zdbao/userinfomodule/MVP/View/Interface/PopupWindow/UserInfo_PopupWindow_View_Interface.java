/*
 * Declares two popup operations for a view: preparing a given PopupWindow for a context and view
 * and returning it, and a web-view popup taking a resource id and title.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public interface UserInfo_PopupWindow_View_Interface {
    PopupWindow setPopupWindow(Context context, View view, PopupWindow pop);

    void commonWebviewPopup(int res, Context context, String title);
}
