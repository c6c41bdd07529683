/*
 * Declares the tender purchase contract. The Presenter takes a tender id, an amount and option
 * strings. The View receives purchase data, pet-card money data, and the tender and passivity
 * outcomes.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_PetCardMoney;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_TenderPurchase;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

public interface JsdChild_Act_TenderBuyActivity_Contract {
    public interface View extends Common_BaseView{
        void setBuyData(JsdChild_Bean_TenderPurchase buyData);

        void setPetCardMoneyData(JsdChild_Bean_PetCardMoney petCardMoney);

        void isTenderSucc(boolean isSucc);

        void isPassivity(boolean isPassivity ,String result);
    }

    public abstract static class Presenter extends Common_BasePresenter<View>{
        public abstract void requestTenderData(String tenderId);

        /**
         * The amount, the card type and the flags all arrive as Strings, so any parsing or
         * checking falls to the implementation.
         */
        public abstract void requestBuyTender(String money, String bankCardType, String uesePetCard, String isPassivity, String tenderId);

        public abstract void requestPetCardMoney(String money, String bankCardType, String tenderId, String isPassivity);
    }
}
