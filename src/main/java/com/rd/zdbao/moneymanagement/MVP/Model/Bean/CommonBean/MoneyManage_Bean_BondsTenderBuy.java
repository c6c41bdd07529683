/*
 * Holds the numbers for buying a transferred claim: copy counts, prices, interest, receivable
 * total and the buyer's balance. Counts are ints and money values are doubles, so unset ones read
 * as 0 or 0.0, while the two String fields read as null. The bean keeps no relation among its
 * counts or amounts; each setter stores its argument unchanged.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 购买债权
 */
public class MoneyManage_Bean_BondsTenderBuy {
    /**
     * Several copy limits sit side by side (able, max can buy, max, remaining, total); nothing
     * here keeps, for example, cops at or below maxCanBuyCops, so a caller must compare them
     * itself.
     */
    private int ableCopies; // 可买份数
    private double collectionTotal; // 应收总额
    private int cops; // 投的份数
    private int creditCopies; // 债权份数
    private double creditPrice; // 债权价格
    /**
     * The account balance is a String while usableAccount is a double, so callers must handle the
     * two balance fields differently.
     */
    private String disaccount; // 账户余额
    private double haveInsterest; // 截止当前应收利息
    /**
     * The claim id is an int here, so 0 is the value seen when no id was set.
     */
    private int id; // 债权的id
    private int maxCanBuyCops; // 最大可买份数
    private int maxCpos; // 最大份数
    private double price; // 转让费用
    private int sellCopies; // 剩余份数
    private String sellUserMobile; // 用户手机号
    private double transferInterest; // 转让人利息
    /**
     * price, unitPrice and creditPrice are independent doubles; any total, such as unit price
     * times copies, has to be computed outside this bean.
     */
    private double unitPrice; // 转让费用
    private double usableAccount; // 账户可用余额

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

    public String getDisaccount() {
        return disaccount;
    }

    public void setDisaccount(String disaccount) {
        this.disaccount = disaccount;
    }

    public int getMaxCpos() {
        return maxCpos;
    }

    public void setMaxCpos(int maxCpos) {
        this.maxCpos = maxCpos;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getAbleCopies() {
        return ableCopies;
    }

    public void setAbleCopies(int ableCopies) {
        this.ableCopies = ableCopies;
    }

    public String getSellUserMobile() {
        return sellUserMobile;
    }

    public void setSellUserMobile(String sellUserMobile) {
        this.sellUserMobile = sellUserMobile;
    }

    public double getCreditPrice() {
        return creditPrice;
    }

    public void setCreditPrice(double creditPrice) {
        this.creditPrice = creditPrice;
    }

    public double getCollectionTotal() {
        return collectionTotal;
    }

    public void setCollectionTotal(double collectionTotal) {
        this.collectionTotal = collectionTotal;
    }

    public double getTransferInterest() {
        return transferInterest;
    }

    public void setTransferInterest(double transferInterest) {
        this.transferInterest = transferInterest;
    }
}
