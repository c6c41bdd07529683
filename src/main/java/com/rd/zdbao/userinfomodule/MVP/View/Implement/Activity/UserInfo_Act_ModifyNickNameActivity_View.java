/*
 * Lets the user edit the nickname, which arrives in the launching bundle under "nick" and is
 * prefilled into the text field. The save button hands the field to the presenter's checkParams.
 * The presenter reports back through setModifyUserNickNameSuccess, which toasts its message and
 * closes the screen only on success.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ModifyNickNameActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_ModifyNickNameActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.ToastUtils;

@Route(value = "JinShangDaiRoute://userInfo/ModifyNickNameActivity", interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_ModifyNickNameActivity_View extends UserInfo_BaseActivity<UserInfo_Act_ModifyNickNameActivity_Contract.Presenter,UserInfo_Act_ModifyNickNameActivity_Presenter> implements UserInfo_Act_ModifyNickNameActivity_Contract.View{


    private EditText mUserNickName;
    private Button mSaveBtn;
    /**
     * Stays null when no bundle is delivered; a bundle without "nick" gives an empty string.
     */
    private String nickName;
    @Override
    protected void initMyView() {
        mUserNickName=(EditText)findViewById(R.id.userNickName);
        mSaveBtn=(Button) findViewById(R.id.saveBtn);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_modify_nick_name);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if(mBundle!=null){
            nickName=mBundle.getString("nick","");
        }
    }

    @Override
    protected void init() {
        // Uses nickName from getBundleValues and the field from initMyView, so both must have run
        // first.
        mUserNickName.setText(nickName);
    }

    @Override
    protected void setListeners() {
        // Passes this as the listener; the class does not list View.OnClickListener itself, so the
        // base activity type supplies it.
        mSaveBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(R.id.saveBtn ==v.getId()){
            // Both validation and the save request are left to checkParams, which receives the
            // EditText rather than its text.
            mPresenter.checkParams(mUserNickName);
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("修改昵称",R.color.white,R.color.app_text_normal_color,true,true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void setModifyUserNickNameSuccess(boolean isModifyUserNickNameSuccess, String msg) {
        // The message is toasted on both outcomes; on failure the screen stays open with the
        // edited text.
        ToastUtils.TextToast(context,msg,Toast.LENGTH_SHORT);

        if(isModifyUserNickNameSuccess){
            FinishA();
        }

    }
}
