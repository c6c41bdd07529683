/*
 * Holds nextRepaymentTime as a String, unlike the long in JinShangDai_4_CreditDetail; when unset
 * it reads null.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

public class JinShangDai_4_CreditDetails {

	private String nextRepaymentTime;

	public String getNextRepaymentTime() {
		return nextRepaymentTime;
	}

	public void setNextRepaymentTime(String nextRepaymentTime) {
		this.nextRepaymentTime = nextRepaymentTime;
	}
}
