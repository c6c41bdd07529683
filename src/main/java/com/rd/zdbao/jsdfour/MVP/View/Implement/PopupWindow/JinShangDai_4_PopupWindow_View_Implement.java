/*
 * Adapts the module's popup view interface to the shared common popup implementation. Each call is
 * forwarded unchanged to one common implementation held by the object, so behaviour and return
 * values come entirely from that class.
 */
package com.rd.zdbao.jsdfour.MVP.View.Implement.PopupWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.rd.zdbao.commonmodule.MVP.View.Implement.PopupWindow.Common_PopupWindow_View_Implement;
import com.rd.zdbao.commonmodule.MVP.View.Interface.PopupWindow.Common_PopupWindow_View_Interface;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.jsdfour.MVP.View.Interface.PopupWindow.JinShangDai_4_PopupWindow_View_Interface;

/**
 * PopupWindow对应的View层具体实现类
 */
public class JinShangDai_4_PopupWindow_View_Implement implements JinShangDai_4_PopupWindow_View_Interface {
    /**
     * Created once per instance when the field is initialized, so both forwarding methods always
     * use the same delegate object.
     */
    Common_PopupWindow_View_Interface mCommonPopupWindowViewInterface = new Common_PopupWindow_View_Implement();// Common_PopupWindow_View_Interface接口的实现类
    IntentUtil intentUtil = new IntentUtil();

    public JinShangDai_4_PopupWindow_View_Implement() {
    }

    @Override
    public void commonWebviewPopup(int parentLayout, Context C, String type) {
        mCommonPopupWindowViewInterface.commonWebviewPopup(parentLayout, C, type);
    }

    @Override
    public PopupWindow setPopupWindow(Context C, View v, PopupWindow popWindow) {
        return mCommonPopupWindowViewInterface.setPopupWindow(C, v, popWindow);
    }
}
