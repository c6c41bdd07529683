/*
 * Builds the discovery page: a banner carousel, a two-column grid of menu entries and a plain list
 * of menu entries, all under one pull-to-refresh layout. init creates the helper objects, sizes
 * the banner and sets up the grid, then asks the presenter for the page data. The presenter pushes
 * results back through setBannerViewPagerData, setMenuRecyclerview, setMenuListview and
 * closeRefresh. Menu taps are dispatched by the text in each item's menu_name view and lead to
 * routes, dialogs or a chat screen, with a login check before some of them. Pull-to-refresh reruns
 * the same request, and onDestroy stops the banner's auto-scroll.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.customview.lib.ListViewForScrollView;
import com.example.permission_library.Permission_ProjectUtil_Implement;
import com.example.permission_library.Permission_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.Base.Common_BaseActivity;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.commonmodule.Util.Xn_Cs_Utils;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_FindMenuRecycler_Adapter;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_Application_Utils;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseFragment;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_Find_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_FindMenu;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment.MoneyManage_Fra_Find_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.AppUtils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerCardViewPager;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;

/**
 * desc   :发现界面
 */
public class MoneyManage_Fra_Find_View extends MoneyManagement_BaseFragment<MoneyManage_Fra_Find_Contract.Presenter, MoneyManage_Fra_Find_Presenter> implements MoneyManage_Fra_Find_Contract.View {

    //下拉刷新
    private SmartRefreshLayout refreshLayout;

    //banner
    private BannerCardViewPager bannerViewPagers;

    //菜单>网格
    private RecyclerView find_menu_recyclerview;
    /**
     * The grid and the list use the same adapter class with different item layouts. Each adapter
     * is created on the first non-null delivery and reused afterwards.
     */
    private MoneyManage_FindMenuRecycler_Adapter findMenuRecyclerAdapter;

    //菜单>列表
    private ListViewForScrollView find_menu_listview;
    private MoneyManage_FindMenuRecycler_Adapter findMenuListAdapter;

    //初始时请求网络次数
    private int countHttpMethod = 1;

    /**
     * These helpers are assigned in init and used by the click listeners, so they must exist
     * before any banner or menu item can be tapped.
     */
    Common_Application mCommonApplication;
    //项目中常用工具类【Common组件】
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    //权限弹出表示和操作【Permission组件】
    Permission_ProjectUtil_Interface permissionProjectUtilInterface;
    //用户相关的网络请求【Common组件】
    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;


    @Override
    protected void initMyView() {

        //SmartRefreshLayout
        refreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);

        //banner
        bannerViewPagers = (BannerCardViewPager) public_view.findViewById(R.id.banner_layout);

