/*
 * Holds the usable account amounts fetched for the first investment screen, split into award,
 * interest, returned principal and recharge parts, plus a user id and a string form in
 * accountUsableStr.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * Description:投资第一个界面调取的账户金额
 */

public class JsdChild_Bean_TenderAccount {

    /**
     * No combined total field exists; a caller needing the overall usable amount has to add the
     * four doubles, or use accountUsableStr, whose relation to them is not set here.
     */
    private double awardUsale;
    private double interestUsable; //可用收益
    private double returnCapitalUsable; //可用本金
    private double rechargeUsable; //可用充值
    /**
     * Primitive int, so a missing user id reads as 0.
     */
    private int userId;
    private String accountUsableStr;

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
