/*
 * Pairs one assignment record with its credit details so a single object carries both. Neither is
 * set by default, so each stays null until its setter is called.
 */
package com.rd.zdbao.jinshangdai.model;

/*****
 * 债权详情查询总实体类
 * 
 */
public class CreditorRights_Beans {
	
	private CreditorRights_Bean assignment;
	private CreditDetails creditDetail;
	
	
	public CreditorRights_Bean getAssignment() {
		return assignment;
	}
	public void setAssignment(CreditorRights_Bean assignment) {
		this.assignment = assignment;
	}
	public CreditDetails getCreditDetail() {
		return creditDetail;
	}
	public void setCreditDetail(CreditDetails creditDetail) {
		this.creditDetail = creditDetail;
	}
	
	
}
