/*
 * Shows the currently bound email, taken from the launching bundle under "email", as a disabled
 * label and collects a verification code before routing to the email-binding screen. A tap on the
 * get-code view goes straight to the presenter's getSmgCode. A tap on the next button first checks
 * that a code was typed, then opens a confirm dialog whose confirm button sends the code to the
 * presenter's verifyCode. The presenter answers through setVerifyCodeSuccess, and only a true
 * result routes to BindEmailActivity and finishes this screen.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ModifyBindEmailActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_ModifyBindEmailActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.ToastUtils;

@Route(value = "JinShangDaiRoute://userInfo/ModifyBindEmailActivity", interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_ModifyBindEmailActivity_View extends UserInfo_BaseActivity<UserInfo_Act_ModifyBindEmailActivity_Contract.Presenter,UserInfo_Act_ModifyBindEmailActivity_Presenter> implements UserInfo_Act_ModifyBindEmailActivity_Contract.View,View.OnClickListener{


    private TextView mMobile;
    private ClearEditText mSmgCode;
    private TextView mGetSmgCode;
    private Button mNextBtn;
    /**
     * Starts empty, and getBundleValues also falls back to empty when the bundle has no "email"
     * key, so the label is built from a string rather than null.
     */
    private String email="";
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        email=mBundle.getString("email","");
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_modify_bind_email);
    }

    @Override
    protected void initMyView() {
        mMobile=(TextView)findViewById(R.id.mobile);
        mSmgCode=(ClearEditText)findViewById(R.id.smgCode);
        mGetSmgCode=(TextView)findViewById(R.id.getSmgCode);
        mNextBtn=(Button) findViewById(R.id.nextBtn);
    }

    @Override
    protected void init() {
        // Reads email and mMobile, so getBundleValues and initMyView must already have run. The
        // label is made non-focusable and disabled so the bound address can't be edited here.
        mMobile.setText("已绑定邮箱  "+email);
        mMobile.setFocusable(false);
        mMobile.setFocusableInTouchMode(false);
        mMobile.setEnabled(false);


        // Hands the get-code view and the shared Common_PublicMsg.millisInFuture duration to the
        // presenter during setup, before any click has happened.
        mPresenter.continueCountDownTimer(mGetSmgCode, Common_PublicMsg.millisInFuture);
    }

    @Override
    protected void setListeners() {
        mGetSmgCode.setOnClickListener(this);
        mNextBtn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("修改邮箱",R.color.white,R.color.app_text_normal_color,true,true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the view id then selects this screen's action.
        super.onClick(v);
        if(R.id.getSmgCode ==v.getId()){
            mPresenter.getSmgCode();
        }else if(R.id.nextBtn==v.getId()){
            String smgCode=mSmgCode.getText().toString();
            // An empty code shows a toast and stops here, so the confirm dialog is only offered
            // once something has been typed.
            if(!CheckUtils.checkStringNoNull(smgCode)){
                ToastUtils.TextToast(context,"请填写验证码",Toast.LENGTH_SHORT);
            }else{
               showConfirmDialog();
            }

        }
    }

    /**
     * Returns the same view that init passes to continueCountDownTimer, giving the presenter
     * access to it.
     */
    @Override
    public TextView getCodeBtn() {
        return mGetSmgCode;
    }


    @Override
    public void setVerifyCodeSuccess(boolean isVerifyCodeSuccess, String msg) {
        // msg is toasted whether or not verification succeeded; on false the screen stays open so
        // the user can enter another code.
        ToastUtils.TextToast(context,msg, Toast.LENGTH_SHORT);

        if(isVerifyCodeSuccess){
            intentTool.intent_RouterTo(context,"JinShangDaiRoute://userInfo/BindEmailActivity");
            FinishA();
        }

    }
    /**
     * Builds the shared common_dialog_modify_tip dialog and fills in its title and content. The
     * confirm button reads the code field when it is clicked, not when the dialog opened, passes
     * it to verifyCode and dismisses. The cancel button only dismisses.
     */
    private void showConfirmDialog() {

        Common_CustomDialogBuilder customDialogBuilder=new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialogBuilder=customDialogBuilder.showDialog(R.layout.common_dialog_modify_tip);
        TextView tVtitle=(TextView)dialogBuilder.findViewById(R.id.title);
        tVtitle.setText("修改邮箱");

        TextView tVcontent=(TextView)dialogBuilder.findViewById(R.id.content);
        tVcontent.setText("确认修改已绑定修改邮箱？");
        TextView mConfirmBtn=(TextView)dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.verifyCode(mSmgCode.getText().toString());
                dialogBuilder.dismiss();

            }
        });
        TextView mCancelBtn=(TextView)dialogBuilder.findViewById(R.id.cancelBtn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogBuilder.dismiss();
            }
        });
    }
}
