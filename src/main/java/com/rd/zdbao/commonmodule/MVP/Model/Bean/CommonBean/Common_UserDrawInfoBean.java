/*
 * Plain data holder for the withdrawal page: the usable balance, the withdrawable total, a media
 * review status code and the bank card to withdraw to. Each value has a getter and setter pair
 * with no checks, and a value stays null until it is set.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 用户提现账户信息实体类
 */
public class Common_UserDrawInfoBean {

    /**
     * Amounts are kept as Strings, so nothing here parses or rounds them. Any arithmetic or
     * formatting is left to the caller.
     */
    private String accountUsable; // 可用余额
    private String drawTotal; // 可提现金额
    private String videoApplicationStatus; // 用户媒体（视频）评测状态，"78"为已通过
    /**
     * Null until set, because no default card object is created; callers must check it before
     * reading the card's fields.
     */
    private AccountBankBean accountBank; // 提现银行卡

    public String getAccountUsable() {
        return accountUsable;
    }

    public void setAccountUsable(String accountUsable) {
        this.accountUsable = accountUsable;
    }

    public String getDrawTotal() {
        return drawTotal;
    }

    public void setDrawTotal(String drawTotal) {
        this.drawTotal = drawTotal;
    }

    public String getVideoApplicationStatus() {
        return videoApplicationStatus;
    }

    public void setVideoApplicationStatus(String videoApplicationStatus) {
        this.videoApplicationStatus = videoApplicationStatus;
    }

    public AccountBankBean getAccountBank() {
        return accountBank;
    }

    public void setAccountBank(AccountBankBean accountBank) {
        this.accountBank = accountBank;
    }

    /**
     * 提现银行卡信息
     */
    public static class AccountBankBean {

        private String bankId; // 银行卡id
        private String bankName; // 银行名称
        /**
         * Stored and returned unchanged with no masking done here, so the value has to arrive
         * already masked.
         */
        private String hideBankNo; // 隐藏的银行卡号

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getHideBankNo() {
            return hideBankNo;
        }

        public void setHideBankNo(String hideBankNo) {
            this.hideBankNo = hideBankNo;
        }
    }
}
