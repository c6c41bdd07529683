/*
 * Lists area names, coloring the one at the chosen position with the app color and all the others
 * gray.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.AreaBean;
import com.rd.zdbao.child.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ProvinceAdapter extends SuperAdapter<AreaBean> {
    /**
     * Starts at -1, which matches no row, so nothing is highlighted until a position is set.
     */
    private int currentPosition = -1;
    private Context context;
    public ProvinceAdapter(Context context, List<AreaBean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context =  context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AreaBean item) {
        TextView areaName = (TextView) holder.findViewById(R.id.areaName);
        areaName.setText(item.getName());
        areaName.setTextColor(context.getResources().getColor(currentPosition == layoutPosition ? R.color.app_color : R.color.app_text_gray1));
    }
    /**
     * Only stores the position; rows show the new highlight once they are bound again.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
