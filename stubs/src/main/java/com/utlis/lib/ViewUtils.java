/*
 * Stand-in for com.utlis.lib's ViewUtils (the maker's library is not served): drawables built in
 * code (resource drawables with bounds, rounded shapes, pressed selectors) and the narrowing of a
 * TabLayout indicator by giving each tab side margins.
 */
package com.utlis.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ViewUtils {

    /**
     * The drawable resource (vector or bitmap) with its bounds set to (0, 0, intrinsic width,
     * intrinsic height), ready for setCompoundDrawables.
     */
    public static Drawable getDrawableSvg(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /** A rectangle with corner radius radius (px), a strokeWidth (px) border in strokeColor, filled with fillColor. */
    public static GradientDrawable getGradientDrawable(float radius, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(fillColor);
        return drawable;
    }

    /** A rectangle with corner radius radius (px), a strokeWidth (px) border in strokeColor, filled with a gradient of colors. */
    public static GradientDrawable getGradientDrawable(float radius, int strokeWidth, int strokeColor,
                                                       GradientDrawable.Orientation orientation, int[] colors) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    /** A selector showing pressed while the view is pressed and normal otherwise. */
    public static StateListDrawable newSelector(Drawable normal, Drawable pressed) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, pressed);
        selector.addState(new int[]{}, normal);
        return selector;
    }

    /**
     * Gives every tab of the TabLayout leftMargin and rightMargin (px) and an equal share of the
     * width; the indicator is drawn under the tab view, so it narrows by the margins.
     */
    public static void setUpIndicatorWidth(TabLayout tabLayout, int leftMargin, int rightMargin) {
        if (tabLayout == null || tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            tabView.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftMargin;
            params.rightMargin = rightMargin;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }
}
