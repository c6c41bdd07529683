/*
 * Supplies the day cells for a codbking calendar view. getView inflates a cell or reuses one,
 * keeps its holder as the view tag, writes the day number and picks a text colour from the bean's
 * mothFlag. New cells are sized to 48 by 50 dp through px. A list of dot strings can be set and
 * read back, while getView hides the dot image on every cell.
 */
package com.rd.zdbao.child.Adapter;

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
import com.rd.zdbao.child.R;

import java.util.List;

public class Calendar_Adapter implements CaledarAdapter{

    private Context mContext;

    /**
     * Holder of the cell bound most recently; every getView call overwrites it.
     */
    ViewHolder viewHolder;

    private List<String> dots;

    public Calendar_Adapter(Context context){
        mContext = context;
    }

    public void setDotVisiable(List<String> dots){
        this.dots = dots;
    }

    public List<String> getDotVisiable() {
        return dots;
    }

    public class ViewHolder {
        public TextView view;
        public ImageView dotView;
        public CalendarBean bean;

        public ViewHolder(View convertView){
            view = (TextView) convertView.findViewById(R.id.text);
            dotView = (ImageView)convertView.findViewById(R.id.dot);
        }
    }



    @Override
    public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {


        if (null == convertView) {
            convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.jsdchild_item_calendar_view_layout, null);
            // px turns dp into pixels, so at density 2.0 the 48 dp width becomes 96 pixels.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(px(48), px(50));
            convertView.setLayoutParams(params);

            viewHolder = new ViewHolder(convertView);

            // The tag lets a recycled convertView skip the findViewById lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();

        }
        viewHolder.bean = bean;
        viewHolder.dotView.setVisibility(View.GONE);
        viewHolder.view.setText(""+bean.day);

        // mothFlag 2 uses app_color. mothFlag 0 uses a colour state list, so the text colour can
        // follow the cell's state. Any other value uses app_text_gray1.
        if(bean.mothFlag == 2){
            viewHolder.view.setTextColor(mContext.getResources().getColor(R.color.app_color));
        }
        else if(bean.mothFlag == 0){
            ColorStateList color =  mContext.getResources().getColorStateList(R.color.color_selector_calendar_textcolor_item);
            viewHolder.view.setTextColor(color);
        }else{
            viewHolder.view.setTextColor(mContext.getResources().getColor(R.color.app_text_gray1));
        }

        return convertView;
    }



    /**
     * Uses the system display density and adds 0.5 before truncating, which rounds to the nearest
     * pixel. For example, 50 dp at density 1.5 gives 75.5, which is stored as 75.
     */
    public static int px(float dipValue) {
        Resources r = Resources.getSystem();
        float scale = r.getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }


}
