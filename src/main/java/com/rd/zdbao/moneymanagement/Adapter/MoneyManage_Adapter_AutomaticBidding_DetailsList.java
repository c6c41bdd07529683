/*
 * Lists automatic bidding records. Each row shows the add time split over two lines, the borrow
 * name split into its Chinese characters and the other characters, the formatted money and a
 * status text. onCreate inflates or reuses a row and keeps this file's ViewHolder in the view's
 * tag, and onBind fills it from one MoneyManage_Bean_AutomaticBiddingDetails.
 */
package com.rd.zdbao.moneymanagement.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBiddingDetails;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.BigDecimalUtils;
import com.utlis.lib.Textutils;

import java.util.List;
import java.util.regex.Pattern;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MoneyManage_Adapter_AutomaticBidding_DetailsList extends SuperAdapter<MoneyManage_Bean_AutomaticBiddingDetails> {
    public MoneyManage_Adapter_AutomaticBidding_DetailsList(Context context, List<MoneyManage_Bean_AutomaticBiddingDetails> datas) {
        super(context, datas, R.layout.moneymanage_item_fragment_automatic_bidding_details_layout);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        // A row is inflated only when no recycled view is offered. The holder stored in the tag is
        // what the instanceof check in onBind expects.
        if (convertView == null) {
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
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyManage_Bean_AutomaticBiddingDetails bean) {
        if (holder instanceof ViewHolder){
            ViewHolder holder1= (ViewHolder) holder;
            // The first ten characters go on the first line and the rest, including any leading
            // space, on the second. A null time, or one shorter than ten characters, throws.
            holder1.tvDate.setText(bean.getAddTime().substring(0,10)+"\n"+bean.getAddTime().substring(10));
            // Removes every character outside U+4E00 to U+9FA5, so only the Chinese characters
            // remain: "车贷A123" gives "车贷". The next line removes the opposite set and gives
            // "A123".
            holder1.tvBorrowName.setText(Textutils.checkText(Pattern.compile("[^\u4E00-\u9FA5]").matcher(bean.getBorrowName()).replaceAll("")));
            holder1.tvBorrowNum.setText(Textutils.checkText(Pattern.compile("[\u4E00-\u9FA5]").matcher(bean.getBorrowName()).replaceAll("")));
            // The money string is parsed as a double before formatting, so a null or non-numeric
            // value throws.
            holder1.tvMoney.setText(BigDecimalUtils.formatFloatNumber(Double.parseDouble(bean.getMoney())));
            holder1.tvStatus.setText(Textutils.checkText(bean.getTenderStatusStr()));
        }
    }

    public class ViewHolder extends SuperViewHolder{

        private TextView tvDate;
        private TextView tvBorrowName;
        private TextView tvBorrowNum;
        private TextView tvMoney;
        private TextView tvStatus;


        public ViewHolder(View itemView) {
            super(itemView);
            tvDate= (TextView) itemView.findViewById(R.id.tvDate);
            tvBorrowName= (TextView) itemView.findViewById(R.id.tvBorrowName);
            tvBorrowNum= (TextView) itemView.findViewById(R.id.tvBorrowNum);
            tvMoney= (TextView) itemView.findViewById(R.id.tvMoney);
            tvStatus= (TextView) itemView.findViewById(R.id.tvStatus);
        }
    }
}
