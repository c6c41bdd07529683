/*
 * Renders each day cell of a calendar widget as a day number whose text color depends on the day's
 * month flag. getView reuses the cell's tagged ViewHolder, stores the current bean in it and hides
 * the dot image on every bind. The dot list passed to setDotVisiable is kept for callers to read
 * back through getDotVisiable. The holder field is shared, so it refers to the cell bound most
 * recently.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.codbking.calendar.CaledarAdapter;
import com.codbking.calendar.CalendarBean;
import com.rd.zdbao.userinfomodule.R;

import java.util.List;

/**
 * 回款日历<br/>
 */
public class UserInfo_Adapter_InvestManage_Calendar implements CaledarAdapter {
    private Context mContext;

    public UserInfo_Adapter_InvestManage_Calendar(Context context) {
        this.mContext = context;
    }

    ViewHolder viewHolder;
    private List<String> dots;
    public void setDotVisiable(List<String> dots) {
        this.dots = dots;
    }
    public List<String> getDotVisiable() {
        return dots;
    }


    @Override
    public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {

        // With a null parent the inflated root's XML layout params are not applied, so each new
        // cell gets explicit params of 48 by 50 dp converted through px.
        if (convertView == null) {
            convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.userinfo_item_calendar_layout, null);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(px(48), px(50));
            convertView.setLayoutParams(params);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bean = bean;

        viewHolder.dotView.setVisibility(View.GONE);

        viewHolder.view.setText(bean.day+"");
        // A mothFlag of 2 takes the app color, any other non-zero flag takes the gray text color,
        // and 0 takes a color state list, so only those cells change color with their view state.
        if(bean.mothFlag == 2){
            viewHolder.view.setTextColor(mContext.getResources().getColor(R.color.app_color));
        }else if(bean.mothFlag != 0){
            viewHolder.view.setTextColor(mContext.getResources().getColor(R.color.app_text_gray1));
        }else{
            ColorStateList colorList = mContext.getResources().getColorStateList(R.color.color_selector_calendar_textcolor_item);
            viewHolder.view.setTextColor(colorList);

        }




        return convertView;
    }

    public class ViewHolder {

        public TextView view;
        public CalendarBean bean;
        public ImageView dotView;

        public ViewHolder(View convertView) {
            view = (TextView) convertView.findViewById(R.id.text);
            dotView= (ImageView) convertView.findViewById(R.id.dot);

        }

    }

    /**
     * Converts dp to pixels with the system display density and adds 0.5 so that the int cast
     * rounds to the nearest value; at density 1.5, 48 dp gives 72.5 and becomes 72.
     */
    public static int px(float dipValue) {
        Resources r = Resources.getSystem();
        final float scale = r.getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
