/*
 * Stand-in for com.codbking.calendar's CaledarTopViewChangeListener (the calendar library is not
 * served): told when the calendar on top changes its content, i.e. another month is shown.
 */
package com.codbking.calendar;

public interface CaledarTopViewChangeListener {
    void onLayoutChange(CalendarTopView topView);
}
