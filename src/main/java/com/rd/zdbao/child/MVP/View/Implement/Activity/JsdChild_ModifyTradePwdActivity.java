/*
 * Screen for changing the trade password, opened through the router with a platform level and a
 * mobile number in its bundle. A missing level closes the screen at once. The eye icons flip each
 * password field between hidden and shown, and the confirm button hands the three fields to the
 * presenter for checking. showConfirmDialog, a View contract method, asks the user to confirm
 * before the presenter's modify request is sent. setModifySuccess reports the outcome. The
 * find-password link forwards the same level and mobile to the recovery screen and closes this
 * one.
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
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_ModifyTradePwdActivity_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_ModifyTradePwdActivity_Presenter;
import com.rd.zdbao.child.MVP.Presenter.Implement.Project.JsdChild_ProjectUtil_Implement;
import com.rd.zdbao.child.MVP.Presenter.Interface.Project.JsdChild_ProjectUtil_Interface;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.utlis.lib.ToastUtils;

/**
 * Description: 修改交易密码
 */

@Route(value = {"JinShangDaiRoute://jsdChild/ModifyTradePwdActivity"}
        , interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_ModifyTradePwdActivity extends JsdChild_BaseActivity<JsdChild_ModifyTradePwdActivity_Contract.Presenter, JsdChild_ModifyTradePwdActivity_Presenter> implements
        JsdChild_ModifyTradePwdActivity_Contract.View, View.OnClickListener {

    //原始密码
    private ClearEditText mOldPwd;
    //原始密码显示密码
    private ImageView mOldPwdEye;
    //新密码
    private ClearEditText mNewPwd;
    //新密码显示密码
    private ImageView mNewPwdEye;
    //新密码确认
    private ClearEditText mNewPwdConfirm;
    //新密码确认显示密码
    private ImageView mNewPwdConfirmEye;
    //确认按钮
    private Button mConfirmBtn;
    //找回密码
    private TextView mFindPwdBtn;

    //系统平台
    private int systemLevel;
    // Phone number taken from the bundle; it is only forwarded to the find-password screen, and it
    // becomes "" when the key is absent.
    private String mobile;
    // Helper created in init and used only by the three eye-icon branches of onClick.
    private JsdChild_ProjectUtil_Interface mJsdChild_ProjectUtil_Interface;

    // -1 marks "no platform level given"; getBundleValues replaces it and closes the screen if it
    // is still -1.
    public JsdChild_ModifyTradePwdActivity() {
        systemLevel = -1;
    }

    // Each flag holds the current visibility of one field; it is passed into isShowPassword and
    // replaced by its return value, so the next tap on the same icon acts on the updated state.
    boolean isShowOldPwd = false;
    boolean isShowNewPwd = false;
    boolean isShowNewConfirmPwd = false;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A missing key yields -1, which triggers FinishA, because the modify request sent from
        // the dialog carries this level.
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            FinishA();
        }
        // The "" default keeps a missing mobile from being put into the find-password bundle as
        // null.
        mobile = mBundle.getString("mobile", "");
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_modify_trade_pwd);
    }

    @Override
    protected void initMyView() {
        mOldPwd = (ClearEditText) findViewById(R.id.oldPwd);
        mOldPwdEye = (ImageView) findViewById(R.id.oldPwdEye);
        mNewPwd = (ClearEditText) findViewById(R.id.newPwd);
        mNewPwdEye = (ImageView) findViewById(R.id.newPwdEye);
        mNewPwdConfirm = (ClearEditText) findViewById(R.id.newPwdConfirm);
        mNewPwdConfirmEye = (ImageView) findViewById(R.id.newPwdConfirmEye);
        mConfirmBtn = (Button) findViewById(R.id.confirmBtn);
        mFindPwdBtn = (TextView) findViewById(R.id.findPwdBtn);
    }

    @Override
    protected void init() {
        mJsdChild_ProjectUtil_Interface = new JsdChild_ProjectUtil_Implement();
    }

    @Override
    protected void setListeners() {
        mOldPwdEye.setOnClickListener(this);
        mNewPwdEye.setOnClickListener(this);
        mNewPwdConfirmEye.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        mFindPwdBtn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("修改交易密码", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.oldPwdEye == v.getId()) {
            // The three eye branches work the same way and differ only in which field, icon and
            // flag they use.
            isShowOldPwd = mJsdChild_ProjectUtil_Interface.isShowPassword(isShowOldPwd, mOldPwd, mOldPwdEye);
        } else if (R.id.newPwdEye == v.getId()) {
            isShowNewPwd = mJsdChild_ProjectUtil_Interface.isShowPassword(isShowNewPwd, mNewPwd, mNewPwdEye);
        } else if (R.id.newPwdConfirmEye == v.getId()) {
            isShowNewConfirmPwd = mJsdChild_ProjectUtil_Interface.isShowPassword(isShowNewConfirmPwd, mNewPwdConfirm, mNewPwdConfirmEye);
        } else if (R.id.confirmBtn == v.getId()) {
            // The field widgets are passed rather than their text, so reading and validating the
            // input happens in the presenter.
            mPresenter.checkParams(mOldPwd, mNewPwd, mNewPwdConfirm);
        } else if (R.id.findPwdBtn == v.getId()) {
            // The recovery screen gets the same level and mobile this screen received, and FinishA
            // then removes this screen, so leaving the recovery screen does not return here.
            Bundle mBundle = new Bundle();
            mBundle.putInt("systemLevel", systemLevel);
            mBundle.putString("mobile", mobile);
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/FindTradePwdActivity", mBundle);
            FinishA();
        }
    }

    @Override
    public void showConfirmDialog(final String oldPwd, final String newPwd, final String newPwdConfirm) {
        // The three passwords are captured as final so the confirm listener can send them; nothing
        // goes to the presenter unless the user presses confirm.
        Common_CustomDialogBuilder customDialogBuilder = new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialogBuilder = customDialogBuilder.showDialog(R.layout.common_dialog_modify_tip);
        TextView mTitle = (TextView) dialogBuilder.findViewById(R.id.title);
        mTitle.setText("修改交易密码");
        TextView mContent = (TextView) dialogBuilder.findViewById(R.id.content);
        mContent.setText("您确定要交易密码吗？");
        TextView mConfirmBtn = (TextView) dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request uses the systemLevel field as it stands when the button is pressed,
                // and the dialog is closed right after the call.
                mPresenter.requestModifyTradePwd(oldPwd, newPwd, newPwdConfirm, systemLevel);
                dialogBuilder.dismiss();
            }
        });
        TextView mCancelBtn = (TextView) dialogBuilder.findViewById(R.id.cancelBtn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the input fields keep their text, so the user can
                // press confirm again.
                dialogBuilder.dismiss();
            }
        });
    }

    @Override
    public void setModifySuccess(boolean isModifySuccess, String msg) {
        // The message is shown for both outcomes, but the screen closes only on success, so after
        // a failure the user can correct the input and retry.
        ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);
        if (isModifySuccess) {
            FinishA();
        }
    }
}
