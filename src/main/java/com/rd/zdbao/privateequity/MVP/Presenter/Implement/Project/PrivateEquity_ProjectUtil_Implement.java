/*
 * Forwards the private-equity module's project utilities to the common module. The constructor
 * creates a Common_ProjectUtil_Implement, and both urlIntentJudge and syncCookie pass their
 * arguments to it unchanged, so this class adds no logic of its own.
 */
package com.rd.zdbao.privateequity.MVP.Presenter.Implement.Project;

import android.content.Context;

import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.privateequity.MVP.Presenter.Interface.Project.PrivateEquity_ProjectUtil_Interface;

public class PrivateEquity_ProjectUtil_Implement implements PrivateEquity_ProjectUtil_Interface{


    /**
     * Created once in the constructor and used by every call, so all forwarded calls share one
     * common util instance.
     */
    Common_ProjectUtil_Interface mCommon_projectUtil_interface;


    public PrivateEquity_ProjectUtil_Implement(){
        mCommon_projectUtil_interface=new Common_ProjectUtil_Implement();
    }

    @Override
    public void urlIntentJudge(Context context, String menuUrl, String title) {
        mCommon_projectUtil_interface.urlIntentJudge(context,menuUrl,title);
    }

    @Override
    public void syncCookie(Context mContext, String url, final Common_ProjectUtil_Implement.SyncCookieListener
            syncCookieListener) {
        mCommon_projectUtil_interface.syncCookie(mContext,url,syncCookieListener);
    }
}
