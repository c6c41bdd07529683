/*
 * Hosts a web page whose address and title come from the "url" and "barname" intent extras, with a
 * JSInterface bridge exposed to scripts as "android". When the page signals it has finished
 * loading, the title falls back to the page's own title, and the RunJSListener chosen by
 * configActivity for that address is run. Each listener fetches data (invite award records,
 * customer-service info or sign-in info), serializes the whole response with fastjson, and passes
 * it to a page function through a javascript: URL. Activity results are passed on to an
 * ActResultListener, which the invite page uses for the share API. Web timers are paused and
 * resumed with the activity, and the view is blanked when finishing and destroyed with the
 * activity.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.CSInfo;
import com.rd.zdbao.jinshangdai.model.JSInterface;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.utils.WebViewDialogUtils;
import com.rd.zdbao.jinshangdai.view.BaseWebView;
import com.umeng.socialize.UMShareAPI;

/**
 * WebViewActivity公共类 包括样式布局使用的自定义控件BaseWebView
 */
public class MyWebView_Activity extends BasicActivity {
	private BaseWebView partner_web;
	private String bar_name;
	private String url;
	private MyWebView_Activity mActivity;
	// 页面加载完成后执行的js回调
	private RunJSListener jsListener;
	private WebViewDialogUtils utils;
	private LinearLayout container;
	private boolean isLoadFinished;
	// 是否已经请求完成
	private boolean isRequestFinished;

	public final BaseWebView getPartner_web() {
		return partner_web;
	}

	private JSInterface js;

	/**
	 * Android creates activities through this no-argument constructor.
	 */
	public MyWebView_Activity() {

	}

	/**
	 * Only stores the given context and origin label in their fields.
	 */
	public MyWebView_Activity(Context context, String fromActivity) {
		this.context = context;
		this.fromActivity = fromActivity;
	}

