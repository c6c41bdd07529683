/*
 * Pairs a detail object and a borrow object for one credit; both read null until set.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 金生贷-可处债权详情
 */
public class JinShangDai_4_CreditKeChuDetail_Bean {

	private  JinShangDai_4_KeChuDetailInfo detail;

	private  JinShangDai_4_BorrowInfo borrow;

	public JinShangDai_4_KeChuDetailInfo getDetail() {
		return detail;
	}

	public void setDetail( JinShangDai_4_KeChuDetailInfo detail) {
		this.detail = detail;
	}

	public  JinShangDai_4_BorrowInfo getBorrow() {
		return borrow;
	}

	public void setBorrow( JinShangDai_4_BorrowInfo borrow) {
		this.borrow = borrow;
	}

	@Override
	public String toString() {
		// Concatenation prints null for an unset part and otherwise uses each nested object's own
		// toString.
		return "JinShangDai_4_CreditKeChuDetail_Bean [detail=" + detail + ", borrow=" + borrow + "]";
	}

}
