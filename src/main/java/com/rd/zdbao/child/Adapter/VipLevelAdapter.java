/*
 * Shows VIP plans with logo, duration and price, and outlines the plan at the chosen index with a
 * different blue shape. notifyView stores the index and refreshes all rows, so both the old and
 * the new choice are redrawn.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.BuyVipRuleBean;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class VipLevelAdapter extends SuperAdapter<BuyVipRuleBean> {
    /**
     * -1 means no plan is selected.
     */
    private int index = -1;
    private Context context;

    public VipLevelAdapter(Context context, List<BuyVipRuleBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BuyVipRuleBean item) {
        LinearLayout layout = (LinearLayout) holder.findViewById(R.id.layout);

        if (index == layoutPosition) {
            layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jsdchild_shape_blue_line_bg));
        } else {
            layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.jsdchild_shape_blue_line_bg2));
        }
        // Set after the background because a background drawable can replace the view's padding;
        // the values are pixels.
        layout.setPadding(20, 10, 20, 10);

        ImageView levle_logo = (ImageView) holder.findViewById(R.id.levle_logo);
        ImageLoaderUtils.getInstance(context).displayImage(item.getPicPhone(), levle_logo);

        holder.setText(R.id.level_Date,"" + item.getVipTime());
        int vipTimeUnit = item.getVipTimeUnit();
        String vipTimeUnitString = "";
        // Unit codes 1, 2 and 3 map to day, month and year; any other code shows no unit.
        if (1 == vipTimeUnit) {
            vipTimeUnitString = "天";
        } else if (2 == vipTimeUnit) {
            vipTimeUnitString = "个月";
        } else if (3 == vipTimeUnit) {
            vipTimeUnitString = "年";
        }
        holder.setText(R.id.vipTimeUnit, vipTimeUnitString);
        holder.setText(R.id.level_Price,"" + item.getVipPrice());
    }

    public void notifyView(int position) {
        this.index = position;
        notifyDataSetHasChanged();
    }
}
