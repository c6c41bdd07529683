/*
 * Describes one VIP package as five strings: an id, a price, a duration and its unit, and a
 * picPhone value. Each value is stored and returned unchanged, with no parsing or checks.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：获得VIP套餐实体类
 */
public class UserInfo_Bean_VipMeal {
    private String id;
    private String vipPrice;
    /**
     * The duration is kept apart from its unit, so showing a duration takes both fields together.
     */
    private String vipTime;
    private String vipTimeUnit;
    private String picPhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getVipTimeUnit() {
        return vipTimeUnit;
    }

    public void setVipTimeUnit(String vipTimeUnit) {
        this.vipTimeUnit = vipTimeUnit;
    }

    public String getPicPhone() {
        return picPhone;
    }

    public void setPicPhone(String picPhone) {
        this.picPhone = picPhone;
    }
}
