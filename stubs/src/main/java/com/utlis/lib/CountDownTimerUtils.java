/*
 * Stand-in for com.utlis.lib's CountDownTimerUtils (the maker's library is not served): an
 * android.os.CountDownTimer for the "send SMS code" button. While it runs the TextView is not
 * clickable and shows the counting text with the seconds left, e.g. "已发送(59s)"; when it
 * finishes the view shows the finish text and is clickable again. start() and cancel() are the
 * CountDownTimer ones.
 */
package com.utlis.lib;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerUtils extends CountDownTimer {

    private static final long INTERVAL = 1000L;

    private final TextView textView;
    private final String countingText;
    private final String finishText;

    /**
     * @param textView       the button text
     * @param millisInFuture length of the countdown in milliseconds
     * @param countingText   text shown, followed by the seconds left, while counting
     * @param finishText     text shown when the countdown has finished
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, String countingText, String finishText) {
        super(millisInFuture, INTERVAL);
        this.textView = textView;
        this.countingText = countingText;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText(countingText + "(" + ((millisUntilFinished + 999L) / 1000L) + "s)");
    }

    @Override
    public void onFinish() {
        textView.setText(finishText);
        textView.setClickable(true);
    }
}
