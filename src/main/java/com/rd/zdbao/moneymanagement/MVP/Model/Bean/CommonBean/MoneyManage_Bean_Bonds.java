/*
 * Holds one transferable-claim entry for the claim-transfer list, with every value as a string.
 * Every field starts as the empty string, so a getter returns "" rather than null for any field
 * nobody set; a setter given null does replace that default.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 债权转让-债权转让
 */
public class MoneyManage_Bean_Bonds {
    /**
     * Rate, scale, discount and price are text, so any arithmetic or sorting on them needs parsing
     * by the caller.
     */
    private String borrowApr = "";    //借款年利率
    private String borrowName = "";   //借款标题
    private String borrowType = "";    //借款类型
    /**
     * Remaining copies is a String here, unlike the int copy counts in the purchase bean.
     */
    private String remainCopies = "";  //剩余待募集的债权份数
    private String caScales = "";      //转让规模
    private String creditDis = "";     //价格折扣可在债权买入操作中查看
    /**
     * Term and total period count are separate strings; this class does not relate one to the
     * other.
     */
    private String timeLimit = "";  //借款期限
    private String period = "";     //总期数
    private String creditLevel = "";//信用等级
    private String creditPrice = ""; //转出份的数债权价格
    /**
     * The identifier is a String that defaults to empty, so an absent id shows up as "" and not as
     * null.
     */
    private String id = "";          //债权id
    private String interestWay = ""; //计息方式
    /**
     * Risk level sits next to credit level as a separate field; neither affects the other in this
     * class.
     */
    private String riskLevel = "";   //风险测评等级

    public String getBorrowApr() {
        return borrowApr;
    }

    public void setBorrowApr(String borrowApr) {
        this.borrowApr = borrowApr;
    }

    public String getBorrowName() {
        return borrowName;
    }

    public void setBorrowName(String borrowName) {
        this.borrowName = borrowName;
    }

    public String getBorrowType() {
        return borrowType;
    }

    public void setBorrowType(String borrowType) {
        this.borrowType = borrowType;
    }

    public String getRemainCopies() {
        return remainCopies;
    }

    public void setRemainCopies(String remainCopies) {
        this.remainCopies = remainCopies;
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

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(String creditLevel) {
        this.creditLevel = creditLevel;
    }

    public String getCreditPrice() {
        return creditPrice;
    }

    public void setCreditPrice(String creditPrice) {
        this.creditPrice = creditPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInterestWay() {
        return interestWay;
    }

    public void setInterestWay(String interestWay) {
        this.interestWay = interestWay;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }
}
