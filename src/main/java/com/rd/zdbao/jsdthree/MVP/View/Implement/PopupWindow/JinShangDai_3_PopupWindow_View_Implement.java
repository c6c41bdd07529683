/*
 * Implements the module's popup interface by passing each call unchanged to a common-module popup
 * implementation held in a field, so both methods show exactly what the common code builds.
 */
package com.rd.zdbao.jsdthree.MVP.View.Implement.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.rd.zdbao.commonmodule.MVP.View.Implement.PopupWindow.Common_PopupWindow_View_Implement;
import com.rd.zdbao.commonmodule.MVP.View.Interface.PopupWindow.Common_PopupWindow_View_Interface;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.jsdthree.MVP.View.Interface.PopupWindow.JinShangDai_3_PopupWindow_View_Interface;

public class JinShangDai_3_PopupWindow_View_Implement implements JinShangDai_3_PopupWindow_View_Interface {
    /**
     * Created once per instance; every popup call goes through it.
     */
    Common_PopupWindow_View_Interface mCommonPopupWindowViewInterface = new Common_PopupWindow_View_Implement();
    IntentUtil intentUtil = new IntentUtil();

    /**
     * 常规web webviewpopup
     */
    @Override
    public void commonWebviewPopup(int type, Context context, String txt) {
        mCommonPopupWindowViewInterface.commonWebviewPopup(type, context, txt);
    }


    @Override
    public PopupWindow setPopupWindow(Context activity, View popupwindowView, PopupWindow popupWindow) {
        // Returns whatever the common implementation returns for the given view and window.
        return mCommonPopupWindowViewInterface.setPopupWindow(activity, popupwindowView, popupWindow);
    }
}
