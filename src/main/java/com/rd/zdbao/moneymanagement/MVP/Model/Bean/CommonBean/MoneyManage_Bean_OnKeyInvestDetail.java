/*
 * Holds the one-click investing settings: available balance, bottom and top investment amounts,
 * the noPwdStatus flag and a daily cap on automatic bids, each a plain field with a getter and
 * setter.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 一键投标详情
 */

public class MoneyManage_Bean_OnKeyInvestDetail {
    private double accountUsable;//可用余额
    /**
     * bottomInvest and topInvest are set separately, and nothing here checks that bottomInvest
     * stays at or below topInvest.
     */
    private double bottomInvest;
    /**
     * A primitive boolean, so it reads false until set; an unset flag and an explicit false look
     * the same.
     */
    private boolean noPwdStatus;
    private double topInvest;
    private int maxNumber;//每日自动投标最高笔数


    public double getAccountUsable() {
        return accountUsable;
    }

    public void setAccountUsable(double accountUsable) {
        this.accountUsable = accountUsable;
    }

    public double getBottomInvest() {
        return bottomInvest;
    }

    public void setBottomInvest(double bottomInvest) {
        this.bottomInvest = bottomInvest;
    }

    public boolean isNoPwdStatus() {
        return noPwdStatus;
    }

    public void setNoPwdStatus(boolean noPwdStatus) {
        this.noPwdStatus = noPwdStatus;
    }

    public double getTopInvest() {
        return topInvest;
    }

    public void setTopInvest(double topInvest) {
        this.topInvest = topInvest;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }
}
