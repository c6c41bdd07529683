/*
 * Mutable data holder for one bought-credit record: a period range, buy amount, value, price and
 * copy count, a rate, an add time and an isSell flag. Each field is reached through a plain getter
 * and setter that stores or returns the value unchanged. There is no toString, so printing an
 * instance gives only Object's default class-and-hash text.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

public class JinShangDai_4_YiRuDetailInfo {
	private double caApr;
	private int creditStartPeriod;// 起始的期数
	private int creditEndPeriod;// 债权期数
	private double buyAccount;
	private double buyValue;
	private double buyPrice;
	private long addTime;// 发布日期
	
	

	
	private int buyCopies;
	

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
	
	
	
	
	
	/**
	 * A plain int rather than a boolean, so any number can be stored here. Its accessors are
	 * final, unlike the others, so subclasses cannot override them.
	 */
	private int isSell;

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
	
	
}
