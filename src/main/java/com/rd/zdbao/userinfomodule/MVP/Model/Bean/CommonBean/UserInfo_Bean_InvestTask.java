/*
 * Holds earnScore and tenderAccount as int and tenderTimes as a String, each stored as set; no
 * value is computed from another.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_InvestTask {

	private int earnScore;
	/**
	 * An int, so amounts with a fractional part cannot be held here.
	 */
	private int tenderAccount;
	private String tenderTimes;

	public int getEarnScore() {
		return earnScore;
	}

	public void setEarnScore(int earnScore) {
		this.earnScore = earnScore;
	}

	public int getTenderAccount() {
		return tenderAccount;
	}

	public void setTenderAccount(int tenderAccount) {
		this.tenderAccount = tenderAccount;
	}

	public String getTenderTimes() {
		return tenderTimes;
	}

	public void setTenderTimes(String tenderTimes) {
		this.tenderTimes = tenderTimes;
	}

}
