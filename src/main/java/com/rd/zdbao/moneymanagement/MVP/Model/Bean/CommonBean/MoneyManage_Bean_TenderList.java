/*
 * Holds one row of an investment record list or a debt-transfer record list. Investor fields and
 * buyer fields sit side by side in the same type.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 投资记录 / 债权转让记录一条。addTime is "<date> <time>" text.
 */
public class MoneyManage_Bean_TenderList {

    private String tenderUserName; // 投资人
    /**
     * Amounts are doubles here, unlike the string amounts of the other beans. They can show binary
     * rounding, for example 0.1 + 0.2 gives 0.30000000000000004, so format them before display.
     */
    private double account; // 投资金额
    /**
     * Date and time as a single text value, split on the space when the two parts are shown
     * separately.
     */
    private String addTime; // 时间
    private String tenderTypePicPath; // 投资来源图标地址
    private String buyUserName; // 受让人
    private double buyAccount; // 受让金额
    /**
     * An int copy count. When it is never set it stays 0, as do the two double amounts, so 0
     * cannot be told apart from "not set".
     */
    private int buyCopies; // 受让份数

    public String getTenderUserName() {
        return tenderUserName;
    }

    public void setTenderUserName(String tenderUserName) {
        this.tenderUserName = tenderUserName;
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

    public String getTenderTypePicPath() {
        return tenderTypePicPath;
    }

    public void setTenderTypePicPath(String tenderTypePicPath) {
        this.tenderTypePicPath = tenderTypePicPath;
    }

    public String getBuyUserName() {
        return buyUserName;
    }

    public void setBuyUserName(String buyUserName) {
        this.buyUserName = buyUserName;
    }

    public double getBuyAccount() {
        return buyAccount;
    }

    public void setBuyAccount(double buyAccount) {
        this.buyAccount = buyAccount;
    }

    public int getBuyCopies() {
        return buyCopies;
    }

    public void setBuyCopies(int buyCopies) {
        this.buyCopies = buyCopies;
    }
}
