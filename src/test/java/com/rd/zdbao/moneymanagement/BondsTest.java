/*
 * Drives the investment tab's bonds list through the app's screens against the test server's
 * seeded credits. A row opens a bond detail, and the detail's rows open the invest, repayment,
 * creditor and transfer pages. The detail's button, or a row's own invest button, opens a buy
 * screen. The private helpers chain together: bonds waits for the list's rows, refreshedBonds
 * pulls that list to refresh for the signed-in user, detail clicks a row and checks the activity
 * it started, and open does the same for a detail's rows. The buy tests then read the orders and
 * records the server stored to check what the screens sent.
 */
package com.rd.zdbao.moneymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ddt.pay_library.WebViewJCBAct;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_Adapter_Investment_BondsList;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderCreditBuyActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderCreditInfoActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderDetailActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderInvestListActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderMortgageBuyActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderRepayActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderTransferListActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_LoginActivty_View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Bonds (credit rights for sale) from the investment tab's second list: detail, its records, credit buy and mortgage (copies) buy. */
public class BondsTest extends TenderTestBase {

    /** The bonds list of the investment tab, with the seeded credits in. */
    private RecyclerView bonds(Activity main) {
        // The list is picked by its adapter class, and the wait for three rows matches the three
        // credits the tests click: 车辆抵押201709期, 信用贷201711期 and 车贷宝201712期.
        RecyclerView bonds = list(main, MoneyManage_Adapter_Investment_BondsList.class);
        waitForRows(bonds, 3);
        return bonds;
    }

