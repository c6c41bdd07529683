/*
 * Builds the rows of a product list from a list of Product_Bean in one of two layouts, chosen by
 * setSetViewState. Layout 1 shows a tender row with progress, rate, term, a novice badge and
 * either an action button or a rush-buy countdown. Any other value shows a creditor-rights row
 * with rate, remaining share, days and a transfer rate. Callers should set currentTime before the
 * list is drawn, since countdowns are measured from it, while setProductIcon and
 * setShowTopRightCorner change how later rows are drawn. Buttons open the tender or
 * creditor-rights details activity, passing the bean id as tenderId or creditorId.
 */
package com.rd.zdbao.jinshangdai.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rd.zdbao.jinshangdai.R;
import com.rd.zdbao.jinshangdai.activitys.tenderdetails.CreditorRightsDetails_RushToPurchase_Activity;
import com.rd.zdbao.jinshangdai.activitys.tenderdetails.TenderDetails_RushToPurchase_Activity;
import com.rd.zdbao.jinshangdai.base.GlobalConfig;
import com.rd.zdbao.jinshangdai.model.Product_Bean;
import com.rd.zdbao.jinshangdai.tools.Tools;
import com.rd.zdbao.jinshangdai.utils.SharedPreferencesUtil;
import com.rd.zdbao.jinshangdai.view.RushBuyCountDownTimerView;

import java.util.List;

import org.xutils.x;

public class ProductListViewAdapter extends BaseAdapter {
	private Context context;
	private List<Product_Bean> list;
	private String productIcon="";
	/**
	 * Layout last used by getView; each getView call compares it with setViewState and adopts the
	 * new value when they differ.
	 */
	private int viewState=1;//1，正常的使用；2，设置另类view；
	/**
	 * Requested layout: 1 selects item_fragment_main_list, and any other value selects
	 * item_fragment_main_zhaiquan.
	 */
	private int setViewState=1;
	/**
	 * When true, novice rows (type "114") get the home_proj_new background on the badge. When
	 * false, the badge is still made visible but its background is not set here.
	 */
	private boolean isShowTopRightCorner=true;
	/**
	 * 获取当前时间的毫秒值
	 */
	private long currentTime;
	
	/**
	 * Takes effect on the next getView call, which is where it is compared with viewState.
	 */
	public void setSetViewState(int setViewState){
		System.out.println("=="+setViewState);
		this.setViewState=setViewState;
	}
	
	public int getSetViewState() {
		return setViewState;
	}
	
