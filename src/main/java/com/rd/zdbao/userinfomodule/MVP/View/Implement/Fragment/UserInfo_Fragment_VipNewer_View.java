/*
 * Shows VIP tasks in a three-column grid and opens a task's link when its cell is tapped, unless
 * the task counts as finished. init sets the grid, requests tasks with the parameter "3" and
 * creates the navigation helper. updateView repeats the request. setVipTaskList creates or refills
 * the adapter and re-registers the click listener on every delivery, so taps always read the list
 * from the latest response.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_VipDailyList_Adapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseNoToolbarFragment;
import com.rd.zdbao.userinfomodule.MVP.Contract.Fragment.UserInfo_Fragment_VipNewer_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_NewTaskList;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Fragment.UserInfo_Fragment_VipNewer_Presenter;
import com.rd.zdbao.userinfomodule.R;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * Fragment层
 *
 */
public class UserInfo_Fragment_VipNewer_View extends UserInfo_BaseNoToolbarFragment<UserInfo_Fragment_VipNewer_Contract.Presenter, UserInfo_Fragment_VipNewer_Presenter>
        implements UserInfo_Fragment_VipNewer_Contract.View {

    private RecyclerView daily_list;
    /**
     * Created in init; it is used only by the item click handler to open a task's link.
     */
    Common_ProjectUtil_Implement commonProjectUtilImplement;
    private UserInfo_VipDailyList_Adapter vipDailyListAdapter;

    @Override
    protected void initMyView() {
        daily_list = (RecyclerView) public_view.findViewById(R.id.daily_list);
    }

    @Override
    protected View setContentView() {
        return inflater.inflate(R.layout.userinfo_fragment_vip_daily_layout, null);
    }

    /**
     * 加入Fragment工厂
     */
    public static UserInfo_Fragment_VipNewer_View newInstance() {
        UserInfo_Fragment_VipNewer_View fragment = new UserInfo_Fragment_VipNewer_View();
        return fragment;
    }

    @Override
    protected void init() {
        // The third argument is the column count, so tasks fill rows of three cells.
        daily_list.setLayoutManager(new GridLayoutManager(context, 3));
        // Both this call and updateView pass the same "3" argument, so a refresh fetches the same
        // list.
        mPresenter.requestVipTaskList(mPresenter.getVipTaskList_Params("3"));
        commonProjectUtilImplement = new Common_ProjectUtil_Implement();
    }

    /**
     * 刷新方法
     */
    public void updateView() {
        mPresenter.requestVipTaskList(mPresenter.getVipTaskList_Params("3"));
    }

    @Override
    protected void setListeners() {

    }


    @Override
    public void setVipTaskList(final List<UserInfo_Bean_NewTaskList> taskBeanList) {
        if(taskBeanList!=null) {
            if(vipDailyListAdapter == null) {
                vipDailyListAdapter = new UserInfo_VipDailyList_Adapter(context, taskBeanList, R.layout.userinfo_item_vip_center_score_grid);
                daily_list.setAdapter(vipDailyListAdapter);
            } else {
                vipDailyListAdapter.replaceAll(taskBeanList);
            }
            // Registered on every call so the handler captures the newest taskBeanList; it indexes
            // that list by position and ignores the adapter's mData argument.
            vipDailyListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List mData) {
                    // A task is skipped only when both checks match: finish status "2" together
                    // with the label "已完成" does nothing, while status "2" with any other label
                    // still opens the link.
                    if (!taskBeanList.get(position).getFinishStatus().equals("2") || !taskBeanList.get(position).getHandleStr().equals("已完成")) {
                        String link = taskBeanList.get(position).getLinkPhoneAndroid();
                        String name = taskBeanList.get(position).getTaskName();
                        // The task's Android link and its name are handed to the shared helper,
                        // which opens the target for this context.
                        commonProjectUtilImplement.urlIntentJudge(context, link,name);
                    }
                }
            });
        }
    }
}
