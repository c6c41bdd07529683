/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of sign-in,
 * register, passwords and the user's account (userinfomodule).
 *
 * A user's account fields (Store.User.info): userName, mobilePhone, password (as typed), nickName,
 * headPortrait, email, thirdPartyIsOpen (1 once the bank depository account is open, which is the
 * real-name check), referrer, sex, birthday, and the emergency contact secondContactRealname,
 * secondContactPhone, relationships (the fields ChildUserApi uses too; relation values from
 * "contactRelations"). Its lists: "cooperations" (third-party accounts bound to it: openType 1 QQ,
 * 2 WeChat, 3 Weibo, and openId), "addresses" (receiving addresses; region ids and names from
 * "childRegions", the regions of "/old/region/regionList.html" in ChildMoneyApi), "feedbacks",
 * "realNameLinks" (the bank pages handed out for the real-name check).
 * A change of mobile or e-mail first checks a code sent to the old one: the user keeps
 * mobileChangeChecked / emailChangeChecked "true" until the change is made. SMS and e-mail codes
 * are kept by Store.sendSmsCode, keyed by the mobile or the address.
 * The screens wrap passwords as AES-wrapped JSON: login and third-party sign-in with
 * ApiServer.AES_KEY (Secrets), register, forgotten password, change password and third-party
 * binding with APP_AES_KEY.
 */
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import server.ApiServer.UserApi;

final class AccountApi {
    /** The key the register, password and binding screens wrap with; a setting (-Dserver.appAesKey) may change it. */
    static final String APP_AES_KEY = System.getProperty("server.appAesKey", "YOUR_AES_KEY");
    /** Seconds until the app may ask for another code. */
    private static final String CODE_SECONDS = "60";
    /** The most receiving addresses a user may keep. */
    static final int ADDRESS_MAX = 5;

    private AccountApi() {
    }

    /** The user's fields as the app's Common_UserInfoBean reads them (no secrets). */
    static Map<String, Object> userInfo(Store.User user) {
        Map<String, Object> info = new LinkedHashMap<>(user.info);
        info.remove("password");
        info.remove("payPwd");
        return info;
    }

