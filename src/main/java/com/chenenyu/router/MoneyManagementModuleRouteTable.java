/*
 * Registers the money-management screens with the router by writing route URL to Activity class
 * pairs into a map the caller passes in. The class holds no state: handle only adds to the map it
 * is given, so calling it again writes the same pairs again. Keys are plain strings, so a caller
 * must spell a route exactly, including case and the scheme prefix, for a lookup to reach its
 * class. Most keys sit under the moneyManagement path, but one sits under the userInfo path, so a
 * key's path does not tell you which table registers it.
 */
package com.chenenyu.router;

import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_ActiveListActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_AutomaticBidding_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderCreditBuyActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderCreditInfoActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderDetailActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderInvestListActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderMortgageBuyActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderRepayActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_BondsTenderTransferListActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_HelpCentreActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_MoneyBuyActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_NoticeListActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_QuestionDetailsActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_QuestionListActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_SettingActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_TenderCalculateActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_TenderDetailActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_TenderDetailCredit_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_TenderListActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManage_Act_TenderStatisInfoActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManagement_Act_MainActivity_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManagement_Act_OneKeyTenderFinish_View;
import com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity.MoneyManagement_Act_OneKeyTender_View;

import java.util.Map;

public class MoneyManagementModuleRouteTable implements RouteTable {
  /**
   * Takes no arguments and sets nothing, so every instance fills the map the same way.
   */
  public MoneyManagementModuleRouteTable() {
  }

  /**
   * No key is put twice in this method, so the order of the put calls does not change the
   * resulting map. Order between tables would matter only if another table put one of these same
   * keys, because with a standard Map a later put under an existing key replaces the earlier
   * class.
   */
  @Override
  public void handle(Map<String, Class<?>> map) {
    // This key ends in RouterUrl rather than the Activity suffix most other keys here use, so it
    // cannot be built by the same pattern as its neighbours, and callers need this literal string.
    map.put("JinShangDaiRoute://moneyManagement/moneyManagementTenderBuyActivityRouterUrl", MoneyManage_Act_MoneyBuyActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/tenderListActivity", MoneyManage_Act_TenderListActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/bondsTenderRepayListActivity", MoneyManage_Act_BondsTenderRepayActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/helpCentreActivity", MoneyManage_Act_HelpCentreActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/tenderStatisInfoActivity", MoneyManage_Act_TenderStatisInfoActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/mainActivity", MoneyManagement_Act_MainActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/questionDetailsActivity", MoneyManage_Act_QuestionDetailsActivity_View.class);
    // The key says oneClickBidding while the class says OneKeyTender. Lookups go by the key
    // string, so the class name is no guide to the route.
    map.put("JinShangDaiRoute://moneyManagement/oneClickBiddingActivity", MoneyManagement_Act_OneKeyTender_View.class);
    map.put("JinShangDaiRoute://moneyManagement/noticeListActivity", MoneyManage_Act_NoticeListActivity_View.class);
    // This key lives under the userInfo path although its class comes from the money-management
    // package. UserInfoModuleRouteTable puts no automaticBiddingActivity key, so with a standard
    // Map neither table's entry overwrites the other.
    map.put("JinShangDaiRoute://userInfo/automaticBiddingActivity", MoneyManage_Act_AutomaticBidding_View.class);
    map.put("JinShangDaiRoute://moneyManagement/bondsTenderCreditBuyActivity", MoneyManage_Act_BondsTenderCreditBuyActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/bondsTenderTransferListActivity", MoneyManage_Act_BondsTenderTransferListActivity_View.class);
    // tenderDetailActivity here and tenderDetailCreditActivity further down are distinct keys for
    // distinct classes, so a caller must choose the key for the variant it wants.
    map.put("JinShangDaiRoute://moneyManagement/tenderDetailActivity", MoneyManage_Act_TenderDetailActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/bondsTenderMortgageBuyActivity", MoneyManage_Act_BondsTenderMortgageBuyActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/settingActivity", MoneyManage_Act_SettingActivity_View.class);
    // Like the key above for the one-click screen, this finish screen's key uses oneClickBidding
    // while its class uses OneKeyTender.
    map.put("JinShangDaiRoute://moneyManagement/oneClickBiddingFinishActivity", MoneyManagement_Act_OneKeyTenderFinish_View.class);
    map.put("JinShangDaiRoute://moneyManagement/questionListActivity", MoneyManage_Act_QuestionListActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/bondsTenderInvestListActivity", MoneyManage_Act_BondsTenderInvestListActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/activeListActivity", MoneyManage_Act_ActiveListActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/bondsTenderCreditInfoActivity", MoneyManage_Act_BondsTenderCreditInfoActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/tenderDetailCreditActivity", MoneyManage_Act_TenderDetailCredit_View.class);
    map.put("JinShangDaiRoute://moneyManagement/tenderCalculateActivity", MoneyManage_Act_TenderCalculateActivity_View.class);
    // The key says bondsTenderDetailsActivity, with a plural Details, while the class name is
    // singular. Only the key string as written will match.
    map.put("JinShangDaiRoute://moneyManagement/bondsTenderDetailsActivity", MoneyManage_Act_BondsTenderDetailActivity_View.class);
  }
}
