/*
 * Describes one product row as a mix of bid fields (amounts, rate, term, status) and fields the
 * inline comments tie to transfers, such as cipalInterest, period, residuePeriod, caScales and
 * creditDis. Only account, accountYes, addTime, apr, borrowTimeType, status and interestWay are
 * numeric. All the others are Strings, returned exactly as set. No method derives one field from
 * another, so values such as scales or caScales are stored as given rather than worked out from
 * account and accountYes.
 */
package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

/**
 * 理财界面的产品数据Bean
 */

public class JinShangDai_3_Product_Bean {
    private double account;// 投标金额
    private double accountYes;// 已投金额
    /**
     * A long, unlike the other time fields fixedTime and swingOutTimeStr, which are Strings. No
     * unit or format conversion happens here.
     */
    private long addTime;//成功时间
    /**
     * A second rate field, borrowApr, is a String, and no code here keeps the two in step, so each
     * must be set separately.
     */
    private int apr;// 年利率
    /**
     * An int code that no code here links to the String timeLimit. Each is stored independently.
     */
    private int borrowTimeType;//还款期限
    private String id;// 标号
    private String name;// 标的名称
    private String repaymentYesInterest;//已经收益
    /**
     * No setter check exists, so a value outside the listed codes is stored unchanged.
     */
    private int status;//*** 标的状态 1：初审中 3：投标中 2：回款中 4：已还款 -1：初审未通过
    /**
     * Text only, so a caller must parse it before counting with it.
     */
    private String tenderTimes;
    private String timeLimit;// 期限
    private String type;//类型
    /**
     * Kept as text and never computed from account and accountYes. For example, setting account to
     * 1000 and accountYes to 500 leaves scales as whatever was last set.
     */
    private String scales;//购买比例
    private String fixedTime;//限时到账日期
    private String creditValue;//机构NO
    private String cipalInterest;//转让价值-验证还款保证金金额
    private String borrowName;//借款名字
    private String period;//期数
    private String residuePeriod;//剩余期数
    private String borrowApr;//年利率
    private String caScales;//剩余比例
    /**
     * A String rather than a boolean, so callers compare its text to decide the outcome.
     */
    private String isSwingout;//是否投资成功
    private String creditDis;//本息转让:转让两个字
    private String swingOutTimeStr;//投资成功date时间
    private int interestWay;//利息方式
    /**
     * A text status held apart from the int status above. Setting one does not change the other.
     */
    private String borrowStatusStr;///产品状态
    
    
    
    
    /**
     * setScales below is final, unlike the other accessors here, so a subclass may override
     * getScales but not setScales.
     */
    public String getScales() {
        return scales;
    }

    public final void setScales(String scales) {
        this.scales = scales;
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

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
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

    public String getRepaymentYesInterest() {
        return repaymentYesInterest;
    }

    public void setRepaymentYesInterest(String repaymentYesInterest) {
        this.repaymentYesInterest = repaymentYesInterest;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTenderTimes() {
        return tenderTimes;
    }

    public void setTenderTimes(String tenderTimes) {
        this.tenderTimes = tenderTimes;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getFixedTime() {
        return fixedTime;
    }

    public void setFixedTime(String fixedTime) {
        this.fixedTime = fixedTime;
    }

    public String getBorrowName() {
        return borrowName;
    }

    public void setBorrowName(String borrowName) {
        this.borrowName = borrowName;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getResiduePeriod() {
        return residuePeriod;
    }

    public void setResiduePeriod(String residuePeriod) {
        this.residuePeriod = residuePeriod;
    }

    public String getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(String creditValue) {
        this.creditValue = creditValue;
    }

    public String getCipalInterest() {
        return cipalInterest;
    }

    public void setCipalInterest(String cipalInterest) {
        this.cipalInterest = cipalInterest;
    }

    public String getBorrowApr() {
        return borrowApr;
    }

    public void setBorrowApr(String borrowApr) {
        this.borrowApr = borrowApr;
    }

    public String getCaScales() {
        return caScales;
    }

    public void setCaScales(String caScales) {
        this.caScales = caScales;
    }

    public String getCreditDis() {
        return creditDis;
    }

    public void setCreditDis(String creditDis) {
        this.creditDis = creditDis;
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

    public int getInterestWay() {
        return interestWay;
    }

    public void setInterestWay(int interestWay) {
        this.interestWay = interestWay;
    }

    public String getBorrowStatusStr() {
        return borrowStatusStr;
    }

    public void setBorrowStatusStr(String borrowStatusStr) {
        this.borrowStatusStr = borrowStatusStr;
    }

}
