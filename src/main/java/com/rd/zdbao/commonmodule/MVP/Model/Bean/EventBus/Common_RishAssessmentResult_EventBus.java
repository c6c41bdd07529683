/*
 * Event payload carrying the risk assessment result, fixed at construction. It also has an
 * isReceive flag that starts false and can be set to true so a receiver can mark this instance as
 * handled.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus;

/**
 * 风险评测结果的EventBus
 */
public class Common_RishAssessmentResult_EventBus {
    private boolean rishAssessmentResult; // 风险评测是否完成（通过）
    private boolean isReceive; // 消息是否已被接收消费过，默认未消费

    public Common_RishAssessmentResult_EventBus(boolean rishAssessmentResult) {
        this.rishAssessmentResult = rishAssessmentResult;
    }

    public boolean isRishAssessmentResult() {
        return rishAssessmentResult;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }
}
