/*
 * Drives the investment management screens of seeded old accounts and checks what they show
 * against the seeded server data. Each test opens the screen from a user centre and finds a tab's
 * RecyclerView among the activity's fragments. It then waits for a row that carries the wanted
 * texts and clicks it, so a detail screen is reached only after its list has loaded. The calendar
 * tests first turn the repayment calendar to the seeded month, then tap a day cell and read that
 * day's records. One of them adds collection records to the store beforehand so the day needs a
 * second page.
 */
package com.rd.zdbao.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.codbking.calendar.CalendarDateView;
import com.codbking.calendar.CalendarView;
import com.rd.zdbao.child.Adapter.Calendar_Adapter;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_InvestManageInvested;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_InvestManageReceivedPayment;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_InvestManageReceivingPayment;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Investment management: the invested, receiving and received lists, their details, the repayment calendar. */
public class ChildInvestTest extends ChildTestBase {

    /** The investment management screen of an old account, from its user centre. */
    private Activity openInvestManage(int systemLevel) {
        Activity centre = openUserCentre(systemLevel);
        // investLay is the user-centre row for investment management; the level passed to
        // openUserCentre chooses which seeded account's centre (2.0 or 4.0 here) is used.
        centre.findViewById(R.id.investLay).performClick();
        return follow(centre);
    }

