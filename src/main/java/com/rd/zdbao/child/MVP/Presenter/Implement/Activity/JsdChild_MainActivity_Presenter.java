/*
 * Handles the main screen's user-info refresh and its press-twice-to-exit behaviour. initP asks a
 * shared user presenter to refresh user info and forwards only a successful result to the view.
 * exit works with isExit and mHandler. The first call sets the flag and schedules its reset. A
 * second call before the reset sends the user to the home screen and ends the process.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.rd.zdbao.child.Base.Application.JsdChild_Application_Interface;
import com.rd.zdbao.child.Base.JsdChild_Application_Utils;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_MainActivity_Contract;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_UserAll_Presenter_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_UserAll_Presenter_Interface;
import com.utlis.lib.ToastUtils;

public class JsdChild_MainActivity_Presenter extends JsdChild_MainActivity_Contract.Presenter {

    /**
     * True from the first exit call until mHandler clears it about 2000 ms later.
     */
    boolean isExit;

    /**
     * Any message clears isExit; the only message sent is the delayed one from exit.
     */
    Handler mHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    Common_UserAll_Presenter_Interface mCommonUserAllPresenterInterface;

    JsdChild_Application_Interface mMoneyManagementApplicationInterface = JsdChild_Application_Utils.getApplication();

    @Override public void initP() {
        // Created once and reused on later calls.
        if (mCommonUserAllPresenterInterface == null) {
            mCommonUserAllPresenterInterface = new Common_UserAll_Presenter_Implement();
        }
        mCommonUserAllPresenterInterface.refreshUserInfo(context,
                new Common_UserAll_Presenter_Implement.RefreshUserInfoListener() {
                    @Override public void requestListener(boolean isSucc, Common_UserInfoBean userInfoBean) {
                        if (isSucc) {
                            mView.refreshUserInfoSuccess(userInfoBean);
                        }
                    }
                }, false);
    }

    @Override public void exit() {
        if (!isExit) {// 该行为标志位已经为false了 则执行，并将标志位设置为true
            isExit = true;
            ToastUtils.RightImageToast(context, "再次返回退出程序", "show");
            // 利用handler延迟发送更改状态信息
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // An ACTION_MAIN intent with CATEGORY_HOME opens the launcher.
            final Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // After a 300 ms delay the home screen is started, and then System.exit(0) ends the
            // whole process.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    context.startActivity(intent);
                    System.exit(0);
                }
            }, 300);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }
}
