/*
 * Collects the details of a bank card and either adds it or edits an existing one, after the user
 * passes an SMS verification code. Launch extras choose the mode; in edit mode the fields start
 * from the passed card bean. Bank choices and province/city lists are fetched through
 * User_HttpProtocol and picked in dialogs, and those picks fill the bank code and area codes that
 * are submitted. The "get code" button and the submit button share checkDataNull, and send_status
 * decides which request follows. A 120-second resend countdown runs on a Timer and a Handler, and
 * its start time is saved to SharedPreferences so reopening the screen resumes it.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.adapters.AreaAdapter;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.base.GlobalConfig;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.AreaBean;
import com.rd.zdbao.jinshangdai.model.BankCardList_Bean;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.model.UserBankCard_Bean;
import com.rd.zdbao.jinshangdai.tools.Tools;
import com.rd.zdbao.jinshangdai.utils.AES;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 添加银行卡
 */
public class Add_BankCard_Activity extends BasicActivity {

	// ===================控件===================
	private EditText addBankCard_name, addBankCard_bankNO, addBankCard_bankZhiHang, addBankCard_identifyingcode; // 名称,银行卡，支行信息，验证码
	private TextView addBankCard_bank, addBankCard_getCode, addBankCard_area; // 所在行，获取验证码，所在地区
	private Button addBankCard_btn;// 确定
	private RelativeLayout addBankCard_area_lay, addBankCard_KaiHuHang_lay;
	// =================================================
	private boolean isKeyBoardShowing = false;
	private Dialog bankSelectDlg;
	private UserBankCard_Bean userBankCard_Bean;
	/**
	 * isAddBank equal to "no" selects edit mode and any other value selects add mode;
	 * select_bank_value holds the bank code sent to the server, not the name shown in
	 * addBankCard_bank.
	 */
	private String isAddBank, realName, select_bank_value;// 判断添加还是修改 , 真实姓名
	private String smscode; // 验证码
	private List<String> banks;
	private List<String> banks_value;
	/**
	 * The masked number shown in edit mode; checkDataNull compares the field against it to decide
	 * whether the card number was changed.
	 */
	private String oldHideBankNo;// 旧的隐藏银行卡号
	/**
	 * Sent unchanged, with no new encryption, when the number field still equals oldHideBankNo.
	 */
	private String oldEncryptBankNo;// 旧的加密银行卡号
	/**
	 * When true, finish() opens Select_BankCard_Activity after this screen closes.
	 */
	private boolean comeBackSelectUI;// 从银行卡列表页面跳转过来
	// ========================省市联动的变量=========================================

	private int type = 0;
	/**
	 * Set after the first successful area response, so later taps on the area row only reopen the
	 * dialog without fetching again.
	 */
	private boolean isRequestArea = false;
	private int pro_code = 0, city_code = 0;
	private String pro = "", city = "";
	private Dialog areaDialog = null;

	private BaseAdapter pAdapter, cAdapter;
	private ListView pListView, cListView;
	private List<AreaBean> provinceList = new ArrayList<AreaBean>();
	private List<AreaBean> cityList = new ArrayList<AreaBean>();
	private View v_divide;

