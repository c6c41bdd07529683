/*
 * Gates entry behind the saved gesture pattern: the GestureContentView built in setUpViews checks
 * each drawn pattern against the stored lock, opens targetActPath on success, and after five wrong
 * draws logs out and routes to the login page. The forget-gesture dialog collects an account name
 * and password, and reqeustLogint validates and encrypts the password, posts it to the login
 * endpoint, stores the returned user info, clears the saved gesture and opens the gesture-edit
 * page in set mode. While registered with EventBus, the activity closes itself on the first
 * unconsumed gesture-set-success event. setUpViews attaches to mGestureContainer, so initMyView
 * must run before init.
 */
package com.rd.zdbao.commonmodule.MVP.View.Implement.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.customview.gestureLock.widget.GestureContentView;
import com.customview.gestureLock.widget.GestureDrawline;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.Base.Common_View_BaseActivity;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_GestureSetSuccess_EventBus;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.R;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.Common_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.Util.MyAnimation;
import com.utlis.lib.AES;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.StatusBarUtil;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;
import com.utlis.lib.WindowUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>Description:手势登录验证
 * </p>
 */
@Route("JinShangDaiRoute://jinShangDai/gestureVerify")
public class Common_Act_GestureVerify_View extends Common_View_BaseActivity implements View.OnClickListener {
    private TextView tvForgetGesture, tvOtherAccount;
    private FrameLayout mGestureContainer;
    private GestureContentView mGestureContentView;
    private TextView mTextTip;

    /**
     * Created lazily on the first re-login request, then reused for later attempts.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface;
    /**
     * Kept as a field so the login callback can dismiss this dialog once the account is verified.
     */
    NiftyDialogBuilder dialogBuilder1;
    /**
     * Route opened after a correct gesture; when absent or empty, a correct gesture only closes
     * this page.
     */
    private String targetActPath = "";//目标路由地址

    /**
     * Node images for the normal, pressed and wrong states, in that order by their resource names,
     * handed to GestureContentView.
     */
    private Integer[] imgs = new Integer[]{R.drawable.icon_gesture_node_normal, R.drawable.icon_gesture_node_pressed, R.drawable.icon_gesture_node_wrong};

