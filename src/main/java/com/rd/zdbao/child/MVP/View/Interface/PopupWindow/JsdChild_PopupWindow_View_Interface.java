/*
 * Contract for showing a web page in a popup over a layout, and for setting up a PopupWindow
 * around a given view.
 */
package com.rd.zdbao.child.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public interface JsdChild_PopupWindow_View_Interface {

    void commonWebviewPopup(int parentLayout, Context context, String url);

    PopupWindow setPopupWindow(Context context, View popupwindowView , PopupWindow popupWindow);

}
