/*
 * Shows a paged, pull-to-refresh list of integral change records whose query kind comes from the
 * "type" argument. newInstance stores that argument, getBundleValues copies it into requestType
 * (default "1"), and init wires the empty view and layout manager and then sends the first
 * request. Refresh and load-more gestures only move the presenter's page number and request again.
 * The presenter holds the page and answers through setIntegralChangeData and closeRefresh, which
 * read that page to choose between replacing and appending rows, and between ending a refresh and
 * ending a load-more.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.customview.lib.Common_WrapContentLinearLayoutManager;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_Adapter_IntegralChange_List;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseNoToolbarFragment;
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fra_IntegralChange_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_IntegralChange;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Fragment.UserInfo_Fra_IntegralChange_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@SuppressLint("ValidFragment")
public class UserInfo_Fra_IntegralChange_View extends
        UserInfo_BaseNoToolbarFragment<UserInfo_Fra_IntegralChange_Contract
                .Presenter,
        UserInfo_Fra_IntegralChange_Presenter> implements
        UserInfo_Fra_IntegralChange_Contract.View {

    private EmptyRecyclerView mEmptyRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Private and never reassigned in this class, so every request passes 1 to the presenter's
     * initData.
     */
    private int countHttpMethod = 1;//定义用来请求网络的方法

    private UserInfo_Adapter_IntegralChange_List mUserInfoAdapterIntegralChangeList;
    /**
     * Overwritten by getBundleValues; stays "1" when no arguments bundle reaches that method.
     */
    private String requestType = "1";// 从bundle中获取

    /**
     * Container for the empty-list view; it is looked up in initMyView and must be set before
     * initRecyclerView runs, or addView fails with a NullPointerException.
     */
    RelativeLayout lyPullRecy;

    /**
     * The string is stored under "type", the same key getBundleValues reads back, so renaming one
     * key without the other makes every instance fall back to "1".
     */
    public static Fragment newInstance(String str) {
        UserInfo_Fra_IntegralChange_View fragment = new
                UserInfo_Fra_IntegralChange_View();
        Bundle bundle = new Bundle();
        bundle.putString("type", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout
                .userinfo_fragment_myintegral_list_layout, null);
    }

    @Override
    protected void initMyView() {
        mSmartRefreshLayout = (SmartRefreshLayout) public_view
                .findViewById(R.id.refreshLayout);
        lyPullRecy = (RelativeLayout) public_view.findViewById(R.id.lyPullRecy);
        mEmptyRecyclerView = (EmptyRecyclerView) public_view
                .findViewById(R.id.emptyRecycle);

    }

    @Override
    protected void init() {
        initRecyclerView();
        requestHttpMethod();
    }

    public void initRecyclerView() {
        // The placeholder is added to lyPullRecy and handed to the recycler, which shows it while
        // the adapter has no rows; MATCH_PARENT lets it fill that container.
        View emptyView = LayoutInflater.from(context).inflate(R.layout
                .common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
                .MATCH_PARENT));
        lyPullRecy.addView(emptyView);
        mEmptyRecyclerView.setEmptyView(emptyView);
        // Wrap-content aware manager, laid out vertically and not reversed.
        mEmptyRecyclerView.setLayoutManager(new
                Common_WrapContentLinearLayoutManager
                (context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void getBundleValues(Bundle bundle) {
        super.getBundleValues(bundle);
        if (bundle != null) {
            // The two-argument getString also yields "1" when the key is absent.
            requestType = bundle.getString("type", "1");
        }
    }

    @Override
    protected void setListeners() {

        // Pull-down resets to page 1 before requesting, so the answer replaces the list instead of
        // being appended.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.setPageNum(1);
                requestHttpMethod();
            }
        });
        // Load-more raises the page by one, e.g. from 2 to 3, before requesting; because the page
        // is no longer 1, setIntegralChangeData appends the answer.
        mSmartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                int classGoods_page = mPresenter.getPageNum();
                classGoods_page++;
                mPresenter.setPageNum(classGoods_page);
                requestHttpMethod();
            }
        });

    }


    @Override
    public void setIntegralChangeData(List<UserInfo_Bean_IntegralChange>
                                              beanIntegralChanges) {
        // The first answer builds the adapter from the list as given and attaches it; later
        // answers go through the page check below.
        if (mUserInfoAdapterIntegralChangeList == null) {
            mUserInfoAdapterIntegralChangeList = new
                    UserInfo_Adapter_IntegralChange_List(context,
                    beanIntegralChanges);
            mEmptyRecyclerView.setAdapter(mUserInfoAdapterIntegralChangeList);
        } else {
            if (mPresenter.getPageNum() == 1) {
                mUserInfoAdapterIntegralChangeList.setData(beanIntegralChanges);
            } else {
                mUserInfoAdapterIntegralChangeList.addAll(beanIntegralChanges);
            }
            mUserInfoAdapterIntegralChangeList.notifyDataSetChanged();
        }
    }

    /**
     * Chooses which indicator to stop from the current page: page 1 ends the pull-down refresh,
     * any other page ends the load-more footer.
     */
    @Override
    public void closeRefresh() {
        if (mPresenter.getPageNum() == 1) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * initData(1) runs ahead of every fetch, so it repeats on the first load, on each refresh and
     * on each load-more; the fetch itself carries requestType.
     */
    private void requestHttpMethod() {
        mPresenter.initData(countHttpMethod);
        mPresenter.requestIntegralChangeData(requestType);

    }

}
