package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 可选银行字典项。value is the bank code sent to the server, name the text shown.
 */
public class BankCardInfoBean {

    private String name; // 银行名称
    private String value; // 银行代码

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
}
