/*
 * Reuses the user-info module's coefficient list adapter as is. Its only addition,
 * setSelectedPosition, forwards to the parent's setSelectNum to choose which row is highlighted.
 */
package com.rd.zdbao.jsdfour.Adapter;

import android.content.Context;

import com.rd.zdbao.userinfomodule.Adapter.UserInfo_DialogCreditDisAdapter;

import java.util.List;

/**
 * 转让系数选择列表的适配器。与个人中心模块的 UserInfo_DialogCreditDisAdapter 是同一个列表
 * （每项是小数形式的系数，显示为整数百分比，选中项高亮），这里沿用它。
 */
public class JinShangDai_4_DialogCreditDisAdapter extends UserInfo_DialogCreditDisAdapter {

    public JinShangDai_4_DialogCreditDisAdapter(Context context, List<String> list) {
        super(context, list);
    }

    /**
     * 设置选中（高亮）的行
     */
    public void setSelectedPosition(int position) {
        setSelectNum(position);
    }
}
