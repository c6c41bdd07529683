/*
 * SwipeRefreshLayout that keeps its own reference to the refresh listener, so code can start a
 * refresh the way a user pull would: autoRefresh shows the spinner and then calls that listener
 * directly.
 */
package com.rd.zdbao.commonmodule.CustomView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 类的用途：下拉刷新控件，可以在代码中直接开始刷新（autoRefresh）
 */
public class Common_MySwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Copy of the listener the superclass also holds; null until setOnRefreshListener is called.
     */
    private OnRefreshListener mOnRefreshListener;

    public Common_MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public Common_MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        // Stored before delegating, so autoRefresh calls the same listener that a pull gesture
        // would.
        mOnRefreshListener = listener;
        super.setOnRefreshListener(listener);
    }

    /**
     * 显示刷新动画并通知刷新监听（与用户下拉刷新相同）
     */
    public void autoRefresh() {
        setRefreshing(true);
        if (mOnRefreshListener != null) {
            // Called synchronously on the caller's thread; the caller ends the animation with
            // setRefreshing(false).
            mOnRefreshListener.onRefresh();
        }
    }
}
