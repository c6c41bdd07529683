/*
 * Registration screen for phone-number sign-up, driven by a presenter. Views are looked up from
 * the inflated layout and every tap goes through onClick, which dispatches on view id either to
 * presenter calls (send SMS code, refresh image code, register) or to local work (password
 * visibility toggle, agreement and risk dialogs). The presenter reports back through
 * setIsNeedGeetest, setImageCode and registerSuccess. Third-party authorization values from the
 * launch bundle are kept in fields and forwarded unchanged with the registration request.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.CustomView.Common_DialogWebView;
import com.rd.zdbao.commonmodule.HttpRequest.Common_WeiXinHttpPath;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.userinfomodule.Base.UserInfo_Application_Utils;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_RegisterActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_RegisterActivity_Presenter;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Project.UserInfo_ProjectUtil_Implement;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Interface.Project.UserInfo_ProjectUtil_Interface;
import com.rd.zdbao.userinfomodule.R;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.utlis.lib.BitmapUtils;
import com.utlis.lib.StatusBarUtil;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

/**
 * @PackageName com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity
 * @Description 注册界面
 */
@Route("JinShangDaiRoute://userInfo/userRegister")
public class UserInfo_Act_RegisterActivity_View extends UserInfo_BaseActivity<UserInfo_Act_RegisterActivity_Contract.Presenter, UserInfo_Act_RegisterActivity_Presenter> implements UserInfo_Act_RegisterActivity_Contract.View {
    private TextView activityRegister_login;//登录
    private ClearEditText activityRegister_mobile;//手机号
    private ClearEditText activityRegister_authCode;//验证码
    private TextView activityRegister_getAuthCode;//获取验证码
    private ClearEditText activityRegister_passWord;//密码
    private ClearEditText activityRegister_referrerMobile;//邀请码
    private CheckBox activityRegister_userAgreementCheck;//开户协议选择框
    private TextView activityRegister_userAgreement;//用户协议
    private Button activityRegister_registerBtn;//注册按钮
    /**
     * Starts hidden; holds the state returned by the last toggle so the next tap flips from it.
     */
    boolean isShowPassword = false; //密码是否可见
    private ImageView imgPasswordIsShowBtn;
    private LinearLayout ll_codeImg_container;//图像验证码输入框父布局
    private ClearEditText et_codeImg_input;//图像验证码输入框
    private TextView codeText;//验证码提示
    private ImageView iv_getCodeImg;//获取图像验证码
    private UserInfo_ProjectUtil_Interface projectUtilInterface;
    /**
     * Stays -1 until the presenter reports the validation mode through setIsNeedGeetest.
     */
    private int registerValidateType = -1;//注册时的验证方式
    private TextView activityRegister_risk;//风险提示
    /**
     * These three stay null when no bundle was supplied, and are passed to registerBtn either way.
     */
    private String openInfo;//第三方授权信息
    private String openId;//第三方授权id
    private String openType;//第三方授权类型


    @Override
    protected void initMyView() {

        // findViewById searches the layout set in setContentView, so these lookups only find views
        // once that layout is in place.
        activityRegister_login = (TextView) findViewById(R.id.activityRegister_login);
        activityRegister_mobile = (ClearEditText) findViewById(R.id.activityRegister_mobile);
        activityRegister_authCode = (ClearEditText) findViewById(R.id.activityRegister_authCode);
        activityRegister_getAuthCode = (TextView) findViewById(R.id.activityRegister_getAuthCode);
        activityRegister_passWord = (ClearEditText) findViewById(R.id.activityRegister_passWord);
        activityRegister_referrerMobile = (ClearEditText) findViewById(R.id.activityRegister_referrerMobile);
        activityRegister_userAgreementCheck = (CheckBox) findViewById(R.id.activityRegister_userAgreementCheck);
        activityRegister_userAgreement = (TextView) findViewById(R.id.activityRegister_userAgreement);
        activityRegister_registerBtn = (Button) findViewById(R.id.activityRegister_registerBtn);
        imgPasswordIsShowBtn = (ImageView) findViewById(R.id.imgPasswordIsShowBtn);
        ll_codeImg_container = (LinearLayout) findViewById(R.id.ll_codeImg_container);
        et_codeImg_input = (ClearEditText) findViewById(R.id.et_codeImg_input);
        codeText = (TextView) findViewById(R.id.codeText);
        iv_getCodeImg = (ImageView) findViewById(R.id.iv_getCodeImg);
        activityRegister_risk = (TextView) findViewById(R.id.activityRegister_risk);

    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_register_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if(mBundle!=null){
            // A missing key yields an empty string rather than null.
            openInfo = mBundle.getString("openInfo","");
            openId = mBundle.getString("openId","");
            openType = mBundle.getString("openType","");
        }
    }

