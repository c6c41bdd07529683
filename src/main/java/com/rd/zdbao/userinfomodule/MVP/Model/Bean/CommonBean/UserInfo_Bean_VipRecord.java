/*
 * Describes one VIP grant: how it was obtained, its price, its length and length unit, and its
 * start and end times. The length is a string and its unit a separate int code, so a reader has to
 * combine the two; for example, vipTime "1" with vipTimeUnit 2 reads as one month.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：VIP记录实体类
 */
public class UserInfo_Bean_VipRecord {

    private int vipGainWay; // 获得方式 1现金购买 2活动奖励
    /**
     * Price and both times are plain strings; nothing here parses or checks them.
     */
    private String vipPrice; // 价格
    private String vipTime; // 时长
    private int vipTimeUnit; // 时长单位 1天 2月 3年
    private String startTime; // 开始时间
    private String endTime; // 结束时间

    public int getVipGainWay() {
        return vipGainWay;
    }

    public void setVipGainWay(int vipGainWay) {
        this.vipGainWay = vipGainWay;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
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
