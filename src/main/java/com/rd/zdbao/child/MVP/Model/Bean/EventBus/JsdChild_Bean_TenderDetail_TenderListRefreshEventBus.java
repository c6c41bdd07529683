/*
 * Event payload that pairs a reload flag with a free-form refreshState string. The constructor
 * sets both, the setters can change them afterwards, and nothing here limits what refreshState may
 * contain.
 */
package com.rd.zdbao.child.MVP.Model.Bean.EventBus;

/**
 *  发布需要刷新出借列表的EventBus
 */

public class JsdChild_Bean_TenderDetail_TenderListRefreshEventBus {
    private boolean isReceive;//是否需要重新刷新列表
    private String refreshState;//刷新状态

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public String getRefreshState() {
        return refreshState;
    }

    public void setRefreshState(String refreshState) {
        this.refreshState = refreshState;
    }

    public JsdChild_Bean_TenderDetail_TenderListRefreshEventBus(boolean isReceive, String refreshState) {
        this.isReceive = isReceive;
        this.refreshState = refreshState;
    }
}
