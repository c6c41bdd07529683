/*
 * Adds six routes under the jsdFour host, each mapping a route string to one of that module's
 * activities. These cover the main screen, creditor-rights details and transfer info, rush
 * purchase and recharge.
 */
package com.chenenyu.router;

import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_Act_Main_Implement;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_CreditorRightsDetails_Activity;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_CreditorRightsDetails_RushToPurchase_Activity;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_CreditorRights_KeZhuanChu_Info_Activity;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_CreditorRights_ZhuanRangZhong_Info_Activity;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_Recharge_Activity;

import java.util.Map;

/**
 * 路由表
 * JinShangDai_4_0
 */

public class JinShangDai_4_0ModuleRouteTable implements RouteTable {
    /**
     * The host separates these from similar paths elsewhere. jsdFour/InvestmentTenderBuyActivity
     * opens the RushToPurchase activity, while the jsdChild path with the same name opens
     * JsdChild_Act_TenderBuyActivity_View. The route under comment 2 uses the path
     * InvestmentCreditDetailActivity to open the CreditorRightsDetails activity, so the path and
     * the class name do not match.
     */
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // 1、首页
        routeTable.put("JinShangDaiRoute://jsdFour/mainActivity", JinShangDai_4_Act_Main_Implement.class);

        // 2、投资详情
        routeTable.put("JinShangDaiRoute://jsdFour/InvestmentCreditDetailActivity", JinShangDai_4_CreditorRightsDetails_Activity.class);

        // 3、可转出详情
        routeTable.put("JinShangDaiRoute://jsdFour/CreditRightsKeChuDetailActivity", JinShangDai_4_CreditorRights_KeZhuanChu_Info_Activity.class);

        // 4、可转让中的借款详情
        routeTable.put("JinShangDaiRoute://jsdFour/CreditRightsZhuanZhongDetailActivity", JinShangDai_4_CreditorRights_ZhuanRangZhong_Info_Activity.class);

        // 5、立即抢购
        routeTable.put("JinShangDaiRoute://jsdFour/InvestmentTenderBuyActivity", JinShangDai_4_CreditorRightsDetails_RushToPurchase_Activity.class);

        // 6、充值
        routeTable.put("JinShangDaiRoute://jsdFour/RechargeActivity", JinShangDai_4_Recharge_Activity.class);
    }
}
