/*
 * Lists the tender types for the automatic bidding settings. Each row shows an icon, a name, a
 * period range with its unit, a rate range, a minimum amount and an enable checkbox. onCreate
 * inflates or reuses a row and keeps the holder in the view's tag. onBind picks the unit from the
 * borrow time type, and the checkbox state and tint from the bean's enable flag. A checkbox tap
 * writes the new state back into the bean and refreshes the list, so the bean list holds the
 * user's choices for whoever reads it later.
 */
package com.rd.zdbao.moneymanagement.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBidding_TenderType;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MoneyManage_Adapter_AutomaticBiddingSetting_TypeList extends SuperAdapter<MoneyManage_Bean_AutomaticBidding_TenderType> {

    public MoneyManage_Adapter_AutomaticBiddingSetting_TypeList(Context context, List<MoneyManage_Bean_AutomaticBidding_TenderType> datas) {
        // Every item uses this one fixed row layout.
        super(context, datas, R.layout.moneymanage_item_fragment_automatic_bidding_setting_type_layout);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        if (convertView == null) {
            // The multi-type layout is used when mMulItemViewType is set; otherwise this uses the
            // layout fixed in the constructor.
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(
                    viewType), parent, false);
            superViewHolder=new ViewHolder(convertView);
            convertView.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyManage_Bean_AutomaticBidding_TenderType bean) {
        if (holder instanceof ViewHolder){
            ViewHolder holder1= (ViewHolder) holder;
            ImageLoaderUtils.getInstance(mContext).displayImage(bean.getPicUrl(),holder1.imgType);
            holder1.tvTenderName.setText(Textutils.checkText(bean.getName()));
            // The range is shown as lowest~most, so 1 and 12 give "1~12".
            holder1.tvDeadline.setText(bean.getLowestPeriod()+"~"+bean.getMostPeriod());
            String unit="天";
            // Any borrow time type containing "0" switches the unit to months; otherwise days are
            // shown. For example, "0" and "10" give months and "1" gives days. A null type throws
            // here.
            if (bean.getBorrowTimeType().contains("0"))unit="个月";
            holder1.tvDeadlineUnit.setText(unit);
            holder1.tvAnnualized.setText(bean.getLowestApr()+"~"+bean.getMostApr());
            holder1.tvMoney.setText(bean.getLowestAccount());
            // A drawable is created on each bind, then tinted below to match the checked state.
            VectorDrawableCompat vectorDrawableCompat= VectorDrawableCompat.create(mContext.getResources(), R.drawable.drawable_svg_icon_square_blue_checkbox,mContext.getTheme());
            // The row counts as enabled only when the flag is "1" or "true". Any other value, null
            // included, unchecks the box and tints it grey.
            if ("1".equals(bean.getEnable())||"true".equals(bean.getEnable())){
                holder1.checkBox.setChecked(true);
                vectorDrawableCompat.setTint(mContext.getResources().getColor(R.color.app_color));
            }else{
                holder1.checkBox.setChecked(false);
                vectorDrawableCompat.setTint(Color.parseColor("#aeaeae"));
            }
            holder1.checkBox.setBackgroundDrawable(vectorDrawableCompat);
            // The listener is set again on every bind, so a recycled row's checkbox acts on the
            // bean it was bound to last.
            holder1.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The CheckBox has already toggled when onClick runs, so isChecked gives the
                    // new state, stored as "1" or "0". notifyDataSetChanged then rebinds the rows
                    // so the tint follows the flag.
                    bean.setEnable(holder1.checkBox.isChecked()?"1":"0");
                    notifyDataSetChanged();
                }
            });

        }
    }

    public class ViewHolder extends SuperViewHolder{

        private ImageView imgType;
        private TextView tvTenderName;
        private TextView tvDeadline;
        private TextView tvDeadlineUnit;
        private TextView tvAnnualized;
        private TextView tvMoney;
        private CheckBox checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            imgType= (ImageView) itemView.findViewById(R.id.imgType);
            tvTenderName= (TextView) itemView.findViewById(R.id.tvTenderName);
            tvDeadline= (TextView) itemView.findViewById(R.id.tvDeadline);
            tvDeadlineUnit= (TextView) itemView.findViewById(R.id.tvDeadlineUnit);
            tvAnnualized= (TextView) itemView.findViewById(R.id.tvAnnualized);
            tvMoney= (TextView) itemView.findViewById(R.id.tvMoney);
            checkBox= (CheckBox) itemView.findViewById(R.id.checkBox);
        }
    }
}
