/*
 * Fills one row of a list of credit-transfer entries with a fee, a time and two type-dependent
 * values. setType must be called before binding, since onBind calls equals on the stored type.
 * "113" or "115" selects sellCopies and soldAccount, and any other value selects creditPrice and
 * realIncome.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.content.Context;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditorTransfer;
import com.rd.zdbao.userinfomodule.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_CreditRightTransfer_YiChu_Adapter extends SuperAdapter<UserInfo_Bean_CreditorTransfer> {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UserInfo_CreditRightTransfer_YiChu_Adapter(Context mContext, List<UserInfo_Bean_CreditorTransfer> items) {
        super(mContext, items, R.layout.userinfo_item_creditrightstransfer_yichu);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_CreditorTransfer item) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        DecimalFormat df = new DecimalFormat("######0.00");
        DecimalFormat df1 = new DecimalFormat("######0");
        df1.setRoundingMode(RoundingMode.DOWN);
        // df keeps the default half-even rounding, so a fee of 3.456 shows as "3.46元".
        holder.setText(R.id.item_creditright_yichu_jiaoyifeiyong, df.format(item.getSellFee()) + "元");
        // addTime is passed to Date as epoch milliseconds and printed with date and time separated
        // by a space.
        holder.setText(R.id.item_creditright_yichu_zhuanrangshijian, sf.format(new Date(item.getAddTime())));

        if(getType().equals("113")||getType().equals("115")){
            //基金转让份数/实际所得
            holder.setText(R.id.item_creditright_yichu_chenjiaofenshu, item.getSellCopies() + "");
            holder.setText(R.id.item_creditright_yichu_chenjiaojine, df.format(item.getSoldAccount()) + "元");
        }else{
            // Other types put creditPrice, formatted to two decimals and with no unit, in the same
            // view that holds the copy count.
            holder.setText(R.id.item_creditright_yichu_chenjiaofenshu, "" + df.format(item.getCreditPrice()));
            holder.setText(R.id.item_creditright_yichu_chenjiaojine, df.format(item.getRealIncome()) + "元");
        }
    }
}
