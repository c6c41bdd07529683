/*
 * Renders the selectable option chips of an investment filter list. Each chip is a text label on a
 * rounded background whose colors follow the bean's checked flag. The selection lives in the beans
 * themselves. setSelectPosition clears every flag, marks one bean and redraws the list, while
 * getSelectItem scans for the first bean still marked. onCreate supplies a holder and onBind
 * paints it from the bean.
 */
package com.rd.zdbao.moneymanagement.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_OneClickBidding;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class MoneyManage_Adapter_Investment_MoneyManagement_Filter_List extends SuperAdapter<MoneyManage_Bean_OneClickBidding> {


    /**
     * Kept so onBind can resolve color and dimension resources.
     */
    private Context mContext;

    public MoneyManage_Adapter_Investment_MoneyManagement_Filter_List(Context context,
                                                        List<MoneyManage_Bean_OneClickBidding> items) {
        super(context, items, R.layout.moneymanage_item_fragment_inverstment_moneymanagement_filter_layout);
        mContext = context;
    }


    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder = null;
        // A fresh row is inflated from the constructor's layout unless a multi-type mapping is
        // set, and the holder is stored in the view's tag so a recycled view can skip the lookups.
        if (convertView == null) {
            View view = mLayoutInflater.inflate(
                    mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType),
                    parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            // A recycled view returns the holder tagged above; a view tagged with anything else
            // would fail this cast.
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyManage_Bean_OneClickBidding item) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.tvValue.setText(Textutils.checkText(item.getValue()));
            // Unchecked chips get a gray stroke and fill with black text; checked ones switch to
            // the app color with white text.
            int strokeColor = Color.parseColor("#f0f0f0");
            int fillColor = Color.parseColor("#f0f0f0");
            int textColor = Color.parseColor("#000000");
            if (item.isChecked()) {
                strokeColor = mContext.getResources().getColor(R.color.app_color);
                fillColor = mContext.getResources().getColor(R.color.app_color);
                textColor = mContext.getResources().getColor(R.color.white);
            }

            // A new background is built on every bind, so a reused view never keeps the previous
            // item's colors.
            Drawable gd = ViewUtils.getGradientDrawable(5.0F, 1, strokeColor, fillColor);

            mHolder.tvValue.setBackgroundDrawable(gd);
            mHolder.tvValue.setTextColor(textColor);
            // The x14 dimension is cast to int, dropping any fraction, and is used for the top and
            // bottom padding only.
            mHolder.tvValue.setPadding(0, (int) mContext.getResources().getDimension(R.dimen.x14), 0,
                    (int) mContext.getResources().getDimension(R.dimen.x14));
        }
    }

    public class ViewHolder extends SuperViewHolder {

        private TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            tvValue = (TextView) itemView.findViewById(R.id.tvValue);
        }
    }

    /**
     * 设置已选中的位置
     */
    public void setSelectPosition(int position) {
        // Every flag is cleared first, so at most one bean is checked afterwards. A position
        // outside 0 to size minus 1 throws from get, but only after the flags are already cleared.
        for (MoneyManage_Bean_OneClickBidding bean : getData()) {
            bean.setChecked(false);
        }
        getData().get(position).setChecked(true);
        notifyDataSetChanged();
    }

    /**
     * 获取选中的bean
     */
    public MoneyManage_Bean_OneClickBidding getSelectItem() {
        for (MoneyManage_Bean_OneClickBidding bean : getData()) {
            if (bean.isChecked()) {
                return bean;
            }
        }
        // Null is returned when no bean is checked.
        return null;
    }
}
