package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Fragment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fragment_MyAwardList_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_RedPackage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the user's award counts and paged award lists with GET requests and passes them to the
 * view. onStart creates the request object, so it has to run before any request method.
 * requestStaticInfo asks for the counts of one type and passes usable, invalid and used to the
 * view, using "0" for any missing or empty value. requestProduceInfo and requestUseLogInfo send
 * type, page and size to two different addresses. Both turn the answer into a list through
 * getRedPackageList. Failed calls reach the view with nothing.
 */
public class UserInfo_Fragment_MyAwardList_Presenter extends UserInfo_Fragment_MyAwardList_Contract.Presenter {

    /**
     * Null until onStart runs; every request method calls it directly.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    /**
     * The page sent by both list requests; it starts at 1 and changes only through setCurrentPage.
     */
    private int currentPage = 1;
    /**
     * Sent as the string "10", not as a number.
     */
    private String pageSize = "10";

    @Override public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    /**
     * Sends only the type, with no page or size, because the answer holds totals rather than a
     * list.
     */
    @Override public void requestStaticInfo(String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.RED_PACKAGE_STATIC_YINHANG, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            JSONObject json = JSON.parseObject(request_bean.getData().toString());
                            // TextUtils.isEmpty is true for both null and "", so a missing key and
                            // an empty value both become "0". For example, {"rpUsable":"5"} gives
                            // the view "5", "0", "0".
                            String rpUsable =
                                    TextUtils.isEmpty(json.getString("rpUsable")) ? "0" : json.getString("rpUsable");
                            String rpInvalid =
                                    TextUtils.isEmpty(json.getString("rpInvalid")) ? "0" : json.getString("rpInvalid");
                            String rpUsed = TextUtils.isEmpty(json.getString("rpUsed")) ? "0" : json.getString("rpUsed");
                            mView.setStaticInfo(rpUsable, rpInvalid, rpUsed);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * Sends nid under the key "type", together with the current page and size, to the address for
     * produced awards.
     */
    @Override public void requestProduceInfo(String nid) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", nid);
        params.put("page", currentPage);
        params.put("size", pageSize);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.RED_PACKAGE_PRODUCE_YINHANG, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // An answer with no data or no dataList shows an empty list rather
                            // than null.
                            List<UserInfo_Bean_RedPackage> redPackageList = getRedPackageList(request_bean);
                            mView.setInfoList(redPackageList);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * Uses the same parameters as requestProduceInfo but sends them to the use-log address, and
     * the view handles the result the same way.
     */
    @Override public void requestUseLogInfo(String nid) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", nid);
        params.put("page", currentPage);
        params.put("size", pageSize);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.RED_PACKAGE_USELOG_YINHANG, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            List<UserInfo_Bean_RedPackage> redPackageList = getRedPackageList(request_bean);
                            mView.setInfoList(redPackageList);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * The awards under data's "dataList"; an answer without data or without the list gives an
     * empty list.
     */
    private List<UserInfo_Bean_RedPackage> getRedPackageList(Common_RequestBean request_bean) {
        // Each step stops on null. Data that is absent, or an answer without a "dataList" key,
        // ends in a new empty list.
        Object data = request_bean.getData();
        JSONObject dataJson = data == null ? null : JSON.parseObject(data.toString());
        Object dataList = dataJson == null ? null : dataJson.get("dataList");
        return dataList == null
                ? new ArrayList<UserInfo_Bean_RedPackage>()
                : JSON.parseArray(dataList.toString(), UserInfo_Bean_RedPackage.class);
    }

    /**
     * Sends no request; the next list request picks up the new page.
     */
    @Override public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override public int getCurrentPage() {
        return currentPage;
    }
}
