/*
 * Holds one tender borrow's amounts, rate, term and code values as plain mutable fields with
 * matching getters and setters and no logic. JsdChild_Bean_TenderPurchase carries one instance in
 * its borrow field. Every numeric field is an int, so unset values read as 0 while name reads as
 * null.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

public class JsdChild_Bean_TenderBorrow {

    /**
     * account, accountYes and lowestAccount are ints here, while JsdChild_Product_Bean keeps
     * account and accountYes as doubles, so a value such as 1000.5 has no exact form in this
     * class.
     */
    private int account;
    private int accountYes;
    private int lowestAccount;
    private String name;
    private int scales;
    private int borrowTimeType;
    /**
     * apr is an int here; JsdChild_CreditYiRuDetail_YiChuDetailInfo keeps borrowApr as a double
     * and JsdChild_Product_Bean keeps it as a String.
     */
    private int apr;
    private int timeLimit;
    private int type;
    private int pwdStatus;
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
