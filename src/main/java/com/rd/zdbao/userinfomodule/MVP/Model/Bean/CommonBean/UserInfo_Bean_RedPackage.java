/*
 * Carries one red-packet record whose seven fields are all display-ready strings, including the
 * amount, the add and valid times, and the type and status labels. Each getter returns exactly
 * what its setter stored; nothing is parsed, checked or derived, and a field never set reads as
 * null.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：红包实体类
 */
public class UserInfo_Bean_RedPackage {
    private String addTimeStr;
    private String rpName;
    private String validTimeStr;
    /**
     * The amount is kept as text, so any sum or comparison needs the caller to parse it first; no
     * number format is enforced here.
     */
    private String rpMoney;
    private String typeStr;
    private String account;
    private String statusStr;

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }

    public String getRpName() {
        return rpName;
    }

    public void setRpName(String rpName) {
        this.rpName = rpName;
    }

    public String getValidTimeStr() {
        return validTimeStr;
    }

    public void setValidTimeStr(String validTimeStr) {
        this.validTimeStr = validTimeStr;
    }

    public String getRpMoney() {
        return rpMoney;
    }

    public void setRpMoney(String rpMoney) {
        this.rpMoney = rpMoney;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
