/*
 * Declares the two project utilities this module needs, URL-based navigation and cookie syncing;
 * the listener type comes from the common implementation.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Interface.Project;

import android.content.Context;

import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;

public interface MoneyManagement_ProjectUtil_Interface {
    void urlIntentJudge(Context context, String menuUrl, String title);

    void syncCookie(Context mContext, String url, Common_ProjectUtil_Implement.SyncCookieListener syncCookieListener);

}
