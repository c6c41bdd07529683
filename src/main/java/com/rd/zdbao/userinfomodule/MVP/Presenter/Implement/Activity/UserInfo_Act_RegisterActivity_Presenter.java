/*
 * Presenter for the sign-up screen, taking the user from phone verification to account creation.
 * It first asks the server which checks an SMS code request needs (registerValidateType 0, 1 or
 * 2). getMessageCode then gates the SMS request behind an image code, a Geetest slider puzzle, or
 * both, and the send time is kept in shared preferences so a countdown can resume later. The
 * check* methods validate input fields and copy their text into the presenter's fields, which the
 * register parameter builders read afterwards. So the checks must pass before submission, which
 * goes to either the plain or the third-party register endpoint. onStart must run first, since it
 * creates the HTTP helper and the Geetest helper that every request uses.
 */
package com.rd.zdbao.userinfomodule.MVP.Presenter.Implement.Activity;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.customview.lib.ClearEditText;
import com.geetest.gt3unbindsdk.Bind.GT3GeetestUtilsBind;
import com.geetest.gt3unbindsdk.Bind.GT3Toast;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_CookieMapBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_UserInfoBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.GT3GeetestFirstUrlBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.Public.Common_PublicMsg;
import com.rd.zdbao.commonmodule.Util.Common_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.Util.MyAnimation;
import com.rd.zdbao.userinfomodule.MVP.Contract.Activity.UserInfo_Act_RegisterActivity_Contract;
import com.rd.zdbao.userinfomodule.Util.UserInfo_SharePer_GlobalInfo;
import com.utlis.lib.AES;
import com.utlis.lib.CheckUtils;
import com.utlis.lib.CountDownTimerUtils;
import com.utlis.lib.L;
import com.utlis.lib.Textutils;
import com.utlis.lib.ToastUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

public class UserInfo_Act_RegisterActivity_Presenter extends UserInfo_Act_RegisterActivity_Contract.Presenter {

    /**
     * Created in onStart and set to null in onDestroy, so requests only work between those two
     * calls.
     */
    Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface;
    CountDownTimerUtils mCountDownTimerUtils; //短信验证码倒计时工具类
    /**
     * Built in initGeetest; openGt3 installs a fresh listener on it for each puzzle run.
     */
    GT3GeetestUtilsBind gt3GeetestUtils;

    private String phone;
    /**
     * Defaults to 0 until requestIsNeedGeetest answers, so a code request made before that reply
     * takes the Geetest-only path.
     */
    private int registerValidateType;
    /**
     * Each of these is filled by the matching check* method and read later when request parameters
     * are built, so the values are those of the last successful check.
     */
    private String imgCode;
    private String password;
    private String smsCode;
    private String invitationPhone;
    private String openInfo;

    /**
     * Shared between openGt3's listener, which writes API1 data and the second-step challenge,
     * validate and seccode into it, and requestMessageCode, which sends those values.
     */
    GT3GeetestFirstUrlBean bean = new GT3GeetestFirstUrlBean();

    /**
     * imgCode and invitationPhone start as empty strings instead of null until checkImgCode or
     * checkInvitationCode overwrites them.
     */
    public UserInfo_Act_RegisterActivity_Presenter() {
        this.imgCode = "";
        this.invitationPhone = "";

    }

    @Override
    public void onStart() {
        mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
        initGeetest();
    }

    /*************
     * GT3极验证码
     ******************/
    //初始化极验 验证码
    private void initGeetest() {
        // Registers the API1 (register) and API2 (validate) paths so the library can fetch the
        // challenge and verify the puzzle itself.
        gt3GeetestUtils = new GT3GeetestUtilsBind(context);
        // 设置极验的API1、API2地址
        gt3GeetestUtils.gtDologo(Common_HttpPath.PC_GEETEST_REGISTER, Common_HttpPath.PC_GEETEST_VALIDATE, null);
        // 设置对话框触摸属性
        gt3GeetestUtils.setDialogTouch(true);
    }

    /********************************  请求获取短信验证码 **************************************/

