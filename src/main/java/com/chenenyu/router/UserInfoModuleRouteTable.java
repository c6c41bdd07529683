/*
 * Registers the user-info screens with the router by writing route URL to Activity class pairs
 * into a map the caller passes in. The class holds no state, and handle only adds to the map it is
 * given. Every key shares the userInfo path prefix, the same string that
 * UserInfoModuleInterceptorTable uses as its interceptor key and that
 * MoneyManagementModuleTargetInterceptors attaches to the purchase screens. Keys are matched as
 * exact strings, and their last segments mix a leading capital (AccountSecurityActivity) with a
 * leading lower-case letter (withDrawActivity), so callers must copy each key exactly rather than
 * derive it.
 */
package com.chenenyu.router;

import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_AccountInfoActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_AccountSecurityActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_BankCardListActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_BindEmailActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_BindMobileActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_CreditRightsTransferActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_CreditorRights_YiChuDetail_XinYongActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_CreditorRights_YiRuDetail_XinYongActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_EmergencyContactActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ForgetPwdActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_FundManageActivity;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_FundRecordActivity;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_InvestManageActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_InvestManage_InvestDetailActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_InvestManage_ReceiveDetailActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_InvestManage_RepayCalendarActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_LoginActivty_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_Login_ThirtyPartyActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ModifyBindEmailActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ModifyBindMobileActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ModifyLoginPwdActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ModifyNickNameActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_MyAwardActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_MyAwardRedCashActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_MyAwardVoucherActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_MyIntegral_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_MyVipActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_OpinionFeedbackActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_RealNameActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ReceivingAddressAdd_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ReceivingAddressSelect_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ReceivingAddressUpdate_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_RechargeActivity;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_RechargeRecordActivity;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_RegisterActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_VipCenterActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_VipRecordActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_WithDrawActivity;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_WithDrawRecordActivity;

import java.util.Map;

public class UserInfoModuleRouteTable implements RouteTable {
  /**
   * Takes no arguments and sets nothing, so every instance writes the same entries.
   */
  public UserInfoModuleRouteTable() {
  }

