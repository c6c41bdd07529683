/*
 * Refreshes the cached welcome-page images by reading a JSON module list from SharedPreferences
 * and downloading each module's common_image into Public.welcomePagePath, one at a time.
 * onHandleIntent calls sendHander, the Handler posts a Runnable that runs down, and down's result
 * callback either sends the next URL or stops the service. bean, count and uploadPath are shared
 * between these steps, and count serves as both the list index and the first-download marker.
 */
package com.rd.zdbao.jinshangdai.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.base.GlobalConfig;
import com.rd.zdbao.jinshangdai.http.Base_HttpProtocol;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.model.WelcomePageMap_Bean;
import com.rd.zdbao.jinshangdai.model.WelcomePage_Bean;
import com.rd.zdbao.jinshangdai.utils.FileUtils;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.utils.Public;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;

import java.io.File;

/**
 * 执行该服务时，欢迎页广告图会刷新
 *
 */
public class WelcomePageService extends IntentService {

    public WelcomePageService() {
        super("com.rd.zdbao.jinshangdai.service.WelcomePageService");
    }

    final static String TAG = "WelcomePageService";
    WelcomePageMap_Bean bean;
    int count = 0;

    @Override
    protected void onHandleIntent(Intent i) {
        try {
            String WelcomePageListStr = SharedPreferencesUtil.getString(GlobalConfig.sp_cache_name,Public.welcomePageList,"", WelcomePageService.this);
            // sendHander is called with no size check, so a missing or empty module list throws
            // when index 0 is read, and the catch stops the service.
            bean = JSONObject.parseObject(WelcomePageListStr,
                    WelcomePageMap_Bean.class);
            //开始下载
            sendHander();
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        L.e("onDestroy:","onDestroy");
        stopSelf();
    }

    private void down(String savePath,String uploadPath) {
        File file = new File(Public.sdcardDir +savePath);
        if (!file.exists()) {
            L.e("创建文件夹:", Public.sdcardDir +savePath);
			try {
				FileUtils.createSDCardDir(savePath);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
        }else{
            // The folder is cleared only before the first image, while count is 0, so later images
            // of the same run are kept.
            if (count == 0) {
                FileUtils.deleteFile(Public.sdcardDir +savePath);
            }
        }
        String downloadAddr[] = uploadPath.split("/");
        
        // The saved name is the URL's last slash-separated segment; for example, x/y/logo.jpg is
        // stored as sdcardDir + welcomePagePath + "/logo.jpg".
        String filePath = Public.sdcardDir + savePath + "/"+downloadAddr[downloadAddr.length - 1];
        Base_HttpProtocol.getInstance(WelcomePageService.this).downloadHomePage(filePath, uploadPath,
                new ResultListener() {

                    @Override
                    public void onResult(boolean isSucess,
                            ResulCodeEnum resulCodeEnum, Object result) {
                        if(isSucess) {
                            // With two modules, the first success makes count 1 and sends the
                            // second URL. The second makes count 2, which is not below 2, so count
                            // returns to 0 and the service stops. A failed download stops it at
                            // once.
                            count++;
                            if( bean.getModules() != null && count< bean.getModules().size()) {
                                //下载
                                sendHander();
                            } else {
                                count = 0;
                                //下载结束，停止服务
                                stopSelf();
                            }
                            
                        } else {
                            //下载结束，停止服务
                            stopSelf();
                        }
                        
                    }
                });
    }
    
    private String uploadPath = "";
    private void sendHander() {
        // Takes the common_image URL of the module at count; the Handler writes it back into
        // uploadPath before the Runnable reads it.
        uploadPath = ((WelcomePage_Bean) bean.getModules().get(count)).getCommon_image();
        Message message = Message.obtain();
        message.obj = uploadPath;
        handler.sendMessage(message);
    }
    
    /** 设置广告图 */
    private Handler handler = new Handler() {  
        @Override  
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            uploadPath = (String) msg.obj;
            handler.post(runnable);  
        }  
    };
    
    Runnable runnable = new Runnable() {  
        @Override  
        public void run() {
            //执行下载操作
            down(Public.welcomePagePath, uploadPath);
        }  
    };
}
