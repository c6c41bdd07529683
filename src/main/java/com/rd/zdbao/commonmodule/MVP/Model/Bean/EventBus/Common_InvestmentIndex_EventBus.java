/*
 * Event payload naming the investment tab to switch to. The name is fixed at construction, and
 * isReceive starts false until a receiver marks the instance as handled.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus;

/**
 * 切换投资页栏目的EventBus，indexName 为栏目名称（"网贷"、"私募"、"风投"）
 */
public class Common_InvestmentIndex_EventBus {
    private String indexName; // 栏目名称
    private boolean isReceive; // 消息是否已被接收消费过，默认未消费

    public Common_InvestmentIndex_EventBus(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexName() {
        return indexName;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
