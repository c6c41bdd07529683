/*
 * Holds the detail of one loan listing for display, as plain fields with getters and setters and
 * no logic; amounts are doubles, the rate and term are ints, and several fields arrive as
 * ready-made display text.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 投标详情（接口 data.borrow）。borrowTimeType 1 means the term is in days, otherwise months.
 */
public class JsdChild_Bean_TenderDetail {

    private String name; // 标名称
    /**
     * An int, so a rate with a fractional part cannot be held here.
     */
    private int apr; // 年化收益率
    private double lowestAccount; // 起投金额
    /**
     * Read together with borrowTimeType: timeLimit 30 with type 1 is 30 days, while timeLimit 3
     * with type 2, or with an unset 0, is 3 months.
     */
    private int timeLimit; // 借款期限
    private int borrowTimeType; // 期限类型
    /**
     * account is the total and accountYes the amount already invested, so what is left is account
     * minus accountYes, for example 100000 - 25000 = 75000.
     */
    private double account; // 借款金额
    private double accountYes; // 已投金额
    /**
     * Held apart from the two amounts and not recomputed from them here; with the numbers above
     * the share invested is 25000 / 100000 = 25 percent.
     */
    private double scales; // 投标进度(百分比)
    private String interestWayStr; // 付息方式
    private String repayStr; // 还款方式
    private String swingOutTimeStr; // 可债转时间提示
    private String borrowStatusStr; // 标的状态文字

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getApr() {
        return apr;
    }

    public void setApr(int apr) {
        this.apr = apr;
    }

    public double getLowestAccount() {
        return lowestAccount;
    }

    public void setLowestAccount(double lowestAccount) {
        this.lowestAccount = lowestAccount;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getBorrowTimeType() {
        return borrowTimeType;
    }

    public void setBorrowTimeType(int borrowTimeType) {
        this.borrowTimeType = borrowTimeType;
    }

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public double getAccountYes() {
        return accountYes;
    }

    public void setAccountYes(double accountYes) {
        this.accountYes = accountYes;
    }

    public double getScales() {
        return scales;
    }

    public void setScales(double scales) {
        this.scales = scales;
    }

    public String getInterestWayStr() {
        return interestWayStr;
    }

    public void setInterestWayStr(String interestWayStr) {
        this.interestWayStr = interestWayStr;
    }

    public String getRepayStr() {
        return repayStr;
    }

    public void setRepayStr(String repayStr) {
        this.repayStr = repayStr;
    }

    public String getSwingOutTimeStr() {
        return swingOutTimeStr;
    }

    public void setSwingOutTimeStr(String swingOutTimeStr) {
        this.swingOutTimeStr = swingOutTimeStr;
    }

    public String getBorrowStatusStr() {
        return borrowStatusStr;
    }

    public void setBorrowStatusStr(String borrowStatusStr) {
        this.borrowStatusStr = borrowStatusStr;
    }
}
