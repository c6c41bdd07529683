/*
 * Countdown display built from an inflated layout of single-digit TextViews, with an
 * hours:minutes:seconds mode and a minutes:seconds:hundredths mode. start or startMsec schedules a
 * java.util.Timer whose task only posts a message. The Handler then decrements the digits,
 * borrowing from higher digits as in subtraction. The remaining time is kept in the TextViews'
 * text, so setTime fills the digits before start. When all digits wrap, stop cancels the timer,
 * zeroes the clock digits and notifies the listener with true.
 */
package com.rd.zdbao.jsdthree.CustomView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zdbao.jsdthree.R;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class JinShangDai_3_RushBuyCountDownTimerView extends LinearLayout {

    private Context context;
    /**
     * Used both as the Handler message code and as the value of timeState for the running mode.
     */
    private final int NORMAL = 1011;//正常时间
    private final int MSEC_LOOP = 1012;//百分之一秒计时
    private Timer timer;
    /**
     * Set only by setTime; the countdown itself reads and writes the TextViews, not these fields.
     */
    private int hour_decade;
    private int hour_unit;
    private int min_decade;
    private int min_unit;
    private int sec_decade;
    private int sec_unit;
    private TextView tv_hour_decade;
    private TextView tv_hour_unit;
    private TextView tv_min_decade;
    private TextView tv_min_unit;
    private TextView tv_sec_decade;
    private TextView tv_sec_unit;
    private TextView tv_msec_decade;
    private TextView tv_msec_unit;
    private TextView tv_content_layout;
    private LinearLayout hourLayout;
    private LinearLayout msecLayout;
    TextView partition1;
    TextView partition2;
    TextView partition3;
    /**
     * Stays -1 until start or startMsec picks a mode; they compare it to decide whether the
     * running Timer can be kept.
     */
    private int timeState = -1;
    private OnCountDownListener onCountDownListener;
    View view;

    public JinShangDai_3_RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.jinshangdai_3_view_countdowntimer, this);
        hourLayout = (LinearLayout) view.findViewById(R.id.tv_hour_layout);
        msecLayout = (LinearLayout) view.findViewById(R.id.tv_msec_layout);
        tv_content_layout = (TextView) view.findViewById(R.id.tv_content_layout);
        tv_content_layout.setVisibility(GONE);
        // The constructor calls this, so the digit and separator views are bound before any other
        // method uses them; the size is in sp, as TextView.setTextSize(float) uses.
        setViewSize(20.0f);
    }

    public void setViewSize(float size) {
        tv_hour_decade = (TextView) view.findViewById(R.id.tv_hour_decade);
        tv_hour_decade.setTextSize(size);
        tv_hour_unit = (TextView) view.findViewById(R.id.tv_hour_unit);
        tv_hour_unit.setTextSize(size);
        tv_min_decade = (TextView) view.findViewById(R.id.tv_min_decade);
        tv_min_decade.setTextSize(size);
        tv_min_unit = (TextView) view.findViewById(R.id.tv_min_unit);
        tv_min_unit.setTextSize(size);
        tv_sec_decade = (TextView) view.findViewById(R.id.tv_sec_decade);
        tv_sec_decade.setTextSize(size);
        tv_sec_unit = (TextView) view.findViewById(R.id.tv_sec_unit);
        tv_sec_unit.setTextSize(size);
        tv_msec_decade = (TextView) view.findViewById(R.id.tv_msec_decade);
        tv_msec_decade.setTextSize(size);
        tv_msec_unit = (TextView) view.findViewById(R.id.tv_msec_unit);
        tv_msec_unit.setTextSize(size);
        partition1 = (TextView) view.findViewById(R.id.tv_partition1);
        partition2 = (TextView) view.findViewById(R.id.tv_partition2);
        partition3 = (TextView) view.findViewById(R.id.tv_partition3);
        tv_content_layout.setTextSize(size);
    }

    public void setContentTxt(String content) {
        // An empty string hides the text, and a null one throws NullPointerException from isEmpty.
        if (!content.isEmpty()) {//有输出
            tv_content_layout.setVisibility(VISIBLE);
            tv_content_layout.setText(content);
        } else {
            tv_content_layout.setVisibility(GONE);
        }
    }

    /**
     * 设置间隔符的颜色
     */
    public void setPartitionTextColor(int color){
        partition1.setTextColor(color);
        partition2.setTextColor(color);
        partition3.setTextColor(color);
    }

    public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    /**
     * 开始计时--正常时间
     */
    public void start() {
        hourLayout.setVisibility(VISIBLE);
        msecLayout.setVisibility(GONE);
        if (onCountDownListener != null) {
            onCountDownListener.isCountDownListener(false);
        }
        // A second call in the same mode keeps the running Timer. Switching modes cancels the old
        // Timer first, so only one Timer posts messages at a time.
        if (timer == null || timeState != NORMAL) {
            timeState = NORMAL;
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // There is no initial delay, so the first tick removes one second at once and later
            // ticks follow every 1000 ms.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(NORMAL);
                }
            }, 0, 1000);
        }
    }

    /**
     * 开始计时--百分之一秒
     */
    public void startMsec() {
        hourLayout.setVisibility(GONE);
        msecLayout.setVisibility(VISIBLE);
        if (onCountDownListener != null) {
            onCountDownListener.isCountDownListener(false);
        }
        if (timer == null || timeState != MSEC_LOOP) {
            timeState = MSEC_LOOP;
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // Ticks every 10 ms, one hundredth of a second, starting at once.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(MSEC_LOOP);
                }
            }, 0, 10);
        }
    }

    /**
     * 停止计时
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (onCountDownListener != null) {
            onCountDownListener.isCountDownListener(true);
        }
        // Only the clock digits are zeroed; the hundredths digits keep their last text.
        tv_hour_decade.setText("0");
        tv_hour_unit.setText("0");
        tv_min_decade.setText("0");
        tv_min_unit.setText("0");
        tv_sec_decade.setText("0");
        tv_sec_unit.setText("0");
    }

    /**
     * 设置初始时间——正常时间
     *
     * @param hour 时
     * @param min  分
     * @param sec  秒
     */
    public void setTime(int hour, int min, int sec) throws NullPointerException {

        // If all values are zero or negative, this throws NullPointerException. Values of 100 or
        // more are capped at 99. A mix with any negative, such as (1, -1, 0), fails the range
        // check and throws RuntimeException.
        if (hour <= 0 && min <= 0 && sec <= 0) {

            throw new NullPointerException("倒计时初始化异常");
        }

        if (sec >= 100) {
            sec = 99;
        }

        if (hour >= 100) {
            hour = 99;
        }

        if (min >= 100) {
            min = 99;
        }

        if (hour < 100 && min < 100 && sec < 100 && hour >= 0 && min >= 0 && sec >= 0) {
            // Splits into digits by integer division: 25 gives decade 2 and unit 5, since 25 - 2 *
            // 10 = 5.
            hour_decade = hour / 10;
            hour_unit = hour - hour_decade * 10;

            min_decade = min / 10;
            min_unit = min - min_decade * 10;

            sec_decade = sec / 10;
            sec_unit = sec - sec_decade * 10;

            tv_hour_decade.setText(hour_decade + "");
            tv_hour_unit.setText(hour_unit + "");

            tv_min_decade.setText(min_decade + "");
            tv_min_unit.setText(min_unit + "");

            tv_sec_decade.setText(sec_decade + "");
            tv_sec_unit.setText(sec_unit + "");
        } else {
            throw new RuntimeException("Time format is error,please check out your code");
        }
    }

    /**
     * Each step runs only if the lower digit wrapped. Tracing 01:00:00, the second digits wrap to
     * 9 and 5, the minute digits do the same, and the hour unit goes from 1 to 0 without wrapping,
     * giving 00:59:59. At 00:00:00 every digit wraps, and stop resets them to zero.
     */
    private void countDown() {
        // 高位只在低位借位时才减
        if (isCarry4Unit(tv_sec_unit) && isCarry4Decade(tv_sec_decade)) {//进位
            if (isCarry4Unit(tv_min_unit) && isCarry4Decade(tv_min_decade)) {//进位
                if (isCarry4Unit(tv_hour_unit) && isCarry4Decade(tv_hour_decade)) {//进位
                    stop();
                }
            }
        }
    }

    /**
     * Both hundredths digits wrap at 9, so a second spans 100 ticks. The minute decade also wraps
     * at 9, while the second decade wraps at 5. Hours are never touched, and stop follows once
     * both minute digits wrap.
     */
    private void msecLoop() {
        // 高位只在低位借位时才减
        if (isCarry4Unit(tv_msec_unit) && isCarry4Unit(tv_msec_decade)) {
            if (isCarry4Unit(tv_sec_unit) && isCarry4Decade(tv_sec_decade)) {//进位
                if (isCarry4Unit(tv_min_unit) && isCarry4Unit(tv_min_decade)) {//进位
                    stop();
                }
            }
        }
    }

    /**
     * 十位进位判断
     */
    private boolean isCarry4Decade(TextView tv) {
        // Decrements the shown digit; when it goes below 0, this writes 5 and returns true so the
        // caller borrows. Non-numeric text makes Integer.valueOf throw NumberFormatException.
        int time = Integer.valueOf(tv.getText().toString());
        --time;
        if (time < 0) {//进位
            time = 5;
            tv.setText(time + "");
            return true;
        } else {
            tv.setText(time + "");
            return false;
        }
    }

    /**
     * 个位进位判断
     */
    private boolean isCarry4Unit(TextView tv) {
        // Same as the tens-digit check, but wraps to 9; it serves units digits and both hundredths
        // digits.
        int time = Integer.valueOf(tv.getText().toString());
        --time;
        if (time < 0) {//进位
            time = 9;
            tv.setText(time + "");
            return true;
        } else {
            tv.setText(time + "");
            return false;
        }
    }

    /**
     * Created with the no-argument constructor while the fields are initialised, so it is bound to
     * the Looper of the thread that constructs the view, and the digit updates run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case NORMAL:
                    countDown();
                    break;
                case MSEC_LOOP:
                    msecLoop();
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Receives false whenever start or startMsec is called, and true when stop runs, including the
     * automatic stop at zero.
     */
    public interface OnCountDownListener {
        void isCountDownListener(boolean isCountDown);
    }
}
