/*
 * Holds the details of one bought (已入) credit item as a mutable bean whose getters and setters
 * store and return values without checks. isSell is kept as an int flag, and its accessors are
 * final so a subclass cannot override them.
 */
package com.rd.zdbao.jinshangdai.model;

/**
 * 已入详情
 *
 */
public class YiRuDetailInfo {
	private double caApr;
	private int creditStartPeriod;
	private int creditEndPeriod;
	private double buyAccount;
	private double buyValue;//预期收益
	private long addTime;
	private int buyCopies; //购买债权数量
	private double buyPrice; //购买价格
	/**
	 * No range is enforced on this flag; any int a caller sets is returned as is, and it is 0
	 * until set.
	 */
	private int isSell;//是否已出售

	public final int getIsSell() {
		return isSell;
	}
	public final void setIsSell(int isSell) {
		this.isSell = isSell;
	}
	public double getCaApr() {
		return caApr;
	}
	public void setCaApr(double caApr) {
		this.caApr = caApr;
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
	public double getBuyAccount() {
		return buyAccount;
	}
	public void setBuyAccount(double buyAccount) {
		this.buyAccount = buyAccount;
	}
	public double getBuyValue() {
		return buyValue;
	}
	public void setBuyValue(double buyValue) {
		this.buyValue = buyValue;
	}
	public long getAddTime() {
		return addTime;
	}
	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}
	public int getBuyCopies() {
		return buyCopies;
	}
	public void setBuyCopies(int buyCopies) {
		this.buyCopies = buyCopies;
	}
	public double getBuyPrice() {
		return buyPrice;
	}
	public void setBuyPrice(double buyPrice) {
		this.buyPrice = buyPrice;
	}
	
	
}
