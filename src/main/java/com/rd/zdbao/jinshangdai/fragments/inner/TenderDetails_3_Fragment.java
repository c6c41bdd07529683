/*
 * Shows a paged investment list for one tender, with pull-to-refresh and load-more. Each request
 * asks the server for a page of ten records for the id passed to newInstance. The response's
 * dataList is parsed into Invest_Bean objects and posted to myHandler with what set to 0 or 1. The
 * handler then replaces or extends listBean and refreshes the adapter. Both gestures share the
 * page field: refresh resets it to 1, and load-more raises it before asking.
 */
package com.rd.zdbao.jinshangdai.fragments.inner;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.adapters.TenderDetailsInvestList_Adapter;
import com.rd.zdbao.jinshangdai.http.Base_HttpProtocol;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.model.Invest_Bean;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.view.AutoListView;

import java.util.ArrayList;
import java.util.List;

public class TenderDetails_3_Fragment extends Fragment {

	private static final String ARG_SECTION_NUMBER = "section_number";
	private View rootView;
	AutoListView listView;
	TenderDetailsInvestList_Adapter adapter;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * The int is stored under ARG_SECTION_NUMBER and read back in onCreateView as the borrow id
	 * sent with each request.
	 */
	public static TenderDetails_3_Fragment newInstance(int sectionNumber) {
		TenderDetails_3_Fragment fragment = new TenderDetails_3_Fragment();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so borrowId is already read and the adapter exists when the
		// response arrives. For example, id 57 requests page "1" with size "10".
		requestData(page+"",size+"",borrowId+"",0);//初始化请求
	}

	/**
	 * what 0 means refresh, which replaces the list. what 1 means load more, which appends to it.
	 * On failure the message carries no obj, so the refresh or load indicator is stopped and a
	 * failed load more steps the page number back.
	 */
	private Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			List<Invest_Bean> beanList = null;
			switch (msg.what) {
			case 0:
				listView.onRefreshComplete();
				beanList =  (List<Invest_Bean>) msg.obj;
				if(beanList!=null){
					if(listBean!=null){
						listBean.clear();
					}
					listBean = beanList;
					// Reports the size of the page just received, not the size of the whole list.
					listView.setResultSize(beanList.size());
					adapter.setListBean(listBean);
					adapter.notifyDataSetChanged();
					// Scrolls back to the top because a refresh shows page 1 again.
					listView.setSelection(0);
				}				
				break;
			case 1:
				listView.onLoadComplete();
				beanList =  (List<Invest_Bean>) msg.obj;
				if(beanList!=null){
					if(beanList!=null){
						listBean.addAll(beanList);
					}
					// Again the size of the new page only; for example, 10 new records after 20
					// gives 10, not 30.
					listView.setResultSize(beanList.size());
					adapter.setListBean(listBean);
					adapter.notifyDataSetChanged();
				}else{
					page--;
				}
				break;
			}
		}
		
	};
	//标投列表
	List<Invest_Bean> listBean = new ArrayList<Invest_Bean>();
	/**
	 * 1-based. A refresh resets it to 1, so the first load-more after a refresh asks for page 2.
	 */
	private int page = 1;
	private int size = 10;
	private int borrowId;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		borrowId = getArguments().getInt(ARG_SECTION_NUMBER);

		rootView = inflater.inflate(R.layout.fragment_tenderdetails_investlist, container,false);
		
		
		listView = (AutoListView) rootView.findViewById(R.id.fragmentTenderDetailsInvest_listview);
		adapter = new TenderDetailsInvestList_Adapter(getActivity(),listBean);
		listView.setAdapter(adapter);
		
		listView.setOnLoadListener(new AutoListView.OnLoadListener() {			
			@Override
			public void onLoad() {
				// Raised before the request; the handler lowers it again if the request fails, so
				// a retry asks for the same page.
				page++;
				requestData(page+"",size+"",borrowId+"",1);
			}
		});
		
		listView.setOnRefreshListener(new AutoListView.OnRefreshListener() {			
			@Override
			public void onRefresh() {
				page=1;
				requestData(page+"",size+"",borrowId+"",0);
			}
		});
		return rootView;
	}

	/**
	 * motionEvent is not a touch event: it becomes msg.what and picks replace (0) or append (1).
	 * List and view changes go through myHandler, which runs handleMessage on the thread whose
	 * looper it was created with.
	 */
	private void requestData(String page,String pageSize,String productId,final int motionEvent){
		Base_HttpProtocol.getInstance(getActivity()).detailTenderForJson(page, pageSize, productId, new ResultListener() {
			@Override
			public void onResult(boolean isSucc, ResulCodeEnum code, Object obj) {
				if(isSucc){
					Request_Bean bean = (Request_Bean)obj;
					// Converts the data payload to a JSON object, takes its dataList member as an
					// array and maps each element to an Invest_Bean.
					List<Invest_Bean> productBean_list = JSON.parseArray(
							JSON.parseObject(bean.getData().toString())
							.get("dataList").toString(), Invest_Bean.class);
						Message msg = myHandler.obtainMessage();
						msg.what = motionEvent;
						msg.obj = productBean_list;
						myHandler.sendMessage(msg);
				}else{
					myHandler.sendEmptyMessage(motionEvent); 
				}
			}
		});
	}
}
