/*
 * Shows the user's risk-assessment result. Each time the activity resumes, it fetches the
 * evaluation with a GET through the common HTTP helper and parses it with fastjson. If the
 * assessment is complete, it sets the type icon, the remark and the retry state. The retry button
 * opens the assessment URL from the latest result only when the result reports a positive
 * evaluation count. Otherwise the button shows a message formatted with next year and has no click
 * handler.
 */
package com.rd.zdbao.privateequity.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.privateequity.Base.PrivateEquity_BaseActivity;
import com.rd.zdbao.privateequity.MVP.Model.Bean.CommonBean.PrivateEquity_Bean_RiskEvaluateResult;
import com.rd.zdbao.privateequity.R;
import com.utlis.lib.DateUtils;

import java.util.HashMap;

@Route("JinShangDaiRoute://moneyManagement/riskAssessmentResultActivity")
public class PrivateEquity_Act_RiskAssessMentResult_View extends PrivateEquity_BaseActivity {

    TextView tvBtnConfirm;
    ImageView imgRiskAssessResultType;
    TextView tvRiskAssessResultRemark;
    TextView tvRiskAssessResultCount;
    TextView tvBtnRiskAssessResultRetry;
    LinearLayout tvRiskAssessResultCountLayout;

    /**
     * The assessment page URL from the last complete result. It stays null until such a result has
     * loaded.
     */
    String URL;
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    /**
     * Created on the first request and reused on later resumes.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvBtnConfirm) {
            FinishA();
        } else if (v.getId() == R.id.tvBtnRiskAssessResultRetry) {
            // Reachable only after setEvaluateData attached this listener, that is, after a
            // complete result with a positive count, so URL has been assigned from that result.
            mCommonProjectUtilInterface.urlIntentJudge(context, URL, "风险评测");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.privateequity_act_risk_assessment_result_layout);
    }

    @Override
    public void onResume() {
        // Requesting here rather than in init refreshes the result each time the user comes back,
        // for example after retaking the assessment through the retry button.
        super.onResume();
        requestEvaluateResult();
    }

    @Override
    protected void init() {
        mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
    }

    @Override
    protected void initMyView() {
        tvBtnConfirm = (TextView) findViewById(R.id.tvBtnConfirm);
        imgRiskAssessResultType = (ImageView) findViewById(R.id.imgRiskAssessResultType);
        tvRiskAssessResultRemark = (TextView) findViewById(R.id.tvRiskAssessResultRemark);
        tvRiskAssessResultCount = (TextView) findViewById(R.id.tvRiskAssessResultCount);
        tvBtnRiskAssessResultRetry = (TextView) findViewById(R.id.tvBtnRiskAssessResultRetry);
        tvRiskAssessResultCountLayout = (LinearLayout) findViewById(R.id.tvRiskAssessResultCountLayout);
    }

    @Override
    protected void setListeners() {
        // Only the confirm button is wired here. setEvaluateData attaches or clears the retry
        // button's listener according to each result.
        tvBtnConfirm.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar(
                "风险评测", R.color.white, R.color.app_text_normal_color, true, true
        );
    }

    @Override
    protected void getData() {

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
    }


    public void requestEvaluateResult() {
        if (mCommonBaseHttpRequestInterface == null) {
            mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
        }
        // Sends a GET with an empty parameter map. On failure, or when there is no data, nothing
        // on screen changes and no error is shown here.
        mCommonBaseHttpRequestInterface.requestData(
        context, Common_HttpPath.URL_PRIVATE_EVALUATE, new HashMap(), new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc && request_bean.getData() != null) {
                    // The data object is turned back into a JSON string and then parsed into the
                    // result bean.
                    PrivateEquity_Bean_RiskEvaluateResult beanRiskEvaluateResult = JSONObject
                            .parseObject(request_bean
                            .getData().toString(), PrivateEquity_Bean_RiskEvaluateResult.class);
                    setEvaluateData(beanRiskEvaluateResult);
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }


    private void setEvaluateData(PrivateEquity_Bean_RiskEvaluateResult riskEvaluateResultBean) {
        // An incomplete assessment leaves every view untouched, along with URL and the retry
        // listener.
        if (riskEvaluateResultBean.isComplete()) {
            // Types "1" to "4" choose the matching icon. Any other value keeps whatever icon the
            // view already had.
            if (riskEvaluateResultBean.getEvaluateType().equals("1")) {
                // 1保守型
                imgRiskAssessResultType.setImageResource(R.drawable.icon_risk_type_baoshou);
            } else if (riskEvaluateResultBean.getEvaluateType().equals("2")) {
                // 2稳健型
                imgRiskAssessResultType.setImageResource(R.drawable.icon_risk_type_wenjian);
            } else if (riskEvaluateResultBean.getEvaluateType().equals("3")) {
                // 3平衡型
                imgRiskAssessResultType.setImageResource(R.drawable.icon_risk_type_pingheng);
            } else if (riskEvaluateResultBean.getEvaluateType().equals("4")) {
                // 4激进
                imgRiskAssessResultType.setImageResource(R.drawable.icon_risk_type_jiji);
            }
            tvRiskAssessResultRemark.setText(riskEvaluateResultBean.getRemark());

            URL = riskEvaluateResultBean.getRiskAssessmentUrl();
            // A positive count shows the count and makes retry clickable. A count of zero or less
            // hides the count and shows the next-year message instead.
            if (riskEvaluateResultBean.getEvaluateCount() > 0) {
                tvRiskAssessResultCountLayout.setVisibility(View.VISIBLE);
                tvRiskAssessResultCount.setText(riskEvaluateResultBean.getEvaluateCount() + "");
                tvBtnRiskAssessResultRetry.setOnClickListener(this);
            } else {
                tvRiskAssessResultCountLayout.setVisibility(View.GONE);
                // The risk_assess_result string is formatted with the year after
                // DateUtils.getCurrentYear(), so a current year Y gives Y + 1.
                tvBtnRiskAssessResultRetry.setText(String.format(getResources().getString(R.string
                .risk_assess_result), DateUtils
                        .getCurrentYear() + 1));
                // The listener has to be cleared because an earlier resume may have attached it
                // when the count was positive.
                tvBtnRiskAssessResultRetry.setOnClickListener(null);
            }
        }
    }
}
