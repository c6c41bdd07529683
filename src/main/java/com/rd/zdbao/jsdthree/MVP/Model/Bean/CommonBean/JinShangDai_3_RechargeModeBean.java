/*
 * Describes one selectable recharge mode as three Strings (name, id and interfaceValue) behind
 * final accessors that store and return values unchanged.
 */
package com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean;

public class JinShangDai_3_RechargeModeBean {

    private String name;//充值方式名称
    private String id;//充值方式id
    private String interfaceValue;

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getInterfaceValue() {
        return interfaceValue;
    }

    @Override
    public String toString() {
        // Prints id, interfaceValue and name in that order. A fresh instance gives
        // RechargeModeBean [id=null, interfaceValue=null, name=null].
        return "RechargeModeBean [id=" + id + ", interfaceValue="
                + interfaceValue + ", name=" + name + "]";
    }

    public final void setInterfaceValue(String interfaceValue) {
        this.interfaceValue = interfaceValue;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

}
