/*
 * Holds one investor row for a claim in the personal account view: amount, copies, investor name,
 * and waiting amount and interest.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 债权转让-投资负责
 *  个人账户的
 */
public class MoneyManage_Bean_BondsTenderCreditInfo {

    /**
     * Amounts are doubles and copies an int, so fields left unset read as 0.0 or 0, and userName
     * reads as null.
     */
    private double account; // 交易金额
    private int copies; // 债权份数
    private String userName; // 投资人姓名
    private double waitAccount; // 已收债权份数
    /**
     * waitAccount and waitInsterest are independent values; this class sums nothing.
     */
    private double waitInsterest; // 交易利息

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public int getCopies() {
        return copies;
    }

    public void setCopies(int copies) {
        this.copies = copies;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getWaitAccount() {
        return waitAccount;
    }

    public void setWaitAccount(double waitAccount) {
        this.waitAccount = waitAccount;
    }

    public double getWaitInsterest() {
        return waitInsterest;
    }

    public void setWaitInsterest(double waitInsterest) {
        this.waitInsterest = waitInsterest;
    }
}
