/*
 * Shows the signed-in user's bank cards in a vertical list and lets the user add or delete cards.
 * On init the presenter is asked for the list, and its result arrives in setBankList. That method
 * builds the adapter once, later only replaces its rows, and hides the add button once three or
 * more cards exist. Deleting goes through a confirmation dialog to the presenter, and
 * deleteSuccess posts an AddEditBankCardSuccessBean. The activity subscribes to that same event
 * from its first onResume until onDestroy, so add, edit and delete events all lead to a fresh list
 * request.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.child.Adapter.JsdChild_BankCardListView_Adapter;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_SelectBankCardListActivity_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.EventBus.AddEditBankCardSuccessBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_SelectBankCardListActivity_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserBankCardInfoBean;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opening this route first passes through the userInfo interceptor.
 */
@Route(value = {"JinShangDaiRoute://jsdChild/SelectBankCardListActivity"}, interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_SelectBankCardListActivity extends JsdChild_BaseActivity<JsdChild_SelectBankCardListActivity_Contract.Presenter, JsdChild_SelectBankCardListActivity_Presenter> implements JsdChild_SelectBankCardListActivity_Contract.View, View.OnClickListener {

    // 银行列表
    RecyclerView bankCardRecycleView;
    // Stays null until the first non-null list reaches setBankList.
    JsdChild_BankCardListView_Adapter bankCardListViewAdapter;
    // 添加银行卡
    TextView bankcard_add_but;

    @Override
    protected void initMyView() {
        bankCardRecycleView = (RecyclerView) findViewById(R.id.bankCardRecycleView);
        bankCardRecycleView.setLayoutManager(new LinearLayoutManager(context));
        bankcard_add_but = (TextView) findViewById(R.id.bankcard_add_but);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_bankcardlist);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void init() {
        // The result comes back asynchronously through setBankList.
        mPresenter.requestBankCardList();
    }

    @Override
    protected void setListeners() {
        bankcard_add_but.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("银行卡", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    public void setBankList(List<Common_UserBankCardInfoBean> bankCardInfoBeanList) {
        // A null list is ignored, so the rows and the add button keep their current state.
        if (null != bankCardInfoBeanList) {

            // Example: three cards hide the add button, while two cards show it again.
            if (bankCardInfoBeanList.size() >= 3) {
                bankcard_add_but.setVisibility(View.GONE);
            } else {
                bankcard_add_but.setVisibility(View.VISIBLE);
            }

            // On later calls the adapter is reused through replaceAll, so the RecyclerView keeps
            // one adapter and its delete callback.
            if (null == bankCardListViewAdapter) {
                bankCardListViewAdapter = new JsdChild_BankCardListView_Adapter(context, this, bankCardInfoBeanList, R.layout.jsdchild_item_bankcard_list, new JsdChild_BankCardListView_Adapter.DeleteListener() {
                    @Override
                    public void onDeleteResult(int bankId) {
                        // 删除银行卡
                        showDeleteBankDialog(bankId);
                    }
                });
                bankCardRecycleView.setAdapter(bankCardListViewAdapter);
            } else {
                bankCardListViewAdapter.replaceAll(bankCardInfoBeanList);
            }


        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.bankcard_add_but) {
            Bundle mBundle = new Bundle();
            // These values are passed unchanged to the add/edit screen, which interprets them.
            mBundle.putInt("systemLevel", 4);
            mBundle.putBoolean("isAddBankCard", true);
            mBundle.putString("resourceActivityName", "JsdChild_SelectBankListActivity");
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/AddEditBankCardActivity", mBundle);
        }
    }


    @Override
    public void deleteSuccess(String msg) {
        ToastUtils.RightImageToast(context, msg);
        // This activity is itself subscribed, so its own handler receives the event with type
        // "delete" and refetches the list.
        EventBus.getDefault().post(new AddEditBankCardSuccessBean("delete", "JsdChild_WithDrawActivity"));
    }


    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the screen returns, and EventBus rejects a second registration
        // of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events received while another screen, such as add/edit, is
        // in front.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // Runs on the main thread, so the presenter call and the later UI updates start there.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAddEditBankCardSuccess(AddEditBankCardSuccessBean eventBus) {
        // 编辑、添加 银行卡后刷新列表
        String editType = eventBus.getEditType();
        // Only an event whose edit type passes this check triggers a reload.
        if (CheckUtils.checkStringNoNull(editType)) {
            mPresenter.requestBankCardList();
        }
    }

    // bankId is captured by the confirm listener, so each dialog deletes the card that raised it.
    protected void showDeleteBankDialog(int bankId) {
        Common_CustomDialogBuilder customDialogBuilder = new Common_CustomDialogBuilder(context);
        NiftyDialogBuilder dialogBuilder = customDialogBuilder.showDialog(R.layout.common_dialog_modify_tip);

        final TextView title = (TextView) dialogBuilder.findViewById(R.id.title);
        title.setText("删除银行卡");
        final TextView content = (TextView) dialogBuilder.findViewById(R.id.content);
        content.setText("确定删除此银行卡吗?");

        TextView mConfirmBtn = (TextView) dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除银行卡
                mPresenter.requestDeleteBankCard(bankId);
                // The dialog closes as soon as the request is sent, before its result is known.
                dialogBuilder.dismiss();
            }
        });

        TextView mCancelBtn = (TextView) dialogBuilder.findViewById(R.id.cancelBtn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });

    }


}
