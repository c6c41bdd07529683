/*
 * Mutable holder for one calendar day: a text day label, a list of entries and a double total,
 * with no consistency check between them.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

import java.util.List;

public class UserInfo_Bean_Calendar_ListBean {

	/**
	 * Stays null until set; the getter hands back the same list object that was stored.
	 */
	private List<UserInfo_Bean_CalendarInfo_Bean> dayInfo;
	private double allMoney;
	private String day;

	public List<UserInfo_Bean_CalendarInfo_Bean> getDayInfo() {
		return dayInfo;
	}

	public void setDayInfo(List<UserInfo_Bean_CalendarInfo_Bean> dayInfo) {
		this.dayInfo = dayInfo;
	}

	public double getAllMoney() {
		return allMoney;
	}

	public void setAllMoney(double allMoney) {
		this.allMoney = allMoney;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

}
