/*
 * Presenter for the account security screen: it loads the user's verification status, binds or
 * unbinds a third-party account, and fetches a link for changing the pay password. Every request
 * is a POST through the HTTP client built in onStart, so onStart must run first.
 * requestIdentifyInfoStatusData keeps the parsed status bean in a field, and
 * getUserInfoBeanAccountSecurity returns it later. That field stays null until a status request
 * succeeds. Bind and unbind both report the server message through setBindResult. The pay-password
 * request hands the returned link to the view as a URL to open.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RealNameLinkBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_AccountSecurityActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AccountSecurity;
import com.utlis.lib.AES;
import com.utlis.lib.L;

import java.util.HashMap;
import java.util.Map;

public class UserInfo_Act_AccountSecurityActivity_Presenter extends
		UserInfo_Act_AccountSecurityActivity_Contract.Presenter {

	Common_Base_HttpRequest_Interface common_base_httpRequest_interface;
	/**
	 * Holds the result of the last successful status request and is read by
	 * getUserInfoBeanAccountSecurity.
	 */
	UserInfo_Bean_AccountSecurity userInfoBeanAccountSecurity;

	@Override
	public UserInfo_Bean_AccountSecurity getUserInfoBeanAccountSecurity() {
		return userInfoBeanAccountSecurity;
	}

	@Override
	public void onStart() {
		common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
	}

	@Override
	public void requestIdentifyInfoStatusData() {
		Map<String, Object> params = new HashMap<String, Object>();
		common_base_httpRequest_interface.requestData(context,
				Common_HttpPath.USER_IDENTIFY_INFO_STATUS_DATA, params,
				new Common_ResultDataListener() {
					@Override
					public void onResult(boolean isSucc, String msg,
							Common_RequestBean request_bean) {
						if (isSucc) {
							userInfoBeanAccountSecurity = JSONObject.parseObject(request_bean.getData().toString(),UserInfo_Bean_AccountSecurity.class);
							if (userInfoBeanAccountSecurity != null) {
								mView.setUserAccountStatus(userInfoBeanAccountSecurity);
							}
						}
					}
				}, true, Common_HttpRequestMethod.POST);

	}

	@Override
	public void requestUserBind(String openType, String openId, String uid) {
		String openInfo = null;
		// openType and openId are packed into one JSON object, which is AES-encrypted and
		// Base64-encoded into openInfo. The same two values are also sent in plain form in the
		// params below.
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("openType", openType);
			jsonObj.put("openId", openId);
			openInfo = AES.encryptToBase64(jsonObj.toString(),
					"YOUR_AES_KEY");

			L.e("请求绑定", jsonObj.toString());
			L.e("openType", openType);
			L.e("openId", openId);

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The params carry the encrypted openInfo alongside the plain openType and openId.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("openInfo", openInfo);
		params.put("openType", openType);
		params.put("openId", openId);
		common_base_httpRequest_interface.requestData(context,
				Common_HttpPath.BIND_COOPERATION, params, new Common_ResultDataListener() {
					@Override
					public void onResult(boolean isSucc, String msg,Common_RequestBean request_bean) {
						if (isSucc) {
							mView.setBindResult(msg);
						}
					}
				}, true, Common_HttpRequestMethod.POST);

	}

	@Override
	public void requestUnbind(String openType) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Unbinding names the account only by openType, and no openId is sent.
		params.put("openType", openType);
		common_base_httpRequest_interface.requestData(context,
				Common_HttpPath.COOPERAT_UNBIND, params,
				new Common_ResultDataListener() {
					@Override
					public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
						if (isSucc) {
							// A successful unbind uses the same setBindResult callback as bind, so
							// the view gets the server message for both actions through one
							// method.
							mView.setBindResult(msg);
						}
					}
				}, true, Common_HttpRequestMethod.POST);

	}

	@Override
	public void requestModifyPayPwd() {
		Map<String, Object> params = new HashMap<String, Object>();
		common_base_httpRequest_interface.requestData(context,
				Common_HttpPath.MODIFY_PAYPWD, params,
				new Common_ResultDataListener() {
					@Override
					public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
						if (isSucc) {
							new JSONObject();
							// The response data is parsed as a link bean, and its link is handed
							// to setSkipUrl for the view to open.
							Common_RealNameLinkBean realNameLink = JSONObject
									.parseObject(request_bean.getData().toString(),
											Common_RealNameLinkBean.class);
							String url = realNameLink.getLink();
							mView.setSkipUrl(url);
						}
					}
				}, true, Common_HttpRequestMethod.POST);
	}

}
