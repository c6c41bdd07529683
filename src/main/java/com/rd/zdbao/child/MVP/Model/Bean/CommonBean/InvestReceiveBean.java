/*
 * Holds one repayment record in a single shape that serves several system levels: one set of name
 * and time fields is filled per level, and fields of the other set stay null unless something sets
 * them, so a reader must pick the set that matches the level it asked for. Id, amounts and status
 * are shared by all levels.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 回款记录（待回款/已回款）。Level 2 fills the underscore-named fields (borrow_name, addtime,
 * repay_time, repay_yestime); levels 3 and 4 fill borrowName, tenderTime, repaymentTime and
 * repaymentYesTime. status 1 means repaid.
 */
public class InvestReceiveBean {

    private String id; // 投资ID
    private String borrow_id; // 标ID
    /**
     * 0 by default, so an unset record reads as not repaid.
     */
    private int status; // 还款状态
    /**
     * Capital and interest are separate doubles; a total such as 1000.0 + 45.6 = 1045.6 is left to
     * callers.
     */
    private double capital; // 本金
    private double interest; // 利息
    /**
     * Underscore-named fields belong to level 2, and their getters keep the underscores, e.g.
     * getBorrow_name.
     */
    private String borrow_name; // 标名称(2.0)
    private String addtime; // 投资时间(2.0)
    private String repay_time; // 应回款时间(2.0)
    private String repay_yestime; // 实际回款时间(2.0)
    /**
     * The camelCase fields belong to levels 3 and 4; borrowName here and borrow_name above hold
     * the same kind of value but are separate, so setting one never fills the other.
     */
    private String borrowName; // 标名称
    private String tenderTime; // 投资时间
    private String repaymentTime; // 应回款时间
    /**
     * All time fields are kept as text as received; none is parsed here, and an unset one reads
     * null.
     */
    private String repaymentYesTime; // 实际回款时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBorrow_id() {
        return borrow_id;
    }

    public void setBorrow_id(String borrow_id) {
        this.borrow_id = borrow_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getBorrow_name() {
        return borrow_name;
    }

    public void setBorrow_name(String borrow_name) {
        this.borrow_name = borrow_name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getRepay_time() {
        return repay_time;
    }

    public void setRepay_time(String repay_time) {
        this.repay_time = repay_time;
    }

    public String getRepay_yestime() {
        return repay_yestime;
    }

    public void setRepay_yestime(String repay_yestime) {
        this.repay_yestime = repay_yestime;
    }

    public String getBorrowName() {
        return borrowName;
    }

    public void setBorrowName(String borrowName) {
        this.borrowName = borrowName;
    }

    public String getTenderTime() {
        return tenderTime;
    }

    public void setTenderTime(String tenderTime) {
        this.tenderTime = tenderTime;
    }

    public String getRepaymentTime() {
        return repaymentTime;
    }

    public void setRepaymentTime(String repaymentTime) {
        this.repaymentTime = repaymentTime;
    }

    public String getRepaymentYesTime() {
        return repaymentYesTime;
    }

    public void setRepaymentYesTime(String repaymentYesTime) {
        this.repaymentYesTime = repaymentYesTime;
    }
}
