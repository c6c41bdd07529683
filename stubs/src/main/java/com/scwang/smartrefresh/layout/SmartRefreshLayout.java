/*
 * Stand-in for com.scwang.smartrefresh.layout's SmartRefreshLayout (the library is not served): a
 * FrameLayout around the content that offers pull-to-refresh and pull-up-to-load-more. Pulling
 * the content down while it is at its top (or calling autoRefresh) starts a refresh and calls the
 * OnRefreshListener; pulling it up while it is at its end (or calling autoLoadmore) starts a
 * load-more and calls the OnLoadmoreListener. A spinning arc drawn with Canvas/Paint shows above
 * or below the content until finishRefresh / finishLoadmore end the state.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private int mState = STATE_NONE;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final int mTouchSlop;
    /** Pull distance that starts a refresh / load-more, and the room the indicator takes. */
    private final int mIndicatorSize;

    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;
    /** Current offset of the content: positive shows the top indicator, negative the bottom one. */
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mIndicatorSize = (int) (60 * density);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2.5f * density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(0xFF999999);
        setWillNotDraw(false);
    }

    // ---- listeners and switches ----

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    // ---- starting and ending ----

    /**
     * Enters the refreshing state, shows the top indicator and calls the refresh listener on the
     * next main-loop turn, so a listener set right after this call is the one that runs.
     */
    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != STATE_NONE) {
            return false;
        }
        startRefresh();
        return true;
    }

    /** Like autoRefresh, for the load-more at the end of the content. */
    @Override
    public boolean autoLoadmore() {
        if (!mEnableLoadmore || mState != STATE_NONE) {
            return false;
        }
        startLoadmore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            moveContent(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            moveContent(0);
        }
        return this;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        moveContent(mIndicatorSize);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
    }

    private void startLoadmore() {
        mState = STATE_LOADING;
        moveContent(-mIndicatorSize);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoadmoreListener != null) {
                    mLoadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        });
    }

    /** Shifts every child by offset pixels and redraws the indicator. */
    private void moveContent(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        invalidate();
    }

    // ---- pulling ----

    /** True when the content, or any visible scrollable view inside it, can still scroll that way. */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (canScroll(getChildAt(i), direction)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != STATE_NONE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mEnableRefresh && !contentCanScroll(-1)) {
                    mDragDirection = 1;
                    mDownY = ev.getY();
                    return true;
                }
                if (dy < -mTouchSlop && mEnableLoadmore && !contentCanScroll(1)) {
                    mDragDirection = -1;
                    mDownY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != STATE_NONE) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: follow it here.
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0) {
                    if (dy > mTouchSlop && mEnableRefresh && !contentCanScroll(-1)) {
                        mDragDirection = 1;
                        mDownY = ev.getY();
                    } else if (dy < -mTouchSlop && mEnableLoadmore && !contentCanScroll(1)) {
                        mDragDirection = -1;
                        mDownY = ev.getY();
                    }
                    return true;
                }
                // The content follows the finger at half speed, only in the pull's direction.
                float offset = dy / 2f;
                if (mDragDirection > 0) {
                    offset = Math.max(0, Math.min(offset, mIndicatorSize * 2));
                } else {
                    offset = Math.min(0, Math.max(offset, -mIndicatorSize * 2));
                }
                moveContent(offset);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int direction = mDragDirection;
                mDragDirection = 0;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && direction > 0 && mOffset >= mIndicatorSize) {
                    startRefresh();
                } else if (released && direction < 0 && -mOffset >= mIndicatorSize) {
                    startLoadmore();
                } else {
                    moveContent(0);
                }
                return true;
            }
            default:
                return true;
        }
    }

    // ---- indicator ----

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mOffset == 0) {
            return;
        }
        float radius = mIndicatorSize / 6f;
        float centerX = getWidth() / 2f;
        float centerY = mOffset > 0 ? mOffset / 2f : getHeight() + mOffset / 2f;
        mArcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        if (mState == STATE_NONE) {
            // While pulling, the arc grows with the pull until it closes at the trigger point.
            float sweep = Math.min(1f, Math.abs(mOffset) / mIndicatorSize) * 300f;
            canvas.drawArc(mArcRect, -90, sweep, false, mPaint);
        } else {
            // While working, a fixed arc spins.
            float start = (SystemClock.uptimeMillis() % 1000L) * 0.36f;
            canvas.drawArc(mArcRect, start, 270, false, mPaint);
            postInvalidateOnAnimation();
        }
    }
}
