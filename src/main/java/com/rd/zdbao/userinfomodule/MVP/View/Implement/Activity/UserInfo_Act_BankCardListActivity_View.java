/*
 * Shows the user's bound bank cards in a vertical RecyclerView and asks the presenter for a fresh
 * list every time the screen resumes. The list arrives through setBankList, which builds the
 * adapter once and afterwards only swaps its data. The right-hand title text "编辑" acts as an edit
 * button that passes control to the presenter. When setSkipUrl receives a non-empty URL, the
 * screen opens it through the common project utility and then calls FinishA.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserBankCardInfoBean;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.userinfomodule.Adapter.UserInfo_BankCardList_Adapter;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_BankCardListActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_BankCardListActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;

import java.util.List;

/**
 * description: 银行卡绑定
 */
@Route(interceptors = "JinShangDaiRoute://userInfo", value = "JinShangDaiRoute://userInfo/BankCardListActivity")
public class UserInfo_Act_BankCardListActivity_View extends UserInfo_BaseActivity<UserInfo_Act_BankCardListActivity_Contract.Presenter, UserInfo_Act_BankCardListActivity_Presenter> implements UserInfo_Act_BankCardListActivity_Contract.View {

    /**
     * Assigned in initMyView; setBankList dereferences it, so a list must not be delivered before
     * the view has been set up.
     */
    RecyclerView bankCardRecycleView;
    /**
     * Null until the first list arrives; this null check is what separates the first delivery from
     * later refreshes.
     */
    UserInfo_BankCardList_Adapter bankCardListAdapter;
    /**
     * Created on first use in setSkipUrl and reused on later calls.
     */
    Common_ProjectUtil_Interface  mCommonProjectUtilInterface;

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_bankcardlist);
    }

    @Override
    protected void initMyView() {
        bankCardRecycleView = (RecyclerView) findViewById(R.id.bankCardRecycleView);
        // A RecyclerView lays out no items without a layout manager; the default
        // LinearLayoutManager gives a vertical list.
        bankCardRecycleView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void init() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the request is made here and not once at start-up, the cards reload whenever the
        // user returns to this screen.
        mPresenter.requestBankCardList();
    }

    @Override
    protected void setListeners() {
        // The right title text uses this activity as its listener, so its taps reach onClick
        // below.
        tvRightTitleRight.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("银行卡绑定", R.color.white, R.color.app_text_normal_color, true, true);
        tvRightTitleRight.setText("编辑");
        tvRightTitleRight.setVisibility(View.VISIBLE);
        tvRightTitleRight.setTextColor(getResources().getColor(R.color.app_text_normal_color));
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for any base handling; only the right title text's id leads to
        // the edit request.
        if (v.getId() == R.id.tvRightTitleRight) {
            mPresenter.requestEditBankCard();
        }
    }

    @Override
    public void setBankList(List<Common_UserBankCardInfoBean> bankCardInfoBeanList) {
        // On the first delivery the adapter is created with the list and attached. Later
        // deliveries, such as the one after a second onResume, keep the attached adapter and only
        // replace its items.
        if (bankCardListAdapter == null) {
            bankCardListAdapter =
                    new UserInfo_BankCardList_Adapter(context, bankCardInfoBeanList);
            bankCardRecycleView.setAdapter(bankCardListAdapter);
        } else {
            bankCardListAdapter.replaceAll(bankCardInfoBeanList);
        }
    }

    @Override
    public void setSkipUrl(String url) {
        // A null or empty URL is ignored and the screen stays open. Otherwise the URL is sent
        // under the key "url", with the fixed title "银行卡" under "title".
        if (url != null && !url.equals("")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "银行卡");
            bundle.putString("url", url);
            if (mCommonProjectUtilInterface==null)
                mCommonProjectUtilInterface=new Common_ProjectUtil_Implement();
            mCommonProjectUtilInterface.getIntentJCBAct(context, bundle);
            // Reached only on the non-empty branch, after the jump has been requested.
            FinishA();
        }
    }
}
