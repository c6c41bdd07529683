/*
 * Stand-in for com.pop.spinner's PopCommon (the popup library is not served): a PopupWindow of
 * the given width listing PopModel entries (icon and text per row) to pick one. Each row is
 * handed to the ConfigItemListener for styling; a tap calls OnPopCommonListener.onItemClick and
 * closes the popup, and closing calls onDismiss. The list sits in a FrameLayout with the id named
 * "framParent" in the app's resources, under getParentView().
 */
package com.pop.spinner;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class PopCommon {

    public interface OnPopCommonListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);

        void onDismiss();
    }

    public interface ConfigItemListener {
        void configItemImage(PopModel popModel, ImageView imageView, TextView textView);
    }

    private final Activity mActivity;
    private final List<PopModel> mPopModels;
    private final OnPopCommonListener mOnPopCommonListener;
    private final ConfigItemListener mConfigItemListener;
    private final LinearLayout mParentView;
    private final PopupWindow mPopupWindow;

    public PopCommon(Activity activity, List<PopModel> popModels, int width,
                     OnPopCommonListener onPopCommonListener, ConfigItemListener configItemListener) {
        mActivity = activity;
        mPopModels = popModels;
        mOnPopCommonListener = onPopCommonListener;
        mConfigItemListener = configItemListener;

        mParentView = new LinearLayout(activity);
        mParentView.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frame = new FrameLayout(activity);
        int frameId = activity.getResources().getIdentifier("framParent", "id", activity.getPackageName());
        frame.setId(frameId != 0 ? frameId : View.generateViewId());
        mParentView.addView(frame, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(activity);
        listView.setAdapter(new PopAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnPopCommonListener != null) {
                    mOnPopCommonListener.onItemClick(parent, view, position, id);
                }
                mPopupWindow.dismiss();
            }
        });
        frame.addView(listView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        mPopupWindow = new PopupWindow(mParentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnPopCommonListener != null) {
                    mOnPopCommonListener.onDismiss();
                }
            }
        });
    }

    public View getParentView() {
        return mParentView;
    }

    /** Shows the popup with its top left corner at (x, y) on the screen of the anchor's window. */
    public void showPopXY(View anchor, int x, int y) {
        mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    private int dp(float value) {
        return (int) (value * mActivity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PopAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPopModels == null ? 0 : mPopModels.size();
        }

        @Override
        public Object getItem(int position) {
            return mPopModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            ImageView imageView;
            TextView textView;
            if (convertView == null) {
                row = new LinearLayout(mActivity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setMinimumHeight(dp(44));
                imageView = new ImageView(mActivity);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dp(20), dp(20));
                iconParams.leftMargin = dp(12);
                row.addView(imageView, iconParams);
                textView = new TextView(mActivity);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setGravity(Gravity.CENTER);
                row.addView(textView, new LinearLayout.LayoutParams(0, dp(44), 1));
            } else {
                row = (LinearLayout) convertView;
                imageView = (ImageView) row.getChildAt(0);
                textView = (TextView) row.getChildAt(1);
            }
            PopModel popModel = mPopModels.get(position);
            textView.setText(popModel.getItemDesc());
            if (mConfigItemListener != null) {
                mConfigItemListener.configItemImage(popModel, imageView, textView);
            }
            return row;
        }
    }
}
