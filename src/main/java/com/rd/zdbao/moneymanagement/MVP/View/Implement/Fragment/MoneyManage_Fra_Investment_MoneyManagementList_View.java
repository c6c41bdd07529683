/*
 * Shows a paged, pull-to-refresh list of investment products plus a side drawer of filter grids
 * (risk, credit, type, term, rate, repayment style), whose choices are kept as string fields.
 * Refresh, load-more and every filter change go through requestHttpMethod, which hands the
 * presenter the page counter and all six filter codes. The presenter answers through
 * setMoneyManageProductData, closeRefresh and setOneClickBiddingListData. The page number lives in
 * the presenter; callers set it to 1 before a new query so the result replaces the list instead of
 * extending it. A floating one-click bidding button appears only for a non-empty risk level, and
 * an EventBus subscription reloads page one after a successful tender.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.customview.lib.Common_WrapContentLinearLayoutManager;
import com.customview.lib.EmptyRecyclerView;
import com.ddt.pay_library.WebViewJCBAct;
import com.ddt.pay_library.bean.Common_JCBankStatus_EventBus;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_Adapter_Investment_MoneyManagementList;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_Adapter_Investment_MoneyManagement_Filter_List;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseNoToolbarFragment;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManagement_Act_MainActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_Investment_MoneyManagementList_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_InverProduct;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_OneClickBidding;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment.MoneyManage_Fra_Investment_MoneyManagementList_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment side of the list contract; mPresenter, context, inflater, public_view and the base
 * click handling are not declared here and come from the generic base fragment.
 */
