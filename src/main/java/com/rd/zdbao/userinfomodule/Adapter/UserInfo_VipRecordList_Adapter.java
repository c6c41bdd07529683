/*
 * Shows a history of VIP memberships, writing title, duration, start and end times and a badge
 * into each row through the base holder's id-based setters. The badge background turns red while
 * the record's end time is still after the current time given to the constructor, and gray
 * otherwise. That time is fixed when the adapter is created and reused for every row.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipRecord;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.DateUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_VipRecordList_Adapter extends SuperAdapter<UserInfo_Bean_VipRecord> {
    private Context context;
    private String currentTime;

    public UserInfo_VipRecordList_Adapter(Context context, List<UserInfo_Bean_VipRecord> items, int layoutResId, String currentTime) {
        super(context, items, layoutResId);
        this.currentTime = currentTime;
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_VipRecord item) {
        // Way 1 (cash purchase) shows the price in the badge and shows the price icon; way 2
        // (activity reward) shows the reward word and hides the icon. Any other value leaves title
        // and badge text empty and does not change the icon's visibility.
        int vipGainWay = item.getVipGainWay();
        String title = "", logoMsg = "";
        switch (vipGainWay) {
            case 1://现金购买
                title = "现金购买";
                logoMsg = item.getVipPrice() + "";
                holder.setVisibility(R.id.price_icon, View.VISIBLE);
                break;
            case 2://活动奖励
                logoMsg = "奖励";
                title = "活动奖励";
                holder.setVisibility(R.id.price_icon, View.GONE);
                break;

        }
        holder.setText(R.id.title, title);
        int vipTimeUnit = item.getVipTimeUnit();
        String TimeUnit = "";
        // Units 1, 2 and 3 are day, month and year; other values give an empty suffix, so vipTime
        // 6 with unit 2 reads 6个月, and with unit 9 just 6.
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
        holder.setText(R.id.startTime, item.getStartTime());
        holder.setText(R.id.endTime, item.getEndTime());
        holder.setText(R.id.logo, logoMsg);

        LinearLayout logo_layout = (LinearLayout) holder.findViewById(R.id.logo_layout);

        //判断到期时间
        long currentTimeStamp = DateUtils.getTimeStamp(currentTime, "yyyy-MM-dd HH:mm");
        // Both times are parsed with the same minute-precision pattern, so they must be written as
        // yyyy-MM-dd HH:mm.
        long endTimeStamp = DateUtils.getTimeStamp(item.getEndTime(), "yyyy-MM-dd HH:mm");

        // An end time equal to the current time counts as expired and gets the gray background.
        logo_layout.setBackgroundDrawable(context.getResources().getDrawable(currentTimeStamp < endTimeStamp
                ? R.drawable.bg_vip_red : R.drawable.bg_vip_gray));

    }

}
