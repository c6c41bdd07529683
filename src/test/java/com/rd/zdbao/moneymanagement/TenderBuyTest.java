/*
 * Drives the investment tab's buy screen for seeded tenders and checks its amount rules, the
 * hand-off to the bank page and the server's answers. Each test opens the tab signed in or out,
 * opens the buy screen through the `buy` helper and then types or taps. It then reads the screen's
 * fields, the toasts, the activities that were started, and the orders, balance and tender kept by
 * the shared test server. Nothing in a test except the changes made in its own body carries over
 * to the next test. `typeWithKeyboard` fakes the soft keyboard opening and closing, because the
 * screen applies its rules to a typed amount only when the keyboard closes.
 */
package com.rd.zdbao.moneymanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Display;
import android.view.View;

import com.ddt.pay_library.WebViewJCBAct;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_MoneyBuyActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_LoginActivty_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_RechargeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDisplay;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/** Buying into a tender from the investment tab: the amount's rules, the bank page that answers "not paid", the server's checks. */
public class TenderBuyTest extends TenderTestBase {

    /** The buy screen that the 加入 button of a products row opens, with its data in. */
    private Activity buy(Activity main, String name) {
        // The row's own 加入 button is clicked here; clicking the row itself opens the tender detail
        // instead.
        click(row(main, name).findViewById(R.id.tvBtnBuy));
        Activity buy = follow(main);
        assertTrue(buy instanceof MoneyManage_Act_MoneyBuyActivity_View);
        // The label shows only once the tender's data has been answered, so the fields read after
        // this return hold server values and not layout defaults.
        waitForText(buy, "剩余金额：");
        settle();
        return buy;
    }

