/*
 * Shows the signed-in user's task list in two tabs, unfinished and finished, and fills today's
 * finished count, earned points and the unfinished count from the same response. The radio
 * buttons, pull-to-refresh and load-more all go through requestData, whose callback packs the
 * parsed page into a Message. myHandler then replaces the list for a refresh or appends to it for
 * a load. The page and finishStatus fields are shared by every caller, so a tab switch resets page
 * to 1 before requesting. Coming back to the screen after it was paused reloads the first page.
 */
package com.rd.zdbao.jinshangdai.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.adapters.TaskCenterActivity_Adapter;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.model.Task_Bean;
import com.rd.zdbao.jinshangdai.tools.Tools;
import com.rd.zdbao.jinshangdai.utils.AutoListViewUtils;
import com.rd.zdbao.jinshangdai.view.AutoListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名 任务中心
 */
public class Task_Center_Activity extends BasicActivity implements
		CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
	// 消息类型：刷新第一页 / 加载下一页
	private static final int refresh = 0;
	private static final int load = 1;

	private RadioButton radioBut_undone, radioBut_done;
	private TextView taskCnt, integralCnt, tv_unfinishedCount;
	private AutoListView listView;

	private TaskCenterActivity_Adapter adapter;
	private List<Task_Bean> dataList;

	/**
	 * Set in onPause and never cleared, so every onResume after the first pause reloads page 1.
	 * The first onResume after onCreate skips the reload because initView has already sent that
	 * request.
	 */
	private boolean needRefreshTitle;
	/**
	 * One-based page number sent to the server. It is stepped back when a load returns no list, so
	 * the next load asks for the same page again.
	 */
	private int page;
	/**
	 * Selected tab: 1 for unfinished, 2 for finished. It is sent as the request filter and also
	 * given to the adapter.
	 */
	private int finishStatus = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myinfo_task);
		needRefreshTitle = false;
		dataList = new ArrayList<Task_Bean>();
		initBarView();
		initView();
	}

	private void initView() {
		tv_unfinishedCount = (TextView) findViewById(R.id.tv_unfinishedCount);
		radioBut_undone = (RadioButton) findViewById(R.id.activityTask_radioBut_undone);
		radioBut_undone.setOnCheckedChangeListener(this);
		radioBut_done = (RadioButton) findViewById(R.id.activityTask_radioBut_done);
		radioBut_done.setOnCheckedChangeListener(this);
		taskCnt = (TextView) findViewById(R.id.activityTask_taskCut);
		integralCnt = (TextView) findViewById(R.id.activityTask_integralCut);
		listView = (AutoListView) findViewById(R.id.activityTask_listView);

		// The unfinished tab is the starting state, so the adapter is built with 1 and the first
		// request asks for page 1 of unfinished tasks.
		finishStatus = 1;
		page = 1;
		adapter = new TaskCenterActivity_Adapter(this, dataList, finishStatus);
		listView.setAdapter(adapter);
		
		//默认空布局
		AutoListViewUtils.setEmptyView(
				this, listView,
				R.drawable.icon_empty_img, "很遗憾，没有任何数据");

		listView.setOnRefreshListener(new AutoListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				page = 1;
				requestData(refresh, finishStatus, page);
			}
		});
		listView.setOnLoadListener(new AutoListView.OnLoadListener() {
			@Override
			public void onLoad() {
				page++;
				requestData(load, finishStatus, page);
			}
		});
		listView.setOnItemClickListener(this);

		// Initial load. It runs once from onCreate, which is why the first onResume needs no
		// request.
		requestData(refresh, finishStatus, page);
	}

	// 返回生命周期
	@Override
	protected void onResume() {
		super.onResume();
		if (needRefreshTitle) {
			page = 1;
			requestData(refresh, finishStatus, page);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		needRefreshTitle = true;
	}

	private void initBarView() {
		TextView actionbar_tv_name = (TextView) findViewById(R.id.actionbar_tv_name);
		actionbar_tv_name.setVisibility(View.VISIBLE);
		actionbar_tv_name.setText(getResources().getString(R.string.user_renwu));

		Button titleLeft = (Button) findViewById(R.id.actionbar_btn_left);
		titleLeft.setVisibility(View.VISIBLE);
		titleLeft.setBackgroundResource(R.drawable.title_back);
		titleLeft.setOnClickListener(new View.OnClickListener() {// 增加点击事件

					@Override
					public void onClick(View paramView) {
						Task_Center_Activity.this.finish();
					}
				});
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking one radio button unchecks the other, which calls this listener again with
		// isChecked false. Only the newly checked button triggers a reload.
		if (isChecked) {
			page = 1;
			switch (buttonView.getId()) {
			case R.id.activityTask_radioBut_undone: // 未完成---1
				finishStatus = 1;
				break;

			case R.id.activityTask_radioBut_done: // 已完成---2
				finishStatus = 2;
				break;
			}
			// The adapter learns the new tab before the reload's rows arrive.
			adapter.setFinishStatus(finishStatus);
			requestData(refresh, finishStatus, page);
		}
	}

	//finishStatus 1:未完成 2：已完成
	private void requestData(final int action, int finishStatus, int page) {
		showProgressOnTouchDialog("加载中...", false);

		User_HttpProtocol.getInstance(this).getTaskList(String.valueOf(finishStatus),""+page, new ResultListener() {
				@Override
				public void onResult(boolean isSucc, ResulCodeEnum code,
						Object o) {
					// The message is sent in both branches. On failure obj stays null, so the
					// handler still ends the refresh or load spinner and treats the result as
					// empty.
					Message msg = myHandler.obtainMessage();
					msg.what = action;

					if (isSucc) {
						hideProgressDialog();
						Request_Bean bean = (Request_Bean) o;
						JSONObject json = JSON.parseObject(bean.getData()
								.toString());

					//获取未完成的
					if (!TextUtils.isEmpty(json.getString("unfinshedCount"))) {
						// When the field is missing or empty, the unfinished count label keeps its
						// previous text.
						tv_unfinishedCount.setText(json.getString("unfinshedCount"));
					}

					String dayTask = json.getString("finshedCount");
					String mark = json.getString("earnScoreTotla");
					taskCnt.setText("今日完成：" + dayTask + "个任务");
					integralCnt.setText("已获得：" + mark + "积分");
					
					// The "list" field is parsed into Task_Bean objects. An empty array arrives at
					// the handler as an empty list, not as null, so it counts as a successful
					// page.
					List<Task_Bean> listBean = JSON.parseArray(
							json.getString("list"), Task_Bean.class);
					msg.obj = listBean;

					} else {
						hideProgressDialog();
						try {
							myApplication.showToastInfo("" + o.toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					myHandler.sendMessage(msg);
				}
			});

	}

	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case refresh:
				listView.onRefreshComplete();
				List<Task_Bean> beanList = (List<Task_Bean>) msg.obj;
				// A refresh empties the previous list, points dataList at the fresh one, gives it
				// to the adapter and scrolls to the top. A null obj from a failed request reports
				// zero results.
				if (beanList != null) {
					if (dataList != null) {
						dataList.clear();
					}
					dataList = beanList;
					listView.setResultSize(dataList.size());
					adapter.setListBean(dataList);
					listView.setSelection(0);
				}else{
					listView.setResultSize(0);
				}
				adapter.notifyDataSetChanged();
				break;
			case load:
				listView.onLoadComplete();
				beanList = (List<Task_Bean>) msg.obj;
				// A load appends the page and reports only this page's size: ten new rows after
				// twenty gives a size of ten. With a null obj, page is stepped back, so after a
				// failed load of page 3 the next load asks for page 3 again.
				if (beanList != null) {
					if (dataList == null) {
						dataList = new ArrayList<Task_Bean>();
					}
					dataList.addAll(beanList);
					listView.setResultSize(beanList.size());
					adapter.setListBean(dataList);
				}else{
					page--;
					listView.setResultSize(0);
				}
				adapter.notifyDataSetChanged();
				break;
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (myHandler != null) {
			// Removes any queued list messages, so the handler does not run for them after the
			// activity is destroyed.
			myHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only rows in the unfinished tab respond to clicks. Positions are one-based relative to
		// dataList: position 1 opens dataList.get(0). Position 0 and any position past the list
		// size are ignored. The row's Android link is passed to Tools.viewClickSkip.
		if(1 == finishStatus && position >= 1 && position <= dataList.size()){
			Tools.viewClickSkip(Task_Center_Activity.this, dataList.get(position -1).getLinkPhoneAndroid());
		}
	}

}
