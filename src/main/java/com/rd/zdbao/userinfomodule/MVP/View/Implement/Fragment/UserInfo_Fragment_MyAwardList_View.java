/*
 * Shows one of four award lists (red packet issued, red packet used, voucher issued, voucher
 * used), selected by a type string. The type is stored in the arguments by newInstance and read
 * back in getBundleValues. It chooses which header section is visible, which category code is sent
 * to the presenter (RED_PACK_PAGE "1" or INVEST_PAGE "2"), and whether the issue list or the
 * usage-log list is requested. On init and on pull-down the summary amounts and the first page are
 * requested; on pull-up only the next page is requested. Results return through setStaticInfo and
 * setInfoList. The presenter's current page, set by the listeners, decides whether setInfoList
 * replaces or appends rows.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_RedPackageList_Adapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseNoToolbarFragment;
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fragment_MyAwardList_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_RedPackage;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Fragment.UserInfo_Fragment_MyAwardList_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @title 奖励专区->我的奖励 列表
 */

public class UserInfo_Fragment_MyAwardList_View
        extends UserInfo_BaseNoToolbarFragment<UserInfo_Fragment_MyAwardList_Contract.Presenter,
        UserInfo_Fragment_MyAwardList_Presenter>
        implements UserInfo_Fragment_MyAwardList_Contract.View {

    /**
     * These four values are the only types handled; any other non-null type shows no section and
     * makes no requests. A null type fails at the first type.equals call, so the fragment must be
     * created through newInstance with a non-null type.
     */
    public static final String RED_PRODUCE = "RED_PRODUCE";
    public static final String RED_USE = "RED_USE";
    public static final String VOUCHER_PRODUCE = "VOUCHER_PRODUCE";
    public static final String VOUCHER_USE = "VOUCHER_USE";

    /**
     * Category codes passed as strings to the presenter: "1" for the red packet types and "2" for
     * the voucher types.
     */
    public static String RED_PACK_PAGE = String.valueOf(1);
    public static String INVEST_PAGE = String.valueOf(2);

    //刷新布局
    private SmartRefreshLayout refreshLayout;

    //红包发放记录显示
    private LinearLayout red_cash_head;
    //红包发放
    private LinearLayout red_cash_pro;
    //红包使用记录
    private LinearLayout red_cash_use;
    //投资券发放
    private LinearLayout voucher_pro;
    //投资券使用记录
    private LinearLayout voucher_use;

    //列表父布局
    private LinearLayout recyclerViewParent;
    //列表
    private EmptyRecyclerView recyclerView;
    //TextView
    private TextView rpUsable;
    /**
     * setStaticInfo writes the used amount into rpInvalid and the invalid amount into rpUsed, so
     * the field names do not match the text each one shows.
     */
    private TextView rpInvalid;
    private TextView rpUsed;

    /**
     * Created on the first non-null list; from then on reused by replacing or appending rows.
     */
    private UserInfo_RedPackageList_Adapter redPackageListAdapter;
    //列表类型
    private String type;

    @Override
    protected void initMyView() {
        //刷新布局
        refreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);

        //红包发放记录显示
        red_cash_head = (LinearLayout) public_view.findViewById(R.id.red_cash_head);
        //红包发放
        red_cash_pro = (LinearLayout) public_view.findViewById(R.id.red_cash_pro);
        //红包使用记录
        red_cash_use = (LinearLayout) public_view.findViewById(R.id.red_cash_use);
        //投资券发放
        voucher_pro = (LinearLayout) public_view.findViewById(R.id.voucher_pro);
        //投资券使用记录
        voucher_use = (LinearLayout) public_view.findViewById(R.id.voucher_use);

        //列表父布局
        recyclerViewParent = (LinearLayout) public_view.findViewById(R.id.recyclerViewParent);
        //列表
        recyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.recyclerView);
        //红包发放使用相关显示
        rpUsable = (TextView) public_view.findViewById(R.id.rpUsable);
        rpInvalid = (TextView) public_view.findViewById(R.id.rpInvalid);
        rpUsed = (TextView) public_view.findViewById(R.id.rpUsed);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.userinfo_fragmnet_my_award_list_layout,null);
    }

    public static UserInfo_Fragment_MyAwardList_View newInstance(String type) {
        UserInfo_Fragment_MyAwardList_View fragment = new UserInfo_Fragment_MyAwardList_View();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A null bundle leaves type unset, and init would then fail on type.equals.
     */
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (null != mBundle) {
            type = mBundle.getString("type");
        }
    }

    @Override
    protected void init() {
        // Section visibility and list setup run before any request, so the views are ready when
        // results arrive.
        initViewShow();
        initRecyclerView();
        // The summary amounts depend only on the category, so both red packet types share one
        // request and both voucher types share the other.
        if (type.equals(RED_PRODUCE) || type.equals(RED_USE)) {
            mPresenter.requestStaticInfo(RED_PACK_PAGE);
        }else if (type.equals(VOUCHER_PRODUCE) || type.equals(VOUCHER_USE)) {
            mPresenter.requestStaticInfo(INVEST_PAGE);
        }
        // The list request depends on both the category and whether the issue log or the usage log
        // is shown.
        if (type.equals(RED_PRODUCE)) {
            mPresenter.requestProduceInfo(RED_PACK_PAGE);
        }else if (type.equals(RED_USE)) {
            mPresenter.requestUseLogInfo(RED_PACK_PAGE);
        }else if (type.equals(VOUCHER_PRODUCE)) {
            mPresenter.requestProduceInfo(INVEST_PAGE);
        }else if (type.equals(VOUCHER_USE)) {
            mPresenter.requestUseLogInfo(INVEST_PAGE);
        }
    }

    /**
     * Only the matching section is made visible; the other three keep whatever visibility the
     * layout gives them.
     */
    private void initViewShow() {
        if (type.equals(RED_PRODUCE)) {
            red_cash_pro.setVisibility(View.VISIBLE);
        }else if (type.equals(RED_USE)) {
            red_cash_use.setVisibility(View.VISIBLE);
        }else if (type.equals(VOUCHER_PRODUCE)) {
            voucher_pro.setVisibility(View.VISIBLE);
        }else if (type.equals(VOUCHER_USE)) {
            voucher_use.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyclerView () {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Inflated without a parent, so the next line supplies match-parent params that the XML
        // root would otherwise not apply.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist,null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        recyclerView.setEmptyView(emptyView);
        // The empty view is added to the list's parent container so it can take the list's place.
        recyclerViewParent.addView(emptyView);
    }

    @Override
    protected void setListeners() {
        // Pull-down repeats the summary request as well as reloading page 1, whereas pull-up only
        // fetches more rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (type.equals(RED_PRODUCE) || type.equals(RED_USE)) {
                    mPresenter.requestStaticInfo(RED_PACK_PAGE);
                }else if (type.equals(VOUCHER_PRODUCE) || type.equals(VOUCHER_USE)) {
                    mPresenter.requestStaticInfo(INVEST_PAGE);
                }
                // The page is reset to 1 before the list request, so setInfoList replaces the rows
                // instead of appending them.
                mPresenter.setCurrentPage(1);
                if (type.equals(RED_PRODUCE)) {
                    mPresenter.requestProduceInfo(RED_PACK_PAGE);
                }else if (type.equals(RED_USE)) {
                    mPresenter.requestUseLogInfo(RED_PACK_PAGE);
                }else if (type.equals(VOUCHER_PRODUCE)) {
                    mPresenter.requestProduceInfo(INVEST_PAGE);
                }else if (type.equals(VOUCHER_USE)) {
                    mPresenter.requestUseLogInfo(INVEST_PAGE);
                }
            }
        })
                //RefreshLayout_PullUp
                .setOnLoadmoreListener(new OnLoadmoreListener() {
                    @Override
                    public void onLoadmore(RefreshLayout refreshlayout) {
                        // For example, with pages 1 and 2 shown, the page becomes 3 and the same
                        // type-specific request is repeated.
                        mPresenter.setCurrentPage(mPresenter.getCurrentPage()+1);
                        if (type.equals(RED_PRODUCE)) {
                            mPresenter.requestProduceInfo(RED_PACK_PAGE);
                        }else if (type.equals(RED_USE)) {
                            mPresenter.requestUseLogInfo(RED_PACK_PAGE);
                        }else if (type.equals(VOUCHER_PRODUCE)) {
                            mPresenter.requestProduceInfo(INVEST_PAGE);
                        }else if (type.equals(VOUCHER_USE)) {
                            mPresenter.requestUseLogInfo(INVEST_PAGE);
                        }
                    }
                });
    }

    /**
     * Ends both the refresh and the load-more animation regardless of which one started them, so
     * no page check is needed here.
     */
    public void closeRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }


    @Override
    public void setStaticInfo(String usable, String invalid, String used) {
        // Red packet types use labels that name red packets; voucher types use shorter generic
        // labels. Any other type leaves the text unchanged.
        if (type.equals(RED_PRODUCE) || type.equals(RED_USE)) {
            rpUsable.setText("可用红包："+usable+"元");
            rpUsed.setText("失效红包："+invalid+"元");
            rpInvalid.setText("已使用："+used+"元");
        }else if (type.equals(VOUCHER_PRODUCE) || type.equals(VOUCHER_USE)) {
            rpUsable.setText("可用："+usable+"元");
            rpUsed.setText("失效："+invalid+"元");
            rpInvalid.setText("已使用："+used+"元");
        }
    }

    @Override
    public void setInfoList(List<UserInfo_Bean_RedPackage> redPackageList) {
        // Called before the null check, so the animations stop even when the result is null.
        closeRefresh();
        if (null != redPackageList) {
            if (redPackageListAdapter == null) {
                // The type is passed to the adapter along with the row layout, so one adapter
                // class serves all four lists.
                redPackageListAdapter = new UserInfo_RedPackageList_Adapter(context,redPackageList, R.layout.userinfo_item_red_package_list,type);
                recyclerView.setAdapter(redPackageListAdapter);
            } else {
                // Page 1 comes from a pull-down, so every row is replaced; for example, page 3
                // from a pull-up appends to the rows already shown.
                if (mPresenter.getCurrentPage() == 1) {
                    redPackageListAdapter.replaceAll(redPackageList);
                } else {
                    redPackageListAdapter.addAll(redPackageList);
                }
            }
        }
    }
}
