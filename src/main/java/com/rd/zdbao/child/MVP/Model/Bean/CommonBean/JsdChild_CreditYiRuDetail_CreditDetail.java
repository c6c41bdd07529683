/*
 * Holds a single long, nextRepaymentTime, written and read through one setter and one getter.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

public class JsdChild_CreditYiRuDetail_CreditDetail {

	private long nextRepaymentTime;// 下一个还款日

	public long getNextRepaymentTime() {
		return nextRepaymentTime;
	}

	public void setNextRepaymentTime(long nextRepaymentTime) {
		this.nextRepaymentTime = nextRepaymentTime;
	}
}
