/*
 * Carries four double prices and rates for a credit operation, each 0.0 until its setter runs;
 * nothing here derives one value from another.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_CreditOperation {

	/**
	 * Plain doubles, so sums can show binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double creditPrice;
	private double creditDis;
	private double revenuePrice;
	private double unitPrice;

	public double getCreditPrice() {
		return creditPrice;
	}

	public void setCreditPrice(double creditPrice) {
		this.creditPrice = creditPrice;
	}

	public double getCreditDis() {
		return creditDis;
	}

	public void setCreditDis(double creditDis) {
		this.creditDis = creditDis;
	}

	public double getRevenuePrice() {
		return revenuePrice;
	}

	public void setRevenuePrice(double revenuePrice) {
		this.revenuePrice = revenuePrice;
	}

	public double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(double unitPrice) {
		this.unitPrice = unitPrice;
	}

}
