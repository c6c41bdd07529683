/*
 * Declares a screen with no view callbacks whose presenter supplies only a tab fragment adapter
 * built from a caller-supplied FragmentManager.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Activity;

import android.support.v4.app.FragmentManager;

import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

/**
 * The view adds nothing to Common_BaseView.
 */
public interface MoneyManage_Act_AutomaticBidding_Contract {
    /**
     * View层
     */
    interface View extends Common_BaseView {

    }
    /**
     * Presenter层
     */
    abstract class Presenter extends Common_BasePresenter<View> {

        /**
         * 获取tab界面适配器
         */
        public abstract Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fragmentManager);
    }

}
