/*
 * Stand-in for com.customview.gestureLock.widget's GestureDrawline (the library is not served):
 * the drawing and touch surface of the gesture lock. It draws a 3x3 grid of points numbered 1 to 9
 * (row by row), lets the finger connect them (a point jumped over on a straight line is taken
 * too) and draws the path. When the finger lifts, the numbers of the chosen points ("1478") are
 * either handed to GestureCallBack.onGestureCodeInput or, when a password to verify was given,
 * compared with it: checkedSuccess on a match, otherwise the path turns red and checkedFail is
 * called. The path stays until clearDrawlineState or the next touch.
 */
package com.customview.gestureLock.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GestureDrawline extends View {

    /** What the gesture lock reports to its screen. */
    public interface GestureCallBack {
        /** The finished input, when not verifying: the chosen point numbers in order. */
        void onGestureCodeInput(String inputCode);

        /** Verifying: the input matched the password. */
        void checkedSuccess();

        /** Verifying: the input did not match the password. */
        void checkedFail();
    }

    private static final int WRONG_COLOR = 0xFFE53935;
    private static final int NORMAL_COLOR = 0xFFCCCCCC;

    private boolean mIsVerify;
    private String mPassWord;
    private int mLineColor = 0xFF3F9BE0;
    private GestureCallBack mCallBack;
    /** Node images for the normal, chosen and wrong states; null where a painted circle is used. */
    private final Drawable[] mNodeDrawables = new Drawable[3];

    private final float[] mCenterX = new float[9];
    private final float[] mCenterY = new float[9];
    private float mRadius;

    private final List<Integer> mPath = new ArrayList<>();
    private boolean mDrawing;
    private boolean mWrong;
    private float mFingerX, mFingerY;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mClearRunnable = new Runnable() {
        @Override
        public void run() {
            resetPath();
        }
    };

    public GestureDrawline(Context context) {
        super(context);
    }

    public GestureDrawline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets up the lock. imgs holds up to three drawable ids (normal, chosen, wrong node); an id that
     * cannot be loaded is drawn as a plain circle instead.
     */
    void setUp(boolean isVerify, String passWord, Integer[] imgs, int lineColor, GestureCallBack callBack) {
        mIsVerify = isVerify;
        mPassWord = passWord;
        mLineColor = lineColor;
        mCallBack = callBack;
        for (int i = 0; i < mNodeDrawables.length; i++) {
            mNodeDrawables[i] = null;
            if (imgs != null && i < imgs.length && imgs[i] != null) {
                try {
                    mNodeDrawables[i] = ContextCompat.getDrawable(getContext(), imgs[i]);
                } catch (Resources.NotFoundException e) {
                    mNodeDrawables[i] = null;
                }
            }
        }
        invalidate();
    }

    /** Clears the drawn path after delayTime ms (at once for 0). */
    public void clearDrawlineState(long delayTime) {
        mHandler.removeCallbacks(mClearRunnable);
        if (delayTime > 0) {
            mHandler.postDelayed(mClearRunnable, delayTime);
        } else {
            resetPath();
        }
    }

    private void resetPath() {
        mPath.clear();
        mDrawing = false;
        mWrong = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = Math.min(w, h);
        float cell = side / 3f;
        float left = (w - side) / 2f;
        float top = (h - side) / 2f;
        for (int i = 0; i < 9; i++) {
            mCenterX[i] = left + cell * (i % 3) + cell / 2f;
            mCenterY[i] = top + cell * (i / 3) + cell / 2f;
        }
        mRadius = cell * 0.3f;
    }

    /** Index (0-8) of the point under x/y, or -1. */
    private int pointAt(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - mCenterX[i];
            float dy = y - mCenterY[i];
            if (dx * dx + dy * dy <= mRadius * mRadius) {
                return i;
            }
        }
        return -1;
    }

    private void choose(int index) {
        if (index < 0 || mPath.contains(index)) {
            return;
        }
        if (!mPath.isEmpty()) {
            // A point lying halfway on a straight move (1 to 3 passes 2) is taken on the way.
            int last = mPath.get(mPath.size() - 1);
            int rowSum = last / 3 + index / 3;
            int colSum = last % 3 + index % 3;
            if (rowSum % 2 == 0 && colSum % 2 == 0) {
                int middle = (rowSum / 2) * 3 + colSum / 2;
                if (middle != last && middle != index && !mPath.contains(middle)) {
                    mPath.add(middle);
                }
            }
        }
        mPath.add(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch drops any path still shown from the last input.
                mHandler.removeCallbacks(mClearRunnable);
                mPath.clear();
                mWrong = false;
                mDrawing = true;
                mFingerX = x;
                mFingerY = y;
                choose(pointAt(x, y));
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrawing) {
                    mFingerX = x;
                    mFingerY = y;
                    choose(pointAt(x, y));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDrawing) {
                    mDrawing = false;
                    invalidate();
                    if (!mPath.isEmpty()) {
                        finishInput();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                resetPath();
                return true;
            default:
                return true;
        }
    }

    private void finishInput() {
        StringBuilder code = new StringBuilder();
        for (int index : mPath) {
            code.append(index + 1);
        }
        String inputCode = code.toString();
        if (mCallBack == null) {
            return;
        }
        if (mIsVerify) {
            if (inputCode.equals(mPassWord)) {
                mCallBack.checkedSuccess();
            } else {
                mWrong = true;
                invalidate();
                mCallBack.checkedFail();
            }
        } else {
            mCallBack.onGestureCodeInput(inputCode);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pathColor = mWrong ? WRONG_COLOR : mLineColor;
        // Path lines first, so the nodes sit on top of them.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(Math.max(2f, mRadius / 8f));
        mPaint.setColor(pathColor);
        for (int i = 1; i < mPath.size(); i++) {
            int a = mPath.get(i - 1);
            int b = mPath.get(i);
            canvas.drawLine(mCenterX[a], mCenterY[a], mCenterX[b], mCenterY[b], mPaint);
        }
        if (mDrawing && !mPath.isEmpty()) {
            int last = mPath.get(mPath.size() - 1);
            canvas.drawLine(mCenterX[last], mCenterY[last], mFingerX, mFingerY, mPaint);
        }
        for (int i = 0; i < 9; i++) {
            int state = !mPath.contains(i) ? 0 : (mWrong ? 2 : 1);
            Drawable drawable = mNodeDrawables[state];
            if (drawable != null) {
                drawable.setBounds(Math.round(mCenterX[i] - mRadius), Math.round(mCenterY[i] - mRadius),
                        Math.round(mCenterX[i] + mRadius), Math.round(mCenterY[i] + mRadius));
                drawable.draw(canvas);
                continue;
            }
            int color = state == 0 ? NORMAL_COLOR : pathColor;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Math.max(2f, mRadius / 10f));
            mPaint.setColor(color);
            canvas.drawCircle(mCenterX[i], mCenterY[i], mRadius, mPaint);
            if (state != 0) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(mCenterX[i], mCenterY[i], mRadius / 3f, mPaint);
            }
        }
    }
}
