/*
 * Groups the objects that make up one credit detail: a log, a ca record, a borrow, a tender and a
 * credit detail. Each is stored and returned as is through plain accessors with no checks, so any
 * part stays null until its setter is called.
 */
package com.rd.zdbao.jinshangdai.model;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.TenderInfo;

/****
 * 投标债权实体类
 * 
 */
public class CreditYiRuDetail_Bean {
	private YiRuDetailInfo log;
	private CaInfo ca;
	private BorrowInfo borrow;
	private TenderInfo tender;
	private CreditDetail creditDetail;

	public YiRuDetailInfo getLog() {
		return log;
	}

	public void setLog(YiRuDetailInfo log) {
		this.log = log;
	}

	public BorrowInfo getBorrow() {
		return borrow;
	}

	public void setBorrow(BorrowInfo borrow) {
		this.borrow = borrow;
	}

	public TenderInfo getTender() {
		return tender;
	}

	public void setTender(TenderInfo tender) {
		this.tender = tender;
	}

	public CaInfo getCa() {
		return ca;
	}

	public void setCa(CaInfo ca) {
		this.ca = ca;
	}
	public CreditDetail getCreditDetail() {
		return creditDetail;
	}

	public void setCreditDetail(CreditDetail creditDetail) {
		this.creditDetail = creditDetail;
	}

	/**
	 * The text covers log, ca, borrow and tender only, so creditDetail does not show up when this
	 * bean is logged.
	 */
	@Override
	public String toString() {
		return "CreditYiRuDetail_Bean [log=" + log + ", ca=" + ca + ", borrow="
				+ borrow + ", tender=" + tender + "]";
	}

}
