/*
 * Validates and submits a new delivery address that includes an SMS code the user requests first.
 * getMessageCode asks the server to send a code and, on success, starts a countdown on the given
 * TextView and stores its start time in shared preferences. continueCountDownTimer reads that time
 * later to resume whatever countdown is left. isCheck runs the field checks in order, each copying
 * its field's text into a presenter field; only when all of them pass does it set the default flag
 * and call requestSaveAddressInfo, which sends those stored values. onStart must run before either
 * request, and onDestroy cancels any running timer.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.MyAnimation;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ReceivingAddressAdd_Contract;
import com.rd.zdbao.userinfomodule.Util.UserInfo_SharePer_GlobalInfo;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UserInfo_Act_ReceivingAddressAdd_Presenter extends UserInfo_Act_ReceivingAddressAdd_Contract.Presenter {
    /**
     * Created in onStart and set back to null in onDestroy.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    /**
     * The string fields are filled by the check methods during isCheck and read by
     * requestSaveAddressInfo; each holds the last value its check read, even when that check
     * failed.
     */
    private String username;
    private String phone;
    private String identifyingcode;
    private String district;
    private String street;
    private String zipcode;

    /**
     * Region ids come from the district view's tag in checkDistrict; they keep their earlier
     * values when the tag is null.
     */
    private String provinceId;
    private String cityId;
    private String countyId;
    //    1默认地址,0普通地址
    private String isDefault;

    /**
     * Keeps the running countdown so onDestroy can cancel it; every new countdown replaces the
     * reference.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();

    }

    /**
     * 发送短信验证码
     */
    @Override
    public void getMessageCode(TextView textView) {
        Map<String, Object> params = new HashMap<>();
        // Only msgNid is sent; no phone number is included in this request.
        params.put("msgNid", "phone_code");
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.SEND_MSG, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean Isonclike, String resultStatusMsg, Common_RequestBean request_bean) {
                if (Isonclike) {

                    // The server's status message is shown as the success toast.
                    ToastUtils.RightImageToast(context, resultStatusMsg);

                    // The countdown starts only after the server confirms the send, so a failed
                    // send starts no timer.
                    startCountDownTimer(textView, Common_PublicMsg.millisInFuture);
                }
            }
        }, true, Common_HttpRequestMethod.GET);

    }


    // 开始计时，保存开始计时的时间
    public void startCountDownTimer(final TextView textView, long millisInFuture) {
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture, "已发送", "点击重新获取");
        mCountDownTimerUtils.start();
        // Stores the wall-clock start so continueCountDownTimer can work out the remaining time
        // from the same stored value.
        UserInfo_SharePer_GlobalInfo.getInstance().sharePre_PutRegisterCodeTime(System.currentTimeMillis());
    }

    //续上计时
    @Override
    public void continueCountDownTimer(TextView textView, long millisInFuture) {
        Long userregister_codetime = UserInfo_SharePer_GlobalInfo.getInstance().sharePre_GetRegisterCodeTime();
        // A stored value of 0 means no countdown has been recorded, so nothing resumes.
        if (userregister_codetime != 0) {
            // Remaining time is start + duration - now; for example, a start at 1,000,000 ms with
            // a 60,000 ms duration and now at 1,045,000 leaves 15,000 ms. The duration passed here
            // must match the one used when the timer started.
            Long countDownTimes = userregister_codetime + millisInFuture - System.currentTimeMillis();

            // Once the time has run out the result is zero or negative, so no timer is created and
            // the TextView is left as it is.
            if (countDownTimes > 0) {
                mCountDownTimerUtils = new CountDownTimerUtils(textView, countDownTimes, "已发送", "点击重新获取");
                mCountDownTimerUtils.start();
            }
        }
    }

    //判断输入信息
    @Override
    public void isCheck(ClearEditText username,
                        ClearEditText phone,
                        ClearEditText identifyingcode,
                        TextView district,
                        ClearEditText street,
                        ClearEditText zipcode,
                        CheckBox addAddress_default) {


        // The && chain stops at the first failing check, so only that field's warning is shown and
        // later fields are not copied into the presenter.
        if (checkUserName(username)
                && checkPhone(phone)
                && checkIdentifyingcode(identifyingcode)
                && checkDistrict(district)
                && checkStreet(street)
                && checkZipcode(zipcode)) {

            // "1" marks the address as the default and "0" as an ordinary address, matching the
            // flag sent as isDefault.
            if (addAddress_default.isChecked()) {
                isDefault = "1";
            } else {
                isDefault = "0";
            }

            requestSaveAddressInfo();
        }
    }

    /**
     * 请求 保存收货人地址信息(包含地址) *
     */
    private void requestSaveAddressInfo() {
        Map<String, Object> params = new HashMap<>();
        // The fixed type "addAddress" and pageType "1" go with every save request; the other
        // values come from the fields filled during isCheck.
        params.put("type", "addAddress");

        params.put("addressUserName", username);//收货人名称
        params.put("addressUserPhone", phone);//收货手机号
        params.put("addressUserZipCode", zipcode);//邮政编码
        params.put("province", provinceId);//省ID
        params.put("city", cityId);//市ID
        params.put("county", countyId);//区/县ID
        params.put("addressDetail", street);//详细地址
        params.put("isDefault", isDefault); //是否是默认地址 0 否 1 是
        params.put("verifyCode", identifyingcode); //短信验证码
        params.put("pageType","1");//页面来源	1：添加收货地址

        // On success the view's saveSuccess is called; on failure nothing is reported to the view
        // from here.
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_ADD_USER_ADDRESS, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean Isonclike, String resultStatusMsg, Common_RequestBean request_bean) {
                if (Isonclike) {
                    mView.saveSuccess();
                }
            }
        }, true, Common_HttpRequestMethod.GET);
    }


    /**
     * 判断
     * 姓名是否符合格式
     */
    public boolean checkUserName(ClearEditText username) {
        //收货人姓名
        boolean flag = false;
        this.username = Textutils.getEditText(username);
        // An empty name fails first; the length rule is checked only on non-empty text.
        if (!CheckUtils.checkStringNoNull(this.username)) {
            ToastUtils.WarnImageToast(context, "请输入收货人姓名");
            username.startAnimation(MyAnimation.shakeAnimation(5));
        } else if (this.username.length() > 30 || this.username.length() < 2) {
            ToastUtils.WarnImageToast(context, "收货人姓名为2~30位字符");
            username.startAnimation(MyAnimation.shakeAnimation(5));
        } else {
            flag = true;
        }
        return flag;
    }


    //判断手机号 是否非空 是否符合格式
    public boolean checkPhone(ClearEditText phone) {
        boolean flag = false;
        this.phone = Textutils.getEditText(phone);
        if (!CheckUtils.checkStringNoNull(this.phone)) {
            ToastUtils.WarnImageToast(context, "请输入手机号");
            phone.startAnimation(MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.chekPhone(this.phone)) {
            ToastUtils.WarnImageToast(context, "手机号码格式不正确");
            phone.startAnimation(MyAnimation.shakeAnimation(5));
        } else if (!CheckUtils.isAttack2(this.phone)) {
            ToastUtils.WarnImageToast(context, "手机号中不能包含非法字符！");
            phone.startAnimation(MyAnimation.shakeAnimation(5));
        } else {
            flag = true;
        }
        return flag;
    }

    //判断验证码 是否非空
    public boolean checkIdentifyingcode(ClearEditText identifyingcode) {
        boolean flag = true;
        this.identifyingcode = Textutils.getEditText(identifyingcode);
        // Only emptiness is checked here; the code's content is left to the server.
        if (!CheckUtils.checkStringNoNull(this.identifyingcode)) {
            flag = false;
            ToastUtils.WarnImageToast(context, "请输入短信验证码");
            identifyingcode.startAnimation(MyAnimation.shakeAnimation(5));
        }
        return flag;
    }

    //判断所在地区 是否非空/
    public boolean checkDistrict(TextView district) {
        boolean flag = false;
        this.district = Textutils.getEditText(district);
        // Unlike the other fields, the district view does not shake on failure.
        if (!CheckUtils.checkStringNoNull(this.district)) {
            ToastUtils.WarnImageToast(context, "请选择所在地区");
        } else {
            if (district.getTag() != null) {
                // The tag is read as three ';'-separated parts, each starting with an id before a
                // comma; for example "11,A;1101,B;110101,C" gives the ids 11, 1101 and 110101.
                String[] areaList = district.getTag().toString().split(";");
                provinceId = areaList[0].split(",")[0];
                cityId = areaList[1].split(",")[0];
                countyId = areaList[2].split(",")[0];
            }
            // The check passes even when the tag is null, and in that case the earlier region ids
            // are kept.
            flag = true;
        }
        return flag;
    }

    //判断详细地址 是否非空/
    public boolean checkStreet(ClearEditText street) {
        boolean flag = true;
        this.street = Textutils.getEditText(street);
        if (!CheckUtils.checkStringNoNull(this.street)) {
            flag = false;
            ToastUtils.WarnImageToast(context, "请输入详细地址");
            street.startAnimation(MyAnimation.shakeAnimation(5));
        }
        return flag;
    }

    //判断邮政编码 是否非空/
    public boolean checkZipcode(ClearEditText zipcode) {
        // As with the verification code, only emptiness is checked, not the zip code's format.
        boolean flag = true;
        this.zipcode = Textutils.getEditText(zipcode);
        if (!CheckUtils.checkStringNoNull(this.zipcode)) {
            flag = false;
            ToastUtils.WarnImageToast(context, "请输入邮政编码");
            zipcode.startAnimation(MyAnimation.shakeAnimation(5));
        }
        return flag;
    }

    @Override
    public void onDestroy() {
        // Cancels any running countdown so it stops updating the TextView after the screen is
        // destroyed.
        super.onDestroy();
        mCommonBaseHttpRequestInterface = null;
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }
}
