/*
 * Runs the login screen: the user types a phone number and password or picks a third-party
 * sign-in, and the presenter does the requests while this activity shows state and reacts to
 * callbacks. Extras read in getBundleValues set the mode: with openInfo present the third-party
 * row is hidden and only account login is offered; otherwise the presenter is asked which
 * platforms are available and answers through setThiryStatus. Third-party authorisation results
 * arrive as EventBus events on the main thread and are turned into an open type code and id for
 * the presenter's canLogin. A successful login posts a sticky login event, sets RESULT_OK and
 * closes the screen.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_LoginSuccess_EventBus;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_UmengAuth_EventBus;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_LoginActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_LoginActivity_Presenter;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Project.UserInfo_ProjectUtil_Implement;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Interface.Project.UserInfo_ProjectUtil_Interface;
import com.rd.zdbao.userinfomodule.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utlis.lib.Textutils;
import com.utlis.lib.ViewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * @Description 登录界面：手机号 + 登录密码登录，或第三方授权登录。
 * 从三方登录选择页进入时带 openInfo/openId/openType，登录后绑定该三方帐号；
 * 从手势密码页"其他账号登录"进入时带 fromPage，登录前先注销当前帐号。
 */
@Route("JinShangDaiRoute://userInfo/log")
public class UserInfo_Act_LoginActivty_View extends UserInfo_BaseActivity<UserInfo_Act_LoginActivity_Contract.Presenter, UserInfo_Act_LoginActivity_Presenter> implements UserInfo_Act_LoginActivity_Contract.View {

    private ClearEditText activityLogin_mobile;//手机号
    private ClearEditText activityLogin_passWord;//密码
    private ImageView imgPasswordIsShowBtn;//密码是否可见
    private Button activityLogin_loginBtn;//登录按钮
    private TextView activityLogin_register;//注册
    private TextView activityLogin_forgetPwd;//忘记密码
    private LinearLayout activityLogin_thiryLay;//第三方登录
    private LinearLayout activityLogin_weixin;//微信登录
    private LinearLayout activityLogin_qq;//QQ登录
    private LinearLayout activityLogin_weibo;//微博登录

    /**
     * Changed only through the project utility, which returns the new state; the password starts
     * hidden.
     */
    boolean isShowPassword = false; //密码是否可见
    private UserInfo_ProjectUtil_Interface projectUtilInterface;

    /**
     * The four extras default to "" rather than null, here and in getBundleValues, so the text
     * checks in init and the bundle sent to registration never see null.
     */
    private String openInfo = "";//第三方授权信息
    private String openId = "";//第三方授权id
    private String openType = "";//第三方授权类型
    private String fromPage = "";//来源页面