    //请求服务器 是否需要验证码
    @Override
    public void requestIsNeedGeetest() {
        Map<String, Object> params = new HashMap<String, Object>();
        mCommonBaseHttpRequestInterface.requestData(context
                , Common_HttpPath.URL_GET_IS_NEED_GEETEST
                , params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            // The value drives both mView.setIsNeedGeetest and the branching in
                            // getMessageCode and requestMessageCode; an absent key reads as 0 with
                            // fastjson's getIntValue.
                            registerValidateType = jsonObject.getIntValue("registerValidateType");
                            mView.setIsNeedGeetest(registerValidateType);
                            //上面可以拿到的值  0：不需要图片验证码，1：需要图片验证码，2：需要图片验证码和安全拼图验证码
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    @Override
    public void getMessageCode(final TextView textView,final String phone,ClearEditText phoneEdit,ClearEditText codeImgEdit) {
        // checkPhone also stores the field text in the phone field, but the request below uses the
        // phone argument passed in.
        if (!checkPhone(phoneEdit)) {
            return;
        }
        //发送获取短信验证码 之前   先判断 是否需要验证码 registerValidateType 0：不需要图片验证码 , 1 显示图片验证码，2：图片验证码和极验需要一起传   处理请求
        if (registerValidateType == 0) {
            openGt3(new Gt3Listener() {
                @Override
                public void onResult(boolean isSucc) {
                    if (isSucc == true) {
                        requestMessageCode(textView,phone, imgCode, bean);
                    }
                }
            });
            return;
        }
        // Type 1 skips the puzzle; the image code read by checkImgCode goes straight into the
        // request.
        if (registerValidateType == 1) { //显示验证码
            if (!checkImgCode(codeImgEdit)) {
                return;
            }
            requestMessageCode(textView,phone, imgCode, bean);
        }
        // Type 2 needs both: the image code is checked first, and the puzzle opens only if that
        // passes.
        if (registerValidateType == 2) { //显示验证码
            if (!checkImgCode(codeImgEdit)) {
                return;
            }
            openGt3(new Gt3Listener() {
                @Override
                public void onResult(boolean isSucc) {
                    if (isSucc == true) {
                        requestMessageCode(textView,phone, imgCode, bean);
                    }
                }
            });
            return;
        }

    }

    private void requestMessageCode(final TextView textView, String phone, String imgCode, GT3GeetestFirstUrlBean bean) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", phone);
        //当类型为1 或 2 都需要传递图片验证码给接口
        if (registerValidateType == 1 || registerValidateType == 2) {
            params.put("validCode", imgCode);
        }

        //当类型为0 或 2 都需要传递拿到的极验验证信息给接口
        if (registerValidateType == 0 || registerValidateType == 2) {
            params.put("gtServerStatus", bean.getGtServerStatus());
            params.put("userid", bean.getUserid());
            params.put("geetest_challenge", bean.getGeetest_challenge());
            params.put("geetest_validate", bean.getGeetest_validate());
            params.put("geetest_seccode", bean.getGeetest_seccode());
        }
        mCommonBaseHttpRequestInterface.requestData(context
                , Common_HttpPath.SEND_ACTIVATE_OR_CODE
                , params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            ToastUtils.RightImageToast(context, msg);
                            startCountDownTimer(textView, Common_PublicMsg.millisInFuture);
                        } else { //请求失败时 需要重新获取图片验证码
                            // A failed send asks the view for a new image code, but only for types
                            // that use one.
                            if (registerValidateType == 1 || registerValidateType == 2) {
                                mView.getImageCode(); //重新获取图形验证码
                            }
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /***************************** 获取短信验证码异步   读秒工具类 *******************************/
    public void startCountDownTimer(TextView textView, long millisInFuture) {
        // Starts the visible countdown on the button text; the timer is kept so onDestroy can
        // cancel it.
        mCountDownTimerUtils = new CountDownTimerUtils(textView, millisInFuture, "已发送", "点击重新获取");
        mCountDownTimerUtils.start();
        //读取当前时间存入sp 中
        UserInfo_SharePer_GlobalInfo.getInstance();
        // Records the send time that continueCountDownTimer later subtracts from to resume the
        // countdown.
        UserInfo_SharePer_GlobalInfo.sharePre_PutRegisterCodeTime(System.currentTimeMillis());
    }

    //根据上次发送短信验证码的时间 继续未结束的倒计时
    @Override
    public void continueCountDownTimer(final TextView textView, long millisInFuture) {
        //从SP中 获取 读秒时间 判断是否相差倒计时时间
        UserInfo_SharePer_GlobalInfo.getInstance();
        Long userRegisterCodeTime = UserInfo_SharePer_GlobalInfo.sharePre_GetRegisterCodeTime();
        // A stored time of 0 means no code has been sent, so no countdown is resumed.
        if (userRegisterCodeTime != 0) {
            //相差时间
            Long countDownTimes = userRegisterCodeTime + millisInFuture - System.currentTimeMillis();
            if (countDownTimes > 0) {
                //按剩余时间继续倒计时
                mCountDownTimerUtils = new CountDownTimerUtils(textView, countDownTimes, "已发送", "点击重新获取");
                mCountDownTimerUtils.start();
            }
        }
    }

    //获取图形验证码
    @Override
    public void getImgCode() {
        Map<String, Object> params = new HashMap<String, Object>();
        mCommonBaseHttpRequestInterface.requestData(context
                , Common_HttpPath.IMG_CODE
                , params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            JSONObject jsonObject = JSONObject.parseObject(request_bean.getData().toString());
                            String image = jsonObject.getString("image");
                            mView.setImageCode(image);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    //根据域名拿到对应的 cookie
    private String getCookie(String keyHost) {
        // Parses the URL only to get its host, which keys the cached cookie map.
        URL url = null;
        try {
            url = new URL(keyHost);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Common_CookieMapBean cookieMapBean = Common_SharePer_UserInfo.sharePre_GetCookieCache();
        if (cookieMapBean != null && !"".equals(cookieMapBean)) {
            HashSet<String> hosts_cookie = (HashSet<String>) cookieMapBean.getCookieMap().get(url.getHost());
            if (hosts_cookie != null && !hosts_cookie.isEmpty()) {
                Iterator<String> iterator = hosts_cookie.iterator();
                // Returns only the first element the HashSet yields, so with several cookies for a
                // host the one chosen is not in a defined order; no match gives null.
                if (iterator.hasNext()) {
                    return iterator.next();
                }
            }
        }
        return null;
    }

    /********************************  请求注册 ************************************************/
    @Override
    public void registerBtn(ClearEditText phone, ClearEditText smscode, ClearEditText passWord, ClearEditText invitationCode, CheckBox checkBox, String openInfo, String openId, String openType) {
        // Checks run in on-screen order and stop at the first failure, so only one warning toast
        // and shake animation is shown at a time.
        if (!checkPhone(phone)) {
            return;
        }
        if (!checkSmsCode(smscode)) {
            return;
        }
        if (!checkPassWord(passWord)) {
            return;
        }
        if (!checkInvitationCode(invitationCode)) {
            return;
        }
        if (!checkCheckBox(checkBox)) {
            return;
        }
        // Kept as a field because both parameter builders read it; an empty openInfo selects plain
        // registration.
        this.openInfo = openInfo;   //openInfo为空则为普通注册，否则为第三方平台注册
        if (TextUtils.isEmpty(openInfo)) {
            requestRegister(getRegister_Params());
        } else {
            requestRegisterThiryParty(getRegisterThiryParty_Params(openId, openType));
        }

    }

    /**
     * 第三方登录的注册方法
     */
    private void requestRegisterThiryParty(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.URL_DO_REGISTER_THIRYPARTY
                , params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            // On success the data payload is mapped to a user info bean and handed
                            // to the view; failures produce no view call here.
                            Common_UserInfoBean userInfoBean = JSONObject.parseObject(request_bean.getData().toString(), Common_UserInfoBean.class);
                            mView.registerSuccess(userInfoBean);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }


    /**
     * 第三方登录注册添加openId openType参数
     *
     * @param openId
     * @param openType
     * @return
     */
    private Map<String, Object> getRegisterThiryParty_Params(String openId, String openType) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Reads the fields written by the check* methods in registerBtn; the password goes as
        // typed here.
        params.put("mobile", phone);
        params.put("password", password);
        params.put("validCode", smsCode);
        params.put("referrer", invitationPhone);
        params.put("openInfo", openInfo);
        params.put("openId", openId);
        params.put("openType", openType);
        return params;
    }

    private void requestRegister(Map<String, Object> params) {
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.SEND_REGISTER
                , params, new Common_ResultDataListener() {
                    @Override
                    public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                        if (isSucc) {
                            Common_UserInfoBean userInfoBean = JSONObject.parseObject(request_bean.getData().toString(), Common_UserInfoBean.class);
                            mView.registerSuccess(userInfoBean);
                        }
                    }
                }, true, Common_HttpRequestMethod.GET);
    }

    /**
     * Builds parameters for plain registration from the fields set by the checks, with openInfo
     * included even when empty.
     */
    private Map<String, Object> getRegister_Params() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mobile", phone);

        // The password is wrapped in a JSON object such as {"password":"..."} and that JSON text
        // is AES encrypted to Base64 before sending.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("password", password); //为JSONObjetc的字段赋值
        String newPwd = password;
        try {
            newPwd = AES.encryptToBase64(jsonObj.toJSONString(), "YOUR_AES_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("password", newPwd);
        params.put("validCode", smsCode);
        params.put("referrer", invitationPhone);
        params.put("openInfo", openInfo);
        return params;
    }

    /*****************************进行注册输入框本地验证处理**************************************/
    /**
     * 手机号验证
     */
    public boolean checkPhone(ClearEditText clearEditText) {
        phone = Textutils.getEditText(clearEditText);
        // Order matters: empty input is reported first, then format, then disallowed characters,
        // each with its own toast.
        if (!CheckUtils.checkStringNoNull(phone)) {
            ToastUtils.WarnImageToast(context, "请输入手机号");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        } else if (!CheckUtils.chekPhone(phone)) {
            ToastUtils.WarnImageToast(context, "手机号码格式不正确");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        } else if (!CheckUtils.isAttack2(phone)) {
            ToastUtils.WarnImageToast(context, "手机号中不能包含非法字符！");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        }
        return true;
    }

    //图片验证码
    public boolean checkImgCode(ClearEditText clearEditText) {
        imgCode = Textutils.getEditText(clearEditText);
        // The empty check applies only while the field is visible, so a hidden image code field
        // may be empty, but it still goes through the character check.
        if (clearEditText.isShown() && !CheckUtils.checkStringNoNull(imgCode)) {
            ToastUtils.WarnImageToast(context, "请输入图片中的验证码");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        } else if (!CheckUtils.isAttack2(imgCode)) {
            ToastUtils.WarnImageToast(context, "图片验证码中不能包含非法字符！");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        }
        return true;
    }

    /**
     * 短信验证码
     */
    public boolean checkSmsCode(ClearEditText clearEditText) {
        smsCode = Textutils.getEditText(clearEditText);
        if (!CheckUtils.checkStringNoNull(smsCode)) {
            ToastUtils.WarnImageToast(context, "请输入短信验证码");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        } else if (!CheckUtils.isAttack2(smsCode)) {
            ToastUtils.WarnImageToast(context, "短信验证码中不能包含非法字符！");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        }
        return true;
    }

    /**
     * 密码校验
     */
    public boolean checkPassWord(ClearEditText clearEditText) {
        password = Textutils.getEditText(clearEditText);
        // Both conditions report the same empty-password message; any other length failure
        // reported by checkNameOnlyLength8_20 gets the 8–20 characters message.
        if (password.length() == 0 || !CheckUtils.checkStringNoNull(password)) {
            ToastUtils.WarnImageToast(context, "请输入密码");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        } else if (!CheckUtils.checkNameOnlyLength8_20(password)) {
            ToastUtils.WarnImageToast(context, "请输入密码长度在8-20位");
            clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        }
        return true;
    }

    /**
     * 邀请码校验
     */
    public boolean checkInvitationCode(ClearEditText clearEditText) {
        invitationPhone = Textutils.getEditText(clearEditText);
        // The invitation phone is optional: empty text passes and is sent as an empty referrer,
        // and only non-empty text is checked for format and characters.
        if (invitationPhone != null && !invitationPhone.equals("")) {
            if (!CheckUtils.chekPhone(invitationPhone)) {
                ToastUtils.WarnImageToast(context, "邀请人手机号格式有误");
                clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
                return false;
            } else if (!CheckUtils.isAttack2(invitationPhone)) {
                ToastUtils.WarnImageToast(context, "邀请人手机号中不能包含非法字符！");
                clearEditText.startAnimation(MyAnimation.shakeAnimation(5));
                return false;
            }
        }
        return true;
    }


    /**
     * 用户协议勾选校验
     */
    public boolean checkCheckBox(CheckBox checkBox) {
        // Registration is blocked until the agreement box is ticked, with the shake applied to the
        // checkbox itself.
        if (!checkBox.isChecked()) {
            ToastUtils.WarnImageToast(context, "请勾选我同意《晋商贷用户协议》");
            checkBox.startAnimation(MyAnimation.shakeAnimation(5));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommonBaseHttpRequestInterface = null;
        // Cancelling stops the countdown from updating the TextView after the screen is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils = null;
        }
    }

    /**
     * *******************************极验拼图***********************************************************
     */
    /* 请求gt3的二次验证 */
    private void openGt3(final Gt3Listener gt3Listener) {
        // Each call replaces the previous listener, so the Gt3Listener passed in is the only one
        // told about this run's result.
        gt3GeetestUtils.setGtListener(new GT3GeetestUtilsBind.GT3Listener() {

            @Override
            public void gt3DialogReady() {
            }

            // 拿到第一个url（API1）返回的数据，保存到bean中
            @Override
            public void gt3FirstResult(org.json.JSONObject jsonObject) {
                L.e("拿到第一个url（API1）返回的数据", jsonObject.toString());
                // Stores the API1 challenge data in the shared bean; gtServerStatus and userid
                // from here are later sent with the SMS request.
                bean.setChallenge(jsonObject.optString("challenge"));
                bean.setGt(jsonObject.optString("gt"));
                bean.setGtServerStatus(jsonObject.optString("gtServerStatus"));
                bean.setUserid(jsonObject.optString("userid"));
            }

            // 设置启用自定义参数
            @Override
            public boolean gtSetIsCustom() {
                // Returning false keeps the library's own handling rather than custom parameters,
                // so captchaApi1 and gt3SecondResult add nothing.
                return false;
            }


            // 设置自定义参数
            @Override
            public Map<String, String> captchaApi1() {
                L.e("往API1请求中添加参数", "往API1请求中添加参数");
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public void gereg_21() {

            }

            @Override
            public void gt3CloseDialog() {
                GT3Toast.show("验证未通过 请重试", context);
            }

            @Override
            public void gt3CancelDialog() {
            }

            /**
             * 验证将要开始，用户触发验证
             */
            @Override
            public void gt3FirstGo() {
            }

            // 拿到二次验证需要的数据，保存到bean中
            @Override
            public void gt3GetDialogResult(String result) {
                L.e("拿到二次验证需要的数据", result);
                JSONObject jsonObject = JSONObject.parseObject(result);
                // Prefixing "" turns a missing key's null into the text "null" rather than a null
                // value in the bean.
                bean.setGeetest_challenge("" + jsonObject.getString("geetest_challenge"));
                bean.setGeetest_validate("" + jsonObject.getString("geetest_validate"));
                bean.setGeetest_seccode("" + jsonObject.getString("geetest_seccode"));
            }

            @Override
            public void gt3GetDialogResult(boolean stu, String result) {
                L.e("自定义二次验证", "自定义二次验证");
            }

            // 往二次验证中添加参数
            @Override
            public Map<String, String> gt3SecondResult() {
                L.e("往二次验证里面put数据", "往二次验证里面put数据");
                Map<String, String> map = new HashMap<>();
                return map;
            }

            /**
             * 验证出错时 取消所有任务
             */
            @Override
            public void gt3DialogOnError(String error) {
                // Any puzzle error cancels the library's pending tasks, and no result reaches the
                // Gt3Listener.
                gt3GeetestUtils.cancelAllTask();
            }

            /**
             * 二次验证完成的回调，code为"1"时表示验证成功
             * @param result
             */
            @Override
            public void gt3DialogSuccessResult(String result) {
                L.e("二次验证完成的回调", "二次验证完成的回调" + result);
                // Only code "1" counts as success: it finishes the dialog and reports true,
                // another code closes it and reports false, and an empty result closes it without
                // reporting.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        org.json.JSONObject object = new org.json.JSONObject(result);
                        String sta = object.getString("code");
                        if ("1".equals(sta)) {
                            gt3GeetestUtils.gt3TestFinish();
                            gt3Listener.onResult(true); //验证成功
                        } else {
                            gt3GeetestUtils.gt3TestClose();
                            gt3Listener.onResult(false); //验证失败
                        }
                    } catch (JSONException e) {
                        // A result that is not valid JSON is only logged, so the Gt3Listener gets
                        // no callback at all.
                        e.printStackTrace();
                    }
                } else {
                    gt3GeetestUtils.gt3TestClose();
                }
            }

            @Override
            public void gt3GeetestStatisticsJson(org.json.JSONObject jsonObject) {
            }


            /**
             *
             * @param jsonObjectError
             * 这个回调是判断ajax请求失败的返回的json
             */
            @Override
            public void gt3AjaxResult(String jsonObjectError) {
            }
        });
        // Starts the flow: the API1 request, then the puzzle dialog, then the callbacks above.
        gt3GeetestUtils.getGeetest(context);
    }

    /**
     * Callback that openGt3 uses to report whether the puzzle's second verification passed, so
     * getMessageCode sends the SMS request only on true.
     */
    public interface Gt3Listener {
        void onResult(boolean isSucc);
    }

}
