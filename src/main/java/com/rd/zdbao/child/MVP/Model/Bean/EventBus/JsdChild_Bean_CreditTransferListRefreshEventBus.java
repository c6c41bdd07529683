/*
 * Event payload with a single flag that tells credit-transfer list listeners whether to reload;
 * the constructor always overwrites the field's false default.
 */
package com.rd.zdbao.child.MVP.Model.Bean.EventBus;

/**
 *  准备操作债权转让列表（自动刷新债权转让列表）
 */

public class JsdChild_Bean_CreditTransferListRefreshEventBus {
    private boolean isReceive = false;//是否需要重新刷新列表，默认不需要

    public JsdChild_Bean_CreditTransferListRefreshEventBus(boolean isReceive) {
        this.isReceive = isReceive;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
