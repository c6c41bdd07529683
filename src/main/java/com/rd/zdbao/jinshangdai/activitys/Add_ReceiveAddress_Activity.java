/*
 * Collects a consignee's name, phone, SMS code, area, zip code and street, and submits them as a
 * new delivery address. Tapping the code label requests an SMS code; on success a 120-second
 * countdown starts. A Timer ticks it and posts each tick to a Handler, so the label is updated on
 * the main thread, and the text fields and code label stay disabled until it ends. Tapping the
 * save row validates the fields and asks for confirmation. Confirming validates again and sends
 * the address, with province, city and county ids taken from the district view's tag. The
 * "nowCount" extra decides whether the default checkbox is forced on.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.base.BasicDialog;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.utils.DialogAreaWheel;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.utils.Public;
import com.rd.zdbao.jinshangdai.utils.Textutils;
import com.rd.zdbao.jinshangdai.utils.ToastUtil;
import com.rd.zdbao.jinshangdai.view.ClearEditText;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @see 收货地址 添加收货地址Activity
 */
public class Add_ReceiveAddress_Activity extends BasicActivity implements View.OnClickListener {

	private CheckBox addAddress_default;
	private LinearLayout addAddress_default_btn;
	private LinearLayout addAddress_district_layout;
	private TextView addAddress_district;
	private Context context;
	private ClearEditText addAddress_street;
	private ClearEditText addAddress_username;
	private ClearEditText addAddress_phone;
	private ClearEditText addAddress_identifyingcode;
	private ClearEditText zipcode;
	private TextView addAddress_getCode;
	DialogAreaWheel dialogAreaWheel;

	/**
	 * Copied from the "nowCount" intent extra; when it is 0, initView checks the default checkbox
	 * and disables it, so the saved address is always marked default.
	 */
	int nowCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// The caller must pass extras: getExtras() returns null for an Intent without any, and
		// this line would then throw.
		this.nowCount = getIntent().getExtras().getInt("nowCount");
		setContentView(R.layout.activity_add_address);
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
		TextView actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
		actionbar_tv_name.setVisibility(View.VISIBLE);
		actionbar_tv_name.setText(getResources().getString(R.string.accountsecurity_shouhuo_dz));
		Button actionbar_btn_left = (Button) findViewById(R.id.actionbar_btn_left);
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

		addAddress_username = (ClearEditText) findViewById(R.id.addAddress_username);
		addAddress_phone = (ClearEditText) findViewById(R.id.addAddress_phone);
		addAddress_identifyingcode = (ClearEditText) findViewById(R.id.addAddress_identifyingcode);
		addAddress_getCode = (TextView) findViewById(R.id.addAddress_getCode);
		addAddress_district = (TextView) findViewById(R.id.addAddress_district);
		addAddress_street = (ClearEditText) findViewById(R.id.addAddress_street);
		zipcode = (ClearEditText) findViewById(R.id.zipcode);
		addAddress_default = (CheckBox) findViewById(R.id.addAddress_default);
		addAddress_default_btn = (LinearLayout) findViewById(R.id.addAddress_default_btn);
		addAddress_district_layout = (LinearLayout) findViewById(R.id.addAddress_district_layout);

		if (nowCount == 0) {
			addAddress_default.setChecked(true);
			addAddress_default.setEnabled(false);
		} else {
			addAddress_default.setEnabled(true);
		}

		// The picker is built before the click listeners are attached, because the district
		// handlers call dialogAreaWheel.showDialog() and need it to exist.
		initWheelView();
		addAddress_district.setOnClickListener(this);
		addAddress_getCode.setOnClickListener(this);
		addAddress_default_btn.setOnClickListener(this);
		addAddress_district_layout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addAddress_getCode:
			sendMsg();
			break;
		case R.id.addAddress_district_layout:
			dialogAreaWheel.showDialog();
			// The district row and the district text view open the same picker, and both make the
			// text view visible.
			addAddress_district.setVisibility(View.VISIBLE);
			break;
		case R.id.addAddress_district:
			dialogAreaWheel.showDialog();
			addAddress_district.setVisibility(View.VISIBLE);
			break;

