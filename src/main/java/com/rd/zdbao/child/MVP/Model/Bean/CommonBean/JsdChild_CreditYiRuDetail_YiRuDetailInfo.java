/*
 * Holds the buy-side details of a credit purchase: rate, held periods, amount, value, time, sell
 * flag, price and copies, all as plain fields with getters and setters and no derived values.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 买入详情
 */
public class JsdChild_CreditYiRuDetail_YiRuDetailInfo {

	private double caApr; // 当前年化利率
	private int creditStartPeriod;// 开始持有期数
	private int creditEndPeriod;// 最后一期期数
	private double buyAccount;// 投资本金
	private double buyValue;// 购买收益
	private long addTime;
	// 购买时间
	private int isSell;
	
	/**
	 * getIsSell and setIsSell are final, so a subclass cannot override them, unlike the other
	 * accessors in this class.
	 */
	public final int getIsSell() {
		return isSell;
	}

	public final void setIsSell(int isSell) {
		this.isSell = isSell;
	}

	/**
	 * buyPrice and buyCopies are declared after the isSell accessors but are ordinary fields, 0.0
	 * and 0 until set; nothing here computes buyAccount from them.
	 */
	private double buyPrice;

	private int buyCopies;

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
