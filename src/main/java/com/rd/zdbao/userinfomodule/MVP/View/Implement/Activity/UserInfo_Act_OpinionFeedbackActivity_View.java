/*
 * Collects free-text feedback and sends it through the presenter. onClick checks the input: the
 * trimmed text must be non-empty and at most 200 characters. A failed check shows an error toast
 * and sends nothing. On success, feedbackSuccess shows a confirmation toast and closes the screen.
 */
package com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.userinfomodule.Base.UserInfo_BaseActivity;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_OpinionFeedbackActivity_Contract;
import com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity.UserInfo_Act_OpinionFeedbackActivity_Presenter;
import com.rd.zdbao.userinfomodule.R;
import com.utlis.lib.ToastUtils;

/**
 * 意见反馈
 */

@Route(value = "JinShangDaiRoute://userInfo/OpinionFeedbackActivity",interceptors = "JinShangDaiRoute://userInfo")
public class UserInfo_Act_OpinionFeedbackActivity_View extends UserInfo_BaseActivity<UserInfo_Act_OpinionFeedbackActivity_Contract.Presenter,UserInfo_Act_OpinionFeedbackActivity_Presenter> implements UserInfo_Act_OpinionFeedbackActivity_Contract.View {

    private EditText find_suggess_edit;
    private Button find_suggess_button;

    @Override
    protected void initMyView() {
        find_suggess_edit = (EditText) findViewById(R.id.find_suggess_edit);
        find_suggess_button = (Button) findViewById(R.id.find_suggess_button);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.userinfo_act_opinion_feedback_layout);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListeners() {
        find_suggess_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.find_suggess_button) {
            // Leading and trailing whitespace is removed first, so input made only of spaces
            // counts as empty.
            String opinion = find_suggess_edit.getText().toString().trim();

            if (opinion == null || opinion.equals("")) {
                ToastUtils.ErrorImageToast(context,"请填写意见内容");
            }else {
                // The limit applies to the trimmed text: 200 characters are sent, 201 are rejected
                // with the "最多可输入200字" (up to 200 characters) toast.
                if (opinion.length() > 200) {
                    ToastUtils.ErrorImageToast(context,"意见反馈最多可输入200字");
                }else {
                    // Only text that passed both checks reaches the presenter, which builds the
                    // request parameters from it.
                    mPresenter.requestFeedback(mPresenter.getFeedback_Params(opinion));
                }
            }
        }
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("意见反馈",R.color.white,R.color.app_text_normal_color,true,true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void feedbackSuccess() {
        // Shows "意见反馈成功" (feedback sent) and then finishes the activity.
        ToastUtils.RightImageToast(context, "意见反馈成功");
        FinishA();
    }
}
