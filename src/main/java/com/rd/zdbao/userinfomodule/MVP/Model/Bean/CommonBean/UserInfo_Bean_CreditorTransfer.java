/*
 * Flat record of one creditor-transfer listing, holding period counts as int, the publish time as
 * long and every money amount or rate as double. Setters store values as given, with no range
 * checks, so start and end periods, copy counts and prices are only as consistent as the caller
 * makes them. Unset numbers read as 0 or 0.0, which cannot be told apart from a real zero.
 * toString covers most fields for logging.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_CreditorTransfer {

	/**
	 * Numeric id; the other beans in this package that have an id keep it as a String.
	 */
	private int id;
	private int period; // 借款期数
	private long addTime; // 发布时间
	/**
	 * Nothing ties this to creditEndPeriod or residuePeriod; a start of 7 with an end of 3 is
	 * stored as given.
	 */
	private int creditStartPeriod; // 债权开始
	private int creditEndPeriod; // 债权结束
	private double creditDis; // 债权折让率
	private double creditPrice; // 债权转让价
	private int creditCopies; // 债权份数
	private double borrowApr; // 标的年化利率
	/**
	 * Not computed from period and creditStartPeriod; the caller supplies it.
	 */
	private int residuePeriod; // 剩余期数
	private double creditValue; // 待收金额！
	private double cipalInterest; // 标本息
	private double apr; // 债权年化利率
	/**
	 * Set independently of creditPrice and creditValue; nothing here keeps them in step.
	 */
	private double creditAccount;
	/**
	 * Stored as given; not derived from creditAccount or apr.
	 */
	private double creditInterest;
	/**
	 * Nothing here bounds sellCopies or buyCopies by creditCopies; 12 sold out of 10 copies would
	 * be stored as given.
	 */
	private int sellCopies; // 转让出售份数
	private double soldAccount; // 已售价格
	private double sellFee; // 转让手续费
	/**
	 * caApr, apr and borrowApr are separate fields; setting one never changes the others.
	 */
	private double caApr; // 转让债权年化利率
	private int buyCopies; // 买入份数
	/**
	 * The trailing names match fields of UserInfo_Bean_CreditOperation, but no code here copies
	 * values between the two classes.
	 */
	private double buyAccount; // 预计实得金额 revenuePrice
	private double buyValue; // 本息合计 unitPrice
	private double realIncome;// 预计收益
	private double buyCollectionTotal;// 预计回款总额

	public int getId() {
		return id;
	}

	public double getBuyCollectionTotal() {
		return buyCollectionTotal;
	}

	public void setBuyCollectionTotal(double buyCollectionTotal) {
		this.buyCollectionTotal = buyCollectionTotal;
	}

	public double getRealIncome() {
		return realIncome;
	}

	public void setRealIncome(double realIncome) {
		this.realIncome = realIncome;
	}

	public double getBuyValue() {
		return buyValue;
	}

	public void setBuyValue(double buyValue) {
		this.buyValue = buyValue;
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

	/**
	 * Returns the raw long as stored; no unit or time zone is applied here.
	 */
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

	public double getCreditAccount() {
		return creditAccount;
	}

	public void setCreditAccount(double creditAccount) {
		this.creditAccount = creditAccount;
	}

	public double getCreditInterest() {
		return creditInterest;
	}

	public void setCreditInterest(double creditInterest) {
		this.creditInterest = creditInterest;
	}

	/**
	 * Prints every field except realIncome and buyCollectionTotal; setting those changes the
	 * object but not this string.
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
				+ apr + ", creditAccount=" + creditAccount
				+ ", creditInterest=" + creditInterest + ", sellCopies="
				+ sellCopies + ", soldAccount=" + soldAccount + ", sellFee="
				+ sellFee + ", caApr=" + caApr + ", buyCopies=" + buyCopies
				+ ", buyAccount=" + buyAccount + ", buyValue=" + buyValue + "]";
	}

}