    /**
     * Attempts left before a forced logout; checkedFail lowers it by one per wrong pattern.
     */
    private int failOverCount = 5;
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvForgetGesture) {//手势忘记密码
            // The stored verify info is passed into the forget dialog; when none is stored, the
            // user is sent straight to the login page instead.
            String gestureVerifyStr = Common_SharePer_UserInfo.sharePre_GetGestureVerifyInfo();
            if (Textutils.checkStringNoNull(gestureVerifyStr)) {
                dialogBuilder1 = new Common_CustomDialogBuilder(this).
                        showGestureForgetDiaglog(gestureVerifyStr, new Common_CustomDialogBuilder.OnGestureForgetVerifyListener() {
                            @Override
                            public void onGestureForgetVerifyListener(String userName, String pwd) {
                                reqeustLogint(userName, pwd);
                            }
                        });

                // Both dialog buttons are resized to 16sp after the dialog is built but before it
                // is shown.
                TextView Tbutton1 = (TextView) dialogBuilder1.findViewById(R.id.button1);
                Tbutton1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                TextView Tbutton2 = (TextView) dialogBuilder1.findViewById(R.id.button2);
                Tbutton2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                dialogBuilder1.show();
            } else {
                getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
            }

        } else if (v.getId() == R.id.tvOtherAccount) {//其他账号登录
            Bundle bundle = new Bundle();
            // Tells the login page it was opened from gesture verification.
            bundle.putString("fromPage", "gestureVerify");
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log", bundle);
        }
    }


    @Override
    protected void initMyView() {
        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
        mTextTip = (TextView) findViewById(R.id.tvTip);
        mGestureContainer = (FrameLayout) findViewById(R.id.fmGestureContainer);

        tvForgetGesture = (TextView) findViewById(R.id.tvForgetGesture);
        tvOtherAccount = (TextView) findViewById(R.id.tvOtherAccount);
    }

    @Override
    public void onResume() {
        StatusBarUtil.transparencyBar(this);//透明状态栏
        systemBarTintManagerColor = R.color.transparent;//设置系统标题栏颜色
        super.onResume();

        // onResume runs every time the page returns to the front, and EventBus rejects registering
        // the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(Common_Act_GestureVerify_View.this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only here means events still arrive while the page is paused or stopped.
        if (EventBus.getDefault().isRegistered(Common_Act_GestureVerify_View.this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.common_act_gesture_verify_layout);
    }

    @Override
    protected void init() {
        mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();

        setUpViews();
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // Yields null when the key is missing; the checkStringNoNull test in checkedSuccess covers
        // that case.
        targetActPath = mBundle.getString("targetActPath");
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setListeners() {
        tvForgetGesture.setOnClickListener(this);
        tvOtherAccount.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarGone();//将标题栏隐藏；
        int StatusHeight = WindowUtils.getStatusHeight((Activity) context);
        // The status bar is transparent and the title bar hidden, so the top padding equal to the
        // status bar height keeps content from being drawn underneath it.
        parentLayout.setPadding(0, StatusHeight, 10, 0);
    }

    LinearLayout parentLayout;

    /**
     * <p>创建手势密码</p>
     */
    private void setUpViews() {
        // Drawn input is compared against the gesture saved through Common_SharePer_UserInfo; the
        // callbacks below react to the result.
        mGestureContentView = new GestureContentView(this, true, Common_SharePer_UserInfo.sharePre_GetGestureLock(), imgs, Color.parseColor("#C0D8EA"), new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {


            }

            @Override
            public void checkedSuccess() {
                // A zero delay clears the drawn lines at once, since the page is about to close.
                mGestureContentView.clearDrawlineState(0L);

                if (Textutils.checkStringNoNull(targetActPath)) {
                    getIntentTool().intent_RouterTo(context, targetActPath);
                }
                FinishA();
            }

            @Override
            public void checkedFail() {
                // Example: starting at 5, the first wrong draw shows 4 remaining; the fifth brings
                // it to 0 and triggers logout plus a route to login.
                failOverCount--;
                if (failOverCount <= 0) {
                    //登录
                    ToastUtils.WarnImageToast(context, "手势密码绘制错误超过5次，请重新登录！");
                    mCommonProjectUtilInterface.logOut();
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/log");
                    FinishA();
                }
                // The wrong pattern stays visible for 1300 ms before being cleared, so the user
                // can see the mistake.
                mGestureContentView.clearDrawlineState(1300L);
                mTextTip.setVisibility(View.VISIBLE);
                mTextTip.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                mTextTip.setText("密码错误，剩余" + failOverCount + "次");
                // The red tip text shakes to draw attention to the remaining count.
                Animation shakeAnimation = MyAnimation.shakeAnimation(5);
                mTextTip.startAnimation(shakeAnimation);
            }

        });

        mGestureContentView.setParentView(mGestureContainer);
    }

    // 重写物理按键，返回键回到桌面并退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the home screen and, after a 300 ms delay, ends the whole process
        // instead of returning to an earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              context.startActivity(intent);
                                              System.exit(0);
                                          }
                                      }, 300
            );
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * <p>重新登录
     * </p>
     */
    private void reqeustLogint(String userName, String pwd) {
        //判断密码
        if (Textutils.isEmpty(pwd)) {
            // An empty password is rejected before the format check and before any network call.
            ToastUtils.WarnImageToast(context, "登录密码不可为空");
            return;
        } else {
            // The password must also pass CheckUtils.checkNameOnlyLength8_20, or nothing is sent.
            if (!CheckUtils.checkNameOnlyLength8_20(pwd)) {
                ToastUtils.WarnImageToast(context, "密码格式不正确");
                return;
            }
        }

        // The password is wrapped as a JSON object with a single pwd field before encryption; any
        // encryption exception stops the request with the same toast as a failed login.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("pwd", pwd);
        String newPwd;
        try {
            newPwd = AES.encryptToBase64(jsonObj.toJSONString(), "AES_KEY_PLACEHOLDER");//获取密码密文，与登录页同一密钥
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.ErrorImageToast(context, "验证不通过");
            return;
        }

        // One request client is kept for the life of the activity.
        if (common_base_httpRequest_interface == null) {
            common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userName", userName);
        params.put("pwd", newPwd);

        common_base_httpRequest_interface.requestData(context, Common_HttpPath.URL_DO_LOGIN, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    // Closes the forget dialog stored in dialogBuilder1 by onClick.
                    dialogBuilder1.dismiss();

                    // The response data is parsed into a user bean and held application-wide, so
                    // later pages see the re-logged-in user.
                    Common_UserInfoBean userInfoBean = JSONObject.parseObject(request_bean.getData().toString(), Common_UserInfoBean.class);
                    Common_Application.getInstance().setUserInfoBean(userInfoBean);//保存到全局中；

                    // Clearing the saved gesture forces a new one to be drawn on the gesture-edit
                    // page, which is opened with type set.
                    Common_SharePer_UserInfo.sharePre_PutGestureLock("");
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "set");
                    getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://jinShangDai/gestureEdit", bundle);
                    finish();
                } else {
                    ToastUtils.ErrorImageToast(context, "验证不通过");
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }


    /**
     * <p>接收设置手势密码成功
     * </p>
     *
     * @param eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gestureSetStatus(Common_GestureSetSuccess_EventBus eventBus) {
        // Only a successful set closes this page; because each subscriber gets the same event
        // object, the receive flag lets only the first one to see it act.
        if (eventBus.isGestureSetSuccess()) {
            if (!eventBus.isReceive()) {//消息还未被接收消费过；
                eventBus.setReceive(true);
                FinishA();
            }
        }
    }

}
