/*
 * Drives the investment-management screens under Robolectric against the test server's sample
 * data. Each test reaches them by signing in and picking the second item of the My tab's finance
 * grid. The tab helper finds a list by the class of the fragment that owns it, then waits until
 * the adapter reports the expected row count before any row is read. Tests cover the tab set and
 * its rows, the loss of the part tab when no collection is part-received, the invest and receive
 * detail screens opened from rows, and the repayment calendar paged to a fixed month. Data changes
 * go into server.store before investManage() is called.
 */
package com.rd.zdbao.userinfomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.codbking.calendar.CalendarDateView;
import com.codbking.calendar.CalendarUtil;
import com.codbking.calendar.CalendarView;
import com.rd.zdbao.jinshangdai.AppTestBase;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_Adapter_InvestManage_Calendar;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_InvestManageActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_InvestManage_InvestDetailActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_InvestManage_ReceiveDetailActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_InvestManage_RepayCalendarActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment.UserInfo_Fragment_InvestManageInvested;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment.UserInfo_Fragment_InvestManagePartReceived_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment.UserInfo_Fragment_InvestManageReceived_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment.UserInfo_Fragment_InvestManageReceiving_View;

import org.junit.Test;

import java.util.Date;

/** Investment management (userinfomodule): the tabs of invests and collections, their details, the repayment calendar. */
public class InvestManageTest extends AppTestBase {

