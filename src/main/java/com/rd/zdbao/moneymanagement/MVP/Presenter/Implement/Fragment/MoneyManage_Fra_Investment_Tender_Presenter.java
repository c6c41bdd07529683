/*
 * Builds the tab adapter for the tender screen. It pairs two newly created list fragments with the
 * two titles by position: the investment product list first, the bond transfer list second.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_Investment_Tender_Contract;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment.MoneyManage_Fra_Investment_BondsList_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment.MoneyManage_Fra_Investment_MoneyManagementList_View;

import java.util.ArrayList;
import java.util.List;

public class MoneyManage_Fra_Investment_Tender_Presenter extends MoneyManage_Fra_Investment_Tender_Contract.Presenter {
    /**
     * Tab titles, in the same order as the fragments added in getTabFragmentAdapter.
     */
    private String[] title = {"投资产品", "债权转让"};

    @Override
    public Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm) {
        // New fragment instances are created on every call, so each adapter gets its own pages.
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new MoneyManage_Fra_Investment_MoneyManagementList_View());  //投资产品
        mFragmentList.add(new MoneyManage_Fra_Investment_BondsList_View());    //债权转让

        Common_TabFragmentAdapter common_tablayout_fragmentadapter = new Common_TabFragmentAdapter(fm, mFragmentList, title);
        return common_tablayout_fragmentadapter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
