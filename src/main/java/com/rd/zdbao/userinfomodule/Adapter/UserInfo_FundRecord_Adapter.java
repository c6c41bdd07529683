/*
 * Binds a list of fund records, where each row shows a date, a time, a type name, a signed amount
 * and a balance. onCreate builds an Item2ViewHolder that looks up the row's text views once and
 * caches it in the view's tag. onBind fills only rows whose holder is of that class. The static
 * timeStamp2Date turns a seconds timestamp string into formatted text.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordBean;
import com.rd.zdbao.userinfomodule.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_FundRecord_Adapter extends SuperAdapter<Common_FundRecordBean>{


    /**
     * The view-type callback chooses the layout per row in onCreate.
     */
    public UserInfo_FundRecord_Adapter(Context mContext, List<Common_FundRecordBean> items, IMulItemViewType<Common_FundRecordBean> mulItemViewType) {
        super(mContext, items, mulItemViewType);
    }

    /**
     * Holds the row's views so onBind can set them directly instead of looking them up by id.
     */
    public class Item2ViewHolder extends SuperViewHolder{
        //资金记录条目控件
        private TextView item_fund_record_time;
        private TextView item_fund_record_day;
        private TextView item_fund_record_type;
        private TextView item_fund_record_record;
        private ImageView item_investmanage_has_type;
        private TextView item_fund_record_yue;


        public Item2ViewHolder(View itemView) {
            super(itemView);
            //获取资金记录xml文档控件
            item_fund_record_time =(TextView) itemView.findViewById(R.id.item_fund_record_time);
            item_fund_record_day =(TextView) itemView.findViewById(R.id.item_fund_record_day);
            item_fund_record_type =(TextView) itemView.findViewById(R.id.item_fund_record_type);
            item_fund_record_record =(TextView) itemView.findViewById(R.id.item_fund_record_record);
            item_fund_record_yue =(TextView) itemView.findViewById(R.id.item_fund_record_yue);

        }
    }

    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        super.onCreate(convertView, parent, viewType);
        SuperViewHolder holder;
        if (convertView == null) {
            // Uses the single layout when no view-type callback is given, otherwise the layout for
            // this viewType.
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new Item2ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            // A recycled view already carries its holder in the tag set above.
            holder = (SuperViewHolder) convertView.getTag();
        }

        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, Common_FundRecordBean item) {
        if (holder instanceof Item2ViewHolder){
            // Formats the time as date and hour:minute separated by a space. Index 0 of the split
            // is the date and index 1 the time.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            // Amounts are truncated to two decimals, e.g. 5.678 shows as "5.67".
            DecimalFormat df = new DecimalFormat("0.00");
            //设置向下取整
            df.setRoundingMode(RoundingMode.DOWN);
            ((Item2ViewHolder) holder).item_fund_record_time.setText(sf.format(new Date(item.getAddTime())).split(" ")[0]);
            ((Item2ViewHolder) holder).item_fund_record_day.setText(sf.format(new Date(item.getAddTime())).split(" ")[1]);
            ((Item2ViewHolder) holder).item_fund_record_type.setText(item.getTypeName());
            // paymentsType 1 prefixes "+" and 2 prefixes "-". Any other value leaves this text
            // unchanged.
            if(item.getPaymentsType()==1){
                ((Item2ViewHolder) holder).item_fund_record_record.setText("+"+df.format(item.getMoney()));
            }else if(item.getPaymentsType()==2){
                ((Item2ViewHolder) holder).item_fund_record_record.setText("-"+df.format(item.getMoney()));
            }
            ((Item2ViewHolder) holder).item_fund_record_yue.setText(""+df.format(item.getInvestUseMoney()));
        }
    }
    /**
     * @功能描述 时间转换
     * @param cc_time
     * @return
     */
    public static String timeStamp2Date(String cc_time,String format) {
        // Returns empty text for null, empty, or the literal string "null".
        String re_StrTime = "";
        if (cc_time == null || cc_time.isEmpty() || cc_time.equals("null")){
            return re_StrTime;
        }
        if(format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // No locale is given, so the device's default locale applies.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appends three zeros to turn seconds into milliseconds, e.g. "1500000000" becomes
        // 1500000000000. A non-numeric string makes Long.valueOf throw NumberFormatException.
        long lcc_time = Long.valueOf(cc_time+"000");
        re_StrTime = sdf.format(new Date(lcc_time));
        return re_StrTime;
    }
}
