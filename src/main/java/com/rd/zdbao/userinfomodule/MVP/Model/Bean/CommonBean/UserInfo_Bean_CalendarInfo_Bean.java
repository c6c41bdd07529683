/*
 * Holds one repayment calendar entry for a listing order. It has the order id, listing name,
 * current and total periods as strings, and the interest and principal due as doubles. It also has
 * an int collection state with display text and the actual repayment time and amount as strings.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_CalendarInfo_Bean {


	/**
	 * 标订单编号
	 */
	private String id;

	/**
	 * 标名称
	 */
	private String name;
	/**
	 * 当前期号
	 */
	private String currentPeriod;
	/**
	 * 总期数
	 */
	private String allPeriods;
	/**
	 * 应收利息
	 */
	private double interestMoney;
	/**
	 * 应收本金
	 */
	private double capitalMoney;
	/**
	 * 收款状态
	 */
	private int state;
	private String stateStr;
	/**
	 * 回款时间
	 */
	private String repaymentYesTime;
	/**
	 * 实收本息
	 */
	private String repaymentYesAccount;


	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getStateStr() {
		return stateStr;
	}

	public void setStateStr(String stateStr) {
		this.stateStr = stateStr;
	}

	public String getCurrentPeriod() {
		return currentPeriod;
	}

	public void setCurrentPeriod(String currentPeriod) {
		this.currentPeriod = currentPeriod;
	}

	public String getAllPeriods() {
		return allPeriods;
	}

	public void setAllPeriods(String allPeriods) {
		this.allPeriods = allPeriods;
	}

	public double getInterestMoney() {
		return interestMoney;
	}

	public void setInterestMoney(double interestMoney) {
		this.interestMoney = interestMoney;
	}

	public double getCapitalMoney() {
		return capitalMoney;
	}

	public void setCapitalMoney(double capitalMoney) {
		this.capitalMoney = capitalMoney;
	}


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRepaymentYesTime() {
		return repaymentYesTime;
	}

	public void setRepaymentYesTime(String repaymentYesTime) {
		this.repaymentYesTime = repaymentYesTime;
	}

	public String getRepaymentYesAccount() {
		return repaymentYesAccount;
	}

	public void setRepaymentYesAccount(String repaymentYesAccount) {
		this.repaymentYesAccount = repaymentYesAccount;
	}
}
