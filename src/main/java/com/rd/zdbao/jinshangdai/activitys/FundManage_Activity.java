/*
 * Shows the signed-in user's fund summary and leads to the recharge, withdraw and fund record
 * screens. The swipe layout's refresh listener calls requestData, and onResume asks the layout to
 * autoRefresh. requestData either fetches the bill detail and fills the text views through
 * setData, or, with an empty user id, opens login with request code 10010. If that login is
 * cancelled, onActivityResult closes this screen. Recharge and withdraw pass through the same
 * gate: two Tools checks, then a stored status flag.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.base.GlobalConfig;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.FundManage_Bean;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.tools.Tools;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;
import com.rd.zdbao.jinshangdai.view.MySwipeRefreshLayout;

import java.text.DecimalFormat;

public class FundManage_Activity extends BasicActivity {

	private TextView fundmanage_zong,fundmanage_shouyi,fundmanage_yue,fundmanage_benxi,fundmanage_jifeng,fundmanage_hongbao,fundmanage_touziquan,fundmanage_gouwuka,fundmanage_chongzhi,fundmanage_tixian;
	/**
	 * Holds the activity, because inside anonymous listeners "this" is the listener, not the
	 * activity.
	 */
	private Context context;
	private MySwipeRefreshLayout fundmanage_swipe_lay;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.activity_myinfo_fundmanage);
		initBarView();
		initView();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so figures are fresh after returning from recharge or withdraw.
		fundmanage_swipe_lay.autoRefresh();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	private void initBarView(){
		TextView actionbar_tv_name = (TextView)findViewById(R.id.actionbar_tv_name);
		actionbar_tv_name.setVisibility(View.VISIBLE);
		actionbar_tv_name.setText(getResources().getString(R.string.fundmanage_title));
		Button actionbar_btn_left = (Button)findViewById(R.id.actionbar_btn_left);
		actionbar_btn_left.setVisibility(View.VISIBLE);
		actionbar_btn_left.setBackgroundResource(R.drawable.title_back);
		actionbar_btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				FundManage_Activity.this.finish();
			}
		});
		TextView actionbar_tv_right = (TextView)findViewById(R.id.actionbar_tv_right);
		actionbar_tv_right.setVisibility(View.VISIBLE);
		actionbar_tv_right.setText(getString(R.string.fundmanage_chakan));
		actionbar_tv_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
							// The right title text opens the fund record list.
							startActivity(new Intent(FundManage_Activity.this, FundRecord_Activity.class));
			}
		});
	}
	private void initView(){
		fundmanage_swipe_lay = (MySwipeRefreshLayout)findViewById(R.id.fundmanage_swipe_lay);
		// Sets the four colours the refresh spinner cycles through.
		fundmanage_swipe_lay.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		fundmanage_swipe_lay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				requestData();
			}
		});
		fundmanage_zong  = (TextView) findViewById(R.id.fundmanage_zong);
		fundmanage_shouyi  = (TextView) findViewById(R.id.fundmanage_shouyi);
		fundmanage_yue  = (TextView) findViewById(R.id.fundmanage_yue);
		fundmanage_benxi  = (TextView) findViewById(R.id.fundmanage_benxi);
		fundmanage_jifeng  = (TextView) findViewById(R.id.fundmanage_jifen);
		fundmanage_hongbao  = (TextView) findViewById(R.id.fundmanage_hongbao);
		fundmanage_touziquan  = (TextView) findViewById(R.id.fundmanage_touziquan);
		fundmanage_gouwuka  = (TextView) findViewById(R.id.fundmanage_gouwuka);
		fundmanage_chongzhi = (TextView) findViewById(R.id.fundmanage_chongzhi);
		fundmanage_chongzhi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// && short-circuits, so the trade-password check runs only after the real-name
				// check returns true.
				if (Tools.checkRealNameDialog(context)
						&& Tools.checkTradePWDDialog(context)) {
					// Reads "thirdPartyToOpen" from the GlobalConfig.sp_name preferences,
					// defaulting to empty; only the exact value "checkInfo" blocks the action with
					// a toast.
					String string = SharedPreferencesUtil.getString(
							GlobalConfig.sp_name, "thirdPartyToOpen", "",
							context);
					if (!TextUtils.isEmpty(string)
							&& "checkInfo".equals(string)) {
						// 信息审核
						Toast.makeText(context, "信息正在审核中", Toast.LENGTH_LONG)
								.show();
					} else {
						Intent intent = new Intent(FundManage_Activity.this,
								Recharge_Activity.class);
						// Android returns no result for a negative request code, so
						// onActivityResult is never called for this screen.
						startActivityForResult(intent, -1);
						overridePendingTransition(android.R.anim.fade_in,
								android.R.anim.fade_out);
					}
				}
			}
		});
		fundmanage_tixian = (TextView) findViewById(R.id.fundmanage_tixian);
		fundmanage_tixian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the same gate as recharge, in the same order.
				if (Tools.checkRealNameDialog(context)
						&& Tools.checkTradePWDDialog(context)) {
					String string = SharedPreferencesUtil.getString(
							GlobalConfig.sp_name, "thirdPartyToOpen", "",
							context);
					if (!TextUtils.isEmpty(string)
							&& "checkInfo".equals(string)) {
						// 信息审核
						Toast.makeText(context, "信息正在审核中", Toast.LENGTH_LONG)
								.show();
					} else {
						Intent intent = new Intent(FundManage_Activity.this,
								Withdraw_Activity.class);
						startActivityForResult(intent, -1);
						overridePendingTransition(android.R.anim.fade_in,
								android.R.anim.fade_out);
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the login screen is started with 10010; result code 0 is RESULT_CANCELED, so
		// leaving login without signing in closes this page.
		if (requestCode == 10010 && resultCode == 0) {// 未登录就退出登录页，关闭本页
			finish();
		}
	}

	private void requestData(){
		// An empty user id skips the server call and sends the user to login.
		if (!myApplication.getUserId_2().isEmpty()) {
			User_HttpProtocol.getInstance(this).electronicBillDetail(new ResultListener() {
				@Override
				public void onResult(boolean isSussess, ResulCodeEnum resultCode, Object resultData) {
					// Stops the spinner first, on both success and failure.
					fundmanage_swipe_lay.setRefreshing(false);
					if (isSussess) {
						Request_Bean bean = (Request_Bean)resultData;
						// The payload is turned back into text and parsed with fastjson into
						// FundManage_Bean.
						FundManage_Bean fundManage_Bean = 	JSONObject.parseObject(bean.getData().toString(),FundManage_Bean.class);
						setData(fundManage_Bean);
					}else {
						myApplication.showToastInfo(resultData.toString());
					}
				}
			});
		}else{
			startActivityForResult(new Intent(this, UserLogin_Activity.class),10010);
		}
	}

	private void setData(FundManage_Bean bean){
		// Always two decimals, at least one integer digit and no grouping; for example 1234.5
		// becomes "1234.50" and 0.456 becomes "0.46".
		DecimalFormat df = new DecimalFormat("######0.00");
		// The total has no unit suffix, while the other amounts end in 元.
		fundmanage_zong.setText(df.format(bean.getAccountTotal())+"");
		fundmanage_shouyi.setText(df.format(bean.getInterestSum())+"元");
		fundmanage_yue.setText(df.format(bean.getAccountUsable())+"元");
		fundmanage_benxi.setText(df.format(bean.getAccountCollectionTotal())+"元");
		// The score is shown unformatted.
		fundmanage_jifeng.setText(bean.getValidScore()+"");
		fundmanage_hongbao.setText(df.format(bean.getsRedPack())+"元");
		fundmanage_touziquan.setText(df.format(bean.getdRedPack())+"元");
		fundmanage_gouwuka.setText(df.format(bean.getPetCardSum())+"元");
	}
}