    @Test
    public void buyHandsAnUnpaidOrderToTheBankPageAndNothingIsInvested() {
        Activity main = investmentTab(true);
        Activity buy = buy(main, "车贷宝201801期");
        waitForText(buy, R.id.tvRushToPurchaseSurplus, "剩余金额：110000.00元");
        assertEquals("起投金额：100.00元", text(buy, R.id.tvRushToPurchaseRise));
        assertEquals("可用余额全投(12580.50元)", text(buy, R.id.tvRushToPurchaseAvailableBalance));
        // The amount starts at the tender's minimum of 100, and the return shown below is worked
        // out for that amount.
        assertEquals("100", text(buy, R.id.etRushToPurchase));
        waitForText(buy, R.id.tvRushToPurchYieldToMaturity, "到期回报：2.40元");
        assertEquals("实际支付:100.00元", text(buy, R.id.tvRushToPurchaseActualPayment));
        assertEquals("立即加入", text(buy, R.id.tvRushToPurchaseNow));

        // the cash red packet takes 1 yuan per 100 off the payment
        click(buy.findViewById(R.id.cvRushToPurchaseRedpacket));
        waitForText(buy, R.id.tvRushToPurchaseActualPayment, "实际支付:99.00元");
        assertEquals("现金红包(本次可用现金红包1.00元)", text(buy, R.id.tvRushToPurchaseRedpacket));

        // With the cash red packet still on, 500 has 5 taken off, which gives the payMoney of 495
        // checked below.
        type(buy, R.id.etRushToPurchase, "500");
        click(buy.findViewById(R.id.tvRushToPurchaseNow));
        // The bank page starts only after the server answers the order, so this waits for that
        // answer and does not read the started activity right away.
        Intent bankPage = waitForStart(buy);
        assertEquals(WebViewJCBAct.class.getName(), bankPage.getComponent().getClassName());
        assertEquals("账户投标", bankPage.getStringExtra("title"));
        // The buy screen closes itself as it hands the order to the bank page.
        assertTrue(buy.isFinishing());
        Activity bank = start(bankPage);
        // The bank page finishes as soon as it starts, which is its "not paid" answer.
        assertTrue(bank.isFinishing());

        // the bank answered "not paid": an unpaid order, no money moved, the tender as it was, no screen reacts
        List<Map<String, Object>> orders = user().list("tenderOrders");
        assertEquals(1, orders.size());
        assertEquals("2001", orders.get(0).get("borrowId"));
        assertEquals(0, new BigDecimal("500").compareTo((BigDecimal) orders.get(0).get("money")));
        // payMoney is money less the red packet: 500 − 5 = 495; status "0" marks the order as
        // unpaid.
        assertEquals(0, new BigDecimal("495").compareTo((BigDecimal) orders.get(0).get("payMoney")));
        assertEquals("0", orders.get(0).get("status"));
        assertEquals(0, new BigDecimal("12580.5").compareTo(user().money("usableAccount")));
        // accountYes is the amount already taken, 200000 total − 110000 remaining = 90000, and it
        // has not grown by the 500.
        assertEquals("90000", record("tenders", "2001").get("accountYes"));
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void minusStepsDownButNeverUnderTheMinimum() {
        Activity main = investmentTab(true);
        // a credit tender steps by 50 and puts an amount under the minimum back to it
        Activity credit = buy(main, "车贷宝201801期");
        waitForText(credit, R.id.tvRushToPurchYieldToMaturity, "到期回报：2.40元");
        // Stepping 100 down by 50 would give 50, which is under the minimum, so the field stays at
        // 100 and a toast explains.
        click(credit.findViewById(R.id.tvRushToPurchaseReduce));
        waitForToast("当前已为最低投标额度");
        assertEquals("100", text(credit, R.id.etRushToPurchase));
        type(credit, R.id.etRushToPurchase, "180");
        click(credit.findViewById(R.id.tvRushToPurchaseReduce));
        // 180 − 50 = 130, and the return scales with it: 2.40 × 130 / 100 = 3.12.
        assertEquals("130", text(credit, R.id.etRushToPurchase));
        waitForText(credit, R.id.tvRushToPurchYieldToMaturity, "到期回报：3.12元");
        click(credit.findViewById(R.id.tvRushToPurchaseReduce));
        // 130 − 50 = 80 is under the minimum, so the field is put back to 100 instead of showing
        // 80.
        assertEquals("100", text(credit, R.id.etRushToPurchase));
        waitForText(credit, R.id.tvRushToPurchYieldToMaturity, "到期回报：2.40元");

        // a mortgage tender (113) starts at the minimum and steps by 100
        Activity mortgage = buy(main, "车辆抵押201805期");
        waitForText(mortgage, R.id.tvRushToPurchYieldToMaturity, "到期回报：5.00元");
        assertEquals("100", text(mortgage, R.id.etRushToPurchase));
        type(mortgage, R.id.etRushToPurchase, "350");
        click(mortgage.findViewById(R.id.tvRushToPurchaseReduce));
        assertEquals("250", text(mortgage, R.id.etRushToPurchase));
        // The mortgage tender returns 5.00 per 100 yuan, so 250 gives 12.50.
        waitForText(mortgage, R.id.tvRushToPurchYieldToMaturity, "到期回报：12.50元");
        click(mortgage.findViewById(R.id.tvRushToPurchaseAdd));
        assertEquals("350", text(mortgage, R.id.etRushToPurchase));
        // The steppers only change the field; no order reaches the server.
        assertTrue(user().list("tenderOrders").isEmpty());
    }

    @Test
    public void typedAmountIsPutInTheTendersRulesWhenTheKeyboardCloses() {
        Activity main = investmentTab(true);
        Activity credit = buy(main, "车贷宝201801期");
        waitForText(credit, R.id.tvRushToPurchYieldToMaturity, "到期回报：2.40元");
        // 50 is under the minimum of 100 and is raised to it.
        typeWithKeyboard(credit, "50");
        assertEquals("100", text(credit, R.id.etRushToPurchase));
        assertEquals("立即加入", text(credit, R.id.tvRushToPurchaseNow));
        typeWithKeyboard(credit, "150000");
        // 150000 is capped at the usable balance with its fraction dropped (12580.50 gives 12580),
        // which is also under the 110000 remaining; 12580 × 0.024 = 301.92.
        assertEquals("12580", text(credit, R.id.etRushToPurchase));
        waitForText(credit, R.id.tvRushToPurchYieldToMaturity, "到期回报：301.92元");

        // a mortgage tender takes whole hundreds
        Activity mortgage = buy(main, "车辆抵押201805期");
        waitForText(mortgage, R.id.tvRushToPurchYieldToMaturity, "到期回报：5.00元");
        typeWithKeyboard(mortgage, "450");
        // 450 is rounded down to the whole hundred 400, which returns 4 × 5.00 = 20.00.
        assertEquals("400", text(mortgage, R.id.etRushToPurchase));
        waitForText(mortgage, R.id.tvRushToPurchYieldToMaturity, "到期回报：20.00元");
    }

    @Test
    public void serverRefusesAnAmountOutsideTheTendersRules() {
        Activity main = investmentTab(true);
        Activity buy = buy(main, "车贷宝201801期");
        waitForText(buy, R.id.tvRushToPurchYieldToMaturity, "到期回报：2.40元");
        // `type` does not close the keyboard, so none of these amounts is corrected on screen;
        // each goes to the server, which answers with the toast that follows.
        type(buy, R.id.etRushToPurchase, "50");
        click(buy.findViewById(R.id.tvRushToPurchaseNow));
        waitForToast("投资金额不能低于起投金额100元");
        type(buy, R.id.etRushToPurchase, "120000");
        click(buy.findViewById(R.id.tvRushToPurchaseNow));
        waitForToast("投资金额不能大于剩余可投金额110000元");
        type(buy, R.id.etRushToPurchase, "20000");
        click(buy.findViewById(R.id.tvRushToPurchaseNow));
        // 20000 is within the tender's range but above the usable balance of 12580.50.
        waitForToast("您的可用余额不足");
        assertNull(shadowOf(buy).getNextStartedActivity());
        assertTrue(user().list("tenderOrders").isEmpty());
    }

    @Test
    public void shortBalanceTurnsTheButtonToRecharge() {
        // The balance is set before the screen opens, so the buy screen reads 50, which is under
        // the minimum of 100.
        user().info.put("usableAccount", "50");
        Activity main = investmentTab(true);
        Activity buy = buy(main, "车贷宝201801期");
        waitForText(buy, R.id.tvRushToPurchaseNow, "余额不足，请先充值");
        click(buy.findViewById(R.id.tvRushToPurchaseNow));
        assertEquals(UserInfo_Act_RechargeActivity.class.getName(), waitForStart(buy).getComponent().getClassName());
        assertTrue(user().list("tenderOrders").isEmpty());
    }

    /** Types the amount with the keyboard up, then hides it: the visible frame shrinks, then grows back. */
    private void typeWithKeyboard(Activity buy, String amount) {
        // The screen checks the keyboard through a global-layout callback on this root view, so
        // each change in height is followed by a dispatch on its observer.
        View root = buy.findViewById(R.id.activityRootView);
        Display display = ShadowDisplay.getDefaultDisplay();
        int height = display.getHeight();
        // Halving the display height makes the visible frame look shrunk, as it does while the
        // keyboard is up.
        shadowOf(display).setHeight(height / 2);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        type(buy, R.id.etRushToPurchase, amount);
        // Typing has to happen between the two heights; restoring the full height is what the
        // screen takes as the keyboard closing, and that is when it corrects the amount.
        shadowOf(display).setHeight(height);
        root.getViewTreeObserver().dispatchOnGlobalLayout();
        idle();
    }

    @Test
    public void loggedOutBuyGoesToLoginFirst() {
        Activity main = investmentTab(false);
        click(row(main, "车贷宝201801期").findViewById(R.id.tvBtnBuy));
        // Signed out, the click starts the login screen straight away without asking the server,
        // so the started activity is read without waiting.
        assertEquals(UserInfo_Act_LoginActivty_View.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
