/*
 * Supplies the red-packet records screen with a two-tab pager and fetches the usage rules shown in
 * a dialog. getTabFragmentAdapter builds one list fragment per record type and pairs them with the
 * title array by position. requestUseRule sends a GET with the given nid and passes the title and
 * content of the first dataList entry to the view. The request object is created in onStart, which
 * must run before requestUseRule.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_MyAwardRedCashActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment.UserInfo_Fragment_MyAwardList_View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo_Act_MyAwardRedCashActivity_Presenter extends UserInfo_Act_MyAwardRedCashActivity_Contract.Presenter {

    /**
     * Null until onStart creates it.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;

    /**
     * Titles by index: entry 0 labels the RED_PRODUCE tab and entry 1 the RED_USE tab, so both
     * lists must keep the same order.
     */
    private String[] title = { "红包产生", "红包使用"};

    @Override
    public Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm) {

        List<Fragment> mFragmentList = new ArrayList<>();

        mFragmentList.add(UserInfo_Fragment_MyAwardList_View.newInstance("RED_PRODUCE"));
        mFragmentList.add(UserInfo_Fragment_MyAwardList_View.newInstance("RED_USE"));

        return new Common_TabFragmentAdapter(fm, mFragmentList, title);
    }

    @Override
    public void onStart() {

        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void requestUseRule(String nid) {
        Map<String, Object> params = new HashMap<>();

        params.put("nid", nid);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.RED_USE_RULE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc){

                    // Expects data to be JSON text whose dataList array holds at least one item.
                    // Only item 0 is read, and any further items are ignored.
                    JSONObject jsonObject = JSON.parseObject(request_bean.getData().toString()).getJSONArray("dataList").getJSONObject(0);

                    String content = jsonObject.getString("content");
                    // Inside the callback, this local title shadows the tab title array.
                    String title = jsonObject.getString("title");

                    mView.setUseRuleDialog(title, content);
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }
}
