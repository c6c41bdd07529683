/*
 * Carries values for buying a credit transfer. The id and copy counts are ints, while
 * usableAccount, price and haveInsterest are doubles. Setters store values unchanged, and this
 * class checks no limit between the copy counts, such as cops against maxCanBuyCops.
 */
package com.rd.zdbao.jsdfour.MVP.Model.Bean.CommonBean;

/**
 * 金生贷-债权转让购买实体类
 */
public class JinShangDai_4_CreditBuy_Bean {

	private int id;
	
	/**
	 * All fields are primitives, so unset doubles read 0.0 and unset ints read 0.
	 */
	private double usableAccount;
	
	private double price;

	private int cops;
	
	private int sellCopies;
	
	private int creditCopies;
	
	private int maxCanBuyCops;
	
	private double haveInsterest;
	

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCops() {
		return cops;
	}

	public void setCops(int cops) {
		this.cops = cops;
	}

	public int getSellCopies() {
		return sellCopies;
	}

	public void setSellCopies(int sellCopies) {
		this.sellCopies = sellCopies;
	}

	public int getCreditCopies() {
		return creditCopies;
	}

	public void setCreditCopies(int creditCopies) {
		this.creditCopies = creditCopies;
	}

	public int getMaxCanBuyCops() {
		return maxCanBuyCops;
	}

	public void setMaxCanBuyCops(int maxCanBuyCops) {
		this.maxCanBuyCops = maxCanBuyCops;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getUsableAccount() {
		return usableAccount;
	}

	public void setUsableAccount(double usableAccount) {
		this.usableAccount = usableAccount;
	}

	public double getHaveInsterest() {
		return haveInsterest;
	}

	public void setHaveInsterest(double haveInsterest) {
		this.haveInsterest = haveInsterest;
	}

}
