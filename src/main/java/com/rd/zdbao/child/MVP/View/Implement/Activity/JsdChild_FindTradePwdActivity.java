/*
 * Resets the trade password with an SMS code and a new password typed twice, for the mobile number
 * passed in the bundle. init resumes the code-button countdown and shows the mobile. The two eye
 * icons toggle each password field's visibility through a project helper that returns the new
 * state. Both the code and confirm buttons call the presenter's checkParams, differing only in a
 * flag. showConfirmDialog asks the user to confirm before requestFindTradePwd sends the values,
 * and setFindTradePwdSuccess shows the result.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_FindTradePwdActivity_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_FindTradePwdActivity_Presenter;
import com.rd.zdbao.child.MVP.Presenter.Implement.Project.JsdChild_ProjectUtil_Implement;
import com.rd.zdbao.child.MVP.Presenter.Interface.Project.JsdChild_ProjectUtil_Interface;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.utlis.lib.ToastUtils;

/**
 * 找回交易密码页面
 */
@Route(value = "JinShangDaiRoute://jsdChild/FindTradePwdActivity", interceptors = "JinShangDaiRoute://userInfo")
public class JsdChild_FindTradePwdActivity extends JsdChild_BaseActivity<JsdChild_FindTradePwdActivity_Contract.Presenter, JsdChild_FindTradePwdActivity_Presenter>
        implements JsdChild_FindTradePwdActivity_Contract.View, View.OnClickListener {

    /**
     * -1 marks a level that was missing from the bundle; getBundleValues closes the page when it
     * sees it, and the level is passed to every presenter call.
     */
    private int systemLevel = -1;
    private ClearEditText mSmgCode;
    private ClearEditText mNewPwdConfirm;
    private ClearEditText mNewPwd;
    private ImageView mNewPwdEye;
    private ImageView mNewPwdConfirmEye;
    private TextView mMobile;
    private TextView mGetSmgCode;
    /**
     * Mobile from the bundle, defaulting to an empty string, so the mobile label is blank rather
     * than failing when it is absent.
     */
    private String mobile;
    private Button mConfirmBtn;
    /**
     * Password-visibility helper used by onClick; created in init, so the eye clicks depend on
     * init having run.
     */
    private JsdChild_ProjectUtil_Interface mJsdChild_ProjectUtil_Interface;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            FinishA();
        }
        // The empty default keeps setText in init from receiving null when no mobile was passed.
        mobile = mBundle.getString("mobile", "");
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_find_trade_pwd);
    }

    @Override
    protected void initMyView() {
        mMobile = (TextView) findViewById(R.id.mobile);
        mSmgCode = (ClearEditText) findViewById(R.id.smgCode);
        mGetSmgCode = (TextView) findViewById(R.id.getSmgCode);
        mNewPwd = (ClearEditText) findViewById(R.id.newPwd);
        mNewPwdEye = (ImageView) findViewById(R.id.newPwdEye);
        mNewPwdConfirm = (ClearEditText) findViewById(R.id.newPwdConfirm);
        mNewPwdConfirmEye = (ImageView) findViewById(R.id.newPwdConfirmEye);
        mConfirmBtn = (Button) findViewById(R.id.confirmBtn);
    }

    @Override
    protected void init() {
        mJsdChild_ProjectUtil_Interface = new JsdChild_ProjectUtil_Implement();
        // Gives the code button and Common_PublicMsg.millisInFuture to the presenter's countdown
        // as the page opens.
        mPresenter.continueCountDownTimer(mGetSmgCode, Common_PublicMsg.millisInFuture);

        mMobile.setText(mobile);
    }

    @Override
    protected void setListeners() {
        mGetSmgCode.setOnClickListener(this);
        mNewPwdEye.setOnClickListener(this);
        mNewPwdConfirmEye.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("找回交易密码", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {
    }

    /**
     * Current visibility state of each password field; each eye click passes it to isShowPassword
     * and stores the returned state.
     */
    boolean isShowNewPwd = false;
    boolean isShowNewConfirmPwd = false;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //切换新密码密码显示
        if (R.id.newPwdEye == v.getId()) {
            // The returned value replaces the flag, so the next click toggles from the state the
            // helper just applied.
            isShowNewPwd = mJsdChild_ProjectUtil_Interface.isShowPassword(isShowNewPwd, mNewPwd, mNewPwdEye);
        }
        //切换新密码确认密码显示
        else if (R.id.newPwdConfirmEye == v.getId()) {
            isShowNewConfirmPwd = mJsdChild_ProjectUtil_Interface.isShowPassword(isShowNewConfirmPwd, mNewPwdConfirm, mNewPwdConfirmEye);
        }
        //获取验证码
        else if (R.id.getSmgCode == v.getId()) {
            // The trailing true requests a code; the confirm branch below passes false to validate
            // for submission. The mobile is not passed to checkParams.
            mPresenter.checkParams(mNewPwd, mNewPwdConfirm, mSmgCode, true, systemLevel);
        }
        //确定提交
        else if (R.id.confirmBtn == v.getId()) {
            mPresenter.checkParams(mNewPwd, mNewPwdConfirm, mSmgCode, false, systemLevel);
        }
    }

    /**
     * 获取验证码按钮
     * @return
     */
    @Override
    public TextView getCodeBtn() {
        return mGetSmgCode;
    }

    /**
     * 提交时显示对话框
     * @param newPwd
     * @param newPwdConfirm
     * @param smgCode
     */
    @Override
    public void showConfirmDialog(final String newPwd, final String newPwdConfirm, final String smgCode) {
        Common_CustomDialogBuilder customDialogBuilder = new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialogBuilder = customDialogBuilder.showDialog(R.layout.common_dialog_modify_tip);

        ((TextView) dialogBuilder.findViewById(R.id.title)).setText("修改交易密码");
        ((TextView) dialogBuilder.findViewById(R.id.content)).setText("确定保存新的交易密码？");

        TextView mConfirmBtn = (TextView) dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the request before dismissing; cancel only dismisses, so nothing is sent
                // without this confirmation.
                mPresenter.requestFindTradePwd(newPwd, newPwdConfirm, smgCode, systemLevel);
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

    /**
     * 提交成功或者失败，成功则关闭界面，失败依然继续
     * @param isSucc
     * @param msg
     */
    @Override
    public void setFindTradePwdSuccess(boolean isSucc,String msg) {
        // The message is shown on both outcomes, but only success closes the page, leaving the
        // form filled for another attempt after a failure.
        ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
        if (isSucc) {
            FinishA();
        }
    }
}
