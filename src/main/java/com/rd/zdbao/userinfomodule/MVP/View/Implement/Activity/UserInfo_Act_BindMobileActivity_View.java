/*
 * Lets the user bind a new mobile number by entering it together with a verification code. Both
 * buttons pass the number and code fields to the presenter's checkParams, and a flag chooses
 * between requesting a code and submitting. The view contract methods show a fixed-text
 * confirmation dialog whose confirm button issues requestBindMobile, and close the screen on
 * success. The view fields are declared at the end of the class and assigned in initMyView.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_BindMobileActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_BindMobileActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;

@Route(interceptors = "JinShangDaiRoute://userInfo", value = "JinShangDaiRoute://userInfo/BindMobileActivity")
public class UserInfo_Act_BindMobileActivity_View extends UserInfo_BaseActivity<UserInfo_Act_BindMobileActivity_Contract.Presenter, UserInfo_Act_BindMobileActivity_Presenter> implements UserInfo_Act_BindMobileActivity_Contract.View, View.OnClickListener{
    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_bind_mobile);
    }

    @Override
    protected void initMyView() {
        // setListeners, init and getCodeBtn all dereference these fields, so this assignment has
        // to happen before any of them run.
        bind_mobile=(ClearEditText) findViewById(R.id.bind_mobile);
        bind_mobile_smgCode=(ClearEditText) findViewById(R.id.bind_mobile_smgCode);
        bind_mobile_getSmgCode=(TextView) findViewById(R.id.bind_mobile_getSmgCode);
        bind_mobile_confirmBtn=(Button) findViewById(R.id.bind_mobile_confirmBtn);
    }

    @Override
    protected void init() {
        //继续验证码倒计时
        mPresenter.continueCountDownTimer(bind_mobile_getSmgCode, Common_PublicMsg.millisInFuture);
    }

    @Override
    protected void setListeners() {
        // Both views report to this activity's onClick, which tells them apart by id.
        bind_mobile_getSmgCode.setOnClickListener(this);
        bind_mobile_confirmBtn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("绑定手机", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // true asks for a code for the typed number, and false submits the number and code; both
        // paths go through the same checkParams validation.
        if (R.id.bind_mobile_getSmgCode==v.getId()){

            //获取验证码
            mPresenter.checkParams(bind_mobile,bind_mobile_smgCode,true);
        }else if (R.id.bind_mobile_confirmBtn==v.getId()){
            //修改绑定信息
            mPresenter.checkParams(bind_mobile,bind_mobile_smgCode,false);
        }
    }

    @Override
    public TextView getCodeBtn() {
        // Returns the same view that init passes to continueCountDownTimer.
        return bind_mobile_getSmgCode;
    }

    @Override
    public void setBindMobileSuccess(boolean isBindMobileSuccess) {
        // Only success closes the screen; false keeps the entered number and code in place.
        if (isBindMobileSuccess){
            FinishA();
        }
    }

    @Override
    public void showConfirmDialog(final String mobile, final String smg) {
        Common_CustomDialogBuilder  customDialogBuilder=new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialogBuilder=customDialogBuilder.showDialog(R.layout.common_dialog_modify_tip);
        TextView mTitle=(TextView) dialogBuilder.findViewById(R.id.title);
        mTitle.setText("绑定手机");
        TextView mContent=(TextView) dialogBuilder.findViewById(R.id.content);
        // The wording is fixed and does not echo the new number.
        String content="确认保存新的手机号？";
        mContent.setText(content);
        // These two views are looked up with ids from the common module's resources, not this
        // module's R. Both are set to 16 scaled pixels, which also follow the user's font-size
        // setting.
        TextView  button1=(TextView) dialogBuilder.findViewById(com.rd.zdbao.commonmodule.R.id.button1);
        button1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView  button2=(TextView) dialogBuilder.findViewById(com.rd.zdbao.commonmodule.R.id.button2);
        button2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // This local is looked up inside the dialog and is separate from the
        // bind_mobile_confirmBtn field.
        TextView mConfirmBtn=(TextView) dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the mobile and code passed to this method, not a fresh read of the fields.
                // The request is issued before the dialog is dismissed.
                mPresenter.requestBindMobile(mobile,smg);
                dialogBuilder.dismiss();
            }
        });
        TextView mCancelBtn=(TextView) dialogBuilder.findViewById(R.id.cancelBtn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends nothing and leaves the form as it was.
                dialogBuilder.dismiss();
            }
        });
    }

    /**
     * Declared after the methods but assigned only in initMyView, so they stay null until it has
     * run.
     */
    private ClearEditText bind_mobile,bind_mobile_smgCode;
    private TextView bind_mobile_getSmgCode;
    private Button bind_mobile_confirmBtn;
}
