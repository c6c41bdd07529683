/*
 * Stand-in for com.codbking.calendar's CaledarAdapter (the calendar library is not served): the
 * caller supplies one cell view per day; convertView is the cell the page held before (or null).
 */
package com.codbking.calendar;

import android.view.View;
import android.view.ViewGroup;

public interface CaledarAdapter {
    View getView(View convertView, ViewGroup parentView, CalendarBean bean);
}
