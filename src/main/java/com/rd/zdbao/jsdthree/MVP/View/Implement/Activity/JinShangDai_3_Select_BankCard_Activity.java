/*
 * Lists the user's bound bank cards and offers an add button. onResume empties the list and, when
 * a user id exists and the custody and pay-password flags from JsdChild_SharePer_UserInfo are both
 * set, fetches cards with type bankList. setBankCardData then copies them into the list the
 * adapter shares. Without a user id each request path routes to login with request code 10010, and
 * onActivityResult refetches on success or closes on cancel. requestDeleteBank posts an id to the
 * same path and refetches afterwards.
 */
package com.rd.zdbao.jsdthree.MVP.View.Implement.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.child.Util.JsdChild_SharePer_UserInfo;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpPath;
import com.rd.zdbao.commonmodule.HttpRequest.Common_HttpRequestMethod;
import com.rd.zdbao.commonmodule.HttpRequest.ResultListener.Common_ResultDataListener;
import com.rd.zdbao.commonmodule.MVP.Model.Bean.CommonBean.Common_RequestBean;
import com.rd.zdbao.jsdthree.Adapter.JinShangDai_3_BankCardListViewAdapter;
import com.rd.zdbao.jsdthree.Base.JinShangDai_3_Module_BaseActivity;
import com.rd.zdbao.jsdthree.MVP.Model.Bean.CommonBean.JinShangDai_3_UserBankCard_Bean;
import com.rd.zdbao.jsdthree.R;
import com.utlis.lib.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择银行卡
 */
public class JinShangDai_3_Select_BankCard_Activity extends JinShangDai_3_Module_BaseActivity {


	private ListView bandcard_listview;
	private JinShangDai_3_BankCardListViewAdapter bankCardListViewAdapter;

	/**
	 * The adapter is constructed with this same list, so items are added and cleared here in place
	 * and the adapter is notified afterwards.
	 */
	private List<JinShangDai_3_UserBankCard_Bean> bankCardList = new ArrayList<>();
	private String realName;
	private TextView bankcard_add_but;

