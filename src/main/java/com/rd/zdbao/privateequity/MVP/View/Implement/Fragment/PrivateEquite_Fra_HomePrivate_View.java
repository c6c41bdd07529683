/*
 * Private-equity home tab: a banner carousel, a paged product list with pull-to-refresh and
 * load-more, and a qualified-investor confirmation panel that gates the list. On each resume,
 * unless suppressed, initConfirmView checks login and asks the presenter whether the user is an
 * investor. The presenter then calls setInvestorViewData, then setEvaluateResult, which either
 * opens the risk-assessment screen or loads the list and banner. Confirming the panel goes through
 * requestSureInvestor and setSureInvestor, which also leads to the risk screen. The presenter's
 * page number is shared by the refresh listeners, setPrivateListData and closeRefresh.
 * isExecuteResume suppresses the resume check while the user is away at the risk screen, and
 * EventBus events turn it back on.
 */
package com.rd.zdbao.privateequity.MVP.View.Implement.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.customview.lib.Common_WrapContentLinearLayoutManager;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_GestureSetSuccess_EventBus;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_InvestmentIndex_EventBus;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_RishAssessmentResult_EventBus;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.privateequity.Adapter.PrivateEquity_Adapter_HomePrivateList;
import com.rd.zdbao.privateequity.Base.PrivateEquity_BaseNoToolbarFragment;
import com.rd.zdbao.privateequity.MVP.Contract.Fragment.PrivateEquity_Fra_PrivateHome_Contract;
import com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean.PrivateEquity_Bean_Private;
import com.rd.zdbao.privateequity.MVP.Presenter.Implement.Fragment.PrivateEquity_Fra_PrivateHome_Presenter;
import com.rd.zdbao.privateequity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.ViewUtils;
import com.utlis.lib.WindowUtils;
import com.wang.recycledemo.BannerCardViewPager;
import com.wang.recycledemo.Banner_ViewPager_Bean;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateEquite_Fra_HomePrivate_View extends PrivateEquity_BaseNoToolbarFragment<PrivateEquity_Fra_PrivateHome_Contract.Presenter, PrivateEquity_Fra_PrivateHome_Presenter> implements PrivateEquity_Fra_PrivateHome_Contract.View {
    RelativeLayout lyPullRecy;
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    /**
     * 首页轮播图View
     */
    private BannerCardViewPager bannerViewPagers;
    /**
     * 下拉刷新/上拉加载控件
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 内容显示区域recycleview
     */
    private EmptyRecyclerView mEmptyRecyclerView;
    /**
     * 私募列表 Adapter
     */
    PrivateEquity_Adapter_HomePrivateList mPrivateEquityAdapterHomePrivateList;
    /**
     * 请求次数
     */
    private int countHttpMethod = 2;
    /**
     * Confirmation panel: shown to logged-out users and to users the presenter reports as not
     * investors.
     */
    RelativeLayout lyConfirm;
    LinearLayout lyCheckBoxConfirm;
    CheckBox checkBoxConfirm;
    TextView tvBtnConfirm;

    /**
     * When false, onResume skips initConfirmView; toRiskAssessMent clears it, and the risk-result
     * and "网贷" events set it again.
     */
    boolean isExecuteResume = true;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.lyCheckBoxConfirm) {
            // The checkbox's current state decides the direction, and the checkbox look and button
            // colour are always switched together.
            if (checkBoxConfirm.isChecked()) {
                setCheckBoxConfirm(false);
                setConfirmBtn(false);
            } else {
                setCheckBoxConfirm(true);
                setConfirmBtn(true);
            }
        } else if (v.getId() == R.id.tvBtnConfirm) {//确认/登录
            // Logged in means a user object with a non-empty user id, the same test
            // initConfirmView applies.
            if (mBusinessApplicationInterface.getUseInfoVo() != null && mBusinessApplicationInterface.getUseInfoVo().getUserId() != null && !mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()) {
                // An unchecked box stops the confirmation with a warning toast and sends no
                // request.
                if (!checkBoxConfirm.isChecked()) {
                    ToastUtils.WarnImageToast(context, "请阅读并勾选合格投资者认定书");
                    return;
                }

                // The presenter's answer returns through setSureInvestor.
                mPresenter.requestSureInvestor();
            } else {
                //未登录时跳转登录页
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
            }
        }
    }

    /**
     * The argument is stored under the key "Arguments"; nothing in this class reads it back.
     */
    public static Fragment newInstance(String arguments) {
        PrivateEquite_Fra_HomePrivate_View fragment = new PrivateEquite_Fra_HomePrivate_View();
        Bundle bundle = new Bundle();
        bundle.putString("Arguments", arguments);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initMyView() {
        mSmartRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);
        bannerViewPagers = (BannerCardViewPager) public_view.findViewById(R.id.banner_layout);
        lyPullRecy = (RelativeLayout) public_view.findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.emptyRecycle);

        lyConfirm = (RelativeLayout) public_view.findViewById(R.id.lyConfirm);
        lyCheckBoxConfirm = (LinearLayout) public_view.findViewById(R.id.lyCheckBoxConfirm);
        tvBtnConfirm = (TextView) public_view.findViewById(R.id.tvBtnConfirm);
        checkBoxConfirm = (CheckBox) public_view.findViewById(R.id.checkBoxConfirm);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.privateequity_fragment_home_layout, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
        initBannerViewPager();
        initRecyclerView();
        // Only the banner is requested here; the list is first loaded once setEvaluateResult
        // reports a completed assessment.
        mPresenter.requestHomeBannerData();
    }

    private void initConfirmView() {
        // Logged in: the box is pre-checked, the button reads "确定" and the investor status is
        // requested, with the panel's visibility left to setInvestorViewData. Logged out: the
        // panel is forced visible with the checkbox row hidden and a login label.
        if (mBusinessApplicationInterface.getUseInfoVo()!= null&&mBusinessApplicationInterface.getUseInfoVo().getUserId() != null && !mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()) {
            lyCheckBoxConfirm.setVisibility(View.VISIBLE);
            setCheckBoxConfirm(true);
            tvBtnConfirm.setText("确定");
            mPresenter.requestIsInvestor();
        } else {
            lyConfirm.setVisibility(View.VISIBLE);
            lyCheckBoxConfirm.setVisibility(View.GONE);
            tvBtnConfirm.setText("登录/注册");
        }
    }

    /**
     * 请求列表数据和广告
     */
    private void requestHttpMethod() {
        // The presenter receives countHttpMethod (2) before the banner and list requests of each
        // batch are issued.
        mPresenter.initData(countHttpMethod);
        mPresenter.requestHomeBannerData();
        mPresenter.requestPrivateData();
    }

    @Override
    protected void setListeners() {
        //广告条转跳
        bannerViewPagers.setOnUrlSkipListener(new BannerCardViewPager.UrlSkipListener() {
            @Override
            public void UrlSkip(String... urlInfo) {
                // The listener expects the URL at index 0 and the title at index 1; an array with
                // fewer than two elements throws.
                String url = urlInfo[0];
                String title = urlInfo[1];
                mCommonProjectUtilInterface.urlIntentJudge(context, url, title);
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes setPrivateListData replace the list and makes
                // closeRefresh end the pull-to-refresh indicator.
                mPresenter.setPageNum(1);
                requestHttpMethod();
            }
        });

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is bumped before the request, for example from 2 to 3, so the response
                // handling and closeRefresh see the new page.
                int classGoods_page = mPresenter.getPageNum();
                classGoods_page++;
                mPresenter.setPageNum(classGoods_page);
                requestHttpMethod();
            }
        });

        lyCheckBoxConfirm.setOnClickListener(this);
        tvBtnConfirm.setOnClickListener(this);
    }

    public void initRecyclerView() {
        // The empty placeholder is placed in lyPullRecy and handed to the EmptyRecyclerView to
        // show when the list has no items.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);

        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //禁用嵌套滑动
        mEmptyRecyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * description：  按屏幕宽度设置轮播图宽高
     */
    @Override
    public void initBannerViewPager() {
        int WindowWidth = WindowUtils.getWindowWidth(context);
        // Height is 37% of screen width, truncated to an int: a 1080 px wide screen gives 1080 ×
        // 0.37 = 399.6, so 399 px.
        bannerViewPagers.setBannerLayoutParams(new LinearLayout.LayoutParams(WindowWidth, (int) (WindowWidth * 0.37)));
    }


    @Override
    public void setPrivateListData(List<PrivateEquity_Bean_Private> privateListData) {
        // The first delivery creates the adapter whatever the page; later deliveries replace the
        // items on page 1 and append them on any other page.
        if (mPrivateEquityAdapterHomePrivateList == null) {
            mPrivateEquityAdapterHomePrivateList = new PrivateEquity_Adapter_HomePrivateList(context, privateListData);
            mEmptyRecyclerView.setAdapter(mPrivateEquityAdapterHomePrivateList);
        } else {
            if (mPresenter.getPageNum() == 1) {
                mPrivateEquityAdapterHomePrivateList.setData(privateListData);
                mPrivateEquityAdapterHomePrivateList.notifyDataSetChanged();
            } else {
                mPrivateEquityAdapterHomePrivateList.addAll(privateListData);
            }
        }

        // The listener is set again on every delivery; it reads goodsId from the presenter's list
        // at the clicked position rather than from mData, so that list must stay in the adapter's
        // order.
        mPrivateEquityAdapterHomePrivateList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position, List mData) {
                //私募详情传递参数
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", mPresenter.getMoneyManageBeanBondsAll().get(position).getGoodsId());
                getIntentTool().intent_RouterTo(getActivity(), "JinShangDaiRoute://privateEquity/detialActivity", bundle);
            }
        });
    }

    @Override
    public void closeRefresh() {
        // The page number picks which indicator to stop, matching the gesture that started the
        // request: page 1 ends the refresh, any other page ends the load-more.
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setBannerViewPagData(List<Banner_ViewPager_Bean> viewPagerBeanList) {
        // The dot container is centred horizontally and its parent, cast to RelativeLayout, gets a
        // transparent background before the banner data is applied.
        LinearLayout bannerTagLayout = bannerViewPagers.getBannerTagLayout();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerTagLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerTagLayout.setLayoutParams(layoutParams);
        RelativeLayout bannerTagLayoutRL = (RelativeLayout) bannerTagLayout.getParent();
        bannerTagLayoutRL.setBackgroundColor(getResources().getColor(R.color.transparent));

        bannerViewPagers.setDots(R.drawable.drawable_shape_oval_red_6, R.drawable.drawable_shape_oval_gray_6);
        bannerViewPagers.setBannerTagTitleVisibility(View.GONE);
        bannerViewPagers.setBannerDotsVisibility(View.GONE);
        bannerViewPagers.setOnConfigItemListener(new BannerCardViewPager.ConfigItemListener() {
            @Override
            public void configItemImage(ImageView imageView, String imageUrl) {
                ImageLoaderUtils.getInstance(context).displayImage(imageUrl, imageView);
            }
        });
        bannerViewPagers.setBannerCardViewPager(viewPagerBeanList);

        //设置页面间距
        bannerViewPagers.getAutoScrollViewPager().setPageMargin(0);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the registration done in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (bannerViewPagers != null) {
            // Auto-scrolling is stopped and the page listener detached so the carousel does not
            // keep driving this destroyed fragment.
            bannerViewPagers.stopAutoScroll();
            bannerViewPagers.getAutoScrollViewPager().setOnPageChangeListener(null);
        }

    }

    private void setConfirmBtn(boolean isEnabled) {
        // Enabled uses the app colour and disabled uses grey #cccccc. Both use the x50 corner
        // radius and reapply the x28 vertical padding, because setting a background drawable can
        // replace the view's padding.
        if (isEnabled) {
            tvBtnConfirm.setBackgroundDrawable(ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x50), 1, getResources().getColor(R.color.app_color), getResources().getColor(R.color.app_color)));
            tvBtnConfirm.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0, (int) getResources().getDimension(R.dimen.x28));
        } else {
            tvBtnConfirm.setBackgroundDrawable(ViewUtils.getGradientDrawable(getResources().getDimension(R.dimen.x50), 1, Color.parseColor("#cccccc"), Color.parseColor("#cccccc")));
            tvBtnConfirm.setPadding(0, (int) getResources().getDimension(R.dimen.x28), 0, (int) getResources().getDimension(R.dimen.x28));
        }

    }

    private void setCheckBoxConfirm(boolean checked) {
        if (checked) {
            checkBoxConfirm.setChecked(true);
            // Checked uses the square checkbox vector tinted with the app colour; unchecked uses a
            // grey-outlined shape.
            VectorDrawableCompat rightDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.drawable_svg_icon_square_blue_checkbox, context.getTheme());
            rightDrawable.setTint(context.getResources().getColor(R.color.app_color));
            checkBoxConfirm.setBackgroundDrawable(rightDrawable);
        } else {
            checkBoxConfirm.setChecked(false);
            checkBoxConfirm.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_shape_gray_line_white_bg_radius3));
        }
    }

    @Override
    public void setInvestorViewData(boolean isInvestor) {
        // An investor has the panel hidden and moves on to the assessment check; a non-investor
        // keeps the panel visible.
        if (!isInvestor) {
            lyConfirm.setVisibility(View.VISIBLE);
        } else {
            lyConfirm.setVisibility(View.GONE);
            mPresenter.requestEvaluateResult();
        }

    }

    @Override
    public void setEvaluateResult(boolean complete) {
        // An unfinished assessment sends the user to the risk screen; a finished one loads the
        // list and banner.
        if (!complete) {
            toRiskAssessMent();
        } else {
            requestHttpMethod();
        }
    }

    private void toRiskAssessMent(){
        // Suppresses the resume check so returning from the risk screen does not restart the
        // gating; "私募" makes that screen post "网贷" when the user backs out.
        isExecuteResume = false;
        Bundle bundle = new Bundle();
        bundle.putString("formContext","私募");
        getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/riskAssessmentActivity",bundle);
    }

    @Override
    public void setSureInvestor(boolean sureInvestor) {
        // A negative answer does nothing, so the panel stays visible.
        if(sureInvestor){
            lyConfirm.setVisibility(View.GONE);
            toRiskAssessMent();
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // This also runs on the first resume, after init has bound the views.
        if(isExecuteResume){
            initConfirmView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gestureSetStatus(Common_GestureSetSuccess_EventBus eventBus) {
        if (eventBus.isGestureSetSuccess()) {
            // Only a successful gesture event not yet marked received reloads the confirmation
            // state.
            if (!eventBus.isReceive()) {
                initConfirmView();
                eventBus.setReceive(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rishAssessmentResult(Common_RishAssessmentResult_EventBus eventBus) {
        if (eventBus.isRishAssessmentResult()) {
            // A positive result from the risk screen reloads the list and banner directly instead
            // of repeating the confirmation checks.
            requestHttpMethod();
            // 刷新列表并恢复onResume时的确认检查
            isExecuteResume = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void investmentIndex(Common_InvestmentIndex_EventBus eventBus) {
        // The risk screen sends "网贷" after back navigation when it was opened from here, so the
        // next resume runs the confirmation check again.
        if (eventBus.getIndexName().equals("网贷")){
            isExecuteResume = true;
        }
    }

}
