/*
 * Runs the login screen. It checks phone and password input, then signs in by account, by a
 * third-party binding, or by logging out first and then logging in, and it keeps a short list of
 * recent user names. loginBtnClick picks requestLogout when a source page is given,
 * requestLoginThiryParty when openInfo is present, and reqeustLogint otherwise; logoutSuccess
 * repeats that last choice after a 500 ms delay. Passwords are wrapped in a JSON object and
 * AES-encrypted to Base64 before sending. After a successful login, the user bean is stored in the
 * application and the user id is reported. The name is also recorded through addCacheUserName,
 * which shares usernameListCache with getCacheUserName. canLogin passes platform authorization to
 * the shared user presenter.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.Lintener.Common_UmengAuthListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.rd.zdbao.commonmodule.Public.Common_SharedPreferences_Key;
import com.rd.zdbao.commonmodule.Util.Common_SharePer_UserInfo;
import com.rd.zdbao.userinfomodule.Base.Application.UserInfo_Application_Interface;
import com.rd.zdbao.userinfomodule.Base.UserInfo_Application_Utils;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_LoginActivity_Contract;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utlis.lib.AES;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.SharePre;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ToolsUtils;
import com.wangyin.network.util.MD5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvpdemo.com.unmeng_share_librarys.UmengUserInfo;

/**
 * @描述： 登录
 */
public class UserInfo_Act_LoginActivity_Presenter extends UserInfo_Act_LoginActivity_Contract.Presenter {

    // 用户名缓存
    List<String> usernameListCache = new ArrayList<>();
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    /**
     * Gives access to the user and global preference stores and holds the signed-in user bean set
     * after each successful login.
     */
    UserInfo_Application_Interface userInfoApplicationInterface = UserInfo_Application_Utils.getApplication();
    Common_UserAll_Presenter_Interface mCommon_UserAll_Presenter_Interface = new Common_UserAll_Presenter_Implement();
    /**
     * Left null until logoutSuccess first needs it.
     */
    Common_ProjectUtil_Interface commonProjectUtilInterface;

    @Override
    public void onStart() {

    }

    @Override
    public void initPresenter() {
        // 检测第三方登录状态
        initThiryStatus();
    }

    /**
     * Only the user preference store is cleared. The user name list is kept in the global store,
     * so it survives this call.
     */
    @Override
    public void clearUserCache() {
        // 清除用户缓存
        userInfoApplicationInterface.getUserSharedPreferences().clear();
    }

    /**
     * The authorization result goes to the listener built here from context; this presenter does
     * not receive it directly.
     */
    @Override
    public void bindUmengAuth(SHARE_MEDIA type) {
        // 授权登录
        new UmengUserInfo().getPlatformInfo(context, type, new Common_UmengAuthListener(context).umAuthListener);
    }

    /**
     * The view receives three flags, in this order, each true when the matching package is
     * installed on the device.
     */
    @Override
    public void initThiryStatus() {
        // 检测第三方登录状态
        mView.setThiryStatus(ToolsUtils.checkPackage(context, "com.sina.weibo"),
                ToolsUtils.checkPackage(context, "com.tencent.mobileqq"),
                ToolsUtils.checkPackage(context, "com.tencent.mm"));
    }

    @Override
    public List<String> getCacheUserName() {

        // The list is cleared first, so when nothing is stored the caller gets an empty list
        // rather than names left from an earlier call.
        usernameListCache.clear();
        // 用户名缓存放在全局缓存中
        SharePre sharePre = userInfoApplicationInterface.getGlobalSharedPreferences();
        if (sharePre.contains(Common_SharedPreferences_Key.USER_NAME_CACHE)) {
            String usCache = sharePre.getString(Common_SharedPreferences_Key.USER_NAME_CACHE, "");
            if (!TextUtils.isEmpty(usCache)) {
                List<String> list = JSON.parseArray(usCache, String.class);
                // The parsed list replaces the field rather than being copied into it, so later
                // addCacheUserName calls edit this same list.
                usernameListCache = list;
            }
        }
        return usernameListCache;
    }

    @Override
    public void addCacheUserName(String phone) {
        // A null or empty phone is ignored and nothing is written.
        if (Textutils.checkStringNoNull(phone)) {
            // Removing an existing entry first moves a repeated name to the front instead of
            // adding it twice.
            if (usernameListCache.contains(phone)) {
                usernameListCache.remove(phone);
            }
            usernameListCache.add(0, phone);
            // The check runs after the insert, so at most three names stay. With three stored,
            // adding a new one gives size 4, and the last (oldest) name is dropped to return to
            // three.
            if (usernameListCache.size() >= 4) {
                usernameListCache.remove(usernameListCache.size() - 1);
            }

            // 用户名缓存放在全局缓存中
            SharePre sharePre = userInfoApplicationInterface.getGlobalSharedPreferences();
            // The whole list is saved as a JSON array string, the form getCacheUserName parses. If
            // getCacheUserName was never called, this write replaces the stored list with only the
            // names this presenter has seen.
            sharePre.put(Common_SharedPreferences_Key.USER_NAME_CACHE, JSONArray.toJSONString(usernameListCache)).commit();
        }
    }


