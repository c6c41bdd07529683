/*
 * Binds the repayment schedule rows of a bond tender. Each row shows the due time over two lines,
 * the status, the amount and late interest cut to two decimals, and the actual repayment date or
 * "--". onCreate inflates or reuses a row and keeps the holder in the view's tag, and onBind fills
 * it from one MoneyManage_Bean_BondsTenderRepayPerformance.
 */
package com.rd.zdbao.moneymanagement.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderRepayPerformance;
import com.rd.zdbao.moneymanagement.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MoneyManage_Adapter_Bonds_TenderRepayList extends SuperAdapter<MoneyManage_Bean_BondsTenderRepayPerformance> {
    public MoneyManage_Adapter_Bonds_TenderRepayList(Context context, List<MoneyManage_Bean_BondsTenderRepayPerformance> items) {
        super(context, items, R.layout.moneymanage_item_bonds_tender_repay_list);
    }
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder;
        // A row is inflated only when no recycled view is offered; reused views give back the
        // holder stored in their tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(
                viewType), parent, false);
            superViewHolder = new ViewHolder(convertView);
            convertView.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyManage_Bean_BondsTenderRepayPerformance item) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder= (ViewHolder) holder;
            // The pattern "0.00" with RoundingMode.DOWN truncates, so 12.349 shows "12.34" and 0.5
            // shows "0.50".
            DecimalFormat df=new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.DOWN);
            try{
                // A time with a space shows its second part above its first. With no space, index
                // 1 does not exist and the catch shows the raw value; a null time also ends in the
                // catch.
                String [] AddTime_string=item.getRepaymentTime().split(" ");
                viewHolder.itemRepayTime.setText(AddTime_string[1]+"\n"+AddTime_string[0]);
            }catch (Exception e){
                viewHolder.itemRepayTime.setText(item.getRepaymentTime());
            }
            viewHolder.itemRepayStatus.setText(item.getStatusStr());
            viewHolder.itemRepayInterest.setText(df.format(item.getRepaymentAccount()));

            // A non-zero late interest is formatted to two decimals, but zero is shown as plain
            // "0" rather than "0.00".
            if (item.getLateInterest()!=0){
                viewHolder.itemRepayPenalty.setText(df.format(item.getLateInterest()));
            }else {
                viewHolder.itemRepayPenalty.setText("0");
            }

            // A null or empty actual repayment date shows "--" after the label.
            if (item.getRepaymentYesTime()!=null&& !item.getRepaymentYesTime().equals("")){
                viewHolder.itemRepayRealyTime.setText("实际还款日："+item.getRepaymentYesTime());
            }else {
                viewHolder.itemRepayRealyTime.setText("实际还款日："+"--");
            }
        }
    }

    public class ViewHolder extends SuperViewHolder {

        private TextView itemRepayTime;
        private TextView itemRepayStatus;
        private TextView itemRepayInterest;
        private TextView itemRepayPenalty;
        private TextView itemRepayRealyTime;

        public ViewHolder(View itemView) {
            super(itemView);

            // The views are looked up through the holder's own findViewById, not through itemView.
            itemRepayTime = (TextView) findViewById(R.id.itemRepayTime);
            itemRepayStatus = (TextView) findViewById(R.id.itemRepayStatus);
            itemRepayInterest = (TextView) findViewById(R.id.itemRepayInterest);
            itemRepayPenalty = (TextView) findViewById(R.id.itemRepayPenalty);
            itemRepayRealyTime = (TextView) findViewById(R.id.itemRepayRealyTime);

        }
    }
}
