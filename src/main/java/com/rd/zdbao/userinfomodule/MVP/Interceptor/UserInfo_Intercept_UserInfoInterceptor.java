/*
 * Intercepts every route under the user center scheme and checks whether the application holds a
 * user info object. If none is present, it redirects to the login route and stops the original
 * navigation; otherwise it lets the route continue.
 */
package com.rd.zdbao.userinfomodule.MVP.Interceptor;

import android.content.Context;

import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteRequest;
import com.chenenyu.router.annotation.Interceptor;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.userinfomodule.Base.Application.UserInfo_Application_Interface;
import com.rd.zdbao.userinfomodule.Base.UserInfo_Application_Utils;

@Interceptor("JinShangDaiRoute://userInfo")             //处理用户中心 是否登录
public class UserInfo_Intercept_UserInfoInterceptor implements RouteInterceptor {
    /**
     * This field is reassigned on every intercept call, so it only caches the last application
     * reference and holds no state between calls.
     */
    UserInfo_Application_Interface mUserInfoApplicationInterface;
    @Override
    public boolean intercept(Context context, RouteRequest routeRequest) {
        mUserInfoApplicationInterface = UserInfo_Application_Utils.getApplication();
        // A null user info object is taken to mean no signed-in user.
        if (mUserInfoApplicationInterface.getUseInfoVo() == null) {
            IntentUtil mIntentUtil = new IntentUtil();
            // The redirect goes to a path under the same prefix this interceptor watches. Whether
            // it is intercepted again depends on how the router matches that path.
            mIntentUtil.intent_RouterTo( context,"JinShangDaiRoute://userInfo/log");
            // Returning true tells the router the request was handled here, so the originally
            // requested page does not open.
            return true;
        }
        // Returning false lets the router continue to the requested page.
        return false;
    }

}
