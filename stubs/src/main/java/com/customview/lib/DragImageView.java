/*
 * Stand-in for com.customview.lib's DragImageView (the library is not served): an ImageView the
 * user can drag around with a finger. The image stays inside the visible screen of the activity
 * given to setmActivity (inside its parent while no activity is set). When the finger lifts, the
 * TouchUpListener is told; a touch that did not move counts as a click.
 */
package com.customview.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class DragImageView extends ImageView {

    /** Told each time the finger leaves the image after a touch. */
    public interface TouchUpListener {
        void doAfterTouchUp();
    }

    private Activity mActivity;
    private TouchUpListener mTouchUpListener;
    private final int mTouchSlop;
    private float mLastRawX, mLastRawY;
    private float mMoved;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setmActivity(Activity activity) {
        mActivity = activity;
    }

    public void setOnTouchUpListener(TouchUpListener listener) {
        mTouchUpListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                mMoved = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - mLastRawX;
                float dy = event.getRawY() - mLastRawY;
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                mMoved += Math.abs(dx) + Math.abs(dy);
                moveBy(dx, dy);
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (mMoved < mTouchSlop) {
                    performClick();
                }
                if (mTouchUpListener != null) {
                    mTouchUpListener.doAfterTouchUp();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mTouchUpListener != null) {
                    mTouchUpListener.doAfterTouchUp();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the image by dx/dy, limited so it stays inside the allowed area. */
    private void moveBy(float dx, float dy) {
        float minLeft, maxLeft, minTop, maxTop, left, top;
        if (mActivity != null) {
            Rect frame = new Rect();
            mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            int[] location = new int[2];
            getLocationOnScreen(location);
            left = location[0];
            top = location[1];
            minLeft = frame.left;
            maxLeft = frame.right - getWidth();
            minTop = frame.top;
            maxTop = frame.bottom - getHeight();
        } else if (getParent() instanceof View) {
            View parent = (View) getParent();
            left = getLeft() + getTranslationX();
            top = getTop() + getTranslationY();
            minLeft = 0;
            maxLeft = parent.getWidth() - getWidth();
            minTop = 0;
            maxTop = parent.getHeight() - getHeight();
        } else {
            return;
        }
        float newLeft = Math.max(minLeft, Math.min(left + dx, Math.max(minLeft, maxLeft)));
        float newTop = Math.max(minTop, Math.min(top + dy, Math.max(minTop, maxTop)));
        setTranslationX(getTranslationX() + newLeft - left);
        setTranslationY(getTranslationY() + newTop - top);
    }
}
