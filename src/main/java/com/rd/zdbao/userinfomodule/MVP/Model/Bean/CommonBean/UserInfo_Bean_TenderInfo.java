/*
 * Holds one investment record: its id, when it was placed in milliseconds, the amount invested,
 * the expected return and a numeric status. Each field has a bare getter and setter with no
 * validation, so an unset one reads as null, 0 or 0.0.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：投资记录实体类
 */
public class UserInfo_Bean_TenderInfo {

    private String id; // 投资记录id
    private long addTime; // 投资时间（毫秒）
    private double money; // 投资金额
    private double interest; // 预期收益
    private int status; // 状态

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
