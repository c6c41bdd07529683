/*
 * Backs a plain ListView of repayment-calendar records for one selected date. The caller supplies
 * the record list, and through setCurrentMoney the date and its total repayment, which appear only
 * in a header block on the first row. getView reuses a tagged ViewHolder. For each record it sets
 * the name, a status line with period progress, a status icon, interest and principal amounts, and
 * a repaid amount shown for one state only. All amounts are cut, not rounded, to two decimals.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_CalendarInfo_Bean;
import com.rd.zdbao.userinfomodule.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 回款日历详情<br/>
 */
public class UserInfo_Adapter_InvestManage_RepayCalendarRecord extends BaseAdapter {
    private Context mContext;
    /**
     * The list must be non-null before the adapter is attached, since getCount and getView read it
     * directly.
     */
    private List<UserInfo_Bean_CalendarInfo_Bean> mHuikuan_Calendar_BeanList;
    private String currentDate;
    private double currentDateMoney;

    /**
     * 构造
     * @param context 上下文
     * @param huikuan_Calendar_BeanList  数据LIST
     */
    public UserInfo_Adapter_InvestManage_RepayCalendarRecord(Context context, List<UserInfo_Bean_CalendarInfo_Bean> huikuan_Calendar_BeanList){
        this.mContext=context;
        this.mHuikuan_Calendar_BeanList=huikuan_Calendar_BeanList;
    }

    /**
     * 设置数据list
     * @param huikuan_Calendar_BeanList
     */
    public void setRecordList(List<UserInfo_Bean_CalendarInfo_Bean> huikuan_Calendar_BeanList){
        // Only the reference is swapped; a ListView redraws from the new list after
        // notifyDataSetChanged is called.
        this.mHuikuan_Calendar_BeanList=huikuan_Calendar_BeanList;
    }

    /**
     * 获取数据list
     * @return
     */
    public List<UserInfo_Bean_CalendarInfo_Bean> getRecordList(){
        return mHuikuan_Calendar_BeanList;
    }

    /**
     * 设置当前日期下回款的总金额
     * @param currentDate  当前日期
     * @param currentDateMoney  回款的总金额
     */
    public void setCurrentMoney(String currentDate,double currentDateMoney){
        // These values stay until they are set again and are read only when position 0 is bound.
        this.currentDate=currentDate;
        this.currentDateMoney=currentDateMoney;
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
        // Row ids are the positions, so an id follows the slot rather than the record when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {

            // The row is inflated without a parent, so the layout root's XML layout params are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.userinfo_item_investmanage_repay_calendar_record_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();

        }


        UserInfo_Bean_CalendarInfo_Bean calendar_Bean = mHuikuan_Calendar_BeanList.get(position);
        //位数不足则0补齐
        DecimalFormat df = new DecimalFormat("######0.00");
        // With RoundingMode.DOWN the pattern keeps exactly two decimals and truncates toward zero:
        // 12.3 shows as 12.30, and 99.999 shows as 99.99.
        df.setRoundingMode(RoundingMode.DOWN);

        /**
         * 显示当前日期下回款的总金额
         */
        viewHolder.current_date_ll.setVisibility(View.GONE);
        // The header is hidden first and shown again only for position 0, because a recycled row
        // that once held position 0 would otherwise keep it visible.
        if(position==0){
            viewHolder.current_date_ll.setVisibility(View.VISIBLE);
            viewHolder.current_date.setText(currentDate);
            // The total gets the yen sign in front, so 1500 shows as ¥1500.00.
            viewHolder.current_date_money.setText("\u00A5"+df.format(currentDateMoney));
        }



        viewHolder.item_huikuan_name.setText(calendar_Bean.getName());

        /**
         * 当状态为4时，【当前期数/总期数】显示为【--】
         */
        if(calendar_Bean.getState()==4){
            // State 4 shows "(--)" after the status text; every other state shows the current and
            // total periods, for example "(3/12)".
            viewHolder.item_huikuan_status_tv.setText(calendar_Bean.getStateStr()+" (--)");
        }else{
            viewHolder.item_huikuan_status_tv.setText(calendar_Bean.getStateStr()+" ("+calendar_Bean.getCurrentPeriod()+"/"+calendar_Bean.getAllPeriods()+")");
        }

        /**
         * 状态为1、4、5时显示打钩的灰色图标，否则显示回款中图标
         */
        if(calendar_Bean.getState()==1||
                calendar_Bean.getState()==4||
                calendar_Bean.getState()==5){
            // States 1, 4 and 5 take the gray hook icon, and every other state takes the recording
            // icon; both branches set an image, so a recycled row never keeps the old one.
            viewHolder.item_huikuan_status_img.setImageResource(R.drawable.drawable_svg_icon_round_gray_hook);
        }else{
            viewHolder.item_huikuan_status_img.setImageResource(R.drawable.drawable_svg_icon_recording);
        }

        viewHolder.item_huikuan_interest.setText("利息     ¥"+df.format(calendar_Bean.getInterestMoney()));
        viewHolder.item_huikuan_capital.setText("本金     ¥"+df.format(calendar_Bean.getCapitalMoney()));

        /**
         * 已回款金额显示的判断，当状态为3时，显示已回款金额，其他情况不显示。
         */
        if(calendar_Bean.getState()==3){
            // Only state 3 shows the repaid amount. It arrives as text and is parsed first, so
            // "250.759" shows as ¥250.75; text that is not a number makes Double.parseDouble throw
            // NumberFormatException.
            viewHolder.item_huikuan_money.setVisibility(View.VISIBLE);
            viewHolder.item_huikuan_money.setText("已回款     ¥"+df.format(Double.parseDouble(calendar_Bean.getRepaymentYesAccount())));
        }else{
            viewHolder.item_huikuan_money.setVisibility(View.GONE);

        }






        return convertView;
    }

    /**
     * 显示优化
     */
    private class ViewHolder{
        private LinearLayout current_date_ll;
        private TextView current_date;
        private TextView current_date_money;
        private TextView item_huikuan_name;
        private ImageView item_huikuan_status_img;
        private TextView item_huikuan_status_tv;
        private TextView item_huikuan_interest;
        private TextView item_huikuan_capital;
        private TextView item_huikuan_money;

        /**
         * Looks up every row view once per inflated row, so later binds reuse the references.
         */
        public ViewHolder(View view){
            current_date_ll = (LinearLayout) view.findViewById(R.id.current_date_ll);
            current_date = (TextView) view.findViewById(R.id.current_date);
            current_date_money = (TextView) view.findViewById(R.id.current_date_money);
            item_huikuan_name = (TextView) view.findViewById(R.id.item_huikuan_name);
            item_huikuan_status_img = (ImageView) view.findViewById(R.id.item_huikuan_status_img);
            item_huikuan_status_tv = (TextView) view.findViewById(R.id.item_huikuan_status_tv);
            item_huikuan_interest = (TextView) view.findViewById(R.id.item_huikuan_interest);
            item_huikuan_capital = (TextView) view.findViewById(R.id.item_huikuan_capital);
            item_huikuan_money = (TextView) view.findViewById(R.id.item_huikuan_money);


        }
    }
}
