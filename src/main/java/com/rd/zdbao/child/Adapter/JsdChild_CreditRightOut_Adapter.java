/*
 * Fills each row of a list of sold creditor transfers from one CreditorTransferBean: the copies
 * sold, the amount received, the fee and the add date. It builds its formatters on every onBind
 * call, so rows share no state.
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

public class JsdChild_CreditRightOut_Adapter extends SuperAdapter<CreditorTransferBean> {

    private Context context;

    public JsdChild_CreditRightOut_Adapter(Context context, List<CreditorTransferBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, final CreditorTransferBean item) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.DOWN);
        // Copies sold get no unit suffix; the empty string only turns the number into text.
        viewHolder.setText(R.id.item_creditright_out_qishu, item.getSellCopies() + "");
        viewHolder.setText(R.id.item_creditright_out_lilv, df.format(item.getSoldAccount()) + "元");
        viewHolder.setText(R.id.item_creditright_out_jiazhi, df.format(item.getSellFee()) + "元");
        // getAddTime is read as milliseconds since the epoch and printed as yyyy-MM-dd in the
        // device's time zone.
        viewHolder.setText(R.id.item_creditright_out_xishu,sf.format(new Date(item.getAddTime())));
    }
}
