/*
 * Walks the 4.0 account screens from the user centre. It covers a credit right's detail and buying
 * copies with the trade password, selling a transferable credit at a chosen coefficient, recalling
 * a transfer under way, starting a recharge that opens the bank's web page, and reaching the
 * module's main screen by its route. The private helpers chain the navigation: openCreditDetail
 * and creditTransfer open the version-4 user centre and wait until a tab of the child module's
 * ViewPager lists an expected text, and openFirstRow and follow click a row and take the activity
 * it starts. After each action the tests check the screen's texts, the latest toast and the
 * records the server stores for the user, so a screen change and its effect on the data are
 * asserted together.
 */
package com.rd.zdbao.jsdfour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.View.Implement.Activity.JsdChild_CreditRightsTransferActivity;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_Act_Main_Implement;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_CreditorRightsDetails_Activity;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_CreditorRightsDetails_RushToPurchase_Activity;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_CreditorRights_KeZhuanChu_Info_Activity;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_CreditorRights_ZhuanRangZhong_Info_Activity;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_Recharge_Activity;
import com.rd.zdbao.jsdfour.MVP.View.Implement.Activity.JinShangDai_4_Recharge_WebView_Activity;
import com.rd.zdbao.jsdthree.JsdTestBase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.Secrets;

/** The 4.0 account: a credit right's detail and buying it, selling a transferable credit and recalling a transfer, recharge and the module's main screen. */
public class JsdFourTest extends JsdTestBase {

    /**
     * These ids come from the child module's R class because the lists and the transfer pager
     * belong to that module's layouts; row() finds a tab's rows through the recycler id.
     */
    private static final int CHILD_RECYCLER = com.rd.zdbao.child.R.id.emptyRecycle;
    private static final int TRANSFER_PAGER = com.rd.zdbao.child.R.id.tab_viewPager;

    /** The 4.0 user centre's "投资清单", its credit tab's first credit: the credit detail. */
    private Activity openCreditDetail() {
        Activity list = open(openUserCentre(4), com.rd.zdbao.child.R.id.jsdchildActUserCenter_invest);
        // Page 3 of the list screen is the credit tab. The null check comes first because page()
        // may give null before that page exists, and only then are its texts searched for the
        // credit.
        waitUntil("the credits", () -> page(list, com.rd.zdbao.child.R.id.tabViewPager, 3) != null
                && texts(page(list, com.rd.zdbao.child.R.id.tabViewPager, 3)).contains("聚宝盆201712期"));
        row(page(list, com.rd.zdbao.child.R.id.tabViewPager, 3), CHILD_RECYCLER, 0).performClick();
        Activity detail = follow(list);
        assertTrue(detail instanceof JinShangDai_4_CreditorRightsDetails_Activity);
        // The share-count line marks the detail's data as loaded, and callers read the other texts
        // only after it.
        waitForText(detail, "转让总份数：50");
        return detail;
    }

    /** The 4.0 user centre's credit transfer screen ("债权转让"), once the list of one of its tabs shows the text. */
    private Activity creditTransfer(int tab, String shown) {
        // In the tests below, tab 0 lists transfers under way and tab 1 lists transferable
        // credits.
        Activity transfer = open(openUserCentre(4), com.rd.zdbao.child.R.id.creditorRightLay);
        waitUntil("the transfer screen's tab " + tab, () -> page(transfer, TRANSFER_PAGER, tab) != null
                && texts(page(transfer, TRANSFER_PAGER, tab)).contains(shown));
        return transfer;
    }

    /** The screen the first row of a tab of the transfer screen opens. */
    private Activity openFirstRow(Activity transfer, int tab) {
        // The click must come before follow, which returns the activity started from the transfer
        // screen by this click.
        row(page(transfer, TRANSFER_PAGER, tab), CHILD_RECYCLER, 0).performClick();
        return follow(transfer);
    }

    /** Waits out the buy screen's guard against taps less than 800 ms apart. */
    private static void pauseBetweenTaps() {
        try {
            // 850 ms leaves 50 ms of margin over the 800 ms guard, so a next-button tap that
            // follows an earlier tap (the add button or a previous buy) is not ignored.
            Thread.sleep(850);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of going on with a tap the guard might swallow.
            throw new AssertionError(e);
        }
    }

    /**
     * Types the copy count, taps next, then fills and confirms the pay-password dialog; it returns
     * the dialog so a caller can read the amount shown or dismiss it when the confirm left it
     * open.
     */
    private Dialog buy(Activity buy, String copies, String pwd) {
        type(buy, R.id.activityCreditorrightsDetailsRtp_edit, copies);
        pauseBetweenTaps();
        buy.findViewById(R.id.activityCreditorrightsDetailsRtp_nextBut).performClick();
        // The dialog is found by the password field it contains, so this works whichever dialog
        // class shows it.
        Dialog dialog = dialogWith(R.id.DialogPayPW_peyPw);
        ((EditText) dialog.findViewById(R.id.DialogPayPW_peyPw)).setText(pwd);
        dialog.findViewById(R.id.basesDialog_txtButConfirm).performClick();
        return dialog;
    }

