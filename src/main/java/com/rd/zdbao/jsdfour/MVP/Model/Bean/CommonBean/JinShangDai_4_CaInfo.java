/*
 * Carries credit values as plain fields with unchecked getters and setters. sellFee,
 * haveInsterest, creditDis and creditAccount are doubles; buyEndTime and borrowEndPeriodRepayTime
 * are longs; clId and tenderId are strings; caType is an int. Unset numbers read 0 and unset
 * strings read null.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 金生贷-债权相关 
 */
public class JinShangDai_4_CaInfo {

	private double sellFee;

	private double haveInsterest;

	/**
	 * Kept as a long rather than an int, so values beyond the int range, such as 1500000000000,
	 * fit.
	 */
	private long buyEndTime;

	private long borrowEndPeriodRepayTime;

	/**
	 * clId and tenderId are held as strings, so callers compare them with equals rather than ==.
	 */
	private String clId;

	private double creditDis;

	private double creditAccount;

	private String tenderId;

	private int caType;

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
