/*
 * Runs the withdrawal screen: on creation it loads the usable balance and withdrawable total, and
 * when no card came in the intent extras it also loads the card from the server; it then fetches a
 * hint text. When the amount field loses focus, the amount is range-checked against 100 and
 * drawTotal and, if it passes, the fee and actual amount are fetched. The send-code and submit
 * buttons both pass through checkDataNull, where send_status decides whether an SMS code is
 * requested (refreshCode) or the withdrawal is submitted (requestDrawOperate). A 120-second resend
 * countdown is saved under the "sms_code" preference key and driven by a Timer posting to the
 * iniTime Handler; it locks the card, amount and password fields until it reaches zero.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.base.GlobalConfig;
import com.rd.zdbao.jinshangdai.http.Base_HttpProtocol;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.Hint_Bean;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.tools.Tools;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.xutils.common.util.MD5;

public class Withdraw_Activity extends BasicActivity {

	private LinearLayout withdraw_yinhangka_lay;
	private TextView withdraw_yinhangka;
	private EditText withdraw_jine;
	private EditText withdraw_jiaoyimima;
	private EditText withdraw_yanzhenma;
	private TextView withdraw_send_yanzhenma;
	private TextView withdraw_keyong;
	private TextView withdraw_ketixian;

	private TextView withdraw_keyong1;
	private TextView withdraw_ketixian1;

	private Dialog bankSelectDlg;
	private TextView withdraw_but;

	/**
	 * Comes from the intent extras or from the server's accountBank object; checkDataNull refuses
	 * to submit while it is empty, and finish() blanks it.
	 */
	private String bankId;
	private String bankName;
	private String hideBankNo;
	private LinearLayout ll_title, ll_title1;

	private TextView withdraw_actual_account, withdraw_actual_account1;
	private TextView withdraw_fee, withdraw_fee1;

	/**
	 * Raw strings from the account_withdraw response; the amount focus listener parses drawTotal
	 * as the upper bound.
	 */
	private String accountUsable, drawTotal;

	/**
	 * Null marks a fresh code request, which lets refreshCode start the countdown on success; the
	 * submit button overwrites it with the typed code.
	 */
	private String smscode;

	/**
	 * Parsed balances, assigned only when the server sends nonzero values. drawTotal00 is the
	 * limit checkDataNull enforces, so while it is still 0.0 every amount of 100 or more is
	 * refused as too large.
	 */
	private double accountUsable00, drawTotal00;

	private LinearLayout ll_tips_lay, ll_tips_lay1;
	/**
	 * Selects between two layout variants for the balances; it is set when the accountUsable
	 * string is longer than 5 characters, e.g. "12345.67".
	 */
	private boolean isDoubleLine;

	private LinearLayout ll_rootView;
	/**
	 * Last visible frame height; layout passes that leave it unchanged are ignored by
	 * listeningSoftKeyboard.
	 */
	private int usableHeightPrevious;

	/**
	 * Driven by the code field's focus changes and by clicks on it; it decides whether a click
	 * hides the keyboard or clears the field.
	 */
	private boolean isKeyBoardShowing = false;
	/**
	 * Only the amount field's focus listener sets this, so keyboard handling moves the caret only
	 * in that field.
	 */
	public EditText focusEdit = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw);

		Intent intent = getIntent();
		bankId = intent.getStringExtra("bankId");
		hideBankNo = intent.getStringExtra("hideBankNo");
		bankName = intent.getStringExtra("bankName");

		initBarView();
		initView();

		// When all three card extras are empty, the server's default card is shown; otherwise the
		// card passed in is kept and only the balances are loaded.
		if (TextUtils.isEmpty(bankId) && TextUtils.isEmpty(hideBankNo) && TextUtils.isEmpty(bankName)) {
			requestWithDrawAccount(true);
		} else {
			requestWithDrawAccount(false);
		}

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
		actionbar_tv_name.setText(getResources().getString(R.string.fundrecord_tixian));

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
		ll_title = (LinearLayout) findViewById(R.id.ll_title);
		ll_title1 = (LinearLayout) findViewById(R.id.ll_title1);
		ll_tips_lay = (LinearLayout) findViewById(R.id.ll_tips_lay);
		ll_tips_lay1 = (LinearLayout) findViewById(R.id.ll_tips_lay1);
		ll_rootView = (LinearLayout) findViewById(R.id.ll_rootView);

		listeningSoftKeyboard();

		withdraw_keyong = (TextView) findViewById(R.id.withdraw_keyong);
		withdraw_ketixian = (TextView) findViewById(R.id.withdraw_ketixian);

		withdraw_keyong1 = (TextView) findViewById(R.id.withdraw_keyong1);
		withdraw_ketixian1 = (TextView) findViewById(R.id.withdraw_ketixian1);

		withdraw_yinhangka_lay = (LinearLayout) findViewById(R.id.withdraw_yinhangka_lay);
		// Opening the card picker also finishes this screen, and finish() blanks bankId, bankName
		// and hideBankNo.
		withdraw_yinhangka_lay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Withdraw_Activity.this, Select_BankCard_Activity.class);
				startActivity(intent);
				finish();
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

			}
		});

		withdraw_yinhangka = (TextView) findViewById(R.id.withdraw_yinhangka);

		withdraw_jine = (EditText) findViewById(R.id.withdraw_jine);

		withdraw_jine.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				EditText ed = (EditText) v;
				if (hasFocus) {
					focusEdit = ed;
				} else {
					// Runs only when both the amount and drawTotal are non-empty. Examples: "50"
					// gives the below-100 toast; "150" with drawTotal "120.00" gives the
					// over-limit toast; "110" requests fee and actual amount. A parse failure
					// shows the service-error toast.
					String keContent = drawTotal;
					String content = withdraw_jine.getText().toString();
					if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(keContent)) {
						try {
							double count = Double.valueOf(content);
							double max = Double.valueOf(keContent);
							if (count < 100) {
								Toast.makeText(Withdraw_Activity.this, "提现金额不能小于100", Toast.LENGTH_SHORT).show();
							} else if (count > max) {
								Toast.makeText(Withdraw_Activity.this, "提现金额不能大于可提现金额", Toast.LENGTH_SHORT).show();
							} else {
								requestActualAccountAndFee(withdraw_jine.getText().toString());
							}
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(Withdraw_Activity.this, "服务异常", Toast.LENGTH_SHORT).show();
						}
					}

				}
			}
		});
		// Keeps the amount to a single decimal point, two decimals and no leading zeros
		withdraw_jine.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// A second point removes the last character, e.g. "12.3." becomes "12.3". Each
				// setText triggers this watcher again on the new text.
				if (withdraw_jine.getText().toString().indexOf(".") >= 0) {
					if (withdraw_jine.getText().toString()
							.indexOf(".", withdraw_jine.getText().toString().indexOf(".") + 1) > 0) {
						withdraw_jine.setText(withdraw_jine.getText().toString().substring(0,
								withdraw_jine.getText().toString().length() - 1));
						withdraw_jine.setSelection(withdraw_jine.getText().toString().length());
					}
				}

				// More than two digits after the point are cut off, e.g. "12.345" becomes "12.34",
				// and the caret moves to the end.
				if (s.toString().contains(".")) {
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
						withdraw_jine.setText(s);
						withdraw_jine.setSelection(s.length());
					}
				}
				// A lone "." becomes "0.", with the caret placed after the point.
				if (s.toString().trim().substring(0).equals(".")) {
					s = "0" + s;
					withdraw_jine.setText(s);
					withdraw_jine.setSelection(2);
				}

				// A leading zero followed by anything but a point is cut back to "0", e.g. "05"
				// becomes "0".
				if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
					if (!s.toString().substring(1, 2).equals(".")) {
						withdraw_jine.setText(s.subSequence(0, 1));
						withdraw_jine.setSelection(1);
						return;
					}
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void afterTextChanged(Editable s) {
			}
		});
		withdraw_jiaoyimima = (EditText) findViewById(R.id.withdraw_jiaoyimima);
		withdraw_yanzhenma = (EditText) findViewById(R.id.withdraw_yanzhenma);

		withdraw_yanzhenma.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With the keyboard flagged as showing and text present, a click hides the
				// keyboard; in any other case the field is cleared and the flag is set.
				if (isKeyBoardShowing && withdraw_yanzhenma.getText().toString().length() > 0) {
					if (getWindow().peekDecorView() != null) {
						InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						inputmanger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
						isKeyBoardShowing = false;
					}
				} else {
					withdraw_yanzhenma.getText().clear();
					isKeyBoardShowing = true;
				}
			}
		});

		withdraw_yanzhenma.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					isKeyBoardShowing = true;
				} else {
					isKeyBoardShowing = false;
				}
			}
		});

		withdraw_send_yanzhenma = (TextView) findViewById(R.id.withdraw_send_yanzhenma);
		withdraw_send_yanzhenma.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String bankNum = withdraw_yinhangka.getText().toString();
				String tender_pass = withdraw_jiaoyimima.getText().toString();
				String withdraw_money = withdraw_jine.getText().toString();
				// Clicks are ignored while the countdown runs. Clearing smscode and setting
				// send_status sends the validation through to refreshCode instead of a submit.
				if (!isTimerRun) {
					smscode = null;
					withdraw_yanzhenma.getText().clear();
					send_status = true;
					checkDataNull(bankNum, tender_pass, withdraw_money);
				}
			}
		});

		// Resume the resend countdown if a code was sent less than 120 seconds ago
		long last_time = SharedPreferencesUtil.getLong(GlobalConfig.sp_name, "sms_code", 0L, this);
		// Resumes any countdown still under way, e.g. a code sent 45 seconds ago gives s = 45 and
		// runTimer(75). A stored time of 0 means no code was sent.
		if (last_time > 0) {
			long s = (System.currentTimeMillis() - last_time) / (1000);
			if (s < 120) {
				withdraw_send_yanzhenma.setClickable(false);
				runTimer((int) (120 - s));
			}
		}
		withdraw_but = (TextView) findViewById(R.id.withdraw_but);
		withdraw_but.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String bankNum = withdraw_yinhangka.getText().toString();
				String tender_pass = withdraw_jiaoyimima.getText().toString();
				String withdraw_money = withdraw_jine.getText().toString();
				// The typed code is stored before validation, and send_status false makes
				// checkDataNull go on to the code and bankId checks and then submit.
				smscode = withdraw_yanzhenma.getText().toString();
				send_status = false;
				checkDataNull(bankNum, tender_pass, withdraw_money);
			}

		});

		withdraw_actual_account = (TextView) findViewById(R.id.withdraw_actual_account);
		withdraw_fee = (TextView) findViewById(R.id.withdraw_fee);

		withdraw_actual_account1 = (TextView) findViewById(R.id.withdraw_actual_account1);
		withdraw_fee1 = (TextView) findViewById(R.id.withdraw_fee1);

		hintText = (TextView) findViewById(R.id.recharge_hint);

		reqestHint();
	}

	/**
	 * Checks run in a fixed order and only the first failure is shown as a toast. The "请选择银行卡"
	 * placeholder set elsewhere counts as no card chosen. When send_status is true the chain stops
	 * at refreshCode, so requesting a code needs a card, a password and an amount from 100 up to
	 * drawTotal00. It never needs a typed code or bankId.
	 */
	private void checkDataNull(String bankNum, String tender_pass, String withdraw_money) {
		if (!Tools.checkStringNoNull(bankNum)) {
			myApplication.showToastInfo("银行卡不能为空");
		} else if (bankNum.equals("请选择银行卡")) {
			myApplication.showToastInfo("请选择银行卡");
		} else if (!Tools.checkStringNoNull(withdraw_money)) {
			myApplication.showToastInfo("提现金额不能为空");
		} else if (!Tools.checkStringNoNull(tender_pass)) {
			myApplication.showToastInfo("交易密码不能为空");
		} else if (Double.valueOf(withdraw_money) < 100) {
			myApplication.showToastInfo("提现金额不能少于100");
		} else if (Double.valueOf(withdraw_money) > drawTotal00) {
			myApplication.showToastInfo("提现金额必须小于可提现金额！");
		} else if (send_status) {
			refreshCode();
		} else if (!Tools.checkStringNoNull(smscode)) {
			myApplication.showToastInfo("请输入验证码");
		} else {
			if (TextUtils.isEmpty(bankId)) {
				myApplication.showToastInfo("请选择银行卡");
			} else {
				// Only the upper-cased MD5 hex digest of the password goes into the request.
				String payPwd_md5 = MD5.md5(tender_pass).toUpperCase();
				requestDrawOperate(bankId, withdraw_money, payPwd_md5, smscode);
			}
		}
	}

	/**
	 * Requires a logged-in user; otherwise it opens the login screen with request code 10010. A
	 * success with bean code 1 shows the server message and closes the screen, any other code
	 * leaves the screen as it is, and a failure shows the returned object's text.
	 */
	private void requestDrawOperate(String bankId, String drawAmount, String payPwd, String verifyCode) {
		if (!myApplication.getUserId_2().isEmpty()) {
			showProgressOnTouchDialog("加载中...", false);
			User_HttpProtocol.getInstance(this).drawOperate(bankId, drawAmount, payPwd, verifyCode, new ResultListener() {

				@Override
				public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
					hideProgressDialog();
					if (isSucc) {

						Request_Bean bean = (Request_Bean) o;

						if (bean.getCode() == 1) {
							myApplication.showToastInfo("" + bean.getMsg());
							finish();
						}
					} else {
						myApplication.showToastInfo("" + o.toString());
					}
				}
			});

		} else {
			L.e("requestDrawOperate", "提现页面请求错误");
			startActivityForResult(new Intent(this, UserLogin_Activity.class), 10010);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}

	}

	/**
	 * The progress dialog is hidden before the result is handled. The data field is parsed as JSON
	 * for accountUsable, drawTotal and, when fillBankCard is set, the accountBank object. A failed
	 * request shows the error and the card placeholder.
	 */
	private void requestWithDrawAccount(final boolean fillBankCard) {
		if (!myApplication.getUserId_2().isEmpty()) {
			showProgressOnTouchDialog("加载中...", false);
			User_HttpProtocol.getInstance(this).account_withdraw(new ResultListener() {

				@Override
				public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
					hideProgressDialog();
					if (isSucc) {
						Request_Bean bean = (Request_Bean) o;
						JSONObject json = JSON.parseObject(bean.getData().toString());
						accountUsable = json.getString("accountUsable");
						drawTotal = json.getString("drawTotal");
						if (!TextUtils.isEmpty(accountUsable) && !TextUtils.isEmpty(drawTotal)) {
							// The string length, not the numeric value, picks the layout, e.g.
							// "100.00" (6 characters) uses the double-line views.
							if (accountUsable.length() > 5) {
								isDoubleLine = true;
								setWithDrawData(accountUsable, drawTotal);
							} else {
								isDoubleLine = false;
								setWithDrawData(accountUsable, drawTotal);
							}
						}

						if (fillBankCard) {
							JSONObject accountBank = json.getJSONObject("accountBank");
							if (accountBank != null) {
								bankName = accountBank.getString("bankName");
								bankId = accountBank.getString("bankId");
								// When both bankName and bankId are empty, the placeholder is
								// shown and hideBankNo is left as it was.
								if (TextUtils.isEmpty(bankName) && TextUtils.isEmpty(bankId)) {
									withdraw_yinhangka.setText("请选择银行卡");
								} else {
									hideBankNo = accountBank.getString("hideBankNo");
									withdraw_yinhangka.setText(bankName + "\t" + hideBankNo);
								}
							} else {
								withdraw_yinhangka.setText("请选择银行卡");
							}
						} else {
							// Shows the card from the intent extras, with a tab between the name
							// and the masked number.
							withdraw_yinhangka.setText(bankName + "\t" + hideBankNo);
						}

					} else {
						myApplication.showToastInfo("" + o.toString());
						withdraw_yinhangka.setText("请选择银行卡");
					}
				}
			});
		} else {
			L.e("requestWithDrawAccount", "提现页面请求错误");
			startActivityForResult(new Intent(this, UserLogin_Activity.class), 10010);
		}

	}

	/**
	 * Formats with two decimals and no grouping, e.g. "1234.5" becomes "1234.50". If either value
	 * is empty or exactly "0", the previously parsed values are shown instead, which are 0.00
	 * before any nonzero response.
	 */
	private void setWithDrawData(String accountUsable, String drawTotal) {
		DecimalFormat df = new DecimalFormat("######0.00");
		if (accountUsable != null && !"".equals(accountUsable) && drawTotal != null && !"".equals(drawTotal)
				&& !accountUsable.equals("0") && !drawTotal.equals("0")) {
			Double account = Double.valueOf(accountUsable);
			Double draw = Double.valueOf(drawTotal);
			if (isDoubleLine) {
				ll_title1.setVisibility(View.VISIBLE);
				ll_title.setVisibility(View.GONE);
				withdraw_keyong1.setText(new StringBuilder().append(df.format(account)).toString());
				withdraw_ketixian1.setText(new StringBuilder().append(df.format(draw)).toString());

			} else {
				ll_title.setVisibility(View.VISIBLE);
				ll_title1.setVisibility(View.GONE);
				withdraw_keyong.setText(new StringBuilder().append(df.format(account)).toString());
				withdraw_ketixian.setText(new StringBuilder().append(df.format(draw)).toString());

			}

			// These assignments give checkDataNull its numeric limit.
			accountUsable00 = account;
			drawTotal00 = draw;
		} else {
			if (isDoubleLine) {
				ll_title1.setVisibility(View.VISIBLE);
				ll_title.setVisibility(View.GONE);
				withdraw_keyong1.setText("" + df.format(accountUsable00));
				withdraw_ketixian1.setText("" + df.format(drawTotal00));
			} else {
				ll_title.setVisibility(View.VISIBLE);
				ll_title1.setVisibility(View.GONE);
				withdraw_keyong.setText("" + df.format(accountUsable00));
				withdraw_ketixian.setText("" + df.format(drawTotal00));
			}

		}

	}

	/**
	 * True from runTimer until the countdown reaches zero; the send-code click checks it.
	 */
	private boolean isTimerRun = false;
	@SuppressLint("HandlerLeak")
	Handler iniTime = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			setLavetime(msg.arg1);
		}
	};
	private Timer timer = null;
	/**
	 * Seconds left, decremented on the Timer thread before each message is posted.
	 */
	private int time = 120;

	/**
	 * True when the last button press asked for a code, false when it asked to submit.
	 */
	private boolean send_status = false;

	private TextView hintText;
	/**
	 * Sends a "cash_verify" code request. On success with smscode null, it saves the send time,
	 * starts a 120-second countdown and disables the card, amount and password fields. On failure
	 * it re-enables them.
	 */
	private void refreshCode() {
		if (!myApplication.getUserId_2().isEmpty()) {
			showProgressOnTouchDialog("加载中...", false);
			User_HttpProtocol.getInstance(this).sendMsg("cash_verify", new ResultListener() {

				@Override
				public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
					hideProgressDialog();

					if (isSucc) {
						if (smscode == null) {
							SharedPreferencesUtil.putLong(GlobalConfig.sp_name, "sms_code", System.currentTimeMillis(), Withdraw_Activity.this);
							runTimer(120);
							withdraw_yinhangka.setEnabled(false);
							withdraw_jine.setEnabled(false);
							withdraw_jiaoyimima.setEnabled(false);
						}

					} else {
						withdraw_yinhangka.setEnabled(true);
						withdraw_jine.setEnabled(true);
						withdraw_jiaoyimima.setEnabled(true);
					}

				}

			});

		} else {
			L.e("refreshCode", "提现页面请求错误");
			startActivityForResult(new Intent(this, UserLogin_Activity.class), 10010);
		}

	}

	/**
	 * Runs without a progress dialog and does nothing for an empty amount. The response keys must
	 * be "actualDrawAmount" and "draeFee" as spelled. An actual amount longer than 3 characters,
	 * e.g. "98.00", switches to the ll_tips_lay1 variant. Parse errors are caught and only logged.
	 */
	private void requestActualAccountAndFee(String withdrawMoney) {
		if (!TextUtils.isEmpty(withdrawMoney)) {
			if (!myApplication.getUserId_2().isEmpty()) {
				User_HttpProtocol.getInstance(this).actual_account_fee(withdrawMoney, new ResultListener() {

					@Override
					public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
						if (isSucc) {
							try {
								Request_Bean bean = (Request_Bean) o;
								JSONObject json = JSON.parseObject(bean.getData().toString());
								String acualDrawAmount = json.getString("actualDrawAmount");
								String draeFee = json.getString("draeFee");
								if (!TextUtils.isEmpty(acualDrawAmount) && !TextUtils.isEmpty(draeFee)) {
									if (acualDrawAmount.length() > 3) {
										ll_tips_lay.setVisibility(View.GONE);
										ll_tips_lay1.setVisibility(View.VISIBLE);
										withdraw_fee1.setText(draeFee);
										withdraw_actual_account1.setText(acualDrawAmount);
									} else {
										ll_tips_lay.setVisibility(View.VISIBLE);
										ll_tips_lay1.setVisibility(View.GONE);
										withdraw_fee.setText(draeFee);
										withdraw_actual_account.setText(acualDrawAmount);
									}

								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				});
			} else {
				L.e("requestActualAccountAndFee", "提现页面请求错误");
				startActivityForResult(new Intent(this, UserLogin_Activity.class), 10010);
			}

		}

	}

	/**
	 * Asks for the "tixian" list with arguments "1" and "10", and shows only the first item's
	 * content. The hint text stays unchanged when the list is empty or the content is empty.
	 */
	private void reqestHint() {
		Base_HttpProtocol.getInstance(this).list("1", "10", "tixian", new ResultListener() {
			@Override
			public void onResult(boolean isSucc, ResulCodeEnum code,
								 Object o) {
				if (isSucc) {
					Request_Bean bean = (Request_Bean) o;
					try {
						org.json.JSONObject json = new org.json.JSONObject(bean
								.getData().toString());
						List<Hint_Bean> beanList = JSONArray.parseArray(
								json.getString("dataList").toString(),
								Hint_Bean.class);
						if (beanList != null && beanList.size() > 0) {
							String content = beanList.get(0).getContent();
							if (!TextUtils.isEmpty(content)) {
								hintText.setText(content);
							}
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}
		});
	}

	// Treats a visible-frame shrink of more than a quarter of the root height as the soft keyboard being shown
	private void listeningSoftKeyboard() {
		// Example: root height 2000 and visible height 1200 give a difference of 800, which is
		// above 500, so the keyboard counts as shown and the caret moves to the end of the focused
		// field. Otherwise the root takes focus, which makes the amount field lose focus and run
		// its validation.
		ll_rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect visible_Frame = new Rect();
				ll_rootView.getWindowVisibleDisplayFrame(visible_Frame);
				int usableHeightNow = visible_Frame.bottom - visible_Frame.top;

				if (usableHeightNow != usableHeightPrevious) {
					int usableHeightSansKeyboard = ll_rootView.getRootView().getHeight();
					int heightDifference = usableHeightSansKeyboard - usableHeightNow;
					if (heightDifference > (usableHeightSansKeyboard / 4)) {
						if (focusEdit != null) {
							focusEdit.setSelection(focusEdit.getText().toString().trim().length());
						}
					} else {
						ll_rootView.setFocusable(true);
						ll_rootView.setFocusableInTouchMode(true);
						ll_rootView.requestFocus();
						ll_rootView.requestFocusFromTouch();
					}
					usableHeightPrevious = usableHeightNow;
				}
			}
		});
	}

	/**
	 * Shows the starting value at once, then ticks every second after a one-second delay. Callers
	 * disable resending before calling it.
	 */
	private void runTimer(int message) {
		time = message;
		timer = new Timer();
		isTimerRun = true;
		withdraw_send_yanzhenma.setTextColor(getResources().getColor(R.color.app_color));
		setLavetime(time);
		timer.schedule(new TimerTask() {
			public void run() {
				// The decrement runs on the Timer thread; the Handler delivers the value to the
				// main thread for the view update.
				iniTime.obtainMessage(0, --time, 0).sendToTarget();
			}
		}, 1000, 1000);
	}

	/**
	 * A positive value shows the resend label with the seconds left. Zero or less cancels the
	 * timer, clears isTimerRun, re-enables the locked fields and restores the send button.
	 */
	private void setLavetime(int time) {
		if (time > 0) {
			withdraw_send_yanzhenma.setText(
					new StringBuilder().append(getString(R.string.register_codeagain)).append("(").append(time).append(")").toString());
		} else {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			isTimerRun = false;
			withdraw_yinhangka.setEnabled(true);
			withdraw_jine.setEnabled(true);
			withdraw_jiaoyimima.setEnabled(true);
			withdraw_send_yanzhenma.setClickable(true);
			withdraw_send_yanzhenma.setText(getText(R.string.register_codeagain_down));
		}
	}

	/**
	 * Cancelling the timer and dropping queued messages keeps ticks from updating views after the
	 * screen is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		iniTime.removeCallbacksAndMessages(null);
	}

	/**
	 * Blanking the card fields and setting the fade transition happen on every close, including
	 * the back button, the card picker and a successful withdrawal.
	 */
	@Override
	public void finish() {
		super.finish();
		bankId = "";
		bankName = "";
		hideBankNo = "";
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

}
