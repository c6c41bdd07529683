/*
 * Builds the data for the find page: one banner request goes to the server, while the grid menu
 * and the bottom menu are built locally from parallel constant arrays, and each result is pushed
 * to the view. onStart creates the request object, so it must run before requestFindPageInfo.
 * initData sets how many closeRefresh calls end one refresh. Only the banner callback calls
 * closeRefresh here, so with initData(1) the view's refresh indicator closes once that reply
 * arrives.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_BannerBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_Find_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_FindMenu;
import com.rd.zdbao.moneymanagement.R;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoneyManage_Fra_Find_Presenter extends MoneyManage_Fra_Find_Contract.Presenter {
    /**
     * Null until onStart runs, and every server request in this class goes through it.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    /**
     * The number of closeRefresh calls that make up one refresh, set by initData.
     */
    private int countHttpMethod = 0;
    /**
     * The number of calls counted so far in the current refresh; it goes back to 0 when the view
     * is told to stop refreshing.
     */
    private int indexHttpMethod = 0;
    private List<Common_BannerBean> mCommonBannerBeans;
    private List<MoneyManage_Bean_FindMenu> menuGrid;
    private List<MoneyManage_Bean_FindMenu> menuList;

    //menuGrid
    private String[] menuGridName = {"公告动态","活动中心","示例会员","帮助中心","电话咨询","在线客服"};
    /**
     * Parallel to menuGridName and menuGridIcon: entry i of each array describes the same menu
     * item. The build loop is bounded by the name array, so these two arrays must be at least as
     * long as it.
     */
    private String[] menuGridDescribe = {"平台最新动态","没错，这里有大福利！","升级会员，享受专属权益！","平台操作全攻略，必读！","欢迎您来电咨询！","24小时，帮您答疑解惑！"};
    private int[] menuGridIcon = {R.drawable.icon_notice,R.drawable.icon_active,R.drawable.icon_member,R.drawable.icon_help,R.drawable.icon_phone,R.drawable.icon_kefu};

    //menuList
    private String[] menuListName = {"关于我们"};
    /**
     * Parallel to menuListName and menuListIcon in the same way as the grid arrays.
     */
    private String[] menuListDescribe = {"一个懂你的便民金融平台"};
    private int[] menuListIcon = {R.drawable.icon_about_us};

    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void initData(int countHttpMethod) {
        // Resetting the index here drops any count left over from an earlier refresh that did not
        // finish.
        this.countHttpMethod = countHttpMethod;
        indexHttpMethod = 0;
    }

    @Override
    public void closeRefresh() {
        // Example: after initData(1), the first call makes the index 1, which reaches the count,
        // so the view closes its refresh and the index returns to 0. A count of 0 behaves the same
        // as 1.
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            mView.closeRefresh();
        }
    }

    @Override
    public void requestFindPageInfo() {
        requestFindBannerData();
        requestFindMenuRecyclerview();
        requestMenuList();
    }

    //获取iconBannerData请求参数
    private Map<String, Object> getFindBannerData_Params() {
        Map<String, Object> params = new HashMap<>();
        // The value is sent as a string; the home presenter calls the same endpoint with a
        // different picPurpose.
        params.put("picPurpose", "2");
        return params;
    }

    /**
     * 请求发现IconBannerData
     */
    private void requestFindBannerData() {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_HOME_BANNER_CONFIG, getFindBannerData_Params(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // A failed request, a missing bean or null data leaves the banner unchanged but
                // still falls through to closeRefresh, so the refresh indicator is released either
                // way.
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    // The payload is a JSON array of banners, parsed straight into the bean list.
                    mCommonBannerBeans = JSONObject.parseArray(request_bean.getData().toString(), Common_BannerBean.class);
                    setBannerList(mCommonBannerBeans);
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
        // A null or empty list sends nothing, so the view keeps whatever banners it last showed.
        if (bannerList != null && bannerList.size() > 0) {
            List<Banner_ViewPager_Bean> viewPagerBeanList = new ArrayList<>();
            for (Common_BannerBean banner_bean : bannerList) {
                Banner_ViewPager_Bean viewPager_bean = new Banner_ViewPager_Bean();
                // Each banner's link path becomes the click target and its picture path becomes
                // the image.
                viewPager_bean.setGoods_detail(banner_bean.getLinkPath());
                viewPager_bean.setGoods_image(banner_bean.getPicPath());
                viewPagerBeanList.add(viewPager_bean);
            }
            mView.setBannerViewPagerData(viewPagerBeanList);
        }
    }

    /*
    设置发现菜单列表
     */
    private void requestFindMenuRecyclerview() {
        // The list is rebuilt on every call, so repeated refreshes replace it rather than grow it.
        menuGrid = new ArrayList<>();
        for (int i = 0; i < menuGridName.length; i++) {
            MoneyManage_Bean_FindMenu bean = new MoneyManage_Bean_FindMenu();
            bean.setMenuName(menuGridName[i]);
            bean.setMenuDescribe(menuGridDescribe[i]);
            bean.setMenuIcon(menuGridIcon[i]);
            menuGrid.add(bean);
        }
        // Built synchronously with no server call, so this path does not call closeRefresh.
        mView.setMenuRecyclerview(menuGrid);
    }

    /*
    设置底部菜单LIstview
     */
    private void requestMenuList() {
        // Built the same way as the grid, from the three menuList arrays; with one entry in each,
        // the view gets a single item.
        menuList = new ArrayList<>();
        for (int i = 0; i < menuListName.length; i++) {
            MoneyManage_Bean_FindMenu bean = new MoneyManage_Bean_FindMenu();
            bean.setMenuName(menuListName[i]);
            bean.setMenuDescribe(menuListDescribe[i]);
            bean.setMenuIcon(menuListIcon[i]);
            menuList.add(bean);
        }
        mView.setMenuListview(menuList);
    }
}
