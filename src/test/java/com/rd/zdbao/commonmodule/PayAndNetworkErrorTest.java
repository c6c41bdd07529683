/*
 * Tests a recharge from UserRechargeUtils.requestToken through the payment page
 * PayLibrary_Activity to the bank's WebViewJCBAct, checking the server's order records and the
 * result each activity hands back. It also tests the refusals made before any order is created,
 * and the network error page's result codes for retry and back. The server state for the seeded
 * user is read through user().
 */
package com.rd.zdbao.commonmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ddt.pay_library.WebViewJCBAct;
import com.ddt.pay_library.bean.Basic_Bean;
import com.rd.zdbao.commonmodule.MVP.View.Implement.Activity.Common_Act_NetworkError_Implement;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.commonmodule.Util.PayLibrary_Activity;
import com.rd.zdbao.commonmodule.Util.UserRechargeUtils;
import com.rd.zdbao.jinshangdai.AppTestBase;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;


/** The payment page (JinShangDaiRoute://jinShangDai/payLibrary) and the network error page (JinShangDaiRoute://jinShangDai/networkError). */
public class PayAndNetworkErrorTest extends AppTestBase {

    private Activity signedInMain() {
        Activity main = launch();
        waitForText(main, "到期还本付息");
        signIn(main);
        return main;
    }

    @Test
    public void aRechargeOrderGoesThroughThePaymentPageToTheBankWhichDoesNotPay() {
        Activity main = signedInMain();
        // The arguments are "3", the trade type and the amount; the payment page opens only after
        // the server answers.
        UserRechargeUtils.getInstance().requestToken(main, "3", "BANK_APP", "500");
        waitUntil("the payment page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Activity pay = follow(main);
        assertTrue(pay instanceof PayLibrary_Activity);
        // The server has recorded the order with the amount formatted to two places and status
        // "0", and no pay token remains in its list.
        Map<String, Object> order = user().list("walletRecharges").get(0);
        assertEquals("500.00", order.get("money"));
        assertEquals("0", order.get("status"));
        assertTrue(user().list("payTokens").isEmpty());

        Intent toBank = shadowOf(pay).getNextStartedActivity();
        assertEquals(WebViewJCBAct.class.getName(), toBank.getComponent().getClassName());
        // The bank page gets its order as a Basic_Bean parcel whose order info JSON carries the
        // same tradeNumber as the server's order.
        Basic_Bean bean = toBank.getParcelableExtra("basicBean");
        assertEquals("BANK_APP", bean.getTradeType());
        assertEquals("500", bean.getMoney());
        assertTrue(bean.getOrderInfo(), bean.getOrderInfo().contains("\"tradeNumber\":\"" + order.get("tradeNumber") + "\""));

        // the bank's page answers "not paid"; the payment page says so and hands the answer back
        Activity bank = start(toBank);
        // The bank page finishes at once with RESULT_CANCELED, and the payment page passes that on
        // with its own toast.
        assertTrue(bank.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bank).getResultCode());
        shadowOf(pay).receiveResult(toBank, shadowOf(bank).getResultCode(), null);
        assertEquals("支付未完成", latestToast());
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        // A cancelled payment leaves the order unpaid and the usable balance unchanged.
        assertEquals("0", order.get("status"));
        assertEquals("12580.5", user().get("usableAccount"));
    }

    @Test
    public void aRechargeWithoutAmountOrTypeOrOrderIsRefused() {
        Activity main = signedInMain();
        // An empty amount or an empty type is refused with a toast before any request, so no order
        // is made and no page is opened.
        UserRechargeUtils.getInstance().requestToken(main, "3", "BANK_APP", "");
        waitUntil("the refusal", () -> "充值金额不可为空".equals(latestToast()));
        UserRechargeUtils.getInstance().requestToken(main, "3", "", "500");
        waitUntil("the refusal", () -> "充值类型不可为空".equals(latestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(user().list("walletRecharges").isEmpty());

        // the payment page opened without an order closes at once
        new IntentUtil().intent_RouterTo(main, "JinShangDaiRoute://jinShangDai/payLibrary");
        Activity pay = follow(main);
        assertEquals("支付信息有误", latestToast());
        assertTrue(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void theNetworkErrorPageClosesWithOkWhenRetryIsTapped() {
        Activity main = launch();
        new IntentUtil().intent_RouterTo(main, "JinShangDaiRoute://jinShangDai/networkError", 7);
        Activity error = follow(main);
        assertTrue(error instanceof Common_Act_NetworkError_Implement);
        assertTrue(texts(error.getWindow().getDecorView()).containsAll(Arrays.asList("网络异常", "网络连接失败，请检查网络设置后重试", "重新加载")));
        // Retry finishes the error page with RESULT_OK; leaving it with back gives
        // RESULT_CANCELED.
        error.findViewById(R.id.tvNetworkRetry).performClick();
        assertTrue(error.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(error).getResultCode());

        new IntentUtil().intent_RouterTo(main, "JinShangDaiRoute://jinShangDai/networkError", 7);
        Activity again = follow(main);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }
}
