/*
 * Fills a map supplied by the caller that associates activity classes of this module with a route
 * string. Each activity class becomes a key whose value is a one-element string array holding the
 * same literal. The caller owns the map and must pass a mutable, non-null one. The method only
 * writes entries and reads nothing back, and it keeps no state, so calling it again rewrites
 * identical entries.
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
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_FundManageActivity;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_FundRecordActivity;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_InvestManageActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_InvestManage_InvestDetailActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_InvestManage_ReceiveDetailActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_InvestManage_RepayCalendarActivity_View;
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
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_VipCenterActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_VipRecordActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_WithDrawActivity;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_WithDrawRecordActivity;

import java.util.Map;

/**
 * Implements TargetInterceptors with one stateless method and no fields, so every instance behaves
 * the same and any instance can be used.
 */
public class UserInfoModuleTargetInterceptors implements TargetInterceptors {
    @Override
    public void handle(Map<Class<?>, String[]> targetInterceptorMap) {
        // Map.put replaces any array already stored for this class, so an entry placed earlier by
        // other code for the same activity is overwritten rather than merged, and this one-string
        // array becomes the only value.
        targetInterceptorMap.put(UserInfo_Act_AccountSecurityActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_FundManageActivity.class, new String[]{"JinShangDaiRoute://userInfo"});
        // Each class key appears exactly once in this method, so no put here overwrites another
        // and the order of these lines carries no meaning; they can be reordered or grouped
        // freely.
        targetInterceptorMap.put(UserInfo_Act_CreditorRights_ZhuanZhongDetail_XinYongActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_BindMobileActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_ModifyBindMobileActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_CreditorRights_YiRuDetail_DiYaActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_ReceivingAddressAdd_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_CreditorRights_KeChuDetail_DiYaActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_AccountInfoActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        // Each line builds its own new String[] instance, so changing the contents of one value
        // array later does not affect the array stored for any other class.
        targetInterceptorMap.put(UserInfo_Act_MyAwardRedCashActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_EmergencyContactActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_WithDrawActivity.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_ModifyBindEmailActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_ModifyNickNameActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_OpinionFeedbackActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        // The route string is repeated literally on every line rather than held in a constant, so
        // changing it means editing each put, and any line left unchanged keeps the old value for
        // its class.
        targetInterceptorMap.put(UserInfo_Act_RealNameActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_ReceivingAddressUpdate_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_VipRecordActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_InvestManageActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_FundRecordActivity.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_InvestManage_RepayCalendarActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        // All values here are one-element arrays, though the String[] type lets a class carry
        // several strings. To give a class a second string, add it inside that class's array
        // instead of writing another put, which would replace the first.
        targetInterceptorMap.put(UserInfo_Act_CreditorRights_YiChuDetail_DiYaActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_ModifyLoginPwdActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_MyIntegral_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_BankCardListActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_MyAwardActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_CreditorRights_YiRuDetail_XinYongActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_CreditRightsTransferActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_CreditorRights_KeChuDetail_XinYongActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        // Keys are Class objects, so a subclass of one of these activities is a different key and
        // gets no entry from this method unless it is put itself.
        targetInterceptorMap.put(UserInfo_Act_CreditorRights_ZhuanZhongDetail_DiYaActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_InvestManage_ReceiveDetailActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_InvestManage_InvestDetailActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_RechargeActivity.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_BindEmailActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_VipCenterActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_RechargeRecordActivity.class, new String[]{"JinShangDaiRoute://userInfo"});
        // Adding a new activity to this map takes both an import above and a put here, and a class
        // that has only the import gets no entry.
        targetInterceptorMap.put(UserInfo_Act_WithDrawRecordActivity.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_CreditorRights_YiChuDetail_XinYongActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_MyAwardVoucherActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        targetInterceptorMap.put(UserInfo_Act_MyVipActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
        // After this last put the map holds one entry for each imported activity class, 41 in all,
        // plus whatever the caller had already stored for other classes.
        targetInterceptorMap.put(UserInfo_Act_ReceivingAddressSelect_View.class, new String[]{"JinShangDaiRoute://userInfo"});
    }
}
