/*
 * Drives the edit screen for one receiving address: loading it by id, sending an SMS code with a
 * resend countdown, validating the form, and saving or deleting the address. isCheck runs the
 * field checks in order; each check reads its widget into a private field and shows a warning
 * toast on failure, and the save request is built from those fields only when every check passes.
 * The countdown start time goes to shared preferences so continueCountDownTimer can resume the
 * remaining time later. onStart creates the HTTP object every request needs, and onDestroy clears
 * it and cancels any running countdown.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.customview.lib.ClearEditText;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.MyAnimation;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_ReceivingAddressUpdate_Contract;
import com.rd.zdbao.userinfomodule.MVP.Model.Bean.CommonBean.UserInfo_Bean_AddressInfo;
import com.rd.zdbao.userinfomodule.Util.UserInfo_SharePer_GlobalInfo;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 收货地址 编辑
 */

public class UserInfo_Act_ReceivingAddressUpdate_Presenter extends
        UserInfo_Act_ReceivingAddressUpdate_Contract.Presenter {

    /**
     * These fields are filled as side effects of the check methods and read by
     * requestSaveAddressInfo, so they hold the values from the latest validation pass.
     */
    private String phone;
    private String identifyingcode;
    private String isDefault;
    private String username;
    private String cityId;
    private String provinceId;
    private String district;
    private String countyId;
    private String street;
    private String zipcode;

    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    /**
     * Kept so onDestroy can cancel whichever countdown, new or resumed, is running.
     */
    CountDownTimerUtils mCountDownTimerUtils;


    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    }

    @Override
    public void getMessageCode(final TextView mSendCode) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Only the message type is sent; no phone number goes into this request.
        map.put("msgNid", "phone_code");
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.SEND_MSG, map
                , new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            ToastUtils.RightImageToast(context, msg);
                            // The countdown starts only after the server confirms the code was
                            // sent, so a failed send leaves the button usable.
                            startCountDownTimer(mSendCode, Common_PublicMsg.millisInFuture);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);

    }

    /**
     * 开始倒计时
     *
     * @param mSendCode
     * @param millisInFuture
     */
    public void startCountDownTimer(TextView mSendCode, long millisInFuture) {
        // The two strings are the labels passed to the countdown helper for the sent state and the
        // retry state.
        mCountDownTimerUtils = new CountDownTimerUtils(mSendCode, millisInFuture, "已发送", "点击重新获取");
        mCountDownTimerUtils.start();

        //保存时间
        UserInfo_SharePer_GlobalInfo.getInstance();
        // The send moment is stored so the countdown can be rebuilt if the screen is reopened
        // before it ends.
        UserInfo_SharePer_GlobalInfo.sharePre_PutRegisterCodeTime(System.currentTimeMillis());
    }


    /**
     * 继续倒计时
     *
     * @param mSendCode
     * @param millisInFuture
     */
    @Override
    public void continueCountDownTimer(TextView mSendCode, long millisInFuture) {
        UserInfo_SharePer_GlobalInfo.getInstance();
        Long userRegisterCodeTime = UserInfo_SharePer_GlobalInfo.sharePre_GetRegisterCodeTime();
        // A stored value of 0 is taken to mean no code has been sent, so no countdown is resumed.
        if (userRegisterCodeTime != 0) {
            // Remaining time is start + duration − now; for example, a code sent at T with a 60000
            // ms duration and now at T + 45000 leaves 15000 ms.
            Long countDownTimes = userRegisterCodeTime + millisInFuture - System.currentTimeMillis();


            // If the full duration has already passed the result is zero or negative and no timer
            // is started.
            if (countDownTimes > 0) {
                mCountDownTimerUtils = new CountDownTimerUtils(mSendCode, countDownTimes, "已发送", "点击重新获取");
                mCountDownTimerUtils.start();
            }
        }

    }


    /**
     * is check
     *
     * @param mCetName
     * @param mCetPhone
     * @param mCetCode
     * @param mLocation
     * @param mConsigneeAddress
     * @param mDetailAddress
     */
    @Override
    public void isCheck(ClearEditText mCetName, ClearEditText mCetPhone, ClearEditText mCetCode, TextView mLocation,
                        ClearEditText mConsigneeAddress, ClearEditText mDetailAddress, CheckBox mIsDefault,
                        String mAddressId) {
        // The && chain stops at the first failing check, so only one warning shows at a time and
        // later fields are not read into state on that pass.
        if (checkUserName(mCetName) && checkPhone(mCetPhone) && checkIdentifyingcode(mCetCode)
                && checkDistrict(mLocation) && checkStreet(mConsigneeAddress) && checkZipcode(mDetailAddress)) {
            // The server receives the default flag as the string "1" or "0".
            if (mIsDefault.isChecked()) {
                isDefault = "1";
            } else {
                isDefault = "0";
            }

            requestSaveAddressInfo(mAddressId);

        }
    }

    /**
     * 请求保存地址数据
     *
     * @param mAddressId
     */
    private void requestSaveAddressInfo(String mAddressId) {
        Map<String, Object> map = new HashMap<>();
        // The address id and the "updateAddress" type send the fields below as an edit of an
        // existing address rather than a new one.
        map.put("id", mAddressId);
        map.put("type", "updateAddress");
        map.put("addressUserName", username);
        map.put("addressUserPhone", phone);
        map.put("addressUserZipCode", zipcode);
        map.put("province", provinceId);
        map.put("city", cityId);
        map.put("county", countyId);
        map.put("addressDetail", street);
        map.put("isDefault", isDefault);
        // The SMS code typed by the user is sent with the save; the screen finishes only via
        // saveSuccess when the server accepts it.
        map.put("verifyCode", identifyingcode);
        map.put("pageType", "1");
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_ADD_USER_ADDRESS, map
                , new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            mView.saveSuccess();
                        }

                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * 验证--》姓名
     *
     * @param userName
     */
    public boolean checkUserName(ClearEditText userName) {
        boolean flag = false;
        username = Textutils.getEditText(userName);
        if (!CheckUtils.checkStringNoNull(username)) {
            ToastUtils.WarnImageToast(context, "请输入收货人姓名");
            userName.startAnimation(MyAnimation.shakeAnimation(5));
        } else {
            // Length is counted in Java chars: "张三" (2) passes, while a single character or more
            // than 30 is rejected.
            if (username.length() > 30 || username.length() < 2) {
                ToastUtils.WarnImageToast(context, "收货人姓名为2~30位字符");
                userName.startAnimation(MyAnimation.shakeAnimation(5));
            } else {
                flag = true;
            }
        }
        return flag;
    }


    /**
     * 验证--》手机号
     *
     * @param phoneEdt
     * @return
     */
    public boolean checkPhone(ClearEditText phoneEdt) {
        boolean flag = false;
        phone = Textutils.getEditText(phoneEdt);
        if (!CheckUtils.checkStringNoNull(phone)) {
            ToastUtils.WarnImageToast(context, "请输入手机号");
            phoneEdt.startAnimation(MyAnimation.shakeAnimation(5));
        } else {
            // Checks run from cheapest to strictest: empty, then phone format, then the isAttack2
            // check; each failure shows its own toast and shake.
            if (!CheckUtils.chekPhone(phone)) {
                ToastUtils.WarnImageToast(context, "手机号码格式不正确");
                phoneEdt.startAnimation(MyAnimation.shakeAnimation(5));
            } else {
                if (!CheckUtils.isAttack2(phone)) {
                    String promit = "手机号中不能包含非法字符！";
                    ToastUtils.WarnImageToast(context, promit);
                    phoneEdt.startAnimation(MyAnimation.shakeAnimation(5));
                } else {
                    flag = true;
                }
            }
        }
        return flag;
    }

    /**
     * 验证--》验证码
     *
     * @param mIdentifyingcode
     * @return
     */
    public boolean checkIdentifyingcode(ClearEditText mIdentifyingcode) {
        boolean flag = false;
        identifyingcode = Textutils.getEditText(mIdentifyingcode);
        if (!CheckUtils.checkStringNoNull(identifyingcode)) {
            ToastUtils.WarnImageToast(context, "请输入短信验证码");
            mIdentifyingcode.startAnimation(MyAnimation.shakeAnimation(5));
        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * 验证--》所在地区
     *
     * @param mLocation
     * @return
     */
    public boolean checkDistrict(TextView mLocation) {
        boolean flag = false;
        // Unlike the other checks, a failure here shows no shake animation.
        district = Textutils.getEditText(mLocation);
        if (!CheckUtils.checkStringNoNull(district)) {
            ToastUtils.WarnImageToast(context, "请选择所在地区");
        } else {
            // The tag must hold at least three ';'-separated parts, each starting with an id
            // before the first ','; the id of each part is kept.
            if (mLocation.getTag() != null) {
                String tempString = mLocation.getTag().toString();
                String[] split = tempString.split(";");
                // With a tag like "11,A;22,B;33,C" this gives province 11, city 22 and county 33.
                provinceId = split[0].split(",")[0];
                cityId = split[1].split(",")[0];
                // When the tag is null these ids are left as they were, so a save can send ids
                // from an earlier pass or null.
                countyId = split[2].split(",")[0];
            }
            flag = true;
        }
        return flag;
    }


    /**
     * 验证——》详细地址
     *
     * @param mConsigneeAddress
     * @return
     */
    public boolean checkStreet(ClearEditText mConsigneeAddress) {
        boolean flag = false;
        street = Textutils.getEditText(mConsigneeAddress);
        if (!CheckUtils.checkStringNoNull(street)) {
            ToastUtils.WarnImageToast(context, "请输入详细地址");
            mConsigneeAddress.startAnimation(MyAnimation.shakeAnimation(5));
        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * 验证--》邮政编码
     *
     * @param mDetailAddress
     * @return
     */
    public boolean checkZipcode(ClearEditText mDetailAddress) {
        boolean flag = false;
        // The value read from this widget is stored as the zip code and sent as
        // addressUserZipCode.
        zipcode = Textutils.getEditText(mDetailAddress);

        if (!CheckUtils.checkStringNoNull(zipcode)) {
            ToastUtils.WarnImageToast(context, "请输入邮政编码");
            mDetailAddress.startAnimation(MyAnimation.shakeAnimation(5));
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 请求当前收货地址信息
     *
     * @param addressId
     */
    @Override
    public void requestAddressInfo(String addressId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", addressId);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_GET_ADDRESS_BY_ID, map
                , new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // The data is parsed as one address bean and passed to the view, which
                            // fills the form from it.
                            UserInfo_Bean_AddressInfo addressInfo = JSONObject.parseObject(request_bean.getData()
                                    .toString(), UserInfo_Bean_AddressInfo.class);
                            mView.setAddressInfo(addressInfo);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * 请求删除地址
     *
     * @param addressId
     */
    @Override
    public void requestDeleteAddress(String addressId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", addressId);
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_DELETE_ADDRESS_BY_ID, map
                , new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // The view is told only on success; a failed delete gives no callback.
                            mView.deleteSuccess();
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the request object means no request method may be called after destroy.
        mCommonBaseHttpRequestInterface = null;
        if (mCountDownTimerUtils != null) {
            // Cancelling stops the timer from updating the TextView after the screen is gone.
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }

    }
}