    /** The user's emergency contact (name: the relation's name, value: its value); {} when there is none. */
    static Api contactInfo(final Store store) {
        return new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                Map<String, Object> relation = store.find("contactRelations", "value", user.get("relationships"));
                if (!user.get("secondContactPhone").isEmpty()) {
                    data.put("secondContactRealname", user.get("secondContactRealname"));
                    data.put("secondContactPhone", user.get("secondContactPhone"));
                    data.put("name", relation == null ? "" : relation.get("name"));
                    data.put("value", user.get("relationships"));
                }
                return ApiServer.ok(data);
            }
        };
    }

    /** A field of the JSON object that the app wrapped with APP_AES_KEY, or null. */
    @SuppressWarnings("unchecked")
    static String appAesField(String base64, String field) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = Arrays.copyOf(APP_AES_KEY.getBytes(StandardCharsets.UTF_8), 16);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            String json = new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
            Object value = ((Map<String, Object>) Json.parse(json)).get(field);
            return value == null ? null : value.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isMobile(String text) {
        return text.matches("1\\d{10}");
    }

    private static boolean isPassword(String text) {
        return text != null && text.length() >= 8 && text.length() <= 20;
    }

    private static Map<String, Object> message(String msg) {
        return ApiServer.envelope("1", msg, null);
    }

    /** The answer that tells the app a code was sent (data: seconds until the next may be asked for). */
    static Map<String, Object> codeSent(String msg) {
        return ApiServer.envelope("1", msg, CODE_SECONDS);
    }

    /** The user whose mobile and password these are, or a failure message. */
    private static Object checkPassword(Store store, String mobile, String pwd) {
        Store.User user = store.users.get(mobile);
        if (user == null) {
            return "该手机号未注册";
        }
        if (pwd == null || !pwd.equals(user.get("password"))) {
            return "用户名或密码错误";
        }
        return user;
    }

    /** {openType, openId} read from the openInfo that the login screen wrapped, when they match the plain ones (if sent). */
    private static String[] openInfo(Request request) {
        String openType = Secrets.aesField(request.param("openInfo"), "openType");
        String openId = Secrets.aesField(request.param("openInfo"), "openId");
        if (openType == null || openId == null || openId.isEmpty()
                || (request.params.containsKey("openId") && !openId.equals(request.param("openId")))
                || (request.params.containsKey("openType") && !openType.equals(request.param("openType")))) {
            return null;
        }
        return new String[]{openType, openId};
    }

    /** The user that a third-party account is bound to, or null. */
    private static Store.User boundUser(Store store, String openType, String openId) {
        for (Store.User user : store.users.values()) {
            for (Map<String, Object> cooperation : user.list("cooperations")) {
                if (openType.equals(cooperation.get("openType")) && openId.equals(cooperation.get("openId"))) {
                    return user;
                }
            }
        }
        return null;
    }

    /** Binds a third-party account to the user (in place of one of the same type); a failure message, or null. */
    private static String bind(Store store, Store.User user, String openType, String openId) {
        if (!Arrays.asList("1", "2", "3").contains(openType)) {
            return "第三方类型有误";
        }
        Store.User bound = boundUser(store, openType, openId);
        if (bound != null && bound != user) {
            return "该第三方账号已绑定其他账号";
        }
        removeCooperation(user, openType);
        Map<String, Object> cooperation = new LinkedHashMap<>();
        cooperation.put("openType", openType);
        cooperation.put("openId", openId);
        cooperation.put("bindTime", System.currentTimeMillis());
        user.list("cooperations").add(cooperation);
        return null;
    }

    private static boolean removeCooperation(Store.User user, String openType) {
        boolean removed = false;
        for (Iterator<Map<String, Object>> it = user.list("cooperations").iterator(); it.hasNext(); ) {
            if (openType.equals(it.next().get("openType"))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private static boolean hasCooperation(Store.User user, String openType) {
        return !ApiServer.where(user.list("cooperations"), "openType", openType).isEmpty();
    }

    /** A new account from the register form (password as typed); a failure message, or the user. */
    private static Object register(Store store, Request request, String password) {
        String mobile = request.param("mobile").trim();
        String referrer = request.param("referrer").trim();
        if (!isMobile(mobile)) {
            return "手机号码格式不正确";
        }
        if (store.users.containsKey(mobile)) {
            return "该手机号已注册";
        }
        if (!isPassword(password)) {
            return "密码长度应为8-20位";
        }
        if (!referrer.isEmpty() && !store.users.containsKey(referrer)) {
            return "邀请人不存在";
        }
        if (!store.checkSmsCode(mobile, request.param("validCode").trim())) {
            return "短信验证码错误";
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userName", mobile);
        info.put("mobilePhone", mobile);
        info.put("password", password);
        info.put("nickName", "");
        info.put("headPortrait", "");
        info.put("usableAccount", 0);
        info.put("thirdPartyIsOpen", 0);
        info.put("vipType", 0);
        info.put("referrer", referrer);
        info.put("addTime", System.currentTimeMillis());
        return store.addUser(info);
    }

    /** The region of the level under parentId ("0" for provinces) with that id, or null. */
    private static Map<String, Object> region(Store store, String id, String parentId) {
        Map<String, Object> region = store.find("childRegions", "id", id);
        return region != null && parentId.equals(String.valueOf(region.get("pid"))) ? region : null;
    }

    private static Map<String, Object> address(Store.User user, String id) {
        List<Map<String, Object>> found = ApiServer.where(user.list("addresses"), "id", id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Keeps exactly one default address (the given one, else the current one, else the first). */
    private static void oneDefault(Store.User user, Map<String, Object> chosen) {
        List<Map<String, Object>> addresses = user.list("addresses");
        if (chosen == null) {
            List<Map<String, Object>> defaults = ApiServer.where(addresses, "isDefault", "1");
            chosen = !defaults.isEmpty() ? defaults.get(0) : addresses.isEmpty() ? null : addresses.get(0);
        }
        for (Map<String, Object> address : addresses) {
            address.put("isDefault", address == chosen ? "1" : "0");
        }
    }

    /** Reads the address form into the record; a failure message, or null. */
    private static String readAddress(Store store, Request request, Map<String, Object> address) {
        String name = request.param("addressUserName").trim();
        String phone = request.param("addressUserPhone").trim();
        String zipCode = request.param("addressUserZipCode").trim();
        String detail = request.param("addressDetail").trim();
        if (name.length() < 2 || name.length() > 30) {
            return "收货人姓名为2~30位字符";
        }
        if (!isMobile(phone)) {
            return "手机号码格式不正确";
        }
        Map<String, Object> province = region(store, request.param("province"), "0");
        Map<String, Object> city = province == null ? null : region(store, request.param("city"), request.param("province"));
        Map<String, Object> county = city == null ? null : region(store, request.param("county"), request.param("city"));
        if (county == null) {
            return "请选择所在地区";
        }
        if (detail.isEmpty()) {
            return "请输入详细地址";
        }
        if (!zipCode.matches("\\d{6}")) {
            return "邮政编码格式不正确";
        }
        address.put("name", name);
        address.put("phone", phone);
        address.put("provinceId", province.get("id"));
        address.put("provinceName", province.get("name"));
        address.put("cityId", city.get("id"));
        address.put("cityName", city.get("name"));
        address.put("countyId", county.get("id"));
        address.put("countyName", county.get("name"));
        address.put("detailAddress", detail);
        address.put("zipCode", zipCode);
        return null;
    }

    static void register(ApiServer server) {
        final Store store = server.store;

        // ---- sign in, register, forgotten password ----
        // Common_HttpPath.URL_DO_LOGIN: userName (mobile) and pwd, AES-wrapped {"pwd": ...}
        server.on("/user/new/doLogin.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Object user = checkPassword(store, request.param("userName"), Secrets.aesField(request.param("pwd"), "pwd"));
                if (user instanceof String) {
                    return ApiServer.fail((String) user);
                }
                request.signIn(((Store.User) user).get("mobilePhone"));
                return ApiServer.ok(userInfo((Store.User) user));
            }
        });
        // URL_DO_LOGOUT
        server.on("/user/logout.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                request.signIn(null);
                return ApiServer.ok(null);
            }
        });
        // GET_USER_ACCOUNT_INFO4 / URL_GET_ACCOUNT_INFO_4_5 / URL_INVEST_IDENTIFY_YINHANG: the signed-in user
        server.on("/member/investIdentify.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                return ApiServer.ok(userInfo(user));
            }
        });
        // URL_GET_IS_NEED_GEETEST: registerValidateType 0, the captcha (no picture code)
        server.on("/isNeedGeetest.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("registerValidateType", 0);
                return ApiServer.ok(data);
            }
        });
        // SEND_ACTIVATE_OR_CODE: mobile and the captcha's answer (geetest_challenge, geetest_validate, geetest_seccode)
        server.on("/user/sendActivateOrCode.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                String mobile = request.param("mobile").trim();
                if (!isMobile(mobile)) {
                    return ApiServer.fail("手机号码格式不正确");
                }
                if (!request.params.containsKey("geetest_validate")) {
                    return ApiServer.fail("请先完成安全验证");
                }
                if (store.users.containsKey(mobile)) {
                    return ApiServer.fail("该手机号已注册");
                }
                store.sendSmsCode(mobile);
                return message("短信验证码已发送");
            }
        });
        // SEND_REGISTER: mobile, password (wrapped {"password": ...}), validCode, referrer; signs the new user in
        server.on("/user/new/checkMobileCode.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Object user = register(store, request, appAesField(request.param("password"), "password"));
                if (user instanceof String) {
                    return ApiServer.fail((String) user);
                }
                request.signIn(((Store.User) user).get("mobilePhone"));
                return ApiServer.envelope("1", "注册成功", userInfo((Store.User) user));
            }
        });
        // URL_DO_REGISTER_THIRYPARTY: the register form (password as typed) with openInfo, openId, openType: binds them
        server.on("/user/cooperation/bind/register/user.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                String[] open = openInfo(request);
                if (open == null) {
                    return ApiServer.fail("第三方授权信息有误");
                }
                if (boundUser(store, open[0], open[1]) != null) {
                    return ApiServer.fail("该第三方账号已绑定其他账号");
                }
                Object user = register(store, request, request.param("password"));
                if (user instanceof String) {
                    return ApiServer.fail((String) user);
                }
                bind(store, (Store.User) user, open[0], open[1]);
                request.signIn(((Store.User) user).get("mobilePhone"));
                return ApiServer.envelope("1", "注册成功", userInfo((Store.User) user));
            }
        });
        // GET_CODE_BY_TRANSMIT_MOBILE_PHONE / BIND_MOBILE_SENDMSG: mobile, msgNid get_pwd_phone (a registered mobile's
        // forgotten password) or getcode_upm_mobile (the signed-in user's new mobile, after the old one was checked)
        server.on("/user/getCodeByTransmitMobilePhone.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                String mobile = request.param("mobile").trim();
                String msgNid = request.param("msgNid");
                if (!isMobile(mobile)) {
                    return ApiServer.fail("手机号码格式不正确");
                }
                if ("get_pwd_phone".equals(msgNid)) {
                    if (!store.users.containsKey(mobile)) {
                        return ApiServer.fail("该手机号未注册");
                    }
                } else if ("getcode_upm_mobile".equals(msgNid)) {
                    Map<String, Object> login = ApiServer.needLogin(request);
                    if (login != null) {
                        return login;
                    }
                    if (store.users.containsKey(mobile)) {
                        return ApiServer.fail("该手机号已被注册");
                    }
                    if (!"true".equals(request.user().get("mobileChangeChecked"))) {
                        return ApiServer.fail("请先验证原手机号");
                    }
                } else {
                    return ApiServer.fail("短信类型有误");
                }
                store.sendSmsCode(mobile);
                return codeSent("短信验证码已发送");
            }
        });
        // FIND_LOGIN_PWD: mobile, loginPwd and confirmLoginPwd (wrapped {"loginPwd": ...}, {"confirmLoginPwd": ...}), validCode
        server.on("/login/user/findLoginPwd.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Store.User user = store.users.get(request.param("mobile").trim());
                String password = appAesField(request.param("loginPwd"), "loginPwd");
                if (user == null) {
                    return ApiServer.fail("该手机号未注册");
                }
                if (!isPassword(password)) {
                    return ApiServer.fail("密码长度应为8-20位");
                }
                if (!password.equals(appAesField(request.param("confirmLoginPwd"), "confirmLoginPwd"))) {
                    return ApiServer.fail("两次密码输入不一致");
                }
                if (!store.checkSmsCode(user.get("mobilePhone"), request.param("validCode").trim())) {
                    return ApiServer.fail("短信验证码错误");
                }
                user.info.put("password", password);
                return message("密码重置成功，请使用新密码登录");
            }
        });

        // ---- third-party sign-in and binding ----
        // URL_CAN_LOGIN: openInfo (wrapped {"openType", "openId"}); signs in the user the account is bound to
        server.on("/user/login/cooperation.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                String[] open = openInfo(request);
                if (open == null) {
                    return ApiServer.fail("第三方授权信息有误");
                }
                Store.User user = boundUser(store, open[0], open[1]);
                if (user == null) {
                    return ApiServer.fail("该第三方账号未绑定平台账号");
                }
                request.signIn(user.get("mobilePhone"));
                return ApiServer.ok(userInfo(user));
            }
        });
        // URL_DO_LOGIN_THIRYPARTY: openInfo, openId, openType with the account's userName and pwd (as for URL_DO_LOGIN): binds and signs in
        server.on("/user/cooperation/bind/exits/user.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                String[] open = openInfo(request);
                if (open == null) {
                    return ApiServer.fail("第三方授权信息有误");
                }
                Object user = checkPassword(store, request.param("userName"), Secrets.aesField(request.param("pwd"), "pwd"));
                if (user instanceof String) {
                    return ApiServer.fail((String) user);
                }
                String error = bind(store, (Store.User) user, open[0], open[1]);
                if (error != null) {
                    return ApiServer.fail(error);
                }
                request.signIn(((Store.User) user).get("mobilePhone"));
                return ApiServer.ok(userInfo((Store.User) user));
            }
        });
        // BIND_COOPERATION: openType, openId and openInfo (wrapped with APP_AES_KEY) for the signed-in user
        server.on("/member/user/login/toBind.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String openType = request.param("openType");
                String openId = request.param("openId");
                if (openId.isEmpty() || !openId.equals(appAesField(request.param("openInfo"), "openId"))
                        || !openType.equals(appAesField(request.param("openInfo"), "openType"))) {
                    return ApiServer.fail("第三方授权信息有误");
                }
                String error = bind(store, user, openType, openId);
                return error != null ? ApiServer.fail(error) : message("绑定成功");
            }
        });
        // COOPERAT_UNBIND: openType
        server.on("/member/user/cooperation/removeBind.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                return removeCooperation(user, request.param("openType")) ? message("解绑成功") : ApiServer.fail("您还未绑定该第三方账号");
            }
        });

        // ---- account security ----
        // USER_IDENTIFY_INFO_STATUS_DATA: what the user has set (int flags: 1 set, 2 not set)
        server.on("/member/user/accountManage/userIdentifyInfoStatusData.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                List<Map<String, Object>> risk = user.list("riskEvaluation");
                boolean evaluated = !risk.isEmpty() && "true".equals(String.valueOf(risk.get(0).get("complete")));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("userName", user.get("userName"));
                data.put("data_mobilePhone", user.get("mobilePhone"));
                data.put("set_email", !user.get("email").isEmpty());
                data.put("data_email", user.get("email"));
                data.put("set_QQ", hasCooperation(user, "1"));
                data.put("set_WeiXin", hasCooperation(user, "2"));
                data.put("set_microblog", hasCooperation(user, "3"));
                data.put("set_paypwd", !user.get("payPwd").isEmpty());
                data.put("set_emergency_Contact", !user.get("secondContactPhone").isEmpty());
                data.put("set_pwd", 1);
                data.put("set_realName", "1".equals(user.get("thirdPartyIsOpen")) ? 1 : 2);
                data.put("set_receiver_address", user.list("addresses").isEmpty() ? 2 : 1);
                data.put("set_bank", user.list("bankCards").isEmpty() ? 2 : 1);
                data.put("vipType", user.get("vipType"));
                data.put("sRedPack", user.get("sRedPack"));
                data.put("dRedPack", user.get("dRedPack"));
                data.put("complete", evaluated);
                data.put("simuResult", evaluated);
                data.put("evaluateTypeText", evaluated ? risk.get(0).get("evaluateTypeText") : "");
                data.put("mobileUpdateStatus", true);
                data.put("mobileUpdateMsg", "");
                return ApiServer.ok(data);
            }
        });
        // UPDATE_USER_LOGIN_PWD: password, newPwd, confirmNewPwd (each wrapped {"password": ...}, {"newPwd": ...}, {"confirmNewPwd": ...})
        server.on("/member/user/accountManage/updateUserLoginPwd.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String password = appAesField(request.param("password"), "password");
                String newPwd = appAesField(request.param("newPwd"), "newPwd");
                if (password == null || !password.equals(user.get("password"))) {
                    return ApiServer.fail("原登录密码错误");
                }
                if (!isPassword(newPwd)) {
                    return ApiServer.fail("密码长度应为8-20位");
                }
                if (!newPwd.equals(appAesField(request.param("confirmNewPwd"), "confirmNewPwd"))) {
                    return ApiServer.fail("两次输入密码不一致");
                }
                if (newPwd.equals(password)) {
                    return ApiServer.fail("新密码不能与原密码相同");
                }
                user.info.put("password", newPwd);
                return message("登录密码修改成功");
            }
        });
        // MODIFY_PAYPWD: the bank page that resets the trade password (the depository account must be open)
        server.on("/member/user/modifyPaypwd.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if (!"1".equals(user.get("thirdPartyIsOpen"))) {
                    return ApiServer.fail("请先开通银行存管账户");
                }
                return ApiServer.ok(MoneyApi.link("http://" + request.host + "/bank/modifyPayPwd.html?userId=" + user.get("userId")));
            }
        });
        // REAL_NAME: the bank page that opens the depository account (the real-name check); the bank's answer never reaches this server
        server.on("/member/security/realname.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if ("1".equals(user.get("thirdPartyIsOpen"))) {
                    return ApiServer.fail("您已开通银行存管账户");
                }
                Map<String, Object> page = MoneyApi.link("http://" + request.host + "/bank/realname.html?userId=" + user.get("userId")
                        + "&orderNo=" + store.nextId());
                page.put("addTime", System.currentTimeMillis());
                user.list("realNameLinks").add(page);
                return ApiServer.ok(MoneyApi.link((String) page.get("link")));
            }
        });

        // ---- mobile and e-mail ----
        // MODIFY_MOBILE_CHECKMSGCODE: validCode, the code sent to the user's mobile (MoneyApi's "/member/user/investor/sendMsg.html")
        server.on("/member/user/checkMsgCode.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if (!store.checkSmsCode(user.get("mobilePhone"), request.param("validCode").trim())) {
                    return ApiServer.fail("短信验证码错误");
                }
                user.info.put("mobileChangeChecked", "true");
                return message("验证成功");
            }
        });
        // BIND_MOBILE_CHECKMSGCODE: newPhone and the code sent to it; the user's mobile (and user name) becomes newPhone
        server.on("/member/user/checkCodeForUpdatePhoneByNewPhone.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String mobile = request.param("newPhone").trim();
                if (!isMobile(mobile)) {
                    return ApiServer.fail("手机号码格式不正确");
                }
                if (store.users.containsKey(mobile)) {
                    return ApiServer.fail("该手机号已被注册");
                }
                if (!"true".equals(user.get("mobileChangeChecked"))) {
                    return ApiServer.fail("请先验证原手机号");
                }
                if (!store.checkSmsCode(mobile, request.param("validCode").trim())) {
                    return ApiServer.fail("短信验证码错误");
                }
                String old = user.get("mobilePhone");
                store.users.remove(old);
                user.info.remove("mobileChangeChecked");
                user.info.put("mobilePhone", mobile);
                if (old.equals(user.get("userName"))) {
                    user.info.put("userName", mobile);
                }
                store.users.put(mobile, user);
                request.signIn(mobile);
                return message("手机号修改成功");
            }
        });
        // GET_BIND_EMAIL_CODE4_5: email, emailNid bind_email; a code to the new address (after the old one was checked)
        server.on("/member/user/sendEmailByTransferEmail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String email = request.param("email").trim();
                String error = checkNewEmail(store, user, email);
                if (error != null) {
                    return ApiServer.fail(error);
                }
                store.sendSmsCode(email);
                return codeSent("验证码已发送至您的邮箱");
            }
        });
        // BIND_EMAIL4_5: email and the code sent to it
        server.on("/member/user/checkCodeForBindEmailByNewEmail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String email = request.param("email").trim();
                String error = checkNewEmail(store, user, email);
                if (error != null) {
                    return ApiServer.fail(error);
                }
                if (!store.checkSmsCode(email, request.param("validCode").trim())) {
                    return ApiServer.fail("邮箱验证码错误");
                }
                user.info.remove("emailChangeChecked");
                user.info.put("email", email);
                return message("邮箱绑定成功");
            }
        });
        // SEND_OLD_EMAIL4_5: emailNid getcode_upe_email; a code to the address the user has
        server.on("/member/user/checkPicCodeAndSendEmail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if (user.get("email").isEmpty()) {
                    return ApiServer.fail("您还未绑定邮箱");
                }
                store.sendSmsCode(user.get("email"));
                return codeSent("验证码已发送至原邮箱");
            }
        });
        // CHECK_EMAIL_CODE4_5: validCode, the code sent to the address the user has
        server.on("/member/user/checkEmailCode.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if (user.get("email").isEmpty() || !store.checkSmsCode(user.get("email"), request.param("validCode").trim())) {
                    return ApiServer.fail("邮箱验证码错误");
                }
                user.info.put("emailChangeChecked", "true");
                return message("验证成功");
            }
        });

        // ---- account info ----
        // MODIFY_USER_IMG_4_5: img, the picture as Base64; the data is the new head portrait's address
        server.on("/member/headPortrait/head.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                byte[] picture;
                try {
                    picture = Base64.getMimeDecoder().decode(request.param("img"));
                } catch (IllegalArgumentException e) {
                    picture = new byte[0];
                }
                if (picture.length == 0) {
                    return ApiServer.fail("请选择头像图片");
                }
                String url = "http://" + request.host + "/upload/head/" + user.get("userId") + "-" + store.nextId() + ".png";
                user.info.put("headPortrait", url);
                return ApiServer.envelope("1", "头像上传成功", url);
            }
        });
        // URL_UPDATE_NICK_NAME: nickName
        server.on("/user/updateNickName.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String nickName = request.param("nickName").trim();
                if (nickName.isEmpty()) {
                    return ApiServer.fail("请输入昵称");
                }
                if (nickName.length() > 16) {
                    return ApiServer.fail("昵称不能超过16个字");
                }
                user.info.put("nickName", nickName);
                return message("昵称修改成功");
            }
        });

        // ---- emergency contact ----
        // GET_CONTACT_INFO_4_5: the contact (name: the relation's name, value: its value); {} when there is none
        server.on("/member/info/detailContacts.html", contactInfo(store));
        // GET_CONTACT_RELATION_SHIP_4_5: the relations a contact may have
        server.on("/member/info/getUserContactsRelation.html", ApiServer.recordsForUser(store, "contactRelations"));
        // ADD_UPDATE_SHIP_4_5: secondContactRealname, secondContactPhone, relationships [, verifyCode: a code sent to the user's mobile]
        server.on("/member/info/detailUpdate.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String name = request.param("secondContactRealname").trim();
                String phone = request.param("secondContactPhone").trim();
                String relationships = request.param("relationships");
                if (name.length() < 2 || name.length() > 30) {
                    return ApiServer.fail("紧急联系人姓名为2~30个汉字");
                }
                if (!isMobile(phone)) {
                    return ApiServer.fail("请输入正确的手机号码");
                }
                if (phone.equals(user.get("mobilePhone"))) {
                    return ApiServer.fail("紧急联系人不能是本人");
                }
                if (store.find("contactRelations", "value", relationships) == null) {
                    return ApiServer.fail("请选择与本人关系");
                }
                if (request.params.containsKey("verifyCode") && !store.checkSmsCode(user.get("mobilePhone"), request.param("verifyCode").trim())) {
                    return ApiServer.fail("短信验证码错误");
                }
                user.info.put("secondContactRealname", name);
                user.info.put("secondContactPhone", phone);
                user.info.put("relationships", relationships);
                return message("紧急联系人保存成功");
            }
        });

        // ---- opinion feedback ----
        // URL_FEED_BACK: content
        server.on("/advice/feedBank.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String content = request.param("content").trim();
                if (content.isEmpty()) {
                    return ApiServer.fail("请填写意见内容");
                }
                if (content.length() > 200) {
                    return ApiServer.fail("意见反馈最多可输入200字");
                }
                Map<String, Object> feedback = new LinkedHashMap<>();
                feedback.put("content", content);
                feedback.put("addTime", System.currentTimeMillis());
                user.list("feedbacks").add(feedback);
                return message("感谢您的反馈");
            }
        });

        // ---- receiving addresses (SEND_MSG is MoneyApi's "/member/user/investor/sendMsg.html") ----
        // GET_USER_ADDRESS_LIST: the user's addresses
        server.on("/member/investor/activityManage/userAddressList.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                return ApiServer.ok(new ArrayList<>(user.list("addresses")));
            }
        });
        // GET_SELECT_CAN_ADD_COUNT: how many the user has and may have
        server.on("/member/investor/activityManage/selectCanAddCount.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("nowCount", user.list("addresses").size());
                data.put("totalCount", ADDRESS_MAX);
                return ApiServer.ok(data);
            }
        });
        // URL_ADD_USER_ADDRESS: type addAddress | updateAddress (with id), addressUserName, addressUserPhone, addressUserZipCode,
        // province, city, county (region ids), addressDetail, isDefault (1 / 0), verifyCode (a code sent to the user's mobile)
        server.on("/member/investor/activityManage/addUserAddress.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                boolean add = "addAddress".equals(request.param("type"));
                Map<String, Object> address = add ? new LinkedHashMap<String, Object>() : address(user, request.param("id"));
                if (!add && (address == null || !"updateAddress".equals(request.param("type")))) {
                    return ApiServer.fail("该地址不存在");
                }
                if (add && user.list("addresses").size() >= ADDRESS_MAX) {
                    return ApiServer.fail("最多只能保存" + ADDRESS_MAX + "条地址");
                }
                Map<String, Object> form = new LinkedHashMap<>();
                String error = readAddress(store, request, form);
                if (error != null) {
                    return ApiServer.fail(error);
                }
                if (!store.checkSmsCode(user.get("mobilePhone"), request.param("verifyCode").trim())) {
                    return ApiServer.fail("短信验证码错误");
                }
                if (add) {
                    address.put("id", String.valueOf(store.nextId()));
                    user.list("addresses").add(address);
                }
                address.putAll(form);
                oneDefault(user, "1".equals(request.param("isDefault")) ? address : null);
                return message(add ? "地址添加成功" : "地址修改成功");
            }
        });
        // URL_GET_ADDRESS_BY_ID: id
        server.on("/member/investor/activityManage/selectUserAddressById.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> address = address(user, request.param("id"));
                return address == null ? ApiServer.fail("该地址不存在") : ApiServer.ok(address);
            }
        });
        // URL_DELETE_ADDRESS_BY_ID: id; another address becomes the default when the default goes
        server.on("/member/investor/activityManage/deleteUserAddress.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> address = address(user, request.param("id"));
                if (address == null) {
                    return ApiServer.fail("该地址不存在");
                }
                user.list("addresses").remove(address);
                oneDefault(user, null);
                return message("地址已删除");
            }
        });
    }

    /** Whether the address may become the user's e-mail; a failure message, or null. */
    private static String checkNewEmail(Store store, Store.User user, String email) {
        if (!email.matches("[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}")) {
            return "邮箱格式不正确";
        }
        if (email.equalsIgnoreCase(user.get("email"))) {
            return "该邮箱已是您绑定的邮箱";
        }
        for (Store.User other : store.users.values()) {
            if (other != user && email.equalsIgnoreCase(other.get("email"))) {
                return "该邮箱已被其他账号绑定";
            }
        }
        if (!user.get("email").isEmpty() && !"true".equals(user.get("emailChangeChecked"))) {
            return "请先验证原邮箱";
        }
        return null;
    }
}
