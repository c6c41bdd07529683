/*
 * Holds a month's calendar data: a list of per-day Huikuan_Calendar_ListBean entries plus two
 * month totals, all with plain accessors.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

import java.util.List;

/**
 * Description:日历回款— — —当月信息 的集合
 */

public class Huikuan_Calendar_Current_Month_Bean {

    /**
     * setList stores the reference and getList returns that same reference, so changes made
     * through it by either side show up in this bean.
     */
    private List<Huikuan_Calendar_ListBean> list;  //当月回款信息列表
    private double shouldReturnMoney;    //应回款  (应收金额——已收金额)
    private double alreadyReturnMoney;   //已回款  (购买债权的收回金额)


    public List<Huikuan_Calendar_ListBean> getList() {
        return list;
    }

    public void setList(List<Huikuan_Calendar_ListBean> list) {
        this.list = list;
    }

    public double getShouldReturnMoney() {
        return shouldReturnMoney;
    }

    public void setShouldReturnMoney(double shouldReturnMoney) {
        this.shouldReturnMoney = shouldReturnMoney;
    }

    public double getAlreadyReturnMoney() {
        return alreadyReturnMoney;
    }

    public void setAlreadyReturnMoney(double alreadyReturnMoney) {
        this.alreadyReturnMoney = alreadyReturnMoney;
    }


}
