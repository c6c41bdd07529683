/*
 * Lets the user-info module call the common project utilities through its own interface. Each
 * method forwards its arguments to one common implementation and returns that implementation's
 * answer.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Project;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Interface.Project.UserInfo_ProjectUtil_Interface;

/**
 * 用户中心模块的项目工具：每个调用原样转给 Common_ProjectUtil_Implement。
 */
public class UserInfo_ProjectUtil_Implement implements UserInfo_ProjectUtil_Interface {

    /**
     * The wrapper's only state, created along with it, so behaviour and side effects are those of
     * the common implementation.
     */
    Common_ProjectUtil_Interface mCommon_projectUtil_interface = new Common_ProjectUtil_Implement();

    @Override
    public void urlIntentJudge(Context context, String url, String toTag) {
        mCommon_projectUtil_interface.urlIntentJudge(context, url, toTag);
    }

    @Override
    public void syncCookie(Context context, String url, Common_ProjectUtil_Implement.SyncCookieListener syncCookieListener) {
        mCommon_projectUtil_interface.syncCookie(context, url, syncCookieListener);
    }

    /**
     * Returns the new visibility flag. The caller must store it and pass it back on the next tap,
     * as the login screen does with its isShowPassword field.
     */
    @Override
    public boolean isShowPassword(boolean isShowPassword, EditText mPasswordEt, ImageView mIvPassword) {
        return mCommon_projectUtil_interface.isShowPassword(isShowPassword, mPasswordEt, mIvPassword);
    }
}