    @Override
    protected void init() {
        // Created here so the password toggle in onClick has a helper to call.
        projectUtilInterface = new UserInfo_ProjectUtil_Implement();
        // Hands the get-code text view and the shared Common_PublicMsg.millisInFuture duration to
        // the presenter's countdown handling.
        mPresenter.continueCountDownTimer(activityRegister_getAuthCode, Common_PublicMsg.millisInFuture);
        initGetCodeView();
        //请求一次验证码类型
        mPresenter.requestIsNeedGeetest();
        initSvgImg();
    }

    private void initSvgImg() {
        // Each field gets its SVG icon as a left compound drawable only; top, right and bottom are
        // cleared with null.
        activityRegister_mobile.setCompoundDrawables(ViewUtils.getDrawableSvg(context,R.drawable.drawable_svg_icon_phone),null,null,null);
        activityRegister_authCode.setCompoundDrawables(ViewUtils.getDrawableSvg(context,R.drawable.drawable_svg_icon_phone_code),null,null,null);
        activityRegister_passWord.setCompoundDrawables(ViewUtils.getDrawableSvg(context,R.drawable.drawable_svg_icon_pwd_lock),null,null,null);
        activityRegister_referrerMobile.setCompoundDrawables(ViewUtils.getDrawableSvg(context,R.drawable.drawable_svg_icon_phone_invitation),null,null,null);
        et_codeImg_input.setCompoundDrawables(ViewUtils.getDrawableSvg(context,R.drawable.drawable_svg_icon_image_code),null,null,null);
    }

    /**
     * 初始化获取验证码下划线
     */
    private void initGetCodeView() {
        // Reads the label's current text and underlines its full length; an empty label gives a
        // zero-length span covering nothing.
        SpannableString content = new SpannableString(Textutils.getEditText(activityRegister_getAuthCode));
        content.setSpan(new UnderlineSpan(), 0, Textutils.getEditText(activityRegister_getAuthCode).length(), 0);
        activityRegister_getAuthCode.setText(content);
    }

    @Override
    protected void setListeners() {
        activityRegister_login.setOnClickListener(this);
        activityRegister_getAuthCode.setOnClickListener(this);
        activityRegister_userAgreement.setOnClickListener(this);
        activityRegister_registerBtn.setOnClickListener(this);
        imgPasswordIsShowBtn.setOnClickListener(this);
        iv_getCodeImg.setOnClickListener(this);
        activityRegister_risk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this method matches the view id against
        // each of the seven registered listeners.
        super.onClick(v);
        if (v.getId() == R.id.activityRegister_login) {

            FinishA();

        } else if (v.getId() == R.id.activityRegister_getAuthCode) {//获取验证码按钮
            String phone = Textutils.getEditText(activityRegister_mobile);
            // The mobile and image-code fields are passed as views, not text, so the presenter can
            // read the image code itself.
            mPresenter.getMessageCode(activityRegister_getAuthCode, phone, activityRegister_mobile, et_codeImg_input);
        } else if (v.getId() == R.id.activityRegister_userAgreement) {//用户协议

            Common_DialogWebView dialogWebView = new Common_DialogWebView(context, R.style.custom_dialog, Common_WeiXinHttpPath.USER_AGREEMENT);
            dialogWebView.show();

            // The dialog is shown first and then resized, so its window exists when its attributes
            // are changed.
            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialogWebView.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = display.getWidth(); //设置宽度
            // Full display width, anchored at the bottom, and 180 pixels shorter than the display;
            // on a 1920-pixel-tall display the dialog is 1740 pixels tall, leaving a strip at the
            // top.
            lp.height = display.getHeight() - 180; //设置高度
            dialogWebView.getWindow().setAttributes(lp);


        } else if (v.getId() == R.id.activityRegister_registerBtn) {//注册

            // All form validation and the agreement checkbox check are left to the presenter,
            // which receives the raw views plus the three authorization strings.
            mPresenter.registerBtn(activityRegister_mobile, activityRegister_authCode,
                    activityRegister_passWord, activityRegister_referrerMobile,activityRegister_userAgreementCheck,openInfo,openId,openType);

        } else if (v.getId() == R.id.imgPasswordIsShowBtn) {//密码是否可见按钮


            // The helper gets the current state and returns the new one, which is stored back for
            // the next tap.
            isShowPassword = projectUtilInterface.isShowPassword(isShowPassword, activityRegister_passWord, imgPasswordIsShowBtn);

        } else if (v.getId() == R.id.iv_getCodeImg) {//更新图像验证码

            mPresenter.getImgCode();

        } else if (v.getId() == R.id.activityRegister_risk) {//展示风险提示框

            // Same bottom-anchored sizing as the user-agreement dialog, but loading the risk
            // agreement page.
            Common_DialogWebView dialogWebView = new Common_DialogWebView(context, R.style.custom_dialog, Common_WeiXinHttpPath.RISK_AGREEMENT);
            dialogWebView.show();

            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = dialogWebView.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = display.getWidth(); //设置宽度
            lp.height = display.getHeight() - 180; //设置高度
            dialogWebView.getWindow().setAttributes(lp);
        }

    }

