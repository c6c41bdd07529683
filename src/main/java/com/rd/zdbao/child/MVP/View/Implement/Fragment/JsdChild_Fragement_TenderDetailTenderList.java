/*
 * Shows the list of tenders for one product, identified by a tender id passed in the fragment
 * arguments. The page state lives in the presenter, and the pull-to-refresh gesture belongs to the
 * parent screen rather than this fragment. The two sides talk over EventBus: the parent posts a
 * refresh event that this fragment turns into a page-1 or next-page request. When data arrives,
 * setData first posts a receive event so the parent can close its refresh header, then replaces or
 * appends the list rows. EventBus registration happens on resume and is removed only on destroy.
 */
package com.rd.zdbao.child.MVP.View.Implement.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.customview.lib.EmptyRecyclerView;
import com.rd.zdbao.child.Adapter.JsdChild_Adapter_Fragment_TenderDetailTenderList;
import com.rd.zdbao.child.Base.JsdChild_BaseNoToolbarFragment;
import com.rd.zdbao.child.MVP.Contract.Fragment.JsdChild_Fragment_TenderDetailTenderList_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.JsdChild_Bean_TenderDetail_TenderList;
import com.rd.zdbao.child.MVP.Model.Bean.EventBus.JsdChild_Bean_TenderDetail_TenderListReceiveEventBus;
import com.rd.zdbao.child.MVP.Model.Bean.EventBus.JsdChild_Bean_TenderDetail_TenderListRefreshEventBus;
import com.rd.zdbao.child.MVP.Presenter.Implement.Fragment.JsdChild_Fragment_TenderDetailTenderList_Presenter;
import com.rd.zdbao.child.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投资详情投资列表的Fragment
 */
@SuppressLint("ValidFragment")
public class JsdChild_Fragement_TenderDetailTenderList extends JsdChild_BaseNoToolbarFragment<JsdChild_Fragment_TenderDetailTenderList_Contract.Presenter,JsdChild_Fragment_TenderDetailTenderList_Presenter> implements JsdChild_Fragment_TenderDetailTenderList_Contract.View {


    private EmptyRecyclerView rvTenderList;
    private LinearLayout llTender;
    private String tenderId;//产品Id

    /**
     * Null until the first setData call; setData uses null to decide whether to build the adapter.
     */
    private JsdChild_Adapter_Fragment_TenderDetailTenderList mJsdChild_Adapter_Fragment_TenderDetailTenderList;

    public static JsdChild_Fragement_TenderDetailTenderList newInstance(String tenderId) {
        JsdChild_Fragement_TenderDetailTenderList fragment = new JsdChild_Fragement_TenderDetailTenderList();
        Bundle args = new Bundle();
        args.putString("tenderId", tenderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields "", so an absent id and an empty id both end up closing through
            // FinishA.
            tenderId = bundle.getString("tenderId", "");
            if(TextUtils.isEmpty(tenderId)){
                FinishA();
            }
        }
    }

    @Override
    protected void initMyView() {
        llTender = (LinearLayout)public_view.findViewById(R.id.llTender);
        rvTenderList = (EmptyRecyclerView)public_view.findViewById(R.id.rvTenderList);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.jsdchild_fragment_tenderdetail_tenderlist_layout,null);
    }

    @Override
    protected void init() {
        // Inflated without a parent and then added to llTender, so it sits in the hierarchy next
        // to the list and fills it.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.common_include_emptylist,null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rvTenderList.setEmptyView(emptyView);
        llTender.addView(emptyView);
        // Requests the first page for this product; the presenter keeps track of the current page
        // number.
        mPresenter.requestTenderList(tenderId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs repeatedly, so this guard prevents registering twice; because
        // unregistering happens only in onDestroy, events are still received while the fragment is
        // paused.
        if(!EventBus.getDefault().isRegistered(this)){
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
    protected void setListeners() {


    }


    @Override
    public void setData(List<JsdChild_Bean_TenderDetail_TenderList> tenderList) {
        // 给出关闭刷新头部的通知
        JsdChild_Bean_TenderDetail_TenderListReceiveEventBus eventBus = new JsdChild_Bean_TenderDetail_TenderListReceiveEventBus(true);
        // Posted with true before the list is updated, so the parent closes its refresh header
        // whether the response is replacing or appending rows.
        EventBus.getDefault().post(eventBus);

        if(mJsdChild_Adapter_Fragment_TenderDetailTenderList==null){
            mJsdChild_Adapter_Fragment_TenderDetailTenderList = new JsdChild_Adapter_Fragment_TenderDetailTenderList(context, tenderList);
            // Nested scrolling is turned off so the list does not take part in it and the
            // enclosing scroll container handles the scrolling.
            rvTenderList.setNestedScrollingEnabled(false);
            rvTenderList.setLayoutManager(new LinearLayoutManager(context));
            rvTenderList.setAdapter(mJsdChild_Adapter_Fragment_TenderDetailTenderList);
        }else{
            // Page 1 replaces the data and then notifies the adapter; any later page is appended.
            if(mPresenter.getCurrentPage()==1){
                mJsdChild_Adapter_Fragment_TenderDetailTenderList.setData(tenderList);
                mJsdChild_Adapter_Fragment_TenderDetailTenderList.notifyDataSetHasChanged();
            }else{
                mJsdChild_Adapter_Fragment_TenderDetailTenderList.addAll(tenderList);
            }
        }
    }

    /**
     * 接收来自父类下拉上拉刷新的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshNotify(JsdChild_Bean_TenderDetail_TenderListRefreshEventBus eventBus){
        // Only events still flagged are handled; clearing the flag on the event object makes any
        // later check of that same object see it as already handled.
        if(eventBus.isReceive()){
            eventBus.setReceive(false);
            // A state of "0" means the page is reset to 1 and "1" means the next page is
            // requested; any other value is ignored.
            if(eventBus.getRefreshState().equals("0")){
                // 下拉刷新请求第一页
                mPresenter.setCurrentPage(1);
                mPresenter.requestTenderList(tenderId);
            }else if(eventBus.getRefreshState().equals("1")){
                // 上拉刷新
                mPresenter.setCurrentPage(mPresenter.getCurrentPage()+1);
                // For example, if the current page is 2, page 3 is requested and setData appends
                // its rows.
                mPresenter.requestTenderList(tenderId);
            }
        }
    }
}
