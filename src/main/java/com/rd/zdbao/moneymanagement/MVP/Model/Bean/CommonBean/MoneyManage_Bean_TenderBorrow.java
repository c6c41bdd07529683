/*
 * Holds the figures for one bid on an investment display page: its name as a String and every
 * other value as an int. Each int reads 0 until its setter runs and cannot hold a fractional
 * value, and no getter derives one value from another.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 投资展示页面
 */

public class MoneyManage_Bean_TenderBorrow {
    /**
     * account and accountYes are ints here, while the tender detail bean stores the same-named
     * values as doubles.
     */
    private int account;
    private int accountYes;
    private int lowestAccount;
    private String name;
    private int scales;
    private int borrowTimeType;
    /**
     * An integer rate; a fractional value such as 8.5 has to be converted by the caller before
     * setApr can take it.
     */
    private int apr;
    private int timeLimit;
    private int type;
    /**
     * An int here, whereas the tender detail bean keeps its pwdStatus as a String, so copying
     * between the two needs a conversion.
     */
    private int pwdStatus;//密码是否开启
    private int style;

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public int getAccountYes() {
        return accountYes;
    }

    public void setAccountYes(int accountYes) {
        this.accountYes = accountYes;
    }

    public int getLowestAccount() {
        return lowestAccount;
    }

    public void setLowestAccount(int lowestAccount) {
        this.lowestAccount = lowestAccount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScales() {
        return scales;
    }

    public void setScales(int scales) {
        this.scales = scales;
    }

    public int getBorrowTimeType() {
        return borrowTimeType;
    }

    public void setBorrowTimeType(int borrowTimeType) {
        this.borrowTimeType = borrowTimeType;
    }

    public int getApr() {
        return apr;
    }

    public void setApr(int apr) {
        this.apr = apr;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPwdStatus() {
        return pwdStatus;
    }

    public void setPwdStatus(int pwdStatus) {
        this.pwdStatus = pwdStatus;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