    /** The list of one of the investment management tabs. */
    private static RecyclerView tabList(Activity invest, Class<? extends Fragment> tab) {
        // Only fragments already held by the support fragment manager are searched, so the tab
        // must exist by the time this runs; the first fragment of the requested class wins.
        for (Fragment fragment : ((FragmentActivity) invest).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return (RecyclerView) fragment.getView().findViewById(R.id.dataList);
            }
        }
        // A missing tab fails the test with the tab's simple name rather than returning null to
        // the caller.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Waits for the row that shows all the texts, clicks it and returns the screen it opens. */
    private Activity openRow(Activity from, final RecyclerView list, final String... texts) {
        // The list fills asynchronously, so the row is polled for before any lookup; the wait
        // message joins all the texts so a timeout names the row that never came.
        waitUntil("a row " + String.join(", ", texts), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(list, texts) != null;
            }
        });
        // The row is looked up again after the wait, because the Callable only answers yes or no
        // and does not keep the view it found.
        row(list, texts).performClick();
        return follow(from);
    }

    /**
     * Returns the first attached child that shows every given text, or null. Only children the
     * RecyclerView has laid out are scanned, so a row outside them is never found. With no texts
     * at all, every row matches and the first child is returned.
     */
    private static View row(RecyclerView list, String... texts) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> shown = texts(list.getChildAt(i));
            boolean all = true;
            for (String text : texts) {
                // Once any text is missing, &= keeps all false; the loop still runs through the
                // remaining texts.
                all &= shown.contains(text);
            }
            if (all) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Reads a TextView's text as a String; a view of another type makes the cast throw
     * ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---- investment management ----

    @Test
    public void investedListAndDetail() {
        Activity invest = openInvestManage(4);
        Activity detail = openRow(invest, tabList(invest, JsdChild_InvestManageInvested.class), "金算盘4期-A");
        waitForText(detail, "5000.00");
        assertEquals("300.00", text(detail, R.id.hasinvest_info_lixi));
        assertEquals("金算盘", text(detail, R.id.hasinvest_info_tradetype));
        assertEquals("投资成功", text(detail, R.id.hasinvest_info_status));
        assertEquals("手动投标", text(detail, R.id.hasinvest_info_source));
        // The repayment list loads after the detail fields, so its adapter can still be null; the
        // wait checks both that it exists and that it holds the three seeded repayments.
        final RecyclerView returns = (RecyclerView) detail.findViewById(R.id.hasinvest_return_listview);
        waitUntil("the repayments", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return returns.getAdapter() != null && returns.getAdapter().getItemCount() == 3;
            }
        });
        List<String> shown = texts(returns);
        // The failure message prints every shown text, so a missing status or amount can be seen
        // at once.
        assertTrue(shown.toString(), shown.contains("5100.0") && shown.contains("未收款") && shown.contains("已收款"));
    }

    @Test
    public void receivingAndReceivedDetails() {
        Activity invest = openInvestManage(4);
        // Both the title and the principal text must sit in the same row for it to be clicked.
        Activity receiving = openRow(invest, tabList(invest, JsdChild_InvestManageReceivingPayment.class), "金算盘4期-A", "待回本金 5000.00元");
        waitForText(receiving, "5100.00");
        assertEquals("待回款详情", text(receiving, R.id.tvMainTitle));
        assertEquals("3/3", text(receiving, R.id.investmanage_return_info_qishu));
        assertEquals("2027-01-10 00:00:00", text(receiving, R.id.investmanage_return_info_yinghuan));
        // On this receiving detail the investmanage_return_yihuan_lay section is GONE.
        assertEquals(View.GONE, receiving.findViewById(R.id.investmanage_return_yihuan_lay).getVisibility());

        // The same invest activity is used again as the starting screen; the receiving detail is
        // left open beneath nothing else and not finished first.
        Activity received = openRow(invest, tabList(invest, JsdChild_InvestManageReceivedPayment.class), "回款时间 2026-12-05");
        waitForText(received, "2026-12-05 10:00:00");
        assertEquals("已回款详情", text(received, R.id.tvMainTitle));
        assertEquals("已回款", text(received, R.id.investmanage_return_info_status));
        assertEquals("2/3", text(received, R.id.investmanage_return_info_qishu));
    }

    /** The 2.0 account names its records by tid/borrowId and cid, with its own fields and second times. */
    @Test
    public void level2RecordsAndDetails() {
        Activity invest = openInvestManage(2);
        // The investment time text is part of the match, and the detail shows that same day with a
        // time of day added.
        Activity detail = openRow(invest, tabList(invest, JsdChild_InvestManageInvested.class), "车贷2.0-01期", "投资时间 2025-12-01");
        waitForText(detail, "1000.00");
        assertEquals("抵押标", text(detail, R.id.hasinvest_info_tradetype));
        assertEquals("2025-12-01 10:00:00", text(detail, R.id.hasinvest_info_addTime));

        // The 2.0 receiving row is matched by its due date; the detail shows the same date at
        // midnight and the second of two periods.
        Activity receiving = openRow(invest, tabList(invest, JsdChild_InvestManageReceivingPayment.class), "车贷2.0-01期", "待回款时间 2026-12-30");
        waitForText(receiving, "1040.00");
        assertEquals("2/2", text(receiving, R.id.investmanage_return_info_qishu));
        assertEquals("2026-12-30 00:00:00", text(receiving, R.id.investmanage_return_info_yinghuan));
    }

    // ---- repayment calendar ----

    /** The calendar of the 4.0 account, turned to December 2026 (the seeded repayments' month), once it shows what is due. */
    private Activity openCalendarAtSeededMonth(String due) {
        Activity invest = openInvestManage(4);
        invest.findViewById(R.id.tvRightTitleRight).performClick();
        Activity calendar = follow(invest);
        // Each tap of title_front moves the shown month one step, and idle runs between taps so
        // the title is read after the click is handled; the seeded month must be reachable in that
        // direction from the starting month.
        while (!"2026年12月".equals(text(calendar, R.id.title))) {
            calendar.findViewById(R.id.title_front).performClick();
            idle();
        }
        // The due total is awaited only once the month matches, since the figure belongs to the
        // month shown.
        waitForText(calendar, due);
        return calendar;
    }

    /** Taps a day of the month the calendar shows. */
    private void tapDay(Activity calendar, int day) {
        CalendarDateView dates = (CalendarDateView) calendar.findViewById(R.id.calendarDateView);
        // Only the page the CalendarDateView currently shows is searched, so the day must be in
        // the month turned to.
        CalendarView month = dates.getChildCalendarView(dates.getCurrentItem());
        for (int i = 0; i < month.getChildCount(); i++) {
            // Each cell view carries its Calendar_Adapter.ViewHolder as its tag; the holder's bean
            // gives the day and mothFlag.
            Calendar_Adapter.ViewHolder cell = (Calendar_Adapter.ViewHolder) month.getChildAt(i).getTag();
            // A cell matches only with mothFlag 0 and the wanted day; the first such cell is used,
            // and it must also show its dot before it is tapped.
            if (cell.bean.mothFlag == 0 && cell.bean.day == day) {
                assertEquals(View.VISIBLE, cell.dotView.getVisibility());
                month.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no day " + day);
    }

    @Test
    public void calendarShowsMonthsAndDays() {
        Activity calendar = openCalendarAtSeededMonth("¥45.00");
        assertEquals("¥100.00", text(calendar, R.id.current_month_aleady_huikuan_money));
        tapDay(calendar, 20);
        ListView records = (ListView) calendar.findViewById(R.id.listview);
        // Day 20 of the seeded month holds exactly one record, so the day's adapter count is 1.
        assertEquals(1, records.getAdapter().getCount());
        List<String> shown = texts(calendar.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("聚宝盆4期-B") && shown.contains("待回款 (1/2)") && shown.contains("2026年12月20日"));
        // performItemClick with the first child and position 0 opens that record's detail, where
        // the same 45.00 is awaited.
        records.performItemClick(records.getChildAt(0), 0, 0);
        Activity detail = follow(calendar);
        waitForText(detail, "45.00");
        assertEquals("待回款详情", text(detail, R.id.tvMainTitle));

        // title_later turns the other way from title_front, to January 2027; its due total is
        // awaited before the title is checked.
        calendar.findViewById(R.id.title_later).performClick();
        waitForText(calendar, "¥8145.00");
        assertEquals("2027年01月", text(calendar, R.id.title));
    }

    /** A day with more repayments than one page: scrolling to the end adds the next page after the first. */
    @Test
    public void calendarDayLoadsNextPage() {
        // Six copies of the collection at index 3 get the ids "590" to "595". The due total rises
        // from ¥45.00 to ¥315.00, which is 45 + 6 × 45, and day 20 then holds 7 records.
        for (int i = 0; i < 6; i++) {
            // Copying into a new LinkedHashMap keeps the key order and lets the id change without
            // touching the seeded record.
            Map<String, Object> more = new LinkedHashMap<>(user().list("childCollections").get(3));
            more.put("id", "59" + i);
            user().list("childCollections").add(more);
        }
        Activity calendar = openCalendarAtSeededMonth("¥315.00");
        tapDay(calendar, 20);
        final ListView records = (ListView) calendar.findViewById(R.id.listview);
        // The first page shows 5 of the day's 7 records.
        assertEquals(5, records.getAdapter().getCount());

        ScrollView scroll = (ScrollView) calendar.findViewById(R.id.scrollView);
        // Scrolls to the very bottom: content height minus viewport height, for example a 2000 px
        // child in an 800 px view scrolls to 1200.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getHeight());
        // A synthetic ACTION_UP at the origin, with down and event time 0, ends the gesture at the
        // bottom; the wait below expects the remaining 2 records to follow the first 5.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitUntil("the second page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return records.getAdapter().getCount() == 7;
            }
        });
    }
}
