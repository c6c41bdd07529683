/*
 * Shows a table comparing VIP privileges, with a name cell, a regular-member cell and a
 * privilege-member cell per row. onBind styles position 0 as a header row in gold tones with red
 * text in the privilege column, styles every other row gray on white, then writes the item's three
 * texts. Styling depends only on position, so the header is expected to be the list's first item.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipPrivilegeDetaile;
import com.rd.zdbao.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class UserInfo_VipPrerogativeList_Adapter extends SuperAdapter<UserInfo_Bean_VipPrivilegeDetaile> {
    public UserInfo_VipPrerogativeList_Adapter(Context context, List<UserInfo_Bean_VipPrivilegeDetaile> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        // A recycled view returns the holder saved in its tag; only new views are inflated.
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
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_VipPrivilegeDetaile item) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // Both branches set text and background colour on all three cells, so a view that was
            // once the header row loses its header colours when reused lower down, and the
            // reverse.
            if (layoutPosition == 0) {
                viewHolder.name.setTextColor(Color.parseColor("#9e7300"));
                viewHolder.name.setBackgroundColor(Color.parseColor("#fff9e9"));
                viewHolder.regular_members.setTextColor(Color.parseColor("#9e7300"));
                viewHolder.regular_members.setBackgroundColor(Color.parseColor("#fff9e9"));
                viewHolder.privilege_members.setTextColor(Color.parseColor("#ff0000"));
                viewHolder.privilege_members.setBackgroundColor(Color.parseColor("#fff9e9"));
            } else {
                viewHolder.name.setTextColor(Color.parseColor("#555555"));
                viewHolder.name.setBackgroundColor(Color.parseColor("#ffffff"));
                viewHolder.regular_members.setTextColor(Color.parseColor("#555555"));
                viewHolder.regular_members.setBackgroundColor(Color.parseColor("#ffffff"));
                viewHolder.privilege_members.setTextColor(Color.parseColor("#555555"));
                viewHolder.privilege_members.setBackgroundColor(Color.parseColor("#ffffff"));

            }
            // Texts are written after styling for every row, header included.
            viewHolder.name.setText(item.getName());
            viewHolder.regular_members.setText(item.getRegular_members());
            viewHolder.privilege_members.setText(item.getPrivilege_members());

        }
    }


    /**
     * Holds the three cells, looked up once per inflated row.
     */
    public class ViewHolder extends SuperViewHolder {
        TextView name, regular_members, privilege_members;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            regular_members = (TextView) itemView.findViewById(R.id.regular_members);
            privilege_members = (TextView) itemView.findViewById(R.id.privilege_members);
        }
    }


}
