/*
 * Lets the user bind or change the account's email by entering it together with a verification
 * code. Both buttons pass the same two fields to the presenter's checkParams, and a flag chooses
 * between requesting a code and submitting. The view contract methods below show a confirmation
 * dialog whose confirm button issues requestBindEmail, and close the screen on success. getCodeBtn
 * exposes the get-code text view to the presenter.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_BindEmailActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_BindEmailActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;

@Route(interceptors = "JinShangDaiRoute://userInfo", value = "JinShangDaiRoute://userInfo/BindEmailActivity")
public class UserInfo_Act_BindEmailActivity_View extends UserInfo_BaseActivity<UserInfo_Act_BindEmailActivity_Contract.Presenter, UserInfo_Act_BindEmailActivity_Presenter> implements UserInfo_Act_BindEmailActivity_Contract.View, View.OnClickListener {

    /**
     * Chooses the confirmation wording: true asks to bind the email, and false asks to change the
     * bound email to the typed address.
     */
    private boolean isFirstBindEmail;
    private Button mConfirmBtn;
    private ClearEditText mEmail;
    private TextView mGetSmgCode;
    private ClearEditText mSmgCode;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A missing key yields false, so a caller that starts the screen without it gets the
        // change-email wording.
        isFirstBindEmail = mBundle.getBoolean("isFirstBindEmail", false);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_bind_email);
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
        //继续验证码倒计时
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
        // Both buttons validate the same two fields. The third argument is true for a code request
        // and false for the final submit.
        if (R.id.getSmgCode == v.getId()) {
            //获取验证码
            mPresenter.checkParams(mEmail, mSmgCode, true);
        } else if (R.id.confirmBtn == v.getId()) {
            //修改绑定邮箱
            mPresenter.checkParams(mEmail, mSmgCode, false);
        }
    }

    @Override
    public TextView getCodeBtn() {
        // Returns the same view that init passes to continueCountDownTimer.
        return mGetSmgCode;
    }

    @Override
    public void setBindEmailSuccess(boolean isBindEmailSuccess) {
        // A false result does nothing, which leaves the form open for another try.
        if (isBindEmailSuccess) {

            FinishA();
        }
    }

    @Override
    public void showConfirmDialog(final String email, final String smg) {
        // A new dialog is built from the shared modify-tip layout on every call; its title,
        // content, confirm and cancel views are looked up by id inside that layout.
        Common_CustomDialogBuilder customDialogBuilder = new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialogBuilder = customDialogBuilder.showDialog(R.layout.common_dialog_modify_tip);
        TextView mTitle = (TextView) dialogBuilder.findViewById(R.id.title);
        mTitle.setText("绑定邮箱");
        TextView mContent = (TextView) dialogBuilder.findViewById(R.id.content);
        String content;
        if (isFirstBindEmail) {
            content = "确认要绑定该邮箱？";
        } else {
            // The change wording quotes the email field's text at the moment the dialog opens.
            content = "确定将绑定邮箱修改为" + mEmail.getText().toString() + "？";
        }
        mContent.setText(content);
        // This local refers to the dialog's own confirm view and is separate from the mConfirmBtn
        // field.
        TextView mConfirmBtn = (TextView) dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the email and code captured when the dialog opened, so edits made to the
                // fields afterwards are not sent. The dialog is dismissed right after the request
                // is issued.
                mPresenter.requestBindEmail(email, smg);
                dialogBuilder.dismiss();
            }
        });
        TextView mCancelBtn = (TextView) dialogBuilder.findViewById(R.id.cancelBtn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog; nothing is sent to the presenter.
                dialogBuilder.dismiss();
            }
        });
    }
}
