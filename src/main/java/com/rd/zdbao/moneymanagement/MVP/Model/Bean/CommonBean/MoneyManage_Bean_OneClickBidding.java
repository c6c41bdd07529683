package com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean;

/**
 * 理财列表筛选项。code is the value sent with the filter, value the text shown; checked marks the
 * selected item of its group.
 */
public class MoneyManage_Bean_OneClickBidding {

    private String code; // 筛选代码
    private String value; // 显示文字
    private boolean checked; // 是否选中

    public MoneyManage_Bean_OneClickBidding() {
    }

    public MoneyManage_Bean_OneClickBidding(String code, String value, boolean checked) {
        this.code = code;
        this.value = value;
        this.checked = checked;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
