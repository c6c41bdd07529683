/*
 * Runs the forgot-password screen: the user enters a mobile number, requests an SMS code, enters
 * the code and types a new password twice. Clicks are routed to the presenter to send the code and
 * to submit the form, to a helper that toggles whether each password field shows its text, and to
 * a dialog for contacting customer service. init relies on the views found in initMyView. It
 * resumes any running get-code countdown, underlines the get-code text and sets the field icons.
 * When the presenter reports success through setPasswordSuccess, the screen closes.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ForgetPwdActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_ForgetPwdActivity_Presenter;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Project.UserInfo_ProjectUtil_Implement;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Interface.Project.UserInfo_ProjectUtil_Interface;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

@Route("JinShangDaiRoute://userInfo/forgetPassword")
public class UserInfo_Act_ForgetPwdActivity_View extends UserInfo_BaseActivity<UserInfo_Act_ForgetPwdActivity_Contract.Presenter, UserInfo_Act_ForgetPwdActivity_Presenter> implements UserInfo_Act_ForgetPwdActivity_Contract.View {
    
    private ClearEditText activityRegister_mobile;
    private ClearEditText activityRegister_authCode;
    private TextView activityRegister_getAuthCode;
    private ClearEditText activity_passWord;
    private ClearEditText activity_passWord_confirm;
    private ImageView imgPasswordIsShowBtn;
    private ImageView imgPasswordIsShowBtn_confirm;
    private Button confirmBtn;
    
    /**
     * Separate show/hide states for the two password fields. Each is replaced by the helper's
     * return value on every click, so the next click flips it again.
     */
    boolean isShowPassword = false;
    boolean isShowPassword_confirm = false;
    private LinearLayout kefu_parent;

    private UserInfo_ProjectUtil_Interface projectUtilInterface;
    
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;//项目联系客服工具类

    @Override
    protected void initMyView() {
        activityRegister_mobile = (ClearEditText) findViewById(R.id.activityRegister_mobile);
        activityRegister_authCode = (ClearEditText) findViewById(R.id.activityRegister_authCode);
        activityRegister_getAuthCode = (TextView) findViewById(R.id.activityRegister_getAuthCode);
        activity_passWord = (ClearEditText) findViewById(R.id.activity_passWord);
        activity_passWord_confirm = (ClearEditText) findViewById(R.id.activity_passWord_confirm);
        imgPasswordIsShowBtn = (ImageView) findViewById(R.id.imgPasswordIsShowBtn);
        imgPasswordIsShowBtn_confirm = (ImageView) findViewById(R.id.imgPasswordIsShowBtn_confirm);
        confirmBtn = (Button) findViewById(R.id.confirmBtn);
        kefu_parent = (LinearLayout) findViewById(R.id.kefu_parent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_forget_password_layout);
    }

    @Override
    protected void init() {
        // Both helpers are created here rather than at field declaration, so onClick depends on
        // init having run first.
        projectUtilInterface = new UserInfo_ProjectUtil_Implement();
        mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
        // Resumes the get-code countdown so that reopening the screen does not allow an immediate
        // second request.
        mPresenter.continueCountDownTimer(activityRegister_getAuthCode, Common_PublicMsg.millisInFuture);
        initGetCodeView();
        initSvgImg();
    }

    private void initSvgImg() {
        activityRegister_mobile.setCompoundDrawables(ViewUtils.getDrawableSvg(context, R.drawable.drawable_svg_icon_phone), null, null, null);
        activityRegister_authCode.setCompoundDrawables(ViewUtils.getDrawableSvg(context, R.drawable.drawable_svg_icon_phone_code), null, null, null);
        activity_passWord.setCompoundDrawables(ViewUtils.getDrawableSvg(context, R.drawable.drawable_svg_icon_pwd_lock), null, null, null);
        activity_passWord_confirm.setCompoundDrawables(ViewUtils.getDrawableSvg(context, R.drawable.drawable_svg_icon_pwd_lock), null, null, null);
    }

    /**
     * 初始化获取短信验证码视图
     */
    private void initGetCodeView() {
        SpannableString content = new SpannableString(Textutils.getEditText(activityRegister_getAuthCode));
        // The underline spans the full current text, from 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, Textutils.getEditText(activityRegister_getAuthCode).length(), 0);
        activityRegister_getAuthCode.setText(content);
    }

    @Override
    protected void setListeners() {
        activityRegister_getAuthCode.setOnClickListener(this);
        imgPasswordIsShowBtn.setOnClickListener(this);
        imgPasswordIsShowBtn_confirm.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        kefu_parent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.activityRegister_getAuthCode) {
            mPresenter.getMessageCode(
                    activityRegister_getAuthCode,
                    activityRegister_mobile.getText().toString(),
                    activityRegister_mobile);
        } else if (v.getId() == R.id.imgPasswordIsShowBtn) {
            // The helper receives the current state plus the field and its icon, and returns the
            // new state, which is stored for the next toggle.
            isShowPassword = projectUtilInterface.isShowPassword(isShowPassword, activity_passWord, imgPasswordIsShowBtn);
        } else if (v.getId() == R.id.imgPasswordIsShowBtn_confirm) {
            isShowPassword_confirm = projectUtilInterface.isShowPassword(isShowPassword_confirm, activity_passWord_confirm, imgPasswordIsShowBtn_confirm);
        } else if (v.getId() == R.id.confirmBtn) {
            // All four fields go to the presenter, which performs the checks and the submission
            // and calls setPasswordSuccess when it succeeds.
            mPresenter.registerBtn(activityRegister_mobile, activityRegister_authCode, activity_passWord, activity_passWord_confirm);
        }else if(v.getId() == R.id.kefu_parent){//联系客服
            mCommonProjectUtilInterface.showContactServiceDialog(context);
        }
    }
    
    @Override
    protected void setTitleBar() {
        setActionbarBar("忘记密码", R.color.white, R.color.app_text_normal_color, true, false);
    }

    @Override
    protected void getData() {
    }
    
    @Override
    public void setPasswordSuccess() {
        // Closes the screen once the new password has been set.
        FinishA();
    }
    
}
