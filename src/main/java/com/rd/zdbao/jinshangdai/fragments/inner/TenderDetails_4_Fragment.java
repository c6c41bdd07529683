/*
 * Shows the credit purchase list for one borrow id, with pull-to-refresh and an empty-state
 * placeholder. Each request sends only the id, and the list comes from the dataList member of the
 * response's data payload. Parsed records are posted to myHandler, where what 0 replaces
 * listBean's contents and what 1 appends to them. The first request is sent from onCreateView with
 * what 1, so it appends to the still-empty list. Load-more is switched off on the list view, which
 * leaves refresh as the gesture that repeats the request.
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
import com.rd.zdbao.jinshangdai.adapters.TenderDetailsInvestList2_Adapter;
import com.rd.zdbao.jinshangdai.http.Base_HttpProtocol;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.model.Invest_Bean;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.utils.AutoListViewUtils;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.view.AutoListView;

import java.util.ArrayList;
import java.util.List;

public class TenderDetails_4_Fragment extends Fragment {

	private static final String ARG_SECTION_NUMBER = "section_number";
	private View rootView2;
	AutoListView listView2;
	TenderDetailsInvestList2_Adapter adapter2;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * The int is read back in onCreateView as the borrow id.
	 */
	public static TenderDetails_4_Fragment newInstance(int sectionNumber) {
		TenderDetails_4_Fragment fragment = new TenderDetails_4_Fragment();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	/**
	 * A refresh empties listBean in place and refills it, so the adapter keeps the same list
	 * object. A failed request in either case only stops the refresh or load indicator and leaves
	 * the list as it was.
	 */
	private Handler myHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			List<Invest_Bean> beanList = null;
			switch (msg.what) {
			case 0:
				listView2.onRefreshComplete();
				beanList =  (List<Invest_Bean>) msg.obj;
				if(beanList!=null){
					if(listBean!=null){
						listBean.clear();
					}
					listBean.addAll(beanList);
					// Here the total list size is reported, not the size of one response.
					listView2.setResultSize(listBean.size());
					adapter2.setListBean(listBean);
					listView2.setAdapter(adapter2);
					adapter2.notifyDataSetChanged();
				}				
				break;
			case 1:
				listView2.onLoadComplete();
				beanList =  (List<Invest_Bean>) msg.obj;
				if(beanList!=null){
					if(beanList!=null){
						listBean.addAll(beanList);
					}
					// After the first request on an empty list, this is just the response size;
					// for example, 4 records gives 4.
					listView2.setResultSize(listBean.size());
					adapter2.setListBean(listBean);
					adapter2.notifyDataSetChanged();
				}
				break;
			}
		}
		
	};
	private int borrowId;
	//标投列表
	List<Invest_Bean> listBean = new ArrayList<Invest_Bean>();
	private int page = 1;
	private int size = 10;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Read before inflating so that every request below can send it.
		borrowId = getArguments().getInt(ARG_SECTION_NUMBER);		
		L.e("borrowId",borrowId+"");
		rootView2 = inflater.inflate(R.layout.fragment_tenderdetails_investlist2, container,false);
		listView2 = (AutoListView) rootView2.findViewById(R.id.fragmentTenderDetailsInvest_listview2);

		// Placeholder image and "no data" text shown while the list is empty.
		AutoListViewUtils.setEmptyView(getActivity(), listView2,R.drawable.icon_empty_img, "暂无数据显示" );
		listView2.setLoadEnable(false);
		adapter2 = new TenderDetailsInvestList2_Adapter(getActivity(),listBean);
		listView2.setAdapter(adapter2);
		
		listView2.setOnLoadListener(new AutoListView.OnLoadListener() {			
			@Override
			public void onLoad() {
				page++;
				requestData(borrowId+"",1);
			}
		});
		
		listView2.setOnRefreshListener(new AutoListView.OnRefreshListener() {			
			@Override
			public void onRefresh() {
				page=1;
				requestData(borrowId+"",0);
			}
		});
		// Sent with what 1, the append path. Because listBean starts empty, appending gives the
		// same list a refresh would.
		requestData(borrowId+"",1);//投标详情界面请求投资列表
		return rootView2;
	}

	
	/**
	 * Only the id is sent; motionEvent becomes msg.what and picks replace (0) or append (1).
	 */
	private void requestData(String borrowId,final int motionEvent){
		Base_HttpProtocol.getInstance(getActivity()).creditBuyList(borrowId, new ResultListener() {
			@Override
			public void onResult(boolean isSucc, ResulCodeEnum code, Object obj) {
				if(isSucc){
					Request_Bean bean = (Request_Bean)obj;
					List<Invest_Bean> productBean_list = JSON.parseArray(
							JSON.parseObject(bean.getData().toString())
							.get("dataList").toString(), Invest_Bean.class);
						Message msg = myHandler.obtainMessage();
						msg.what = motionEvent;
						msg.obj = productBean_list;
						myHandler.sendMessage(msg);
				}else{
					myHandler.sendEmptyMessage(motionEvent); 
					System.out.println("请求失败"+obj.toString());
				}
			}
		});
	}
}
