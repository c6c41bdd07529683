/*
 * Backs a horizontal category strip: each row shows a product bean's title, and the row at
 * selectedIndex gets the app colour and a visible underline. setData and setSelectedIndex only
 * change fields and redraw nothing. getView reuses rows through a ViewHolder tag and restyles
 * every row on each bind, so a recycled row never keeps an old highlight.
 */
package com.rd.zdbao.jsdthree.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_Products_Bean;
import com.rd.zdbao.jsdthree.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资分类的横向列表适配器：每项显示分类名称，选中的一项文字高亮并显示下划线
 */
public class JinShangDai_3_HorizontalAdapter extends BaseAdapter {

    private Context mContext;
    private List<JinShangDai_3_Products_Bean> mList = new ArrayList<>();
    /**
     * 选中项的位置，默认第一项
     */
    private int selectedIndex = 0;

    public JinShangDai_3_HorizontalAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 只替换数据，调用方随后调用 notifyDataSetChanged 刷新
     */
    public void setData(List<JinShangDai_3_Products_Bean> list) {
        // Null becomes an empty list, so getCount returns 0 instead of throwing. A non-null list
        // is kept by reference, not copied, so later changes to it show on the next refresh.
        this.mList = list != null ? list : new ArrayList<JinShangDai_3_Products_Bean>();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * No range check: an index outside 0 to getCount() minus 1 simply leaves every row
     * unhighlighted.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.jinshangdai_3_item_product_horizontal, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.itemProductHorizontal_title);
            holder.line = convertView.findViewById(R.id.itemProductHorizontal_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Concatenating with "" turns any title value into text, so a null title shows as the word
        // null.
        holder.title.setText("" + mList.get(position).getTitle());
        if (position == selectedIndex) {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.app_color));
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(mContext.getResources().getColor(R.color.app_text_gray1));
            // INVISIBLE rather than GONE keeps the underline's space reserved, so moving the
            // selection does not shift the row's layout.
            holder.line.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView title;
        View line;
    }
}
