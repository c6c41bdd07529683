/*
 * Builds the tab adapter for the automatic bidding screen from two fragments and two titles.
 * Titles are matched to fragments by position, so reordering one list without the other mislabels
 * the tabs. Each call to getTabFragmentAdapter creates fresh fragment instances.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_AutomaticBidding_Contract;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment.MoneyManage_Fra_AutomaticBidding_DetailsList_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment.MoneyManage_Fra_AutomaticBidding_Setting_View;

import java.util.ArrayList;
import java.util.List;

public class MoneyManage_Act_AutomaticBidding_Presenter extends MoneyManage_Act_AutomaticBidding_Contract.Presenter {

    private String[] title = {"自动投标设置","自动投标明细"};

    @Override
    public Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm) {
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new MoneyManage_Fra_AutomaticBidding_Setting_View());
        mFragmentList.add(new MoneyManage_Fra_AutomaticBidding_DetailsList_View());
        Common_TabFragmentAdapter mTabFragmentAdapterFragmentAdapter = new Common_TabFragmentAdapter(fm,mFragmentList,title);
        return mTabFragmentAdapterFragmentAdapter;
    }

    @Override
    public void onStart() {

    }

    /**
     * Only delegates to the parent; this presenter holds no state of its own to release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
