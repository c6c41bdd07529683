/*
 * Holds the detail of one credit record: identifiers, price and fee amounts, the covered period
 * range, a copy count, interest figures and several times. Every member is a plain field with a
 * getter and setter, and nothing is computed, converted or validated. Related values such as
 * caType and caTypeStr, or creditPrice and price, must be kept consistent by whoever fills the
 * object. Unset numeric fields read as 0 and unset strings as null, so a stored 0 cannot be told
 * apart from a missing value.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_YiChuDetailInfo {

    /**
     * These identifiers are strings, unlike the int id of the YiRu detail bean, so they compare as
     * text.
     */
    private String id;

    private String tenderId;

    private String clId;

    private double creditPrice;

    /**
     * The count is a plain int, and zero or negative values are accepted unchanged.
     */
    private int creditCopies;

    private double creditDis;

    /**
     * The start and end periods form a range that no setter checks, so a start greater than the
     * end is stored as given.
     */
    private int creditStartPeriod;

    private int creditEndPeriod;

    private double haveInsterest;

    private double creditAccount;

    private int caType;

    private double sellFee;

    /**
     * Times are raw long values, and this class does no formatting.
     */
    private long buyEndTime;

    private long borrowEndPeriodRepayTime;

    private double borrowApr;

    /**
     * Despite the Str suffix this holds a long, as selloutTimeStr does, so callers must format it
     * themselves.
     */
    private long buyEndTimeStr;

    private double creditValue;

    private long selloutTimeStr;

    private String status;

    /**
     * price is text while creditPrice is a double; the two are stored separately and neither is
     * derived from the other.
     */
    private String price;

    /**
     * This text is set independently of the int caType, and nothing maps one to the other.
     */
    private String caTypeStr;

    /**
     * copiesInsterest and collectionTotal are stored as given, not computed from copies, prices or
     * rates.
     */
    private double copiesInsterest;

    private double collectionTotal;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTenderId() {
        return tenderId;
    }

    public void setTenderId(String tenderId) {
        this.tenderId = tenderId;
    }

    public String getClId() {
        return clId;
    }

    public void setClId(String clId) {
        this.clId = clId;
    }

    public double getCreditPrice() {
        return creditPrice;
    }

    public void setCreditPrice(double creditPrice) {
        this.creditPrice = creditPrice;
    }

    public int getCreditCopies() {
        return creditCopies;
    }

    public void setCreditCopies(int creditCopies) {
        this.creditCopies = creditCopies;
    }

    public double getCreditDis() {
        return creditDis;
    }

    public void setCreditDis(double creditDis) {
        this.creditDis = creditDis;
    }

    public int getCreditStartPeriod() {
        return creditStartPeriod;
    }

    public void setCreditStartPeriod(int creditStartPeriod) {
        this.creditStartPeriod = creditStartPeriod;
    }

    public int getCreditEndPeriod() {
        return creditEndPeriod;
    }

    public void setCreditEndPeriod(int creditEndPeriod) {
        this.creditEndPeriod = creditEndPeriod;
    }

    public double getHaveInsterest() {
        return haveInsterest;
    }

    public void setHaveInsterest(double haveInsterest) {
        this.haveInsterest = haveInsterest;
    }

    public double getCreditAccount() {
        return creditAccount;
    }

    public void setCreditAccount(double creditAccount) {
        this.creditAccount = creditAccount;
    }

    public int getCaType() {
        return caType;
    }

    public void setCaType(int caType) {
        this.caType = caType;
    }

    public double getSellFee() {
        return sellFee;
    }

    public void setSellFee(double sellFee) {
        this.sellFee = sellFee;
    }

    public long getBuyEndTime() {
        return buyEndTime;
    }

    public void setBuyEndTime(long buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    public long getBorrowEndPeriodRepayTime() {
        return borrowEndPeriodRepayTime;
    }

    public void setBorrowEndPeriodRepayTime(long borrowEndPeriodRepayTime) {
        this.borrowEndPeriodRepayTime = borrowEndPeriodRepayTime;
    }

    public double getBorrowApr() {
        return borrowApr;
    }

    public void setBorrowApr(double borrowApr) {
        this.borrowApr = borrowApr;
    }

    public long getBuyEndTimeStr() {
        return buyEndTimeStr;
    }

    public void setBuyEndTimeStr(long buyEndTimeStr) {
        this.buyEndTimeStr = buyEndTimeStr;
    }

    public double getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(double creditValue) {
        this.creditValue = creditValue;
    }

    public long getSelloutTimeStr() {
        return selloutTimeStr;
    }

    public void setSelloutTimeStr(long selloutTimeStr) {
        this.selloutTimeStr = selloutTimeStr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCaTypeStr() {

        return caTypeStr;
    }

    public void setCaTypeStr(String caTypeStr) {
        this.caTypeStr = caTypeStr;
    }

    public double getCopiesInsterest() {
        return copiesInsterest;
    }

    public void setCopiesInsterest(double copiesInsterest) {
        this.copiesInsterest = copiesInsterest;
    }

    public double getCollectionTotal() {
        return collectionTotal;
    }

    public void setCollectionTotal(double collectionTotal) {
        this.collectionTotal = collectionTotal;
    }
}
