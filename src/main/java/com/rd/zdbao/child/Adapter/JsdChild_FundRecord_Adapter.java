/*
 * Shows fund records in a list with two row layouts picked by view type. onCreate inflates the
 * layout for the type, wraps it in a holder class chosen by the type and stores the holder in the
 * view's tag for reuse. onBind then checks the holder's class to decide which fields to fill.
 * Type-1 rows show an optional year header, a seconds-based time, a type name and an amount; other
 * rows show a millisecond time split into date and clock, a signed amount and a balance.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordBean;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JsdChild_FundRecord_Adapter extends SuperAdapter<Common_FundRecordBean> {

    public JsdChild_FundRecord_Adapter(Context mContext, List<Common_FundRecordBean> items, IMulItemViewType<Common_FundRecordBean> mulItemViewType) {
        super(mContext, items, mulItemViewType);
    }

    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        super.onCreate(convertView,parent,viewType);
        SuperViewHolder superViewHolder;
        if (convertView == null){
            // The layout comes from the multi-type mapper when one was given, otherwise from the
            // single layout id.
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId
                            : mMulItemViewType.getLayoutId(viewType), parent, false);
            // Only type 1 gets Item1ViewHolder; every other type, including 0, gets
            // Item2ViewHolder.
            if (viewType == 1) {
                superViewHolder = new Item1ViewHolder(convertView);
            } else {
                superViewHolder = new Item2ViewHolder(convertView);
            }
            convertView.setTag(superViewHolder);
        } else {
            // A recycled view hands back the holder created with it, so the view lookups are not
            // repeated.
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, Common_FundRecordBean item) {
        if (holder instanceof Item1ViewHolder){
            Item1ViewHolder viewHolder = (Item1ViewHolder) holder;
            if (item.isShowYear()){
                viewHolder.timeYear.setVisibility(View.VISIBLE);
            }else {
                viewHolder.timeYear.setVisibility(View.GONE);
            }
            // The add time goes in as a seconds string with an empty format, so the helper applies
            // yyyy-MM-dd HH:mm:ss.
            String timeData = timeStamp2Date(item.getAddTime() + "", "");
            viewHolder.timeData.setText(timeData);
            viewHolder.prompt.setText(item.getTypename());
            // No rounding mode is set here, so DecimalFormat's default HALF_EVEN applies, unlike
            // the DOWN used for type-2 rows.
            DecimalFormat df = new DecimalFormat("0.00");
            viewHolder.withdrawalMoney.setText(df.format(item.getMoney()) + "元");

        }else if (holder instanceof Item2ViewHolder){
            Item2ViewHolder viewHolder = (Item2ViewHolder) holder;
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            // Formatting date and time together and splitting on the single space gives str[0] as
            // yyyy-MM-dd and str[1] as HH:mm.
            String[] str = sf.format(new Date(item.getAddTime())).split(" ");
            viewHolder.item_fund_record_time.setText(str[0]);
            viewHolder.item_fund_record_day.setText(str[1]);
            viewHolder.item_fund_record_type.setText(item.getTypeName());
            // Payment type 1 prefixes a plus and 2 a minus; any other value leaves the amount
            // view's text unchanged.
            if (item.getPaymentsType() == 1){
                viewHolder.item_fund_record_record.setText("+" + df.format(item.getMoney()));
            }else if (item.getPaymentsType() == 2){
                viewHolder.item_fund_record_record.setText("-" + df.format(item.getMoney()));
            }
            viewHolder.item_fund_record_yue.setText("" +df.format(item.getInvestUseMoney()));
        }
    }

    /**
     * 时间戳（秒）转换日期
     * @param seconds 秒级时间戳，为空时返回空字符串
     * @param format 日期格式，为空时使用 yyyy-MM-dd HH:mm:ss
     */
    @SuppressWarnings("unused")
    public static String timeStamp2Date(String seconds, String format){
        // The literal text "null" is rejected too, because callers build the argument by
        // concatenation, and a null value concatenated with "" becomes that text.
        if(seconds == null || seconds.isEmpty() || seconds.equals("null")){
            return "";
        }
        if(format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // No locale or time zone is given, so the device defaults apply.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Appending "000" multiplies the seconds by 1000 as text, e.g. "12" becomes 12000 ms; a
        // non-numeric string makes Long.valueOf throw NumberFormatException.
        return sdf.format(new Date(Long.valueOf(seconds+"000")));
    }

    /**
     * Holds the four text views of a type-1 row, looked up once when the row is inflated.
     */
    public class Item1ViewHolder  extends SuperViewHolder {
        private TextView timeYear,timeData, prompt,withdrawalMoney;
        public Item1ViewHolder(View itemView) {
            super(itemView);
            timeYear = (TextView) itemView.findViewById(R.id.timeYear);
            timeData = (TextView) itemView.findViewById(R.id.timeData);
            prompt = (TextView) itemView.findViewById(R.id.prompt);
            withdrawalMoney = (TextView) itemView.findViewById(R.id.withdrawalMoney);
        }
    }

    /**
     * Holds the five text views of a type-2 row, looked up once when the row is inflated.
     */
    public class Item2ViewHolder  extends SuperViewHolder {
        private ImageView item_investmanage_has_type;
        private TextView item_fund_record_time,item_fund_record_day,item_fund_record_type,item_fund_record_record,item_fund_record_yue;
        public Item2ViewHolder(View itemView) {
            super(itemView);
            item_fund_record_time = (TextView) itemView.findViewById(R.id.item_fund_record_time);
            item_fund_record_day = (TextView) itemView.findViewById(R.id.item_fund_record_day);
            item_fund_record_type = (TextView) itemView.findViewById(R.id.item_fund_record_type);
            item_fund_record_record = (TextView) itemView.findViewById(R.id.item_fund_record_record);
            item_fund_record_yue = (TextView) itemView.findViewById(R.id.item_fund_record_yue);
        }
    }
}
