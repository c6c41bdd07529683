/*
 * Adapts the shared module's popup handling to the child module's popup interface. Each instance
 * creates its own Common_PopupWindow_View_Implement and forwards both calls to it with the same
 * arguments, so the popup behaviour itself lives in the common module.
 */
package com.rd.zdbao.child.MVP.View.Implement.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.rd.zdbao.child.MVP.View.Interface.PopupWindow.JsdChild_PopupWindow_View_Interface;
import com.rd.zdbao.commonmodule.MVP.View.Implement.PopupWindow.Common_PopupWindow_View_Implement;
import com.rd.zdbao.commonmodule.MVP.View.Interface.PopupWindow.Common_PopupWindow_View_Interface;

public class JsdChild_PopupWindow_View_Implement implements JsdChild_PopupWindow_View_Interface{
    PopupWindow commonWebviewPopupWindow = null;

//Common_Module
    Common_PopupWindow_View_Interface mCommonPopupWindowViewInterface = new Common_PopupWindow_View_Implement();

    @Override
    public void commonWebviewPopup(int parentLayout, Context context, String url) {
        mCommonPopupWindowViewInterface.commonWebviewPopup(parentLayout, context, url);

    }

    @Override
    public PopupWindow setPopupWindow(Context context, View popupwindowView, PopupWindow popupWindow) {
       // Hands back whatever PopupWindow the shared implementation returns, so callers should keep
       // using the returned object.
       return mCommonPopupWindowViewInterface.setPopupWindow(context, popupwindowView,popupWindow);
    }

}
