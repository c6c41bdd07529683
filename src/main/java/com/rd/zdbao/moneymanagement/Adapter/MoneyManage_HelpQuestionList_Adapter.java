/*
 * Lists help questions, each row showing a running number followed by the bean's title. Holders
 * are created once per inflated row and reused through the view tag. onBind numbers each row by
 * its layout position rather than by any bean field, so the order of the data list decides the
 * numbering.
 */
package com.rd.zdbao.moneymanagement.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Notice;
import com.rd.zdbao.moneymanagement.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 常见问题
 */

public class MoneyManage_HelpQuestionList_Adapter extends SuperAdapter<MoneyManage_Bean_Notice> {

    public MoneyManage_HelpQuestionList_Adapter(Context context, List<MoneyManage_Bean_Notice> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder = null;
        // Only a missing view is inflated, and its holder is tagged onto it for later reuse.
        if (convertView == null) {
            View view = mLayoutInflater.inflate(
                    mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType),
                    parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            // A recycled view already carries its holder, so no lookups are repeated.
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyManage_Bean_Notice item) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            // The int sum is computed before the string concatenation, so position 0 shows "1、"
            // and position 9 shows "10、".
            mHolder.number.setText(layoutPosition + 1 + "、");
            mHolder.title.setText(item.getTitle());
        }
    }

    public class ViewHolder extends SuperViewHolder {

        TextView title;
        TextView number;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in the layout passed to the constructor, otherwise the fields
            // stay null.
            title = (TextView) itemView.findViewById(R.id.userinfo_item_findhelpCenter_title);
            number = (TextView) itemView.findViewById(R.id.item_findhelpCenter_num);
        }
    }
}
