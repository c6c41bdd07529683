/*
 * Binds the receiving address list, where each row shows name, phone, a combined address, and a
 * default marker with a checkbox. onCreate inflates the row layout and builds a ViewHolder that
 * looks up the row's views once and keeps it in the view's tag. onBind fills only rows whose
 * holder is of that class, reading isDefault to set the checkbox and marker.
 */
package com.rd.zdbao.userinfomodule.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AddressInfo;
import com.rd.zdbao.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 功能描述：收货地址列表页面适配器
 */

public class UserInfo_ReceivingAddressList_Adapter extends SuperAdapter<UserInfo_Bean_AddressInfo> {


    public UserInfo_ReceivingAddressList_Adapter(Context context, List<UserInfo_Bean_AddressInfo> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    /**
     * Caches the row's views so binding needs no findViewById per row.
     */
    public class ViewHolder extends SuperViewHolder {
        CheckBox checkBox;
        TextView name;
        TextView phone;
        TextView defaults;
        TextView addressInfo;
        LinearLayout update_layout;

        public ViewHolder (View itemView) {
            super(itemView);
            //复选框
            checkBox =(CheckBox)itemView.findViewById(R.id.checkBox);
            name =(TextView)itemView.findViewById(R.id.name);
            phone =(TextView)itemView.findViewById(R.id.phone);
            defaults =(TextView)itemView.findViewById(R.id.defaults);
            addressInfo =(TextView)itemView.findViewById(R.id.addressInfo);
            update_layout =(LinearLayout)itemView.findViewById(R.id.update_layout);
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public SuperViewHolder onCreate(@Nullable View convertView, ViewGroup parent, int viewType) {
        SuperViewHolder holder;
        if (convertView == null) {
            // Uses the single layout from the constructor unless a view-type callback is set.
            convertView = mLayoutInflater.inflate(mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType), parent, false);
            holder = new UserInfo_ReceivingAddressList_Adapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Recycled views reuse the holder stored in their tag.
            holder = (SuperViewHolder) convertView.getTag();
        }
        return holder;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, UserInfo_Bean_AddressInfo item) {
        if (holder instanceof ViewHolder){
            // Only "0" counts as not default. Any other value checks the box and shows the default
            // label. A null isDefault makes equals throw.
            if(item.getIsDefault().equals("0")){
                ((ViewHolder) holder).checkBox.setChecked(false);
                ((ViewHolder) holder).defaults.setVisibility(View.GONE);
            }else{
                ((ViewHolder) holder).checkBox.setChecked(true);
                ((ViewHolder) holder).defaults.setVisibility(View.VISIBLE);
            }
            ((ViewHolder) holder).name.setText(item.getName());
            ((ViewHolder) holder).phone.setText(item.getPhone());
            ((ViewHolder) holder).addressInfo.setText(item.getProvinceName()+item.getCityName()+item.getCountyName()+item.getDetailAddress());
        }
    }
}
