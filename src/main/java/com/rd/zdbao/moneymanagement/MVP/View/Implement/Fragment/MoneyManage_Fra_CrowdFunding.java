/*
 * Static placeholder fragment for the venture-investment column that only inflates a fixed layout
 * and has no data, state or listeners.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.zdbao.moneymanagement.R;

/**
 * 理财-投资中的“风投”栏目。服务端给出风投链接时，该栏目由网页代替；没有链接时显示本页（暂无风投项目）。
 */
public class MoneyManage_Fra_CrowdFunding extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself; passing true would add it twice.
        return inflater.inflate(R.layout.moneymanage_fragment_crowdfunding_layout, container, false);
    }
}
