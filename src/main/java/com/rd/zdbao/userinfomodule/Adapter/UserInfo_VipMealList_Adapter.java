/*
 * Shows VIP packages with a logo, a duration label, a price and an open button that reports the
 * row's item to a listener. onBind builds the texts and styles each row, outlining the one row
 * whose position matches the stored index. notifyView changes that index and redraws the list, so
 * selection state lives in the adapter and not in the views.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipMeal;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_VipMealList_Adapter extends SuperAdapter<UserInfo_Bean_VipMeal> {

    /**
     * Receives the package whose open button was tapped; it must be non-null by the time a button
     * is clicked.
     */
    private OnOpenBtnClickListener openBtnClickListener;
    private Context context;
    /**
     * Position of the highlighted row; -1 matches no position, since positions start at 0.
     */
    private int index = -1;

    public UserInfo_VipMealList_Adapter(Context context, List<UserInfo_Bean_VipMeal> items, int layoutResId, OnOpenBtnClickListener listener) {
        super(context, items, layoutResId);
        this.context = context;
        this.openBtnClickListener = listener;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        // New rows are inflated and tagged with their holder; recycled rows reuse the tagged
        // holder.
        if (convertView == null) {
            int layoutId = mMulItemViewType != null ? mMulItemViewType.getLayoutId(viewType) : mLayoutResId;
            convertView = mLayoutInflater.inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_VipMeal item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            ImageLoaderUtils.getInstance(getContext()).displayImage(item.getPicPhone(), viewHolder.vip_meal_logo);

            String vipTimeUnit = Textutils.checkText(item.getVipTimeUnit());
            // Unit codes "1", "2" and "3" become day, month and year suffixes ending in a
            // full-width colon; any other value is shown as it is. With vipTime 3 and unit "2" the
            // label reads 会员3个月：.
            if (vipTimeUnit.equals("1")) {
                vipTimeUnit = "天：";
            } else if (vipTimeUnit.equals("2")) {
                vipTimeUnit = "个月：";
            } else if (vipTimeUnit.equals("3")) {
                vipTimeUnit = "年：";
            }
            viewHolder.vip_time.setText("会员" + item.getVipTime() + vipTimeUnit);

            // The price gets a yuan sign in front, e.g. 199 becomes ¥199.
            viewHolder.level_Price.setText("¥" + item.getVipPrice());

            viewHolder.openBtn.setBackgroundDrawable(ViewUtils.getGradientDrawable(context.getResources().getDimension(R.dimen.x6), 1, context.getResources().getColor(R.color.app_color), context.getResources().getColor(R.color.white)));

            // The listener is set again on every bind so a recycled button reports the item now in
            // its row, not the item it was first bound to.
            viewHolder.openBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBtnClickListener.onOpenBtnClick(item);
                }
            });

            // Only the row at index gets the app-coloured drawable; every other row gets an
            // all-white one, so a recycled view that was highlighted is cleared.
            if (index == layoutPosition) {
                viewHolder.layout.setBackgroundDrawable(ViewUtils.getGradientDrawable(context.getResources().getDimension(R.dimen.x1), 1, context.getResources().getColor(R.color.app_color), context.getResources().getColor(R.color.white)));
            } else {
                viewHolder.layout.setBackgroundDrawable(ViewUtils.getGradientDrawable(context.getResources().getDimension(R.dimen.x1), 1, context.getResources().getColor(R.color.white), context.getResources().getColor(R.color.white)));
            }
            // Padding is set after the background drawable, so it is the last padding applied to
            // the row.
            viewHolder.layout.setPadding(20, 20, 20, 20);
        }
    }

    /**
     * Stores the new highlight position and rebinds every row, so the old row loses its outline
     * and the new one gains it.
     */
    public void notifyView(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public class ViewHolder extends SuperViewHolder {
        ImageView vip_meal_logo;
        TextView vip_time, level_Price, openBtn;
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            vip_meal_logo = (ImageView) itemView.findViewById(R.id.vip_meal_logo);
            vip_time = (TextView) itemView.findViewById(R.id.vip_time);
            level_Price = (TextView) itemView.findViewById(R.id.level_Price);
            openBtn = (TextView) itemView.findViewById(R.id.openBtn);
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
        }
    }

    /**
     * Callback for the open button, given the package of the row tapped.
     */
    public interface OnOpenBtnClickListener {
        void onOpenBtnClick(UserInfo_Bean_VipMeal vipMeal);
    }
}
