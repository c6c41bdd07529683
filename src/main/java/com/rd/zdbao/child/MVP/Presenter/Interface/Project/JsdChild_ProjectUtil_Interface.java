/*
 * Declares three utility operations for the child module, each with the same signature as a
 * common-module method. The cookie-sync listener type is taken from the common implementation
 * class.
 */
package com.rd.zdbao.child.MVP.Presenter.Interface.Project;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;

public interface JsdChild_ProjectUtil_Interface {
      void urlIntentJudge(Context context, String menuUrl, String title);

      void syncCookie(Context mContext, String url, Common_ProjectUtil_Implement.SyncCookieListener syncCookieListener);

      boolean isShowPassword(boolean isShowPassword, EditText editText,ImageView imageView);

}
