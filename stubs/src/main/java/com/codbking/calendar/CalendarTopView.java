/*
 * Stand-in for com.codbking.calendar's CalendarTopView (the calendar library is not served): the
 * view on top of a CalenderScrollView that reports its changes to one listener.
 */
package com.codbking.calendar;

public interface CalendarTopView {
    void setCaledarTopViewChangeListener(CaledarTopViewChangeListener listener);
}
