/*
 * Groups a balance, a redemption amount and its interest as doubles with two counts as ints. Each
 * is a plain field with a getter and setter, and no value here is calculated from another.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 申请赎回宠物的数据
 */

public class MoneyManage_Bean_PetCardMoney {
    private double accountBalance;//可用余额
    private double mdAccount;//固定宠物需要赎回的金额
    /**
     * Kept apart from mdAccount, and no getter adds them, so a total must be summed by the caller;
     * for example, 1000.0 and 25.5 give 1025.5.
     */
    private double interest;//固定宠物需要赎回的利息
    private int petCardAccount;//当前宠物的数量
    private int srAccount;//散装宠物的数量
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
