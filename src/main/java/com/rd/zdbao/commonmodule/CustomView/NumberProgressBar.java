/*
 * Horizontal progress view drawn in three parts: a thick reached bar, the rounded percentage text
 * just after it, and a thin unreached bar filling the rest. Colors, bar heights and text size are
 * fixed at construction from resources and display density. onMeasure reserves height for the
 * taller of the text and the bars. onDraw lays the parts out left to right inside the padding.
 * setProgress clamps the value, redraws and notifies an optional listener.
 */
package com.rd.zdbao.commonmodule.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rd.zdbao.commonmodule.R;

/**
 * 类的用途：带数字的水平进度条：左侧已完成部分、中间进度百分比（如 "45%"）、右侧未完成部分
 */
public class NumberProgressBar extends View {

    /**
     * Never changed in this class, so percentages are out of 100 and the divisions in onDraw never
     * divide by zero.
     */
    private int maxProgress = 100;
    private float currentProgress = 0;

    private final int reachedColor;
    private final int unreachedColor;
    private final float reachedBarHeight;
    private final float unreachedBarHeight;
    private final float textOffset;

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF reachedRect = new RectF();
    private final RectF unreachedRect = new RectF();

    private OnProgressBarListener mListener;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        reachedColor = getResources().getColor(R.color.app_color);
        unreachedColor = getResources().getColor(R.color.app_line_gray);
        // Bar heights are given in dp and converted to pixels; at density 3 the reached bar is 6
        // px tall and the unreached bar 3 px.
        reachedBarHeight = 2f * density;
        unreachedBarHeight = 1f * density;
        // Pixel gap on each side of the percentage text.
        textOffset = 3f * density;

        reachedPaint.setColor(reachedColor);
        unreachedPaint.setColor(unreachedColor);
        textPaint.setColor(reachedColor);
        // Uses scaledDensity so the 10sp text follows the user's font-size setting.
        textPaint.setTextSize(10f * scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the larger of the text height (descent minus ascent) and the thicker bar, plus
        // vertical padding; resolveSize then applies the parent's exact or at-most limit.
        int minHeight = (int) Math.max(textPaint.descent() - textPaint.ascent(), Math.max(reachedBarHeight, unreachedBarHeight))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, progress 45.6 rounds to 46 and is drawn as "46%".
        String text = Math.round(currentProgress * 100f / maxProgress) + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Width left for the two bars after the text and both gaps; clamped to 0 when the view is
        // too narrow for the text.
        float available = right - left - textWidth - 2 * textOffset;
        if (available < 0) {
            available = 0;
        }

        // The reached length is the progress fraction of the available width; with 200 px
        // available at progress 45, the bar is 90 px long.
        float reachedEnd = left + available * currentProgress / maxProgress;
        if (reachedEnd > left) {
            reachedRect.set(left, centerY - reachedBarHeight / 2f, reachedEnd, centerY + reachedBarHeight / 2f);
            canvas.drawRect(reachedRect, reachedPaint);
        }

        // At zero progress the text starts right at the left padding, with no gap before it.
        float textStart = currentProgress > 0 ? reachedEnd + textOffset : left;
        // Centres the text vertically: ascent is negative, so subtracting half of ascent plus
        // descent puts the baseline below centerY.
        float textBaseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, textStart, textBaseline, textPaint);

        // The unreached bar starts one gap after the text and is skipped when the text already
        // reaches the right edge.
        float unreachedStart = textStart + textWidth + textOffset;
        if (unreachedStart < right) {
            unreachedRect.set(unreachedStart, centerY - unreachedBarHeight / 2f, right, centerY + unreachedBarHeight / 2f);
            canvas.drawRect(unreachedRect, unreachedPaint);
        }
    }

    /**
     * 设置进度（0 到最大值 100，超出范围时取边界值）
     */
    public void setProgress(float progress) {
        // For example, -5 becomes 0 and 120 becomes 100.
        if (progress < 0) {
            progress = 0;
        } else if (progress > maxProgress) {
            progress = maxProgress;
        }
        currentProgress = progress;
        invalidate();
        if (mListener != null) {
            // Fires on every call, even when the value is unchanged.
            mListener.onProgressChange(currentProgress, maxProgress);
        }
    }

    /**
     * 进度变化时通知 listener
     */
    void setOnProgressBarListener(OnProgressBarListener listener) {
        // Holds a single listener and replaces any earlier one; passing null stops notifications.
        mListener = listener;
    }
}
