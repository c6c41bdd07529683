/*
 * Holds one investment record with plain getters and setters and no checks. Only account is
 * numeric, and tenderType is an int code. The time, ids, user names, copy count and collection
 * total are strings, so they must be parsed before any arithmetic or date handling.
 */
package com.rd.zdbao.jinshangdai.model;

/*****
 * 投资实体类
 * 
 */
public class Invest_Bean {
	/**
	 * A double, so any sums over many records can pick up binary rounding.
	 */
	private double account;// 金额
	/**
	 * A string here, while the other beans in this package keep addTime as a long.
	 */
	private String addTime;// 时间
	/**
	 * A string id, unlike the int ids in CreditorRights_Bean and CreditorTransfer_Bean, so
	 * matching across them needs a conversion.
	 */
	private String id;// 标债权ID
	/**
	 * An int code that defaults to 0 when unset; this class does not say what each value means.
	 */
	private int tenderType;// 标的类别
	private String tenderUserName;
	private String userId;
	private String buyUserName;
	/**
	 * buyCopies and collectionTotal are strings, so adding them up across records requires a parse
	 * first.
	 */
	private String buyCopies;
	private String collectionTotal;
	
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


	/**
	 * Prints all nine fields in declaration order, and null strings show as "null".
	 */
	@Override
	public String toString() {
		return "Invest_Bean [account=" + account + ", addTime=" + addTime
				+ ", id=" + id + ", tenderType=" + tenderType
				+ ", tenderUserName=" + tenderUserName + ", userId=" + userId
				+ ", buyUserName=" + buyUserName + ", buyCopies=" + buyCopies
				+ ", collectionTotal=" + collectionTotal +
				"]";
	}

}
