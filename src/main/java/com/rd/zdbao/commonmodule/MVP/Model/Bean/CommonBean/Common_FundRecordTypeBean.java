/*
 * One selectable fund-record type filter: a display name, its value, and a check flag that starts
 * false.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean;

/**
 * 资金记录类型实体类
 */
public class Common_FundRecordTypeBean {

    private String name; // 类型名称
    private String value; // 类型值
    private boolean check; // 是否选中

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
