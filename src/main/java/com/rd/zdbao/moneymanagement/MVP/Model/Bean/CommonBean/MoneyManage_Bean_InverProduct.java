/*
 * Holds one tender of the investment list exactly as sent, all as strings. It covers identity and
 * type, credit level, transferability, rate, progress, amounts, status, repayment method and term.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 理财列表的一个标。Every value is text as the server sends it; numeric ones are parsed by the
 * list. isSwingout: 1 可转让, 0 不可转让; borrowTimeType: 0 月, 1 天.
 */
public class MoneyManage_Bean_InverProduct {

    private String id; // 标ID
    private String name; // 标名称
    private String type; // 标类型
    private String creditLevel; // 信用等级
    /**
     * Text "1" or "0", so a check must use equals rather than ==.
     */
    private String isSwingout; // 是否可债转
    private String apr; // 年化收益
    /**
     * Progress is text and must be parsed before it can drive a progress bar.
     */
    private String scales; // 投标进度
    /**
     * account, accountYes and remainAccount are separate strings. Nothing here keeps remainAccount
     * equal to account minus accountYes; 10000 and 2500 give 7500 only if the data says so.
     */
    private String account; // 借款金额
    private String accountYes; // 已投金额
    private String remainAccount; // 剩余金额
    /**
     * borrowStatusStr is the text to show, while status is the code to branch on. The two are set
     * independently.
     */
    private String borrowStatusStr; // 标的状态文字
    private String status; // 标的状态
    private String repayStr; // 还款方式
    /**
     * timeLimit counts months when this is "0" and days when it is "1". After parsing, that
     * matches the 1-for-days rule of the 3.0 APR helper; for example, "3" with "0" means three
     * months.
     */
    private String borrowTimeType; // 期限类型
    private String timeLimit; // 借款期限

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(String creditLevel) {
        this.creditLevel = creditLevel;
    }

    public String getIsSwingout() {
        return isSwingout;
    }

    public void setIsSwingout(String isSwingout) {
        this.isSwingout = isSwingout;
    }

    public String getApr() {
        return apr;
    }

    public void setApr(String apr) {
        this.apr = apr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScales() {
        return scales;
    }

    public void setScales(String scales) {
        this.scales = scales;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountYes() {
        return accountYes;
    }

    public void setAccountYes(String accountYes) {
        this.accountYes = accountYes;
    }

    public String getRemainAccount() {
        return remainAccount;
    }

    public void setRemainAccount(String remainAccount) {
        this.remainAccount = remainAccount;
    }

    public String getBorrowStatusStr() {
        return borrowStatusStr;
    }

    public void setBorrowStatusStr(String borrowStatusStr) {
        this.borrowStatusStr = borrowStatusStr;
    }

    public String getRepayStr() {
        return repayStr;
    }

    public void setRepayStr(String repayStr) {
        this.repayStr = repayStr;
    }

    public String getBorrowTimeType() {
        return borrowTimeType;
    }

    public void setBorrowTimeType(String borrowTimeType) {
        this.borrowTimeType = borrowTimeType;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }
}
