/*
 * Holds one debt transfer record. It has three identifiers (its own id, the tender id and the debt
 * id) and an int transfer state with its display string. It also holds principal, interest, amount
 * and rate figures as doubles and two time values as longs. It is a plain holder with no logic.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_CaInfo {

	/**
	 * The three ids are separate strings: id, tenderId and clId. Each has its own accessor pair,
	 * so callers must pick the one they mean.
	 */
	private String id;
	/**
	 * 债转入编号
	 */
	private String tenderId;
	/**
	 * 债转状态
	 */
	private int caType;
	/**
	 * 债转状态Str
	 */
	private String caTypeStr;
	/**
	 * 转让本息
	 */
	private double cipalInterest;
	/**
	 * 持有本息
	 */
	private double haveInsterest;
	/**
	 * 债转金额
	 */
	private double creditAccount;
	/**
	 * 配售率
	 */
	private double sellFee;
	/**
	 * 债转到期时间
	 */
	private long buyEndTime;
	/**
	 * 原啊收到日期
	 */
	private long borrowEndPeriodRepayTime;

	/**
	 * This field has no description and is exposed only through getCreditDis and setCreditDis.
	 */
	private double creditDis;
	/**
	 * 债券id
	 */
	private String clId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCaTypeStr() {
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

	/**
	 * The accessor names keep the field's spelling, haveInsterest, so renaming the field alone
	 * leaves the getter name unchanged.
	 */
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
