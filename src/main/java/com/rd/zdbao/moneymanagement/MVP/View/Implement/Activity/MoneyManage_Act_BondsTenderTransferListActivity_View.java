/*
 * Shows a paged list of transfer records for the single credit id passed in the launch bundle.
 * After the id is checked, the recycler list and its empty-list view are set up and the presenter
 * is asked for the transfer list. Pull-to-refresh puts the presenter's page back to 1, and
 * load-more moves it forward by one before requesting again. setDataList receives each result and
 * uses the page number held by the presenter to choose between replacing the rows and appending to
 * them.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_Adapter_Bonds_Tender_TransferList;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_BondsTenderTransferList_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_TenderList;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_BondsTenderTransferListActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.ToastUtils;

import java.util.List;

/**
 * 我的交易-债权详情-转让记录
 */

@Route("JinShangDaiRoute://moneyManagement/bondsTenderTransferListActivity")
public class MoneyManage_Act_BondsTenderTransferListActivity_View extends MoneyManagement_BaseActivity<MoneyManage_Act_BondsTenderTransferList_Contract.Presenter, MoneyManage_Act_BondsTenderTransferListActivity_Presenter> implements MoneyManage_Act_BondsTenderTransferList_Contract.View {
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llTransfer;

    private EmptyRecyclerView rvTransferList;
    private MoneyManage_Adapter_Bonds_Tender_TransferList mMoneyManage_Adapter_Bonds_Tender_TransferList;

    /**
     * Sent with every transfer-list request; set once in getBundleValues.
     */
    private String creditId;

    @Override
    protected void initMyView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        llTransfer = findViewById(R.id.llTransfer);

        rvTransferList = findViewById(R.id.rvTransferList);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_bonds_tender_transferlist_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // Falls back to "" when the key is absent, so the check below catches both an absent key
        // and a key stored with a null value.
        creditId = mBundle.getString("creditId", "");

        if(creditId==null||creditId.equals("")){
            ToastUtils.WarnImageToast(context, "creditId is null");
            // Leaves the screen, because no transfer list can be requested without a credit id.
            FinishA();
        }
    }

    @Override
    protected void init() {
        rvTransferList.setLayoutManager(new LinearLayoutManager(context));
        // The view is inflated with no parent, so full-size layout params are given explicitly on
        // the next line.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rvTransferList.setEmptyView(emptyView);
        // The empty view is placed inside llTransfer so that it is part of the view tree beside
        // the list.
        llTransfer.addView(emptyView);

        // Needs the views from initMyView; the page number is not reset here, so the presenter's
        // current value is used.
        mPresenter.requestTransferList(creditId);
    }

    @Override
    protected void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes setDataList overwrite the list instead of appending to
                // it.
                mPresenter.setCurrentPage(1);
                mPresenter.requestTransferList(creditId);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request, so page 1 becomes 2 and the presenter
                // loads the following page.
                mPresenter.setCurrentPage(mPresenter.getCurrentPage() + 1);
                mPresenter.requestTransferList(creditId);
            }
        });
    }


    @Override
    protected void setTitleBar() {
        setActionbarBar("转让记录", R.color.white,
                R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    /**
     * Ends both animations, because the same result callback serves refresh and load-more.
     */
    public void closeRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setDataList(List<MoneyManage_Bean_TenderList> tenderListList) {
        closeRefresh();

        // When the list is null only the spinners stop; the rows on screen stay as they are.
        if (tenderListList != null) {
            // Whatever the current page, the first list that is not null builds the adapter.
            if (mMoneyManage_Adapter_Bonds_Tender_TransferList == null) {
                mMoneyManage_Adapter_Bonds_Tender_TransferList = new MoneyManage_Adapter_Bonds_Tender_TransferList(context, tenderListList);
                rvTransferList.setAdapter(mMoneyManage_Adapter_Bonds_Tender_TransferList);
            } else {
                // On page 1 the adapter's data is swapped out; on later pages, for example 4, the
                // new items are added after the existing ones.
                if (mPresenter.getCurrentPage() == 1) {
                    mMoneyManage_Adapter_Bonds_Tender_TransferList.setData(tenderListList);
                    mMoneyManage_Adapter_Bonds_Tender_TransferList.notifyDataSetHasChanged();
                } else {
                    mMoneyManage_Adapter_Bonds_Tender_TransferList.addAll(tenderListList);
                }
            }
        }

    }

}
