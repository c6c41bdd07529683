/*
 * Declares the view and presenter pair for an investment task list. The presenter builds a request
 * map and sends it. The view receives the tasks together with total amount and total income
 * strings.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Fragment;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestTask;

import java.util.List;
import java.util.Map;

public interface UserInfo_Fragment_VipInvest_Contract {

    interface View extends Common_BaseView {
        void setVipTaskList(List<UserInfo_Bean_InvestTask> dataList, String totalAmount, String totalIncome);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        //初始化数据
        public abstract Map<String, Object> getVipTaskList_Params();

        //初始化数据
        public abstract void requestVipTaskList(Map<String, Object> params);
    }
}
