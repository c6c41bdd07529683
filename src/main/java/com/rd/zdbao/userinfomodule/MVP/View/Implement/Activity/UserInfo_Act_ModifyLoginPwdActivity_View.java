/*
 * Collects the old login password and the new password twice, then changes it after a confirmation
 * step. The next button hands the three input fields to the presenter's checkParams. Only when
 * that returns true are the three texts read and passed into a confirm dialog, whose confirm
 * button calls updateUserLoginPwd with them. The presenter answers through modifyResult, which
 * shows the message and closes the screen.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.customview.lib.ClearEditText;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ModifyLoginPwdActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_ModifyLoginPwdActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.ToastUtils;

@Route(value = "JinShangDaiRoute://userInfo/MModifyLoginPwdActivity", interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_ModifyLoginPwdActivity_View extends UserInfo_BaseActivity<UserInfo_Act_ModifyLoginPwdActivity_Contract.Presenter,UserInfo_Act_ModifyLoginPwdActivity_Presenter> implements UserInfo_Act_ModifyLoginPwdActivity_Contract.View,View.OnClickListener{

    ClearEditText activityLogin_modify_pwd;
    ClearEditText activityLogin_edit_pwd1;
    ClearEditText activityLogin_edit_pwd2;
    TextView activityLogin_nextBtn;
    @Override
    protected void initMyView() {
        // The first field holds the current password; pwd1 and pwd2 hold the new password and its
        // repetition, matching the order of the parameters passed to checkParams and
        // updateUserLoginPwd.
        activityLogin_modify_pwd=(ClearEditText)findViewById(R.id.activityLogin_modify_pwd);

        activityLogin_edit_pwd1=(ClearEditText)findViewById(R.id.activityLogin_edit_pwd1);
        activityLogin_edit_pwd2=(ClearEditText)findViewById(R.id.activityLogin_edit_pwd2);

        activityLogin_nextBtn=(TextView)findViewById(R.id.activityLogin_nextBtn);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_modify_login_pwd_layout);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
        activityLogin_nextBtn.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("修改密码",R.color.white,R.color.app_text_normal_color,true,true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.activityLogin_nextBtn){
            // checkParams receives the field views themselves and decides whether to proceed; on
            // false this method shows nothing, so any feedback comes from the presenter.
            if(mPresenter.checkParams(activityLogin_modify_pwd,activityLogin_edit_pwd1,activityLogin_edit_pwd2)){
                // The texts are read here and captured by the dialog as final parameters, so edits
                // made while the dialog is open do not change what is sent.
                String oldPasswordStr = activityLogin_modify_pwd.getText().toString();
                String newPasswordStr1 = activityLogin_edit_pwd1.getText().toString();
                String newPasswordStr2 = activityLogin_edit_pwd2.getText().toString();
                showConfirmDialog(oldPasswordStr,newPasswordStr1,newPasswordStr2);
            }
        }
    }

    /**
     * Shows msg as an image toast and always closes the screen; unlike the other screens' result
     * callbacks, it has no failure branch.
     */
    @Override
    public void modifyResult(String msg) {
        ToastUtils.RightImageToast(context,msg);
        FinishA();
    }

    /**
     * Fills the shared confirm dialog with the title and question. Confirm forwards the three
     * captured strings, in the same order, to updateUserLoginPwd and dismisses. Cancel only
     * dismisses, so the inputs stay as typed.
     */
    public void showConfirmDialog(final String oldPassword,final String newPassword1,final String newPassword2){

        Common_CustomDialogBuilder customDialogBuilder=new Common_CustomDialogBuilder(context);
        final NiftyDialogBuilder dialogBuilder=customDialogBuilder.showDialog(R.layout.common_dialog_modify_tip);
        TextView tVtitle=(TextView)dialogBuilder.findViewById(R.id.title);
        tVtitle.setText("修改密码");

        TextView tVcontent=(TextView)dialogBuilder.findViewById(R.id.content);
        tVcontent.setText("您确定要修改登录密码吗？");
        TextView mConfirmBtn=(TextView)dialogBuilder.findViewById(R.id.confirmBtn);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.updateUserLoginPwd(oldPassword,newPassword1,newPassword2);
                dialogBuilder.dismiss();

            }
        });
        TextView mCancelBtn=(TextView)dialogBuilder.findViewById(R.id.cancelBtn);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogBuilder.dismiss();
            }
        });
    }
}
