/*
 * Loads the home page in four separate server requests: top banner, icon menu, advertising banner
 * and new-borrower info. Each one turns its reply into view beans and hands them to the view. Each
 * result is cached in a field, and once that field is non-null, later calls to requestHomePageInfo
 * skip the request but still call closeRefresh. Each of the four paths ends in one closeRefresh
 * call, so with initData(4) the view's refresh closes after all four have finished or been
 * skipped.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.homemenuviewpager.HomeMenuBean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_BannerBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_MenuBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_Home_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_HomeAdvertising;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_NewBorrowAble;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyManage_Fra_Home_Presenter extends MoneyManage_Fra_Home_Contract.Presenter {

    /**
     * Created by the instance initializer below, so it exists from construction on and does not
     * depend on onStart.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    private int countHttpMethod = 0;
    private int indexHttpMethod = 0;
    /**
     * Cached replies for this field and the next three. A null field means not loaded yet, which
     * includes a failed request, so the next refresh tries again.
     */
    private List<Common_BannerBean> mCommonBannerBeans;
    private List<Common_MenuBean> mCommonMenuBeans;
    private List<MoneyManage_Bean_HomeAdvertising> mManageBeanHomeAdvertisings;
    private MoneyManage_Bean_NewBorrowAble mManageBeanNewBorrowAble;
    /**
     * Menu items per page handed to the view; also the cut-off when menus are limited to a single
     * line.
     */
    private int menu_showNum_eachPpage = 4;
    /**
     * Menu items per row, passed to the view unchanged.
     */
    private int menu_showNum_eachRow = 4;
    /**
     * When true, every menu item is passed on; when false, the list is cut to
     * menu_showNum_eachPpage items.
     */
    private boolean menu_isMultipleLinesShow = true;


    @Override
    public void initData(int countHttpMethod) {
        this.countHttpMethod = countHttpMethod;
        // Resetting the index here drops any count left over from an earlier refresh that did not
        // finish.
        indexHttpMethod = 0;
    }

    @Override
    public void closeRefresh() {
        // With initData(4), the fourth call makes the index 4, closes the view's refresh and
        // resets the index, so the next refresh counts from 0 again.
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            mView.closeRefresh();
        }
    }

    {
        // Running in an initializer is why onStart can stay empty.
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void requestHomePageInfo() {
        // The count reached, not the order in which replies arrive, decides when the refresh ends.
        requestHomeBannerData();
        requestHomeMenuData();
        requestHomeAdvertisingData();
        requestNewBorrowAbleData();
    }

    //获取iconBannerData请求参数
    private Map<String, Object> getHomeBannerData_Params() {
        Map<String, Object> params = new HashMap<>();
        // Same endpoint as the find page's banner, told apart only by this picPurpose value.
        params.put("picPurpose", "1");
        return params;
    }

    /**
     * 请求首页IconBannerData
     */
    private void requestHomeBannerData() {
        // A skipped request still counts toward the refresh, so the total per refresh stays at
        // four.
        if (mCommonBannerBeans != null) {
            closeRefresh();
            return;
        }
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_HOME_BANNER_CONFIG, getHomeBannerData_Params(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // Failure or null data leaves the cache null and still releases the refresh
                // through closeRefresh.
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    // A successful reply with an empty array stores an empty but non-null list,
                    // which later refreshes treat as already loaded.
                    mCommonBannerBeans = JSONObject.parseArray(request_bean.getData().toString(), Common_BannerBean.class);
                    setBannerList(mCommonBannerBeans);
                }
                closeRefresh();
            }
        }, true, Common_HttpRequestMethod.GET);
    }


    /**
     * 请求首页Menu
     */
    private void requestHomeMenuData() {
        if (mCommonMenuBeans != null) {
            closeRefresh();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Menu and advertising both use URL_HOME_ADVERTISING_CONFIG, and this nid selects the menu
        // entries.
        params.put("nid", "investIndexService");
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_HOME_ADVERTISING_CONFIG, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    // Here the payload is an object whose dataList field holds the array, unlike
                    // the banner reply, where the payload is the array itself.
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    mCommonMenuBeans = JSONObject.parseArray(jsonObject.getString("dataList"), Common_MenuBean.class);
                    setMenuList(mCommonMenuBeans);
                }
                closeRefresh();
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    //获取HomeAdvertisingData请求参数
    private Map<String, Object> getHomeAdvertisingData_Params() {
        Map<String, Object> params = new HashMap<>();
        // The nid that selects the advertising images from the shared config endpoint.
        params.put("nid", "investIndexAdPic");
        return params;
    }

    /**
     * 请求首页AdvertisingData
     */
    private void requestHomeAdvertisingData() {
        if (mManageBeanHomeAdvertisings != null) {
            closeRefresh();
            return;
        }
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_HOME_ADVERTISING_CONFIG, getHomeAdvertisingData_Params(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    mManageBeanHomeAdvertisings = JSONObject.parseArray(jsonObject.getString("dataList"), MoneyManage_Bean_HomeAdvertising.class);
                    setAdList(mManageBeanHomeAdvertisings);
                }
                closeRefresh();
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * 请求新手可借信息
     */
    private void requestNewBorrowAbleData() {
        if (mManageBeanNewBorrowAble != null) {
            closeRefresh();
            return;
        }
        // Sent with an empty parameter map.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_NEW_BORROW_ABLE, new HashMap<String, Object>(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    // Parsed as one object rather than a list, then cached and sent to the view
                    // directly without conversion.
                    MoneyManage_Bean_NewBorrowAble manageBeanNewBorrowAble =JSONObject.parseObject(request_bean.getData().toString(),MoneyManage_Bean_NewBorrowAble.class);
                    mManageBeanNewBorrowAble = manageBeanNewBorrowAble;
                    mView.setNewBorrowAbleData(manageBeanNewBorrowAble);
                }
                closeRefresh();
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * 设置Banner数据
     *
     * @param bannerList
     */
    private void setBannerList(List<Common_BannerBean> bannerList) {
        // A null or empty list sends nothing, so the view keeps its previous banners.
        if (bannerList != null && bannerList.size() > 0) {
            List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<>();
            for (Common_BannerBean banner_bean : bannerList) {
                Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();
                // The link path becomes the click target and the picture path becomes the image.
                viewPager_bean.setGoods_detail(banner_bean.getLinkPath());
                viewPager_bean.setGoods_image(banner_bean.getPicPath());
                viewPagerBeanList.add(viewPager_bean);
            }
            mView.setBannerViewPagerData(viewPagerBeanList);
        }
    }

    /**
     * 设置广告BannerList
     *
     * @param bannerBeenList
     */
    private void setAdList(List<MoneyManage_Bean_HomeAdvertising> bannerBeenList) {
        if (bannerBeenList != null && bannerBeenList.size() > 0) {
            List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<>();
            for (MoneyManage_Bean_HomeAdvertising banner_bean : bannerBeenList) {
                Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();
                // Ads take their click target from the APK ad path and their image from the WAP ad
                // image path.
                viewPager_bean.setGoods_detail(banner_bean.getApkAdPath());
                viewPager_bean.setGoods_image(banner_bean.getWapAdImagePath());
                viewPagerBeanList.add(viewPager_bean);
            }
            mView.setAdBannerViewPagerData(viewPagerBeanList);
        }
    }

    /**
     * 设置menuList
     *
     * @param menuList
     */
    private void setMenuList(List<Common_MenuBean> menuList) {
        // An empty menu list sends nothing to the view.
        if (menuList != null && menuList.size() > 0) {
            List<HomeMenuBean> homeMenuBeanList = new ArrayList<>();
            for (Common_MenuBean menu_bean : menuList) {
                HomeMenuBean homeMenuBean = new HomeMenuBean();
                homeMenuBean.setMenu_icon(menu_bean.getIcon());
                homeMenuBean.setMenu_url(menu_bean.getUrl());
                homeMenuBean.setMenu_title(menu_bean.getTitle());
                homeMenuBeanList.add(homeMenuBean);
            }
            // Example with six menu items: in multi-line mode all six go to the view, which pages
            // them by four. With multi-line off, only the first four are sent, as a subList view
            // of the built list.
            if (menu_isMultipleLinesShow) {
                mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
            } else {
                // Checking the source list size gives the same result as checking the built list,
                // since one HomeMenuBean is added per source item.
                if (menuList.size() > menu_showNum_eachPpage) {
                    mView.setMenuViewPagerData(homeMenuBeanList.subList(0, menu_showNum_eachPpage), menu_showNum_eachPpage, menu_showNum_eachRow);
                } else {
                    mView.setMenuViewPagerData(homeMenuBeanList, menu_showNum_eachPpage, menu_showNum_eachRow);
                }
            }
        }
    }
}
