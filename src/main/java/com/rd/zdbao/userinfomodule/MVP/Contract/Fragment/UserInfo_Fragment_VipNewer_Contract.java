/*
 * Declares the view and presenter pair for a newcomer task list. It matches the daily contract: a
 * string is turned into a parameter map, the map is sent, and the view gets a list of task beans.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Fragment;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_NewTaskList;

import java.util.List;
import java.util.Map;

public interface UserInfo_Fragment_VipNewer_Contract {

    interface View extends Common_BaseView {
        void setVipTaskList(List<UserInfo_Bean_NewTaskList> dataList);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        //初始化数据
        public abstract Map<String, Object> getVipTaskList_Params(String paramsStr);

        //初始化数据
        public abstract void requestVipTaskList(Map<String, Object> params);
    }
}
