/*
 * Handles the recharge screen: checking the entered amount, posting the recharge request and
 * loading a tip text. The HTTP object is created in the constructor, so requests work without a
 * separate start call. A successful recharge yields a link that the view is asked to open, and the
 * tip request shows the content of the first tip returned, if any.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_HintTipBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RealNameLinkBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_Recharge_Contract;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值
 */

public class UserInfo_Act_Recharge_Presenter extends UserInfo_Act_Recharge_Contract.Presenter {

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;

    public UserInfo_Act_Recharge_Presenter() {
        // Built here rather than in onStart, so the field is ready as soon as the presenter
        // exists.
        common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void checkParams(EditText mRechargeMoney) {
        String rechargeMoney = mRechargeMoney.getText().toString();
        // Trimming is used only for the emptiness test; an amount of "   " is rejected with a
        // toast.
        if (rechargeMoney == null || "".equals(rechargeMoney.trim())) {
            ToastUtils.TextToast(context, "请输入充值金额", Toast.LENGTH_SHORT);
        } else {

            // The untrimmed text is sent, so " 50 " goes to the server as typed; no numeric check
            // happens on this side.
            requestRechargeMoney(rechargeMoney);

        }
    }

    /**
     * 请求充值
     *
     * @param rechargeMoney
     */
    @Override
    public void requestRechargeMoney(String rechargeMoney) {
        Map<String, Object> map = new HashMap<>();
        map.put("rechargeAmount", rechargeMoney);
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.DO_RECHARGE, map, new
                Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

                        if (isSucc) {
                            JSONObject jsonObject = new JSONObject();
                            // The recharge response data holds a link object, and only its link
                            // string is passed to the view to navigate to.
                            Common_RealNameLinkBean realNameLink = JSONObject.parseObject(request_bean.getData().toString(), Common_RealNameLinkBean.class);
                            String url = realNameLink.getLink();
                            mView.setSkipUrl(url);
                        }



                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * 请求温馨提示
     */
    @Override
    public void requestHintTip() {
        Map<String, Object> map = new HashMap<>();
        // Asks for page 1 with up to 10 tips under the "chongzhi" id, though only the first one is
        // ever shown.
        map.put("nid", "chongzhi");
        map.put("page", "1");
        map.put("size", "10");

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.HINT_TIP_5, map
                , new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // The list is nested: the data object carries a "dataList" field whose
                            // string value is parsed again as an array of tip beans.
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            String dataList = jsonObject.getString("dataList");
                            List<Common_HintTipBean> dataList1 = JSONArray.parseArray(dataList,
                                    Common_HintTipBean.class);
                            // An empty or missing list leaves the tip unset rather than failing.
                            if (dataList1 != null && dataList1.size() > 0) {
                                String content = dataList1.get(0).getContent();
                                // A tip whose content is empty is skipped, so the view keeps
                                // whatever it showed before.
                                if (CheckUtils.checkStringNoNull(content)) {
                                    mView.setHintTip(content);
                                }
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);

    }
}
