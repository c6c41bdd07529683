/*
 * Detail screen that shows one notice or question handed over in the launch bundle:
 * getBundleValues reads the title bar text and the MoneyManage_Bean_Notice, setTitleBar uses that
 * text, and init fills the title, time and body views. Nothing is loaded over the network; getData
 * and setListeners are empty, so everything shown comes from the bundle.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.MVP.Contract.Activity.MoneyManage_Act_QuestionDetailsActivity_Contract;
import com.rd.zdbao.moneymanagement.MVP.Model.Bean.CommonBean.MoneyManage_Bean_Notice;
import com.rd.zdbao.moneymanagement.MVP.Presenter.Implement.Activity.MoneyManage_Act_QuestionDetailsActivity_Presenter;
import com.rd.zdbao.moneymanagement.R;
import com.utlis.lib.Textutils;

/**
 * 问题详情 / 公告详情：显示列表传来的那一条（标题、时间、正文）。
 * 参数：title 为标题栏文字，questionDetails 为 MoneyManage_Bean_Notice。
 */
@Route("JinShangDaiRoute://moneyManagement/questionDetailsActivity")
public class MoneyManage_Act_QuestionDetailsActivity_View extends MoneyManagement_BaseActivity<MoneyManage_Act_QuestionDetailsActivity_Contract.Presenter, MoneyManage_Act_QuestionDetailsActivity_Presenter> implements MoneyManage_Act_QuestionDetailsActivity_Contract.View {

    private TextView tvQuestionTitle;
    private TextView tvQuestionTime;
    private TextView tvQuestionContent;

    /**
     * 标题栏文字，没有传时为“问题详情”
     */
    private String barTitle = "问题详情";
    private MoneyManage_Bean_Notice questionDetails;

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_questiondetails_layout);
    }

    @Override
    protected void initMyView() {
        tvQuestionTitle = (TextView) findViewById(R.id.tvQuestionTitle);
        tvQuestionTime = (TextView) findViewById(R.id.tvQuestionTime);
        tvQuestionContent = (TextView) findViewById(R.id.tvQuestionContent);
    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        // The two-argument getString keeps the current default "问题详情" when the caller passes no
        // "title" key, so setTitleBar always has a non-null label as long as this runs before it.
        barTitle = mBundle.getString("title", barTitle);
        // Can be null if the caller omitted the key or passed another type; init checks for that.
        questionDetails = mBundle.getParcelable("questionDetails");
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar(barTitle, R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void init() {
        // With no bean the three text views keep whatever the layout gives them, and the time row
        // is not hidden.
        if (questionDetails == null) {
            return;
        }
        tvQuestionTitle.setText(Textutils.checkText(questionDetails.getTitle()));
        // When the time fails the check the row is set to GONE rather than INVISIBLE, so it takes
        // no space and the body moves up.
        if (Textutils.checkStringNoNull(questionDetails.getAddTime())) {
            tvQuestionTime.setText(questionDetails.getAddTime());
            tvQuestionTime.setVisibility(View.VISIBLE);
        } else {
            tvQuestionTime.setVisibility(View.GONE);
        }
        // 正文是后台编辑的HTML
        String content = questionDetails.getContent();
        if (Textutils.checkStringNoNull(content)) {
            // Html.fromHtml turns the markup into styled text, and LinkMovementMethod is what
            // makes any links in it respond to taps; without it links show but do nothing.
            tvQuestionContent.setText(Html.fromHtml(content));
            tvQuestionContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Falls back to the plain introduction when there is no HTML body, shown as text
            // without any markup handling.
            tvQuestionContent.setText(Textutils.checkText(questionDetails.getIntroduction()));
        }
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void getData() {
    }
}
