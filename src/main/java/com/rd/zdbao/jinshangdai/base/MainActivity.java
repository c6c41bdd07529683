/*
 * Hosts the main screen: a bottom bar of four radio tabs swaps fragments into one container, and
 * the "my" tab first sends a logged-out user to the login screen. onCheckedChanged and
 * onActivityResult share the tab view ids in checkItemRadio and checkCurrentItemRadio to resume or
 * roll back a tab after login. On creation it may launch the gesture screen, starts a
 * self-repeating token refresh broadcast through myHandler, registers a system-dialog receiver and
 * asks the server for a newer version. onDestroy stops the refresh loop and unregisters the
 * receiver.
 */
package com.rd.zdbao.jinshangdai.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.activitys.Gesture_Activity;
import com.rd.zdbao.jinshangdai.activitys.UserLogin_Activity;
import com.rd.zdbao.jinshangdai.base.interfaces.UserThirdPartyInterface;
import com.rd.zdbao.jinshangdai.base.receive.HomeWatcherReceiver;
import com.rd.zdbao.jinshangdai.fragments.Find_Fragment;
import com.rd.zdbao.jinshangdai.fragments.Home_Fragment2;
import com.rd.zdbao.jinshangdai.fragments.MyInfo_Fragment;
import com.rd.zdbao.jinshangdai.fragments.Product_Fragment;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.model.Updata_Version;
import com.rd.zdbao.jinshangdai.model.User_Cache_Bean;
import com.rd.zdbao.jinshangdai.presenter.AboutImplements;
import com.rd.zdbao.jinshangdai.service.UploadService;
import com.rd.zdbao.jinshangdai.tools.Tools;
import com.rd.zdbao.jinshangdai.utils.BaseUtils;
import com.rd.zdbao.jinshangdai.utils.Public;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class MainActivity extends BasicActivity implements CompoundButton.OnCheckedChangeListener {
	private Context context;
	private static RadioButton productsRadio,  homeRadio, myRadio, moreRadio;
	private static FragmentManager fragmentManager;
	/**
	 * View id of the last tab whose fragment was committed; -1 until the first switch.
	 */
	private int checkItemRadio = -1;
	/**
	 * View id of the tab the user picked when login was required; re-applied after a successful
	 * login.
	 */
	private int checkCurrentItemRadio = -1;
	public static boolean isShowNoVeryUI = false;
	public boolean userthirdPartyIsOpen = false;
	AboutImplements aboutImplements = new AboutImplements();

	private JSD_Application mApplication;

	public final JSD_Application getMyApplication() {
		return mApplication;
	}

	/**
	 * Each message broadcasts "action.update.token" with type 10011 and then queues itself again
	 * 11 * 60000 = 660000 ms later, so one message keeps the loop running until onDestroy clears
	 * the queue.
	 */
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			Intent intent = new Intent();
			intent.setAction("action.update.token");
			intent.putExtra("type", 10011);
			sendBroadcast(intent);
			myHandler.sendEmptyMessageDelayed(0, 11 * 60000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isShowNoVeryUI = true;
		context = this;
		mApplication = (JSD_Application) getApplication();
		registerHomeKeyReceiver(this);
		boolean fromGuide = getIntent().getBooleanExtra("fromGuide", false);
		// 启动手势密码页面与跳转页面
		String uid = SharedPreferencesUtil.getString(GlobalConfig.sp_name, "uid", "", this);
		// The gesture screen is skipped when there is no stored uid or when the activity was
		// opened from the guide.
		if (uid != null && !"".equals(uid) && !fromGuide) {
			String gestureCode = null;
			String userCacheList = SharedPreferencesUtil.getString(GlobalConfig.sp_name, "usCache", "", this);
			if (!TextUtils.isEmpty(userCacheList)) {
				List<User_Cache_Bean> cacheList = (ArrayList<User_Cache_Bean>) JSONArray.parseArray(userCacheList, User_Cache_Bean.class);
				// The loop does not break, so if several cached entries share the uid, the last
				// one's gesture code is used.
				for (ListIterator<User_Cache_Bean> it = cacheList.listIterator(); it.hasNext();) {
					User_Cache_Bean user_Cache_Bean = it.next();
					if (user_Cache_Bean.getUid().equals(uid)) {
						gestureCode = user_Cache_Bean.getGestureCode();
					}
				}
				// A stored gesture code opens the gesture screen to verify it; without one it
				// opens with isVerify false, and isReset is false either way.
				Intent intent = new Intent(this, Gesture_Activity.class);
				if (!TextUtils.isEmpty(gestureCode)) {
					intent.putExtra("isVerify", true);
					intent.putExtra("isReset", false);
				} else {
					intent.putExtra("isVerify", false);
					intent.putExtra("isReset", false);
				}
				startActivity(intent);
			}
		}
		setContentView(R.layout.activity_main);
		long expire = SharedPreferencesUtil.getLong(GlobalConfig.sp_name,
				"access_token_expire_timestamp", 0, this);
		SharedPreferencesUtil.getLong(GlobalConfig.sp_name,
				"access_token_generate_timestamp", 0, this);
		int millis = Tools.getTimeDifference(expire);
		
		System.out.println("token expire=" + millis);
		
		// The refresh schedule starts only when getUserId_2 is non-empty; an expired or due token
		// (millis <= 0) triggers the broadcast at once.
		if (!myApplication.getUserId_2().equals("")) {
			if(millis<=0){
				myHandler.sendEmptyMessage(0);
			} else {
				// The delay is millis * 6 * 1000 ms, so a value of 10 gives 60000 ms; if the
				// message cannot be queued, it is sent immediately instead.
				if (!myHandler.sendEmptyMessageDelayed(0, millis * 6 * 1000)) {
					myHandler.sendEmptyMessage(0);
				}
			}
		}
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// The home fragment is added directly at start-up; later tab switches use replace.
		fragmentTransaction.add(R.id.main_container, Home_Fragment2.newInstance());
		fragmentTransaction.commit();
		homeRadio = (RadioButton) this.findViewById(R.id.main_radioBut_home);
		homeRadio.setOnCheckedChangeListener(this);
		productsRadio = (RadioButton) this.findViewById(R.id.main_radioBut_products);
		productsRadio.setOnCheckedChangeListener(this);
		myRadio = (RadioButton) this.findViewById(R.id.main_radioBut_my);
		myRadio.setOnCheckedChangeListener(this);
		moreRadio = (RadioButton) this.findViewById(R.id.main_radioBut_more);
		moreRadio.setOnCheckedChangeListener(this);
		Tools.thirdPartPwdInfo(this, null);
		conVersion();
	}

	UserThirdPartyInterface userThird = null;

	/**
	 * 记录实现了第三方开关回调接口的Fragment
	 */
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		try {
			userThird = (UserThirdPartyInterface) fragment;
		} catch (Exception e) {
			System.out.println("类型转换报错");
		}
	}

	@SuppressLint("ResourceAsColor")
	private void setGroupIndex(int group, boolean isSwViewPage) {
		// Maps indexes 0 to 3 to home, products, my and more; any other index falls back to home.
		switch (group) {
		case 0:
			homeRadio.setChecked(true);
			break;
		case 1:
			productsRadio.setChecked(true);
			break;
		case 2:
			myRadio.setChecked(true);
			break;
		case 3:
			moreRadio.setChecked(true);
			break;
		default:
			homeRadio.setChecked(true);
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// RadioGroup reports both the newly checked and the unchecked button, so only the checked
		// one acts.
		if (isChecked) {
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			switch (buttonView.getId()) {
			case R.id.main_radioBut_home:
				// Every switch builds a new fragment instance rather than reusing an earlier one.
				fragmentTransaction.replace(R.id.main_container, Home_Fragment2.newInstance());
				break;
			case R.id.main_radioBut_products:
				fragmentTransaction.replace(R.id.main_container, Product_Fragment.newInstance());
				break;
			case R.id.main_radioBut_more:
				fragmentTransaction.replace(R.id.main_container, Find_Fragment.newInstance());
				break;
			case R.id.main_radioBut_my:
				// When logged out, the tab is remembered, login opens with request 10010, and the
				// method returns without committing or updating checkItemRadio.
				if (myApplication.getUserId_2() == null || myApplication.getUserId_2().equals("")) {
					checkCurrentItemRadio = buttonView.getId();
					startActivityForResult(new Intent(this, UserLogin_Activity.class), 10010);
					return;
				}
				fragmentTransaction.replace(R.id.main_container, MyInfo_Fragment.newInstance());
				break;
			}
			// commitAllowingStateLoss lets the switch run even after state is saved, such as when
			// it is triggered from onActivityResult or onResume.
			fragmentTransaction.commitAllowingStateLoss();
			checkItemRadio = buttonView.getId();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("req=" + requestCode + "  " + resultCode);
		if (requestCode == 10010 && resultCode == RESULT_OK) {
			// The pending tab is still checked, and setChecked(true) on a checked button fires no
			// change, so the group is cleared first to make onCheckedChanged run again.
			if (checkCurrentItemRadio > -1) {
				RadioGroup radioGroup = (RadioGroup) findViewById(R.id.main_bottom_radioGroup);
				radioGroup.clearCheck();
				RadioButton rb = (RadioButton) findViewById(checkCurrentItemRadio);
				rb.setChecked(true);
			}
			Tools.thirdPartPwdInfo(this, null);
		} else if (requestCode == 10010 && resultCode == RESULT_CANCELED) {
			// View ids are positive, so a value above 0 means a tab was committed before.
			// Cancelling returns to that tab, or to home when it was "my" or none.
			if (checkItemRadio > 0) {
				if (checkItemRadio == R.id.main_radioBut_my) {
					RadioButton rb = (RadioButton) findViewById(R.id.main_radioBut_home);
					rb.setChecked(true);
				} else {
					RadioButton rb = (RadioButton) findViewById(checkItemRadio);
					rb.setChecked(true);
				}
			} else {
				RadioButton rb = (RadioButton) findViewById(R.id.main_radioBut_home);
				rb.setChecked(true);
			}
		} else if (requestCode == 10011 && resultCode == RESULT_OK) {
			RadioButton rb = (RadioButton) findViewById(R.id.main_radioBut_home);
			rb.setChecked(true);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Public.checkIndex is a one-shot tab request from elsewhere; it is reset to -1 so it
		// applies only once.
		if (Public.checkIndex > -1) {
			setCheckItemRadio(Public.checkIndex);
			Public.checkIndex = -1;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (myHandler != null) {
			myHandler.removeCallbacksAndMessages(null);
		}
		unregisterHomeKeyReceiver(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 保存当前选中的tab
		super.onSaveInstanceState(outState);
		// The saved value is the tab's view id, not an index for setGroupIndex.
		if (checkItemRadio >= 0) {
			outState.putInt("checkItemRadio", checkItemRadio);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState.containsKey("checkItemRadio")) {
			checkItemRadio = savedInstanceState.getInt("checkItemRadio");
		}
	}

	public void setCheckItemRadio(int index) {
		setGroupIndex(index, true);
	}

	/**
	 * Static, so a single receiver is kept; unregistering clears it, and a second unregister does
	 * nothing.
	 */
	private static HomeWatcherReceiver mHomeKeyReceiver = null;

	private static void registerHomeKeyReceiver(Context context) {
		mHomeKeyReceiver = new HomeWatcherReceiver();
		// ACTION_CLOSE_SYSTEM_DIALOGS is broadcast by the system when, for example, the home or
		// recent-apps key is pressed.
		final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		context.registerReceiver(mHomeKeyReceiver, homeFilter);
	}

	private static void unregisterHomeKeyReceiver(Context context) {
		if (null != mHomeKeyReceiver) {
			context.unregisterReceiver(mHomeKeyReceiver);
			mHomeKeyReceiver = null;
		}
	}

	@Override
	public void upUserThirdParty(boolean isOpen) {
		super.upUserThirdParty(isOpen);
		// Only an "open" state is forwarded to userThird; a closed state stops at the superclass.
		if (isOpen) {
			if (userThird != null) {
				userThird.upUserThirdParty(true);
			}
		}
	}

	/**
	 * 从后台检查版本更新
	 */
	private void conVersion() {
		// The installed version code is sent as a string. Response code 1 shows an optional
		// update, 3 a forced one, and any other code or a failed call shows nothing.
		aboutImplements.conVersion(this, BaseUtils.getVersionCode(this) + "", new ResultListener() {

			@Override
			public void onResult(boolean isSucc, ResulCodeEnum resultCode, Object data) {
				if (isSucc) {
					Request_Bean result = (Request_Bean) data;
					int code = result.getCode();
					Updata_Version updata_Version = JSONObject.parseObject(result.getData().toString(), Updata_Version.class);
					switch (code) {
					case 1:
						showDialogRefresh(context, false, updata_Version.getRefreshContent(), updata_Version.getRefreshUrl());
						break;
					case 3:
						showDialogRefresh(context, true, updata_Version.getRefreshContent(), updata_Version.getRefreshUrl());
						break;
					}
				}
			}
		});
	}

	/**
	 * 显示更新弹出框
	 * 
	 * @param isMust
	 *            是否强制更新
	 * @param uploadMessage
	 *            更新内容
	 * @param uploadPath
	 *            下载地址路径
	 */
	private void showDialogRefresh(final Context context, final boolean isMust, String uploadMessage, final String uploadPath) {
		// 更新提示
		if (uploadMessage == null || uploadMessage.equals("")) {
			// An empty or null message is replaced by a default notice.
			uploadMessage = "新版本已发布，请立即更新";
		}

		BasicDialog.Builder builder = new BasicDialog.Builder(context, false);
		builder.setTitle("检测到新版本");
		if (isMust) {
			builder.setSubTitle("（强制更新）");
			builder.setSubTitleColor(getResources().getColor(R.color.red));
		}
		// Html.fromHtml turns markup in the server message into plain text, so tags are not shown
		// literally.
		String htmlMsg = Html.fromHtml(uploadMessage).toString();
		builder.setMessage(htmlMsg);
		builder.setCancelButton("取消更新", false, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// On a forced update, cancelling finishes the activity and exits the process, so
				// the old version cannot be used.
				if (isMust) {
					finish();
					System.exit(0);
				}
			}
		});
		builder.setConfirmButton("立即更新", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// UploadService receives the download address and the local path Public.APK_Path
				// to save the file.
				Intent intent = new Intent(context, UploadService.class);
				intent.putExtra("saveFilePath", Public.APK_Path);
				intent.putExtra("uploadFilePath", uploadPath);
				context.startService(intent);
			}
		});
		builder.create().show();
	}
}
