/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of the child module's user centre and safety screens.
 *
 * The old systems (2.0, 3.0, 4.0) that the child module shows keep these fields of the user (Store.User.info):
 *   jsd2UserAble/jsd2UserAbleTxt, jsd3UserAble/..., jsd4UserAble/...  which old accounts the "my" tab offers
 *   old2AccountTotal, old2AccountUseMoney, old2CanDrawMoney, old2CanTransferMoney  the 2.0 account's amounts
 *   old3UsableAccount, old4UsableAccount  the 3.0 and 4.0 balances
 *   realName, cardNo  the verified identity; oldThirdPartyIsOpen "1" once the old systems' real-name check passed,
 *   oldThirdPartyToOpen "" | "uploadPictures" (identity photos needed) | "checkInfo" (photos under review)
 *   payPwd  the trade password as the app sends it: MD5 of the password, upper-case hex (see payPwdMatches)
 *   email, videoApplicationStatus (76 none, 77 under review, 78 passed, 79 refused), sex, birthday
 *   secondContactRealname, secondContactPhone, relationships  the emergency contact (relation values from "contactRelations")
 * SMS codes go to the user's mobile, e-mail codes to the address (Store.sendSmsCode keyed by it).
 */
package server;

import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import server.ApiServer.UserApi;

final class ChildUserApi {
    /** The key the child module's real-name screen wraps {realName, cardNo} with; a setting (-Dserver.realNameAesKey) may change it. */
    static final String REAL_NAME_AES_KEY = System.getProperty("server.realNameAesKey", "YOUR_AES_KEY");

    private ChildUserApi() {
    }

    /** True when md5 (as the app sends a trade password: MD5, upper-case hex) is the user's trade password. */
    static boolean payPwdMatches(Store.User user, String md5) {
        return !user.get("payPwd").isEmpty() && user.get("payPwd").equalsIgnoreCase(md5);
    }

    private static boolean realNamed(Store.User user) {
        return "1".equals(user.get("oldThirdPartyIsOpen"));
    }

    private static boolean hasContact(Store.User user) {
        return !user.get("secondContactPhone").isEmpty();
    }

    /** A mobile number as others may see it: 138****8000. */
    static String masked(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static String money(Store.User user, String field) {
        return user.money(field).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** The user as the child module's UserInfoBean reads it, with the balance of one old system. */
    private static Map<String, Object> userInfo(Store.User user, String balanceField) {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String field : new String[]{"userId", "userName", "nickName", "headPortrait", "mobilePhone", "vipLevel", "vipType"}) {
            data.put(field, user.info.get(field));
        }
        data.put("usableAccount", user.money(balanceField));
        return data;
    }

    /** The {realName, cardNo} object the real-name screen sends AES-wrapped, or null when it can't be read. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> realNameParam(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = Arrays.copyOf(REAL_NAME_AES_KEY.getBytes(StandardCharsets.UTF_8), 16);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            Object value = Json.parse(new String(cipher.doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8));
            return value instanceof Map ? (Map<String, Object>) value : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the Base64 text holds a PNG, JPEG or GIF picture. */
    private static boolean isPicture(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64.trim());
        } catch (IllegalArgumentException e) {
            return false;
        }
        return bytes.length > 4 && ((bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G')
                || (bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8)
                || (bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F'));
    }

    /** Checks a new trade password (set or found again); null when it may be taken. */
    private static String checkNewPayPwd(Store.User user, Request request) {
        String newPayPwd = request.param("newPayPwd");
        if (newPayPwd.isEmpty()) {
            return "交易密码不能为空";
        }
        if (!newPayPwd.equalsIgnoreCase(request.param("confirmNewPayPwd"))) {
            return "两次输入的交易密码不一致";
        }
        if (newPayPwd.equalsIgnoreCase(Secrets.md5(user.get("password")))) {
            return "交易密码不能与登录密码相同";
        }
        return null;
    }

    /** Sends an SMS code to the signed-in user's own mobile. */
    static Api codeToMobile(final Store store) {
        return new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String mobile = user.get("mobilePhone");
                store.sendSmsCode(mobile);
                return AccountApi.codeSent("验证码已发送至" + masked(mobile));
            }
        };
    }

