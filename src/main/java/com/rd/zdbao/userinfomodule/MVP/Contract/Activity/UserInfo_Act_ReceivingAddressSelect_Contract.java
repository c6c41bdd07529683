/*
 * Declares a View that receives a list of UserInfo_Bean_AddressInfo and a
 * UserInfo_Bean_AddressCanAddCount. The abstract Presenter has two request methods, each taking
 * the Map that its paired get..._Params method returns.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AddressCanAddCount;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AddressInfo;

import java.util.List;
import java.util.Map;

public interface UserInfo_Act_ReceivingAddressSelect_Contract {

    interface View extends Common_BaseView {
        void setAddressList(List<UserInfo_Bean_AddressInfo> list);
        void setAddressCanAddCount(UserInfo_Bean_AddressCanAddCount bean);
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        /**
         * The request and its Map builder are separate methods, so callers obtain the Map first
         * and pass it in, as in requestAddressList(getAddressList_Params()).
         */
        public abstract void requestAddressList(Map<String,Object> params);
        public abstract Map<String,Object> getAddressList_Params();
        public abstract void requestAddressCanAddCount(Map<String,Object> params);
        public abstract Map<String,Object> getAddressCanAddCount_Params();
    }
}
