/*
 * Holds one automatic-bidding record for display: time, tender name, amount and status text, all
 * kept as strings.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 自动投标明细一条。addTime is "yyyy-MM-dd HH:mm:ss" text and money a decimal string.
 */
public class MoneyManage_Bean_AutomaticBiddingDetails {

    private String addTime; // 投标时间
    private String borrowName; // 标名称
    /**
     * Kept as text so the amount is shown exactly as sent. Parse it before doing any arithmetic.
     */
    private String money; // 投标金额
    /**
     * Ready-made display text, not a status code.
     */
    private String tenderStatusStr; // 投标状态

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getBorrowName() {
        return borrowName;
    }

    public void setBorrowName(String borrowName) {
        this.borrowName = borrowName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTenderStatusStr() {
        return tenderStatusStr;
    }

    public void setTenderStatusStr(String tenderStatusStr) {
        this.tenderStatusStr = tenderStatusStr;
    }
}
