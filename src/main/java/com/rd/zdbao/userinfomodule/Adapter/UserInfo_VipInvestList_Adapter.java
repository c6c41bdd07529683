/*
 * Shows a list of investment tasks with three text cells per row: amount, number of times and
 * score earned. onCreate inflates or reuses a row and keeps the holder in the view's tag; onBind
 * copies the three item values into the cells.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestTask;
import com.rd.zdbao.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_VipInvestList_Adapter extends SuperAdapter<UserInfo_Bean_InvestTask> {
    public UserInfo_VipInvestList_Adapter(Context context, List<UserInfo_Bean_InvestTask> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        // A recycled row gives back the holder stored in its tag; only a new row is inflated.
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
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_InvestTask item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Appending "" turns whatever the getter returns into a String, so a numeric value is
            // shown as digits and not passed to setText(int) as a resource id; a null object
            // reference is shown as "null".
            viewHolder.investMoney.setText(item.getTenderAccount() + "");
            viewHolder.investPeriod.setText(item.getTenderTimes() + "");
            viewHolder.investScore.setText(item.getEarnScore() + "");

        }
    }

    /**
     * Holds the three cells, looked up once per inflated row.
     */
    public class ViewHolder extends SuperViewHolder {
        TextView investMoney, investScore, investPeriod;

        public ViewHolder(View itemView) {
            super(itemView);
            investMoney = (TextView) itemView.findViewById(R.id.investMoney);
            investScore = (TextView) itemView.findViewById(R.id.investScore);
            investPeriod = (TextView) itemView.findViewById(R.id.investPeriod);

        }
    }

}
