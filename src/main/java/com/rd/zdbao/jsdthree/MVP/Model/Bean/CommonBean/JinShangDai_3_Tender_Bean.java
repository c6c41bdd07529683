/*
 * Holds one tender listing's fields as plain state with getters and setters, plus a toString that
 * prints them; it has no logic beyond storing values. The three amount fields are doubles, and
 * each has both an int and a double setter. Callers passing whole numbers therefore widen into the
 * double field, while the getters always return double.
 */
package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

public class JinShangDai_3_Tender_Bean {
	
	private double account;		//借款总金额
	private double accountYes;		//已借款总金额
	
	/*投资利息*/
	private int apr;
	/*标期限类型(如：按月标)*/
	private int borrowTimeType;
	/*投标的id*/
	private int id;
	
	/**
	 * Stored as a double like account and accountYes and, like them, settable through an int or a
	 * double overload.
	 */
	private double lowestAccount;
	/*标名称(如：挂卖)*/
	private String name;
	/*投标的百分比*/
	private int scales;
	/*投标状态*/
	private int status;
	/*投标的期限(如：按月标为标期限)*/
	private int timeLimit;
	/*投标的投资期限(如：标期限：1、投资期限：30天(天标))*/
	private String fixedTime;
	/*当前时间*/
	private long currentTime;
	/*'    - null:免密
	'    - 0:免密已授权
	'    - 1:免密未授权*/
	private String pwdStatus;
	/*0=免密抵押类标。1=免密类散标 3=免密月享投 4=抵押类*/
	private int type;
	/*还款方式*/
	private String interestWayStr;
	/*到账方式*/
	private String repayStr;
	
	/*标是否为摇钱标,yes是摇钱标*/
	private String isSwingout;
	/*摇钱标说明*/
	private String swingOutTimeStr;
	/*倒计时说明*/
	private String borrowStatusStr;
	
	

	/**
	 * Declared final along with its setter, so a subclass cannot override how the countdown text
	 * is read or written.
	 */
	public final String getBorrowStatusStr() {
		return borrowStatusStr;
	}

	public final void setBorrowStatusStr(String borrowStatusStr) {
		this.borrowStatusStr = borrowStatusStr;
	}

	/**
	 * Overload taking int; the value widens to double on assignment, so setAccount(5000) stores
	 * 5000.0. Java picks this overload for int arguments and the double one further down for
	 * double arguments.
	 */
	public void setAccount(int account) {
		this.account = account;
	}

	public void setAccountYes(int accountYes) {
		this.accountYes = accountYes;
	}

	public int getApr() {
		return apr;
	}

	public void setApr(int apr) {
		this.apr = apr;
	}

	public int getBorrowTimeType() {
		return borrowTimeType;
	}

	public void setBorrowTimeType(int borrowTimeType) {
		this.borrowTimeType = borrowTimeType;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(int timeLimit) {
		this.timeLimit = timeLimit;
	}

	public String getFixedTime() {
		return fixedTime;
	}

	public void setFixedTime(String fixedTime) {
		this.fixedTime = fixedTime;
	}

	

	public String getPwdStatus() {
		return pwdStatus;
	}

	/**
	 * Keeps a null argument as null rather than replacing it, since the field comment gives null a
	 * meaning distinct from "0" and "1".
	 */
	public void setPwdStatus(String pwd) {
		this.pwdStatus = pwd;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getInterestWayStr() {
		return interestWayStr;
	}

	public void setInterestWayStr(String interestWayStr) {
		this.interestWayStr = interestWayStr;
	}

	public String getRepayStr() {
		return repayStr;
	}

	public void setRepayStr(String repayStr) {
		this.repayStr = repayStr;
	}

	public String getIsSwingout() {
		return isSwingout;
	}

	public void setIsSwingout(String isSwingout) {
		this.isSwingout = isSwingout;
	}

	public String getSwingOutTimeStr() {
		return swingOutTimeStr;
	}

	public void setSwingOutTimeStr(String swingOutTimeStr) {
		this.swingOutTimeStr = swingOutTimeStr;
	}

	public long getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public double getAccount() {
		return account;
	}

	/**
	 * The double overload; a caller passing a long or float also resolves here, because neither
	 * can narrow to the int overload.
	 */
	public void setAccount(double account) {
		this.account = account;
	}

	public double getAccountYes() {
		return accountYes;
	}

	public void setAccountYes(double accountYes) {
		this.accountYes = accountYes;
	}

	public double getLowestAccount() {
		return lowestAccount;
	}

	public void setLowestAccount(double lowestAccount) {
		this.lowestAccount = lowestAccount;
	}

	@Override
	public String toString() {
		// Prints all nineteen fields in declaration order, doubles in Java's default form such as
		// 5000.0 and null Strings as the word null.
		return "Tender_Bean [account=" + account + ", accountYes=" + accountYes + ", apr=" + apr + ", borrowTimeType="
				+ borrowTimeType + ", id=" + id + ", lowestAccount=" + lowestAccount + ", name=" + name + ", scales="
				+ scales + ", status=" + status + ", timeLimit=" + timeLimit + ", fixedTime=" + fixedTime + ", currentTime="
				+ currentTime + ", pwdStatus=" + pwdStatus + ", type=" + type + ", interestWayStr=" + interestWayStr
				+ ", repayStr=" + repayStr + ", isSwingout=" + isSwingout + ", swingOutTimeStr=" + swingOutTimeStr
				+ ", borrowStatusStr=" + borrowStatusStr + "]";
	}
	

}
