/*
 * Holds one credit transfer record with every count, rate and amount as a number rather than text.
 * Each field has a plain getter and setter with no checks or cross-field rules, so relations such
 * as the start period not being after the end period, or bought copies not exceeding those for
 * sale, are not enforced here. Numeric primitives default to 0, so an unset field reads the same
 * as a real zero.
 */
package com.rd.zdbao.jinshangdai.model;

/*****
 * 债权详情实体类
 * 
 */
public class CreditorTransfer_Bean {
	/**
	 * An int id, so an id of 0 is what an unset record reports.
	 */
	private int id;// 债权标识ID
	private int period;
	/**
	 * A long timestamp, with no unit or time zone fixed by this class; FundRecordList_Bean uses a
	 * long for the same name, while Invest_Bean uses a string.
	 */
	private long addTime;// 形成时间
	/**
	 * creditStartPeriod and creditEndPeriod are separate ints, and no method checks that the start
	 * is not greater than the end.
	 */
	private int creditStartPeriod;// 起始期数
	private int creditEndPeriod;// 结束期数
	/**
	 * All the money and rate fields in this class are doubles, so sums can pick up binary
	 * rounding, e.g. 0.1 + 0.2 yields 0.30000000000000004.
	 */
	private double creditDis;// 市场折让
	private double creditPrice;
	private int creditCopies;
	private double borrowApr;// 借款利率
	private int residuePeriod;// 剩余期数
	private double creditValue;// 本期价值
	private double cipalInterest;// 本期本息
	private double apr;// 市场利率
	/**
	 * sellCopies and buyCopies are ints that are set independently, with nothing tying one to the
	 * other or to creditCopies.
	 */
	private int sellCopies;// 可售份数
	private double soldAccount;// 已售金额
	private double sellFee; // 出售管理费
	private double caApr;// 市场年利率
	private int buyCopies;// 可购买份数
	private double buyAccount;// 可购买金额

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public long getAddTime() {
		return addTime;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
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

	public double getCreditDis() {
		return creditDis;
	}

	public void setCreditDis(double creditDis) {
		this.creditDis = creditDis;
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

	public double getBorrowApr() {
		return borrowApr;
	}

	public void setBorrowApr(double borrowApr) {
		this.borrowApr = borrowApr;
	}

	public int getResiduePeriod() {
		return residuePeriod;
	}

	public void setResiduePeriod(int residuePeriod) {
		this.residuePeriod = residuePeriod;
	}

	public double getCreditValue() {
		return creditValue;
	}

	public void setCreditValue(double creditValue) {
		this.creditValue = creditValue;
	}

	public double getCipalInterest() {
		return cipalInterest;
	}

	public void setCipalInterest(double cipalInterest) {
		this.cipalInterest = cipalInterest;
	}

	public double getApr() {
		return apr;
	}

	public void setApr(double apr) {
		this.apr = apr;
	}

	public int getSellCopies() {
		return sellCopies;
	}

	public void setSellCopies(int sellCopies) {
		this.sellCopies = sellCopies;
	}

	public double getSoldAccount() {
		return soldAccount;
	}

	public void setSoldAccount(double soldAccount) {
		this.soldAccount = soldAccount;
	}

	public double getSellFee() {
		return sellFee;
	}

	public void setSellFee(double sellFee) {
		this.sellFee = sellFee;
	}

	public double getCaApr() {
		return caApr;
	}

	public void setCaApr(double caApr) {
		this.caApr = caApr;
	}

	public int getBuyCopies() {
		return buyCopies;
	}

	public void setBuyCopies(int buyCopies) {
		this.buyCopies = buyCopies;
	}

	public double getBuyAccount() {
		return buyAccount;
	}

	public void setBuyAccount(double buyAccount) {
		this.buyAccount = buyAccount;
	}

	/**
	 * Prints all nineteen fields in declaration order; doubles appear in Java's default form, e.g.
	 * 5.0 rather than 5.00.
	 */
	@Override
	public String toString() {
		return "CreditorTransfer_Bean [id=" + id + ", period=" + period
				+ ", addTime=" + addTime + ", creditStartPeriod="
				+ creditStartPeriod + ", creditEndPeriod=" + creditEndPeriod
				+ ", creditDis=" + creditDis + ", creditPrice=" + creditPrice
				+ ", creditCopies=" + creditCopies + ", borrowApr=" + borrowApr
				+ ", residuePeriod=" + residuePeriod + ", creditValue="
				+ creditValue + ", cipalInterest=" + cipalInterest + ", apr="
				+ apr + ", sellCopies=" + sellCopies + ", soldAccount="
				+ soldAccount + ", sellFee=" + sellFee + ", caApr=" + caApr
				+ ", buyCopies=" + buyCopies + ", buyAccount=" + buyAccount
				+ "]";
	}
	

}
