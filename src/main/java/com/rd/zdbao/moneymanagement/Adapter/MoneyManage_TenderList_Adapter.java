/*
 * Lists tender records, showing the investor's name, an amount cut to two decimals, a
 * time-over-date stamp and a type picture. Rows reuse their holder through the view tag. onBind
 * formats each bean's fields and falls back to the raw time string when it cannot be split. Image
 * loading is handed to ImageLoaderUtils together with the stored context.
 */
package com.rd.zdbao.moneymanagement.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderList;
import com.rd.zdbao.moneymanagement.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 投资列表
 */

public class MoneyManage_TenderList_Adapter extends SuperAdapter<MoneyManage_Bean_TenderList> {

    /**
     * Passed to ImageLoaderUtils when each row's picture is loaded.
     */
    private Context mContext;

    public MoneyManage_TenderList_Adapter(Context context, List<MoneyManage_Bean_TenderList> items) {
        super(context, items, R.layout.moneymanage_item_tender_list);
        mContext = context;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder = null;
        // A new row is inflated only when no recycled view is given, and its holder is tagged onto
        // it.
        if (convertView == null) {
            View view = mLayoutInflater.inflate(
                    mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType),
                    parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            // A recycled view returns the holder stored in its tag.
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyManage_Bean_TenderList item) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            // A formatter is created on each bind. The "0.00" pattern always prints two decimals,
            // so 5 becomes "5.00", and because rounding is DOWN, 0.999 becomes "0.99".
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.DOWN);//向下取值：如12.468-》12.46
            mHolder.itemTenderDetialsInvest_name.setText(item.getTenderUserName());
            mHolder.itemTenderDetialsInvest_money.setText("" + df.format(item.getAccount()));
            try {
                // The time is expected as two parts separated by a space, and "A B" is shown as
                // "B" on the first line and "A" below it. With no space, index 1 throws and the
                // catch shows the raw string; a null time also lands in the catch.
                String[] addTimeString = item.getAddTime().split(" ");
                mHolder.itemTenderDetialsInvest_date.setText(addTimeString[1] + "\n" + addTimeString[0]);
            } catch (Exception e1) {
                mHolder.itemTenderDetialsInvest_date.setText(item.getAddTime());
            }
            //加载imageView
            ImageLoaderUtils.getInstance(mContext).displayImage(item.getTenderTypePicPath(),
                    mHolder.itemTenderDetialsInvest_icon);
        }
    }

    public class ViewHolder extends SuperViewHolder {
        TextView itemTenderDetialsInvest_name;
        ImageView itemTenderDetialsInvest_icon;
        TextView itemTenderDetialsInvest_money;
        TextView itemTenderDetialsInvest_date;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in moneymanage_item_tender_list, otherwise the fields stay
            // null.
            itemTenderDetialsInvest_name = (TextView) itemView.findViewById(R.id
                    .itemTenderDetialsInvest_name);
            itemTenderDetialsInvest_icon = (ImageView) itemView.findViewById(R.id
                    .itemTenderDetialsInvest_icon);
            itemTenderDetialsInvest_money = (TextView) itemView.findViewById(R.id.itemTenderDetialsInvest_money);
            itemTenderDetialsInvest_date = (TextView) itemView.findViewById(R.id.itemTenderDetialsInvest_date);
        }
    }
}
