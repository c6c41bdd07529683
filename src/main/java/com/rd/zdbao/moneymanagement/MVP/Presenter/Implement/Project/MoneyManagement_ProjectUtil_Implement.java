/*
 * Implements the money-management project utility contract by passing each call unchanged to a
 * Common_ProjectUtil_Implement that it creates itself. URL handling and cookie syncing therefore
 * behave exactly as in the common module.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Project;

import android.content.Context;

import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Interface.Project.MoneyManagement_ProjectUtil_Interface;

public class MoneyManagement_ProjectUtil_Implement  implements MoneyManagement_ProjectUtil_Interface {
    /**
     * Built when this object is constructed and shared by both forwarding methods.
     */
    Common_ProjectUtil_Interface mCommon_projectUtil_interface = new Common_ProjectUtil_Implement();

    @Override
    public void urlIntentJudge(Context context, String menuUrl, String title) {
        mCommon_projectUtil_interface.urlIntentJudge(context,menuUrl,title);
    }

    @Override
    public void syncCookie(Context mContext, String url, Common_ProjectUtil_Implement.SyncCookieListener syncCookieListener) {
        mCommon_projectUtil_interface.syncCookie(mContext,url,syncCookieListener);
    }
}
