/*
 * Holds one entry of the user's VIP usage history as plain fields, with no logic.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * VIP 使用记录。vipGainWay: 1 现金购买, 2 活动奖励; vipTimeUnit: 1 天, 2 月, 3 年.
 * startTime and endTime are "yyyy-MM-dd HH:mm" text.
 */
public class UseVipRecordBean {

    /**
     * 0 when unset, which matches neither listed way of obtaining VIP.
     */
    private int vipGainWay; // 获得方式
    private int vipPrice; // 价格
    /**
     * vipTime counts vipTimeUnit units: vipTime 1 with vipTimeUnit 3 is one year.
     */
    private int vipTime; // 时长
    private int vipTimeUnit; // 时长单位
    /**
     * Both times stay text in the stated pattern; comparing or adding to them needs parsing first,
     * though the fixed-width pattern sorts as text in time order.
     */
    private String startTime; // 开始时间
    private String endTime; // 结束时间

    public int getVipGainWay() {
        return vipGainWay;
    }

    public void setVipGainWay(int vipGainWay) {
        this.vipGainWay = vipGainWay;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getVipTime() {
        return vipTime;
    }

    public void setVipTime(int vipTime) {
        this.vipTime = vipTime;
    }

    public int getVipTimeUnit() {
        return vipTimeUnit;
    }

    public void setVipTimeUnit(int vipTimeUnit) {
        this.vipTimeUnit = vipTimeUnit;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
