/*
 * Drives the emergency-contact screen: it loads the saved contact and the relationship options
 * from the server, validates the form, requests an SMS code and submits the contact. System levels
 * 2 and 3 share one set of endpoints, while level 4 uses the _4_5 endpoints and needs no SMS code.
 * Server answers arrive through listener callbacks that push results to mView. The relationship
 * options are kept in a field, so the view can read them after it is told they are ready. The
 * code-button countdown saves its start time in shared preferences, so continueCountDownTimer can
 * later resume only the time that is left.
 */
package com.rd.zdbao.child.MVP.Presenter.Implement.Activity;

import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.customview.lib.ClearEditText;
import com.rd.zdbao.child.MVP.Contract.Activity.JsdChild_EmergencyContactActivity_Contract;
import com.rd.zdbao.child.R;
import com.rd.zdbao.child.Util.JsdChild_SharePer_GlobalInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_ContactInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_ContactRelationShipBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsdChild_EmergencyContactActivity_Presenter extends JsdChild_EmergencyContactActivity_Contract.Presenter {
    /**
     * Shared by every request here; each call passes this presenter's context, an endpoint, a
     * parameter map, a callback, a true flag and POST.
     */
    Common_Base_HttpRequest_Interface common_base_httpRequest_interface = new Common_Base_HttpRequest_Implement();
    /**
     * Null until a relationship request succeeds; each success replaces the whole list.
     */
    private List<Common_ContactRelationShipBean> commonContactRelationShipBeans; //与本人关系选项
    /**
     * Replaced on each start or resume, so only the most recent timer is held.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Can return null before the relationship request completes; the view learns that the list is
     * ready through setHasGetShipBeans(true).
     */
    @Override
    public List<Common_ContactRelationShipBean> getCommonContactRelationShipBeans() {
        return commonContactRelationShipBeans;
    }

    /**
     * Levels 2 and 3 load from GET_CONTACT_INFO and level 4 from GET_CONTACT_INFO_4_5; any other
     * level matches no case and sends nothing.
     */
    @Override
    public void getContactInfo(int systemLevel) {
        switch (systemLevel) {
            case 2:
            case 3:
                getContactInfo3();
                break;
            case 4:
                getContactInfo4();
                break;
        }
    }

    private void getContactInfo3() {
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_CONTACT_INFO, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                // On failure nothing reaches the view, so the form keeps whatever it already
                // showed.
                if (isSucc) {
                    // The data payload is turned into a string and parsed by fastjson into the
                    // bean; a null parse result is skipped.
                    Common_ContactInfoBean commonContactInfoBean = JSONObject.parseObject(request_bean.getData().toString(), Common_ContactInfoBean.class);
                    if (commonContactInfoBean != null) {
                        mView.setContactInfo(commonContactInfoBean);
                    }
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Same flow as getContactInfo3; only the endpoint differs.
     */
    private void getContactInfo4() {
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_CONTACT_INFO_4_5, params, new Common_ResultDataListener() {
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

    /**
     * Uses the same level split as getContactInfo to choose which list of relationship options to
     * load.
     */
    @Override
    public void getContactRelationShip(int systemLevel) {
        switch (systemLevel) {
            case 2:
            case 3:
                getContactRelationShip3();
                break;
            case 4:
                getContactRelationShip4();
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: name present, name
     * length, mobile present, mobile format, relationship chosen. Only when all of these pass does
     * it either request a code or submit.
     */
    @Override
    public void checkParams(int systemLevel, ClearEditText mContactName, ClearEditText mContactMobile, TextView mContactRelationShip, ClearEditText mSmgCode, boolean isSetEmergencyContact, boolean isGetCode) {
        String name = mContactName.getText().toString();
        if (!CheckUtils.checkStringNoNull(name)) {
            ToastUtils.TextToast(context, "请输入紧急联系人的姓名", Toast.LENGTH_SHORT);
        } else if (!(name.length() >= 2 && name.length() <= 30)) {
            ToastUtils.TextToast(context, "紧急联系人姓名为2~30个字符名", Toast.LENGTH_SHORT);
        } else {
            String mobile = mContactMobile.getText().toString();
            if (!CheckUtils.checkStringNoNull(mobile)) {
                ToastUtils.TextToast(context, "请输入紧急联系人的电话", Toast.LENGTH_SHORT);
            } else if (!CheckUtils.chekPhone(mobile)) {
                ToastUtils.TextToast(context, "请输入正确的手机号码", Toast.LENGTH_SHORT);
            } else {
                String contactRelationShip = mContactRelationShip.getText().toString();
                if (!CheckUtils.checkStringNoNull(contactRelationShip)) {
                    ToastUtils.TextToast(context, "请选择与本人关系", Toast.LENGTH_SHORT);
                } else {
                    String contactRelationShipValue = mContactRelationShip.getTag().toString(); //Tag里面存的与本人关系的值
                    // Stays empty for level 4, and addUpdateRelationShip leaves verifyCode out for
                    // that level.
                    String smgCode = "";
                    if (systemLevel != 4) { //等级4没有验证码
                        // The same validation guards both a code request and a submit. With
                        // isGetCode true, an SMS code is requested and the method returns, so that
                        // call never submits.
                        if (isGetCode) {
                            getCode();
                            return;
                        }
                        smgCode = mSmgCode.getText().toString();
                        // Only presence is checked here; the code's content is not validated
                        // locally.
                        if (!CheckUtils.checkStringNoNull(smgCode)) {
                            ToastUtils.TextToast(context, "请输入验证码", Toast.LENGTH_SHORT);
                            return;
                        }
                    }
                    addUpdateRelationShip(systemLevel, name, mobile, contactRelationShipValue, smgCode, isSetEmergencyContact);
                }
            }
        }
    }

    /**
     * Requests an SMS code with message id getcode_contacts_mobile. On success it shows the server
     * message and reads the returned data as seconds for the countdown.
     */
    private void getCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("msgNid", "getcode_contacts_mobile");
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_MSG_CODE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    ToastUtils.RightImageToast(context, msg);
                    // The data must parse as a whole number, or parseLong throws; for example "60"
                    // becomes 60 * 1000 = 60000 ms on the code button.
                    startCountDownTimer(mView.getCodeBtn(), Long.parseLong(request_bean.getData().toString()) * 1000);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Builds the submit parameters from the validated fields. relationships carries the value
     * taken from the view's tag, not the displayed text.
     */
    private void addUpdateRelationShip(int systemLevel, String name, String mobile, String contactRelationShipValue, String smgCode, boolean isSetEmergencyContact) {
        Map<String, Object> params = new HashMap<>();
        params.put("secondContactRealname", name);
        params.put("secondContactPhone", mobile);
        params.put("relationships", contactRelationShipValue);
        if (systemLevel != 4) {
            params.put("verifyCode", smgCode);
        }

        // Levels 2 and 3 post to ADD_UPDATE_SHIP and level 4 to ADD_UPDATE_SHIP_4_5. On success
        // the view gets setSubmitSuccess(true, msg); failures report nothing here.
        switch (systemLevel) {
            case 2:
            case 3:
                common_base_httpRequest_interface.requestData(context, Common_HttpPath.ADD_UPDATE_SHIP, params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            mView.setSubmitSuccess(true, msg);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
                break;
            case 4:
                common_base_httpRequest_interface.requestData(context, Common_HttpPath.ADD_UPDATE_SHIP_4_5, params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            mView.setSubmitSuccess(true, msg);
                        }
                    }
                }, true, Common_HttpRequestMethod.POST);
                break;
        }
    }

    /**
     * Parses the data array into relationship beans and stores them before signalling the view, so
     * the list is already set when the view reacts to the flag.
     */
    private void getContactRelationShip3() {
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_CONTACT_RELATION_SHIP, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    commonContactRelationShipBeans = JSONArray.parseArray(request_bean.getData().toString(), Common_ContactRelationShipBean.class);
                    mView.setHasGetShipBeans(true);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }

    /**
     * Same as getContactRelationShip3, but against the _4_5 endpoint.
     */
    private void getContactRelationShip4() {
        Map<String, Object> params = new HashMap<>();
        common_base_httpRequest_interface.requestData(context, Common_HttpPath.GET_CONTACT_RELATION_SHIP_4_5, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                if (isSucc) {
                    commonContactRelationShipBeans = JSONArray.parseArray(request_bean.getData().toString(), Common_ContactRelationShipBean.class);
                    mView.setHasGetShipBeans(true);
                }
            }
        }, true, Common_HttpRequestMethod.POST);
    }


    //=============================验证码倒计时=============================
    public void startCountDownTimer(TextView textView, long millisInFuture) {
        // The helper receives the button, the duration in milliseconds and two string resources.
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture, context.getResources().getString(R.string.smg_code_again), context.getResources().getString(R.string.smg_code_again_down));
        mCountDownTimerUtils.start();
        // The start time is stored so that a later continueCountDownTimer call can work out how
        // much time is left.
        JsdChild_SharePer_GlobalInfo.getInstance().sharePre_PutEmergencyContactCodeTime(System.currentTimeMillis());
    }

    /**
     * Resumes a countdown from the stored start time; millisInFuture must be the full original
     * duration, not the remainder.
     */
    @Override
    public void continueCountDownTimer(TextView textView, long millisInFuture) {
        Long userRegisterCodeTime = JsdChild_SharePer_GlobalInfo.getInstance().sharePre_GetEmergencyContactCodeTime();
        // A stored 0 is treated as no countdown to resume.
        if (userRegisterCodeTime != 0) {
            // Example: a stored start of 1,000,000, a duration of 60000 and a current time of
            // 1,015,000 give 1,000,000 + 60000 - 1,015,000 = 45000 ms left. At or past the end the
            // result is zero or negative, and no timer starts.
            Long countDownTimes = userRegisterCodeTime + millisInFuture - System.currentTimeMillis();
            if (countDownTimes > 0) {
                mCountDownTimerUtils = new CountDownTimerUtils(textView, countDownTimes, context.getResources().getString(R.string.smg_code_again), context.getResources().getString(R.string.smg_code_again_down));
                mCountDownTimerUtils.start();
            }
        }
    }
}
