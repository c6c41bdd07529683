/*
 * Shows a paged list of repayment-performance records for the single credit id handed in through
 * the launch bundle. The screen reads and checks creditId, sets up the recycler list with an
 * empty-list view, and asks the presenter for the current page. Pull-to-refresh sets the
 * presenter's page back to 1, and load-more raises it by one; both then request again with the
 * same creditId. Results come back through setDataList, which reads that same presenter-held page
 * number to decide whether to replace the rows or append to them.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_Adapter_Bonds_TenderRepayList;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTendersRepayList_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_BondsTenderRepayPerformance;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_BondsTenderRepayActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.ToastUtils;

import java.util.List;

/**
 * 债权详情-融资方-还款表现
 */

@Route("JinShangDaiRoute://moneyManagement/bondsTenderRepayListActivity")
public class MoneyManage_Act_BondsTenderRepayActivity_View extends MoneyManagement_BaseActivity<MoneyManage_Act_BondsTendersRepayList_Contract.Presenter, MoneyManage_Act_BondsTenderRepayActivity_Presenter> implements MoneyManage_Act_BondsTendersRepayList_Contract.View {
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llRepay;

    private EmptyRecyclerView rvRepayList;
    MoneyManage_Adapter_Bonds_TenderRepayList mMoneyManage_Adapter_Bonds_TenderRepayList;

    /**
     * Key for every list request made by this screen; filled once from the bundle and never
     * changed afterwards.
     */
    private String creditId;

    @Override
    protected void initMyView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        llRepay = findViewById(R.id.llRepay);

        rvRepayList = findViewById(R.id.rvRepayList);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_bonds_tender_repaylist_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // The "" default means a missing key yields an empty string, and TextUtils.isEmpty also
        // covers a key stored with a null value, so both cases reach the warning below.
        creditId = mBundle.getString("creditId", "");

        if (TextUtils.isEmpty(creditId)) {
            ToastUtils.WarnImageToast(context, "creditId is null");
            // Closes the screen when there is no credit id, because every request here needs one.
            FinishA();
        }
    }

    @Override
    protected void init() {
        // init uses rvRepayList and llRepay, so initMyView must have filled those fields before it
        // runs.
        rvRepayList.setLayoutManager(new LinearLayoutManager(context));
        // The view is inflated without a parent, so its root layout params would be lost; the next
        // line sets full-size params explicitly.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rvRepayList.setEmptyView(emptyView);
        // The empty view has to be in the view tree to be visible, so it is added to llRepay next
        // to the list.
        llRepay.addView(emptyView);

        // The first load does not reset the page and uses whatever page number the presenter
        // already holds.
        mPresenter.requestTenderList(creditId);
    }

    @Override
    protected void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts over at page 1, which setDataList later reads as
                // "replace the rows".
                mPresenter.setCurrentPage(1);
                mPresenter.requestTenderList(creditId);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request is sent, so the presenter asks for the
                // next page, for example going from 2 to 3.
                mPresenter.setCurrentPage(mPresenter.getCurrentPage() + 1);
                mPresenter.requestTenderList(creditId);
            }
        });
    }


    @Override
    protected void setTitleBar() {
        setActionbarBar("还款表现", R.color.white,
                R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    /**
     * Stops both the refresh and the load-more animation, whichever of them started the request.
     */
    public void closeRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setDataList(List<MoneyManage_Bean_BondsTenderRepayPerformance> tenderRepayPerformanceList) {
        // Runs before the null check, so the spinners stop even when no list arrives.
        closeRefresh();

        // A null list leaves the adapter and the rows already shown untouched.
        if (tenderRepayPerformanceList != null) {
            // The first list that is not null creates the adapter, whatever the page number is at
            // that moment.
            if (mMoneyManage_Adapter_Bonds_TenderRepayList == null) {
                mMoneyManage_Adapter_Bonds_TenderRepayList = new MoneyManage_Adapter_Bonds_TenderRepayList(context, tenderRepayPerformanceList);
                rvRepayList.setAdapter(mMoneyManage_Adapter_Bonds_TenderRepayList);
            } else {
                // Page 1 means a fresh load or a refresh, so the old rows are replaced; any higher
                // page, for example 3, is appended to the rows already shown.
                if (mPresenter.getCurrentPage() == 1) {
                    mMoneyManage_Adapter_Bonds_TenderRepayList.setData(tenderRepayPerformanceList);
                    mMoneyManage_Adapter_Bonds_TenderRepayList.notifyDataSetHasChanged();
                } else {
                    mMoneyManage_Adapter_Bonds_TenderRepayList.addAll(tenderRepayPerformanceList);

                }
            }
        }

    }

}