	/**
	 * Both flags come from intent extras, default false, and are handed to the adapter in
	 * initView.
	 */
	private boolean isChongZhi;
	private boolean isOldSys;

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void initMyView() {

	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.jinshangdai_3_activity_select_bankcard);
	}

	@Override
	protected void init() {
		Intent intent = getIntent();
		isChongZhi = intent.getBooleanExtra("isChongZhi",false);
		isOldSys   = intent.getBooleanExtra("isOldSys",false);
		initView();
	}

	@Override
	protected void setListeners() {
	}

	@Override
	protected void setTitleBar() {
		setActionbarBar("银行卡", R.color.white, R.color.app_text_normal_color, true, true);
	}

	@Override
	protected void getData() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// The list is emptied here before refetching.
		bankCardList.clear();
		bankCardListViewAdapter.notifyDataSetChanged();
		getBindData();// 从原始接口获取绑定的银行卡
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 10010 is the request code every login redirect in this class uses; other codes or
		// results are ignored.
		if (requestCode == 10010 && resultCode == RESULT_OK) {//用户点击了登陆以后过来的
			requestBankCard();
		}else if(requestCode == 10010 && resultCode == RESULT_CANCELED)
		{
			finish();
		}
	}

	private void initView() {
		bandcard_listview = (ListView) findViewById(R.id.bandcard_listview);

		bankCardListViewAdapter = new JinShangDai_3_BankCardListViewAdapter(this, bankCardList,isOldSys);
		bankCardListViewAdapter.setChongZhi(isChongZhi);
		bandcard_listview.setAdapter(bankCardListViewAdapter);

		bankcard_add_but = (TextView) findViewById(R.id.bankcard_add_but);
		// initView runs from init before onResume fetches anything, so the list is still empty
		// here and the listener is always attached.
		if(bankCardList.size() <= 3)
		{
			bankcard_add_but.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(JinShangDai_3_Select_BankCard_Activity.this,
							JinShangDai_3_Add_BankCard_Activity.class);
					intent.putExtra("isAdd", "yes");
					// realName is only filled by getBindData when the custody flag is set, so it
					// may still be null when this is clicked.
					intent.putExtra("realName", realName);
					intent.putExtra("comeBackSelectUI",true);
					startActivity(intent);
					// 设置淡入淡出的切换动画
					overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
			});
		}
	}

	// 从原始接口获取绑定的银行卡
	private void getBindData() {
		// The flags are checked in order: custody open, then pay password; if either is false no
		// request is made and the list stays empty from onResume.
		if(!mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()){
			boolean thirdPartyIsOpen = JsdChild_SharePer_UserInfo.getInstance().getthirdPartyIsOpen();
			boolean isPayPwd = JsdChild_SharePer_UserInfo.getInstance().getpayPwd();
			// 判断存管是否开通
			if (thirdPartyIsOpen) {
				realName = JsdChild_SharePer_UserInfo.getInstance().getRealName();
				if (isPayPwd) {
					requestBankCard();
				}
			}
		}else{
			getIntentTool().intent_RouterTo(context,"JinShangDaiRoute://userInfo/log",10010);
		}
	}

	//请求银行卡信息
	private void requestBankCard() {
		if(!mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()){
			Map<String, Object> params = new HashMap<>();
			// Only this type entry differs from the delete request, which posts an id to the same
			// path.
			params.put("type", "bankList");
			mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_BANK_CARD,params, new Common_ResultDataListener() {
				@Override
				public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {
					// On failure or missing data nothing changes, so the list cleared in onResume
					// stays empty.
					if(isSucc && request_bean.getData() != null){
						// This local list shadows the field. setBankCardData replaces the field's
						// items with it.
						List<JinShangDai_3_UserBankCard_Bean> bankCardList = JSONObject.parseArray(request_bean.getData().toString(),JinShangDai_3_UserBankCard_Bean.class);
						setBankCardData(bankCardList);
					}
				}
			},true, Common_HttpRequestMethod.POST);
		}else{
			getIntentTool().intent_RouterTo(context,"JinShangDaiRoute://userInfo/log",10010);
		}
	}

	private void setBankCardData(List<JinShangDai_3_UserBankCard_Bean> list) {
		if (list != null) {
			// The add button hides at three or more cards: two cards leave it visible, three
			// remove it from layout with GONE.
			if (list.size() >= 3) {
				bankcard_add_but.setVisibility(View.GONE);
			} else {
				bankcard_add_but.setVisibility(View.VISIBLE);
			}

			// Replaces the previous contents of bankCardList with the received cards.
			bankCardList.clear();
			if (list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					bankCardList.add(list.get(i));
				}
			}
			// 刷新绑定银行卡
			bankCardListViewAdapter.setBankCardList(bankCardList);
			// 刷新适配器
			bankCardListViewAdapter.notifyDataSetChanged();
		}
	}

	public void requestDeleteBank(String id){
		if(!mBusinessApplicationInterface.getUseInfoVo().getUserId().isEmpty()){
			Map<String, Object> params = new HashMap<>();
			params.put("id",id);
			mCommonBaseHttpRequestInterface.requestData(context, Common_HttpPath.JSD_3_BANK_CARD,params, new Common_ResultDataListener() {
				@Override
				public void onResult(boolean isSucc, String msg, Common_RequestBean request_bean) {

					if(isSucc && request_bean.getData() != null){
						// Integer.parseInt throws NumberFormatException on a non-numeric code;
						// codes 1 and 0 show the server message, and any numeric code still leads
						// to the refetch below.
						if(Integer.parseInt(request_bean.getCode()) == 1 || Integer.parseInt(request_bean.getCode()) == 0){
							ToastUtils.WarnImageToast(context,msg);
						}
						// Cleared before refetching. The adapter
						// is not notified until the new response arrives.
						bankCardList.clear();
						requestBankCard();
					}
				}
			},true, Common_HttpRequestMethod.POST);
		}else{
			getIntentTool().intent_RouterTo(context,"JinShangDaiRoute://userInfo/log",10010);
		}
	}


}
