/*
 * Refreshes cached user state from the server. Each static helper POSTs an empty parameter map
 * through Common_Base_HttpRequest_Implement, saves the response into shared user preferences and
 * then calls the optional listener. requestUserData stores the raw 4.0 user data; thirdPartPwdInfo
 * parses the depository status into JsdChild_Bean_ThirdPart_Pwd and saves its four fields. The
 * listener gets the request's own success flag, even when nothing was saved.
 */
package com.rd.zdbao.jsdfour.Util;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_ThirdPart_Pwd;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;

import java.util.HashMap;
import java.util.Map;

/**
 * 金尚贷4.0模块的工具类：刷新用户信息、刷新存管（第三方）开户与交易密码状态
 */
public class JinShangDai_4_Tools {

    /**
     * 请求结束的回调，success 为请求是否成功
     */
    public interface RequestUserDataInterface {
        void requestUserDataInterface(boolean success);
    }

    /**
     * 刷新用户信息并保存；listener 可为 null
     */
    public static void requestUserData(Activity activity, final RequestUserDataInterface listener) {
        Map<String, Object> params = new HashMap<>();
        new Common_Base_HttpRequest_Implement().requestData(activity, Common_HttpPath.GET_USER_OLD_DATA_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // A successful reply with null data saves nothing, yet still reports success to
                // the listener.
                if (isSucc && request_bean.getData() != null) {
                    // Saves the data's toString form as one string, without parsing it here.
                    JinShangDai_4_SharePer_UserInfo.getInstance().setUserInfo(request_bean.getData().toString());
                }
                if (listener != null) {
                    listener.requestUserDataInterface(isSucc);
                }
            }
        }, false, Common_HttpRequestMethod.POST);
    }

    /**
     * 刷新用户的存管信息（是否开通第三方、是否设置交易密码、开户进度、真实姓名）并保存；listener 可为 null
     */
    public static void thirdPartPwdInfo(Activity activity, final RequestUserDataInterface listener) {
        Map<String, Object> params = new HashMap<>();
        new Common_Base_HttpRequest_Implement().requestData(activity, Common_HttpPath.THIRD_PART_PWD_INFO_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    // fastjson throws on malformed data, which leaves onResult before the listener
                    // is called.
                    JsdChild_Bean_ThirdPart_Pwd infoBean = JSONObject.parseObject(request_bean.getData().toString(), JsdChild_Bean_ThirdPart_Pwd.class);
                    // The two flags below are true only for the exact string "1"; null, "0" or
                    // anything else saves false, replacing any earlier value.
                    if (infoBean != null) {
                        //保存交易密码
                        JsdChild_SharePer_UserInfo.getInstance().setpayPwd("1".equals(infoBean.getPayPwd()));
                        //保存第三方状态
                        JsdChild_SharePer_UserInfo.getInstance().setthirdPartyIsOpen("1".equals(infoBean.getThirdPartyIsOpen()));
                        //保存开户进度
                        if (infoBean.getThirdPartyToOpen() != null) {
                            // Progress and real name are written only when present, so a missing
                            // field keeps the saved value. Progress goes to the 4.0 preferences,
                            // the other three fields to the child module's.
                            JinShangDai_4_SharePer_UserInfo.getInstance().setThirdPartyToOpen(infoBean.getThirdPartyToOpen());
                        }
                        //保存真实姓名
                        if (infoBean.getRealName() != null) {
                            JsdChild_SharePer_UserInfo.getInstance().setRealName(infoBean.getRealName());
                        }
                    }
                }
                if (listener != null) {
                    listener.requestUserDataInterface(isSucc);
                }
            }
        }, false, Common_HttpRequestMethod.POST);
    }
}