@SuppressLint("ValidFragment")
public class MoneyManage_Fra_Investment_MoneyManagementList_View extends MoneyManagement_BaseNoToolbarFragment<MoneyManage_Fra_Investment_MoneyManagementList_Contract.Presenter, MoneyManage_Fra_Investment_MoneyManagementList_Presenter> implements
        MoneyManage_Fra_Investment_MoneyManagementList_Contract.View {

    private SmartRefreshLayout mSmartRefreshLayout;
    private EmptyRecyclerView mEmptyRecyclerView;
    private MoneyManage_Adapter_Investment_MoneyManagementList mAdapterInvestmentMoneyManagementList;

    LinearLayout lyFilter;
    LinearLayout lyTender;
    TextView tvTenderTotal;       //一键投标个数

    RelativeLayout lyPullRecy;
    MoneyManagement_Act_MainActivity_Contract.View mParentViewContract;
    /**
     * Raw product total from the last list response, kept as a string; onClick parses it to decide
     * whether the one-click screen may open, and it stays null until the first response arrives.
     */
    private String onKeyTotal;

    /**
     * Stores the product type under the "type" key; getBundleValues reads the same key back and
     * keeps the "-99" default when the key is absent.
     */
    public static Fragment newInstance(String type) {
        MoneyManage_Fra_Investment_MoneyManagementList_View fragment = new MoneyManage_Fra_Investment_MoneyManagementList_View();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.moneymanage_fragment_investment_moneymanagement_list_layout, null);
    }

    @Override
    protected void initMyView() {
        mSmartRefreshLayout = public_view.findViewById(R.id.refreshLayout);
        lyPullRecy = public_view.findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = public_view.findViewById(R.id.emptyRecycle);
        lyTender = public_view.findViewById(R.id.lyTender);
        tvTenderTotal = public_view.findViewById(R.id.tvTenderTotal);

        lyFilter = public_view.findViewById(R.id.lyFilter);
        // The filter grids and drawer buttons are looked up in the host activity's view tree, not
        // this fragment's layout, so the activity must already hold them when this runs.
        recViewRisk = getActivity().findViewById(R.id.recViewRisk);
        recViewCredit = getActivity().findViewById(R.id.recViewCredit);
        recViewTypes = getActivity().findViewById(R.id.recViewTypes);
        recViewTimes = getActivity().findViewById(R.id.recViewTimes);
        recViewAprs = getActivity().findViewById(R.id.recViewAprs);
        recViewStyles = getActivity().findViewById(R.id.recViewStyles);
        tvBtnReset = getActivity().findViewById(R.id.tvBtnReset);
        tvBtnConfirm = getActivity().findViewById(R.id.tvBtnConfirm);
    }

    @Override
    protected void init() {
        // The host activity must implement the main activity view contract; onClick uses it to
        // reach the drawer layout.
        mParentViewContract = (MoneyManagement_Act_MainActivity_Contract.View) getActivity();
        // Layout managers are set before the first requests, so the adapters created in the
        // callbacks have somewhere to lay out.
        initRecyclerView();
        initFilterRecyclerView();
        // First load uses the default filter codes, and the option lists are fetched for the empty
        // risk level, which means no risk filter.
        requestHttpMethod();
        mPresenter.requestOneClickBiddingData(riskLevel);
    }

    public void initRecyclerView() {
        // The empty view is added next to the recycler inside lyPullRecy and registered with it,
        // so it takes the list's place when a query returns nothing.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView no_data_text = emptyView.findViewById(R.id.no_data_text);
        no_data_text.setText("聪明的投资人\n有人先你一步抢光啦！");
        no_data_text.setGravity(Gravity.CENTER);
        lyPullRecy.addView(emptyView);

        mEmptyRecyclerView.setEmptyView(emptyView);

        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) type = mBundle.getString("type", type);
    }

    @Override
    protected void setListeners() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes setMoneyManageProductData replace the list and makes
                // closeRefresh end the refresh indicator, not the load-more one.
                mPresenter.setPageNum(1);
                requestHttpMethod();
            }
        });

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, e.g. page 2 becomes 3, and the response is
                // appended because the page is no longer 1.
                int classGoods_page = mPresenter.getPageNum();
                classGoods_page++;
                mPresenter.setPageNum(classGoods_page);
                requestHttpMethod();
            }
        });

        mEmptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The states are RecyclerView constants: 0 is idle, so the bidding button animates
                // in, and 2 is settling after a fling, so it animates out; 1 (dragging) leaves it
                // as it is. With no risk level chosen the button is kept hidden.
                if (!riskLevel.isEmpty()) {
                    if (newState == 0) {
                        showFloatView(lyTender);
                    } else if (newState == 2) {
                        hideFloatView(lyTender);
                    }
                } else {
                    lyTender.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // All four views share this fragment as listener; onClick tells them apart by view id.
        lyTender.setOnClickListener(this);
        lyFilter.setOnClickListener(this);
        tvBtnReset.setOnClickListener(this);
        tvBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.lyTender) {
            // A missing user or an empty user id sends the user to the login route instead of the
            // bidding screen.
            if (!(mBusinessApplicationInterface.getUseInfoVo() != null && Textutils.checkStringNoNull(mBusinessApplicationInterface.getUseInfoVo().getUserId()))) {
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
            } else {
                // The total must be a positive integer string: null, "" or "0" all show the same
                // no-data toast, while "12" opens the bidding screen with investNum 12.
                if (onKeyTotal == null || onKeyTotal.equals("")) {
                    ToastUtils.WarnImageToast(context, "暂无数据，请重新选择");
                } else {
                    if (Integer.valueOf(onKeyTotal) <= 0) {
                        ToastUtils.WarnImageToast(context, "暂无数据，请重新选择");
                    } else {
                        // The bidding screen receives every current filter code, so it works on
                        // the same product set the list shows.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        bundle.putString("style", style);
                        bundle.putString("time", time);
                        bundle.putString("yearApr", yearApr);
                        bundle.putString("creditLevel", creditLevel);
                        bundle.putString("riskLevel", riskLevel);
                        bundle.putInt("investNum", Integer.parseInt(onKeyTotal));
                        getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/oneClickBiddingActivity", bundle);
                    }
                }
            }
        } else if (v.getId() == R.id.lyFilter) {
            // The filter drawer opens from the right edge.
            mParentViewContract.getDrawerLayout().openDrawer(Gravity.RIGHT);
        } else if (v.getId() == R.id.tvBtnReset) {
            // Reset restores the same defaults as the field initializers and hides the bidding
            // button.
            type = "-99";
            style = "0";
            time = "0";
            yearApr = "0";
            creditLevel = "X";
            riskLevel = "";
            lyTender.setVisibility(View.GONE);
            // Dropping the list and the position makes the next options callback rebuild the risk
            // grid with the first ("all") item selected.
            riskList = null;
            riskPosition = 0;
            // Option lists are refetched for the empty risk level, then page one of products is
            // reloaded with the defaults.
            mPresenter.requestOneClickBiddingData(riskLevel);
            mPresenter.setPageNum(1);
            requestHttpMethod();
        } else if (v.getId() == R.id.tvBtnConfirm) {
            // Confirm only closes the drawer, because each filter tap has already reloaded the
            // list.
            mParentViewContract.getDrawerLayout().closeDrawers();
        }
    }

    @Override
    public void setMoneyManageProductData(List<MoneyManage_Bean_InverProduct> beanInverProducts, String total) {
        // The badge and stored total are updated before the list, on every response, whatever page
        // it is for.
        setOnKeyTotal(total);
        // The first response creates the adapter; later ones replace the data on page 1 or append
        // it otherwise, e.g. a refresh after reading three pages sets page 1 and replaces all
        // rows.
        if (mAdapterInvestmentMoneyManagementList == null) {
            mAdapterInvestmentMoneyManagementList = new MoneyManage_Adapter_Investment_MoneyManagementList(context, beanInverProducts);
            mEmptyRecyclerView.setAdapter(mAdapterInvestmentMoneyManagementList);
        } else {
            if (mPresenter.getPageNum() == 1) {
                mAdapterInvestmentMoneyManagementList.setData(beanInverProducts);
            } else {
                mAdapterInvestmentMoneyManagementList.addAll(beanInverProducts);
            }
            mAdapterInvestmentMoneyManagementList.notifyDataSetChanged();
        }
    }

    private void setOnKeyTotal(String total) {
        onKeyTotal = total;

        // The total must parse as an integer; the badge is capped, so 1000 shows "999+" while 999
        // shows "999".
        if (Integer.parseInt(onKeyTotal) >= 1000) {
            tvTenderTotal.setText("999+");
        } else {
            tvTenderTotal.setText("" + onKeyTotal);
        }
    }

    @Override
    public void closeRefresh() {
        // The page number tells which gesture started the request: page 1 comes from refresh or a
        // filter change, higher pages from load-more.
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Filter codes sent with every list request; reset and a new risk choice restore these
     * defaults, and an empty risk level stands for the "all" risk option.
     */
    public String type = "-99";
    public String style = "0";
    public String time = "0";
    public String yearApr = "0";
    public String creditLevel = "X";
    public String riskLevel = "";

    /**
     * Passed to presenter.initData before each list request; nothing in this class changes it.
     */
    private int countHttpMethod = 1;

    private void requestHttpMethod() {
        // initData runs before the list request on every call.
        mPresenter.initData(countHttpMethod);
        mPresenter.requestMoneyManagementData(type, style, time, yearApr, creditLevel, riskLevel);
    }

    //------------------------------------------------filter-------------------------------------
    MoneyManage_Adapter_Investment_MoneyManagement_Filter_List bRiskAdapter;
    /**
     * Each filter adapter is created on the first options callback and reused afterwards with new
     * data.
     */
    MoneyManage_Adapter_Investment_MoneyManagement_Filter_List bTypesAdapter;
    MoneyManage_Adapter_Investment_MoneyManagement_Filter_List bTimesAdapter;
    MoneyManage_Adapter_Investment_MoneyManagement_Filter_List bAprsAdapter;
    MoneyManage_Adapter_Investment_MoneyManagement_Filter_List bStylesAdapter;
    MoneyManage_Adapter_Investment_MoneyManagement_Filter_List creditLevelsAdapter;

    /**
     * Risk options are built here, not received from the presenter; reset sets this back to null
     * to rebuild it.
     */
    List<MoneyManage_Bean_OneClickBidding> riskList;

    /**
     * These grids and buttons belong to the activity's drawer layout, looked up in initMyView.
     */
    RecyclerView recViewRisk;
    RecyclerView recViewCredit;
    RecyclerView recViewTypes;
    RecyclerView recViewTimes;
    RecyclerView recViewAprs;
    RecyclerView recViewStyles;
    TextView tvBtnReset;
    TextView tvBtnConfirm;

    /**
     * The view is made visible when the show animation starts, so it can be seen while animating
     * in.
     */
    private void showFloatView(final View view) {
        if (view == null) {
            return;
        }
        // Loaded again on each call, so every scroll stop starts a new animation object.
        final Animation rotate = AnimationUtils.loadAnimation(context, R.anim.anim_popshow);
        view.startAnimation(rotate);
        rotate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
    }

    /**
     * Visibility is set to GONE only when the hide animation ends, so the view stays on screen
     * while animating out.
     */
    private void hideFloatView(final View view) {
        if (view == null) {
            return;
        }
        final Animation rotate = AnimationUtils.loadAnimation(context, R.anim.anim_pophidden);
        view.startAnimation(rotate);
        rotate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
    }

    //-------------------------------------------------------------------------------------------------

    private void initFilterRecyclerView() {

        // Every filter grid uses three columns with nested scrolling turned off.
        recViewRisk.setLayoutManager(new GridLayoutManager(context, 3));
        recViewRisk.setNestedScrollingEnabled(false);

        recViewCredit.setLayoutManager(new GridLayoutManager(context, 3));
        recViewCredit.setNestedScrollingEnabled(false);

        recViewTypes.setLayoutManager(new GridLayoutManager(context, 3));
        recViewTypes.setNestedScrollingEnabled(false);

        recViewTimes.setLayoutManager(new GridLayoutManager(context, 3));
        recViewTimes.setNestedScrollingEnabled(false);

        recViewAprs.setLayoutManager(new GridLayoutManager(context, 3));
        recViewAprs.setNestedScrollingEnabled(false);

        recViewStyles.setLayoutManager(new GridLayoutManager(context, 3));
        recViewStyles.setNestedScrollingEnabled(false);
    }

    /**
     * Index of the chosen risk item, applied to the risk adapter when it is reused in the options
     * callback.
     */
    int riskPosition = 0;

    @Override
    public void setOneClickBiddingListData(List<MoneyManage_Bean_OneClickBidding> bAprs, List<MoneyManage_Bean_OneClickBidding> bStyles, List<MoneyManage_Bean_OneClickBidding> bTimes, List<MoneyManage_Bean_OneClickBidding> bTypes, List<MoneyManage_Bean_OneClickBidding> creditLevels) {

        // The four risk codes are "", "D", "Z" and "G"; the first is preselected and means no risk
        // filter.
        if (riskList == null) {
            riskList = new ArrayList<>();
            riskList.add(new MoneyManage_Bean_OneClickBidding("", "全部", true));
            riskList.add(new MoneyManage_Bean_OneClickBidding("D", "保守型", false));
            riskList.add(new MoneyManage_Bean_OneClickBidding("Z", "平衡型", false));
            riskList.add(new MoneyManage_Bean_OneClickBidding("G", "进取型", false));
        }

        if (bRiskAdapter == null) {
            bRiskAdapter = new MoneyManage_Adapter_Investment_MoneyManagement_Filter_List(context, riskList);
            recViewRisk.setAdapter(bRiskAdapter);
            bRiskAdapter.setOnItemClickListener(new OnItemClickListener<MoneyManage_Bean_OneClickBidding>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<MoneyManage_Bean_OneClickBidding> mData) {
                    // An empty code hides the bidding button, any other code shows it.
                    riskLevel = mData.get(position).getCode();
                    if (riskLevel.isEmpty()) {
                        lyTender.setVisibility(View.GONE);
                    } else {
                        lyTender.setVisibility(View.VISIBLE);
                    }

                    // A new risk level clears the other five filters back to defaults, then the
                    // option lists are fetched again for that level and page one is reloaded.
                    type = "-99";
                    style = "0";
                    time = "0";
                    yearApr = "0";
                    creditLevel = "X";

                    // The risk adapter's highlight is not moved here; it is applied from
                    // riskPosition when the options callback reuses the adapter.
                    riskPosition = position;
                    mPresenter.requestOneClickBiddingData(riskLevel);
                    mPresenter.setPageNum(1);
                    requestHttpMethod();
                }
            });

        } else {
            // On later callbacks the same risk list is set again and the saved selection is
            // marked.
            bRiskAdapter.setData(riskList);
            bRiskAdapter.setSelectPosition(riskPosition);
        }

        if (creditLevelsAdapter == null) {
            creditLevelsAdapter = new MoneyManage_Adapter_Investment_MoneyManagement_Filter_List(context, creditLevels);
            recViewCredit.setAdapter(creditLevelsAdapter);
            creditLevelsAdapter.setOnItemClickListener(new OnItemClickListener<MoneyManage_Bean_OneClickBidding>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<MoneyManage_Bean_OneClickBidding> mData) {
                    // Unlike the risk grid, these taps store the code, move the highlight and
                    // reload page one without fetching the option lists again.
                    creditLevel = mData.get(position).getCode();
                    creditLevelsAdapter.setSelectPosition(position);
                    mPresenter.setPageNum(1);
                    requestHttpMethod();
                }
            });
        } else {
            // Reused adapters take the new option list from the presenter, which changes when the
            // risk level changes.
            creditLevelsAdapter.setData(creditLevels);
            creditLevelsAdapter.notifyDataSetHasChanged();
        }

        if (bTypesAdapter == null) {
            bTypesAdapter = new MoneyManage_Adapter_Investment_MoneyManagement_Filter_List(context, bTypes);
            recViewTypes.setAdapter(bTypesAdapter);
            bTypesAdapter.setOnItemClickListener(new OnItemClickListener<MoneyManage_Bean_OneClickBidding>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<MoneyManage_Bean_OneClickBidding> mData) {
                    type = mData.get(position).getCode();
                    bTypesAdapter.setSelectPosition(position);
                    mPresenter.setPageNum(1);
                    requestHttpMethod();
                }
            });
        } else {
            bTypesAdapter.setData(bTypes);
            bTypesAdapter.notifyDataSetHasChanged();
        }

        if (bTimesAdapter == null) {
            bTimesAdapter = new MoneyManage_Adapter_Investment_MoneyManagement_Filter_List(context, bTimes);
            recViewTimes.setAdapter(bTimesAdapter);
            bTimesAdapter.setOnItemClickListener(new OnItemClickListener<MoneyManage_Bean_OneClickBidding>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<MoneyManage_Bean_OneClickBidding> mData) {

                    // Same pattern as the other grids: the tapped item's code becomes the term
                    // filter for the next request.
                    time = mData.get(position).getCode();
                    bTimesAdapter.setSelectPosition(position);
                    mPresenter.setPageNum(1);
                    requestHttpMethod();
                }
            });
        } else {
            bTimesAdapter.setData(bTimes);
            bTimesAdapter.notifyDataSetHasChanged();
        }

        if (bAprsAdapter == null) {
            bAprsAdapter = new MoneyManage_Adapter_Investment_MoneyManagement_Filter_List(context, bAprs);
            recViewAprs.setAdapter(bAprsAdapter);
            bAprsAdapter.setOnItemClickListener(new OnItemClickListener<MoneyManage_Bean_OneClickBidding>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<MoneyManage_Bean_OneClickBidding> mData) {
                    yearApr = mData.get(position).getCode();
                    bAprsAdapter.setSelectPosition(position);
                    mPresenter.setPageNum(1);
                    requestHttpMethod();
                }
            });
        } else {
            bAprsAdapter.setData(bAprs);
            bAprsAdapter.notifyDataSetHasChanged();
        }

        if (bStylesAdapter == null) {
            bStylesAdapter = new MoneyManage_Adapter_Investment_MoneyManagement_Filter_List(context, bStyles);
            recViewStyles.setAdapter(bStylesAdapter);
            bStylesAdapter.setOnItemClickListener(new OnItemClickListener<MoneyManage_Bean_OneClickBidding>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<MoneyManage_Bean_OneClickBidding> mData) {
                    style = mData.get(position).getCode();
                    bStylesAdapter.setSelectPosition(position);
                    mPresenter.setPageNum(1);
                    requestHttpMethod();
                }
            });
        } else {
            bStylesAdapter.setData(bStyles);
            bStylesAdapter.notifyDataSetHasChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onResume; isRegistered guards against
        // unregistering twice.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times, so registration is guarded to avoid registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so it may touch views and start requests directly; events of
     * other types and failed tenders are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void investmentResult(Common_JCBankStatus_EventBus eventBus) {
        //投标成功后刷新页面
        if (eventBus.getType().contains(WebViewJCBAct.TENDER)) {
            if (eventBus.isSuccess()) {
                // Page one is reloaded with the current filters before the investment management
                // screen opens.
                mPresenter.setPageNum(1);
                requestHttpMethod();
                intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/InvestManageActivity");
            }
        }
    }
}
