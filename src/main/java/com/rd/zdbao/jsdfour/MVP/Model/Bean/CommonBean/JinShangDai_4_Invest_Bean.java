/*
 * Holds one bid record: the bidder fields come first, then three fields labelled as
 * credit-transfer purchase data, each behind a plain getter and setter with no conversion. account
 * is a double, while id, userId, addTime and the purchase fields buyCopies and collectionTotal are
 * Strings, so purchase counts and amounts must be parsed before use. toString prints every field.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 4.0 获取一条投标明细
 *
 */
public class JinShangDai_4_Invest_Bean {
//	{"account":投标金额,"addTime":投标时间(时间格式:YYYY-MM-DD HH:mm:ss),"id":投标ID,
//			"tenderType":投标方式(1-新手宝),"tenderUserName":投标人用户名,"userId":投标人ID,"buyUserName":(债权转让)购买人姓名,
//			"buyCopies":(债权转让)购买份数,"collectionTotal":(债权转让)购买金额}
	private double account;//投标金额
	/**
	 * Kept as text; parsing it with SimpleDateFormat needs the pattern "yyyy-MM-dd HH:mm:ss" in
	 * lowercase yyyy and dd, because uppercase YYYY and DD mean week-year and day-of-year.
	 */
	private String addTime;//投标时间(时间格式:YYYY-MM-DD HH:mm:ss)
	private String id;//投标ID
	/**
	 * Only code 1 is described; a new instance starts at 0.
	 */
	private int tenderType;//投标方式(1-新手宝)
	private String tenderUserName;//投标人用户名
	private String userId;//投标人ID
	
	
	private String buyUserName;//(债权转让)购买人姓名
	private String buyCopies;//(债权转让)购买份数
	private String collectionTotal;//(债权转让)购买金额
	
	
	public double getAccount() {
		return account;
	}
	public void setAccount(double account) {
		this.account = account;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getTenderType() {
		return tenderType;
	}
	public void setTenderType(int tenderType) {
		this.tenderType = tenderType;
	}
	public String getTenderUserName() {
		return tenderUserName;
	}
	public void setTenderUserName(String tenderUserName) {
		this.tenderUserName = tenderUserName;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	
	
	public String getBuyUserName() {
		return buyUserName;
	}
	public void setBuyUserName(String buyUserName) {
		this.buyUserName = buyUserName;
	}
	public String getBuyCopies() {
		return buyCopies;
	}
	public void setBuyCopies(String buyCopies) {
		this.buyCopies = buyCopies;
	}
	public String getCollectionTotal() {
		return collectionTotal;
	}
	public void setCollectionTotal(String collectionTotal) {
		this.collectionTotal = collectionTotal;
	}
	@Override
	public String toString() {
		return "JinShangDai_4_Invest_Bean [account=" + account + ", addTime=" + addTime + ", id=" + id
				+ ", tenderType=" + tenderType + ", tenderUserName=" + tenderUserName + ", userId=" + userId
				+ ", buyUserName=" + buyUserName + ", buyCopies=" + buyCopies + ", collectionTotal=" + collectionTotal
				+ "]";
	}



	
	
	

}
