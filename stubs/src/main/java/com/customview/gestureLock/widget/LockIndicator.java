/*
 * Stand-in for com.customview.gestureLock.widget's LockIndicator (the library is not served): a
 * small 3x3 grid of circles that previews a gesture path. setPath("1478") fills the circles of
 * those point numbers (1 to 9, row by row); the others are drawn as outlines.
 */
package com.customview.gestureLock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LockIndicator extends View {

    private static final int OUTLINE_COLOR = 0xFFB0B0B0;
    private static final int CHOSEN_COLOR = 0xFF3F9BE0;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mPath = "";

    public LockIndicator(Context context) {
        this(context, null);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the path given as point numbers; null or "" shows none chosen. */
    public void setPath(String path) {
        mPath = path == null ? "" : path;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = (int) (36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = Math.min(width, height) / 3f;
        float left = getPaddingLeft() + (width - cell * 3) / 2f;
        float top = getPaddingTop() + (height - cell * 3) / 2f;
        float radius = cell * 0.3f;
        mPaint.setStrokeWidth(Math.max(1f, radius / 4f));
        for (int i = 0; i < 9; i++) {
            float cx = left + cell * (i % 3) + cell / 2f;
            float cy = top + cell * (i / 3) + cell / 2f;
            boolean chosen = mPath.indexOf((char) ('1' + i)) >= 0;
            mPaint.setStyle(chosen ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(chosen ? CHOSEN_COLOR : OUTLINE_COLOR);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }
}
