/*
 * Holds one purchase record from a transfer detail response: ids as Strings, amounts and rates as
 * doubles, and the copy count and type code as ints, each behind a plain getter and setter. Its
 * fields match the keys of one list element in the sketch below, which also shows summary keys
 * such as buyApr and repayTime that sit outside that element. Nothing is derived or checked;
 * values stay as set.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 金商贷 4.0 可出详情Info
 * 
 */
public class JinShangDai_4_KeChuDetailInfo {
//	 {"id":记录ID,"transAllValue":累计购买价款,"tenderId":由购买的
//	{"id":记录ID,"transAllValue":累计购买价款,"creditId":"1","buyCreditId":债权转让记录ID,
//	type":1-本次购买;0-之前购买债权,"creditValue":债权价值,"creditCopies":购买债权份数,
//	"apr":借款初始年化,"fee":转让费用,"cipalInterest":债权价值"}],"buyApr":年化,"cipalInterest":购买债权本息,"repayTime":到期回款时间}
	
	
	
	private String id;//记录ID
	private String creditId;//原债权id
	private double transAllValue;//累计购买价款
	private String tenderId;//由购买的
	private String buyCreditId;//债权转让记录ID
	/**
	 * A new instance starts at 0, which reads as the earlier-purchase case, so an unset record
	 * looks the same as a real earlier purchase.
	 */
	private int type;//1-本次购买;0-之前购买债权
	private double creditValue;//债权价值
	private int creditCopies;//购买债权份数
	private double apr;//借款初始年化
	private double fee;//转让费用
	/**
	 * Held apart from creditValue even though both carry the same label; the sketch gives each its
	 * own key.
	 */
	private double cipalInterest;//债权价值

	public String getCreditId() {
		return creditId;
	}
	public void setCreditId(String creditId) {
		this.creditId = creditId;
	}
	public double getTransAllValue() {
		return transAllValue;
	}
	public void setTransAllValue(double transAllValue) {
		this.transAllValue = transAllValue;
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
	public String getBuyCreditId() {
		return buyCreditId;
	}
	public void setBuyCreditId(String buyCreditId) {
		this.buyCreditId = buyCreditId;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public double getCreditValue() {
		return creditValue;
	}
	public void setCreditValue(double creditValue) {
		this.creditValue = creditValue;
	}
	public int getCreditCopies() {
		return creditCopies;
	}
	public void setCreditCopies(int creditCopies) {
		this.creditCopies = creditCopies;
	}
	public double getApr() {
		return apr;
	}
	public void setApr(double apr) {
		this.apr = apr;
	}
	public double getFee() {
		return fee;
	}
	public void setFee(double fee) {
		this.fee = fee;
	}
	public double getCipalInterest() {
		return cipalInterest;
	}
	public void setCipalInterest(double cipalInterest) {
		this.cipalInterest = cipalInterest;
	}
	@Override
	public String toString() {
		return "JinShangDai_4_KeChuDetailInfo [id=" + id + ", tenderId=" + tenderId + ", buyCreditId=" + buyCreditId
				+ ", type=" + type + ", creditValue=" + creditValue + ", creditCopies=" + creditCopies + ", apr=" + apr
				+ ", fee=" + fee + ", cipalInterest=" + cipalInterest + "]";
	}


	
	

}
