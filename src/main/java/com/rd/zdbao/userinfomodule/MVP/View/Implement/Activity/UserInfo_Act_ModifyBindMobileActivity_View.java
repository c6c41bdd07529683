/*
 * Shows the currently bound phone number, taken from the launching bundle under "mobile", as a
 * disabled label and collects a verification code before routing to the phone-binding screen. A
 * tap on the get-code view calls the presenter's getSmgCode directly. A tap on the next button
 * first rejects an empty code with a toast, then opens a confirm dialog whose confirm button
 * passes the typed code to verifyCode. The presenter reports the outcome through
 * setVerifyCodeSuccess, which always toasts the message and, only on success, routes to
 * BindMobileActivity and closes this screen.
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
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ModifyBindMobileActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_ModifyBindMobileActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;

@Route(value = "JinShangDaiRoute://userInfo/ModifyBindMobileActivity", interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_ModifyBindMobileActivity_View extends UserInfo_BaseActivity<UserInfo_Act_ModifyBindMobileActivity_Contract.Presenter,UserInfo_Act_ModifyBindMobileActivity_Presenter> implements UserInfo_Act_ModifyBindMobileActivity_Contract.View,View.OnClickListener{


    private TextView modify_bind_mobile;
    private ClearEditText modify_bind_mobile_smgCode;
    private TextView modify_bind_mobile_getSmgCode;
    private Button modify_bind_mobile_nextBtn;
    /**
     * Starts empty, and getBundleValues falls back to empty when the "mobile" key is absent, so
     * init always has a string to append.
     */
    private String mobile="";
    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        mobile=mBundle.getString("mobile","");
        // Logs the received value with L.e under the tag "mobile".
        L.e("mobile","===="+mobile);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_modify_bind_mobile);
    }

    @Override
    protected void initMyView() {
        modify_bind_mobile=(TextView)findViewById(R.id.modify_bind_mobile);
        modify_bind_mobile_smgCode=(ClearEditText)findViewById(R.id.modify_bind_mobile_smgCode);
        modify_bind_mobile_getSmgCode=(TextView)findViewById(R.id.modify_bind_mobile_getSmgCode);
        modify_bind_mobile_nextBtn=(Button) findViewById(R.id.modify_bind_mobile_nextBtn);
    }

    @Override
    protected void init() {
        // Depends on getBundleValues and initMyView having run, since it uses both mobile and the
        // label view. Disabling focus and the view keeps the bound number read-only.
        modify_bind_mobile.setText("已绑号码  "+mobile);
        modify_bind_mobile.setFocusable(false);
        modify_bind_mobile.setFocusableInTouchMode(false);
        modify_bind_mobile.setEnabled(false);


        // Starts the presenter's countdown handling for the get-code view with
        // Common_PublicMsg.millisInFuture, at setup time rather than on a click.
        mPresenter.continueCountDownTimer(modify_bind_mobile_getSmgCode, Common_PublicMsg.millisInFuture);
    }

    @Override
    protected void setListeners() {
        modify_bind_mobile_getSmgCode.setOnClickListener(this);
        modify_bind_mobile_nextBtn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("修改手机",R.color.white,R.color.app_text_normal_color,true,true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        // super.onClick runs before the id checks, so base-class views keep their own handling.
        super.onClick(v);
        if(R.id.modify_bind_mobile_getSmgCode ==v.getId()){
            mPresenter.getSmgCode();
        }else if(R.id.modify_bind_mobile_nextBtn==v.getId()){
            String smgCode=modify_bind_mobile_smgCode.getText().toString();
            // A blank code only produces a toast; the dialog and the verify call are reached only
            // with a non-empty code.
            if(!CheckUtils.checkStringNoNull(smgCode)){
                ToastUtils.TextToast(context,"请填写验证码",Toast.LENGTH_SHORT);
            }else{
                showConfirmDialog();
            }

        }
    }

    /**
     * Exposes the same get-code view that init hands to continueCountDownTimer, so the presenter
     * can work with it.
     */
    @Override
    public TextView getCodeBtn() {
        return modify_bind_mobile_getSmgCode;
    }


    @Override
    public void setVerifyCodeSuccess(boolean isVerifyCodeSuccess, String msg) {
        // The toast appears on both success and failure; a false result leaves this screen open
        // for a retry.
        ToastUtils.TextToast(context,msg, Toast.LENGTH_SHORT);

        if(isVerifyCodeSuccess){
            intentTool.intent_RouterTo(context,"JinShangDaiRoute://userInfo/BindMobileActivity");
            FinishA();
        }

    }
    /**
     * Inflates common_dialog_modify_tip and sets its title and content text. Confirm reads
     * modify_bind_mobile_smgCode at click time, sends it to verifyCode and dismisses the dialog.
     * Cancel just dismisses, leaving the typed code in place.
     */
    private void showConfirmDialog() {

        Common_CustomDialogBuilder customDialogBuilder=new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialogBuilder=customDialogBuilder.showDialog(R.layout.common_dialog_modify_tip);
        TextView tVtitle=(TextView)dialogBuilder.findViewById(R.id.title);
        tVtitle.setText("修改手机");

        TextView tVcontent=(TextView)dialogBuilder.findViewById(R.id.content);
        tVcontent.setText("确认更换绑定手机？");
        TextView mConfirmBtn=(TextView)dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.verifyCode(modify_bind_mobile_smgCode.getText().toString());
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
