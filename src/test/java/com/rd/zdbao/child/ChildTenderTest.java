/*
 * Robolectric tests that drive the 4.0 account's tender screens against the in-process ApiServer
 * and then check both the screens and the server's stored records. openTenderList, openDetail and
 * openBuy each click through the previous screen, follow the started activity and wait for server
 * text before returning, so each can build on the last. The tests share the server's seeded user
 * with an 880.00 balance and its tenders. They also share two static answer flags on
 * WebViewJCBAct, which the @After method puts back after every test.
 */
package com.rd.zdbao.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ddt.pay_library.WebViewJCBAct;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_Act_TenderBuyActivity_View;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_InvestManageActivity;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer;

/** The 4.0 account's tenders: the list by product type, a tender's detail and buying it. */
public class ChildTenderTest extends ChildTestBase {

    /** The seeded user's trade password (its MD5 is the seed's payPwd). */
    private static final String TRADE_PWD = "trade1234";

    /**
     * The flags are static, so a value set by one test would survive into the next test run in the
     * same JVM.
     */
    @After
    public void bankPageAnswersNotPaidAgain() {
        WebViewJCBAct.answerPaidForTests = false;
        WebViewJCBAct.answerTypeForTests = "";
    }

    /** The 4.0 user centre's "投资清单": the tender list. */
    private Activity openTenderList() {
        // Waiting for the 880.00 balance means the centre's account answer has arrived before the
        // invest entry is clicked.
        Activity centre = openUserCentre(4);
        waitForText(centre, "880.00");
        centre.findViewById(R.id.jsdchildActUserCenter_invest).performClick();
        // follow starts the activity that the click asked for. Waiting for the first tender's name
        // means the first tab's list answer is in.
        Activity list = follow(centre);
        waitForText(list, "聚宝盆201803期");
        return list;
    }

