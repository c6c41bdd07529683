/*
 * Drives an account security screen that lists the user's verification, contact, binding and
 * password states as rows, and routes taps on those rows to other screens or to server requests.
 * The presenter fetches a UserInfo_Bean_AccountSecurity and hands it back through
 * setUserAccountStatus, which fills every status label; onClick then branches on that same bean
 * and ignores taps until it exists. Status is requested again on each resume and after a
 * successful bind or unbind. WeChat, QQ and Weibo linking start a Umeng platform-info request, and
 * umengAuthSuccess turns the resulting Common_UmengAuth_EventBus event into a bind request.
 * Unbinding and gesture reset go through a confirmation dialog first.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Lintener.Common_UmengAuthListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_UmengAuth_EventBus;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.Common_SharePer_UserInfo;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_AccountSecurityActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AccountSecurity;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_AccountSecurityActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import mvpdemo.com.unmeng_share_librarys.UmengUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @descript : 账户安全界面
 *
 */

@Route(
        value = "JinShangDaiRoute://userInfo/AccountSecurityActivity",
        interceptors = {"JinShangDaiRoute://userInfo"}
)
public class UserInfo_Act_AccountSecurityActivity_View extends UserInfo_BaseActivity<UserInfo_Act_AccountSecurityActivity_Contract.Presenter, UserInfo_Act_AccountSecurityActivity_Presenter> implements UserInfo_Act_AccountSecurityActivity_Contract.View {
    // Each tappable row has a LinearLayout here and a matching status TextView in the next list.
    // risk_assess_lay gets its click listener only in setUserAccountStatus, not in setListeners.
    private LinearLayout shiming_rz_lay_yinhang, jinji_lxr_lay_yinhang, bangding_sj_lay_yinhang,
            bangding_yx_lay_yinhang, shouhuo_dz_lay_yinhang,bankcard_lay_yinhang,
            trade_pass_lay_yinhang, login_pass_lay_yinhang, gesture_pass_lay_yinhang,
            weixin_login_lay_yinhang, qq_login_lay_yinhang, weibo_login_lay_yinhang, risk_assess_lay;
    // Status labels are written by setUserAccountStatus. trade_pass_type is the exception: it
    // holds the row caption, which initMyView sets once.
    private TextView shiming_rz_status_yinhang, jinji_lxr_status_yinhang,
            bangding_sj_status_yinhang, bangding_yx_status_yinhang, shouhuo_dz_status_yinhang,bankcard_status_yinhang,
            trade_pass_type, trade_pass_status, login_pass_status, gesture_pass_status,
            weixin_login_status_yinhang, qq_login_status_yinhang, weibo_login_status_yinhang, risk_assess_status;

