/*
 * Binds a list of fund record types, showing each type's name and a selection mark.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.content.Context;
import android.view.View;

import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordTypeBean;
import com.rd.zdbao.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_FundTypeRecord_Adapter extends SuperAdapter<Common_FundRecordTypeBean>{
    public UserInfo_FundTypeRecord_Adapter(Context context, List<Common_FundRecordTypeBean> items, int layoutResId) {
        // The row layout is supplied by the caller.
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, Common_FundRecordTypeBean item) {
        holder.setText(R.id.item_fund_type_name, item.getName());
        // INVISIBLE rather than GONE keeps the mark's space, so names stay aligned whether checked
        // or not.
        holder.setVisibility(R.id.item_fund_type_selected, item.isCheck()? View.VISIBLE : View.INVISIBLE);
    }
}
