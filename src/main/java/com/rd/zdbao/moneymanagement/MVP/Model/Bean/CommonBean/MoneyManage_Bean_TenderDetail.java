/*
 * Holds everything an investment page shows for one bid. Amounts and scales are doubles; rate,
 * term, status and type codes are ints; the server time is a long; descriptive and timing values
 * are Strings. Each field has a plain getter and setter with no validation or derivation, so
 * related values such as timeLimit and fixedTime, or the two repayment strings, stay in step only
 * if the caller sets them all.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 投资页面实体类
 */

public class MoneyManage_Bean_TenderDetail {
    private double account;
    private double accountYes;
    private int apr;
    private int borrowTimeType;
    /**
     * id (an int) and ID (a String) are two different fields because Java names are
     * case-sensitive; getId/setId and getID/setID reach different storage, so setting one leaves
     * the other unchanged.
     */
    private int id;
    private double lowestAccount;
    private String name;
    /**
     * A double here, but an int in the tender display bean.
     */
    private double scales;
    /**
     * Reads 0 until set, so an unset status cannot be told apart from a status of 0.
     */
    private int status;
    private int timeLimit;// 借款期限
    private int type; //抢标值
    private String borrowRepatmentWay; //还款方式
    private String borrowProtocolText; //还款介绍
    private String borrowUseStr;
    private String creditLevel;

    /**
     * A long that reads 0 until set; this class does not compare it with fixedTime or startTime,
     * so it runs no countdown itself.
     */
    private long currentTime;//服务器时间
    private String fixedTime;// timeLimit + timeLimitType 抢标时间,抢标倒计时
    private String ID;
    private String interestWayStr;//付息方式
    /**
     * Stored as a String here, while the tender display bean keeps pwdStatus as an int.
     */
    private String pwdStatus;// 标的是否开启密码开关
    /**
     * repayStr and borrowRepatmentWay are separate fields with separate setters, and nothing keeps
     * them equal.
     */
    private String repayStr;//还款方式
    private String isSwingout;
    private String swingOutTimeStr;
    private String borrowStatusStr;//用来判断抢标结束时间
    private String startTime;
    /**
     * Both counts sit in one string, so a caller needing either number must split at the slash and
     * parse each side; for example, "2/3" yields 2 and 3.
     */
    private String tenderTimes; //抢标个数：2/3 已抢标个数/总抢标个数
    private String userId;


    public String getTenderTimes() {
        return tenderTimes;
    }

    public void setTenderTimes(String tenderTimes) {
        this.tenderTimes = tenderTimes;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getBorrowRepatmentWay() {
        return borrowRepatmentWay;
    }

    public void setBorrowRepatmentWay(String borrowRepatmentWay) {
        this.borrowRepatmentWay = borrowRepatmentWay;
    }

    public String getBorrowProtocolText() {
        return borrowProtocolText;
    }

    public void setBorrowProtocolText(String borrowProtocolText) {
        this.borrowProtocolText = borrowProtocolText;
    }

    public String getBorrowUseStr() {
        return borrowUseStr;
    }

    public void setBorrowUseStr(String borrowUseStr) {
        this.borrowUseStr = borrowUseStr;
    }

    public String getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(String creditLevel) {
        this.creditLevel = creditLevel;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    public double getAccountYes() {
        return accountYes;
    }

    public void setAccountYes(double accountYes) {
        this.accountYes = accountYes;
    }

    public int getApr() {
        return apr;
    }

    public void setApr(int apr) {
        this.apr = apr;
    }

    public int getBorrowTimeType() {
        return borrowTimeType;
    }

    public void setBorrowTimeType(int borrowTimeType) {
        this.borrowTimeType = borrowTimeType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLowestAccount() {
        return lowestAccount;
    }

    public void setLowestAccount(double lowestAccount) {
        this.lowestAccount = lowestAccount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getScales() {
        return scales;
    }

    public void setScales(double scales) {
        this.scales = scales;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getFixedTime() {
        return fixedTime;
    }

    public void setFixedTime(String fixedTime) {
        this.fixedTime = fixedTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public String getPwdStatus() {
        return pwdStatus;
    }

    public void setPwdStatus(String pwdStatus) {
        this.pwdStatus = pwdStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInterestWayStr() {
        return interestWayStr;
    }

    public void setInterestWayStr(String interestWayStr) {
        this.interestWayStr = interestWayStr;
    }

    public String getRepayStr() {
        return repayStr;
    }

    public void setRepayStr(String repayStr) {
        this.repayStr = repayStr;
    }

    public String getIsSwingout() {
        return isSwingout;
    }

    public void setIsSwingout(String isSwingout) {
        this.isSwingout = isSwingout;
    }

    public String getSwingOutTimeStr() {
        return swingOutTimeStr;
    }

    public void setSwingOutTimeStr(String swingOutTimeStr) {
        this.swingOutTimeStr = swingOutTimeStr;
    }

    public String getBorrowStatusStr() {
        return borrowStatusStr;
    }

    public void setBorrowStatusStr(String borrowStatusStr) {
        this.borrowStatusStr = borrowStatusStr;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
