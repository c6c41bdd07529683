/*
 * Carries the borrow-side details of a credit item: ids, a name, style and repayment-way codes
 * with separate text forms, period counts, penalty text, a time limit and a credit level. It is a
 * plain holder whose only behavior is toString, which prints every field in declaration order.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

public class JsdChild_CreditYiRuDetail_BorrowInfo {

	/**
	 * borrowId is a String that the class never checks, so null or empty values pass through
	 * unchanged.
	 */
	private String borrowId;
	private String name;
	// 债权名称
	private int style;
	// 方式
	private int period;
	// 剩余期
	private int borrowTimeType;
	// 期限类型

	private String ovedueCase;
	// 逾期罚息
	private String advanceCase;
	// 提前还款罚息

	private String styleStr;
	/**
	 * interestWay is stored as a String while style is an int; styleStr and interestWayStr are
	 * separate fields, so setting a code never updates its text form.
	 */
	private String interestWay;
	// 还款方式
	private String interestWayStr;
	// 还款方式文字
	private String timeLimit;
	/**
	 * creditLevel is free text and stays null until set.
	 */
	private String creditLevel;

	/**
	 * timeLimit is a String here, unlike the int timeLimit of JsdChild_Bean_TenderBorrow, so no
	 * numeric conversion happens in this class.
	 */
	public String getTimeLimit() {
		return timeLimit;
	}

	public String getCreditLevel() {
		return creditLevel;
	}

	public void setCreditLevel(String creditLevel) {
		this.creditLevel = creditLevel;
	}

	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}

	public String getOvedueCase() {
		return ovedueCase;
	}

	public void setOvedueCase(String ovedueCase) {
		this.ovedueCase = ovedueCase;
	}

	public String getAdvanceCase() {
		return advanceCase;
	}

	public void setAdvanceCase(String advanceCase) {
		this.advanceCase = advanceCase;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public String getStyleStr() {
		return styleStr;
	}

	public void setStyleStr(String styleStr) {
		this.styleStr = styleStr;
	}

	public String getInterestWay() {
		return interestWay;
	}

	public void setInterestWay(String interestWay) {
		this.interestWay = interestWay;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public int getBorrowTimeType() {
		return borrowTimeType;
	}

	public void setBorrowTimeType(int borrowTimeType) {
		this.borrowTimeType = borrowTimeType;
	}

	public String getInterestWayStr() {
		return interestWayStr;
	}

	public void setInterestWayStr(String interestWayStr) {
		this.interestWayStr = interestWayStr;
	}

	public String getBorrowId() {
		return borrowId;
	}

	public void setBorrowId(String borrowId) {
		this.borrowId = borrowId;
	}

	@Override
	public String toString() {
		// Example: a new instance with only name set to "A" prints
		// "JsdChild_CreditYiRuDetail_BorrowInfo [borrowId=null, name=A, style=0, period=0, ..."
		// with null for each unset String and 0 for each unset int.
		return "JsdChild_CreditYiRuDetail_BorrowInfo [borrowId=" + borrowId + ", name=" + name + ", style=" + style + ", period=" + period + ", borrowTimeType=" + borrowTimeType
				+ ", ovedueCase=" + ovedueCase + ", advanceCase=" + advanceCase + ", styleStr=" + styleStr + ", interestWay=" + interestWay + ", interestWayStr=" + interestWayStr
				+ ", timeLimit=" + timeLimit + ", creditLevel=" + creditLevel + "]";
	}

}
