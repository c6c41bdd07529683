/*
 * Plain data holder for a risk evaluation result, with only getters and setters and no Parcelable
 * support, so unlike the detail goods beans it cannot be written to a Parcel as it stands.
 */
package com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean;

public class PrivateEquity_Bean_RiskEvaluateResult {
    /**
     * Until a setter is called, complete is false, evaluateCount is 0 and every String field is
     * null, so a fresh instance returns these defaults.
     */
    private boolean complete;
    private String evaluateType;
    private String evaluateTypeText;
    private String remark;
    /**
     * evaluateCount is held as an int but totalEvaluateCount as a String; arithmetic between them
     * first needs Integer.parseInt on the total, which throws on null or non-numeric text.
     */
    private int evaluateCount;
    private String totalEvaluateCount;
    private String riskAssessmentUrl;

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public String getEvaluateTypeText() {
        return evaluateTypeText;
    }

    public void setEvaluateTypeText(String evaluateTypeText) {
        this.evaluateTypeText = evaluateTypeText;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(int evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public String getTotalEvaluateCount() {
        return totalEvaluateCount;
    }

    public void setTotalEvaluateCount(String totalEvaluateCount) {
        this.totalEvaluateCount = totalEvaluateCount;
    }

    public String getRiskAssessmentUrl() {
        return riskAssessmentUrl;
    }

    public void setRiskAssessmentUrl(String riskAssessmentUrl) {
        this.riskAssessmentUrl = riskAssessmentUrl;
    }
}
