/*
 * Plain holder for one row of the private-equity product list, filled from server data through
 * setters. Every field is a String, including the amount, the term and the sale state, so callers
 * must parse or compare text rather than numbers.
 */
package com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean;

/**
 * 私募列表实体类
 */
public class PrivateEquity_Bean_Private {

    private String goodsId; // 产品id
    private String goodsTitle; // 产品名称
    private String goodsOrientation; // 投资方向
    /**
     * Kept as text as received; arithmetic needs parsing first, and an unset value is null, not
     * zero.
     */
    private String goodsPrice; // 起投金额
    private String goodsTime; // 期限
    private String goodsRemark; // 点评
    /**
     * Being a String, the sale state must be compared with equals, e.g.
     * "1".equals(getIsSellOut()); == would compare references.
     */
    private String isSellOut; // 销售状态 1在售

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsOrientation() {
        return goodsOrientation;
    }

    public void setGoodsOrientation(String goodsOrientation) {
        this.goodsOrientation = goodsOrientation;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsTime() {
        return goodsTime;
    }

    public void setGoodsTime(String goodsTime) {
        this.goodsTime = goodsTime;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public String getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(String isSellOut) {
        this.isSellOut = isSellOut;
    }
}
