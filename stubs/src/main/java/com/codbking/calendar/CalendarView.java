/*
 * Stand-in for com.codbking.calendar's CalendarView (the calendar library is not served): one
 * month page. It asks the caller's CaledarAdapter for a cell per day (42 cells, 6 rows of 7,
 * child i is day i of the page), lays them out in a grid, keeps one cell selected
 * (View.setSelected) and reports cell clicks to its OnItemClickListener.
 */
package com.codbking.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(View view, int postion, CalendarBean bean);
    }

    private static final int COLUMNS = 7;

    private final List<CalendarBean> mData = new ArrayList<>();
    private CaledarAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private int mSelectPosition = -1;

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    void setAdapter(CaledarAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Binds the days through the adapter, handing each cell it built before back as
     * convertView. No cell is selected afterwards.
     */
    void setData(List<CalendarBean> data) {
        mData.clear();
        mData.addAll(data);
        mSelectPosition = -1;
        if (mAdapter == null) {
            removeAllViews();
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View cell = mAdapter.getView(old, this, mData.get(i));
            if (cell != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                if (cell.getParent() instanceof ViewGroup) {
                    ((ViewGroup) cell.getParent()).removeView(cell);
                }
                addView(cell, i);
            }
            cell.setSelected(false);
            final int position = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mData.get(position));
                    }
                }
            });
        }
        while (getChildCount() > mData.size()) {
            removeViewAt(getChildCount() - 1);
        }
        requestLayout();
    }

    List<CalendarBean> getData() {
        return mData;
    }

    /** Marks the cell at position selected and the one selected before not. */
    void setSelectPosition(int position) {
        if (mSelectPosition >= 0 && mSelectPosition < getChildCount()) {
            getChildAt(mSelectPosition).setSelected(false);
        }
        mSelectPosition = position;
        if (position >= 0 && position < getChildCount()) {
            getChildAt(position).setSelected(true);
        }
    }

    /** Index of the shown month's given day, or -1. */
    int positionOfDay(int day) {
        for (int i = 0; i < mData.size(); i++) {
            CalendarBean bean = mData.get(i);
            if (bean.mothFlag == 0 && bean.day == day) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // No width offered: the cells' own widths decide.
            int cellWidth = 0;
            for (int i = 0; i < count; i++) {
                LayoutParams lp = getChildAt(i).getLayoutParams();
                if (lp != null && lp.width > cellWidth) {
                    cellWidth = lp.width;
                }
            }
            width = cellWidth * COLUMNS;
        }
        int cellWidth = width / COLUMNS;
        // A row is as high as the highest fixed cell height, or square without one.
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            LayoutParams lp = getChildAt(i).getLayoutParams();
            if (lp != null && lp.height > rowHeight) {
                rowHeight = lp.height;
            }
        }
        if (rowHeight == 0) {
            rowHeight = cellWidth;
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        }
        int rows = (count + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, resolveSize(rows * rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (r - l) / COLUMNS;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = (i % COLUMNS) * cellWidth;
            int top = (i / COLUMNS) * child.getMeasuredHeight();
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
