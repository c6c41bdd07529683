/*
 * Shows the investment records of one tender, page by page. The tender id comes from the bundle,
 * and init() installs an empty view and requests the first page. Pull-to-refresh resets the
 * presenter's page to 1, and load-more advances it by one. Each result comes back through
 * setDataList, which checks the presenter's current page to decide whether to replace or append.
 * The page counter lives in the presenter; this view only reads and sets it.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_TenderList_Adapter;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_TenderListActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderList;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_TenderListActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(value = "JinShangDaiRoute://moneyManagement/tenderListActivity")
public class MoneyManage_Act_TenderListActivity_View extends MoneyManagement_BaseActivity<MoneyManage_Act_TenderListActivity_Contract.Presenter, MoneyManage_Act_TenderListActivity_Presenter> implements MoneyManage_Act_TenderListActivity_Contract.View {
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llTender;
    private EmptyRecyclerView rvTenderList;
    private String tenderId;
    MoneyManage_TenderList_Adapter mMoneyManage_TenderList_Adapter;

    @Override
    protected void initMyView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        llTender = (LinearLayout) findViewById(R.id.llTender);
        rvTenderList = (EmptyRecyclerView) findViewById(R.id.rvTenderList);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_tenderlist_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // Without a default, a missing key gives null; TextUtils.isEmpty treats null and ""
            // alike, so both finish the screen.
            tenderId = mBundle.getString("tenderId");
            if (TextUtils.isEmpty(tenderId)) {
                FinishA();
            }
        }
    }

    @Override
    protected void init() {
        rvTenderList.setLayoutManager(new LinearLayoutManager(context));
        // Inflated without a parent, so match_parent params are set by hand before it is added to
        // llTender and handed to the recycler as its empty view.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);

        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        rvTenderList.setEmptyView(emptyView);
        llTender.addView(emptyView);
        mPresenter.requestTenderList(tenderId);
    }

    @Override
    protected void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.setCurrentPage(1);
                mPresenter.requestTenderList(tenderId);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so setDataList sees a page other than 1
                // and appends.
                mPresenter.setCurrentPage(mPresenter.getCurrentPage() + 1);
                mPresenter.requestTenderList(tenderId);
            }
        });

    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("投资列表", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one was running.
     */
    public void closeRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setDataList(List<MoneyManage_Bean_TenderList> tenderLists) {
        // Closing first makes the indicator stop even when the list is null.
        closeRefresh();
        if (tenderLists != null){
            // The first non-null result creates the adapter. After that, page 1 replaces the data
            // and later pages append, so a refresh gives setData and a second load-more (page 3)
            // gives addAll. A null list leaves the adapter untouched.
            if (mMoneyManage_TenderList_Adapter == null) {
                mMoneyManage_TenderList_Adapter = new MoneyManage_TenderList_Adapter(context, tenderLists);
                rvTenderList.setAdapter(mMoneyManage_TenderList_Adapter);
            } else {
                if (mPresenter.getCurrentPage() == 1) {
                    mMoneyManage_TenderList_Adapter.setData(tenderLists);
                    mMoneyManage_TenderList_Adapter.notifyDataSetHasChanged();
                } else {
                    mMoneyManage_TenderList_Adapter.addAll(tenderLists);
                }


            }
        }


    }
}
