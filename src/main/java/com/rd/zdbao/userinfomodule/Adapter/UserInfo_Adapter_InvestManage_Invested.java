/*
 * Shows a user's investments as rows with the borrow name, investment date, a money amount, a
 * status label and a type image loaded from a picture path. onCreate creates and tags this class's
 * ViewHolder, which looks up the five views once. onBind fills them only when the holder is that
 * type. The context kept at construction is handed to the image loader on each bind.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_HasInvest;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.DateUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_Adapter_InvestManage_Invested extends SuperAdapter<UserInfo_Bean_HasInvest> {
    Context mContext;
    public UserInfo_Adapter_InvestManage_Invested(Context context, List<UserInfo_Bean_HasInvest> items) {
        super(context, items, R.layout.userinfo_item_fragment_invest_invested);
        mContext=context;
    }



    /**
     * Skips the base creation so that rows get this ViewHolder; a recycled view hands back the
     * holder stored in its tag instead of being inflated again.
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
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_HasInvest item) {
        if (holder instanceof ViewHolder) {
            ViewHolder logui_holder = (ViewHolder) holder;
            // A new formatter is built on every bind. With pattern 0.00 and RoundingMode.DOWN,
            // values are truncated rather than rounded: 1234.567 shows as 1234.56, and 5 shows as
            // 5.00.
            DecimalFormat df = new DecimalFormat("0.00");// 格式化小数
            df.setRoundingMode(RoundingMode.DOWN);
            logui_holder.item_investmanage_has_name.setText(item.getBorrowName());
            // The add time is turned into a string before DateUtils.timeYMD formats it for the
            // label.
            logui_holder.item_investmanage_has_time.setText("投资时间 " + DateUtils.timeYMD(item.getAddTime()+""));
            logui_holder.item_investmanage_has_money.setText(""+df.format(item.getMoney()));
            // Status 1, 2 and 0 map to the success, failure and pending labels; any other status
            // leaves the status text view unchanged.
            if (item.getStatus()==1){
                logui_holder.item_investmanage_has_status.setText("投资成功");
            }else if(item.getStatus()==2){
                logui_holder.item_investmanage_has_status.setText("投资失败");
            }else if(item.getStatus()==0){
                logui_holder.item_investmanage_has_status.setText("投标待处理");
            }
            ImageLoaderUtils.getInstance(mContext).displayImage(item.getTenderTypePicPath(),logui_holder.item_investmanage_has_type);
        }
    }

    public class ViewHolder extends SuperViewHolder {

        private TextView item_investmanage_has_name, item_investmanage_has_time,item_investmanage_has_money,item_investmanage_has_status;
        private ImageView item_investmanage_has_type;
        public ViewHolder(View itemView) {
            super(itemView);
            item_investmanage_has_name = (TextView) findViewById(R.id.item_investmanage_has_name);
            item_investmanage_has_time = (TextView) findViewById(R.id.item_investmanage_has_time);
            item_investmanage_has_type =(ImageView) findViewById(R.id.item_investmanage_has_type);
            item_investmanage_has_money =(TextView) findViewById(R.id.item_investmanage_has_money);
            item_investmanage_has_status =(TextView) findViewById(R.id.item_investmanage_has_status);
        }
    }


}
