/*
 * Shows a paged, pull-to-refresh list of notices and marks a notice as read when it is opened.
 * init, the refresh listener and the load-more listener each ask the presenter for the "notice"
 * list, with the refresh and load-more listeners first setting the presenter's current page. The
 * presenter answers through setNoticeList, which stops both spinners and then creates, replaces or
 * extends the adapter depending on that page. The page number lives only in the presenter, so the
 * view reads it back when a result arrives to decide how to merge the result.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_NoticeList_Adapter;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_Application_Utils;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_NoticeListActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Notice;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_NoticeListActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 公告动态列表
 */
@Route("JinShangDaiRoute://moneyManagement/noticeListActivity")
public class MoneyManage_Act_NoticeListActivity_View extends MoneyManagement_BaseActivity<MoneyManage_Act_NoticeListActivity_Contract.Presenter, MoneyManage_Act_NoticeListActivity_Presenter> implements MoneyManage_Act_NoticeListActivity_Contract.View {

    private SmartRefreshLayout refreshLayout; //上下拉加载
    private RecyclerView notice_list; //公告列表
    /**
     * Created by the first non-null result in setNoticeList and null until then, which is how that
     * method tells a first load from later ones.
     */
    private MoneyManage_NoticeList_Adapter noticeListAdapter;

    @Override
    protected void initMyView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        notice_list = (RecyclerView) findViewById(R.id.notice_list);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_noticelist_layout);
    }

    @Override
    protected void init() {
        initRecyclerView();
        // The first request uses whatever page the presenter starts with; only the two listeners
        // below change it.
        mPresenter.requestNoticeList(mPresenter.getNoticeList_Params("notice"));
    }

    private void initRecyclerView() {
        notice_list.setLayoutManager(new LinearLayoutManager(context));
    }


    @Override
    protected void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down resets to page 1 so that setNoticeList replaces the rows instead of
                // appending them.
                mPresenter.setCurrentPage(1);
                mPresenter.requestNoticeList(mPresenter.getNoticeList_Params("notice"));
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the params are built, so the request fetches the
                // next page. For example, after page 1 has loaded, this asks for page 2 and the
                // result is appended.
                mPresenter.setCurrentPage(mPresenter.getCurrentPage() + 1);
                mPresenter.requestNoticeList(mPresenter.getNoticeList_Params("notice"));
            }
        });
    }

    @Override
    protected void setTitleBar() {
        WindowUtils.getStatusHeight((Activity) context);
        setActionbarBar("公告动态", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setNoticeList(List<MoneyManage_Bean_Notice> noticeList) {
        // Runs before the null check so both spinners stop even when the presenter delivers no
        // list.
        closeRefresh();
        if (noticeList != null) {
            if (noticeListAdapter == null) {
                noticeListAdapter = new MoneyManage_NoticeList_Adapter(context, noticeList, R.layout.moneymanage_item_find_notice_list);
                notice_list.setAdapter(noticeListAdapter);
            } else {
                // The presenter's current page decides the merge: page 1 means a refresh and
                // replaces all rows, and any other page appends the new rows.
                if (mPresenter.getCurrentPage() == 1) {
                    noticeListAdapter.replaceAll(noticeList);
                } else {
                    noticeListAdapter.addAll(noticeList);
                }
            }
            // The listener is registered again on every result. The handler reads rows from the
            // presenter's full list by adapter position, so that list must stay in the same order
            // as the adapter's rows.
            noticeListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List mData) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("questionDetails", mPresenter.getNoticeListAll().get(position));
                    bundle.putString("title", "公告详情");
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/questionDetailsActivity", bundle);
                    //发送请求，并改变已读状态 并更新界面
                    if (mPresenter.getNoticeListAll().get(position).getIsRead().equals("0")) {
                        // The flag is flipped locally so the row redraws as read at once. Only
                        // rows whose flag is "0" get here, so opening the same notice again sends
                        // no second request.
                        mPresenter.getNoticeListAll().get(position).setIsRead("1");
                        noticeListAdapter.set(position, mPresenter.getNoticeListAll().get(position));
                        noticeListAdapter.notifyDataSetHasChanged();
                        // The read request is sent only when user info is present; otherwise the
                        // notice is marked read on screen only.
                        if (MoneyManagement_Application_Utils.getApplication().getUseInfoVo() != null)
                            mPresenter.requestNoticeRead(mPresenter.getNoticeRead_Params(mPresenter.getNoticeListAll().get(position).getId()));

                    }
                }
            });
        }
    }

    /**
     * Ends both gestures because a result may answer either a refresh or a load-more.
     */
    public void closeRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }
}
