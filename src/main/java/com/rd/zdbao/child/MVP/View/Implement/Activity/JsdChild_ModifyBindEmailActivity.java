/*
 * Verification step before the bound email is changed. The screen shows the current email from the
 * bundle, lets the user request a code and enter it, and confirms through a dialog before asking
 * the presenter to verify. The presenter runs the resend countdown on the button returned by
 * getCodeBtn. It reports back through setVerifyCodeSuccess, which on success routes to the
 * bind-email screen with the same systemLevel and closes this one. systemLevel accompanies every
 * presenter call.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_ModifyBindEmailActivity_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_ModifyBindEmailActivity_Presenter;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

/**
 * 修改已绑定的邮箱前，进行验证
 *
 */
@Route(value = {"JinShangDaiRoute://jsdChild/ModifyBindEmailActivity"},
        interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_ModifyBindEmailActivity extends JsdChild_BaseActivity<JsdChild_ModifyBindEmailActivity_Contract.Presenter, JsdChild_ModifyBindEmailActivity_Presenter>
        implements JsdChild_ModifyBindEmailActivity_Contract.View, View.OnClickListener {

    private TextView mMobile;
    private ClearEditText mSmgCode;
    private TextView mGetSmgCode;
    private Button mNextBtn;
    // -1 marks an absent value; getBundleValues then closes the screen.
    private int systemLevel = -1;
    // Used only for display; an empty string leaves just the label text.
    private String email = "";

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            FinishA();
        }
        email = mBundle.getString("email", "");
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_modify_bind_mobile);
    }

    @Override
    protected void initMyView() {
        mMobile = (TextView) findViewById(R.id.mobile);
        mSmgCode = (ClearEditText) findViewById(R.id.smgCode);
        mGetSmgCode = (TextView) findViewById(R.id.getSmgCode);
        mNextBtn = (Button) findViewById(R.id.nextBtn);
    }

    @Override
    protected void init() {
        mMobile.setText("已绑定邮箱" + "  " + email);
        // Made non-focusable and disabled so the field acts as a label rather than input.
        mMobile.setFocusable(false);
        mMobile.setFocusableInTouchMode(false);
        mMobile.setEnabled(false);
        // Gives the presenter the code button and the shared countdown length from
        // Common_PublicMsg.millisInFuture so it can continue the resend timer when the screen
        // opens.
        mPresenter.continueCountDownTimer(mGetSmgCode, Common_PublicMsg.millisInFuture);
    }

    @Override
    protected void setListeners() {
        mGetSmgCode.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("修改邮箱", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A code request is sent immediately. The entered code is only checked for emptiness
        // before the confirmation dialog opens.
        if (R.id.getSmgCode == v.getId()) {
            mPresenter.getSmgCode(systemLevel);
        } else if (R.id.nextBtn == v.getId()) {
            String smgCode = mSmgCode.getText().toString();
            if (!CheckUtils.checkStringNoNull(smgCode)) {
                ToastUtils.TextToast(context, "请填写验证码", Toast.LENGTH_SHORT);
            } else {
                showConfirmDialog();
            }
        }
    }

    @Override
    public TextView getCodeBtn() {
        return mGetSmgCode;
    }

    @Override
    public void setVerifyCodeSuccess(boolean isVerifyCodeSuccess, String msg) {
        // The presenter's message is shown in both outcomes; only success moves on.
        ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
        if (isVerifyCodeSuccess) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("systemLevel", systemLevel);
            // Only systemLevel is forwarded to the bind-email screen; the current email is not
            // passed along.
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/BindEmailActivity", mBundle);
            FinishA();
        }
    }

    // Confirm sends the code for verification and dismisses the dialog, while cancel only
    // dismisses it, so nothing is verified.
    private void showConfirmDialog() {
        Common_CustomDialogBuilder customDialogBuilder = new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialogBuilder = customDialogBuilder.showDialog(R.layout.common_dialog_modify_tip);
        ((TextView) dialogBuilder.findViewById(R.id.title)).setText("修改邮箱");
        ((TextView) dialogBuilder.findViewById(R.id.content)).setText("确认修改已绑定修改邮箱？");
        TextView mConfirmBtn = (TextView) dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field again at confirm time instead of reusing the text checked in
                // onClick.
                mPresenter.verifyCode(mSmgCode.getText().toString(), systemLevel);
                dialogBuilder.dismiss();
            }
        });

        final TextView mCancelBtn = (TextView) dialogBuilder.findViewById(R.id.cancelBtn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
            }
        });
    }
}
