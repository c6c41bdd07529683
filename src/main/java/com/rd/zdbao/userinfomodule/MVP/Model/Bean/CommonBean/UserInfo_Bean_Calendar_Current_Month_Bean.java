/*
 * Groups one month's repayment calendar entries with two totals: the amount due and the amount
 * already returned.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

import java.util.List;

public class UserInfo_Bean_Calendar_Current_Month_Bean {

	/**
	 * This list starts as null, not empty, so callers must check for null before iterating it.
	 */
	private List<UserInfo_Bean_Calendar_ListBean> list;

	/**
	 * Both totals are stored as given and are not computed from the list.
	 */
	private double shouldReturnMoney;

	private double alreadyReturnMoney;

	public List<UserInfo_Bean_Calendar_ListBean> getList() {
		return list;
	}

	public void setList(List<UserInfo_Bean_Calendar_ListBean> list) {
		this.list = list;
	}

	public double getShouldReturnMoney() {
		return shouldReturnMoney;
	}

	public void setShouldReturnMoney(double shouldReturnMoney) {
		this.shouldReturnMoney = shouldReturnMoney;
	}

	public double getAlreadyReturnMoney() {
		return alreadyReturnMoney;
	}

	public void setAlreadyReturnMoney(double alreadyReturnMoney) {
		this.alreadyReturnMoney = alreadyReturnMoney;
	}

	public UserInfo_Bean_Calendar_Current_Month_Bean() {
	}
}
