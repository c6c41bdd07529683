/*
 * Groups four nested objects, ca, borrow, tender and creditDetail, each stored by reference as
 * given and null until set.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 金生贷-已处债权转让详情
 */
public class JinShangDai_4_CreditYiChuDetail_Bean {

	private  JinShangDai_4_YiChuDetailInfo ca;

	private  JinShangDai_4_BorrowInfo borrow;
	
	private  JinShangDai_4_TenderInfo tender;
	
	private JinShangDai_4_CreditDetail creditDetail;

	public  JinShangDai_4_YiChuDetailInfo getCa() {
		return ca;
	}

	public void setCa( JinShangDai_4_YiChuDetailInfo ca) {
		this.ca = ca;
	}

	public  JinShangDai_4_BorrowInfo getBorrow() {
		return borrow;
	}

	public void setBorrow( JinShangDai_4_BorrowInfo borrow) {
		this.borrow = borrow;
	}

	public  JinShangDai_4_TenderInfo getTender() {
		return tender;
	}

	public void setTender( JinShangDai_4_TenderInfo tender) {
		this.tender = tender;
	}

	public JinShangDai_4_CreditDetail getCreditDetail() {
		return creditDetail;
	}

	public void setCreditDetail(JinShangDai_4_CreditDetail creditDetail) {
		this.creditDetail = creditDetail;
	}

	@Override
	public String toString() {
		// Lists only ca, borrow and tender, so creditDetail never appears in the text. An unset
		// part prints as null, and a set one uses its own toString.
		return "JinShangDai_4_CreditYiChuDetail_Bean [ca=" + ca + ", borrow=" + borrow + ", tender=" + tender + "]";
	}

	
}
