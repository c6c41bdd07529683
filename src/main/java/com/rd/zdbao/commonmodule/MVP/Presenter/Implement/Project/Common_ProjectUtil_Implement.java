/*
 * Implements the app's shared helpers: opening links as a web page or a routed native page,
 * clearing login state, copying saved HTTP cookies into the WebView, WebView settings, dialogs, a
 * password visibility toggle, image compression, sequential image upload and the version check.
 * Slow file work runs on one background thread, and results come back through a main-looper
 * Handler. Network calls go through Common_Base_HttpRequest_Implement, so they share its cookie
 * cache, its code "1" success rule, its failure toasts and its main-thread callbacks. Each upload
 * reads one image, posts it, and on success starts the next.
 */
package com.rd.zdbao.commonmodule.MVP.Presenter.Implement.Project;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.ddt.pay_library.WebViewJCBAct;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.rd.zdbao.commonmodule.Base.Common_Application;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HostPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultListener;
import com.rd.zdbao.commonmodule.Lintener.Common_UploadPicResultListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_CookieMapBean;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_KeyValue;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.commonmodule.MVP.Model.Implement.Common_Base_HttpRequest_Implement;
import com.rd.zdbao.commonmodule.MVP.Model.Interface.Common_Base_HttpRequest_Interface;
import com.rd.zdbao.commonmodule.MVP.Presenter.Interface.Project.Common_ProjectUtil_Interface;
import com.rd.zdbao.commonmodule.Public.Common_RouterUrl;
import com.rd.zdbao.commonmodule.R;
import com.rd.zdbao.commonmodule.Util.Common_CustomDialogBuilder;
import com.rd.zdbao.commonmodule.Util.Common_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.Util.IntentUtil;
import com.utlis.lib.L;
import com.utlis.lib.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 类的用途：项目公共工具的实现
 */
public class Common_ProjectUtil_Implement implements Common_ProjectUtil_Interface {

    /**
     * 压缩后图片的最长边（像素）
     */
    private static final int COMPRESS_MAX_SIDE = 1280;
    /**
     * 压缩后图片的目标大小（字节），质量降到 COMPRESS_MIN_QUALITY 为止
     */
    private static final int COMPRESS_MAX_BYTES = 300 * 1024;
    /**
     * Lowest quality the JPEG loop will try, so output can still exceed COMPRESS_MAX_BYTES once
     * quality reaches it.
     */
    private static final int COMPRESS_MIN_QUALITY = 30;

    /**
     * Single thread shared by all instances, so compressions and file reads run one at a time in
     * submission order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private IntentUtil intentUtil = new IntentUtil();
    private Common_Base_HttpRequest_Interface mCommonBaseHttpRequestInterface = new Common_Base_HttpRequest_Implement();
    /**
     * Every result produced on the executor is handed back through this Handler, so listeners
     * always run on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Cookie同步结果
     */
    public interface SyncCookieListener {
        /**
         * @param isSucc 地址有效且已同步（没有可同步的Cookie时也为true）
         */
        void onResult(boolean isSucc);
    }

    /**
     * 上传图片时设置请求参数
     */
    public interface OnUpLoadParamsListener {
        /**
         * @param params            请求参数，调用方放入图片参数
         * @param imageBase64String 图片文件内容的Base64
         */
        void setUpLoadParams(Map<String, Object> params, String imageBase64String);
    }

    /**
     * 上传头像时设置请求参数
     */
    public interface OnUpLoadIconParamsListener {
        /**
         * @param params            请求参数，调用方放入图片参数
         * @param imageBase64String 图片文件内容的Base64
         */
        void setUpLoadIconParams(Map<String, Object> params, String imageBase64String);
    }

    @Override
    public void urlIntentJudge(Context context, String url, String title) {
        // Null or empty links do nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String trimUrl = url.trim();
        // Only the trimmed link is checked, so leading spaces do not stop a web address from
        // opening.
        if (trimUrl.startsWith("http://") || trimUrl.startsWith("https://")) {
            //网页：交互式WebView打开
            Bundle bundle = new Bundle();
            bundle.putString("url", trimUrl);
            // The title travels under "barname", and a null title becomes empty text.
            bundle.putString("barname", title == null ? "" : title);
            intentUtil.intent_RouterTo(context, Common_RouterUrl.MAIN_WebViewRouterUrl, bundle);
        } else if (trimUrl.regionMatches(true, 0, Common_RouterUrl.ROUTER_HTTP, 0, Common_RouterUrl.ROUTER_HTTP.length())) {
            //原生页面：按路由打开
            intentUtil.intent_RouterTo(context, trimUrl);
        } else {
            // Links that are neither web addresses nor start with the router prefix (compared
            // ignoring case) are only logged, so the user sees nothing.
            L.e("urlIntentJudge", "unsupported url: " + url);
        }
    }

