/*
 * Contract for the personal info screen. The presenter sets up menus and requests user info,
 * invest-manage status, third-party service and old-version info. The view shows menus, user info
 * and status strings, shows or hides an old-version button, and ends refreshes.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Fragment;

import com.homemenuviewpager.HomeMenuBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;

import java.util.List;

public interface MoneyManage_Fra_MyInfo_Contract {
    interface View extends Common_BaseView {
        void setMenuViewPagerData(List<HomeMenuBean> data);

        void setMenuViewManageData(List<HomeMenuBean> datas);

        void setUserBaseFunctionMenu(List<HomeMenuBean> data);

        void setUserInfoView(Common_UserInfoBean userInfoBean);

        /**
         * The view takes three status strings, while requestInvestManagePartStatus takes two, so
         * ftg0 has no matching request argument.
         */
        void setInvestManagePartStatus(String sign0, String font0, String ftg0);

        void isShowOldVersBut(boolean isShow);

        void closeRefresh();

    }


    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void initPresenter();

        public abstract void initMenuViewManageData();

        public abstract void initUserBaseFunctionMenu();

        public abstract void requestUserInfo();

        public abstract void requestInvestManagePartStatus(String sign0, String font0);

        public abstract void closeRefresh();

        public abstract void requestThirdService();

        public abstract void requestOldVersInfo();

        /**
         * android.view.View is written out in full because inside this contract the bare name View
         * means the nested interface.
         */
        public abstract void showOldVersDialog(android.view.View view);

    }
}