    /** The view of one tab's fragment. */
    private static View page(Activity activity, int pagerId, int index) {
        // This only works if the adapter's getItem hands back the fragment the pager already
        // holds. A newly made fragment would have no view.
        ViewPager pager = (ViewPager) activity.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * getChildAt counts the rows laid out on screen, not adapter positions, so index can only
     * reach rows that are visible.
     */
    private static View row(View page, int listId, int index) {
        return ((RecyclerView) page.findViewById(listId)).getChildAt(index);
    }

    /** The list's first tab (聚宝盆), row index: its detail, once the server's answer shows the tender's name (the figures show "0元起投" until then). */
    private Activity openDetail(Activity list, int index, String name) {
        // The row's info area opens the detail, while its button opens the buy screen (see the
        // list test).
        row(page(list, R.id.tabViewPager, 0), R.id.emptyRecycle, index).findViewById(R.id.investment_item_info1).performClick();
        Activity detail = follow(list);
        waitForText(detail, name);
        return detail;
    }

    /** The first tender's buy screen, reached from its detail. */
    private Activity openBuy() {
        return openBuy(openDetail(openTenderList(), 0, "聚宝盆201803期"));
    }

    /**
     * The buy screen asks for the tender on create and again for the sticky login event, and each
     * answer puts the lowest amount back and asks for its price: all are in before the test types.
     */
    private Activity openBuy(Activity detail) {
        detail.findViewById(R.id.tvTenderDetails_bottom_nextBut).performClick();
        Activity buy = follow(detail);
        // 2.50 is the return on the lowest amount of 100: 100 × 10 % × 3/12 = 2.50.
        waitForText(buy, "到期回报：2.50元");
        waitForAnswers();
        return buy;
    }

    /** The user's 4.0 account record (frozen money, red packets) in the server. */
    private Map<String, Object> level4Account() {
        // There is one child account per system level, and the 4.0 one is picked by its
        // systemLevel.
        return ApiServer.where(user().list("childAccounts"), "systemLevel", "4").get(0);
    }

    private static String amount(Activity buy) {
        return ((EditText) buy.findViewById(R.id.etRushToPurchase)).getText().toString();
    }

    private Dialog confirmWith(Activity buy, String tradePwd) {
        buy.findViewById(R.id.tvRushToPurchaseNow).performClick();
        // The password dialog is found by the view it contains, and the password is typed into it
        // before confirming.
        Dialog dialog = dialogWith(R.id.etPayPW_peyPw);
        ((EditText) dialog.findViewById(R.id.etPayPW_peyPw)).setText(tradePwd);
        dialog.findViewById(R.id.tvConfirmBtn).performClick();
        return dialog;
    }

    @Test
    public void tenderListShowsEachProductTypeWithItsTenders() {
        Activity list = openTenderList();
        List<String> tabs = texts(list.findViewById(R.id.desTabLayout));
        // The tab titles come in the server's product-type order, with credit transfers last.
        assertEquals("[聚宝盆, 金如意, 金算盘, 债权转让]", tabs.toString());

        List<String> first = texts(page(list, R.id.tabViewPager, 0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("聚宝盆：按月付息，到期还本，100元起投",
                "聚宝盆201803期", "可债转", "10", "3", "个月", "40.0%", "立即投资", "聚宝盆201802期", "100.0%", "已售罄")));
        // each tab's list comes with its own answer
        waitUntil("the 金算盘 tenders", () -> texts(page(list, R.id.tabViewPager, 2)).containsAll(Arrays.asList("金算盘30天", "30", "天", "0.0%")));
        waitUntil("the credit transfers", () -> texts(page(list, R.id.tabViewPager, 3)).containsAll(
                Arrays.asList("聚宝盆201712期", "10.00", "30", "99", "金如意201710期", "98")));

        // a sold-out tender's button opens nothing; an open one's opens the buy screen
        row(page(list, R.id.tabViewPager, 0), R.id.emptyRecycle, 1).findViewById(R.id.home_item_nextBut).performClick();
        // A null next activity shows that the sold-out row's click started nothing.
        assertNull(shadowOf(list).getNextStartedActivity());
        row(page(list, R.id.tabViewPager, 0), R.id.emptyRecycle, 0).findViewById(R.id.home_item_nextBut).performClick();
        assertEquals(JsdChild_Act_TenderBuyActivity_View.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tenderDetailShowsTheTenderItsWebPageAndItsInvestmentRecords() {
        Activity list = openTenderList();
        Activity detail = openDetail(list, 0, "聚宝盆201803期");
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("聚宝盆201803期", "10", "100元起投", "期限3个月",
                "借款金额50000元", "剩余可投：30000元", "按月付息, 到期还本  持有30天后可转让", "立即投资")));
        String url = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page URL carries the tender id 4001 and its type and borrowType as query parameters.
        assertTrue(url, url.endsWith("/detailsPro.html?app=app&id=4001&type=0&borrowType=113"));

        detail.findViewById(R.id.rbTenderDetailsTenderList).performClick();
        waitForText(detail, "139****1234\n2018-03-03 09:12");
        List<String> records = texts(detail.findViewById(R.id.rvTenderList));
        assertEquals("[139****1234\n2018-03-03 09:12, 5000.00, 137****5678\n2018-03-02 15:40, 5000.00, 135****2468\n2018-03-01 10:05, 10000.00]",
                records.toString());

        detail.findViewById(R.id.rbTenderDetailsRiskControll).performClick();
        // idle lets the WebView's new load run before the URL is read.
        idle();
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/detailsDan.html?app=app"));

        // a sold-out tender's detail says so, and its button opens nothing
        Activity soldOut = openDetail(list, 1, "聚宝盆201802期");
        // A sold-out tender's detail shows 0 left to invest, and its bottom button reads 已售罄
        // instead of 立即投资.
        waitForText(soldOut, "剩余可投：0元");
        assertEquals("已售罄", ((TextView) soldOut.findViewById(R.id.tvTenderDetails_bottom_nextBut)).getText().toString());
        soldOut.findViewById(R.id.tvTenderDetails_bottom_nextBut).performClick();
        assertNull(shadowOf(soldOut).getNextStartedActivity());
    }

    @Test
    public void buyingATenderWithTheTradePasswordMovesTheMoneyAndAddsTheRecord() {
        Activity detail = openDetail(openTenderList(), 0, "聚宝盆201803期");
        Activity buy = openBuy(detail);
        List<String> shown = texts(buy.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("剩余金额：30000.00元", "起投金额：100.00元",
                "可用余额全投(880.00元)", "实际支付:100.00元", "立即加入")));
        // The amount field starts at the tender's lowest amount.
        assertEquals("100", amount(buy));

        // under the minimum is refused on screen
        buy.findViewById(R.id.tvRushToPurchaseReduce).performClick();
        // Reducing from the minimum leaves the amount unchanged and only shows a toast.
        waitForToast("当前已为最低投标额度");
        assertEquals("100", amount(buy));

        // each step asks the server for its return: one answer in before the next step
        buy.findViewById(R.id.tvRushToPurchaseAdd).performClick();
        // Each add goes up by 100: at 200, 200 × 10 % × 3/12 = 5.00. The next step gives 7.50 at
        // 300.
        waitForText(buy, "到期回报：5.00元");
        buy.findViewById(R.id.tvRushToPurchaseAdd).performClick();
        waitForText(buy, "到期回报：7.50元");
        assertEquals("300", amount(buy));
        Dialog dialog = confirmWith(buy, TRADE_PWD);
        assertEquals("300元", ((TextView) dialog.findViewById(R.id.tvPayPW_money)).getText().toString());
        // A successful buy closes the buy screen and starts the investment manager.
        waitForFinish(buy);
        assertEquals("投资成功", latestToast());
        assertEquals(JsdChild_InvestManageActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());

        // The balance falls by the 300 paid: 880.00 − 300 = 580.00.
        assertEquals("580.00", user().get("old4UsableAccount"));
        Map<String, Object> account = level4Account();
        // The 300 is frozen in the 4.0 account, which ends up at 420.00.
        assertEquals("420.00", account.get("freezeTotal"));
        Map<String, Object> record = server.store.records("childTenderRecords").get(0);
        // The new tender record is placed first in the list and holds the tender id, the masked
        // user name and the amount.
        assertEquals("4001 138****8000 300", record.get("borrowId") + " " + record.get("tenderUserName") + " " + record.get("account"));
        Map<String, Object> invest = user().list("childInvests").get(0);
        assertEquals("4 聚宝盆201803期 300.00 7.50 0", invest.get("systemLevel") + " " + invest.get("borrowName") + " "
                + invest.get("money") + " " + invest.get("interest") + " " + invest.get("status"));

        // pulled to refresh, the tender's detail shows the investment: 20300 of 50000, four records
        ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoRefresh();
        // The remaining amount falls from 30000 to 29700, and the user's masked name joins the
        // record list.
        waitForText(detail, "剩余可投：29700元");
        detail.findViewById(R.id.rbTenderDetailsTenderList).performClick();
        waitForText(detail, "138****8000");
    }

