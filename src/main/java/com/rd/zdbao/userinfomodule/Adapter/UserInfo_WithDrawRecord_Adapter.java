/*
 * Shows withdrawal records with the amount, the status text and the time split into a date cell
 * and a time-of-day cell. onBind formats the amount to two decimals and renders the epoch time
 * with a China-locale pattern.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.content.Context;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_WithdrawRecord;
import com.rd.zdbao.userinfomodule.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_WithDrawRecord_Adapter extends SuperAdapter<UserInfo_Bean_WithdrawRecord> {


    public UserInfo_WithDrawRecord_Adapter(Context mContext, List<UserInfo_Bean_WithdrawRecord> items,
                                           int layoutResId) {
        super(mContext, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_WithdrawRecord item) {

        // Both formatters are built again on each bind, so no formatter instance is shared between
        // rows.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Two decimals with rounding DOWN truncates toward zero: 12.345 shows as 12.34, 0.5 as
        // 0.50 and 3 as 3.00.
        DecimalFormat df = new DecimalFormat("######0.00");
        df.setRoundingMode(RoundingMode.DOWN);

        holder.setText(R.id.item_withdraw_money, df.format(item.getDrawAmount()));
        holder.setText(R.id.item_withdraw_status, item.getStatusTxt());
        try {
            // addTime must be epoch milliseconds as a numeric string. The "yyyy-MM-dd" part goes
            // to the year cell and the "HH:mm:ss" part to the hour cell. If parsing throws,
            // both cells are cleared.
            String[] addTimeString = sf.format(Long.valueOf(item.getAddTime())).split(" ");
            // Index 1 of the split is the HH:mm:ss part and index 0 is the date part.
            holder.setText(R.id.item_withdraw_hour, addTimeString[1]);
            holder.setText(R.id.item_withdraw_year, addTimeString[0]);
        } catch (Exception e) {
            holder.setText(R.id.item_withdraw_hour, "");
            holder.setText(R.id.item_withdraw_year, "");
        }


    }
}
