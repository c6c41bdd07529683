/*
 * Holds one calendar day: the day as a string, a total amount, and the list of
 * Huikuan_Calendar_Bean entries for that day.
 */
package com.rd.zdbao.child.MVP.Model.Bean.CommonBean;

import java.util.List;

public class Huikuan_Calendar_ListBean {

    /**
     * Stored independently of dayInfo; nothing here sums the entries to produce it.
     */
    private double allMoney;
    private List<Huikuan_Calendar_Bean> dayInfo;
    private String day;

    public double getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }

    public List<Huikuan_Calendar_Bean> getDayInfo() {
        return dayInfo;
    }

    public void setDayInfo(List<Huikuan_Calendar_Bean> dayInfo) {
        this.dayInfo = dayInfo;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }


}
