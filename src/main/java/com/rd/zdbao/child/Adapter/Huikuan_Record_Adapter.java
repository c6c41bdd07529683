/*
 * Shows repayment records in a ListView through a BaseAdapter, keeping a holder as each row's tag.
 * The first row also carries a header with the date and total set by setCurrentMoney. Every row
 * shows the project name, a received or pending status with period progress, and the interest and
 * principal amounts truncated to two decimals. The list and the header values are plain fields, so
 * callers set them before the list is redrawn.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.Huikuan_Calendar_Bean;
import com.rd.zdbao.child.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class Huikuan_Record_Adapter extends BaseAdapter{

    private Context mContext;

    /**
     * Backs getCount, getItem and getView. The constructor and setRecordList store the caller's
     * list object itself.
     */
    private List<Huikuan_Calendar_Bean> mHuikuan_Calendar_BeanList;

    private String currentDate;
    private double currentDateMoney;

    public Huikuan_Record_Adapter(Context mContext, List<Huikuan_Calendar_Bean> mHuikuan_Calendar_BeanList){
        this.mContext = mContext;
        this.mHuikuan_Calendar_BeanList = mHuikuan_Calendar_BeanList;
    }

    /**
     * Only swaps the backing list; nothing here tells the ListView that the data changed.
     */
    public void setRecordList(List<Huikuan_Calendar_Bean> beans){
        mHuikuan_Calendar_BeanList = beans;
    }

    public List<Huikuan_Calendar_Bean> getRecordList(){
        return mHuikuan_Calendar_BeanList;
    }

    /**
     * Header values for the first row, read each time position 0 is bound.
     */
    public void setCurrentMoney(String date,double money){
        currentDate = date;
        currentDateMoney = money;
    }

    @Override
    public int getCount() {
        return mHuikuan_Calendar_BeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return mHuikuan_Calendar_BeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if(null == convertView){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jsdchild_item_huikuan_record_layout,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);

        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        Huikuan_Calendar_Bean bean = mHuikuan_Calendar_BeanList.get(position);

        // RoundingMode.DOWN truncates instead of rounding, so 12.349 shows as "12.34". The #
        // digits add no padding in front.
        DecimalFormat df = new DecimalFormat("######0.00");
        df.setRoundingMode(RoundingMode.DOWN);

        // Hiding the header first matters because views are recycled. A view that showed the
        // header at position 0 could otherwise keep it when reused at another position.
        viewHolder.current_date_ll.setVisibility(View.GONE);
        if(position == 0){
            viewHolder.current_date_ll.setVisibility(View.VISIBLE);
            viewHolder.current_date.setText(currentDate);
            viewHolder.current_date_money.setText("¥"+df.format(currentDateMoney));
        }
        viewHolder.item_huikuan_name.setText(bean.getName());
        // State 1 is shown as received, with the gray hook icon; any other state is shown as
        // pending. Both print the current and total periods, for example "(3/12)".
        if(bean.getState() == 1){
            viewHolder.item_huikuan_status_img.setImageResource(R.drawable.drawable_svg_icon_round_gray_hook);
            viewHolder.item_huikuan_status_tv.setText("已回款 ("+bean.getCurrentPeriod()+"/"+bean.getAllPeriods()+")");
        }else{
            viewHolder.item_huikuan_status_img.setImageResource(R.drawable.drawable_svg_icon_recording);
            viewHolder.item_huikuan_status_tv.setText("待回款 ("+bean.getCurrentPeriod()+"/"+bean.getAllPeriods()+")");
        }

        // Interest and principal use the same truncating format, so 100.999 prints as ¥100.99.
        viewHolder.item_huikuan_interest.setText("利息     ¥"+df.format(bean.getInterestMoney()));
        viewHolder.item_huikuan_capital.setText("本金     ¥"+df.format(bean.getCapitalMoney()));

    return convertView;
    }

    /**
     * Caches the row's views once per inflated view, so recycled rows skip the findViewById
     * lookups.
     */
    private class ViewHolder {

        private LinearLayout current_date_ll;
        private TextView current_date,current_date_money;

        private TextView item_huikuan_name;
        private ImageView item_huikuan_status_img;
        private TextView item_huikuan_status_tv;

        private TextView item_huikuan_interest,item_huikuan_capital;

        public ViewHolder(View view){
            current_date_ll = view.findViewById(R.id.current_date_ll);
            current_date = view.findViewById(R.id.current_date);
            current_date_money = view.findViewById(R.id.current_date_money);

            item_huikuan_name = view.findViewById(R.id.item_huikuan_name);
            item_huikuan_status_img = view.findViewById(R.id.item_huikuan_status_img);
            item_huikuan_status_tv = view.findViewById(R.id.item_huikuan_status_tv);
            item_huikuan_interest = view.findViewById(R.id.item_huikuan_interest);
            item_huikuan_capital = view.findViewById(R.id.item_huikuan_capital);
        }
    }
}
