/*
 * Fills each row of one fixed layout with an invested record's repayment amount, status text and
 * repayment time, setting each through the base holder's setText by view id.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.content.Context;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestManage_Invesed;
import com.rd.zdbao.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_Adapter_InvestManage_InvestDetail extends  SuperAdapter<UserInfo_Bean_InvestManage_Invesed> {
    public UserInfo_Adapter_InvestManage_InvestDetail(Context context, List<UserInfo_Bean_InvestManage_Invesed> items) {
        super(context, items, R.layout.userinfo_item_investmanage_invest_detail_layout);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_InvestManage_Invesed item) {
        // Prefixing an empty string turns the repayment amount into its default string form before
        // it is set.
        holder.setText(R.id.item_hasinvest_return_money,""+item.getRepaymentAccount());
        holder.setText(R.id.item_hasinvest_return_status,item.getStatusStr());
        holder.setText(R.id.item_hasinvest_return_time,item.getRepaymentTime());



    }


}
