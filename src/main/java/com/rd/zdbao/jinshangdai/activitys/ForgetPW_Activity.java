/*
 * Lets a user reset the login password with a phone number, an SMS verification code and a new
 * password entered twice. Tapping the code button checks the number and asks the server to send a
 * code. A successful send starts a 120-second countdown, and taps on the button are ignored until
 * it ends. A Timer thread lowers the shared time field and posts to a Handler, which redraws the
 * button and stops the timer at zero. Submit checks every input, then sends MD5 digests of both
 * passwords and closes the screen on success.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.tools.Tools;
import com.rd.zdbao.jinshangdai.view.BasePwdEditText;
import com.rd.zdbao.jinshangdai.view.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.util.MD5;

/**
 * 忘记密码
 * */
public class ForgetPW_Activity extends BasicActivity implements
		View.OnClickListener {

	TextView getAuthCode;
	TextView contactKF;
	/**
	 * These custom fields return their text through getContent, not getText.
	 */
	private BasePwdEditText passWord, passWordAffirm;
	ClearEditText passWordEdit, passWordAffirmEdit, mobileEdit, authCodeEdit;
	ImageView passWordIcon, passWordAffirmIcon;
	
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_forget_pw);
		initViewTitle();
		// Both setup steps look up views, so they must run after setContentView.
		initView();
	}
	
	private void initViewTitle(){
		TextView actionbar_tv_name = (TextView)findViewById(R.id.actionbar_tv_name);
		actionbar_tv_name.setVisibility(View.VISIBLE);
		actionbar_tv_name.setText("忘记密码");
		Button actionbar_btn_left = (Button)findViewById(R.id.actionbar_btn_left);
		actionbar_btn_left.setVisibility(View.VISIBLE);
		actionbar_btn_left.setBackgroundResource(R.drawable.title_back);
		actionbar_btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	
	private void initView() {
		
		
		getAuthCode = (TextView) findViewById(R.id.activityForgetPW_getAuthCode);
		getAuthCode.setOnClickListener(this);
		contactKF = (TextView) findViewById(R.id.activityForgetPW_contactKF);
		// Html.fromHtml colours only the number read from the kf_mobile string resource; tapping
		// the text opens Tools.showPhoneDialog.
		contactKF
				.setText(Html
						.fromHtml("如有疑问，请联系客服：<font color=#12ADFF>"
								+ getResources().getString(R.string.kf_mobile)
								+ "</font>"));
		contactKF.setOnClickListener(this);
		passWord = (BasePwdEditText) findViewById(R.id.activityForgetPW_passWord);
		passWordAffirm = (BasePwdEditText) findViewById(R.id.activityForgetPW_passWordAffirm);

		findViewById(R.id.activityForgetPW_submitBtn).setOnClickListener(this);
		mobileEdit = (ClearEditText)findViewById(R.id.activityForgetPW_mobile);
		authCodeEdit =(ClearEditText)findViewById(R.id.activityForgetPW_authCode);
	}
	
	/**
	 * 校验并提交数据
	 * @param phoneNumber 手机
	 * @param passWord 登录密码
	 * @param passWordAffirm 确认登录密码
	 * @param authCode 验证码
	 * */
	private void requestData(String phoneNumber,String passWord,String passWordAffirm,String authCode) {

		// Guards calls that bypass onClick's checks: a null or empty entry shows a toast and sends
		// no request.
		if (passWord == null || passWord.equals("") || passWordAffirm == null
				|| passWordAffirm.equals("")) {
			myApplication.showToastInfo("请输入新密码");
			return;
		}
		
		// Each entry is hashed separately as an upper-case hex digest, and only the digests reach
		// findLoginPwd.
		String pwdMD5 = MD5.md5(passWord).toUpperCase();
		String pwdMD5Affirm = MD5.md5(passWordAffirm).toUpperCase();
		
		User_HttpProtocol.getInstance(this).findLoginPwd(phoneNumber,pwdMD5, pwdMD5Affirm,authCode, new ResultListener() {
			
			@Override
			public void onResult(boolean isSussess, ResulCodeEnum resultCode, Object resultData) {
				// On success resultData is cast to Request_Bean and its message shown before the
				// screen closes; on failure resultData's toString is shown and the user stays.
				if (isSussess) {
					Request_Bean bean = (Request_Bean)resultData;
					ForgetPW_Activity.this.myApplication.showToastInfo(bean.getMsg());
					finish();
				}else {
					ForgetPW_Activity.this.myApplication.showToastInfo(resultData.toString());
				}
			}
		});
		
	}
	
	
	/**
	 * 请求服务器发送验证码
	 * */
	private void requestSendMsg(String mobile){

		User_HttpProtocol.getInstance(this).getCodeByTransmitMobilePhone(mobile, "get_pwd_phone", new ResultListener() {
			
			@Override
			public void onResult(boolean isSussess, ResulCodeEnum resultCode, Object resultData) {
				if (isSussess) {
					
					// The countdown starts only after the server confirms the send, and the flag
					// check stops a second Timer from being created.
					if (!isTimerRun) {
						runTimer();
					}
					
				}else {
					// onClick disabled the number field before sending, so a failed send unlocks
					// it for correction.
					mobileEdit.setEnabled(true);
					myApplication.showToastInfo(resultData.toString());
				}
			}
		});
		
		
	
	}
	

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// 获取验证码
		case R.id.activityForgetPW_getAuthCode:
			// Taps during the countdown are ignored.
			if (isTimerRun) {
				break;
			}
           // 获取手机号
			String phoneNumber = mobileEdit.getText().toString();
            // The field is locked before validation, and both failure paths unlock it again.
            mobileEdit.setEnabled(false);
			boolean checkPhone = Tools.checkPhoneNumber(phoneNumber);

			if (checkPhone) {
				requestSendMsg(phoneNumber);
			} else {
				mobileEdit.setEnabled(true); 
				myApplication.showToastInfo("手机号输入有误");

			}

			break;
		// 提交按钮
		case R.id.activityForgetPW_submitBtn:

			
			String phoneNumber1 = mobileEdit.getText().toString();
			
			boolean checkPhone1 = Tools.checkPhoneNumber(phoneNumber1);

			if (checkPhone1) {

				String authCode = authCodeEdit.getText().toString();

				// 校验验证码
				if (authCode == null || authCode.equals("")) {
					myApplication.showToastInfo("请输入正确的验证码");
					return;
				}

				String pw = passWord.getContent();
				// The trimmed length must be at least 8, but the untrimmed value is hashed;
				// "1234567 " trims to 7 characters and is rejected.
				if (pw.equals("") || pw.trim().length() < 8) {
					myApplication.showToastInfo("密码格式输入有误");
					return;
				}

				String pwdAffirm = passWordAffirm.getContent();
				// Only two exactly equal entries, spaces included, reach requestData.
				if (pw != null && pwdAffirm != null && pw.equals(pwdAffirm)) {
					requestData(phoneNumber1,pw, pwdAffirm,authCode);
				} else {
					myApplication.showToastInfo("请确认两次密码输入一致");
				}

			} else {
				myApplication.showToastInfo("手机号输入有误");

			}
			break;

		// 联系客服
		case R.id.activityForgetPW_contactKF:
			Tools.showPhoneDialog(ForgetPW_Activity.this);
			break;

		default:
			break;
		}

	}

	/**
	 * Created with the main thread's looper, so handleMessage runs on the UI thread; it reads the
	 * time field, not the message contents.
	 */
	Handler iniTime = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			setLavetime(time);
		}
	};
	/**
	 * Seconds left; the Timer thread writes it and the Handler reads it.
	 */
	private int time;
	/**
	 * Non-null only while a countdown runs.
	 */
	private Timer timer = null;
	/* 用于重发验证码 */
	private boolean isTimerRun = false;

	private void runTimer() {
		timer = new Timer();
		isTimerRun = true;
		time = 120;

		getAuthCode.setTextColor(getResources().getColor(
				android.R.color.darker_gray));
		// Shows 120 at once, because the first tick comes only after one second.
		setLavetime(time);
		timer.schedule(new TimerTask() {

			@Override
			public void run() {

				// Runs off the main thread, so the view update goes through the Handler; after 120
				// ticks time reaches 0.
				time = time - 1;
				iniTime.sendEmptyMessage(0);

			}
		}, 1000, 1000);
	}

	private void setLavetime(int time) {
		// A positive value shows, for example, "119" followed by the register_codeagain text. Zero
		// or less stops the timer, clears the flag and restores the colour and text so a new code
		// can be requested.
		if (time > 0) {
			getAuthCode.setText(time
					+ getString(R.string.register_codeagain));
		} else {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			isTimerRun = false;
			getAuthCode.setTextColor(getResources().getColor(
					R.color.app_color));
			getAuthCode.setText(getText(R.string.register_codeagain_down));

		}

	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling here stops ticks that would otherwise post updates after the screen is gone.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
