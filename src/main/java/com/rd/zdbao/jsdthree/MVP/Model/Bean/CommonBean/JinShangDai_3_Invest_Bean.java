/*
 * Describes one investment record: amount, time, record and user ids, tender type and the transfer
 * details named in the field comments. Only account (a double) and tenderType (an int) are
 * numeric. The other seven fields are Strings, so counts and totals come in and go out as text.
 * toString prints all nine fields in declaration order.
 */
package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

/**
 * 投资记录的自定义bean类
 */
public class JinShangDai_3_Invest_Bean {
    private double account;// 投资金额
    private String addTime;
    private String id;
    private int tenderType;
    private String tenderUserName;
    /**
     * This userId is a String, while JinShangDai_3_Account keeps userId as an int, so ids moved
     * between the two beans need converting.
     */
    private String userId;

    private String buyUserName;  //转让人会员名
    /**
     * Stored as text, so a caller must parse it before doing arithmetic. A value such as "3" is
     * not checked here to be a number.
     */
    private String buyCopies;//购买份数
    private String collectionTotal; //回款总额


    public String getCollectionTotal() {
        return collectionTotal;
    }

    public void setCollectionTotal(String collectionTotal) {
        this.collectionTotal = collectionTotal;
    }

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTenderType() {
        return tenderType;
    }

    public void setTenderType(int tenderType) {
        this.tenderType = tenderType;
    }

    public String getTenderUserName() {
        return tenderUserName;
    }

    public void setTenderUserName(String tenderUserName) {
        this.tenderUserName = tenderUserName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBuyUserName() {
        return buyUserName;
    }

    public void setBuyUserName(String buyUserName) {
        this.buyUserName = buyUserName;
    }

    public String getBuyCopies() {
        return buyCopies;
    }

    public void setBuyCopies(String buyCopies) {
        this.buyCopies = buyCopies;
    }

    @Override
    public String toString() {
        // Builds a bracketed key=value list. An unset String field prints as "null", and account
        // prints in Java's double form, so an amount of 100 appears as account=100.0.
        return "Invest_Bean [account=" + account + ", addTime=" + addTime
                + ", id=" + id + ", tenderType=" + tenderType
                + ", tenderUserName=" + tenderUserName + ", userId=" + userId
                + ", buyUserName=" + buyUserName + ", buyCopies=" + buyCopies
                + ", collectionTotal=" + collectionTotal + "]";
    }


}