    @Test
    public void bankPageThatAnswersNotPaidLeavesTheBuyScreenAsItWas() {
        Activity buy = openBuy();
        user().info.put("old4UsableAccount", "1880.00"); // money that arrives once a recharge is paid
        WebViewJCBAct.answerTypeForTests = WebViewJCBAct.RECHARGE;
        Common_ProjectUtil_Implement pay = new Common_ProjectUtil_Implement();

        // The bank page is opened the way the pay utility opens it. Its answer comes from the
        // static flags set here.
        pay.getIntentJCBAct(buy, new Bundle());
        Activity bank = follow(buy);
        // The bank activity finishes on its own as soon as it answers.
        assertTrue(bank.isFinishing());
        idle();
        // A not-paid answer leaves the shown balance at the old 880.00, even though the server now
        // holds 1880.00.
        assertTrue(texts(buy.getWindow().getDecorView()).contains("可用余额全投(880.00元)"));

        // A paid answer makes the buy screen ask for the balance again, so it shows the new
        // 1880.00.
        WebViewJCBAct.answerPaidForTests = true;
        pay.getIntentJCBAct(buy, new Bundle());
        follow(buy);
        waitForText(buy, "可用余额全投(1880.00元)");
    }

    @Test
    public void buyScreenStepsByHundredsWithinTheBalanceAndCountsRedPackets() {
        Activity buy = openBuy();
        ((EditText) buy.findViewById(R.id.etRushToPurchase)).setText("800");
        buy.findViewById(R.id.tvRushToPurchaseAdd).performClick();
        // Adding 100 to 800 would make 900, which is over the 880.00 balance, so the step is
        // refused.
        waitForToast("您的可用余额不足");
        assertEquals("800", amount(buy));

        // "all of the balance": 880.00 rounds down to 800
        ((EditText) buy.findViewById(R.id.etRushToPurchase)).setText("100");
        buy.findViewById(R.id.cvRushToPurchaseAvailableBalance).performClick();
        // 800 × 10 % × 3/12 = 20.00, and this answer confirms that the all-balance amount was
        // priced.
        waitForText(buy, "到期回报：20.00元");
        assertEquals("800", amount(buy));
        assertTrue(texts(buy.getWindow().getDecorView()).contains("实际支付:800.00元"));

        // the 4.0 account's red packet (5) and coupon (30) come off what is paid
        buy.findViewById(R.id.cvRushToPurchaseRedpacket).performClick();
        // The red packet takes 5 off the payment: 800 − 5 = 795.
        waitForText(buy, "实际支付:795.00元");
        buy.findViewById(R.id.cvRushToPurchaseInvestArch).performClick();
        // The coupon takes a further 30 off: 795 − 30 = 765.
        waitForText(buy, "实际支付:765.00元");
        assertTrue(texts(buy.getWindow().getDecorView()).containsAll(Arrays.asList(
                "现金红包(本次可用现金红包5.00元)", "投资券(本次可用投资券30.00元)")));

        confirmWith(buy, TRADE_PWD);
        waitForFinish(buy);
        // Only what is actually paid leaves the balance: 880.00 − 765 = 115.00.
        assertEquals("115.00", user().get("old4UsableAccount"));
        Map<String, Object> account = level4Account();
        // Both the red packet and the coupon are used up by the buy.
        assertEquals("0.00 0.00", account.get("sRedPack") + " " + account.get("dRedPack"));
    }