	private Context context;
	private String fromActivity;

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.webview);
		mActivity = this;
		bar_name = getIntent().getStringExtra("barname");
		url = getIntent().getStringExtra("url");
		container = (LinearLayout) findViewById(R.id.container);
		initBarView();
		initWebView();
		configActivity();
	}

	@Override
	protected void onDestroy() {
		// Drops pending posted runnables so none calls loadUrl on the web view after it is
		// destroyed.
		mHandler.removeCallbacksAndMessages(null);
		// The view is detached from its parent before destroy is called on it.
		container.removeView(partner_web);
		partner_web.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		partner_web.pauseTimers();
		// When the activity is closing, the page is replaced with a blank one and the content view
		// is swapped out before onDestroy runs.
		if (isFinishing()) {
			partner_web.loadUrl("about:blank");
			setContentView(new FrameLayout(this));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		partner_web.resumeTimers();
	}

	/**
	 * Created during activity construction on the main thread, so posted runnables run on the UI
	 * thread.
	 */
	private Handler mHandler = new Handler();
	TextView actionbar_tv_name;

	/**
	 * 初始化ActionBar的视图
	 */
	private void initBarView() {
		actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
		actionbar_tv_name.setVisibility(View.VISIBLE);
		// When no title is passed, the page-finished callback fills it in from the page's own
		// title.
		if (bar_name != null && "" != bar_name) {
			actionbar_tv_name.setText(bar_name);
		}
		Button actionbar_btn_left = (Button) findViewById(R.id.actionbar_btn_left);
		actionbar_btn_left.setVisibility(View.VISIBLE);
		actionbar_btn_left.setBackgroundResource(R.drawable.title_back);
		actionbar_btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyWebView_Activity.this.finish();
			}
		});
	}

	public void setOnRunJSListener(RunJSListener jsListener) {
		this.jsListener = jsListener;
	}

	private void initWebView() {
		utils = new WebViewDialogUtils(this);
		partner_web = (BaseWebView) findViewById(R.id.invite_webview);
		// The same WebViewDialogUtils instance is reached later through js.mUtils in
		// requestCsInfo.
		js = new JSInterface(this, mHandler, utils);

		partner_web.addJavascriptInterface(js, "android");
		partner_web.setOnPageFinishedListener(new BaseWebView.PageFinishedListener() {
			@Override
			public void doAfterFinished(WebView view, String url) {
				// 已经加载完成
				isLoadFinished = true;
				// Example: a page title of "Invite Friends" becomes "Invi..."; titles of four
				// characters or fewer are kept whole, and an empty title returns early, which also
				// skips the listener.
				if ((bar_name == null) || (bar_name.equals(""))) {
					String t = view.getTitle();
					if ((t == null) || (t.equals(""))) {
						return;
					}
					if (t.length() > 4)
						t = t.substring(0, 4) + "...";
					actionbar_tv_name.setText(t);
				}
				// Runs every time this callback fires, so the page's data is fetched again after
				// each finished load.
				if (jsListener != null)
					jsListener.runJS();
			}
		});
		// configActivity runs next in onCreate, before the page-finished callback can run on the
		// main thread, so the listener is already set.
		partner_web.loadUrl(url);
	}

	/**
	 * 针对不同的url做特殊处理
	 */
	private void configActivity() {
		// The empty check also protects the switch below, which would throw on a null string.
		if (!TextUtils.isEmpty(url)) {
			// Default paging for the invite record request: page 0, ten rows.
			page = 0;
			size = 10;
			// A substring match, so any address containing the invite page address, extra
			// parameters included, gets share setup, a runtime permission request on Android 6.0
			// and later, activity results passed to the share API, and the award-record listener.
			if (!TextUtils.isEmpty(url)
					&& url.contains("http://wx.lendapp.example/invite.html?app=app")) {
				result = null;
				mShareAPI = UMShareAPI.get(this);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					String[] mPermissionList = new String[] {
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							Manifest.permission.ACCESS_FINE_LOCATION,
							Manifest.permission.CALL_PHONE,
							Manifest.permission.READ_LOGS,
							Manifest.permission.READ_PHONE_STATE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							Manifest.permission.SET_DEBUG_APP,
							Manifest.permission.SYSTEM_ALERT_WINDOW,
							Manifest.permission.GET_ACCOUNTS,
							Manifest.permission.WRITE_APN_SETTINGS };
					ActivityCompat.requestPermissions(this, mPermissionList,
							REQUEST_PERM);
				}
				setOnActResultListener(new ActResultListener() {
					@Override
					public void setOnActResultMethod(int requestCode,
							int resultCode, Intent data) {
						mShareAPI.onActivityResult(requestCode, resultCode,
								data);
					}
				});
				setOnRunJSListener(new RunJSListener() {
					@Override
					public void runJS() {
						// 刷新数据
						getInviteAwardRecord(String.valueOf(page),
								String.valueOf(size));
					}
				});
			}
			// Exact string matches; addresses that match no case, or match without setting a
			// listener, load with no data callback.
			switch (url) {
			case "http://wx.lendapp.example/service.html?app=app":
				// 卖家客服
				result = null;
				setOnRunJSListener(new RunJSListener() {
					@Override
					public void runJS() {
						// 刷新数据
						requestCsInfo();
					}
				});
				break;
			case "http://wx.lendapp.example/agreement.html":// 用户协议页面
				break;
			case "http://wx.lendapp.example/about.html?app=app&&v=v":// 关于我们页面
				break;
			case "http://wx.lendapp.example/sign.html?app=app":// 签到页面
				result = null;
				setOnRunJSListener(new RunJSListener() {
					@Override
					public void runJS() {
						// 刷新
						requestUserSignInfo();
					}
				});
				break;
			case "http://wx.lendapp.example/detailsDan.html?app=app":// 单个直投标的详情
				break;
			case "":
				break;
			}
		}
	}

	// 每页有几条数据
	public int size;
	/**
	 * Filled from the "kfid" key; a value of 0 or less makes requestCsInfo ask for the service
	 * list.
	 */
	public int currentCSId;
	// 用户是否有交易记录
	public boolean haveRecorde;
	// 卖家客服实体
	public CSInfo kefu;

	public int page;
	/**
	 * Holds the last serialized response and is shared by the three request methods;
	 * configActivity resets it to null.
	 */
	public String result;

	/**
	 * Request code passed to requestPermissions for the invite page.
	 */
	private static final int REQUEST_PERM = 151;

	/**
	 * 获取邀请页面里面的数据
	 */
	public void getInviteAwardRecord(String page, String size) {
		// On success the whole Request_Bean, not only its data, is serialized and given as the
		// argument of the page's bindgetInviteAwardData function.
		User_HttpProtocol.getInstance(this).getInviteAwardRecord(page, size,
				new ResultListener() {
					@Override
					public void onResult(boolean isSuncess,
							ResulCodeEnum resultCode, Object object) {
						if (isSuncess) {
							try {
								Request_Bean inviteAwardBean = (Request_Bean) object;
								result = JSONObject.toJSONString(inviteAwardBean);
								// 运行页面的js注册方法
								mHandler.post(new Runnable() {
									@Override
									public void run() {
										partner_web.loadUrl("javascript:bindgetInviteAwardData("
												+ result + ")");
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							Toast.makeText(mActivity, "网络异常", Toast.LENGTH_LONG)
									.show();
							System.out.println("请求失败" + object.toString());
						}
					}
				});
	}

	// 签到信息

	private void requestUserSignInfo() {
		// Unlike the invite request, this callback calls loadUrl directly instead of posting it to
		// mHandler.
		User_HttpProtocol.getInstance(this).getUserSignInfo(
				new ResultListener() {
					@Override
					public void onResult(boolean isSuncess,
							ResulCodeEnum resultCode, Object object) {
						if (isSuncess) {
							try {
								JSONObject jsonObject;
								Request_Bean inviteAwardBean = (Request_Bean) object;
								result = JSONObject.toJSONString(inviteAwardBean);
								// 运行页面的js注册方法
								partner_web.loadUrl("javascript:bindsignInfo("
										+ result + ")");
								jsonObject = JSON.parseObject(inviteAwardBean
										.getData().toString());
								// fastjson's getBooleanValue gives false when the key is missing.
								isSign = jsonObject.getBooleanValue("isSign");
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							Toast.makeText(mActivity, "网络异常", Toast.LENGTH_LONG)
									.show();
							System.out.println("请求失败" + object.toString());
						}
					}
				});
	}

	// 是否被签到
	public boolean isSign;

	/**
	 * 获取卖家客服信息
	 */
	public void requestCsInfo() {
		// 加载动画
		showProgressOnTouchDialog("加载中...", false);
		User_HttpProtocol.getInstance(this).queryUserKefu(
				new ResultListener() {
					@Override
					public void onResult(boolean isSuncess,
							ResulCodeEnum resultCode, Object object) {
						// The loading dialog is hidden first, whatever the outcome.
						hideProgressDialog();
						if (isSuncess) {
							JSONObject jsonObject;
							Request_Bean inviteAwardBean = (Request_Bean) object;
							result = JSONObject.toJSONString(inviteAwardBean);
							// 运行页面的js注册方法
							partner_web.loadUrl("javascript:bindkefu("
									+ result + ")");
							jsonObject = JSON.parseObject(inviteAwardBean
									.getData().toString());
							// Without "kfid" the earlier id, record flag and kefu stay as they
							// were; with it, a missing "haveRecorde" becomes false, and kefu is
							// replaced only when its key is present.
							if (jsonObject.containsKey("kfid")) {
								currentCSId = jsonObject.getIntValue("kfid");
								if (jsonObject.containsKey("haveRecorde")) {
									haveRecorde = jsonObject
											.getBoolean("haveRecorde");
								} else {
									haveRecorde = false;
								}
								if (jsonObject.containsKey("kefu")) {
									kefu = jsonObject.getObject("kefu",
											CSInfo.class);
								}
							}
							// With no assigned service id, a CSInfo the user picks from the list
							// is passed to js.sendCSInfo with false, and then the list is
							// requested.
							if (currentCSId <= 0) {
								js.mUtils.setOnRequestDataListener(new WebViewDialogUtils.OnRequestDataListener() {
									@Override
									public void requestData(Object obj) {
										if (obj instanceof CSInfo) {
											js.sendCSInfo((CSInfo) obj, false);
										}
									}
								});
								js.requestCSList();
							}
						} else {
							Toast.makeText(mActivity, "网络异常", Toast.LENGTH_LONG)
									.show();
							System.out.println("请求失败" + object.toString());
						}
					}
				});
	}

	/**
	 * Set only on the invite page; other pages leave it null, so results are just handled by
	 * super.
	 */
	private ActResultListener mResultListener;

	private UMShareAPI mShareAPI;

	/**
	 * 设置页面返回结果的监听
	 */
	public void setOnActResultListener(ActResultListener rl) {
		this.mResultListener = rl;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every request code is passed on, leaving the share API to pick out its own results.
		super.onActivityResult(requestCode, resultCode, data);
		if (mResultListener != null)
			mResultListener.setOnActResultMethod(requestCode, resultCode, data);
	}

	// 页面加载完成后调用
	interface RunJSListener {
		/**
		 * Called from the page-finished callback to push data into the loaded page.
		 */
		void runJS();
	}

	/**
	 * Receives every activity result that onActivityResult gets.
	 */
	interface ActResultListener {
		void setOnActResultMethod(int requestCode, int resultCode, Intent data);
	}

}
