/*
 * Holds an investment account's usable amounts split by source as four separate doubles, plus a
 * user id and an editable amount string, each a plain field with no calculation between them.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 投资账户实体类
 */

public class MoneyManage_Bean_TenderAccount {
    /**
     * No total is computed here; a caller wanting the whole usable balance adds the four doubles
     * itself, for example 10.0 + 5.5 + 100.0 + 0.0 = 115.5.
     */
    private double awardUsale;  //奖励可用
    private double interestUsable;  //收益可用
    private double returnCapitalUsable;  //提现可用
    private double rechargeUsable; //充值可用
    /**
     * An int that reads 0 until setUserId is called.
     */
    private int    userId;//用来比对是否为游客
    /**
     * Not derived from the four doubles; it changes only through its own setter.
     */
    private String accountUsableStr;//可编辑的金额字符串

    public double getAwardUsale() {
        return awardUsale;
    }

    public void setAwardUsale(double awardUsale) {
        this.awardUsale = awardUsale;
    }

    public double getInterestUsable() {
        return interestUsable;
    }

    public void setInterestUsable(double interestUsable) {
        this.interestUsable = interestUsable;
    }

    public double getReturnCapitalUsable() {
        return returnCapitalUsable;
    }

    public void setReturnCapitalUsable(double returnCapitalUsable) {
        this.returnCapitalUsable = returnCapitalUsable;
    }

    public double getRechargeUsable() {
        return rechargeUsable;
    }

    public void setRechargeUsable(double rechargeUsable) {
        this.rechargeUsable = rechargeUsable;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAccountUsableStr() {
        return accountUsableStr;
    }

    public void setAccountUsableStr(String accountUsableStr) {
        this.accountUsableStr = accountUsableStr;
    }
}
