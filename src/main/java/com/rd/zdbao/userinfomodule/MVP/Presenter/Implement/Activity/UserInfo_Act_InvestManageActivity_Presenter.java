/*
 * Builds the tab adapter for the investment-management screen by pairing a fragment list with a
 * title array in the same order. The tabs are invested, receiving, an optional partly-received
 * tab, and received. For example, partRepay "1" gives four tabs, while null, "" or "0" give three.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_InvestManageActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment.UserInfo_Fragment_InvestManageInvested;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment.UserInfo_Fragment_InvestManagePartReceived_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment.UserInfo_Fragment_InvestManageReceived_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment.UserInfo_Fragment_InvestManageReceiving_View;

import java.util.ArrayList;
import java.util.List;

public class UserInfo_Act_InvestManageActivity_Presenter extends UserInfo_Act_InvestManageActivity_Contract.Presenter {
    /**
     * Overwritten on each getTabFragmentAdapter call so it matches the fragment list just built.
     */
    String[] title;

    @Override
    public void onStart() {

    }

    @Override
    public Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm, String partRepay) {
        List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(UserInfo_Fragment_InvestManageInvested.newInstance());
        mFragmentList.add(UserInfo_Fragment_InvestManageReceiving_View.newInstance());

        // Only the exact string "1" adds the partly-received tab. It goes third so its index lines
        // up with "部分回款".
        if (!TextUtils.isEmpty(partRepay) && partRepay.equals("1")) {
            title = new String[]{"已投", "待回款", "部分回款", "已回款"};
            mFragmentList.add(UserInfo_Fragment_InvestManagePartReceived_View.newInstance());
        } else {
            title = new String[]{"已投", "待回款", "已回款"};
        }
        // Added last in both branches so "已回款" is always the final title and fragment.
        mFragmentList.add(UserInfo_Fragment_InvestManageReceived_View.newInstance());

        Common_TabFragmentAdapter mTabFragmentAdapter = new Common_TabFragmentAdapter(fm, mFragmentList, title);
        return mTabFragmentAdapter;
    }
}
