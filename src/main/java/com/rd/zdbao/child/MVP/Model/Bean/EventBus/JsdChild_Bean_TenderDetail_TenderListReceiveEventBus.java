/*
 * Event payload holding one flag, set through the constructor, that tells a tender-list receiver
 * whether it should reload its list.
 */
package com.rd.zdbao.child.MVP.Model.Bean.EventBus;

/**
 *  接收出借订单列表刷新的EventBus
 */

public class JsdChild_Bean_TenderDetail_TenderListReceiveEventBus {
    private boolean isReceive;//是否需要重新刷新列表

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public JsdChild_Bean_TenderDetail_TenderListReceiveEventBus(boolean isReceive) {
        this.isReceive = isReceive;
    }
}
