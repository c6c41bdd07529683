/*
 * Plain holder for two address counts; as ints they read 0 when never set, not null.
 */
package com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean;

/**
 * 类描述：收货地址数量实体类
 */
public class UserInfo_Bean_AddressCanAddCount {

    private int nowCount; // 已有地址数
    private int totalCount; // 最多可添加数

    public int getNowCount() {
        return nowCount;
    }

    public void setNowCount(int nowCount) {
        this.nowCount = nowCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