    /** Signs in and opens investment management from the My tab's finance menu (item 1). */
    private Activity investManage() {
        Activity main = launch();
        signIn(main);
        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabMyInfo)).performClick();
        ((GridView) main.findViewById(com.rd.zdbao.moneymanagement.R.id.user_my_finance)).performItemClick(null, 1, 1);
        // next waits for the start queued by the grid click and follows it. The type check fails
        // at once if position 1 of the grid no longer opens investment management.
        Activity invest = next(main);
        assertTrue(invest instanceof UserInfo_Act_InvestManageActivity_View);
        return invest;
    }

    private Activity next(final Activity from) {
        // peekNextStartedActivity only looks at the recorded start without removing it, so
        // follow(from) can still act on that same intent once the wait is over.
        waitUntil("a screen started from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** The list of the tab whose fragment is of the given class, once it shows count rows. */
    private RecyclerView tab(Activity activity, Class<? extends Fragment> type, final int count) {
        // Fragments are matched by class, not by tab position, because the tab set shrinks when no
        // collection is part-received, which shifts every later tab one place left.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // Every tab layout uses the same dataList id, so the lookup is scoped to this
                // fragment's own view rather than the activity.
                final RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.dataList);
                // All three conditions are needed: an adapter must be set, its count must match
                // exactly, and at least one child must be laid out. The last one is what lets
                // callers use getChildAt(0) without getting null.
                waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
                return list;
            }
        }
        // Reached when no attached fragment has the class, for example the part-received tab after
        // the second test removes the only part-received collection.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String tabTitles(Activity invest) {
        TabLayout tabs = (TabLayout) invest.findViewById(R.id.tab_indicator);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The comma goes in only once something is already appended, so three tabs A, B and C
            // give "A,B,C" with no leading or trailing separator.
            titles.append(titles.length() > 0 ? "," : "").append(tabs.getTabAt(i).getText());
        }
        return titles.toString();
    }

    @Test
    public void investManageShowsTheUsersInvestsAndCollectionsByTab() {
        Activity invest = investManage();
        // The four titles are expected in this order, and the part-received tab sits third.
        assertEquals("已投,待回款,部分回款,已回款", tabTitles(invest));

        // Three invested rows; index 2 is the third row, and the invest-detail test opens that
        // same row.
        RecyclerView invested = tab(invest, UserInfo_Fragment_InvestManageInvested.class, 3);
        assertEquals("房贷通201803期", text(invested.getChildAt(0), R.id.item_investmanage_has_name));
        assertEquals("投标待处理", text(invested.getChildAt(0), R.id.item_investmanage_has_status));
        assertEquals("10000.00", text(invested.getChildAt(2), R.id.item_investmanage_has_money));
        assertEquals("投资时间 2026-10-10", text(invested.getChildAt(2), R.id.item_investmanage_has_time));

        // Six collections are waiting for repayment; row 0 shows the principal still owed and its
        // due day.
        RecyclerView receiving = tab(invest, UserInfo_Fragment_InvestManageReceiving_View.class, 6);
        assertEquals("信用贷201802期", text(receiving.getChildAt(0), R.id.investmanage_return_name));
        assertEquals("待回本金 985.67元", text(receiving.getChildAt(0), R.id.investmanage_return_benxi));
        assertEquals("待回款时间 2027-01-05", text(receiving.getChildAt(0), R.id.investmanage_return_returnTime));

        // The part tab holds the single part-received collection, so its amount line shows what
        // has come in so far instead of the full sum.
        RecyclerView part = tab(invest, UserInfo_Fragment_InvestManagePartReceived_View.class, 1);
        assertEquals("部分回款", text(part.getChildAt(0), R.id.investmanage_return_status));
        assertEquals("已回金额 50.00元", text(part.getChildAt(0), R.id.investmanage_return_benxi_part));

        RecyclerView received = tab(invest, UserInfo_Fragment_InvestManageReceived_View.class, 2);
        assertEquals("已回本金 976.31元", text(received.getChildAt(0), R.id.investmanage_return_benxi));
        assertEquals("回款时间 2026-11-10", text(received.getChildAt(1), R.id.investmanage_return_returnTime));
    }

    @Test
    public void withoutAPartReceivedCollectionThePartTabIsLeftOut() {
        // The change is made before investManage() because the screens read the store when they
        // open. Setting the second collection's status to 1 leaves no part-received entry, so the
        // tab disappears and the received tab grows from 2 to 3 rows.
        server.store.users.get("13800138000").list("collections").get(1).put("status", 1);
        Activity invest = investManage();
        assertEquals("已投,待回款,已回款", tabTitles(invest));
        tab(invest, UserInfo_Fragment_InvestManageReceived_View.class, 3);
    }

    @Test
    public void investDetailFromAnInvestedItemShowsTheInvestAndItsRepayments() {
        Activity invest = investManage();
        // Clicking the third invested row must start the invest-detail screen, which next() then
        // follows.
        tab(invest, UserInfo_Fragment_InvestManageInvested.class, 3).getChildAt(2).performClick();
        Activity detail = next(invest);
        assertTrue(detail instanceof UserInfo_Act_InvestManage_InvestDetailActivity_View);
        // The product name is awaited first, so the fields below are read only after the detail
        // data has arrived.
        waitForText(detail, "车贷宝201801期");
        assertEquals("10000.00", text(detail.getWindow().getDecorView(), R.id.hasinvest_info_money));
        assertEquals("240.00", text(detail.getWindow().getDecorView(), R.id.hasinvest_info_lixi));
        assertEquals("45.0%", text(detail.getWindow().getDecorView(), R.id.hasinvest_info_wancheng));
        assertEquals("陈*华", text(detail.getWindow().getDecorView(), R.id.hasinvest_info_tradeinfo));
        assertEquals("抵押标", text(detail.getWindow().getDecorView(), R.id.hasinvest_info_tradetype));
        assertEquals("查看合同", text(detail.getWindow().getDecorView(), R.id.hasinvest_info_status));

        final RecyclerView returns = (RecyclerView) detail.findViewById(R.id.hasinvest_return_listview);
        // Three repayment periods are expected. Rows 0 and 1 carry the received and part-received
        // statuses, and row 2 is the outstanding last period with principal plus interest.
        waitUntil("the repayments", () -> returns.getChildCount() == 3);
        assertEquals("已回款", text(returns.getChildAt(0), R.id.item_hasinvest_return_status));
        assertEquals("部分回款", text(returns.getChildAt(1), R.id.item_hasinvest_return_status));
        assertEquals("10080.0", text(returns.getChildAt(2), R.id.item_hasinvest_return_money));
        assertEquals("2027-01-10", text(returns.getChildAt(2), R.id.item_hasinvest_return_time));
    }

    @Test
    public void receiveDetailFromACollectionShowsItsPeriodAndAmounts() {
        Activity invest = investManage();
        // The second row of the receiving tab is the collection for the last period of the product
        // that was opened above.
        tab(invest, UserInfo_Fragment_InvestManageReceiving_View.class, 6).getChildAt(1).performClick();
        Activity detail = next(invest);
        assertTrue(detail instanceof UserInfo_Act_InvestManage_ReceiveDetailActivity_View);
        waitForText(detail, "车贷宝201801期");
        View screen = detail.getWindow().getDecorView();
        assertEquals("待回款详情", text(screen, R.id.tvMainTitle));
        assertEquals("10080.00", text(screen, R.id.investmanage_return_info_zonge));
        assertEquals("10000.00", text(screen, R.id.investmanage_return_info_benjin));
        assertEquals("80.00", text(screen, R.id.investmanage_return_info_lixi));
        assertEquals("3/3", text(screen, R.id.investmanage_return_info_qishu));
        // Only the prefix is checked, because the field shows more after the due day, separated by
        // a space.
        assertTrue(text(screen, R.id.investmanage_return_info_yinghuan).startsWith("2027-01-10 "));
        // The already-paid block stays hidden for a collection that has received nothing yet.
        assertEquals(View.GONE, detail.findViewById(R.id.investmanage_return_yihuan_lay).getVisibility());
    }

    @Test
    public void repayCalendarMarksTheMonthsRepaymentDaysAndListsADay() {
        Activity invest = investManage();
        invest.findViewById(R.id.tvRightTitleRight).performClick();
        final Activity calendar = follow(invest);
        assertTrue(calendar instanceof UserInfo_Act_InvestManage_RepayCalendarActivity_View);
        final TextView should = (TextView) calendar.findViewById(R.id.current_month_should_huikuan_money);
        // A yen-prefixed sum means the opening month's data has loaded, and paging is held back
        // until then.
        waitUntil("this month", () -> should.getText().toString().startsWith("¥"));

        // to January 2027, as a swipe would
        CalendarDateView months = (CalendarDateView) calendar.findViewById(R.id.calendarDateView);
        int[] today = CalendarUtil.getYMD(new Date());
        // The pager moves by month offsets from today's page. For example, from month 3 of the
        // year before the target year, the offset is 12 + 1 - 3 = 10 pages forward, landing on
        // month 1.
        months.setCurrentItem(months.getCurrentItem() + (2027 - today[0]) * 12 + 1 - today[1]);
        // The exact total for the target month shows that its data has replaced the opening
        // month's.
        waitUntil("January's sums", () -> "¥11113.81".equals(should.getText().toString()));
        assertEquals("2027年01月", text(calendar.getWindow().getDecorView(), R.id.title));
        assertEquals("¥0.00", text(calendar.getWindow().getDecorView(), R.id.current_month_aleady_huikuan_money));

        CalendarView month = months.getChildCalendarView(months.getCurrentItem());
        View tenth = null;
        // Every cell of the month grid is checked. Cells with a nonzero mothFlag belong to the
        // neighbouring months, so they must show no dot even when their day is 5 or 10.
        for (int i = 0; i < 42; i++) {
            UserInfo_Adapter_InvestManage_Calendar.ViewHolder cell = (UserInfo_Adapter_InvestManage_Calendar.ViewHolder) month.getChildAt(i).getTag();
            boolean due = cell.bean.mothFlag == 0 && (cell.bean.day == 5 || cell.bean.day == 10);
            assertEquals("day " + cell.bean.day, due ? View.VISIBLE : View.GONE, cell.dotView.getVisibility());
            // The in-month 10th is kept so it can be clicked after the loop. If no such cell
            // exists, tenth stays null.
            if (cell.bean.mothFlag == 0 && cell.bean.day == 10) {
                tenth = month.getChildAt(i);
            }
        }
        tenth.performClick();
        idle();
        // The day's entry is awaited piece by piece: product name, status with its period,
        // principal and the due day's heading.
        waitForText(calendar, "车贷宝201801期");
        waitForText(calendar, "待回款 (3/3)");
        waitForText(calendar, "本金     ¥10000.00");
        waitForText(calendar, "2027年01月10日");

        // back to December 2026: the 10th holds a part-paid repayment, which shows what came in
        months.setCurrentItem(months.getCurrentItem() - 1);
        // The title is awaited before the child view is fetched again, because
        // getChildCalendarView must be asked for the page that is now current.
        waitUntil("December", () -> "2026年12月".equals(text(calendar.getWindow().getDecorView(), R.id.title)));
        month = months.getChildCalendarView(months.getCurrentItem());
        for (int i = 0; i < 42; i++) {
            UserInfo_Adapter_InvestManage_Calendar.ViewHolder cell = (UserInfo_Adapter_InvestManage_Calendar.ViewHolder) month.getChildAt(i).getTag();
            if (cell.bean.mothFlag == 0 && cell.bean.day == 10) {
                // Only the in-month 10th is clicked; a 10th from a neighbouring month in the same
                // grid is skipped by the mothFlag test.
                month.getChildAt(i).performClick();
            }
        }
        idle();
        // Period 2 of 3 is part-paid, so the list shows the part-received status and the amount
        // received rather than the amount still owed.
        waitForText(calendar, "部分回款 (2/3)");
        waitForText(calendar, "已回款     ¥50.00");
    }
}
