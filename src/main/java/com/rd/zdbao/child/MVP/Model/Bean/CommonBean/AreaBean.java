package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

/**
 * 省/市地区列表项。id is the area code sent back as the province or city of a bank card.
 */
public class AreaBean {

    private int id; // 地区ID
    private String name; // 地区名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
