/*
 * Exercises recharge, withdrawal, their record lists, bank cards and the fund overview against the
 * test server, reading the server's state back through user() after each flow. Screens are reached
 * either by taps from the My tab or directly through the router with a page name under the
 * userInfo route. next() waits for a queued activity start before following it. Flows that end at
 * the external bank page check the intent built for WebViewJCBAct instead of paying, then confirm
 * what the server stored. list() waits for an exact adapter count with laid-out children before
 * any row is read.
 */
package com.rd.zdbao.userinfomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ddt.pay_library.WebViewJCBAct;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.jinshangdai.AppTestBase;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_BankCardListActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_FundManageActivity;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_FundRecordActivity;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_RechargeActivity;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_RechargeRecordActivity;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_WithDrawActivity;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_WithDrawRecordActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;


/** Recharge, withdrawal, their records, bank cards and the fund overview and records (userinfomodule). */
public class MoneyTest extends AppTestBase {

    /** The main screen with the sample user signed in. */
    private Activity signedIn() {
        Activity main = launch();
        signIn(main);
        return main;
    }

    /** Opens a page of the userInfo module by its route from an activity and returns it. */
    private Activity route(Activity from, String page) {
        // IntentUtil records the start on from, and follow(from) turns that recorded start into
        // the returned screen; this helper skips next()'s wait before following.
        new IntentUtil().intent_RouterTo(from, "JinShangDaiRoute://userInfo/" + page);
        return follow(from);
    }