    @Override
    public void logOut() {
        // Clears the in-memory user, the user SharedPreferences and every WebView cookie, so both
        // the native session and web pages lose their login.
        Common_Application.getInstance().setUserInfoBean(null);
        Common_Application.getInstance().getUserSharedPreferences().clear();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        // From API 21, flush writes the removal to storage at once. Below that, nothing here
        // forces the write.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        }
    }

    @Override
    public void getIntentJCBAct(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebViewJCBAct.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void syncCookie(Context context, String url, SyncCookieListener syncCookieListener) {
        boolean isSucc = false;
        try {
            URL myUrl = new URL(url);
            String cookieUrl = myUrl.getProtocol() + "://" + myUrl.getHost() + "/";
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            Common_CookieMapBean cookieMapBean = Common_SharePer_UserInfo.sharePre_GetCookieCache();
            if (cookieMapBean != null && cookieMapBean.getCookieMap() != null) {
                //用户的登录Cookie在接口域名下，网页的域名下有Cookie时以网页域名的为准
                for (String host : new String[]{Common_HostPath.HOSTS, myUrl.getHost()}) {
                    // Lookups use exact keys, so dot-prefixed domain entries saved by the HTTP
                    // layer are not copied, and HOSTS must equal the host string the HTTP layer
                    // saved under.
                    HashSet<String> hostCookies = cookieMapBean.getCookieMap().get(host);
                    if (hostCookies != null) {
                        for (String cookie : hostCookies) {
                            // Each stored entry is already a bare "name=value" pair, which
                            // setCookie accepts as it is.
                            cookieManager.setCookie(cookieUrl, cookie);
                        }
                    }
                }
            }
            // API 21 and later persist with flush. Older versions need CookieSyncManager created
            // before sync can be called.
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.flush();
            } else {
                CookieSyncManager.createInstance(context);
                CookieSyncManager.getInstance().sync();
            }
            // Reached only when the URL parsed, even if there were no cookies to copy.
            isSucc = true;
        } catch (MalformedURLException e) {
            L.e("syncCookie", "bad url: " + url);
        }
        if (syncCookieListener != null) {
            // Called synchronously on the caller's thread before syncCookie returns.
            syncCookieListener.onResult(isSucc);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public WebView setWebViewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // Fixed at 100 so the system font size setting does not rescale page text.
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets an https page load some http content, and third-party
            // cookies are accepted for this WebView. Both calls exist only from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // Returns the same WebView so the call can be chained.
        return webView;
    }

    @Override
    public void showContactServiceDialog(final Context context) {
        final String phone = context.getString(R.string.kf_mobile);
        String content = String.format(context.getString(R.string.user_cooperative_telephone), phone);
        final NiftyDialogBuilder dialogBuilder = new Common_CustomDialogBuilder(context)
                .showDialog("联系客服", content, R.color.app_text_gray1, true, "拨打", R.color.app_color, "取消", R.color.app_text_gray2);
        dialogBuilder.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. ACTION_DIAL then only opens the dialer with the number
                // filled in, with dashes removed first, so "12-34" becomes "tel:1234".
                dialogBuilder.dismiss();
                //打开拨号界面
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace("-", "")));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    // Devices without a dialer throw ActivityNotFoundException, which becomes a
                    // warning toast.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.WarnImageToast(context, "无法拨打电话");
                }
            }
        });
    }

    @Override
    public Dialog getDialog(Context context, boolean cancelable, String msg) {
        // Returned unshown, so the caller decides when to show it. Touches outside never cancel
        // it; back cancels it only when cancelable is true.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public boolean isShowPassword(boolean isShowPassword, EditText editText, ImageView imageView) {
        // The argument is the current state and the return value is the new one, so callers store
        // the result for the next toggle. Passing false shows the text and returns true.
        boolean isShow = !isShowPassword;
        editText.setTransformationMethod(isShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Changing the transformation method moves the cursor, so it is put back at the end of the
        // text.
        editText.setSelection(editText.getText().length());
        // The icon's selected state follows visibility, so a selector drawable can swap images.
        imageView.setSelected(isShow);
        return isShow;
    }

    @Override
    public void imageCompression(final Context context, final String path, final Common_ResultListener resultListener) {
        // The cache dir is read on the calling thread and captured for the background task.
        final File cacheDir = context.getCacheDir();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final String newPath = compressImage(path, cacheDir);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (resultListener != null) {
                            if (newPath != null) {
                                resultListener.onResult(true, "压缩成功", newPath);
                            } else {
                                // On failure the original path is passed back with false, so the
                                // caller can still use the uncompressed file.
                                resultListener.onResult(false, "图片压缩失败", path);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 缩小到最长边不超过 COMPRESS_MAX_SIDE，再以JPEG保存（质量逐步降低到不超过 COMPRESS_MAX_BYTES），
     * 返回新文件路径，失败时返回null
     */
    private static String compressImage(String path, File dir) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions. A file that is not a decodable image leaves
        // them non-positive, and the method returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int maxSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // Doubles the sample size until the longest side fits. A 4000x3000 photo gives 4000, then
        // 2000, then 1000 at size 4, so it decodes at about 1000x750.
        while (maxSide / sampleSize > COMPRESS_MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        // Starts at quality 90 and steps down by 10 while the JPEG is over 300 KB and quality is
        // above 30. That means at most six more encodes, the last at quality 30.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > COMPRESS_MAX_BYTES && quality > COMPRESS_MIN_QUALITY) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The encoded bytes are already in memory, so the bitmap's pixels are freed before the
        // file write.
        bitmap.recycle();
        OutputStream fileOut = null;
        try {
            // createTempFile picks a new unique name on each call, so every compression leaves its
            // own file in the cache dir.
            File file = File.createTempFile("compress_", ".jpg", dir);
            fileOut = new FileOutputStream(file);
            out.writeTo(fileOut);
            return file.getAbsolutePath();
        } catch (IOException e) {
            L.e("imageCompression", e.toString());
            return null;
        } finally {
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e) {
                    L.e("imageCompression", e.toString());
                }
            }
        }
    }

    @Override
    public void requestUploadFilePic(Context context, List<Common_KeyValue<Integer, String>> uploadPaths, String type,
                                     Common_UploadPicResultListener uploadPicResultListener,
                                     OnUpLoadParamsListener upLoadParamsListener, String url,
                                     OnUpLoadIconParamsListener upLoadIconParamsListener) {
        // A null url falls back to the default image upload path. Uploads always start with the
        // first entry.
        uploadPic(context, uploadPaths, 0, type, uploadPicResultListener, upLoadParamsListener,
                url == null ? Common_HttpPath.UPLOAD_IMAGE : url, upLoadIconParamsListener);
    }

    /**
     * 上传第 index 张图片，成功后继续上传下一张；失败时结束（isFinish 为true）
     */
    private void uploadPic(final Context context, final List<Common_KeyValue<Integer, String>> uploadPaths, final int index, final String type,
                           final Common_UploadPicResultListener resultListener, final OnUpLoadParamsListener upLoadParamsListener,
                           final String url, final OnUpLoadIconParamsListener upLoadIconParamsListener) {
        // Ends the chain without a callback when there is no list or the index has passed the last
        // entry.
        if (uploadPaths == null || index >= uploadPaths.size()) {
            return;
        }
        final Common_KeyValue<Integer, String> keyValue = uploadPaths.get(index);
        final boolean isLast = index == uploadPaths.size() - 1;
        // The index reported to the listener is the entry's key when set, otherwise its position
        // in the list.
        final int currentIndex = keyValue.getKey() == null ? index : keyValue.getKey();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The file is read and encoded on the single executor thread. The upload request
                // itself starts from the main thread after the post.
                final String imageBase64String = readFileBase64(keyValue.getValue());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (imageBase64String == null) {
                            if (resultListener != null) {
                                // A read failure reports isFinish true and stops the chain, so
                                // later images are not tried.
                                resultListener.onResult(true, false, currentIndex, "图片读取失败", "");
                            }
                            return;
                        }
                        Map<String, Object> params = new HashMap<>();
                        if (!TextUtils.isEmpty(type)) {
                            params.put("type", type);
                        }
                        if (upLoadParamsListener != null) {
                            upLoadParamsListener.setUpLoadParams(params, imageBase64String);
                        }
                        if (upLoadIconParamsListener != null) {
                            upLoadIconParamsListener.setUpLoadIconParams(params, imageBase64String);
                        }
                        // Both listeners may add fields. The file goes under "img" only when
                        // neither listener is supplied.
                        if (upLoadParamsListener == null && upLoadIconParamsListener == null) {
                            params.put("img", imageBase64String);
                        }
                        // Sent as POST with the loading dialog requested, so the dialog appears
                        // only when context is a live Activity.
                        mCommonBaseHttpRequestInterface.requestData(context, url, params, new Common_ResultDataListener() {
                            @Override
                            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                                // The data field is passed on as text, or as an empty string when
                                // the response has none, for example after a network error.
                                String picUrl = request_bean.getData() == null ? "" : request_bean.getData().toString();
                                if (resultListener != null) {
                                    // isFinish is true on the last image or on any failure. With
                                    // three images where the second fails, the listener gets
                                    // (false, true, k0), then (true, false, k1), and the third
                                    // image is never sent.
                                    resultListener.onResult(isLast || !isSucc, isSucc, currentIndex, msg, picUrl);
                                }
                                // The next upload starts only from this callback, so images are
                                // sent one after another, never in parallel.
                                if (isSucc && !isLast) {
                                    uploadPic(context, uploadPaths, index + 1, type, resultListener, upLoadParamsListener, url, upLoadIconParamsListener);
                                }
                            }
                        }, true, Common_HttpRequestMethod.POST);
                    }
                });
            }
        });
    }

    /**
     * 文件内容的Base64（无换行），读取失败时返回null
     */
    private static String readFileBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the Base64 on one line so it can be sent as a single form value. The
            // whole file is held in memory first.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            L.e("readFileBase64", path + " " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    L.e("readFileBase64", e.toString());
                }
            }
        }
    }

    @Override
    public void checkAppVersion(final Context context, final String tag, final Common_ResultListener listener) {
        Map<String, Object> params = new HashMap<>();
        // The current versionCode is sent as text under "guid".
        params.put("guid", String.valueOf(getVersionCode(context)));
        mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.CHECK_UPDATE, params, new Common_ResultDataListener() {
            @Override
            public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
                //code 1：有新版本，3：有新版本且必须更新，其余为没有新版本
                String code = request_bean.getCode();
                // requestData counts only code "1" as success. A forced-update reply with code "3"
                // therefore arrives with isSucc false and its msg already shown as a warning
                // toast, which is why the code is read here directly instead of isSucc.
                boolean isMust = "3".equals(code);
                // A new version needs code 1 or 3 and non-null data. The data is then parsed as a
                // JSON object for refreshUrl and refreshContent.
                boolean hasNewVersion = ("1".equals(code) || isMust) && request_bean.getData() != null;
                String refreshUrl = "";
                if (hasNewVersion) {
                    JSONObject data = JSONObject.parseObject(request_bean.getData().toString());
                    refreshUrl = data.getString("refreshUrl");
                    showUpdateDialog(context, isMust, data.getString("refreshContent"), refreshUrl);
                } else if ("abot".equals(tag) && request_bean.getCode() != null) {
                    ToastUtils.RightImageToast(context, "当前已是最新版本");
                }
                if (listener != null) {
                    // refreshUrl stays empty when there is no new version.
                    listener.onResult(hasNewVersion, msg, refreshUrl);
                }
            }
        }, "abot".equals(tag), Common_HttpRequestMethod.POST);
    }

    /**
     * Falls back to 0 if the package info cannot be found.
     */
    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 更新提示框：立即更新用浏览器打开下载地址；必须更新时不能关闭，取消则关闭当前页面
     */
    private void showUpdateDialog(final Context context, final boolean isMust, String refreshContent, final String refreshUrl) {
        // refreshContent may hold HTML, which is converted to plain text. A default message is
        // used when it is empty.
        String content = TextUtils.isEmpty(refreshContent) ? "新版本已发布，请立即更新" : Html.fromHtml(refreshContent).toString();
        final NiftyDialogBuilder dialogBuilder = new Common_CustomDialogBuilder(context)
                .showDialog(isMust ? "检测到新版本（强制更新）" : "检测到新版本", content, R.color.app_text_gray1, !isMust,
                        "立即更新", R.color.app_color, "取消更新", R.color.app_text_gray2);
        // A forced update cannot be dismissed with back or an outside touch.
        dialogBuilder.isCancelable(!isMust);
        dialogBuilder.setButton1Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a forced update the dialog stays open after the browser is launched, so
                // returning to the app still shows it.
                if (!isMust) {
                    dialogBuilder.dismiss();
                }
                // Opens refreshUrl with whatever app handles it. If none does, a warning toast is
                // shown.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(refreshUrl));
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.WarnImageToast(context, "无法打开下载地址");
                }
            }
        });
        dialogBuilder.setButton2Click(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBuilder.dismiss();
                // Cancelling a forced update finishes the current Activity. For a non-Activity
                // context, only the dialog closes.
                if (isMust && context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }
}
