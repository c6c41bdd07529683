/*
 * Fills each privilege row with its name and the values for regular and privileged members.
 */
package com.rd.zdbao.child.Adapter;

import android.content.Context;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.VipPrivilegeBean;
import com.rd.zdbao.child.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * Adds no state of its own; the layout id passed in must contain the name, regular_members and
 * privilege_members views.
 */
public class VipPrivilegeAdapter extends SuperAdapter<VipPrivilegeBean.ModulesBean> {

    public VipPrivilegeAdapter(Context context, List<VipPrivilegeBean.ModulesBean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, VipPrivilegeBean.ModulesBean item) {
        holder.setText(R.id.name, item.getName());
        holder.setText(R.id.regular_members, item.getRegular_members());
        holder.setText(R.id.privilege_members, item.getPrivilege_members());
    }
}
