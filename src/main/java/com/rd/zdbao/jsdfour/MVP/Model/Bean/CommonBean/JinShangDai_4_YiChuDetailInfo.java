/*
 * Mutable data holder for one credit-transfer record. Each field has a plain getter and setter
 * that stores or returns the value with no checks or conversion, so unset fields keep Java's
 * defaults of zero or null. Amounts and rates are doubles, periods, copies and type codes are
 * ints, and all times are longs. toString joins every field except status into one bracketed line.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

public class JinShangDai_4_YiChuDetailInfo {

	private String id;// 记录ID
	private String tenderId;// 投资记录ID
	private String clId;// 债权转让记录ID
	private double creditPrice;// 转让单价
	private int creditCopies;// 转让份数
	private double creditValue;// 债权总价值
	private int creditStartPeriod;// 起始的期数
	private int creditEndPeriod;// 债权期数
	private double haveInsterest;// 应计利息
	private double creditAccount;// 转让总额
	/**
	 * Kept as a raw int code; nothing in this class limits which values are valid or names them.
	 */
	private int caType;// 转让状态
	private double sellFee;// 卖服务费
	/**
	 * Stored as a bare long, so its unit is whatever the caller supplies; no conversion to a date
	 * happens here.
	 */
	private long buyEndTime;// 到期日
	private long borrowEndPeriodRepayTime;// 第N期还款日
	private double creditDis;// 转让折让率
	private double borrowApr;// 年利率
	/**
	 * Despite its name, this is held as a long number like buyEndTime, not as formatted text.
	 */
	private long buyEndTimeStr;// 时间戳
	
	
	/**
	 * Holds a long in the same form as buyEndTimeStr; apart from its accessors, only toString
	 * reads it.
	 */
	private long selloutTimeStr;



	public long getSelloutTimeStr() {
		return selloutTimeStr;
	}

	public void setSelloutTimeStr(long selloutTimeStr) {
		this.selloutTimeStr = selloutTimeStr;
	}

	public double getCreditValue() {
		return creditValue;
	}

	public void setCreditValue(double creditValue) {
		this.creditValue = creditValue;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTenderId() {
		return tenderId;
	}

	public void setTenderId(String tenderId) {
		this.tenderId = tenderId;
	}

	public double getCreditPrice() {
		return creditPrice;
	}

	public void setCreditPrice(double creditPrice) {
		this.creditPrice = creditPrice;
	}

	public int getCreditCopies() {
		return creditCopies;
	}

	public void setCreditCopies(int creditCopies) {
		this.creditCopies = creditCopies;
	}

	public int getCreditStartPeriod() {
		return creditStartPeriod;
	}

	public void setCreditStartPeriod(int creditStartPeriod) {
		this.creditStartPeriod = creditStartPeriod;
	}

	public int getCreditEndPeriod() {
		return creditEndPeriod;
	}

	public void setCreditEndPeriod(int creditEndPeriod) {
		this.creditEndPeriod = creditEndPeriod;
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

	public double getCreditDis() {
		return creditDis;
	}

	public void setCreditDis(double creditDis) {
		this.creditDis = creditDis;
	}

	public double getBorrowApr() {
		return borrowApr;
	}

	public void setBorrowApr(double borrowApr) {
		this.borrowApr = borrowApr;
	}

	public String getClId() {
		return clId;
	}

	public void setClId(String clId) {
		this.clId = clId;
	}

	public long getBuyEndTimeStr() {
		return buyEndTimeStr;
	}

	public void setBuyEndTimeStr(long buyEndTimeStr) {
		this.buyEndTimeStr = buyEndTimeStr;
	}
	
	
	
	/**
	 * Declared apart from the other fields, and the only field that toString leaves out, so a
	 * logged record will not show it.
	 */
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "JinShangDai_4_YiChuDetailInfo [id=" + id + ", tenderId=" + tenderId + ", clId=" + clId
				+ ", creditPrice=" + creditPrice + ", creditCopies=" + creditCopies + ", creditDis=" + creditDis
				+ ", creditStartPeriod=" + creditStartPeriod + ", creditEndPeriod=" + creditEndPeriod
				+ ", haveInsterest=" + haveInsterest + ", creditAccount=" + creditAccount + ", caType=" + caType
				+ ", sellFee=" + sellFee + ", buyEndTime=" + buyEndTime + ", borrowEndPeriodRepayTime="
				+ borrowEndPeriodRepayTime + ", borrowApr=" + borrowApr + ", buyEndTimeStr=" + buyEndTimeStr
				+ ", creditValue=" + creditValue + ", selloutTimeStr=" + selloutTimeStr + "]";
	}
	
	
	
	
}
