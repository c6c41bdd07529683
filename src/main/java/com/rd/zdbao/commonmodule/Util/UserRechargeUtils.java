/*
 * Runs a recharge as a chain. requestToken fetches a token, requestPay checks that pay type and
 * amount are not empty, requestPayInfo posts the order to the recharge endpoint, and sendPayInfo
 * hands the returned order data to the pay library through a router route. Each step starts only
 * from the previous step's success callback, and a failed or empty response ends the chain with no
 * message from this class. requestTrade is a separate call whose result goes straight to the
 * caller. The single instance from getInstance holds the HTTP model used by every request.
 */
package com.rd.zdbao.commonmodule.Util;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.ddt.pay_library.bean.Basic_Bean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户充值工具类
 */
public class UserRechargeUtils {

    Common_Base_HttpRequest_Interface mBase_model_implement;

    private UserRechargeUtils() {
        mBase_model_implement = new Common_Base_HttpRequest_Implement();
    }

    /**
     * volatile ensures that a thread seeing the non-null reference also sees the finished
     * constructor's writes, which the unsynchronized first check in getInstance relies on.
     */
    private static volatile UserRechargeUtils singleton = null;

    /**
     * 双重加锁
     *
     * @return UserRechargeUtils
     */
    public static UserRechargeUtils getInstance() {
        if (singleton == null) {
            synchronized (UserRechargeUtils.class) {
                if (singleton == null) {
                    singleton = new UserRechargeUtils();
                }
            }
        }
        return singleton;
    }

    /**
     * 请求充值支付信息
     *
     * @param mContext  上下文
     * @param payTypeId 充值类型id
     * @param payType   充值类型
     * @param payMoney  充值金额
     * @param token     支付token
     */
    private void requestPayInfo(final Context mContext, final String payTypeId, final String payType, final String payMoney, final String token) {
        L.e(payTypeId + "-" + payType + "-" + payMoney);
        requestPayInfo(mContext, payTypeId, payType, payMoney, token, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // Only a successful response with non-null data proceeds, and that data is
                // converted to a string and passed on unparsed as the order JSON.
                if (isSucc && (request_bean != null) && (request_bean.getData() != null)) {
                    sendPayInfo(mContext, payTypeId, payType, payMoney, request_bean.getData().toString());
                }
            }
        });
    }


    /**
     * Packs type, amount and order JSON into a Basic_Bean stored under "basicBean", so whatever
     * handles the route must read that same key.
     */
    public void sendPayInfo(Context mContext, String payTypeId, String payType, String payMoney, String orderJson) {
        Bundle bundle = new Bundle();
        Basic_Bean bean = new Basic_Bean();
        bean.setTradeType(payType);
        bean.setMoney(payMoney);
        bean.setOrderInfo(orderJson);
        bundle.putParcelable("basicBean", bean);
        new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://jinShangDai/payLibrary", bundle);
    }

    /**
     * 请求充值支付信息
     *
     * @param mContext       上下文
     * @param payTypeId      充值类型id
     * @param payType        充值类型
     * @param payMoney       充值金额
     * @param token          支付token
     * @param resultListener 回调
     */
    private void requestPayInfo(final Context mContext, final String payTypeId, final String payType, final String payMoney, final String token, Common_ResultDataListener resultListener) {
        // token may be null when the token response lacked a "token" field, and it is put into the
        // map as it is.
        Map<String, Object> params = new HashMap<>();
        params.put("payTypeId", payTypeId);
        params.put("payType", payType);
        params.put("payMoney", payMoney);
        params.put("token", token);
        // Sent as jdToken only when payType is exactly "JD_APP" (case-sensitive) and the trimmed
        // stored value is not empty. payType cannot be null here because requestPay rejects null
        // before calling in.
        String jdPayToken = Common_SharePer_GlobalInfo.sharePre_GetJD_Token().trim();
        if (payType.equals("JD_APP") && jdPayToken != null && !jdPayToken.equals("")) {
            params.put("jdToken", jdPayToken + "");
        }
        L.e("payTypeId:" + payTypeId + ",payType:" + payType + ",payMoney:" + payMoney);
        mBase_model_implement.requestData(mContext, Common_HttpPath.URL_USER_INFO_RECHARGE, params, resultListener, true, Common_HttpRequestMethod.POST);
    }


    public void requestTrade(final Context mContext, String tradeNumber, String money, String uid, Common_ResultDataListener resultListener) {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNumber", tradeNumber);
        params.put("money", money);
        params.put("uid", uid);
        // Posts tradeNumber, money and uid to CHECK_RECHARGE_TYPE with no checks, and the raw
        // result goes to resultListener.
        mBase_model_implement.requestData(mContext, Common_HttpPath.CHECK_RECHARGE_TYPE, params, resultListener, false, Common_HttpRequestMethod.POST);
    }

    /**
     * Always empty, so the token request sends no parameters.
     */
    private Map<String, Object> getTokenParams() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    public void requestToken(final Context context, final String payTypeId, final String payType, final String payMoney) {

        mBase_model_implement.requestData(context, Common_HttpPath.URL_GET_TOKEN, getTokenParams(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    // Parses the data string with fastjson and reads "token"; getString gives null
                    // when the field is absent, and that null is passed on.
                    String token = JSONObject.parseObject(request_bean.getData().toString()).getString("token");
                    requestPay(context, payTypeId, payType, payMoney, token);
                }
            }
        }, false, Common_HttpRequestMethod.POST);
    }

    private void requestPay(Context mContext, String payTypeId, String payType, String payMoney, String token) {
        // A null or empty payType or payMoney shows a warning toast and stops the chain, so the
        // token just fetched goes unused.
        if (payType == null || payType.equals("")) {
            ToastUtils.WarnImageToast(mContext, "充值类型不可为空");//充值类型不可为空
        } else {
            L.e("#################payType", payType);
            if (payMoney == null || payMoney.equals("")) {
                ToastUtils.WarnImageToast(mContext, "充值金额不可为空");//充值金额不可为空
            } else {
                requestPayInfo(mContext, payTypeId, payType, payMoney, token);
            }
        }
    }
}
