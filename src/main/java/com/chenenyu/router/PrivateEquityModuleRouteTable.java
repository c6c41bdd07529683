/*
 * Registers the private-equity screens by writing route URL to Activity class pairs into a map the
 * caller passes in. Two of its keys sit under the moneyManagement path, yet neither matches any
 * key that MoneyManagementModuleRouteTable puts, so with a standard Map neither table replaces the
 * other's entry.
 */
package com.chenenyu.router;

import com.rd.zdbao.privateequity.MVP.View.Implement.Activity.PrivateEquity_Act_DetialActivity_View;
import com.rd.zdbao.privateequity.MVP.View.Implement.Activity.PrivateEquity_Act_MainActivity_View;
import com.rd.zdbao.privateequity.MVP.View.Implement.Activity.PrivateEquity_Act_RiskAssessMentResult_View;
import com.rd.zdbao.privateequity.MVP.View.Implement.Activity.PrivateEquity_Act_RiskAssessMent_View;

import java.util.Map;

public class PrivateEquityModuleRouteTable implements RouteTable {
  public PrivateEquityModuleRouteTable() {
  }

  @Override
  public void handle(Map<String, Class<?>> map) {
    map.put("JinShangDaiRoute://moneyManagement/riskAssessmentResultActivity", PrivateEquity_Act_RiskAssessMentResult_View.class);
    map.put("JinShangDaiRoute://privateEquity/mainActivity", PrivateEquity_Act_MainActivity_View.class);
    // The key is spelled detialActivity, the same as the class name, and lookups need that exact
    // spelling.
    map.put("JinShangDaiRoute://privateEquity/detialActivity", PrivateEquity_Act_DetialActivity_View.class);
    map.put("JinShangDaiRoute://moneyManagement/riskAssessmentActivity", PrivateEquity_Act_RiskAssessMent_View.class);
  }
}
