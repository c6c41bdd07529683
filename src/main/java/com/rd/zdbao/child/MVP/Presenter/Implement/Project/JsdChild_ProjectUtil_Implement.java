/*
 * Implements the child-module utility interface by passing every call, with the same arguments, to
 * a common-module utility object that it creates itself. No logic is added, so any behaviour
 * change belongs in the common implementation.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Project;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.rd.zdbao.child.MVP.Presenter.Interface.Project.JsdChild_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;

public class JsdChild_ProjectUtil_Implement implements JsdChild_ProjectUtil_Interface {

    /**
     * One delegate per instance, created at construction; all three methods use it.
     */
    Common_ProjectUtil_Interface mCommon_projectUtil_interface=new Common_ProjectUtil_Implement();

    @Override
    public void urlIntentJudge(Context context, String menuUrl, String title) {
        mCommon_projectUtil_interface.urlIntentJudge(context,menuUrl,title);
    }

    @Override
    public void syncCookie(Context mContext, String url, Common_ProjectUtil_Implement.SyncCookieListener syncCookieListener) {
        mCommon_projectUtil_interface.syncCookie(mContext,url,syncCookieListener);

    }

    @Override
    public boolean isShowPassword(boolean isShowPassword, EditText editText, ImageView imageView) {
        // The result comes straight from the delegate, with the same EditText and ImageView passed
        // through.
        return mCommon_projectUtil_interface.isShowPassword(isShowPassword,editText,imageView);
    }

}
