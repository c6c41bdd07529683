/*
 * Collects a new trade password and its confirmation, then saves it after the user confirms a
 * dialog. getBundleValues reads systemLevel from the launch bundle and closes the screen when it
 * is missing, and every presenter call receives that value. The eye icons toggle plain-text
 * display through a project helper that returns the new visibility state. The confirm button hands
 * the raw fields to the presenter's checkParams. showConfirmDialog takes the two password strings,
 * and the dialog's confirm action sends them to the presenter. setTradePwdSuccess reports the
 * outcome and, on success, moves on to the investment screen.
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
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_SetTradePwdActivity_Contract;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_SetTradePwdActivity_Presenter;
import com.rd.zdbao.child.MVP.Presenter.Implement.Project.JsdChild_ProjectUtil_Implement;
import com.rd.zdbao.child.MVP.Presenter.Interface.Project.JsdChild_ProjectUtil_Interface;
import com.rd.zdbao.child.R;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.utlis.lib.ToastUtils;

/**
 * Opening this route first passes through the userInfo interceptor.
 */
@Route(value = {"JinShangDaiRoute://jsdChild/SetTradePwdActivity"}, interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_SetTradePwdActivity extends JsdChild_BaseActivity<JsdChild_SetTradePwdActivity_Contract.Presenter, JsdChild_SetTradePwdActivity_Presenter> implements JsdChild_SetTradePwdActivity_Contract.View, View.OnClickListener {
    // 新密码、确认密码输入框
    private ClearEditText mNewPwd;
    private ClearEditText mNewPwdConfirm;
    // 显示密码的眼睛图标
    private ImageView mNewPwdEye;
    private ImageView mNewPwdConfirmEye;
    // 确认按钮
    private Button mConfirmBtn;

    // Used only by the eye-icon clicks, so it must exist before the first of them.
    private JsdChild_ProjectUtil_Interface mJsdChild_ProjectUtil_Interface;

    /**
     * 界面跳转来源编号
     */
    private int systemLevel = -1;

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A missing key yields the default -1, which closes the screen at once.
        systemLevel = mBundle.getInt("systemLevel", -1);
        if (-1 == systemLevel) {
            FinishA();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_set_trade_pwd);
    }

    @Override
    protected void initMyView() {
        mNewPwd = (ClearEditText) findViewById(R.id.newPwd);
        mNewPwdEye = (ImageView) findViewById(R.id.newPwdEye);
        mNewPwdConfirm = (ClearEditText) findViewById(R.id.newPwdConfirm);
        mNewPwdConfirmEye = (ImageView) findViewById(R.id.newPwdConfirmEye);
        mConfirmBtn = (Button) findViewById(R.id.confirmBtn);

    }

    @Override
    protected void init() {
        mJsdChild_ProjectUtil_Interface = new JsdChild_ProjectUtil_Implement();
    }

    @Override
    protected void setListeners() {
        mNewPwdEye.setOnClickListener(this);
        mNewPwdConfirmEye.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("设置交易密码", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {
    }

    /**
     * 新密码是否正在显示，默认不显示
     */
    boolean isShowNewPwd = false;
    /**
     * 新确认密码是否正在显示，默认不显示
     */
    boolean isShowNewConfirmPwd = false;


    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Each toggle passes the current state and stores the returned one, so the two fields
        // switch independently.
        if (R.id.newPwdEye == v.getId()) {
            // 是否显示密码
            isShowNewPwd = mJsdChild_ProjectUtil_Interface.isShowPassword(isShowNewPwd, mNewPwd, mNewPwdEye);

        } else if (R.id.newPwdConfirmEye == v.getId()) {
            // 是否显示确认密码
            isShowNewConfirmPwd = mJsdChild_ProjectUtil_Interface.isShowPassword(isShowNewConfirmPwd, mNewPwdConfirm, mNewPwdConfirmEye);

        } else if (R.id.confirmBtn == v.getId()) {
            // 检验参数
            mPresenter.checkParams(mNewPwd, mNewPwdConfirm, systemLevel);

        }

    }

    @Override
    public void showConfirmDialog(String newPwd, String newPwdConfirm) {
        // The password strings are captured by the confirm listener below.
        Common_CustomDialogBuilder customDialogBuilder = new Common_CustomDialogBuilder(context);
        NiftyDialogBuilder dialogBuilder = customDialogBuilder.showDialog(R.layout.common_dialog_modify_tip);

        final TextView title = (TextView) dialogBuilder.findViewById(R.id.title);
        title.setText("交易密码");
        final TextView content = (TextView) dialogBuilder.findViewById(R.id.content);
        content.setText("确定保存交易密码？");

        TextView mConfirmBtn = (TextView) dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置交易密码
                mPresenter.requestSetTradePwd(newPwd, newPwdConfirm, systemLevel);
                // The dialog closes right after the request is sent, and the outcome arrives in
                // setTradePwdSuccess.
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

    @Override
    public void setTradePwdSuccess(boolean isSetTradeSuccess, String msg) {
        // The message is shown for both success and failure.
        ToastUtils.TextToast(context, msg, Toast.LENGTH_SHORT);

        if (isSetTradeSuccess) {//设置交易密码成功
            // On success the user moves to the investment screen, and finishing this one keeps
            // Back from returning to the form.
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jsdThree/investmentActivity");
            FinishA();
        }


    }

}
