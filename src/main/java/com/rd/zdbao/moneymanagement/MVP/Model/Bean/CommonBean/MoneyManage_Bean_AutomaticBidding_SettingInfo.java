/*
 * Holds the automatic-bidding setting form: rate, loan-period and loan-style bounds, whether each
 * bound may be changed, the per-bid amount, credit rank, loan types and usable balance. Every
 * numeric or flag value is kept as a String, so callers must parse numbers and compare flag text
 * themselves. The class does no validation and links no fields: each setter stores exactly what it
 * is given, and all fields start null.
 */
package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

import java.util.List;

public class MoneyManage_Bean_AutomaticBidding_SettingInfo {
    /**
     * Lower and upper rate bounds are separate strings; nothing here checks that aprDown is not
     * above aprUp.
     */
    private String aprDown;  //最低年化下限
    /**
     * The flag is text, not a boolean: a caller checks the string, e.g. equals("true"), and an
     * absent value stays null rather than false.
     */
    private String aprEnable;  // 最低年化上下限是否可选(true:可选， false：不可选)
    private String aprUp;  //最低年化上限
    private String borrowStyle;  //借款方式
    private String borrowStyleEnable;  // 借款方式是否可选(true:更改，false：直接用)
    /**
     * A single string, separate from the typed list in types; neither is derived from the other in
     * this class.
     */
    private String borrowTypes;  // 借款类型
    private String id;  // $USER_ID
    /**
     * Status is compared as text against the codes in its comment; any other value, or null, is
     * stored as is.
     */
    private String status;  // 状态(Waiting:未开通，Finished:已开通)
    private String tenderAccount;  // 每次投标金额大小
    /**
     * Day and month limits are parallel pairs of down/up strings, each with its own enable flag,
     * all independent of one another here.
     */
    private String timelimitDayDown;  //最短借款天数
    private String timelimitDayEnable;  // 最低借款天数上下限是否可选
    private String timelimitDayUp;  //最长借款天数
    private String timelimitMonthDown; // 最短借款个数
    private String timelimitMonthEnable;  //最低借款个数上下限是否可选
    private String timelimitMonthUp;  // 最长借款个数
    private String validRank; // 信用等级
    /**
     * Has no initializer, so it is null until setTypes runs; getTypes returns the same list object
     * that was set, so changes to that list show through this bean.
     */
    private List<MoneyManage_Bean_AutomaticBidding_TenderType> types; // 自动投标-设置自动投标-信息设置-借款类型
    private String usableAmount; // 可用余额
    /**
     * Kept as a String, so a first-time check is a text comparison, not a boolean test.
     */
    private String isFirstSet; // 是否是第一次设置

    public String getAprDown() {
        return aprDown;
    }

    public void setAprDown(String aprDown) {
        this.aprDown = aprDown;
    }

    public String getAprEnable() {
        return aprEnable;
    }

    public void setAprEnable(String aprEnable) {
        this.aprEnable = aprEnable;
    }

    public String getAprUp() {
        return aprUp;
    }

    public void setAprUp(String aprUp) {
        this.aprUp = aprUp;
    }

    public String getBorrowStyle() {
        return borrowStyle;
    }

    public void setBorrowStyle(String borrowStyle) {
        this.borrowStyle = borrowStyle;
    }

    public String getBorrowStyleEnable() {
        return borrowStyleEnable;
    }

    public void setBorrowStyleEnable(String borrowStyleEnable) {
        this.borrowStyleEnable = borrowStyleEnable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTenderAccount() {
        return tenderAccount;
    }

    public void setTenderAccount(String tenderAccount) {
        this.tenderAccount = tenderAccount;
    }

    public String getTimelimitDayDown() {
        return timelimitDayDown;
    }

    public void setTimelimitDayDown(String timelimitDayDown) {
        this.timelimitDayDown = timelimitDayDown;
    }

    public String getTimelimitDayEnable() {
        return timelimitDayEnable;
    }

    public void setTimelimitDayEnable(String timelimitDayEnable) {
        this.timelimitDayEnable = timelimitDayEnable;
    }

    public String getTimelimitDayUp() {
        return timelimitDayUp;
    }

    public void setTimelimitDayUp(String timelimitDayUp) {
        this.timelimitDayUp = timelimitDayUp;
    }

    public String getTimelimitMonthDown() {
        return timelimitMonthDown;
    }

    public void setTimelimitMonthDown(String timelimitMonthDown) {
        this.timelimitMonthDown = timelimitMonthDown;
    }

    public String getTimelimitMonthEnable() {
        return timelimitMonthEnable;
    }

    public void setTimelimitMonthEnable(String timelimitMonthEnable) {
        this.timelimitMonthEnable = timelimitMonthEnable;
    }

    public String getTimelimitMonthUp() {
        return timelimitMonthUp;
    }

    public void setTimelimitMonthUp(String timelimitMonthUp) {
        this.timelimitMonthUp = timelimitMonthUp;
    }

    public String getBorrowTypes() {
        return borrowTypes;
    }

    public void setBorrowTypes(String borrowTypes) {
        this.borrowTypes = borrowTypes;
    }

    public String getValidRank() {
        return validRank;
    }

    public void setValidRank(String validRank) {
        this.validRank = validRank;
    }

    public List<MoneyManage_Bean_AutomaticBidding_TenderType> getTypes() {
        return types;
    }

    public void setTypes(List<MoneyManage_Bean_AutomaticBidding_TenderType> types) {
        this.types = types;
    }

    public String getUsableAmount() {
        return usableAmount;
    }

    public void setUsableAmount(String usableAmount) {
        this.usableAmount = usableAmount;
    }

    public String getIsFirstSet() {
        return isFirstSet;
    }

    public void setIsFirstSet(String isFirstSet) {
        this.isFirstSet = isFirstSet;
    }
}
