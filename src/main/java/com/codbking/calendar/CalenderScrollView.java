/*
 * Makes the scroll view lay itself out again whenever the calendar top view at the start of its
 * content reports a layout change, by attaching a listener once inflation finishes.
 */
package com.codbking.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class CalenderScrollView extends ScrollView {
    private CalendarTopView mTopView;

    public CalenderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Requires the inflated content to be a LinearLayout whose first child is a
        // CalendarTopView; otherwise these casts throw.
        LinearLayout linearLayout = (LinearLayout) getChildAt(0);
        CalendarTopView viewPager = (CalendarTopView) linearLayout.getChildAt(0);
        mTopView = viewPager;

        mTopView.setCaledarTopViewChangeListener(new CaledarTopViewChangeListener() {
            @Override
            public void onLayoutChange(CalendarTopView topView) {
                requestLayout();
            }
        });
    }

    public CalenderScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CalenderScrollView(Context context) {
        super(context);
    }

}
