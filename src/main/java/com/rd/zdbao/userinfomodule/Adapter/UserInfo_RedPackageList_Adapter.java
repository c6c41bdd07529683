/*
 * Shows a list of red-package or voucher records, writing four text cells per row from the item's
 * fields. The constructor stores a type string that decides which fields fill the cells. onCreate
 * builds or reuses a holder and onBind fills it for each row.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_RedPackage;
import com.rd.zdbao.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_RedPackageList_Adapter extends SuperAdapter<UserInfo_Bean_RedPackage> {
    /**
     * Selects which set of item fields onBind shows; it must be non-null because onBind calls
     * equals on it.
     */
    private String type;

    public UserInfo_RedPackageList_Adapter(Context context, List<UserInfo_Bean_RedPackage> items, int layoutResId, String type) {
        super(context, items, layoutResId);

        this.type = type;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        // A new view is inflated from the multi-type layout when a resolver is set, otherwise from
        // the single layout id, and its holder is stored as the view's tag so a recycled view
        // hands back the same holder without repeating the findViewById lookups.
        if (convertView == null) {
            int layoutId = mMulItemViewType != null ? mMulItemViewType.getLayoutId(viewType) : mLayoutResId;
            convertView = mLayoutInflater.inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_RedPackage item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The two PRODUCE types show add time, valid time, amount and name in cells 1 to 4.
            if (type.equals("RED_PRODUCE") || type.equals("VOUCHER_PRODUCE")) {
                viewHolder.text1.setText(item.getAddTimeStr());
                viewHolder.text2.setText(item.getValidTimeStr());
                viewHolder.text3.setText(item.getRpMoney());
                viewHolder.text4.setText(item.getRpName());
            } else if (type.equals("RED_USE") || type.equals("VOUCHER_USE")) {
                // The two USE types reuse the same four cells for add time, type text, status text
                // and account; for any type outside the four, nothing is written to the cells.
                viewHolder.text1.setText(item.getAddTimeStr());
                viewHolder.text2.setText(item.getTypeStr());
                viewHolder.text3.setText(item.getStatusStr());
                viewHolder.text4.setText(item.getAccount());

            }
        }
    }

    public class ViewHolder extends SuperViewHolder {
        TextView text1, text2, text3, text4;

        public ViewHolder(View itemView) {
            super(itemView);
            text1 = (TextView) itemView.findViewById(R.id.text1);
            text2 = (TextView) itemView.findViewById(R.id.text2);
            text3 = (TextView) itemView.findViewById(R.id.text3);
            text4 = (TextView) itemView.findViewById(R.id.text4);
        }
    }

}
