/*
 * Lists notices, each row showing an envelope icon, a title and a time. The icon's color reflects
 * the bean's read flag. onCreate inflates a row or reuses its holder through the view tag. onBind
 * fills the row from the bean, passing the text fields through Textutils.checkText before they are
 * set.
 */
package com.rd.zdbao.moneymanagement.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Notice;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.Textutils;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 通知公告列表
 */

public class MoneyManage_NoticeList_Adapter extends SuperAdapter<MoneyManage_Bean_Notice> {


    public MoneyManage_NoticeList_Adapter(Context context, List<MoneyManage_Bean_Notice> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder superViewHolder = null;
        // A new row is inflated from the constructor's layout unless a multi-type mapping is set.
        if (convertView == null) {
            View view = mLayoutInflater.inflate(
                    mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType),
                    parent, false);
            superViewHolder = new ViewHolder(view);
            view.setTag(superViewHolder);
        } else {
            // A recycled view returns the holder stored in its tag.
            superViewHolder = (SuperViewHolder) convertView.getTag();
        }
        return superViewHolder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MoneyManage_Bean_Notice item) {
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            // Only the exact string "0" gets the blue envelope and every other value shows gray.
            // The flag must be non-null, because equals is called on it.
            if (item.getIsRead().equals("0")) {
                mHolder.envelope_img.setImageResource(R.drawable.drawable_svg_icon_envelope_blue);
            } else {
                mHolder.envelope_img.setImageResource(R.drawable.drawable_svg_icon_envelope_gray);
            }
            // Both the title and the time are passed through checkText before display.
            mHolder.notice_list_title.setText(Textutils.checkText(item.getTitle()));
            mHolder.notice_list_time.setText(Textutils.checkText(item.getAddTime()));
        }
    }

    public class ViewHolder extends SuperViewHolder {
        ImageView envelope_img;
        TextView notice_list_title;
        TextView notice_list_time;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per inflated row and then reused on every bind.
            envelope_img = (ImageView) itemView.findViewById(R.id.envelope_img);
            notice_list_title = (TextView) itemView.findViewById(R.id.notice_list_title);
            notice_list_time = (TextView) itemView.findViewById(R.id.notice_list_time);
        }
    }
}
