/*
 * Holds one repayment row with paging fields page and size alongside the row data, a numeric
 * status plus its display text statusStr, and two times in different types. Values are stored
 * exactly as set.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_InvestManage_Invesed {

	private int page;
	private double repaymentAccount; // 应收本息
	/**
	 * Kept as a String while repaymentYesTime is a long, so the two cannot be compared without
	 * conversion.
	 */
	private String repaymentTime;
	private int size;
	/**
	 * Nothing keeps status and statusStr in step; each setter changes only its own field.
	 */
	private int status;
	private long repaymentYesTime; // 完成时间
	private String statusStr;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public double getRepaymentAccount() {
		return repaymentAccount;
	}

	public void setRepaymentAccount(double repaymentAccount) {
		this.repaymentAccount = repaymentAccount;
	}

	public String getRepaymentTime() {
		return repaymentTime;
	}

	public void setRepaymentTime(String repaymentTime) {
		this.repaymentTime = repaymentTime;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getRepaymentYesTime() {
		return repaymentYesTime;
	}

	public void setRepaymentYesTime(long repaymentYesTime) {
		this.repaymentYesTime = repaymentYesTime;
	}

	public String getStatusStr() {
		return statusStr;
	}

	public void setStatusStr(String statusStr) {
		this.statusStr = statusStr;
	}

}
