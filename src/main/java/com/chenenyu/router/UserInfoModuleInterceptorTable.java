/*
 * Binds the interceptor name used by MoneyManagementModuleTargetInterceptors to its interceptor
 * class, with one put into a map the caller passes in.
 */
package com.chenenyu.router;

import com.rd.zdbao.userinfomodule.MVP.Interceptor.UserInfo_Intercept_UserInfoInterceptor;

import java.util.Map;

public class UserInfoModuleInterceptorTable implements InterceptorTable {
  public UserInfoModuleInterceptorTable() {
  }

  @Override
  public void handle(Map<String, Class<? extends RouteInterceptor>> map) {
    map.put("JinShangDaiRoute://userInfo", UserInfo_Intercept_UserInfoInterceptor.class);
  }
}
