/*
 * Shows a paged, pull-to-refresh list of credit-transfer records and opens a detail screen for a
 * tapped row. Unlike the type-based list, every request here takes no type. Each trigger (first
 * load, pull, load-more, EventBus event) sets or keeps the presenter's page and then asks for
 * data. The presenter's callbacks setInData and closeRefresh read that page back to decide how
 * rows are merged and which indicator stops.
 */
package com.rd.zdbao.child.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.customview.lib.Common_WrapContentLinearLayoutManager;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.child.Adapter.JsdChild_CreditRightGo_Adapter;
import com.rd.zdbao.child.Base.JsdChild_BaseNoToolbarFragment;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_CreditRightsTransferGoFragment_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditorTransferBean;
import com.rd.zdbao.child.MVP.Model.Bean.EventBus.JsdChild_Bean_CreditTransferListRefreshEventBus;
import com.rd.zdbao.child.MVP.Presenter.Implement.Fragment.JsdChild_CreditRightsTransferGoFragment_Presenter;
import com.rd.zdbao.child.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JsdChild_CreditRightsTransferGoFragment extends JsdChild_BaseNoToolbarFragment<JsdChild_CreditRightsTransferGoFragment_Contract.Presenter, JsdChild_CreditRightsTransferGoFragment_Presenter> implements JsdChild_CreditRightsTransferGoFragment_Contract.View {

    /**
     * Given to initData before every request from requestHttpMethod; it is never changed in this
     * class.
     */
    private int countHttpMethod = 1;
    private JsdChild_CreditRightGo_Adapter mJsdChildCreditRightGoAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private EmptyRecyclerView mEmptyRecyclerView;
    RelativeLayout lyPullRecy;


    /**
     * Keeps systemLevel in the arguments Bundle so it is restored when Android re-creates the
     * fragment.
     */
    public static JsdChild_CreditRightsTransferGoFragment newInstance(int systemLevel) {
        JsdChild_CreditRightsTransferGoFragment fragment = new JsdChild_CreditRightsTransferGoFragment();
        Bundle args = new Bundle();
        args.putInt("systemLevel", systemLevel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initMyView() {
        mSmartRefreshLayout = (SmartRefreshLayout) public_view.findViewById(R.id.refreshLayout);
        lyPullRecy = (RelativeLayout) public_view.findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = (EmptyRecyclerView) public_view.findViewById(R.id.emptyRecycle);
    }

    public void initRecyclerView() {

        // A null parent discards the XML root's layout size, hence the explicit match-parent
        // params on the next line.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Relies on lyPullRecy having been found in initMyView before this runs.
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.jsdchild_fragment_creditrights_transfer_go, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check avoids EventBus's exception on repeated registration across
        // resumes; since unregistering happens only in onDestroy, events are handled even while
        // the fragment is off screen.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void init() {
        // The adapter target must exist before the request, because the reply goes straight into
        // setInData; the page is left as the presenter holds it.
        initRecyclerView();
        requestHttpMethod();
    }

    @Override
    protected void setListeners() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the reply replace the rows and closes the refresh
                // indicator rather than load-more.
                mPresenter.setPage(1);
                requestHttpMethod();
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with page 1 loaded, page becomes 2 before the request, so setInData
                // appends and closeRefresh finishes load-more.
                int classGoods_page = mPresenter.getPage();
                classGoods_page++;
                mPresenter.setPage(classGoods_page);
                requestHttpMethod();
            }
        });

    }

    @Override
    public void setInData(List<CreditorTransferBean> creditorTransferBeanList) {
        // The adapter is built from the first reply regardless of page; after that, page 1
        // replaces the data and any other page appends it.
        if (mJsdChildCreditRightGoAdapter == null) {
            mJsdChildCreditRightGoAdapter = new JsdChild_CreditRightGo_Adapter(context, creditorTransferBeanList);
            mEmptyRecyclerView.setAdapter(mJsdChildCreditRightGoAdapter);
            mJsdChildCreditRightGoAdapter.setOnItemClickListener(new OnItemClickListener<CreditorTransferBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<CreditorTransferBean> mData) {
                    CreditorTransferBean hasInvestBean = mData.get(position);
                    Bundle mBundle = new Bundle();
                    // The id goes out as a String under creditId, so the detail screen must read a
                    // String.
                    mBundle.putString("creditId", String.valueOf(hasInvestBean.getId()));
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdFour/CreditRightsZhuanZhongDetailActivity", mBundle);
                }
            });
        } else {
            if (mPresenter.getPage() == 1) {
                mJsdChildCreditRightGoAdapter.setData(creditorTransferBeanList);
            } else {
                mJsdChildCreditRightGoAdapter.addAll(creditorTransferBeanList);
            }
            mJsdChildCreditRightGoAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void closeRefresh() {
        // Must see the same page as the load being finished: 1 ends the refresh, anything higher
        // ends load-more.
        if (mPresenter.getPage() == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Every request from this class except the EventBus one goes through here, so initData always
     * precedes requestCreditInData on those paths.
     */
    private void requestHttpMethod() {
        mPresenter.initData(countHttpMethod);
        mPresenter.requestCreditInData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshOnEvent(JsdChild_Bean_CreditTransferListRefreshEventBus eventBus) {
        // A refresh event with isReceive set restarts at page 1 and requests directly, without
        // initData; the reply replaces the list.
        if (eventBus.isReceive()) {
            mPresenter.setPage(1);
            mPresenter.requestCreditInData();
        }
    }
}
