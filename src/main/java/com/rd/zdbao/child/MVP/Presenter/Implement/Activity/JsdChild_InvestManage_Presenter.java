/*
 * Builds the tab adapter for the invest-management screen: three fragments, each created with the
 * same systemLevel, paired by position with the three entries in title.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_InvestManage_Contract;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_InvestManageInvested;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_InvestManageReceivedPayment;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_InvestManageReceivingPayment;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.ArrayList;
import java.util.List;

public class JsdChild_InvestManage_Presenter extends JsdChild_InvestManage_Contract.Presenter {

    /**
     * Tab titles in the order the fragments are added below; the adapter pairs them by index, so
     * the two must stay aligned.
     */
    private String[] title = new String[] { "已投", "待回款", "已回款" };

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    /**
     * A fresh fragment list and adapter are made on each call; nothing is cached.
     */
    @Override public Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm, int systemLevel) {
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(JsdChild_InvestManageInvested.newInstance(systemLevel));
        mFragmentList.add(JsdChild_InvestManageReceivingPayment.newInstance(systemLevel));
        mFragmentList.add(JsdChild_InvestManageReceivedPayment.newInstance(systemLevel));
        return new Common_TabFragmentAdapter(fm, mFragmentList, title);
    }

}
