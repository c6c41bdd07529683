/*
 * Drives a four-tab product list screen. Four parallel arrays hold each tab's title, type, text
 * and icon: title and type start with built-in defaults, and text and icon start empty.
 * requestInvestType fetches the products list, overwrites the arrays by position and asks the view
 * to rebuild its indicator. getTabFragmentAdapter makes one fragment per title from whatever the
 * arrays hold at the moment it is called.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_InvestmentTenderCreditListActivity_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.ProductsType_Bean;
import com.rd.zdbao.child.MVP.View.Implement.Fragment.JsdChild_InvestmentTenderCreditList;
import com.rd.zdbao.commonmodule.Adapter.Common_TabFragmentAdapter;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_InvestmentTenderCreditListActivity_Presenter
        extends JsdChild_InvestmentTenderCreditListActivity_Contract.Presenter {

    /**
     * Entry i of title, type, text and icon all describe tab i, so the four arrays must keep the
     * same length and order.
     */
    private String[] title = new String[] { "聚宝盆", "金如意", "金算盘", "债权转让" };
    private String[] type = new String[] { "113", "115", "103", "200" };
    /**
     * Null until setProductTypeData fills them, so an adapter built before the response passes
     * null text and icon to each fragment.
     */
    private String[] text = new String[4];
    private String[] icon = new String[4];

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override public Common_TabFragmentAdapter getTabFragmentAdapter(FragmentManager fm) {
        List<Fragment> mFragmentList = new ArrayList<>();
        // The count follows title.length, and type, text and icon are indexed with the same i, so
        // none of them may be shorter than title.
        for (int i = 0; i < title.length; i++) {
            mFragmentList.add(JsdChild_InvestmentTenderCreditList.newInstance(type[i], text[i], icon[i]));
        }
        return new Common_TabFragmentAdapter(fm, mFragmentList, title);
    }

    @Override public void onStart() {
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @Override public void requestInvestType() {
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.INVEST_LIST_TYPE, params,
                new Common_ResultDataListener() {
                    @Override public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // The products array sits under the products key of the data payload.
                            List<ProductsType_Bean> productsTypeBeanList = JSONArray.parseArray(
                                    JSONObject.parseObject(request_bean.getData().toString()).getString("products"),
                                    ProductsType_Bean.class);
                            setProductTypeData(productsTypeBeanList);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Copies entry i into slot i of each array, and the arrays have room for four entries. With
     * fewer than four entries, the later slots keep their earlier values.
     */
    public void setProductTypeData(List<ProductsType_Bean> productTypeData) {
        for (int i = 0; i < productTypeData.size(); i++) {
            title[i] = productTypeData.get(i).getTitle();
            type[i] = productTypeData.get(i).getType();
            text[i] = productTypeData.get(i).getText();
            icon[i] = productTypeData.get(i).getIcon();
        }
        mView.initViewPagerIndicatorView();
    }
}
