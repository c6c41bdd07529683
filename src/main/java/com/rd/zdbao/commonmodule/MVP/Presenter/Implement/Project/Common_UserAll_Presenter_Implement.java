/*
 * Sends three user-related requests and shows one dialog, and all requests go through one shared
 * HTTP helper. refreshUserInfo and refreshOtherLogin both use getUserInfoResultListener. That
 * listener turns the response data into a Common_UserInfoBean with fastjson and reports success
 * only when that bean exists. checkRealNameYinHang parses the same bean type but reads only its
 * third-party-open flag, copies it onto the application-wide current user, and then reports
 * whether it equals 1. Every method returns at once, and results reach the caller later through
 * the listener it passed.
 */
package com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.rd.zdbao.commonmodule.Public.Common_RouterUrl;
import com.rd.zdbao.commonmodule.R;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.IntentUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 类的用途：用户相关的公共业务（刷新用户信息、第三方登录、存管账户开通状态）
 */
public class Common_UserAll_Presenter_Implement implements Common_UserAll_Presenter_Interface {

    /**
     * All three requests below use this helper, and each call passes its own result listener.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();

    /**
     * 用户信息请求结果
     */
    public interface RefreshUserInfoListener {
        /**
         * @param isSucc       请求是否成功
         * @param userInfoBean 服务端返回的用户信息，失败时为null
         */
        void requestListener(boolean isSucc, Common_UserInfoBean userInfoBean);
    }

    /**
     * 存管账户开通状态
     */
    public interface UserThirdPartyStatusListener {
        /**
         * @param thirdPartyStatus 是否已开通存管账户
         */
        void requestListener(boolean thirdPartyStatus);
    }

    /**
     * 提示开通存管账户，确认后打开实名认证（开户）页面
     */
    @Override
    public void thirdPartyOpenDialog(final Context context) {
        // dialogBuilder is final so the click handler below can dismiss the same dialog it belongs
        // to; only the first button gets a handler here.
        final NiftyDialogBuilder dialogBuilder = new Common_CustomDialogBuilder(context)
                .showDialog("温馨提示", "您还未开通银行存管账户，开通后才能进行充值、投资和提现", R.color.app_text_gray1, true,
                        "立即开通", R.color.app_color, "取消", R.color.app_text_gray2);
        dialogBuilder.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before routing, so it is gone by the time the real-name
                // page opens.
                dialogBuilder.dismiss();
                new IntentUtil().intent_RouterTo(context, Common_RouterUrl.USERINFO_RealNameRouterUrl);
            }
        });
    }

    /**
     * 请求当前登录用户的信息（Common_HttpPath.GET_USER_ACCOUNT_INFO4），未登录时直接回调失败
     *
     * @param isHasRiskEvaluation 是否需要风险评测（用户信息中没有评测结果，这里不处理）
     */
    @Override
    public void refreshUserInfo(Context context, final RefreshUserInfoListener listener, boolean isHasRiskEvaluation) {
        // When no user is logged in, no request is sent and the listener gets (false, null) right
        // away, during this call rather than from a network callback.
        if (Common_Application.getInstance().getUseInfoVo() == null) {
            if (listener != null) {
                listener.requestListener(false, null);
            }
            return;
        }
        // The request carries no parameters of its own.
        Map<String, Object> params = new HashMap<>();
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.GET_USER_ACCOUNT_INFO4, params,
                getUserInfoResultListener(listener), false, Common_HttpRequestMethod.POST);
    }

    /**
     * 第三方登录（Common_HttpPath.URL_CAN_LOGIN），服务端返回登录用户的信息
     *
     * @param openInfo 第三方授权信息（openType、openId 加密后的密文）
     * @param openType 第三方类型（1 QQ，2 微信，3 微博）
     * @param openId   第三方用户ID
     * @param isHasRiskEvaluation 是否需要风险评测（用户信息中没有评测结果，这里不处理）
     */
    @Override
    public void refreshOtherLogin(Context context, String openInfo, String openType, String openId, RefreshUserInfoListener listener, boolean isHasRiskEvaluation) {
        Map<String, Object> params = new HashMap<>();
        params.put("openInfo", openInfo);
        // The same parsing listener as refreshUserInfo is used, so a successful login reaches the
        // caller in the same (isSucc, bean) form.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_CAN_LOGIN, params,
                getUserInfoResultListener(listener), true, Common_HttpRequestMethod.POST);
    }

    /**
     * Builds the callback shared by both user-info requests. Example: isSucc true with data
     * {"userId":"7"} gives listener(true, bean). isSucc true with null data, or isSucc false,
     * gives listener(false, null).
     */
    private Common_ResultDataListener getUserInfoResultListener(final RefreshUserInfoListener listener) {
        return new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                Common_UserInfoBean userInfoBean = null;
                // request_bean is only read when isSucc is true, so a failed request never reaches
                // the parse.
                if (isSucc && request_bean.getData() != null) {
                    userInfoBean = JSONObject.parseObject(request_bean.getData().toString(), Common_UserInfoBean.class);
                }
                if (listener != null) {
                    // Success is judged by whether a bean was produced, not by isSucc alone, so a
                    // successful request that parses to null still counts as a failure.
                    listener.requestListener(userInfoBean != null, userInfoBean);
                }
            }
        };
    }

    /**
     * 向服务端查询存管账户是否已开通（Common_HttpPath.URL_INVEST_IDENTIFY_YINHANG 的 thirdPartyIsOpen，1为已开通），
     * 同时更新当前用户的开通状态；请求失败时不回调（网络层已提示）
     */
    @Override
    public void checkRealNameYinHang(Context context, final UserThirdPartyStatusListener listener) {
        Map<String, Object> params = new HashMap<>();
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_INVEST_IDENTIFY_YINHANG, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    Common_UserInfoBean userInfoBean = JSONObject.parseObject(request_bean.getData().toString(), Common_UserInfoBean.class);
                    // Data that parses to null is treated as not opened (0).
                    int thirdPartyIsOpen = userInfoBean == null ? 0 : userInfoBean.getThirdPartyIsOpen();
                    // The status is written onto the in-memory current user, if there is one, so
                    // other code that reads getUseInfoVo sees the new value.
                    Common_UserInfoBean currentUser = Common_Application.getInstance().getUseInfoVo();
                    if (currentUser != null) {
                        currentUser.setThirdPartyIsOpen(thirdPartyIsOpen);
                    }
                    if (listener != null) {
                        // Only the value 1 gives true; 0 or any other number gives false.
                        listener.requestListener(thirdPartyIsOpen == 1);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }
}
