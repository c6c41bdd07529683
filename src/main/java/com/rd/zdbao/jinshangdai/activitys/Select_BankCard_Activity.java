/*
 * Lists the signed-in user's bank cards and lets them add or delete one. Each onResume clears the
 * list and reruns getBindData. That method checks login, account-opening status and trade-password
 * status stored in shared preferences, and either fetches cards or sends the user to login,
 * trade-password setup or real-name pages. Fetched cards are copied into bankCardList, the same
 * list object the adapter was built with, and the adapter is then told to redraw. Login is started
 * for result with request code 10010, and onActivityResult either retries the fetch or closes the
 * page.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.adapters.BankCardListViewAdapter;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.base.GlobalConfig;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.model.UserBankCard_Bean;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行卡
 * 
 */
public class Select_BankCard_Activity extends BasicActivity {
	private BankCardListViewAdapter bankCardListViewAdapter;
	private ListView bandcard_listview;
	private TextView bankcard_add_but;
	/**
	 * Shared with the adapter from initView onward; it is cleared and refilled in place rather
	 * than replaced.
	 */
	private List<UserBankCard_Bean> bankCardList = new ArrayList<>();
	private String realName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_bankcard);
		initBarView();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Clearing before the reload means a card added or removed on another page is never shown
		// stale while the request is in flight.
		bankCardList.clear();
		bankCardListViewAdapter.notifyDataSetChanged();
		getBindData();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// -1 and 0 are the platform's RESULT_OK and RESULT_CANCELED. A successful login retries
		// the fetch directly, while a cancelled login closes this page as well.
		if (requestCode == 10010 && resultCode == -1) {// 重新登录成功，再次请求数据
			requestBankCard();
		} else if (requestCode == 10010 && resultCode == 0) {
			finish();
		}
	}

	// 初始化界面
	private void initBarView() {
		TextView actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
		actionbar_tv_name.setVisibility(View.VISIBLE);
		actionbar_tv_name.setText(getResources().getString(R.string.bindcard_title));
		Button actionbar_btn_left = (Button) findViewById(R.id.actionbar_btn_left);
		actionbar_btn_left.setVisibility(View.VISIBLE);
		actionbar_btn_left.setBackgroundResource(R.drawable.title_back);
		actionbar_btn_left.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initView() {
		bandcard_listview = (ListView) findViewById(R.id.bandcard_listview);
		bankCardListViewAdapter = new BankCardListViewAdapter(this, bankCardList);
		bandcard_listview.setAdapter(bankCardListViewAdapter);
		bankcard_add_but = (TextView) findViewById(R.id.bankcard_add_but);
		// The list is still empty when initView runs, so the listener is attached here. Whether
		// the add button shows is decided later in setBankCardData.
		if (bankCardList.size() <= 3) {
			bankcard_add_but.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// 跳转到 添加银行卡界面
					Intent intent = new Intent(Select_BankCard_Activity.this, Add_BankCard_Activity.class);
					intent.putExtra("isAdd", "yes");
					intent.putExtra("realName", realName);
					intent.putExtra("comeBackSelectUI", true);
					startActivity(intent);
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
			});
		}
	}

	/**
	 * 根据用户开户状态请求银行卡列表或跳转到相应页面
	 */
	private void getBindData() {

		if (!myApplication.getUserId_2().isEmpty()) {// 已登录
			// Missing keys default to 0. A status of 0 or any value other than 1, 3 or 4 falls
			// through to the "under review" toast.
			int thirdPartyIsOpen = SharedPreferencesUtil.getInt(GlobalConfig.sp_name, "thirdPartyIsOpen", 0, this);
			int payPwd = SharedPreferencesUtil.getInt(GlobalConfig.sp_name, "payPwd", 0, this);// 0:未设置1：已设置交易密码

			if (thirdPartyIsOpen == 1) {
				realName = SharedPreferencesUtil.getString(GlobalConfig.sp_name, "realName", "", this);
				if (payPwd == 1) {
					requestBankCard();
				} else {// 跳转到请设置交易密码页面
					startActivity(new Intent(Select_BankCard_Activity.this, Setting_TradePassword_Activity.class));
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
			} else if (thirdPartyIsOpen == 3 || thirdPartyIsOpen == 4) {// 跳转到实名认证页面
				Intent intent = new Intent(Select_BankCard_Activity.this, RealName_Activity.class);
				// The status number itself is sent under the "realName" key as an int, not a name
				// string.
				intent.putExtra("realName", thirdPartyIsOpen);
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else {
				this.myApplication.showToastInfo("实名信息认证审核中，请通过后再进行此操作");
			}
		} else {
			startActivityForResult(new Intent(this, UserLogin_Activity.class), 10010);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	/**
	 * 请求服务器获取银行卡列表信息
	 */
	private void requestBankCard() {
		if (!myApplication.getUserId_2().isEmpty()) {
			showProgressOnTouchDialog("加载中...", false);

			User_HttpProtocol.getInstance(Select_BankCard_Activity.this).bank_card(new ResultListener() {

				@Override
				public void onResult(boolean isSucc, ResulCodeEnum resultCode, Object resultObj) {
					// The progress dialog is hidden first so it closes on both success and
					// failure.
					hideProgressDialog();
					if (isSucc) {
						Request_Bean resultData = (Request_Bean) resultObj;
						List<UserBankCard_Bean> bankCardList_result = JSONObject
								.parseArray(resultData.getData().toString(), UserBankCard_Bean.class);
						// 显示银行卡列表
						setBankCardData(bankCardList_result);
					} else {
						System.out.println(resultObj.toString());
						myApplication.showToastInfo(resultObj.toString() + "");
					}
				}
			});
		} else {// 未登录
			startActivityForResult(new Intent(this, UserLogin_Activity.class), 10010);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}

	}

	/**
	 * 将服务器获取的数据展示在listview上
	 * 
	 * @param bankCardList_result
	 */
	private void setBankCardData(List<UserBankCard_Bean> bankCardList_result) {
		if (bankCardList_result != null) {
			// Hides the add button once 3 or more cards exist; for example, 2 cards leave it
			// visible and 3 hide it.
			if (bankCardList_result.size() >= 3) {
				bankcard_add_but.setVisibility(View.GONE);
			} else {
				bankcard_add_but.setVisibility(View.VISIBLE);
			}
			// A null result skips this block, so the list and button keep their previous state.
			bankCardList.clear();
			if (bankCardList_result.size() > 0) {
				for (int i = 0; i < bankCardList_result.size(); i++) {
					bankCardList.add(bankCardList_result.get(i));
				}
			}
			bankCardListViewAdapter.setBankCardList(bankCardList);
			bankCardListViewAdapter.notifyDataSetChanged();
		}
	}

	public void requestDeleteBank(String bankcard) {
		if (!myApplication.getUserId_2().isEmpty()) {
			showProgressOnTouchDialog("加载中...", false);
			User_HttpProtocol.getInstance(this).deleteBank(bankcard, new ResultListener() {
				@Override
				public void onResult(boolean isSucc, ResulCodeEnum resultCode, Object resultObj) {
					hideProgressDialog();
					if (isSucc) {
						Request_Bean resultData = (Request_Bean) resultObj;
						// The server message is toasted only for codes 1 and 0. For any successful
						// response the list is then reloaded from the server.
						if (resultData.getCode() == 1 || resultData.getCode() == 0) {
							myApplication.showToastInfo(resultData.getMsg().toString() + "");
						}
						bankCardList.clear();
						requestBankCard();

					} else {
						myApplication.showToastInfo(resultObj.toString() + "");
					}

				}
			});
		} else {
			startActivityForResult(new Intent(this, UserLogin_Activity.class), 10010);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Applies the fade transition to every close of this page, including the back button and
		// the login-cancel path.
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

}
