/*
 * Holds one recharge entry: addTime as long, rechargeAmount as double and two status Strings, each
 * stored as set.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_RechargeRecord {

	private long addTime;
	private double rechargeAmount;
	/**
	 * tradeStatus and statusTxt are set separately; changing one leaves the other as it was.
	 */
	private String tradeStatus;
	private String statusTxt;

	public long getAddTime() {
		return addTime;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public double getRechargeAmount() {
		return rechargeAmount;
	}

	public void setRechargeAmount(double rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
	}

	public String getTradeStatus() {
		return tradeStatus;
	}

	public void setTradeStatus(String tradeStatus) {
		this.tradeStatus = tradeStatus;
	}

	public String getStatusTxt() {
		return statusTxt;
	}

	public void setStatusTxt(String statusTxt) {
		this.statusTxt = statusTxt;
	}

}
