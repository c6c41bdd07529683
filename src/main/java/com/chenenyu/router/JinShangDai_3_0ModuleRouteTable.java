/*
 * Maps three routes under the jsdThree host to the investment, recharge and main activities of
 * that module, adding them to the route map handle receives.
 */
package com.chenenyu.router;

import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_Act_Investment_View;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_Act_Main_Implement;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_NewRecharge_Activity;

import java.util.Map;

/**
 * 路由表
 * JinShangDai_3_0
 */

public class JinShangDai_3_0ModuleRouteTable implements RouteTable {
    /**
     * The numbers in the comments are labels only: lookup in a map does not depend on insertion
     * order. A put replaces any class already stored under the same string.
     */
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // 1、投资主页
        routeTable.put("JinShangDaiRoute://jsdThree/investmentActivity", JinShangDai_3_Act_Investment_View.class);

        // 2、充值主页
        routeTable.put("JinShangDaiRoute://jsdThree/newRechargeActivity", JinShangDai_3_NewRecharge_Activity.class);

        // 3、首页
        routeTable.put("JinShangDaiRoute://jsdThree/mainActivity", JinShangDai_3_Act_Main_Implement.class);
    }
}
