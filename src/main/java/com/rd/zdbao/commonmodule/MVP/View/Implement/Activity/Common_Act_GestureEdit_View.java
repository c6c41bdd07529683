/*
 * Two-step gesture-pattern setup screen: the user draws a pattern, then draws it again to confirm.
 * GestureContentView hands each drawn code to the callback built in setUpViews, which uses
 * mIsFirstInput and mFirstPassword to tell the first draw from the confirmation. A matching
 * confirmation is saved through Common_SharePer_UserInfo, a sticky event is posted after a short
 * delay, and the activity finishes. The reset text returns the flow to the first step, and in
 * "set" mode the back key clears stored login state.
 */
package com.rd.zdbao.commonmodule.MVP.View.Implement.Activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.gestureLock.widget.GestureContentView;
import com.customview.gestureLock.widget.GestureDrawline;
import com.customview.gestureLock.widget.LockIndicator;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.Base.Common_View_BaseActivity;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_GestureSetSuccess_EventBus;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.R;
import com.rd.zdbao.commonmodule.Util.Common_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.Util.MyAnimation;
import com.utlis.lib.StatusBarUtil;
import com.utlis.lib.WindowUtils;

import org.greenrobot.eventbus.EventBus;

@Route(value = "JinShangDaiRoute://jinShangDai/gestureEdit")
public class Common_Act_GestureEdit_View extends Common_View_BaseActivity implements View.OnClickListener {

    LinearLayout parentLayout;
    private TextView mTextReset, mTextTip;
    private LockIndicator mLockIndicator;

    private GestureContentView mGestureContentView;

    private FrameLayout mGestureContainer;
    /**
     * True until a valid first pattern is accepted; mFirstPassword then holds that pattern for the
     * comparison.
     */
    private boolean mIsFirstInput = true;
    private String mFirstPassword = null;

    /**
     * Node drawables handed to GestureContentView in this order.
     */
    private Integer[] imgs = {R.drawable.icon_gesture_node_normal, R.drawable.icon_gesture_node_pressed, R.drawable.icon_gesture_node_wrong};
    /**
     * Stays "set" only when no bundle arrives.
     */
    private String type = "set";

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // A bundle without a "type" key yields "", so the back key will not clear login state.
            type = mBundle.getString("type", "");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvReset) {
            // Returning to the first step: the indicator is emptied and the reset text is disabled
            // and blanked until a new first pattern is drawn.
            mIsFirstInput = true;
            updateCodeList("");
            mTextTip.setTextColor(getResources().getColor(R.color.white));
            mTextTip.setText(getString(R.string.gesture_set_gesture_pattern));
            mTextReset.setEnabled(false);
            mTextReset.setText("");
        }
    }

    @Override
    protected void initMyView() {
        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
        mTextReset = (TextView) findViewById(R.id.tvReset);
        mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);
        mTextTip = (TextView) findViewById(R.id.tvTip);
        mGestureContainer = (FrameLayout) findViewById(R.id.fmGestureContainer);

    }

    @Override
    public void onResume() {
        // Set before super.onResume(), presumably so the base class applies the transparent
        // status-bar colour.
        systemBarTintManagerColor = R.color.transparent;
        StatusBarUtil.transparencyBar(this);
        super.onResume();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.common_act_gesture_edit_layout);
    }

    @Override
    protected void init() {
        setUpViews();
    }

    @Override
    protected void setListeners() {
        mTextReset.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarGone();
        int StatusHeight = WindowUtils.getStatusHeight((Activity) context);
        // With the action bar hidden and a transparent status bar, the top padding keeps content
        // below the status bar.
        parentLayout.setPadding(0, StatusHeight, 10, 0);
    }

    @Override
    protected void getData() {
    }


    private void setUpViews() {
        mGestureContentView = new GestureContentView(this, false, "", imgs, Color.parseColor("#C0D8EA"), new GestureDrawline.GestureCallBack() {
            @Override
            public void onGestureCodeInput(String inputCode) {
                if (!isInputPassValidate(inputCode)) {
                    mTextTip.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                    mTextTip.setText("最少链接4个点, 请重新输入");
                    // A pattern shorter than four characters is rejected without changing
                    // mIsFirstInput, so the user stays on the same step.
                    mGestureContentView.clearDrawlineState(0L);
                    return;
                }
                // On the first valid draw the pattern is kept and shown on the lock indicator, and
                // reset becomes available.
                if (mIsFirstInput) {
                    mFirstPassword = inputCode;
                    updateCodeList(inputCode);
                    mGestureContentView.clearDrawlineState(0L);
                    mTextReset.setEnabled(true);
                    mTextReset.setText(getString(R.string.gesture_reset_gesture_code));
                } else {
                    if (inputCode.equals(mFirstPassword)) {
                        Common_SharePer_UserInfo.sharePre_PutGestureLock(inputCode);
                        mGestureContentView.clearDrawlineState(0L);
                        // The sticky event is posted 200 ms later and survives FinishA(), so a
                        // subscriber registered afterwards still receives it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().postSticky(new Common_GestureSetSuccess_EventBus(true));
                            }
                        }, 200);

                        // If the main app screen has not started yet, it is opened before this
                        // screen closes.
                        if (!Common_Application.getInstance().getMainAppIsStart())
                            getIntentTool().intent_RouterTo(context, Common_PublicMsg.ROUTER_MAINACTIVITY);
                        FinishA();
                    } else {
                        mTextTip.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                        mTextTip.setText("与上一次绘制不一致，请重新绘制");
                        Animation shakeAnimation = MyAnimation.shakeAnimation(5);
                        mTextTip.startAnimation(shakeAnimation);
                        // The mismatched line stays visible for 1300 ms; mFirstPassword is kept,
                        // so the next draw is compared again.
                        mGestureContentView.clearDrawlineState(1300L);
                    }
                }
                // Reached after the first draw and after a mismatch, so every later draw is
                // treated as a confirmation until reset is clicked.
                mIsFirstInput = false;
            }

            @Override
            public void checkedSuccess() {

            }

            @Override
            public void checkedFail() {
            }
        });
        mGestureContentView.setParentView(mGestureContainer);
        updateCodeList("");
    }


    private void updateCodeList(String inputCode) {
        mLockIndicator.setPath(inputCode);

    }

    private boolean isInputPassValidate(String inputPassword) {
        // For example, "0123" passes, while "012" or an empty code fails.
        return !TextUtils.isEmpty(inputPassword) && inputPassword.length() >= 4;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Leaving setup with the back key clears the gesture verify info, the user bean, the user
        // preferences and all WebView cookies. The key is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && type.equals("set")) {
            Common_SharePer_UserInfo.sharePre_PutGestureVerifyInfo("");
            Common_Application.getInstance().setUserInfoBean(null);
            Common_Application.getInstance().getUserSharedPreferences().clear();
            CookieManager.getInstance().removeAllCookie();
        }
        return super.onKeyDown(keyCode, event);
    }

}
