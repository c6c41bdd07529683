/*
 * Holds one receivable installment: amounts due and received as double, the period number and term
 * as int, due and paid times as long, and borrow ids and names as String. No method derives or
 * checks values, so repaymentAccount is not recomputed from capital and interest, and status does
 * not change when repaymentYesAccount is set.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_InvestManage_ReceiveDetail {

	private double repaymentAccount; // 待收本息
	private double capital; // 待收本金
	private double interest; // 待收利息
	private double lateInterest; // 逾期利息
	private String borrowUserName;
	/**
	 * period and borrowPeriod are independent; nothing checks one against the other, e.g. period 5
	 * with borrowPeriod 3 is kept.
	 */
	private int period; // 期
	private int borrowPeriod; // 期限
	private long repaymentTime; // 应还款时间
	/**
	 * Stays 0 until set, which callers may need to tell apart from a real time.
	 */
	private long repaymentYesTime; // 已还款时间
	/**
	 * Held as a plain int; values outside 0, 1 and 2 are stored unchanged.
	 */
	private int status; // 还款状态 1-已还款，2-部分还款 0-未还款
	private double repaymentYesAccount; // 已收本息
	private int borrowType;// 投资中详情 应收状态 判断标id

	/**
	 * id and borrowId are Strings, unlike the int id in UserInfo_Bean_CreditorTransfer.
	 */
	private String id;
	private String borrowId;
	private String borrowName;

	public String getBorrowName() {
		return borrowName;
	}

	public void setBorrowName(String borrowName) {
		this.borrowName = borrowName;
	}

	public double getRepaymentAccount() {
		return repaymentAccount;
	}

	public void setRepaymentAccount(double repaymentAccount) {
		this.repaymentAccount = repaymentAccount;
	}

	public double getCapital() {
		return capital;
	}

	public void setCapital(double capital) {
		this.capital = capital;
	}

	public double getInterest() {
		return interest;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public double getLateInterest() {
		return lateInterest;
	}

	public void setLateInterest(double lateInterest) {
		this.lateInterest = lateInterest;
	}

	public String getBorrowUserName() {
		return borrowUserName;
	}

	public void setBorrowUserName(String borrowUserName) {
		this.borrowUserName = borrowUserName;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public int getBorrowPeriod() {
		return borrowPeriod;
	}

	public void setBorrowPeriod(int borrowPeriod) {
		this.borrowPeriod = borrowPeriod;
	}

	public long getRepaymentTime() {
		return repaymentTime;
	}

	public void setRepaymentTime(long repaymentTime) {
		this.repaymentTime = repaymentTime;
	}

	public long getRepaymentYesTime() {
		return repaymentYesTime;
	}

	public void setRepaymentYesTime(long repaymentYesTime) {
		this.repaymentYesTime = repaymentYesTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getBorrowId() {
		return borrowId;
	}

	public void setBorrowId(String borrowId) {
		this.borrowId = borrowId;
	}

	public double getRepaymentYesAccount() {
		return repaymentYesAccount;
	}

	public void setRepaymentYesAccount(double repaymentYesAccount) {
		this.repaymentYesAccount = repaymentYesAccount;
	}

	/**
	 * Returned as stored; the int is not mapped to any type here.
	 */
	public int getBorrowType() {
		return borrowType;
	}

	public void setBorrowType(int borrowType) {
		this.borrowType = borrowType;
	}

}
