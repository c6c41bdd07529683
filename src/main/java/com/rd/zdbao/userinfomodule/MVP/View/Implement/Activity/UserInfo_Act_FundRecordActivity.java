/*
 * Shows a paged list of fund records plus a drop-down list of record types that filters it. Paging
 * state, the page number and the selected type, lives in the presenter and is shared by the
 * refresh listeners and the result callbacks. A refresh sets page 1 and a load-more raises the
 * page before each request. When results come back, setRecordList and setRecordTypeList read the
 * page to choose between finishing a refresh or a load-more. Both adapters are created on their
 * first result and afterwards refilled. Picking a type checks it, stores its value in the
 * presenter, hides the type list and starts a new refresh.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_FundRecordTypeBean;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_FundRecord_Adapter;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_FundTypeRecord_Adapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_FundRecord_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_FundRecord_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.OnItemClickListener;

/**
 * 功能: 资金记录页面
 */

@Route(interceptors = "JinShangDaiRoute://userInfo", value = "JinShangDaiRoute://userInfo/fundRecordActivity")
public class UserInfo_Act_FundRecordActivity extends UserInfo_BaseActivity<UserInfo_Act_FundRecord_Contract.Presenter, UserInfo_Act_FundRecord_Presenter> implements UserInfo_Act_FundRecord_Contract.View, View.OnClickListener {


    private LinearLayout mFundTypeLayout;
    private SmartRefreshLayout mRefreshLayout;
    private EmptyRecyclerView mDataList;
    private RecyclerView mTypeList;
    /**
     * Stays null until the first record result arrives; onClick uses that to keep the type list
     * hidden until records have loaded once.
     */
    private UserInfo_FundRecord_Adapter mRecordAdapter;
    /**
     * Created on the first setRecordTypeList call; its click listener and any height cap are set
     * only at that time.
     */
    private UserInfo_FundTypeRecord_Adapter mRecordTypeAdapter;
    private LinearLayout recyclerViewParent;


    @Override
    protected void initMyView() {
        mFundTypeLayout = (LinearLayout) findViewById(R.id.fundTypeLayout);
        mDataList = (EmptyRecyclerView) findViewById(R.id.dataList);
        recyclerViewParent = (LinearLayout) findViewById(R.id.recyclerViewParent);
        mTypeList = (RecyclerView) findViewById(R.id.typeList);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        // Only the type list gets its layout manager here; the record list gets one in
        // initRecyclerView, which runs from init.
        mTypeList.setLayoutManager(new LinearLayoutManager(context));
    }

    /***
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // 初始化界面
        mDataList.setLayoutManager(new LinearLayoutManager(context));
        // The view is inflated without a parent, so explicit MATCH_PARENT params are set on it
        // before it is added.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        mDataList.setEmptyView(emptyView);
        // The empty view is both registered with the record list and added to recyclerViewParent;
        // it is not otherwise part of this screen's layout.
        recyclerViewParent.addView(emptyView);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_fund_record);
    }

    @Override
    protected void setListeners() {
        mFundTypeLayout.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before the request, so the result is treated as page 1. That
                // makes the callback replace the list and closeRefresh finish the refresh.
                mPresenter.setPage(1);
                mPresenter.requestFundRecord();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. For example, page 2 becomes 3, so
                // setRecordList appends and closeRefresh finishes the load-more.
                mPresenter.setPage(mPresenter.getPage() + 1);
                mPresenter.requestFundRecord();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRefreshLayout != null) {
            // autoRefresh fires the refresh listener above, so each return to the screen reloads
            // page 1 with the currently selected type.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("资金记录", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.fundTypeLayout == v.getId()) {
            // The type list is shown only once the record adapter exists; it is hidden again when
            // a type is picked.
            if (mRecordAdapter != null) {
                mTypeList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setRecordList(List<Common_FundRecordBean> fundRecordBeans) {
        // The animation is closed before the list changes; the choice between refresh and
        // load-more depends only on the presenter's current page.
        closeRefresh();
        if (mRecordAdapter == null) {

            // The first result creates the adapter with that data, whatever the page number is.
            mRecordAdapter = new UserInfo_FundRecord_Adapter(context, fundRecordBeans, new RecordIMulItemViewType());
            mDataList.setAdapter(mRecordAdapter);
        } else {
            // Page 1, whether from onResume, a pull or a type pick, replaces the whole list; any
            // later page is appended.
            if (1 == mPresenter.getPage()) {
                mRecordAdapter.replaceAll(fundRecordBeans);
            } else {
                mRecordAdapter.addAll(fundRecordBeans);
            }
        }
    }

    public void closeRefresh() {
        // Page 1 means the request came from a refresh; any other page number means it came from a
        // load-more.
        if (1 == mPresenter.getPage()) {
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadmore();
        }
    }

    /***
     * 展示记录类型的列表
     *
     * @param commonFundRecordTypeBeans
     */
    @Override
    public void setRecordTypeList(List<Common_FundRecordTypeBean> commonFundRecordTypeBeans) {
        // A type-list result also ends whichever animation matches the current page.
        closeRefresh();
        if (mRecordTypeAdapter == null) {

            mRecordTypeAdapter = new UserInfo_FundTypeRecord_Adapter(context, commonFundRecordTypeBeans, R.layout.userinfo_item_fund_type);
            mTypeList.setAdapter(mRecordTypeAdapter);
            // With more than 10 types, the list height is fixed at 10 rows of the x55 dimension,
            // so 14 types show 10 rows and the rest scroll. With 10 or fewer, the layout's own
            // height is kept.
            if (commonFundRecordTypeBeans.size() > 10) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                int mItemHeight = getResources().getDimensionPixelOffset(R.dimen.x55);

                params.height = 10 * mItemHeight;
                mTypeList.setLayoutParams(params);
            }
            mRecordTypeAdapter.setOnItemClickListener(new OnItemClickListener<Common_FundRecordTypeBean>() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List<Common_FundRecordTypeBean> mData) {
                    // Single selection: the loop clears the first checked entry and stops, then
                    // the tapped entry is checked. Tapping the entry that is already checked
                    // clears it and checks it again.
                    int size = mData.size();
                    for (int i = 0; i < size; i++) {
                        Common_FundRecordTypeBean commonFundRecordTypeBean = mData.get(i);
                        if (commonFundRecordTypeBean.isCheck()) {
                            commonFundRecordTypeBean.setCheck(false);
                            break;
                        }
                    }
                    Common_FundRecordTypeBean commonFundRecordTypeBean = mData.get(position);
                    commonFundRecordTypeBean.setCheck(true);
                    mRecordTypeAdapter.notifyDataSetHasChanged();
                    // The type value is stored before the refresh starts. autoRefresh fires
                    // onRefresh, which sets page 1 again and requests records for the new type.
                    mPresenter.setSelectType(mData.get(position).getValue());
                    mPresenter.setPage(1);
                    mRefreshLayout.autoRefresh();
                    //收起列表
                    mTypeList.setVisibility(View.GONE);
                }
            });
        } else {
            // Later type lists only replace the data; the listener and height chosen on the first
            // call stay in place.
            mRecordTypeAdapter.replaceAll(commonFundRecordTypeBeans);
        }
    }

    /**
     * Maps every record to view type 2 and every view type to the single record3 layout, so all
     * rows share one layout even though two types are declared.
     */
    private class RecordIMulItemViewType implements IMulItemViewType<Common_FundRecordBean> {
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position, Common_FundRecordBean mFundRecordBean) {
            return 2;
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.userinfo_item_fund_record3;
        }

    }

}
