/*
 * Pairs a KeChu detail record with a borrow record; both start null, and toString prints each
 * through string concatenation, which shows "null" for an unset one.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_CreditKeChuDetail {

	private UserInfo_Bean_KeChuDetailInfo detail;
	private UserInfo_Bean_BorrowInfo borrow;

	public UserInfo_Bean_KeChuDetailInfo getDetail() {
		return detail;
	}

	public void setDetail(UserInfo_Bean_KeChuDetailInfo detail) {
		this.detail = detail;
	}

	public UserInfo_Bean_BorrowInfo getBorrow() {
		return borrow;
	}

	public void setBorrow(UserInfo_Bean_BorrowInfo borrow) {
		this.borrow = borrow;
	}

	@Override
	public String toString() {
		// The printed prefix is CreditKeChuDetail_Bean, not the class name.
		return "CreditKeChuDetail_Bean [detail=" + detail + ", borrow="
				+ borrow + "]";
	}

}