  /**
   * No key is put twice in this method, so the order of the puts does not change the resulting
   * map. An entry here could be replaced only by another table putting the same key later, and
   * none of the other tables shown puts any of these keys.
   */
  @Override
  public void handle(Map<String, Class<?>> map) {
    map.put("JinShangDaiRoute://userInfo/AccountSecurityActivity", UserInfo_Act_AccountSecurityActivity_View.class);
    // Some classes in this table, such as this one, lack the _View suffix most others carry. The
    // map accepts any Class, so the suffix makes no difference to registration or lookup.
    map.put("JinShangDaiRoute://userInfo/fundManageActivity", UserInfo_Act_FundManageActivity.class);
    // A few keys, such as log, forgetPassword and userRegister, have no Activity suffix at all, so
    // appending that suffix to a screen name will not reliably produce its key.
    map.put("JinShangDaiRoute://userInfo/log", UserInfo_Act_LoginActivty_View.class);
    // The credit-rights detail screens come as eight key and class pairs: each of the KeChu, YiRu,
    // YiChu and ZhuanZhong groups has a DiYa entry and a XinYong entry. The keys use the prefix
    // CreditRights while these classes use CreditorRights, so the key cannot be copied from the
    // class name.
    map.put("JinShangDaiRoute://userInfo/CreditRightsZhuanZhongDetailXinYongActivity", UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_View.class);
    // Binding and modifying a mobile number are two separate keys with two separate classes. The
    // email screens further down follow the same split, with BindEmailActivity and
    // ModifyBindEmailActivity.
    map.put("JinShangDaiRoute://userInfo/BindMobileActivity", UserInfo_Act_BindMobileActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/ModifyBindMobileActivity", UserInfo_Act_ModifyBindMobileActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/CreditRightsYiRuDetailDiYaActivity", UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_View.class);
    // The receiving-address screens are three keys, Add here and Update and Select further down,
    // each pointing to its own class.
    map.put("JinShangDaiRoute://userInfo/ReceivingAddressAddActivity", UserInfo_Act_ReceivingAddressAdd_View.class);
    map.put("JinShangDaiRoute://userInfo/CreditRightsKeChuDetailDiYaActivity", UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/AccountInfoActivity", UserInfo_Act_AccountInfoActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/MyAwardRedCashActivity", UserInfo_Act_MyAwardRedCashActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/EmergencyContactActivity", UserInfo_Act_EmergencyContactActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/withDrawActivity", UserInfo_Act_WithDrawActivity.class);
    map.put("JinShangDaiRoute://userInfo/ModifyBindEmailActivity", UserInfo_Act_ModifyBindEmailActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/ModifyNickNameActivity", UserInfo_Act_ModifyNickNameActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/OpinionFeedbackActivity", UserInfo_Act_OpinionFeedbackActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/RealNameActivity", UserInfo_Act_RealNameActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/ReceivingAddressUpdateActivity", UserInfo_Act_ReceivingAddressUpdate_View.class);
    map.put("JinShangDaiRoute://userInfo/VipRecordActivity", UserInfo_Act_VipRecordActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/InvestManageActivity", UserInfo_Act_InvestManageActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/forgetPassword", UserInfo_Act_ForgetPwdActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/fundRecordActivity", UserInfo_Act_FundRecordActivity.class);
    // The investment sub-screen keys keep an underscore after InvestManage that the other keys do
    // not use. The underscore must stay in the URL for the lookup to match.
    map.put("JinShangDaiRoute://userInfo/InvestManage_RepayCalendarActivity", UserInfo_Act_InvestManage_RepayCalendarActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/CreditRightsYiChuDetailDiYaActivity", UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_View.class);
    // This key begins with a doubled M (MModifyLoginPwdActivity) while its class name has a single
    // M, so only the key as written will match.
    map.put("JinShangDaiRoute://userInfo/MModifyLoginPwdActivity", UserInfo_Act_ModifyLoginPwdActivity_View.class);
    // myIntegralActivity starts in lower case, but its class ends in _View with no Activity part.
    // Key and class names here follow no single pattern.
    map.put("JinShangDaiRoute://userInfo/myIntegralActivity", UserInfo_Act_MyIntegral_View.class);
    map.put("JinShangDaiRoute://userInfo/BankCardListActivity", UserInfo_Act_BankCardListActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/MyAwardActivity", UserInfo_Act_MyAwardActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/CreditRightsYiRuDetailXinYongActivity", UserInfo_Act_CreditorRights_YiRuDetail_XinYongActivity_View.class);
    // Unlike the detail screens above, this transfer screen's class uses CreditRights, the same
    // prefix as its key.
    map.put("JinShangDaiRoute://userInfo/CreditRightsTransferActivity", UserInfo_Act_CreditRightsTransferActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/CreditRightsKeChuDetailXinYongActivity", UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/CreditRightsZhuanZhongDetailDiYaActivity", UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/InvestManage_ReceiveDetailActivity", UserInfo_Act_InvestManage_ReceiveDetailActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/InvestManage_InvestDetailActivity", UserInfo_Act_InvestManage_InvestDetailActivity_View.class);
    // rechargeActivity starts in lower case while RechargeRecordActivity further down starts in
    // upper case. String keys compare case-sensitively, so a lookup with the wrong case does not
    // match this entry.
    map.put("JinShangDaiRoute://userInfo/rechargeActivity", UserInfo_Act_RechargeActivity.class);
    map.put("JinShangDaiRoute://userInfo/BindEmailActivity", UserInfo_Act_BindEmailActivity_View.class);
    // The key thiryActivity shares no word with its class name, so it cannot be derived from the
    // class, and callers need this literal string.
    map.put("JinShangDaiRoute://userInfo/thiryActivity", UserInfo_Act_Login_ThirtyPartyActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/userRegister", UserInfo_Act_RegisterActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/VipCenterActivity", UserInfo_Act_VipCenterActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/RechargeRecordActivity", UserInfo_Act_RechargeRecordActivity.class);
    // withDrawRecordActivity keeps the lower-case start of withDrawActivity above, unlike
    // RechargeRecordActivity, which starts in upper case.
    map.put("JinShangDaiRoute://userInfo/withDrawRecordActivity", UserInfo_Act_WithDrawRecordActivity.class);
    map.put("JinShangDaiRoute://userInfo/CreditRightsYiChuDetailXinYongActivity", UserInfo_Act_CreditorRights_YiChuDetail_XinYongActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/MyAwardVoucherActivity", UserInfo_Act_MyAwardVoucherActivity_View.class);
    map.put("JinShangDaiRoute://userInfo/MyVipActivity", UserInfo_Act_MyVipActivity_View.class);
    // A new user-info screen is added by one more put with a key not yet used in this or any other
    // table. Reusing an existing key would, with a standard Map, leave only whichever class was
    // put last.
    map.put("JinShangDaiRoute://userInfo/ReceivingAddressSelectActivity", UserInfo_Act_ReceivingAddressSelect_View.class);
  }
}
