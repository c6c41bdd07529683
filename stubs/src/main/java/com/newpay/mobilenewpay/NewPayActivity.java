/*
 * Plain stand-in for the NewPay (xs_pay) payment page (the SDK is not rebuilt): a plain page built
 * in code that pays nothing. Started with the extra "AuthInfo" (the order map), it answers "not
 * paid" every time - setResult(RESULT_CANCELED) - and finishes; the caller then asks its own
 * server for the order's state.
 *
 * Only test code may set answerPaidForTests to make it answer RESULT_OK.
 */
package com.newpay.mobilenewpay;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class NewPayActivity extends Activity {

    /** For tests only: when true the page answers RESULT_OK. Default false ("not paid"). */
    public static boolean answerPaidForTests = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("NewPay");
        setContentView(textView);

        setResult(answerPaidForTests ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
