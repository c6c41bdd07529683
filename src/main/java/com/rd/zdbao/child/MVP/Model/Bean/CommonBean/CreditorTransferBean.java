/*
 * Carries one row of the creditor-transfer lists: the same flat bean is the element type for the
 * Can, Go and In contracts' setInData and the Out contract's setOutData. Fields fall into three
 * groups: the transferable listing, the block marked as transferred in, and the block marked as
 * transferred out, plus creditAccount. Fields that a source never sets stay at 0, or 0L for
 * addTime, since all are primitives. Every setter stores its argument as given, so no range or
 * consistency checks happen here.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * Description:债权转让——可转让债权列表数据
 */

public class CreditorTransferBean {

    /**
     * Primitive int, so an absent id reads as 0 rather than null, and a missing id cannot be told
     * apart from id 0.
     */
    private int id;  //项目ID
    private int period;  //总期数
    /**
     * Stored as a long with no unit fixed here; any turning of it into a date happens outside this
     * bean.
     */
    private long addTime;  //发布时间
    /**
     * Together with creditEndPeriod this forms a period span; nothing ties it to period or
     * residuePeriod, so callers relying on start not exceeding end must check it themselves.
     */
    private int creditStartPeriod;  //待转期数起始
    private int creditEndPeriod;  //待转期数到
    /**
     * The scale of this rate, fraction or percent, is not fixed by this bean.
     */
    private double creditDis;  //折让率
    private double creditPrice;  //转让价格
    /**
     * Copy counts are ints: creditCopies here, sellCopies and buyCopies below, each independent of
     * the others.
     */
    private int creditCopies;  //待转份数
    private double borrowApr;  //借款标年利率
    private int residuePeriod;  //剩余期数
    /**
     * creditValue and cipalInterest are kept as received; nothing here derives one from the other
     * or from creditPrice.
     */
    private double creditValue;  //待转价值
    private double cipalInterest;  //剩余本息
    /**
     * apr and caApr are fields distinct from borrowApr, and each is set independently.
     */
    private double apr;  //上月APR
    private double creditInterest;  //待转让利息
        /*
        * 已转入的
        * */

    private int sellCopies;  //已转份数
    private double soldAccount;  //待收金额
    private double realIncome;       //完全收益
    private double sellFee;  //转让金额
    private double caApr;  //APR
        /*
        * 已转出的
        * */

    private int buyCopies;  //购买份数
    /**
     * buyAccount and buyValue are separate doubles with no relation enforced between them.
     */
    private double buyAccount;  //债权总额
    private double buyValue;  //债权价格
    private double buyCollectionTotal;      //已收金额
    private double creditAccount;

    public int getId() {
        return id;
    }

    public double getBuyCollectionTotal() {
        return buyCollectionTotal;
    }

    public void setBuyCollectionTotal(double buyCollectionTotal) {
        this.buyCollectionTotal = buyCollectionTotal;
    }

    public double getRealIncome() {
        return realIncome;
    }

    public void setRealIncome(double realIncome) {
        this.realIncome = realIncome;
    }

    public double getBuyValue() {
        return buyValue;
    }

    public void setBuyValue(double buyValue) {
        this.buyValue = buyValue;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getCreditStartPeriod() {
        return creditStartPeriod;
    }

    public void setCreditStartPeriod(int creditStartPeriod) {
        this.creditStartPeriod = creditStartPeriod;
    }

    public int getCreditEndPeriod() {
        return creditEndPeriod;
    }

    public void setCreditEndPeriod(int creditEndPeriod) {
        this.creditEndPeriod = creditEndPeriod;
    }

    public double getCreditDis() {
        return creditDis;
    }

    public void setCreditDis(double creditDis) {
        this.creditDis = creditDis;
    }

    public double getCreditPrice() {
        return creditPrice;
    }

    public void setCreditPrice(double creditPrice) {
        this.creditPrice = creditPrice;
    }

    public int getCreditCopies() {
        return creditCopies;
    }

    public void setCreditCopies(int creditCopies) {
        this.creditCopies = creditCopies;
    }

    public double getBorrowApr() {
        return borrowApr;
    }

    public void setBorrowApr(double borrowApr) {
        this.borrowApr = borrowApr;
    }

    public int getResiduePeriod() {
        return residuePeriod;
    }

    public void setResiduePeriod(int residuePeriod) {
        this.residuePeriod = residuePeriod;
    }

    public double getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(double creditValue) {
        this.creditValue = creditValue;
    }

    public double getCipalInterest() {
        return cipalInterest;
    }

    public void setCipalInterest(double cipalInterest) {
        this.cipalInterest = cipalInterest;
    }

    public double getApr() {
        return apr;
    }

    public void setApr(double apr) {
        this.apr = apr;
    }

    public int getSellCopies() {
        return sellCopies;
    }

    public void setSellCopies(int sellCopies) {
        this.sellCopies = sellCopies;
    }

    public double getSoldAccount() {
        return soldAccount;
    }

    public void setSoldAccount(double soldAccount) {
        this.soldAccount = soldAccount;
    }

    public double getSellFee() {
        return sellFee;
    }

    public void setSellFee(double sellFee) {
        this.sellFee = sellFee;
    }

    public double getCaApr() {
        return caApr;
    }

    public void setCaApr(double caApr) {
        this.caApr = caApr;
    }

    public int getBuyCopies() {
        return buyCopies;
    }

    public void setBuyCopies(int buyCopies) {
        this.buyCopies = buyCopies;
    }

    public double getBuyAccount() {
        return buyAccount;
    }

    public void setBuyAccount(double buyAccount) {
        this.buyAccount = buyAccount;
    }

    public double getCreditAccount() {
        return creditAccount;
    }

    public void setCreditAccount(double creditAccount) {
        this.creditAccount = creditAccount;
    }

    public double getCreditInterest() {
        return creditInterest;
    }

    public void setCreditInterest(double creditInterest) {
        this.creditInterest = creditInterest;
    }

    @Override
    public String toString() {
        // Lists every field except realIncome and buyCollectionTotal, in an order that differs
        // from the declarations, with creditAccount printed right after apr. The label reads
        // CreditorTransfer_Bean, with an underscore unlike the class name, so searches in logs
        // need that spelling.
        return "CreditorTransfer_Bean [id=" + id + ", period=" + period + ", addTime=" + addTime + ", creditStartPeriod=" + creditStartPeriod + ", creditEndPeriod=" + creditEndPeriod + ", creditDis=" + creditDis + ", creditPrice=" + creditPrice + ", creditCopies=" + creditCopies + ", borrowApr=" + borrowApr + ", residuePeriod=" + residuePeriod + ", creditValue=" + creditValue + ", cipalInterest=" + cipalInterest + ", apr=" + apr + ", creditAccount="
                + creditAccount + ", creditInterest=" + creditInterest + ", sellCopies=" + sellCopies + ", soldAccount=" + soldAccount + ", sellFee=" + sellFee + ", caApr=" + caApr + ", buyCopies=" + buyCopies + ", buyAccount=" + buyAccount + ", buyValue=" + buyValue + "]";
    }


}
