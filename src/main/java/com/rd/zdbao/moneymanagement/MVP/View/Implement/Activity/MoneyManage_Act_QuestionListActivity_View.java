/*
 * Lists help-centre questions for one category, with pull-to-refresh and paging, and opens a
 * detail screen when a question is tapped. getBundleValues turns the menuType label from the
 * incoming bundle into a category code and keeps the label as the title. init and both refresh
 * listeners send that code to the presenter, along with a page number the presenter keeps. The
 * presenter returns rows through setQuestionList, which stops the spinners and creates, replaces
 * or extends the adapter based on that page.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_HelpQuestionList_Adapter;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_QuestionListActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Notice;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_QuestionListActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.WindowUtils;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 帮助中心 问题列表
 */
@Route("JinShangDaiRoute://moneyManagement/questionListActivity")
public class MoneyManage_Act_QuestionListActivity_View extends MoneyManagement_BaseActivity<MoneyManage_Act_QuestionListActivity_Contract.Presenter, MoneyManage_Act_QuestionListActivity_Presenter> implements MoneyManage_Act_QuestionListActivity_Contract.View {

    private SmartRefreshLayout refreshLayout; //上下拉加载
    /**
     * The label from the bundle's menuType; it is shown as the screen title and is used to pick
     * typeCode.
     */
    private String typeName;
    private RecyclerView question_list; //问题列表
    private MoneyManage_HelpQuestionList_Adapter questionListAdapter;
    /**
     * The category code sent with every list request. It stays null when no bundle arrives or when
     * the label matches none of the names in getBundleValues.
     */
    private String typeCode;

    @Override
    protected void initMyView() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        question_list = (RecyclerView) findViewById(R.id.question_list);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_questionlist_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // Defaults to an empty string so the equals chain below never meets a null label. For
            // example, "会员" yields "vipQuestion", and the title bar then shows "会员".
            typeName = mBundle.getString("menuType", "");
            if (typeName.equals("新手"))
                typeCode = "xsrmQuestions";
            else if (typeName.equals("网贷"))
                typeCode = "netBorrowQuestion";
            else if (typeName.equals("私募"))
                typeCode = "privatePlaceQuestion";
            else if (typeName.equals("众筹"))
                typeCode = "crowdFundQuestion";
            else if (typeName.equals("会员"))
                typeCode = "vipQuestion";
            else if (typeName.equals("保障"))
                typeCode = "aqbzQuestions";
            else if (typeName.equals("全部问题"))
                typeCode = "helpCenterAll";
        }
    }

    @Override
    protected void init() {
        initRecyclerView();
        // Reads the typeCode that was set from the bundle.
        mPresenter.requestQuestionList(mPresenter.getQuestionList_Params(typeCode));
    }

    private void initRecyclerView() {
        question_list.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes setQuestionList replace the rows rather than append
                // them.
                mPresenter.setCurrentPage(1);
                mPresenter.requestQuestionList(mPresenter.getQuestionList_Params(typeCode));
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is bumped before the params are built, so the request asks for the next
                // page and its rows are appended.
                mPresenter.setCurrentPage(mPresenter.getCurrentPage() + 1);
                mPresenter.requestQuestionList(mPresenter.getQuestionList_Params(typeCode));
            }
        });
    }

    @Override
    protected void setTitleBar() {
        WindowUtils.getStatusHeight((Activity) context);
        // Uses the category label as the title, which is an empty string if the bundle had no
        // menuType.
        setActionbarBar(typeName, R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    public void closeRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setQuestionList(List<MoneyManage_Bean_Notice> helpQuestionList) {
        // Called before the null check so a null result still stops both spinners.
        closeRefresh();
        if (helpQuestionList != null) {
            if (questionListAdapter == null) {
                questionListAdapter = new MoneyManage_HelpQuestionList_Adapter(context, helpQuestionList, R.layout.moneymanage_item_find_help_center_question);
                question_list.setAdapter(questionListAdapter);
            }else {
                if (mPresenter.getCurrentPage() == 1) {
                    // Page 1 swaps in the new rows and needs an explicit notify for the list to
                    // redraw; later pages are appended through addAll instead.
                    questionListAdapter.setData(helpQuestionList);
                    questionListAdapter.notifyDataSetHasChanged();
                }else {
                    questionListAdapter.addAll(helpQuestionList);
                }
            }
            // A tap opens the shared detail screen with the tapped row, taken from the presenter's
            // full list by position, so that list must match the adapter's order.
            questionListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position, List mData) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "问题详情");
                    bundle.putParcelable("questionDetails", mPresenter.getQuestionListAll().get(position));
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/questionDetailsActivity", bundle);
                }
            });
        }
    }
}
