/*
 * Downloads a file with a progress notification and, once it finishes, opens the system installer
 * on it as an Android package. onHandleIntent passes the Intent to a Handler, which reads the
 * saveFilePath and uploadFilePath extras into fields and posts a Runnable. The Runnable calls down
 * with the application context; down starts the transfer through RequestHttpImplements.down, and
 * its listener updates the notification through UploadUtils.
 */
package com.rd.zdbao.jinshangdai.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultUploadListener;
import com.rd.zdbao.jinshangdai.presenter.requestHttp.RequestHttpImplements;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.utils.UploadUtils;

import java.io.File;

public class UploadService extends IntentService {

    public UploadService() {
        super("com.rd.zdbao.jinshangdai.service.UploadService");
    }
    
    final static String TAG = "UploadService";
    RequestHttpImplements requestHttpImplements = new RequestHttpImplements();
    private String saveFilePath = "";
    private String uploadFilePath = "";
    private Context context;

    @Override
    protected void onHandleIntent(Intent i) {
        try {
            this.context = UploadService.this;
            // The Intent itself travels as the message object; its extras are read later, on the
            // Handler's thread.
            Message message = Message.obtain();
            message.obj = i;
            handler.sendMessage(message);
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

    private void down(final Context context,String saveFilePath,String uploadFilePath) {
    	UploadUtils.setNotification(context, context.getResources().getString(R.string.app_name));
		requestHttpImplements.down(context,saveFilePath,uploadFilePath,new ResultUploadListener() {

			@Override
			public void onResult(boolean isSucess,
					ResulCodeEnum resulCodeEnum, Object result) {
			}

			@Override
			public void onLoading(long total, long current, boolean isUploading, String filePath) {
				// Each progress callback forwards total and current to UploadUtils.setProgress,
				// using the app name as the title.
				L.e("current:",current+"");
				UploadUtils.setProgress(context,total,current, context.getResources().getString(R.string.app_name),filePath);
			}

			@Override
			public void onFinish(boolean isFinish, String filePath) {
				if (isFinish){
					L.e("isFinish",isFinish+"");
					//apk下载完成后，调用系统的安装方法  
		            Intent intent = new Intent(Intent.ACTION_VIEW);  
		            // The context here is the Application rather than an Activity, so starting an
		            // Activity from it needs FLAG_ACTIVITY_NEW_TASK.
		            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
		            // This MIME type marks the downloaded file as an Android package, so the
		            // system offers its installer for the path the listener reports.
		            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");  
		            context.startActivity(intent);  
				}
			}
		});
    }
    
	private Handler handler = new Handler() {  
        @Override  
        public void handleMessage(Message msg) {  
        	super.handleMessage(msg);  
        	Intent i = (Intent)msg.obj;
        	// A missing extra comes back as null and is passed on to down unchanged.
        	saveFilePath = i.getStringExtra("saveFilePath");
            uploadFilePath = i.getStringExtra("uploadFilePath");
            handler.post(runnable);  
        }  
    }; 
    
    Runnable runnable = new Runnable() {  
        @Override  
        public void run() {
        	down(getApplication(),saveFilePath,uploadFilePath);
        }  
    };
}