    /** The bonds list pulled to refresh after signing in (it was loaded with the main screen, signed out). */
    private RecyclerView refreshedBonds(Activity main) {
        final RecyclerView bonds = bonds(main);
        ((SmartRefreshLayout) bonds.getParent().getParent()).autoRefresh();
        // The refresh answers asynchronously, so the adapter's isCreditAble flag is polled until
        // the reloaded data allows this user to buy credits.
        waitUntil("the bonds for a signed-in user", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((MoneyManage_Adapter_Investment_BondsList) bonds.getAdapter()).isCreditAble();
            }
        });
        return bonds;
    }

    /** The bond detail that a row of the bonds list opens. */
    private Activity detail(Activity main, String name) {
        // follow returns the activity the click started from main. Waiting for the bond's name on
        // it makes sure the detail's data has arrived before callers read its fields.
        click(row(bonds(main), name));
        Activity detail = follow(main);
        assertTrue(detail instanceof MoneyManage_Act_BondsTenderDetailActivity_View);
        waitForText(detail, name);
        return detail;
    }

    /** Opens a sub page of the detail through its row and returns it. */
    private Activity open(Activity detail, int rowId, Class<?> type) {
        click(detail.findViewById(rowId));
        Activity page = follow(detail);
        // isInstance is used because the expected page type is a parameter, not a type known at
        // compile time.
        assertTrue(type.isInstance(page));
        return page;
    }

    @Test
    public void rowOpensTheBondDetailAndItsRecords() {
        Activity main = investmentTab(true);
        Activity detail = detail(main, "车辆抵押201709期");
        // The mortgage bond sells in copies. With 40 of 100 left, the bar shows 60 sold, and the
        // total value is 40 × 100.00 = 4000.00.
        waitForText(detail, R.id.tvBondsTenderDetailPrice, "100.00");
        assertEquals("转让单位 (元/份)", text(detail, R.id.tvBondsTenderDetailPriceName));
        assertEquals("4/6", text(detail, R.id.tvBondsTenderDetailPeriod));
        assertEquals("折让率：20%", text(detail, R.id.tvBondsTenderDetailCreditDis));
        assertEquals(60, ((ProgressBar) detail.findViewById(R.id.pbBondsTenderDetailsTenderProgressBar)).getProgress());
        assertEquals("转让总价值：4000.00元", text(detail, R.id.tvBondsTenderDetailLeftInfo1));
        assertEquals("待收本息：103.40元/份", text(detail, R.id.tvBondsTenderDetailLeftInfo2));
        assertEquals("剩余份数：40份", text(detail, R.id.tvBondsTenderDetailRightInfo2));
        assertEquals("转出日期：2017-12-01", text(detail, R.id.tvBondsTenderDetailLeftInfo4));
        assertEquals("下一还款日：2018-01-08", text(detail, R.id.tvBondsTenderDetailRightInfo4));
        assertEquals("立即加入", text(detail, R.id.tvBondsTenderDetailsNextBut));

        // Each sub page is opened from the same detail, so the four pages are checked one after
        // another without going back.
        Activity invest = open(detail, R.id.tvBondsTenderDetailOriginalInvest, MoneyManage_Act_BondsTenderInvestListActivity_View.class);
        waitForText(invest, R.id.credit_planner, "孙**");
        assertEquals("10000.00", text(invest, R.id.credit_userable_money));
        assertEquals("10:00:00\n2017-09-08", text(invest, R.id.credit_invest_time));

        Activity repay = open(detail, R.id.tvBondsTenderDetailRepayPerformance, MoneyManage_Act_BondsTenderRepayActivity_View.class);
        RecyclerView repayments = (RecyclerView) repay.findViewById(R.id.rvRepayList);
        waitForRows(repayments, 2);
        // containsAll is used rather than equals because a repayment row holds more texts than
        // these. The second row is still unpaid, so its amount is 0 and its actual date is --.
        assertTrue(rows(repayments).get(0).containsAll(Arrays.asList("00:00:00\n2017-12-08", "已还款", "85.00", "1.20", "实际还款日：2017-12-09")));
        assertTrue(rows(repayments).get(1).containsAll(Arrays.asList("待还款", "0", "实际还款日：--")));

        Activity creditor = open(detail, R.id.tvBondsTenderDetailCreditorInfo, MoneyManage_Act_BondsTenderCreditInfoActivity_View.class);
        waitForText(creditor, R.id.tvCreditInfoCreditor, "孙**");
        assertEquals("持有份数(份)", text(creditor, R.id.tvCreditInfoCopiesText));
        assertEquals("10000.00", text(creditor, R.id.tvCreditInfoWaitAccount));
        assertEquals("100", text(creditor, R.id.tvCreditInfoCopies));

        Activity transfers = open(detail, R.id.tvBondsTenderDetailTransferRecord, MoneyManage_Act_BondsTenderTransferListActivity_View.class);
        RecyclerView log = (RecyclerView) transfers.findViewById(R.id.rvTransferList);
        waitForRows(log, 3);
        // The 30 copies at the 100.00 unit price make up the 3000.00 of this transfer row.
        assertEquals(Arrays.asList("李**", "3000.00 (30份)", "09:30:00\n2017-12-02"), rows(log).get(0));

        // a whole (credit) bond: its price, interest and principal due, no next repayment
        Activity whole = detail(main, "信用贷201711期");
        // Waiting on the price label confirms that the whole bond's data has filled the same
        // detail screen. Its 104.80 due is 100 of principal plus 4.80 of interest.
        waitForText(whole, R.id.tvBondsTenderDetailPriceName, "转让价格 (元)");
        assertEquals("3/6", text(whole, R.id.tvBondsTenderDetailPeriod));
        assertEquals("待收本息：104.80元", text(whole, R.id.tvBondsTenderDetailLeftInfo1));
        assertEquals("待收利息：4.80元", text(whole, R.id.tvBondsTenderDetailLeftInfo3));
        assertEquals("逾期情况：未逾期", text(whole, R.id.tvBondsTenderDetailRightInfo3));
        assertEquals("下一还款日：--", text(whole, R.id.tvBondsTenderDetailRightInfo4));
        Activity wholeCreditor = open(whole, R.id.tvBondsTenderDetailCreditorInfo, MoneyManage_Act_BondsTenderCreditInfoActivity_View.class);
        // For a whole bond, the creditor page's copies field holds the interest due (4.8), and its
        // label changes to match.
        waitForText(wholeCreditor, R.id.tvCreditInfoCopies, "4.8");
        assertEquals("待收利息(元)", text(wholeCreditor, R.id.tvCreditInfoCopiesText));
    }

    @Test
    public void mortgageBuyCountsCopiesAndHandsAnUnpaidOrderToTheBank() {
        Activity main = investmentTab(true);
        Activity detail = detail(main, "车辆抵押201709期");
        // Waiting for the button's text makes sure the detail has loaded before its button is
        // clicked.
        waitForText(detail, R.id.tvBondsTenderDetailsNextBut, "立即加入");
        Activity buy = open(detail, R.id.tvBondsTenderDetailsNextBut, MoneyManage_Act_BondsTenderMortgageBuyActivity_View.class);
        waitForText(buy, R.id.tvPrice, "转让单价：100.00元");
        // The figures below arrive after the price line, so the test settles pending work before
        // reading them.
        settle();
        assertEquals("剩余份数：40/100", text(buy, R.id.tvCreditCopies));
        // The limit here is the 40 copies left. The return of 3.4 is for one copy, which is the
        // starting count.
        assertEquals("最大可购买40份", text(buy, R.id.tvMaxCanBuyCops));
        assertEquals("到期回报：3.4元", text(buy, R.id.tvHaveInsterest));
        assertEquals("立即加入", text(buy, R.id.tvInvestNow));

        // Reduce at one copy leaves the count at one, because the count never drops below a single
        // copy.
        click(buy.findViewById(R.id.tvCopiesReduce));
        assertEquals("1", text(buy, R.id.etCopies));
        // each change asks the server for the figures of that many copies
        click(buy.findViewById(R.id.tvCopiesAdd));
        waitForText(buy, R.id.tvHaveInsterest, "到期回报：6.8元");
        click(buy.findViewById(R.id.tvCopiesAdd));
        assertEquals("3", text(buy, R.id.etCopies));
        // Returns scale with the count: 1 × 3.4 = 3.4, 2 × 3.4 = 6.8 and 3 × 3.4 = 10.2.
        waitForText(buy, R.id.tvHaveInsterest, "到期回报：10.2元");

        click(buy.findViewById(R.id.tvInvestNow));
        // The buy hands over to the bank's web page instead of completing in the app, and its
        // title extra names the purchase.
        Intent bankPage = waitForStart(buy);
        assertEquals(WebViewJCBAct.class.getName(), bankPage.getComponent().getClassName());
        assertEquals("购买债权", bankPage.getStringExtra("title"));
        assertTrue(start(bankPage).isFinishing());
        // The server holds exactly one order, for 3 copies worth 300 (3 × 100.00), with status
        // "0". compareTo is used so that 300 and 300.00 count as equal.
        List<Map<String, Object>> orders = user().list("creditOrders");
        assertEquals(1, orders.size());
        assertEquals(3, orders.get(0).get("copies"));
        assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) orders.get(0).get("money")));
        assertEquals("0", orders.get(0).get("status"));
        // sellCopies of credit 3003 is still the 60 the bar showed before the buy.
        assertEquals(60, ((Number) record("creditDetails", "3003").get("sellCopies")).intValue());
        // The balance is compared with compareTo for the same scale reason as the order's money.
        assertEquals(0, new BigDecimal("12580.5").compareTo(user().money("usableAccount")));
    }

    @Test
    public void mortgageBuyStopsAtTheCopiesTheBalanceCovers() {
        // A balance of 250 at 100.00 a copy covers 2 copies (250 / 100, rounded down). That is
        // below the 40 left, so the limit becomes 2.
        user().info.put("usableAccount", "250");
        Activity main = investmentTab(true);
        // The row's own invest button goes straight to the buy screen, and it needs the refreshed,
        // signed-in list to do so.
        click(row(refreshedBonds(main), "车辆抵押201709期").findViewById(R.id.tvBtnInvestment));
        Activity buy = follow(main);
        assertTrue(buy instanceof MoneyManage_Act_BondsTenderMortgageBuyActivity_View);
        waitForText(buy, R.id.tvMaxCanBuyCops, "最大可购买2份");
        settle();
        click(buy.findViewById(R.id.tvCopiesAdd));
        waitForText(buy, R.id.tvHaveInsterest, "到期回报：6.8元");
        click(buy.findViewById(R.id.tvCopiesAdd));
        // A third add past the 2-copy limit shows the limit toast and leaves the count at 2.
        waitForToast("已达上限");
        assertEquals("2", text(buy, R.id.etCopies));
        // more copies typed than the balance covers: the screen buys the most it may
        type(buy, R.id.etCopies, "3");
        click(buy.findViewById(R.id.tvInvestNow));
        waitForToast("最大可购买2份");
        assertEquals("2", text(buy, R.id.etCopies));
        // Only after the count is cut back does the bank page start, and the stored order is for 2
        // copies.
        assertEquals(WebViewJCBAct.class.getName(), waitForStart(buy).getComponent().getClassName());
        assertEquals(2, user().list("creditOrders").get(0).get("copies"));
    }

    @Test
    public void creditBuyShowsPriceAndReturnAndAsksForRechargeWhenShort() {
        Activity main = investmentTab(true);
        // This credit opens the credit buy screen rather than the copies screen.
        click(row(refreshedBonds(main), "车贷宝201712期").findViewById(R.id.tvBtnInvestment));
        Activity buy = follow(main);
        assertTrue(buy instanceof MoneyManage_Act_BondsTenderCreditBuyActivity_View);
        waitForText(buy, R.id.tvPrice, "转让价格：100.00元");
        // The 102.40 due is the 100.00 price plus the 2.4 transfer return.
        assertEquals("待收本息：102.40元", text(buy, R.id.tvCollectionTotal));
        assertEquals("转让回报：2.4元", text(buy, R.id.tvTransferInterest));
        assertEquals("立即加入", text(buy, R.id.tvInvestNow));
        click(buy.findViewById(R.id.tvInvestNow));
        assertEquals(WebViewJCBAct.class.getName(), waitForStart(buy).getComponent().getClassName());
        // String.valueOf lets the check pass whether the server stored the credit id as a number
        // or a string.
        assertEquals("3001", String.valueOf(user().list("creditOrders").get(0).get("creditId")));

        // At a balance of 50 the button asks for a recharge instead of buying, and no second order
        // is stored.
        user().info.put("usableAccount", "50");
        click(row(bonds(main), "信用贷201711期").findViewById(R.id.tvBtnInvestment));
        Activity shortBuy = follow(main);
        waitForText(shortBuy, R.id.tvInvestNow, "余额不足，请先充值");
        assertEquals(1, user().list("creditOrders").size());
    }

    @Test
    public void loggedOutUserIsToldToInvestFirstOrToSignIn() {
        Activity main = investmentTab(false);
        // Signed out, the row's invest button shows a dialog about manual bids instead of opening
        // a buy screen.
        click(row(bonds(main), "车贷宝201712期").findViewById(R.id.tvBtnInvestment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("您手动投标（不包括自动投标）数量未达到20个，未开通认购债权权限，请先去练手吧",
                ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());

        Activity detail = detail(main, "车贷宝201712期");
        // The detail's button is labelled for signing in, and clicking it starts the login
        // activity.
        waitForText(detail, R.id.tvBondsTenderDetailsNextBut, "请登录");
        click(detail.findViewById(R.id.tvBondsTenderDetailsNextBut));
        assertEquals(UserInfo_Act_LoginActivty_View.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
