/*
 * Shows the signed-in user's account page: a header with user name, nickname, usable balance,
 * member badge and avatar, a nine-entry grid of account functions, and several shortcut panels.
 * onCreateView inflates and binds the views and fills the grid list. onResume uses the stored user
 * id and the third-party account flags to show either the "not opened" overlay or the normal panel
 * with its click handlers, then fills the header from cached JSON or starts a pull-to-refresh. A
 * refresh fetches user info over HTTP, and setUserData caches it and draws the header. After a
 * recharge, onResume and mHandler poll the recharge status every two seconds, and the shared count
 * field caps the number of polls at five.
 */
package com.rd.zdbao.jinshangdai.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.activitys.AccountSecurity_Activity;
import com.rd.zdbao.jinshangdai.activitys.Automatic_Tender_Activity;
import com.rd.zdbao.jinshangdai.activitys.CreditorRights_Transfer_Activity;
import com.rd.zdbao.jinshangdai.activitys.FundManage_Activity;
import com.rd.zdbao.jinshangdai.activitys.InvestManage_Activity;
import com.rd.zdbao.jinshangdai.activitys.MyInfo_Activity;
import com.rd.zdbao.jinshangdai.activitys.MyRedPackage_Acitivity;
import com.rd.zdbao.jinshangdai.activitys.MyScore_Activity;
import com.rd.zdbao.jinshangdai.activitys.MyWebView_Activity;
import com.rd.zdbao.jinshangdai.activitys.RealName_Activity;
import com.rd.zdbao.jinshangdai.activitys.Recharge_Activity;
import com.rd.zdbao.jinshangdai.activitys.Task_Center_Activity;
import com.rd.zdbao.jinshangdai.activitys.UserLogin_Activity;
import com.rd.zdbao.jinshangdai.activitys.Vip_Activity2;
import com.rd.zdbao.jinshangdai.adapters.MyInfoGirdViewAdapter;
import com.rd.zdbao.jinshangdai.base.BasicActivity;
import com.rd.zdbao.jinshangdai.base.GlobalConfig;
import com.rd.zdbao.jinshangdai.base.JSD_Application;
import com.rd.zdbao.jinshangdai.base.MainActivity;
import com.rd.zdbao.jinshangdai.base.interfaces.UserThirdPartyInterface;
import com.rd.zdbao.jinshangdai.http.ResulCodeEnum;
import com.rd.zdbao.jinshangdai.http.ResultListener;
import com.rd.zdbao.jinshangdai.http.User_HttpProtocol;
import com.rd.zdbao.jinshangdai.model.Request_Bean;
import com.rd.zdbao.jinshangdai.model.UserInfo_Bean;
import com.rd.zdbao.jinshangdai.model.User_Operation;
import com.rd.zdbao.jinshangdai.tools.Tools;
import com.rd.zdbao.jinshangdai.utils.BaseUtils;
import com.rd.zdbao.jinshangdai.utils.ImageLoadUtils;
import com.rd.zdbao.jinshangdai.utils.L;
import com.rd.zdbao.jinshangdai.utils.Public;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;
import com.rd.zdbao.jinshangdai.view.MySwipeRefreshLayout;
import com.rd.zdbao.jinshangdai.view.NoScrollGridView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;

public class MyInfo_Fragment extends Fragment implements UserThirdPartyInterface {

	/**
	 * Bundle key under which newInstance stores the tab title.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";
	private ImageView actionbar_img_logo;
	private NoScrollGridView user_gridview;
	/**
	 * Built in onAttach so that it exists before any view is created.
	 */
	ImageOptions imageOptions;
	/**
	 * Process-wide Universal Image Loader instance, passed to ImageLoadUtils to draw the avatar.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();
	private TextView myinfo_tel, myinfo_nickName, myinfo_usableAccount;
	private ImageView myinfo_userIcon, myinfo_memberLevel;
	private LinearLayout myinfo_anquan_lay, myinfo_kefu_lay, myinfo_vip_lay; 
	private RelativeLayout myinfo_detail_lay;

	/**
	 * Grid rows. initView hands this list to the adapter, and setOperationData fills it straight
	 * afterwards, so each index must match a case in viewOnClick.
	 */
	List<User_Operation> userOperationList = new ArrayList<User_Operation>();

