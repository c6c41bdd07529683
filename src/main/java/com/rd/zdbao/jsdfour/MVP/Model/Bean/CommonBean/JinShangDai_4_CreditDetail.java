/*
 * Holds a single long, nextRepaymentTime, which reads 0 until its setter is called.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 金生贷-债权详情
 */
public class JinShangDai_4_CreditDetail {

	private long nextRepaymentTime;
	
	public long getNextRepaymentTime() {
		return nextRepaymentTime;
	}

	public void setNextRepaymentTime(long nextRepaymentTime) {
		this.nextRepaymentTime = nextRepaymentTime;
	}

}
