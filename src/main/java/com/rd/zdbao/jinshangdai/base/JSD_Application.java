/*
 * Sets up app-wide services when each process starts and holds state shared across screens.
 * onCreate clears a recharge flag, registers social share keys and initializes xUtils. It
 * registers push only in the main process and resumes or pauses it from a saved preference. It
 * then initializes analytics with a channel name read from the installed package, restores the
 * saved user id (which also sets the push alias) and configures the image loader. updataToken
 * renews the access token with the stored refresh token, keeps one request in flight, and sends
 * the user to login when no refresh token or user id is stored.
 */
package com.rd.zdbao.jinshangdai.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.rd.zdbao.jinshangdai.activitys.UserLogin_Activity;
import com.rd.zdbao.jinshangdai.base.receive.MyPushMessageReceiver;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.PlatformConfig;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Process-wide application object; its static fields let other code reach the instance, user id,
 * channel and push handler without a Context.
 */
public class JSD_Application extends Application {


    // 注册小米推送的参数，用户可以到自己的小米开发者网站查询
    public static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    public static final String TAG = "com.xiaomi.mipushdemo";


    /**
     * Set to the running instance at the start of onCreate.
     */
    private static JSD_Application app;
    /**
     * Reset to false on every process start.
     */
    public static boolean isRefreshUI;
    public static String out_trade_no;
    private static String userId = "";
    /**
     * Handle of the token refresh request in flight; updataToken treats non-null and not cancelled
     * as "already running".
     */
    Callback.Cancelable cancelable;

    public final void setActivityList(LinkedList<Activity> activityList) {
        this.activityList = activityList;
    }

    public LinkedList<Activity> getActivityList() {
        return activityList;
    }

    // 消息处理handler
    private static MyPushMessageReceiver.PushHandler handler = null;

    /**
     * Kept between calls so showToastInfo can change the text of the toast already shown.
     */
    private Toast toast = null;
    private SelectDialog dia = new SelectDialog();
    /**
     * Starts empty; setActivityList swaps in a whole new list and does not add to this one.
     */
    private LinkedList<Activity> activityList = new LinkedList<>();

