/*
 * Groups borrow statistics and repayment statistics into one object, with three free-text strings
 * beside them. The two nested objects are only referenced, never built here, so either may be null
 * until its setter runs. Callers reading through getBorrowStatisticInfo or
 * getRepaymentStatisticInfo should check for that.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

public class MoneyManage_Bean_TenderStatics {
    private MoneyManage_Bean_TenderStatics_Borrow borrowStatisticInfo;
    private MoneyManage_Bean_TenderStatics_Repayment repaymentStatisticInfo;
    /**
     * Plain text fields with no formatting or parsing here; each reads as null until set.
     */
    private String historyTopCollectionText;
    private String otherItem;
    private String otherItemText;

    public MoneyManage_Bean_TenderStatics_Borrow getBorrowStatisticInfo() {
        return borrowStatisticInfo;
    }

    public void setBorrowStatisticInfo(MoneyManage_Bean_TenderStatics_Borrow borrowStatisticInfo) {
        this.borrowStatisticInfo = borrowStatisticInfo;
    }

    public MoneyManage_Bean_TenderStatics_Repayment getRepaymentStatisticInfo() {
        return repaymentStatisticInfo;
    }

    public void setRepaymentStatisticInfo(MoneyManage_Bean_TenderStatics_Repayment repaymentStatisticInfo) {
        this.repaymentStatisticInfo = repaymentStatisticInfo;
    }

    public String getHistoryTopCollectionText() {
        return historyTopCollectionText;
    }

    public void setHistoryTopCollectionText(String historyTopCollectionText) {
        this.historyTopCollectionText = historyTopCollectionText;
    }

    public String getOtherItem() {
        return otherItem;
    }

    public void setOtherItem(String otherItem) {
        this.otherItem = otherItem;
    }

    public String getOtherItemText() {
        return otherItemText;
    }

    public void setOtherItemText(String otherItemText) {
        this.otherItemText = otherItemText;
    }
}
