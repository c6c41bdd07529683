/*
 * Attaches interceptor names to four purchase and bidding screens by writing Activity class to
 * name-array pairs into a map the caller passes in. Each name is the same string that
 * UserInfoModuleInterceptorTable uses as the key for its interceptor class, and that shared string
 * is what links these screens to that class.
 */
package com.chenenyu.router;

import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_AutomaticBidding_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderCreditBuyActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderMortgageBuyActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_MoneyBuyActivity_View;

import java.util.Map;

public class MoneyManagementModuleTargetInterceptors implements TargetInterceptors {
  public MoneyManagementModuleTargetInterceptors() {
  }

  @Override
  public void handle(Map<Class<?>, String[]> map) {
    // A new one-element array is built for each entry, so no array is shared between screens.
    // Adding a second name to one screen means extending only that screen's array.
    map.put(MoneyManage_Act_MoneyBuyActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
    map.put(MoneyManage_Act_AutomaticBidding_View.class, new String[]{"JinShangDaiRoute://userInfo"});
    map.put(MoneyManage_Act_BondsTenderCreditBuyActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
    map.put(MoneyManage_Act_BondsTenderMortgageBuyActivity_View.class, new String[]{"JinShangDaiRoute://userInfo"});
  }
}
