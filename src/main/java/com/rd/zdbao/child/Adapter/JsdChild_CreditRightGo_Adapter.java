/*
 * Binds a creditor-right transfer row. It shows the number of periods over the end period, the
 * borrow rate, the price per copy, and the discount as a whole percentage.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditorTransferBean;
import com.rd.zdbao.child.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JsdChild_CreditRightGo_Adapter extends SuperAdapter<CreditorTransferBean> {

    private Context context;

    public JsdChild_CreditRightGo_Adapter(Context context, List<CreditorTransferBean> items) {
        super(context, items, R.layout.jsdchild_item_fragment_creditright_go);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CreditorTransferBean item) {

        //项目详情
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);//小写的mm表示的是分钟
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormat df2 = new DecimalFormat("######0");

        int period = item.getCreditStartPeriod();
        int residuePeriod = item.getCreditEndPeriod();

        // The range is inclusive, so start 3 and end 12 give 10 periods and print "10/12".
        holder.setText(R.id.item_creditright_go_qishu, (residuePeriod-period+1)+"/"+residuePeriod);
        holder.setText(R.id.item_creditright_go_lilv, df.format(item.getBorrowApr())+"%");
        // The total price is divided by the copy count to get a per-copy price, so 1000 over 4
        // copies shows "250.00元/份".
        holder.setText(R.id.item_creditright_go_jiazhi, df.format(item.getCreditPrice()/item.getCreditCopies())+"元/份");
        // The discount fraction is scaled to a percentage with no decimals, so 0.95 prints "95%".
        holder.setText(R.id.item_creditright_go_xishu, df2.format(item.getCreditDis()*100)+"%");

    }

}
