/*
 * Contract for editing automatic bidding settings. The presenter loads borrow configuration and
 * current settings, saves or updates them, and exposes lookup maps and choice dialogs. The view
 * receives the loaded data, save and update results and a maximum rate as a String. The view also
 * hands out its eight RadioButtons, so the presenter can work with the limited and unlimited
 * choices directly.
 */
package com.rd.zdbao.moneymanagement.MVP.Contract.Fragment;

import android.widget.RadioButton;

import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBidding_SaveResult;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBidding_SettingInfo;

import java.util.HashMap;

public interface MoneyManage_Fra_AutomaticBidding_Setting_Contract {
    interface View extends Common_BaseView {

        void setAutomaticBiddingSettingInfoData(MoneyManage_Bean_AutomaticBidding_SettingInfo data);

        void saveAutomaticBiddingSettingResult(MoneyManage_Bean_AutomaticBidding_SaveResult data);

        void updataAutomaticBiddingSettingResult(MoneyManage_Bean_AutomaticBidding_SaveResult data);

        void setMaxLimitApr(String maxLimitApr);

        /**
         * Each limited/unlimited pair of getters returns the view's own widgets, so presenter code
         * that holds them depends on the view's layout and lifetime.
         */
        RadioButton getRepaymentTypeLimited();

        RadioButton getRepaymentTypeUnlimited();

        RadioButton getInterestRatesLimited();

        RadioButton getInterestRatesUnlimited();

        RadioButton getDayTenderUnlimited();

        RadioButton getDayTenderLimited();

        RadioButton getMonthTenderUnlimited();

        RadioButton getMonthTenderLimited();
    }


    abstract class Presenter extends Common_BasePresenter<View> {

        public abstract void initData(int i);

        public abstract void requestSysBorrowConfigData();

        public abstract void requestAutomaticBiddingSettingInfoData();

        public abstract void requestAutomaticBiddingSave(MoneyManage_Bean_AutomaticBidding_SettingInfo requestData);

        /**
         * The update request takes only a tag string, while the save request takes a full settings
         * object.
         */
        public abstract void requestAutomaticBiddingUpadta(String tag);

        public abstract HashMap<String, String> getProductTypeMapReverse();//产品类型

        public abstract HashMap<String, String> getProductTypeMap();//产品类型

        public abstract HashMap<String, String> getBorrowStyleMap();//还款方式

        /**
         * The RadioButton argument ties this dialog to one of the view's widgets, alongside the
         * settings object passed with it.
         */
        public abstract void showBorrowStyleDialog(MoneyManage_Bean_AutomaticBidding_SettingInfo settingInfo, RadioButton rbtn);

        public abstract void showSettingInfoDialog(MoneyManage_Bean_AutomaticBidding_SettingInfo settingInfo, String title);

    }
}
