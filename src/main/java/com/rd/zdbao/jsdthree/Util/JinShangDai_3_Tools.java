/*
 * Static helpers for the 3.0 module that share no state. The time difference and timestamp helpers
 * delegate to DateUtils. APR computes the return on an investment, and isConnected checks the
 * active network. requestUserData fetches account info from the server, stores it in the 3.0
 * user-info store, and reports the request result through the optional callback.
 */
package com.rd.zdbao.jsdthree.Util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.utlis.lib.DateUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 金尚贷3.0模块的工具类：时间差、到期回报、网络状态、刷新用户账户信息
 */
public class JinShangDai_3_Tools {

    /**
     * 刷新用户信息的回调，success 为请求是否成功
     */
    public interface RequestUserDataInterface {
        void requestUserDataInterface(boolean success);
    }

    /**
     * 从 start 到 end（毫秒时间戳）的时间差 {小时, 分, 秒}，小时不按天折算；end 早于 start 时为 null
     */
    public static int[] getTimeDifference(long start, long end) {
        return DateUtils.getTimeDifference(start, end);
    }

    /**
     * 时间（毫秒数或 "yyyy-MM-dd HH:mm:ss" 等日期文字）转为毫秒时间戳，不能识别时为 0
     */
    public static long getTimesTamp(String time) {
        return DateUtils.getTimesTamp(time);
    }

    /**
     * 到期回报 = 金额 × 年利率 × 期限（borrowTimeType 为 1 时按天/365，否则按月/12），截取两位小数
     *
     * @param borrowTimeType 1 按天，其它按月
     * @param apr            年利率（小数，如 0.08）
     * @param money          投资金额
     * @param timeLimit      期限
     */
    public static String APR(int borrowTimeType, double apr, double money, int timeLimit) {
        // Example: money 10000, apr 0.08 and 90 days with type 1 give 10000 × 0.08 × 90/365 =
        // 197.26…, shown as "197.26". 6 months with any other type gives 10000 × 0.08 × 0.5 =
        // "400.00".
        double cycle;
        if (borrowTimeType == 1) {
            // The d suffix forces floating division. With integer 365, 90/365 would be 0.
            cycle = timeLimit / 365d;
        } else {
            cycle = timeLimit / 12d;
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // DOWN truncates instead of rounding, so 197.269 shows as 197.26 and the shown return
        // never exceeds the computed one.
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(money * apr * cycle);
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isConnected(Context context) {
        // getSystemService can return null, and that case is treated as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null. A network that exists but is not connected also counts as
        // offline.
        return info != null && info.isConnected();
    }

    /**
     * 刷新用户账户信息（余额等），保存到用户信息里；listener 可为 null
     */
    public static void requestUserData(Activity activity, final RequestUserDataInterface listener) {
        Map<String, Object> params = new HashMap<>();
        // The request carries an empty parameter map.
        new Common_Base_HttpRequest_Implement().requestData(activity, Common_HttpPath.JSD_3_INVEST_IDENTIFY, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // The raw data text is saved first, so it is kept even when the JSON parsing below
                // fails.
                if (isSucc && request_bean.getData() != null) {
                    String userInfo = request_bean.getData().toString();
                    JinShangDai_3_SharePer_UserInfo.getInstance().setUserInfo(userInfo);
                    try {
                        // Parse errors are caught and printed, so a malformed payload still
                        // reaches the listener call.
                        JSONObject json = JSONObject.parseObject(userInfo);
                        // thirdPartyToOpen is stored only when the key is present. Otherwise the
                        // previously stored value is left unchanged.
                        if (json != null && json.getString("thirdPartyToOpen") != null) {
                            JinShangDai_3_SharePer_UserInfo.getInstance().setThirdPartyToOpen(json.getString("thirdPartyToOpen"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The listener receives isSucc even when the data was null, so it can report
                // success without anything having been saved.
                if (listener != null) {
                    listener.requestUserDataInterface(isSucc);
                }
            }
        }, false, Common_HttpRequestMethod.POST);
    }
}
