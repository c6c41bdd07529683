/*
 * Groups four related records for one YiChu detail view: the ca entry, borrow, tender and a
 * CreditDetail carrying the next repayment time. All four references start null and are set
 * independently, so a reader must null-check each before use.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_CreditYiChuDetail {

	private UserInfo_Bean_YiChuDetailInfo ca;
	private UserInfo_Bean_BorrowInfo borrow;
	private UserInfo_Bean_TenderInfo tender;
	private UserInfo_Bean_CreditDetail creditDetail;

	public UserInfo_Bean_YiChuDetailInfo getCa() {
		return ca;
	}

	public void setCa(UserInfo_Bean_YiChuDetailInfo ca) {
		this.ca = ca;
	}

	public UserInfo_Bean_BorrowInfo getBorrow() {
		return borrow;
	}

	public void setBorrow(UserInfo_Bean_BorrowInfo borrow) {
		this.borrow = borrow;
	}

	public UserInfo_Bean_TenderInfo getTender() {
		return tender;
	}

	public void setTender(UserInfo_Bean_TenderInfo tender) {
		this.tender = tender;
	}

	public UserInfo_Bean_CreditDetail getCreditDetail() {
		return creditDetail;
	}

	public void setCreditDetail(UserInfo_Bean_CreditDetail creditDetail) {
		this.creditDetail = creditDetail;
	}

	@Override
	public String toString() {
		// Prints ca, borrow and tender only; creditDetail is left out of the output.
		return "CreditYiChuDetail_Bean [ca=" + ca + ", borrow=" + borrow
				+ ", tender=" + tender + "]";
	}

}
