/*
 * Holds one long value, nextRepaymentTime, read and written through a getter and setter; it reads
 * 0 until set.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_CreditDetail {

	private long nextRepaymentTime;

	public long getNextRepaymentTime() {
		return nextRepaymentTime;
	}

	public void setNextRepaymentTime(long nextRepaymentTime) {
		this.nextRepaymentTime = nextRepaymentTime;
	}

}
