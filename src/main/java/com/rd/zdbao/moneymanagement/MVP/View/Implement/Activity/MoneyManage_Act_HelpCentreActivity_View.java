/*
 * Shows the help centre: a paged grid of help topics, and below it a list of questions. Both are
 * filled by presenter callbacks after requestHttpMethod, which runs on first load and again on
 * every pull-to-refresh. Each time, it first hands the presenter countHttpMethod through initData
 * and then requests the help-centre info. Tapping a topic opens the question list with that topic
 * as menuType, "see all" opens the same list with the fixed value "全部问题", and tapping a question
 * opens its details screen with the question bean passed as a Parcelable.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ListViewForScrollView;
import com.homemenuviewpager.HomeMenuBean;
import com.homemenuviewpager.MenuView;
import com.rd.zdbao.commonmodule.Util.ImageLoaderUtils;
import com.rd.zdbao.moneymanagement.Adapter.MoneyManage_HelpQuestionList_Adapter;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_HelpCentreActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_HelpMenu;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Notice;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_HelpCentreActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.utlis.lib.WindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
@Route("JinShangDaiRoute://moneyManagement/helpCentreActivity")
public class MoneyManage_Act_HelpCentreActivity_View
        extends MoneyManagement_BaseActivity<MoneyManage_Act_HelpCentreActivity_Contract.Presenter, MoneyManage_Act_HelpCentreActivity_Presenter>
        implements MoneyManage_Act_HelpCentreActivity_Contract.View {

    //需求成功的请求的条数
    private int countHttpMethod = 2;
    /**
     * Page size and column count for the topic grid, passed together to setMenuViewPager; this
     * class never reassigns them.
     */
    private static int mMenuPagerNum = 6;
    private static int mMenuColumn = 3;
    private SmartRefreshLayout refreshLayout;
    private MenuView menuView;
    private TextView see_all_question;
    private ListViewForScrollView question_listView;
    private MoneyManage_HelpQuestionList_Adapter questionListAdapter;

    @Override
    protected void initMyView() {
        refreshLayout = findViewById(R.id.refreshLayout);

        menuView = findViewById(R.id.help_center_menuView);
        see_all_question = findViewById(R.id.help_center_see_all_question);
        question_listView = findViewById(R.id.help_center_listView);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_helpcentre_layout);
    }

    @Override
    protected void init() {
        requestHttpMethod();
    }

    /**
     * 请求网络资源
     */
    private void requestHttpMethod() {
        // Called before every request, both on first load and on each refresh, so the presenter
        // receives the count again each time.
        mPresenter.initData(countHttpMethod);
        mPresenter.requestHelpCentreInfo();
    }

    @Override
    protected void setListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestHttpMethod();
            }
        });

        /**
         * 查看全部问题点击事件
         */
        see_all_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the same bundle key as a topic tap, but with a fixed value that stands for
                // all questions.
                bundle.putString("menuType", "全部问题");
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/questionListActivity", bundle);
            }
        });
    }


    @Override
    protected void setTitleBar() {
        WindowUtils.getStatusHeight((Activity) context);
        setActionbarBar("帮助中心", R.color.white,
                R.color.app_text_normal_color, true, true);

    }

    @Override
    protected void getData() {

    }

    @Override
    public void setMenuView(final List<MoneyManage_Bean_HelpMenu> helpMenuList) {
        // A null list leaves the grid without listeners or pages.
        if (helpMenuList != null) {
            menuView.setOnConfigItemListener(new MenuView.ConfigItemListener() {
                @Override
                public void configItemImage(ImageView imageView, String icon) {
                    // The icon string is the menu_icon value, which is copied from each bean's
                    // wapAdImagePath below.
                    ImageLoaderUtils.getInstance(context).displayImage(icon, imageView);
                }

                @Override
                public void configItemText(TextView textView) {

                }
            });

            menuView.setOnUrlSkipListener(new MenuView.UrlSkipListener() {
                @Override
                public void UrlSkip(String... urlInfo) {
                    Bundle bundle = new Bundle();
                    // Forwards the second string supplied by MenuView as the menuType for the
                    // question list; urlInfo must therefore hold at least two elements.
                    bundle.putString("menuType", urlInfo[1]);
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/questionListActivity", bundle);
                }
            });

            List<HomeMenuBean> menuList = new ArrayList<>();
            // Maps each help bean to a grid item: its image path becomes the icon, its ad name the
            // title, and its apk ad path the url.
            for (MoneyManage_Bean_HelpMenu bean : helpMenuList) {
                HomeMenuBean menuBean = new HomeMenuBean();
                menuBean.setMenu_icon(bean.getWapAdImagePath());
                menuBean.setMenu_title(bean.getAdName());
                menuBean.setMenu_url(bean.getApkAdPath());
                menuList.add(menuBean);
            }

            menuView.setMenuViewPager(menuList, mMenuPagerNum, mMenuColumn);

        }
    }

    @Override
    public void setQuestionListview(final List<MoneyManage_Bean_Notice> helpQuestionList) {
        // The first call creates the adapter and later calls replace its data, so a refresh
        // overwrites the question list instead of appending to it.
        if (questionListAdapter == null) {
            questionListAdapter = new MoneyManage_HelpQuestionList_Adapter(context, helpQuestionList, R.layout.moneymanage_item_find_help_center_question);
            question_listView.setAdapter(questionListAdapter);
        } else {
            questionListAdapter.setData(helpQuestionList);
            questionListAdapter.notifyDataSetHasChanged();
        }

        // The listener is set again on each call and captures the latest list, so position indexes
        // the questions shown by this call.
        question_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // The cast requires the question bean to implement Parcelable; otherwise the tap
                // fails with a ClassCastException.
                bundle.putParcelable("questionDetails", (Parcelable) helpQuestionList.get(position));
                bundle.putString("title", "问题详情");
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://moneyManagement/questionDetailsActivity", bundle);
            }
        });
    }

    @Override
    public void closeRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
    }

}
