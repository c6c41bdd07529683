/*
 * Drives the 3.0 account's screens under Robolectric against the in-process ApiServer seed, then
 * checks what the screens show and what the server's store holds afterwards. The private helpers
 * chain into one navigation path. openInvestment leads from the 3.0 user centre to the tender
 * list, openDetail follows one of its rows, openBuy opens the purchase screen, and buy fills the
 * amount and the password dialog. Each helper waits for a known text before returning, so the next
 * step finds loaded data. Tests read and change the seeded user through user() and server.store,
 * and assert balances as exact strings counted from the 5230.75 that the centre waits for.
 */
package com.rd.zdbao.jsdthree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.newpay.mobilenewpay.NewPayActivity;
import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_InvestManageActivity;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_Act_Investment_View;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_Act_Main_Implement;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_NewRecharge_Activity;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_Pay_Success_Activity;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_Select_BankCard_Activity;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_TenderDetails_Activity;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Activity.JinShangDai_3_TenderDetails_RushToPurchase_Activity;
import com.rd.zdbao.jsdthree.MVP.View.Implement.Fragment.JinShangDai_3_Product_Fragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ApiServer;

/** The 3.0 account: the investment list, a tender's detail and buying it, bank cards, recharge and the module's main screen. */
public class JsdThreeTest extends JsdTestBase {

    /** The 3.0 user centre's "投资清单": the investment screen with the first type's tenders. */
    private Activity openInvestment() {
        // Level 3 picks the 3.0 user centre, and the investment screen is reached from its
        // investBtn.
        Activity investment = open(openUserCentre(3), com.rd.zdbao.child.R.id.investBtn);
        assertTrue(investment instanceof JinShangDai_3_Act_Investment_View);
        // The first tender's name appears once the first product type's tenders have loaded, so
        // the rows that openDetail clicks exist.
        waitForText(investment, "聚宝盆3期201709");
        return investment;
    }

    /** A row of the investment list: its tender's detail. */
    private Activity openDetail(Activity investment, int index) {
        // Clicks the RecyclerView's laid-out child at index, which is not an adapter position; the
        // tests use 0 for 聚宝盆3期201709 and 1 for the sold-out tender of the first type.
        row(investment.getWindow().getDecorView(), R.id.emptyRecycle, index).performClick();
        Activity detail = follow(investment);
        assertTrue(detail instanceof JinShangDai_3_TenderDetails_Activity);
        // The suffix matches whatever minimum the opened tender has, e.g. 100.00元起投, so one wait
        // serves every row.
        waitForText(detail, ".00元起投");
        return detail;
    }

    /**
     * Taps the detail's bottom button and waits for a text the caller knows the buy screen shows
     * once its data has come, such as the coupon line or the minimum amount.
     */
    private Activity openBuy(Activity detail, String shown) {
        Activity buy = open(detail, R.id.activityTenderDetails_bottom_nextBut);
        assertTrue(buy instanceof JinShangDai_3_TenderDetails_RushToPurchase_Activity);
        waitForText(buy, shown);
        // the screen asks once more for the lowest amount's figures when it is first laid out
        settle();
        return buy;
    }

    /** The buy screen's 立即加入 with the amount typed, then the trade password dialog with pwd (and the orientation password). */
    private Dialog buy(Activity buy, String amount, String pwd, String orientationPwd) {
        // The amount must be in the field before 立即加入 is clicked; the refusals the tests wait for
        // afterwards concern this amount.
        type(buy, R.id.activityRushToPurchase_edit, amount);
        buy.findViewById(R.id.activityRushToPurchase_nextBut).performClick();
        // Every call expects the password dialog, even for amounts that are later refused, so the
        // minimum and balance refusals the tests wait for come after the dialog is confirmed.
        Dialog dialog = dialogWith(R.id.DialogPayPW_peyPw);
        ((EditText) dialog.findViewById(R.id.DialogPayPW_peyPw)).setText(pwd);
        // Null leaves the orientation field untouched, while an empty string still types into it;
        // the oriented tender test relies on this to get the missing-password toast.
        if (orientationPwd != null) {
            ((EditText) dialog.findViewById(R.id.DialogPayPW_sign)).setText(orientationPwd);
        }
        // The dialog is returned so a caller can check it is still showing and dismiss it, which
        // it must do when a password was missing.
        dialog.findViewById(R.id.basesDialog_txtButConfirm).performClick();
        return dialog;
    }

