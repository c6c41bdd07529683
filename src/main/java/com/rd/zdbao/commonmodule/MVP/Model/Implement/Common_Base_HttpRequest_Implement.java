/*
 * Runs form-style HTTP GET or POST calls and hands back a parsed response bean. requestData can
 * show a loading dialog on the caller's thread, runs request on a shared cached thread pool, then
 * posts back to the main looper to dismiss the dialog, toast failures and call the listener.
 * request builds the query or body with encodeParams, attaches cookies from getCookie, stores
 * Set-Cookie headers through saveCookies and reads the body with readAll. All calls share the
 * cookie cache in the user SharePre, so its read and write helpers are synchronized on the class.
 */
package com.rd.zdbao.commonmodule.MVP.Model.Implement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_CookieMapBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.Util.Common_SharePer_UserInfo;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 类的用途：HTTP请求实现。请求在后台线程执行，结果在主线程回调；
 * 服务端返回 {code, msg, data}，code 为 "1" 时成功，失败时提示服务端的 msg。
 * 服务端下发的 cookie 按域名保存在用户 SharePre 中（带 Domain 的也按上级域名保存），之后的请求带上。
 */
public class Common_Base_HttpRequest_Implement implements Common_Base_HttpRequest_Interface {

    /**
     * Only this exact code string counts as success. Any other code, including the null left by a
     * network or parse failure, makes isSucc false.
     */
    public static final String CODE_SUCCESS = "1";
    private static final int TIMEOUT = 15000;
    /**
     * Unbounded cached pool shared by every instance, so concurrent requests each get a thread and
     * can finish in any order.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void requestData(final Context context, final String url, final Map<String, ?> params, final Common_ResultDataListener listener, boolean isShowLoading, final Common_HttpRequestMethod method) {
        // The dialog is created before the background work starts, so requestData must be called
        // from the main thread when isShowLoading is true. The value is null when no dialog is
        // shown.
        final ProgressDialog loading = isShowLoading ? showLoading(context) : null;
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Common_RequestBean requestBean = request(url, params, method);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is cancelable, so the user may already have closed it; the
                        // isShowing check avoids dismissing it twice.
                        if (loading != null && loading.isShowing()) {
                            try {
                                // Dismiss can throw if the dialog's window has already gone, for
                                // example when the activity was destroyed during the request. The
                                // error is only logged, and the result is still delivered.
                                loading.dismiss();
                            } catch (IllegalArgumentException e) {
                                L.e("request", "dismiss loading " + e);
                            }
                        }
                        boolean isSucc = CODE_SUCCESS.equals(requestBean.getCode());
                        // Failures that carry a message are shown as a warning toast before the
                        // listener runs, so listeners get the message and the toast already on
                        // screen.
                        if (!isSucc && !TextUtils.isEmpty(requestBean.getMsg())) {
                            ToastUtils.WarnImageToast(context, requestBean.getMsg());
                        }
                        if (listener != null) {
                            listener.onResult(isSucc, requestBean.getMsg(), requestBean);
                        }
                    }
                });
            }
        });
    }

    private ProgressDialog showLoading(Context context) {
        // A dialog needs an Activity window. For an application context or a finishing Activity no
        // dialog is shown, and requestData carries on with null.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * 同步请求，返回服务端的数据；网络异常时 code 为 null，msg 为提示信息
     */
    private Common_RequestBean request(String url, Map<String, ?> params, Common_HttpRequestMethod method) {
        HttpURLConnection connection = null;
        try {
            String query = encodeParams(params);
            boolean isGet = method == Common_HttpRequestMethod.GET;
            // GET parameters are appended as a query string, joined with & when the URL already
            // has a query. For example, "a/list?p=1" plus {size=10} gives "a/list?p=1&size=10".
            // POST keeps the URL and sends the same string as the body.
            URL requestUrl = new URL(isGet && query.length() > 0 ? url + (url.contains("?") ? "&" : "?") + query : url);
            L.e("request", method + " " + requestUrl + (isGet ? "" : " " + query));
            connection = (HttpURLConnection) requestUrl.openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod(isGet ? "GET" : "POST");
            // Cookies are chosen by the request host, so one cache entry serves every endpoint on
            // that host.
            String cookie = getCookie(requestUrl.getHost());
            if (cookie.length() > 0) {
                connection.setRequestProperty("Cookie", cookie);
            }
            if (!isGet) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            // getResponseCode sends the request and waits for the reply, so headers and streams
            // are read only after it returns.
            int status = connection.getResponseCode();
            // header names are case-insensitive (the JVM's connection keeps them as the server wrote them)
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // The header name is matched ignoring case. Cookies are saved even for error
                // statuses, before the body is read.
                if ("Set-Cookie".equalsIgnoreCase(header.getKey())) {
                    saveCookies(requestUrl.getHost(), header.getValue());
                }
            }
            // Statuses of 400 and above carry their body on the error stream, which can be null.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : readAll(in);
            L.e("response", requestUrl + " " + status + " " + body);
            // Only a non-empty body with a status under 400 is parsed. Otherwise, or if parsing
            // yields null, the method returns a bean with a null code and a message holding the
            // status, e.g. "服务器异常(500)".
            Common_RequestBean requestBean = status < 400 && body.length() > 0 ? JSON.parseObject(body, Common_RequestBean.class) : null;
            if (requestBean == null) {
                requestBean = new Common_RequestBean();
                requestBean.setMsg("服务器异常(" + status + ")");
            }
            return requestBean;
        } catch (Exception e) {
            L.e("request", url + " " + e);
            Common_RequestBean requestBean = new Common_RequestBean();
            requestBean.setMsg("网络异常，请检查网络连接");
            return requestBean;
        } finally {
            if (connection != null) {
                // Runs on every path, including failures, to release the connection.
                connection.disconnect();
            }
        }
    }

    /**
     * Builds an application/x-www-form-urlencoded string in the map's iteration order. Entries
     * with null values are dropped, and a null or empty map gives "". For a map iterating q="a b",
     * n=2, x=null, the result is "q=a+b&n=2".
     */
    private static String encodeParams(Map<String, ?> params) throws IOException {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // Values are turned into text with String.valueOf, so callers can pass numbers or
                // booleans directly.
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        }
        return builder.toString();
    }

    /**
     * Reads to the end, closes the stream and decodes the whole body as UTF-8, whatever charset
     * the server declares.
     */
    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * 该域名保存的 cookie，加上它所属的上级域名（如 ".lending.example"）保存的 cookie，格式 "a=1; b=2"
     */
    private static synchronized String getCookie(String host) {
        // The method is synchronized on the class together with saveCookies, so a read never sees
        // the cache while another request thread is rewriting it.
        Common_CookieMapBean cookieMapBean = Common_SharePer_UserInfo.sharePre_GetCookieCache();
        Map<String, String> cookies = new HashMap<>();
        if (cookieMapBean != null && cookieMapBean.getCookieMap() != null) {
            for (Map.Entry<String, HashSet<String>> entry : cookieMapBean.getCookieMap().entrySet()) {
                String key = entry.getKey();
                // Keys that start with a dot are domain entries and apply to the host itself and
                // its subdomains. For host "api.a.example", the key ".a.example" matches by
                // suffix; for host "a.example", it matches after dropping the dot. "xa.example"
                // does not match.
                if (key.startsWith(".") && (host.endsWith(key) || host.equals(key.substring(1)))) {
                    // Domain cookies never overwrite a name that is already collected, so among
                    // several matching domain keys the first in the map's iteration order wins.
                    putCookies(cookies, entry.getValue(), false);
                }
            }
            if (cookieMapBean.getCookieMap().get(host) != null) {
                // Cookies saved for the exact host are added last and replace same-named domain
                // cookies, so the host's own value takes priority.
                putCookies(cookies, cookieMapBean.getCookieMap().get(host), true);
            }
        }
        StringBuilder builder = new StringBuilder();
        // Pairs are joined as "name=value" with "; " in HashMap order. An empty result makes
        // request send no Cookie header.
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            if (builder.length() > 0) {
                builder.append("; ");
            }
            builder.append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        return builder.toString();
    }

    private static void putCookies(Map<String, String> into, HashSet<String> cookies, boolean replace) {
        for (String cookie : cookies) {
            // Split only at the first '=', so values that contain '=' stay whole. An entry with no
            // '=' gets an empty value.
            String[] pair = cookie.split("=", 2);
            if (replace || !into.containsKey(pair[0])) {
                into.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
        }
    }

    /**
     * 保存服务端下发的 cookie（只保存 name=value，同名的替换旧值）；带 Domain 的同时按该域名保存
     */
    private static synchronized void saveCookies(String host, List<String> setCookies) {
        // Nothing is read or written when the response set no cookies.
        if (setCookies == null || setCookies.isEmpty()) {
            return;
        }
        // The whole cache is loaded, updated in memory and written back once at the end. That is
        // why this method and getCookie share the class lock.
        Common_CookieMapBean cookieMapBean = Common_SharePer_UserInfo.sharePre_GetCookieCache();
        if (cookieMapBean == null) {
            cookieMapBean = new Common_CookieMapBean();
        }
        if (cookieMapBean.getCookieMap() == null) {
            cookieMapBean.setCookieMap(new HashMap<String, HashSet<String>>());
        }
        for (String setCookie : setCookies) {
            // Only the part before the first ';' is kept as the cookie. Attributes such as Path or
            // Expires are dropped, and Domain is used only to pick a second key.
            String[] parts = setCookie.split(";");
            String pair = parts[0].trim();
            saveCookie(cookieMapBean, host, pair);
            for (int i = 1; i < parts.length; i++) {
                String[] attribute = parts[i].trim().split("=", 2);
                if (attribute.length == 2 && attribute[0].equalsIgnoreCase("Domain")) {
                    String domain = attribute[1].trim().toLowerCase();
                    // Domain values are lowercased and given a leading dot so getCookie treats
                    // them as domain keys. For example, "sid=1; Domain=A.example" received from
                    // api.a.example is stored under "api.a.example" and ".a.example".
                    saveCookie(cookieMapBean, domain.startsWith(".") ? domain : "." + domain, pair);
                }
            }
        }
        Common_SharePer_UserInfo.sharePre_PutCookieCache(cookieMapBean);
    }

    /**
     * Keeps at most one entry per cookie name under a key. Older entries with the same name are
     * removed before the new pair is added, and the set is created on first use.
     */
    private static void saveCookie(Common_CookieMapBean cookieMapBean, String key, String pair) {
        HashSet<String> cookies = cookieMapBean.getCookieMap().get(key);
        if (cookies == null) {
            cookies = new HashSet<>();
            cookieMapBean.getCookieMap().put(key, cookies);
        }
        String name = pair.split("=", 2)[0];
        Iterator<String> iterator = cookies.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().split("=", 2)[0].equals(name)) {
                iterator.remove();
            }
        }
        cookies.add(pair);
    }
}
