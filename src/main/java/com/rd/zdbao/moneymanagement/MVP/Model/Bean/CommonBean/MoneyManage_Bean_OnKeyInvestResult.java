/*
 * Holds the outcome of a one-click bid as two counts: successes and failures.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 一键投标结果。Both counts stay text.
 */
public class MoneyManage_Bean_OnKeyInvestResult {

    /**
     * Both counts are strings, so parse them before adding or comparing. A count that is never set
     * stays null.
     */
    private String successCount; // 成功笔数
    private String failCount; // 失败笔数

    public String getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }

    public String getFailCount() {
        return failCount;
    }

    public void setFailCount(String failCount) {
        this.failCount = failCount;
    }
}
