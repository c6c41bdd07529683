/*
 * Holds one row of a repayment schedule as plain mutable fields with paired getters and setters.
 * It does no computation, so every amount, time and status is exactly what the caller or a
 * deserializer put in. The sample block below shows the shape of one row.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * @dscription 还款明细
 */
public class ReturnDetail_Bean {
    /**
     * borrowId : 11
     * borrowName : 渝爱贷-00035
     * capital : 793.31
     * interest : 176.29
     * lateInterest : 0
     * period : 1
     * borrowPeriod : 12
     * repaymentTime : 2018-05-08 00:00:00
     * repaymentYesTime : 2018-05-08 00:00:00
     * id : 1
     * status : 0
     */

    private String borrowId;
    private String borrowName;
    /**
     * Money fields are double, so a value such as 793.31 is held as the nearest binary fraction;
     * round when displaying or adding amounts together.
     */
    private double capital;
    private double interest;
    private double lateInterest;
    private String borrowUserName;
    /**
     * Holds the instalment number; the sample pairs period 1 with borrowPeriod 12, and nothing
     * here checks that period stays within borrowPeriod.
     */
    private int period;
    private int borrowPeriod;
    /**
     * Both times are kept as raw text and never parsed here, so any comparison or reformatting has
     * to parse them first.
     */
    private String repaymentTime;
    private String repaymentYesTime;
    /**
     * The id is a String even though the sample shows a numeric value; compare ids with equals,
     * not by number.
     */
    private String id;
    /**
     * Plain int with no constants defined in this class; the sample shows 0, and the meaning of
     * each value is not fixed here.
     */
    private int status;
    /**
     * Accessors for these keep the underscore names, for example getBorrow_style; renaming them
     * changes the property name that any bean-based serializer sees.
     */
    private int borrow_style;
    private int order;//还款序号
    private int time_limit;//期限值
    private double repaymentAccount;//还款总额

    public String getBorrowName() {
        return borrowName;
    }

    public void setBorrowName(String borrowName) {
        this.borrowName = borrowName;
    }

    /**
     * The total arrives as its own field; nothing here derives it from capital, interest and
     * lateInterest, so it can disagree with their sum.
     */
    public double getRepaymentAccount() {
        return repaymentAccount;
    }

    public void setRepaymentAccount(double repaymentAccount) {
        this.repaymentAccount = repaymentAccount;
    }

    private double repaymentYesAccount;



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

    public double getLateInterest() {
        return lateInterest;
    }

    public void setLateInterest(double lateInterest) {
        this.lateInterest = lateInterest;
    }

    public String getBorrowUserName() {
        return borrowUserName;
    }

    public void setBorrowUserName(String borrowUserName) {
        this.borrowUserName = borrowUserName;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getBorrowPeriod() {
        return borrowPeriod;
    }

    public void setBorrowPeriod(int borrowPeriod) {
        this.borrowPeriod = borrowPeriod;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBorrowId() {
        return borrowId;
    }

    public void setBorrowId(String borrowId) {
        this.borrowId = borrowId;
    }

    public int getBorrow_style() {
        return borrow_style;
    }

    public void setBorrow_style(int borrow_style) {
        this.borrow_style = borrow_style;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(int time_limit) {
        this.time_limit = time_limit;
    }

}
