/*
 * Runs phone-number registration: it validates the form, requests an SMS code, submits the account
 * and on success moves the user to gesture setup. Clicks route through onClick, which checks input
 * and hands off to requestSendMsg or requestData. Each of these calls User_HttpProtocol
 * asynchronously and reacts in a ResultListener. After a code is sent, runTimer starts a
 * once-a-second countdown on a Timer thread and posts each tick to the iniTime handler, so
 * setLavetime updates the button on the main thread. The countdown shares the time, timer and
 * isTimerRun fields with setLavetime and onDestroy.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.model.UserLog_Bean;
import com.rd.zdbao.jinshangdai.model.User_Cache_Bean;
import com.rd.zdbao.jinshangdai.tools.Tools;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.utils.UserInfoCacheUtils;
import com.rd.zdbao.jinshangdai.view.BasePwdEditText;
import com.rd.zdbao.jinshangdai.view.ClearEditText;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.util.MD5;

/**
 * 注册页面
 */
public class Register_Activity extends BasicActivity implements OnClickListener {
	private boolean isShowImgCode = true; // 是否显示验证码

	ClearEditText mobileEdit, authCodeEdit, referrerEdit;
	BasePwdEditText passWord;
	ClearEditText passWordEdit;
	TextView getAuthCode;
	CheckBox userAgreementCheck;

	private LinearLayout ll_codeImg_container; // 图形验证码布局

	private EditText et_codeImg_input; // 输入图形验证码

	private ImageView iv_getCodeImg; // 获取图形验证码