	public static MyInfo_Fragment newInstance() {
		MyInfo_Fragment fragment = new MyInfo_Fragment();
		Bundle args = new Bundle();
		args.putString(ARG_SECTION_NUMBER, "我的");
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The size is 120dp square and the radius is 60dp, half the side, so images come out as
		// circles. The launcher icon is shown both while loading and on failure.
		imageOptions = new ImageOptions.Builder().setSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120)).setRadius(DensityUtil.dip2px(60))
				.setImageScaleType(ImageView.ScaleType.CENTER_CROP).setLoadingDrawableId(R.drawable.ic_launcher).setFailureDrawableId(R.drawable.ic_launcher)
				.build();
	}
	
	public JSD_Application myApplication;
	private View rootView;
	private MySwipeRefreshLayout myinfo_swipe_lay;
	private TextView user_chongzhi_but;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The cast needs the host's Application to be JSD_Application. myApplication is used later
		// for toasts in the recharge polling.
		myApplication = (JSD_Application)getActivity().getApplication();
		rootView = inflater.inflate(R.layout.fragment_myinfo, container, false);
		
		// The overlay views are bound here, before initView, and then toggled by onResume and
		// upUserThirdParty.
		myinfo_no_verify_lay = (RelativeLayout) rootView.findViewById(R.id.myinfo_no_verify_lay);
		myinfo_verify_lay = (LinearLayout) rootView.findViewById(R.id.myinfo_verify_lay);
		myinfo_verify_kaitong_bnt = (TextView) rootView.findViewById(R.id.myinfo_verify_kaitong_bnt);
		myinfo_verify_close = (TextView) rootView.findViewById(R.id.myinfo_verify_close);
		
		initBarView();
		initView();
		setOperationData();
		return rootView;
	}
	
	/**
	 * On KitKat and later, the bar's parent copies the inner layout's background and is padded by
	 * the status bar height. This keeps the bar content below the status bar while the padded
	 * strip keeps the same colour.
	 */
	private void initBarView(){
		View actionbar = rootView.findViewById(R.id.actionbar);
		LinearLayout actionbarParent = (LinearLayout) actionbar.findViewById(R.id.actionbar);
		RelativeLayout actionbar_layout=(RelativeLayout) actionbar.findViewById(R.id.actionbar_layout);
		// Build.VERSION.SDK is a string, so it is parsed before being compared with the KitKat
		// level.
		if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.KITKAT) {
			 actionbarParent.setBackgroundDrawable(actionbar_layout.getBackground());
			 int StatusHeight = BaseUtils.getStatusHeight(getActivity());
			 actionbarParent.setPadding(0, StatusHeight, 0, 0);
		}
        
		actionbar_img_logo = (ImageView) rootView.findViewById(R.id.actionbar_img_logo);
		actionbar_img_logo.setVisibility(View.VISIBLE);
	}
	
	private void initView() {
		myinfo_swipe_lay = (MySwipeRefreshLayout) rootView.findViewById(R.id.myinfo_swipe_lay);
		myinfo_swipe_lay.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
		// A pull reloads the user info and the third-party password info. The spinner stops only
		// inside the requestUserData callback.
		myinfo_swipe_lay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            	requestUserData();
            	Tools.thirdPartPwdInfo(getActivity(),null);
            }
        });

		user_gridview = (NoScrollGridView) rootView.findViewById(R.id.user_gridview);
		MyInfoGirdViewAdapter myGridViewAdapter = new MyInfoGirdViewAdapter(getActivity(), user_gridview, userOperationList);
		user_gridview.setAdapter(myGridViewAdapter);
		
		myinfo_anquan_lay = (LinearLayout) rootView.findViewById(R.id.myinfo_anquan_lay);
		myinfo_kefu_lay = (LinearLayout) rootView.findViewById(R.id.myinfo_kefu_lay);
		myinfo_vip_lay = (LinearLayout) rootView.findViewById(R.id.myinfo_vip_lay);
		user_chongzhi_but = (TextView) rootView.findViewById(R.id.user_chongzhi_but);
		
		myinfo_detail_lay = (RelativeLayout) rootView.findViewById(R.id.myinfo_detail_lay);
		
		myinfo_userIcon = (ImageView) rootView.findViewById(R.id.myinfo_userIcon);
		myinfo_memberLevel = (ImageView) rootView.findViewById(R.id.myinfo_memberLevel);
		myinfo_nickName = (TextView) rootView.findViewById(R.id.myinfo_nickName);
		myinfo_tel = (TextView) rootView.findViewById(R.id.myinfo_tel);
		myinfo_usableAccount = (TextView) rootView.findViewById(R.id.myinfo_usableAccount);
	}
	
	/**
	 * Sets every click handler on the page. It is called from onResume and from the overlay
	 * buttons, possibly many times, and each call replaces the earlier listeners on the same
	 * views.
	 */
	private void viewOnClick() {
		user_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions follow the add order in setOperationData: 0 records, 1 investments, 2
				// transfers, 3 auto-bid, 4 invite, 5 security, 6 tasks, 7 red packets, 8 points.
				switch (position) {
				case 0: //资金记录
					startActivity(new Intent(getActivity(), FundManage_Activity.class));
					break;
				case 1: //投资管理
					if(Tools.checkRealNameDialog(getActivity()))
					{
						startActivity(new Intent(getActivity(), InvestManage_Activity.class));
					}
					break;
				case 2: //债券转让
					if(Tools.checkRealNameDialog(getActivity()))
					{
						startActivity(new Intent(getActivity(), CreditorRights_Transfer_Activity.class));
					}
					break;	
				case 3: //投标
					// Because && short-circuits, the trade password dialog is checked only after
					// the real-name check passes.
					if(Tools.checkRealNameDialog(getActivity()) && Tools.checkTradePWDDialog(getActivity()))
					{
						startActivity(new Intent(getActivity(), Automatic_Tender_Activity.class));
					}
					break;
				case 4: //邀请好友
					if(Tools.checkRealNameDialog(getActivity()))
					{
						Intent intent = new Intent(getActivity(), MyWebView_Activity.class);
						intent.putExtra("barname", "邀请好友");
						// When uid is empty the invite URL ends with an empty inviteUid. When it
						// is not empty, loginType=1 is appended as well.
						String uid = SharedPreferencesUtil.getString(GlobalConfig.sp_name, "uid", "", getActivity());
						if(TextUtils.isEmpty(uid)){
							intent.putExtra("url", "https://wx.p2p-lending.example/invite.html?app=app&&inviteUid=" + uid);
						}else {
							intent.putExtra("url", "https://wx.p2p-lending.example/invite.html?app=app&&inviteUid=" + uid + "&&loginType=1");
						}
						startActivity(intent);
					}
					break;	
				case 5: //账户安全
					startActivity(new Intent(getActivity(), AccountSecurity_Activity.class));
					break;
				case 6: //任务中心
					if(Tools.checkRealNameDialog(getActivity()))
					{
						startActivity(new Intent(getActivity(), Task_Center_Activity.class));
					}
					break;
				case 7: //我的红包
					startActivity(new Intent(getActivity(), MyRedPackage_Acitivity.class));
					break;
				case 8: //我的积分
					startActivity(new Intent(getActivity(), MyScore_Activity.class));
					break;
				default:
					break;
				}
			}
		});
		
		myinfo_anquan_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),MyWebView_Activity.class);
				intent.putExtra("barname", "安全保障");
				intent.putExtra("url", "https://wx.p2p-lending.example/safety.html?app=app");
				startActivity(intent);
			}
		});
		
		myinfo_kefu_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),MyWebView_Activity.class);
				intent.putExtra("barname", "专属客服");
				intent.putExtra("url", "https://wx.p2p-lending.example/service.html?app=app");
				startActivity(intent);
			}
		});
		
		myinfo_vip_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Tools.checkRealNameDialog(getActivity()) && Tools.checkTradePWDDialog(getActivity()))
				{
					startActivity(new Intent(getActivity(), Vip_Activity2.class));
				}
			}
		});
		
		user_chongzhi_but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Tools.checkRealNameDialog(getActivity()) && Tools.checkTradePWDDialog(getActivity())){
					startActivity(new Intent(getActivity(), Recharge_Activity.class));
				}
			}
		});
		
		myinfo_detail_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Started through the host activity with code 10011, so the result goes to the
				// activity's onActivityResult, not to this fragment's.
				getActivity().startActivityForResult(new Intent(getActivity(), MyInfo_Activity.class), 10011);
			}
		});
	}

	/**
	 * Clears first so that repeated calls never duplicate rows. Ids 0 to 8 equal the grid
	 * positions. Only the invite entry gets a badge drawable, and the others pass 0.
	 */
	private void setOperationData() {
		userOperationList.clear();
		userOperationList.add(new User_Operation(0, R.drawable.user_jilu_icon, getResources().getString(R.string.user_zijin),0));
		userOperationList.add(new User_Operation(1, R.drawable.user_touzi_icon, getResources().getString(R.string.user_touzi),0));
		userOperationList.add(new User_Operation(2, R.drawable.user_zhaiquan_icon, getResources().getString(R.string.user_zhaiquan),0));
		userOperationList.add(new User_Operation(3, R.drawable.user_toubiao_icon, getResources().getString(R.string.user_toubiao),0));
		userOperationList.add(new User_Operation(4, R.drawable.user_yaoqing_icon, getResources().getString(R.string.user_yaoqing), R.drawable.user_new_icon));
		userOperationList.add(new User_Operation(5, R.drawable.user_zhanghu_icon, getResources().getString(R.string.user_zhanghu),0));
		userOperationList.add(new User_Operation(6, R.drawable.user_renwu_icon, getResources().getString(R.string.user_renwu),0));
		userOperationList.add(new User_Operation(7, R.drawable.user_hongbao_icon, getResources().getString(R.string.user_hongbao),0));
		userOperationList.add(new User_Operation(8, R.drawable.user_jifeng_icon, getResources().getString(R.string.user_jifeng),0));
	}

	/**
	 * Uses the user id from the host's application. If it is missing, the login screen opens with
	 * request code 10010; otherwise user info is requested.
	 */
	public void requestUserData(){
		String uid = ((BasicActivity)getActivity()).myApplication.getUserId_2();
		if(uid != null && !"".equals(uid))
		{
			User_HttpProtocol.getInstance(getActivity()).investIdentify(new ResultListener() {
					@Override
					public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
						// Stops the spinner on both success and failure, so a refresh never stays
						// stuck.
						myinfo_swipe_lay.setRefreshing(false);
						if(isSucc){
							Request_Bean bean = (Request_Bean) o;
							// The response data is turned back into JSON text and mapped onto
							// UserInfo_Bean before being shown.
							UserInfo_Bean userBean = JSONObject.parseObject(bean.getData().toString(), UserInfo_Bean.class);
							setUserData(userBean);
						}else {
							System.out.println(o.toString());
						}
					}
			});
		}else{
			startActivityForResult(new Intent(getActivity(), UserLogin_Activity.class), 10010);
		}
	}
	
	/**
	 * Number of recharge polls made so far. Only the handler increments it, and onResume and the
	 * handler stop scheduling once it reaches 5.
	 */
	private int count = 0 ;
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
	};
	@Override
	public void onResume() {
		// Each resume may restart polling, chooses between the overlay and the panel, and
		// refreshes or redraws the header.
		super.onResume();
		String isRechargeOperateSuccess = SharedPreferencesUtil.getString(GlobalConfig.sp_name,"isRechargeOperateSuccess","",getActivity());
		// A stored recharge operation flag containing "true" schedules the first poll 2000 ms
		// later, but only while fewer than five polls have run.
		if(!TextUtils.isEmpty(isRechargeOperateSuccess) && isRechargeOperateSuccess.contains("true")){
			if(count < 5){
				mHandler.sendEmptyMessageDelayed(REFRESH_RECHARGE, 2000);	
			}
		}
		// The host must be MainActivity. An empty id sends the main tab bar back to item 0.
		String userId = ((MainActivity)getActivity()).getUserId_2();
		if(userId != null && !userId.equals("")){
			// The normal panel shows if the third-party account is open (flag 1) or if the user
			// has already dismissed the overlay (isShowNoVeryUI false). Otherwise the overlay is
			// brought to the front.
			if(SharedPreferencesUtil.getInt(GlobalConfig.sp_name, "thirdPartyIsOpen", 0, getActivity()) == 1){
				myinfo_no_verify_lay.setVisibility(View.GONE);
				myinfo_verify_lay.setVisibility(View.VISIBLE);
				viewOnClick();
			}else if(!MainActivity.isShowNoVeryUI){
				myinfo_no_verify_lay.setVisibility(View.GONE);
				myinfo_verify_lay.setVisibility(View.VISIBLE);
				viewOnClick();
			}else{
				myinfo_no_verify_lay.setVisibility(View.VISIBLE);
				myinfo_no_verify_lay.bringToFront();
				myinfo_verify_close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Dismissing clears the static flag, so the overlay stays hidden on later
						// resumes.
						myinfo_no_verify_lay.setVisibility(View.GONE);
						myinfo_verify_lay.setVisibility(View.VISIBLE);
						MainActivity.isShowNoVeryUI = false;
						viewOnClick();
					}
				});
				myinfo_verify_kaitong_bnt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String thirdPartyToOpen = SharedPreferencesUtil.getString(GlobalConfig.sp_name,"thirdPartyToOpen","",getActivity());
						// If the stored state is "checkInfo", a review-in-progress toast appears
						// and the overlay is dismissed. Any other value opens real-name
						// verification.
						if(!TextUtils.isEmpty(thirdPartyToOpen) && "checkInfo".equals(thirdPartyToOpen)){
							Toast.makeText(getActivity(), "信息正在审核中", Toast.LENGTH_LONG).show();
							myinfo_no_verify_lay.setVisibility(View.GONE);
							myinfo_verify_lay.setVisibility(View.VISIBLE);
							MainActivity.isShowNoVeryUI = false;
							viewOnClick();
						}else{
							startActivity(new Intent(getActivity(), RealName_Activity.class));
						}
					}
				});
			}
			// setUserData clears this flag, so the forced refresh happens once per flag set.
			// Otherwise the cached JSON is drawn, and a refresh runs only when there is no cache.
			if(Public.isUpdataUserInfo){
				myinfo_swipe_lay.autoRefresh();
				L.e("---------------------------------------------------------------------------------自动刷新");
			}
			else {
				String beanJson = SharedPreferencesUtil.getString(GlobalConfig.sp_name,"userInfo","", getActivity());
	            if (beanJson != null && !beanJson.equals(""))
	            {
	                UserInfo_Bean bean = JSONObject.parseObject(beanJson,UserInfo_Bean.class);
	                setUserData(bean);
	            }else{
	                myinfo_swipe_lay.autoRefresh();
	            }
			}
		}else{
			((MainActivity)getActivity()).setCheckItemRadio(0);
		}
	}
	
	private RelativeLayout myinfo_no_verify_lay; 
	private LinearLayout myinfo_verify_lay;
	private TextView myinfo_verify_kaitong_bnt,myinfo_verify_close;
	
	/**
	 * The single message type handled by mHandler.
	 */
	private final static int REFRESH_RECHARGE = 0;
	/**
	 * The no-argument Handler is bound to the Looper of the thread that constructs the fragment.
	 * The UI is touched through it.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case REFRESH_RECHARGE:
					// Example with count 0: messages one to five raise count to 1…5 and each may
					// send a query. The sixth message finds count at 5 and shows the failure toast
					// without scheduling again.
					if(count < 5){
						count = count + 1;
						String isRechargeSuccess = SharedPreferencesUtil.getString(GlobalConfig.sp_name,"isRechargeSuccess","",getActivity());
						// Skips the query once a success has been recorded, and no further message
						// is scheduled, so polling ends.
						if(TextUtils.isEmpty(isRechargeSuccess) || (!isRechargeSuccess.contains("true"))){
							getRechargeResult(JSD_Application.out_trade_no);
						}
					}else{
						myApplication.showToastInfo("获取充值结果失败");
					}
					break;
			default:
				break;
			}
		};
	};
	
	/**
	 * Clears the update flag, caches the bean as JSON for the next onResume, then fills the
	 * header.
	 */
	private void setUserData(UserInfo_Bean bean) {
		Public.isUpdataUserInfo = false;
		String beanJson = JSONObject.toJSONString(bean);
		SharedPreferencesUtil.putString(GlobalConfig.sp_name,"userInfo", beanJson, getActivity());
		
		myinfo_tel.setText(bean.getUserName());
		myinfo_nickName.setText(bean.getNickName());
		// The pattern keeps two decimals: 1234.5 shows as "1234.50" and 0 as "0.00".
		DecimalFormat df = new DecimalFormat("######0.00");
		myinfo_usableAccount.setText(df.format(bean.getUsableAccount()) + "");
		String memberLevel = bean.getVipType();
		// vipType "1" shows the common badge and "2" the super badge. Null or empty hides the
		// badge, and any other value leaves it as it was.
		if(memberLevel != null && !memberLevel.equals("")){
			if(memberLevel.equals("1")){
				myinfo_memberLevel.setImageResource(R.drawable.user_degree_common);
				myinfo_memberLevel.setVisibility(View.VISIBLE);
			}else if (memberLevel.equals("2")) {
				myinfo_memberLevel.setImageResource(R.drawable.user_degree_super);
				myinfo_memberLevel.setVisibility(View.VISIBLE);
			}
		}else {
			myinfo_memberLevel.setVisibility(View.GONE);
		}
		
		L.e("bean.getHeadPortrait():", bean.getHeadPortrait());
		ImageLoadUtils.displayImage(imageLoader, bean.getHeadPortrait(), myinfo_userIcon);
	}

	/**
	 * Acts only when b is true. An opened account (flag 1) shows the normal panel. Otherwise the
	 * overlay is raised, and only its open button gets a listener here.
	 */
	@Override
	public void upUserThirdParty(boolean b) {
		int thirdPartyIsOpen = SharedPreferencesUtil.getInt(GlobalConfig.sp_name, "thirdPartyIsOpen", 0, getActivity());
		if(b){
			if(thirdPartyIsOpen == 1){
				myinfo_no_verify_lay.setVisibility(View.GONE);
				myinfo_verify_lay.setVisibility(View.VISIBLE);
				viewOnClick();
			}else{
				myinfo_no_verify_lay.setVisibility(View.VISIBLE);
				myinfo_no_verify_lay.bringToFront();
				myinfo_verify_kaitong_bnt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String thirdPartyToOpen = SharedPreferencesUtil.getString(GlobalConfig.sp_name,"thirdPartyToOpen","",getActivity());
						if(!TextUtils.isEmpty(thirdPartyToOpen) && "checkInfo".equals(thirdPartyToOpen)){
							Toast.makeText(getActivity(), "信息正在审核中", Toast.LENGTH_LONG).show();
							myinfo_no_verify_lay.setVisibility(View.GONE);
							myinfo_verify_lay.setVisibility(View.VISIBLE);
							MainActivity.isShowNoVeryUI = false;
							viewOnClick();
						}else{
							startActivity(new Intent(getActivity(), RealName_Activity.class));
						}
					}
				});
			}
		}
	}
	
	/**
	 * 获取充值结果
	 * 
	 * @param orderNumb
	 */
	public void getRechargeResult(String orderNumb) {
		// The try covers setting up the request. An exception thrown there shows an error toast
		// and schedules no poll.
		try {
			User_HttpProtocol.getInstance(getActivity()).getRechargeResult(orderNumb, new ResultListener() {
				@Override
				public void onResult(boolean isSucc, ResulCodeEnum code, Object o) {
					if(isSucc){
						Request_Bean bean = (Request_Bean)o;
						// Any successful response also reloads the user data through Tools before
						// the status is read.
						Tools.requestUserData(getActivity(),null);
						try {
							org.json.JSONObject json =  new org.json.JSONObject(bean.getData().toString());
							// A missing tradeStatus, or a value other than the three below,
							// schedules nothing, so polling stops.
							if (!json.isNull("tradeStatus")) {
								String tradeStatus = (String) json.get("tradeStatus");
								// "00" is shown as success. It refreshes the page and stores
								// isRechargeSuccess, which makes the handler skip any later query.
								if (tradeStatus.equals("00")) {
									myApplication.showToastInfo("充值成功");
									L.e("详情页充值页面充值成功");
									myinfo_swipe_lay.autoRefresh();
									SharedPreferencesUtil.putString(GlobalConfig.sp_name,"isRechargeSuccess","true",getActivity());
								} else if (tradeStatus.equals("55")) {
									myApplication.showToastInfo("充值中");
									mHandler.sendEmptyMessageDelayed(REFRESH_RECHARGE, 2000);
								} else if (tradeStatus.equals("99")) {
									myApplication.showToastInfo("充值失败");
									mHandler.sendEmptyMessageDelayed(REFRESH_RECHARGE, 2000);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}else{
						// A failed request shows a toast and retries after 2 s, still limited by
						// the five-poll cap.
						myApplication.showToastInfo("获取充值结果失败");
						mHandler.sendEmptyMessageDelayed(REFRESH_RECHARGE, 2000);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			myApplication.showToastInfo("交易出错");
		}
	}
	
}
