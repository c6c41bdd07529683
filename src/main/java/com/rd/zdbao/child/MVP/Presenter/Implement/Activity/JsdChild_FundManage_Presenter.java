/*
 * Fetches the user's fund summary from one of three server endpoints, chosen by a system level,
 * and hands the result to the view as a `Common_FundManageBean`. `requestUserAccountStatistics`
 * dispatches to a level-specific private method. Each one posts an empty parameter map through the
 * shared request object. On success its callback builds the bean and calls `mView.setFundInfo`.
 * The response shape differs per level, so each callback maps the fields its own way. On failure
 * nothing reaches the view.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_FundManage_Contract;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundManageBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.HashMap;
import java.util.Map;

public class JsdChild_FundManage_Presenter extends JsdChild_FundManage_Contract.Presenter {
    boolean isExit;
    /**
     * Created once in the constructor and reused by all three level-specific requests.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;

    public JsdChild_FundManage_Presenter() {
        super();
        common_base_httpRequest_interface=new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void requestUserAccountStatistics(int systemLevel) {
        // Only levels 2, 3 and 4 are handled; any other value issues no request and leaves the
        // view untouched.
        switch (systemLevel) {
            case 2:
                requestUserAccountStatistics2();
                break;
            case 3:
                requestUserAccountStatistics3();
                break;
            case 4:
                requestUserAccountStatistics4();
                break;
        }
    }

    /**
     * 请求用户资产统计信息
     */
    private void requestUserAccountStatistics2(){
        Map<String , Object> params = new HashMap<>();
        // No parameters are sent. The `true` flag and POST method are the same for every level.
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_FUN_MANAGE_2, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    Common_FundManageBean fundManageBean=new Common_FundManageBean();
                    // Level 2 splits its data between a nested "summary" object and top-level
                    // keys, so the bean is filled by hand rather than deserialized.
                    JSONObject jsonObject=JSONObject.parseObject(request_bean.getData().toString());
                    JSONObject summary=jsonObject.getJSONObject("summary");
                    // fastjson's `getDoubleValue` and `getIntValue` return 0 for a missing key, so
                    // absent fields show as zero instead of failing.
                    fundManageBean.setAccountTotal(summary.getDoubleValue("accountTotal"));
                    fundManageBean.setInterestSum(summary.getDoubleValue("yes_interest"));
                    fundManageBean.setAccountUsable(summary.getDoubleValue("accountUseMoney"));
                    fundManageBean.setAccountCollectionTotal(jsonObject.getDoubleValue("collectTotalMoney"));
                    fundManageBean.setValidScore(jsonObject.getIntValue("scoreUsable"));
                    fundManageBean.setPetCardSum(jsonObject.getDoubleValue("ygAbleMoney"));
                    fundManageBean.setInvestFreezeTotal(jsonObject.getDoubleValue("no_use_money"));
                    // The view receives the bean only on success; `msg` is not used on either
                    // path.
                    mView.setFundInfo(fundManageBean);
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    /**
     * 请求用户资产统计信息
     */
    private void requestUserAccountStatistics3(){
        Map<String , Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_FUN_MANAGE_3, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    // Level 3's data keys line up with the bean's properties, so fastjson maps the
                    // whole object directly.
                    Common_FundManageBean fundManageBean=JSONObject.parseObject(request_bean.getData().toString(),Common_FundManageBean.class);
                    mView.setFundInfo(fundManageBean);
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }

    /**
     * 请求用户资产统计信息
     */
    private void requestUserAccountStatistics4(){
        Map<String , Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_USER_FUN_MANAGE_4, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){
                    // The data string is parsed twice: once into a raw object for the one key the
                    // bean cannot map, once into the bean itself.
                    JSONObject jsonObject=JSONObject.parseObject(request_bean.getData().toString());
                    Common_FundManageBean fundManageBean=JSONObject.parseObject(request_bean.getData().toString(),Common_FundManageBean.class);
                    // Level 4 sends the frozen amount as "freezeTotal", which the bean property
                    // does not pick up. It is copied over after deserialization, replacing
                    // whatever the bean held.
                    fundManageBean.setInvestFreezeTotal(jsonObject.getDoubleValue("freezeTotal"));
                    mView.setFundInfo(fundManageBean);
                }
            }
        },true, Common_HttpRequestMethod.POST);
    }
}
