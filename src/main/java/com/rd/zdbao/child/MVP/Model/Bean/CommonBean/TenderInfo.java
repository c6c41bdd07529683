/*
 * Holds the original investment time of a transferred credit as one long, 0 when unset.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 债权详情里的原投资信息。addTime is in milliseconds.
 */
public class TenderInfo {

    private long addTime; // 原投资时间

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }
}