    @Override
    protected void initMyView() {
        activityLogin_mobile = (ClearEditText) findViewById(R.id.activityLogin_mobile);
        activityLogin_passWord = (ClearEditText) findViewById(R.id.activityLogin_passWord);
        imgPasswordIsShowBtn = (ImageView) findViewById(R.id.imgPasswordIsShowBtn);
        activityLogin_loginBtn = (Button) findViewById(R.id.activityLogin_loginBtn);
        activityLogin_register = (TextView) findViewById(R.id.activityLogin_register);
        activityLogin_forgetPwd = (TextView) findViewById(R.id.activityLogin_forgetPwd);
        activityLogin_thiryLay = (LinearLayout) findViewById(R.id.activityLogin_thiryLay);
        activityLogin_weixin = (LinearLayout) findViewById(R.id.activityLogin_weixin);
        activityLogin_qq = (LinearLayout) findViewById(R.id.activityLogin_qq);
        activityLogin_weibo = (LinearLayout) findViewById(R.id.activityLogin_weibo);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_login_layout);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        openInfo = mBundle.getString("openInfo", "");
        openId = mBundle.getString("openId", "");
        openType = mBundle.getString("openType", "");
        fromPage = mBundle.getString("fromPage", "");
    }

    @Override
    protected void init() {
        projectUtilInterface = new UserInfo_ProjectUtil_Implement();
        // EventBus throws if the same subscriber registers twice, hence the check; the matching
        // unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initSvgImg();

        // 上次登录的用户名
        List<String> cacheUserName = mPresenter.getCacheUserName();
        // Only the first cached name fills the phone field, and the cursor is moved to its end.
        if (cacheUserName != null && cacheUserName.size() > 0) {
            activityLogin_mobile.setText(cacheUserName.get(0));
            activityLogin_mobile.setSelection(activityLogin_mobile.length());
        }

        // 已带三方授权信息时只做帐号登录（登录后绑定），不再显示三方登录
        if (Textutils.checkStringNoNull(openInfo)) {
            activityLogin_thiryLay.setVisibility(View.GONE);
        } else {
            // 检测第三方登录状态
            mPresenter.initPresenter();
        }
    }

    private void initSvgImg() {
        // setCompoundDrawables uses each drawable's own bounds, unlike its WithIntrinsicBounds
        // variant; the icon goes in the leading slot of each field.
        activityLogin_mobile.setCompoundDrawables(ViewUtils.getDrawableSvg(context, R.drawable.drawable_svg_icon_phone), null, null, null);
        activityLogin_passWord.setCompoundDrawables(ViewUtils.getDrawableSvg(context, R.drawable.drawable_svg_icon_pwd_lock), null, null, null);
    }

    @Override
    protected void setListeners() {
        imgPasswordIsShowBtn.setOnClickListener(this);
        activityLogin_loginBtn.setOnClickListener(this);
        activityLogin_register.setOnClickListener(this);
        activityLogin_forgetPwd.setOnClickListener(this);
        activityLogin_weixin.setOnClickListener(this);
        activityLogin_qq.setOnClickListener(this);
        activityLogin_weibo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.activityLogin_loginBtn) {//登录
            // All four extras go along, empty ones included, so the presenter receives the same
            // set of values in every mode.
            mPresenter.loginBtnClick(Textutils.getEditText(activityLogin_mobile), Textutils.getEditText(activityLogin_passWord),
                    openInfo, openId, openType, fromPage);
        } else if (v.getId() == R.id.imgPasswordIsShowBtn) {//密码是否可见
            // Storing the returned flag keeps the next tap toggling in the right direction.
            isShowPassword = projectUtilInterface.isShowPassword(isShowPassword, activityLogin_passWord, imgPasswordIsShowBtn);
        } else if (v.getId() == R.id.activityLogin_register) {//注册
            // The third-party data goes to registration as well, so a user who arrived to bind an
            // account can register with it instead of logging in.
            Bundle bundle = new Bundle();
            bundle.putString("openId", openId);
            bundle.putString("openType", openType);
            bundle.putString("openInfo", openInfo);
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/userRegister", bundle);
        } else if (v.getId() == R.id.activityLogin_forgetPwd) {//忘记密码
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/forgetPassword");
        } else if (v.getId() == R.id.activityLogin_weixin) {//微信授权登录
            // This only starts authorisation; the outcome comes back as a
            // Common_UmengAuth_EventBus event handled in umengAuthSuccess.
            mPresenter.bindUmengAuth(SHARE_MEDIA.WEIXIN);
        } else if (v.getId() == R.id.activityLogin_qq) {//QQ授权登录
            mPresenter.bindUmengAuth(SHARE_MEDIA.QQ);
        } else if (v.getId() == R.id.activityLogin_weibo) {//微博授权登录
            mPresenter.bindUmengAuth(SHARE_MEDIA.SINA);
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("登录", R.color.white, R.color.app_text_normal_color, true, false);
    }

    /**
     * Nothing is fetched here; the remembered name and the third-party state are loaded in init.
     */
    @Override
    protected void getData() {

    }

    @Override
    public void loginResult(boolean isSuccess) {
        // On failure the screen stays open with the entered values untouched.
        if (isSuccess) {
            // 粘性事件：登录时未注册的页面在注册后也能收到
            EventBus.getDefault().postSticky(new Common_LoginSuccess_EventBus(true));
            // 以 requestCode 打开登录页的调用方按 RESULT_OK 刷新
            setResult(RESULT_OK);
            // setResult runs before the screen finishes, so the result is attached before it
            // closes.
            FinishA();
        }
    }

    @Override
    public void setThiryStatus(boolean isBindWeibo, boolean isBindQQ, boolean isBindWeixin) {
        // 未安装对应客户端的三方登录不显示
        activityLogin_weibo.setVisibility(isBindWeibo ? View.VISIBLE : View.GONE);
        activityLogin_qq.setVisibility(isBindQQ ? View.VISIBLE : View.GONE);
        activityLogin_weixin.setVisibility(isBindWeixin ? View.VISIBLE : View.GONE);
        // For example, with only QQ available, QQ is shown, weibo and weixin are hidden and the
        // row stays visible; with all three false the whole row is hidden.
        if (!isBindWeibo && !isBindQQ && !isBindWeixin) {
            activityLogin_thiryLay.setVisibility(View.GONE);
        } else {
            activityLogin_thiryLay.setVisibility(View.VISIBLE);
        }
    }

    //第三方授权结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void umengAuthSuccess(Common_UmengAuth_EventBus eventBus) {
        switch (eventBus.getShareCode()) {
            case SHARE_SUCCESS:
                // Both stay empty for a platform outside the three cases below, and canLogin still
                // runs with the empty values.
                String authOpenType = "";
                String authOpenId = "";
                // 授权类型：1 QQ，2 微信，3 微博；微博的用户id在 "uid" 中
                switch (eventBus.getPlatform()) {
                    case WEIXIN:
                        authOpenType = "2";
                        // getData() is the map of fields returned by the authorisation; only the
                        // id is taken from it.
                        authOpenId = eventBus.getData().get("openid");
                        break;
                    case QQ:
                        authOpenType = "1";
                        authOpenId = eventBus.getData().get("openid");
                        break;
                    case SINA:
                        authOpenType = "3";
                        authOpenId = eventBus.getData().get("uid");
                        break;
                    default:
                        break;
                }
                mPresenter.canLogin(authOpenId, authOpenType);
                break;
            case SHARE_FAIL:
                // Failure and cancel only inform the user; the presenter is not called, so the
                // screen stays as it was.
                Toast.makeText(getApplicationContext(), "获取用户第三方信息失败", Toast.LENGTH_SHORT).show();
                break;
            case SHARE_CANCLE:
                Toast.makeText(getApplicationContext(), "获取用户第三方信息取消", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so a destroyed screen receives no more auth events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
