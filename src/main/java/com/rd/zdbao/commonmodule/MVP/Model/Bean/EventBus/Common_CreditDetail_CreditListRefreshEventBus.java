/*
 * Event payload carrying one flag that is fixed at construction. With no setter, a receiver always
 * reads the value the poster passed in.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus;

/**
 * 债权购买后通知债权列表/债权详情刷新的EventBus
 */
public class Common_CreditDetail_CreditListRefreshEventBus {
    private boolean isReceive; // 是否需要重新刷新列表

    public Common_CreditDetail_CreditListRefreshEventBus(boolean isReceive) {
        this.isReceive = isReceive;
    }

    public boolean isReceive() {
        return isReceive;
    }
}
