/*
 * Runs the settings screen: it toggles push notifications, shows and clears the app cache, checks
 * for a new version, opens feedback and logs out. Views are bound in initMyView, filled in init
 * from the stored push preference, the cache size and the version name, and wired in setListeners,
 * with most taps routed through one onClick. Clearing the cache and logging out each go through a
 * confirmation dialog. Logout only asks the presenter; its success callback, logoutSuccess, does
 * the local logout and the navigation. Tapping the title five times inverts the shared OPENHTTPDNS
 * flag.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.chenenyu.router.annotation.Route;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.Public.Common_Main_PublicCode;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.Common_SharePer_GlobalInfo;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_SettingActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_SettingActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.AppUtils;
import com.utlis.lib.DataCleanManager;
import com.utlis.lib.ToastUtils;

/**
 * 设置中心
 */
@Route("JinShangDaiRoute://moneyManagement/settingActivity")
public class MoneyManage_Act_SettingActivity_View extends MoneyManagement_BaseActivity<MoneyManage_Act_SettingActivity_Contract.Presenter, MoneyManage_Act_SettingActivity_Presenter> implements MoneyManage_Act_SettingActivity_Contract.View {

    /**
     * Created in init, so the version check and logoutSuccess both rely on init having run first.
     */
    private Common_ProjectUtil_Interface commonProjectUtilInterface;
    private CheckBox setting_pushSwitchCheck; //推送开关
    private RelativeLayout setting_yijian, setting_huancun_lay; //意见反馈 缓存 清除
    private Button activityInfo_exit; //退出
    private TextView setting_huancun_size; //缓存大小
    private RelativeLayout setting_checkVersion_lay; //检查版本
    private TextView setting_checkVersion_size; //当前版本
    /**
     * The title-tap counter resets only when it reaches 5, so the taps need not come quickly one
     * after another.
     */
    private int countSettingClickNum = 0;
    @Override
    protected void initMyView() {
        setting_pushSwitchCheck = (CheckBox) findViewById(R.id.setting_pushSwitchCheck);
        setting_yijian = (RelativeLayout) findViewById(R.id.setting_yijian);
        setting_huancun_lay = (RelativeLayout) findViewById(R.id.setting_huancun_lay);
        setting_huancun_size = (TextView) findViewById(R.id.setting_huancun_size);
        activityInfo_exit = (Button) findViewById(R.id.activityInfo_exit);
        setting_checkVersion_lay = (RelativeLayout) findViewById(R.id.setting_checkVersion_lay);
        setting_checkVersion_size = (TextView) findViewById(R.id.setting_checkVersion_size);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_setting_layout);
    }

    @Override
    protected void init() {
        // Creates the helper before any click can use it; the cache label is filled here too, so
        // it shows on first display.
        commonProjectUtilInterface = new Common_ProjectUtil_Implement();
        setCacheSize();
        // The checkbox starts from the saved push preference.
        setting_pushSwitchCheck.setChecked(Common_SharePer_GlobalInfo.sharePre_GetIsPush());
        setting_checkVersion_size.setText("当前版本"+AppUtils.getVersionName(context));
    }

    /**
     * Measures the cache and shows the result. The inner catch leaves the label empty when
     * measuring fails, and the outer catch covers the setText call.
     */
    private void setCacheSize() {
        try {
            String cacheSize = "";
            try {
                cacheSize = DataCleanManager.getRunnableCacheSize(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setting_huancun_size.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void setListeners() {
        // Taps on the feedback, cache, logout, title and version rows all arrive at this class's
        // onClick; the push checkbox has its own listener.
        setting_yijian.setOnClickListener(this);
        setting_huancun_lay.setOnClickListener(this);
        activityInfo_exit.setOnClickListener(this);
        tvMainTitle.setOnClickListener(this);
        setting_pushSwitchCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Saves the choice first, then resumes or stops the JPush service to match it.
                Common_SharePer_GlobalInfo.sharePre_PutIsPush(b);
                if (b) {
                    JPushInterface.resumePush(context);
                } else {
                    JPushInterface.stopPush(context);
                }
            }
        });
        setting_checkVersion_lay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Lets the base activity handle its own views before the ids below are matched.
        super.onClick(v);
        if (v.getId() == R.id.setting_yijian) {
            getIntentTool().intent_RouterTo(context, "JinShangDaiRoute://userInfo/OpinionFeedbackActivity");
        } else if (v.getId() == R.id.setting_huancun_lay) {
            Common_CustomDialogBuilder dialogBuilder = new Common_CustomDialogBuilder(context);
            NiftyDialogBuilder dialog = dialogBuilder.showDialog("示例应用", "您确定要清除缓存吗？", R.color.app_text_gray1, true, "确定", R.color.app_color, "取消", R.color.app_text_gray2);
            TextView textView1 = (TextView) dialog.findViewById(com.rd.zdbao.commonmodule.R.id.button1);
            // Both dialog buttons are resized to 16sp after the dialog has been built and shown.
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            TextView textView2 = (TextView) dialog.findViewById(com.rd.zdbao.commonmodule.R.id.button2);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            dialog.setButton1Click(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Order matters here: clear the cache, show the toast, measure again so
                        // the label shows the new size, then close the dialog. If clearing throws,
                        // the remaining steps are skipped and the dialog stays open.
                        DataCleanManager.cleanRunnableData(context);
                        ToastUtils.RightImageToast(context, "清除成功");
                        setCacheSize();
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (v.getId() == R.id.setting_checkVersion_lay) {
            // Hands the version check to the common project helper, passing the second and third
            // arguments as given.
            commonProjectUtilInterface.checkAppVersion(context, "abot", null);
        } else if (v.getId() == R.id.activityInfo_exit) {
            Common_CustomDialogBuilder dialogBuilder = new Common_CustomDialogBuilder(context);
            NiftyDialogBuilder dialog = dialogBuilder.showDialog("示例应用", "您确定要退出吗？", R.color.app_text_gray1, true, "确定", R.color.app_color, "取消", R.color.app_text_gray2);
            TextView textView1 = (TextView) dialog.findViewById(com.rd.zdbao.commonmodule.R.id.button1);
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            TextView textView2 = (TextView) dialog.findViewById(com.rd.zdbao.commonmodule.R.id.button2);
            textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            dialog.setButton1Click(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only sends the logout request; the local logout and the navigation happen
                    // later, in logoutSuccess.
                    mPresenter.requestLogout();
                    dialog.dismiss();
                }
            });
        } else if (v.getId() == R.id.tvMainTitle) {
                //连续点击标题5次切换HTTPDNS开关
                countSettingClickNum++;
                // On the fifth tap the flag is inverted, the counter is reset and a toast shows
                // the new value; for example, it shows true if the flag was false before.
                if (countSettingClickNum == 5)
                {
                    Common_PublicMsg.OPENHTTPDNS = !Common_PublicMsg.OPENHTTPDNS;
                    countSettingClickNum = 0;
                    ToastUtils.RightImageToast(context,"设置成功"+Common_PublicMsg.OPENHTTPDNS);
                }
            }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("设置", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }
    @Override
    public void logoutSuccess() {
        // The local logout runs before navigation. The route then opens the main activity, passing
        // the home tab code as its tab parameter.
        commonProjectUtilInterface.logOut();
        intentTool.intent_destruction_other_activity_RouterTo(context, "JinShangDaiRoute://moneyManagement/mainActivity?tab=" + Common_Main_PublicCode.MoneyManagement_TAB_HOME.toString());
    }
}
