/*
 * Binds a transferable creditor-right row. It shows the remaining periods over the total periods,
 * the annual rate as a percentage, and two money amounts, all with two decimals.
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

public class JsdChild_CreditRightCan_Adapter extends SuperAdapter<CreditorTransferBean> {

    private Context context;

    public JsdChild_CreditRightCan_Adapter(Context context, List<CreditorTransferBean> items) {
        super(context, items, R.layout.jsdchild_item_fragment_creditright_can);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CreditorTransferBean item) {

        //项目详情
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);//小写的mm表示的是分钟
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormat df2 = new DecimalFormat("######0");

        int period = item.getPeriod();//总期
        int residuePeriod = item.getResiduePeriod();//剩余期

        // The remaining count comes first, so 3 of 12 periods left prints "3/12".
        holder.setText(R.id.item_creditright_can_qishu, residuePeriod+"/"+period);
        // "0.00" rounds half-even, so 8.125 becomes "8.12".
        holder.setText(R.id.item_creditright_can_lilv, df.format(item.getApr())+"%");
        holder.setText(R.id.item_creditright_can_jiazhi, df.format(item.getCipalInterest())+"元");
        // The last two amounts get a 元 suffix and use the same two-decimal format as the rate.
        holder.setText(R.id.item_creditright_can_xishu, df.format(item.getCreditValue())+"元");

    }

}
