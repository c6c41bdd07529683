/*
 * Shows VIP investment tasks in a vertical list, with a tip message and an award line above it.
 * setContentView inflates the layout and initMyView binds the three views. init sets the list's
 * layout manager and asks the presenter for tasks, so it depends on initMyView having already
 * bound the list view. updateView repeats the same request. The presenter answers through
 * setVipTaskList, which fills the texts and either creates the adapter or refills the existing
 * one.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rd.zdbao.userinfomodule.Adapter.UserInfo_VipInvestList_Adapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseNoToolbarFragment;
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fragment_VipInvest_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_InvestTask;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Fragment.UserInfo_Fragment_VipInvest_Presenter;
import com.rd.zdbao.userinfomodule.R;

import java.util.List;

/**
 * Fragment层
 *
 */
public class UserInfo_Fragment_VipInvest_View extends UserInfo_BaseNoToolbarFragment<UserInfo_Fragment_VipInvest_Contract.Presenter, UserInfo_Fragment_VipInvest_Presenter>
        implements UserInfo_Fragment_VipInvest_Contract.View {

    /**
     * Created on the first non-null task list; later results go through replaceAll, so the
     * RecyclerView keeps one adapter instance.
     */
    private UserInfo_VipInvestList_Adapter vipInvestListAdapter;
    private RecyclerView vip_center_invest_listView;
    private TextView vip_center_invest_tipMsg;
    private TextView vip_center_invest_awardStr;

    @Override
    protected void initMyView() {
        vip_center_invest_listView = (RecyclerView) public_view.findViewById(R.id.vip_center_invest_listView);
        vip_center_invest_tipMsg = (TextView) public_view.findViewById(R.id.vip_center_invest_tipMsg);
        vip_center_invest_awardStr = (TextView) public_view.findViewById(R.id.vip_center_invest_awardStr);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.userinfo_fragment_vip_center_task_invest, null);
    }

    /**
     * 加入Fragment工厂
     */
    public static UserInfo_Fragment_VipInvest_View newInstance() {
        UserInfo_Fragment_VipInvest_View fragment = new UserInfo_Fragment_VipInvest_View();
        return fragment;
    }

    @Override
    protected void init() {
        // A RecyclerView lays out no items without a layout manager, so this is set before any
        // result can attach an adapter.
        vip_center_invest_listView.setLayoutManager(new LinearLayoutManager(context));
        mPresenter.requestVipTaskList(mPresenter.getVipTaskList_Params());
    }

    @Override
    protected void setListeners() {

    }

    /**
     * 刷新方法
     */
    public void updateView() {
        // Same request as init; because the adapter already exists by then, the result refills it
        // rather than building a new one.
        mPresenter.requestVipTaskList(mPresenter.getVipTaskList_Params());
    }

    @Override
    public void setVipTaskList(List<UserInfo_Bean_InvestTask> taskBeanList, String awardStr,String tips) {
        // The texts are set before the null check, so a response with a null list still updates
        // the tip and award.
        vip_center_invest_tipMsg.setText(tips);
        vip_center_invest_awardStr.setText(awardStr);
        if (taskBeanList != null) {
            // Distinguishes the first delivery, which attaches a new adapter, from later ones,
            // which only swap the data.
            if(vipInvestListAdapter == null) {
                vipInvestListAdapter = new UserInfo_VipInvestList_Adapter(context, taskBeanList, R.layout.userinfo_item_vip_center_invest);
                vip_center_invest_listView.setAdapter(vipInvestListAdapter);
            } else {
                vipInvestListAdapter.replaceAll(taskBeanList);
            }
        }
    }
}
