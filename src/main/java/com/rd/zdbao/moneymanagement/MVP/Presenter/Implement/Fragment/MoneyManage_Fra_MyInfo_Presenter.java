/*
 * Drives the user-info screen. It builds two fixed menus from resources, fetches the user profile
 * and a dynamic service menu, checks which earlier account systems the user can open, and checks
 * part-time status for an investment menu entry. initPresenter starts a refresh round of two
 * requests, profile and service menu. Each of these calls closeRefresh when it answers, and the
 * view's refresh indicator closes once both have answered. The old-version and part-time checks
 * are not counted. The old-version result is stored in userAbled, so showOldVersDialog does
 * nothing until that request has succeeded.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.homemenuviewpager.HomeMenuBean;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_Bean_UserAbled;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_MyInfo_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_ThirdService;
import com.rd.zdbao.moneymanagement.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的信息
 */

public class MoneyManage_Fra_MyInfo_Presenter extends MoneyManage_Fra_MyInfo_Contract.Presenter {
    /**
     * Responses expected per refresh round; initPresenter sets it to 2 for its two requests.
     */
    private int countHttpMethod = 3; // 请求个数
    /**
     * Responses counted in the current round, reset when a round completes.
     */
    private int indexHttpMethod = 0; // 请求结果个数
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();
    /**
     * Created on first use in showOldVersDialog and reused after that.
     */
    Common_CustomDialogBuilder commonCustomDialogBuilder;
    /**
     * Last result of requestOldVersInfo; null until that request succeeds with data.
     */
    Common_Bean_UserAbled userAbled;

    @Override
    public void onStart() {

    }

    @Override
    public void initPresenter() {
        // Matches the two requests below, both of which call closeRefresh from their callbacks.
        countHttpMethod = 2;
        indexHttpMethod = 0;

        // 刷新用户相关信息
        requestUserInfo();
        // 动态配置信息, 菜单信息
        requestThirdService();
    }

    /**
     * 初始化用户中心基础功能菜单
     */
    @Override
    public void initUserBaseFunctionMenu() {
        List<HomeMenuBean> userBaseFunctionMenuList = new ArrayList<>();
        // names, images and urls are parallel arrays read by the same index, so they must keep the
        // same length and order. The loop runs over names.length.
        String[] names = {context.getString(R.string.user_anquan), context.getString(R.string.user_zhuanshu), context.getString(R.string.user_huiyuan), context.getString(R.string.user_invest)};
        int[] images = {R.drawable.drawable_svg_icon_user_anquan_icon, R.drawable.drawable_svg_icon_user_zhuanshu_icon, R.drawable.drawable_svg_icon_user_huiyuan_icon, R.drawable.drawable_svg_icon_my_info_invest};
        // The entries mix web paths with an app router URI, and the member entry appends a
        // versions parameter.
        String[] urls = {Common_WeiXinHttpPath.SAFETY_GUARANTEE, Common_WeiXinHttpPath.USER_MEMBER + "&versions=5.0", "JinShangDaiRoute://userInfo/MyVipActivity", Common_WeiXinHttpPath.INVITE_FRIENDS};

        for (int i = 0; i < names.length; i++) {
            HomeMenuBean financeBean = new HomeMenuBean();
            financeBean.setMenu_title(names[i]);
            financeBean.setMenu_url(urls[i]);
            financeBean.setMenuResource_icon(images[i]);
            userBaseFunctionMenuList.add(financeBean);
        }
        mView.setUserBaseFunctionMenu(userBaseFunctionMenuList);
    }

    /**
     * 初始化用户中心管理数据
     */
    @Override
    public void initMenuViewManageData() {
        List<HomeMenuBean> financeMenuList = new ArrayList<>();
        // Eight titles, icons and routes are matched by index, so a new entry must be added to all
        // three arrays at the same position.
        String[] names = {context.getResources().getString(R.string.user_zijin),
                            context.getResources().getString(R.string.user_touzi),
                            context.getResources().getString(R.string.user_zhaiquan),
                            context.getResources().getString(R.string.user_toubiao),
                            context.getResources().getString(R.string.user_reward),
                            context.getResources().getString(R.string.user_zhanghu_center),
                            context.getResources().getString(R.string.user_jifeng),
                            context.getResources().getString(R.string.user_vip_center)};
        int[] images = {R.drawable.drawable_svg_icon_myinfo_funds,
                        R.drawable.drawable_svg_icon_myinfo_invest,
                        R.drawable.drawable_svg_icon_myinfo_transfer,
                        R.drawable.drawable_svg_icon_myinfo_bid,
                        R.drawable.drawable_svg_icon_myinfo_award,
                        R.drawable.drawable_svg_icon_myinfo_security,
                        R.drawable.drawable_svg_icon_myinfo_integral,
                        R.drawable.drawable_svg_icon_myinfo_vip};
        // Router URIs stored as the menu URLs of the matching entries.
        String[] routers = {"JinShangDaiRoute://userInfo/fundManageActivity",
                            "JinShangDaiRoute://userInfo/InvestManageActivity",
                            "JinShangDaiRoute://userInfo/CreditRightsTransferActivity",
                            "JinShangDaiRoute://userInfo/automaticBiddingActivity",
                            "JinShangDaiRoute://userInfo/MyAwardActivity",
                            "JinShangDaiRoute://userInfo/AccountSecurityActivity",
                            "JinShangDaiRoute://userInfo/myIntegralActivity",
                            "JinShangDaiRoute://userInfo/VipCenterActivity"};

        for (int i = 0; i < names.length; i++) {
            HomeMenuBean financeBean = new HomeMenuBean();
            financeBean.setMenu_title(names[i]);
            financeBean.setMenuResource_icon(images[i]);
            financeBean.setMenu_url(routers[i]);
            financeMenuList.add(financeBean);
        }
        mView.setMenuViewManageData(financeMenuList);
    }

