/*
 * Registers five activities of the common module by adding them to the route map that handle
 * receives. Each key is a route string under the jinShangDai host.
 */
package com.chenenyu.router;

import com.rd.zdbao.commonmodule.MVP.View.Implement.Activity.Common_Act_BaseAgentWebX5_View;
import com.rd.zdbao.commonmodule.MVP.View.Implement.Activity.Common_Act_GestureEdit_View;
import com.rd.zdbao.commonmodule.MVP.View.Implement.Activity.Common_Act_GestureVerify_View;
import com.rd.zdbao.commonmodule.MVP.View.Implement.Activity.Common_Act_NetworkError_Implement;
import com.rd.zdbao.commonmodule.Util.PayLibrary_Activity;

import java.util.Map;

/**
 * 路由表
 * Common
 */

public class CommonModuleRouteTable implements RouteTable {
    /**
     * Each put keys on the full string, so a caller has to use exactly the spelling registered
     * here. If the map already holds one of these strings, put replaces its class with the one
     * given below.
     */
    @Override
    public void handle(Map<String, Class<?>> routeTable) {
        // 交互H5页面
        routeTable.put("JinShangDaiRoute://jinShangDai/interactionWebView", Common_Act_BaseAgentWebX5_View.class);

        // 手势校验
        routeTable.put("JinShangDaiRoute://jinShangDai/gestureVerify", Common_Act_GestureVerify_View.class);

        // 支付
        routeTable.put("JinShangDaiRoute://jinShangDai/payLibrary", PayLibrary_Activity.class);

        // 手势修改
        routeTable.put("JinShangDaiRoute://jinShangDai/gestureEdit", Common_Act_GestureEdit_View.class);

        // 网络异常
        routeTable.put("JinShangDaiRoute://jinShangDai/networkError", Common_Act_NetworkError_Implement.class);
    }
}
