/*
 * Shows a paged list of VIP usage records. onCreate loads page 1. Pull-to-refresh resets the page
 * to 1, and load-more advances it. Each fetch goes through requestVipUseLog, whose callback parses
 * the response and posts the beans to myHandler tagged with the caller's code: 0 replaces the list
 * and 1 appends to it. The page counter, vipUserLogList and currentTime are shared between the
 * listeners, the callback and the handler, and pending messages are dropped in onDestroy.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.adapters.Vip_UseLog_List_Adapter;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.model.VipUserLog_Bean;
import com.rd.zdbao.jinshangdai.utils.AutoListViewUtils;
import com.rd.zdbao.jinshangdai.view.AutoListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description VIP使用记录
 */
public class Vip_UserLog_Activity extends BasicActivity implements View.OnClickListener{
	private Context context;
	private AutoListView userLog_listview;
	private Vip_UseLog_List_Adapter useLog_List_Adapter;
	/**
	 * The adapter starts with this list, but a refresh result reassigns the field to the freshly
	 * parsed list and hands that to the adapter through setRefreshList.
	 */
	private List<VipUserLog_Bean> vipUserLogList = new ArrayList<VipUserLog_Bean>();//vip使用记录数据集合
	/**
	 * Page numbers start at 1; load-more increments this before requesting and the handler rolls
	 * it back when no list arrives, e.g. a failed page 3 returns it to 2.
	 */
	private int page = 1;
	private int pageSize = 10;
	/**
	 * Replaced by each successful response and passed to the adapter together with the list.
	 */
	String currentTime = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_vip_userlog_activity);
		initBarView();
		initView();
		// Code 0 makes the first result take the refresh branch, which replaces the list.
		requestVipUseLog(0,page+"",pageSize+"");
	}
	private void initBarView() {
		TextView actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
		actionbar_tv_name.setVisibility(View.VISIBLE);
		actionbar_tv_name.setText(getResources().getString(R.string.vip_log));
		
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
		userLog_listview = (AutoListView) findViewById(R.id.userLog_listview);
		// This placeholder shows until data arrives; a failed request swaps in a failure or
		// no-network image with the response text.
		AutoListViewUtils.setEmptyView(context, userLog_listview, R.drawable.icon_empty_img, "暂无数据显示");
		useLog_List_Adapter = new Vip_UseLog_List_Adapter(vipUserLogList,context);
		userLog_listview.setAdapter(useLog_List_Adapter);
		//上拉加载更多
		userLog_listview.setOnLoadListener(new AutoListView.OnLoadListener() {

			@Override
			public void onLoad() {
				// Incremented before the request; case 1 decrements it again if the message
				// carries no list.
				page++;
				requestVipUseLog(1,page+"",pageSize+"");
			}
		});

		//下拉刷新
		userLog_listview.setOnRefreshListener(new AutoListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page=1;
				// Emptied at once so the list clears while waiting; case 0 then installs the new
				// list anyway.
				vipUserLogList.clear();
				requestVipUseLog(0,page+"",pageSize+"");
			}

		});

		userLog_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int index = position-1;
			}
		});
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {


		default:
			break;
		}
	}
	@SuppressWarnings("rawtypes")
	private void requestVipUseLog(final int what,String pageNum,String pageSize){
		showProgressDialog("");
		User_HttpProtocol.getInstance(context).selectVipUseLog(pageNum, pageSize, new ResultListener() {
			@Override
			public void onResult(boolean isSucc, ResulCodeEnum code, Object resultObj) {
				if(isSucc){
					Request_Bean bean = (Request_Bean) resultObj;
					// Expects data to hold currentTime and a list object whose dataList is an
					// array of records.
					JSONObject jsonobj = JSON.parseObject(bean.getData().toString());
					currentTime = jsonobj.get("currentTime").toString();
					JSONObject jsonlist = JSON.parseObject(jsonobj.get("list").toString());
					String str = jsonlist.get("dataList").toString();
					List<VipUserLog_Bean> hasInvestList = JSON.parseArray(str, VipUserLog_Bean.class);
					// The parsed list travels as the message object under the caller's code, so UI
					// updates happen on the handler's thread.
					Message msg=myHandler.obtainMessage();
					msg.what = what;
					msg.obj = hasInvestList;
					myHandler.sendMessage(msg);
				}else{
					// On failure an empty message with the same code still arrives, so obj is
					// null: the refresh or load indicator is closed, a load-more rolls back page,
					// and a refresh leaves the list untouched.
					myHandler.sendEmptyMessage(what);
					System.out.println("请求失败"+resultObj.toString());
					int viewid = R.drawable.icon_failure_img;
					if (code==ResulCodeEnum.RESULT_CODE_NONETWORK) {
						viewid = R.drawable.icon_notwork_img;
					}
					AutoListViewUtils.setEmptyView(context, userLog_listview, viewid, resultObj.toString());
				}
				hideProgressDialog();
			}
		});
	}

	private Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			//下拉刷新
			case 0:
				// Closed before the null check so the spinner stops on failure too.
				userLog_listview.onRefreshComplete();
				@SuppressWarnings("unchecked")
				final
				List<VipUserLog_Bean> dataList0 = (List<VipUserLog_Bean>) msg.obj;
				if(dataList0!=null){
					if(vipUserLogList!=null){
						vipUserLogList.clear();
					}
					// From here on, load-more appends into this new list object rather than the
					// one built in the field initializer.
					vipUserLogList=dataList0;
					userLog_listview.setResultSize(dataList0.size());
					useLog_List_Adapter.setRefreshList(vipUserLogList,currentTime);
					useLog_List_Adapter.notifyDataSetChanged();
				}
				break;
				//加载更多	
			case 1:
				userLog_listview.onLoadComplete();
				@SuppressWarnings("unchecked")
				final
				List<VipUserLog_Bean> dataList1 = (List<VipUserLog_Bean>) msg.obj;
				if(dataList1!=null){
					if(vipUserLogList!=null){
						// Appends to whichever list the latest refresh installed.
						vipUserLogList.addAll(dataList1);
					}
					userLog_listview.setResultSize(dataList1.size());
					useLog_List_Adapter.setRefreshList(vipUserLogList,currentTime);
					useLog_List_Adapter.notifyDataSetChanged();
				}else{
					// No list means the load failed, so the page is reverted and the next
					// load-more asks for the same page again.
					page--;
				}
				break;
			default:
				break;
			}
		};
	};
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (myHandler!=null) {
			// Drops queued results so no handler case touches the list view after the activity is
			// gone.
			myHandler.removeCallbacksAndMessages(null);
		}
	}
}