    @Test
    public void emptyOrWrongTradePasswordBuysNothing() {
        Activity buy = openBuy();
        // An empty password is refused on screen and the dialog stays open. Cancel then closes it
        // before the next try.
        Dialog dialog = confirmWith(buy, "");
        waitForToast("请输入交易密码");
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ivCancelBtn).performClick();

        confirmWith(buy, "wrong999");
        waitForToast("交易密码错误");
        assertFalse(buy.isFinishing());
        assertEquals("880.00", user().get("old4UsableAccount"));
        // The wrong password writes no tender record, so the store still holds its 6 records.
        assertEquals(6, server.store.records("childTenderRecords").size());
    }

    @Test
    public void expectedInterestFollowsTheTermInMonthsOrDays() {
        Activity list = openTenderList();
        // 金如意: 12 % for 6 months, 1000 at least: 60.00; 金算盘: 8 % for 30 days: 100 earns 0.65
        for (String[] tender : new String[][]{{"4003", "到期回报：60.00元", "1000"}, {"4004", "到期回报：0.65元", "100"}}) {
            Bundle bundle = new Bundle();
            bundle.putString("tenderId", tender[0]);
            new IntentUtil().intent_RouterTo(list, "JinShangDaiRoute://jsdChild/InvestmentTenderBuyActivity", bundle);
            Activity buy = follow(list);
            // The 金算盘 figure is traced as 100 × 8 % × 30/365 = 0.6575, which the screen shows as
            // 0.65.
            waitForText(buy, tender[1]);
            assertEquals(tender[2], amount(buy));
        }
    }

    @Test
    public void tenderWhoseLastAmountIsBoughtIsSoldOut() {
        // This extra record for tender 4004, put first in the list, leaves only 200 to invest.
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("borrowId", "4004");
        other.put("tenderUserName", "131****0000");
        other.put("addTime", "2018-03-05 08:00");
        other.put("account", 29800);
        other.put("tenderType", 1);
        server.store.records("childTenderRecords").add(0, other);

        Activity list = openTenderList();
        Bundle bundle = new Bundle();
        bundle.putString("tenderId", "4004");
        new IntentUtil().intent_RouterTo(list, "JinShangDaiRoute://jsdChild/InvestmentTenderBuyActivity", bundle);
        Activity buy = follow(list);
        // waitForAnswers lets the on-create and login-event answers reset the amount before the
        // test types into the field.
        waitForText(buy, "剩余金额：200.00元");
        waitForAnswers();
        // more than is left comes down to what is left
        ((EditText) buy.findViewById(R.id.etRushToPurchase)).setText("500");
        buy.findViewById(R.id.tvRushToPurchaseAdd).performClick();
        // Adding to 500 does not refuse the step. It brings the amount down to the 200 that is
        // left.
        assertEquals("200", amount(buy));
        confirmWith(buy, TRADE_PWD);
        waitForFinish(buy);

        ((SmartRefreshLayout) page(list, R.id.tabViewPager, 2).findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil("the sold-out tender", () -> "已售罄".equals(((TextView) row(page(list, R.id.tabViewPager, 2), R.id.emptyRecycle, 0)
                .findViewById(R.id.home_item_nextBut)).getText().toString()));
        // With nothing left to invest, the tender shows 100.0 % sold and its row button reads 已售罄.
        assertTrue(texts(page(list, R.id.tabViewPager, 2)).contains("100.0%"));
    }
}
