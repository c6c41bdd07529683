/*
 * Loads the user's VIP record log one page at a time with a POST request and passes each page,
 * along with the server's current time, to the view. The page number lives in this presenter: the
 * view sets it with setPage before calling requestUserBuyVipRecord and can read it back with
 * getPage. The page size is fixed at 10. onStart must run first because it creates the request
 * helper.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_VipRecordActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_VipRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo_Act_VipRecordActivity_Presenter
        extends UserInfo_Act_VipRecordActivity_Contract.Presenter {
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;
    /**
     * Page number sent to the server, starting at 1; nothing here advances it, so moving to the
     * next page relies on the caller calling setPage.
     */
    private int page=1;
    private int pageSize=10;
    @Override
    public void onStart() {
        super.onStart();
        common_base_httpRequest_interface
                = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void setPage(int page) {
        this.page=page;
    }

    @Override
    public int getPage() {
        return page;
    }
    @Override
    public void requestUserBuyVipRecord() {
        // Example: with page 2 the request sends page=2 and size=10.
        Map<String,Object> params=new HashMap<>();
        params.put("page",page);
        params.put("size",pageSize);

        common_base_httpRequest_interface.
                requestData(context, Common_HttpPath.URL_GET_VIP_USE_LOG_DATA
                        , params
                        , new Common_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg
                                    , Common_RequestBean request_bean) {
                                if (isSucc) {
                                    // The payload nests twice: data holds currentTime and list,
                                    // list holds dataList, and dataList is the array of record
                                    // beans.
                                    JSONObject json = JSON.parseObject(request_bean.getData().toString());
                                    String currentTime=json.getString("currentTime");
                                    List<UserInfo_Bean_VipRecord> recordBeans=JSON.parseArray(JSON.parseObject(json.get("list").toString())
                                            .get("dataList").toString(),UserInfo_Bean_VipRecord.class);
                                    // Only a null list is held back; an empty page is still passed
                                    // to the view together with currentTime.
                                    if (recordBeans!=null && recordBeans.size()>=0)
                                    mView.setUserVipRecord(recordBeans,currentTime);
                                }

                            }
                        }, true, Common_HttpRequestMethod.POST);
    }
}
