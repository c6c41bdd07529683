/*
 * Holds one withdrawal record: a numeric add time, the amount as a double, a handling status
 * string and a status text. It is plain storage with no conversion or checks.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

public class UserInfo_Bean_WithdrawRecord {

    private long addTime;
    private double drawAmount;
    /**
     * This is set independently of statusTxt, and nothing here keeps the two in step.
     */
    private String drawHandleStatus;
    private String statusTxt;

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public double getDrawAmount() {
        return drawAmount;
    }

    public void setDrawAmount(double drawAmount) {
        this.drawAmount = drawAmount;
    }

    public String getDrawHandleStatus() {
        return drawHandleStatus;
    }

    public void setDrawHandleStatus(String drawHandleStatus) {
        this.drawHandleStatus = drawHandleStatus;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }
}
