/*
 * Shows the recharge page in a WebView and turns its return into an activity result.
 * getBundleValues reads url, urlPara, return_url and out_trade_no from the launching intent, init
 * clears WebView caches and cookies, and initMyView loads url plus "?" plus urlPara. When a page
 * starts loading at exactly return_url, a task two seconds later either queries the recharge
 * result for out_trade_no or, with no trade number, calls thirdPartPwdInfo instead; both paths
 * finish the activity, which the recharge screen receives under request code 10012. Page titles
 * replace the action bar text, cut to ten characters.
 */
package com.rd.zdbao.jsdfour.MVP.View.Implement.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.jsdfour.Base.JinShangDai_4_Module_BaseActivity;
import com.rd.zdbao.jsdfour.R;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_BaseWebView;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_L;
import com.rd.zdbao.jsdfour.Util.JinShangDai_4_Tools;
import com.utlis.lib.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Silences Lint's warnings about enabled JavaScript and JavaScript interfaces for this class.
 */
@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
public class JinShangDai_4_Recharge_WebView_Activity extends JinShangDai_4_Module_BaseActivity {

    private JinShangDai_4_BaseWebView webView;
    private TextView actionbar_tv_name;
    private Intent intent;
    private String barname;
    private String url;
    private String urlPara;
    // Starts empty so the return check in doOnPageStart does nothing until getBundleValues sets
    // it; a missing extra makes it null, and the check skips that too.
    private String return_url = "";
    private String out_trade_no;

    // Joined to the cache directory in clearWebViewCache, while APP_CACAHE_DIRNAME is joined to
    // the files directory.
    private static final String APP_DB_DIRNAME = "/webviewCache";
    private static final String APP_CACAHE_DIRNAME = "/webcache";

