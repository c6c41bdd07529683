/*
 * Shows a paged list of bonds from the presenter, with pull-to-refresh and load-more, and a
 * message view when the list is empty. Refresh resets the presenter's page number to 1 and
 * load-more raises it by one. The same page number then decides whether new data replaces or
 * extends the adapter, and which refresh indicator closeRefresh stops. The fragment registers with
 * EventBus in onResume and unregisters in onDestroy. A successful credit event reloads page 1 and
 * opens the credit rights transfer screen.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.customview.lib.Common_WrapContentLinearLayoutManager;
import com.customview.lib.EmptyRecyclerView;
import com.ddt.pay_library.WebViewJCBAct;
import com.ddt.pay_library.bean.Common_JCBankStatus_EventBus;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_Adapter_Investment_BondsList;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseNoToolbarFragment;
import com.rd.zdbao.moneymanagement.MVP.Contract.Fragment.MoneyManage_Fra_Investment_BondsList_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Bonds;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Fragment.MoneyManage_Fra_Investment_BondsList_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.L;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: MoneyManage_Fra_Investment_BondsList_View
 * @PackAge: com.rd.zdbao.moneymanagement.MVP.View.Implement.Fragment
 * @描述: 理财 -债券列表-zbbao
 */
@SuppressLint("ValidFragment")
public class MoneyManage_Fra_Investment_BondsList_View
        extends MoneyManagement_BaseNoToolbarFragment<MoneyManage_Fra_Investment_BondsList_Contract.Presenter,
        MoneyManage_Fra_Investment_BondsList_Presenter> implements MoneyManage_Fra_Investment_BondsList_Contract.View {

    /**
     * Container that the empty view is added to in initRecyclerView.
     */
    RelativeLayout lyPullRecy;
    private MoneyManage_Adapter_Investment_BondsList mMoneyManageAdapterInvestmentBondsList;//列表的适配器
    private EmptyRecyclerView mEmptyRecyclerView;//列表
    private SmartRefreshLayout mSmartRefreshLayout;//刷新功能

    /**
     * Passed to the presenter's initData before each bond request, for refresh, load-more and
     * event reloads.
     */
    private int countHttpMethod = 1;//网络请求加载次数 多少次


    /**
     * The status is stored in the arguments Bundle under the key "type".
     */
    public static Fragment newInstance(String status) {
        Fragment fragment = new MoneyManage_Fra_Investment_BondsList_View();
        Bundle bundle = new Bundle();
        bundle.putString("type", status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.moneymanage_fragment_investment_bonds_list_layout, null);
    }


    @Override
    protected void initMyView() {
        mSmartRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);//刷新功能
        lyPullRecy = (RelativeLayout) public_view.findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.emptyRecycle);//列表
    }


    @Override
    protected void init() {
        initRecyclerView();
        requestHttpMethod();
    }


    /**
     * 初始化列表
     */
    public void initRecyclerView() {
        // The empty view fills its parent (-1 is MATCH_PARENT), is added to lyPullRecy and is
        // registered with the list. The list shows it instead of rows when it has no items.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        TextView no_data_text = emptyView.findViewById(R.id.no_data_text);
        no_data_text.setText("聪明的投资人\n有人先你一步抢光啦！");
        no_data_text.setGravity(Gravity.CENTER);
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager
                .VERTICAL, false));
    }


    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
    }


    @Override
    protected void setListeners() {
        // 设置下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down always restarts from page 1, so setMoneyManageProductData replaces
                // the rows instead of appending.
                mPresenter.setPageNum(1);
                requestHttpMethod();
            }
        });
        // 设置上拉加载更多
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Load-more raises the presenter's page before requesting; for example, page 3
                // becomes 4 and the results are appended.
                int pageNum = mPresenter.getPageNum();
                pageNum++;
                mPresenter.setPageNum(pageNum);
                requestHttpMethod();
            }
        });
    }


    @Override
    public void setMoneyManageProductData(List<MoneyManage_Bean_Bonds> moneyManageProductData, boolean creditAble, String creditCount) {
        L.e("==========", moneyManageProductData.size() + "");
        // The first call creates the adapter with the list, whatever the page. Later calls replace
        // the rows on page 1 and append on any other page, then notify the list.
        if (mMoneyManageAdapterInvestmentBondsList == null) {
            mMoneyManageAdapterInvestmentBondsList = new MoneyManage_Adapter_Investment_BondsList(context,
                    moneyManageProductData);//设置适配器
            mEmptyRecyclerView.setAdapter(mMoneyManageAdapterInvestmentBondsList);//绑定适配器
        } else {
            if (mPresenter.getPageNum() == 1) {
                mMoneyManageAdapterInvestmentBondsList.setData(moneyManageProductData);
            } else {
                mMoneyManageAdapterInvestmentBondsList.addAll(moneyManageProductData);
            }
            mMoneyManageAdapterInvestmentBondsList.notifyDataSetChanged();
        }
        // The credit flag and count are applied on every call, including the first.
        mMoneyManageAdapterInvestmentBondsList.setCreditAble(creditAble);
        mMoneyManageAdapterInvestmentBondsList.setCreditCount(creditCount);
    }

    /**
     * 关闭刷新
     */
    @Override
    public void closeRefresh() {
        // The page number tells which gesture started the request: page 1 stops the refresh
        // spinner, and any other page stops the load-more footer.
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 网络请求
     */
    private void requestHttpMethod() {
        mPresenter.initData(countHttpMethod);
        mPresenter.requestBondsData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment registers on each resume if not yet registered and stays registered until
        // onDestroy, so events also arrive while it is paused.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * @说明:EventBus 获取是否投标成功的信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void investmentResult(Common_JCBankStatus_EventBus eventBus) {
        // Only events whose type contains WebViewJCBAct.CREDIT are handled, and failures are
        // ignored. On success the list reloads from page 1 before routing to the transfer screen.
        if (eventBus.getType().contains(WebViewJCBAct.CREDIT)) {
            if (eventBus.isSuccess()) {
                mPresenter.setPageNum(1);
                requestHttpMethod();
                //购买成功后进入债券界面
                intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/CreditRightsTransferActivity");
            }
        }
    }
}
