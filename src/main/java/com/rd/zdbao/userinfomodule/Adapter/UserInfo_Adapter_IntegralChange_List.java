/*
 * Binds a list of point-change records to rows of one fixed layout, each row showing the record's
 * add time, score type name and score. onCreate builds this class's ViewHolder, which caches the
 * three text views, and stores it as the view's tag. onBind casts back to that holder to fill it.
 * The two methods depend on each other, because onBind writes nothing for a holder of any other
 * type.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_IntegralChange;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.DateUtils;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_Adapter_IntegralChange_List extends SuperAdapter<UserInfo_Bean_IntegralChange> {
    private Context mContext;

    public UserInfo_Adapter_IntegralChange_List(Context context, List<UserInfo_Bean_IntegralChange> items) {
        super(context, items, R.layout.userinfo_item_fragment_integral_change_layout);
        this.mContext = context;
    }


    /**
     * Replaces the base holder creation without calling super, so each row gets this class's
     * ViewHolder. A fresh view is inflated from the single layout, or from the multi-type layout
     * when one is set, while a recycled view hands back the holder saved in its tag.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View contentView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        if (contentView == null) {
            contentView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId
                    : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);

        } else {
            holder = (SuperViewHolder) contentView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_IntegralChange item) {
        if (holder instanceof ViewHolder) {
            ViewHolder logui_holder = (ViewHolder) holder;
            // The add time goes through DateUtils.timedate and then Textutils.checkText before it
            // is shown, and the type name and score also pass through checkText.
            logui_holder.tvData.setText(Textutils.checkText(DateUtils.timedate(item.getAddTime())));
            logui_holder.tvScoreTypeName.setText(Textutils.checkText(item.getScoreTypeName()));
            logui_holder.tvScore.setText(Textutils.checkText(item.getScore()));
              }

    }

    public class ViewHolder extends SuperViewHolder {
        private TextView tvData,  tvScoreTypeName, tvScore;

        public ViewHolder(View itemView) {
            super(itemView);
            tvData = (TextView) itemView.findViewById(R.id.tvData);
            tvScoreTypeName = (TextView) itemView.findViewById(R.id.tvScoreTypeName);
            tvScore = (TextView) itemView.findViewById(R.id.tvScore);

        }
    }
}
