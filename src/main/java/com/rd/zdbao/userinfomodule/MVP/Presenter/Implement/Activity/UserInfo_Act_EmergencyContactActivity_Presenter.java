/*
 * Presenter for the emergency-contact screen: it loads the current contact and the allowed
 * relationships, validates the form, requests an SMS code and saves the contact. checkParams
 * serves both the code request and the save request: it runs the same field checks, then calls
 * either getCode or addUpdateRelationShip. A successful code request starts a countdown on the
 * view's code button and stores its start time in shared preferences, so continueCountDownTimer
 * can later resume whatever time remains. The relationship list is kept in a field and exposed
 * through getCommonContactRelationShipBeans once setHasGetShipBeans(true) has been signalled.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_ContactInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_ContactRelationShipBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_EmergencyContactActivity_Contract;
import com.rd.zdbao.userinfomodule.R;
import com.rd.zdbao.userinfomodule.Util.UserInfo_SharePer_GlobalInfo;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfo_Act_EmergencyContactActivity_Presenter extends UserInfo_Act_EmergencyContactActivity_Contract.Presenter {
    /**
     * Null until getContactRelationShip succeeds, then replaced as a whole on each successful
     * call.
     */
    private List<Common_ContactRelationShipBean> commonContactRelationShipBeans;
    /**
     * Holds the latest countdown; each start or resume replaces it with a new instance.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();

    @Override
    public List<Common_ContactRelationShipBean> getCommonContactRelationShipBeans() {
        return commonContactRelationShipBeans;
    }

    /**
     * Posts an empty parameter map. The view is updated only when the call succeeds and the parsed
     * bean is non-null.
     */
    @Override
    public void getContactInfo() {
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_CONTACT_INFO_4_5, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            Common_ContactInfoBean commonContactInfoBean = JSONObject.parseObject(request_bean.getData().toString(), Common_ContactInfoBean.class);
                            if (commonContactInfoBean != null) {
                                mView.setContactInfo(commonContactInfoBean);
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    @Override
    public void getContactRelationShip() {
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_CONTACT_RELATION_SHIP_4_5, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // Assigned before the view is notified, so anything that reads the
                            // getter after setHasGetShipBeans(true) sees the parsed list.
                            commonContactRelationShipBeans = JSONArray.parseArray(request_bean.getData().toString(), Common_ContactRelationShipBean.class);
                            mView.setHasGetShipBeans(true);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * The checks run in order, and each failure shows one toast and returns, so only the first
     * broken rule is reported. For example, a one-character name stops at the length check before
     * the mobile is read. A name must be 2 to 30 characters long and pass CheckUtils.isChinese.
     */
    @Override
    public void checkParams(ClearEditText mContactName, ClearEditText mContactMobile, TextView mContactRelationShip, ClearEditText mSmgCode, boolean isSetEmergencyContact, boolean isGetCode) {
        //姓名
        String name = mContactName.getText().toString();
        if (!CheckUtils.checkStringNoNull(name)) {
            ToastUtils.TextToast(context, "请输入紧急联系人的姓名", Toast.LENGTH_SHORT);
            return;
        }
        if (name.length() < 2 || name.length() > 30 || !CheckUtils.isChinese(name)) {
            ToastUtils.TextToast(context, "紧急联系人姓名为2~30个汉字", Toast.LENGTH_SHORT);
            return;
        }

        //手机
        String mobile = mContactMobile.getText().toString();
        if (!CheckUtils.checkStringNoNull(mobile)) {
            ToastUtils.TextToast(context, "请输入紧急联系人的电话", Toast.LENGTH_SHORT);
            return;
        }
        if (!CheckUtils.chekPhone(mobile)) {
            ToastUtils.TextToast(context, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            return;
        }

        //关系
        String contactRelationShip = mContactRelationShip.getText().toString();
        if (!CheckUtils.checkStringNoNull(contactRelationShip)) {
            ToastUtils.TextToast(context, "请选择与本人关系", Toast.LENGTH_SHORT);
            return;
        }

        // The TextView shows the chosen label, but the value sent to the server comes from its
        // tag, which must already hold a value by this point.
        String contactRelationShipValue = mContactRelationShip.getTag().toString();

        // A code request sends the SMS code instead of saving.
        if (isGetCode) {
            getCode();
            return;
        }
        String smgCode = isSetEmergencyContact ? mSmgCode.getText().toString() : "";
        // smgCode is read from the code field only when isSetEmergencyContact is true, and is sent
        // as verifyCode.
        addUpdateRelationShip(name, mobile, contactRelationShipValue, smgCode, isSetEmergencyContact);
    }

    /**
     * Requests a code with the fixed msgNid "sms_code". On success the toast shows the server
     * message, and the data field is parsed as a whole number and multiplied by 1000; for example,
     * data 60 gives a 60000 ms countdown on the view's code button.
     */
    private void getCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("msgNid", "sms_code");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_MSG_CODE, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            ToastUtils.RightImageToast(context, msg);
                            startCountDownTimer(mView.getCodeBtn(), Long.parseLong(request_bean.getData().toString()) * 1000);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Sends the name, mobile and relationship value. verifyCode is added only when
     * isSetEmergencyContact is true; otherwise the key is left out rather than sent empty. Only a
     * successful result reaches the view.
     */
    private void addUpdateRelationShip(final String name, final String mobile, final String contactRelationShipValue, String smgCode, final boolean isSetEmergencyContact) {
        Map<String, Object> params = new HashMap<>();
        params.put("secondContactRealname", name);
        params.put("secondContactPhone", mobile);
        params.put("relationships", contactRelationShipValue);
        if (isSetEmergencyContact) {
            params.put("verifyCode", smgCode);
        }
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.ADD_UPDATE_SHIP_4_5, params,
                new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            mView.setSubmitSuccess(true, msg);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Runs a countdown for the full duration, then records the current wall-clock time as its
     * start, which continueCountDownTimer uses to work out the remaining time.
     */
    public void startCountDownTimer(TextView textView, long millisInFuture) {
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture,
                context.getResources().getString(R.string.smg_code_again),
                context.getResources().getString(R.string.smg_code_again_down));
        mCountDownTimerUtils.start();
        //存储倒计时开始的时间
        UserInfo_SharePer_GlobalInfo.getInstance().
                sharePre_PutEmergencyContactCodeTime(System.currentTimeMillis());
    }

    /**
     * Resumes only when a non-zero start time is stored and time is left. Example: start 1,000,000
     * ms, millisInFuture 60,000, now 1,030,000 leaves 30,000 ms, so a new 30-second timer starts.
     * At now 1,070,000 the result is -10,000 and nothing starts. millisInFuture must be the full
     * length of the original countdown for the remainder to come out right.
     */
    @Override
    public void continueCountDownTimer(TextView textView, long millisInFuture) {
        //获取上次倒计时开始的时间
        Long userRegisterCodeTime = UserInfo_SharePer_GlobalInfo.getInstance().sharePre_GetEmergencyContactCodeTime();
        if (userRegisterCodeTime != 0) {
            //计算剩余倒计时时间
            Long countDownTimes = userRegisterCodeTime + millisInFuture - System.currentTimeMillis();
            //重新开始倒计时
            if (countDownTimes > 0) {
                mCountDownTimerUtils = new CountDownTimerUtils(textView, countDownTimes,
                        context.getResources().getString(R.string.smg_code_again),
                        context.getResources().getString(R.string.smg_code_again_down));
                mCountDownTimerUtils.start();
            }
        }
    }
}
