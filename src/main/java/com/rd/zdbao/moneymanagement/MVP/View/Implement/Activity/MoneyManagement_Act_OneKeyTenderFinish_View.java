/*
 * Shows the outcome of a one-key tender: the success and failure counts passed in the bundle, plus
 * a countdown from 5 to 0. When the countdown finishes, it routes to the main activity's
 * investment tab. The confirm button leaves the same way straight away. The subscription field is
 * shared by startCountdown, the onPause and onDestroy hooks and toTargetActivity, and all of them
 * may cancel it.
 */
package com.rd.zdbao.moneymanagement.MVP.View.Implement.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.rd.zdbao.commonmodule.Public.Common_Main_PublicCode;
import com.rd.zdbao.moneymanagement.Base.MoneyManagement_BaseActivity;
import com.rd.zdbao.moneymanagement.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 投标完成
 */
@Route("JinShangDaiRoute://moneyManagement/oneClickBiddingFinishActivity")
public class MoneyManagement_Act_OneKeyTenderFinish_View extends MoneyManagement_BaseActivity {
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Pressing confirm skips the rest of the countdown and navigates at once.
        if (viewId == R.id.tvBtnConfirm) {
            //确定
            toTargetActivity();
        }
    }

    TextView tvTenderSuccessNum, tvTenderFailNum, tvCountdownTime, tvBtnConfirm;
    private String successCount, failCount;
    /**
     * Holds the running countdown so lifecycle hooks and navigation can cancel it. It is null
     * until startCountdown runs.
     */
    Subscription subscription;

    @Override
    protected void setContentView() {
        setContentView(R.layout.moneymanage_act_onekey_tender_finish_layout);
    }

    @Override
    protected void init() {
        // Relies on initMyView having bound the views and getBundleValues having filled the
        // counts. A null bundle leaves both counts null.
        tvTenderSuccessNum.setText(successCount);
        tvTenderFailNum.setText(failCount);
        startCountdown();
    }

    @Override
    protected void initMyView() {
        tvTenderSuccessNum = (TextView) findViewById(R.id.tvTenderSuccessNum);
        tvTenderFailNum = (TextView) findViewById(R.id.tvTenderFailNum);
        tvCountdownTime = (TextView) findViewById(R.id.tvCountdownTime);
        tvBtnConfirm = (TextView) findViewById(R.id.tvBtnConfirm);
    }

    @Override
    protected void setListeners() {
        tvBtnConfirm.setOnClickListener(this);
    }

    @Override
    protected void setTitleBar() {
        setActionbarBar("投标完成", R.color.white, R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            // The "" default makes a missing key show as empty text.
            successCount = mBundle.getString("successCount", "");
            failCount = mBundle.getString("failCount", "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing cancels the countdown. In this class startCountdown is called only from init, so
        // the automatic navigation does not come back here after a pause.
        if (subscription != null) subscription.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) subscription.unsubscribe();
    }

    private void startCountdown() {
        // interval(0, 1s) emits 0, 1, 2, … starting at once. take(6) stops after 0 through 5, and
        // the map turns these into 5, 4, 3, 2, 1, 0. Completion, about five seconds in, triggers
        // navigation.
        subscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(6)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return 5 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        toTargetActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is only logged. No navigation follows, so the user would need
                        // the confirm button.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvCountdownTime.setText(String.valueOf(aLong));
                    }
                });
    }

    private void toTargetActivity() {
        // Cancelling first means a confirm click stops the countdown, so its completion cannot
        // route a second time.
        if (subscription != null) subscription.unsubscribe();
        // Builds the route with a tab query parameter taken from the enum constant's toString
        // value.
        getIntentTool().intent_destruction_other_activity_RouterTo(context,
                "JinShangDaiRoute://moneyManagement/mainActivity?tab="
                        + Common_Main_PublicCode.MoneyManagement_TAB_INVESTMENT.toString());
    }
}
