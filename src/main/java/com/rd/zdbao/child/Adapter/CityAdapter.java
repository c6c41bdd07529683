/*
 * Lists areas by name and highlights one row. The row whose layout position equals currentPosition
 * gets app_color text, and the others get app_text_gray1.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.AreaBean;
import com.rd.zdbao.child.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class CityAdapter extends SuperAdapter<AreaBean> {

    private Context context;
    /**
     * -1 matches no row, so no row is highlighted until setCurrentPosition is called.
     */
    private int currentPosition=-1;

    public CityAdapter(Context context, List<AreaBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AreaBean item) {
        TextView areaName = holder.findViewById(R.id.areaName);
        areaName.setText(item.getName());
        areaName.setTextColor(context.getResources().getColor(currentPosition==layoutPosition?R.color.app_color:R.color.app_text_gray1));
    }

    /**
     * Stores the index only; rows already on screen change colour once they are bound again.
     */
    public void setCurrentPosition(int currentPosition){
        this.currentPosition=currentPosition;
    }
}
