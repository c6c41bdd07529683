/*
 * Implements the money-management popup interface purely by delegation: both methods hand their
 * arguments to a common popup implementation created with each instance, and setPopupWindow
 * returns whatever that implementation returns.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.rd.zdbao.commonmodule.MVP.View.Implement.PopupWindow.Common_PopupWindow_View_Implement;
import com.rd.zdbao.commonmodule.MVP.View.Interface.PopupWindow.Common_PopupWindow_View_Interface;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.moneymanagement.MVP.View.Interface.PopupWindow.MoneyManagement_PopupWindow_View_Interface;

public class MoneyManagement_PopupWindow_View_Implement implements MoneyManagement_PopupWindow_View_Interface{
    PopupWindow commonWebviewPopupWindow = null;
    PopupWindow oldVersPopupWindow = null;
    /**
     * The delegate that does the actual popup work; both overridden methods pass their arguments
     * to it unchanged, so popup behaviour is changed there, not here.
     */
    Common_PopupWindow_View_Interface mCommonPopupWindowViewInterface = new Common_PopupWindow_View_Implement();
    IntentUtil intentUtil = new IntentUtil();

    @Override
    public void commonWebviewPopup(int parentLayout, Context context, String url) {
        mCommonPopupWindowViewInterface.commonWebviewPopup(parentLayout,context,url);
    }

    @Override
    public PopupWindow setPopupWindow(Context context, View popupwindowView, PopupWindow popupWindow) {
        return mCommonPopupWindowViewInterface.setPopupWindow(context,popupwindowView,popupWindow);
    }

}
