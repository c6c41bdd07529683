/*
 * Lists repayment records for investments. Each row has the borrow name, status text, investment
 * and repayment dates, and principal and interest, plus an extra repaid amount for one status.
 * onCreate creates and tags this class's ViewHolder, and onBind fills it only when the holder is
 * that type. The numeric status picks the labels: 0 reads as awaiting repayment, 1, 4 and 5 as
 * repaid, and 3 as due with a partial amount shown.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestReceive;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.DateUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_Adapter_InvestManage_Reveiving extends SuperAdapter<UserInfo_Bean_InvestReceive> {
    public UserInfo_Adapter_InvestManage_Reveiving(Context context, List<UserInfo_Bean_InvestReceive> items) {
        super(context, items, R.layout.userinfo_item_fragment_invest_receive);
    }


    /**
     * Bypasses the base creation so each row carries this ViewHolder; a recycled view returns the
     * holder kept in its tag.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View contentView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        if (contentView == null) {
            contentView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId
                    : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);

        } else {
            holder = (SuperViewHolder) contentView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_InvestReceive item) {
        if (holder instanceof ViewHolder) {
            ViewHolder logui_holder = (ViewHolder) holder;
            // The pattern and RoundingMode.DOWN keep two decimals by truncation, so 0.5 shows as
            // 0.50, and 88.888 shows as 88.88.
            DecimalFormat df = new DecimalFormat("######0.00");// 格式化小数
            df.setRoundingMode(RoundingMode.DOWN);


            logui_holder.investmanage_return_name.setText(item.getBorrowName());
            // The status text comes straight from the item; the numeric status below only chooses
            // the other labels.
            logui_holder.investmanage_return_status.setText(item.getStatusStr());
                 // Status 0 puts pending labels before the dates and amounts and hides the
                 // partial-amount line.
                 if (item.getStatus()==0){
                     // Tender and repayment times are converted to strings before
                     // DateUtils.timeYMD formats them.
                     logui_holder.investmanage_return_tenderTime.setText("投资时间 "+ DateUtils.timeYMD(item.getTenderTime() + ""));
                     logui_holder.investmanage_return_returnTime.setText("待回款时间 "+DateUtils.timeYMD(item.getRepaymentTime() + ""));//回款时间
                     logui_holder.investmanage_return_benxi.setText("待回本金 "+df.format(item.getCapital())+"元");//应付本金
                     // Html.fromHtml renders the amount inside the font tag in that tag's color,
                     // while the label and unit keep the view's own color.
                     logui_holder.investmanage_return_shouyi.setText(Html.fromHtml("待收利息  <font color=\"#FE7800\">"+df.format(item.getInterest())+"</font>元"));
                     logui_holder.investmanage_return_benxi_part.setVisibility(View.GONE);
                 }else if(item.getStatus()==1||item.getStatus()==4||item.getStatus()==5){
                     logui_holder.investmanage_return_tenderTime.setText("投资时间 "+ DateUtils.timeYMD(item.getTenderTime() + ""));
                     logui_holder.investmanage_return_returnTime.setText("回款时间 "+DateUtils.timeYMD(item.getRepaymentTime() + ""));
                     logui_holder.investmanage_return_benxi.setText("已回本金 "+df.format(item.getCapital())+"元");
                     logui_holder.investmanage_return_shouyi.setText(Html.fromHtml("已收利息  <font color=\"#FE7800\">"+df.format(item.getInterest())+"</font>元"));
                     logui_holder.investmanage_return_benxi_part.setVisibility(View.GONE);
                 }else if (item.getStatus()==3){
                     logui_holder.investmanage_return_tenderTime.setText("投资时间 "+ DateUtils.timeYMD(item.getTenderTime() + ""));
                     logui_holder.investmanage_return_returnTime.setText("待回款时间 "+DateUtils.timeYMD(item.getRepaymentTime() + ""));
                     logui_holder.investmanage_return_benxi.setText("应回本金 "+df.format(item.getCapital())+"元");
                     logui_holder.investmanage_return_shouyi.setText(Html.fromHtml("应回回报  <font color=\"#FE7800\">"+df.format(item.getInterest())+"</font>元"));
                     logui_holder.investmanage_return_benxi_part.setText(Html.fromHtml("已回金额  <font color=\"#FE7800\">"+df.format(item.getRepaymentYesAccount())+"</font>元"));
                     logui_holder.investmanage_return_benxi_part.setVisibility(View.VISIBLE);
                 }



        }
    }

    public class ViewHolder extends SuperViewHolder {
        private TextView  investmanage_return_name, investmanage_return_status,investmanage_return_benxi,
                investmanage_return_shouyi,investmanage_return_tenderTime,investmanage_return_returnTime,
                investmanage_return_benxi_part;

        /**
         * Finds the seven text views once when the holder is created, so each bind reuses them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            investmanage_return_name = (TextView) findViewById(R.id.investmanage_return_name);
            investmanage_return_status = (TextView) findViewById(R.id.investmanage_return_status);
            investmanage_return_benxi = (TextView) findViewById(R.id.investmanage_return_benxi);
            investmanage_return_shouyi = (TextView) findViewById(R.id.investmanage_return_shouyi);
            investmanage_return_tenderTime = (TextView) findViewById(R.id.investmanage_return_tenderTime);
            investmanage_return_returnTime = (TextView) findViewById(R.id.investmanage_return_returnTime);
            investmanage_return_benxi_part = (TextView) findViewById(R.id.investmanage_return_benxi_part);



        }
    }
}
