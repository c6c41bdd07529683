/*
 * Presenter for the private-equity main screen, doing two jobs: initP refreshes the logged-in
 * user's info and, on success, stores it in the module's global object before telling the view,
 * and exit implements press-back-twice-to-quit. isExit is shared between exit and mHandler: the
 * first back press sets it and posts a delayed message, and that message clears it after 2
 * seconds. onDestroy removes the pending message so it cannot fire after the screen is gone.
 */
package com.rd.zdbao.privateequity.MVP.Presenter.Implement.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.rd.zdbao.privateequity.Base.PrivateEquity_Application_Utils;
import com.rd.zdbao.privateequity.MVP.Contract.Activity.PrivateEquity_Act_MainActivity_Contract;
import com.utlis.lib.ToastUtils;

/**
 * 私募模块主界面：刷新用户信息，连按两次返回键退出
 */
public class PrivateEquity_Act_MainActivity_Presenter extends PrivateEquity_Act_MainActivity_Contract.Presenter {

    /**
     * 第一次按返回键后的2秒内为true，此时再按一次即退出
     */
    boolean isExit;
    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    /**
     * The no-argument Handler binds to the looper of the thread that creates this presenter, so
     * the reset runs on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void initP() {
        // Created lazily on the first initP and reused on later calls.
        if (mCommonUserAllPresenterInterface == null) {
            mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();
        }
        mCommonUserAllPresenterInterface.refreshUserInfo(context, new Common_UserAll_Presenter_Implement.RefreshUserInfoListener() {
            @Override
            public void requestListener(boolean isSucc, Common_UserInfoBean userInfoBean) {
                // The result is dropped on failure or when the view has already been detached, so
                // a late reply does not touch a dead screen.
                if (isSucc && mView != null) {
                    PrivateEquity_Application_Utils.getApplication().setUseInfoVo(userInfoBean);
                    mView.refreshUserInfoSuccess(userInfoBean);
                }
            }
        }, true);
    }

    @Override
    public void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtils.RightImageToast(context, "再次返回退出程序", "show");
            // Trace: a press at 0 s sets the flag and shows the toast; a second press at 1.5 s
            // exits; if it comes at 2.5 s the message has already cleared the flag, so it counts
            // as a first press again.
            mHandler.sendEmptyMessageDelayed(0, 2000L);
        } else {
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // The HOME intent brings up the launcher before System.exit(0) ends the whole process,
            // so the user lands on the home screen.
            context.startActivity(intent);
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending message and callback, including the delayed flag
        // reset.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
