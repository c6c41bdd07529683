/*
 * Loads the private-equity home screen: banner images, a paged product list, and three boolean
 * flags read from the isInvestor, complete and sureInvestor fields, each pushed to the view. Every
 * completion path of each request ends with one closeRefresh call. This includes the cached-banner
 * shortcut and failed or empty responses. A counter set by initData ends the view's refresh only
 * after the expected number of completions. Banners are fetched once and then kept, and the
 * product list accumulates across pages until page 1 is loaded again.
 */
package com.rd.zdbao.privateequity.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.privateequity.MVP.Contract.Fragment.PrivateEquity_Fra_PrivateHome_Contract;
import com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean.PrivateEquity_Bean_HomeBanner;
import com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean.PrivateEquity_Bean_Private;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivateEquity_Fra_PrivateHome_Presenter extends PrivateEquity_Fra_PrivateHome_Contract.Presenter {

    private int countHttpMethod = 0;// HTTP请求方法总数
    private int indexHttpMethod = 0;// 请求完成的方法个数计数器

    /**
     * Cache of parsed banners. Once it is non-null, requestHomeBannerData no longer goes to the
     * network.
     */
    private List<PrivateEquity_Bean_HomeBanner> mPrivateEquityBeanHomeBanners; // 首页广告图

    /**
     * Page number sent with the list request; a response for page 1 also clears the accumulated
     * list.
     */
    private int page = 1;
    /**
     * Page size, sent under the paramInt key.
     */
    private int pageSize = 10;

    /**
     * Every product loaded since the last page-1 response, in load order.
     * getMoneyManageBeanBondsAll returns this same list object, not a copy.
     */
    List<PrivateEquity_Bean_Private> moneyManageBeanBondsAll = new ArrayList<>();

    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;

    public PrivateEquity_Fra_PrivateHome_Presenter() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void initData(int countHttpMethod) {
        // Starts a new refresh round: the counter restarts at zero and countHttpMethod completions
        // are then needed. For example, initData(4) followed by four requests ends the refresh on
        // the fourth completion; with 0, the first completion ends it.
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    @Override
    public void closeRefresh() {
        // Counts one finished request. On reaching the expected total, the counter resets to 0 and
        // the view is told to stop refreshing. With a total of 2, a third completion only brings
        // the counter back to 1, so it does not end the refresh again.
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            mView.closeRefresh();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void requestHomeBannerData() {
        // With cached banners the network call is skipped, but closeRefresh is still called so
        // this request counts toward the round total. The banners are not sent to the view again.
        if (mPrivateEquityBeanHomeBanners != null) {
            closeRefresh();
        } else {
            mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_PRIVATE_BANNER, new HashMap<String, Object>(), new Common_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                    if (isSucc) {
                        // Empty data still counts as a completion. The early return keeps
                        // closeRefresh from being called a second time below.
                        if (request_bean.getData() == null) { closeRefresh(); return; }
                        JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                        // The banners are read from the data's list field.
                        mPrivateEquityBeanHomeBanners = JSONArray.parseArray(jsonObject.getString("list"), PrivateEquity_Bean_HomeBanner.class);
                        setBannerList(mPrivateEquityBeanHomeBanners);
                    }
                    closeRefresh();
                }
            }, true, Common_HttpRequestMethod.GET);
        }
    }

    /**
     * 设置本地化的ViewPager数据
     *
     * @param HomeBanners 接口返回数据
     */
    private void setBannerList(List<PrivateEquity_Bean_HomeBanner> HomeBanners) {
        // An empty or missing banner list leaves the view's banner data untouched.
        if (HomeBanners == null || HomeBanners.size() <= 0) return;
        List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<>();
        // Each banner's href becomes the page's goods_detail and its img becomes the goods_image,
        // in server order.
        for (PrivateEquity_Bean_HomeBanner banner_bean : HomeBanners) {
            Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();
            viewPager_bean.setGoods_detail(banner_bean.getHref());
            viewPager_bean.setGoods_image(banner_bean.getImg());
            viewPagerBeanList.add(viewPager_bean);
        }
        mView.setBannerViewPagData(viewPagerBeanList);
    }

    @Override
    public void requestPrivateData() {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("paramInt", pageSize);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_PRIVATE_GOODSLIST, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) { closeRefresh(); return; }
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    List<PrivateEquity_Bean_Private> moneyManageBeanBonds = JSONArray.parseArray(jsonObject.getString("list"), PrivateEquity_Bean_Private.class);
                    // Page 1 means a fresh load, so earlier pages are dropped; later pages append.
                    // For example, loading page 1 and then page 2 with 10 items each leaves 20 in
                    // the accumulated list, while the view receives only the 10 new items each
                    // time.
                    if (page == 1) {
                        moneyManageBeanBondsAll.clear();
                    }
                    moneyManageBeanBondsAll.addAll(moneyManageBeanBonds);
                    mView.setPrivateListData(moneyManageBeanBonds);
                }
                closeRefresh();
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void setPageNum(int page) {
        // Callers advance or reset the page here before calling requestPrivateData; nothing else
        // in this class changes it.
        this.page=page;
    }

    @Override
    public int getPageNum() {
        return page;
    }

    @Override
    public void requestIsInvestor() {
        // Reads the isInvestor flag from the data and passes it to the view. As with the other
        // requests, a failure passes nothing to the view but still counts as a completion.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_PRIVATE_IS_INVESTOR, new HashMap<String, Object>(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) { closeRefresh(); return; }
                    boolean isInvestor = JSONObject.parseObject(request_bean.getData().toString()).getBoolean("isInvestor");
                    mView.setInvestorViewData(isInvestor);
                }
                closeRefresh();
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void requestEvaluateResult() {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_PRIVATE_EVALUATE, new HashMap<String, Object>(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) { closeRefresh(); return; }
                    // Passes the data's complete flag to the view.
                    boolean complete = JSONObject.parseObject(request_bean.getData().toString()).getBoolean("complete");
                    mView.setEvaluateResult(complete);
                }
                closeRefresh();
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void requestSureInvestor() {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_PRIVATE_INVESTOR, new HashMap<String, Object>(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean.getData() == null) { closeRefresh(); return; }
                    // Passes the data's sureInvestor flag to the view.
                    boolean sureInvestor = JSONObject.parseObject(request_bean.getData().toString()).getBoolean("sureInvestor");
                    mView.setSureInvestor(sureInvestor);
                }
                closeRefresh();
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public List<PrivateEquity_Bean_Private> getMoneyManageBeanBondsAll() {
        return moneyManageBeanBondsAll;
    }

}