    /**
     * Depth-first search in child order for the first WebView under view. It returns null when the
     * tree has none, and also when view itself is null, since null is not an instance of either
     * type.
     */
    private static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The first child account whose systemLevel is the string "3"; get(0) throws if the seed has
     * none. The buy test reads freezeTotal and sRedPack from it.
     */
    private Map<String, Object> level3Account() {
        return ApiServer.where(user().list("childAccounts"), "systemLevel", "3").get(0);
    }

    /**
     * The first product type is shown on opening. Clicking position 2 of the horizontal list
     * switches to the third type, 金算盘, whose 30-day tender replaces the first type's tenders.
     */
    @Test
    public void investmentListShowsTheProductTypesAndTheTendersOfEach() {
        Activity investment = openInvestment();
        List<String> shown = texts(investment.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("聚宝盆", "金如意", "金算盘", "聚宝盆3.0：按月付息，到期还本，100元起投",
                "聚宝盆3期201709", "可债转", "9", "6", "个月", "2", "聚宝盆3期201708", "1")));

        AdapterView<?> types = (AdapterView<?>) investment.findViewById(R.id.product_horizontal_list);
        types.performItemClick(types.getChildAt(2), 2, 2);
        waitForText(investment, "金算盘3期30天");
        shown = texts(investment.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("金算盘3.0：30天短期，到期一次性还本付息", "30", "天")));
        assertFalse(shown.contains("聚宝盆3期201709"));
    }

    /** The investment screen's list of tenders. */
    private static JinShangDai_3_Product_Fragment products(Activity investment) {
        // Returns the first fragment of the tender-list type from the support fragment manager;
        // the AssertionError fails the test if none was ever added.
        for (Fragment fragment : ((FragmentActivity) investment).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof JinShangDai_3_Product_Fragment) {
                return (JinShangDai_3_Product_Fragment) fragment;
            }
        }
        throw new AssertionError("no tender list");
    }

    /**
     * With the server stopped the load-more request fails. page still reads 1 afterwards, so the
     * next load asks for the same page, and a second autoLoadmore starting again shows the first
     * indicator was ended.
     */
    @Test
    public void aFailedLoadMoreEndsItsIndicatorAndTheNextAsksForTheSamePage() {
        JinShangDai_3_Product_Fragment products = products(openInvestment());
        SmartRefreshLayout refresh = (SmartRefreshLayout) products.getView().findViewById(R.id.refreshLayout);
        server.stop();
        assertTrue(refresh.autoLoadmore());
        waitForAnswers();
        assertEquals(1, products.page);
        assertTrue("the indicator has ended", refresh.autoLoadmore());
    }

    @Test
    public void withoutProductTypesTheListShowsNoneAndAPullToRefreshEnds() {
        Activity centre = openUserCentre(3);
        // The product types are cleared after the centre has loaded but before the investment
        // screen opens, so its first request finds none.
        server.store.records("jsd3ProductTypes").clear();
        Activity investment = open(centre, com.rd.zdbao.child.R.id.investBtn);
        waitForAnswers();
        JinShangDai_3_Product_Fragment products = products(investment);
        assertEquals(View.GONE, products.getView().findViewById(R.id.product_tenderDescribe).getVisibility());
        SmartRefreshLayout refresh = (SmartRefreshLayout) products.getView().findViewById(R.id.refreshLayout);
        // autoRefresh reports whether a refresh started, so true again after idle shows the first
        // pull did not stay running.
        assertTrue(refresh.autoRefresh());
        idle();
        assertTrue("the indicator has ended", refresh.autoRefresh());
    }

    /** A phone tall enough for the detail's pages below its figures. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void tenderDetailShowsTheTenderItsPagesAndItsInvestmentRecords() {
        Activity investment = openInvestment();
        Activity detail = openDetail(investment, 0);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("聚宝盆3期201709", "9", "100.00元起投", "期限6个月",
                "借款金额20000.00元", "剩余可投：12000.00元", "按月付息,到期还本  持有30天后可转让", "产品介绍", "风险控制", "投资列表", "立即投资")));
        // Tab 0's WebView loads the product page with tender 3101's id and borrow type, and tab
        // 1's loads the risk page. Tab 2 is a native list filled by a later answer, hence the
        // waitUntil before reading it.
        String url = shadowOf(webViewIn(page(detail, R.id.tabViewPager, 0))).getLastLoadedUrl();
        assertEquals("http://oldwx.lending.example/detailsPro.html?app=app&tenderId=3101&type=0&borrowType=113", url);
        assertTrue(shadowOf(webViewIn(page(detail, R.id.tabViewPager, 1))).getLastLoadedUrl().endsWith("/detailsDan.html?app=app"));
        waitUntil("the investment records", () -> texts(page(detail, R.id.tabViewPager, 2)).contains("139****1234"));
        List<String> records = texts(page(detail, R.id.tabViewPager, 2));
        assertTrue(records.toString(), records.containsAll(Arrays.asList("139****1234", "2017-09-03 09:12:00", "5000.00", "137****5678", "3000.00")));

        // a sold-out tender says so on its button
        Activity soldOut = openDetail(investment, 1);
        assertEquals("已售罄", texts(soldOut.findViewById(R.id.activityTenderDetails_bottom_nextBut)).get(0));
    }

    @Test
    public void buyingChecksTheAmountTheBalanceAndThePasswordThenFreezesTheMoney() {
        // Starts from the first tender, 3101, with 12000 left to invest and a 100 minimum.
        Activity buy = openBuy(openDetail(openInvestment(), 0), "投资券(本次可用投资券20.0元)");
        List<String> shown = texts(buy.getWindow().getDecorView());
        // 到期回报：4.5元 is the return shown for the default amount of 100 already in the field.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("剩余金额：12000元", "起投金额：100元", "100", "到期回报：4.5元",
                "现金红包(本次可用现金红包10元)", "投资券(本次可用投资券20.0元)", "立即加入")));
        // the lowest amount can't go lower
        buy.findViewById(R.id.activityRushToPurchase_editReduce).performClick();
        assertEquals("当前以为最低投标额度", latestToast());

        // Each refused attempt reopens the dialog through buy. The order checked is the minimum
        // (50 below 100), then the balance (6000 above 5230.75), then a wrong trade password.
        buy(buy, "50", TRADE_PWD, null);
        waitForToast("投资金额不能低于起投金额100元");
        buy(buy, "6000", TRADE_PWD, null);
        waitForToast("您的可用余额不足");
        buy(buy, "1000", "trade9999", null);
        waitForToast("交易密码错误");
        // An empty password is refused on the screen itself: the toast is already there
        // (latestToast, not waitForToast) and the dialog stays open, so it is dismissed before the
        // next attempt.
        Dialog noPassword = buy(buy, "1000", "", null);
        assertEquals("请输入交易密码", latestToast());
        assertTrue(noPassword.isShowing());
        noPassword.dismiss();
        // None of the refused attempts changed the usable balance.
        assertEquals("5230.75", user().get("old3UsableAccount"));

        // the cash red packet (10 元) pays part of it
        ((CheckBox) buy.findViewById(R.id.activityRushToPurchase_cashRedpacketCheck)).setChecked(true);
        // With the 10元 packet ticked, 1000 costs 1000 - 10 = 990.0 in cash.
        waitForText(buy, "实际支付:990.0元");
        buy(buy, "1000", TRADE_PWD, null);
        waitForFinish(buy);
        assertEquals("投标成功", latestToast());
        // A successful purchase finishes the buy screen and starts the invest-management screen
        // for system level 3.
        Intent next = shadowOf(buy).getNextStartedActivity();
        assertEquals(JsdChild_InvestManageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("systemLevel", 0));

        // 5230.75 - 990 = 4240.75: only the cash part leaves the usable balance, while the 3.0
        // account's sRedPack drops to 0.00.
        assertEquals("4240.75", user().get("old3UsableAccount"));
        assertEquals("1290.00", level3Account().get("freezeTotal"));
        assertEquals("0.00", level3Account().get("sRedPack"));
        // Index 0 of each store list is read as the entry just made: the tender record for 3101
        // carries the buyer's masked phone, and the fund record is typed 投资冻结.
        Map<String, Object> record = server.store.records("jsd3TenderRecords").get(0);
        assertEquals("3101", record.get("borrowId"));
        assertEquals("138****8000", record.get("tenderUserName"));
        Map<String, Object> invest = user().list("childInvests").get(0);
        assertEquals("3", invest.get("systemLevel"));
        assertEquals("1000.00", invest.get("money"));
        assertEquals("投资冻结", user().list("childFundRecords").get(0).get("typeName"));
    }

    @Test
    public void anOrientedTenderAsksForItsPasswordAndASoldOutOneCanNotBeBought() {
        // The second product type, 金如意, holds a tender with an orientation password; its first row
        // has a 1000元 minimum.
        Activity investment = openInvestment();
        AdapterView<?> types = (AdapterView<?>) investment.findViewById(R.id.product_horizontal_list);
        types.performItemClick(types.getChildAt(1), 1, 1);
        waitForText(investment, "金如意3期定向201709");
        Activity buy = openBuy(openDetail(investment, 0), "起投金额：1000元");

        // An empty orientation password is refused on the screen at once: the password row is
        // visible and the toast needs no wait.
        Dialog dialog = buy(buy, "1000", TRADE_PWD, "");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.DialogPayPW_signLayout).getVisibility());
        assertEquals("请输入定向标的密码", latestToast());
        dialog.dismiss();
        // dx2016 is refused after sending. dx2017 passes, and with no packet ticked 5230.75 - 1000
        // = 4230.75; the record is for tender 3103.
        buy(buy, "1000", TRADE_PWD, "dx2016");
        waitForToast("定向标密码错误");
        buy(buy, "1000", TRADE_PWD, "dx2017");
        waitForFinish(buy);
        assertEquals("4230.75", user().get("old3UsableAccount"));
        assertEquals("3103", server.store.records("jsd3TenderRecords").get(0).get("borrowId"));

        // the sold-out tender's buy screen refuses at once
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JinShangDai_3_TenderDetails_RushToPurchase_Activity.class);
        intent.putExtra("tenderId", "3102");
        Activity soldOut = start(intent);
        waitForToast("很遗憾，该产品已售罄！");
        assertEquals("已售罄", texts(soldOut.findViewById(R.id.activityRushToPurchase_nextBut)).get(0));
        // The refused button keeps its 已售罄 label and has no click listener, so it cannot start a
        // purchase.
        assertFalse(soldOut.findViewById(R.id.activityRushToPurchase_nextBut).hasOnClickListeners());
    }

    @Test
    public void selectBankCardListsThe3_0CardOpensRechargeWithItAndDeletesIt() {
        Activity centre = openUserCentre(3);
        // With the isChongZhi extra set true, tapping a card's item layout starts the recharge
        // screen with that card's bank id and masked number.
        Intent intent = new Intent(centre, JinShangDai_3_Select_BankCard_Activity.class);
        intent.putExtra("isChongZhi", true);
        Activity select = start(intent);
        waitForText(select, "6217***********0123");
        assertTrue(texts(select.getWindow().getDecorView()).contains("中国建设银行"));
        ListView cards = (ListView) select.findViewById(R.id.bandcard_listview);
        assertEquals(1, cards.getAdapter().getCount());

        // getView builds a fresh row from the adapter rather than reading the one on screen; its
        // clicks still act on the select activity, as the started activity shows.
        View card = cards.getAdapter().getView(0, null, cards);
        card.findViewById(R.id.item_bankcard_list_invest_lay).performClick();
        Intent recharge = shadowOf(select).getNextStartedActivity();
        assertEquals(JinShangDai_3_NewRecharge_Activity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("503", recharge.getStringExtra("bankId"));
        assertEquals("6217***********0123", recharge.getStringExtra("hideBankNo"));

        // Deleting needs the confirm dialog. The list empties only when the answer comes back,
        // after which the add button shows.
        card.findViewById(R.id.item_bankcard_list_shanchu).performClick();
        clickInDialog(R.id.basesDialog_txtButConfirm);
        waitUntil("the card deleted", () -> cards.getAdapter().getCount() == 0);
        assertEquals("删除银行卡成功", latestToast());
        assertTrue(ApiServer.where(user().list("childBankCards"), "systemLevel", "3").isEmpty());
        assertEquals(View.VISIBLE, select.findViewById(R.id.bankcard_add_but).getVisibility());
    }

    @Test
    public void rechargeGoesToThePaymentPageWhichDoesNotPayAndCreditsOnlyAPaidOrder() {
        Activity recharge = open(openUserCentre(3), com.rd.zdbao.child.R.id.jsdchildActUserCenter_recharge);
        assertTrue(recharge instanceof JinShangDai_3_NewRecharge_Activity);
        waitForText(recharge, "温馨提示：充值资金由存管银行存管，充值金额需大于0元，银行页面支付成功后即时到账。");
        waitForText(recharge, "先锋支付");
        waitForText(recharge, "6217***********0123");
        List<String> shown = texts(recharge.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("5230.75元", "6217***********0123", "新生支付", "先锋支付")));

        recharge.findViewById(R.id.recharge_but).performClick();
        assertEquals("请输入充值金额", latestToast());
        type(recharge, R.id.recharge_input_money, "0");
        recharge.findViewById(R.id.recharge_but).performClick();
        assertEquals("充值金额不能小于或等于0", latestToast());

        // The permission is granted just before the first amount that passes the screen's checks;
        // the two refusals above happen without it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        type(recharge, R.id.recharge_input_money, "100");
        recharge.findViewById(R.id.recharge_but).performClick();
        // The payment activity starts only after the order has been created, so the test waits for
        // it instead of reading it at once.
        waitUntil("the payment page", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        assertEquals(NewPayActivity.class.getName(), pay.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        HashMap<String, String> authInfo = (HashMap<String, String>) pay.getSerializableExtra("AuthInfo");
        Map<String, Object> order = user().list("jsd3Recharges").get(0);
        // The order's tradeNo is passed as merOrderNum, with the amount at two decimals and the
        // full card number, while the screens show only the masked one.
        assertEquals(order.get("tradeNo"), authInfo.get("merOrderNum"));
        assertEquals("100.00", authInfo.get("tranAmt"));
        assertEquals("6217001234567890123", authInfo.get("cardNo"));

        // the payment page answers "not paid": back on the recharge screen the order stays in process
        Activity payPage = start(pay);
        // Started on its own, the payment activity finishes at once; resuming the recharge screen
        // then makes it query the order.
        assertTrue(payPage.isFinishing());
        resume(recharge);
        settle();
        assertFalse(recharge.isFinishing());
        // An unpaid query leaves tradeStatus at "55" and the balance unchanged, and the recharge
        // screen stays open.
        assertEquals("55", order.get("tradeStatus"));
        assertEquals("5230.75", user().get("old3UsableAccount"));

        // once the bank's notice has marked the order paid, the next query credits it and shows the success page
        order.put("tradeStatus", "00");
        resume(recharge);
        // This query credits 100, so 5230.75 + 100 = 5330.75. It writes a 充值 fund record, finishes
        // the recharge screen and leads to the success page.
        waitForFinish(recharge);
        assertEquals("充值成功", latestToast());
        assertEquals("5330.75", user().get("old3UsableAccount"));
        assertEquals("充值", user().list("childFundRecords").get(0).get("typeName"));
        Activity success = follow(recharge);
        assertTrue(success instanceof JinShangDai_3_Pay_Success_Activity);
        assertTrue(texts(success.getWindow().getDecorView()).containsAll(Arrays.asList("充值成功", "100")));
        // rushInvestment starts the 3.0 investment screen and finishes the success page.
        success.findViewById(R.id.rushInvestment).performClick();
        assertEquals(JinShangDai_3_Act_Investment_View.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());
        // asking about the paid order again credits nothing more
        resume(recharge);
        settle();
        assertEquals("5330.75", user().get("old3UsableAccount"));
    }

    @Test
    public void theOtherPaymentModeFailsAndLeavesTheOrderUnpaid() {
        Activity recharge = open(openUserCentre(3), com.rd.zdbao.child.R.id.jsdchildActUserCenter_recharge);
        waitForText(recharge, "先锋支付");
        RadioGroup modes = (RadioGroup) recharge.findViewById(R.id.recharge_mode);
        ((RadioButton) modes.getChildAt(1)).setChecked(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        type(recharge, R.id.recharge_input_money, "88.5");
        recharge.findViewById(R.id.recharge_but).performClick();
        waitForToast("充值错误");
        Map<String, Object> order = user().list("jsd3Recharges").get(0);
        assertEquals("ucfpay", order.get("interfaceValue"));
        assertEquals("88.50", order.get("amount"));
        assertEquals("55", order.get("tradeStatus"));
        assertEquals("5230.75", user().get("old3UsableAccount"));

        // 修改: the card form loads the 3.0 card
        waitForText(recharge, "6217***********0123");
        // edit_card opens the card form, which is checked to load the same 3.0 card as the
        // recharge screen.
        Activity edit = open(recharge, R.id.edit_card);
        waitForText(edit, "6217***********0123");
        assertTrue(texts(edit.getWindow().getDecorView()).contains("中国建设银行"));
    }

    @Test
    public void theModulesMainScreenOpensByItsRoute() {
        Activity centre = openUserCentre(3);
        // intent_RouterTo is given the module's route string and starts its main activity from the
        // centre, which follow then picks up.
        new IntentUtil().intent_RouterTo(centre, "JinShangDaiRoute://jsdThree/mainActivity");
        Activity main = follow(centre);
        assertTrue(main instanceof JinShangDai_3_Act_Main_Implement);
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("示例平台3.0主Activity", "示例平台3.0")));
    }
}
