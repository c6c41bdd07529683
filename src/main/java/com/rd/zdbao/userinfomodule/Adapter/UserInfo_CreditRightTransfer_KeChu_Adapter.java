/*
 * Fills one row of a list of credit-transfer entries. Each row shows a remaining/total period
 * count, a rate truncated to a whole percent, and two amounts whose source fields depend on the
 * type string set through setType. Type "113" or "115" shows cipalInterest and creditValue, and
 * any other type shows creditAccount and creditInterest.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.content.Context;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CreditorTransfer;
import com.rd.zdbao.userinfomodule.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_CreditRightTransfer_KeChu_Adapter extends SuperAdapter<UserInfo_Bean_CreditorTransfer> {
    /**
     * Must be set with setType before any row is bound, because onBind calls equals on it.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UserInfo_CreditRightTransfer_KeChu_Adapter(Context mContext, List<UserInfo_Bean_CreditorTransfer> items) {
        super(mContext, items, R.layout.userinfo_item_creditrightstransfer_kechu);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_CreditorTransfer item) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        DecimalFormat df = new DecimalFormat("######0.00");
        DecimalFormat df1 = new DecimalFormat("######0");
        // DOWN truncates rather than rounds, so an apr of 8.97 shows as "8". df keeps its default
        // half-even rounding.
        df1.setRoundingMode(RoundingMode.DOWN);
        int all = item.getPeriod();//总期数
        int now = item.getResiduePeriod();//剩余期数
        // Shows residuePeriod over period, e.g. 3 of 12 gives "3/12".
        holder.setText(R.id.item_creditright_kechu_shengyuqishu, now + "/" + all);
        holder.setText(R.id.item_creditright_kechu_nianlilv, df1.format(item.getApr()) + "%");
        if(getType().equals("113")||getType().equals("115")){
            //返回代收本息和债权价值  基金制
            holder.setText(R.id.item_creditright_kechu_daishoubenxi, df.format(item.getCipalInterest()));
            holder.setText(R.id.item_creditright_kechu_zhaiquanjiazhi, df.format(item.getCreditValue()));
        }else{
            //返回代收本息和债权价值  定宝制
            holder.setText(R.id.item_creditright_kechu_daishoubenxi, df.format(item.getCreditAccount()));
            holder.setText(R.id.item_creditright_kechu_zhaiquanjiazhi, df.format(item.getCreditInterest()));
        }
    }
}