    @Override
    protected void initMyView() {
        // The title view comes from the base activity; doAfterFinished writes page titles into it.
        actionbar_tv_name = tvMainTitle;
        webView = (JinShangDai_4_BaseWebView) findViewById(R.id.invite_webview);
        webView.setOnMyPageStartedListener(new JinShangDai_4_BaseWebView.MyPageStartedListener() {
            @Override
            public void doOnPageStart(WebView view, String urlStr, Bitmap favicon) {
                // Only an exact string match with return_url counts, so a URL that differs in its
                // query or by a trailing slash does not trigger result handling. Each matching
                // page start posts its own delayed task.
                if (urlStr != null && !urlStr.equals("")) {

                    if (return_url != null && !return_url.equals("")) {
                        if (return_url.equals(urlStr)) {

                            if (out_trade_no != null && !out_trade_no.equals("")) {
                                // The Handler binds to the looper of the thread that delivers page
                                // starts, and after 2000 ms it runs getRechargeResult on that
                                // thread.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getRechargeResult(out_trade_no);
                                    }
                                }, 2000);
                            } else {
                                // With no trade number, JinShangDai_4_Tools.thirdPartPwdInfo is
                                // called instead; its success flag chooses RESULT_OK or
                                // RESULT_CANCELED, and the activity closes in both cases.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            JinShangDai_4_Tools.thirdPartPwdInfo(
                                                    JinShangDai_4_Recharge_WebView_Activity.this,
                                                    new JinShangDai_4_Tools.RequestUserDataInterface() {
                                                        @Override
                                                        public void requestUserDataInterface(
                                                                boolean success) {
                                                            if (success) {
                                                                setResult(RESULT_OK);
                                                                JinShangDai_4_L.e("成功", "RESULT_OK");
                                                            } else {
                                                                setResult(RESULT_CANCELED);
                                                                JinShangDai_4_L.e("失败", "RESULT_CANCELED");
                                                            }
                                                            finish();
                                                        }
                                                    });
                                        } catch (Exception e) {
                                            // If the call throws, the error is only printed and
                                            // the activity stays open with no result set.
                                            e.printStackTrace();
                                        }

                                    }
                                }, 2000);
                            }
                        }
                    }

                }
            }

        });

        webView.setOnPageFinishedListener(new JinShangDai_4_BaseWebView.PageFinishedListener() {
            @Override
            public void doAfterFinished(WebView view, String pageUrl) {
                // A 12-character title such as "ABCDEFGHIJKL" is shown as "ABCDEFGHIJ..."; a null
                // or empty title leaves the previous text.
                String temp = view.getTitle();
                if (temp != null && !temp.equals("")) {
                    if (temp.length() > 10) {
                        temp = temp.substring(0, 10) + "...";
                    }
                    actionbar_tv_name.setText(temp);
                }
            }
        });
        webView.setOnMyReceivedSslErrorListener(new JinShangDai_4_BaseWebView.MyReceivedSslErrorListener() {
            @Override
            public void doAfterReceivedSslError(WebView view, SslErrorHandler handler,
                                                SslError error) {
            }
        });
        JinShangDai_4_L.e("url=" + url);
        JinShangDai_4_L.e("urlPara=" + urlPara);
        // URLs handed up by JinShangDai_4_BaseWebView are loaded in this same view; null or empty
        // ones are ignored.
        webView.setOnLoadNewUrlListener(new JinShangDai_4_BaseWebView.LoadNewUrlListener() {
            @Override
            public void handleNewUrl(String newUrl) {
                if (newUrl != null && !newUrl.equals("")) {
                    webView.loadUrl(newUrl);
                }
            }

        });

        // Software layer rendering turns off hardware acceleration for this view only.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Needs url and urlPara already filled by getBundleValues: for url U and urlPara
        // "k=v&android_redirect=S" the request is "U?k=v&android_redirect=S". A null value is
        // joined in as the text null.
        webView.loadUrl(url + "?" + urlPara);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.jinshangdai_4_webview1);
    }

    @Override
    protected void init() {
        // The cache and cookies are cleared here, once, when the page opens.
        clearWebViewCache();
        clearCookies(this);

    }

    @Override
    public void getBundleValues(Bundle mBundle) {
        // out_trade_no is read inside its own try, so any failure there sets it to null, and a
        // null trade number later selects the thirdPartPwdInfo branch. The keys match those put by
        // JinShangDai_4_Recharge_Activity.requestRechargeWeb.
        super.getBundleValues(mBundle);
        if (mBundle != null) {
            try {
                out_trade_no = mBundle.getString("out_trade_no");
            } catch (Exception e) {
                out_trade_no = null;
            }
            url = mBundle.getString("url");
            urlPara = mBundle.getString("urlPara");
            return_url = mBundle.getString("return_url");
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void setTitleBar() {
        // barname is passed as it stands; doAfterFinished later writes the page title into the
        // same title view.
        setActionbarBar(barname, com.rd.zdbao.child.R.color.white, com.rd.zdbao.child.R.color.app_text_normal_color, true, true);
    }

    @Override
    protected void getData() {
    }

    // Turns each UTF-16 char into a backslash, the letter u and four lowercase hex digits padded
    // with leading zeros, so "A" (0x41) yields an escape ending in 0041. A character outside the
    // basic plane becomes two escapes, one per surrogate, and an empty input gives an empty
    // result.
    public static String gbEncoding(final String gbString) {
        char[] utfBytes = gbString.toCharArray();
        String unicodeBytes = "";
        for (int byteIndex = 0; byteIndex < utfBytes.length; byteIndex++) {

            String hexB = Integer.toHexString(utfBytes[byteIndex]);
            while (hexB.length() < 4) {
                hexB = "0" + hexB;
            }
            unicodeBytes = unicodeBytes + "\\u" + hexB;
        }
        return unicodeBytes;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The view's cached files are cleared, the view is destroyed, and then the field is
        // dropped, since a destroyed WebView must not be used again.
        super.onDestroy();
        webView.clearCache(true);
        webView.destroy();
        webView = null;
    }

    /**
     * 充值结果
     *
     * @param orderNumb 订单号
     */
    public void getRechargeResult(String orderNumb) {
        // Sends the trade number as tradeNo in a GET request. On success it starts
        // JinShangDai_4_Tools.requestUserData, whose callback sets RESULT_OK and finishes whatever
        // its flag says. Right after that call the same callback shows a toast from tradeStatus:
        // "00" success, "55" still in progress, "99" failed; any other code or a null tradeStatus
        // shows nothing.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("tradeNo", orderNumb);
            mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.GET_RECHARGE_RESULT_4, params, new Common_ResultDataListener() {
                @Override
                public void onResult(boolean isSucc, String str, Common_RequestBean request_bean) {
                    if (isSucc) {
                        JinShangDai_4_Tools.requestUserData(JinShangDai_4_Recharge_WebView_Activity.this, new JinShangDai_4_Tools.RequestUserDataInterface() {

                            @Override
                            public void requestUserDataInterface(boolean success) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        });

                        try {
                            JSONObject json = new JSONObject(request_bean.getData().toString());
                            if (!json.isNull("tradeStatus")) {
                                String tradeStatus = (String) json.get("tradeStatus");
                                if (tradeStatus.equals("00")) {
                                    ToastUtils.RightImageToast(context, "充值成功");
                                } else if (tradeStatus.equals("55")) {
                                    ToastUtils.ErrorImageToast(context, "充值中");
                                } else if (tradeStatus.equals("99")) {
                                    ToastUtils.ErrorImageToast(context, "充值失败");
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        // A failed query closes the page without setting a result, so the caller
                        // gets RESULT_CANCELED unless a result was set earlier.
                        ToastUtils.ErrorImageToast(context, "获取充值结果失败");
                        finish();
                    }
                }

            }, true, Common_HttpRequestMethod.GET);

        } catch (Exception e) {
            // A failure thrown while sending the request shows an error toast and closes the page.
            e.printStackTrace();
            ToastUtils.ErrorImageToast(context, "交易出错");
            finish();
        }
    }

    // Removes the WebView databases by name, then the two cache folders under the files and cache
    // directories, then the app's webview folder. Each step is in its own try so one failure does
    // not stop the rest.
    public void clearWebViewCache() {
        try {
            deleteDatabase("webview.db");
            deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }

        File webviewCacheDir = null;
        File webcacheDir = null;
        try {
            webcacheDir = new File(getFilesDir().getAbsolutePath()
                    + APP_CACAHE_DIRNAME);
            webviewCacheDir = new File(getCacheDir().getAbsolutePath()
                    + APP_DB_DIRNAME);
        } catch (Exception e) {

        }
        if (webviewCacheDir != null && webviewCacheDir.exists()) {
            deleteFile(webviewCacheDir);
        }
        if (webcacheDir != null && webcacheDir.exists()) {
            deleteFile(webcacheDir);
        }
        // 手动清除webview 缓存文件
        try {
            // getDir creates the folder when it is absent, so exists is true here, and the folder
            // is removed with everything WebView stored in it.
            File webviewDir = getDir("webview", 0);
            if (webviewDir.exists()) {
                deleteFile(webviewDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 递归删除 文件/文件夹
     */
    public void deleteFile(File file) {
        // Deletes depth-first, children before their directory, because a non-empty directory
        // cannot be deleted. It takes a File, so it overloads Context.deleteFile(String) rather
        // than overriding it.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteFile(files[i]);
                }
            }
            file.delete();
        }
    }

    public static void clearCookies(Context context) {
        // createInstance must come before any CookieManager use on older Android versions;
        // removeAllCookie then clears cookies for every WebView in the app, not just this page.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

}
