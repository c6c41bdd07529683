/*
 * Describes a newly available borrowing offer, with its total amount, rate, term, interest method
 * and names all stored as Strings through plain getters and setters that do no checking.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

public class MoneyManage_Bean_NewBorrowAble {
    private String account;//标的总金额
    /**
     * apr is text, not a number, so any calculation with the rate needs the caller to parse it
     * first.
     */
    private String apr;
    private String borrowTimeType;//借款期限
    /**
     * interestWay and interestWayStr are separate fields with separate setters; setting one never
     * changes the other.
     */
    private String interestWay;
    private String interestWayStr;
    private String name;
    /**
     * Kept apart from name, so the offer can carry two different names at once, each set only
     * through its own setter.
     */
    private String experMoney;//体验金标名称

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getApr() {
        return apr;
    }

    public void setApr(String apr) {
        this.apr = apr;
    }

    public String getBorrowTimeType() {
        return borrowTimeType;
    }

    public void setBorrowTimeType(String borrowTimeType) {
        this.borrowTimeType = borrowTimeType;
    }

    public String getInterestWay() {
        return interestWay;
    }

    public void setInterestWay(String interestWay) {
        this.interestWay = interestWay;
    }

    public String getInterestWayStr() {
        return interestWayStr;
    }

    public void setInterestWayStr(String interestWayStr) {
        this.interestWayStr = interestWayStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExperMoney() {
        return experMoney;
    }

    public void setExperMoney(String experMoney) {
        this.experMoney = experMoney;
    }
}
