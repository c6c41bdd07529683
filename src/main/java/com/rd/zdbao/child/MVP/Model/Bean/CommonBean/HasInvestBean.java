/*
 * Holds one investment list entry with two parallel naming styles: camelCase fields such as
 * borrowName and addTime, and underscore fields such as borrow_name, addtime, borrow_id and
 * is_auto_tender, plus paging values page and size. The two styles are stored separately, so a
 * value written to one is not seen through the other. setBorrowName writes borrowName even though
 * its parameter is named borrow_name; the borrow_name field changes only through setBorrow_name.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

public class HasInvestBean {

    private String borrowName;  //招财标名称
    private String addTime;

    private int tenderType;    //投资类型 碓易投，续投，债权转让
    private String tenderTypePicPath;  //图标路径

    private double money;  //投资钱数

    /**
     * Plain int with no check, so values outside the 1 to 4 range in the comment are stored
     * unchanged.
     */
    private int status;  //审核状态 1 全部  2收益中  3回款中  4已回款

    /**
     * The id is a string here, while borrow_id further down is an int; they are separate fields.
     */
    private String id;  //标ID

    private int page;
    private int size;
    /**
     * Differs from addTime only in case; getAddtime and getAddTime return different fields.
     */
    private String addtime;
    private String borrow_name;
    /**
     * Stored as an int flag that the bean does not interpret.
     */
    private int is_auto_tender;
    private double account;

    public String getBorrowName() {
        return borrowName;
    }

    public void setBorrowName(String borrow_name) {
        this.borrowName = borrow_name;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getTenderType() {
        return tenderType;
    }

    public void setTenderType(int tenderType) {
        this.tenderType = tenderType;
    }

    public String getTenderTypePicPath() {
        return tenderTypePicPath;
    }

    public void setTenderTypePicPath(String tenderTypePicPath) {
        this.tenderTypePicPath = tenderTypePicPath;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getBorrow_name() {
        return borrow_name;
    }

    public void setBorrow_name(String borrow_name) {
        this.borrow_name = borrow_name;
    }

    public int getIs_auto_tender() {
        return is_auto_tender;
    }

    public void setIs_auto_tender(int is_auto_tender) {
        this.is_auto_tender = is_auto_tender;
    }

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    private int borrow_id;

    public int getBorrow_id() {
        return borrow_id;
    }

    public void setBorrow_id(int borrow_id) {
        this.borrow_id = borrow_id;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddtime() {
        return addtime;
    }
}