	/**
	 * Created on the main thread as a field initializer, so ticks sent from the Timer thread are
	 * handled where views may be touched. It reads the shared time field rather than anything
	 * carried in the message.
	 */
	Handler iniTime = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			setLavetime(time);
		}
	};

	private Timer timer = null;
	/**
	 * Volatile because the TimerTask thread decrements it while the main-thread handler reads it.
	 */
	private volatile int time;
	/**
	 * Guards against starting a second countdown while one is running; set in runTimer and cleared
	 * only when setLavetime sees the count reach zero.
	 */
	private boolean isTimerRun = false;
	protected final static int FINISH_LOGIN = 0x0001;
	private String openInfo;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_user_register);
		// May be null when the launching intent has no such extra; it is passed unchanged as the
		// last argument of the register request.
		openInfo = getIntent().getStringExtra("openInfo");
		initViewTitle();
		initView();
	}

	private void initViewTitle() {
		Button titleLeft = (Button) findViewById(R.id.actionbar_btn_left);
		titleLeft.setVisibility(View.VISIBLE);
		titleLeft.setBackgroundResource(R.drawable.title_back);
		titleLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View paramView) {
				finish();
			}
		});
	}

	private void initView() {
		findViewById(R.id.activityRegister_login).setOnClickListener(this);
		findViewById(R.id.activityRegister_registerBtn).setOnClickListener(this);
		findViewById(R.id.activityRegister_userAgreement).setOnClickListener(this);
		mobileEdit = ((ClearEditText) findViewById(R.id.activityRegister_mobile));
		authCodeEdit = ((ClearEditText) findViewById(R.id.activityRegister_authCode));
		getAuthCode = ((TextView) findViewById(R.id.activityRegister_getAuthCode));
		getAuthCode.setOnClickListener(this);
		passWord = ((BasePwdEditText) findViewById(R.id.activityRegister_passWord));
		referrerEdit = ((ClearEditText) findViewById(R.id.activityRegister_referrerMobile));
		userAgreementCheck = ((CheckBox) findViewById(R.id.activityRegister_userAgreementCheck));
	}

	/**
	 * 请求图形验证码数据
	 */
	private void requestImgCode() {

		User_HttpProtocol.getInstance(Register_Activity.this).getImgCode(new ResultListener() {

			@Override
			public void onResult(boolean isSucc, ResulCodeEnum resultCode, Object resultObj) {
				if (isSucc) {
					Request_Bean base = (Request_Bean) resultObj;

					if (isShowImgCode) {// 后台验证码可显示

						String imgCodeStr = "";
						Bitmap bm = Tools.stringtoBitmap(imgCodeStr);
						iv_getCodeImg.setImageBitmap(bm);
					}

				} else {
					myApplication.showToastInfo("" + resultObj.toString());
				}

			}
		});
	}

	/**
	 * 请求注册
	 */
	private void requestData(final String mobiles, final String pwd, String acode, String code_invite, String useId) {

		// On success the response data is parsed into the login bean and saved. Registration is
		// then reported to the analytics library, and the account is appended to the cached user
		// list. Gesture setup is opened and FINISH_LOGIN is returned to the caller. Any exception
		// along this chain, such as null data or a failed parse, is caught and shown as a generic
		// registration error instead of crashing.
		User_HttpProtocol.getInstance(Register_Activity.this).checkMobileCode(mobiles, pwd, acode, code_invite, useId,
				new ResultListener() {

					@Override
					public void onResult(boolean isSucc, ResulCodeEnum resultCode, Object resultObj) {
						if (isSucc) {

							try {
								Request_Bean resultBean = (Request_Bean) resultObj;
								myApplication.showToastInfo(resultBean.getMsg());

								UserLog_Bean userLoginBean = JSONObject.parseObject(resultBean.getData().toString(),
										UserLog_Bean.class);

								userLoginBean.setMobile(mobiles);
								// 保存用户信息
								Tools.saveUserLoginInfo(userLoginBean, Register_Activity.this);
								// 统计注册用户
								TalkingDataAppCpa.onRegister(userLoginBean.getUid());

								User_Cache_Bean userBean = new User_Cache_Bean();
								userBean.setUid(userLoginBean.getUid());
								userBean.setPhone(mobileEdit.getText().toString());
								// pwd here is the uppercase MD5 hex built in onClick, always 32
								// characters, so substring(5, 12) keeps the 7 characters at
								// indices 5 to 11.
								userBean.setPassWord(pwd.substring(5, 12));// 密码中间7个字符
																			// 缓存
								userBean.setGestureCode("");
								List<User_Cache_Bean> userlist = UserInfoCacheUtils
										.getUserInfoList(Register_Activity.this);
								// No cached list yet (first account on this device) yields null,
								// so a new list is started before appending.
								if (userlist == null) {
									userlist = new ArrayList<User_Cache_Bean>();
								}
								userlist.add(userBean);
								UserInfoCacheUtils.saveUserInfoList(Register_Activity.this, userlist);

								Intent intent = new Intent(Register_Activity.this, Gesture_Activity.class);
								intent.putExtra("isVerify", false);
								intent.putExtra("isReset", false);
								intent.putExtra("ToRealName", true);
								startActivity(intent);
								setResult(FINISH_LOGIN);
								finish();
								L.e("注册页面", "finished");

							} catch (Exception e) {
								e.printStackTrace();
								myApplication.showToastInfo("注册数据异常，请返回登录");
							}

						} else {
							myApplication.showToastInfo("" + resultObj.toString());
						}

					}
				});
	}

	/**
	 * 注册时获取短信验证码
	 */
	private void requestSendMsg(String mobile) {
		User_HttpProtocol.getInstance(Register_Activity.this).sendActivateOrCode(mobile, new ResultListener() {

			@Override
			public void onResult(boolean isSucc, ResulCodeEnum resultCode, Object resultObj) {
				Request_Bean resultData = null;
				if (isSucc) {

					resultData = (Request_Bean) resultObj;
					myApplication.showToastInfo(resultData.getMsg());
					// A repeated success while a countdown is already running only shows the toast
					// and leaves the existing timer alone.
					if (!isTimerRun) {
						runTimer();
					}

				} else {
					// Undoes the disabling done in onClick so the user can correct the number and
					// retry.
					mobileEdit.setEnabled(true);
					getAuthCode.setEnabled(true);
					myApplication.showToastInfo("" + resultObj.toString());
				}

			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.activityRegister_login:
			finish();
			break;
		case R.id.activityRegister_getAuthCode:
			String mobile = mobileEdit.getText().toString();
			// Both controls are disabled before the request so the code cannot be requested twice.
			// They are re-enabled on an invalid number, on a failed request, or when the countdown
			// ends.
			mobileEdit.setEnabled(false);
			getAuthCode.setEnabled(false);
			if (Tools.checkPhoneNumber(mobile)) {

				requestSendMsg(mobile);
			} else {
				mobileEdit.setEnabled(true);
				getAuthCode.setEnabled(true);
				myApplication.showToastInfo("手机号输入有误");
			}
			break;

		case R.id.activityRegister_userAgreement:
			// 弹出用户协议
			String userAgreementUrl = "http://wx.lending-app.example/agreement.html";
			Dialog dialog = new UserRegisterProtocalDialog(Register_Activity.this, R.style.dialog, userAgreementUrl);
			dialog.show();
			WindowManager m = getWindowManager();
			Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
			// The attributes are changed after show(), which is when the dialog window is in use.
			// The window is pinned to the bottom at full screen width and screen height minus 180
			// pixels.
			android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
			p.gravity = Gravity.BOTTOM;
			p.width = d.getWidth(); // 宽度
			p.height = d.getHeight() - 180; // 高度
			dialog.getWindow().setAttributes(p);

			break;
		case R.id.activityRegister_registerBtn:
			// Checks run in a fixed order and stop at the first failure with its own toast. The
			// order is phone number, SMS code of at least 4 characters, password of at least 8
			// characters after trimming, password format, and then the agreement checkbox.
			String mobiles = mobileEdit.getText().toString();
			if (Tools.checkPhoneNumber(mobiles)) {
				String acode = authCodeEdit.getText().toString();
				if (acode != null && !acode.equals("") && acode.length() >= 4) {
					String pwd = passWord.getContent();
					if (!pwd.equals("") && pwd.trim().length() >= 8) {
						if (Tools.checkPassWord(pwd)) {
							if (!userAgreementCheck.isChecked()) {
								myApplication.showToastInfo("请选择同意《示例贷用户协议》");
								return;
							}
							String code_invite = referrerEdit.getText().toString();
							if (pwd != null) {
								if (!pwd.equals("")) {
									// Only the uppercase MD5 hex of the password is sent and later
									// cached, never the plain text.
									pwd = MD5.md5(pwd).toUpperCase();
								}
							}
							requestData(mobiles, pwd, acode, code_invite, openInfo);
						} else {
							myApplication.showToastInfo("密码格式不正确，请重试");
						}

					} else {
						myApplication.showToastInfo("请输入密码长度在8-16位");
					}

				} else {

					if (acode == null || acode.equals("")) {
						myApplication.showToastInfo("请输入您收到的短信验证码");
					} else {
						myApplication.showToastInfo("验证码格式有误");
					}

				}
			} else {
				if (mobiles == null || mobiles.equals("")) {
					myApplication.showToastInfo("请输入您的手机号");
				} else {
					myApplication.showToastInfo("手机号输入有误");
				}
			}
			break;

		default:
			break;
		}
	}

	private void runTimer() {

		timer = new Timer();
		isTimerRun = true;
		// Starts at 120 and shows "(120s)" immediately. The first decrement comes after 1000 ms,
		// so the label reads 119 after one second and the reset branch runs after about 120 ticks.
		time = 120;
		getAuthCode.setTextColor(getResources().getColor(android.R.color.darker_gray));
		setLavetime(time);
		timer.schedule(new TimerTask() {

			@Override
			public void run() {
				time--;
				iniTime.sendEmptyMessage(0);

			}
		}, 1000, 1000);

	}

	/**
	 * 设置还剩余的时间
	 * 
	 * @param time
	 */
	private void setLavetime(int time) {
		// When time is zero or less, the countdown ends. The timer is cancelled and nulled so
		// runTimer can build a fresh one, and the phone field and button are unlocked for a new
		// request.
		if (time > 0) {
			getAuthCode.setText(getString(R.string.register_codeagain) + "(" + time + "s)");
		} else {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			isTimerRun = false;
			getAuthCode.setTextColor(getResources().getColor(R.color.app_color));
			getAuthCode.setText(getText(R.string.register_codeagain_down));
			mobileEdit.setEnabled(true);
			getAuthCode.setEnabled(true);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stopping the timer and dropping queued messages keeps late ticks from reaching views
		// after the activity is gone.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		iniTime.removeCallbacksAndMessages(null);
	}

}
