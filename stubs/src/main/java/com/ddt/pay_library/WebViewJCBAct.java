/*
 * Plain stand-in for the pay library's bank (depository) web page (the SDK is not rebuilt):
 * a plain page built in code that loads nothing. Started with the extras "title" and "url", it
 * shows the title, answers "failed" every time - it posts a Common_JCBankStatus_EventBus with
 * success false on EventBus and sets RESULT_CANCELED - and finishes.
 *
 * Only test code may set answerPaidForTests to make it answer success (event success true,
 * RESULT_OK) for the operation type in answerTypeForTests (e.g. TENDER).
 */
package com.ddt.pay_library;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ddt.pay_library.bean.Common_JCBankStatus_EventBus;

import org.greenrobot.eventbus.EventBus;

public class WebViewJCBAct extends Activity {

    /** Operation types carried by Common_JCBankStatus_EventBus; no one contains another. */
    public static final String TENDER = "TENDER";
    public static final String CREDIT = "CREDIT";
    public static final String RECHARGE = "RECHARGE";
    public static final String AUTO_TENDER_OPEN = "AUTO_BID_OPEN";
    public static final String AUTO_TENDER_CLOSE = "AUTO_BID_CLOSE";

    /** For tests only: when true the page answers success. Default false ("failed"). */
    public static boolean answerPaidForTests = false;
    /** For tests only: the operation type the page answers with. Default "" (no operation). */
    public static String answerTypeForTests = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        String title = getIntent().getStringExtra("title");
        titleView.setText(title == null ? "" : title);
        setContentView(titleView);

        boolean paid = answerPaidForTests;
        EventBus.getDefault().post(new Common_JCBankStatus_EventBus(answerTypeForTests, paid));
        setResult(paid ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
