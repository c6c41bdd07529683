/*
 * Stand-in for com.ddt.countdownview's CountdownView (the countdown library is not served): a
 * TextView that counts down the milliseconds given to start(...) with a CountDownTimer, shows
 * what is left as HH:mm:ss (hours not wrapped into days), and calls its OnCountdownEndListener
 * when the time is up. A new start replaces a running countdown; leaving the window stops it.
 */
package com.ddt.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    private CountDownTimer mTimer;
    private OnCountdownEndListener mOnCountdownEndListener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        mOnCountdownEndListener = onCountdownEndListener;
    }

    public void start(long millisecond) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        show(Math.max(millisecond, 0));
        mTimer = new CountDownTimer(millisecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                mTimer = null;
                if (mOnCountdownEndListener != null) {
                    mOnCountdownEndListener.onEnd(CountdownView.this);
                }
            }
        };
        mTimer.start();
    }

    private void show(long millis) {
        // Rounded up to whole seconds, so 00:00:00 shows only at the end.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }
}
