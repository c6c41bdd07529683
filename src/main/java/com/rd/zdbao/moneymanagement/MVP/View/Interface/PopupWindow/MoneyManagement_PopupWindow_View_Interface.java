/*
 * Declares the popup operations money-management views use: a web-view popup for a URL, and
 * setting up a PopupWindow from a view.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Interface.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public interface MoneyManagement_PopupWindow_View_Interface {
    void commonWebviewPopup(int parentLayout,Context context,String url);
    PopupWindow setPopupWindow(Context context, View popupwindowView, PopupWindow popupWindow);
}
