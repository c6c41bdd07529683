/*
 * Holds the descriptive details of one borrowing listing. These are its id and name, an int style
 * with a matching display string, and the period count with a day or month unit flag. It also
 * keeps penalty and early repayment texts, the repayment method as code and text, a time limit and
 * a credit level. toString prints every field for logging.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_BorrowInfo {

	/**
	 * 标ID
	 */
	private String borrowId;
	/**
	 * 标名称
	 */
	private String name;
	/**
	 * 标类型
	 */
	private int style;
	/**
	 * The display text for style is stored separately and is not derived from the int, so the two
	 * can disagree if only one is set.
	 */
	private String styleStr;
	/**
	 * 期数
	 */
	private int period;
	/**
	 * 期限类型0 天标；1月标
	 */
	private int borrowTimeType;
	/**
	 * 逾期罚息
	 */
	private String ovedueCase;
	/**
	 * 提前还款
	 */
	private String advanceCase;
	/**
	 * 还款方式
	 */
	private String interestWay;
	/**
	 * This is the display text for interestWay. It is set on its own and not computed from the
	 * code.
	 */
	private String interestWayStr;
	//借款期限
	private String timeLimit;
	//借款人信用
	private String creditLevel;

	public String getTimeLimit() {
		return timeLimit;
	}

	public String getCreditLevel(){
		return this.creditLevel;
	}

	public void setCreditLevel(String creditLevel){
		this.creditLevel = creditLevel;
	}

	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}
	/**
	 * The accessor names follow the field's spelling, ovedueCase, so code using them must match
	 * that spelling exactly.
	 */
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

	/**
	 * Prints all ten fields, with null fields shown as null. For example, a fresh object prints
	 * "BorrowInfo [borrowId=null, name=null, style=0, period=0, ...". Fields appear in a different
	 * order from the declarations, so styleStr comes after advanceCase.
	 */
	@Override
	public String toString() {
		return "BorrowInfo [borrowId=" + borrowId + ", name=" + name
				+ ", style=" + style + ", period=" + period
				+ ", borrowTimeType=" + borrowTimeType
				+ ", ovedueCase=" + ovedueCase
				+ ", advanceCase=" + advanceCase + ", styleStr=" + styleStr
				+ ", interestWay=" + interestWay
				+ ", interestWayStr=" + interestWayStr + ", timeLimit="
				+ timeLimit + ", creditLevel=" + creditLevel + "]";
	}

	
}
