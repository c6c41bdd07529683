/*
 * Fills each row of a list of bought creditor transfers from one CreditorTransferBean: the rate
 * with a percent sign, the copies bought, the amount with a yuan suffix and the add date.
 * SuperAdapter calls onBind for every visible row, and the formatters are built on each call, so
 * rows share no state.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditorTransferBean;
import com.rd.zdbao.child.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JsdChild_CreditRightIn_Adapter extends SuperAdapter<CreditorTransferBean> {

    private Context context;

    public JsdChild_CreditRightIn_Adapter(Context context, List<CreditorTransferBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, final CreditorTransferBean item) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        DecimalFormat df = new DecimalFormat("0.00");
        // DOWN truncates rather than rounds, e.g. 3.456 shows as 3.45, so a figure never looks
        // larger than the stored value.
        df.setRoundingMode(RoundingMode.DOWN);
        viewHolder.setText(R.id.item_creditright_in_qishu, df.format(item.getCaApr()) + "%");
        viewHolder.setText(R.id.item_creditright_in_lilv, item.getBuyCopies() + "份");
        viewHolder.setText(R.id.item_creditright_in_jiazhi, df.format(item.getBuyAccount()) + "元");
        viewHolder.setText(R.id.item_creditright_in_xishu,sf.format(new Date(item.getAddTime())));
    }
}
