/*
 * Lists bank cards by name in a SuperAdapter and highlights one row. The row whose layout position
 * equals currentPosition gets app_color text, and every other row gets app_text_gray1.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.BankCardInfoBean;
import com.rd.zdbao.child.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BankCardInfoAdapter extends SuperAdapter<BankCardInfoBean> {

    private Context context;
    /**
     * Index of the highlighted row. The starting value of -1 matches no layout position, so no row
     * is highlighted until setCurrentPosition is called.
     */
    private int currentPosition=-1;

    public BankCardInfoAdapter(Context context, List<BankCardInfoBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, BankCardInfoBean item) {

        TextView bankCardName = holder.findViewById(R.id.bankCardName);
        bankCardName.setText(item.getName());

        bankCardName.setTextColor(context.getResources().getColor(currentPosition==layoutPosition?R.color.app_color:R.color.app_text_gray1));

    }

    /**
     * Only stores the index. Rows already drawn keep their colour until the adapter binds them
     * again.
     */
    public void setCurrentPosition(int currentPosition){
        this.currentPosition=currentPosition;
    }
}
