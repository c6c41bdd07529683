/*
 * Holds five balance figures for one user, two as int (petCardAccount, srAccount) and three as
 * double (mdAccount, accountBalance, interest), with getters and setters only.
 */
package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

public class JinShangDai_3_PetCardMoney_Bean {

	/**
	 * As an int this field cannot hold fractional amounts. The same holds for srAccount.
	 */
	private int petCardAccount; //宠物券可用余额
	
	private int srAccount; //送券池金额
	
	private double mdAccount; //转让账户可用金额
	
	private double accountBalance; //现金账户余额
	
	private double interest;//佣金可用余额

	public double getInterest() {
		return interest;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	/**
	 * setAccountBalance and setMdAccount each have an int and a double overload. The int form
	 * widens to double, so setAccountBalance(50) stores 50.0, while an argument such as 50.5
	 * selects the double overload further down.
	 */
	public void setAccountBalance(int accountBalance) {
		this.accountBalance = accountBalance;
	}

	public void setMdAccount(int mdAccount) {
		this.mdAccount = mdAccount;
	}

	public int getPetCardAccount() {
		return petCardAccount;
	}

	public void setPetCardAccount(int petCardAccount) {
		this.petCardAccount = petCardAccount;
	}

	public int getSrAccount() {
		return srAccount;
	}

	public void setSrAccount(int srAccount) {
		this.srAccount = srAccount;
	}

	public double getMdAccount() {
		return mdAccount;
	}

	public void setMdAccount(double mdAccount) {
		this.mdAccount = mdAccount;
	}

	public double getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(double accountBalance) {
		this.accountBalance = accountBalance;
	}
	
}
