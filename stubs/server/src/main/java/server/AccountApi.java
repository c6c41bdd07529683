/*
 * Part of the stand-in for the platform's API server (stubs/server): the paths of sign-in,
 * register, passwords and the user's account (userinfomodule).
 */
package server;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    /** The user's fields as the app's Common_UserInfoBean reads them (no secrets). */
    static Map<String, Object> userInfo(Store.User user) {
        Map<String, Object> info = new LinkedHashMap<>(user.info);
        info.remove("password");
        info.remove("payPwd");
        return info;
    }

    static void register(ApiServer server) {
        final Store store = server.store;
        // Common_HttpPath.URL_DO_LOGIN: userName (mobile) and pwd, AES-wrapped {"pwd": ...}
        server.on("/user/new/doLogin.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Store.User user = store.users.get(request.param("userName"));
                String pwd = Secrets.aesField(request.param("pwd"), "pwd");
                if (user == null) {
                    return ApiServer.fail("该手机号未注册");
                }
                if (pwd == null || !pwd.equals(user.get("password"))) {
                    return ApiServer.fail("用户名或密码错误");
                }
                request.signIn(user.get("mobilePhone"));
                return ApiServer.ok(userInfo(user));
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
        server.on("/member/investIdentify.html", new Api() {
            @Override
            public Map<String, Object> handle(Request request) {
                Map<String, Object> login = ApiServer.needLogin(request);
                return login != null ? login : ApiServer.ok(userInfo(request.user()));
            }
        });
    }
}
