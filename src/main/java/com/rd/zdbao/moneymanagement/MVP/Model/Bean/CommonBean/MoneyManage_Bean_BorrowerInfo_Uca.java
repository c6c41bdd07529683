/*
 * Holds one verification item of a borrower: its display name and its status code.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 借款人的一项认证。approveStatus "1" means passed.
 */
public class MoneyManage_Bean_BorrowerInfo_Uca {

    private String approveName; // 认证名称
    /**
     * Kept as text, so compare it to "1" with equals. Any other value, including null, is not a
     * pass.
     */
    private String approveStatus; // 认证状态

    public String getApproveName() {
        return approveName;
    }

    public void setApproveName(String approveName) {
        this.approveName = approveName;
    }

    public String getApproveStatus() {
        return approveStatus;
    }

    public void setApproveStatus(String approveStatus) {
        this.approveStatus = approveStatus;
    }
}
