/*
 * Shows the activities-zone list: init prepares a RecyclerView with an empty-state view and asks
 * the presenter for the first page. Pull-to-refresh sets the presenter's page back to 1 and
 * load-more moves it forward, and both send the same request again. The presenter then calls
 * setActiveList, which stops both loading indicators and either builds the adapter, replaces its
 * rows (page 1) or appends them (later pages). Tapping a row passes that item's content and title
 * to the common URL utility.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_ActiveList_Adapter;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_ActiveListActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Active;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_ActiveListActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

@Route("JinShangDaiRoute://moneyManagement/activeListActivity")//活动专区页面
public class MoneyManage_Act_ActiveListActivity_View extends MoneyManagement_BaseActivity<MoneyManage_Act_ActiveListActivity_Contract.Presenter, MoneyManage_Act_ActiveListActivity_Presenter>
        implements MoneyManage_Act_ActiveListActivity_Contract.View {


    //刷新
    private SmartRefreshLayout refreshLayout;
    //recyclerViw
    private EmptyRecyclerView active_list;
    private LinearLayout active_list_linear;
    //自定义adapter
    private MoneyManage_ActiveList_Adapter activeListAdapter;
    /**
     * Assigned in init and read only by the row click handler.
     */
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;

    @Override
    protected void initMyView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        active_list = findViewById(R.id.active_list);
        active_list_linear = findViewById(R.id.active_list_linear);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_activelist_layout);
    }

    @Override
    protected void init() {
        // Configured before the first request, so a result delivered to setActiveList finds the
        // layout manager and empty view already in place.
        initRecyclerView();//活动专区列表
        mPresenter.requestActiveList(mPresenter.getActiveList_Params());//活动专区请求接口
        mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
    }

    private void initRecyclerView() {
        active_list.setLayoutManager(new LinearLayoutManager(context));
        // Inflated without a parent, so it gets no layout params from XML; explicit MATCH_PARENT
        // params are set before it is added to the container.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The same view is registered as the list's empty view and also added to the linear
        // container, so it sits in the layout next to the RecyclerView.
        active_list.setEmptyView(emptyView);
        active_list_linear.addView(emptyView);
    }

    @Override
    protected void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Setting page 1 before building the params makes setActiveList replace the
                // adapter contents instead of appending.
                mPresenter.setCurrentPage(1);
                mPresenter.requestActiveList(mPresenter.getActiveList_Params());//活动专区请求接口
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                // Example: after page 2 has been shown this asks for page 3, and setActiveList
                // appends that result with addAll.
                mPresenter.setCurrentPage(mPresenter.getCurrentPage() + 1);
                mPresenter.requestActiveList(mPresenter.getActiveList_Params());//活动专区请求接口
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("活动专区",R.color.white,R.color.app_text_normal_color,true,true);
    }


    /**
     * Left empty; loading starts in init instead.
     */
    @Override
    protected void getData() {

    }

    //活动专区填充数据
    @Override
    public void setActiveList(List<MoneyManage_Bean_Active> activeList) {
        // Ends both the refresh and the load-more state, whichever one started the request, and
        // runs even when the list is null.
        closeRefresh();
        if (activeList != null) {
            // The first non-null delivery builds the adapter from that list, whatever the current
            // page; later deliveries branch on the page number.
            if (activeListAdapter == null) {
                activeListAdapter = new MoneyManage_ActiveList_Adapter(context, activeList, R.layout.moneymanage_item_find_active_list);
                active_list.setAdapter(activeListAdapter);
            } else {
                if (mPresenter.getCurrentPage() == 1)
                    activeListAdapter.replaceAll(activeList);
                else
                    activeListAdapter.addAll(activeList);
            }
            //点击事件列表
            activeListAdapter.setOnItemClickListener(new OnItemClickListener() {
                // Attached again on every non-null delivery. The position indexes the presenter's
                // accumulated list rather than mData, so that list has to stay in the same order
                // as the adapter rows.
                @Override
                public void onItemClick(View itemView, int viewType, int position, List mData) {
                    //跳转原生页面还是h5页面
                    String url = (mPresenter.getActiveListAll().get(position)).getContent();
                    String title = (mPresenter.getActiveListAll().get(position)).getTitle();
                    mCommonProjectUtilInterface.urlIntentJudge(context,url,title);
                }
            });
        }
    }

    /**
     * Stops both SmartRefreshLayout animations in one call.
     */
    public void closeRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
