/*
 * Holds the amounts and counts for one account summary: three doubles for balance, deposited
 * amount and accumulated interest, and two ints for card counts, each with plain accessors and no
 * checks.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * Description:萌宠卡可用资金
 */

public class JsdChild_Bean_PetCardMoney {
    private double accountBalance;//账户余额
    private double mdAccount;//已存入金额
    private double interest;//累计收益
    /**
     * The two counts are ints kept apart from the amount fields; nothing here relates
     * petCardAccount to srAccount.
     */
    private int petCardAccount;//可用萌宠卡张数
    private int srAccount;//已领取张数

    public double getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(double accountBalance) {
        this.accountBalance = accountBalance;
    }

    public double getMdAccount() {
        return mdAccount;
    }

    public void setMdAccount(double mdAccount) {
        this.mdAccount = mdAccount;
    }

    public int getPetCardAccount() {
        return petCardAccount;
    }

    public void setPetCardAccount(int petCardAccount) {
        this.petCardAccount = petCardAccount;
    }

    public int getSrAccount() {
        return srAccount;
    }

    public void setSrAccount(int srAccount) {
        this.srAccount = srAccount;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }
}
