/*
 * Binds each withdrawal record row. It shows the total and the fee with a 元 suffix, the credited
 * amount with a ¥ prefix, the bank name, the trade status, and a date string built from addtime.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.DrawRecordBean;
import com.rd.zdbao.child.R;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class DrawRecordAdapter extends SuperAdapter<DrawRecordBean> {

    public DrawRecordAdapter(Context context, List<DrawRecordBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, DrawRecordBean item) {

        // "0.00" always shows two decimals, so 1234.5 becomes "1234.50".
        DecimalFormat df = new DecimalFormat("0.00");

        holder.setText(R.id.withdrawalMoney, df.format(item.getTotal()) + "元");
        holder.setText(R.id.poundage, df.format(item.getFee()) + "元");

        String addtime = item.getAddtime();

        // Without a usable addtime, the dateTime text is cleared.
        if(CheckUtils.checkStringNoNull(addtime)){
            String addTimeContent;
            // A value containing ':' or '-' is treated as already formatted and shown unchanged.
            if(addtime.contains(":")||addtime.contains("-")){
                addTimeContent=addtime;
            }else{
                // A ten-character value such as "1500000000" goes through timeStamp2Date with the
                // yyyy-MM-dd HH:mm pattern. A value of any other length goes to
                // DateUtils.timedate.
                if(10==addtime.length()){
                    addTimeContent= DateUtils.timeStamp2Date(""+addtime, "yyyy-MM-dd HH:mm");
                }else{
                    addTimeContent= DateUtils.timedate(addtime);
                }
            }
            holder.setText(R.id.dateTime,addTimeContent);
        }else{
            holder.setText(R.id.dateTime,"");
        }


        // Reuses the same two-decimal format as the total and fee, but puts the currency sign in
        // front.
        holder.setText(R.id.toAccount, "¥" + df.format(item.getCredited()));
        holder.setText(R.id.bankname, item.getBankname());
        holder.setText(R.id.trade_status,item.getTrade_status());

    }

}
