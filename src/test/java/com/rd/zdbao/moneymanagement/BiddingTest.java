/*
 * Exercises two bidding flows through the app's main screen: automatic bidding, reached from the
 * My tab's finance grid, and one-click bidding, reached from the investment tab's risk filter. The
 * helpers sign in, navigate and wait for seeded texts before a test acts. dialog() takes whichever
 * dialog was shown last, so each use must follow the click that opened the dialog it means. Tests
 * assert on screen texts and on the seeded user's lists (autoInvest, autoTenders, invests) and its
 * usable balance once the server has answered. Both flows start from a usable balance of 12580.50.
 */
package com.rd.zdbao.moneymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ddt.pay_library.WebViewJCBAct;
import com.rd.zdbao.jinshangdai.AppTestBase;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_AutomaticBidding_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManagement_Act_OneKeyTenderFinish_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManagement_Act_OneKeyTender_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment.MoneyManage_Fra_AutomaticBidding_DetailsList_View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;


/** Automatic bidding (its settings and details, from the My tab) and one-click bidding (from the investment tab). */
public class BiddingTest extends AppTestBase {

    /**
     * Robolectric's most recently shown dialog; a dialog opened later replaces the earlier one as
     * the result.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Signs in, opens the My tab and taps the automatic bidding entry of its finance menu. */
    private Activity openAutomaticBidding() {
        Activity main = launch();
        signIn(main);
        ((RadioButton) main.findViewById(R.id.mainTabMyInfo)).performClick();
        // The finance grid fills asynchronously. Position 3 is the automatic bidding entry, so the
        // wait needs more than 3 items before the click.
        final GridView finance = (GridView) main.findViewById(R.id.user_my_finance);
        waitUntil("the finance menu", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return finance.getAdapter() != null && finance.getAdapter().getCount() > 3;
            }
        });
        // The view is null; the grid's listener receives only position 3 and id 3.
        finance.performItemClick(null, 3, 3);
        Activity bidding = follow(main);
        assertTrue(bidding instanceof MoneyManage_Act_AutomaticBidding_View);
        // 车辆抵押 is one of the listed tender types; once it shows, the type rows exist for tickType.
        waitForText(bidding, "车辆抵押");
        return bidding;
    }

    /** Ticks the tender type row that shows the name. */
    private static void tickType(Activity bidding, String name) {
        // Only rows currently laid out as children of the RecyclerView are searched, so a type
        // that is not on screen ends in the AssertionError.
        RecyclerView types = (RecyclerView) bidding.findViewById(R.id.recViewProduct);
        for (int i = 0; i < types.getChildCount(); i++) {
            View row = types.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tvTenderName)).getText().toString())) {
                row.findViewById(R.id.checkBox).performClick();
                return;
            }
        }
        throw new AssertionError("no type " + name);
    }

    /** Opens the month range dialog and enters the range. */
    private static void monthRange(Activity bidding, String down, String up) {
        // Each dialog() call below rereads the latest dialog, which is the range dialog this click
        // opened.
        bidding.findViewById(R.id.rbMonthTenderLimited).performClick();
        ((EditText) dialog().findViewById(R.id.etPeriodDown)).setText(down);
        ((EditText) dialog().findViewById(R.id.etPeriodUp)).setText(up);
        dialog().findViewById(R.id.tvBtnConfirm).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void automaticBiddingSavesTheRulesBidsOnFittingTendersAndSwitchesOff() {
        final Activity bidding = openAutomaticBidding();
        assertEquals("12580.50", text(bidding, R.id.tvBalance));
        // Sets the rules to 车辆抵押, 1000 per bid and months 1 to 6; days stay unlimited, as the
        // period text later shows.
        tickType(bidding, "车辆抵押");
        ((EditText) bidding.findViewById(R.id.edTenderMoney)).setText("1000");
        monthRange(bidding, "1", "6");
        assertEquals("1个月-6个月", text(bidding, R.id.rbMonthTenderLimited));

        // Opening first shows a confirm dialog naming the chosen types; only its confirm sends the
        // rules.
        bidding.findViewById(R.id.tvBtnOpenTender).performClick();
        assertEquals("车辆抵押", ((TextView) dialog().findViewById(R.id.tvTenderType)).getText().toString().trim());
        dialog().findViewById(R.id.tvBtnConfirm).performClick();
        waitForText(bidding, "已开启");
        assertEquals("月标（1-6个月）\t天标（无限制）", text(bidding, R.id.tvManagementInvestmentPeriod));
        // Once switched on, the stored rules hold status "11" ("22" after switching off below),
        // and borrowTypes holds the type's id "113", not its name.
        Map<String, Object> set = user().list("autoInvest").get(0);
        assertEquals("11", set.get("status"));
        assertEquals("113", set.get("borrowTypes"));
        // the only open tender of that type within 6 months got one bid of 1000
        List<Map<String, Object>> bids = user().list("autoTenders");
        assertEquals(1, bids.size());
        assertEquals("车辆抵押201805期", bids.get(0).get("borrowName"));
        // The single bid on 车辆抵押201805期 leaves 12580.50 - 1000 = 11580.50.
        assertEquals("11580.50", user().get("usableAccount"));
        assertEquals("自动投标", user().list("invests").get(0).get("tenderTypeStr"));

        // the details tab lists the bid after a pull to refresh
        ((ViewPager) bidding.findViewById(R.id.tabViewPager)).setCurrentItem(1);
        // Refreshes each details-list fragment found so that it reads the bid just made.
        for (Fragment fragment : ((FragmentActivity) bidding).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MoneyManage_Fra_AutomaticBidding_DetailsList_View) {
                ((SmartRefreshLayout) fragment.getView().findViewById(R.id.refreshLayout)).autoRefresh();
            }
        }
        waitForText(bidding, "1000.00");
        assertTrue(texts(bidding.getWindow().getDecorView()).contains("车辆抵押期"));

        // The same button switches the rules off, and status "22" is read from set, the map the
        // server keeps.
        bidding.findViewById(R.id.tvBtnManagementSwitchTender).performClick();
        waitForText(bidding, "已关闭");
        assertEquals("开启自动投标", text(bidding, R.id.tvBtnManagementSwitchTender));
        assertEquals("22", set.get("status"));
    }

    @Test
    public void rulesKeptUnderTheProductsNameAreSwitchedOnWithItsId() {
        // A stored, switched-off (22) rule set whose borrowTypes holds the type's name. Switching
        // it on must write the id 113 back into this same map.
        Map<String, Object> set = new LinkedHashMap<>();
        set.put("status", "22");
        set.put("isFirstSet", "false");
        set.put("borrowTypes", "车辆抵押");
        set.put("tenderAccount", "1000");
        user().list("autoInvest").add(set);
        Activity bidding = openAutomaticBidding();
        assertEquals("开启自动投标", text(bidding, R.id.tvBtnManagementSwitchTender));
        bidding.findViewById(R.id.tvBtnManagementSwitchTender).performClick();
        waitForText(bidding, "已开启");
        assertEquals("113", set.get("borrowTypes"));
    }

    @Test
    public void automaticBiddingScreenChecksTheRulesBeforeSending() {
        // These checks run on the screen, so each toast is read with latestToast right after the
        // click.
        Activity bidding = openAutomaticBidding();
        bidding.findViewById(R.id.tvBtnOpenTender).performClick();
        assertEquals("请至少选择一种投资产品！", latestToast());

        tickType(bidding, "车辆抵押");
        EditText money = (EditText) bidding.findViewById(R.id.edTenderMoney);
        // 550 breaks the rule of at least 500 in whole hundreds.
        money.setText("550");
        bidding.findViewById(R.id.tvBtnOpenTender).performClick();
        assertEquals("投标金额大于等于500元，且为100元整数倍!", latestToast());

        // more than the balance is put back to the balance
        money.setText("20000");
        assertEquals("12580.50", money.getText().toString());
        assertEquals("投标金额不能大于可用余额！", latestToast());

        // an upper bound below the lower one is refused and corrected, the dialog stays open
        bidding.findViewById(R.id.rbMonthTenderLimited).performClick();
        Dialog range = dialog();
        ((EditText) range.findViewById(R.id.etPeriodDown)).setText("6");
        ((EditText) range.findViewById(R.id.etPeriodUp)).setText("3");
        range.findViewById(R.id.tvBtnConfirm).performClick();
        assertEquals("月标上限不能小于下限", latestToast());
        // With down 6 and up 3, the upper bound is reset to 7, one above the lower bound.
        assertEquals("7", ((EditText) range.findViewById(R.id.etPeriodUp)).getText().toString());
        assertTrue(range.isShowing());
        ((EditText) range.findViewById(R.id.etPeriodUp)).setText("40");
        range.findViewById(R.id.tvBtnConfirm).performClick();
        assertEquals("月标上限不能高于36月", latestToast());

        // No rules were saved: the list is empty, or its first entry lacks the isFirstSet key.
        assertTrue(user().list("autoInvest").isEmpty() || !user().list("autoInvest").get(0).containsKey("isFirstSet"));
    }

    @Test
    public void automaticBiddingShowsTheServersRefusalAndTheBankSigningPage() {
        Activity bidding = openAutomaticBidding();
        // 抵押标 at 500 passes the screen's checks, but the server refuses it with a 1000 minimum;
        // that toast comes later, hence waitUntil.
        tickType(bidding, "抵押标");
        ((EditText) bidding.findViewById(R.id.edTenderMoney)).setText("500");
        bidding.findViewById(R.id.tvBtnOpenTender).performClick();
        dialog().findViewById(R.id.tvBtnConfirm).performClick();
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "投标金额不能低于1000元".equals(latestToast());
            }
        });
        assertTrue(user().list("autoInvest").isEmpty() || !user().list("autoInvest").get(0).containsKey("isFirstSet"));

        // without the bank's password-free bidding the rules are kept, not switched on: the bank's signing page opens
        user().info.put("noPwdStatus", "false");
        ((EditText) bidding.findViewById(R.id.edTenderMoney)).setText("1000");
        bidding.findViewById(R.id.tvBtnOpenTender).performClick();
        dialog().findViewById(R.id.tvBtnConfirm).performClick();
        waitForText(bidding, "已关闭");
        assertEquals(WebViewJCBAct.class.getName(), shadowOf(bidding).getNextStartedActivity().getComponent().getClassName());
        assertEquals("22", user().list("autoInvest").get(0).get("status"));
        assertEquals(0, user().money("usableAccount").compareTo(new BigDecimal("12580.5")));
    }

    /** Signs in, picks the 保守型 risk level in the investment tab's filter and taps the one-click button. */
    private Activity openOneClickBidding(final Activity main) {
        // Works on the given main screen, which a caller may keep. 保守型 is the second of four risk
        // rows (index 1), and the button is tapped only once it shows 3 fitting tenders.
        signIn(main);
        ((RadioButton) main.findViewById(R.id.mainTabInvestment)).performClick();
        waitForText(main, "车贷宝201801期");
        final RecyclerView risks = (RecyclerView) main.findViewById(R.id.recViewRisk);
        waitUntil("the risk levels", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return risks.getChildCount() == 4;
            }
        });
        risks.getChildAt(1).performClick();
        final View button = main.findViewById(R.id.lyTender);
        waitUntil("the one-click total", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return button.getVisibility() == View.VISIBLE && "3".equals(((TextView) main.findViewById(R.id.tvTenderTotal)).getText().toString());
            }
        });
        button.performClick();
        final Activity oneKey = follow(main);
        assertTrue(oneKey instanceof MoneyManagement_Act_OneKeyTender_View);
        // the level comes with the server's answer (the screen's hint names all levels from the start)
        waitUntil("the one-click details", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "保守型".equals(text(oneKey, R.id.tvRiskLevel));
            }
        });
        return oneKey;
    }

    @Test
    public void oneClickBiddingBidsOnTheFilteredTendersAndShowsTheResult() {
        final Activity oneKey = openOneClickBidding(launch());
        // The screen defaults to 100 for each of the 3 tenders: 100 x 3 = 300元.
        assertEquals("3", text(oneKey, R.id.tvTenderConformNum));
        assertEquals("100", text(oneKey, R.id.etSingleInvestment));
        assertEquals("3", text(oneKey, R.id.etTenderNum));
        assertEquals("300元", text(oneKey, R.id.tvTotalMoney));
        oneKey.findViewById(R.id.tvBtnConfirm).performClick();
        waitUntil("the result screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(oneKey).peekNextStartedActivity() != null;
            }
        });
        Activity finish = follow(oneKey);
        assertTrue(finish instanceof MoneyManagement_Act_OneKeyTenderFinish_View);
        // 车贷宝 took 100; 房贷通 starts at 1000 and 预售标's sale opens in 3 days
        assertEquals("1", text(finish, R.id.tvTenderSuccessNum));
        assertEquals("2", text(finish, R.id.tvTenderFailNum));
        // One bid succeeded: 12580.50 - 100 = 12480.50. In the store, tender 2001's accountYes is
        // 90100 and tender 2007's stays 0.
        assertEquals("12480.50", user().get("usableAccount"));
        assertEquals("一键投标", user().list("invests").get(0).get("tenderTypeStr"));
        assertEquals("90100", server.store.find("tenders", "id", "2001").get("accountYes"));
        assertEquals("0", server.store.find("tenders", "id", "2007").get("accountYes"));
    }

    @Test
    public void oneClickBiddingChecksTheInputAndShowsTheServersRefusal() {
        Activity main = launch();
        Activity oneKey = openOneClickBidding(main);
        // The empty amount is refused on the screen. 250 passes that check, but the server refuses
        // it, so no result screen starts and the balance stays 12580.5.
        EditText single = (EditText) oneKey.findViewById(R.id.etSingleInvestment);
        single.setText("");
        oneKey.findViewById(R.id.tvBtnConfirm).performClick();
        waitUntil("the check", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "请输入投资金额".equals(latestToast());
            }
        });
        // 保守型 bids go in hundreds: the server refuses 250
        single.setText("250");
        oneKey.findViewById(R.id.tvBtnConfirm).performClick();
        waitUntil("the refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "保守型单笔投资金额为100的整数倍".equals(latestToast());
            }
        });
        assertFalse(shadowOf(oneKey).peekNextStartedActivity() != null);
        assertEquals(0, user().money("usableAccount").compareTo(new BigDecimal("12580.5")));
    }
}
