/*
 * Stand-in for com.codbking.calendar's CalendarUtil (the calendar library is not served): date
 * helpers on java.util.Calendar. getYMD gives {year, month (1 to 12), day}; getMonthDays lays a
 * month out as 6 weeks of 7 days, Sunday first, filled up with the days of the months around it.
 */
package com.codbking.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarUtil {

    /** Days on one month page: 6 rows of 7. */
    static final int PAGE_DAYS = 42;

    public static int[] getYMD(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * The 42 days shown for the given month (1 to 12): the days of the week before the 1st from
     * the month before (mothFlag -1), the month itself (0), then the month after (1).
     */
    static List<CalendarBean> getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Steps back to the Sunday on or before the 1st.
        int lead = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -lead);
        List<CalendarBean> days = new ArrayList<>(PAGE_DAYS);
        for (int i = 0; i < PAGE_DAYS; i++) {
            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            CalendarBean bean = new CalendarBean(y, m, calendar.get(Calendar.DAY_OF_MONTH));
            if (y == year && m == month) {
                bean.mothFlag = 0;
            } else if (y < year || (y == year && m < month)) {
                bean.mothFlag = -1;
            } else {
                bean.mothFlag = 1;
            }
            days.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
