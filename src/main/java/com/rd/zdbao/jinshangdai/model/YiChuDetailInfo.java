/*
 * Carries the details of one sold (已出) credit item as a mutable bean. Every field is private with
 * a plain getter and setter, and no method checks or derives a value, so whatever a caller sets is
 * returned unchanged. Identifiers are strings, counts and periods are ints, amounts and rates are
 * doubles, and all time fields are longs. Nothing in the class ties fields together, such as
 * keeping the start period at or below the end period.
 */
package com.rd.zdbao.jinshangdai.model;

/**
 * 已出详情
 *
 */
public class YiChuDetailInfo {
	/**
	 * Identifiers are held as strings and stay null until set; nothing here parses or compares
	 * them.
	 */
	private String id;
	private String tenderId;
	private String clId;
	/**
	 * Amounts are doubles, so arithmetic on them carries binary rounding; for example, 0.1 plus
	 * 0.2 gives 0.30000000000000004.
	 */
	private double creditPrice;  //债权价格
	private int creditCopies; //可出售债权数量
	private double creditDis;
	/**
	 * Start and end periods are stored independently, both default to 0, and no setter checks
	 * their order.
	 */
	private int creditStartPeriod;
	private int creditEndPeriod;
	private double haveInsterest;
	private double creditAccount;//拟收回金额
	private int caType;
	private double sellFee;
	/**
	 * buyEndTime and buyEndTimeStr are separate long fields that are set and read independently,
	 * so neither is updated from the other.
	 */
	private long buyEndTime;
	private long borrowEndPeriodRepayTime;
	private double borrowApr;
	private long buyEndTimeStr;
	private double creditValue;
	private long selloutTimeStr;
	/**
	 * status is the only field that toString leaves out.
	 */
	private String status;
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
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * Builds a bracketed name=value list of every field except status, in declaration order. Null
	 * identifiers print as null, and doubles use Java's default form, so 1500 prints as 1500.0.
	 */
	@Override
	public String toString() {
		return "YiChuDetailInfo [id=" + id + ", tenderId=" + tenderId
				+ ", clId=" + clId + ", creditPrice=" + creditPrice
				+ ", creditCopies=" + creditCopies + ", creditDis=" + creditDis
				+ ", creditStartPeriod=" + creditStartPeriod
				+ ", creditEndPeriod=" + creditEndPeriod + ", haveInsterest="
				+ haveInsterest + ", creditAccount=" + creditAccount
				+ ", caType=" + caType + ", sellFee=" + sellFee
				+ ", buyEndTime=" + buyEndTime + ", borrowEndPeriodRepayTime="
				+ borrowEndPeriodRepayTime + ", borrowApr=" + borrowApr
				+ ", buyEndTimeStr=" + buyEndTimeStr + ", creditValue="
				+ creditValue + ", selloutTimeStr=" + selloutTimeStr + "]";
	}
	
	
}
