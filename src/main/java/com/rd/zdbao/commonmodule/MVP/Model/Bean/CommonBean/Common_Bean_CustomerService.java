/*
 * Holder for one customer-service entry in a selectable list: its number, its avatar address, and
 * a checked flag that starts false.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 客服选择列表实体类
 */
public class Common_Bean_CustomerService {

    private String no; // 客服编号
    private String path; // 客服头像地址
    private boolean checked; // 是否选中

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Changes only this item's flag; unchecking the other items is up to the caller.
        this.checked = checked;
    }
}
