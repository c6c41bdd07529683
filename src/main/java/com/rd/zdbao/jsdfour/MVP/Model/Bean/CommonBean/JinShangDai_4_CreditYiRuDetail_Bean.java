/*
 * Groups five nested objects, log, ca, borrow, tender and creditDetail, each stored by reference
 * as given and null until set. Here ca is the JinShangDai_4_CaInfo type, unlike the ca field in
 * the YiChu bean.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 金生贷-已入债权转让详情
 */
public class JinShangDai_4_CreditYiRuDetail_Bean {

	private JinShangDai_4_YiRuDetailInfo log;

	private JinShangDai_4_CaInfo ca;

	private JinShangDai_4_BorrowInfo borrow;
	
	private JinShangDai_4_TenderInfo tender;
	
	private JinShangDai_4_CreditDetail creditDetail;

	public JinShangDai_4_YiRuDetailInfo getLog() {
		return log;
	}

	public void setLog(JinShangDai_4_YiRuDetailInfo log) {
		this.log = log;
	}

	public JinShangDai_4_BorrowInfo getBorrow() {
		return borrow;
	}

	public void setBorrow(JinShangDai_4_BorrowInfo borrow) {
		this.borrow = borrow;
	}

	public JinShangDai_4_TenderInfo getTender() {
		return tender;
	}

	public void setTender(JinShangDai_4_TenderInfo tender) {
		this.tender = tender;
	}

	public JinShangDai_4_CaInfo getCa() {
		return ca;
	}

	public void setCa(JinShangDai_4_CaInfo ca) {
		this.ca = ca;
	}

	public JinShangDai_4_CreditDetail getCreditDetail() {
		return creditDetail;
	}

	public void setCreditDetail(JinShangDai_4_CreditDetail creditDetail) {
		this.creditDetail = creditDetail;
	}

	@Override
	public String toString() {
		// Lists log, ca, borrow and tender; creditDetail is left out of the text. Any unset part
		// prints as null, and a set one uses its own toString.
		return "JinShangDai_4_CreditYiRuDetail_Bean [log=" + log + ", ca=" + ca + ", borrow=" + borrow + ", tender="
				+ tender + "]";
	}

}
