/*
 * Pairs a borrower's user info bean with a list of uca beans.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

import java.util.List;

/**
 * 借款
 *   借款人信息
 */
public class MoneyManage_Bean_BorrowerInfo {
    private MoneyManage_Bean_BorrowerInfo_User userInfo;
    /**
     * The field is public, so code can read or replace the list directly as well as through the
     * accessors; getUca returns this same reference, and it is null until set.
     */
    public List<MoneyManage_Bean_BorrowerInfo_Uca> uca;

    public MoneyManage_Bean_BorrowerInfo_User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MoneyManage_Bean_BorrowerInfo_User userInfo) {
        this.userInfo = userInfo;
    }

    public List<MoneyManage_Bean_BorrowerInfo_Uca> getUca() {
        return uca;
    }

    public void setUca(List<MoneyManage_Bean_BorrowerInfo_Uca> uca) {
        this.uca = uca;
    }
}
