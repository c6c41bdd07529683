/*
 * Holds one credit-transfer listing entry, the object under the "assignment" key of the response
 * sketched in the comment below, as plain fields with a getter and setter each. Nothing is
 * computed here: every accessor reads or writes its own field, so values are kept exactly as they
 * were set and none is checked or converted. Most amounts, rates and period counts are kept as
 * String, while id, timeLimit, caType and borrowTimeType are int and price is double, so callers
 * must parse the strings before doing arithmetic. toString lists every field for logging.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 金商贷  4.0-债权转让-列表信息
 *
 */
public class JinShangDai_4_CreditorRights_Bean {
	//"assignment":{"id":本次债权转让ID,"borrowName":标名,"timeLimit":标的总期数,"period":当前期数,"residuePeriod":剩余期数,
	//"creditValue":债权价值,"cipalInterest":本息,"borrowApr":年华利率,"caScales":折扣,"creditDis":折扣价格,
	//"creditStartPeriod":开始期数,"creditEndPeriod":结束期数,"haveInsterest":待收利息,"creditAccount":申请转让金额,
	//"caType":标的还款方式(1-每月付息，到期还本；2-先息后本，分期还款；3-等额本息),
	//"sellFee":转让服务费,"buyEndTime":剩余投资时间(天时分秒)或开始转让,"borrowEndPeriodRepayTime":(标的)完成日时间,
	//"price":原价,"interestStyleStr":计息方式（按天、按月）,"sellTimeStr":转让发起日期,
	//"borrowStyleStr":标的还款方式（名称）,"borrowTimeType":标的纸货单位类型(1-按天标，0-按月标),"collectionTotal":已投标价格},
	//"creditDetail":[{}]}
	
	private int id;
	private String borrowName;//标名
	/**
	 * Kept as int, while period and residuePeriod are Strings, so comparing them needs parsing
	 * first, e.g. Integer.parseInt(period) checked against timeLimit.
	 */
	private int timeLimit;//标的总期数
	private String period;//当前期数
	private String residuePeriod;//剩余期数
	private String creditValue;//债权价值
	private String cipalInterest;//本息
	/**
	 * Kept as the raw string, so its rounding and formatting are whatever was set, and it must be
	 * parsed before any rate arithmetic.
	 */
	private String borrowApr;//年华利率
	private String caScales;//折扣
	private String creditDis;//折扣价格
	private String creditStartPeriod;//开始期数
	private String creditEndPeriod;//结束期数
	private String haveInsterest;//待收利息
	private String creditAccount;//申请转让金额
	/**
	 * A new instance starts at Java's default of 0, which matches none of the three listed codes,
	 * so an unset entry reports no listed repayment type.
	 */
	private int caType;//标的还款方式(1-每月付息，到期还本；2-先息后本，分期还款；3-等额本息)
	private String sellFee;//转让服务费
	private String buyEndTime;//剩余投资时间(天时分秒)或开始转让
	private String borrowEndPeriodRepayTime;//(标的)完成日时间
	/**
	 * The only double among the amounts; every other money value here is a String, so combining
	 * them needs parsing, e.g. price + Double.parseDouble(creditValue).
	 */
	private double price;//原价
	private String interestStyleStr;//计息方式（按天、按月）
	private String sellTimeStr;//转让发起日期
	private String borrowStyleStr;//标的还款方式（名称）
	/**
	 * A new instance starts at 0, which reads as the by-month case of the codes noted here, so an
	 * unset value looks the same as a real by-month loan.
	 */
	private int borrowTimeType;//标的纸货单位类型(1-按天标，0-按月标)
	private String collectionTotal;//已投标价格
	/**
	 * This field and creditCopies are not among the keys in the class comment, and their accessors
	 * are the only ones declared final.
	 */
	private String creditPrice;//转让价格
	private String creditCopies;//待收本息
	
	
	/**
	 * Declared final, like the other three creditPrice and creditCopies accessors, so a subclass
	 * cannot override them, while every other accessor here can be overridden.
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
	 * Concatenates all 26 fields in declaration order; a null String prints as "null" and the
	 * double price prints in Java's default form, e.g. 1000 shows as 1000.0.
	 */
	@Override
	public String toString() {
		return "JinShangDai_4_CreditorRights_Bean [id=" + id + ", borrowName=" + borrowName + ", timeLimit="
				+ timeLimit + ", period=" + period + ", residuePeriod=" + residuePeriod + ", creditValue=" + creditValue
				+ ", cipalInterest=" + cipalInterest + ", borrowApr=" + borrowApr + ", caScales=" + caScales
				+ ", creditDis=" + creditDis + ", creditStartPeriod=" + creditStartPeriod + ", creditEndPeriod="
				+ creditEndPeriod + ", haveInsterest=" + haveInsterest + ", creditAccount=" + creditAccount
				+ ", caType=" + caType + ", sellFee=" + sellFee + ", buyEndTime=" + buyEndTime
				+ ", borrowEndPeriodRepayTime=" + borrowEndPeriodRepayTime + ", price=" + price + ", interestStyleStr="
				+ interestStyleStr + ", sellTimeStr=" + sellTimeStr + ", borrowStyleStr=" + borrowStyleStr
				+ ", borrowTimeType=" + borrowTimeType + ", collectionTotal=" + collectionTotal + ", creditPrice="
				+ creditPrice + ", creditCopies=" + creditCopies + "]";
	}



}
