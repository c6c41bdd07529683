/*
 * Drives a two-step email flow: with the "isBindEmail" extra it first verifies a code sent to the
 * already bound address, then reveals a second form to bind a new one; without it, the first form
 * binds an address directly. Code buttons call User_HttpProtocol, and each success starts a
 * 120-second countdown. A Timer thread decrements the shared time field and pings a Handler, which
 * redraws the button on the UI thread. Every confirm goes through a BasicDialog before the verify
 * request, and a successful bind finishes the activity.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.base.BasicDialog;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.utils.Textutils;
import com.rd.zdbao.jinshangdai.view.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;

public class BindEmail_Activity extends BasicActivity implements View.OnClickListener {
	private Context context;
	TextView actionbar_tv_name;
	// 上布局
	private ClearEditText edit_email1, edit_code1;
	private TextView getCode1;
	private Button next_btn;
	private LinearLayout bind_layout;
	private String myEmail;
	private boolean isBindEmail; // 是否绑定过邮箱
	// 下布局
	private ClearEditText edit_meail2, edit_code2;
	private TextView getCode2;
	private LinearLayout up_layout;
	private Button quer_btn;

	/**
	 * Handlers are built during activity construction on the main thread, so setLavetime runs
	 * there; each one passes the current shared time value to its own button, iniTime1 to getCode1
	 * and iniTime2 to getCode2.
	 */
	Handler iniTime1 = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			setLavetime(time, getCode1);
		};
	};
	Handler iniTime2 = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			setLavetime(time, getCode2);
		};
	};
	/**
	 * One Timer, flag and counter serve both code buttons, so at most one countdown is tracked at
	 * a time.
	 */
	private Timer timer = null;
	private boolean isTimerRun = false;
	/**
	 * Written by the Timer thread in runTimer and read by the Handlers when they process each
	 * message.
	 */
	private int time;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		context = this;
		setContentView(R.layout.activity_bindemail);
		initBarView();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void initBarView() {
		actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
		actionbar_tv_name.setVisibility(View.VISIBLE);
		actionbar_tv_name.setText(getResources().getString(
				R.string.accountsecurity_xiugai_yx));
		Button actionbar_btn_left = ((Button) findViewById(R.id.actionbar_btn_left));
		actionbar_btn_left.setVisibility(View.VISIBLE);
		actionbar_btn_left.setBackgroundResource(R.drawable.title_back);
		actionbar_btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initView() {
		edit_email1 = (ClearEditText) findViewById(R.id.edit_email1);
		edit_code1 = (ClearEditText) findViewById(R.id.edit_code1);
		getCode1 = (TextView) findViewById(R.id.getCode1);
		next_btn = (Button) findViewById(R.id.next_btn);
		bind_layout = (LinearLayout) findViewById(R.id.bind_layout);
		edit_meail2 = (ClearEditText) findViewById(R.id.edit_meail2);
		edit_code2 = (ClearEditText) findViewById(R.id.edit_code2);
		getCode2 = (TextView) findViewById(R.id.getCode2);
		quer_btn = (Button) findViewById(R.id.quer_btn);
		up_layout = (LinearLayout) findViewById(R.id.up_layout);

		getCode1.setOnClickListener(this);
		next_btn.setOnClickListener(this);

		getCode2.setOnClickListener(this);
		quer_btn.setOnClickListener(this);

		// Missing extra defaults to false, which selects the plain bind path.
		isBindEmail = getIntent().getBooleanExtra("isBindEmail", false);
		if (isBindEmail) { // 如果绑定了邮箱，则进行修改第一步
			myEmail = getIntent().getStringExtra("myEmail");
			// In bound mode the field holds a label plus the address, not a bare address, which is
			// why getCode1 in this mode skips format checks and sends no address from it.
			edit_email1.setText("已绑定邮箱  " + myEmail);
			edit_email1.setFocusable(false);
			edit_email1.setFocusableInTouchMode(false);
			edit_email1.setEnabled(false);
		} else { // 没有绑定邮箱则进行绑定邮箱第一步
			((TextView) findViewById(R.id.actionbar_tv_name)).setText("绑定邮箱");
			next_btn.setText(getResources().getString(R.string.bindmobile_queren));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getCode1: // 旧邮箱：发送邮箱验证码
			// Bound mode sends the code to the stored address without reading any field; unbound
			// mode validates and uses the typed address.
			if (isBindEmail) {
				checkPicCodeAndSendEmail();
			} else {
				sendEmailByTransferEmail(getCode1, iniTime1, edit_email1
						.getText().toString().trim());
			}
			break;
		case R.id.next_btn: // 旧邮箱：下一步
			if (isBindEmail) { // 如果绑定了邮箱，则验证验证码是否正确
				// Only emptiness is checked here, since the email field is locked in bound mode.
				if (edit_code1.getText().toString().trim().isEmpty()) {
					myApplication.showToastInfo("请填写验证码");
				} else {
					showDialogs(3);
				}
			} else {
				if (validationQueryBtn(edit_email1, edit_code1)) {
					showDialogs(1);
				}
			}
			break;
		case R.id.getCode2: // 新邮箱：发送邮箱验证码
			sendEmailByTransferEmail(getCode2, iniTime2, edit_meail2.getText()
					.toString().trim());
			break;
		case R.id.quer_btn: // 新邮箱：确认
			if (validationQueryBtn(edit_meail2, edit_code2)) {
				showDialogs(2);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 发送邮箱验证码
	 */
	private void sendEmailByTransferEmail(final TextView getAuthCode,
			final Handler iniTime, String email) {
		// Empty input is rejected before the format check, so the user sees "请填写邮箱" rather than a
		// format error.
		if (email.isEmpty()) {
			myApplication.showToastInfo("请填写邮箱");
		} else if (!Textutils.isEmail(email)) {
			myApplication.showToastInfo("邮箱格式不正确，请重新填写");
		} else {
			showProgressDialog("");
			User_HttpProtocol.getInstance(context).sendEmailByTransferEmail(
					email, new ResultListener() {
						@Override
						public void onResult(boolean isSucc,
								ResulCodeEnum resultCode, Object obj) {
							// On success the countdown starts and the second form's email field
							// and the pressed button are locked until setLavetime reaches zero.
							if (isSucc) {
								runTimer(getAuthCode, iniTime);
								edit_meail2.setEnabled(false);
								edit_meail2.setFocusable(false);
								getAuthCode.setEnabled(false);
							} else {
								// On failure the second form's email and code button are
								// re-enabled and the server's message is shown.
								edit_meail2.setEnabled(true);
								edit_meail2.setFocusable(true);
								getCode2.setEnabled(true);
								edit_meail2.requestFocus();
								myApplication.showToastInfo("" + obj.toString());
							}
							hideProgressDialog();
						}
					});
		}
	}

	/**
	 * 验证新邮箱验证码是否正确
	 */
	private void checkCodeForBindEmailByNewEmail(String email, String validCode) {
		showProgressDialog("");
		User_HttpProtocol.getInstance(context)
				.checkCodeForBindEmailByNewEmail(email, validCode,
						new ResultListener() {
							@Override
							public void onResult(boolean isSucc,
									ResulCodeEnum resultCode, Object obj) {
								// The server's acceptance of the new address ends the flow by
								// closing the screen; on failure the user stays to retry.
								if (isSucc) {
									finish();
								} else {
									myApplication.showToastInfo("" + obj.toString());
								}
								hideProgressDialog();
							}
						});
	}

	/**
	 * 向已绑定邮箱发送验证码
	 */
	private void checkPicCodeAndSendEmail() {
		showProgressDialog("");
		User_HttpProtocol.getInstance(context).checkPicCodeAndSendEmail(
				new ResultListener() {
					@Override
					public void onResult(boolean isSucc,
							ResulCodeEnum resultCode, Object obj) {
						if (isSucc) {
							// Skips restarting the countdown if one is already running, so a
							// repeat send doesn't reset it to 120.
							if (!isTimerRun) {
								runTimer(getCode1, iniTime1);
								edit_email1.setEnabled(false);
								edit_email1.setFocusable(false);
								getCode1.setEnabled(false);
							}
							// A successful result is cast to Request_Bean to show the server
							// message; a failure result is shown through toString.
							Request_Bean bean = (Request_Bean) obj;
							myApplication.showToastInfo(bean.getMsg());
						} else {
							myApplication.showToastInfo(obj.toString());
							edit_email1.setEnabled(true);
							edit_email1.setFocusable(true);
							edit_email1.requestFocus();
							getCode1.setEnabled(true);
						}
						hideProgressDialog();
					}
				});
	}

	/**
	 * 验证邮箱验证码是否正确
	 */
	private void checkEmailCode(String validCode) {
		showProgressDialog("");
		User_HttpProtocol.getInstance(context).checkEmailCode(validCode,
				new ResultListener() {
					@Override
					public void onResult(boolean isSucc,
							ResulCodeEnum resultCode, Object obj) {
						if (isSucc) {
							// Stops the first-step countdown and drops queued ticks before
							// switching forms, so no stale tick redraws a hidden button.
							if (timer != null) {
								timer.cancel();
								timer = null;
							}
							iniTime1.removeCallbacksAndMessages(null);
							iniTime2.removeCallbacksAndMessages(null);
							bind_layout.setVisibility(View.GONE);
							up_layout.setVisibility(View.VISIBLE);
						} else {
							myApplication.showToastInfo("" + obj.toString());
						}
						hideProgressDialog();
					}
				});
	}

	/**
	 * Checks run in order (email empty, email format, code empty) and only the first failure is
	 * reported; returns true only when all three pass.
	 */
	private boolean validationQueryBtn(EditText email, EditText newCode) {
		boolean flag = false;
		String emails = email.getText().toString().trim();
		String code = newCode.getText().toString().trim();

		if (TextUtils.isEmpty(emails)) {
			myApplication.showToastInfo("请填写邮箱");
		} else if (!Textutils.isEmail(emails)) {
			myApplication.showToastInfo("邮箱格式不正确，请重新填写");
		} else if (TextUtils.isEmpty(code)) {
			myApplication.showToastInfo("请填写验证码");
		} else {
			flag = true;
		}
		return flag;
	}

	/**
	 * 打开弹窗页面
	 */
	private void showDialogs(final int type) {
		// type selects both the dialog text and the request sent on confirm: 1 binds from the
		// first form, 2 binds from the second form, 3 verifies the old-address code.
		final BasicDialog.Builder builder = new BasicDialog.Builder(context);
		switch (type) {
		case 1:
			builder.setTitle(getResources().getString(
					R.string.accountsecurity_bangding_yx));
			builder.setMessage("确认要绑定该邮箱？");
			break;
		case 2:
			builder.setTitle(getResources().getString(
					R.string.accountsecurity_xiugai_yx));
			builder.setMessage("确定将绑定邮箱修改为" + edit_meail2.getText().toString()
					+ "？");
			break;
		case 3:
			builder.setTitle(getResources().getString(
					R.string.accountsecurity_xiugai_yx));
			builder.setMessage("确认修改已绑定邮箱？");
			break;
		}
		builder.setCancelButton("取消", false,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogs, int which) {
						dialogs.dismiss();
					}
				});
		builder.setConfirmButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogs, int which) {
				dialogs.dismiss();
				// Field values are read at confirm time, not when the dialog was built, so edits
				// made while the dialog is open are used.
				switch (type) {
				case 1:
					checkCodeForBindEmailByNewEmail(edit_email1.getText()
							.toString().trim(), edit_code1.getText().toString()
							.trim());
					break;
				case 2:
					checkCodeForBindEmailByNewEmail(edit_meail2.getText()
							.toString().trim(), edit_code2.getText().toString()
							.trim());
					break;
				case 3:
					checkEmailCode(edit_code1.getText().toString().trim());
					break;
				default:
					break;
				}
			}
		});
		builder.create().show();
	}

	/**
	 * A new Timer is created and time is reset on each call; the first tick fires after one
	 * second, then every second.
	 */
	private void runTimer(final TextView getAuthCode, final Handler iniTime) {
		timer = new Timer();
		isTimerRun = true;
		time = 120;
		getAuthCode.setTextColor(getResources().getColor(
				android.R.color.darker_gray));
		// Draws "(120)" at once so the button shows the countdown before the first one-second
		// tick.
		setLavetime(time, getAuthCode);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Runs off the UI thread, so it only decrements and posts; all view updates happen
				// through the Handler.
				time = time - 1;
				iniTime.sendEmptyMessage(0);
			}
		}, 1000, 1000);
	}

	/**
	 * The time parameter shadows the field. For example, with 120 the button reads the "again"
	 * text plus "(120)"; after 120 ticks it reaches 0 and takes the else branch.
	 */
	private void setLavetime(int time, TextView getAuthCode) {
		L.e("time:", time + "");
		// Any value above zero keeps the button showing the remaining seconds.
		if (time > 0) {
			L.e("1111111111111", "1111111111111");
			getAuthCode.setTextColor(getResources().getColor(R.color.app_color));
			getAuthCode
					.setText(new StringBuilder(getString(R.string.register_codeagain))
							.append("(").append(time).append(")").toString());
		} else {
			L.e("222222222222", "22222222222");
			// Cancelling here stops further ticks; messages already queued may still arrive with
			// time at or below zero and just re-run this branch.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			isTimerRun = false;
			// Both forms' fields and buttons are re-enabled regardless of which button started the
			// countdown.
			edit_email1.setEnabled(true);
			edit_email1.setFocusable(true);
			edit_email1.requestFocus();
			getCode1.setEnabled(true);

			edit_meail2.setEnabled(true);
			edit_meail2.setFocusable(true);
			getCode2.setEnabled(true);

			getAuthCode.setTextColor(getResources().getColor(R.color.app_color));
			getAuthCode.setText(getText(R.string.register_codeagain_down));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer and clears queued messages so no tick touches views after the activity
		// is destroyed.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		iniTime1.removeCallbacksAndMessages(null);
		iniTime2.removeCallbacksAndMessages(null);
	}
}
