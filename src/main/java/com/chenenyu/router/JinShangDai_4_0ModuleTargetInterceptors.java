/*
 * Attaches the userInfo interceptor name to four of the six activities routed in the jsdFour
 * table, each with its own one-element array.
 */
package com.chenenyu.router;

import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_CreditorRightsDetails_RushToPurchase_Activity;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_CreditorRights_KeZhuanChu_Info_Activity;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_CreditorRights_ZhuanRangZhong_Info_Activity;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_Recharge_Activity;

import java.util.Map;

/**
 * 路由表拦截器
 * JinShangDai_4_0
 */

public class JinShangDai_4_0ModuleTargetInterceptors implements TargetInterceptors {
    /**
     * The main screen and the CreditorRightsDetails activity are not listed, so this table adds no
     * interceptor for them. A second put for a listed class would replace its array, not extend
     * it.
     */
    @Override
    public void handle(Map<Class<?>, String[]> interceptors) {
        // 可转出详情
        interceptors.put(JinShangDai_4_CreditorRights_KeZhuanChu_Info_Activity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 可转让中的借款详情
        interceptors.put(JinShangDai_4_CreditorRights_ZhuanRangZhong_Info_Activity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 立即抢购
        interceptors.put(JinShangDai_4_CreditorRightsDetails_RushToPurchase_Activity.class, new String[]{"JinShangDaiRoute://userInfo"});

        // 充值
        interceptors.put(JinShangDai_4_Recharge_Activity.class, new String[]{"JinShangDaiRoute://userInfo"});

    }
}
