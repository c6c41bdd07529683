/*
 * Plain stand-in for the UCF pay plugin's entry point (the SDK is not rebuilt): no payment page is
 * shown and nothing is paid. gotoPay answers "failed" every time: the receiver gets result code
 * -2 (payment error), delivered on the receiver's handler.
 *
 * Only test code may set answerPaidForTests to make it answer 0 (paid).
 */
package com.ucfpay.plugin.certification.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class UcfpayInterface {

    /** Result code answered to the receiver when the payment went through. */
    public static final int RESULT_PAID = 0;
    /** Result code answered to the receiver when the payment failed. */
    public static final int RESULT_FAILED = -2;

    /** For tests only: when true gotoPay answers RESULT_PAID. Default false ("failed"). */
    public static boolean answerPaidForTests = false;

    private UcfpayInterface() {
    }

    public static void gotoPay(Activity activity, Bundle payInfo, ResultReceiver receiver, boolean option) {
        receiver.send(answerPaidForTests ? RESULT_PAID : RESULT_FAILED, new Bundle());
    }
}
