/*
 * Detail record for one KeChu credit entry: ids and a type code, money amounts and rates as
 * double, and period counts and the next repayment time as Strings. Setters store values as given;
 * no field is computed from others, so transAllValue, transMaxValue and creditAccount stay
 * whatever the caller last set. Because period and residuePeriod are text here, arithmetic on them
 * needs parsing, unlike the int periods in UserInfo_Bean_CreditorTransfer.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_KeChuDetailInfo {

	/**
	 * All four ids are Strings and start null.
	 */
	private String id;
	private String tenderId;
	private String buyCreditId;
	/**
	 * Any int is accepted; values other than 1 and 2 are kept without error.
	 */
	private int type; // 1转让出售 2购买获得
	private double creditValue; // 待收金额
	private int creditCopies; // 债权份数
	private double apr; // 年化利率
	/**
	 * fee is not subtracted from any amount here.
	 */
	private double fee; // 手续费
	private double cipalInterest; // 标本息
	private double creditAccount; // 待转让价值
	private double creditInterest;// 应收利息
	private String creditId;
	/**
	 * A double here, whereas UserInfo_Bean_InvestTask keeps tenderAccount as an int.
	 */
	private double tenderAccount; // 投资金额

	/**
	 * Text rather than the long used by UserInfo_Bean_CreditDetail for the same name, so the two
	 * need conversion before comparing.
	 */
	private String nextRepaymentTime; // 下期应还时间
	private String period; // 项目期限(周)
	private String residuePeriod; // 剩余期数
	/**
	 * No check keeps transAllValue and transMaxValue in any order relative to each other.
	 */
	private double transAllValue; // 最大转让价格
	private double transMaxValue; // 转让最高价格
	/**
	 * Stored as text, so it is not summed or compared numerically here.
	 */
	private String projectedIncome;  //预计收益(最大)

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

	public String getBuyCreditId() {
		return buyCreditId;
	}

	public void setBuyCreditId(String buyCreditId) {
		this.buyCreditId = buyCreditId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getCreditValue() {
		return creditValue;
	}

	public void setCreditValue(double creditValue) {
		this.creditValue = creditValue;
	}

	public int getCreditCopies() {
		return creditCopies;
	}

	public void setCreditCopies(int creditCopies) {
		this.creditCopies = creditCopies;
	}

	public double getApr() {
		return apr;
	}

	public void setApr(double apr) {
		this.apr = apr;
	}

	public double getFee() {
		return fee;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}

	public double getCipalInterest() {
		return cipalInterest;
	}

	public void setCipalInterest(double cipalInterest) {
		this.cipalInterest = cipalInterest;
	}

	public double getCreditAccount() {
		return creditAccount;
	}

	public void setCreditAccount(double creditAccount) {
		this.creditAccount = creditAccount;
	}

	public String getCreditId() {
		return creditId;
	}

	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}

	public double getCreditInterest() {
		return creditInterest;
	}

	public void setCreditInterest(double creditInterest) {
		this.creditInterest = creditInterest;
	}

	public String getNextRepaymentTime() {
		return nextRepaymentTime;
	}

	public void setNextRepaymentTime(String nextRepaymentTime) {
		this.nextRepaymentTime = nextRepaymentTime;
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

	public double getTenderAccount() {
		return tenderAccount;
	}

	public void setTenderAccount(double tenderAccount) {
		this.tenderAccount = tenderAccount;
	}

	public double getTransAllValue() {
		return transAllValue;
	}

	public void setTransAllValue(double transAllValue) {
		this.transAllValue = transAllValue;
	}

	public double getTransMaxValue() {
		return transMaxValue;
	}

	public void setTransMaxValue(double transMaxValue) {
		this.transMaxValue = transMaxValue;
	}

	public String getProjectedIncome() {
		return projectedIncome;
	}

	public void setProjectedIncome(String projectedIncome) {
		this.projectedIncome = projectedIncome;
	}

}