    @Override
    protected void setTitleBar() {
        systemBarTintManagerColor = R.color.app_color;
        // The return value of StatusBarLightMode is passed straight into StatusBarDarkMode.
        StatusBarUtil.StatusBarDarkMode(this, StatusBarUtil.StatusBarLightMode(this));
        setActionbarBar("", R.color.app_color, R.color.white, true, false);

        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(context.getResources(),R.drawable.drawable_svg_icon_arror_black_left, context.getTheme());
        // setCompoundDrawables draws a drawable using its own bounds, so bounds are set to the
        // vector's intrinsic minimum size before it is attached.
        vectorDrawableCompat.setBounds( 0, 0, vectorDrawableCompat.getMinimumWidth(), vectorDrawableCompat.getMinimumHeight());
        // Tinted white to match the white foreground passed to setActionbarBar above.
        vectorDrawableCompat.setTint(context.getResources().getColor(R.color.white));
        tvLeftTitle.setCompoundDrawables(vectorDrawableCompat, null, null, null);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setIsNeedGeetest(int isNeedGeetest) {
        // The raw value is stored before the branches, so any value, including unexpected ones, is
        // recorded.
        this.registerValidateType = isNeedGeetest;
        // Only 0 hides the image-code row; 1 and every other value show it and request a fresh
        // image, so an unknown mode still shows the row.
        if (isNeedGeetest == 0) {//不需要图形验证码
            ll_codeImg_container.setVisibility(View.GONE);
        } else if (1 == isNeedGeetest) {
            ll_codeImg_container.setVisibility(View.VISIBLE);
            mPresenter.getImgCode();
        } else {
            ll_codeImg_container.setVisibility(View.VISIBLE);
            mPresenter.getImgCode();
        }
    }

    @Override
    public void getImageCode() {
        // Lets the presenter ask the view to refresh the image code, for example after a failed
        // attempt, through the same call the refresh tap uses.
        mPresenter.getImgCode();
    }

    @Override
    public void setImageCode(String imageCode) {
        // BitmapUtils turns the string from the presenter into a Bitmap, which replaces the image
        // on the refresh button.
        Bitmap bitmap = BitmapUtils.stringtoBitmap(imageCode);
        iv_getCodeImg.setImageBitmap(bitmap);
    }

    @Override
    public void registerSuccess(Common_UserInfoBean userInfoBean) {
        //全局变量保存用户信息
        UserInfo_Application_Utils.getApplication().setUseInfoVo(userInfoBean);

        //talkingDataSDK
        TalkingDataAppCpa.onRegister(userInfoBean.getUserId());

        //跳转到设置手势锁
        Bundle bundle = new Bundle();
        // The value "set" goes to the gesture-edit route under the key type.
        bundle.putString("type","set");
        getIntentTool().intent_RouterTo(context,"JinShangDaiRoute://jinShangDai/gestureEdit",bundle);
        // The order is fixed: user info is stored globally, the registration is reported with the
        // new user id, the gesture route is issued, and only then is FinishA called.
        FinishA();
    }
}
