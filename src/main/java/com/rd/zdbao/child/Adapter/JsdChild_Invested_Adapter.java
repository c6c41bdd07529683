/*
 * Fills rows of an invested-records list from HasInvestBean, with the row variant chosen once per
 * adapter by the systemLevel passed to the constructor. Every row shows the amount truncated to
 * two decimals. Level 2 shows the borrow name and time from one set of bean fields. Levels 3 and 4
 * read other fields, show a status text and load a type picture.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.HasInvestBean;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.utlis.lib.DateUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JsdChild_Invested_Adapter extends SuperAdapter<HasInvestBean> {

    private Context context;
    /**
     * Defaults to 2, but the constructor always overwrites it.
     */
    private int systemLevel = 2;

    public JsdChild_Invested_Adapter(Context context, List<HasInvestBean> items, int layoutResId, int systemLevel) {
        super(context, items, layoutResId);
        this.context = context;
        this.systemLevel = systemLevel;
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, HasInvestBean item) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.DOWN);
        viewHolder.setText(R.id.item_investmanage_has_money, df.format(item.getMoney()) + "元");
        String statusContent = "";
        // Status 0, 1 and 2 map to pending, success and failure texts; any other value leaves the
        // text empty.
        switch (item.getStatus()) {
            case 0:
                statusContent = "投标待处理";
                break;
            case 1:
                statusContent = "投资成功";
                break;
            case 2:
                statusContent = "投资失败";
                break;
        }

        // Any level other than 2, 3 or 4 sets only the amount, leaving the name, time and source
        // views as the layout or a previous row left them.
        switch (systemLevel) {
            case 2:
                viewHolder.setVisibility(R.id.item_investmanage_source_iv_lay, View.GONE);
                viewHolder.setText(R.id.item_investmanage_has_name, item.getBorrow_name());
                viewHolder.setText(R.id.item_investmanage_has_time, "投资时间 " + DateUtils.timesTwo(item.getAddtime()));
                break;
            case 3:
            case 4:
                viewHolder.setVisibility(R.id.item_investmanage_source_iv_lay, View.VISIBLE);
                viewHolder.setText(R.id.item_investmanage_has_name, item.getBorrowName());
                // Here the add time is a string that is parsed with yyyy-MM-dd HH:mm:ss before
                // DateUtils formats it.
                viewHolder.setText(R.id.item_investmanage_has_time, "投资时间 " + DateUtils.timeYMD(DateUtils.date2TimeStamp(item.getAddTime(), "yyyy-MM-dd HH:mm:ss")));
                viewHolder.setText(R.id.item_investmanage_has_status, statusContent);
                ImageView type = (ImageView) viewHolder.findViewById(R.id.item_investmanage_has_type);
                ImageLoaderUtils.getInstance(context).displayImage(item.getTenderTypePicPath(), type);
                break;
        }


    }
}
