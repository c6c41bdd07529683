/*
 * Lists credit discount choices in a dialog as whole percentages and highlights one selected row.
 * Each string item is stripped of double quotes, parsed as a double, multiplied by 100 and
 * truncated. The row whose position equals the selected index gets a different background, and
 * setSelectNum changes that index and redraws the list.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class UserInfo_DialogCreditDisAdapter extends BaseAdapter {

    private List<String> list;
    private Context context;
    /**
     * Reassigned on every getView call, so it only refers to the row currently being built.
     */
    ViewHolder holder;
    /**
     * Index of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted until setSelectNum is called.
     */
    int num;

    public void setSelectNum(int num){
        this.num = num;
        notifyDataSetChanged();
    }

    public UserInfo_DialogCreditDisAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;


    }


    @Override
    public int getCount() {
        return list.size();

    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {




        if (convertView == null) {
            holder = new ViewHolder();
            // The holder is stored as the view's tag so a recycled view skips findViewById.
            convertView = ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.userinfo_dialog_item_credit_dis, null);
            holder.dialog_credit_dis_item_text = (TextView) convertView.findViewById(R.id.dialog_credit_dis_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(num==position){
            // The selected and unselected backgrounds differ only in the last color passed,
            // divider_color versus white.
            holder.dialog_credit_dis_item_text.setBackgroundDrawable(ViewUtils.getGradientDrawable(context.getResources().getDimension(R.dimen.x1), 1, context.getResources().getColor(R.color.divider_color), context.getResources().getColor(R.color.divider_color)));
        }else{
            holder.dialog_credit_dis_item_text.setBackgroundDrawable(ViewUtils.getGradientDrawable(context.getResources().getDimension(R.dimen.x1), 1, context.getResources().getColor(R.color.divider_color), context.getResources().getColor(R.color.white)));
        }

        DecimalFormat df = new DecimalFormat("######0");
        //设置向下取整
        df.setRoundingMode(RoundingMode.DOWN);
        if (list != null && list.size() > 0) {
            //先转化成double类型的数据
            BigDecimal data = BigDecimal.valueOf(Double.parseDouble(list.get(position).replace("\"",""))).multiply(BigDecimal.valueOf(100));
            holder.dialog_credit_dis_item_text.setText(df.format(data)+'%');

        }
        return convertView;

    }

    public class ViewHolder {
        TextView dialog_credit_dis_item_text;
    }
}
