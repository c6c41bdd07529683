/*
 * Lets the user change the nickname. A tap on the submit view is ignored when it follows another
 * too quickly. The text is then checked for emptiness and by Tools.checkNickName before
 * updateNickName is sent. On success the cached user-info JSON in shared preferences gets the new
 * nickname, and the page returns RESULT_OK and closes. On failure the server message is shown as a
 * toast.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.base.GlobalConfig;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.UserInfo_Bean;
import com.rd.zdbao.jinshangdai.tools.Tools;
import com.rd.zdbao.jinshangdai.utils.CommonUtils;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;

/**
 * 修改昵称页面
 */
public class Update_NickName_Activity extends BasicActivity {
	private TextView update_nickname_bnt;
	private EditText update_nickname_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_update_nickname);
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
		actionbar_tv_name.setText(getResources().getString(
				R.string.user_update_nicheng));

		Button actionbar_btn_left = (Button) findViewById(R.id.actionbar_btn_left);
		actionbar_btn_left.setVisibility(View.VISIBLE);
		actionbar_btn_left.setBackgroundResource(R.drawable.title_back);
		actionbar_btn_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Update_NickName_Activity.this.finish();
			}
		});
	}

	private void initView() {

		update_nickname_name = (EditText) findViewById(R.id.update_nickname_name);
		update_nickname_bnt = (TextView) findViewById(R.id.update_nickname_bnt);
		update_nickname_bnt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A second tap within CommonUtils' double-click window returns here, so it sends
				// no second update request.
				if (CommonUtils.isFastDoubleClick()) {
					return;
				}

				String nickName = update_nickname_name.getText().toString();

				if (nickName == null || nickName.equals("")) {
					myApplication.showToastInfo("请输入昵称");
				} else {
					// The text is passed as typed, without trimming, so leading or trailing spaces
					// reach both the check and the server.
					boolean isName=Tools.checkNickName(nickName);
			
					if(isName){
						requestNickName(nickName);
					}else{
						myApplication.showToastInfo("昵称不合法，请重新输入");
					}
				}

			}
		});
	}

	private void requestNickName(final String nickName) {
		showProgressOnTouchDialog("修改中...", false);
		User_HttpProtocol.getInstance(this).updateNickName(nickName,
				new ResultListener() {
					@Override
					public void onResult(boolean isSucc, ResulCodeEnum code,
							Object o) {
						hideProgressDialog();
						if (isSucc) {
							// The stored user record is read from the "userInfo" key as JSON. Only
							// the nickname is changed before it is written back, so the rest of
							// the cached profile stays as it was.
							String bean_json = SharedPreferencesUtil
									.getString(GlobalConfig.sp_name, "userInfo",
											"", Update_NickName_Activity.this);

							// With no cached record, nothing is written, no result is set and the
							// page stays open.
							if (bean_json != null && !bean_json.equals("")) {
								UserInfo_Bean bean = JSONObject.parseObject(
										bean_json, UserInfo_Bean.class);
								bean.setNickName(nickName);
								bean_json=JSONObject.toJSONString(bean);
								SharedPreferencesUtil
										.putString(GlobalConfig.sp_name,
												"userInfo", bean_json,
												Update_NickName_Activity.this);
								setResult(RESULT_OK);
								finish();

							}

						} else {
							// The error text comes from o's toString; the empty-string prefix
							// turns it into a String for the toast.
							myApplication.showToastInfo("" + o.toString());
						}
					}
				});
	}

}
