/*
 * Supplies the integral screen with a two-tab pager adapter and fetches the user's integral
 * summary from the server. getTabFragmentAdapter builds two UserInfo_Fra_IntegralChange_View
 * fragments, created with the arguments "1" and "2", and pairs them by position with the two
 * titles. requestIntegralData sends a GET with no parameters, parses the response data into
 * UserInfo_Bean_MyIntegral and pushes it to the inherited view. The request helper is created with
 * the presenter, so requestIntegralData works without a prior onStart call.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_MyIntegral_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_MyIntegral;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment.UserInfo_Fra_IntegralChange_View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInfo_Act_MyIntegral_Presenter extends UserInfo_Act_MyIntegral_Contract.Presenter {
    /**
     * Tab labels matched to fragments by index: entry 0 labels the "1" fragment and entry 1 labels
     * the "2" fragment, so the length and order must stay in step with the fragment list below.
     */
    private String[] title = {"金币来源", "金币消费"};
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();

    public UserInfo_Act_MyIntegral_Presenter() {
    }

    @Override
    public Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm) {
        List<Fragment> mFragmentList = new ArrayList<>();
        // The string passed to newInstance is the only thing that tells the two fragments apart,
        // and the order of the add calls fixes each fragment's tab position.
        mFragmentList.add(UserInfo_Fra_IntegralChange_View.newInstance("1"));
        mFragmentList.add(UserInfo_Fra_IntegralChange_View.newInstance("2"));
        return new Common_TabFragmentAdapter(fm, mFragmentList, title);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 请求我的金币 数据
     */
    @Override
    public void requestIntegralData() {

        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_MY_INTEGRAL_INFO, new HashMap<String, Object>(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean Isonclike, String resultStatusMsg, Common_RequestBean request_bean) {
                // Parsing runs only when the call succeeded and carried data, so a failed or empty
                // response leaves the view as it was.
                if (Isonclike && request_bean.getData() != null ) {
                    // fastjson maps the data's properties onto UserInfo_Bean_MyIntegral by name,
                    // using the data's toString form as the JSON text.
                    UserInfo_Bean_MyIntegral infoBeanMyIntegral = JSONObject.parseObject(request_bean.getData().toString(), UserInfo_Bean_MyIntegral.class);
                    mView.setMyIntegralData(infoBeanMyIntegral);
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }


}
