/*
 * Fills one row of a list of credit-transfer entries with a rate, an amount, a time and one
 * type-dependent field. The type string from setType must be set before binding. "113" or "115"
 * shows buyCopies with the "份" suffix, and any other value shows buyCollectionTotal formatted as
 * an amount with "元".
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

public class UserInfo_CreditRightTransfer_YiRu_Adapter extends SuperAdapter<UserInfo_Bean_CreditorTransfer> {
    private String type;

    public UserInfo_CreditRightTransfer_YiRu_Adapter(Context mContext, List<UserInfo_Bean_CreditorTransfer> items) {
        super(mContext, items, R.layout.userinfo_item_creditrightstransfer_yiru);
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
        // Unlike the other transfer adapters, the rate here keeps two decimals, e.g. 9.5 shows as
        // "9.50%".
        holder.setText(R.id.item_creditright_yiru_nianhualv, df.format(item.getCaApr()) + "%");
        holder.setText(R.id.item_creditright_yiru_jiaoyijine, df.format(item.getBuyAccount()) + "元");
        // addTime is read as epoch milliseconds.
        holder.setText(R.id.item_creditright_yiru_zhuanrushijian, sf.format(new Date(item.getAddTime())));
        if(getType().equals("113")||getType().equals("115")){
            //基金制债权转让页面数据
            holder.setText(R.id.item_creditright_yiru_zhuanrufenshu, item.getBuyCopies() + "份");
        }else{
            // Other types show an amount rather than a count in the same view, so the unit changes
            // with the type.
            holder.setText(R.id.item_creditright_yiru_zhuanrufenshu, df.format(item.getBuyCollectionTotal()) + "元");
        }
    }
}
