/*
 * Holds one account summary with balances, totals and vouchers as doubles and a points count as an
 * int, each with a plain getter and setter. Nothing is derived or checked, so, for example, the
 * total is not recomputed from the usable balance and the other amounts.
 */
package com.rd.zdbao.jinshangdai.model;

/********
 * 资金管理模型
 * 
 */
public class FundManage_Bean {
	/**
	 * Five doubles share one declaration, and each defaults to 0.0 until set.
	 */
	private double sRedPack,InterestSum,accountCollectionTotal,accountTotal,accountUsable;
	private double petCardSum;// 宠卡总额
	private double dRedPack;// 抵用券
	private int validScore;// 我的积分

	/**
	 * The getters and setters for sRedPack and dRedPack keep the field's lowercase first letter
	 * after get/set, instead of capitalising it as the other accessors here do.
	 */
	public double getsRedPack() {
		return sRedPack;
	}

	public void setsRedPack(double sRedPack) {
		this.sRedPack = sRedPack;
	}

	public double getInterestSum() {
		return InterestSum;
	}

	public void setInterestSum(double interestSum) {
		InterestSum = interestSum;
	}

	public double getAccountCollectionTotal() {
		return accountCollectionTotal;
	}

	public void setAccountCollectionTotal(double accountCollectionTotal) {
		this.accountCollectionTotal = accountCollectionTotal;
	}

	public double getAccountTotal() {
		return accountTotal;
	}

	public void setAccountTotal(double accountTotal) {
		this.accountTotal = accountTotal;
	}

	public double getAccountUsable() {
		return accountUsable;
	}

	public void setAccountUsable(double accountUsable) {
		this.accountUsable = accountUsable;
	}

	public double getPetCardSum() {
		return petCardSum;
	}

	public void setPetCardSum(double petCardSum) {
		this.petCardSum = petCardSum;
	}

	public double getdRedPack() {
		return dRedPack;
	}

	public void setdRedPack(double dRedPack) {
		this.dRedPack = dRedPack;
	}

	public int getValidScore() {
		return validScore;
	}

	public void setValidScore(int validScore) {
		this.validScore = validScore;
	}

	/**
	 * Lists all eight fields, but in a different order from their declarations, with sRedPack
	 * placed after dRedPack.
	 */
	@Override
	public String toString() {
		return "FundManage_Bean [InterestSum=" + InterestSum
				+ ", accountCollectionTotal=" + accountCollectionTotal
				+ ", accountTotal=" + accountTotal + ", accountUsable="
				+ accountUsable + ", petCardSum=" + petCardSum + ", dRedPack="
				+ dRedPack + ", sRedPack=" + sRedPack + ", validScore="
				+ validScore + "]";
	}
}
