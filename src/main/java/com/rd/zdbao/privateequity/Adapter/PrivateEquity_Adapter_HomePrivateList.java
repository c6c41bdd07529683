/*
 * Binds a list of PrivateEquity_Bean_Private items to rows of a single item layout. The adapter
 * creates its own ViewHolder type so each row's views are looked up once. It then fills title,
 * orientation, price, time and remark text and sets a sold-out badge and time colour from the
 * item's isSellOut flag.
 */
package com.rd.zdbao.privateequity.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean.PrivateEquity_Bean_Private;
import com.rd.zdbao.privateequity.R;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class PrivateEquity_Adapter_HomePrivateList extends SuperAdapter<PrivateEquity_Bean_Private> {

    public PrivateEquity_Adapter_HomePrivateList(Context context, List<PrivateEquity_Bean_Private> datas) {
        super(context, datas, R.layout.privateequity_item_fragment_home_private_layout);
        // The Context is also kept in mContext, a field this class assigns but never declares.
        mContext = context;
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(@Nullable View view, ViewGroup parent, int viewType) {

        SuperViewHolder holder;
        if (view == null) {
            // If a multi-type provider is set, it chooses the layout for this viewType; otherwise
            // the layout id passed to the constructor is used.
            int layoutId = mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType);
            view = mLayoutInflater.inflate(layoutId, parent, false);
            // The view is tagged with this subclass's ViewHolder so later calls with the same view
            // reuse it. This also lets the instanceof check in onBind succeed.
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled view already carries its holder in the tag, so nothing is inflated or
            // looked up again.
            holder = (SuperViewHolder) view.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position,
                       final PrivateEquity_Bean_Private item) {
        // Holders not created by onCreate above are left unbound.
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            // Title, orientation, time and remark go through Textutils.checkText2. The price is
            // set exactly as the bean returns it.
            holder1.tvName.setText(Textutils.checkText2(item.getGoodsTitle()));
            holder1.tvOrientation.setText(Textutils.checkText2(item.getGoodsOrientation()));
            holder1.tvMoney.setText(item.getGoodsPrice());
            holder1.tvTime.setText(Textutils.checkText2(item.getGoodsTime()));
            holder1.tvReviews.setText("点评：" + Textutils.checkText2(item.getGoodsRemark()));

            // Only the exact string "1" hides the badge and colours the time orange. Any other
            // value, such as "0" or "", shows the badge and greys the time.
            if (!item.getIsSellOut().equals("1")) {
                holder1.imgSoldout.setVisibility(View.VISIBLE);
                holder1.tvTime.setTextColor(Color.parseColor("#999999"));
            } else {
                holder1.imgSoldout.setVisibility(View.GONE);
                holder1.tvTime.setTextColor(Color.parseColor("#ff6b01"));
            }
        }


    }

    /**
     * Holds the six row views found once by id, so onBind can set text, colour and visibility
     * without searching the layout again.
     */
    public class ViewHolder extends SuperViewHolder {
        private TextView tvName;
        private TextView tvOrientation;
        private TextView tvMoney;
        private TextView tvTime;
        private TextView tvReviews;
        private ImageView imgSoldout;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvOrientation = (TextView) itemView.findViewById(R.id.tvOrientation);
            tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvReviews = (TextView) itemView.findViewById(R.id.tvReviews);
            imgSoldout = (ImageView) itemView.findViewById(R.id.imgSoldout);
        }
    }
}