    /**
     * Null until onCreate has run in this process.
     */
    public static MyPushMessageReceiver.PushHandler getHandler() {
        return handler;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs on every start, so a success flag saved during an earlier run is cleared.
        SharedPreferencesUtil.putString( GlobalConfig.sp_name, "isRechargeOperateSuccess", "" , this);
        // 初始化application对象
        app = this;

        // 添加UMSocial AppKey
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY", "YOUR_SINA_WEIBO_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        isRefreshUI=false;

        x.Ext.init(this);
        L.isDebug = true; // 设置是否打印日志,false不打印日志
        //初始化小米推送服务
        if (shouldInit()) {
            MiPushClient.registerPush(this, APP_ID, APP_KEY);
            //默认推送开启
            if(SharedPreferencesUtil.getBoolean(GlobalConfig.sp_cache_name, "isPush", true, this)){
                MiPushClient.resumePush(this, null);//开启
                L.e("开启");
            }else{
                MiPushClient.pausePush(this, null);//暂停
                L.e("暂停");
            }
        }

        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore

            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, "日志" + content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, "日志" + content);
            }
        };
        // Created once and kept in a static field that getHandler returns.
        if (handler == null) {
            handler = new MyPushMessageReceiver.PushHandler(getApplicationContext());
        }

        TCAgent.LOG_ON = true;
        // Read before TCAgent.init because init takes the channel as an argument.
        String channelId = getChannel( this );
        TCAgent.init(this, "YOUR_TALKINGDATA_APP_ID", channelId );
        L.e("channelId-------------------------------------------------------------------------------" , channelId);
        TCAgent.setReportUncaughtExceptions(true);
        // Must follow TCAgent.init because it passes the partner id that TCAgent reports.
        TalkingDataAppCpa.init(this,"YOUR_TALKINGDATA_CPA_APP_ID",TCAgent.getPartnerId(this));
        // Restores the saved uid; setUserId also sets it as the push alias when it is non-empty,
        // after registerPush above.
        setUserId(SharedPreferencesUtil.getString(GlobalConfig.sp_name, "uid", "", JSD_Application.this));
        initImageLoader( getApplicationContext());

    }



    // 渠道名缓存，从安装包中读取一次
    private static String channel = null;
    /**
     * Scans the installed package for the first entry whose name contains "META-INF/channel_" and
     * returns the name with that text removed. For example, "META-INF/channel_abc" gives "abc".
     * The result is cached statically, so only the first call opens the file. A read error or a
     * missing entry caches "jsd".
     */
    public static String getChannel( Context context ){
        if( channel != null){
            return channel;
        }
        // META-INF/ 文件夹下channel_占位符
        String prefix = "META-INF/channel_";
        // 文件路径
        String sourceDir = context.getApplicationInfo().sourceDir;
        L.e("-------------------------------------------------------------------------------" , context.getApplicationInfo().sourceDir);
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            // 遍历文件的信息
            Enumeration<?> entries = zipFile.entries();
            // Stops at the first match, so zip entry order decides the result if several channel
            // entries exist.
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.contains(prefix)) {
                    channel = entryName.replace(prefix, "");
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file on both the success and the IOException path.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // An entry named exactly "META-INF/channel_" leaves an empty string, which also falls back
        // to "jsd".
        if (channel == null || channel.length() <= 0) {
            channel = "jsd";
        }
        return channel;
    }






    public SelectDialog getSelectDialog() {
        return dia;
    }

    public static JSD_Application getInstance() {
        if (app == null) {
            app = new JSD_Application();
        }
        return app;
    }

    /**
     * 获取userid
     */
    public String getUserId_2() {
        // Turns a null id into an empty string, so callers such as updataToken can call isEmpty on
        // the result.
        if (userId == null || userId.equals("")) {
            userId = "";
        }
        return userId;
    }

    /**
     * 设置userid
     *
     * @param userId
     */
    public void setUserId(String userId) {
        // The alias is only set for a non-empty id; storing "" or null leaves the previous alias
        // on the push service.
        if (userId != null && !userId.equals("")) {
            System.out.println("别名：" + userId);
            MiPushClient.setAlias(this, userId, null);
        }
        JSD_Application.userId = userId;

    }
    public void updataToken(final Context mContext)
    {
        // The callback sets the handle back to null, so a second call while the request runs
        // returns here instead of sending another refresh.
        if (cancelable!=null&&!cancelable.isCancelled())
        {
            Log.e("jsd_applisction","update token is runing");
            return;
        }
        String refresToken= SharedPreferencesUtil.getString( GlobalConfig.sp_name, "refresh_token", "" , mContext);
        // With no refresh token or no user id, the session cannot be renewed, so the stored token
        // and id are cleared and login is opened.
        if (refresToken.isEmpty()||this.getUserId_2().isEmpty())
        {
            Log.e("jsd_applisction","update token fail");
            setUserId("");
            SharedPreferencesUtil.putString( GlobalConfig.sp_name, "refresh_token", "" , mContext);
            Intent intent= new Intent(mContext, UserLogin_Activity.class);
            // Needed when mContext is not an Activity, since starting an activity from such a
            // context requires a new task.
            intent .setFlags(Intent. FLAG_ACTIVITY_NEW_TASK );
            mContext.startActivity(intent);
            return;
        }
        cancelable=User_HttpProtocol.getInstance(mContext).refresToken(refresToken, new ResultListener() {
            @Override
            public void onResult(boolean isSucc, ResulCodeEnum code, Object result) {
                // Cleared first, so both success and failure allow the next refresh.
                cancelable=null;
                if (isSucc) {
                    Request_Bean bean = (Request_Bean) result;
                    try {
                        // Keys are saved one by one; if a later key is missing, the JSONException
                        // is logged and the values already written stay stored.
                        JSONObject json = new JSONObject(bean.getData().toString());
                        SharedPreferencesUtil.putString(GlobalConfig.sp_name, "access_token", json.get("access_token").toString(), mContext);
                        SharedPreferencesUtil.putLong(GlobalConfig.sp_name, "access_token_expire_timestamp", Long.valueOf(json.get("access_token_expire_timestamp").toString()), mContext);
                        SharedPreferencesUtil.putLong(GlobalConfig.sp_name, "access_token_generate_timestamp", Long.valueOf(json.get("access_token_generate_timestamp").toString()), mContext);


                        String encrypt = SharedPreferencesUtil.getString( GlobalConfig.sp_name, "uid", "" , JSD_Application.app);
                        TalkingDataAppCpa.onLogin( ""+encrypt );
                        L.e("TalkingDataAppCpa---------------------------------------------------------------------------------------------" ,""+encrypt);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (code==ResulCodeEnum.RESULT_CODE_REFRESH_TOKEN_TIMEOUT) {
                    setUserId("");
                    SharedPreferencesUtil.putString( GlobalConfig.sp_name, "uid", "" , mContext);
                    SharedPreferencesUtil.putString(GlobalConfig.sp_name, "refresh_token", "", mContext);


                }
            }
        });


    }

    /**
     * 显示提示者
     *
     * @param info
     */
    public void showToastInfo(String info) {
        if (toast != null) {
            toast.setText(info);
        } else {
            toast = Toast.makeText(this, info, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 隐藏提示者
     */
    public void hideToastInfo() {
        // Dropping the reference makes the next showToastInfo build a fresh toast.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Returns true only when the running process list has an entry with this pid whose name equals
     * the package name, which is the default name of the main process.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Thread priority is NORM_PRIORITY 5 minus 2, so 3, below normal threads. LIFO loads the most
     * recently requested image first. The memory cache keeps one size per image, and disk files
     * are named by MD5.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        // Must run before any ImageLoader display call; onCreate calls this as its last step.
        ImageLoader.getInstance().init(config);
    }

}