    @Override
    public void requestUserInfo() {
        // The callback updates the view even when isSucc is false, passing whatever bean it
        // receives, and then counts the response.
        mCommonUserAllPresenterInterface.refreshUserInfo(context, new Common_UserAll_Presenter_Implement.RefreshUserInfoListener() {
            @Override
            public void requestListener(boolean isSucc, Common_UserInfoBean userInfoBean) {
                mView.setUserInfoView(userInfoBean);
                closeRefresh();
            }
        }, true);
    }

    @Override
    public void requestOldVersInfo() {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_OLD_USERABLED, getOldVersInfo_Params(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // Returns without touching the view or userAbled when there is no data, so an
                    // earlier result stays in place.
                    if (request_bean == null || request_bean.getData() == null) {
                        return;
                    }
                    // fastjson maps the data to the availability bean. parseObject is reached
                    // through JSONArray, which inherits it from JSON.
                    userAbled = JSONArray.parseObject(request_bean.getData().toString(), Common_Bean_UserAbled.class);
                    if (userAbled != null) {
                        // The old-version button is shown if any of the three availability flags
                        // is true.
                        mView.isShowOldVersBut(userAbled.isJsd2UserAble()
                                || userAbled.isJsd3UserAble()
                                || userAbled.isJsd4UserAble());
                    }
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void requestThirdService() {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_DYNAMIC_ALLOCATION_INDEX, getThirdService_Params(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // All three checks guard the parse. If any fails, the menu update is skipped but
                // the response is still counted below.
                if (isSucc && request_bean != null && request_bean.getData() != null) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // Only the dataList array is used; each entry supplies a title, a url and an
                    // icon.
                    List<MoneyManage_Bean_ThirdService> thirdServiceBeans = JSONArray.parseArray(jsonObject.getString("dataList"), MoneyManage_Bean_ThirdService.class);
                    thirdServiceToHomeMenu(thirdServiceBeans);
                }
                closeRefresh();
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    private Map<String, Object> getOldVersInfo_Params() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    private Map<String, Object> getUserInfo_Params() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    private Map<String, Object> getThirdService_Params() {
        Map<String, Object> params = new HashMap<>();
        // Sends nid=thirdServices as the only parameter.
        params.put("nid", "thirdServices");
        return params;
    }

    /**
     * 将动态配置转义成homeMenuBean
     */
    private void thirdServiceToHomeMenu(List<MoneyManage_Bean_ThirdService> thirdServiceBeans) {
        List<HomeMenuBean> thirdServiceMenuList = new ArrayList<>();
        // Expects a non-null list. Unlike the fixed menus, the icons here come from the server
        // through setMenu_icon instead of from a drawable resource.
        for (int i = 0; i < thirdServiceBeans.size(); i++) {
            MoneyManage_Bean_ThirdService thirdServiceBean = thirdServiceBeans.get(i);
            HomeMenuBean bean = new HomeMenuBean();
            bean.setMenu_title(thirdServiceBean.getTitle());
            bean.setMenu_url(thirdServiceBean.getUrl());
            bean.setMenu_icon(thirdServiceBean.getIcon());

            thirdServiceMenuList.add(bean);
        }
        mView.setMenuViewPagerData(thirdServiceMenuList);
    }

    /**
     * 老版本弹窗选择
     */
    @Override
    public void showOldVersDialog(View anchorView) {
        // Nothing happens until requestOldVersInfo has stored a result.
        if (userAbled != null) {
            if (commonCustomDialogBuilder == null) {
                commonCustomDialogBuilder = new Common_CustomDialogBuilder(context);
            }
            commonCustomDialogBuilder.showOldVersPopup(userAbled, new Common_CustomDialogBuilder.OnOldVersSelectListener() {
                @Override
                public void onOldVersSelectListener(int systemLevel) {
                    // The systemLevel chosen in the popup is passed in a bundle to the child
                    // user-center route.
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("systemLevel", systemLevel);
                    new IntentUtil().intent_RouterTo(context, "JinShangDaiRoute://jsdChild/UserCenterActivity", mBundle);
                }
            }).show();
        }
    }

    @Override
    public void closeRefresh() {
        // Example: after initPresenter, the profile response raises the count to 1. The
        // service-menu response raises it to 2, which meets countHttpMethod, so the count resets
        // and the view closes its refresh.
        indexHttpMethod++;
        if (indexHttpMethod >= countHttpMethod) {
            indexHttpMethod = 0;
            mView.closeRefresh();
        }
    }

    /**
     * 请求投资管理当前用户是否 是兼职身份
     * @param menuUrl 菜单url，用于处理后的出现
     */
    @Override
    public void requestInvestManagePartStatus(final String menuUrl, final String menuTitle) {
        // The menu URL and title are carried through unchanged, so the view can decide what to
        // open once isPart is known. Nothing reaches the view on failure or when there is no data.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_INVEST_MANAGE_PART_STATUS, getInvestManagePartStatus(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    if (request_bean != null && request_bean.getData() != null) {
                        // 是否兼职
                        String isPart = JSONObject.parseObject(request_bean.getData().toString()).getString("isPart");
                        mView.setInvestManagePartStatus(isPart, menuUrl, menuTitle);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * No parameters are sent.
     */
    private Map<String, Object> getInvestManagePartStatus() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }
}
