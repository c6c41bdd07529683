/*
 * Shows the VIP daily tasks in a three-column grid and opens a task's link in a web view when a
 * cell is tapped. On init and on each updateView call it asks the presenter for the task list,
 * passing "2" to getVipTaskList_Params. The presenter answers through setVipTaskList. That method
 * creates the adapter on the first non-null list and replaces its rows afterwards, and it installs
 * a fresh click listener every time, so taps always index the latest list.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rd.zdbao.userinfomodule.Adapter.UserInfo_VipDailyList_Adapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseNoToolbarFragment;
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fragment_VipDaily_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_NewTaskList;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Fragment.UserInfo_Fragment_VipDaily_Presenter;
import com.rd.zdbao.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * @title 个人中心-VIP中心-每日任务
 */

public class UserInfo_Fragment_VipDaily_View
        extends UserInfo_BaseNoToolbarFragment<UserInfo_Fragment_VipDaily_Contract.Presenter,
        UserInfo_Fragment_VipDaily_Presenter>
        implements UserInfo_Fragment_VipDaily_Contract.View {

    private RecyclerView daily_list;

    private UserInfo_VipDailyList_Adapter vipDailyListAdapter;

    @Override
    protected void initMyView() {
        daily_list = (RecyclerView) public_view.findViewById(R.id.daily_list);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.userinfo_fragment_vip_daily_layout,null);
    }

    /**
     * Unlike the other fragments, no arguments Bundle is set, because nothing is read back.
     */
    public static UserInfo_Fragment_VipDaily_View newInstance() {
        UserInfo_Fragment_VipDaily_View fragment = new UserInfo_Fragment_VipDaily_View();
        return fragment;
    }

    @Override
    protected void init() {
        // Three columns, so for example six tasks fill two rows.
        daily_list.setLayoutManager(new GridLayoutManager(context,3));
        // The list views are set up before this request, so results can be shown as soon as they
        // arrive.
        mPresenter.requestVipTaskList(mPresenter.getVipTaskList_Params("2"));
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Public entry point for outside code to reload; it repeats the same request that init makes.
     */
    public void updateView() {
        mPresenter.requestVipTaskList(mPresenter.getVipTaskList_Params("2"));
    }

    @Override
    public void setVipTaskList(final List<UserInfo_Bean_NewTaskList> taskBeanList) {
        // A null result is ignored, so the previously shown tasks stay on screen.
        if (taskBeanList != null) {
            if (vipDailyListAdapter == null) {
                vipDailyListAdapter = new UserInfo_VipDailyList_Adapter(context, taskBeanList,R.layout.userinfo_item_vip_center_score_grid);
                daily_list.setAdapter(vipDailyListAdapter);
            }else{
                vipDailyListAdapter.replaceAll(taskBeanList);
            }
            // Reinstalled on every call because it captures this call's taskBeanList; after
            // replaceAll the new listener reads the same list the adapter now shows, so positions
            // line up.
            vipDailyListAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                           @Override
                                                           public void onItemClick(View itemView, int viewType, int position, List mData) {
                                                               // The row is looked up by position in the captured
                                                               // taskBeanList rather than in mData.
                                                               String link = taskBeanList.get(position).getLinkPhoneAndroid();
                                                               String name = taskBeanList.get(position).getTaskName();
                                                               Bundle bundle = new Bundle();
                                                               // The bundle keys barname and url carry the task
                                                               // name and link to the routed web view screen.
                                                               bundle.putString("barname", name);
                                                               bundle.putString("url", link);
                                                               getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/interactionWebView",bundle);
                                                           }
                                                       });
        }
    }

}
