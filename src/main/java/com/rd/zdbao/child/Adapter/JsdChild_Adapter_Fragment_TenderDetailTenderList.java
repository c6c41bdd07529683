/*
 * Lists the bids on a tender. onCreate is overridden to build this file's ViewHolder subclass and
 * cache it as the view's tag. onBind can then cast to it and set the bidder name with the bid
 * time, the bid amount truncated to two decimals, and an icon chosen from the tender type.
 */
package com.rd.zdbao.child.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_TenderDetail_TenderList;
import com.rd.zdbao.child.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JsdChild_Adapter_Fragment_TenderDetailTenderList extends SuperAdapter<JsdChild_Bean_TenderDetail_TenderList>{

    public JsdChild_Adapter_Fragment_TenderDetailTenderList(Context context, List<JsdChild_Bean_TenderDetail_TenderList> items) {
        // The layout is fixed here, so callers pass only the context and the items.
        super(context, items, R.layout.jsdchild_item_fragment_tenderdetail_tenderlist);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder = null;
        View view;
        if(convertView == null) {
            // Uses the per-type layout when a multi-item view type is set, and the fixed layout
            // otherwise. Passing false leaves the new view unattached, so the list can attach it
            // itself.
            view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, JsdChild_Bean_TenderDetail_TenderList item) {
        // Holders that were not created by onCreate above bind nothing.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            DecimalFormat df = new DecimalFormat("0.00");
            // DOWN truncates, so 999.999 shows as "999.99".
            df.setRoundingMode(RoundingMode.DOWN);

            // The line break puts the add time under the user name in the same TextView.
            viewHolder.itemTenderDetialsInvest_name.setText(item.getTenderUserName()+"\n"+item.getAddTime());
            viewHolder.itemTenderDetialsInvest_money.setText(""+df.format(item.getAccount()));

            int mTenderType = item.getTenderType();
            // Types 1 to 3 show the pc icon; types 4, 5 and 7 show the phone icon; type 6 shows
            // the wx icon. Other values set no icon.
            if(mTenderType == 3 || mTenderType == 2 || mTenderType == 1) {
                viewHolder.itemTenderDetialsInvest_icon.setImageResource(R.drawable.drawable_svg_icon_devicestage_pc);
            } else if (mTenderType == 4 || mTenderType == 5 || mTenderType == 7) {
                viewHolder.itemTenderDetialsInvest_icon.setImageResource(R.drawable.drawable_svg_icon_devicestage_phone);
            } else if (mTenderType == 6) {
                viewHolder.itemTenderDetialsInvest_icon.setImageResource(R.drawable.drawable_svg_icon_devicestage_wx);
            }


        }
    }

    /**
     * Holds the three views, found once per inflated row.
     */
    public class ViewHolder extends SuperViewHolder {

        TextView itemTenderDetialsInvest_name, itemTenderDetialsInvest_money;
        ImageView itemTenderDetialsInvest_icon;

        public ViewHolder(View itemView) {
            super(itemView);

            itemTenderDetialsInvest_name = itemView.findViewById(R.id.itemTenderDetialsInvest_name);
            itemTenderDetialsInvest_icon = itemView.findViewById(R.id.itemTenderDetialsInvest_icon);
            itemTenderDetialsInvest_money = itemView.findViewById(R.id.itemTenderDetialsInvest_money);
        }
    }

}
