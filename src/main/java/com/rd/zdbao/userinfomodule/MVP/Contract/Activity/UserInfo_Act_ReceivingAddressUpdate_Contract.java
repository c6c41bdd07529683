/*
 * Extends the add-address contract with lookup and deletion. The View adds setAddressInfo and
 * deleteSuccess beside saveSuccess, and the Presenter adds requestAddressInfo and
 * requestDeleteAddress, both keyed by an address id String.
 */
package com.rd.zdbao.userinfomodule.MVP.Contract.Activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AddressInfo;

public interface UserInfo_Act_ReceivingAddressUpdate_Contract {

    interface View extends Common_BaseView {
        void setAddressInfo(UserInfo_Bean_AddressInfo bean);
        void deleteSuccess();
        void saveSuccess();
    }

    abstract class Presenter extends Common_BasePresenter<View>{
        public abstract void getMessageCode(TextView codeBtn);
        /**
         * Takes the same widgets as the add contract's isCheck, in the same order, with the id of
         * the address being edited appended last.
         */
        public abstract void isCheck(ClearEditText name, ClearEditText mobile, ClearEditText messageCode, TextView codeBtn, ClearEditText area, ClearEditText address, CheckBox checkBox, String id);
        public abstract void continueCountDownTimer(final TextView codeBtn, long millisInFuture);
        public abstract void requestAddressInfo(String addressId);
        public abstract void requestDeleteAddress(String addressId);
    }
}
