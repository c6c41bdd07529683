/*
 * Shows a paged, pull-to-refresh list of credit-transfer records for one request type and opens a
 * detail screen when a row is tapped. Refresh, load-more, type switches and EventBus refresh
 * events each set the presenter's page and then ask the presenter to load. The presenter answers
 * through setInData and closeRefresh, which both read that same page to choose between replacing
 * or appending rows and between ending a refresh or a load-more.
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
import com.rd.zdbao.child.Adapter.JsdChild_CreditRightCan_Adapter;
import com.rd.zdbao.child.Base.JsdChild_BaseNoToolbarFragment;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_CreditRightsTransferCanFragment_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.CreditorTransferBean;
import com.rd.zdbao.child.MVP.Model.Bean.EventBus.JsdChild_Bean_CreditTransferListRefreshEventBus;
import com.rd.zdbao.child.MVP.Presenter.Implement.Fragment.JsdChild_CreditRightsTransferCanFragment_Presenter;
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

public class JsdChild_CreditRightsTransferCanFragment extends JsdChild_BaseNoToolbarFragment<JsdChild_CreditRightsTransferCanFragment_Contract.Presenter, JsdChild_CreditRightsTransferCanFragment_Presenter> implements JsdChild_CreditRightsTransferCanFragment_Contract.View {

    /**
     * Passed unchanged to the presenter's initData before each request made through
     * requestHttpMethod; nothing in this class changes it.
     */
    private int countHttpMethod = 1;
    private JsdChild_CreditRightCan_Adapter mJsdChildCreditRightCanAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    private EmptyRecyclerView mEmptyRecyclerView;
    RelativeLayout lyPullRecy;

    /**
     * Request type sent with every load; it keeps this starting value until switchRequestType
     * replaces it.
     */
    String type = "原投资可转出";

    /**
     * Stores systemLevel in the arguments Bundle, which Android keeps when it re-creates the
     * fragment.
     */
    public static JsdChild_CreditRightsTransferCanFragment newInstance(int systemLevel) {
        JsdChild_CreditRightsTransferCanFragment fragment = new JsdChild_CreditRightsTransferCanFragment();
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

    /**
     * Uses lyPullRecy and the list found in initMyView, so it must run after that method.
     */
    public void initRecyclerView() {

        // Inflating with a null parent drops the root's XML layout size, so the next line sets
        // match-parent size explicitly.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        mEmptyRecyclerView.setLayoutManager(new Common_WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.jsdchild_fragment_creditrights_transfer_can, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws on a second register, so the check lets onResume run many times; because
        // unregistering waits for onDestroy, refresh events still arrive while the fragment is
        // paused or stopped.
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
        // The list must be set up before the first request, since the reply goes straight into
        // setInData; no page is set here, so the presenter's current page is used.
        initRecyclerView();
        requestHttpMethod(type);

    }

    @Override
    protected void setListeners() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes setInData replace the rows and makes closeRefresh end the
                // pull-to-refresh indicator.
                mPresenter.setPage(1);
                requestHttpMethod(type);
            }
        });
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: page 2 becomes 3 before the request, so the reply is appended and
                // closeRefresh ends the load-more indicator.
                int classGoods_page = mPresenter.getPage();
                classGoods_page++;
                mPresenter.setPage(classGoods_page);
                requestHttpMethod(type);
            }
        });
    }

    @Override
    public void setInData(List<CreditorTransferBean> creditorTransferBeanList) {
        // The first reply creates the adapter with its list whatever the page; only later replies
        // choose between replacing (page 1) and appending.
        if (mJsdChildCreditRightCanAdapter == null) {
            mJsdChildCreditRightCanAdapter = new JsdChild_CreditRightCan_Adapter(context, creditorTransferBeanList);
            mEmptyRecyclerView.setAdapter(mJsdChildCreditRightCanAdapter);
            mJsdChildCreditRightCanAdapter.setOnItemClickListener(new OnItemClickListener<CreditorTransferBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<CreditorTransferBean> mData) {
                    CreditorTransferBean hasInvestBean = mData.get(position);
                    Bundle mBundle = new Bundle();
                    // creditId is sent as an int here, while the other transfer lists send it as a
                    // String, so the detail screen must read it with the matching type.
                    mBundle.putInt("creditId", hasInvestBean.getId());
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdFour/CreditRightsKeChuDetailActivity", mBundle);
                }
            });
        } else {
            if (mPresenter.getPage() == 1) {
                mJsdChildCreditRightCanAdapter.setData(creditorTransferBeanList);
            } else {
                mJsdChildCreditRightCanAdapter.addAll(creditorTransferBeanList);
            }
            mJsdChildCreditRightCanAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void closeRefresh() {
        // Reads the page set by the last load: 1 ends the pull-to-refresh, any other value ends
        // the load-more.
        if (mPresenter.getPage() == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void requestHttpMethod(String type) {
        // The type argument, not the field, is what reaches the presenter, so callers pass the
        // field to keep them in step.
        mPresenter.initData(countHttpMethod);
        mPresenter.requestCreditInData(type);
    }


    /**
     * Saves the type so later refreshes, load-mores and events reuse it, and restarts at page 1 so
     * the new type's rows replace the old ones.
     */
    public void switchRequestType(String type) {
        this.type = type;
        mPresenter.setPage(1);
        requestHttpMethod(this.type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshOnEvent(JsdChild_Bean_CreditTransferListRefreshEventBus eventBus) {
        // Only events flagged as receive reload; this path resets to page 1 and calls the
        // presenter without initData, and the reply replaces the rows.
        if (eventBus.isReceive()) {
            mPresenter.setPage(1);
            mPresenter.requestCreditInData(type);
        }
    }

}
