/*
 * Declares the project utilities the private-equity module uses: opening a menu URL with a title,
 * and syncing cookies for a URL.
 */
package com.rd.zdbao.privateequity.MVP.Presenter.Interface.Project;

import android.content.Context;

import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;

public interface PrivateEquity_ProjectUtil_Interface {

    void urlIntentJudge(Context context, String menuUrl, String title);


    void syncCookie(Context mContext, String url, Common_ProjectUtil_Implement.SyncCookieListener syncCookieListener);




}
