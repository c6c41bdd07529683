/*
 * Holds one creditor-rights record as flat fields with a getter and setter for each. Most amounts,
 * rates and period counts are kept as strings, so callers must parse them before doing arithmetic.
 * Only price is a double, and id, timeLimit, caType and borrowTimeType are ints. No field is
 * checked or derived, so values appear exactly as they were set.
 */
package com.rd.zdbao.jinshangdai.model;

/*****
 * 债权详情实体类
 * 
 */
public class CreditorRights_Bean {
	/**
	 * A primitive int, so an unset id reads as 0 and cannot be told apart from a real id of 0.
	 */
	private int id;
	private String borrowName;//借款名称
	private int timeLimit;//借款期限
	/**
	 * Kept as a string here, while CreditorTransfer_Bean holds its period as an int, so code that
	 * moves values between the two must convert them.
	 */
	private String period;//当前期数
	private String residuePeriod;//剩余期数
	/**
	 * Held as text, so sorting or summing values needs a parse first; comparing "100" and "99" as
	 * strings puts "100" first.
	 */
	private String creditValue;//转让价值
	private String cipalInterest;//剩余本息
	private String borrowApr;
	private String caScales;
	private String creditDis;//市场折让
	/**
	 * creditStartPeriod and creditEndPeriod are both strings, and nothing here checks that the
	 * start comes before the end.
	 */
	private String creditStartPeriod;
	private String creditEndPeriod;
	private String haveInsterest;
	private String creditAccount;//本期总额本息
	/**
	 * An int code that defaults to 0 when unset; this class gives no meaning to its values.
	 */
	private int caType;
	private String sellFee;
	private String buyEndTime;
	private String borrowEndPeriodRepayTime;
	/**
	 * The only money field held as a double, so it takes binary rounding, e.g. 0.1 + 0.2 gives
	 * 0.30000000000000004, unlike the string amounts beside it.
	 */
	private double price;
	private String interestStyleStr;
	private String sellTimeStr;
	private String borrowStyleStr;
	/**
	 * Like caType, an int code that defaults to 0 and whose values are not explained here.
	 */
	private int borrowTimeType;
	private String collectionTotal;
	/**
	 * creditPrice and creditCopies are strings here, while CreditorTransfer_Bean stores them as a
	 * double and an int.
	 */
	private String  creditPrice;
	private String creditCopies;
	
	
	/**
	 * The accessors for creditPrice and creditCopies are final, so a subclass cannot override
	 * them, unlike the other accessors in this class.
	 */
	public final String getCreditPrice() {
		return creditPrice;
	}
	public final void setCreditPrice(String creditPrice) {
		this.creditPrice = creditPrice;
	}
	public final String getCreditCopies() {
		return creditCopies;
	}
	public final void setCreditCopies(String creditCopies) {
		this.creditCopies = creditCopies;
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
	
	
	/**
	 * Lists all twenty-six fields in declaration order, and a null string prints as "null".
	 */
	@Override
	public String toString() {
		return "CreditorRights_Bean [id=" + id + ", borrowName=" + borrowName
				+ ", timeLimit=" + timeLimit + ", period=" + period
				+ ", residuePeriod=" + residuePeriod + ", creditValue="
				+ creditValue + ", cipalInterest=" + cipalInterest
				+ ", borrowApr=" + borrowApr + ", caScales=" + caScales
				+ ", creditDis=" + creditDis + ", creditStartPeriod="
				+ creditStartPeriod + ", creditEndPeriod=" + creditEndPeriod
				+ ", haveInsterest=" + haveInsterest + ", creditAccount="
				+ creditAccount + ", caType=" + caType + ", sellFee=" + sellFee
				+ ", buyEndTime=" + buyEndTime + ", borrowEndPeriodRepayTime="
				+ borrowEndPeriodRepayTime + ", price=" + price
				+ ", interestStyleStr=" + interestStyleStr + ", sellTimeStr="
				+ sellTimeStr + ", borrowStyleStr=" + borrowStyleStr
				+ ", borrowTimeType=" + borrowTimeType + ", collectionTotal="
				+ collectionTotal + ", creditPrice=" + creditPrice
				+ ", creditCopies=" + creditCopies + "]";
	}
}