    /**
     * 登录获取详细信息参数
     *
     * @param userName 用户名
     * @param pwd      加密后的密码
     * @return
     */
    private Map<String, Object> getLogin_Params(String userName, String pwd) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userName", userName);
        // pwd here is the value already encrypted by the caller, not the typed password.
        params.put("pwd", pwd);

        return params;
    }

    @Override
    public void reqeustLogint(final String userName, final String pwd) {

        // 密码加密
        JSONObject jsonObj = new JSONObject();
        // The typed password is wrapped as a one-field JSON object, and that JSON text is what
        // gets encrypted.
        jsonObj.put("pwd", pwd);
        String newPwd = pwd;
        // If encryption throws, the exception is only printed, and newPwd keeps the typed
        // password, which is then sent.
        try {
            newPwd = AES.encryptToBase64(jsonObj.toJSONString(), "AES_KEY_PLACEHOLDER");

        } catch (Exception e) {
            e.printStackTrace();
        }

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_DO_LOGIN,
                getLogin_Params(userName, newPwd), new Common_ResultDataListener() {

                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        // The user bean is parsed only on success, but loginResult is called with
                        // the outcome in both cases.
                        if (isSucc) {
                            // 用户信息实体
                            Common_UserInfoBean userInfoBean = JSONObject.parseObject(request_bean.getData().toString(),
                                    Common_UserInfoBean.class);

                            // 用于手势密码校验的标记
                            String loginPWD = MD5.md5(pwd).toUpperCase().substring(5, 12);
                            // The marker is built from the typed password: the uppercase MD5 hex,
                            // characters 5 through 11 (seven characters), joined to the user name
                            // with a hyphen.
                            Common_SharePer_UserInfo.sharePre_PutGestureVerifyInfo(userName + "-" + loginPWD);

                            // 登录，成功
                            TalkingDataAppCpa.onLogin(userInfoBean.getUserId() + "");

                            // 初始化登录信息
                            userInfoApplicationInterface.setUseInfoVo(userInfoBean);

                            // 缓存用户名
                            addCacheUserName(userName);

                        }
                        // 登录成功失败
                        mView.loginResult(isSucc);
                    }
                }, true, Common_HttpRequestMethod.POST);

    }

    /**
     * 授权登录参数
     *
     * @param openInfo
     * @return
     */
    private Map<String, Object> getCanLogin_Params(String openInfo) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("openInfo", openInfo);
        return params;
    }


    @Override
    public void canLogin(final String openId, final String openType) {

        JSONObject jsonObj = new JSONObject();
        jsonObj.put("openType", openType);
        // openType and openId are encrypted together as one JSON object.
        jsonObj.put("openId", openId);
        String openInfo;
        try {
            openInfo = AES.encryptToBase64(jsonObj.toString(), "AES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            // Here, unlike the password path, a failed encryption ends the flow after a warning
            // toast, and no request is made.
            e.printStackTrace();
            ToastUtils.WarnImageToast(context, "三方授权密文生成失败");
            return;
        }

        L.e("openType:" + openType);

        // The shared user presenter sends the request and returns the parsed bean. Only success
        // updates the stored user, the name cache and the view; on failure loginResult is not
        // called.
        mCommon_UserAll_Presenter_Interface.refreshOtherLogin(context, openInfo, openType, openId,
                new Common_UserAll_Presenter_Implement.RefreshUserInfoListener() {
                    @Override
                    public void requestListener(boolean isSucc, final Common_UserInfoBean userInfoBean) {
                        if (isSucc) {
                            // 登录，成功
                            TalkingDataAppCpa.onLogin(userInfoBean.getUserId() + "");

                            // 初始化登录信息
                            userInfoApplicationInterface.setUseInfoVo(userInfoBean);

                            // 缓存用户名
                            addCacheUserName(userInfoBean.getUserName());

                            // 登录成功失败
                            mView.loginResult(isSucc);
                        }
                    }
                }, true);
    }


    @Override
    public void loginBtnClick(String phone, String password, String openInfo, String openId, String openType,String fromPage) {

        // The checks run in order, and only the first failing rule shows a toast: empty phone,
        // phone format, empty password, then password format. For example, an empty password with
        // a valid phone shows only the empty-password toast.
        if (Textutils.isEmpty(phone)) {
            ToastUtils.WarnImageToast(context, "用户名不可为空");
        } else if (!CheckUtils.chekPhone(phone)) {
            ToastUtils.WarnImageToast(context, "手机号格式不正确");
        } else if (Textutils.isEmpty(password)) {
            ToastUtils.WarnImageToast(context, "登录密码不可为空");
        } else if (!CheckUtils.checkNameOnlyLength8_20(password)) {
            ToastUtils.WarnImageToast(context, "密码格式不正确");
        } else {
            // With fromPage set, the current session is logged out first, and logoutSuccess later
            // chooses between the third-party login and the account login.
            if (CheckUtils.checkStringNoNull(fromPage)) { // 带有来源页面
                // 注销当前
                requestLogout(phone, password, openInfo, openId, openType);

            } else {
                // A non-empty openInfo means a third-party binding is present, so that login is
                // used instead of the plain account one.
                if (!TextUtils.isEmpty(openInfo)) {
                    // 第三方登录
                    requestLoginThiryParty(phone, password, openInfo, openId, openType);

                } else {
                    // 帐号登录
                    reqeustLogint(phone, password);
                }
            }
        }
    }

    /**
     * Sends the user name, the encrypted password and the three open values as a GET. On success
     * it does the same bookkeeping as the account login, but it caches the user name returned by
     * the server. On failure the view is not called.
     */
    private void requestLoginThiryParty(final String userName, final String pwd, String openInfo, String openId, String openType) {
        // 三方登录
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_DO_LOGIN_THIRYPARTY,
                getLoginThiryPartyParams(userName, pwd, openInfo, openId, openType), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // 用户信息实体
                            Common_UserInfoBean userInfoBean = JSONObject.parseObject(request_bean.getData().toString(),
                                    Common_UserInfoBean.class);

                            // 用于手势密码校验的标记
                            String loginPWD = MD5.md5(pwd).toUpperCase().substring(5, 12);
                            // The marker uses the typed password, computed the same way as in
                            // reqeustLogint.
                            Common_SharePer_UserInfo.sharePre_PutGestureVerifyInfo(userName + "-" + loginPWD);

                            // 登录，成功
                            TalkingDataAppCpa.onLogin(userInfoBean.getUserId() + "");

                            // 初始化登录信息
                            userInfoApplicationInterface.setUseInfoVo(userInfoBean);

                            // 缓存用户名
                            addCacheUserName(userInfoBean.getUserName());

                            mView.loginResult(isSucc);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * 请求 第三方登录 http请求参数
     * @param userName
     * @param pwd
     * @param openInfo
     * @param openId
     * @param openType
     * @return
     */
    private Map<String, Object> getLoginThiryPartyParams(final String userName, String pwd, String openInfo, String openId, String openType) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("openInfo", openInfo); // 三方授权后的授权信息内容
        params.put("openId", openId); // 三方授权后平台的用户id
        params.put("openType", openType); // 授权登录的类型
        params.put("userName", userName); // 用户名

        // 密码加密
        JSONObject jsonObj = new JSONObject();
        String newPwd = pwd;
        try {
            jsonObj.put("pwd", pwd);
           // As in reqeustLogint, a failed encryption is only printed, and the typed password
           // stays in the map.
           newPwd = AES.encryptToBase64(jsonObj.toJSONString(), "AES_KEY_PLACEHOLDER");

        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("pwd", newPwd);

        return params;
    }

    @Override
    public void requestLogout(final String userName, final String pwd, final String openInfo, final String openId, final String openType) {
        // 注销当前账号
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_DO_LOGOUT,
                new HashMap(), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        // Only a successful logout leads on to the login; on failure nothing more
                        // happens, and the view gets no result.
                        if (isSucc) {
                            logoutSuccess(userName, pwd, openInfo, openId, openType);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);

    }

    private void logoutSuccess(final String userName, final String pwd, final String openInfo, final String openId, final String openType) {

        if (commonProjectUtilInterface == null){
            commonProjectUtilInterface = new Common_ProjectUtil_Implement();
        }
        // The local logOut runs right away, and the new login request starts only after the delay
        // posted below.
        commonProjectUtilInterface.logOut();

        // 延时,然后开启登录
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // This is the same choice loginBtnClick makes when no source page is given; the
                // arguments are the ones captured from the original click.
                if (!TextUtils.isEmpty(openInfo)) {
                    // 第三方登录
                    requestLoginThiryParty(userName, pwd, openInfo, openId, openType);

                } else {
                    // 帐号登录
                    reqeustLogint(userName, pwd);
                }
            }
        }, 500);
    }

}
