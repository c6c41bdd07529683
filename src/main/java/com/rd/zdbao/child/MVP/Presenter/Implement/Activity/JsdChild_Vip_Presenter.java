/*
 * Drives a VIP screen: it loads the user's VIP status, the purchasable VIP rules and the VIP
 * privilege info from the server, and submits VIP purchases. Each public request method switches
 * on systemLevel, where levels 2 and 3 share one set of endpoints, level 4 uses its own, and any
 * other level sends nothing. Each response is parsed with fastjson and reaches mView only when the
 * request succeeded and parsing gave a non-null result. A purchase reads the vipConfId stored by
 * setVipConfId, and after a successful purchase only the user VIP data is requested again.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_Vip_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.BuyVipRuleBean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserVipInfoBean;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.VipPrivilegeBean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.Util.MD5;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_Vip_Presenter extends JsdChild_Vip_Contract.Presenter {

    /**
     * One request helper per presenter, shared by every request below.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    /**
     * Holds 0 until setVipConfId is called; checkBuyVipParams sends whatever value is stored at
     * that moment.
     */
    private int vipConfId;

    /**
     * Starts the three requests one after another; each response updates its own part of the view
     * through a separate setter, so no result depends on another.
     */
    @Override
    public void requestHttpMethod(int systemLevel) {
        //请求用户VIP数据信息接口
        requestUserVipData(systemLevel);
        //请求购买VIP规则信息接口
        requestVipBuyRule(systemLevel);
        //请求VIP特权信息接口
        requestVipPrivilege(systemLevel);
    }

    // 请求用户VIP数据信息接口
    @Override
    public void requestUserVipData(int systemLevel) {
        // Levels 2 and 3 fall through to the same endpoint; a level such as 1 or 5 matches no
        // case, so no request is sent and the view keeps what it already shows.
        switch (systemLevel) {
            case 2:
            case 3:
                requestUserInfo3();
                break;
            case 4:
                requestUserInfo4();
                break;
        }
    }

    private void requestUserInfo3() {
        // 访问网络，请求数据
        Map<String, Object> params = new HashMap<>();
        // Sends an empty parameter map by POST; the anonymous listener is where the response is
        // handled.
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_VIP_DATA, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // On failure the msg is ignored here and the view is not touched.
                if (isSucc) {
                    UserVipInfoBean userVipInfoBean = JSONObject.parseObject(request_bean.getData().toString(), UserVipInfoBean.class);
                    if (userVipInfoBean != null) {
                        mView.setUserVipInfo(userVipInfoBean);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Same flow as requestUserInfo3 but against the level-4 endpoint; both feed the same
     * setUserVipInfo.
     */
    private void requestUserInfo4() {
        // 访问网络，请求数据
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_VIP_DATA4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    UserVipInfoBean userVipInfoBean = JSONObject.parseObject(request_bean.getData().toString(), UserVipInfoBean.class);
                    if (userVipInfoBean != null) {
                        mView.setUserVipInfo(userVipInfoBean);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    // 请求购买VIP规则信息接口
    @Override
    public void requestVipBuyRule(int systemLevel) {
        switch (systemLevel) {
            case 2:
            case 3:
                requestVipBuyRule3();
                break;
            case 4:
                requestVipBuyRule4();
                break;
        }
    }

    private void requestVipBuyRule3() {
        // 访问网络，请求数据
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_VIP_BUY_RULE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // The data payload is expected to be a JSON array, parsed into a list of rule
                    // beans.
                    List<BuyVipRuleBean> buyVipRuleBeans = JSONArray.parseArray(request_bean.getData().toString(), BuyVipRuleBean.class);
                    // size() is never negative, so an empty list still reaches setBuyVipRuleInfo
                    // and only a null result is dropped.
                    if (buyVipRuleBeans != null && buyVipRuleBeans.size() >= 0) {
                        mView.setBuyVipRuleInfo(buyVipRuleBeans);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Level-4 counterpart of requestVipBuyRule3, with identical parsing and view update.
     */
    private void requestVipBuyRule4() {
        // 访问网络，请求数据
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_VIP_BUY_RULE4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    List<BuyVipRuleBean> buyVipRuleBeans = JSONArray.parseArray(request_bean.getData().toString(), BuyVipRuleBean.class);
                    if (buyVipRuleBeans != null && buyVipRuleBeans.size() >= 0) {
                        mView.setBuyVipRuleInfo(buyVipRuleBeans);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    //    -- 请求VIP特权信息接口 --
    @Override
    public void requestVipPrivilege(int systemLevel) {
        // Same level dispatch as the other request methods; unmatched levels request nothing.
        switch (systemLevel) {
            case 2:
            case 3:
                requestVipPrivilege3();
                break;
            case 4:
                requestVipPrivilege4();
                break;
        }
    }

    /**
     * Stores the id of the VIP option to buy; it must be set before checkBuyVipParams, because
     * that method reads this field rather than taking the id as an argument.
     */
    @Override
    public void setVipConfId(int vipConfId) {
        this.vipConfId = vipConfId;
    }

    /**
     * The privilege payload is a single JSON object, unlike the rule list, so parseObject is used.
     */
    private void requestVipPrivilege3() {
        // 访问网络，请求数据
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_VIP_PRIVILEGE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    VipPrivilegeBean vipPrivilegeBean = JSONObject.parseObject(request_bean.getData().toString(), VipPrivilegeBean.class);
                    if (vipPrivilegeBean != null) {
                        mView.setVipPrivilegeInfo(vipPrivilegeBean);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Level-4 counterpart of requestVipPrivilege3.
     */
    private void requestVipPrivilege4() {
        // 访问网络，请求数据
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_VIP_PRIVILEGE4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    VipPrivilegeBean vipPrivilegeBean = JSONObject.parseObject(request_bean.getData().toString(), VipPrivilegeBean.class);
                    if (vipPrivilegeBean != null) {
                        mView.setVipPrivilegeInfo(vipPrivilegeBean);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    // 校验参数后请求支付VIP费用接口
    @Override
    public void checkBuyVipParams(TextView payMoney, EditText tradePwd, int systemLevel) {
        // Checks run in order, amount first and then password; the first empty one shows its toast
        // and returns. The amount text is only checked for presence and its value is never sent.
        String payMoneyString = payMoney.getText().toString();
        if (!CheckUtils.checkStringNoNull(payMoneyString)) {
            ToastUtils.TextToast(context, "支付金额异常，请重试", Toast.LENGTH_SHORT);
            return;
        }
        String tradePwdString = tradePwd.getText().toString();
        if (!CheckUtils.checkStringNoNull(tradePwdString)) {
            ToastUtils.TextToast(context, "请输入交易密码", Toast.LENGTH_SHORT);
            return;
        }

        // Passes the stored field, so a purchase made before setVipConfId sends 0.
        requestBuyVip(vipConfId, tradePwdString, systemLevel);
    }

    private void requestBuyVip(int vipConfId, String tradePwdString, int systemLevel) {
        // As with the loaders, a level other than 2, 3 or 4 means the purchase request is never
        // sent and no message is shown.
        switch (systemLevel) {
            case 2:
            case 3:
                requestBuyVip3(vipConfId, tradePwdString, systemLevel);
                break;
            case 4:
                requestBuyVip4(vipConfId, tradePwdString, systemLevel);
                break;
        }
    }

    private void requestBuyVip3(int vipConfId, String tradePwdString, int systemLevel) {
        // 访问网络，请求数据
        Map<String, Object> params = new HashMap<>();
        // The server identifies the chosen VIP option only by this id; no amount is included.
        params.put("vipConfId", vipConfId);
        // The trade password is sent as an uppercased MD5 hex digest of its bytes in the platform
        // default charset; the raw text is never put into params.
        params.put("payPwd", MD5.getMessageDigest(tradePwdString.getBytes()).toUpperCase());
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.BUY_USER_VIP, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // Shows the server's message, then reloads only the user VIP data for the same
                    // level so the view reflects the new status; the rules and privilege info are
                    // not refreshed.
                    ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
                    //购买成功就去获取VIP
                    requestUserVipData(systemLevel);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    private void requestBuyVip4(int vipConfId, String tradePwdString, int systemLevel) {
        // 访问网络，请求数据
        Map<String, Object> params = new HashMap<>();
        params.put("vipConfId", vipConfId);
        params.put("payPwd", MD5.getMessageDigest(tradePwdString.getBytes()).toUpperCase());
        // Level-4 purchase endpoint with the same two parameters and the same refresh on success.
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.BUY_USER_VIP4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
                    //购买成功就去获取VIP
                    requestUserVipData(systemLevel);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }
}
