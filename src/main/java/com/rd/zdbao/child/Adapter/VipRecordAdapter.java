/*
 * Shows a user's VIP records: how each was gained, its duration, its start and end dates, and
 * whether it has expired. Expiry is judged against a current time string given at construction, so
 * the list reflects that moment rather than the live clock.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UseVipRecordBean;
import com.rd.zdbao.child.R;
import com.utlis.lib.DateUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class VipRecordAdapter extends SuperAdapter<UseVipRecordBean> {
    /**
     * Expected as yyyy-MM-dd HH:mm, the same pattern used for each record's end time.
     */
    private String currentTime;
    private Context context;

    public VipRecordAdapter(Context context, List<UseVipRecordBean> items, int layoutResId, String currentTime) {
        super(context, items, layoutResId);
        this.currentTime = currentTime;
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UseVipRecordBean item) {
        // 1现金购买2活动奖励
        int vipGainWay = item.getVipGainWay();
        String title = "";
        String logoMsg = "";
        // Code 1 shows the price with its icon, and code 2 shows a reward label and hides the
        // icon. Any other code leaves the title and logo text empty.
        switch (vipGainWay) {
            case 1:
                title = "现金购买";
                logoMsg = item.getVipPrice() + "";
                holder.setVisibility(R.id.price_icon, View.VISIBLE);
                break;
            case 2:
                title = "活动奖励";
                logoMsg = "奖励";
                holder.setVisibility(R.id.price_icon, View.GONE);
                break;
        }
        holder.setText(R.id.title, title);

        // 套餐天数，月，年
        // 1天，2个月，3年
        int vipTimeUnit = item.getVipTimeUnit();
        String TimeUnit = "";
        switch (vipTimeUnit) {
            case 1:
                TimeUnit = "天";
                break;
            case 2:
                TimeUnit = "个月";
                break;
            case 3:
                TimeUnit = "年";
                break;
        }

        holder.setText(R.id.time_Limit, item.getVipTime() + TimeUnit);
        // Start and end are converted to timestamps and shown as yyyy.MM.dd.
        holder.setText(R.id.startTime, DateUtils.getDateTimeByMillisecond(DateUtils.getTimesTamp(item.getStartTime()) + "", "yyyy.MM.dd"));
        holder.setText(R.id.endTime, DateUtils.getDateTimeByMillisecond(DateUtils.getTimesTamp(item.getEndTime()) + "", "yyyy.MM.dd"));
        holder.setText(R.id.logo, logoMsg);
        LinearLayout logo_layout = (LinearLayout) holder.findViewById(R.id.logo_layout);

        long currentTimeStamp = DateUtils.getTimeStamp(currentTime, "yyyy-MM-dd HH:mm");
        // A record stays red only while the current time is strictly before its end; equal times
        // count as expired and turn gray.
        long endTimeStamp = DateUtils.getTimeStamp(item.getEndTime(), "yyyy-MM-dd HH:mm");

        // 未过期显示红色背景，已过期显示灰色背景
        logo_layout.setBackgroundDrawable(context.getResources().getDrawable(currentTimeStamp < endTimeStamp ? R.drawable.bg_vip_red : R.drawable.bg_vip_gray));

    }
}