        /*菜单>网格*/
        find_menu_recyclerview = (RecyclerView) public_view.findViewById(R.id.find_menu_recyclerview);
        /*菜单>列表*/
        find_menu_listview = (ListViewForScrollView) public_view.findViewById(R.id.find_menu_listview);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.moneymanage_fragment_find_layout, null);
    }

    @Override
    protected void init() {

        // The helpers are created before requestHttpMethod so that they are ready by the time the
        // presenter delivers data and listeners are attached.
        mCommonApplication = Common_Application.getInstance();
        mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
        permissionProjectUtilInterface = new Permission_ProjectUtil_Implement();
        mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();

        //初始化轮播
        initBannerViewPager();

        //初始化菜单
        initMenuRecyclerview();

        //请求数据
        requestHttpMethod();

    }

    @Override
    protected void setListeners() {

        //轮播图监听事件
        bannerViewPagers.setOnUrlSkipListener(new BannerCardViewPager.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                // The listener expects at least two values: index 0 is the target URL and index 1
                // is the title shown for it.
                String url = urlInfo[0];
                String title = urlInfo[1];
                mCommonProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });

        /**
         * 下拉刷新
         */
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            // There is no page state on this screen, so a refresh simply repeats the full request,
            // and closeRefresh ends the indicator.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                //请求数据
                requestHttpMethod();
            }
        });

    }

    @Override
    protected void setTitleBar() {
        // The toolbar parent gets top padding equal to the status-bar height so its content sits
        // below the status bar, plus 10 px of right padding.
        systemBarTintManagerColor = R.color.act_systemBarColor_whiteToolBar;
        int StatusHeight = WindowUtils.getStatusHeight((Activity) context);
        lyToolbarParent.setPadding(0, StatusHeight, 10, 0);
        setActionbarBar("发现", R.color.white, R.color.app_text_normal_color, false, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded by isRegistered, so the unregister call is skipped when this fragment was never
        // registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (bannerViewPagers != null) {
            // Auto-scroll is stopped and the page-change listener is cleared so the pager stops
            // driving page changes once the fragment is destroyed.
            bannerViewPagers.stopAutoScroll();
            bannerViewPagers.getAutoScrollViewPager().setOnPageChangeListener(null);
        }
    }

    public void initBannerViewPager() {
        // The banner height is 37% of the window width, truncated to an int. For example, a width
        // of 1080 px gives 1080 × 0.37 = 399.6, which becomes 399 px.
        int WindowWidth = WindowUtils.getWindowWidth(context);
        bannerViewPagers.setBannerLayoutParams(new LinearLayout.LayoutParams(WindowWidth, (int) (WindowWidth * 0.37)));
    }


    /**
     * 设置banner数据
     *
     * @param viewPagerBeanList banner数据集合
     */
    @Override
    public void setBannerViewPagerData(List<Banner_ViewPager_Bean> viewPagerBeanList) {

        // The indicator layout is centered horizontally, its parent's background is made
        // transparent, and dot drawables are set, although both the title and the dots are then
        // hidden.
        LinearLayout bannerTagLayout = bannerViewPagers.getBannerTagLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTagLayout.setLayoutParams(layoutParams);
        ((RelativeLayout) bannerTagLayout.getParent()).setBackgroundColor(getResources().getColor(R.color.transparent));
        bannerViewPagers.setDots(R.drawable.drawable_shape_oval_red_6,
                R.drawable.drawable_shape_oval_gray_6);
        bannerViewPagers.setBannerTagTitleVisibility(View.GONE);
        bannerViewPagers.setBannerDotsVisibility(View.GONE);

        // The image hook is installed before the data is handed over, so each banner item's
        // ImageView is filled through ImageLoaderUtils using that item's URL.
        bannerViewPagers.setOnConfigItemListener(new BannerCardViewPager.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String url) {
                ImageLoaderUtils.getInstance(context).displayImage(url, imageView);
            }
        });

        bannerViewPagers.setBannerCardViewPager(viewPagerBeanList);

        // The page margin is set to 0 after the data is applied.
        bannerViewPagers.getAutoScrollViewPager().setPageMargin(0);

    }

    /**
     * 设置网格形式的模块数据
     *
     * @param findMenuList 模块数据网格
     */
    @Override
    public void setMenuRecyclerview(List<MoneyManage_Bean_FindMenu> findMenuList) {
        // A null list is ignored, which leaves the previous grid contents and listener in place.
        if (findMenuList != null) {
            if (findMenuRecyclerAdapter == null) {
                findMenuRecyclerAdapter = new MoneyManage_FindMenuRecycler_Adapter(context, findMenuList, R.layout.moneymanage_item_find_recycler_menu);
                find_menu_recyclerview.setAdapter(findMenuRecyclerAdapter);
            } else {
                findMenuRecyclerAdapter.setData(findMenuList);
                findMenuRecyclerAdapter.notifyDataSetHasChanged();
            }

            // The click listener is set again on every non-null delivery, including when an
            // existing adapter is reused.
            findMenuRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List mData) {
                    // Entries are matched by their displayed label, not by position, so a label
                    // must equal one of these strings exactly, and a label that matches none does
                    // nothing.
                    TextView nameTv = (TextView) itemView.findViewById(R.id.menu_name);
                    String menuName = nameTv.getText().toString();

                    //0 公告动态
                    if (menuName.equals("公告动态")) {

                        getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/noticeListActivity");
                    }
                    //1 活动中心
                    else if (menuName.equals("活动中心")) {
                        getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/activeListActivity");
                    }
                    //2 会员
                    else if (menuName.equals("示例会员")) {
                        // Without user info, the user is sent to the login route. Otherwise
                        // checkRealNameYinHang reports a status asynchronously: true opens the VIP
                        // center and false shows the third-party opening dialog.
                        if (mCommonApplication.getUseInfoVo() == null) {
                            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
                        } else {
                            mCommonUserAllPresenterInterface.checkRealNameYinHang(context, new Common_UserAll_Presenter_Implement.UserThirdPartyStatusListener() {
                                @Override
                                public void requestListener(boolean thirdPartyStatus) {
                                    if (thirdPartyStatus) {
                                        getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/VipCenterActivity");
                                    } else {
                                        mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
                                    }
                                }
                            });
                        }
                    }
                    //3 帮助中心
                    else if (menuName.equals("帮助中心")) {
                        getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/helpCentreActivity");
                    }
                    //4 电话咨询
                    else if (menuName.equals("电话咨询")) {
                        //弹出dialog
                        mCommonProjectUtilInterface.showContactServiceDialog(context);
                    }
                    //5 在线客服
                    else if (menuName.equals("在线客服")) {
                        // This login check reads user info from MoneyManagement_Application_Utils'
                        // application rather than mCommonApplication. The chat call casts the host
                        // activity to Common_BaseActivity, so the fragment must be hosted by one.
                        if (MoneyManagement_Application_Utils.getApplication().getUseInfoVo() == null) {
                            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
                        } else {
                            /*跳转到洽谈界面*/
                            Xn_Cs_Utils.getInstance().openXn((Common_BaseActivity) getActivity());
                        }
                    }

                }
            });
        }

    }

    /**
     * 设置列表模块数据
     *
     * @param findMenuList 模块数据列表
     */
    @Override
    public void setMenuListview(List<MoneyManage_Bean_FindMenu> findMenuList) {
        // Same create-or-reuse pattern as the grid; a null list is ignored.
        if (findMenuList != null) {

            if (findMenuListAdapter == null) {
                findMenuListAdapter = new MoneyManage_FindMenuRecycler_Adapter(context, findMenuList, R.layout.moneymanage_item_find_listview_menu);
                find_menu_listview.setAdapter(findMenuListAdapter);
            } else {
                findMenuListAdapter.setData(findMenuList);
                findMenuListAdapter.notifyDataSetHasChanged();
            }
            // Only the entry with the label "关于我们" reacts. It passes a bar name and a URL built
            // from Common_WeiXinHttpPath.ABOUT followed directly by the app's version name, with
            // no separator, to the web-view route.
            find_menu_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    TextView nameTv = (TextView) view.findViewById(R.id.menu_name);

                    //关于我们
                    if (nameTv.getText().toString().equals("关于我们")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("barname", "关于我们");
                        bundle.putString("url", Common_WeiXinHttpPath.ABOUT + AppUtils.getAppVersionName(context));
                        getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView", bundle);
                    }
                }
            });

        }
    }


    public void initMenuRecyclerview() {
        // The two-column span here must match the modulo-2 test in SpaceItemDecoration, or the
        // left-column detection breaks.
        find_menu_recyclerview.setLayoutManager(new GridLayoutManager(context, 2));
        find_menu_recyclerview.addItemDecoration(new SpaceItemDecoration(1));
    }

    /**
     * Gives every cell a bottom gap of `space` and a left gap of `space`, except cells at even
     * positions (the left column), which get no left gap. With space 1, position 0 gets left 0 and
     * bottom 1, and position 1 gets left 1 and bottom 1.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.bottom = space;

            //每个格子都设底部间距，左列的格子不设左边距
            if (parent.getChildLayoutPosition(view) % 2 == 0) {
                outRect.left = 0;
            }
        }
    }


    @Override
    public void closeRefresh() {
        // Only the pull-down indicator exists on this screen, so there is no load-more indicator
        // to finish.
        refreshLayout.finishRefresh();
    }

    /**
     * 请求Http
     */
    private void requestHttpMethod() {
        //请求数据
        mPresenter.initData(countHttpMethod);
        // initData receives countHttpMethod, which nothing in this class changes from 1, before
        // the page information is requested.
        mPresenter.requestFindPageInfo();
    }
}
