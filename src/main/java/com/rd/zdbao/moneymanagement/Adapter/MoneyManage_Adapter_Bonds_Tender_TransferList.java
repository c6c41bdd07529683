/*
 * Lists the buyers of a transfer, one row per tender record, showing the buyer name, the amount
 * bought with its number of copies, and the time the purchase was added. onCreate inflates the row
 * layout once and stores its ViewHolder in the view's tag, so recycled rows reuse the same view
 * lookups. onBind then fills that holder from the row's bean.
 */
package com.rd.zdbao.moneymanagement.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderList;
import com.rd.zdbao.moneymanagement.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MoneyManage_Adapter_Bonds_Tender_TransferList extends SuperAdapter<MoneyManage_Bean_TenderList> {


    public MoneyManage_Adapter_Bonds_Tender_TransferList(Context context, List<MoneyManage_Bean_TenderList> items) {
        super(context, items, R.layout.moneymanage_item_bonds_tender_transfer_layout);

    }

    /**
     * Builds a holder only when there is no view to recycle. The layout comes from the multi-type
     * provider when one is set, and otherwise from the single layout given to the constructor. The
     * else branch can only recover a holder from a view whose tag this method set.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        if (convertView == null) {
            View view = mLayoutInflater.inflate(
                    mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyManage_Bean_TenderList item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // DOWN truncates rather than rounds, so an amount of 12.349 shows as "12.34" and never
            // as more than was paid.
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            viewHolder.tvTransferName.setText(item.getBuyUserName() + "");
           // For example, an amount of 1000 with 5 copies shows "1000.00 (5份)".
           viewHolder. tvTransferMoney.setText(df.format(item.getBuyAccount()) + " (" + item.getBuyCopies() + "份)");
            // An add time is split on spaces and shown with the second piece above the first. A
            // value with no space throws on index 1, and so does a null value; either way the
            // catch puts the raw value in the view.
            try {
                String[] addTimeString = item.getAddTime().split(" ");
                viewHolder.tvTransferTime.setText(addTimeString[1] + "\n" + addTimeString[0]);
            } catch (Exception e) {
                viewHolder.tvTransferTime.setText(item.getAddTime());
            }
        }
    }

    /**
     * Looks up the three text views once per inflated row. The ids must exist in the item layout,
     * or onBind fails on a null view.
     */
    public  class ViewHolder extends SuperViewHolder{
        TextView tvTransferName;
        TextView tvTransferMoney;
        TextView tvTransferTime;
        public ViewHolder(View itemView) {
            super(itemView);
            tvTransferName=(TextView) itemView.findViewById(R.id.tvTransferName);
            tvTransferMoney=(TextView) itemView.findViewById(R.id.tvTransferMoney);
            tvTransferTime=(TextView) itemView.findViewById(R.id.tvTransferTime);
        }
    }
}
