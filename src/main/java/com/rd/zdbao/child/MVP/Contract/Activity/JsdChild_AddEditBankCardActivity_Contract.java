/*
 * Declares the add or edit bank card contract. Each result callback on the View carries a success
 * flag together with its list or message, and the View exposes its code button to the presenter.
 * The Presenter exposes the edit bank id, the card info bean and the province and bank-info flags
 * through accessors, alongside its request methods that take a nid, a region and parent id, or a
 * card type.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import android.widget.EditText;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.AreaBean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.BankCardInfoBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserBankCardInfoBean;

import java.util.List;

public interface JsdChild_AddEditBankCardActivity_Contract {
    public interface View extends Common_BaseView{
        void setAddEditBankCardSuccess(boolean isSuccess, String message);
        void setGetProvinceSuccess(boolean isSuccess, List<AreaBean> provinceList);
        void setGetCitySuccess(boolean isSuccess, List<AreaBean> cityListX);
        void setGetBankInfoSuccess(boolean isSuccess, List<BankCardInfoBean> bankCardBeanList);
        void setUserBankCardInfo(Common_UserBankCardInfoBean vo);
        TextView getCodeBtn();
    }

    public abstract static class Presenter extends Common_BasePresenter<View> {
        @Override
        public void onStart() {

        }

        public abstract void requestUserBankCardInfo(int nid);
        /**
         * Receives the widgets themselves, the city and bank selection flags and vice_type, so the
         * implementation reads every field value in one call.
         */
        public abstract void checkParams(final TextView codeBtn, final TextView bankNameText, final EditText cardNumEdit, final EditText cardOwnerEdit, final TextView provinceText, final EditText phoneEdit, final boolean isCitySelect, final boolean isBankSelect, final int vice_type);
        /**
         * Takes the code button and the remaining milliseconds, so a countdown can continue from
         * that point on the given button.
         */
        public abstract void continueCountDownTimer(final TextView codeBtn, long millisUntilFinished);
        public abstract void requestAreaListInfo(int region, int parentId);
        public abstract void requestBankListInfo(int cardType);
        public abstract Common_UserBankCardInfoBean getUserBankCardInfoBean();
        public abstract boolean isGetProvince();
        public abstract boolean isGetBankInfo();
        public abstract int getEditBankId();
        public abstract void setEditBankId(int id);
    }
}
