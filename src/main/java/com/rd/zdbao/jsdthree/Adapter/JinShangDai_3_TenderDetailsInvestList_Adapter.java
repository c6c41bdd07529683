/*
 * Fills each row of a tender's investment list with investor name, time, amount and a device icon.
 * onCreate reuses the holder tagged on a recycled view or inflates the row and tags a new
 * ViewHolder, so onBind can cast it and write straight to cached child views.
 */
package com.rd.zdbao.jsdthree.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_Invest_Bean;
import com.rd.zdbao.jsdthree.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JinShangDai_3_TenderDetailsInvestList_Adapter extends SuperAdapter<JinShangDai_3_Invest_Bean> {
    /**
     * "#.00" with DOWN rounding truncates to two decimals instead of rounding, e.g. 1234.567
     * becomes "1234.56" and 99.999 becomes "99.99"; the mode is set in the constructor before any
     * row is bound.
     */
    DecimalFormat df = new DecimalFormat("#.00");
    public JinShangDai_3_TenderDetailsInvestList_Adapter(Context mContext,List<JinShangDai_3_Invest_Bean> listBean){
        super(mContext,listBean,R.layout.jinshangdai_3_item_tender_detials_investlist);
        df.setRoundingMode(RoundingMode.DOWN);
    }

    /**
     * Overrides the library's creation so reused rows return this ViewHolder; the base method is
     * not called, hence the suppressed lint check.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        if (null == convertView) {
            View itemView = mLayoutInflater.inflate( (mMulItemViewType == null) ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (SuperViewHolder)convertView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder Holder, int viewType,int layoutPosition,
                       JinShangDai_3_Invest_Bean bean) {
        // Only holders made by onCreate are bound; others are left untouched.
        if(Holder instanceof ViewHolder){
            ViewHolder viewHolder=(ViewHolder)Holder;
            viewHolder.name.setText(bean.getTenderUserName());
            viewHolder.date.setText(bean.getAddTime());
            viewHolder.money.setText(df.format(bean.getAccount()));
            // Tender type picks the icon: 1 to 3 the pc drawable, 4, 5 and 7 the phone drawable, 6
            // the wx drawable; other values set no image.
            int type = bean.getTenderType();
            switch (type){
                case 1:
                case 2:
                case 3:
                    viewHolder.icon.setImageResource(R.drawable.drawable_svg_icon_devicestage_pc);
                    break;
                case 4:
                case 5:
                case 7:
                    viewHolder.icon.setImageResource(R.drawable.drawable_svg_icon_devicestage_phone);
                    break;
                case 6:
                    viewHolder.icon.setImageResource(R.drawable.drawable_svg_icon_devicestage_wx);
                    break;
            }
        }

    }
    /**
     * Child views looked up once per inflated row and read on every bind.
     */
    public class ViewHolder extends SuperViewHolder{
        private TextView name,date,money;
        private ImageView icon;
        public ViewHolder(View view){
            super(view);
            name=(TextView)view.findViewById(R.id.itemTenderDetialsInvest_name);
            date=(TextView)view.findViewById(R.id.itemTenderDetialsInvest_date);
            money=(TextView)view.findViewById(R.id.itemTenderDetialsInvest_money);
            icon=(ImageView) view.findViewById(R.id.itemTenderDetialsInvest_icon);
        }
    }
}
