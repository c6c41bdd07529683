/*
 * Binds recharge records, showing the amount, a status text, and the add time split into date and
 * time. Each call builds its own formatters.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.content.Context;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_RechargeRecord;
import com.rd.zdbao.userinfomodule.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_RechargeRecord_Adapter extends SuperAdapter<UserInfo_Bean_RechargeRecord> {
    public UserInfo_RechargeRecord_Adapter(Context mContext, List<UserInfo_Bean_RechargeRecord> items, int layoutResId) {
        super(mContext, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_RechargeRecord item) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        DecimalFormat df = new DecimalFormat("######0.00");
        // Amounts are truncated, not rounded, to two decimals: 10.999 shows "10.99".
        df.setRoundingMode(RoundingMode.DOWN);
        holder.setText(R.id.item_recharge_money,df.format(item.getRechargeAmount()));
        holder.setText(R.id.item_recharge_status, item.getStatusTxt());
        String addTime = null;
        // On any parse or format failure, both time fields are cleared.
        try {
            // format on a Number treats it as epoch milliseconds. Splitting on the space gives the
            // date at index 0 and the time at index 1.
            addTime = sf.format(Long.valueOf(item.getAddTime()));
            String[]addTimeString = addTime.split(" ");
            holder.setText(R.id.item_recharge_hour, addTimeString[1]);
            holder.setText(R.id.item_recharge_year, addTimeString[0]);
        } catch (Exception e) {
            holder.setText(R.id.item_recharge_hour, "");
            holder.setText(R.id.item_recharge_year, "");
        }
    }
}
