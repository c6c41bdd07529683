/*
 * Holds the full detail of one claim offered for transfer: loan identity, periods, rate, transfer
 * scale and discount, transfer period range, interest, fees, deadlines and prices. Most values are
 * strings, with a few ints and one double, so their defaults differ: Strings start null, ints 0
 * and price 0.0. The class computes nothing; each setter stores its argument unchanged, and
 * related values such as the periods or the two prices are not kept consistent here. It is the
 * type held by the assignment field of the investment-detail bean.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

public class MoneyManage_Bean_BondsTenderDetailInfo {

    /**
     * Two identifiers coexist, borrowId as a String and id as an int; they are set separately and
     * neither is derived from the other.
     */
    private String borrowId;  //债权id(密文)
    private String borrowType; //借款类型
    private String remainCopies; //总债权份数
    private String lateStatus; //迟延
    private int id; //加密id（标id）
    private String borrowName; //债权标题
    /**
     * timeLimit is an int, but period and residuePeriod are Strings, so comparing paid, remaining
     * and total periods needs parsing first.
     */
    private int timeLimit; //借款总期数
    private String period; //已还几期/总期数
    private String residuePeriod; //剩余期数
    /**
     * Stored as given; this class does not multiply remaining periods by copies, so the value
     * reflects only what was set.
     */
    private String creditValue; //剩余可转让份数 剩余期数*份数
    private String cipalInterest; //每份应还原额
    private String borrowApr; //借款年利率
    private String caScales; //转让规模（元）
    private String creditDis; //转让折扣
    /**
     * The start and end of the transfer period range are separate strings with no ordering check.
     */
    private String creditStartPeriod; //转让起始期（期限）
    private String creditEndPeriod; //转让截止期（期限）
    private String creditLevel; //信用等级
    /**
     * Interest to date, receivable total and service fee are Strings, so summing them requires
     * parsing each one.
     */
    private String haveInsterest; //截止当前应收利息
    private String creditAccount; //转让人应收总额
    /**
     * An unset caType reads as 0, which matches neither documented mode 1 nor 2, so a switch on
     * caType meets 0 when nothing was set.
     */
    private int caType; //转让方式 1转让与人 2等额转让
    private String sellFee; //服务费
    /**
     * Deadline and maturity times are kept as strings, so any date comparison needs parsing
     * outside this class.
     */
    private String buyEndTime; //购买截至时间
    private String borrowEndPeriodRepayTime; //债权到期时间
    /**
     * price is a double while creditPrice is a String; both are described as the transfer price
     * but are stored independently, so updating one leaves the other unchanged.
     */
    private double price; // 转让价格
    private String interestStyleStr; // 计息方式
    private String sellTimeStr; // 募集时间
    private String borrowStyleStr; // 还款方式
    /**
     * An int code that defaults to 0 when unset; this class attaches no meaning to its values.
     */
    private int borrowTimeType; // 借款时间类型
    /**
     * The investor receivable total is text here, while the purchase bean's collectionTotal is a
     * double.
     */
    private String collectionTotal; // 投资人应收总额
    private String creditPrice; // 转让价格
    /**
     * Subscribed copies are a String here, while the purchase bean keeps its copy counts as ints.
     */
    private String creditCopies; // 认购份数

    public String getBorrowId() {
        return borrowId;
    }

    public void setBorrowId(String borrowId) {
        this.borrowId = borrowId;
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

    public String getLateStatus() {
        return lateStatus;
    }

    public void setLateStatus(String lateStatus) {
        this.lateStatus = lateStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBorrowName() {
        return borrowName;
    }

    public void setBorrowName(String borrowName) {
        this.borrowName = borrowName;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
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

    public String getCreditStartPeriod() {
        return creditStartPeriod;
    }

    public void setCreditStartPeriod(String creditStartPeriod) {
        this.creditStartPeriod = creditStartPeriod;
    }

    public String getCreditEndPeriod() {
        return creditEndPeriod;
    }

    public void setCreditEndPeriod(String creditEndPeriod) {
        this.creditEndPeriod = creditEndPeriod;
    }

    public String getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(String creditLevel) {
        this.creditLevel = creditLevel;
    }

    public String getHaveInsterest() {
        return haveInsterest;
    }

    public void setHaveInsterest(String haveInsterest) {
        this.haveInsterest = haveInsterest;
    }

    public String getCreditAccount() {
        return creditAccount;
    }

    public void setCreditAccount(String creditAccount) {
        this.creditAccount = creditAccount;
    }

    public int getCaType() {
        return caType;
    }

    public void setCaType(int caType) {
        this.caType = caType;
    }

    public String getSellFee() {
        return sellFee;
    }

    public void setSellFee(String sellFee) {
        this.sellFee = sellFee;
    }

    public String getBuyEndTime() {
        return buyEndTime;
    }

    public void setBuyEndTime(String buyEndTime) {
        this.buyEndTime = buyEndTime;
    }

    public String getBorrowEndPeriodRepayTime() {
        return borrowEndPeriodRepayTime;
    }

    public void setBorrowEndPeriodRepayTime(String borrowEndPeriodRepayTime) {
        this.borrowEndPeriodRepayTime = borrowEndPeriodRepayTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getInterestStyleStr() {
        return interestStyleStr;
    }

    public void setInterestStyleStr(String interestStyleStr) {
        this.interestStyleStr = interestStyleStr;
    }

    public String getSellTimeStr() {
        return sellTimeStr;
    }

    public void setSellTimeStr(String sellTimeStr) {
        this.sellTimeStr = sellTimeStr;
    }

    public String getBorrowStyleStr() {
        return borrowStyleStr;
    }

    public void setBorrowStyleStr(String borrowStyleStr) {
        this.borrowStyleStr = borrowStyleStr;
    }

    public int getBorrowTimeType() {
        return borrowTimeType;
    }

    public void setBorrowTimeType(int borrowTimeType) {
        this.borrowTimeType = borrowTimeType;
    }

    public String getCollectionTotal() {
        return collectionTotal;
    }

    public void setCollectionTotal(String collectionTotal) {
        this.collectionTotal = collectionTotal;
    }

    public String getCreditPrice() {
        return creditPrice;
    }

    public void setCreditPrice(String creditPrice) {
        this.creditPrice = creditPrice;
    }

    public String getCreditCopies() {
        return creditCopies;
    }

    public void setCreditCopies(String creditCopies) {
        this.creditCopies = creditCopies;
    }
}
