/*
 * Holds the detail of one of the user's investments on two levels: facts about the loan listing on
 * the outer bean and the user's own investment in the nested Tender, each as plain fields with no
 * logic.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 已投资详情。tender starts as an empty Tender, so a bean built by hand can be filled through
 * getTender() before setTender.
 */
public class TenderDetailBean {

    private String id; // 标ID
    private String borrowName; // 标名称
    private int borrowType; // 标类型
    private String borrowTypeName; // 标类型名称
    private String borrowUserName; // 借款人
    /**
     * A double, unlike borrowType; it is not derived from any amount in this bean.
     */
    private double scales; // 完成进度
    private String tenderTypeStr; // 投资来源
    /**
     * getTender() hands out this same object, so changes made through it show on the bean; after
     * setTender(null), getTender() returns null.
     */
    private Tender tender = new Tender(); // 投资记录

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

    public Tender getTender() {
        return tender;
    }

    public void setTender(Tender tender) {
        // Replaces the object; anything set on the old Tender is no longer reachable through this
        // bean.
        this.tender = tender;
    }

    /**
     * 投资记录。status: 0 待处理, 1 成功, 2 失败.
     */
    public static class Tender {

        /**
         * The investment's own ID, distinct from the outer id, which names the loan listing.
         */
        private String id; // 投资ID
        private String addTime; // 投资时间
        /**
         * money and interest are separate doubles; money 5000 with interest 150 totals 5150 only
         * if a caller adds them.
         */
        private double money; // 投资金额
        private double interest; // 利息
        /**
         * 0 by default, so a freshly created Tender reads as pending until status is set.
         */
        private int status; // 投资状态
        /**
         * A code, while the outer tenderTypeStr holds text; the two are set separately and nothing
         * here keeps them in step.
         */
        private int tenderType; // 投资方式

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getInterest() {
            return interest;
        }

        public void setInterest(double interest) {
            this.interest = interest;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTenderType() {
            return tenderType;
        }

        public void setTenderType(int tenderType) {
            this.tenderType = tenderType;
        }
    }
}