    static void register(ApiServer server) {
        final Store store = server.store;

        // Common_HttpPath.URL_OLD_USERABLED (the "my" tab's old-version button): which old accounts the user has
        server.on("/old3/member/user/userAbled.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                for (String level : new String[]{"2", "3", "4"}) {
                    data.put("jsd" + level + "UserAble", "true".equals(user.get("jsd" + level + "UserAble")));
                    data.put("jsd" + level + "UserAbleTxt", user.get("jsd" + level + "UserAbleTxt"));
                }
                return ApiServer.ok(data);
            }
        });

        // GET_USER_ACCOUNT_AMOUNT_2: the 2.0 account's amounts (JsdChild_UserAmountOld2Bean)
        server.on("/old2/member/account/userAccountAmount.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("accountTotal", money(user, "old2AccountTotal"));
                data.put("accountUseMoney", money(user, "old2AccountUseMoney"));
                data.put("canDrawMoney", money(user, "old2CanDrawMoney"));
                data.put("canTransferMoney", money(user, "old2CanTransferMoney"));
                return ApiServer.ok(data);
            }
        });

        // GET_USER_OLD_DATA_3 / the 3.0 user (UserInfoBean) and GET_USER_OLD_DATA_4 / the 4.0 user
        final String[][] userPaths = {{"/old3/member/user/investIdentify.html", "old3UsableAccount"},
                {"/old/member/user/getUserInfo.html", "old4UsableAccount"}};
        for (final String[] userPath : userPaths) {
            server.on(userPath[0], new UserApi() {
                @Override
                Map<String, Object> handle(Request request, Store.User user) {
                    return ApiServer.ok(userInfo(user, userPath[1]));
                }
            });
        }

        // URL_OLD3_THIRD_PART_PWD_INFO: real-name (depository) and trade password state (JsdChild_Bean_ThirdPart_Pwd)
        server.on("/old3/member/user/thirdPartPwdInfo.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("payPwd", user.get("payPwd").isEmpty() ? "0" : "1");
                data.put("thirdPartyIsOpen", realNamed(user) ? "1" : "0");
                data.put("thirdPartyToOpen", user.get("oldThirdPartyToOpen"));
                data.put("realName", user.get("realName"));
                return ApiServer.ok(data);
            }
        });

        // GET_USER_SAFE_INFO_3: the 2.0/3.0 safety centre (UserSafeBean; set_realName "true"/"false")
        server.on("/old3/member/user/accountManage/userIdentifyInfoStatusData.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("set_realName", String.valueOf(realNamed(user)));
                data.put("realName", user.get("realName"));
                data.put("videoApplicationStatus", user.get("videoApplicationStatus").isEmpty() ? "76" : user.get("videoApplicationStatus"));
                data.put("set_emergency_Contact", hasContact(user));
                data.put("data_mobilePhone", user.get("mobilePhone"));
                data.put("set_email", !user.get("email").isEmpty());
                data.put("data_email", user.get("email"));
                data.put("set_paypwd", !user.get("payPwd").isEmpty());
                return ApiServer.ok(data);
            }
        });

        // GET_USER_SAFE_INFO_4: the 4.0 identity state (UserSafeBean; set_realName "1"/"0")
        server.on("/old/member/user/accountManage/userIdentifyInfo.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("set_realName", realNamed(user) ? "1" : "0");
                data.put("realName", user.get("realName"));
                data.put("data_mobilePhone", user.get("mobilePhone"));
                data.put("set_paypwd", !user.get("payPwd").isEmpty());
                return ApiServer.ok(data);
            }
        });

        // GET_USER_ACCOUNT_INFO: account info (UserAccountInfoBean)
        server.on("/old3/member/user/investUserInfo.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                Map<String, Object> data = new LinkedHashMap<>();
                for (String field : new String[]{"headPortrait", "userName", "nickName", "sex", "birthday"}) {
                    data.put(field, user.get(field));
                }
                return ApiServer.ok(data);
            }
        });

        // MODIFY_USER_IMG: a new avatar, Base64 picture in "img"; answers the picture's address
        server.on("/old3/member/user/headPortrait/head.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if (!isPicture(request.param("img"))) {
                    return ApiServer.fail("请上传图片文件");
                }
                String url = "http://apkinvest.lending.example/upload/head/" + user.get("userId") + "_" + store.nextId() + ".png";
                user.info.put("headPortrait", url);
                return ApiServer.envelope("1", "头像修改成功", url);
            }
        });

        // MODIFY_USER_NICK_NAME: the 2.0/3.0 nickname
        server.on("/old3/member/user/updateNickName.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String nickName = request.param("nickName").trim();
                if (nickName.isEmpty()) {
                    return ApiServer.fail("请输入昵称");
                }
                if (nickName.length() > 16) {
                    return ApiServer.fail("昵称不能超过16个字符");
                }
                for (Store.User other : store.users.values()) {
                    if (other != user && nickName.equals(other.get("nickName"))) {
                        return ApiServer.fail("该昵称已被使用");
                    }
                }
                user.info.put("nickName", nickName);
                return ApiServer.envelope("1", "昵称修改成功", null);
            }
        });

        // GET_BIND_EMAIL_CODE: a code to the e-mail address to bind
        server.on("/old3/member/user/sendEmailByEmail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String email = request.param("email").trim();
                if (!email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
                    return ApiServer.fail("邮箱格式不正确");
                }
                if (email.equalsIgnoreCase(user.get("email"))) {
                    return ApiServer.fail("该邮箱已是您绑定的邮箱");
                }
                for (Store.User other : store.users.values()) {
                    if (other != user && email.equalsIgnoreCase(other.get("email"))) {
                        return ApiServer.fail("该邮箱已被其他账户绑定");
                    }
                }
                store.sendSmsCode(email);
                return AccountApi.codeSent("验证码已发送至" + email);
            }
        });

        // BIND_EMAIL: binds the address with its code; a bound address is replaced only after CHECK_EMAIL_CODE
        server.on("/old3/member/user/checkCodeForBindEmail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if (!user.get("email").isEmpty() && !"true".equals(user.get("emailChangeChecked"))) {
                    return ApiServer.fail("请先验证原邮箱");
                }
                String email = request.param("email").trim();
                if (!store.checkSmsCode(email, request.param("validCode").trim())) {
                    return ApiServer.fail("邮箱验证码错误");
                }
                user.info.put("email", email);
                user.info.remove("emailChangeChecked");
                return ApiServer.envelope("1", "邮箱绑定成功", null);
            }
        });

        // SEND_OLD_EMAIL: a code to the bound address, before changing it
        server.on("/old3/member/user/sendOldEmail.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String email = user.get("email");
                if (email.isEmpty()) {
                    return ApiServer.fail("您还未绑定邮箱");
                }
                store.sendSmsCode(email);
                return AccountApi.codeSent("验证码已发送至" + email);
            }
        });

        // CHECK_EMAIL_CODE: checks the code sent to the bound address; then BIND_EMAIL may replace it
        server.on("/old3/member/user/checkEmailCode.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if (user.get("email").isEmpty() || !store.checkSmsCode(user.get("email"), request.param("validCode").trim())) {
                    return ApiServer.fail("邮箱验证码错误");
                }
                user.info.put("emailChangeChecked", "true");
                return ApiServer.envelope("1", "验证成功，请绑定新邮箱", null);
            }
        });

        // URL_REAL_NAME_3: real-name check, AES-wrapped {realName, cardNo} in "aesParam"
        server.on("/old3/member/user/realname.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String refusal = checkRealName(store, user, request);
                if (refusal != null) {
                    return ApiServer.fail(refusal);
                }
                if ("uploadPictures".equals(user.get("oldThirdPartyToOpen"))) {
                    return ApiServer.fail("请上传身份证照片");
                }
                keepRealName(user, request);
                user.info.put("oldThirdPartyIsOpen", "1");
                user.info.put("oldThirdPartyToOpen", "");
                return ApiServer.envelope("1", "实名认证成功", null);
            }
        });

        // URL_REAL_NAME_3_UPDATE: real-name application with the identity card's two photos ("imgs": Base64, comma-separated)
        server.on("/old3/member/user/userRealnameApplication/upload.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String refusal = checkRealName(store, user, request);
                if (refusal != null) {
                    return ApiServer.fail(refusal);
                }
                String[] imgs = request.param("imgs").split(",");
                if (imgs.length != 2 || !isPicture(imgs[0]) || !isPicture(imgs[1])) {
                    return ApiServer.fail("请上传身份证正反面照片");
                }
                keepRealName(user, request);
                user.info.put("oldThirdPartyToOpen", "checkInfo");
                return ApiServer.envelope("1", "认证信息已提交，请等待审核", null);
            }
        });

        // APPLY_MEDIA_AUTHEN: applies for video authentication (status 77 until reviewed)
        server.on("/old3/member/user/videoApplilication.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                if ("77".equals(user.get("videoApplicationStatus"))) {
                    return ApiServer.fail("视频认证正在审核中");
                }
                if ("78".equals(user.get("videoApplicationStatus"))) {
                    return ApiServer.fail("您已通过视频认证");
                }
                user.info.put("videoApplicationStatus", "77");
                return ApiServer.envelope("1", "视频认证申请已提交，客服将与您联系", null);
            }
        });

        // SET_PAY_PWD (2.0/3.0) and SET_PAY_PWD4: the first trade password
        for (String path : new String[]{"/old3/member/user/setPaypwd.html", "/old/member/user/addPaypwd.html"}) {
            server.on(path, new UserApi() {
                @Override
                Map<String, Object> handle(Request request, Store.User user) {
                    if (!realNamed(user)) {
                        return ApiServer.fail("请先完成实名认证");
                    }
                    if (!user.get("payPwd").isEmpty()) {
                        return ApiServer.fail("您已设置交易密码");
                    }
                    String refusal = checkNewPayPwd(user, request);
                    if (refusal != null) {
                        return ApiServer.fail(refusal);
                    }
                    user.info.put("payPwd", request.param("newPayPwd").toUpperCase());
                    return ApiServer.envelope("1", "交易密码设置成功", null);
                }
            });
        }

        // MODIFY_PAY_PWD (2.0/3.0; optType "findPayPwd" finds it again with the SMS code) and MODIFY_PAY_PWD4
        for (String path : new String[]{"/old3/member/user/modifyPaypwd.html", "/old/member/user/modifyPaypwd.html"}) {
            server.on(path, new UserApi() {
                @Override
                Map<String, Object> handle(Request request, Store.User user) {
                    if ("findPayPwd".equals(request.param("optType"))) {
                        return findPayPwd(store, user, request);
                    }
                    if (!payPwdMatches(user, request.param("paypwd"))) {
                        return ApiServer.fail("原交易密码错误");
                    }
                    String refusal = checkNewPayPwd(user, request);
                    if (refusal != null) {
                        return ApiServer.fail(refusal);
                    }
                    if (payPwdMatches(user, request.param("newPayPwd"))) {
                        return ApiServer.fail("新交易密码不能与原交易密码相同");
                    }
                    user.info.put("payPwd", request.param("newPayPwd").toUpperCase());
                    return ApiServer.envelope("1", "交易密码修改成功", null);
                }
            });
        }

        // FIND_PAY_PWD4: a new trade password with the SMS code
        server.on("/old/member/user/findPaypwd.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                return findPayPwd(store, user, request);
            }
        });

        // GET_MSG_CODE (2.0/3.0) and GET_MSG_CODE4: an SMS code to the user's own mobile (msgNid names its use)
        server.on("/old3/member/user/sendMobileMsg.html", codeToMobile(store));
        server.on("/old/member/user/investor/sendMsg.html", codeToMobile(store));

        // GET_CONTACT_INFO: the emergency contact (Common_ContactInfoBean), empty when none
        server.on("/old3/member/user/info/detailContacts.html", AccountApi.contactInfo(store));

        // GET_CONTACT_RELATION_SHIP: the relations to choose from (Common_ContactRelationShipBean list)
        server.on("/old3/member/user/info/getUserContactsRelation.html", ApiServer.recordsForUser(store, "contactRelations"));

        // ADD_UPDATE_SHIP: saves the emergency contact with the SMS code sent to the user's mobile
        server.on("/old3/member/user/info/detailContactUpdate.html", new UserApi() {
            @Override
            Map<String, Object> handle(Request request, Store.User user) {
                String name = request.param("secondContactRealname").trim();
                String phone = request.param("secondContactPhone").trim();
                String relation = request.param("relationships");
                if (name.length() < 2 || name.length() > 30) {
                    return ApiServer.fail("紧急联系人姓名为2~30个字符");
                }
                if (!phone.matches("^1\\d{10}$")) {
                    return ApiServer.fail("紧急联系人手机号码格式不正确");
                }
                if (phone.equals(user.get("mobilePhone"))) {
                    return ApiServer.fail("紧急联系人不能是本人");
                }
                if (store.find("contactRelations", "value", relation) == null) {
                    return ApiServer.fail("请选择与本人关系");
                }
                if (!store.checkSmsCode(user.get("mobilePhone"), request.param("verifyCode").trim())) {
                    return ApiServer.fail("短信验证码错误");
                }
                user.info.put("secondContactRealname", name);
                user.info.put("secondContactPhone", phone);
                user.info.put("relationships", relation);
                return ApiServer.envelope("1", "紧急联系人保存成功", null);
            }
        });
    }

    /** Refuses a real-name request that can't be taken (null when it can): unreadable, done, under review, card taken. */
    private static String checkRealName(Store store, Store.User user, Request request) {
        Map<String, Object> param = realNameParam(request.param("aesParam"));
        if (param == null || param.get("realName") == null || param.get("cardNo") == null) {
            return "实名信息有误";
        }
        if (realNamed(user)) {
            return "您已完成实名认证";
        }
        if ("checkInfo".equals(user.get("oldThirdPartyToOpen"))) {
            return "实名认证信息正在审核中";
        }
        String cardNo = String.valueOf(param.get("cardNo"));
        for (Store.User other : store.users.values()) {
            if (other != user && cardNo.equalsIgnoreCase(other.get("cardNo"))) {
                return "该身份证号已被使用";
            }
        }
        return null;
    }

    /** Keeps the name and identity card number of a real-name request that checkRealName took. */
    private static void keepRealName(Store.User user, Request request) {
        Map<String, Object> param = realNameParam(request.param("aesParam"));
        user.info.put("realName", param.get("realName"));
        user.info.put("cardNo", param.get("cardNo"));
    }

    /** A new trade password with the SMS code sent to the user's mobile (optType "findPayPwd"). */
    private static Map<String, Object> findPayPwd(Store store, Store.User user, Request request) {
        if (user.get("payPwd").isEmpty()) {
            return ApiServer.fail("您还未设置交易密码");
        }
        String refusal = checkNewPayPwd(user, request);
        if (refusal != null) {
            return ApiServer.fail(refusal);
        }
        if (!store.checkSmsCode(user.get("mobilePhone"), request.param("validCode").trim())) {
            return ApiServer.fail("短信验证码错误");
        }
        user.info.put("payPwd", request.param("newPayPwd").toUpperCase());
        return ApiServer.envelope("1", "交易密码重置成功", null);
    }
}
