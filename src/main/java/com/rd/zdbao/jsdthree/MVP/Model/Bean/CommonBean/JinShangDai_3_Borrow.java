/*
 * Carries one product's purchase terms (amount, minimum amount, shares, term, rate and password
 * status) as int fields behind plain accessors, and is nested in JinShangDai_3_RushToPurchase_Bean
 * as its borrow part. None of the setters checks its input, so a code field such as style,
 * borrowTimeType or pwdStatus stores any int as given, including values outside those listed in
 * the field comments.
 */
package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

public class JinShangDai_3_Borrow {
    
    private int style;//投标：0   债权：1
    private int account;//金额
    private int accountYes;
    private int lowestAccount;//起投金额
    private String name;//产品名字
    private int scales;// 投资份数
    private int borrowTimeType;//月标（0）or日标（1）
    /**
     * Because the field is an int, a fractional rate cannot be held here. No scaling is applied
     * anywhere in this class.
     */
    private int apr;//年收益利率
    /**
     * Nothing here ties this field to borrowTimeType. The number is stored as given, and whether
     * it counts months or days is read from borrowTimeType outside this class.
     */
    private int timeLimit;//月标期限or日标期限
    private int type;
    private int pwdStatus;//密码状态  是否需要密码  0 不需要   1 修改过密码（需要密码验证） 2未修改
    

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getAccount() {
        return account;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public int getAccountYes() {
        return accountYes;
    }

    public void setAccountYes(int accountYes) {
        this.accountYes = accountYes;
    }

    public int getLowestAccount() {
        return lowestAccount;
    }

    public void setLowestAccount(int lowestAccount) {
        this.lowestAccount = lowestAccount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScales() {
        return scales;
    }

    public void setScales(int scales) {
        this.scales = scales;
    }

    public int getBorrowTimeType() {
        return borrowTimeType;
    }

    public void setBorrowTimeType(int borrowTimeType) {
        this.borrowTimeType = borrowTimeType;
    }

    public int getApr() {
        return apr;
    }

    public void setApr(int apr) {
        this.apr = apr;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPwdStatus() {
        return pwdStatus;
    }

    public void setPwdStatus(int pwdStatus) {
        this.pwdStatus = pwdStatus;
    }
}
