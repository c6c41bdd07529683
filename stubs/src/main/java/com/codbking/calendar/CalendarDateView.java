/*
 * Stand-in for com.codbking.calendar's CalendarDateView (the calendar library is not served): a
 * ViewPager of month pages (CalendarView), one page per month, opening on today's month with
 * today selected. Moving to another month selects a day there (today in today's month, else the
 * 1st; a tapped day of a neighbouring month when that tap caused the move), reports it to the
 * OnItemClickListener and then tells the CaledarTopViewChangeListener. Its height follows the
 * month page (6 rows) when not fixed by the layout.
 */
package com.codbking.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

public class CalendarDateView extends ViewPager implements CalendarTopView {

    /** Pages on either side of today's month (100 years each way). */
    private static final int HALF_RANGE = 1200;

    private final SparseArray<CalendarView> mViews = new SparseArray<>();
    private final LinkedList<CalendarView> mRecycled = new LinkedList<>();
    private final int[] mToday = CalendarUtil.getYMD(new Date());

    private CaledarAdapter mAdapter;
    private CalendarView.OnItemClickListener mOnItemClickListener;
    private CaledarTopViewChangeListener mTopViewChangeListener;
    private boolean mSettingUp;
    /** Day to select on the next month change, or 0 for the default. */
    private int mPendingDay;

    public CalendarDateView(Context context) {
        super(context);
        init();
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!mSettingUp) {
                    onMonthChanged(position);
                }
            }
        });
    }

    public void setAdapter(CaledarAdapter adapter) {
        mAdapter = adapter;
        mViews.clear();
        mRecycled.clear();
        mSettingUp = true;
        setAdapter(new MonthPagerAdapter());
        setCurrentItem(HALF_RANGE, false);
        mSettingUp = false;
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void setCaledarTopViewChangeListener(CaledarTopViewChangeListener listener) {
        mTopViewChangeListener = listener;
    }

    /** The month page at position, built now if the pager has not built it yet. */
    public CalendarView getChildCalendarView(int position) {
        CalendarView view = mViews.get(position);
        if (view == null) {
            view = mRecycled.isEmpty() ? new CalendarView(getContext()) : mRecycled.removeFirst();
            view.setAdapter(mAdapter);
            int[] ym = yearMonthAt(position);
            view.setData(CalendarUtil.getMonthDays(ym[0], ym[1]));
            view.setOnItemClickListener(mCellClickListener);
            if (ym[0] == mToday[0] && ym[1] == mToday[1]) {
                view.setSelectPosition(view.positionOfDay(mToday[2]));
            }
            mViews.put(position, view);
        }
        return view;
    }

    private int[] yearMonthAt(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mToday[0], mToday[1] - 1, 1);
        calendar.add(Calendar.MONTH, position - HALF_RANGE);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1};
    }

    private final CalendarView.OnItemClickListener mCellClickListener = new CalendarView.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int postion, CalendarBean bean) {
            if (bean.mothFlag != 0) {
                // A day of the month before or after: show that month with this day selected.
                mPendingDay = bean.day;
                setCurrentItem(getCurrentItem() + bean.mothFlag);
                return;
            }
            getChildCalendarView(getCurrentItem()).setSelectPosition(postion);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, postion, bean);
            }
        }
    };

    private void onMonthChanged(int position) {
        CalendarView page = getChildCalendarView(position);
        int[] ym = yearMonthAt(position);
        int day;
        if (mPendingDay > 0) {
            day = mPendingDay;
        } else if (ym[0] == mToday[0] && ym[1] == mToday[1]) {
            day = mToday[2];
        } else {
            day = 1;
        }
        mPendingDay = 0;
        int index = page.positionOfDay(day);
        page.setSelectPosition(index);
        if (mOnItemClickListener != null && index >= 0) {
            mOnItemClickListener.onItemClick(page.getChildAt(index), index, page.getData().get(index));
        }
        if (mTopViewChangeListener != null) {
            mTopViewChangeListener.onLayoutChange(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mAdapter != null) {
            // Wraps the shown month page, which the pager itself would not do.
            CalendarView page = getChildCalendarView(getCurrentItem());
            int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            page.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = page.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private class MonthPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return HALF_RANGE * 2 + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CalendarView view = getChildCalendarView(position);
            if (view.getParent() == null) {
                container.addView(view);
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            CalendarView view = (CalendarView) object;
            container.removeView(view);
            mViews.remove(position);
            mRecycled.add(view);
        }
    }
}
