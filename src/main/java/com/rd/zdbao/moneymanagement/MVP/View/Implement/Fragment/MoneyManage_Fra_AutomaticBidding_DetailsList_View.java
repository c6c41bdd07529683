/*
 * Shows a paged list of automatic-bidding detail records inside a pull-to-refresh layout, with an
 * empty view when there is nothing to show. Loading goes through the presenter: requestHttpMethod
 * passes countHttpMethod to initData and then asks for the details, and the presenter answers
 * through setAutomaticBiddingDetailsData and closeRefresh. The page number lives in the presenter
 * and is the state both sides share. Refresh resets it to 1 and load-more increments it. Whether
 * it equals 1 decides both how the adapter takes new rows and which refresh indicator is finished.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.customview.lib.Common_WrapContentLinearLayoutManager;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_Adapter_AutomaticBidding_DetailsList;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseNoToolbarFragment;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_AutomaticBidding_DetailsList_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_AutomaticBiddingDetails;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment.MoneyManage_Fra_AutomaticBidding_DetailsList_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@SuppressLint("ValidFragment")
public class MoneyManage_Fra_AutomaticBidding_DetailsList_View extends MoneyManagement_BaseNoToolbarFragment<MoneyManage_Fra_AutomaticBidding_DetailsList_Contract.Presenter, MoneyManage_Fra_AutomaticBidding_DetailsList_Presenter> implements MoneyManage_Fra_AutomaticBidding_DetailsList_Contract.View {


    /**
     * 自定义RecyclerView
     */
    private EmptyRecyclerView mEmptyRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Created lazily on the first data delivery, so until then the list has no adapter and the
     * empty view shows; the first delivery always builds a new adapter whatever the page number
     * is.
     */
    private MoneyManage_Adapter_AutomaticBidding_DetailsList mManageAdapterAutomaticBiddingDetailsList;

    //初始时请求网络次数
    private int countHttpMethod = 1;
    /**
     * Container that receives the empty view added in initRecyclerView.
     */
    RelativeLayout lyPullRecy;

    /**
     * 详情分类界面初始化
     *
     * @param type 分类类型
     */
    public static Fragment newInstance(String type) {
        // The type is stored in the arguments under the key "type"; nothing in this class reads
        // that key back.
        MoneyManage_Fra_AutomaticBidding_DetailsList_View fragment =
                new MoneyManage_Fra_AutomaticBidding_DetailsList_View();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.moneymanage_fragment_automatic_bidding_details_list_layout, null);
    }

    @Override
    protected void initMyView() {

        /**
         * SmartRefreshLayout下拉刷新
         */
        mSmartRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);

        lyPullRecy = (RelativeLayout) public_view.findViewById(R.id.lyPullRecy);

        // These lookups must run before init, because initRecyclerView dereferences lyPullRecy and
        // mEmptyRecyclerView.
        mEmptyRecyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.emptyRecycle);
    }


    @Override
    protected void init() {

        //初始化显示
        initRecyclerView();

        // The first load runs with whatever page number the presenter already holds; this class
        // does not set it here.
        requestHttpMethod();
    }

    public void initRecyclerView() {
        // The empty view is added into lyPullRecy at full width and height and also registered
        // with the EmptyRecyclerView, so the list can switch between itself and this view.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayout.VERTICAL, false));
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
    }

    @Override
    protected void setListeners() {

        /**
         * 下拉刷新上拉加载更多
         */
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Resetting the page to 1 before the request makes setAutomaticBiddingDetailsData
            // replace the rows and makes closeRefresh finish the pull-down indicator rather than
            // the load-more one.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //设置页数
                mPresenter.setPageNum(1);
                //请求数据
                requestHttpMethod();
            }
        });

        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                //设置页数
                int classGoods_page = mPresenter.getPageNum();
                // The next page is computed from the presenter's current value, for example 3
                // becomes 4, and is stored before the request is sent.
                classGoods_page++;
                mPresenter.setPageNum(classGoods_page);

                //请求数据
                requestHttpMethod();
            }

        });

    }


    /**
     * 将自动投标详情列表数据设置到列表中
     *
     * @param automaticBiddings
     */
    @Override
    public void setAutomaticBiddingDetailsData(List<MoneyManage_Bean_AutomaticBiddingDetails> automaticBiddings) {
        // After the first delivery, page 1 replaces the adapter's data while any other page
        // appends to it. For example, a refresh returning 10 rows followed by a load-more
        // returning 10 more leaves 20 rows on screen.
        if (mManageAdapterAutomaticBiddingDetailsList == null) {
            mManageAdapterAutomaticBiddingDetailsList = new MoneyManage_Adapter_AutomaticBidding_DetailsList(context, automaticBiddings);
            mEmptyRecyclerView.setAdapter(mManageAdapterAutomaticBiddingDetailsList);
        } else {

            if (mPresenter.getPageNum() == 1) {
                mManageAdapterAutomaticBiddingDetailsList.setData(automaticBiddings);
            } else {
                mManageAdapterAutomaticBiddingDetailsList.addAll(automaticBiddings);
            }

            mManageAdapterAutomaticBiddingDetailsList.notifyDataSetChanged();
        }

    }

    @Override
    public void closeRefresh() {
        // The indicator is chosen from the current page number, so this relies on the page still
        // matching the request that just ended: page 1 ends the refresh and later pages end the
        // load-more.
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 请求Http
     */
    private void requestHttpMethod() {
        //请求数据
        mPresenter.initData(countHttpMethod);
        // initData is always called first with countHttpMethod, which nothing in this class
        // changes from 1.
        mPresenter.requestAutomaticBiddingDetailsData();
    }


}
