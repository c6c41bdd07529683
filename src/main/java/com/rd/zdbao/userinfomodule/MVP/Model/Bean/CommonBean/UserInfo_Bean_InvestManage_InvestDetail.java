/*
 * Plain holder for an investment detail: loan id, name, type as both code and name, borrower,
 * completion progress and investment source, plus a nested UserInfo_Bean_TenderInfo. The type code
 * and the type name are separate fields, so setting one does not update the other.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：投资详情实体类
 */
public class UserInfo_Bean_InvestManage_InvestDetail {

    private String id; // 标id
    private String borrowName; // 标名称
    private int borrowType; // 标类型
    private String borrowTypeName; // 标类型名称
    private String borrowUserName; // 借款人
    /**
     * A percentage value, e.g. 75.5 means 75.5% complete, not 0.755.
     */
    private double scales; // 完成进度（%）
    private String tenderTypeStr; // 投资来源
    /**
     * The nested record can be null when the source did not include it, so callers check it before
     * reading its fields.
     */
    private UserInfo_Bean_TenderInfo tender; // 投资记录

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBorrowName() {
        return borrowName;
    }

    public void setBorrowName(String borrowName) {
        this.borrowName = borrowName;
    }

    public int getBorrowType() {
        return borrowType;
    }

    public void setBorrowType(int borrowType) {
        this.borrowType = borrowType;
    }

    public String getBorrowTypeName() {
        return borrowTypeName;
    }

    public void setBorrowTypeName(String borrowTypeName) {
        this.borrowTypeName = borrowTypeName;
    }

    public String getBorrowUserName() {
        return borrowUserName;
    }

    public void setBorrowUserName(String borrowUserName) {
        this.borrowUserName = borrowUserName;
    }

    public double getScales() {
        return scales;
    }

    public void setScales(double scales) {
        this.scales = scales;
    }

    public String getTenderTypeStr() {
        return tenderTypeStr;
    }

    public void setTenderTypeStr(String tenderTypeStr) {
        this.tenderTypeStr = tenderTypeStr;
    }

    public UserInfo_Bean_TenderInfo getTender() {
        return tender;
    }

    public void setTender(UserInfo_Bean_TenderInfo tender) {
        this.tender = tender;
    }
}
