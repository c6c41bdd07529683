/*
 * Lays out every adapter item side by side in one row and scrolls them by moving their layout
 * positions, without using View scrolling. setAdapter and the adapter observer both set
 * mDataChanged, and the next onMeasure or onLayout then rebuilds all children through
 * fillChildren. onLayout works out mMaxScrollX from the summed child widths and clamps mScrollX
 * into range. Drags, flings and the Scroller all end in scrollToX, which clamps the offset and
 * re-positions the children. Taps are hit-tested against child bounds and reported through
 * performItemClick.
 */
package com.rd.zdbao.jsdthree.CustomView;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向列表：把适配器的每一项从左到右排成一行，可左右拖动、快速滑动，点击某项回调 OnItemClickListener。
 * 用于投资分类这样项数不多的列表（每次数据变化时按适配器重新生成所有项，并复用原来的项视图）。
 */
public class JinShangDai_3_HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Starts true so that the first measure pass builds children before any change is reported. It
     * is cleared only at the end of fillChildren.
     */
    private boolean mDataChanged = true;
    /**
     * 当前向左滚动的距离，范围 0 到 mMaxScrollX
     */
    private int mScrollX = 0;
    /**
     * Total child width minus the width visible inside the padding, and never below 0; it is
     * recomputed on every layout. Example: three 120-wide children in a 300-wide view with 10
     * padding on each side give 360 - 280 = 80.
     */
    private int mMaxScrollX = 0;
    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;

    /**
     * Both callbacks only mark the data as stale and ask for a new layout. The rebuild itself
     * happens in the next measure or layout pass.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }
    };

    public JinShangDai_3_HorizontalListView(Context context) {
        this(context, null);
    }

    public JinShangDai_3_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any running fling so that a new touch catches the list where it currently
                // is.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops an enclosing scrolling parent from taking over the gesture once a
                    // horizontal drag has started.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is positive when the finger moves left, so adding it moves the content
                // left. scrollToX keeps the result within 0..mMaxScrollX.
                scrollToX(mScrollX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a leftward fling has a negative velocityX but
                // must raise mScrollX. The fling is bounded to 0..mMaxScrollX and is played out
                // frame by frame through computeScroll.
                mScroller.fling(mScrollX, 0, (int) -velocityX, 0, 0, mMaxScrollX, 0, 0);
                postInvalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                // The child index equals the adapter position because fillChildren adds exactly
                // one child per adapter item, in order. When there is no adapter, the index is
                // also used as the item id.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, mAdapter != null ? mAdapter.getItemId(i) : i);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaches from the old adapter so that its later changes no longer trigger rebuilds here.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter starts scrolled to the far left. Removing the children leaves fillChildren
        // nothing to reuse, so the new adapter gets no convertView from the previous one.
        mScrollX = 0;
        mDataChanged = true;
        removeAllViewsInLayout();
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * 滚动到使第 position 项出现在最左边（不超出可滚动范围）
     */
    @Override
    public void setSelection(int position) {
        // Only positions that currently have a child are accepted. Before the first layout
        // getChildCount() is 0, so the call does nothing.
        if (position >= 0 && position < getChildCount()) {
            // A child's left edge is already shifted by -mScrollX, so adding mScrollX back and
            // removing the left padding gives its content offset. Example: paddingLeft 10,
            // mScrollX 40 and child left 130 give 130 + 40 - 10 = 120.
            scrollToX(getChildAt(position).getLeft() + mScrollX - getPaddingLeft());
        }
    }

    /**
     * 按适配器重新生成所有项，原来的项视图作为 convertView 交给适配器复用
     */
    private void fillChildren() {
        // The current children are collected before they are removed so that they can be offered
        // back to the adapter.
        List<View> oldChildren = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            oldChildren.add(getChildAt(i));
        }
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // Old views are offered back by index, so item i may receive the view that last
                // showed item i. getItemViewType is not consulted.
                View convertView = i < oldChildren.size() ? oldChildren.get(i) : null;
                View child = mAdapter.getView(i, convertView, this);
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    // Items without their own params get wrap_content width and match_parent
                    // height.
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                // Index -1 appends the child. Passing true marks the params as already checked.
                // addViewInLayout does not request another layout, which matters because this runs
                // inside measure or layout.
                addViewInLayout(child, -1, params, true);
            }
        }
        mDataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            fillChildren();
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();

        int totalWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Fixed widths are honoured. wrap_content and match_parent are both measured
            // unconstrained, so a match_parent child takes its natural width, not this view's
            // width.
            int childWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec;
            // A match_parent height is forced to the content height only when this view's own
            // height is exact. Otherwise it is measured as wrap_content within the parent's limit.
            if (heightMode == MeasureSpec.EXACTLY && params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - paddingV), MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = getChildMeasureSpec(heightMeasureSpec, paddingV, params.height == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height);
            }
            child.measure(childWidthSpec, childHeightSpec);
            totalWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }

        // For EXACTLY and AT_MOST the width takes the full size offered. Only an UNSPECIFIED width
        // wraps the row of children.
        int width = widthMode == MeasureSpec.UNSPECIFIED ? totalWidth + paddingH : widthSize;
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Example: the tallest child is 48, vertical padding is 8 and the AT_MOST limit is
            // 100, which gives min(56, 100) = 56.
            height = Math.min(maxHeight + paddingV, heightSize);
        } else {
            height = maxHeight + paddingV;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mDataChanged) {
            fillChildren();
            // Children created here have no measured size yet, so they are measured against this
            // view's final bounds before positions are computed.
            measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        }
        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            totalWidth += getChildAt(i).getMeasuredWidth();
        }
        int visibleWidth = (right - left) - getPaddingLeft() - getPaddingRight();
        mMaxScrollX = Math.max(0, totalWidth - visibleWidth);
        // Keeps the offset valid when items were removed or the view grew. For example, mScrollX
        // 200 with a new mMaxScrollX of 80 becomes 80.
        mScrollX = Math.max(0, Math.min(mScrollX, mMaxScrollX));
        positionChildren();
    }

    /**
     * 按当前滚动距离从左到右摆放各项，竖直方向居中
     */
    private void positionChildren() {
        // The first child starts at the left padding, shifted left by the current scroll offset.
        int childLeft = getPaddingLeft() - mScrollX;
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Integer halving rounds down. A child taller than the content area is pinned to the
            // top padding rather than shifted upward.
            int childTop = getPaddingTop() + Math.max(0, (contentHeight - childHeight) / 2);
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            childLeft += childWidth;
        }
    }

    private void scrollToX(int x) {
        // Clamps to 0..mMaxScrollX and does nothing when the clamped value equals the current
        // offset, for example when dragging past either end.
        int newX = Math.max(0, Math.min(x, mMaxScrollX));
        if (newX != mScrollX) {
            mScrollX = newX;
            // Only moves the existing children with layout(). No measure pass is needed because
            // child sizes do not change while scrolling.
            positionChildren();
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // Returns true while the fling started in onFling is running. Each frame applies the
        // scroller's current x and posts another redraw, which calls this method again until the
        // fling ends.
        if (mScroller.computeScrollOffset()) {
            scrollToX(mScroller.getCurrX());
            postInvalidate();
        }
    }

    /**
     * 触摸全部由本控件处理：拖动滚动列表，点击由 onSingleTapUp 回调所点的项
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event, including ACTION_DOWN, means child views never get touch
        // events. Clickable elements inside an item therefore do not respond on their own.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled list reports every touch as unhandled.
        if (!isEnabled()) {
            return false;
        }
        return mGestureDetector.onTouchEvent(event);
    }
}
