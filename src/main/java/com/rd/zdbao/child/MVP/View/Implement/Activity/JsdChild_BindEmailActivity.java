/*
 * Binds an email address to the account, or replaces the bound one, after an SMS code check. The
 * code button and the confirm button both pass the two input fields to the presenter's
 * checkParams, differing only in the boolean flag. showConfirmDialog asks the user to confirm, and
 * only its confirm button sends requestBindEmail with the email and code it was given.
 * setBindEmailSuccess closes the screen when binding succeeds.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_BindEmailActivity_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_BindEmailActivity_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;

/**
 * 绑定邮箱
 */
@Route(value = "JinShangDaiRoute://jsdChild/BindEmailActivity", interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_BindEmailActivity extends JsdChild_BaseActivity<JsdChild_BindEmailActivity_Contract.Presenter, JsdChild_BindEmailActivity_Presenter>
        implements JsdChild_BindEmailActivity_Contract.View, View.OnClickListener {

    // Chooses the confirm dialog's wording: a plain bind prompt, or a change prompt that shows the
    // new address.
    private boolean isFirstBindEmail;
    private ClearEditText mEmail, mSmgCode;
    private TextView mGetSmgCode;
    private Button mConfirmBtn;
    // -1 marks a missing level, and the screen closes when the extra is absent.
    private int systemLevel = -1;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel)
            FinishA();
        isFirstBindEmail = mBundle.getBoolean("isFirstBindEmail", false);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_bind_email);
    }

    @Override
    protected void initMyView() {
        mEmail = (ClearEditText) findViewById(R.id.email);
        mSmgCode = (ClearEditText) findViewById(R.id.smgCode);
        mGetSmgCode = (TextView) findViewById(R.id.getSmgCode);
        mConfirmBtn = (Button) findViewById(R.id.confirmBtn);
    }

    @Override
    protected void init() {
        // Gives the code button and the shared duration to the presenter's countdown on each
        // start.
        mPresenter.continueCountDownTimer(mGetSmgCode, Common_PublicMsg.millisInFuture);
    }

    @Override
    protected void setListeners() {
        mGetSmgCode.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("绑定邮箱", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.getSmgCode == v.getId()) {
            // true requests an SMS code; the confirm branch below passes false with the same
            // fields.
            mPresenter.checkParams(mEmail, mSmgCode, true, systemLevel);
        } else if (R.id.confirmBtn == v.getId()) {
            mPresenter.checkParams(mEmail, mSmgCode, false, systemLevel);
        }
    }

    @Override
    public TextView getCodeBtn() {
        return mGetSmgCode;
    }

    @Override
    public void setBindEmailSuccess(boolean isBindEmailSuccess) {
        // On failure the screen stays open so the user can retry.
        if (isBindEmailSuccess)
            FinishA();
    }

    @Override
    public void showConfirmDialog(final String email, final String smg) {
        Common_CustomDialogBuilder customDialogBuilder = new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialogBuilder = customDialogBuilder.showDialog(R.layout.common_dialog_modify_tip);
        ((TextView) dialogBuilder.findViewById(R.id.title)).setText("绑定邮箱");
        TextView mContent = (TextView) dialogBuilder.findViewById(R.id.content);
        String content;
        if (isFirstBindEmail) {
            content = "确认要绑定该邮箱？";
        } else {
            // The prompt reads the email field as it is now, while the request uses the email
            // value passed into this method.
            content = "确定将绑定邮箱修改为" + mEmail.getText().toString() + "？";
        }
        mContent.setText(content);
        TextView mConfirmBtn = (TextView) dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the email and code captured when the dialog was built, not values read
                // again from the fields.
                mPresenter.requestBindEmail(email, smg, systemLevel);
                dialogBuilder.dismiss();
            }
        });

        TextView mCancelBtn = (TextView) dialogBuilder.findViewById(R.id.cancelBtn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the dialog; nothing is sent.
                dialogBuilder.dismiss();
            }
        });
    }
}