    private Activity next(final Activity from) {
        waitUntil("a screen started from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    private static String text(Activity activity, int id) {
        // The cast throws if the id is missing from the activity or is not a TextView, which fails
        // the test at that read.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RecyclerView list(final Activity activity, int id, final int count) {
        final RecyclerView list = (RecyclerView) activity.findViewById(id);
        // The exact count and at least one laid-out child are both required, so getChildAt(0) in
        // the tests reads a real row.
        waitUntil(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void rechargeFromMyTabHandsTheAmountToTheBankPageThatAnswersNotPaid() {
        Activity main = signedIn();
        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabMyInfo)).performClick();
        // The charge button on the My tab must open the recharge screen, which next() follows.
        main.findViewById(com.rd.zdbao.moneymanagement.R.id.user_info_charge_btn).performClick();
        Activity recharge = next(main);
        assertTrue(recharge instanceof UserInfo_Act_RechargeActivity);
        // The amount hint appearing is the sign that the recharge screen has finished setting up.
        waitForText(recharge, "充值金额需大于0元");

        ((EditText) recharge.findViewById(R.id.recharge_input_money)).setText("500.5");
        recharge.findViewById(R.id.recharge_but).performClick();
        // The recharge screen finishes itself after handing off to the bank page, so the wait
        // comes before the started intent is read.
        waitUntil("recharge closes", recharge::isFinishing);
        // getNextStartedActivity removes the intent, unlike peek, and start(bank) then launches
        // the bank page by hand.
        Intent bank = shadowOf(recharge).getNextStartedActivity();
        assertEquals(WebViewJCBAct.class.getName(), bank.getComponent().getClassName());
        assertEquals("充值", bank.getStringExtra("title"));
        assertTrue(bank.getStringExtra("url").contains("/bank/recharge.html?orderNo="));
        Activity page = start(bank);
        // The bank page finishes at once with RESULT_CANCELED, which is how it answers that
        // nothing was paid.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());

        // the recharge waits unpaid; the balance is what it was
        List<Map<String, Object>> recharges = user().list("recharges");
        Map<String, Object> last = recharges.get(recharges.size() - 1);
        // BigDecimal.equals also compares scale, so the stored amount must read 500.50 with two
        // decimals; 500.5 would not match.
        assertEquals(new BigDecimal("500.50"), last.get("rechargeAmount"));
        assertEquals("待支付", last.get("statusTxt"));
        // compareTo ignores scale, so 12580.5 matches a stored 12580.50, showing the balance did
        // not move.
        assertEquals(0, new BigDecimal("12580.5").compareTo(user().money("usableAccount")));
    }

    @Test
    public void rechargeChecksTheAmountAndShowsTheServersRefusal() {
        Activity recharge = route(signedIn(), "rechargeActivity");
        EditText money = (EditText) recharge.findViewById(R.id.recharge_input_money);
        // The count taken here proves later that the refused recharge added no record.
        int before = user().list("recharges").size();

        recharge.findViewById(R.id.recharge_but).performClick();
        // An empty field is refused on the device, so the toast is read at once without waiting
        // for the server.
        assertEquals("请输入充值金额", latestToast());
        // the field keeps two decimals and no leading zero before a digit
        money.setText("12.345");
        // The input filter cuts digits rather than rounding: 12.345 becomes 12.34, not 12.35.
        assertEquals("12.34", money.getText().toString());
        money.setText("05");
        // A leading zero before a digit is dropped, so "05" leaves just "0".
        assertEquals("0", money.getText().toString());

        // "0" gets past the device's checks and reaches the server, whose refusal toast arrives
        // later and has to be waited for.
        recharge.findViewById(R.id.recharge_but).performClick();
        waitUntil("the refusal", () -> "充值金额必须大于0".equals(latestToast()));
        assertFalse(recharge.isFinishing());
        assertEquals(before, user().list("recharges").size());
    }

    @Test
    public void rechargeRecordsAreTheUsersNewestFirstTenAPage() {
        Activity recharge = route(signedIn(), "rechargeActivity");
        recharge.findViewById(R.id.tvRightTitleRight).performClick();
        Activity records = follow(recharge);
        assertTrue(records instanceof UserInfo_Act_RechargeRecordActivity);
        // The first page holds ten rows with the newest recharge on top, and a failed recharge
        // also appears on it.
        RecyclerView list = list(records, R.id.rechargeRecordRecyclerView, 10);
        assertEquals("700.00", ((TextView) list.getChildAt(0).findViewById(R.id.item_recharge_money)).getText().toString());
        assertEquals("2026-12-03", ((TextView) list.getChildAt(0).findViewById(R.id.item_recharge_year)).getText().toString());
        waitForText(records, "充值失败");

        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) records.findViewById(R.id.refreshLayout)).autoLoadmore();
        // Loading more adds the next page: 10 + 2 = 12 rows, which is every recharge the sample
        // user has.
        list(records, R.id.rechargeRecordRecyclerView, 12);
    }

    @Test
    public void withdrawFromFundManageSendsTheCodeAndFreezesTheAmount() {
        Activity fund = route(signedIn(), "fundManageActivity");
        fund.findViewById(R.id.fundmanage_tixian).performClick();
        Activity draw = next(fund);
        assertTrue(draw instanceof UserInfo_Act_WithDrawActivity);
        // The bank name and the masked card number are separated by a tab character.
        waitForText(draw, "中国工商银行\t6222 **** **** 1234");
        assertEquals("￥12580.50", text(draw, R.id.canUserMoney));
        waitForText(draw, "每笔收取手续费2元");

        EditText amount = (EditText) draw.findViewById(R.id.withDrawMoney);
        // The amount field gets focus first, and focus then moves to the code field, before the
        // fee is awaited.
        amount.requestFocus();
        amount.setText("1000");
        draw.findViewById(R.id.smgCode).requestFocus();
        waitUntil("the fee", () -> "2.00".equals(text(draw, R.id.withDrawFee)));
        // The actual amount is the input minus the flat fee: 1000 - 2 = 998.00.
        assertEquals("998.00", text(draw, R.id.withDrawActualMoney));

        draw.findViewById(R.id.getSmgCode).performClick();
        waitUntil("the code", () -> "短信验证码已发送".equals(latestToast()));
        ((EditText) draw.findViewById(R.id.smgCode)).setText(server.store.smsCodes.get("13800138000"));
        // The code comes from server.store.smsCodes, so it is the code the server just issued for
        // this mobile.
        draw.findViewById(R.id.withDrawBtn).performClick();
        waitUntil("withdraw closes", draw::isFinishing);
        Intent bank = shadowOf(draw).getNextStartedActivity();
        assertEquals(WebViewJCBAct.class.getName(), bank.getComponent().getClassName());
        assertEquals("提现", bank.getStringExtra("title"));

        // The full 1000 leaves the usable balance: 12580.50 - 1000 = 11580.50. setScale(2) makes
        // equals compare at two decimals.
        assertEquals(new BigDecimal("11580.50"), user().money("usableAccount").setScale(2));
        List<Map<String, Object>> draws = user().list("draws");
        // The newest withdrawal is the last entry in the store list and stays in processing
        // status.
        assertEquals("处理中", draws.get(draws.size() - 1).get("statusTxt"));
        assertEquals(new BigDecimal("1000.00"), draws.get(draws.size() - 1).get("drawAmount"));
    }

    @Test
    public void withdrawRefusesAmountsOutOfRangeAndAWrongCode() {
        Activity draw = route(signedIn(), "withDrawActivity");
        waitForText(draw, "中国工商银行");
        EditText amount = (EditText) draw.findViewById(R.id.withDrawMoney);
        View button = draw.findViewById(R.id.withDrawBtn);

        // The device's checks run in a fixed order: empty, unparsable, below 100, above the usable
        // balance, then a missing code. Each step fixes the previous fault so the next message
        // shows.
        button.performClick();
        assertEquals("请输入提现金额", latestToast());
        amount.setText(".");
        button.performClick();
        assertEquals("请输入正确的提现金额", latestToast());
        amount.setText("99.99");
        button.performClick();
        assertEquals("提现金额不能少于100", latestToast());
        amount.setText("12580.51");
        button.performClick();
        assertEquals("提现金额必须小于可提现金额！", latestToast());
        // An amount equal to the usable balance passes the upper check, since only 12580.51 was
        // refused.
        amount.setText("12580.5");
        button.performClick();
        assertEquals("请输入验证码", latestToast());

        // a code that was never sent: the server refuses and nothing moves
        ((EditText) draw.findViewById(R.id.smgCode)).setText("123456");
        // The code was never issued, so the server refuses it. The balance stays the same and the
        // sample's two withdrawals stay two.
        button.performClick();
        waitUntil("the refusal", () -> "短信验证码错误".equals(latestToast()));
        assertFalse(draw.isFinishing());
        assertEquals(0, new BigDecimal("12580.5").compareTo(user().money("usableAccount")));
        assertEquals(2, user().list("draws").size());
    }

    @Test
    public void withdrawRecordsShowTheUsersWithdrawals() {
        Activity draw = route(signedIn(), "withDrawActivity");
        draw.findViewById(R.id.tvRightTitleRight).performClick();
        Activity records = follow(draw);
        assertTrue(records instanceof UserInfo_Act_WithDrawRecordActivity);
        // The sample user has two withdrawals, and the list shows the 500.00 one before the
        // 1000.00 one.
        RecyclerView list = list(records, R.id.withDrawRecordRecyclerView, 2);
        assertEquals("500.00", ((TextView) list.getChildAt(0).findViewById(R.id.item_withdraw_money)).getText().toString());
        assertEquals("1000.00", ((TextView) list.getChildAt(1).findViewById(R.id.item_withdraw_money)).getText().toString());
        assertEquals("提现成功", ((TextView) list.getChildAt(0).findViewById(R.id.item_withdraw_status)).getText().toString());
    }

    @Test
    public void bankCardsFromAccountSecurityAreTheUsersAndEditingOpensTheBankPage() {
        final Activity security = route(signedIn(), "AccountSecurityActivity");
        // the row answers once the account's status has arrived (a bound depository account opens the list)
        waitUntil("the card list", () -> {
            // The click sits inside the condition, so it is repeated on every poll until a start
            // is recorded.
            security.findViewById(R.id.bankcard_lay_yinhang).performClick();
            return shadowOf(security).peekNextStartedActivity() != null;
        });
        Activity cards = follow(security);
        assertTrue(cards instanceof UserInfo_Act_BankCardListActivity_View);
        // Both sample cards are listed; names and ID numbers are masked in the middle, and card
        // numbers show only their last four digits.
        RecyclerView list = list(cards, R.id.bankCardRecycleView, 2);
        assertEquals("中国工商银行", ((TextView) list.getChildAt(0).findViewById(R.id.item_bankcard_name_yinhang)).getText().toString());
        assertEquals("张三（1101**********4514）", ((TextView) list.getChildAt(0).findViewById(R.id.item_bankcard_realname_yinhang)).getText().toString());
        assertEquals("6214 **** **** 5678", ((TextView) list.getChildAt(1).findViewById(R.id.item_bankcard_number_yinhang)).getText().toString());

        cards.findViewById(R.id.tvRightTitleRight).performClick();
        // The right title button closes the list before opening the bank's card page, so the wait
        // for finishing comes before the intent is read.
        waitUntil("the list closes", cards::isFinishing);
        Intent bank = shadowOf(cards).getNextStartedActivity();
        assertEquals("银行卡", bank.getStringExtra("title"));
        assertTrue(bank.getStringExtra("url").contains("/bank/bankCard.html"));
    }

    @Test
    public void fundOverviewFromMyTabAddsUpTheUsersMoney() {
        Activity main = signedIn();
        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabMyInfo)).performClick();
        GridView menu = (GridView) main.findViewById(com.rd.zdbao.moneymanagement.R.id.user_my_finance);
        // Grid position 0 opens the fund overview, while position 1 opens investment management.
        menu.performItemClick(null, 0, 0);
        Activity fund = next(main);
        assertTrue(fund instanceof UserInfo_Act_FundManageActivity);
        // The balance is awaited as the sign that the overview has loaded.
        waitUntil("the overview", () -> "12580.50".equals(text(fund, R.id.fundmanage_yue)));
        // to receive: 30 of period 2 and 10080 of period 3 of T5001, 5 instalments of T5002
        assertEquals("15279.03", text(fund, R.id.fundmanage_benxi));
        assertEquals("2000.00", text(fund, R.id.fundmanage_freeze));
        // The total adds balance, amount to receive and frozen amount: 12580.50 + 15279.03 +
        // 2000.00 = 29859.53.
        assertEquals("29859.53", text(fund, R.id.fundmanage_zong));
        assertEquals("187.50", text(fund, R.id.fundmanage_shouyi));
        assertEquals("250", text(fund, R.id.fundmanage_jifen));
        assertEquals("20.00", text(fund, R.id.fundmanage_hongbao));
        assertEquals("100.00", text(fund, R.id.fundmanage_gouwuka));
    }

    @Test
    public void fundRecordsFilterByTheChosenType() {
        Activity fund = route(signedIn(), "fundManageActivity");
        fund.findViewById(R.id.tvRightTitleRight).performClick();
        Activity records = follow(fund);
        assertTrue(records instanceof UserInfo_Act_FundRecordActivity);
        // Nine records in all, newest first. Each row shows the signed change and the balance
        // after it.
        RecyclerView list = list(records, R.id.dataList, 9);
        assertEquals("投资冻结", ((TextView) list.getChildAt(0).findViewById(R.id.item_fund_record_type)).getText().toString());
        assertEquals("-2000.00", ((TextView) list.getChildAt(0).findViewById(R.id.item_fund_record_record)).getText().toString());
        assertEquals("12580.50", ((TextView) list.getChildAt(0).findViewById(R.id.item_fund_record_yue)).getText().toString());

        records.findViewById(R.id.fundTypeLayout).performClick();
        // Opening the type selector shows six choices, with "all types" first and marked.
        RecyclerView types = list(records, R.id.typeList, 6);
        assertEquals(View.VISIBLE, types.getVisibility());
        assertEquals("全部类型", ((TextView) types.getChildAt(0).findViewById(R.id.item_fund_type_name)).getText().toString());
        assertEquals(View.VISIBLE, types.getChildAt(0).findViewById(R.id.item_fund_type_selected).getVisibility());
        // Choosing a type hides the selector and refilters the records, so 9 rows become 3.
        types.getChildAt(4).performClick(); // 回款
        assertEquals(View.GONE, types.getVisibility());
        list = list(records, R.id.dataList, 3);
        assertEquals("+50.00", ((TextView) list.getChildAt(0).findViewById(R.id.item_fund_record_record)).getText().toString());
        // the chosen type alone is marked
        records.findViewById(R.id.fundTypeLayout).performClick();
        idle();
        // The old choice's marker becomes INVISIBLE rather than GONE, and only the chosen row
        // stays marked.
        assertEquals(View.INVISIBLE, types.getChildAt(0).findViewById(R.id.item_fund_type_selected).getVisibility());
        assertEquals(View.VISIBLE, types.getChildAt(4).findViewById(R.id.item_fund_type_selected).getVisibility());
    }
}
