/*
 * Builds the money-management home screen: a pull-to-refresh page with a top banner, a paged icon
 * menu, an ad banner and a new-user product block. init creates the shared project utility, sizes
 * both banners and asks the presenter for the home page data. The presenter answers through the
 * set*Data methods and closeRefresh, and a pull-down repeats the same request. Taps on the
 * banners, the menu items and the buy button all go through urlIntentJudge on that utility. init
 * and setListeners use the views that initMyView looks up, so they depend on it having run first.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.homemenuviewpager.HomeMenuBean;
import com.homemenuviewpager.MenuView;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseFragment;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_Home_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_NewBorrowAble;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment.MoneyManage_Fra_Home_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerCardViewPager;
import com.wang.recycledemo.BannerViewPagers;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: MoneyManage_Fra_Home_View
 * @PackAge: com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment
 * @描述:理财-首页
 */

public class MoneyManage_Fra_Home_View
        extends MoneyManagement_BaseFragment<MoneyManage_Fra_Home_Contract.Presenter, MoneyManage_Fra_Home_Presenter>
        implements MoneyManage_Fra_Home_Contract.View {

    private SmartRefreshLayout refreshLayout;
    private BannerCardViewPager bannerViewPagers;
    private BannerViewPagers ad_bannerview_layout;
    private MenuView menuViewPager;
    TextView tvAnnualizedRate;
    TextView tvInterestWay;
    TextView tvAccount;
    TextView tvExperMoney;
    TextView tvBtnBuy;
    LinearLayout newHand_layout;
    /**
     * Created in init and shared by every URL listener and by the buy button, so it is null until
     * init has run.
     */
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;

    /**
     * Passed to the presenter's initData before every request round, both the first load and each
     * pull-to-refresh.
     */
    private int countHttpMethod = 4;


    @Override
    public void onClick(View v) {
        // tvLeftTitle is the notice icon set up in setTitleBar and routes to the notice list.
        // tvBtnBuy opens the new-user page, and any other id falls back to the base fragment's
        // handling.
        if (v.getId() == R.id.tvLeftTitle) {
            // 公告
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/noticeListActivity");

        } else if (v.getId() == R.id.tvBtnBuy) {
            // 新人标
            mCommonProjectUtilInterface.urlIntentJudge(context, Common_WeiXinHttpPath.NEW_BIE, "");
        } else {
            super.onClick(v);
        }
    }


    /**
     * Stores the argument in the fragment's Bundle under the key "Arguments", so it is kept when
     * the system recreates the fragment.
     */
    public static Fragment newInstance(String strArg) {
        Fragment fragment = new MoneyManage_Fra_Home_View();
        Bundle bundle = new Bundle();
        bundle.putString("Arguments", strArg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMyView() {
        //刷新布局
        refreshLayout = public_view.findViewById(R.id.refreshLayout);
        //bannerViewPager
        bannerViewPagers = public_view.findViewById(R.id.banner_layout);
        //gridRecyclerViewPager
        menuViewPager = public_view.findViewById(R.id.menuView);
        //广告 bannerViewPager
        ad_bannerview_layout = public_view.findViewById(R.id.ad_bannerview_layout);
        //预期年化收益
        tvAnnualizedRate = public_view.findViewById(R.id.tvAnnualizedRate);
        //结算方式
        tvInterestWay = public_view.findViewById(R.id.tvInterestWay);
        //投资金额
        tvAccount = public_view.findViewById(R.id.tvAccount);
        //体验金
        tvExperMoney = public_view.findViewById(R.id.tvExperMoney);
        //我要购买
        tvBtnBuy = public_view.findViewById(R.id.tvBtnBuy);
        // The buy button's background is built in code from the x50 dimension and the invest_back
        // colour, which is passed twice, instead of being set in the layout.
        Drawable drawable = ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x50),
                1,
                getResources().getColor(R.color.invest_back),
                getResources().getColor(R.color.invest_back));
        tvBtnBuy.setBackgroundDrawable(drawable);
        newHand_layout = public_view.findViewById(R.id.newHand_layout);
    }

    @Override
    protected View setContentView() {
        // Because the root is null, the layout's root layout attributes are not resolved against a
        // parent here.
        return inflater.inflate(R.layout.moneymanage_fragment_home_layout, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The utility is created before the request is sent, so the click and URL callbacks never see
     * it unset once data arrives. The banners are sized before any banner data is set.
     */
    @Override
    protected void init() {
        mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
        initBannerViewPager();
        requestHttpMethod();
    }

    /**
     * 网络请求
     */
    private void requestHttpMethod() {
        // Each round first gives the presenter the request count and then issues the home page
        // request. Pull-to-refresh calls this same method, so both steps run again in this order
        // every time.
        mPresenter.initData(countHttpMethod);
        mPresenter.requestHomePageInfo(); // 理财-首页信息
    }


    @Override
    protected void setListeners() {
        // The listener reads index 0 as the URL and index 1 as the title, so each skip callback
        // must pass at least two strings.
        bannerViewPagers.setOnUrlSkipListener(new BannerCardViewPager.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                String url = urlInfo[0];
                String  title = urlInfo[1];
                L.e("banner",title+"-----"+url);
                mCommonProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });
        ad_bannerview_layout.setOnUrlSkipListener(new BannerViewPagers.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                String url = urlInfo[0];
                String  title = urlInfo[1];
                mCommonProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });

        // 设置下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // A pull-down reruns the full request round. The spinner only stops when the presenter
            // calls closeRefresh.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                requestHttpMethod();
            }
        });

        // Both views share this fragment as their listener, and onClick tells them apart by view
        // id.
        tvLeftTitle.setOnClickListener(this);
        tvBtnBuy.setOnClickListener(this);
    }


    @Override
    protected void setTitleBar() {
        // The toolbar parent is padded down by the status-bar height so the toolbar sits below the
        // status bar. The cast needs the fragment's context to be an Activity.
        systemBarTintManagerColor = R.color.act_systemBarColor_whiteToolBar;
        int StatusHeight = WindowUtils.getStatusHeight((Activity) context);
        lyToolbarParent.setPadding(0, StatusHeight, 0, 0);
        setActionbarBar("示例金融", com.rd.zdbao.commonmodule.R.color.white,
                com.rd.zdbao.commonmodule.R.color.app_text_normal_color, false, false);
        // setCompoundDrawables draws the icon with its existing bounds, so the drawable returned
        // here needs its bounds already set to be visible.
        tvLeftTitle.setCompoundDrawables(ViewUtils.getDrawableSvg(context, R.drawable.drawable_svg_icon_notice), null,
                null, null);
        tvLeftTitle.setVisibility(View.VISIBLE);
    }


    @Override
    public void initBannerViewPager() {
        // Both banner heights follow the screen width, and the result is truncated to an int. For
        // a width of 1080 px the top banner is 399 px (399.6) and the ad banner is 302 px (302.4).
        int Width = WindowUtils.getWindowWidth(context);
        bannerViewPagers.setBannerLayoutParams(new LinearLayout.LayoutParams(Width, (int) (Width * 0.37)));
        ad_bannerview_layout.setBannerLayoutParams(new LinearLayout.LayoutParams(Width, (int) (Width * 0.28)));

    }

    @Override
    public void closeRefresh() {
        // Called by the presenter when its requests finish, and it ends the pull-to-refresh
        // animation.
        refreshLayout.finishRefresh();
    }

    /**
     * 布局创建完成后设置数据viewpager
     */
    @Override
    public void setBannerViewPagerData(List<Banner_ViewPager_Bean> viewPagerBeanList) {
        // The tag layout is centred horizontally and its RelativeLayout parent is made
        // transparent. The casts require the tag layout to sit inside a RelativeLayout.
        LinearLayout tagLayout = bannerViewPagers.getBannerTagLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tagLayout.setLayoutParams(layoutParams);
        ((RelativeLayout) tagLayout.getParent()).setBackgroundColor(getResources().getColor(R.color.transparent));

        // Dot drawables are set even though the next lines hide the dots and the tag titles.
        bannerViewPagers.setDots(R.drawable
                .drawable_shape_oval_red_6, R.drawable.drawable_shape_oval_gray_6);
        bannerViewPagers.setBannerTagTitleVisibility(View.GONE);
        bannerViewPagers.setBannerDotsVisibility(View.GONE);
        // Each banner page loads its image from the bean's URL through ImageLoaderUtils.
        bannerViewPagers.setOnConfigItemListener(new BannerCardViewPager.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView childImageView, String ImgUrl) {
                ImageLoaderUtils.getInstance(context).displayImage(ImgUrl, childImageView);
            }
        });

        bannerViewPagers.setBannerCardViewPager(viewPagerBeanList);
        // The page margin is set to 0 after the data is set, so the cards sit edge to edge.
        bannerViewPagers.getAutoScrollViewPager().setPageMargin(0);

    }

    /**
     * 布局创建完成后设置数据Menuviewpager
     */
    @Override
    public void setMenuViewPagerData(List<HomeMenuBean> menuList,
                                     int menu_showNum_eachPpage, int menu_showNum_eachRow) {

        // Menu icons load through ImageLoaderUtils. Labels are grey at 11, which setTextSize
        // treats as sp.
        menuViewPager.setOnConfigItemListener(new MenuView.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView childImageView, String ImgUrl) {
                ImageLoaderUtils.getInstance(context).displayImage(ImgUrl, childImageView);
            }

            @Override
            public void configItemText(TextView textView) {
                textView.setTextColor(getResources().getColor(R.color.account_text_gray));
                textView.setTextSize(11);
            }
        });

        menuViewPager.setRadioButtonDrawable(R.drawable.drawable_icon_homemenu_pager_dot_bgs);
        menuViewPager.setGridViewBackgroundColor(R.color.white);
        menuViewPager.setGridViewVerticalSpacing(1);
        menuViewPager.setGridViewHorizontalSpacing(1);

        // The presenter supplies the item list and the counts per page and per row. The styling
        // and the image listener are set before this call.
        menuViewPager.setMenuViewPager(menuList, menu_showNum_eachPpage, menu_showNum_eachRow);

        // The same URL and title contract as the banners applies: urlInfo must hold at least two
        // entries.
        menuViewPager.setOnUrlSkipListener(new MenuView.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                String url = urlInfo[0];
                String  title = urlInfo[1];
                mCommonProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });

    }

    @Override
    public void setAdBannerViewPagerData(List<Banner_ViewPager_Bean> vData) {
        LinearLayout tagLayout = ad_bannerview_layout.getBannerTagLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tagLayout.setLayoutParams(layoutParams);
        ((RelativeLayout) tagLayout.getParent()).setBackgroundColor(getResources().getColor(R.color.transparent));
        ad_bannerview_layout.setBannerTagTitleVisibility(View.GONE);
        ad_bannerview_layout.setBannerDotsVisibility(View.GONE);
        // The ad banner neither loops nor scrolls by itself, and its pages are spaced by the x20
        // dimension.
        ad_bannerview_layout.setInfiniteLoop(false);
        ad_bannerview_layout.getAutoScrollViewPager().stopAutoScroll();
         ad_bannerview_layout.getAutoScrollViewPager().setPageMargin((int)getResources().getDimension(R.dimen.x20));
        ad_bannerview_layout.setOnConfigItemListener(new BannerViewPagers.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView childImageView, String ImgUrl) {
                ImageLoaderUtils.getInstance(context).displayImage(ImgUrl, childImageView);
            }
        });
        ad_bannerview_layout.setBannerViewPager(vData);

    }


    @Override
    public void setNewBorrowAbleData(MoneyManage_Bean_NewBorrowAble bean) {
        // A null bean hides the new-user block. Otherwise the block is shown and filled; for
        // example, an account of 100 and an experience amount of 50 give "投资100元" and "送50元".
        if (bean == null) {
            newHand_layout.setVisibility(View.GONE);
        } else {
            newHand_layout.setVisibility(View.VISIBLE);
            tvAnnualizedRate.setText(Textutils.checkText(bean.getApr()));
            tvInterestWay.setText(Textutils.checkText(bean.getInterestWayStr()));
            tvAccount.setText(Textutils.checkText("投资" + bean.getAccount() + "元"));
            tvExperMoney.setText(Textutils.checkText("送" + bean.getExperMoney() + "元"));
        }
    }


    /**
     * The fragment unregisters from EventBus only if it is registered. Both banners stop
     * auto-scrolling and lose their page-change listeners. The null check skips this when
     * initMyView never assigned the top banner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (bannerViewPagers != null) {
            bannerViewPagers.stopAutoScroll();
            bannerViewPagers.getAutoScrollViewPager().setOnPageChangeListener(null);
            ad_bannerview_layout.stopAutoScroll();
            ad_bannerview_layout.getAutoScrollViewPager().setOnPageChangeListener(null);
        }
    }

}
