/*
 * Lists fund record types by name and shows a selection indicator on each bean whose check flag is
 * set.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;
import android.view.View;

import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordTypeBean;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JsdChild_FundTypeRecord_Adapter extends SuperAdapter<Common_FundRecordTypeBean> {
    public JsdChild_FundTypeRecord_Adapter(Context context, List<Common_FundRecordTypeBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, Common_FundRecordTypeBean item) {
        viewHolder.setText(R.id.item_fund_type_name,item.getName());
        // INVISIBLE rather than GONE keeps the indicator's space, so the row layout stays the same
        // whether or not it is selected.
        viewHolder.setVisibility(R.id.item_fund_type_selected,item.isCheck() ? View.VISIBLE : View.INVISIBLE);
    }
}