	/**
	 * Until this is called the value stays 0, and rush-buy rows measure their remaining time from
	 * it.
	 */
	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}
	 
	public void setProductIcon(String productIcon) {
		if(productIcon!=null&&!productIcon.equals("")){
			this.productIcon.equals(productIcon);
		}
		// Stored as given, including null; getView binds it with xUtils only when it is non-null
		// and non-empty, and only for rows whose interest way is neither 1 nor 2.
		this.productIcon = productIcon;
	}


	public void setShowTopRightCorner(boolean isShowTopRightCorner) {
		this.isShowTopRightCorner = isShowTopRightCorner;
	}
	
	LayoutInflater inflater;
	/**
	 * Read once in the constructor from the GlobalConfig.sp_name preferences, and -1 when the key
	 * is absent.
	 */
	int payPwd;
	//构造函数
	public ProductListViewAdapter(Context context,List<Product_Bean> list){
		this.context=context;
		// The list is kept by reference, so later changes to it appear after notifyDataSetChanged.
		this.list=list;
		this.inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		payPwd = SharedPreferencesUtil.getInt(GlobalConfig.sp_name,"payPwd", -1, context);
	}
	
	
	public List<Product_Bean> getProduct_Beans_list() {
		return list;
	}

	public void setProduct_Beans_list(List<Product_Bean> product_Beans_list) {
		this.list = product_Beans_list;
	}

	/**
	 * 返回数据个数
	 */
	@Override
	public int getCount() {
		return list.size();
	}
	/**
	 * 根据数据源的位置返回相应的数据对象
	 */
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	/**
	 *  获取项逻辑的序号（逻辑Id）
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}
 
	/**
	 * Replaced by a new ViewHolder on every getView call, so it only ever refers to the row built
	 * most recently.
	 */
	ViewHolder holder;
	/**
	 * 返回用户实际看到得View
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// When the requested layout changes, the recycled view's tag is cleared and the new state
		// is adopted; the row built below is freshly inflated either way.
		if(viewState!=setViewState){
			if(convertView!=null){
				convertView.setTag(null);
			}
			viewState=setViewState;
		}
		View view=null;
		// Every call inflates a new row and a new holder instead of reusing convertView.
		holder=new ViewHolder();
		if(viewState==1){
			view=inflater.inflate(R.layout.item_fragment_main_list, null);
			holder.home_item_type_new=(ImageView) view.findViewById(R.id.home_item_type_new);//新手标
			holder.home_item_type_icon=(ImageView) view.findViewById(R.id.home_item_type_icon);
			holder.home_item_name=(TextView) view.findViewById(R.id.home_item_name);//标题
			holder.home_item_zhaizhuan=(TextView) view.findViewById(R.id.home_item_zhaizhuan);//是否可以转让
			holder.home_item_apr = (TextView) view.findViewById(R.id.home_item_apr);
			holder.home_item_tenderTimes = (TextView) view.findViewById(R.id.home_item_tenderTimes);
			holder.home_item_timeLimit = (TextView) view.findViewById(R.id.home_item_timeLimit);
			holder.home_item_timeLimitUnit = (TextView) view.findViewById(R.id.home_item_timeLimitUnit);
			
			holder.home_item_nextBut = (TextView) view.findViewById(R.id.home_item_nextBut);//按钮(立即投资，已售罄，倒计时)...
			
			holder.home_item_downTime = (RushBuyCountDownTimerView) view.findViewById(R.id.home_item_downTime);
			holder.home_item_downTime.setViewSize(15f);
			holder.product_progressBar = (ProgressBar) view.findViewById(R.id.product_progressBar);
			holder.product_progress = (TextView) view.findViewById(R.id.product_progress);
		}else{
			view=inflater.inflate(R.layout.item_fragment_main_zhaiquan, null);
			
			holder.home_item_type_icon=(ImageView) view.findViewById(R.id.itemFragmentZhaiQuan_icon);
			holder.home_item_name=(TextView) view.findViewById(R.id.itemFragmentZhaiQuan_name);//标题
			holder.home_item_apr = (TextView) view.findViewById(R.id.itemFragmentZhaiQuan_nianhua);
			holder.home_item_shengyufen = (TextView) view.findViewById(R.id.itemFragmentZhaiQuan_shengyufen);
			holder.home_item_shengyutian = (TextView) view.findViewById(R.id.itemFragmentZhaiQuan_shengyutian);
			
			holder.home_item_zheranglv = (TextView) view.findViewById(R.id.itemFragmentZhaiQuan_zheranglv);
			
			holder.home_item_nextBut = (TextView) view.findViewById(R.id.itemFragmentZhaiQuan_but);//按钮
		}
		final Product_Bean bean=list.get(position);
		// Interest way 1 uses home_bao and 2 uses home_ya; any other value loads productIcon from
		// the network when it is set, and otherwise leaves the icon as inflated.
		if(bean.getInterestWay()==1){
			holder.home_item_type_icon.setBackgroundResource(R.drawable.home_bao);
		}else if(bean.getInterestWay()==2){
			holder.home_item_type_icon.setBackgroundResource(R.drawable.home_ya);
		}else{
			if(productIcon!=null&&!productIcon.equals("")){
				holder.home_item_type_icon.setVisibility(View.VISIBLE);
	            x.image().bind(holder.home_item_type_icon,productIcon);
			}
		}
		
		if(viewState==1){
			// Scales is cast to int for the bar, which truncates it (99.9 gives 99), while the
			// text shows the full value as "99.9%".
			holder.product_progressBar.setProgress((int) bean.getScales());
			holder.product_progress.setText(bean.getScales()+"%");
			//新手标
			if(bean.getType()==null)bean.setType("");
			// A null type has just been replaced with "" on the bean itself, so these comparisons
			// cannot throw; such a row falls through to the last branch.
			if(bean.getType().equals("103")){
				holder.home_item_type_new.setVisibility(View.GONE);
			}else if(bean.getType().equals("113")){
				holder.home_item_type_new.setVisibility(View.GONE);
			}else if(bean.getType().equals("114")){
				//如果这个是新手标
				holder.home_item_type_new.setVisibility(View.VISIBLE);
				if(isShowTopRightCorner){
					holder.home_item_type_new.setBackgroundResource(R.drawable.home_proj_new);
				}
			}else if(bean.getType().equals("115")){
				holder.home_item_type_new.setVisibility(View.GONE);
			}else{
				// Any type other than the four listed also hides the interest-way icon set above.
				holder.home_item_type_icon.setVisibility(View.GONE);
				holder.home_item_type_new.setVisibility(View.GONE);
			}
			
			holder.home_item_name.setText(""+bean.getName());
			// Only "1" shows the 可债转 label; any other value clears it.
			if(bean.getIsSwingout().equals("1")){
				holder.home_item_zhaizhuan.setText("可债转");//是否可以转让
			}else{
				holder.home_item_zhaizhuan.setText("");//是否可以转让
			}
			holder.home_item_apr.setText(""+bean.getApr());
			holder.home_item_tenderTimes.setText(""+bean.getTenderTimes());
			
			// A non-empty fixedTime marks this as a rush-buy row, which shows either a countdown
			// or a days label instead of the normal button.
			String isRushTime=bean.getFixedTime();
			if(isRushTime!=null&&!isRushTime.equals("")){//显示抢购时间
				// The button starts with no click handler; it gets one only when the countdown
				// finishes or when the time difference is missing.
				holder.home_item_nextBut.setOnClickListener(null);
				holder.home_item_nextBut.setVisibility(View.GONE);
				holder.home_item_downTime.setVisibility(View.VISIBLE);
				// 倒计时结束时更新的是本行的控件
				final ViewHolder rowHolder=holder;
				holder.home_item_downTime.setOnCountDownListener(new RushBuyCountDownTimerView.OnCountDownListener() {
				    @Override
				    public void isCountDownListener(boolean isCountDown) {
				        // A finished countdown hides the timer and shows 立即投资, which opens the
				        // tender details with this bean's id.
				        if (isCountDown) {
				            rowHolder.home_item_downTime.setVisibility(View.GONE);
                            rowHolder.home_item_nextBut.setText("立即投资");
                            rowHolder.home_item_nextBut.setVisibility(View.VISIBLE);
                            rowHolder.home_item_nextBut.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, TenderDetails_RushToPurchase_Activity.class);
                                    intent.putExtra("tenderId",bean.getId());
                                    context.startActivity(intent);
                                }
                            });
				        }
				    }
				});
				try{
					// Measures from currentTime to the parsed fixedTime; a null result is treated
					// as the sale already being open.
					int[] time=Tools.getTimeDifference(currentTime, Tools.getTimesTamp(isRushTime));
					if(time!=null){
		                // A first element above 24 is shown as whole days by integer division: 50
		                // gives "2天后开售". A value of 24 or less starts the timer with all three
		                // elements.
		                if (time[0] > 24) {
		                    // 显示天数
		                	int over_Day = time[0]/24;
		                	holder.home_item_nextBut.setText(over_Day + "天后开售");
	                		holder.home_item_nextBut.setVisibility(View.VISIBLE);
		                	holder.home_item_downTime.setVisibility(View.GONE);
						} else {
							// 显示秒杀
							holder.home_item_downTime.setTime(time[0], time[1], time[2]);
							holder.home_item_downTime.start();
						}
					}else{ //显示为立即投资
						holder.home_item_nextBut.setText("立即投资");
						holder.home_item_nextBut.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								System.out.println("倒计时");
							}
						});
                		holder.home_item_nextBut.setVisibility(View.VISIBLE);
	                	holder.home_item_downTime.setVisibility(View.GONE);
					}
				}catch(NullPointerException e){//显示立即投资
					// A NullPointerException while computing the difference leads to the same 立即投资
					// fallback as a null result.
					e.printStackTrace();
					holder.home_item_nextBut.setText("立即投资");
					holder.home_item_nextBut.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							System.out.println("倒计时");
						}
					});
            		holder.home_item_nextBut.setVisibility(View.VISIBLE);
                	holder.home_item_downTime.setVisibility(View.GONE);
				}
				//如果 已售罄，显示已售罄【如果已经抢购完了】
				if(bean.getBorrowStatusStr()!=null){
					// This runs after the timing branch, so a sold-out status text replaces the
					// days or fallback text, turns the button gray and removes its click handler.
					if(bean.getBorrowStatusStr().contains("已售罄")){
						holder.home_item_nextBut.setText(bean.getBorrowStatusStr());
						holder.home_item_nextBut.setBackgroundResource(R.drawable.shape_circle_back_gray);//抢购按钮
						holder.home_item_nextBut.setOnClickListener(null);
					}
				}
			}else{
				//如果 已售罄或者抢光了，显示已售罄【如果已经抢购完了】
				if(bean.getBorrowStatusStr()==null){
                    // With no status text, a row counts as sold out only when scales is exactly
                    // 100, account minus accountYes is 0, and status is 1, 3, 6, 7 or 8. For
                    // example, scales 100 with status 2 still shows 立即投资.
                    if((bean.getScales()== 100f&& bean.getAccount()-bean.getAccountYes() == 0) && (bean.getStatus() == 3 || bean.getStatus() == 6 || bean.getStatus() == 7||bean.getStatus()==1||bean.getStatus()==8)){
                        holder.home_item_nextBut.setText("已售罄");
                        holder.home_item_nextBut.setBackgroundResource(R.drawable.shape_circle_back_gray);//抢购按钮
                        holder.home_item_nextBut.setOnClickListener(null);
                    }else{
                        holder.home_item_nextBut.setText("立即投资");
                        //点击后跳转到标的详情页面
                        holder.home_item_nextBut.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                System.out.println("**" + bean.getId());
                                Intent intent = new Intent(context, TenderDetails_RushToPurchase_Activity.class);
                                intent.putExtra("tenderId", bean.getId());
                                context.startActivity(intent);
                            }
                        });
                    }
				}else if(bean.getBorrowStatusStr().contains("已售罄")){
					// The server's sold-out text is shown as is, with a gray background and no
					// click handler.
					holder.home_item_nextBut.setText(bean.getBorrowStatusStr());
					holder.home_item_nextBut.setBackgroundResource(R.drawable.shape_circle_back_gray);//抢购按钮
					holder.home_item_nextBut.setOnClickListener(null);
				}else{
					//自定义显示文字
					holder.home_item_nextBut.setText(bean.getBorrowStatusStr());
					//点击后跳转到标的详情页面
					holder.home_item_nextBut.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							System.out.println("**"+bean.getId());
							Intent intent=new Intent(context, TenderDetails_RushToPurchase_Activity.class);
							intent.putExtra("tenderId", bean.getId());
							context.startActivity(intent);
						}
					});
				}
				
				// Rows without a rush time always show the button and hide the timer.
				holder.home_item_nextBut.setVisibility(View.VISIBLE);
				holder.home_item_downTime.setVisibility(View.GONE);
				
			}
			// Type 0 labels the term 个月 and type 1 labels it 天; any other value leaves both views
			// as inflated.
			if(bean.getBorrowTimeType()==0){
                holder.home_item_timeLimit.setText(bean.getTimeLimit());
                holder.home_item_timeLimitUnit.setText("个月");
            }else if(bean.getBorrowTimeType()==1){
                holder.home_item_timeLimit.setText(bean.getTimeLimit());
                holder.home_item_timeLimitUnit.setText("天");
            }
		}else{
			// This is the creditor-rights layout; only the holder fields found in
			// item_fragment_main_zhaiquan are filled here.
			holder.home_item_name.setText(bean.getBorrowName());
			holder.home_item_apr.setText(bean.getBorrowApr());
			holder.home_item_shengyufen.setText(bean.getCaScales());
			holder.home_item_shengyutian.setText(bean.getTimeLimit());
			
			// The transfer rate is parsed, its decimals cut to two places without rounding, then
			// multiplied by 100 and rounded. For example, "0.956789" becomes "0.95", then 95.0,
			// then "95". An unparsable value stays "0" and shows "0".
			String fenshu="0";
			try{
				double bianhuaFenshu=Double.parseDouble(bean.getCreditDis());
				fenshu=Double.toString(bianhuaFenshu).trim();
			}catch (NumberFormatException e){
				
			}
			if(fenshu.contains(".")){//有小数点
				if (fenshu.split("\\.")[1].length()>2) {
					fenshu=fenshu.split("\\.")[0]+"."+fenshu.split("\\.")[1].substring(0,2);
				}
			}
			holder.home_item_zheranglv.setText(Math.round(Double.parseDouble(fenshu)*100)+"");
			// Opens the creditor-rights details, passing the bean id as creditorId.
			holder.home_item_nextBut.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					System.out.println("**"+bean.getId());
					Intent intent=new Intent(context, CreditorRightsDetails_RushToPurchase_Activity.class);
					intent.putExtra("creditorId", bean.getId());
					context.startActivity(intent);
				}
			});
		}
				
		return view;
	}
	
	/**
	 * Which fields are set depends on the layout. The list layout leaves shengyufen, shengyutian
	 * and zheranglv null. The creditor layout leaves zhaizhuan, type_new, the progress views, the
	 * timer, tenderTimes and the time-limit views null.
	 */
	private class ViewHolder{
		private TextView home_item_apr;
		private TextView home_item_zhaizhuan;
		private ImageView home_item_type_new;
		private ImageView home_item_type_icon;
		private TextView home_item_name;
		private ProgressBar product_progressBar;
        private TextView product_progress;
		private RushBuyCountDownTimerView home_item_downTime;
		private TextView home_item_tenderTimes;
		private TextView home_item_timeLimit;
		private TextView home_item_nextBut;
		private TextView home_item_timeLimitUnit;
		
		private TextView home_item_shengyufen;
		private TextView home_item_shengyutian;
		private TextView home_item_zheranglv;
	}
}
