/*
 * Holds one repayment record of an investment: the project name, a numeric status and its display
 * text, the tender and repayment times as millisecond longs, and the principal, interest and
 * amount already repaid as doubles. Every field sits behind a bare getter and setter with no
 * checks, so a field that was never set reads as null, 0 or 0.0.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：回款记录实体类
 */
public class UserInfo_Bean_InvestReceive {

    private String id; // 投资记录id
    private String borrowName; // 标名称
    /**
     * status and statusStr are set separately; nothing here keeps the text in step with the code.
     */
    private int status; // 状态
    private String statusStr; // 状态文字
    private long tenderTime; // 投资时间（毫秒）
    private long repaymentTime; // 回款时间（毫秒）
    /**
     * The three amounts are doubles, so adding up several records can carry binary rounding error;
     * round only when formatting.
     */
    private double capital; // 本金
    private double interest; // 利息
    private double repaymentYesAccount; // 已回金额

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public long getTenderTime() {
        return tenderTime;
    }

    public void setTenderTime(long tenderTime) {
        this.tenderTime = tenderTime;
    }

    public long getRepaymentTime() {
        return repaymentTime;
    }

    public void setRepaymentTime(long repaymentTime) {
        this.repaymentTime = repaymentTime;
    }

    public double getCapital() {
        return capital;
    }

    public void setCapital(double capital) {
        this.capital = capital;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public double getRepaymentYesAccount() {
        return repaymentYesAccount;
    }

    public void setRepaymentYesAccount(double repaymentYesAccount) {
        this.repaymentYesAccount = repaymentYesAccount;
    }
}