    /**
     * Depth-first search that returns the first WebView at or below the view, or null when there
     * is none; the detail's WebView sits somewhere below the frame layout, not as the frame
     * itself.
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

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void theCreditsPageOpensThePlatformsLinksInPlaceAndOtherSitesInTheBrowser() {
        Activity detail = openCreditDetail();
        WebView web = webViewIn(detail.findViewById(R.id.activityCreditorRightsDetails_frameLayout));
        // shouldOverrideUrlLoading returns true for both links, and only the effect differs: a
        // platform address is loaded into the same WebView, as the last loaded URL shows.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://wx.lending.example/detailsDan.html?app=app"));
        assertEquals("http://wx.lending.example/detailsDan.html?app=app", shadowOf(web).getLastLoadedUrl());

        // For another host the WebView keeps the previous address, and a VIEW intent carrying the
        // link is started, handing it to a browser.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/report.html"));
        assertEquals("http://wx.lending.example/detailsDan.html?app=app", shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/report.html", browser.getDataString());
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void creditDetailShowsTheCreditItsPageAndItsPurchases() {
        Activity detail = openCreditDetail();
        // Texts are gathered from the whole window, so each value must be present, but their order
        // and any extra texts do not matter.
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("聚宝盆201712期", "转让总价值：4975.00", "转让单价：99.50元/份",
                "折让率：99%", "剩余期数：4/6", "计息方式：按月计息", "转出日期：2018-03-01", "参考年回报率：10.00%", "待收本息：102.50元/份",
                "剩余份数：30份", "还款方式：按月付息，到期还本", "下一还款日：2018-04-01", "立即加入")));
        String url = shadowOf(webViewIn(detail.findViewById(R.id.activityCreditorRightsDetails_frameLayout))).getLastLoadedUrl();
        // The web part shows the product page for credit 5001; the purchase log in the buying test
        // records that same id.
        assertEquals("http://wx.lending.example/detailsPro.html?app=app&id=5001&type=1&borrowType=200", url);

        ((RadioButton) detail.findViewById(R.id.activityCreditorRightsDetails_debentureInformation)).performClick();
        // The purchase list loads after the tab switch, so the first buyer's name is awaited
        // before the frame's texts are read.
        waitForText(detail, "李**");
        shown = texts(detail.findViewById(R.id.activityCreditorRightsDetails_frameLayout));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李**", "12", "1230.00", "周**", "8", "820.00")));
        assertFalse(shown.contains("吴**"));
    }

    @Test
    public void buyingACreditChecksTheCopiesAndThePasswordThenPaysFromTheBalance() {
        Activity detail = openCreditDetail();
        Activity buy = open(detail, R.id.activityCreditorRightsDetails_bottom_nextBut);
        assertTrue(buy instanceof JinShangDai_4_CreditorRightsDetails_RushToPurchase_Activity);
        // With a balance of 880.00 at 99.50 per copy, 8 copies (796.00) are affordable and 9
        // (895.50) are not, hence the maximum of 8.
        waitForText(buy, "最大可购买8份");
        // the screen asks once more for one copy when it is first laid out
        settle();
        List<String> shown = texts(buy.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("转让单价：99.50元", "剩余份数：30/50", "到期回报：3.0元", "可用余额全投(880.0元)", "立即加入")));

        buy.findViewById(R.id.activityCreditorrightsDetailsRtp_editAdd).performClick();
        // One copy shows a return of 3.0 and two show 6.0, so the return shown scales with the
        // copy count.
        waitForText(buy, "到期回报：6.0元");
        ((CheckBox) buy.findViewById(R.id.activityCreditorrightsDetailsRtp_checkBox)).setChecked(true);
        // Ticking the invest-whole-balance box sets the count to the affordable maximum of 8; the
        // add button then only shows the limit toast.
        assertEquals("8", ((EditText) buy.findViewById(R.id.activityCreditorrightsDetailsRtp_edit)).getText().toString());
        buy.findViewById(R.id.activityCreditorrightsDetailsRtp_editAdd).performClick();
        assertEquals("已达上限", latestToast());

        // more copies than the balance pays for are cut back to the most it does
        Dialog dialog = buy(buy, "9", "");
        assertEquals("请输入交易密码", latestToast());
        assertEquals("8", ((EditText) buy.findViewById(R.id.activityCreditorrightsDetailsRtp_edit)).getText().toString());
        assertEquals("796.0元", texts(dialog.findViewById(R.id.DialogPayPW_money)).get(0));
        dialog.dismiss();
        // The server rejects the wrong password, and the balance stays 880.00, so nothing was
        // charged.
        buy(buy, "2", "trade9999");
        waitForToast("交易密码错误");
        assertEquals("880.00", user().get("old4UsableAccount"));

        // Two copies cost 2 × 99.50 = 199.00, leaving 880.00 − 199.00 = 681.00; the 205.00 to
        // collect is 2 × the 102.50 per copy shown on the detail.
        buy(buy, "2", TRADE_PWD);
        waitForFinish(buy);
        assertEquals("购买成功", latestToast());
        Intent next = shadowOf(buy).getNextStartedActivity();
        // On success the buy screen finishes and then starts the child module's credit transfer
        // list.
        assertEquals(JsdChild_CreditRightsTransferActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("681.00", user().get("old4UsableAccount"));
        Map<String, Object> log = server.store.records("jsd4CreditLogs").get(0);
        assertEquals("5001", log.get("creditId"));
        assertEquals("2", log.get("buyCopies"));
        assertEquals("205.00", log.get("collectionTotal"));
        // The user's incoming credits store the copy count as an integer, while the log stores it
        // as the string "2".
        assertEquals(2, user().list("childCreditsIn").get(0).get("buyCopies"));
        assertEquals("购买债权", user().list("childFundRecords").get(0).get("typeName"));
        // the detail, reloaded by the event the purchase sends, shows the copies left
        waitForText(detail, "剩余份数：28份");
    }

    @Test
    public void aTransferableCreditIsSoldAtTheChosenCoefficientOnceTheAgreementIsTicked() {
        // Tab 1 shows the credit's value 5125.00元 once its list has loaded.
        Activity transfer = creditTransfer(1, "5125.00元");
        Activity sell = openFirstRow(transfer, 1);
        assertTrue(sell instanceof JinShangDai_4_CreditorRights_KeZhuanChu_Info_Activity);
        waitForText(sell, "转让ID TID70001");
        // At the 100% coefficient the price is 100.00 per copy, and 50 copies make 5000.00元; minus
        // the 10.00元 fee that leaves 4990.00元.
        List<String> shown = texts(sell.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("聚宝盆201709期", "100.00", "5125.00", "10.00", "50", "100%",
                "100.00元/份", "5000.00元", "10.00元", "4990.00元")));

        sell.findViewById(R.id.credit_info_zhuanrang_but).performClick();
        // Tapping transfer before the agreement box is ticked raises only this toast, and the
        // screen stays open.
        assertEquals("请勾选债权转让协议", latestToast());

        // the coefficients come with their own answer, which the dialog's list needs
        waitUntil("the coefficients", () -> {
            // Reflection reads the activity's private field by this exact name, so renaming the
            // field breaks the wait with NoSuchFieldException instead of a failed assertion.
            java.lang.reflect.Field list = sell.getClass().getDeclaredField("creditDistList");
            list.setAccessible(true);
            return list.get(sell) != null;
        });
        sell.findViewById(R.id.credit_info_kezhuanchu_xishu_lay).performClick();
        Dialog dialog = dialogWith(R.id.dialog_credit_dis_list);
        ListView coefficients = (ListView) dialog.findViewById(R.id.dialog_credit_dis_list);
        assertEquals(6, coefficients.getAdapter().getCount());
        // Six coefficients are offered, and position 2 is picked both as the clicked view and as
        // the item id.
        coefficients.performItemClick(coefficients.getAdapter().getView(2, null, coefficients), 2, 2);
        dialog.findViewById(R.id.basesDialog_txtButConfirm).performClick();
        shown = texts(sell.getWindow().getDecorView());
        // At 98% the price is 98.00 per copy, 50 × 98.00 = 4900.00, and after the 10.00 fee
        // 4890.00; the stored sale keeps the 4900.00 before the fee and the coefficient as 0.98.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("98%", "98.00元/份", "4890.00元")));

        ((CheckBox) sell.findViewById(R.id.credit_info_kezhuanchu_xieyi_check)).setChecked(true);
        sell.findViewById(R.id.credit_info_zhuanrang_but).performClick();
        waitForFinish(sell);
        assertEquals("转让申请已提交", latestToast());
        // The credit leaves the transferable list and joins the transfers under way, which then
        // hold two entries, so one was already there.
        assertTrue(user().list("childMaySwingoutTenders").isEmpty());
        Map<String, Object> sale = user().list("childSwingouts").get(0);
        assertEquals("0.98", String.valueOf(sale.get("creditDis")));
        assertEquals("4900.00", String.valueOf(sale.get("creditPrice")));
        assertEquals(3, sale.get("creditStartPeriod"));
        assertEquals(2, user().list("childSwingouts").size());
    }

    @Test
    public void aTransferUnderWayShowsItsCreditAndIsRecalled() {
        // Tab 0 holds the transfers under way, and the 98% coefficient text shows the list has
        // loaded.
        Activity transfer = creditTransfer(0, "98%");
        Activity detail = openFirstRow(transfer, 0);
        assertTrue(detail instanceof JinShangDai_4_CreditorRights_ZhuanRangZhong_Info_Activity);
        waitForText(detail, "TID70011");
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("聚宝盆201710期", "原投资", "100.00", "10.00%", "4/6", "98", "3061.23元",
                "75.00元", "6.12元", "2018-03-13", "2017-11-01", "2018-04-01", "6个月", "每月付息", "按月付息", "无", "撤销")));

        detail.findViewById(R.id.credit_info_lijizhuanchu_but).performClick();
        waitForFinish(detail);
        assertEquals("撤销成功", latestToast());
        // The recall removes the transfer from the server's stored transfers under way, leaving
        // that list empty.
        assertTrue(user().list("childSwingouts").isEmpty());
        // the list, told by the recall, loads again without it
        waitUntil("the list without the transfer", () -> !texts(page(transfer, TRANSFER_PAGER, 0)).contains("98%"));
    }

    @Test
    public void rechargeOpensTheBanksPageWhichDoesNotPay() {
        Activity recharge = open(openUserCentre(4), com.rd.zdbao.child.R.id.jsdchildActUserCenter_recharge);
        assertTrue(recharge instanceof JinShangDai_4_Recharge_Activity);
        waitForText(recharge, "温馨提示：充值资金由存管银行存管，充值金额需大于0元，银行页面支付成功后即时到账。");

        recharge.findViewById(R.id.recharge_but).performClick();
        // An empty amount is caught at once with a toast. An amount of 0 is also rejected, with
        // its toast awaited rather than read at once, and neither attempt stores a recharge order.
        assertEquals("请输入充值金额", latestToast());
        type(recharge, R.id.recharge_input_money, "0");
        recharge.findViewById(R.id.recharge_but).performClick();
        waitForToast("充值金额必须大于0");
        assertTrue(user().list("jsd4Recharges").isEmpty());

        type(recharge, R.id.recharge_input_money, "200");
        recharge.findViewById(R.id.recharge_but).performClick();
        // The bank's page starts only after the recharge is answered, so the test polls for the
        // started activity before following it.
        waitUntil("the bank's page", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        Activity bank = follow(recharge);
        assertTrue(bank instanceof JinShangDai_4_Recharge_WebView_Activity);
        Map<String, Object> order = user().list("jsd4Recharges").get(0);
        WebView web = (WebView) bank.findViewById(R.id.invite_webview);
        String returnUrl = "http://apkinvest.lending.example/old/member/recharge/rechargeReturn.html";
        // The gateway address carries the stored order's trade number, the amount with two
        // decimals, user 1001, a sign from Secrets.md5 over trade number plus amount, and the
        // return address the screen watches for.
        assertEquals("http://bank.depository.example/recharge/gateway.html?orderNo=" + order.get("tradeNo") + "&amount=200.00&userId=1001&sign="
                + Secrets.md5(order.get("tradeNo") + "200.00") + "&android_redirect=" + returnUrl, shadowOf(web).getLastLoadedUrl());

        // the loaded page's title shows in the bar, cut to ten characters (the test WebView's title is its address)
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("http://ban...", ((TextView) bank.findViewById(R.id.tvMainTitle)).getText().toString());

        // the bank's page, which does not pay, goes back to the return page: the order is asked for and the page closes
        shadowOf(web).getWebViewClient().onPageStarted(web, returnUrl, null);
        // Two seconds of main-looper time are run so that work posted with a delay up to that
        // length has run before the test waits for the finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitForFinish(bank);
        assertEquals("充值中", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());
        // The order ends with status "55" and the balance stays 880.00, so reaching the return
        // page alone credits nothing.
        assertEquals("55", order.get("tradeStatus"));
        assertEquals("880.00", user().get("old4UsableAccount"));
    }

    @Test
    public void theModulesMainScreenOpensByItsRoute() {
        Activity centre = openUserCentre(4);
        // The route is resolved by the shared router, and follow takes the activity it started
        // from the user centre.
        new IntentUtil().intent_RouterTo(centre, "JinShangDaiRoute://jsdFour/mainActivity");
        Activity main = follow(centre);
        assertTrue(main instanceof JinShangDai_4_Act_Main_Implement);
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(Arrays.asList("示例金融4.0主Activity", "示例金融4.0", "债权转让与充值")));
    }
}
