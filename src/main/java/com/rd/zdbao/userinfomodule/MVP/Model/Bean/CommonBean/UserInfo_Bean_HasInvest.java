/*
 * Plain holder for one investment record. Unlike most beans here, the time is a long, the amount a
 * double and the status an int, so unset values read 0, 0.0 and 0 instead of null.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：已投资记录实体类
 */
public class UserInfo_Bean_HasInvest {

    private String id; // 投资记录id
    private String borrowName; // 标名称
    /**
     * Milliseconds, so it can be passed straight to new Date(addTime); an unset value gives the
     * epoch start.
     */
    private long addTime; // 投资时间（毫秒）
    /**
     * A double, so sums of several amounts can pick up binary rounding; formatting to two decimals
     * hides it when displayed.
     */
    private double money; // 投资金额
    private int status; // 状态
    private String tenderTypePicPath; // 投资类型图标地址

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBorrowName() {
        return borrowName;
    }

    public void setBorrowName(String borrowName) {
        this.borrowName = borrowName;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTenderTypePicPath() {
        return tenderTypePicPath;
    }

    public void setTenderTypePicPath(String tenderTypePicPath) {
        this.tenderTypePicPath = tenderTypePicPath;
    }
}
