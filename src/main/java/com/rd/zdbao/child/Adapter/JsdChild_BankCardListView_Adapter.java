/*
 * Lists the user's bank cards with the bank name and the masked card number, and wires three
 * actions on each row. Edit opens the add/edit bank card screen by route, with the card in a
 * Bundle. Delete hands the card id to the DeleteListener given at construction. Tapping the row
 * hands the card back to the hosting activity and closes it.
 */
package com.rd.zdbao.child.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserBankCardInfoBean;
import com.rd.zdbao.commonmodule.Util.IntentUtil;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JsdChild_BankCardListView_Adapter extends SuperAdapter<Common_UserBankCardInfoBean> {

    private Context context;
    private Activity activity;
    private DeleteListener onDeleteListener;

    /**
     * activity is the screen that is finished when a card is picked; context is used for routing
     * to the edit screen.
     */
    public JsdChild_BankCardListView_Adapter(Context context, Activity activity, List<Common_UserBankCardInfoBean> items, int layoutResId, DeleteListener onDeleteListener) {
        super(context, items, layoutResId);
        this.context = context;
        this.activity = activity;
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final Common_UserBankCardInfoBean item) {

        holder.setText(R.id.item_bankcard_list_yinhang, item.getBankName());
        holder.setText(R.id.item_bankcard_list_kahao, item.getHideBankNo());

        holder.setText(R.id.item_bankcard_list_bianji,"编辑");
        holder.setOnClickListener(R.id.item_bankcard_list_bianji, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putInt("systemLevel", 4);
                mBundle.putBoolean("isAddBankCard", false);
                // The card goes in as a Parcelable under bankBean with isAddBankCard false. The
                // row-pick result below uses the same bankBean key.
                mBundle.putParcelable("bankBean", item);

                new IntentUtil().intent_no_animation_RouterTo(context, "JinShangDaiRoute://jsdChild/AddEditBankCardActivity", mBundle);
            }
        });
        holder.setText(R.id.item_bankcard_list_shanchu,"删除");
        holder.setOnClickListener(R.id.item_bankcard_list_shanchu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter only passes the id to the listener and removes nothing from its own
                // list.
                int bankId = item.getId();
                onDeleteListener.onDeleteResult(bankId);
            }
        });

        // Picking a card returns it to the calling activity
        holder.setOnClickListener(R.id.item_bankcard_list_invest_lay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle mBundle = new Bundle();
                mBundle.putInt("systemLevel",4);
                mBundle.putParcelable("bankBean",item);
                // The card sits inside a Bundle stored under "bundle", so the caller reads that
                // extra first and then bankBean from it.
                intent.putExtra("bundle",mBundle);
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
        });
    }


    /**
     * Implemented by the list's owner, which receives the id of the card whose delete button was
     * tapped.
     */
    public interface DeleteListener{
        void onDeleteResult(int bankId);
    }
}
