/*
 * Binds investment tender products to list rows. A custom holder caches the row's views once per
 * inflated view, and each bind fills in the name, rate, term, tender count, progress and status
 * from the product bean. Tapping either info block opens the detail route. The action button opens
 * the buy route unless the status text contains 已售罄. Every route passes the product id under the
 * key tenderId. Rows are reused, so every bind resets the button's text, background and listener.
 */
package com.rd.zdbao.child.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Product_Bean;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Util.IntentUtil;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class JsdChild_InvestmentTenderListAdapter extends SuperAdapter<JsdChild_Product_Bean> {

    /**
     * Context kept for the routing calls made from click listeners, which run after onBind has
     * returned.
     */
    private Context mContext;

    public JsdChild_InvestmentTenderListAdapter(Context context, List<JsdChild_Product_Bean> items) {
        super(context, items, R.layout.jsdchild_item_investment_tender);
        mContext = context;
    }

    /**
     * Replaces the base holder creation so that rows use this file's ViewHolder. A fresh view is
     * inflated from the per-type layout when a multi-type helper is set, or from the single layout
     * id otherwise, and its holder is stored in the view's tag. A recycled view returns that tag
     * instead. onBind relies on this, because it only fills holders that are ViewHolder instances.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        if (convertView == null) {
            View view = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            ViewHolder superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
            return superViewHolder;
        } else {
            return (SuperViewHolder) convertView.getTag();
        }
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final JsdChild_Product_Bean bean) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = ((ViewHolder) holder);
            // 存期 0-月 1-天

            if (bean.getInterestWay() == 1) {
                // 保息
                viewHolder.home_item_type_icon.setBackgroundResource(R.drawable.home_bao);
            } else if (bean.getInterestWay() == 2) {
                // 押息
                viewHolder.home_item_type_icon.setBackgroundResource(R.drawable.home_ya);
            }
            // 重新设置投标百分比，大于0小于1时至少显示1
            if (0 < bean.getScales() && bean.getScales() < 1) {
                // A share above 0 but below 1 would truncate to 0 and look empty, so it is shown
                // as 1. For example, 0.4 gives a bar of 1, while 37.8 casts down to 37.
                viewHolder.product_progressBar.setProgress(1);
            } else {
                viewHolder.product_progressBar.setProgress((int) bean.getScales());
            }
            // The label keeps the raw value, so 37.8 reads 37.8% even though the bar shows 37.
            viewHolder.product_progress.setText(bean.getScales() + "%");

            viewHolder.home_item_name.setText(bean.getName() + "");

            // 0：不显示 1：显示
            if (bean.getIsSwingout().equals("1")) {
                viewHolder.home_item_zhaizhuan.setText("可债转");
            } else {
                viewHolder.home_item_zhaizhuan.setText("");
            }


            viewHolder.home_item_apr.setText(bean.getApr() + "");

            viewHolder.home_item_tenderTimes.setText(bean.getTenderTimes() + "");

            // 已售罄时按钮置灰且不可点击
            if (bean.getBorrowStatusStr().contains("已售罄")) {
                viewHolder.home_item_nextBut.setText(bean.getBorrowStatusStr());
                viewHolder.home_item_nextBut.setBackgroundResource(R.drawable.drawable_shape_gray_bg_radius3);
                // Clearing the listener matters because this view may be reused from a row that
                // was clickable.
                viewHolder.home_item_nextBut.setOnClickListener(null);
            } else {
                viewHolder.home_item_nextBut.setText(bean.getBorrowStatusStr());
                // Restores the background captured when the holder was built, undoing the gray
                // shape a recycled sold-out row may have left.
                viewHolder.home_item_nextBut.setBackgroundDrawable(viewHolder.home_item_nextBut_defaultBg);
                viewHolder.home_item_nextBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tenderId", bean.getId());
                        // Opens the buy screen through the router with the product id as tenderId.
                        new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://jsdChild/InvestmentTenderBuyActivity", bundle);
                    }
                });
            }
            viewHolder.home_item_nextBut.setVisibility(View.VISIBLE);

            // Type 0 is a term in months and type 1 is a term in days. The time limit text is the
            // same either way; only the unit label changes.
            if (bean.getBorrowTimeType() == 0) {
                viewHolder.home_item_timeLimit.setText(bean.getTimeLimit());
                viewHolder.home_item_timeLimitUnit.setText("个月");
            } else if (bean.getBorrowTimeType() == 1) {
                viewHolder.home_item_timeLimit.setText(bean.getTimeLimit());
                viewHolder.home_item_timeLimitUnit.setText("天");
            }


            // 布局点击事件
            viewHolder.investment_item_info1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tenderId", bean.getId());
                    new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://jsdChild/InvestmentTenderDetailActivity", bundle);
                }
            });

            // Both info blocks lead to the same detail route with the product id, so a tap
            // anywhere on the row body opens the detail screen.
            viewHolder.investment_item_info2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tenderId", bean.getId());
                    new IntentUtil().intent_RouterTo(mContext, "JinShangDaiRoute://jsdChild/InvestmentTenderDetailActivity", bundle);
                }
            });

        }
    }

    public class ViewHolder extends SuperViewHolder {


        //整个大布局
        private LinearLayout investment_item_info1;
        private LinearLayout investment_item_info2;

        // 小图标
        private ImageView home_item_type_icon;

        // 依次从上到下
        private TextView home_item_name;
        private TextView home_item_zhaizhuan;

        private TextView home_item_apr;
        private TextView home_item_tenderTimes;
        private TextView home_item_timeLimit;
        private TextView home_item_timeLimitUnit;

        // 按钮
        private TextView home_item_nextBut;
        /**
         * The button's layout background, saved before any bind changes it so that rows which are
         * not sold out can get it back.
         */
        private Drawable home_item_nextBut_defaultBg;

        // 进度条
        private ProgressBar product_progressBar;
        private TextView product_progress;

        public ViewHolder(View itemView) {
            super(itemView);

            investment_item_info1 = (LinearLayout) itemView.findViewById(R.id.investment_item_info1);
            investment_item_info2 = (LinearLayout) itemView.findViewById(R.id.investment_item_info2);

            home_item_type_icon = (ImageView) itemView.findViewById(R.id.home_item_type_icon);

            home_item_name = (TextView) itemView.findViewById(R.id.home_item_name);
            home_item_zhaizhuan = (TextView) itemView.findViewById(R.id.home_item_zhaizhuan);

            home_item_apr = (TextView) itemView.findViewById(R.id.home_item_apr);
            home_item_tenderTimes = (TextView) findViewById(R.id.home_item_tenderTimes);

            home_item_timeLimit = (TextView) itemView.findViewById(R.id.home_item_timeLimit);
            home_item_timeLimitUnit = (TextView) itemView.findViewById(R.id.home_item_timeLimitUnit);
            home_item_nextBut = (TextView) itemView.findViewById(R.id.home_item_nextBut);
            // Read here, before onBind first runs, so it holds the layout's own background and not
            // the gray shape.
            home_item_nextBut_defaultBg = home_item_nextBut.getBackground();

            product_progressBar = (ProgressBar) itemView.findViewById(R.id.product_progressBar);
            product_progress = (TextView) itemView.findViewById(R.id.product_progress);
        }
    }
}
