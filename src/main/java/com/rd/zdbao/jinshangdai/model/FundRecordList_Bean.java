/*
 * Holds one fund flow entry: a long timestamp, two double amounts, an int payment type code and a
 * type name string. Each has a plain getter and setter with no checks, so the type code and type
 * name are not kept in step by this class.
 */
package com.rd.zdbao.jinshangdai.model;

/*****
 * 资金流水实体类
 * 
 */
public class FundRecordList_Bean {
	private long addTime;
	private double investUseMoney;
	private double money;
	/**
	 * An int code that defaults to 0 when unset; its values are not given a meaning here, and
	 * typeName is stored separately from it.
	 */
	private int paymentsType;
	private String typeName;

	public long getAddTime() {
		return addTime;
	}

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public double getInvestUseMoney() {
		return investUseMoney;
	}

	public void setInvestUseMoney(double investUseMoney) {
		this.investUseMoney = investUseMoney;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public int getPaymentsType() {
		return paymentsType;
	}

	public void setPaymentsType(int paymentsType) {
		this.paymentsType = paymentsType;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	/**
	 * Prints all five fields in declaration order, with a null typeName shown as "null".
	 */
	@Override
	public String toString() {
		return "FundRecordList_Bean [addTime=" + addTime
				+ ", investUseMoney=" + investUseMoney + ", money=" + money
				+ ", paymentsType=" + paymentsType + ", typeName=" + typeName
				+ "]";
	}

}
