/*
 * Fills one row of a list of credit-transfer entries with a period span, a rate, a percentage
 * built from creditDis, and one amount chosen by the type string. setType must be called before
 * binding. "113" or "115" shows creditValue, and any other value shows creditPrice, both with "元".
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.content.Context;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditorTransfer;
import com.rd.zdbao.userinfomodule.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_CreditRightTransfer_ZhuanZhong_Adapter extends SuperAdapter<UserInfo_Bean_CreditorTransfer> {
    private String type;

    public UserInfo_CreditRightTransfer_ZhuanZhong_Adapter(Context mContext, List<UserInfo_Bean_CreditorTransfer> items) {
        super(mContext, items, R.layout.userinfo_item_creditrightstransfer_zhuanzhong);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_CreditorTransfer item) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        DecimalFormat df = new DecimalFormat("######0.00");
        DecimalFormat df1 = new DecimalFormat("######0");
        df1.setRoundingMode(RoundingMode.DOWN);
        int start = item.getCreditStartPeriod();//开始期数
        int end = item.getCreditEndPeriod();//结束期数
        // Counts the periods from start to end inclusive and shows them over the end period: start
        // 3, end 12 gives "10/12".
        holder.setText(R.id.item_creditright_zhuanzhong_shengyuqishu, (end - start + 1) + "/" + end);
        // Rate truncated to a whole percent, e.g. 7.9 shows "7%".
        holder.setText(R.id.item_creditright_zhuanzhong_nianhualv, df1.format(item.getBorrowApr()) + "%");
        // BigDecimal.valueOf goes through the double's decimal string, so 0.955 times 100 is
        // exactly 95.5, and the DOWN formatter prints "95%".
        holder.setText(R.id.item_creditright_zhuanzhong_zhuanrangxishu, df1.format(BigDecimal.valueOf(item.getCreditDis()).multiply(BigDecimal.valueOf(100))) + "%");
        if(getType().equals("113")||getType().equals("115")){
            //债权转让中数据  基金制
            holder.setText(R.id.item_creditright_zhuanzhong_zhaiquanjiazhi, df.format(item.getCreditValue()) + "元");
        }else{
            //债权转让中数据  定宝制
            holder.setText(R.id.item_creditright_zhuanzhong_zhaiquanjiazhi, df.format(item.getCreditPrice()) + "元");
        }

    }
}
