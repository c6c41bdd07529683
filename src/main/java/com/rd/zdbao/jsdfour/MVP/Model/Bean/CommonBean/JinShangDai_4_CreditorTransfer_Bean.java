/*
 * Holds the figures for one credit-transfer detail, each field read and written through its own
 * getter and setter with no checks. Unlike the listing bean, period counts and copies are int,
 * amounts and rates are double, and addTime is a long timestamp, so values can go into arithmetic
 * directly. toString prints all 19 fields.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 金商贷  4.0-债权转让详情
 *
 */
public class JinShangDai_4_CreditorTransfer_Bean {
	
	private int id;//原始标的投资:
	private int period;//原标的期数
	/**
	 * A long timestamp whose unit is not fixed here, so check seconds versus milliseconds before
	 * converting; new Date(addTime) treats the value as milliseconds.
	 */
	private long addTime;//转让开始时间戳
	private int creditStartPeriod;//转让开始期
	private int creditEndPeriod;//转让结束期
	/**
	 * A double, like the other amounts and rates, so sums and products carry binary rounding, e.g.
	 * 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double creditDis;//转让折扣
	private double creditPrice;//转让价格
	/**
	 * creditCopies, sellCopies and buyCopies are independent ints, and no relation among them,
	 * such as sold copies not exceeding offered copies, is enforced here.
	 */
	private int creditCopies;//转让份数
	/**
	 * borrowApr, apr and caApr are three separate rate fields, and nothing here keeps them
	 * consistent with each other.
	 */
	private double borrowApr;//标的的年化收益率
	private int residuePeriod;//标的剩余期数（本M-本N）
	private double creditValue;//债权价值
	private double cipalInterest;//债权人债权本息
	private double apr;//原标的年化利率
	private int sellCopies;//已售出份数
	private double soldAccount;//已售出价款
	private double sellFee;//交易服务费
	private double caApr;//债权转让年化利率
	private int buyCopies;//购买份数
	private double buyAccount;//购买金额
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
	 * Doubles print in Java's default form, e.g. 1000.0, and ten million as 1.0E7, so this text
	 * suits logs rather than display.
	 */
	@Override
	public String toString() {
		return "JinShangDai_4_CreditorTransfer_Bean [id=" + id + ", period=" + period + ", addTime=" + addTime
				+ ", creditStartPeriod=" + creditStartPeriod + ", creditEndPeriod=" + creditEndPeriod + ", creditDis="
				+ creditDis + ", creditPrice=" + creditPrice + ", creditCopies=" + creditCopies + ", borrowApr="
				+ borrowApr + ", residuePeriod=" + residuePeriod + ", creditValue=" + creditValue + ", cipalInterest="
				+ cipalInterest + ", apr=" + apr + ", sellCopies=" + sellCopies + ", soldAccount=" + soldAccount
				+ ", sellFee=" + sellFee + ", caApr=" + caApr + ", buyCopies=" + buyCopies + ", buyAccount="
				+ buyAccount + "]";
	}



}
