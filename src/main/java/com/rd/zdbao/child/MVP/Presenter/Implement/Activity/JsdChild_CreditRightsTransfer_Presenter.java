/*
 * Supplies the credit-rights transfer screen with its four tabs and the filter options for the
 * transferable tab. getTabFragmentAdapter creates the fragments in the same order as the title
 * array. It keeps the second fragment in a field so CreditRightsTransferCanFragmentType can later
 * switch that fragment's request type, driven by the popup entries built in getPopModels.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.pop.spinner.PopModel;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_CreditRightsTransfer_Contract;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_CreditRightsTransferCanFragment;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_CreditRightsTransferGoFragment;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_CreditRightsTransferInFragment;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_CreditRightsTransferOutFragment;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class JsdChild_CreditRightsTransfer_Presenter extends JsdChild_CreditRightsTransfer_Contract.Presenter {
    boolean isExit;

    /**
     * Title i labels the fragment added at position i in getTabFragmentAdapter; reordering one
     * array without the other mislabels the tabs.
     */
    private String[] title = {"转让中", "可转出", "已转出", "已转入"};

    /**
     * Kept so a popup choice can reach that tab; reassigned each time the adapter is built.
     */
    JsdChild_CreditRightsTransferCanFragment  mJsdChild_creditRightsTransferCanFragment;

    @Override
    public Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm) {
        List<Fragment> mFragmentList = new ArrayList<>();

        mFragmentList.add(new JsdChild_CreditRightsTransferGoFragment());
        mFragmentList.add(mJsdChild_creditRightsTransferCanFragment = new JsdChild_CreditRightsTransferCanFragment());
        mFragmentList.add(new JsdChild_CreditRightsTransferOutFragment());
        mFragmentList.add(new JsdChild_CreditRightsTransferInFragment());

        return new Common_TabFragmentAdapter(fm, mFragmentList, title);
    }

    /**
     * Forwards the chosen type to the stored tab fragment. If the adapter has not been built yet,
     * a new fragment is created and stored, and the type is applied to it.
     */
    @Override
    public void CreditRightsTransferCanFragmentType(String type) {
        if (mJsdChild_creditRightsTransferCanFragment != null) {
            mJsdChild_creditRightsTransferCanFragment.switchRequestType(type);
        } else {
            mJsdChild_creditRightsTransferCanFragment = new JsdChild_CreditRightsTransferCanFragment();

            mJsdChild_creditRightsTransferCanFragment.switchRequestType(type);
        }
    }

    @Override
    public List<PopModel> getPopModels() {
        String[] popNames = {"原投资可转出", "购入债权再转出"};
        List<PopModel> popModelList = new ArrayList<>();

        for (String str : popNames) {
            PopModel popModel = new PopModel();

            popModel.setItemDesc(str);

            popModelList.add(popModel);
        }
        // The first option is selected by default; the loop always adds two entries, so index 0
        // exists.
        popModelList.get(0).setSelect(true);

        return popModelList;
    }
}
