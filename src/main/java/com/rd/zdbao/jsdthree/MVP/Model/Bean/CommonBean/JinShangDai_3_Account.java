/*
 * Keeps one user's usable balances and user id as plain fields with getters and setters and no
 * other logic. JinShangDai_3_RushToPurchase_Bean holds one of these as its account part.
 */
package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

/**
 * 抢购接口数据Bean
 */
public class JinShangDai_3_Account {
    /**
     * Held as a String, unlike the double balances below. No method here derives it from those
     * fields, so it holds only what was last set.
     */
    private String accountUsableStr;
    private double awardUsale;//收益
    private double interestUsable;//利息
    private double returnCapitalUsable;//返还本金额
    private double rechargeUsable; //充值
    private int userId;

    public final String getAccountUsableStr() {
        return accountUsableStr;
    }

    public final void setAccountUsableStr(String accountUsableStr) {
        this.accountUsableStr = accountUsableStr;
    }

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

    /**
     * This int overload is widened to double before it is stored, so setRechargeUsable(100) stores
     * 100.0. A double argument such as 100.5 selects the overload above instead.
     */
    public void setRechargeUsable(int rechargeUsable) {
        this.rechargeUsable = rechargeUsable;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
