/*
 * Holds account values as doubles, a user id and a preformatted total string. Getters and setters
 * store and return values unchanged; unset numbers read 0 and the string reads null.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 金生贷-账户
 */
public class JinShangDai_4_Account {

	private double rechargeUsable;

	private double awardUsale;

	private double interestUsable;

	private double returnCapitalUsable;

	private int userId;
	
	/**
	 * 总资产
	 */
	private String accountUsableStr;

	/**
	 * These two accessors are final, so subclasses cannot override them.
	 */
	public final String getAccountUsableStr() {
		return accountUsableStr;
	}

	public final void setAccountUsableStr(String accountUsableStr) {
		this.accountUsableStr = accountUsableStr;
	}

	public double getAwardUsale() {
		return awardUsale;
	}

	public void setAwardUsale(double awardUsale) {
		this.awardUsale = awardUsale;
	}

	public double getInterestUsable() {
		return interestUsable;
	}

	public void setInterestUsable(double interestUsable) {
		this.interestUsable = interestUsable;
	}

	public double getReturnCapitalUsable() {
		return returnCapitalUsable;
	}

	public void setReturnCapitalUsable(double returnCapitalUsable) {
		this.returnCapitalUsable = returnCapitalUsable;
	}

	public double getRechargeUsable() {
		return rechargeUsable;
	}

	public void setRechargeUsable(double rechargeUsable) {
		this.rechargeUsable = rechargeUsable;
	}

	/**
	 * This int overload widens its argument to double, so setRechargeUsable(5) stores 5.0. A call
	 * with an int literal picks this overload over the double one.
	 */
	public void setRechargeUsable(int rechargeUsable) {
		this.rechargeUsable = rechargeUsable;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
