/*
 * Holder for an account's fund summary: totals, balances, earnings, points and voucher amounts.
 * The amounts are doubles that start at 0; the points are an int.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 资金管理实体类
 */
public class Common_FundManageBean {

    /**
     * Stored as double, so a value such as 0.1 is not held exactly; round when formatting for
     * display.
     */
    private double accountTotal; // 资金总额
    private double interestSum; // 累计收益
    private double accountUsable; // 可用余额
    private double accountCollectionTotal; // 待收本息
    /**
     * Whole points, unlike the other fields here.
     */
    private int validScore; // 我的积分
    private double sRedPack; // 现金红包
    private double dRedPack; // 投资券
    private double petCardSum; // 购物卡
    private double investFreezeTotal; // 投资冻结

    public double getAccountTotal() {
        return accountTotal;
    }

    public void setAccountTotal(double accountTotal) {
        this.accountTotal = accountTotal;
    }

    public double getInterestSum() {
        return interestSum;
    }

    public void setInterestSum(double interestSum) {
        this.interestSum = interestSum;
    }

    public double getAccountUsable() {
        return accountUsable;
    }

    public void setAccountUsable(double accountUsable) {
        this.accountUsable = accountUsable;
    }

    public double getAccountCollectionTotal() {
        return accountCollectionTotal;
    }

    public void setAccountCollectionTotal(double accountCollectionTotal) {
        this.accountCollectionTotal = accountCollectionTotal;
    }

    public int getValidScore() {
        return validScore;
    }

    public void setValidScore(int validScore) {
        this.validScore = validScore;
    }

    /**
     * The accessor keeps the field's lower-case first letter, so it is getsRedPack, not
     * getSRedPack.
     */
    public double getsRedPack() {
        return sRedPack;
    }

    public void setsRedPack(double sRedPack) {
        this.sRedPack = sRedPack;
    }

    /**
     * Named the same way as getsRedPack: getdRedPack and setdRedPack.
     */
    public double getdRedPack() {
        return dRedPack;
    }

    public void setdRedPack(double dRedPack) {
        this.dRedPack = dRedPack;
    }

    public double getPetCardSum() {
        return petCardSum;
    }

    public void setPetCardSum(double petCardSum) {
        this.petCardSum = petCardSum;
    }

    public double getInvestFreezeTotal() {
        return investFreezeTotal;
    }

    public void setInvestFreezeTotal(double investFreezeTotal) {
        this.investFreezeTotal = investFreezeTotal;
    }
}
