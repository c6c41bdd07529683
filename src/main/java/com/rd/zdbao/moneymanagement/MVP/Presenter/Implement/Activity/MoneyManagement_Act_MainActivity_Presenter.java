/*
 * Drives the main screen: it refreshes the signed-in user's info, keeps it on the application
 * object, answers whether a user is logged in, and handles a two-press back exit. initP starts the
 * user refresh, whose callback marks that a reply came back and, on success, stores the user and
 * notifies the view. exit depends on a flag that mHandler clears two seconds after the first
 * press.
 */
package com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.rd.zdbao.moneymanagement.Base.Application.MoneyManagement_Application_Interface;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_Application_Utils;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManagement_Act_MainActivity_Contract;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

public class MoneyManagement_Act_MainActivity_Presenter extends MoneyManagement_Act_MainActivity_Contract.Presenter {

    /**
     * True during the two-second window after a first back press; exit sets it and mHandler clears
     * it.
     */
    boolean isExit;
    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;
    /**
     * Becomes true once the user refresh callback runs, whether or not it succeeded, so callers
     * can tell a reply has arrived.
     */
    private boolean isRequestUserState = false;

    // Resets the double-back exit flag once the delay has passed
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public void initP() {
        // The user presenter is created once and reused on later initP calls.
        if (mCommonUserAllPresenterInterface == null)
            mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();
        mCommonUserAllPresenterInterface.refreshUserInfo(context
                , new Common_UserAll_Presenter_Implement.RefreshUserInfoListener() {
                    @Override
                    public void requestListener(boolean isSucc, Common_UserInfoBean bundleBean) {
                        isRequestUserState = true;
                        if (isSucc) {
                            // Stored on the application before the view is notified, so
                            // isLoginStatus already sees the new user during
                            // refreshUserInfoSuccess.
                            mMoneyManagementApplicationInterface.setUseInfoVo(bundleBean);
                            mView.refreshUserInfoSuccess(bundleBean);
                        }
                    }
                }
                , true);
    }

    @Override
    public boolean isRequestUserState() {
        return isRequestUserState;
    }

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface
            = new Common_Base_HttpRequest_Implement();

    /**
     * Fetched when the presenter is constructed, and shared by the user refresh callback and
     * isLoginStatus.
     */
    MoneyManagement_Application_Interface mMoneyManagementApplicationInterface
            = MoneyManagement_Application_Utils.getApplication();

    @Override
    public boolean isLoginStatus() {
        // Logged in means a stored user whose mobile phone or user id passes
        // Textutils.checkStringNoNull; a stored user with both failing counts as logged out.
        return mMoneyManagementApplicationInterface.getUseInfoVo() != null && (Textutils.checkStringNoNull(mMoneyManagementApplicationInterface.getUseInfoVo().getMobilePhone()) || Textutils.checkStringNoNull(mMoneyManagementApplicationInterface.getUseInfoVo().getUserId()));
    }

    @Override
    public void exit() {
        // The first press shows a prompt toast and schedules the flag reset in 2000 ms; a second
        // press inside that window exits.
        if (!isExit) {
            isExit = true;
            ToastUtils.RightImageToast(context, "再次返回退出程序", "show");
            mHandler.sendEmptyMessageDelayed(0, 2000L);
        } else {
            // The home intent returns the user to the launcher; after 300 ms it is started and the
            // process then ends with System.exit(0).
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                    System.exit(0);
                }
            }, 300);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
