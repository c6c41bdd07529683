/*
 * Launch screen. On a first run it forwards to Guide_Activity and finishes at once. Otherwise it
 * shows a random cached welcome image, falling back to bg_lancher, and asks the server for
 * welcome-page config using the cached version (0 when none is usable). The response is cached,
 * and WelcomePageService starts when the server's version is newer. Separately, a 3-second delayed
 * message leads to MainActivity; onDestroy cancels that message and recycles the shown bitmap.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.base.GlobalConfig;
import com.rd.zdbao.jinshangdai.base.MainActivity;
import com.rd.zdbao.jinshangdai.http.Base_HttpProtocol;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.model.WelcomePageMap_Bean;
import com.rd.zdbao.jinshangdai.presenter.AboutImplements;
import com.rd.zdbao.jinshangdai.service.WelcomePageService;
import com.rd.zdbao.jinshangdai.tools.Tools;
import com.rd.zdbao.jinshangdai.utils.FileUtils;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.utils.Public;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.io.File;
import java.util.List;

public class Welcome_Activity extends BasicActivity{
	private Context context;
	private ImageView page;
	Bitmap pageBitmap;
	Bundle bundle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		bundle=this.getIntent().getExtras();
		Tools.getDisplay(this);
		// Defaults to true, so a missing key counts as a first launch.
		boolean isFirst = SharedPreferencesUtil.getBoolean(GlobalConfig.sp_name, "isFirst", true, this);
		/**
		 * 在适当的地方调用appcpa
		 */
		TalkingDataAppCpa.onCustEvent1();
		// On this path no layout is set and setWelcomePageData never runs, so neither the timer
		// nor the config request is started.
		if(isFirst){
			Intent intent = new Intent(this,Guide_Activity.class);
			startActivity(intent);
			finish();
		}
		else{
			this.setContentView(R.layout.activity_welcome);
			page=(ImageView) findViewById(R.id.page);
			setWelcomePageData();
		}
	}
	/**获取启动页数据*/
	private void requestPageList(final int version){
		Base_HttpProtocol.getInstance(context).dynamicAllocation(version+"", new ResultListener() {
			@Override
			public void onResult(boolean isSucc, ResulCodeEnum code, Object resultObj) {
				if(isSucc){
					Request_Bean bean = (Request_Bean) resultObj;
					WelcomePageMap_Bean map_Bean = JSONObject.parseObject(bean.getData().toString(), WelcomePageMap_Bean.class);
					//把数据存储到缓存
					SharedPreferencesUtil.putString(GlobalConfig.sp_cache_name, Public.welcomePageList, JSON.toJSONString(map_Bean), context);
					// For example, cached version 3 with server 4 starts the service, while server
					// 3 does not; a request made with 0 triggers it for any positive server
					// version.
					if (map_Bean.getVersion()>version) {//判断服务器数据版本更高
						L.e("启动WelcomePageService", "启动WelcomePageService");
						Intent intent=new Intent(context, WelcomePageService.class);
						context.startService(intent);
					}
				}else{
					if (version==0) {
						L.e("app初始化动态配置启动页图片加载失败");
					}
				}
			}
		});
	}
	AboutImplements aboutImplements = new AboutImplements();
	private void setWelcomePageData(){
		List<String> filePaths=FileUtils.getFileName(new File(Public.sdcardDir+Public.welcomePagePath).listFiles());
		if (filePaths!=null&&filePaths.size()>0) {
			// Math.random() is in [0,1), so the index is in [0,size); with 3 files and 0.7 it is
			// 2.
			int rand = (int) (Math.random()*filePaths.size());
			L.e("filePaths.get(index):", filePaths.get(rand));
			pageBitmap=BitmapFactory.decodeFile(filePaths.get(rand));
			page.setImageBitmap(pageBitmap);
			// The cached config is read only when at least one image file exists; otherwise
			// version 0 is requested.
			String WelcomePageListStr=SharedPreferencesUtil.getString(GlobalConfig.sp_cache_name, Public.welcomePageList, "", context);
			if(WelcomePageListStr!=null&& !"".equals(WelcomePageListStr)){
				try {
					WelcomePageMap_Bean map_Bean = JSONObject.parseObject(WelcomePageListStr, WelcomePageMap_Bean.class);
					requestPageList(map_Bean.getVersion());
				} catch (Exception e) {
					e.printStackTrace();
					page.setImageDrawable(getResources().getDrawable(R.drawable.bg_lancher));
					requestPageList(0);
				}
			}else{
				page.setImageDrawable(getResources().getDrawable(R.drawable.bg_lancher));
				requestPageList(0);
			}
		}else{
			page.setImageDrawable(getResources().getDrawable(R.drawable.bg_lancher));
			requestPageList(0);
		}
		// Scheduled on every non-first-run path, whatever the request outcome, and fires after
		// 3000 ms.
		Message message = handler.obtainMessage();
		handler.sendMessageDelayed(message, 3*1000);

	}
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {	
			super.handleMessage(msg);
			// Posting queues the runnable for the next loop pass, and removeCallbacksAndMessages
			// in onDestroy can still cancel it.
			handler.post(runnable);
		}
	};
	Runnable runnable = new Runnable(){
		@Override
		public void run() {
			intentMainActivity();

		}

	};
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears both the delayed message and any posted runnable so MainActivity is not opened
		// after this screen is gone.
		handler.removeCallbacksAndMessages(null);
		if (pageBitmap!=null) {
			// Only set when a cached image was decoded; the bundled fallback is never recycled
			// here.
			pageBitmap.recycle();
		}
	}
	/**
	 * 跳转到主界面
	 */
	private void intentMainActivity() {
		Intent intent = new Intent();
		intent.setClass(Welcome_Activity.this, MainActivity.class);
		startActivity(intent);
		// Build.VERSION.SDK is a string, parsed here; the fade transition is applied only from API
		// level 5 upward.
		if (Integer.parseInt(Build.VERSION.SDK) >= 5) {
			overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out); // 淡入效果
		}
		finish();
	}
	
}
