/*
 * Risk-assessment screen: when it is created it asks the server for the user's assessment data and
 * keeps the returned assessment page URL, and the confirm button opens that URL. When the user
 * leaves with the title-bar back control or the back key, and the screen was opened from the
 * private-equity home (formContext containing "私募"), it posts a delayed event asking the home to
 * switch to "网贷". It is registered on EventBus between onResume and onDestroy. A risk-assessment
 * result event that is positive and not yet consumed closes it.
 */
package com.rd.zdbao.privateequity.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_InvestmentIndex_EventBus;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_RishAssessmentResult_EventBus;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project.Common_ProjectUtil_Implement;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.privateequity.Base.PrivateEquity_BaseActivity;
import com.rd.zdbao.privateequity.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The private-equity home fragment in this document opens this route with formContext set to "私募".
 */
@Route("JinShangDaiRoute://moneyManagement/riskAssessmentActivity")
public class PrivateEquity_Act_RiskAssessMent_View extends PrivateEquity_BaseActivity {

    TextView tvBtnConfirm;
    /**
     * Created in init before the first request is sent.
     */
    Common_ProjectUtil_Interface mCommonProjectUtilInterface;
    /**
     * Created on first use inside requestEvaluateResult.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    /**
     * 跳转来源标志
     */
    String formContext;
    /**
     * 风险评测页面url
     */
    String URL;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvBtnConfirm) {
            // URL stays null until the request started in init succeeds, so a tap before the
            // response arrives passes null as the link.
            mCommonProjectUtilInterface.urlIntentJudge(context, URL, "风险评测");
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.privateequity_act_risk_assessment_layout);
    }

    @Override
    protected void initMyView() {
        tvBtnConfirm = (TextView) findViewById(R.id.tvBtnConfirm);
    }

    @Override
    protected void init() {
        mCommonProjectUtilInterface = new Common_ProjectUtil_Implement();
        requestEvaluateResult();
    }

    @Override
    protected void setListeners() {
        tvBtnConfirm.setOnClickListener(this);
        // onBack runs before finish so the delayed tab-switch event is scheduled while the screen
        // is still alive.
        tvLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
                PrivateEquity_Act_RiskAssessMent_View.this.finish();
            }
        });
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("风险评测", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // The empty default keeps formContext non-null when the key is absent; with no bundle
            // at all it stays null, hence the null check in onBack.
            formContext = mBundle.getString("formContext","");
        }
    }

    /**
     * 从私募页跳转来时, 返回后延时通知首页切换到网贷
     */
    private void onBack() {
        // contains rather than equals, so any source text that includes "私募" qualifies, such as
        // the exact "私募" the home fragment sends.
        if (formContext != null && !formContext.isEmpty() && formContext.contains("私募")){
            // The Handler uses the calling (main) thread's looper; the event is posted 300 ms
            // later, after finishing has begun, and the home fragment reacts to "网贷" by
            // re-enabling its resume check.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new Common_InvestmentIndex_EventBus("网贷"));
                }
            },300);
        }
    }

    /**
     * 返回键返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            onBack();
        }
        // onBack only adds the side effect; the default back-key handling still runs.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * description：  请求用户风险评测结果
     */
    public void  requestEvaluateResult(){
        if (mCommonBaseHttpRequestInterface == null) {
            mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
        }

        Map<String, String> value_Map = new HashMap<>();
        // No parameters are sent; the call is a GET whose answer arrives in the listener below.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_PRIVATE_EVALUATE, value_Map, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // A failed call or null data leaves URL unchanged.
                if (isSucc && request_bean.getData() != null) {
                    JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                    // 风险评测是否完成
                    boolean complete = jsonObject.getBoolean("complete");
                    URL = jsonObject.getString("riskAssessmentUrl");
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, and EventBus rejects a second
        // registration of the same subscriber, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rishAssessmentResult(Common_RishAssessmentResult_EventBus eventBus) {
        // Only an event not yet marked received and carrying a positive result closes the screen;
        // marking it received first lets later checks of the same event object see it as handled.
        if (!eventBus.isReceive()) {
            if (eventBus.isRishAssessmentResult()) {
                eventBus.setReceive(true);
                finish();
            }
        }
    }
}
