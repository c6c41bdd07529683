/*
 * Carries a borrow record's values as plain fields behind getters and setters with no checks.
 * Every field but name is an int, so each holds only whole numbers and reads 0 until set, while
 * name reads null.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 金生贷-借款相关
 */
public class JinShangDai_4_Borrow {

	private int style;

	private int account;

	private int accountYes;

	private int lowestAccount;

	/**
	 * The only reference field, so the only one a caller can get back as null.
	 */
	private String name;

	private int scales;

	private int borrowTimeType;

	/**
	 * setApr takes an int, so a value such as 8.5 would have to be cast first and would then store
	 * 8.
	 */
	private int apr;

	private int timeLimit;

	private int type;

	private int pwdStatus;

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public int getAccount() {
		return account;
	}

	public void setAccount(int account) {
		this.account = account;
	}

	public int getAccountYes() {
		return accountYes;
	}

	public void setAccountYes(int accountYes) {
		this.accountYes = accountYes;
	}

	public int getLowestAccount() {
		return lowestAccount;
	}

	public void setLowestAccount(int lowestAccount) {
		this.lowestAccount = lowestAccount;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getScales() {
		return scales;
	}

	public void setScales(int scales) {
		this.scales = scales;
	}

	public int getBorrowTimeType() {
		return borrowTimeType;
	}

	public void setBorrowTimeType(int borrowTimeType) {
		this.borrowTimeType = borrowTimeType;
	}

	public int getApr() {
		return apr;
	}

	public void setApr(int apr) {
		this.apr = apr;
	}

	public int getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(int timeLimit) {
		this.timeLimit = timeLimit;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getPwdStatus() {
		return pwdStatus;
	}

	public void setPwdStatus(int pwdStatus) {
		this.pwdStatus = pwdStatus;
	}

}
