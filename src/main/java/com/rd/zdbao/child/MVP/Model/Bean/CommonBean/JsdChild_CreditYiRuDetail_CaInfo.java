/*
 * Holds one credit asset's held amounts, type code and text, sell fee, two end times and a
 * discount rate; it is a plain getter and setter holder with no derived values and no checks.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

public class JsdChild_CreditYiRuDetail_CaInfo {

	/**
	 * clId and tenderId are String ids that stay null until set.
	 */
	private String clId;
	// 债权id
	private String tenderId;
	/**
	 * The amount and rate fields are doubles that default to 0.0; none is computed from another,
	 * so cipalInterest, haveInsterest and creditAccount must each be set on their own.
	 */
	private double haveInsterest;
	// 持有本金
	private double cipalInterest;
	// 剩余应收总额
	private double creditAccount;
	// 债权总价值
	private int caType;
	// 债权类型 1本金债权 2收益债权
	private double sellFee;
	// 提前退出手续费
	private long buyEndTime;

	// 还款时间
	private long borrowEndPeriodRepayTime;
	// 出借期满日期
	private double creditDis;
	// 折让率
	private String caTypeStr;
	// 债权类型文字
	
	public String getCaTypeStr() {
		// caTypeStr is independent of caType; a caller that changes caType has to set caTypeStr as
		// well for the two to match.
		return caTypeStr;
	}
	public void setCaTypeStr(String caTypeStr) {
		this.caTypeStr = caTypeStr;
	}
	public double getCipalInterest() {
		return cipalInterest;
	}
	public void setCipalInterest(double cipalInterest) {
		this.cipalInterest = cipalInterest;
	}
	public double getHaveInsterest() {
		return haveInsterest;
	}
	public void setHaveInsterest(double haveInsterest) {
		this.haveInsterest = haveInsterest;
	}
	public double getCreditAccount() {
		return creditAccount;
	}
	public void setCreditAccount(double creditAccount) {
		this.creditAccount = creditAccount;
	}
	public String getTenderId() {
		return tenderId;
	}
	public void setTenderId(String tenderId) {
		this.tenderId = tenderId;
	}
	public int getCaType() {
		return caType;
	}
	public void setCaType(int caType) {
		this.caType = caType;
	}
	public double getSellFee() {
		return sellFee;
	}
	public void setSellFee(double sellFee) {
		this.sellFee = sellFee;
	}
	/**
	 * buyEndTime and borrowEndPeriodRepayTime are longs returned exactly as stored, with no
	 * formatting here.
	 */
	public long getBuyEndTime() {
		return buyEndTime;
	}
	public void setBuyEndTime(long buyEndTime) {
		this.buyEndTime = buyEndTime;
	}
	public long getBorrowEndPeriodRepayTime() {
		return borrowEndPeriodRepayTime;
	}
	public void setBorrowEndPeriodRepayTime(long borrowEndPeriodRepayTime) {
		this.borrowEndPeriodRepayTime = borrowEndPeriodRepayTime;
	}
	public String getClId() {
		return clId;
	}
	public void setClId(String clId) {
		this.clId = clId;
	}
	public double getCreditDis() {
		return creditDis;
	}
	public void setCreditDis(double creditDis) {
		this.creditDis = creditDis;
	}
	
}
