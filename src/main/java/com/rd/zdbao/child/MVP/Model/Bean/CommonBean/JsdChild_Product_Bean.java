/*
 * Holds one product list entry that stands for one of the two kinds named by viewType. The first
 * sixteen fields serve both kinds, and fixedTime and the transfer fields declared below the
 * accessors are all Strings. The class only stores values and builds a toString over all
 * twenty-five fields.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

public class JsdChild_Product_Bean {

    /**
     * account and accountYes are doubles here, unlike the int amounts of
     * JsdChild_Bean_TenderBorrow; apr is an int and scales a float, so each keeps its own
     * precision.
     */
    private double account;
    private double accountYes;
    private int apr;
    private int borrowTimeType;
    private String id;
    private String name;
    private float scales;
    private int status;
    private String tenderTimes;
    private String timeLimit;
    /**
     * type is a String separate from viewType; setViewType writes only viewType.
     */
    private String type;

    /**
     * viewType defaults to 0 until set, which matches neither of its two listed values.
     */
    private int viewType; // 1 投资标， 2 转让标
    /**
     * isSwingout and borrowStatusStr start as empty strings, so their getters return "" rather
     * than null before any setter runs; every other String field here starts as null.
     */
    private String isSwingout = ""; // 是否已售完 0=否 1=是
    private String swingOutTimeStr;
    private String borrowStatusStr = "";

    /**
     * interestWay is an int here, whereas JsdChild_CreditYiRuDetail_BorrowInfo keeps interestWay
     * as a String.
     */
    private int interestWay;

    /**
     * getFixedTime reads fixedTime, which is declared below these accessors; Java lets methods use
     * a field declared later in the class.
     */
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

    /**
     * getBorrowApr returns a String, so no numeric rounding or formatting happens in this class,
     * and it stays apart from the int apr field.
     */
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

    /**
     * fixedTime and the transfer fields below it are declared after their accessors and all
     * default to null.
     */
    private String fixedTime;// 加息
    //以下为 转让 所特有的字段
    private String borrowName;// 标的名称
    private String period;// 出借期数

    private String residuePeriod;// 剩余期数
    private String creditValue;// 债权总额

    private String cipalInterest;// 债权剩余本金
    /**
     * borrowApr and caScales are separate Strings; neither is derived from apr or scales.
     */
    private String borrowApr;// 综合年利率
    private String caScales;// 年化率
    private String creditDis;// 转让折扣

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

    public float getScales() {
        return scales;
    }

    public void setScales(float scales) {
        this.scales = scales;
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

    public int getViewType() {
        return viewType;
    }

    /**
     * The parameter is named type, but only viewType is assigned; the String field type keeps its
     * value.
     */
    public void setViewType(int type) {
        this.viewType = type;
    }

    @Override
    public String toString() {
        // toString starts with viewType and then walks the other fields, wrapping String values in
        // single quotes and leaving numbers bare. Example: a new instance with only viewType set
        // to 2 gives text that begins JsdChild_Product_Bean{viewType=2, account=0.0,
        // accountYes=0.0, apr=0 and later shows id='null' and isSwingout=''.
        return "JsdChild_Product_Bean{" +
                "viewType=" + viewType +
                ", account=" + account +
                ", accountYes=" + accountYes +
                ", apr=" + apr +
                ", borrowTimeType=" + borrowTimeType +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", scales=" + scales +
                ", status=" + status +
                ", tenderTimes='" + tenderTimes + '\'' +
                ", timeLimit='" + timeLimit + '\'' +
                ", type='" + type + '\'' +
                ", isSwingout='" + isSwingout + '\'' +
                ", swingOutTimeStr='" + swingOutTimeStr + '\'' +
                ", borrowStatusStr='" + borrowStatusStr + '\'' +
                ", interestWay=" + interestWay +
                ", fixedTime='" + fixedTime + '\'' +
                ", borrowName='" + borrowName + '\'' +
                ", period='" + period + '\'' +
                ", residuePeriod='" + residuePeriod + '\'' +
                ", creditValue='" + creditValue + '\'' +
                ", cipalInterest='" + cipalInterest + '\'' +
                ", borrowApr='" + borrowApr + '\'' +
                ", caScales='" + caScales + '\'' +
                ", creditDis='" + creditDis + '\'' +
                '}';
    }
}
