/*
 * Covers sign-in, registration, password reset and third-party binding through the userInfo
 * routes, using AccountTestBase's helpers to route, type, click and read the server store. A
 * successful sign-in is checked on the application's user info object, and a refusal by its
 * absence. Checks the device makes read latestToast at once, while refusals from the server are
 * awaited with waitForToast. The third-party tests pass an openInfo string together with openId
 * and openType. They then post auth events on the default EventBus, which the login screen handles
 * as a platform's answer.
 */
package com.rd.zdbao.userinfomodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.MVP.View.Implement.Activity.Common_Act_GestureEdit_View;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.EventBus.Common_UmengAuth_EventBus;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_AccountSecurityActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_ForgetPwdActivity_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_LoginActivty_View;
import com.rd.zdbao.userinfomodule.MVP.View.Implement.Activity.UserInfo_Act_RegisterActivity_View;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utlis.lib.AES;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Sign in, register, forgotten password and third-party sign-in (route JinShangDaiRoute://userInfo/...). */
public class SignInTest extends AccountTestBase {

    private Activity login(Activity from) {
        return route(from, "JinShangDaiRoute://userInfo/log");
    }

    private void submitLogin(Activity login, String mobile, String password) {
        // The same login screen is reused across attempts; each call types over both fields and
        // then taps the button.
        type(login, R.id.activityLogin_mobile, mobile);
        type(login, R.id.activityLogin_passWord, password);
        click(login, R.id.activityLogin_loginBtn);
    }

    @Test
    public void signingInFromTheMyTabShowsTheUserThere() {
        Activity main = main();
        ((RadioButton) main.findViewById(com.rd.zdbao.moneymanagement.R.id.mainTabMyInfo)).performClick();
        // idle() runs before the avatar is tapped, after the switch to the My tab.
        idle();
        // the avatar opens the account info, which the login interceptor sends to sign in first
        main.findViewById(com.rd.zdbao.moneymanagement.R.id.user_info_userIcon).performClick();
        // Opening the account info while signed out lands on the login screen instead, which the
        // type check confirms.
        Activity login = follow(main);
        assertTrue(login instanceof UserInfo_Act_LoginActivty_View);
        submitLogin(login, MOBILE, PASSWORD);
        waitForFinish(login);
        // The sample user's id shows that the stored session belongs to this account.
        assertEquals("1001", Common_Application.getInstance().getUseInfoVo().getUserId());

        // main is resumed so the My tab shows the newly signed-in user's title, mobile and
        // balance.
        resume(main);
        waitForText(main, "理财达人");
        assertTrue(texts(main.getWindow().getDecorView()).contains(MOBILE));
        assertTrue(texts(main.getWindow().getDecorView()).contains("12580.50"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Activity login = login(main());
        submitLogin(login, MOBILE, "abc123456");
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertNull(Common_Application.getInstance().getUseInfoVo());

        // A well-formed mobile with no account gets the server's not-registered message, and no
        // session is stored.
        submitLogin(login, "13800138999", PASSWORD);
        waitForToast("该手机号未注册");
        assertNull(Common_Application.getInstance().getUseInfoVo());
    }

    @Test
    public void theLoginScreenRefusesMalformedInputWithoutAsking() {
        Activity login = login(main());
        // A ten-digit mobile fails the format check, and a seven-character password fails too. The
        // nine-character "abc123456" used elsewhere gets past the device and reaches the server.
        submitLogin(login, "", PASSWORD);
        assertEquals("用户名不可为空", latestToast());
        submitLogin(login, "1380013800", PASSWORD);
        assertEquals("手机号格式不正确", latestToast());
        submitLogin(login, MOBILE, "");
        assertEquals("登录密码不可为空", latestToast());
        submitLogin(login, MOBILE, "abc1234");
        assertEquals("密码格式不正确", latestToast());
        idle();
        assertFalse(login.isFinishing());
        assertNull(Common_Application.getInstance().getUseInfoVo());
    }

    @Test
    public void theInterceptorOpensTheRequestedScreenOnceSignedIn() {
        Activity main = main();
        // Signed out, the route is diverted to the login screen. After signIn the same route opens
        // account security.
        assertTrue(route(main, "JinShangDaiRoute://userInfo/AccountSecurityActivity") instanceof UserInfo_Act_LoginActivty_View);
        signIn(main);
        Activity security = route(main, "JinShangDaiRoute://userInfo/AccountSecurityActivity");
        assertTrue(security instanceof UserInfo_Act_AccountSecurityActivity_View);
        // The mobile is shown masked, which confirms the signed-in account's data has loaded.
        waitForText(security, "138****8000");
    }

    /** The register screen from the login screen, with the mobile's code asked for (the captcha stand-in passes). */
    private Activity registerWithCode(String mobile) {
        Activity login = login(main());
        click(login, R.id.activityLogin_register);
        Activity register = follow(login);
        assertTrue(register instanceof UserInfo_Act_RegisterActivity_View);
        type(register, R.id.activityRegister_mobile, mobile);
        // The code request is sent here, and each caller then waits for its own server answer.
        click(register, R.id.activityRegister_getAuthCode);
        return register;
    }

    @Test
    public void registeringWithTheSmsCodeSignsTheNewUserIn() {
        Activity register = registerWithCode("13900139000");
        // The toast is awaited first so that codeSentTo reads a code the server has already
        // issued.
        waitForToast("短信验证码已发送");
        type(register, R.id.activityRegister_authCode, codeSentTo("13900139000"));
        type(register, R.id.activityRegister_passWord, "newpass123");
        click(register, R.id.activityRegister_registerBtn);
        waitForFinish(register);

        assertEquals("newpass123", user("13900139000").get("password"));
        assertEquals("13900139000", Common_Application.getInstance().getUseInfoVo().getMobilePhone());
        // The new account gets an id other than the sample user's 1001.
        assertFalse("1001".equals(Common_Application.getInstance().getUseInfoVo().getUserId()));
        // After registering, the app goes on to the gesture-setup screen.
        assertEquals(Common_Act_GestureEdit_View.class.getName(), nextScreen(register));
        // the new account signs in with its password
        Activity login = login(register);
        submitLogin(login, "13900139000", "newpass123");
        waitForFinish(login);
    }

    @Test
    public void registerRefusesATakenMobileAWrongCodeAndAnUncheckedAgreement() {
        Activity register = registerWithCode(MOBILE);
        waitForToast("该手机号已注册");
        // A taken mobile gets no code stored at all.
        assertFalse(server.store.smsCodes.containsKey(MOBILE));

        type(register, R.id.activityRegister_mobile, "13900139000");
        click(register, R.id.activityRegister_getAuthCode);
        waitForToast("短信验证码已发送");
        String code = codeSentTo("13900139000");
        // A code that differs from the one sent is chosen: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(register, R.id.activityRegister_authCode, code.equals("000000") ? "111111" : "000000");
        type(register, R.id.activityRegister_passWord, "newpass123");
        ((CheckBox) register.findViewById(R.id.activityRegister_userAgreementCheck)).setChecked(false);
        click(register, R.id.activityRegister_registerBtn);
        // The agreement check is made on the device before the server is asked, so the toast is
        // read at once.
        assertEquals("请勾选我同意《晋商贷用户协议》", latestToast());
        ((CheckBox) register.findViewById(R.id.activityRegister_userAgreementCheck)).setChecked(true);
        click(register, R.id.activityRegister_registerBtn);
        waitForToast("短信验证码错误");
        // The wrong code means no user was created for that mobile.
        assertNull(user("13900139000"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsReplacedWithTheSmsCode() {
        Activity login = login(main());
        click(login, R.id.activityLogin_forgetPwd);
        Activity forget = follow(login);
        assertTrue(forget instanceof UserInfo_Act_ForgetPwdActivity_View);
        type(forget, R.id.activityRegister_mobile, MOBILE);
        click(forget, R.id.activityRegister_getAuthCode);
        type(forget, R.id.activityRegister_authCode, codeSentTo(MOBILE));
        type(forget, R.id.activity_passWord, "changed888");
        type(forget, R.id.activity_passWord_confirm, "changed889");
        click(forget, R.id.confirmBtn);
        // Mismatched confirmation is refused on the device before any request is sent.
        assertEquals("两次密码输入不一致", latestToast());
        type(forget, R.id.activity_passWord_confirm, "changed888");
        click(forget, R.id.confirmBtn);
        waitForFinish(forget);
        // The store now holds the new password.
        assertEquals("changed888", user(MOBILE).get("password"));

        submitLogin(login, MOBILE, PASSWORD);
        // The old password is now refused on the login screen that stayed open underneath.
        waitForToast("用户名或密码错误");
        submitLogin(login, MOBILE, "changed888");
        waitForFinish(login);
    }

    @Test
    public void forgottenPasswordRefusesAnUnknownMobile() {
        Activity forget = route(main(), "JinShangDaiRoute://userInfo/forgetPassword");
        type(forget, R.id.activityRegister_mobile, "13800138999");
        click(forget, R.id.activityRegister_getAuthCode);
        waitForToast("该手机号未注册");
        // An unknown mobile leaves no code stored for any mobile.
        assertTrue(server.store.smsCodes.isEmpty());
    }

    /** The openInfo that the login screen makes of a third-party sign-in's answer. */
    private static String openInfo(String openType, String openId) throws Exception {
        // The JSON carries the same two fields the bundles also pass separately, and
        // AES.encryptToBase64 turns it into the openInfo string.
        JSONObject json = new JSONObject();
        json.put("openType", openType);
        json.put("openId", openId);
        return AES.encryptToBase64(json.toString(), "AES_KEY_PLACEHOLDER");
    }

    @Test
    public void aThirdPartyAccountIsBoundBySigningInAndThenSignsInByItself() throws Exception {
        Activity main = main();
        Bundle bundle = new Bundle();
        bundle.putString("openInfo", openInfo("2", "wx-openid-1"));
        bundle.putString("openId", "wx-openid-1");
        bundle.putString("openType", "2");
        Activity thirdParty = route(main, "JinShangDaiRoute://userInfo/thiryActivity", bundle);
        // The third-party screen shows the option to link an existing account.
        waitForText(thirdParty, "已有账号，立即关联");
        click(thirdParty, R.id.tvLogin);
        Activity login = follow(thirdParty);
        // When the login screen is opened for binding, its own third-party row is hidden.
        assertFalse(login.findViewById(R.id.activityLogin_thiryLay).isShown());
        submitLogin(login, MOBILE, PASSWORD);
        waitForFinish(login);
        // Signing in binds the openId as the user's first cooperation entry.
        assertEquals("wx-openid-1", user(MOBILE).list("cooperations").get(0).get("openId"));
        assertEquals("1001", Common_Application.getInstance().getUseInfoVo().getUserId());

        // the login screen's third-party path: the platform's answer for the bound account signs it in
        Common_Application.getInstance().setUserInfoBean(null);
        // The session is cleared just above, so the user id checked after the event can only come
        // from this second sign-in.
        Activity again = login(main);
        // The event carries the openid of the account bound above, so the login screen's
        // third-party path signs that user in.
        EventBus.getDefault().post(new Common_UmengAuth_EventBus(Common_UmengAuth_EventBus.ShareCode.SHARE_SUCCESS,
                SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-openid-1")));
        waitForFinish(again);
        assertEquals("1001", Common_Application.getInstance().getUseInfoVo().getUserId());
    }

    @Test
    public void aThirdPartyAccountIsBoundToANewAccountOnRegistering() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("openInfo", openInfo("3", "wb-uid-1"));
        bundle.putString("openId", "wb-uid-1");
        bundle.putString("openType", "3");
        // This time openType 3 is used, and the register path is taken instead of login.
        Activity thirdParty = route(main(), "JinShangDaiRoute://userInfo/thiryActivity", bundle);
        click(thirdParty, R.id.tvRegister);
        Activity register = follow(thirdParty);
        type(register, R.id.activityRegister_mobile, "13900139000");
        click(register, R.id.activityRegister_getAuthCode);
        type(register, R.id.activityRegister_authCode, codeSentTo("13900139000"));
        type(register, R.id.activityRegister_passWord, "newpass123");
        click(register, R.id.activityRegister_registerBtn);
        waitForFinish(register);
        assertEquals("newpass123", user("13900139000").get("password"));
        // Registering binds the openId to the new account's first cooperation entry.
        assertEquals("wb-uid-1", user("13900139000").list("cooperations").get(0).get("openId"));
        assertEquals("13900139000", Common_Application.getInstance().getUseInfoVo().getMobilePhone());
    }

    @Test
    public void thirdPartySignInRefusesAnUnboundAccountAndAWrongPassword() throws Exception {
        Activity login = login(main());
        // the sign-in stand-in never yields a user
        EventBus.getDefault().post(new Common_UmengAuth_EventBus(Common_UmengAuth_EventBus.ShareCode.SHARE_FAIL, SHARE_MEDIA.QQ, null));
        idle();
        // A failed auth event produces the device's failure toast right away, so no wait is
        // needed.
        assertEquals("获取用户第三方信息失败", latestToast());
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("openid", "qq-openid-9");
        EventBus.getDefault().post(new Common_UmengAuth_EventBus(Common_UmengAuth_EventBus.ShareCode.SHARE_SUCCESS, SHARE_MEDIA.QQ, answer));
        // An openid with no binding is refused by the server, and the login screen stays open.
        waitForToast("该第三方账号未绑定平台账号");
        assertFalse(login.isFinishing());

        Bundle bundle = new Bundle();
        bundle.putString("openInfo", openInfo("1", "qq-openid-9"));
        bundle.putString("openId", "qq-openid-9");
        bundle.putString("openType", "1");
        // Routing to the login page with a third-party bundle opens it in binding mode.
        Activity bind = route(login, "JinShangDaiRoute://userInfo/log", bundle);
        submitLogin(bind, MOBILE, "abc123456");
        waitForToast("用户名或密码错误");
        // A wrong password leaves the user with no cooperation entries, so nothing was bound.
        assertTrue(user(MOBILE).list("cooperations").isEmpty());
    }
}
