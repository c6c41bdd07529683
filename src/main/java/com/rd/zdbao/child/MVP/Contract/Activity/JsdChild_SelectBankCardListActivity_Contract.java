/*
 * Manages the list of bound bank cards. requestBankCardList fills the view through setBankList,
 * and requestDeleteBankCard removes a card by its position in that list. The view's deleteSuccess
 * receives the response message after a card is unbound.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserBankCardInfoBean;

import java.util.List;

public interface JsdChild_SelectBankCardListActivity_Contract {
    interface View extends Common_BaseView {

        //用户银行卡列表数据
        void setBankList(List<Common_UserBankCardInfoBean> bankList);

        // 解绑成功
        void deleteSuccess(String repMsg);
    }

    abstract class Presenter extends Common_BasePresenter<View> {

        public void onStart() {

        }

        //请求用户已绑定的银行卡
        public abstract void requestBankCardList();

        // 请求移除银行卡
        public abstract void requestDeleteBankCard(int position);
    }
}
