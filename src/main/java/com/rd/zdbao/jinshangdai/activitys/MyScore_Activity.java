/*
 * Shows the signed-in user's points and lets them trade points for the counted item; without a
 * user id it first opens the login screen and waits for its result. After login, initFragment puts
 * the source fragment in the container and wires the two radio buttons, and requestData fetches
 * the totals. Both the tab switch and the network callback fill the two header labels from the
 * shared score, count and total fields, choosing the layout by pageIndex. showDialog works out how
 * many items the points can buy and calls requestScoreExchange, whose success triggers requestData
 * again.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.base.BasicDialog;
import com.rd.zdbao.jinshangdai.fragments.inner.ScoreExchange_Fragment;
import com.rd.zdbao.jinshangdai.fragments.inner.ScoreSource_Fragment;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.Request_Bean;

import org.json.JSONException;
import org.json.JSONObject;

public class MyScore_Activity extends BasicActivity implements
		CompoundButton.OnCheckedChangeListener{

	FragmentManager fragmentManager;
	RadioButton radioBut_source;
	RadioButton radioBut_exchange;
	
	/**
	 * score, count and total hold the last values parsed from the integral response; they start at
	 * 0, so the headers show 0 until a response arrives.
	 */
	int score;
	int count;
	int total;
	TextView allScoreTxt;
	TextView countTxt;
	
	/**
	 * 0 means the source tab is shown, 1 the exchange tab; the requestData callback reads it to
	 * pick the header layout.
	 */
	private int pageIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myscore);
		initBarView();
		// A null or empty user id counts as signed out; setup is deferred to onActivityResult with
		// request code 10021.
		if (myApplication.getUserId_2() == null || myApplication.getUserId_2().equals("")) {
			startActivityForResult(new Intent(this, UserLogin_Activity.class), 10021);
		} else {
			initFragment();
			requestData();
		}
	}
	
	private void initFragment(){
		// onCheckedChanged uses this manager, so initFragment must run before either radio button
		// can fire.
		fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.add(R.id.myscore_container, ScoreSource_Fragment.newInstance("积分来源"));
		fragmentTransaction.commit();
		radioBut_source = (RadioButton) findViewById(R.id.myscore_radioBut_source);
		// The activity listens to both buttons.
		radioBut_source.setOnCheckedChangeListener(this);
		radioBut_exchange = (RadioButton) findViewById(R.id.myscore_radioBut_exchange);
		radioBut_exchange.setOnCheckedChangeListener(this);
	}

	/**
	 * 初始化ActionBar的视图
	 */
	private void initBarView() {
		TextView actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
		actionbar_tv_name.setVisibility(View.VISIBLE);
		actionbar_tv_name.setText(getResources().getString(R.string.myscore_title));
		findViewById(R.id.actionbar_tv_left);
		Button titleLeft = (Button) findViewById(R.id.actionbar_btn_left);
		titleLeft.setVisibility(View.VISIBLE);
		titleLeft.setBackgroundResource(R.drawable.title_back);
		titleLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		allScoreTxt = (TextView) findViewById(R.id.FragmentScore_all);
		countTxt = (TextView) findViewById(R.id.FragmentScore_count);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking the old button also fires this; skipping it leaves one transaction per
		// switch.
		if (isChecked) {
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			switch (buttonView.getId()) {
			case R.id.myscore_radioBut_source:// 积分来源
				pageIndex = 0;
				// Source tab: the first label shows the total and the second the available points.
				allScoreTxt.setText("总积分：" + total);
				countTxt.setText("可用积分：" + score);
				countTxt.setVisibility(View.VISIBLE);
				fragmentTransaction.replace(R.id.myscore_container, ScoreSource_Fragment.newInstance("积分来源"));
				break;
			case R.id.myscore_radioBut_exchange:// 积分兑换
				pageIndex = 1;
				allScoreTxt.setText("可用积分：" + score);
				countTxt.setText("金锤数量：" + count);
				// Exchange tab: the first label shows available points, and the count label is
				// filled but hidden.
				countTxt.setVisibility(View.GONE);
				fragmentTransaction.replace(R.id.myscore_container, ScoreExchange_Fragment.newInstance("积分兑换"));
				break;
			}
			fragmentTransaction.commit();
		}
	}

	protected void onResume() {
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}

	private void requestData() {
		// Checks login again because onActivityResult and requestScoreExchange also call this
		// method.
		if (myApplication.getUserId_2() == null || myApplication.getUserId_2().equals("")) {
			startActivityForResult(new Intent(this, UserLogin_Activity.class), 10021);
		} else {
			User_HttpProtocol.getInstance(this).integral(
					new ResultListener() {
						public void onResult(boolean isSuncess,
								ResulCodeEnum resultCode, Object object) {
							if (isSuncess) {
								Request_Bean request_Bean = (Request_Bean) object;
								JSONObject object2;
								try {
									// Keys that are absent or JSON null keep their previous field
									// values instead of resetting to 0.
									object2 = new JSONObject(request_Bean.getData().toString());
									if (!object2.isNull("score")) {
										score = object2.getInt("score");
									}
									if (!object2.isNull("count")) {
										count = object2.getInt("count");
									}
									if (!object2.isNull("total")) {
										total = object2.getInt("total");
									}
									// The same header refresh runs after a parse error and after a
									// failed request, so the labels still show the cached values.
									if (pageIndex == 1) {
										allScoreTxt.setText("可用积分：" + score);
										countTxt.setText("金锤数量：" + count);
										countTxt.setVisibility(View.GONE);
									}else {
										allScoreTxt.setText("总积分：" + total);
										countTxt.setText("可用积分：" + score);
										countTxt.setVisibility(View.VISIBLE);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									if (pageIndex == 1) {
										allScoreTxt.setText("可用积分：" + score);
										countTxt.setText("金锤数量：" + count);
										countTxt.setVisibility(View.GONE);
									}else {
										allScoreTxt.setText("总积分：" + total);
										countTxt.setText("可用积分：" + score);
										countTxt.setVisibility(View.VISIBLE);
									}
								}
							} else {
								if (pageIndex == 1) {
									allScoreTxt.setText("可用积分：" + score);
									countTxt.setText("金锤数量：" + count);
									countTxt.setVisibility(View.GONE);
								}else {
									allScoreTxt.setText("总积分：" + total);
									countTxt.setText("可用积分：" + score);
									countTxt.setVisibility(View.VISIBLE);
								}
								// On failure the response object's text is shown as a toast.
								myApplication.showToastInfo("" + object.toString());
							}
						}
					});
		}
	}
	
	/**
	 * 交互弹框
	 */
	public void showDialog() {
		View mView = LayoutInflater.from(this).inflate(R.layout.dialog_score,
				null);
		TextView allScore = (TextView) mView.findViewById(R.id.dialogScoreAll);
		allScore.setText("当前可兑换积分：" + score + "积分");
		TextView cntScore = (TextView) mView.findViewById(R.id.dialogScorecnt);
		// Integer division: 250000 points gives 2 and 99999 gives 0.
		final int cnt = score / 100000;
		cntScore.setText("当前可兑换金锤：" + cnt + "个");
		BasicDialog.Builder builder = new BasicDialog.Builder(this);
		builder.setTitle("积分兑换金锤");
		builder.setContentView(mView);
		// 设置确定按钮
		builder.setConfirmButton("确认兑换", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// With 0 exchangeable, no request is sent and a toast is shown; the dialog closes
				// either way.
				if (cnt>0) {
					requestScoreExchange(cnt);
				}else {
					myApplication.showToastInfo("当前积分不足以兑换金锤");
				}
				dialog.dismiss();
			}
		});
		builder.setCancelButton("取消兑换", false,
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		BasicDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * 积分兑换
	 */
	private void requestScoreExchange(int num) {
		// Only the header numbers are refreshed on success, through requestData; the current
		// fragment is not replaced.
		User_HttpProtocol.getInstance(this).scoreExchange(num,
				new ResultListener() {

					@Override
					public void onResult(boolean isSuncess,
							ResulCodeEnum resultCode, Object object) {
						if (isSuncess) {
							requestData();
						} else {
							myApplication.showToastInfo("" + object.toString());
						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful login completes the setup skipped in onCreate; if login is cancelled the
		// screen closes, since it has no user to show. Other request codes are ignored.
		if (requestCode == 10021 && resultCode == RESULT_OK) {
			requestData();
			initFragment();
		} else if(requestCode == 10021 && resultCode == RESULT_CANCELED){
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
