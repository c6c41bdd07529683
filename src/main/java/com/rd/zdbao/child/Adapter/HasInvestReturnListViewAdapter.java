/*
 * Binds a repayment row: the amount, a status label chosen from the status code, and the repayment
 * time.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.HasInvestRetunListBean;
import com.rd.zdbao.child.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class HasInvestReturnListViewAdapter extends SuperAdapter<HasInvestRetunListBean> {

    public HasInvestReturnListViewAdapter(Context context, List<HasInvestRetunListBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, HasInvestRetunListBean item) {

        // String concatenation turns the amount into text as it is, with no rounding or fixed
        // decimals.
        holder.setText(R.id.item_hasinvest_return_money,""+item.getRepaymentAccount());

        String statusContent = "";
        // Codes 0 to 3 map to the unpaid, paid, creditor's right and compensation-pending labels.
        // Any other code leaves the label empty.
        switch (item.getStatus()){
            case 0:
                statusContent = "未收款";
                break;
            case 1:
                statusContent = "已收款";
                break;
            case 2:
                statusContent = "债权";
                break;
            case 3:
                statusContent = "代偿待收";
                break;
        }

        holder.setText(R.id.item_hasinvest_return_status,statusContent);
        // The repayment time is shown exactly as the bean holds it, with no reformatting.
        holder.setText(R.id.item_hasinvest_return_time,item.getRepaymentTime());

    }
}