    // Created in init and used for the dialog shown when the bank card or trade password row is
    // tapped before real-name verification.
    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;
    // Created on first use in setSkipUrl, so it stays null until a non-empty URL arrives.
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_account_security_layout);
    }

    @Override
    protected void initMyView() {
        // Every id looked up here must exist in userinfo_act_account_security_layout. A missing id
        // leaves the field null, and the later setOnClickListener or setText call on it throws.
        shiming_rz_lay_yinhang = (LinearLayout) findViewById(R.id.shiming_rz_lay_yinhang);
        shiming_rz_status_yinhang = (TextView) findViewById(R.id.shiming_rz_status_yinhang);
        jinji_lxr_lay_yinhang = (LinearLayout) findViewById(R.id.jinji_lxr_lay_yinhang);
        jinji_lxr_status_yinhang = (TextView) findViewById(R.id.jinji_lxr_status_yinhang);
        bangding_sj_lay_yinhang = (LinearLayout) findViewById(R.id.bangding_sj_lay_yinhang);
        bangding_sj_status_yinhang = (TextView) findViewById(R.id.bangding_sj_status_yinhang);
        bangding_yx_lay_yinhang = (LinearLayout) findViewById(R.id.bangding_yx_lay_yinhang);
        bangding_yx_status_yinhang = (TextView) findViewById(R.id.bangding_yx_status_yinhang);
        shouhuo_dz_lay_yinhang = (LinearLayout) findViewById(R.id.shouhuo_dz_lay_yinhang);
        shouhuo_dz_status_yinhang = (TextView) findViewById(R.id.shouhuo_dz_status_yinhang);
        bankcard_lay_yinhang = (LinearLayout) findViewById(R.id.bankcard_lay_yinhang);
        bankcard_status_yinhang = (TextView) findViewById(R.id.bankcard_status_yinhang);

        risk_assess_lay=(LinearLayout)findViewById(R.id.risk_assess_lay);
        risk_assess_status=(TextView)findViewById(R.id.risk_assess_status);

        trade_pass_lay_yinhang = (LinearLayout) findViewById(R.id.trade_pass_lay_yinhang);
        trade_pass_type = (TextView) findViewById(R.id.trade_pass_type_yinhang);
        // The trade password caption comes from a string resource rather than from the layout.
        trade_pass_type.setText(getResources().getString(R.string.accountsecurity_jiaoyi_mm_yh));
        trade_pass_status = (TextView) findViewById(R.id.trade_pass_status_yinhang);
        login_pass_lay_yinhang = (LinearLayout) findViewById(R.id.login_pass_lay_yinhang);
        login_pass_status = (TextView) findViewById(R.id.login_pass_status_yinhang);
        gesture_pass_lay_yinhang = (LinearLayout) findViewById(R.id.gesture_pass_lay_yinhang);
        gesture_pass_status = (TextView) findViewById(R.id.gesture_pass_status_yinhang);
        weixin_login_lay_yinhang = (LinearLayout) findViewById(R.id.weixin_login_lay_yinhang);
        weixin_login_status_yinhang = (TextView) findViewById(R.id.weixin_login_status_yinhang);
        qq_login_lay_yinhang = (LinearLayout) findViewById(R.id.qq_login_lay_yinhang);
        qq_login_status_yinhang = (TextView) findViewById(R.id.qq_login_status_yinhang);
        weibo_login_lay_yinhang = (LinearLayout) findViewById(R.id.weibo_login_lay_yinhang);
        weibo_login_status_yinhang = (TextView) findViewById(R.id.weibo_login_status_yinhang);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run many times, and EventBus refuses to register the same subscriber twice,
        // hence the check. The registration lasts until onDestroy, so auth events posted while the
        // screen is paused still reach umengAuthSuccess.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Refreshing here lets the rows show changes made on the screens this one opens once the
        // user comes back.
        mPresenter.requestIdentifyInfoStatusData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void init() {
        // Must be assigned before any tap reaches the bank card or trade password branches of
        // onClick, which call it directly.
        mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();
        mPresenter.requestIdentifyInfoStatusData();
    }

    @Override
    protected void setListeners() {
        // The activity itself is the listener for all rows. risk_assess_lay is left out here and
        // wired up later in setUserAccountStatus.
        shiming_rz_lay_yinhang.setOnClickListener(this);
        bangding_yx_lay_yinhang.setOnClickListener(this);
        jinji_lxr_lay_yinhang.setOnClickListener(this);
        shouhuo_dz_lay_yinhang.setOnClickListener(this);
        bankcard_lay_yinhang.setOnClickListener(this);
        trade_pass_lay_yinhang.setOnClickListener(this);
        login_pass_lay_yinhang.setOnClickListener(this);
        gesture_pass_lay_yinhang.setOnClickListener(this);
        weixin_login_lay_yinhang.setOnClickListener(this);
        qq_login_lay_yinhang.setOnClickListener(this);
        weibo_login_lay_yinhang.setOnClickListener(this);
        bangding_sj_lay_yinhang.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The status bean is null until the presenter's first answer, and every branch below reads
        // it. Taps made before then do nothing.
        if (mPresenter.getUserInfoBeanAccountSecurity() == null)
            return;
        // Shared by the branches that pass extras; the other branches route without it.
        Bundle bundle = new Bundle();
        if (v.getId() == R.id.shiming_rz_lay_yinhang) {
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/RealNameActivity");

        }
        else
            if (v.getId() == R.id.jinji_lxr_lay_yinhang) {
            // Tells the target screen whether a contact already exists.
            bundle.putBoolean("isSetEmergencyContact", mPresenter.getUserInfoBeanAccountSecurity().isSet_emergency_Contact());
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/EmergencyContactActivity", bundle);
        } else
            if (v.getId() == R.id.bangding_sj_lay_yinhang) {
            // When the server disallows changing the number, its own message is shown if it is
            // non-empty; otherwise a fixed warning is shown.
            if (mPresenter.getUserInfoBeanAccountSecurity().isMobileUpdateStatus()) {
                bundle.putString("mobile", mPresenter.getUserInfoBeanAccountSecurity().getData_mobilePhone());
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/ModifyBindMobileActivity", bundle);
            } else {
                String msg = mPresenter.getUserInfoBeanAccountSecurity().getMobileUpdateMsg();
                if (CheckUtils.checkStringNoNull(msg)) {
                    ToastUtils.WarnImageToast(context, msg);
                } else {
                    ToastUtils.WarnImageToast(context, "您已进行过信用借款相关认证，不可修改手机号！");
                }
            }
        } else
            if (v.getId() == R.id.bangding_yx_lay_yinhang) {
            // A bound email opens the modify screen with the current address. Otherwise the bind
            // screen opens, flagged as a first bind.
            if (mPresenter.getUserInfoBeanAccountSecurity().isSet_email()) {
                bundle.putString("email", mPresenter.getUserInfoBeanAccountSecurity().getData_email());
                intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/ModifyBindEmailActivity", bundle);
            } else {
                bundle.putBoolean("isFirstBindEmail", true);
                intentTool.intent_RouterTo(context,  "JinShangDaiRoute://userInfo/BindEmailActivity", bundle);
            }
        } else
            if(v.getId()==R.id.shouhuo_dz_lay_yinhang){
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/ReceivingAddressSelectActivity");
        }else
                if (v.getId()==R.id.bankcard_lay_yinhang){
                    // Bank cards need real-name status 1. Any other value opens the common
                    // presenter's third-party dialog instead.
                    if (mPresenter.getUserInfoBeanAccountSecurity().getSet_realName() == 1) {
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/BankCardListActivity");
                    }else{
                        mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
                    }
        }
        else
        if (v.getId() == R.id.risk_assess_lay) {
            // Whether the assessment has been completed decides between the result page and the
            // questionnaire.
            if(mPresenter.getUserInfoBeanAccountSecurity().isComplete()){
                // 测测过
                intentTool.intent_RouterTo(context,"JinShangDaiRoute://moneyManagement/riskAssessmentResultActivity");
            }else{
                // 没测试过
                intentTool.intent_RouterTo(context,"JinShangDaiRoute://moneyManagement/riskAssessmentActivity");
            }
        } else
        if (v.getId() == R.id.trade_pass_lay_yinhang) {
            // Uses the same real-name gate as the bank card row; only status 1 sends the
            // presenter's modify-password request.
            if (mPresenter.getUserInfoBeanAccountSecurity().getSet_realName() == 1) {
                mPresenter.requestModifyPayPwd();
            }else{
                mCommonUserAllPresenterInterface.thirdPartyOpenDialog(context);
            }
        } else if (v.getId() == R.id.login_pass_lay_yinhang) {
            intentTool.intent_RouterTo(context, "JinShangDaiRoute://userInfo/MModifyLoginPwdActivity");
        } else if (v.getId() == R.id.gesture_pass_lay_yinhang) {
            // The operation key passed here selects what the dialog's confirm button does.
            showConfirmDialog("手势密码", "是否需要重置手势密码？", "gesture");
        } else if (v.getId() == R.id.weixin_login_lay_yinhang) {
            // Each social row first checks that the platform's app package is installed. It then
            // either offers to unbind an existing link or starts Umeng authorization for that
            // platform.
            if (!CheckUtils.checkPackage(context, "com.tencent.mm")) {
                ToastUtils.WarnImageToast(context, "请安装微信客户端重试");
            } else if (mPresenter.getUserInfoBeanAccountSecurity().isSet_WeiXin()) {
                showConfirmDialog("微信解绑", "确定要解除微信绑定吗？", "weixin");
            } else {
                platform = SHARE_MEDIA.WEIXIN;
                // No result comes back here; the bind itself is triggered from umengAuthSuccess
                // when the auth event arrives.
                new UmengUserInfo().getPlatformInfo(context, platform, new Common_UmengAuthListener(context).umAuthListener);
            }
        } else if (v.getId() == R.id.qq_login_lay_yinhang) {
            if (!CheckUtils.checkPackage(context, "com.tencent.mobileqq")) {
                ToastUtils.WarnImageToast(context, "请安装QQ客户端重试");
            } else if (mPresenter.getUserInfoBeanAccountSecurity().isSet_QQ()) {
                showConfirmDialog("QQ解绑", "确定要解除QQ绑定吗？", "qq");
            } else {
                platform = SHARE_MEDIA.QQ;
                new UmengUserInfo().getPlatformInfo(context, platform, new Common_UmengAuthListener(context).umAuthListener);
            }
        } else if (v.getId() == R.id.weibo_login_lay_yinhang) {
            if (!CheckUtils.checkPackage(context, "com.sina.weibo")) {
                ToastUtils.WarnImageToast(context, "请安装微博客户端重试");
            } else if (mPresenter.getUserInfoBeanAccountSecurity().isSet_microblog()) {
                showConfirmDialog("微博解绑", "确定要解除微博绑定吗？", "weibo");
            } else {
                platform = SHARE_MEDIA.SINA;
                new UmengUserInfo().getPlatformInfo(context, platform, new Common_UmengAuthListener(context).umAuthListener);
            }
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar(getResources().getString(R.string.accountsecurity_title), R.color.white, R.color.app_text_normal_color, true, true);
    }

    // Left empty because loading happens through the presenter calls in init and onResume.
    @Override
    protected void getData() {
    }

    @Override
    public void setUserAccountStatus(UserInfo_Bean_AccountSecurity accountSecurityBean) {
        // Real-name status is an int flag, and only 1 counts as verified. A verified row is made
        // non-clickable, so it no longer opens the verification screen.
        if (accountSecurityBean.getSet_realName() == 1) {
            shiming_rz_status_yinhang.setText("已认证");
            shiming_rz_lay_yinhang.setClickable(false);
        } else {
            shiming_rz_status_yinhang.setText(getResources().getString(R.string.accountsecurity_weirenzheng));
            shiming_rz_lay_yinhang.setClickable(true);
        }
        if (accountSecurityBean.isSet_emergency_Contact()) {
            jinji_lxr_status_yinhang.setText(getResources().getString(R.string.accountsecurity_yitianjia));
        } else {
            jinji_lxr_status_yinhang.setText(getResources().getString(R.string.accountsecurity_weitianjia));
        }
        // The phone row shows the masked number instead of a bound or unbound label.
        String mobilePhone = accountSecurityBean.getData_mobilePhone();
        // The masking assumes a number of at least 7 characters, since the tail is cut from index
        // 7; a shorter or null number throws here. For the 11-digit 13812345678 the first 3 digits
        // are kept and digits 3 to 6 are dropped, giving 138****5678.
        String phone = mobilePhone.substring(0, 3) + "****" + mobilePhone.substring(7, mobilePhone.length());
        bangding_sj_status_yinhang.setText(phone);
        if (accountSecurityBean.isSet_email()) {
            bangding_yx_status_yinhang.setText(getResources().getString(R.string.accountsecurity_yibangding));
        } else {
            bangding_yx_status_yinhang.setText(getResources().getString(R.string.accountsecurity_weibangding));
        }

        // Address and bank card use the same int flag as real-name status, where 1 means set.
        if (accountSecurityBean.getSet_receiver_address() == 1) {
            shouhuo_dz_status_yinhang.setText(getResources().getString(R.string.accountsecurity_yishezhi));
        } else {
            shouhuo_dz_status_yinhang.setText(getResources().getString(R.string.accountsecurity_weishezhi));
        }

        if (accountSecurityBean.getSet_bank() == 1){
            bankcard_status_yinhang.setText(getResources().getString(R.string.accountsecurity_yishezhi));
        }else{
            bankcard_status_yinhang.setText(getResources().getString(R.string.accountsecurity_weishezhi));
        }

        // Both branches make the risk row clickable and attach the listener; only the label
        // differs. Once a result exists, the label shows the server's type text.
        if (accountSecurityBean.isSimuResult()) {
            risk_assess_status.setText(accountSecurityBean.getEvaluateTypeText());
            risk_assess_lay.setClickable(true);
            risk_assess_lay.setOnClickListener(this);
        } else {
            risk_assess_status.setText("未评测");
            risk_assess_lay.setClickable(true);
            risk_assess_lay.setOnClickListener(this);
        }

        if (accountSecurityBean.isSet_paypwd()) {
            trade_pass_status.setText(getResources().getString(R.string.accountsecurity_yishezhi));
        } else {
            trade_pass_status.setText(getResources().getString(R.string.accountsecurity_weishezhi));
        }
        // Gesture status is read from stored user preferences, not from the server bean.
        String gestureLock = Common_SharePer_UserInfo.sharePre_GetGestureLock();
        if (Textutils.checkStringNoNull(gestureLock)) {
            gesture_pass_status.setText(getResources().getString(R.string.accountsecurity_yishezhi));
        } else {
            gesture_pass_status.setText(getResources().getString(R.string.accountsecurity_weishezhi));
        }

        if (accountSecurityBean.isSet_WeiXin()) {
            weixin_login_status_yinhang.setText(getResources().getString(R.string.accountsecurity_yibangding));
        } else {
            weixin_login_status_yinhang.setText(getResources().getString(R.string.accountsecurity_weibangding));
        }
        if (accountSecurityBean.isSet_QQ()) {
            qq_login_status_yinhang.setText(getResources().getString(R.string.accountsecurity_yibangding));
        } else {
            qq_login_status_yinhang.setText(getResources().getString(R.string.accountsecurity_weibangding));
        }
        if (accountSecurityBean.isSet_microblog()) {
            weibo_login_status_yinhang.setText(getResources().getString(R.string.accountsecurity_yibangding));
        } else {
            weibo_login_status_yinhang.setText(getResources().getString(R.string.accountsecurity_weibangding));
        }
    }

    @Override
    public void setBindResult(String msg) {
        // Called after a bind or unbind succeeds. Re-requesting status updates the matching social
        // row's label.
        ToastUtils.RightImageToast(context, msg);
        mPresenter.requestIdentifyInfoStatusData();
    }

    @Override
    public void setSkipUrl(String url) {
        // A null or empty URL is ignored and the screen stays as it is.
        if (url == null || url.equals("")) return;
        Bundle bundle = new Bundle();
        bundle.putString("title", "重置交易密码");
        bundle.putString("url", url);
        if (mCommonProjectUtilInterface == null)
            mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
        // Opens the page with title and url extras, then calls FinishA on this screen.
        mCommonProjectUtilInterface.getIntentJCBAct(context, bundle);
        FinishA();
    }

    /**
     * 显示确认对话框
     */
    public void showConfirmDialog(String title, String message, final String operation) {
        // The confirm button reads "确定" and the cancel button "取消"; both labels are then set to
        // 16sp.
        Common_CustomDialogBuilder dialogBuilder = new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialog = dialogBuilder.showDialog(title, message,
                R.color.app_text_gray1, true,
                "确定", R.color.app_color,
                "取消", R.color.app_text_gray2);
        ((TextView) dialog.findViewById(com.rd.zdbao.commonmodule.R.id.button1)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        ((TextView) dialog.findViewById(com.rd.zdbao.commonmodule.R.id.button2)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Only the confirm button gets a listener here. The unbind codes match the bind codes in
        // umengAuthSuccess: 1 for QQ, 2 for WeChat, 3 for Weibo. Any other operation just closes
        // the dialog.
        dialog.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(operation.equals("gesture")){
                    Bundle bundle=new Bundle();
                    bundle.putString("type","update");
                    getIntentTool().intent_RouterTo(context,"JinShangDaiRoute://jinShangDai/gestureEdit",bundle);
                }else if(operation.equals("weixin")){
                    mPresenter.requestUnbind("2");
                }else if(operation.equals("qq")){
                    mPresenter.requestUnbind("1");
                }else if(operation.equals("weibo")){
                    mPresenter.requestUnbind("3");
                }
                // The dialog is dismissed after the chosen action is started, whatever the
                // operation.
                dialog.dismiss();
            }
        });
    }


    //第三方授权
    SHARE_MEDIA platform;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void umengAuthSuccess(Common_UmengAuth_EventBus eventBus) {
        // Failure and cancel only show a toast; only success leads to a bind request.
        switch (eventBus.getShareCode()) {
            case SHARE_SUCCESS:
                String openType = "";
                String openId = "";
                // The id key differs by platform: openid for WeChat and QQ, uid for Sina. An
                // unlisted platform leaves both the type and the id as empty strings.
                switch (eventBus.getPlatform()) {
                    case WEIXIN:
                        openType = "2";
                        openId = (String) eventBus.getData().get("openid");
                        break;
                    case QQ:
                        openType = "1";
                        openId = (String) eventBus.getData().get("openid");
                        L.e("===openId===", openId + "------");
                        break;
                    case SINA:
                        openId = (String) eventBus.getData().get("uid");
                        openType = "3";
                        break;
                    default:
                        break;
                }
                // Without a user id, no bind request is sent and the event is dropped silently.
                // With one, the presenter is asked to bind; a QQ success, for example, sends type
                // 1, the openid and the user id.
                if (mUserInfoApplicationInterface.getUseInfoVo().getUserId() != null) {
                    String userId = mUserInfoApplicationInterface.getUseInfoVo().getUserId();
                    L.e("===openId===", "openType==" + openType + "openId==" + openId + "===userId==" + userId);
                    mPresenter.requestUserBind(openType, openId, userId);
                }
                break;
            case SHARE_FAIL:
                Toast.makeText(getApplicationContext(), "获取用户第三方信息失败", Toast.LENGTH_SHORT).show();
                break;
            case SHARE_CANCLE:
                Toast.makeText(getApplicationContext(), "获取用户第三方信息取消", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

}
