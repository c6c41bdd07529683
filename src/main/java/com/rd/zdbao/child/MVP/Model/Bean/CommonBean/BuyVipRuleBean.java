/*
 * Carries one purchasable VIP package as plain fields with getters and setters; it holds no logic,
 * and unset fields stay 0 or null.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * VIP 购买套餐。vipTimeUnit: 1 天, 2 月, 3 年.
 */
public class BuyVipRuleBean {

    private int id; // 套餐ID
    private String picPhone; // 等级图标地址
    /**
     * Counted in vipTimeUnit units: vipTime 3 with vipTimeUnit 2 reads as three months.
     */
    private int vipTime; // 时长
    private int vipTimeUnit; // 时长单位
    /**
     * An int, so the price has no fractional part.
     */
    private int vipPrice; // 价格

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicPhone() {
        return picPhone;
    }

    public void setPicPhone(String picPhone) {
        this.picPhone = picPhone;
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

    public int getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }
}