	// =========================================================
	private boolean send_status = false; // 是否再次发送验证码

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_bankcard);
		// "isAdd" is compared with "no" in several places, so it is expected on every launch.
		isAddBank = getIntent().getStringExtra("isAdd");
		userBankCard_Bean = (UserBankCard_Bean) getIntent().getSerializableExtra("userBankBean");
		realName = getIntent().getStringExtra("realName");
		comeBackSelectUI = getIntent().getBooleanExtra("comeBackSelectUI", false);
		initBarView();
		initView();
		initAreaDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 10010 is the login screen that refreshData and requestAddUpdateBank open when no user id
		// is present; if the user backs out of login, this screen closes too.
		if (requestCode == 10010 && resultCode == Activity.RESULT_CANCELED) {
			finish();
		}

	}

	private void initBarView() {

		TextView actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
		actionbar_tv_name.setVisibility(View.VISIBLE);
		if (isAddBank.equals("no")) {
			actionbar_tv_name.setText(getResources().getString(R.string.bindcard_xiugaika));
		} else {
			actionbar_tv_name.setText(getResources().getString(R.string.bindcard_tianjiaka));
		}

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

	/**
	 * 初始化控件
	 */
	private void initView() {
		addBankCard_name = (EditText) findViewById(R.id.addBankCard_name);// 姓名
		if (realName != null && !realName.equals("")) {
			addBankCard_name.setText(realName);
		}

		addBankCard_bank = (TextView) findViewById(R.id.addBankCard_bank);
		addBankCard_KaiHuHang_lay = (RelativeLayout) findViewById(R.id.addBankCard_KaiHuHang_lay);
		addBankCard_bankNO = (EditText) findViewById(R.id.addBankCard_bankNO);
		addBankCard_bankZhiHang = (EditText) findViewById(R.id.addBankCard_bankZhiHang);
		addBankCard_area = (TextView) findViewById(R.id.addBankCard_area);

		addBankCard_area_lay = (RelativeLayout) findViewById(R.id.addBankCard_area_lay);
		addBankCard_area_lay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The dialog opens at once and its province list fills when the response arrives.
				areaDialog.show();

				if (!isRequestArea) {

					requestArea();
				}

			}
		});
		addBankCard_identifyingcode = (EditText) findViewById(R.id.addBankCard_identifyingcode);
		addBankCard_identifyingcode.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A tap while the field has focus and holds text hides the keyboard; any other tap
				// clears the field.
				if (isKeyBoardShowing && addBankCard_identifyingcode.getText().toString().length() > 0) {
					if (getWindow().peekDecorView() != null) {
						InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						inputmanger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						isKeyBoardShowing = false;
					}
				} else {
					addBankCard_identifyingcode.getText().clear();
					isKeyBoardShowing = true;
				}
			}
		});

		addBankCard_identifyingcode.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					isKeyBoardShowing = true;
				} else {
					isKeyBoardShowing = false;
				}

			}
		});

		addBankCard_getCode = (TextView) findViewById(R.id.addBankCard_getCode); // 获取验证码
		addBankCard_getCode.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String bankname = addBankCard_bank.getText().toString();
				String bankNo = addBankCard_bankNO.getText().toString();
				String bankDetail = addBankCard_bankZhiHang.getText().toString();
				// Taps do nothing while the countdown runs; otherwise the old code is cleared and
				// smscode set to null, which refreshData needs before it starts a new countdown.
				if (!isTimerRun) { // 当无程序在执行时
					smscode = null; // 清空验证码
					addBankCard_identifyingcode.getText().clear();
					send_status = true;
					checkDataNull(realName, bankname, bankNo, bankDetail);

				}

			}
		});

		// 再次进入此界面时，恢复验证码倒计时
		long last_time = SharedPreferencesUtil.getLong(GlobalConfig.sp_name, "sms_code", 0, Add_BankCard_Activity.this);
		// Resumes a countdown saved by refreshData; for example, a code sent 45 seconds ago gives
		// temp 45 and restarts the timer at 120 - 45 = 75. A gap of 120 seconds or more leaves the
		// button as it is.
		if (last_time > 0) {
			int tmp_time = 120;
			long now_time = System.currentTimeMillis();
			long temp = (now_time - last_time) / 1000;
			if (temp < tmp_time) {
				addBankCard_getCode.setClickable(false);
				int extra_time = (int) (tmp_time - temp);
				runTimer(extra_time);

			}
		}

		addBankCard_KaiHuHang_lay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				requestBankList();
			}
		});

		// 设置银行卡的界面的一些信息
		if (isAddBank.equals("no")) {
			// Edit mode only: fill the fields from the card passed in by the caller.
			setCardData();
		}

		addBankCard_btn = (Button) findViewById(R.id.addBankCard_btn); // 确定
		if (isAddBank.equals("no")) {
			addBankCard_btn.setText("修改");
		} else {
			addBankCard_btn.setText("添加");
		}
		addBankCard_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String bankname = addBankCard_bank.getText().toString();
				String bankNo = addBankCard_bankNO.getText().toString();
				String bankDetail = addBankCard_bankZhiHang.getText().toString();
				// Reads the typed code so the final branch of checkDataNull can require it before
				// submitting.
				smscode = addBankCard_identifyingcode.getText().toString();
				send_status = false;
				checkDataNull(realName, bankname, bankNo, bankDetail);

			}
		});

	}

	/**
	 * 设置银行卡的界面的一些信息
	 */
	public void setCardData() {
		// Copies the card into the fields and keeps the masked and encrypted numbers for the later
		// comparison in checkDataNull.
		if (userBankCard_Bean != null && !"".equals(userBankCard_Bean)) {
			addBankCard_name.setText(realName);
			addBankCard_bank.setText(userBankCard_Bean.getBankName());
			oldHideBankNo = userBankCard_Bean.getHideBankNo();
			addBankCard_bankNO.setText(oldHideBankNo);
			oldEncryptBankNo = userBankCard_Bean.getEncryptBankNo();
			addBankCard_bankZhiHang.setText(userBankCard_Bean.getBranch());
			select_bank_value = userBankCard_Bean.getBank();
			addBankCard_area.setText(userBankCard_Bean.getProvinceStr() + userBankCard_Bean.getCityStr());
			try {
				// The server gives the area codes as strings. If they are not numbers, the area
				// text is cleared so validation makes the user pick the area again.
				pro_code = Integer.parseInt(userBankCard_Bean.getProvince());
				city_code = Integer.parseInt(userBankCard_Bean.getCity());
			} catch (NumberFormatException e) {
				e.printStackTrace();
				addBankCard_area.setText("");
			}

		}
	}

	/**
	 * 判断各项参数是否满足非空条件
	 */
	public void checkDataNull(String chikaren, String kaihuhang,

			String yinhangkahao, String zhihangxinxi) {

		// The checks run in order and only the first failure is shown. The holder name checked
		// here is the realName extra, not the text of addBankCard_name.
		if (!Tools.checkStringNoNull(chikaren)) {
			myApplication.showToastInfo("持卡人名称不能为空!");
		} else if (!Tools.checkStringNoNull(kaihuhang)) {
			myApplication.showToastInfo("银行名称不能为空!");
		} else if (!Tools.checkStringNoNull(yinhangkahao)) {
			myApplication.showToastInfo("银行卡号不能为空!");
		} else if (yinhangkahao.length() > 19) {
			myApplication.showToastInfo("银行卡号最多为19位!");
		} else if (yinhangkahao.length() < 12) {
			myApplication.showToastInfo("银行卡号最少为12位!");
		} else if (yinhangkahao.contains("*")) {
			myApplication.showToastInfo("请输入正确的银行卡号！");
		} else if (!Tools.checkStringNoNull(zhihangxinxi)) {
			myApplication.showToastInfo("支行名称不能为空!");
		} else if (!Tools.checkStringNoNull(addBankCard_area.getText().toString())) {
			myApplication.showToastInfo("所在地区不能为空!");
		} else if (send_status) {
			refreshData();// 获取验证码
		} else if (!Tools.checkStringNoNull(smscode)) {
			myApplication.showToastInfo("验证码不能为空!");
		} else {
			addBankCard_btn.setClickable(true);
			if (isAddBank.equals("no")) {
				// 修改
				String modify_bankId = userBankCard_Bean.getId();
				String newBankNo = addBankCard_bankNO.getText().toString();
				// If the masked number is unchanged, the stored encrypted number is sent with
				// toASE false. If it was edited, the new plain number is sent for encryption. If
				// either string is empty, nothing is submitted.
				if (!TextUtils.isEmpty(oldHideBankNo) && !TextUtils.isEmpty(newBankNo)) {
					if (oldHideBankNo.equals(newBankNo)) {
						requestAddUpdateBank("modifiedBank", modify_bankId, select_bank_value, oldEncryptBankNo, zhihangxinxi, "" + pro_code, "" + city_code, smscode, false);
					} else {
						try {
							requestAddUpdateBank("modifiedBank", modify_bankId, select_bank_value, yinhangkahao, zhihangxinxi, "" + pro_code, "" + city_code, smscode, true);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

			} else {
				// 添加
				requestAddUpdateBank("", "", select_bank_value, yinhangkahao, zhihangxinxi, "" + pro_code, "" + city_code, smscode, true);
			}

		}
	}

	// ========================================网络请求处理 ==========================================
	/**
	 * 获取银行卡列表
	 */
	public void requestBankList() {
		User_HttpProtocol.getInstance(this).bank_card_list(new ResultListener() {

			@Override
			public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
				if (isSucc) {
					Request_Bean rBean = (Request_Bean) o;
					// banks and banks_value are filled in the same order, so the index of a list
					// item in the dialog finds both the display name and the bank code. The list
					// is fetched again on every tap of the bank row.
					List<BankCardList_Bean> bankCardList = JSONObject.parseArray(rBean.getData().toString(), BankCardList_Bean.class);
					banks = new ArrayList<>();
					banks_value = new ArrayList<>();
					for (int i = 0; i < bankCardList.size(); i++) {
						BankCardList_Bean bankCardBean = bankCardList.get(i);
						banks.add(bankCardBean.getName());
						banks_value.add(bankCardBean.getValue());
					}
					bankSelectDlg = myApplication.getSelectDialog().getBankSelectDialog(Add_BankCard_Activity.this, new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
							// Only the name is shown; the matching code is kept for the submit
							// request.
							addBankCard_bank.setText(banks.get(arg2));
							select_bank_value = banks_value.get(arg2);
							bankSelectDlg.dismiss();
						}

					}, getString(R.string.bindcard_select), banks.toArray());
					bankSelectDlg.show();

				} else {
					myApplication.showToastInfo(o.toString());
				}
			}

		});

	}

	/**
	 * 获得验证码
	 */
	private void refreshData() {
		// Without a user id, no code is sent and the login screen opens instead.
		if (!myApplication.getUserId_2().isEmpty()) {
			showProgressOnTouchDialog("加载中...", false);
			User_HttpProtocol.getInstance(this).sendMsg("getcode_addbank", new ResultListener() {

				@Override
				public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
					hideProgressDialog();
					if (isSucc) {
						// smscode is null only when the request came from the get-code button. In
						// that case the send time is saved for resuming and the 120-second
						// countdown starts.
						if (smscode == null) {
							SharedPreferencesUtil.putLong(GlobalConfig.sp_name, "sms_code", System.currentTimeMillis(), Add_BankCard_Activity.this);
							runTimer(120);
						}
					}

				}

			});
		} else {
			startActivityForResult(new Intent(this, UserLogin_Activity.class), 10010);
		}
	}

	/**
	 * 提交银行卡
	 */
	private void requestAddUpdateBank(String addBnakType, String bankId, String bank, String bankNo, String branch, String province, String city, String verifyCode, boolean toASE) {
		if (!myApplication.getUserId_2().isEmpty()) {
			showProgressOnTouchDialog("加载中...", false);
			// The number is wrapped as "{bankNo:<number>}" before AES encryption and Base64
			// encoding, and the result replaces bankNo in the request.
			if (toASE) {
				try {
					StringBuilder sb = new StringBuilder();
					sb.append("{").append("bankNo:").append(bankNo).append("}");
					bankNo = AES.encryptToBase64(sb.toString(), "YOUR_AES_KEY_HERE");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			User_HttpProtocol.getInstance(this).addBank(addBnakType, bankId, bank, bankNo, branch, province, city, verifyCode, new ResultListener() {

				@Override
				public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
					hideProgressDialog();
					if (isSucc) {

						Request_Bean rBean = (Request_Bean) o;
						// The screen shows the server message and closes only when the response
						// code is 1. Other codes produce no message.
						if (rBean.getCode() == 1) {

							myApplication.showToastInfo("" + rBean.getMsg());
							finish();

						}
					} else {
						myApplication.showToastInfo("" + o.toString());
						L.e("error", o.toString());
					}

				}

			});
		} else {
			startActivityForResult(new Intent(this, UserLogin_Activity.class), 10010);
		}

	}

	/**
	 * 初始化省市联动dialog
	 */
	private void initAreaDialog() {

		areaDialog = new Dialog(this, R.style.pic_choose_dialog_progress);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_area, null);
		pListView = (ListView) view.findViewById(R.id.list_erea_p);
		cListView = (ListView) view.findViewById(R.id.list_erea_c);
		v_divide = view.findViewById(R.id.dialog_area_divide);
		pAdapter = new AreaAdapter(this, provinceList);
		cAdapter = new AreaAdapter(this, cityList);

		pListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Only one province can be marked as selected. Choosing one clears the shown area
				// until a city is picked, then fetches that province's cities.
				for (AreaBean bean : provinceList) {
					bean.setStatus(0);
				}
				provinceList.get(arg2).setStatus(1);
				pro_code = provinceList.get(arg2).getId();
				pro = provinceList.get(arg2).getName();
				// type stays 1 from here on, so later calls to requestArea fetch cities for the
				// current pro_code.
				type = 1;
				addBankCard_area.setText("");
				pAdapter.notifyDataSetChanged();
				requestArea();

			}
		});

		cListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Marks only the tapped city as selected. It shows the province name followed by
				// the city name, for example "广东" + "深圳", and closes the dialog.
				for (AreaBean bean : cityList) {
					bean.setStatus(0);
				}
				cityList.get(arg2).setStatus(1);
				city_code = cityList.get(arg2).getId();
				city = cityList.get(arg2).getName();
				addBankCard_area.setText("");
				cAdapter.notifyDataSetChanged();
				addBankCard_area.setText(pro + city);
				areaDialog.dismiss();

			}
		});
		pListView.setAdapter(pAdapter);
		cListView.setAdapter(cAdapter);
		Window window = areaDialog.getWindow();
		window.setContentView(view);
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.popup_anim_style);
		areaDialog.setCanceledOnTouchOutside(true);
	}

	/**
	 * 地区列表的请求
	 */
	private void requestArea() {

		String subid = "";
		// For type 1, subid is the province code picked in the dialog; for type 0 it stays empty.
		if (type == 1) {
			subid = String.valueOf(pro_code);
		}
		showProgressOnTouchDialog("加载中...", false);
		User_HttpProtocol.getInstance(this).regionList(subid, new ResultListener() {

			@Override
			public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
				hideProgressDialog();
				if (isSucc) {

					Request_Bean areaList_bean = (Request_Bean) o;
					List<AreaBean> areaListBean = JSONArray.parseArray(areaList_bean.getData().toString(), AreaBean.class);
					// Set on any successful response, including a city response.
					isRequestArea = true;
					// type chooses which list receives the response. Each list is cleared first,
					// so a new fetch replaces the old items.
					if (type == 0) {
						provinceList.clear();
						for (int i = 0; i < areaListBean.size(); i++) {
							provinceList.add(areaListBean.get(i));
						}
						pAdapter.notifyDataSetChanged();
					} else if (type == 1) {
						cityList.clear();
						for (int i = 0; i < areaListBean.size(); i++) {
							cityList.add(areaListBean.get(i));
						}
						cAdapter.notifyDataSetChanged();
						v_divide.setVisibility(View.VISIBLE);
					}

				} else {

					System.out.println("请求失败" + o.toString());
				}
			}

		});
	}

	// =======================================================================

	private boolean isTimerRun = false;

	@SuppressLint("HandlerLeak")
	Handler iniTime = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			setLavetime(time);
		}
	};
	private Timer timer = null;
	private int time = 120;

	/**
	 * time is the number of seconds left. The first tick comes one second after the call and then
	 * once per second, and the starting value is shown at once.
	 */
	private void runTimer(int t) {
		time = t;
		timer = new Timer();
		isTimerRun = true;
		addBankCard_getCode.setTextColor(getResources().getColor(R.color.app_color));
		setLavetime(time);
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				// Decremented on the Timer thread; the handler then shows the new value. For
				// example, 120 becomes 119 after the first second.
				--time;
				iniTime.sendEmptyMessage(0);
			}
		};
		timer.schedule(task, 1000, 1000);
	}

	private void setLavetime(int time) {
		// While seconds remain, the count is shown after the resend label. At zero the timer is
		// cancelled, and the button becomes clickable again with its resend text.
		if (time > 0) {
			addBankCard_getCode.setText(getString(R.string.register_codeagain) + "(" + time + ")");
		} else {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			isTimerRun = false;
			addBankCard_getCode.setClickable(true);
			addBankCard_getCode.setText(getText(R.string.register_codeagain_down));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
		// Removes queued tick messages so none reach the views after the screen is destroyed.
		iniTime.removeCallbacksAndMessages(null); // 防止内存泄漏
	}

	@Override
	public void finish() {
		super.finish();
		// Every close, including a close after a successful submit, reopens the card selection
		// screen when the caller asked for it, then applies a fade transition.
		if (comeBackSelectUI) {
			startActivity(new Intent(this, Select_BankCard_Activity.class));
		}
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