		case R.id.addAddress_default_btn:
			// The district text is read from a TextView here, and an empty selection fails
			// validation before the confirm dialog appears.
			boolean b = validationPassword(Textutils.getEditText(addAddress_username), Textutils.getEditText(addAddress_phone),
					Textutils.getEditText(addAddress_identifyingcode), Textutils.getEditText(addAddress_district), Textutils.getEditText(zipcode),
					Textutils.getEditText(addAddress_street));
			if (b) {
				showDialog();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Set by runTimer and cleared by setLavetime when the count reaches 0; sendMsg checks it so a
	 * second successful request does not start a second countdown.
	 */
	private boolean isTimerRun = false;
	private Timer timer = null;
	/**
	 * Seconds left in the countdown. The Timer thread decrements it, and the Handler reads it on
	 * the main thread.
	 */
	private int time;

	/**
	 * Created as a field initializer, so it binds to the Looper of the thread that constructs the
	 * activity. Each empty message redraws the countdown label from the current time.
	 */
	Handler iniTime = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			setLavetime(time, addAddress_getCode);
		}
	};

	/**
	 * @param addAddress_username
	 * @param addAddress_phone
	 * @param zipCode
	 * @param addAddress_district
	 * @param addAddress_street
	 * @param isCheck
	 * @param addAddress_identifyingcode
	 * @see 保存添加收货地址信息
	 */
	private void saveAddressInfo(String addAddress_username, String addAddress_phone, String zipCode, String addAddress_district, String addAddress_street,
			boolean isCheck, String addAddress_identifyingcode) {

		if (validationPassword(addAddress_username, addAddress_phone, addAddress_identifyingcode, addAddress_district, zipCode, addAddress_street)) {

			L.e("addAddress_username:", addAddress_username);
			L.e("addAddress_phone:", addAddress_phone);
			L.e("addAddress_district:", addAddress_district);
			L.e("addAddress_street:", addAddress_street);
			L.e("zipCode:", zipCode);
			L.e("isCheck:", "" + isCheck);
			// tag holds "provinceId,cityId,countyId" set by the area picker
			String[] addressStrs = ((String) this.addAddress_district.getTag()).split(",");
			String provinceCode = addressStrs[0];
			String cityCode = addressStrs[1];
			String countyCode = addressStrs[2];
			// The server flag is 1 for a default address and 0 otherwise.
			int isDef = isCheck ? 1 : 0;
			showProgressDialog("");
			// On success the result is cast to Request_Bean, its message is shown and the screen
			// closes; on failure o.toString() is shown. The progress dialog is hidden in both
			// cases.
			User_HttpProtocol.getInstance(this.context).addUserAddress("", addAddress_username, addAddress_phone, zipCode, provinceCode, cityCode, countyCode,
					addAddress_street, isDef, addAddress_identifyingcode, new ResultListener() {

						@Override
						public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
							if (isSucc) {

								Request_Bean model = (Request_Bean) o;
								ToastUtil.RightImageToast(context, model.getMsg(), "show");
								finish();
							} else {
								myApplication.showToastInfo("" + o.toString());
							}
							hideProgressDialog();
						}
					});

		}
	}

	private void sendMsg() {
		showProgressDialog("");
		User_HttpProtocol.getInstance(this.context).sendMsg("phone_code", new ResultListener() {

			@Override
			public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
				if (isSucc) {
					// On success the name, phone, street and zip fields and the code label are
					// locked until setLavetime unlocks them at zero.
					if (!isTimerRun) { // 没有倒计时
						runTimer(addAddress_getCode, iniTime);
						addAddress_username.setEnabled(false);
						addAddress_phone.setEnabled(false);
						addAddress_street.setEnabled(false);
						zipcode.setEnabled(false);
						addAddress_getCode.setEnabled(false);

					}
				} else {
					// A failed request re-enables the same five views and shows the returned
					// object's text.
					addAddress_username.setEnabled(true);
					addAddress_phone.setEnabled(true);
					addAddress_street.setEnabled(true);
					zipcode.setEnabled(true);
					addAddress_getCode.setEnabled(true);
					myApplication.showToastInfo("" + o.toString());
				}
				hideProgressDialog();
			}
		});
	}

	/**
	 * The checks run in a fixed order and stop at the first failure, so only one toast appears.
	 * For example, with an empty name and an empty phone, only the name message is shown. A
	 * non-empty phone must also match Public.phoneRegex.
	 */
	private boolean validationPassword(String addAddress_username_txt, String addAddress_phone_txt, String addAddress_identifyingcode_txt,
			String addAddress_district_txt, String zipcode_txt, String addAddress_street_txt) {
		if (addAddress_username_txt.isEmpty()) {
			myApplication.showToastInfo("收货人姓名不能为空！");
			return false;
		} else if (addAddress_phone_txt.isEmpty()) {
			myApplication.showToastInfo("手机号码不能为空！");
			return false;
		} else if (!addAddress_phone_txt.matches(Public.phoneRegex)) {
			myApplication.showToastInfo("手机号码格式不正确！");
			return false;
		} else if (addAddress_identifyingcode_txt.isEmpty()) {
			myApplication.showToastInfo("验证码不能为空！");
			return false;
		} else if (addAddress_district_txt.isEmpty()) {
			myApplication.showToastInfo("所在地区不能为空！");
			return false;
		} else if (zipcode_txt.isEmpty()) {
			myApplication.showToastInfo("邮政编码不能为空！");
			return false;
		} else if (addAddress_street_txt.isEmpty()) {
			myApplication.showToastInfo("所在街道不能为空！");
			return false;
		}
		return true;
	}

	/**
	 * Only the confirm button saves, and it reads the field values at the moment of confirming,
	 * not those checked before the dialog opened.
	 */
	private void showDialog() {

		BasicDialog.Builder builder = new BasicDialog.Builder(context);
		builder.setTitle(getResources().getString(R.string.accountsecurity_shouhuo_dz));
		builder.setMessage("确定保存？");
		builder.setCancelButton("取消", false, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setConfirmButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The arguments follow saveAddressInfo's order: zip code third, district fourth,
				// then street, checkbox state and code.
				saveAddressInfo(Textutils.getEditText(addAddress_username), Textutils.getEditText(addAddress_phone), Textutils.getEditText(zipcode),
						Textutils.getEditText(addAddress_district), Textutils.getEditText(addAddress_street), addAddress_default.isChecked(),
						Textutils.getEditText(addAddress_identifyingcode));
			}
		});
		builder.create().show();

	}

	/**
	 * @param getAuthCode
	 * @param iniTime
	 * @see 倒计时
	 */
	private void runTimer(final TextView getAuthCode, final Handler iniTime) {
		// Sets time to 120 and draws the first label at once. The TimerTask then runs every 1000
		// ms after a 1000 ms delay, decrementing time and posting message 0. After 120 ticks time
		// is 0, and setLavetime stops the timer.
		timer = new Timer();
		isTimerRun = true;
		time = 120;

		getAuthCode.setTextColor(getResources().getColor(android.R.color.darker_gray));
		setLavetime(time, getAuthCode);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				time--;
				iniTime.sendEmptyMessage(0);
			}
		}, 1000, 1000);

	}

	/**
	 * A positive count shows the retry text with the seconds in brackets. Zero or below cancels
	 * and clears the timer, resets isTimerRun, re-enables the locked views and shows the final
	 * label.
	 */
	private void setLavetime(int time, TextView getAuthCode) {

		if (time > 0) {
			getAuthCode.setText(getString(R.string.register_codeagain) + "(" + time + ")");
			getAuthCode.setTextColor(getResources().getColor(R.color.app_color));
		} else {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			isTimerRun = false;
			addAddress_username.setEnabled(true);
			addAddress_phone.setEnabled(true);
			addAddress_street.setEnabled(true);
			zipcode.setEnabled(true);
			addAddress_getCode.setEnabled(true);

			getAuthCode.setTextColor(getResources().getColor(R.color.app_color));
			getAuthCode.setText(getText(R.string.register_codeagain_down));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Cancelling the timer and removing queued messages keeps a pending tick from updating
		// views after the activity is destroyed.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		iniTime.removeCallbacksAndMessages(null); // 清空Handler中的消息
	}

	/**
	 * @see 初始化地址选择器
	 */
	private void initWheelView() {

		// The picker receives the district TextView, the same view whose tag saveAddressInfo later
		// splits into area ids.
		dialogAreaWheel = new DialogAreaWheel(this, addAddress_district, R.style.dialog_area_stytle, "");

	}
}
