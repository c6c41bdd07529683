/*
 * Account-security screen listing real-name, video, emergency-contact, phone, email and
 * trade-password status for one platform level. The level comes from the bundle, and a missing
 * level closes the screen. Level 4 hides the video row and reads its data from two presenter
 * beans. Other levels use one bean. Each onResume asks the presenter for fresh status, which
 * arrives through setUserSafeData or the two setUserIndifityStatus methods. Taps on a row route to
 * the matching set, bind or modify screen, passing the level along.
 */
package com.rd.zdbao.child.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.child.Base.JsdChild_BaseActivity;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_SafeAccount_Contract;
import com.rd.zdbao.child.MVP.Model.Bean.CommonBean.UserSafeBean;
import com.rd.zdbao.child.MVP.Presenter.Implement.Activity.JsdChild_SafeAccount_Presenter;
import com.rd.zdbao.child.R;

/**
 * Description: 账户安全
 */

@Route(value = {"JinShangDaiRoute://jsdChild/SafeAccountActivity"}
        ,interceptors = {"JinShangDaiRoute://userInfo"})
public class JsdChild_SafeAccountActivity extends JsdChild_BaseActivity<JsdChild_SafeAccount_Contract.Presenter,JsdChild_SafeAccount_Presenter> implements
        JsdChild_SafeAccount_Contract.View,View.OnClickListener  {

    //实名认证
    private TextView mRealNameStatus;
    private LinearLayout mRealNameLay;
    //视频认证
    private TextView mMediaRealNameStatus;
    private LinearLayout mMediaRealNameLay;
    //紧急联系人
    private TextView mEmergencyContactStatus;
    private LinearLayout mEmergencyContactLay;
    //绑定手机
    private TextView mBindPhoneStatus;
    private LinearLayout mBindPhoneLay;
    //绑定邮箱
    private TextView mBindEmailStatus;
    private LinearLayout mBindEmailLay;
    //交易密码
    private TextView mTradePwdStatus;
    private LinearLayout mTradePwdLay;

    //系统平台
    private int systemLevel;

    // -1 means "no level"; getBundleValues overwrites it from the bundle.
    public JsdChild_SafeAccountActivity() {
        systemLevel = -1;
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // A missing key gives -1 and FinishA closes the screen, since every request and route
        // below needs the level.
        systemLevel = mBundle.getInt("systemLevel",-1);
        if(-1 == systemLevel){
            FinishA();
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jsdchild_act_safe_account);
    }

    @Override
    protected void initMyView() {
        mRealNameStatus = (TextView) findViewById(R.id.realNameStatus);
        mRealNameLay = (LinearLayout) findViewById(R.id.realNameLay);
        mMediaRealNameStatus = (TextView) findViewById(R.id.mediaRealNameStatus);
        mMediaRealNameLay = (LinearLayout) findViewById(R.id.mediaRealNameLay);
        mEmergencyContactStatus = (TextView) findViewById(R.id.emergencyContactStatus);
        mEmergencyContactLay = (LinearLayout) findViewById(R.id.emergencyContactLay);
        mBindPhoneStatus = (TextView) findViewById(R.id.bindPhoneStatus);
        mBindPhoneLay = (LinearLayout) findViewById(R.id.bindPhoneLay);
        mBindEmailStatus = (TextView) findViewById(R.id.bindEmailStatus);
        mBindEmailLay = (LinearLayout) findViewById(R.id.bindEmailLay);
        mTradePwdStatus = (TextView) findViewById(R.id.tradePwdStatus);
        mTradePwdLay = (LinearLayout) findViewById(R.id.tradePwdLay);
    }

    @Override
    protected void init() {
        // Only level 4 changes the layout, by hiding the video row; every other value keeps all
        // six rows visible.
        switch (systemLevel){
            case 4:
                mMediaRealNameLay.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status is requested again each time the screen resumes, so the rows show new values
        // after returning from a bind, set or modify screen.
        mPresenter.requestUserSafeStatusInfo(systemLevel);
    }

    @Override
    protected void setListeners() {
        // Only these four rows get a listener; taps on the real-name and phone rows do nothing
        // here.
        mMediaRealNameLay.setOnClickListener(this);
        mEmergencyContactLay.setOnClickListener(this);
        mBindEmailLay.setOnClickListener(this);
        mTradePwdLay.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("账户安全", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Level 4 needs both beans loaded; until then every tap is ignored. There is no video
        // branch here because init hides that row for level 4.
        if(systemLevel == 4){
            if(null != mPresenter.getUserSafeBeanIndifity() && null != mPresenter.getUserSafeBeanInfo()){
                Bundle mBundle = new Bundle();
                mBundle.putInt("systemLevel", systemLevel);
                if(R.id.emergencyContactLay == v.getId()){
                    // The flag passed is the negation of the current state, e.g. a contact already
                    // set gives isSetEmergencyContact = false.
                    mBundle.putBoolean("isSetEmergencyContact",!mPresenter.getUserSafeBeanInfo().isSet_emergency_Contact());
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/EmergencyContactActivity", mBundle);
                } else if(R.id.bindEmailLay == v.getId()){
                    // A bound email opens the modify screen with the current address; otherwise
                    // the bind screen opens with isFirstBindEmail = true.
                    if(mPresenter.getUserSafeBeanInfo().isSet_email()){
                        mBundle.putString("email", mPresenter.getUserSafeBeanInfo().getData_email());
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/ModifyBindEmailActivity", mBundle);
                    } else {
                        mBundle.putBoolean("isFirstBindEmail", true);
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/BindEmailActivity", mBundle);
                    }
                } else if(R.id.tradePwdLay == v.getId()){
                    // A set trade password leads to the modify screen, which receives the mobile
                    // for its recovery link; otherwise the set screen opens with only the level.
                    if (mPresenter.getUserSafeBeanIndifity().isSet_paypwd()) {
                        mBundle.putString("mobile", mPresenter.getUserSafeBeanIndifity().getData_mobilePhone());
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/ModifyTradePwdActivity", mBundle);
                    } else {
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/SetTradePwdActivity", mBundle);
                    }
                }
            }
        } else {
            // Other levels read one bean; it is null until the first status result arrives, and
            // taps before that are ignored.
            UserSafeBean userSafeBean = mPresenter.getUserSafeBean();
            if(null != userSafeBean){
                Bundle mBundle = new Bundle();
                mBundle.putInt("systemLevel", systemLevel);
                if(R.id.mediaRealNameLay == v.getId()){
                    String mMediaRealNameStatusValue = userSafeBean.getVideoApplicationStatus();
                    // E.g. status "79" (failed) reopens the authentication screen, while "77" or
                    // "78" does nothing; any unlisted value, including null, also opens it.
                    if ("76".equals(mMediaRealNameStatusValue) || "79".equals(mMediaRealNameStatusValue)) {
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/MediaAuthenticationActivity", mBundle);
                    } else if ("77".equals(mMediaRealNameStatusValue) || "78".equals(mMediaRealNameStatusValue)) {
                        //77 待审核，78 已认证，不处理
                    } else {
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/MediaAuthenticationActivity", mBundle);
                    }
                } else if(R.id.emergencyContactLay == v.getId()){
                    mBundle.putBoolean("isSetEmergencyContact",!userSafeBean.isSet_emergency_Contact());
                    intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/EmergencyContactActivity", mBundle);
                } else if(R.id.bindEmailLay == v.getId()){
                    if(userSafeBean.isSet_email()){
                        mBundle.putString("email", userSafeBean.getData_email());
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/ModifyBindEmailActivity", mBundle);
                    } else {
                        mBundle.putBoolean("isFirstBindEmail", true);
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/BindEmailActivity", mBundle);
                    }
                } else if(R.id.tradePwdLay == v.getId()){
                    if (userSafeBean.isSet_paypwd()) {
                        mBundle.putString("mobile", userSafeBean.getData_mobilePhone());
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/ModifyTradePwdActivity", mBundle);
                    } else {
                        intentTool.intent_RouterTo(context, "JinShangDaiRoute://jsdChild/SetTradePwdActivity", mBundle);
                    }
                }
            }
        }
    }

    @Override
    public void setUserSafeData(UserSafeBean userSafeBean) {
        // A null bean leaves every row unchanged.
        if (null != userSafeBean){
            // The real-name flag is a string compared against "1" for level 4 and against "true"
            // for other levels; any other value shows "未认证".
            if(systemLevel == 4){
                mRealNameStatus.setText(userSafeBean.isSet_realName().equals("1") ? "已认证" : "未认证");
            } else {
                mRealNameStatus.setText(userSafeBean.isSet_realName().equals("true") ? "已认证" : "未认证");
            }
            String mMediaRealNameStatusValue, mMediaRealNameStatusContent;
            mMediaRealNameStatusValue = userSafeBean.getVideoApplicationStatus();
            //76 未提交，77 待审核，78 已通过，79 未通过
            if ("76".equals(mMediaRealNameStatusValue)) {
                mMediaRealNameStatusContent = "未认证";
            } else if ("77".equals(mMediaRealNameStatusValue)) {
                mMediaRealNameStatusContent = "待审核";
            } else if ("78".equals(mMediaRealNameStatusValue)) {
                mMediaRealNameStatusContent = "已认证";
            } else if ("79".equals(mMediaRealNameStatusValue)) {
                mMediaRealNameStatusContent = "审核失败";
            } else {
                // Unknown or null codes show "未认证", matching onClick, where such codes open the
                // authentication screen.
                mMediaRealNameStatusContent = "未认证";
            }
            mMediaRealNameStatus.setText(mMediaRealNameStatusContent);
            // The remaining rows each map a boolean flag to one of two labels.
            mEmergencyContactStatus.setText(userSafeBean.isSet_emergency_Contact() ? "已添加" : "未添加");
            String mobilePhone = userSafeBean.getData_mobilePhone();
            // This masks the middle of the number and needs at least 7 characters. For example, an
            // 11-digit number like 13800001234 keeps its first 3 and last 4 digits, giving
            // 138****1234.
            String phone=mobilePhone.substring(0, 3)+"****"+mobilePhone.substring(7,mobilePhone.length());
            mBindPhoneStatus.setText(phone);
            mBindEmailStatus.setText(userSafeBean.isSet_email() ? "已绑定" : "未绑定");
            mTradePwdStatus.setText(userSafeBean.isSet_paypwd() ? "已设置" : "未设置");
        }
    }

    @Override
    public void setUserIndifityStatus4(UserSafeBean userSafeBean) {
        // Fills only the real-name and trade-password rows. It dereferences the bean without a
        // null check, so the caller passes a non-null bean.
        if(systemLevel == 4){
            mRealNameStatus.setText(userSafeBean.isSet_realName().equals("1") ? "已认证" : "未认证");
        } else {
            mRealNameStatus.setText(userSafeBean.isSet_realName().equals("true") ? "已认证" : "未认证");
        }
        mTradePwdStatus.setText(userSafeBean.isSet_paypwd() ? "已设置" : "未设置");
    }

    @Override
    public void setUserIndifityStatus5(UserSafeBean userSafeBean) {
        // Fills only the emergency-contact and email rows. Together with setUserIndifityStatus4 it
        // covers the rows that the level-4 click branch reads from its two beans.
        mEmergencyContactStatus.setText(userSafeBean.isSet_emergency_Contact() ? "已添加" : "未添加");
        mBindEmailStatus.setText(userSafeBean.isSet_email() ? "已绑定" : "未绑定");
    }

}
