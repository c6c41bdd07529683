/*
 * Declares the project helpers the user-info module calls: routing to a page chosen from a URL and
 * a tag, syncing cookies for a URL with completion reported through a listener, and switching a
 * password field's visibility together with its icon.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Interface.Project;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;

public interface UserInfo_ProjectUtil_Interface {

    /**
     * 跳转页面
     * @param url
     */
     void urlIntentJudge (final Context context, String url, String toTag);

    /**
     * 同步Cookie
     * @param context
     * @param url
     */
    public void syncCookie(Context context, String url, Common_ProjectUtil_Implement.SyncCookieListener syncCookieListener);

    boolean isShowPassword(boolean isShowPassword, EditText mPasswordEt, ImageView mIvPassword);
}
