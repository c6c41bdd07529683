/*
 * Builds an empty-state view for a ListView and installs it in the list's parent. The core
 * overload inflates the layout, swaps in a no-network image when offline, starts the view hidden
 * and replaces any earlier empty view. The other two overloads first hide the extra views they are
 * given, then call it. The inner layout from the latest call is kept in a static field for
 * getRefreshBtn.
 */
package com.rd.zdbao.jsdthree.Util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.zdbao.jsdthree.R;

import java.util.List;

/**
 * ListView 空视图工具
 *
 */
public class JinShangDai_3_AutoListViewUtils {
    /**
     * Shared across all calls and lists, so it holds the layout from the most recent setEmptyView
     * call, or null before the first one.
     */
    static LinearLayout layout_2;

    /**
     * 设置空listview显示
     *
     * @param context
     * @param listView
     * @param resId
     */
    public static void setEmptyView(Context context, ListView listView, int resId, String msg) {
        View emptyView = LayoutInflater.from(context).inflate(R.layout.jinshangdai_3_listview_empty_layout, null);
        layout_2 = (LinearLayout) emptyView.findViewById(R.id.layout);
        ImageView img = (ImageView) emptyView.findViewById(R.id.img);
        TextView Msg = (TextView) emptyView.findViewById(R.id.msg);
        // When offline, the caller's image is ignored and the network icon is shown instead,
        // pushed down by 60 pixels of top padding.
        if (!JinShangDai_3_Tools.isConnected(context)) {
            img.setPadding(0, 60, 0, 0);
            resId = R.drawable.jinshangdai_3_icon_notwork_img;
        }
        img.setImageResource(resId);

        // Copies the inner layout's params and centers them; addView below uses these because it
        // is given no params of its own.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layout_2.getLayoutParams());
        params.gravity = android.view.Gravity.CENTER;
        emptyView.setLayoutParams(params);
        // The view starts hidden; ListView shows its empty view only when its adapter is empty.
        emptyView.setVisibility(View.GONE);
        Msg.setText(msg + "\n");

        ((ViewGroup) listView.getParent()).removeView(listView.getEmptyView());
        ((ViewGroup) listView.getParent()).addView(emptyView);
        // The old empty view was taken out of the parent just above, so repeated calls leave only
        // one empty view there; the list's parent must be a ViewGroup.
        listView.setEmptyView(emptyView);
    }

    /**
     * 设置空listview显示
     *
     * @param context
     * @param listView
     * @param resId
     * @param hideView
     */
    public static void setEmptyView(Context context, ListView listView, int resId, String msg, List<View> hideView) {
        if (hideView != null && hideView.size() > 0) {
            for (int i = 0; i < hideView.size(); i++) {

                hideView.get(i).setVisibility(View.GONE);
            }
        }
        setEmptyView(context, listView, resId, msg);
    }

    /**
     * 设置空listview显示
     *
     * @param context
     * @param listView
     * @param resId
     * @param hideView
     */
    public static void setEmptyView(Context context, ListView listView, int resId, String msg, View hideView) {
        if (hideView != null) {

            hideView.setVisibility(View.GONE);
        }
        setEmptyView(context, listView, resId, msg);
    }

    public static View getRefreshBtn() {
        return layout_2;
    }

}
