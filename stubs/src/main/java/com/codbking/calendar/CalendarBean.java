/*
 * Stand-in for com.codbking.calendar's CalendarBean (the calendar library is not served): one day
 * cell of a month page. mothFlag is -1 for a day of the month before, 0 for a day of the shown
 * month and 1 for a day of the month after.
 */
package com.codbking.calendar;

public class CalendarBean {

    public int year;
    /** 1 to 12 */
    public int moth;
    public int day;
    public int mothFlag;

    public CalendarBean(int year, int moth, int day) {
        this.year = year;
        this.moth = moth;
        this.day = day;
    }
}
