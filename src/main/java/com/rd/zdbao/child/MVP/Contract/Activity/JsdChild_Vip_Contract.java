/*
 * Runs the VIP screen. requestHttpMethod chooses a request by type, and the separate requests for
 * the user's VIP data, the privileges and the purchase rules feed the view's three setters. To
 * buy, setVipConfId sets the chosen plan id, and checkBuyVipParams reads the price label and the
 * amount field.
 */
package com.rd.zdbao.child.MVP.Contract.Activity;

import android.widget.EditText;
import android.widget.TextView;

import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.BuyVipRuleBean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserVipInfoBean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.VipPrivilegeBean;
import com.rd.zdbao.commonmodule.Base.Common_BasePresenter;
import com.rd.zdbao.commonmodule.Base.Common_BaseView;

import java.util.List;

public interface JsdChild_Vip_Contract {
    interface View extends Common_BaseView {
        //设置用户VIP信息
        void setUserVipInfo(UserVipInfoBean vipInfo);

        //设置会员特权信息
        void setVipPrivilegeInfo(VipPrivilegeBean privilegeBean);

        //设置购买会员规则信息
        void setBuyVipRuleInfo(List<BuyVipRuleBean> ruleList);
    }

    /**
     * Every request method here takes an int type, which this contract passes along without giving
     * it a meaning.
     */
    abstract class Presenter extends Common_BasePresenter<View> {

        public void onStart() {

        }

        //根据类型请求vip相关数据
        public abstract void requestHttpMethod(int type);

        //请求用户VIP数据
        public abstract void requestUserVipData(int type);

        //请求VIP特权数据
        public abstract void requestVipPrivilege(int type);

        //请求VIP购买规则信息
        public abstract void requestVipBuyRule(int type);

        //检测购买VIP参数
        public abstract void checkBuyVipParams(TextView tv_vip_buy_price, EditText mFullVipBuyAmount, int type);

        //设置购买会员ID
        public abstract void setVipConfId(int id);


    }
}
