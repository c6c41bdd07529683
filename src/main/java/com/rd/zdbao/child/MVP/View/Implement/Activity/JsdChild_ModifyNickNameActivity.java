/*
 * Screen for editing the nickname. The save button hands the EditText itself and systemLevel to
 * the presenter, which checks the input and reports through setModifyUserNickNameSuccess. The
 * presenter's message is shown every time, and the screen closes only on success so the user can
 * correct the input.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_ModifyNickNameActivity_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_ModifyNickNameAcitvity_Presenter;
import com.rd.zdbao.child.R;
import com.utlis.lib.ToastUtils;

/**
 * 修改昵称
 *
 */
@Route(value = {"JinShangDaiRoute://jsdChild/ModifyNickNameActivity"},
        interceptors = {"JinShangDaiRoute://userInfo"})

public class JsdChild_ModifyNickNameActivity extends JsdChild_BaseActivity<JsdChild_ModifyNickNameActivity_Contract.Presenter, JsdChild_ModifyNickNameAcitvity_Presenter>
        implements JsdChild_ModifyNickNameActivity_Contract.View, View.OnClickListener {

    private EditText mUserNickName;
    private Button mSaveBtn;
    // -1 marks a missing value, which makes getBundleValues close the screen.
    private int systemLevel = -1;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            FinishA();
        }
    }


    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_modify_nick_name);
    }

    @Override
    protected void initMyView() {
        mUserNickName = (EditText) findViewById(R.id.userNickName);
        mSaveBtn = (Button) findViewById(R.id.saveBtn);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
        mSaveBtn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("修改昵称", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.saveBtn == v.getId()) {
            // The view itself is passed, so reading and validating its text happen in the
            // presenter.
            mPresenter.checkParams(mUserNickName, systemLevel);
        }
    }

    @Override
    public void setModifyUserNickNameSuccess(boolean isModifyUserNickNameSuccess, String msg) {
        // The message comes from the presenter whether or not the change succeeded.
        ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
        if (isModifyUserNickNameSuccess) {
            FinishA();
        }
    }
}
