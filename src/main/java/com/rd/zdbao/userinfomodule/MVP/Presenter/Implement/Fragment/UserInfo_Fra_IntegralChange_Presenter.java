/*
 * Loads one page of point-change records of a given type for the view, and tells the view to end
 * its refresh once a set number of answers has come back. initData sets how many answers one
 * refresh waits for. requestIntegralChangeData sends a GET with the current page, a size of 10 and
 * the type. Every answer, failed or not, then goes through closeRefresh. setPageNum and getPageNum
 * hold the page that the next request sends.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fra_IntegralChange_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_IntegralChange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心-我的积分-积分变动
 */
public class UserInfo_Fra_IntegralChange_Presenter extends UserInfo_Fra_IntegralChange_Contract.Presenter {
    /**
     * How many answers one refresh waits for; it stays 0 until initData is called.
     */
    private int countHttpMethod = 0;
    /**
     * Answers counted so far in the current refresh; initData and closeRefresh set it back to 0.
     */
    private int indexHttpMethod = 0;

    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    /**
     * Counts one answer and closes the view's refresh once the count reaches countHttpMethod, then
     * starts again at 0. With initData(2), the first call moves the index to 1 and does nothing;
     * the second reaches 2 and closes. With the default count of 0, the first call closes at once.
     */
    public void closeRefresh() {
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            mView.closeRefresh();
        }
    }

    @Override
    public void onStart() {

    }

    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();

    //积分变动参数
    private Map<String, Object> geIntegralChangeParams(String type) {
        // The page and size values are read when the request is built, so setPageNum has to be
        // called before requestIntegralChangeData.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("size", pageSize);
        params.put("type", type);
        return params;
    }

    @Override
    public void requestIntegralChangeData(String type) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_INTEGRAL_CHANGE_DATA,
                geIntegralChangeParams(type), new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        // A failed call or missing data leaves the view's list as it is, but the
                        // answer is still counted below.
                        if (isSucc && request_bean.getData() != null) {
                            JSONObject obj = JSONObject.parseObject(request_bean.getData().toString());
                            List<UserInfo_Bean_IntegralChange> infoBeanIntegralChanges = JSONArray.parseArray(obj.getString("dataList"), UserInfo_Bean_IntegralChange.class);
                            mView.setIntegralChangeData(infoBeanIntegralChanges);
                        }
                        // This sits outside the success check so that a failed request still
                        // counts toward ending the refresh.
                        closeRefresh();
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * Page sent with the next request; it starts at 1 and only changes through setPageNum.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void setPageNum(int page) {
        this.page = page;
    }

    @Override
    public int getPageNum() {
        return this.page;
    }

}
