/*
 * Shows each of the user's bank cards as a row. The row's background shape is chosen by a color
 * code, and the row shows the bank name, the user name with the ID card number in full-width
 * parentheses, and the hidden card number.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.content.Context;

import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserBankCardInfoBean;
import com.rd.zdbao.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_BankCardList_Adapter extends SuperAdapter<Common_UserBankCardInfoBean> {
    public UserInfo_BankCardList_Adapter(Context context, List<Common_UserBankCardInfoBean> items) {
        super(context, items, R.layout.userinfo_item_bankcard_layout);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, Common_UserBankCardInfoBean item) {

        // Codes "1", "2" and "3" pick the red, blue and green shapes, and any other code picks the
        // gray one; a null code makes equals throw NullPointerException.
        if(item.getBankColor().equals("1")){
            holder.setBackgroundResource(R.id.item_bankcard_layout,R.drawable.shape_corner_red);
        }else if(item.getBankColor().equals("2")){
            holder.setBackgroundResource(R.id.item_bankcard_layout,R.drawable.shape_corner_blue);
        }else if(item.getBankColor().equals("3")){
            holder.setBackgroundResource(R.id.item_bankcard_layout,R.drawable.shape_corner_green);
        }else{
            holder.setBackgroundResource(R.id.item_bankcard_layout,R.drawable.shape_corner_gray);
        }



        holder.setText(R.id.item_bankcard_name_yinhang,item.getBankName());
        // A user name A with card number N renders as A（N）.
        holder.setText(R.id.item_bankcard_realname_yinhang,item.getUserName()+"（"+item.getIdCardNo()+"）");
        holder.setText(R.id.item_bankcard_number_yinhang,item.getHideBankNo());

    }
}
