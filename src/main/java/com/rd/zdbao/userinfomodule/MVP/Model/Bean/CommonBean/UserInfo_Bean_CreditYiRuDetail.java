/*
 * Groups five records for one YiRu detail view: a log entry, a ca record, borrow, tender and a
 * CreditDetail with the next repayment time. Each reference starts null and is set on its own, so
 * callers null-check before use.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_CreditYiRuDetail {

	private UserInfo_Bean_YiRuDetailInfo log;
	/**
	 * Typed UserInfo_Bean_CaInfo, unlike the ca field of the YiChu detail, which uses
	 * UserInfo_Bean_YiChuDetailInfo.
	 */
	private UserInfo_Bean_CaInfo ca;
	private UserInfo_Bean_BorrowInfo borrow;
	private UserInfo_Bean_TenderInfo tender;
	private UserInfo_Bean_CreditDetail creditDetail;

	public UserInfo_Bean_YiRuDetailInfo getLog() {
		return log;
	}

	public void setLog(UserInfo_Bean_YiRuDetailInfo log) {
		this.log = log;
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

	public UserInfo_Bean_CaInfo getCa() {
		return ca;
	}

	public void setCa(UserInfo_Bean_CaInfo ca) {
		this.ca = ca;
	}

	public UserInfo_Bean_CreditDetail getCreditDetail() {
		return creditDetail;
	}

	public void setCreditDetail(UserInfo_Bean_CreditDetail creditDetail) {
		this.creditDetail = creditDetail;
	}

	@Override
	public String toString() {
		// creditDetail is not part of the printed string.
		return "CreditYiRuDetail_Bean [log=" + log + ", ca=" + ca
				+ ", borrow=" + borrow + ", tender=" + tender + "]";
	}

}
